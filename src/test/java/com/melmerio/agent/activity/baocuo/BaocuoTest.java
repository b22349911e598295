package com.melmerio.agent.activity.baocuo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void reportWithoutTypeIsRefused() {
        logIn();
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, new Intent().putExtra("id", 1)
                .putExtra("uuid", "house-0001").putExtra("price", "150"));
        click(report.findViewById(R.id.right));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }
}
