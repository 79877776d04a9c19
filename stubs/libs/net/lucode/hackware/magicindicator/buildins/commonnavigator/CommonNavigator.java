// Stand-in for the MagicIndicator library (CommonNavigator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Horizontal strip of the adapter's title views in equal widths (adjust mode, the only mode the app sets)
 * with the adapter's indicator drawn over it.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private boolean attached;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) { super(context); }

    public void setAdjustMode(boolean is) {}

    public void setAdapter(CommonNavigatorAdapter a) { adapter = a; if (attached) build(); }

    @Override public void onAttachToMagicIndicator() { attached = true; build(); }

    @Override public void onDetachFromMagicIndicator() { attached = false; }

    private void build() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        if (adapter == null) return;
        Context c = getContext();
        titleContainer = new LinearLayout(c);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = adapter.getTitleView(c, i);
            if (!(t instanceof View)) continue;
            titleContainer.addView((View) t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(c);
        if (indicator instanceof View)
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (selected >= count) selected = 0;
        onPageSelected(selected);
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null || indicator == null) return;
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = v.getLeft();
            p.right = v.getRight();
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
        indicator.onPositionDataProvide(positions);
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
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
