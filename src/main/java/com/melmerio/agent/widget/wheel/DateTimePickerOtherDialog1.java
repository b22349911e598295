/*
 * A bottom-anchored dialog for picking a day, hour and quarter-hour, built from three wheels.
 * initData fills a list of consecutive days starting today, an hour adapter that starts at the
 * next whole hour, and a minute adapter holding 0/15/30/45, then works out the starting wheel
 * positions. show() attaches those adapters and positions, because the wheels only exist once
 * onCreate has run. The scroll listeners keep the hour range and the minute wheel consistent with
 * the chosen day, while onChanged copies each wheel index into its adapter. On confirm, the
 * selected items are merged into one Date with seconds zeroed and passed to the listener; every
 * click dismisses the dialog.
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
 * Acts as the click listener for both buttons and as the change listener for all three wheels,
 * which it tells apart by view id in onChanged.
 */
public class DateTimePickerOtherDialog1 extends Dialog implements View.OnClickListener, OnWheelChangedListener {

  private WheelView mDateWheel;
  private WheelView mHourWheel;
  private WheelView mMinuteWheel;
  private TextView btnSure;
  private TextView btnCancle;
  private TextView warn;

  private TextView txtTitle;

  private OnSelectListener mOnSelectListener;

  private String mTitle;

  private List<Date> mDates;

  /**
   * Number of days after today; the date list holds mDays + 1 entries, and setStartDate relies on
   * that size.
   */
  private int mDays = 1600;

  private Calendar mStartCalendar;

  //日期格式
  private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private String mFormat = DEFAULT_FORMAT;

  /**
   * Wheel indexes applied in show(); setCurrentDate sets them, and onClick refreshes them from the
   * wheels.
   */
  private int mDatePosition = 0;
  private int mHourPosition = 0;
  private int mMinutePosition = 0;

  private List<Integer> minites;

  private DateAdapter mDateAdapter;
  private NumericWheelAdapter mHourAdapter;
  private MiniteAdapter mMinuteAdapter;

  private Date mStartDate;

  private Context context;


  /**
   * With no start date, initData uses the current time as the start and keeps the default mDays.
   */
  public DateTimePickerOtherDialog1(Context context) {
    super(context, R.style.WheelDialog);
    this.context = context;
    initData();
  }

  /**
   * days must be stored before initData runs, because that is where the date list is built with
   * this length.
   */
  public DateTimePickerOtherDialog1(Context context, Date startDate, int days) {
    super(context, R.style.WheelDialog);
    this.context = context;
    mStartDate = startDate;
    mDays = days;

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
    btnSure = (TextView) findViewById(R.id.btn_sure);
    btnCancle = (TextView) findViewById(R.id.btn_cancel);
    txtTitle = (TextView) findViewById(R.id.txt_title);

    //set button listener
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
        // When the date wheel stops on index 0 (today), the earliest hour becomes the next whole
        // hour; at 14:20 the hour wheel starts at 15. Both wheels go back to their first item, and
        // if a wheel is already there its adapter highlight is reset and redrawn directly.
        if (wheel.getCurrentItem() == 0) {//滚动后停在今天
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(new Date());
          mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY) + 1);
          mMinuteAdapter.setCurrentIndex(0);
          if (mHourWheel.getCurrentItem() != 0) {
            mHourWheel.setCurrentItem(0);
          } else {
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
          // For any later day, the hours go back to 0–23. The hour value is read before the
          // minimum changes so it can be restored as an index: with minimum 15 and item 2 (hour
          // 17), the new minimum 0 makes index 17 the same 17:00.
          int hour = mHourAdapter.getNumber(mHourWheel.getCurrentItem());
          mHourAdapter.setMinValue(0);
          mMinuteAdapter.setCurrentIndex(0);
          mMinuteWheel.setCurrentItem(0);

          mHourAdapter.notifyDataInvalidatedEvent();
          mMinuteAdapter.notifyDataInvalidatedEvent();
          mHourWheel.setCurrentItem(hour);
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
        //小时滚动结束后分钟回到第一项
        if (mDateWheel.getCurrentItem() == 0 && wheel.getCurrentItem() == 0) {
          if (mMinuteWheel.getCurrentItem() != 0) {
            mMinuteWheel.setCurrentItem(0);
          } else {
            mMinuteAdapter.setCurrentIndex(0);
            mMinuteAdapter.notifyDataInvalidatedEvent();
          }
        } else {

          mMinuteAdapter.setCurrentIndex(0);
          mMinuteWheel.setCurrentItem(0);
          mMinuteAdapter.notifyDataInvalidatedEvent();

        }
      }
    });

    mDateWheel.setVisibleItems(7);
    mHourWheel.setVisibleItems(7);
    mMinuteWheel.setVisibleItems(7);

    //set dialog attribute
    setCanceledOnTouchOutside(true);
    getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    getWindow().setGravity(Gravity.BOTTOM);
    // Stretches the window to the full screen width.
    getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // setTitle only stores the text; it reaches the view here, so it must be set before the dialog
    // is shown.
    if (!TextUtils.isEmpty(mTitle)) {
      txtTitle.setText(mTitle);
    }
  }

  /**
   * 设置悬浮警告TXT的可见
   *
   * @param isVisibil
   */
  public void setWarnTxtVisible(boolean isVisibil) {
    // warn is only assigned in onCreate, so this may only be called after the dialog has been
    // created.
    if (isVisibil) {
      warn.setVisibility(View.VISIBLE);
    } else {
      warn.setVisibility(View.GONE);
    }
  }


  @Override
  public void show() {
    super.show();
    // super.show() triggers onCreate the first time, so the wheels exist from this point on.
    mDateWheel.setViewAdapter(mDateAdapter);
    mHourWheel.setViewAdapter(mHourAdapter);
    mMinuteWheel.setViewAdapter(mMinuteAdapter);

    mDateWheel.setCurrentItem(mDatePosition);
    mHourWheel.setCurrentItem(mHourPosition);
    mMinuteWheel.setCurrentItem(mMinutePosition);
  }

  //滚轮变化时刷新当前选中项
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
    }
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public void setCurrentDate(Date date) {
    // A date before the start puts the date wheel on index 0 and takes the hour from the start
    // time, counted from the hour adapter's minimum: with minimum 15 and a start hour of 16, the
    // index is 1.
    if (mStartDate.after(date)) {
      mDatePosition = 0;
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(mStartDate);
      mHourPosition = calendar.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
    } else {
      // Otherwise the date index is a day count from the first list entry, and the minutes reset
      // to :00.
      mDatePosition = mDateAdapter.getItemIndex(date);

      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      mHourPosition = calendar.get(Calendar.HOUR_OF_DAY) - mHourAdapter.getNumber(0);
      mMinutePosition = 0;
    }
  }

  public void setStartDate(Date date) {
    // A null date, or the same instant as the current start, leaves everything unchanged.
    if (date == null || date.compareTo(mStartDate) == 0) {
      return;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // The hour minimum here is the date's own hour, not the following hour as in initData.
    mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
    mHourAdapter.notifyDataChangedEvent();
    mMinuteAdapter.notifyDataChangedEvent();

    // A later start slides the window forward by whole days, since the division truncates (2.5
    // days gives 2). Each step appends the day after the last entry and drops the first, so the
    // list keeps mDays + 1 entries.
    if (date.after(mStartDate)) {
      int checkDays = (int) ((date.getTime() - mStartDate.getTime()) / (1000 * 60 * 60 * 24));
      for (int i = 0; i < checkDays; i++) {
        calendar.setTime(mDates.get(mDays));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        mDates.add(calendar.getTime());
        mDates.remove(0);
      }
    } else {
      // An earlier start inserts days from the new date at the front and trims the element past
      // index mDays, which keeps the list length fixed.
      int checkDays = (int) ((mStartDate.getTime() - date.getTime()) / (1000 * 60 * 60 * 24));
      for (int i = 0; i < checkDays; i++) {
        mDates.add(i, calendar.getTime());
        mDates.remove(mDays + 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
      }
    }
    mDateAdapter.notifyDataChangedEvent();
    // The start date is replaced only after shifting, because both loops measure the gap from the
    // old start.
    mStartDate = date;
    mStartCalendar.setTime(mStartDate);
  }

  private void initData() {

    if (mStartDate == null) {
      mStartDate = new Date();
    }
    mStartCalendar = Calendar.getInstance();
    mStartCalendar.setTime(mStartDate);
    mDates = new ArrayList<>(mDays);
    Calendar calendar = Calendar.getInstance();

    // The list always begins at today, whatever mStartDate is; the time of day on each entry is
    // overwritten in onClick.
    calendar.setTime(new Date());
    Date today = calendar.getTime();
    mDates.add(today);
    for (int i = 0; i < mDays; i++) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
      Date newDate = calendar.getTime();
      mDates.add(newDate);
    }
    mDateAdapter = new DateAdapter(context, mDates);
    mDateAdapter.setItemResource(R.layout.item_wheel_view);
    mDateAdapter.setItemTextResource(R.id.text);
    mDateAdapter.setTextGravity(Gravity.END | Gravity.CENTER_VERTICAL);

    // A range of 0–23 shown as two digits; the minimum is narrowed just below.
    mHourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
    //小时从下一个整点开始
    calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    mHourAdapter.setMinValue(calendar.get(Calendar.HOUR_OF_DAY) + 1);
    mHourAdapter.setItemResource(R.layout.item_wheel_view);
    mHourAdapter.setItemTextResource(R.id.text);
    mHourAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

    minites = new ArrayList<>();
    minites.clear();
    minites.add(0);
    minites.add(15);
    minites.add(30);
    minites.add(45);
    mMinuteAdapter = new MiniteAdapter(context, minites);
    mMinuteAdapter.setItemResource(R.layout.item_wheel_view);
    mMinuteAdapter.setItemTextResource(R.id.text);
    mMinuteAdapter.setTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);

    // This must run after all three adapters exist, since setCurrentDate reads the date and hour
    // adapters.
    setCurrentDate(mStartDate);
  }

  public interface OnSelectListener {

    void onSelect(Date date);
  }

  public void setSelectListener(OnSelectListener listener) {
    mOnSelectListener = listener;
  }

  @Override
  public void onClick(View v) {
    // Only the confirm button with a listener set produces a date; both buttons dismiss.
    if (v == btnSure) {
      if (mOnSelectListener != null) {
        mDatePosition = mDateWheel.getCurrentItem();
        mHourPosition = mHourWheel.getCurrentItem();
        mMinutePosition = mMinuteWheel.getCurrentItem();

        // Example: date item 3, hour value 9 and minute index 2 (value 30) give 09:30:00 on that
        // day.
        Date date = mDates.get(mDatePosition);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, mHourAdapter.getNumber(mHourPosition));
        calendar.set(Calendar.MINUTE, mMinuteAdapter.getNumber(mMinutePosition));
        calendar.set(Calendar.SECOND, 0);
        mOnSelectListener.onSelect(calendar.getTime());
      }
    }
    dismiss();
  }

  //日期适配器，格式为 yyyy年MM月dd日
  private class DateAdapter extends ArrayWheelAdapter<Date> {

    /**
     * Formats each date as year, month and day followed by CJK unit characters, using
     * Locale.CHINA.
     */
    SimpleDateFormat dateFormat;
    Calendar calendar = Calendar.getInstance();

    /**
     * Constructor
     *
     * @param context the current context
     * @param items the items
     */
    public DateAdapter(Context context, List<Date> items) {
      super(context, items);
      dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    }

    public DateAdapter(Context context, int startYear, int endYear, int startMonth, List<Date> items) {
      super(context, startYear, endYear, startMonth, items);
      dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    }

    @Override
    public CharSequence getItemText(int index) {
      Date date = getItemObject(index);
      if (date == null) {
        return null;
      }
      int year = calendar.get(Calendar.YEAR);
      calendar.setTime(date);
      int currentYear = calendar.get(Calendar.YEAR);
      // The text shown is only the formatted date; the shared calendar is moved to the item's date
      // but does not affect the result.
      return dateFormat.format(date);
    }

    //获取选择框的索引
    public int getItemIndex(Date selectedDate) {
      // Counts calendar days from item 0 to selectedDate using day-of-year; a date before item 0
      // maps to index 0. In the same year, days 100 and 130 give 30.
      Date startDate = getItemObject(0);
      if (startDate.after(selectedDate)) {
        return 0;
      }
      Calendar startCalendar = Calendar.getInstance();
      Calendar endCalendar = Calendar.getInstance();
      startCalendar.setTime(startDate);
      endCalendar.setTime(selectedDate);
      int start = startCalendar.get(Calendar.YEAR);
      int end = endCalendar.get(Calendar.YEAR);
      if (start == end) {
        return endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR);
      }
      // Across years, the count is the days left in the start year plus the selected day-of-year:
      // day 364 of a 365-day year to day 2 of the next year gives 1 + 2 = 3.
      int index = startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR) + endCalendar.get(Calendar.DAY_OF_YEAR);
      for (int year = start + 1; year < end; year++) {
        // Each full year in between adds its actual length, so leap years count 366.
        startCalendar.set(Calendar.YEAR, year);
        index += startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
      }
      return index;
    }
  }

  /**
   * Shows the fixed minute values from minites as two-digit text.
   */
  private class MiniteAdapter extends ArrayWheelAdapter<Integer> {

    private String format = "%02d";
    Calendar calendar = Calendar.getInstance();

    public MiniteAdapter(Context context, List<Integer> items) {
      super(context, items);
    }

    @Override
    public CharSequence getItemText(int index) {
      int value = getItemObject(index);
      return String.format(format, value);
    }

    /**
     * Maps a wheel position to its minute value, for example position 2 to 30.
     */
    public int getNumber(int position) {
      return (int) items.get(position);
    }
  }


}
