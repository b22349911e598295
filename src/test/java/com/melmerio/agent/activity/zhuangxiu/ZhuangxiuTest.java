/*
 * Drives the decoration-lead screens under Robolectric against the stub server's in-memory store.
 * Most tests seed a row in decoration_customers with lead(), log in, reach the list from its home
 * tile, open the detail through the row's click, then act and read the store back. The helpers
 * chain: list() feeds rowOf(), rowOf() feeds detailOf(), and detailOf() feeds validForm(); each
 * waits for the lead's name before clicking. The add-form tests instead insert a house and reach
 * the form from that house's menu, and they do not call logIn() themselves. The two tests on a
 * valid lead's detail pause the choreographer, build that activity by hand and destroy it in
 * finally.
 */
package com.melmerio.agent.activity.zhuangxiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 装修报备: the lead list, a lead filed from a house, its detail, its phone and its valid/invalid/complete/delete actions; a form left short is refused. */
@RunWith(RobolectricTestRunner.class)
public class ZhuangxiuTest extends ComposeTest {

    /**
     * Every lead gets the same mobile and the same room, area and category; only name and status
     * vary, so tests find a lead by its name. Tests later read "id" from the object this returns.
     */
    private static JsonObject lead(String name, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        // The phone test expects this number masked as 139****5678 at first and whole after 查看.
        r.addProperty("mobile", "13912345678");
        r.addProperty("community", "测试花园");
        r.addProperty("room", "两室");
        r.addProperty("area", "88");
        r.addProperty("category", "门店");
        r.addProperty("status", status);
        // Stored as the string "false"; completingAValidLeadIsStored waits for the string "true"
        // here.
        r.addProperty("is_close", "false");
        r.addProperty("stage_index", 0);
        r.addProperty("report_id", 1);
        r.addProperty("created_at", "2026-12-01 10:00:00");
        return StubServer.STORE.insert("decoration_customers", r);
    }

    /** The 装修报备 list from its tile on the 工作台 tab (the test has logged in). */
    private static ZxListCpActivity list() {
        // A new HomeActivity on each call. The 工作台 tab is selected before the tile is looked up.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return launch(ZxListCpActivity.class, HomeTilesTest.tap(home, "装修报备"));   // the company has decoration leads on
    }

    @Test
    public void listFromItsTileShowsStoredLeads() {
        logIn();
        lead("装修列表客", "待处理");
        ZxListCpActivity list = list();
        Compose.await(list, "装修列表客");
        System.out.println(Compose.texts(list));
    }

    /** The detail that the list's row of the lead starts. */
    private static Intent rowOf(JsonObject r) {
        // Each call opens a new list, so every detail starts from a freshly loaded list.
        ZxListCpActivity list = list();
        Compose.await(list, r.get("name").getAsString());
        Compose.click(list, r.get("name").getAsString());
        // Returns only the intent the row click started, so the caller chooses how to launch the
        // detail: detailOf launches it at once, and the animation tests build it with the
        // choreographer paused.
        return nextStarted(ZxDetailCpActivity.class);
    }

    /** A sale house of the agent's own (owner name as given, or none), entered from the 二手房 list: its hub's
     *  更多 → 转录装修 starts the lead form. */
    private static ZxAddCpActivity addFromHouse(String community, String owner) {
        // The house JSON is built by joining strings, so community and owner must not hold quotes
        // or backslashes. With owner null no username member is written, and
        // formWithoutNameIsRefused expects saving to be refused then. arch_square 120 is the area
        // the filing test expects on the lead.
        JsonObject h = com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \"" + community + " 3室\", \"community_name\": \""
                + community + "\", \"price\": \"99\", \"price_unit\": \"万\", \"sale_status\": \"流通\", \"agent_id\": \"1\", \"room\": \"3\", \"arch_square\": \"120\""
                + (owner == null ? "" : ", \"username\": \"" + owner + "\"") + "}").getAsJsonObject();
        StubServer.STORE.insert("houses", h);
        // The community name must be unique across the test's houses, because the hub is picked by
        // it.
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), community);
        android.widget.GridView yw = P5Test.moreWindow(hub).findViewById(R.id.ywgridview);
        // P5Test.row gives the grid position of 转录装修; shownRow turns that position into the view
        // on screen, and its ll_content takes the click.
        int i = P5Test.row(yw, "转录装修");
        click(shownRow(yw, i).findViewById(R.id.ll_content));
        return launch(ZxAddCpActivity.class, nextStarted(ZxAddCpActivity.class));
    }

    @Test
    public void leadFiledFromAHouseIsStored() {
        ZxAddCpActivity add = addFromHouse("P6装修花园", "房源业主甲");
        // The house's id is read back from the store by its community name; the saved lead must
        // carry it as source_id.
        String hid = StubServer.STORE.first("houses", h -> "P6装修花园".equals(stubserver.Store.str(h, "community_name"))).get("id").getAsString();
        Compose.await(add, "保存");
        Compose.click(add, "保存");
        // The form finishing is the sign that the save went through; the store is read only after
        // it.
        waitUntil(add::isFinishing);
        // The lead's name is expected to be the house's username, so the owner string picks out
        // the saved lead.
        JsonObject saved = StubServer.STORE.first("decoration_customers", r -> "房源业主甲".equals(r.get("name").getAsString()));
        assertNotNull(saved);
        assertEquals(hid, saved.get("source_id").getAsString());
        // Nothing was typed into the area, so 120 can only come from the house's arch_square.
        assertEquals("120", saved.get("area").getAsString());
    }

    @Test
    public void typedAreaIsStored() {
        ZxAddCpActivity add = addFromHouse("P6装修改面积花园", "房源业主乙");
        Compose.await(add, "120");
        // The field is found by the text it shows, here the 120 prefilled from the house, and 95
        // replaces it.
        Compose.type(add, "120", "95");
        Compose.click(add, "保存");
        waitUntil(add::isFinishing);
        assertEquals("95", StubServer.STORE.first("decoration_customers", r -> "房源业主乙".equals(r.get("name").getAsString())).get("area").getAsString());
    }

    @Test
    public void formWithoutNameIsRefused() {
        // No owner, so the form opens with no name.
        ZxAddCpActivity add = addFromHouse("P6装修无名花园", null);
        Compose.await(add, "保存");
        Compose.click(add, "保存");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast's text is read from the message view inside its own layout.
        assertEquals("请输入必填项", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // The refused form stays open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void detailShowsTheLead() {
        logIn();
        // No assertion follows; detailOf's wait for the name is the only check, and the printed
        // texts are output only.
        ZxDetailCpActivity detail = detailOf(lead("装修详情客", "待处理"));
        System.out.println(Compose.texts(detail));
    }

    /**
     * For a detail already built through an ActivityController: this overload only waits for the
     * name, it does not launch.
     */
    private static ZxDetailCpActivity detailOf(ZxDetailCpActivity detail, JsonObject r) {
        Compose.await(detail, r.get("name").getAsString());
        return detail;
    }

    private static ZxDetailCpActivity detailOf(JsonObject r) {
        // Launches from a new list each time, through rowOf.
        ZxDetailCpActivity detail = launch(ZxDetailCpActivity.class, rowOf(r));
        Compose.await(detail, r.get("name").getAsString());
        return detail;
    }

    /** The detail's 有效 starts the maintainer form. */
    private static ZxValidCpActivity validForm(JsonObject r) {
        // The detail is launched fresh from the list, and its 有效 starts the form checked here.
        Compose.click(detailOf(r), "有效");
        return launch(ZxValidCpActivity.class, nextStarted(ZxValidCpActivity.class));
    }

    @Test
    public void phoneShowsTheWholeNumberFromTheServer() {
        logIn();
        ZxDetailCpActivity detail = detailOf(lead("装修电话客", "有效"));
        Compose.click(detail, "电话");
        // The number shows in the app's latest popup window, not in the Compose tree.
        android.view.View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        TextView phone = pop.findViewById(R.id.phone);
        assertEquals("139****5678", phone.getText().toString());
        click(pop.findViewById(R.id.see));
        // The whole number arrives later, so it is awaited, not asserted at once.
        waitUntil(() -> "13912345678".equals(phone.getText().toString()));
    }

    @Test
    public void completingAValidLeadIsStored() {
        logIn();
        JsonObject r = lead("装修竣工客", "有效");
        ZxDetailCpActivity detail = detailOf(r);
        Compose.click(detail, "已经竣工");
        // 已经竣工 asks first; the dialog's positive button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "true".equals(StubServer.STORE.find("decoration_customers", r.get("id").getAsString()).get("is_close").getAsString()));
        waitUntil(() -> !Compose.shows(detail, "已经竣工"));   // the reloaded detail offers it no more
    }

    /**
     * One dialog covers both cases: an empty reason is refused, then the same dialog takes a
     * reason and is confirmed.
     */
    @Test
    public void invalidWithReasonIsStoredAndWithoutIsRefused() {
        logIn();
        JsonObject r = lead("装修无效客", "待处理");
        ZxDetailCpActivity detail = detailOf(r);
        Compose.click(detail, "无效");
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason.findViewById(R.id.positiveButton));
        // The refusal toast is checked at once, and the dialog object taken above is used again
        // for the next step.
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("客户已自行装修");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "无效".equals(StubServer.STORE.find("decoration_customers", r.get("id").getAsString()).get("status").getAsString()));
        // The typed reason is stored in the lead's result member.
        assertEquals("客户已自行装修", StubServer.STORE.find("decoration_customers", r.get("id").getAsString()).get("result").getAsString());
    }

    @Test
    public void deletingAnInvalidLeadRemovesIt() {
        logIn();
        // Seeded as 无效, the status from which this test deletes.
        JsonObject r = lead("装修删除客", "无效");
        ZxDetailCpActivity detail = detailOf(r);
        Compose.click(detail, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Prints the confirm dialog's texts as output only.
        printTexts(confirm.getWindow().getDecorView());
        click(confirm.findViewById(R.id.positiveButton));
        // If the detail never finishes, the failure is rethrown with the latest toast and the
        // stored row, to show why the delete did not go through.
        try { waitUntil(detail::isFinishing); } catch (AssertionError e) { throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " " + StubServer.STORE.find("decoration_customers", r.get("id").getAsString())); }
        // After the delete, find returns null for the lead's id.
        assertNull(StubServer.STORE.find("decoration_customers", r.get("id").getAsString()));
    }

    @Test
    public void maintainerChosenMarksTheLeadValid() {
        logIn();
        JsonObject r = lead("装修分配客", "待处理");
        ZxValidCpActivity form = validForm(r);
        Compose.await(form, "设计师");
        Compose.click(form, "设计师");
        // The picker is not run. Its intent is only checked, then a result is handed to the form
        // by hand.
        Intent picker = nextStarted();
        assertEquals("选择经纪人", picker.getStringExtra("from"));
        java.util.ArrayList<String> org = new java.util.ArrayList<>(java.util.List.of("1"));
        // Delivers request code 1 with agent_id 2, name 李经纪 and the org list ["1"], as if that
        // agent had been picked.
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("agent_id", "2").putExtra("name", "李经纪")
                .putStringArrayListExtra("org_id", org));
        // The picked name on the form shows the result was taken in before 确定.
        Compose.await(form, "李经纪");
        Compose.click(form, "确定");
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.STORE.find("decoration_customers", r.get("id").getAsString());
        assertEquals("有效", saved.get("status").getAsString());
        // The stored agent_id is the one from the handed-in result.
        assertEquals("2", saved.get("agent_id").getAsString());
    }

    @Test
    public void validWithoutMaintainerIsRefused() {
        logIn();
        JsonObject r = lead("装修未分配客", "待处理");
        ZxValidCpActivity form = validForm(r);
        Compose.await(form, "确定");
        Compose.click(form, "确定");
        // No wait: the refusal toast is expected at once on the click.
        assertEquals("请选择经纪人", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // The refusal leaves the lead's status as seeded.
        assertEquals("待处理", StubServer.STORE.find("decoration_customers", r.get("id").getAsString()).get("status").getAsString());
    }

    @Test
    public void followUpCreatedFromTheDetailIsStored() {
        logIn();
        JsonObject r = lead("装修跟进客", "有效");
        Intent row = rowOf(r);
        ShadowChoreographer.setPaused(true);   // a valid lead's detail animates without end; frames come as the clock moves
        // Built by hand, so the test holds the controller and can destroy the detail in finally.
        ActivityController<ZxDetailCpActivity> detail = Robolectric.buildActivity(ZxDetailCpActivity.class, row);
        try {
            Compose.click(detailOf(detail.setup().get(), r), "创建跟进");
            // nextStarted() with no class: the started intent is launched as is.
            ZxAddGjCpActivity add = launch(ZxAddGjCpActivity.class, nextStarted());
            Compose.await(add, "请输入跟进内容");
            Compose.type(add, "请输入跟进内容", "已量房，下周出图");
            Compose.click(add, "提交");
            waitUntil(add::isFinishing);
            // A trace is tied to its lead by customer_id, so both the content and the lead's id
            // must match.
            assertNotNull(StubServer.STORE.first("decoration_traces", t -> "已量房，下周出图".equals(t.get("content").getAsString())
                    && r.get("id").getAsString().equals(t.get("customer_id").getAsString())));
        } finally {
            detail.destroy();   // else its animation goes on in the next test's frames
            // Unpauses the choreographer for the tests that follow.
            ShadowChoreographer.reset();
        }
    }

    @Test
    public void editedRemarkIsStored() {
        logIn();
        JsonObject r = lead("装修编辑客", "有效");
        Intent row = rowOf(r);
        ShadowChoreographer.setPaused(true);   // a valid lead's detail animates without end; frames come as the clock moves
        ActivityController<ZxDetailCpActivity> detail = Robolectric.buildActivity(ZxDetailCpActivity.class, row);
        try {
            Compose.click(detailOf(detail.setup().get(), r), "装修编辑客");   // the header with the valid lead's arrow
            ZxEditCpActivity edit = launch(ZxEditCpActivity.class, nextStarted());
            Compose.await(edit, "请输入备注内容");
            Compose.type(edit, "请输入备注内容", "业主要求北欧风");
            Compose.click(edit, "保存");
            waitUntil(edit::isFinishing);
            // The typed text lands in the lead's remark member.
            assertEquals("业主要求北欧风", StubServer.STORE.find("decoration_customers", r.get("id").getAsString()).get("remark").getAsString());
        } finally {
            detail.destroy();   // else its animation goes on in the next test's frames
            ShadowChoreographer.reset();
        }
    }
}
