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
}
