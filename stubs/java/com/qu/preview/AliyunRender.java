/*
 * Stand-in for the Aliyun short-video SDK's preview renderer (com.qu.preview; no registry serves the SDK).
 * No GL renderer runs here: it keeps what it would draw (pasters and images by id, filter, beauty) in memory.
 */
package com.qu.preview;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class AliyunRender {

    /** Native source the render draws on; -1 once the source is destroyed. */
    private long mHandle;
    private final Map<Integer, Sprite> mPasters = new HashMap<>();
    private final Map<Integer, Sprite> mImages = new HashMap<>();
    private String mFilterPath;
    private int mBeautyLevel;
    private boolean mBeautyOn;

    public void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Draws the paster at path under the id resId, which is returned.
     */
    public int addPaster(int resId, String path, long duration, int x, int y, int width, int height,
                         int rotation, boolean mirror) {
        Sprite sprite = new Sprite();
        sprite.path = path;
        sprite.duration = duration;
        mPasters.put(resId, sprite);
        return resId;
    }

    public void deletePaster(int resId) {
        mPasters.remove(resId);
    }

    /** Draws the bitmap under the id resId, which is returned. */
    public int addImageView(Bitmap bitmap, int resId) {
        Sprite sprite = new Sprite();
        sprite.bitmap = bitmap;
        mImages.put(resId, sprite);
        return resId;
    }

    /** Draws the image file at path under the id resId, which is returned. */
    public int addImageView(String path, int resId) {
        Sprite sprite = new Sprite();
        sprite.path = path;
        mImages.put(resId, sprite);
        return resId;
    }

    public void deleteImage(int resId) {
        mImages.remove(resId);
    }

    /** Switches the colour filter to the one at path (null: none); 0 on success. */
    public int switchEff(String path) {
        mFilterPath = path;
        return 0;
    }

    public int getBeautyLevel() {
        return mBeautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        mBeautyLevel = beautyLevel;
    }

    public void setBeautyStatus(boolean open) {
        mBeautyOn = open;
    }

    public void setViewSize(float x, float y, int resId) {
        Sprite sprite = find(resId);
        if (sprite != null) {
            sprite.size = new float[]{x, y};
        }
    }

    public void setViewPosition(float x, float y, int resId) {
        Sprite sprite = find(resId);
        if (sprite != null) {
            sprite.position = new float[]{x, y};
        }
    }

    /** Places the paster resId on a face: eyes and mouth as x,y pairs in 0..1 of the frame. */
    public void setFace(float[] face, int resId) {
        Sprite sprite = mPasters.get(resId);
        if (sprite != null) {
            sprite.face = face;
        }
    }

    private Sprite find(int resId) {
        Sprite sprite = mPasters.get(resId);
        return sprite != null ? sprite : mImages.get(resId);
    }

    /** One paster or image as the render would draw it. */
    private static class Sprite {
        String path;
        Bitmap bitmap;
        long duration;
        float[] size;
        float[] position;
        float[] face;
    }
}
