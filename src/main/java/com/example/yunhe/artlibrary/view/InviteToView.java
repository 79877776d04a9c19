/*
 * Callback interface: oninviteTosuc gets an InviteToResult, oninviteToEr a String, and onlogin
 * takes no arguments.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.InviteToResult;

/***
 *   邀请好友返回的view
 */

public interface InviteToView {
    void oninviteTosuc(InviteToResult result);
    void oninviteToEr(String er);
    void onlogin();
}
