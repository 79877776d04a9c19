/*
 * Callbacks a screen implements to receive advert data or an error text.
 */
package com.example.yunhe.login.view;

import com.example.yunhe.login.result.AdvData;

public interface AdvView {
    void onSucAdv(AdvData advData);
    void onErAdv(String string);
}
