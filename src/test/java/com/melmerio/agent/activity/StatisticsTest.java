package com.melmerio.agent.activity;

import android.app.Activity;
import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 房源统计 / 客源统计 / 拓展统计 (work tiles): each lists the work scores the server counts from the store. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends OfficeAppTest {

    private static void showsAgents(Class<? extends Activity> screen) {
        logIn();
        Activity stats = launchShown(screen, new Intent());
        waitForText(stats, "示例房产总部");   // the agent's row of scores
        waitForText(stats, "房源得分");
    }

    @Test
    public void houseStatisticsListTheScores() {
        showsAgents(TongjiHouseActivity.class);
    }

    @Test
    public void clientStatisticsListTheScores() {
        showsAgents(TongjiClientActivity.class);
    }

    @Test
    public void expansionStatisticsListTheScores() {
        showsAgents(TongjiTuozhanActivity.class);
    }
}
