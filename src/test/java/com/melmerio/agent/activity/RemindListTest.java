/*
 * Each test seeds one house or client into the stub server's store, logs in, opens a list screen
 * with its intent extras and waits until the seeded record's text is on screen. The insert comes
 * before the launch, so the list's first load can already find the record.
 */
package com.melmerio.agent.activity;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home helpers: business reminders of the tenant-custom home (my houses / clients for one key) and the house small helper. */
@RunWith(RobolectricTestRunner.class)
public class RemindListTest extends OfficeAppTest {

    @Test
    public void houseReminderListsTheHousesIMaintain() {
        JsonObject h = new JsonObject(), a = new JsonObject();
        JsonArray roles = new JsonArray();
        // The one role names agent "1" as 维护人, with the id stored as a string; the client test
        // instead stores its agent id as a number at the top level.
        a.addProperty("category", "维护人");
        a.addProperty("agent_id", "1");
        roles.add(a);
        h.addProperty("title", "提醒测试房 3室2厅");
        h.addProperty("community_name", "提醒测试小区");
        h.addProperty("category", "出售");
        // Matches the key extra the list is opened with (week_no_trace), while the category extra
        // carries only the label 7天未跟进.
        h.addProperty("small_type", "week_no_trace");
        h.add("assigners", roles);
        StubServer.STORE.insert("houses", h);
        logIn();
        LzSyHouseListActivity list = launchShown(LzSyHouseListActivity.class,
                new Intent().putExtra("category", "7天未跟进").putExtra("key", "week_no_trace"));
        waitForText(list, "提醒测试小区");
    }

    @Test
    public void clientReminderListsMyClients() {
        JsonObject c = new JsonObject();
        c.addProperty("name", "提醒测试客户");
        c.addProperty("type", "求购");
        c.addProperty("agent_id", 1);
        c.addProperty("small_type", "week_no_trace");
        StubServer.STORE.insert("clients", c);
        logIn();
        LzSyClientListActivity list = launchShown(LzSyClientListActivity.class,
                new Intent().putExtra("category", "7天未跟进").putExtra("key", "week_no_trace"));
        waitForText(list, "提醒测试客户");
    }
    @Test
    public void houseHelperListsTheHousesOfItsCategory() {
        JsonObject h = new JsonObject();
        h.addProperty("title", "助手测试房 2室1厅");
        h.addProperty("community_name", "助手测试小区");
        h.addProperty("category", "出售");
        h.addProperty("small_helper", "survey");
        StubServer.STORE.insert("houses", h);
        logIn();
        // Here category carries the helper key survey, matching the house's small_helper, and name
        // carries the label: the reverse of the reminder lists, where category is the label and
        // key is the key.
        HelpHouseActivity1 list = launchShown(HelpHouseActivity1.class,
                new Intent().putExtra("category", "survey").putExtra("name", "未实勘"));   // as HomeFragment1 opens the helper
        waitForText(list, "助手测试房 2室1厅");
    }
}
