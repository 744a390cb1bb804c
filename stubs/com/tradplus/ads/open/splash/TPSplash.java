/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.StandIn;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/**
 * Loads for a container; a show puts its placeholder into that container.
 */
public class TPSplash {
    private final Context mContext;
    private final String mUnitId;
    private SplashAdListener mListener;
    private ViewGroup mContainer;
    private boolean mReady = false;

    public TPSplash(Context context, String unitId) {
        mContext = context;
        mUnitId = unitId;
    }

    public void setAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(ViewGroup container) {
        mContainer = container;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                // This stub's load always succeeds and marks the splash ready; it never calls
                // onAdLoadFailed, whereas a real TradPlus load can fail and report an error.
                mReady = true;
                if (mListener != null) {
                    mListener.onAdLoaded(new TPAdInfo(mUnitId), new TPBaseAd());
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (!mReady || mContainer == null) {
            return;
        }
        mReady = false;
        mContainer.removeAllViews();
        mContainer.addView(StandIn.placeholder(mContext, 0xFFE65100));
        if (mListener != null) {
            mListener.onAdImpression(new TPAdInfo(mUnitId));
        }
    }
}
