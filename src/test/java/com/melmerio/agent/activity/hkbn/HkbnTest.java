/*
 * Tests the classic View 获客宝 screens reached from the hub: the visitor list and detail, common
 * phrases, the chat, and linking a visitor to a private client. Each test logs in, seeds the stub
 * store, reaches a screen through hubRow, opens the started Intent, then checks views, toasts,
 * dialogs or the store. The helpers chain: detailFromList or detailFromDynamics reach a visitor's
 * detail, linkScreenOf goes on to its link screen, and glskShowing narrows that screen's search.
 * chatOf registers a Robolectric-built socket service before the chat opens. hubRow and visitor
 * are static and reachable from the package, so HkbnCpTest reuses them.
 */
package com.melmerio.agent.activity.hkbn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.hkb.service.JWebSocketClientService;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** 获客宝: the online store's hub, common phrases and the chat with a visitor. */
@RunWith(RobolectricTestRunner.class)
public class HkbnTest extends P5Test {

    @Test
    public void commonPhrasesShowStoredPhrase() {
        logIn();
        // is_top "1" stores the phrase pinned.
        stored("crm_common_words", "agent_id", "1", "content", "P5您好，欢迎看房", "is_top", "1");
        HkbCyyActivity list = open(HkbCyyActivity.class, hubRow(6));   // 常用语
        waitShows(list, "P5您好，欢迎看房");
    }

    /** A visitor of the test's own (name) whose message (text) is the last of its dialog, then the hub's 微聊 and that dialog:
     *  the chat the row starts (the system binds the chat's socket service). */
    private static HkbnMsgChatActivity chatOf(String name, String text) {
        // The message's sender and customer_uuid are "cust-" + name, the same uuid that visitor
        // gives the customer on the next line, so the dialog belongs to that visitor.
        stored("crm_messages", "agent_id", "1", "customer_uuid", "cust-" + name, "from_id", "cust-" + name, "to_id", "agent-0001",
                "sender", "customer", "type", "text", "content", text, "sent_at", "2030-06-01 10:00:00", "is_read", "0");
        visitor(name);
        // The service is built and created by Robolectric, and its binder is registered for its
        // component name. Binding that component from the chat then returns this instance's
        // binder, so this must happen before the chat opens.
        JWebSocketClientService socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), JWebSocketClientService.class),
                socket.onBind(new Intent()));
        com.melmerio.agent.activity.msg.HkbnMsgActivity dialogs = open(com.melmerio.agent.activity.msg.HkbnMsgActivity.class, hubRow(2));
        // The dialog row is chosen by its last message's text, which is unique to the test.
        pick(dialogs.findViewById(R.id.list), text);
        return open(HkbnMsgChatActivity.class, nextStarted(HkbnMsgChatActivity.class));
    }

    /** A chat of the test's own, then its 常用语 → 添加: the new phrase form. */
    private static HkbAddCyyActivity newPhraseFromAChat(String name) {
        // The message text comes from the name, so for example "P5常用语访客" gives "P5常用语访客：还有房吗",
        // unique to each test.
        HkbnMsgChatActivity chat = chatOf(name, name + "：还有房吗");
        // 常用语 opens the chat's phrase panel, and its 添加 starts the new phrase form.
        click(chat.findViewById(R.id.cyy));
        click(chat.findViewById(R.id.add));
        return open(HkbAddCyyActivity.class, nextStarted(HkbAddCyyActivity.class));
    }

    @Test
    public void newCommonPhraseIsStored() {
        logIn();
        HkbAddCyyActivity add = newPhraseFromAChat("P5常用语访客");
        ((EditText) add.findViewById(R.id.data)).setText("P5新常用语");
        click(add.findViewById(R.id.right));
        // The form finishing is the sign that the save went through, so only then is the store
        // read.
        waitUntil(add::isFinishing);
        // Both the content and agent "1" must match, so a phrase seeded by another test cannot
        // satisfy the check.
        assertNotNull(StubServer.STORE.first("crm_common_words", r -> "P5新常用语".equals(Store.str(r, "content"))
                && "1".equals(Store.str(r, "agent_id"))));
    }

    @Test
    public void emptyCommonPhraseIsRefused() {
        logIn();
        HkbAddCyyActivity add = newPhraseFromAChat("P5空常用语访客");
        // Nothing is typed, so the save is refused with a toast.
        click(add.findViewById(R.id.right));
        assertEquals("请填写常用语", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatShowsTheVisitorsMessages() {
        logIn();
        HkbnMsgChatActivity chat = chatOf("P5聊天访客", "P5这套房还在吗");
        waitShows(chat, "P5这套房还在吗");
    }

    @Test
    public void visitorListFromTheHubShowsStoredAndNewVisitors() {
        logIn();
        stored("crm_customers", "agent_id", "1", "uuid", "cust-p5", "nickname", "P5访客", "type", "in", "phone", "13900000099",
                "is_top", "1", "is_black", "0", "last_visit_at", "2030-01-01 10:00:00", "is_new_7", "1");
        Intent next = hubRow(0);   // 网店访客
        assertEquals("0", next.getStringExtra("vip"));   // the agent is no 获客宝 member
        HkbNetClientListActivity list = open(HkbNetClientListActivity.class, next);
        waitShows(list, "P5访客");
        waitShows(list, "7日内新客");   // the visitor came in the last 7 days
    }

    @Test
    public void unpinningAPhraseIsStored() {
        logIn();
        // The id is kept to read the same row's is_top after the tap.
        String id = id(stored("crm_common_words", "agent_id", "1", "content", "P5置顶常用语", "is_top", "1"));
        HkbCyyActivity list = open(HkbCyyActivity.class, hubRow(6));   // 常用语
        waitShows(list, "P5置顶常用语");
        // This finds the list row that shows the phrase, so the 设置 button clicked is in that row.
        android.view.View row = rowOf(list.getWindow().getDecorView(), "P5置顶常用语");
        click(row.findViewById(R.id.shezhi));
        // The phrase was stored with is_top "1"; the poll ends once it reads "0".
        waitUntil(() -> "0".equals(Store.str(StubServer.STORE.find("crm_common_words", id), "is_top")));
    }

    /** The 工作台 tile 获客宝, then a row of its hub (网店访客, 最新消息, 微聊, 访客动态, 网店房源, 网店信息, 常用语, 分享记录); returns the screen the row starts. */
    public static Intent hubRow(int row) {
        // Each call starts a new home screen from an empty Intent, so every hubRow walks home →
        // 工作台 → 获客宝 again.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // lwork switches to the 工作台 tab, where the 获客宝 tile sits.
        click(home.findViewById(R.id.lwork));
        HkbnListActivity hub = open(HkbnListActivity.class, HomeTilesTest.tap(home, "获客宝"));
        ListView rows = hub.findViewById(R.id.status_list);
        waitUntil(() -> true);
        // This clicks the row by its position in status_list. The Intent that the click started is
        // returned without being opened, so callers choose open or launch.
        clickRow(rows, row);
        return nextStarted();
    }

    /** The list row (the child of the list) that shows text. */
    private static android.view.View rowOf(android.view.View v, String text) {
        // A view that is not a ViewGroup has no rows, so it gives null.
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View c = g.getChildAt(i);
            // A child counts as a row only when its direct parent is an AdapterView or
            // RecyclerView and it shows the text. It is checked before its own descendants, so the
            // whole row is returned, not a view inside it; otherwise the search goes deeper in
            // child order.
            if ((g instanceof android.widget.AdapterView || g instanceof androidx.recyclerview.widget.RecyclerView) && shows(c, text)) return c;
            android.view.View r = rowOf(c, text);
            if (r != null) return r;
        }
        return null;
    }

    /** A visitor of its own, shaped as the seeded visitor (tags, signs, intentions). */
    static String visitor(String name) {
        // This is a Gson deep copy of seeded customer "1", so the new visitor has the seed's other
        // fields while the seed's stored row stays unchanged.
        com.google.gson.JsonObject c = StubServer.STORE.find("crm_customers", "1").deepCopy();
        // The id is dropped so the copy does not carry the seed's id into the insert.
        c.remove("id");
        c.addProperty("nickname", name);
        c.addProperty("name", name);
        // The uuid "cust-" + name matches what chatOf stores as the message's sender.
        c.addProperty("uuid", "cust-" + name);
        // The visitor starts unpinned; nonMemberCannotPinAVisitor relies on is_top staying "0".
        c.addProperty("is_top", "0");
        return id(StubServer.STORE.insert("crm_customers", c));
    }

    /** The hub's 网店访客 list, then the visitor's row: the detail the row starts (as a non-member sees it). */
    private static HkbnClientDetailActivity detailFromList(String name) {
        HkbNetClientListActivity list = open(HkbNetClientListActivity.class, hubRow(0));
        click(list.findViewById(R.id.more));   // 更多: the nickname searched for
        android.view.View more = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) more.findViewById(R.id.numword)).setText(name);
        click(more.findViewById(R.id.txt_confirm));
        waitShows(list, name);
        // The click lands on line6 inside the visitor's row, which starts the detail.
        click(rowOf(list.getWindow().getDecorView(), name).findViewById(R.id.line6));
        HkbnClientDetailActivity detail = open(HkbnClientDetailActivity.class, nextStarted(HkbnClientDetailActivity.class));
        waitShows(detail, name);
        return detail;
    }

    @Test
    public void visitorDetailShowsTheVisitor() {
        logIn();
        String id = visitor("P5详情访客");
        HkbnClientDetailActivity detail = detailFromList("P5详情访客");
        assertEquals(id, detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void nonMemberCannotPinAVisitor() {
        logIn();
        String id = visitor("P5置顶访客");
        HkbnClientDetailActivity detail = detailFromList("P5置顶访客");
        // zhiding is the detail's pin control; a non-member gets the 开通会员 notice instead of a pin.
        click(detail.findViewById(R.id.zhiding));
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(notice != null && notice.isShowing() && shows(notice.getWindow().getDecorView(), "开通会员"));
        // The pin was refused, so the store still reads "0".
        assertEquals("0", Store.str(StubServer.STORE.find("crm_customers", id), "is_top"));
    }

    @Test
    public void visitorAnalysisTabShowsTheIntention() {
        logIn();
        visitor("P5分析访客");
        HkbnClientDetailActivity detail = detailFromList("P5分析访客");
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();   // 访客分析
        waitShows(detail, "120-160万");
        com.melmerio.agent.activity.hkbn.fragment.ClientAnazyFragment analysis = null;
        // The fragment list is scanned, and the last ClientAnazyFragment in it is the one checked.
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.melmerio.agent.activity.hkbn.fragment.ClientAnazyFragment) analysis = (com.melmerio.agent.activity.hkbn.fragment.ClientAnazyFragment) f;
        }
        assertEquals(android.view.View.VISIBLE, analysis.requireView().findViewById(R.id.linetp).getVisibility());   // the members-only cover
    }

    /** A visit of the visitor (id, name) in the hub's 访客动态, then its row: the detail it starts (the dynamics pass no membership). */
    private static HkbnClientDetailActivity detailFromDynamics(String id, String name) {
        com.melmerio.agent.Compose.reset();
        // A date ten years past the clock is later than the fixed dates seeded elsewhere, which
        // keeps this visit first in the dynamics list.
        stored("crm_tracks", "agent_id", "1", "customer_id", id, "sid_type", "favorite", "action", "收藏",
                "date", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.LocalDateTime.now().plusYears(10)),
                "human_date", "02-01 10:00");   // the newest visit, so its row shows first
        HkbClientDynamicCpActivity dyn = launch(HkbClientDynamicCpActivity.class, hubRow(3));
        com.melmerio.agent.Compose.await(dyn, name);
        com.melmerio.agent.Compose.touch(dyn, com.melmerio.agent.Compose.node(dyn, name));
        HkbnClientDetailActivity detail = open(HkbnClientDetailActivity.class, nextStarted(HkbnClientDetailActivity.class));
        waitShows(detail, name);
        return detail;
    }

    /** The visitor's detail (from 访客动态), then its 关联: the link screen it starts. */
    private static HkbGlskActivity linkScreenOf(String visitor, String name) {
        // guanlian is the detail's 关联 control; it starts HkbGlskActivity, which is opened here.
        click(detailFromDynamics(visitor, name).findViewById(R.id.guanlian));
        return open(HkbGlskActivity.class, nextStarted(HkbGlskActivity.class));
    }

    /** The agent's private client of its own (客源), found by the link screen's search. */
    private static String client(String name) {
        // The client is a 求购 client of agent "1" with uuid "KY-" + name, so the link screen's
        // keyword search for its name finds it.
        return id(stored("clients", "agent_id", "1", "name", name, "uuid", "KY-" + name, "type", "求购"));
    }

    /** The link screen of the visitor (id, nickname), narrowed to the one client named. */
    private static HkbGlskActivity glskShowing(String visitor, String nickname, String name) {
        HkbGlskActivity glsk = linkScreenOf(visitor, nickname);
        ListView list = glsk.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null);   // the first (empty keyword) search has answered
        ((EditText) glsk.findViewById(R.id.search)).setText(name);
        // This waits until the filtered list holds exactly one row showing the name, so row 0 in
        // the callers is this client.
        waitUntil(() -> list.getAdapter().getCount() == 1 && shows(list, name));
        return glsk;
    }

    @Test
    public void privateClientIsLinkedToTheVisitor() {
        logIn();
        String visitor = visitor("P5关联访客");
        String client = client("P5私客甲");
        HkbGlskActivity glsk = glskShowing(visitor, "P5关联访客", "P5私客甲");
        ListView list = glsk.findViewById(R.id.list);
        // Picking row 0 selects the one client left by the search, and 确定 then saves the link.
        clickRow(list, 0);
        click(glsk.findViewById(R.id.confirm));
        waitUntil(glsk::isFinishing);
        // The link is kept on the visitor itself: client_id holds the client's id and is_relation
        // reads "1".
        assertEquals(client, Store.str(StubServer.STORE.find("crm_customers", visitor), "client_id"));
        assertEquals("1", Store.str(StubServer.STORE.find("crm_customers", visitor), "is_relation"));
        waitShows(detailFromList("P5关联访客"), "解除");   // the detail now offers to unlink
    }

    @Test
    public void clientLinkedElsewhereCannotBePicked() {
        logIn();
        String client = client("P5私客乙");
        // Another customer already holds this client through is_relation "1" and client_id, so the
        // client counts as linked elsewhere.
        stored("crm_customers", "agent_id", "1", "uuid", "cust-p5bound", "nickname", "P5已关联访客", "is_relation", "1", "client_id", client);
        String visitor = visitor("P5另一访客");
        HkbGlskActivity glsk = glskShowing(visitor, "P5另一访客", "P5私客乙");
        ListView list = glsk.findViewById(R.id.list);
        // The pick is refused with a toast and leaves nothing selected, so 确定 only asks for a
        // client.
        clickRow(list, 0);
        assertEquals("已关联的私客 禁止重新关联其他客户", ShadowToast.getTextOfLatestToast());
        click(glsk.findViewById(R.id.confirm));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        // The visitor's client_id stays empty, as it was in the copied seed.
        assertEquals("", Store.str(StubServer.STORE.find("crm_customers", visitor), "client_id"));
    }

    @Test
    public void linkScreenAddsAClientWithTheVisitorsPhone() {
        logIn();
        String visitor = visitor("P5录入访客");
        com.google.gson.JsonObject phone = new com.google.gson.JsonObject();
        phone.addProperty("phone", "13900000077");
        // A phone of its own on the visitor shows that the mobile extra is read from this visitor,
        // not from the seed.
        StubServer.STORE.update("crm_customers", visitor, phone);
        HkbGlskActivity glsk = linkScreenOf(visitor, "P5录入访客");
        click(glsk.findViewById(R.id.add));
        Intent add = nextStarted();
        assertEquals(com.melmerio.agent.activity.AddClientBaseInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("13900000077", add.getStringExtra("mobile"));
        // The add client screen gets "hkb" as its index extra.
        assertEquals("hkb", add.getStringExtra("index"));
    }

    @Test
    public void nonMemberCannotOpenTheBlackList() {
        logIn();
        HkbNetClientListActivity list = open(HkbNetClientListActivity.class, hubRow(0));   // 网店访客
        // right is the list's 黑名单 entry, which is members only.
        click(list.findViewById(R.id.right));
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(notice != null && notice.isShowing() && shows(notice.getWindow().getDecorView(), "开通会员"));
        // Every Intent started since then is drained and checked, and a null component is compared
        // as the string "null", so no started screen may be the black list.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {   // HkbBlackListCpActivity stays closed
            org.junit.Assert.assertNotEquals(HkbBlackListCpActivity.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }

    @Test
    public void visitorMatchedHousesTabShowsAStoreHouse() {
        logIn();
        // Here erp_id and in_store go in as strings through stored, unlike the hand-built JSON
        // house in HkbnCpTest.
        stored("crm_sources", "agent_id", "1", "erp_id", "1", "in_store", "true", "category", "出售",
                "community_name", "P5匹配花园", "total", "88万");
        String id = visitor("P5匹配访客");
        // from the visitor dynamics (no "vip"): a non-member's history tab would blur a capture Robolectric can't draw
        HkbnClientDetailActivity detail = detailFromDynamics(id, "P5匹配访客");
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();   // 匹配房源
        waitShows(detail, "P5匹配花园");
    }
}
