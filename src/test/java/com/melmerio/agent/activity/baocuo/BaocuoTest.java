package com.melmerio.agent.activity.baocuo;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error reports (报错). */
@RunWith(RobolectricTestRunner.class)
public class BaocuoTest extends P5Test {

    @Test
    public void errorListShowsStoredReport() {
        logIn();
        stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1", "community", "P5报错小区",
                "content", "P5报错内容", "status", "待处理", "agent_id", "1");
        ErrorManageActivity list = open(ErrorManageActivity.class, null);
        waitShows(list, "P5报错内容");
    }
}
