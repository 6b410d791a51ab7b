/* Stand-in for Huawei's HMSAgent (push agent; no registry serves it): nothing to connect to here. */
package com.huawei.android.hms.agent;

import android.app.Application;

public final class HMSAgent {

    public static boolean init(Application app) {
        return app != null;
    }
}
