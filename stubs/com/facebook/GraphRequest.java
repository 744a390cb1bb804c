/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph request, answered from the account of the token it was made with: "me" gives
 * {"id", "name"}, "my friends" a JSONArray of {"id"}. With no token: a null result.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken mToken;
    private final GraphJSONObjectCallback mMeCallback;
    private final GraphJSONArrayCallback mFriendsCallback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback meCallback, GraphJSONArrayCallback friendsCallback) {
        mToken = token;
        mMeCallback = meCallback;
        mFriendsCallback = friendsCallback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken token, GraphJSONArrayCallback callback) {
        return new GraphRequest(token, null, callback);
    }

    void answer() {
        GraphResponse response = new GraphResponse(mToken == null ? "no access token: nobody is signed in" : null);
        try {
            if (mMeCallback != null) {
                JSONObject me = null;
                if (mToken != null) {
                    me = new JSONObject().put("id", mToken.getUserId()).put("name", mToken.getUserName());
                }
                mMeCallback.onCompleted(me, response);
            } else if (mFriendsCallback != null) {
                JSONArray friends = null;
                if (mToken != null) {
                    friends = new JSONArray();
                    for (String id : mToken.getFriendIds()) {
                        friends.put(new JSONObject().put("id", id));
                    }
                }
                mFriendsCallback.onCompleted(friends, response);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
