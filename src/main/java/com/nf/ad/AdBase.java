package com.nf.ad;

import android.app.Activity;
import android.app.Application;

/**
 * An ad service as the host calls it. Ad types: 1/2 banner, 3 interstitial, 4 reward, 8 native
 * banner, 9 top native banner.
 */
public abstract class AdBase {
    protected AdBase mDelegate;

    public void setDelegate(AdBase delegate) {
        mDelegate = delegate;
    }

    /**
     * Hook for work at Application start; a service that needs it overrides and calls through.
     */
    public void initAtApplication(Application application) {
    }

    public abstract void initActivity(Activity activity);

    public abstract void onDestroy();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void showAd(int adType, String placeId);

    public abstract void closeAd(int adType);

    public abstract boolean checkAD(int adType, String placeId);

    public abstract void onLoadAD(int adType, String placeId);
}
