/*
 * Lists Range entries as centered text rows with a caller-chosen text size and padding from a
 * dimension resource, and highlights at most one selected row. The label is derived from the
 * range's f and t strings: "0" marks an open bound, and the unit from the constructor is appended.
 * Selection is held in one index. updateUI toggles it, updateUI1 sets it, reSet and setDataSource
 * clear it, and each redraws the list so getView can restyle the rows.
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

public class RentRangListAdapter1 extends BaseListAdapter<Range> {
    /**
     * Selected index into mDatas, where -1 means no row is selected.
     */
    private int mUpdatePos = -1;
	private String mUnit;
	/**
	 * Applied only when a row view is first created, because reused views keep their earlier size.
	 */
	private float size;

	public RentRangListAdapter1(Context context, List<Range> datas, String unit, float mSize) {
		super(context, datas);
		// Treating a null unit as empty keeps labels such as "50以上" from showing "null".
		if (unit == null) {
			mUnit = "";
		} else {
			mUnit = unit;
		}
		size = mSize;
	}

	public Range getSelectedRange() {
		// Gives null when nothing is selected or the list is empty. A positive index past the end
		// is not guarded, so callers must keep it in range.
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		} else {
			return mDatas.get(mUpdatePos);
		}
	}

	@Override
	public void updateUI(int position) {
		// Toggle rule: the selected position clears itself and any other position becomes the new
		// selection. With 0 selected, updateUI(0) sets -1 and updateUI(2) sets 2.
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
		// A new list invalidates the old index, so it is cleared before the base class stores the
		// data.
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
			convertView = new TextView(mContext);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(layoutParams);
			((TextView) convertView).setGravity(Gravity.CENTER);
			((TextView) convertView).setTextSize(size);
			int pad = mContext.getResources().getDimensionPixelSize(R.dimen.xsmall_padding);
			convertView.setPadding(0, pad, 0, pad);
		}

		TextView textView = (TextView) convertView;

		Range range = mDatas.get(position);
		// Both bounds "0" give the no_limit string. f "0" and t "8" with unit "k" give "8k以下".
		if ("0".equals(range.f)) {
			if ("0".equals(range.t)) {
				textView.setText(mContext.getString(R.string.no_limit));
			} else {
				textView.setText(range.t + mUnit + "以下");
			}
		} else {
			// Non-"0" values of f, and of t when it is compared, go through Double.parseDouble, so
			// text that is not numeric throws NumberFormatException here. For example, f "12" with
			// t "0" and unit "k" gives "12k以上".
			if ("0".equals(range.t)) {
				if (Double.parseDouble(range.f)<10) {
					textView.setText(range.f + mUnit + "以上");
				} else {
					textView.setText(range.f + mUnit + "以上");
				}
			} else {
				if (Double.parseDouble(range.f)<10&&Double.parseDouble(range.t)<10) {
					textView.setText(range.f + "-" + range.t + mUnit);
				} else if (Double.parseDouble(range.f)<10&&Double.parseDouble(range.t)>=10) {
					textView.setText(range.f + "-" + range.t + mUnit);
				} else {
					textView.setText(range.f + "-" + range.t + mUnit);
				}
			}
		}

		// Reused rows may still carry the highlight, so both colors and backgrounds are set on
		// every call.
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
