package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;

public class PubAdjustNewTest extends AppTest {
    static final String TODAY = "" + DreamPub.of_get_today_number();

    @Test
    public void startCreatesAdsAndAnalyticsAndLogsTheFirstDateOnce() {
        AppActivity activity = launch().get();
        assertSame(activity, MaxAdHelper._activity);
        View content = activity.findViewById(android.R.id.content);
        assertSame(content, MaxAdHelper.ad_banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) MaxAdHelper.ad_banner.getLayoutParams()).gravity);
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
        assertSame(content, MaxAdHelper.ad_native_lay_parent.getParent());
        assertEquals("CT_FIRSTDATE 1.0 Bundle[{DATE=" + TODAY + "}]", last("AppEvents", "CT_FIRSTDATE"));

        launch();
        assertEquals(1, logs("AppEvents", "CT_FIRSTDATE").size());
        assertEquals(2, AppActivity.pub_adjust.il_start_times_oncreate);
    }
}
