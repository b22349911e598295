/*
 * Each test works against the stub server's store. expand gives a test its own record by copying
 * the first stored one under new content, names and score_at. fromTile reaches the list through
 * the 工作台 tab, and addFrom follows the list's 新增 button to the add form. A test either finds a row
 * by its names text and opens TzDetailCpActivity, or opens AddTzCpActivity and checks the store or
 * the toast after 保存.
 */
package com.melmerio.agent.activity.tzgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Store;
import stubserver.StubServer;

/** 拓展记录: the record list, a record's detail, a record added from the list, and the add form refusing one without its date. */
@RunWith(RobolectricTestRunner.class)
public class TzglTest extends ComposeTest {

    private static JsonObject expand(String content) {
        // deepCopy leaves the seeded record untouched. With id removed, the record that insert
        // returns carries a new id, which callers read back.
        JsonObject r = StubServer.STORE.first("expands", x -> true).deepCopy();
        r.remove("id");
        r.addProperty("content", content);
        r.addProperty("names", "拓展人戊");
        r.addProperty("score_at", "2026-12-03");
        return StubServer.STORE.insert("expands", r);
    }

    @Test
    public void listFromItsTileShowsStoredRecords() {
        logIn();
        expand("拓展列表记录");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // lwork is clicked before the tile is tapped, in the same order that fromTile uses.
        click(home.findViewById(R.id.lwork));
        TzjlListActivity list = launch(TzjlListActivity.class, HomeTilesTest.tap(home, "拓展记录"));   // the company has expansion records on
        View root = list.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("拓展人戊"));
        printTexts(root);
    }

    @Test
    public void detailShowsTheRecord() {
        logIn();
        JsonObject r = expand("拓展详情记录");
        JsonObject named = new JsonObject();
        named.addProperty("names", "拓展人详情");
        // names is changed after the insert, so the list has to show the stored value rather than
        // the one copied in.
        StubServer.STORE.update("expands", r.get("id").getAsString(), named);
        android.widget.ListView rows = fromTile().findViewById(R.id.list);
        waitUntil(() -> Compose.viewTexts(rows).contains("拓展人详情"));
        // A ListView keeps only its laid-out rows as children, so the child index is offset by
        // getFirstVisiblePosition to get the list position that clickRow takes.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Compose.viewTexts(rows.getChildAt(i)).contains("拓展人详情")) {
                clickRow(rows, rows.getFirstVisiblePosition() + i);
                break;
            }
        }
        Intent open = nextStarted(TzDetailCpActivity.class);
        // The detail is opened with the record's id passed as a string extra.
        assertEquals(r.get("id").getAsString(), open.getStringExtra("id"));
        TzDetailCpActivity detail = launch(TzDetailCpActivity.class, open);
        Compose.await(detail, "拓展详情记录");
        System.out.println(Compose.texts(detail));
    }

    @Test
    public void recordAddedFromTheListIsStoredAndListed() {
        logIn();
        TzjlListActivity list = fromTile();
        Intent open = addFrom(list);
        AddTzCpActivity form = launch(AddTzCpActivity.class, open);
        Compose.await(form, "添加微信");
        Compose.click(form, "请选择");   // 日期
        // Confirming the dialog without turning it keeps the date it shows, which fills the
        // required 日期.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Compose.click(form, "添加微信");
        // The ids present before 保存 are kept, so the new record can be told apart from every
        // earlier one whatever id it is given.
        Set<String> before = StubServer.STORE.list("expands", x -> true).stream().map(x -> Store.str(x, "id")).collect(Collectors.toSet());
        Compose.click(form, "保存");
        waitUntil(form::isFinishing);
        JsonObject r = StubServer.STORE.first("expands", x -> !before.contains(Store.str(x, "id")));
        assertTrue(r.get("actions").toString().contains("wechat"));   // the point reached
        // The list is handed the result for this intent directly, with code 1 and no data. The
        // test then waits for the new record's score_at among the list's texts.
        shadowOf(list).receiveResult(open, 1, null);
        waitUntil(() -> Compose.viewTexts(list.getWindow().getDecorView()).contains(Store.str(r, "score_at")));
    }

    /** 编辑 of another agent's record stored with no attachments: saving keeps that agent as its receiver. */
    @Test
    public void editKeepsTheRecordsReceiver() {
        logIn();
        JsonObject r = StubServer.STORE.first("expands", x -> true);
        r.remove("id");
        r.remove("attachments");
        // agent_id 2 makes the record another agent's, and that agent is the receiver the saved
        // edit must keep.
        r.addProperty("agent_id", "2");
        r.addProperty("names", "拓展人编辑");
        String id = Store.str(StubServer.STORE.insert("expands", r), "id");
        android.widget.ListView rows = fromTile().findViewById(R.id.list);
        waitUntil(() -> Compose.viewTexts(rows).contains("拓展人编辑"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Compose.viewTexts(rows.getChildAt(i)).contains("拓展人编辑")) {
                clickRow(rows, rows.getFirstVisiblePosition() + i);
                break;
            }
        }
        TzDetailCpActivity detail = launch(TzDetailCpActivity.class, nextStarted(TzDetailCpActivity.class));
        Compose.await(detail, "操作");
        Compose.click(detail, "操作");
        clickRow(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);   // 编辑
        AddTzCpActivity form = launch(AddTzCpActivity.class, nextStarted(AddTzCpActivity.class));
        Compose.await(form, "保存");
        Compose.click(form, "保存");
        waitUntil(form::isFinishing);
        // Saving with nothing changed must leave agent_id at 2 in the store rather than replacing
        // it.
        assertEquals("2", Store.str(StubServer.STORE.find("expands", id), "agent_id"));
    }

    /** The 工作台 tile 拓展记录: the list the app starts. */
    private static TzjlListActivity fromTile() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return launch(TzjlListActivity.class, HomeTilesTest.tap(home, "拓展记录"));
    }

    /** The list's 新增 (shown to an agent the settings allow to add): the form's intent the app starts. */
    private static Intent addFrom(TzjlListActivity list) {
        View add = list.findViewById(R.id.right);
        // The helper waits for VISIBLE before clicking, so callers get the form's intent only once
        // 新增 is offered.
        waitUntil(() -> add.getVisibility() == View.VISIBLE);
        click(add);
        return nextStarted(AddTzCpActivity.class);
    }

    @Test
    public void addWithoutDateIsRefused() {
        logIn();
        AddTzCpActivity add = launch(AddTzCpActivity.class, addFrom(fromTile()));
        Compose.await(add, "保存");
        Compose.click(add, "保存");
        // The toast appears after the click's check runs, so the test waits for it. Its text is
        // then read from the message TextView inside the toast's view.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择日期", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertFalse(add.isFinishing());
    }
}
