/*
 * Shows one round avatar per head image URL. setListDate keeps the given list and refreshes.
 * getView reuses a row's holder from the view tag, then either loads the URL into the avatar with
 * Glide or sets the default user icon.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

/**
 * Avatar grid of the members whose tracks are played back; items are head-image URLs.
 */
public class TrackImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setListDate runs; getCount treats it as empty.
     */
    private List<String> mListDate;

    public TrackImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setListDate(List<String> listDate) {
        this.mListDate = listDate;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mListDate != null) {
            return mListDate.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Only a new row is inflated and bound; a recycled row gives back its holder through
        // getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_track_image, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        String headImg = mListDate.get(position);
        // No URL shows the default user icon instead of calling Glide.
        if (TextUtils.isEmpty(headImg)) {
            mHolder.itemIcon.setImageResource(R.mipmap.icon_user);
        } else {
            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle, and a reused view's earlier request is replaced by this one.
            Glide.with(mContext).load(headImg).into(mHolder.itemIcon);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_track_image_icon)
        CirclePhotoView itemIcon;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
        }
    }
}
