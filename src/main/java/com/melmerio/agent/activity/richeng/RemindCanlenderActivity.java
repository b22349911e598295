/*
 * Shows a month calendar of reminders and, under it, the reminders of the selected day. On start
 * it marks every day in a wide range with a lunar decorator, marks today as selected and loads the
 * current month from the server. Each month load replaces the red dots on days that have entries
 * and refills the list for the selected day. Changing the month, returning from the new-reminder
 * or schedule screen, and selecting a day all refresh this state. The calendar view, the server
 * response held in remindInfo, and the selected day are shared by all these handlers.
 */
package com.melmerio.agent.activity.richeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.RemindInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.materialcalendarview.spans.DayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.DotSpan1;
import com.melmerio.agent.widget.materialcalendarview.spans.LunarSpan;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class RemindCanlenderActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener{


    @ViewInject(R.id.calendar_view)
    MaterialCalendarView mCalendarView;
    @ViewInject(R.id.list_record)
    NoScrollListView listRemind;
    @ViewInject(R.id.see_all)
    TextView seeAll;
    @ViewInject(R.id.root)
    DragContainerLayout root;
    /**
     * Month the calendar shows. Replaced on each month change and used to rebuild the reload date
     * after a child screen returns.
     */
    private CalendarDay mCurrentMonth;
    /**
     * Day whose entries fill the list. It is compared against each schedule day after a load and
     * after a tap.
     */
    private CalendarDay mSelectedDay;
    private RemindListAdapter remindListAdapter;

    private TrackRequest trackRequest;
    private DaySelectDecorator  mSelectDecorator = new DaySelectDecorator();
    private OtherDayDecorator mOtherDayDecorator = new OtherDayDecorator();
    /**
     * Days for which DaySelectDecorator draws only the white background when the selected day is
     * before today.
     */
    private List<CalendarDay> mDataDays = new ArrayList<>();
    /**
     * Last successful month response. It stays null until the first 200 reply arrives, so
     * onDateSelected must check it before use.
     */
    private RemindInfo remindInfo;
    /**
     * Kept so each reload can remove the previous month's dots before adding new ones. Without
     * this, the old dot sets would pile up.
     */
    private EventDecorator mEventDecorator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_calender);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("日程");
        trackRequest = new TrackRequest(mContext);

        // Both start at today, so the first load and the first list match the month the view opens
        // on.
        mCurrentMonth = CalendarDay.today();
        mSelectedDay = CalendarDay.today();
        mCalendarView.setCurrentDate(mSelectedDay);
        mCalendarView.setSelectedDate(mSelectedDay);
        // AddDecorator clears every decorator, so it must run before initdata adds the selection
        // decorator; the other order would drop the selection ring.
        AddDecorator();
        initdata();
        getRemindInfo(getFirstDayOfThisMonth());

    }

    private void initdata() {
        mSelectDecorator.setDay(mSelectedDay);
        mCalendarView.invalidateDecorators();
        mCalendarView.addDecorators(mSelectDecorator);
    }


    /**
     * Requests one month by its first-day string, for example yyyy-MM-01. On a 200 reply it stores
     * the result, rebuilds the dot decorator from the schedule days, and shows the entries for
     * mSelectedDay. Failures and other status codes leave the screen as it was.
     */
    private void getRemindInfo(String time) {
        LogUtil.i("jdoe","time="+time);
        trackRequest.getRemindInfo(time, RemindInfo.class, new OkHttpCallback<RemindInfo>() {

            @Override
            public void onResponse(HttpResponse<RemindInfo> response) throws IOException {
                 if (response.response.code() == 200){
                     RemindCanlenderActivity.this.remindInfo = response.result;
                     // One CalendarDay per schedule entry. A day listed twice collapses into one
                     // dot once EventDecorator copies the list into its set.
                     List<CalendarDay> schedule = new ArrayList<>();
                     for (RemindInfo.Schedule schedule1 : response.result.schedule){
                         CalendarDay calendar = getCalendar(schedule1.day);
                         schedule.add(calendar);
                     }
                     if (mEventDecorator != null) {
                         mCalendarView.removeDecorator(mEventDecorator);
                     }
                     mEventDecorator = new EventDecorator(Color.RED,schedule);
                     mCalendarView.addDecorator(mEventDecorator);
                     // An empty adapter goes in first, so a selected day with no entry in this
                     // month shows an empty list instead of stale rows.
                     List<RemindInfo.Schedule.Info> list = new ArrayList<>();
                     remindListAdapter = new RemindListAdapter(RemindCanlenderActivity.this,list);
                     listRemind.setAdapter(remindListAdapter);

                     // Only the first schedule entry matching the selected day is shown; break
                     // stops at it.
                     for (RemindInfo.Schedule  schedule1 : remindInfo.schedule){
                         CalendarDay calendarDay = CalendarDay.from(DateUtil.stringtoDate(schedule1.day, "yyyy-MM-dd"));
                         if (calendarDay.equals(mSelectedDay)){

                             remindListAdapter = new RemindListAdapter(RemindCanlenderActivity.this,schedule1.info);
                             listRemind.setAdapter(remindListAdapter);
                             break;
                         }
                     }
                 }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * Uses the device's current date, not the shown month. Setting DAY_OF_MONTH to 1 turns the
     * 17th of a month into the 01st of that month and year, formatted as yyyy-MM-dd.
     */
    public String getFirstDayOfThisMonth(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd" );
        Calendar cal_1=Calendar.getInstance();//获取当前日期
        cal_1.set(Calendar.DAY_OF_MONTH,1);
        String firstDay=simpleDateFormat.format(cal_1.getTime());
        return firstDay;
    }


    /**
     * Parses a yyyy-MM-dd string into a CalendarDay. A parse failure is only printed, and date
     * stays null when it is passed to CalendarDay.from.
     */
    public CalendarDay getCalendar(String time){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CalendarDay calendarDay = CalendarDay.from(date);
        return  calendarDay;
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
       mCalendarView.setOnDateChangedListener(this);
       mCalendarView.setOnMonthChangedListener(this);
       root.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
           @Override
           public void onClick() {
                Intent intent = new Intent(RemindCanlenderActivity.this,NewRemindActivity.class);
                // Request codes 2 and 1 are the ones onActivityResult reacts to.
                startActivityForResult(intent,2);
           }
       });

       seeAll.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(RemindCanlenderActivity.this,RemindScheduleActivity.class);
               startActivityForResult(intent,1);
           }
       });
    }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Reloads for either child screen whatever the resultCode, so cancelling also triggers a
          // fetch.
          if (requestCode == 2 || requestCode == 1){
              // The literal 01 in the pattern forces the first day of mCurrentMonth. For example,
              // any day in that month becomes yyyy-MM-01.
              String currtentDay = DateUtil.dateToString(mCurrentMonth.getDate(),"yyyy-MM-01");
              getRemindInfo(currtentDay);
          }
   }

    /**
     * Starts 30 months before today and walks 2150 days, which is about 70 months, ending roughly
     * 40 months ahead. It creates one LunarDecorator per day, then replaces all decorators on the
     * view with that list.
     */
    private void AddDecorator(){

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -30);

        ArrayList<CalendarDay> dates = new ArrayList<>();
        List<DayViewDecorator> list = new ArrayList<>();

        for (int i = 0; i < 2150; i++) {
            CalendarDay day = CalendarDay.from(calendar);

            dates.add(day);
            calendar.add(Calendar.DATE, 1);
            LunarDecorator lunarDecorator = new LunarDecorator(day);

            list.add(lunarDecorator);
        }
        mCalendarView.removeDecorators();
        mCalendarView.addDecorators(list);

    }


    /***
     * 添加小红点
     */
    private void AddDot()
    {
        // Builds 30 dates five days apart starting two months back, spanning 150 days, and dots
        // them in red.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);


        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            dates.add(day);
            calendar.add(Calendar.DATE, 5);
        }

        mCalendarView.addDecorator(new EventDecorator(Color.RED,dates));

    }






    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Stores the tapped day, moves the selection decorator to it, and lists that day's entries
        // from the month already loaded. No request is made here.
        mSelectedDay = date;
        LogUtil.i("jdoe","3455");
        LogUtil.i("jdoe","3466");
        mSelectDecorator.setDay(date);
        mCalendarView.invalidateDecorators();
        mCalendarView.addDecorators(mSelectDecorator);
         // The list is cleared before the lookup, so a day without entries, or a tap before any
         // data arrives, shows an empty list.
         List<RemindInfo.Schedule.Info> list = new ArrayList<>();
         remindListAdapter = new RemindListAdapter(RemindCanlenderActivity.this,list);
         listRemind.setAdapter(remindListAdapter);

        // No schedule data loaded yet
        if (remindInfo == null) {
            return;
        }

        for (RemindInfo.Schedule  schedule : remindInfo.schedule){
            CalendarDay calendarDay = CalendarDay.from(DateUtil.stringtoDate(schedule.day, "yyyy-MM-dd"));
             if (calendarDay.equals(mSelectedDay)){

                 remindListAdapter = new RemindListAdapter(RemindCanlenderActivity.this,schedule.info);
                 listRemind.setAdapter(remindListAdapter);
                 break;
             }
        }

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The new month's first day is formatted as yyyy-MM-01 and fetched. The reply replaces
        // remindInfo, so days from earlier months are no longer found on tap.
        mCurrentMonth = date;
        String currtentDay = DateUtil.dateToString(mCurrentMonth.getDate(),"yyyy-MM-01");
        getRemindInfo(currtentDay);
    }


    /**
     * Marks a single day. The no-argument constructor starts on today, and setDay moves it.
     */
    private class DaySelectDecorator implements DayViewDecorator {

        CalendarDay day;
        CalendarDay toDay = CalendarDay.today();

        public DaySelectDecorator() {
            this.day = toDay;
        }

        public DaySelectDecorator(CalendarDay day) {
            toDay = CalendarDay.today();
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
            if (this.day != null && this.day.equals(day))
                return true;
            return false;
        }

        @Override
        public void decorate(DayViewFacade view) {

            // When the selected day is before today and is listed in mDataDays, only an 11dp white
            // background and the day text style are added. In every other case a 12dp background
            // in the theme color is added first and an 11dp white one after it.
            if (toDay.isAfter(day))
            {
                for (CalendarDay vDay : mDataDays)
                {
                    if (vDay.equals(day))
                    {
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(RemindCanlenderActivity.this,11)));
                        view.addSpan(new TextAppearanceSpan(RemindCanlenderActivity.this,R.style.calendar_day_text));
                        return;
                    }
                }
            }

            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.dhzjcolor), DisplayUtil.dip2px(RemindCanlenderActivity.this,12)));
            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(RemindCanlenderActivity.this,11)));

        }

    }




    private class OtherDayDecorator implements DayViewDecorator {

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Compares the month number only. The same month in another year counts as the current
            // month.
            return day.getMonth() != mCurrentMonth.getMonth();
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new TextAppearanceSpan(RemindCanlenderActivity.this,R.style.calendar_other_day_text));
        }

    }




    /**
     * Matches exactly one date, so AddDecorator creates one instance for each day it covers.
     */
    public class LunarDecorator implements DayViewDecorator {

            private int color;
            private CalendarDay date;

        public LunarDecorator(CalendarDay date) {
            this.date = date;

        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            if (day.equals(date))
                return true;
            return false;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new LunarSpan(date));
        }

    }

    /**
     * Lists one day's entries, showing each entry's title and due_at text in item_remindday_todo.
     */
    public class RemindListAdapter extends BaseListAdapter<RemindInfo.Schedule.Info> {

            public RemindListAdapter(Context mContext, List<RemindInfo.Schedule.Info> mdatas) {
                super(mContext, mdatas);
            }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                // Reuses recycled rows through the ViewHolder stored in the tag, so the views are
                // only looked up when a row is first inflated.
                if(convertView == null){
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_remindday_todo, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder = (ViewHolder)convertView.getTag();
                }

            RemindInfo.Schedule.Info info = mDatas.get(position);
            holder.todo.setText(info.title);
            holder.time.setText(info.due_at);
            return convertView;
        }

        @Override
        public void updateUI(int index) {

        }

        public class ViewHolder {
            public View rootView;
            public TextView todo;
            public TextView time;


            public ViewHolder(View view) {
                this.rootView = view;
                this.todo = (TextView) view.findViewById(R.id.todo);
                this.time = (TextView) view.findViewById(R.id.time);
            }
        }
    }

    /**
     * Puts a dot of the given color under each listed day. The dates are copied into a HashSet so
     * each shouldDecorate call is a set lookup based on CalendarDay equality.
     */
    public class EventDecorator implements DayViewDecorator {

        private int     color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // 5 is the first DotSpan1 argument, used here with the given color.
            view.addSpan(new DotSpan1(5, color));
        }
    }

}
