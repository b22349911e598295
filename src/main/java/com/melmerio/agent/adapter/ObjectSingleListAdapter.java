/*
 * Single-select adapter over BaseObject items where tapping the chosen row again clears the
 * choice. updateUI toggles mPosition, updateStatusUI sets it without toggling, and getView marks
 * the row at mPosition; getSelectedObject returns that item or null.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/***
 * 单选adapter，再次点击已选项取消选中
 */
public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

    /**
     * Index of the chosen row in mDatas, -1 for none.
     */
    private int mPosition = -1;

    public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }
    public BaseObject getSelectedObject() {
        if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        }
        return mDatas.get(mPosition);
    }

    @Override
    public void updateUI(int position) {
        // Example: with row 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
        if (this.mPosition == position) {
            this.mPosition = -1;
        } else {
            this.mPosition = position;
        }
        notifyDataSetChanged();
    }
    /**
     * Sets the choice directly, so calling it twice with the same index keeps the row chosen,
     * unlike updateUI.
     */
    public void updateStatusUI(int position) {
            this.mPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void setDataSource(List<BaseObject> datas) {
        // Cleared before the new list is passed on so the old index does not mark a row of the new
        // list.
        mPosition = -1;
        super.setDataSource(datas);
    }

    public void setDataSources(List<BaseObject> datas) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                    ListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setMaxLines(1);
            int padding = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, padding, 0, padding);
        } else {
            tv = (TextView) convertView;
        }

        tv.setText(mDatas.get(position).name);

        // Both branches set color and background, since recycled views can carry the marked look
        // from another row.
        if (position == mPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
