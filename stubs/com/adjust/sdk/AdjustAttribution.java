package com.adjust.sdk;

/** Stand-in for Adjust's AdjustAttribution (see Adjust): what the attribution server answered. */
public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String fbInstallReferrer;
}
