package com.melmerio.agent.activity.msg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Announcements (公告): the list from the home bar, the detail that marks it read, pinning it as a manager. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest extends OfficeAppTest {

    /** An announcement as the back office publishes it (the app has no screen to write one). */
    private static String publish(String title) {
        JsonObject a = new JsonObject();
        a.addProperty("type", "公告");
        a.addProperty("title", title);
        a.addProperty("content", "测试公告正文");
        a.addProperty("agent_name", "系统");
        a.addProperty("announcement_type", "通知");
        a.addProperty("is_top", "0");
        a.addProperty("is_read", false);
        return Store.str(StubServer.STORE.insert("messages", a), "id");
    }

    /** Logs in, taps the home screen's announcement bar, then the announcement's row; returns the detail it opens. */
    private static Intent openFromTheHomeBar(String title) {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.ggline));
        AnnouncementActivity list = launch(AnnouncementActivity.class, nextScreen());
        waitForText(list, title);
        tapRow(find(list.getWindow().getDecorView(), ListView.class), title);
        return nextScreen();
    }

    @Test
    public void listedAnnouncementOpensAndIsMarkedRead() {
        String id = publish("测试公告：本周六全员培训");
        Intent detail = openFromTheHomeBar("测试公告：本周六全员培训");
        assertEquals(AnnouncementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("未读", detail.getStringExtra("if_read"));
        AnnouncementDetailActivity shown = launch(AnnouncementDetailActivity.class, detail);
        waitForText(shown, "测试公告：本周六全员培训");
        waitUntil(() -> "true".equals(Store.str(StubServer.STORE.find("messages", id), "is_read")));
    }

    @Test
    public void aManagerPinsAnAnnouncement() {
        String id = publish("测试公告：置顶的考勤通知");
        AnnouncementDetailActivity shown = launch(AnnouncementDetailActivity.class, openFromTheHomeBar("测试公告：置顶的考勤通知"));
        waitForText(shown, "测试公告：置顶的考勤通知");
        click(shown.findViewById(R.id.stick));
        assertEquals("置顶成功", toast());
        assertEquals("1", Store.str(StubServer.STORE.find("messages", id), "is_top"));
    }
}
