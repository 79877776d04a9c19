// Stand-in for the OkGo library (OkGo), written for this app.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: one OkHttpClient (system proxy selection, timeouts and cookie jar from the setters) shared by all
 * requests; calls can be cancelled by the tag they were made with.
 */
public class OkGo {
    private static Application context;
    private static volatile OkGo instance;
    private OkHttpClient client = new OkHttpClient();
    private String debugTag;

    private OkGo() {}

    /** Each app start gets a fresh instance: new client, connection pool and settings. */
    public static void init(Application app) { context = app; instance = null; }

    public static Context getContext() { return context; }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static PostRequest post(String url) { return new PostRequest(url); }

    public synchronized OkHttpClient getOkHttpClient() { return client; }

    public String getDebugTag() { return debugTag; }

    /** Logs each request's URL and status under this log tag. */
    public OkGo debug(String tag) { debugTag = tag; return this; }

    public synchronized OkGo setConnectTimeout(long millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        client = client.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        client = client.newBuilder().writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** Only NO_CACHE exists: nothing is cached, so the mode and the cache time change nothing. */
    public OkGo setCacheMode(CacheMode mode) { return this; }

    public OkGo setCacheTime(long millis) { return this; }

    public synchronized OkGo setCookieStore(PersistentCookieStore store) {
        client = client.newBuilder().cookieJar(store).build();
        return this;
    }

    /** Cancels queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient c = getOkHttpClient();
        for (Call call : c.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : c.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }
}
