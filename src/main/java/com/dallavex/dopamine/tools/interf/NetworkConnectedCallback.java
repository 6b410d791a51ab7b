package com.dallavex.dopamine.tools.interf;

/**
 * Single-method callback reporting a boolean isWork flag together with an int isDefaultNetwork
 * value.
 */
public interface NetworkConnectedCallback {
	public void workCallback(boolean isWork, int isDefaultNetwork);
}
