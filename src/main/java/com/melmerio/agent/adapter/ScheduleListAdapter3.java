/*
 * Binds ScheduleEntity1.CustomSchedule entries into the same item_schedule_list2 row layout that
 * ScheduleListAdapter2 uses, adding the agent name and the lcjry container. status1 drives both
 * the status text and its colour, repetition_type1 fills the type slot, and content fills the
 * detail slot. Each getView call inflates and injects a new row rather than reusing convertView.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ScheduleEntity1;
import com.melmerio.agent.utils.LogUtil;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ScheduleListAdapter3 extends BaseListAdapter<ScheduleEntity1.CustomSchedule> {
    /**
     * Context kept by this class and used for inflation and colour lookups; it hides any
     * same-named field in the base class.
     */
    private Context mContext;

    public ScheduleListAdapter3(Context context, List datas) {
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

        ScheduleEntity1.CustomSchedule info = mDatas.get(position);
        //日程状态
        LogUtil.i("devuser", "sss=" + info.status1);
        holder.scheduleStatus.setText(info.status1);
        // Same colour mapping as ScheduleListAdapter2: 进行中 maps to wb_orange1, 已完成 to textc1, and
        // anything else to wb_red5.
        switch (info.status1) {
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

        // A blank agent name or repetition type shows as empty text.
        holder.person.setText(!TextUtils.isEmpty(info.org_agent_name) ? info.org_agent_name : "");
        //类型
        holder.txtType.setText(!TextUtils.isEmpty(info.repetition_type1) ? info.repetition_type1 : "");
        // lcjry is made visible on every row here. ScheduleListAdapter2 shares this layout and
        // never sets it, so there whatever visibility the layout declares applies.
        holder.lcjry.setVisibility(View.VISIBLE);
        //内容
        holder.txtDetail.setText(!TextUtils.isEmpty(info.content) ? info.content : "");

        return convertView;
    }

    @Override
    public void updateUI(int position) {

    }

    /**
     * Adds the person and lcjry ids to the four ids shared with ScheduleListAdapter2's holder.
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
        @ViewInject(R.id.person)
        TextView person;
        @ViewInject(R.id.lcjry)
        LinearLayout lcjry;
    }
}
