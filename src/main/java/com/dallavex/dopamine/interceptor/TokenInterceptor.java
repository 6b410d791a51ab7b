/*
 * Reads a copy of each answer's body and passes the response on untouched. A plain text search
 * runs first, and only a body that contains the code is parsed as JSON and checked in its "code"
 * field.
 */
package com.dallavex.dopamine.interceptor;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.eventbus.LoginOutEvent;
import com.dallavex.dopamine.tools.entity.constants.Constants;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches every answer for the server's "session expired" code (Constants.TOKEN_FAILURE) and then
 * posts a LoginOutEvent with the server's message.
 */
public class TokenInterceptor implements Interceptor {

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // peekBody leaves the response's own body unread for the caller; at most 1 MB is copied,
        // and a body cut short there fails the parse, so no event is posted.
        String body = response.peekBody(1024 * 1024).string();
        if (body.contains(Constants.TOKEN_FAILURE)) {
            try {
                JSONObject json = JSON.parseObject(body);
                // Only an exact match of the "code" field posts, so a message that merely contains
                // the code text does not log the user out.
                if (Constants.TOKEN_FAILURE.equals(json.getString("code"))) {
                    EventBus.getDefault().post(new LoginOutEvent(json.getString("msg")));
                }
            } catch (Exception e) {
                // not a JSON answer: nothing to check
            }
        }
        return response;
    }
}
