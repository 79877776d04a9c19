// Stand-in for the Luban library (Luban), written for this app.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression off the main thread: each loaded file larger than ignoreBy KB that passes the filter is
 * decoded (downscaled so its long side is at most MAX_SIDE) and re-encoded as JPEG (quality QUALITY) into the
 * cache dir; other files are passed through. Listener calls happen on the main thread.
 */
public class Luban {
    static final int MAX_SIDE = 1280, QUALITY = 60;

    private Luban() {}

    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

        public Builder load(String path) { paths.add(path); return this; }

        public Builder ignoreBy(int kb) { ignoreKb = kb; return this; }

        public Builder filter(CompressionPredicate predicate) { filter = predicate; return this; }

        public Builder setCompressListener(OnCompressListener l) { listener = l; return this; }

        /** Compresses each loaded path on a background thread, reporting per file. */
        public void launch() {
            final List<String> todo = new ArrayList<>(paths);
            final File cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override public void run() {
                    for (final String path : todo) {
                        main.post(new Runnable() { @Override public void run() { if (listener != null) listener.onStart(); } });
                        try {
                            final File out = compress(path, cacheDir);
                            main.post(new Runnable() { @Override public void run() { if (listener != null) listener.onSuccess(out); } });
                        } catch (final Throwable e) {
                            main.post(new Runnable() { @Override public void run() { if (listener != null) listener.onError(e); } });
                        }
                    }
                }
            }, "luban").start();
        }

        File compress(String path, File cacheDir) throws IOException {
            File src = new File(path);
            if (!src.isFile()) throw new IOException("no such file: " + path);
            if (src.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(path))) return src;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(src, o);
            // In this stub the long side is capped at MAX_SIDE by power-of-two sampling plus exact
            // scaling. The library's Luban instead picks its sample size from the picture's aspect
            // ratio and size. The library also turns JPEGs upright by their EXIF orientation,
            // which this stub never does.
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bmp = decode(src, o);
            if (bmp == null) throw new IOException("cannot decode image: " + path);
            int longSide = Math.max(bmp.getWidth(), bmp.getHeight());
            Matrix m = new Matrix();
            if (longSide > MAX_SIDE) m.postScale(MAX_SIDE / (float) longSide, MAX_SIDE / (float) longSide);
            if (!m.isIdentity()) {
                Bitmap t = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                if (t != bmp) bmp.recycle();
                bmp = t;
            }
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException("cannot create " + cacheDir);
            File out = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("cannot encode " + path);
            } finally {
                os.close();
                bmp.recycle();
            }
            return out;
        }

        private static Bitmap decode(File f, BitmapFactory.Options o) throws IOException {
            InputStream in = new BufferedInputStream(new FileInputStream(f));
            try {
                return BitmapFactory.decodeStream(in, null, o);
            } finally {
                in.close();
            }
        }
    }
}
