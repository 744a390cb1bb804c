/*
 * Connects notification events to the Facebook SDK for login, link, Messenger and photo sharing,
 * game requests, friend lists and event logging, and reports outcomes to the static listener and
 * as toasts. initApplication sets the app id and initializes the SDK. initActivity then stores the
 * activity, subscribes the two handlers, reads any inbound app link and builds the login and share
 * components. Events reach onFacebookListener, which dispatches on the type string and routes
 * activity results back to the CallbackManager of the flow that started them. onDestroy stops the
 * token and profile trackers.
 */
package com.nf.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import bolts.AppLinks;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.nf.common.Common;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.util.CustomToast;
import com.nf.util.NFDebug;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook管理类
 */
public class FacebookManager {

    /**
     * Static, so it is shared across instances and kept across reinitialization; every call site
     * checks for null, and with no listener the results show only as toasts or logs.
     */
    protected static FacebookListener mListener = null;
    public static void SetAdListener(FacebookListener listener) {
        mListener = listener;
    }
    public static FacebookListener GetAdListener() {
        return mListener;
    }

    private static FacebookManager instance;
    /**
     * Created on the first call; later calls return the same instance, whose fields persist across
     * initActivity calls.
     */
    public static FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }

    /** 事件统计器 */
    private static AppEventsLogger logger;
    /** 回调封装 */
    private CallbackManager shareCallbackManager;
    private CallbackManager loginCallbackManager;
    private CallbackManager requestCallbackManager;
    /**
     * Recreated on each shareMessenger call, so only the latest Messenger dialog receives routed
     * activity results.
     */
    private CallbackManager messageCallbackManager;
    /** 文字及链接分享 */
    private ShareDialog linkShareDialog;
    /** 图片分享 */
    private ShareDialog photoShareDialog;
    /** 用户资料变更监听 */
    private ProfileTracker profileTracker;
    /** inbound app link的目标url */
    private Uri mTargetUrl;
    /** token信息 */
    private AccessToken accessToken;
    /** token监听类 */
    private AccessTokenTracker accessTokenTracker;

    private ShareLinkContent.Builder shareLinkContentBuilder;
    /** 好友邀请 */
    private GameRequestDialog requestDialog;

    /**
     * Empty until a login succeeds; getFaceBookId turns the empty value into the text "null".
     */
    private String mFaceBookId = "";
    private Activity mActivity;

    /**
     * 初始化应用的FacebookSdk
     * 使用AppLinks获取inbound链接的目标url
     * 根据实际情况决定是否开启事件统计
     * initLogin()，初始化登录组件
     * initSharer()，初始化分享组件
     * @param activity
     */
    public void initActivity(Activity activity, boolean useLogger) {
        // Stored first because every later step, and the dialogs built below, use this activity.
        mActivity                   = activity;
        // The strings name the private handlers below, which nothing in this class calls directly;
        // keep them in step if those methods are renamed.
        NFNotification.Subscribe("Facebook", this, "onFacebookListener");
        NFNotification.Subscribe("Facebook_Get", this, "onGetListener");

        FacebookSdk.setAutoLogAppEventsEnabled(true);

        // Null when the launching intent carries no app link; launchMarket then substitutes a
        // fixed page.
        mTargetUrl                  = AppLinks.getTargetUrlFromInboundIntent(mActivity, mActivity.getIntent());
		AppLinks.getAppLinkData(mActivity.getIntent());
        // The logger is static and only created here, so without it logEvent events are dropped; a
        // logger made by an earlier call with true is kept.
        if(useLogger) {
            logger = AppEventsLogger.newLogger(activity);
        }
        initLogin();
        initSharer();
    }
    
    public void initApplication(Context context, String appId) {
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.sdkInitialize(context);
    }

    @SuppressWarnings("unused")
    private void onFacebookListener(NFEvent event) {
    	if (event != null) {
	        // Argument layouts by type: ShareText and ShareMessenger take (subject, text, link),
	        // ShareToFriend takes (friendId, title, message) and ShareImage takes (subject, text,
	        // fileName). Login, Logout and FriendIds take none. Unlisted types are ignored, and
	        // missing string arguments read as empty strings.
	        if (event.mType == "Login") {
	            onLogin();
	        } else if (event.mType == "Logout") {
	            onLogout();
	        } else if (event.mType == "ShareText") {
	            shareLink(event.getString(0), event.getString(1), event.getString(2));
	        } else if (event.mType == "ShareMessenger") {
	            shareMessenger(event.getString(0), event.getString(1), event.getString(2));
	        } else if ( event.mType == "ActivityResult") {
	            // Expects (requestCode, resultCode, Intent); the codes may be Integers or numeric
	            // strings because getInt parses toString, but index 2 must be an Intent or null.
	            int requestCode     = event.getInt(0);
	            int resultCode      = event.getInt(1);
	            Intent data         = (Intent)event.getObject(2);
	
	            // Each code goes to the manager registered for that flow. Any other code,
	            // including game request results, is not forwarded, so requestCallbackManager
	            // receives nothing here.
	            if (requestCode == 64207) {
	                if (shareCallbackManager != null) {
	                    // 文字及链接分享
	                    shareCallbackManager.onActivityResult(requestCode, resultCode, data);
	                }
	            } else if (requestCode == 64206) {
	                if (loginCallbackManager != null) {
	                    // 登录回调
	                    loginCallbackManager.onActivityResult(requestCode, resultCode, data);
	                }
	            } else if (requestCode == 64208){
	                if (messageCallbackManager != null) {
	                    // messager分享
	                    messageCallbackManager.onActivityResult(requestCode, resultCode, data);
	                }
	            }
	        } else if(event.mType == "logEvent") {
	            if (logger != null) {
					// With three or more arguments the layout is (name, Double value, Bundle),
					// otherwise (name, Bundle). For example ("purchase", 2.5, params) logs a value
					// of 2.5, while ("level_up", params) logs none; a lone name logs with a null
					// Bundle.
					if (event.getCount() > 2) {
			            logger.logEvent(event.getString(0), (Double)event.getObject(1), (Bundle)event.getObject(2));
					} else {
						logger.logEvent(event.getString(0), (Bundle)event.getObject(1));
					}
	            }
        	} else if (event.mType == "ShareToFriend") {
                shareToFriend(event.getString(0), event.getString(1), event.getString(2));
            } else if (event.mType == "FriendIds") {
                onFbFriendIds();
            } else if (event.mType == "ShareImage") {
                onShareImage(event.getString(0), event.getString(1), event.getString(2));
            }
    	}
    }
	
    @SuppressWarnings("unused")
    private Object onGetListener(NFEvent event) {
        if (event != null) {
            // Only GetOpenId is answered, with the stored id or "null"; any other type returns
            // null.
            if (event.mType == "GetOpenId") {
            	return getFaceBookId();
            }
        }
        return null;
    }

    private void initLogin() {
        // Login results arrive through this manager once ActivityResult events carrying the login
        // request code are routed to it.
        loginCallbackManager = CallbackManager.Factory.create();
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                CustomToast.makeText_UiThread(mActivity, "Login success");
                AccessToken token = result.getAccessToken();
                // The user id is kept for GetOpenId; onLoginSuccess is not called here but by the
                // token tracker when the new token is set.
                mFaceBookId = token.getUserId();
                if (mListener != null) {
                    mListener.onFacebookId(mFaceBookId);
                }
            }

            // Cancel and error both report onLoginFail, so the listener cannot tell them apart;
            // only the error is logged.
            @Override
            public void onCancel() {
                CustomToast.makeText_UiThread(mActivity, "Login cancel");
                if (mListener != null) {
                    mListener.onLoginFail();
                }
            }

            @Override
            public void onError(FacebookException error) {
                CustomToast.makeText_UiThread(mActivity, "Login fail");
                NFDebug.LogE("Facebook=" + error.toString());
                if (mListener != null) {
                    mListener.onLoginFail();
                }
            }
        };

        LoginManager.getInstance().registerCallback(loginCallbackManager, loginCallback);
        // Fires on any token change, including logout to a null token, and reports onLoginSuccess
        // only when a token is held. It must be stopped in onDestroy.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                // Set the access token using
                // currentAccessToken when it's loaded or set.
                accessToken = currentAccessToken;
                if (mListener != null && currentAccessToken != null) {
                    mListener.onLoginSuccess();
                }
            }
        };

        // Seeds the cached token from any earlier session so isLoggedOut is correct before the
        // tracker fires.
        accessToken = AccessToken.getCurrentAccessToken();
        // On each profile change, reports the id, a 100x100 picture URL and the name as JSON; a
        // null profile, as after logout, reports nothing, and a JSON failure is only printed.
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(
                    Profile oldProfile,
                    Profile currentProfile) {
                if (currentProfile != null) {
                    // Profile changed
                    Uri profilePictureUri = currentProfile
                            .getProfilePictureUri(100, 100);
                    JSONObject ret   = new JSONObject();
                    try {
                        ret.put("id", currentProfile.getId());
                        ret.put("url", profilePictureUri.toString());
                        ret.put("name", currentProfile.getName());
                        if(mListener != null) {
                            mListener.onFacebookData(ret);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
    }

    private boolean isLoggedOut() {
        return accessToken == null;
    }
    /**
     * Offline, reports onLoginFail at once. With no cached token it starts a login asking for
     * public_profile. With a token it logs out and reports onLoginFail, so a Login event while
     * signed in signs the user out; once the tracker clears the token, the next Login starts a
     * fresh login.
     */
    protected void onLogin() {
        if(!Common.isNetworkConnected()) {
            CustomToast.makeText_UiThread(mActivity, "No internet connection!");
            if (mListener != null) {
                mListener.onLoginFail();
            }
            return;
        }

        if (isLoggedOut()) {
            List<String> permissionNeeds = Arrays.asList("public_profile");
            LoginManager.getInstance().logInWithReadPermissions(mActivity, permissionNeeds);
        } else {
            onLogout();
            if (mListener != null) {
                CustomToast.makeText_UiThread(mActivity, "Login fail");
                mListener.onLoginFail();
            }
        }
    }
    protected void onLogout() {
        LoginManager.getInstance().logOut();
    }

    protected String getFaceBookId() {
        // Once a lookup finds it empty, the field itself becomes "null", which stays until a login
        // success overwrites it.
        if (mFaceBookId == "") {
            mFaceBookId = "null";
        }
        return mFaceBookId;
    }

    private void initSharer() {
        FacebookCallback<Sharer.Result> shareCallback = new  FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                CustomToast.makeText_UiThread(mActivity, "Share success");

                if (mListener != null) {
                    mListener.onShareSuccess();
                }
            }

            @Override
            public void onCancel() {
                CustomToast.makeText_UiThread(mActivity, "Share cancel");
                if (mListener != null) {
                    mListener.onShareFail();
                }
            }

            @Override
            public void onError(FacebookException error) {
                CustomToast.makeText_UiThread(mActivity, "Share fail");
                NFDebug.LogE(error.getMessage());
                if (mListener != null) {
                    mListener.onShareFail();
                }
            }
        };
        // One manager serves both the link and photo dialogs, so both report through
        // shareCallback.
        shareCallbackManager = CallbackManager.Factory.create();
        linkShareDialog = new ShareDialog(mActivity);
        linkShareDialog.registerCallback(shareCallbackManager, shareCallback);
        photoShareDialog = new ShareDialog(mActivity);
        photoShareDialog.registerCallback(shareCallbackManager, shareCallback);

        shareLinkContentBuilder = new ShareLinkContent.Builder();
        requestCallbackManager = CallbackManager.Factory.create();
        requestDialog = new GameRequestDialog(mActivity);
        // Game request outcomes end here and never reach the listener.
        requestDialog.registerCallback(requestCallbackManager,
                new FacebookCallback<GameRequestDialog.Result>() {
                    public void onSuccess(GameRequestDialog.Result result) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
    }

    /**
     * link is parsed as the URL to share and subject becomes the quote. Offline or unavailable
     * dialog reports onShareFail.
     */
    private void shareLink(String subject, String text, String link) {
        if(!Common.isNetworkConnected()) {
            CustomToast.makeText_UiThread(mActivity, "No internet connection!");
            if (mListener != null) {
                mListener.onShareFail();
            }
            return;
        }

        // When no share dialog can show link content, onShareFail is reported without a toast.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // 构建分享链接内容对象
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .setQuote(subject)
                    .build();
            // 使用ShareDialog分享
            if (linkContent != null && linkShareDialog != null) {
                linkShareDialog.show(linkContent);
                return;
            }

            if (mListener != null) {
                mListener.onShareFail();
            }
        }else {
            if (mListener != null) {
                mListener.onShareFail();
            }
        }
    }

    /**
     * 提供信使分享的功能，其主要接口定义在此类中
     * 分享前通过调用canShow判断信使是否可用
     * @param subject
     * @param text
     * @param link
     */
    private void shareMessenger(String subject, String text, String link) {
        if(!Common.isNetworkConnected()) {
            CustomToast.makeText_UiThread(mActivity, "No internet connection!");
            if (mListener != null) {
                mListener.onShareFail();
            }
            return;
        }

        // A new manager on each call replaces the previous one. Results are only logged and never
        // reported to the listener, and nothing at all is reported when Messenger cannot show the
        // content.
        messageCallbackManager = CallbackManager.Factory.create();

        FacebookCallback<Sharer.Result> messengerResult = new FacebookCallback<Sharer.Result>() {
            public void onSuccess(Sharer.Result result) {
                NFDebug.LogI("send success");
            };
            public void onCancel() {
                NFDebug.LogI("send cancel");
            };
            public void onError(FacebookException error) {
                NFDebug.LogE("send error");
            };
        };

        MessageDialog messageDialog = new MessageDialog(mActivity);
        messageDialog.registerCallback(messageCallbackManager, messengerResult);
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setQuote(subject)
                .build();
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            messageDialog.show(linkContent);
        }
    }

    /**
     * 分享应用files目录下的图片文件
     */
    public void onShareImage(String subject, String text, String fileName) {
        // fileName is relative to the app's files directory, e.g. "shot.png" resolves to
        // getFilesDir() + "/shot.png".
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            // 构建分享图片内容对象
            try {
                String filePath = mActivity.getFilesDir() + "/" + fileName;
                File file = new File(filePath);
                // A missing file, like any exception while decoding or building the content, is
                // only logged, with no onShareFail.
                if (!file.exists()) {
                    NFDebug.LogE(">>> 分享截图文件不存在 " + filePath);
                    return;
                }
                Bitmap sharePhotoBitmap = BitmapFactory.decodeFile(filePath);
                SharePhoto photo = new SharePhoto.Builder().setBitmap(sharePhotoBitmap).build();
                final SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
                if (photoContent != null && photoShareDialog != null) {
                    // The show is posted to the UI thread; photoContent is final so the Runnable
                    // can capture it.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            photoShareDialog.show(photoContent);
                        }
                    });
                } else if (mListener != null) {
                    mListener.onShareFail();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomToast.makeText_UiThread(mActivity, "share fail");
            if (mListener != null) {
                mListener.onShareFail();
            }
        }
    }


    /**
     * Offline, only a toast is shown. Otherwise it opens the inbound app link target, or a fixed
     * page when none was received, in whatever app handles the URI.
     */
    public void launchMarket() {
        if(!Common.isNetworkConnected()) {
            CustomToast.makeText_UiThread(mActivity, "No internet connection!");
            return;
        }

        // The fallback is written back into the field, so later calls reuse it without parsing
        // again.
        if (mTargetUrl == null) {
            mTargetUrl = Uri.parse("https://fanpage.example/app-page");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, mTargetUrl);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            CustomToast.makeText_UiThread(mActivity, "unable to find app");
        }
    }

    /**
     * Sends a /me request and a friends request together with the current token; the /me result is
     * discarded, and only the friends array is passed to sendFriendIdsData when that request
     * completes.
     */
    private void onFbFriendIds() {
        GraphRequest meRequest = GraphRequest.newMeRequest(
        	    AccessToken.getCurrentAccessToken(),
        	    new GraphRequest.GraphJSONObjectCallback() {
					
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
					}
				});

        GraphRequest.GraphJSONArrayCallback jsonArrayCallback = new GraphRequest.GraphJSONArrayCallback() {
            public void onCompleted(JSONArray array, GraphResponse response) {
            	if (mListener != null) {
            		mListener.sendFriendIdsData(array);
				}
            }
        };
        GraphRequest friendsListReq = GraphRequest.newMyFriendsRequest(
        	    AccessToken.getCurrentAccessToken(),
        	    jsonArrayCallback);
        GraphRequestBatch requestBatch = new GraphRequestBatch(meRequest, friendsListReq);
        requestBatch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch graphRequests) {

            }
        });
        requestBatch.executeAsync();
    }

    /**
     * friendId becomes the only suggested recipient of a game request with the given title and
     * message.
     */
    private void shareToFriend(String friendId, String title, String message) {
        GameRequestContent gameRequestContent = new GameRequestContent.Builder()
                .setTitle(title)
                .setMessage(message)
                .setSuggestions(Arrays.asList(friendId))
                .build();
        // The static show does not use requestCallbackManager, so no result is delivered.
        GameRequestDialog.show(mActivity, gameRequestContent);
    }

    /**
     * Both trackers start tracking when built in initLogin; call this from the activity's own
     * onDestroy so that their callbacks stop.
     */
    public void onDestroy() {
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
    }
}
