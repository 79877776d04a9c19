/*
 * Callback interface: onSucper gets a PerfectUserResult, onErper a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.PerfectUserResult;

/***
 *  app补充个人定信息返回的view
 */

public interface PerectUserView {
    void onSucper(PerfectUserResult result);
    void onErper(String er);
    void onLgin();
}
