/*
 * Builds the 我的 tab from saved preferences and keeps it in step with login state. showUser reads
 * the saved login flag and names, and the row clicks open login, orders or customer service, or
 * start a logout. A LoginEvent from EventBus or a successful logout redraws the header. Logout
 * goes through LoginPersenter, which calls back onSucLogout or onErLoger.
 */
package com.example.yunhe.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.LoginEvent;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.login.model.LoginPersenter;
import com.example.yunhe.login.result.LoginOutResult;
import com.example.yunhe.login.view.LoginOutView;
import com.example.yunhe.my.activity.ServiceDeActivity;
import com.example.yunhe.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the saved nickname (or 未登录 with a 登录 row), 我的订单, 客服服务 and 退出登录.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, LoginOutView {

    private TextView tvNickname;
    private RelativeLayout rlLogin;
    private RelativeLayout rlOrder;
    private RelativeLayout rlService;
    private RelativeLayout rlLogout;
    private LoginPersenter loginPersenter;

    @Override
    public View initView() {
        // onViewCreated uses these fields, so they must be bound here first.
        View view = View.inflate(mContext, R.layout.fragment_my, null);
        tvNickname = view.findViewById(R.id.tv_nickname);
        rlLogin = view.findViewById(R.id.rl_my_login);
        rlOrder = view.findViewById(R.id.rl_my_order);
        rlService = view.findViewById(R.id.rl_my_service);
        rlLogout = view.findViewById(R.id.rl_my_logout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的");
        view.findViewById(R.id.rl_title).setBackgroundColor(Color.parseColor("#BF402F"));
        // The shared title bar's close icon is hidden, since a tab has nothing to close.
        view.findViewById(R.id.img_cancel).setVisibility(View.GONE);
        FrameLayout fmsg = view.findViewById(R.id.fmsg);
        fmsg.setVisibility(View.GONE);

        rlLogin.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlService.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        // Drawn before registering, so the header is correct even if no LoginEvent ever arrives.
        showUser();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep calling a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Delivered on the main thread, so touching views is allowed even when the event is posted
        // from another thread.
        showUser();
    }

    private String saved(String key) {
        // A missing key gives the empty string; the cast expects every key here to be stored as a
        // String.
        return (String) SPUtils.getInstance(mContext).getValue(key, "");
    }

    private boolean isLogin() {
        // Only the exact value "1" counts; an empty, removed or other value means logged out.
        return "1".equals(saved("login"));
    }

    /** Shows the saved user, or 未登录 with the 登录 row when no login is saved. */
    private void showUser() {
        if (isLogin()) {
            String nickname = saved("nickname");
            String phone = saved("phone");
            // An empty or missing nickname falls back to the saved phone, so a user saved with
            // nickname "" is shown by phone.
            tvNickname.setText(TextUtils.isEmpty(nickname) ? phone : nickname);
            rlLogin.setVisibility(View.GONE);
            rlLogout.setVisibility(View.VISIBLE);
        } else {
            tvNickname.setText("未登录");
            rlLogin.setVisibility(View.VISIBLE);
            rlLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_login:
                openLogin();
                break;
            case R.id.rl_my_order:
                Intent intent = new Intent(getContext(), MyArtOrderActivity.class);
                // Passes -2 as order_type, where PaymentSucActivity forwards its own extra
                // instead.
                intent.putExtra("order_type", -2);
                startActivity(intent);
                break;
            case R.id.rl_my_service:
                startActivity(new Intent(getContext(), ServiceDeActivity.class));
                break;
            case R.id.rl_my_logout:
                if (loginPersenter == null) {
                    // Created lazily on the first logout tap and reused after that.
                    loginPersenter = new LoginPersenter();
                }
                // Clears nothing itself; local state changes only when onSucLogout is called back.
                loginPersenter.loginout(this);
                break;
        }
    }

    @Override
    public void onSucLogout(LoginOutResult loginOutResult) {
        // Removes what LoginActivity saved on login (a null value removes the key).
        SPUtils spUtils = SPUtils.getInstance(mContext);
        spUtils.putValue("login", null);
        spUtils.putValue("cover", null);
        spUtils.putValue("nickname", null);
        spUtils.putValue("uid", null);
        spUtils.putValue("phone", null);
        // Redrawn before leaving so the tab already reads 未登录.
        showUser();
        openLogin();
    }

    /**
     * Opens LoginActivity the way the other screens do: clearing the task, so the MainActivity
     * that LoginActivity starts afterwards is the only one.
     */
    private void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onErLoger(String string) {
        // A failed logout keeps the saved login; only the message is shown.
        showToast(string);
    }
}
