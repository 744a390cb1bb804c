/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open;

import android.content.Context;
import android.util.Log;

public class TradPlusSdk {
    static String sAppId;
    static boolean sDebugMode;

    public static void initSdk(Context context, String appId) {
        sAppId = appId;
        Log.i("TradPlusSdk", "initSdk " + appId);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }
}
