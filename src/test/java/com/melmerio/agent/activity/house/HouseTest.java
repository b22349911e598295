package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Second-hand houses: lists, add, detail and its actions. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends P5Test {

    /** HouseActivity1's 出售 tab: SaleHouseFragmentN. */
    @Test
    public void saleListShowsStoredHouse() {
        logIn();
        stored("houses", "category", "出售", "title", "P5出售 2室1厅", "community_name", "P5出售花园", "price", "88", "sale_status", "流通");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        waitShows(list, "P5出售花园");
    }

    /** HouseActivity1's 出租 tab: RentHouseFragmentN. */
    @Test
    public void rentListShowsStoredHouse() {
        logIn();
        stored("houses", "category", "出租", "title", "P5出租 1室", "community_name", "P5出租花园", "price", "2000", "sale_status", "流通");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "lease_open"));
        waitShows(list, "P5出租花园");
    }

    @Test
    public void addButtonOpensTheAddForm() {
        logIn();
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        click(list.findViewById(com.melmerio.agent.R.id.addHouse));
        assertEquals(AddHouseSimpleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** HouseActivity1's 租售 tab: SrHouseFragmentN. */
    @Test
    public void saleAndRentTabListsStoredHouse() {
        logIn();
        stored("houses", "category", "租售", "title", "P5租售 3室", "community_name", "P5租售花园", "price", "120", "sale_status", "流通");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        click(list.findViewById(com.melmerio.agent.R.id.zsline));
        waitShows(list, "P5租售花园");
    }

    /** HouseActivity1's 仅核盘 tab: HpHouseFragmentN (held houses, 暂缓). */
    @Test
    public void verifyTabListsHeldHouse() {
        logIn();
        stored("houses", "category", "仅核盘", "title", "P5核盘 2室", "community_name", "P5核盘花园", "price", "80", "sale_status", "暂缓");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        click(list.findViewById(com.melmerio.agent.R.id.jhpline));
        waitShows(list, "P5核盘花园");
    }

    @Test
    public void roleFilterPickerShowsOrgAndAgents() {
        logIn();
        // RentHouseFragmentN's role filter passes its open way and the agent's org
        HouseDepActivity1 picker = launch(HouseDepActivity1.class, new Intent().putExtra("way", "open_agent_id")
                .putStringArrayListExtra("orgid", new java.util.ArrayList<>(java.util.List.of("1"))));
        waitShows(picker, "示例房产总部");
        waitShows(picker, "张经纪");
    }

    @Test
    public void communitySearchReturnsThePickedCommunity() {
        logIn();
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("title", "P5字典花园");
        c.addProperty("door_count", 24);
        stubserver.StubServer.STORE.insert("communities", c);
        // AddHouseSimpleActivity's 楼盘 field starts the search with no extras
        SearchAddHouseActivity search = launch(SearchAddHouseActivity.class, new Intent());
        android.widget.ListView list = search.findViewById(com.melmerio.agent.R.id.slistview);
        waitUntil(() -> list.getAdapter() != null);                        // the whole dictionary first
        ((android.widget.EditText) search.findViewById(com.melmerio.agent.R.id.edsearch)).setText("P5字典");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        waitShows(search, "P5字典花园");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitUntil(search::isFinishing);
        com.melmerio.agent.entity.Community picked = (com.melmerio.agent.entity.Community)
                org.robolectric.Shadows.shadowOf(search).getResultIntent().getSerializableExtra("community");
        assertEquals("P5字典花园", picked.getTitle());
    }
}
