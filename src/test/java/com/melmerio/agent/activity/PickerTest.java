package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** The shared org and agent pickers: what the user taps comes back to the caller (result code 1), or a house role is saved. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends OfficeAppTest {

    @Test
    public void departmentPickerReturnsTheTappedStore() {
        logIn();
        DepartmentActivity picker = launchShown(DepartmentActivity.class, new Intent());
        waitForText(picker, "示例房产总部");
        tapRow(picker, "示例房产总部");
        waitForText(picker, "示例房产一店");
        tapRow(picker, "示例房产一店");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("示例房产一店", shadowOf(picker).getResultIntent().getStringExtra("org_name"));
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("org_id"));
    }

    @Test
    public void scopePickerReturnsAnAgentOfTheOpenedOrg() {
        logIn();
        DepartmentSelectPActivity picker = launchShown(DepartmentSelectPActivity.class, new Intent());   // AddElcontractNewActivity
        waitForText(picker, "示例房产总部");
        tapRow(picker, "示例房产总部");
        waitForText(picker, "张经纪");
        tapRow(picker, "张经纪");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("id"));
        assertEquals("示例房产总部", shadowOf(picker).getResultIntent().getStringExtra("org_name"));
    }

    @Test
    public void agentPickerReturnsThePickedAgent() {
        logIn();
        DepartmentAgentPuActivity picker = launchShown(DepartmentAgentPuActivity.class, new Intent().putExtra("from", "维护人"));
        waitForText(picker, "李经纪");
        tapRow(picker, "李经纪");
        click(picker.findViewById(R.id.right));
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("李经纪", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void agentPickerWantsAnAgent() {
        logIn();
        DepartmentAgentPuActivity picker = launchShown(DepartmentAgentPuActivity.class, new Intent().putExtra("from", "维护人"));
        click(picker.findViewById(R.id.right));
        assertEquals("请选择经纪人", toast());
    }
    /** HomeActivity keeps the agent's orgs (user_info1) that the role pickers start from. */
    private static void homeShown() {
        logIn();
        launch(HomeActivity.class, new Intent());
        waitUntil(() -> PreferenceUtils.readObjectConfig("user_info1", app(), UserInfo1.class) != null);
    }

    @Test
    public void reminderRecipientIsPickedFromTheQuickList() {
        homeShown();
        SelectHouseRemindActivity picker = launchShown(SelectHouseRemindActivity.class,
                new Intent().putExtra("from", "提醒人").putExtra("id", "1").putExtra("typename", "带看"));   // HouseRemindActivity
        waitForText(picker, "李经纪");   // each quick pick shows its desc (the agent's name)
        tapRow(picker, "李经纪");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("agent_id"));
    }

    @Test
    public void pickedMaintainerIsSavedOnTheHouse() {
        JsonObject h = new JsonObject();
        h.addProperty("title", "维护人测试房");
        String id = Store.str(StubServer.STORE.insert("houses", h), "id");
        homeShown();
        SelectHouseRemindActivity picker = launchShown(SelectHouseRemindActivity.class,
                new Intent().putExtra("from", "维护人").putExtra("houseId", Integer.parseInt(id)));
        click(picker.findViewById(R.id.txt_agent));
        Intent agents = nextScreen();
        assertEquals(DepartmentAgentPuActivity.class.getName(), agents.getComponent().getClassName());
        shadowOf(picker).receiveResult(agents, 1, new Intent().putExtra("id", "2").putExtra("name", "李经纪")
                .putExtra("org_id", "2").putExtra("org_name", "示例房产一店"));   // what the agent picker returns
        click(picker.findViewById(R.id.right));
        waitUntil(picker::isFinishing);
        String roles = StubServer.STORE.find("houses", id).get("assigners").toString();
        assertTrue(roles, roles.contains("维护人") && roles.contains("\"agent_id\":\"2\""));
    }
}
