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
import com.melmerio.agent.entity.ErrorMsgResult;

import java.util.List;

/**
 * Lists ErrorMsgResult.DataBean entries. The report fields of each entry are shown when present.
 */
public class ReportAdapter extends BaseListAdapter<ErrorMsgResult.DataBean> {
    public ReportAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated views carry their ViewHolder in the tag so recycled rows skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Default visibility depends on the list size. When report is non-null, the check below
        // overrides it.
        if(mDatas.size()>1){
            holder.ll_report.setVisibility(View.VISIBLE);
        }else {
            holder.ll_report.setVisibility(View.GONE);
        }
        // Exact text match: only if_read equal to "未读" shows the unread marker. Null or any other
        // value hides it.
        if (TextUtils.equals(mDatas.get(position).if_read,"未读")){
            holder.im_notread.setVisibility(View.VISIBLE);
        }else {
            holder.im_notread.setVisibility(View.GONE);
        }
        // The text fields are only set when report is non-null.
        if (mDatas.get(position).report != null) {
            if (TextUtils.isEmpty(mDatas.get(position).report.num)) {
                holder.ll_report.setVisibility(View.GONE);
            } else {
                holder.ll_report.setVisibility(View.VISIBLE);
            }
            holder.time.setText(mDatas.get(position).report_created_at);
            holder.title.setText("[报备]  " + mDatas.get(position).report.community_title);
            holder.person.setText("报备人员：" + mDatas.get(position).report.report_name);
            holder.report_mobile.setText("报备人电话：" + mDatas.get(position).report.report_mobile);
            // previewed_at is cut to its first 10 characters by initDateTime.
            holder.see_time.setText("约看时间：" + initDateTime(mDatas.get(position).report.previewed_at));
        }
        return convertView;
    }

    /**
     * Returns the first 10 characters of str. For example, a 19-character value keeps characters 0
     * to 9. Null, empty, or 10-or-shorter input is returned unchanged.
     */
    public String initDateTime(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 10) {
              return str.substring(0, 10);
            }
        }
        return str;
    }

    @Override
    public void updateUI(int position) {

    }

    /**
     * Caches the row's child views once. The person field reads R.id.report_person.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView time;
        public ImageView im_notread;
        public TextView title;
        public TextView content;
        public TextView person;
        public TextView report_mobile;
        public TextView see_time;
        public LinearLayout ll_report;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.im_notread = (ImageView) rootView.findViewById(R.id.im_notread);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.content = (TextView) rootView.findViewById(R.id.content);
            this.person = (TextView) rootView.findViewById(R.id.report_person);
            this.report_mobile = (TextView) rootView.findViewById(R.id.report_mobile);
            this.see_time = (TextView) rootView.findViewById(R.id.see_time);
            this.ll_report = (LinearLayout) rootView.findViewById(R.id.ll_report);
        }
    }
}
