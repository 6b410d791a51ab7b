/*
 * Eager singleton that sends requests through OkHttpUtils, tagging each with the caller's context
 * so cancel can drop every pending request for that context.
 */
package com.dallavex.dopamine.http;

import android.content.Context;

import com.dallavex.dopamine.app.MyApp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

public class HttpRequestUtils implements HttpRequestInterf {

    private static HttpRequestUtils INSTANCE = new HttpRequestUtils();

    private HttpRequestUtils() {

    }

    public synchronized static HttpRequestUtils getInstance() {
        return INSTANCE;
    }

    @Override
    public void request(Map<String, String> urlParams, Context context, String url, Callback callback) {
        PostFormBuilder request = (PostFormBuilder) OkHttpUtils
                .post()
                .tag(context)
                .url(url);

        // HttpTools.Params adds device info, read through the application instance, into urlParams
        // itself, so the caller's map is changed and must be mutable.
        request.params(HttpTools.Params(MyApp.getInstance(), urlParams)).build().execute(callback);
    }

    @Override
    public void requestGet(Map<String, String> urlParams, Context context, String url, Callback callback) {
        GetBuilder request = (GetBuilder) OkHttpUtils
                .get()
                .tag(context)
                .url(url);

        // Same parameter merge as request, but the merged values are sent with a GET instead of a
        // form post.
        request.params(HttpTools.Params(MyApp.getInstance(), urlParams)).build().execute(callback);
    }

    @Override
    public void cancel(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
