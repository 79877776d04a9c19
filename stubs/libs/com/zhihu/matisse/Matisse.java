// Stand-in for the Matisse library (Matisse), written for this app.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

/** Starts the image picker (MatisseActivity) for a result and reads the picked file paths back. */
public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private final Activity activity;

    private Matisse(Activity activity) { this.activity = activity; }

    public static Matisse from(Activity activity) { return new Matisse(activity); }

    public SelectionCreator choose(Set<MimeType> mimeTypes) { return new SelectionCreator(this, mimeTypes); }

    /** Paths of the picked images, in the order they were selected. */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    Activity getActivity() { return activity; }
}
