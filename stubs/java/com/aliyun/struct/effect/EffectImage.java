/* Stand-in for the Aliyun short-video SDK's image effect (no registry serves the SDK). */
package com.aliyun.struct.effect;

import android.graphics.Bitmap;

/**
 * An image drawn over the preview, from a file path or from a bitmap.
 */
public class EffectImage extends EffectBase {

    private Bitmap mBitmap;

    public EffectImage(String path) {
        super(path);
    }

    public EffectImage(Bitmap bitmap) {
        super(null);
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
