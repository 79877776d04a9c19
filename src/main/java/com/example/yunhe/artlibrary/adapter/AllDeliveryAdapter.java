/*
 * Binds each delivery order to one list row. It writes the image, name, credit number, time,
 * formatted price and category. The order status string then picks a badge, a day counter and up
 * to four action buttons. Status views and the day counter are cleared before the switch, so a
 * recycled row does not keep content from its previous order. Four buttons, tv_carry_out among
 * them, are registered as child-click targets so the hosting screen handles taps by row position.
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

import java.text.NumberFormat;

/**
 * 全部
 */
public class AllDeliveryAdapter extends BaseQuickAdapter<ArtInviteResult.DataBean, BaseViewHolder> {

    /**
     * Shares the item_art_delivery layout with the consignment list, so both adapters rely on the
     * same view ids.
     */
    public AllDeliveryAdapter(int type) {
        super(R.layout.item_art_delivery);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArtInviteResult.DataBean bean) {
        ImageView iv_art = holder.getView(R.id.iv_art);
        DrawableUtil.toRidius(0, bean.getImgs(), iv_art, R.drawable.order_list_prodect);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_zx, "征信号：" + bean.getCredit_code());
        holder.setText(R.id.tv_time, bean.getAdd_time());
        // NumberFormat.getInstance follows the default locale, and turning grouping off drops
        // thousands separators. For example, a price of 12345.5 shows as ¥ 12345.5 rather than ¥
        // 12,345.5. With the default maximum of three fraction digits, a numeric 1.23456 shows as
        // 1.235.
        NumberFormat mFormat = NumberFormat.getInstance();
        mFormat.setGroupingUsed(false);
        holder.setText(R.id.tv_money, "¥ " + mFormat.format(bean.getPrice()));
        holder.setText(R.id.tv_cate, "分类：" + bean.getCatg_name());
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_carry_out = holder.getView(R.id.tv_carry_out);
        TextView tv_wt = holder.getView(R.id.tv_wt);
        TextView tv_bt = holder.getView(R.id.tv_bt);
        TextView tv_bto = holder.getView(R.id.tv_bto);
        TextView tv_dfk_tishi = holder.getView(R.id.tv_dfk_tishi);
        // Hiding every status view and blanking tv_jg_time resets a recycled holder. Statuses 11,
        // 3 and 4 are the only cases that write the day counter back. A status matching no case
        // leaves just the shared details visible.
        tv_state.setVisibility(View.GONE);
        tv_carry_out.setVisibility(View.GONE);
        tv_bt.setVisibility(View.GONE);
        tv_bto.setVisibility(View.GONE);
        tv_wt.setVisibility(View.GONE);
        tv_dfk_tishi.setVisibility(View.GONE);
        holder.setText(R.id.tv_jg_time, "");
        // A null status throws NullPointerException from the string switch before any case is
        // tried.
        switch (bean.getOrder_status()) {
            case "0":
                //未支付
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("去支付");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            // Status 11 shows the day counter, for example pay_time_days 2 gives 已交割2天, plus three
            // buttons. Of these, the self-pickup button is the only one drawn in white text on
            // art_circle_red.
            case "11":
                holder.setText(R.id.tv_jg_time, "已交割" + bean.getPay_time_days() + "天");
                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("委托保管");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("自提");
                tv_bto.setTextColor(Color.parseColor("#ffffff"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_red);
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setText("金融服务");
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            // Status 12 matches status 14 of the consignment list: a pay-balance button plus the
            // tv_dfk_tishi hint.
            case "12":
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("支付尾款");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                tv_dfk_tishi.setVisibility(View.VISIBLE);
                break;
            case "15":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("支付审核中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);
                break;
            // Status 3 is the only case that shows tv_carry_out, here as the entrust-custody
            // button, since tv_bt holds the rights-certificate button. tv_bto becomes a grey 已完成
            // label but still reports taps through the listener added below.
            case "3":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已交割");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);
                tv_carry_out.setVisibility(View.VISIBLE);
                tv_carry_out.setTextColor(Color.parseColor("#333333"));
                tv_carry_out.setText("委托保管");
                tv_carry_out.setBackgroundResource(R.drawable.art_circle_gray);
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setText("金融服务");
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("确权单");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("已完成");
                tv_bto.setTextColor(Color.parseColor("#888888"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                holder.setText(R.id.tv_jg_time, "已交割" + bean.getPay_time_days() + "天");
                break;
            // Status 2 shows a blue pickup badge and a red-text 提货中 button on red_jxzfu, beside
            // the pickup-slip and financial-service buttons.
            case "2":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("提货中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);
                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("提货单");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("提货中");
                tv_bto.setTextColor(Color.parseColor("#BF402F"));
                tv_bto.setBackgroundResource(R.drawable.red_jxzfu);
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setText("金融服务");
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);
                break;
            // Status 4 shows only a red custody badge and the counter. For example, a
            // pay_time_days of 30 gives 委托保管30天.
            case "4":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("委托保管中");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);
                holder.getView(R.id.tv_jg_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_jg_time, "委托保管" + bean.getPay_time_days() + "天");
                break;

        }
        // All four buttons get listeners on every bind. Because tv_carry_out is registered too,
        // taps on it in a status 3 row reach the item-child click callback.
        holder.addOnClickListener(R.id.tv_bt);
        holder.addOnClickListener(R.id.tv_bto);
        holder.addOnClickListener(R.id.tv_wt);
        holder.addOnClickListener(R.id.tv_carry_out);


    }
}
