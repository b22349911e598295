/*
 * Copies the stored call record with id 1 into a new record with its own callee name, then logs in
 * and opens 通话记录 from the work tab. It taps that row and checks that the started
 * ClientDetailActivity1 intent carries id 1.
 */
package com.melmerio.agent.activity.phonerecord;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.activity.client.ClientDetailActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Call records (通话记录): a platform call to a client is listed and opens that client. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordTest extends OfficeAppTest {

    @Test
    public void listedCallOpensItsClient() {
        JsonObject call = StubServer.STORE.find("calls", "1");   // the call platform's record shape, to a new party
        // Without removing the id, the inserted copy would carry call 1's id instead of being a
        // record of its own.
        call.remove("id");
        call.addProperty("to_name", "测试通话对象");
        call.addProperty("start_at", "2026-01-05 10:00:00");
        StubServer.STORE.insert("calls", call);
        logIn();
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(com.melmerio.agent.R.id.lwork));
        NewCallRecordActivity list = launchShown(NewCallRecordActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "通话记录"));
        // The row is tapped only once its name shows, because the list fills after the screen
        // starts.
        waitForText(list, "测试通话对象");
        tapRow(find(list.getWindow().getDecorView(), ListView.class), "测试通话对象");
        Intent opened = nextStarted();
        assertEquals(ClientDetailActivity1.class.getName(), opened.getComponent().getClassName());
        // The client id comes from the copied record's remaining fields, which are unchanged from
        // call 1.
        assertEquals(1, opened.getIntExtra("id", 0));
    }
}
