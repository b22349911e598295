/*
 * Drives new-house deals end to end against the stub server. deal() goes from a confirmed report
 * through the three-pane new-deal form, saves it, and reopens the report's deal records; detail()
 * builds on it to open that one deal. The tests then check the stored "bargains" rows, the deal
 * list reached from the home tile, submission and its log, attachment upload, the agent's
 * performance count, contract follow-ups, a failing reload after leaving, and editing. Each test
 * uses its own project title, and stored() finds the deal by that title. logIn must run before
 * deal().
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;


import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseTest;
import com.melmerio.agent.fragment.HomeTilesTest;
import com.melmerio.agent.widget.wheel.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Store;
import stubserver.StubServer;

/** New-house deals (新房成交): entered from a report's deal records, listed, their detail, submission, log and attachments. */
@RunWith(RobolectricTestRunner.class)
public class ChengjiaoTest extends P6Test {

    /** Taps the row of a list that shows text. */
    /** Taps an entry of the deal's operations menu (更多操作) by its label. */
    private static void operation(GridView ops, String label) {
        // The popup's grid may have no cells laid out yet, so the test waits for at least one
        // before scanning.
        waitUntil(() -> ops.getChildCount() > 0);
        for (int i = 0; i < ops.getChildCount(); i++) {
            View cell = ops.getChildAt(i);
            if (texts(cell).contains(label)) {
                // The tap goes to the cell's ll_content view rather than to the cell itself.
                click(cell.findViewById(R.id.ll_content));
                return;
            }
        }
        throw new AssertionError("no " + label + " in the operations menu");
    }

    /** A confirmed report's deal records (成交记录) → 录入成交: the three steps filled and saved; returns the deal records. */
    public static NewHouseCjjlActivity deal(String title) {
        NewHouseBbDetailActivity report = NewHouseTest.confirmedReport(title);
        click(report.findViewById(R.id.layoutcj));
        // The intent is kept so the records screen can be built again after saving; a new instance
        // loads the list afresh and so shows the new deal.
        Intent recordsIntent = nextStarted();
        NewHouseCjjlActivity records = open(NewHouseCjjlActivity.class, recordsIntent);
        click(records.findViewById(R.id.right));
        AddChengjiaoActivity add = open(AddChengjiaoActivity.class, nextStarted());
        waitText(add, title);
        step(add, R.id.line1);
        // Pressing 下一步 before a sign date is set must be refused with this toast.
        click(add.findViewById(R.id.next1));
        assertEquals("签约日期不能为空", ShadowToast.getTextOfLatestToast());
        pickToday(add, add.findViewById(R.id.qyrq));
        ((EditText) add.findViewById(R.id.cjje)).setText("1980000");
        ((EditText) add.findViewById(R.id.cjfh)).setText("5号楼2单元601");
        click(add.findViewById(R.id.cjhx));   // 成交户型: the 户型 wheels, from the company's 室 1-9, 厅 0-5, 卫 0-5
        // The wheel indices are 2, 2 and 1. Against the ranges above (rooms from 1, halls and
        // baths from 0) they give 3室2厅1卫, which
        // dealEnteredOnAReportShowsInItsRecordsAndTheDealList later expects on the row.
        android.app.Dialog type = ShadowDialog.getLatestDialog();
        ((WheelView) type.findViewById(R.id.wv_room)).setCurrentItem(2);
        ((WheelView) type.findViewById(R.id.wv_hall)).setCurrentItem(2);
        ((WheelView) type.findViewById(R.id.wv_toilet)).setCurrentItem(1);
        click(type.findViewById(R.id.btn_myinfo_sure));
        click(add.findViewById(R.id.shengcheng));   // 合同编号 (required by the 新房 settings) is generated
        // The contract number is generated by a request, and the settings require it. The test
        // waits until the field is non-empty before leaving pane 1.
        waitUntil(() -> ((EditText) add.findViewById(R.id.ehtbh)).length() > 0);
        click(add.findViewById(R.id.next1));
        step(add, R.id.line2);
        click(add.findViewById(R.id.back1));   // back to 成交信息, as it was left
        step(add, R.id.line1);
        // Going forward and back must not clear typed fields; the room number survives the trip to
        // pane 2.
        assertEquals("5号楼2单元601", ((EditText) add.findViewById(R.id.cjfh)).getText().toString());
        click(add.findViewById(R.id.next1));
        // The next steps walk into pane 3, back to pane 2 and forward again, checking visibility
        // at each stop, before saving.
        click(add.findViewById(R.id.next2));
        step(add, R.id.line3);
        click(add.findViewById(R.id.back2));
        step(add, R.id.line2);
        click(add.findViewById(R.id.next2));
        click(add.findViewById(R.id.save));
        // The form finishes only after saving. The records screen is then built again from the
        // kept intent.
        waitUntil(add::isFinishing);
        return open(NewHouseCjjlActivity.class, recordsIntent);
    }

    /** The new-deal form shows the step pane shown alone, with its own buttons only (下一步 on the first, 上一步 from the second on). */
    private static void step(AddChengjiaoActivity add, int shown) {
        // Exactly one pane may be shown. isShown is also false when any ancestor is hidden.
        for (int pane : new int[] {R.id.line1, R.id.line2, R.id.line3}) {
            assertEquals(pane == shown, add.findViewById(pane).isShown());
        }
        assertEquals(shown == R.id.line1, add.findViewById(R.id.next1).isShown());
        assertEquals(shown == R.id.line2, add.findViewById(R.id.next2).isShown());
        assertEquals(shown == R.id.line3, add.findViewById(R.id.save).isShown());
        // Panes 1 and 2 use back1 and pane 3 uses back2. On pane 1 the check requires back1 to be
        // hidden; on panes 2 and 3 the matching back button must be shown.
        assertEquals(shown != R.id.line1, add.findViewById(shown == R.id.line3 ? R.id.back2 : R.id.back1).isShown());
    }

    private static JsonObject stored(String title) {
        // New-house deals are those with is_new "1". first returns one match, so a title reused
        // across tests could pick another test's deal.
        return StubServer.STORE.first("bargains", r -> "1".equals(Store.str(r, "is_new")) && title.equals(Store.str(r, "community")));
    }

    /** The deal's detail, opened from the report's deal records. */
    private static ChengjiaoDetailActivity detail(String title) {
        NewHouseCjjlActivity records = deal(title);
        tapRow(records.findViewById(R.id.list), title);
        ChengjiaoDetailActivity detail = open(ChengjiaoDetailActivity.class, nextStarted());
        // The room number is typed only in deal(), so seeing it proves the detail loaded this
        // deal.
        waitText(detail, "5号楼2单元601");
        return detail;
    }

    /** The 工作台 tile 新房成交: the deal list the app starts. */
    private static ChengjiaoListActivity deals() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        // tap returns the intent the tile started, which open turns into the live list.
        return open(ChengjiaoListActivity.class, HomeTilesTest.tap(home, "新房成交"));
    }

    @Test
    public void dealEnteredOnAReportShowsInItsRecordsAndTheDealList() {
        logIn();
        NewHouseCjjlActivity records = deal("P6成交楼盘");
        waitText(records, "P6成交楼盘");
        waitText(records, "3室2厅1卫");   // the row's 户型, as picked
        // The typed amount is stored unchanged, as a string.
        assertEquals("1980000", Store.str(stored("P6成交楼盘"), "price"));
        ChengjiaoListActivity list = deals();
        waitText(list, "P6成交楼盘");
        printTexts(list.getWindow().getDecorView());
    }

    @Test
    public void areaBegunWithADecimalPointKeepsTheDealFormOpen() {
        logIn();
        click(NewHouseTest.confirmedReport("P6面积小数点楼盘").findViewById(R.id.layoutcj));
        NewHouseCjjlActivity records = open(NewHouseCjjlActivity.class, nextStarted());
        click(records.findViewById(R.id.right));
        AddChengjiaoActivity add = open(AddChengjiaoActivity.class, nextStarted());
        waitText(add, "P6面积小数点楼盘");
        ((EditText) add.findViewById(R.id.cjje)).setText("1980000");
        ((EditText) add.findViewById(R.id.fwmj)).setText(".");   // the area typed from its decimal point on
        ((EditText) add.findViewById(R.id.fwmj)).setText(".5");
        // With an area of ".5", the unit price is 1980000 / 0.5 = 3960000, shown with two
        // decimals.
        assertEquals("3960000.00", ((android.widget.TextView) add.findViewById(R.id.cjdj)).getText().toString());
    }

    @Test
    public void dealListOpensTheDealDetail() {
        logIn();
        deal("P6成交详情楼盘");
        ChengjiaoListActivity list = deals();
        tapRow(list.findViewById(R.id.list), "P6成交详情楼盘");
        Intent next = nextStarted(ChengjiaoDetailActivity.class);
        // The row passes the stored deal's id to the detail as its "id" extra.
        assertEquals(Store.str(stored("P6成交详情楼盘"), "id"), next.getStringExtra("id"));
        ChengjiaoDetailActivity detail = open(ChengjiaoDetailActivity.class, next);
        waitText(detail, "1980000");
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void dealIsSubmittedAndTheLogShowsIt() {
        logIn();
        ChengjiaoDetailActivity detail = detail("P6提报楼盘");
        String id = Store.str(stored("P6提报楼盘"), "id");
        click(detail.findViewById(R.id.tibao));
        // Submitting asks for confirmation first; positiveButton accepts it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The status changes in the store only once the request is served, so the test polls the
        // store for 待审核.
        waitUntil(() -> "待审核".equals(Store.str(StubServer.STORE.find("bargains", id), "status")));
        click(detail.findViewById(R.id.txt_operate));
        // The 更多操作 menu is a PopupWindow; the application shadow returns the latest one shown.
        GridView ops = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        operation(ops, "操作日志");
        ChengjiaoLogActivity log = open(ChengjiaoLogActivity.class, nextStarted());
        waitText(log, "提报");
        printTexts(log.getWindow().getDecorView());
    }

    @Test
    public void attachmentUploadedToTheDealIsStored() throws IOException {
        logIn();
        ChengjiaoDetailActivity detail = detail("P6附件楼盘");
        String id = Store.str(stored("P6附件楼盘"), "id");
        click(detail.findViewById(R.id.txt_operate));
        GridView ops = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        operation(ops, "上传附件");
        UploadFujianActivity upload = open(UploadFujianActivity.class, nextStarted());
        click(upload.findViewById(R.id.right));
        // Saving before any contract image is added is refused.
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
        File contract = new File(app().getCacheDir(), "contract.jpg");
        try (FileOutputStream out = new FileOutputStream(contract)) {
            // A real 200×100 JPEG is written so that the path handed back as the picker's result
            // points to a readable image.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both the newer and the older media-permission names are granted, along with camera and
        // write access.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView buyer = upload.findViewById(R.id.gridmffj);
        // The tap goes to the last cell of the buyer grid, which opens the picker.
        click(buyer.getChildAt(buyer.getChildCount() - 1).findViewById(R.id.imgView_photo));
        Intent pick = nextStarted();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(contract.getPath());
        // The picker's answer is fed back by hand, with the chosen paths under "select_result".
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // A count above one means the picked image now sits in the grid beside the cell that was
        // tapped.
        waitUntil(() -> buyer.getAdapter().getCount() > 1);
        click(upload.findViewById(R.id.right));
        waitUntil(upload::isFinishing);
        JsonObject deal = StubServer.STORE.find("bargains", id);
        assertNotNull(deal.toString(), deal.get("pics"));
        // The stored pics must contain "client". The deal's JSON serves as the failure message of
        // both checks.
        assertEquals(deal.toString(), true, deal.get("pics").toString().contains("client"));
    }

    @Test
    public void myPerformanceCountsTheAgentsDeals() {
        logIn();
        deal("P6业绩楼盘");
        String agent = Store.str(stored("P6业绩楼盘"), "agent_id");
        // Counts every new-house deal of this agent across the whole store, not only the deal made
        // here.
        long mine = StubServer.STORE.list("bargains", r -> "1".equals(Store.str(r, "is_new")) && agent.equals(Store.str(r, "agent_id"))).size();
        com.melmerio.agent.activity.newhouse.NewHouseListActivity projects = open(com.melmerio.agent.activity.newhouse.NewHouseListActivity.class,
                new Intent(app(), com.melmerio.agent.activity.newhouse.NewHouseListActivity.class));
        click(projects.findViewById(R.id.llwdyj));
        com.melmerio.agent.activity.newhouse.wodekehu.MyYejiActivity mine2 = open(com.melmerio.agent.activity.newhouse.wodekehu.MyYejiActivity.class, nextStarted());
        android.widget.TextView count = mine2.findViewById(R.id.cjds);
        waitUntil(() -> count.getText().length() > 0);
        // The count is shown in float form, such as 3.0, so it is parsed as a float and compared
        // with a delta of 0.
        assertEquals(mine, Float.parseFloat(count.getText().toString()), 0);   // the count arrives as a number: 3.0
        printTexts(mine2.getWindow().getDecorView());
    }

    @Test
    public void contractFollowUpShowsInTheFollowUpTab() {
        logIn();
        ChengjiaoDetailActivity detail = detail("P6合同跟进楼盘");
        String id = Store.str(stored("P6合同跟进楼盘"), "id");
        // The property tab holds the 录入跟进 entry that lrgj opens.
        click(detail.findViewById(R.id.rb_property));
        click(detail.findViewById(R.id.lrgj));
        Intent add = nextStarted();
        // The follow-up form is tied to this deal through the bargain_id extra.
        assertEquals(id, add.getStringExtra("bargain_id"));
        com.melmerio.agent.activity.bargain.BargainTrackActivity track = open(com.melmerio.agent.activity.bargain.BargainTrackActivity.class, add);
        ((EditText) track.findViewById(R.id.note)).setText("P6开发商已确认网签时间");
        click(track.findViewById(R.id.submit));
        waitUntil(track::isFinishing);
        // The track form's result is passed to the detail by hand, which makes it reload its
        // follow-ups.
        shadowOf(detail).receiveResult(add, shadowOf(track).getResultCode(), shadowOf(track).getResultIntent());
        waitText(detail, "P6开发商已确认网签时间");
        printTexts(detail.getWindow().getDecorView());
    }

    /** A follow-up's list reload that fails (its connection drops) once the user has left the deal shows nothing and keeps the app up. */
    @Test
    public void followUpReloadFailingAfterTheDealIsLeftKeepsTheAppUp() {
        logIn();
        tapRow(deal("P6跟进离开楼盘").findViewById(R.id.list), "P6跟进离开楼盘");
        // Built with its own controller instead of open, so the test can later pause, stop and
        // destroy this screen.
        org.robolectric.android.controller.ActivityController<ChengjiaoDetailActivity> screen =
                org.robolectric.Robolectric.buildActivity(ChengjiaoDetailActivity.class, nextStarted()).setup().windowFocusChanged(true);
        ChengjiaoDetailActivity detail = screen.get();
        waitText(detail, "5号楼2单元601");
        click(detail.findViewById(R.id.rb_property));
        click(detail.findViewById(R.id.lrgj));
        Intent add = nextStarted();
        com.melmerio.agent.activity.bargain.BargainTrackActivity track = open(com.melmerio.agent.activity.bargain.BargainTrackActivity.class, add);
        ((EditText) track.findViewById(R.id.note)).setText("P6开发商已确认网签时间");
        click(track.findViewById(R.id.submit));
        waitUntil(track::isFinishing);
        okhttp3.Dispatcher calls = com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher();
        // The test waits until the submit and any earlier loads have finished, so that the call
        // cancelled below is the reload.
        waitUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(detail).receiveResult(add, shadowOf(track).getResultCode(), shadowOf(track).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));   // the list asks again
        calls.cancelAll();   // its answer never comes
        screen.pause().stop().destroy();   // the user has gone back meanwhile
        waitUntil(() -> calls.runningCallsCount() == 0);
        // Runs whatever the cancelled call posted back after the screen was destroyed; the test
        // passes if nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void dealEditedFromItsDetailIsStored() {
        logIn();
        ChengjiaoDetailActivity detail = detail("P6成交修改楼盘");
        String id = Store.str(stored("P6成交修改楼盘"), "id");
        click(detail.findViewById(R.id.txt_operate));
        // 编辑 opens the same new-deal form, filled from the existing deal.
        operation(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview), "编辑");
        AddChengjiaoActivity edit = open(AddChengjiaoActivity.class, nextStarted());
        waitText(edit, "P6成交修改楼盘");
        ((EditText) edit.findViewById(R.id.cjje)).setText("2010000");
        click(edit.findViewById(R.id.next1));
        click(edit.findViewById(R.id.next2));
        click(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        // The price changes on the same stored id, so the edit updated the deal in place.
        assertEquals("2010000", Store.str(StubServer.STORE.find("bargains", id), "price"));
    }
}
