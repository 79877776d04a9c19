/*
 * Tests the launch path. GuideActivity finishes itself and opens WelcomeActivity with adv set to
 * 1; that screen shows an ad image and a skip label counting down once a second, then opens
 * MainActivity. The second test taps skip mid-count and checks that the remaining ticks open
 * nothing more. Time is moved with idleFor on the main looper instead of real waiting.
 */
package com.example.yunhe.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.login.activity.GuideActivity;
import com.example.yunhe.login.activity.WelcomeActivity;
import com.example.yunhe.main.ScreenTestBase;
import com.example.yunhe.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 1: GuideActivity -> WelcomeActivity (ad, "N跳过" countdown, skip) -> MainActivity. */
public class StartTest extends ScreenTestBase {

    /**
     * Shared start: the guide must finish and hand over with adv = 1.
     */
    private WelcomeActivity welcome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.isFinishing());
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        assertEquals(1, welcome.getIntent().getIntExtra("adv", -1));
        return welcome;
    }

    @Test
    public void guideLeadsThroughAdAndCountdownToHome() {
        WelcomeActivity welcome = welcome();
        ImageView ad = welcome.findViewById(R.id.temp_igv);
        waitFor(() -> ad.getDrawable() instanceof BitmapDrawable);
        TextView skip = welcome.findViewById(R.id.tv);
        int last = Integer.MAX_VALUE;
        // Each of two one-second steps shows one digit followed by 跳过, strictly lower than the
        // last, and no screen has started yet.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            String text = skip.getText().toString();
            assertTrue(text, text.matches("\\d跳过"));
            // Digit from character arithmetic, for example '3' - '0' = 3.
            int n = text.charAt(0) - '0';
            assertTrue(text, n < last);
            last = n;
            assertNull(nextStarted());
        }
        // The third second ends the count: welcome finishes and home opens, recognised by its 首页
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(welcome.isFinishing());
        MainActivity main = follow(MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void tappingSkipOpensHomeOnceAtOnce() {
        WelcomeActivity welcome = welcome();
        // Half a second in, before the first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        welcome.findViewById(R.id.tv).performClick();
        assertTrue(welcome.isFinishing());
        follow(MainActivity.class);
        // the countdown must not open a second home screen later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }
}
