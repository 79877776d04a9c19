package com.example.yunhe.my.activity;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.net.Zhttp;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 协议页面: the agreement named by the "xytype" extra (1 平台服务协议, 2 用户注册协议, 3 在线买卖交易合同,
 * 4 隐私政策), loaded from the server in a WebView.
 */
public class ContractActivity extends BaseActivity {

    private TextView toolbarTitle;
    private WebView web;
    private int xytype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        toolbarTitle = findViewById(R.id.toolbar_title);
        web = findViewById(R.id.web);

        findViewById(R.id.fmsg).setVisibility(View.GONE);
        findViewById(R.id.rl_title).setBackgroundColor(Color.parseColor("#BF402F"));
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        xytype = getIntent().getIntExtra("xytype", 1);
        switch (xytype) {
            case 1:
                toolbarTitle.setText("平台服务协议");
                break;
            case 2:
                toolbarTitle.setText("用户注册协议");
                break;
            case 3:
                toolbarTitle.setText("在线买卖交易合同");
                break;
            case 4:
                toolbarTitle.setText("隐私政策");
                break;
            default:
                toolbarTitle.setText("协议");
                break;
        }

        WebSettings settings = web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                toolbarTitle.setText("404");
                showToast("404~~页面找不到了");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                toolbarTitle.setText("404");
                showToast("404~~页面找不到了");
            }
        });
        // No text selection or copy menu on a long press.
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        web.loadUrl(Zhttp.getBaseUrl() + "/mobile/index?a=agreement&xytype=" + xytype);
    }

    @Override
    protected void initEvent() {

    }
}
