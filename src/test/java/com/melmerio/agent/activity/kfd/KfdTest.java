/*
 * Robolectric tests for the viewing-list screens against the stub server's store. Tests open lists
 * from the 看房单 work tile or from a house row's share popup. They act on activities and popup
 * windows, and most pass once the expected row appears in, or leaves, the store. popup() reads the
 * app's latest popup on each call, so it follows whichever popup is newest, and detailOf is the
 * shared way into one list's detail.
 */
package com.melmerio.agent.activity.kfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Viewing lists (看房单), entered from the 工作台 tile 看房单 or a house row's 分享 → 加入看房单. */
@RunWith(RobolectricTestRunner.class)
public class KfdTest extends P5Test {

    /**
     * Each call asks the application's shadow afresh for the latest popup window, so a popup that
     * replaces another is picked up.
     */
    private static View popup() {
        return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** 工作台 → 看房单, then the row of the agent's viewing list titled title: its detail, loaded. */
    private static KfdDetailActivity detailOf(String title) {
        KfdActivity1 lists = fromHome("看房单", true, KfdActivity1.class);
        // pick selects the row with this title from the agent's lists.
        pick(lists.findViewById(R.id.list), title);
        KfdDetailActivity d = open(KfdDetailActivity.class, nextStarted(KfdDetailActivity.class));
        waitShows(d, title);
        return d;
    }

    /** 二手房 → a row's 分享 → 加入看房单 → 新建: refused without a title; stored with the house on it. */
    @Test
    public void newViewingListFromAHouseRowIsStored() {
        // The house id is kept to check that the stored viewing list references this house.
        String house = id(stored("houses", "category", "出售", "title", "P5看房单房 2室", "community_name", "P5看房单花园", "price", "90",
                "sale_status", "流通", "agent_id", "1"));
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        // fxhk on the row opens the share popup, whose jrkfd entry leads to the agent's lists.
        click(row(list, "P5看房单花园").findViewById(R.id.fxhk));
        click(popup().findViewById(R.id.jrkfd));
        waitUntil(() -> popup().findViewById(R.id.xj) != null);              // the agent's lists first
        click(popup().findViewById(R.id.xj));
        KfdAddActivity add = open(KfdAddActivity.class, nextStarted(KfdAddActivity.class));
        ((EditText) add.findViewById(R.id.srtjy)).setText("南北通透");
        // Saving with only the recommendation filled in is refused with the title toast.
        click(add.findViewById(R.id.bc));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.srbt)).setText("P5新看房单");
        click(add.findViewById(R.id.bc));
        waitUntil(add::isFinishing);
        // The house id is matched as a quoted JSON string anywhere in the row, so the check does
        // not depend on which field holds it.
        assertNotNull(StubServer.STORE.first("look_source_orders", r -> "P5新看房单".equals(Store.str(r, "title"))
                && "出售".equals(Store.str(r, "category")) && r.toString().contains("\"" + house + "\"")));
    }

    /** The agent's viewing list opens from its row; 编辑 → 删除 removes it. */
    @Test
    public void viewingListOpenedFromTheListIsDeleted() {
        String id = id(stored("look_source_orders", "title", "P5待删看房单", "category", "出售", "content", "推荐语", "view_count", "0",
                "agent_id", "1", "can_edit", "true", "can_delete", "true"));
        KfdDetailActivity d = detailOf("P5待删看房单");
        click(d.findViewById(R.id.bj));
        KfdBjActivity edit = open(KfdBjActivity.class, nextStarted(KfdBjActivity.class));
        // right on the editor asks for confirmation in a dialog, and positiveButton confirms the
        // delete.
        click(edit.findViewById(R.id.right));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The test passes once the row is gone from the store.
        waitUntil(() -> StubServer.STORE.find("look_source_orders", id) == null);
    }

    /** 看房单 → 推荐看房单: the company's recommended lists. */
    @Test
    public void recommendedListsShowStoredList() {
        // Recommended lists are kept in their own collection, system_look_source_orders, with no
        // agent_id; this one holds house "1" in source_ids.
        com.google.gson.JsonObject tj = new com.google.gson.JsonObject();
        tj.addProperty("title", "P5推荐看房单");
        tj.addProperty("category", "出售");
        tj.addProperty("content", "交通便利");
        tj.addProperty("view_count", "0");
        com.google.gson.JsonArray houses = new com.google.gson.JsonArray();
        houses.add("1");
        tj.add("source_ids", houses);
        StubServer.STORE.insert("system_look_source_orders", tj);
        KfdActivity1 lists = fromHome("看房单", true, KfdActivity1.class);
        click(lists.findViewById(R.id.linetjfd));
        KfdTjActivity list = open(KfdTjActivity.class, nextStarted(KfdTjActivity.class));
        waitShows(list, "P5推荐看房单");
    }

    /** 看房单 → 新建 → 常用语 → 新建常用语: the phrase is stored. */
    @Test
    public void newCommonPhraseIsStored() {
        KfdActivity1 lists = fromHome("看房单", true, KfdActivity1.class);
        // right on the lists screen opens the new-list form.
        click(lists.findViewById(R.id.right));
        KfdAddActivity form = open(KfdAddActivity.class, nextStarted(KfdAddActivity.class));
        click(form.findViewById(R.id.cyy));
        // The popup is checked for null first because popup() would fail on a missing window
        // before the phrase popup is shown.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow() != null && popup().findViewById(R.id.xjcyy) != null);
        click(popup().findViewById(R.id.xjcyy));
        KfdBjcyyActivity add = open(KfdBjcyyActivity.class, nextStarted(KfdBjcyyActivity.class));
        ((EditText) add.findViewById(R.id.data)).setText("P5看房常用语");
        click(add.findViewById(R.id.right));
        // The phrase counts as stored once a common_words row has it as content.
        waitUntil(() -> StubServer.STORE.first("common_words", r -> "P5看房常用语".equals(Store.str(r, "content"))) != null);
    }

    /** 看房单 → 新建 → 常用语 → 管理: deleting the phrases one by one, the last included, leaves no row. */
    @Test
    public void deletingEveryCommonPhraseLeavesNoRow() {
        KfdActivity1 lists = fromHome("看房单", true, KfdActivity1.class);
        click(lists.findViewById(R.id.right));
        KfdAddActivity form = open(KfdAddActivity.class, nextStarted(KfdAddActivity.class));
        click(form.findViewById(R.id.cyy));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow() != null && popup().findViewById(R.id.gl) != null);
        click(popup().findViewById(R.id.gl));
        KfdGlcyyActivity manage = open(KfdGlcyyActivity.class, nextStarted(KfdGlcyyActivity.class));
        android.widget.ListView rows = manage.findViewById(R.id.list);
        // Waiting for rows makes sure the phrases have loaded before the first delete.
        waitUntil(() -> rows.getCount() > 0);
        // The first shown row is deleted each time, and the count must drop to left. The loop runs
        // once per initial row, so its last pass waits for zero, which proves the last delete
        // empties the list too.
        for (int left = rows.getCount() - 1; left >= 0; left--) {
            click(shownRow(rows, 0).findViewById(R.id.sc));
            // n copies left because the lambda can only capture an effectively final value.
            int n = left;
            waitUntil(() -> rows.getCount() == n);
        }
    }

    /** The list's detail → 分享 → 微信: the card goes to WeChat (not on this machine); the app then records the share. */
    @Test
    public void viewingListSharedToWeChatIsRecorded() {
        // The row is stored with can_share set for agent 1, and its id is kept to match the share
        // record.
        String id = id(stored("look_source_orders", "title", "P5分享看房单", "category", "出售", "content", "P5好房推荐", "agent_id", "1",
                "can_share", "true"));
        KfdDetailActivity d = detailOf("P5分享看房单");
        click(d.findViewById(R.id.fxhk));
        click(popup().findViewById(R.id.wx));
        KfdShareWxActivity share = open(KfdShareWxActivity.class, nextStarted(KfdShareWxActivity.class));
        // fx sends the card on; the test checks only the share_clicks row keyed by look_order_id
        // with type look_order.
        click(share.findViewById(R.id.fx));
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> id.equals(Store.str(r, "look_order_id"))
                && "look_order".equals(Store.str(r, "type"))) != null);
    }
}
