/* Stand-in for the Aliyun short-video SDK's camera parameter holder (no registry serves the SDK); the app sets none. */
package com.aliyun.struct.recorder;

public class CameraParam {
}
