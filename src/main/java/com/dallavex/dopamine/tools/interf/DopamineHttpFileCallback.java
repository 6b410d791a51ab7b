package com.dallavex.dopamine.tools.interf;

import java.io.File;

/**
 * Callback receiving a File on success, an Exception on failure, and inProgress updates with a
 * float progress, a long total and an int id.
 */
public interface DopamineHttpFileCallback {
	public void onSuccess(File data);

	public void onFailure(Exception e);
	
	public void inProgress(final float progress, long total, int id);
}
