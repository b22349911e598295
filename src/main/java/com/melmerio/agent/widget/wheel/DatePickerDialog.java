/*
 * Shows a bottom-anchored dialog for picking a day from a wheel of consecutive dates, with hour
 * and minute wheels that are built but hidden. initData builds the date list and the three
 * adapters in the constructor, and setCurrentDate turns a date into wheel positions. show attaches
 * the adapters and applies those positions once the views exist. Scroll listeners raise the hour
 * and minute lower bounds to the start time while the first day is selected. Confirming passes the
 * chosen list entry to the OnSelectListener and closes the dialog.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener for both buttons and as the change listener for all three
 * wheels, telling them apart by view identity or id.
 */
public class DatePickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    private WheelView mDateWheel, mHourWheel, mMinuteWheel;
    private TextView btnSure, btnCancle,warn;

    private DateAdapter mDateAdapter;
    private NumericWheelAdapter mHourAdapter, mMinuteAdapter;
    private Context context;

    private TextView txtTitle;
    private String mTitle;
    private Date mStartDate;
    private List<Date> mDates;
    /**
     * Number of consecutive days in mDates; setStartDate relies on the list holding exactly this
     * many entries.
     */
    private int mDays = 1600;
    private String mFormat = "yyyy-MM-dd HH:mm:ss";
    private Calendar mStartCalendar;
    /**
     * Wheel positions applied in show; set by setCurrentDate and saved again on confirm, so
     * reopening the dialog restores the last choice.
     */
    private int mDatePosition = 0, mHourPosition = 0, mMinutePosition = 0;
    private OnSelectListener mOnSelectListener;

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Wheel adapter over the date list that labels each entry through its own SimpleDateFormat.
     * The list constructor uses a year-month-day pattern and the range constructor a month-day
     * pattern.
     */
    private class DateAdapter extends ArrayWheelAdapter<Date> {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat;

        public DateAdapter(Context context, List<Date> dates) {
            super(context, dates);
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        }

        public DateAdapter(Context context, int minValue, int maxValue, int currentValue, List<Date> dates) {
            super(context, minValue, maxValue, currentValue, dates);
            dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        }

        @Override
        public CharSequence getItemText(int index) {
            // An index with no entry returns null text instead of formatting.
            Date item = (Date) getItemObject(index);
            if (item == null)
                return null;
            calendar.get(Calendar.YEAR);
            calendar.setTime(item);
            calendar.get(Calendar.YEAR);
            return dateFormat.format(item);
        }

        /**
         * Counts whole calendar days from the first entry to the given date, which equals its list
         * index because entries are one day apart. A date before the first entry maps to 0.
         */
        public int getItemIndex(Date date) {
            Date firstDay = (Date) getItemObject(0);
            if (firstDay.after(date))
                return 0;
            Calendar calendar = Calendar.getInstance();
            Calendar calendarSelect = Calendar.getInstance();
            calendar.setTime(firstDay);
            calendarSelect.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int yearSelect = calendarSelect.get(Calendar.YEAR);
            if (year == yearSelect)
                return calendarSelect.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            else {
                // Across years, the count is the days left in the first year, plus full years in
                // between, plus the day-of-year in the target year. For example, a first entry on
                // Dec 30 2023 (day 364 of 365) and a target of Jan 2 2024 (day 2) gives 1 + 2 = 3.
                int days = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
                for (int y = year + 1; y < yearSelect; y++) {
                    calendar.add(Calendar.YEAR, 1);
                    // getActualMaximum covers leap years, adding 366 for a leap year in between.
                    days += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
                return days + calendarSelect.get(Calendar.DAY_OF_YEAR);
            }
        }
    }


    /**
     * Starts the list at the current moment with the default 1600 days.
     */
    public DatePickerDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
        initData();
    }

    /**
     * startDate sets the first selectable day and its time of day; days sets how many days the
     * wheel offers.
     */
    public DatePickerDialog(Context context, Date startDate, int days) {
        super(context, R.style.WheelDialog);
        this.context = context;
        this.mStartDate = startDate;
        this.mDays = days;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on, so warn and the wheels stay null until the dialog is
        // first shown.
        setContentView(R.layout.dialog_datetime_picker);
        warn = (TextView) findViewById(R.id.warn);
        warn.setText("选择日期后自动生成满五满二");
        mDateWheel = (WheelView) findViewById(R.id.wv_date);
        mHourWheel = (WheelView) findViewById(R.id.wv_hour);
        mMinuteWheel = (WheelView) findViewById(R.id.wv_minute);
        // Only the date wheel is visible, although the hidden hour and minute wheels still get
        // adapters and listeners.
        mHourWheel.setVisibility(View.GONE);
        mMinuteWheel.setVisibility(View.GONE);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        mDateWheel.addChangingListener(this);
        mHourWheel.addChangingListener(this);
        mMinuteWheel.addChangingListener(this);

        mDateWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Position 0 is the start day, so hours and minutes earlier than the start time
                // are cut off there. Any other day reopens the full 0–23 and 0–59 ranges.
                if (wheel.getCurrentItem() == 0) {
                    mHourAdapter.setMinValue(mStartCalendar.get(Calendar.HOUR_OF_DAY));
                    mMinuteAdapter.setMinValue(mStartCalendar.get(Calendar.MINUTE));
                    // When the wheel is already at 0, the adapter's index is set and invalidated
                    // directly to match the new minimum.
                    if (mHourWheel.getCurrentItem() != 0)
                        mHourWheel.setCurrentItem(0);
                    else {
                        mHourAdapter.setCurrentIndex(0);
                        mHourAdapter.notifyDataInvalidatedEvent();
                    }
                    if (mMinuteWheel.getCurrentItem() != 0)
                        mMinuteWheel.setCurrentItem(0);
                    else {
                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }
                } else {
                    mHourAdapter.setMinValue(0);
                    mMinuteAdapter.setMinValue(0);
                    mHourAdapter.notifyDataInvalidatedEvent();
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                }
            }
        });

        mHourWheel.addScrollingListener(new OnWheelScrollListener() {
            int oldItem = 0;

            @Override
            public void onScrollingStarted(WheelView wheel) {
                oldItem = wheel.getCurrentItem();
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The minute minimum is raised only when both the start day and the start hour are
                // selected.
                if (mDateWheel.getCurrentItem() == 0 && wheel.getCurrentItem() == 0) {
                    mMinuteAdapter.setMinValue(mStartCalendar.get(Calendar.MINUTE));
                    if (mMinuteWheel.getCurrentItem() != 0)
                        mMinuteWheel.setCurrentItem(0);
                    else {
                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }
                } else {
                    mMinuteAdapter.setMinValue(0);
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                }
            }
        });
        mDateWheel.setVisibleItems(7);
        mHourWheel.setVisibleItems(7);
        mMinuteWheel.setVisibleItems(7);

        setCanceledOnTouchOutside(true);// 设置可以通过点击外部关闭对话框
        getWindow().setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        getWindow().setGravity(Gravity.BOTTOM);
        //设置宽度为屏幕的宽度
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title is applied here because setTitle only stores it. A title changed while the
        // dialog is showing appears on its next start.
        if (!TextUtils.isEmpty(mTitle))
            txtTitle.setText(mTitle);
    }

    /**
     * Uses the warn view created in onCreate, so call it only after the dialog has been shown
     * once.
     */
    public void setWarnTxtVisible(boolean isVisible){
        if (isVisible){
            warn.setVisibility(View.VISIBLE);
        }else {
            warn.setVisibility(View.GONE);
        }
    }



    @Override
    public void show() {
        super.show();
        // Adapters are attached after super.show because the first show runs onCreate, which
        // creates the wheels.
        mDateWheel.setViewAdapter(mDateAdapter);
        mHourWheel.setViewAdapter(mHourAdapter);
        mMinuteWheel.setViewAdapter(mMinuteAdapter);
        mDateWheel.setCurrentItem(mDatePosition);
        mHourWheel.setCurrentItem(mHourPosition);
        mMinuteWheel.setCurrentItem(mMinutePosition);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.wv_date:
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

    /**
     * 设置dialog标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * 设置当前选择日期
     *
     * @param date
     */
    public void setCurrentDate(Date date) {

        if (mStartDate.after(date)) {
            mDatePosition = 0;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mStartDate);
            mHourPosition = calendar.get(Calendar.HOUR_OF_DAY)
                    - mHourAdapter.getNumber(0);

            mMinutePosition = calendar.get(Calendar.MINUTE)
                    - mMinuteAdapter.getNumber(0);
        } else {
            mDatePosition = mDateAdapter.getItemIndex(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mHourPosition = calendar.get(Calendar.HOUR_OF_DAY)
                    - mHourAdapter.getNumber(0);

            mMinutePosition = calendar.get(Calendar.MINUTE)
                    - mMinuteAdapter.getNumber(0);
        }
    }

    public void setStartDate(Date startDate) {
        // Null or an unchanged start does nothing. Otherwise the hour and minute minimums move to
        // the new start's time of day before the list is shifted.
        if (startDate != null && startDate.compareTo(mStartDate) != 0) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
            mMinuteAdapter.setMinValue(calendar.get(Calendar.MINUTE));
            mHourAdapter.notifyDataChangedEvent();
            mMinuteAdapter.notifyDataChangedEvent();

            if (startDate.after(mStartDate)) {
                int days = (int) ((startDate.getTime() - mStartDate.getTime()) / (3600 * 24 * 1000));
                // Continues the sequence from the last entry, which sits at index mDays − 1.
                calendar.setTime(mDates.get(mDays - 1));
                for (int i = 0; i < days; i++) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    mDates.add(mDays, calendar.getTime());
                    // The list keeps exactly mDays items: each date appended at the end pushes
                    // the first one out. The step count is whole 24-hour periods, so a start 36
                    // hours later shifts by one day.
                    mDates.remove(0);
                }
            } else {
                // For example, moving the start from Jan 10 12:00 to Jan 8 12:00 gives 2 days. Jan
                // 8 and Jan 9 go in at indices 0 and 1, and two entries are dropped from the end.
                int days = (int) ((mStartDate.getTime() - startDate.getTime()) / (3600 * 24 * 1000));
                for (int i = 0; i < days; i++) {
                    // Each earlier date is inserted in order at the front and drops the last one.
                    mDates.add(i, calendar.getTime());
                    mDates.remove(mDays);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            mDateAdapter.notifyDataChangedEvent();
            // The start fields are updated only after the shift, because both branches measure
            // from the old mStartDate.
            this.mStartDate = startDate;
            mStartCalendar.setTime(startDate);
        }
    }

    /**
     * 初始化日期集合和对应的adapter
     */
    private void initData() {
        // Without a start date the list begins at the current moment. Every entry keeps that time
        // of day because only the day is advanced.
        if (mStartDate == null)
            mStartDate = new Date();

        mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTime(mStartDate);

        mDates = new ArrayList<Date>(mDays);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStartDate);
        // The list starts on the start date
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < mDays; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            mDates.add(date);
        }

        // Hours and minutes use two-digit numeric adapters over 0–23 and 0–59. Their minimums are
        // changed later by the scroll listeners and setStartDate.
        mDateAdapter = new DateAdapter(context, mDates);
        mDateAdapter.setItemResource(R.layout.item_wheel_view);
        mDateAdapter.setItemTextResource(R.id.text);
        mDateAdapter.setTextGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        mHourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        mHourAdapter.setItemResource(R.layout.item_wheel_view);
        mHourAdapter.setItemTextResource(R.id.text);
        mHourAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        mMinuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
        mMinuteAdapter.setItemResource(R.layout.item_wheel_view);
        mMinuteAdapter.setItemTextResource(R.id.text);
        mMinuteAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // Runs last, because it reads mHourAdapter and mMinuteAdapter created just above.
        setCurrentDate(mStartDate);
    }

    public void setSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(Date date);
    }

    @Override
    public void onClick(View view) {
        // Any click dismisses the dialog, but only the confirm button with a listener set reports
        // a date.
        if (view == btnSure) {
            if (mOnSelectListener != null) {
                mDatePosition = mDateWheel.getCurrentItem();
                mHourPosition = mHourWheel.getCurrentItem();
                mMinutePosition = mMinuteWheel.getCurrentItem();

                // The reported date is the list entry at the date position, so its time of day is
                // the one carried from the start date. The saved hour and minute positions only
                // matter for the next show.
                Date date = mDates.get(mDatePosition);
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                mOnSelectListener.onSelect(c.getTime());
            }
        }
        dismiss();
    }

}
