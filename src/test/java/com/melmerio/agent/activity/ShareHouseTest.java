package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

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
        ShareQqActivity share = launch(ShareQqActivity.class, new Intent()   // as HelpHouseActivity1 opens it
                .putExtra("title", "金水花园").putExtra("districtname", "金水区").putExtra("roomtype", "3室2厅").putExtra("area", "120㎡")
                .putExtra("price", "150万").putExtra("address", "金水路1号").putExtra("content", "金水花园 3室2厅 150万")
                .putExtra("houseid", 1).putExtra("show", "金水花园 3室2厅").putExtra("type", "sale").putExtra("index", "pyq"));
        waitForText(share, "未开通获客宝会员，分享的楼盘不会加入个人网店");
        int before = StubServer.STORE.list("share_clicks", c -> "1".equals(Store.str(c, "source_id"))).size();
        click(share.findViewById(R.id.fx));
        waitUntil(() -> StubServer.STORE.list("share_clicks", c -> "1".equals(Store.str(c, "source_id"))).size() > before);
        assertEquals("sale", Store.str(StubServer.STORE.list("share_clicks", c -> "1".equals(Store.str(c, "source_id"))).get(before), "category"));
    }
}
