package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd (an ad service; its SDK is an AAR and its ad server can't be
 * had here). The statics are the network's answer, which a run sets: whether a load is filled, and
 * the name and revenue that the network reports for the ads it fills.
 */
public class MaxAd {
    public static boolean fill = true;
    public static String network = "AppLovin";
    public static double revenue = 0.002;

    private final String adUnitId;
    private final String networkName = network;
    private final double adRevenue = revenue;

    /**
     * The real MaxAd is an interface that the SDK supplies. Here the network name and revenue are
     * copied from the statics when the ad is made.
     */
    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public String getNetworkName() { return networkName; }
    public double getRevenue() { return adRevenue; }
    /** The placement given to showAd; the project gives none. */
    public String getPlacement() { return null; }
    /** The network's own placement id; the stand-in network has none. */
    public String getNetworkPlacement() { return null; }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", network=" + networkName + ", revenue=" + adRevenue + "}";
    }
}
