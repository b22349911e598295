/*
 * Each test seeds surveys or houses in the stub server's store through stored, then reaches a
 * survey screen in one of two ways. One way is 工作台 → 实勘管理 and the survey's row. The other is 二手房 →
 * the house's hub → layoutsk, which leads to a survey's detail or to the add form. After acting on
 * the screen, each test waits until the store holds the expected status, content or result. Both
 * detail helpers return only once the survey's note is shown, so callers can press its buttons at
 * once. Refusal tests check the toast and that nothing changed in the store.
 */
package com.melmerio.agent.activity.sk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.melmerio.agent.R;

import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Site surveys (实勘). */
@RunWith(RobolectricTestRunner.class)
public class SkTest extends P5Test {

    /** 工作台 → 实勘管理, then the row of the survey whose note is content: its detail, loaded. */
    private SKTrackDetailActivity detail(String content) {
        // The row is found by the survey's content, so each test seeds its survey with a note of
        // its own.
        SkManageActivity list = fromHome("实勘管理", true, SkManageActivity.class);
        click(row(list, content));
        SKTrackDetailActivity d = open(SKTrackDetailActivity.class, nextStarted(SKTrackDetailActivity.class));
        waitShows(d, content);
        return d;
    }

    /** 二手房 → the agent's own house whose survey is s → 实勘: the survey's detail, loaded. */
    private SKTrackDetailActivity detailFromTheHouse(JsonObject s, String community) {
        // The house is the agent's own (agent_id 1) and points at the survey through survey_id,
        // the id stored gave s. Its community name is what hubOf finds it by.
        stored("houses", "category", "出售", "title", community + " 3室2厅", "community_name", community, "price", "120", "sale_status", "流通",
                "agent_id", "1", "survey_id", id(s));
        HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, HouseActivity1.class), community);
        click(hub.findViewById(R.id.layoutsk));
        SKTrackDetailActivity d = open(SKTrackDetailActivity.class, nextStarted(SKTrackDetailActivity.class));
        // The wait uses the content read back from s, the same text the detail has to show.
        waitShows(d, Store.str(s, "content"));
        return d;
    }

    @Test
    public void approvingASurveyMakesItValid() {
        // The survey is seeded as 待审核, and the wait at the end passes only when the store reads
        // 有效.
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5通过实勘", "status", "待审核");
        SKTrackDetailActivity d = detail("P5通过实勘");
        click(d.findViewById(R.id.valid));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "有效".equals(StubServer.STORE.find("surveys", id(s)).get("status").getAsString()));
    }

    @Test
    public void invalidWithoutReasonIsRefused() {
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5无效实勘", "status", "待审核");
        SKTrackDetailActivity d = detail("P5无效实勘");
        click(d.findViewById(R.id.invalid));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("请输入无效理由", ShadowToast.getTextOfLatestToast());
        // Reading the store after the toast shows that the refused confirm left the status as it
        // was.
        assertEquals("待审核", StubServer.STORE.find("surveys", id(s)).get("status").getAsString());
    }

    /** 二手房 → the agent's own house → 实勘: refused with nothing entered (its note is required), then stored on the house. */
    @Test
    public void surveyAddedForAHouseIsStored() {
        // h is the new house's id, the source_id both store checks below look for.
        String h = id(stored("houses", "category", "出售", "title", "P5实勘新增花园 3室2厅", "community_name", "P5实勘新增花园", "community_id", "1",
                "price", "120", "sale_status", "流通", "agent_id", "1", "room", "3", "hall", "2", "toilet", "1", "source_type", "1"));
        HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, HouseActivity1.class), "P5实勘新增花园");
        click(hub.findViewById(R.id.layoutsk));
        InsertMeasureTrackActivity1 add = open(InsertMeasureTrackActivity1.class, nextStarted(InsertMeasureTrackActivity1.class));
        waitShows(add, "客厅");   // the rooms to photograph, from the server
        click(add.findViewById(R.id.submit));
        assertEquals("请填写实勘说明", ShadowToast.getTextOfLatestToast());
        // The refused submit must leave no survey for this house, and this is checked before any
        // note is entered.
        org.junit.Assert.assertNull(StubServer.STORE.first("surveys", r -> h.equals(stubserver.Store.str(r, "source_id"))));
        ((android.widget.EditText) add.findViewById(R.id.housedesnote)).setText("P5新增实勘说明");
        click(add.findViewById(R.id.submit));
        // The survey is matched on both its content and its source_id, so it has to be stored
        // against this house and not just anywhere.
        waitUntil(() -> StubServer.STORE.first("surveys", r -> "P5新增实勘说明".equals(stubserver.Store.str(r, "content"))
                && h.equals(stubserver.Store.str(r, "source_id"))) != null);
    }

    @Test
    public void surveyEditedFromItsDetailIsStored() {
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5编辑实勘", "status", "有效", "room", "3", "hall", "2", "toilet", "1",
                "balcony", "1", "kitchen", "1", "source_type", "1");
        // Opening from the hub rather than from 实勘管理 is what this test needs: the detail reached
        // that way offers the 操作 menu used below.
        SKTrackDetailActivity d = detailFromTheHouse(s, "P5编辑实勘花园");
        click(d.findViewById(R.id.txt_operate));                        // 恢复, 删除 and 编辑: the last two are under 操作
        android.widget.GridView ops = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        // The popup's grid fills after it appears, so the test waits for exactly two children
        // before taking the first one.
        waitUntil(() -> ops.getChildCount() == 2);
        click(ops.getChildAt(0).findViewById(R.id.ll_content));         // 编辑
        EditSKTrackDetailActivity edit = open(EditSKTrackDetailActivity.class, nextStarted());
        android.widget.EditText note = edit.findViewById(R.id.housedesnote);
        // Waiting until the form shows the stored note means the new text goes into a form that
        // has finished loading.
        waitUntil(() -> "P5编辑实勘".equals(note.getText().toString()));
        note.setText("P5修改后的实勘");
        click(edit.findViewById(R.id.submit));
        // The content changes in the store under the same id, which shows the edit updated this
        // survey rather than adding a new one.
        waitUntil(() -> "P5修改后的实勘".equals(stubserver.Store.str(StubServer.STORE.find("surveys", id(s)), "content")));
    }

    @Test
    public void surveyErrorReportIsStored() {
        JsonObject s = stored("surveys", "source_id", "1", "community", "金水花园", "category", "出售", "agent_id", "1",
                "agent_name", "张三", "content", "P5报错实勘", "status", "有效", "source_type", "1");
        SKTrackDetailActivity d = detailFromTheHouse(s, "P5报错实勘花园");
        click(d.findViewById(R.id.right));
        SkSendErrorActivity report = open(SkSendErrorActivity.class, nextStarted());
        // As in the add form, 客厅 showing means the room list has arrived before the fields are
        // filled.
        waitShows(report, "客厅");
        ((android.widget.EditText) report.findViewById(R.id.housedesnote)).setText("P5实勘说明以此为准");
        ((android.widget.EditText) report.findViewById(R.id.ebcyy)).setText("P5实勘照片不是本房");
        click(report.findViewById(R.id.submit));
        // Only the ebcyy text is matched against the report's content; the housedesnote text is
        // not checked.
        waitUntil(() -> StubServer.STORE.first("error_reports", r -> "P5实勘照片不是本房".equals(stubserver.Store.str(r, "content"))) != null);
    }

    /** 二手房 → the agent's own house → 实勘 → 批量管理: a picture is given its room. */
    @Test
    public void batchPhotoGetsItsRoom() throws java.io.IOException {
        // Unlike the house in detailFromTheHouse, this one has no survey_id, and its 实勘 click is
        // expected to start InsertMeasureTrackActivity1.
        stored("houses", "category", "出售", "title", "P5批量实勘花园 3室1厅", "community_name", "P5批量实勘花园", "community_id", "1",
                "price", "120", "sale_status", "流通", "agent_id", "1", "room", "3", "hall", "1", "toilet", "1", "source_type", "1");
        HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, HouseActivity1.class), "P5批量实勘花园");
        click(hub.findViewById(R.id.layoutsk));
        InsertMeasureTrackActivity1 add = open(InsertMeasureTrackActivity1.class, nextStarted(InsertMeasureTrackActivity1.class));
        waitShows(add, "客厅");   // the rooms to photograph, from the server
        click(add.findViewById(R.id.batch_manager));
        SurveyBatchPhotoActivity batch = open(SurveyBatchPhotoActivity.class, nextStarted(SurveyBatchPhotoActivity.class));
        // the photo picker (the device's gallery) hands back one picture, which is uploaded
        java.io.File photo = java.io.File.createTempFile("p5batch", ".jpg");
        // Only a few bytes are written. The final check looks for the file's name in the uploaded
        // url, not for its content.
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // onActivityResult is called directly with one path in select_result, so no gallery screen
        // takes part.
        batch.onActivityResult(6, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        android.widget.GridView grid = batch.findViewById(R.id.gv_image);
        waitUntil(() -> grid.getAdapter().getCount() == 2);   // the camera cell and the uploaded picture
        // The camera cell is at position 0, so position 1 is the uploaded picture; its checkmark
        // selects it for the batch room setting.
        click(shownRow(grid, 1).findViewById(R.id.checkmark));
        click(batch.findViewById(R.id.batch_set_type));
        android.widget.PopupWindow rooms = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        clickRow((android.widget.GridView) rooms.getContentView().findViewById(R.id.list_title), 0);   // 客厅
        click(rooms.getContentView().findViewById(R.id.save));
        click(batch.findViewById(R.id.right));
        // right closes the batch screen with a result, and its datas list is read back as
        // SurveyImage entries.
        java.util.List<com.melmerio.agent.entity.SurveyImage> out = org.robolectric.Shadows.shadowOf(batch).getResultIntent().getParcelableArrayListExtra("datas");
        // findFirst().get() throws when no 客厅 entry comes back, which fails the test at this line.
        com.melmerio.agent.entity.SurveyImage room = out.stream().filter(r -> "客厅".equals(r.title)).findFirst().get();
        assertEquals(1, room.images.size());
        // The url containing the temporary file's name ties the room's one image to the picture
        // that was handed in.
        org.junit.Assert.assertTrue(room.images.get(0).url.contains(photo.getName()));
    }
}
