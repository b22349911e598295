/*
 * Runs the attendance screen: a month calendar painted from per-day server status, a panel for the
 * selected day with its clock records and approvals, and, for today, a clock button whose state
 * comes from the device location and a server clock configuration. A refresh posted from init
 * starts three requests: the configuration, the month and the selected day. The configuration
 * request goes out only once a location fix exists; otherwise it waits through
 * ifGetAttendanceConfig until onLocationChanged. The clock button leads to hitCard, a field-clock
 * screen or a leave form, and a child screen returning result 1 makes onActivityResult reload.
 * mCurrentMonth, mSelectedDay and mDataDays are shared by the request callbacks and the day
 * decorators.
 */
package com.melmerio.agent.activity.kaoqin.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceDetailsActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceMapActivity;
import com.melmerio.agent.activity.kaoqin.CardApplyActivity;
import com.melmerio.agent.activity.kaoqin.FieldClickActivity;
import com.melmerio.agent.activity.kaoqin.StartApplyActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Attendance;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.DayAttendanceResult;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.materialcalendarview.spans.DayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.DayLabelSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayLabelSpan;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 考勤日历页面
 *
 */
public class CalendarFragment extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Request code passed to requestPermissions in showL and matched in
     * onRequestPermissionsResult; that method ignores any other code.
     */
    private static final int BAIDU_READ_PHONE_STATE =100;//定位权限请求

    /**
     * View fields bound by x.view().inject in onCreateView. They stay null until then, so init,
     * registerEvents and every callback that touches them must run after the view is created.
     */
    @ViewInject(R.id.calendar_view)
    MaterialCalendarView mCalendarView;
    @ViewInject(R.id.list_record)
    NoScrollListView mRecordList;
    @ViewInject(R.id.list_approve)
    NoScrollListView mApproveList;
    @ViewInject(R.id.txt_click_type)
    TextView mClickTypeTxt;
    @ViewInject(R.id.txt_click_summary)
    TextView mClickSummaryTxt;
    @ViewInject(R.id.txt_access_status)
    TextView mAccessStatusTxt;
    @ViewInject(R.id.txt_time)
    TextView mTimeTxt;
    @ViewInject(R.id.txt_access_location)
    TextView mAccessLocationTxt;
    @ViewInject(R.id.root)
    DragContainerLayout mDragContainer;
    @ViewInject(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;
    @ViewInject(R.id.scroll)
    ScrollView mScroll;
    @ViewInject(R.id.layout_click)
    LinearLayout mClickLayout;
    @ViewInject(R.id.layout_normal)
    LinearLayout mNormalLayout;
    @ViewInject(R.id.img_ask_for_leave)
    TextView mApplyTime;
    @ViewInject(R.id.layout_click_button)
    LinearLayout mClickButton;
    /**
     * Year-month picker built on first use in showTimePicker and then reused. Its range and
     * starting position are therefore fixed when it is first built.
     */
    TimePickerDialog mDialogDate;

    /**
     * Holds the highlighted day. onDateSelected compares against it to skip a repeated selection,
     * and onClick reads it to decide whether the clock button acts on today.
     */
    private DaySelectDecorator mSelectDecorator = new DaySelectDecorator();
    /**
     * Greys out grid cells from neighbouring months. It reads mCurrentMonth while drawing, so
     * getCalendar adds it back after every month load.
     */
    private OtherDayDecorator mOtherDayDecorator = new OtherDayDecorator();

    /**
     * Day that anchors the page on screen. getCalendar uses it to build the request and to drop
     * late responses, and each DayDecorator takes its year and month from it.
     */
    private CalendarDay mCurrentMonth;
    /**
     * Day whose records the panel shows. Every reload, whether after a child screen, a refresh or
     * a clock, passes it to getDayAttendance.
     */
    private CalendarDay mSelectedDay;
    /**
     * Reused by mTimeRunner on each tick instead of allocating a new Calendar every second.
     */
    private Calendar mCurrTime;
    /**
     * Created in init with the looper of the calling thread. It drives the clock ticker and passes
     * location callbacks on to getAttendanceConfig.
     */
    private Handler mHandler;
    private AttendanceRequest mAttendanceRequest;
    private DayAttendanceAdapter mAttendanceAdapter;
    private DayApproveListAdapter mApproveListAdapter;

    /**
     * Last fix kept by onLocationChanged. It is null until the first good fix, and that null makes
     * refreshes, selections and clocks defer the configuration request.
     */
    private TencentLocation mLocation;
    private ClockConfigResult.Data mClockConfig;
    /**
     * Text forms of the fix, sent with the configuration request, the clock request and the log.
     * Both are null before the first fix.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * Place name of the fix, or its address when the name is empty. It is shown on the status bar
     * and sent with hitCard.
     */
    private String mAddress;

    /**
     * Distance from the fix to the configured clock point, computed inside canClick.
     * Double.MAX_VALUE stands for unknown, so when clock_used_range is set, a missing fix or an
     * unparsable coordinate fails the range test. canClick restores this value at the end of every
     * run.
     */
    private double mDistance = Double.MAX_VALUE;
    /**
     * Days that carry server status, appended by each DayDecorator constructor. DaySelectDecorator
     * reads it to decide whether a past selected day keeps its status disc.
     */
    private List<CalendarDay> mDataDays = new ArrayList<>();
    /**
     * Set by canClick when the enabled button should open the field-clock screen instead of
     * calling hitCard.
     */
    private boolean isWaiqin = false;
    /**
     * True when a configuration request was wanted but no fix existed yet; onLocationChanged then
     * issues it. It is cleared each time a request goes out with a fix, and by every 200 response.
     */
    private boolean ifGetAttendanceConfig;
    private LocationManager systemLocationManager;

    /**
     * Plain factory. No arguments go into a Bundle, so all state comes from init and the
     * listeners.
     */
    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        return fragment;
    }

    /**
     * Jumps to a date given as a string and parsed by DateUtil.getDate. Unlike onDateSelected, it
     * does not skip a day that is already selected, and it calls setCurrentDate so the calendar
     * pages to that month. The panel then follows the same three cases: today, a later day or an
     * earlier day.
     */
    public void selectDay(String date) {
        Date selectedDate = DateUtil.getDate(date);
        CalendarDay calendarDay = CalendarDay.from(selectedDate);
        mSelectedDay = calendarDay;
        mCalendarView.setSelectedDate(selectedDate);
        // The selection ring follows the new day; invalidateDecorators below makes the calendar
        // redraw with it.
        mSelectDecorator.setDay(CalendarDay.from(selectedDate));
        mCalendarView.invalidateDecorators();
        mCalendarView.setCurrentDate(selectedDate);
        // The detail request uses yyyy-MM-dd, the form that every getDayAttendance caller uses.
        getDayAttendance(DateUtil.dateToString(selectedDate, "yyyy-MM-dd"));

        CalendarDay today = CalendarDay.today();
        // Today: the clock panel is shown with the ticking time, but the button starts disabled
        // and grey. It stays that way until a configuration response lets canClick enable it.
        if(calendarDay.equals(today)) {
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.VISIBLE);
            mAccessStatusTxt.setVisibility(View.VISIBLE);
            mRecordList.setVisibility(View.VISIBLE);
            mApplyTime.setVisibility(View.VISIBLE);
            mClickButton.setEnabled(false);
            mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
            mClickTypeTxt.setTextSize(13);
            // The caption is reset to 上班打卡 and the size to 13, undoing the 请假 caption and size 19
            // that the later-day case leaves behind.
            mClickTypeTxt.setText("上班打卡");
            // With a fix the configuration is fetched at once. Without one, the flag defers the
            // request to onLocationChanged.
            if(mLocation != null){
                ifGetAttendanceConfig = false;
                getAttendanceConfig();
            } else {
                ifGetAttendanceConfig = true;
            }
            // Restarts the ticker, which the other two cases stop.
            mHandler.post(mTimeRunner);
        } else if(calendarDay.isAfter(today)) {
            mHandler.removeCallbacks(mTimeRunner);
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.GONE);
            mAccessStatusTxt.setVisibility(View.GONE);
            mRecordList.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.GONE);
            mClickButton.setEnabled(true);
            mClickButton.setBackgroundResource(R.drawable.circle_ask_leave);
            mClickTypeTxt.setText("请假");
            mClickTypeTxt.setTextSize(19);
        } else {
            mHandler.removeCallbacks(mTimeRunner);
            mRecordList.setVisibility(View.VISIBLE);
            mClickLayout.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.VISIBLE);
            mApplyTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ticker for the today panel. It re-posts itself before doing any work, so once posted it runs
     * every 1000 ms until removeCallbacks. Each tick formats the wall clock, so 9:05:03 in the
     * morning shows as 09:05:03.
     */
    private Runnable mTimeRunner = new Runnable() {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        @Override
        public void run() {
            mHandler.postDelayed(this, 1000);
            long time = System.currentTimeMillis();
            mCurrTime.setTimeInMillis(time);
            String text = df.format(mCurrTime.getTime());
            mTimeTxt.setText(text);
        }
    };

    /**
     * Stops the ticker before teardown. Without this, the self-posting runnable would keep firing
     * and writing into mTimeTxt.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTimeRunner);
        super.onDestroy();
    }

    /**
     * Request codes set in this fragment: 1 is the reclock form from a record row, 2 the leave
     * form, 3 the approval details and 4 the field-clock screen. Result code 1 from any of them
     * reloads the month and the selected day. Other result codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(resultCode == 1) {
                    // The pattern fixes the day part at 1, so the calendar request always names
                    // the first day of the shown month. For example, the third month of a year
                    // gives a string ending in -3-1.
                    getCalendar(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
                    getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                }
                break;
            case 2:
                if(resultCode == 1) {
                    getCalendar(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
                    getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                }
                break;
            case 3:
                if(resultCode == 1) {
                    getCalendar(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
                    getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                }
                break;
            case 4:
                // Only the field-clock return also refetches the configuration, which resets the
                // button through canClick. This call does not check for a fix first.
                if(resultCode == 1) {
                    getAttendanceConfig();
                    getCalendar(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
                    getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the caller adds the returned view.
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Binds every @ViewInject field of this fragment to the inflated view. Nothing may touch
        // those fields before this line.
        x.view().inject(this, view);
        return view;
    }

    /**
     * One-time setup. The handler, request helper and both day anchors must exist before the
     * posted refresh runs, because onRefresh and the request methods read all of them.
     */
    @Override
    protected void init() {
        super.init();
        mHandler = new Handler();
        mCurrTime = Calendar.getInstance();
        // A single request helper serves every call in this class: calendar, day detail,
        // configuration, clock and log.
        mAttendanceRequest = new AttendanceRequest(getContext());
        mCurrentMonth = CalendarDay.today();
        mSelectedDay = CalendarDay.today();
        // Month title becomes year-month text, so the page for the third month reads as the year
        // followed by -03.
        mCalendarView.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM", Locale.CHINA)));

        // The button starts disabled; only canClick, or a move to a later day, enables it.
        mClickButton.setEnabled(false);
        mNormalLayout.setVisibility(View.GONE);
        mApproveList.setVisibility(View.GONE);

        // Tells the pull layout which child to watch when deciding whether a pull should start.
        mRefreshLayout.setRefreshView(mScroll);
        // Posted rather than called directly, so refresh runs after the current layout pass
        // instead of during init.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.refresh();
            }
        });
        // Starts the ticker because the initial selection is today.
        mHandler.post(mTimeRunner);
        ((BaseActivity) getActivity()).initTecent();   //定位

        // Checks or requests location permission; a fix then arrives in onLocationChanged.
        showL();

        // Put a down arrow on the calendar title and pad it via the private "title" view
        try {
            // Reflection on a private field named title inside MaterialCalendarView.
            // getDeclaredMethod finds only methods declared by the field's own declared type, not
            // inherited ones. A missing field or method ends in the catch blocks below, which only
            // print the trace and leave the title plain.
            Field field=mCalendarView.getClass().getDeclaredField("title");
            field.setAccessible(true);
            Method m = field.getType().getDeclaredMethod(
                    "setCompoundDrawablesWithIntrinsicBounds", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE });
            Object value = field.get(mCalendarView);
            // The four int arguments are left, top, right and bottom. icon_down becomes the
            // right-hand drawable, and 0 means no drawable on the other sides.
            m.invoke(value, 0, 0, R.mipmap.icon_down, 0);
            Method method = field.getType().getDeclaredMethod("setPadding", new Class[]{Integer.TYPE,Integer.TYPE,Integer.TYPE,Integer.TYPE});

            Object obj = field.get(mCalendarView);
            // 60dp of padding on the left and right, converted to pixels by DisplayUtil.dip2px;
            // top and bottom are 0.
            method.invoke(obj,DisplayUtil.dip2px(getContext(),60),0,DisplayUtil.dip2px(getContext(),60),0);
        }
        catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts location only when both coarse and fine permission are granted. If either is missing,
     * both are requested under code 100, and location starts from onRequestPermissionsResult
     * instead. Exceptions from getTxLocation are caught and printed, so no fix comes from that
     * attempt.
     */
    @Override
    public void showL(){
        if ( ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission( getContext(),Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            try {
                ((BaseActivity) getActivity()).getTxLocation(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Permissions are requested through the host activity with both names, coarse first,
            // and grantResults follow this order.
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_COARSE_LOCATION ,
                    Manifest.permission.ACCESS_FINE_LOCATION }, BAIDU_READ_PHONE_STATE);
        }
    }
    /**
     * Only grantResults[0] is checked, which is the coarse-location result given the order in
     * showL. A refusal is only logged, so the screen keeps running without a fix and configuration
     * requests stay deferred.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("locperm","requestcode="+requestCode);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i("locperm","33333333");
                    try {
                        ((BaseActivity) getActivity()).getTxLocation(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    LogUtil.i("locperm","666666=");
                }
                break;
        }
    }

    /**
     * Wires the listeners after the views are injected. Tapping the calendar title opens the
     * year-month picker, and the draggable image opens the leave form under code 2.
     */
    @Override
    protected void registerEvents() {
        super.registerEvents();
        mClickButton.setOnClickListener(this);
        // The calendar's date and month callbacks go to onDateSelected and onMonthChanged in this
        // class.
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setOnMonthChangedListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mCalendarView.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        mDragContainer.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                startActivityForResult(new Intent(getContext(), StartApplyActivity.class), 2);
            }
        });
        // Opens the map screen. Extras are added only when a configuration is loaded; without one,
        // the map starts with no extras.
        mAccessLocationTxt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), AttendanceMapActivity.class);
                if(mClockConfig != null)
                {
                    // range, clocktime and the origin point come from the configuration. Empty
                    // origin coordinates are sent as empty strings rather than null.
                    intent.putExtra("range", mClockConfig.clock_range);
                    intent.putExtra("clocktime", mClockConfig.if_clock_time);
                    intent.putExtra("cox", TextUtils.isEmpty(mClockConfig.origin_longitude)?"":mClockConfig.origin_longitude);
                    intent.putExtra("coy", TextUtils.isEmpty(mClockConfig.origin_latitude)?"":mClockConfig.origin_latitude);
                    // isclock mirrors whether canClick left the button enabled.
                    if (mClickButton.isEnabled()) {
                        intent.putExtra("isclock", true);
                    }else {
                        intent.putExtra("isclock", false);

                    }
                    // Type label order of precedence: cross-store first, then field clock, then
                    // normal. getAttendanceConfig uses the same order for its entry log.
                    if (mClockConfig!=null&&mClockConfig.if_cross_store_clock) {
                        intent.putExtra("type", "跨店打卡");
                    }else if(mClockConfig!=null&&mClockConfig.field_clock!=null&&mClockConfig.field_clock.if_field_clock) {
                        intent.putExtra("type", "外勤打卡");
                    }else {
                        intent.putExtra("type", "正常打卡");
                    }

                }
                startActivity(intent);
            }
        });
    }

    /**
     * Distance to the origin point as last computed by getLog, sent in the log's gap field. It is
     * 0.0 until first computed.
     */
    double dis;
    /**
     * Handles only the clock button, and does nothing while no configuration is loaded. For today
     * it opens the field-clock screen or calls hitCard, depending on isWaiqin from canClick. Any
     * other day opens the leave form. Earlier days hide the clock panel, so that path serves later
     * days.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_click_button:
                if (mClockConfig!=null) {
                    if (!TextUtils.isEmpty(mClockConfig.origin_longitude) && !TextUtils.isEmpty(mClockConfig.origin_latitude)) {
                        if (mLocation != null) {
                            // Updates distance to the origin point for the field-clock screen. It
                            // keeps its previous value when the coordinates or the fix are
                            // missing.
                            distance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                                    Double.parseDouble(mClockConfig.origin_latitude), Double.parseDouble(mClockConfig.origin_longitude));
                        }
                    }
                    // The selection decorator's day, not mSelectedDay, decides whether this is
                    // today's clock.
                    if (CalendarDay.today().equals(mSelectDecorator.getDay())) {
                        if (isWaiqin) {//外勤打卡
                            // Field clocking needs at least one configured field type. The list is
                            // copied into an ArrayList because putStringArrayListExtra takes that
                            // type.
                            if (mClockConfig!=null&&mClockConfig.field_clock != null && mClockConfig.field_clock.field_clock_type!=null&&mClockConfig.field_clock.field_clock_type.size()>0) {
                                ArrayList<String>str=new ArrayList<>();
                                str.addAll(mClockConfig.field_clock.field_clock_type);
                                // The screen receives the fix, address, distance, button state and
                                // clock_type. Request code 4 brings its result back to
                                // onActivityResult, which refetches the configuration, month and
                                // day.
                                startActivityForResult(new Intent(getContext(), FieldClickActivity.class)
                                        .putExtra("latitude", mLatitude).putExtra("longitude", mLongitude).putExtra("address", mAddress).putExtra("distance", distance)
                                        .putExtra("isclock",mClickButton.isEnabled()).putExtra("type", mClockConfig.clock_type).putStringArrayListExtra("field_type",str),4);
                            } else {
                                // With no field types configured, the tap only shows a toast and
                                // no screen opens.
                                AlertToast("没有配置外勤打卡类型，无法外勤打卡！");
                            }
                        } else {
                            // Normal clock: the request uses the fix and network data held now,
                            // without a further range check here.
                            hitCard();//打卡
                        }
                    } else {
                        // Leave form under code 2, the same code the draggable image uses.
                        startActivityForResult(new Intent(getContext(), StartApplyActivity.class), 2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh handler that sends the configuration, month and day requests in parallel.
     * The configuration goes out only with a fix; otherwise the flag defers it. Only getCalendar's
     * callbacks end the pull indicator, so the month request alone decides when it stops.
     */
    @Override
    public void onRefresh() {
        if (mLocation!=null){
            ifGetAttendanceConfig = false;
            // logss is raised here and lowered when the configuration response arrives.
            logss=true;
            getAttendanceConfig();
        }else {
            ifGetAttendanceConfig = true;
        }
        getCalendar(DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1"));
        getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
    }

    /**
     * Stores the new page before requesting, so getCalendar's stale-response check compares
     * against this month. A response for a month already left is then dropped.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        mCurrentMonth = date;
        getCalendar(DateUtil.dateToString(date.getDate(), "yyyy-M-1"));
    }

    /**
     * mSelectedDay is updated before the early return, so reselecting the highlighted day keeps it
     * set but fetches nothing. Otherwise the method loads the day, moves the ring and sets the
     * panel by the same three cases as selectDay, without paging the calendar.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        mSelectedDay = date;
        CalendarDay day = mSelectDecorator.getDay();
        if(day.equals(date)) {
            return;
        }

        getDayAttendance(DateUtil.dateToString(date.getDate(), "yyyy-MM-dd"));
        mSelectDecorator.setDay(date);
        // The widget passed in is the calendar itself; invalidating redraws the ring on the new
        // day.
        widget.invalidateDecorators();

        CalendarDay today = CalendarDay.today();
        if(date.equals(today)) {
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.VISIBLE);
            mAccessStatusTxt.setVisibility(View.VISIBLE);
            mRecordList.setVisibility(View.VISIBLE);
            mApplyTime.setVisibility(View.VISIBLE);
            mClickButton.setEnabled(false);
            mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
            mClickTypeTxt.setTextSize(13);
            mClickTypeTxt.setText("上班打卡");
            if(mLocation != null){
                ifGetAttendanceConfig = false;
                getAttendanceConfig();
            } else {
                ifGetAttendanceConfig = true;
            }
            mHandler.post(mTimeRunner);
        } else if(date.isAfter(today)) {
            mHandler.removeCallbacks(mTimeRunner);
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.GONE);
            mAccessStatusTxt.setVisibility(View.GONE);
            mRecordList.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.GONE);
            mClickButton.setEnabled(true);
            mClickButton.setBackgroundResource(R.drawable.circle_ask_leave);
            mClickTypeTxt.setText("请假");
            mClickTypeTxt.setTextSize(19);
        } else {
            mHandler.removeCallbacks(mTimeRunner);
            mRecordList.setVisibility(View.VISIBLE);
            mClickLayout.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.VISIBLE);
            mApplyTime.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Turns the loaded configuration and current fix into the today button state, the status bar
     * and isWaiqin. if_clock with the range unused or met gives a normal green button. if_clock
     * out of range, or if_clock_time alone, gives the field button when field clocking is allowed.
     * Every other case disables the button. With clock_range 300, a distance of 120 gives green;
     * 450 gives the field button, or grey without field clocking.
     */
    private void canClick() {
        if(mClockConfig == null) {
            return;
        }
        // Parse errors in pos_cox or pos_coy are caught and logged. mDistance then stays at
        // Double.MAX_VALUE and fails any range test.
        try {
            // The caption starts as the configuration's title; the field branches overwrite it
            // with the field title.
            mClickTypeTxt.setText(mClockConfig.if_clock_title);
            mClickTypeTxt.setTextSize(13);
            if (!TextUtils.isEmpty(mClockConfig.pos_cox) && !TextUtils.isEmpty(mClockConfig.pos_coy)) {
                if (mLocation != null) {
                    mDistance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                            Double.parseDouble(mClockConfig.pos_cox), Double.parseDouble(mClockConfig.pos_coy));
                }
            }
        }catch (Exception e){
            LogUtil.i("canClick",e.getMessage());
        }
        LogUtil.i("canClick","distance="+mDistance);

        if (mClockConfig.if_clock) {
            // With clock_used_range false the distance is not consulted, and the button is enabled
            // wherever the fix is.
            if (!mClockConfig.clock_used_range || mDistance <= mClockConfig.clock_range){
                // In range, the status bar shows the current address with a location icon instead
                // of a warning.
                mAccessStatusTxt.setText(mAddress);
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_address, 0, 0, 0);
                mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(true);
                mClickButton.setBackgroundResource(R.drawable.circle_click_green);
                mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_green);
                isWaiqin = false;
            } else {
                // Reached only when the range is in use and the distance is past clock_range.
                // Field clocking then decides between the field button and a disabled one.
                if(mDistance > mClockConfig.clock_range && mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock){
                    mAccessStatusTxt.setText("您当前位置不在打卡范围");
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(true);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_waiqin);
                    mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
                    isWaiqin = true;
                    mClickTypeTxt.setText(mClockConfig.field_clock.if_field_clock_title);
                } else {
                    mAccessStatusTxt.setText("您当前位置不在打卡范围");
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(false);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
                    mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
                }
            }
        }else if(mClockConfig.if_clock_time) {
            if(mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock) {
                isWaiqin = true;
                mAccessStatusTxt.setText("您当前位置不在打卡范围");
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(true);
                mClickButton.setBackgroundResource(R.drawable.circle_click_waiqin);
                mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
                mClickTypeTxt.setText(mClockConfig.field_clock.if_field_clock_title);
            } else {
                mAccessStatusTxt.setText("您当前位置不在打卡范围");
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(false);
                mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
                mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
            }
        } else {
            mAccessStatusTxt.setText("您不在打卡时间范围");
            mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
            mClickButton.setEnabled(false);
            mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
            mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
        }
       // Resets the distance so the next call cannot reuse a value from an older fix.
       mDistance = Double.MAX_VALUE;
    }
    /**
     * Loads the status of each day in the shown month. The month at send time is captured, so a
     * response that arrives after the user has paged on is discarded rather than painting the
     * wrong month.
     */
    private void getCalendar(String date){
        final CalendarDay requestMonth = mCurrentMonth;
        mAttendanceRequest.getCalendar(date, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {

            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                // Ends the pull indicator on every response, whether successful or not.
                mRefreshLayout.refreshFinish();
                if(response.response.code() == 200) {
                    // A null data list leaves the current decorators in place.
                    if(response.result.data == null) {
                        return;
                    }
                    if(requestMonth.getYear() != mCurrentMonth.getYear() || requestMonth.getMonth() != mCurrentMonth.getMonth()) {
                        return;
                    }
                    // One decorator per day in the response. Each constructor records its day in
                    // mDataDays and builds it from mCurrentMonth, which equals requestMonth after
                    // the check above.
                    List<DayDecorator> dayDecorators = new ArrayList<DayDecorator>();
                    for (AttendanceCalendar.Data data : response.result.data) {
                        DayDecorator decorator = new DayDecorator(data);
                        dayDecorators.add(decorator);
                    }
                    // removeDecorators clears the selection and other-month decorators as well, so
                    // both are added back after the day decorators.
                    mCalendarView.removeDecorators();
                    mCalendarView.addDecorators(dayDecorators);
                    mCalendarView.addDecorator(mSelectDecorator);
                    mCalendarView.addDecorator(mOtherDayDecorator);
                }else {
                    // A non-200 status only shows the network error toast; the calendar keeps its
                    // previous decoration.
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }
    /**
     * Fetches the clock configuration for the current Wi-Fi BSSID and fix, then drives the today
     * button. A null data block, or a range rule without a clock point, disables the button with
     * the server's message and returns before canClick. Failures are ignored, so the button and
     * flag keep their previous state.
     */
    private void getAttendanceConfig() {
        mAttendanceRequest.getClickConfig(NetWorkUtils.getBSSID(getContext()), mLongitude, mLatitude, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {

            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                LogUtil.e("xxxxxx",response.response.code()+"");
                if (response.response.code() == 200) {
                    ifGetAttendanceConfig = false;
                    // Stored before the null check, so a null response also clears mClockConfig,
                    // and onClick then does nothing.
                    mClockConfig = response.result.data;
                    if(response.result.data == null)
                    {
                        mAccessStatusTxt.setText(response.result.message);
                        mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                        mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
                        mClickButton.setEnabled(false);
                        mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
                        return;
                    }else
                    {
                        // A range rule needs pos_cox and pos_coy. Without them the distance cannot
                        // be measured, so the button is disabled and pos_message is shown.
                        if(response.result.data.clock_used_range && (TextUtils.isEmpty(response.result.data.pos_cox) || TextUtils.isEmpty(response.result.data.pos_coy)))
                        {
                            mAccessStatusTxt.setText(response.result.pos_message);
                            mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                            mAccessStatusTxt.setBackgroundResource(R.drawable.round_bar_click_gray);
                            mClickButton.setEnabled(false);
                            mClickButton.setBackgroundResource(R.drawable.circle_click_gray);
                            return;
                        }
                    }
                    // canClick runs only after both guards pass, so it always sees a non-null
                    // configuration here.
                    canClick();
                    // The location link shows whenever the button is disabled. When the button is
                    // enabled, it shows only for cross-store or field clocking; an enabled normal
                    // clock hides it.
                    if (mClickButton.isEnabled()) {
                        if(mClockConfig.if_cross_store_clock) {
                            mAccessLocationTxt.setVisibility(View.VISIBLE);
                        } else if(mClockConfig.field_clock != null&& mClockConfig.field_clock.if_field_clock) {
                            mAccessLocationTxt.setVisibility(View.VISIBLE);
                        }else {
                            mAccessLocationTxt.setVisibility(View.GONE);
                        }
                    }else {
                        mAccessLocationTxt.setVisibility(View.VISIBLE);

                    }

                    // The entry log is sent only when if_clock_time is set, and its type follows
                    // the same order of precedence as the map extras.
                    if (response.result.data.if_clock_time) {
                        if (mClockConfig!=null&&mClockConfig.if_cross_store_clock) {
                            getLog("进入打卡页面","跨店打卡");
                        }else if(mClockConfig!=null&&mClockConfig.field_clock!=null&&mClockConfig.field_clock.if_field_clock) {
                            getLog("进入打卡页面","外勤打卡");
                        }else {
                            getLog("进入打卡页面","正常打卡");
                        }
                    }
                    logss=false;
                } else {
                    logss=false;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Snapshots of the provider and permission state taken in onStart and reported in each log.
     */
    boolean gpsEnabled;
    boolean okLocation;
    boolean okNet;
    /**
     * Takes the snapshot on every start. okLocation needs fine permission plus at least one of the
     * GPS or network providers enabled.
     */
    @Override
    public void onStart() {
        super.onStart();
        systemLocationManager=
                (LocationManager)getActivity().getSystemService(
                        Context.LOCATION_SERVICE);
        gpsEnabled= systemLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet =systemLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if ((gpsEnabled || okNet)
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            okLocation=true;
        } else {
            okLocation=false;
        }
    }

    /**
     * Distance to the origin point from the last tap on the clock button, passed to the
     * field-clock screen.
     */
    double distance;
    /**
     * Sends a log of the clock screen state. It dereferences mClockConfig at once, so callers need
     * a loaded configuration. It reports the address, latitude and longitude, dis as gap, the
     * three onStart flags and whether the button is enabled. The response is not acted on.
     */
    private void getLog(String actionType,String cliockType)
    {
        if (!TextUtils.isEmpty(mClockConfig.origin_longitude) && !TextUtils.isEmpty(mClockConfig.origin_latitude)) {
            if (mLocation != null) {
                // Updates dis only when origin coordinates and a fix exist; otherwise the last
                // value, 0.0 at first, is logged.
                dis = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                        Double.parseDouble(mClockConfig.origin_latitude), Double.parseDouble(mClockConfig.origin_longitude));
            }
        }
        logParams =new LogParams();
        logParams.action_type = actionType;
        logParams.mobile_device = "Android";
        // Fills an empty mAddress from the fix's name or address. This also changes the value that
        // hitCard sends later.
        if (TextUtils.isEmpty(mAddress)){
            if (mLocation!=null){
                mAddress=mLocation.getName();
                if (TextUtils.isEmpty(mAddress)){
                    mAddress=mLocation.getAddress();
                }
            }

        }
        logParams.current_location = mAddress;
        // sponsor_pos_cox receives mLatitude and sponsor_pos_coy receives mLongitude.
        logParams.sponsor_pos_cox = mLatitude;
        logParams.sponsor_pos_coy = mLongitude;
        logParams.gap = dis+"";
        logParams.is_authorized_location =okLocation;
        logParams.is_opened_netwoek =okNet;
        logParams.gps_status =gpsEnabled;
        // is_allowed_clock copies the button's enabled state at the moment of logging.
        if (mClickButton.isEnabled()) {
            logParams.is_allowed_clock =true;
        }else {
            logParams.is_allowed_clock =false;
        }
         logParams.clock_type =cliockType;
        mAttendanceRequest.getLog(logParams, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {

            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                int code=response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Reused holder for the last log request; each getLog call replaces it with a new instance.
     */
    private LogParams logParams;
    boolean logss=false;

    /**
     * Posts a normal clock with the fix, address, BSSID and SSID. On HTTP 200 the server message
     * is shown, and a body code of 1000 also logs the clock. The configuration and the selected
     * day are then reloaded so the button and records reflect the new state. A network failure
     * only shows a toast.
     */
    private void hitCard() {
        mAttendanceRequest.hitCard(mLongitude, mLatitude, mAddress, NetWorkUtils.getBSSID(getContext()), NetWorkUtils.getSSID(getContext()), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                if(response.response.code() == 200) {
                    AlertToastLong(response.result.message);
                    String type="";
                    // clock_type maps to a label: am_in and pm_in give 上班, am_out and pm_out give
                    // 下班. Any other value leaves the label empty, so the action is just 点击打卡.
                    if (response.result.code==1000) {
                        if (mClockConfig!=null&&!TextUtils.isEmpty(mClockConfig.clock_type)) {
                            if (TextUtils.equals(mClockConfig.clock_type,"am_in")){
                                type="上班";
                            }else if (TextUtils.equals(mClockConfig.clock_type,"am_out")) {
                                type="下班";
                            }else if (TextUtils.equals(mClockConfig.clock_type,"pm_in")) {
                                type="上班";
                            }else if (TextUtils.equals(mClockConfig.clock_type,"pm_out")) {
                                type="下班";
                            }
                        }
                        // The log type is cross-store or normal only, because field clocks leave
                        // through FieldClickActivity instead of this method.
                        if (mClockConfig != null && mClockConfig.if_cross_store_clock) {
                            getLog("点击打卡" + type, "跨店打卡");
                        } else {
                            getLog("点击打卡" + type, "正常打卡");
                        }
                    }
                    // Same deferral as onRefresh: without a fix, the configuration reload waits
                    // for onLocationChanged.
                    if (mLocation != null) {
                        ifGetAttendanceConfig = false;
                        getAttendanceConfig();
                    } else {
                        ifGetAttendanceConfig = true;
                    }
                    getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                }else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                AlertToast(R.string.network_error);
            }
        });
    }
    /**
     * Loads one day's clock records and approvals for a yyyy-MM-dd date. The loading dialog is
     * skipped while the refresh layout reports state 2, and it is dismissed on every response or
     * failure.
     */
    private void getDayAttendance(String date) {
        if(mRefreshLayout.getState() != 2){
            LoadingDialog.showLoadingDialog(getContext());
        }
        mAttendanceRequest.dayAttendance(date, DayAttendanceResult.class, new OkHttpCallback<DayAttendanceResult>() {

            @Override
            public void onResponse(HttpResponse<DayAttendanceResult> response) {
                LoadingDialog.dismissLoadingDialog();
                if(response.response.code() == 200) {
                    // The server message is shown as a toast on every 200 response, before the
                    // data is checked.
                    AlertToast(response.result.message);
                    if(response.result.data == null) {
                        return;
                    }
                    if(response.result.data.clock != null) {
                        // Adapters are created on the first data and then fed through
                        // setDataSource, so each list keeps the same adapter.
                        if(mAttendanceAdapter == null) {
                            mAttendanceAdapter = new DayAttendanceAdapter(getContext(), response.result.data.clock);
                            mRecordList.setAdapter(mAttendanceAdapter);
                        } else {
                            mAttendanceAdapter.setDataSource(response.result.data.clock);
                        }
                        // Counts records that carry a clock time, so four slots with two times
                        // give 今日打卡2次. When clock is null, the list and count keep their previous
                        // content.
                        int clockCount = 0;
                        for (Attendance attendance : response.result.data.clock) {
                            if(!TextUtils.isEmpty(attendance.clock_time)) {
                                clockCount++;
                            }
                        }
                        mClickSummaryTxt.setText("今日打卡" + clockCount + "次");
                    }

                    // On a later day with approvals, the approval list replaces the leave button.
                    // With none, the leave button returns and the apply link hides.
                    if(response.result.data.approve != null && response.result.data.approve.size() > 0) {
                        mApproveList.setVisibility(View.VISIBLE);
                        mApplyTime.setVisibility(View.VISIBLE);
                        if(mSelectedDay.isAfter(CalendarDay.today())) {
                            mClickLayout.setVisibility(View.GONE);
                        }
                        if(mApproveListAdapter == null) {
                            mApproveListAdapter = new DayApproveListAdapter(getContext(), response.result.data.approve);
                            mApproveList.setAdapter(mApproveListAdapter);
                        } else {
                            mApproveListAdapter.setDataSource(response.result.data.approve);
                        }
                    } else {
                        mApproveList.setVisibility(View.GONE);
                        if(mSelectedDay.isAfter(CalendarDay.today())) {
                            mApplyTime.setVisibility(View.GONE);
                            mClickLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }
    /**
     * Builds the year-month picker once, spanning 70 years back to 10 years ahead of the first
     * build. Picking a month posts setCurrentDate so the calendar pages there.
     */
    private void showTimePicker() {
        if (mDialogDate == null) {
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.YEAR, -70);
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.YEAR, +10);
            mDialogDate = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {

                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // Posted to the calendar's queue, so the page change runs after the
                            // dialog callback has returned.
                            mCalendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCalendarView.setCurrentDate(new Date(millseconds));
                                }
                            });
                        }
                    }).setCancelStringId("取消").setSureStringId("确定")
                    .setTitleStringId("").setYearText("年").setMonthText("月")
                    .setDayText("日").setHourText("时").setMinuteText("分")
                    .setCyclic(false).setMinMillseconds(minDate.getTimeInMillis())
                    .setMaxMillseconds(maxDate.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.apptheme))
                    .setType(Type.YEAR_MONTH)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(16).build();
        }
        mDialogDate.show(getActivity().getSupportFragmentManager(), "mDialogDate");
    }
    /**
     * Limits the location-failure toast to the first failed fix.
     */
    boolean isFistTimeLocation=true;
    /**
     * Keeps only fixes reported with ERROR_OK; other errors show the toast once and leave the
     * previous fix in place. A kept fix updates the coordinates and address. A handler post then
     * runs the deferred configuration request, if one is flagged, on the handler's thread.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if(location != null) {
            if (error == TencentLocation.ERROR_OK) {
                mLocation = location;
                mLongitude = Double.toString(mLocation.getLongitude());
                mLatitude = Double.toString(mLocation.getLatitude());
                // The place name is preferred, with the street address as a fallback when the name
                // is empty.
                mAddress = mLocation.getName();
                if (TextUtils.isEmpty(mAddress)) {
                    mAddress = mLocation.getAddress();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ifGetAttendanceConfig) {
                            getAttendanceConfig();
                        }
                    }
                });
            }else {
                if (isFistTimeLocation){
                    AlertToastLong("定位失败，请检查定位权限是否开启，并尝试开启GPS或移至网络信号好的地方!");
                    isFistTimeLocation=false;
                }
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Draws the selection ring. toDay is fixed when the decorator is created. The field
     * initializers run before the constructor, which then sets day again.
     */
    private class DaySelectDecorator implements DayViewDecorator {
        CalendarDay toDay = CalendarDay.today();
        private CalendarDay day=toDay;

        public DaySelectDecorator() {
            day = CalendarDay.today();
        }

        public DaySelectDecorator(CalendarDay date) {
            this.day = date;
        }

        public void setDay(CalendarDay date) {
            this.day = date;
        }

        public CalendarDay getDay() {
            return this.day;
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            // Only the selected day is decorated; a null day decorates nothing.
            return day != null && day.equals(date);
        }
        @Override
        public void decorate(DayViewFacade view) {
            // Decoration can run while the fragment is detached; resources are unavailable then,
            // so nothing is drawn.
            if(getContext() == null) {
                return;
            }
            // A past selected day with status data keeps its status disc and gets only an 11dp
            // white inner circle with the selected text style. Otherwise, a 12dp dhzjcolor disc
            // under an 11dp white one leaves a 1dp ring.
            if (toDay.isAfter(day)) {
                for (CalendarDay date : mDataDays) {
                    if(date.equals(day)){
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
                        view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text));
                        return;
                    }
                }
            }

            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.dhzjcolor), DisplayUtil.dip2px(getContext(), 12)));
            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
        }
    }

    /**
     * Styles grid cells outside the shown month with calendar_other_day_text.
     */
    private class OtherDayDecorator implements DayViewDecorator {

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Only the month number is compared, read from mCurrentMonth at draw time.
            return day.getMonth() != mCurrentMonth.getMonth();
        }

        @Override
        public void decorate(DayViewFacade view) {
            if(getContext() == null) {
                return;
            }
            view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_other_day_text));
        }
    }

    /**
     * Paints one day from the month response. Past days get a filled status disc and a short
     * label, today gets only the label and a light green ring, and later days get nothing.
     * Combined statuses use a two-colour disc and a three-colour label.
     */
    private class DayDecorator implements DayViewDecorator {
        CalendarDay day;
        CalendarDay toDay = CalendarDay.today();
        AttendanceCalendar.Data data;

        public DayDecorator(CalendarDay date) {
            day = date;
        }

        /**
         * data.day must parse as an integer day of the month. The day is placed in mCurrentMonth's
         * year and month and recorded in mDataDays for the selection decorator.
         */
        public DayDecorator(AttendanceCalendar.Data data) {
            this.data = data;
            day = CalendarDay.from(mCurrentMonth.getYear(), mCurrentMonth.getMonth(), Integer.parseInt(data.day));
            mDataDays.add(day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            return date.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            if(getContext() == null) {
                return;
            }

            // toDay is taken when the decorator is constructed; days before it count as past.
            if (toDay.isAfter(day)) {

                // Each single status maps to a colour and a one-character label; 正常 gets only the
                // disc.
                switch (data.status) {
                    case "正常":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                    case "缺卡":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "外勤":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_waiqin), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "休息":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_early), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_absent), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_late), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "上午请假下午出差":
                    {
                        // The label colour array holds the morning colour twice, then the
                        // afternoon colour; the label itself has three characters.
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_business_trip)};
                        // The background span takes the morning colour, the afternoon colour and
                        // the same 12dp size used by single-colour discs.
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午出差":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午出差":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Half-day statuses pair with attendance_normal for the other half, which is
                    // labelled 班.
                    case "下午出差": {
                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差": {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假": {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "下午请假": {
                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "上午调休": {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "下午调休": {
                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        view.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    // Unlisted statuses get a money_font_color disc with no label.
                    default:
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.money_font_color), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                }
                // Every past day also gets the decorated text style, whatever its status.
                view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text_decorate));
            } else if (toDay.equals(day)) {

                // Today shows labels only. 正常 and unknown statuses fall through to the empty
                // default.
                switch (data.status) {
                    case "外勤":
                        view.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "缺卡":
                        view.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "休息":
                        view.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        view.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        view.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        view.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        view.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        view.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        view.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "上午请假下午出差":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午出差":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午出差":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lack), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午缺卡":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lack)};
                        view.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午请假":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午调休":
                    {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "下午出差":{
                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_business_trip)};
                        view.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差": {
                        int[] colors = {getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_business_trip), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假": {
                        int[] colors = {getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_off), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "下午请假": {

                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_off)};
                        view.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "上午调休": {
                        int[] colors = {getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_lieu_rest), getResources().getColor(R.color.attendance_normal)};
                        view.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    case "下午调休": {
                        int[] colors = {getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_normal), getResources().getColor(R.color.attendance_lieu_rest)};
                        view.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;

                    }
                    default:
                        break;
                }
                // A 12dp light_green disc under an 11dp white one leaves a 1dp ring around today,
                // drawn after any label.
                view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.light_green), DisplayUtil.dip2px(getContext(), 12)));
                view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
            }

        }
    }

    /**
     * Binds one clock slot per row. Views are reused through the ViewHolder tag, so each branch
     * sets the visibility of every view it depends on. txt_click_type is made visible up front
     * because the default branches hide it.
     */
    private class DayAttendanceAdapter extends BaseListAdapter<Attendance> {

        public DayAttendanceAdapter(Context context, List<Attendance> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView == null) {
                // Row layout is inflated without a parent, and the new holder tags the view for
                // reuse.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_click_record_list, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Attendance attendance = mDatas.get(position);
            // The last row hides its connector line.
            if(position >= getCount() - 1)  {
                holder.txt_line.setVisibility(View.INVISIBLE);
            } else {
                holder.txt_line.setVisibility(View.VISIBLE);
            }
            // A new listener on each bind captures this row's record, so a recycled row never acts
            // on an older record.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.layout_supply_status:
                            startActivityForResult(new Intent(getContext(), AttendanceDetailsActivity.class)
                                    .putExtra("id", attendance.approve != null ? (Serializable) attendance.approve.approve_id : (Serializable) Integer.valueOf(0)), 3);
                            break;
                        // The reclock form gets the slot time, the selected day and the record id,
                        // and returns under code 1.
                        case R.id.txt_apply_supply:
                            startActivityForResult(new Intent(getContext(), CardApplyActivity.class)
                                    .putExtra("work_time", attendance.on_and_off_time)
                                    .putExtra("date", DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"))
                                    .putExtra("clock_id", attendance.id), 1);
                            break;
                    }
                }
            };
            holder.txt_apply_supply.setOnClickListener(onClickListener);
            holder.layout_supply_status.setOnClickListener(onClickListener);
            holder.txt_click_type.setText(attendance.clock_type);
            holder.txt_click_type.setVisibility(View.VISIBLE);

            // Slots marked not to show keep only the type badge and the title up to its last colon
            // with 打卡 removed, then return early.
            if(!attendance.if_show_clock) {
                holder.txt_apply_supply.setVisibility(View.GONE);
                holder.txt_work_time.setVisibility(View.GONE);
                holder.txt_lack.setVisibility(View.GONE);
                holder.layout_supply_status.setVisibility(View.GONE);
                holder.txt_click_time.setVisibility(View.VISIBLE);
                holder.txt_click_address.setVisibility(View.INVISIBLE);
                holder.txt_attendance_unusual.setVisibility(View.GONE);
                holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_gray);
                // title must contain a colon, because substring throws when lastIndexOf returns
                // -1.
                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                return convertView;
            }

            // Records with an approval status split three ways: corrected to normal, corrected to
            // missing, and any other status, shown as an approval badge.
            if(attendance.tags != null && !TextUtils.isEmpty(attendance.tags.approve_status)) {
                if(attendance.tags.approve_status.contains("改为正常")) {
                    // The record was corrected to normal by an approval
                    if("请假".equals(attendance.new_clock_status)) {
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            // Times are cut at their last colon, so 08:59:30 becomes 08:59, giving
                            // X班打卡时间08:59 for a clock_type of X.
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setText("假");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off);
                        holder.txt_click_address.setText(attendance.clock_address);
                    } else if(!"休息".equals(attendance.new_clock_status) && !"调休".equals(attendance.new_clock_status)) {
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_address.setText(attendance.clock_address);
                        holder.txt_attendance_unusual.setVisibility(View.GONE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.VISIBLE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_work_time.setText("("+attendance.sub_title+")");
                    } else {
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setText("休");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest);
                        holder.txt_click_address.setText(attendance.clock_address);
                    }
                } else if(attendance.tags.approve_status.contains("改为缺卡")) {
                    // The record was corrected to missing by an approval
                    switch (attendance.new_clock_status) {
                        // Within the missing correction, the row follows new_clock_status, and
                        // only 缺卡 offers the reclock link, subject to can_reclock.
                        case "休息":
                        case "调休":
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_attendance_unusual.setText("休");
                            holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest);
                            holder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "外勤":
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_waiqin.setVisibility(View.VISIBLE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_attendance_unusual.setVisibility(View.GONE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_address.setText(attendance.clock_address);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            break;
                        case "早退":
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual.setText("退");
                            holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early);
                            holder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            holder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "正常":
                            holder.txt_click_type.setVisibility(View.VISIBLE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual.setVisibility(View.GONE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_address.setText(attendance.clock_address);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            break;
                        // Missing: the clock time and address are hidden, and the slot time is
                        // shown with sub_title. The apply link appears only when the tags allow a
                        // reclock.
                        case "缺卡":
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_click_address.setVisibility(View.INVISIBLE);
                            holder.txt_attendance_unusual.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.GONE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.VISIBLE);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                            if(attendance.tags.can_reclock) {
                                holder.txt_apply_supply.setVisibility(View.VISIBLE);
                            } else {
                                holder.txt_apply_supply.setVisibility(View.GONE);
                            }
                            // on_and_off_time is also cut at its last colon, so 09:00:00 gives
                            // X班时间09:00 followed by sub_title in brackets.
                            holder.txt_work_time.setText(attendance.clock_type +"班时间"+attendance.on_and_off_time.substring(0,attendance.on_and_off_time.lastIndexOf(":")) + "  (" + attendance.sub_title + ")");
                            break;
                        case "请假":
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_attendance_unusual.setText("假");
                            holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off);
                            holder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "迟到":
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            holder.txt_attendance_unusual.setText("迟");
                            holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_late);
                            holder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            holder.txt_click_address.setText(attendance.clock_address);
                            break;
                        // Unknown statuses hide the whole row, including the type badge.
                        default:
                            holder.txt_waiqin.setVisibility(View.GONE);
                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            holder.txt_lack.setVisibility(View.GONE);
                            holder.layout_supply_status.setVisibility(View.GONE);
                            holder.txt_attendance_unusual.setVisibility(View.GONE);
                            holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.GONE);
                            holder.txt_click_address.setVisibility(View.GONE);
                            holder.txt_click_type.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // Pending, rejected and finished approvals show the supply-status badge, and
                    // these three views are reset for all of them.
                    holder.txt_attendance_unusual.setVisibility(View.GONE);
                    holder.txt_lack.setVisibility(View.GONE);
                    holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                    holder.layout_supply_status.setVisibility(View.VISIBLE);
                    switch (attendance.tags.approve_status) {
                        // In progress: a green badge with the status text and no apply link.
                        case "待审批":
                        case "审批中":
                            holder.txt_click_address.setVisibility(View.INVISIBLE);

                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.VISIBLE);
                            holder.txt_work_time.setText(attendance.clock_type +"班时间"+attendance.on_and_off_time.substring(0,attendance.on_and_off_time.lastIndexOf(":")));
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                            holder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                            holder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                            holder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                            holder.txt_supply_status.setText(attendance.tags.approve_status);
                            holder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);
                            break;
                        // Rejected or stopped: a red badge. Reclocking is offered again when
                        // can_reclock allows it.
                        case "已拒绝":
                        case "已终止":
                            holder.txt_click_address.setVisibility(View.INVISIBLE);
                            holder.txt_click_time.setVisibility(View.GONE);
                            holder.txt_work_time.setVisibility(View.VISIBLE);
                            if(attendance.tags.can_reclock) {
                                holder.txt_apply_supply.setVisibility(View.VISIBLE);
                            } else {
                                holder.txt_apply_supply.setVisibility(View.GONE);
                            }
                            holder.txt_work_time.setText(attendance.clock_type +"班时间"+attendance.on_and_off_time.substring(0,attendance.on_and_off_time.lastIndexOf(":")));
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                            holder.layout_supply_status.setBackgroundResource(R.drawable.rect_aplply_supply_reject);
                            holder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_supply_reject_left_round);
                            holder.txt_supply_status.setTextColor(Color.parseColor("#E46765"));
                            holder.txt_supply_status.setText(attendance.tags.approve_status);
                            holder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_red, 0);
                            break;
                        // Finished approvals display as 已通过 with the recorded clock time and a
                        // normal badge.
                        case "已完结":
                            holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);

                            holder.txt_apply_supply.setVisibility(View.GONE);
                            holder.txt_click_time.setVisibility(View.VISIBLE);
                            holder.txt_work_time.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(attendance.clock_time)){
                                holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                            }else {
                                holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                            }
                            holder.txt_click_address.setText(attendance.clock_address);
                            holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            holder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                            holder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                            holder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                            holder.txt_supply_status.setText("已通过");
                            holder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);
                            break;
                    }
                }
            } else {
                // Records without an approval status follow new_clock_status directly.
                switch (attendance.new_clock_status) {
                    case "正常":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setVisibility(View.GONE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_address.setText(attendance.clock_address);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        break;
                    case "早退":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual.setText("退");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early);
                        holder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                        holder.txt_click_address.setText(attendance.clock_address);
                        break;
                    case "迟到":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual.setText("迟");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_late);
                        holder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                        holder.txt_click_address.setText(attendance.clock_address);
                        break;
                    case "外勤":
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_waiqin.setVisibility(View.VISIBLE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setVisibility(View.GONE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_address.setText(attendance.clock_address);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        break;
                    case "休息":
                    case "调休":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setText("休");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest);
                        holder.txt_click_address.setText(attendance.clock_address);
                        break;
                    case "请假":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.VISIBLE);
                        holder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                        if(!TextUtils.isEmpty(attendance.clock_time)){
                            holder.txt_click_time.setText(attendance.clock_type+"班打卡时间"+attendance.clock_time.substring(0,attendance.clock_time.lastIndexOf(":")));
                        }else {
                            holder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡",""));
                        }
                        holder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setText("假");
                        holder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off);
                        holder.txt_click_address.setText(attendance.clock_address);
                        break;
                    // Here tags may be null, so can_reclock is read only after a null check.
                    // Missing slots also show the txt_lack marker.
                    case "缺卡":
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_click_address.setVisibility(View.INVISIBLE);
                        holder.txt_attendance_unusual.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.VISIBLE);
                        holder.txt_work_time.setVisibility(View.VISIBLE);
                        if(attendance.tags != null && attendance.tags.can_reclock) {
                            holder.txt_apply_supply.setVisibility(View.VISIBLE);
                        } else {
                            holder.txt_apply_supply.setVisibility(View.GONE);
                        }
                        holder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                        holder.txt_work_time.setText(attendance.clock_type +"班时间"+attendance.on_and_off_time.substring(0,attendance.on_and_off_time.lastIndexOf(":")));
                        break;
                    default:
                        holder.txt_waiqin.setVisibility(View.GONE);
                        holder.txt_apply_supply.setVisibility(View.GONE);
                        holder.txt_work_time.setVisibility(View.GONE);
                        holder.txt_lack.setVisibility(View.GONE);
                        holder.layout_supply_status.setVisibility(View.GONE);
                        holder.txt_attendance_unusual.setVisibility(View.GONE);
                        holder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        holder.txt_click_time.setVisibility(View.GONE);
                        holder.txt_click_address.setVisibility(View.GONE);
                        holder.txt_click_type.setVisibility(View.GONE);
                        break;
                }
            }
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Holds the row views. The constructor injects them and stores itself as the view tag that
         * getView reads back.
         */
        class ViewHolder {
            @ViewInject(R.id.txt_waiqin)
            TextView txt_waiqin;
            @ViewInject(R.id.txt_click_type)
            TextView txt_click_type;
            @ViewInject(R.id.txt_click_time)
            TextView txt_click_time;
            @ViewInject(R.id.txt_click_address)
            TextView txt_click_address;
            @ViewInject(R.id.txt_work_time)
            TextView txt_work_time;
            @ViewInject(R.id.txt_attendance_unusual)
            TextView txt_attendance_unusual;
            @ViewInject(R.id.txt_attendance_unusual_time)
            TextView txt_attendance_unusual_time;
            @ViewInject(R.id.txt_lack)
            TextView txt_lack;
            @ViewInject(R.id.txt_supply_status_title)
            TextView txt_supply_status_title;
            @ViewInject(R.id.txt_supply_status)
            TextView txt_supply_status;
            @ViewInject(R.id.txt_apply_supply)
            TextView txt_apply_supply;
            @ViewInject(R.id.layout_supply_status)
            LinearLayout layout_supply_status;
            @ViewInject(R.id.txt_line)
            TextView txt_line;

            public ViewHolder(View view) {
                x.view().inject(this, view);
                view.setTag(this);
            }
        }
    }

    /**
     * Lists the day's approvals. Each row opens its details screen under code 3, and result 1
     * reloads through onActivityResult.
     */
    private class DayApproveListAdapter extends BaseListAdapter<DayAttendanceResult.Approve> {

        public DayApproveListAdapter(Context context, List<DayAttendanceResult.Approve> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_day_approve_list, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final DayAttendanceResult.Approve approve = mDatas.get(position);
            holder.txt_apply_title.setText(approve.approve_setting_name);
            holder.txt_approval_status.setText(approve.status);
            // Dates are reformatted to yyyy-MM-dd and tagged by time. A start at 00:00:00 gets 上午
            // and at 12:00:00 gets 下午; an end at 12:00:00 gets 上午 and at 23:59:59 gets 下午. Other
            // times get no tag, so a start of D 12:00:00 and an end of E 23:59:59 read D下午 - E下午.
            String startTime = "";
            if(!TextUtils.isEmpty(approve.start_time)) {
                startTime += DateUtil.dateString(approve.start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if(approve.start_time.contains("00:00:00")) {
                    startTime += "上午";
                } else if(approve.start_time.contains("12:00:00")) {
                    startTime += "下午";
                }
            }

            String endTime = "";
            if(!TextUtils.isEmpty(approve.end_time)) {
                endTime += DateUtil.dateString(approve.end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if(approve.end_time.contains("12:00:00")) {
                    endTime += "上午";
                } else if(approve.end_time.contains("23:59:59")) {
                    endTime += "下午";
                }
            }
            holder.txt_apply_time.setText("请假时间:" + startTime + " - " + endTime);

            // Zero days hides the count but keeps its space, because INVISIBLE still takes part in
            // layout.
            if(approve.apply_days == 0) {
                holder.txt_apply_days.setVisibility(View.INVISIBLE);
            } else {
                holder.txt_apply_days.setVisibility(View.VISIBLE);
                holder.txt_apply_days.setText(approve.apply_days + "天");
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getContext(), AttendanceDetailsActivity.class)
                            .putExtra("id", approve.approve_id), 3);
                }
            });

            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {

            @ViewInject(R.id.txt_apply_title)
            TextView txt_apply_title;
            @ViewInject(R.id.txt_approval_status)
            TextView txt_approval_status;
            @ViewInject(R.id.txt_apply_days)
            TextView txt_apply_days;
            @ViewInject(R.id.txt_apply_time)
            TextView txt_apply_time;

            public ViewHolder(View view) {
                x.view().inject(this, view);
                view.setTag(this);
            }
        }
    }

}
