/*
 * Tests the TradPlus ad service as the host starts it, with the ids from the example settings. It
 * covers which units exist after initActivity, the listener reports for reward and interstitial
 * shows, banner and native banner visibility, the splash, and the state after onDestroy.
 * restartUnits destroys and re-makes the units so a test starts from units not yet loaded. idleFor
 * advances the main looper's clock to test the wait between interstitials.
 */
package com.nf.tradplus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.nf.example.HostTest;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class TradPlusServiceTest extends HostTest {

    private ViewGroup view(int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    /** Makes the units again, not yet loaded. */
    private TradPlusService restartUnits() {
        TradPlusService ads = TradPlusService.getInstance();
        ads.onDestroy();
        ads.initActivity(activity);
        return ads;
    }

    @Test
    public void initActivityStartsTheSdkAndMakesAUnitForEachNonEmptyId() {
        TradPlusService ads = TradPlusService.getInstance();
        // After the host starts, reward and interstitial are ready at their places, and each
        // banner container holds its SDK view as its first child.
        assertTrue(ads.checkAD(4, "level_end"));
        assertTrue(ads.checkAD(3, "shop"));
        assertTrue(view(R.id.tb_ad_banner).getChildAt(0) instanceof TPBanner);
        assertTrue(view(R.id.ad_native_banner).getChildAt(0) instanceof TPNativeBanner);
        assertTrue(view(R.id.ad_native_banner_top).getChildAt(0) instanceof TPNativeBanner);

        ads.onDestroy();
        // An empty reward id makes no reward unit, so checkAD for type 4 turns false while the
        // interstitial is still made; the SDK init logs the app id.
        TradConfig.SetRewardVideoId("");
        ads.initActivity(activity);
        idle();
        assertEquals("initSdk example-app", ShadowLog.getLogsForTag("TradPlusSdk").get(0).msg);
        assertFalse(ads.checkAD(4, "level_end"));
        assertTrue(ads.checkAD(3, "shop"));
    }

    @Test
    public void rewardReportsImpressionStatusAndReward() {
        TradPlusService.getInstance().showAd(4, "level_end");
        // A shown reward reports the impression, then the status with the place, then the reward
        // with the place and unit id, in that order.
        assertEquals(Arrays.asList("onAdImpression [4, 0, null]", "AdStatusListen [4, 8, level_end]",
                "OnVideoAdReward [4, 1, level_end, example-reward, , ]"), heard());
    }

    @Test
    public void showingAnAdThatIsNotReadyFailsAtOnce() {
        TradPlusService ads = restartUnits();
        ads.showAd(4, "level_end");
        ads.showAd(3, "shop");
        // Shows of units that are not ready fail at once with status 2 and no impression; only the
        // interstitial adds the message "it is not ready".
        assertEquals(Arrays.asList("OnVideoAdReward [4, 2, level_end, example-reward, , ]",
                "OnVideoAdReward [3, 2, shop, example-interstitial, , it is not ready]"), heard());
    }

    @Test
    public void interstitialReportsItsShowAndWaitsBeforeTheNext() {
        TradPlusService ads = TradPlusService.getInstance();
        ads.showAd(3, "shop");
        assertEquals(Arrays.asList("onAdImpression [3, 0, null]", "AdStatusListen [3, 8, shop]",
                "OnVideoAdReward [3, 1, shop, example-interstitial, , it is not ready]"), heard());
        // After a show, the next interstitial is held back for exactly 1000 ms of looper time: at
        // 999 ms it is still blocked, and one more millisecond frees it.
        assertFalse(ads.canShowInterstitial());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(ads.canShowInterstitial());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ads.canShowInterstitial());

        ShadowLog.clear();
        // Even once allowed, a show right after still fails with status 2; after 44 more seconds
        // of looper time a show succeeds again.
        ads.showAd(3, "level_end");
        assertEquals(Collections.singletonList("OnVideoAdReward [3, 2, shop, example-interstitial, , it is not ready]"), heard());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(44));
        ShadowLog.clear();
        ads.showAd(3, "level_end");
        assertEquals(Arrays.asList("onAdImpression [3, 0, null]", "AdStatusListen [3, 8, level_end]",
                "OnVideoAdReward [3, 1, level_end, example-interstitial, , it is not ready]"), heard());
    }

    @Test
    public void bannerLoadsAtInitAndShowsAndHides() {
        ViewGroup banner = view(R.id.tb_ad_banner);
        // The banner container starts hidden. showAd with type 1 shows it and closeAd with type 2
        // hides it, so both banner types act on the same container.
        assertEquals(View.GONE, banner.getVisibility());
        TradPlusService.getInstance().showAd(1, "");
        assertEquals(View.VISIBLE, banner.getVisibility());
        TradPlusService.getInstance().closeAd(2);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerAskedBeforeItLoadedShowsOnLoadUnlessClosedFirst() {
        TradPlusService ads = restartUnits();
        // A banner asked for before it loaded is shown once it loads. A close before the load
        // cancels that, so after idle it stays hidden, while type 2 on its own becomes visible.
        ads.showAd(1, "");
        ads.closeAd(1);
        idle();
        assertEquals(View.GONE, view(R.id.tb_ad_banner).getVisibility());

        ads = restartUnits();
        ads.showAd(2, "");
        idle();
        assertEquals(View.VISIBLE, view(R.id.tb_ad_banner).getVisibility());
    }

    @Test
    public void nativeBannersLoadIntoTheirContainersAndShowAndHide() {
        TradPlusService ads = TradPlusService.getInstance();
        ViewGroup bottom = view(R.id.ad_native_banner);
        ViewGroup top = view(R.id.ad_native_banner_top);
        assertEquals(View.GONE, bottom.getVisibility());
        // Type 8 uses the bottom container and type 9 the top one, and each is shown and hidden on
        // its own.
        ads.showAd(8, "");
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, top.getVisibility());
        ads.closeAd(8);
        assertEquals(View.GONE, bottom.getVisibility());
        ads.showAd(9, "");
        assertEquals(View.VISIBLE, top.getVisibility());
        ads.closeAd(9);
        assertEquals(View.GONE, top.getVisibility());

        // The idle lets the native banners finish loading, and each is reported once with its type
        // and status 0.
        ads.showAd(1, "");
        idle();
        assertEquals(Arrays.asList("onAdLoaded [8, 0, null]", "onAdLoaded [9, 0, null]"), heard());
    }

    @Test
    public void splashShowsItselfWhenLoadedUnlessHeldBack() {
        ViewGroup splash = view(R.id.splash_container);
        // After start, the splash container holds one child, the splash shown when it loaded.
        assertEquals(1, splash.getChildCount());

        splash.removeAllViews();
        TradPlusService ads = restartUnits();
        // setIsShowAdSplash(true) keeps the reloaded splash from adding itself, so the emptied
        // container stays empty.
        ads.setIsShowAdSplash(true);
        idle();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void afterOnDestroyShowAdDoesNothingAndCheckAdIsFalse() {
        TradPlusService ads = TradPlusService.getInstance();
        // After onDestroy, showing a reward, an interstitial, a banner or the top native banner
        // does nothing and reports nothing, and checkAD is false.
        ads.onDestroy();
        ads.showAd(4, "level_end");
        ads.showAd(3, "shop");
        ads.showAd(1, "");
        ads.showAd(9, "");
        idle();
        assertFalse(ads.checkAD(4, "level_end"));
        assertFalse(ads.checkAD(3, "shop"));
        assertEquals(View.GONE, view(R.id.tb_ad_banner).getVisibility());
        assertEquals(View.GONE, view(R.id.ad_native_banner_top).getVisibility());
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void sceneIdsAreKeptByKeyAndAnUnknownKeyGivesEmpty() {
        // The scene ids set in ExampleActivity can be replaced by key, and an unknown key gives an
        // empty string.
        assertEquals("scene_shop", TradConfig.GetSceneId("shop"));
        TradConfig.SetSceneId("shop", "scene_shop_2");
        assertEquals("scene_shop_2", TradConfig.GetSceneId("shop"));
        assertEquals("", TradConfig.GetSceneId("no_such_place"));
    }
}
