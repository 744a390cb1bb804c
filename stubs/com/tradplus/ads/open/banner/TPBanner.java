/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.StandIn;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * A banner view: a load fills it with a placeholder, then tells the listener. A destroyed banner
 * drops its views and reports nothing more.
 */
public class TPBanner extends FrameLayout {
    private final int mColour;
    private BannerAdListener mListener;
    private boolean mDestroyed = false;

    public TPBanner(Context context) {
        this(context, 0xFF1565C0);
    }

    protected TPBanner(Context context, int colour) {
        super(context);
        mColour = colour;
    }

    public void setAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(final String unitId) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                removeAllViews();
                addView(StandIn.placeholder(getContext(), mColour));
                if (mListener != null) {
                    mListener.onAdLoaded(new TPAdInfo(unitId));
                }
            }
        });
    }

    public void onDestroy() {
        mDestroyed = true;
        removeAllViews();
    }
}
