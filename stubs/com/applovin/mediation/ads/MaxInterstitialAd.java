package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd (see MaxAd). A load answers on the main looper as
 * the network says; showAd plays a ready ad through to its close, after which it is no longer ready.
 */
public class MaxInterstitialAd {
    final String adUnitId;
    MaxAdListener listener;
    // The loaded ad; null while none is ready.
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill) {
                ad = new MaxAd(adUnitId);
                listener.onAdLoaded(ad);
            } else
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Displays and closes within this call, whereas with the real SDK onAdHidden comes later, when
     * the user closes the ad.
     */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            listener.onAdDisplayFailed(null, new MaxError(-23, "Ad not ready"));
            return;
        }
        ad = null;
        listener.onAdDisplayed(shown);
        whileShown(shown);
        listener.onAdHidden(shown);
    }

    /** What happens between display and close: nothing, for an interstitial. */
    void whileShown(MaxAd shown) {
    }
}
