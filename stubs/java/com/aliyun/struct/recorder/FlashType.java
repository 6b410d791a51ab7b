/* Stand-in for the Aliyun short-video SDK's flash modes (no registry serves the SDK). */
package com.aliyun.struct.recorder;

/**
 * Flash modes, in the order switchLight steps through them.
 */
public enum FlashType {
    OFF,
    ON,
    AUTO
}
