package com.nf.tradplus;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.open.nativead.TPNativeBanner;

/**
 * Swaps in a fresh TPNativeBanner and starts loading it. It adds views, so run it on the UI
 * thread.
 */
class AdNativeBannerReloader implements Runnable {
    private final AdNativeBanner ins;

    AdNativeBannerReloader(AdNativeBanner thiz) {
        ins = thiz;
    }

    @Override
    public void run() {
        ins.mOldAdStatus = 0;

        ins.onDestroy();
        ins.tpNativeBanner = new TPNativeBanner(ins.mActivity);
        ins.tpNativeBanner.setAdListener(ins.mBannerAdListener);
        // Cleared so showAd waits for onAdLoaded from the new banner.
        ins.mIsLoaded = false;
        if (ins.tpNativeBanner != null) {
            if (ins.tpNativeBanner.getParent() != null)
                ((ViewGroup) ins.tpNativeBanner.getParent()).removeView(ins.tpNativeBanner);
            ins.adContainer.addView(ins.tpNativeBanner);
            // Visible during loading; onAdLoaded hides it again unless a show is pending.
            ins.adContainer.setVisibility(View.VISIBLE);
            ins.tpNativeBanner.loadAd(ins.mAdUnitId);
        }
    }
}
