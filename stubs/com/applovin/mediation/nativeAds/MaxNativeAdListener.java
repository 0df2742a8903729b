package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's MaxNativeAdListener (see com.applovin.mediation.MaxAd). */
public interface MaxNativeAdListener {
    void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad);
    void onNativeAdLoadFailed(String adUnitId, MaxError error);
    void onNativeAdClicked(MaxAd ad);
}
