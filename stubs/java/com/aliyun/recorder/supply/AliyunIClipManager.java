/* Stand-in for the Aliyun short-video SDK's clip manager interface (no registry serves the SDK). */
package com.aliyun.recorder.supply;

import android.net.Uri;

/**
 * The clips of one recording, kept as an editor project.
 */
public interface AliyunIClipManager {

    /** Where the project that lists the recorded clips lives, for the editor. */
    Uri getProjectUri();
}
