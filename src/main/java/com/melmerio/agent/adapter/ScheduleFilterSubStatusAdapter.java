/*
 * Shows each BaseObject's name as a plain TextView row and highlights the row at the selected
 * position. updateUI stores that position in mPosition and asks the list to redraw. getView then
 * colours each row by comparing its position against mPosition.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class ScheduleFilterSubStatusAdapter extends BaseTextListAdapter<BaseObject> {

    public ScheduleFilterSubStatusAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are built and styled here. The left padding is twice the dip2px result for
        // 10, top and bottom use that result once, and right padding is zero.
        if (convertView == null) {
            convertView = new TextView(mContext);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            convertView.setBackgroundResource(R.color.white);
            ((TextView)convertView).setTextSize(15);
            int padding = DisplayUtil.dip2px(mContext,10);
            ((TextView)convertView).setPadding(padding*2, padding, 0, padding);
            ((TextView)convertView).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // Colour is set on every bind because a recycled row may have been the highlighted one,
        // and it would otherwise keep that colour.
        if (position == mPosition) {
            ((TextView)convertView).setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            ((TextView)convertView).setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
        }

        ((TextView)convertView).setText(mDatas.get(position).name);

        return convertView;
    }
}
