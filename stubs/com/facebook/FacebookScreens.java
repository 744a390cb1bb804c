/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

/**
 * The SDK's screens are Facebook's; here each is a plain intent that the host's Activity answers.
 * These are their actions, request codes and extras. A login answered RESULT_OK carries the
 * account that signed in (EXTRA_USER_ID, EXTRA_USER_NAME, EXTRA_FRIEND_IDS); any answer that
 * carries EXTRA_ERROR_MESSAGE is an error.
 */
public final class FacebookScreens {
    public static final String ACTION_LOGIN = "com.facebook.standin.LOGIN";
    public static final String ACTION_SHARE = "com.facebook.standin.SHARE";
    public static final String ACTION_MESSAGE = "com.facebook.standin.MESSAGE";
    public static final String ACTION_GAME_REQUEST = "com.facebook.standin.GAME_REQUEST";

    public static final int LOGIN_REQUEST = 64206;
    public static final int SHARE_REQUEST = 64207;
    public static final int MESSAGE_REQUEST = 64208;
    public static final int GAME_REQUEST = 64209;

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_APPLICATION_ID = "application_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_FRIEND_IDS = "friend_ids";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_QUOTE = "quote";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_SUGGESTIONS = "suggestions";

    private FacebookScreens() {
    }
}
