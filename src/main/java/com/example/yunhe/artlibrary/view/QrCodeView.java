/*
 * Callback interface: sucCodeQr gets a QrCodeResult, erCodeQr a String, and onlogin takes nothing.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.QrCodeResult;

/***
 *   领样二维码的view
 */

public interface QrCodeView {
    void sucCodeQr(QrCodeResult result);
    void onlogin();
    void erCodeQr(String er);
}
