/*
 * Backs a single-choice list of BaseObject entries, each drawn as a centered one-line text cell.
 * mUpdatePos is the one piece of selection state: updateUI toggles it, updateUI1 sets it outright,
 * reSet and setDataSource clear it, and getView reads it to pick the highlighted or plain style
 * for each row. Callers read the choice back through getSelectedOption (alias) or getSelectedName
 * (name).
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
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class OptionSingleListAdapter1 extends BaseListAdapter<BaseObject>{

    /**
     * Index of the selected row, or -1 for none; the getters treat any negative value as no
     * selection, and getView compares each row's position against it.
     */
    private int mUpdatePos = -1;

    public OptionSingleListAdapter1(Context context, List<BaseObject> list) {
        super(context, list);
    }

    public String getSelectedOption() {
        // Gives the selected entry's alias, or null when nothing is selected or the list is null
        // or empty; getSelectedName below follows the same rule but returns the name.
        return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos).alias : null;
    }

    public String getSelectedName() {
        return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos).name : null;
    }

    public void reSet() {
        mUpdatePos = -1;
        notifyDataSetChanged();
    }

    @Override
    public void updateUI(int position) {
        // Tapping the selected row again clears the choice. With row 3 selected, updateUI(3) sets
        // -1, while updateUI(5) moves the selection to 5.
        if(this.mUpdatePos == position){
            this.mUpdatePos = -1;
        }else {
            this.mUpdatePos = position;
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike updateUI, this sets the position without toggling, so two calls with the same
     * position leave that row selected.
     */
    public void updateUI1(int position) {
        this.mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<BaseObject> list) {
        // The selection is cleared before the new list is installed, so an index from the old data
        // cannot highlight an unrelated row.
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        // Only new cells are configured here; a recycled cell already has its layout, 12sp size,
        // 10dp vertical padding, single line and end ellipsis.
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            int pad = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, pad, 0, pad);
            tv.setLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        BaseObject cate = mDatas.get(position);
        tv = (TextView) convertView;
        tv.setText(cate.name);
        // Both branches set the color and the background, because a recycled cell may still show
        // the other state.
        if(position == mUpdatePos){
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
