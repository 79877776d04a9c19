package com.example.yunhe.main.view;

import com.example.yunhe.main.result.ArticleHomeResult;

/***
 *   首页文章列表返回的view
 */

public interface ArticleHomeView {
    /**
     * Article list callbacks. onArticalNo means the page has no rows (past the end).
     */
    void onSucArtical(ArticleHomeResult result);
    void onErArtical(String msg);
    void onArticalNo();
    void onLgin();
}
