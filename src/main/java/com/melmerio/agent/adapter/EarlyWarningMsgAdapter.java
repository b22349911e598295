/*
 * Shows warning messages in a list that also has a selection mode, in which each row shows a
 * checkbox. In normal mode an unread marker is shown from if_read. After setIsOpter(true) the
 * marker is hidden and each checkbox shows whether the row's id is in listPos. Checkbox clicks go
 * through setSingleSelected, which toggles the id and redraws the list, and getSelected hands the
 * collected ids to the caller. Views are bound to the holder by xUtils injection and reused
 * through the view tag.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.WarningMsgResult;
import com.melmerio.agent.widget.GuideView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 预警
 */
public class EarlyWarningMsgAdapter extends BaseListAdapter {

    LayoutInflater inflater;
    private Context mContext;
    /**
     * Same list passed to the superclass, also kept here and read directly for view types, ids and
     * row data.
     */
    private List<WarningMsgResult.DataBean> datas;

    private GuideView guideView;

    private boolean firstUse;

    //0代表未读，1代表已读
    public static final int viewtype_normaldata = 0;

    public static final int viewtype_erpdata = 1;

    /**
     * Selection mode flag. setIsOpter does not call notifyDataSetChanged, so the list must be
     * redrawn after changing it.
     */
    private boolean isOpter = false;
    /**
     * Holds selected message ids, not row positions. A row counts as selected when its id is in
     * here, so rows that share an id select together.
     */
    private List<String> listPos = new ArrayList<>();


    public EarlyWarningMsgAdapter(Context context, List<WarningMsgResult.DataBean> datas) {
        super(context, datas);
        mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {

        // Only the exact string "false" yields type 0, and "true", null or any other value yields
        // type 1. Both types inflate the same layout.
        if ("false".equals(datas.get(position).if_read)) {
            return viewtype_normaldata;
        } else {
            return viewtype_erpdata;
        }

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setIsOpter(boolean isopter) {
        isOpter = isopter;
    }

    /**
     * Returns the list itself, so any change the caller makes alters which rows show as checked.
     */
    public List<String> getSelected() {
        return listPos;
    }

    /**
     * Toggles the id at position: an id already present is removed and an absent one is added. An
     * empty or null id is not tracked, but the list is still redrawn. A position past the end
     * returns without redrawing.
     */
    public void setSingleSelected(int position) {
        if (position > datas.size() - 1) {
            return;
        }
        String str = datas.get(position).id;

        if (!TextUtils.isEmpty(str)) {

            if (listPos.contains(str)) {
                listPos.remove(str);
            } else {
                listPos.add(str);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.yujing_msg_item, null);
            x.view().inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarningMsgResult.DataBean dataBean = datas.get(position);
        if (dataBean == null) {
            return convertView;
        }

        if(!isOpter){
            holder.llCheched.setVisibility(View.GONE);
            if(dataBean.if_read != null){
                if(dataBean.if_read.equals("true")){
                    holder.imgRead.setVisibility(View.GONE);
                }else if(dataBean.if_read.equals("false")){
                    holder.imgRead.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Set on every bind so that a reused row's checkbox reports the position it now shows.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSingleSelected(position);
                }
            });
            holder.llCheched.setVisibility(View.VISIBLE);
            holder.imgRead.setVisibility(View.GONE);
            if (listPos.contains(dataBean.id)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // The type_zh value follows a fixed warning tag and two spaces.
        holder.tvPerson.setText("[预警]" + "  " + dataBean.type_zh);

        if (!TextUtils.isEmpty(dataBean.created_at)) {
            holder.tvTime.setText(dataBean.created_at);
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.content)) {
            holder.tvDetail.setText(dataBean.content);
        } else {
            holder.tvDetail.setText("");
        }
        return convertView;
    }

    @Override
    public void updateUI(int which) {

    }

    class ViewHolder {
        @ViewInject(R.id.txt_person)
        TextView tvPerson;

        @ViewInject(R.id.txt_detail)
        TextView tvDetail;

        @ViewInject(R.id.txt_time)
        TextView tvTime;

        @ViewInject(R.id.im_notread)
        ImageView imgRead;

        @ViewInject(R.id.ll_cheched)
        LinearLayout llCheched;

        @ViewInject(R.id.current_checked)
        CheckBox checkBox;

    }
}
