/*
 * A single-choice list of text labels. updateUI records the chosen row and redraws, getView
 * highlights that row, and getSelectedDistrict returns its label. Each row is a plain TextView
 * built in code. setDataSource resets the choice to -1, so an index into the old list is never
 * used against new data.
 */
package com.melmerio.agent.activity.vr.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class VrTitleAdapter extends BaseListAdapter<String> {
    /**
     * -1 means no row is chosen.
     */
    private int mUpdatePos = -1;

    public VrTitleAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public String getSelectedDistrict() {
        // Returns null when nothing is chosen or the list is empty or null.
        if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        }
        return mDatas.get(mUpdatePos);
    }

    public int getSelectedPosition() {
        return this.mUpdatePos;
    }

    @Override
    public void updateUI(int position) {
        mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<String> datas) {
        // The reset comes before the data is replaced, so the redraw that setDataSource may
        // trigger highlights nothing.
        mUpdatePos = -1;
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView != null) {
            view = (TextView) convertView;
        } else {
            // Style is set only when a view is first built; recycled views keep it.
            view = new TextView(mContext);
            convertView = view;

            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView
                    .LayoutParams.MATCH_PARENT));
            view.setBackgroundResource(R.color.white);
            view.setTextSize(13);
            int p = DisplayUtil.dip2px(mContext, 10);
            view.setPadding(p, p, 0, p);
            view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // Both colors are set on every bind, because a recycled view may still carry the highlight
        // from another row.
        if (position == mUpdatePos) {
            view.setTextColor(mContext.getResources().getColor(R.color.yishenhe));
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.grayfont2));
            view.setBackgroundColor(mContext.getResources().getColor(R.color.background));
        }

        view.setText(mDatas.get(position));

        return convertView;
    }

}
