package com.dallavex.dopamine.tools.utils;

import android.content.Context;

/**
 * Voice output of the app, set up once at start.
 */
public class AudioUtils {

    private static final AudioUtils INSTANCE = new AudioUtils();
    private Context mContext;

    public static AudioUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
