/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import android.net.Uri;

/**
 * Unlike the SDK's Profile, this holds only id and name, with no first, middle or last name and no
 * link.
 */
public class Profile {
    static final Tracked<Profile> CURRENT = new Tracked<Profile>();

    private final String mId;
    private final String mName;

    public Profile(String id, String name) {
        mId = id;
        mName = name;
    }

    public static void setCurrentProfile(Profile profile) {
        CURRENT.set(profile);
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/").buildUpon()
                .appendPath(mId).appendPath("picture")
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
