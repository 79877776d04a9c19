// Stand-in for the OkGo library (CacheMode), written for this app.
package com.lzy.okgo.cache;

/** Only "no cache" is supported: every request goes to the network. */
public enum CacheMode {
    NO_CACHE
}
