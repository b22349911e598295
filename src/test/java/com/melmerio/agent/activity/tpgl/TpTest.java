/*
 * Seeds one album waiting for review, finds it by its community_title in the list behind 工作台 →
 * 相册管理, and on its detail clicks op1 and then the dialog's positive button. The test ends when the
 * store's copy of the album reads 有效.
 */
package com.melmerio.agent.activity.tpgl;

import com.google.gson.JsonObject;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Album review (相册管理). */
@RunWith(RobolectricTestRunner.class)
public class TpTest extends P5Test {

    /** 工作台 → 相册管理: the album waiting for review shows; its row opens the detail, where 审核 → 通过 makes it valid. */
    @Test
    public void albumAcceptedFromTheAlbumList() {
        JsonObject a = stored("source_albums", "source_id", "1", "source_uuid", "house-0001", "community_name", "金水花园",
                "community_title", "P5审核相册", "category", "出售", "type", "房源图片", "agent_name", "张三", "status", "待审核");
        TpListActivity list = fromHome("相册管理", true, TpListActivity.class);
        waitShows(list, "P5审核相册");
        pick(list.findViewById(R.id.list), "P5审核相册");
        TpDetailActivity d = open(TpDetailActivity.class, nextStarted(TpDetailActivity.class));
        // 审核 showing means the detail has loaded before op1 is clicked.
        waitShows(d, "审核");
        click(d.findViewById(R.id.op1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "有效".equals(StubServer.STORE.find("source_albums", id(a)).get("status").getAsString()));
    }
}
