/* Stand-in for the Aliyun short-video SDK's effect base (no registry serves the SDK). */
package com.aliyun.struct.effect;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An effect drawn by the render; each effect gets its own id, under which the render keeps it.
 */
public class EffectBase {

    private static final AtomicInteger sNextResId = new AtomicInteger();

    private final int mResId = sNextResId.incrementAndGet();
    private final String mPath;

    public EffectBase(String path) {
        mPath = path;
    }

    public int getResId() {
        return mResId;
    }

    public String getPath() {
        return mPath;
    }
}
