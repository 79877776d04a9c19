/*
 * A Glide bitmap transformation crops the largest centred square from the source and draws it as a
 * circle through a shifted bitmap shader on a pooled bitmap. It then strokes an optional ring
 * along the edge. The border width is turned into pixels once, in the constructor. That width and
 * the colour drive equals, hashCode and the disk cache key.
 */
package com.example.yunhe.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形图片加边框：先按短边居中裁成圆形，再画一圈指定宽度（dp）和颜色的边框。
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private static final String ID = "com.example.yunhe.utils.glide.GlideCircleWithBorder.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** 边框宽度（px） */
    private final float borderWidth;
    private final int borderColor;

    /**
     * @param borderWidth 边框宽度，单位 dp
     * @param borderColor 边框颜色
     */
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Converts dp to pixels with the screen density, e.g. 2 dp at density 3 gives 6 px.
        this.borderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 300 x 200 source, size is 200, x is 50 and y is 0, so the middle 200 columns are
        // kept.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the shader by -x, -y places the centred square at the canvas origin; with no
        // offset the default matrix already does.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on its path, so drawing at r - borderWidth / 2 keeps the whole
            // ring inside the bitmap; with r 100 and width 6 it covers radii 94 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);
        }
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleWithBorder)) {
            return false;
        }
        GlideCircleWithBorder other = (GlideCircleWithBorder) o;
        // Widths are compared in pixels, so the same dp on screens of different density gives
        // unequal instances.
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(borderWidth) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update((borderWidth + "_" + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
