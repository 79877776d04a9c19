/*
 * Callback interface: suczitism gets an InfoResult, erzitism a String, and onLogin takes nothing.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.InfoResult;

public interface ZitismView {

    void suczitism(InfoResult result);
    void erzitism(String er);
    void onLogin();
}
