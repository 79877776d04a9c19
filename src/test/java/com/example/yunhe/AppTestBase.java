package com.example.yunhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import artserver.ArtServer;

/**
 * Starts the server stand-in for each test and points the JVM's proxy setting at it, so the app's
 * own network code reaches it under the host names it uses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ArtServer server;

    @Before
    public void startServer() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        serve(Paths.get("stubs/server/seed.json"));
    }

    /** Starts a fresh server stand-in on the seed and points the proxy setting at it. */
    protected void serve(Path seed) {
        server = new ArtServer(seed);
        server.start(0);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int downPort;

    /** Takes the server stand-in off the network: requests fail until serverUp(). */
    protected void serverDown() {
        downPort = server.port();
        server.stop();
    }

    /** Brings the server stand-in back on the same port, with its state (sessions, orders) kept. */
    protected void serverUp() {
        server.start(downPort);
    }

    /** Restarts the server stand-in on a copy of the seed that edit has changed. */
    protected void serveSeed(UnaryOperator<String> edit) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        Path copy = Files.createTempFile("seed", ".json");
        copy.toFile().deleteOnExit();
        Files.write(copy, edit.apply(seed).getBytes(StandardCharsets.UTF_8));
        server.stop();
        serve(copy);
    }

    /**
     * With the server down, the page asked for at the list's footer fails and the footer offers a
     * retry; with the server back, tapping it asks for that page again (the caller waits for it).
     */
    protected void failThenRetry(RecyclerView list, int footer) {
        serverDown();
        waitFor(() -> "加载失败，点击重试".equals(((TextView) row(list, footer)).getText().toString()));
        serverUp();
        row(list, footer).performClick();
        row(list, footer);
    }

    /**
     * Logs in through LoginActivity with the code the stand-in "sent" and waits until the login is
     * saved; the activities it started are dropped from the queue.
     */
    protected void login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        login.findViewById(R.id.get_code).performClick();
        waitFor(() -> server.lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastCode(mobile));
        login.findViewById(R.id.iv_Agreement).performClick();
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "1".equals(SPUtils.getInstance(login).getValue("login", "")) && login.isFinishing());
        while (nextStarted() != null) {
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity started last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the next started activity is of the given class and brings it up. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 我的 tab -> 我的订单 in this MainActivity; returns the intent of the orders screen it opens. */
    protected static Intent ordersIntent(MainActivity main) {
        main.findViewById(R.id.tv_tab_my).performClick();
        main.findViewById(R.id.rl_my_order).performClick();
        return started(MyArtOrderActivity.class);
    }

    /** Waits for the next started activity (it may follow a network answer) and asserts its class. */
    protected static Intent started(Class<?> cls) {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = nextStarted()) != null);
        assertEquals(cls.getName(), out[0].getComponent().getClassName());
        return out[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup window shown last, and its content. */
    protected static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static View popup() {
        assertNotNull("no popup", popupWindow());
        return popupWindow().getContentView();
    }

    /** The first shown view below this one (itself included) that matches, depth first. */
    protected static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** Taps the shown text below root (its nearest ancestor that listens for clicks). */
    protected static void tap(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at its size (1080 x 1800 while it has none). */
    protected static void layout(View view) {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1800;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
    }

    /** Scrolls the list to the adapter position, lays it out and returns that row. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The data rows of a list's adapter (without its empty view or load-more footer). */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> items(RecyclerView list) {
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        List<T> out = new ArrayList<>();
        for (T item; (item = adapter.getItem(out.size())) != null; ) {
            out.add(item);
        }
        return out;
    }

    /** Pull-to-refresh: what the spinner calls once pulled (the listener the screen gave it). */
    protected static void pull(SwipeRefreshLayout swp) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swp, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The URL Glide has finished loading into the view, or null. */
    protected static String shownUrl(ImageView view) {
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Matcher m = Pattern.compile("\\[model=([^,\\]]*)").matcher(request == null ? "" : request.toString());
        return m.find() && request.isComplete() ? m.group(1) : null;
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
