package com.melmerio.agent.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.watermark.WaterMarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The company's watermark (system_logo_mark) lies over every screen but the single-house poster the agent shares. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest extends OfficeAppTest {

    private static WaterMarkView mark(Activity a) {
        return find(a.findViewById(android.R.id.content), WaterMarkView.class);
    }

    @Test
    public void housePosterCarriesNoWatermark() {
        logIn();
        PreferenceUtils.writeBoolConfig("if_sys_logo_mark", true, app());
        assertNotNull(mark(launch(XieyiActivity.class, new Intent())));
        HouseInfo house = new Gson().fromJson("{\"id\": 1, \"community_name\": \"金水花园\"}", HouseInfo.class);
        assertNull(mark(launch(NewFxhbSingleDetailActivity.class, new Intent().putExtra("vip", false).putExtra("bz", 3)
                .putExtra("category", "出售").putExtra("data", house).putStringArrayListExtra("urls", new ArrayList<>()))));
    }
}
