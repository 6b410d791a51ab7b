/* Stand-in for the Aliyun short-video SDK's filter effect (no registry serves the SDK). */
package com.aliyun.struct.effect;

/**
 * A colour filter from a filter resource path.
 */
public class EffectFilter extends EffectBase {

    public EffectFilter(String path) {
        super(path);
    }
}
