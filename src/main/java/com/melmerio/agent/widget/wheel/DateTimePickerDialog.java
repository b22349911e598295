/*
 * Shows a bottom-anchored dialog with three wheels for picking a day, hour and minute no earlier
 * than a start date, and hands the chosen moment to a listener. The constructors build the day
 * list and the hour and minute adapters at once. onCreate binds the views and listeners, and show
 * attaches the adapters and moves the wheels to the positions computed by setCurrentDate. While
 * the start day is selected, the hour and minute adapters begin at the start hour and minute, and
 * the scroll listeners raise or clear these minimums as the user moves the wheels. Confirming
 * rebuilds a Date from the selected items with seconds set to zero.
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
import com.melmerio.agent.utils.DateUtil;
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

import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    // 日期、小时、分钟的WheelView
    private WheelView mDateWheel, mHourWheel, mMinuteWheel;
    /**
     * Their minimum is the start hour or minute on the start day and 0 otherwise, so wheel indices
     * must be turned into values with getNumber.
     */
    private NumericWheelAdapter mHourAdapter, mMinuteAdapter;
    private DateAdapter mDateAdapter;
    private TextView btnSure;
    private TextView btnCancle;
    private TextView txtTitle;

    /** 将后{@link #mDays}天的日期绑定到WheelView上 */
    private int mDays = 360;
    /**
     * Holds mDays + 1 entries: the start date, then one entry for each following day at the same
     * time of day. setStartDate keeps that size when it shifts the window.
     */
    private List<Date> mDates;

    /** 起始日期 */
    private Date mStartDate;
    /**
     * The scroll listeners read the start hour and minute from this calendar; setStartDate keeps
     * it in step with mStartDate.
     */
    private Calendar mStartCalendar;
    /**
     * Wheel indices that show applies. setCurrentDate computes them, and a confirm click refreshes
     * them from the wheels.
     */
    private int mDatePosition = 0, mHourPosition = 0, mMinutePosition = 0;

    private String mTitle;

    /** 日期格式 */
    private String mFormat = DATE_TIME_FORMAT;

    private OnSelectListener mOnSelectListener;

    private Context context;

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    public interface OnSelectListener {
        public void onSelect(Date date);
    }


    /**
     * Uses the current time as the start and the default 360 following days. context must be
     * stored before initData, because the adapters are built with it.
     */
    public DateTimePickerDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
        initData();
    }

    /**
     * Builds a list of days + 1 dates beginning at startDate, or at the current time when
     * startDate is null. days must not be negative, since it is also passed as the ArrayList
     * capacity.
     */
    public DateTimePickerDialog(Context context, Date startDate, int days) {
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
        mDateWheel = (WheelView) findViewById(R.id.wv_date);
        mHourWheel = (WheelView) findViewById(R.id.wv_hour);
        mMinuteWheel = (WheelView) findViewById(R.id.wv_minute);
        btnSure = (TextView) this.findViewById(R.id.btn_sure);
        btnCancle = (TextView) this.findViewById(R.id.btn_cancel);
        txtTitle = (TextView) this.findViewById(R.id.txt_title);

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
                // Back on the start day, the hour and minute wheels must not offer times before
                // the start. Both minimums are raised and both wheels go back to item 0. When a
                // wheel already sits on item 0, its adapter's current index is set and invalidated
                // directly, so it still redraws against the new minimum.
                if(mDateWheel.getCurrentItem() == 0){
                    mHourAdapter.setMinValue(mStartCalendar.get(HOUR_OF_DAY));
                    mMinuteAdapter.setMinValue(mStartCalendar.get(MINUTE));

                    if(mHourWheel.getCurrentItem() != 0)
                        mHourWheel.setCurrentItem(0);
                    else{
                        mHourAdapter.setCurrentIndex(0);
                        mHourAdapter.notifyDataInvalidatedEvent();
                    }

                    if(mMinuteWheel.getCurrentItem() != 0)
                        mMinuteWheel.setCurrentItem(0);
                    else{
                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }

                }else{
                    // The values are read before the minimums drop to 0, because getNumber depends
                    // on the minimum. With minimum 0 the index equals the value, so
                    // setCurrentItem(hour) keeps the same time. Example: with start 14:30, hour
                    // index 2 shows 16; after the switch the wheel moves to index 16, which still
                    // shows 16.
                    int hour = mHourAdapter.getNumber(mHourWheel.getCurrentItem());
                    int minute = mMinuteAdapter.getNumber(mMinuteWheel.getCurrentItem());
                    mHourAdapter.setMinValue(0);
                    mMinuteAdapter.setMinValue(0);
                    mHourAdapter.notifyDataInvalidatedEvent();
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                    mHourWheel.setCurrentItem(hour);
                    mMinuteWheel.setCurrentItem(minute);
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

                // Only the start hour of the start day limits minutes to the start minute; any
                // other hour lets minutes begin at 0.
                if(mDateWheel.getCurrentItem() == 0 && wheel.getCurrentItem() == 0){
                    mMinuteAdapter.setMinValue(mStartCalendar.get(MINUTE));

                    if(mMinuteWheel.getCurrentItem() != 0)
                        mMinuteWheel.setCurrentItem(0);
                    else{
                        mMinuteAdapter.setCurrentIndex(0);
                        mMinuteAdapter.notifyDataInvalidatedEvent();
                    }
                }else
                {
                    mMinuteAdapter.setMinValue(0);
                    mMinuteAdapter.notifyDataInvalidatedEvent();
                }
            }
        });

        mDateWheel.setVisibleItems(7);
        mHourWheel.setVisibleItems(7);
        mMinuteWheel.setVisibleItems(7);

        // Closes on an outside touch, uses the custom window animation, sits at the bottom and
        // takes its window width from the x value of DisplayUtil.getScreenMetrics.
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The title is applied here because txtTitle only exists after onCreate, while setTitle
        // may be called earlier.
        if (!TextUtils.isEmpty(mTitle))
            txtTitle.setText(mTitle);
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, which finds the wheels, so adapters and positions
        // can only be attached after it.
        super.show();
        mDateWheel.setViewAdapter(mDateAdapter);
        mHourWheel.setViewAdapter(mHourAdapter);
        mMinuteWheel.setViewAdapter(mMinuteAdapter);
        mDateWheel.setCurrentItem(mDatePosition);
        mHourWheel.setCurrentItem(mHourPosition);
        mMinuteWheel.setCurrentItem(mMinutePosition);

    }

    /**
     * Labels each date with month, day and weekday text from DateUtil.getWeekDay, prefixing the
     * year when it differs.
     */
    private class DateAdapter extends ArrayWheelAdapter<Date>{

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        public DateAdapter(Context context, List<Date> items) {
            super(context, items);
        }

        public DateAdapter(Context context, int currentIndex, int maxsize, int minsize, List<Date> items){
            super(context , currentIndex , maxsize , minsize , items);
        }


        @Override
        public CharSequence getItemText(int index) {
            Date date = getItemObject(index);
            if (date == null) {
                return null;
            }

            // year is read before setTime, so it is the year of the date formatted on the previous
            // call, or of the current time on the first call. A year prefix appears only when the
            // new date's year differs from it.
            int year = calendar.get(YEAR);
            calendar.setTime(date);

            int year2 = calendar.get(YEAR);
            if (year2 == year) {
                return dateFormat.format(date) + "  " + DateUtil.getWeekDay(calendar);
            } else {

                return year2 + "年" + dateFormat.format(date) + "  " + DateUtil.getWeekDay(calendar);
            }
        }

        /**
         * 计算date的index
         *
         * @param date
         * @return
         */
        public int getItemIndex(Date date) {
            // Counts days from the first entry by day-of-year; dates before the first entry map to
            // 0. Across a year boundary it adds the days left in the first entry's year: a first
            // entry of Dec 30 in a 365-day year (day 364) and a target of Jan 2 give 365 - 364 + 2
            // = 3.
            Date firstDate = getItemObject(0);
            if (firstDate.after(date)) {
                return 0;
            }

            Calendar calendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();
            calendar.setTime(firstDate);
            toCalendar.setTime(date);

            if (calendar.get(YEAR) == toCalendar.get(YEAR)) {
                return toCalendar.get(DAY_OF_YEAR) - calendar.get(DAY_OF_YEAR);
            } else {
                return calendar.getActualMaximum(DAY_OF_YEAR) - calendar.get(DAY_OF_YEAR) + toCalendar.get(DAY_OF_YEAR);
            }
        }
    }
    
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Copies each wheel's new index into its adapter and invalidates it so the items redraw
        // for that index; the wheels are told apart by their layout ids.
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
     * 设置对话框标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // For String arguments this overload is chosen over Dialog.setTitle(CharSequence). The
        // text is only stored here and is applied in onStart.
        this.mTitle = title;
    }


    /**
     * 设置当前选择的时间
     *
     * @param date 如果日期早于起始日期，则选择起始日期。
     */
    public void setCurrentDate(Date date) {
        // Dates before the start select the start day at the start time. A position is the value
        // minus the adapter's first number: with start 14:30 and a target of 16:45 on the same
        // day, the hour index is 16 - 14 = 2 and the minute index is 45 - 30 = 15. The positions
        // take effect on the next show.
        if (mStartDate.after(date)) {
            mDatePosition = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mStartDate);
            mHourPosition = calendar.get(HOUR_OF_DAY) - mHourAdapter.getNumber(0);
            mMinutePosition = calendar.get(MINUTE) - mMinuteAdapter.getNumber(0);
        } else {
            mDatePosition = mDateAdapter.getItemIndex(date);
            // On a later day the minimums are cleared first, so getNumber(0) returns 0 and the
            // indices equal the hour and minute: 09:15 on the next day gives indices 9 and 15.
            if (mDatePosition > 0) {
                mHourAdapter.setMinValue(0);
                mMinuteAdapter.setMinValue(0);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mHourPosition = calendar.get(HOUR_OF_DAY) - mHourAdapter.getNumber(0);
            mMinutePosition = calendar.get(MINUTE) - mMinuteAdapter.getNumber(0);
        }
    }


    /**
     * 设置起始日期
     *
     * @param startDate
     */
    public void setStartDate(Date startDate) {

        // Nothing happens for null or for the current start. Otherwise the minimums follow the new
        // start, and the window shifts by whole days: the millisecond difference divided by
        // 86400000, truncated.
        if (startDate == null || startDate.compareTo(mStartDate) == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        mHourAdapter.setMinValue(calendar.get(HOUR_OF_DAY));
        mMinuteAdapter.setMinValue(calendar.get(MINUTE));
        mHourAdapter.notifyDataChangedEvent();
        mMinuteAdapter.notifyDataChangedEvent();

        if(startDate.after(mStartDate)){
            // The window moves forward. With mDays 360 and a start two days later, the calendar
            // moves to new start + 358, the loop appends +359 and +360, and the first two entries
            // are removed, leaving 361 entries.
            int len = (int) ((startDate.getTime() - mStartDate.getTime()) / 86400000L);
            calendar.add(Calendar.DAY_OF_MONTH, mDays - len);
            for(int i = 0; i < len; i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                mDates.add(calendar.getTime());
                mDates.remove(0);
            }
        }else{
            // The window moves back. Entries for the new start and the following len - 1 days are
            // inserted at the front. Each insertion removes index mDays + 1, which is the last
            // entry while the list briefly holds mDays + 2.
            int len = (int) ((mStartDate.getTime() - startDate.getTime()) / 86400000L);
            for(int i = 0; i < len; i++) {
                mDates.add(i, calendar.getTime());
                mDates.remove(mDays + 1);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // Entry 0 is set to the exact start so that it carries the start's time of day. mStartDate
        // is updated last because both branches measure against the old value.
        mDates.set(0, startDate);
        mDateAdapter.notifyDataChangedEvent();

        this.mStartDate = startDate;
        mStartCalendar.setTime(startDate);
    }


    /**
     * Fills the day list, then builds the three adapters with the shared item layout. Hours run
     * from the start hour to 23 and minutes from the start minute to 59, both shown with two
     * digits. setCurrentDate runs last because it needs those adapters.
     */
    private void initData() {
        if (mStartDate == null) {
            mStartDate = new Date();
        }
        mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTime(mStartDate);

        mDates = new ArrayList<Date>(mDays);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStartDate);

        mDates.add(mStartDate);
        for (int i = 0; i < mDays; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            mDates.add(date);
        }

        mDateAdapter = new DateAdapter(context, mDates);
        mDateAdapter.setItemResource(R.layout.item_wheel_view);
        mDateAdapter.setItemTextResource(R.id.text);
        mDateAdapter.setTextGravity(Gravity.END|Gravity.CENTER_VERTICAL);


        mHourAdapter = new NumericWheelAdapter(context, mStartCalendar.get(Calendar.HOUR_OF_DAY), 23, "%02d");
        mHourAdapter.setItemResource(R.layout.item_wheel_view);
        mHourAdapter.setItemTextResource(R.id.text);
        mHourAdapter.setTextGravity(Gravity.START|Gravity.CENTER_VERTICAL);

        mMinuteAdapter = new NumericWheelAdapter(context, mStartCalendar.get(Calendar.MINUTE), 59, "%02d");
        mMinuteAdapter.setItemResource(R.layout.item_wheel_view);
        mMinuteAdapter.setItemTextResource(R.id.text);
        mMinuteAdapter.setTextGravity(Gravity.START|Gravity.CENTER_VERTICAL);

        setCurrentDate(mStartDate);
    }

    public void setSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }


    @Override
    public void onClick(View v) {

        // Only the confirm button, with a listener set, reports a date; cancel, or confirm with no
        // listener, just dismisses. Indices become values through getNumber, so the current
        // minimums apply. The stored positions let a later show restore the same selection.
        if (v == btnSure && mOnSelectListener != null) {
            mDatePosition = mDateWheel.getCurrentItem();
            mHourPosition = mHourWheel.getCurrentItem();
            mMinutePosition = mMinuteWheel.getCurrentItem();

            Date date = mDates.get(mDatePosition);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(HOUR_OF_DAY, mHourAdapter.getNumber(mHourPosition));
            calendar.set(MINUTE, mMinuteAdapter.getNumber(mMinutePosition));
            calendar.set(SECOND, 0);

            mOnSelectListener.onSelect(calendar.getTime());
        }

        dismiss();

    }
}
