package com.melmerio.agent.activity.kaoqin;

import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attendance (考勤打卡): the statistics tab shows the month's attendance groups from the server. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceStatisticsTest extends OfficeAppTest {

    @Test
    public void statisticsTabShowsTheMonth() {
        logIn();
        AttendanceActivity host = launch(AttendanceActivity.class, new Intent());   // tile 考勤打卡
        click(host.findViewById(R.id.txt_statistics));
        waitForText(host, "出勤天数");
        waitForText(host, "缺卡");
        org.junit.Assert.assertTrue(host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.melmerio.agent.activity.kaoqin.fragment.StatisticsFragment && f.isVisible()));
    }
}
