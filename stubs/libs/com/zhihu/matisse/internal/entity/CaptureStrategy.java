// Stand-in for the Matisse library (CaptureStrategy), written for this app.
package com.zhihu.matisse.internal.entity;

/** Where camera captures would be stored (public dir or not, FileProvider authority). Kept, unused: no camera here. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
