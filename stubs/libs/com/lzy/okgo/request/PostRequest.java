// Stand-in for the OkGo library (PostRequest), written for this app.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST: a JSON body (upJson) or multipart/form-data with file parts (params). execute() runs it
 * asynchronously and reports on the main thread.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private Object tag;
    private String json;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) { this.url = url; }

    public PostRequest tag(Object tag) { this.tag = tag; return this; }

    public PostRequest upJson(String json) { this.json = json; return this; }

    public PostRequest params(String key, File file) { fileKeys.add(key); files.add(file); return this; }

    private RequestBody body() {
        if (json != null) return RequestBody.create(JSON, json);
        if (files.isEmpty()) return RequestBody.create(null, new byte[0]);
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String type = URLConnection.guessContentTypeFromName(f.getName());
            b.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
        }
        return b.build();
    }

    private Request build() {
        Request.Builder b = new Request.Builder().url(url).post(body());
        if (tag != null) b.tag(tag);
        return b.build();
    }

    /**
     * Only convertSuccess, onSuccess and onError are called. OkGo's own callback also gets
     * onBefore before the call and onAfter when it ends, and it can report upload progress; none
     * of these exist in this stub.
     */
    public <T> void execute(AbsCallback<T> callback) {
        OkGo go = OkGo.getInstance();
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = build();
        } catch (Exception e) {
            main.post(() -> callback.onError(null, null, e));
            return;
        }
        if (go.getDebugTag() != null) Log.d(go.getDebugTag(), "POST " + url);
        go.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) main.post(() -> callback.onError(call, null, e));
            }

            @Override public void onResponse(Call call, Response response) {
                if (go.getDebugTag() != null) Log.d(go.getDebugTag(), response.code() + " " + url);
                T result;
                try (response) {
                    if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    if (!call.isCanceled()) main.post(() -> callback.onError(call, response, e));
                    return;
                }
                if (!call.isCanceled()) main.post(() -> callback.onSuccess(result, call, response));
            }
        });
    }
}
