/*
 * Stand-in for the Aliyun short-video SDK's native face detector (no registry serves the SDK). The detector's
 * native library cannot run here: the models load when their files exist, and no frame shows a face.
 */
package com.aliyun.aliface;

import java.io.File;

public class AliFace {

    /** Loads the detection, alignment, (optional) extra and classifier models; 0 on success, -1 if a file is missing. */
    public int initFaceModule(String detectModel, String alignModel, String extraModel, String classifierModel) {
        for (String path : new String[]{detectModel, alignModel, extraModel, classifierModel}) {
            if (path != null && !new File(path).exists()) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Ignored in this stub; the real detector needs the frame size, since detection is given only
     * the bytes.
     */
    public void setSizeAndAngle(int angle, int width, int height) {
    }

    /** Number of faces found in the NV21 frame; their box and 67 landmark points go to faceRect and landmarks. */
    public int detectFaceAndLandmark(byte[] data, int[] faceRect, float[] landmarks) {
        return 0;
    }

    public void releaseFaceModule() {
    }
}
