/*
 * Compares strings with String.compareTo, which orders by UTF-16 code unit, so "Z" precedes "a";
 * nulls throw.
 */
package com.baidu.android.utils;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 自然序的比较器，它仅仅使用String中的compare to来判断的。
 */
class NaturalOrderComparator implements Serializable, Comparator<String> {

    private static final long serialVersionUID = 4900701236481733031L;

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
