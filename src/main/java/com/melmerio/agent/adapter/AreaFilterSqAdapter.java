/*
 * Shows Business items as a multi-select list, with the picks kept in a list inside the adapter.
 * updateUI toggles the tapped item's membership, or clears all picks for -1. getView highlights
 * each row whose item is in that list. setDataSource clears the picks before passing new items to
 * the base adapter, so earlier picks never carry over to another list.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterSqAdapter extends BaseListAdapter<Business> {
    /**
     * Matching in contains and remove goes through Business.equals; getSelectedCommunity returns
     * this same list, not a copy.
     */
    private List<Business> mSelectedCommunity = new ArrayList<Business>();

    public AreaFilterSqAdapter(Context context, List<Business> communities) {
        super(context, communities);
    }

    public List<Business> getSelectedCommunity() {
        return mSelectedCommunity;
    }

    /**
     * Example: updateUI(1) adds the second item, and a second updateUI(1) removes it. updateUI(-1)
     * clears every pick, and a pos past the last index changes nothing.
     */
    public void updateUI(int pos) {
        if (pos > mDatas.size() - 1) {
            return;
        }
        if (pos == -1) {
            mSelectedCommunity.clear();
        } else {
            Business community = mDatas.get(pos);
            if (!mSelectedCommunity.contains(community)) {
                mSelectedCommunity.add(community);
            } else {
                mSelectedCommunity.remove(community);
            }
        }
        notifyDataSetChanged();
    }

    public void setDataSource(List<Business> datas) {
        mSelectedCommunity.clear();
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Styling is set once per created view; recycled views keep it and only get new text and
        // color.
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    AbsListView.LayoutParams.FILL_PARENT);
            convertView.setLayoutParams(layoutParams);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15f);
            int expand = DisplayUtil.dip2px(mContext, 10f);
            tv.setPadding(expand, expand, 0, expand);
            tv.setFocusable(false);
        } else {
            tv = (TextView) convertView;
        }
        Business irem = mDatas.get(position);
        tv.setText(irem.getName());
        // Sets the color in both branches so a reused view drops the highlight of the item it
        // showed before.
        if (mSelectedCommunity.contains(irem)) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
        }
        return convertView;
    }

}
