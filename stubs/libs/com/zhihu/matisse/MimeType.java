// Stand-in for the Matisse library (MimeType), written for this app.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** Selectable media types, matched by MIME type or file extension. */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeType;
    private final String[] extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() { return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP); }

    public String getMimeType() { return mimeType; }

    /** True when the file name ends with one of this type's extensions. */
    public boolean matchesName(String name) {
        String n = name.toLowerCase(Locale.US);
        for (String e : extensions) if (n.endsWith("." + e)) return true;
        return false;
    }
}
