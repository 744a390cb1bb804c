/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.base.bean;

/**
 * What a unit reports of the ad it holds: plain values of the stand-in's own.
 */
public class TPAdInfo {
    public String adSourceName;
    public String ecpm = "0";
    public String currencyName = "coin";
    public int amount = 1;

    public TPAdInfo(String unitId) {
        adSourceName = "stand-in " + unitId;
    }
}
