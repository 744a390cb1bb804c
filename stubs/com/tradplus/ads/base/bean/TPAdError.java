/* Stand-in for the TradPlus ad SDK, which no reachable registry serves: only what com.nf.tradplus calls. */
package com.tradplus.ads.base.bean;

public class TPAdError {
    private final int mCode;
    private final String mMsg;

    public TPAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getErrorMsg() {
        return mMsg;
    }
}
