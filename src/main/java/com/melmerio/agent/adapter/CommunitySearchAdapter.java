/*
 * Fills item_community_search rows with each community's title and address. Both TextViews are
 * found once per new row and kept in a static ViewHolder stored in the view tag.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Community;

import java.util.List;

public class CommunitySearchAdapter extends BaseListAdapter<Community> {

    public CommunitySearchAdapter(Context context, List<Community> dataSource) {
        super(context, dataSource);
    }

    /**
     * Stores the position in mPosition without redrawing the list.
     */
    @Override
    public void updateUI(int pos) {
        mPosition = pos;
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and looked up once, and reused rows fetch their holder from the
        // tag, so findViewById runs only when a row is created.
        if (root == null) {
            root = LayoutInflater.from(mContext).inflate(R.layout.item_community_search, null);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) root.getTag();
        }

        Community community = mDatas.get(pos);

        holder.communityName.setText(community.getTitle());
        holder.communityAddress.setText(community.address);
        return root;
    }

    /**
     * Static, so it holds no reference to the adapter; rootView keeps the row the holder was built
     * from.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView communityName;
        public TextView communityAddress;

        public ViewHolder(View root) {
            this.rootView = root;
            communityName = (TextView) root.findViewById(R.id.communityName);
            communityAddress = (TextView) root.findViewById(R.id.communityAddress);
        }
    }
}
