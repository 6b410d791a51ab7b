/*
 * Logs the method and URL before the request goes on, then the status code with the same URL once
 * the answer returns; a failing call throws before the second line.
 */
package com.dallavex.dopamine.interceptor;

import com.dallavex.dopamine.tools.utils.DDLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its answer.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        DDLog.d(request.method() + " " + request.url());
        Response response = chain.proceed(request);
        DDLog.d(response.code() + " " + request.url());
        return response;
    }
}
