/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What the stand-in's units share: loads answer on the main looper, never inline, as over a
 * network; a filled ad shows as one solid colour with the word "Ad".
 */
public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static View placeholder(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
