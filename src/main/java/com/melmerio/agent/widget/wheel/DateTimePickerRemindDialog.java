/*
 * Shows a bottom-anchored dialog where the user picks a reminder time, either from a grid of six
 * preset labels or from three wheels for day, hour and minute. initData builds one Date per day,
 * starting at the start date, plus number adapters whose lower bounds are the start hour and
 * minute. setCurrentDate turns a date into three wheel indexes, and show() applies them. While the
 * user scrolls, the listeners raise the hour and minute lower bounds only on the first day
 * (minutes only in its first hour), so times before the start cannot be picked. On confirm, the
 * checked radio button decides whether the listener gets the tapped preset label or a "yyyy-MM-dd
 * HH:mm" string built from the wheels.
 */
package com.melmerio.agent.widget.wheel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.OptionSingleListRemindAdapter;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择对话框
 */
public class DateTimePickerRemindDialog extends Dialog implements View.OnClickListener,
        OnWheelChangedListener {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // 默认显示的日期数量
    private int mDays = 360;
    // 日期格式
    private String mFormat = "yyyy-MM-dd HH:mm:ss";
    private Context context;
    // 显示日期范围的启点时间
    private Date mStartDate;
    // 显示日期范围的启点时间日历
    private Calendar mStartCalendar;
    // 显示日期范围的集合
    private List<Date> mDates;
    // 日期、小时、分钟的Adapter
    private DateAdapter mDateAdapter;
    /**
     * Their lower bounds change with the selected day, so a wheel index maps to the value
     * getNumber(index): with start 14:35 on the first day, hour index 2 is 16, while on any later
     * day the index equals the value.
     */
    private NumericWheelAdapter mHourAdapter, mMinuteAdapter;
    // UI组件
    private TextView btnSure, btnCancle, txtTitle;
    private WheelView mDateWheel, mHourWheel, mMinuteWheel;
    private RadioGroup radiogroup;

    /**
     * Shown when rb_zdydate is checked and hidden when rb_kjdate is checked, swapping places with
     * gv_date.
     */
    private LinearLayout layout_single_choice;
    private GridView gv_date;

    /**
     * Stored by setTitle and applied in onStart only when it is not empty.
     */
    private String mTitle;
    // 日期、小时、分钟的位置
    private int mDatePosition = 0, mHourPosition = 0, mMinutePosition = 0;

    /**
     * Receives the confirmed choice: either a preset label from the grid or a minute-precision
     * time string from the wheels.
     */
    public static interface OnSelectListener {
        public void onSelect(String date);
    }

    // 监听器
    private OnSelectListener mOnSelectListener;

    /**
     * 构造方法：默认当前时间，360天
     *
     * @param context
     */
    public DateTimePickerRemindDialog(Context context) {
        // Starts from the current time, because mStartDate is still null when initData runs.
        super(context, R.style.WheelDialog);
        this.context = context;
        initData();
    }

    /**
     * 构造方法：指定起始时间和天数
     *
     * @param context
     * @param startDate 起始时间
     * @param days      显示的天数
     */
    public DateTimePickerRemindDialog(Context context, Date startDate, int days) {
        super(context, R.style.WheelDialog);
        this.context = context;
        // A null startDate falls back to the current time in initData; a negative days makes the
        // ArrayList constructor there throw IllegalArgumentException.
        this.mStartDate = startDate;
        this.mDays = days;
        initData();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 手动设置布局文件
        setContentView(R.layout.dialog_datetime_pickerremind);
        // 初始化布局组件
        mDateWheel = (WheelView) findViewById(R.id.wv_date);
        mHourWheel = (WheelView) findViewById(R.id.wv_hour);
        mMinuteWheel = (WheelView) findViewById(R.id.wv_minute);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        radiogroup = (RadioGroup) findViewById(R.id.radioGroup);

        layout_single_choice = (LinearLayout) findViewById(R.id.layout_single_choice);
        gv_date = (GridView) findViewById(R.id.gv_date);
        // Called only after radiogroup and gv_date are looked up, since it attaches listeners and
        // the preset adapter to them.
        registEvent();

        // 初始化点击事件
        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        // Each wheel change reaches onChanged, which mirrors the new index into that wheel's
        // adapter.
        mDateWheel.addChangingListener(this);
        mHourWheel.addChangingListener(this);
        mMinuteWheel.addChangingListener(this);

        // Runs once a date scroll settles: on the first entry the hour and minute wheels are cut
        // back to start at the start time and moved to item 0; on any other entry they get full
        // ranges.
        mDateWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (wheel.getCurrentItem() == 0) {
                    mHourAdapter.setMinValue(mStartCalendar.get(Calendar.HOUR_OF_DAY));
                    mMinuteAdapter.setMinValue(mStartCalendar.get(Calendar.MINUTE));
                    // When the wheel already sits at item 0, the adapter index is set and
                    // invalidated directly, so the items redraw with the raised lower bound.
                    if (mHourWheel.getCurrentItem() != 0)
                        mHourWheel.setCurrentItem(0);
                    else {
                        mHourAdapter.setCurrentIndex(0);
                        mHourAdapter.notifyDataInvalidatedEvent();
                    }
                    if (mMinuteWheel.getCurrentItem() != 0) {
                        mMinuteWheel.setCurrentItem(0);
                    } else {

                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }

                } else {
                    // Any later day offers the full 0-23 hour and 0-59 minute ranges, keeping the
                    // chosen hour and minute.
                    int hour = mHourAdapter.getNumber(mHourWheel.getCurrentItem());
                    int minute = mMinuteAdapter.getNumber(mMinuteWheel.getCurrentItem());
                    // The values are read before the bounds drop to 0, because afterwards index
                    // equals value: start 14:35 with hour index 2 and minute index 5 gives 16 and
                    // 40, which become indexes 16 and 40.
                    mHourAdapter.setMinValue(0);
                    mMinuteAdapter.setMinValue(0);
                    mHourAdapter.notifyDataInvalidatedEvent();
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                    mHourWheel.setCurrentItem(hour);
                    mMinuteWheel.setCurrentItem(minute);
                }
            }

        });

        // Only on the first date entry at its first hour (the start hour) are minutes before the
        // start minute hidden; any other hour offers 0-59.
        mHourWheel.addScrollingListener(new OnWheelScrollListener() {
            int oldItem = 0;

            @Override
            public void onScrollingStarted(WheelView wheel) {
                oldItem = wheel.getCurrentItem();
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (mDateWheel.getCurrentItem() == 0 && wheel.getCurrentItem() == 0) {
                    mMinuteAdapter.setMinValue(mStartCalendar.get(Calendar.MINUTE));
                    if (mMinuteWheel.getCurrentItem() != 0) {
                        mMinuteWheel.setCurrentItem(0);
                    } else {
                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }

                } else {
                    mMinuteAdapter.setMinValue(0);
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                }

            }
        });
        // 设置可见数量
        mDateWheel.setVisibleItems(7);
        mHourWheel.setVisibleItems(7);
        mMinuteWheel.setVisibleItems(7);
        // Touching outside cancels the dialog without calling the select listener.
        setCanceledOnTouchOutside(true);
        // 设置窗口类型：动画+底部显示
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);

        // Sets the window width to the x value from DisplayUtil.getScreenMetrics, so the bottom
        // sheet spans that width.
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }

    /**
     * Swaps the preset grid and the wheel layout on radio changes, and fills the grid with six
     * fixed preset labels.
     */
    private void registEvent() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_kjdate:
                        gv_date.setVisibility(View.VISIBLE);
                        layout_single_choice.setVisibility(View.GONE);
                        break;
                    case R.id.rb_zdydate:
                        gv_date.setVisibility(View.GONE);
                        layout_single_choice.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

        // Cleared first so that a repeated call does not append the six labels a second time.
        lists.clear();
        lists.add("5分钟后");
        lists.add("10分钟后");
        lists.add("30分钟后");
        lists.add("1小时后");
        lists.add("2小时后");
        lists.add("3小时后");

        mOnlyListAdapter = new OptionSingleListRemindAdapter(getContext(), lists);
        gv_date.setAdapter(mOnlyListAdapter);

        gv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped label becomes selectTime, which onClick passes on when the preset
                // mode is confirmed.
                mOnlyListAdapter.updateUI(position);
                selectTime = mOnlyListAdapter.getItem(position);
            }
        });

    }

    OptionSingleListRemindAdapter mOnlyListAdapter;

    /**
     * Backing list for the preset grid; the label text itself is what the listener receives.
     */
    List<String> lists = new ArrayList<String>();

    /**
     * onStart：设置显示数据
     */
    @Override
    protected void onStart() {
        // The title is applied here, after onCreate has found txtTitle; a null or empty mTitle
        // leaves the layout's own text.
        super.onStart();
        // 标题
        if (!TextUtils.isEmpty(mTitle))
            txtTitle.setText(mTitle);
    }

    /**
     * 显示对话框：渲染数据
     */
    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the wheels exist only after it. The
        // adapters and stored positions are then applied on every show, restoring positions from
        // setCurrentDate or from the last confirmed wheel selection.
        super.show();
        // 渲染数据
        mDateWheel.setViewAdapter(mDateAdapter);
        mHourWheel.setViewAdapter(mHourAdapter);
        mMinuteWheel.setViewAdapter(mMinuteAdapter);
        // 设置位置
        mDateWheel.setCurrentItem(mDatePosition);
        mHourWheel.setCurrentItem(mHourPosition);
        mMinuteWheel.setCurrentItem(mMinutePosition);
    }

    /*
     * (non-Javadoc)
     * @see com.melmerio.agent.widget.wheel.views.OnWheelChangedListener#onChanged(com.melmerio.agent
     * .widget.wheel.views.WheelView, int, int)
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Records the wheel's new index in its own adapter and invalidates it so the items redraw;
        // the wheels are told apart by view id.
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
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * 设置【需要显示的时间日期】默认选择的时间
     *
     * @param date 设置默认选择的时间
     */
    public void setCurrentDate(Date date) {
        // Only the stored positions and the adapter bounds change; the wheels pick up the
        // positions in show(), so call this before showing. A date before the start selects the
        // start itself.
        if (mStartDate.after(date)) {
            mDatePosition = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mStartDate);
            // A position is a value minus the adapter's first value, since index 0 shows
            // getNumber(0).
            mHourPosition = calendar.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
            mMinutePosition = calendar.get(Calendar.MINUTE) - mMinuteAdapter.getNumber(0);
        } else {
            // getItemIndex counts calendar days from the first entry, so the time of day does not
            // affect the date index.
            mDatePosition = mDateAdapter.getItemIndex(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Only the first date entry, and on it the start hour, hide times before the start.
            mHourAdapter.setMinValue(mDatePosition == 0 ? mStartCalendar.get(Calendar.HOUR_OF_DAY) : 0);
            mMinuteAdapter.setMinValue(mDatePosition == 0 && calendar.get(Calendar.HOUR_OF_DAY)
                    == mStartCalendar.get(Calendar.HOUR_OF_DAY) ? mStartCalendar.get(Calendar.MINUTE) : 0);
            // For example, start 14:35 and a date on the same day at 16:10 give date index 0, hour
            // bound 14, and minute bound 0 (16 is not the start hour), so hour index 2 and minute
            // index 10.
            mHourPosition = calendar.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
            mMinutePosition = calendar.get(Calendar.MINUTE) - mMinuteAdapter.getNumber(0);
        }
    }

    /**
     * 设置显示日期范围的启点时间
     *
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        // Runs only for a non-null start that differs from the current one. The bounds set here
        // are the first-day bounds, whatever day is selected, and the stored positions are not
        // recomputed.
        if (startDate != null && startDate.compareTo(mStartDate) != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);

            mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
            mMinuteAdapter.setMinValue(calendar.get(Calendar.MINUTE));
            mHourAdapter.notifyDataChangedEvent();
            mMinuteAdapter.notifyDataChangedEvent();
            // Every entry is rewritten from the new start, one day apart, so mDates keeps its
            // mDays + 1 entries.
            for (int i = 0; i < mDates.size(); i++) {
                mDates.set(i, calendar.getTime());
                calendar.add(Calendar.DATE, 1);
            }
            mDateAdapter.notifyDataChangedEvent();
            // mStartDate and mStartCalendar are updated last, because the loop above steps its own
            // calendar from the new start.
            mStartDate = startDate;
            mStartCalendar.setTime(mStartDate);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A null start, from the first constructor or from a null argument, means the current
        // time.
        if (mStartDate == null)
            mStartDate = new Date();
        mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTime(mStartDate);

        // The first entry is mStartDate itself, so every entry carries the start's time of day,
        // one day apart.
        mDates = new ArrayList<Date>(mDays);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStartDate);
        mDates.add(mStartDate);
        for (int i = 0; i < mDays; i++) {
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
            mDates.add(date);
        }

        mDateAdapter = new DateAdapter(context, mDates);
        mDateAdapter.setItemResource(R.layout.item_wheel_view);
        mDateAdapter.setItemTextResource(R.id.text);
        mDateAdapter.setTextGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // Hours run from the start hour to 23 and minutes from the start minute to 59, both shown
        // as two digits, matching the first date entry that is selected by default.
        mHourAdapter = new NumericWheelAdapter(context, mStartCalendar
                .get(Calendar.HOUR_OF_DAY), 23, "%02d");
        mHourAdapter.setItemResource(R.layout.item_wheel_view);
        mHourAdapter.setItemTextResource(R.id.text);
        mHourAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        mMinuteAdapter = new NumericWheelAdapter(context, mStartCalendar.get(Calendar.MINUTE), 59,
                "%02d");
        mMinuteAdapter.setItemResource(R.layout.item_wheel_view);
        mMinuteAdapter.setItemTextResource(R.id.text);
        mMinuteAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // 默认选中起始时间
        setCurrentDate(mStartDate);
    }

    /**
     * 设置确认监听器
     *
     * @param listener
     */
    public void setSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * Empty until a grid cell is tapped, so confirming the preset mode before any tap sends an
     * empty string.
     */
    String selectTime = "";

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Only the sure button notifies the listener; cancel and any other click just dismiss
        // below.
        if (v == btnSure) {
            if (radiogroup.getCheckedRadioButtonId() == R.id.rb_kjdate) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(selectTime);
                }
            } else {
                if (mOnSelectListener != null) {
                    // The wheel indexes are saved, so the next show() reopens at this selection.
                    mDatePosition = mDateWheel.getCurrentItem();
                    mHourPosition = mHourWheel.getCurrentItem();
                    mMinutePosition = mMinuteWheel.getCurrentItem();
                    Date date = mDates.get(mDatePosition);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Indexes become values through the adapters, because the first day's ranges
                    // need not start at 0; seconds are cleared, and the format below drops
                    // milliseconds.
                    calendar.set(Calendar.HOUR_OF_DAY, mHourAdapter.getNumber(mHourPosition));
                    calendar.set(Calendar.MINUTE, mMinuteAdapter.getNumber(mMinutePosition));
                    calendar.set(Calendar.SECOND, 0);
                    mOnSelectListener.onSelect(ConverToString(calendar.getTime()));
                }
            }

        }
        // Runs for both buttons, whether or not a listener is set.
        dismiss();
    }

    @SuppressLint("SimpleDateFormat")
    public static String ConverToString(Date date) {
        // Uses the default locale and time zone, to minute precision: 14:35:20 on a day formats as
        // that day followed by 14:35.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    /**
     * 日期的Adapter
     */
    private class DateAdapter extends ArrayWheelAdapter<Date> {

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();

        public DateAdapter(Context context, List<Date> items) {
            super(context, items);
        }

        public DateAdapter(Context context, int max, int min, int step, List<Date> items) {
            super(context, max, min, step, items);
        }

        /**
         * Items in the current year (taken from now, not from the start) show month and day plus
         * the DateUtil.getWeekDay text; items in other years get the year and 年 in front.
         */
        @Override
        public CharSequence getItemText(int index) {
            Date date = (Date) getItemObject(index);
            if (date == null)
                return null;
            int currentDate = Calendar.getInstance().get(Calendar.YEAR);
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            if (year == currentDate) {
                return dateFormat.format(date) + "  " + DateUtil.getWeekDay(calendar);
            } else {
                return year + "年" + dateFormat.format(date) + "  " + DateUtil.getWeekDay(calendar);
            }
        }

        /**
         * Returns 0 for dates before the first entry, otherwise the calendar-day difference by
         * DAY_OF_YEAR. Across a year boundary it adds the days left in the first entry's year to
         * the target's day of year: first entry on day 364 of 365 and a target on 2 January give
         * 365 - 364 + 2 = 3.
         */
        public int getItemIndex(Date date) {
            Date dateStart = (Date) getItemObject(0);
            if (dateStart.after(date)) {
                return 0;
            }
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(dateStart);
            calendar2.setTime(date);
            if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
                return calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR);
            } else {
                return calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)
                        - calendar1.get(Calendar.DAY_OF_YEAR)
                        + calendar2.get(Calendar.DAY_OF_YEAR);
            }
        }
    }

}
