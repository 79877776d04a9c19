package com.example.yunhe.my.activity;

import android.os.Bundle;

import com.example.yunhe.main.activity.ArticalDeActivity;
import com.example.yunhe.net.Zhttp;

/**
 * 协议页面: the agreement named by the "xytype" extra (1 平台服务协议, 2 用户注册协议, 3 在线买卖交易合同,
 * 4 隐私政策), shown in ArticalDeActivity's web page with the agreement's title and address.
 */
public class ContractActivity extends ArticalDeActivity {
    private static final String[] TITLES = {"平台服务协议", "用户注册协议", "在线买卖交易合同", "隐私政策"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int xytype = getIntent().getIntExtra("xytype", 1);
        getIntent().putExtra("title", TITLES[xytype - 1]);
        getIntent().putExtra("url", Zhttp.getBaseUrl() + "/mobile/index?a=agreement&xytype=" + xytype);
        super.onCreate(savedInstanceState);
    }
}
