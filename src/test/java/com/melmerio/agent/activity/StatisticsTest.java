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
        waitForText(stats, "房源得分");
        click(stats.findViewById(com.melmerio.agent.R.id.ll_more1));   // 更多: the department the scores are counted for
        waitForText(stats, "示例房产总部");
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

    /** 房源统计's first tab, 部门类型, opens its pane over the list at a finger's tap; no pane shows before. */
    @Test
    public void houseStatisticsFirstTabOpensItsPane() {
        logIn();
        Activity stats = launchShown(TongjiHouseActivity.class, workTile("房源统计"));
        waitForText(stats, "房源得分");
        android.view.ViewGroup panes = stats.findViewById(com.melmerio.agent.R.id.frameviews);
        assertEquals(false, panes.isShown());
        click(stats.findViewById(com.melmerio.agent.R.id.ll_bmlx1));
        assertEquals(true, panes.getChildAt(1).isShown());
    }

    /** 行程轨迹: MyTrailActivity2 can't open here (its map view is native), so its first search is sent as the screen builds it
     *  (the agent's own trail of today): it lists today's follow-up and not the seeded older ones, and the row's sponsor_id,
     *  with which the screen opens the detail, opens that follow-up. */
    @Test
    public void theDaysTrailListsTodaysFollowUpAndItsRowOpensIt() {
        com.google.gson.JsonObject t = stubserver.StubServer.STORE.find("traces", "1").deepCopy();
        t.remove("id");
        t.addProperty("description", "测试轨迹：今天电话回访王先生");
        String id = stubserver.Store.str(stubserver.StubServer.STORE.insert("traces", t), "id");
        logIn();
        com.melmerio.agent.entity.TrailSearchParam2 search = new com.melmerio.agent.entity.TrailSearchParam2();
        search.sponsor_types = new java.util.ArrayList<>();
        search.start_at = java.time.LocalDate.now().toString();
        search.agent_id = "1";
        java.util.List<com.melmerio.agent.entity.Trail> rows = new java.util.ArrayList<>();
        new com.melmerio.agent.http.TrackRequest(app()).getTrailList(search, 1, com.melmerio.agent.entity.TrailListResult.class,
                new com.melmerio.agent.http.OkHttpCallback<com.melmerio.agent.entity.TrailListResult>() {
                    @Override public void onFailure(okhttp3.Call call, java.io.IOException e) { }
                    @Override public void onResponse(com.melmerio.agent.http.HttpResponse<com.melmerio.agent.entity.TrailListResult> r) { rows.addAll(r.result.data); }
                });
        waitUntil(() -> !rows.isEmpty());
        com.melmerio.agent.entity.Trail mine = rows.stream().filter(r -> "测试轨迹：今天电话回访王先生".equals(r.sponsor.summary)).findFirst().get();
        assertEquals(true, rows.stream().allMatch(r -> r.sponsor.date.startsWith(search.start_at)));
        assertEquals(Integer.parseInt(id), mine.sponsor_id);
        waitForText(launchShown(com.melmerio.agent.activity.genjin.TrackDetailActivity.class, new Intent().putExtra("trackID", mine.sponsor_id)),
                "测试轨迹：今天电话回访王先生");
    }
}
