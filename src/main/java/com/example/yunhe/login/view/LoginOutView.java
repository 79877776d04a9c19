/*
 * Callbacks a screen implements to receive the logout result or an error text.
 */
package com.example.yunhe.login.view;

import com.example.yunhe.login.result.LoginOutResult;

public interface LoginOutView {
    void onSucLogout(LoginOutResult loginOutResult);
    void onErLoger(String string);
}
