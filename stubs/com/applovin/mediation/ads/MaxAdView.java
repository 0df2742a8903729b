package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's banner view (see MaxAd): a load answers on the main looper. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers once per call, whereas the real MaxAdView also refreshes its banner by itself.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill)
                listener.onAdLoaded(new MaxAd(adUnitId));
            else
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
        });
    }
}
