package com.example.yunhe.net;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发起请求：在 IO 线程执行，在主线程回调。
 * The answer always arrives later on the main thread, never inside call(), so callers may start a
 * request before their views are bound. onStart runs at once on the calling thread.
 */
public class ZhttpClient {

    private ZhttpClient() {
    }

    public static <T> Subscription call(Observable<T> observable, ZhttpListener<T> listener) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
