package com.fineboost.sdk.dataacqu;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the YFDataAgent analytics agent (not served by any registry): logs each event and
 * each set of user properties under the tag "YFDataAgent".
 */
public class YFDataAgent {
    public static void trackEvents(String eventName, Map<String, Object> properties) {
        Log.i("YFDataAgent", "event " + eventName + " " + properties);
    }

    public static void trackUserSet(Map<String, Object> properties) {
        Log.i("YFDataAgent", "user set " + properties);
    }
}
