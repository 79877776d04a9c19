/*
 * Gives callers one entry point for a transparent status bar with content drawn beneath it, by
 * delegating to StatusBarUtil.
 */
package com.example.yunhe.utils;

import android.app.Activity;

import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 窗口工具
 */
public class WindowsUtils {

    private WindowsUtils() {
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面（引导页、启动页全屏图片用）
     */
    public static void setStatusBar(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
    }
}
