/*
 * Stand-in for okhttputils' RequestCall (see OkHttpUtils). Error ids as the app's ErrorHelper reads them:
 * -1 no network, 0 cancelled, 1 network or server error (message = the HTTP code).
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The id tells the failure kind here; okhttputils instead passes onError the id
                // set on the request builder.
                final int id = call.isCanceled() ? 0
                        : (e instanceof UnknownHostException || e instanceof ConnectException) ? -1 : 1;
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    if (!response.isSuccessful()) {
                        // The message is the bare status code; okhttputils words it as a sentence
                        // ending in the code.
                        throw new IOException(String.valueOf(response.code()));
                    }
                    final Object result = callback.parseNetworkResponse(response, 0);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
