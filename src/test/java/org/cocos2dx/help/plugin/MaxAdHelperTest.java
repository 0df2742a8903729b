/*
 * Drives MaxAdHelper's static entry points through the stub MAX SDK. Each test launches the
 * activity, so the rewarded, interstitial, banner and native loads posted on the main looper have
 * already answered. It then reads the outcome from the helper's statics, the views, DreamPub, and
 * the logs of the game, Adjust and the analytics. Reloads and retries are posted to the main
 * looper, so idle moves its clock forward until they run at the delays the tests name.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.Test;

import java.time.Duration;

public class MaxAdHelperTest extends AppTest {
    /**
     * Runs whatever the main looper has due within millis. idle(0) runs only what is due now, such
     * as the answer to a load started while an ad was shown.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void watchedVideoRewardsTheGameAndReportsRevenue() {
        // Level 7 comes out as u_level in the analytics event.
        DreamPub.il_max_level = 7;
        launch();
        assertTrue(MaxAdHelper.of_can_show_video());
        // The stub plays the video through to its reward and close within this call, so its
        // effects can be checked at once.
        MaxAdHelper.of_show_video();

        assertEquals("buyItemOk VIDEO_PLAY_SUCC", last("Game", "buyItemOk"));
        assertEquals(1, DreamPub.il_vedio_state);
        // The Adjust event carries the ad type and network. The revenue report passes the stub's
        // 0.002 and the unit id through unchanged, and placement is null because the stub gives
        // none.
        assertTrue(last("Adjust", "event YOUR_ADJUST_EVENT_TOKEN").contains("ad_adtype=video, ad_adnet=AppLovin"));
        assertEquals("ad revenue source=applovin_max_sdk revenue=0.002 currency=USD network=AppLovin"
                + " unit=YOUR_MAX_VIDEO_AD_UNIT_ID placement=null", last("Adjust", "ad revenue"));
        assertEquals("event event_pub {u_ad_value=0.002, u_function=ad_video, u_level=7}", last("YFDataAgent", "event"));
        // The shown ad is used up and its reload has only been posted, so no video is ready until
        // the looper runs.
        assertFalse(MaxAdHelper.of_can_show_video());
        idle(0);
        assertTrue(MaxAdHelper.of_can_show_video());
    }

    @Test
    public void earlyCloseAndFailedDisplayCancel() {
        launch();
        // The user closes before the reward, so the game gets VIDEO_PLAY_CANCEL and il_vedio_state
        // becomes 2.
        MaxRewardedAd.closeEarly = true;
        MaxAdHelper.of_show_video();
        assertEquals("buyItemOk VIDEO_PLAY_CANCEL", last("Game", "buyItemOk"));
        assertEquals(2, DreamPub.il_vedio_state);

        DreamPub.il_vedio_state = 0;
        MaxAdHelper.of_show_video(); // the next video has not loaded yet
        // A failed display also reports a cancel, which makes two cancels and no success.
        assertEquals(2, logs("Game", "buyItemOk VIDEO_PLAY_CANCEL").size());
        assertEquals(2, DreamPub.il_vedio_state);
        assertEquals(0, logs("Game", "buyItemOk VIDEO_PLAY_SUCC").size());
    }

    @Test
    public void failedVideoLoadIsRetriedAfterTwoThenFourSeconds() {
        // The first failure comes at launch and retries follow 2 s and then 4 s later. idle(2000)
        // brings the second failure, 3999 ms more stops one short of the third, and the next
        // millisecond brings it.
        MaxAd.fill = false;
        launch();
        assertFalse(MaxAdHelper.of_can_show_video());
        assertEquals(1, logs("XXXXX", "[reward] onAdLoadFailed").size());
        idle(2000);
        assertEquals(2, logs("XXXXX", "[reward] onAdLoadFailed").size());
        idle(3999);
        assertEquals(2, logs("XXXXX", "[reward] onAdLoadFailed").size());
        idle(1);
        assertEquals(3, logs("XXXXX", "[reward] onAdLoadFailed").size());

        // With fill back, the next retry falls within the 8 s idled and succeeds, and the success
        // sets ad_video_reload_count back to 0.
        MaxAd.fill = true;
        idle(8000);
        assertTrue(MaxAdHelper.of_can_show_video());
        assertEquals(0, MaxAdHelper.ad_video_reload_count);
    }

    @Test
    public void interstitialReportsRevenueAndLoadsTheNext() {
        DreamPub.il_max_level = 5;
        // The Adjust event reports Liftoff+Monetize as vungle in ad_adnet, while the revenue
        // report keeps the network name as given.
        MaxAd.network = "Liftoff+Monetize";
        launch();
        MaxAdHelper.of_show_inter();

        assertTrue(last("Adjust", "event YOUR_ADJUST_EVENT_TOKEN").contains("ad_adtype=interstitial, ad_adnet=vungle"));
        assertTrue(last("Adjust", "ad revenue").contains("network=Liftoff+Monetize unit=YOUR_MAX_INTER_AD_UNIT_ID"));
        assertEquals("event event_pub {u_ad_value=0.002, u_function=ad_inter, u_level=5}", last("YFDataAgent", "event"));
        assertFalse(MaxAdHelper.of_can_show_inter("home"));
        idle(0);
        assertTrue(MaxAdHelper.of_can_show_inter("home"));
    }

    @Test
    public void interstitialWaitsForLevelFiveAndTwoMinutes() {
        launch();
        // Level 4 is below the threshold. At level 5, a show 119 s after the last one is still
        // refused, while 121 s clears the two-minute gap.
        DreamPub.il_max_level = 4;
        MaxAdHelper.of_show_inter();
        DreamPub.il_max_level = 5;
        MaxAdHelper.il_time_inter_shown_last = System.currentTimeMillis() - 119 * 1000;
        MaxAdHelper.of_show_inter();
        // No analytics event means neither call showed an ad.
        assertEquals(0, logs("YFDataAgent", "event event_pub").size());

        MaxAdHelper.il_time_inter_shown_last = System.currentTimeMillis() - 121 * 1000;
        MaxAdHelper.of_show_inter();
        assertEquals(1, logs("YFDataAgent", "event event_pub").size());
    }

    @Test
    public void failedInterstitialLoadIsRetriedThreeTimesAndFailedDisplayReloads() {
        // With no fill the interstitial loads once at launch and then retries three times, so 60 s
        // of idling gives exactly four failures and no more attempts.
        MaxAd.fill = false;
        launch();
        idle(60000);
        assertEquals(4, logs("XXXXX", "[inter] onAdLoadFailed").size());

        MaxAd.fill = true;
        DreamPub.il_max_level = 5;
        // The loads gave up, so showAd fails to display. The helper then loads again, and with
        // fill restored the ad is ready after idle(0).
        MaxAdHelper.of_show_inter();
        assertEquals(1, logs("XXXXX", "[inter] onAdDisplayFailed").size());
        idle(0);
        assertTrue(MaxAdHelper.of_can_show_inter("home"));

        // The load succeeded, so a later failure gets its three retries again.
        MaxAd.fill = false;
        // Clears the gap so the ready ad shows. Its reload then fails once and retries three
        // times, and those four failures added to the earlier four make eight.
        MaxAdHelper.il_time_inter_shown_last = 0;
        MaxAdHelper.of_show_inter();
        idle(60000);
        assertEquals(8, logs("XXXXX", "[inter] onAdLoadFailed").size());
    }

    @Test
    public void bannerShowsUnlessAdsAreRemoved() {
        launch();
        MaxAdHelper.of_banner_show();
        assertEquals(View.VISIBLE, MaxAdHelper.ad_banner.getVisibility());
        MaxAdHelper.of_banner_hide();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());

        // With ads removed, of_banner_show leaves the banner invisible.
        DreamPub.ib_noad = true;
        MaxAdHelper.of_banner_show();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
    }

    @Test
    public void nativeAdShowsInItsContainerAndHideReloads() {
        launch();
        // The banner is shown first so the test can see the native ad hide it and of_native_hide
        // bring it back.
        MaxAdHelper.of_banner_show();
        assertTrue(MaxAdHelper.of_native_can_show());
        MaxAdHelper.of_native_show();
        assertSame(MaxAdHelper.ad_native_view, MaxAdHelper.ad_native_lay_parent.getChildAt(0));
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());

        MaxAd shown = MaxAdHelper.ad_native;
        // Hiding destroys the shown ad through the loader and empties the container. It then shows
        // the banner again and starts a new load, which answers only after idle(0).
        MaxAdHelper.of_native_hide();
        assertEquals("destroy " + shown, last("AppLovinMax", "destroy"));
        assertEquals(0, MaxAdHelper.ad_native_lay_parent.getChildCount());
        assertEquals(View.VISIBLE, MaxAdHelper.ad_banner.getVisibility());
        assertFalse(MaxAdHelper.of_native_can_show());
        idle(0);
        assertTrue(MaxAdHelper.of_native_can_show());
    }

    @Test
    public void nativeAdWaitsForItsLoadAndLeavesTheBannerHiddenWithoutAds() {
        // With no native fill, of_native_show does nothing while no ad is loaded.
        MaxAd.fill = false;
        launch();
        assertFalse(MaxAdHelper.of_native_can_show());
        MaxAdHelper.of_native_show();
        assertEquals(0, MaxAdHelper.ad_native_lay_parent.getChildCount());

        MaxAd.fill = true;
        // Starts a load directly and runs its answer at once, without waiting on any retry the
        // helper may schedule.
        MaxAdHelper.ad_native_loader.loadAd();
        idle(0);
        // With ads removed, showing and hiding the native ad leave the banner hidden.
        DreamPub.ib_noad = true;
        MaxAdHelper.of_native_show();
        MaxAdHelper.of_native_hide();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
    }
}
