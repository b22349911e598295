/*
 * Shows a dialog docked at the bottom of the screen with a day wheel and a second wheel fed by
 * ApmWheelAdapter, and reports the chosen day and that wheel's string to an OnSelectListener. The
 * day list is built once in the constructor through initData, so mDays must be set before that
 * call. show() attaches both adapters and restores the saved positions each time the dialog opens.
 * Wheel changes only move an adapter's current index and redraw it, and finishing a day scroll
 * sends the second wheel back to its first entry. Any button click dismisses the dialog, and the
 * confirm button first stores both positions for the next show.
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
import com.melmerio.agent.utils.CalendarUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ApmWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The dialog is its own click and wheel-change listener; onChanged tells the wheels apart by their
 * view ids.
 */
public class DateTypePickerDialog extends Dialog implements View.OnClickListener,OnWheelChangedListener{
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private Context context;
    private OnSelectListener mOnSelectListener;

    private WheelView mDateWheel;
    private WheelView mApmWheel;
    /**
     * Taken from the layout's minute slot and hidden in onCreate; it gets no adapter and no
     * listener here.
     */
    private WheelView mOtherWheel; //隐藏

    private  ApmWheelAdapter mApmAdapter;
    private  DateAdapter mDateAdapter;

    /**
     * Number of day entries in the wheel, 720 by default; one entry is added per day.
     */
    private int mDays = 30 * 24;
    /**
     * Set in initData to the time of construction; setCurrentDate maps any date earlier than this
     * to position 0.
     */
    private Date mStartDate;
    private Calendar mStartCalendar;
    private TextView btnSure;
    private TextView btnCancle;
    private TextView txtTitle;

    private String mFormat = DEFAULT_FORMAT;
    /**
     * Backing list shared with mDateAdapter; onClick reads the confirmed date from it by wheel
     * position.
     */
    private List<Date> mDates;//展示使用

    /**
     * Both positions are applied in show() and overwritten when the user confirms, so reopening
     * the dialog restores the last confirmed choice.
     */
    private int mDatePosition = 0;
    private int mApmPosition = 0;

    private String mTitle;

    public DateTypePickerDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
        // false builds a list that starts one year before today.
        initData(false);
    }


    public DateTypePickerDialog(Context context, int mDays) {
        super(context, R.style.WheelDialog);
        this.context = context;
        // Assigned before initData so the list is built with the caller's length.
        this.mDays = mDays;
        initData(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_datetime_picker);

        mDateWheel = (WheelView) findViewById(R.id.wv_date);
        mApmWheel = (WheelView) findViewById(R.id.wv_hour);
        mOtherWheel = (WheelView) findViewById(R.id.wv_minute);
        mOtherWheel.setVisibility(View.GONE);//默认隐藏分钟

        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnSure.setText("确定");
        btnCancle = (TextView) findViewById(R.id.btn_cancel);
        txtTitle = (TextView) findViewById(R.id.txt_title);

        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        mDateWheel.addChangingListener(this);
        mApmWheel.addChangingListener(this);

        mDateWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // If the second wheel is already at 0, moving it there would not change its
                // position, so the else branch does by hand what onChanged does for index 0.
                if(mApmWheel.getCurrentItem() != 0) {
                    mApmWheel.setCurrentItem(0);
                }else {
                    mApmAdapter.setCurrentIndex(0);
                    mApmAdapter.notifyDataInvalidatedEvent();
                }
            }
        });

        mDateWheel.setVisibleItems(7);
        mApmWheel.setVisibleItems(2);

        setCanceledOnTouchOutside(true);

        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a title set between shows is applied the next time the dialog
        // opens; an empty or null title keeps the layout's text.
        if(!TextUtils.isEmpty(mTitle)) {
            txtTitle.setText(mTitle);
        }
    }

    @Override
    public void show() {
        // Dialog.show() runs onCreate the first time, so the wheels exist only after this call;
        // setting adapters before it would dereference null views.
        super.show();
        mDateWheel.setViewAdapter(mDateAdapter);
        mApmWheel.setViewAdapter(mApmAdapter);

        mDateWheel.setCurrentItem(mDatePosition);
        mApmWheel.setCurrentItem(mApmPosition);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.wv_date: {
                // The adapter keeps the centred index and is invalidated so its rows are drawn
                // again.
                mDateAdapter.setCurrentIndex(newValue);
                mDateAdapter.notifyDataInvalidatedEvent();
                break;
            }
            case R.id.wv_hour: {
                mApmAdapter.setCurrentIndex(newValue);
                mApmAdapter.notifyDataInvalidatedEvent();
                break;
            }
            case R.id.wv_minute: {
               break;
            }
        }
    }

    /**
     * Overloads Dialog.setTitle for String arguments: the text is stored and shown in txtTitle in
     * onStart, not used as the window title.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Needs mStartDate and mDateAdapter, both set in initData; the result only takes effect on the
     * wheel at the next show().
     */
    public void setCurrentDate(Date date) {
        if (mStartDate.after(date)) {
            mDatePosition = 0;
            Calendar.getInstance().setTime(mStartDate);
        } else {
            mDatePosition = mDateAdapter.getItemIndex(date);
            Calendar.getInstance().setTime(date);
        }
    }

    /**
     * true starts the list on the day returned by CalendarUtil.getMondayOFThisWeek(); false starts
     * it one year after today's date minus one year, plus one day.
     */
    private void initData(boolean isThisWeek) {
        if (mStartDate == null) {
            mStartDate = new Date();
        }
        mDates = new ArrayList<Date>(mDays);

        Calendar calendar = Calendar.getInstance();
        if(isThisWeek) {
            CalendarUtil c= new CalendarUtil();
            calendar.setTime(c.getMondayOFThisWeek());
            // The loop adds a day before reading each entry, so stepping back one day here makes
            // the first entry that Monday date itself.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }else{
            calendar.setTime(new Date());
            calendar.add(Calendar.YEAR, -1);
        }

        // With the default 720 entries and no week flag, the first entry is today's date a year
        // back plus one day, and the last is 719 days after that.
        for (int i = 0; i < mDays; i++) {
            calendar.add(Calendar.DATE, 1);
            Date d = calendar.getTime();
            mDates.add(d);
        }

        mDateAdapter = new DateAdapter(context, mDates);
        mDateAdapter.setItemResource(R.layout.item_wheel_view);
        mDateAdapter.setItemTextResource(R.id.text);
        mDateAdapter.setTextGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        mApmAdapter = new ApmWheelAdapter(context);
        mApmAdapter.setItemResource(R.layout.item_wheel_view);
        mApmAdapter.setItemTextResource(R.id.text);
        mApmAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // Today is inside the default list, so the initial position is today's index.
        setCurrentDate(mStartDate);
    }
    /**本周的第一天
     * 获取当前时间所在周的开始日期
     */
    public static Date getNowWeekBegin() {

        Calendar cd = Calendar.getInstance();
        // DAY_OF_WEEK counts Sunday as 1, so dayWeek is 0 on Sunday and 1 on Monday.
        int dayWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;// 1 表示周一
        int day = 0;
        if (!(dayWeek == 1))// 若不是周一，则偏移到周一
            day = 1 - dayWeek;

        // A fresh calendar for now is moved by day, so the time of day of the current moment is
        // kept.
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DATE, day);

        Date weekStart= gc.getTime();

        DateFormat.getDateInstance().format(weekStart);

        return weekStart;
    }

    public void setSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            if (mOnSelectListener != null) {
                // Positions are saved only when a listener is set and the user confirms.
                mDatePosition = mDateWheel.getCurrentItem();
                mApmPosition = mApmWheel.getCurrentItem();

                Date date = mDates.get(mDatePosition);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // The second argument is the ApmWheelAdapter entry at the second wheel's position,
                // passed through as the hour string.
                mOnSelectListener.onSelect(calendar.getTime(), mApmAdapter.getNumber(mApmPosition));
            }
        }
        dismiss();
    }

    public interface OnSelectListener{
        void onSelect(Date date, String hour);
    }

    private class DateAdapter extends ArrayWheelAdapter<Date>{
        /**
         * One calendar per adapter, reused by getItemText on each call.
         */
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        public DateAdapter(Context context, List<Date> items) {
            super(context, items);
        }

        public DateAdapter(Context context, int itemResource, int itemTextResource, int textAlign, List<Date> items) {
            super(context, itemResource, itemTextResource, textAlign, items);
        }


        @Override
        public CharSequence getItemText(int index) {
            // Rows outside the list return null.
            Date date = getItemObject(index);
            if(date == null) {
                return null;
            }
            int currentYear = calendar.get(Calendar.YEAR);
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            return dateFormat.format(date);
        }

        /**
         * Returns the number of calendar days from the first list entry to date, ignoring time of
         * day; dates before the first entry give 0. The list must not be empty.
         */
        public int getItemIndex(Date date) {
            Date first = getItemObject(0);
            if(first.after(date)){
                return 0;
            }
            Calendar firstCalendar = Calendar.getInstance();
            Calendar targetCalendar = Calendar.getInstance();
            firstCalendar.setTime(first);
            targetCalendar.setTime(date);
            // Within one year the index is the difference in day-of-year.
            if(firstCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
                return targetCalendar.get(Calendar.DAY_OF_YEAR) - firstCalendar.get(Calendar.DAY_OF_YEAR);
            }else {
                // Across years this starts as a possibly negative difference and adds the full
                // length of each year passed; first on day 364 of a 365-day year and target on day
                // 2 of the next gives 2 - 364 + 365 = 3.
                int index = targetCalendar.get(Calendar.DAY_OF_YEAR) - firstCalendar.get(Calendar.DAY_OF_YEAR);
                while (firstCalendar.get(Calendar.YEAR) < targetCalendar.get(Calendar.YEAR)) {
                    // getActualMaximum counts 366 for leap years, so the sum stays exact.
                    index += firstCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                    firstCalendar.add(Calendar.YEAR, 1);
                }
                return index;
            }
        }
    }
}
