/*
 * Thin wrapper over Log.e. Config.isDebug is read on every call, so changing the flag takes effect
 * at once.
 */
package com.zalvenex.sdk;

import android.util.Log;

import com.zalvenex.rebuild.Config;

/**
 * SDK logger; writes only while Config.isDebug is on.
 */
public class RobustLog {

    public static void e(String tag, String msg) {
        if (Config.isDebug) {
            Log.e(tag, msg);
        }
    }
}
