/*
 * Binds artwork entries to item_art_library tiles: the title, the image loaded through
 * DrawableUtil.toRidiusCrop, and a height taken from the item, so tiles can differ in height. Taps
 * on ll_all go to the host's child click listener.
 */
package com.example.yunhe.artlibrary.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.utils.glide.DrawableUtil;

public class ArtLibraryAdapter extends BaseQuickAdapter<ArtLibraryResult.DataBean.ArtworkBean, BaseViewHolder> {


    public ArtLibraryAdapter(int layoutResId) {


        super(R.layout.item_art_library);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArtLibraryResult.DataBean.ArtworkBean item) {
        ImageView imageView=helper.getView(R.id.iv_bg);
        helper.setText(R.id.tv_title,item.getName());

       DrawableUtil.toRidiusCrop(0,item.getImgs(),imageView,R.drawable.zhuanjiabeijin);
        imageView.requestLayout();
        // getImg_height is written straight into the existing layout params, whose height is
        // measured in pixels.
        imageView.getLayoutParams().height=item.getImg_height();
        helper.addOnClickListener(R.id.ll_all);

    }
}
