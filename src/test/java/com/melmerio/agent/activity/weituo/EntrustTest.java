package com.melmerio.agent.activity.weituo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.Mobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** Owner entrusts (委托): an ordinary entrust entered for a house is stored and listed in 委托管理. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class EntrustTest extends P6Test {

    /** HouseDetailActivity2's 委托 on the seeded sale house 1, with the house's contacts. */
    private static Intent form(ArrayList<Mobile> contacts) {
        return new Intent(app(), MaWeituoActivity.class).putParcelableArrayListExtra("mobiles", contacts)
                .putExtra("price", "150").putExtra("name", "金水花园").putExtra("info", "3室2厅 120㎡").putExtra("houseId", 1)
                .putExtra("uuid", "house-0001").putExtra("isnew", true).putExtra("sc", true).putExtra("rc", true).putExtra("type", "出售委托");
    }

    /** Enters an ordinary entrust on the seeded sale house 1 by the owner name. */
    private static void enter(String owner) {
        MaWeituoActivity form = open(MaWeituoActivity.class, form(new ArrayList<>()));
        waitUntil(() -> true);
        ((EditText) form.findViewById(R.id.wtrxm)).setText(owner);
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
    }

    @Test
    public void entrustEnteredForAHouseIsListed() {
        logIn();
        enter("P6赵女士");
        assertNotNull(StubServer.STORE.first("entrusts", r -> "1".equals(Store.str(r, "source_id"))));
        EntrustMoneyActivity list = open(EntrustMoneyActivity.class, new Intent(app(), EntrustMoneyActivity.class));
        waitText(list, "金水");
        printTexts(list.getWindow().getDecorView());
    }

    @Test
    public void entrustIsApprovedOnItsDetail() {
        logIn();
        enter("P6钱先生");
        JsonObject e = StubServer.STORE.first("entrusts", r -> "P6钱先生".equals(Store.str(r, "only_name")));
        String id = Store.str(e, "id");
        // the entrust list opens the detail with the entrust's id
        WtDetailActivity detail = open(WtDetailActivity.class, new Intent(app(), WtDetailActivity.class).putExtra("id", id));
        waitText(detail, "P6钱先生");
        waitText(detail, "审核");
        click(detail.findViewById(R.id.op2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_right));
        waitUntil(() -> "已审核".equals(Store.str(StubServer.STORE.find("entrusts", id), "status")));
        waitText(detail, "反审");   // the approved entrust's actions
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void entrustingOwnerIsPickedFromTheHouseContacts() {
        logIn();
        Mobile owner = new Mobile();
        owner.username = "P6孙先生";
        owner.mobile = "13900000001";
        MaWeituoActivity form = open(MaWeituoActivity.class, form(new ArrayList<>(List.of(owner))));
        waitUntil(() -> true);
        click(form.findViewById(R.id.lxr));
        Intent pick = nextStarted();
        assertEquals(WtlxrActivity.class.getName(), pick.getComponent().getClassName());
        WtlxrActivity contacts = open(WtlxrActivity.class, pick);
        ListView rows = contacts.findViewById(R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        click(contacts.findViewById(R.id.submit));
        assertTrue(contacts.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("P6孙先生", ((EditText) form.findViewById(R.id.wtrxm)).getText().toString());
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("entrusts", r -> "P6孙先生".equals(Store.str(r, "only_name"))));
    }

    @Test
    public void signerIsAddedToTheEntrustsSigners() {
        logIn();
        enter("P6周女士");
        String id = Store.str(StubServer.STORE.first("entrusts", r -> "P6周女士".equals(Store.str(r, "only_name"))), "id");
        offerSigners("entrusts", id, new JsonObject(), "P6周女士");
        WtDetailActivity detail = open(WtDetailActivity.class, new Intent(app(), WtDetailActivity.class).putExtra("id", id));
        signerAdded(id, detail, R.id.op1, WtQsjlActivity.class, WtAddQsActivity.class, "P6周女士", "P6吴先生", "13900000002");
    }

    @Test
    public void eEntrustStaysBehindTheESigningService() {
        logIn();
        enter("P6郑先生");
        String id = Store.str(StubServer.STORE.first("entrusts", r -> "P6郑先生".equals(Store.str(r, "only_name"))), "id");
        // WtDetailActivity's 签署电子委托 passes the entrust, index 1, its id and its house
        WtScdzwtActivity form = open(WtScdzwtActivity.class, new Intent(app(), WtScdzwtActivity.class)
                .putExtra("data", new com.melmerio.agent.entity.EntrustMoney()).putExtra("index", "1").putExtra("id", id).putExtra("sid", "1"));
        fillTemplate(form, "150");
        click(form.findViewById(R.id.add));
        waitUntil(() -> "未开通电子签章服务".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));   // the company has not paid for e-signing
        org.junit.Assert.assertFalse(form.isFinishing());
    }

    @Test
    public void signerWithoutPhoneIsRefused() {
        logIn();
        // WtQsjlActivity's 添加 passes the entrust's id
        WtAddQsActivity form = open(WtAddQsActivity.class, new Intent(app(), WtAddQsActivity.class).putExtra("id", "1"));
        ((EditText) form.findViewById(R.id.qsr)).setText("P6无电话");
        click(form.findViewById(R.id.add));
        assertEquals("请输入签署人电话", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.STORE.list("sign_records", r -> "P6无电话".equals(Store.str(r, "name"))).isEmpty());
    }
}
