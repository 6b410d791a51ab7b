/*
 * Draws one image cell of the grid. setData takes an ImageItem and uses Glide to load its
 * thumbnail, or else the full image, into the cell. It then sets the tick icon from the item's
 * selection flag. The constructor inflates the layout into this FrameLayout once and caches both
 * image views, so setData can run many times as the cell is reused.
 */
package com.dallavex.dopamine.tools.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.android.itemview.helper.IData;
import com.baidu.android.itemview.helper.IStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.album.entity.ImageItem;

import java.io.File;

/**
 * One square cell of the image grid: the thumbnail (or the image) and the selection tick
 * (R.id.isselected) that follows ImageItem.isSelected().
 */
public class ImageGridSingleTypeView extends FrameLayout implements IData {

    private ImageView mImg;
    private ImageView mSelectedImg;

    public ImageGridSingleTypeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_image_grid_single, this, true);
        mImg = (ImageView) findViewById(R.id.item_image_grid_single_img);
        mSelectedImg = (ImageView) findViewById(R.id.isselected);
    }

    /**
     * Passing the width spec as the height spec makes the cell square. For example, a 360 px
     * column gives a 360 x 360 cell.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as the grid column is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void setData(IStyle data) {
        // The cast throws ClassCastException if the adapter hands over any other IStyle type.
        ImageItem item = (ImageItem) data;
        String path = item.getThumbnailPath() != null ? item.getThumbnailPath() : item.getImagePath();
        if (path != null) {
            Glide.with(getContext()).load(new File(path)).apply(new RequestOptions().centerCrop()).into(mImg);
        } else {
            // Clearing matters for a reused cell. It cancels an earlier load that could otherwise
            // still land in mImg and show another item's picture.
            Glide.with(getContext()).clear(mImg);
        }
        // One of the two icons is set on every call, so a reused cell never keeps the previous
        // item's tick.
        mSelectedImg.setImageResource(item.isSelected() ? R.mipmap.ic_takephoto_album_img_selected
                : R.mipmap.ic_takephoto_album_img_select_nor);
    }
}
