/*
 * Boots the ad and Facebook services for a host Activity. onCreate reads unit ids from the
 * property settings into TradConfig, hands both services listeners that log each report through
 * heard, then initialises Facebook and the ad service, application part before activity part.
 * Later resume and pause calls go to the ad service, destroy goes to both, and activity results
 * are pushed as Facebook events on the NFNotification bus.
 */
package com.nf.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nf.ad.AdInfo;
import com.nf.ad.AdListener;
import com.nf.common.Common;
import com.nf.facebook.FacebookListener;
import com.nf.facebook.FacebookManager;
import com.nf.notification.NFNotification;
import com.nf.service.PropertyService;
import com.nf.tradplus.TradConfig;
import com.nf.tradplus.TradPlusService;
import com.nf.util.NFDebug;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * A game's Activity as far as the library needs one: it starts both services with the ids from
 * assets/property.tex and logs every report the listeners hear, as "heard NAME [ARGS]".
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Common keeps the application context, and it must be set first: isNetworkConnected
        // answers false until init has run.
        Common.init(this);
        PropertyService settings = PropertyService.getInstance();
        // settings.init must come before any getPropertie, which otherwise gives null, as
        // PropertyServiceTest shows.
        settings.init(this);

        // Every id and scene key goes into TradConfig before the ad service is initialised at the
        // end of onCreate, which makes its units from them.
        TradConfig.SetAppID(settings.getPropertie("tradplus_app_id"));
        TradConfig.SetRewardVideoId(settings.getPropertie("tradplus_reward_id"));
        TradConfig.SetInterstitialId(settings.getPropertie("tradplus_interstitial_id"));
        TradConfig.SetBannerId(settings.getPropertie("tradplus_banner_id"));
        TradConfig.SetNativeBannerUnitId(settings.getPropertie("tradplus_native_banner_id"));
        TradConfig.SetNativeBannerTopUnitId(settings.getPropertie("tradplus_native_banner_top_id"));
        TradConfig.SetSplashUnitId(settings.getPropertie("tradplus_splash_id"));
        // Maps a place key to a scene id; GetSceneId returns the mapped id and gives an empty
        // string for a key never added.
        TradConfig.AddSceneId("level_end", "scene_level_end");
        TradConfig.AddSceneId("shop", "scene_shop");

        // Both listeners are set before either service is initialised, so any report fired during
        // init is already logged.
        TradPlusService.SetAdListener(new AdListener() {
            @Override
            public void onAdLoaded(AdInfo info) {
                // AdInfo is flattened as type, status, place id, so an impression of a reward ad
                // logs "heard onAdImpression [4, 0, null]".
                heard("onAdLoaded", info.mType, info.mStatus, info.mPlaceId);
            }

            @Override
            public void onAdImpression(AdInfo info) {
                heard("onAdImpression", info.mType, info.mStatus, info.mPlaceId);
            }

            @Override
            public void AdStatusListen(AdInfo info) {
                heard("AdStatusListen", info.mType, info.mStatus, info.mPlaceId);
            }

            @Override
            public void OnVideoAdReward(int adType, int status, String placeId, String unitId, String extra, String msg) {
                heard("OnVideoAdReward", adType, status, placeId, unitId, extra, msg);
            }
        });
        FacebookManager.SetAdListener(new FacebookListener() {
            @Override
            public void onLoginSuccess() {
                heard("onLoginSuccess");
            }

            @Override
            public void onLoginFail() {
                heard("onLoginFail");
            }

            @Override
            public void onShareSuccess() {
                heard("onShareSuccess");
            }

            @Override
            public void onShareFail() {
                heard("onShareFail");
            }

            @Override
            public void onFacebookId(String id) {
                heard("onFacebookId", id);
            }

            @Override
            public void onFacebookData(JSONObject json) {
                heard("onFacebookData", json);
            }

            @Override
            public void sendFriendIdsData(JSONArray datas) {
                heard("sendFriendIdsData", datas);
            }
        });

        // The application-level Facebook init, given the facebook_app_id setting, runs before the
        // activity-level one.
        FacebookManager.getInstance().initApplication(this, settings.getPropertie("facebook_app_id"));
        FacebookManager.getInstance().initActivity(this, true);
        TradPlusService.getInstance().initAtApplication(getApplication());
        TradPlusService.getInstance().initActivity(this);
    }

    /**
     * Arrays.toString lists the args in brackets, so a call with no args logs "heard
     * onLoginSuccess []" and heard("onFacebookId", "1001") logs "heard onFacebookId [1001]".
     * HostTest.heard cuts the "heard " prefix back off.
     */
    private static void heard(String report, Object... args) {
        NFDebug.LogI("heard " + report + " " + Arrays.toString(args));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens started for result are pushed as a Facebook ActivityResult event, so
        // whatever handler is subscribed under Facebook receives them.
        NFNotification.Push("Facebook", "ActivityResult", requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TradPlusService.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // The ad service pauses before super.onPause. In onDestroy both services are torn down
        // before super.onDestroy, the reverse of onResume, where super runs first.
        TradPlusService.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        FacebookManager.getInstance().onDestroy();
        TradPlusService.getInstance().onDestroy();
        super.onDestroy();
    }
}
