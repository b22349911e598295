package com.melmerio.agent.activity.pjgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Receipts (票据): one entered from the list is stored and listed; the form needs its number first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class PjglTest extends P6Test {

    private static void chooseFirst(PjglAddActivity form, int field) {
        click(form.findViewById(field));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
    }

    /** Enters a receipt from the list's 新增, as a user fills the form; returns its stored id. */
    private static String enter(String no, String amount) {
        PjglListActivity list = open(PjglListActivity.class, new Intent(app(), PjglListActivity.class));
        click(list.findViewById(R.id.right));
        PjglAddActivity form = open(PjglAddActivity.class, nextStarted());
        waitUntil(() -> ((TextView) form.findViewById(R.id.epjbh)).length() > 0);   // the server's next number
        ((EditText) form.findViewById(R.id.epjbh)).setText(no);
        chooseFirst(form, R.id.esfxm);
        click(form.findViewById(R.id.keyuan));
        click(form.findViewById(R.id.xuanze));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        shadowOf(form).receiveResult(nextStarted(), 1, new Intent().putExtra("name1", "王先生")
                .putExtra("phone1", "enc-13700000001").putExtra("phone2", "137****0001"));
        ((EditText) form.findViewById(R.id.ewydz)).setText("金水路1号3号楼2单元");
        chooseFirst(form, R.id.skfs);
        click(form.findViewById(R.id.skrq));
        DialogFragment date = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("mDialogAll");
        click(date.getDialog().findViewById(R.id.tv_sure));
        ((EditText) form.findViewById(R.id.exiaoxie)).setText(amount);
        waitUntil(() -> ((TextView) form.findViewById(R.id.edaxie)).length() > 0);   // the server writes the amount in capitals
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        return Store.str(StubServer.STORE.first("notes", r -> no.equals(Store.str(r, "uuid"))), "id");
    }

    @Test
    public void enteredReceiptIsStoredAndListed() {
        logIn();
        enter("PJ-P6-0001", "3000");
        assertNotNull(StubServer.STORE.first("notes", r -> "PJ-P6-0001".equals(Store.str(r, "uuid"))
                && "中介费".equals(Store.str(r, "expense_type")) && "王先生".equals(Store.str(r, "real_payer"))));
        PjglListActivity again = open(PjglListActivity.class, new Intent(app(), PjglListActivity.class));
        waitText(again, "PJ-P6-0001");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void receiptIsEditedFromItsDetail() {
        logIn();
        String id = enter("PJ-P6-0003", "3000");
        // the receipt list opens the detail with the receipt's id
        PjglDetailActivity detail = open(PjglDetailActivity.class, new Intent(app(), PjglDetailActivity.class).putExtra("id", id));
        waitText(detail, "PJ-P6-0003");
        waitText(detail, "修改票据");
        click(detail.findViewById(R.id.op1));
        Intent edit = nextStarted();
        assertEquals(PjglAddActivity.class.getName(), edit.getComponent().getClassName());
        PjglAddActivity form = open(PjglAddActivity.class, edit);
        waitText(form, "PJ-P6-0003");
        TextView capitals = form.findViewById(R.id.edaxie);
        String before = capitals.getText().toString();
        ((EditText) form.findViewById(R.id.exiaoxie)).setText("4500");
        waitUntil(() -> capitals.length() > 0 && !before.equals(capitals.getText().toString()));
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        waitUntil(() -> "4500".equals(Store.str(StubServer.STORE.find("notes", id), "payer_amount")));
        PjglDetailActivity again = open(PjglDetailActivity.class, new Intent(app(), PjglDetailActivity.class).putExtra("id", id));
        waitText(again, "4500");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void receiptWithoutFeeItemIsRefused() {
        logIn();
        PjglAddActivity form = open(PjglAddActivity.class, new Intent(app(), PjglAddActivity.class));
        ((EditText) form.findViewById(R.id.epjbh)).setText("PJ-P6-0002");
        click(form.findViewById(R.id.submit));
        assertEquals("请输入费用项", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
