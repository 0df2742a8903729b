/*
 * The static pub_adjust stays null until onCreate runs, so onResume, onPause and every game call
 * need onCreate to have finished first. The activity builds the tracker, starts the ads and reads
 * the attribution, in that order, and hands finished video results back to the native game.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.help.plugin.MaxAdHelper;
import org.cocos2dx.help.plugin.PubAdjustNew;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It makes the one PubAdjustNew that the game's calls reach, starts the
 * ads and reads the attribution, and passes resume and pause on to the analytics.
 */
public class AppActivity extends Cocos2dxActivity {
    public static PubAdjustNew pub_adjust = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate replaces the static with a new instance, so a relaunch drops the previous
        // tracker.
        pub_adjust = new PubAdjustNew(this);
        MaxAdHelper.init_max_ad(this);
        pub_adjust.of_read_adjust_info();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pub_adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pub_adjust.onPause();
    }

    /**
     * Hands the item name (VIDEO_PLAY_SUCC, VIDEO_PLAY_CANCEL) on to the game.
     */
    public static void buyItemOk(String as_item) {
        Log.d("XXXXX", "  AppActivity.buyItemOk()  " + as_item);
        AppNative.buyItemOk(as_item);
    }
}
