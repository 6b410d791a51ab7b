/*
 * Decodes an image file at a reduced size so that it fits the screen. A first pass reads only the
 * dimensions, a loop picks a power-of-two sample size from the display metrics, and a second pass
 * decodes the pixels at that size.
 */
package com.dallavex.dopamine.tools.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decodes image files for display.
 */
public class ImageTool {

    /**
     * Decodes the image file at path, sampled down by powers of two until it is no larger than
     * the display; null when the file cannot be decoded.
     */
    public static Bitmap getBigBitmapForDisplay(String path, Context context) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile fills outWidth and outHeight without allocating pixels,
        // so even a very large file costs almost no memory here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Zero or negative dimensions mean the bounds pass could not read the file, so no full
        // decode is tried.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sample = 1;
        // Integer division. For example, a 4000x3000 image on a 1080x1920 display gives 4000, then
        // 2000, then 1000 ≤ 1080 with 750 ≤ 1920, so sample ends at 4.
        while (options.outWidth / sample > dm.widthPixels || options.outHeight / sample > dm.heightPixels) {
            sample *= 2;
        }
        // The same Options object is reused, so the flag must be cleared, or the second decode
        // would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
