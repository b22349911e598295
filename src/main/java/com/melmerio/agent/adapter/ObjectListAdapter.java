/*
 * Lists BaseObject names as rows and marks one chosen row with a different text color. updateUI
 * stores the chosen index in mPosition and redraws, getView compares each row with it, and
 * getSelectedObject reads the chosen object back.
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

public class ObjectListAdapter extends BaseListAdapter<BaseObject> {

    /**
     * Index into mDatas of the marked row; -1 means none.
     */
    private int mPosition = -1;

    public ObjectListAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    public BaseObject getSelectedObject() {
        // Null when nothing is chosen or the list is null or empty.
        if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        }
        return mDatas.get(mPosition);
    }

    @Override
    public void updateUI(int position) {
        // Choosing the same position again keeps it chosen; this adapter has no toggle.
        this.mPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void setDataSource(List<BaseObject> datas) {
        // Reset before handing over the new list so an index from the old list is not applied to
        // the new one.
        mPosition = -1;
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int padding = DisplayUtil.dip2px(mContext, 10);
            int paddingLeft = DisplayUtil.dip2px(mContext, 15);
            tv.setPadding(paddingLeft, padding, 0, padding);
        } else {
            tv = (TextView) convertView;
        }

        tv.setText(mDatas.get(position).name);

        // Both branches set a color because a recycled view may still carry the marked color from
        // another row.
        if (position == mPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
        return convertView;
    }
}
