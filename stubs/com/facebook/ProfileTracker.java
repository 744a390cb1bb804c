/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

/**
 * Hears every change of the current profile, from construction until stopTracking().
 */
public abstract class ProfileTracker {
    private final Tracked.Tracker<Profile> mTracker = new Tracked.Tracker<Profile>() {
        @Override
        public void changed(Profile oldValue, Profile currentValue) {
            onCurrentProfileChanged(oldValue, currentValue);
        }
    };

    public ProfileTracker() {
        Profile.CURRENT.track(mTracker);
    }

    public void stopTracking() {
        Profile.CURRENT.untrack(mTracker);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
