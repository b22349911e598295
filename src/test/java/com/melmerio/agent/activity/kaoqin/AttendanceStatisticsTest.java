package com.melmerio.agent.activity.kaoqin;


import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attendance (考勤打卡): the statistics tab shows the month's attendance groups from the server, weekends not counted as 缺卡. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceStatisticsTest extends OfficeAppTest {

    @Test
    public void statisticsTabShowsTheMonth() {
        logIn();
        AttendanceActivity host = launch(AttendanceActivity.class, workTile("考勤打卡"));
        click(host.findViewById(R.id.txt_statistics));
        waitForText(host, "出勤天数");
        long workDays = java.time.LocalDate.now().withDayOfMonth(1).datesUntil(java.time.LocalDate.now())
                .filter(d -> d.getDayOfWeek().getValue() <= 5).count();
        waitForText(host, " | " + workDays + " 次 | 缺卡");   // the past work days without a clock; weekends are rest days
        org.junit.Assert.assertTrue(host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.melmerio.agent.activity.kaoqin.fragment.StatisticsFragment && f.isVisible()));
    }
}
