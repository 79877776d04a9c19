/*
 * Wraps the art-library endpoints of ArtLibraryService in methods that each build a request
 * Observable and hand it to ZhttpClient.call with a ZhttpListener. The outcome goes to a callback
 * on the view interface passed in. Errors raised by the Observable reach the view's error method
 * through erro with the exception message. Decoded replies reach next, which branches on the
 * string status: "0" delivers the whole result object, "1007" calls the view's login hook, and
 * other statuses pass getError() to the error method. artAll and getOrderList also route "1006" to
 * a separate empty-result callback, and the only state the methods share is the single service
 * proxy held by the model.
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
import com.example.yunhe.artlibrary.view.AddOrderView;
import com.example.yunhe.artlibrary.view.AddphotoView;
import com.example.yunhe.artlibrary.view.ArtCatgView;
import com.example.yunhe.artlibrary.view.ArtDetailView;
import com.example.yunhe.artlibrary.view.ArtLibraryView;
import com.example.yunhe.artlibrary.view.ArtSkxxView;
import com.example.yunhe.artlibrary.view.ArtUserView;
import com.example.yunhe.artlibrary.view.ConsignView;
import com.example.yunhe.artlibrary.view.Huoyysgimg;
import com.example.yunhe.artlibrary.view.InviteToView;
import com.example.yunhe.artlibrary.view.OrderListView;
import com.example.yunhe.artlibrary.view.PerectUserView;
import com.example.yunhe.artlibrary.view.PickUpView;
import com.example.yunhe.artlibrary.view.QrCodeView;
import com.example.yunhe.artlibrary.view.SubmitCreditView;
import com.example.yunhe.artlibrary.view.TobuyDataView;
import com.example.yunhe.artlibrary.view.TrustOrderView;
import com.example.yunhe.artlibrary.view.TrustserinfoView;
import com.example.yunhe.artlibrary.view.UpPayMentView;
import com.example.yunhe.artlibrary.view.ZhuanjiaogeView;
import com.example.yunhe.artlibrary.view.ZitismView;
import com.example.yunhe.net.ServerFactory;
import com.example.yunhe.net.ZhttpClient;
import com.example.yunhe.net.ZhttpListener;
import com.example.yunhe.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class ArtLibraryModel {
    /**
     * ServerFactory.create builds this proxy once per model instance, and every method below uses
     * it. Each call only asks the proxy for a new Observable, and the model keeps no per-request
     * state, so one instance can issue any number of calls.
     */
    ArtLibraryService artLibraryService = ServerFactory.create(ArtLibraryService.class);

    /**
     * Queries the artwork list by filters and page. The name, the three id strings and is_recommen
     * become query parameters, with is_recommen sent as is_recommend. price_type and page are
     * primitive ints, so they are always sent, 0 included. The view is captured as final by the
     * anonymous listener and must still accept callbacks when the reply arrives.
     */
    public void artAll(String name, String first_catg_Id, String catgId, String dynasty_Id, int price_type, int page, String is_recommen, final ArtLibraryView artLibraryView) {
        // A Retrofit Observable only describes the request, and nothing is sent until it is
        // subscribed. It is handed to ZhttpClient.call together with the listener that receives
        // the outcome.
        Observable<ArtLibraryResult> call = artLibraryService.getAll(name, first_catg_Id, catgId, dynasty_Id, price_type, page, is_recommen);
        ZhttpClient.call(call, new ZhttpListener<ArtLibraryResult>() {
            @Override
            public void erro(Throwable e) {
                // The error path passes on only the exception message. Throwable.getMessage() can
                // return null, so the view's error handler has to cope with a null string.
                artLibraryView.onErArtl(e.getMessage());
            }

            @Override
            public void next(ArtLibraryResult artLibraryResult) {
                // getStatus() must not return null, because equals is called on it. A reply
                // without a status would throw inside next instead of reaching any view callback.
                String status = artLibraryResult.getStatus();
                // Statuses are compared as exact strings. For a reply with status "1006", this
                // test fails, the next one matches and onArtNo runs without the result object. A
                // status such as "500" falls through to the last branch, and the view receives
                // getError().
                if (status.equals("0")) {
                    artLibraryView.onSucArtL(artLibraryResult);
                } else if (status.equals("1006")) {
                    artLibraryView.onArtNo();
                } else if (status.equals("1007")) {
                    artLibraryView.onLgin();
                } else if (!status.equals("0")) {
                    artLibraryView.onErArtl(artLibraryResult.getError());
                }
            }
        });
    }

    /**
     * Fetches the category list. A 1007 status sends the view to onLgin.
     */
    public void getCatg(final ArtCatgView artCatgView) {
        // The request carries no parameters, only the fixed get_catg action in its path.
        Observable<ArtCatgResult> call = artLibraryService.getCatg();
        ZhttpClient.call(call, new ZhttpListener<ArtCatgResult>() {
            @Override
            public void erro(Throwable e) {
                artCatgView.onErCatg(e.getMessage());
            }

            @Override
            public void next(ArtCatgResult artCatgResult) {
                String status = artCatgResult.getStatus();
                // 1007 (not logged in) sends the view to login.
                if (status.equals("0")) {
                    artCatgView.onSucCatg(artCatgResult);
                } else if (status.equals("1007")) {
                    artCatgView.onLgin();
                } else {
                    // Any status other than "0" and "1007" is reported as an error here, including
                    // "1006", which artAll routes to its own callback.
                    artCatgView.onErCatg(artCatgResult.getError());
                }
            }
        });
    }

    /**
     * Loads one artwork's details by id. As in getCatg, a 1007 status sends the view to login.
     */
    public void getArtDetail(String artworkId, final ArtDetailView artDetailView) {
        // artworkId is sent as the artwork_id query parameter. If it is null, Retrofit leaves the
        // parameter out of the URL and the server sees no id.
        Observable<ArtDetailResult> call = artLibraryService.getDetail(artworkId);
        ZhttpClient.call(call, new ZhttpListener<ArtDetailResult>() {
            @Override
            public void erro(Throwable e) {
                artDetailView.onERdel(e.getMessage());
            }

            @Override
            public void next(ArtDetailResult artDetailResult) {
                String status = artDetailResult.getStatus();
                if (status.equals("0")) {
                    artDetailView.onsucDel(artDetailResult);
                } else if (status.equals("1007")) {
                    artDetailView.onLgin();
                } else {
                    // The server's error text is passed through unchanged. getError() may be null
                    // if the reply has no error field, so the view must handle that.
                    artDetailView.onERdel(artDetailResult.getError());
                }
            }
        });
    }

    /**
     * No user id is sent; the request carries only the fixed get_user_info action.
     */
    public void getUser(final ArtUserView artUserView) {
        Observable<ArtUserResult> call = artLibraryService.getUser();
        ZhttpClient.call(call, new ZhttpListener<ArtUserResult>() {
            @Override
            public void erro(Throwable e) {
                artUserView.onErUser(e.getMessage());
            }

            @Override
            public void next(ArtUserResult artUserResult) {
                String status = artUserResult.getStatus();
                if (status.equals("0")) {
                    // On "0", the whole ArtUserResult goes to the view, which reads the user
                    // fields itself.
                    artUserView.onSucUser(artUserResult);
                } else if (status.equals("1007")) {
                    artUserView.onLgin();
                } else {
                    artUserView.onErUser(artUserResult.getError());
                }
            }
        });
    }

    /**
     * Places an order for one artwork. order_type is a primitive int, so it is always posted, 0
     * included, while artwork_id travels as a string form field.
     */
    public void addOrder(int order_type, String artwork_id, final AddOrderView addOrderView) {
        Observable<AddOrderResult> call = artLibraryService.addorder(order_type, artwork_id);
        ZhttpClient.call(call, new ZhttpListener<AddOrderResult>() {
            @Override
            public void erro(Throwable e) {
                addOrderView.onAddEr(e.getMessage());
            }

            @Override
            public void next(AddOrderResult addOrderResult) {
                String status = addOrderResult.getStatus();
                if (status.equals("0")) {
                    // The view receives the full AddOrderResult on success and has to read any
                    // order data from it.
                    addOrderView.onAddSuc(addOrderResult);
                } else if (status.equals("1007")) {
                    addOrderView.onLgin();
                } else {
                    addOrderView.onAddEr(addOrderResult.getError());
                }
            }
        });
    }

    /**
     * Requests the receive_money_info endpoint. The reply is typed as ArtAccountInResult and is
     * delivered whole on status "0".
     */
    public void huoquskxx(final ArtSkxxView artSkxxView) {
        Observable<ArtAccountInResult> call = artLibraryService.skxx();
        ZhttpClient.call(call, new ZhttpListener<ArtAccountInResult>() {
            @Override
            public void erro(Throwable e) {
                artSkxxView.onErskxx(e.getMessage());
            }

            @Override
            public void next(ArtAccountInResult artAccountInResult) {
                String status = artAccountInResult.getStatus();
                if (status.equals("0")) {
                    artSkxxView.onSucSkxx(artAccountInResult);
                } else if (status.equals("1007")) {
                    artSkxxView.onLgin();
                } else {
                    artSkxxView.onErskxx(artAccountInResult.getError());
                }
            }
        });
    }

    /**
     * Posts the four values as form fields username, identity_card, mobile and email, so user_Name
     * maps to username. Nothing is validated here: empty strings go out as they are, and only the
     * server's status decides which callback runs.
     */
    public void perectUser(String user_Name, String identityCard, String mobile, String email, final PerectUserView perectUserView) {
        Observable<PerfectUserResult> call = artLibraryService.perfectUser(user_Name, identityCard, mobile, email);
        ZhttpClient.call(call, new ZhttpListener<PerfectUserResult>() {
            @Override
            public void erro(Throwable e) {
                perectUserView.onErper(e.getMessage());
            }

            @Override
            public void next(PerfectUserResult perfectUserResult) {
                String status = perfectUserResult.getStatus();
                if (status.equals("0")) {
                    perectUserView.onSucper(perfectUserResult);
                } else if (status.equals("1007")) {
                    perectUserView.onLgin();
                } else {
                    perectUserView.onErper(perfectUserResult.getError());
                }
            }
        });
    }

    /**
     * order_type is a string here, while addOrder sends an int. page is passed through unchanged,
     * so the caller decides which number the first page has.
     */
    public void getOrderList(String order_type, int page, final OrderListView orderListView) {
        Observable<ArtInviteResult> call = artLibraryService.orderlist(order_type, page);

        ZhttpClient.call(call, new ZhttpListener<ArtInviteResult>() {
            @Override
            public void erro(Throwable e) {
                orderListView.onErOrder(e.getMessage());
            }

            @Override
            public void next(ArtInviteResult artInviteResult) {
                String status = artInviteResult.getStatus();
                if (status.equals("0")) {
                    orderListView.onSucOrder(artInviteResult);
                } else if (status.equals("1007")) {
                    // The status checks here test "1007" before "1006", the reverse of artAll.
                    // Since the codes are distinct strings, the order does not change which
                    // callback runs.
                    orderListView.onLogin();
                } else if (status.equals("1006")) {
                    // "1006" goes to onNoOrder, so the view can show an empty order list instead
                    // of an error message.
                    orderListView.onNoOrder();
                } else {
                    orderListView.onErOrder(artInviteResult.getError());
                }
            }
        });
    }

    public void getQrCode(final QrCodeView qrCodeView) {
        // Calls the finance_service_info endpoint; the reply is typed as QrCodeResult.
        Observable<QrCodeResult> call = artLibraryService.getqrcode();

        ZhttpClient.call(call, new ZhttpListener<QrCodeResult>() {
            @Override
            public void erro(Throwable e) {
                qrCodeView.erCodeQr(e.getMessage());
            }

            @Override
            public void next(QrCodeResult qrCodeResult) {
                String status = qrCodeResult.getStatus();
                if (status.equals("0")) {
                    qrCodeView.sucCodeQr(qrCodeResult);
                } else if (status.equals("1007")) {
                    // Login is signalled through onlogin here, not the onLgin or onLogin spelling
                    // used by other view interfaces.
                    qrCodeView.onlogin();
                } else {
                    qrCodeView.erCodeQr(qrCodeResult.getError());
                }
            }
        });

    }

    /**
     * All six values are posted as url-encoded form fields; name and phone are sent as username
     * and mobile. img is a plain text field, unlike the multipart file parts that addphoto posts.
     */
    public void SubmitCredit(String name, String id_card, String phone, String email, String img, String credit_code, final SubmitCreditView submitCreditView) {
        Observable<SubmitCreditResult> call = artLibraryService.SubmitCredit(name, id_card, phone, email, img, credit_code);
        ZhttpClient.call(call, new ZhttpListener<SubmitCreditResult>() {
            @Override
            public void erro(Throwable e) {
                submitCreditView.onErCredit(e.getMessage());
            }

            @Override
            public void next(SubmitCreditResult submitCreditResult) {
                String status = submitCreditResult.getStatus();
                if (status.equals("0")) {
                    submitCreditView.onSuCredit(submitCreditResult);
                } else if (status.equals("1007")) {
                    submitCreditView.onLogin();
                } else {
                    submitCreditView.onErCredit(submitCreditResult.getError());
                }
            }
        });


    }

    /**
     * recovery_date is passed as the second argument of ArtLibraryService.trustOrder. That
     * position's form field is named order_type, so the server receives this value under
     * order_type.
     */
    public void trustOrder(String order_id, String recovery_date, final TrustOrderView trustOrderView) {
        Observable<TrustOrderResult> call = artLibraryService.trustOrder(order_id, recovery_date);
        ZhttpClient.call(call, new ZhttpListener<TrustOrderResult>() {
            @Override
            public void erro(Throwable e) {
                trustOrderView.onerTrustOrder(e.getMessage());
            }

            @Override
            public void next(TrustOrderResult trustOrderResult) {
                String status = trustOrderResult.getStatus();
                if (status.equals("0")) {
                    trustOrderView.onsucTrustOrder(trustOrderResult);
                } else if (status.equals("1007")) {
                    trustOrderView.onlogin();
                } else {
                    trustOrderView.onerTrustOrder(trustOrderResult.getError());
                }
            }
        });


    }

    /**
     * Posts order_id to the pick_up action. In this class, the pickup_info lookup is getzitism and
     * the to_pick_up action is zhuanjiaoge.
     */
    public void pickup(String order_id, final PickUpView pickUpView) {
        Observable<PickupOrderResult> call = artLibraryService.pickuporder(order_id);

        ZhttpClient.call(call, new ZhttpListener<PickupOrderResult>() {
            @Override
            public void erro(Throwable e) {
                pickUpView.onErpk(e.getMessage());
            }

            @Override
            public void next(PickupOrderResult pickUpResult) {
                String status = pickUpResult.getStatus();
                if (status.equals("0")) {
                    pickUpView.onSucPk(pickUpResult);
                } else if (status.equals("1007")) {
                    pickUpView.onlogin();
                } else {
                    pickUpView.onErpk(pickUpResult.getError());
                }

            }
        });
    }

    /**
     * consign_price is a string and is sent unparsed. Any number formatting or range checking of
     * the price happens outside this method.
     */
    public void consign(String order_id, String consign_price, final ConsignView consignView) {
        Observable<ConsignsaleResult> call = artLibraryService.consignsale(order_id, consign_price);

        ZhttpClient.call(call, new ZhttpListener<ConsignsaleResult>() {
            @Override
            public void erro(Throwable e) {
                consignView.onerConsign(e.getMessage());
            }

            @Override
            public void next(ConsignsaleResult consignResult) {
                String status = consignResult.getStatus();
                if (status.equals("0")) {
                    consignView.onsucConsign(consignResult);
                } else if (status.equals("1007")) {
                    consignView.onlogin();
                } else {
                    consignView.onerConsign(consignResult.getError());

                }
            }
        });
    }

    /**
     * Posts the same two form fields as tobuydata, order_id and recovery_date, but to the
     * invite_to_buy action instead of invite_to_buy_data.
     */
    public void inviteTo(String order_id, String recovery_date, final InviteToView inviteToView) {
        Observable<InviteToResult> call = artLibraryService.inviteTo(order_id, recovery_date);

        ZhttpClient.call(call, new ZhttpListener<InviteToResult>() {
            @Override
            public void erro(Throwable e) {
                inviteToView.oninviteToEr(e.getMessage());
            }

            @Override
            public void next(InviteToResult inviteToResult) {
                String status = inviteToResult.getStatus();
                if (status.equals("0")) {
                    inviteToView.oninviteTosuc(inviteToResult);
                } else if (status.equals("1007")) {
                    inviteToView.onlogin();
                } else {
                    inviteToView.oninviteToEr(inviteToResult.getError());
                }
            }
        });
    }

    /**
     * Posts order_id to the to_pick_up action and reports the ArttojiaogeResult through zhuansuc
     * or zhuaner.
     */
    public void zhuanjiaoge(String order_id, final ZhuanjiaogeView zhuanjiaogeView) {
        Observable<ArttojiaogeResult> call = artLibraryService.arttojiaoge(order_id);
        ZhttpClient.call(call, new ZhttpListener<ArttojiaogeResult>() {
            @Override
            public void erro(Throwable e) {
                zhuanjiaogeView.zhuaner(e.getMessage());
            }

            @Override
            public void next(ArttojiaogeResult artToJiaoGeResult) {
                String status = artToJiaoGeResult.getStatus();
                if (status.equals("0")) {
                    zhuanjiaogeView.zhuansuc(artToJiaoGeResult);

                } else if (status.equals("1007")) {
                    zhuanjiaogeView.onlogin();
                } else {
                    zhuanjiaogeView.zhuaner(artToJiaoGeResult.getError());
                }
            }
        });
    }

    /**
     * Posts order_id and recovery_date to invite_to_buy_data. The reply on "0" is the whole
     * TobuyDataResult.
     */
    public void tobuydata(String order_id, String recovery_date, final TobuyDataView tobuyDataView) {
        Observable<TobuyDataResult> call = artLibraryService.tobuydata(order_id, recovery_date);
        ZhttpClient.call(call, new ZhttpListener<TobuyDataResult>() {
            @Override
            public void erro(Throwable e) {
                tobuyDataView.onTobuyEr(e.getMessage());
            }

            @Override
            public void next(TobuyDataResult tobuyDataResult) {
                String status = tobuyDataResult.getStatus();
                if (status.equals("0")) {
                    tobuyDataView.onToBuySuc(tobuyDataResult);
                } else if (status.equals("1007")) {
                    tobuyDataView.onlogin();
                } else {
                    tobuyDataView.onTobuyEr(tobuyDataResult.getError());
                }
            }
        });
    }

    /**
     * Reads pickup information for one order with a GET, so order_id travels in the query string,
     * not a form body.
     */
    public void getzitism(String order_id, final ZitismView zitismView) {
        Observable<InfoResult> call = artLibraryService.infopickup(order_id);
        ZhttpClient.call(call, new ZhttpListener<InfoResult>() {
            @Override
            public void erro(Throwable e) {
                zitismView.erzitism(e.getMessage());
            }

            @Override
            public void next(InfoResult infoResult) {
                String status = infoResult.getStatus();
                if (status.equals("0")) {
                    zitismView.suczitism(infoResult);
                } else if (status.equals("1007")) {
                    zitismView.onLogin();
                } else {
                    zitismView.erzitism(infoResult.getError());
                }
            }
        });
    }

    /**
     * Fetches the recovery_rule_img action with no parameters and delivers the RuleResult to the
     * view on "0".
     */
    public void huoyysgimg(final Huoyysgimg huoyysgimg) {
        Observable<RuleResult> call = artLibraryService.ruleimg();
        ZhttpClient.call(call, new ZhttpListener<RuleResult>() {
            @Override
            public void erro(Throwable e) {
                huoyysgimg.onEryysgimg(e.getMessage());
            }

            @Override
            public void next(RuleResult ruleResult) {
                String status = ruleResult.getStatus();
                if (status.equals("0")) {
                    huoyysgimg.onSucyysgimg(ruleResult);

                } else if (status.equals("1007")) {
                    huoyysgimg.onlogin();

                } else {
                    huoyysgimg.onEryysgimg(ruleResult.getError());
                }
            }
        });

    }

    /**
     * Uploads every given part in one multipart POST to the explorer endpoint. The parts must be
     * fully built, with their own names and headers, before the call.
     */
    public void addphoto(List<MultipartBody.Part> parts, final AddphotoView addphotoView) {
        Observable<UpFileResult> call = artLibraryService.update(parts);
        // parts.get(0) requires a non-empty list. An empty list throws IndexOutOfBoundsException
        // here before the request is handed on, so no view callback runs. The first part is
        // serialized with Gson only to build this log line.
        LogUtils.log888(new Gson().toJson(parts.get(0)) + "  sdhasklhdfkajs");
        ZhttpClient.call(call, new ZhttpListener<UpFileResult>() {
            @Override
            public void erro(Throwable e) {
                addphotoView.onErAddp(e.getMessage());
            }

            @Override
            public void next(UpFileResult upFileResult) {
                String status = upFileResult.getStatus();
                if (status.equals("0")) {
                    // On "0", the UpFileResult goes to the view as is, and any uploaded-file data
                    // has to be read from it there.
                    addphotoView.onSucAddp(upFileResult);
                } else if (status.equals("1007")) {
                    addphotoView.onlogin();
                } else {
                    addphotoView.onErAddp(upFileResult.getError());
                }
            }
        });


    }

    /**
     * Posts order_id and payment_img as url-encoded text fields. payment_img is a string, not a
     * file part.
     */
    public void uppayment(String order_id, String payment_img, final UpPayMentView upPayMentView) {
        Observable<UpPayMentResult> call = artLibraryService.uppayment(order_id, payment_img);
        ZhttpClient.call(call, new ZhttpListener<UpPayMentResult>() {
            @Override
            public void erro(Throwable e) {
                upPayMentView.onEruppay(e.getMessage());

            }

            @Override
            public void next(UpPayMentResult upPayMentResult) {
                String status = upPayMentResult.getStatus();
                if (status.equals("0")) {
                    upPayMentView.onSucuppay(upPayMentResult);

                } else if (status.equals("1007")) {
                    upPayMentView.onLogin();

                } else {
                    upPayMentView.onEruppay(upPayMentResult.getError());
                }
            }
        });
    }

    /**
     * Fetches trust_service_info with no parameters.
     */
    public void trustserinfo(final TrustserinfoView trustserinfoView) {
        Observable<TrustserInfoResult> call = artLibraryService.trustserinfo();
        ZhttpClient.call(call, new ZhttpListener<TrustserInfoResult>() {
            @Override
            public void erro(Throwable e) {
                trustserinfoView.onErtrustinfo(e.getMessage());
            }

            @Override
            public void next(TrustserInfoResult trustserInfoResult) {
                String status = trustserInfoResult.getStatus();
                if (status.equals("0")) {
                    trustserinfoView.onSuctrustinfo(trustserInfoResult);
                } else if (status.equals("1007")) {
                    trustserinfoView.onlogin();
                } else {
                    // Any status other than "0" and "1007" sends the server's error text to
                    // onErtrustinfo, the same method that receives transport failures.
                    trustserinfoView.onErtrustinfo(trustserInfoResult.getError());
                }
            }
        });
    }
}
