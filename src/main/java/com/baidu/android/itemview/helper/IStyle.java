/*
 * Lets an adapter choose each item's row view type from the item itself.
 */
package com.baidu.android.itemview.helper;

/**
 * An adapter item that tells which item view shows it; the style is the adapter's view type.
 */
public interface IStyle {
    int getStyle();
}
