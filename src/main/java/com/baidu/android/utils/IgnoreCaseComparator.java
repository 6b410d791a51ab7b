/*
 * Orders strings ignoring case; being Serializable, it can travel with sorted collections that use
 * it.
 */
package com.baidu.android.utils;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Case-insensitive order, by String.compareToIgnoreCase.
 */
class IgnoreCaseComparator implements Serializable, Comparator<String> {

    private static final long serialVersionUID = 1L;

    @Override
    public int compare(String a, String b) {
        // A null first argument throws NullPointerException.
        return a.compareToIgnoreCase(b);
    }
}
