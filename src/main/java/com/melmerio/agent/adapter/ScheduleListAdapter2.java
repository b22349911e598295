/*
 * Binds ScheduleInfo entries to rows of item_schedule_list2, showing status, due time, type name
 * and summary. Each getView call inflates a new row and injects a fresh holder, so the convertView
 * passed in is replaced rather than reused.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ScheduleInfo;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ScheduleListAdapter2 extends BaseListAdapter<ScheduleInfo> {
    /**
     * Context kept by this class; it hides any same-named field in the base class, and getView
     * uses this copy for inflation and colour lookups.
     */
    private Context mContext;

    public ScheduleListAdapter2(Context context, List datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_schedule_list2, null);
        x.view().inject(holder, convertView);

        convertView.setTag(holder);

        ScheduleInfo info = mDatas.get(position);
        //日程状态
        holder.scheduleStatus.setText(info.status);
        // The status text picks the colour: 进行中 gets wb_orange1, 已完成 gets textc1, and any other
        // value, including an empty string, gets wb_red5.
        switch (info.status) {
            case "进行中":
                holder.scheduleStatus.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
                break;
            case "已完成":
                holder.scheduleStatus.setTextColor(mContext.getResources().getColor(R.color.textc1));
                break;
            default:
                holder.scheduleStatus.setTextColor(mContext.getResources().getColor(R.color.wb_red5));
                break;
        }

        //日程时间
        holder.time.setText(info.due_at);

        //类型
        holder.txtType.setText(!TextUtils.isEmpty(info.type_name) ? info.type_name : "");
        //摘要
        holder.txtDetail.setText(!TextUtils.isEmpty(info.summary) ? info.summary : "");

        return convertView;
    }

    @Override
    public void updateUI(int position) {

    }

    /**
     * Filled by x.view().inject from the row's txt_type, txt_detail, time and status ids.
     */
    class ViewHolder {
        @ViewInject(R.id.txt_type)
        TextView txtType;
        @ViewInject(R.id.txt_detail)
        TextView txtDetail;
        @ViewInject(R.id.time)
        TextView time;
        @ViewInject(R.id.status)
        TextView scheduleStatus;
    }
}
