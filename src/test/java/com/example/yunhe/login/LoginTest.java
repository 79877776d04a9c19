/*
 * Tests the login screen under Robolectric. It covers a full login started from the My tab, which
 * saves the user's fields and returns home. It also covers the code button's phone check and
 * countdown, each refusal message in the order the screen checks for it, the agreement links, and
 * leaving by cancel or back. Verification codes are read back from the test server with lastCode,
 * and stored values with saved. settle gives asynchronous answers time to land when nothing on
 * screen can be awaited.
 */
package com.example.yunhe.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.ScreenTestBase;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.my.activity.ContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Jobs 3 and 4: the login code and the login screen. */
public class LoginTest extends ScreenTestBase {

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Idles the main looper for a while of real time, for answers that change nothing on screen. */
    private static void settle() {
        // Polls until one second of wall time has passed; waitFor keeps running the main looper
        // meanwhile.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void loginFromMyTabSavesTheUserAndReturnsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, R.id.tv_tab_my);
        tap(main.getWindow().getDecorView(), "登录");
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.edit_phone, "13800000000");
        login.findViewById(R.id.get_code).performClick();
        // The code is sent asynchronously; reading it from the server lets the test type the real
        // one.
        waitFor(() -> server.lastCode("13800000000") != null);
        type(login, R.id.edit_code, server.lastCode("13800000000"));
        // Ticking the agreement is needed before login is accepted.
        login.findViewById(R.id.iv_Agreement).performClick();
        login.findViewById(R.id.login).performClick();
        // Waits for both the saved login flag "1" and the screen closing, then checks every stored
        // user field.
        waitFor(() -> "1".equals(saved("login")) && login.isFinishing());
        assertEquals("http://admin.artserver.example/images/avatar1.png", saved("cover"));
        assertEquals("示例藏家", saved("nickname"));
        assertEquals("1", saved("uid"));
        assertEquals("13800000000", saved("phone"));
        follow(MainActivity.class);
    }

    @Test
    public void codeIsSentAndCountedDownOnlyForAWellFormedPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.get_code);
        // Ten digits starting with 2 are refused on the device: no code reaches the server and the
        // button stays enabled.
        type(login, R.id.edit_phone, "2380000000");
        getCode.performClick();
        settle();
        assertNull(server.lastCode("2380000000"));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        assertEquals("请输入正确的手机号码", toast());

        type(login, R.id.edit_phone, "13900000001");
        getCode.performClick();
        // The button turning disabled marks the start of the countdown.
        waitFor(() -> !getCode.isEnabled());
        assertNotNull(server.lastCode("13900000001"));
        // At 30 s of looper time the text is still a seconds count and the button disabled; after
        // 31 s more (61 in all) it is reset, so the countdown lasts more than 30 and at most 61
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void loginIsRefusedWithTheCodesOwnMessagesAndTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click toasts only the first missing item: first the phone, then the code, then the
        // agreement.
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入手机号", toast());
        type(login, R.id.edit_phone, "13800000000");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入验证码", toast());
        type(login, R.id.edit_code, "123456");
        login.findViewById(R.id.login).performClick();
        assertEquals("请阅读《用户注册协议》和 《隐私政策》", toast());
        login.findViewById(R.id.iv_Agreement).performClick();
        // Two taps untick the agreement again, so the same refusal repeats.
        login.findViewById(R.id.iv_Agreement).performClick();
        login.findViewById(R.id.login).performClick();
        assertEquals("请阅读《用户注册协议》和 《隐私政策》", toast());

        login.findViewById(R.id.get_code).performClick();
        waitFor(() -> server.lastCode("13800000000") != null);
        int right = Integer.parseInt(server.lastCode("13800000000"));
        // One more than the real code, modulo a million and padded to six digits. For example,
        // 123456 gives 123457 and 999999 wraps to 000000, so the code is always wrong but well
        // formed.
        type(login, R.id.edit_code, String.format("%06d", (right + 1) % 1000000));
        login.findViewById(R.id.iv_Agreement).performClick();
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        // After the error toast, settle lets any late answer act; nothing is saved, the screen
        // stays open and nothing starts.
        settle();
        assertEquals("", saved("login"));
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void agreementLinksOpenContractsAndCancelOrBackReturnHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each link id paired with the xytype extra the contract screen must receive: 2 for the
        // user agreement, 4 for the privacy policy.
        int[][] links = {{R.id.cbAgreement, 2}, {R.id.privacyPolicy, 4}};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i][0]).performClick();
            ContractActivity contract = follow(ContractActivity.class);
            assertEquals(links[i][1], contract.getIntent().getIntExtra("xytype", -1));
        }
        login.findViewById(R.id.rl_cancel).performClick();
        assertTrue(login.isFinishing());
        follow(MainActivity.class);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh instance checks that the back key leads home just as cancel does.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        follow(MainActivity.class);
    }
}
