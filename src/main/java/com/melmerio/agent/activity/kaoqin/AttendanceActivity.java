/*
 * Hosts the attendance screen, which has a calendar tab and a statistics tab sharing one
 * container, plus a record tab that opens the approval list instead. init reuses any fragments the
 * fragment manager restored, adds the calendar fragment only if none exists, and shows it. The
 * statistics fragment is created the first time its tab is tapped. Tabs hide and show fragments
 * rather than replace them, so each keeps its state while hidden. goCalendar lets other code jump
 * back to the calendar tab and select a date. Permission results are passed on to every attached
 * fragment.
 */
package com.melmerio.agent.activity.kaoqin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.kaoqin.fragment.CalendarFragment1;
import com.melmerio.agent.activity.kaoqin.fragment.StatisticsFragment;
import com.melmerio.agent.activity.shenpi.SpListActivity;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 考勤
 *
 */
public class AttendanceActivity extends BaseActivity implements
        View.OnClickListener {
    @ViewInject(R.id.txt_card)
    TextView txt_card;
    @ViewInject(R.id.txt_record)
    TextView txt_record;
    @ViewInject(R.id.txt_statistics)
    TextView txt_statistics;

    private StatisticsFragment statisticsFragment;
    private CalendarFragment1 mCalendarFragment;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void init() {
        setTitleText("考勤");

        // The tab's selected state marks which fragment is visible, and the calendar is the
        // starting tab.
        txt_card.setSelected(true);

        // The calendar fragment is added here unless it was restored, and never removed. The tabs
        // only hide and show it, so goCalendar can always reach it.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment1) {
                mCalendarFragment = (CalendarFragment1) f;
            } else if (f instanceof StatisticsFragment) {
                // After a restore the statistics fragment may still be attached. Keeping its
                // reference stops a second copy from being added later.
                statisticsFragment = (StatisticsFragment) f;
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (mCalendarFragment == null) {
            mCalendarFragment = CalendarFragment1.newInstance();
            transaction.add(R.id.layout_container, mCalendarFragment);
        }
        // A restored statistics fragment could be visible, so it is hidden so that only the
        // calendar shows.
        if (statisticsFragment != null)
            transaction.hide(statisticsFragment);
        transaction.show(mCalendarFragment);
        transaction.commit();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(this);
        message.setOnClickListener(this);

        txt_card.setOnClickListener(this);
        txt_statistics.setOnClickListener(this);
        txt_record.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click but is committed only in the two tab cases. The
        // back and record cases never use it.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.txt_card:
                setTitleText("考勤");
                txt_card.setSelected(true);
                txt_statistics.setSelected(false);
                txt_record.setSelected(false);
                // The statistics fragment is null until its tab is first opened, so there is
                // nothing to hide before then.
                if (statisticsFragment != null)
                    transaction.hide(statisticsFragment);
                transaction.show(mCalendarFragment);
                transaction.commit();
                break;
            case R.id.txt_statistics:
                setTitleText("统计");
                txt_card.setSelected(false);
                txt_statistics.setSelected(true);
                txt_record.setSelected(false);
                if (mCalendarFragment != null)
                    transaction.hide(mCalendarFragment);
                // The fragment is created and added once, on the first tap. Later taps only show
                // the existing instance.
                if (statisticsFragment == null) {
                    statisticsFragment = StatisticsFragment.newInstance();
                    transaction.add(R.id.layout_container, statisticsFragment);
                }
                transaction.show(statisticsFragment);
                transaction.commit();
                break;
            case R.id.txt_record:
                startActivity(new Intent(this, SpListActivity.class)
                        .putExtra("index", "1"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void goCalendar(String date) {
        // performClick runs onClick's txt_card case at once, which resets the title and tab
        // selection and commits showing the calendar. The date is then selected on the fragment
        // instance.
        txt_card.performClick();
        mCalendarFragment.selectDay(date);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each attached fragment gets the result, so a fragment that asked for a permission is
        // told the outcome whichever tab is showing. Null lists and null entries are skipped.
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        if (fs != null) {
            for (Fragment f : fs) {
                if (f != null) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
