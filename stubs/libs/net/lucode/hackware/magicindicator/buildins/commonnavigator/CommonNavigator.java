// Stand-in for the MagicIndicator library (CommonNavigator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the adapter's title views (equal widths in adjust mode, otherwise scrollable) with the
 * adapter's indicator drawn over it.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private boolean adjustMode, attached;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;

    public CommonNavigator(Context context) { super(context); }

    public void setAdjustMode(boolean is) { adjustMode = is; if (attached) build(); }

    public boolean isAdjustMode() { return adjustMode; }

    public void setAdapter(CommonNavigatorAdapter a) { adapter = a; if (attached) build(); }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    @Override public void onAttachToMagicIndicator() { attached = true; build(); }

    @Override public void onDetachFromMagicIndicator() { attached = false; }

    private void build() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        scrollView = null;
        if (adapter == null) return;
        Context c = getContext();
        FrameLayout content = new FrameLayout(c);
        titleContainer = new LinearLayout(c);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = adapter.getTitleView(c, i);
            if (!(t instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) t, lp);
        }
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(c);
        if (indicator instanceof View)
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(c);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) selected = 0;
        onPageSelected(selected);
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = v.getLeft();
            p.top = v.getTop();
            p.right = v.getRight();
            p.bottom = v.getBottom();
            p.contentLeft = p.left;
            p.contentRight = p.right;
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                float textW = tv.getPaint().measureText(String.valueOf(tv.getText()));
                int innerL = p.left + tv.getPaddingLeft(), innerW = p.width() - tv.getPaddingLeft() - tv.getPaddingRight();
                textW = Math.min(textW, Math.max(innerW, 0));
                p.contentLeft = (int) (innerL + (innerW - textW) / 2);
                p.contentRight = (int) (p.contentLeft + textW);
            }
            positions.add(p);
        }
        if (indicator != null) indicator.onPositionDataProvide(new ArrayList<>(positions));
        if (changed) scrollToSelected(false);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override public void onPageSelected(int position) {
        selected = position;
        if (titleContainer != null) {
            int n = titleContainer.getChildCount();
            for (int i = 0; i < n; i++) {
                View v = titleContainer.getChildAt(i);
                if (!(v instanceof IPagerTitleView)) continue;
                if (i == position) ((IPagerTitleView) v).onSelected(i, n);
                else ((IPagerTitleView) v).onDeselected(i, n);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        scrollToSelected(true);
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selected < 0 || selected >= positions.size()) return;
        PositionData p = positions.get(selected);
        int x = p.left + p.width() / 2 - scrollView.getWidth() / 2;
        if (smooth) scrollView.smoothScrollTo(x, 0); else scrollView.scrollTo(x, 0);
    }
}
