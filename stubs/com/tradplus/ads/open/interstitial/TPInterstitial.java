/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.interstitial;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenAd;

/**
 * A show, when ready: impression, then close.
 */
public class TPInterstitial extends FullScreenAd {
    private InterstitialAdListener mListener;

    public TPInterstitial(Context context, String unitId, boolean autoLoad) {
        super(unitId, autoLoad);
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    @Override
    protected void loaded(TPAdInfo info) {
        if (mListener != null) {
            mListener.onAdLoaded(info);
        }
    }

    @Override
    protected void shown(TPAdInfo info) {
        if (mListener != null) {
            mListener.onAdImpression(info);
            mListener.onAdClosed(info);
        }
    }
}
