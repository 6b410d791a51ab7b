/*
 * Converts colours between hex strings, colour ints and r, g, b arrays using
 * android.graphics.Color.
 */
package com.dallavex.dopamine.tools.utils;

import android.graphics.Color;

/**
 * Colour conversions between "#RRGGBB" strings, colour ints and r, g, b parts.
 */
public class ColorUtil {

    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int.
     */
    public static int hex2Int(String hex) {
        // Input that Color.parseColor cannot read makes it throw IllegalArgumentException, and
        // nothing here catches it.
        return Color.parseColor(hex);
    }

    /**
     * A colour int to "#RRGGBB"; the alpha is dropped.
     */
    public static String int2Hex(int color) {
        // The 0xFFFFFF mask drops the alpha and %06X zero-pads. For example, 0xFF00FF80 becomes
        // "#00FF80".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * A colour int to {red, green, blue}, each 0-255.
     */
    public static int[] int2Rgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }
}
