package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** The shared org and agent pickers, entered from the screens that start them: what the user taps comes back to the caller, or a house role is saved. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends OfficeAppTest {

    /** Taps view until the app starts a screen of type (the caller may first load what the picker needs); returns its intent. */
    private static Intent tapFor(android.view.View view, Class<?> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            click(view);
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** 工作报告 → the 部门 filter: the store tapped in the department picker is the list's filter. */
    @Test
    public void departmentPickerReturnsTheTappedStore() {
        logIn();
        com.melmerio.agent.activity.work.WorkTableActivity reports = launchShown(com.melmerio.agent.activity.work.WorkTableActivity.class, workTile("工作报告"));
        java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
        reports.getWindow().getDecorView().findViewsWithText(more, "更多", android.view.View.FIND_VIEWS_WITH_TEXT);
        click(more.get(0));   // the 更多 tab opens the 筛选 panel
        Intent opened = tapFor(reports.findViewById(R.id.org), DepartmentActivity.class);
        DepartmentActivity picker = launchShown(DepartmentActivity.class, opened);
        waitForText(picker, "示例房产总部");
        tapRow(picker, "示例房产总部");
        waitForText(picker, "示例房产一店");
        tapRow(picker, "示例房产一店");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("org_id"));
        shadowOf(reports).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("示例房产一店", ((android.widget.TextView) reports.findViewById(R.id.org)).getText().toString());
    }

    /** 日程 → 新建提醒 → 提醒范围: an agent of the opened org is the reminder's scope. */
    @Test
    public void scopePickerReturnsAnAgentOfTheOpenedOrg() {
        logIn();
        com.melmerio.agent.activity.richeng.RemindCanlenderActivity calendar = launchShown(com.melmerio.agent.activity.richeng.RemindCanlenderActivity.class,
                com.melmerio.agent.fragment.HomeTilesTest.tap(launch(HomeActivity.class, new Intent()), "日程"));
        tapDragButton(calendar);   // + 新建提醒
        com.melmerio.agent.activity.richeng.NewRemindActivity form = launch(com.melmerio.agent.activity.richeng.NewRemindActivity.class, nextScreen());
        Intent opened = tapFor(form.findViewById(R.id.linescope), DepartmentSelectPActivity.class);
        DepartmentSelectPActivity picker = launchShown(DepartmentSelectPActivity.class, opened);
        waitForText(picker, "示例房产总部");
        tapRow(picker, "示例房产总部");
        waitForText(picker, "张经纪");
        tapRow(picker, "张经纪");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("id"));
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForText(form, "张经纪");
    }

    /** A sale house of the agent's own with a 维护人 the agent may change, on the 二手房 list; returns its hub, entered from the list. */
    private static com.melmerio.agent.activity.house.HouseDetailActivity2 ownHub(String community) {
        JsonObject h = com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \"" + community + " 2室1厅\", \"community_name\": \""
                + community + "\", \"price\": \"99\", \"price_unit\": \"万\", \"sale_status\": \"流通\", \"room_type\": \"2室1厅1卫\", \"arch_square\": \"88\","
                + " \"agent_id\": \"1\", \"permissions\": {\"if_schedule\": true},"
                + " \"roles\": [{\"id\": 1, \"category\": \"protector\", \"category_zh\": \"维护人\", \"org_name\": \"李经纪\", \"can_edit\": true}]}").getAsJsonObject();
        StubServer.STORE.insert("houses", h);
        return com.melmerio.agent.activity.house.P5Test.hubOf(com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false,
                com.melmerio.agent.activity.house.HouseActivity1.class), community);
    }

    /** House hub → 经纪人 → 维护人 → 经纪人: the picker wants an agent, then the picked one is saved as the house's 维护人. */
    @Test
    public void pickedMaintainerIsSavedOnTheHouse() {
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = ownHub("维护人测试花园");
        String id = Store.str(StubServer.STORE.first("houses", r -> "维护人测试花园".equals(Store.str(r, "community_name"))), "id");
        com.melmerio.agent.activity.house.HouseJsrActivity roles = launchShown(com.melmerio.agent.activity.house.HouseJsrActivity.class,
                tapFor(hub.findViewById(R.id.jsrgl), com.melmerio.agent.activity.house.HouseJsrActivity.class));
        waitForText(roles, "维护人");
        android.widget.ListView rows = roles.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("维护人")) click(rows.getChildAt(i).findViewById(R.id.jsrdata));   // its 李经纪, editable
        }
        Intent role = nextStarted(SelectHouseOrgActivity.class);
        SelectHouseOrgActivity select = launchShown(SelectHouseOrgActivity.class, role);
        Intent agents = tapFor(select.findViewById(R.id.txt_agent), DepartmentAgentPuActivity.class);
        DepartmentAgentPuActivity picker = launchShown(DepartmentAgentPuActivity.class, agents);
        click(picker.findViewById(R.id.right));
        assertEquals("请选择经纪人", toast());
        waitForText(picker, "张经纪");   // the agents of the agent's own store
        tapRow(picker, "张经纪");
        click(picker.findViewById(R.id.right));
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("id"));
        shadowOf(select).receiveResult(agents, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(select.findViewById(R.id.right));
        waitUntil(select::isFinishing);
        String assigners = StubServer.STORE.find("houses", id).get("assigners").toString();
        assertTrue(assigners, assigners.contains("维护人") && assigners.contains("\"agent_id\":\"1\""));
    }

    /** House hub → 预约 → 提醒 → 提醒人: a colleague from the quick list is the reminder's recipient. */
    @Test
    public void reminderRecipientIsPickedFromTheQuickList() {
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = ownHub("提醒人测试花园");
        waitUntil(() -> {
            click(hub.findViewById(R.id.txt_appoint));   // 预约, once the hub has its options
            android.widget.PopupWindow w = shadowOf(app()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.scheduleList) != null;
        });
        clickRow(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.scheduleList), 1);   // 提醒
        com.melmerio.agent.activity.house.HouseRemindActivity remind = launch(com.melmerio.agent.activity.house.HouseRemindActivity.class,
                nextStarted(com.melmerio.agent.activity.house.HouseRemindActivity.class));
        Intent opened = tapFor(remind.findViewById(R.id.ll_person), SelectHouseRemindActivity.class);
        SelectHouseRemindActivity picker = launchShown(SelectHouseRemindActivity.class, opened);
        waitForText(picker, "李经纪");   // each quick pick shows its desc (the agent's name)
        tapRow(picker, "李经纪");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("agent_id"));
        shadowOf(remind).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForText(remind, "李经纪");
    }
}
