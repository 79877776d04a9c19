/*
 * Callback interface: onSucArtL gets an ArtLibraryResult and onErArtl a String; onLgin and onArtNo
 * take no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtLibraryResult;

/***
 *    APP接收返回json数据的view
 */

public interface ArtLibraryView {
    void onSucArtL(ArtLibraryResult result);
    void onErArtl(String er);
    void onLgin();
    void onArtNo();
}
