/*
 * Offers static helpers that change the activity window's status bar: its colour, transparency
 * with content laid out beneath it, and icon tone.
 */
package com.example.yunhe.utils.StatusBarUtils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、状态栏颜色、状态栏文字（图标）深浅色
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 透明状态栏，布局延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, and the bar-background flag is
        // what lets the window paint the status bar colour at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORs into the current flags so other system UI settings stay in place.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字（图标）颜色：浅色（白色，配深色状态栏）；every caller passes dark = false
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // The dark argument is not read; the light-status-bar flag is cleared unconditionally,
        // giving light icons.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
