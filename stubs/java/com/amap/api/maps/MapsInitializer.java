/* Stand-in for the AMap 3D map SDK (see MapView): holds the application context the map code needs. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static Context sContext;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Stand-in only: the context given to initialize (MapView passes its own), or null. */
    public static Context getContext() {
        return sContext;
    }
}
