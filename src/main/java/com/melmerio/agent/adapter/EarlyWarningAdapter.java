/*
 * Binds each early-warning entry to a two-text row, with the entry's value as the title and its
 * plan as the number, and tints the number by the entry's status. Rows are reused through the
 * ViewHolder kept as the view tag. The holder keeps the number's starting colors so that a reused
 * row can be reset when its new entry has no known status.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetEarlyWarningResult;
import com.melmerio.agent.utils.LogUtil;

import java.util.List;

public class EarlyWarningAdapter extends BaseListAdapter<GetEarlyWarningResult.Data> {
    public EarlyWarningAdapter(Context mContext, List<GetEarlyWarningResult.Data> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public void updateUI(int which) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_ attributes from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earlywarning, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetEarlyWarningResult.Data data = mDatas.get(position);
        holder.title.setText(data.value);
        holder.number.setText(data.plan);
        LogUtil.i("devlog","value="+data.value);
        // Only "warning", "success" and "error" set a color. Any other status restores the
        // number's color from the layout.
        if(TextUtils.equals("warning",data.status)){
            holder.number.setTextColor(mContext.getResources().getColor(R.color.yellow1));
        }else if(TextUtils.equals("success",data.status)){
            holder.number.setTextColor(mContext.getResources().getColor(R.color.wbgreencolor1));
        }else if(TextUtils.equals("error",data.status)){
            holder.number.setTextColor(mContext.getResources().getColor(R.color.redfont2));
        }else{
            holder.number.setTextColor(holder.numberColors);
        }
        return convertView;
    }
    public static class ViewHolder {
        public View rootView;

        public TextView title;
        public TextView number;
        public ColorStateList numberColors;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.title = (TextView)this.rootView.findViewById(R.id.title);
            this.number = (TextView)this.rootView.findViewById(R.id.number);
            // Read once when the row is first inflated and before any bind sets a color, so this
            // holds the layout's own color list that the fallback branch puts back on reused rows.
            this.numberColors = this.number.getTextColors();
        }
    }
}
