/*
 * Robolectric tests that seed the stub server's in-memory store with a record carrying a distinct
 * marker text, open a screen the way a user would, and wait until that text shows. Screens are
 * reached from a deal's detail operations, the 工作台 tile grid, the lead tabs or the discount
 * approval 更多 panel. When a step starts another screen, the test checks the started intent's
 * component first and then launches that class with the same intent, so the intent's extras reach
 * the screen. `record` and `shows` are the seeding and checking halves each test shares. Most
 * tests call `logIn` before navigating.
 */
package com.melmerio.agent.mvi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.bargain.BargainTest;
import com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity;
import com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity;
import com.melmerio.agent.mvi.ui.activity.DiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.GuestLeadActivity;
import com.melmerio.agent.mvi.ui.activity.IntensiveCultivationMapActivity;
import com.melmerio.agent.mvi.ui.activity.LeadDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The MVI screens of a deal and of leads: each list and detail shows what the server's store holds. */
@RunWith(RobolectricTestRunner.class)
public class MviTest extends AppTest {

    /** A copy of the collection's first record with the given fields, stored as a new record. */
    private static JsonObject record(String coll, String... kv) {
        // Needs the collection to hold at least one seeded record to copy from. `deepCopy` means
        // the edits below do not touch that seeded record.
        JsonObject r = StubServer.STORE.first(coll, x -> true).deepCopy();
        // Removes the copy's id so the new record does not carry the seeded record's id.
        r.remove("id");
        // kv is read as key, value pairs: ("bargain_id", deal, "agent_name", "X") sets two fields.
        // An odd count fails at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return StubServer.STORE.insert(coll, r);
    }

    /**
     * Polls the whole window's texts until the text appears.
     */
    private static void shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            waitUntil(() -> Compose.viewTexts(root).contains(text));
        } catch (AssertionError e) {
            // Replaces `waitUntil`'s failure with one that names the missing text and lists every
            // text on screen at that moment.
            throw new AssertionError("no " + text + " in" + Compose.viewTexts(root));
        }
    }

    @Test
    public void collectionLettersOfADealShow() {
        // The returned deal id becomes the letter's bargain_id, which ties the new letter to this
        // deal's screen.
        String deal = BargainTest.newDeal("CJ-W7-HJ");
        record("bargain_letters", "bargain_id", deal, "agent_name", "函件人庚");
        logIn();
        // The deal is opened from the list by its code, and the 催收发函 operation is chosen. This
        // gives the intent that the operation started.
        Intent letters = BargainTest.operate(BargainTest.detailFromTheList("CJ-W7-HJ"), "催收发函");
        // Checking the target here makes a wrong screen fail before the slower text wait.
        org.junit.Assert.assertEquals(CollectionLetterActivity.class.getName(), letters.getComponent().getClassName());
        shows(launch(CollectionLetterActivity.class, letters), "函件人庚");
    }

    @Test
    public void letterDetailShows() {
        logIn();
        MviFormsTest.letterDetail(MviFormsTest.letter("函件人辛"));   // the deal's 催收发函, then the letter's row
    }

    @Test
    public void returnOrderOfADealShowsItsDetail() {
        MviFormsTest.returnOrderDetail("退单原因癸");   // the deal's 退单, then the order's row
    }

    @Test
    public void contractChangesOfADealShow() {
        String deal = BargainTest.newDeal("CJ-W7-BG");
        // As in the letters test, bargain_id ties the change record to the deal created above.
        record("bargain_change_infos", "bargain_id", deal, "agent_name", "变更人子");
        logIn();
        Intent changes = BargainTest.operate(BargainTest.detailFromTheList("CJ-W7-BG"), "合同变更");
        org.junit.Assert.assertEquals(ModificationContractActivity.class.getName(), changes.getComponent().getClassName());
        shows(launch(ModificationContractActivity.class, changes), "变更人子");
    }

    /** The 工作台 tile title: the screen it starts, of type. */
    static <T extends Activity> T fromTheTile(String title, Class<T> type) {
        // The home screen is launched with an empty intent. Its 工作台 tab holds the tiles.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));   // 工作台
        // Returns the intent started by tapping the tile with this title.
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, title);
        org.junit.Assert.assertEquals(type.getName(), tile.getComponent().getClassName());
        // Launches the checked class with the tile's own intent and returns it typed.
        return launch(type, tile);
    }

    @Test
    public void discountApprovalDetailShows() {
        // The approval number is what `discountApprovalDetail` looks for to pick the row. The
        // owner name is the text the detail must then show.
        record("discount_applies", "approve_no", "ZK-P89-2", "owner_name", "折扣业主寅");
        shows(MviFormsTest.discountApprovalDetail("ZK-P89-2"), "折扣业主寅");   // 佣金定档 → the approval's row
    }

    /** 佣金定档 → 更多: an applicant, then another department; the list is the department's, the applicant dropped. */
    @Test
    public void departmentPickedAfterAnApplicantListsTheDepartment() {
        DiscountApprovalActivity approvals = MviFormsTest.discountApprovals("ZK20240301001");   // the seed's, department 1 and applicant 1
        // Read once. `waitUntil` then re-reads the texts under this root after each change.
        View root = approvals.getWindow().getDecorView();
        // Answers the applicant picker with applicant 2 of org 2. The seeded approval belongs to
        // applicant 1, so it should leave the list.
        more(approvals, R.id.li_applicant, DepartmentAgentActivity.class, new Intent().putExtra("id", "2").putExtra("name", "李经纪")
                .putExtra("org_id", "2").putExtra("org_name", "示例房产一店"));
        // Waiting for the approval to vanish confirms the applicant filter took effect before the
        // department is chosen.
        waitUntil(() -> !Compose.viewTexts(root).contains("ZK20240301001"));
        // This answer carries only the department, with no applicant extras. The approval
        // reappearing shows the earlier applicant was dropped.
        more(approvals, R.id.li_select_department, DepartmentActivity.class, new Intent().putExtra("org_id", "1").putExtra("org_name", "示例房产总部"));
        shows(approvals, "ZK20240301001");
    }

    /** 更多 → the row that opens the picker type, the picker's answer, then 确认. */
    private static void more(DiscountApprovalActivity approvals, int row, Class<? extends Activity> type, Intent answer) {
        // Opens the 更多 popup. The row to pick lives in the popup's content view, not the
        // activity's.
        click(approvals.findViewById(R.id.li_more));
        View panel = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Clicking the row starts the picker, so `nextStarted` below has an intent to return.
        click(panel.findViewById(row));
        // Delivers the answer as the picker's result with result code 1, the value of
        // `Activity.RESULT_FIRST_USER` rather than `RESULT_OK`.
        shadowOf(approvals).receiveResult(nextStarted(type), 1, answer);
        // The choice is applied only on 确认, after the result has arrived.
        click(panel.findViewById(R.id.tv_confirm));
    }

    @Test
    public void houseLeadsShow() {
        // resource_type source_data is what puts this record on the first 房客线索 list, which
        // `fromTheTile` shows directly.
        record("source_reports", "address", "线索路卯号", "resource_type", "source_data");
        logIn();
        shows(fromTheTile("房客线索", GuestLeadActivity.class), "线索路卯号");
    }

    @Test
    public void houseLeadDetailShows() {
        record("source_reports", "name", "线索业主辰", "address", "线索路辰号", "resource_type", "source_data");
        logIn();
        // 房客线索 → the house lead's row (its address)
        MviFormsTest.clickRow(fromTheTile("房客线索", GuestLeadActivity.class).getWindow().getDecorView(), "线索路辰号");
        // Launches the detail with the intent the row click started.
        shows(launch(DetailsHousingLeadsActivity.class, nextStarted(DetailsHousingLeadsActivity.class)), "线索业主辰");
    }

    /** 房客线索 → its 客源线索 tab, once it shows. */
    private static View clientLeads() {
        GuestLeadActivity leads = fromTheTile("房客线索", GuestLeadActivity.class);
        click(leads.findViewById(R.id.li_customer_clue));
        // A one-element array, because the lambda below cannot assign a local variable.
        androidx.fragment.app.Fragment[] tab = {null};
        // Waits until the `LeadSourceFragment` is attached and its view is created. Before that,
        // `getView` gives nothing to search.
        waitUntil(() -> (tab[0] = leads.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.melmerio.agent.mvi.ui.fragment.LeadSourceFragment).findFirst().orElse(null)) != null
                && tab[0].getView() != null);
        return tab[0].getView();
    }

    @Test
    public void clientLeadDetailShows() {
        // resource_type client_data puts the record under the 客源线索 tab instead of the first list.
        record("source_reports", "name", "线索客户巳", "resource_type", "client_data");
        logIn();
        // 房客线索 → its 客源线索 tab → the client lead's row (its name)
        MviFormsTest.clickRow(clientLeads(), "线索客户巳");
        shows(launch(LeadDetailsActivity.class, nextStarted(LeadDetailsActivity.class)), "线索客户巳");
    }

    /** 客源线索, then a 状态 whose first page the server refuses: the placeholder shows, without the rows of the earlier filter. */
    @Test
    public void refusedFirstPageOfAFilterDropsTheEarlierRows() {
        record("source_reports", "name", "线索客户未", "resource_type", "client_data");
        logIn();
        View tab = clientLeads();
        // Waiting for the row first means its later absence proves it was removed, not that it
        // never loaded.
        waitUntil(() -> Compose.viewTexts(tab).contains("线索客户未"));
        String leads = StubServer.ERP + "tool/client-source-report";
        // Every request to this path is refused until the finally block removes it. The set is
        // static, so leaving it would break later tests.
        StubServer.REFUSED.add(leads);
        try {
            click(tab.findViewById(R.id.li_approval_status));
            // Picks the 待受理 status from the filter popup. This triggers a first-page load that the
            // server refuses.
            MviFormsTest.clickRow(shadowOf(app()).getLatestPopupWindow().getContentView(), "待受理");
            // li_default is the placeholder view, which shows once the refused load is handled.
            waitUntil(() -> tab.findViewById(R.id.li_default).isShown());
            org.junit.Assert.assertFalse(Compose.viewTexts(tab).contains("线索客户未"));
        } finally {
            StubServer.REFUSED.remove(leads);
        }
    }

    @Test
    public void buildingsOfACommunityShow() {
        // The building is built by hand instead of through `record`. It needs only a name and the
        // community's id to appear under 午苑.
        JsonObject b = new JsonObject();
        b.addProperty("name", "午号楼");
        b.addProperty("community_id", com.melmerio.agent.activity.loupan.LoupanTest.community("午苑").get("id").getAsString());
        StubServer.STORE.insert("ridgepoles", b);
        logIn();
        Compose.reset();
        // 工作台 → 楼盘 → the community's row, then its 重点栽培地图
        click(com.melmerio.agent.activity.loupan.LoupanTest.detailOf("午苑").findViewById(R.id.ll_intensive_cultivation_map));
        shows(launch(IntensiveCultivationMapActivity.class, nextStarted(IntensiveCultivationMapActivity.class)), "午号楼");
    }
}
