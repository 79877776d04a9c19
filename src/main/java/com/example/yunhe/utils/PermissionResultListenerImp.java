package com.example.yunhe.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Listener for BaseActivity's permission requests: subclasses only say what to do once granted; a
 * denial shows a toast.
 */
public abstract class PermissionResultListenerImp implements PermissionsResultListener {
    private final Context context;

    public PermissionResultListenerImp(Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionDenied() {
        Toast.makeText(context, "权限被拒绝，部分功能无法使用", Toast.LENGTH_SHORT).show();
    }
}
