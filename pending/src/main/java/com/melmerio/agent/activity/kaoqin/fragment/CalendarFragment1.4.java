package com.melmerio.agent.activity.kaoqin.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Attendance;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.DayAttendanceResult;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Attendance calendar page. It handles date and month selection, pull-to-refresh, location fixes
 * for punching in, and the day's clock and approval lists.
 */
public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener ,TencentLocationListener,OnMonthChangedListener ,PullToRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.calendar_view)
    MaterialCalendarView mCalendarView;

    @ViewInject(R.id.txt_click_summary)
    TextView mClickSummaryTxt;

    @ViewInject(R.id.list_record)
    NoScrollListView mRecordList;

    @ViewInject(R.id.layout_click)
    LinearLayout mClickLayout;

    @ViewInject(R.id.layout_click_button)
    LinearLayout mClickButton;

    @ViewInject(R.id.list_approve)
    NoScrollListView mApproveList;

    @ViewInject(R.id.img_ask_for_leave)
    TextView mApplyTime;

    @ViewInject(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;

    @ViewInject(R.id.linepro)
    LinearLayout linepro;

    TimePickerDialog mDialogDate;
    private CalendarDay mSelectedDay;

    private AttendanceRequest mAttendanceRequest;
    private ClockConfigResult.Data mClockConfig;

    private DayApproveListAdapter mApproveListAdapter;
    private DayAttendanceAdapter mAttendanceAdapter;

    private LocationManager lm;

    private String mLongitude;
    private String mLatitude;
    private String mAddress;
    private TencentLocation mLocation;

    private boolean ifGetAttendanceConfig;

    boolean ok;
    boolean okLocation;
    boolean okNet;
    boolean isFistTimeLocation = true;

    private Handler mHandler;

    @Override
    public void onStart() {
        super.onStart();
        // Provider and permission state is read on every start. okLocation is only ever set to
        // true here, never back to false.
        lm=(LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        ok=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if((ok||okNet)&&ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED){
            okLocation=true;
        }
    }

    double dis;
    private LogParams logParams;
    /**
     * Sends a diagnostic log of a punch attempt: location, distance to the configured origin, and
     * provider and permission state.
     */
    private void getLog(final String action_type,final String clock_type){
        // The distance is computed only when both origin coordinates are non-empty and a fix
        // exists. Otherwise dis keeps its previous value, which starts at 0.0 and is sent as gap
        // "0.0". The origin strings must parse as doubles. This method dereferences mClockConfig,
        // so the config must be loaded first.
        if(!TextUtils.isEmpty(mClockConfig.origin_longitude)&&!TextUtils.isEmpty(mClockConfig.origin_latitude)&&mLocation!=null){
            dis=TencentLocationUtils.distanceBetween(mLocation.getLatitude(),mLocation.getLongitude(),Double.parseDouble(mClockConfig.origin_latitude),Double.parseDouble(mClockConfig.origin_longitude));
        }

        logParams=new LogParams();
        logParams.action_type=action_type;
        logParams.mobile_device="Android";
        // Fills a missing address the same way onLocationChanged does: location name first, then
        // the full address.
        if(TextUtils.isEmpty(mAddress)&&mLocation!=null){
            mAddress=mLocation.getName();
            if(TextUtils.isEmpty(mAddress)){
                mAddress=mLocation.getAddress();
            }
        }
        logParams.current_location=mAddress;
        logParams.sponsor_pos_cox=mLatitude;
        logParams.sponsor_pos_coy=mLongitude;
        logParams.gap=""+dis;
        logParams.is_authorized_location=okLocation;
        logParams.is_opened_netwoek=okNet;
        logParams.gps_status=ok;
        // Records whether the clock button was enabled at the moment of logging, not whether the
        // punch succeeded.
        if(mClickButton.isEnabled()){
            logParams.is_allowed_clock=true;
        }else{
            logParams.is_allowed_clock=false;
        }
        logParams.clock_type=clock_type;
        // The log call is fire-and-forget. Neither the response nor a failure changes any state.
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
     * Punches with the current coordinates, address and Wi-Fi BSSID/SSID. mSelectedDay must be set
     * because the success path reloads that day.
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
                            // The punch is logged only when HTTP 200 comes with business code
                            // 1000. The server message is toasted for any 200 response.
                            if(response.result.code==1000){
                                String action="";
                                // am_in and pm_in map to 上班, am_out and pm_out map to 下班. Any
                                // other or empty clock_type leaves action empty, so the logged
                                // action is just "点击打卡".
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
                                if(mClockConfig !=null&&mClockConfig.if_cross_store_clock){
                                    getLog("点击打卡"+action,"跨店打卡");
                                }else{
                                    getLog("点击打卡"+action,"正常打卡");
                                }
                            }
                           // Once a punch response arrives with HTTP 200, the attendance config is
                           // reloaded now if a location fix exists. If not, the flag is set so
                           // onLocationChanged fetches it when a fix arrives. The selected day is
                           // reloaded either way, even when the business code is not 1000.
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
        // When the refresh layout reports state 2, no blocking dialog is shown. Both callbacks
        // still call dismiss, which must tolerate no dialog being open.
        if(mRefreshLayout.getState()!=2){
            LoadingDialog.showLoadingDialog(getContext());
        }
        mAttendanceRequest.dayAttendance(selectedDay, DayAttendanceResult.class, new OkHttpCallback<DayAttendanceResult>() {
            @Override
            public void onResponse(HttpResponse<DayAttendanceResult> response) {
                // The dialog is dismissed first on every response, whatever the result.
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.data != null) {
                        if (response.result.data.clock != null) {
                            if (mAttendanceAdapter == null) {
                                mAttendanceAdapter = new DayAttendanceAdapter(getContext(), response.result.data.clock);
                                mRecordList.setAdapter(mAttendanceAdapter);
                            } else {
                                mAttendanceAdapter.setDataSource(response.result.data.clock);
                            }
                            // Counts only slots that have a clock_time. For example, four slots
                            // with two filled times shows "今日打卡2次".
                            int num = 0;
                            for(Attendance attendance:response.result.data.clock){
                                if(!TextUtils.isEmpty(attendance.clock_time)){
                                    num++;
                                }
                            }
                            mClickSummaryTxt.setText("今日打卡" + num + "次");
                        }

                        // When approvals exist, their list is shown and the clock panel is hidden
                        // only for days after today. With no approvals, the list is hidden.
                        // mApplyTime and the clock panel change only for future days, so past days
                        // keep their previous visibility.
                        if (response.result.data.approve != null&&response.result.data.approve.size()>0) {
                            linepro.setVisibility(View.VISIBLE);
                            mApproveList.setVisibility(View.VISIBLE);
                            mApplyTime.setVisibility(View.VISIBLE);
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
        // The dialog is built once and reused. Its range of 70 years back to 10 years ahead is
        // fixed at first build, and only year and month are picked.
        if (mDialogDate == null) {
            Calendar minCalender = Calendar.getInstance();
            minCalender.add(Calendar.YEAR, -70);
            Calendar maxCalender = Calendar.getInstance();
            maxCalender.add(Calendar.YEAR, 10);
            mDialogDate = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
                            // Posted to the calendar view's queue so the month change runs on that
                            // view's thread after the dialog callback returns.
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

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        LogUtil.i("devuser","errordfdfdfdfdf="+error);
        // Only fixes with ERROR_OK and a non-null location are accepted. The failure toast appears
        // at most once per fragment instance, and only when a location object came with the error.
        if (error == TencentLocation.ERROR_OK&&location!=null) {
            mLocation=location;
            mLongitude = Double.toString(location.getLongitude());
            mLatitude = Double.toString(location.getLatitude());
            mAddress=location.getName();
            if(TextUtils.isEmpty(mAddress)){
                mAddress=mLocation.getAddress();
            }
            // The config fetch goes through mHandler rather than running inside the location
            // callback.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only fetches while ifGetAttendanceConfig is set. This method never clears
                    // the flag, so each later successful fix repeats the fetch until hitCard sets
                    // it to false.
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
    private class DayAttendanceAdapter extends BaseListAdapter<Attendance> {

        public DayAttendanceAdapter(Context context, List<Attendance> dataSource) {
            super(context, dataSource);
        }

    }

    /**
     * 审批记录
     */
    private class DayApproveListAdapter extends BaseListAdapter<DayAttendanceResult.Approve> {

        public DayApproveListAdapter(Context context, List<DayAttendanceResult.Approve> dataSource) {
            super(context, dataSource);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated without a parent, so layout params come from the list rather than the
                // item's root attributes.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_day_approve_list, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DayAttendanceResult.Approve approve = mDatas.get(position);
            // The last row hides its divider line. Every other row must set it visible again
            // because views are recycled.
            if(position>=getCount()-1){
                holder.vline.setVisibility(View.GONE);
            }else{
                holder.vline.setVisibility(View.VISIBLE);
            }
            holder.txt_apply_title.setText(approve.approve_setting_name);
            holder.txt_approval_status.setText(approve.status);

            String formatTime1="";

            if(!TextUtils.isEmpty(approve.start_time)){
                formatTime1= "" + DateUtil.dateString(approve.start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // Start times at 00:00:00 are labelled 上午 and 12:00:00 are labelled 下午. Other
                // times get no label.
                if(approve.start_time.contains("00:00:00")){
                    formatTime1+="上午";
                }else if(approve.start_time.contains("12:00:00")){
                    formatTime1+="下午";
                }
            }
            String formatTime2="";
            if(!TextUtils.isEmpty(approve.end_time)){
                formatTime2="" + DateUtil.dateString(approve.end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // End times use the opposite boundaries: 12:00:00 ends a morning half (上午) and
                // 23:59:59 ends an afternoon (下午). A leave from 12:00:00 to 23:59:59 on the same
                // day reads "<day>下午 - <day>下午".
                if(approve.end_time.contains("12:00:00")){
                    formatTime2+="上午";
                }else if(approve.end_time.contains("23:59:59")){
                    formatTime2+="下午";
                }
            }
            holder.txt_apply_time.setText("请假时间:" + formatTime1 + " - " + formatTime2);
            // A value of 0 hides the day count with INVISIBLE rather than GONE, so the row keeps
            // its layout space.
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
                    // Opens the approval detail with request code 3.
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
            /**
             * The holder injects its views and tags itself on the root, which is what lets the
             * recycled path read it back with getTag.
             */
            public ViewHolder(View root) {
                x.view().inject(this, root);
                root.setTag(this);
            }
        }
    }

}
