package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A house's media: the media library (Compose) and the VR panorama page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HouseMediaTest extends P5Test {

    @Before
    public void composeReady() {
        Compose.reset();
    }

    @Test
    public void mediaLibraryListsVideosAndPictures() {
        logIn();
        JsonObject h = StubServer.STORE.insert("houses", JsonParser.parseString("{\"category\": \"出售\", \"community_name\": \"P5媒体花园\","
                + " \"edit_pics\": [{\"title\": \"客厅\", \"pics\": [{\"id\": 7, \"name\": \"P5客厅图\", \"url\": \"https://erp.example/upload/p5m.jpg\"}]}]}").getAsJsonObject());
        JsonObject v = new JsonObject();
        v.addProperty("source_id", id(h));
        v.addProperty("name", "P5样板间视频");
        StubServer.STORE.insert("source_videos", v);
        // the hub's 媒体库 passes the house id and community name
        HouseMtkCpActivity media = open(HouseMtkCpActivity.class, new Intent().putExtra("id", Integer.parseInt(id(h))).putExtra("cname", "P5媒体花园"));
        Compose.await(media, "P5样板间视频");
        Compose.await(media, "P5客厅图");
        Compose.await(media, "媒体库-P5媒体花园");
    }

    @Test
    public void vrPageLoadsThePanorama() {
        logIn();
        // HouseTpActivity1 opens the house's panorama with its community and summary
        LookVrActivity vr = open(LookVrActivity.class, new Intent().putExtra("url", "https://vr.example/tour/p5").putExtra("name", "P5全景花园")
                .putExtra("houseId", "1").putExtra("detail", "2室1厅 | 88㎡"));
        waitShows(vr, "P5全景花园");
        assertEquals("https://vr.example/tour/p5", shadowOf(systemWebView(vr.findViewById(R.id.webview))).getLastLoadedUrl());
    }

    /** The platform WebView that the X5 (TBS) view shows the page in. */
    private static WebView systemWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = systemWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
