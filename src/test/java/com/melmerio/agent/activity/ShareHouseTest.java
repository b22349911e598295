/*
 * Seeds a sale house, follows the 二手房 tile to the house's row and its 朋友圈 share, and checks two
 * things: the share screen shows the non-member notice, and sharing stores a share_clicks record
 * for the house.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;


import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 朋友圈分享 (ShareQqActivity, from a house list's share): the share is recorded; not a member, the house stays out of the web shop. */
@RunWith(RobolectricTestRunner.class)
public class ShareHouseTest extends OfficeAppTest {

    @Test
    public void sharingAHouseToMomentsIsRecorded() {
        logIn();
        // The returned object's id is the source_id that the share record is matched by.
        String id = P5Test.stored("houses", "category", "出售", "title", "P5朋友圈花园 3室2厅", "community_name", "P5朋友圈花园", "room_type", "3室2厅",
                "arch_square", "120", "price", "150", "price_unit", "万", "sale_status", "流通").get("id").getAsString();
        // the 二手房 list's row: 分享 → 朋友圈
        ShareQqActivity share = P5Test.follow(P5Test.shareOfRow(P5Test.tile("二手房", false, HouseActivity1.class), "P5朋友圈花园").findViewById(R.id.pyq),
                ShareQqActivity.class);
        waitForText(share, "未开通获客宝会员，分享的楼盘不会加入个人网店");
        click(share.findViewById(R.id.fx));
        // The record is written asynchronously, so the lookup by source_id is polled before its
        // category is compared with the house's 出售.
        waitUntil(() -> StubServer.STORE.first("share_clicks", c -> id.equals(Store.str(c, "source_id"))) != null);
        assertEquals("出售", Store.str(StubServer.STORE.first("share_clicks", c -> id.equals(Store.str(c, "source_id"))), "category"));
    }
}
