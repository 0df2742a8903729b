/*
 * Checks what PubAdjustNew records. Its start-up counters live in the shared preferences file
 * pub_adjust_new_info_saved, which save seeds before launch to stand for earlier starts. Start,
 * resume, pause and of_track send Facebook AppEvents and Adjust events, checked from their logs.
 * Attribution reads set the analytics user properties on plain threads, which andWait joins. Dates
 * are compared against DreamPub day numbers worked out once when the class loads.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PubAdjustNewTest extends AppTest {
    static final String TODAY = "" + DreamPub.of_get_today_number();

    static void save(String key, long value) {
        // commit writes synchronously, so the value is in the file before the launch that follows
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pub_adjust_new_info_saved", Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }

    static void track(int type, int level, String function) {
        // Puts 11, 12, 13 and 14 into of_track's number slots, so each can be found by value in
        // the logged parameters; the other slots get 0.
        AppActivity.pub_adjust.of_track(type, level, 11, 12, 0, 0, 13, 14, 0, 0, 0, 0, 0, 0, 0, function);
    }

    @Test
    public void startCreatesAdsAndAnalyticsAndLogsTheFirstDateOnce() {
        // The launched activity is the one MaxAdHelper keeps as _activity.
        AppActivity activity = launch().get();
        assertSame(activity, MaxAdHelper._activity);
        View content = activity.findViewById(android.R.id.content);
        assertSame(content, MaxAdHelper.ad_banner.getParent());
        // The banner sits at the bottom centre of the content view and starts invisible, and the
        // native ad container is added to the same content view.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) MaxAdHelper.ad_banner.getLayoutParams()).gravity);
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
        assertSame(content, MaxAdHelper.ad_native_lay_parent.getParent());
        // The first start logs CT_FIRSTDATE with value 1.0 and today's date.
        assertEquals("CT_FIRSTDATE 1.0 Bundle[{DATE=" + TODAY + "}]", last("AppEvents", "CT_FIRSTDATE"));

        // A second launch finds the saved first date, so CT_FIRSTDATE is not logged again, while
        // the saved il_start_times_oncreate reaches 2 on the new instance.
        launch();
        assertEquals(1, logs("AppEvents", "CT_FIRSTDATE").size());
        assertEquals(2, AppActivity.pub_adjust.il_start_times_oncreate);
    }

    @Test
    public void resumeAndPauseCarryLevelDatesAndPage() {
        // A pub_level set before launch appears as LEVEL in CT_RESUME.
        PubAdjustNew.pub_level = 9;
        ActivityController<AppActivity> controller = launch();
        String resume = last("AppEvents", "CT_RESUME");
        // On the first resume DATE_FIRST is still 0, but by the pause it holds today.
        assertTrue(resume, resume.contains("DATE_FIRST=0, DATE=" + TODAY + ", PAGE=home, LEVEL=9"));
        controller.pause();
        assertTrue(last("AppEvents", "CT_PAUSE").contains("DATE_FIRST=" + TODAY + ", DATE=" + TODAY));
        controller.resume();
        assertTrue(last("AppEvents", "CT_RESUME").contains("DATE_FIRST=" + TODAY));
        // Two resumes on one day still give a single n_event_home and a day total of 1.
        assertEquals(1, logs("Adjust", "event b6r7en").size()); // n_event_home
        assertEquals(1, AppActivity.pub_adjust.il_date_total);
    }

    @Test
    public void aStartYesterdayRaisesTheStreakAndTheCountersSurviveARestart() {
        // Seeds a first and last start of yesterday with a streak of 1.
        save("il_date_first", DreamPub.of_get_yesterday_number());
        save("il_date_last", DreamPub.of_get_yesterday_number());
        save("il_date_continue", 1);
        launch();
        // A start on the day after il_date_last adds one to both the streak and the day total. A
        // streak of 2 sends n_login_continue_2d.
        assertEquals(2, AppActivity.pub_adjust.il_date_continue);
        assertEquals(2, AppActivity.pub_adjust.il_date_total);
        assertEquals(1, logs("Adjust", "event o338tk").size()); // n_login_continue_2d

        // A second start on the same day changes neither the streak nor the event count, and
        // il_date_last becomes today.
        launch();
        assertEquals(2, AppActivity.pub_adjust.il_date_continue);
        assertEquals(DreamPub.of_get_today_number(), AppActivity.pub_adjust.il_date_last);
        assertEquals(1, logs("Adjust", "event o338tk").size());
    }

    @Test
    public void aLongerGapResetsTheStreakAndUnregisteredDayNamesSendNothing() {
        // A last start long ago resets the streak to 1. il_date_total still exceeds 2000 after two
        // starts, so it counts the calendar days since il_date_first.
        save("il_date_first", 20200101);
        save("il_date_last", 20200101);
        save("il_date_continue", 4);
        launch();
        assertEquals(1, AppActivity.pub_adjust.il_date_continue);
        assertTrue(AppActivity.pub_adjust.il_date_total > 2000);
        // The only Adjust event is n_event_home, so a streak or total with no registered token
        // sends nothing.
        assertEquals(1, logs("Adjust", "event").size()); // n_event_home alone
    }

    @Test
    public void trackLogsTheActionAndTheEventsOfItsType() {
        launch();
        // Each call logs CUSTOMER_ALL and CT_<type>. 103 adds CT_FAILED, 102 adds CT_PASSED and
        // 151 adds CT_COMPETITION, and each reads its values from the 11 to 14 slots.
        track(101, 3, "play");
        assertTrue(last("AppEvents", "CUSTOMER_ALL").contains("TYPE_NAME=level_start"));
        assertTrue(last("AppEvents", "CT_101").contains("LEFT_TARGETS=11"));
        track(103, 3, "play");
        assertTrue(last("AppEvents", "CT_103").contains("MOVE_USED=11"));
        assertTrue(last("AppEvents", "CT_FAILED").contains("LEFT_TARGETS_COUNT=12"));
        track(102, 3, "play");
        assertTrue(last("AppEvents", "CT_PASSED").contains("MOVE_LEFT=12"));
        track(151, 3, "play");
        assertTrue(last("AppEvents", "CT_COMPETITION").contains("RANK=14"));
        assertEquals(1, logs("AppEvents", "CT_PASSED").size());
        assertEquals(1, logs("AppEvents", "CT_FAILED").size());
    }

    @Test
    public void trackSendsRegisteredAdjustEventsOnce() {
        launch();
        // A repeated n_start_1 is sent once. n_start_11, n_pass_21 and type 401 have no token, so
        // there are four events in all: n_event_home plus three.
        track(101, 1, "");
        track(101, 1, "");
        track(101, 10, "");
        track(101, 11, "");
        track(201, 0, "n_pass_20");
        track(201, 0, "n_pass_21");
        track(401, 0, "coin");
        assertEquals(1, logs("Adjust", "event bxdkfa").size()); // n_start_1
        assertEquals(1, logs("Adjust", "event l9ej04").size()); // n_start_10
        assertEquals(1, logs("Adjust", "event y21tn5").size()); // n_pass_20
        assertEquals(4, logs("Adjust", "event").size());
    }

    @Test
    public void setPageMarksLaterEvents() {
        ActivityController<AppActivity> controller = launch();
        // The page set here replaces home in the later of_track and pause events.
        AppActivity.pub_adjust.of_set_page("shop");
        track(301, 2, "hammer");
        assertTrue(last("AppEvents", "CUSTOMER_ALL").contains("PAGE=shop"));
        controller.pause();
        assertTrue(last("AppEvents", "CT_PAUSE").contains("PAGE=shop"));
    }

    @Test
    public void attributionSetsUserProperties() throws InterruptedException {
        // An organic attribution gives its network as user_network and its token as
        // user_tracktoken. Campaign, adgroup and creative are left null here and come out as empty
        // strings.
        Adjust.attribution = attribution("tok1", "Organic", "Google Ads", null);
        andWait(AppTest::launch);
        assertEquals("user set {user_creative=, user_campaign=, user_adgroup=, user_network=Google Ads, user_tracktoken=tok1}",
                last("YFDataAgent", "user set"));

        // For an unattributed install the referrer JSON fills the properties. The adgroup name
        // goes to user_creative, the campaign group to user_campaign and the campaign to
        // user_adgroup. user_network is facebook plus the ad objective, and user_tracktoken is the
        // whole JSON.
        String json = "{\"fb_install_referrer_ad_objective_name\":\"APP_INSTALLS\",\"fb_install_referrer_adgroup_name\":\"g\","
                + "\"fb_install_referrer_campaign_group_name\":\"c\",\"fb_install_referrer_campaign_name\":\"a\"}";
        Adjust.attribution = attribution("tok2", "Unattributed", "Unattributed", json);
        // Reads again after the attribution changes and joins the thread that the read starts.
        andWait(AppActivity.pub_adjust::of_read_adjust_info);
        assertEquals("user set {user_creative=g, user_campaign=c, user_adgroup=a, user_network=facebookAPP_INSTALLS, user_tracktoken=" + json
                + "}", last("YFDataAgent", "user set"));
    }

    @Test
    public void noAttributionAShortNetworkOrBadReferrerSetsNothing() throws InterruptedException {
        // Three cases set no user property: no attribution at launch, a two-character network, and
        // an unattributed install whose referrer lacks the Facebook fields.
        andWait(AppTest::launch);
        Adjust.attribution = attribution("tok", "Organic", "ab", null);
        andWait(AppActivity.pub_adjust::of_read_adjust_info);
        Adjust.attribution = attribution("tok", "unattributed", "Unattributed", "{\"not\": \"facebook\"}");
        andWait(AppActivity.pub_adjust::of_read_adjust_info);
        assertEquals(0, logs("YFDataAgent", "user set").size());
    }

    /**
     * Fills only the fields these tests read; the rest stay null.
     */
    static AdjustAttribution attribution(String token, String trackerName, String network, String fbInstallReferrer) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerToken = token;
        attribution.trackerName = trackerName;
        attribution.network = network;
        attribution.fbInstallReferrer = fbInstallReferrer;
        return attribution;
    }
}
