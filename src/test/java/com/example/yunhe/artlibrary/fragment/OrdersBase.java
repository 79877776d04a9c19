package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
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
    private final List<ActivityController<?>> started = new ArrayList<>();
    private boolean listening;

    /** Destroys what the test started, so no page of it stays registered for the next test's events. */
    @After
    public void destroyStarted() {
        if (listening) {
            EventBus.getDefault().unregister(this);
        }
        for (ActivityController<?> c : started) {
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
        started.add(c);
        frame();
        return c.get();
    }

    /** Logs in, then 我的 tab -> 我的订单. */
    MyArtOrderActivity openOrders(String mobile) {
        login(mobile);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_my).performClick();
        main.findViewById(R.id.rl_my_order).performClick();
        Intent intent = nextStarted();
        assertEquals(MyArtOrderActivity.class.getName(), intent.getComponent().getClassName());
        return orders = start(MyArtOrderActivity.class, intent);
    }

    /** Idles with the clock moving, so frames are laid out and drawn. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps a tab title in the indicator strip. */
    void tab(String title) {
        assertEquals(true, clickText(orders.findViewById(R.id.magic_indicator), title));
        frame();
    }

    String title() {
        return text(orders.getWindow().getDecorView(), R.id.toolbar_title);
    }

    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<ArtInviteResult.DataBean, ?> adapter(Fragment page) {
        return (BaseQuickAdapter<ArtInviteResult.DataBean, ?>) list(page).getAdapter();
    }

    /** The listed order ids, top to bottom. */
    static String ids(Fragment page) {
        StringBuilder out = new StringBuilder();
        ArtInviteResult.DataBean item;
        for (int i = 0; (item = adapter(page).getItem(i)) != null; i++) {
            out.append(i == 0 ? "" : ",").append(item.getOrder_id());
        }
        return out.toString();
    }

    static int count(Fragment page) {
        return ids(page).isEmpty() ? 0 : ids(page).split(",").length;
    }

    static int position(Fragment page, String orderId) {
        ArtInviteResult.DataBean item;
        for (int i = 0; (item = adapter(page).getItem(i)) != null; i++) {
            if (item.getOrder_id().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls to the list's last row (the load-more footer when there is one) and lets it lay out. */
    static void scrollEnd(Fragment page) {
        list(page).scrollToPosition(list(page).getAdapter().getItemCount() - 1);
        frame();
    }

    /** The laid-out row of the order, scrolling down (loading more pages) until it is listed. */
    static View row(Fragment page, String orderId) {
        waitFor(() -> {
            if (position(page, orderId) < 0 && adapter(page).getItem(0) != null) {
                scrollEnd(page);
            }
            return position(page, orderId) >= 0;
        });
        int pos = position(page, orderId);
        list(page).scrollToPosition(pos);
        frame();
        RecyclerView.ViewHolder holder = list(page).findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + orderId + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps the row's child view (tv_bt, tv_bto, tv_wt, tv_carry_out, rl). */
    static void tap(Fragment page, String orderId, int child) {
        row(page, orderId).findViewById(child).performClick();
        frame();
    }

    /**
     * Pull-to-refresh: what the spinner calls once pulled (its listener, as the page set it); the
     * spinner's own animation does not run here.
     */
    static void pull(Fragment page) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(page.getView().findViewById(R.id.swp))).onRefresh();
        frame();
    }

    /** Asserts the next started screen and its "price" and "order_id" extras. */
    static void assertOpened(Class<?> cls, double price, String orderId) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(price, intent.getDoubleExtra("price", -1), 0.001);
        assertEquals(orderId, intent.getStringExtra("order_id"));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content view of the popup shown last. */
    static View popup() {
        PopupWindow w = popupWindow();
        assertNotNull("no popup", w);
        return w.getContentView();
    }

    static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        frame();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the image view shows the stand-in's picture of that name (Glide's request for it, done). */
    static void assertShows(ImageView view, String name) {
        String url = "http://admin.artserver.example/images/" + name + ".png";
        waitFor(() -> {
            Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request != null && request.toString().contains("[model=" + url + ",") && request.isComplete();
        });
    }

    /** Picks a year in the month picker the popup opened and confirms it. */
    void pickYear(int year) {
        DialogFragment picker = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("year_month");
        assertNotNull("no month picker", picker);
        View root = picker.getDialog().getWindow().getDecorView();
        NumberPicker wheel = firstWheel(root);
        wheel.setValue(year);
        clickText(root, "确定");
        frame();
    }

    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstWheel(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
