// Stand-in for the Matisse library (ImageEngine), written for this app.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the picker's thumbnails; the app supplies a Glide-based one. */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Uri uri, ImageView imageView);
}
