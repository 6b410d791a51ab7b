/*
 * A single null-or-empty test used by the other helpers; text made only of whitespace counts as
 * present.
 */
package com.dallavex.dopamine.tools.utils;

/**
 * String checks for values read from preferences, beans and input fields.
 */
public class StringCheck {

    /**
     * True when nothing is there: null or empty.
     */
    public static boolean StringNull(String s) {
        return s == null || s.length() == 0;
    }
}
