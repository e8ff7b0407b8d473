package com.zalvenex.sdk.tools.kiss.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity from any context. When the context isn't an Activity, it adds the new-task
 * flag to the caller's own intent, so that intent is changed.
 */
public class ActivityUtil {

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
