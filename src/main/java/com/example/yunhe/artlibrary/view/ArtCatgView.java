/*
 * Callback interface: onSucCatg gets an ArtCatgResult, onErCatg a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtCatgResult;

/***
 *    艺术品品类返回表的结果
 */

public interface ArtCatgView {
    void onSucCatg(ArtCatgResult result);
    void onErCatg(String er);
    void onLgin();
}
