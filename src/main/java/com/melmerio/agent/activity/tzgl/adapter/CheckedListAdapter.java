/*
 * Shows a single-choice list of BaseObject names in which at most one row, the one at the stored
 * position, is drawn highlighted with its check mark visible. updateUI stores the chosen position
 * and redraws the list. setDataSource clears that position before passing the new list on, so an
 * old index never marks a row of the new data. getSelectedObject reads the stored position back as
 * the chosen item, or null when nothing is chosen.
 */
package com.melmerio.agent.activity.tzgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;

import java.util.List;

/**
 * @Description 带打√的list
 */

public class CheckedListAdapter extends BaseListAdapter<BaseObject> {

    /**
     * Index of the checked row, where -1 means no row is checked.
     */
    private int mPosition = -1;

    public CheckedListAdapter(Context ctx, List<BaseObject> dataSource) {
        super(ctx, dataSource);
    }

    public BaseObject getSelectedObject() {
        // Returns null when nothing is selected or when the list is null or empty.
        if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        }

        return mDatas.get(mPosition);
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<BaseObject> dataSource) {
        // Reset before super so that a position chosen in the old list does not carry over to the
        // new one.
        mPosition = -1;
        super.setDataSource(dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled, so the layout is inflated and its two TextViews cached only for a new
        // row; otherwise the cached holder is read back from the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bargain_setting, parent, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BaseObject baseObject = mDatas.get(position);
        viewHolder.tv_name.setText(baseObject.name);

        //选中状态未选中状态
        if (position == mPosition) {
            // Colour and visibility are set in both branches because a recycled view may still
            // show the state of the row it held before. With mPosition 2, row 2 gets the highlight
            // colour and a visible check, and every other row gets the plain colour and an
            // INVISIBLE check that keeps its layout space.
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            viewHolder.tv_check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
            viewHolder.tv_check.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's views in the tag so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_check;
    }

}
