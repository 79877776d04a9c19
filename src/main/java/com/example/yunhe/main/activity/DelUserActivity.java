/*
 * Lets the user pick one of two options and then open the matching screen. Clicking either row
 * sets zxtype and swaps the red and gray marks. The confirm button opens ZXActivity for 0, opens
 * AginZXActivity for 1, or shows a toast while nothing is chosen.
 */
package com.example.yunhe.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * The activity is its own click listener, so one onClick serves the back button, both rows and the
 * confirm button.
 */
public class DelUserActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.rl_agin)
    RelativeLayout rlAgin;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.iv_again)
    ImageView ivAgain;

    /**
     * -1 means no choice yet, 0 the first row and 1 the second; only the two row clicks change it.
     */
    private int zxtype = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_del_user);

        ButterKnife.bind(this);

        imgCancel.setOnClickListener(this);

        toolbarTitle.setText("交易身份选择");

        rlAgin.setOnClickListener(this);
        rlFirst.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);

        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));

        fmsg.setVisibility(View.GONE);

        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        // A click on any id not listed here falls through with no effect.
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.rl_agin:
                zxtype = 1;
                // Both images are set on every row click, so after the first choice exactly one
                // row shows red, and clicking the same row again changes nothing.
                ivFirst.setImageResource(R.drawable.select_gray);
                ivAgain.setImageResource(R.drawable.select_red);
                break;
            case R.id.rl_first:
                zxtype = 0;
                ivFirst.setImageResource(R.drawable.select_red);
                ivAgain.setImageResource(R.drawable.select_gray);
                break;
            case R.id.tv_affirm:
                // Example: tapping the second row and then confirm gives zxtype 1 and opens
                // AginZXActivity, while confirming before any row shows the toast. This screen
                // stays open under the new one.
                if (zxtype == 0) {
                    startActivity(new Intent(this, ZXActivity.class));
                } else if (zxtype == 1) {
                    startActivity(new Intent(this, AginZXActivity.class));
                } else {
                    showToast("您好你还没有选择征信方式");
                }
                break;
        }
    }
}
