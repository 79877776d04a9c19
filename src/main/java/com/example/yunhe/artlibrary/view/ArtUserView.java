/*
 * Callback interface: onSucUser gets an ArtUserResult, onErUser a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtUserResult;

/***
 *   APP返回结果中的view
 */

public interface ArtUserView {
    void onErUser(String er);
    void onLgin();
    void onSucUser(ArtUserResult result);
}
