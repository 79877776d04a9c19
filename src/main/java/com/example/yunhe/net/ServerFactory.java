package com.example.yunhe.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 服务：接口地址来自 Zhttp，Gson 解析返回数据，服务方法返回 rx.Observable。
 * All services share Zhttp's client, and with it the session cookie.
 */
public class ServerFactory {
    private static Retrofit retrofit;

    private ServerFactory() {
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Built once and rebuilt only when Zhttp was set up again: each build() there gives a new client.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = Zhttp.getBaseUrl();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = Zhttp.getClient();
        if (retrofit == null || retrofit.callFactory() != client) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
