package com.dallavex.dopamine.tools.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtil {
    private static MediaPlayer mp;

    public static void soundData(Context mContext, int id) {

        try {
            // Each call releases the previous player before replacing it. disSound
            // stops only the latest one.
            if (mp != null) {
                mp.release();
                mp = null;
            }
            mp = MediaPlayer.create(mContext, id);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void disSound(){
        try {
            // If nothing has been played yet, mp is null, and the exception is caught and printed.
            mp.stop();
            mp.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
