/*
 * Shows the user's order list (the "2" list) in a swipe-to-refresh RecyclerView and lets each row
 * open a payment screen or one of four popup windows. ArtLibraryModel requests pages and other
 * data, and the fragment gets the replies back through the view interfaces it implements:
 * onSucOrder, onErOrder and onNoOrder for the list, and one pair of methods for each popup action.
 * The field item holds the row last tapped, and every popup and its buttons read it. The field
 * page is shared by refresh, load-more, onResume and the list callbacks. onToBuySuc, onDateSet and
 * closeKeyboard write to or read views that only exist after yysgpop or jsgpop has run.
 */
package com.example.yunhe.artlibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.ArtPaymentActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.activity.PayAmountActivity;
import com.example.yunhe.artlibrary.adapter.AllConsignmentAdapter;
import com.example.yunhe.artlibrary.adapter.ViewPagerAdapter;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.artlibrary.result.ArttojiaogeResult;
import com.example.yunhe.artlibrary.result.ConsignsaleResult;
import com.example.yunhe.artlibrary.result.InviteToResult;
import com.example.yunhe.artlibrary.result.RuleResult;
import com.example.yunhe.artlibrary.result.TobuyDataResult;
import com.example.yunhe.artlibrary.view.ConsignView;
import com.example.yunhe.artlibrary.view.Huoyysgimg;
import com.example.yunhe.artlibrary.view.InviteToView;
import com.example.yunhe.artlibrary.view.OrderListView;
import com.example.yunhe.artlibrary.view.TobuyDataView;
import com.example.yunhe.artlibrary.view.ZhuanjiaogeView;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.glide.DrawableUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Every ArtLibraryModel request passes this fragment as its listener, so the model's replies
 * arrive on the interface methods below.
 */
public class AllConsignmentOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderListView, ConsignView, ZhuanjiaogeView, Huoyysgimg, TobuyDataView, InviteToView, OnDateSetListener {



    /**
     * 1-based page sent to getOrderList. onRefresh and onResume reset it to 1, load-more raises it
     * by one, and onErOrder and onNoOrder lower it again.
     */
    private int page = 1;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    private AllConsignmentAdapter allConsignmentAdapter;
    private ArtLibraryModel artLibraryModel;
    private PopupWindow jspop;
    /**
     * Set on each row-button tap before any popup opens. The popup buttons read this field when
     * they are clicked, not when the popup is built.
     */
    private ArtInviteResult.DataBean item;
    private PopupWindow jstojgpop;
    private TextView tv_name;
    private TextView tv_zx;
    private TextView tv_money;
    private EditText edit_price;
    private TextView tv_cf;
    private TextView tv_save;
    private ImageView iv_art;
    private TextView js_price;
    private TextView tv_cancel_tg;
    private TextView tv_submit_tg;

    private PopupWindow yysg;
    /**
     * Starts empty and is replaced as a whole by onSucyysgimg. If isyypop runs before that reply
     * arrives, its pager gets no pages.
     */
    private List<String> img_rules = new ArrayList<>();
    private ViewPager2 viewPager2;
    private ViewPagerAdapter viewPagerAdapter;
    TextView tvnum;
    private PopupWindow isyysgpop;
    private TextView tvyear;
    private TextView tvmonth;
    private TextView tyday;
    private TextView sxf_tv;
    private TextView tv_recovery_cal;
    private TextView tv_recovery_text;
    private TextView tv_buy_date;
    private TextView tv_sqday;
    private TextView tv_shday;
    private TobuyDataResult.DataBean tobuydata;
    TimePickerDialog mDialogAll;
    /**
     * Used only by onDateSet. onViewCreated builds its own formatters for the starting values.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sy = new SimpleDateFormat("yyyy");
    SimpleDateFormat sm = new SimpleDateFormat("MM");
    /**
     * Year and month as yyyy-MM. inviteTo sends it without a day.
     */
    private String timeNow;
    /**
     * year and month are the two-digit parts shown in the yysgpop labels and used to build the
     * tobuydata date.
     */
    private String year;
    private String month;
    private LinearLayout ll_ymh;
    private TextView textView;

    @Override
    public View initView() {
        // Inflates with no parent and no attach. ButterKnife then fills recy and swp from this
        // view, so they are usable only after initView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fg_recy, null, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner shows before the first reply comes in, and every list callback turns it off.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        initAdapter();
        // A single timestamp feeds all three strings, so the year, the month and timeNow always
        // agree.
        long currentTime = System.currentTimeMillis();
        timeNow = new SimpleDateFormat("yyyy-MM").format(currentTime);
        year = new SimpleDateFormat("yyyy").format(currentTime);
        month = new SimpleDateFormat("MM").format(currentTime);

        // Year-and-month picker that reports to onDateSet through setCallBack(this). Its range
        // runs from now to 10 * 365 = 3650 days ahead, which counts no leap days. Months before
        // the current one cannot be picked.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10 * 365 ))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.text_black))
                .setWheelItemTextSize(12)
                .build();

    }

    private void initAdapter() {
        allConsignmentAdapter = new AllConsignmentAdapter(0);
        // This label is the list's empty view. It stays blank until setNoOffshop gives it an icon
        // and text.
        textView = new TextView(getActivity());

        //居中显示提示信息
        textView.setGravity(Gravity.CENTER);
        //设置TextView背景颜色
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14f);

        // RelativeLayout params are needed so that CENTER_IN_PARENT centres the label inside the
        // wrapper built below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        relativeLayout.addView(textView);

        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows the wrapper in place of rows whenever its data is empty.
        allConsignmentAdapter.setEmptyView(relativeLayout);
        allConsignmentAdapter.setEnableLoadMore(true);
        recy.setAdapter(allConsignmentAdapter);
        // page is raised before the fetch. onErOrder and onNoOrder step it back when that page
        // fails or comes back empty.
        allConsignmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        });
        //list item child 点击监听
        allConsignmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped row must be stored before the switch, because jsgpop, isyypop and
                // jstojgpop all read item.
                item = allConsignmentAdapter.getItem(position);
                // Three child views are handled. Each one acts only for the statuses listed, and
                // any other status does nothing.
                switch (view.getId()) {
                    case R.id.tv_wt:
                        switch (item.getOrder_status()){
                            case "5":
                            case "13":
                                jsgpop();
                                break;
                        }
                        break;
                    case R.id.tv_bt:
                        switch (item.getOrder_status()){
                            case "5":
                            case "13":
                                isyypop();
                                break;
                        }
                        break;
                    case R.id.tv_bto:
                        switch (item.getOrder_status()){
                            case "13":
                            case "5":
                            //订单转交给
                                jstojgpop();
                                break;
                            case "0":
                                //立即支付
                                Intent intent = new Intent(getContext(), PayAmountActivity.class);
                                intent.putExtra("price",item.getPrice());
                                intent.putExtra("order_id",item.getOrder_id());
                                // Both payment screens get the same order_type of -2.
                                intent.putExtra("order_type",-2);
                                startActivity(intent);
                                break;
                            // Case 14 sends the remaining amount. For example, a price of 1000 and
                            // a deposit of 200 give 800.
                            case "14":
                                //尾款支付
                                Intent intent1 = new Intent(getContext(), ArtPaymentActivity.class);
                                //当前订单价格为价格减定金
                                intent1.putExtra("price", item.getPrice() - item.getDeposit_price());
                                intent1.putExtra("order_id",item.getOrder_id());
                                intent1.putExtra("order_type",-2);
                                startActivity(intent1);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // A new model is created on each call. Every page load, load-more included, also asks
        // huoyysgimg for the rule images again.
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.getOrderList("2",page, this);
        artLibraryModel.huoyysgimg(this);

    }

    @Override
    public void onSucOrder(ArtInviteResult bean) {
        // swp comes from ButterKnife, so this check skips the spinner when the bound view is
        // missing as a reply arrives.
        if (swp!=null){

        swp.setRefreshing(false);
        }
        List<ArtInviteResult.DataBean> list = bean.getData();
        // Page 1 replaces the rows. A first page with fewer than 10 rows ends load-more. For
        // example, 7 rows stop further requests, while exactly 10 rows allow one more request, and
        // onNoOrder answers it if that page is empty. A null list is passed to setNewData and
        // skips the size check.
        if (page == 1) {
            allConsignmentAdapter.setNewData(list);
            if (list != null && list.size() < 10) {
                allConsignmentAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and load-more is reopened for the next page.
            allConsignmentAdapter.addData(list);
            allConsignmentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErOrder(String msg) {
        if (swp!=null){

        swp.setRefreshing(false);
        }
        // A failed first page leaves the adapter's load-more state alone and only shows the empty
        // text and the message.
        if (page > 1) {
            // Undo the increment from onLoadMoreRequested so the next load-more asks for the
            // failed page again, once the failed load-more is tapped. Here page never goes below 1.
            page--;
            allConsignmentAdapter.loadMoreFail();
        }
        //设置没有数据的view
        setNoOffshop();
        showToast(msg);
    }

    @Override
    public void onNoOrder() {
        if (swp!=null){
            swp.setRefreshing(false);
        }
        // An empty page after the first ends load-more with a toast. An empty first page fills in
        // the empty-view text instead.
        if (page != 1) {
            allConsignmentAdapter.loadMoreEnd();
            showToast("已无更多数据！");
        } else  {
            setNoOffshop();

        }
        // Steps page back, for example from 3 to 2 after an empty third page. From page 1 it
        // reaches 0 until onRefresh or onResume set it to 1.
        page--;
    }


    @Override
    public void onLogin() {
        if (swp!=null){

        swp.setRefreshing(false);
        }
        // NEW_TASK together with CLEAR_TASK clears the current task before opening login, so Back
        // does not return to this list.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 没有数据时显示图片和提示文字
     */
    private void setNoOffshop() {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // from its minimum size or the icon would not show.
        Drawable imgDrawable=getResources().getDrawable(R.drawable.kp_icon);
        //每次设置之前都把Drawable对象的宽度和高度给设置上
        imgDrawable.setBounds(0,0,imgDrawable.getMinimumWidth(),imgDrawable.getMinimumHeight());
        //设置TextView的Drawables
        textView.setCompoundDrawables(null,imgDrawable,null,null);

        //设置TextView要显示的图片跟文字之间的间距
        textView.setCompoundDrawablePadding(30);
        textView.setText("暂时没有相关艺术品订单");
    }




    /**
     * Dims the screen and shows a popup with the item's name and a ViewPager2 of the rule images.
     * Confirming closes it and opens yysgpop. Cancelling, tapping outside and confirming all reach
     * the dismiss listener, which sets the alpha back to 1f.
     */
    public void isyypop() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.is_yysg_pop, null);
        // 创建PopupWindow对象
        isyysgpop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        isyysgpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        isyysgpop.setFocusable(true);
        isyysgpop.setOutsideTouchable(true);
        isyysgpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 重置透明度
                backgroundAlpha(1f);

            }
        });

        // The popup is shown before its views are looked up. That works because findViewById
        // searches the inflated layout directly.
        isyysgpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
         viewPager2 = (ViewPager2) layout.findViewById(R.id.viewpager);
        tvnum = (TextView) layout.findViewById(R.id.tv_num);
        TextView yp_name= (TextView) layout.findViewById(R.id.yp_name);
        TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel_tg);
        TextView submit = (TextView) layout.findViewById(R.id.tv_submit_tg);
        yp_name.setText("正在寄售的"+item.getName()+"？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isyysgpop.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isyysgpop.dismiss();
                yysgpop();
            }
        });

        // A new adapter is built each time the popup opens and is given img_rules as it is at that
        // moment.
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager2.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setUrls(img_rules);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The counter is 1-based and reads the current size of img_rules. For example, the
                // second of 4 images shows 2/4. It changes only when the pager scrolls.
                tvnum.setText((position+1)+"/"+img_rules.size());
            }
        });

    }

    /**
     * Form popup for the item: its date labels start at the saved year and month on day 20, and a
     * tobuydata request fills the rest. ll_ymh opens the picker, and submit sends inviteTo.
     * Replies arrive at onToBuySuc, oninviteTosuc and oninviteToEr.
     */
    public void yysgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.yysg_pop, null);
        // 创建PopupWindow对象
        yysg = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        yysg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        yysg.setFocusable(true);
        yysg.setOutsideTouchable(true);
        yysg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 重置透明度
                backgroundAlpha(1f);

            }
        });

        yysg.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
         // These fields are shared with onToBuySuc and onDateSet, which write to them. They point
         // at the layout of the yysgpop call that ran most recently.
         tvyear = (TextView) layout.findViewById(R.id.tv_year);
         tvmonth = (TextView) layout.findViewById(R.id.tv_month);
         tyday = (TextView) layout.findViewById(R.id.tv_day);
         sxf_tv = (TextView) layout.findViewById(R.id.sxf_tv);
         tv_recovery_cal = (TextView) layout.findViewById(R.id.tv_recovery_cal);
         tv_recovery_text = (TextView) layout.findViewById(R.id.tv_recovery_text);
         tv_buy_date = (TextView) layout.findViewById(R.id.tv_buy_date);
         tv_sqday = (TextView) layout.findViewById(R.id.tv_sqday);
         tv_shday = (TextView) layout.findViewById(R.id.tv_shday);
        tv_cancel_tg = (TextView) layout.findViewById(R.id.tv_cancel_tg);
        tv_submit_tg = (TextView) layout.findViewById(R.id.tv_submit_tg);
        ll_ymh = (LinearLayout) layout.findViewById(R.id.ll_ymh);
        tvyear.setText(year + "年");
        tvmonth.setText(month + "月");
        tyday.setText("20日");
        // month always has two digits because it comes from "MM", so this string always has the
        // form yyyy-MM-20.
        artLibraryModel.tobuydata(item.getOrder_id(), year + "-" + month + "-20", this);
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yysg.dismiss();
            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends timeNow as year and month only, while tobuydata was given a full date on
                // the 20th.
                artLibraryModel.inviteTo(item.getOrder_id(),timeNow,AllConsignmentOrderFragment.this);
            }
        });

        ll_ymh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pick is delivered to onDateSet, which updates the labels and asks tobuydata
                // again.
                mDialogAll.show(getFragmentManager(), "year_month");
            }
        });
    }
    /**
     * Popup that shows the item's image, name, credit code, price and consign price. tv_cf only
     * previews the typed price in js_price, while tv_save sends it through consign, whose reply
     * arrives at onsucConsign or onerConsign.
     */
    public void jsgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.js_pop, null);
        // 创建PopupWindow对象
        jspop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        jspop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        jspop.setFocusable(true);
        jspop.setOutsideTouchable(true);
        jspop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 重置透明度
                backgroundAlpha(1f);

            }
        });

        jspop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        iv_art = (ImageView) layout.findViewById(R.id.iv_art);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        tv_zx = (TextView) layout.findViewById(R.id.tv_zx);
        tv_money = (TextView) layout.findViewById(R.id.tv_money);
        js_price = (TextView) layout.findViewById(R.id.js_price);
        tv_cf = (TextView) layout.findViewById(R.id.tv_cf);
        tv_save = (TextView) layout.findViewById(R.id.tv_save);
        edit_price = (EditText) layout.findViewById(R.id.edit_price);
        DrawableUtil.toRidius(0, item.getImgs(), iv_art, R.drawable.order_list_prodect);

        tv_name.setText(item.getName());
        tv_zx.setText("征信号：" + item.getCredit_code());
        tv_money.setText("¥ " + item.getPrice());
        js_price.setText("¥ " + item.getConsign_price());
        tv_cf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so a price made only of spaces counts as empty. This
                // button only changes the label and sends no request.
                String price = edit_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    showToast("你好请输入需要修改的价格");
                } else {
                    js_price.setText("¥ " + price);
                    closeKeyboard();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String price = edit_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    showToast("你好请输入需要修改的价格");
                } else {
                    // The trimmed text is sent as it is typed, with no number check here.
                    artLibraryModel.consign(item.getOrder_id(), price, AllConsignmentOrderFragment.this);
                }

            }
        });
    }

    /**
     * Shows the same item header as jsgpop, with a confirm button that sends zhuanjiaoge. A
     * success reply goes to zhuansuc, which closes this popup.
     */
    public void jstojgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.jstojg_pop, null);
        // 创建PopupWindow对象
        jstojgpop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        jstojgpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        jstojgpop.setFocusable(true);
        jstojgpop.setOutsideTouchable(true);
        jstojgpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 重置透明度
                backgroundAlpha(1f);

            }
        });

        jstojgpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // This popup reuses the same fields as jsgpop, so they belong to whichever of the two
        // popups opened last.
        iv_art = (ImageView) layout.findViewById(R.id.iv_art);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        tv_zx = (TextView) layout.findViewById(R.id.tv_zx);
        tv_money = (TextView) layout.findViewById(R.id.tv_money);
        tv_cancel_tg = (TextView) layout.findViewById(R.id.tv_cancel_tg);
        tv_submit_tg = (TextView) layout.findViewById(R.id.tv_submit_tg);
        DrawableUtil.toRidius(0, item.getImgs(), iv_art, R.drawable.order_list_prodect);

        tv_name.setText(item.getName());
        tv_zx.setText("征信号：" + item.getCredit_code());
        tv_money.setText("¥ " + item.getPrice());
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jstojgpop.dismiss();
            }
        });

        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artLibraryModel.zhuanjiaoge(item.getOrder_id(), AllConsignmentOrderFragment.this);
            }
        });
    }

    @Override
    public void onsucConsign(ConsignsaleResult bean) {
        showToast("提交成功");
        // Only the popup is closed. The list reloads through refresh, load-more or onResume.
        jspop.dismiss();


    }

    @Override
    public void onerConsign(String msg) {
        showToast(msg);
    }

    /**
     * Casts the host to MyArtOrderActivity and calls checkIndex(2), so any other host activity
     * throws ClassCastException. It also closes the popup and posts an OrderEvent for EventBus
     * subscribers.
     */
    @Override
    public void zhuansuc(ArttojiaogeResult bean) {
        ((MyArtOrderActivity) getActivity()).checkIndex(2);
        jstojgpop.dismiss();
        EventBus.getDefault().post(new OrderEvent());


    }

    @Override
    public void zhuaner(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucyysgimg(RuleResult bean) {
        // Replaces the list rather than filling it in. A pager that is already showing keeps the
        // list it was given.
        img_rules=bean.getData().getRule_imgs();
    }

    /**
     * A failure keeps whatever img_rules held before.
     */
    @Override
    public void onEryysgimg(String msg) {

    }

    /**
     * Writes into the views that yysgpop looked up, so it relies on yysgpop having run. The two
     * day counts are ints and are turned into text.
     */
    @Override
    public void onToBuySuc(TobuyDataResult bean) {
        tobuydata = bean.getData();
        sxf_tv.setText("赎回期未满1年平台将收取手续费"+tobuydata.getRecovery_rate());
        tv_recovery_cal.setText(tobuydata.getRecovery_cal());
        tv_recovery_text.setText(tobuydata.getRecovery_text());
        tv_buy_date.setText(tobuydata.getBuy_date());
        tv_sqday.setText(String.valueOf(tobuydata.getOpen_surplus_days()));
        tv_shday.setText(String.valueOf(tobuydata.getFree_surplus_days()));
    }

    @Override
    public void onTobuyEr(String msg) {
        showToast(msg);
    }

    /**
     * Same pattern as zhuansuc, but with checkIndex(3), after which the form popup is closed.
     */
    @Override
    public void oninviteTosuc(InviteToResult bean) {
        ((MyArtOrderActivity)getActivity()).checkIndex(3);
        yysg.dismiss();
        EventBus.getDefault().post(new OrderEvent());
    }

    /**
     * The form closes on failure too, after showing the message.
     */
    @Override
    public void oninviteToEr(String msg) {
        showToast(msg);
        yysg.dismiss();

    }

    /**
     * Login redirect from the popup-side interfaces. Unlike onLogin, it does not touch the
     * spinner.
     */
    @Override
    public void onlogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returning to this screen, for example from a payment activity, resets page to 1 and sends
     * the same two requests as initData, so onSucOrder replaces the rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.getOrderList("2",page, this);
        artLibraryModel.huoyysgimg(this);
    }

    /**
     * Uses the window token of edit_price, so it only works once jsgpop has run.
     */
    private void closeKeyboard() {

        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(edit_price.getWindowToken(), 0);

    }

    /**
     * Turns the picked time into year, month and timeNow. Later inviteTo submits use the new
     * timeNow. The day label stays at 20.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        year = sy.format(date);
        month = sm.format(date);
        timeNow = sf.format(date);
        tvyear.setText(year + "年");
        tvmonth.setText(month + "月");
        tyday.setText("20日");
        // As the first lookup, a pick sends the full date on the 20th that the label shows.
        artLibraryModel.tobuydata(item.getOrder_id(), year + "-" + month + "-20", AllConsignmentOrderFragment.this);
    }

    /**
     * A swipe goes back to page 1, so onSucOrder replaces the rows instead of appending to them.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }
}
