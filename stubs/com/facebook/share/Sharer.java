/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share;

public interface Sharer {
    /** What a share answered OK gives. */
    class Result {
    }
}
