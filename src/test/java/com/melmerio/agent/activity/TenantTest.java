package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.activity.sk.SkManageActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs a tenant code opens (the `location` its login answers), entered by logging in with that tenant's account. */
@RunWith(RobolectricTestRunner.class)
public class TenantTest extends P5Test {

    @Test
    public void ypingHomeGridOpensTheSurveys() {
        logInAs("yping", "13800000004");   // yping's home grid has 实勘管理 where others have 获客宝
        stored("surveys", "source_id", "1", "community", "P4易平实勘小区", "community_name", "P4易平实勘小区", "category", "出售",
                "agent_id", "4", "agent_name", "易平经纪人", "content", "P4易平实勘说明", "status", "待审核");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Intent next = HomeTilesTest.tap(home, "实勘管理");
        assertEquals(SkManageActivity.class.getName(), next.getComponent().getClassName());
        waitShows(open(SkManageActivity.class, next), "P4易平实勘说明");
    }
}
