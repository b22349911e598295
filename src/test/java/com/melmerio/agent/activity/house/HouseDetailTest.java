package com.melmerio.agent.activity.house;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The house detail hub (HouseDetailActivity2) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends P5Test {

    private static JsonObject house(String community) {
        return stored("houses", "category", "出售", "title", community + " 2室1厅", "community_name", community, "price", "99",
                "price_unit", "万", "sale_status", "有效", "room_type", "2室1厅1卫", "arch_square", "88");
    }

    private static HouseDetailActivity2 detail(JsonObject h) {
        return open(HouseDetailActivity2.class, new Intent().putExtra("id", Integer.parseInt(id(h))));
    }

    @Test
    public void detailShowsTheHouse() {
        logIn();
        HouseDetailActivity2 d = detail(house("P5详情花园"));
        waitShows(d, "P5详情花园");
    }
}
