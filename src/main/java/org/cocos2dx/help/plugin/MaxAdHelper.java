/*
 * Sets up and drives AppLovin MAX interstitial, rewarded, banner and native ads for one Android
 * activity, and reports shown-ad revenue to Adjust and YFDataAgent. init_max_ad must run first: it
 * stores the activity, creates each ad object with its listener, starts the first loads and adds
 * the banner and an empty native container to the activity's content view. The other static
 * methods read these shared static fields and do nothing, or return false, while they are null.
 * Listeners reload ads after they close or fail, and the rewarded listener reports the video
 * outcome through AppActivity.buyItemOk and DreamPub.il_vedio_state when the video closes. Banner
 * and native display are coupled: showing the native ad hides the banner, and hiding it shows the
 * banner again unless DreamPub.ib_noad is set.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;

public class MaxAdHelper {
    public static final String MAX_AD_ID_VIDEO = "YOUR_MAX_VIDEO_AD_UNIT_ID";
    public static final String MAX_AD_ID_INTER = "YOUR_MAX_INTER_AD_UNIT_ID";
    public static final String MAX_AD_ID_Native = "YOUR_MAX_NATIVE_AD_UNIT_ID";
    public static final String MAX_AD_ID_BANNER = "YOUR_MAX_BANNER_AD_UNIT_ID";

    public static final String ADJUST_LTV_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";


    /**
     * Activity given to init_max_ad; while it is null, the video and interstitial check and show
     * methods return false or do nothing.
     */
    public static Activity _activity = null;

    public static MaxRewardedAd ad_video = null;
    public static MaxInterstitialAd ad_inter = null;
    public static MaxNativeAdLoader ad_native_loader = null;
    /**
     * Native ad currently held; onNativeAdLoaded destroys the previous one before replacing it,
     * and of_native_hide destroys it and sets it to null.
     */
    public static MaxAd ad_native = null;
    /**
     * View rendered for ad_native; it is attached to ad_native_lay_parent only by of_native_show.
     */
    public static MaxNativeAdView ad_native_view = null;
    /**
     * Bottom container for the native view, added to the content root during init.
     */
    public static FrameLayout ad_native_lay_parent = null;
    public static MaxAdView ad_banner = null;

    /**
     * Wall-clock milliseconds of the last interstitial show request; starting at 0 lets the first
     * call pass the 120-second gap check.
     */
    public static long il_time_inter_shown_last = 0;
    /**
     * Consecutive rewarded load failures; sets the retry back-off exponent and is reset to 0 on a
     * successful load.
     */
    public static int ad_video_reload_count = 0;
    /**
     * Consecutive interstitial load failures; immediate retries happen only while it is at most 3.
     */
    public static int ad_inter_reload_count = 0;
    /**
     * Set by onUserRewarded; cleared by of_show_video before each show and by onAdHidden after
     * reporting, so it picks success or cancel for one show at a time.
     */
    public static boolean ib_video_rewarded = false;
    /**
     * Set once of_native_show attaches a view; of_native_hide returns at once while it is false.
     */
    public static  boolean ib_native_shown = false;

    // 2: init started
    public static int ii_init_state = 0;

    /**
     * _activity is assigned before the null check, so a null argument also clears a stored
     * activity; any call after the first non-null one returns early at the state check.
     */
    public static void init_max_ad(final Activity activity) {
        try {


            _activity = activity;
            if (_activity == null) {
                Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  _activity == null  ");
                return;
            }
            if (ii_init_state == 2) {
                Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  ii_init_state == 2  ");
                return;
            }
            // Set before any ad is created, so a later call returns at the check above even if
            // setup below throws part way.
            ii_init_state = 2;
            Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  begin  ");

            // inter
            ad_inter = new MaxInterstitialAd(MAX_AD_ID_INTER, _activity);
            MaxAdListener adListener_inter = new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d("maxadlog", "[inter] onAdLoaded");
                    ad_inter_reload_count = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.d("XXXXX", "[inter] onAdDisplayed ad=" + ad);

                try {

                    String adnetwork = ad.getNetworkName();
                    // Only the name sent in the LTV event is renamed; the revenue object below
                    // still receives the network name as reported.
                    if ("Liftoff+Monetize".equals(adnetwork)) {
                        adnetwork = "vungle";
                    }
                    //---------------ad rev analytics
                    double revenue = ad.getRevenue();
                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                    adRevenue.setRevenue(revenue, "USD");
                    adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adRevenue);
                    //-------------- ltv
                    AdjustEvent event = new AdjustEvent(ADJUST_LTV_TOKEN);
                    event.addCallbackParameter("ad_pid", ad.getNetworkPlacement());
                    event.addCallbackParameter("ad_adtype", "interstitial");
                    event.addCallbackParameter("ad_adnet", adnetwork);
                    event.addCallbackParameter("ad_event", "1");
                    // Seconds since the epoch truncated to int, for example 5,000 ms becomes 5.
                    event.addCallbackParameter("ad_date", "" + (int) (System.currentTimeMillis()/1000));
                    Adjust.trackEvent(event);
                    // 上报广告价值
                    Map<String,Object> dic=new HashMap<String,Object>();
                    dic.put("u_function","ad_inter");//ad_inter/ ad_video
                    dic.put("u_level",DreamPub.il_max_level);
                    dic.put("u_ad_value",revenue);
                    YFDataAgent.trackEvents("event_pub",dic);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.d("XXXXX", "[inter] onAdHidden");

                    // Reloads after close so the next of_show_inter has a fresh ad.
                    if (null != ad_inter)
                        ad_inter.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.d("maxadlog", "[inter] onAdClicked");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    try {
                        Log.d("XXXXX", "[inter] onAdLoadFailed adUnitId=" + adUnitId + " error=" + error.toString());


                        ad_inter_reload_count += 1;
                        // Reloads at once, with no delay, only while the count is 1 to 3. This
                        // gives at most three extra attempts; a successful load resets the count.
                        if (ad_inter_reload_count <= 3) {
                            if (null != ad_inter)
                                ad_inter.loadAd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.d("XXXXX", "[inter] onAdDisplayFailed");
                    // Display failures reload at once and do not touch ad_inter_reload_count.
                    if (null != ad_inter)
                        ad_inter.loadAd();
                }
            };
            ad_inter.setListener(adListener_inter);
            ad_inter.loadAd();

            // video
            ad_video = MaxRewardedAd.getInstance(MAX_AD_ID_VIDEO, _activity);
            // Outcome is decided in onAdHidden from ib_video_rewarded, so a success is reported
            // only if onUserRewarded ran before the ad was hidden.
            MaxRewardedAdListener adListener_video = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d("XXXXX", "[reward] x onAdLoaded");
                    ad_video_reload_count = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) // impression
                {


                    Log.d("XXXXX", "[reward] (12) onAdDisplayed");


                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.d("XXXXX", "[reward] onAdClicked");

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.d("XXXXX", "[reward] 5 onAdHidden ad=" + ad);
                    try {



                    // Rewarded closes report VIDEO_PLAY_SUCC with state 1; closes without a reward
                    // report VIDEO_PLAY_CANCEL with state 2.
                    if (ib_video_rewarded) {
                        AppActivity.buyItemOk("VIDEO_PLAY_SUCC");
                        DreamPub.il_vedio_state = 1;
                    }
                    else {
                        AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                        DreamPub.il_vedio_state = 2;
                    }
                    // Cleared right after reporting so the next show starts unrewarded.
                    ib_video_rewarded = false;
                    if (null != ad_video)
                        ad_video.loadAd();


                    // The outcome above is reported before this analytics block, so an exception
                    // here cannot stop the game from receiving it.
                    String adnetwork = ad.getNetworkName();
                    if ("Liftoff+Monetize".equals(adnetwork)) {
                        adnetwork = "vungle";
                    }
                    //-------------- ltv
                    AdjustEvent event = new AdjustEvent(ADJUST_LTV_TOKEN);
                    event.addCallbackParameter("ad_pid", ad.getNetworkPlacement());
                    event.addCallbackParameter("ad_adtype", "video");
                    event.addCallbackParameter("ad_adnet", adnetwork);
                    event.addCallbackParameter("ad_event", "1");
                    event.addCallbackParameter("ad_date", "" + (int)(System.currentTimeMillis()/1000));
                    Adjust.trackEvent(event);


                    double revenue = ad.getRevenue();
                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                    adRevenue.setRevenue(revenue, "USD");
                    adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adRevenue);
                    // 上报广告价值
                    Map<String,Object> dic=new HashMap<String,Object>();
                    dic.put("u_function","ad_video");//ad_inter/ ad_video
                    dic.put("u_level",DreamPub.il_max_level);
                    dic.put("u_ad_value",revenue);
                    YFDataAgent.trackEvents("event_pub",dic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                    Log.d("XXXXX", "[reward] 4 onUserRewarded ad=" + ad + " reward=" + reward);


                    // Only records the reward; reporting to the game waits for onAdHidden.
                    ib_video_rewarded = true;
                    if (null != ad_video)
                        ad_video.loadAd();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    Log.d("XXXXX", "[reward] onAdLoadFailed adUnitId=" + adUnitId + " error=" + error.toString() + " retryAttempt=" + ad_video_reload_count);

                    // retry
                    ad_video_reload_count++;
                    // Back-off doubles with each failure and caps at 2^6: count 1 waits 2 s, count
                    // 3 waits 8 s, count 6 or more waits 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, ad_video_reload_count)));
                    // Handler with no argument binds to the looper of the thread running this
                    // callback; the reload runs there after the delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != ad_video)
                                ad_video.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    // A failed display reports a cancel and state 2; the catch still reports a
                    // cancel if anything before it throws.
                    try {
                        Log.d("XXXXX", "[reward] onAdDisplayFailed ad=" + ad + " error=" + error);
                    if (null != ad_video)
                        ad_video.loadAd();

                    AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                    DreamPub.il_vedio_state = 2;
                    } catch (Exception e) {
                        AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                        e.printStackTrace();
                    }
                }
            };
            ad_video.setListener(adListener_video);
            ad_video.loadAd();


            // banner
            ad_banner = new MaxAdView(MAX_AD_ID_BANNER, _activity);
            // Banner events are only logged or ignored; a failed banner load is not retried here.
            MaxAdViewAdListener bannerListener = new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    Log.d("XXXXX", "  onAdLoaded banner   ");

                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {}

                @Override
                public void onAdClicked(final MaxAd ad) {}

                @Override
                public void onAdExpanded(final MaxAd ad) {}

                @Override
                public void onAdCollapsed(final MaxAd ad) {}

                @Override
                public void onAdHidden(final MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
            };
            ad_banner.setListener(bannerListener);

            // Stretch to the width of the screen
            final boolean isTablet = AppLovinSdkUtils.isTablet(_activity);
            final int heightDp = isTablet ? 90 : 50;
            final int heightPx = AppLovinSdkUtils.dpToPx(_activity, heightDp);
            final FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
            // Full width, anchored at the bottom centre of the content frame.
            parms.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ad_banner.setLayoutParams(parms);
            ad_banner.setBackgroundColor(Color.BLACK);

            // The banner is added and loaded only when the content root is found.
            ViewGroup rootView = _activity.findViewById(android.R.id.content);
            if (rootView != null) {
                rootView.addView(ad_banner);
                // Load the ad
                ad_banner.loadAd();
            }

            // With DreamPub.ib_noad false the banner starts invisible and appears only through
            // of_banner_show.
            if (!DreamPub.ib_noad)
                of_banner_hide();


            // native
            Display display = _activity.getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = (int)(display.getHeight()*0.5);
            final FrameLayout.LayoutParams parms_native = new FrameLayout.LayoutParams(screenWidth, screenHeight);
            parms_native.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ad_native_lay_parent = new FrameLayout(_activity);
            ad_native_lay_parent.setLayoutParams(parms_native);

            // Added empty; of_native_show fills it later with the loaded view.
            rootView.addView(ad_native_lay_parent);

            // Instantiate a MaxNativeAdLoader with the native ad unit ID
            ad_native_loader = new MaxNativeAdLoader(MAX_AD_ID_Native, _activity);
            ad_native_loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad)
                {
                    try {
                        // Destroys the earlier native ad first so only one loaded native ad is
                        // held at a time.
                        if (null != ad_native) {
                            ad_native_loader.destroy(ad_native);
                        }
                        ad_native = ad;
                        ad_native_view = maxNativeAdView;
                        Log.d("XXXXX", "  onNativeAdLoaded   ");
                    } catch (Exception e) {
                        // Any exception here is dropped; the earlier ad and view stay as they were
                        // if it occurs before the assignments.
                        e.toString();
                    }
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // No retry here; the next native load is started by of_native_hide.
                    Log.d("XXXXX", "  onNativeAdLoadFailed   ");
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }
            });

            // First native load; its result arrives in onNativeAdLoaded.
            ad_native_loader.loadAd();

            Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  end  ");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * True only after init stored an activity and the rewarded ad reports it is loaded.
      */
     public static boolean of_can_show_video()
    {
        boolean lb_ret = false;
        try
        {
            // Check if ad is ready
            if (null != _activity && null != ad_video && ad_video.isReady())
            {
                lb_ret = true;
            }

            Log.d("XXXXX", "  MaxAdHelper.of_can_show_video()  " + lb_ret);
            return lb_ret;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return lb_ret;
    }
    /**
     * Does not check readiness itself; callers use of_can_show_video. The reward flag is cleared
     * before showing so a reward from an earlier show cannot count, and showAd runs on the UI
     * thread.
     */
    public static void of_show_video()
    {
        try {
            // Check if ad exists and can be shown
            if (null == _activity || null == ad_video) {
                return;
            }

            ib_video_rewarded = false;

            _activity.runOnUiThread(new Runnable() {



                @Override
                public void run() {
                    try {
                        Log.d("XXXXX", "  MaxAdHelper.of_show_video()  begin ");

                        if (null != ad_video)
                            ad_video.showAd();

                        Log.d("XXXXX", "  MaxAdHelper.of_show_video()  end ");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * as_loc is not read; the result depends only on an activity being stored and the interstitial
     * being ready.
     */
    public static boolean of_can_show_inter(String as_loc)
    {
        boolean lb_ret = false;

        try {
            // Check if ad is ready
            if (null != _activity && null != ad_inter && ad_inter.isReady()) {
                lb_ret = true;
            }

            Log.d("XXXXX", "  MaxAdHelper.of_can_show_inter()  " + lb_ret);
            return lb_ret;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lb_ret;
    }

    /**
     * Shows only when DreamPub.il_max_level is at least 5 and 120 s have passed since the last
     * request; for example a request at 190,000 ms after one at 100,000 ms is 90,000 ms apart and
     * returns.
     */
    public static void of_show_inter() {
        try {
            if (DreamPub.il_max_level < 5) {
                Log.d("XXXXX", "  MaxAdHelper.of_show_inter   DreamPub.il_max_level < 5 ");
                return;
            }

            Log.d("XXXXX", "  MaxAdHelper.of_show_inter() begin; ");

            long ll_c1 = System.currentTimeMillis();
            if (ll_c1 - il_time_inter_shown_last < 120*1000) {
                Log.d("XXXXX", "  MaxAdHelper.of_show_inter    ll_c1 - il_time_inter_shown_last < 120 *1000 ");
                return;
            }

            if (null == _activity)
                return;
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (null != ad_inter)
                    {
                        // Timestamp is taken when the show is issued on the UI thread, not on the
                        // display callback, so the 120-second window starts even if display then
                        // fails.
                        il_time_inter_shown_last = System.currentTimeMillis();
                        ad_inter.showAd();
                        Log.d("XXXXX", "  MaxAdHelper.ad_inter.showAd(); ");
                    }


                }
            });
            Log.d("XXXXX", "  MaxAdHelper.of_show_inter() begin; ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * INVISIBLE keeps the banner attached and in the layout, so of_banner_show can reveal it
     * without reloading.
     */
    public static void of_banner_hide()
    {
        try {
            Log.d("XXXXX", "  MaxAdHelper.of_banner_hide() begin; ");
            if (null != ad_banner)
                ad_banner.setVisibility(View.INVISIBLE);

            Log.d("XXXXX", "  MaxAdHelper.of_banner_hide() end; ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reveals the banner only when DreamPub.ib_noad is false.
     */
    public static void of_banner_show()
    {
        try {
            Log.d("XXXXX", "  MaxAdHelper.of_banner_show() begin; ");
            if (!DreamPub.ib_noad) {
                if (null != ad_banner)
                    ad_banner.setVisibility(View.VISIBLE);
            }

            Log.d("XXXXX", "  MaxAdHelper.of_banner_show() end; ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires the loader, container, ad and view all present; removeAllViews keeps only the
     * current native view in the container, then the banner is hidden so the two do not overlap.
     */
    public static void of_native_show() {
        try {
            Log.d("XXXXX", "  MaxAdHelper.of_native_show() begin; ");


            if (null == ad_native_loader)
                return;
            if (null == ad_native_lay_parent)
                return;
            if (null == ad_native)
                return;
            if (null == ad_native_view)
                return;

            ad_native_lay_parent.removeAllViews();
            ad_native_lay_parent.addView(ad_native_view);
            ib_native_shown = true;
            //---将广告本身隐藏掉
            of_banner_hide();

            Log.d("XXXXX", "  MaxAdHelper.of_native_show() end; ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes of_native_show: empties the container, destroys the shown ad, starts the next native
     * load and shows the banner again.
     */
    public static void of_native_hide() {
        try {
            if (ib_native_shown == false)
                return;


            Log.d("XXXXX", "  MaxAdHelper.of_native_hide() begin; ");

            if (null == ad_native_loader)
                return;
            if (null == ad_native_lay_parent)return;
            {
                ad_native_lay_parent.removeAllViews();
                // The ad is destroyed, then nulling it makes of_native_can_show return false
                // until the next onNativeAdLoaded arrives.
                if (null != ad_native)
                    ad_native_loader.destroy(ad_native);
                ad_native = null;
                // Next native ad is stored by onNativeAdLoaded when it arrives.
                ad_native_loader.loadAd();


                // of_banner_show checks DreamPub.ib_noad itself as well.
                if (!DreamPub.ib_noad)
                    of_banner_show();

                Log.d("XXXXX", "  MaxAdHelper.of_native_hide() end; ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same four null checks as of_native_show, so true means that call will attach a
     * view; it turns false after of_native_hide nulls ad_native.
     */
    public static boolean of_native_can_show() {
        Log.d("XXXXX", "  MaxAdHelper.of_native_can_show() begin; ");

        if (null == ad_native_loader)
            return false;
        if (null == ad_native_lay_parent)return false;
        if (null == ad_native)return false;
        if (null == ad_native_view)return false;

        Log.d("XXXXX", "  MaxAdHelper.of_native_can_show() true; ");
        return true;
    }
}
