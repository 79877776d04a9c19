/*
 * Callback interface: onsucTrustOrder gets a TrustOrderResult, onerTrustOrder a String, and
 * onlogin takes no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.TrustOrderResult;

/***
 *   委托订单的view
 */

public interface TrustOrderView {
    void  onsucTrustOrder(TrustOrderResult result);
    void onerTrustOrder(String er);
    void onlogin();
}
