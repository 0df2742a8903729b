package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdLoader (see com.applovin.mediation.MaxAd): a load answers
 * on the main looper with a new ad and its view, or a failure when the network gives no fill.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill)
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd(adUnitId));
            else
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
        });
    }

    /**
     * Only logs; the real destroy releases the native ad's resources.
     */
    public void destroy(MaxAd ad) {
        Log.d("AppLovinMax", "destroy " + ad);
    }
}
