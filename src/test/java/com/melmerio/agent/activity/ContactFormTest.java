/*
 * Drives the two add-contact forms end to end against the stub server: each helper stores a client
 * or sale house, walks from its detail through the phone popup to the form, and launches that form
 * from the intent the app started. Each test fills the form, taps save, and then reads either the
 * toast or the stored record's mobiles field. The helpers rely on logIn and the list helpers of
 * ClientTest and P5Test, and run in that order because the record must exist before its list is
 * opened.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Contacts added to a client (AddUpdateClientMobiles, client detail) and to a house's owners (AddHouseContactActivity, house detail). */
@RunWith(RobolectricTestRunner.class)
public class ContactFormTest extends OfficeAppTest {

    /** The phone list a detail's 电话 opens (once its contacts have arrived), then its 新增联系人; returns the screen it starts. */
    private static Intent addContact() {
        // The popup only appears once the detail's contacts have arrived, so clicking earlier
        // would find no popup window and fail on null.
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.xzlxr));
        // The intent the tap started is handed back unlaunched, so each caller can check where it
        // points before building the screen.
        return nextScreen();
    }

    /** A client of the test's own, then its detail (客源 → its row) → 电话 → 新增联系人: the contact form the app starts. */
    private static AddUpdateClientMobiles clientContactForm(String name) {
        com.melmerio.agent.activity.client.ClientTest.storedClient(name);
        logIn();
        click(com.melmerio.agent.activity.client.ClientTest.detailFromTheList(name).findViewById(R.id.call));
        Intent opened = addContact();
        // Checking the target class first means a wrong route fails here with a clear mismatch
        // rather than as a cast or layout error inside launch.
        assertEquals(AddUpdateClientMobiles.class.getName(), opened.getComponent().getClassName());
        return launch(AddUpdateClientMobiles.class, opened);
    }

    /** A sale house of the test's own, then its detail (二手房 → its row) → 电话 → 新增联系人: the owner contact form. */
    private static AddHouseContactActivity ownerContactForm(String community) {
        JsonObject h = new JsonObject();
        h.addProperty("title", community + " 2室1厅");
        h.addProperty("community_name", community);
        h.addProperty("category", "出售");
        h.addProperty("sale_status", "流通");
        h.addProperty("agent_id", 1);
        // The server-assigned id is read back so the intent's source_id can be compared with it
        // below.
        String id = Store.str(StubServer.STORE.insert("houses", h), "id");
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), community);
        click(hub.findViewById(R.id.txt_call));
        Intent opened = addContact();
        assertEquals(AddHouseContactActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing source_id fails this assertion.
        assertEquals(Integer.parseInt(id), opened.getIntExtra("source_id", 0));
        return launch(AddHouseContactActivity.class, opened);
    }

    /** Picks the first option of a picker the view opens (OptionsDialog, one choice). */
    private static void pickFirst(android.view.View field) {
        click(field);
        // The confirm button is taken from the dialog that holds it, so the picker's preselected
        // first option is what gets chosen.
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
    }

    @Test
    public void addedClientContactIsStored() {
        AddUpdateClientMobiles form = clientContactForm("联系人测试客户");
        // The client's id travels in the form's intent; a missing extra gives "0", and the store
        // lookup below then finds no such client.
        String id = String.valueOf(form.getIntent().getIntExtra("id", 0));
        ((EditText) form.findViewById(R.id.client_mobile_name)).setText("王女士");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.client_contacts_relation));
        ((EditText) form.findViewById(R.id.client_iphone_num)).setText("13912340918");
        click(form.findViewById(R.id.save_button));
        assertEquals("保存成功", toast());
        // Saving is asynchronous, so the test waits for the form to close before reading its
        // result code.
        waitUntil(form::isFinishing);
        assertEquals(2, shadowOf(form).getResultCode());
        // The mobiles field is compared as JSON text, so the check holds whatever structure the
        // server stores it in.
        String mobiles = StubServer.STORE.find("clients", id).get("mobiles").toString();
        assertTrue(mobiles, mobiles.contains("13912340918") && mobiles.contains("王女士"));
    }

    @Test
    public void aContactWithoutPhoneOrWechatIsRefused() {
        AddUpdateClientMobiles form = clientContactForm("联系人测试客户二");
        ((EditText) form.findViewById(R.id.client_mobile_name)).setText("王女士");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.client_contacts_relation));
        // Name, gender and relation are filled but neither phone nor WeChat is, which is the case
        // the form must refuse.
        click(form.findViewById(R.id.save_button));
        assertEquals("请输入客户电话或微信至少一项", toast());
    }
    @Test
    public void addedOwnerContactIsStoredWithTheHouse() {
        AddHouseContactActivity form = ownerContactForm("业主联系人测试花园");
        // Here the house id is carried as source_id, not id, and it locates the house record
        // checked after saving.
        String id = String.valueOf(form.getIntent().getIntExtra("source_id", 0));
        ((EditText) form.findViewById(R.id.name)).setText("周先生");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.relation));
        ((EditText) form.findViewById(R.id.mobile)).setText("13922223333");
        click(form.findViewById(R.id.add));
        assertEquals("添加成功", toast());
        waitUntil(form::isFinishing);
        String mobiles = StubServer.STORE.find("houses", id).get("mobiles").toString();
        assertTrue(mobiles, mobiles.contains("13922223333") && mobiles.contains("周先生"));
    }

    @Test
    public void anOwnerContactWithABadMobileIsRefused() {
        AddHouseContactActivity form = ownerContactForm("业主联系人测试花园二");
        ((EditText) form.findViewById(R.id.name)).setText("周先生");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.relation));
        ((EditText) form.findViewById(R.id.mobile)).setText("12345");
        click(form.findViewById(R.id.add));
        assertEquals("手机号格式不正确", toast());
    }
}
