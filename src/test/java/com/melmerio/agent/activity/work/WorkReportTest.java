/*
 * Robolectric tests that drive the work-report screens against a stub server whose STORE holds the
 * rows the app reads and writes. Each test seeds or reads rows in the work_dailies or
 * work_daily_template collections, logs in, opens the list from the work tile, and moves between
 * screens by taking the intent each screen starts and launching the next activity with it.
 * Assertions check both what the UI shows (toasts, list text, field contents) and what the store
 * holds after a submit, so the store is the state the app and the test share. The
 * template-clearing test puts the removed items back in a finally block, so tests run after it
 * still see them.
 */
package com.melmerio.agent.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;
import stubserver.StubServer;

/** Work reports (工作报告): write today's from the template, then the list shows it and its detail opens. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest extends OfficeAppTest {

    /**
     * Writes today's report, checks the store holds it, then reopens the list and follows today's
     * row into its detail.
     */
    @Test
    public void writtenReportIsListedAndOpens() {
        logIn();
        WorkTableActivity reports = launchShown(WorkTableActivity.class, workTile("工作报告"));
        click(reports.findViewById(R.id.right));   // 写报告
        WriteReportActivity write = launch(WriteReportActivity.class, nextScreen());
        // The remark field is waited for rather than read at once, because the form may not hold
        // it yet when launch returns.
        waitUntil(() -> write.findViewById(R.id.et_beiZhu) != null);
        EditText remark = write.findViewById(R.id.et_beiZhu);
        remark.requestFocus();   // the user taps the field first
        remark.setText("测试报告：今日带看两组");
        click(write.findViewById(R.id.tv_submit));
        assertEquals("报告已提交", toast());
        // reported_at is compared with LocalDate.toString, so the stored value must be a plain
        // yyyy-MM-dd string. The whole row's JSON is searched for the text, so the match works
        // whichever field holds the remark, and another test's row for today cannot satisfy it.
        JsonObject saved = StubServer.STORE.first("work_dailies", w -> LocalDate.now().toString().equals(Store.str(w, "reported_at"))
                && w.toString().contains("测试报告：今日带看两组"));
        assertNotNull(saved);

        // A new list instance is launched so that it loads again and can include the report just
        // stored.
        WorkTableActivity list = launchShown(WorkTableActivity.class, workTile("工作报告"));   // back, and the tile again
        String today = LocalDate.now().toString();
        waitForText(list, today);
        // tapRow picks the list row whose text contains today's date.
        tapRow(find(list.getWindow().getDecorView(), ListView.class), today);
        Intent detail = nextScreen();   // a permission prompt may come first
        // The started intent's target is checked before it is launched.
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitForText(launch(ReportDetailActivity.class, detail), "测试报告：今日带看两组");
    }

    /** A second report for a day already reported: refused, and the form stays with its text. */
    @Test
    public void aSecondReportOfTheDayIsRefusedAndTheFormKept() {
        // Row 1 is copied so that the new row carries the same owner and content fields as an
        // existing report.
        JsonObject w = StubServer.STORE.find("work_dailies", "1").deepCopy();   // the other agent's report of today, already in
        // Dropping the id lets insert give the copy a fresh one instead of clashing with row 1.
        w.remove("id");
        w.addProperty("reported_at", LocalDate.now().toString());
        StubServer.STORE.insert("work_dailies", w);
        // Logs in by typing another account's credentials; nextStarted consumes the screen that
        // the login starts.
        typeLogin("13800000002", "test5678");
        nextStarted();
        WorkTableActivity reports = launchShown(WorkTableActivity.class, workTile("工作报告"));
        click(reports.findViewById(R.id.right));   // 写报告
        WriteReportActivity write = launch(WriteReportActivity.class, nextScreen());
        waitUntil(() -> write.findViewById(R.id.et_beiZhu) != null);
        EditText remark = write.findViewById(R.id.et_beiZhu);
        remark.requestFocus();
        remark.setText("测试报告：今天的第二份");
        click(write.findViewById(R.id.tv_submit));
        assertEquals("该日期的报告已提交", toast());
        // A refused submit must leave the form open with the typed text, so the user can change
        // the date and send again.
        assertFalse(write.isFinishing());
        assertEquals("测试报告：今天的第二份", remark.getText().toString());
    }

    /**
     * Seeds a colleague's report dated yesterday, finds it in the manager's list, opens it, scores
     * its first item 8 and approves it, then checks status and scores in the store.
     */
    @Test
    public void aManagerScoresAColleaguesReport() {
        JsonObject w = StubServer.STORE.find("work_dailies", "1").deepCopy();   // a colleague's report waiting for review
        w.remove("id");
        String yesterday = LocalDate.now().minusDays(1).toString();
        w.addProperty("reported_at", yesterday);
        w.addProperty("posted_at", yesterday + " 18:30:00");
        // The id that insert assigns is kept so the same row can be looked up after the review.
        String id = Store.str(StubServer.STORE.insert("work_dailies", w), "id");
        logIn();
        WorkTableActivity list = launchShown(WorkTableActivity.class, workTile("工作报告"));
        ListView rows = find(list.getWindow().getDecorView(), ListView.class);
        // A one-element array lets the lambda in waitUntil write the index, since captured locals
        // must be effectively final.
        int[] at = {-1};
        waitUntil(() -> {
            // Each row is rendered through the adapter's getView, so rows that are off screen are
            // checked too. The null check keeps the scan from failing before the list has loaded,
            // and the last matching row wins.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                if (texts(rows.getAdapter().getView(i, null, rows)).contains(yesterday)) at[0] = i;   // the colleague's row, as the list draws it
            }
            return at[0] >= 0;
        });
        clickRow(rows, at[0]);
        ReportDetailActivity detail = launchShown(ReportDetailActivity.class, nextStarted(ReportDetailActivity.class));
        // The approve control only becomes visible after the detail has loaded, so the test waits
        // for it before clicking.
        waitUntil(() -> detail.findViewById(R.id.ll_approve).getVisibility() == android.view.View.VISIBLE);
        click(detail.findViewById(R.id.ll_approve));   // 审核
        ReportDetailModifyActivity review = launch(ReportDetailModifyActivity.class, nextStarted(ReportDetailModifyActivity.class));
        androidx.recyclerview.widget.RecyclerView items = review.findViewById(R.id.rv_content);
        waitUntil(() -> items.getChildCount() > 0);
        ((EditText) items.getChildAt(0).findViewById(R.id.et_score)).setText("8");
        click(review.findViewById(R.id.tv_submit));
        // Submitting asks for confirmation first, and its positive button sends the review.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));   // 确定审核？
        // The wait ends only when the store shows the new status, so the scores check that follows
        // reads the saved row.
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("work_dailies", id), "status")));
        assertEquals("8", Store.str(StubServer.STORE.find("work_dailies", id), "scores"));
    }

    /** A manager's 工作报告, at first from the 1st of last month to today: a report posted before then is not listed. 更多's 部门
     *  示例房产一店 keeps the store's reports, not the head office's; 更多's 日期类型 今天 then keeps the one posted today, not the
     *  one posted yesterday. (The rows are told apart by their report dates.) */
    @Test
    public void departmentAndDateTypeFilterTheReports() {
        // Each row gives a report date, an org name and a posting day. The 2031 report dates serve
        // only as unique labels for the rows. The posting day three months back always lies before
        // the 1st of last month, so that row is outside the default range.
        LocalDate today = LocalDate.now();
        String[][] rows = {{"2031-01-01", "示例房产一店", today.toString()}, {"2031-01-02", "示例房产总部", today.toString()},
                {"2031-01-03", "示例房产一店", today.minusDays(1).toString()}, {"2031-01-04", "示例房产一店", today.minusMonths(3).toString()}};
        for (String[] r : rows) {
            JsonObject w = StubServer.STORE.find("work_dailies", "1").deepCopy();
            w.remove("id");
            w.addProperty("reported_at", r[0]);
            w.addProperty("org_name", r[1]);
            w.addProperty("posted_at", r[2] + " 18:30:00");
            StubServer.STORE.insert("work_dailies", w);
        }
        logIn();
        WorkTableActivity list = launchShown(WorkTableActivity.class, workTile("工作报告"));
        waitForText(list, "2031-01-03");
        waitForText(list, "2031-01-02");
        assertFalse(texts(list).contains("2031-01-04"));
        // The 更多 tab is found by its text, and the first match is used.
        java.util.ArrayList<android.view.View> tabs = new java.util.ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(tabs, "更多", android.view.View.FIND_VIEWS_WITH_TEXT);
        click(tabs.get(0));
        android.view.View store = list.findViewById(R.id.org);
        waitUntil(store::isClickable);                                       // once the settings allow picking a store
        click(store);
        Intent toOrgs = nextStarted(com.melmerio.agent.activity.DepartmentActivity.class);
        com.melmerio.agent.activity.DepartmentActivity orgs = launchShown(com.melmerio.agent.activity.DepartmentActivity.class, toOrgs);
        waitForText(orgs, "示例房产总部");
        tapRow(orgs, "示例房产总部");
        waitForText(orgs, "示例房产一店");
        tapRow(orgs, "示例房产一店");
        // Robolectric does not deliver activity results by itself, so the department screen's
        // result code and intent are passed back to the list, paired with the intent that opened
        // it.
        org.robolectric.Shadows.shadowOf(list).receiveResult(toOrgs, org.robolectric.Shadows.shadowOf(orgs).getResultCode(), org.robolectric.Shadows.shadowOf(orgs).getResultIntent());
        // Confirming applies the picked department to the list.
        click(list.findViewById(R.id.txt_confirm));
        // The head-office row leaving shows that the filter took effect. Both store rows posted
        // today and yesterday must remain.
        waitUntil(() -> !texts(list).contains("2031-01-02"));
        waitForText(list, "2031-01-01");
        waitForText(list, "2031-01-03");
        click(tabs.get(0));                                                  // 更多 again
        click(list.findViewById(R.id.key_data_type));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(0);   // 今天, 本周, 本月
        click(types.findViewById(R.id.btn_sure));
        assertEquals("今天", ((android.widget.TextView) list.findViewById(R.id.key_data_type)).getText().toString());
        click(list.findViewById(R.id.txt_confirm));
        // With 今天, yesterday's store row leaves and today's store row stays, while the head-office
        // row is still filtered out.
        waitUntil(() -> !texts(list).contains("2031-01-03"));
        waitForText(list, "2031-01-01");
        assertFalse(texts(list).contains("2031-01-02"));
    }

    /** A later date that the server has no template items for: the previous date's rows go, and nothing stale is left to type into. */
    @Test
    public void aDateWithoutItemsClearsTheRows() {
        // The template is held here so that its items can be put back afterwards.
        JsonObject template = StubServer.STORE.first("work_daily_template", t -> true);
        logIn();
        WorkTableActivity reports = launchShown(WorkTableActivity.class, workTile("工作报告"));
        click(reports.findViewById(R.id.right));   // 写报告
        WriteReportActivity write = launch(WriteReportActivity.class, nextScreen());
        androidx.recyclerview.widget.RecyclerView rows = write.findViewById(R.id.rv_content);
        waitUntil(() -> rows.getChildCount() > 0);
        // The predicate removes datas as a side effect on the first template row, so later
        // template requests from the form return no items.
        StubServer.STORE.first("work_daily_template", t -> t.remove("datas") != null);   // the stored template, answered from now on without items
        // The finally block restores the items even if the wait fails, because other tests read
        // the same template.
        try {
            click(write.findViewById(R.id.tv_time));
            // The date picker is a dialog fragment found by its tag, and its dialog holds the
            // wheels.
            android.app.Dialog d = ((androidx.fragment.app.DialogFragment) write.getSupportFragmentManager().findFragmentByTag("mDialogAll")).getDialog();
            com.melmerio.agent.widget.wheel.views.WheelView year = d.findViewById(R.id.year);
            // Moving the year wheel forward one step picks a date for which the server now returns
            // no items.
            year.setCurrentItem(year.getCurrentItem() + 1);   // next year
            click(d.findViewById(R.id.tv_sure));
            waitUntil(() -> rows.getChildCount() == 0);
        } finally {
            // Re-adds datas through a predicate that returns true, so only the first template row
            // is touched.
            StubServer.STORE.first("work_daily_template", t -> { t.add("datas", template.get("datas")); return true; });
        }
    }
}
