/*
 * Gets the running application by reflection on the framework's ActivityThread, so the helper
 * classes need no context from the app and no setup step.
 */
package com.baidu.android;

import android.content.Context;

/**
 * Gives the helper module the application context without the app having to hand it over.
 */
public class CommonSdk {

    /**
     * The running application, as the framework's ActivityThread knows it; null before the
     * application is created. Works in static initialisers.
     */
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any failure of the reflection call also ends as null, so callers must cope with a
            // null context.
            return null;
        }
    }
}
