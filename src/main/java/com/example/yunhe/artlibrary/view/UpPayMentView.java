/*
 * Callback interface: onSucuppay gets an UpPayMentResult, onEruppay a String, and onLogin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.UpPayMentResult;

/***
 *  获取支付凭证的view
 */

public interface UpPayMentView {
    void onSucuppay(UpPayMentResult result);
    void onEruppay(String er);
    void onLogin();
}
