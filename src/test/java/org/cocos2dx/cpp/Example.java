/*
 * Runs the whole app once under Robolectric, with every log line sent to standard output, and
 * asserts nothing, so it passes whenever no call throws.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.help.plugin.DreamPub;
import org.cocos2dx.help.plugin.MaxAdHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, not a test: Robolectric launches AppActivity (create, start, resume), the
 * game's part is played here, then the app pauses. The log shows what reached the game and the
 * trackers. Run it with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Set before setup, so the lines logged during onCreate are printed too.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Level 5 is the lowest level at which of_show_inter shows an interstitial.
        DreamPub.il_max_level = 5;
        // Type 101 is a level start, at level 5; the trailing empty string is the function name.
        AppActivity.pub_adjust.of_track(101, 5, 0, 20, 100, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, "");
        // The loads posted in onCreate have already answered during setup, so the video and the
        // interstitial are ready here.
        MaxAdHelper.of_show_video();
        MaxAdHelper.of_show_inter();
        MaxAdHelper.of_banner_show();
        MaxAdHelper.of_banner_hide();
        MaxAdHelper.of_native_show();
        MaxAdHelper.of_native_hide();
        app.pause();
    }
}
