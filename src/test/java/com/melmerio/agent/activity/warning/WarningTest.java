package com.melmerio.agent.activity.warning;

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
}
