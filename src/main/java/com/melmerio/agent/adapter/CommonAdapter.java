/*
 * Shows a list of strings in grid cells, one string per cell, with each text sized to its content
 * and centred. Cells reuse an xUtils-injected ViewHolder kept in the view's tag.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommonAdapter extends BaseListAdapter<String> {
    private int mUpdatePos = -1;
    /**
     * Shared field reassigned on each getView call, so it only refers to the cell being bound.
     */
    ViewHolder viewHolder;

    public CommonAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        // Records the position and redraws every cell.
        this.mUpdatePos = position;
            notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hhouse, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String data = mDatas.get(i);
        viewHolder.name.setText(data);
        // Layout params are reset on every bind, so the text wraps its content even in a recycled
        // cell.
        LayoutParams mParams = viewHolder.name.getLayoutParams();
        mParams.width=LayoutParams.WRAP_CONTENT;
        mParams.height=LayoutParams.WRAP_CONTENT;
        viewHolder.name.setLayoutParams(mParams);
        viewHolder.name.setGravity(Gravity.CENTER);
        return convertView;
    }

    public int dpTpPxc(float dp) {
        // Converts dp to pixels and rounds by adding 0.5 before truncating, e.g. 10dp at density
        // 1.5 gives 15.0 + 0.5 = 15.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics()) + 0.5);
    }



    class ViewHolder {
        @ViewInject(R.id.line)
        LinearLayout line;
        @ViewInject(R.id.name)
        TextView name;
    }
}
