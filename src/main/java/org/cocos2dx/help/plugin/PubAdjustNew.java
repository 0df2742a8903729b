/*
 * Records player analytics for the game. It keeps launch counts, the first play day and the streak
 * of consecutive play days in SharedPreferences, sends Facebook app events with level and
 * inventory values, and maps internal event names to Adjust tokens through a fixed table. The
 * constructor fills that table, loads the saved counters and only then runs onCreate, so the
 * launch count continues from stored data. onResume updates the day counters and fires the
 * matching Adjust names, while of_track is the entry point for gameplay actions: it forwards every
 * field to of_track_facebook_all and passes selected types to of_track_adjust. of_read_adjust_info
 * sends install attribution to YFDataAgent on a background thread.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class PubAdjustNew
{
    /**
     * Table filled by of_init_data and searched by of_get_by_id. An event name that has no entry
     * here is never sent to Adjust.
     */
    ArrayList<PubAdjustEvent> list_events = new ArrayList<PubAdjustEvent>();
    /**
     * Used by of_read and of_save to open the preferences file, so it must be set before either of
     * them runs.
     */
    Activity _activity = null;

    /**
     * One mapping from an internal event name to an Adjust event token, with its repeat rule.
     */
    public class PubAdjustEvent
    {
        public String name;
        public String adjust_id;
        public double money_dollar;//消耗的钱，目前没有用到，所以一律设0
        // 1 只跟踪一次（记录在存档中）
        // 其他值 每次都跟踪adjust数据
        public int repeat_type;
        public String comments; //备注说明

        /**
         * The arguments come in a different order from the fields: the repeat type comes before
         * the money value.
         */
        public PubAdjustEvent (String as_name, String as_adjust_id, int ai_repeat_type, double ad_money_dollar, String as_comments)
        {
            name = as_name;
            adjust_id = as_adjust_id;
            money_dollar = ad_money_dollar;
            repeat_type = ai_repeat_type;
            comments = as_comments;
        }
    }

    /**
     * The order matters. The logger must exist before onCreate logs to it. of_read must run before
     * onCreate, or the launch counter would restart at 1 on every construction and CT_FIRSTDATE
     * would be sent each time.
     */
    public PubAdjustNew (Activity activity)
    {

        _activity = activity;
        facebook_logger = AppEventsLogger.newLogger(activity);

        of_init_data();
        of_read();
        onCreate();
    }
    /**
     * Name of the preferences file. Renaming it starts the counters and the once-only history from
     * zero.
     */
    public String is_file_saved = "pub_adjust_new_info_saved";

    /**
     * The two launch counters are incremented by onCreate and onResume and are persisted by
     * of_save.
     */
    public long il_start_times_oncreate = 0;
    public long il_start_times_onresume = 0;
    /**
     * Day number of the first resume, in the year*10000+month*100+day form that of_get_date
     * parses. Any value below 10000 means it has not been set yet.
     */
    public long il_date_first = 0;
    /**
     * Last day counted toward the streak. It is compared with yesterday's day number to decide
     * whether the streak grows.
     */
    public long il_date_last = 0;
    /**
     * Number of consecutive days played, including today.
     */
    public long il_date_continue = 0;
    /**
     * Day index since the first day, with the first day counted as 1.
     */
    public long il_date_total = 0;
    /**
     * Names of Adjust events that have already been reported once. Each name is wrapped as
     * ",name," and appended, for example ",n_event_home,,n_start_1,".
     */
    public String is_adjust_events_all_once = "";
    /**
     * Saved and loaded together with the other counters.
     */
    public long il_goon_coin_times_total = 0;

    /**
     * Static snapshot of the latest values passed to of_track, shared by all instances. pub_level
     * is added to CT_RESUME and CT_PAUSE.
     */
    public static int pub_level = 0;
    public static int pub_left_coin = 0;
    public static int pub_left_life = 0;
    public static int pub_left_beforelineline = 0;
    public static int pub_left_beforebombbomb = 0;
    public static int pub_left_beforesame = 0;
    public static int pub_left_hammer = 0;
    public static int pub_left_bomb = 0;
    public static int pub_left_same = 0;


    /**
     * Increments the launch count and saves it at once. Because the count persists, CT_FIRSTDATE
     * is sent only when the stored count reaches 1, which happens on the first launch with empty
     * preferences.
     */
    public void onCreate ()
    {
        il_start_times_oncreate ++;
        of_save();
        if (il_start_times_oncreate == 1)
        {
            String is_date = DreamPub.of_get_today_number() + "";
            Bundle params =  new Bundle();
            params.putString("DATE",is_date);//当日日期
            facebook_logger.logEvent("CT_FIRSTDATE" , 1.0 , params);
            Log.d("ori_ad_facebook", "XXXXXX CT_FIRSTDATE :: " + params.toString() );
        }

    }

    /**
     * Page label attached as PAGE to the resume, pause and gameplay events. It starts as "home"
     * and is changed through of_set_page.
     */
    String is_page = "home";
    AppEventsLogger facebook_logger;
    /**
     * Logs the resume events, updates the streak and the day total, fires the matching Adjust
     * names and saves. The Facebook events are built before the counters change, so DATE_FIRST is
     * still empty-state 0 on the very first resume.
     */
    public void onResume ()
    {

        il_start_times_onresume ++;

        String is_date = DreamPub.of_get_today_number() + "";
        String is_date_first = il_date_first + "";

        Bundle params =  new Bundle();
        params.putInt("LEVEL", pub_level);
        params.putString("DATE",is_date);//当日日期
        params.putString("DATE_FIRST",is_date_first);//第一日
        params.putString("PAGE", is_page);
        facebook_logger.logEvent("CT_RESUME" , 1.0 , params);
        facebook_logger.logEvent("customer_onresume");
        Log.d("ori_ad_facebook", "facebook_logger.logEvent(\"customer_onresume\");" );

        // Streak rule: resuming on three days in a row gives 1, 2, 3. A second resume on the same
        // day leaves the streak alone, and a skipped day resets it to 1.
        long ll_today = DreamPub.of_get_today_number();
        long ll_yesterday =  DreamPub.of_get_yesterday_number();

        // 计算连续登陆和前后两天登陆
        if (ll_yesterday == il_date_last)
        {
            il_date_continue ++;
            il_date_last = ll_today;
        }
        else if (ll_today == il_date_last)
        {
            //=========当日数据不管
        }
        else
        {
            // The first resume ever also lands here, because il_date_last is still 0, so the
            // streak starts at 1.
            il_date_continue = 1;
            il_date_last = ll_today;
        }

        // 计算第一天和当日相差
        if (il_date_first < 10000)
        {
            // No first day is stored yet, so today becomes day 1.
            il_date_first = ll_today;
            il_date_total = 1;
        }
        else if (il_date_first == ll_today)
        {
            //当同一天处理
        }
        else {
            // Both day numbers are turned into local-midnight Dates so their difference in
            // milliseconds can be converted into days.
            Date ldtt_today = of_get_date((int)ll_today);
            Date ldtt_first = of_get_date((int)il_date_first);

            // Both Dates are local midnights, so the gap in seconds divided by 86400 and rounded
            // counts whole days, also across a daylight-saving change. Example: first day and the
            // next day are 86400 s apart, giving 1, so il_date_total is 2 because the first day
            // counts as 1.
            long ll_total_day = Math.round((ldtt_today.getTime() / 1000 - ldtt_first.getTime() / 1000 ) / (3600 * 24.0)) ;
            il_date_total = ll_total_day + 1;
        }

        // Built names look like "n_login_continue_3d" and "n_when_2d". Only names that
        // of_init_data put in the table are reported. Of these, only streak lengths 2, 3, 5 and 7
        // have entries, while the n_when_ names and n_than_3d have none, so of_track_adjust drops
        // them.
        String is_date_continue = "n_login_continue_" + il_date_continue + "d"; //连续登陆几天
        String is_date_total = "n_when_" + il_date_total + "d"; // 第几天

        of_track_adjust(is_date_continue);
        of_track_adjust(is_date_total);

        if (il_date_total >= 3)
        {
            of_track_adjust("n_than_3d");
        }

        // n_event_home is a once-only entry, so Adjust receives it on the first resume only.
        of_track_adjust("n_event_home");

        Log.d("ori_ad_facebook", "onResume : il_date_total = " + il_date_total + ", il_date_continue = " + il_date_continue
                + ", il_date_first = " + il_date_first + " , il_date_last = " + il_date_last
                + ", ll_today = " + ll_today + ", ll_yesterday =" + ll_yesterday);

        // Saves the streak and day values that were just updated, so a process kill after this
        // point does not count the same day again.
        of_save();
    }

    /**
     * Saves the counters before logging, so they are stored even if the app is not resumed again.
     */
    public void onPause ()
    {
        of_save();

        String is_date = DreamPub.of_get_today_number() + "";
        String is_date_first = il_date_first + "";
        Bundle params =  new Bundle();
        params.putInt("LEVEL", pub_level);
        params.putString("DATE",is_date);//当日日期
        params.putString("DATE_FIRST",is_date_first);//第一日
        params.putString("PAGE", is_page);
        facebook_logger.logEvent("CT_PAUSE" , 1.0 , params);
        facebook_logger.logEvent("customer_onpause");
        Log.d("ori_ad_facebook", "facebook_logger.logEvent(\"customer_onpause\");" );
    }

    // 从当前存档中读
    public void of_read ()
    {
        // Missing keys fall back to 0 or "", which reproduces the state of a fresh install.
        SharedPreferences sharedtxt = _activity.getSharedPreferences(is_file_saved, Context.MODE_PRIVATE);

        il_start_times_oncreate = sharedtxt.getLong("il_start_times_oncreate", 0);
        il_start_times_onresume = sharedtxt.getLong("il_start_times_onresume",  0);
        il_date_continue = sharedtxt.getLong("il_date_continue", 0);
        il_date_total = sharedtxt.getLong("il_date_total", 0);

        il_date_first = sharedtxt.getLong("il_date_first", 0);
        il_date_last = sharedtxt.getLong("il_date_last", 0);

        il_goon_coin_times_total = sharedtxt.getLong("il_goon_coin_times_total", 0);

        is_adjust_events_all_once = sharedtxt.getString("is_adjust_events_all_once", "");

    }

    // 保存存档
    public void of_save ()
    {
        SharedPreferences sharedtxt = _activity.getSharedPreferences(is_file_saved, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedtxt.edit();

        editor.putLong("il_start_times_oncreate" ,il_start_times_oncreate);
        editor.putLong("il_start_times_onresume" ,il_start_times_onresume);
        editor.putLong("il_date_continue" ,il_date_continue);
        editor.putLong("il_date_total" ,il_date_total);

        editor.putLong("il_date_first" ,il_date_first);
        editor.putLong("il_date_last" ,il_date_last);

        editor.putLong("il_goon_coin_times_total" ,il_goon_coin_times_total);

        editor.putString("is_adjust_events_all_once", is_adjust_events_all_once);

        // commit writes synchronously on the calling thread. Its boolean result is ignored here.
        editor.commit();


    }


    /**
     * Changes the PAGE value used by later resume, pause and gameplay events.
     */
    public void of_set_page (String as_page)
    {
        is_page = as_page;
    }

    // 根据年月日得到time
    public Date of_get_date (int ai_date)
    {
        // A number this small cannot hold a year, month and day, so the current time is returned
        // instead.
        if (ai_date < 10000)
            return new Date();

        // The year is the value divided by 10000, the month is the middle two digits and the day
        // is the last two digits.
        int ll_year = ai_date / 10000;
        int ll_month = (ai_date % 10000) / 100;
        int ll_day = ai_date % 100;

        // The deprecated Date(int, int, int) constructor takes the year minus 1900 and a
        // zero-based month, and gives local midnight of that day.
        return new Date(ll_year - 1900, ll_month - 1, ll_day);
    }


    /**
     * Stores the inventory snapshot in the static fields, sends every value to Facebook, then
     * derives Adjust names from the type. Type 101 at level 3 gives "n_start_3". Types 401, 402
     * and 403 with function "coin" give "n_coin_dialog", "n_coin_click" and "n_coin_buy". Type 201
     * uses the function string itself as the name.
     */
    public void of_track (final int ai_type,
                          int ai_level, int ai_move_used, int ai_move_left,
                          int ai_left_coin, int ai_left_life,
                          int ai_coin_used, int ai_coin_get, int ai_tool_amount,
                          int ai_left_beforelineline, int ai_left_beforebombbomb, int ai_left_beforesame,
                          int ai_left_hammer, int ai_left_bomb, int ai_left_same,
                          String as_function) {
        pub_level = ai_level;
        pub_left_coin = ai_left_coin;
        pub_left_life = ai_left_life;
        pub_left_beforelineline = ai_left_beforelineline;
        pub_left_beforebombbomb = ai_left_beforebombbomb;
        pub_left_beforesame = ai_left_beforesame;
        pub_left_hammer = ai_left_hammer;
        pub_left_bomb = ai_left_bomb;
        pub_left_same = ai_left_same;
        of_track_facebook_all(ai_type, of_get_type_name(ai_type),
                ai_level, ai_move_used, ai_move_left,
                ai_left_coin, ai_left_life,
                ai_coin_used, ai_coin_get, ai_tool_amount,
                ai_left_beforelineline, ai_left_beforebombbomb, ai_left_beforesame,
                ai_left_hammer, ai_left_bomb, ai_left_same,
                as_function, is_page, 1.0);

        // adjust上报
        // 开始进入/重玩关卡
        if (ai_type == 101) {
            of_track_adjust("n_start_" + ai_level);
        }

        // 提示金币不足购买金币
        if (ai_type == 401) {
            of_track_adjust("n_" + as_function + "_dialog");
        }

        // 点击购买
        if (ai_type == 402) {
            of_track_adjust("n_" + as_function + "_click");
        }

        // 点击购买成功
        if (ai_type == 403) {
            of_track_adjust("n_" + as_function + "_buy");
        }

        if (ai_type == 201) {
            of_track_adjust(as_function);
        }
    }

    /**
     * Turns a numeric action type into the TYPE_NAME text sent in CUSTOMER_ALL.
     */
    public String of_get_type_name (final int ai_type){

        if (ai_type == 101) {
            return "level_start";
        }

        if (ai_type == 102) {
            return "level_succ";
        }

        if (ai_type == 103) {
            return "level_fail";
        }

        if (ai_type == 104) {
            return "level_pause_exit";
        }

        if (ai_type == 105) {
            return "level_pause_retry";
        }

        if (ai_type == 110) {
            return "level_gooncoin_1";
        }

        if (ai_type == 111) {
            return "level_gooncoin_2";
        }

        if (ai_type == 112) {
            return "level_gooncoin_3";
        }

        if (ai_type == 113) {
            return "level_gooncoin_4";
        }

        if (ai_type == 114) {
            return "level_gooncoin_5";
        }

        if (ai_type == 115) {
            return "level_gooncoin_6more";
        }

        if (ai_type == 120) {
            return "level_goon_video";
        }

        if (ai_type == 121) {
            return "level_goon_free";
        }

        if (ai_type == 130) {
            return "level_succ_goon";
        }

        if (ai_type == 131) {
            return "level_fail_goon";
        }

        if (ai_type == 201) {
            return "function";
        }

        if (ai_type == 301) {
            return "tool_use";
        }

        if (ai_type == 302) {
            return "tool_coinbuy";
        }

        if (ai_type == 303) {
            return "tool_cashbuy";
        }

        if (ai_type == 304) {
            return "tool_award_free";
        }

        if (ai_type == 305) {
            return "tool_award_spin";
        }

        if (ai_type == 401) {
            return "coin_show";
        }

        if (ai_type == 402) {
            return "coin_click";
        }

        if (ai_type == 403) {
            return "coin_buysucc";
        }

        if (ai_type == 404) {
            return "coin_award_free";
        }

        if (ai_type == 405) {
            return "coin_buysucc_verify";
        }

        // Any code not listed above, such as 151, is labelled "none". It is still sent with its
        // number in TYPE and in the CT_<type> event name.
        return "none";
    }

    // 跟踪上报adjust内容
    public void of_track_adjust(String as_event_name)
    {
        //根据名字查找事件
        PubAdjustEvent lpae_event = of_get_by_id(as_event_name);
        // Names with no table entry are ignored without any report, so callers can pass any name
        // they build.
        if (lpae_event == null)
            return;

        // 情况1：只上报一次
        if (lpae_event.repeat_type == 1)
        {
            // 已经存在，直接退出
            if (is_adjust_events_all_once.indexOf("," + lpae_event.name + ",") >= 0)
                return;

            //未存在，向上报表中记录，再上报
            is_adjust_events_all_once += "," + lpae_event.name + ",";

            // The name is recorded and saved before the Adjust call, so a once-only event is not
            // reported again after a restart. Searching for ",n_start_1," with commas on both
            // sides keeps it from matching inside ",n_start_10,".
            of_save();

            Log.d("ori_ad_facebook", "of_track_adjust: is_adjust_events_all_once = " + is_adjust_events_all_once);
        }

        // 这里进行上报
        AdjustEvent adjustEvent = new AdjustEvent(lpae_event.adjust_id);
        // An entry whose repeat_type is not 1 skips the check above and is reported on every call.
        // Every entry in of_init_data uses 1.
        Adjust.trackEvent(adjustEvent);

        Log.d("ori_ad_facebook", "of_track_adjust:" + as_event_name + ";" + lpae_event.adjust_id);
    }


    // 根据名字查找
    public PubAdjustEvent of_get_by_id (String as_id)
    {
        // Linear, case-insensitive search. If two entries share a name, the first one wins.
        for (int i = 0; i < list_events.size(); i ++)
        {
            if (list_events.get(i).name.equalsIgnoreCase(as_id))
            {
                return list_events.get(i);
            }
        }

        return null;
    }

    /**
     * Sends CUSTOMER_ALL with every field, then an event named "CT_" plus the type code. It then
     * adds CT_PASSED, CT_FAILED or CT_COMPETITION depending on the type. Each event gets its own
     * Bundle.
     */
    public void of_track_facebook_all (final int ai_type, String as_type_name,
                                         int ai_level, int ai_move_used, int ai_move_left,
                                         int ai_left_coin, int ai_left_life,
                                         int ai_coin_used, int ai_coin_get, int ai_tool_amount,
                                         int ai_left_beforelineline, int ai_left_beforebombbomb, int ai_left_beforesame,
                                         int ai_left_hammer, int ai_left_bomb, int ai_left_same,
                                         String as_function, String as_page, double ad_money)
            {

                String is_date = DreamPub.of_get_today_number() + "";
                String is_date_first = il_date_first + "";

        Bundle params =  new Bundle();
        params.putInt("TYPE", ai_type);//玩家行为类别
        params.putString("TYPE_NAME", as_type_name);//玩家行为类别
        params.putInt("LEVEL", ai_level);//当前关卡
        params.putInt("MOVE_USED", ai_move_used);//所在操作点
        params.putInt("MOVE_LEFT", ai_move_left);//剩余操作点
        params.putInt("LEFT_COIN", ai_left_coin);//剩余金币
        params.putInt("LEFT_LIFE", ai_left_life);//剩余生命
        params.putInt("COIN_USED", ai_coin_used);//消耗金币
        params.putInt("COIN_GET", ai_coin_get);//获得金币
        params.putInt("TOOL_AMOUNT", ai_tool_amount);//获得道具数量
        params.putInt("LEFT_BEFORELINELINE", ai_left_beforelineline);
        params.putInt("LEFT_BEFOREBOMBBOMB", ai_left_beforebombbomb);
        params.putInt("LEFT_BEFORESAME", ai_left_beforesame);
        params.putInt("LEFT_HAMMER", ai_left_hammer);
        params.putInt("LEFT_BOMB", ai_left_bomb);
        params.putInt("LEFT_SAME", ai_left_same);
        params.putString("FUNCTION", as_function);
        params.putString("PAGE", as_page);
        params.putString("DATE",is_date);//当日日期
        params.putString("DATE_FIRST",is_date_first);//第一日

        facebook_logger.logEvent("CUSTOMER_ALL", 1.0, params);
        Log.d("ori_ad_facebook", "of_track_facebook_all()" + ai_type + "," + as_type_name + "," + params.toString() );

        // 还发送对应事件

        String is_event_type = "CT_" + ai_type;
        // Decides how the two move integers are labelled. Type 103 sends them as MOVE_USED and
        // MOVE_LEFT. Type 102 is not in the list, so the same two values go out as LEFT_TARGETS
        // and LEFT_TARGETS_COUNT.
        boolean lb_move = false;
        if (("103,104,105,110,111,112,113,114,115,120,121,131".indexOf("" + ai_type) >= 0 ))
        {
            lb_move = true;
        }

        // A fresh Bundle is used so the one already passed to the logger is not changed.
        params =  new Bundle();
        params.putInt("LEVEL", ai_level);//当前关卡
        if (lb_move)
        {
            params.putInt("MOVE_USED", ai_move_used);//所在操作点
            params.putInt("MOVE_LEFT", ai_move_left);//剩余操作点
        }
        else
        {
            params.putInt("LEFT_TARGETS", ai_move_used);//剩余操作点
            params.putInt("LEFT_TARGETS_COUNT", ai_move_left);//剩余操作点
        }

        params.putInt("LEFT_COIN", ai_left_coin);//剩余金币
        params.putInt("LEFT_LIFE", ai_left_life);//剩余生命
        params.putInt("COIN_USED", ai_coin_used);//消耗金币
        params.putInt("COIN_GET", ai_coin_get);//获得金币
        params.putInt("TOOL_AMOUNT", ai_tool_amount);//获得道具数量
        params.putInt("LEFT_BEFORELINELINE", ai_left_beforelineline);
        params.putInt("LEFT_BEFOREBOMBBOMB", ai_left_beforebombbomb);
        params.putInt("LEFT_BEFORESAME", ai_left_beforesame);
        params.putInt("LEFT_HAMMER", ai_left_hammer);
        params.putInt("LEFT_BOMB", ai_left_bomb);
        params.putInt("LEFT_SAME", ai_left_same);
        params.putString("FUNCTION", as_function);
        params.putString("PAGE", as_page);
        params.putString("DATE",is_date);//当日日期
        params.putString("DATE_FIRST",is_date_first);//第一日

        facebook_logger.logEvent(is_event_type, 1.0, params);

        // 根据类型，传胜利
        if (("102,130".indexOf("" + ai_type) >= 0 ))
        {
            // Types 102 and 130 also send CT_PASSED with the move values under their move names.
            params =  new Bundle();
            params.putInt("LEVEL", ai_level);//当前关卡
            params.putInt("MOVE_USED", ai_move_used);//所在操作点
            params.putInt("MOVE_LEFT", ai_move_left);//剩余操作点
            params.putString("DATE",is_date);//当日日期
            params.putString("DATE_FIRST",is_date_first);//第一日

            facebook_logger.logEvent("CT_PASSED", 1.0, params);
        }

        // 根据类型，传失败
        if (("103,104,105,110,120,121".indexOf("" + ai_type) >= 0 ))
        {
            // The listed failure and exit types also send CT_FAILED, which labels the two move
            // values as targets.
            params =  new Bundle();
            params.putInt("LEVEL", ai_level);//当前关卡
            params.putInt("LEFT_TARGETS", ai_move_used);//所在操作点
            params.putInt("LEFT_TARGETS_COUNT", ai_move_left);//剩余操作点
            params.putString("DATE",is_date);//当日日期
            params.putString("DATE_FIRST",is_date_first);//第一日

            facebook_logger.logEvent("CT_FAILED", 1.0, params);
        }

        // 发竞赛信息
        if (ai_type == 151)
        {
            // Competition results reuse the positional arguments. The level is the start level,
            // move_used is the level count, move_left is the end level, coin_used is the player's
            // score and coin_get is the rank.
            params =  new Bundle();
            params.putInt("LEVEL_BEGIN", ai_level);//当前关卡
            params.putInt("LEVEL_COUNT", ai_move_used);
            params.putInt("LEVEL_END", ai_move_left);
            params.putInt("SCORD_SELF", ai_coin_used);
            params.putInt("RANK", ai_coin_get);
            params.putString("DATE",is_date);//当日日期
            params.putString("DATE_FIRST",is_date_first);//第一日

            facebook_logger.logEvent("CT_COMPETITION", 1.0, params);
        }

    }


    // 初始化数据
    public void of_init_data ()
    {
        // Each name here is a key that of_track and onResume build. Every entry is once-only with
        // a money value of 0, and its comment text is never read elsewhere in this class.
        list_events.add(new PubAdjustEvent("n_login_continue_2d", "o338tk", 1, 0.0, "第二天或第二天之后启动应用的用户"));
        list_events.add(new PubAdjustEvent("n_event_home", "b6r7en", 1, 0.0, "玩家第一次启动游戏进入到主界面时标记"));
        list_events.add(new PubAdjustEvent("n_video_times_5", "istdek", 1, 0.0, "玩家点击视频按钮达5次标记"));
        list_events.add(new PubAdjustEvent("n_video_times_10", "qteykm", 1, 0.0, "玩家点击视频按钮达10次标记"));
        list_events.add(new PubAdjustEvent("n_video_times_15", "vyjyxa", 1, 0.0, "玩家点击视频按钮达15次标记"));

        list_events.add(new PubAdjustEvent("n_login_continue_3d", "s46r4d", 1, 0.0, "用户连续登录3日时标记"));
        list_events.add(new PubAdjustEvent("n_login_continue_5d", "jo5j9d", 1, 0.0, "用户连续登录5日时标记"));
        list_events.add(new PubAdjustEvent("n_login_continue_7d", "7p6hn8", 1, 0.0, "用户连续登录7日时标记"));

        list_events.add(new PubAdjustEvent("n_start_1", "bxdkfa", 1, 0.0, "开始第1关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_1", "th16br", 1, 0.0, "完成第1关时标记"));
        list_events.add(new PubAdjustEvent("n_start_2", "7wmdhb", 1, 0.0, "开始第2关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_2", "v6n27i", 1, 0.0, "完成第2关时标记"));
        list_events.add(new PubAdjustEvent("n_start_3", "2m2k91", 1, 0.0, "开始第3关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_3", "aefczi", 1, 0.0, "完成第3关时标记"));
        list_events.add(new PubAdjustEvent("n_start_4", "mdved0", 1, 0.0, "开始第4关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_4", "t685c6", 1, 0.0, "完成第4关时标记"));
        list_events.add(new PubAdjustEvent("n_start_5", "ds6hlz", 1, 0.0, "开始第5关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_5", "24mfdi", 1, 0.0, "完成第5关时标记"));
        list_events.add(new PubAdjustEvent("n_start_6", "9b6g6c", 1, 0.0, "开始第6关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_6", "sdtrvj", 1, 0.0, "完成第6关时标记"));
        list_events.add(new PubAdjustEvent("n_start_7", "i8q3w3", 1, 0.0, "开始第7关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_7", "rl8zvm", 1, 0.0, "完成第7关时标记"));
        list_events.add(new PubAdjustEvent("n_start_8", "jjfjoy", 1, 0.0, "开始第8关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_8", "usbd8v", 1, 0.0, "完成第8关时标记"));
        list_events.add(new PubAdjustEvent("n_start_9", "ft2zre", 1, 0.0, "开始第9关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_9", "4thbj6", 1, 0.0, "完成第9关时标记"));
        list_events.add(new PubAdjustEvent("n_start_10", "l9ej04", 1, 0.0, "开始第10关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_10", "hdgkig", 1, 0.0, "完成第10关时标记"));

        list_events.add(new PubAdjustEvent("n_pass_20", "y21tn5", 1, 0.0, "完成第20关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_40", "yoqx2x", 1, 0.0, "完成第40关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_60", "a3jyei", 1, 0.0, "完成第60关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_80", "5h7bi5", 1, 0.0, "完成第80关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_100", "j9k7g3", 1, 0.0, "完成第100关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_120", "ukz3ut", 1, 0.0, "完成第120关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_140", "p5mzxa", 1, 0.0, "完成第140关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_160", "n9udpv", 1, 0.0, "完成第160关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_180", "h0mbq4", 1, 0.0, "完成第180关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_200", "5pic6l", 1, 0.0, "完成第200关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_250", "b8re3i", 1, 0.0, "完成第250关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_300", "30zxwy", 1, 0.0, "完成第300关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_350", "8i6p6g", 1, 0.0, "完成第350关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_400", "3i5y11", 1, 0.0, "完成第400关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_450", "c3vlo6", 1, 0.0, "完成第450关时标记"));
        list_events.add(new PubAdjustEvent("n_pass_484", "6wa7gs", 1, 0.0, "完成第484关时标记"));

    }


    // 读取adjust数据
    public void of_read_adjust_info()
    {
        // Runs the attribution lookup on a new thread, so the caller does not wait on it. Any
        // exception inside run is caught and printed, so failures never reach the caller.
        try
        {
            new Thread(new Runnable()
            {

                @Override
                public void run()
                {
                    try
                    {
                        AdjustAttribution attribution = Adjust.getAttribution();
                        String ls_network = attribution.network;
                        // When the tracker name is "Unattributed", values are filled in from the
                        // Facebook install referrer JSON if one is present.
                        if (attribution.trackerName.equalsIgnoreCase("Unattributed"))
                        {
                            String ls_json = attribution.fbInstallReferrer;
                            if (null == ls_json)
                                ls_json = "";
                            // Only a referrer longer than 10 characters is parsed. A shorter or
                            // null one leaves the attribution as it is.
                            if (ls_json.length() > 10)
                            {
                                try
                                {
                                    JSONObject lj_obj = new JSONObject(ls_json);

                                    //设置值
                                    attribution.network = "facebook" + lj_obj.getString("fb_install_referrer_ad_objective_name");
                                    attribution.creative = lj_obj.getString("fb_install_referrer_adgroup_name");
                                    attribution.campaign = lj_obj.getString("fb_install_referrer_campaign_group_name");
                                    attribution.adgroup = lj_obj.getString("fb_install_referrer_campaign_name");
                                    attribution.trackerToken = ls_json;
                                } catch (Exception le)
                                {
                                    le.printStackTrace();
                                    // If the JSON is malformed or a key is missing, nothing is
                                    // sent to YFDataAgent.
                                    return;
                                }
                            }
                        }

                        // Nulls are turned into empty strings so the length check below and the
                        // property map never hold null.
                        if (null == attribution.trackerToken)
                            attribution.trackerToken = "";
                        if (null == attribution.network)
                            attribution.network = "";

                        if (null == attribution.campaign)
                            attribution.campaign = "";
                        if (null == attribution.adgroup)
                            attribution.adgroup = "";
                        if (null == attribution.creative)
                            attribution.creative = "";

                        // User properties are set only when the network name is longer than 2
                        // characters, so empty attribution is skipped.
                        if (attribution.network.length() > 2)
                        {
                            HashMap<String, Object> propertys = new HashMap<String, Object>();
                            propertys.put("user_tracktoken", attribution.trackerToken);
                            propertys.put("user_network", attribution.network);
                            propertys.put("user_campaign", attribution.campaign);
                            propertys.put("user_adgroup", attribution.adgroup);
                            propertys.put("user_creative", attribution.creative);
                            YFDataAgent.trackUserSet(propertys);
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e)
        {
            // Catches failures from creating or starting the thread itself.
            e.printStackTrace();
        }
    }

}
