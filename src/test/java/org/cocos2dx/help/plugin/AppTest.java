/*
 * Gives the Robolectric tests a common base. Each test runs the real AppActivity and helpers
 * against the stub SDKs and checks the captured log messages, picked by tag and message prefix.
 * Every static that the helpers and stubs keep goes back to its start value before each test.
 * Attribution reads run on plain threads that the tests join before they read the logs.
 */
package org.cocos2dx.help.plugin;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Starts AppActivity as Android does and reads what reached the game and the trackers from their
 * logs. The static state of the helpers outlives a test in the same sandbox, so it is reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetStatics() {
        MaxAdHelper.ii_init_state = 0;
        MaxAdHelper.ad_native = null;
        MaxAdHelper.ad_native_view = null;
        MaxAdHelper.il_time_inter_shown_last = 0;
        MaxAdHelper.ad_video_reload_count = 0;
        MaxAdHelper.ad_inter_reload_count = 0;
        MaxAdHelper.ib_native_shown = false;
        DreamPub.il_max_level = 0;
        DreamPub.il_vedio_state = 0;
        DreamPub.ib_noad = false;
        PubAdjustNew.pub_level = 0;
        // Restores the stub network's answers: loads are filled by AppLovin, videos are watched to
        // the end, and there is no attribution for launch to read.
        MaxAd.fill = true;
        MaxAd.network = "AppLovin";
        MaxRewardedAd.closeEarly = false;
        Adjust.attribution = null;
    }

    /** Create, start and resume; the ad loads answer before it returns. */
    static ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs the action and waits for the plain threads that it starts. */
    static void andWait(Runnable action) throws InterruptedException {
        // A snapshot of the live threads, so that only threads the action starts are joined.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        // Only threads with the default "Thread-" name of an unnamed java.lang.Thread are waited
        // for, each for at most five seconds. A thread that takes longer is left running and may
        // log after the caller has read.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
                thread.join(5000);
    }

    static List<String> logs(String tag, String start) {
        // Takes the messages of this tag, oldest first, and keeps those whose text begins with
        // start.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(start)).collect(Collectors.toList());
    }

    static String last(String tag, String start) {
        List<String> found = logs(tag, start);
        // Gives the newest match, or an empty string when nothing matched, so an assertEquals on
        // it fails with a readable difference and not an index error.
        return found.isEmpty() ? "" : found.get(found.size() - 1);
    }
}
