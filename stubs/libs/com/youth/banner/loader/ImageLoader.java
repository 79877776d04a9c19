// Stand-in for the youth Banner library (ImageLoader), written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the banner's pages (plain ImageViews); subclasses load the image at path into one. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }
}
