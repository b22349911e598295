/*
 * Robolectric tests that drive the house detail hub, and the screens it opens, through their views
 * against an in-process stub server. The server's `StubServer.STORE` holds the data. Each test
 * seeds rows into it, enters the hub as a user would (from the 二手房 list or from a house just
 * entered through the app), and taps views. It waits with `waitUntil` for the server's answers to
 * reach the screen, then asserts on the visible views or on the stored rows. Robolectric does not
 * run a started activity by itself. So each test opens the next screen from its recorded intent,
 * and hands that screen's result back with `receiveResult`.
 */
package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** The house detail hub (HouseDetailActivity2) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends P5Test {

    /** A sale house of its own community; more holds further fields as JSON members ("k": v, ...). */
    private static JsonObject house(String community, String more) {
        // Builds the record from a JSON text. `community` sits inside quotes unescaped, so it must
        // hold no quote or backslash. When `more` is empty no comma is added; otherwise its
        // members follow the defaults. For example, `more = "\"agent_id\": \"1\""` ends the text
        // with `"arch_square": "88", "agent_id": "1"}`.
        JsonObject h = JsonParser.parseString("{\"category\": \"出售\", \"title\": \"" + community + " 2室1厅\", \"community_name\": \""
                + community + "\", \"price\": \"99\", \"price_unit\": \"万\", \"sale_status\": \"流通\", \"room_type\": \"2室1厅1卫\", \"arch_square\": \"88\""
                + (more.isEmpty() ? "" : ", " + more) + "}").getAsJsonObject();
        // The record that `insert` hands back is what later `id(h)` and `Store.str(h, ...)` calls
        // read.
        return StubServer.STORE.insert("houses", h);
    }

    /** Enters the hub as a user does (the test has logged in): the 二手房 tile, then the house's row. */
    private static HouseDetailActivity2 hub(JsonObject h) {
        // The hub is reached by finding the list row for the house's community name. So each test
        // gives its house a community name of its own; two houses with one name could open the
        // wrong row.
        return hubOf(tile("二手房", false, HouseActivity1.class), Store.str(h, "community_name"));
    }

    private static JsonObject stored(String id) {
        // Reads the row fresh from the store by id, so assertions see what the app's requests
        // wrote and not the record first inserted.
        return StubServer.STORE.find("houses", id);
    }

    /** A sale house of the agent's own, opened on the 二手房 list, with an owner; returns its hub, entered from the list. */
    private static HouseDetailActivity2 ownHub(String community) {
        // `agent_id` "1" makes the house the logged-in agent's own. The single owner contact gives
        // the 电话 window one row, with the number the 查看 test looks for.
        house(community, "\"agent_id\": \"1\", \"sale_status\": \"流通\", \"high_price\": \"99\", \"low_price\": \"95\", \"direction\": \"南\","
                + " \"mobiles\": [{\"id\": \"p5hub\", \"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P5房东\", \"mobile\": \"13900000022\"}]");
        // Enters from the home screen's 二手房 tile, not through `tile` as `hub` does.
        return hubOf(fromHome("二手房", false, HouseActivity1.class), community);
    }

    /** 更多 → 调价 (HouseTjCpActivity): 保存 checks the prices and stores them (GetInfoSubmitTapHandler). */
    @Test
    public void priceChangeOfTheAgentsOwnHouseIsStored() {
        // Resets the Compose helper before this test drives the Compose-built 调价 screen through
        // it.
        com.melmerio.agent.Compose.reset();
        HouseDetailActivity2 d = ownHub("P5调价二花园");
        HouseTjCpActivity tj = follow(moreItem(d, "调价"), HouseTjCpActivity.class);
        // Waits for the current total price, 99, to show, so the fields are loaded before they are
        // typed over.
        com.melmerio.agent.Compose.await(tj, "99");
        // The floor price 95 becomes 96.
        com.melmerio.agent.Compose.type(tj, "95", "96");
        // The total 99 becomes 93, below the new floor of 96. That is why the first 保存 must be
        // refused.
        com.melmerio.agent.Compose.type(tj, "99", "93");
        com.melmerio.agent.Compose.click(tj, "保存");
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "底价不能大于总价"));   // BaseCpActivity's own toast view
        // A floor of 90 is no longer above the total of 93, so this 保存 goes through and the store
        // gets 93 and 90.
        com.melmerio.agent.Compose.type(tj, "96", "90");
        com.melmerio.agent.Compose.click(tj, "保存");
        // The screen finishing is the sign that the save answered; the store is read only after
        // that.
        waitUntil(tj::isFinishing);
        JsonObject h = StubServer.STORE.first("houses", r -> "P5调价二花园".equals(Store.str(r, "community_name")));
        assertEquals("93", Store.str(h, "high_price"));
        assertEquals("90", Store.str(h, "low_price"));
    }

    /** The hub's 电话 lists the house's owners; 查看 shows the number. */
    @Test
    public void hubPhoneListsTheOwners() {
        HouseDetailActivity2 d = ownHub("P5电话二花园");
        // 电话 opens a popup window. Its owners list arrives from the server after the window shows.
        click(d.findViewById(R.id.txt_call));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        ListView owners = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        // One row, for the single owner seeded by `ownHub`.
        waitUntil(() -> owners.getChildCount() == 1);
        View owner = owners.getChildAt(0);
        assertTrue(shows(owner, "P5房东"));
        // 查看 shows the full number in a dialog, and the test waits for that dialog's decor view to
        // carry it.
        click(owner.findViewById(R.id.see));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13900000022"));
    }

    /** The hub's 电话 → 新增联系人 twice: the house holds three contacts, whose list scrolls with 新增联系人 still in sight below
     *  it; a fourth is refused (最多添加3个联系人) and the three stay. */
    @Test
    public void hubPhoneAddsUpToThreeContacts() {
        // The house starts with one contact, so two additions bring it to three.
        HouseDetailActivity2 d = ownHub("P5三电话花园");
        click(d.findViewById(R.id.txt_call));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        // The window's content view is kept, because later popups (none here) would replace
        // `getLatestPopupWindow`. 新增联系人 is tapped on this same view each time.
        View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView owners = window.findViewById(R.id.mobileList1);
        waitUntil(() -> owners.getChildCount() == 1);
        // Two passes add 13900000052 and 13900000053 (the prefix plus "2" and "3"), each handing
        // its result back to the hub.
        for (String n : new String[] {"2", "3"}) {
            click(window.findViewById(R.id.xzlxr));
            addContact(d, nextStarted(com.melmerio.agent.activity.AddHouseContactActivity.class), "P5联系人" + n, "1390000005" + n);
        }
        // The adapter count is checked and not the child count, because the list scrolls and may
        // not lay out every row.
        waitUntil(() -> owners.getAdapter().getCount() == 3);
        click(window.findViewById(R.id.xzlxr));
        // `entered` is used instead of `addContact`: this form is expected to be refused, so it
        // neither finishes nor shows 添加成功.
        entered(nextStarted(com.melmerio.agent.activity.AddHouseContactActivity.class), "P5联系人4", "13900000054");
        waitUntil(() -> "最多添加3个联系人".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The store still holds three mobiles, so the refused contact was never saved.
        assertEquals(3, StubServer.STORE.first("houses", r -> "P5三电话花园".equals(Store.str(r, "community_name"))).getAsJsonArray("mobiles").size());
    }

    /** On the agent's own house the hub's 钥匙, 委托, 写跟进 and 编辑房源 open their screens (none is refused). */
    @Test
    public void ownHouseIsKeyedEntrustedFollowedAndEdited() {
        HouseDetailActivity2 d = ownHub("P5自有花园");
        // Each tap is checked only through the class of the screen it started, read from the
        // recorded intent.
        click(d.findViewById(R.id.layoutkey));
        assertEquals(com.melmerio.agent.activity.key.KeyAeKtActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(d.findViewById(R.id.layoutonly));
        assertEquals(com.melmerio.agent.activity.weituo.MaWeituoActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(moreItem(d, "编辑房源"));
        assertEquals(HouseAddEditInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The lambda taps again on every poll until a showing popup carries the follow-up list, so
        // one tap that only loads the types does not fail the test.
        waitUntil(() -> {                                                  // the first tap loads the follow-up types
            click(d.findViewById(R.id.txt_track));
            PopupWindow w = shadowOf(app()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.linem) != null;
        });
    }

    /** 更多 offers 图片管理, VR全景 and 视频管理; 图片管理's 选择户型图 opens the community's floor plans. */
    @Test
    public void picturesOfTheMoreWindowPickAFloorPlan() {
        HouseDetailActivity2 d = ownHub("P5户型图花园");
        // Each `moreItem` call only needs the item to be found in the 更多 window; its return value
        // is dropped.
        moreItem(d, "VR全景");
        moreItem(d, "视频管理");
        HouseTpActivity1 pics = follow(moreItem(d, "图片管理"), HouseTpActivity1.class);
        // A one-slot array lets the polling lambda store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> {                                                  // its pictures' answer first, then the tap opens the plans
            click(pics.findViewById(R.id.tv_choose_house_type_photo));
            // The poll taps 选择户型图 again until a start is recorded. That start is the floor-plan
            // screen checked below.
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        assertEquals(HouseHxtActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** 预约 → 预约摄影: refused without a photographer; a photographer, a shoot type and today's morning are booked. */
    @Test
    public void photographerBookedFromTheHub() {
        HouseDetailActivity2 d = ownHub("P5摄影花园");
        // Row 2 of the 预约 window is the photographer booking, whose screen is then followed with
        // no further tap.
        clickRow(appointWindow(d), 2);                                  // 预约摄影
        com.melmerio.agent.activity.sheyingshi.SheysSqActivity book = follow(null, com.melmerio.agent.activity.sheyingshi.SheysSqActivity.class);
        click(book.findViewById(R.id.tj));
        // Tapping 提交 before a photographer is picked gives this toast at once, with no server
        // wait.
        assertEquals("请选择摄影师", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickPhotographer(book);
        click(book.findViewById(R.id.pslx));
        // Confirms the dialog's first shoot type. The stored `photo_type` checked at the end is
        // 'VR全景'.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));           // VR全景
        click(book.findViewById(R.id.yysd));
        Intent timeIntent = nextStarted();
        // The time screen is opened from the intent the booking form started, so its result can be
        // matched back to that same intent.
        com.melmerio.agent.activity.sheyingshi.SheysTimeActivity time = open(com.melmerio.agent.activity.sheyingshi.SheysTimeActivity.class, timeIntent);
        GridView days = time.findViewById(R.id.gridview);
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        clickRow(days, 0);                                                             // today
        ListView slots = time.findViewById(R.id.listview);
        waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        clickRow(slots, 0);                                                            // 上午
        click(time.findViewById(R.id.right));
        // `receiveResult` finds the request by the intent and passes result code 1 with the time
        // screen's result intent.
        shadowOf(book).receiveResult(timeIntent, 1, shadowOf(time).getResultIntent());
        click(book.findViewById(R.id.tj));
        // `LocalDate.now()` prints as yyyy-MM-dd. The bill must carry that date followed by " 上午",
        // the first slot picked.
        waitUntil(() -> StubServer.STORE.first("photographer_bills", b -> "P5摄影花园".equals(Store.str(b, "community_name"))
                && (java.time.LocalDate.now() + " 上午").equals(Store.str(b, "order_interval")) && "VR全景".equals(Store.str(b, "photo_type"))) != null);
    }

    /** 预约摄影 → 预约时段: once the arrow moves the picked day out of the window, 确定 asks for a slot again. */
    @Test
    public void photographerSlotOfADayShiftedAwayIsAskedAgain() {
        // This booking picks a day and slot as before, but moves the week window before
        // confirming.
        HouseDetailActivity2 d = ownHub("P5摄影时段花园");
        clickRow(appointWindow(d), 2);                                  // 预约摄影
        com.melmerio.agent.activity.sheyingshi.SheysSqActivity book = follow(null, com.melmerio.agent.activity.sheyingshi.SheysSqActivity.class);
        pickPhotographer(book);
        click(book.findViewById(R.id.yysd));
        com.melmerio.agent.activity.sheyingshi.SheysTimeActivity time = open(com.melmerio.agent.activity.sheyingshi.SheysTimeActivity.class, nextStarted());
        GridView days = time.findViewById(R.id.gridview);
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        clickRow(days, 0);                                                             // today
        ListView slots = time.findViewById(R.id.listview);
        waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        clickRow(slots, 0);
        // 向右 shifts the listed days. The wait below holds until the first day is no longer today.
        click(time.findViewById(R.id.goright));                                        // today leaves the window
        waitUntil(() -> !java.time.LocalDate.now().toString().equals(((com.melmerio.agent.entity.SheysTime) days.getAdapter().getItem(0)).full_day));
        click(time.findViewById(R.id.right));
        // With the picked day out of the window, 确定 asks for a slot again instead of returning a
        // result.
        assertEquals("请选择时段", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 预约摄影 → 预约时段 opened off the network: with no days loaded, its arrows leave the screen as it is. */
    @Test
    public void photographerDayArrowsWithNoDaysLoadedDoNothing() {
        HouseDetailActivity2 d = ownHub("P5摄影离线花园");
        clickRow(appointWindow(d), 2);                                  // 预约摄影
        com.melmerio.agent.activity.sheyingshi.SheysSqActivity book = follow(null, com.melmerio.agent.activity.sheyingshi.SheysSqActivity.class);
        pickPhotographer(book);
        click(book.findViewById(R.id.yysd));
        Intent timeIntent = nextStarted();
        // Inside `offline` the time screen's request for the week gets no answer, so its grid
        // never gets an adapter.
        offline(() -> {   // the phone off the network: the week's days never come
            com.melmerio.agent.activity.sheyingshi.SheysTimeActivity time = open(com.melmerio.agent.activity.sheyingshi.SheysTimeActivity.class, timeIntent);
            click(time.findViewById(R.id.goleft));
            click(time.findViewById(R.id.goright));
            // The arrows neither finish the screen nor give the grid an adapter when no days have
            // been loaded.
            assertFalse(time.isFinishing());
            assertEquals(null, ((GridView) time.findViewById(R.id.gridview)).getAdapter());
        });
    }

    /** 摄影师 on the booking form: 李摄影 is picked from the list and handed back. */
    private void pickPhotographer(com.melmerio.agent.activity.sheyingshi.SheysSqActivity book) {
        // 摄影师 starts the picker. Its intent is kept, to route the picker's result back to the
        // booking form.
        click(book.findViewById(R.id.sys));
        Intent pickIntent = nextStarted();
        com.melmerio.agent.activity.sheyingshi.SheysAgentActivity pick = open(com.melmerio.agent.activity.sheyingshi.SheysAgentActivity.class, pickIntent);
        ListView agents = pick.findViewById(R.id.listview);
        // The photographers come from the server, so the list is polled until it has rows.
        waitUntil(() -> agents.getAdapter() != null && agents.getAdapter().getCount() > 0);
        // Every row is checked by name, since the server's order is not assumed; each row whose
        // name matches is tapped.
        for (int i = 0; i < agents.getAdapter().getCount(); i++) {
            if ("李摄影".equals(((com.melmerio.agent.entity.SheysListEntity.Agent) agents.getAdapter().getItem(i)).name)) clickRow(agents, i);
        }
        click(pick.findViewById(R.id.right));
        // Passes the picker's result intent back with result code 1, so the booking form holds the
        // chosen photographer.
        shadowOf(book).receiveResult(pickIntent, 1, shadowOf(pick).getResultIntent());
    }

    /** The seeded 金水花园 3室2厅, found through the 二手房 list's community search: 钥匙 opens its key, 编辑房源 saves. */
    @Test
    public void seededHouseOpensItsKeyAndSavesItsEdit() {
        // This test uses a house from the stub server's own seed data, not one inserted here.
        logIn();
        HouseActivity1 list = tile("二手房", false, HouseActivity1.class);
        click(list.findViewById(R.id.searchlp));
        Intent next = nextStarted();
        SearchHouseActivity1 search = open(SearchHouseActivity1.class, next);
        ((EditText) search.findViewById(R.id.edsearch)).setText("金水花园");
        // Picks the suggestion row that shows the community's name, after typing it in the search
        // box.
        pick(search.findViewById(R.id.slistview), "金水花园");
        click(search.findViewById(R.id.right));
        waitUntil(search::isFinishing);
        // Result code 2 is handed to the list with the search screen's result intent, so the list
        // filters to that community.
        shadowOf(list).receiveResult(next, 2, shadowOf(search).getResultIntent());
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);   // the 金水花园 houses, one row in view at a time
        // At least two houses of that community are expected. The seeded one is told apart by its
        // room layout.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        View seeded = null;
        // The loop scrolls to each position in turn, because a row's view holder exists only once
        // it is laid out. It stops at the first row showing 3室2厅1卫.
        for (int i = 0; seeded == null && i < rows.getAdapter().getItemCount(); i++) {
            int at = i;
            // `at` is a fresh effectively-final copy of `i`, so the lambda below can read it.
            rows.scrollToPosition(at);
            waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
            if (shows(rows.findViewHolderForAdapterPosition(at).itemView, "3室2厅1卫")) seeded = rows.findViewHolderForAdapterPosition(at).itemView;
        }
        // Tapping the row's content area starts the hub, which is then opened from `nextScreen()`.
        click(seeded.findViewById(R.id.ll_content));
        HouseDetailActivity2 d = open(HouseDetailActivity2.class, nextScreen());
        waitShows(d, "3室2厅1卫");
        assertTrue(shows(d.getWindow().getDecorView(), "15800元/㎡") && shows(d.getWindow().getDecorView(), "共2张"));   // its community's price and pictures
        waitUntil(() -> {                                                  // its community's cover: the seeded picture, one colour from its name
            android.graphics.drawable.Drawable p = ((android.widget.ImageView) d.findViewById(R.id.img_community)).getDrawable();
            return p instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) p).getBitmap().getPixel(0, 0) == (0xff000000 | "community1.jpg".hashCode());
        });
        click(d.findViewById(R.id.txt_call));                              // 电话 lists its owner
        // 电话 lists the house's owner once the popup's list has filled from the server.
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        waitUntil(() -> shows(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1), "刘建国"));
        // The popup is dismissed so that later `getLatestPopupWindow` calls and taps reach the hub
        // itself.
        shadowOf(app()).getLatestPopupWindow().dismiss();
        assertEquals("1-1-1-101", ((android.widget.TextView) d.findViewById(R.id.txt_house_num)).getText().toString());   // its door line
        assertEquals("张三 | 2024-05-01", ((android.widget.TextView) d.findViewById(R.id.txtkey)).getText().toString());   // who took its key, and when
        click(d.findViewById(R.id.layoutkey));
        Intent key = nextStarted();
        // 钥匙 on a house with a key opens the key detail screen, not the key entry screen seen on a
        // house without one.
        assertEquals(com.melmerio.agent.activity.key.KeyDetailKtActivity.class.getName(), key.getComponent().getClassName());
        // The key's id travels as the string extra "id".
        assertEquals("1", key.getStringExtra("id"));
        click(d.findViewById(R.id.ckgd));                                   // 更多信息: 录入时间
        // 更多信息 loads further fields, and the waited-for time is its 录入时间.
        waitShows(d, "2024-03-01 09:30:00");
        com.melmerio.agent.activity.loupan.LoupanDetailActivity community = follow(d.findViewById(R.id.txt_community_detail),
                com.melmerio.agent.activity.loupan.LoupanDetailActivity.class);   // 小区详情: its community, whose photo is asked at a size (!t800)
        waitShows(community, "金水花园");
        androidx.recyclerview.widget.RecyclerView photos = community.findViewById(R.id.rv_image);
        waitUntil(() -> {
            // The poll reads the first picture cell only once the recycler has a child, and it
            // allows for a cell with no image yet.
            android.view.View cell = photos.getChildCount() == 0 ? null : photos.getChildAt(0).findViewById(R.id.iv_house);
            android.graphics.drawable.Drawable p = cell == null ? null : ((android.widget.ImageView) cell).getDrawable();
            return p instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) p).getBitmap().getPixel(0, 0) == (0xff000000 | "community1.jpg".hashCode());
        });
        HouseAddEditInfoActivity form = follow(moreItem(d, "编辑房源"), HouseAddEditInfoActivity.class);
        // The area field reaching 120 shows the form has loaded the stored house before the other
        // fields are checked.
        waitUntil(() -> ((EditText) form.findViewById(R.id.houseBuildArea)).getText().toString().equals("120"));
        assertEquals("3室2厅1厨1卫1阳台", ((android.widget.TextView) form.findViewById(R.id.houseType)).getText().toString());
        assertEquals("金水花园", ((android.widget.TextView) form.findViewById(R.id.lpmc)).getText().toString());
        assertEquals("1楼栋1单元1层18总层101号", ((android.widget.TextView) form.findViewById(R.id.ridgepole_info)).getText().toString());
        click(form.findViewById(R.id.savekp));
        // Saving with no change still has to finish the form.
        waitUntil(form::isFinishing);
    }

    @Test
    public void detailShowsTheHouse() {
        logIn();
        HouseDetailActivity2 d = hub(house("P5详情花园", ""));
        // The default price "99" and unit "万" from `house` show joined as 99万.
        assertTrue(shows(d.getWindow().getDecorView(), "99万"));
    }

    /** A tianjin agent's hub → 更多 → 联系电话 (HouseDhActivity), once it lists the house's contacts. */
    private static HouseDhActivity phones(JsonObject h) {
        // The tianjin tenant's login is what brings 联系电话 into the 更多 window.
        logInAs("tianjin", "13800000005");
        HouseDhActivity dh = follow(moreItem(hub(h), "联系电话"), HouseDhActivity.class);
        // Waits for the first contact's row, which shows the relation and a masked name.
        waitShows(dh, "业主:P**");
        return dh;
    }

    @Test
    public void contactDeletedLeavesTheOthers() {
        // Both contacts allow deletion. The first is still shown as the house's main number, as
        // the asserts below expect.
        JsonObject h = house("P5电话花园", "\"mobiles\": [{\"id\": \"p5m1\", \"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P5王先生\", \"mobile\": \"13900000001\", \"if_delete\": true},"
                + " {\"id\": \"p5m2\", \"type\": \"owner2\", \"relation\": \"业主\", \"username\": \"P5李女士\", \"mobile\": \"13900000002\", \"if_delete\": true}]");
        ListView list = phones(h).findViewById(R.id.contact_list);
        // The first row hides 删除 and shows 拨打.
        assertFalse(list.getChildAt(0).findViewById(R.id.delete).isShown());   // the house's main number: dialled, not deleted
        assertTrue(list.getChildAt(0).findViewById(R.id.call).isShown());
        // Deleting the second row and confirming leaves one mobile in the store and one row in the
        // list, and that one is the first contact.
        click(list.getChildAt(1).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> stored(id(h)).getAsJsonArray("mobiles").size() == 1);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("P5王先生", Store.str(stored(id(h)).getAsJsonArray("mobiles").get(0).getAsJsonObject(), "username"));
    }

    /** The add screen a list's 新增联系人 / 添加联系人 started (its intent): a contact of that name and number is entered and
     *  added, and the screen's result goes back to the list's screen. */
    private static void addContact(android.app.Activity list, Intent started, String name, String mobile) {
        // `addContact` adds the success checks on top of `entered`: the form must finish and toast
        // 添加成功.
        com.melmerio.agent.activity.AddHouseContactActivity form = entered(started, name, mobile);
        waitUntil(form::isFinishing);
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The form's own result code and intent go back, matched to the screen that started it
        // through `started`.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** The add screen started (its intent), with a contact of that name and number entered and 添加 pressed. */
    private static com.melmerio.agent.activity.AddHouseContactActivity entered(Intent started, String name, String mobile) {
        // The name is set first; each picker then takes the first option it offers.
        com.melmerio.agent.activity.AddHouseContactActivity form = open(com.melmerio.agent.activity.AddHouseContactActivity.class, started);
        ((EditText) form.findViewById(R.id.name)).setText(name);
        for (int field : new int[] {R.id.gender, R.id.relation}) {                       // the first 性别 and 关系 offered
            click(form.findViewById(field));
            // The dialog is waited for because its options may arrive after the tap.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        }
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
        click(form.findViewById(R.id.add));
        return form;
    }

    /** A tianjin agent's new house → 更多 → 联系电话: the owner's 拨打 switched on is kept, and shows on in the list reopened;
     *  添加联系人 comes back to the list, which shows the new contact (the house's second, of its own type and id). */
    @Test
    public void contactCallSwitchIsKept() {
        // The house comes from the app's own entry flow, so it starts with the single owner given
        // there.
        logInAs("tianjin", "13800000005");
        HouseDetailActivity2 d = AddedHouseTest.enter("P5津拨打花园", R.id.sale, form -> { });
        HouseDhActivity dh = null;
        // Pass `false` opens 联系电话, checks the switch is off, turns it on and waits for 设置成功. Pass
        // `true` opens the screen afresh, checks the icon now matches `check_ok`, and leaves the
        // loop.
        for (boolean on : new boolean[] {false, true}) {
            dh = follow(moreItem(d, "联系电话"), HouseDhActivity.class);
            ListView list = dh.findViewById(R.id.contact_list);
            waitUntil(() -> list.getChildCount() == 1);
            android.widget.TextView callable = list.getChildAt(0).findViewById(R.id.callable);
            // Drawables are compared by constant state, since two loads of one resource are
            // different objects.
            assertEquals(on, callable.getCompoundDrawables()[0].getConstantState().equals(app().getDrawable(R.mipmap.check_ok).getConstantState()));
            if (on) break;
            click(callable);
            waitUntil(() -> "设置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && list.getChildAt(0).findViewById(R.id.callable).isShown());
        }
        // `dh` is now the screen opened in the second pass. Its 添加联系人 starts the add form.
        click(dh.findViewById(R.id.layout_add_contact));
        addContact(dh, nextStarted(), "P5津新联系人", "13900000041");
        ListView list = dh.findViewById(R.id.contact_list);
        waitUntil(() -> list.getChildCount() == 2);
        // The new contact's name also shows masked.
        assertTrue(shows(list.getChildAt(1), ":P**"));
        JsonObject h = StubServer.STORE.first("houses", r -> "P5津拨打花园".equals(Store.str(r, "community_name")));
        JsonObject added = h.getAsJsonArray("mobiles").get(1).getAsJsonObject();
        assertEquals("owner2", Store.str(added, "type"));
        // For a house with id 7, the second contact's id would be "o7-2". It is built from the
        // house id and its place in the list.
        assertEquals("o" + id(h) + "-2", Store.str(added, "id"));
        assertEquals("13900000041", Store.str(added, "mobile"));
    }

    /** A house entered through the app → the hub's 电话 → the owner's 更多 → 启用: the owner may be called; then 更多 → 编辑: the
     *  name changed is stored, the number (shown masked, not retyped) kept. */
    @Test
    public void contactEditedIsStored() {
        // The house comes from the app's entry flow, so its owner row comes from that flow and not
        // from a seeded record.
        logIn();
        HouseDetailActivity2 d = AddedHouseTest.enter("P5改电话花园", R.id.sale, form -> { });
        click(d.findViewById(R.id.txt_call));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        ListView owners = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        waitUntil(() -> owners.getChildCount() == 1);
        // The window's content view is kept, because the 更多 popups opened below become the latest
        // popup window.
        View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        click(owners.getChildAt(0).findViewById(R.id.more));
        // 启用 in the owner's 更多 popup sets `if_green_call` on that mobile in the store.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.jyqy));
        waitUntil(() -> "设置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, owners.getAdapter().getCount());                                   // no blank free slot joins the window
        assertTrue(StubServer.STORE.first("houses", r -> "P5改电话花园".equals(Store.str(r, "title"))).getAsJsonArray("mobiles").get(0).getAsJsonObject().get("if_green_call").getAsBoolean());
        click(owners.getChildAt(0).findViewById(R.id.more));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.bianji));
        Intent editing = nextStarted(EditHouseContactActivity.class);
        EditHouseContactActivity edit = open(EditHouseContactActivity.class, editing);
        // The edit screen shows the number as nine asterisks.
        assertEquals("*********", ((EditText) edit.findViewById(R.id.mobile)).getText().toString());
        ((EditText) edit.findViewById(R.id.name)).setText("P5业主改");
        // Saving with only the name changed keeps the stored number as it was.
        click(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        JsonObject m = StubServer.STORE.first("houses", r -> "P5改电话花园".equals(Store.str(r, "title"))).getAsJsonArray("mobiles").get(0).getAsJsonObject();
        assertEquals("P5业主改", Store.str(m, "username"));
        assertEquals("13900000031", Store.str(m, "mobile"));
        // The edit screen's result goes back to the hub, and its list still has one row
        // afterwards.
        shadowOf(d).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(1, owners.getAdapter().getCount());
        // 新增联系人: the new contact shows with its 更多, whose 删除 (offered: it is not the main number) removes that one only
        click(window.findViewById(R.id.xzlxr));
        // The hub receives the add form's result, and its 电话 window then lists two rows.
        addContact(d, nextStarted(com.melmerio.agent.activity.AddHouseContactActivity.class), "P5新联系人", "13900000032");
        waitUntil(() -> owners.getChildCount() == 2);
        // The second row is the new contact. Its 更多 offers 删除, which asks for confirmation first.
        click(owners.getChildAt(1).findViewById(R.id.more));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.shanchu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> owners.getChildCount() == 1);
        // The row left is the edited owner, read from the adapter's `Mobile` item.
        assertEquals("P5业主改", ((com.melmerio.agent.entity.Mobile) owners.getAdapter().getItem(0)).username);
        com.google.gson.JsonArray left = StubServer.STORE.first("houses", r -> "P5改电话花园".equals(Store.str(r, "title"))).getAsJsonArray("mobiles");
        assertEquals(1, left.size());
        assertEquals("P5业主改", Store.str(left.get(0).getAsJsonObject(), "username"));
    }

    @Test
    public void descriptionEditedShowsAndIsStored() {
        logIn();
        JsonObject h = house("P5描述花园", "\"description\": \"P5旧描述\"");
        // 房源描述 on the hub opens the description screen, which loads the stored text.
        HouseFymsActivity fyms = follow(hub(h).findViewById(R.id.txtfyms), HouseFymsActivity.class);
        waitShows(fyms, "P5旧描述");
        click(fyms.findViewById(R.id.edit1));
        // 编辑 opens a popup. Its 保存 sends the new text, which then shows on the screen and in the
        // store.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.efyms)).setText("P5新描述 南北通透");
        click(pop.findViewById(R.id.bc));
        waitShows(fyms, "P5新描述 南北通透");
        assertEquals("P5新描述 南北通透", Store.str(stored(id(h)), "description"));
    }

    @Test
    public void roleCancelledLeavesTheList() {
        logIn();
        // Only the first role has `can_cancel`. It is the one cancelled from row 0 of the list.
        JsonObject h = house("P5角色花园", "\"roles\": [{\"id\": 1, \"category\": \"sale_price\", \"category_zh\": \"出售议价人\", \"org_name\": \"P5议价人甲\", \"can_cancel\": true},"
                + " {\"id\": 2, \"category\": \"verify\", \"category_zh\": \"核盘人\", \"org_name\": \"P5核盘人乙\"}]");
        HouseJsrActivity jsr = follow(hub(h).findViewById(R.id.jsrgl), HouseJsrActivity.class);
        waitShows(jsr, "P5议价人甲");
        ListView list = jsr.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(0).findViewById(R.id.cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The store and the list both drop to one role, and the cancelled name no longer shows.
        waitUntil(() -> stored(id(h)).getAsJsonArray("roles").size() == 1);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertFalse(shows(jsr.getWindow().getDecorView(), "P5议价人甲"));
    }

    @Test
    public void unblockFromTheMoreWindow() {
        logIn();
        // A house with a `source_lock` makes the 更多 window's 封盘 item open the unblock screen.
        // Without one, as in `blockFromTheMoreWindowIsStored`, the same item opens the block
        // screen.
        JsonObject h = house("P5封盘花园", "\"agent_id\": \"1\","
                + " \"source_lock\": {\"locked_way\": \"封电话\", \"close_reason\": \"P5业主要求\", \"locked_end\": \"2030-01-01\", \"org_title\": \"张经纪\"}");
        HouseDetailActivity2 d = hub(h);
        DeblockHouseActivity unblock = follow(moreWindow(d).findViewById(R.id.ll_fp), DeblockHouseActivity.class);
        waitShows(unblock, "P5业主要求");
        click(unblock.findViewById(R.id.txt_debolock));
        waitUntil(unblock::isFinishing);
        // Unblocking leaves `source_lock` as a JSON null, not absent.
        assertTrue(stored(id(h)).get("source_lock").isJsonNull());
    }

    @Test
    public void editHouseFromTheMoreWindowIsStored() {
        logIn();
        // `if_edit` offers 编辑房源. `come_from` is seeded to prove that a field the form does not
        // change survives the save.
        JsonObject h = house("P5编辑花园", "\"permissions\": {\"if_edit\": true}, \"room\": \"2\", \"hall\": \"1\", \"toilet\": \"1\", \"come_from\": \"来电\", \"high_price\": \"99\"");
        HouseAddEditInfoActivity form = follow(moreItem(hub(h), "编辑房源"), HouseAddEditInfoActivity.class);
        EditText area = form.findViewById(R.id.houseBuildArea);
        // The form has loaded when the area shows the default 88 from `house`.
        waitUntil(() -> area.getText().toString().equals("88"));
        area.setText("90.5");
        click(form.findViewById(R.id.savekp));
        waitUntil(form::isFinishing);
        assertEquals("90.5", Store.str(stored(id(h)), "arch_square"));
        assertEquals("来电", Store.str(stored(id(h)), "come_from"));
    }

    @Test
    public void priceChangeIsStored() {
        // The tenant's login makes 调价 open `HouseTjActivity`. The own-house test above gets the
        // Compose-built `HouseTjCpActivity`.
        logInAs("tianjin", "13800000005");   // the tenant's login answers its location
        JsonObject h = house("P5调价花园", "\"high_price\": \"99\", \"low_price\": \"95\"");
        HouseTjActivity tj = follow(moreItem(hub(h), "调价"), HouseTjActivity.class);
        ((EditText) tj.findViewById(R.id.price1)).setText("92");
        ((EditText) tj.findViewById(R.id.price2)).setText("90");
        // 保存 with both prices but no reason leaves the screen open; the check is made without a
        // server request.
        click(tj.findViewById(R.id.bc));
        assertFalse(tj.isFinishing());                                   // 调价原因 is required
        ((EditText) tj.findViewById(R.id.tjyy)).setText("P5业主急售");
        click(tj.findViewById(R.id.bc));
        waitUntil(tj::isFinishing);
        // `price1` is stored as `price` and `price2` as `low_price`.
        assertEquals("92", Store.str(stored(id(h)), "price"));
        assertEquals("90", Store.str(stored(id(h)), "low_price"));
    }

    @Test
    public void priceTrendListsThePriceChanges() {
        logIn();
        // One recorded change of the total price, from 99 to 92, made by the named agent.
        JsonObject h = house("P5趋势花园", "\"price_changes\": [{\"category\": \"high_price\", \"type\": \"sale\", \"old_value\": \"99\", \"new_value\": \"92\", \"agent_name\": \"P5调价人\"}]");
        // The hub's first intel line opens the price trend screen.
        HousePriceTrendActivity trend = follow(hub(h).findViewById(R.id.line1), HousePriceTrendActivity.class);
        waitShows(trend, "调价人员：P5调价人");
        // The old price shows with its unit and the word 元.
        assertTrue(shows(trend.getWindow().getDecorView(), "原售价  99万元"));
        click(trend.findViewById(R.id.rb_d));   // 底价: the server holds no floor-price history, so the chart gives way to its note
        assertEquals(View.GONE, trend.findViewById(R.id.pricechart).getVisibility());
        assertEquals(View.VISIBLE, trend.findViewById(R.id.notxt).getVisibility());
    }

    /** An intel house linked to the house, with its price history and change log. */
    private static void linkedIntel(JsonObject h, String title) {
        // The intel row is tied to the house by `source_id` equal to the house's id, and carries
        // its community name. Its price history steps from 97 to 95.
        JsonObject s = JsonParser.parseString("{\"category\": \"出售\", \"community\": \"" + Store.str(h, "community_name") + "\", \"title\": \"" + title
                + "\", \"price\": \"95万\", \"source_id\": \"" + id(h) + "\", \"price_log\": [{\"day\": \"2024-04-06\", \"price\": 97}, {\"day\": \"2024-05-06\", \"price\": 95}],"
                + " \"log\": [{\"category_text\": \"降价\", \"content\": \"P5情报97万→95万\", \"created_at\": \"2024-05-06 08:00:00\"}]}").getAsJsonObject();
        StubServer.STORE.insert("spider_sources", s);
    }

    @Test
    public void priceRemindShowsTheIntelPrice() {
        logIn();
        JsonObject h = house("P5提醒花园", "");
        linkedIntel(h, "P5情报低于本房");
        // The hub's second intel line opens the price reminder, which lists linked intel rows with
        // their prices.
        HousePriceRemindActivity remind = follow(hub(h).findViewById(R.id.line2), HousePriceRemindActivity.class);
        waitShows(remind, "P5情报低于本房");
        assertTrue(shows(remind.getWindow().getDecorView(), "95万"));
    }

    @Test
    public void intelLogShowsTheChanges() {
        logIn();
        JsonObject h = house("P5情报变动花园", "");
        linkedIntel(h, "P5变动");
        // The hub's third intel line opens the intel change log. The log entry's content shows
        // there.
        HousePriceLogActivity log = follow(hub(h).findViewById(R.id.line3), HousePriceLogActivity.class);
        waitShows(log, "P5情报97万→95万");
    }

    @Test
    public void viewedMobileAsksForAFollowUp() {
        // `if_view_mobile` lets 查看 open the screen that shows the number and asks for a follow-up.
        JsonObject h = house("P5看电话花园", "\"mobiles\": [{\"id\": \"p5v1\", \"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P5钱先生\", \"mobile\": \"13900000009\", \"if_view_mobile\": true}]");
        ListView list = phones(h).findViewById(R.id.contact_list);
        SeeHouseMoblieActivity see = follow(list.getChildAt(0).findViewById(R.id.see), SeeHouseMoblieActivity.class);
        waitShows(see, "13900000009");
        ((EditText) see.findViewById(R.id.trace_content)).setText("P5业主考虑中");
        click(see.findViewById(R.id.submit));
        waitUntil(see::isFinishing);
        // The follow-up is stored as a trace whose `trackable_id` is the house's id.
        JsonObject trace = StubServer.STORE.first("traces", t -> id(h).equals(Store.str(t, "trackable_id")));
        assertEquals("CKDH", Store.str(trace, "type"));
        assertEquals("P5业主考虑中", Store.str(trace, "description"));
    }

    @Test
    public void picturesListTheHousesGroups() {
        logIn();
        // The `pic` tag and the upload permission are set for 图片管理. The group title is the text
        // that must show.
        JsonObject h = house("P5图片花园", "\"labels\": {\"tags\": [\"pic\"]}, \"permissions\": {\"if_upload_source_pic\": true},"
                + " \"edit_pics\": [{\"title\": \"P5客厅\", \"pics\": [{\"id\": 1, \"url\": \"https://erp.example/upload/p5.jpg\", \"can_delete\": true}]}]");
        HouseTpActivity1 pics = follow(moreItem(hub(h), "图片管理"), HouseTpActivity1.class);
        waitShows(pics, "P5客厅");
    }

    @Test
    public void videoDeletedLeavesTheList() {
        logIn();
        JsonObject h = house("P5视频花园", "\"labels\": {\"tags\": [\"video\"]}");
        // The video row is tied to the house by `source_id`.
        JsonObject v = new JsonObject();
        v.addProperty("source_id", id(h));
        v.addProperty("agent_name", "P5摄像师");
        v.addProperty("status", "有效");
        StubServer.STORE.insert("source_videos", v);
        HouseSpglActivity1 videos = follow(moreItem(hub(h), "视频管理"), HouseSpglActivity1.class);
        waitShows(videos, "P5摄像师");
        // The title bar's right button is tapped before 全选 and 删除.
        click(videos.findViewById(R.id.right));
        click(videos.findViewById(R.id.allselect));
        click(videos.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Deletion is confirmed once the store holds no video for the house and the screen no
        // longer shows the uploader.
        waitUntil(() -> StubServer.STORE.list("source_videos", r -> id(h).equals(Store.str(r, "source_id"))).isEmpty());
        waitUntil(() -> !shows(videos.getWindow().getDecorView(), "P5摄像师"));
    }

    /** A house open for sale and for rent: the hub shows the sale block; 出租 shows the rent block and 配套 in its place, 出售 brings it back. */
    @Test
    public void saleAndRentBlocksShowOneAtATime() {
        logIn();
        // A lease status and rent make the house open for rent as well as sale, so both tabs
        // exist.
        HouseDetailActivity2 d = hub(house("P5租售花园", "\"lease_status\": \"流通\", \"lease_price\": \"3000\""));
        // The sale block shows first; the rent block and 配套 stay hidden.
        waitUntil(() -> d.findViewById(R.id.lines).isShown());
        assertFalse(d.findViewById(R.id.liner).isShown() || d.findViewById(R.id.lndpt).isShown());
        // The 出租 tab swaps in the rent block and 配套, and hides the sale block.
        click(d.findViewById(R.id.linescz));
        waitUntil(() -> d.findViewById(R.id.liner).isShown() && d.findViewById(R.id.lndpt).isShown());
        assertFalse(d.findViewById(R.id.lines).isShown());
        // The 出售 tab brings the sale block back and hides the rent block again.
        click(d.findViewById(R.id.linescs));
        waitUntil(() -> d.findViewById(R.id.lines).isShown() && !d.findViewById(R.id.liner).isShown());
    }

    /** A sale entered through the app → 更多 → 房源状态: its 出售 state is changed and saved; its 出租 side, not opened, offers 开盘 with the rents to fill. */
    @Test
    public void statusChangedIsStored() {
        logIn();
        HouseDetailActivity2 d = AddedHouseTest.enter("P5状态花园", R.id.sale, form -> { });
        // The new house's id is read from the hub's "id" extra (0 if absent) and kept as a string
        // for `stored`.
        String h = String.valueOf(d.getIntent().getIntExtra("id", 0));
        HouseStatusActivity status = follow(moreItem(d, "房源状态"), HouseStatusActivity.class);
        waitShows(status, "P5状态花园");
        GridView grid = status.findViewById(R.id.salegridview);
        waitUntil(() -> grid.getAdapter() != null);
        // A sale that is already open shows its state grid, not the opening prices or the rent
        // side.
        assertTrue(grid.isShown() && !status.findViewById(R.id.salepriceline).isShown() && !status.findViewById(R.id.liner).isShown());   // opened: its state, not the opening prices
        click(status.findViewById(R.id.line2));                           // 出租: its tab alone, and back
        waitUntil(() -> status.findViewById(R.id.liner).isShown() && !status.findViewById(R.id.lines).isShown());
        // The unopened rent side offers 开盘 and its price fields, without 保存.
        assertTrue(status.findViewById(R.id.kp).isShown() && status.findViewById(R.id.leasepriceline).isShown() && !status.findViewById(R.id.bc).isShown());
        // The adapter is kept so the wait below can tell that the 出售 tab set a new one when it
        // came back.
        android.widget.ListAdapter before = grid.getAdapter();
        click(status.findViewById(R.id.line1));
        waitUntil(() -> grid.getAdapter() != before && grid.isShown() && !status.findViewById(R.id.liner).isShown());
        clickRow(grid, 2);                                               // 暂缓
        // 保存 stores the chosen state as `sale_status`.
        click(status.findViewById(R.id.bc));
        waitUntil(status::isFinishing);
        assertEquals("暂缓", Store.str(stored(h), "sale_status"));
    }

    @Test
    public void syncToAPlatformIsStored() {
        logIn();
        JsonObject h = house("P5同步花园", "");
        // 同步 in the 更多 window opens the platform sync screen, which lists the platforms.
        HouseTbActivity tb = follow(moreWindow(hub(h)).findViewById(R.id.ll_tb), HouseTbActivity.class);
        waitShows(tb, "58同城");
        ListView list = tb.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() > 0);
        // The first row's sale box is ticked. A dialog then asks for the listing title.
        click(list.getChildAt(0).findViewById(R.id.saletb));   // 出售's box beside 58同城: the touch reaches its row
        android.app.Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.et_reason)).setText("P5同步标题");
        click(title.findViewById(R.id.positiveButton));
        // The save is done once the house gains `syncs`. The first platform's entry holds
        // `sale_sync` and the title typed.
        waitUntil(() -> stored(id(h)).has("syncs"));
        JsonObject wuba = stored(id(h)).getAsJsonObject("syncs").getAsJsonObject("wuba");
        assertTrue(wuba.get("sale_sync").getAsBoolean());
        assertEquals("P5同步标题", Store.str(wuba, "title"));
    }

    /** 二手房 → 录入: a community of its own, a free door, 来源, the owner, 开盘 → 出售 → the form → 保存 opens the new house's hub,
     *  whose 管理角色人 lists the agent as its 出售开盘人. */
    @Test
    public void addedHouseOpensItsDetail() {
        logIn();
        HouseDetailActivity2 d = AddedHouseTest.enter("P5新增花园", R.id.sale, form -> { });
        // The new house's total price, 150, comes from the entry form's own values, since the form
        // callback here changes nothing.
        assertEquals("150", Store.str(stored(String.valueOf(d.getIntent().getIntExtra("id", 0))), "high_price"));
        // 管理角色人 shows the agent who opened the sale in the 出售开盘人 role.
        HouseJsrActivity roles = follow(d.findViewById(R.id.jsrgl), HouseJsrActivity.class);
        waitShows(roles, "出售开盘人");
        assertTrue(shows(roles.getWindow().getDecorView(), "张经纪"));
    }

    @Test
    public void maintainerCancelledIsStored() {
        // The tianjin tenant's login brings 维护状态 into the 更多 window.
        logInAs("tianjin", "13800000005");   // 维护状态 is a tianjin tenant's
        JsonObject h = house("P5维护花园", "\"protectors\": {\"sale_protector\": {\"agent_id\": \"1\", \"agent_name\": \"P5维护人\"}}");
        HouseWhztActivity whzt = follow(moreItem(hub(h), "维护状态"), HouseWhztActivity.class);
        waitShows(whzt, "P5维护人");
        // 取消维护 asks for confirmation. After it, the house's `protectors` no longer holds
        // `sale_protector`.
        click(whzt.findViewById(R.id.qxwh));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(whzt::isFinishing);
        assertFalse(stored(id(h)).getAsJsonObject("protectors").has("sale_protector"));
    }

    @Test
    public void blockFromTheMoreWindowIsStored() {
        logIn();
        // The agent's own house without a `source_lock` makes 封盘 open the block screen.
        JsonObject h = house("P5封盘前花园", "\"agent_id\": \"1\"");
        BlockHouseActivity block = follow(moreWindow(hub(h)).findViewById(R.id.ll_fp), BlockHouseActivity.class);
        ((android.widget.CheckBox) block.findViewById(R.id.flj)).setChecked(true);
        click(block.findViewById(R.id.excuse));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first reason offered is stored as the `close_reason` asserted at the end.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));      // 封盘原因: the first
        click(block.findViewById(R.id.time));
        // The time picker's 完成 button is found by its text through `textView`.
        View done = textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        click(done);
        ((EditText) block.findViewById(R.id.beizhu)).setText("P5业主出国");
        click(block.findViewById(R.id.submit));
        waitUntil(block::isFinishing);
        JsonObject lock = stored(id(h)).getAsJsonObject("source_lock");
        assertEquals("业主要求", Store.str(lock, "close_reason"));
        assertEquals("P5业主出国", Store.str(lock, "locked_description"));
    }

    @Test
    public void blockPhotoCameraGetsAContentUri() {
        // The external storage is set up to be mounted, under the folder that
        // `CommonParameter.BASE_CACHE` sits in, so the app can name its photo file there.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");   // the phone's storage is there
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(   // the storage the app's folders were named under
                java.nio.file.Paths.get(com.melmerio.agent.commons.CommonParameter.BASE_CACHE).getParent());
        logIn();
        JsonObject h = house("P5封盘拍照花园", "\"agent_id\": \"1\"");
        BlockHouseActivity block = follow(moreWindow(hub(h)).findViewById(R.id.ll_fp), BlockHouseActivity.class);
        GridView photos = block.findViewById(R.id.photolist);
        // The upload cell is the grid's last child, so the wait holds until every adapter item is
        // laid out.
        waitUntil(() -> photos.getChildCount() == photos.getAdapter().getCount());
        click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.imgView_photo));   // the upload cell
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.camera));   // 拍照: the app asks for the camera first
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(block).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);   // the user allows it
        // The permission answer is delivered by hand with the granted result, as the system dialog
        // would give it.
        block.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent camera;
        // Intents are taken in order until the image capture one, skipping any started before it.
        do camera = nextStarted();
        while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // The capture intent's output target must be a content URI.
        assertEquals("content", ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    private static View textView(View v, String text) {
        // Depth-first search of the view tree for the first `TextView` whose text equals `text`.
        // `contentEquals` also matches text held as a styled `CharSequence`. It returns null when
        // nothing matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void secondOpeningListsTheRolesItClears() {
        logIn();
        // One role, a sale opener, that the 再流通 screen should list as cleared.
        JsonObject h = house("P5再流通花园", "\"roles\": [{\"id\": 1, \"category\": \"sale_open\", \"category_zh\": \"出售开盘人\", \"org_name\": \"P5开盘人甲\"}]");
        // HouseStatusActivity's 重新开盘 asks here first (再流通清空)
        Bundle bundle = new Bundle();
        // The screen is opened straight from a bundle with the house id, the sale side and the
        // title.
        bundle.putInt("id", Integer.parseInt(id(h)));
        bundle.putString("type", "sale");
        bundle.putString("title", "同意开盘");
        TowOpenActivity two = open(TowOpenActivity.class, new Intent().putExtras(bundle));
        ListView cleared = two.findViewById(R.id.listview);
        // The cleared list has one row, the seeded opener, read from the adapter's item.
        waitUntil(() -> cleared.getAdapter().getCount() == 1);
        assertEquals("P5开盘人甲", ((com.melmerio.agent.entity.TwoOpenBean.Cir) cleared.getAdapter().getItem(0)).agent_name);
        click(two.findViewById(R.id.tv_sure));
        waitUntil(two::isFinishing);
        // 确定 finishes the screen with result code 2.
        assertEquals(2, shadowOf(two).getResultCode());
    }

    /** The hub's 预约 window (its options from setting/drop-down come once the hub has loaded them). */
    private static ListView appointWindow(HouseDetailActivity2 d) {
        // 预约 is tapped again on each poll until a showing popup carries the schedule list, since
        // its options arrive after the hub loads them.
        waitUntil(() -> {
            click(d.findViewById(R.id.txt_appoint));
            PopupWindow w = shadowOf(app()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.scheduleList) != null;
        });
        return shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.scheduleList);
    }

    private static JsonObject schedule(JsonObject h, String type) {
        // Returns the house's first schedule of that type, or null when there is none yet.
        return StubServer.STORE.first("schedules", s -> id(h).equals(Store.str(s, "source_id")) && type.equals(Store.str(s, "type")));
    }

    @Test
    public void surveyBookedFromTheHubIsScheduled() {
        logIn();
        // `if_schedule` lets the hub offer 预约, whose row 0 opens the survey booking.
        JsonObject h = house("P5预约实勘花园", "\"permissions\": {\"if_schedule\": true}");
        clickRow(appointWindow(hub(h)), 0);                                // 预约实勘
        Intent next = nextStarted();
        assertEquals(HouseAppointActivity.class.getName(), next.getComponent().getClassName());
        HouseAppointActivity appoint = open(HouseAppointActivity.class, next);
        ((EditText) appoint.findViewById(R.id.des)).setText("P5业主周六在家");
        click(appoint.findViewById(R.id.save));
        // The description alone is not enough to save, and the screen stays open.
        assertFalse(appoint.isFinishing());                              // 预约时间 is required
        // `pickToday` fills 预约时间. The next 保存 then stores a schedule of type SK with the
        // description.
        pickToday(appoint, appoint.findViewById(R.id.ll_time));
        click(appoint.findViewById(R.id.save));
        waitUntil(appoint::isFinishing);
        assertEquals("P5业主周六在家", Store.str(schedule(h, "SK"), "description"));
    }

    @Test
    public void reminderCreatedFromTheHubIsScheduled() {
        logIn();
        JsonObject h = house("P5提醒创建花园", "\"permissions\": {\"if_schedule\": true}");
        // Row 1 of the 预约 window starts the reminder screen.
        clickRow(appointWindow(hub(h)), 1);                                // 提醒
        Intent next = nextStarted();
        assertEquals(HouseRemindActivity.class.getName(), next.getComponent().getClassName());
        HouseRemindActivity remind = open(HouseRemindActivity.class, next);
        click(remind.findViewById(R.id.ll_time));
        // The time dialog's 确定 takes the time it shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ((EditText) remind.findViewById(R.id.des)).setText("P5提醒回访业主");
        click(remind.findViewById(R.id.save));
        // The reminder is stored as a schedule of type TX, whose text lands in `content` rather
        // than `description`.
        waitUntil(() -> schedule(h, "TX") != null);
        assertEquals("P5提醒回访业主", Store.str(schedule(h, "TX"), "content"));
    }

    /** 房源状态 → 取消开盘 closes a sale entered through the app (the hub's 出售 reads 未开盘, its 出售开盘人 goes); the 出售 tab then
     *  opens 房源状态 with 重新开盘, which opens the sale again with the agent as its opener. */
    @Test
    public void saleOpeningCancelledThenOpenedAgain() {
        logIn();
        HouseDetailActivity2 d = AddedHouseTest.enter("P5取消开盘花园", R.id.sale, form -> { });
        String h = String.valueOf(d.getIntent().getIntExtra("id", 0));
        // The sale opener counts as present when the stored roles' JSON text contains the quoted
        // category "sale_open".
        java.util.function.BooleanSupplier opener = () -> stored(h).getAsJsonArray("roles").toString().contains("\"sale_open\"");
        // The hub's 出售 status text, checked after each change comes back.
        android.widget.TextView sale = d.findViewById(R.id.statuscs);
        click(moreItem(d, "房源状态"));
        Intent toStatus = nextStarted(HouseStatusActivity.class);
        HouseStatusActivity status = open(HouseStatusActivity.class, toStatus);
        // 取消开盘 shows once the status screen has loaded the open sale.
        waitUntil(() -> status.findViewById(R.id.qxkp).isShown());
        click(status.findViewById(R.id.qxkp));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(status::isFinishing);
        assertFalse(opener.getAsBoolean());
        // Only the result code is handed back to the hub, which then reloads and reads 未开盘.
        shadowOf(d).receiveResult(toStatus, shadowOf(status).getResultCode(), null);
        waitUntil(() -> "未开盘".contentEquals(sale.getText()));
        // With the sale closed, the 出售 tab starts 房源状态, which offers 重新开盘 and not 开盘.
        click(d.findViewById(R.id.linescs));
        Intent toAgain = nextStarted(HouseStatusActivity.class);
        HouseStatusActivity again = open(HouseStatusActivity.class, toAgain);
        waitUntil(() -> again.findViewById(R.id.cxkp).isShown() && !again.findViewById(R.id.kp).isShown());
        // 重新开盘 is confirmed, and the agent is stored as the sale opener again.
        click(again.findViewById(R.id.cxkp));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(again::isFinishing);
        assertTrue(opener.getAsBoolean());
        shadowOf(d).receiveResult(toAgain, shadowOf(again).getResultCode(), null);
        // After the result comes back, the hub's 出售 status reads 流通 again.
        waitUntil(() -> "流通".contentEquals(sale.getText()));
    }
}
