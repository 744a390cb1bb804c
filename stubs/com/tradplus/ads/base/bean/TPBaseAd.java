/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.base.bean;

/**
 * The loaded ad as the splash listener receives it.
 */
public class TPBaseAd {
}
