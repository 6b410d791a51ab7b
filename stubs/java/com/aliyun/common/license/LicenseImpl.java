/*
 * Stand-in for the Aliyun short-video SDK's licence check (no registry serves the SDK). The licence
 * server cannot be reached here, so no licence is ever verified and every licensed function stays refused.
 */
package com.aliyun.common.license;

import android.content.Context;

public class LicenseImpl {

    private static LicenseImpl sInstance;

    public static synchronized LicenseImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LicenseImpl();
        }
        return sInstance;
    }

    /** Would ask the licence server; none is reachable, so the licence stays unverified. */
    public void checkLicense(Context context) {
    }

    /** Whether the verified licence covers the function; none is verified, so never. */
    public boolean checkLicenseFunction(int function) {
        return false;
    }
}
