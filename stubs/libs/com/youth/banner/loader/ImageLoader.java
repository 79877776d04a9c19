// Stand-in for the youth Banner library (ImageLoader), written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Pages are plain ImageViews; subclasses only load the image. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }
}
