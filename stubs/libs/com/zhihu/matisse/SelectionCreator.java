// Stand-in for the Matisse library (SelectionCreator), written for this app.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/** Picker options; forResult opens MatisseActivity. The engine is handed over in a static (it is not Parcelable). */
public final class SelectionCreator {
    private static ImageEngine engine;
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1, themeId;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Engine of the picker started last (read by MatisseActivity). */
    public static ImageEngine currentImageEngine() { return engine; }

    /** Show the selection order number on picked thumbnails instead of a check mark. */
    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }

    /** Camera capture is a device feature: the stand-in picker offers no camera, so this and captureStrategy change nothing. */
    public SelectionCreator capture(boolean enable) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

    public SelectionCreator maxSelectable(int max) { maxSelectable = max; return this; }

    public SelectionCreator thumbnailScale(float scale) { thumbnailScale = scale; return this; }

    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }

    public SelectionCreator imageEngine(ImageEngine imageEngine) { this.imageEngine = imageEngine; return this; }

    public void forResult(int requestCode) {
        Activity a = matisse.getActivity();
        engine = imageEngine;
        ArrayList<String> types = new ArrayList<>();
        for (MimeType t : mimeTypes) types.add(t.name());
        Intent i = new Intent(a, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_COUNTABLE, countable)
                .putExtra(MatisseActivity.EXTRA_THUMBNAIL_SCALE, thumbnailScale)
                .putExtra(MatisseActivity.EXTRA_THEME, themeId)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, types);
        a.startActivityForResult(i, requestCode);
    }
}
