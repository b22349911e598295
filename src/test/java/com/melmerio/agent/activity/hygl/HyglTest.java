package com.melmerio.agent.activity.hygl;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 核验管理: the verification list and a verification's detail, from the server's store. */
@RunWith(RobolectricTestRunner.class)
public class HyglTest extends ComposeTest {

    private static JsonObject verification(String community, String uuid) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", uuid);
        r.addProperty("community", community);
        r.addProperty("community_title", community);
        r.addProperty("source_uuid", "FY9001");
        r.addProperty("source_info", community + " 2室1厅 80㎡");
        r.addProperty("category", "出售");
        r.addProperty("type", "房本核验");
        r.addProperty("agent_id", 1);
        r.addProperty("agent_name", "张经纪");
        r.addProperty("org_id", "1");
        r.addProperty("status", "未审核");
        r.addProperty("verified_at", "2026-12-01");
        r.addProperty("created_at", "2026-12-01 09:00:00");
        return StubServer.STORE.insert("verifications", r);
    }

    @Test
    public void listShowsStoredVerifications() {
        logIn();
        verification("核验列表苑", "HY-LIST-1");
        HyglCpListActivity list = launch(HyglCpListActivity.class, null);
        Compose.await(list, "核验列表苑");
        System.out.println(Compose.texts(list));
    }

    @Test
    public void detailShowsTheVerification() {
        logIn();
        JsonObject r = verification("核验详情苑", "HY-DETAIL-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-DETAIL-1");
        System.out.println(Compose.texts(detail));
    }
}
