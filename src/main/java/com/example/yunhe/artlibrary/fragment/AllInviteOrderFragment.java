/*
 * Shows a paged list of art orders with pull-to-refresh and load-more. Each load goes through
 * initData, which asks ArtLibraryModel for page `page`, with "3" as the first argument and this
 * fragment as the OrderListView callback. The callbacks onSucOrder, onErOrder, onNoOrder and
 * onLogin update the list, the shared page counter and the empty-view text. Refresh, resume and an
 * OrderEvent restart from page 1, while load-more advances the counter.
 */
package com.example.yunhe.artlibrary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.adapter.ArtinviteAdapter;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.artlibrary.view.OrderListView;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.activity.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllInviteOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderListView {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    private ArtLibraryModel artLibraryModel;
    /**
     * 1-based page to request next. onErOrder steps it back after a failed later page.
     */
    private int page = 1;
    private ArtinviteAdapter artinviteAdapter;
    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }
    @Override
    public View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fg_recy, null, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the spinner at once; every result callback turns it off.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        initAdapter();
        // Registered here and unregistered in onDestroyView, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Empty-view label built in initAdapter and later given icon and text by setNoOffshop, so
     * setNoOffshop needs initAdapter to have run.
     */
    private TextView textView;
    private void initAdapter(){
        artinviteAdapter = new ArtinviteAdapter(0);
        textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);

        RelativeLayout fl_empty = new RelativeLayout(getContext());
        fl_empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl_empty.setBackgroundColor(Color.parseColor("#ffffff"));
        fl_empty.addView(textView);

        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows fl_empty whenever its data is empty, so the label set by setNoOffshop
        // is what the user sees with no orders.
        artinviteAdapter.setEmptyView(fl_empty);
        artinviteAdapter.setEnableLoadMore(true);
        recy.setAdapter(artinviteAdapter);

        artinviteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before loading. If that page fails, onErOrder undoes the step so the
                // next attempt asks for the same page.
                page++;
                initData();
            }
        });
        artinviteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArtInviteResult.DataBean item = artinviteAdapter.getItem(position);
                // Only taps on the child with id rl open the detail screen, passing the row's
                // artwork id as art_id.
                if(view.getId()==R.id.rl){
                    Intent intent = new Intent(getContext(), ArtLibraryDeActivity.class);
                    intent.putExtra("art_id",item.getArtwork_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A fresh model is made on each load; the result returns through the OrderListView methods
        // below.
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.getOrderList("3",page,this);
    }

    @Override
    public void onSucOrder(ArtInviteResult artInviteResult) {
        if(swp!=null){
            swp.setRefreshing(false);
        }
        List<ArtInviteResult.DataBean> data = artInviteResult.getData();
        // Page 1 replaces the list. A first page with fewer than 10 rows, e.g. 7, is taken as the
        // last, so load-more ends at once.
        if(page==1){
            artinviteAdapter.setNewData(data);
            if(data!=null&&data.size()<10){
                artinviteAdapter.loadMoreEnd();
            }
        }else{
            // Later pages append and re-arm load-more for the next scroll to the bottom.
            artinviteAdapter.addData(data);
            artinviteAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErOrder(String errorMsg) {
        if(swp!=null){
            swp.setRefreshing(false);
        }
        // Example: a failure on page 3 sets page back to 2 and marks the footer as failed, so a
        // retry asks for page 3 again.
        if(page>1){
            page--;
            artinviteAdapter.loadMoreFail();
        }
        setNoOffshop();
        showToast(errorMsg);
    }

    @Override
    public void onNoOrder() {
        if(swp!=null){
            swp.setRefreshing(false);
        }
        // An empty later page ends load-more with a toast; an empty first page only sets the
        // empty-view label.
        if(page!=1){
            artinviteAdapter.loadMoreEnd();
            showToast("已无更多数据！");
        }else{
            setNoOffshop();
        }
    }

    @Override
    public void onLogin() {
        if(swp!=null){
            swp.setRefreshing(false);
        }
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes the task's existing activities, so back from login does
        // not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    private void setNoOffshop(){
        Drawable drawable = getResources().getDrawable(R.drawable.kp_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setCompoundDrawablePadding(30);
        textView.setText("暂时没有相关艺术品订单");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, replacing any pages appended earlier.
        page = 1;
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shuaxin(OrderEvent event){
        page = 1;
        initData();
    }
}
