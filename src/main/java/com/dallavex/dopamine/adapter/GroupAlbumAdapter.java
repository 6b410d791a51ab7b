/*
 * Feeds the album grid: each row shows one picture that Glide loads from its small-picture URL. A
 * selection overlay is shown on every row or on none, depending on one shared flag. setListDate
 * swaps in the whole list and asks the view to redraw. getView reuses row views through a holder
 * stored as the view's tag, so inflation and view lookup run once per row view.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.GroupAlbumBean;
import com.dallavex.dopamine.tools.interf.SelectImageDeleCallback;

import java.util.List;

public class GroupAlbumAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared by all rows: when true, each row's overlay layout is visible, and when false, it is
     * gone.
     */
    private boolean isSelect;
    private SelectImageDeleCallback imageDeleCallback;
    private List<GroupAlbumBean.ObjectDataBean> mListDate;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only stores the flag; rows change at their next getView, so callers need
     * notifyDataSetChanged or setListDate for it to show.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public SelectImageDeleCallback getImageDeleCallback() {
        return imageDeleCallback;
    }

    public void setImageDeleCallback(SelectImageDeleCallback imageDeleCallback) {
        this.imageDeleCallback = imageDeleCallback;
    }

    public GroupAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself rather than a copy and refreshes the view; a null list gives
     * zero rows.
     */
    public void setListDate(List<GroupAlbumBean.ObjectDataBean> mListDate) {
        this.mListDate = mListDate;
        notifyDataSetChanged();
    }

    public List<GroupAlbumBean.ObjectDataBean> getListDate() {
        return mListDate;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root's XML layout parameters are not applied; the
            // holder goes into the tag for later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_album_view, null);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is read by position directly; getCount returns 0 for a null list, so no row is
        // requested then.
        final GroupAlbumBean.ObjectDataBean objectDataBean = mListDate.get(position);
        String picUrl = objectDataBean.getPicSUrl();
        Glide.with(mContext).load(picUrl).into(holder.itemTypeImg);
        if (isSelect) {
            holder.itemTypeRl.setVisibility(View.VISIBLE);
        } else {
            holder.itemTypeRl.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_group_album_view_image)
        ImageView itemTypeImg;
        @BindView(R.id.item_group_album_view_image_isselected_rl)
        RelativeLayout itemTypeRl;
        @BindView(R.id.item_group_album_view_image_isselected)
        ImageView itemType;

        ViewHolder(View view, Context mContext) {
            ButterKnife.bind(this, view);
        }
    }
}
