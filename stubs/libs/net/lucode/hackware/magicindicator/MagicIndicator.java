// Stand-in for the MagicIndicator library (MagicIndicator), written for this app.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** Container for a navigator view; page events from ViewPagerHelper are passed on to it. */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNavigator(IPagerNavigator n) {
        if (navigator == n) return;
        if (navigator != null) navigator.onDetachFromMagicIndicator();
        removeAllViews();
        navigator = n;
        if (n == null) return;
        if (n instanceof View) addView((View) n, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        n.onAttachToMagicIndicator();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) { if (navigator != null) navigator.onPageSelected(position); }

    public void onPageScrollStateChanged(int state) { if (navigator != null) navigator.onPageScrollStateChanged(state); }
}
