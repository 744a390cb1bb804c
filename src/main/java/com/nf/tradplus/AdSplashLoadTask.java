/*
 * Loads the given splash's ad into its container; AdSplash posts it to the UI thread.
 */
package com.nf.tradplus;

class AdSplashLoadTask implements Runnable {
    final AdSplash adSplash;

    AdSplashLoadTask(AdSplash ad) {
        adSplash = ad;
    }

    @Override
    public void run() {
        adSplash.tpSplash.loadAd(adSplash.adContainer);
    }
}
