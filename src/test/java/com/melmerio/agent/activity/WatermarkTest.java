/*
 * Drives the app under Robolectric from the 二手房 tile to a stored house's detail screen and checks
 * that a WaterMarkView covers it once the if_sys_logo_mark preference is on. It then follows the
 * share menu's poster entry and checks that the single-house poster screen has none.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.watermark.WaterMarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company's watermark (system_logo_mark) lies over every screen but the single-house poster the agent shares. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest extends OfficeAppTest {

    /**
     * Looks under the activity's content root for a WaterMarkView; the test reads a null result as
     * a screen without the watermark.
     */
    private static WaterMarkView mark(Activity a) {
        return find(a.findViewById(android.R.id.content), WaterMarkView.class);
    }

    @Test
    public void housePosterCarriesNoWatermark() {
        logIn();
        P5Test.stored("houses", "category", "出售", "title", "P5水印花园 2室", "community_name", "P5水印花园", "price", "99", "price_unit", "万", "sale_status", "流通");
        HouseActivity1 houses = P5Test.tile("二手房", false, HouseActivity1.class);
        P5Test.row(houses, "P5水印花园");
        // Polls until the shared OkHttp client has no running calls, so the preference below is
        // written after the home page's settings have arrived.
        waitUntil(() -> OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);   // the home page's settings are in
        PreferenceUtils.writeBoolConfig("if_sys_logo_mark", true, app());
        HouseDetailActivity2 hub = P5Test.hubOf(houses, "P5水印花园");
        assertNotNull(mark(hub));
        click(hub.findViewById(R.id.share));                             // 分享 → 海报分享: the single-house poster
        assertNull(mark(P5Test.follow(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.hbfx), NewFxhbSingleDetailActivity.class)));
    }
}
