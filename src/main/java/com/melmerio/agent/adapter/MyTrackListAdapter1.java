/*
 * Builds each row of a list of follow-up records with the item_track_list1 layout, inflated anew
 * for every position and bound through xUtils view injection. Besides recording length, type
 * label, status and description, it sets separator lines that are hidden at the first and last
 * rows, and a top marker. It also shows the agent's organisation and a date cut to 16 characters.
 * Tapping a row's lrgj button passes that record's called_info to the EventCallBackGj1 set through
 * setEventCallBack, if any.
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
import com.melmerio.agent.entity.TrackRecorderBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyTrackListAdapter1 extends BaseListAdapter {
    protected Context mContext;

    public List<TrackRecorderBean.DataBeanX.DataBean> mDatas;


    public MyTrackListAdapter1(Context context, List datas) {
        super(context, datas);
        mContext = context;
        mDatas = datas;

    }

    @Override
    public void updateUI(int num) {

    }

    /**
     * Looked up at tap time, so it may be set after rows are built; while null, taps are ignored.
     */
    private EventCallBackGj1 eventCallBack;

    public void setEventCallBack(EventCallBackGj1 eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public interface EventCallBackGj1 {
        void callbackGj(TrackRecorderBean.DataBeanX.DataBean.CallInfo callInfo);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is always replaced by a new inflation, so each row starts from the layout
        // defaults and nothing leaks in from a previously shown record.
        ViewHolder holder = null;
        holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.item_track_list1, null);
        x.view().inject(holder, convertView);
        convertView.setTag(holder);
        // INVISIBLE rather than GONE keeps the line's space, so the last row keeps its height but
        // draws no line. Example: with 3 records only position 2 hides it.
        if (position == mDatas.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        final TrackRecorderBean.DataBeanX.DataBean houseTrackData = mDatas.get(position);


        holder.llrecordtime.setVisibility(View.VISIBLE);
        // A null call_record hides the recording row; a record with an empty call_time still shows
        // it, with 无.
        if (houseTrackData.call_record != null) {
            holder.llrecordtime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(houseTrackData.call_record.call_time)) {
                if (!TextUtils.isEmpty(houseTrackData.custom_phone)) {
                    holder.recordtime.setText("与" + houseTrackData.custom_phone + "的录音" + houseTrackData.call_record.call_time + "s");
                } else {
                    holder.recordtime.setText("录音" + houseTrackData.call_record.call_time + "s");
                }

            } else {
                holder.recordtime.setText("无");
            }
        } else {
            holder.llrecordtime.setVisibility(View.GONE);
        }

        // The first row hides line1 and every later row shows it, again with INVISIBLE so the
        // space is kept.
        if (position == 0) {
            holder.line1.setVisibility(View.INVISIBLE);
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }


        // GONE removes the marker's space entirely when getIs_top is false.
        if (houseTrackData.getIs_top()) {
            holder.top.setVisibility(View.VISIBLE);
        } else {
            holder.top.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(houseTrackData.getType())) {
            holder.type.setText("");
        } else if ("SK".equals(houseTrackData.getType())) {
            holder.type.setText("实勘");

        } else if ("DK".equals(houseTrackData.getType())) {
            holder.type.setText("带看");

        } else if ("CS".equals(houseTrackData.getType())) {
            holder.type.setText("磋商");

        } else if ("DH".equals(houseTrackData.getType())) {
            holder.type.setText("录音电话");

        } else if ("PTDH".equals(houseTrackData.getType())) {
            holder.type.setText("普通电话");

        } else if ("WT".equals(houseTrackData.getType())) {
            holder.type.setText("委托");

        } else if ("BF".equals(houseTrackData.getType())) {
            holder.type.setText("拜访");

        } else if ("JD".equals(houseTrackData.getType())) {
            holder.type.setText("接待");

        } else if ("QT".equals(houseTrackData.getType())) {
            holder.type.setText("其他");

        } else if ("CKDH".equals(houseTrackData.getType())) {
            holder.type.setText("查看电话");

        } else if ("PK".equals(houseTrackData.getType())) {
            holder.type.setText("陪看");

        } else if ("CKFY".equals(houseTrackData.getType())) {
            holder.type.setText("查看房源");

        } else if ("KK".equals(houseTrackData.getType())) {
            holder.type.setText("空看");
        } else if ("YZJD".equals(houseTrackData.getType())) {
            holder.type.setText("业主进店");
        } else if ("YZHD".equals(houseTrackData.getType())) {
            holder.type.setText("业主回电");

        } else if ("RCWH".equals(houseTrackData.getType())) {
            holder.type.setText("日常维护");

        } else if ("ZLSH".equals(houseTrackData.getType())) {
            holder.type.setText("助理审核");

        } else if ("HFGJ".equals(houseTrackData.getType())) {
            holder.type.setText("回访");

        } else if ("DKHF".equals(houseTrackData.getType())) {
            holder.type.setText("带看回访");

        }

        // This runs after the code chain and sets the text in every case, so the label shown is
        // type_name when non-empty and 暂无 otherwise.
        if (!TextUtils.isEmpty(houseTrackData.type_name)) {
            holder.type.setText(houseTrackData.type_name);
        } else {
            holder.type.setText("暂无");
        }

        // Only an exact 离职 agent_status shows the tag; any other value, null included, hides it.
        if ("离职".equals(houseTrackData.agent_status)) {
            holder.storeagentstatus.setText("[离职]");
            holder.storeagentstatus.setVisibility(View.VISIBLE);
        } else {
            holder.storeagentstatus.setVisibility(View.GONE);
        }
        // Statuses other than ready, finished and invalid keep the layout's default text and
        // color.
        if ("ready".equals(houseTrackData.getStatus())) {
            holder.status.setText("待审核");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.weishenhe));

        } else if ("finished".equals(houseTrackData.getStatus())) {
            holder.status.setText("有效");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.yishenhe));


        } else if ("invalid".equals(houseTrackData.getStatus())) {
            holder.status.setText("无效");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.redfont1));

        }

        // Shows the agent's organisation rather than a name, with an empty string when it is null
        // or empty.
        holder.store_agent.setText(TextUtils.isEmpty(houseTrackData.getAgent_org()) ? "" : houseTrackData.getAgent_org());
        holder.time.setText(initStr(houseTrackData.getDatetime()));


        // Null or empty descriptions show the 无内容 placeholder.
        holder.content.setText(!TextUtils.isEmpty(houseTrackData.getDescription()) ? houseTrackData.getDescription() : "无内容");
        if (houseTrackData.is_need_restock_trace) {
            holder.lrgj.setVisibility(View.VISIBLE);
        } else {
            holder.lrgj.setVisibility(View.GONE);
        }
        // The final record captured here is what the callback receives, whenever the row's button
        // is tapped.
        holder.lrgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallBack != null) {
                    eventCallBack.callbackGj(houseTrackData.called_info);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.type)
        TextView type;
        @ViewInject(R.id.status)
        TextView status;
        @ViewInject(R.id.store_agent)
        TextView store_agent;
        @ViewInject(R.id.store_agentstatus)
        TextView storeagentstatus;
        @ViewInject(R.id.time)
        TextView time;
        @ViewInject(R.id.content)
        TextView content;
        @ViewInject(R.id.recordtime)
        TextView recordtime;
        @ViewInject(R.id.ll_recodtime)
        LinearLayout llrecordtime;
        @ViewInject(R.id.lrgj)
        TextView lrgj;
        @ViewInject(R.id.line)
        View line;
        @ViewInject(R.id.line1)
        View line1;
        @ViewInject(R.id.top)
        TextView top;


    }

    /**
     * Cuts to 16 characters when longer than 16. A 19-character timestamp gives its leading 16,
     * while null, empty or exactly 16-character input gives an empty string.
     */
    private String initStr(String timeline) {

        if (!TextUtils.isEmpty(timeline) && timeline.length() > 16) {
            timeline = timeline.substring(0, 16);
        } else {
            timeline = "";
        }
        return timeline;
    }

}
