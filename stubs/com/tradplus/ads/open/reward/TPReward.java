/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenAd;

/**
 * A show, when ready, grants the reward: impression, reward, then close.
 */
public class TPReward extends FullScreenAd {
    private RewardAdListener mListener;

    public TPReward(Context context, String unitId, boolean autoLoad) {
        super(unitId, autoLoad);
    }

    public void setAdListener(RewardAdListener listener) {
        mListener = listener;
    }

    @Override
    protected void loaded(TPAdInfo info) {
        if (mListener != null) {
            mListener.onAdLoaded(info);
        }
    }

    @Override
    protected void shown(TPAdInfo info) {
        if (mListener != null) {
            mListener.onAdImpression(info);
            mListener.onAdReward(info);
            mListener.onAdClosed(info);
        }
    }
}
