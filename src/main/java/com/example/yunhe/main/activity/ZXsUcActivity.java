/*
 * Confirmation screen shown after a credit submission succeeds, styled with the same status bar
 * and title as the form. The close button only finishes it. The main button opens MainActivity and
 * then finishes, so back navigation from there does not reach this screen.
 */
package com.example.yunhe.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

public class ZXsUcActivity extends BaseActivity {

    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z_xs_uc);
        ButterKnife.bind(this);
//        设置状态栏字体颜色
        StatusBarUtil.setImmersiveStatusBar(this, false);
//        设置状态栏
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#101E38"));
        toolbarTitle.setText("征信提交");
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fmsg.setVisibility(View.GONE);
        // MainActivity is started without flags, so any activities still below this one in the
        // task remain there.
        tvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZXsUcActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Left empty because onCreate already does all the setup this screen needs.
     */
    @Override
    protected void initEvent() {

    }

}
