package com.example.yunhe.main.homemodel;

import com.example.yunhe.main.result.ArticleHomeResult;
import com.example.yunhe.main.result.HomeResult;
import com.example.yunhe.main.result.NoticeResult;
import com.example.yunhe.main.view.ArticleHomeView;
import com.example.yunhe.main.view.HomeView;
import com.example.yunhe.main.view.NoticeView;
import com.example.yunhe.net.ServerFactory;
import com.example.yunhe.net.ZhttpClient;
import com.example.yunhe.net.ZhttpListener;

import rx.Observable;

/**
 * Turns each home service call into view callbacks, routed like ArtLibraryModel: status "0" goes
 * to the success callback, "1007" to the login callback where the view has one, and anything else
 * to the error callback with the server's error text. The response must carry a non-null status,
 * because equals is called on it directly.
 */
public class HomeModel {
    /**
     * Each model instance builds its own service proxy when it is constructed.
     */
    HomeService homeService = ServerFactory.create(HomeService.class);

    /**
     * Loads the home data (banner, menu images, unread count, service phone). HomeView has no login
     * callback, so a 1007 status reaches onerHome with the server's text.
     */
    public void getHome(final HomeView homeView) {
        Observable<HomeResult> call = homeService.getHome();
        ZhttpClient.call(call, new ZhttpListener<HomeResult>() {
            @Override
            public void erro(Throwable e) {
                // The text can be null, because getMessage returns null for a throwable built
                // without a message.
                homeView.onerHome(e.getMessage());
            }

            @Override
            public void next(HomeResult homeResult) {
                String status = homeResult.getStatus();
                if (status.equals("0")) {
                    homeView.onsucHome(homeResult);
                } else if (status.equals("1006")) {
                    homeView.noHome();
                } else {
                    homeView.onerHome(homeResult.getError());
                }
            }
        });
    }

    /**
     * Loads one page (1-based, 10 a page) of home articles. 1006 means the page is empty.
     */
    public void getArticalHome(int page, final ArticleHomeView articleHomeView) {
        Observable<ArticleHomeResult> call = homeService.getArticalHome(page);
        ZhttpClient.call(call, new ZhttpListener<ArticleHomeResult>() {
            @Override
            public void erro(Throwable e) {
                articleHomeView.onErArtical(e.getMessage());
            }

            @Override
            public void next(ArticleHomeResult articleHomeResult) {
                String status = articleHomeResult.getStatus();
                if (status.equals("0")) {
                    articleHomeView.onSucArtical(articleHomeResult);
                } else if (status.equals("1006")) {
                    articleHomeView.onArticalNo();
                } else if (status.equals("1007")) {
                    articleHomeView.onLgin();
                } else {
                    articleHomeView.onErArtical(articleHomeResult.getError());
                }
            }
        });
    }

    /**
     * Loads the session user's notices; the server marks them read once they are sent.
     */
    public void getNotice(final NoticeView noticeView) {
        Observable<NoticeResult> call = homeService.getNotice();
        ZhttpClient.call(call, new ZhttpListener<NoticeResult>() {
            @Override
            public void erro(Throwable e) {
                noticeView.onErNotice(e.getMessage());
            }

            @Override
            public void next(NoticeResult noticeResult) {
                String status = noticeResult.getStatus();
                if (status.equals("0")) {
                    noticeView.onSucNotice(noticeResult);
                } else if (status.equals("1007")) {
                    noticeView.onLgin();
                } else {
                    noticeView.onErNotice(noticeResult.getError());
                }
            }
        });
    }
}
