/*
 * Sets up a TradPlus splash unit. initAd inflates a container view onto the activity, creates the
 * TPSplash with its listener and queues a load into that container. When a load succeeds, the ad
 * shows itself at once unless the level-home flag has been set through setLevelHomeStatus.
 */
package com.nf.tradplus;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nf.ad.AdInterface;
import com.nf.util.NFDebug;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

public class AdSplash extends AdInterface {

    private long mTime = 5000;
    private Activity mActivity;
    TPSplash tpSplash;
    ViewGroup adContainer;

    /**
     * When true, a finished load is kept instead of shown immediately; TradPlusService sets it
     * through setIsShowAdSplash.
     */
    private boolean mIsLevelHome = false;

    public void setLevelHomeStatus(boolean isLevelHome)
    {
        mIsLevelHome = isLevelHome;
    }

    @Override
    public void initAd(Activity act, String unitId)
    {
        mActivity = act;

        // This is posted before loadAd's task. Off the UI thread, the queue runs the container
        // setup first, so adContainer is set before the load reads it; on the UI thread both run
        // inline in the same order.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;

                View view = LayoutInflater.from(mActivity).inflate(R.layout.tp_splash, null);
                // If inflation returns null, adContainer stays null and the load task passes null
                // as the container.
                if (view != null) {
                    mActivity.addContentView(view, params);
                    adContainer = mActivity.findViewById(R.id.splash_container);
                }
            }
        });

        tpSplash = new TPSplash(act, unitId);
        tpSplash.setAdListener(new SplashAdListener() {
            @Override
            public void onAdClicked(TPAdInfo info) {
                //广告被点击
                NFDebug.LogI("AdSplash onAdClicked: ");
            }

            @Override
            public void onAdImpression(TPAdInfo info) {
                //广告展示
                NFDebug.LogI("AdSplash onAdImpression: ");
            }

            @Override
            public void onAdClosed(TPAdInfo info) {
                //广告关闭
                NFDebug.LogI("AdSplash onAdClosed: ");
            }

            @Override
            public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
                //广告加载成功
                NFDebug.LogI("AdSplash onAdLoaded: ");

                // This is the auto-show path; showAd ignores the empty placement.
                if (!mIsLevelHome) {
                    showAd("");
                }
            }


            @Override
            public void onAdLoadFailed(TPAdError error) {
                //加载失败
                NFDebug.LogI("AdSplash onAdFailed: " + error.getErrorMsg());
            }
        });

        loadAd();
    }

    @Override
    public void loadAd()
    {
        // AdSplashLoadTask reads tpSplash and adContainer when it runs, not when it is queued.
        mActivity.runOnUiThread(new AdSplashLoadTask(this));
    }

    @Override
    public void showAd(String placeId)
    {
        // The null check runs on the UI thread at show time; isReady is not consulted first.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tpSplash != null) {
                    tpSplash.showAd();
                }

            }
        });


    }

    @Override
    public boolean isReady()
    {
        if (tpSplash != null) {
            return tpSplash.isReady();

        } else
            return false;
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
}
