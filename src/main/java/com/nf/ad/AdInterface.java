package com.nf.ad;

import android.app.Activity;

/**
 * One ad unit of a service: made, loaded and shown by the service that owns it.
 */
public abstract class AdInterface {
    public abstract void initAd(Activity activity, String unitId);

    public abstract void loadAd();

    public abstract void showAd(String placeId);

    public abstract boolean isReady();

    public abstract void onDestroy();

    public abstract void onResume();

    public abstract void onPause();
}
