/*
 * RecyclerView adapter that shows a list of image source strings in item_artpic_layout cells
 * through DrawableUtil.toRidius. Tapping an image passes its string and position to the OnItemFun2
 * callback. No selection state is kept.
 */
package com.example.yunhe.artlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.base.OnItemFun2;
import com.example.yunhe.utils.glide.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class JgJsAdapter extends RecyclerView.Adapter<JgJsAdapter.HoldArtPic> {
    private List<String> lists;
    private OnItemFun2<String,Integer> onItemFun2;

    public JgJsAdapter() {
        this.lists = new ArrayList<>();
    }

    /**
     * Keeps the given list object without notifying the adapter, so the caller must refresh it.
     */
    public void setLists(List<String> lists) {
        this.lists = lists;
    }

    public void setOnItemFun2(OnItemFun2<String, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    @NonNull
    @Override
    public HoldArtPic onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artpic_layout,parent,false);
        return new HoldArtPic(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final HoldArtPic holder, final int position) {
        DrawableUtil.toRidius(0,lists.get(position),holder.iv_pic,R.drawable.zhuanjiabeijin);
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The string is read from lists when the click happens, and the callback must already
            // be set, because it is called without a null check.
            onItemFun2.click(lists.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    static class HoldArtPic extends RecyclerView.ViewHolder{
        private ImageView iv_pic;
        public HoldArtPic(@NonNull View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);

        }
    }
}
