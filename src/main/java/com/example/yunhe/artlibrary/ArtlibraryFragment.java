/*
 * Shows a paged artwork list that can be filtered by first-level category, price bracket, era and
 * second-level category. Filter choices and the page number live in fields. Every filter change,
 * pull-to-refresh or load-more updates them and calls initData, which sends them through
 * ArtLibraryModel.artAll. Replies arrive through the ArtLibraryView callbacks, which fill the list
 * and cache the era and second-level category lists that the dropdowns show later. initAdapter
 * must run before initData because it creates artLibraryModel, and it also starts the category
 * request that onSucCatg answers.
 */
package com.example.yunhe.artlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.adapter.AreErtAdapter;
import com.example.yunhe.artlibrary.adapter.ArtCateAdapter;
import com.example.yunhe.artlibrary.adapter.ArtLibraryAdapter;
import com.example.yunhe.artlibrary.adapter.ArtPriceAdapter;
import com.example.yunhe.artlibrary.adapter.TwoCatgAdapter;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtCatgResult;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.artlibrary.result.ArtPriceResult;
import com.example.yunhe.artlibrary.view.ArtCatgView;
import com.example.yunhe.artlibrary.view.ArtLibraryView;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.base.OnItemFun2;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.PickUpEvent;
import com.example.yunhe.main.activity.SearchActivity;
import com.example.yunhe.utils.RedOvalDot;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtlibraryFragment extends BaseFragment implements View.OnClickListener, ArtLibraryView, ArtCatgView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * First-level categories from the last getCatg success, handed to artCateAdapter.
     */
    private List<ArtCatgResult.DataBean> artCatgdata;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.ser)
    ImageView ser;
    @BindView(R.id.ser_edt)
    TextView serEdt;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_era)
    TextView tvEra;
    @BindView(R.id.iv_era)
    ImageView ivEra;
    @BindView(R.id.rl_era)
    RelativeLayout rlEra;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.cate_recy)
    RecyclerView cateRecy;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.contant_recy)
    RecyclerView contantRecy;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    /**
     * Each popup field is replaced by a new PopupWindow every time its header is tapped, and the
     * item listeners dismiss the popup through these fields.
     */
    private PopupWindow ertPop;
    private PopupWindow pricePop;
    private AreErtAdapter areErtAdapter;
    private ArtLibraryAdapter artLibraryAdapter;
    private List<ArtLibraryResult.DataBean.ArtworkBean> artLibrarydata;
    private ArtPriceAdapter artPriceAdapter;
    private List<ArtLibraryResult.DataBean.DynastyBean> dynasty;
    private TextView textView;
    private List<ArtLibraryResult.DataBean.TwoCatgsBean> two_catgs;
    private PopupWindow twoPop;
    private ArtCateAdapter artCateAdapter;
    private ArtLibraryModel artLibraryModel;
    /**
     * Filter values sent with every request; "0" is the value they start with and the one they go
     * back to when a first-level category is picked.
     */
    private String nameArt = "0";
    private String catg_id = "0";
    private String dynasty_id = "0";
    private String first_catg_id = "0";
    /**
     * Holds the code of the chosen dataListBean entry, 0 to 4; 0 is the entry labelled as
     * unlimited.
     */
    private int price_type = 0;
    /**
     * One-based page number. Any filter change or refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private TwoCatgAdapter twoCatgAdapter;
    /**
     * Era list for the era dropdown. It is kept apart from dynasty so that a reply without eras
     * does not wipe the last known list.
     */
    private List<ArtLibraryResult.DataBean.DynastyBean> newArtyear = new ArrayList<>();
    private int search = -1;
    /**
     * Options for the price dropdown, rebuilt on each initData call.
     */
    private List<ArtPriceResult.DataBean> dataListBean = new ArrayList<>();
    /**
     * Routes header taps: the search row opens SearchActivity and each of the other three opens
     * its dropdown.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_era:
                ErtPop();
                break;
            case R.id.rl_money:
                PricePop();
                break;
            case R.id.rl_two:
                twoPop();
                break;
            default:
                break;
        }

    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_artlibrary, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitle.setText("藏品库");
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        initAdapter();
        fmsg.setVisibility(View.GONE);

        imgCancel.setVisibility(View.GONE);

        // The spinner shows at once and is turned off by whichever list callback answers the first
        // request.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroyView, so pickup is delivered only while the
        // view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the adapters and listeners and starts the category request. It runs from
     * onViewCreated, so the bound views must already exist.
     */
    private void initAdapter() {
        // Label of the empty view; setNoOffshop later gives it the icon and text shown when no
        // artwork is found.
        textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#101E38"));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#101E38"));
        relativeLayout.addView(textView);

        artLibraryAdapter = new ArtLibraryAdapter(0);
        artLibraryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page with unchanged filters; onErArtl steps page back if this
                // request fails.
                page++;
                initData();
            }
        });
        artLibraryAdapter.setEmptyView(relativeLayout);
        artLibraryAdapter.setEnableLoadMore(true);
        contantRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        contantRecy.setAdapter(artLibraryAdapter);

        // Only taps on the ll_all child open the detail screen, which gets the artwork id as
        // art_id.
        artLibraryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArtLibraryResult.DataBean.ArtworkBean item = artLibraryAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_all:
                        Intent intent = new Intent(getContext(), ArtLibraryDeActivity.class);
                        intent.putExtra("art_id", item.getArtwork_id());
                        startActivity(intent);
                        break;
                }

            }
        });
        cateRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        artCateAdapter = new ArtCateAdapter();
        cateRecy.setAdapter(artCateAdapter);
        // Picking a first-level category resets the other filters and their header labels. This
        // way the results are never narrowed by a second-level category or era left over from a
        // different first-level category.
        artCateAdapter.setOnItemFun2(new OnItemFun2<ArtCatgResult.DataBean, Integer>() {
            @Override
            public void click(ArtCatgResult.DataBean dataBean, Integer integer) {
                first_catg_id = dataBean.getCatg_id();
                catg_id = "0";
                page = 1;
                dynasty_id = "0";
                price_type = 0;
                tvMoney.setText("价格");
                tvEra.setText("年代");
                tvTwo.setText(dataBean.getName());
                initData();
            }
        });
        areErtAdapter = new AreErtAdapter(0);
        artPriceAdapter = new ArtPriceAdapter();
        twoCatgAdapter = new TwoCatgAdapter(0);
        artLibraryModel = new ArtLibraryModel();
        // The reply is handled in onSucCatg or onErCatg.
        artLibraryModel.getCatg(this);

        rlEra.setOnClickListener(this);
        rlMoney.setOnClickListener(this);
        llHome.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
    }

    /**
     * The price dropdown shows dataListBean, so it stays empty until initData has run once.
     * Clearing it first keeps it at exactly five entries however often this runs.
     */
    @Override
    public void initData() {
        dataListBean.clear();
        ArtPriceResult.DataBean priceResult = new ArtPriceResult.DataBean();
        priceResult.setCode(0);
        priceResult.setName("不限");
        dataListBean.add(priceResult);
        ArtPriceResult.DataBean priceResult1 = new ArtPriceResult.DataBean();
        priceResult1.setCode(1);
        priceResult1.setName("50万以下");
        dataListBean.add(priceResult1);
        ArtPriceResult.DataBean priceResult2 = new ArtPriceResult.DataBean();
        priceResult2.setCode(2);
        priceResult2.setName("50-100万");
        dataListBean.add(priceResult2);
        ArtPriceResult.DataBean priceResult3 = new ArtPriceResult.DataBean();
        priceResult3.setCode(3);
        priceResult3.setName("100-500万");
        dataListBean.add(priceResult3);
        ArtPriceResult.DataBean priceResult4 = new ArtPriceResult.DataBean();
        priceResult4.setCode(4);
        priceResult4.setName("500万以上");
        dataListBean.add(priceResult4);
        // Sends the current filters and page; the reply is handled by this fragment's
        // ArtLibraryView callbacks.
        artLibraryModel.artAll(nameArt, first_catg_id, catg_id, dynasty_id, price_type, page, "0", this);
    }

    /**
     * Caches the eras and second-level categories from each reply, then replaces or extends the
     * list depending on page.
     */
    @Override
    public void onSucArtL(ArtLibraryResult artLibraryResult) {
        ArtLibraryResult.DataBean data = artLibraryResult.getData();
        artLibrarydata = data.getArtwork();
        dynasty = data.getDynasty();
        two_catgs = data.getTwo_catgs();

        if (swp != null) {
            swp.setRefreshing(false);
        }

        if (dynasty != null && dynasty.size() != 0) {
            // Replace rather than append so repeated loads don't duplicate the era list
            newArtyear.clear();
            newArtyear.addAll(dynasty);
        }

        // Page 1 replaces the list. A non-null page of fewer than 10 items counts as the last one:
        // with 7 items load-more stops, while exactly 10 lets the next scroll ask for page 2.
        if (page == 1) {
            artLibraryAdapter.setNewData(artLibrarydata);
            if (artLibrarydata != null && artLibrarydata.size() < 10) {
                artLibraryAdapter.loadMoreEnd();
            }

        } else {
            // Later pages are appended, and load-more is re-armed for the page after.
            artLibraryAdapter.addData(artLibrarydata);
            artLibraryAdapter.loadMoreComplete();

        }
    }

    @Override
    public void onErArtl(String er) {
        // Stepping back lets the next load-more ask for the same page again. For example, if page
        // 3 fails, page becomes 2 and the retry raises it to 3 again. A failure on page 1 leaves
        // page at 1.
        if (page > 1) {
            page--;
            artLibraryAdapter.loadMoreFail();
        }
        if (swp != null) {
            swp.setRefreshing(false);
        }
        // Sets the empty-view icon and text; they appear only while the list has no items.
        setNoOffshop();
        showToast(er);
    }

    @Override
    public void onArtNo() {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        // An empty first page clears the list so the empty view shows; an empty later page only
        // ends load-more.
        if (page == 1) {
            setNoOffshop();
            artLibraryAdapter.setNewData(null);
            showToast("暂时没有相关藏品");
        } else {
            artLibraryAdapter.loadMoreEnd();
            showToast("已无更多数据！");
        }
    }

    @Override
    public void onLgin() {
        // Clearing the task leaves the login screen as the only activity.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent. FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSucCatg(ArtCatgResult artCatgResult) {
        artCatgdata = artCatgResult.getData();
        artCateAdapter.setDataBeanList(artCatgdata);
        // Called after setDataBeanList, so clickFirst acts on the new category list.
        artCateAdapter.clickFirst();

    }

    @Override
    public void onErCatg(String er) {
        showToast(er);
    }

    /**
     * Second-level dropdown, filled from two_catgs of the latest reply. Picking an entry changes
     * only catg_id and page, so era and price stay as they were.
     */
    private void twoPop() {
        //设置contentView
        backgroundAlpha(0.5f);
        View contentView;
        contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_year_art, null);
        // The width follows the header cell's measured width, and the height is fixed at 900
        // pixels; true makes the popup focusable.
        twoPop = new PopupWindow(contentView, rlTwo.getMeasuredWidth(), 900, true);
        twoPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        twoPop.setFocusable(true);
        twoPop.setOutsideTouchable(true);
        //设置在某个View的下方出现,默认的是左下角，常规
        twoPop.showAsDropDown(rlTwo);
        //弹窗消失的时候，是窗口回复原来的颜色
        twoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

        RecyclerView recy_ert = contentView.findViewById(R.id.recy_ert);
        recy_ert.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_ert.setAdapter(twoCatgAdapter);
        twoCatgAdapter.setNewData(two_catgs);
        twoCatgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArtLibraryResult.DataBean.TwoCatgsBean item = twoCatgAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_ert:
                        tvTwo.setText(item.getName());
                        catg_id = item.getCatg_id();
                        page = 1;
                        initData();
                        twoPop.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Era dropdown, built the same way as twoPop. The background is dimmed to 0.5 while it is open
     * and restored to 1 on dismiss, whether by a pick or an outside touch.
     */
    private void ErtPop() {
        //设置contentView
        backgroundAlpha(0.5f);
        View contentView = null;
        contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_year_art, null);
        ertPop = new PopupWindow(contentView, rlEra.getMeasuredWidth(), 900, true);
        ertPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ertPop.setFocusable(true);
        ertPop.setOutsideTouchable(true);
        //设置在某个View的下方出现,默认的是左下角，常规
        ertPop.showAsDropDown(rlEra);
        //弹窗消失的时候，是窗口回复原来的颜色
        ertPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

        RecyclerView recy_ert = contentView.findViewById(R.id.recy_ert);
        recy_ert.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_ert.setAdapter(areErtAdapter);
        // Shows newArtyear, so the list is empty until some reply has carried eras.
        areErtAdapter.setNewData(newArtyear);
        areErtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArtLibraryResult.DataBean.DynastyBean item = areErtAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_ert:
                        tvEra.setText(item.getDynasty_name());
                        dynasty_id = item.getDynasty_id();
                        page = 1;
                        initData();
                        ertPop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Price dropdown; price_type becomes the chosen option's code, for example picking "100-500万"
     * sends 3.
     */
    private void PricePop() {
        //设置contentView
        backgroundAlpha(0.5f);
        View contentView = null;
        contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_year_art, null);
        pricePop = new PopupWindow(contentView, rlMoney.getMeasuredWidth(), 900, true);
        pricePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pricePop.setFocusable(true);
        pricePop.setOutsideTouchable(true);
        //设置在某个View的下方出现,默认的是左下角，常规
        pricePop.showAsDropDown(rlMoney);
        //弹窗消失的时候，是窗口回复原来的颜色
        pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

        RecyclerView recy_ert = contentView.findViewById(R.id.recy_ert);
        recy_ert.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_ert.setAdapter(artPriceAdapter);
        artPriceAdapter.setLsit(dataListBean);
        artPriceAdapter.setOnItemFun2(new OnItemFun2<ArtPriceResult.DataBean, Integer>() {
            @Override
            public void click(ArtPriceResult.DataBean dataBean, Integer integer) {
                tvMoney.setText(dataBean.getName());
                price_type = dataBean.getCode();
                page = 1;
                initData();
                pricePop.dismiss();
            }
        });


    }

    /**
     * Puts the icon above the empty view's text, bounded at its minimum size, with 30 px padding
     * between them.
     */
    private void setNoOffshop() {
        Drawable nodata = getResources().getDrawable(R.drawable.kp_icon);
        nodata.setBounds(0, 0, nodata.getMinimumWidth(), nodata.getMinimumHeight());
        textView.setCompoundDrawables(null, nodata, null, null);
        textView.setCompoundDrawablePadding(30);
        textView.setText("暂时没有相关藏品");

    }

    /**
     * Pull-to-refresh reloads page 1 and keeps all current filters.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    /**
     * Switches to the "50-100万" bracket (code 2) and reloads page 1, leaving the other filters
     * unchanged. It runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pickup(PickUpEvent pickUpEvent) {
        page = 1;
        price_type = 2;
        tvMoney.setText("50-100万");
        initData();

    }

    /**
     * Pairs with the register call in onViewCreated, so the event bus stops delivering to this
     * fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
