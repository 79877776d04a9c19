/*
 * Callbacks a screen implements to receive the login result or an error text.
 */
package com.example.yunhe.login.view;

import com.example.yunhe.login.result.LoginResult;

public interface LoginView {
    void onSucLogin(LoginResult result);
    void onErLogin(String string);
}
