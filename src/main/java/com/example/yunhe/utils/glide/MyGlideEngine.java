package com.example.yunhe.utils.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器用 Glide 加载缩略图
 */
public class MyGlideEngine implements ImageEngine {

    /**
     * Loads the picked image's thumbnail centre-cropped, resize x resize pixels when a size is
     * given.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (resize > 0) {
            options = options.override(resize, resize);
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
