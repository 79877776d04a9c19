/*
 * Callback interface: onSucyysgimg gets a RuleResult, onEryysgimg a String, and onlogin takes
 * nothing.
 */
package com.example.yunhe.artlibrary.view;

import com.example.yunhe.artlibrary.result.RuleResult;

public interface Huoyysgimg {
    void onlogin();
    void onEryysgimg(String er);
    void onSucyysgimg(RuleResult result);
}
