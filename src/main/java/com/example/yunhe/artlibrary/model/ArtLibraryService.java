/*
 * Declares the art library's HTTP API for Retrofit, which generates the implementation that
 * ArtLibraryModel obtains through ServerFactory.create. Each method returns an RxJava 1 Observable
 * of its result type. Every path except the upload's carries its action in a fixed a= query
 * parameter on the artwork or artworkOrder resource. GET methods add their arguments as @Query
 * parameters after that action, form POSTs send @Field values in a url-encoded body, and the
 * upload posts multipart parts to explorer.
 */
package com.example.yunhe.artlibrary.model;

import com.example.yunhe.artlibrary.result.AddOrderResult;
import com.example.yunhe.artlibrary.result.ArtAccountInResult;
import com.example.yunhe.artlibrary.result.ArtCatgResult;
import com.example.yunhe.artlibrary.result.ArtDetailResult;
import com.example.yunhe.artlibrary.result.ArtInviteResult;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.artlibrary.result.ArtUserResult;
import com.example.yunhe.artlibrary.result.ArttojiaogeResult;
import com.example.yunhe.artlibrary.result.ConsignsaleResult;
import com.example.yunhe.artlibrary.result.InfoResult;
import com.example.yunhe.artlibrary.result.InviteToResult;
import com.example.yunhe.artlibrary.result.PerfectUserResult;
import com.example.yunhe.artlibrary.result.PickupOrderResult;
import com.example.yunhe.artlibrary.result.QrCodeResult;
import com.example.yunhe.artlibrary.result.RuleResult;
import com.example.yunhe.artlibrary.result.SubmitCreditResult;
import com.example.yunhe.artlibrary.result.TobuyDataResult;
import com.example.yunhe.artlibrary.result.TrustOrderResult;
import com.example.yunhe.artlibrary.result.TrustserInfoResult;
import com.example.yunhe.artlibrary.result.UpFileResult;
import com.example.yunhe.artlibrary.result.UpPayMentResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ArtLibraryService {
    @GET("/mobile/artwork?a=get_artwork")
    Observable<ArtLibraryResult> getAll(@Query("name") String name, @Query("first_catg_id") String first_catg_Id, @Query("catg_id") String catgId, @Query("dynasty_id") String dynasty_Id, @Query("price_type") int price_type, @Query("page") int page, @Query("is_recommend") String is_recommen);

    /**
     * The leading slash makes Retrofit resolve the path against the host of the base URL,
     * replacing any path segment the base URL has.
     */
    @GET("/mobile/artwork?a=get_catg")
    Observable<ArtCatgResult> getCatg();

    @GET("/mobile/artwork?a=artwork_detail")
    Observable<ArtDetailResult> getDetail(@Query("artwork_id") String artwork_id);

    @GET("/mobile/artwork?a=get_user_info")
    Observable<ArtUserResult> getUser();

    @GET("/mobile/artworkOrder?a=finance_service_info")
    Observable<QrCodeResult> getqrcode();

    /**
     * A GET that sends order_id as a query parameter after a=pickup_info.
     */
    @GET("/mobile/artworkOrder?a=pickup_info")
    Observable<InfoResult> infopickup(@Query("order_id") String order_id);

    @GET("/mobile/artworkOrder?a=receive_money_info")
    Observable<ArtAccountInResult> skxx();

    @FormUrlEncoded
    @POST("/mobile/artwork?a=update_user_info")
    Observable<PerfectUserResult> perfectUser(
            @Field("username") String username,
            @Field("identity_card") String identity_card,
            @Field("mobile") String mobile,
            @Field("email") String email);

    /**
     * page is an int, so it is always present in the query string.
     */
    @GET("/mobile/artworkOrder?a=my_order")
    Observable<ArtInviteResult> orderlist(
            @Query("order_type") String order_type,
            @Query("page") int page);

    @GET("/mobile/artworkOrder?a=recovery_rule_img")
    Observable<RuleResult> ruleimg();

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=to_pick_up")
    Observable<ArttojiaogeResult> arttojiaoge(
            @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=pick_up")
    Observable<PickupOrderResult> pickuporder(
            @Field("order_id") String order_id);

    /**
     * The second parameter is sent under the form field name order_type;
     * ArtLibraryModel.trustOrder passes its recovery_date here.
     */
    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=trust_order")
    Observable<TrustOrderResult> trustOrder(
            @Field("order_id") String order_id,
            @Field("order_type") String order_type
    );

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=consign_sale")
    Observable<ConsignsaleResult> consignsale(
            @Field("order_id") String order_id,
            @Field("consign_price") String consign_price);

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=invite_to_buy")
    Observable<InviteToResult> inviteTo(
            @Field("order_id") String order_id,
            @Field("recovery_date") String recovery_date);

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=invite_to_buy_data")
    Observable<TobuyDataResult> tobuydata(
            @Field("order_id") String order_id,
            @Field("recovery_date") String recovery_date);

    @FormUrlEncoded
    @POST("/mobile/artworkOrder?a=upload_payment_img")
    Observable<UpPayMentResult> uppayment(
            @Field("order_id") String order_id,
            @Field("payment_img") String payment_img
    );

    @FormUrlEncoded
    @POST("/mobile/artwork?a=artwork_credit")
    Observable<SubmitCreditResult> SubmitCredit(
            @Field("username") String username,
            @Field("identity_card") String identity_card,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("img") String img,
            @Field("credit_code") String credit_code);

    @GET("/mobile/artworkOrder?a=trust_service_info")
    Observable<TrustserInfoResult> trustserinfo();

    /**
     * order_type is an int field and is written as decimal text, so 1 becomes order_type=1 in the
     * body.
     */
    @FormUrlEncoded
    @POST("/mobile/artwork?a=artwork_order")
    Observable<AddOrderResult> addorder(
            @Field("order_type") int order_type,
            @Field("artwork_id") String artwork_id
    );

    @Multipart
    @POST("/mobile/explorer")
    Observable<UpFileResult> update(
            @Part List<MultipartBody.Part> list);
}
