package com.melmerio.agent.activity.warning;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Early warnings (预警). */
@RunWith(RobolectricTestRunner.class)
public class WarningTest extends P5Test {

    @Test
    public void dashboardShowsStoredWarnings() {
        logIn();
        EarlyWarningActivity board = open(EarlyWarningActivity.class, null);
        waitShows(board, "超期未跟进房源");
    }

    @Test
    public void houseWarningListsItsHouses() {
        logIn();
        stored("warning_items", "type_class", "source", "type", "public", "title", "P5预警房源 2室", "uuid", "P5-W1",
                "category", "出售", "sale_status", "有效", "high_price", "99", "followed_at", "2024-04-01");
        HouseWarningActivity list = open(HouseWarningActivity.class, new Intent().putExtra("type_class", "source")
                .putExtra("type", "public").putExtra("name", "超期未跟进房源"));
        waitShows(list, "P5预警房源");
    }

    @Test
    public void dashboardItemOpensItsHouses() {
        logIn();
        EarlyWarningActivity board = open(EarlyWarningActivity.class, null);
        waitShows(board, "超期未跟进房源");
        android.widget.AdapterView<?> grid = board.findViewById(com.melmerio.agent.R.id.houseListView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(HouseWarningActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertEquals("public", next.getStringExtra("type"));
    }
}
