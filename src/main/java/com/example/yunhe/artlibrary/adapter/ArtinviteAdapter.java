/*
 * Binds invitation-application rows in item_art_invite: image, name, credit code, time, price and
 * category, plus a status badge for two known codes. Only the whole row, rl, is registered as a
 * click target.
 */
package com.example.yunhe.artlibrary.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.utils.glide.DrawableUtil;

//邀约申请	Adapter
public class ArtinviteAdapter extends BaseQuickAdapter<ArtInviteResult.DataBean, BaseViewHolder> {

    public ArtinviteAdapter(int layoutResId) {
        super(R.layout.item_art_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtInviteResult.DataBean item) {

        ImageView iv_art=helper.getView(R.id.iv_art);
        DrawableUtil.toRidius(0,item.getImgs(),iv_art,R.drawable.order_list_prodect);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_zx,"征信号："+item.getCredit_code());
        helper.setText(R.id.tv_time,item.getAdd_time());
        // The price uses the value's default string form, not a NumberFormat as in the all-orders
        // list.
        helper.setText(R.id.tv_money,"¥ "+item.getPrice()+"");
        helper.setText(R.id.tv_cate,"分类："+item.getCatg_name());

        TextView tv_state=helper.getView(R.id.tv_state);//状态


        // There is no default branch. For any status other than "7" or "8", tv_state keeps
        // whatever text and background it already had.
        switch (item.getOrder_status()){

            case "7":
                tv_state.setText("申请中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);
                break;
            case "8":
                tv_state.setText("已收购");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);
                // Clears the text of tv_jg_time for acquired items.
                helper.setText(R.id.tv_jg_time,"");
                break;

        }



        helper.addOnClickListener(R.id.rl);//内容
    }
}
