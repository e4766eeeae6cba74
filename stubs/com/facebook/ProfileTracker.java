// Stand-in for the Facebook SDK's ProfileTracker: the local sign-in reports no profile changes to it.
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    /**
     * This registers nothing, so onCurrentProfileChanged never runs, unlike the SDK.
     */
    public void startTracking() {
    }

    public void stopTracking() {
    }
}
