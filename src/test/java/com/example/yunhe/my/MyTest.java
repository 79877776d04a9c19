/*
 * Robolectric tests of the 我的 tab inside MainActivity and of the customer-service screen reached
 * from it. myTab builds MainActivity, switches to the tab and returns the fragment's view, so each
 * test reads the labels on that view as login and logout change them. The tests check that logout
 * clears the saved "login" and "phone" values and goes to LoginActivity, and that a logout the
 * server refuses keeps the user logged in. They also check that the service screen's call dialog
 * and its three agreement rows start the expected intents and pages.
 */
package com.example.yunhe.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.ScreenTestBase;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.my.activity.ContractActivity;
import com.example.yunhe.my.activity.ServiceDeActivity;
import com.example.yunhe.my.fragment.MyFragment;
import com.example.yunhe.net.Zhttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** Jobs 5 and 22: the 我的 tab (login state, logout) and the service screen it opens. */
public class MyTest extends ScreenTestBase {

    /**
     * Each call builds a fresh MainActivity, so tests share no screen state; only the 我的
     * fragment's root view is returned.
     */
    private View myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, R.id.tv_tab_my);
        return tab(main, MyFragment.class).getView();
    }

    @Test
    public void myTabFollowsLoginAndLogoutMakesOrdersAskForLoginAgain() {
        View my = myTab();
        List<String> shown = texts(my);
        // The shown texts are the failure message, so a failing check reports what the tab
        // actually displayed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("未登录", "登录")) && !shown.contains("退出登录"));
        login("13800000000");
        shown = texts(my);
        // After login the nickname replaces 未登录, 退出登录 appears and the 登录 button must be gone.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("示例藏家", "退出登录")) && !shown.contains("登录"));

        tap(my, "退出登录");
        started(LoginActivity.class);
        // saved() turns a missing or null value into "", so these checks pass whether the keys
        // were cleared or removed.
        assertEquals("", saved("login"));
        assertEquals("", saved("phone"));
        assertTrue(texts(my).containsAll(Arrays.asList("未登录", "登录")));

        // After logout the orders entry still opens MyArtOrderActivity, which then sends the user
        // on to LoginActivity.
        tap(my, "我的订单");
        follow(MyArtOrderActivity.class);
        started(LoginActivity.class);
    }

    @Test
    public void aLogoutTheServerRefusesKeepsTheUserAndShowsWhy() {
        View my = myTab();
        login("13800000000");
        // a restarted server has forgotten the session
        server.stop();
        // A fresh server seeded from seed.json has no session from the login above, so the logout
        // request is answered with 请先登录.
        serve(Paths.get("stubs/server/seed.json"));
        tap(my, "退出登录");
        waitFor(() -> "请先登录".equals(toast()));
        // The stored "login" stays "1", the nickname stays on the tab and no screen is started:
        // the refused logout changes nothing locally.
        assertEquals("1", saved("login"));
        assertTrue(texts(my).contains("示例藏家"));
        assertNull(nextStarted());
    }

    @Test
    public void serviceScreenCallsTheServicePhoneAndOpensAgreements() {
        tap(myTab(), "客服服务");
        ServiceDeActivity service = follow(ServiceDeActivity.class);
        // the number comes with the home data: the call dialog shows it once that has arrived
        waitFor(() -> {
            // Each poll clicks again and reads the newest dialog, since a dialog opened before the
            // number arrived would not show it.
            service.findViewById(R.id.rl_kf).performClick();
            return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("客服电话400-820-8820");
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        // 取消 must close the dialog without starting any activity.
        tap(box, "取消");
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        service.findViewById(R.id.rl_kf).performClick();
        tap(box, "呼叫");
        Intent dial = nextStarted();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // The three arrays are parallel: row i must open ContractActivity with xytype types[i] and
        // the title titles[i], and load that type's agreement page; type 3 is not among them.
        int[] rows = {R.id.rl_pt_fwxy, R.id.rl_user_fwxy, R.id.rl_privacy_policy};
        int[] types = {1, 2, 4};
        String[] titles = {"平台服务协议", "用户注册协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            service.findViewById(rows[i]).performClick();
            ContractActivity contract = follow(ContractActivity.class);
            assertEquals(types[i], contract.getIntent().getIntExtra("xytype", -1));
            assertEquals(titles[i], ((TextView) contract.findViewById(R.id.toolbar_title)).getText().toString());
            ShadowWebView web = org.robolectric.Shadows.shadowOf((WebView) contract.findViewById(R.id.web));
            // The page URL is Zhttp's base URL plus the agreement path with the type as a query
            // parameter, e.g. xytype=4 for 隐私政策.
            assertEquals(Zhttp.getBaseUrl() + "/mobile/index?a=agreement&xytype=" + types[i], web.getLastLoadedUrl());
        }
    }
}
