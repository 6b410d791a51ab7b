/*
 * Callback receiving a String on success or the Exception on failure.
 */
package com.dallavex.dopamine.tools.interf;

public interface DopamineHttpCallback {
	public void onSuccess(String data);

	public void onFailure(Exception e);
}
