/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open;

import android.content.Context;
import android.util.Log;

public class TradPlusSdk {
    public static void initSdk(Context context, String appId) {
        Log.i("TradPlusSdk", "initSdk " + appId);
    }

    /** The stand-in always logs its start; there is no debug output to switch. */
    public static void setDebugMode(boolean debug) {
    }
}
