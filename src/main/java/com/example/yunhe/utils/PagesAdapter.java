package com.example.yunhe.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器。The tab titles are drawn by the caller's indicator, not read here.
 * Only the page on screen is resumed, so a page's onResume runs when it becomes the current one.
 */
public class PagesAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PagesAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
