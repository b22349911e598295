package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 房源统计 / 客源统计 / 拓展统计 (work tiles): each lists the work scores the server counts from the store. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends OfficeAppTest {

    /** The 工作台 tile opens its screen, which lists the agents' scores. */
    private static void showsAgents(String tile, Class<? extends Activity> screen) {
        logIn();
        Intent opened = workTile(tile);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        Activity stats = launchShown(screen, opened);
        waitForText(stats, "示例房产总部");   // the agent's row of scores
        waitForText(stats, "房源得分");
    }

    @Test
    public void houseStatisticsListTheScores() {
        showsAgents("房源统计", TongjiHouseActivity.class);
    }

    @Test
    public void clientStatisticsListTheScores() {
        showsAgents("客源统计", TongjiClientActivity.class);
    }

    @Test
    public void expansionStatisticsListTheScores() {
        showsAgents("拓展统计", TongjiTuozhanActivity.class);
    }
}
