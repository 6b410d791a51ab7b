/*
 * Binds one ImageBucket to a row of the album list. The name and count come straight from the
 * bucket. The cover is the first ImageItem's thumbnail, or its full image when it has no
 * thumbnail. PickPhotoActivity.mPhotoBimap is a static bitmap shared with that activity. It serves
 * as Glide's placeholder while a cover loads, and as the picture itself when the bucket has no
 * images.
 */
package com.dallavex.dopamine.tools.itemview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.itemview.helper.IData;
import com.baidu.android.itemview.helper.IStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.PickPhotoActivity;
import com.dallavex.dopamine.tools.album.entity.ImageBucket;
import com.dallavex.dopamine.tools.album.entity.ImageItem;

import java.io.File;

/**
 * One row of the album list: the album's first image as cover, its name and its image count. An
 * album without images shows PickPhotoActivity's default cover.
 */
public class PickPhotoSingleTypeView extends FrameLayout implements IData {

    private ImageView mCoverImg;
    private TextView mNameTv;
    private TextView mCountTv;

    public PickPhotoSingleTypeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_pick_photo_single, this, true);
        mCoverImg = (ImageView) findViewById(R.id.item_pick_photo_single_cover);
        mNameTv = (TextView) findViewById(R.id.item_pick_photo_single_name);
        mCountTv = (TextView) findViewById(R.id.item_pick_photo_single_count);
    }

    @Override
    public void setData(IStyle data) {
        ImageBucket bucket = (ImageBucket) data;
        mNameTv.setText(bucket.bucketName);
        // The count shown is the bucket's count field with a literal suffix appended. It is not
        // derived from imageList, so the two can differ.
        mCountTv.setText(bucket.count + "张");
        String coverPath = null;
        // A null or empty imageList leaves coverPath null, which selects the default-cover branch
        // below.
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            ImageItem first = bucket.imageList.get(0);
            coverPath = first.getThumbnailPath() != null ? first.getThumbnailPath() : first.getImagePath();
        }
        RequestOptions options = new RequestOptions().centerCrop();
        // The placeholder is added only when the shared bitmap exists; otherwise no placeholder is
        // set.
        if (PickPhotoActivity.mPhotoBimap != null) {
            options = options.placeholder(new BitmapDrawable(getResources(), PickPhotoActivity.mPhotoBimap));
        }
        if (coverPath != null) {
            Glide.with(getContext()).load(new File(coverPath)).apply(options).into(mCoverImg);
        } else {
            // Clearing first cancels a pending load from the row's previous bucket, which could
            // otherwise overwrite the default cover. If mPhotoBimap is null, the row shows no
            // image.
            Glide.with(getContext()).clear(mCoverImg);
            mCoverImg.setImageBitmap(PickPhotoActivity.mPhotoBimap);
        }
    }
}
