/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
