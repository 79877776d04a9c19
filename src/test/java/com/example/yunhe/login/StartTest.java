package com.example.yunhe.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.login.activity.GuideActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.login.activity.WelcomeActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void guideLeadsThroughWelcomeCountdownToHomeTab() {
        Robolectric.buildActivity(GuideActivity.class).setup();
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        TextView skip = welcome.findViewById(R.id.tv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(skip.getText().toString().endsWith("跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void loginSavesTheUser() {
        login("13800000000");
        assertEquals("13800000000", SPUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getValue("phone", ""));
    }
}
