/*
 * Shows a TradPlus native banner inside a container inflated from the tp_native_banner layout.
 * `mType` 8 selects `R.id.ad_native_banner`, and any other type selects
 * `R.id.ad_native_banner_top`. The banner view itself is built by `AdNativeBannerReloader`, which
 * `loadAd` posts to the UI thread and which writes this class's package-private fields directly.
 * `mAdStatus` follows the caller's requests (1 = show requested, 2 = shown, 3 = closed), and a
 * show requested before loading is replayed on load. A successful load is reported with `mType` as
 * the ad type.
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
import com.tradplus.ads.open.nativead.TPNativeBanner;

public class AdNativeBanner extends AdInterface {
    Activity mActivity;
    ViewGroup adContainer;
    TPNativeBanner tpNativeBanner;
    private final String TAG = "TPNativeBanner---";
    private int mType = 0;
    /**
     * Incremented per show and decremented per close; the container is hidden only when it falls
     * to zero.
     */
    private int mShowTimes = 0;
    /**
     * Kept as a field so each reload attaches the same listener to the newly created banner.
     */
    BannerAdListener mBannerAdListener;
    String mAdUnitId;
    /**
     * Reset to false by the reloader at the start of every load.
     */
    boolean mIsLoaded = false;
    private int mAdStatus = 0;
    /**
     * Set to 2 by `showAd` and reset to 0 by the reloader.
     */
    int mOldAdStatus = 0;

    /**
     * The type both picks the container id and is the type reported on load.
     */
    AdNativeBanner(int type) {
        super();
        mType = type;
    }

    @Override
    public void initAd(Activity activity, String unitId) {
        this.mActivity = activity;
        mAdUnitId = unitId;
        // This runnable and the reloader are both handed to `runOnUiThread` from the same thread,
        // in this order, so `adContainer` is assigned before the reloader uses it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams mbParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mbParams.gravity = Gravity.CENTER_HORIZONTAL;
                View v = LayoutInflater.from(mActivity).inflate(R.layout.tp_native_banner, null);
                if (v != null) {
                    mActivity.addContentView(v, mbParams);
                    adContainer = mActivity.findViewById(mType == 8 ? R.id.ad_native_banner : R.id.ad_native_banner_top);
                }
            }
        });
        mBannerAdListener = new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdNativeBanner onAdLoaded: " + tpAdInfo.adSourceName + "加载成功");
                mIsLoaded = true;
                if (TradPlusService.GetAdListener() != null) {
                    AdInfo info = new AdInfo();
                    info.ecpm = tpAdInfo.ecpm;
                    info.mType = mType;
                    TradPlusService.GetAdListener().onAdLoaded(info);
                }
                // The reloader makes the container visible while loading, so without a pending
                // show request the loaded banner is hidden again.
                if (mAdStatus == 1) {
                    showAd("");
                } else if (adContainer.getVisibility() == View.VISIBLE) {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                NFDebug.LogI("AdNativeBanner onAdLoadFailed: 加载失败，code :" + tpAdError.getErrorCode() + ", msg : " + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdNativeBanner onAdImpression: " + tpAdInfo.adSourceName + "展示了");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdNativeBanner onAdClicked: " + tpAdInfo.adSourceName + "被点击了");
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                NFDebug.LogI("AdNativeBanner onAdClosed: " + tpAdInfo.adSourceName + "广告关闭");
            }
        };
        loadAd();
    }

    @Override
    public void loadAd() {
        // Every call destroys the current banner view and builds a fresh one.
        mActivity.runOnUiThread(new AdNativeBannerReloader(this));
    }

    @Override
    public void showAd(String placeId) {
        // A repeat show while already shown is ignored, so `mShowTimes` rises only once per shown
        // period.
        if (mAdStatus == 2)
            return;
        mAdStatus = 1;
        if (mIsLoaded) {
            //显示广告
            mAdStatus = 2;
            mOldAdStatus = 2;
            // Example: `showAd` takes the count from 0 to 1; `closeAd` brings it back to 0 and
            // hides the container.
            mShowTimes++;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void closeAd() {
        if (mAdStatus == 2) {
            // Clamped at zero, so extra closes cannot drive the count negative.
            --mShowTimes;
            if (mShowTimes <= 0) {
                mShowTimes = 0;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the container only while a banner view exists; after `onDestroy`
                        // it stays as it is.
                        if (tpNativeBanner != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Status 3 keeps a later `onAdLoaded` from showing the banner again.
            mAdStatus = 3;
        }
    }

    @Override
    public boolean isReady() {
        return mIsLoaded;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        if (tpNativeBanner != null) {
            NFDebug.LogI("AdNativeBanner onDestroy");
            if (adContainer != null) {
                // Detaches the view from the container before destroying it. Nulling the field
                // makes a second call do nothing and lets the reloader create a new view.
                if (tpNativeBanner.getParent() != null) {
                    adContainer.removeView(tpNativeBanner);
                }
            }
            tpNativeBanner.onDestroy();
            tpNativeBanner = null;
        }
    }

    @Override
    public void onResume() {

    }


}
