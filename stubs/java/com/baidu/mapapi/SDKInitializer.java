// Stand-in for Baidu Map SDK's SDKInitializer: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Keeps the application context that the map services (GeoCoder) need.
 */
public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /**
     * For the stand-in services (GeoCoder). Throws when initialize has not been called, as the SDK does.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return context;
    }
}
