/*
 * Checks that two stored clients sharing one mobile number are shown as each other's duplicates.
 * After login, the second client's detail is opened from the list. Its duplicates link must start
 * the duplicates screen, and that screen must show the first client's number and a copy action.
 */
package com.melmerio.agent.activity.client;

import android.content.Intent;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 重客详情: the client detail's duplicates link lists the duplicate clients' numbers, each with 复制. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateClientsTest extends ComposeTest {

    @Test
    public void duplicatesAreListedByNumber() {
        // Both clients get the same mobiles array and differ only in uuid, so each one's duplicate
        // is the other.
        String first = ClientTest.storedClient("测试重客甲先生"), second = ClientTest.storedClient("测试重客乙先生");
        com.google.gson.JsonObject phone = new com.google.gson.JsonObject(), f = new com.google.gson.JsonObject();
        phone.addProperty("mobile", "13911116666");   // both registered under one phone
        f.add("mobiles", new com.google.gson.JsonArray());
        f.getAsJsonArray("mobiles").add(phone);
        f.addProperty("uuid", "KY-W7-CK1");
        stubserver.StubServer.STORE.update("clients", first, f);
        f.addProperty("uuid", "KY-W7-CK2");
        stubserver.StubServer.STORE.update("clients", second, f);
        logIn();
        // The second client is opened here, so the number awaited below can only come from the
        // first client's record.
        ClientDetailActivity1 hub = ClientTest.detailFromTheList("测试重客乙先生");
        click(hub.findViewById(com.melmerio.agent.R.id.chongke));   // 重客
        Intent opened = nextScreen();
        assertEquals(ClientCkCpActivity.class.getName(), opened.getComponent().getClassName());
        ClientCkCpActivity table = launch(ClientCkCpActivity.class, opened);
        Compose.await(table, "重客详情");
        Compose.await(table, "KY-W7-CK1");   // the other client's number
        Compose.click(table, "复制");
    }
}
