/*
 * Binds each consignment order to one list row. The order's image, name, credit number, time,
 * price and category are written first. Then the order status string decides which status badge
 * and action buttons appear. All status-dependent views are hidden before the switch, so each row
 * starts blank. The three action buttons are registered as child-click targets, so the hosting
 * screen can react to taps on each row.
 */
package com.example.yunhe.artlibrary.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.utils.glide.DrawableUtil;

/**
 * 寄售 全部
 */
public class AllConsignmentAdapter extends BaseQuickAdapter<ArtInviteResult.DataBean, BaseViewHolder> {

    /**
     * Rows use the same item_art_delivery layout as the delivery list, so every view id looked up
     * in convert must exist in that layout.
     */
    public AllConsignmentAdapter(int type) {
        super(R.layout.item_art_delivery);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtInviteResult.DataBean item) {
        ImageView iv_art = helper.getView(R.id.iv_art);
        DrawableUtil.toRidius(0, item.getImgs(), iv_art, R.drawable.order_list_prodect);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_zx, "征信号：" + item.getCredit_code());
        helper.setText(R.id.tv_time, item.getAdd_time());
        // The price is appended exactly as getPrice returns it, after a yen sign and a space, with
        // no number formatting applied.
        helper.setText(R.id.tv_money, "¥ " + item.getPrice());
        helper.setText(R.id.tv_cate, "分类：" + item.getCatg_name());
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_carry_out = helper.getView(R.id.tv_carry_out);
        TextView tv_wt = helper.getView(R.id.tv_wt);
        TextView tv_bt = helper.getView(R.id.tv_bt);
        TextView tv_bto = helper.getView(R.id.tv_bto);
        TextView tv_dfk_tishi = helper.getView(R.id.tv_dfk_tishi);
        // Rows are recycled, so a holder may still show buttons from an earlier order. Hiding all
        // six views here means only the matching case below decides what is visible. A status that
        // matches no case leaves the row with no badge and no buttons.
        tv_state.setVisibility(View.GONE);
        tv_carry_out.setVisibility(View.GONE);
        tv_bt.setVisibility(View.GONE);
        tv_bto.setVisibility(View.GONE);
        tv_wt.setVisibility(View.GONE);
        tv_dfk_tishi.setVisibility(View.GONE);
        // The string switch compares with equals, so a null status throws NullPointerException
        // before any case runs.
        switch (item.getOrder_status()) {
            case "0":
                //未支付
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("去支付");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            // Status 15 shows only a blue payment-under-review badge and no action button.
            case "15":
                //审核中
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("支付审核中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);
                break;
            // Statuses 5 and 13 show the same three buttons: consign, invite purchase and transfer
            // to delivery. Status 5 adds a blue on-consignment badge, while 13 fills the day
            // counter instead.
            case "5"://寄售中
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("寄售中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setText("寄售");
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("邀约收购");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("转交割");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            case "6"://已售出
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已售出");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);
                break;
            case "13":
                // For example, a pay_time_days of 7 yields the text 已寄售7天, meaning consigned for 7
                // days.
                helper.setText(R.id.tv_jg_time, "已寄售" + item.getPay_time_days() + "天");
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setText("寄售");
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("邀约收购");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("转交割");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            // Status 14 shows the pay-balance button and makes the tv_dfk_tishi hint visible
            // without setting its text.
            case "14":
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("支付尾款");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                tv_dfk_tishi.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are added on every bind, even for hidden buttons. Taps arrive through
        // BaseQuickAdapter's item-child click callback together with the row position, and a GONE
        // view cannot receive a tap.
        helper.addOnClickListener(R.id.tv_wt);
        helper.addOnClickListener(R.id.tv_bt);
        helper.addOnClickListener(R.id.tv_bto);
    }
}
