// Stand-in for the Matisse library (CaptureStrategy), written for this app.
package com.zhihu.matisse.internal.entity;

/** Where camera captures would be stored (public dir or not, FileProvider authority); the stand-in picker has no camera. */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {}
}
