/*
 * A Glide bitmap transformation draws the source through a bitmap shader into a rounded rectangle
 * on a pooled bitmap of the same size. equals, hashCode and updateDiskCacheKey all depend on
 * radius, margin and corner type. That lets Glide's memory and disk caches match results made with
 * the same settings.
 */
package com.example.yunhe.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：radius 为圆角半径（px），margin 为四周留白（px）。
 * Only CornerType.ALL (every corner rounded) is used by the app, so it is the only type.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.example.yunhe.utils.RoundedCornersTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public enum CornerType {
        /** 四个角都是圆角 */
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Some bitmaps report a null config; ARGB_8888 is used then so the pooled bitmap can hold
        // transparent pixels.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        // Marks the result as having alpha, so the corners and the margin outside the rounded rect
        // stay transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rect is inset by margin on every side; with margin 4 on a 100 x 80 source it spans 4
        // to 96 across and 4 to 76 down.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Detaches the canvas from the result before the bitmap is handed back.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Equal instances give equal values here; radius 10, margin 2 and ALL add 100000 + 200 + 0
        // to the ID hash.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes, for example, "10_2_ALL" after the ID bytes.
        messageDigest.update((radius + "_" + margin + "_" + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
