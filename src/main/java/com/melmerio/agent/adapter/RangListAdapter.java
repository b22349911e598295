/*
 * Turns a list of Range entries into centered text rows and keeps track of at most one selected
 * row, which gets a green border and its own text color. Each label is built from the range's f
 * and t strings plus a unit given to the constructor; a bound of "0" means that side is open.
 * updateUI toggles the selection, updateUI1 sets it, and reSet clears it. Each of them redraws the
 * list.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class RangListAdapter extends BaseListAdapter<Range> {
    /**
     * Index of the selected row in mDatas, or -1 when nothing is selected.
     */
    private int mUpdatePos = -1;
	private String mUnit;

	public RangListAdapter(Context context, List<Range> datas, String unit) {
		super(context, datas);
		// A null unit becomes an empty string, so labels never contain "null".
		if (unit == null) {
			mUnit = "";
		} else {
			mUnit = unit;
		}
	}

	public Range getSelectedRange() {
		// Null comes back only for a negative index or an empty list. The index is not checked
		// against the list size, so updateUI1 must be given a valid row.
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		} else {
			return mDatas.get(mUpdatePos);
		}
	}

	@Override
	public void updateUI(int position) {
		// With row 2 selected, updateUI(2) clears the selection to -1, while updateUI(3) moves it
		// to row 3.
		if (mUpdatePos == position) {
			mUpdatePos = -1;
		} else {
			mUpdatePos = position;
		}
		notifyDataSetChanged();
	}

	public void updateUI1(int position){
		mUpdatePos = position;
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<Range> result) {
		// The selection is cleared first so an index from the old list cannot point into the new
		// one.
		mUpdatePos = -1;
		super.setDataSource(result);
	}
	
	public void reSet(){
		mUpdatePos = -1;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A reused view keeps its layout, size and padding, so these are set only once, when
			// the view is created.
			convertView = new TextView(mContext);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(layoutParams);
			((TextView) convertView).setGravity(Gravity.CENTER);
			((TextView) convertView).setTextSize(12);
			int pad = DisplayUtil.dip2px(mContext, 10);
			convertView.setPadding(0, pad, 0, pad);
		}

		TextView textView = (TextView) convertView;

		Range range = mDatas.get(position);
		// With unit "k": f "0" and t "0" give the no_limit string, f "0" and t "50" give "50k以下",
		// f "50" and t "0" give "50k以上", and f "20" and t "50" give "20-50k".
		if ("0".equals(range.f)) {
			if ("0".equals(range.t))
				textView.setText(mContext.getString(R.string.no_limit));
			else {
				textView.setText(range.t + mUnit + "以下");
			}
		} else {
			if ("0".equals(range.t)) {
				textView.setText(range.f  + mUnit + "以上");
			} else {
				textView.setText(range.f + "-" + range.t + mUnit);
			}
		}
		
		if (position == mUpdatePos) {
			textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.textc));
			textView.setBackgroundResource(R.drawable.rect_gray_border2);
		}
		return convertView;
	}

}
