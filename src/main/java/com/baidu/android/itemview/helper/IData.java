/*
 * Lets an adapter hand any IStyle item to a view without knowing the view's class.
 */
package com.baidu.android.itemview.helper;

/**
 * An item view that shows the adapter item it is given.
 */
public interface IData {
    void setData(IStyle data);
}
