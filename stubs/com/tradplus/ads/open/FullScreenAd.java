/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open;

import android.app.Activity;

import com.tradplus.ads.base.StandIn;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * A full-screen unit (reward or interstitial): ready once loaded, spent by a show. With autoLoad
 * it loads at construction and again after each show.
 */
public abstract class FullScreenAd {
    private final String mUnitId;
    private final boolean mAutoLoad;
    private LoadAdEveryLayerListener mLayerListener;
    private boolean mReady = false;
    private String mSceneId = "";

    protected FullScreenAd(String unitId, boolean autoLoad) {
        mUnitId = unitId;
        mAutoLoad = autoLoad;
        if (autoLoad) {
            load();
        }
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        mLayerListener = listener;
    }

    public void entryAdScenario(String sceneId) {
        mSceneId = sceneId;
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!mReady) {
            return;
        }
        mReady = false;
        mSceneId = sceneId;
        shown(new TPAdInfo(mUnitId));
        if (mAutoLoad) {
            load();
        }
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
                loaded(info);
            }
        });
    }

    /** Tells the unit's listener of a load. */
    protected abstract void loaded(TPAdInfo info);

    /** Tells the unit's listener of a show, from impression to close. */
    protected abstract void shown(TPAdInfo info);
}
