/*
 * Puts the given text on the system clipboard as plain text labelled "text" and shows a short 复制成功
 * toast; it reads MyApplication.context, so that field must be set before any call.
 */
package com.example.yunhe.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.example.yunhe.MyApplication;

/**
 * 复制到剪贴板，并提示“复制成功”
 */
public class Copy {

    private Copy() {
    }

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(MyApplication.context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
