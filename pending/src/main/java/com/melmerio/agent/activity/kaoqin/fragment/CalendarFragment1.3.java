package com.melmerio.agent.activity.kaoqin.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Attendance (clock-in) calendar page. It holds the last clock configuration and location, derives
 * the state of the clock button from them, and redraws the month's day marks from the calendar
 * request.
 */
public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener,
        TencentLocationListener, OnMonthChangedListener,
        PullToRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.txt_click_type)
    TextView mClickTypeTxt;

    @ViewInject(R.id.txt_access_location)
    TextView mAccessLocationTxt;

    @ViewInject(R.id.txt_access_status)
    TextView mAccessStatusTxt;

    @ViewInject(R.id.layout_click_button)
    LinearLayout mClickButton;

    @ViewInject(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;

    /**
     * 日历组件
     */
    @ViewInject(R.id.calendar_view)
    MaterialCalendarView mCalendarView;

    /**
     * 日期选择装饰者
     */
    private DaySelectDecorator mSelectDecorator = new DaySelectDecorator();

    /**
     * Re-added after every removeDecorators() call in the calendar callbacks, together with
     * mSelectDecorator, because that call clears every decorator.
     */
    private OtherDayDecorator mOtherDayDecorator = new OtherDayDecorator();

    /**
     * Replaced on every 200 reply to the config request, even with null. canClick() does nothing
     * while it is null.
     */
    private ClockConfigResult.Data mClockConfig;

    /**
     * 打卡网络请求
     */
    private AttendanceRequest mAttendanceRequest;

    /**
     * 打卡地址
     */
    private String mAddress;

    /**
     * Used by canClick() only when the config has both coordinates set.
     */
    private TencentLocation mLocation;

    /**
     * Double.MAX_VALUE means "no distance known". With that value the in-range test always fails,
     * so only the field-clock branch can enable the button. canClick() resets it to this value
     * after every call.
     */
    private double mDistance = Double.MAX_VALUE;

    //对应经纬度进行存储
    private String mLongitude;
    /**
     * Sent with the BSSID in getAttendanceConfig().
     */
    private String mLatitude;

    /**
     * 是通过定位判断是否是外勤
     * 还是通过配置信息判断用户是否外勤工作
     */
    private boolean isWaiqin = false;

    /**
     * Cleared by every 200 reply to the config request.
     */
    private boolean ifGetAttendanceConfig;

    /**
     * Sets the clock type text, the status text, its icon and padding, the button's enabled state
     * and background, and isWaiqin from mClockConfig and mDistance. Enabled states use 0 left
     * padding. Disabled states use 10dp left padding and no icon. Branches that disable the button
     * leave isWaiqin as it was.
     */
    private void canClick() {

        if (mClockConfig == null) {
            return;
        }
        // A parse failure of either coordinate is caught and only logged. mDistance then keeps its
        // value, normally Double.MAX_VALUE, so the range check below fails.
        try {
            mClickTypeTxt.setText(mClockConfig.if_clock_title);
            mClickTypeTxt.setTextSize(13);
            //如果后台返回了坐标且拿到新定位 则计算距离
            if (!TextUtils.isEmpty(mClockConfig.pos_cox) && !TextUtils.isEmpty(mClockConfig.pos_coy)) {
                if (mLocation != null) {
                    // pos_cox is passed as the latitude and pos_coy as the longitude. Example: if
                    // clock_range is 300 and the result is 120.5, the in-range branch runs.
                    mDistance = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                            Double.parseDouble(mClockConfig.pos_cox), Double.parseDouble(mClockConfig.pos_coy));
                }
            }
        }catch ( Exception  e){
            LogUtil.i("canClick",e.getMessage());
        }


        LogUtil.i("canClick", "distance=" + mDistance);

        //可进行打卡 直接判断新的距离是否可以正或者外勤打卡
        if (mClockConfig.if_clock) {

            //判断当前位置是否在打卡范围内或者是否是外勤
            if (mClockConfig.clock_used_range) {//判断是否开启限定范围

                //如果在限定范围内
                if (mDistance <= mClockConfig.clock_range) {//在范围内

                    mAccessStatusTxt.setText(mAddress);
                    mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_address, 0, 0, 0);
                    mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                            DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                    mClickButton.setEnabled(true);
                    mClickButton.setBackgroundResource(R.drawable.circle_click_blue);
                    //目前不需要再判断是否是外勤了
                    isWaiqin = false;
                } else { //如果是外勤，判断是否是外勤设置，如果是外勤又不允许外勤，则不能打卡

                    // Outside the range, the button stays enabled only when field_clock exists and
                    // allows field clocking. The type text then changes to the field-clock title.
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
                        mAccessStatusTxt.setText("\u60a8\u5f53\u524d\u4f4d\u7f6e\u4e0d\u5728\u6253\u5361\u8303\u56f4");
                        mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3),
                                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                        mClickButton.setEnabled(false);
                        mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);
                    }

                }

            } else { //没有开启限定范围,,则能打卡
                mAccessStatusTxt.setText(mAddress);
                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_address, 0, 0, 0);
                mAccessStatusTxt.setPadding(0, DisplayUtil.dip2px(getContext(), 3),
                        DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
                mClickButton.setEnabled(true);
                mClickButton.setBackgroundResource(R.drawable.circle_click_blue);
                isWaiqin = false;

            }

        } else { //不允许打卡 则

            // When if_clock is false but the time is within clock hours, field clocking decides
            // alone. Distance is not consulted in this branch.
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
     * Loads one month's marks with DayDecorator.
     */
    private void getCalendar(String month) {
        mAttendanceRequest.getCalendar(month, AttendanceCalendar.class, new OkHttpCallback<AttendanceCalendar>() {
            @Override
            public void onResponse(HttpResponse<AttendanceCalendar> response) {
                // Ends the pull-to-refresh indicator before any early return, so it also stops on
                // null data or a non-200 code.
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // Null data returns before removeDecorators(), so the marks already drawn
                    // stay.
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
     * Read by getCalendarSel() when the reply arrives, not when the request is made.
     */
    private Date selday = null;

    /**
     * Same as getCalendar(), but afterwards it selects the day in the field selday.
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

                    // Must run after the decorators are rebuilt.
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
     * The selday parameter shadows the field of the same name. It is final so the anonymous
     * callback can read it.
     */
    private void getCalendar1Sel(String month, String id, final Date selday) {
        // Uses getCalendar1 with an id, and DayDecorator1 instead of DayDecorator.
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
     * Same as getCalendar1Sel() without selecting a day.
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
        // The reply decides the button state. On failure nothing changes: the button, the texts,
        // ifGetAttendanceConfig and logss keep their values.
        mAttendanceRequest.getClickConfig(bssid,
                mLongitude, mLatitude,
                ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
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
                                // Shows the server's message because there is no config to
                                // evaluate. The button is disabled before canClick() can run.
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
                                // Shows pos_message when range checking is on but a coordinate is
                                // missing. Without this check, canClick() would keep mDistance at
                                // Double.MAX_VALUE and report out-of-range.
                                mAccessStatusTxt.setText(response.result.pos_message);
                                mAccessStatusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                mAccessStatusTxt.setPadding(DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 10),
                                        DisplayUtil.dip2px(getContext(), 3));
                                mClickButton.setEnabled(false);
                                mClickButton.setBackgroundResource(R.drawable.circle_click_gray1);

                                return;
                            }
                            canClick();
                            // Reads the state canClick() just set. The location line is hidden
                            // only for an enabled button that is neither cross-store nor field
                            // clocking.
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
                                // Sends the log only inside clock time. Cross-store takes
                                // precedence over field clocking, and normal clocking is the
                                // fallback.
                                if (mClockConfig != null && mClockConfig.if_cross_store_clock) {

                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u8de8\u5e97\u6253\u5361");

                                } else if (mClockConfig != null && mClockConfig.field_clock != null && mClockConfig.field_clock.if_field_clock) {

                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u5916\u52e4\u6253\u5361");
                                } else {
                                    getLog("\u8fdb\u5165\u6253\u5361\u9875\u9762", "\u6b63\u5e38\u6253\u5361");
                                }

                            }

                            // logss is cleared on every reply, whatever the status code.
                            logss = false;
                        } else {
                            logss = false;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    boolean logss = false;

}
