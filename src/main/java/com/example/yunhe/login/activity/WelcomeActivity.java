/*
 * Splash screen whose path depends on the "adv" extra. With 1, it shows a three-second skip
 * countdown before opening MainActivity; otherwise it opens MainActivity at once and finishes. In
 * both cases it asks LoginPersenter for ad data, and onSucAdv loads the returned picture into
 * tempIgv. Tapping the tv label skips the countdown.
 */
package com.example.yunhe.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.login.model.LoginPersenter;
import com.example.yunhe.login.result.AdvData;
import com.example.yunhe.login.view.AdvView;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.utils.WindowsUtils;
import com.example.yunhe.utils.glide.DrawableUtil;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener, AdvView {


    @BindView(R.id.temp_igv)
    ImageView tempIgv;
    @BindView(R.id.tv)
    TextView tv;
    private AdvData.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        WindowsUtils.setStatusBar(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        tv.setOnClickListener(this);
        tempIgv.setOnClickListener(this);

        // A missing extra gives -1, which takes the immediate MainActivity branch; GuideActivity
        // passes 1.
        int adv = getIntent().getIntExtra("adv", -1);
        if (adv == 1) {
            mc = new MyCountDownTimer(3000, 1000);
            mc.start();
        } else {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // Runs even after finish() in the else branch, so the ad request is made either way.
        loginPersenter = new LoginPersenter();
        loginPersenter.getAdv(this);

    }

    private LoginPersenter loginPersenter;

    private MyCountDownTimer mc;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv) {
            // Cancelling first stops onFinish from starting MainActivity a second time.
            if (mc != null) mc.cancel();
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Keeps onFinish from launching MainActivity after this screen has closed some other way,
        // such as through the back key.
        if (mc != null) mc.cancel();
        super.onDestroy();
    }

    @Override
    public void onSucAdv(AdvData advResult) {
        data = advResult.getData();
        // Hands the ad picture data to DrawableUtil for tempIgv, with start_copy passed as the
        // drawable resource.
        DrawableUtil.toRidius(0,data.getAdv_pics(), tempIgv, R.drawable.start_copy);
    }

    @Override
    public void onErAdv(String mes) {

    }

    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adds 1 so that the label counts 3, 2, 1 instead of 2, 1, 0. For example, 2400 ms
            // left gives 2 + 1 = 3.
            int last = (int) (millisUntilFinished / 1000 + 1);
            tv.setText(last + "跳过");
        }

        @Override
        public void onFinish() {
            // Reached only if neither a skip tap nor onDestroy cancelled the countdown.
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
