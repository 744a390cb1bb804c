/*
 * Runnable that `AdNativeBanner.loadAd` posts to the UI thread to replace the banner view. It
 * destroys the old view, creates a new `TPNativeBanner` with the shared listener, clears the
 * loaded flag, attaches the view to the container, makes the container visible and starts loading
 * with the stored unit id.
 */
package com.nf.tradplus;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.open.nativead.TPNativeBanner;

class AdNativeBannerReloader implements Runnable {
    private final AdNativeBanner banner;

    AdNativeBannerReloader(AdNativeBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.mOldAdStatus = 0;

        banner.onDestroy();
        banner.tpNativeBanner = new TPNativeBanner(banner.mActivity);
        banner.tpNativeBanner.setAdListener(banner.mBannerAdListener);
        banner.mIsLoaded = false;
        if (banner.tpNativeBanner != null) {
            // Detaches the view from any previous parent before adding it to the container.
            if (banner.tpNativeBanner.getParent() != null)
                ((ViewGroup) banner.tpNativeBanner.getParent()).removeView(banner.tpNativeBanner);
            banner.adContainer.addView(banner.tpNativeBanner);
            // Visible while loading; `onAdLoaded` hides it again unless a show is pending.
            banner.adContainer.setVisibility(View.VISIBLE);
            banner.tpNativeBanner.loadAd(banner.mAdUnitId);
        }
    }
}
