/*
 * Tests the new-house client screens against the stub server. clients() goes from the home screen
 * through the project list to its client list, and stepOne opens the first of two add forms with
 * the first source chosen and a name typed. The add test goes on through a phone popup and the
 * second form, then checks the stored client's property and building types. Another test shows
 * step one refuses to move on with no phone. The notes test inserts a client built from record 1
 * and opens its detail and notes screens.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** My new-house clients (我的客户): one added in two steps is stored and listed; a client needs a phone; its notes show from its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyClientTest extends P6Test {

    /**
     * Opens the field's dialog and confirms it without changing the selection, so whatever option
     * the dialog starts on is taken.
     */
    private static void chooseFirst(View field) {
        click(field);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
    }

    /** The 工作台 tile 新房楼盘, then its 我的客户: the client list. */
    private static MyClientListActivity clients() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        com.melmerio.agent.activity.newhouse.NewHouseListActivity projects = open(com.melmerio.agent.activity.newhouse.NewHouseListActivity.class,
                com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房楼盘"));
        // llrg on the project list starts the client list, which is opened from the intent it
        // started.
        click(projects.findViewById(R.id.llrg));   // 我的客户
        return open(MyClientListActivity.class, nextStarted(MyClientListActivity.class));
    }

    private static AddClientNhActivity1 stepOne(String name) {
        MyClientListActivity list = clients();
        click(list.findViewById(R.id.right));
        // nextStarted() with no class takes the intent the list's right button just started.
        AddClientNhActivity1 one = open(AddClientNhActivity1.class, nextStarted());
        waitUntil(() -> true);
        chooseFirst(one.findViewById(R.id.kyly));
        ((EditText) one.findViewById(R.id.khxm)).setText(name);
        return one;
    }

    @Test
    public void addedClientIsStoredAndListed() {
        logIn();
        AddClientNhActivity1 one = stepOne("P6孙先生");
        // Each listed field is clicked once, in this order, with nothing typed, before the phone
        // is added.
        for (int field : new int[] {R.id.zdys1, R.id.zxhx, R.id.zxlc, R.id.zxmj, R.id.zxsj, R.id.zxys1}) click(one.findViewById(field));   // scrolled to on a phone
        click(one.findViewById(R.id.adddh));
        // The phone form is the latest popup window, read right after adddh opens it.
        View phone = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) phone.findViewById(R.id.name)).setText("P6孙先生");
        ((EditText) phone.findViewById(R.id.mobile)).setText("13912345678");
        // Gender and relation each take their dialog's first option.
        chooseFirst(phone.findViewById(R.id.gender));
        chooseFirst(phone.findViewById(R.id.relation));
        click(phone.findViewById(R.id.save));
        waitUntil(() -> !shadowOf(app()).getLatestPopupWindow().isShowing());   // the phone passed the duplicate check
        // next is pressed only after the phone popup has closed, so step one sees the added phone.
        click(one.findViewById(R.id.next));
        AddClientNhActivity2 two = open(AddClientNhActivity2.class, nextStarted());
        waitUntil(() -> true);
        assertTrue(two.findViewById(R.id.zhuangxiu).getHeight() > 0);   // 期望装修 has a size on a phone
        // zxsj and zdsj are each clicked before their text is set, and their texts are set to 120
        // and 180.
        click(two.findViewById(R.id.zxsj));
        ((EditText) two.findViewById(R.id.zxsj)).setText("120");
        click(two.findViewById(R.id.zdsj));
        ((EditText) two.findViewById(R.id.zdsj)).setText("180");
        chooseFirst(two.findViewById(R.id.wylx));   // 物业类型 from its own wheel
        click(two.findViewById(R.id.jzlx));   // 建筑类型: its own options, into its own row
        // The building-type dialog fills list_option after it shows, so the test waits for a
        // child, ticks the first row, then confirms; the row jzlx must then read 多层.
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        android.widget.ListView options = types.findViewById(R.id.list_option);
        waitUntil(() -> options.getChildCount() > 0);
        click(options.getChildAt(0));
        click(types.findViewById(R.id.btn_sure));
        assertEquals("多层", ((android.widget.TextView) two.findViewById(R.id.jzlx)).getText().toString());
        click(two.findViewById(R.id.save));
        waitUntil(two::isFinishing);
        // The saved client is found by name. community_type must be 住宅, from the first 物业类型
        // choice, and arch_type is a JSON array, so its toString is ["多层"] with the quotes.
        com.google.gson.JsonObject saved = StubServer.STORE.first("clients", r -> "P6孙先生".equals(Store.str(r, "name")));
        assertEquals("住宅", Store.str(saved, "community_type"));
        assertEquals("[\"多层\"]", saved.get("arch_type").toString());
        MyClientListActivity again = clients();
        waitText(again, "P6孙先生");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void clientWithoutPhoneIsRefused() {
        logIn();
        AddClientNhActivity1 one = stepOne("P6周女士");
        click(one.findViewById(R.id.next));
        assertEquals("请添加电话", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());
    }

    @Test
    public void clientNotesShowFromTheClientDetail() {
        // Record 1 serves as a template: its id is dropped and its name, new_type and both notes
        // are set before insert, and the id the insert returns is kept for the check below.
        com.google.gson.JsonObject c = StubServer.STORE.find("clients", "1");
        c.remove("id");
        c.addProperty("name", "P6备注客户");
        c.addProperty("new_type", "1");
        c.addProperty("description", "P6公共备注：预算两百万");
        c.addProperty("description_private", "P6私有备注：约周六");
        String id = StubServer.STORE.insert("clients", c).get("id").getAsString();
        logIn();
        MyClientListActivity list = clients();
        tapRow(list.findViewById(R.id.list), "P6备注客户");
        NhClientDetailActivity detail = open(NhClientDetailActivity.class, nextStarted(NhClientDetailActivity.class));
        // The detail receives the id as an int extra while the store gives a string, so the string
        // is parsed for the comparison.
        assertEquals(Integer.parseInt(id), detail.getIntent().getIntExtra("id", 0));
        waitText(detail, "P6备注客户");
        // kybz opens the notes screen, which must show both the public note and the private one.
        click(detail.findViewById(R.id.kybz));
        NhClientBzActivity notes = open(NhClientBzActivity.class, nextStarted());
        waitText(notes, "P6公共备注：预算两百万");
        waitText(notes, "P6私有备注：约周六");
    }
}
