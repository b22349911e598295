package com.melmerio.agent.activity.newhouselz;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.activity.newhouse.NewHouseTest;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** The Lz tenants' new-house flow: a report entered through the shared report form shows in the Lz report list and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class LzTest extends P6Test {

    @Test
    public void reportShowsInTheLzListAndDetail() {
        String project = NewHouseTest.newProject("P6联众楼盘");
        logIn();
        waitUntil(NewHouseTest.report(project, "P6联众楼盘")::isFinishing);
        LzBaobeiActivity list = open(LzBaobeiActivity.class, new Intent(app(), LzBaobeiActivity.class));
        waitText(list, "P6联众楼盘");
        printTexts(list.getWindow().getDecorView());
        String id = Store.str(StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id"))), "id");
        LzBbDetailActivity detail = open(LzBbDetailActivity.class, new Intent(app(), LzBbDetailActivity.class).putExtra("id", id));
        waitText(detail, "P6联众楼盘");
        printTexts(detail.getWindow().getDecorView());
    }
}
