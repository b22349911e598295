/*
 * Expandable list of organizations and their child units, with each row drawn as a plain TextView.
 * Row styling is set only when a view is created, while text and color are set on every bind, so
 * recycled views show the right item. The group matching mGroupPosition, and the child matching
 * both mGroupPosition and mChildPosition, get the theme color; all other rows get a content color.
 * The index passed in decides whether group rows show an expand arrow.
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
import com.melmerio.agent.entity.OrganizationResult;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class ChildrenExpandableListAdapter extends BaseExpandableAdapter<OrganizationResult.Orgs, OrganizationResult.Orgs.Children> {

    /**
     * Only the value 1 turns on the up and down arrows on group rows.
     */
    private int index;

    public ChildrenExpandableListAdapter(Context context, List<OrganizationResult.Orgs> groupData, SparseArray<List<OrganizationResult.Orgs.Children>> childData, int index) {
        super(context, groupData, childData);
        this.index = index;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView tv = new TextView(mContext);
            convertView = tv;
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            // Group rows get a 15 dp start inset and 10 dp on the other sides, converted to pixels
            // by DisplayUtil.
            int padding = DisplayUtil.dip2px(mContext, 15);
            int topBottomPadding = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(padding, topBottomPadding, topBottomPadding, topBottomPadding);
        }
        TextView tv = (TextView) convertView;
        if (groupPosition == mGroupPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        tv.setText(mGroupData.get(groupPosition).name);
        // The arrow points down while collapsed and up while expanded, and it is set again on
        // every bind so a recycled row shows the current state; for any other index no drawable is
        // set here.
        if (index == 1) {
            if (!isExpanded) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up, 0);
            }
        }
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView tv = new TextView(mContext);
            convertView = tv;
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int topBottomPadding = DisplayUtil.dip2px(mContext, 10);
            int padding = DisplayUtil.dip2px(mContext, 20);
            int leftPadding = DisplayUtil.dip2px(mContext, 30);
            // Child rows get a 20 dp start inset, none at the end and 10 dp top and bottom, plus a
            // start icon, so they sit deeper than the 15 dp groups.
            tv.setPadding(padding, topBottomPadding, 0, topBottomPadding);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.l, 0, 0, 0);
        }
        TextView tv = (TextView) convertView;
        // Both indexes must match, so a child at the same index in another group stays
        // unhighlighted.
        if (groupPosition == mGroupPosition && childPosition == mChildPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        // The list asks for children only of groups whose getChildrenCount is above 0, so the
        // group's child list exists here.
        tv.setText(mChildData.get(groupPosition).get(childPosition).name);
        return tv;
    }
}
