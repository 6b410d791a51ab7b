/*
 * Adapts a list to BaseAdapter: count, item and id all come from mData, and each row is left to
 * the subclass's generateView, which gets the recycled convertView unchanged.
 */
package com.baidu.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of items; subclasses build each row in generateView.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    /**
     * Set once in the constructor and kept for subclasses building rows.
     */
    protected Context mContext;
    /**
     * Never null: setData(null) leaves it empty.
     */
    protected List<T> mData = new ArrayList<T>();

    public CommonBaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the given list (kept, not copied) and refreshes the attached views.
     */
    public void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        // Without this the attached list keeps its old count and rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0 to size minus 1 throws, as List.get does.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return generateView(position, convertView, parent);
    }

    /**
     * convertView is a recycled row or null; the returned view becomes the row at position.
     */
    protected abstract View generateView(int position, View convertView, ViewGroup parent);
}
