/*
 * Shows agents as a single-choice list of plain text rows, one name per row. updateUI records the
 * chosen index and redraws, so the row at that index is drawn in the theme color and every other
 * row in a neutral color. Supplying a new data source clears the choice.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class AgentPickerAdapter extends BaseListAdapter<Agent> {

    /**
     * Index of the highlighted row; -1 means nothing is chosen, so no position matches it in
     * getView.
     */
    private int mUpdatePos = -1;
    public AgentPickerAdapter(Context context, List<Agent> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        mUpdatePos = position;
        this.notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<Agent> datas) {
        // Reset before swapping data so an old index never highlights an unrelated agent in the
        // new list.
        mUpdatePos = -1;
        super.setDataSource(datas);
    }

    public int getSelectedPosition() {
        return mUpdatePos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            TextView tv = new TextView(mContext);
            convertView = tv;
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int px = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(px, px, 0, px);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        TextView tv = (TextView) convertView;
        // The color is set on every call, not only when the row is built, because a recycled row
        // keeps the previous row's color.
        if(position == mUpdatePos) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        tv.setText(mDatas.get(position).name);

        return convertView;
    }
}
