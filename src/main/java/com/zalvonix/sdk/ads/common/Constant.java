/*
 * Holds shared, mutable ad settings as public static fields that any code can read or change
 * without creating an instance.
 */
package com.zalvonix.sdk.ads.common;

public final class Constant {
    public static String fbTestId;
    public static String mobvistaRewardID = "";
    public static String admobTestId;
    public static String admobMaxRating;
    /**
     * Only these two flags start true; the other booleans start false, the ints start at 0, and
     * the strings without a value start null.
     */
    public static boolean checkVersionEnable = true;
    public static boolean childDirected;
    public static boolean fullscreenCtrl;
    //for ads
    public static boolean noActivity;
    public static boolean homeShowInterstitial = true;
    public static boolean transparentNavBar;
    public static int screenDirection;
    public static int nativeBackgroundColor;
}
