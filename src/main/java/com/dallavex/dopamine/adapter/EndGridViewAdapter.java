/*
 * GridView adapter for picking pictures and videos. Each cell loads a thumbnail with Glide and
 * shows a play badge for media type "1". When isSelect is on, each cell also shows a tick box
 * whose click flips the item's selectFlag. The selection state lives in the PicListBean objects of
 * the list given to setListDate, so the caller reads the choices back from that same list.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.interf.SelectImageDeleCallback;

import java.util.List;

/**
 * 选择图片适配
 */
public class EndGridViewAdapter extends BaseAdapter {


    private Context mContext;
    private List<PicListBean> mListDate;

    /**
     * Read on each getView call; setSelect does not refresh by itself, so a change shows only
     * after the next notifyDataSetChanged or redraw.
     */
    private boolean isSelect;//是否是选择照片界面

    private SelectImageDeleCallback imageDeleCallback;

    public EndGridViewAdapter(Context context) {
        this.mContext = context;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public SelectImageDeleCallback getImageDeleCallback() {
        return imageDeleCallback;
    }

    public void setImageDeleCallback(SelectImageDeleCallback imageDeleCallback) {
        this.imageDeleCallback = imageDeleCallback;
    }

    /**
     * Keeps the caller's list, whose beans this adapter changes when the user selects items.
     */
    public void setListDate(List<PicListBean> list) {
        this.mListDate = list;
        notifyDataSetChanged();
    }

    public List<PicListBean> getListDate() {
        return mListDate;
    }

    @Override
    public int getCount() {
        // A null list means an empty grid, so getView is only reached when there is data.
        if (mListDate != null) {
            return mListDate.size();
        } else {
            return 0;
        }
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
        ViewHolder holder;
        if (convertView == null) {
            // No parent is given, so the inflater does not apply the layout params of the cell's
            // root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_end_grid_view, null);
            holder = new ViewHolder(convertView, mContext);
            //缓存
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PicListBean picListBean = mListDate.get(position);
        //图片
        Glide.with(mContext).load(picListBean.getPicSUrl()).into(holder.itemTypeImg);

        // Shows the play badge only for media type "1"; null or any other value hides it. Both
        // branches set visibility because cells are recycled.
        if (!TextUtils.isEmpty(picListBean.getMediaType()) && TextUtils.equals(picListBean.getMediaType(), "1")) {
            holder.itemPlayImg.setVisibility(View.VISIBLE);
        } else {
            holder.itemPlayImg.setVisibility(View.GONE);
        }

        if (isSelect) {
            holder.itemTypeRl.setVisibility(View.VISIBLE);
        } else {
            holder.itemTypeRl.setVisibility(View.GONE);
        }

        // The icon is worked out again from the bean's flag on every bind, so a recycled cell
        // never keeps another item's tick.
        holder.itemType.setImageResource(picListBean.isSelectFlag()
                ? R.mipmap.ic_takephoto_album_img_selected : R.mipmap.ic_takephoto_album_img_select_nor);
        final ViewHolder mHolder = holder;
        // A new listener is set on each bind so it captures the bean at the current position, not
        // the item the cell showed before.
        holder.itemTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, so selected becomes unselected and the other way round, and
                // updates the icon at once.
                if (picListBean.isSelectFlag()) {
                    picListBean.setSelectFlag(false);
                    mHolder.itemType.setImageResource(R.mipmap.ic_takephoto_album_img_select_nor);
                } else {
                    picListBean.setSelectFlag(true);
                    mHolder.itemType.setImageResource(R.mipmap.ic_takephoto_album_img_selected);
                }
                // Rebinds every cell; the icon set above is then worked out again from the same
                // flag, so the two stay in step.
                notifyDataSetChanged();
            }
        });


        SelectImageDeleCallback imageDele = imageDeleCallback;
        return convertView;
    }

    /**
     * Caches the cell's views in the tag so rebinding skips the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.item_end_grid_view_image)
        ImageView itemTypeImg;
        @BindView(R.id.item_end_grid_view_play_image)
        ImageView itemPlayImg;
        @BindView(R.id.item_end_grid_view_image_isselected_rl)
        RelativeLayout itemTypeRl;
        @BindView(R.id.item_end_grid_view_image_isselected)
        ImageView itemType;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
        }
    }
}
