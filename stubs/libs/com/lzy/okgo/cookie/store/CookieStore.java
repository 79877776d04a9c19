// Stand-in for the OkGo library (CookieStore), written for this app.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

/** A cookie jar OkGo's client uses. */
public interface CookieStore extends CookieJar {
    List<Cookie> getAllCookie();

    void removeAllCookie();
}
