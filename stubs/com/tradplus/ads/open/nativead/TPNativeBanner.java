/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.open.banner.TPBanner;

/**
 * A native banner behaves as a banner here; its placeholder has a colour of its own.
 */
public class TPNativeBanner extends TPBanner {
    public TPNativeBanner(Context context) {
        super(context, 0xFF2E7D32);
    }
}
