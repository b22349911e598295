package com.melmerio.agent.activity.zhuangxiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 装修报备: the lead list, a lead filed from a house, its detail; a form left short is refused. */
@RunWith(RobolectricTestRunner.class)
public class ZhuangxiuTest extends ComposeTest {

    private static JsonObject lead(String name, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("mobile", "13912345678");
        r.addProperty("community", "测试花园");
        r.addProperty("room", "两室");
        r.addProperty("area", "88");
        r.addProperty("category", "门店");
        r.addProperty("status", status);
        r.addProperty("is_close", "false");
        r.addProperty("stage_index", 0);
        r.addProperty("report_id", 1);
        r.addProperty("created_at", "2026-12-01 10:00:00");
        return StubServer.STORE.insert("decoration_customers", r);
    }

    @Test
    public void listShowsStoredLeads() {
        logIn();
        lead("装修列表客", "待处理");
        ZxListCpActivity list = launch(ZxListCpActivity.class, null);
        Compose.await(list, "装修列表客");
        System.out.println(Compose.texts(list));
    }

    @Test
    public void leadFiledFromAHouseIsStored() {
        logIn();
        Intent intent = new Intent(app(), ZxAddCpActivity.class)
                .putExtra("hid", 7).putExtra("name", "房源业主甲").putExtra("community", "测试花园")
                .putExtra("room", "三室").putExtra("mianji", "120");
        ZxAddCpActivity add = launch(ZxAddCpActivity.class, intent);
        Compose.await(add, "保存");
        Compose.click(add, "保存");
        waitUntil(add::isFinishing);
        JsonObject saved = StubServer.STORE.first("decoration_customers", r -> "房源业主甲".equals(r.get("name").getAsString()));
        assertNotNull(saved);
        assertEquals("7", saved.get("source_id").getAsString());
        assertEquals("120", saved.get("area").getAsString());
    }

    @Test
    public void formWithoutNameIsRefused() {
        logIn();
        ZxAddCpActivity add = launch(ZxAddCpActivity.class, new Intent(app(), ZxAddCpActivity.class));
        Compose.await(add, "保存");
        Compose.click(add, "保存");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入必填项", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void detailShowsTheLead() {
        logIn();
        JsonObject r = lead("装修详情客", "待处理");
        Intent intent = new Intent(app(), ZxDetailCpActivity.class)
                .putExtra("id", r.get("id").getAsString()).putExtra("status", "待处理");
        ZxDetailCpActivity detail = launch(ZxDetailCpActivity.class, intent);
        Compose.await(detail, "装修详情客");
        System.out.println(Compose.texts(detail));
    }
}
