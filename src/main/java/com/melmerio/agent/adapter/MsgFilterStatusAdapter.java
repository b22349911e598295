/*
 * Renders each BaseObject as a plain TextView built in code, with no layout file. Only the row at
 * the stored position gets the highlight text colour and white background; every other row gets
 * the normal text colour and background. updateUI stores the chosen position and redraws all rows.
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

/**
 * Single-choice list of status/type filters of the message screens, showing each BaseObject's
 * name; the chosen row is drawn in the highlight colour on white (the caller reads its alias).
 */
public class MsgFilterStatusAdapter extends BaseTextListAdapter<BaseObject> {

    public MsgFilterStatusAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The TextView and its fixed size, text size, padding and gravity are set up only once,
        // when there is no row to recycle.
        if (convertView == null) {
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(15);
            int padding = DisplayUtil.dip2px(mContext, 10);
            // The start padding is twice the 10 dp unit, top and bottom get one unit each, and the
            // end gets none.
            textView.setPadding(2 * padding, padding, 0, padding);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }
        // Colour and background are set in both branches because a recycled row keeps the
        // highlight of its previous position.
        if (position == mPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            textView.setBackgroundResource(R.color.white);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
            textView.setBackgroundResource(R.color.background);
        }
        textView.setText(mDatas.get(position).name);
        return convertView;
    }
}
