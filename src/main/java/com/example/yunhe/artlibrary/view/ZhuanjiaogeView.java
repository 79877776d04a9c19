/*
 * Callback interface: zhuansuc gets an ArttojiaogeResult, zhuaner a String, and onlogin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArttojiaogeResult;

/***
 *   寄存中断转交给接口返回的table
 */

public interface ZhuanjiaogeView {
    void zhuansuc(ArttojiaogeResult result);
    void zhuaner(String er);
    void onlogin();
}
