/*
 * Callback interface: onSucPk gets a PickupOrderResult, onErpk a String, and onlogin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.PickupOrderResult;

/***
 *   预约上门提货的返回结果的view
 */

public interface PickUpView {
    void onSucPk(PickupOrderResult result);
    void onErpk(String er);
    void onlogin();
}
