/*
 * Draws SubArea names as plain TextViews built in code and shows one chosen row in the theme
 * color. A caller picks that row through updateUI. setDataSource clears the choice before it hands
 * the new list to the base class, so an index from the old list does not carry over to the new
 * one.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.SubArea;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * @Title: SubAreasAdapter.java
 * @Description: 二级地址适配器
 */

public class SubAreasAdapter extends BaseTextListAdapter<SubArea> {

    /**
     * Index of the highlighted row. The value -1 means no row is highlighted, because no list
     * position can equal -1.
     */
    private int mUpdatePos = -1;

    public SubAreasAdapter(Context context, List<SubArea> list) {
        super(context, list);
    }

    public SubAreasAdapter(Context context, List<SubArea> list, int textSize, int textColor) {
        super(context, list, textSize, textColor);
    }

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public void setDataSource(List<SubArea> list) {
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Size, padding and background are set only when a new TextView is built. A recycled
        // TextView keeps them, so only its color and text are set again below.
        if (convertView == null) {
            TextView view = new TextView(mContext);
            convertView = view;
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundResource(R.color.white);
            view.setTextSize(mTextSize);
            int padding = DisplayUtil.dip2px(mContext, 10);
            view.setPadding(0, padding, 0, padding);
            view.setGravity(Gravity.CENTER);
        }

        TextView txt = (TextView) convertView;
        // The text color is set on every bind, so a recycled view that was highlighted before goes
        // back to mTextColor.
        if (position == mUpdatePos) {
            txt.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            txt.setTextColor(mTextColor);
        }
        txt.setText(mDatas.get(position).name);

        return convertView;
    }
}
