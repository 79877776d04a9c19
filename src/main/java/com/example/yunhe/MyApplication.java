/*
 * Prepares app-wide state at process start. It exposes the Application instance through a static
 * field and builds the Zhttp client with logging against one of two base hosts, picked from a
 * stored preference. It then initialises OkGo with 60-second connect, read and write timeouts, no
 * caching and a persistent cookie store.
 */
package com.example.yunhe;

import android.app.Application;

import com.example.yunhe.net.Zhttp;
import com.example.yunhe.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

public class MyApplication extends Application {
    public static MyApplication context;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that reads MyApplication.context while the clients below are being
        // built already sees the instance.
        context =this;
        SPUtils.getInstance(this).putValue("test","1");
        String test = (String) SPUtils.getInstance(this).getValue("test", "");
        if(test.equals("1")){
            Zhttp.builder("http://admin.artserver.example", this)
                    .log(true)
                    .build();
        }else{
            Zhttp.builder("http://test.artserver.example", this)
                    .log(true)
                    .build();
        }
        // OkGo.init must run before getInstance is configured. An exception during configuration
        // is only printed, and startup goes on with whatever settings were applied before it.
        OkGo.init(this);
        try {
            OkGo.getInstance().debug("OkGo")
                    .setConnectTimeout(60000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000)
                .setCacheMode(CacheMode.NO_CACHE)                //不使用缓存
                .setCacheTime(-1L)             //缓存时间
                .setCookieStore(new PersistentCookieStore());            //cookie持久化存储

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
