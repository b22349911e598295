/*
 * Shows up to three joint-client entries from a list given at construction, one row each, with the
 * entry's agent name, full name and creation time. Rows are inflated from a layout once and then
 * reused, with a ViewHolder kept as the view's tag so the three TextViews are not looked up again.
 */
package com.melmerio.agent.activity.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.JointClientBean;

import java.util.List;

public class ClientJointAdapter extends BaseAdapter {

    /**
     * Must be non-null, since getCount calls size() on it.
     */
    private List<JointClientBean> sharers;

    public ClientJointAdapter(List<JointClientBean> mSharers) {
        sharers = mSharers;
    }

    @Override
    public int getCount() {
        // Caps the row count at three: five sharers give 3 rows, two give 2, none gives 0.
        if (sharers.size() > 3) {
            return 3;
        } else {
            return sharers.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflated against the parent for its layout params, but not attached; the list view
            // adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_joint_item_layout, parent, false);
            mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            mViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // position is always below getCount, so only the first three entries are ever read;
        // bean.agent must be non-null.
        JointClientBean bean = sharers.get(position);
        mViewHolder.tv_name.setText(bean.agent.name);
        mViewHolder.tv_store.setText(bean.agentFullName);
        mViewHolder.tv_time.setText(bean.created_at);

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_store;
        TextView tv_time;
    }
}
