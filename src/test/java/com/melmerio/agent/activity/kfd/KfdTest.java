package com.melmerio.agent.activity.kfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.entity.GetHouseListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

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

    /** The viewing-list form as a house row's 加入看房单 opens it: the house already on the list. */
    private KfdAddActivity form() {
        GetHouseListResult.HouseInfo house = new GetHouseListResult.HouseInfo();
        house.setId(1);
        return open(KfdAddActivity.class, new Intent().putExtra("index", 1).putExtra("category", "出售").putExtra("data", house));
    }

    @Test
    public void newViewingListIsStored() {
        logIn();
        KfdAddActivity add = form();
        ((EditText) add.findViewById(R.id.srbt)).setText("P5新看房单");
        ((EditText) add.findViewById(R.id.srtjy)).setText("南北通透");
        click(add.findViewById(R.id.bc));
        waitUntil(add::isFinishing);
        assertNotNull(StubServer.STORE.first("look_source_orders", r -> "P5新看房单".equals(Store.str(r, "title"))
                && "出售".equals(Store.str(r, "category")) && r.toString().contains("\"1\"")));
    }

    @Test
    public void viewingListNeedsATitle() {
        logIn();
        KfdAddActivity add = form();
        ((EditText) add.findViewById(R.id.srtjy)).setText("南北通透");
        click(add.findViewById(R.id.bc));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsTheViewingList() {
        logIn();
        String id = id(stored("look_source_orders", "title", "P5详情看房单", "category", "出售", "content", "推荐语P5", "view_count", "0",
                "agent_id", "1"));
        KfdDetailActivity d = open(KfdDetailActivity.class, new Intent().putExtra("index", 2).putExtra("id", id));
        waitShows(d, "P5详情看房单");
    }

    @Test
    public void recommendedListsShowStoredList() {
        logIn();
        com.google.gson.JsonObject tj = new com.google.gson.JsonObject();
        tj.addProperty("title", "P5推荐看房单");
        tj.addProperty("category", "出售");
        tj.addProperty("content", "交通便利");
        tj.addProperty("view_count", "0");
        com.google.gson.JsonArray houses = new com.google.gson.JsonArray();
        houses.add("1");
        tj.add("source_ids", houses);
        StubServer.STORE.insert("system_look_source_orders", tj);
        KfdTjActivity list = open(KfdTjActivity.class, null);
        waitShows(list, "P5推荐看房单");
    }

    @Test
    public void deletingAViewingListRemovesIt() {
        logIn();
        String id = id(stored("look_source_orders", "title", "P5待删看房单", "category", "出售", "content", "推荐语", "view_count", "0",
                "agent_id", "1", "can_edit", "true", "can_delete", "true"));
        KfdDetailActivity d = open(KfdDetailActivity.class, new Intent().putExtra("index", 2).putExtra("id", id));
        waitShows(d, "P5待删看房单");
        click(d.findViewById(R.id.bj));
        KfdBjActivity edit = open(KfdBjActivity.class, nextStarted());
        click(edit.findViewById(R.id.right));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> StubServer.STORE.find("look_source_orders", id) == null);
    }

    @Test
    public void newCommonPhraseIsStored() {
        logIn();
        KfdBjcyyActivity add = open(KfdBjcyyActivity.class, new Intent().putExtra("index", 1));
        ((EditText) add.findViewById(R.id.data)).setText("P5看房常用语");
        click(add.findViewById(R.id.right));
        waitUntil(() -> StubServer.STORE.first("common_words", r -> "P5看房常用语".equals(Store.str(r, "content"))) != null);
    }

    @Test
    public void viewingListSharedToWeChatIsRecorded() {
        logIn();
        String id = id(stored("look_source_orders", "title", "P5分享看房单", "content", "P5好房推荐", "agent_id", "1"));
        KfdShareWxActivity share = open(KfdShareWxActivity.class, new Intent().putExtra("title", "P5分享看房单")
                .putExtra("content", "P5好房推荐").putExtra("id", id).putExtra("url", ""));
        click(share.findViewById(R.id.fx));
        // the card goes to WeChat (not on this machine); the app then records the share
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> id.equals(Store.str(r, "look_order_id"))
                && "look_order".equals(Store.str(r, "type"))) != null);
    }
}
