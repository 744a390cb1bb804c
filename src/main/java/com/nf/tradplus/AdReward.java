/*
 * Wraps one TradPlus rewarded-video unit and reports its outcome to the listener held by
 * TradPlusService. initAd builds the TPReward and attaches two listeners. showAd resolves a scene
 * id from the placement and shows the ad on the UI thread, and the callbacks report back with ad
 * type 4. mPlaceId, set by showAd, tags each later report, while mIsRewardedVideoComplete carries
 * the reward from onAdReward to onAdClosed, which turns it into a result code.
 */
package com.nf.tradplus;

import android.app.Activity;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.util.NFDebug;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

public class AdReward extends AdInterface {
    private TPReward mTpReward = null;
    private Activity mActivity;
    /**
     * Set only by onAdReward and cleared by onAdClosed, so each close reports whether that showing
     * earned the reward.
     */
    private boolean mIsRewardedVideoComplete = false;
    /**
     * Placement passed to the latest showAd; the impression callback, onAdClosed and showAdFailed
     * all read it, so each report names the placement that started the show.
     */
    private String mPlaceId = "";

    @Override
    public void initAd(Activity act, String unitId)
    {
        // Any exception is printed and swallowed; if the TPReward constructor throws, mTpReward
        // stays null and isReady reports false.
        try {
            mActivity = act;
            mTpReward = new TPReward(act, unitId, true);
            mTpReward.setAdListener(new RewardAdListener() {
                @Override
                public void onAdVideoError(TPAdInfo info) {
                    //广告显示错误
                }

                @Override
                public void onAdLoaded(TPAdInfo info) {
                     //广告加载成功
                    NFDebug.LogI("AdReward onAdLoaded: 广告加载成功");
                }

                @Override
                public void onAdClicked(TPAdInfo info) {
                    // 广告被点击
                    NFDebug.LogI("AdReward onAdClicked: 广告" + info.adSourceName + "被点击");

                }

                @Override
                public void onAdImpression(TPAdInfo info) {
                     //广告展示
                    NFDebug.LogI("AdReward onAdImpression: 广告" + info.adSourceName + "展示");
                    // The listener is static and stays null until SetAdListener is called, so
                    // without it the report is skipped.
                    if (TradPlusService.GetAdListener() != null){
                        AdInfo adInfo = new AdInfo();
                        adInfo.ecpm = info.ecpm;

                        adInfo.mType = 4;
                        TradPlusService.GetAdListener().onAdImpression(adInfo);

                        // The same AdInfo object already passed to onAdImpression is changed and
                        // sent again, now also carrying status 8 and the placement.
                        adInfo.mStatus = 8;
                        adInfo.mPlaceId = mPlaceId;
                        TradPlusService.GetAdListener().AdStatusListen(adInfo);
                    }

                }

                @Override
                public void onAdFailed(TPAdError error) {
                    //加载失败
                     NFDebug.LogI("AdReward onAdFailed: ");

                }



                @Override
                public void onAdClosed(TPAdInfo info) {
                     //广告关闭
                    NFDebug.LogI("AdReward onAdClosed: 广告" + info.adSourceName + "被关闭");
                    if (TradPlusService.GetAdListener() != null) {
                        // Result code 1 is sent when onAdReward fired during this showing, and 4
                        // when the ad closed without it; showAdFailed uses 2.
                        if (!mIsRewardedVideoComplete) {
                            TradPlusService.GetAdListener().OnVideoAdReward(4, 4, mPlaceId, TradConfig.Reward_UnitId, "", "");
                        } else {
                            TradPlusService.GetAdListener().OnVideoAdReward(4, 1, mPlaceId, TradConfig.Reward_UnitId, "", "");
                        }
                    }
                    // Reset so the next showing starts unrewarded even if it is closed before any
                    // reward.
                    mIsRewardedVideoComplete = false;
                }

                @Override
                public void onAdReward(TPAdInfo info) {
                    //发放奖励
                    NFDebug.LogI("AdReward onAdReward: 奖励项目：" + info.currencyName
                            + " ， 奖励数量：" + info.amount);
                    // The reward is only recorded here; it is reported when onAdClosed fires.
                    mIsRewardedVideoComplete = true;
                }
            });


            //广告加载每层回调
            mTpReward.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onBiddingStart(TPAdInfo info) {
                    // bidding类型广告开始bidding
                }

                @Override
                public void onLoadAdStart(TPAdInfo info) {
                    // [非bidding] 广告开始

                }

                // The layer callbacks only log; none of them changes state or reports to the
                // listener.
                @Override
                public void oneLayerLoadFailed(TPAdError error, TPAdInfo info) {
                    //某层加载失败
                    NFDebug.LogI("AdReward oneLayerLoadFailed:  广告" + info.adSourceName + " 加载失败，code :: " + error.getErrorCode() + " , Msg :: " + error.getErrorMsg());

                }

                @Override
                public void onBiddingEnd(TPAdInfo info) {
                    //bidding类型广告bidding结束
                }

                @Override
                public void oneLayerLoaded(TPAdInfo info) {
                    //某层加载成功
                    NFDebug.LogI("AdReward oneLayerLoaded:  广告" + info.adSourceName + " 加载成功");

                }

                @Override
                public void onAdAllLoaded(boolean isSuccess) {
                    //当前广告位下所有层加载结束 ， 是否有广告加载成功
                    NFDebug.LogI("AdReward onAdAllLoaded: 该广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);

                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void loadAd()
    {

    }

    @Override
    public void showAd(String placeId)
    {
        try {
            // Stored before the readiness check, so a failure report from showAdFailed also names
            // this placement.
            mPlaceId = placeId;
            // A placement missing from TradConfig's map yields an empty scene id.
            String sceneId = TradConfig.GetSceneId(placeId);
            mTpReward.entryAdScenario(sceneId);

            // The readiness check runs on the calling thread; only the show itself is posted to
            // the UI thread, with the same scene id entered above.
            if (mTpReward != null && mTpReward.isReady()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTpReward.showAd(mActivity, sceneId);
                    }
                });
            } else {
                showAdFailed();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // An exception anywhere in the show path is reported like a not-ready ad, with result
            // code 2.
            showAdFailed();
        }

    }

    @Override
    public boolean isReady()
    {
        return mTpReward != null && mTpReward.isReady();
    }


    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    /**
     * Reports a failed show for the reward type, with result code 2 and the stored placement; does
     * nothing when no listener is set.
     */
    private void showAdFailed()
    {
        if (TradPlusService.GetAdListener() != null) {
            TradPlusService.GetAdListener().OnVideoAdReward(4, 2,
                    mPlaceId, TradConfig.Reward_UnitId, "", "");
        }
    }
}
