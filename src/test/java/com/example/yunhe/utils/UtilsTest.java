/*
 * Robolectric tests for helpers in DrawableUtil, for ToastUtils and for the WRITE_SETTINGS request
 * made through an activity. They cover where toDrable places a sized compound icon, and circular
 * image loads checked pixel by pixel under native graphics. They also cover service lookup through
 * a shadowed ActivityManager, click throttling measured on the main looper's clock, and the
 * settings-screen permission flow driven by app-op modes. The last test covers one shared Toast
 * reused across calls and a static flag that mutes it. Every test builds its views and services
 * from the same test Application.
 */
package com.example.yunhe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.main.activity.SearchActivity;
import com.example.yunhe.utils.glide.DrawableUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 24: DrawableUtil's helpers that no screen calls, ToastUtils, and BaseActivity's WRITE_SETTINGS request. */
public class UtilsTest extends AppTestBase {
    /**
     * The Robolectric application that every test builds its views and reads its system services
     * from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toDrablePutsTheSizedIconOnTheAskedSide() {
        TextView text = new TextView(app);
        // The two arrays are paired: location -1 and 0 both end in slot 0, then 1, 2 and 3 map to
        // themselves, in getCompoundDrawables' order left, top, right, bottom.
        int[] sides = {-1, 0, 1, 2, 3};
        int[] slots = {0, 0, 1, 2, 3};
        for (int i = 0; i < sides.length; i++) {
            DrawableUtil.toDrable(R.drawable.kp_icon, 10, 0, 40, 40, text, sides[i]);
            Drawable[] shown = text.getCompoundDrawables();
            for (int slot = 0; slot < 4; slot++) {
                if (slot == slots[i]) {
                    // Rect(10, 0, 40, 40) is left 10, top 0, right 40, bottom 40 taken from the
                    // arguments, so the icon is 30 wide and 40 high whatever the drawable's own
                    // size.
                    assertEquals(new Rect(10, 0, 40, 40), shown[slot].getBounds());
                } else {
                    // Every other slot must be null, so each call also clears the icon that an
                    // earlier side left behind.
                    assertNull("location " + sides[i] + " slot " + slot, shown[slot]);
                }
            }
        }
        // Location 7 is none of the accepted sides: a failure toast is shown and the bottom icon
        // from the last loop pass (side 3) stays in place.
        DrawableUtil.toDrable(R.drawable.kp_icon, 0, 0, 20, 20, text, 7);
        assertEquals("调用失败请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(new Rect(10, 0, 40, 40), text.getCompoundDrawables()[3].getBounds());
    }

    /** Loads through the proxy into a 160x160 view (the stand-in's 240x160 image, not scaled) and returns the shown bitmap. */
    private static Bitmap loaded(ImageView view) {
        // The placeholder must already be set when this is called; its identity lets the wait
        // below tell the loaded image apart from it.
        Drawable placeholder = view.getDrawable();
        assertNotNull("placeholder", placeholder);
        // Waiting for a different drawable that is also a BitmapDrawable skips both the
        // placeholder and any non-bitmap drawable shown in between.
        waitFor(() -> view.getDrawable() != placeholder && view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private ImageView view() {
        ImageView view = new ImageView(app);
        // The 160x160 layout params give the view a fixed size for the load.
        view.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
        return view;
    }

    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 compare blue, green, red and alpha separately, each allowed 24
        // levels of difference for antialiasing; e.g. red 0x1E (30) against 0x2A (42) differs by
        // 12 and passes.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                    Math.abs((expected >>> shift & 0xff) - (actual >>> shift & 0xff)) <= 24);
        }
    }

    /** Circle with a border of the given colour and width (px at the default density 1). */
    private static void assertCircle(Bitmap bitmap, Integer border, int width) {
        // A circle crop must come out square.
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        int c = bitmap.getWidth() / 2;
        // The corners lie outside the circle and must be fully transparent, while the centre is
        // opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(0, Color.alpha(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1)));
        assertEquals(255, Color.alpha(bitmap.getPixel(c, c)));
        if (border != null) {
            // The top middle, the left middle and the last border row (width - 1, so row 1 for a 2
            // px border) must all be close to the border colour.
            assertNear(border, bitmap.getPixel(c, 0));
            assertNear(border, bitmap.getPixel(0, c));
            assertNear(border, bitmap.getPixel(c, width - 1));
            // At row width + 1 red or blue must differ by more than 24 from the border, so the
            // ring ends there; for 0xFF1E90FF those are red 30 and blue 255.
            assertTrue(Math.abs(Color.red(bitmap.getPixel(c, width + 1)) - Color.red(border)) > 24
                    || Math.abs(Color.blue(bitmap.getPixel(c, width + 1)) - Color.blue(border)) > 24);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleLoadersCropAndDrawTheBorder() {
        String images = "http://admin.artserver.example/images/";
        ImageView plain = view();
        DrawableUtil.loadCircle(app, images + "c0.png", plain, R.drawable.kp_icon);
        assertCircle(loaded(plain), null, 0);
        ImageView more = view();
        DrawableUtil.loadCircleMore(images + "c3.png", more, "#1E90FF", R.drawable.kp_icon);
        // loadCircleMore takes no width argument; the border it draws from "#1E90FF" is expected
        // to be 2 px wide.
        assertCircle(loaded(more), 0xFF1E90FF, 2);
    }

    /** As on a device, where the binder call returns an ArrayList (the framework's shadow keeps another list type). */
    @Implements(ActivityManager.class)
    public static class ArrayListServices extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            List<ActivityManager.RunningServiceInfo> all = super.getRunningServices(maxNum);
            // The shadow's list is cut to at most maxNum entries and copied into an ArrayList.
            return new ArrayList<>(all.subList(0, Math.min(maxNum, all.size())));
        }
    }

    /** DrawableUtil instrumented, so its System.currentTimeMillis() reads the looper's clock. */
    @Test
    @Config(shadows = ArrayListServices.class, instrumentedPackages = "com.example.yunhe.utils.glide")
    public void serviceRunningAndFastClick() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, "com.example.yunhe.SyncService");
        shadowOf(manager).setServices(Collections.singletonList(info));
        // Only the full class name matches; a short name or null gives false.
        assertTrue(DrawableUtil.isServiceRunning(app, "com.example.yunhe.SyncService"));
        assertFalse(DrawableUtil.isServiceRunning(app, "SyncService"));
        assertFalse(DrawableUtil.isServiceRunning(app, null));

        // Moving the looper clock 5 s forward makes the first click not fast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(DrawableUtil.isFastClick());
        boolean[] expected = {true, true, false};
        long[] after = {600, 600, 1000};
        for (int i = 0; i < after.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after[i]));
            // Clicks 2 and 3, each 600 ms after the one before, count as fast; click 4, 1000 ms
            // after click 3, does not.
            assertEquals("click " + (i + 2), expected[i], DrawableUtil.isFastClick());
        }
    }

    /** WRITE_SETTINGS is allowed on the system's settings screen (an app op there), not by a runtime request. */
    @Test
    public void writeSettingsIsAskedForOnTheSettingsScreen() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        PermissionResultListenerImp listener = new PermissionResultListenerImp(screen) {
            @Override public void onPermissionGranted() { answers.add("granted"); }
            @Override public void onPermissionDenied() { answers.add("denied"); }
        };
        ShadowAppOpsManager ops = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // With the app op allowed, the request answers granted at once and starts no settings
        // screen.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.requestWritePermission(listener);
        assertEquals(Collections.singletonList("granted"), answers);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Each pass sets the op to ERRORED so the settings screen is started, then sets it to mode
        // before the result comes back: ERRORED must give denied, ALLOWED must give granted.
        for (int mode : new int[]{AppOpsManager.MODE_ERRORED, AppOpsManager.MODE_ALLOWED}) {
            ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
            screen.requestWritePermission(listener);
            ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
            assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
            // what the user chose there, then back in the app
            ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
            // Both results carry RESULT_CANCELED, so only the app op set just before can decide
            // the answer.
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
        // One granted from the first request, then denied and granted from the two loop passes.
        assertEquals(Arrays.asList("granted", "denied", "granted"), answers);
    }

    @Test
    public void toastUtilsReuseOneToastAndCanBeSilenced() {
        ToastUtils.showToast(app, "第一条");
        // Kept so the end of the test can check that every later call reused this same Toast.
        Toast shared = ShadowToast.getLatestToast();
        assertEquals("第一条", ShadowToast.getTextOfLatestToast());
        ToastUtils.showLongToast(app, R.string.tips);
        assertEquals(app.getString(R.string.tips), ShadowToast.getTextOfLatestToast());
        ToastUtils.showToast(app, R.string.cancle);
        assertEquals(app.getString(R.string.cancle), ShadowToast.getTextOfLatestToast());
        ToastUtils.showLongToast(app, (CharSequence) null);
        // A null CharSequence is shown as the text "null".
        assertEquals("null", ShadowToast.getTextOfLatestToast());
        assertSame(shared, ShadowToast.getLatestToast());
        // Four shows are counted although a single Toast object served all of them.
        assertEquals(4, ShadowToast.shownToastCount());
        // isShow is static, so the finally restores it and no later test is left muted.
        ToastUtils.isShow = false;
        try {
            ToastUtils.showToast(app, "静音");
            ToastUtils.showLongToast(app, R.string.tips);
        } finally {
            ToastUtils.isShow = true;
        }
        // The count and the last text are unchanged, so the muted calls showed nothing.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("null", ShadowToast.getTextOfLatestToast());
    }
}
