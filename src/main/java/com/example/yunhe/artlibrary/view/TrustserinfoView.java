/*
 * Callback interface: onSuctrustinfo gets a TrustserInfoResult and onErtrustinfo a String, while
 * onlogin takes no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.TrustserInfoResult;

/***
 *  委托销售信息的返回的view
 */

public interface TrustserinfoView {
    void onSuctrustinfo(TrustserInfoResult result);
    void onErtrustinfo(String er);
    void onlogin();
}
