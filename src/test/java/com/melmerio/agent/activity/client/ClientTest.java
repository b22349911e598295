/*
 * Robolectric tests that drive the client (客源) screens through their own views against a stub
 * server, reading and seeding its STORE directly to check what each action saved. A test gets a
 * client in one of two ways: the two-step add form (stepOne, then addClient) or a record built
 * from seeded client 1 by storedClient. It then reaches the client's detail through the home tile,
 * the list row and the detail hub, using listFromTheTile, detailFromTheList, more and option. Each
 * tap must start exactly the screen the next step launches from the intent that nextStarted or
 * nextScreen hands back, so the order of calls is the order a user would tap. Store records are
 * seeded before logIn where a test needs them in place before the first list loads.
 */
package com.melmerio.agent.activity.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddClientBaseInfoActivity;
import com.melmerio.agent.widget.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Clients (客源): add in two steps, the list tabs, the detail hub, and the add form's rules. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest extends OfficeAppTest {

    /** Fills step 1 (基本信息) as a user does: name, buy, male, phone, relation and source from their pickers. */
    private static AddClientBaseInfoActivity stepOne(String name, String phone) {
        // An empty name is passed, so listFromTheTile awaits no particular row; this step only
        // needs the list's add button.
        click(listFromTheTile("").findViewById(R.id.addClient));   // the client list's 新增
        // The add button must have started the base-info screen; nextStarted hands back that
        // intent and launch builds the activity from it.
        AddClientBaseInfoActivity base = launch(AddClientBaseInfoActivity.class, nextStarted(AddClientBaseInfoActivity.class));
        // The condition is already true, so this only gives queued work one pass before the fields
        // are filled.
        waitUntil(() -> true);
        ((EditText) base.findViewById(R.id.client_name)).setText(name);
        ((CheckBox) base.findViewById(R.id.qg)).setChecked(true);
        ((CheckBox) base.findViewById(R.id.man)).setChecked(true);
        ((EditText) base.findViewById(R.id.client_iphone)).setText(phone);
        // Each picker opens a wheel dialog. Pressing 确定 without turning the wheel accepts whatever
        // it preselects, so both required fields get a value.
        for (int picker : new int[] {R.id.client_relation, R.id.client_deal_content}) {
            click(base.findViewById(picker));
            // dialogWith looks up the showing dialog by the button it holds, and that button is
            // then pressed.
            click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        }
        // 下一步 is not pressed here, so callers can still change step 1, for example switching to
        // 求租, or check how it is refused.
        return base;
    }

    /**
     * The full add path: the stored record must carry step 1's type and step 2's ranges, and the
     * detail intent must carry the id that was stored.
     */
    @Test
    public void addClientInTwoStepsOpensItsDetail() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("测试赵先生", "13911110001");
        // add_needs_bt submits step 1. Only when it passes is the requirements screen started, so
        // this launch fails if step 1 was refused.
        click(base.findViewById(R.id.add_needs_bt));
        ClientAddDetailActivity detail = launch(ClientAddDetailActivity.class, nextStarted(ClientAddDetailActivity.class));
        waitUntil(() -> true);
        type(detail.findViewById(R.id.pricemin), "100");   // each field tapped where it shows on a phone's screen
        type(detail.findViewById(R.id.pricemax), "150");
        // Area is typed as 80–120 and checked below through archsqure_range.t, which must read
        // 120; floors start at 3 and are checked through floor_range.f.
        type(detail.findViewById(R.id.mjmin), "80");
        type(detail.findViewById(R.id.mjmax), "120");
        type(detail.findViewById(R.id.lcmin), "3");
        type(detail.findViewById(R.id.flmax), "10");
        // bc saves step 2; the new client's detail hub must be the next screen started.
        click(detail.findViewById(R.id.bc));
        Intent opened = nextStarted(ClientDetailActivity1.class);
        // The new id is assigned by the stub, so the record is found by name; first returns the
        // first record the predicate accepts, or null if none does, which the next assertion
        // catches.
        JsonObject saved = StubServer.STORE.first("clients", c -> "测试赵先生".equals(Store.str(c, "name")));
        assertNotNull(saved);
        assertEquals("求购", Store.str(saved, "type"));
        assertEquals("120", Store.str(saved.getAsJsonObject("archsqure_range"), "t"));
        assertEquals("3", Store.str(saved.getAsJsonObject("floor_range"), "f"));
        // getIntExtra reads 0 when "id" is missing, which would not match the stored id.
        // String.valueOf lets the int extra be compared with the store's string id.
        assertEquals(Store.str(saved, "id"), String.valueOf(opened.getIntExtra("id", 0)));
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, opened);
        waitForText(hub, "测试赵先生");
    }

    /** Both add steps with a budget; returns the intent that opens the new client's detail. */
    public static Intent addClient(String name, String phone) {
        // Step 1 is filled as in the add test. Step 2 only sets a maximum price of 90 and leaves
        // every other field as the form offers it.
        AddClientBaseInfoActivity base = stepOne(name, phone);
        click(base.findViewById(R.id.add_needs_bt));
        ClientAddDetailActivity detail = launch(ClientAddDetailActivity.class, nextStarted(ClientAddDetailActivity.class));
        waitUntil(() -> true);
        ((EditText) detail.findViewById(R.id.pricemax)).setText("90");
        click(detail.findViewById(R.id.bc));
        // The hub intent is returned without launching it, so the caller chooses when to launch it
        // and can read its extras first.
        return nextStarted(ClientDetailActivity1.class);
    }

    /**
     * refresh() is called on the layout directly instead of dispatching a drag. Tests call this
     * after opening a list so that records stored just before appear in it.
     */
    private static void pullDown(ClientActivity list) {
        ((PullToRefreshLayout) list.findViewById(R.id.refresh_layout)).refresh();   // the user pulls down
    }

    /**
     * Bookmarking from the hub must set the stored flag, and the 收藏客源 tile on the 工作台 page must
     * then list the client.
     */
    @Test
    public void collectedClientIsListedUnderCollectedClients() {
        logIn();
        Intent opened = addClient("测试周先生", "13911110004");
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, opened);
        waitForText(hub, "测试周先生");
        // The collect checkbox sends the bookmark. The wait below polls the store because the
        // saved flag can lag behind the tap.
        click(hub.findViewById(R.id.cb_collect1));
        String id = String.valueOf(opened.getIntExtra("id", 0));
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("clients", id), "book_mark")));
        // A fresh HomeActivity is launched with an empty intent; lwork switches it to the page
        // that holds the 收藏客源 tile.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));   // 工作台
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, "收藏客源");
        assertEquals(ClientActivity.class.getName(), tile.getComponent().getClassName());
        // This tile opens the same ClientActivity as the 客源 tile, told apart here by the from
        // extra, which must be 4; 0 would be read if it were absent.
        assertEquals(4, tile.getIntExtra("from", 0));
        ClientActivity collected = launch(ClientActivity.class, tile);
        // The list is pulled down before waiting, as in listFromTheTile, so the fresh bookmark is
        // included.
        pullDown(collected);
        waitForText(collected, "测试周先生");
    }

    /**
     * A client made through the add form must show a 新增客源 entry in its operation log and appear on
     * the 求购 tab.
     */
    @Test
    public void buyTabListsAStoredClientAndItsLogRecordsTheAdd() {
        logIn();
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, addClient("测试钱女士", "13911110002"));
        waitForText(hub, "测试钱女士");
        click(hub.findViewById(R.id.txt_operate));   // 更多 → 操作日志
        // 更多 opens a popup window, and its ll_log item starts the log screen taken on the next
        // line.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_log));
        waitForText(launch(ClientLogActivity.class, nextStarted(ClientLogActivity.class)), "新增客源");
        // listFromTheTile waits until the name shows in the default 求购 list, which covers the tab
        // half of the test.
        listFromTheTile("测试钱女士");
    }

    /** A client of the agent's, as the add form stores it (the seeded one's shape). */
    public static String storedClient(String name) {
        // Seeded client 1 serves as the template for a client shaped as the add form stores it.
        // Removing id lets insert assign a fresh one.
        JsonObject c = StubServer.STORE.find("clients", "1");
        c.remove("id");
        c.addProperty("name", name);
        c.addProperty("title", name);
        // mobiles is replaced by an empty array, so the new record carries none of the seeded
        // client's phones.
        c.add("mobiles", new com.google.gson.JsonArray());
        // Returns the id that insert assigned, read back as a string.
        return Store.str(StubServer.STORE.insert("clients", c), "id");
    }

    /**
     * A note typed in the notes screen's popup must show on that screen and be stored as the
     * client's description.
     */
    @Test
    public void publicNoteIsSavedFromTheNotesScreen() {
        // The record is stored before logIn, so the first list load already contains it.
        String id = storedClient("测试吴先生");
        logIn();
        click(detailFromTheList("测试吴先生").findViewById(R.id.des));   // the detail's 备注
        ClientKybzActivity notes = launch(ClientKybzActivity.class, nextStarted(ClientKybzActivity.class));
        waitUntil(() -> true);
        // edit1 opens a popup window; its ebz field and bc button are found in that popup's
        // content view, not in the activity.
        click(notes.findViewById(R.id.edit1));
        android.view.View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ebz)).setText("测试备注：只看南北通透");
        click(pop.findViewById(R.id.bc));
        waitForText(notes, "测试备注：只看南北通透");
        // The note lands in the client's description field, exact text included.
        assertEquals("测试备注：只看南北通透", Store.str(StubServer.STORE.find("clients", id), "description"));
    }

    /**
     * A co-agent picked through the org picker must be stored with the typed ratio and then listed
     * on the 合作经纪人 screen.
     */
    @Test
    public void coAgentIsAddedAndListed() {
        String id = storedClient("测试郑先生");
        logIn();
        Intent sharersOpened = more(detailFromTheList("测试郑先生"), "合作经纪人");
        ClientHzrActivity sharers = launch(ClientHzrActivity.class, sharersOpened);
        // The 添加 label showing is taken as the sign that the screen has loaded before its button
        // is tapped.
        waitForText(sharers, "添加");
        click(sharers.findViewById(R.id.right));   // 添加
        ClientAddHzrActivity add = launch(ClientAddHzrActivity.class, nextStarted(ClientAddHzrActivity.class));
        // hzry must start SelectHouseOrgActivity. Its result is then delivered by hand, with
        // result code 1 and the agent_id, name and orgname extras the form reads.
        click(add.findViewById(R.id.hzry));
        Intent picker = nextStarted();
        assertEquals(com.melmerio.agent.activity.SelectHouseOrgActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(add).receiveResult(picker, 1, new Intent().putExtra("agent_id", "2").putExtra("name", "李经纪").putExtra("orgname", "示例房产一店"));
        ((EditText) add.findViewById(R.id.fcbl)).setText("30");
        // Submitting without a wait works because the toast and the store are checked straight
        // after, so the save must be complete by then.
        click(add.findViewById(R.id.submit));
        assertEquals("添加成功", toast());
        // The sharer row is keyed by client_id. Its agent_id must be the picked 2 and its ratio
        // the typed 30.
        JsonObject sharer = StubServer.STORE.first("client_sharers", x -> id.equals(Store.str(x, "client_id")));
        assertEquals("2", Store.str(sharer, "agent_id"));
        assertEquals("30", Store.str(sharer, "ratio"));
        // The same intent is launched again so the list is loaded fresh and must include the new
        // co-agent.
        waitForText(launch(ClientHzrActivity.class, sharersOpened), "李经纪");
    }

    /**
     * Changing the 维护人 through 管理角色人 must store the picked colleague's agent_id and name and list
     * them among the roles.
     */
    @Test
    public void ownerIsChangedToAColleagueAndShownAmongTheRoles() {
        String id = storedClient("测试冯女士");
        logIn();
        click(detailFromTheList("测试冯女士").findViewById(R.id.jsrgl));   // 管理角色人
        Intent rolesOpened = nextScreen();
        assertEquals(ClientJsrActivity.class.getName(), rolesOpened.getComponent().getClassName());
        ClientJsrActivity roles = launch(ClientJsrActivity.class, rolesOpened);
        waitForText(roles, "维护人");
        // find takes the ListView from the roles screen's decor view; row 0 is the 维护人 row tapped
        // next.
        android.widget.ListView rows = find(roles.getWindow().getDecorView(), android.widget.ListView.class);
        click(rows.getChildAt(0).findViewById(R.id.jsrdata));   // the 维护人 row
        Intent ownerOpened = nextScreen();
        assertEquals(com.melmerio.agent.activity.SelectClientOrgActivity.class.getName(), ownerOpened.getComponent().getClassName());
        com.melmerio.agent.activity.SelectClientOrgActivity owner = launch(com.melmerio.agent.activity.SelectClientOrgActivity.class, ownerOpened);
        click(owner.findViewById(R.id.txt_agent));
        Intent picker = nextStarted();
        assertEquals(com.melmerio.agent.activity.DepartmentAgentActivity.class.getName(), picker.getComponent().getClassName());
        // DepartmentAgentActivity's result is delivered with the id, name, org_id and org_name
        // extras the owner screen reads, here for agent 2.
        shadowOf(owner).receiveResult(picker, 1, new Intent().putExtra("id", "2").putExtra("name", "李经纪")
                .putExtra("org_id", "2").putExtra("org_name", "示例房产一店"));
        // right confirms the choice; the store is then polled until the new agent_id is saved.
        click(owner.findViewById(R.id.right));
        waitUntil(() -> "2".equals(Store.str(StubServer.STORE.find("clients", id), "agent_id")));
        assertEquals("李经纪", Store.str(StubServer.STORE.find("clients", id), "agent_name"));
        // The roles screen is launched again from its original intent so the reload must show the
        // new owner's name.
        waitForText(launch(ClientJsrActivity.class, rolesOpened), "李经纪");   // 管理角色人 lists the new 维护人
    }

    /** 维护人: an agent is picked, then another store; the agent is dropped, so 确定 asks about 公客 and stores no agent. */
    @Test
    public void anotherStoreAfterAnAgentLeavesAPublicClient() {
        String id = storedClient("测试褚女士");
        logIn();
        click(detailFromTheList("测试褚女士").findViewById(R.id.jsrgl));   // 管理角色人
        ClientJsrActivity roles = launch(ClientJsrActivity.class, nextScreen());
        waitForText(roles, "维护人");
        // The same path as the owner test: row 0 of the roles list, which is the 维护人 row.
        click(find(roles.getWindow().getDecorView(), android.widget.ListView.class).getChildAt(0).findViewById(R.id.jsrdata));
        com.melmerio.agent.activity.SelectClientOrgActivity owner = launch(com.melmerio.agent.activity.SelectClientOrgActivity.class, nextScreen());
        click(owner.findViewById(R.id.txt_agent));
        // Agent 2 of org 2 is picked first, then org 1 on the next line; picking the other org
        // after an agent is what drops the agent.
        shadowOf(owner).receiveResult(nextStarted(), 1, new Intent().putExtra("id", "2").putExtra("name", "李经纪")
                .putExtra("org_id", "2").putExtra("org_name", "示例房产一店"));
        click(owner.findViewById(R.id.txt_org));
        shadowOf(owner).receiveResult(nextStarted(), 1, new Intent().putExtra("org_id", "1").putExtra("org_name", "示例房产总部"));
        click(owner.findViewById(R.id.right));
        // The latest dialog must be the 公客 question with a positive button; without the dropped
        // agent no question would be asked.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && ask.findViewById(R.id.positiveButton) != null);   // 确定要选择公客吗？
        click(ask.findViewById(R.id.positiveButton));
        // Polls until agent_id is stored empty; agent_name must then read 公客 rather than the
        // picked agent.
        waitUntil(() -> "".equals(Store.str(StubServer.STORE.find("clients", id), "agent_id")));
        assertEquals("公客", Store.str(StubServer.STORE.find("clients", id), "agent_name"));
    }

    /**
     * A report with no type is refused with a toast. The rows shown then follow the picked type
     * and are recomputed when the type changes.
     */
    @Test
    public void anErrorReportWithoutATypeIsRefused() {
        storedClient("测试报错何先生");
        logIn();
        ReportErrorClientActivity report = launch(ReportErrorClientActivity.class, more(detailFromTheList("测试报错何先生"), "客源报错"));
        click(report.findViewById(R.id.tijiao));
        assertEquals("请选择报错类型", toast());
        // Before any type is picked, neither the option rows nor the input row is shown.
        assertTrue(!report.findViewById(R.id.layout_option).isShown() && !report.findViewById(R.id.layout_input).isShown());   // no type: no type's rows
        pickReportType(report, 1);   // 修改电话: its setting and the phone input, not the state picker
        assertTrue(report.findViewById(R.id.layout_input).isShown() && !report.findViewById(R.id.layout_childOption).isShown());
        pickReportType(report, 2);   // then 修改状态: its setting and state pickers, not the phone input or 维护人
        // Switching from type 1 to type 2 must hide the phone input again, so the rows are swapped
        // for each type rather than only added.
        assertTrue(report.findViewById(R.id.layout_option).isShown() && report.findViewById(R.id.layout_childOption).isShown());
        assertTrue(!report.findViewById(R.id.layout_input).isShown() && !report.findViewById(R.id.layout_org).isShown());
    }

    /** 客源报错 → 修改电话 with a landline, which begins with 0: the report is stored with the whole number. */
    @Test
    public void aLandlineIsReportedAsTheNewPhone() {
        storedClient("测试报错座机先生");
        logIn();
        ReportErrorClientActivity report = launch(ReportErrorClientActivity.class, more(detailFromTheList("测试报错座机先生"), "客源报错"));
        pickReportType(report, 1);   // 修改电话
        ((EditText) report.findViewById(R.id.childEdit)).setText("01088886666");
        ((EditText) report.findViewById(R.id.remake)).setText("测试：客户改用家里的座机");
        // After the type, number and remark are filled, tijiao submits; the screen finishing is
        // taken as the sign that the report was accepted.
        click(report.findViewById(R.id.tijiao));
        waitUntil(report::isFinishing);
        // The number is matched as the exact string in setting_state, leading 0 included.
        assertNotNull(StubServer.STORE.first("error_reports", r -> "01088886666".equals(Store.str(r, "setting_state"))));
    }

    /** 报错类型 → the type at row i of the picker (once the types have come) → 确定. */
    private static void pickReportType(ReportErrorClientActivity report, int i) {
        // The types arrive from the server, so each failed poll taps the type field again until a
        // dialog holding the wheel is showing.
        waitUntil(() -> {
            click(report.findViewById(R.id.type));
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.wheel_option) != null;
        });
        // The dialog found by the poll is looked up again, because the lambda's local cannot leave
        // it.
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(i);
        // btn_sure accepts the wheel item set just before, row i of the types.
        click(types.findViewById(R.id.btn_sure));
    }

    /**
     * Smart match must list a stored house that fits a buy client's conditions and leave out one
     * that does not.
     */
    @Test
    public void smartMatchListsAMatchingHouse() {
        String id = storedClient("测试卫先生");   // a buyer (求购)
        // Sale house 1 is reused as a template, retitled and inserted with a fresh id so it can be
        // told apart in the results.
        JsonObject h = StubServer.STORE.find("houses", "1");   // a sale house as the house form stores it
        h.remove("id");
        h.addProperty("title", "测试匹配：东区花园 3室2厅");
        StubServer.STORE.insert("houses", h);
        JsonObject big = StubServer.STORE.find("houses", "3");   // 4室, 143㎡, 210万: outside the client's 3室, 90–130㎡, 120–160万
        big.remove("id");
        big.addProperty("title", "测试不配：正商城 4室2厅");
        StubServer.STORE.insert("houses", big);
        logIn();
        ClientSearchZnppActivity conditions = launch(ClientSearchZnppActivity.class, more(detailFromTheList("测试卫先生"), "智能匹配"));
        // 一年内 shows once the client's conditions have been loaded; confirming before that would
        // search without them.
        waitForText(conditions, "一年内");   // the client's conditions from the server
        click(conditions.findViewById(R.id.txt_confirm));
        Intent found = nextScreen();
        assertEquals(ClientZnppDetailActivity.class.getName(), found.getComponent().getClassName());
        // launchShown is used for the result screen, whose rows are checked for the matching title
        // and against the mismatched one.
        ClientZnppDetailActivity result = launchShown(ClientZnppDetailActivity.class, found);
        waitForText(result, "测试匹配：东区花园 3室2厅");
        assertTrue(!texts(result).contains("测试不配：正商城 4室2厅"));
    }

    /**
     * An empty name must be refused in step 1 with a toast, and no next screen may open.
     */
    @Test
    public void emptyNameIsRefused() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("", "13911110003");
        click(base.findViewById(R.id.add_needs_bt));
        assertEquals("请输入必填项", toast());
        assertNoScreenOpened();
    }

    /**
     * A phone already held by the seeded client is refused. The toast carries the server's message
     * word for word, including the owner's name.
     */
    @Test
    public void aPhoneAlreadyStoredIsRefusedWithTheServersMessage() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("测试孙先生", "13900000011");   // the seeded client's phone
        click(base.findViewById(R.id.add_needs_bt));
        assertEquals("客户录入重复：该电话已登记在客源 王先生 名下", toast());
        assertNoScreenOpened();
    }

    /**
     * Each tab must list its own type: a 求租 record under 求租, and a buy record under 求购 after
     * switching back.
     */
    @Test
    public void bothTabsListTheirStoredClients() {
        String rent = storedClient("测试租客林女士");
        // The template is a buy client, so after insert the type is overwritten with 求租 through an
        // update holding just that field.
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.addProperty("type", "求租");
        StubServer.STORE.update("clients", rent, f);
        storedClient("测试买家陈先生");
        logIn();
        ClientActivity list = listFromTheTile("测试买家陈先生");
        click(list.findViewById(R.id.rentline));   // tab 求租
        waitForText(list, "测试租客林女士");
        // The rent fragment must be the visible one. Among the manager's fragments, only the shown
        // tab's must report isVisible.
        assertTrue(list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(x -> x instanceof com.melmerio.agent.activity.client.fragment.RentClientFragmentN && x.isVisible()));
        click(list.findViewById(R.id.saleline));   // back to 求购
        // The list is pulled again after switching back so the 求购 list is fetched anew before its
        // row is awaited.
        pullDown(list);
        waitForText(list, "测试买家陈先生");
        assertTrue(list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(x -> x instanceof com.melmerio.agent.activity.client.fragment.SaleClientFragmentN && x.isVisible()));
    }

    /**
     * Searching by part of a name must list the client, and tapping its row must open its hub with
     * its id.
     */
    @Test
    public void searchByNameOpensTheClient() {
        String id = storedClient("测试搜索褚先生");
        logIn();
        click(listFromTheTile("测试搜索褚先生").findViewById(R.id.searchcl));   // 求购 list's search box
        SearchClientNumActivity search = launch(SearchClientNumActivity.class, nextStarted(SearchClientNumActivity.class));
        ((EditText) search.findViewById(R.id.edt_search_word)).setText("测试搜索褚");
        waitForText(search, "测试搜索褚先生");
        tapRow(find(search.getWindow().getDecorView(), android.widget.ListView.class), "测试搜索褚先生");
        Intent opened = nextStarted();
        assertEquals(ClientDetailActivity1.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, String.valueOf(opened.getIntExtra("id", 0)));
    }

    /**
     * Editing the name must store the new one while keeping the stored gender m, and the hub
     * reopened from the list must still show 先生.
     */
    @Test
    public void editedNameIsSavedAndShownInTheDetail() {
        String id = storedClient("测试修改蒋先生");   // a 先生, stored as the add form stores him (m)
        logIn();
        ClientDetailActivity1 hub = detailFromTheList("测试修改蒋先生");
        click(hub.findViewById(R.id.txt_operate));   // 更多
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_bj));   // 编辑
        Intent opened = nextScreen();
        assertEquals(ModifyClientActivity1.class.getName(), opened.getComponent().getClassName());
        ModifyClientActivity1 edit = launch(ModifyClientActivity1.class, opened);
        EditText name = edit.findViewById(R.id.clientname);
        // The edit form fills in asynchronously; the name field is polled until the stored name
        // appears, before the gender is read.
        waitUntil(() -> "测试修改蒋先生".contentEquals(name.getText()));
        assertTrue(((CheckBox) edit.findViewById(R.id.man)).isChecked());
        name.setText("测试修改沈先生");
        // jbxxbc saves the basic info; the toast and the store are checked straight after.
        click(edit.findViewById(R.id.jbxxbc));
        assertEquals("客源更新成功", toast());
        assertEquals("测试修改沈先生", Store.str(StubServer.STORE.find("clients", id), "name"));
        assertEquals("m", Store.str(StubServer.STORE.find("clients", id), "gender"));
        ClientDetailActivity1 again = detailFromTheList("测试修改沈先生");   // reopened from the 客源 tile's row
        // The reopened hub must show the gender part /先生 after the rename.
        waitForText(again, "/先生");
    }

    /**
     * A joint agent picked from the joint-client screen must be stored as a sharer of this client
     * and shown there.
     */
    @Test
    public void jointAgentIsAddedAndListed() {
        String id = storedClient("测试合作韩先生");
        logIn();
        click(detailFromTheList("测试合作韩先生").findViewById(R.id.ll_joint));   // 合作客户
        JointClientActivity joint = launch(JointClientActivity.class, nextStarted(JointClientActivity.class));
        click(joint.findViewById(R.id.iv_add));
        Intent picker = nextStarted();
        assertEquals(com.melmerio.agent.activity.SelectHouseOrgActivity.class.getName(), picker.getComponent().getClassName());
        java.util.ArrayList<String> orgs = new java.util.ArrayList<>();
        orgs.add("2");
        // The picker's result is given agent_id 2 and org_id as a string list holding one org.
        shadowOf(joint).receiveResult(picker, 1, new Intent().putExtra("agent_id", "2").putStringArrayListExtra("org_id", orgs));
        waitForText(joint, "李经纪");
        assertNotNull(StubServer.STORE.first("client_sharers", x -> id.equals(Store.str(x, "client_id")) && "2".equals(Store.str(x, "agent_id"))));
    }

    /** Tabs switched while a list still loads: no reply reaches a removed list, and only the shown one stays. */
    @Test
    public void tabsSwitchedWhileLoadingKeepOneList() {
        String rent = storedClient("测试快切租客");
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.addProperty("type", "求租");
        StubServer.STORE.update("clients", rent, f);
        logIn();
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        ClientActivity list = launch(ClientActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "客源"));
        // Rent, sale and rent again are tapped with no wait in between, so replies to earlier tabs
        // are still pending when the next tab is shown.
        click(list.findViewById(R.id.rentline));   // 求租 before 求购 has loaded
        click(list.findViewById(R.id.saleline));
        click(list.findViewById(R.id.rentline));
        pullDown(list);
        waitForText(list, "测试快切租客");
        // Exactly one fragment may be left in the manager after the switches.
        assertEquals(1, list.getSupportFragmentManager().getFragments().size());
    }

    /** The home tile 客源: the client list, pulled down, once it shows name. */
    public static ClientActivity listFromTheTile(String name) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, "客源");
        assertEquals(ClientActivity.class.getName(), tile.getComponent().getClassName());
        ClientActivity list = launch(ClientActivity.class, tile);
        // The list is pulled before waiting, so records stored just before are fetched.
        pullDown(list);
        waitForText(list, name);
        return list;
    }

    /** Opens a stored client's detail as a user does: home tile 客源, then its row in the 求购 list. */
    public static ClientDetailActivity1 detailFromTheList(String name) {
        ClientActivity list = listFromTheTile(name);
        tapRow(list, name);
        Intent opened = nextScreen();
        assertEquals(ClientDetailActivity1.class.getName(), opened.getComponent().getClassName());
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, opened);
        waitForText(hub, name);
        return hub;
    }

    /** The detail's 更多 sheet: taps its action name (客源报错, 合作经纪人, 新房报备, 智能匹配 …); returns the screen it opens. */
    public static Intent more(ClientDetailActivity1 hub, String name) {
        click(hub.findViewById(R.id.txt_operate));
        android.widget.GridView actions = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        // Cells are read as the grid's laid-out children, the ones the user sees; the tap goes to
        // the cell's ll_content view.
        for (int i = 0; i < actions.getChildCount(); i++) {
            android.view.View action = actions.getChildAt(i);   // the cell the user sees
            if (texts(action).contains(name)) click(action.findViewById(R.id.ll_content));
        }
        return nextScreen();
    }

    /** Taps an option of one of the detail's option windows (button: 写跟进 or 带看); returns the screen it opens. */
    public static Intent option(ClientDetailActivity1 hub, int button, String name) {
        click(hub.findViewById(button));
        // If no popup is showing after the first tap, the options were still being fetched, so the
        // button is tapped a second time.
        if (shadowOf(app()).getLatestPopupWindow() == null || !shadowOf(app()).getLatestPopupWindow().isShowing()) {
            click(hub.findViewById(button));   // the first tap fetched the options
        }
        android.view.View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // find takes the popup's ListView, and tapRow taps the row showing the option's name.
        tapRow(find(pop, android.widget.ListView.class), name);
        return nextScreen();
    }

    /** Records a viewing (带看) of the seeded house 1 for a stored client, from its detail's 带看 → 创建带看. */
    public static com.melmerio.agent.activity.genjin.LookHouseActivity viewing(String name, String note) {
        return viewing(name, note, 1);
    }

    /** As viewing, of the house houseId. */
    public static com.melmerio.agent.activity.genjin.LookHouseActivity viewing(String name, String note, int houseId) {
        // The 带看 button's popup offers 创建带看, which must start LookHouseActivity.
        Intent form = option(detailFromTheList(name), R.id.appoint, "创建带看");
        assertEquals(com.melmerio.agent.activity.genjin.LookHouseActivity.class.getName(), form.getComponent().getClassName());
        com.melmerio.agent.activity.genjin.LookHouseActivity look = launch(com.melmerio.agent.activity.genjin.LookHouseActivity.class, form);
        click(look.findViewById(R.id.selecthouse));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));   // 带看房源: the house picker
        Intent picker = nextScreen();
        // The picked house is a HouseInfo carrying only its id, returned as a parcelable list
        // under houselist.
        com.melmerio.agent.entity.GetHouseListResult.HouseInfo house = new com.melmerio.agent.entity.GetHouseListResult.HouseInfo();
        house.setId(houseId);
        java.util.ArrayList<com.melmerio.agent.entity.GetHouseListResult.HouseInfo> picked = new java.util.ArrayList<>();
        picked.add(house);
        shadowOf(look).receiveResult(picker, 1, new Intent().putParcelableArrayListExtra("houselist", picked));
        waitUntil(() -> true);   // the picked house's row is laid out before the form is scrolled
        ((EditText) look.findViewById(R.id.ed_bz)).setText(note);
        // save is tapped and the form is returned. The screen that save starts is left for the
        // caller to take.
        click(look.findViewById(R.id.save));
        return look;
    }

    /**
     * One viewing must show in 客源分析 as 1次, the analysis panes must switch one at a time, and 客户轨迹
     * must show the viewed house's title.
     */
    @Test
    public void analysisAndTrailShowTheViewedHouse() {
        String id = storedClient("测试分析杨先生");
        logIn();
        viewing("测试分析杨先生", "测试带看：客户看了金水花园很满意");
        // The screen opened by the viewing's save must be TrackRecordActivity1.
        Intent after = nextScreen();
        assertEquals(com.melmerio.agent.activity.genjin.TrackRecordActivity1.class.getName(), after.getComponent().getClassName());
        // The trail is checked against house 1's stored title, read from the store rather than
        // typed.
        String title = Store.str(StubServer.STORE.find("houses", "1"), "title");
        ClientDetailActivity1 hub = detailFromTheList("测试分析杨先生");
        click(hub.findViewById(R.id.layoutkyfx));   // 客源分析
        ClientKyfxActivity fx = launch(ClientKyfxActivity.class, nextStarted(ClientKyfxActivity.class));
        waitForText(fx, "1次");
        click(fx.findViewById(R.id.line2));   // 需求变更趋势: its pane alone, across the screen, and back
        android.view.View trend = fx.findViewById(R.id.linexqbgqs);
        // The trend pane is shown only after layout, so the wait is for a nonzero width before
        // visibility is checked.
        waitUntil(() -> trend.getWidth() > 0);
        assertTrue(trend.isShown() && !fx.findViewById(R.id.linedkfyfx).isShown());
        click(fx.findViewById(R.id.line1));
        // Switching back to line1 must show the house pane and hide the trend pane.
        assertTrue(fx.findViewById(R.id.linedkfyfx).isShown() && !fx.findViewById(R.id.linexqbgqs).isShown());
        click(hub.findViewById(R.id.layoutjd));   // 客户轨迹
        ClientGuijiActivity trail = launch(ClientGuijiActivity.class, nextStarted(ClientGuijiActivity.class));
        waitForText(trail, title);
        androidx.recyclerview.widget.RecyclerView tabs = trail.findViewById(R.id.rv_image_type);
        // The first tab must be narrower than the whole RecyclerView.
        assertTrue(tabs.getChildAt(0).getWidth() < tabs.getWidth());   // its tabs side by side, none filling the row
    }

    /** 客源 → 新增 → 更多 → 新房报备 on a project: 工作台 → 新房报备 lists the report, whose detail confirms it. */
    @Test
    public void newHouseReportIsListedUnderTheReportsAndConfirmed() {
        // newProject returns the stored project's id, used below to read the record the picker
        // would return.
        String project = com.melmerio.agent.activity.newhouse.NewHouseTest.newProject("测试报备楼盘：东湖新城");
        logIn();
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, addClient("测试报备朱先生", "13911113333"));
        waitForText(hub, "测试报备朱先生");
        ClientXfbbActivity form = launch(ClientXfbbActivity.class, more(hub, "新房报备"));
        // The form fills the client's first phone on its own; it is polled until the field is not
        // empty.
        waitUntil(() -> ((android.widget.TextView) form.findViewById(R.id.bbdh)).length() > 0);   // the client's first phone
        click(form.findViewById(R.id.xuanze));
        Intent pick = nextStarted();
        assertEquals(com.melmerio.agent.activity.newhouse.NewHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        java.util.List<com.melmerio.agent.entity.GetNewHouseList.Data> picked = new java.util.ArrayList<>();
        // Gson turns the stored project record into the Data type the form expects, and it is
        // passed back as a Serializable list under data.
        picked.add(new com.google.gson.Gson().fromJson(StubServer.STORE.find("nh_communities", project), com.melmerio.agent.entity.GetNewHouseList.Data.class));
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("data", (java.io.Serializable) picked));
        // pickToday sets the viewing time field dksj to today before the submit.
        pickToday(form, form.findViewById(R.id.dksj));
        click(form.findViewById(R.id.submit));
        assertEquals("报备成功", toast());
        com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity reports = launchShown(
                com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity.class, workTile("新房报备"));
        waitForText(reports, "测试报备楼盘：东湖新城");
        tapRow(reports, "测试报备楼盘：东湖新城");
        com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity detail = launchShown(
                com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity.class, nextStarted(com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity.class));
        waitForText(detail, "测试报备朱先生");
        click(detail.findViewById(R.id.txt_operate));   // 更多 → 确认
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.queren));
        // 确认 opens a dialog that asks for a reason; its positive button sends the confirmation,
        // after which the detail must read 已确认.
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("客户信息核实无误");
        click(reason.findViewById(R.id.positiveButton));
        waitForText(detail, "已确认");
    }

    /** 客源 → 新增 a 求租 client with a rent of 1800–2500: its hub shows 期望租金 1800~2500元. */
    @Test
    public void rentClientsHubShowsTheExpectedRent() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("测试租客许女士", "13911114444");
        // stepOne checked qg (求购), and qz switches the client to 求租 before step 2.
        click(base.findViewById(R.id.qz));   // 求租
        click(base.findViewById(R.id.add_needs_bt));
        ClientAddDetailActivity detail = launch(ClientAddDetailActivity.class, nextStarted(ClientAddDetailActivity.class));
        waitUntil(() -> true);
        ((EditText) detail.findViewById(R.id.pricemin)).setText("1800");
        ((EditText) detail.findViewById(R.id.pricemax)).setText("2500");
        click(detail.findViewById(R.id.bc));
        // The hub must be the next started screen after saving step 2.
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, nextStarted(ClientDetailActivity1.class));
        waitForText(hub, "期望租金");
        waitForText(hub, "1800~2500元");
    }

    /**
     * A 预约带看 with a time and remark must be stored as a schedule that contains the remark.
     */
    @Test
    public void viewingAppointmentIsStoredAsASchedule() {
        String id = storedClient("测试预约秦先生");
        logIn();
        OrderFollowActivity form = viewingWithAHouse("测试预约秦先生");
        click(form.findViewById(R.id.modify));   // the house row's 预约 time
        // The time dialog is accepted as offered, without turning a wheel.
        click(dialogWith(R.id.wv_date).findViewById(R.id.btn_sure));
        ((EditText) form.findViewById(R.id.et_remark)).setText("测试预约：周六上午十点看金水花园");
        click(form.findViewById(R.id.bt_orber));
        waitUntil(form::isFinishing);
        // The schedule is matched by its whole JSON text containing the remark, whatever field
        // holds it.
        assertNotNull(StubServer.STORE.first("schedules", s -> s.toString().contains("测试预约：周六上午十点看金水花园")));
    }

    /** A stored client's 预约带看 form, with a house picked through 选择房源. */
    private static OrderFollowActivity viewingWithAHouse(String name) {
        OrderFollowActivity form = launch(OrderFollowActivity.class, option(detailFromTheList(name), R.id.appoint, "预约带看"));
        click(form.findViewById(R.id.selecthouse));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        Intent picker = nextScreen();
        com.melmerio.agent.entity.GetHouseListResult.HouseInfo house = new com.melmerio.agent.entity.GetHouseListResult.HouseInfo();
        house.setId(1);
        android.os.Bundle back = new android.os.Bundle();
        // This form reads the house as a single parcelable house_info inside a bundle extra,
        // unlike viewing's houselist list.
        back.putParcelable("house_info", house);
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("bundle", back));
        // Waits until the picked house's row, with its modify button, has been built.
        waitUntil(() -> form.findViewById(R.id.modify) != null);
        return form;
    }

    /** 预约带看 with its time changed to the next day: the schedule falls due at the changed time. */
    @Test
    public void aViewingMovedToTheNextDayIsDueThen() {
        storedClient("测试改约许先生");
        logIn();
        OrderFollowActivity form = viewingWithAHouse("测试改约许先生");
        click(form.findViewById(R.id.modify));   // 设置: the time offered
        click(dialogWith(R.id.wv_date).findViewById(R.id.btn_sure));
        click(form.findViewById(R.id.modify));   // 修改: the next day
        android.app.Dialog time = dialogWith(R.id.wv_date);
        com.melmerio.agent.widget.wheel.views.WheelView day = time.findViewById(R.id.wv_date);
        // setCurrentItem advances the day wheel by one item directly, without a drag.
        day.setCurrentItem(day.getCurrentItem() + 1);
        click(time.findViewById(R.id.btn_sure));
        ((EditText) form.findViewById(R.id.et_remark)).setText("测试改约：客户改到第二天看房");
        click(form.findViewById(R.id.bt_orber));
        waitUntil(form::isFinishing);
        JsonObject s = StubServer.STORE.first("schedules", x -> x.toString().contains("测试改约：客户改到第二天看房"));
        // The time is read from the first source_ids entry's scheduled_at.date.
        String at = s.getAsJsonArray("source_ids").get(0).getAsJsonObject().getAsJsonObject("scheduled_at").get("date").getAsString();
        // due_at must be that value with :00 appended for seconds; a value ending in 10:30 must
        // appear as 10:30:00.
        assertEquals(at + ":00", Store.str(s, "due_at"));
    }

    /** 预约带看: a time whose hour was turned on the first day keeps that hour and minute when its day is turned on. */
    @Test
    public void aViewingTimeKeepsItsHourWhenItsDayIsTurned() {
        storedClient("测试改日冯先生");
        logIn();
        OrderFollowActivity form = viewingWithAHouse("测试改日冯先生");
        click(form.findViewById(R.id.modify));
        android.app.Dialog time = dialogWith(R.id.wv_date);
        // turn drags the hour wheel rather than calling setCurrentItem, so the listeners that a
        // real drag fires are run.
        turn(time.findViewById(R.id.wv_hour));   // a later hour of today
        click(time.findViewById(R.id.btn_sure));
        // The text is read in the yyyy-MM-dd HH:mm form that the pattern below parses.
        String picked = ((android.widget.TextView) form.findViewById(R.id.time)).getText().toString();
        click(form.findViewById(R.id.modify));
        turn(dialogWith(R.id.wv_date).findViewById(R.id.wv_date));   // the next day
        click(time.findViewById(R.id.btn_sure));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        // The expected value is the first pick plus one day. For example, a pick at 15:30 today
        // must read 15:30 on the next day.
        assertEquals(java.time.LocalDateTime.parse(picked, f).plusDays(1).format(f),
                ((android.widget.TextView) form.findViewById(R.id.time)).getText().toString());
    }

    /** Drags a wheel up by one item with a slow finger, then lets it settle. */
    private static void turn(com.melmerio.agent.widget.wheel.views.WheelView wheel) {
        int to = wheel.getCurrentItem() + 1;
        long t = android.os.SystemClock.uptimeMillis();
        // The touches run down the wheel's vertical middle, at x 10.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        int i = 1;
        // Each move goes up 2 px and comes 100 ms after the last, too slow for a fling. The loop
        // stops when the item changes or after 499 moves.
        for (; i < 500 && wheel.getCurrentItem() != to; i++)
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100L * i, android.view.MotionEvent.ACTION_MOVE, 10, y -= 2, 0));
        // The up event is stamped with the last move's time, so the release adds no speed.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100L * i, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        // Twenty frames of computeScroll, each followed by a pass of waitUntil, let the wheel
        // settle on the new item.
        for (int frame = 0; frame < 20; frame++) {
            wheel.computeScroll();
            waitUntil(() -> true);
        }
    }

    @Test
    public void priceStatusAndPoolFiltersKeepOnlyMatchingClients() {
        String in = storedClient("测试筛选中先生"), dear = storedClient("测试筛选贵先生"), off = storedClient("测试筛选无效先生"),
                pool = storedClient("测试筛选公客先生");
        // Each update holds only the fields that differ from the template. Price ranges are
        // 150–180 inside the filter, 300–400 above it, and 130–150 on an invalid client.
        StubServer.STORE.update("clients", in, com.google.gson.JsonParser.parseString("{\"price_range\":{\"f\":\"150\",\"t\":\"180\"}}").getAsJsonObject());
        StubServer.STORE.update("clients", dear, com.google.gson.JsonParser.parseString("{\"price_range\":{\"f\":\"300\",\"t\":\"400\"}}").getAsJsonObject());
        StubServer.STORE.update("clients", off, com.google.gson.JsonParser.parseString("{\"price_range\":{\"f\":\"130\",\"t\":\"150\"},\"client_status\":\"无效\"}").getAsJsonObject());
        StubServer.STORE.update("clients", pool, com.google.gson.JsonParser.parseString("{\"agent_id\":\"\",\"agent_name\":\"公客\",\"client_status\":\"无效\"}").getAsJsonObject());
        logIn();
        ClientActivity list = listFromTheTile("测试筛选贵先生");
        // By default the list shows status 流通 and 私客 only, so the invalid and public clients are
        // missing before any filter.
        assertTrue(!texts(list).contains("测试筛选无效先生") && !texts(list).contains("测试筛选公客先生"));   // 状态 流通 and 私客 by default
        // The sale fragment's view is taken because its tabs open the filter popups.
        android.view.View sale = list.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.melmerio.agent.activity.client.fragment.SaleClientFragmentN).findFirst().get().getView();
        android.view.View pop = filterPanel(sale);
        ((EditText) pop.findViewById(R.id.lowPrice)).setText("100");   // 价格: 100–200 万
        ((EditText) pop.findViewById(R.id.highPrice)).setText("200");
        click(pop.findViewById(R.id.txt_confirm));
        // A price of 100–200 keeps the 150–180 client and drops the 300–400 one.
        waitUntil(() -> texts(list).contains("测试筛选中先生") && !texts(list).contains("测试筛选贵先生"));

        android.view.View panel = filterPanel(sale);
        // 流通 is preselected and status is a multiple choice, so it is tapped off before 无效 is
        // tapped on.
        tapOption(panel, R.id.gv_status, "流通");   // the preselected 流通 off (a multiple choice), then 无效
        tapOption(panel, R.id.gv_status, "无效");
        click(panel.findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(list).contains("测试筛选无效先生") && !texts(list).contains("测试筛选中先生"));   // 状态 无效 in place of 流通
        // The pool filter is still 私客, so the public client stays hidden even though it is 无效.
        assertTrue(!texts(list).contains("测试筛选公客先生"));   // still 私客 only

        tapOption(filterPanel(sale), R.id.gv_client, "公客");
        // The panel's view was not kept here, so confirm is found again in the latest popup.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(list).contains("测试筛选公客先生") && !texts(list).contains("测试筛选贵先生"));
    }

    @Test
    public void roomFloorDirectionDecorationPurposeAndTypeFiltersKeepOnlyTheMatchingClient() {
        // Each row holds a filter label, a stored field, and that field's JSON value for the off
        // client.
        String[][] off = {{"房型", "structure", "{\"r\":{\"f\":\"1\",\"t\":\"1\"}}"}, {"楼层", "floor_range", "{\"f\":\"2\",\"t\":\"5\"}"},
                {"朝向", "direction", "[\"东\"]"}, {"装修", "decoration_level", "[\"毛坯\"]"},
                {"用途", "purpose", "\"自住\""}, {"类型", "community_type", "\"住宅\""}};   // each differs from the match in one, the grid's first option
        String match = "{\"floor_range\":{\"f\":\"8\",\"t\":\"12\"},\"direction\":[\"南\"],\"purpose\":\"投资\",\"community_type\":\"公寓\"}";
        StubServer.STORE.update("clients", storedClient("测试七筛中"), com.google.gson.JsonParser.parseString(match).getAsJsonObject());
        // Each off client starts from the matching fields, has one field added or overwritten, and
        // is named by its label.
        for (String[] o : off) {
            JsonObject c = com.google.gson.JsonParser.parseString(match).getAsJsonObject();
            c.add(o[1], com.google.gson.JsonParser.parseString(o[2]));
            StubServer.STORE.update("clients", storedClient("测试七筛" + o[0]), c);
        }
        logIn();
        // The list is awaited on the last off client stored, so all seven are loaded before
        // filtering.
        ClientActivity list = listFromTheTile("测试七筛类型");
        android.view.View sale = list.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.melmerio.agent.activity.client.fragment.SaleClientFragmentN).findFirst().get().getView();
        android.view.View pop = filterPanel(sale);
        // Grid ids are kept as strings so that id and option fit in one string table; they are
        // parsed back on the next line.
        String[][] picks = {{"" + R.id.gv_roomRange, "3室"}, {"" + R.id.gv_floor, "7-18层"}, {"" + R.id.gv_direction, "南"},
                {"" + R.id.gv_decoration, "精装"}, {"" + R.id.gv_usage, "投资"}, {"" + R.id.gv_type, "公寓"}};
        for (String[] p : picks) tapOption(pop, Integer.parseInt(p[0]), p[1]);
        click(pop.findViewById(R.id.txt_confirm));
        // Only the matching client may remain, with no off client by any label.
        waitUntil(() -> texts(list).contains("测试七筛中") && java.util.Arrays.stream(off).noneMatch(o -> texts(list).contains("测试七筛" + o[0])));
    }

    /** 区域 › 金水区 keeps the clients who want it; then 客户阶段 首看 those of them with a viewing (the detail's stage strip). */
    @Test
    public void districtAndStageKeepOnlyTheMatchingClients() {
        storedClient("测试阶段金水甲");   // 金水区, as the seeded client
        logIn();
        viewing("测试阶段金水甲", "测试阶段：甲看了金水花园");   // 首看 done
        // The screen started by the viewing's save is taken and dropped here.
        nextScreen();
        storedClient("测试阶段金水乙");   // 金水区, no viewing
        String far = storedClient("测试阶段中原丙");
        // The third client's district is overwritten, as id and name arrays, to 中原区.
        StubServer.STORE.update("clients", far, com.google.gson.JsonParser.parseString("{\"district_id\":[\"2\"],\"district\":[\"中原区\"]}").getAsJsonObject());
        ClientActivity list = listFromTheTile("测试阶段中原丙");
        android.view.View sale = list.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.melmerio.agent.activity.client.fragment.SaleClientFragmentN).findFirst().get().getView();
        click(sale.findViewById(R.id.quyu));
        android.view.View area = shadowOf(app()).getLatestPopupWindow().getContentView();
        android.widget.ListView districts = area.findViewById(R.id.list_district);
        // The districts load asynchronously; the wait is for more than one row because row 0 is
        // 不限.
        waitUntil(() -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1);
        clickRow(districts, 1);   // 金水区 (row 0: 不限)
        click(area.findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(list).contains("测试阶段金水甲") && texts(list).contains("测试阶段金水乙") && !texts(list).contains("测试阶段中原丙"));

        android.view.View pop = filterPanel(sale);
        // Stage 首看 keeps only the client with a viewing, taken from the detail's stage strip.
        tapOption(pop, R.id.gv_client_stage, "首看");
        click(pop.findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(list).contains("测试阶段金水甲") && !texts(list).contains("测试阶段金水乙") && !texts(list).contains("测试阶段中原丙"));
    }

    /** 筛选's 日期: 录入时间 from today to today keeps the client entered today, not one entered before. */
    @Test
    public void entryDateRangeKeepsOnlyTheClientsEnteredInIt() {
        storedClient("测试日期今天先生");   // entered now
        String old = storedClient("测试日期旧先生");
        StubServer.STORE.update("clients", old, com.google.gson.JsonParser.parseString("{\"created_at\":\"2024-05-03 10:00:00\"}").getAsJsonObject());
        logIn();
        ClientActivity list = listFromTheTile("测试日期旧先生");
        // Before filtering, today's client is listed alongside the backdated one.
        assertTrue(texts(list).contains("测试日期今天先生"));
        android.view.View sale = list.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.melmerio.agent.activity.client.fragment.SaleClientFragmentN).findFirst().get().getView();
        android.view.View pop = filterPanel(sale);
        click(pop.findViewById(R.id.txt_date_type));   // 日期类型: 录入时间, 跟进时间
        android.app.Dialog type = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) type.findViewById(R.id.wheel_option)).setCurrentItem(0);
        click(type.findViewById(R.id.btn_sure));
        // Both ends of the range are set to today through pickToday.
        for (int at : new int[] {R.id.txt_date_start, R.id.txt_date_end}) {
            pickToday(list, pop.findViewById(at));   // today
        }
        // LocalDate's ISO form yyyy-MM-dd must match the end field's text.
        String today = java.time.LocalDate.now().toString();
        assertEquals(today, ((android.widget.TextView) pop.findViewById(R.id.txt_date_end)).getText().toString());
        click(pop.findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(list).contains("测试日期今天先生") && !texts(list).contains("测试日期旧先生"));
    }

    /** The 求购 list's filter panel, opened from its 价格 tab (the first tap may only fetch the options). */
    private static android.view.View filterPanel(android.view.View sale) {
        click(sale.findViewById(R.id.jiage));
        // If no popup is showing after the first tap, the options were still being fetched, so the
        // tab is tapped again.
        if (shadowOf(app()).getLatestPopupWindow() == null || !shadowOf(app()).getLatestPopupWindow().isShowing()) {
            click(sale.findViewById(R.id.jiage));
        }
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Taps the option showing text in one of the filter panel's grids. */
    private static void tapOption(android.view.View pop, int grid, String text) {
        android.widget.GridView g = pop.findViewById(grid);
        // Every adapter position gets a view built by getView, so options outside the visible
        // cells can still be found by their text.
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            android.view.View option = g.getAdapter().getView(i, null, g);
            if (texts(option).contains(text)) {
                // The first option whose texts contain the given text is tapped through the grid,
                // and the search stops there.
                clickRow(g, i);
                return;
            }
        }
        // Finding no such option fails the test with the missing text named.
        throw new AssertionError("no option " + text + " in the grid");
    }
}
