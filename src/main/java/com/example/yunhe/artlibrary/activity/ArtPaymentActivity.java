/*
 * Screen for paying the remaining balance of an order. It reads the price, order id and order type
 * from the intent and shows a single ArtPayFragment with those values in the ier_frag container.
 * The cancel button and the back key both close the screen.
 */
package com.example.yunhe.artlibrary.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.fragment.ArtPayFragment;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * @Description: 在线支付尾款页。
 */
public class ArtPaymentActivity extends BaseActivity {
    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.ier_frag)
    FrameLayout ierFrag;
    private ArtPayFragment artPayFragment;
    private Double price;
    private String order_id;
    private int order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_payment);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        fmsg.setVisibility(View.GONE);
        // price defaults to 0, order_id to null and order_type to -1 when the extras are absent.
        price = getIntent().getDoubleExtra("price", 0);
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getIntExtra("order_type",-1);
        toolbarTitle.setText("支付尾款");
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        artPayFragment = new ArtPayFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        bundle.putString("order_id", order_id);
        bundle.putInt("order_type",order_type);
        artPayFragment.setArguments(bundle);
        // Runs once in onCreate, so the container holds exactly one payment fragment.
        replaceFragment(artPayFragment);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Replaces whatever ier_frag holds and records the change on the back stack. commit() is
     * scheduled, not immediate, so the fragment appears after onCreate returns.
     */
    public void replaceFragment(Fragment framgment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ier_frag, framgment);
        // Because of addToBackStack, a plain back press would first pop the fragment and leave the
        // container empty.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed may only pop the fragment's back-stack entry. finish() then closes
        // the activity too, so one press always leaves.
        finish();
    }

}
