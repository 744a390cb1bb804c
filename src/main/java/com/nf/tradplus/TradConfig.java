/*
 * Static store of the TradPlus app id, the per-format unit ids and a placement-to-scene map. The
 * setters fill it before TradPlusService.initActivity reads it, and an empty unit id means that
 * format's unit is never created.
 */
package com.nf.tradplus;

import com.nf.util.NFDebug;

import java.util.HashMap;
import java.util.Map;

public class TradConfig {
    public static String AppId = "";

    public static String Reward_UnitId = "";
    public static String Interstitial_UnitId = "";
    public static String Banner_UnitId = "";
    public static String NativeBanner_UnitId = "";
    public static String NativeBanner_Top_UnitId = "";
    public static String Splash_UnitId = "";

    /**
     * Double-brace initialiser: an anonymous HashMap subclass preloaded with "normal" mapped to an
     * empty scene id.
     */
    public static Map<String, String> SceneIdMap = new HashMap<String, String>() {{
        put("normal", "");
    }};

    public static void SetAppID(String id) {
        AppId = id;
    }


    public static void SetRewardVideoId(String id) {
        Reward_UnitId = id;
    }

    public static void SetInterstitialId(String id) {
        Interstitial_UnitId = id;
    }

    public static void SetBannerId(String id) {
        Banner_UnitId = id;
    }

    public static void SetNativeBannerUnitId(String id) {
        NativeBanner_UnitId = id;
    }

    public static void SetNativeBannerTopUnitId(String id) {
        NativeBanner_Top_UnitId = id;
    }

    public static void SetSplashUnitId(String id) {
        Splash_UnitId = id;
    }

    @Deprecated
    public static void SetSceneId(String key, String value)
    {
        // Behaves the same as AddSceneId: put replaces any earlier value for the key.
        SceneIdMap.put(key, value);
    }

    public static void AddSceneId(String key, String value)
    {
        SceneIdMap.put(key, value);
    }

    /**
     * Returns the mapped scene id, or an empty string plus an error log when the key was never
     * added; for example, GetSceneId("missing") gives "".
     */
    public static String GetSceneId(String key)
    {       
        String value = "";
        if (SceneIdMap.containsKey(key))
        {
            value = SceneIdMap.get(key);
        }
        else
        {
            NFDebug.LogE("TradConfig=" + key);
        }

        return value;
    }


}
