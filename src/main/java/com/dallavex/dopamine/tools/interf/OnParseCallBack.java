package com.dallavex.dopamine.tools.interf;

import java.util.List;

/**
 * Reports a parse outcome: onParseSuccess receives a result Object and a wildcard List, and
 * onParseFail receives a String.
 */
public interface OnParseCallBack {

	public void onParseSuccess(Object result, List<?> list);

	public void onParseFail(String str);
}
