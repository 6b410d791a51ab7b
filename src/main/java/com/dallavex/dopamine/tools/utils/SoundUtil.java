package com.dallavex.dopamine.tools.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtil {
    private static MediaPlayer mp;

    public static void soundData(Context mContext, int id) {

        try {
            // Each call replaces the static player without releasing the previous one. disSound
            // stops only the latest one.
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
