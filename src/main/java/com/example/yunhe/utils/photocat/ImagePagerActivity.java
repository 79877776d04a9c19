/*
 * Shows images full screen. onCreate copies the URL list from the intent, shows or hides the
 * caption, then hands the list to an inner PagerAdapter. That adapter makes one ImageView per page
 * and loads it with Glide. A page-change listener and a direct call keep a one-based i/n counter
 * at the selected position.
 */
package com.example.yunhe.utils.photocat;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器: pages over the "image_urls" extra starting at "image_index", with an "i/n" counter.
 * "CONTENT" is shown as a caption when it is not empty.
 */
public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_CONTENT = "CONTENT";

    private final List<String> urls = new ArrayList<>();
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#000000"));

        // A missing extra leaves the list empty, giving the pager no pages.
        ArrayList<String> extraUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (extraUrls != null) {
            urls.addAll(extraUrls);
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        TextView tvContent = findViewById(R.id.tv_image_content);
        // TextUtils.isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        indicator = findViewById(R.id.tv_image_indicator);
        ViewPager pager = findViewById(R.id.image_pager);
        pager.setAdapter(new ImagePagerAdapter());
        // Registered before setCurrentItem, so a move to a start page other than 0 also reaches
        // showIndicator.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(index);
        // For index 0 the pager's current item does not change and no page-selected callback
        // fires, so the counter is set here directly; index 2 of 5 URLs reads "3/5".
        showIndicator(index);
    }

    @Override
    protected void initEvent() {

    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view matches only
            // its own key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide.with the activity ties the load to this activity's lifecycle, and FIT_CENTER
            // shows the whole image inside the page.
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, since the key is that view.
            container.removeView((View) object);
        }
    }
}
