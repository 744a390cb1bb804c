/*
 * Callback hooks for login, share, user id, profile data and friend list results, each an empty
 * default so a subclass overrides only what it needs.
 */
package com.nf.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Facebook平台回调
 */
public class FacebookListener {

    public void onLoginSuccess(){}
    public void onLoginFail(){}
    public void onShareSuccess(){}
    public void onShareFail(){}
    public void onFacebookId(String id){}
    public void onFacebookData(JSONObject json){}
    public void sendFriendIdsData(JSONArray datas){}
}
