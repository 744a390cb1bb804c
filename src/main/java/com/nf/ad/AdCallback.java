package com.nf.ad;

/**
 * Callback type taken by AdInterstitial.initActivity.
 */
public interface AdCallback {
}
