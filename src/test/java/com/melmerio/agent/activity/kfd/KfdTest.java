package com.melmerio.agent.activity.kfd;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Viewing lists (看房单). */
@RunWith(RobolectricTestRunner.class)
public class KfdTest extends P5Test {

    @Test
    public void viewingListsShowStoredList() {
        logIn();
        stored("look_source_orders", "title", "P5看房单", "category", "出售", "content", "周末", "view_count", "0", "agent_id", "1");
        KfdActivity1 list = launch(KfdActivity1.class, null);
        waitShows(list, "P5看房单");
    }
}
