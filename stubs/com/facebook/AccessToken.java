/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import java.util.List;

/**
 * The signed-in account's token. The stand-in keeps the account's name and friends on it, for
 * GraphRequest to answer from.
 */
public class AccessToken {
    static final Tracked<AccessToken> CURRENT = new Tracked<AccessToken>();

    private final String mUserId;
    private final String mUserName;
    private final List<String> mFriendIds;

    public AccessToken(String userId, String userName, List<String> friendIds) {
        mUserId = userId;
        mUserName = userName;
        mFriendIds = friendIds;
    }

    public static AccessToken getCurrentAccessToken() {
        return CURRENT.get();
    }

    public static void setCurrentAccessToken(AccessToken token) {
        CURRENT.set(token);
    }

    public String getUserId() {
        return mUserId;
    }

    String getUserName() {
        return mUserName;
    }

    List<String> getFriendIds() {
        return mFriendIds;
    }
}
