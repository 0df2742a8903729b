package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for AppLovin MAX's MaxRewardedAd (see MaxAd): an interstitial that rewards the user who
 * watches it to the end; closeEarly, set by a run, makes the user close it before the reward.
 */
public class MaxRewardedAd extends MaxInterstitialAd {
    public static boolean closeEarly = false;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    /**
     * Makes a new ad each call; the real getInstance reuses one per ad unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    @Override
    void whileShown(MaxAd shown) {
        if (!closeEarly)
            ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward());
    }
}
