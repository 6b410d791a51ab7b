/* Stand-in for the Aliyun short-video SDK's encoder choice (no registry serves the SDK). */
package com.aliyun.struct.common;

public enum AliyunEncodeMode {
    HardwareEncode
}
