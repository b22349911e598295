/*
 * Displays an arithmetic sequence of integers as centered text rows: row i shows mFrom + i *
 * mRate, and getCount reports mCount rows. Values are computed on demand in getItem rather than
 * stored, so update can replace all three parameters and redraw in one call.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

public class NumberListAdapter extends BaseAdapter {

    private Context mContext;
    private int mCount;
    // 起始数字
    private int mFrom;
    // 间隔
    private int mRate;

    public NumberListAdapter(Context context, int count, int from, int rate) {
        this.mContext = context;
        this.mCount = count;
        this.mFrom = from;
        this.mRate = rate;
    }

    /**
     * Unlike update, this method and setFrom do not call notifyDataSetChanged, so a list already
     * on screen changes only after a later notify.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    public void setFrom(int from) {
        mFrom = from;
    }

    public void update(int count, int from, int rate) {
        this.mCount = count;
        this.mFrom = from;
        this.mRate = rate;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Integer getItem(int position) {
        // Example: from 10, rate 5, position 3 gives 10 + 15 = 25; a negative rate counts down,
        // and very large products wrap in int arithmetic.
        return mFrom + position * mRate;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        // A TextView is built and styled only when no recycled view is offered; recycled rows keep
        // that styling and only get new text below.
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                    ListView.LayoutParams.MATCH_PARENT));
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int padding = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, padding, 0, padding);
            tv.setGravity(Gravity.CENTER);
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(Integer.toString(getItem(position)));
        return convertView;
    }
}
