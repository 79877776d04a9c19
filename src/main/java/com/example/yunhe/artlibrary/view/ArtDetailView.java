/*
 * Callback interface: onsucDel gets an ArtDetailResult, onERdel a String, and onLgin takes no
 * arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.ArtDetailResult;

/***
 *    APP我的艺术库中查看艺术品详情的view
 */

public interface ArtDetailView {
    void onLgin();
    void onsucDel(ArtDetailResult result);
    void onERdel(String er);
}
