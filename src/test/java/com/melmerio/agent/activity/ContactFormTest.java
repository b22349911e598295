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

    private static String client(String name) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("agent_id", 1);
        return Store.str(StubServer.STORE.insert("clients", c), "id");
    }

    /** Picks the first option of a picker the view opens (OptionsDialog, one choice). */
    private static void pickFirst(android.view.View field) {
        click(field);
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
    }

    @Test
    public void addedClientContactIsStored() {
        String id = client("联系人测试客户");
        logIn();
        AddUpdateClientMobiles form = launch(AddUpdateClientMobiles.class,
                new Intent().putExtra("isadd", 1).putExtra("id", Integer.parseInt(id)));
        ((EditText) form.findViewById(R.id.client_mobile_name)).setText("王女士");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.client_contacts_relation));
        ((EditText) form.findViewById(R.id.client_iphone_num)).setText("13912340918");
        click(form.findViewById(R.id.save_button));
        assertEquals("保存成功", toast());
        waitUntil(form::isFinishing);
        assertEquals(2, shadowOf(form).getResultCode());
        String mobiles = StubServer.STORE.find("clients", id).get("mobiles").toString();
        assertTrue(mobiles, mobiles.contains("13912340918") && mobiles.contains("王女士"));
    }

    @Test
    public void aContactWithoutPhoneOrWechatIsRefused() {
        String id = client("联系人测试客户二");
        logIn();
        AddUpdateClientMobiles form = launch(AddUpdateClientMobiles.class,
                new Intent().putExtra("isadd", 1).putExtra("id", Integer.parseInt(id)));
        ((EditText) form.findViewById(R.id.client_mobile_name)).setText("王女士");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.client_contacts_relation));
        click(form.findViewById(R.id.save_button));
        assertEquals("请输入客户电话或微信至少一项", toast());
    }
    @Test
    public void addedOwnerContactIsStoredWithTheHouse() {
        JsonObject h = new JsonObject();
        h.addProperty("title", "业主联系人测试房");
        h.addProperty("category", "出售");
        String id = Store.str(StubServer.STORE.insert("houses", h), "id");
        logIn();
        AddHouseContactActivity form = launch(AddHouseContactActivity.class,
                new Intent().putExtra("source_id", Integer.parseInt(id)));   // HouseDetailActivity2's 添加联系人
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
        logIn();
        AddHouseContactActivity form = launch(AddHouseContactActivity.class, new Intent().putExtra("source_id", 1));
        ((EditText) form.findViewById(R.id.name)).setText("周先生");
        pickFirst(form.findViewById(R.id.gender));
        pickFirst(form.findViewById(R.id.relation));
        ((EditText) form.findViewById(R.id.mobile)).setText("12345");
        click(form.findViewById(R.id.add));
        assertEquals("手机号格式不正确", toast());
    }
}
