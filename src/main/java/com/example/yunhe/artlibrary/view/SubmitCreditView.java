/*
 * Callback interface: onSuCredit gets a SubmitCreditResult, onErCredit a String, and onLogin takes
 * no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.SubmitCreditResult;

/***
 *  提交审核信息view
 */

public interface SubmitCreditView {
    void onSuCredit(SubmitCreditResult result);
    void onErCredit(String er);
    void onLogin();
}
