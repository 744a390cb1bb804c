/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenAd;

/**
 * A show, when ready, grants the reward: impression, reward, then close.
 */
public class TPReward extends FullScreenAd<RewardAdListener> {
    public TPReward(Context context, String unitId, boolean autoLoad) {
        super(unitId, autoLoad);
    }

    @Override
    protected void grant(RewardAdListener listener, TPAdInfo info) {
        listener.onAdReward(info);
    }
}
