package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust SDK (an ad-attribution service; its SDK is an AAR and its server can't
 * be had here). Tracking logs what it was given under the tag "Adjust". attribution is what the
 * attribution server last answered: null until a run gives one.
 */
public class Adjust {
    public static AdjustAttribution attribution = null;

    /**
     * Only logs; the real SDK sends the event to Adjust's server.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken + " " + event.callbackParameters);
    }

    public static void trackAdRevenue(AdjustAdRevenue ad) {
        Log.i("Adjust", "ad revenue source=" + ad.source + " revenue=" + ad.revenue + " currency=" + ad.currency
                + " network=" + ad.adRevenueNetwork + " unit=" + ad.adRevenueUnit + " placement=" + ad.adRevenuePlacement);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }
}
