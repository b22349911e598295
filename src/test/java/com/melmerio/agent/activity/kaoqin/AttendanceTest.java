package com.melmerio.agent.activity.kaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.kaoqin.fragment.CalendarFragment1;
import com.tencent.map.geolocation.TencentLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import stubserver.Store;
import stubserver.StubServer;

/** Attendance (考勤打卡): clock in from the calendar tab once the location arrives. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends OfficeAppTest {

    /** A location fix as the map SDK hands it to its listener. */
    private static TencentLocation fix(double lat, double lng, String name) {
        return (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(), new Class<?>[] {TencentLocation.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getLatitude": return lat;
                        case "getLongitude": return lng;
                        case "getName": case "getAddress": return name;
                        default:
                            Class<?> r = m.getReturnType();
                            return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
                                    : r == double.class ? 0d : r == String.class ? "" : null;
                    }
                });
    }

    /** A clock-in after the rule's start time (00:00 here) is stored and shown as 迟到. */
    @Test
    public void aLateClockInIsStoredAndShownLate() {
        JsonObject rule = StubServer.STORE.first("attendance_config", r -> true), start = new JsonObject();
        String was = Store.str(rule, "attendance_clock_time");
        start.addProperty("attendance_clock_time", "00:00");
        StubServer.STORE.update("attendance_config", Store.str(rule, "id"), start);
        try {
            logIn();
            AttendanceActivity host = launch(AttendanceActivity.class, workTile("考勤打卡"));
            CalendarFragment1 calendar = (CalendarFragment1) host.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CalendarFragment1).findFirst().get();
            calendar.onLocationChanged(fix(34.7466, 113.6253, "测试门店打卡点"), TencentLocation.ERROR_OK, "");
            waitForText(host, "上班打卡");
            click(host.findViewById(R.id.layout_click_button));
            assertEquals("打卡成功", toast());
            JsonObject clock = StubServer.STORE.first("attendance", a -> "测试门店打卡点".equals(Store.str(a, "clock_address")));
            assertNotNull(clock);
            waitForText(host, "迟到");
        } finally {
            start.addProperty("attendance_clock_time", was);
            StubServer.STORE.update("attendance_config", Store.str(rule, "id"), start);
        }
    }

    /** 工作台 → 考勤打卡, with a location fix at latitude (on the rule point's meridian; the rule stands at 34.7466). */
    private static AttendanceActivity clockAt(double latitude, String address) {
        AttendanceActivity host = launch(AttendanceActivity.class, workTile("考勤打卡"));
        ((CalendarFragment1) host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CalendarFragment1).findFirst().get())
                .onLocationChanged(fix(latitude, 113.6253, address), TencentLocation.ERROR_OK, "");
        return host;
    }

    /** 上班, then 下班 at the rule's point; 考勤打卡 again still takes the agent's place there (not 外勤), and a third clock is refused. */
    @Test
    public void clockOutFollowsClockIn() {
        typeLogin("13800000002", "test5678");   // another agent, so the seeded agent's day stays unclocked
        nextStarted();
        AttendanceActivity host = clockAt(34.7466, "测试下班打卡点");
        waitForText(host, "上班打卡");
        click(host.findViewById(R.id.layout_click_button));
        waitForText(host, "下班打卡");   // the rules again after the clock-in
        click(host.findViewById(R.id.layout_click_button));
        waitUntil(() -> StubServer.STORE.list("attendance", a -> "2".equals(Store.str(a, "agent_id"))
                && "测试下班打卡点".equals(Store.str(a, "clock_address"))).size() == 2);
        AttendanceActivity again = clockAt(34.7466, "测试下班打卡点");
        waitForText(again, "下班打卡");
        assertFalse(texts(again), texts(again).contains("您当前位置不在打卡范围") || texts(again).contains("外勤打卡"));
        org.robolectric.shadows.ShadowToast.reset();
        click(again.findViewById(R.id.layout_click_button));
        assertEquals("今日已打卡", toast());
        assertEquals(2, StubServer.STORE.list("attendance", a -> "2".equals(Store.str(a, "agent_id"))).size());
    }

    /** Out of the rule's range (50 m here), 外勤打卡 opens the field clock with the distance from the rule's own point (origin_latitude / origin_longitude). */
    @Test
    public void aFieldClockIsMeasuredFromTheRulesPoint() {
        JsonObject rule = StubServer.STORE.first("attendance_config", r -> true), range = new JsonObject();
        range.addProperty("clock_used_range", true);
        range.addProperty("clock_range", 50);
        StubServer.STORE.update("attendance_config", Store.str(rule, "id"), range);
        try {
            logIn();
            AttendanceActivity host = clockAt(34.7475, "测试外勤打卡点");   // 100 m north of the rule's point
            waitForText(host, "外勤打卡");
            click(host.findViewById(R.id.layout_click_button));
            double metres = nextStarted(FieldClickActivity.class).getDoubleExtra("distance", -1);
            assertTrue("distance " + metres, metres > 90 && metres < 110);
        } finally {
            StubServer.STORE.update("attendance_config", Store.str(rule, "id"), rule);
        }
    }

    /** 考勤打卡 → yesterday on the calendar → a missed clock's 申请补卡: the request is stored for that slot, the day shows it pending, its row opens the 补卡 detail, and once approved there the day shows it 已完结. */
    @Test
    public void makeUpClockRequestIsSentForTheMissedClock() throws java.io.IOException {
        logIn();
        AttendanceActivity host = launch(AttendanceActivity.class, workTile("考勤打卡"));
        CalendarFragment1 calendar = (CalendarFragment1) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarFragment1).findFirst().get();
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        android.widget.ListView day = host.findViewById(R.id.list_record);
        waitUntil(() -> day.getAdapter() != null);   // today's answer first, so it can't land over yesterday's
        calendar.onDateSelected(host.findViewById(R.id.calendar_view),   // the user taps yesterday on the calendar
                com.prolificinteractive.materialcalendarview.CalendarDay.from(java.sql.Date.valueOf(yesterday)), true);
        waitForText(host, "申请补卡");
        assertFalse(host.findViewById(R.id.layout_click_button).isShown());   // a past day: its records, no 打卡 panel
        click(day.getChildAt(0).findViewById(R.id.txt_apply_supply));   // 上班 缺卡 → 申请补卡
        Intent opened = nextStarted(CardApplyActivity.class);
        CardApplyActivity form = launch(CardApplyActivity.class, opened);
        waitForText(form, yesterday + " 09:00");
        ((android.widget.EditText) form.findViewById(R.id.excuse)).setText("测试补卡：早上忘记打卡");
        java.io.File photo = new java.io.File(app().getCacheDir(), "clock-proof.jpg");   // the attachment the rules ask for
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.GridView photos = form.findViewById(R.id.grid_table_photo);
        waitUntil(() -> photos.getChildCount() > 0);
        click(photos.getChildAt(0).findViewById(R.id.imgView_photo));   // the add cell
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery));
        Intent pick = nextScreen();
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        assertEquals("图片上传成功", toast());
        click(form.findViewById(R.id.submit));
        assertEquals("补卡申请已提交", toast());
        JsonObject saved = StubServer.STORE.first("approvals", a -> "测试补卡：早上忘记打卡".equals(Store.str(a, "apply_content")));
        assertNotNull(saved);
        assertEquals(yesterday + " 09:00:00", Store.str(saved, "start_time"));
        shadowOf(host).receiveResult(opened, shadowOf(form).getResultCode(), null);   // back on the calendar, which reloads the day
        waitForText(host, "补卡待审批");
        android.widget.ListView applies = host.findViewById(R.id.list_approve);   // the day's requests: the 补卡 row opens its detail
        click(applies.getChildAt(0));
        com.melmerio.agent.activity.shenpi.SpDetailActivity detail = launchShown(com.melmerio.agent.activity.shenpi.SpDetailActivity.class,
                nextStarted(com.melmerio.agent.activity.shenpi.SpDetailActivity.class));
        waitForText(detail, yesterday + " 09:00:00");
        assertTrue(detail.findViewById(R.id.bksj).isShown());   // its 补卡时间, not the general pane's 开始/结束
        waitForText(detail, "同意");   // the seeded agent manages the store
        click(detail.findViewById(R.id.op2));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "已审批".equals(Store.str(StubServer.STORE.find("approvals", Store.str(saved, "id")), "status")));
        ((com.melmerio.agent.widget.PullToRefreshLayout) host.findViewById(R.id.refresh_layout)).refresh();   // back on the calendar, pulled down
        waitForText(host, "补卡已完结");   // the approved row, as the calendar reads the state
        calendar.onDateSelected(host.findViewById(R.id.calendar_view), com.prolificinteractive.materialcalendarview.CalendarDay.today(), true);
        assertTrue(host.findViewById(R.id.layout_click_button).isShown());   // today again: the 打卡 panel is back
    }

}
