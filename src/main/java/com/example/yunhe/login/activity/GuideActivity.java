/*
 * Guide screen that, as soon as it is created, starts WelcomeActivity with the "adv" extra set to
 * 1 and finishes itself. Its layout is bound through ButterKnife. A tap on the tv label instead
 * records the "guide" flag as "1" in SPUtils and opens MainActivity.
 */
package com.example.yunhe.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.yunhe.R;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.utils.SPUtils;
import com.example.yunhe.utils.WindowsUtils;

public class GuideActivity extends AppCompatActivity  implements View.OnClickListener {

    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.tv_jump)
    TextView tvJump;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied before the content view; the flags let the layout draw
        // under the status bar and ask for dark status-bar icons.
        WindowsUtils.setStatusBar(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Runs before the click listener is attached, and it finishes the activity in both of its
        // branches.
        isFirst();
        tv.setOnClickListener(this);


    }

    private void isFirst() {
        String isFirst = (String) SPUtils.getInstance(getApplicationContext()).getValue("guide","");
        // Either stored value leads to the same WelcomeActivity launch with adv set to 1.
        if (isFirst.equals("1")){
                Intent intent = new Intent(GuideActivity.this, WelcomeActivity.class);
                // adv 1 makes WelcomeActivity run its three-second countdown rather than going
                // straight to MainActivity.
                intent.putExtra("adv",1);

                startActivity(intent);
                this.finish();
        }else {
                Intent intent = new Intent(GuideActivity.this, WelcomeActivity.class);
                intent.putExtra("adv",1);
                startActivity(intent);
                this.finish();
        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv) {
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            // Writes the same "guide" key that isFirst reads back.
            SPUtils.getInstance(getApplicationContext()).putValue("guide","1");
            finish();
        }
    }
}
