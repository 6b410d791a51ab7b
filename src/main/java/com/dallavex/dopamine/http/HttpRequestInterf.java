/*
 * Contract for sending requests tagged with a context, so that cancel with the same context can
 * stop those requests.
 */
package com.dallavex.dopamine.http;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

public interface HttpRequestInterf {
	
	/** 接口主体*/
	void request(Map<String, String> urlParams, Context context, String url, Callback callback);
	
	/** GET请求*/
    void requestGet(Map<String, String> urlParams, Context context, String url, Callback callback);

    /** 取消相应接口*/
    void cancel(Context context);
}
