/*
 * Single-select list of compact text cells sized to their content. The chosen row, kept in this
 * class's mPosition with -1 for none, is drawn in the dhzjcolor colour and every other row in
 * black2. updateUI toggles the choice, updateStatusUI sets it directly, and setDataSource clears
 * it before handing the new list to the base adapter.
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

import java.util.List;

public class HkbnSingleListAdapter1 extends BaseListAdapter<BaseObject> {

    /**
     * Every selection method in this class reads and writes this field, and -1 means no row is
     * chosen.
     */
    private int mPosition = -1;

    public HkbnSingleListAdapter1(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    public BaseObject getSelectedObject() {
        if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
            return mDatas.get(mPosition);
        }
        return null;
    }

    @Override
    public void updateUI(int positon) {
        // A second tap on the chosen row clears it, after which getSelectedObject returns null.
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



    @Override
    public void setDataSource(List<BaseObject> datas) {
        // Reset first so the old index cannot select a row in the new list.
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
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setMaxLines(1);
        }

        TextView tv = (TextView) convertView;
        tv.setText(mDatas.get(i).name);

        if (i == mPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black2));
        }

        return convertView;
    }
}
