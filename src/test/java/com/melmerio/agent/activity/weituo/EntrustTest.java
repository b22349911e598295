/*
 * Tests owner entrusts from creation through approval, signers and e-signing. A sale house is
 * inserted into StubServer.STORE, its hub's 委托 entry opens MaWeituoActivity, and a submit stores a
 * row in entrusts whose source_id is the house id. listFromTheTile and detailFromTheList reach the
 * entrust list and one entrust's detail through the home tiles, as a user would. The tests then
 * assert on screen text, toasts and store rows. The signer and e-sign cases change the stored
 * entrust row with offerSigners or STORE.update before the detail is opened.
 */
package com.melmerio.agent.activity.weituo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Owner entrusts (委托): an ordinary entrust entered from a house's hub is stored and listed in 委托管理, whose row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest extends P6Test {

    /** A sale house of the agent's own in community (its title "community 2室1厅"), with the owner contacts mobiles (JSON). */
    private static String house(String community, String mobiles) {
        // The JSON is built by concatenation, so mobiles must itself be valid JSON, e.g. "[]" for
        // no contacts; the inserted row's id is returned.
        return Store.str(StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \""
                + community + " 2室1厅\", \"community_name\": \"" + community + "\", \"price\": \"150\", \"price_unit\": \"万\", \"sale_status\": \"流通\","
                + " \"room_type\": \"3室2厅1卫\", \"arch_square\": \"120\", \"agent_id\": \"1\", \"mobiles\": " + mobiles + "}").getAsJsonObject()), "id");
    }

    /** Logs in, then the house's row on the 二手房 list and its hub's 委托: the entrust form the hub opens. */
    private static MaWeituoActivity form(String community) {
        // hubOf finds the house among the 二手房 rows by its community name, so each test uses its
        // own community.
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), community);
        // layoutonly is the hub's 委托 entry.
        click(hub.findViewById(R.id.layoutonly));
        Intent next = nextStarted();
        assertEquals(MaWeituoActivity.class.getName(), next.getComponent().getClassName());
        MaWeituoActivity form = open(MaWeituoActivity.class, next);
        waitUntil(() -> true);
        return form;
    }

    /** Enters an ordinary entrust by the owner name on a house of its own in community; returns the house's id. */
    private static String enter(String community, String owner) {
        // The house has no owner contacts, so the owner name is typed into wtrxm rather than
        // picked.
        String id = house(community, "[]");
        MaWeituoActivity form = form(community);
        ((EditText) form.findViewById(R.id.wtrxm)).setText(owner);
        // The form finishes once the submit is done, so the caller can look the stored row up
        // right after this returns.
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        return id;
    }

    /** 工作台's 委托管理: the entrust list. */
    private static EntrustMoneyActivity listFromTheTile() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, "委托管理");
        assertEquals(EntrustMoneyActivity.class.getName(), tile.getComponent().getClassName());
        return open(EntrustMoneyActivity.class, tile);
    }

    /** The entrust list, then the row of the house in community: the entrust's detail the list opens. */
    private static WtDetailActivity detailFromTheList(String community) {
        EntrustMoneyActivity list = listFromTheTile();
        RecyclerView rows = list.findViewById(R.id.recyclelist);
        View[] row = {null};
        waitUntil(() -> {
            // Only laid-out rows are children of the RecyclerView, so each pass checks those and
            // scrolls on when the row is not yet among them.
            for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(community)) row[0] = rows.getChildAt(i);
            if (row[0] == null) rows.scrollBy(0, rows.getHeight() / 2);   // further down the list, as a user scrolls to it
            return row[0] != null;
        });
        View title = list.findViewById(R.id.layout_title);
        int[] at = new int[2], rowsAt = new int[2];
        title.getLocationInWindow(at);
        rows.getLocationInWindow(rowsAt);
        // In window coordinates, the bottom of the title bar must be at or above the top of the
        // list.
        assertTrue("the title bar sits above the rows", at[1] + title.getHeight() <= rowsAt[1]);
        click(row[0]);
        Intent next = nextStarted();
        assertEquals(WtDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(WtDetailActivity.class, next);
    }

    @Test
    public void entrustEnteredForAHouseIsListedUnderTheNumberItsFormShowed() {
        String house = house("P6委托列表花园", "[]");
        MaWeituoActivity form = form("P6委托列表花园");
        android.widget.TextView number = form.findViewById(R.id.number);
        waitUntil(() -> number.length() > 0);   // the next entrust number, from the settings
        String shown = number.getText().toString();
        ((EditText) form.findViewById(R.id.wtrxm)).setText("P6赵女士");
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("entrusts", r -> house.equals(Store.str(r, "source_id"))));
        WtDetailActivity detail = detailFromTheList("P6委托列表花园");
        waitText(detail, "P6赵女士");
        // The number the form showed before the submit is the one the detail shows in wtbh.
        assertEquals(shown, ((android.widget.TextView) detail.findViewById(R.id.wtbh)).getText().toString());
        printTexts(detail.getWindow().getDecorView());
    }

    /** The status list of the filter pane open now (each status tab's pane holds one). */
    public static ListView shownStatusList(View v) {
        // Depth-first search for a visible status_list view; the first one found is returned,
        // hidden panes are passed over, and null comes back when none is shown.
        if (v.getId() == R.id.status_list && v.isShown()) return (ListView) v;
        // The instanceof test in the loop condition ends the loop at once for a view that has no
        // children.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView l = shownStatusList(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void filtersKeepTheEntrustsOfTheStatusAndTradePicked() {
        enter("P6F11委托甲", "P6F11甲");   // 出售, 未审核
        JsonObject e = StubServer.STORE.first("entrusts", r -> "P6F11甲".equals(Store.str(r, "only_name")));
        // Three copies of 甲's row differ in title, type and status; only 乙 is both 已审核 and a lease
        // (出租委托), so it alone should pass the filter picked below.
        for (String[] v : new String[][] {{"P6F11委托乙", "出租委托", "已审核"}, {"P6F11委托丙", "出售委托", "已审核"}, {"P6F11委托丁", "出租", "未审核"}}) {
            JsonObject copy = e.deepCopy();
            // Removing id keeps each copy from carrying 甲's id into the store.
            copy.remove("id");
            copy.getAsJsonObject("source").addProperty("title", v[0]);
            copy.addProperty("type", v[1]);
            copy.addProperty("status", v[2]);
            StubServer.STORE.insert("entrusts", copy);
        }
        EntrustMoneyActivity list = listFromTheTile();
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        waitUntil(() -> ((android.widget.GridView) list.findViewById(R.id.gv_bagaintype)).getCount() > 0);   // the options have come
        click(menu.tabMenuView.getChildAt(1));   // 审核状态
        // The pane just opened is the only visible status list, and shownStatusList returns it.
        tapRow(shownStatusList(menu), "已审核");
        click(menu.tabMenuView.getChildAt(2));   // 更多 → 交易类型: 不限, 出售, 出租
        // Index 2 of the options 不限, 出售, 出租 is 出租.
        clickRow((android.widget.GridView) list.findViewById(R.id.gv_bagaintype), 2);
        click(list.findViewById(R.id.txt_confirm));
        RecyclerView rows = list.findViewById(R.id.recyclelist);
        // In a single pass of the condition, 乙 must be present and the other three absent.
        waitUntil(() -> texts(rows).contains("P6F11委托乙") && !texts(rows).contains("P6F11委托丙")
                && !texts(rows).contains("P6F11委托丁") && !texts(rows).contains("P6F11委托甲"));
    }

    @Test
    public void entrustIsApprovedOnItsDetail() {
        enter("P6委托审核花园", "P6钱先生");
        JsonObject e = StubServer.STORE.first("entrusts", r -> "P6钱先生".equals(Store.str(r, "only_name")));
        String id = Store.str(e, "id");
        WtDetailActivity detail = detailFromTheList("P6委托审核花园");
        waitText(detail, "P6钱先生");
        // A new entrust is unapproved, so the detail offers 审核; op2 carries that action.
        waitText(detail, "审核");
        click(detail.findViewById(R.id.op2));
        // Confirms the approval in the dialog's right button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_right));
        // The stored status turns to 已审核, after which the detail offers 反审.
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("entrusts", id), "status")));
        waitText(detail, "反审");   // the approved entrust's actions
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void entrustingOwnerIsPickedFromTheHouseContacts() {
        // mobiles holds one owner contact, which the contact picker lists at row 0.
        house("P6委托人花园", "[{\"id\": \"p6wt\", \"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P6孙先生\", \"mobile\": \"13900000001\"}]");
        MaWeituoActivity form = form("P6委托人花园");
        click(form.findViewById(R.id.lxr));
        Intent pick = nextStarted();
        assertEquals(WtlxrActivity.class.getName(), pick.getComponent().getClassName());
        WtlxrActivity contacts = open(WtlxrActivity.class, pick);
        ListView rows = contacts.findViewById(R.id.list);
        clickRow(rows, 0);
        click(contacts.findViewById(R.id.submit));
        assertTrue(contacts.isFinishing());
        // The picker's result is handed back to the form by hand, and the form fills wtrxm from
        // it.
        shadowOf(form).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("P6孙先生", ((EditText) form.findViewById(R.id.wtrxm)).getText().toString());
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("entrusts", r -> "P6孙先生".equals(Store.str(r, "only_name"))));
    }

    @Test
    public void signerIsAddedToTheEntrustsSigners() {
        enter("P6委托签署花园", "P6周女士");
        String id = Store.str(StubServer.STORE.first("entrusts", r -> "P6周女士".equals(Store.str(r, "only_name"))), "id");
        // offerSigners and signerAdded are shared helpers; this test hands them the detail's op1,
        // the two signer screens, and the new signer's name and phone.
        offerSigners("entrusts", id, new JsonObject(), "P6周女士");
        WtDetailActivity detail = detailFromTheList("P6委托签署花园");
        signerAdded(id, detail, R.id.op1, WtQsjlActivity.class, WtAddQsActivity.class, "P6周女士", "P6吴先生", "13900000002");
    }

    @Test
    public void eEntrustStaysBehindTheESigningService() {
        enter("P6电子委托花园", "P6郑先生");
        String id = Store.str(StubServer.STORE.first("entrusts", r -> "P6郑先生".equals(Store.str(r, "only_name"))), "id");
        JsonObject esign = new JsonObject();   // the detail's 签署电子委托, which the server offers only with e-signing open
        esign.add("buttons", new com.google.gson.Gson().toJsonTree(new String[] {"签署电子委托"}));
        // Writes the buttons list into the stored entrust, so the detail offers 签署电子委托 on op1.
        StubServer.STORE.update("entrusts", id, esign);
        WtDetailActivity detail = detailFromTheList("P6电子委托花园");
        waitText(detail, "签署电子委托");
        click(detail.findViewById(R.id.op1));
        WtScdzwtActivity form = open(WtScdzwtActivity.class, nextStarted(WtScdzwtActivity.class));
        // 150 matches the price given to the house in house().
        fillTemplate(form, "150");
        click(form.findViewById(R.id.add));
        waitUntil(() -> "未开通电子签章服务".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));   // the company has not paid for e-signing
        // After the refusal the form stays open.
        org.junit.Assert.assertFalse(form.isFinishing());
    }

    @Test
    public void signerWithoutPhoneIsRefused() {
        enter("P6委托无电话花园", "P6王先生");
        String id = Store.str(StubServer.STORE.first("entrusts", r -> "P6王先生".equals(Store.str(r, "only_name"))), "id");
        offerSigners("entrusts", id, new JsonObject(), "P6王先生");
        WtDetailActivity detail = detailFromTheList("P6委托无电话花园");
        waitText(detail, "签署记录");
        click(detail.findViewById(R.id.op1));
        WtQsjlActivity signers = open(WtQsjlActivity.class, nextStarted());   // 签署记录, then its 添加
        waitText(signers, "P6王先生");
        click(signers.findViewById(R.id.add));
        WtAddQsActivity form = open(WtAddQsActivity.class, nextStarted());
        ((EditText) form.findViewById(R.id.qsr)).setText("P6无电话");
        // Only a name is entered, so the add is refused with a toast asking for the phone and
        // nothing reaches sign_records.
        click(form.findViewById(R.id.add));
        assertEquals("请输入签署人电话", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.STORE.list("sign_records", r -> "P6无电话".equals(Store.str(r, "name"))).isEmpty());
    }
}
