/*
 * Drives the deal (成交) screens under Robolectric against the stub server: listing and filtering
 * deals, opening a detail, and entering follow-ups, fee lines, payments, splits, charge-backs and
 * attachments. It also submits and rejects drafts and enters new deals through the four-step form.
 * Tests seed deals by copying the stored deal 1 (newDeal, draft) and log in. They reach screens
 * the way a user does, through the 工作台 tile, the list row and the detail's tabs or actions, then
 * poll StubServer.STORE until the saved record appears. Screens a click starts are taken from
 * nextStarted and opened by hand, and pickers are answered by feeding their result intents back to
 * the caller.
 */
package com.melmerio.agent.activity.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetBargainListResult;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Deals (成交): the list, the detail, and a deal's follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest extends P6Test {

    /** A deal of this test's own, made from the seeded one with another contract number, with the seeded one's fee lines (费用明细). */
    public static String newDeal(String agreementNo) {
        // Starts from the stored deal 1; dropping its id lets insert assign a fresh key, and the
        // new contract number is what the list and detail helpers look the copy up by.
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", agreementNo);
        // insert returns the stored record, whose id is the new deal's key.
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        // Each fee line of deal 1 is stored again under the new id, so the copy's fee screens show
        // the same lines, e.g. 中介费 with the 30000 the split tests expect.
        for (JsonObject line : StubServer.STORE.list("bargain_agencies", r -> "1".equals(stubserver.Store.str(r, "bargain_id")))) {
            line.remove("id");
            line.addProperty("bargain_id", id);
            StubServer.STORE.insert("bargain_agencies", line);
        }
        return id;
    }

    /** A record of the given keys and values. */
    private static JsonObject record(String... kv) {
        JsonObject r = new JsonObject();
        // kv alternates keys and values, so record of type and 租赁 yields an object with type set
        // to 租赁; keys and values must come in pairs, as an odd count reads past the array's end.
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return r;
    }

    /** Waits until the list holds the deal; returns its position. */
    private static int rowOf(ListView rows, String agreementNo) {
        // The one-element array carries the position out of the lambda; -1 means not found yet.
        int[] at = {-1};
        waitUntil(() -> {
            // Each poll scans every adapter item and keeps the last Data row with the number,
            // skipping other item types; a null adapter ends the scan until the list is set up.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                Object row = rows.getAdapter().getItem(i);
                if (row instanceof GetBargainListResult.Data && agreementNo.equals(((GetBargainListResult.Data) row).agreement_no)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** The 工作台 tile 成交管理 (the home grid shows 写字楼 there while offices are on): the deal list. */
    private static BargainListActivity listFromTheTile() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        // tap returns the intent the 成交管理 tile started; its target is asserted before the list is
        // opened from it.
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, "成交管理");
        assertEquals(BargainListActivity.class.getName(), tile.getComponent().getClassName());
        return open(BargainListActivity.class, tile);
    }

    /** Opens a deal's detail as a user does: the deal list, then the deal's row. */
    public static DealDetailActivity detailFromTheList(String agreementNo) {
        BargainListActivity list = listFromTheTile();
        ListView rows = list.findViewById(R.id.list);
        int at = rowOf(rows, agreementNo);
        // Scrolls the row into the laid-out children, so waitText can see its number and clickRow
        // can tap it.
        rows.setSelection(at);
        waitText(list, agreementNo);
        clickRow(rows, at);
        Intent detail = nextStarted(DealDetailActivity.class);   // a permission prompt may come first
        DealDetailActivity shown = open(DealDetailActivity.class, detail);
        // Waiting for the number on the detail confirms the chosen deal has loaded before callers
        // use it.
        waitText(shown, agreementNo);
        return shown;
    }

    /** Taps a tab of a deal detail (费用详情 rb_fyxq, 产权 rb_property); returns the view of the fragment it shows. */
    public static android.view.View tab(androidx.fragment.app.FragmentActivity deal, int tab, Class<? extends androidx.fragment.app.Fragment> type) {
        click(deal.findViewById(tab));
        // The array carries the found fragment out of the polling lambda.
        androidx.fragment.app.Fragment[] shown = new androidx.fragment.app.Fragment[1];
        // Each poll takes the first fragment of the requested type that is visible, so a tab's
        // fragment that is attached but hidden is not returned.
        waitUntil(() -> (shown[0] = deal.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isVisible()).findFirst().orElse(null)) != null);
        return shown[0].getView();
    }

    /** Taps the deal's action name: one of the bar's two buttons, else in its 更多 grid; returns the screen it opens. */
    public static Intent action(DealDetailActivity deal, String name) {
        // op1 is checked before op2. A label equal to name is clicked and the screen it starts is
        // returned; otherwise the search moves to the 更多 grid, which fails the test if name is
        // missing there too.
        for (int op : new int[] {R.id.op1, R.id.op2}) {
            if (name.contentEquals(((TextView) deal.findViewById(op)).getText())) {
                click(deal.findViewById(op));
                return nextStarted();
            }
        }
        return operate(deal, name);
    }

    /** The deal's 费用详情 tab (once the deal's figures show), then its entry button; returns the screen it opens. */
    private static Intent feeEntry(String agreementNo, int button) {
        // Reaches the fee tab through the list and the detail, as a user would, before the entry
        // button is clicked.
        android.view.View fees = tab(detailFromTheList(agreementNo), R.id.rb_fyxq, com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);
        // texts gives the tab's visible text; 可分配金额 in it marks that the figures have arrived.
        waitUntil(() -> texts(fees).contains("可分配金额"));
        click(fees.findViewById(button));
        return nextStarted();
    }

    /** Taps an action of the deal's 更多 grid (the server's buttons beyond the bar's two); returns the screen it opens. */
    public static Intent operate(DealDetailActivity deal, String name) {
        // txt_operate1 opens the 更多 popup; its grid is read from the latest popup window and
        // waited on until its cells are laid out.
        click(deal.findViewById(R.id.txt_operate1));
        android.widget.GridView grid = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.view.View cell = grid.getChildAt(i);   // the cell the user sees
            // Cells match by containment, so the first cell whose text includes name is clicked,
            // on its ll_content.
            if (texts(cell).contains(name)) {
                click(cell.findViewById(R.id.ll_content));
                return nextStarted();
            }
        }
        // The failure lists every text the grid showed, to tell which actions the server offered.
        throw new AssertionError("no " + name + " among " + texts(grid));
    }

    @Test
    public void listShowsTheDealAndOpensItsDetail() {
        // The deal is stored before logIn, so every screen opened afterwards can see it.
        String id = newDeal("CJ-P6-LIST");
        logIn();
        DealDetailActivity shown = detailFromTheList("CJ-P6-LIST");
        // The detail's id extra must be the copy's key, not deal 1's.
        assertEquals(id, shown.getIntent().getStringExtra("id"));
        printTexts(shown.getWindow().getDecorView());
    }

    @Test
    public void filtersKeepTheDealsOfTheNumberAndTradePicked() {
        // Three deals: two share the CJ-F11 prefix, one 买卖 and one turned into 租赁, and a third has
        // another number, so only the lease fits both filters.
        newDeal("CJ-F11-SALE");   // 买卖, signed this month as the seeded deal
        // update sets type 租赁 on the second copy.
        StubServer.STORE.update("bargains", newDeal("CJ-F11-LEASE"), record("type", "租赁"));
        newDeal("CJ-P6-F11");
        logIn();
        BargainListActivity list = listFromTheTile();
        ListView rows = list.findViewById(R.id.list);
        // The unfiltered list must have loaded before the 更多 panel is opened.
        rowOf(rows, "CJ-F11-SALE");
        click(((com.melmerio.agent.widget.DropDownMenu) list.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(3));   // 更多
        click(list.findViewById(R.id.bargain_code_type));
        choose(1);   // 编号类型: 合同编号
        ((EditText) list.findViewById(R.id.txt_bagain_code)).setText("CJ-F11");
        click(list.findViewById(R.id.bargain_type));
        choose(2);   // 交易: 租赁
        // From the trade row, the loop climbs to the ancestor that holds the 更多 panel's confirm
        // button.
        android.view.View more = list.findViewById(R.id.bargain_type);
        while (more.findViewById(R.id.txt_confirm) == null) more = (android.view.View) more.getParent();
        click(more.findViewById(R.id.txt_confirm));
        // Rebuilds the shown numbers on every poll and compares them with exactly one lease, so
        // neither the sale nor the other number may remain.
        waitUntil(() -> {
            java.util.List<String> shown = new java.util.ArrayList<>();
            for (int i = 0; i < rows.getAdapter().getCount(); i++)
                if (rows.getAdapter().getItem(i) instanceof GetBargainListResult.Data row) shown.add(row.agreement_no);
            return shown.equals(java.util.List.of("CJ-F11-LEASE"));   // not the 买卖 one, nor another number
        });
    }

    @Test
    public void followUpIsStoredAndListed() {
        String id = newDeal("CJ-P6-TRACK");
        // is_special_local on bargain setting 1 makes the detail offer its 跟进 tab.
        JsonObject local = new JsonObject();   // a company of the local mode: its deal detail has the 跟进 tab
        local.addProperty("is_special_local", true);
        StubServer.STORE.update("bargain_settings", "1", local);
        logIn();
        try {
            DealDetailActivity deal = detailFromTheList("CJ-P6-TRACK");
            // The tab is awaited because it is shown only for a company in local mode.
            waitUntil(() -> deal.findViewById(R.id.rb_track).isShown());
            click(deal.findViewById(R.id.rb_track));   // the detail's 跟进
        } finally {
            // Restoring the setting in finally keeps later tests on the default even when opening
            // the detail fails.
            local.addProperty("is_special_local", false);
            StubServer.STORE.update("bargain_settings", "1", local);
        }
        // The records screen was started by the tab click; its intent is kept to reopen the list
        // after saving.
        Intent records = nextStarted(BargainTrackRecordActivity.class);
        BargainTrackRecordActivity list = open(BargainTrackRecordActivity.class, records);
        // linelrgj on the records screen opens the follow-up form.
        click(list.findViewById(R.id.linelrgj));
        BargainTrackActivity track = open(BargainTrackActivity.class, nextStarted());
        ((EditText) track.findViewById(R.id.note)).setText("客户已付首付款，约定下周过户");
        click(track.findViewById(R.id.submit));
        // The success toast is polled for, because the save completes after the click returns.
        waitUntil(() -> "提交跟进成功".equals(ShadowToast.getTextOfLatestToast()));
        // The trace is stored under this deal's id with the typed note as its description.
        assertNotNull(StubServer.STORE.first("bargain_traces", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "客户已付首付款，约定下周过户".equals(stubserver.Store.str(r, "description"))));
        // Opening a new records screen from the kept intent makes it fetch again, so the saved
        // follow-up must appear.
        BargainTrackRecordActivity again = open(BargainTrackRecordActivity.class, records);
        waitText(again, "客户已付首付款，约定下周过户");
        // tapRow picks the row showing the note, which opens its detail screen.
        tapRow((ListView) again.findViewById(R.id.listview), "客户已付首付款，约定下周过户");   // its 跟进详情
        waitText(open(BargainTrackDetailActivity.class, nextStarted(BargainTrackDetailActivity.class)), "客户已付首付款，约定下周过户");
    }

    @Test
    public void followUpShorterThanEightCharactersIsRefused() {
        newDeal("CJ-P6-SHORT");
        logIn();
        // action finds 录入跟进 on the bar or in 更多 and returns the form's intent.
        BargainTrackActivity track = open(BargainTrackActivity.class, action(detailFromTheList("CJ-P6-SHORT"), "录入跟进"));   // the detail's 录入跟进
        ((EditText) track.findViewById(R.id.note)).setText("已付款");
        click(track.findViewById(R.id.submit));
        // 已付款 is three characters, fewer than the eight the rule asks for.
        assertEquals("备注至少输入8个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeLineAddedToTheDealIsListedAndFeedsItsCommission() {
        // Unlike newDeal, this copy drops both commission fields and gets no fee lines, so its fee
        // tab starts from zero.
        JsonObject deal = StubServer.STORE.find("bargains", "1");   // a deal as the add form stores it: no fee line, no commission yet
        deal.remove("id");
        deal.remove("receivable_commission");
        deal.remove("all_receivable_commission");
        deal.addProperty("agreement_no", "CJ-P6-FEE");
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        logIn();
        android.view.View feeTab = tab(detailFromTheList("CJ-P6-FEE"), R.id.rb_fyxq, com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);
        waitUntil(() -> texts(feeTab).contains("可分配金额：￥0.00元"));
        assertEquals("0.00元", ((TextView) feeTab.findViewById(R.id.ysyj)).getText().toString());   // 应收佣金, not null元
        click(feeTab.findViewById(R.id.glfymx));   // 费用明细
        // The fee-line list is started, not opened, so its target is checked first and the intent
        // is kept for reopening.
        Intent lines = nextStarted();
        assertEquals(GlFymxActivity.class.getName(), lines.getComponent().getClassName());
        GlFymxActivity fees = open(GlFymxActivity.class, lines);
        click(fees.findViewById(R.id.right));
        // right on the fee-line list opens the add form.
        AddBargainFymxActivity add = open(AddBargainFymxActivity.class, nextStarted());
        waitUntil(() -> true);
        click(add.findViewById(R.id.fyx));
        // Confirms the fee-type picker on its current row; the label it leaves in fyx is read back
        // as the type to look for.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        String type = ((TextView) add.findViewById(R.id.fyx)).getText().toString();
        waitUntil(() -> "30000.00".equals(((TextView) add.findViewById(R.id.eysyj)).getText().toString()));   // the server computes it: 1500000 × 2%
        ((EditText) add.findViewById(R.id.bz)).setText("按成交价计提");
        click(add.findViewById(R.id.save));
        // The add screen finishing marks the save as done.
        waitUntil(add::isFinishing);
        assertNotNull(StubServer.STORE.first("bargain_agencies", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && type.equals(stubserver.Store.str(r, "type"))));
        // Reopened from the same intent, the list fetches again and must show the new type.
        GlFymxActivity listed = open(GlFymxActivity.class, lines);
        waitText(listed, type);
        // Child 0 is this deal's only line, the one just added.
        click(((ListView) listed.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.bj));   // the line's 编辑
        EditBargainFymxActivity edit = open(EditBargainFymxActivity.class, nextStarted(EditBargainFymxActivity.class));
        ((EditText) edit.findViewById(R.id.bz)).setText("按合同约定计提");
        // Saving the edit writes the new remark into the line's summary.
        click(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        // The deal has a single fee line, so the first match is the edited one, whose summary
        // holds the new remark.
        assertEquals("按合同约定计提", stubserver.Store.str(StubServer.STORE.first("bargain_agencies",
                r -> id.equals(stubserver.Store.str(r, "bargain_id"))), "summary"));
        // The detail reopened from the list now reflects the fee line: 30000.00 in both ysyj and
        // zyj.
        android.view.View again = tab(detailFromTheList("CJ-P6-FEE"), R.id.rb_fyxq, com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);
        waitUntil(() -> texts(again).contains("可分配金额：￥30000.00元"));   // what 业绩分成 may split
        assertEquals("30000.00元", ((TextView) again.findViewById(R.id.ysyj)).getText().toString());
        assertEquals("30000.00元", ((TextView) again.findViewById(R.id.zyj)).getText().toString());
    }

    /** A deal entered but not yet submitted, as the server lists it; its id. */
    public static String draft(String agreementNo) {
        // Copies deal 1 as a draft: status 待提交, the button labels the server returns for one, and
        // if_submission in its permission object, which deal 1 must carry, so 提报 is offered.
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", agreementNo);
        deal.addProperty("status", "待提交");
        deal.add("buttons", new com.google.gson.Gson().toJsonTree(new String[] {"录入跟进", "上传附件", "删除", "编辑", "提报"}));
        deal.getAsJsonObject("permission").addProperty("if_submission", true);
        return StubServer.STORE.insert("bargains", deal).get("id").getAsString();
    }

    /** Submits the draft deal on its detail (DealBasicInfoFragment's 提报); returns the detail once the reviewer's actions show. */
    private static DealDetailActivity submit(String id, String agreementNo) {
        DealDetailActivity detail = detailFromTheList(agreementNo);
        waitText(detail, "提报");
        // On a draft, op2 carries 提报; the confirm dialog's positive button sends it.
        click(detail.findViewById(R.id.op2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The stored status turning to 待审核 shows that the submit reached the stub server.
        waitUntil(() -> "待审核".equals(stubserver.Store.str(StubServer.STORE.find("bargains", id), "status")));
        waitText(detail, "驳回 | 审核");   // the reviewer's actions replace 提报
        return detail;
    }

    @Test
    public void draftDealIsSubmittedForReview() {
        String id = draft("CJ-P6-SUBMIT");
        logIn();
        printTexts(submit(id, "CJ-P6-SUBMIT").getWindow().getDecorView());
    }

    @Test
    public void submittedDealIsRejectedWithAReason() {
        String id = draft("CJ-P6-REJECT");
        logIn();
        DealDetailActivity detail = submit(id, "CJ-P6-REJECT");
        click(detail.findViewById(R.id.op1));   // DealBasicInfoFragment's 驳回
        // op1 starts the reject screen; the intent is checked for its target first.
        Intent next = nextStarted();
        assertEquals(com.melmerio.agent.activity.yixiangjin.RejectActivity.class.getName(), next.getComponent().getClassName());
        com.melmerio.agent.activity.yixiangjin.RejectActivity reject = open(com.melmerio.agent.activity.yixiangjin.RejectActivity.class, next);
        ((EditText) reject.findViewById(R.id.reject_reason)).setText("成交价与合同不符");
        click(reject.findViewById(R.id.save));
        waitUntil(reject::isFinishing);
        // The stored deal must be 已驳回, with the typed reason in rebut_reason.
        JsonObject deal = StubServer.STORE.find("bargains", id);
        assertEquals("已驳回", stubserver.Store.str(deal, "status"));
        assertEquals("成交价与合同不符", stubserver.Store.str(deal, "rebut_reason"));
        waitText(detailFromTheList("CJ-P6-REJECT"), "提报");   // the deal is a draft again
    }

    @Test
    public void collectPayLineAddedToTheDealIsListed() {
        String id = newDeal("CJ-P6-DSDF");
        logIn();
        Intent in = feeEntry("CJ-P6-DSDF", R.id.gldsdf);   // 代收代付
        GlDsdfActivity lines = open(GlDsdfActivity.class, in);
        // right on the 代收代付 list opens the add form.
        click(lines.findViewById(R.id.right));
        AddBargainDsdfActivity add = open(AddBargainDsdfActivity.class, nextStarted());
        waitUntil(() -> true);
        click(add.findViewById(R.id.fyx));
        // Confirms the fee-type picker on its current row; fyx then shows the type the stored line
        // must carry.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        String type = ((TextView) add.findViewById(R.id.fyx)).getText().toString();
        ((EditText) add.findViewById(R.id.edsje)).setText("1234.5");
        ((EditText) add.findViewById(R.id.edfje)).setText("1000");
        click(add.findViewById(R.id.save));
        waitUntil(add::isFinishing);
        // The line is stored in bargain_payments under this deal with the picked type.
        assertNotNull(StubServer.STORE.first("bargain_payments", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && type.equals(stubserver.Store.str(r, "type"))));
        // Reopening from the kept intent must list the typed amount.
        GlDsdfActivity again = open(GlDsdfActivity.class, in);
        waitText(again, "1234.5");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void receivableCommissionIsChanged() {
        String id = newDeal("CJ-P6-YSYJ");
        logIn();
        EditBargainYsyjActivity edit = open(EditBargainYsyjActivity.class, feeEntry("CJ-P6-YSYJ", R.id.ysyj));   // 应收业绩
        ((EditText) edit.findViewById(R.id.eysyj)).setText("23500");
        // right saves the typed value over the current 应收业绩.
        click(edit.findViewById(R.id.right));
        waitUntil(edit::isFinishing);
        // The store holds the text as typed, 23500, with no decimals added.
        assertEquals("23500", stubserver.Store.str(StubServer.STORE.find("bargains", id), "receivable_commission"));
    }

    @Test
    public void receivablesAreClosedAsSettled() {
        String id = newDeal("CJ-P6-JP");
        logIn();
        GlYsssActivity flows = open(GlYsssActivity.class, feeEntry("CJ-P6-JP", R.id.glysss));   // 应收实收
        // jp is shown only once the flows have loaded; clicking it opens a popup that offers a
        // date.
        waitUntil(() -> flows.findViewById(R.id.jp).getVisibility() == android.view.View.VISIBLE);
        click(flows.findViewById(R.id.jp));
        android.view.View popup = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        String day = ((TextView) popup.findViewById(R.id.date)).getText().toString();   // today, as the popup offers
        click(popup.findViewById(R.id.sure));
        // close_commission turns 1, and close_commission_at holds the date the popup offered.
        waitUntil(() -> "1".equals(stubserver.Store.str(StubServer.STORE.find("bargains", id), "close_commission")));
        assertEquals(day, stubserver.Store.str(StubServer.STORE.find("bargains", id), "close_commission_at"));
        waitUntil(() -> flows.findViewById(R.id.qxjp).getVisibility() == android.view.View.VISIBLE);   // 取消结盘 once closed
    }

    @Test
    public void chargeBackIsEnteredAndListed() {
        String id = newDeal("CJ-P6-TD");
        // the deal's split and a received payment, as GlYjfcActivity and BargainZrssActivity store them
        StubServer.STORE.insert("bargain_assigners", record("bargain_id", id, "type", "performance",
                "agent_id", "1", "agent_name", "张经纪", "category", "房源方", "ratio", "100", "commission", "30000"));
        // With the split above giving agent 1 the whole 30000 at ratio 100, this approved received
        // payment of 30000 gives the charge-back form something to spread.
        StubServer.STORE.insert("commission_flows", record("bargain_id", id, "flow_type", "1",
                "expense_type", "中介费", "amount", "30000", "status", "已审核"));
        logIn();
        Intent in = action(detailFromTheList("CJ-P6-TD"), "退单");
        BargainTuidanActivity list = open(BargainTuidanActivity.class, in);
        // right on the charge-back list opens the new charge-back form.
        click(list.findViewById(R.id.right));
        BarginFqtdActivity form = open(BarginFqtdActivity.class, nextStarted());
        // The form shows the deal's contract number once it has loaded.
        waitText(form, "CJ-P6-TD");
        pickToday(form, form.findViewById(R.id.tdrq));
        ((EditText) form.findViewById(R.id.tdje)).setText("6000");
        click(form.findViewById(R.id.sctdmx));   // the server splits the charge-back over the deal's split
        // The split line's agent appears once the server has spread the charge-back.
        waitText(form, "张经纪");
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        // commission_amount holds the typed 6000 on a record under this deal.
        assertNotNull(StubServer.STORE.first("charge_backs", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "6000".equals(stubserver.Store.str(r, "commission_amount"))));
        BargainTuidanActivity again = open(BargainTuidanActivity.class, in);
        waitText(again, "审批中");
        waitText(again, "全部退单；");   // the type the form offered
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void paymentIsEnteredAndListed() {
        String id = newDeal("CJ-P6-SF");   // with the seeded deal's fee line 中介费
        logIn();
        Intent in = feeEntry("CJ-P6-SF", R.id.glyfsf);   // 应付实付
        GlYfsfActivity list = open(GlYfsfActivity.class, in);
        waitText(list, "中介费");
        // add on the payments list opens the payment form.
        click(list.findViewById(R.id.add));
        BargainTjsfActivity form = open(BargainTjsfActivity.class, nextStarted());
        click(form.findViewById(R.id.shengcheng));   // the next receipt number, from the server
        // A non-empty epjbh shows that the receipt number has arrived.
        waitUntil(() -> ((TextView) form.findViewById(R.id.epjbh)).length() > 0);
        click(form.findViewById(R.id.fyx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ((EditText) form.findViewById(R.id.sfje)).setText("2000");
        // tijiao submits the 2000 paid against the type the picker confirmed.
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        // flow_type 2 marks this paid flow, where the received payments of receive() store 1; the
        // amount and expense type must match the entry.
        assertNotNull(StubServer.STORE.first("commission_flows", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "2".equals(stubserver.Store.str(r, "flow_type")) && "2000".equals(stubserver.Store.str(r, "amount"))
                && "中介费".equals(stubserver.Store.str(r, "expense_type"))));
        GlYfsfActivity again = open(GlYfsfActivity.class, in);
        waitUntil(() -> again.findViewById(R.id.listsfmx).getVisibility() == android.view.View.VISIBLE);   // the paid lines
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void paymentsOfANewHouseDealMadeFromAReportAreShown() {
        logIn();
        // ChengjiaoTest.deal returns the new-house deal records screen, which must list P6应付楼盘.
        com.melmerio.agent.activity.newhouse.chengjiao.NewHouseCjjlActivity records = com.melmerio.agent.activity.newhouse.chengjiao.ChengjiaoTest.deal("P6应付楼盘");
        tapRow(records.findViewById(R.id.list), "P6应付楼盘");
        com.melmerio.agent.activity.newhouse.chengjiao.ChengjiaoDetailActivity deal = open(com.melmerio.agent.activity.newhouse.chengjiao.ChengjiaoDetailActivity.class, nextStarted());
        // The new-house detail uses the same fee fragment and tab id as a resale deal.
        android.view.View fees = tab(deal, R.id.rb_fyxq, com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);
        click(fees.findViewById(R.id.glyfsf));   // 应付实付
        Intent in = nextStarted();
        // The intent is checked for its target before the payments screen is opened.
        assertEquals(GlYfsfActivity.class.getName(), in.getComponent().getClassName());
        GlYfsfActivity payments = open(GlYfsfActivity.class, in);
        waitText(payments, "暂无应付明细");   // the deal's answer: no fee line to pay against yet
        waitText(payments, "添加");
        printTexts(payments.getWindow().getDecorView());
    }

    @Test
    public void commissionSplitIsAddedAndListed() {
        String id = newDeal("CJ-P6-YJFC");
        logIn();
        Intent in = feeEntry("CJ-P6-YJFC", R.id.glyjfc);   // 业绩分成
        GlYjfcActivity list = open(GlYjfcActivity.class, in);
        waitText(list, "可分配金额：￥30000");   // from the deal's fee line
        // tjfpbl opens the form for a new split line.
        click(list.findViewById(R.id.tjfpbl));
        AddBargainYjfcActivity add = open(AddBargainYjfcActivity.class, nextStarted());
        waitUntil(() -> true);
        click(add.findViewById(R.id.fcry));   // the agent, from the agent picker
        // Answers the agent picker directly with result code 1 and its extras: agent id, name,
        // organisation name and a one-item org id list.
        shadowOf(add).receiveResult(nextStarted(), 1, new Intent().putExtra("agent_id", "1").putExtra("name", "张经纪")
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
        click(add.findViewById(R.id.fcyy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));   // 房源方 with its preset ratio
        // efcyj filling in shows that the amount was derived from the picked ratio.
        waitUntil(() -> ((TextView) add.findViewById(R.id.efcyj)).length() > 0);   // the amount follows from the ratio
        click(add.findViewById(R.id.save));
        waitUntil(add::isFinishing);
        // The split line is found by this deal's id and agent 1.
        JsonObject line = StubServer.STORE.first("bargain_assigners", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "1".equals(stubserver.Store.str(r, "agent_id")));
        // The split must be stored as a performance line in the 房源方 category picked above.
        assertNotNull(line);
        assertEquals("房源方", stubserver.Store.str(line, "category"));
        assertEquals("performance", stubserver.Store.str(line, "type"));
        GlYjfcActivity again = open(GlYjfcActivity.class, in);
        waitText(again, stubserver.Store.str(line, "agent_name"));
        // The total prints with two decimals, so a stored commission of 30000 must read
        // 可分配总金额：￥30000.00.
        waitText(again, String.format("可分配总金额：￥%.2f", Double.parseDouble(stubserver.Store.str(line, "commission"))));   // split among the agents, not filed as 其他
        printTexts(again.getWindow().getDecorView());
    }

    /** Goes on to the form's next step; fails with the screen's refusal when it stays. */
    private static void nextStep(AddBargainActivity form, int next, int shown) {
        click(form.findViewById(next));
        // Fails with the latest toast and the screen's texts when the target step is not visible,
        // so the refusal reason shows in the report.
        if (form.findViewById(shown).getVisibility() != android.view.View.VISIBLE) {
            throw new AssertionError("step refused: " + ShadowToast.getTextOfLatestToast() + " in " + texts(form.getWindow().getDecorView()));
        }
        String seen = texts(form.getWindow().getDecorView());
        // split with limit -1 keeps trailing empty parts, so n occurrences of the back label give
        // n + 1 parts; e.g. one shown step gives 2 parts and a count of 1, while two would give 3.
        assertEquals("one step shows at a time: " + seen, 1, seen.split("\\| 上一步", -1).length - 1);
    }

    /** Taps a row of the new-deal form, then the row showing uuid in the picker it opens, and hands the picker's answer back. */
    private static void pick(AddBargainActivity form, android.view.View row, Class<? extends android.app.Activity> type, String uuid) {
        // The picker is opened for real and its row tapped; once it finishes, its result code and
        // intent are handed to the form as the framework would.
        click(row);
        Intent in = nextStarted();
        assertEquals(type.getName(), in.getComponent().getClassName());
        android.app.Activity picker = open(type, in);
        tapRow(picker.findViewById(R.id.list), uuid);
        waitUntil(picker::isFinishing);
        shadowOf(form).receiveResult(in, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** 成交管理's 创建: the new-deal form, once its options have come. */
    private static AddBargainActivity newDealForm() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        BargainListActivity list = open(BargainListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "成交管理"));
        click(list.findViewById(R.id.right));   // 创建
        AddBargainActivity form = open(AddBargainActivity.class, nextStarted(AddBargainActivity.class));
        // For the list and the form, the title must be shown, non-empty and at least as wide as
        // its measured text, so it is not cut off.
        for (android.app.Activity screen : new android.app.Activity[] {list, form}) {   // each says what it is, whole, in its title bar
            TextView named = screen.findViewById(R.id.title);
            assertTrue(named.getText() + " is " + named.getWidth() + " px wide", named.isShown() && named.length() > 0 && named.getWidth() >= named.getPaint().measureText(named.getText().toString()));
        }
        // zjlx in the second section filling in marks that the form's options have arrived.
        waitUntil(() -> ((TextView) form.findViewById(R.id.layoutqt2).findViewById(R.id.zjlx)).length() > 0);   // the options have come
        return form;
    }

    /** Turns the wheel of the picker just opened to row (in the order the settings list them) and confirms it. */
    private static void choose(int row) {
        // Acts on the latest dialog, so it must come right after the click that opens the picker.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(row);
        click(d.findViewById(R.id.btn_sure));
    }

    /** 生成 on step one: the contract number the server gives. */
    private static String number(AddBargainActivity form) {
        click(form.findViewById(R.id.shengcheng));
        TextView number = form.findViewById(R.id.ebargainnum);
        // The number comes from the server, so the field is polled until it has text.
        waitUntil(() -> number.length() > 0);
        return number.getText().toString();
    }

    /** Step three's client typed by hand, then 提交 on step four, confirming that the client is created in 客源. */
    private static void submitWithANewClient(AddBargainActivity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.clientname)).setText(name);
        ((EditText) form.findViewById(R.id.phone1)).setText(phone);
        nextStep(form, R.id.next2, R.id.line4);
        // next3 on step four submits; for a hand-typed client the form first asks to confirm
        // creating it in 客源.
        click(form.findViewById(R.id.next3));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("本次成交为非系统客源，系统将自动创建客源信息"));
        click(ask.findViewById(R.id.positiveButton));   // 确定
        // The form finishing marks the deal as saved.
        waitUntil(form::isFinishing);
    }

    @Test
    public void newDealIsEnteredThroughTheForm() {
        logIn();
        AddBargainActivity form = newDealForm();
        // layoutqt1 is step one's resale section; its rows are found inside it.
        android.view.View deal = form.findViewById(R.id.layoutqt1);
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.bargainnumXing).getVisibility());   // 合同编号 is starred
        pickToday(form, deal.findViewById(R.id.ll_bargaintime));   // 成交日期
        pick(form, deal.findViewById(R.id.ll_housenumht), SearchBargainHouseActivity.class, "house-0003");   // 正商城 4室2厅
        assertEquals("house-0003", ((TextView) deal.findViewById(R.id.housenumht)).getText().toString());
        click(deal.findViewById(R.id.ll_fukuanfangshi));
        choose(1);   // 按揭贷款: its 贷款金额 shows
        assertEquals("按揭贷款", ((TextView) deal.findViewById(R.id.fukuanfangshi)).getText().toString());
        assertEquals(android.view.View.VISIBLE, deal.findViewById(R.id.ll_dkje).getVisibility());
        click(form.findViewById(R.id.next));   // without 合同编号 step one stays
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, form.findViewById(R.id.line2).getVisibility());
        // With the number generated, step one can advance.
        String no = number(form);
        assertEquals(1, texts(form.getWindow().getDecorView()).split("\\| 下一步", -1).length - 1);   // step one only
        // Steps one to three are passed in turn, each checked to show alone.
        nextStep(form, R.id.next, R.id.line2);
        nextStep(form, R.id.next1, R.id.line3);
        submitWithANewClient(form, "李秀兰", "13900000231");   // not one of 客源 yet
        // The saved deal is found by its generated number.
        DealDetailActivity shown = detailFromTheList(no);
        waitText(shown, "house-0003");   // the deal's house as picked, its client as typed
        waitText(shown, "李秀兰");
        printTexts(shown.getWindow().getDecorView());
        // The client the form created is found by name, and the deal's client_id must be her id.
        JsonObject client = StubServer.STORE.first("clients", r -> "李秀兰".equals(stubserver.Store.str(r, "name")));
        JsonObject stored = StubServer.STORE.first("bargains", r -> no.equals(stubserver.Store.str(r, "agreement_no")));
        assertEquals(stubserver.Store.str(client, "id"), stubserver.Store.str(stored, "client_id"));   // the deal names her
        String uuid = stubserver.Store.str(client, "uuid");
        assertTrue(uuid, uuid.startsWith("KY"));   // a 客源编号 as the 客源 form makes one
        waitText(shown, uuid);
        click(shown.findViewById(R.id.clientline));   // the deal's 客源 row opens her
        com.melmerio.agent.activity.client.ClientDetailActivity1 her = open(com.melmerio.agent.activity.client.ClientDetailActivity1.class,
                nextStarted(com.melmerio.agent.activity.client.ClientDetailActivity1.class));
        // The client detail shows the same 客源编号.
        waitText(her, "客源编号：" + uuid);
        click(her.findViewById(R.id.layoutjd));   // 客户轨迹: its 成交 tab holds the deal
        com.melmerio.agent.activity.client.ClientGuijiActivity trail = open(com.melmerio.agent.activity.client.ClientGuijiActivity.class,
                nextStarted(com.melmerio.agent.activity.client.ClientGuijiActivity.class));
        androidx.recyclerview.widget.RecyclerView tabs = trail.findViewById(R.id.rv_image_type);
        // The tab adapter must hold four tabs before scrolling to position 2, where 成交 sits, so
        // its cell is laid out to click.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        tabs.scrollToPosition(2);   // the user swipes the tab row to 成交
        waitUntil(() -> texts(tabs).contains("成交"));
        // Clicks the first laid-out tab whose text contains 成交.
        click(java.util.stream.IntStream.range(0, tabs.getChildCount()).mapToObj(tabs::getChildAt)
                .filter(tab -> texts(tab).contains("成交")).findFirst().get());
        waitText(trail, "成交房源");
        // The trail's 成交 tab must show the stored deal's property_address.
        waitText(trail, stubserver.Store.str(stored, "property_address"));
        com.melmerio.agent.activity.client.ClientTest.listFromTheTile("李秀兰");   // 客源 lists her
    }

    @Test
    public void newHouseDealShowsItsProjectAndExpectedCommission() {
        logIn();
        AddBargainActivity form = newDealForm();
        // ll_bargaintype picks the trade; position 2 switches the form to its new-house section
        // layoutxf1.
        click(form.findViewById(R.id.ll_bargaintype));
        choose(2);   // 新房
        android.view.View deal = form.findViewById(R.id.layoutxf1);
        waitUntil(deal::isShown);
        pickToday(form, deal.findViewById(R.id.ll_bargaintimexf));
        ((EditText) deal.findViewById(R.id.moneyxf)).setText("1200000");
        click(deal.findViewById(R.id.ll_fukuanfangshixf));
        choose(3);   // 公积金: its 贷款金额 shows
        assertEquals(android.view.View.VISIBLE, deal.findViewById(R.id.ll_dkjexf).getVisibility());
        ((EditText) deal.findViewById(R.id.yjyjxf)).setText("35700");   // 预计业绩
        String no = number(form);
        // Step two holds the 楼盘名称 row opened next.
        nextStep(form, R.id.next, R.id.line2);
        click(form.findViewById(R.id.ll_loupanxf));   // 楼盘名称, from the new-house picker
        Intent in = nextStarted();
        assertEquals(com.melmerio.agent.activity.newhouse.NewHouseSelectActivity.class.getName(), in.getComponent().getClassName());
        // Answers the new-house picker with result code 1 and the stored community 1, converted by
        // Gson into the entity the form reads from data.
        shadowOf(form).receiveResult(in, 1, new Intent().putExtra("data", new com.google.gson.Gson().fromJson(
                StubServer.STORE.find("nh_communities", "1"), com.melmerio.agent.entity.GetNewHouseList.Data.class)));   // 金水云著
        nextStep(form, R.id.next1, R.id.line3);
        submitWithANewClient(form, "赵新房", "13900000232");
        DealDetailActivity shown = detailFromTheList(no);
        waitText(shown, "金水云著");   // 楼盘名称
        waitText(shown, "35700");   // 预计业绩 as entered
        printTexts(shown.getWindow().getDecorView());
    }

    @Test
    public void draftDealIsEdited() {
        String id = draft("CJ-P6-EDIT");
        logIn();
        DealDetailActivity detail = detailFromTheList("CJ-P6-EDIT");
        waitText(detail, "编辑");
        // 编辑 may be on the bar or in 更多; either way it opens the form itself.
        Intent next = action(detail, "编辑");
        assertEquals(AddBargainActivity.class.getName(), next.getComponent().getClassName());
        // The edit form opens with the draft's contract number.
        AddBargainActivity form = open(AddBargainActivity.class, next);
        waitText(form, "CJ-P6-EDIT");
        // The resale price field sits in the first section, layoutqt1.
        EditText price = form.findViewById(R.id.layoutqt1).findViewById(R.id.money);
        waitUntil(() -> price.length() > 0);   // the stored price has come
        price.setText("1680000");
        nextStep(form, R.id.next, R.id.line2);
        nextStep(form, R.id.next1, R.id.line3);
        nextStep(form, R.id.next2, R.id.line4);
        // next3 on step four saves; the form finishing marks the edit as stored.
        click(form.findViewById(R.id.next3));
        waitUntil(form::isFinishing);
        // The stored price is the typed 1680000, replacing the copied price.
        assertEquals("1680000", stubserver.Store.str(StubServer.STORE.find("bargains", id), "price"));
    }

    @Test
    public void contractPictureIsUploadedToTheDeal() throws java.io.IOException {
        String id = newDeal("CJ-P6-UPLOAD");
        logIn();
        // 上传附件 opens the upload screen from the deal's actions.
        UploadBargainActivity upload = open(UploadBargainActivity.class, action(detailFromTheList("CJ-P6-UPLOAD"), "上传附件"));
        java.io.File photo = new java.io.File(app().getCacheDir(), "contract.jpg");
        // Writes a 200×100 ARGB bitmap as a JPEG at quality 90 into the cache dir, to serve as the
        // picked photo.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Grants both READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE, so the gallery path is allowed
        // whichever one the app checks.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.GridView client = upload.findViewById(R.id.gridmffj);   // the client's attachments; its last tile adds
        // Waits until every adapter item has its child view, so the last child is the add tile.
        waitUntil(() -> client.getChildCount() == client.getAdapter().getCount());
        android.view.View tile = client.getChildAt(client.getChildCount() - 1);   // the tile the user sees
        click(tile.findViewById(R.id.imgView_photo));
        // The popup's gallery entry starts the image picker, which is answered below.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery));
        Intent pick = nextStarted();
        // Answers the gallery intent with RESULT_OK and select_result holding the photo's path.
        shadowOf(upload).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        waitUntil(() -> client.getAdapter().getCount() == 2);   // the uploaded picture, then the add tile
        click(upload.findViewById(R.id.right));
        waitUntil(upload::isFinishing);
        com.google.gson.JsonArray pics = StubServer.STORE.find("bargains", id).getAsJsonArray("pics");
        // Exactly one picture is stored in the deal's pics array.
        assertEquals(1, pics.size());
    }

    @Test
    public void settlementIsSentForApproval() {
        String id = newDeal("CJ-P6-JYSP");
        logIn();
        GlYsssActivity flows = open(GlYsssActivity.class, feeEntry("CJ-P6-JYSP", R.id.glysss));   // 应收实收
        // jysp shows only once the flows have loaded.
        waitUntil(() -> flows.findViewById(R.id.jysp).getVisibility() == android.view.View.VISIBLE);
        click(flows.findViewById(R.id.jysp));   // 结佣审批
        BargainJyspActivity form = open(BargainJyspActivity.class, nextStarted(BargainJyspActivity.class));
        ((EditText) form.findViewById(R.id.bz)).setText("佣金已全部收齐");
        // submit sends the approval request with the remark.
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        // The approval request is stored in commission_examines under this deal with the typed
        // remark.
        JsonObject examine = StubServer.STORE.first("commission_examines", r -> id.equals(stubserver.Store.str(r, "bargain_id")));
        assertNotNull(examine);
        assertEquals("佣金已全部收齐", stubserver.Store.str(examine, "remark"));
    }

    /** Records a received payment of 5000 on the deal through its 应收实收 (the seeded deal's fee line 中介费); returns the 应收实收 intent. */
    private static Intent receive(String agreementNo) {
        Intent in = feeEntry(agreementNo, R.id.glysss);   // 应收实收
        GlYsssActivity flows = open(GlYsssActivity.class, in);
        // The list shows 中介费 once its fee lines have loaded; add then opens the receipt form.
        waitText(flows, "中介费");
        click(flows.findViewById(R.id.add));
        BargainZrssActivity form = open(BargainZrssActivity.class, nextStarted());
        ((EditText) form.findViewById(R.id.skje)).setText("5000");
        click(form.findViewById(R.id.fyx));   // the fee items to split the payment over
        android.app.Dialog items = ShadowDialog.getLatestDialog();
        android.widget.ListView options = items.findViewById(R.id.list_option);
        // Options are polled for, since the fee items load after the dialog opens; the first one
        // is chosen.
        waitUntil(() -> options.getChildCount() > 0);
        click(options.getChildAt(0));
        click(items.findViewById(R.id.btn_sure));
        android.widget.ListView lines = form.findViewById(R.id.listview);
        // One line per fee item chosen; its amount field is then filled with the whole 5000.
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        ((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.data)).setText("5000");
        click(form.findViewById(R.id.shengcheng));   // the receipt number, from the server
        waitUntil(() -> ((TextView) form.findViewById(R.id.epjbh)).length() > 0);
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        // The intent is returned so callers can reopen 应收实收 and see the new payment.
        return in;
    }

    @Test
    public void receivedPaymentIsEnteredAndListed() {
        String id = newDeal("CJ-P6-SS");   // with the seeded deal's fee line 中介费
        logIn();
        Intent in = receive("CJ-P6-SS");
        // flow_type 1 marks a received flow; amount holds the typed 5000.
        assertNotNull(StubServer.STORE.first("commission_flows", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "1".equals(stubserver.Store.str(r, "flow_type")) && "5000".equals(stubserver.Store.str(r, "amount"))));
        GlYsssActivity again = open(GlYsssActivity.class, in);
        waitText(again, "5000");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void eReceiptOfAPaymentStaysBehindTheESigningService() {
        newDeal("CJ-P6-DZPJ");
        logIn();
        GlYsssActivity flows = open(GlYsssActivity.class, receive("CJ-P6-DZPJ"));
        ListView received = flows.findViewById(R.id.listssmx);
        // The single received payment's row must be laid out before its link is clicked.
        waitUntil(() -> received.getChildCount() == 1);
        click(received.getChildAt(0).findViewById(R.id.gl));   // the payment's detail
        BargainSsxqDetailActivity detail = open(BargainSsxqDetailActivity.class, nextStarted());
        waitText(detail, "审核");
        // op2 reads 审核; the date popup's sure button approves on the date offered.
        click(detail.findViewById(R.id.op2));   // 审核, on today's date
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
        waitText(detail, "生成电子票据");   // an approved payment: its receipt may be made
        click(detail.findViewById(R.id.op2));
        BargainScdzpjActivity form = open(BargainScdzpjActivity.class, nextStarted(BargainScdzpjActivity.class));
        fillTemplate(form, "5000");
        // add on the receipt form asks for the e-receipt.
        click(form.findViewById(R.id.add));
        waitUntil(() -> "未开通电子签章服务".equals(ShadowToast.getTextOfLatestToast()));   // the company has not paid for e-signing
        // After the refusal the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void commissionSplitKeepsTheAmountTyped() {
        String id = newDeal("CJ-P6-YJFC2");
        logIn();
        GlYjfcActivity list = open(GlYjfcActivity.class, feeEntry("CJ-P6-YJFC2", R.id.glyjfc));   // 业绩分成
        waitText(list, "可分配金额：￥30000");
        click(list.findViewById(R.id.tjfpbl));
        AddBargainYjfcActivity add = open(AddBargainYjfcActivity.class, nextStarted());
        waitUntil(() -> true);
        click(add.findViewById(R.id.fcry));
        shadowOf(add).receiveResult(nextStarted(), 1, new Intent().putExtra("agent_id", "1").putExtra("name", "张经纪")
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
        click(add.findViewById(R.id.fcyy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitUntil(() -> ((TextView) add.findViewById(R.id.efcyj)).length() > 0);
        ((EditText) add.findViewById(R.id.efcyj)).setText("1000");   // the amount typed by hand; its ratio follows
        assertEquals("1000", ((TextView) add.findViewById(R.id.efcyj)).getText().toString());
        click(add.findViewById(R.id.save));
        waitUntil(add::isFinishing);
        JsonObject line = StubServer.STORE.first("bargain_assigners", r -> id.equals(stubserver.Store.str(r, "bargain_id"))
                && "1".equals(stubserver.Store.str(r, "agent_id")));
        // For example, 1000 of 30000 is a ratio of 3.333...%; recomputing from a ratio rounded to
        // 3.33% would give 999, so a stored 1000 shows the typed amount was kept.
        assertEquals(1000, Double.parseDouble(stubserver.Store.str(line, "commission")), 0.001);   // not recomputed from the rounded ratio
    }

    @Test
    public void receiptNumberOfAReceivedPaymentIsEdited() {
        String id = newDeal("CJ-P6-SSEDIT");
        StubServer.STORE.update("bargains", id, record("uuid", "CJ-P6-SSEDIT"));   // the edit screen finds the deal's fee lines by its number
        logIn();
        GlYsssActivity flows = open(GlYsssActivity.class, receive("CJ-P6-SSEDIT"));
        ListView received = flows.findViewById(R.id.listssmx);
        waitUntil(() -> received.getChildCount() == 1);
        click(received.getChildAt(0).findViewById(R.id.gl));   // the payment's detail
        BargainSsxqDetailActivity detail = open(BargainSsxqDetailActivity.class, nextStarted());
        waitText(detail, "修改");
        click(detail.findViewById(R.id.op1));   // 修改
        BargainSsEditActivity edit = open(BargainSsEditActivity.class, nextStarted(BargainSsEditActivity.class));
        ListView lines = edit.findViewById(R.id.listview);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);   // the payment's fee line
        ((EditText) edit.findViewById(R.id.epjbh)).setText("SJ-P6-0002");
        click(edit.findViewById(R.id.tijiao));
        waitUntil(edit::isFinishing);
        // This deal's only flow carries the edited bill_no.
        assertEquals("SJ-P6-0002", stubserver.Store.str(StubServer.STORE.first("commission_flows",
                r -> id.equals(stubserver.Store.str(r, "bargain_id"))), "bill_no"));
    }

    @Test
    public void receivedPaymentSplitOverTwoFeeItemsIsEntered() {
        String id = newDeal("CJ-P6-SS2");   // with the seeded deal's fee line 中介费, and a 代办费 line
        // A second fee line, 代办费 with 2000, so the fee-item picker offers two options.
        StubServer.STORE.insert("bargain_agencies", record("bargain_id", id, "type", "代办费", "commission", "2000"));
        logIn();
        GlYsssActivity flows = open(GlYsssActivity.class, feeEntry("CJ-P6-SS2", R.id.glysss));   // 应收实收
        // 代办费 in the list shows that both fee lines have loaded.
        waitText(flows, "代办费");
        // add opens the receipt form; 300.3 is the whole amount received, split below as 100.1 and
        // 200.2.
        click(flows.findViewById(R.id.add));
        BargainZrssActivity form = open(BargainZrssActivity.class, nextStarted());
        ((EditText) form.findViewById(R.id.skje)).setText("300.3");
        click(form.findViewById(R.id.fyx));   // both fee items
        android.app.Dialog items = ShadowDialog.getLatestDialog();
        android.widget.ListView options = items.findViewById(R.id.list_option);
        waitUntil(() -> options.getChildCount() == 2);
        click(options.getChildAt(0));
        click(options.getChildAt(1));
        click(items.findViewById(R.id.btn_sure));
        android.widget.ListView lines = form.findViewById(R.id.listview);
        // One amount line per chosen fee item, two in all.
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        ((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.data)).setText("100.1");
        ((EditText) lines.getAdapter().getView(1, null, lines).findViewById(R.id.data)).setText("200.2");
        click(form.findViewById(R.id.shengcheng));
        waitUntil(() -> ((TextView) form.findViewById(R.id.epjbh)).length() > 0);
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);   // 100.1 + 200.2 is the 300.3 received
        // One commission flow per fee item: two flows under this deal.
        assertEquals(2, StubServer.STORE.list("commission_flows", r -> id.equals(stubserver.Store.str(r, "bargain_id"))).size());
    }
}
