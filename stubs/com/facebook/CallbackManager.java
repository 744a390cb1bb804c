/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import android.content.Intent;

/**
 * Hands a screen's answer to the callback filed under its request code; false when none is.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
