/*
 * Debounces taps with one static timestamp shared by all callers. An accepted tap on any button
 * therefore blocks taps on every other button for a second.
 */
package com.dallavex.dopamine.tools.utils;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last accepted one.
 */
public class FastClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay in the past, so the first call is always accepted.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when called within a second of the last accepted call; otherwise the call is accepted.
     */
    public static boolean isFastClick() {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the clock
        // neither blocks nor frees taps.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            // A rejected tap does not move lastClickTime, so the block always ends one second
            // after the last accepted tap.
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
