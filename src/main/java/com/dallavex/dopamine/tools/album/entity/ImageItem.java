/*
 * Holds one grid cell of the picker: the image's id, its thumbnail and full paths, a selection
 * flag and the IStyle view type.
 */
package com.dallavex.dopamine.tools.album.entity;

import com.baidu.android.itemview.helper.IStyle;

/**
 * One image of an album. Field names equal the property names, because a list of these is
 * written with FastJSON (accessors) and read back with Gson (fields).
 */
public class ImageItem implements IStyle {
    private String imageId;
    private String thumbnailPath;
    private String imagePath;
    /**
     * Defaults to false. The grid's pick state lives here and changes only through setSelected.
     */
    private boolean selected;
    /**
     * The image grid's view type; 1 = ImageGridSingleTypeView.
     */
    private int style;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns what setStyle stored, or 0 if it was never set, which matches no view type named
     * above.
     */
    @Override
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
