package com.example.yunhe.artlibrary;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.net.Zhttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

/** Shared steps of the 藏品库 / detail / payment tests: the app's own way to each screen. */
abstract class ArtTestBase extends AppTestBase {

    /** MainActivity with the 藏品库 tab chosen and its first page loaded. */
    protected MainActivity artTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_artlibrary).performClick();
        RecyclerView list = main.findViewById(R.id.contant_recy);
        waitFor(() -> items(list).size() > 0);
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

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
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
        Intent intent = ordersIntent(Robolectric.buildActivity(MainActivity.class).setup().get());
        return allOrders(Robolectric.buildActivity(MyArtOrderActivity.class, intent).setup().get());
    }

    protected static RecyclerView allOrders(MyArtOrderActivity orders) {
        layout(root(orders));
        RecyclerView rows = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recy);
        waitFor(() -> items(rows).size() >= 10);
        return rows;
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
