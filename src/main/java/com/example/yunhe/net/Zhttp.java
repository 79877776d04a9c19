package com.example.yunhe.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络配置：保存接口地址和日志开关，并创建所有 Retrofit 服务共用的 OkHttpClient。
 * Set up once from MyApplication with builder(url, context).log(..).build(). The login state is a
 * session cookie, so the shared client keeps cookies (in memory, per host) for every service.
 */
public class Zhttp {
    private static final String TAG = "Zhttp";

    private static String baseUrl;
    private static boolean log;
    private static OkHttpClient client;

    private Zhttp() {
    }

    public static Builder builder(String baseUrl, Context context) {
        return new Builder(baseUrl, context);
    }

    /**
     * The URL given to builder(); Retrofit services and web pages of the same server start from it.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * One client for the whole app, built on first use. It goes through the JVM's proxy settings
     * like any OkHttp client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .cookieJar(new MemoryCookieJar());
            if (log) {
                builder.addInterceptor(new LogInterceptor());
            }
            client = builder.build();
        }
        return client;
    }

    public static class Builder {
        private final String baseUrl;
        private boolean log;

        Builder(String baseUrl, Context context) {
            this.baseUrl = baseUrl;
        }

        public Builder log(boolean log) {
            this.log = log;
            return this;
        }

        /**
         * Applies the settings. A later build() with other settings replaces the client, so the
         * next service created uses the new ones.
         */
        public void build() {
            synchronized (Zhttp.class) {
                Zhttp.baseUrl = baseUrl;
                Zhttp.log = log;
                Zhttp.client = null;
            }
        }
    }

    /**
     * cookie 保存在内存中，按 host 分开；过期的 cookie（例如退出登录时服务端下发的）会被删除。
     */
    static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                store.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                // A cookie with the same name, domain and path replaces the old one.
                Iterator<Cookie> it = kept.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    kept.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = kept.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }

    /**
     * 日志开关打开时记录每个请求：方法、地址、状态码、耗时和（最多 4KB 的）返回内容。
     */
    static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                Log.d(TAG, "<-- HTTP FAILED: " + e);
                throw e;
            }
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                    + response.peekBody(4096).string());
            return response;
        }
    }
}
