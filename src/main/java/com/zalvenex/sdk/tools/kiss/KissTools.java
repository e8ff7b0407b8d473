/*
 * Holds the application context in one static field. setContext must run before any helper calls
 * getApplicationContext, which otherwise returns null.
 */
package com.zalvenex.sdk.tools.kiss;

import android.content.Context;

/**
 * Holds the application context for the kiss helpers that take none.
 */
public class KissTools {

    private static Context sContext;

    public static void setContext(Context context) {
        // Keeping only the application context avoids holding on to an Activity passed in.
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
