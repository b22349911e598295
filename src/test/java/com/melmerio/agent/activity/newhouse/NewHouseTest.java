/*
 * Exercises the new-house project list, the project picker, reports, viewings and subscriptions
 * against the stub server's store, acting as a user. newProject copies the seeded project under a
 * new title. reportForm opens the report list from the work tab and presses its floating button.
 * report and clientTimeSubmit hand picker results to the form with receiveResult and then submit.
 * reportDetail builds on report, and confirmedReport builds on reportDetail, so later tests reach
 * a confirmed report's viewing or subscription by chaining them. Each test seeds, logs in, and
 * checks the store or the shown texts.
 */
package com.melmerio.agent.activity.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;


import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity1;
import com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity;
import com.melmerio.agent.entity.GetNewHouseList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** New-house projects (新房楼盘) and reports (报备): the project list, a report entered and listed, its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest extends P6Test {

    /** A project of this test's own, made from the seeded one under another name. */
    public static String newProject(String title) {
        // Removing the id before insert lets the store give the copy an id of its own; that id is
        // returned as a string. The test further down shows that insert keeps an id that is
        // already present.
        JsonObject c = StubServer.STORE.find("nh_communities", "1");
        c.remove("id");
        c.addProperty("title", title);
        return StubServer.STORE.insert("nh_communities", c).get("id").getAsString();
    }

    /** The 工作台 tile 新房楼盘: the project list the app starts. */
    private static NewHouseListActivity projects() {
        // The work tab (lwork) is opened first so that HomeTilesTest.tap can find the tile by its
        // label and return the Intent it starts.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return open(NewHouseListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房楼盘"));
    }

    @Test
    public void projectListShowsTheProject() {
        newProject("P6云玺");
        logIn();
        NewHouseListActivity list = projects();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.newhouselist);
        // Waits until the adapter exists and holds more than one item before the rows are
        // searched.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        shown(list, rows, "P6云玺");
        org.junit.Assert.assertTrue(texts(list.getWindow().getDecorView()).contains("约165-240万起"));   // the total price with one 万
        printTexts(list.getWindow().getDecorView());
        shown(list, rows, "金水云著", "中原锦苑", "二七公馆");   // the three seeded projects, none a blank row
        click(list.findViewById(R.id.ll_price1));   // 价格: 单价 in 万, as the grid labels it
        android.widget.GridView unit = list.findViewById(R.id.gv_houseunitPrice);
        // The grid is checked shown and labelled before it is tapped, because the pane opens only
        // after the click.
        waitUntil(() -> unit.isShown() && texts(unit).contains("1-1.5万"));
        // Position 2 is the option whose filter drops the 16800 project and keeps the 12500 and
        // 11000 ones, as the checks below expect.
        clickRow(unit, 2);
        // Climbs from the grid through its parents until one holds txt_confirm, the same walk that
        // confirm() performs.
        android.view.View panel = unit;
        while (panel.findViewById(R.id.txt_confirm) == null) panel = (android.view.View) panel.getParent();
        click(panel.findViewById(R.id.txt_confirm));
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("金水云著"));   // 16800元/m²
        shown(list, rows, "中原锦苑", "二七公馆");   // 12500 and 11000元/m²
    }

    @Test
    public void projectListFiltersByDecorationAndSaleStatus() {
        logIn();
        NewHouseListActivity list = projects();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.newhouselist);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        click(list.findViewById(R.id.ll_fw1));   // 类型: its 装修 grid is the pane's last, below the window until scrolled to
        android.widget.GridView decoration = list.findViewById(R.id.gv_zx);
        waitUntil(() -> decoration.isShown() && texts(decoration).contains("精装"));
        // Position 2 of the decoration grid; the checks that follow expect the unfinished project
        // gone and the two finished ones kept.
        clickRow(decoration, 2);
        click(confirm(decoration));
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("中原锦苑"));   // 毛坯
        shown(list, rows, "金水云著", "二七公馆");   // the seeded 精装 projects
        click(list.findViewById(R.id.ll_more1));   // 更多: 销售状态 待售, with 精装 kept
        android.widget.GridView status = list.findViewById(R.id.gvxszt);
        waitUntil(() -> status.isShown() && texts(status).contains("待售"));
        clickRow(status, 2);
        click(confirm(status));
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("金水云著"));   // 在售
        shown(list, rows, "二七公馆");
    }

    @Test
    public void projectListFiltersByUsageAndRoomInOpeningOrder() {
        logIn();
        NewHouseListActivity list = projects();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.newhouselist);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        click(list.findViewById(R.id.ll_px1));   // 排序 最早开盘: by the 开盘 date the rows show, earliest first
        click(list.findViewById(R.id.zzgj));
        waitUntil(() -> seeded(rows).equals(List.of("中原锦苑", "金水云著", "二七公馆")));   // 2023-10, 2024-03, 2024-09
        click(list.findViewById(R.id.ll_px1));   // 最新开盘: latest first
        click(list.findViewById(R.id.zxgj));
        waitUntil(() -> seeded(rows).equals(List.of("二七公馆", "金水云著", "中原锦苑")));
        click(list.findViewById(R.id.ll_more1));   // 更多 → 用途 商铺
        android.widget.GridView usage = list.findViewById(R.id.gv_usage);
        waitUntil(() -> usage.isShown() && texts(usage).contains("商铺"));
        // Position 3 of the usage grid; the check below expects it to keep only the two projects
        // that offer shops.
        clickRow(usage, 3);
        click(confirm(usage));
        waitUntil(() -> seeded(rows).equals(List.of("二七公馆", "金水云著")));   // 中原锦苑 is 住宅 only
        click(list.findViewById(R.id.ll_fw1));   // 类型 → 户型 1室, with 商铺 kept
        android.widget.GridView room = list.findViewById(R.id.gv_roomRange);
        waitUntil(() -> room.isShown() && texts(room).contains("1室"));
        // Position 1 of the room grid. The usage pick stays in force, so the one-room filter
        // leaves a single project.
        clickRow(room, 1);
        click(confirm(room));
        waitUntil(() -> seeded(rows).equals(List.of("二七公馆")));   // 1-2室; 金水云著 is 3-4室
    }

    /** The report form's 选择楼盘 picker: 区域 金水区 keeps the project there, not those of 中原区 and 二七区. */
    @Test
    public void projectPickerFiltersByDistrict() {
        logIn();
        // Tapping house on the form starts the picker, and
        // nextStarted(NewHouseSelectActivity.class) returns the Intent that open needs.
        click(reportForm().findViewById(R.id.house));
        NewHouseSelectActivity pick = open(NewHouseSelectActivity.class, nextStarted(NewHouseSelectActivity.class));
        ListView rows = pick.findViewById(R.id.list);
        // Waits for a project outside the chosen district to load, so its later disappearance
        // shows the filter acted rather than an empty list.
        waitUntil(() -> titles(rows).contains("中原锦苑"));
        // The DropDownMenu's tabMenuView field is read directly; its first child opens the
        // district pane.
        click(((com.melmerio.agent.widget.DropDownMenu) pick.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(0));   // 区域
        ListView districts = pick.findViewById(R.id.list_district);
        tapRow(districts, "金水区");
        click(confirm(districts));
        // The wait ends when one project outside the district leaves. Then the other outside
        // project must be gone too, while the one inside stays.
        waitUntil(() -> !titles(rows).contains("中原锦苑"));
        assertEquals(false, titles(rows).contains("二七公馆"));
        assertEquals(true, titles(rows).contains("金水云著"));
    }

    /** The titles of the projects a picker's list holds. */
    private static List<String> titles(ListView rows) {
        // Collects only adapter items that are GetNewHouseList.Data, so other row types add
        // nothing. A null adapter gives an empty list.
        List<String> out = new ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof GetNewHouseList.Data) out.add(((GetNewHouseList.Data) rows.getAdapter().getItem(i)).title);
        return out;
    }

    /** The seeded projects' titles in the order the list's rows show them, scrolling down as a user does. */
    private static List<String> seeded(androidx.recyclerview.widget.RecyclerView rows) {
        // Steps through every adapter position and scrolls each into view so its ViewHolder is
        // bound. Only the three seeded titles are kept, so projects added by tests do not disturb
        // the order check.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            waitUntil(() -> true);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            android.view.View title = row == null ? null : row.itemView.findViewById(R.id.htitle);
            // A position with no holder, no title view or a hidden title gives the empty string.
            // That is not a seeded title, so it adds nothing.
            String t = title != null && title.isShown() ? ((android.widget.TextView) title).getText().toString() : "";
            if (List.of("金水云著", "中原锦苑", "二七公馆").contains(t)) out.add(t);
        }
        // Scrolls back to the first row so later checks start from the top.
        rows.scrollToPosition(0);
        return out;
    }

    /** The 确定 below a filter pane's options. */
    private static android.view.View confirm(android.view.View option) {
        // Climbs parent by parent until an ancestor's subtree holds txt_confirm. findViewById
        // searches a view and its descendants, so the first such ancestor is the nearest pane
        // holding both the option and its confirm.
        android.view.View panel = option;
        while (panel.findViewById(R.id.txt_confirm) == null) panel = (android.view.View) panel.getParent();
        return panel.findViewById(R.id.txt_confirm);
    }

    /** Scrolls the project list as a user does until each title has shown. */
    private static void shown(NewHouseListActivity list, androidx.recyclerview.widget.RecyclerView rows, String... titles) {
        // seen accumulates titles across passes, so titles shown at different scroll positions
        // count even when they are never on screen together.
        java.util.Set<String> seen = new java.util.HashSet<>();
        int[] at = {0};
        waitUntil(() -> {
            // at is a one-element array so the lambda can advance it. The modulo wraps back to the
            // top: with 5 items the scrolls go 0, 1, 2, 3, 4, 0, 1 and so on until every title has
            // been seen.
            rows.scrollToPosition(at[0]++ % rows.getAdapter().getItemCount());
            for (String t : titles) if (texts(list.getWindow().getDecorView()).contains(t)) seen.add(t);
            return seen.size() == titles.length;
        });
    }

    /** Fills the add-report form as a user does (project and client from their pickers, visit date) and submits it. */
    public static NewHouseXzbzActivity report(String projectId, String projectTitle) {
        // The picker is started by the form but never opened. The test checks the started Intent's
        // target, then hands the form a result holding one Data built from the given id and title.
        NewHouseXzbzActivity form = reportForm();
        click(form.findViewById(R.id.house));
        Intent pick = nextStarted();
        assertEquals(NewHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        GetNewHouseList.Data project = new GetNewHouseList.Data();
        project.id = projectId;
        project.title = projectTitle;
        List<GetNewHouseList.Data> picked = new ArrayList<>();
        picked.add(project);
        // Delivers request code 1 with the list under the extra "data". The cast selects
        // putExtra's Serializable overload, since List itself is not declared Serializable.
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("data", (Serializable) picked));
        clientTimeSubmit(form);
        return form;
    }

    /** The 工作台 tile 新房报备: the report list the app starts (BaobeiActivity; the Lz tenant's LzBaobeiActivity). */
    private static Intent reportsTile() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房报备");
    }

    private static BaobeiActivity reports() {
        return open(BaobeiActivity.class, reportsTile());
    }

    /** The report list's floating + : the add-report form. */
    private static NewHouseXzbzActivity reportForm() {
        Intent tile = reportsTile();
        // Which list the tile starts depends on the tenant. Either one is opened so its floating
        // button can be tapped.
        Activity list = BaobeiActivity.class.getName().equals(tile.getComponent().getClassName()) ? open(BaobeiActivity.class, tile)
                : open(com.melmerio.agent.activity.newhouselz.LzBaobeiActivity.class, tile);
        com.melmerio.agent.OfficeAppTest.tapDragButton(list);
        NewHouseXzbzActivity form = open(NewHouseXzbzActivity.class, nextStarted(NewHouseXzbzActivity.class));
        waitUntil(() -> true);
        return form;
    }

    /** The rest of a report form: the client from the search picker, the visit date, submit. */
    private static void clientTimeSubmit(androidx.fragment.app.FragmentActivity form) {
        click(form.findViewById(R.id.client));
        // Tapping client shows a popup. Its cs entry is tapped from the latest popup window, and
        // that starts the client search.
        PopupWindow how = shadowOf(app()).getLatestPopupWindow();
        click(how.getContentView().findViewById(R.id.cs));
        Intent client = nextStarted();
        assertEquals(SearchBargainClientActivity1.class.getName(), client.getComponent().getClassName());
        // The client search's result is supplied directly with client id "1", the value the store
        // checks look for, together with a name, a masked phone and cpid.
        shadowOf(form).receiveResult(client, 1, new Intent().putExtra("clientid", "1").putExtra("name", "王先生")
                .putExtra("phone", "139****0011").putExtra("cpid", "1"));
        // Sets today's date on the time field before submitting.
        pickToday(form, form.findViewById(R.id.time));
        click(form.findViewById(R.id.tijiao));
    }

    @Test
    public void reportIsStoredAndListed() {
        String project = newProject("P6报备楼盘");
        logIn();
        NewHouseXzbzActivity form = report(project, "P6报备楼盘");
        // The form finishing is taken as the submit having gone through. The store must then hold
        // a report with this project and client 1.
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id"))
                && "1".equals(Store.str(r, "client_id"))));
        BaobeiActivity list = reports();
        waitText(list, "P6报备楼盘");
        printTexts(list.getWindow().getDecorView());
    }

    @Test
    public void reportListFiltersByCityAndProgress() {
        // This project is later dropped by the city filter, so its community record is moved to a
        // second city before any report is entered.
        String away = newProject("P6外市报备");
        JsonObject city = new JsonObject();
        city.addProperty("city_id", "2");   // a city the 区域 pane does not offer
        city.addProperty("city_name", "洛阳市");
        StubServer.STORE.update("nh_communities", away, city);
        logIn();
        NewHouseBbDetailActivity detail = confirmedReport("P6带看进度");   // its 录入带看 moves the report to 带看
        click(detail.findViewById(R.id.lrdk));
        NewHouseAddLookActivity look = open(NewHouseAddLookActivity.class, nextStarted());
        waitUntil(() -> true);
        click(look.findViewById(R.id.tijiao));
        waitUntil(look::isFinishing);
        // report returns the form, and the form's isFinishing is the wait condition. This gives
        // three reports: the one with a viewing, one still at the report stage, and the one in the
        // other city.
        waitUntil(report(newProject("P6报备进度"), "P6报备进度")::isFinishing);
        waitUntil(report(away, "P6外市报备")::isFinishing);
        BaobeiActivity list = reports();
        waitText(list, "P6外市报备");   // newest first
        com.melmerio.agent.widget.DropDownMenu filter = list.findViewById(R.id.bbkh_menu);
        click(filter.tabMenuView.getChildAt(0));   // 区域: 河南省 → 郑州市 → 确定
        // Province and city are separate lists in the district pane, tapped in that order before
        // confirming.
        ListView provinces = list.findViewById(R.id.list_district), cities = list.findViewById(R.id.list_business);
        tapRow(provinces, "河南省");
        tapRow(cities, "郑州市");
        click(confirm(cities));
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6外市报备"));
        waitText(list, "P6报备进度");
        waitText(list, "P6带看进度");
        click(filter.tabMenuView.getChildAt(2));   // 进度 带看, with 郑州市 kept
        clickRow((ListView) shownView(list.getWindow().getDecorView(), R.id.newList), 2);   // the panes 状态, 进度, 排序 share the layout
        // The plain report must drop out under the viewing progress filter, while the report that
        // has a viewing stays.
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6报备进度"));
        waitText(list, "P6带看进度");
    }

    /** The view of id in the pane that is open (panes made from one layout share its ids). */
    private static android.view.View shownView(android.view.View v, int id) {
        // Depth-first search for a view with this id that is also shown. A matching but hidden
        // view is passed over, and its children are still searched.
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = shownView(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void reportWithoutProjectAndClientIsRefused() {
        logIn();
        NewHouseXzbzActivity form = reportForm();
        click(form.findViewById(R.id.tijiao));
        // Waits for any toast, then checks its text and that the form stayed open.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        assertEquals(false, form.isFinishing());
    }

    /** Enters a report on a project of its own and opens its detail from its row in the report list. */
    public static NewHouseBbDetailActivity reportDetail(String title) {
        String project = newProject(title);
        // Reports on a fresh project with client 1 and waits for the form to finish before opening
        // the list.
        waitUntil(report(project, title)::isFinishing);
        Intent tile = reportsTile();
        Intent opened;
        // In BaobeiActivity the row is tapped and the Intent it starts is used to open the detail.
        if (BaobeiActivity.class.getName().equals(tile.getComponent().getClassName())) {
            tapRow(open(BaobeiActivity.class, tile).findViewById(R.id.list), title);
            opened = nextStarted(NewHouseBbDetailActivity.class);
        } else {   // the Lz tenant's report rows open LzBbDetailActivity; this detail is opened as its rows would
            // The report for this project is looked up in the store so its id can be passed as the
            // "id" extra.
            String id = Store.str(StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id"))), "id");
            opened = new Intent(app(), NewHouseBbDetailActivity.class).putExtra("id", id);
        }
        NewHouseBbDetailActivity detail = open(NewHouseBbDetailActivity.class, opened);
        waitText(detail, title);
        return detail;
    }

    /** Enters a report on a project of its own, and confirms it on the report detail; returns the detail. */
    public static NewHouseBbDetailActivity confirmedReport(String title) {
        NewHouseBbDetailActivity detail = reportDetail(title);
        // The report id is read from the detail's Intent so its status can be followed in the
        // store.
        String id = detail.getIntent().getStringExtra("id");
        // txt_operate shows a popup. Its queren entry leads to a dialog asking for a reason, which
        // is filled in and accepted with positiveButton.
        click(detail.findViewById(R.id.txt_operate));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.queren));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("客户信息核实无误");
        click(reason.findViewById(R.id.positiveButton));
        // The server must set report_status to "checked", and the detail must then show the
        // confirmed label.
        waitUntil(() -> "checked".equals(Store.str(StubServer.STORE.find("nh_reports", id), "report_status")));
        waitText(detail, "已确认");
        return detail;
    }

    @Test
    public void reportDetailConfirmsTheReport() {
        logIn();
        printTexts(confirmedReport("P6确认楼盘").getWindow().getDecorView());
    }

    @Test
    public void viewingEnteredOnAConfirmedReportIsListed() {
        logIn();
        NewHouseBbDetailActivity detail = confirmedReport("P6带看楼盘");
        click(detail.findViewById(R.id.lrdk));
        NewHouseAddLookActivity look = open(NewHouseAddLookActivity.class, nextStarted());
        waitUntil(() -> true);
        click(look.findViewById(R.id.tijiao));
        waitUntil(look::isFinishing);
        // The viewing is found in nh_looks by project name, not by id.
        assertNotNull(StubServer.STORE.first("nh_looks", r -> "P6带看楼盘".equals(Store.str(r, "community_name"))));
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        com.melmerio.agent.activity.newhouse.daikanguanli.DaikanListActivity list = open(
                com.melmerio.agent.activity.newhouse.daikanguanli.DaikanListActivity.class,
                com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房带看"));
        waitText(list, "P6带看楼盘");
        com.melmerio.agent.widget.DropDownMenu filter = list.findViewById(R.id.filter_menu);
        ListView approval = list.findViewById(R.id.contractstatusList);   // 审核状态: 不限, 已审核, 待审核
        click(filter.tabMenuView.getChildAt(0));   // its tab opens the menu; each pick closes it
        // The status list's order is 不限, 已审核, 待审核. Row 1 keeps approved viewings only, which drops
        // the new one; row 2 below keeps pending ones, which shows it again.
        clickRow(approval, 1);
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("P6带看楼盘"));
        click(filter.tabMenuView.getChildAt(0));
        clickRow(approval, 2);
        waitText(list, "P6带看楼盘");   // not yet approved
        printTexts(list.getWindow().getDecorView());
    }

    /** A subscription (认购) entered on a confirmed report's subscription records; returns the subscription list showing it. */
    public static com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity subscribed(String title, String door) {
        NewHouseBbDetailActivity detail = confirmedReport(title);
        // layout_rg opens the subscription records, and right on that screen opens the add form.
        click(detail.findViewById(R.id.layout_rg));
        NewHouseRgjlActivity records = open(NewHouseRgjlActivity.class, nextStarted());
        click(records.findViewById(R.id.right));
        NewHouseAddRgActivity add = open(NewHouseAddRgActivity.class, nextStarted());
        waitUntil(() -> true);
        ((EditText) add.findViewById(R.id.rgfh)).setText(door);
        ((EditText) add.findViewById(R.id.rgdj)).setText("2150000");
        pickToday(add, add.findViewById(R.id.rgrq));
        click(add.findViewById(R.id.tijiao));
        waitUntil(add::isFinishing);
        // The door number typed into the form is the key by which the store is searched here and
        // in the approval test.
        assertNotNull(StubServer.STORE.first("nh_subscribes", r -> door.equals(Store.str(r, "door_name"))));
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity list = open(
                com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity.class,
                com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房认购"));
        waitText(list, title);
        return list;
    }

    @Test
    public void subscriptionEnteredOnAConfirmedReportIsListed() {
        logIn();
        printTexts(subscribed("P6认购楼盘", "3号楼1单元1802").getWindow().getDecorView());
    }

    @Test
    public void subscriptionDetailApprovesTheSubscription() {
        logIn();
        com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity list = subscribed("P6认购审核楼盘", "6号楼2单元0302");
        // The subscription's id is looked up by its door number so its status can be followed
        // after approval.
        String id = Store.str(StubServer.STORE.first("nh_subscribes", r -> "6号楼2单元0302".equals(Store.str(r, "door_name"))), "id");
        tapRow(list.findViewById(R.id.list), "P6认购审核楼盘");
        NewHouseBbRgDetailActivity detail = open(NewHouseBbRgDetailActivity.class, nextStarted());
        waitText(detail, "6号楼2单元0302");
        click(detail.findViewById(R.id.shenhe));
        // shenhe opens a dialog, and its positiveButton approves. The stored status must then read
        // 已审核.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("nh_subscribes", id), "status")));
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void sharingAProjectTellsTheStoreNeedsMembership() {
        String project = newProject("P6分享楼盘");
        logIn();
        // the extras NewHouseDetailActivity's 分享 → 微信好友 passes (the detail itself needs the map engine's native library)
        ShareNhWxActivity wx = open(ShareNhWxActivity.class, new Intent(app(), ShareNhWxActivity.class).putExtra("url", "")
                .putExtra("title", "P6分享楼盘").putExtra("address", "金水区花园路88号").putExtra("content", "金水区").putExtra("cid", project));
        // the agent is no 获客宝 member: the server says the shared project will not join the personal store
        waitText(wx, "未开通获客宝会员");
        printTexts(wx.getWindow().getDecorView());
    }

    @Test
    public void reportRulesShowFromTheDetail() {
        logIn();
        click(reportDetail("P6规则楼盘").findViewById(R.id.gz));
        NewHouseBbgzActivity rules = open(NewHouseBbgzActivity.class, nextStarted());
        waitText(rules, "30天");
        printTexts(rules.getWindow().getDecorView());
    }

    @Test
    public void reportFollowUpIsStored() {
        logIn();
        NewHouseBbDetailActivity detail = reportDetail("P6跟进楼盘");
        click(detail.findViewById(R.id.cjgj));
        NewHouseCjgjActivity add = open(NewHouseCjgjActivity.class, nextStarted());
        // Submitting with an empty remark must show this toast. A remark is then typed and sent
        // again.
        click(add.findViewById(R.id.submit));
        assertEquals("报备内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.remark)).setText("P6客户约周末再看");
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        // The stored trace's trackable_id must equal the report id carried by the detail's Intent.
        assertEquals(detail.getIntent().getStringExtra("id"), Store.str(StubServer.STORE.first("nh_traces",
                r -> "P6客户约周末再看".equals(Store.str(r, "description"))), "trackable_id"));
    }

    @Test
    public void reportEditIsStored() {
        logIn();
        NewHouseBbDetailActivity detail = reportDetail("P6修改楼盘");
        click(detail.findViewById(R.id.right));
        NewHouseXgbzActivity edit = open(NewHouseXgbzActivity.class, nextStarted());
        waitText(edit, "P6修改楼盘");
        ((EditText) edit.findViewById(R.id.num)).setText("3");
        ((EditText) edit.findViewById(R.id.bz)).setText("P6三人同行");
        click(edit.findViewById(R.id.tijiao));
        waitUntil(edit::isFinishing);
        // The edit screen's remark field is stored as the report's description.
        assertEquals("P6三人同行", Store.str(StubServer.STORE.find("nh_reports", detail.getIntent().getStringExtra("id")), "description"));
    }

    @Test
    public void clientReportRecordsListTheReport() {
        logIn();
        click(reportDetail("P6记录楼盘").findViewById(R.id.layoutbb));
        NewHouseBbjlActivity records = open(NewHouseBbjlActivity.class, nextStarted());
        waitText(records, "P6记录楼盘");
        printTexts(records.getWindow().getDecorView());
    }

    /** Taps the row of a list that shows text. */
    @Test
    public void cityPickedForTheProjectListShowsThere() {
        logIn();
        NewHouseListActivity list = projects();
        click(list.findViewById(R.id.city));
        // The picker's Intent is kept so its result can be handed back against the same Intent.
        Intent pick = nextStarted(NewHouseCityActivity.class);
        NewHouseCityActivity cities = open(NewHouseCityActivity.class, pick);
        tapRow(cities.findViewById(R.id.listview), "郑州市");
        waitUntil(cities::isFinishing);
        // The test drives both activities itself, so the city screen's result Intent is passed to
        // the list by hand with request code 1.
        shadowOf(list).receiveResult(pick, 1, shadowOf(cities).getResultIntent());
        assertEquals("郑州市", ((android.widget.TextView) list.findViewById(R.id.city)).getText().toString());
        // The picked city's id comes back as the string "1".
        assertEquals("1", shadowOf(cities).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void searchFindsTheProjectByName() {
        String project = newProject("P6搜索楼盘");
        logIn();
        NewHouseListActivity list = projects();
        click(list.findViewById(R.id.search));
        SearchNewHouseActivity search = open(SearchNewHouseActivity.class, nextStarted(SearchNewHouseActivity.class));
        ((EditText) search.findViewById(R.id.edsearch)).setText("P6搜索");
        ListView found = search.findViewById(R.id.slistview);
        waitUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);   // the typed word's answer (each answer drops a pick)
        tapRow(found, "P6搜索楼盘");
        // right confirms the pick. The search must then finish with the chosen project's id and
        // name in its result.
        click(search.findViewById(R.id.right));
        waitUntil(search::isFinishing);
        // The first argument is only the failure message, listing the result extras and the
        // screen's texts.
        assertEquals(shadowOf(search).getResultIntent().getExtras() + " " + texts(search.getWindow().getDecorView()),
                project, shadowOf(search).getResultIntent().getStringExtra("id"));
        assertEquals("P6搜索楼盘", shadowOf(search).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void newsListOpensTheArticle() {
        logIn();
        NewHouseListActivity list = projects();
        click(list.findViewById(R.id.txtzx));
        NewHouseNewsListActivity news = open(NewHouseNewsListActivity.class, nextStarted(NewHouseNewsListActivity.class));
        tapRow(news.findViewById(R.id.newlist), "金水云著一期加推");
        NewHouseNewDetailActivity article = open(NewHouseNewDetailActivity.class, nextStarted());
        waitText(article, "发布人：市场部");
        waitText(article, "金水云著");
        printTexts(article.getWindow().getDecorView());
    }

    @Test
    public void projectRemovedInsideTheReportFormIsNotReported() {
        // Two projects are picked together. The second is removed through its edit screen before
        // submitting, so only the first may be reported.
        String keep = newProject("P6保留楼盘"), drop = newProject("P6移除楼盘");
        logIn();
        NewHouseXzbzActivity form = reportForm();
        click(form.findViewById(R.id.house));
        Intent pick = nextStarted();
        List<GetNewHouseList.Data> picked = new ArrayList<>();
        for (String[] p : new String[][] {{keep, "P6保留楼盘"}, {drop, "P6移除楼盘"}}) {
            GetNewHouseList.Data project = new GetNewHouseList.Data();
            project.id = p[0];
            project.title = p[1];
            picked.add(project);
        }
        // Both projects come back in one result, and the form lists them as two rows.
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("data", (Serializable) picked));
        android.widget.ListView rows = form.findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
        // Waits until the second row is laid out, because its bj button is reached through
        // getChildAt(1).
        waitUntil(() -> rows.getChildCount() > 1);
        click(rows.getChildAt(1).findViewById(R.id.bj));   // 编辑 on the second project
        Intent edit = nextStarted();
        NewHouseBjlpActvity project = open(NewHouseBjlpActvity.class, edit);
        waitText(project, "P6移除楼盘");
        click(project.findViewById(R.id.right));                                 // 删除
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(project::isFinishing);
        // The edit screen's result code and Intent are passed to the form by hand, and the form
        // must then drop the removed project.
        shadowOf(form).receiveResult(edit, shadowOf(project).getResultCode(), shadowOf(project).getResultIntent());
        assertEquals(1, rows.getAdapter().getCount());
        clientTimeSubmit(form);
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_reports", r -> keep.equals(Store.str(r, "community_id"))));
        // No report may exist for the removed project.
        assertEquals(null, StubServer.STORE.first("nh_reports", r -> drop.equals(Store.str(r, "community_id"))));
    }

    @Test
    public void reportFromTheProjectPageIsStored() {
        String project = newProject("P6楼盘页报备");
        logIn();
        // the extras NewHouseDetailActivity's 我要报备 passes (the detail itself needs the map engine's native library)
        NewHouseXzbzSingleActivity form = open(NewHouseXzbzSingleActivity.class, new Intent(app(), NewHouseXzbzSingleActivity.class)
                .putExtra("title", "P6楼盘页报备").putExtra("id", project));
        waitText(form, "P6楼盘页报备");
        clientTimeSubmit(form);
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id")) && "1".equals(Store.str(r, "client_id"))));
    }

    /** A report from the project page with one attachment, refused while the project is off the server and sent again
     *  once it is back: the stored report carries the attachment once. */
    @Test
    public void reportSentAgainAfterARefusalCarriesItsAttachmentOnce() throws java.io.IOException {
        String project = newProject("P6重报附件楼盘");
        logIn();
        NewHouseXzbzSingleActivity form = open(NewHouseXzbzSingleActivity.class, new Intent(app(), NewHouseXzbzSingleActivity.class)
                .putExtra("title", "P6重报附件楼盘").putExtra("id", project));
        waitText(form, "P6重报附件楼盘");
        // A 200 by 100 JPEG is written to the cache directory to serve as the gallery pick.
        java.io.File photo = new java.io.File(app().getCacheDir(), "report.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Grants both image-read permissions before the gallery is opened.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.GridView files = form.findViewById(R.id.fujianlist);
        // The grid's last cell is the add tile. Its photo view shows a popup whose gallery entry
        // starts the picker.
        click(files.getChildAt(files.getChildCount() - 1).findViewById(R.id.imgView_photo));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery));
        // The picker's result carries the photo's path under select_result, with RESULT_OK.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        waitUntil(() -> files.getAdapter().getCount() == 2);   // the uploaded picture, then the add tile
        // The project record is saved and then deleted so that the first submit is refused;
        // inserting it again later restores it under the same id.
        JsonObject kept = StubServer.STORE.find("nh_communities", project);
        StubServer.STORE.delete("nh_communities", project);
        clientTimeSubmit(form);
        // Waits for the refusal toast the server's answer produces while the project is absent.
        waitUntil(() -> "楼盘不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(project, StubServer.STORE.insert("nh_communities", kept).get("id").getAsString());   // back under its id
        // The second submit is only a tap on tijiao: the client and the time stay set from the
        // first attempt.
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        JsonObject report = StubServer.STORE.first("nh_reports", r -> project.equals(Store.str(r, "community_id")));
        // links must hold exactly one entry, the uploaded photo, even though the form was sent
        // twice. The report's JSON serves as the failure message.
        assertEquals(report.toString(), 1, report.getAsJsonArray("links").size());
    }

    @Test
    public void reportToAnotherProjectFromTheClientsRecordsIsStored() {
        String other = newProject("P6其他楼盘");
        logIn();
        // layoutbb opens the client's report records. right on that screen starts a new report
        // form for the same client.
        click(reportDetail("P6原报备楼盘").findViewById(R.id.layoutbb));
        NewHouseBbjlActivity records = open(NewHouseBbjlActivity.class, nextStarted());
        waitText(records, "P6原报备楼盘");
        click(records.findViewById(R.id.right));                                  // 报备至其他: the client stays
        NewHouseXzbzActivity form = open(NewHouseXzbzActivity.class, nextStarted());
        waitUntil(() -> true);
        click(form.findViewById(R.id.house));
        Intent pick = nextStarted();
        GetNewHouseList.Data project = new GetNewHouseList.Data();
        project.id = other;
        project.title = "P6其他楼盘";
        List<GetNewHouseList.Data> picked = new ArrayList<>();
        picked.add(project);
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("data", (Serializable) picked));
        // Only the project and the visit date are set; the client is not picked again, yet the
        // stored report must have client_id 1.
        pickToday(form, form.findViewById(R.id.time));
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_reports", r -> other.equals(Store.str(r, "community_id")) && "1".equals(Store.str(r, "client_id"))));
    }
}
