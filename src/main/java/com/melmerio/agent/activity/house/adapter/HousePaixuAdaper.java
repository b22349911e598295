/*
 * Shows sort options as a single-choice list: the row at mPosition is drawn with a blue-bordered
 * style and every other row with a gray-bordered one. updateUI moves that highlight and redraws,
 * and getSelet returns the HouseSortBean at the highlighted index. The class keeps its own typed
 * mDatas and mContext, set from the constructor arguments, which getView and getSelet read.
 */
package com.melmerio.agent.activity.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.HouseSortBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HousePaixuAdaper extends BaseListAdapter {
    protected Context mContext;
    /**
     * A typed reference to the same list handed to the base adapter, so rows can be read as
     * HouseSortBean without casts.
     */
    public List<HouseSortBean> mDatas;

    public HousePaixuAdaper(Context context, List dataSource) {
        super(context, dataSource);
        mContext = context;
        mDatas = dataSource;
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }


    public HouseSortBean getSelet() {
        // mPosition must be a valid index when this is called, otherwise List.get throws.
        return mDatas.get(mPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_paixu, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HouseSortBean info = mDatas.get(position);
        if (info != null) {
            // Empty titles are written as empty text rather than skipped, so a recycled row shows
            // no old title.
            if (!TextUtils.isEmpty(info.title)) {
                holder.name.setText(info.title);
            } else {
                holder.name.setText("");
            }
        }
        if (position == mPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            holder.name.setBackground(mContext.getResources().getDrawable(R.drawable.rect_blue_border2));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.textc));
            holder.name.setBackground(mContext.getResources().getDrawable(R.drawable.rect_gray_border2));
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.name)
        private TextView name;
    }
}
