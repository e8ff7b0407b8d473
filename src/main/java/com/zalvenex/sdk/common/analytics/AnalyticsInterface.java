/*
 * Contract for a screen or view that reports analytics. SenceAnalyticsUtil.analyticsDefaltSence
 * reads getSence to supply the scene for an event.
 */
package com.zalvenex.sdk.common.analytics;

/**
 * A screen or view whose taps are counted. getSence gives its scene as {id, description}.
 */
public interface AnalyticsInterface {
    String[] getSence();

    /**
     * Counts an event in this host's own scene.
     */
    void analyticsDefaltSence(String eventId, String eventDesc);

    void analytics(String senceId, String senceDesc, String eventId, String eventDesc);
}
