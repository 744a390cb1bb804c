/*
 * Wraps a TradPlus interstitial created with the unit id given to `initAd`. `loadAd` is empty, so
 * this class never issues a load request itself. `showAd` enters the ad scene mapped from the
 * place id and, if the SDK reports ready, shows the ad on the UI thread; otherwise it reports "not
 * ready" through `OnVideoAdReward` with code 2. After a show, `mAdStatus` stays 2 for `mDelay`
 * seconds and blocks further shows. Separately, `canShowInterstitial` is false from impression
 * until one second after close. Impression and close events are forwarded to `TradPlusService`'s
 * listener as type 3.
 */
package com.nf.tradplus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nf.ad.AdCallback;
import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.notification.NFNotification;
import com.nf.util.NFDebug;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

public class AdInterstitial extends AdInterface {
    private TPInterstitial mTpInterstitial;
    private Activity mActivity;
    private String mPlaceId = "";
    /**
     * Read through `canShowInterstitial()`: false from an impression until one second after the ad
     * closes.
     */
    private boolean canShowInterstitial = true;
    /**
     * In seconds; `showAd` multiplies by 1000 for `postDelayed`, so 45 becomes a 45000 ms
     * cooldown.
     */
    private int mDelay = 45;//s
    /**
     * 0 = free to show, 2 = a show started within the last `mDelay` seconds.
     */
    private int mAdStatus = 0;

    public boolean canShowInterstitial() {
        return canShowInterstitial;
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void initAd(Activity activity, String adId) {
        mActivity = activity;
        mTpInterstitial = new TPInterstitial(mActivity, adId, true);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onAdLoaded: ");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onAdClicked: 广告" + tpAdInfo.adSourceName + "被点击");
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onAdImpression: 广告" + tpAdInfo.adSourceName + "展示");
                if (TradPlusService.GetAdListener() != null) {
                    AdInfo info = new AdInfo();
                    info.ecpm = tpAdInfo.ecpm;
                    info.mType = 3;
                    TradPlusService.GetAdListener().onAdImpression(info);
                    // Cleared only when a listener is registered, since it sits inside the null
                    // check.
                    canShowInterstitial = false;
                    // Reported with status 8 and the place id saved by the last `showAd`.
                    info.mStatus = 8;
                    info.mPlaceId = mPlaceId;
                    TradPlusService.GetAdListener().AdStatusListen(info);
                }
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                NFDebug.LogI("AdInterstitial onAdFailed: ");
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onAdClosed: 广告" + tpAdInfo.adSourceName + "被关闭");
                if (TradPlusService.GetAdListener() != null) {
                    // Sends the same arguments as the not-ready path in `showAd`, except the
                    // second, which is 1 here instead of 2.
                    TradPlusService.GetAdListener().OnVideoAdReward(3, 1, mPlaceId, TradConfig.Interstitial_UnitId, "", "it is not ready");
                }
                // Re-enables showing one second later, on the looper of the thread delivering this
                // callback.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canShowInterstitial = true;
                    }
                }, 1000);
            }
        };
        mTpInterstitial.setAdListener(interstitialAdListener);
        // Only logs the progress of each waterfall layer and bidding step; no state changes.
        LoadAdEveryLayerListener layerListener = new LoadAdEveryLayerListener() {

            @Override
            public void onAdAllLoaded(boolean isSuccess) {
                NFDebug.LogI("AdInterstitial onAdAllLoaded: 该广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial oneLayerLoadFailed:  广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial oneLayerLoaded:  广告" + tpAdInfo.adSourceName + " 加载成功");
            }

            @Override
            public void onLoadAdStart(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onLoadAdStart:  ：");
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onBiddingStart:  ：");
            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdInterstitial onBiddingEnd:  ：");
            }
        };
        mTpInterstitial.setAllAdLoadListener(layerListener);
        loadAd();
    }

    @Override
    public void showAd(String placeId) {
        try
        {
            // During the cooldown the not-ready report carries the previous place id, because
            // `mPlaceId` is only updated below.
            if (mAdStatus == 2) {
                if (TradPlusService.GetAdListener() != null) {
                    TradPlusService.GetAdListener().OnVideoAdReward(3, 2, mPlaceId, TradConfig.Interstitial_UnitId, "", "it is not ready");
                }
                return;
            }
            mPlaceId = placeId;
            // When a scene id is found, the scenario is entered before readiness is checked, and
            // the same id is passed to `showAd`.
            String sceneInfoId = TradConfig.GetSceneId(mPlaceId);
            if (mTpInterstitial != null && !sceneInfoId.isEmpty()) {
                mTpInterstitial.entryAdScenario(sceneInfoId);
            }
            if (mTpInterstitial != null && mTpInterstitial.isReady()) {
                // Set before posting the show, so a second call arriving before the UI thread runs
                // is already rejected.
                mAdStatus = 2;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTpInterstitial.showAd(mActivity, sceneInfoId);
                    }
                });
                // Clears the block after `mDelay` seconds on the main looper, whether or not the
                // ad has closed by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NFDebug.LogI("showAd");
                        mAdStatus = 0;
                    }
                }, mDelay * 1000);
            } else {
                if (TradPlusService.GetAdListener() != null) {
                    TradPlusService.GetAdListener().OnVideoAdReward(3, 2, mPlaceId, TradConfig.Interstitial_UnitId, "", "it is not ready");
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and pushed as "postCatchedException" rather than propagated
            // to the caller.
            NFDebug.LogE(e.getMessage());
            NFNotification.Push("postCatchedException", "", e);
        }

    }

    @Override
    public boolean isReady() {
        // False until `initAd` has created the SDK object.
        if (mTpInterstitial != null)
            return mTpInterstitial.isReady();
        return false;
    }

    public void initActivity(Activity activity, AdCallback adcb) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
