// Stand-in for the OkGo library (AbsCallback), written for this app.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one request. convertSuccess runs on the network thread; onSuccess / onError run on the main thread.
 */
public abstract class AbsCallback<T> {
    /** Turns the (successful) response into the result; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure, non-2xx status (response set) or a conversion error. */
    public void onError(Call call, Response response, Exception e) {
        if (e != null) e.printStackTrace();
    }
}
