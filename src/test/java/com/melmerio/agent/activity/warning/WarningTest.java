/*
 * Walks from the home screen's lwork tab to the 我的预警 tile and on to two kinds of warning list. A
 * stored warning item shows on the board's house list and opens HouseWarningActivity with its
 * type, and the first lease task opens TaskWarningActivity with type_class LeaseTask. Both tests
 * log in first and wait for text to appear, since the lists fill only after their data arrives.
 */
package com.melmerio.agent.activity.warning;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Early warnings (预警): the 我的预警 tile's dashboard counts the stored warnings, and an item lists its houses. */
@RunWith(RobolectricTestRunner.class)
public class WarningTest extends P5Test {

    @Test
    public void aDashboardItemListsItsWarnedHouses() {
        logIn();
        // Stores one warning item of type "public", the value the board passes on as the intent's
        // type extra.
        stored("warning_items", "type_class", "source", "type", "public", "title", "P5预警房源 2室", "uuid", "P5-W1",
                "category", "出售", "sale_status", "有效", "high_price", "99", "followed_at", "2024-04-01");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        EarlyWarningActivity board = open(EarlyWarningActivity.class, HomeTilesTest.tap(home, "我的预警"));
        // The board's heading is waited for before any row is clicked, so the list has its data.
        waitShows(board, "超期未跟进房源");
        android.widget.AdapterView<?> grid = board.findViewById(R.id.houseListView);
        clickRow(grid, 0);
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(HouseWarningActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertEquals("public", next.getStringExtra("type"));
        waitShows(open(HouseWarningActivity.class, next), "P5预警房源");
    }

    /** 我的预警 → the 租赁任务 item: its plan opens with the period and figures of the lease task. */
    @Test
    public void theLeaseTaskOpensItsPlan() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        EarlyWarningActivity board = open(EarlyWarningActivity.class, HomeTilesTest.tap(home, "我的预警"));
        android.widget.AdapterView<?> grid = board.findViewById(R.id.leasetaskListView);
        // This test stores nothing, so the row comes from lease task data the server already has;
        // it waits until at least one row is drawn.
        waitUntil(() -> grid.getChildCount() > 0);
        clickRow(grid, 0);
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(TaskWarningActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertEquals("LeaseTask", next.getStringExtra("type_class"));
        waitShows(open(TaskWarningActivity.class, next), "2024-06-30");
    }
}
