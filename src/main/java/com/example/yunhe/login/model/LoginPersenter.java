/*
 * Runs the four login-area requests of LoginService and hands each reply to a view callback. Every
 * method builds an Observable from the shared loginService and passes it to ZhttpClient.call with
 * a listener, then returns without waiting. A reply whose status string equals "0" goes to the
 * view's success method with the whole result. Any other status sends the reply's error text to
 * the view's failure method, and a thrown error sends its message to that same failure method.
 */
package com.example.yunhe.login.model;

import com.example.yunhe.login.result.AdvData;
import com.example.yunhe.login.result.LoginCodeResult;
import com.example.yunhe.login.result.LoginOutResult;
import com.example.yunhe.login.result.LoginResult;
import com.example.yunhe.login.service.LoginService;
import com.example.yunhe.login.view.AdvView;
import com.example.yunhe.login.view.LoginOutView;
import com.example.yunhe.login.view.LoginView;
import com.example.yunhe.login.view.SendCodeView;
import com.example.yunhe.net.ServerFactory;
import com.example.yunhe.net.ZhttpClient;
import com.example.yunhe.net.ZhttpListener;

import rx.Observable;

public class LoginPersenter {
    /**
     * One LoginService, made when the presenter is constructed, serves all four calls below;
     * nothing else is kept between calls.
     */
    LoginService loginService = ServerFactory.create(LoginService.class);

    /**
     * The view is final so the anonymous listener can still reach it when the reply arrives, after
     * this method has returned.
     */
    public void getAdv(final AdvView advView){

        Observable<AdvData> advObservable = loginService.getAdv();

        ZhttpClient.call(advObservable, new ZhttpListener<AdvData>() {
            @Override
            public void next(AdvData advData) {
                // Example: status "0" calls onSucAdv with the full data, and status "1" calls
                // onErAdv with getError(). The test is a string comparison, so "00" also counts as
                // a failure.
                if(advData.getStatus().equals("0")){
                    advView.onSucAdv(advData);
                }else {
                    advView.onErAdv(advData.getError());
                }
            }
            @Override
            public void erro(Throwable t) {
                // Request failures arrive here instead of in next, so the view gets the same error
                // callback for both kinds of failure. The text is the throwable's message, which
                // may be null.
                advView.onErAdv(t.getMessage());
            }
        });
    }

    /**
     * phone and regiopt are sent unchanged as the form fields mobile and type, with no check on
     * them here.
     */
    public void sendCode(final String phone, final String regiopt, final SendCodeView sendCodeView){

        Observable<LoginCodeResult> loginCodeResultObservable = loginService.sendcode(phone,regiopt);

        ZhttpClient.call(loginCodeResultObservable, new ZhttpListener<LoginCodeResult>() {
            @Override
            public void next(LoginCodeResult loginCodeResult) {

                if (loginCodeResult.getStatus().equals("0")){
                    sendCodeView.onSUCcode(loginCodeResult);
                }else {
                    sendCodeView.onErCode(loginCodeResult.getError());
                }
            }
            @Override
            public void erro(Throwable t) {
                sendCodeView.onErCode(t.getMessage());
            }
        });
    }

    /**
     * phone and code go out as the login form. Each reply reaches exactly one of onSucLogin or
     * onErLogin.
     */
    public void logingo(final String phone, final String code, final LoginView loginView){

        Observable<LoginResult> loginResultObservable = loginService.loginin(phone,code);

        ZhttpClient.call(loginResultObservable, new ZhttpListener<LoginResult>() {
            @Override
            public void next(LoginResult loginResult) {

                if (loginResult.getStatus().equals("0")){
                    loginView.onSucLogin(loginResult);
                } else {
                    loginView.onErLogin(loginResult.getError());
                }
            }

            @Override
            public void erro(Throwable t) {

                loginView.onErLogin(t.getMessage());
            }
        });


    }

    /**
     * The logout request carries no parameters. Both a non-"0" status and a thrown error end in
     * onErLoger.
     */
    public void loginout(final LoginOutView loginOutView){

        Observable<LoginOutResult> loginOutResultObservable = loginService.loginout();

        ZhttpClient.call(loginOutResultObservable, new ZhttpListener<LoginOutResult>() {
            @Override
            public void next(LoginOutResult loginOutResult) {

                if (loginOutResult.getStatus().equals("0")){
                    loginOutView.onSucLogout(loginOutResult);
                }else {
                    loginOutView.onErLoger(loginOutResult.getError());
                }

            }

            @Override
            public void erro(Throwable t) {

                loginOutView.onErLoger(t.getMessage());
            }
        });
    }

}
