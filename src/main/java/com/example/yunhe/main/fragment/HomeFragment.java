/*
 * Home screen: a swipe-to-refresh RecyclerView of articles whose header holds a banner carousel
 * and three menu icons, with search and notice entries above it. initData fires two HomeModel
 * requests. Header data comes back through onsucHome, which fills the banner, menu icons and
 * unread badge. Article pages come back through onSucArtical, onErArtical or onArticalNo. The page
 * field is the shared paging state: refresh sets it to 1, load-more raises it before calling
 * initData, and the error and empty callbacks step it back, so its value when a callback arrives
 * decides whether the list is replaced or appended to.
 */
package com.example.yunhe.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.PickUpEvent;
import com.example.yunhe.main.activity.ArticalDeActivity;
import com.example.yunhe.main.activity.DelUserActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.main.activity.SearchActivity;
import com.example.yunhe.main.adapter.HomeAdapper;
import com.example.yunhe.main.homemodel.HomeModel;
import com.example.yunhe.main.result.ArticleHomeResult;
import com.example.yunhe.main.result.HomeResult;
import com.example.yunhe.main.view.ArticleHomeView;
import com.example.yunhe.main.view.HomeView;
import com.example.yunhe.notice.NoticeActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.glide.DrawableUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements HomeView, View.OnClickListener, ArticleHomeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ser)
    ImageView ser;
    @BindView(R.id.ser_edt)
    TextView serEdt;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.red_jiaobao)
    RedOvalDot redJiaobao;
    @BindView(R.id.fl_msg)
    FrameLayout flMsg;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.recy_home)
    RecyclerView recyHome;
    @BindView(R.id.swp_home)
    SwipeRefreshLayout swpHome;
    private ImageView ll_zx;
    private ImageView ll_cp;
    private ImageView jl;
    private View headView;
    private Banner youthBanner;
    /**
     * Banner image URLs, rebuilt from scratch on every header response and handed to the Banner.
     */
    private List<String> imags = new ArrayList<>();
    /**
     * 1-based article page. It equals 1 only for a first load or refresh, which is what makes
     * onSucArtical replace rather than append.
     */
    private int page = 1;
    private HomeModel homeModel;
    private HomeAdapper homeAdapper;

    @Override
    public View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_home, null);
        // The header is inflated on its own, unattached, so onViewCreated can add it to the
        // adapter and look up its children.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.home_head, recyHome, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the spinner before any data arrives. Each article callback turns it off again.
        swpHome.setRefreshing(true);
        swpHome.setOnRefreshListener(this);
        homeAdapper = new HomeAdapper(0);
        homeAdapper.addHeaderView(headView);
        // Keeps the header visible even when the list is empty and the adapter shows its empty
        // view.
        homeAdapper.setHeaderAndEmpty(true);
        recyHome.setLayoutManager(new LinearLayoutManager(getContext()));
        recyHome.setAdapter(homeAdapper);
        homeAdapper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleHomeResult.DataBean item = homeAdapper.getItem(position);
                switch (view.getId()) {
                    case R.id.card_all:
                        Intent intent = new Intent(getContext(), ArticalDeActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("url", item.getLink_url());
                        startActivity(intent);
                        break;
                }
            }
        });

        homeAdapper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. onErArtical and onArticalNo lower it again when that
                // page fails or comes back empty.
                page++;
                initData();
            }
        });
        rlSearch.setOnClickListener(this);
        ll_zx = headView.findViewById(R.id.ll_zx);
        ll_cp = headView.findViewById(R.id.ll_cp);
        jl = headView.findViewById(R.id.jl);

        youthBanner = headView.findViewById(R.id.youth_banner);
        //设置样式，里面有很多种样式可以自己都看看效果
        youthBanner.setBannerStyle(1);
        //设置Banner是否可以自动轮播
        youthBanner.isAutoPlay(true);
        //设置加载图片的过程
        youthBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because the images given to the banner are the String URLs
                // collected in imags.
                Glide.with(context).load((String) path).into(imageView);
            }
        });

        flMsg.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        ll_zx.setOnClickListener(this);
        ll_cp.setOnClickListener(this);
        jl.setOnClickListener(this);
    }

    @Override
    public void noHome() {
    }

    @Override
    public void initData() {
        // Both requests run on every call, so each load-more also refetches the header data,
        // rebuilds the banner and restarts it.
        homeModel = new HomeModel();
        homeModel.getHome(this);
        homeModel.getArticalHome(page, this);
    }

    @Override
    public void onsucHome(HomeResult homeResult) {
        HomeResult.DataBean data = homeResult.getData();
        List<HomeResult.DataBean.BannerBean> banner = data.getBanner();
        //轮播图
        imags.clear();
        // Copies each banner entry's image URL in order, so banner position i matches imags index
        // i.
        for (int i = 0; i < banner.size(); i++) {
            String img = banner.get(i).getImg();
            imags.add(img);
        }
        List<String> menu_imgs = data.getMenu_imgs();
        // With no menu images, the three header icons keep whatever they showed before; icons
        // beyond the images given keep theirs too.
        if (menu_imgs == null || menu_imgs.size() == 0) {

        } else {
            DrawableUtil.toRidius(0, menu_imgs.get(0), ll_zx, R.drawable.kp_icon);
            if (menu_imgs.size() > 1) {
                DrawableUtil.toRidius(0, menu_imgs.get(1), ll_cp, R.drawable.kp_icon);
            }
            if (menu_imgs.size() > 2) {
                DrawableUtil.toRidius(0, menu_imgs.get(2), jl, R.drawable.kp_icon);
            }
        }

        int unread_num = data.getUnread_num();
        // Shows the unread notice count on the red dot over the message entry.
        redJiaobao.setRedNum(unread_num);

        /**
         * 设置图片集合
         */
        youthBanner.setImages(imags);
        //设置轮播时间
        youthBanner.setDelayTime(3500);
        //开始调用的方法，启动轮播图。
        youthBanner.start();
        /**
         * 设置Banner的点击事件
         */
        youthBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same banner list captured here, whose order built imags, so
                // the clicked slide maps to its own entry.
                String value = banner.get(position).getValue();
                // Jump type "0" means the slide does nothing on tap. Any other value opens the
                // artwork detail, passing the slide's value as art_id.
                if (!banner.get(position).getJump_type().equals("0")) {
                    Intent intent = new Intent(getContext(), ArtLibraryDeActivity.class);
                    intent.putExtra("art_id", value);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onerHome(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Assumes the host activity is MainActivity. Both ll_cp and jl switch it to tab 1, and jl
        // also posts a PickUpEvent for EventBus subscribers on that tab.
        switch (v.getId()) {
            case R.id.ll_zx:
                startActivity(new Intent(getContext(), DelUserActivity.class));
                break;
            case R.id.ll_cp:
                ((MainActivity) getActivity()).checkIndex(1);
                break;
            case R.id.jl:
                ((MainActivity) getActivity()).checkIndex(1);
                EventBus.getDefault().post(new PickUpEvent());
                break;
            case R.id.fl_msg:
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
            case R.id.rl_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    //艺术品
    @Override
    public void onSucArtical(ArticleHomeResult articleHomeResult) {
        List<ArticleHomeResult.DataBean> data = articleHomeResult.getData();
        // The binding may already be cleared when a late response arrives, so the view is checked
        // first.
        if (swpHome != null) {
            swpHome.setRefreshing(false);
        }
        // A first page shorter than 10 is treated as the whole list: for example, 7 items set the
        // data and call loadMoreEnd, so no page-2 request is made. Later pages are appended
        // without a size check; the end is only signalled by onArticalNo.
        if (page == 1) {
            homeAdapper.setNewData(data);
            if (data != null && data.size() < 10) {
                homeAdapper.loadMoreEnd();
            }
        } else {
            homeAdapper.addData(data);
            homeAdapper.loadMoreComplete();
        }
    }

    @Override
    public void onErArtical(String msg) {
        if (swpHome != null) {
            swpHome.setRefreshing(false);
        }
        // A failed page is undone and load-more marked failed, so it asks for the same page again.
        // Page 1 is never lowered here.
        if (page > 1) {
            page--;
            homeAdapper.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onArticalNo() {
        if (swpHome != null) {
            swpHome.setRefreshing(false);
        }
        if (page == 1) {
            // An empty first page clears the list, leaving the header and the empty view.
            homeAdapper.setNewData(null);
            showToast("暂时没有相关艺术品");
        } else {
            homeAdapper.loadMoreEnd();
            showToast("已无更多数据！");
        }
        // Runs for every page: an empty page 3 ends load-more and puts page back at 2, while an
        // empty page 1 leaves it at 0 until a refresh resets it to 1.
        page--;
    }

    @Override
    public void onLgin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Starts login in a fresh task with the existing activities cleared, so Back cannot return
        // to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before fetching makes onSucArtical replace the list instead of appending
        // to it.
        page = 1;
        initData();
    }
}
