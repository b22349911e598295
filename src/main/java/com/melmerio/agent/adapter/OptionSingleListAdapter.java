/*
 * Single-select list of strings that remembers one row by its position in mUpdatePos and
 * highlights that row in getView. updateUI toggles the tapped row, updateUI1 selects without
 * toggling, and reSet or setDataSource clear the choice. getSelectedOption turns the stored
 * position back into the row's text.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * 选项单选适配器
 */
public class OptionSingleListAdapter extends BaseListAdapter<String> {


    /**
     * -1 means no row is selected.
     */
    private int mUpdatePos = -1;

    public OptionSingleListAdapter(Context context, List<String> datas) {
        super(context, datas);
    }


    public String getSelectedOption() {
        // Returns null when nothing is chosen or the list is null or empty.
        if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        } else {
            return mDatas.get(mUpdatePos);
        }
    }

    public void reSet() {
        mUpdatePos = -1;
        notifyDataSetChanged();
    }

    /**
     * 执行点击效果
     *
     * @param position
     */
    @Override
    public void updateUI(int position) {
        // 如果点击的项是上次点击的项,再次执行点击效果，则取消点击效果
        if (mUpdatePos == position) {
            // A second tap on the same row deselects it: 3 then 3 gives -1, while 3 then 5 gives
            // 5.
            mUpdatePos = -1;
        } else {
            mUpdatePos = position;
        }
        notifyDataSetChanged();
    }

    /**
     * 执行点击效果
     *
     * @param position
     */
    public void updateUI1(int position) {
        // Sets the position without toggling, so repeating it keeps the row selected, and -1
        // clears it.
        mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<String> datas) {
        // Cleared before the new list is handed over, so an old position is not read against
        // different items.
        mUpdatePos = -1;
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            convertView = textView;
            convertView
                    .setLayoutParams(new android.widget.AbsListView.LayoutParams(
                            android.widget.AbsListView.LayoutParams.MATCH_PARENT,
                            android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(0, padding, 0, padding);
            // Rows stay on one line, and long text is cut with an ellipsis at the end.
            // valueOf("END") resolves to TruncateAt.END.
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));


        }

        String option = mDatas.get(position);
        TextView textView = (TextView) convertView;
        textView.setText(option);
        // Colors are reapplied on every bind so a recycled row does not keep another row's
        // highlight.
        if (position == mUpdatePos) {
            textView.setTextColor(mContext.getResources().getColor(
                    R.color.dhzjcolor));
            textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
        } else {
            textView.setTextColor(mContext.getResources().getColor(
                    R.color.textc));
            textView.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
