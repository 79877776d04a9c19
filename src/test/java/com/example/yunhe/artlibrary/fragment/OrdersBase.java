package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The orders screen reached as the app reaches it (我的 tab -> 我的订单), and the row / popup plumbing
 * its tests share.
 */
public abstract class OrdersBase extends AppTestBase {
    static final String DEMO = "13800000000";
    MyArtOrderActivity orders;
    /** OrderEvents posted while registered (see {@link #events()}). */
    int orderEvents;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private boolean listening;

    /** Destroys what the test started, so no page of it stays registered for the next test's events. */
    @After
    public void destroyStarted() {
        if (listening) {
            EventBus.getDefault().unregister(this);
        }
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        orderEvents++;
    }

    void events() {
        EventBus.getDefault().register(this);
        listening = true;
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        frame();
        return c.get();
    }

    /** Logs in, then 我的 tab -> 我的订单. */
    MyArtOrderActivity openOrders(String mobile) {
        login(mobile);
        return orders = start(MyArtOrderActivity.class, ordersIntent(start(MainActivity.class, null)));
    }

    /** Idles with the clock moving, so frames are laid out and drawn. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps a tab title in the indicator strip. */
    void tab(String title) {
        tap(orders.findViewById(R.id.magic_indicator), title);
        frame();
    }

    String title() {
        return text(orders.getWindow().getDecorView(), R.id.toolbar_title);
    }

    @SuppressWarnings("unchecked")
    <F extends Fragment> F page(Class<F> cls) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return (F) f;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recy);
    }

    /** The listed order ids, top to bottom. */
    static String ids(Fragment page) {
        StringBuilder out = new StringBuilder();
        for (ArtInviteResult.DataBean item : AppTestBase.<ArtInviteResult.DataBean>items(list(page))) {
            out.append(out.length() == 0 ? "" : ",").append(item.getOrder_id());
        }
        return out.toString();
    }

    static int count(Fragment page) {
        return items(list(page)).size();
    }

    static int position(Fragment page, String orderId) {
        return Arrays.asList(ids(page).split(",")).indexOf(orderId);
    }

    /** Page 2 fails while the server is down, and the retry at the footer loads it (AppTestBase.failThenRetry). */
    void failAndRetryPage2(Fragment page, int rows) {
        failThenRetry(list(page), list(page).getAdapter().getItemCount() - 1);
        waitFor(() -> count(page) == rows);
    }

    /** Scrolls to the list's last row (the load-more footer when there is one) and lets it lay out. */
    static void scrollEnd(Fragment page) {
        list(page).scrollToPosition(list(page).getAdapter().getItemCount() - 1);
        frame();
    }

    /**
     * The laid-out row of the order, scrolling down (loading more pages) until it is listed, and
     * laid out again should a reload change the list meanwhile.
     */
    static View row(Fragment page, String orderId) {
        View[] out = new View[1];
        waitFor(() -> {
            int pos = position(page, orderId);
            if (pos < 0) {
                if (count(page) > 0) {
                    scrollEnd(page);
                }
                return false;
            }
            list(page).scrollToPosition(pos);
            frame();
            layout(list(page));
            RecyclerView.ViewHolder holder = list(page).findViewHolderForAdapterPosition(pos);
            out[0] = holder == null ? null : holder.itemView;
            return holder != null && position(page, orderId) == pos;
        });
        return out[0];
    }

    /** Taps the row's child view (tv_bt, tv_bto, tv_wt, tv_carry_out, rl). */
    static void tap(Fragment page, String orderId, int child) {
        row(page, orderId).findViewById(child).performClick();
        frame();
    }

    static void pull(Fragment page) {
        pull((SwipeRefreshLayout) page.getView().findViewById(R.id.swp));
    }

    /** Asserts the next started screen and its "price" and "order_id" extras. */
    static void assertOpened(Class<?> cls, double price, String orderId) {
        Intent intent = started(cls);
        assertEquals(price, intent.getDoubleExtra("price", -1), 0.001);
        assertEquals(orderId, intent.getStringExtra("order_id"));
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        frame();
    }

    /** Waits until the image view shows the stand-in's picture of that name. */
    static void assertShows(ImageView view, String name) {
        String url = "http://admin.artserver.example/images/" + name + ".png";
        waitFor(() -> url.equals(shownUrl(view)));
    }

    /** Picks a year in the month picker the popup opened and confirms it. */
    void pickYear(int year) {
        DialogFragment picker = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("year_month");
        assertNotNull("no month picker", picker);
        View root = picker.getDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, v -> v instanceof NumberPicker)).setValue(year);
        tap(root, "确定");
        frame();
    }

    /**
     * The year and month the quote popup shows, which must be the current ones (read before and
     * after it showed, in case the month turned meanwhile).
     */
    static LocalDate shownMonth(View quote, LocalDate before) {
        String year = text(quote, R.id.tv_year), month = text(quote, R.id.tv_month);
        assertTrue(year + month, year.matches("\\d{4}年") && month.matches("\\d\\d月"));
        LocalDate shown = LocalDate.of(Integer.parseInt(year.substring(0, 4)), Integer.parseInt(month.substring(0, 2)), 1);
        LocalDate after = LocalDate.now();
        assertTrue(shown + " is not the current month",
                shown.equals(before.withDayOfMonth(1)) || shown.equals(after.withDayOfMonth(1)));
        return shown;
    }
}
