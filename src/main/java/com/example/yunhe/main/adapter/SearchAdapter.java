/*
 * Binds artwork search results to rows of item_layout_search: the image is loaded through
 * DrawableUtil.toRidius with order_list_prodect passed along, and the name, credit code, price and
 * category are written with fixed Chinese or currency prefixes. The row container rl is registered
 * for child clicks, so whoever owns the adapter handles the tap.
 */
package com.example.yunhe.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.utils.glide.DrawableUtil;

public class SearchAdapter extends BaseQuickAdapter<ArtLibraryResult.DataBean.ArtworkBean, BaseViewHolder> {


    public SearchAdapter(int layoutResId) {
        super(R.layout.item_layout_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtLibraryResult.DataBean.ArtworkBean item) {
        ImageView iv = helper.getView(R.id.iv_art);
        DrawableUtil.toRidius(0,item.getImgs(),iv, R.drawable.order_list_prodect);
        helper.setText(R.id.tv_name,item.getName());
        // Java string concatenation turns a null value into the text "null" after the prefix
        // rather than throwing.
        helper.setText(R.id.tv_zx,"征信号："+item.getCredit_code());
        helper.setText(R.id.tv_money,"¥ "+item.getPrice());
        helper.setText(R.id.tv_cate,"分类："+item.getCatg_name());
        // The click is reported through the adapter's item-child listener with view id rl, not
        // through the plain item-click listener.
        helper.addOnClickListener(R.id.rl);
    }
}
