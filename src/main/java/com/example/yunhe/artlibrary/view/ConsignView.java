/*
 * Callback interface: onsucConsign gets a ConsignsaleResult, onerConsign a String, and onlogin
 * takes no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ConsignsaleResult;

/***
 *  APP返回结果的view
 */

public interface ConsignView {
    void onerConsign(String er);
    void onlogin();
    void onsucConsign(ConsignsaleResult result);
}
