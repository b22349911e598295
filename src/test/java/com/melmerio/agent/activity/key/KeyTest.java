/*
 * Robolectric tests for the key screens, run against the stub server's store. Each test seeds key
 * or house rows in the store, goes in through the 钥匙管理 work tile or a house's detail hub, and acts
 * on views. It then checks a toast, the text a screen shows, or the row the store holds
 * afterwards. The private helpers chain in order: storedKey makes a key row, detailOf opens that
 * row's detail, and operate picks an entry from the detail's menu. Where one screen starts another
 * for a result, the test passes the result back itself through the starting screen's shadow with
 * receiveResult.
 */
package com.melmerio.agent.activity.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Keys (钥匙). */
@RunWith(RobolectricTestRunner.class)
public class KeyTest extends P5Test {

    /** 钥匙管理 (work tile): the stored key with its approval as the list shows it. */
    @Test
    public void keyListShowsStoredKey() {
        // The row points at source 1 and carries approve_status approved; the list shows that
        // status as 已审核, the second text waited for.
        stored("source_keys", "source_id", "1", "community_name", "P5钥匙小区", "key_type", "机械钥匙", "key_number", "P5K",
                "agent_name", "张三", "agent_id", "1", "status", "在店", "approve_status", "approved", "org_name", "示例房产总部");
        KeyListKtActivity list = fromHome("钥匙管理", true, KeyListKtActivity.class);
        waitShows(list, "P5钥匙小区");
        waitShows(list, "已审核");
    }

    /** 二手房 → the agent's own house → 钥匙: 提交 without a key count is refused. */
    @Test
    public void keyWithoutCountIsRefused() {
        // The house belongs to agent 1, and its id is kept so the last check can look for any key
        // row pointing at it.
        String h = id(stored("houses", "category", "出售", "title", "P5无钥匙花园 2室", "community_name", "P5无钥匙花园", "price", "90",
                "sale_status", "流通", "agent_id", "1"));
        // hubOf finds the house's row in the 二手房 list by its community name and opens its detail
        // hub.
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "P5无钥匙花园");
        click(hub.findViewById(R.id.layoutkey));
        KeyAeKtActivity add = open(KeyAeKtActivity.class, nextStarted(KeyAeKtActivity.class));
        click(add.findViewById(R.id.submit));
        // An empty key-count field is refused on the form with this toast.
        assertEquals("请填写钥匙数量", ShadowToast.getTextOfLatestToast());
        // A null here shows that no key row with this house's source_id reached the store.
        assertNull(StubServer.STORE.first("source_keys", r -> h.equals(Store.str(r, "source_id"))));
    }

    /** A key of its own, with the seeded key's permissions (edit, operate, ...). */
    private static String storedKey(String number, String community) {
        // The seeded key 1 is copied with deepCopy, so its permission object comes along and edits
        // to the copy leave the object that find returned as it was.
        com.google.gson.JsonObject k = StubServer.STORE.find("source_keys", "1").deepCopy();
        // Removing id keeps the copy from carrying key 1's id into the insert.
        k.remove("id");
        // Every copy starts as a mechanical-lock key; passwordKeyDetailHidesThePassword overwrites
        // key_type and key_info afterwards.
        k.addProperty("key_type", "机械锁");
        k.addProperty("key_info", "2");
        k.addProperty("key_number", number);
        k.addProperty("community_name", community);
        // The id of the inserted row is returned, so a test can reread it from the store after the
        // screens have acted.
        return id(StubServer.STORE.insert("source_keys", k));
    }

    /** 工作台 → 钥匙管理, then the row of the key's community: the key's detail, loaded. */
    private static KeyDetailKtActivity detailOf(String community) {
        KeyListKtActivity list = fromHome("钥匙管理", true, KeyListKtActivity.class);
        // row matches by community text, so each test gives its key a community name no other
        // stored key uses.
        click(row(list, community));
        KeyDetailKtActivity detail = open(KeyDetailKtActivity.class, nextStarted(KeyDetailKtActivity.class));
        // Waiting for the community name means the detail has finished loading before any menu is
        // opened.
        waitShows(detail, community);
        return detail;
    }

    /** Picks an entry of the detail's operation menu (操作). */
    private static void operate(KeyDetailKtActivity detail, String op) {
        // txt_operate opens the operations dialog, which is then the latest dialog Robolectric
        // recorded.
        click(detail.findViewById(R.id.txt_operate));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The cast expects an AppCompat AlertDialog; any other dialog type fails here with a
        // ClassCastException.
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) d).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries match by exact equality with the item's toString.
            if (op.equals(items.getAdapter().getItem(i).toString())) {
                clickRow(items, i);
                return;
            }
        }
        // An entry that is not offered fails the test with its name, instead of the test going on
        // without clicking anything.
        throw new AssertionError("no " + op);
    }

    /** A password key's detail, for an agent who may not view passwords: the password itself shows nowhere. */
    @Test
    public void passwordKeyDetailHidesThePassword() {
        String id = storedKey("P5K-密码", "P5密码钥匙小区");
        com.google.gson.JsonObject k = StubServer.STORE.find("source_keys", id);
        // The copy becomes a password lock: the real password sits in key_info, a masked form sits
        // in key_view_info, and key_password_view is turned off in the permission.
        k.addProperty("key_type", "密码锁");
        k.addProperty("key_info", "135790");
        k.addProperty("key_view_info", "******");
        k.getAsJsonObject("permission").addProperty("key_password_view", false);
        // The edited object is written back under the same id before the detail is opened, so the
        // detail loads the password row.
        StubServer.STORE.update("source_keys", id, k);
        KeyDetailKtActivity detail = detailOf("P5密码钥匙小区");
        waitShows(detail, "P5K-密码");
        // The whole decor view tree is searched, so the password must be absent from every view,
        // not only from the key field.
        org.junit.Assert.assertFalse(shows(detail.getWindow().getDecorView(), "135790"));
    }

    /**
     * Changes the key number through 修改钥匙 and passes only once the store's row holds the new
     * number.
     */
    @Test
    public void keyEditedFromDetailIsStored() {
        String id = storedKey("P5K-改前", "P5改钥匙小区");
        KeyDetailKtActivity detail = detailOf("P5改钥匙小区");
        waitShows(detail, "P5K-改前");
        operate(detail, "修改钥匙");
        // nextStarted() without a class takes the activity the menu entry started.
        KeyEditActivity edit = open(KeyEditActivity.class, nextStarted());
        waitUntil(() -> true);
        ((android.widget.EditText) edit.findViewById(R.id.ekeybh)).setText("P5K-改后");
        click(edit.findViewById(R.id.submit));
        // The wait reads the store, so it ends only after the edit screen has posted the new
        // key_number.
        waitUntil(() -> "P5K-改后".equals(Store.str(StubServer.STORE.find("source_keys", id), "key_number")));
    }

    /**
     * Lends the key through 借出 with a remark; the test waits until the row's status reads 借出.
     */
    @Test
    public void keyLentFromDetailIsStored() {
        String id = storedKey("P5K-借出", "P5借钥匙小区");
        KeyDetailKtActivity detail = detailOf("P5借钥匙小区");
        waitShows(detail, "P5K-借出");
        operate(detail, "借出");
        KeyOpActivity op = open(KeyOpActivity.class, nextStarted());
        ((android.widget.EditText) op.findViewById(R.id.bz)).setText("P5客户看房");
        click(op.findViewById(R.id.submit));
        waitUntil(() -> "借出".equals(Store.str(StubServer.STORE.find("source_keys", id), "status")));
    }

    /**
     * Adds a signer through 签署记录 and waits for the signer list to show them.
     */
    @Test
    public void signerAddedFromDetailIsListed() {
        String id = storedKey("P5K-签署", "P5签署小区");
        // The permission is read from the stored row, view_agreement is set, and only that
        // permission object is sent back inside a new object.
        com.google.gson.JsonObject p = StubServer.STORE.find("source_keys", id).getAsJsonObject("permission");
        p.addProperty("view_agreement", true);   // the key's receipt may be signed by this agent
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.add("permission", p);
        StubServer.STORE.update("source_keys", id, f);
        KeyDetailKtActivity detail = detailOf("P5签署小区");
        waitShows(detail, "P5K-签署");
        operate(detail, "签署记录");
        KeyQsjlActivity signers = open(KeyQsjlActivity.class, nextStarted());
        click(signers.findViewById(R.id.add));
        // toAdd is kept because the result of the add screen is handed back to the signer list
        // under this intent.
        Intent toAdd = nextStarted();
        KeyAddQsActivity add = open(KeyAddQsActivity.class, toAdd);
        ((android.widget.EditText) add.findViewById(R.id.qsr)).setText("P5业主");
        ((android.widget.EditText) add.findViewById(R.id.qsdh)).setText("13700000055");
        click(add.findViewById(R.id.add));
        // Once the add screen is finishing, its result code and intent are set and can be read
        // from its shadow.
        waitUntil(add::isFinishing);
        org.robolectric.shadows.ShadowActivity added = org.robolectric.Shadows.shadowOf(add);
        // The add screen's result goes to the signer list by hand, so the list takes the new
        // signer and shows it.
        org.robolectric.Shadows.shadowOf(signers).receiveResult(toAdd, added.getResultCode(), added.getResultIntent());
        waitShows(signers, "P5业主");
    }

    /**
     * With agreements viewable, the electronic-key receipt screen refuses to continue while no
     * template is set up for the department.
     */
    @Test
    public void electronicKeyReceiptNeedsATemplate() {
        String id = storedKey("P5K-电子", "P5电子钥匙小区");
        com.google.gson.JsonObject p = StubServer.STORE.find("source_keys", id).getAsJsonObject("permission");
        p.addProperty("view_agreement", true);
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.add("permission", p);
        StubServer.STORE.update("source_keys", id, f);
        KeyDetailKtActivity detail = detailOf("P5电子钥匙小区");
        waitShows(detail, "P5K-电子");
        operate(detail, "生成电子钥匙");
        KeyScdzysActivity receipt = open(KeyScdzysActivity.class, nextStarted());
        waitShows(receipt, "生成电子钥匙");
        // Tapping the template picker while the store has no key receipt template gives the
        // department-not-configured toast.
        click(receipt.findViewById(R.id.moban));                // the stand-in holds no key receipt template (钥匙)
        assertEquals("您所在部门暂未配置模板，请联系管理员进行配置", ShadowToast.getTextOfLatestToast());
        // Submitting with no type chosen gives 请选择类型, and the screen stays open.
        click(receipt.findViewById(R.id.add));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertFalse(receipt.isFinishing());
    }

    /** 二手房 → the agent's own house → 钥匙 → 存放门店: the store picked is returned; the key entered with it shows on the hub's 钥匙 row
     *  (who took it, today). */
    @Test
    public void storePickedForTheKeyIsReturned() {
        stored("houses", "category", "出售", "title", "P5钥匙门店花园 2室", "community_name", "P5钥匙门店花园", "price", "90",
                "sale_status", "流通", "agent_id", "1");
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = hubOf(fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "P5钥匙门店花园");
        click(hub.findViewById(R.id.layoutkey));
        KeyAeKtActivity add = open(KeyAeKtActivity.class, nextStarted(KeyAeKtActivity.class));
        click(add.findViewById(R.id.store));
        // toPick is kept so the store picker's result can later be handed to the key form.
        Intent toPick = nextStarted(SelectStoreActivity.class);
        SelectStoreActivity pick = open(SelectStoreActivity.class, toPick);
        click(pick.findViewById(R.id.txt_org));
        // txt_org starts the department-store list, and its intent is kept to return that list's
        // result to the picker.
        Intent toStores = nextStarted();
        com.melmerio.agent.activity.DepartmentStoreActivity stores = open(com.melmerio.agent.activity.DepartmentStoreActivity.class, toStores);
        waitShows(stores, "示例房产一店");
        android.widget.ListView rows = stores.findViewById(R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are compared as strings with equals, and the matching row is clicked.
            if ("示例房产一店".equals(rows.getAdapter().getItem(i))) clickRow(rows, i);
        }
        org.robolectric.shadows.ShadowActivity shown = org.robolectric.Shadows.shadowOf(stores);
        // The store list's result is handed to the picker, which then holds the chosen store.
        org.robolectric.Shadows.shadowOf(pick).receiveResult(toStores, shown.getResultCode(), shown.getResultIntent());
        // right confirms the pick and sets the picker's result intent, which the next lines read.
        click(pick.findViewById(R.id.right));
        Intent result = org.robolectric.Shadows.shadowOf(pick).getResultIntent();
        // The chosen store comes back as the extras key_store_id and department.
        assertEquals("2", result.getStringExtra("key_store_id"));
        assertEquals("示例房产一店", result.getStringExtra("department"));
        // The picker's result goes to the key form under toPick, and the form takes the store from
        // it.
        org.robolectric.Shadows.shadowOf(add).receiveResult(toPick, org.robolectric.Shadows.shadowOf(pick).getResultCode(), result);
        ((android.widget.EditText) add.findViewById(R.id.ekeynum)).setText("2");
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        // A fresh hub is opened through the 二手房 tile so its 钥匙 row is read after the key was
        // saved.
        hub = hubOf(tile("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "P5钥匙门店花园");
        // The row should show the agent's name, " | ", and today's date as LocalDate prints it in
        // ISO form, year-month-day.
        waitShows(hub, "张经纪 | " + java.time.LocalDate.now());
    }

    /** 钥匙管理: 钥匙状态 异常 keeps the keys gone back to their owner, not the one in the store; 更多's 编号类型 机械钥匙 with a key
     *  number then keeps the mechanical key of that number, not another number's nor a password key of the same number. */
    @Test
    public void statusAndKeyNumberFilterTheKeys() {
        // Four keys share one source and each differs from the kept key in one field. One is
        // another number, one is a password key with the same number, and one is still in the
        // store, so each filter has a row it must drop.
        for (String[] k : new String[][] {{"P5退回甲小区", "退回业主", "机械钥匙", "P5K-甲"}, {"P5退回乙小区", "退回业主", "机械钥匙", "P5K-乙"},
                {"P5退回密码小区", "退回业主", "密码钥匙", "P5K-甲"}, {"P5在店小区", "在店", "机械钥匙", "P5K-甲"}}) {
            stored("source_keys", "source_uuid", "house-0001", "community_name", k[0], "status", k[1], "key_type", k[2], "key_number", k[3],
                    "agent_id", "1", "approve_status", "approved");
        }
        KeyListKtActivity list = fromHome("钥匙管理", true, KeyListKtActivity.class);
        // The in-store row showing means the unfiltered list has loaded.
        waitShows(list, "P5在店小区");
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(0));
        // Row 1 of the status list is 异常, as the trailing comment orders the entries.
        clickRow(list.findViewById(R.id.status_list), 1);                  // 不限, 异常, 加急
        // The in-store row disappearing marks the status filter as applied; only then is the other
        // returned key looked for.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5在店小区"));
        waitShows(list, "P5退回乙小区");
        click(menu.tabMenuView.getChildAt(2));                             // 更多
        // key_code_type opens a wheel dialog of key types.
        click(list.findViewById(R.id.key_code_type));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 不限, 机械钥匙, 密码钥匙
        // btn_sure takes the wheel's current item, and the next assertion checks the field now
        // reads 机械钥匙.
        click(types.findViewById(R.id.btn_sure));
        assertEquals("机械钥匙", ((android.widget.TextView) list.findViewById(R.id.key_code_type)).getText().toString());
        ((android.widget.EditText) list.findViewById(R.id.txt_key_code)).setText("P5K-甲");
        // txt_confirm applies the 更多 panel together with the status filter already chosen.
        click(list.findViewById(R.id.txt_confirm));
        // Only 甲's mechanical returned key should remain. 乙 drops by number, the password key
        // drops by type, and the in-store key still drops by status.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5退回乙小区"));
        waitShows(list, "P5退回甲小区");
        org.junit.Assert.assertFalse(shows(list.getWindow().getDecorView(), "P5退回密码小区"));
        org.junit.Assert.assertFalse(shows(list.getWindow().getDecorView(), "P5在店小区"));
    }
}
