package com.melmerio.agent.activity.shangxie;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Office / shop listings (写字楼). */
@RunWith(RobolectricTestRunner.class)
public class SxTest extends P5Test {

    @Test
    public void officeSaleListShowsStoredOffice() {
        logIn();
        stored("houses", "category", "出售", "source_type", "2", "title", "P5写字楼 A座", "community_name", "P5写字楼", "price", "300",
                "sale_status", "流通");
        SxActivity list = launch(SxActivity.class, new Intent().putExtra("from", 2));
        waitShows(list, "P5写字楼");
    }
}
