/*
 * Renders one row per order with BaseQuickAdapter. The convert method fills in the image, name,
 * credit code, time, price and category from an ArtInviteResult.DataBean. The order status string
 * then decides which status badge, day-count line and action buttons appear. Every status view is
 * first hidden, and each switch case turns on only what that status needs, so a recycled row never
 * keeps buttons from the item bound to it before. Four button ids are registered as child click
 * targets, which makes the host's child-click listener the place where taps are handled.
 */
package com.example.yunhe.artlibrary.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.utils.glide.DrawableUtil;

import java.text.NumberFormat;

//全部订单adapter
public class ArtAllorderAdapter extends BaseQuickAdapter<ArtInviteResult.DataBean, BaseViewHolder> {

    public ArtAllorderAdapter(int layoutResId) {
        // Every instance inflates item_art_delivery for its rows.
        super(R.layout.item_art_delivery);
    }


    @Override
    protected void convert(BaseViewHolder helper, ArtInviteResult.DataBean item) {


        ImageView iv_art=helper.getView(R.id.iv_art);
        DrawableUtil.toRidius(0,item.getImgs(),iv_art,R.drawable.order_list_prodect);


        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_zx,"征信号："+item.getCredit_code());
        helper.setText(R.id.tv_time,item.getAdd_time());

        //价格不使用千位分组
         NumberFormat numberFormat=NumberFormat.getInstance();
         numberFormat.setGroupingUsed(false);
        helper.setText(R.id.tv_money,"¥ "+numberFormat.format(item.getPrice())+"");
        helper.setText(R.id.tv_cate,"分类："+item.getCatg_name());


        TextView tv_state=helper.getView(R.id.tv_state);//状态
        TextView tv_car_out=helper.getView(R.id.tv_carry_out);


        TextView tv_wt=helper.getView(R.id.tv_wt);
        TextView tv_bt=helper.getView(R.id.tv_bt);
        TextView tv_bto=helper.getView(R.id.tv_bto);

        LinearLayout ll_order=helper.getView(R.id.ll_order_status);

        TextView tv_jg_time=helper.getView(R.id.tv_jg_time);
        TextView tv_dfk_tishi=helper.getView(R.id.tv_dfk_tishi);
        //隐藏所有的控件
        tv_jg_time.setVisibility(View.GONE);
        ll_order.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);
        tv_car_out.setVisibility(View.GONE);
        tv_bt.setVisibility(View.GONE);
        tv_bto.setVisibility(View.GONE);
        tv_wt.setVisibility(View.GONE);
        tv_dfk_tishi.setVisibility(View.GONE);

        // The status is a string code. A code that matches no case leaves every status view
        // hidden, and a null status makes the String switch throw NullPointerException.
        switch (item.getOrder_status()) {
            // Pending payment shows a single gray 去支付 button on tv_bto inside ll_order.
            case "0"://待付款

                ll_order.setVisibility(View.VISIBLE);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("去支付");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);

                break;
            // The day count comes from getPay_time_days, so 5 gives "已交割5天". Here tv_bto (自提) is
            // the only button drawn red with white text, and the other two stay gray.
            case "11"://已交割

                tv_jg_time.setVisibility(View.VISIBLE);

                ll_order.setVisibility(View.VISIBLE);
                tv_jg_time.setText("已交割" + item.getPay_time_days() + "天");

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
            // Codes "12" and "14" build identical rows: one gray 支付尾款 button plus the tv_dfk_tishi
            // hint line.
            case "12"://待支付尾款
                ll_order.setVisibility(View.VISIBLE);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("支付尾款");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                tv_dfk_tishi.setVisibility(View.VISIBLE);

                break;
            // Codes "13" and "5" show the same three gray buttons (寄售, 邀约收购, 转交割). Code 13 adds
            // the "已寄售N天" line, while code 5 shows a blue 寄售中 badge in its place.
            case "13"://已寄售

                ll_order.setVisibility(View.VISIBLE);
                tv_jg_time.setVisibility(View.VISIBLE);

                tv_jg_time.setText("已寄售" + item.getPay_time_days() + "天");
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
            case "14"://待支付尾款
                ll_order.setVisibility(View.VISIBLE);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("支付尾款");
                tv_bto.setTextColor(Color.parseColor("#333333"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                tv_dfk_tishi.setVisibility(View.VISIBLE);
                break;
            // Only a blue badge appears here; ll_order stays hidden, so the row has no buttons.
            case "15"://支付审核中
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("支付审核中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);

                break;
            case "2"://提货中
                ll_order.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("提货中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);

                tv_bt.setVisibility(View.VISIBLE);
                tv_bt.setText("提货单");
                tv_bt.setTextColor(Color.parseColor("#333333"));
                tv_bt.setBackgroundResource(R.drawable.art_circle_gray);
                tv_bto.setVisibility(View.VISIBLE);
                // tv_bto repeats the 提货中 badge text in #BF402F on the red_jxzfu background, unlike
                // the gray buttons beside it.
                tv_bto.setText("提货中");
                tv_bto.setTextColor(Color.parseColor("#BF402F"));
                tv_bto.setBackgroundResource(R.drawable.red_jxzfu);
                tv_wt.setVisibility(View.VISIBLE);
                tv_wt.setTextColor(Color.parseColor("#333333"));
                tv_wt.setText("金融服务");
                tv_wt.setBackgroundResource(R.drawable.art_circle_gray);

                break;
            case "3":// 已提货（已完成）
                ll_order.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已提货");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);

                // Code "3" is the only case that shows tv_carry_out. That gives four buttons in
                // all, plus the red 已提货 badge and the "已交割N天" line.
                tv_car_out.setVisibility(View.VISIBLE);
                tv_car_out.setTextColor(Color.parseColor("#333333"));
                tv_car_out.setText("委托保管");
                tv_car_out.setBackgroundResource(R.drawable.art_circle_gray);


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

                tv_jg_time.setVisibility(View.VISIBLE);
                tv_jg_time.setText("已交割" + item.getPay_time_days() + "天");


                break;
            // Shows one gray 委托保管中 button and the line "委托保管N天", built from the same
            // getPay_time_days value.
            case "4"://委托保管
                ll_order.setVisibility(View.VISIBLE);
                tv_bto.setVisibility(View.VISIBLE);
                tv_bto.setText("委托保管中");
                tv_bto.setTextColor(Color.parseColor("#888888"));
                tv_bto.setBackgroundResource(R.drawable.art_circle_gray);
                tv_jg_time.setVisibility(View.VISIBLE);

                tv_jg_time.setText("委托保管"+ item.getPay_time_days()+"天");

                break;
            case "5"://寄售中
                ll_order.setVisibility(View.VISIBLE);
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
                // Codes "6", "7" and "8" show only a badge; setting ll_order to GONE repeats the
                // reset done above.
                ll_order.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已售出");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);

                break;
            case "7"://申请中
                ll_order.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("申请中");
                tv_state.setBackgroundResource(R.drawable.art_invite_blue);

                break;
            case "8"://已收购
                ll_order.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已收购");
                tv_state.setBackgroundResource(R.drawable.pop_bg_red);
                // This clears tv_jg_time's text, although the reset has already hidden that view.
                helper.setText(R.id.tv_jg_time,"");

                break;
        }

        // All four ids are registered on every row, whatever the status. The same id carries
        // different labels by status (tv_bto can read 去支付, 自提, 支付尾款, 转交割, 提货中 and so on), so the
        // host must look at the item's status as well as the view id.
        helper.addOnClickListener(R.id.tv_bt);
        helper.addOnClickListener(R.id.tv_bto);
        helper.addOnClickListener(R.id.tv_wt);
        helper.addOnClickListener(R.id.tv_carry_out);
    }
}
