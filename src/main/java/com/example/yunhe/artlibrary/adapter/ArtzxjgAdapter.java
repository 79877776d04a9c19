/*
 * Lists the credit agencies from an artwork's detail data. Each item_credit_agency row shows the
 * agency name and the agency image loaded with DrawableUtil.toRidius. No click targets are
 * registered, so within this adapter the rows are display-only.
 */
package com.example.yunhe.artlibrary.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtDetailResult;
import com.example.yunhe.utils.glide.DrawableUtil;

public class ArtzxjgAdapter extends BaseQuickAdapter<ArtDetailResult.DataBean.CreditAgencyBean, BaseViewHolder> {
    public ArtzxjgAdapter(int layoutResId) {
        super(R.layout.item_credit_agency);

    }


    @Override
    protected void convert(BaseViewHolder helper, ArtDetailResult.DataBean.CreditAgencyBean item) {
        helper.setText(R.id.tv_name,item.getAgency_name());
        ImageView imageView=helper.getView(R.id.iv_head);
        DrawableUtil.toRidius(0,item.getImg(),imageView,R.drawable.zhuanjiabeijin);
    }
}
