/*
 * Walks the error-report (报错) flows under Robolectric against the stub server: filing a price or
 * basic-info report from a house's 更多 window, rejecting a pending report from its detail, and
 * sorting the report list by time. Records are seeded with stored(...) and results are read back
 * from StubServer.STORE. The reads are polled with waitUntil, because each submit reaches the
 * store only after the screen's request completes. The private helpers find a check box by its
 * exact label and pick a report type through the wheel dialog.
 */
package com.melmerio.agent.activity.baocuo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Error reports (报错). */
@RunWith(RobolectricTestRunner.class)
public class BaocuoTest extends P5Test {

    /** 二手房 → a colleague's house → 更多 → 报错: refused without a type; 修改售价 with too short a remark is refused; then it is stored. */
    @Test
    public void priceReportFromTheHubIsStored() {
        // agent_id 2 gives the house the colleague owner this flow needs; id(...) keeps its key so
        // the stored report can be matched on relation_id at the end.
        String h = id(stored("houses", "category", "出售", "title", "P5报错花园 2室", "community_name", "P5报错花园", "price", "150",
                "high_price", "150", "low_price", "140", "sale_status", "流通", "agent_id", "2"));
        HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, HouseActivity1.class), "P5报错花园");
        click(moreWindow(hub).findViewById(R.id.ll_bc));
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, nextStarted(ReportErrorHouseActivity1.class));
        // Submitting before any type is chosen must stop at the type check.
        click(report.findViewById(R.id.right));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // Each round clicks the type field again and inspects the newest dialog, since the wheel
        // is present only once the report settings have arrived.
        waitUntil(() -> {                                                   // the types come with the report settings
            click(report.findViewById(R.id.txt_type));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.wheel_option) != null;
        });
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 修改售价
        click(types.findViewById(R.id.btn_sure));
        waitShows(report, "修改售价");
        ((android.widget.EditText) report.findViewById(R.id.childEdit)).setText("131");
        ((android.widget.EditText) report.findViewById(R.id.remake)).setText("降价");
        click(report.findViewById(R.id.right));
        // The price 131 comes with the two-character remark 降价, below the eight-character minimum,
        // so this submit is refused.
        assertEquals("备注至少输入8个字", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) report.findViewById(R.id.childEdit)).setText("136");
        ((android.widget.EditText) report.findViewById(R.id.remake)).setText("业主来电确认降价到136万");
        click(report.findViewById(R.id.right));
        // Polls the stub store for a report whose type, setting_state (the corrected price 136)
        // and relation_id all match this house.
        waitUntil(() -> stubserver.StubServer.STORE.first("error_reports", r -> "修改售价".equals(stubserver.Store.str(r, "type"))
                && "136".equals(stubserver.Store.str(r, "setting_state")) && h.equals(stubserver.Store.str(r, "relation_id"))) != null);
        // No record carries 131, so the refused first attempt never reached the store.
        org.junit.Assert.assertNull(stubserver.StubServer.STORE.first("error_reports", r -> "131".equals(stubserver.Store.str(r, "setting_state"))));
    }

    /** 报错管理 (work tile) → a report's detail, with its house and the actions left on it → 驳回: refused without a remark, stored with one. */
    @Test
    public void reportRejectedFromItsDetailIsStored() {
        // A pending 修改售价 report on source 1, owned by agent 1; r is kept so its status can be
        // reread by id.
        com.google.gson.JsonObject r = stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1",
                "content", "P5驳回报错内容", "status", "待处理", "agent_id", "1");
        ErrorManageActivity list = fromHome("报错管理", true, ErrorManageActivity.class);
        waitShows(list, "P5驳回报错内容");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        // Only rows the RecyclerView has laid out are scanned; each one showing the report's
        // content is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), "P5驳回报错内容")) click(rows.getChildAt(i));
        Intent next = nextStarted();
        assertEquals(ErrorDetailActivity.class.getName(), next.getComponent().getClassName());
        ErrorDetailActivity detail = open(ErrorDetailActivity.class, next);
        // house-0001 is the reported house's number; it appears once the detail's source_info has
        // loaded.
        waitShows(detail, "house-0001");                                   // the reported house (source_info)
        waitUntil(() -> detail.findViewById(R.id.reject).isShown());
        click(detail.findViewById(R.id.reject));
        ErrorManageRejectActivity reject = open(ErrorManageRejectActivity.class, nextStarted());
        click(reject.findViewById(R.id.right));
        assertEquals("处理意见不能为空", ShadowToast.getTextOfLatestToast());
        // The empty-remark refusal left the stored report untouched at 待处理.
        assertEquals("待处理", stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "status"));
        ((android.widget.EditText) reject.findViewById(R.id.remark)).setText("P5价格未变");
        click(reject.findViewById(R.id.right));
        // Both status and handle_content are reread on every poll, so the wait ends only when the
        // reject has written both.
        waitUntil(() -> "已驳回".equals(stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "status"))
                && "P5价格未变".equals(stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "handle_content")));
    }

    /** 报错管理 → 排序方式 → 报错时间正序: the oldest report comes first, 报错时间倒序 the newest. */
    @Test
    public void timeSortsListOldestOrNewestFirst() {
        // Adds a report after the existing ones; the store's first listed error_reports record is
        // then taken as the oldest.
        stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1", "content", "P5最新报错", "status", "待处理", "agent_id", "1");
        String oldest = stubserver.Store.str(stubserver.StubServer.STORE.list("error_reports", r -> true).get(0), "content");
        ErrorManageActivity list = fromHome("报错管理", true, ErrorManageActivity.class);
        waitShows(list, "P5最新报错");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        // Tab 1 of the drop-down menu opens the sort list; it is clicked again below to reopen it.
        click(menu.tabMenuView.getChildAt(1));                              // 排序方式
        clickRow(list.findViewById(R.id.type_list), 1);                     // 报错时间正序
        // The list reloads after the sort is picked, so the wait holds until row 0 shows the
        // oldest report.
        waitUntil(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), oldest));
        click(menu.tabMenuView.getChildAt(1));
        clickRow(list.findViewById(R.id.type_list), 0);                     // 报错时间倒序
        waitUntil(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), "P5最新报错"));
    }

    /** The check box that reads word, as a user finds it. */
    private static android.view.View box(ReportErrorHouseActivity1 report, String word) {
        // findViewsWithText matches any view whose text contains the word, ignoring case, so the
        // loop keeps only a CheckBox whose label equals it exactly.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        report.getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) if (v instanceof android.widget.CheckBox && word.contentEquals(((android.widget.CheckBox) v).getText())) return v;
        throw new AssertionError("no box " + word);
    }

    /** 报错's type picked as the user does: the types come with the report settings. */
    private static void pickType(ReportErrorHouseActivity1 report, int type) {
        // The same retry as the first test: the field is clicked until the latest dialog carries
        // the wheel.
        waitUntil(() -> {
            click(report.findViewById(R.id.txt_type));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.wheel_option) != null;
        });
        // type is a wheel position in the order the settings list the types, e.g. 0 for 修改基本信息 and
        // 3 for 封盘, as the test uses them.
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(type);
        click(types.findViewById(R.id.btn_sure));
    }

    /** 二手房 → a colleague's sale → 更多 → 报错: 封盘 offers its locks, 修改钥匙 its agent, and 修改基本信息 (建筑面积) is sent. */
    @Test
    public void basicInfoReportIsStored() {
        stored("houses", "category", "出售", "title", "P5基本信息花园 2室", "community_name", "P5基本信息花园", "price", "150", "sale_status", "流通", "agent_id", "2");
        HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, HouseActivity1.class), "P5基本信息花园");
        click(moreWindow(hub).findViewById(R.id.ll_bc));
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, nextStarted(ReportErrorHouseActivity1.class));
        pickType(report, 3);                                                // 封盘
        waitUntil(() -> report.findViewById(R.id.line_type_close).isShown());
        for (String lock : new String[] {"封路径", "封电话"}) org.junit.Assert.assertTrue(box(report, lock).isShown());
        click(box(report, "封地址"));                                      // the address lock, by its word, names the parts it hides
        for (String part : new String[] {"楼栋", "单元", "楼层", "房号"}) org.junit.Assert.assertTrue(box(report, part).isShown());
        pickType(report, 2);                                                // 修改钥匙
        waitUntil(() -> report.findViewById(R.id.layout_org).isShown());
        pickType(report, 0);                                                // 修改基本信息: 建筑面积 first
        // Switching to 修改基本信息 must show the input row and hide the organisation row that 修改钥匙
        // brought up.
        waitUntil(() -> report.findViewById(R.id.layout_input).isShown() && !report.findViewById(R.id.layout_org).isShown());
        ((android.widget.EditText) report.findViewById(R.id.childEdit)).setText("118");
        ((android.widget.EditText) report.findViewById(R.id.remake)).setText("业主核对房本面积为118");
        click(report.findViewById(R.id.right));
        // setting_type names the field offered first for basic info (建筑面积), and setting_state
        // holds the typed 118.
        waitUntil(() -> stubserver.StubServer.STORE.first("error_reports", r -> "修改基本信息".equals(stubserver.Store.str(r, "type"))
                && "建筑面积".equals(stubserver.Store.str(r, "setting_type")) && "118".equals(stubserver.Store.str(r, "setting_state"))) != null);
    }
}
