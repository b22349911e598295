/*
 * Builds each row of a list of follow-up records (TrackRecorderBean.DataBeanX.DataBean) for a
 * BaseListAdapter. For every position, getView inflates a new item_track_list2 row and binds its
 * views into a ViewHolder through xUtils injection. It then fills the row from the record at that
 * position: recording length, type label, title, agent, review status, date and description. A
 * caller registers an EventCallBackGj with setEventCallBack, and tapping a row's lrgj button
 * reports that row's called_info and sponsor to it.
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

public class MyTrackListAdapter extends BaseListAdapter {
    protected Context mContext;

    public List<TrackRecorderBean.DataBeanX.DataBean> mDatas;


    public MyTrackListAdapter(Context context, List datas) {
        super(context, datas);
        mContext = context;
        mDatas = datas;

    }

    @Override
    public void updateUI(int num) {

    }

    /**
     * Read when the button is tapped, not when the row is built, so a callback set after rows are
     * shown still gets taps; while it is null, taps do nothing.
     */
    private EventCallBackGj eventCallBack;

    public void setEventCallBack(EventCallBackGj eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public interface EventCallBackGj {
        void callbackGj(TrackRecorderBean.DataBeanX.DataBean.CallInfo callInfo, String usertype);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so no text or visibility carries
        // over from another record, and any view a branch below leaves untouched keeps the
        // layout's default.
        ViewHolder holder = null;
        holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.item_track_list2, null);
        // xUtils fills each @ViewInject field of the holder with the view of that id inside the
        // new row; this must run before any holder field is used.
        x.view().inject(holder, convertView);
        convertView.setTag(holder);
        final TrackRecorderBean.DataBeanX.DataBean houseTrackData = mDatas.get(position);


        holder.llrecordtime.setVisibility(View.VISIBLE);
        // The recording row is hidden only when call_record is null; a record with an empty
        // call_time still shows it with 无. Example: custom_phone set and call_time 35 gives 与, the
        // phone, 的录音35s.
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
        // type_name when it is non-empty and 暂无 otherwise.
        if (!TextUtils.isEmpty(houseTrackData.type_name)) {

            holder.type.setText(houseTrackData.type_name);
        } else {
            holder.type.setText("暂无");
        }

        // Sponsor picks the title source: sources shows the community, clients the client name,
        // and any other value leaves the layout's default title.
        if ("sources".equals(houseTrackData.getSponsor())) {
            holder.title.setText(houseTrackData.community);
        } else if ("clients".equals(houseTrackData.getSponsor())) {
            holder.title.setText(houseTrackData.client_name);
        }
        // Only an exact 离职 agent_status shows the tag; every other value, null included, hides it.
        if ("离职".equals(houseTrackData.agent_status)) {
            holder.storeagentstatus.setText("[离职]");
            holder.storeagentstatus.setVisibility(View.VISIBLE);
        } else {
            holder.storeagentstatus.setVisibility(View.GONE);
        }
        // Only ready, finished and invalid are matched; another status keeps the layout's default
        // text and color.
        if ("ready".equals(houseTrackData.getStatus())) {
            holder.status.setText("待审核");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.weishenhe));

        } else if ("finished".equals(houseTrackData.getStatus())) {
            holder.status.setText("有效");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));


        } else if ("invalid".equals(houseTrackData.getStatus())) {
            holder.status.setText("无效");
            holder.status.setTextColor(mContext.getResources().getColor(R.color.redfont1));

        }

        // agent is null-checked before its name is read, so a record without an agent shows an
        // empty name instead of throwing.
        if (houseTrackData.agent != null && !TextUtils.isEmpty(houseTrackData.agent.name)) {
            holder.store_agent.setText(houseTrackData.agent.name);
        } else {
            holder.store_agent.setText("");
        }
        holder.time.setText(initStr(houseTrackData.getDatetime()));


        holder.content.setText(!TextUtils.isEmpty(houseTrackData.getDescription()) ? houseTrackData.getDescription() : "未录入跟进内容");

        if (houseTrackData.is_need_restock_trace) {
            holder.lrgj.setVisibility(View.VISIBLE);
        } else {
            holder.lrgj.setVisibility(View.GONE);
        }
        // houseTrackData is final, so the listener keeps this row's record; the listener is
        // attached even when the button is hidden.
        holder.lrgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallBack != null) {
                    eventCallBack.callbackGj(houseTrackData.called_info, houseTrackData.getSponsor());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.type)
        TextView type;
        @ViewInject(R.id.title)
        TextView title;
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


    }

    /**
     * Keeps the first 10 characters only when the string is longer than 10. A 19-character
     * timestamp gives its leading 10, while null, empty or exactly 10-character input gives an
     * empty string.
     */
    private String initStr(String timeline) {

        if (!TextUtils.isEmpty(timeline) && timeline.length() > 10) {
            timeline = timeline.substring(0, 10);
        } else {
            timeline = "";
        }
        return timeline;
    }

}
