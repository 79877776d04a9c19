/*
 * Adapts an RxJava Subscriber to Icallback: each Rx callback forwards to its Icallback method, and
 * start and complete default to no-ops so subclasses need only supply erro and next.
 */
package com.example.yunhe.net;

import rx.Subscriber;

public abstract class ZhttpListener<T> extends Subscriber<T> implements Icallback<T> {
    @Override
    public void onStart() {
        super.onStart();
        start();
    }

    @Override
    public void onCompleted() {
        complete();
    }

    @Override
    public void onError(Throwable e) {
        erro(e);
    }

    @Override
    public void onNext(T t) {
        next(t);
    }
    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }
}
