/*
 * Callbacks a screen implements to receive the send-code result or an error text.
 */
package com.example.yunhe.login.view;

import com.example.yunhe.login.result.LoginCodeResult;

public interface SendCodeView {
    void onSUCcode(LoginCodeResult loginCodeResult);
    void onErCode(String string);
}
