// Stand-in for the youth Banner library (ImageLoaderInterface), written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Creates a page view and fills it with the image at path. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
