package com.nf.ad;

/**
 * Ad service callbacks, handed in by the host.
 */
public class AdListener {

    /**
     * Default no-op callbacks; subclasses override only what they need.
     */
    public void onAdLoaded(AdInfo info){}
    public void onAdImpression(AdInfo info){}
    public void AdStatusListen(AdInfo info){}
    public void OnVideoAdReward(int adType, int status, String placeId, String unitId, String extra, String msg){}
}
