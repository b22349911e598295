package com.melmerio.agent.activity.sheyingshi;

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

/** Photographer orders (摄影订单). */
@RunWith(RobolectricTestRunner.class)
public class SheysTest extends P5Test {

    @Test
    public void orderListShowsStoredOrder() {
        logIn();
        stored("photographer_bills", "bill_no", "SYP5001", "source_id", "1", "source_info", "金水花园 3室2厅", "community_name", "金水花园",
                "photo_type", "普通拍摄", "photographer_id", "1", "photographer", "李摄影", "agent_id", "1", "agent_name", "张三",
                "order_interval", "2024-05-10 上午", "status", "待接单");
        SheysListActivity list = open(SheysListActivity.class, null);
        waitShows(list, "SYP5001");
    }

    @Test
    public void acceptingAnOrderTakesIt() {
        logIn();
        JsonObject b = stored("photographer_bills", "bill_no", "SYP5002", "source_id", "1", "source_info", "金水花园 3室2厅",
                "community_name", "金水花园", "photo_type", "普通拍摄", "photographer_id", "1", "photographer", "李摄影",
                "agent_id", "1", "agent_name", "张三", "order_interval", "2024-05-10 上午", "status", "待接单");
        SheysDetailActivity d = open(SheysDetailActivity.class, new Intent().putExtra("id", id(b)));
        waitUntil(() -> d.findViewById(R.id.ljjd).isShown());
        printTexts(d.getWindow().getDecorView());
        click(d.findViewById(R.id.ljjd));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> "已接单".equals(StubServer.STORE.find("photographer_bills", id(b)).get("status").getAsString()));
    }

    @Test
    public void bookingWithoutPhotographerIsRefused() {
        logIn();
        Bundle b = new Bundle();
        b.putString("houseId", "1");
        b.putString("houseUuid", "house-0001");
        b.putString("cname", "金水花园");
        b.putString("info", "南,3室2厅1卫1厨,120m²");
        SheysSqActivity book = open(SheysSqActivity.class, new Intent().putExtra("bundle", b));
        int before = StubServer.STORE.list("photographer_bills", r -> true).size();
        click(book.findViewById(R.id.tj));
        assertEquals("请选择摄影师", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.STORE.list("photographer_bills", r -> true).size());
    }

    @Test
    public void photographerPickedIsReturned() {
        logIn();
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("name", "P5摄影师");
        p.addProperty("agent_id", "7");
        p.addProperty("receive_status", "接单中");
        p.add("can_select", new com.google.gson.JsonArray());
        stubserver.StubServer.STORE.insert("photographers", p);
        SheysAgentActivity pick = open(SheysAgentActivity.class, new Intent().putExtra("aid", "1"));
        waitShows(pick, "P5摄影师");
        android.widget.ListView rows = pick.findViewById(R.id.listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("P5摄影师".equals(((com.melmerio.agent.entity.SheysListEntity.Agent) rows.getAdapter().getItem(i)).name)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        click(pick.findViewById(R.id.right));
        org.junit.Assert.assertTrue(pick.isFinishing());
        org.junit.Assert.assertEquals("P5摄影师", org.robolectric.Shadows.shadowOf(pick).getResultIntent().getStringExtra("name"));
    }
}
