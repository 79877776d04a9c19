// Stand-in for the MagicIndicator library (LinePagerIndicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line at the bottom under the selected title's text, sliding with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title's text (the only mode the app sets, and the only one drawn). */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int position, selected, scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float offset, lineHeight, roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * d;
        roundRadius = 1.5f * d;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * In this stub setMode ignores its argument, so the line always spans the title's text, from
     * contentLeft to contentRight. The library's LinePagerIndicator also has a match-edge mode and
     * an exact-width mode, which draw lines of other widths.
     */
    public void setMode(int mode) {}

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); invalidate(); }

    @Override public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList == null ? new ArrayList<PositionData>() : dataList;
        invalidate();
    }

    @Override public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
        position = pos;
        offset = positionOffset;
        invalidate();
    }

    @Override public void onPageSelected(int pos) {
        selected = pos;
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) { position = pos; offset = 0; invalidate(); }
    }

    @Override public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) { position = selected; offset = 0; invalidate(); }
    }

    private float left(PositionData p) { return p.contentLeft; }

    private float right(PositionData p) { return p.contentRight; }

    @Override protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        int n = positions.size();
        int i = Math.max(0, Math.min(position, n - 1)), j = Math.min(i + 1, n - 1);
        PositionData a = positions.get(i), b = positions.get(j);
        float l = left(a) + (left(b) - left(a)) * offset, r = right(a) + (right(b) - right(a)) * offset;
        if (colors.isEmpty()) paint.setColor(0xFF000000);
        else paint.setColor((Integer) argb.evaluate(offset, colors.get(i % colors.size()), colors.get(j % colors.size())));
        rect.set(l, getHeight() - lineHeight, r, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
