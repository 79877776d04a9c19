/*
 * Declares the login-area HTTP endpoints as Retrofit methods, each returning an RxJava Observable
 * that LoginPersenter passes to ZhttpClient.
 */
package com.example.yunhe.login.service;

import com.example.yunhe.login.result.AdvData;
import com.example.yunhe.login.result.LoginCodeResult;
import com.example.yunhe.login.result.LoginOutResult;
import com.example.yunhe.login.result.LoginResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {
    //广告轮播
    @GET("/mobile/index?a=get_index")
    Observable<AdvData> getAdv();

    //获取验证码
    @FormUrlEncoded
    @POST("/mobile/user?a=send_mobile")
    Observable<LoginCodeResult> sendcode(@Field("mobile") String mobile, @Field("type") String type);

    //登录
    @FormUrlEncoded
    @POST("/mobile/user?a=login")
    Observable<LoginResult> loginin(@Field("mobile") String mobile, @Field("code") String code);

    //退出登录
    @GET("/mobile/user?a=logout")
    Observable<LoginOutResult> loginout();
}
