/* Stand-in for the Aliyun short-video SDK's paster effect (no registry serves the SDK). */
package com.aliyun.struct.effect;

/**
 * A paster (sticker) from a resource path; a tracked one follows the detected faces.
 */
public class EffectPaster extends EffectBase {

    public boolean isTrack;
    /** Display time in ms. */
    public long duration;

    public EffectPaster(String path) {
        super(path);
    }
}
