// Stand-in for Google Analytics' Tracker: keeps its settings in a map, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId) {
        values.put("trackingId", trackingId);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
    }

    public void setSessionTimeout(long sessionTimeout) {
        values.put("sessionTimeout", String.valueOf(sessionTimeout));
    }

    public void enableAutoActivityTracking(boolean enabled) {
        values.put("autoActivityTracking", String.valueOf(enabled));
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        values.put("advertisingIdCollection", String.valueOf(enabled));
    }

    public void enableExceptionReporting(boolean enabled) {
        values.put("exceptionReporting", String.valueOf(enabled));
    }
}
