/*
 * Callback interface: onSucAddp gets an UpFileResult, onErAddp a String, and onlogin takes
 * nothing.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.UpFileResult;

public interface AddphotoView {

    void onSucAddp(UpFileResult result);
    void onErAddp(String er);
    void onlogin();

}
