package com.mivono.thinkDifferent.Logic;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

import java.util.HashMap;

/**
 * The application named in the manifest. Crash reports have no form URI and no mail address, so
 * ACRA keeps them on the device.
 */
@ReportsCrashes(formKey = "")
public class MyApplication extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * One tracker per name. It is a plain HashMap, so every access goes through the synchronized
     * getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        // ACRA is set up before LevelsManager, so a crash in that setup can be reported.
        ACRA.init(this);
        // runSounds registers the static LevelsManager as every player's listener.
        new LevelsManager();
    }

    /**
     * Creates the tracker on the first request for a name and returns that same tracker
     * afterwards.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("YOUR_TRACKING_ID"));
        }
        return mTrackers.get(trackerId);
    }
}
