/*
 * Draws a red badge holding a count. setRedNum stores the count, toggles visibility and asks for a
 * new layout and redraw. onMeasure then sizes the view from the text height and width plus
 * padding, and onDraw fills the bounds with an oval and centres the number in it. The paints and
 * the oval rect are built once and reused on every draw.
 */
package com.example.yunhe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 红色椭圆角标，中间是白色数字（未读消息数）。
 * Hidden (GONE) while the number is 0 or less. With wrap_content it sizes
 * itself to the text: a circle for one digit, an oval for more.
 */
public class RedOvalDot extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int redNum;

    public RedOvalDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#F23030"));
        bgPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                getResources().getDisplayMetrics()));
        // Starts hidden until a positive number arrives.
        setVisibility(GONE);
    }

    /**
     * 设置数字；0 或负数时隐藏
     */
    public void setRedNum(int num) {
        redNum = num;
        setVisibility(num > 0 ? VISIBLE : GONE);
        // The width depends on how many digits the number has, so a redraw alone is not enough;
        // the view must be measured again.
        requestLayout();
        invalidate();
    }

    public int getRedNum() {
        return redNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        int h = Math.max(minHeight, (int) Math.ceil(fm.descent - fm.ascent + pad * 2));
        // Width is at least the height: when the text plus three paddings is narrower than the
        // height, the view is square and the oval a circle, while longer numbers widen it.
        int w = Math.max(h, (int) Math.ceil(textPaint.measureText(String.valueOf(redNum)) + pad * 3));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing for counts of 0 or less even if the view has been made visible.
        if (redNum <= 0) {
            return;
        }
        oval.set(0, 0, getWidth(), getHeight());
        canvas.drawOval(oval, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the glyphs vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(String.valueOf(redNum), getWidth() / 2f, baseline, textPaint);
    }
}
