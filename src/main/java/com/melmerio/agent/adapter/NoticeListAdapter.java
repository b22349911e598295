/*
 * Shows attendance approval notices, each bound from a GetAttendanceResult.Data whose approve
 * record supplies the status, submitter, type, and start and end times. getItemViewType sorts
 * items into four buckets by read state and delete permission, but getView inflates one layout for
 * all of them and fills in the fields it needs. Approval type and status decide which rows are
 * visible and which colour the status text uses, and an item without approve shows "无数据".
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetAttendanceResult;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.GuideView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NoticeListAdapter extends BaseListAdapter<GetAttendanceResult.Data> {
    private Context mContext;
    private GuideView guideView;
    private final LayoutInflater inflater;
    private boolean firstUse = true;


    public NoticeListAdapter(Context pContext, List pList) {
        super(pContext, pList);
        mContext = pContext;
        inflater = LayoutInflater.from(pContext);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "HH:mm" when it falls on the current day, and
     * into "yyyy-MM-dd" otherwise.
     */
    private String checkedTime(String applyTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());

        try {
            Date beforeTime = sdf.parse(applyTime);
            Date nowTime = sdf.parse(now);

            // Compares year, month, weekday and day of month of the parsed value and the current
            // time to decide whether both fall on the same calendar day.
            if (nowTime.getYear() == beforeTime.getYear() &&
                    nowTime.getMonth() == beforeTime.getMonth() &&
                    nowTime.getDay() == beforeTime.getDay() &&
                    nowTime.getDate() == beforeTime.getDate()) {
                int hour = beforeTime.getHours();
                String hourStr = "";
                // Pads with zeros by hand, so hour 9 and minute 5 give "09:05".
                if (hour >= 0 && hour <= 9) {
                    hourStr = "0" + hour + ":";
                } else {
                    hourStr = hour + ":";
                }

                int min = beforeTime.getMinutes();
                String minStr = "";
                if (min >= 0 && min <= 9) {
                    minStr = "0" + min;
                } else {
                    minStr = "" + min;
                }

                return hourStr + minStr;
            }
            // Other days are reformatted through DateUtil.getDate, without a locale argument.
            sdf = new SimpleDateFormat("yyyy-MM-dd");

            String time = sdf.format(DateUtil.getDate(applyTime));
            LogUtil.i("applyTime", time);
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return applyTime;
        }
    }


    /**
     * Four view-type codes, 0 to 3, which must stay within getViewTypeCount.
     */
    public final static int viewtype_normaldata = 0;
    public final static int viewtype_erpdata = 1;
    public final static int viewtype_readdeletdata = 2;  // 已读，app有权删除的记录
    public final static int viewtype_unreaddeletdata = 3;  // 未读，app有权删除的记录


    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        // Unread items map to 3 when deletable and to 0 otherwise; read items map to 2 when
        // deletable and to 1 otherwise.
        if (("未读").equals(mDatas.get(position).if_read)) {
            if (mDatas.get(position) != null && mDatas.get(position).permission != null &&
                    mDatas.get(position).permission.if_delete)
                itemType = viewtype_unreaddeletdata;
            else itemType = viewtype_normaldata;
        } else {
            if (mDatas.get(position) != null && mDatas.get(position).permission != null &&
                    mDatas.get(position).permission.if_delete)
                itemType = viewtype_readdeletdata;
            else itemType = viewtype_erpdata;
        }

        return itemType;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of codes getItemViewType can return, otherwise view recycling
        // fails.
        return 4;
    }

    @Override
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        // The approve record may be null, and the else branch at the end handles that case.
        final GetAttendanceResult.Data.Approve approve = mDatas.get(position).approve;

        final ViewHolder holder;
        View view;
        if (pConvertView == null) {

            holder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_anttendance_notice1, null);
            x.view().inject(holder, view);
            view.setTag(holder);

        } else {
            view = pConvertView;
            holder = (ViewHolder) view.getTag();
        }

        if (approve != null) {
            holder.llDateFull.setVisibility(View.VISIBLE);
            holder.applyCurStatus.setText(approve.status);
            holder.applyOrg.setText("提交人员：" + approve.agent_org);
            holder.applyDate.setText(approve.created_at);

            if (approve.start_time != null && !approve.start_time.equals("")) {
                // Removes everything from the last colon on, so "…10:30:00" is shown as "…10:30".
                holder.applyTime.setText(approve.start_time.substring(0, approve.start_time.lastIndexOf(":")));
            } else {
                holder.applyTime.setText("");
            }

            holder.applyType.setText("[审批]  " + approve.agent_name + "的" + approve.type);

            // Missed clock-in (补卡) requests show only the apply row; other types show the begin
            // and end rows instead.
            if (approve.type.contains("补卡")) {
                holder.applyLl.setVisibility(View.VISIBLE);
                holder.beginLl.setVisibility(View.GONE);
                holder.endLl.setVisibility(View.GONE);
            } else {
                holder.applyLl.setVisibility(View.GONE);
                holder.beginLl.setVisibility(View.VISIBLE);
                holder.endLl.setVisibility(View.VISIBLE);

                // A start time ending in 00:00:00 becomes the date plus 上午, and one ending in
                // 12:00:00 becomes the date plus 下午, by cutting the last 8 characters; any other
                // value is shown as it is.
                if (TextUtils.isEmpty(approve.start_time) == false && approve.start_time.contains("00:00:00"))
                    holder.beginDate.setText(approve.start_time.substring(0, approve.start_time.length() - 8) + "上午");
                else if (TextUtils.isEmpty(approve.start_time) == false && approve.start_time.contains("12:00:00"))
                    holder.beginDate.setText(approve.start_time.substring(0, approve.start_time.length() - 8) + "下午");
                else
                    holder.beginDate.setText(approve.start_time);

                // For end times the markers differ: 12:00:00 ends the morning (上午) and 23:59:59
                // ends the afternoon (下午).
                if (TextUtils.isEmpty(approve.end_time) == false && approve.end_time.contains("12:00:00"))
                    holder.endDate.setText(approve.end_time.substring(0, approve.end_time.length() - 8) + "上午");
                else if (TextUtils.isEmpty(approve.end_time) == false && approve.end_time.contains("23:59:59"))
                    holder.endDate.setText(approve.end_time.substring(0, approve.end_time.length() - 8) + "下午");
                else
                    holder.endDate.setText(approve.end_time);
            }

            // The status text picks the colour; pending and in-progress states also add "需要您审批"
            // when my_status shows that the current user has to act.
            switch (approve.status) {
                case "待审批":
                    if ("待审批".equals(approve.my_status))
                        holder.applyType.setText("[审批]  " + approve.agent_name + "的" + approve.type + "需要您审批");

                    holder.applyCurStatus.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));


                    break;
                case "审批中":
                    if ("待审批".equals(approve.my_status))
                        holder.applyType.setText("[审批]  " + approve.agent_name + "的" + approve.type + "需要您审批");

                    holder.applyCurStatus.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
                    break;
                case "已拒绝":
                    holder.applyCurStatus.setTextColor(mContext.getResources().getColor(R.color.wb_red5));
                    break;
                case "已完结":
                    holder.applyCurStatus.setTextColor(mContext.getResources().getColor(R.color.wbgreencolor1));
                    break;
                case "已终止":
                    holder.applyCurStatus.setTextColor(mContext.getResources().getColor(R.color.attendance_card));
                    break;
                default:
                    break;
            }

            // The unread marker depends on if_read being exactly 未读.
            if(("未读").equals(mDatas.get(position).if_read)){
                holder.ifRead.setVisibility(View.VISIBLE);
            }else{
                holder.ifRead.setVisibility(View.GONE);
            }

        } else {
            // Without approve data, only the creation time and "无数据" are shown, and both the
            // detail block and the unread marker are hidden.
            holder.applyDate.setText(mDatas.get(position).created_at);
            holder.llDateFull.setVisibility(View.GONE);
            holder.applyType.setText("无数据");
            holder.ifRead.setVisibility(View.GONE);
        }

        return view;
    }




    @Override
    public void updateUI(int pIndex) {

    }


    /**
     * The view fields are injected by xUtils from the annotated ids; the hint and buka fields are
     * injected but not set in getView.
     */
    class ViewHolder {

        @ViewInject(R.id.apply_current_status)
        TextView applyCurStatus;
        @ViewInject(R.id.apply_org)
        TextView applyOrg;
        @ViewInject(R.id.apply_date)
        TextView applyDate;
        @ViewInject(R.id.apply_time)
        TextView applyTime;
        @ViewInject(R.id.notice_type)
        TextView applyType;
        @ViewInject(R.id.apply_ll)
        LinearLayout applyLl;
        @ViewInject(R.id.end_ll)
        LinearLayout endLl;
        @ViewInject(R.id.begin_ll)
        LinearLayout beginLl;
        @ViewInject(R.id.end_time)
        TextView endDate;
        @ViewInject(R.id.bingin_time)
        TextView beginDate;
        @ViewInject(R.id.hint_begin_time)
        TextView beginTimeHint;
        @ViewInject(R.id.hint_end_time)
        TextView endTimeHint;
        @ViewInject(R.id.hint_buka)
        TextView bukaHint;
        @ViewInject(R.id.img_if_read)
        ImageView ifRead;
        @ViewInject(R.id.ll_date_full)
        LinearLayout llDateFull;

    }
}
