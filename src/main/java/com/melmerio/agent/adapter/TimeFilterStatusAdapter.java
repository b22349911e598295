/*
 * Shows follow-up status options as rows made of two TextViews in a RelativeLayout, all built in
 * code. A centered label shows the name, and a right-aligned view shows a check mark on the chosen
 * row. updateUI stores the choice in the base class's mPosition and redraws the list. getSelect
 * returns that row's alias, which is the value a caller reads after the user picks a row.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * @Title: TimeFilterStatusAdapter.java
 * @Description: 跟进状态筛选的适配器
 */

public class TimeFilterStatusAdapter extends BaseTextListAdapter<BaseObject> {

    public TimeFilterStatusAdapter(Context context, List<BaseObject> list) {
        super(context, list);
    }

    /**
     * Uses the base class's mPosition rather than a field of its own, so getView and getSelect
     * read the same index.
     */
    @Override
    public void updateUI(int pos) {
        mPosition = pos;
        notifyDataSetChanged();
    }

    /*
     * 获取选择的项
     * */
    public String getSelect() {
        // Returns the alias, not the name that is shown. mPosition has to be a valid index into
        // mDatas when this is called.
        return mDatas.get(mPosition).alias;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is built only once per recycled view. Its child order matters: getView later finds
        // the label at index 0 and the check holder at index 1.
        if (convertView == null) {
            RelativeLayout layout = new RelativeLayout(mContext);
            convertView = layout;
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setBackgroundResource(R.color.white);
            {
                TextView view = new TextView(mContext);
                RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Centering in the parent keeps the label in the middle of the full-width row,
                // whatever the indicator on the right holds.
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                view.setLayoutParams(rlp);
                view.setBackgroundResource(R.color.white);
                view.setTextSize(15);
                int padding = DisplayUtil.dip2px(mContext, 10);
                view.setPadding(padding, padding, padding, padding);
                view.setGravity(Gravity.CENTER);
                layout.addView(view, 0);

                // This is a TextView rather than an ImageView, so the check mark can be set as a
                // compound drawable on its right side.
                TextView imgView = new TextView(mContext);
                RelativeLayout.LayoutParams rlp1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                imgView.setLayoutParams(rlp1);
                imgView.setBackgroundResource(R.color.white);
                imgView.setTextSize(15);
                imgView.setPadding(padding, padding, padding, padding);
                imgView.setGravity(Gravity.CENTER);
                layout.addView(imgView, 1);
            }
        }

        RelativeLayout layout = (RelativeLayout) convertView;
        TextView txt = (TextView) layout.getChildAt(0);
        // The chosen row gets the dhzjcolor text and the checked1 drawable. Every other row gets
        // blackfont_3 text and no drawable.
        if (position == mPosition) {
            txt.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            TextView view = (TextView) layout.getChildAt(1);
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.checked1, 0);
        } else {
            txt.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
            TextView view = (TextView) layout.getChildAt(1);
            // The drawable is cleared here so a reused view that showed a check mark does not keep
            // it.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        txt.setText(mDatas.get(position).name);

        return convertView;
    }
}
