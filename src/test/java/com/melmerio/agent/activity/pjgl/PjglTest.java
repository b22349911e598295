/*
 * Exercises the receipt screens against StubServer's store. Receipts are entered through the
 * list's add form, found again by their number, edited, refused when a required field is empty,
 * and transferred into a deal's payments with a manual commission split. The helpers chain:
 * listFromTheTile opens the list from the work tab, enter fills and submits PjglAddActivity and
 * then looks up the stored notes row whose uuid equals the receipt number, detailFromTheList taps
 * that number's row, and transferForm goes on from the detail to PjglZrssActivity with one fee
 * line. Deals come from BargainTest.newDeal, and their bargain_assigners rows are added before
 * login. Every test uses its own receipt and contract numbers, so rows other tests leave in the
 * store never match.
 */
package com.melmerio.agent.activity.pjgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.FyrrEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Receipts (票据): one entered from the list is stored and listed; the form needs its number first. */
@RunWith(RobolectricTestRunner.class)
public class PjglTest extends P6Test {

    /**
     * Confirms the field's picker dialog with btn_sure without tapping a row, so the dialog's
     * default choice is taken; for the fee item this stores the 中介费 checked in
     * enteredReceiptIsStoredAndListed.
     */
    private static void chooseFirst(PjglAddActivity form, int field) {
        click(form.findViewById(field));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
    }

    /** The 工作台 tile 票据管理: the receipt list. */
    private static PjglListActivity listFromTheTile() {
        // A new HomeActivity is launched on each call, so each list is a fresh screen loaded from
        // the store; this is how tests see edits after a form has closed.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return open(PjglListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "票据管理"));
    }

    /** The receipt list's row of the receipt numbered no: its detail. */
    private static PjglDetailActivity detailFromTheList(String no) {
        PjglListActivity list = listFromTheTile();
        tapRow((ListView) list.findViewById(R.id.list), no);
        PjglDetailActivity detail = open(PjglDetailActivity.class, nextStarted(PjglDetailActivity.class));
        // Waiting for the number returns a detail whose data has loaded, so callers can read its
        // operation buttons at once.
        waitText(detail, no);
        return detail;
    }

    /** Enters a receipt from the list's 新增, as a user fills the form; returns its stored id. */
    private static String enter(String no, String amount) {
        // The list's right button is its 新增 action, which starts the add form.
        click(listFromTheTile().findViewById(R.id.right));
        PjglAddActivity form = open(PjglAddActivity.class, nextStarted(PjglAddActivity.class));
        // The number field is typed over only after the server's next number has arrived;
        // otherwise that late value could overwrite the typed one.
        waitUntil(() -> ((TextView) form.findViewById(R.id.epjbh)).length() > 0);   // the server's next number
        ((EditText) form.findViewById(R.id.epjbh)).setText(no);
        chooseFirst(form, R.id.esfxm);
        // keyuan followed by xuanze and the popup's cs item starts a client picker, whose result
        // is then fed back with code 1 and the name1, phone1 and phone2 extras.
        click(form.findViewById(R.id.keyuan));
        click(form.findViewById(R.id.xuanze));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        shadowOf(form).receiveResult(nextStarted(), 1, new Intent().putExtra("name1", "王先生")
                .putExtra("phone1", "enc-13700000001").putExtra("phone2", "137****0001"));
        ((EditText) form.findViewById(R.id.ewydz)).setText("金水路1号3号楼2单元");
        chooseFirst(form, R.id.skfs);
        pickToday(form, form.findViewById(R.id.skrq));
        ((EditText) form.findViewById(R.id.exiaoxie)).setText(amount);
        // Submitting waits for the amount in capitals, because that field is filled by a server
        // reply to the typed amount.
        waitUntil(() -> ((TextView) form.findViewById(R.id.edaxie)).length() > 0);   // the server writes the amount in capitals
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        // The receipt number is stored in the uuid column, so the stored row is found by number
        // and its id is returned for later store checks.
        return Store.str(StubServer.STORE.first("notes", r -> no.equals(Store.str(r, "uuid"))), "id");
    }

    @Test
    public void enteredReceiptIsStoredAndListed() {
        logIn();
        enter("PJ-P6-0001", "3000");
        // The stored row must carry the typed number, the default fee type taken by chooseFirst
        // and the payer name returned by the client picker.
        assertNotNull(StubServer.STORE.first("notes", r -> "PJ-P6-0001".equals(Store.str(r, "uuid"))
                && "中介费".equals(Store.str(r, "expense_type")) && "王先生".equals(Store.str(r, "real_payer"))));
        PjglListActivity again = listFromTheTile();
        waitText(again, "PJ-P6-0001");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void receiptIsEditedFromItsDetail() {
        logIn();
        String id = enter("PJ-P6-0003", "3000");
        PjglDetailActivity detail = detailFromTheList("PJ-P6-0003");
        waitText(detail, "修改票据");
        click(detail.findViewById(R.id.line2));   // 日志: the log shows alone, the tab row stays
        // isShown is false for a view whose parent is hidden, so these checks prove that the tabs
        // swap the visible sections.
        assertTrue(detail.findViewById(R.id.linelog).isShown() && !detail.findViewById(R.id.pjbh).isShown());
        click(detail.findViewById(R.id.line1));   // back to 详情
        assertTrue(detail.findViewById(R.id.pjbh).isShown() && !detail.findViewById(R.id.linelog).isShown());
        // With 修改票据 showing, op1 opens the same add form used for new receipts, now filled from
        // the stored receipt.
        click(detail.findViewById(R.id.op1));
        Intent edit = nextStarted();
        assertEquals(PjglAddActivity.class.getName(), edit.getComponent().getClassName());
        PjglAddActivity form = open(PjglAddActivity.class, edit);
        waitText(form, "PJ-P6-0003");
        TextView capitals = form.findViewById(R.id.edaxie);
        // The old capitals are kept so the wait can require new text; a wait on length alone would
        // pass at once with the 3000 text and submit stale capitals.
        String before = capitals.getText().toString();
        ((EditText) form.findViewById(R.id.exiaoxie)).setText("4500");
        waitUntil(() -> capitals.length() > 0 && !before.equals(capitals.getText().toString()));
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        // The store is polled because the form can finish before the saved amount is visible in
        // the notes row.
        waitUntil(() -> "4500".equals(Store.str(StubServer.STORE.find("notes", id), "payer_amount")));
        PjglDetailActivity again = detailFromTheList("PJ-P6-0003");
        waitText(again, "4500");
        printTexts(again.getWindow().getDecorView());
    }

    /** 修改票据 with the address field cleared: refused, not saved with the address removed. */
    @Test
    public void editedReceiptWithItsAddressClearedIsRefused() {
        logIn();
        enter("PJ-P6-H7WY", "3000");
        PjglDetailActivity detail = detailFromTheList("PJ-P6-H7WY");
        waitText(detail, "修改票据");
        click(detail.findViewById(R.id.op1));
        PjglAddActivity form = open(PjglAddActivity.class, nextStarted(PjglAddActivity.class));
        waitText(form, "PJ-P6-H7WY");
        ((EditText) form.findViewById(R.id.ewydz)).setText("");
        click(form.findViewById(R.id.submit));
        // The address check refuses the save and keeps the form open, so the stored address is
        // left unchanged.
        assertEquals("请输入物业地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void receiptWithoutFeeItemIsRefused() {
        logIn();
        click(listFromTheTile().findViewById(R.id.right));   // 新增
        PjglAddActivity form = open(PjglAddActivity.class, nextStarted(PjglAddActivity.class));
        ((EditText) form.findViewById(R.id.epjbh)).setText("PJ-P6-0002");
        // Every field except the number is empty, including the address, so the fee-item message
        // shows that this check comes before the address one.
        click(form.findViewById(R.id.submit));
        assertEquals("请输入费用项", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The receipt's detail from the list, its 转入实收, the deal of contract number dealNo picked and its first fee item: the transfer form with that line. */
    private static PjglZrssActivity transferForm(String no, String dealNo) {
        PjglDetailActivity detail = detailFromTheList(no);
        waitText(detail, "转入实收");
        // op2 is 转入实收 once the detail has shown that label.
        click(detail.findViewById(R.id.op2));
        Intent next = nextStarted();
        assertEquals(PjglZrssActivity.class.getName(), next.getComponent().getClassName());
        PjglZrssActivity form = open(PjglZrssActivity.class, next);
        click(form.findViewById(R.id.htbh));   // the contract number, from PjglSearchNumActivity
        // The contract picker is answered with code 1 and the contract number in the no extra.
        shadowOf(form).receiveResult(nextStarted(), 1, new Intent().putExtra("no", dealNo));
        // A one-element array holds the dialog because the lambda cannot assign a local variable.
        Dialog[] shown = new Dialog[1];
        // fyx is clicked again on each pass until a dialog with list_option appears, since the fee
        // items exist only after the chosen contract has loaded.
        waitUntil(() -> {   // the fee items answer once the contract has loaded
            click(form.findViewById(R.id.fyx));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.list_option) != null) shown[0] = d;
            return shown[0] != null;
        });
        Dialog items = shown[0];
        ListView options = items.findViewById(R.id.list_option);
        waitUntil(() -> options.getChildCount() > 0);
        // Subtracting the first visible position turns adapter position 0 into a child index; with
        // nothing scrolled it is child 0.
        click(options.getChildAt(0 - options.getFirstVisiblePosition()));   // 中介费
        click(items.findViewById(R.id.btn_sure));
        ListView lines = form.findViewById(R.id.listview);
        // Exactly one fee line must exist before the form is returned, and callers fill in that
        // line's amount.
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        return form;
    }

    @Test
    public void receiptIsTransferredIntoTheDealsPayments() {
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-ZRSS");   // with the seeded deal's fee line 中介费, which the receipt pays
        logIn();
        String id = enter("PJ-P6-0004", "3000");
        PjglZrssActivity form = transferForm("PJ-P6-0004", "CJ-P6-ZRSS");
        ListView lines = form.findViewById(R.id.listview);
        ((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.data)).setText("3000");
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        // The transfer marks the receipt as transferred and adds a commission_flows row that links
        // the deal, the receipt and the 3000 entered on the line.
        assertEquals("已转入", Store.str(StubServer.STORE.find("notes", id), "transfer_status"));
        assertNotNull(StubServer.STORE.first("commission_flows", r -> dealId.equals(Store.str(r, "bargain_id"))
                && id.equals(Store.str(r, "note_id")) && "3000".equals(Store.str(r, "amount"))));
    }

    @Test
    public void paymentIsAllocatedByHand() {
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-SDFY");   // with the seeded deal's fee line 中介费
        // The split rows must be in the store before login, so that the 手动分佣 screen lists that
        // agent.
        assignCommission(dealId);
        logIn();
        enter("PJ-P6-SDFY", "3000");
        ListView lines = transferForm("PJ-P6-SDFY", "CJ-P6-SDFY").findViewById(R.id.listview);
        waitUntil(() -> lines.getChildCount() > 0);
        android.view.View line = lines.getChildAt(0 - lines.getFirstVisiblePosition());   // the line as the form shows it
        ((EditText) line.findViewById(R.id.data)).setText("3000");
        click(line.findViewById(R.id.sdfy));   // the line's 手动分佣
        Intent next = nextStarted(PjglSdfyActivity.class);
        // The line passes its fee type in the fylx extra, and the split screen is opened with it.
        assertEquals("中介费", next.getStringExtra("fylx"));
        PjglSdfyActivity split = open(PjglSdfyActivity.class, next);
        waitText(split, "P6刘经纪");
        // The right button saves the split, finishing with result code 1 and a FyrrEntity in the
        // data extra whose first share is the assigned agent.
        click(split.findViewById(R.id.right));
        assertTrue(split.isFinishing());
        assertEquals(1, shadowOf(split).getResultCode());
        FyrrEntity back = (FyrrEntity) shadowOf(split).getResultIntent().getSerializableExtra("data");
        assertEquals("P6刘经纪", back.data.get(0).agent_name);
    }

    @Test
    public void splitAmountTypedWithAThirdDecimalKeepsTwo() {
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-SDFY2");
        assignCommission(dealId);
        logIn();
        enter("PJ-P6-SDFY2", "3000");
        ListView lines = transferForm("PJ-P6-SDFY2", "CJ-P6-SDFY2").findViewById(R.id.listview);
        waitUntil(() -> lines.getChildCount() > 0);
        android.view.View line = lines.getChildAt(0 - lines.getFirstVisiblePosition());
        ((EditText) line.findViewById(R.id.data)).setText("3000");
        click(line.findViewById(R.id.sdfy));
        PjglSdfyActivity split = open(PjglSdfyActivity.class, nextStarted(PjglSdfyActivity.class));
        waitText(split, "P6刘经纪");
        ListView rows = split.findViewById(R.id.listview);
        click(rows.getChildAt(0).findViewById(R.id.bj));   // 编辑: the amount popup
        android.view.View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.fcyj)).setText("12.345");
        // The field already reads 12.34 before save, so the amount keeps two decimals while it is
        // being typed.
        assertEquals("12.34", ((EditText) pop.findViewById(R.id.fcyj)).getText().toString());
        click(pop.findViewById(R.id.save));
        waitUntil(() -> true);
        // The row shows the same two-decimal value after the popup is saved.
        assertEquals("12.34", ((TextView) rows.getChildAt(0).findViewById(R.id.fcyj)).getText().toString());   // the line's amount as saved
    }

    /** A deal numbered CJ-P6-key with P6刘经纪's 3000 and a receipt PJ-P6-key, both of amount, transferred: the 手动分佣 its line opens. */
    private static Intent splitOf(String key, String amount, JsonObject... moreShares) {
        // The steps run in order: deal, its 3000 share, any extra shares tagged with the new deal
        // id, login, receipt entry, then transfer with the line set to amount.
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-" + key);
        assignCommission(dealId);
        for (JsonObject share : moreShares) {
            share.addProperty("bargain_id", dealId);
            StubServer.STORE.insert("bargain_assigners", share);
        }
        logIn();
        enter("PJ-P6-" + key, amount);
        ListView lines = transferForm("PJ-P6-" + key, "CJ-P6-" + key).findViewById(R.id.listview);
        waitUntil(() -> lines.getChildCount() > 0);
        android.view.View line = lines.getChildAt(0 - lines.getFirstVisiblePosition());
        ((EditText) line.findViewById(R.id.data)).setText(amount);
        click(line.findViewById(R.id.sdfy));
        // The split intent is returned unopened, so callers can launch it under other conditions,
        // such as offline.
        return nextStarted(PjglSdfyActivity.class);
    }

    /** Shares in cents that make the whole line (3000.2 and 0.1 of 3000.3) are accepted. */
    @Test
    public void splitInCentsIsAccepted() {
        JsonObject second = new JsonObject();
        second.addProperty("type", "performance");
        second.addProperty("agent_id", "1");
        second.addProperty("agent_name", "P6刘经纪");
        second.addProperty("org_name", "示例房产总部");
        second.addProperty("category", "客源方");
        second.addProperty("commission", "0.1");
        // Three thousand point three as both receipt and line amount, with the extra 0.1 share,
        // gives the split screen two rows to sum.
        PjglSdfyActivity split = open(PjglSdfyActivity.class, splitOf("SDFY3", "3000.3", second));
        ListView rows = split.findViewById(R.id.listview);
        // Two rows are expected: the share from assignCommission and the extra one passed to
        // splitOf.
        waitUntil(() -> rows.getChildCount() == 2);
        // Row 0 is changed from 3000 to 3000.2, so with the other row's 0.1 the shares total the
        // 3000.3 line and saving finishes with result code 1.
        click(rows.getChildAt(0).findViewById(R.id.bj));   // 编辑 the 3000
        android.view.View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.fcyj)).setText("3000.2");
        click(pop.findViewById(R.id.save));
        click(split.findViewById(R.id.right));
        assertTrue(split.isFinishing());
        assertEquals(1, shadowOf(split).getResultCode());
    }

    /** 手动分佣 opened with the phone off the network: 保存 and 添加 keep the screen, 保存 says the total is not distributed. */
    @Test
    public void splitWithoutItsEntriesIsNotSaved() {
        Intent next = splitOf("SDFY4", "3000");
        offline(() -> {   // the phone off the network
            // The screen is opened inside the offline block, so its entries are never loaded, and
            // neither 添加 nor 保存 closes it.
            PjglSdfyActivity split = open(PjglSdfyActivity.class, next);
            click(split.findViewById(R.id.add));
            click(split.findViewById(R.id.right));
            assertEquals("总金额没有完全分配，请重新分配", ShadowToast.getTextOfLatestToast());
            assertFalse(split.isFinishing());
        });
    }

    @Test
    public void eReceiptStaysBehindTheESigningService() {
        logIn();
        String id = enter("PJ-P6-DZPJ", "3000");
        JsonObject esign = new JsonObject();   // the detail's 生成电子票据, which the server offers only with e-signing open
        esign.add("buttons", new com.google.gson.Gson().toJsonTree(new String[] {"生成电子票据"}));
        // The update writes the buttons list onto the stored notes row, so the detail offers that
        // action in op1.
        StubServer.STORE.update("notes", id, esign);
        PjglDetailActivity detail = detailFromTheList("PJ-P6-DZPJ");
        waitText(detail, "生成电子票据");
        click(detail.findViewById(R.id.op1));
        PjglScdzpjActivity form = open(PjglScdzpjActivity.class, nextStarted(PjglScdzpjActivity.class));
        // fillTemplate fills the e-receipt form with the receipt's 3000 before adding it.
        fillTemplate(form, "3000");
        click(form.findViewById(R.id.add));
        waitUntil(() -> "未开通电子签章服务".equals(ShadowToast.getTextOfLatestToast()));   // the company has not paid for e-signing
        // The refusal leaves the form open, so no e-receipt is produced.
        assertFalse(form.isFinishing());
    }

    /** The deal's commission split, as AddBargainYjfcActivity stores it: 3000 to P6刘经纪 on the house side. */
    private static void assignCommission(String dealId) {
        JsonObject share = new JsonObject();
        share.addProperty("bargain_id", dealId);
        share.addProperty("type", "performance");
        share.addProperty("agent_id", "1");
        share.addProperty("agent_name", "P6刘经纪");
        share.addProperty("org_name", "示例房产总部");
        share.addProperty("category", "房源方");
        // The 3000 equals the line amount that the tests which call this and splitOf enter, so
        // this one share covers the whole line unless extra shares are added.
        share.addProperty("commission", "3000");
        StubServer.STORE.insert("bargain_assigners", share);
    }
}
