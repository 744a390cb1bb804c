/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

/**
 * Hears every change of the current token, from construction until stopTracking().
 */
public abstract class AccessTokenTracker {
    private final Tracked.Tracker<AccessToken> mTracker = new Tracked.Tracker<AccessToken>() {
        @Override
        public void changed(AccessToken oldValue, AccessToken currentValue) {
            onCurrentAccessTokenChanged(oldValue, currentValue);
        }
    };

    public AccessTokenTracker() {
        AccessToken.CURRENT.track(mTracker);
    }

    public void stopTracking() {
        AccessToken.CURRENT.untrack(mTracker);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
