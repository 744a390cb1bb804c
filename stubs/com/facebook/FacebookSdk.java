/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String sApplicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
        sApplicationId = applicationId;
    }

    public static String getApplicationId() {
        return sApplicationId;
    }

    /** Nothing to start in the stand-in: its screens are the host's intents. */
    public static void sdkInitialize(Context context) {
    }

    /** The stand-in logs no events of its own, so there is nothing to turn on or off. */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }
}
