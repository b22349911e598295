package com.melmerio.agent.activity.sbgl;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 设备管理: a device's detail shows its record (the list screen stops at its tab layout, see the report). */
@RunWith(RobolectricTestRunner.class)
public class SbglTest extends ComposeTest {

    private static JsonObject device(String agent, String no) {
        JsonObject d = StubServer.STORE.first("agent_devices", x -> true).deepCopy();
        d.remove("id");
        d.addProperty("agent_name", agent);
        d.addProperty("device_no", no);
        d.addProperty("created_at", "2026-12-02 09:00:00");
        return StubServer.STORE.insert("agent_devices", d);
    }

    @Test
    public void deviceDetailShowsTheDevice() {
        logIn();
        JsonObject d = device("设备人丁", "dev-detail-0002");
        SbglDetailActivity detail = launch(SbglDetailActivity.class,
                new Intent(app(), SbglDetailActivity.class).putExtra("id", d.get("id").getAsString()));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("dev-detail-0002"));
        assertEquals(true, Compose.viewTexts(root).contains("设备人丁"));
    }
}
