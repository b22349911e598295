package com.melmerio.agent.activity.yixiangjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;
import stubserver.StubServer;

/** Intent deposits (意向金): one recorded for a client shows in the deposit list; the form's required fields. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DepositTest extends P6Test {

    /** The extras ClientDetailActivity1 passes for 意向金录入 on the seeded client. */
    private static Intent forClient() {
        return new Intent(app(), IntentAddActivity.class).putExtra("id", "1").putExtra("uuid", "KY1700000000001")
                .putExtra("name", "王先生").putExtra("type", "求购").putExtra("agentid", "1").putExtra("agentname", "张经纪")
                .putExtra("orgid", "1").putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("现金", "转账")));
    }

    private static void pickDate(IntentAddActivity form, int line) {
        click(form.findViewById(line));
        DialogFragment date = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("mDialogAll");
        click(date.getDialog().findViewById(R.id.tv_sure));
    }

    /** Records a deposit of amount for the seeded client on house 1, as a user fills the form. */
    private static IntentAddActivity record(String amount) {
        IntentAddActivity form = open(IntentAddActivity.class, forClient());
        click(form.findViewById(R.id.xuanze));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        Intent pick = nextStarted();
        assertEquals(HouseActivity1.class.getName(), pick.getComponent().getClassName());
        Bundle house = new Bundle();
        house.putString("resultId", "1");
        house.putString("name", "金水花园 3室2厅");
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("bundle", house));
        pickDate(form, R.id.lineskrq);
        ((EditText) form.findViewById(R.id.yxje)).setText(amount);
        ((EditText) form.findViewById(R.id.yxcjj)).setText("152");
        pickDate(form, R.id.lineyxcjr);
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        return form;
    }

    @Test
    public void recordedDepositIsStoredAndListed() {
        logIn();
        record("26800");
        assertNotNull(StubServer.STORE.first("deposits", r -> "1".equals(Store.str(r, "client_id"))
                && "26800".equals(Store.str(r, "deposit"))));
        IntentPayKtActivity list = open(IntentPayKtActivity.class, new Intent(app(), IntentPayKtActivity.class));
        waitText(list, "26800");
        printTexts(list.getWindow().getDecorView());
    }

    @Test
    public void depositIsApprovedOnItsDetail() {
        logIn();
        record("31500");
        String id = Store.str(StubServer.STORE.first("deposits", r -> "31500".equals(Store.str(r, "deposit"))), "id");
        // the deposit list opens the detail with the deposit's id
        IntentPayDetailActivity1 detail = open(IntentPayDetailActivity1.class,
                new Intent(app(), IntentPayDetailActivity1.class).putExtra("id", Integer.parseInt(id)));
        waitText(detail, "通过");
        click(detail.findViewById(R.id.op2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("deposits", id), "status")));
        waitText(detail, "已审核");
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void depositWithoutHouseIsRefused() {
        logIn();
        IntentAddActivity form = open(IntentAddActivity.class, forClient());
        ((EditText) form.findViewById(R.id.yxje)).setText("26800");
        click(form.findViewById(R.id.submit));
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
