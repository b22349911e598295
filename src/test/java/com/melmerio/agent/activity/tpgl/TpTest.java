package com.melmerio.agent.activity.tpgl;

import android.content.Intent;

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

    @Test
    public void albumListShowsStoredAlbum() {
        logIn();
        stored("source_albums", "source_id", "1", "community_name", "P5相册小区", "community_title", "P5相册小区 3室", "category", "出售",
                "type", "房源图片", "agent_name", "张三", "status", "待审核");
        TpListActivity list = open(TpListActivity.class, null);
        waitShows(list, "P5相册小区");
    }

    @Test
    public void acceptingAnAlbumMakesItValid() {
        logIn();
        JsonObject a = stored("source_albums", "source_id", "1", "source_uuid", "house-0001", "community_name", "金水花园",
                "community_title", "P5审核相册", "category", "出售", "type", "房源图片", "agent_name", "张三", "status", "待审核");
        TpDetailActivity d = open(TpDetailActivity.class, new Intent().putExtra("id", id(a)));
        waitShows(d, "审核");
        click(d.findViewById(R.id.op1));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> "有效".equals(StubServer.STORE.find("source_albums", id(a)).get("status").getAsString()));
    }
}
