package com.melmerio.agent.activity.kaoqin.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceMapActivity;
import com.melmerio.agent.activity.kaoqin.StartApplyActivity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import com.melmerio.agent.activity.kaoqin.FieldClickActivity;
import com.tencent.map.geolocation.TencentLocationUtils;
import java.util.GregorianCalendar;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import java.io.IOException;
import okhttp3.Call;
import android.content.Context;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Attendance;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DayAttendanceResult;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import android.graphics.Color;
import com.melmerio.agent.activity.kaoqin.AttendanceDetailsActivity;
import com.melmerio.agent.activity.kaoqin.CardApplyActivity;
import java.io.Serializable;
import com.melmerio.agent.widget.materialcalendarview.spans.DayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.DayLabelSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayLabelSpan;

/**
 * The fragment is its own listener for button clicks, calendar date taps, location fixes, calendar
 * page changes and pull-to-refresh. registerEvents wires the click, date, page and refresh
 * listeners, while the location listener is handed to the activity's getTxLocation in showL.
 */
@SuppressLint("SimpleDateFormat")

public class CalendarFragment1 extends BaseFragment implements OnClickListener,
		OnDateSelectedListener, TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {

	/**
	 * Mode toggle: in registerEvents a tap switches between week mode (down image, isfirst true)
	 * and month mode (up image, isfirst false); selectDay also sets the up image when it has to
	 * leave week mode.
	 */
	@ViewInject(R.id.ceshi)
	ImageView ceshi;
	@ViewInject(R.id.scroll)
	ScrollView mScroll;
	/**
	 * Divider above the approval list; init hides it and getDayAttendance shows it only when the
	 * selected day has at least one approval.
	 */
	@ViewInject(R.id.linepro)
	LinearLayout linepro;
	/**
     * 日历组件
     */
	@ViewInject(R.id.calendar_view)
	MaterialCalendarView mCalendarView;
	/**
	 * Area holding the round button. It is shown for today and future days and hidden for past
	 * days by the three selection handlers, and getDayAttendance hides it for a future day that
	 * already has an approval.
	 */
	@ViewInject(R.id.layout_click)
	LinearLayout mClickLayout;
	/**
	 * Its drag image opens StartApplyActivity under request code 2, the same screen and code the
	 * round button uses on a day other than today.
	 */
	@ViewInject(R.id.root)
	DragContainerLayout mDragContainer;
	/**
	 * Live clock text, rewritten once a second by mTimeRunner; it is visible only while today is
	 * selected.
	 */
	@ViewInject(R.id.txt_time)
	TextView mTimeTxt;
	/**
	 * Status line under the button: canClick writes the address with an address icon or a fixed
	 * message without icon, and getAttendanceConfig writes the server's message or pos_message
	 * when the configuration is missing or incomplete.
	 */
	@ViewInject(R.id.txt_access_status)
	TextView mAccessStatusTxt;
	/**
	 * A TextView despite the prefix; hidden for future days unless getDayAttendance finds
	 * approvals for that day.
	 */
	@ViewInject(R.id.img_ask_for_leave)
	TextView mApplyTime;

	/**
	 * Records of the selected day, filled by DayAttendanceAdapter; hidden when a future day is
	 * selected.
	 */
	@ViewInject(R.id.list_record)
	NoScrollListView mRecordList;
	/**
	 * Approvals of the selected day, filled by DayApproveListAdapter and shown only when the reply
	 * holds at least one approval.
	 */
	@ViewInject(R.id.list_approve)
	NoScrollListView mApproveList;
	/**
	 * Every reply and failure of the calendar requests calls refreshFinish on it, and
	 * getDayAttendance skips its loading dialog while getState() returns 2.
	 */
	@ViewInject(R.id.refresh_layout)
	PullToRefreshLayout mRefreshLayout;
	//日历标题
	@ViewInject(R.id.txttime)
	TextView txttime;
	/**
	 * The enabled flag of this view doubles as shared state: the map intent's isclock extra, the
	 * field clock intent, getLog's is_allowed_clock and the location text visibility in
	 * getAttendanceConfig all read it instead of rechecking the configuration.
	 */
	@ViewInject(R.id.layout_click_button)
	LinearLayout mClickButton;
	/**
	 * Button caption: the selection handlers write a fixed clock-in or leave label, then canClick
	 * replaces it with if_clock_title or the field clock title.
	 */
	@ViewInject(R.id.txt_click_type)
	TextView mClickTypeTxt;
	/**
	 * Summary of today's records, counting only records that carry a clock_time; written by
	 * getDayAttendance.
	 */
	@ViewInject(R.id.txt_click_summary)
	TextView mClickSummaryTxt;
	@ViewInject(R.id.layout_normal)
	LinearLayout mNormalLayout;
	/**
	 * Tapping it opens AttendanceMapActivity with configuration extras; getAttendanceConfig
	 * decides its visibility after each configuration reply.
	 */
	@ViewInject(R.id.txt_access_location)
	TextView mAccessLocationTxt;
	TimePickerDialog mDialogDate;

	/**
	 * Request code passed to requestPermissions in showL for the coarse and fine location pair.
	 */
	private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

	/**
	 * Distance from the last fix to the configured origin point, recomputed in getLog and sent
	 * there as gap. It keeps its previous value when origin coordinates or a fix are missing, and
	 * reads 0.0 before the first computation.
	 */
	double dis;
	// 计算两地间的距离
	double distance;
	/**
	 * Bounds of the loaded week, read by every DayDecorator1 constructor to give a bare day number
	 * its month. refreshData sets start to the Sunday and end to the Monday of the selected week,
	 * while onMonthChanged sets start to the page date and end to six days before it.
	 */
	private Date start;
	private Date end;
	/**
	 * Fetched in onStart to read whether the GPS and network providers are switched on.
	 */
	private LocationManager lm;
	/**
	 * Created in init; it runs mTimeRunner and the deferred configuration fetch that
	 * onLocationChanged posts.
	 */
	private Handler mHandler;
	/**
	 * Day whose records are shown. selectDay, selectWeekDay and onDateSelected set it, and
	 * refreshData, hitCard, the adapters and the one-week and one-month jumps in onMonthChanged
	 * read it.
	 */
	private CalendarDay mSelectedDay;
	/**
	 * Month the calendar data belongs to: OtherDayDecorator greys days of other months against it,
	 * DayDecorator takes its year and month, and refreshData formats its first day for month
	 * requests. After init only onMonthChanged changes it.
	 */
	private CalendarDay mCurrentMonth;
	/**
     * 打卡网络请求
     */
	private AttendanceRequest mAttendanceRequest;
	/**
	 * Last configuration from a 200 reply. It is null before the first reply and also when the
	 * server sent no data, and in both cases onClick ignores the button.
	 */
	private ClockConfigResult.Data mClockConfig;
	/**
     * 日期选择装饰者
     */
	private DaySelectDecorator mSelectDecorator = new DaySelectDecorator();
	/**
	 * Greys days outside mCurrentMonth; it is added back with mSelectDecorator after each
	 * removeDecorators call.
	 */
	private OtherDayDecorator mOtherDayDecorator = new OtherDayDecorator();
	/**
	 * Both adapters are created on the first reply that carries data and afterwards only receive
	 * setDataSource.
	 */
	private DayAttendanceAdapter mAttendanceAdapter;
	private DayApproveListAdapter mApproveListAdapter;
	/**
	 * Reused by mTimeRunner, which only resets its millis on each tick.
	 */
	private Calendar mCurrTime;
	//对应经纬度进行存储
	private String mLongitude;
	/**
	 * Decimal strings of the last good fix, written in onLocationChanged. They stay null before
	 * the first fix and are passed as they are to the configuration, clock and log requests.
	 */
	private String mLatitude;
	/**
	 * Last fix reported with ERROR_OK; null until then. Every path that needs the configuration
	 * checks it to choose between fetching now and setting ifGetAttendanceConfig.
	 */
	private TencentLocation mLocation;
	/**
	 * Working value for canClick. It starts at Double.MAX_VALUE and canClick resets it to that
	 * value at its end, so a run without both pos_cox and pos_coy or without a fix fails the range
	 * test, because MAX_VALUE exceeds any clock_range, and takes an out-of-range branch.
	 */
	private double mDistance = Double.MAX_VALUE;
	/**
     * 打卡地址
     */
	private String mAddress;
	/**
	 * Days that received a DayDecorator or DayDecorator1 entry; DaySelectDecorator looks here to
	 * tell a past selected day that has status data from one that has none.
	 */
	private List<CalendarDay> mDataDays = new ArrayList<>();
	/**
     * 是通过定位判断是否是外勤
     * 还是通过配置信息判断用户是否外勤工作
     */
	private boolean isWaiqin = false;

	/**
	 * Rebuilt on each getLog call and sent as the body of the log request.
	 */
	private LogParams logParams;

	/**
	 * Factory without arguments; the fragment reads no bundle arguments.
	 */
	public static CalendarFragment1 newInstance() {
		return new CalendarFragment1();
	}

	/**
	 * Clock ticker: each run first posts itself again 1000 ms later and then shows the time, so it
	 * keeps running until removeCallbacks. The selection handlers remove it for days other than
	 * today and post it again for today, and onDestroy removes it for good.
	 */
	private Runnable mTimeRunner = new Runnable() {

		// Formats hours, minutes and seconds in 24-hour form, for example 14:05:09.
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss",
				Locale.CHINA);

		@Override
		public void run() {

			mHandler.postDelayed(this, 1000);
			long l = System.currentTimeMillis();
			mCurrTime.setTimeInMillis(l);

			String dateStr = format.format(mCurrTime.getTime());
			mTimeTxt.setText(dateStr);
		}
	};
	/**
	 * True while the calendar is in week mode: init and the toggle set it right before
	 * stateToWeek, and the toggle and selectDay clear it when they switch to month mode.
	 * refreshData and onMonthChanged branch on it.
	 */
	private boolean isfirst = true;
	/**
	 * Set by selectDay when it had to leave week mode or jump to another month; the month-mode
	 * branch of onMonthChanged consumes it to fetch the new month once and then clears it.
	 */
	private boolean isSelectDayChange = false;
	/**
	 * Remembers whether selectDay was called from week mode; onMonthChanged then waits for the
	 * second or third month-mode callback before loading the month instead of loading on the
	 * first.
	 */
	private boolean isPreWeekMode = false;
	/**
	 * Whether the date given to selectDay has the same month number as mCurrentMonth;
	 * onMonthChanged uses it to wait for countMonth 2 (same month) or 3 (other month).
	 */
	private boolean isMonthEque = false;
	/**
	 * Value of the location preference, read once in init.
	 */
	private String location = "";

	private boolean ischange = false;
	/**
	 * Number of onMonthChanged calls seen in month mode. selectDay and the week-mode fetches reset
	 * it to 0, so a value above 0 in week mode means month-mode callbacks came first, that is the
	 * calendar has just returned to week mode.
	 */
	private int countMonth = 0;
	boolean logss = false;
	/**
	 * Number of onMonthChanged calls seen in week mode. init starts it at 1 and month-mode fetches
	 * reset it to 0; in week mode after month mode the fetch waits for it to reach 2 or 3, and in
	 * month mode a value above 0 means week-mode callbacks came first.
	 */
	private int count1 = 0;
	/**
	 * Day to select once a paging fetch returns: onMonthChanged sets it one week or one month away
	 * from mSelectedDay, and the Sel request variants hand it to selectWeekDay.
	 */
	private Date selday = null;

	/**
	 * Jumps to a day given as a string that DateUtil.getDate parses: switches to month mode when
	 * needed, selects and rings the day, pages the calendar there, loads its records and sets the
	 * button area for today, a future day or a past day. The flags set first tell onMonthChanged
	 * which of the page callbacks caused by the mode switch and setCurrentDate should load the
	 * month.
	 */
	public void selectDay(String d) {
		Date date = DateUtil.getDate(d);
		LogUtil.i("wangbo", "mCur1=" + date.getMonth() + " "
				+ mCurrentMonth.getMonth());
		// A jump to another month, or any call made in week mode, counts as a day change;
		// countMonth restarts so the month-mode branch of onMonthChanged counts only the callbacks
		// this call triggers. Only month numbers are compared here and below.
		if (isfirst || !(date.getMonth() == mCurrentMonth.getMonth())) {
			isSelectDayChange = true;
			countMonth = 0;
		} else {
			isSelectDayChange = false;
		}
		// Records the mode before the switch further down, because the switch itself changes
		// isfirst.
		if (isfirst) {
			isPreWeekMode = true;
		} else {
			isPreWeekMode = false;
		}
		if (date.getMonth() == mCurrentMonth.getMonth()) {
			isMonthEque = true;
		} else {
			isMonthEque = false;
		}
		// The title uses the zero-padded yyyy-MM-dd form here, while selectWeekDay and
		// onDateSelected use yyyy-M-d.
		txttime.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
		// isfirst is cleared here, before setCurrentDate, so the page callbacks this call causes
		// land in the month-mode branch of onMonthChanged.
		if (isfirst) {
			ceshi.setImageResource(R.mipmap.up);
			isfirst = false;
			mCalendarView.state().edit()
					.setCalendarDisplayMode(CalendarMode.MONTHS).commit();
		}
		// mSelectedDay, the calendar selection and mSelectDecorator are kept in step;
		// invalidateDecorators then repaints the ring on the new day.
		CalendarDay calendarDay = CalendarDay.from(date);
		mSelectedDay = calendarDay;
		mCalendarView.setSelectedDate(date);
		mSelectDecorator.setDay(CalendarDay.from(date));
		mCalendarView.invalidateDecorators();
		// Pages the calendar to the date; the resulting page change reaches onMonthChanged, which
		// loads the month according to the flags set above.
		mCalendarView.setCurrentDate(date);
		// Records are requested for every selection, future days included, where the reply can
		// reveal approvals that hide the button area.
		getDayAttendance(DateUtil.dateToString(date, "yyyy-MM-dd"));
		CalendarDay today = CalendarDay.today();
		//点击某个具体日期//
		if (calendarDay.equals(today)) {
			// Today: the button starts disabled and grey with the fixed clock-in caption until
			// canClick decides from the configuration.
			mClickLayout.setVisibility(View.VISIBLE);
			mNormalLayout.setVisibility(View.GONE);
			mTimeTxt.setVisibility(View.VISIBLE);
			mAccessStatusTxt.setVisibility(View.VISIBLE);
			mRecordList.setVisibility(View.VISIBLE);
			mApplyTime.setVisibility(View.VISIBLE);
			mClickButton.setEnabled(false);
			mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
			mClickTypeTxt.setTextSize(13);
			mClickTypeTxt.setText("上班打卡");
			// 已定位则立即获取考勤配置，否则等定位完成后再获取
			if (mLocation != null) {
				ifGetAttendanceConfig = false;
				getAttendanceConfig();
			} else {
				ifGetAttendanceConfig = true;
			}
			// Restarts the ticker for today; the other two branches remove it.
			mHandler.post(mTimeRunner);
		} else if (calendarDay.isAfter(today)) {
			// Future day: the clock is hidden and the button is enabled as a leave request, which
			// onClick turns into StartApplyActivity under code 2 once a configuration has been
			// loaded.
			mHandler.removeCallbacks(mTimeRunner);
			mClickLayout.setVisibility(View.VISIBLE);
			mNormalLayout.setVisibility(View.GONE);
			mTimeTxt.setVisibility(View.GONE);
			mAccessStatusTxt.setVisibility(View.GONE);
			mRecordList.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.GONE);
			mClickButton.setEnabled(true);
			mClickButton.setBackgroundResource(R.drawable.circle_ask_leave1);
			mClickTypeTxt.setText("请假");
			mClickTypeTxt.setTextSize(19);
		} else {
			// Past day: only the records and the leave-time text remain; the button area is
			// hidden.
			mHandler.removeCallbacks(mTimeRunner);
			mRecordList.setVisibility(View.VISIBLE);
			mClickLayout.setVisibility(View.GONE);
			mNormalLayout.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Selects a day after a paging fetch has returned (getCalendarSel, getCalendar1Sel) with the
	 * same today, future and past handling as selectDay. It changes neither the mode nor the
	 * paging flags and does not call setCurrentDate; the title uses yyyy-M-d.
	 */
	public void selectWeekDay(Date date) {
		CalendarDay today = CalendarDay.today();
		txttime.setText(DateUtil.dateToString(date, "yyyy-M-d"));
		CalendarDay calendarDay = CalendarDay.from(date);
		mSelectedDay = calendarDay;
		mCalendarView.setSelectedDate(date);
		mSelectDecorator.setDay(CalendarDay.from(date));
		mCalendarView.invalidateDecorators();
		getDayAttendance(DateUtil.dateToString(date, "yyyy-MM-dd"));
		// Today gets the same disabled button, the configuration fetch or deferral and the ticker
		// as in selectDay.
		if (calendarDay.equals(today)) {
			mClickLayout.setVisibility(View.VISIBLE);
			mNormalLayout.setVisibility(View.GONE);
			mTimeTxt.setVisibility(View.VISIBLE);
			mAccessStatusTxt.setVisibility(View.VISIBLE);
			mRecordList.setVisibility(View.VISIBLE);
			mApplyTime.setVisibility(View.VISIBLE);
			mClickButton.setEnabled(false);
			mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
			mClickTypeTxt.setTextSize(13);
			mClickTypeTxt.setText("上班打卡");
			// 已定位则立即获取考勤配置，否则等定位完成后再获取
			if (mLocation != null) {
				ifGetAttendanceConfig = false;
				getAttendanceConfig();
			} else {
				ifGetAttendanceConfig = true;
			}
			mHandler.post(mTimeRunner);
		} else if (calendarDay.isAfter(today)) {
			mHandler.removeCallbacks(mTimeRunner);
			mClickLayout.setVisibility(View.VISIBLE);
			mNormalLayout.setVisibility(View.GONE);
			mTimeTxt.setVisibility(View.GONE);
			mAccessStatusTxt.setVisibility(View.GONE);
			mRecordList.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.GONE);
			mClickButton.setEnabled(true);
			mClickButton.setBackgroundResource(R.drawable.circle_ask_leave1);
			mClickTypeTxt.setText("请假");
			mClickTypeTxt.setTextSize(19);
		} else {
			// Days before today keep only the records and the leave-time text.
			mHandler.removeCallbacks(mTimeRunner);
			mRecordList.setVisibility(View.VISIBLE);
			mClickLayout.setVisibility(View.GONE);
			mNormalLayout.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops the ticker; it posts itself every second and would otherwise keep writing to mTimeTxt
	 * after the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mTimeRunner);
		super.onDestroy();
	}

	/**
	 * Request codes: 1 CardApplyActivity, 2 StartApplyActivity, 3 AttendanceDetailsActivity or
	 * SpDetailActivity, 4 FieldClickActivity. Only result code 1 reloads; any other result, a
	 * cancel included, leaves the screen as it is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				if (resultCode == 1) {
					refreshData();
				}
				break;
			case 2:
				if (resultCode == 1) {
					refreshData();
				}
				break;

			case 3:
				if (resultCode == 1) {
					refreshData();
				}
				break;
			// A completed field clock also changes the configuration state, so the configuration
			// and button are fetched again together with the calendar and records.
			case 4:
				if (resultCode == 1) {
					getAttendanceConfig();
					refreshData();
				}
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_calendar1, container, false);
		x.view().inject(this, rootView);
		return rootView;
	}

	/**
	 * Setup that needs the injected views: today becomes both the selected day and mCurrentMonth,
	 * the calendar enters week mode with its top bar hidden, the button starts disabled, the
	 * approval area is hidden, the first refresh is posted, the ticker starts and the activity
	 * initialises its location SDK.
	 */
	@Override
	protected void init() {
		super.init();
		mHandler = new Handler();
		mCurrTime = Calendar.getInstance();
		mAttendanceRequest = new AttendanceRequest(getContext());
		mCurrentMonth = CalendarDay.today();
		mSelectedDay = CalendarDay.today();
		location = PreferenceUtils.readStrConfig("location", getContext());
		// Week-mode counting in onMonthChanged starts from 1, so the first page change stateToWeek
		// causes is counted as the second.
		count1 = 1;
		String today = new SimpleDateFormat("yyyy-MM-dd").format(mSelectedDay.getDate());
		txttime.setText(today);
		mCalendarView.setTopbarVisible(false);
		isfirst = true;
		// isfirst is set just before, so the page change caused by stateToWeek is handled as a
		// week-mode callback.
		stateToWeek();
		mClickButton.setEnabled(false);
		mNormalLayout.setVisibility(View.GONE);
		linepro.setVisibility(View.GONE);
		mApproveList.setVisibility(View.GONE);
		// The scroll view is the content the refresh layout pulls.
		mRefreshLayout.setRefreshView(mScroll);
		// Posted to the view so the first refresh runs after the current setup has finished
		// instead of in the middle of it.
		mRefreshLayout.post(new Runnable() {

			@Override
			public void run() {
				mRefreshLayout.refresh();
			}
		});

		mHandler.post(mTimeRunner);

		((BaseActivity) getActivity()).initTecent();
	}

	/**
	 * Each resume rechecks the permissions and asks the activity for a fix, so a permission
	 * granted in the system dialog takes effect on the resume that follows the dialog.
	 */
	@Override
	public void onResume() {
		super.onResume();
		showL();
	}

	/**
	 * Switches to week display with Monday as first day and then pages one step forward; callers
	 * set isfirst to true beforehand, so the page change reaches onMonthChanged as a week-mode
	 * callback.
	 */
	private void stateToWeek() {
		mCalendarView.state().edit()
				.setCalendarDisplayMode(CalendarMode.WEEKS)
				.setFirstDayOfWeek(java.util.Calendar.MONDAY).commit();
		Calendar calendar = Calendar.getInstance();
		int week = calendar.get(java.util.Calendar.WEEK_OF_MONTH);
		mCalendarView.goToNext();
	}



	/**
	 * True while a configuration fetch waits for the first good fix; onLocationChanged fetches
	 * when it finds it set, and a 200 configuration reply clears it.
	 */
	private boolean ifGetAttendanceConfig;

	/**
	 * Provider and permission flags filled in onStart and reported in getLog: ok is the GPS
	 * provider, okNet the network provider, and okLocation is set when either provider is on and
	 * fine location is granted.
	 */
	boolean ok;
	boolean okLocation;
	boolean okNet;
	/**
	 * Limits the location-failure toast to the first failed fix.
	 */
	boolean isFistTimeLocation = true;

	/**
	 * 检查定位权限，已授权则开始定位，否则申请权限
	 */
	@Override
	public void showL() {
		//检查是否有改权限
		if (ActivityCompat.checkSelfPermission(getContext(),
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(getContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
		//动态地为Android6.0以后的版本申报权限
			ActivityCompat.requestPermissions(getActivity(), new String[] {
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION },
					BAIDU_READ_PHONE_STATE);
			// Location is not started on this path; showL runs again on a later resume and only
			// then calls getTxLocation.
			return;
		} else {
			// Passes this fragment as the listener, so fixes arrive in onLocationChanged. An
			// exception is only printed, which leaves mLocation unchanged and any configuration
			// fetch deferred.
			try {
				//调用定位的代码
				((BaseActivity) getActivity()).getTxLocation(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch(requestCode){
			case BAIDU_READ_PHONE_STATE:
				int i=grantResults[0];
				break;
			default:break;
		}
	}

	/**
	 * Wires the views to their handlers; the fragment itself receives the button, date, page and
	 * refresh events.
	 */
	@Override
	protected void registerEvents() {
		super.registerEvents();
		ceshi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Week to month: isfirst is cleared before the mode change, so the page callbacks
				// of the switch go to the month-mode branch of onMonthChanged. Month to week:
				// isfirst is set before stateToWeek for the same reason.
				if (isfirst) {
					isfirst = false;
					ceshi.setImageResource(R.mipmap.up);
					mCalendarView.state().edit()
							.setCalendarDisplayMode(CalendarMode.MONTHS)
							.commit();
					LogUtil.i("wangbo", "dffafdfda");
				} else {
					ischange = true;
					ceshi.setImageResource(R.mipmap.down);
					isfirst = true;
					stateToWeek();
				}

			}
		});
		mClickButton.setOnClickListener(this);
		mCalendarView.setOnDateChangedListener(this);
		mCalendarView.setOnMonthChangedListener(this);
		mRefreshLayout.setOnRefreshListener(this);

		mDragContainer
				.setDragImageListener(new DragContainerLayout.DragImageClickListener() {

					@Override
					public void onClick() {
						startActivityForResult(new Intent(getContext(),
								StartApplyActivity.class), 2);
					}
				});

		mAccessLocationTxt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						AttendanceMapActivity.class);

				// Without a configuration the map screen opens with no extras at all.
				if (mClockConfig != null) {
					intent.putExtra("range", mClockConfig.clock_range);
					intent.putExtra("clocktime", mClockConfig.if_clock_time);
					// Missing origin coordinates are sent as empty strings rather than null.
					intent.putExtra("cox",
							TextUtils.isEmpty(mClockConfig.origin_longitude) ? ""
									: mClockConfig.origin_longitude);
					intent.putExtra("coy",
							!TextUtils.isEmpty(mClockConfig.origin_latitude) ? mClockConfig.origin_latitude
									: "");
					// isclock mirrors the button's enabled state instead of rechecking the
					// configuration.
					if (mClickButton.isEnabled()) {
						intent.putExtra("isclock", true);
					} else {
						intent.putExtra("isclock", false);
					}
					// The type extra follows a fixed priority: cross-store clocking first, then
					// field clocking, then the normal type; getAttendanceConfig picks its log type
					// in the same order.
					if (mClockConfig != null && mClockConfig.if_cross_store_clock) {
						intent.putExtra("type", "跨店打卡");
					} else if (mClockConfig != null
							&& mClockConfig.field_clock != null
							&& mClockConfig.field_clock.if_field_clock
							) {
						intent.putExtra("type", "外勤打卡");
					} else {
						intent.putExtra("type", "正常打卡");
					}
				}
				startActivity(intent);
			}
		});
	}

	//不属于当前月份的日期
	private class OtherDayDecorator implements DayViewDecorator {

		/**
		 * True for any day whose month number differs from that of mCurrentMonth; it is evaluated
		 * when the calendar applies decorators, so the grey follows the value mCurrentMonth has
		 * after an invalidation or a reload.
		 */
		@Override
		public boolean shouldDecorate(CalendarDay day) {
			return !(day.getMonth() == mCurrentMonth.getMonth());
		}

		@Override
		public void decorate(DayViewFacade view) {
			// Decorators can run after the fragment is detached; without a context no span can be
			// built, so the day stays plain.
			if (getContext() == null) {
				return;
			}
			view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_other_day_text));
		}
	}

    /**
     * Handles only the round button; the other clickable views have their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_click_button:
                // No configuration yet, or the server sent none: the tap is ignored on every day,
                // the leave request on future days included.
                if (mClockConfig == null) {
                    return;
                } else {
                    // The distance later passed to FieldClickActivity is refreshed only when both
                    // origin coordinates and a fix exist; otherwise the previous value is reused.
                    if (!TextUtils.isEmpty(mClockConfig.origin_longitude) && !TextUtils.isEmpty(mClockConfig.origin_latitude)) {
                        if (mLocation != null) {
                            distance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), Double.parseDouble(mClockConfig.origin_latitude), Double.parseDouble(mClockConfig.origin_longitude));
                        }
                    }
                }
                // The ring decorator's day is the selected day, so this asks whether today is
                // selected. Any other day opens the leave request under code 2; on past days the
                // button area is hidden, so in practice this is a future day.
                if (CalendarDay.today().equals(mSelectDecorator.getDay())) {
                    // isWaiqin comes from the last canClick: a field clock goes through
                    // FieldClickActivity, everything else goes straight to hitCard.
                    if (isWaiqin) {
                        // A field clock needs at least one configured field type; with none the
                        // user gets a toast and nothing is sent.
                        if (mClockConfig != null && mClockConfig.field_clock != null && mClockConfig.field_clock.field_clock_type != null && mClockConfig.field_clock.field_clock_type.size() > 0) {
                            // Copied into an ArrayList because putStringArrayListExtra takes that
                            // type.
                            ArrayList<String> types = new ArrayList<>();
                            types.addAll(mClockConfig.field_clock.field_clock_type);
                            // Request code 4 makes onActivityResult refetch the configuration and
                            // all data when the field clock screen returns result 1.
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

    /**
     * Pull-to-refresh, and the refresh posted from init: the configuration is fetched now only
     * when a fix exists, and the calendar and records reload in either case.
     */
    @Override

    public void onRefresh() {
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
     * Week mode requests the Monday-to-Sunday range of the selected week through getCalendar1; for
     * example a selected Wednesday goes back two days to Monday for startTime and the same week's
     * Sunday gives endTime. Month mode formats mCurrentMonth with a literal 1 as the day, so month
     * 7 becomes year-7-1, and getCalendar loads that month. The selected day's records reload in
     * both modes.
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

    /**
     * Decides which page change loads calendar data. Programmatic paging (stateToWeek, the mode
     * switches, setCurrentDate) and swipes all arrive here, so count1 in week mode and countMonth
     * in month mode decide which callback fetches. Some paths also move the selection one week or
     * one month and select that day once the reply arrives.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay date) {
        if (isfirst) {
            // Counts week-mode callbacks since a month-mode fetch last reset it to 0.
            count1++;

            // start becomes the page date and end six days earlier, stepped one day at a time; for
            // example a Sunday page date gives the Monday before it. DayDecorator1 reads both
            // fields when the reply arrives.
            Calendar calendar = date.getCalendar();
            start = date.getDate();
            for (int i = 0; i < 6; i++) {
                calendar.add(Calendar.DATE, -1);
                end = calendar.getTime();
            }
                // countMonth above 0 means month-mode callbacks came first, that is the calendar
                // has just returned to week mode, and the fetch waits for a particular value of
                // count1.
                if (countMonth > 0) {
                    // When the Monday of the selected week lies in the selected day's month, the
                    // fetch comes on the third callback, or on the second when end is the 1st and
                    // the page date the 7th. Otherwise, when the week starts in the previous
                    // month, it comes on the second. Each fetch sets mCurrentMonth, loads end to
                    // page date and resets countMonth.
                    Date weekByFirstDate = getWeekByFirstDate(mSelectedDay.getDate());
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
                // Without earlier month-mode callbacks, the sign of DateUtil.daysBetween(page
                // date, selected day) moves selday seven days after (positive) or before
                // (negative) the selected day; at zero selday keeps its earlier value.
                // getCalendar1Sel then loads end to page date and selects selday when the reply
                // arrives.
                if (diffday>0) {
                    // Seven single-day steps add up to one week; only the last value is kept in
                    // selday.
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
            // Month mode: counts callbacks since selectDay or a week-mode fetch reset countMonth.
            countMonth++;

            // selectDay from week mode to a date in the loaded month: the month loads on the
            // second callback and the day-change flag is cleared.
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
                // selectDay while already in month mode: the first callback loads the month at
                // once.
                if (isSelectDayChange) {
                    mCurrentMonth = date;
                    String searchtime = DateUtil.dateToString(mCurrentMonth.getDate(), "yyyy-M-1");
                    getCalendar(searchtime);

                    count1 = 0;
                    isSelectDayChange = false;
                } else {
                    // count1 above 0 means week-mode callbacks came first, as after the toggle
                    // switched to months. The month loads at once when the Sunday of the selected
                    // week lies in the selected day's month, otherwise when countMonth reaches 2.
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
                        // Later month-mode callbacks move selday one month after or before the
                        // selected day, by the sign of daysBetween, then load the month and select
                        // selday through selectWeekDay when the reply arrives. At zero difference
                        // selday keeps its earlier value.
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
     * Monday of the week containing date, with Sunday counted as the last day of its week.
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and Calendar.MONDAY is 2, so the step is 2
     * minus the weekday: a Wednesday (4) moves back 2 days, a Monday stays, and a Sunday first
     * becomes Saturday (7) and then moves back 5.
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
        // setFirstDayOfWeek does not change the DAY_OF_WEEK value; it only makes getFirstDayOfWeek
        // return MONDAY in the step below.
        cd.setFirstDayOfWeek(Calendar.MONDAY); //设定周一为周内第一天
        dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        cd.add(Calendar.DATE, cd.getFirstDayOfWeek() - dayOfWeek); //退回到本周周一
        LogUtil.i("devtag", "sdf=" + sdf.format(cd.getTime()));
        return cd.getTime();
    }

    /**
     * Sunday of the week containing date: the same Monday computation as getWeekByFirstDate
     * followed by six single days forward, so for example a Sunday input returns that same Sunday.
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
     * One month before date through Calendar.add, which clamps the day to the shorter month (the
     * 31st moved back into a 30-day month becomes the 30th). The result is formatted as yyyy-M-d
     * and handed to DateUtil.getDate.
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
     * One month after date with the same clamping and the same round trip through a yyyy-M-d
     * string; the 31st moved into a 30-day month becomes the 30th.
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

    /**
     * Tap on a calendar day. The selection and title change before the duplicate check, so tapping
     * the ringed day again only rewrites the title. Otherwise the records reload, the ring moves
     * and the button area is set as in selectDay, but without paging or touching the paging flags.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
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

            mClickButton.setEnabled(false);
            mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
            mClickTypeTxt.setTextSize(13);
            mClickTypeTxt.setText("上班打卡");
            // With a fix the configuration is fetched now; without one the flag leaves the fetch
            // to onLocationChanged.
            if (mLocation != null) {
                ifGetAttendanceConfig = false;
                getAttendanceConfig();
            } else {
                ifGetAttendanceConfig = true;
            }
            mHandler.post(mTimeRunner);
        } else if (date.isAfter(today)) {
            mHandler.removeCallbacks(mTimeRunner);
            mClickLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            mTimeTxt.setVisibility(View.GONE);
            mAccessStatusTxt.setVisibility(View.GONE);
            mRecordList.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.GONE);
            mClickButton.setEnabled(true);
            mClickButton.setBackgroundResource(R.drawable.circle_ask_leave1);
            mClickTypeTxt.setText("请假");
            mClickTypeTxt.setTextSize(19);
        } else {
            // A past day keeps only the records and the leave-time text.
            mHandler.removeCallbacks(mTimeRunner);
            mRecordList.setVisibility(View.VISIBLE);
            mClickLayout.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.GONE);
            mApplyTime.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sets the button, its caption and the status line from mClockConfig and from the distance
     * between the last fix and pos_cox/pos_coy compared with clock_range. The outcome is a normal
     * clock (enabled, address shown, isWaiqin false), a field clock (enabled, field title,
     * isWaiqin true) or a disabled button with a fixed message. getAttendanceConfig calls it after
     * checking the configuration.
     */
    private void canClick() {

        // Nothing to decide without a configuration; the button keeps its current state.
        if (mClockConfig == null) {
            return;
        }
        try {
            // The caption starts as the configured clock title; the field branches replace it with
            // the field title.
            mClickTypeTxt.setText(mClockConfig.if_clock_title);
            mClickTypeTxt.setTextSize(13);
            //如果后台返回了坐标且拿到新定位 则计算距离
            if (!TextUtils.isEmpty(mClockConfig.pos_cox) && !TextUtils.isEmpty(mClockConfig.pos_coy)) {
                if (mLocation != null) {
                    // pos_cox is passed beside the fix's latitude and pos_coy beside its
                    // longitude, the same pairing getLog uses when it sends the latitude as
                    // sponsor_pos_cox.
                    mDistance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                            Double.parseDouble(mClockConfig.pos_cox), Double.parseDouble(mClockConfig.pos_coy));
                }
            }
        }catch ( Exception  e){
            // A non-numeric coordinate string makes parseDouble throw; it is only logged,
            // mDistance stays Double.MAX_VALUE and any range check below fails.
            LogUtil.i("canClick",e.getMessage());
        }


        // Logs the distance used for the decision, Double.MAX_VALUE when none was computed.
        LogUtil.i("canClick", "distance=" + mDistance);

        //可进行打卡 直接判断新的距离是否可以正或者外勤打卡
        if (mClockConfig.if_clock) {

            //判断当前位置是否在打卡范围内或者是否是外勤
            if (mClockConfig.clock_used_range) {//判断是否开启限定范围

                //如果在限定范围内
                if (mDistance <= mClockConfig.clock_range) {//在范围内

                    // Within range, for example clock_range 300 and a distance of 120: a normal
                    // clock that shows the address with its icon.
                    mAccessStatusTxt.setText(mAddress);
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_address, 0, 0, 0);
                    mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                            DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(true);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_blue);
                    //目前不需要再判断是否是外勤了
                    isWaiqin = false;
                } else { //如果是外勤，判断是否是外勤设置，如果是外勤又不允许外勤，则不能打卡

                    // Out of range, for example a distance of 450 against 300 or no distance at
                    // all: with field clocking on, the button stays usable as a field clock under
                    // the field title.
                    if (mDistance > mClockConfig.clock_range && mClockConfig.field_clock != null
                            && mClockConfig.field_clock.if_field_clock) {//如果外勤
                        mAccessStatusTxt.setText("\u60a8\u5f53\u524d\u4f4d\u7f6e\u4e0d\u5728\u6253\u5361\u8303\u56f4");
                        mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                        mClickButton.setEnabled(true);
                        mClickButton.setBackgroundResource(R.drawable.circle_click_blue);
                        mClickTypeTxt.setText(mClockConfig.field_clock.if_field_clock_title);
                        isWaiqin = true;

                    } else {//如果不是外勤
                        // Out of range without field clocking: the button is disabled. isWaiqin
                        // keeps its previous value, but a disabled button does not deliver clicks
                        // to onClick.
                        mAccessStatusTxt.setText("\u60a8\u5f53\u524d\u4f4d\u7f6e\u4e0d\u5728\u6253\u5361\u8303\u56f4");
                        mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3),
                                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                        mClickButton.setEnabled(false);
                        mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
                    }

                }

            } else { //没有开启限定范围,,则能打卡
                // Range checking off: the button is enabled for a normal clock wherever the fix
                // is.
                mAccessStatusTxt.setText(mAddress);
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_address, 0, 0, 0);
                mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                        DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(true);
                mClickButton.setBackgroundResource(R.drawable.circle_click_blue);
                isWaiqin = false;

            }

        } else { //不允许打卡 则

            // With if_clock false, if_clock_time decides between offering a field clock (when
            // field clocking is on) and disabling the button with one of two fixed messages.
            if (mClockConfig.if_clock_time) { //在打卡时间内，判断是否允许外勤打卡

                if ((mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock)) {//如果有外勤
                    isWaiqin = true;

                    mAccessStatusTxt.setText("\u60a8\u5f53\u524d\u4f4d\u7f6e\u4e0d\u5728\u6253\u5361\u8303\u56f4");
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                            DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(true);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_blue);

                    mClickTypeTxt.setText(mClockConfig.field_clock.if_field_clock_title);
                } else {
                    mAccessStatusTxt.setText("\u60a8\u5f53\u524d\u4f4d\u7f6e\u4e0d\u5728\u6253\u5361\u8303\u56f4");
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3),
                            DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(false);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
                }

            } else {//否则不能打卡时间
                mAccessStatusTxt.setText("\u60a8\u4e0d\u5728\u6253\u5361\u65f6\u95f4\u8303\u56f4");
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3),
                        DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(false);
                mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
            }
        }

        //计算完成之后，将distance还原至最大值
        mDistance = Double.MAX_VALUE;
    }

    /**
     * Loads one month of day statuses, given as year-month-1, and replaces all decorators. Each
     * DayDecorator reads mCurrentMonth while it is built, so the month set by the caller before
     * the reply arrives decides the dates. Every reply and failure ends the refresh animation; a
     * 200 reply without data leaves the old decorators in place.
     */
    private void getCalendar(String month) {
        mAttendanceRequest.getCalendar(month, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {
            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    if (response.result.data == null) {
                        return;
                    }
                    List<DayDecorator> decoratorList = new ArrayList<>();
                    for (AttendanceCalendar.Data data : response.result.data) {
                        decoratorList.add(new DayDecorator(data));
                    }
                    // removeDecorators also drops mSelectDecorator and mOtherDayDecorator, so both
                    // are added back after the new status decorators.
                    mCalendarView.removeDecorators();
                    mCalendarView.addDecorators(decoratorList);

                    mCalendarView.addDecorator(mSelectDecorator);
                    mCalendarView.addDecorator(mOtherDayDecorator);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Same as getCalendar, then selects the selday field through selectWeekDay; the field is read
     * when the reply arrives, so the value current at that moment is used.
     */
    private void getCalendarSel(String month) {
        mAttendanceRequest.getCalendar(month, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {
            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    if (response.result.data == null) {
                        return;
                    }
                    List<DayDecorator> decoratorList = new ArrayList<>();
                    for (AttendanceCalendar.Data data : response.result.data) {
                        decoratorList.add(new DayDecorator(data));
                    }
                    mCalendarView.removeDecorators();
                    mCalendarView.addDecorators(decoratorList);

                    mCalendarView.addDecorator(mSelectDecorator);
                    mCalendarView.addDecorator(mOtherDayDecorator);

                    selectWeekDay(selday);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Range variant of getCalendarSel for week mode: the reply builds DayDecorator1 objects, which
     * read start and end at that moment, and the selday parameter shadows the field, so the day
     * captured at call time is the one selected.
     */
    private void getCalendar1Sel(String month, String id, final Date selday) {
        mAttendanceRequest.getCalendar1(month, id, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {
            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    if (response.result.data == null) {
                        return;
                    }
                    List<DayDecorator1> decoratorList = new ArrayList<>();
                    for (AttendanceCalendar.Data data : response.result.data) {
                        decoratorList.add(new DayDecorator1(data));
                    }
                    mCalendarView.removeDecorators();
                    mCalendarView.addDecorators(decoratorList);

                    mCalendarView.addDecorator(mSelectDecorator);
                    mCalendarView.addDecorator(mOtherDayDecorator);

                    selectWeekDay(selday);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Loads the statuses of a date range for week mode; callers pass the range start first and the
     * range end second, and the reply replaces the decorators as in getCalendar.
     */
    private void getCalendar1(String month, String id) {
        mAttendanceRequest.getCalendar1(month, id, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {
            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    if (response.result.data == null) {
                        return;
                    }
                    List<DayDecorator1> decoratorList = new ArrayList<>();
                    for (AttendanceCalendar.Data data : response.result.data) {
                        decoratorList.add(new DayDecorator1(data));
                    }
                    mCalendarView.removeDecorators();
                    mCalendarView.addDecorators(decoratorList);

                    mCalendarView.addDecorator(mSelectDecorator);
                    mCalendarView.addDecorator(mOtherDayDecorator);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * 获取员工打卡配置信息 然后更新打卡按钮状态
     */
    private void getAttendanceConfig() {
        //获取Wifi当前的Bssid
        String bssid = NetWorkUtils.getBSSID(getContext());
        // The reply decides the button state. On failure only a network error toast is shown: the
        // button, the texts, ifGetAttendanceConfig and logss keep their values.
        mAttendanceRequest.getClickConfig(bssid,
                mLongitude, mLatitude,
                ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
                    // On a 200 reply the deferral flag is cleared and the reply's data, even when
                    // null, replaces mClockConfig.
                    @Override
                    public void onResponse(HttpResponse<ClockConfigResult> response) {
                        LogUtil.e("xxxxxx", response.response.code() + "");
                        if (response.response.code() == 200) {
                            ifGetAttendanceConfig = false;
                            mClockConfig = response.result.data;
                            /**
                             * 如果为空则 说明没有员工没有打卡权限或者后台配置错误
                             */
                            if (response.result.data == null) {
                                // The server message is shown and the button disabled;
                                // mClockConfig is now null, so onClick ignores later taps until a
                                // reply with data arrives.
                                mAccessStatusTxt.setText(response.result.message);
                                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3));
                                mClickButton.setEnabled(false);
                                mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
                                return;
                            }


                            //如果后台开启了限定范围，但是坐标有没有配置的情况。(只有在clock_used_range 为true的时候会验证坐标)
                            if (response.result.data.clock_used_range &&
                                    (TextUtils.isEmpty(response.result.data.pos_cox) ||
                                            TextUtils.isEmpty(response.result.data.pos_coy))) {
                                // Range checking is on but the pos coordinates are missing:
                                // pos_message is shown and the button disabled without running
                                // canClick.
                                mAccessStatusTxt.setText(response.result.pos_message);
                                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3));
                                mClickButton.setEnabled(false);
                                mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);

                                return;
                            }
                            // canClick has to run first, because the visibility choice below and
                            // the log's is_allowed_clock read the enabled state it sets.
                            canClick();
                            // The location text shows whenever the button is disabled, and for an
                            // enabled button only when cross-store or field clocking is
                            // configured.
                            if (mClickButton.isEnabled()) {
                                //展示是跨店打卡还是外勤打卡位置信息
                                if (mClockConfig.if_cross_store_clock) {
                                    mAccessLocationTxt.setVisibility(View.VISIBLE);
                                } else if (mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock) {
                                    mAccessLocationTxt.setVisibility(View.VISIBLE);
                                } else {
                                    mAccessLocationTxt.setVisibility(View.GONE);
                                }
                            } else {
                                mAccessLocationTxt.setVisibility(View.VISIBLE);
                            }
                            /**
                             * 如果mClockConfig.if_clock_time为ture的情况下，才需要向后台写日志记录
                             */

                            if (response.result.data.if_clock_time) {
                                // The log's type string follows the priority of the map intent:
                                // cross-store first, then field, then normal; the action string is
                                // the same in all three calls.
                                if (mClockConfig != null && mClockConfig.if_cross_store_clock) {

                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u8de8\u5e97\u6253\u5361");

                                } else if (mClockConfig != null && mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock) {

                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u5916\u52e4\u6253\u5361");
                                } else {
                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u6b63\u5e38\u6253\u5361");
                                }

                            }

                            logss = false;
                        } else {
                            logss = false;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast(R.string.network_error);
                    }
                });
    }

    /**
     * Captures provider and permission state for getLog each time the fragment starts: GPS
     * provider into ok, network provider into okNet, and okLocation set when either is on and fine
     * location is granted.
     */
    @Override
    public void onStart() {
        super.onStart();
        lm=(LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        ok=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if((ok||okNet)&&ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED){
            okLocation=true;
        }
    }
    /**
     * Sends an attendance log with the action, the clock type, the fix, its distance to the origin
     * point, the provider flags from onStart and whether the button is enabled; the reply is not
     * used. It reads mClockConfig's origin coordinates.
     */
    private void getLog(final String action_type,final String clock_type){
        if(!TextUtils.isEmpty(mClockConfig.origin_longitude)&&!TextUtils.isEmpty(mClockConfig.origin_latitude)&&mLocation!=null){
            dis=TencentLocationUtils.distanceBetween(mLocation.getLatitude(),mLocation.getLongitude(),Double.parseDouble(mClockConfig.origin_latitude),Double.parseDouble(mClockConfig.origin_longitude));
        }

        logParams=new LogParams();
        logParams.action_type=action_type;
        logParams.mobile_device="Android";
        // A missing address is filled from the fix's name, falling back to its address, and kept
        // in mAddress for later requests.
        if(TextUtils.isEmpty(mAddress)&&mLocation!=null){
            mAddress=mLocation.getName();
            if(TextUtils.isEmpty(mAddress)){
                mAddress=mLocation.getAddress();
            }
        }
        logParams.current_location=mAddress;
        // cox carries the latitude and coy the longitude, the same pairing canClick uses for
        // pos_cox and pos_coy.
        logParams.sponsor_pos_cox=mLatitude;
        logParams.sponsor_pos_coy=mLongitude;
        // Sent as text, for example 0.0 before any distance has been computed.
        logParams.gap=""+dis;
        logParams.is_authorized_location=okLocation;
        logParams.is_opened_netwoek=okNet;
        logParams.gps_status=ok;
        if(mClickButton.isEnabled()){
            logParams.is_allowed_clock=true;
        }else{
            logParams.is_allowed_clock=false;
        }
        logParams.clock_type=clock_type;
        mAttendanceRequest.getLog(logParams, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Posts a normal or cross-store clock with the last fix, the address and the Wi-Fi BSSID and
     * SSID. On a 200 reply the server message is toasted and body code 1000 also sends a log.
     * Every 200 reply then refreshes the configuration, or defers it without a fix, and reloads
     * the selected day's records so the button and the list show the new state.
     */
    private void hitCard() {
        mAttendanceRequest.hitCard(
                mLongitude,
                mLatitude,
                mAddress,
                NetWorkUtils.getBSSID(getContext()),
                NetWorkUtils.getSSID(getContext()),
                BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        if (response.response.code() == 200) {
                            AlertToastLong(response.result.message);
                            // Body code 1000 is handled as a recorded clock; other codes only show
                            // their message.
                            if(response.result.code==1000){
                                String action="";
                                // am_in and pm_in give the clock-in word and am_out and pm_out the
                                // clock-out word; any other or missing clock_type leaves the
                                // action suffix empty.
                                if(mClockConfig !=null&&!TextUtils.isEmpty(mClockConfig.clock_type)){
                                    if(TextUtils.equals(mClockConfig.clock_type,"am_in")){
                                        action="上班";
                                    }else  if(TextUtils.equals(mClockConfig.clock_type,"am_out")){
                                        action="下班";
                                    }else  if(TextUtils.equals(mClockConfig.clock_type,"pm_in")){
                                        action="上班";
                                    }else  if(TextUtils.equals(mClockConfig.clock_type,"pm_out")){
                                        action="下班";
                                    }
                                }
                                // Only two log types occur here, cross-store or normal, because
                                // field clocks go through FieldClickActivity and never reach
                                // hitCard.
                                if(mClockConfig !=null&&mClockConfig.if_cross_store_clock){
                                    getLog("点击打卡"+action,"跨店打卡");
                                }else{
                                    getLog("点击打卡"+action,"正常打卡");
                                }
                            }
                           if (mLocation!=null){
                               ifGetAttendanceConfig=false;
                               getAttendanceConfig();
                           }else{
                               ifGetAttendanceConfig=true;
                           }
                            getDayAttendance(DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd"));
                        } else {
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast(R.string.network_error);
                    }
                }
        );
    }

    /**
     * 获取当前日的考勤信息
     */
    private void getDayAttendance(String selectedDay) {
        // Loads the selected day's records and approvals. A loading dialog shows unless the
        // refresh layout's getState() returns 2, and every reply or failure dismisses it. A 200
        // reply toasts its message and updates the record list and approval area; when data is
        // null nothing else changes.
        if(mRefreshLayout.getState()!=2){
            LoadingDialog.showLoadingDialog(getContext());
        }
        mAttendanceRequest.dayAttendance(selectedDay, DayAttendanceResult.class, new OkHttpCallback<DayAttendanceResult>() {
            @Override
            public void onResponse(HttpResponse<DayAttendanceResult> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.data != null) {
                        if (response.result.data.clock != null) {
                            // The adapter is built on the first reply that has records and only
                            // refilled afterwards.
                            if (mAttendanceAdapter == null) {
                                mAttendanceAdapter = new DayAttendanceAdapter(getContext(), response.result.data.clock);
                                mRecordList.setAdapter(mAttendanceAdapter);
                            } else {
                                mAttendanceAdapter.setDataSource(response.result.data.clock);
                            }
                            // Counts records with a non-empty clock_time; for example three
                            // records of which two carry a time give a summary count of 2.
                            int num = 0;
                            for(Attendance attendance:response.result.data.clock){
                                if(!TextUtils.isEmpty(attendance.clock_time)){
                                    num++;
                                }
                            }
                            mClickSummaryTxt.setText("今日打卡" + num + "次");
                        }

                        if (response.result.data.approve != null&&response.result.data.approve.size()>0) {
                            linepro.setVisibility(View.VISIBLE);
                            mApproveList.setVisibility(View.VISIBLE);
                            mApplyTime.setVisibility(View.VISIBLE);
                            // With approvals a future day hides the button area; without them the
                            // leave-time text is hidden and the button area comes back for a
                            // future day.
                            if (mSelectedDay.isAfter(CalendarDay.today()))
                                mClickLayout.setVisibility(View.GONE);
                            if (mApproveListAdapter == null) {
                                mApproveListAdapter = new DayApproveListAdapter(getContext(), response.result.data.approve);
                                mApproveList.setAdapter(mApproveListAdapter);
                            } else {
                                mApproveListAdapter.setDataSource(response.result.data.approve);
                            }
                        } else {
                            linepro.setVisibility(View.GONE);
                            mApproveList.setVisibility(View.GONE);
                            if (mSelectedDay.isAfter(CalendarDay.today())) {
                                mApplyTime.setVisibility(View.GONE);
                                mClickLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * 选择月份
     */
    private void showTimePicker() {
        if (mDialogDate == null) {
            Calendar minCalender = Calendar.getInstance();
            minCalender.add(Calendar.YEAR, -70);
            Calendar maxCalender = Calendar.getInstance();
            maxCalender.add(Calendar.YEAR, 10);
            mDialogDate = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
                            mCalendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCalendarView.setCurrentDate(new Date(millseconds));
                                }
                            });
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(false)
                    .setMinMillseconds(minCalender.getTimeInMillis())
                    .setMaxMillseconds(maxCalender.getTimeInMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.apptheme))
                    .setType(Type.YEAR_MONTH)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(16)
                    .build();
        }
        mDialogDate.show(getActivity().getSupportFragmentManager(), "mDialogDate");
    }

    /**
     * Location callback: a good fix (ERROR_OK) replaces mLocation, the coordinate strings and
     * mAddress (the name, falling back to the address) and posts the pending configuration fetch.
     * A failed fix only toasts the first time, and a null location is ignored.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        LogUtil.i("devuser","errordfdfdfdfdf="+error);
        if (error == TencentLocation.ERROR_OK&&location!=null) {
            mLocation=location;
            mLongitude = Double.toString(location.getLongitude());
            mLatitude = Double.toString(location.getLatitude());
            mAddress=location.getName();
            if(TextUtils.isEmpty(mAddress)){
                mAddress=mLocation.getAddress();
            }
            // The flag is checked when the post runs, so a fetch started elsewhere in between
            // clears it and prevents a second request.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ifGetAttendanceConfig==true){
                        getAttendanceConfig();
                    }
                }
            });
        } else if(location!=null){
            if(isFistTimeLocation){
                AlertToastLong("定位失败，请检查定位权限是否开启，并尝试开启GPS或移至网络信号好的地方!");
                isFistTimeLocation=false;
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 打卡记录
     */
    /**
     * 考勤记录适配器
     */
    private class DayAttendanceAdapter extends BaseListAdapter<Attendance> {

        public DayAttendanceAdapter(Context context, List<Attendance> dataSource) {
            super(context, dataSource);
        }
        /**
         * Binds one record row. The shape depends first on if_show_clock, then on
         * tags.approve_status: a status containing the changed-to-normal text, one containing the
         * changed-to-missing text, an application state, or no tag at all, in which case
         * new_clock_status alone decides. Each branch sets visibilities explicitly because rows
         * are recycled with the previous row's visibility.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder clickHolder;
            // ViewHolder injects the row views and stores itself as the row tag, so a recycled row
            // returns its holder through getTag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_click_record_list, null);
                clickHolder = new ViewHolder(convertView);
            } else {
                clickHolder = (ViewHolder) convertView.getTag();
            }
            final Attendance attendance = mDatas.get(position);
            // The connector line is hidden (INVISIBLE) on the last row only.
            if (position >= getCount() - 1) {
                clickHolder.vline.setVisibility(View.INVISIBLE);
            } else {
                clickHolder.vline.setVisibility(View.VISIBLE);
            }
            // A new listener per bind captures this row's record, so a recycled row always acts on
            // the record it currently shows.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.layout_supply_status:
                            // Details open with the approval id, or 0 when the record has no
                            // approval, under request code 3.
                            startActivityForResult(new Intent(getContext(), AttendanceDetailsActivity.class).putExtra("id", attendance.approve != null ? (Serializable) attendance.approve.approve_id : (Serializable) Integer.valueOf(0)), 3);
                            break;
                        case R.id.txt_apply_supply:
                            // The apply text is clickable in every row, but the card application
                            // opens only while it shows the apply label, with the record's
                            // on-and-off time, the selected day and the record id, under request
                            // code 1.
                            if ("申请补卡".equals(clickHolder.txt_apply_supply.getText().toString())) {
                                startActivityForResult(new Intent(getContext(), CardApplyActivity.class).putExtra("work_time", attendance.on_and_off_time).putExtra("date", DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd")).putExtra("clock_id", attendance.id), 1);
                            }
                            break;
                    }
                }
            };
            clickHolder.txt_apply_supply.setOnClickListener(onClickListener);
            clickHolder.layout_supply_status.setOnClickListener(onClickListener);
            // Made visible on every bind because the default status cases hide it, and a recycled
            // row would otherwise stay without its circle.
            clickHolder.txt_click_type.setVisibility(View.VISIBLE);
            // Rows with if_show_clock false show only a trimmed title and the off circle; the
            // other widgets are hidden and the address keeps its space.
            if (!attendance.if_show_clock) {
                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                clickHolder.txt_work_time.setVisibility(View.GONE);
                clickHolder.txt_lack.setVisibility(View.GONE);
                clickHolder.layout_supply_status.setVisibility(View.GONE);
                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡时间", ""));
            } else {
                // The status text is hidden here and shown again only in the terminated or
                // rejected application case.
                clickHolder.txt_status.setVisibility(View.GONE);
                if (attendance.tags != null && !TextUtils.isEmpty(attendance.tags.approve_status)) {
                    // An approval changed this record to normal: the row follows new_clock_status,
                    // with leave, rest or day off shown as a badge and any other status shown with
                    // its work time.
                    if (attendance.tags.approve_status.contains("改为正常")) {
                        if ("请假".equals(attendance.new_clock_status)) {
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                            // clock_time is cut at its last colon, so 09:05:00 shows as 09:05
                            // after the clock type and 班; without a time the title is trimmed the
                            // same way instead.
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                        } else if ("休息".equals(attendance.new_clock_status) || "调休".equals(attendance.new_clock_status)) {
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                        } else {
                            // Any other status after the change shows the clock time, the address
                            // when present and sub_title in brackets as the work time.
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_work_time.setText("(" + attendance.sub_title + ")");
                        }
                        // Runs after every case of this branch and replaces the circle each case
                        // set with the off circle.
                        clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                    } else if (attendance.tags.approve_status.contains("改为缺卡")) {
                        // An approval changed this record to missing: the row follows
                        // new_clock_status, and the time label is hidden again after the switch.
                        switch (attendance.new_clock_status) {
                            case "缺卡":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                // The apply label appears only when tags.can_reclock allows a new
                                // card application.
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                // Missing records show the scheduled on-and-off time, cut at its
                                // last colon, followed by sub_title in brackets.
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")) + "  (" + attendance.sub_title + ")");
                                break;
                            // Normal shows a green badge with the actual clock time and address.
                            case "正常":
                                clickHolder.txt_click_type.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText("正常");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                break;
                            // Leave shows the off circle and a leave badge; without a clock time
                            // the title is trimmed of its time label instead.
                            case "请假":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡时间", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText("请假");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.dhzjcolor));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off1);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            // Late and early rows set a red badge plus a bracketed sub_title,
                            // whose label the line after the switch hides again.
                            case "迟到":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("迟到");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            case "早退":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("早退");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            // Field records show the field marker and the field circle instead of
                            // a status badge.
                            case "外勤":
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_waiqin.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                break;
                            case "休息":
                            case "调休":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.attendance_rest));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest1);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            // Unknown status: the whole row content, the circle included, is
                            // hidden.
                            default:
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(View.GONE);
                                clickHolder.txt_click_type.setVisibility(View.GONE);
                                break;
                        }
                        // Runs after every case, so the time label set by the late and early cases
                        // ends hidden in this branch.
                        clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                    } else {
                        // Any other approve_status describes a card application; the
                        // unusual-status, missing and supply widgets start hidden and each case
                        // shows what it needs.
                        clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                        clickHolder.txt_lack.setVisibility(View.GONE);
                        clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        clickHolder.layout_supply_status.setVisibility(View.GONE);
                        switch (attendance.tags.approve_status) {
                            // Pending or in-progress application: the row shows the scheduled time
                            // and a red badge with the application state.
                            case "待审批":
                            case "审批中":
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("补卡" + attendance.tags.approve_status);
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                                clickHolder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                                clickHolder.txt_supply_status.setText(attendance.tags.approve_status);
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);
                                break;
                            // Completed application: the row shows the actual clock time and
                            // address with a green completed badge.
                            case "已完结":
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("补卡已完结");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                                clickHolder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                                clickHolder.txt_supply_status.setText("已通过");
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);

                                break;
                            // Terminated or rejected: the state goes to txt_status and a new
                            // application is offered when can_reclock allows it.
                            case "已终止":
                            case "已拒绝":
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_status.setVisibility(View.VISIBLE);
                                clickHolder.txt_status.setText("补卡" + attendance.tags.approve_status);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_aplply_supply_reject);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_supply_reject_left_round);
                                // Literal colour for the rejected text; the other states use
                                // resource colours.
                                clickHolder.txt_supply_status.setTextColor(Color.parseColor("#E46765"));
                                clickHolder.txt_supply_status.setText(attendance.tags.approve_status);
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_red, 0);
                                break;
                        }
                        // Replaces the circle each case above set with the off circle.
                        clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                    }
                } else {
                    // No approval tag: the row follows the record's own new_clock_status.
                    switch (attendance.new_clock_status) {
                        case "缺卡":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_lack.setVisibility(View.VISIBLE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            // Without tags no card application can be offered.
                            if (attendance.tags != null) {
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            } else
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                            clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                            break;
                        // Normal shows a green badge with new_clock_status, the clock time and the
                        // address when present.
                        case "正常":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);

                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            break;
                        case "请假":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText("请假");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.dhzjcolor));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off1);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        // Late shows the late circle, a red badge and the bracketed sub_title,
                        // which the line after the switch hides again.
                        case "迟到":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual.setText("迟到");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                            clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "早退":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual.setText("早退");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                            clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        // Field records show the field marker and the field circle, with no status
                        // badge.
                        case "外勤":
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.VISIBLE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            break;
                        // Rest and day off use the rest circle and a badge carrying the status
                        // text.
                        case "休息":
                        case "调休":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.attendance_rest));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest1);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        // Unknown status hides everything, the circle included; the next bind of
                        // this view makes the circle visible again.
                        default:
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setVisibility(View.GONE);
                            break;
                    }
                    // As in the changed-to-missing branch, the time label ends hidden for every
                    // status.
                    clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        @Override
        public void updateUI(int i) {
        }

        /**
         * Holder filled by xUtils from one inflated record row.
         */
        class ViewHolder {
            @ViewInject(R.id.txt_click_time)
            TextView txt_click_time;
            @ViewInject(R.id.txt_click_type)
            TextView txt_click_type;
            @ViewInject(R.id.txt_click_address)
            TextView txt_click_address;
            @ViewInject(R.id.txt_status)
            TextView txt_status;
            @ViewInject(R.id.txt_attendance_unusual)
            TextView txt_attendance_unusual;
            @ViewInject(R.id.txt_attendance_unusual_time)
            TextView txt_attendance_unusual_time;
            @ViewInject(R.id.txt_waiqin)
            TextView txt_waiqin;
            @ViewInject(R.id.txt_lack)
            TextView txt_lack;
            @ViewInject(R.id.txt_work_time)
            TextView txt_work_time;
            @ViewInject(R.id.layout_supply_status)
            LinearLayout layout_supply_status;
            @ViewInject(R.id.txt_supply_status)
            TextView txt_supply_status;
            @ViewInject(R.id.txt_supply_status_title)
            TextView txt_supply_status_title;
            @ViewInject(R.id.txt_apply_supply)
            TextView txt_apply_supply;
            @ViewInject(R.id.txt_line)
            TextView txt_line;
            @ViewInject(R.id.vline)
            View vline;

            /**
             * Stores itself as the row tag so getView can reuse it for a recycled row.
             */
            public ViewHolder(View view) {
                x.view().inject(this, view);
                view.setTag(this);
            }
        }

    }

    /**
     * 审批记录
     */
    private class DayApproveListAdapter extends BaseListAdapter<DayAttendanceResult.Approve> {

        public DayApproveListAdapter(Context context, List<DayAttendanceResult.Approve> dataSource) {
            super(context, dataSource);
        }


        /**
         * Binds one approval row: setting name, status, a leave period with half-day labels, the
         * day count, and a click that opens the approval detail under request code 3.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_day_approve_list, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DayAttendanceResult.Approve approve = mDatas.get(position);
            // The divider is removed (GONE) on the last row, whereas the record list only makes it
            // INVISIBLE.
            if(position>=getCount()-1){
                holder.vline.setVisibility(View.GONE);
            }else{
                holder.vline.setVisibility(View.VISIBLE);
            }
            holder.txt_apply_title.setText(approve.approve_setting_name);
            holder.txt_approval_status.setText(approve.status);

            String formatTime1="";

            // start_time is reformatted from yyyy-MM-dd HH:mm:ss to its date part; a start at
            // 00:00:00 adds the morning label, one at 12:00:00 the afternoon label, and any other
            // time adds none.
            if(!TextUtils.isEmpty(approve.start_time)){
                formatTime1= "" + DateUtil.dateString(approve.start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if(approve.start_time.contains("00:00:00")){
                    formatTime1+="上午";
                }else if(approve.start_time.contains("12:00:00")){
                    formatTime1+="下午";
                }
            }
            String formatTime2="";
            // For the end, 12:00:00 adds the morning label and 23:59:59 the afternoon label; for
            // example a start at 12:00:00 and an end at 23:59:59 both carry the afternoon label.
            if(!TextUtils.isEmpty(approve.end_time)){
                formatTime2="" + DateUtil.dateString(approve.end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if(approve.end_time.contains("12:00:00")){
                    formatTime2+="上午";
                }else if(approve.end_time.contains("23:59:59")){
                    formatTime2+="下午";
                }
            }
            // An empty time leaves its side of the range blank, so the text can end right after
            // the dash.
            holder.txt_apply_time.setText("请假时间:" + formatTime1 + " - " + formatTime2);
            // A count of 0 hides the days text but keeps its space (INVISIBLE).
            if(approve.apply_days==0){
                holder.txt_apply_days.setVisibility(View.INVISIBLE);
            }else{
                holder.txt_apply_days.setVisibility(View.VISIBLE);
                holder.txt_apply_days.setText(approve.apply_days + "天");
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SpDetailActivity.class);
                    intent.putExtra("id", approve.approve_id);
                    startActivityForResult(intent, 3);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int current_index) {

        }

        class ViewHolder {
            @ViewInject(R.id.txt_apply_title)
            TextView txt_apply_title;
            @ViewInject(R.id.txt_approval_status)
            TextView txt_approval_status;
            @ViewInject(R.id.txt_apply_time)
            TextView txt_apply_time;
            @ViewInject(R.id.txt_apply_days)
            TextView txt_apply_days;
            @ViewInject(R.id.vline)
            View vline;
            public ViewHolder(View root) {
                x.view().inject(this, root);
                root.setTag(this);
            }
        }
    }

    /**
     * Rings the selected day. The day starts as today and setDay from the selection handlers moves
     * it; onClick reads it back to know whether today is selected.
     */
    private class DaySelectDecorator implements DayViewDecorator {
        CalendarDay toDay = CalendarDay.today();
        CalendarDay day;

        public DaySelectDecorator() {
            this.day = toDay;
        }

        public DaySelectDecorator(CalendarDay day) {
            this.day = day;
        }

        public void setDay(CalendarDay day) {
            this.day = day;
        }

        public CalendarDay getDay() {
            return day;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches only the stored day; a null day decorates nothing.
            return this.day != null && this.day.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null) {
                return;
            }
            // A past selected day that has status data, found in mDataDays, gets only a white
            // layer of size 11 and the normal day text style. Every other selected day, today and
            // future days included, gets a dhzjcolor layer of size 12 under a white layer of size
            // 11.
            if (toDay.isAfter(day)) {
                for (CalendarDay calendarDay : mDataDays) {
                    if (calendarDay.equals(day)) {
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
     * Week-mode status decorator built from one entry of a range reply. It takes the month from
     * start or end instead of mCurrentMonth, so a week that spans two months places each bare day
     * number in its own month.
     */
    private class DayDecorator1 implements DayViewDecorator {
        CalendarDay day;
        CalendarDay toDay = CalendarDay.today();
        AttendanceCalendar.Data data;

        public DayDecorator1(CalendarDay day) {
            super();
            this.day = day;

        }

        /**
         * Builds the day from the bare day number and records it in mDataDays for
         * DaySelectDecorator.
         */
        public DayDecorator1(AttendanceCalendar.Data data) {
            super();
            this.data = data;

            // Days after the 20th belong to the month of the end date, the rest to the month of the start date
            if (Integer.parseInt(data.day) > 20) {
                // With start on the Sunday and end on the Monday from refreshData, a week running
                // from the 29th to the 4th puts 29, 30 and 31 in the Monday's month and 1 to 4 in
                // the Sunday's month.
                CalendarDay day = CalendarDay.from(end);
                this.day = CalendarDay.from(day.getYear(), day.getMonth(), Integer.parseInt(data.day));
            } else {
                CalendarDay day = CalendarDay.from(start);
                this.day = CalendarDay.from(day.getYear(), day.getMonth(), Integer.parseInt(data.day));
            }
            mDataDays.add(this.day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches only its own day; each entry of the reply has its own decorator.
            return day.equals(this.day);
        }

        @Override
        public void decorate(DayViewFacade facade) {
            // Without a context after detaching, the day is left plain.
            if (getContext() != null) {
                // Past days: coloured background plus status label
                if (toDay.isAfter(day)) {
                    // Past day: a filled circle of size 12 in the status colour and, except for
                    // the normal status, a one-character label of 8 sp in the same colour.
                    switch (data.status) {
                        case "缺卡":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "迟到":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_late), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "早退":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_early), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "正常":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            break;
                        case "外勤":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_waiqin), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "调休":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "请假":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "旷工":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_absent), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "出差":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "休息":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        // Split days name the morning and the afternoon part: a two-colour
                        // background (morning colour, afternoon colour) and a three-character
                        // label whose colour array holds morning, morning, afternoon.
                        case "上午缺卡下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // A half-day status alone pairs with the normal colour and 班 for the other
                        // half; for example 上午出差 puts the business-trip colour first and the
                        // normal colour second.
                        case "上午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Afternoon-only statuses reverse the order: normal colour first and the
                        // status colour second.
                        case "下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip)
                            };
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest)
                            };
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        default:
                            // Any status not listed gets a plain money_font_color circle and no
                            // label.
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.money_font_color), DisplayUtil.dip2px(getContext(), 12)));
                            break;
                    }
                    // Every past day also gets the decorated day-text style, whatever its status.
                    facade.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text_decorate));

                } else if (toDay.equals(day)) {
                    // Today: status label only, inside a green ring
                    switch (data.status) {
                        // Normal and unlisted statuses add no label here, and days after today get
                        // no spans from this decorator at all.
                        case "缺卡":
                            facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "迟到":
                            facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "早退":
                            facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "外勤":
                            facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "调休":
                            facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "请假":
                            facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "旷工":
                            facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "出差":
                            facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "休息":
                            facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "上午缺卡下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip)
                            };
                            facade.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest)
                            };
                            facade.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                    }
                    // The two ring layers, light_green at 12 and white at 11, are added after the
                    // label for every status.
                    facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.light_green), DisplayUtil.dip2px(getContext(), 12)));
                    facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
                }

            }
        }

    }

    /**
     * Paints a day cell with background and label spans chosen from the
     * attendance status of that day.
     */
    private class DayDecorator implements DayViewDecorator {

        CalendarDay toDay;
        AttendanceCalendar.Data data;
        CalendarDay day;

        public DayDecorator(CalendarDay day) {
            this.day = day;
            toDay = CalendarDay.today();
        }

        /**
         * Month-mode constructor: the day number is placed in the year and month mCurrentMonth has
         * when the reply is handled, and the day is recorded in mDataDays.
         */
        public DayDecorator(AttendanceCalendar.Data data) {
            toDay = CalendarDay.today();
            this.data = data;
            day = CalendarDay.from(mCurrentMonth.getYear(), mCurrentMonth.getMonth(), Integer.parseInt(this.data.day));
            mDataDays.add(day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(this.day);
        }

        @Override
        public void decorate(DayViewFacade facade) {
            // Without a context after detaching, no span is added.
            if (getContext() == null)
                return;

            // Past days use the same colours, labels and sizes as DayDecorator1, but the split
            // statuses are grouped by their morning part, with an inner switch picking the
            // afternoon colour and character.
            if (toDay.isAfter(day)) {
                switch (data.status) {

                    case "正常":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                    case "休息":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "缺卡": {
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "外勤":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_waiqin), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_late), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_early), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_absent), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "上午请假下午缺卡":
                    case "上午请假下午出差":
                    case "上午请假下午调休": {
                        // colors starts entirely in the morning colour; the inner switch replaces
                        // only the third entry and appends the afternoon character, so 上午请假下午缺卡
                        // gives leave, leave, missing and the label 假/缺.
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        String label = "假/";

                        switch (data.status){
                            case "上午请假下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午请假下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午请假下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }

                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Day-off mornings follow the same pattern with 调/ as the label prefix and the
                    // day-off colour as the morning colour.
                    case "上午调休下午缺卡":
                    case "上午调休下午出差":
                    case "上午调休下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        String label = "调/";

                        switch (data.status){
                            case "上午调休下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午调休下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午调休下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                        }
                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Missing-card mornings follow the same pattern with 缺/ as prefix and the
                    // missing colour as the morning colour.
                    case "上午缺卡下午请假":
                    case "上午缺卡下午调休":
                    case "上午缺卡下午出差":{
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack)
                        };
                        String label = "缺/";

                        switch (data.status){
                            case "上午缺卡下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午缺卡下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                            case "上午缺卡下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                        }

                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Business-trip mornings follow the same pattern with 差/ as prefix and the
                    // business-trip colour as the morning colour.
                    case "上午出差下午缺卡":
                    case "上午出差下午请假":
                    case "上午出差下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        String label = "差/";

                        switch (data.status){
                            case "上午出差下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午出差下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午出差下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }

                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // 上午请假 keeps the leave colour in the first two entries and sets the third to
                    // normal, giving 假/班; 下午请假 sets the first two to normal and keeps leave in the
                    // third, giving 班/假, and the background colours swap the same way.
                    case "上午请假":
                    case "下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        // a morning status leaves a normal afternoon, and the other way round
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_off) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "假/班" : "班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Same half-day scheme for day off: 调/班 for the morning, 班/调 for the
                    // afternoon.
                    case "上午调休":
                    case "下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_lieu_rest) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "调/班" : "班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Same half-day scheme for business trips: 差/班 for the morning, 班/差 for the
                    // afternoon.
                    case "上午出差":
                    case "下午出差": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_business_trip) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "差/班" : "班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // Unlisted statuses get a plain money_font_color circle and no label.
                    default:
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.money_font_color), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                }

                // Applied to every past day after its status spans.
                facade.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text_decorate));
            } else if (toDay.equals(day)) {
                // Today: labels only, built the same way as for past days; normal and unlisted
                // statuses add none, and no status fill is drawn.
                switch (data.status) {
                    case "休息":
                        facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "缺卡": {
                        facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "外勤":
                        facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "上午请假下午缺卡":
                    case "上午请假下午出差":
                    case "上午请假下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        String label = "假/";

                        switch (data.status){
                            case "上午请假下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午请假下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午请假下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午缺卡":
                    case "上午调休下午出差":
                    case "上午调休下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        String label = "调/";

                        switch (data.status){
                            case "上午调休下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午调休下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午调休下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午请假":
                    case "上午缺卡下午调休":
                    case "上午缺卡下午出差":{
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack)
                        };
                        String label = "缺/";

                        switch (data.status){
                            case "上午缺卡下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午缺卡下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                            case "上午缺卡下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午缺卡":
                    case "上午出差下午请假":
                    case "上午出差下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        String label = "差/";

                        switch (data.status){
                            case "上午出差下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午出差下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午出差下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午请假":
                    case "下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "假/班" : "班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休":
                    case "下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "调/班" : "班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差":
                    case "下午出差": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "差/班" : "班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                }
                // Ring layers for today, light_green at 12 under white at 11, added whatever the
                // status; days after today get no spans from this decorator.
                facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.light_green), DisplayUtil.dip2px(getContext(), 12)));
                facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
            }
        }

    }
}
