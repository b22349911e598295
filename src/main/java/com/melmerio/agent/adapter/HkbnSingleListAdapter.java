/*
 * Single-select list of option names whose chosen row is kept as a position in mPosition, where -1
 * means nothing is chosen. updateUI toggles a row on and off. updateStatusUI and updateStrUI set
 * the choice by position or by name without toggling, and getSelectedObject reads it back as the
 * data item. A non-empty index string switches every row to bold text with selected and unselected
 * border drawables.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class HkbnSingleListAdapter extends BaseListAdapter<BaseObject> {
    private String index;

    public HkbnSingleListAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    public BaseObject getSelectedObject() {
        // Returns null when nothing is chosen or the list is missing or empty.
        if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
            return mDatas.get(mPosition);
        }
        return null;
    }

    public void setIndex(String count) {
        this.index = count;
    }


    @Override
    public void updateUI(int positon) {
        // Tapping the chosen row again clears the choice, and tapping another row moves the choice
        // there.
        if (this.mPosition == positon) {
            this.mPosition = -1;
        } else {
            this.mPosition = positon;
        }
        notifyDataSetChanged();
    }

    public void updateStatusUI(int positon) {
        this.mPosition = positon;
        notifyDataSetChanged();
    }

    public void updateStrUI(String tname) {
        // The first row whose name equals tname is chosen. If none matches, the earlier choice is
        // kept.
        for (int i = 0; i < mDatas.size(); i++) {
            if (tname.equals(mDatas.get(i).name)) {
                mPosition = i;
                break;
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<BaseObject> datas) {
        // The choice is cleared before the new list is installed so an old position cannot point
        // into the new data.
        mPosition = -1;
        super.setDataSource(datas);
    }

    public void setDataSources(List<BaseObject> datas) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = new TextView(mContext);
            TextView tv = (TextView) convertView;
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setMaxLines(1);
            int pad = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, pad, 0, pad);
        }

        TextView tv = (TextView) convertView;
        tv.setText(mDatas.get(i).name);

        tv.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);

        if (i == mPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            // Without an index, the border stays the unselected drawable and only the text colour
            // marks the chosen row.
            if (!TextUtils.isEmpty(index)) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
            }
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black2));
            if (!TextUtils.isEmpty(index)) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            }
        }

        return convertView;
    }
}
