/*
 * Shows new-house follow-up records (GetNewHouseTrackListResult.NewHouseTrack) as rows of
 * item_newhouse_track. getView reuses a row and its tagged ViewHolder when one is given and
 * otherwise inflates and tags a new one. It then copies the client, community, agents and creation
 * time straight into text views, picking a gender icon and a status background.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetNewHouseTrackListResult;

import java.util.List;

public class NewHouseTrackAdapter extends BaseListAdapter<GetNewHouseTrackListResult.NewHouseTrack> {

    public NewHouseTrackAdapter(Context context, List<GetNewHouseTrackListResult.NewHouseTrack> data){
        super(context, data);
    }

    @Override
    public void updateUI(int position) {
    }

    /**
     * Holds the row's child views, found once by id, so reused rows skip the lookups.
     */
    public static class ViewHolder{
        public View rootView;
        public TextView name;
        public ImageView sex;
        public TextView status;
        public TextView community;
        public TextView agent;
        public TextView tracker;
        public TextView date;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.sex = (ImageView) rootView.findViewById(R.id.sex);
            this.status = (TextView) rootView.findViewById(R.id.status);
            this.community = (TextView) rootView.findViewById(R.id.community);
            this.agent = (TextView) rootView.findViewById(R.id.agent);
            this.tracker = (TextView) rootView.findViewById(R.id.tracker);
            this.date = (TextView) rootView.findViewById(R.id.date);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuse depends on the holder stored as the tag here; every view below is written on each
        // call, so a reused row shows only the current record.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_newhouse_track, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetNewHouseTrackListResult.NewHouseTrack result = mDatas.get(position);
        holder.name.setText(result.client_name);
        // TextUtils.equals is null-safe: only 先生 gives the man icon, and any other value, null
        // included, gives the woman icon.
        holder.sex.setImageResource(TextUtils.equals("先生", result.client_gender) ? R.mipmap.man : R.mipmap.woman);
        holder.status.setText(result.status);
        // Both branches set a background, so a reused row never keeps the previous status color;
        // only an exact 已审核 gets bg_sliver.
        if(TextUtils.equals("已审核", result.status)){
            holder.status.setBackgroundResource(R.drawable.bg_sliver);
        }else{
            holder.status.setBackgroundResource(R.drawable.bg_yellowmy);
        }
        holder.community.setText(result.community_name);
        holder.agent.setText(result.client_agent_name_full);
        holder.tracker.setText(result.look_agent_name_full);
        holder.date.setText(result.created_at);
        return convertView;
    }
}
