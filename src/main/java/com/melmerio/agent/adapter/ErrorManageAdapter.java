/*
 * Renders error-report entries and picks each row's title, content label and status color from the
 * entry's fields. It also offers two in-place sorts of the backing list by created_at. Both sorts
 * parse the timestamp with stringToDate and order the entries either oldest-first or newest-first.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetErrorManageListResult;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ErrorManageAdapter extends BaseListAdapter<GetErrorManageListResult.ErrorInfo> {
    public ErrorManageAdapter(Context mContext, List<GetErrorManageListResult.ErrorInfo> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public void updateUI(int which) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated on every call and convertView is not reused, so no state from an
        // earlier row carries over. The tag is set but not read back here.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_error_manage1, null);

        holder = new ViewHolder(convertView);

        convertView.setTag(holder);
        GetErrorManageListResult.ErrorInfo date = mDatas.get(position);
        // Entries whose relation_type is "sources" are titled by community. Any other value,
        // including null, uses client_name.
        if(TextUtils.equals("sources",date.relation_type)){
            holder.title.setText(date.community);
        }else {
            holder.title.setText(date.client_name);
        }

        holder.type.setText(date.type);
        // The two listed report types get the reason label, and every other type, null included,
        // gets the content label.
        if ("实勘报错".equals(date.type) || "委托报错".equals(date.type)) {
            holder.data.setText("报错原因：");
        } else {
            holder.data.setText("报错内容：");
        }
        holder.status.setText(date.status_zh);
        // Colors by the display status: one value is orange, another uses the dhzjcolor resource,
        // and anything else, including null, uses the red resource.
        if (TextUtils.equals("待审核", date.status_zh)) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
        } else if (TextUtils.equals("已审核", date.status_zh)) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.wb_red5));
        }
        holder.agent.setText(date.sender_name_full);
        holder.time.setText(date.created_at);
        holder.content.setText(date.report_content);

        return convertView;
    }
    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone. With a
     * ParsePosition, a string that does not match returns null instead of throwing.
     */
    public Date stringToDate(String dateStr) {
        ParsePosition position = new ParsePosition(0);
        Date strtodate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(dateStr, position);
        return strtodate;
    }
    /**
     * Sorts mDatas in place with the oldest entry first. Every created_at must parse, because the
     * comparator calls compareTo on the parsed Date. The list is not redrawn here, so callers
     * refresh it afterwards.
     */
    public void sortDataTimeUp(){
        Collections.sort(mDatas,new Comparator<GetErrorManageListResult.ErrorInfo>(){
            @Override
            public int compare(GetErrorManageListResult.ErrorInfo o1, GetErrorManageListResult.ErrorInfo o2) {
                return stringToDate(o1.created_at).compareTo(stringToDate(o2.created_at));
            }
        });
    }
    public void sortDataTimeDown(){
        Collections.sort(mDatas,new Comparator<GetErrorManageListResult.ErrorInfo>(){
            @Override
            public int compare(GetErrorManageListResult.ErrorInfo o1, GetErrorManageListResult.ErrorInfo o2) {
                // The arguments are swapped relative to sortDataTimeUp, which puts the newest
                // entry first.
                return stringToDate(o2.created_at).compareTo(stringToDate(o1.created_at));
            }

        });
    }
    public static class ViewHolder {
        public View rootView;

        public TextView data;
        public TextView type;
        public TextView status;
        public TextView agent;
        public TextView time;
        public TextView content;
        public TextView title;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.data = (TextView) this.rootView.findViewById(R.id.data);
            this.type = (TextView) this.rootView.findViewById(R.id.type);
            this.status = (TextView) this.rootView.findViewById(R.id.status);
            this.agent = (TextView) this.rootView.findViewById(R.id.agent);
            this.time = (TextView) this.rootView.findViewById(R.id.time);
            this.content = (TextView) this.rootView.findViewById(R.id.content);
            this.title = (TextView) this.rootView.findViewById(R.id.title);
        }
    }
}
