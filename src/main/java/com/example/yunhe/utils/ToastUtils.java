/*
 * Shows short or long toasts from a string resource or any text, all through one private helper
 * that reuses a single shared Toast, so a new message replaces the visible text instead of queuing
 * another toast.
 */
package com.example.yunhe.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;
    /**
     * Global switch checked by every public method; set it to false and no toast is built or
     * shown.
     */
    public static boolean isShow = true;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void showToast(Context context, int message) {
        if (isShow) {
            showToasts(context, context.getString(message), Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, CharSequence message) {
        if (isShow) {
            showToasts(context, message + "", Toast.LENGTH_SHORT);
        }
    }


    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLongToast(Context context, int message) {
        if (isShow) {
            showToasts(context, context.getString(message), Toast.LENGTH_LONG);
        }
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLongToast(Context context, CharSequence message) {
        if (isShow) {
            showToasts(context, message + "", Toast.LENGTH_LONG);
        }
    }

    private static void showToasts(Context context, String mMessage, int length) {
        try {
            // The Toast is built once, with the context and duration of the first call; later
            // calls only change its text, so their length argument has no effect.
            if (mToast == null) {
                mToast = Toast.makeText(context, mMessage, length);
            } else {
                mToast.setText(mMessage);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
