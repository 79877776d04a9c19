// Stand-in for the BGABanner library (BGABanner), written for this app; the served build targets android.support, whose resources clash with androidx under aapt.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app only binds this view from XML (guide background) and calls nothing on it: a plain container. */
public class BGABanner extends FrameLayout {
    public BGABanner(Context context, AttributeSet attrs) { super(context, attrs); }
}
