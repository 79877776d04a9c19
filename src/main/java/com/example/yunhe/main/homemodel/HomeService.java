package com.example.yunhe.main.homemodel;

import com.example.yunhe.main.result.ArticleHomeResult;
import com.example.yunhe.main.result.HomeResult;
import com.example.yunhe.main.result.NoticeResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Home screen endpoints, in the same /mobile/index module as the start-up ad. A leading "/" makes
 * each path resolve from the host root, and the "a" query value selects the server action.
 */
public interface HomeService {
    //首页：轮播图、菜单图、未读消息数、客服电话
    @GET("/mobile/index?a=home")
    Observable<HomeResult> getHome();

    //首页文章，每页10条
    @GET("/mobile/index?a=articles")
    Observable<ArticleHomeResult> getArticalHome(@Query("page") int page);

    //消息通知（需要登录，读取后标记为已读）
    @GET("/mobile/index?a=notices")
    Observable<NoticeResult> getNotice();
}
