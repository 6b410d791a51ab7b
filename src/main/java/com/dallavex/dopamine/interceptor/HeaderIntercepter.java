/*
 * Reads the session id from the app instance on every request, so a login or logout takes effect
 * on the next call without rebuilding the client.
 */
package com.dallavex.dopamine.interceptor;

import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.utils.StringCheck;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session of the logged-in user to every request as the "sessionId" header.
 */
public class HeaderIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String sessionId = MyApp.getInstance().getSessionId();
        // With no session id the request goes out unchanged.
        if (!StringCheck.StringNull(sessionId)) {
            request = request.newBuilder().header("sessionId", sessionId).build();
        }
        return chain.proceed(request);
    }
}
