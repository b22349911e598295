/*
 * Tests the Lz tenant's new-house screens against the stub server. Most tests log in with the lz
 * account and build on a chain of helpers: entered creates a project and a report through
 * NewHouseTest and opens the report from the Lz report list, lzDetail also confirms that report,
 * visited enters a visit on it, and progress posts a progress record of a given type and returns
 * the stored record's id. Each test then opens the matching list from a work tile, taps its row by
 * text, acts in the detail, and waits for the change in the stub store. listWith, listIn, tapRow
 * and near find views by their text, or by nearest ancestor where panes share an id.
 */
package com.melmerio.agent.activity.newhouselz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.newhouse.NewHouseTest;
import com.melmerio.agent.fragment.HomeTilesTest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** The Lz tenants' new-house flow: reports, visits (带看), progress records (认购, 草签, 结佣 …) with their lists, details and follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class LzTest extends P6Test {

    /** Taps a tile of the 工作台 tab (logged in with the Lz tenant's account); returns the screen it starts. */
    private static Intent lzTile(String title) {
        // Every call launches a new home screen and selects its work tab before tapping the tile,
        // so tile taps never reuse an earlier screen.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return HomeTilesTest.tap(home, title);
    }

    @Test
    public void reportShowsInTheLzListAndDetail() {
        // The project is created before logging in; report returns the report form, and the wait
        // lasts until that form finishes after submitting.
        String project = NewHouseTest.newProject("P6联众楼盘");
        logInAs("lz", "13800000007");
        waitUntil(NewHouseTest.report(project, "P6联众楼盘")::isFinishing);
        Intent tile = lzTile("新房报备");
        // The class in the tile's intent is checked before it is opened, so a different list class
        // fails here rather than later.
        assertEquals(LzBaobeiActivity.class.getName(), tile.getComponent().getClassName());   // the Lz tenant's report list
        LzBaobeiActivity list = open(LzBaobeiActivity.class, tile);
        tapRow(list, "P6联众楼盘");
        // The report's id is read from nh_reports by its community_id and must equal the id extra
        // of the intent the row tap started.
        String id = Store.str(StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id"))), "id");
        Intent open = nextStarted();
        assertEquals(id, open.getStringExtra("id"));
        LzBbDetailActivity detail = open(LzBbDetailActivity.class, open);
        waitText(detail, "P6联众楼盘");
        printTexts(detail.getWindow().getDecorView());
    }

    /** The list of a screen that shows text (waits for it). */
    private static AdapterView<?> listWith(Activity a, String text) {
        // The one-element array lets the lambda keep the found list, since a lambda can only
        // capture effectively final locals; it is overwritten on each poll until the search
        // returns a list.
        AdapterView<?>[] found = new AdapterView<?>[1];
        waitUntil(() -> (found[0] = listIn(a.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /**
     * Depth-first search for the first visible AdapterView whose texts include text. A view that
     * is not visible cuts off its whole subtree, so lists in hidden panes are skipped even when
     * they hold the text.
     */
    private static AdapterView<?> listIn(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof AdapterView && texts(v).contains(text)) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> l = listIn(((ViewGroup) v).getChildAt(i), text);
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the row that shows text in the screen's list. */
    private static void tapRow(Activity a, String text) {
        AdapterView<?> list = listWith(a, text);
        // Only laid-out children are scanned, so the child index is offset by the first visible
        // position to get the adapter position: if row 5 is the first shown and the match is child
        // 2, row 7 is clicked. If no child matches, nothing is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                clickRow(list, list.getFirstVisiblePosition() + i);
                return;
            }
        }
    }

    /** A report entered from the Lz tenant's report list (logged in as the Lz tenant), opened from its row and
     *  confirmed there (操作 → 确认). */
    private static LzBbDetailActivity lzDetail(String title) {
        // The id is read before confirming, because the wait below looks the report up by it.
        LzBbDetailActivity detail = entered(title);
        String id = detail.getIntent().getStringExtra("id");
        click(detail.findViewById(R.id.txt_operate));
        // Confirming takes two taps: queren in the operate popup, then the positive button of the
        // dialog that follows. The wait holds until the stored report_status is "checked".
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.queren));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "checked".equals(Store.str(StubServer.STORE.find("nh_reports", id), "report_status")));
        return detail;
    }

    /** A report entered from the Lz tenant's report list, opened from its row (not yet confirmed: 修改 is offered). */
    private static LzBbDetailActivity entered(String title) {
        // Each call creates its own project named title and reports on it, so the row is then
        // found in the report list by that title.
        String project = NewHouseTest.newProject(title);
        waitUntil(NewHouseTest.report(project, title)::isFinishing);
        tapRow(open(LzBaobeiActivity.class, lzTile("新房报备")), title);
        // nextStarted is filtered by class here, taking the detail intent the row tap started.
        LzBbDetailActivity detail = open(LzBbDetailActivity.class, nextStarted(LzBbDetailActivity.class));
        waitText(detail, title);
        return detail;
    }

    /** Enters a visit (录入带看) on the report of the Lz detail; returns the detail reopened. */
    private static LzBbDetailActivity visited(String title) {
        LzBbDetailActivity detail = lzDetail(title);
        click(detail.findViewById(R.id.lrdk));
        // The visit form is opened from the intent lrdk started; two visitors and a remark are
        // typed before submitting.
        LzEditDkActivity visit = open(LzEditDkActivity.class, nextStarted());
        waitUntil(() -> true);
        ((EditText) visit.findViewById(R.id.dkrs)).setText("2");
        ((EditText) visit.findViewById(R.id.bz)).setText("P6两位客户到访");
        click(visit.findViewById(R.id.tijiao));
        waitUntil(visit::isFinishing);
        // A new detail is opened from the first one's intent instead of reusing the old instance;
        // callers read the report id from this returned detail.
        LzBbDetailActivity again = open(LzBbDetailActivity.class, detail.getIntent());
        waitText(again, title);
        return again;
    }

    /** Posts a progress update (更新进度) of a type on a visited report; returns the stored record's id. */
    private static String progress(String title, String type, String collection) {
        // The two-argument form leaves the remark as "P6" + type, so the text typed first and the
        // final text are the same.
        return progress(title, type, collection, "P6" + type);
    }

    /** As above, with the remark typed as "P6" + type and then replaced by remark (cleared when empty). */
    private static String progress(String title, String type, String collection, String remark) {
        LzBbDetailActivity detail = visited(title);
        String report = detail.getIntent().getStringExtra("id");
        click(detail.findViewById(R.id.gxjd));
        LzBbProgressActivity form = open(LzBbProgressActivity.class, nextStarted());
        // Submitting before a type or date is chosen must be refused, and this check runs in every
        // call to progress.
        click(form.findViewById(R.id.submit));
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ywjd));
        // The type popup's rows are built through its adapter's getView so each row's texts can be
        // read; every row whose texts contain type is clicked, not only the first.
        ListView types = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.trackList);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (texts(types.getAdapter().getView(i, null, types)).contains(type)) clickRow(types, i);
        }
        // The date sj is set to today through the form's picker.
        pickToday(form, form.findViewById(R.id.sj));
        // Contact fields ren1 and dh are filled only when line1 is showing for the chosen type.
        if (form.findViewById(R.id.line1).getVisibility() == View.VISIBLE) {
            ((EditText) form.findViewById(R.id.ren1)).setText("王先生");
            ((EditText) form.findViewById(R.id.dh)).setText("13900000011");
        }
        ((EditText) form.findViewById(R.id.bz)).setText("P6" + type);
        ((EditText) form.findViewById(R.id.bz)).setText(remark);
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        // The record is looked up in the given collection by new_source_report_id equal to this
        // report's id; the assert fails here if no record there points at the report.
        JsonObject r = StubServer.STORE.first(collection, x -> report.equals(Store.str(x, "new_source_report_id")));
        assertNotNull(r);
        return Store.str(r, "id");
    }

    @Test
    public void visitEnteredOnAReportShowsInTheVisitListAndIsApproved() {
        logInAs("lz", "13800000007");
        String report = visited("P6联众带看楼盘").getIntent().getStringExtra("id");
        JsonObject visit = StubServer.STORE.first("nh_visitors", r -> report.equals(Store.str(r, "new_source_report_id")));
        // num must be "2", the visitor count typed in visited.
        assertEquals("2", Store.str(visit, "num"));
        LzDkListActivity1 list = open(LzDkListActivity1.class, lzTile("新房带看"));   // the Lz tenant's visit list
        tapRow(list, "P6联众带看楼盘");
        LzGcdDetailActivity detail = open(LzGcdDetailActivity.class, nextStarted());
        waitText(detail, "P6联众带看楼盘");
        printTexts(detail.getWindow().getDecorView());
        // The detail is opened while the visit is still pending review.
        assertEquals(View.GONE, detail.findViewById(R.id.fanshen).getVisibility());   // pending: 有效, no 反审
        click(detail.findViewById(R.id.youxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Approval is done once the stored visit's status turns "1".
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("nh_visitors", Store.str(visit, "id")), "status")));
    }

    @Test
    public void reportEditInTheLzDetailIsStored() {
        logInAs("lz", "13800000007");
        LzBbDetailActivity detail = entered("P6联众修改楼盘");
        // right opens the report edit form, which is awaited until it shows the project title
        // before the count and remark are changed.
        click(detail.findViewById(R.id.right));
        LzEditBbActivity edit = open(LzEditBbActivity.class, nextStarted());
        waitText(edit, "P6联众修改楼盘");
        ((android.widget.TextView) edit.findViewById(R.id.num)).setText("3");
        ((EditText) edit.findViewById(R.id.bz)).setText("P6改为三人看房");
        click(edit.findViewById(R.id.tijiao));
        waitUntil(edit::isFinishing);
        // The typed remark must land in the report's description field.
        assertEquals("P6改为三人看房", Store.str(StubServer.STORE.find("nh_reports", detail.getIntent().getStringExtra("id")), "description"));
    }

    @Test
    public void followUpAddedToAReportIsListed() {
        logInAs("lz", "13800000007");
        LzBbDetailActivity detail = lzDetail("P6联众跟进楼盘");
        click(detail.findViewById(R.id.cjgjbb));
        LzAddGjActivity add = open(LzAddGjActivity.class, nextStarted());
        // An empty follow-up must be refused before any text is typed.
        click(add.findViewById(R.id.submit));
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.bz)).setText("P6客户要求再看样板间");
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_lz_traces", r -> "P6客户要求再看样板间".equals(Store.str(r, "content"))));
        // last keeps the intent of the final form, so the detail can be handed that form's result
        // after the loop. The loop brings the report to four follow-ups in all.
        Intent last = null;
        for (String content : new String[] {"P6客户再问首付", "P6客户再问车位", "P6客户约周末到访"}) {   // 查看全部 shows past three
            click(detail.findViewById(R.id.cjgjbb));
            last = nextStarted();
            LzAddGjActivity more = open(LzAddGjActivity.class, last);
            ((EditText) more.findViewById(R.id.bz)).setText(content);
            click(more.findViewById(R.id.submit));
            waitUntil(more::isFinishing);
        }
        // The result goes to the detail under request code 1 with no data.
        shadowOf(detail).receiveResult(last, 1, null);   // the form's result: the detail reloads the report's records
        ListView shown = detail.findViewById(R.id.bblistview);
        // Waits until exactly three rows are laid out and the third shows its see button, then
        // clicks that button to open the full record list.
        waitUntil(() -> shown.getChildCount() == 3 && shown.getChildAt(2).findViewById(R.id.see).getVisibility() == View.VISIBLE);
        click(shown.getChildAt(2).findViewById(R.id.see));
        LzGjActivity records = open(LzGjActivity.class, nextStarted(LzGjActivity.class));
        waitText(records, "P6客户要求再看样板间");
        ListView all = records.findViewById(R.id.listview);
        // Selecting the last item brings the newest entry into view before waitText looks for it.
        all.setSelection(all.getCount() - 1);   // scrolled down, as a user does on a phone
        waitText(records, "P6客户约周末到访");
        printTexts(records.getWindow().getDecorView());
    }

    @Test
    public void subscriptionProgressIsListedApprovedAndEdited() {
        logInAs("lz", "13800000007");
        // The subscription record is stored in nh_offers, and its id is used for the later checks.
        String id = progress("P6联众认购楼盘", "认购", "nh_offers");
        LzGcdListActivity list = open(LzGcdListActivity.class, lzTile("新房认购"));   // the Lz tenant's subscription list
        tapRow(list, "P6联众认购楼盘");
        Intent detailIntent = nextStarted();
        LzGcdDetailActivity detail = open(LzGcdDetailActivity.class, detailIntent);
        waitText(detail, "P6联众认购楼盘");
        click(detail.findViewById(R.id.right));
        LzEditCommonActivity edit = open(LzEditCommonActivity.class, nextStarted());
        waitText(edit, "P6联众认购楼盘");
        ((EditText) edit.findViewById(R.id.fh)).setText("9号楼1单元0901");
        pickToday(edit, edit.findViewById(R.id.sj));
        click(edit.findViewById(R.id.tijiao));
        waitUntil(edit::isFinishing);
        // The room typed into fh must land in room_number of the same record.
        assertEquals("9号楼1单元0901", Store.str(StubServer.STORE.find("nh_offers", id), "room_number"));
        click(detail.findViewById(R.id.youxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The record counts as approved once its stored status turns "1".
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("nh_offers", id), "status")));
    }

    @Test
    public void draftSigningProgressIsListedAndApproved() {
        logInAs("lz", "13800000007");
        String id = progress("P6联众草签楼盘", "草签", "nh_simple_signs");
        // Draft signings are listed under this tile, and their records live in nh_simple_signs.
        LzCwListActivity list = open(LzCwListActivity.class, lzTile("草签管理"));
        tapRow(list, "P6联众草签楼盘");
        LzCwDetailActivity detail = open(LzCwDetailActivity.class, nextStarted());
        waitText(detail, "P6联众草签楼盘");
        click(detail.findViewById(R.id.youxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("nh_simple_signs", id), "status")));
    }

    @Test
    public void commissionProgressIsListedWithItsContentAndApproved() {
        logInAs("lz", "13800000007");
        String id = progress("P6联众结佣楼盘", "结佣", "nh_commissions");
        // Commission records live in nh_commissions and are listed under this tile.
        LzYpListActivity list = open(LzYpListActivity.class, lzTile("结佣管理"));
        tapRow(list, "P6联众结佣楼盘");
        LzYpDetailActivity detail = open(LzYpDetailActivity.class, nextStarted());
        waitText(detail, "P6联众结佣楼盘");
        waitText(detail, "P6结佣");   // 结佣内容, as typed in 更新进度
        click(detail.findViewById(R.id.youxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("nh_commissions", id), "status")));
    }

    @Test
    public void clearedProgressRemarkIsNotSubmitted() {
        logInAs("lz", "13800000007");
        String id = progress("P6联众清空备注楼盘", "认购", "nh_offers", "");
        // The remark must differ from the text typed before clearing; the check passes whether the
        // stored remark is empty or missing.
        assertNotEquals("P6认购", Store.str(StubServer.STORE.find("nh_offers", id), "remark"));
    }

    /** 无效 on a 结佣 record sends the reason typed in its dialog. */
    @Test
    public void commissionMarkedInvalidSendsTheTypedReason() {
        logInAs("lz", "13800000007");
        String id = progress("P6联众结佣无效楼盘", "结佣", "nh_commissions");
        tapRow(open(LzYpListActivity.class, lzTile("结佣管理")), "P6联众结佣无效楼盘");
        LzYpDetailActivity detail = open(LzYpDetailActivity.class, nextStarted());
        waitText(detail, "P6联众结佣无效楼盘");
        // wuxiao opens a reason dialog; the text typed in et_reason must end up in the record's
        // remarks field after confirming.
        click(detail.findViewById(R.id.wuxiao));
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("P6客户放弃购买");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "P6客户放弃购买".equals(Store.str(StubServer.STORE.find("nh_commissions", id), "remarks")));
    }

    @Test
    public void myReportsListTheAgentsReport() {
        String project = NewHouseTest.newProject("P6我的报备楼盘");
        // Logs in with the default account, not the lz one, before reporting.
        logIn();
        waitUntil(NewHouseTest.report(project, "P6我的报备楼盘")::isFinishing);
        // nothing in the app starts this screen; started as its title bar says, with no extras
        LzMyBaobeiActivity mine = open(LzMyBaobeiActivity.class, new Intent(app(), LzMyBaobeiActivity.class));
        waitText(mine, "P6我的报备楼盘");
        printTexts(mine.getWindow().getDecorView());
    }

    /** 我的报备 pulled down with the phone off the network: the pull ends and the failure is said. */
    @Test
    public void myReportsPulledOfflineSayItFailed() {
        String project = NewHouseTest.newProject("P6离线报备楼盘");
        logIn();
        waitUntil(NewHouseTest.report(project, "P6离线报备楼盘")::isFinishing);
        LzMyBaobeiActivity mine = open(LzMyBaobeiActivity.class, new Intent(app(), LzMyBaobeiActivity.class));
        waitText(mine, "P6离线报备楼盘");
        // The refresh and the toast wait both run inside the block passed to offline, and the
        // latest toast must read 网络错误.
        offline(() -> {   // the phone off the network
            ((com.melmerio.agent.widget.PullToRefreshLayout) mine.findViewById(R.id.refresh_layout)).refresh();   // the user pulls down
            waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** 新房带看 (Lz): 区域 河南省 › 郑州市 › 金水区 keeps the visits to a project there, not one in 中原区; 审核时间 审核日期 (this month)
     *  then keeps the approved visit, not the one waiting for review. */
    @Test
    public void areaAndReviewDateFilterTheVisits() {
        logInAs("lz", "13800000007");
        // Three visits are set up: a is the real visit, marked reviewed now; b copies it into
        // project 2 and is reviewed now; c copies it into the same project and stays unreviewed.
        String report = visited("P6联众区域甲").getIntent().getStringExtra("id");
        JsonObject a = StubServer.STORE.first("nh_visitors", r -> report.equals(Store.str(r, "new_source_report_id")));
        JsonObject b = a.deepCopy(), c = a.deepCopy();
        // The timestamp uses the yyyy-MM-dd HH:mm:ss pattern and is written into checked_at.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        JsonObject reviewed = new JsonObject();
        reviewed.addProperty("status", "1");
        reviewed.addProperty("checked_at", now);
        // The update carries only status and checked_at, applied to visit a by its id.
        StubServer.STORE.update("nh_visitors", Store.str(a, "id"), reviewed);
        // Dropping id before insert lets each copy be stored as a new visit.
        b.remove("id");
        b.addProperty("community_id", "2");                                  // 中原锦苑, in 中原区
        b.addProperty("community_name", "P6联众区域乙");
        b.addProperty("status", "1");
        b.addProperty("checked_at", now);
        StubServer.STORE.insert("nh_visitors", b);
        c.remove("id");
        c.addProperty("community_name", "P6联众区域丙");                     // same project, not yet reviewed
        StubServer.STORE.insert("nh_visitors", c);
        LzDkListActivity1 list = open(LzDkListActivity1.class, lzTile("新房带看"));
        // Waiting for c's name makes sure the list has loaded before any filter is applied.
        waitText(list, "P6联众区域丙");
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        // Tab 0 of the filter menu is the area filter; province, city and district are then tapped
        // by name in that order.
        click(menu.tabMenuView.getChildAt(0));                                // 区域
        ListView provinces = list.findViewById(R.id.list_provice), cities = list.findViewById(R.id.list_city), districts = list.findViewById(R.id.list_disctrict);
        tapRow(provinces, "河南省");
        tapRow(cities, "郑州市");
        tapRow(districts, "金水区");
        // Several panes share txt_confirm, so near picks the one closest to the province list.
        click(near(provinces, R.id.txt_confirm));
        // Only b lies outside the chosen district, so it must disappear while a and c stay.
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6联众区域乙"));
        waitText(list, "P6联众区域甲");
        waitText(list, "P6联众区域丙");
        // Tab 2 is the review-time filter; its date type is set on a wheel dialog before
        // confirming.
        click(menu.tabMenuView.getChildAt(2));                                // 审核时间
        View type = list.findViewById(R.id.txt_date_type);
        click(type);
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 带看日期, 审核日期
        click(types.findViewById(R.id.btn_sure));
        click(near(type, R.id.txt_confirm));
        // c has never been reviewed, so the review-date filter drops it while a remains.
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6联众区域丙"));
        waitText(list, "P6联众区域甲");
    }

    /** The view with id nearest to anchor: a pane's own control where several panes share its id. */
    private static View near(View anchor, int id) {
        // Walks up from anchor itself through its parents and returns the match found under the
        // first view that has one; from the province list this is the area pane's confirm button,
        // not another pane's.
        for (View v = anchor; ; v = (View) v.getParent()) if (v.findViewById(id) != null) return v.findViewById(id);
    }
}
