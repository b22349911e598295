package com.melmerio.agent.activity.kaoqin.fragment;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.kaoqin.FieldClickActivity;
import com.melmerio.agent.activity.kaoqin.StartApplyActivity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.xutils.view.annotation.ViewInject;

public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {


    @ViewInject(R.id.layout_click)
    LinearLayout mClickLayout;
    @ViewInject(R.id.layout_click_button)
    LinearLayout mClickButton;
    @ViewInject(R.id.txt_click_type)
    TextView mClickTypeTxt;
    @ViewInject(R.id.layout_normal)
    LinearLayout mNormalLayout;

    @ViewInject(R.id.txt_time)
    TextView mTimeTxt;

    @ViewInject(R.id.txt_access_status)
    TextView mAccessStatusTxt;

    @ViewInject(R.id.img_ask_for_leave)
    TextView mApplyTime;

    @ViewInject(R.id.list_record)
    NoScrollListView mRecordList;
    private TencentLocation mLocation;
    private ClockConfigResult.Data mClockConfig;
    private String mLatitude;
    private String mLongitude;
    private String mAddress;
    private Handler mHandler;
    private CalendarDay mSelectedDay;
    private DaySelectDecorator mSelectDecorator = new DaySelectDecorator();
    private CalendarDay mCurrentMonth;
    private boolean isWaiqin = false;

    private boolean isSelectDayChange = false;
    private boolean isPreWeekMode = false;

    private boolean isMonthEque = false;
    //日历标题
    @ViewInject(R.id.txttime)
    TextView txttime;

    private boolean isfirst = true;
    private int countMonth = 0;
    private int count1 = 0;
    private Date start, end;
    private Date selday;


    private boolean ifGetAttendanceConfig;

    // 计算两地间的距离
    double distance;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_click_button:
                if (mClockConfig == null) {
                    return;
                } else {
                    // distance is updated only when the config has both origin coordinates and a
                    // location is known; otherwise it keeps its last value, 0.0 at first.
                    // Non-numeric coordinates make parseDouble throw.
                    if (!TextUtils.isEmpty(mClockConfig.origin_longitude) && !TextUtils.isEmpty(mClockConfig.origin_latitude)) {
                        if (mLocation != null) {
                            distance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), Double.parseDouble(mClockConfig.origin_latitude), Double.parseDouble(mClockConfig.origin_longitude));
                        }
                    }
                }
                // Clocking is offered only for today; any other selected day opens the leave
                // application with request code 2.
                if (CalendarDay.today().equals(mSelectDecorator.getDay())) {
                    if (isWaiqin) {
                        // Field clocking needs at least one configured field clock type; the list
                        // is copied into an ArrayList for putStringArrayListExtra.
                        if (mClockConfig != null && mClockConfig.field_clock != null && mClockConfig.field_clock.field_clock_type != null && mClockConfig.field_clock.field_clock_type.size() > 0) {
                            ArrayList<String> types = new ArrayList<>();
                            types.addAll(mClockConfig.field_clock.field_clock_type);
                            startActivityForResult(new Intent(getContext(), FieldClickActivity.class).putExtra("latitude", mLatitude).putExtra("longitude", mLongitude)
                                    .putExtra("address", mAddress).putExtra("distance", distance).putExtra("isclock", mClickButton.isEnabled()).putExtra("type", mClockConfig.clock_type).putStringArrayListExtra("field_type", types), 4);
                        } else {
                            AlertToast("没有配置外勤打卡类型，无法外勤打卡！");

                        }
                    } else {
                        hitCard();
                    }
                } else {
                    startActivityForResult(new Intent(getContext(), StartApplyActivity.class), 2);
                }
                break;

        }

    }

    @Override

    public void onRefresh() {
        // Without a location the config fetch is not made; the flag is set instead of calling
        // getAttendanceConfig.
        if (mLocation != null) {
            ifGetAttendanceConfig = false;
            logss = true;
            getAttendanceConfig();
        } else {
            ifGetAttendanceConfig = true;
        }
        refreshData();
    }

    /**
     * In week mode start holds the week's Sunday and end its Monday, so startTime is formatted
     * from end and endTime from start, giving a Monday-to-Sunday range. In month mode, "1" in
     * "yyyy-M-1" is not a pattern letter and prints as is, so March 2024 gives "2024-3-1".
     */
    private void refreshData() {
        if (isfirst) {
            start = getWeekByEndDate(mSelectedDay.getDate());
            end = getWeekByFirstDate(mSelectedDay.getDate());
            String startTime = DateUtil.dateToString(end, "yyyy-M-d");
            String endTime = DateUtil.dateToString(start, "yyyy-M-d");
            getCalendar1(startTime, endTime);
        } else {
            String startTime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
            getCalendar(startTime);
        }
        String searchtime = DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd");
        getDayAttendance(searchtime);

    }

    boolean logss = false;

    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay date) {
        // In week mode date is taken as the range's last day and end as 6 days before it, so date
        // 2024-3-7 requests 2024-3-1 to 2024-3-7.
        if (isfirst) {
            count1++;

            Calendar calendar = date.getCalendar();
            start = date.getDate();
            for (int i = 0; i < 6; i++) {
                calendar.add(Calendar.DATE, -1);
                end = calendar.getTime();
            }
                // countMonth above zero means month-mode callbacks came first. count1 counts
                // week-mode callbacks since its last reset, and only the 3rd callback loads, or
                // the 2nd in the cases below.
                if (countMonth > 0) {
                    Date weekByFirstDate = getWeekByFirstDate(mSelectedDay.getDate());
                    // Date.getMonth is 0-based and compares month only, not year.
                    if (mSelectedDay.getDate().getMonth()==weekByFirstDate.getMonth()) {
                        LogUtil.i("devtag", "count1=" + count1);
                        if (count1 == 3) {
                            mCurrentMonth = date;
                            getCalendar1(DateUtil.dateToString(end,"yyyy-M-d"),DateUtil.dateToString(date.getDate(),"yyyy-M-d"));
                            countMonth = 0;
                        }else if (count1 == 2 && end.getDate()==1&&date.getDate().getDate()==7) {
                            mCurrentMonth = date;
                            getCalendar1(DateUtil.dateToString(end,"yyyy-M-d"),DateUtil.dateToString(date.getDate(),"yyyy-M-d"));
                            countMonth = 0;


                        }
                    }else if (count1 == 2) {
                        mCurrentMonth = date;
                        getCalendar1(DateUtil.dateToString(end,"yyyy-M-d"),DateUtil.dateToString(date.getDate(),"yyyy-M-d"));
                        countMonth = 0;

                    }
                }else if (countMonth==0)
                { int diffday=DateUtil.daysBetween(date.getDate(),mSelectedDay.getDate());
                if (diffday>0) {
                    Calendar calendar2 = mSelectedDay.getCalendar();
                    for (int i = 0; i < 7; i++) {
                        calendar2.add(Calendar.DATE, 1);
                        selday = calendar2.getTime();
                    }
                }else if (diffday<0)
                {
                    Calendar calendar2 = mSelectedDay.getCalendar();
                    for (int i = 0; i < 7; i++) {
                        calendar2.add(Calendar.DATE, -1);
                        selday = calendar2.getTime();
                    }
                }
                  mCurrentMonth = date;
                    getCalendar1Sel(DateUtil.dateToString(end,"yyyy-M-d"),DateUtil.dateToString(date.getDate(),"yyyy-M-d"),selday);
                }
        } else {
            // countMonth counts month-mode callbacks. With a pending day change it loads on the
            // 2nd callback when isMonthEque is set and on the 3rd when it is not.
            countMonth++;

            if (isSelectDayChange&&isMonthEque&&isPreWeekMode) {
                if (countMonth == 2) {
                    mCurrentMonth = date;
                    String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                    getCalendar(searchtime);
                    count1 = 0;

                    isSelectDayChange = false;
                }
            } else if (isSelectDayChange&&!isMonthEque&&isPreWeekMode) {
                if (countMonth == 3) {
                    mCurrentMonth = date;
                    String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                    getCalendar(searchtime);
                    count1 = 0;
                    isSelectDayChange = false;
                }
            }
                else {
                if (isSelectDayChange) {
                    mCurrentMonth = date;
                    String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                    getCalendar(searchtime);

                    count1 = 0;
                    isSelectDayChange = false;
                } else {
                    if (count1 > 0) {
                        Date weekByEndDate = getWeekByEndDate(mSelectedDay.getDate());
                        if (mSelectedDay.getDate().getMonth() == weekByEndDate.getMonth()) {
                            mCurrentMonth = date;
                            String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                            getCalendar(searchtime);
                            count1 = 0;
                        } else if (countMonth == 2) {
                            mCurrentMonth = date;
                            String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                            getCalendar(searchtime);
                            count1 = 0;

                        }
                    } else if (count1 == 0) {
                        int diffday = DateUtil.daysBetween(date.getDate(), mSelectedDay.getDate());
                        if (diffday > 0) {
                            Date month1 = getMonthafter(mSelectedDay.getDate());
                            selday = month1;

                        } else if (diffday < 0) {
                            Date month1 = getMonthAgo(mSelectedDay.getDate());
                            selday = month1;
                        }
                        mCurrentMonth = date;
                        getCalendarSel(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
                    }
                }

            }

        }
    }


    /**
     * Returns the Monday of the Monday-to-Sunday week holding date. Calendar numbers SUNDAY as 1
     * and MONDAY as 2, so a Sunday is first moved back to Saturday; otherwise 2 - 1 = +1 would
     * land on the following Monday.
     */
    private Date getWeekByFirstDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int dayOfWeek;
        //判断该日期是不是周日
        if (Calendar.SUNDAY == cd.get(Calendar.DAY_OF_WEEK)) {
            cd.add(Calendar.DATE, -1);//是周日就往前退一天，确保找的是所在周的第一天
        }
        cd.setFirstDayOfWeek(Calendar.MONDAY); //设定周一为周内第一天
        dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        // Adds 2 - dayOfWeek days, e.g. a Wednesday (4) moves back 2 days and a Saturday (7) moves
        // back 5.
        cd.add(Calendar.DATE, cd.getFirstDayOfWeek() - dayOfWeek); //退回到本周周一
        LogUtil.i("devtag", "sdf=" + sdf.format(cd.getTime()));
        return cd.getTime();
    }

    /**
     * Returns the Sunday that closes the same Monday-to-Sunday week, i.e. that week's Monday plus
     * 6 days. For Wednesday 2024-3-13 it returns 2024-3-17.
     */
    private Date getWeekByEndDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int dayOfWeek;
        //判断该日期是不是周日
        if (Calendar.SUNDAY == cd.get(Calendar.DAY_OF_WEEK)) {
            cd.add(Calendar.DATE, -1);//是周日就往前退一天，确保找的是所在周的第一天
        }
        cd.setFirstDayOfWeek(Calendar.MONDAY); //设定周一为周内第一天
        dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        cd.add(Calendar.DATE, cd.getFirstDayOfWeek() - dayOfWeek); //退回到本周周一
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(cd.getTime());
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, 1);
        }
        LogUtil.i("devtag", "sdf1=" + sdf.format(calendar.getTime()));
        return calendar.getTime();
    }


    /**
     * Calendar clamps the day when the target month is shorter, e.g. 2024-3-31 becomes 2024-2-29.
     * Formatting with "yyyy-M-d" keeps only year, month and day before DateUtil.getDate turns it
     * back into a Date.
     */
    public Date getMonthAgo(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        String sdfnums = sdf.format(calendar.getTime());
        Date date1 = DateUtil.getDate(sdfnums);
        return date1;
    }

    /**
     * Same clamping going forward, e.g. 2024-1-31 becomes 2024-2-29.
     */
    public Date getMonthafter(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        String sdfnums = sdf.format(calendar.getTime());
        Date date1 = DateUtil.getDate(sdfnums);
        return date1;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected day and title are updated before the same-day check, so re-selecting the
        // current day still refreshes the title. getDay must not return null here.
        mSelectedDay = date;
        txttime.setText(DateUtil.dateToString(date.getDate(), "yyyy-M-d"));
        CalendarDay oldDay = mSelectDecorator.getDay();
        if (oldDay.equals(date)) {
            return;
        }
        String time = DateUtil.dateToString(date.getDate(), "yyyy-MM-dd");
        getDayAttendance(time);
        mSelectDecorator.setDay(date);
        widget.invalidateDecorators();

        CalendarDay today = CalendarDay.today();
        if (date.equals(today)) {

            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.VISIBLE);
            mAccessStatusTxt.setVisibility(View.VISIBLE);
            mRecordList.setVisibility(View.VISIBLE);
            mApplyTime.setVisibility(View.VISIBLE);

            // The button starts disabled and grey with the clock-in label until the config fetch
            // updates it.
            mClickButton.setEnabled(false);
            mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
            mClickTypeTxt.setTextSize(13);
            mClickTypeTxt.setText("上班打卡");
            if (mLocation != null) {
                ifGetAttendanceConfig = false;
                getAttendanceConfig();
            } else {
                ifGetAttendanceConfig = true;
            }
            // Posting mTimeRunner happens only for today; the future and past branches remove its
            // pending posts.
            mHandler.post(mTimeRunner);
        } else if (date.isAfter(today)) {
            mHandler.removeCallbacks(mTimeRunner);
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.GONE);
            mAccessStatusTxt.setVisibility(View.GONE);
            mRecordList.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.GONE);
            // Future days only offer a leave request, so time, status and records are hidden.
            mClickButton.setEnabled(true);
            mClickButton.setBackgroundResource(R.drawable.circle_ask_leave1);
            mClickTypeTxt.setText("请假");
            mClickTypeTxt.setTextSize(19);
        } else {
            mHandler.removeCallbacks(mTimeRunner);
            mRecordList.setVisibility(View.VISIBLE);
            mClickLayout.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.VISIBLE);

        }
    }
}
