package com.melmerio.agent.activity.qbzx;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Market intelligence (情报中心). */
@RunWith(RobolectricTestRunner.class)
public class QbzxTest extends P5Test {

    @Test
    public void detailShowsTheIntelHouse() {
        logIn();
        com.google.gson.JsonObject intel = stored("spider_sources", "category", "出售", "community", "金水花园", "title", "P5情报 南北三居",
                "house_type", "3室2厅", "room", "3", "arch_square", "118", "price", "148万", "avg_price", "12542元/㎡",
                "ke_url", "https://wap.example/spider/9", "date", "2024-05-06", "source_id", "");
        com.google.gson.JsonObject lists = new com.google.gson.JsonObject();   // its tags, as the crawl gives them
        lists.add("tag", new com.google.gson.JsonArray());
        lists.add("new_tag", new com.google.gson.JsonArray());
        lists.add("images", new com.google.gson.JsonArray());
        stubserver.StubServer.STORE.update("spider_sources", id(intel), lists);
        String id = id(intel);
        QbzxDetailActivity d = open(QbzxDetailActivity.class, new Intent().putExtra("id", id));
        waitShows(d, "P5情报 南北三居");
    }
}
