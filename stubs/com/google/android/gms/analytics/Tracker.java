// Stand-in for Google Analytics' Tracker: keeps the screen name, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> values = new HashMap<>();

    /**
     * The trackingId is ignored, and no hit is ever sent.
     */
    Tracker(String trackingId) {
    }

    // "&cd" is the screen name's parameter key.
    public String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
    }

    public void setSessionTimeout(long sessionTimeout) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }
}
