package com.zalvenex.sdk.tools.kiss.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Wraps an ARGB colour int in a ColorDrawable that fills its bounds with that colour.
 */
public class DrawableUtil {

    public static Drawable fromColor(int color) {
        return new ColorDrawable(color);
    }
}
