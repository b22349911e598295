package com.melmerio.agent.activity.kaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

    @Test
    public void clockInIsStoredAndConfirmed() {
        logIn();
        AttendanceActivity host = launch(AttendanceActivity.class, new Intent());   // tile 考勤打卡
        CalendarFragment1 calendar = (CalendarFragment1) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarFragment1).findFirst().get();
        calendar.onLocationChanged(fix(34.7466, 113.6253, "测试门店打卡点"), TencentLocation.ERROR_OK, "");
        waitForText(host, "上班打卡");
        click(host.findViewById(R.id.layout_click_button));
        assertEquals("打卡成功", toast());
        JsonObject clock = StubServer.STORE.first("attendance", a -> "测试门店打卡点".equals(Store.str(a, "clock_address")));
        assertNotNull(clock);
    }

    @Test
    public void clockOutFollowsClockIn() {
        typeLogin("13800000002", "test5678");   // another agent, so the seeded agent's day stays unclocked
        nextStarted();
        AttendanceActivity host = launch(AttendanceActivity.class, new Intent());
        CalendarFragment1 calendar = (CalendarFragment1) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarFragment1).findFirst().get();
        calendar.onLocationChanged(fix(34.7466, 113.6253, "测试下班打卡点"), TencentLocation.ERROR_OK, "");
        waitForText(host, "上班打卡");
        click(host.findViewById(R.id.layout_click_button));
        waitForText(host, "下班打卡");   // the rules again after the clock-in
        click(host.findViewById(R.id.layout_click_button));
        waitUntil(() -> StubServer.STORE.list("attendance", a -> "2".equals(Store.str(a, "agent_id"))
                && "测试下班打卡点".equals(Store.str(a, "clock_address"))).size() == 2);
    }

    @Test
    public void fieldClockInIsStored() {
        logIn();
        java.util.ArrayList<String> types = new java.util.ArrayList<>(java.util.List.of("拜访客户", "外出看房"));
        FieldClickActivity field = launch(FieldClickActivity.class, new Intent()   // as the calendar opens it outside the range
                .putExtra("latitude", "34.7801").putExtra("longitude", "113.6602").putExtra("address", "测试外勤：客户小区门口")
                .putExtra("isclock", true).putExtra("type", "am_in").putStringArrayListExtra("field_type", types));
        click(field.findViewById(R.id.tv_type));
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        click(field.findViewById(R.id.tv_submit));
        waitUntil(field::isFinishing);
        JsonObject clock = StubServer.STORE.first("attendance", a -> "测试外勤：客户小区门口".equals(Store.str(a, "clock_address")));
        assertNotNull(clock);
        assertEquals("拜访客户", Store.str(clock, "field_clock_type"));
    }

    @Test
    public void aFieldClockNeedsAType() {
        logIn();
        FieldClickActivity field = launch(FieldClickActivity.class, new Intent()
                .putExtra("latitude", "34.7801").putExtra("longitude", "113.6602").putExtra("address", "测试外勤：没有类型"));
        click(field.findViewById(R.id.tv_submit));
        assertEquals("请选择打卡类型", toast());
    }

    @Test
    public void makeUpClockRequestIsSentAndItsDetailOpens() {
        logIn();
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        CardApplyActivity form = launch(CardApplyActivity.class, new Intent()   // a missed clock's 申请补卡 on the calendar
                .putExtra("work_time", "09:00").putExtra("date", yesterday).putExtra("clock_id", 0));
        ((android.widget.EditText) form.findViewById(R.id.excuse)).setText("测试补卡：早上忘记打卡");
        click(form.findViewById(R.id.submit));
        assertEquals("补卡申请已提交", toast());
        JsonObject saved = StubServer.STORE.first("approvals", a -> "测试补卡：早上忘记打卡".equals(Store.str(a, "apply_content")));
        assertNotNull(saved);
        AttendanceDetailsActivity detail = launch(AttendanceDetailsActivity.class, new Intent().putExtra("id", Store.str(saved, "id")));   // its 补卡 row
        waitForText(detail, "测试补卡：早上忘记打卡");
    }

    @Test
    public void theMapShowsTheCurrentPlace() throws ReflectiveOperationException {
        logIn();
        AttendanceActivity host = launch(AttendanceActivity.class, new Intent());
        CalendarFragment1 calendar = (CalendarFragment1) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarFragment1).findFirst().get();
        calendar.onLocationChanged(fix(34.7466, 113.6253, "测试地图打卡点"), TencentLocation.ERROR_OK, "");
        waitForText(host, "测试地图打卡点");
        click(host.findViewById(R.id.txt_access_location));
        Intent map = nextScreen();
        assertEquals(AttendanceMapActivity.class.getName(), map.getComponent().getClassName());
        AttendanceMapActivity shown = launch(AttendanceMapActivity.class, map);
        shown.activate(location -> { });   // the map turns on its my-location layer
        java.lang.reflect.Field listener = AttendanceMapActivity.class.getDeclaredField("mLocationListener");   // the SDK's fix goes to it
        listener.setAccessible(true);
        ((com.tencent.map.geolocation.TencentLocationListener) listener.get(shown))
                .onLocationChanged(fix(34.7466, 113.6253, "测试地图打卡点"), TencentLocation.ERROR_OK, "");
        waitForText(shown, "测试地图打卡点");
    }
}
