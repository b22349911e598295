package com.melmerio.agent.activity.sk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.melmerio.agent.R;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Site surveys (实勘). */
@RunWith(RobolectricTestRunner.class)
public class SkTest extends P5Test {

    @Test
    public void surveyListShowsStoredSurvey() {
        logIn();
        stored("surveys", "source_id", "1", "community", "P5实勘小区", "community_name", "P5实勘小区", "category", "出售",
                "agent_id", "1", "agent_name", "张三", "content", "P5实勘说明", "status", "待审核");
        SkManageActivity list = open(SkManageActivity.class, new Intent().putExtra("type", "").putExtra("title", "实勘管理"));
        waitShows(list, "P5实勘说明");
    }

    private SKTrackDetailActivity detail(JsonObject survey) {
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(id(survey)));
        SKTrackDetailActivity d = open(SKTrackDetailActivity.class, new Intent().putExtra("bundle", b));
        waitShows(d, "P5审核实勘");
        return d;
    }

    @Test
    public void approvingASurveyMakesItValid() {
        logIn();
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5审核实勘", "status", "待审核");
        SKTrackDetailActivity d = detail(s);
        click(d.findViewById(R.id.valid));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> "有效".equals(StubServer.STORE.find("surveys", id(s)).get("status").getAsString()));
    }

    @Test
    public void invalidWithoutReasonIsRefused() {
        logIn();
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5审核实勘", "status", "待审核");
        SKTrackDetailActivity d = detail(s);
        click(d.findViewById(R.id.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入无效理由", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", StubServer.STORE.find("surveys", id(s)).get("status").getAsString());
    }
}
