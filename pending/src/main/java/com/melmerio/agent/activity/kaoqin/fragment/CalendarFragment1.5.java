package com.melmerio.agent.activity.kaoqin.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.kaoqin.AttendanceDetailsActivity;
import com.melmerio.agent.activity.kaoqin.CardApplyActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Attendance;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocationListener;
import java.io.Serializable;

/**
 * Calendar page of the attendance screens. Besides the shown list adapter, it declares the
 * callbacks for clicks, calendar date and month changes, Tencent location updates and
 * pull-to-refresh.
 */
public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, TencentLocationListener,
        OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * 考勤记录适配器
     */
    private class DayAttendanceAdapter extends BaseListAdapter<Attendance> {
        /**
         * Binds one attendance record to a recycled row. A reused view still shows whatever the
         * previous row set, so each branch below must set the visibility and text of every widget
         * it depends on. A widget a branch leaves untouched keeps the earlier row's state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder clickHolder;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_click_record_list, null);
                clickHolder = new ViewHolder(convertView);
            } else {
                // Reused rows must carry their ViewHolder as the view tag. Any other tag type
                // makes this cast throw ClassCastException.
                clickHolder = (ViewHolder) convertView.getTag();
            }
            final Attendance attendance = mDatas.get(position);
            // The last row hides its connecting line. INVISIBLE keeps the line's space, so the
            // last row stays the same height as the others. With 5 items, only position 4 hides
            // it.
            if (position >= getCount() - 1) {
                clickHolder.vline.setVisibility(View.INVISIBLE);
            } else {
                clickHolder.vline.setVisibility(View.VISIBLE);
            }
            // A new listener is built on every bind so that it captures this row's attendance and
            // holder. Setting it on both views below replaces the listener left by any previous
            // row bound to the same view.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.layout_supply_status:
                            // Sends approve_id when an approval exists and Integer 0 otherwise.
                            // Both operands are cast to Serializable so the ternary has one type
                            // and resolves to the Serializable putExtra overload. The result comes
                            // back with request code 3.
                            startActivityForResult(new Intent(getContext(), AttendanceDetailsActivity.class).putExtra("id", attendance.approve != null ? (Serializable) attendance.approve.approve_id : (Serializable) Integer.valueOf(0)), 3);
                            break;
                        case R.id.txt_apply_supply:
                            // The reapply screen opens only while the button reads "申请补卡". That
                            // text is set only on missing-punch, rejected and terminated rows
                            // whose tags allow can_reclock. The label is the guard, so changing
                            // the wording here or where it is set disables the action.
                            if ("申请补卡".equals(clickHolder.txt_apply_supply.getText().toString())) {
                                // The date comes from mSelectedDay, formatted as yyyy-MM-dd, for
                                // example "2020-03-05". mSelectedDay must be non-null when this is
                                // tapped. The result returns with request code 1.
                                startActivityForResult(new Intent(getContext(), CardApplyActivity.class).putExtra("work_time", attendance.on_and_off_time).putExtra("date", DateUtil.dateToString(mSelectedDay.getDate(), "yyyy-MM-dd")).putExtra("clock_id", attendance.id), 1);
                            }
                            break;
                    }
                }
            };
            clickHolder.txt_apply_supply.setOnClickListener(onClickListener);
            clickHolder.layout_supply_status.setOnClickListener(onClickListener);
            // Records flagged not to show a clock get a reduced row: only the title-derived time
            // is shown, with no address, actions or status badge.
            if (!attendance.if_show_clock) {
                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                clickHolder.txt_work_time.setVisibility(View.GONE);
                clickHolder.txt_lack.setVisibility(View.GONE);
                clickHolder.layout_supply_status.setVisibility(View.GONE);
                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                // The title must contain a colon, or lastIndexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException. The text is cut at the last colon, then the
                // prefix is removed; for example "打卡时间09:00:00" becomes "09:00".
                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡时间", ""));
            } else {
                clickHolder.txt_status.setVisibility(View.GONE);
                // The approval-driven layout applies only when tags exist and approve_status is
                // non-empty. Otherwise the row falls to the plain status switch in the last else
                // branch.
                if (attendance.tags != null && !TextUtils.isEmpty(attendance.tags.approve_status)) {
                    // These are substring checks, tested in order. A status containing both "改为正常"
                    // and "改为缺卡" is handled as "改为正常".
                    if (attendance.tags.approve_status.contains("改为正常")) {
                        if ("请假".equals(attendance.new_clock_status)) {
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            // An empty address is hidden with INVISIBLE rather than GONE, so the
                            // row keeps its height whether or not an address exists.
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                        } else if ("休息".equals(attendance.new_clock_status) || "调休".equals(attendance.new_clock_status)) {
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                        } else {
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_work_time.setText("(" + attendance.sub_title + ")");
                        }
                        clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                    } else if (attendance.tags.approve_status.contains("改为缺卡")) {
                        // A switch on a null new_clock_status throws NullPointerException. Any
                        // status not listed falls to the default case.
                        switch (attendance.new_clock_status) {
                            case "缺卡":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                // Tags are known to be non-null in this branch, because the outer
                                // check at the top of the checked-in path required them.
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                // Missing punches have no clock time, so the scheduled
                                // on_and_off_time is shown cut at its last colon. For example
                                // "18:00:00" becomes "18:00", followed by sub_title in
                                // parentheses. on_and_off_time must be non-null and contain a
                                // colon.
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")) + "  (" + attendance.sub_title + ")");
                                break;
                            case "正常":
                                clickHolder.txt_click_type.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText("正常");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                break;
                            case "请假":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡时间", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText("请假");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.dhzjcolor));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off1);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            case "迟到":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("迟到");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                // sub_title is wrapped in parentheses, for example "(10分钟)" when
                                // sub_title is "10分钟". A null value shows as "(null)".
                                clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            case "早退":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("早退");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            case "外勤":
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_waiqin.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                break;
                            case "休息":
                            case "调休":
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.attendance_rest));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest1);
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                break;
                            // A status not listed here hides every detail widget, including the
                            // time, address and type circle. Only the connecting line is left
                            // under the rules above.
                            default:
                                clickHolder.txt_waiqin.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.txt_lack.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.GONE);
                                clickHolder.txt_click_address.setVisibility(View.GONE);
                                clickHolder.txt_click_type.setVisibility(View.GONE);
                                break;
                        }
                        clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                    } else {
                        clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                        clickHolder.txt_lack.setVisibility(View.GONE);
                        clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                        clickHolder.layout_supply_status.setVisibility(View.GONE);
                        switch (attendance.tags.approve_status) {
                            case "待审批":
                            case "审批中":
                                // A punch still under approval has no clock time or address. The
                                // scheduled on_and_off_time is shown instead, and it must be
                                // non-null and contain a colon.
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                // The badge joins "补卡" with the approval status, for example
                                // "补卡审批中".
                                clickHolder.txt_attendance_unusual.setText("补卡" + attendance.tags.approve_status);
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                                clickHolder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                                clickHolder.txt_supply_status.setText(attendance.tags.approve_status);
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);
                                break;
                            case "已完结":
                                // Once the approval is finished, a real clock time may exist, so
                                // this uses clock_time with the title fallback, the same as a
                                // normal punch.
                                clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(attendance.clock_time))
                                    clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                                else
                                    clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                                clickHolder.txt_click_address.setText(attendance.clock_address);
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                                clickHolder.txt_attendance_unusual.setText("补卡已完结");
                                clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                                clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_green_border);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_green_fill_left_round);
                                clickHolder.txt_supply_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                                // A finished approval always reads "已通过" here instead of repeating
                                // approve_status.
                                clickHolder.txt_supply_status.setText("已通过");
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_green, 0);

                                break;
                            // Terminated and rejected reapplications share one layout. The button
                            // offers another reapplication only when can_reclock is set.
                            case "已终止":
                            case "已拒绝":
                                clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                                clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                                clickHolder.txt_work_time.setVisibility(View.GONE);
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                                clickHolder.txt_status.setVisibility(View.VISIBLE);
                                // The status line joins "补卡" with the status, for example "补卡已拒绝".
                                clickHolder.txt_status.setText("补卡" + attendance.tags.approve_status);
                                clickHolder.layout_supply_status.setVisibility(View.GONE);
                                // A rejected or terminated reapplication has no clock time, so the
                                // scheduled on_and_off_time is shown instead. It must contain a
                                // colon.
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                                clickHolder.layout_supply_status.setBackgroundResource(R.drawable.rect_aplply_supply_reject);
                                clickHolder.txt_supply_status_title.setBackgroundResource(R.drawable.rect_supply_reject_left_round);
                                // The rejected-state text colour is given as a literal hex string
                                // instead of a colour resource.
                                clickHolder.txt_supply_status.setTextColor(Color.parseColor("#E46765"));
                                clickHolder.txt_supply_status.setText(attendance.tags.approve_status);
                                clickHolder.txt_supply_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_red, 0);
                                break;
                        }
                        clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                    }
                } else {
                    // With no approval tag, the row is chosen by exact match on new_clock_status.
                    // A switch on a null String throws NullPointerException, so records reaching
                    // this point must carry a status.
                    switch (attendance.new_clock_status) {
                        case "缺卡":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(View.INVISIBLE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_lack.setVisibility(View.VISIBLE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            // Tags must be null-checked here because this branch is also reached
                            // when tags is null, not only when approve_status is empty.
                            if (attendance.tags != null) {
                                if (attendance.tags.can_reclock) {
                                    clickHolder.txt_apply_supply.setVisibility(View.VISIBLE);
                                    clickHolder.txt_apply_supply.setText("申请补卡");
                                } else
                                    clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            } else
                                clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_lack);
                            // Shows the scheduled time with "班" after clock_type. For example, an
                            // on_and_off_time of "09:00:00" ends in "09:00".
                            clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.on_and_off_time.substring(0, attendance.on_and_off_time.lastIndexOf(":")));
                            break;
                        // For a normal record the badge shows new_clock_status itself in the green
                        // normal style.
                        case "正常":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wbgreencolor1));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_normal);

                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_normal);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            break;
                        case "请假":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText("请假");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.dhzjcolor));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_off1);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "迟到":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_late);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual.setText("迟到");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                            clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        case "早退":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_early);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual.setText("早退");
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.wb_red6));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_early1);
                            clickHolder.txt_attendance_unusual_time.setText("(" + attendance.sub_title + ")");
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        // Field punches hide the status badge and show the separate field marker
                        // instead.
                        case "外勤":
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_waiqin.setVisibility(View.VISIBLE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_waiqin);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            break;
                        case "休息":
                        case "调休":
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.VISIBLE);
                            clickHolder.txt_click_address.setVisibility(TextUtils.isEmpty(attendance.clock_address) ? View.INVISIBLE : View.VISIBLE);
                            clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_rest);
                            if (!TextUtils.isEmpty(attendance.clock_time))
                                clickHolder.txt_click_time.setText(attendance.clock_type + "班" + attendance.clock_time.substring(0, attendance.clock_time.lastIndexOf(":")));
                            else
                                clickHolder.txt_click_time.setText(attendance.title.substring(0, attendance.title.lastIndexOf(":")).replace("打卡", ""));
                            clickHolder.txt_attendance_unusual.setVisibility(View.VISIBLE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setText(attendance.new_clock_status);
                            clickHolder.txt_attendance_unusual.setTextColor(getResources().getColor(R.color.attendance_rest));
                            clickHolder.txt_attendance_unusual.setBackgroundResource(R.drawable.rect_attendance_rest1);
                            clickHolder.txt_click_address.setText(attendance.clock_address);
                            break;
                        default:
                            clickHolder.txt_waiqin.setVisibility(View.GONE);
                            clickHolder.txt_apply_supply.setVisibility(View.GONE);
                            clickHolder.txt_work_time.setVisibility(View.GONE);
                            clickHolder.txt_lack.setVisibility(View.GONE);
                            clickHolder.layout_supply_status.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual.setVisibility(View.GONE);
                            clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                            clickHolder.txt_click_time.setVisibility(View.GONE);
                            clickHolder.txt_click_address.setVisibility(View.GONE);
                            clickHolder.txt_click_type.setVisibility(View.GONE);
                            break;
                    }
                    clickHolder.txt_attendance_unusual_time.setVisibility(View.GONE);
                }
                clickHolder.txt_click_type.setBackgroundResource(R.drawable.circle_attendance_off);
            }

            return convertView;
        }
    }

    /**
     * The day picked on the calendar. The reapply click reads it to build the date extra, so it
     * must be set before any row can start a reapplication.
     */
    private CalendarDay mSelectedDay;
}
