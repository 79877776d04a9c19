/*
 * Binds each home-page article to a row of item_layout_home: the card gets a minimum height from
 * its current width, the cover image is loaded through DrawableUtil.toRidius with kp_icon passed
 * along, and the title is set. The card is registered as a child-click target so HomeFragment's
 * item-child listener can open the article.
 */
package com.example.yunhe.main.adapter;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.main.result.ArticleHomeResult;
import com.example.yunhe.utils.glide.DrawableUtil;

public class HomeAdapper extends BaseQuickAdapter<ArticleHomeResult.DataBean, BaseViewHolder> {


    public HomeAdapper(int layoutResId) {
        super(R.layout.item_layout_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleHomeResult.DataBean item) {
        CardView cadView = helper.getView(R.id.card_all);
        int weight = cadView.getWidth();
        // Evaluated left to right in integer math, so a 400 px wide card gives 400*5=2000, then
        // 2000/4=500. If the card has not been laid out yet, getWidth returns 0 and the minimum
        // height is 0.
        int datumHeight = weight * 5/4;
        cadView.setMinimumHeight(datumHeight);
        ImageView img_store_list = helper.getView(R.id.one_img_cus);

        DrawableUtil.toRidius(0,item.getCover_img(),img_store_list,R.drawable.kp_icon);
        helper.setText(R.id.tv_name,item.getTitle());
        // Routes taps on the whole card to the adapter's OnItemChildClickListener with id
        // card_all.
        helper.addOnClickListener(R.id.card_all);
    }



}
