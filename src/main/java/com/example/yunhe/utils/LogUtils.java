/*
 * Writes debug lines under one fixed tag; a null message logs as "null".
 */
package com.example.yunhe.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "yunhe888";

    private LogUtils() {
    }

    public static void log888(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
