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

@SuppressLint("SimpleDateFormat")
public class CalendarFragment1 extends BaseFragment implements OnClickListener,
		OnDateSelectedListener, TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {

	@ViewInject(R.id.ceshi)
	ImageView ceshi;
	@ViewInject(R.id.scroll)
	ScrollView mScroll;
	@ViewInject(R.id.linepro)
	LinearLayout linepro;
	@ViewInject(R.id.calendar_view)
	MaterialCalendarView mCalendarView;
	@ViewInject(R.id.layout_click)
	LinearLayout mClickLayout;
	@ViewInject(R.id.root)
	DragContainerLayout mDragContainer;
	@ViewInject(R.id.txt_time)
	TextView mTimeTxt;
	@ViewInject(R.id.txt_access_status)
	TextView mAccessStatusTxt;
	@ViewInject(R.id.img_ask_for_leave)
	TextView mApplyTime;

	@ViewInject(R.id.list_record)
	NoScrollListView mRecordList;
	@ViewInject(R.id.list_approve)
	NoScrollListView mApproveList;
	@ViewInject(R.id.refresh_layout)
	PullToRefreshLayout mRefreshLayout;
	@ViewInject(R.id.txttime)
	TextView txttime;
	@ViewInject(R.id.layout_click_button)
	LinearLayout mClickButton;
	@ViewInject(R.id.txt_click_type)
	TextView mClickTypeTxt;
	@ViewInject(R.id.txt_click_summary)
	TextView mClickSummaryTxt;
	@ViewInject(R.id.layout_normal)
	LinearLayout mNormalLayout;
	@ViewInject(R.id.txt_access_location)
	TextView mAccessLocationTxt;
	TimePickerDialog mDialogDate;

	/**
	 * Request code for the location permission, matched in onRequestPermissionsResult.
	 */
	private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

	double dis;
	double distance;
	private Date start;
	private Date end;
	private LocationManager lm;
	private Handler mHandler;
	private CalendarDay mSelectedDay;
	private CalendarDay mCurrentMonth;
	private AttendanceRequest mAttendanceRequest;
	private ClockConfigResult.Data mClockConfig;
	private DaySelectDecorator mSelectDecorator = new DaySelectDecorator();
	private OtherDayDecorator mOtherDayDecorator = new OtherDayDecorator();
	private DayAttendanceAdapter mAttendanceAdapter;
	private DayApproveListAdapter mApproveListAdapter;
	private Calendar mCurrTime;
	private String mLongitude;
	private String mLatitude;
	private TencentLocation mLocation;
	/**
	 * Starts at the largest double, so it reads as farther than any real distance until one is
	 * measured.
	 */
	private double mDistance = Double.MAX_VALUE;
	private String mAddress;
	private List<CalendarDay> mDataDays = new ArrayList<>();
	private boolean isWaiqin = false;

	private LogParams logParams;

	public static CalendarFragment1 newInstance() {
		return new CalendarFragment1();
	}

	private Runnable mTimeRunner = new Runnable() {

		// One formatter per runner, reused on every tick. HH gives 24-hour time.
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss",
				Locale.CHINA);

		@Override
		public void run() {

			// Reposts itself before updating, so the clock ticks once a second until
			// removeCallbacks runs, either in onDestroy or when a day other than today is
			// selected.
			mHandler.postDelayed(this, 1000);
			long l = System.currentTimeMillis();
			mCurrTime.setTimeInMillis(l);

			String dateStr = format.format(mCurrTime.getTime());
			mTimeTxt.setText(dateStr);
		}
	};
	private boolean isfirst = true;
	private boolean isSelectDayChange = false;
	private boolean isPreWeekMode = false;
	private boolean isMonthEque = false;
	private String location = "";

	private boolean ischange = false;
	private int countMonth = 0;
	boolean logss = false;
	private int count1 = 0;
	private Date selday = null;

	public void selectDay(String d) {
		Date date = DateUtil.getDate(d);
		LogUtil.i("wangbo", "mCur1=" + date.getMonth() + " "
				+ mCurrentMonth.getMonth());
		// On the first call, or when the picked date falls outside mCurrentMonth, this counts as a
		// day change and countMonth restarts from zero.
		if (isfirst || !(date.getMonth() == mCurrentMonth.getMonth())) {
			isSelectDayChange = true;
			countMonth = 0;
		} else {
			isSelectDayChange = false;
		}
		// isfirst doubles as "calendar is in week mode": init and the collapse click set it
		// together with stateToWeek, and expanding to month mode clears it.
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
		txttime.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
		// Picking a day while in week mode expands the calendar to month mode and flips the arrow
		// icon, so isfirst has to be cleared here too.
		if (isfirst) {
			ceshi.setImageResource(R.mipmap.up);
			isfirst = false;
			mCalendarView.state().edit()
					.setCalendarDisplayMode(CalendarMode.MONTHS).commit();
		}
		CalendarDay calendarDay = CalendarDay.from(date);
		mSelectedDay = calendarDay;
		// Order matters: selection and decorator day are set first, invalidateDecorators redraws
		// with them, then setCurrentDate scrolls to the page holding the date.
		mCalendarView.setSelectedDate(date);
		mSelectDecorator.setDay(CalendarDay.from(date));
		mCalendarView.invalidateDecorators();
		mCalendarView.setCurrentDate(date);
		getDayAttendance(DateUtil.dateToString(date, "yyyy-MM-dd"));
		CalendarDay today = CalendarDay.today();
		//点击某个具体日期//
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
			mHandler.removeCallbacks(mTimeRunner);
			mRecordList.setVisibility(View.VISIBLE);
			mClickLayout.setVisibility(View.GONE);
			mNormalLayout.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same view switching as selectDay, but it never changes display mode, state flags or the
	 * shown page. The date text uses "yyyy-M-d", so single-digit month and day are not zero-padded
	 * there.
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
			mHandler.removeCallbacks(mTimeRunner);
			mRecordList.setVisibility(View.VISIBLE);
			mClickLayout.setVisibility(View.GONE);
			mNormalLayout.setVisibility(View.GONE);
			mApplyTime.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		// Stops the self-reposting clock so it no longer touches views after the fragment is
		// destroyed.
		mHandler.removeCallbacks(mTimeRunner);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code refreshes only when resultCode is 1. Code 2 comes from the drag
		// image's leave screen. Code 4 also reloads the clock config first.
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

	@Override
	protected void init() {
		super.init();
		// mHandler only exists from here on, so mTimeRunner, selectDay and onDestroy depend on
		// init having run.
		mHandler = new Handler();
		mCurrTime = Calendar.getInstance();
		mAttendanceRequest = new AttendanceRequest(getContext());
		mCurrentMonth = CalendarDay.today();
		mSelectedDay = CalendarDay.today();
		location = PreferenceUtils.readStrConfig("location", getContext());
		count1 = 1;
		String today = new SimpleDateFormat("yyyy-MM-dd").format(mSelectedDay.getDate());
		txttime.setText(today);
		mCalendarView.setTopbarVisible(false);
		isfirst = true;
		// Starts in week mode, matching isfirst = true set just above.
		stateToWeek();
		mClickButton.setEnabled(false);
		mNormalLayout.setVisibility(View.GONE);
		linepro.setVisibility(View.GONE);
		mApproveList.setVisibility(View.GONE);
		mRefreshLayout.setRefreshView(mScroll);
		// Posted so the pull-to-refresh starts after the layout has been attached and measured.
		mRefreshLayout.post(new Runnable() {

			@Override
			public void run() {
				mRefreshLayout.refresh();
			}
		});

		mHandler.post(mTimeRunner);

		((BaseActivity) getActivity()).initTecent();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checks permission and requests a location on every resume, so granting permission takes
		// effect on the next resume.
		showL();
	}

	/**
	 * Week rows start on Monday. After the mode switch, goToNext moves the calendar forward one
	 * page.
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
	 * True means a config fetch is waiting for the first location fix instead of running now.
	 */
	private boolean ifGetAttendanceConfig;

	boolean ok;
	boolean okLocation;
	boolean okNet;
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
			// No location is requested on this path. onRequestPermissionsResult only reads the
			// result, so locating starts on a later showL call.
			return;
		} else {
			// Failures from getTxLocation are printed and swallowed. The screen stays usable
			// without a location.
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

	@Override
	protected void registerEvents() {
		super.registerEvents();
		ceshi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Toggles between month mode and week mode. Only collapsing to week mode sets
				// ischange.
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
						// Request code 2: onActivityResult refreshes when the result is 1.
						startActivityForResult(new Intent(getContext(),
								StartApplyActivity.class), 2);
					}
				});

		mAccessLocationTxt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						AttendanceMapActivity.class);

				// Extras are only attached once the config has loaded. Otherwise the map opens
				// without range, origin or type.
				if (mClockConfig != null) {
					intent.putExtra("range", mClockConfig.clock_range);
					intent.putExtra("clocktime", mClockConfig.if_clock_time);
					// Empty origin coordinates are sent as "" rather than null.
					intent.putExtra("cox",
							TextUtils.isEmpty(mClockConfig.origin_longitude) ? ""
									: mClockConfig.origin_longitude);
					intent.putExtra("coy",
							!TextUtils.isEmpty(mClockConfig.origin_latitude) ? mClockConfig.origin_latitude
									: "");
					// isclock mirrors whether the clock button is currently enabled.
					if (mClickButton.isEnabled()) {
						intent.putExtra("isclock", true);
					} else {
						intent.putExtra("isclock", false);
					}
					// Cross-store clocking takes precedence over field clocking. Anything else is
					// a normal clock-in.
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

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			// Dims days outside mCurrentMonth, so mCurrentMonth has to follow the shown month for
			// this to match the page.
			return !(day.getMonth() == mCurrentMonth.getMonth());
		}

		@Override
		public void decorate(DayViewFacade view) {
			// Decorators can run while the fragment has no context. The span needs one, so the day
			// is left undecorated.
			if (getContext() == null) {
				return;
			}
			view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_other_day_text));
		}
	}
}
