/*
 * Robolectric tests drive the house screens through their pickers against a stub server, and check
 * both what the screens show and what lands in StubServer.STORE. Two helpers build shared starting
 * points: addFormOfJinshui reaches the add form with 金水花园 chosen, and linkOfJinshui stores a house
 * lead and reaches its link screen with the same community. Robolectric does not launch started
 * activities by itself, so each step takes the started intent, opens the target, and hands its
 * result back with receiveResult, which ties every test to the screens' real order. Several tests
 * then switch to 绿城小区 to show that earlier choices are dropped.
 */
package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.hkb.HkbFxjlActivity;
import com.melmerio.agent.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Pickers of the house part: a door's owner from the master data, a lead linked to a door, the list's
 *  community → building → unit → room search, the house-number search, the map and the edit from the list. */
@RunWith(RobolectricTestRunner.class)
public class HousePickTest extends P5Test {

    /** 二手房 → 录入 (AddHouseSimpleActivity) with 金水花园 picked in its 楼盘 search; returns the form once 获取电话 shows. */
    private static AddHouseSimpleActivity addFormOfJinshui() {
        HouseActivity1 houses = fromHome("二手房", false, HouseActivity1.class);
        click(houses.findViewById(R.id.addHouse));
        // The form is opened with the intent the list just started, so it gets the same extras a
        // real launch would carry.
        AddHouseSimpleActivity add = open(AddHouseSimpleActivity.class, nextStarted(AddHouseSimpleActivity.class));
        waitUntil(() -> ((AdapterView<?>) add.findViewById(R.id.lygrid)).getAdapter() != null);     // its config has come
        click(add.findViewById(R.id.linexqmc));
        // The search intent is kept because receiveResult below must be given the very intent the
        // form started, to match the form's pending request.
        Intent searchIntent = nextStarted(SearchAddHouseActivity.class);
        SearchAddHouseActivity search = open(SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText("金水花园");
        pick(search.findViewById(R.id.slistview), "金水花园");
        waitUntil(search::isFinishing);
        // Request code 1 and the search's result intent are delivered to the form by hand, since
        // Robolectric does not carry a finished activity's result back to the activity that
        // started it.
        shadowOf(add).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        android.view.View getPhone = add.findViewById(R.id.tv_get_phone);
        waitUntil(() -> getPhone.getVisibility() == android.view.View.VISIBLE);    // 金水花园 has master data
        return add;
    }

    @Test
    public void ownerOfAChosenDoorFillsTheAddForm() {
        AddHouseSimpleActivity add = addFormOfJinshui();
        click(add.findViewById(R.id.tv_get_phone));
        Intent next = nextStarted(GetPhoneActivity.class);
        GetPhoneActivity get = open(GetPhoneActivity.class, next);
        click(get.findViewById(R.id.houseRidgeInfo));
        pickDoor(roomPicker(get), "1", "1", "1层", "101");                  // the master data's names, as 获取电话's header adds 号楼 / 单元 to them
        // the owner's lookup answers after the tap; 保存 refuses until it has
        waitUntil(() -> { click(get.findViewById(R.id.tv_save)); return get.isFinishing(); });
        // Unlike the 楼盘 search, 获取电话 answers with its own GetPhoneActivity.RESULT_CODE rather than
        // 1.
        shadowOf(add).receiveResult(next, GetPhoneActivity.RESULT_CODE, shadowOf(get).getResultIntent());
        // 王业主 is the owner the stub's master data holds for door 101, copied into the form's owner
        // field.
        assertEquals("王业主", ((android.widget.TextView) add.findViewById(R.id.houseOwnerName)).getText().toString());
    }

    @Test
    public void doorWithoutAnOwnerGivesNoPhone() {
        click(addFormOfJinshui().findViewById(R.id.tv_get_phone));
        GetPhoneActivity get = open(GetPhoneActivity.class, nextStarted(GetPhoneActivity.class));
        click(get.findViewById(R.id.houseRidgeInfo));
        Dialog rooms = roomPicker(get);
        // Here the levels are picked one by one rather than through pickDoor, so the header can be
        // checked partway through.
        pick(rooms.findViewById(R.id.gv_ridgepole), "1");
        pick(rooms.findViewById(R.id.gv_unit), "1");
        pick(rooms.findViewById(R.id.gv_floor), "1层");
        click(rooms.findViewById(R.id.img_back));                         // back to the floors: the header names the building and the unit once each
        assertEquals("金水花园>1号楼>1单元", ((android.widget.TextView) rooms.findViewById(R.id.txt_room)).getText().toString());
        // The floor is picked again after going back, so the door grid is reached the same way
        // pickDoor reaches it.
        pick(rooms.findViewById(R.id.gv_floor), "1层");
        pick(rooms.findViewById(R.id.gv_door), "102");
        // Door 102 has no owner in the stub data, so the lookup answers with this toast instead of
        // a phone.
        waitUntil(() -> "该房屋暂无业主信息".equals(ShadowToast.getTextOfLatestToast()));
        click(get.findViewById(R.id.tv_save));
        // With no owner taken, 保存 refuses with this toast and the screen stays open.
        assertEquals("请选择房屋地址获取电话", ShadowToast.getTextOfLatestToast());
        assertFalse(get.isFinishing());
    }

    @Test
    public void doorWithoutAnOwnerAfterOneWithAnOwnerGivesNoPhone() {
        click(addFormOfJinshui().findViewById(R.id.tv_get_phone));
        GetPhoneActivity get = open(GetPhoneActivity.class, nextStarted(GetPhoneActivity.class));
        click(get.findViewById(R.id.houseRidgeInfo));
        pickDoor(roomPicker(get), "1", "1", "1层", "101");
        // The test watches the dispatcher of OkHttpUtil's client: zero running and zero queued
        // calls means the lookups started by picking 101 have finished.
        okhttp3.Dispatcher calls = com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);   // 101's owner has come
        waitUntil(() -> true);
        click(get.findViewById(R.id.houseRidgeInfo));                      // back at the doors
        // Choosing 102 after 101's owner has arrived checks that the earlier owner is not kept,
        // since 保存 still refuses.
        pick(roomPicker(get).findViewById(R.id.gv_door), "102");
        waitUntil(() -> "该房屋暂无业主信息".equals(ShadowToast.getTextOfLatestToast()));
        click(get.findViewById(R.id.tv_save));
        assertEquals("请选择房屋地址获取电话", ShadowToast.getTextOfLatestToast());
        assertFalse(get.isFinishing());
    }

    /** 金水花园's owner taken through 获取电话, then 绿城小区 (no master data) picked: the owner is typed anew. */
    @Test
    public void anotherCommunityDropsTheOwnerTaken() {
        AddHouseSimpleActivity add = addFormOfJinshui();
        click(add.findViewById(R.id.tv_get_phone));
        Intent next = nextStarted(GetPhoneActivity.class);
        GetPhoneActivity get = open(GetPhoneActivity.class, next);
        click(get.findViewById(R.id.houseRidgeInfo));
        pickDoor(roomPicker(get), "1", "1", "1层", "101");
        waitUntil(() -> { click(get.findViewById(R.id.tv_save)); return get.isFinishing(); });
        shadowOf(add).receiveResult(next, GetPhoneActivity.RESULT_CODE, shadowOf(get).getResultIntent());
        // Back on the add form, the 楼盘 search is opened again, this time for a community with no
        // master data.
        click(add.findViewById(R.id.linexqmc));
        Intent searchIntent = nextStarted(SearchAddHouseActivity.class);
        SearchAddHouseActivity search = open(SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText("绿城小区");
        pick(search.findViewById(R.id.slistview), "绿城小区");
        waitUntil(search::isFinishing);
        shadowOf(add).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        EditText owner = add.findViewById(R.id.houseOwnerName);
        // An empty, enabled owner field shows that the name taken from 101 was cleared and can be
        // typed again.
        assertEquals("", owner.getText().toString());
        assertTrue(owner.isEnabled());
    }

    /** 工作台 → 房客线索 → the row (its address) of the agent's own accepted house lead → its detail's 关联房源, with 金水花园 picked in its 楼盘 search. */
    private static RelatedPropertiesActivity linkOfJinshui(String name) {
        // The lead's address is the text the loop below looks for in the rows, so each test passes
        // its own name to find its own lead.
        JsonObject lead = stored("source_reports", "address", name, "resource_type", "source_data", "mark_status", "2", "agent_id", "1");
        com.melmerio.agent.mvi.ui.activity.GuestLeadActivity leads = tile("房客线索", true, com.melmerio.agent.mvi.ui.activity.GuestLeadActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = leads.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);   // the page's rows and its footer
        android.view.View[] row = new android.view.View[1];
        for (int i = 0; row[0] == null && i < rows.getAdapter().getItemCount(); i++) {   // the short screen shows a row at a time
            int at = i;
            // Each position is scrolled into view and waited for before its holder is read,
            // because RecyclerView returns null from findViewHolderForAdapterPosition for
            // positions with no laid-out view.
            rows.scrollToPosition(at);
            waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
            if (shows(rows.findViewHolderForAdapterPosition(at).itemView, name)) row[0] = rows.findViewHolderForAdapterPosition(at).itemView;
        }
        click(row[0]);
        com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity detail = open(com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity.class,
                nextStarted(com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity.class));
        android.view.View related = detail.findViewById(R.id.tv_related_house);
        // 关联房源 is followed only once it is visible.
        waitUntil(() -> related.getVisibility() == android.view.View.VISIBLE);
        RelatedPropertiesActivity link = follow(related, RelatedPropertiesActivity.class);
        // The link screen's id extra must equal the stored lead's id, so a door saved from this
        // screen is written to this lead's record.
        assertEquals(id(lead), link.getIntent().getStringExtra("id"));
        click(link.findViewById(R.id.linexqmc));
        Intent searchIntent = nextStarted(SearchAddHouseActivity.class);
        SearchAddHouseActivity search = open(SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText("金水花园");
        pick(search.findViewById(R.id.slistview), "金水花园");
        waitUntil(search::isFinishing);
        shadowOf(link).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        return link;
    }

    @Test
    public void leadLinkedToAListedDoor() {
        logIn();
        RelatedPropertiesActivity link = linkOfJinshui("P5关联线索");
        String lead = link.getIntent().getStringExtra("id");
        // This picker's names carry 号楼 and 单元, unlike the bare numbers given to 获取电话's picker.
        pickDoor(roomPicker(link), "1号楼", "1单元", "1层", "101");
        // The field joins the four picks with hyphens: 1号楼, 1单元, 1层 and 101 give 1号楼-1单元-1层-101.
        assertEquals("1号楼-1单元-1层-101", ((android.widget.TextView) link.findViewById(R.id.houseRidgeInfo)).getText().toString());
        click(link.findViewById(R.id.tv_save));
        waitUntil(link::isFinishing);
        // Saving writes the door's name, 101, into the lead's door_id in the stub store.
        assertEquals("101", Store.str(StubServer.STORE.find("source_reports", lead), "door_id"));
    }

    @Test
    public void doorWithoutAHouseIsNotLinked() {
        logIn();
        RelatedPropertiesActivity link = linkOfJinshui("P5未关联线索");
        String lead = link.getIntent().getStringExtra("id");
        pickDoor(roomPicker(link), "1号楼", "1单元", "2层", "201");                // no house entered at 201
        // The picker rejects a door with no house at once, with this toast.
        assertEquals("请选择已录入房源的门牌号", ShadowToast.getTextOfLatestToast());
        click(link.findViewById(R.id.tv_save));
        // Since the pick was rejected, saving finds nothing to link, the screen stays open and
        // door_id stays unset.
        assertEquals("请选择要关联的房源", ShadowToast.getTextOfLatestToast());
        assertFalse(link.isFinishing());
        assertNull(Store.str(StubServer.STORE.find("source_reports", lead), "door_id"));
    }

    /** 金水花园's 101 picked, then 绿城小区 picked in the 楼盘 search: 保存 asks for a door of the new community. */
    @Test
    public void anotherCommunityDropsTheDoorPicked() {
        logIn();
        RelatedPropertiesActivity link = linkOfJinshui("P5换楼盘线索");
        String lead = link.getIntent().getStringExtra("id");
        pickDoor(roomPicker(link), "1号楼", "1单元", "1层", "101");
        // The 楼盘 search is run again after 101 has been picked.
        click(link.findViewById(R.id.linexqmc));
        Intent searchIntent = nextStarted(SearchAddHouseActivity.class);
        SearchAddHouseActivity search = open(SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText("绿城小区");
        pick(search.findViewById(R.id.slistview), "绿城小区");
        waitUntil(search::isFinishing);
        shadowOf(link).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        // 保存 treats the link as empty, which shows the door picked under 金水花园 was dropped with the
        // change of community.
        click(link.findViewById(R.id.tv_save));
        assertEquals("请选择要关联的房源", ShadowToast.getTextOfLatestToast());
        assertNull(Store.str(StubServer.STORE.find("source_reports", lead), "door_id"));
    }

    /** 二手房 → the 出售 tab's search field (SaleHouseFragmentN). */
    @Test
    public void listSearchPicksCommunityBuildingUnitAndRoom() {
        HouseActivity1 houses = fromHome("二手房", false, HouseActivity1.class);
        click(houses.findViewById(R.id.searchlp));
        SearchHouseActivity1 search = open(SearchHouseActivity1.class, nextStarted(SearchHouseActivity1.class));
        ListView rows = search.findViewById(R.id.slistview);
        ((EditText) search.findViewById(R.id.edsearch)).setText("金水");
        pick(rows, "金水花园");
        ((EditText) search.findViewById(R.id.edt_ridgepole)).setText("1");
        pick(rows, "1号楼");
        ((EditText) search.findViewById(R.id.edt_unit)).setText("1");
        pick(rows, "1单元");
        ((EditText) search.findViewById(R.id.edt_door)).setText("10");
        pick(rows, "102");
        // The right button confirms the picks and finishes the search with them as its result.
        click(search.findViewById(R.id.right));
        waitUntil(search::isFinishing);
        Intent picked = shadowOf(search).getResultIntent();
        // The result carries ids rather than names: community csid 1, building reppleid 1 and door
        // 102.
        assertEquals("1", picked.getStringExtra("csid"));
        assertEquals("1", picked.getStringExtra("reppleid"));
        assertEquals("102", picked.getStringExtra("door"));
        // the community is kept as a recent search: the next search shows it
        waitUntil(() -> StubServer.STORE.first("community_searches", r -> "1".equals(Store.str(r, "community_id"))) != null);
        click(houses.findViewById(R.id.searchlp));
        SearchHouseActivity1 again = open(SearchHouseActivity1.class, nextStarted(SearchHouseActivity1.class));
        // The second search's grid shows 金水花园 as a recent entry once the row lookup finds it at an
        // index of zero or more.
        waitUntil(() -> row(again.findViewById(R.id.hgridview), "金水花园") >= 0);
    }

    @Test
    public void houseNumberSearchSetsTheShareRecordsFilter() {
        logIn();
        HkbFxjlActivity shares = open(HkbFxjlActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(7));   // 获客宝 → 分享记录
        android.widget.TextView number = shares.findViewById(R.id.housenum);
        android.view.View menu = number;   // its filter menu's 更多 opens the panel holding it
        while (!(menu instanceof com.melmerio.agent.widget.DropDownMenu)) menu = (android.view.View) menu.getParent();
        // The menu's third tab, at index 2, opens the panel with the number field.
        click(((com.melmerio.agent.widget.DropDownMenu) menu).tabMenuView.getChildAt(2));
        click(number);
        // nextStarted is called without a class here, so the test can assert which screen was
        // started.
        Intent next = nextStarted();
        assertEquals(SearchHouseNumActivity2.class.getName(), next.getComponent().getClassName());
        SearchHouseNumActivity2 num = open(SearchHouseNumActivity2.class, next);
        EditText word = num.findViewById(R.id.edt_search_word);
        // The hint shows that the search screen was opened for house numbers.
        assertEquals("请输入房源编号", word.getHint().toString());
        word.setText("P5-0001");
        click(num.findViewById(R.id.right));
        waitUntil(num::isFinishing);
        // Request code 1 feeds the typed number back, and the share records screen shows it in its
        // filter field.
        shadowOf(shares).receiveResult(next, 1, shadowOf(num).getResultIntent());
        assertEquals("P5-0001", number.getText().toString());
    }

    @Test
    public void mapButtonOpensTheMapOfTheTab() {
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(list.findViewById(R.id.imgView_map));
        Intent map = nextStarted(MapActivity.class);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The list's 出售 tab is passed to the map as its category extra.
        assertEquals("出售", map.getStringExtra("category"));
        // MapActivity's MapView loads the map SDK's native library (txmapengine), which cannot load here
    }

    @Test
    public void editFromTheListSwipeMenuIsStored() {
        logInAs("tianjin", "13800000005");   // a tianjin tenant edits in ModifyHouseActivity1
        JsonObject h = stored("houses", "category", "出售", "title", "P5改列表 2室", "community_name", "P5改列表花园", "price", "70",
                "sale_status", "流通", "arch_square", "70", "room", "2", "hall", "1", "toilet", "1", "come_from", "来电", "high_price", "70", "if_edit", "true");
        HouseActivity1 list = tile("二手房", false, HouseActivity1.class);
        // The stored house must be on screen before the rows are scanned, because only attached
        // children are checked.
        waitShows(list, "P5改列表花园");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        android.view.View item = null;
        // The last attached child that shows the community is kept as the row to edit.
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), "P5改列表花园")) item = rows.getChildAt(i);
        click(item.findViewById(R.id.edit));
        Intent next = nextStarted();
        assertEquals(ModifyHouseActivity1.class.getName(), next.getComponent().getClassName());
        ModifyHouseActivity1 form = open(ModifyHouseActivity1.class, next);
        EditText area = form.findViewById(R.id.houseBuildArea);
        // Waiting for 70, the stored arch_square, makes sure the form has loaded the house, so
        // that load does not overwrite the typed value.
        waitUntil(() -> area.getText().toString().equals("70"));
        area.setText("72.5");
        click(form.findViewById(R.id.savekp));
        waitUntil(form::isFinishing);
        // The stub store holds the saved area as the string 72.5.
        assertEquals("72.5", Store.str(StubServer.STORE.find("houses", id(h)), "arch_square"));
    }
}
