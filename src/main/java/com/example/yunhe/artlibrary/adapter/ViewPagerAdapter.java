/*
 * Adapts a list of URL strings into pages. setUrls replaces the list and onCreateViewHolder
 * inflates item_vp2 for each page. onBindViewHolder passes the URL at the bound position, the
 * page's ImageView and R.drawable.recy_bg to DrawableUtil.toRidius, then logs that URL.
 */
package com.example.yunhe.artlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.utils.LogUtils;
import com.example.yunhe.utils.glide.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per string in urls, each bound into an ImageView; the item count always equals
 * urls.size().
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 and nothing is bound until setUrls
     * supplies a list.
     */
    private List<String> urls=new ArrayList<>();
    /**
     * Keeps the caller's list reference itself, so later edits to that list are what the next bind
     * reads.
     */
    public void setUrls(List<String> urls){
        this.urls=urls;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vp2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position is always below urls.size(), because getItemCount reports that size.
        DrawableUtil.toRidius(0,urls.get(position),holder.tv_title, R.drawable.recy_bg);
        LogUtils.log888(urls.get(position)+"    。，。，。，。，。，。");
    }

    @Override
    public int getItemCount() {

        return urls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tv_title;
        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }
}
