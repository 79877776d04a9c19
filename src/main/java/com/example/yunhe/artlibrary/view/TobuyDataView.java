/*
 * Callback interface: onToBuySuc gets a TobuyDataResult, onTobuyEr a String, and onlogin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.TobuyDataResult;

/***
 *  立即支付的view
 */

public interface TobuyDataView {
    void onToBuySuc(TobuyDataResult result);
    void onTobuyEr(String er);
    void onlogin();
}
