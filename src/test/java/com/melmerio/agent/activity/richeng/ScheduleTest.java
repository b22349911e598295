package com.melmerio.agent.activity.richeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Store;
import stubserver.StubServer;

/** Schedules (日程): a viewing appointment is listed, opens its detail, and is deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends OfficeAppTest {

    /** A viewing appointment as the client's 录入带看 stores it (the seeded one's shape), due tomorrow. */
    private static String appointment(String text) {
        JsonObject s = StubServer.STORE.find("schedules", "1");
        s.remove("id");
        s.addProperty("description", text);
        s.addProperty("content", text);
        s.addProperty("due_at", LocalDate.now().plusDays(1) + " 10:00:00");
        return Store.str(StubServer.STORE.insert("schedules", s), "id");
    }

    @Test
    public void listedScheduleOpensAndIsDeleted() {
        String id = appointment("测试日程：带客户看绿城小区");
        logIn();
        RemindScheduleActivity host = launch(RemindScheduleActivity.class, new Intent());   // home schedule badge
        waitForText(host, "测试日程：带客户看绿城小区");
        tapRow(find(host.getWindow().getDecorView(), ListView.class), "测试日程：带客户看绿城小区");
        Intent opened = nextStarted();
        assertEquals(ScheduleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ScheduleDetailActivity detail = launch(ScheduleDetailActivity.class, opened);
        waitForText(detail, "测试日程：带客户看绿城小区");
        click(detail.findViewById(R.id.txt_operate));   // 更多 → the actions sheet
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> StubServer.STORE.find("schedules", id) == null);
        assertNull(StubServer.STORE.find("schedules", id));
    }

    @Test
    public void customReminderIsListedAndFinished() {
        JsonObject r = StubServer.STORE.find("custom_schedules", "1");   // a reminder as 新建提醒 stores it
        r.remove("id");
        r.addProperty("content", "测试提醒：周五前交房源报表");
        String id = Store.str(StubServer.STORE.insert("custom_schedules", r), "id");
        logIn();
        RemindScheduleActivity host = launch(RemindScheduleActivity.class, new Intent());
        ((android.widget.RadioGroup) host.findViewById(R.id.rg_let_sale)).check(R.id.rb_let);   // tab 自定义提醒
        waitUntil(() -> true);
        waitForText(host, "测试提醒：周五前交房源报表");
        tapRow(host, "测试提醒：周五前交房源报表");
        Intent opened = nextStarted();
        assertEquals(ScheduleDetailActivity1.class.getName(), opened.getComponent().getClassName());
        ScheduleDetailActivity1 detail = launch(ScheduleDetailActivity1.class, opened);
        click(detail.findViewById(R.id.complete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "finished".equals(Store.str(StubServer.STORE.find("custom_schedules", id), "status")));
    }
}
