package com.example.yunhe.main.view;

import com.example.yunhe.main.result.HomeResult;

/***
 *   首页数据返回的view
 */

public interface HomeView {
    /**
     * Home data callbacks. noHome means the server had no home data; it has no login callback.
     */
    void onsucHome(HomeResult result);
    void noHome();
    void onerHome(String msg);
}
