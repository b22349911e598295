/*
 * Tests new-house viewings against the stub server. viewed() enters a viewing on a confirmed
 * report, viewingDetail() goes from that report's viewing records to the viewing's detail, and
 * lookId() finds the stored "nh_looks" row by project title. The tests confirm and approve a
 * viewing, confirm one offline, filter the subscription list by a picked project, and filter
 * viewing management by received date and by client number. Results of screens that were started
 * are handed back with receiveResult before the caller is checked again.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;


import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.newhouse.NewHouseAddLookActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** New-house viewings (带看) from a report: its viewing records, the viewing detail, confirming and approving it. */
@RunWith(RobolectricTestRunner.class)
public class DaikanTest extends P6Test {

    /** A confirmed report with a viewing entered on it; returns the report detail. */
    private static NewHouseBbDetailActivity viewed(String title) {
        NewHouseBbDetailActivity detail = NewHouseTest.confirmedReport(title);
        click(detail.findViewById(R.id.lrdk));
        NewHouseAddLookActivity look = open(NewHouseAddLookActivity.class, nextStarted());
        waitUntil(() -> true);
        // The viewing is submitted with the form as it opens, with no field filled.
        click(look.findViewById(R.id.tijiao));
        waitUntil(look::isFinishing);
        return detail;
    }

    /** From the report's viewing records (带看列表) to the viewing's detail. */
    private static NewHouseDkDetailActivity viewingDetail(String title) {
        click(viewed(title).findViewById(R.id.layout_dk));
        NewHouseDkjlActivity records = open(NewHouseDkjlActivity.class, nextStarted());
        waitText(records, title);
        printTexts(records.getWindow().getDecorView());
        ListView rows = records.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // getChildAt counts only visible children, so getFirstVisiblePosition is added to get
            // the adapter position. The loop does not stop, so every row with the title is tapped.
            if (texts(rows.getChildAt(i)).contains(title)) clickRow(rows, rows.getFirstVisiblePosition() + i);
        }
        NewHouseDkDetailActivity detail = open(NewHouseDkDetailActivity.class, nextStarted());
        waitText(detail, title);
        return detail;
    }

    private static String lookId(String title) {
        return Store.str(StubServer.STORE.first("nh_looks", r -> title.equals(Store.str(r, "community_name"))), "id");
    }

    @Test
    public void viewingRecordsOpenTheViewingDetail() {
        logIn();
        NewHouseDkDetailActivity detail = viewingDetail("P6带看记录楼盘");
        // The detail received the stored viewing's id as its "id" extra.
        assertEquals(lookId("P6带看记录楼盘"), detail.getIntent().getStringExtra("id"));
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void viewingIsConfirmedWithReceptionistAndDateThenApproved() {
        logIn();
        NewHouseDkDetailActivity detail = viewingDetail("P6带看确认楼盘");
        String id = lookId("P6带看确认楼盘");
        click(detail.findViewById(R.id.queren));
        Intent confirming = nextStarted();
        DkQxqrActivity confirm = open(DkQxqrActivity.class, confirming);
        click(confirm.findViewById(R.id.submit));
        // Submitting without a receptionist is refused with this toast.
        assertEquals("请选择案场接待人", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.acjdr));
        Intent pick = nextStarted();
        DkSearchAcrActivity agents = open(DkSearchAcrActivity.class, pick);
        ListView rows = agents.findViewById(R.id.slistview);
        waitUntil(() -> rows.getChildCount() > 0);
        clickRow(rows, 0);
        waitUntil(agents::isFinishing);
        // The confirm form gets result code 1 with the picker's own result intent.
        shadowOf(confirm).receiveResult(pick, 1, shadowOf(agents).getResultIntent());
        pickToday(confirm, confirm.findViewById(R.id.sjdksj));
        click(confirm.findViewById(R.id.submit));
        waitUntil(confirm::isFinishing);
        assertEquals("已确认", Store.str(StubServer.STORE.find("nh_looks", id), "status"));
        // The data is null; only the result code is passed back for the reload.
        shadowOf(detail).receiveResult(confirming, shadowOf(confirm).getResultCode(), null);   // back on the detail, which reloads
        NewHouseDkDetailActivity again = detail;
        // The test waits for the reload to show youxiao before tapping it.
        waitUntil(() -> again.findViewById(R.id.youxiao).getVisibility() == android.view.View.VISIBLE);
        click(again.findViewById(R.id.youxiao));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("到访属实");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("nh_looks", id), "status")));
        printTexts(again.getWindow().getDecorView());
    }

    /** Confirming a viewing with the phone off the network: the loading circle goes and the failure is said. */
    @Test
    public void viewingConfirmedOfflineSaysItFailed() {
        logIn();
        click(viewingDetail("P6离线确认楼盘").findViewById(R.id.queren));
        DkQxqrActivity confirm = open(DkQxqrActivity.class, nextStarted());
        click(confirm.findViewById(R.id.acjdr));
        Intent pick = nextStarted();
        DkSearchAcrActivity agents = open(DkSearchAcrActivity.class, pick);
        ListView rows = agents.findViewById(R.id.slistview);
        waitUntil(() -> rows.getChildCount() > 0);
        clickRow(rows, 0);
        shadowOf(confirm).receiveResult(pick, 1, shadowOf(agents).getResultIntent());
        pickToday(confirm, confirm.findViewById(R.id.sjdksj));
        offline(() -> {   // the phone off the network
            click(confirm.findViewById(R.id.submit));
            waitUntil(() -> "提交失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
            // The static LoadingDialog.dialog must be null again, which the test reads as the
            // loading circle being gone.
            assertEquals(null, com.melmerio.agent.widget.LoadingDialog.dialog);
        });
    }

    @Test
    public void projectPickerFiltersTheSubscriptionList() {
        logIn();
        // A subscription on another project gives the filter a row it must drop.
        NewHouseTest.subscribed("P6其余认购楼盘", "1号楼1单元0101");
        com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity list = NewHouseTest.subscribed("P6筛选楼盘", "2号楼1单元1101");
        waitText(list, "P6其余认购楼盘");
        click(list.findViewById(R.id.searchqd));
        Intent pick = nextStarted();
        DkLoupanActivity projects = open(DkLoupanActivity.class, pick);
        ((EditText) projects.findViewById(R.id.edt_search_word)).setText("P6筛选");
        ListView rows = projects.findViewById(R.id.list);
        waitUntil(() -> texts(rows).contains("P6筛选楼盘"));
        clickRow(rows, 0);
        waitUntil(projects::isFinishing);
        // The picked project comes back with code 1, and the list reloads filtered by it.
        shadowOf(list).receiveResult(pick, 1, shadowOf(projects).getResultIntent());
        android.widget.AdapterView<?> shown = list.findViewById(R.id.list);
        waitUntil(() -> texts(shown).contains("P6筛选楼盘") && !texts(shown).contains("P6其余认购楼盘"));
        printTexts(list.getWindow().getDecorView());
    }

    /** The view with id nearest to anchor: a pane's own control where several panes share its id. */
    private static android.view.View near(android.view.View anchor, int id) {
        // The loop climbs from anchor through its parents. findViewById searches a view and its
        // subtree, so the first ancestor holding id yields the copy nearest anchor. Some ancestor
        // must hold it.
        for (android.view.View v = anchor; ; v = (android.view.View) v.getParent()) if (v.findViewById(id) != null) return v.findViewById(id);
    }

    /** Taps a control that opens the wheel of choices and takes choice i. */
    private static void wheel(android.view.View control, int i) {
        // Taps the control to open the wheel dialog, sets item i, then presses btn_sure.
        click(control);
        Dialog d = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(i);
        click(d.findViewById(R.id.btn_sure));
    }

    /** 带看管理: 审核时间 带看日期 today keeps the viewings received today, not one still to receive; 更多's 类型 客源编号 with the
     *  client's number then keeps that client's viewing, not another client's. */
    @Test
    public void receivedDateAndClientNumberFilterTheViewings() {
        logIn();
        viewed("P6筛选带看甲");
        // Today's date is taken in the same yyyy-MM-dd form as the stored received_at.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Marks row 甲 as received today; update returns the updated row, which serves as the
        // template for the copies.
        com.google.gson.JsonObject a = StubServer.STORE.update("nh_looks", lookId("P6筛选带看甲"), kv("received_at", today + " 10:00:00"));
        String number = Store.str(a.getAsJsonObject("client"), "uuid");
        // Both copies drop their ids so insert stores them as new rows. 乙 gets another client
        // number, and 丙 stays unreceived.
        com.google.gson.JsonObject b = a.deepCopy(), c = a.deepCopy();
        b.remove("id");
        b.addProperty("community_name", "P6筛选带看乙");
        b.getAsJsonObject("client").addProperty("uuid", "P6-KY-OTHER");
        StubServer.STORE.insert("nh_looks", b);
        c.remove("id");
        c.addProperty("community_name", "P6筛选带看丙");
        c.addProperty("received_at", "");                                   // not yet received
        StubServer.STORE.insert("nh_looks", c);
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        DaikanListActivity list = open(DaikanListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房带看"));
        // The test waits until 丙 is listed, so all the seeded rows have loaded before filtering.
        waitText(list, "P6筛选带看丙");
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(1));                                // 审核时间
        android.view.View type = list.findViewById(R.id.txt_date_type);
        wheel(type, 2);                                                      // 提交, 预看, 带看, 确认日期
        // Start and end are both today, so the date window is a single day.
        for (int at : new int[] {R.id.txt_date_start, R.id.txt_date_end}) {
            pickToday(list, near(type, at));   // today
        }
        click(near(type, R.id.txt_confirm));
        // 丙 has an empty received_at and must drop out. 甲 and 乙, both received today, must stay.
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6筛选带看丙"));
        waitText(list, "P6筛选带看乙");
        waitText(list, "P6筛选带看甲");
        click(menu.tabMenuView.getChildAt(2));                                // 更多
        android.view.View kind = list.findViewById(R.id.typemore);
        wheel(kind, 1);                                                      // 客户名称, 客源编号, 客户电话
        ((EditText) list.findViewById(R.id.editmore)).setText(number);
        click(near(kind, R.id.txt_confirm));
        // 乙 carries P6-KY-OTHER and must drop out; 甲 carries the searched number and must stay.
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6筛选带看乙"));
        waitText(list, "P6筛选带看甲");
    }

    /**
     * Builds a one-field JSON object, used as the patch that update applies to a stored row.
     */
    private static com.google.gson.JsonObject kv(String k, String v) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty(k, v);
        return o;
    }
}
