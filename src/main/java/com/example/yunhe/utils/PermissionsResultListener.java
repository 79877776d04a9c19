package com.example.yunhe.utils;

/**
 * 权限申请结果回调
 */
public interface PermissionsResultListener {
    /** 全部权限已获取 */
    void onPermissionGranted();

    /** 至少有一个权限被拒绝 */
    void onPermissionDenied();
}
