/*
 * Callback interface: onSucSkxx gets an ArtAccountInResult, onErskxx a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtAccountInResult;

/***
 *   app收款信息返回的view
 */

public interface ArtSkxxView {
    void onLgin();
    void onErskxx(String er);
    void onSucSkxx(ArtAccountInResult result);
}
