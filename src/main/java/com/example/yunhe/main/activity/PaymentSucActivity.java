/*
 * Shows the payment result page under the red title bar and offers two exits. The cancel icon just
 * closes it. The look-order row opens MyArtOrderActivity with the order_type read from the
 * launching intent, then closes this screen.
 */
package com.example.yunhe.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 支付凭证已提交: shown after the payment voucher step. 查看订单 opens the orders screen with the
 * "order_type" this screen was given.
 */
public class PaymentSucActivity extends BaseActivity {

    private int order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_suc);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        // Read once here; when the extra is absent it is -1 and is forwarded as -1, while
        // MyFragment opens the same screen with -2.
        order_type = getIntent().getIntExtra("order_type", -1);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("支付结果");
        findViewById(R.id.rl_title).setBackgroundColor(Color.parseColor("#BF402F"));
        // Hides the shared title bar's message slot, as MyFragment also does.
        findViewById(R.id.fmsg).setVisibility(View.GONE);
        findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentSucActivity.this, MyArtOrderActivity.class);
                intent.putExtra("order_type", order_type);
                startActivity(intent);
                // Finishing after the start drops this page from the back stack, so backing out of
                // the order list skips the result page.
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
