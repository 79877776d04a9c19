/*
 * Shows second-level category names in item_ert rows, the same layout ArtPriceAdapter inflates. It
 * registers ll_ert as a child click target, so the host handles taps through BaseQuickAdapter's
 * item child click listener.
 */
package com.example.yunhe.artlibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;

public class TwoCatgAdapter extends BaseQuickAdapter<ArtLibraryResult.DataBean.TwoCatgsBean, BaseViewHolder> {
    public TwoCatgAdapter(int layoutResId) {
        super(R.layout.item_ert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtLibraryResult.DataBean.TwoCatgsBean item) {
        helper.setText(R.id.tv_ert,item.getName());

        helper.addOnClickListener(R.id.ll_ert);

    }
}
