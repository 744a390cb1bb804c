/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

/**
 * Says whether a request was answered, and why not.
 */
public class GraphResponse {
    private final String mError;

    GraphResponse(String error) {
        mError = error;
    }

    @Override
    public String toString() {
        return mError == null ? "{GraphResponse: ok}" : "{GraphResponse error: " + mError + "}";
    }
}
