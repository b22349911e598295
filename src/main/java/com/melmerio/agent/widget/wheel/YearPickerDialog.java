/*
 * Shows a bottom-anchored dialog with one scrolling wheel of years, newest first, and hands the
 * chosen year's Date to an OnSelectListener when the confirm button is tapped. initData builds the
 * shared mDates list and the adapters during construction, before any view exists. onCreate then
 * finds the views, and show() attaches the date adapter and scrolls to mDatePosition only after
 * super.show() has created them. setStartDate slides the year window forward or back while keeping
 * its length, and setCurrentDate turns a Date into wheel positions. The hour and minute wheels are
 * hidden, though their adapters are still kept.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class YearPickerDialog extends Dialog implements View.OnClickListener, 
													  OnWheelChangedListener{

	private WheelView mDateWheel;
	private NumericWheelAdapter mHourAdapter;
	private DateAdapter mDateAdapter;
	private NumericWheelAdapter mMinuteAdapter;
	private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private WheelView mHourWheel;
	private WheelView mMinuteWheel;
	private TextView btnSure;
	private TextView btnCancle;
	private TextView txtTitle;
	private String mTitle;
	private TextView warn;
	
	/**
	 * Count of years before the newest entry; mDates holds mDays + 1 entries, so the default gives
	 * 1601 years.
	 */
	private int mDays = 1600;
	private String mFormat = DEFAULT_FORMAT;
	private Calendar mStartCalendar;
	private List<Date> mDates;
	private Date mStartDate;
	private Context context;
	/**
	 * Positions computed by setCurrentDate; show() applies mDatePosition to the date wheel.
	 */
	private int mDatePosition = 0;
	private int mHourPosition = 0;
	private int mMinutePosition = 0;
	
	private OnSelectListener mOnSelectListener;
	
	public YearPickerDialog(Context context) {
		super(context, R.style.WheelDialog);
		this.context = context;
		initData();
	}
	
	/**
	 * startDate may be null, in which case initData uses the current time; days sets how many
	 * earlier years follow the newest.
	 */
	public YearPickerDialog(Context context,Date startDate, int days) {
		super(context, R.style.WheelDialog);
		this.context = context;
		this.mStartDate = startDate;
		this.mDays = days;
		initData();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_datetime_picker);
		warn = (TextView) findViewById(R.id.warn);
		mDateWheel = (WheelView) findViewById(R.id.wv_date);
		mHourWheel = (WheelView) findViewById(R.id.wv_hour);
		mMinuteWheel = (WheelView) findViewById(R.id.wv_minute);
		// Only the year wheel is shown; the hour and minute wheels stay in the layout but take no
		// space.
		mHourWheel.setVisibility(View.GONE);
		mMinuteWheel.setVisibility(View.GONE);
		
		btnSure = (TextView) findViewById(R.id.btn_sure);
		btnCancle = (TextView) findViewById(R.id.btn_cancel);
		txtTitle = (TextView) findViewById(R.id.txt_title);
		btnSure.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
		
		// Only the date wheel reports its changes to onChanged.
		mDateWheel.addChangingListener(this);
		
		mDateWheel.setVisibleItems(7);
		mHourWheel.setVisibleItems(7);
		mMinuteWheel.setVisibleItems(7);
		
		setCanceledOnTouchOutside(true);
		
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = DisplayUtil.getScreenMetrics(context).x;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// setTitle only stores the text, so it can be called before the views exist; the text is
		// applied here each time the dialog starts.
		if (!TextUtils.isEmpty(mTitle)){
			txtTitle.setText(mTitle);
		}
	}
	
	/**
	 * warn is looked up in onCreate, so this must run after the dialog has been created, for
	 * example after show().
	 */
	public void setWarnTxtVisible(boolean visible){
		if(visible){
			warn.setVisibility(View.VISIBLE);
		}else {
			warn.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void show() {
		// super.show() runs onCreate on the first call, so the wheel exists only after it; the
		// adapter is re-attached and the position restored on every show.
		super.show();
		
		mDateWheel.setViewAdapter(mDateAdapter);
		mDateWheel.setCurrentItem(mDatePosition);
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.wv_date:
			// Passes the new index to the adapter matching the wheel's id and invalidates it so
			// its items redraw against that index.
			mDateAdapter.setCurrentIndex(newValue);
			mDateAdapter.notifyDataInvalidatedEvent();
			break;
		case R.id.wv_hour:
			mHourAdapter.setCurrentIndex(newValue);
			mHourAdapter.notifyDataInvalidatedEvent();
			break;
		case R.id.wv_minute:
			mMinuteAdapter.setCurrentIndex(newValue);
			mMinuteAdapter.notifyDataInvalidatedEvent();
			break;
		default:

			break;
		}
	}

	private class DateAdapter extends ArrayWheelAdapter<Date> {

		/**
		 * The two-argument constructor, which initData uses, keeps this year-only format; the
		 * five-argument one switches to month and day.
		 */
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		public DateAdapter(Context context, List<Date> items) {
			super(context, items);
		}
		
		public DateAdapter(Context context, int itemResource,
				int itemTextResource, int textGravity, List<Date> items) {
			super(context, itemResource, itemTextResource, textGravity, items);
			dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
		}

		/**
		 * Returns null for an index with no Date; otherwise the Date is formatted with dateFormat,
		 * so a Date in 2024 shows as 2024年 with the year format.
		 */
		public CharSequence getItemText(int index) {
			Date date = getItemObject(index);
			if (date == null){
				return null;
			}else {
				calendar.get(Calendar.YEAR);
				calendar.setTime(date);
				calendar.get(Calendar.YEAR);
				return dateFormat.format(date);
			}
		}
		
		/**
		 * Offset in years back from the first (newest) item, clamped to the list's range. A year
		 * later than the first item gives 0.
		 */
		public int getItemIndex(Date dest) {
			// Example: a first item in 2025 and dest in 2020 gives 5, while dest in 2030 gives -5,
			// which is clamped to 0.
			Date first = getItemObject(0);
			Calendar root = Calendar.getInstance();
			Calendar ppp = Calendar.getInstance();
			root.setTime(first);
			ppp.setTime(dest);
			int index = root.get(Calendar.YEAR) - ppp.get(Calendar.YEAR);
			return Math.max(0, Math.min(index, mDates.size() - 1));
		}
	}
	
	public void setTitle(String title){
		mTitle = title;
	}   

	public void setCurrentDate(Date date){
		// A date after the start is clamped to position 0, using the start's hour and minute.
		if(date.after(mStartDate)){
			mDatePosition = 0;
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(mStartDate);
			// Positions are offsets from the adapter's getNumber(0): hour 14 with getNumber(0) of
			// 0 gives position 14.
			mHourPosition = calendar1.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
			mMinutePosition = calendar1.get(Calendar.MINUTE) - mMinuteAdapter.getNumber(0);
			return ;
		}
		
		// Otherwise the year offset comes from the adapter, and the hour and minute come from date
		// itself.
		mDatePosition = mDateAdapter.getItemIndex(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		mHourPosition = calendar.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
		mMinutePosition = calendar.get(Calendar.MINUTE) - mMinuteAdapter.getNumber(0);
	}
	
	public void setStartDate(Date startDate){
		// Does nothing for null or for an instant equal to the current start.
		if (startDate != null && startDate.compareTo(mStartDate) != 0){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(startDate);
			// The new start's hour and minute become the minimum values of the hour and minute
			// adapters.
			mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
			mMinuteAdapter.setMinValue(calendar.get(Calendar.MINUTE));
			mHourAdapter.notifyDataChangedEvent();
			mMinuteAdapter.notifyDataChangedEvent();
			
			// Example with mDays 3, list [2024, 2023, 2022, 2021] and a new start in 2026: 2026
			// goes in front and 2021 drops, then 2025 goes in at 1 and 2022 drops, giving [2026,
			// 2025, 2024, 2023].
			if (startDate.after(mStartDate)){
				// Whole years between the two starts' years: 2024 to 2026 gives 2.
				int gap = calendar.get(Calendar.YEAR) - mStartCalendar.get(Calendar.YEAR);
				// The gap counts calendar years only, so a later start within the same year leaves
				// the list as it is.
				for (int i = 0; i < gap; i++){
					// Newest first: the new start's year at 0, then each year before it.
					mDates.add(i, calendar.getTime());
					calendar.add(Calendar.YEAR, -1);
					// Each insert is paired with removing the oldest, so the list size stays mDays + 1.
					mDates.remove(mDays + 1);
				}
			}else {
				// With the same example list and a new start in 2022, the gap is 2 and the list
				// ends as [2022, 2021, 2020, 2019].
				int gap = mStartCalendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
				// Starts from the oldest entry at index mDays, which needs the list to still hold
				// mDays + 1 items.
				calendar.setTime(mDates.get(mDays));
				for (int i = 0; i < gap; i++){
					// Drops the newest year and adds the one before the oldest at the end.
					calendar.add(Calendar.YEAR, -1);
					mDates.add(mDays + 1, calendar.getTime());
					mDates.remove(0);
				}
			}
			// mStartDate and mStartCalendar are updated only after the gap has been measured from
			// the old start.
			mDateAdapter.notifyDataChangedEvent();
			mStartDate = startDate;
			mStartCalendar.setTime(mStartDate);
		}
	}
	
	private void initData(){
		
		if (mStartDate == null){
			mStartDate = new Date();
		}
		
		mStartCalendar = Calendar.getInstance();
		mStartCalendar.setTime(mStartDate);
		
		// Built from the current time, not from mStartDate: index 0 is now, and each later index
		// is one year earlier, ending at index mDays.
		mDates = new ArrayList<>(mDays);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		Date sDate = calendar.getTime();
		mDates.add(sDate);
		for (int i = 0; i < mDays; i++){
			calendar.add(Calendar.YEAR, -1);
			Date dDate = calendar.getTime();
			mDates.add(dDate);
		}
		
		mDateAdapter = new DateAdapter(context, mDates);
		mDateAdapter.setItemResource(R.layout.item_wheel_view);
		mDateAdapter.setItemTextResource(R.id.text);
		mDateAdapter.setTextGravity(Gravity.CENTER);
		
		// Hours run 0 to 23 and minutes 0 to 59, shown two digits wide; setStartDate may raise
		// their minimum.
		mHourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
		mHourAdapter.setItemResource(R.layout.item_wheel_view);
		mHourAdapter.setItemTextResource(R.id.text);
		mHourAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		
		mMinuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
		mMinuteAdapter.setItemResource(R.layout.item_wheel_view);
		mMinuteAdapter.setItemTextResource(R.id.text);
		mMinuteAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		
		// Runs during construction, so only positions are set here; the date wheel receives
		// mDatePosition later, in show().
		setCurrentDate(mStartDate);
	}
	
	public interface OnSelectListener{
		void onSelect(Date date);
	}
	
	public void setSelectListener(OnSelectListener listener){
		mOnSelectListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button with a listener set reports a Date; every click, cancel
		// included, dismisses the dialog.
		if (v == btnSure && mOnSelectListener != null){
			// Reads the wheel rather than the stored position, so scrolling done since show() is
			// taken into account.
			mDatePosition = mDateWheel.getCurrentItem();
			Date date = mDates.get(mDatePosition);
			
			Calendar calendarDate = Calendar.getInstance();
			calendarDate.setTime(date);
			// Calendar.getTime() returns a new Date, so the listener gets a separate object with
			// the same instant, not the instance held in mDates.
			mOnSelectListener.onSelect(calendarDate.getTime());
		}
		dismiss();
	}
}
