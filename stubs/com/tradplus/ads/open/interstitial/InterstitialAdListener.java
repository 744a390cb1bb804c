/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.open.FullScreenAdListener;

public interface InterstitialAdListener extends FullScreenAdListener {
}
