/*
 * The day numbers use the device's default time zone and compare as plain longs, so a later day
 * always gives a larger number.
 */
package org.cocos2dx.help.plugin;

import java.util.Calendar;

/**
 * Values the game sets through JNI and the Java side reads, and the local day as the number
 * yyyymmdd that PubAdjustNew.of_get_date decodes.
 */
public class DreamPub
{
    // The player's highest level; gates interstitials and is sent as u_level.
    public static long il_max_level = 0;
    // 1 rewarded, 2 cancelled
    public static long il_vedio_state = 0;
    // Ads removed
    public static boolean ib_noad = false;

    public static long of_get_today_number ()
    {
        return of_get_day_number(0);
    }

    public static long of_get_yesterday_number ()
    {
        return of_get_day_number(-1);
    }

    // 今天加上ai_days天的日期，如 20261216
    static long of_get_day_number (int ai_days)
    {
        Calendar lc_day = Calendar.getInstance();
        // add rolls the month and year back too, so on the first of a month -1 gives the last day
        // of the previous month.
        lc_day.add(Calendar.DAY_OF_MONTH, ai_days);
        // Calendar counts months from 0, hence the +1; the result is year*10000 + month*100 + day.
        return lc_day.get(Calendar.YEAR) * 10000L + (lc_day.get(Calendar.MONTH) + 1) * 100 + lc_day.get(Calendar.DAY_OF_MONTH);
    }
}
