package com.nf.ad;

/**
 * What an ad report carries: mType is the ad type, mStatus the status code, mPlaceId the place.
 */
public class AdInfo {
    public String ecpm;
    public int mType;
    public int mStatus;
    public String mPlaceId;
}
