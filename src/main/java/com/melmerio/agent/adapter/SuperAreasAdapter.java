/*
 * Draws SuperArea names as plain TextViews built in code and shows the row chosen through updateUI
 * in the theme color. Giving the adapter a new list through setDataSource first resets the choice
 * to -1, so no row of the new list starts highlighted.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.SuperArea;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * @Title: SuperAreasAdapter.java
 * @Description: 一级地址适配器
 */

public class SuperAreasAdapter extends BaseTextListAdapter<SuperArea> {

    /**
     * Position chosen by the last updateUI call, or -1 when nothing is chosen or the list has just
     * been replaced.
     */
    private int mUpdatePos = -1;

    public SuperAreasAdapter(Context context, List<SuperArea> list) {
        super(context, list);
    }

    public SuperAreasAdapter(Context context, List<SuperArea> list, int textSize, int textColor) {
        super(context, list, textSize, textColor);
    }

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public void setDataSource(List<SuperArea> list) {
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh white TextView with the base class's text size and 10dp top and bottom padding
        // is built only when there is no recycled view. A reused view already has this styling.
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
        // Both branches set a color, so a row that is reused at another position never keeps the
        // highlight from its earlier position.
        if (position == mUpdatePos) {
            txt.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            txt.setTextColor(mTextColor);
        }
        txt.setText(mDatas.get(position).name);

        return convertView;
    }
}
