package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Second-hand houses: lists, add, detail and its actions. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends P5Test {

    @Test
    public void saleListShowsStoredHouse() {
        logIn();
        stored("houses", "category", "出售", "title", "P5出售 2室1厅", "community_name", "P5出售花园", "price", "88", "sale_status", "流通");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        waitShows(list, "P5出售花园");
    }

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

    @Test
    public void saleAndRentTabListsStoredHouse() {
        logIn();
        stored("houses", "category", "租售", "title", "P5租售 3室", "community_name", "P5租售花园", "price", "120", "sale_status", "流通");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        click(list.findViewById(com.melmerio.agent.R.id.zsline));
        waitShows(list, "P5租售花园");
    }

    @Test
    public void verifyTabListsHeldHouse() {
        logIn();
        stored("houses", "category", "仅核盘", "title", "P5核盘 2室", "community_name", "P5核盘花园", "price", "80", "sale_status", "暂缓");
        HouseActivity1 list = launch(HouseActivity1.class, new Intent().putExtra("from", 2).putExtra("category", "sale_open"));
        click(list.findViewById(com.melmerio.agent.R.id.jhpline));
        waitShows(list, "P5核盘花园");
    }
}
