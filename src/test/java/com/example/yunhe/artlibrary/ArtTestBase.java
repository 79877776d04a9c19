package com.example.yunhe.artlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.net.Zhttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.Predicate;

import okhttp3.Request;
import okhttp3.ResponseBody;

/** Shared steps of the 藏品库 / detail / payment tests: the app's own way to each screen. */
abstract class ArtTestBase extends AppTestBase {

    /** MainActivity with the 藏品库 tab chosen and its first page loaded. */
    protected MainActivity artTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_artlibrary).performClick();
        RecyclerView list = main.findViewById(R.id.contant_recy);
        waitFor(() -> count(list) > 0);
        return main;
    }

    /** Opens the detail of the artwork at this row of the 藏品库 list (unfiltered: ids 1001.. in order). */
    protected ArtLibraryDeActivity detail(int position) {
        MainActivity main = artTab();
        row(main.findViewById(R.id.contant_recy), position).findViewById(R.id.ll_all).performClick();
        ArtLibraryDeActivity de = follow(ArtLibraryDeActivity.class);
        TextView name = de.findViewById(R.id.tv_name);
        waitFor(() -> name.length() > 0);
        return de;
    }

    /** Rows of a BaseQuickAdapter list (without the load-more footer). */
    protected static int count(RecyclerView list) {
        int n = 0;
        while (((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(n) != null) {
            n++;
        }
        return n;
    }

    /** Scrolls the row into view, lays the list out and returns the row's view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    protected static void layout(View view) {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1800;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
    }

    /** The page of a pager showing this position (pages sit at position * width). */
    protected static View page(ViewPager pager, int position) {
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getPaddingLeft() == position * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next started activity (it may follow a network answer) and asserts its class. */
    protected static Intent started(Class<?> cls) {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = nextStarted()) != null);
        assertEquals(cls.getName(), out[0].getComponent().getClassName());
        return out[0];
    }

    protected static ViewGroup root(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Brings up the next started activity (asserting its class) and keeps its controller. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup();
    }

    /** The 全部订单 list of the orders screen as 我的 opens it, loaded. */
    protected RecyclerView orders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        main.findViewById(R.id.rl_my_order).performClick();
        return allOrders(follow(MyArtOrderActivity.class));
    }

    protected static RecyclerView allOrders(MyArtOrderActivity orders) {
        layout(root(orders));
        RecyclerView rows = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recy);
        waitFor(() -> count(rows) >= 10);
        return rows;
    }

    /** Taps the shown TextView with exactly this text below the root. */
    protected static void tap(View root, String label) {
        View hit = find(root, v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()));
        if (hit == null) {
            throw new AssertionError("no " + label + " in " + texts(root));
        }
        hit.performClick();
    }

    /** The first view below this one (itself included) that matches, depth first. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), match);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** GET through the app's own client (its session cookie), as text or bytes. */
    protected static ResponseBody get(String url) throws IOException {
        return Zhttp.getClient().newCall(new Request.Builder().url(url).build()).execute().body();
    }

    protected static String myOrders(String type) throws IOException {
        return get(Zhttp.getBaseUrl() + "/mobile/artworkOrder?a=my_order&page=1&order_type=" + type).string();
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
