/*
 * Tests the charge-back form (录入退单) that the bltf tenant opens from a deal's 退单 through its
 * return-order list. deal copies bargain 1 under a new contract number with a 20000 commission,
 * one 中介费 fee item and one agent split of 100%. fillForm picks the reason, method, date and a 5000
 * 中介费 refund in the form's dialog fragments, then asks for the breakdown. One test submits and
 * checks the stored charge-back. The other removes the split so the breakdown comes back empty,
 * adds a line by hand in BargainTdmxActivity and checks that it is stored.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderManagementActivity;
import com.melmerio.agent.mvi.ui.dialog.AddRefundFeeItemDialog;
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.SingleMultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.TimeSelectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 录入退单 (BLBarginFqtdActivity, from the return orders of a deal's 退单, for the bltf tenant): the charge-back entered is stored. */
@RunWith(RobolectricTestRunner.class)
public class ChargeBackTest extends OfficeAppTest {

    /** A deal of 20000 commission (contract number agreementNo): one fee item and one agent's split. */
    private static String deal(String agreementNo) {
        // The copy keeps bargain 1's other fields; removing id makes insert assign a fresh one,
        // read back on the next line.
        JsonObject b = StubServer.STORE.find("bargains", "1").deepCopy();
        b.remove("id");
        b.addProperty("agreement_no", agreementNo);
        b.addProperty("receivable_commission", "20000");
        String id = StubServer.STORE.insert("bargains", b).get("id").getAsString();
        JsonObject fee = new JsonObject(), split = new JsonObject();
        fee.addProperty("bargain_id", id);
        fee.addProperty("type", "中介费");
        fee.addProperty("commission", "20000");
        StubServer.STORE.insert("bargain_agencies", fee);
        // One agent at ratio 100 receives the full 20000, so the generated breakdown lists
        // 张经纪/示例房产总部.
        for (String[] kv : new String[][]{{"bargain_id", id}, {"agent_id", "1"}, {"agent_name", "张经纪"}, {"org_name", "示例房产总部"},
                {"category", "房源方"}, {"ratio", "100"}, {"commission", "20000"}}) split.addProperty(kv[0], kv[1]);
        StubServer.STORE.insert("bargain_assigners", split);
        return id;
    }

    /**
     * The dialogs are tagged with their class names; the Dialog of a DialogFragment is created
     * after the fragment is added, so both are waited for.
     */
    private static DialogFragment dialog(FragmentManager fm, Class<?> type) {
        waitUntil(() -> fm.findFragmentByTag(type.getName()) != null && ((DialogFragment) fm.findFragmentByTag(type.getName())).getDialog() != null);
        return (DialogFragment) fm.findFragmentByTag(type.getName());
    }

    /** Taps the row of the dialog's list that shows text. */
    private static void pick(DialogFragment d, String text) {
        // Rows are bound asynchronously, so the loop repeats until a child's texts contain the
        // wanted text and keeps the last child that matches.
        RecyclerView list = d.getDialog().findViewById(R.id.recyclerView);
        View[] row = {null};
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (Compose.viewTexts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        click(row[0]);
    }

    @Test
    public void chargeBackEnteredIsStored() {
        String id = deal("CJ-BL-TD");
        logInAs("bltf", "13800000003");   // the tenant whose 退单 opens its return orders
        Intent in = com.melmerio.agent.activity.bargain.BargainTest.action(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-BL-TD"), "退单");
        assertEquals(ReturnOrderManagementActivity.class.getName(), in.getComponent().getClassName());
        ReturnOrderManagementActivity orders = launch(ReturnOrderManagementActivity.class, in);
        // The right-hand title button of the return-order list starts BLBarginFqtdActivity.
        click(orders.findViewById(R.id.right));
        BLBarginFqtdActivity form = launch(BLBarginFqtdActivity.class, nextStarted());
        // The contract number appears once the form has loaded the deal.
        waitForText(form, "CJ-BL-TD");
        fillForm(form);
        // The split row shows only after 生成退单明细 has returned the breakdown.
        waitForText(form, "张经纪/示例房产总部");
        ((EditText) form.findViewById(R.id.bz)).setText("客户贷款未批，退中介费");
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.STORE.first("bargain_backs", r -> id.equals(Store.str(r, "bargain_id")));
        assertEquals("业主违约", Store.str(saved, "charge_back_reason"));
        assertEquals("全额退单", Store.str(saved, "charge_back_method_name"));
        assertEquals("中介费", Store.str(saved, "refund_fee_names"));
        // Compared as a double with a delta of 0, so 5000 and 5000.0 both pass.
        assertEquals(5000, Double.parseDouble(Store.str(saved, "commission_amount")), 0);
    }

    /** 退单原因 业主违约, 全额退单, today's date, a 中介费 refund of 5000, then 生成退单明细. */
    private static void fillForm(BLBarginFqtdActivity form) {
        click(form.findViewById(R.id.li_reason_release));
        pick(dialog(form.getSupportFragmentManager(), MultipleChoiceDialog.class), "业主违约");
        click(form.findViewById(R.id.li_release_method));
        pick(dialog(form.getSupportFragmentManager(), SingleMultipleChoiceDialog.class), "全额退单");
        click(form.findViewById(R.id.tdrq));   // the calendar picks the day under the finger
        ViewGroup calendar = dialog(form.getSupportFragmentManager(), TimeSelectionDialog.class).getDialog().findViewById(R.id.calendarView);
        // The last child of the calendar view is taken as the day grid that receives the touch.
        View days = calendar.getChildAt(calendar.getChildCount() - 1);
        // Until layout gives the grid a width, its centre would be at 0,0 and the touch would hit
        // nothing.
        waitUntil(() -> days.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // The down and up events 50 ms apart at the grid's centre make a tap on whichever day lies
        // there.
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, days.getWidth() / 2f, days.getHeight() / 2f, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, days.getWidth() / 2f, days.getHeight() / 2f, 0));
        // The date field is filled once the picked day is handed back.
        waitUntil(() -> ((android.widget.TextView) form.findViewById(R.id.tdrq)).getText().length() > 0);
        click(form.findViewById(R.id.add_refund_fee));
        DialogFragment fee = dialog(form.getSupportFragmentManager(), AddRefundFeeItemDialog.class);
        click(fee.getDialog().findViewById(R.id.ll_expense_item));
        // The expense-item picker is opened by the fee dialog, so it lives in that fragment's
        // child fragment manager.
        pick(dialog(fee.getChildFragmentManager(), MultipleChoiceDialog.class), "中介费");
        ((EditText) fee.getDialog().findViewById(R.id.ed_refund_amount)).setText("5000");
        click(fee.getDialog().findViewById(R.id.tv_save));
        // 生成退单明细 asks the server for the breakdown from the deal's splits and the refund just
        // entered.
        click(form.findViewById(R.id.sctdmx));
    }

    @Test
    public void breakdownLineAddedByHandIsListedAndStored() {
        String id = deal("CJ-BL-TD-ADD");
        StubServer.STORE.delete("bargain_assigners", Store.str(StubServer.STORE.first("bargain_assigners",
                r -> id.equals(Store.str(r, "bargain_id"))), "id"));   // no split yet: the breakdown comes back empty
        logInAs("bltf", "13800000003");
        ReturnOrderManagementActivity orders = launch(ReturnOrderManagementActivity.class, com.melmerio.agent.activity.bargain.BargainTest.action(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-BL-TD-ADD"), "退单"));
        click(orders.findViewById(R.id.right));
        BLBarginFqtdActivity form = launch(BLBarginFqtdActivity.class, nextStarted());
        waitForText(form, "CJ-BL-TD-ADD");
        fillForm(form);
        // Every OkHttp call must have finished, so the empty breakdown has arrived before zanwu is
        // checked.
        waitUntil(() -> com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitUntil(() -> form.findViewById(R.id.zanwu).isShown());   // an empty breakdown: the line is added by hand
        click(form.findViewById(R.id.add));
        Intent add = nextStarted();
        com.melmerio.agent.activity.bargain.BargainTdmxActivity line = launch(com.melmerio.agent.activity.bargain.BargainTdmxActivity.class, add);
        click(line.findViewById(R.id.fcry));
        Intent who = nextStarted();
        // Returns result code 1 with agent 1's id, name, organisation and org ids, in place of the
        // agent picker that fcry starts.
        org.robolectric.Shadows.shadowOf(line).receiveResult(who, 1, new Intent().putExtra("agent_id", "1").putExtra("name", "张经纪")
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
        waitUntil(() -> true);
        click(line.findViewById(R.id.fcyy));
        // The picker's confirm is tapped without scrolling, so the first option shown is taken.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ((EditText) line.findViewById(R.id.efcyj)).setText("5000");
        click(line.findViewById(R.id.save));
        waitUntil(line::isFinishing);
        // The line screen's result code and intent are passed to the form, as the system would
        // pass them to onActivityResult.
        org.robolectric.Shadows.shadowOf(form).receiveResult(add, org.robolectric.Shadows.shadowOf(line).getResultCode(),
                org.robolectric.Shadows.shadowOf(line).getResultIntent());
        waitForText(form, "张经纪/示例房产总部");
        click(form.findViewById(R.id.tijiao));
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.STORE.first("bargain_backs", r -> id.equals(Store.str(r, "bargain_id")));
        // The hand-added line must be stored as the first assigner of the charge-back.
        assertEquals("张经纪", Store.str(saved.getAsJsonArray("assigners").get(0).getAsJsonObject(), "agent_name"));
    }
}
