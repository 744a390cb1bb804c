/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Hears each step of a load: the stand-in has one layer, which always fills.
 */
public interface LoadAdEveryLayerListener {
    void onBiddingStart(TPAdInfo info);

    void onBiddingEnd(TPAdInfo info);

    void onLoadAdStart(TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void onAdAllLoaded(boolean isSuccess);
}
