/*
 * Fills a grid of picture thumbnails from a list of PicListAllBean items, loading each picture's
 * small URL with Glide. When select mode is on, each cell shows a tick overlay whose image follows
 * the bean's selectFlag, and tapping the overlay flips that flag. Selection state lives in the
 * beans themselves, so callers read it back through getListDate. Rows are recycled, with their
 * ViewHolder kept as the view's tag.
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
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.interf.SelectImageDeleCallback;

import java.util.List;

public class SportElegantUpdateAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomePageBean.PageBean.PicListAllBean> mListDate;
    /**
     * 是否处于选择模式
     */
    private boolean isSelect;
    private SelectImageDeleCallback imageDeleCallback;

    public SportElegantUpdateAdapter(Context context) {
        this.mContext = context;
    }


    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This only stores the flag. The overlays appear or disappear on the grid's next redraw, so a
     * caller who changes the mode needs to trigger one.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public SelectImageDeleCallback getImageDeleCallback() {
        return this.imageDeleCallback;
    }

    public void setImageDeleCallback(SelectImageDeleCallback imageDeleCallback) {
        this.imageDeleCallback = imageDeleCallback;
    }


    public void setListDate(List<HomePageBean.PageBean.PicListAllBean> listDate) {
        // The list is kept by reference, not copied, so flags toggled in getView change the
        // caller's beans too.
        this.mListDate = listDate;
        notifyDataSetChanged();
    }

    public List<HomePageBean.PageBean.PicListAllBean> getListDate() {
        return this.mListDate;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a position before setListDate
        // supplies data.
        if (mListDate != null) {
            return mListDate.size();
        }
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // passed. A recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_elegant_update_grid_view, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Every shown value is set again here because a recycled row still carries the previous
        // item's picture and tick state.
        final HomePageBean.PageBean.PicListAllBean picListBean = mListDate.get(position);
        Glide.with(mContext).load(picListBean.getPic_s_url()).into(mHolder.itemTypeImg);

        if (isSelect) {
            mHolder.itemSelectRl.setVisibility(View.VISIBLE);
            mHolder.itemIm.setImageResource(picListBean.isSelectFlag()
                    ? R.mipmap.ic_takephoto_album_img_selected
                    : R.mipmap.ic_takephoto_album_img_select_nor);
        } else {
            // Hiding the overlay with GONE also stops it from getting clicks, so a selection can
            // only change while select mode is on.
            mHolder.itemSelectRl.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that it captures this position's bean, not the
        // bean the recycled row showed before.
        mHolder.itemSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picListBean.isSelectFlag()) {//如果已选中，则设置为false
                    picListBean.setSelectFlag(false);
                    mHolder.itemIm.setImageResource(R.mipmap.ic_takephoto_album_img_select_nor);

                } else if (!picListBean.isSelectFlag()) {//如果没有选中，则设置为true
                    picListBean.setSelectFlag(true);
                    mHolder.itemIm.setImageResource(R.mipmap.ic_takephoto_album_img_selected);
                }

                // Redraws every row so the whole grid matches the flags after a toggle.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    static class ViewHolder {
        @BindView(R.id.item_sport_elegant_update_grid_view_image)
        ImageView itemTypeImg;
        @BindView(R.id.item_sport_elegant_update_grid_view_image_isselected_rl)
        RelativeLayout itemSelectRl;
        @BindView(R.id.item_sport_elegant_update_grid_view_image_isselected)
        ImageView itemIm;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);

        }
    }
}
