/*
 * Shows one page-by-page list of art orders and the actions on each order. ArtLibraryModel
 * requests the data, and the fragment gets the results back through the view interfaces it
 * implements. Each list load also fetches the QR code, trust-service info and rule images. Those
 * results are cached in fields that the popups read later. A tap on a row child stores that row in
 * `item`. It then branches on the child's id and the row's order_status, either to a popup that
 * reuses `item` or to a payment activity. `page` is shared by refresh, load-more, onResume and the
 * result callbacks, which roll it back when a later page fails or comes back empty.
 */
package com.example.yunhe.artlibrary.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.MyApplication;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.ArtPaymentActivity;
import com.example.yunhe.artlibrary.activity.CustodyPayActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.activity.PayAmountActivity;
import com.example.yunhe.artlibrary.adapter.ArtAllorderAdapter;
import com.example.yunhe.artlibrary.adapter.ViewPagerAdapter;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.artlibrary.result.ArttojiaogeResult;
import com.example.yunhe.artlibrary.result.ConsignsaleResult;
import com.example.yunhe.artlibrary.result.InfoResult;
import com.example.yunhe.artlibrary.result.InviteToResult;
import com.example.yunhe.artlibrary.result.PickupOrderResult;
import com.example.yunhe.artlibrary.result.QrCodeResult;
import com.example.yunhe.artlibrary.result.RuleResult;
import com.example.yunhe.artlibrary.result.TobuyDataResult;
import com.example.yunhe.artlibrary.result.TrustOrderResult;
import com.example.yunhe.artlibrary.result.TrustserInfoResult;
import com.example.yunhe.artlibrary.view.ConsignView;
import com.example.yunhe.artlibrary.view.Huoyysgimg;
import com.example.yunhe.artlibrary.view.InviteToView;
import com.example.yunhe.artlibrary.view.OrderListView;
import com.example.yunhe.artlibrary.view.PickUpView;
import com.example.yunhe.artlibrary.view.QrCodeView;
import com.example.yunhe.artlibrary.view.TobuyDataView;
import com.example.yunhe.artlibrary.view.TrustOrderView;
import com.example.yunhe.artlibrary.view.TrustserinfoView;
import com.example.yunhe.artlibrary.view.ZhuanjiaogeView;
import com.example.yunhe.artlibrary.view.ZitismView;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.glide.DrawableUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;

/**
 * One instance serves as the callback for every ArtLibraryModel request it makes (each call passes
 * `this`), so each result or error for orders, consignment, pickup, QR code, custody and quotes
 * lands in one of the methods below.
 */
public class AllArtOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderListView, ConsignView, ZhuanjiaogeView, Huoyysgimg, QrCodeView, TrustOrderView, ZitismView, PickUpView, InviteToView, OnDateSetListener, TobuyDataView, TrustserinfoView {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    /**
     * Declared against BaseQuickAdapter with a wildcard holder type so that createAdapter can
     * return a different row adapter while rows stay ArtInviteResult.DataBean.
     */
    private BaseQuickAdapter<ArtInviteResult.DataBean, ?> artAllorderAdapter;
    /**
     * One-based page number of the order list. onLoadMoreRequested raises it before requesting.
     * onRefresh, onResume and the pickup success popup reset it to 1. onErOrder and onNoOrder
     * lower it again when a later page brings nothing.
     */
    private int page = 1;
    private PopupWindow jstojgpop, jspop,isyysgpop;
    private ArtLibraryModel artLibraryModel;
    private TextView tv_cf, tv_save, js_price;
    private EditText edit_price;
    private TextView textView;
    /**
     * The row whose child was last tapped, set before any popup opens; every popup and each of its
     * buttons reads this field at click time, so they act on the most recently tapped row.
     */
    private ArtInviteResult.DataBean item;
    private TextView tv_buy_date, tv_recovery_text, tv_recovery_cal,sxf_tv,tv_sqday,tv_shday;
    private TextView tv_phone, tv_bc,tv_th;
    private PopupWindow dkpop, tihuodanpop, quequanpop, yysg,zitismpop,wtbgpop,zitisucpop,trustserpop;
    /**
     * QR result cached by sucCodeQr; stays null until that callback runs, and dkpop declines to
     * open while it is null.
     */
    private QrCodeResult.DataBean data;
    private ImageView ivcode,iv_art;
    private LinearLayout ll_qr,ll_ymh;
    private TextView tvnum,tv_cancel_tg,tv_submit_tg;
    private ViewPager2 viewPager2;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Order id captured when the custody request is sent, so onsucTrustOrder can pass it to
     * CustodyPayActivity.
     */
    private String trustid;
    /**
     * Custody type chosen in wtbgpop: "" means none, "1" or "2" after a tap; reset to "" each time
     * the popup opens.
     */
    private String wttype="";
    private InfoResult.DataBean zitismdata;
    /**
     * Year-month picker built once in onViewCreated and shown from yysgpop's ll_ymh; its result
     * arrives in onDateSet.
     */
    TimePickerDialog mDialogAll ;
    /**
     * The three formatters split a picked date into the "yyyy-MM" form kept in timeNow and the
     * separate year and month strings shown in the quote popup.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sy = new SimpleDateFormat("yyyy");
    SimpleDateFormat sm = new SimpleDateFormat("MM");
    /**
     * timeNow, year and month start as the current month in onViewCreated and are replaced on each
     * onDateSet.
     */
    private String timeNow,year,month,day;
    private TextView tv_name, tv_zx, tv_money,tyday,tvyear,tvmonth;
    /**
     * Starts as an empty list and is replaced by onSucyysgimg; isyypop hands whatever list is held
     * at the moment it opens to its pager.
     */
    private List<String> rule_imgs = new ArrayList<>();
    private TobuyDataResult.DataBean tobuydata;
    /**
     * Cached by onSuctrustinfo; null until then, and trustserpop declines to open while it is
     * null.
     */
    private TrustserInfoResult.DataBean trustserdata;

    @Override
    public View initView() {
        // Inflated with no parent and attachToRoot false; the returned view becomes the fragment's
        // root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fg_recy, null, false);
        // Binds recy and swp, which onViewCreated and initAdapter use right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the spinner before any result; onSucOrder, onErOrder, onNoOrder and onLogin each
        // clear it, and onResume sends the page-1 request.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        initAdapter();
        // One timestamp feeds all three strings so timeNow, year and month describe the same
        // month.
        final long currentTime = System.currentTimeMillis();
        timeNow = new SimpleDateFormat("yyyy-MM").format(currentTime);
        year = new SimpleDateFormat("yyyy").format(currentTime);
        month = new SimpleDateFormat("MM").format(currentTime);
        // The picker allows only year and month, from now to 3650 days ahead, with non-cyclic
        // wheels; the fragment itself is the OnDateSetListener.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3650))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.text_black))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * Creates the adapter, a centred text view used as the empty view, and the load-more and
     * row-child listeners.
     */
    private void initAdapter() {
        artAllorderAdapter = createAdapter();
        // Empty-state label; it has no text until setNoOffshop fills it, so an empty list shows a
        // blank white area until a load fails or comes back empty.
        textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        relativeLayout.addView(textView);
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        artAllorderAdapter.setEmptyView(relativeLayout);
        // Load-more stays enabled until onSucOrder or onNoOrder calls loadMoreEnd.
        artAllorderAdapter.setEnableLoadMore(true);
        recy.setAdapter(artAllorderAdapter);
        artAllorderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onErOrder and onNoOrder step it back if this page
                // brings no rows.
                page++;
                initData();
            }
        });
        artAllorderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field before branching, because the popups opened below read
                // `item` rather than receiving the row as an argument.
                item = artAllorderAdapter.getItem(position);
                // Branches first on which child was tapped and then on the order_status string;
                // statuses that no case lists do nothing.
                switch (view.getId()) {
                    case R.id.tv_carry_out:
                        trustserpop();
                        break;
                    case R.id.tv_bto:
                        // Example: price 1000 with deposit 200. Status "0" sends PayAmountActivity
                        // the full 1000. Status "12" or "14" sends ArtPaymentActivity 1000 − 200 =
                        // 800. Statuses "5" and "13" open jstojgpop, and "11" opens zitismpop.
                        switch (item.getOrder_status()) {
                            case "5":
                                jstojgpop();
                                break;
                            case "0":
                                Intent intent1 = new Intent(getContext(), PayAmountActivity.class);
                                intent1.putExtra("price", item.getPrice());
                                intent1.putExtra("order_id", item.getOrder_id());
                                // Both payment activities receive order_type -2 from this list.
                                intent1.putExtra("order_type", -2);
                                startActivity(intent1);
                                break;
                            case "11":
                                zitismpop();
                                break;
                            case "14":
                                Intent intent = new Intent(getContext(), ArtPaymentActivity.class);
                                // Only the remainder after the deposit is passed on.
                                intent.putExtra("price", item.getPrice() - item.getDeposit_price());
                                intent.putExtra("order_id", item.getOrder_id());
                                intent.putExtra("order_type", -2);
                                startActivity(intent);
                                break;
                            case "12":
                                Intent intent2 = new Intent(getContext(), ArtPaymentActivity.class);
                                intent2.putExtra("price", item.getPrice() - item.getDeposit_price());
                                intent2.putExtra("order_id", item.getOrder_id());
                                intent2.putExtra("order_type", -2);
                                startActivity(intent2);
                                break;
                            case "13":
                                jstojgpop();
                                break;

                        }
                        break;
                    // For tv_wt, statuses "5" and "13" open the consign popup jsgpop, and "2", "3"
                    // and "11" open dkpop.
                    case R.id.tv_wt:
                        switch (item.getOrder_status()) {
                            case "5":
                                jsgpop();
                                break;
                            case "11":
                                dkpop();
                                break;
                            case "13":
                                jsgpop();
                                break;
                            case "2":
                                dkpop();
                                break;
                            case "3":
                                dkpop();
                                break;
                        }
                        break;
                    // For tv_bt, "5" and "13" open isyypop, "11" opens wtbgpop, "2" shows the bill
                    // image and "3" the confirm image.
                    case R.id.tv_bt:
                        switch (item.getOrder_status()) {
                            case "13":
                                isyypop();
                                break;
                            case "11":
                                wtbgpop();
                                break;
                            case "2":
                                tihuodanpop();
                                break;
                            case "3":
                                quequanpop();
                                break;
                            case "5":
                                isyypop();
                                break;
                        }

                        break;
                }
            }
        });

    }

    /** The my_order list type ("0" all); AllDeliveryOrderFragment overrides it with "1". */
    protected String orderType() {
        return "0";
    }

    /** The row adapter; AllDeliveryOrderFragment overrides it with AllDeliveryAdapter. */
    protected BaseQuickAdapter<ArtInviteResult.DataBean, ?> createAdapter() {
        return new ArtAllorderAdapter(0);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 so onSucOrder replaces the rows instead of appending.
        page = 1;
        initData();
    }

    @Override
    public void initData() {
        // Each call, load-more included, sends four requests. Along with the order page, the QR
        // code, trust-service info and rule images are fetched again each time.
        super.initData();
        // A fresh model on every load; the popups use whichever instance was created last.
        artLibraryModel = new ArtLibraryModel();
        // orderType() selects which list the server returns; page selects the slice.
        artLibraryModel.getOrderList(orderType(), page, this);
        artLibraryModel.getQrCode( this);
        artLibraryModel.trustserinfo(this);
        artLibraryModel.huoyysgimg( this);

    }

    @Override
    public void onSucOrder(ArtInviteResult result) {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        // May be null; only the page-1 size check below guards against that.
        List<ArtInviteResult.DataBean> dtoList = result.getData();
        // Page 1 replaces all rows. Fewer than 10 rows ends load-more: 7 rows calls loadMoreEnd,
        // while 10 rows leaves load-more on, which asks for page 2.
        if (page == 1) {
            artAllorderAdapter.setNewData(dtoList);
            if (null != dtoList && dtoList.size() < 10) {
                artAllorderAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and the load-more footer is returned to its idle state.
            artAllorderAdapter.addData(dtoList);
            artAllorderAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErOrder(String msg) {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        // A failed later page undoes the increment made in onLoadMoreRequested and marks the
        // load-more failed, so it asks for the same page again. Page 1 stays at 1.
        if (page > 1) {
            page--;
            artAllorderAdapter.loadMoreFail();
        }
        // Fills the empty-state label on any failure; it is only seen when the adapter holds no
        // rows.
        setNoOffshop();
        showToast(msg);
    }

    @Override
    public void onNoOrder() {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        // An empty later page ends paging with a toast; an empty first page only fills the
        // empty-state label.
        if (page != 1) {
            artAllorderAdapter.loadMoreEnd();
            showToast("已无更多数据！");
        } else {
            setNoOffshop();
        }
        // Undoes the increment from load-more: page 3 coming back empty sets page to 2.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void suczitism(InfoResult result) {
        // tv_th is the field set by the latest zitismpop, which sends the request, so the pickup
        // text lands in that popup.
        zitismdata = result.getData();
        tv_th.setText(zitismdata.getPickup_info());
    }

    @Override
    public void erzitism(String msg) {

    }

    @Override
    public void onLogin() {
        if (null != swp) {
            swp.setRefreshing(false);
        }
        Intent intent1 = new Intent(getContext(), LoginActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set from its
     * minimum size first; the icon sits above the text with 30px padding.
     */
    private void setNoOffshop() {
        Drawable drawable = getResources().getDrawable(R.drawable.kp_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setCompoundDrawablePadding(30);
        textView.setText("暂时没有相关艺术品订单");
    }

    @Override
    public void onsucConsign(ConsignsaleResult result) {
        // Closes the consign popup only on success; onerConsign leaves it open with a toast.
        showToast("提交成功");
        jspop.dismiss();
    }

    @Override
    public void onerConsign(String mes) {
        showToast(mes);
    }

    @Override
    public void onErpk(String erMsg) {

    }

    @Override
    public void onSucPk(PickupOrderResult result) {
        // After a pickup request succeeds, the selection popup closes and the success popup opens
        // in its place.
        zitismpop.dismiss();
        zitisucmpop();
    }

    @Override
    public void onErtrustinfo(String msg){}

    @Override
    public void onSuctrustinfo(TrustserInfoResult result) {
        // Cached for trustserpop; the error callback above leaves the previous value.
        trustserdata = result.getData();
    }

    @Override
    public void onSucyysgimg(RuleResult result) {
        // Replaces the pager list used by the next isyypop.
        rule_imgs = result.getData().getRule_imgs();
    }

    @Override
    public void onEryysgimg(String me) { }

    @Override
    public void zhuansuc(ArttojiaogeResult result) {
        // Assumes the host is MyArtOrderActivity; switches it to index 2, closes the popup and
        // posts an OrderEvent on the default EventBus.
        MyArtOrderActivity activity = (MyArtOrderActivity) getActivity();
        activity.checkIndex(2);
        jstojgpop.dismiss();
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void zhuaner(String msg) {
        showToast(msg);
    }

    @Override
    public void sucCodeQr(QrCodeResult result) {
        // Cached for dkpop; refreshed on every initData and onResume.
        data = result.getData();
    }

    @Override
    public void erCodeQr(String err) {
        showToast(err);
    }

    @Override
    public void onsucTrustOrder(TrustOrderResult result) {
        // This local shadows the QR-code field of the same name; only the custody price is read
        // from it.
        TrustOrderResult.DataBean data = result.getData();
        double price = data.getPrice();
        wtbgpop.dismiss();
        // Alpha is reset here directly as well as in the popup's dismiss listener.
        backgroundAlpha(1f);
        Intent intent = new Intent(getContext(), CustodyPayActivity.class);
        intent.putExtra("price",price);
        // Uses trustid, captured when submit was pressed, to identify the order to
        // CustodyPayActivity.
        intent.putExtra("order_id",trustid);
        getActivity().startActivity(intent);

    }

    @Override
    public void onerTrustOrder(String mesg) {
        showToast(mesg);
    }

    @Override
    public void oninviteTosuc(InviteToResult result) {
        // Same pattern as zhuansuc but switches the host to index 3.
        MyArtOrderActivity actiivity = (MyArtOrderActivity) getActivity();
        actiivity.checkIndex(3);
        yysg.dismiss();
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void oninviteToEr(String msg) {
        showToast(msg);
        // The quote popup is closed on failure as well as on success.
        yysg.dismiss();
    }

    @Override
    public void onToBuySuc(TobuyDataResult result) {
        // Writes into the text views that yysgpop assigned to fields, so this relies on a yysgpop
        // having been opened; the request is only sent from yysgpop and onDateSet.
        tobuydata = result.getData();
        sxf_tv.setText("赎回期未满1年平台将收取手续费"+tobuydata.getRecovery_rate());
        tv_recovery_cal.setText(tobuydata.getRecovery_cal());
        tv_recovery_text.setText(tobuydata.getRecovery_text());
        tv_buy_date.setText(tobuydata.getBuy_date());
        // The day counts go through String.valueOf because passing an int to setText would be
        // treated as a string resource id.
        tv_sqday.setText(String.valueOf(tobuydata.getOpen_surplus_days()));
        tv_shday.setText(String.valueOf(tobuydata.getFree_surplus_days()));

    }

    @Override
    public void onTobuyEr(String mesg) {
        showToast(mesg);
    }

    @Override
    public void onlogin() {
        // Same login redirect as onLogin, for the callback interface that names it in lower case;
        // it does not touch the spinner.
        Intent intent1 = new Intent(getContext(), LoginActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }

    /**
     * Every popup method follows this pattern. It dims the window to 0.5 and builds a new
     * focusable PopupWindow. A transparent background lets a touch outside close it, and the
     * dismiss listener restores alpha to 1. Each call replaces the previous instance held in the
     * field.
     */
    public void jstojgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.jstojg_pop, null);
        jstojgpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        jstojgpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        jstojgpop.setFocusable(true);
        jstojgpop.setOutsideTouchable(true);
        jstojgpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Shown centred over the activity's decor view before its views are filled; the fields
        // below are then rebound to this popup's views.
        jstojgpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        iv_art = (ImageView) popupViewbank.findViewById(R.id.iv_art);
        tv_name = (TextView) popupViewbank.findViewById(R.id.tv_name);
        tv_zx = (TextView) popupViewbank.findViewById(R.id.tv_zx);
        tv_money = (TextView) popupViewbank.findViewById(R.id.tv_money);
        tv_cancel_tg = (TextView) popupViewbank.findViewById(R.id.tv_cancel_tg);
        tv_submit_tg = (TextView) popupViewbank.findViewById(R.id.tv_submit_tg);

        // Loads the row's image into iv_art through DrawableUtil, with order_list_prodect as the
        // fallback drawable.
        DrawableUtil.toRidius(0, item.getImgs(), iv_art, R.drawable.order_list_prodect);
        tv_name.setText(item.getName());
        tv_zx.setText("征信号：" + item.getCredit_code());
        tv_money.setText("¥ " + item.getPrice());
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jstojgpop.dismiss();
            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open while the request runs; zhuansuc closes it on success, and
                // zhuaner only shows a toast.
                artLibraryModel.zhuanjiaoge(item.getOrder_id(), AllArtOrderFragment.this);
            }
        });



    }
    /**
     * Confirmation popup with a pager of rule images; confirming closes it and opens yysgpop for
     * the same item.
     */
    public void isyypop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.is_yysg_pop, null);
        isyysgpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        isyysgpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        isyysgpop.setFocusable(true);
        isyysgpop.setOutsideTouchable(true);
        isyysgpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        isyysgpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        viewPager2 = popupViewbank.findViewById(R.id.viewpager);
        tvnum = popupViewbank.findViewById(R.id.tv_num);
        TextView yp_name = popupViewbank.findViewById(R.id.yp_name);
        TextView tv_cancel_tg = popupViewbank.findViewById(R.id.tv_cancel_tg);
        TextView tv_submit_tg = popupViewbank.findViewById(R.id.tv_submit_tg);
        yp_name.setText("正在寄售的"+item.getName()+"？");
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isyysgpop.dismiss();
            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isyysgpop.dismiss();
                yysgpop();

            }
        });
        // A new adapter each time, filled with the rule_imgs list held at this moment.
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager2.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setUrls(rule_imgs);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Left-to-right evaluation adds the ints first: with 3 images, position 1 gives 1
                // + 1 = 2, shown as "2/3".
                tvnum.setText(position + 1 + "/" + rule_imgs.size());
            }
        });

    }

    /**
     * Consign popup: it shows the row's current consign price and an edit box for a new one.
     */
    public void jsgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.js_pop, null);
        jspop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        jspop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        jspop.setFocusable(true);
        jspop.setOutsideTouchable(true);
        jspop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        jspop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        iv_art = (ImageView) popupViewbank.findViewById(R.id.iv_art);
        tv_name = (TextView) popupViewbank.findViewById(R.id.tv_name);
        tv_zx = (TextView) popupViewbank.findViewById(R.id.tv_zx);
        tv_money = (TextView) popupViewbank.findViewById(R.id.tv_money);
        js_price = (TextView) popupViewbank.findViewById(R.id.js_price);
        tv_cf = (TextView) popupViewbank.findViewById(R.id.tv_cf);
        tv_save = (TextView) popupViewbank.findViewById(R.id.tv_save);
        edit_price = (EditText) popupViewbank.findViewById(R.id.edit_price);
        DrawableUtil.toRidius(0, item.getImgs(), iv_art, R.drawable.order_list_prodect);
        tv_name.setText(item.getName());
        tv_zx.setText("征信号：" + item.getCredit_code());
        tv_money.setText("¥ " + item.getPrice());
        // Starts from the row's consign_price; tv_cf only changes this label.
        js_price.setText("¥ " + item.getConsign_price());
        // Preview only: shows the trimmed entry as the consign price and hides the keyboard, with
        // no request sent.
        tv_cf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = edit_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    showToast("你好请输入需要修改的价格");
                } else {
                    js_price.setText("¥ " + price);
                    closeKeyboard();
                }

            }
        });
        // Sends the trimmed text as typed; only an empty entry is refused. onsucConsign closes the
        // popup.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = edit_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    showToast("你好请输入需要修改的价格");
                } else {
                    artLibraryModel.consign(item.getOrder_id(), price, AllArtOrderFragment.this);
                }
            }
        });

    }

    /**
     * Uses edit_price's window token, so it targets the edit box of the most recent jsgpop.
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_price.getWindowToken(), 0);
    }

    /**
     * Custody type selection. "1" and "2" match tv_unite and tv_safe. Each opening starts with no
     * type chosen.
     */
    private void wtbgpop() {
        wttype = "";
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.wt_bg_pop, null);
        wtbgpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        wtbgpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wtbgpop.setFocusable(true);
        wtbgpop.setOutsideTouchable(true);
        wtbgpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        wtbgpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView tv_unite = (TextView) popupViewbank.findViewById(R.id.tv_unite);
        TextView tv_safe = (TextView) popupViewbank.findViewById(R.id.tv_safe);
        TextView tv_cancel_tg = (TextView) popupViewbank.findViewById(R.id.tv_cancel_tg);
        TextView tv_submit_tg = (TextView) popupViewbank.findViewById(R.id.tv_submit_tg);
        // Shows the row's two custody prices, one on each option.
        tv_unite.setText(item.getTrust_price() + "元1/件");
        tv_safe.setText(item.getSafe_trust_price() + "元1/件");
        // The tapped option gets the red background and the other gets the plain one, so exactly
        // one looks selected.
        tv_unite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wttype = "1";
                tv_unite.setBackgroundResource(R.drawable.circle_wb_redbg);
                tv_safe.setBackgroundResource(R.drawable.circle_wb_bg);
            }
        });
        tv_safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wttype = "2";
                tv_unite.setBackgroundResource(R.drawable.circle_wb_bg);
                tv_safe.setBackgroundResource(R.drawable.circle_wb_redbg);

            }
        });
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is also restored here explicitly, in addition to the dismiss listener.
                wtbgpop.dismiss();
                backgroundAlpha(1f);

            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission requires a chosen type; on success onsucTrustOrder closes this popup
                // and opens CustodyPayActivity.
                if (TextUtils.isEmpty(wttype)) {
                    showToast("您好你还没有选择保管方式");
                } else {
                    trustid = item.getOrder_id();
                    artLibraryModel.trustOrder(item.getOrder_id(), wttype, AllArtOrderFragment.this);
                }
            }
        });


    }
    /**
     * Pickup popup: it shows the item name, requests pickup info into tv_th, and offers pickup or
     * custody.
     */
    private void zitismpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.isth_pop, null);
        zitismpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        zitismpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        zitismpop.setFocusable(true);
        zitismpop.setOutsideTouchable(true);
        zitismpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        zitismpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView tv_name = popupViewbank.findViewById(R.id.tv_name);
        // Stored in a field so suczitism can fill it when the info request returns.
        tv_th = popupViewbank.findViewById(R.id.tv_th);
        TextView tv_cancel_tg = popupViewbank.findViewById(R.id.tv_cancel_tg);
        TextView tv_submit_tg = popupViewbank.findViewById(R.id.tv_submit_tg);
        tv_name.setText(item.getName());
        // Sent after the popup is shown; until suczitism runs, tv_th keeps its layout text.
        artLibraryModel.getzitism(item.getOrder_id(),this);
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the pickup request; onSucPk closes this popup and shows zitisucmpop, while
                // onErpk does nothing.
                artLibraryModel.pickup(item.getOrder_id(), AllArtOrderFragment.this);

            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the custody popup on top without closing this one.
                wtbgpop();
            }
        });
    }
    /**
     * QR popup built from the cached QR data; trustserpop uses the same dk_pop layout and the same
     * view fields.
     */
    private void dkpop() {
        if (data == null) {
            return;
        }
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.dk_pop, null);
        dkpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        dkpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dkpop.setFocusable(true);
        dkpop.setOutsideTouchable(true);
        dkpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        dkpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ivcode = (ImageView) popupViewbank.findViewById(R.id.qr_code);
        tv_phone = (TextView) popupViewbank.findViewById(R.id.tv_phone);
        tv_bc = (TextView) popupViewbank.findViewById(R.id.tv_bc);
        // ll_qr is the view savePosters renders to an image, so it must hold this popup's layout
        // when the save button is tapped.
        ll_qr = (LinearLayout) popupViewbank.findViewById(R.id.ll_qr);
        // Reads data, which is set only by sucCodeQr; until the QR result has arrived the popup
        // does not open.
        DrawableUtil.toRidius(0, data.getService_code(), ivcode, R.drawable.qr_code_icon);
        tv_phone.setText("联系电话：" + data.getService_tel());
        tv_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePosters();

            }
        });


    }

    /**
     * Same layout and save flow as dkpop, filled from trust-service info instead of the QR result.
     */
    private void trustserpop() {
        if (trustserdata == null) {
            return;
        }
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.dk_pop, null);
        trustserpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        trustserpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        trustserpop.setFocusable(true);
        trustserpop.setOutsideTouchable(true);
        trustserpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        trustserpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ivcode = (ImageView) popupViewbank.findViewById(R.id.qr_code);
        tv_phone = (TextView) popupViewbank.findViewById(R.id.tv_phone);
        tv_bc = (TextView) popupViewbank.findViewById(R.id.tv_bc);
        ll_qr = (LinearLayout) popupViewbank.findViewById(R.id.ll_qr);
        // Reads trustserdata, which is set only by onSuctrustinfo; until that result has arrived
        // the popup does not open.
        DrawableUtil.toRidius(0, trustserdata.getService_code(), ivcode, R.drawable.qr_code_icon);
        tv_phone.setText("联系电话：" + trustserdata.getService_tel());
        tv_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePosters();

            }
        });


    }

    /**
     * Path of the last saved image, kept so the media-scan broadcast after writing can use it.
     */
    File file;
    String fileName;

    /**
     * Requests storage permissions with request code 1 when write access is missing; the capture
     * below still runs in the same call.
     */
    private void savePosters() {

        String[] permissionList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(MyApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), permissionList, 1);
        }
        try {
            createBitmap(ll_qr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the view through its drawing cache and saves it under a name built from the bitmap's
     * toString() plus ".JPEG".
     */
    private Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        saveBitmap(bmp, bmp.toString() + ".JPEG");
        return bmp;
    }

    public void saveBitmap(Bitmap bm, String picName) {
        // Devices reporting that brand save into DCIM/Camera; every other device saves directly
        // into DCIM on external storage.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            Log.v("qwe", "002");
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        file = new File(fileName);
        // A file already at that path is deleted so it gets replaced.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. A MediaStore row with the path and MIME type is inserted only
            // when compress returns true. Only an IOException leads to the failure toast and the
            // early return.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());// 图片路径地址
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存图片失败");
            return;
        }
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        showToast("保存图片成功");
        // the save button is shared by the dkpop and trustserpop popups
        if (dkpop != null) {
            dkpop.dismiss();
        }
        if (trustserpop != null) {
            trustserpop.dismiss();
        }
    }

    /**
     * Its button closes the popup and reloads from page 1 through initData.
     */
    private void zitisucmpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.zitisuc_pop, null);
        zitisucpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        zitisucpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        zitisucpop.setFocusable(true);
        zitisucpop.setOutsideTouchable(true);
        zitisucpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        zitisucpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView tv_save = (TextView) popupViewbank.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zitisucpop.dismiss();
                // Resetting page first makes initData replace the list rather than append to it.
                page = 1;
                initData();
            }
        });
    }

    /**
     * Shows the tapped row's bill image; the popup wires no buttons and closes by an outside
     * touch.
     */
    private void tihuodanpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.tihuodan_pop, null);
        tihuodanpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tihuodanpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tihuodanpop.setFocusable(true);
        tihuodanpop.setOutsideTouchable(true);
        tihuodanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        tihuodanpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView iv_thd = (ImageView) popupViewbank.findViewById(R.id.img_thd);
        DrawableUtil.toRidius(0, item.getBill_img(), iv_thd, R.drawable.order_list_prodect);

    }

    /**
     * Reuses the tihuodan_pop layout to show the row's confirm image instead.
     */
    private void quequanpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.tihuodan_pop, null);
        quequanpop = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        quequanpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quequanpop.setFocusable(true);
        quequanpop.setOutsideTouchable(true);
        quequanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        quequanpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView iv_thd = (ImageView) popupViewbank.findViewById(R.id.img_thd);
        DrawableUtil.toRidius(0, item.getConfirm_img(), iv_thd, R.drawable.order_list_prodect);

    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Example: a picked month "07" sets month "07", timeNow to that year with "-07", and sends
        // tobuydata the same year with "-07-20". The day is always 20.
        Date date = new Date(millseconds);
        year =sy.format(date);
        month = sm.format(date);
        timeNow = sf.format(date);
        // tvyear, tvmonth and tyday belong to the latest yysgpop, the only place the picker is
        // opened from.
        tvyear.setText(year+"年");
        tvmonth.setText(month+"月");
        tyday.setText("20日");
        // This request sends a full "yyyy-MM-20" date, while yysgpop's first request and its
        // submit both send timeNow in "yyyy-MM" form.
        artLibraryModel.tobuydata(item.getOrder_id(), year+"-"+month+"-20",this);
    }
    /**
     * Opens on the month last chosen (at first the current month) with the day fixed at 20.
     * Tapping ll_ymh opens the picker, and the quote fields are filled by onToBuySuc.
     */
    public void yysgpop() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupViewbank = mLayoutInflater.inflate(R.layout.yysg_pop, null);
        yysg = new PopupWindow(popupViewbank, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        yysg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yysg.setFocusable(true);
        yysg.setOutsideTouchable(true);
        yysg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        yysg.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvyear = (TextView) popupViewbank.findViewById(R.id.tv_year);
        tvmonth = (TextView) popupViewbank.findViewById(R.id.tv_month);
        tyday = (TextView) popupViewbank.findViewById(R.id.tv_day);
        sxf_tv = (TextView) popupViewbank.findViewById(R.id.sxf_tv);
        tv_recovery_cal = popupViewbank.findViewById(R.id.tv_recovery_cal);
        tv_recovery_text=popupViewbank.findViewById(R.id.tv_recovery_text);
        tv_buy_date = popupViewbank.findViewById(R.id.tv_buy_date);
        tv_sqday = popupViewbank.findViewById(R.id.tv_sqday);
        tv_shday = popupViewbank.findViewById(R.id.tv_shday);
        tv_cancel_tg = (TextView) popupViewbank.findViewById(R.id.tv_cancel_tg);
        tv_submit_tg = (TextView) popupViewbank.findViewById(R.id.tv_submit_tg);
        ll_ymh = popupViewbank.findViewById(R.id.ll_ymh);

        // Labels come from the year and month fields: the current month at first, or the last
        // picked one.
        tvyear.setText(year+"年");
        tvmonth.setText(month+"月");
        tyday.setText("20日");
        // Asks for the quote for the current month choice; onToBuySuc fills the fields bound
        // above.
        artLibraryModel.tobuydata(item.getOrder_id(), timeNow,this);
        tv_cancel_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yysg.dismiss();
            }
        });
        tv_submit_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the order with timeNow, the chosen month without a day; oninviteTosuc
                // and oninviteToEr both close the popup.
                artLibraryModel.inviteTo(item.getOrder_id(),timeNow, AllArtOrderFragment.this);
            }
        });
        ll_ymh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the year-month picker built in onViewCreated; its choice comes back
                // through onDateSet.
                mDialogAll.show(getFragmentManager(), "year_month");
            }
        });



    }

    /**
     * Runs on every return to the fragment, for example after a payment activity closes. It resets
     * to page 1 and repeats initData's four requests without calling super.initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Replaces the model, so later popup actions use this instance.
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.getOrderList(orderType(), page, this);
        artLibraryModel.getQrCode( this);
        artLibraryModel.trustserinfo(this);
        artLibraryModel.huoyysgimg( this);
    }
}
