/*
 * Keeps bitmaps in memory by path behind one process-wide instance; get returns a stored bitmap or
 * loads one through ImageTool.getBigBitmapForDisplay and stores it if non-null.
 */
package com.dallavex.dopamine.tools.album;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public class DisplayBitmapCache {
    private static DisplayBitmapCache instance;
    private HashMap<String, Bitmap> map;
    private Context context = null;

    private DisplayBitmapCache(Context context) {
        map = new HashMap<String, Bitmap>();
        this.context = context;
    }

    public static synchronized DisplayBitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayBitmapCache(context);
        }
        return instance;
    }

    public void set(String path, Bitmap bitmap) {
        map.put(path, bitmap);
    }

    /**
     * containsKey is checked, not the value, so a path stored as null by set returns null without
     * loading.
     */
    public Bitmap get(String path) {

        if (map.containsKey(path)) {
            return map.get(path);
        }

        Bitmap b = ImageTool.getBigBitmapForDisplay(path, context);

        if (null != b) {
            map.put(path, b);
        }

        return b;
    }
}
