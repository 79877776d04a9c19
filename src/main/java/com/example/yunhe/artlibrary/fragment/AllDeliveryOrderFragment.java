package com.example.yunhe.artlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.adapter.AllDeliveryAdapter;
import com.example.yunhe.artlibrary.result.ArtInviteResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买交割: the delivery orders (my_order type "1"). The rows use AllDeliveryAdapter, and every row
 * action (pay, balance, pickup, custody, finance service, bill and confirmation images) is the one
 * AllArtOrderFragment wires for the same status. The inherited fields recy and swp are set by
 * AllDeliveryOrderFragment_ViewBinding, which ButterKnife picks for this class.
 */
public class AllDeliveryOrderFragment extends AllArtOrderFragment {

    @Override
    protected String orderType() {
        return "1";
    }

    @Override
    protected BaseQuickAdapter<ArtInviteResult.DataBean, ?> createAdapter() {
        return new AllDeliveryAdapter(0);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; 转交割 in the other tabs posts OrderEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shuaxin(OrderEvent event) {
        // onRefresh resets the page to 1 and reloads.
        onRefresh();
    }
}
