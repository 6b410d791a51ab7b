/*
 * Abstract hook for showing one item of type T in an ImageView. generateImageView supplies a
 * default center-cropped view that subclasses may replace.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.widget.ImageView;

public abstract class NineGridImageViewAdapter<T> {
    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
