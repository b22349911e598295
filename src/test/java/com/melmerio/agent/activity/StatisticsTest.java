package com.melmerio.agent.activity;

import android.app.Activity;
import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 房源统计 / 客源统计 / 拓展统计 (work tiles): each lists the agents' work scores from the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends OfficeAppTest {

    private static void showsAgents(Class<? extends Activity> screen) {
        logIn();
        Activity stats = launchShown(screen, new Intent());
        waitForText(stats, "张经纪");
        waitForText(stats, "李经纪");
    }

    @Test
    public void houseStatisticsListTheAgents() {
        showsAgents(TongjiHouseActivity.class);
    }

    @Test
    public void clientStatisticsListTheAgents() {
        showsAgents(TongjiClientActivity.class);
    }

    @Test
    public void expansionStatisticsListTheAgents() {
        showsAgents(TongjiTuozhanActivity.class);
    }
}
