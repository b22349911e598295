/*
 * Binds message rows (a person name, time and content) from the sendrecive_msg_item layout, and
 * also serves as a multi-select list when operation mode is on. getView reads the isOpter flag and
 * the selected-id list. setSingleSelected and setAllSelected fill that list and refresh the view
 * themselves. The index field decides whether a row names the sender or the receiver, and setIndex
 * can change it later.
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
import com.melmerio.agent.entity.ErrorMsgResult.DataBean;
import com.melmerio.agent.widget.GuideView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ErrorMsgAdapter extends BaseListAdapter {

    private Context mContext;
    private List<DataBean> datas;
    private String currentType = null;
    private int index;
    public static final int viewtype_normaldata = 0;
    public static final int viewtype_erpdata = 1;
    private boolean firstUse = false;//第一次使用
    private GuideView guideView;
    /**
     * When true, rows show a checkbox tied to listPos and hide the unread marker. When false, the
     * checkbox row is gone and the unread marker follows if_read.
     */
    private boolean isOpter = false;

    public void setType(String type_Extra_Extra) {
        this.currentType = type_Extra_Extra;
    }

    /**
     * Replaces the selection with the id of every row, so ids already selected are not added
     * twice. An empty data list leaves the selection empty.
     */
    public void setAllSelected() {
        listPos.clear();
        for (DataBean dataBean : datas) {
            listPos.add(dataBean.id);
        }
        notifyDataSetChanged();
    }


    /**
     * Holds message ids, not row positions, so a selection stays with the same messages if rows
     * shift. getSelected returns this same list.
     */
    private List<String> listPos = new ArrayList<>();

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly "未读" maps to type 0. "已读", null or any other value maps to type 1, so
        // getViewTypeCount has to stay 2 to cover both.
        String s = datas.get(position).if_read;
        if ("未读".equals(s)) {
            return viewtype_normaldata;
        } else {
            return viewtype_erpdata;
        }

    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ErrorMsgAdapter(Context context, List<DataBean> datas, int index) {
        super(context, datas);
        this.mContext = context;
        this.datas = datas;
        this.index = index;
        inflater = LayoutInflater.from(context);
    }

    public void setIsOpter(boolean b) {
        this.isOpter = b;
    }

    public List<String> getSelected() {
        return listPos;
    }

    /**
     * A position past the end is ignored without a refresh. A row with an empty id is not toggled,
     * but the list still refreshes.
     */
    public void setSingleSelected(int i) {
        if (i > datas.size() - 1) {
            return;
        }
        String id = datas.get(i).id;
        if (!TextUtils.isEmpty(id)) {
            if (listPos.contains(id)) {
                listPos.remove(id);
            } else {
                listPos.add(id);
            }
        }
        notifyDataSetChanged();
    }

    LayoutInflater inflater;

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sendrecive_msg_item, null);
            // xUtils fills each @ViewInject field of the holder from the inflated view, so the
            // holder's fields and the layout ids have to match.
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final DataBean data = datas.get(i);

        if (data == null) {
            return convertView;
        }

        if (!isOpter) {
            viewHolder.llCheched.setVisibility(View.GONE);
            if (data.if_read != null) {
                if (data.if_read.equals("已读")) {
                    viewHolder.imgRead.setVisibility(View.GONE);
                } else if (data.if_read.equals("未读")) {
                    viewHolder.imgRead.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The listener is attached again on every bind because a recycled view's old listener
            // would still toggle the previous row's position.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSingleSelected(i);
                }
            });
            viewHolder.llCheched.setVisibility(View.VISIBLE);
            viewHolder.imgRead.setVisibility(View.GONE);
            // The checked state is set both ways on every bind because a recycled checkbox would
            // otherwise keep the last row's state.
            if (listPos.contains(data.id)) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        }
        // Index 0 shows the sender and index 1 the receiver, each after "[站内信]" and two spaces.
        // For example, sender "A" gives "[站内信]  A", and an empty name leaves only the prefix and
        // spaces.
        if (index == 0) {
            if (!TextUtils.isEmpty(data.sender_name)) {
                viewHolder.tvPerson.setText("[站内信]" + "  " + data.sender_name);
            } else {
                viewHolder.tvPerson.setText("[站内信]" + "  " + "");
            }
        } else if (index == 1) {
            if (!TextUtils.isEmpty(data.receiver_name)) {
                viewHolder.tvPerson.setText("[站内信]" + "  " + data.receiver_name);
            } else {
                viewHolder.tvPerson.setText("[站内信]" + "  " + "");
            }
        }
        if (!TextUtils.isEmpty(data.created_at)) {
            viewHolder.tvTime.setText(data.created_at);
        } else {
            viewHolder.tvTime.setText("");

        }
        if (!TextUtils.isEmpty(data.content)) {
            viewHolder.tvDetail.setText(data.content);
        } else {
            viewHolder.tvDetail.setText("");
        }

        return convertView;

    }


    @Override
    public void updateUI(int positon) {

    }

    /**
     * Each field is bound by resource id to a view inside sendrecive_msg_item when getView injects
     * the holder.
     */
    class ViewHolder {
        @ViewInject(R.id.im_notread)
        ImageView imgRead;
        @ViewInject(R.id.txt_person)
        TextView tvPerson;
        @ViewInject(R.id.txt_time)
        TextView tvTime;
        @ViewInject(R.id.txt_detail)
        TextView tvDetail;
        @ViewInject(R.id.current_checked)
        CheckBox checkBox;
        @ViewInject(R.id.ll_cheched)
        LinearLayout llCheched;

    }

}
