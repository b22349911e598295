/*
 * Shows each unit's name in a centered text cell built in code. The cell's styling is fixed when
 * it is created, and each bind refreshes only the text colour and the name from mDatas.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Unit;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * 类的作用：单元楼
 */
public class MasterDataUnitListAdapter extends BaseTextListAdapter<Unit> {

    public MasterDataUnitListAdapter(Context context, List<Unit> data) {
        super(context, data);
    }

    public MasterDataUnitListAdapter(Context context, List<Unit> data, int itemWidth, int padding) {
        super(context, data, itemWidth, padding);
    }

    /**
     * Left empty, so nothing changes per index here.
     */
    @Override
    public void updateUI(int index) {


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT



            ));
            // The gray border is set once per created cell and is never altered on reuse.
            textView.setBackgroundResource(R.drawable.rect_gray_border);
            textView.setTextSize(mTextSize);
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(0, padding, 0, padding);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            convertView = textView;
        }

        TextView textView = (TextView) convertView;
        // The text colour is set again on every bind, so a reused cell keeps the adapter's base
        // colour.
        textView.setTextColor(mTextColor);

        Unit building = mDatas.get(position);

        // Only the unit's name is displayed. No other Unit field affects the cell.
        textView.setText(building.name);

        return convertView;
    }
}
