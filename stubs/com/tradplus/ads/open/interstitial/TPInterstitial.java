/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.interstitial;

import android.content.Context;

import com.tradplus.ads.open.FullScreenAd;

/**
 * A show, when ready: impression, then close.
 */
public class TPInterstitial extends FullScreenAd<InterstitialAdListener> {
    public TPInterstitial(Context context, String unitId, boolean autoLoad) {
        super(unitId, autoLoad);
    }
}
