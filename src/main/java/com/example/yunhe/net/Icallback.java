package com.example.yunhe.net;

/**
 * 网络请求回调接口
 *
 * @param <T> 请求的数据类型
 */
public interface Icallback<T> {

    /**
     * Called before any data; ZhttpListener forwards Subscriber.onStart here.
     */
    void start();

    void complete();

    void erro(Throwable erromsg);

    void next(T data);

}
