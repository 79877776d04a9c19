/*
 * Shows a service screen whose rows either open ContractActivity with an agreement number or show
 * a dialog offering to dial a service phone number. The number comes from a HomeModel request
 * started in initEvent, whose success callback onsucHome stores it in phone. callphone reads that
 * field, so the call rows do nothing until a success response has arrived. Views are bound twice:
 * ButterKnife fills the annotated fields, and initView looks the same ids up again into the
 * m-prefixed fields and registers the privacy row, which has no annotation.
 */
package com.example.yunhe.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.main.homemodel.HomeModel;
import com.example.yunhe.main.result.HomeResult;
import com.example.yunhe.main.view.HomeView;
import com.example.yunhe.utils.CallDialog;
import com.example.yunhe.utils.PayDialog;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

public class ServiceDeActivity extends BaseActivity implements View.OnClickListener, HomeView {


    /**
     * Filled by ServiceDeActivity_ViewBinding when ButterKnife.bind runs in onCreate; null before
     * that and again after unbind.
     */
    @BindView(R.id.fanhui_circle_details)
    LinearLayout fanhuiCircleDetails;
    @BindView(R.id.rl_pt_fwxy)
    RelativeLayout rlPtFwxy;
    @BindView(R.id.rl_biaoti)
    RelativeLayout rlBiaoti;
    @BindView(R.id.rl_kf)
    RelativeLayout rlKf;
    @BindView(R.id.rl_user_fwxy)
    RelativeLayout rlUserFwxy;
    @BindView(R.id.rl_fp_sq)
    RelativeLayout rlFpSq;
    @BindView(R.id.rl_yjfk)
    RelativeLayout rlYjfk;
    @BindView(R.id.iv_auction_arrow)
    ImageView ivAuctionArrow;
    @BindView(R.id.iv_kf_arrow)
    ImageView ivKfArrow;
    @BindView(R.id.iv_user_arrow)
    ImageView ivUserArrow;
    @BindView(R.id.iv_fpsq_arrow)
    ImageView ivFpsqArrow;
    @BindView(R.id.iv_yj_arrow)
    ImageView ivYjArrow;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Looked up in initView, not by ButterKnife; mRlPrivacyPolicy is the view that initView gives
     * a click listener.
     */
    private ImageView mIvPrivacyPolicy;
    private RelativeLayout mRlPrivacyPolicy;
    /**
     * Service number from the last successful home response; null until onsucHome runs, which
     * makes callphone return early.
     */
    private String phone;
    /**
     * Created once in onCreate and shared by the three call rows, so each show reuses this dialog
     * and replaces its listener.
     */
    private CallDialog callDialog;
    private HomeModel homeModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_de);
        // Must run before the setOnClickListener calls below, since it assigns those fields;
        // calling them first would throw NullPointerException.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        fanhuiCircleDetails.setOnClickListener(this);
        rlPtFwxy.setOnClickListener(this);
        rlUserFwxy.setOnClickListener(this);
        rlYjfk.setOnClickListener(this);
        rlFpSq.setOnClickListener(this);
        rlKf.setOnClickListener(this);
        callDialog = new CallDialog(this);
        // Non-cancelable, so back presses and outside taps leave it open; the listener's
        // onclickGoOn set in callphone dismisses it.
        callDialog.setCancelable(false);

        // Runs after bind and adds the privacy row's listener, which the calls above do not cover.
        initView();

    }

    /**
     * Starts the home request with this activity as the HomeView, so results come back through
     * onsucHome or onerHome.
     */
    @Override
    protected void initEvent() {
        homeModel = new HomeModel();
        homeModel.getHome(this);
    }

    @Override
    public void onClick(View v) {
        // Agreement rows open ContractActivity with an int xytype: 1 for rl_pt_fwxy, 2 for
        // rl_user_fwxy, 4 for rl_privacy_policy; rl_fp_sq, rl_yjfk and rl_kf all go to callphone.
        switch (v.getId()) {
            case R.id.fanhui_circle_details:
                finish();
                break;
            case R.id.rl_pt_fwxy:
                Intent intent = new Intent(ServiceDeActivity.this, ContractActivity.class);
                intent.putExtra("xytype", 1);
                startActivity(intent);
                break;
            case R.id.rl_user_fwxy:
                Intent userintent = new Intent(ServiceDeActivity.this, ContractActivity.class);
                userintent.putExtra("xytype", 2);
                startActivity(userintent);
                break;
            case R.id.rl_fp_sq:
                callphone();

                break;
            case R.id.rl_yjfk:
                callphone();
                break;
            case R.id.rl_kf:

                callphone();

                break;
            // Reached through the listener registered in initView, since rl_privacy_policy has no
            // @BindView field.
            case R.id.rl_privacy_policy:
                Intent intent1 = new Intent(ServiceDeActivity.this, ContractActivity.class);
                intent1.putExtra("xytype", 4);
                startActivity(intent1);
                break;


        }


    }


    /**
     * Shows the shared dialog with the number and installs a fresh listener each time; that
     * listener reads phone when tapped, so it dials whatever value the field holds at that moment.
     */
    public void callphone() {
        // Until the home data has brought the number there is nothing to call.
        if (phone == null) {
            return;
        }

        //弹出提示框
        callDialog.show();

        //显示客服电话
        callDialog.setTvtime("客服电话" + phone);

        //点击触发监听
        callDialog.setListerer(new PayDialog.DialogListerer() {
            @Override
            public void onclickGoOn() {
                callDialog.dismiss();
            }

            @Override
            public void onclickJump() {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent phoneintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(phoneintent);
            }
        });
    }

    /**
     * Left empty, as is onerHome: on those outcomes phone keeps its previous value, null on first
     * load, and the call rows stay silent.
     */
    @Override
    public void noHome() {


    }

    @Override
    public void onsucHome(HomeResult homeResult) {
        // Overwrites phone on each success; a later tap on a call row shows this number.
        phone = homeResult.getData().getService_tel();

    }

    @Override
    public void onerHome(String erromsg) {

    }


    private void initView() {
        mRlBiaoti = (RelativeLayout) findViewById(R.id.rl_biaoti);
        mFanhuiCircleDetails = (LinearLayout) findViewById(R.id.fanhui_circle_details);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mCommit = (TextView) findViewById(R.id.commit);
        mRlPtFwxy = (RelativeLayout) findViewById(R.id.rl_pt_fwxy);
        mIvAuctionArrow = (ImageView) findViewById(R.id.iv_auction_arrow);
        mRlUserFwxy = (RelativeLayout) findViewById(R.id.rl_user_fwxy);
        mIvUserArrow = (ImageView) findViewById(R.id.iv_user_arrow);
        mRlPrivacyPolicy= (RelativeLayout) findViewById(R.id.rl_privacy_policy);
        mIvPrivacyPolicy = (ImageView) findViewById(R.id.iv_privacy_policy);
        mRlYjfk= (RelativeLayout) findViewById(R.id.rl_yjfk);
        mIvYjArrow= (ImageView) findViewById(R.id.iv_yj_arrow);
        mRlFpSq= (RelativeLayout) findViewById(R.id.rl_fp_sq);
        mIvFpsqArrow= (ImageView) findViewById(R.id.iv_fpsq_arrow);
        mRlKf= (RelativeLayout) findViewById(R.id.rl_kf);
        mIvKfArrow= (ImageView) findViewById(R.id.iv_kf_arrow);

        mRlPrivacyPolicy.setOnClickListener(this);

    }

    private RelativeLayout mRlBiaoti;
    private LinearLayout mFanhuiCircleDetails;
    private ImageView mImgBack;
    private TextView mCommit;
    private RelativeLayout mRlPtFwxy;
    private ImageView mIvAuctionArrow;
    private RelativeLayout mRlUserFwxy;
    private ImageView mIvUserArrow;
    private RelativeLayout mRlYjfk;
    private ImageView mIvYjArrow;
    private RelativeLayout mRlFpSq;
    private ImageView mIvFpsqArrow;
    private RelativeLayout mRlKf;
    private ImageView mIvKfArrow;
}
