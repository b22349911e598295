package com.melmerio.agent.activity.bargain;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 替换业主 (Compose) after a deal's approval: the screen shows the house's contact and the one the deal would put in its place; 替换 stores the replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChangeOwnerTest extends ComposeTest {

    @Test
    public void ownerIsReplacedAndTheVerifierChanged() {
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", "CJ-P6-THYZ2");
        deal.addProperty("owner_name", "P6旧业主");
        deal.addProperty("new_owner_name", "P6买方");
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        logIn();
        Intent next = BargainTest.action(BargainTest.detailFromTheList("CJ-P6-THYZ2"), "替换业主");   // 成交管理 → the deal → 替换业主
        assertEquals(ChangeOwnerCpActivity.class.getName(), next.getComponent().getClassName());
        ChangeOwnerCpActivity change = launch(ChangeOwnerCpActivity.class, next);
        Compose.await(change, "P6旧业主");
        Compose.await(change, "P6买方");
        Compose.click(change, "替换");   // 更换核盘人: 更换, as the screen opens
        waitUntil(change::isFinishing);
        assertEquals("1", stubserver.Store.str(StubServer.STORE.find("bargains", id), "replace_owner_check"));
    }
}
