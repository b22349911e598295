/*
 * Renders a two-level list of store groups and their agents as plain text rows, with agents
 * indented further than groups. Child lists come from a SparseArray keyed by group position, so
 * mChildData.get(groupPosition) has to hold a list for each group the view asks about. The
 * highlighted group and agent come from mGroupPosition and mChildPosition in the base adapter. A
 * group is highlighted on its own position alone, an agent only when both positions match.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.StoreGroup;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class GroupAgentListAdapter extends BaseExpandableAdapter<StoreGroup, Agent> {

    public GroupAgentListAdapter(Context context, List<StoreGroup> groupDatas, SparseArray<List<Agent>> childDatas) {
        super(context, groupDatas, childDatas);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new TextView(mContext);
            TextView tv = (TextView) convertView;
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            // Groups get 15dp of left padding and 10dp top and bottom, converted to pixels.
            // Children use 30dp on the left so they look nested under their group.
            int pad = DisplayUtil.dip2px(mContext, 15);
            int pad1 = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(pad, pad1, 0, pad1);
        }

        TextView tv = (TextView) convertView;
        // The colour is chosen on every bind so a recycled row does not keep an earlier row's
        // highlight.
        if (groupPosition == mGroupPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        tv.setText(mGroupData.get(groupPosition).name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new TextView(mContext);
            TextView tv = (TextView) convertView;
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int pad1 = DisplayUtil.dip2px(mContext, 10);
            int pad = DisplayUtil.dip2px(mContext, 30);
            tv.setPadding(pad, pad1, 0, pad1);
        }
        TextView tv = (TextView) convertView;
        // Matching the child index alone is not enough. With the selection at child 0 of group 1,
        // child 0 of group 2 stays in the normal colour.
        if (groupPosition == mGroupPosition && childPosition ==  mChildPosition ) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        tv.setText(mChildData.get(groupPosition).get(childPosition).name);
        return convertView;
    }
}
