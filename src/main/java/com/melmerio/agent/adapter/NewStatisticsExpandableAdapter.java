/*
 * Backs an expandable attendance-statistics list in which each group is one statistic from
 * GetStatistticsResult.Data, and its children are the entries behind it. The group's type string
 * chooses where children come from: the detail list for leave types, the clock_info entries
 * flattened across all dates for come_late and leave_early, and the dates list for everything
 * else. getChildrenCount, getChild and getChildView each repeat this same type switch, so a new
 * type must be added to all three to stay consistent. Group rows show the name and the day value
 * with a unit.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetStatistticsResult;

import java.util.ArrayList;
import java.util.List;

// 考勤统计详情列表适配器
public class NewStatisticsExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The group list may be null until setData is called; only getGroupCount checks for null, and
     * the other methods expect it to be set.
     */
    protected Context mContext;
    protected List<GetStatistticsResult.Data> mGroupData;


    /**
     * Flattened clock entries for the most recently drawn come_late group; getChildView rebuilds
     * this list each time it binds such a child, and getChild reads it as it was last built.
     */
    List<GetStatistticsResult.Data.Dates.ClockInfo> clockInfoListlate;
    /**
     * Same as the late list, but for the most recently drawn leave_early group.
     */
    List<GetStatistticsResult.Data.Dates.ClockInfo> clockInfoListearly;

    public NewStatisticsExpandableAdapter(Context pContext,List<GetStatistticsResult.Data> pGroupData){
        this.mContext=pContext;
        mGroupData=pGroupData;
    }

    /**
     * Replaces the list reference rather than copying it, then asks the list view to rebind every
     * visible row.
     */
    public void setData(List<GetStatistticsResult.Data> groupData) {
        mGroupData = groupData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroupData!=null?mGroupData.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Leave requests count one child per detail entry, and an absent detail list gives zero
        // children.
        if ("ask_for_leave".equals(mGroupData.get(groupPosition).type)) {
            return mGroupData.get(groupPosition).detail!=null?mGroupData.get(groupPosition).detail.size():0;
        }else if("leave_early".equals(mGroupData.get(groupPosition).type)||"come_late".equals(mGroupData.get(groupPosition).type)){
            // Counts every clock_info across all non-null dates, matching the flattened list built
            // in getChildView; for example, dates holding 2 and 1 clock entries give 3 children.
            int clockInfoCount = 0;
            if (mGroupData.get(groupPosition).dates != null) {
                for (GetStatistticsResult.Data.Dates date : mGroupData.get(groupPosition).dates) {
                    if (date != null) {
                        for (GetStatistticsResult.Data.Dates.ClockInfo clockInfo : date.clock_info) {
                            clockInfoCount++;
                        }
                    }

                }
            }
            return clockInfoCount;
        }else if("leave_change".equals(mGroupData.get(groupPosition).type)||"leave_home".equals(mGroupData.get(groupPosition).type)||"leave_out".equals(mGroupData.get(groupPosition).type)){
            return mGroupData.get(groupPosition).detail!=null?mGroupData.get(groupPosition).detail.size():0;
        }else {
            // Remaining types such as work_day, rest_day, not_clock and neglect_work show one
            // child per date.
            return mGroupData.get(groupPosition).dates!=null?mGroupData.get(groupPosition).dates.size():0;
        }

    }

    @Override
    public GetStatistticsResult.Data getGroup(int groupPosition) {
        return mGroupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns from the same source that getChildrenCount counted for this type, so
        // childPosition must stay below that count.
        if ("ask_for_leave".equals(mGroupData.get(groupPosition).type)) {
            return mGroupData.get(groupPosition).detail.get(childPosition);
        }else if("leave_change".equals(mGroupData.get(groupPosition).type)||"leave_home".equals(mGroupData.get(groupPosition).type)||"leave_out".equals(mGroupData.get(groupPosition).type)){
            return mGroupData.get(groupPosition).detail.get(childPosition);
        }else if("come_late".equals(mGroupData.get(groupPosition).type)){
            // Reads the list filled by getChildView, so it returns an entry only after a come_late
            // child has been drawn.
            return clockInfoListlate.get(childPosition);
        }else if("leave_early".equals(mGroupData.get(groupPosition).type)){
            return clockInfoListearly.get(childPosition);
        }
         else {
            return mGroupData.get(groupPosition).dates.get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which is acceptable only because hasStableIds
        // returns false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            // Inflates without a parent and caches the holder in the view's tag, so recycled views
            // skip findViewById.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_statistics_groupview,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.title.setText(mGroupData.get(groupPosition).name);

        // Types measured in days get the "天" suffix; the remaining types, such as come_late,
        // leave_early and not_clock, count occurrences and get "次".
        if("work_day".equals(mGroupData.get(groupPosition).type)||"neglect_work".equals(mGroupData.get(groupPosition).type)
                ||"rest_day".equals(mGroupData.get(groupPosition).type)||"ask_for_leave".equals(mGroupData.get(groupPosition).type)){
            holder.days.setText(mGroupData.get(groupPosition).day+" 天");
        }else if("leave_change".equals(mGroupData.get(groupPosition).type)||"leave_home".equals(mGroupData.get(groupPosition).type)||"leave_out".equals(mGroupData.get(groupPosition).type)){
            holder.days.setText(mGroupData.get(groupPosition).day+" 天");
        } else {
            holder.days.setText(mGroupData.get(groupPosition).day+" 次");
        }
        // A day value that parses to zero, such as "0" or "0.0", is drawn in the hint colour, and
        // empty or non-zero values in gray; a non-empty day must therefore parse as a float.
        if(!TextUtils.isEmpty(mGroupData.get(groupPosition).day)){
            if(Float.parseFloat(mGroupData.get(groupPosition).day)==0){
                holder.days.setTextColor(ContextCompat.getColor(mContext,R.color.conhintfont));
            }else{
                holder.days.setTextColor(ContextCompat.getColor(mContext,R.color.grayfont));
            }
        }else{
            holder.days.setTextColor(ContextCompat.getColor(mContext,R.color.grayfont));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder=null;
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_statistics_childview,null);
            holder=new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ChildViewHolder)convertView.getTag();
        }
        // The clock value marks the part of the day: "all" appends 全天, "am" appends 上午, "pm"
        // appends 下午, and any other value shows the bare date.
        if("work_day".equals(mGroupData.get(groupPosition).type)){
            if("all".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  全天");
            }else if("am".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  上午");
            }else if("pm".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  下午");
            }else{
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date);
            }
            holder.grayText.setVisibility(View.GONE);
        }else if("come_late".equals(mGroupData.get(groupPosition).type)){
            // Rebuilds the flattened list on every bind, in date order and then clock order, so
            // that childPosition lines up with the count from getChildrenCount.
            clockInfoListlate =new ArrayList<GetStatistticsResult.Data.Dates.ClockInfo>();
            for (GetStatistticsResult.Data.Dates date:mGroupData.get(groupPosition).dates){
                if (date == null) continue;
                for(GetStatistticsResult.Data.Dates.ClockInfo clockInfo:date.clock_info){
                    // Copies the owning date onto each clock entry, so the flattened row can still
                    // show which day it belongs to.
                    clockInfo.datas=date.date;
                    clockInfoListlate.add(clockInfo);
                }
            }
            // Shows the date on the first line and the clock time on the second, followed by
            // sub_title when that is present.
            holder.blackText.setText(clockInfoListlate.get(childPosition).datas);
            if(!TextUtils.isEmpty(clockInfoListlate.get(childPosition).sub_title)){
                holder.grayText.setText("打卡时间:"+clockInfoListlate.get(childPosition).clock_time+"   "+
                        clockInfoListlate.get(childPosition).sub_title);
            }else{
                holder.grayText.setText("打卡时间:"+clockInfoListlate.get(childPosition).clock_time);
            }
            // Visibility is set again in every branch because recycled views may come from a type
            // that hid the second line.
            holder.grayText.setVisibility(View.VISIBLE);
        }else if("leave_early".equals(mGroupData.get(groupPosition).type)){
            // Mirrors the come_late branch, building its own list for leave_early groups.
            clockInfoListearly=new ArrayList<GetStatistticsResult.Data.Dates.ClockInfo>();
            for (GetStatistticsResult.Data.Dates date:mGroupData.get(groupPosition).dates){
                if (date == null) continue;
                for(GetStatistticsResult.Data.Dates.ClockInfo clockInfo:date.clock_info){
                    clockInfo.datas=date.date;
                    clockInfoListearly.add(clockInfo);
                }
            }
            holder.blackText.setText(clockInfoListearly.get(childPosition).datas);
            if(!TextUtils.isEmpty(clockInfoListearly.get(childPosition).sub_title)){
                holder.grayText.setText("打卡时间:"+clockInfoListearly.get(childPosition).clock_time+"   "+
                        clockInfoListearly.get(childPosition).sub_title);
            }else{
                holder.grayText.setText("打卡时间:"+clockInfoListearly.get(childPosition).clock_time);
            }
            holder.grayText.setVisibility(View.VISIBLE);
        }else if("not_clock".equals(mGroupData.get(groupPosition).type)){
            holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date);
            holder.grayText.setVisibility(View.GONE);
        }else if("neglect_work".equals(mGroupData.get(groupPosition).type)){
            holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date);
            holder.grayText.setVisibility(View.GONE);
        }else if("ask_for_leave".equals(mGroupData.get(groupPosition).type)){
            // When the detail type is empty only the days are shown, for example "2天"; otherwise
            // the type comes first.
            if(TextUtils.isEmpty(mGroupData.get(groupPosition).detail.get(childPosition).type)){
                holder.blackText.setText(mGroupData.get(groupPosition).detail.get(childPosition).days+"天");
            }else{
                holder.blackText.setText(mGroupData.get(groupPosition).detail.get(childPosition).type+"   "+
                        mGroupData.get(groupPosition).detail.get(childPosition).days+"天");
            }
            holder.grayText.setText(mGroupData.get(groupPosition).detail.get(childPosition).period);
            holder.grayText.setVisibility(View.VISIBLE);
        }else if("rest_day".equals(mGroupData.get(groupPosition).type)){
            if("all".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  全天");
            }else if("am".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  上午");
            }else if("pm".equals(mGroupData.get(groupPosition).dates.get(childPosition).clock)){
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date+"  下午");
            }else{
                holder.blackText.setText(mGroupData.get(groupPosition).dates.get(childPosition).date);
            }
            holder.grayText.setVisibility(View.GONE);
        }else if("leave_change".equals(mGroupData.get(groupPosition).type)||"leave_home".equals(mGroupData.get(groupPosition).type)||"leave_out".equals(mGroupData.get(groupPosition).type)){
                // Leave_change, leave_home and leave_out rows show the days, with the period on
                // the second line.
                holder.blackText.setText(mGroupData.get(groupPosition).detail.get(childPosition).days+"天");
            holder.grayText.setText(mGroupData.get(groupPosition).detail.get(childPosition).period);
            holder.grayText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two text views of a group row, looked up once when the row is inflated.
     */
    public static class ViewHolder{
        public View rootView;
        public TextView title;
        public TextView days;
        public ViewHolder(View pRootView){
            this.rootView=pRootView;
            this.title=(TextView)pRootView.findViewById(R.id.title);
            this.days=(TextView)pRootView.findViewById(R.id.days);
        }
    }

    /**
     * Holds the primary and secondary text views of a child row.
     */
    public static class ChildViewHolder{
        public View rootView;
        public TextView blackText;
        public TextView grayText;
        public ChildViewHolder(View pRootView){
            this.rootView=pRootView;
            this.blackText=(TextView)pRootView.findViewById(R.id.blackText);
            this.grayText=(TextView)pRootView.findViewById(R.id.grayText);
        }
    }
}
