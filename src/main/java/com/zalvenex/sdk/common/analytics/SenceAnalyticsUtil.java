/*
 * Analytics recorder: every event ends up as one info log line. The default-scene variant first
 * takes the scene from the host.
 */
package com.zalvenex.sdk.common.analytics;

import android.util.Log;

/**
 * Records analytics events, each as scene and event, both {id, description} (see AnalyticsArrays).
 */
public class SenceAnalyticsUtil {
    private static final String TAG = "SenceAnalytics";

    /**
     * The event in the host's scene. A scene array without id or description gives "" for it.
     */
    public static void analyticsDefaltSence(AnalyticsInterface host, String eventId, String eventDesc) {
        String[] sence = host.getSence();
        String senceId = sence != null && sence.length > 0 ? sence[0] : "";
        String senceDesc = sence != null && sence.length > 1 ? sence[1] : "";
        analytics(senceId, senceDesc, eventId, eventDesc);
    }

    public static void analytics(String senceId, String senceDesc, String eventId, String eventDesc) {
        // Scene "login" (desc "Login page") with event "ok" (desc "Confirm") logs "login(Login
        // page) ok(Confirm)". Null values print as "null".
        Log.i(TAG, senceId + "(" + senceDesc + ") " + eventId + "(" + eventDesc + ")");
    }
}
