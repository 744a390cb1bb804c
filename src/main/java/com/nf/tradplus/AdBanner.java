/*
 * Wraps a TradPlus banner, places it in a container inflated from the tp_banner layout, and shows
 * or hides that container on request. `initAd` creates the banner, registers its listener, posts
 * the layout work to the UI thread and starts a load. `mIsLoaded` is set by the load callback, and
 * `mAdStatus` records what the caller asked for. A `showAd` call made before loading finishes is
 * remembered and replayed from `onAdLoaded`. A successful load is reported to `TradPlusService`'s
 * listener as type 2.
 */
package com.nf.tradplus;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.util.NFDebug;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

public class AdBanner extends AdInterface {
    private Activity mActivity;
    /**
     * Set once the first load succeeds and never cleared.
     */
    private boolean mIsLoaded = false;
    /**
     * 0 = nothing requested, 1 = show requested but not yet loaded, 2 = shown, 3 = closed.
     */
    private int mAdStatus = 0;
    ViewGroup adContainer;
    TPBanner tpBanner;

    @Override
    public void initAd(Activity activity, String unitId) {
        mActivity = activity;
        tpBanner = new TPBanner(mActivity);
        // On a first call `adContainer` is still null here, because it is assigned only inside the
        // UI-thread runnable below, so the banner is attached there instead.
        if (adContainer != null && tpBanner != null) {
            adContainer.addView(tpBanner);
        }
        tpBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdBanner onAdLoaded: " + tpAdInfo.adSourceName +"加载成功");
                mIsLoaded = true;
                if (TradPlusService.GetAdListener() != null) {
                    AdInfo info = new AdInfo();
                    info.ecpm = tpAdInfo.ecpm;
                    info.mType = 2;
                    TradPlusService.GetAdListener().onAdLoaded(info);
                }
                // Replays a show that was requested before the load finished; after `closeAd` the
                // status is 3, so a late load does not pop the banner up.
                if (mAdStatus == 1) {
                    showAd("");
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdBanner onAdClosed: " + tpAdInfo.adSourceName + "广告关闭");
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                NFDebug.LogI("AdBanner onAdLoadFailed: 加载失败，code :" + tpAdError.getErrorCode() + ", msg : " + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdBanner onAdImpression: " + tpAdInfo.adSourceName + "展示了");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdBanner onAdClicked: " + tpAdInfo.adSourceName + "被点击了");
            }
        });
        // Inflation and `addContentView` must run on the UI thread; the container is added
        // wrap-content and centred horizontally.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams mbParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mbParams.gravity = Gravity.CENTER_HORIZONTAL;
                View v = LayoutInflater.from(mActivity).inflate(R.layout.tp_banner, null);
                if (v != null) {
                    mActivity.addContentView(v, mbParams);
                    adContainer = mActivity.findViewById(R.id.tb_ad_banner);
                }
                if (adContainer != null && tpBanner != null) {
                    adContainer.addView(tpBanner);
                    // Kept hidden until `showAd` makes it visible.
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
        // Runs right away, possibly before the runnable above has attached the banner to the
        // container.
        loadAd();
    }

    @Override
    public void loadAd() {
        // Uses `TradConfig.Banner_UnitId`, not the `unitId` passed to `initAd`.
        tpBanner.loadAd(TradConfig.Banner_UnitId);
    }

    @Override
    public void showAd(String placeId) {
        // Set first so that, if the ad is not loaded yet, `onAdLoaded` knows to call back here.
        mAdStatus = 1;
        if (mIsLoaded) {
            //显示广告
            mAdStatus = 2;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public boolean isReady() {
        return mIsLoaded;
    }

    public void closeAd() {
        // Hides the container only when it was shown. The status becomes 3 in every case, which
        // also cancels a pending show request.
        if (mAdStatus == 2) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.GONE);
                }
            });
        }
        mAdStatus = 3;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Releases the SDK banner; the inflated container stays in the activity.
        if (tpBanner != null)
            tpBanner.onDestroy();
    }

    @Override
    public void onResume() {

    }
}
