/*
 * Feeds image-bucket rows to a list, building each row from its item's style: style 1 gets a
 * PickPhotoSingleTypeView, which receives the bucket through IData.setData. The data list, context
 * and getItem come from CommonBaseAdapter.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.adapter.CommonBaseAdapter;
import com.baidu.android.itemview.helper.IData;
import com.baidu.android.itemview.helper.IStyle;
import com.dallavex.dopamine.tools.album.entity.ImageBucket;
import com.dallavex.dopamine.tools.itemview.PickPhotoSingleTypeView;

public class ImageBucketAdapter extends CommonBaseAdapter<ImageBucket> {
    //消息类型 废弃消息
    public static final int MESSAGE_TYPE_INVALID = -1;

    /**
     * Styles must lie in 0 to 8 for the list's recycler, which keeps one pool per type below this
     * count.
     */
    private static final int VIEW_TYPE_COUNT = 9;

    public ImageBucketAdapter(final Context context) {
        super(context);
    }

    @Override
    protected View generateView(int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        // style 1 is the single item view
        if (convertView == null && type == 1) {
            convertView = new PickPhotoSingleTypeView(mContext);
        }

        IStyle messageItem = mData.get(position);
        if (messageItem != null) {
            ((IData) convertView).setData(messageItem);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end reports -1, the value AdapterView treats as a type it won't
        // recycle.
        if (position >= mData.size()) {
            return MESSAGE_TYPE_INVALID;
        }

        return getItem(position).getStyle();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
