/* Stand-in for the Aliyun short-video SDK's video quality type (no registry serves the SDK); the app names no level. */
package com.aliyun.struct.common;

public enum VideoQuality {
}
