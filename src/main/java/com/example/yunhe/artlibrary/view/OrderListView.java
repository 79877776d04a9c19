/*
 * Callback interface: onSucOrder gets an ArtInviteResult and onErOrder a String; onNoOrder and
 * onLogin take no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtInviteResult;

/***
 *   订单列表返回的view
 */

public interface OrderListView {
    void onSucOrder(ArtInviteResult result);
    void onErOrder(String er);
    void onNoOrder();
    void onLogin();
}
