/*
 * Robolectric tests for intent deposits, run through the app's screens against the stub server's
 * STORE. record builds a deposit end to end: it stores a client named after the amount, opens that
 * client's deposit form, answers the house picker with a result, fills dates and amounts, and
 * submits. Each test uses a different amount, so the amount also serves as the key that finds the
 * deposit in the store and in the list. listFromTheTile and detailFromTheList reach the same
 * deposit from the home screen's tile. The tests then act on its detail (approve, reject, refund,
 * edit, add signers, e-receipt) or on the list's filters, and check the stored status and fields
 * afterwards. Some tests patch stored rows through insert or update to set up states the form does
 * not make.
 */
package com.melmerio.agent.activity.yixiangjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.entity.GetIntentPayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** Intent deposits (意向金): one recorded for a client shows in the deposit list; the form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest extends P6Test {

    /** A client of this test's own (name), then its detail's 更多 → 意向金录入: the form. */
    private static IntentAddActivity forClient(String name) {
        // Uses the client tests' helpers to store the client and follow its detail's more-menu
        // entry, and checks the intent that entry starts before opening the form.
        com.melmerio.agent.activity.client.ClientTest.storedClient(name);
        Intent form = com.melmerio.agent.activity.client.ClientTest.more(com.melmerio.agent.activity.client.ClientTest.detailFromTheList(name), "意向金录入");
        assertEquals(IntentAddActivity.class.getName(), form.getComponent().getClassName());
        return open(IntentAddActivity.class, form);
    }

    /** The 工作台 tile 意向金: the deposit list, once it holds the deposit of amount (other tests' deposits may come first). */
    private static IntentPayKtActivity listFromTheTile(String amount, int[] at) {
        // Home is launched with an empty intent, and lwork is clicked so the 意向金 tile can be
        // tapped.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        IntentPayKtActivity list = open(IntentPayKtActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "意向金"));
        RecyclerView rows = list.findViewById(R.id.recyclelist);
        // Scans the adapter's data rather than its views, matching the deposit field against
        // amount, and the last match wins. A missing adapter counts as an empty list, so the wait
        // goes on until the list loads. The index goes into the caller's at array.
        waitUntil(() -> {
            List<?> data = rows.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (amount.equals(((GetIntentPayResult.Data) data.get(i)).deposit)) at[0] = i;
            return at[0] >= 0;
        });
        // Scrolling lays out the row, so its amount text can be waited for and its view holder
        // exists.
        rows.scrollToPosition(at[0]);
        waitText(list, amount);
        return list;
    }

    /** The deposit list's row of amount: the deposit's detail. */
    private static IntentPayDetailActivity1 detailFromTheList(String amount) {
        int[] at = {-1};
        RecyclerView rows = listFromTheTile(amount, at).findViewById(R.id.recyclelist);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the click
        // waits for it.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(at[0]) != null);
        click(rows.findViewHolderForAdapterPosition(at[0]).itemView);
        return open(IntentPayDetailActivity1.class, nextStarted(IntentPayDetailActivity1.class));
    }

    /** Taps field until its 收款方式 sheet (a wheel) opens, as a user taps again while the methods load, and picks row. */
    private static void pickPayment(View field, int row) {
        // A one-element array lets the polling lambda hand the found dialog out.
        android.app.Dialog[] ways = {null};
        waitUntil(() -> {
            // Each poll clicks the field again. A sheet counts only if it is showing and holds a
            // wheel_option view, which keeps dialogs that were shown earlier from matching.
            click(field);
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.wheel_option) != null) ways[0] = d;
            return ways[0] != null;
        });
        ((com.melmerio.agent.widget.wheel.views.WheelView) ways[0].findViewById(R.id.wheel_option)).setCurrentItem(row);
        // The sheet's sure button commits the wheel's current row to the field.
        click(ways[0].findViewById(R.id.btn_sure));
    }

    /** Records a deposit of amount for a client of its own on house 1, as a user fills the form. */
    private static IntentAddActivity record(String amount) {
        return record(amount, -1);
    }

    /** As record(amount), with 收款方式 row payment of the sheet picked (none when negative). */
    private static IntentAddActivity record(String amount, int payment) {
        // Naming the client after the amount gives each recorded deposit its own client;
        // record("26800") stores 测试意向金客户26800, which the first test then looks up.
        IntentAddActivity form = forClient("测试意向金客户" + amount);
        if (payment >= 0) pickPayment(form.findViewById(R.id.skfs), payment);
        // The house choice opens a popup, and its cs entry starts the house picker.
        click(form.findViewById(R.id.xuanze));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        Intent pick = nextStarted();
        assertEquals(HouseActivity1.class.getName(), pick.getComponent().getClassName());
        Bundle house = new Bundle();
        house.putString("resultId", "1");
        house.putString("name", "金水花园 3室2厅");
        // The picker's answer is built by hand: result code 1 and a bundle under "bundle" holding
        // resultId and name, delivered through the form's shadow.
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("bundle", house));
        pickToday(form, form.findViewById(R.id.lineskrq));
        ((EditText) form.findViewById(R.id.yxje)).setText(amount);
        ((EditText) form.findViewById(R.id.yxcjj)).setText("152");
        pickToday(form, form.findViewById(R.id.lineyxcjr));
        click(form.findViewById(R.id.submit));
        // The form finishing is the sign that the submit was accepted.
        waitUntil(form::isFinishing);
        return form;
    }

    @Test
    public void recordedDepositIsStoredAndListed() {
        logIn();
        record("26800");
        // The client's stored id is what the deposit's client_id must match.
        String client = Store.str(StubServer.STORE.first("clients", c -> "测试意向金客户26800".equals(Store.str(c, "name"))), "id");
        assertNotNull(StubServer.STORE.first("deposits", r -> client.equals(Store.str(r, "client_id"))
                && "26800".equals(Store.str(r, "deposit"))));
        // Reaching the list already proves the deposit is listed, and the texts are printed for
        // inspection.
        printTexts(listFromTheTile("26800", new int[] {-1}).getWindow().getDecorView());
    }

    @Test
    public void depositIsApprovedOnItsDetail() {
        logIn();
        record("31500");
        // The id is taken before the detail opens, so the status can be read from the store
        // afterwards.
        String id = Store.str(StubServer.STORE.first("deposits", r -> "31500".equals(Store.str(r, "deposit"))), "id");
        IntentPayDetailActivity1 detail = detailFromTheList("31500");
        // Waiting for the 通过 text ensures the actions have loaded before op2 is clicked.
        waitText(detail, "通过");
        click(detail.findViewById(R.id.op2));
        // Approval asks for confirmation, and its positive button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("deposits", id), "status")));
        waitText(detail, "已审核");
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void filtersKeepTheDepositsOfTheReceiptNumberAndPaymentPicked() {
        logIn();
        record("33100");   // 意向成交日 today: this month's, as the list opens on
        JsonObject d = StubServer.STORE.first("deposits", r -> "33100".equals(Store.str(r, "deposit")));
        // Two copies of the recorded deposit share the SJ-F11 prefix and differ in payment method.
        // Filtering on SJ-F11 with 现金 must keep 33200 only.
        for (String[] v : new String[][] {{"33200", "SJ-F11-2", "现金"}, {"33300", "SJ-F11-3", "转账"}}) {
            JsonObject copy = d.deepCopy();
            copy.remove("id");
            copy.addProperty("deposit", v[0]);
            copy.addProperty("bill_no", v[1]);
            copy.addProperty("payment_method", v[2]);
            StubServer.STORE.insert("deposits", copy);
        }
        // The list is opened once 33300, one of the inserted copies, shows.
        IntentPayKtActivity list = listFromTheTile("33300", new int[] {-1});
        click(((com.melmerio.agent.widget.DropDownMenu) list.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(2));   // 更多
        click(list.findViewById(R.id.key_code_type));
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 收据编号
        click(types.findViewById(R.id.btn_sure));
        ((EditText) list.findViewById(R.id.txt_key_code)).setText("SJ-F11");
        clickRow((GridView) list.findViewById(R.id.gv_pay_mothed), 1);   // 付款方式: 现金
        click(list.findViewById(R.id.txt_confirm));
        RecyclerView rows = list.findViewById(R.id.recyclelist);
        // The whole adapter data is compared as a list of amounts, so any extra row keeps the wait
        // going.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .map(r -> ((GetIntentPayResult.Data) r).deposit).toList().equals(List.of("33200")));   // not 转账's, nor another number's
    }

    @Test
    public void paymentMethodPickedOnTheFormIsFoundByTheListsFilter() {
        logIn();
        record("34100", 2);   // 收款方式: 现金, 转账, 微信, 支付宝 (the company's)
        // The stored method confirms that wheel row 2 on the form saved 微信.
        assertEquals("微信", Store.str(StubServer.STORE.first("deposits", r -> "34100".equals(Store.str(r, "deposit"))), "payment_method"));
        IntentPayKtActivity list = listFromTheTile("34100", new int[] {-1});
        click(((com.melmerio.agent.widget.DropDownMenu) list.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(2));   // 更多
        // The filter grid starts with 不限, so the same method sits one place later than on the
        // form's sheet: form row 2 and grid row 3 are both 微信.
        clickRow((GridView) list.findViewById(R.id.gv_pay_mothed), 3);   // 付款方式: 不限, 现金, 转账, 微信
        click(list.findViewById(R.id.txt_confirm));
        RecyclerView rows = list.findViewById(R.id.recyclelist);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .map(r -> ((GetIntentPayResult.Data) r).deposit).toList().equals(List.of("34100")));
    }

    @Test
    public void depositWithoutTypeIsListed() {
        logIn();
        record("27700");
        // The patch carries only the type field, set to JSON null.
        JsonObject noType = new JsonObject();   // a deposit the server lists with no type
        noType.add("type", com.google.gson.JsonNull.INSTANCE);
        StubServer.STORE.update("deposits", Store.str(StubServer.STORE.first("deposits", r -> "27700".equals(Store.str(r, "deposit"))), "id"), noType);
        // The row still renders with no type, which the 万元 unit text shows.
        waitText(listFromTheTile("27700", new int[] {-1}), "万元");
    }

    @Test
    public void depositWithoutHouseIsRefused() {
        logIn();
        // The client's form is filled with an amount but no house.
        IntentAddActivity form = forClient("测试意向金无房客户");
        ((EditText) form.findViewById(R.id.yxje)).setText("26800");
        click(form.findViewById(R.id.submit));
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the form open.
        assertFalse(form.isFinishing());
    }

    /** Records a deposit and opens its detail as the deposit list does, once its actions show. */
    private static IntentPayDetailActivity1 recordAndOpen(String amount) {
        record(amount);
        IntentPayDetailActivity1 detail = detailFromTheList(amount);
        waitText(detail, "通过");
        return detail;
    }

    /**
     * Amounts are unique per test, so the first deposit with that amount is the one the test
     * recorded.
     */
    private static String statusOf(String amount) {
        return Store.str(StubServer.STORE.first("deposits", r -> amount.equals(Store.str(r, "deposit"))), "status");
    }

    @Test
    public void depositIsRejectedWithAReason() {
        logIn();
        IntentPayDetailActivity1 detail = recordAndOpen("32600");
        click(detail.findViewById(R.id.op1));   // 驳回
        Intent next = nextStarted();
        assertEquals(RejectActivity.class.getName(), next.getComponent().getClassName());
        // Rejecting opens its own screen, and the reason typed there is saved with the status.
        RejectActivity reject = open(RejectActivity.class, next);
        ((EditText) reject.findViewById(R.id.reject_reason)).setText("客户信息有误");
        click(reject.findViewById(R.id.save));
        waitUntil(reject::isFinishing);
        assertEquals("已驳回", statusOf("32600"));
        assertEquals("客户信息有误", Store.str(StubServer.STORE.first("deposits", r -> "32600".equals(Store.str(r, "deposit"))), "rebut_reason"));
    }

    @Test
    public void arrivedDepositIsRefunded() {
        logIn();
        // The same op2 button moves the deposit through 通过, 到账 and 退款. Each confirm changes its
        // text, and waiting for the next text ensures the step has finished before the next click.
        IntentPayDetailActivity1 detail = recordAndOpen("27700");
        click(detail.findViewById(R.id.op2));   // 通过
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitText(detail, "到账");
        click(detail.findViewById(R.id.op2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitText(detail, "退款");
        // After the arrival step the stored status reads 已到账.
        assertEquals("已到账", statusOf("27700"));
        click(detail.findViewById(R.id.op2));
        // Refunding opens a screen instead of a confirm dialog, where the amount and the reason
        // are entered.
        Intent next = nextStarted();
        assertEquals(RefundActivity.class.getName(), next.getComponent().getClassName());
        RefundActivity refund = open(RefundActivity.class, next);
        ((EditText) refund.findViewById(R.id.refundprice)).setText("5000");
        ((EditText) refund.findViewById(R.id.refund_reason)).setText("客户放弃购买");
        click(refund.findViewById(R.id.save));
        waitUntil(refund::isFinishing);
        assertEquals("已退款", statusOf("27700"));
        // The refund amount is stored as typed, separate from the deposit amount.
        assertEquals("5000", Store.str(StubServer.STORE.first("deposits", r -> "27700".equals(Store.str(r, "deposit"))), "refund_amount"));
    }

    @Test
    public void depositIsEditedFromItsDetail() {
        logIn();
        IntentPayDetailActivity1 detail = recordAndOpen("28800");
        click(detail.findViewById(R.id.txt_operate));   // 删除 and 编辑 wait in the more-actions grid
        GridView grid = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        // rowWith finds the cell labelled 编辑 among the grid's cells.
        click(rowWith(grid, "编辑"));
        Intent next = nextStarted();
        assertEquals(ModifyIntentPayActivity.class.getName(), next.getComponent().getClassName());
        ModifyIntentPayActivity edit = open(ModifyIntentPayActivity.class, next);
        waitUntil(() -> true);
        EditText amount = edit.findViewById(R.id.intentMoney);
        // The edit form must open prefilled with the stored amount.
        assertEquals("28800", amount.getText().toString());
        amount.setText("29800");
        pickPayment(edit.findViewById(R.id.pay_mothed), 1);   // 收款方式, none yet (the first tap fetches the company's methods): 转账
        click(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        // The saved row is found by its new amount, which also shows that the amount change was
        // stored.
        JsonObject saved = StubServer.STORE.first("deposits", r -> "29800".equals(Store.str(r, "deposit")));
        assertEquals("转账", Store.str(saved, "payment_method"));
        // The detail is opened again with its original intent, so it loads afresh and shows the
        // new amount.
        IntentPayDetailActivity1 again = open(IntentPayDetailActivity1.class, detail.getIntent());
        waitText(again, "29800");
    }

    /** The grid's row for an action, as its adapter makes it (the row takes the tap). */
    private static View rowWith(GridView grid, String text) {
        // Only the grid's laid-out children are scanned. The returned view is the ll_content
        // inside the cell, because that view handles the tap.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);   // the cell the user sees
            if (texts(row).contains(text)) return row.findViewById(R.id.ll_content);
        }
        // Fails the test and names the action that is missing.
        throw new AssertionError("no " + text + " in the more-actions grid");
    }

    @Test
    public void signerIsAddedToTheDepositsSigners() {
        logIn();
        record("29900");
        String id = Store.str(StubServer.STORE.first("deposits", r -> "29900".equals(Store.str(r, "deposit"))), "id");
        JsonObject d = new JsonObject();   // a deposit with an e-contract, which the server offers the signers of
        d.addProperty("contract_relation_id", id);
        // offerSigners is given the collection, the row id, the patch to apply and one signer's
        // name.
        offerSigners("deposits", id, d, "P6冯先生");
        IntentPayDetailActivity1 detail = detailFromTheList("29900");
        // signerAdded is given the detail's op2 action, the signer list and add screens to step
        // through, and a new signer's name and phone.
        signerAdded(id, detail, R.id.op2, IntentQsjlActivity.class, IntentAddQsActivity.class, "P6冯先生", "P6陈女士", "13900000004");
    }

    @Test
    public void eReceiptOfADepositStaysBehindTheESigningService() {
        logIn();
        IntentPayDetailActivity1 detail = recordAndOpen("30100");
        click(detail.findViewById(R.id.op2));   // 通过
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitText(detail, "到账");   // an approved deposit: its receipt may be made
        // On an approved deposit, op1 offers to make a contract or a receipt.
        assertEquals("生成合同/票据", ((android.widget.TextView) detail.findViewById(R.id.op1)).getText().toString());
        click(detail.findViewById(R.id.op1));
        android.widget.ListView kinds = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.trackList);
        // The popup lists the document kinds, and the e-receipt row starts the receipt form.
        tapRow(kinds, "生成电子票据");
        Intent next = nextStarted();
        assertEquals(IntentScdzwtActivity.class.getName(), next.getComponent().getClassName());
        IntentScdzwtActivity form = open(IntentScdzwtActivity.class, next);
        // fillTemplate fills the receipt form using the deposit's amount.
        fillTemplate(form, "30100");
        click(form.findViewById(R.id.add));
        waitUntil(() -> "未开通电子签章服务".equals(ShadowToast.getTextOfLatestToast()));   // the company has not paid for e-signing
        // The refusal keeps the form open.
        org.junit.Assert.assertFalse(form.isFinishing());
    }

    @Test
    public void eReceiptOfADepositIsViewed() {
        logIn();
        record("30200");
        JsonObject receipt = new JsonObject();   // a deposit whose e-receipt was made (set here, among the tests alone: e-signing is not opened)
        receipt.addProperty("fadada_link", "https://contract.example/bill/30200.pdf");
        // The stored row gets a receipt link, which the detail reads once the deposit is approved.
        StubServer.STORE.update("deposits", Store.str(StubServer.STORE.first("deposits", r -> "30200".equals(Store.str(r, "deposit"))), "id"), receipt);
        IntentPayDetailActivity1 detail = detailFromTheList("30200");
        waitText(detail, "通过");
        click(detail.findViewById(R.id.op2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // After approval, the detail offers to view the receipt, on op1.
        waitText(detail, "查看电子票据");
        click(detail.findViewById(R.id.op1));
        Intent view = nextStarted();
        // Viewing starts an ACTION_VIEW intent whose data is the stored link.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://contract.example/bill/30200.pdf", view.getDataString());
    }
}
