/*
 * Singleton entry point that routes numeric ad-type requests to TradPlus format wrappers.
 * initActivity initialises the SDK with TradConfig.AppId and creates a unit only for each
 * non-empty unit id. A null field therefore means that format is unconfigured, and each routing
 * method guards against it. The static listener set through SetAdListener is the channel AdReward
 * uses to report impressions and results.
 */
package com.nf.tradplus;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.nf.ad.AdBase;
import com.nf.ad.AdListener;
import com.tradplus.ads.open.TradPlusSdk;

public class TradPlusService extends AdBase {
    private static TradPlusService instance;
    private AdReward mAdReward;
    private AdInterstitial mAdInterstitial;
    private AdBanner mAdBanner;
    private AdNativeBanner mAdNativeBanner;
    private AdNativeBanner mAdNativeBanner_Top;
    private AdSplash mAdSplash;

    private Activity m_activity = null;
    /**
     * Static, so units reach it through GetAdListener without a service reference; it is null
     * until SetAdListener is called, and AdReward checks for that before each report.
     */
    protected static AdListener mAdListener;

    public static void SetAdListener(AdListener listener)
    {
        mAdListener = listener;
    }

    public static AdListener GetAdListener()
    {
        return mAdListener;
    }

    private TradPlusService() {

    }

    public static TradPlusService getInstance() {

        // The instance is created lazily on the first call and registered as its own delegate with
        // AdBase.
        if (instance == null) {
            instance = new TradPlusService();

            instance.setDelegate(instance);
        }

        return instance;
    }

    @Override
    public void initAtApplication(Application application) {
        super.initAtApplication(application);
    }

    @Override

    public void initActivity(Activity activity)
    {
        m_activity = activity;
        // The SDK is initialised before any unit is created, so the TradConfig setters must run
        // before this call; ids set later are not picked up until initActivity runs again.
        TradPlusSdk.initSdk(m_activity, TradConfig.AppId);
        TradPlusSdk.setDebugMode(false);

        if (!TradConfig.Reward_UnitId.isEmpty()) {
            mAdReward = new AdReward();
            mAdReward.initAd(m_activity, TradConfig.Reward_UnitId);
        }

        if (!TradConfig.Banner_UnitId.isEmpty()) {
            mAdBanner = new AdBanner();
            mAdBanner.initAd(m_activity, TradConfig.Banner_UnitId);
        }

        if (!TradConfig.Interstitial_UnitId.isEmpty()) {
            mAdInterstitial = new AdInterstitial();
            mAdInterstitial.initAd(m_activity, TradConfig.Interstitial_UnitId);
        }

        if (!TradConfig.Splash_UnitId.isEmpty())
        {
            mAdSplash = new AdSplash();
            mAdSplash.initAd(m_activity, TradConfig.Splash_UnitId);
        }

        if (!TradConfig.NativeBanner_UnitId.isEmpty())
        {
            // Constructed with 8 and 9, the same codes that showAd, closeAd and onLoadAD use to
            // reach the normal and top native banners.
            mAdNativeBanner = new AdNativeBanner(8);
            mAdNativeBanner.initAd(m_activity, TradConfig.NativeBanner_UnitId);
        }

        if (!TradConfig.NativeBanner_Top_UnitId.isEmpty())
        {
            mAdNativeBanner_Top = new AdNativeBanner(9);
            mAdNativeBanner_Top.initAd(m_activity, TradConfig.NativeBanner_Top_UnitId);
        }

    }

    /**
     * Destroys and drops every unit. Calls for their types then do nothing until initActivity runs
     * again.
     */
    @Override
    public void onDestroy()
    {
        if (mAdReward != null) {
            mAdReward.onDestroy();
        }
        mAdReward = null;

        if (mAdInterstitial != null) {
            mAdInterstitial.onDestroy();
        }

        mAdInterstitial = null;

        if (mAdSplash != null) {
            mAdSplash.onDestroy();
        }
        mAdSplash = null;

        if (mAdNativeBanner != null)
        {
            mAdNativeBanner.onDestroy();
        }
        mAdNativeBanner = null;

        if (mAdNativeBanner_Top != null)
        {
            mAdNativeBanner_Top.onDestroy();
        }
        mAdNativeBanner_Top = null;

        if (mAdBanner != null)
        {
            mAdBanner.onDestroy();
        }
        mAdBanner = null;

    }

    @Override
    public void onResume()
    {
       
    }

    @Override
    public void onPause()
    {

    }

    // ad types: 1/2 banner, 3 interstitial, 4 reward, 8 native banner, 9 top native banner
    @Override
    public void showAd(int adType, String id)
    {
        // Codes not listed here are ignored. For example, showAd(2, "p") shows the banner and also
        // reloads both native banners, while showAd(4, "p") shows the reward ad with placement
        // "p".
        if (adType == 4) {
            if (mAdReward != null)
                mAdReward.showAd(id);
        } else if (adType == 1 || adType == 2) {
            if (mAdBanner != null) {
                mAdBanner.showAd(id);
            }

            if (mAdNativeBanner != null)
            {
                // The banner codes also reload whichever native banners exist, without showing
                // them here.
                mAdNativeBanner.loadAd();
            }

            if (mAdNativeBanner_Top != null)
            {
                mAdNativeBanner_Top.loadAd();
            }
        } else if (adType == 8) {
            if (mAdNativeBanner != null) {
                mAdNativeBanner.showAd(id);
            }
        } else if (adType == 9) {
            if (mAdNativeBanner_Top != null) {
                mAdNativeBanner_Top.showAd(id);
            }
        } else if (adType == 3) {

            if (mAdInterstitial != null)
                mAdInterstitial.showAd(id);
        }
    }

    @Override
    public void closeAd(int adType)
    {
        // Only the banner and native-banner codes close anything; 3 and 4 fall through with no
        // effect.
        if (adType == 1 || adType == 2)
        {
            if (mAdBanner != null) {
                mAdBanner.closeAd();
            }
        }
        else  if (adType == 8)
        {
            if (mAdNativeBanner != null)
            {
                mAdNativeBanner.closeAd();
            }
        }
        else  if (adType == 9)
        {
            if (mAdNativeBanner_Top != null)
            {
                mAdNativeBanner_Top.closeAd();
            }
        }
    }

    @Override
    public boolean checkAD(int adType, String placeId)
    {
        // Readiness is reported only for reward and interstitial; any other code, or a unit that
        // was never created, gives false.
        if (adType == 4) {
            if (mAdReward != null) {
                return mAdReward.isReady();
            }
        } else if (adType == 3) {
            if (mAdInterstitial != null) {
                return mAdInterstitial.isReady();
            }
        }
        
        return false;
    }

    @Override
    public void onLoadAD(int adType, String placeId) {
        // Only the native banner codes 8 and 9 trigger a load; other codes do nothing.
        if (adType == 8)
        {
            if (mAdNativeBanner != null)
            {
                mAdNativeBanner.loadAd();
            }
        }
        else if (adType == 9)
        {
            if (mAdNativeBanner_Top != null)
            {
                mAdNativeBanner_Top.loadAd();
            }
        }
    }

    /**
     * Passes the flag straight to the splash, where true keeps a loaded splash from showing
     * itself; has no effect if no splash unit exists.
     */
    public void setIsShowAdSplash(boolean isShow)
    {
        if (mAdSplash != null) {
            mAdSplash.setLevelHomeStatus(isShow);
        }
    }
    
    /**
     * isDestroyed needs API 17, so older devices only check isFinishing; true means there is no
     * live activity to show on.
     */
    private boolean cannotPlay() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (m_activity == null || m_activity.isDestroyed() || m_activity.isFinishing()) {
                return true;
            }
        } else {
            if (m_activity == null || m_activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Always returns false, whatever the state.
     */
    public boolean isShowVedio() {
        return false;
    }

    /**
     * Returns false when no interstitial unit was created; otherwise the unit decides.
     */
    public boolean canShowInterstitial()
    {
        boolean canShow = false;
        if (mAdInterstitial != null) {
            canShow = mAdInterstitial.canShowInterstitial();
        }

        return canShow;
    }

}
