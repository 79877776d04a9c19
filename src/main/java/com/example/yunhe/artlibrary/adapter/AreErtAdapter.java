/*
 * Fills each row of a dynasty list with its name. It registers the ll_ert container as a
 * child-click target, so the hosting screen receives taps together with the row position.
 */
package com.example.yunhe.artlibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;

public class AreErtAdapter extends BaseQuickAdapter<ArtLibraryResult.DataBean.DynastyBean, BaseViewHolder> {

    public AreErtAdapter(int type) {
        super(R.layout.item_ert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtLibraryResult.DataBean.DynastyBean item) {
        helper.setText(R.id.tv_ert, item.getDynasty_name());
        helper.addOnClickListener(R.id.ll_ert);
    }
}
