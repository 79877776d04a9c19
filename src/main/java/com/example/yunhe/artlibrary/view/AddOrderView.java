/*
 * Callback interface: onAddSuc gets an AddOrderResult, onAddEr a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.AddOrderResult;

/***
 *    添加寄存订单返回结果的view
 */

public interface AddOrderView {
    void onAddSuc(AddOrderResult result);
    void onAddEr(String er);
    void onLgin();
}
