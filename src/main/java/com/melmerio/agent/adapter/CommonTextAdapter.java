/*
 * Shows strings in item_helper rows and can measure how wide each string draws. The pixel width
 * for each position is stored in columnWidths for callers that size columns.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.List;

public class CommonTextAdapter extends BaseListAdapter<String> {
    /**
     * One slot per string, sized when the adapter is built; entries stay 0 until measureTextWidth
     * fills them.
     */
    public int[] columnWidths;



    public CommonTextAdapter(Context context, List<String> datas) {
        super(context, datas);
        // The array length is fixed here, so positions added to the list later have no slot.
        columnWidths = new int[datas.size()];
    }

    @Override
    public void updateUI(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_helper, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String dataS = mDatas.get(position);
        holder.name.setText(dataS);


        return convertView;
    }

    /**
     * 适配器中处理列宽调整的方法
     */
    public void measureTextWidth(TextView textView,int position){

        // Measures the string with a fresh Paint at the view's text size, then adds left and right
        // padding; 40.6px of text with 8px padding on each side stores 56 after truncation.
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        float textWidth = paint.measureText(mDatas.get(position));
        int totalPadding = textView.getPaddingLeft() + textView.getPaddingRight();
        columnWidths[position] = (int) (textWidth + totalPadding);
    }

    public int dpTpPxc(float dp) {
        // Adds 0.5 before the int cast to round, e.g. 3dp at density 2.75 gives 8.25 + 0.5 = 8.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics()) + 0.5);
    }


    public static class ViewHolder {
        public View rootView;
        public TextView name;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
        }

    }
}
