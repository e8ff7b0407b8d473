package com.zalvenex.sdk.tools.kiss.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.zalvenex.sdk.tools.kiss.KissTools;

/**
 * Reads the screen size through KissTools' stored context, so KissTools.setContext must run first
 * or this throws NullPointerException.
 */
public class DeviceUtil {

    /**
     * Screen width and height in pixels.
     */
    public static Point getScreenSize() {
        DisplayMetrics metrics = KissTools.getApplicationContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
