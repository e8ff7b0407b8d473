/*
 * Resolves resources by name and type through the application context held by RobustAppState, and
 * all the typed getters share one lookup. A name that doesn't exist resolves to 0, which callers
 * then pass on as an invalid resource id.
 */
package com.zalvenex.sdk.tools.utils;

import android.content.Context;

import com.zalvenex.sdk.RobustAppState;

/**
 * Looks resources up by name in the app's package.
 */
public class IdentifierUtil {

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getStyleId(String name) {
        return getIdentifier(name, "style");
    }

    private static int getIdentifier(String name, String type) {
        Context context = RobustAppState.getInstance().getApplicationContext();
        // Searches the host app's own package, so the SDK's resources must be packaged into the
        // app under these names.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
