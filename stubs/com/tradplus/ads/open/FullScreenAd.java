/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open;

import android.app.Activity;

import com.tradplus.ads.base.StandIn;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * A full-screen unit (reward or interstitial): ready once loaded, spent by a show, which tells of
 * the impression, then the close. With autoLoad it loads at construction and again after each show.
 */
public abstract class FullScreenAd<L extends FullScreenAdListener> {
    private final String mUnitId;
    private final boolean mAutoLoad;
    private L mListener;
    private LoadAdEveryLayerListener mLayerListener;
    private boolean mReady = false;

    protected FullScreenAd(String unitId, boolean autoLoad) {
        mUnitId = unitId;
        mAutoLoad = autoLoad;
        if (autoLoad) {
            load();
        }
    }

    public void setAdListener(L listener) {
        mListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        mLayerListener = listener;
    }

    /** The stand-in keeps no per-scene statistics. */
    public void entryAdScenario(String sceneId) {
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!mReady) {
            return;
        }
        mReady = false;
        if (mListener != null) {
            TPAdInfo info = new TPAdInfo(mUnitId);
            mListener.onAdImpression(info);
            grant(mListener, info);
            mListener.onAdClosed(info);
        }
        if (mAutoLoad) {
            load();
        }
    }

    /** What the unit gives between impression and close: nothing but for the reward. */
    protected void grant(L listener, TPAdInfo info) {
    }

    private void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                TPAdInfo info = new TPAdInfo(mUnitId);
                if (mLayerListener != null) {
                    mLayerListener.onLoadAdStart(info);
                    mLayerListener.oneLayerLoaded(info);
                    mLayerListener.onAdAllLoaded(true);
                }
                mReady = true;
                if (mListener != null) {
                    mListener.onAdLoaded(info);
                }
            }
        });
    }
}
