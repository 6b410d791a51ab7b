/*
 * Holds one album row of the picker, and implements IStyle so that the list picks the row's view
 * from style.
 */
package com.dallavex.dopamine.tools.album.entity;

import com.baidu.android.itemview.helper.IStyle;

import java.util.List;

/**
 * One photo album found by the media scan: its name, its image count and its images.
 */
public class ImageBucket implements IStyle {
    /**
     * Starts at 0. Nothing here keeps it in step with imageList's size.
     */
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
    /**
     * The album list's view type; 1 = PickPhotoSingleTypeView.
     */
    private int style;

    /**
     * Returns what setStyle stored, or 0 if it was never set.
     */
    @Override
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
