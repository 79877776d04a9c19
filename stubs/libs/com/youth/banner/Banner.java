// Stand-in for the youth Banner library (Banner), written for this app.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager of views made and filled by the ImageLoader, optional auto-play, click callback
 * with the page index, and dots marking the current page (style 1, the only style the app sets).
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<View> pages = new ArrayList<>();
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delay = 2000;
    private boolean autoPlay = true, started, attached;

    /**
     * The library loops endlessly by padding the pages at both ends. Here, after the last page,
     * the pager scrolls back across every page to the first one, and a user swipe stops at either
     * end instead of wrapping.
     */
    private final Runnable next = new Runnable() {
        @Override public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            schedule();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = dp(8);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { updateIndicator(position); }
        });
        updateIndicator(0);
    }

    /**
     * The style argument is ignored, and the dots indicator is always shown. In the library, the
     * style chooses the indicator, such as dots, a page number or titles.
     */
    public Banner setBannerStyle(int bannerStyle) { return this; }

    public Banner isAutoPlay(boolean isAutoPlay) { autoPlay = isAutoPlay; schedule(); return this; }

    public Banner setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setDelayTime(int delayTime) { delay = delayTime; return this; }

    public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }

    /** (Re)builds the pages from the images set so far and starts auto-play if enabled. */
    public Banner start() {
        int keep = pager.getCurrentItem();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            ImageView page = imageLoader.createImageView(getContext());
            page.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { if (listener != null) listener.OnBannerClick(index); }
            });
            imageLoader.displayImage(getContext(), images.get(i), page);
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View v = pages.get(position);
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return v;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        buildDots();
        int current = keep < pages.size() ? keep : 0;
        pager.setCurrentItem(current, false);
        updateIndicator(current);
        started = true;
        schedule();
        return this;
    }

    private void buildDots() {
        dots.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
    }

    private void updateIndicator(int position) {
        int n = pages.size();
        dots.setVisibility(n > 1 ? VISIBLE : GONE);
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }

    /**
     * Auto-play keeps running while the user touches or drags the pager, because no touch handling
     * stops it. The library pauses auto-play when a touch starts and resumes it when the touch
     * ends.
     */
    private void schedule() {
        handler.removeCallbacks(next);
        if (autoPlay && started && attached && pages.size() > 1) handler.postDelayed(next, delay);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); attached = true; schedule(); }

    @Override protected void onDetachedFromWindow() { attached = false; handler.removeCallbacks(next); super.onDetachedFromWindow(); }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }
}
