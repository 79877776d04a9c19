/*
 * Shows a web page in a WebView, taking the bar title and the URL from the launching intent's
 * "title" and "url" extras. onCreate styles the bar, configures the WebView, sets a shortened
 * title and only then loads the URL. Because of that order, errors reported later overwrite the
 * title with "404". Long presses on the page are consumed.
 */
package com.example.yunhe.main.activity;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 功能:文章网页页面
 */
public class ArticalDeActivity extends BaseActivity {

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
    @BindView(R.id.web)
    WebView web;

    /**
     * title and weburl are read once in onCreate and never changed afterwards.
     */
    private String title;
    private String weburl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artical_de);

        ButterKnife.bind(this);

        fmsg.setVisibility(View.GONE);

        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));

        StatusBarUtil.setImmersiveStatusBar(this,false);

        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title = getIntent().getStringExtra("title");
        weburl = getIntent().getStringExtra("url");

        WebSettings settings = web.getSettings();
        // Makes the WebView follow a page's viewport meta tag; without this the layout width is
        // the view's own width.
        settings.setUseWideViewPort(true);
        // JavaScript is off by default in a WebView, so pages that rely on scripts would not run
        // without this.
        settings.setJavaScriptEnabled(true);

        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors arrive after the title is set below, so "404" replaces the page
                // title. Only the page itself failing counts, not one of its images or scripts.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    toolbarTitle.setText("404");
                    showToast("404~~页面找不到了");
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The inherited handling cancels the load, so the page is not shown; the title and
                // toast then report it the same way as a missing page.
                super.onReceivedSslError(view, handler, error);
                toolbarTitle.setText("404");
                showToast("404~~页面找不到了");
            }
        });
        /**
         * 功能:点击长按让网页不能弹出复制等
         */
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so the WebView's own selection
                // and copy menu never appears.
                return true;
            }
        });

        // Titles longer than 10 chars are cut: "abcdefghijkl" (12) becomes "abcdefghij...", while
        // a title of exactly 10 is shown whole. substring counts UTF-16 units, not visible
        // characters.
        if (title.length()>10){
            toolbarTitle.setText( title.substring(0,10)+"...");
        }else {
            toolbarTitle.setText(title);
        }
        // Loaded last so the client and the long-press listener are already in place for the first
        // page.
        web.loadUrl(weburl);
    }

    @Override
    protected void initEvent() {



    }
}
