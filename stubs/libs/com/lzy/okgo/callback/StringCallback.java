// Stand-in for the OkGo library (StringCallback), written for this app.
package com.lzy.okgo.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Delivers the response body as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
