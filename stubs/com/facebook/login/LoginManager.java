/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookScreens;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Opens the login screen; a login answered OK makes that account's token and profile current.
 */
public class LoginManager {
    /**
     * Unlike the SDK, which signs in through Facebook's own screens, this stub starts a plain
     * intent and reads the account from its extras. Requested permissions are passed along but not
     * kept on the token.
     */
    private static LoginManager sInstance;

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(FacebookScreens.LOGIN_REQUEST, callback,
                new CallbackManagerImpl.Answer<LoginResult>() {
                    @Override
                    public LoginResult result(Intent data) {
                        String userId = data == null ? null : data.getStringExtra(FacebookScreens.EXTRA_USER_ID);
                        if (userId == null) {
                            throw new FacebookException("the login answer carries no user id");
                        }
                        String name = data.getStringExtra(FacebookScreens.EXTRA_USER_NAME);
                        List<String> friendIds = data.getStringArrayListExtra(FacebookScreens.EXTRA_FRIEND_IDS);
                        AccessToken token = new AccessToken(userId, name,
                                friendIds == null ? Collections.<String>emptyList() : friendIds);
                        AccessToken.setCurrentAccessToken(token);
                        Profile.setCurrentProfile(new Profile(userId, name));
                        return new LoginResult(token);
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(FacebookScreens.ACTION_LOGIN)
                .putStringArrayListExtra(FacebookScreens.EXTRA_PERMISSIONS, new ArrayList<String>(permissions))
                .putExtra(FacebookScreens.EXTRA_APPLICATION_ID, FacebookSdk.getApplicationId());
        activity.startActivityForResult(intent, FacebookScreens.LOGIN_REQUEST);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
