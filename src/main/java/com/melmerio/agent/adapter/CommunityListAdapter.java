/*
 * Fills list rows built from item_community_picker with a community's title, its approximate door
 * count, its district name and its address. Each row's xUtils-injected holder is reused through
 * the view tag.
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommunityListAdapter extends BaseListAdapter<Community> {

    class ViewHolder {
        @ViewInject(R.id.txt_community_name)
        public TextView name;
        @ViewInject(R.id.txt_house_num)
        public TextView house_count;
        @ViewInject(R.id.txt_district)
        public TextView district;
        @ViewInject(R.id.txt_address)
        public TextView address;
    }

    public CommunityListAdapter(Context context, List<Community> dataSource) {
        super(context, dataSource);
    }

    /**
     * Only records the position in mPosition; the list is not refreshed.
     */
    @Override
    public void updateUI(int pos) {
        mPosition = pos;
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated with a null parent and injected once, so later binds only read its
        // holder back from the tag.
        if (root == null) {
            holder = new ViewHolder();
            root = LayoutInflater.from(mContext).inflate(R.layout.item_community_picker, null);
            x.view().inject(holder, root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) root.getTag();
        }
        Community community = mDatas.get(pos);
        holder.name.setText(community.getTitle());
        holder.house_count.setText("约" + community.doorCount + "套房源");
        // A community without a district gets an empty string, so a recycled row does not keep the
        // previous district name.
        if (community.district != null) {
            holder.district.setText(community.district.getName());
        } else {
            holder.district.setText("");
        }
        holder.address.setText(community.address);
        return root;
    }
}
