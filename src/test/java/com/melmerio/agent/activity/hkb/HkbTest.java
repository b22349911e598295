package com.melmerio.agent.activity.hkb;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 获客宝 share records (分享记录). */
@RunWith(RobolectricTestRunner.class)
public class HkbTest extends P5Test {

    @Test
    public void shareRecordsShowStoredShare() {
        logIn();
        stored("crm_shares", "agent_id", "1", "category", "出售", "source_id", "1", "title", "P5分享花园 3室", "community_name", "P5分享花园",
                "type", "3室2厅1卫", "square", "120", "total", "150", "price", "12500", "district_id", "1", "room", "3",
                "created_at", "2030-01-01 09:30:00");
        HkbFxjlActivity list = open(HkbFxjlActivity.class, new Intent().putExtra("from", 1));
        waitShows(list, "P5分享花园");
    }
}
