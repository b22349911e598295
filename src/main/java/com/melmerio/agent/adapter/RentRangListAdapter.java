/*
 * Shows Range entries as centered 14-size text rows and highlights at most one chosen row. The
 * label treats a "0" bound as open, adds the unit from the constructor, and otherwise shows "f-t"
 * with the unit. updateUI toggles the selection, updateUI1 sets it, reSet clears it, and
 * setDataSource clears it and then passes the new list to the base class. All of them redraw the
 * list. getSelectedRange reads the chosen entry back.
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

public class RentRangListAdapter extends BaseListAdapter<Range> {
    /**
     * Position of the selected entry in mDatas, or -1 when none is selected.
     */
    private int mUpdatePos = -1;
	private String mUnit;

	public RentRangListAdapter(Context context, List<Range> datas, String unit) {
		super(context, datas);
		// A null unit is stored as an empty string so the labels stay free of "null".
		if (unit == null) {
			mUnit = "";
		} else {
			mUnit = unit;
		}
	}

	public Range getSelectedRange() {
		// Returns null for no selection or an empty list. Any non-negative index is used directly,
		// so it must be within the list size.
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		} else {
			return mDatas.get(mUpdatePos);
		}
	}

	@Override
	public void updateUI(int position) {
		// Selecting the same position twice clears it: with 1 selected, updateUI(1) gives -1.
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
		// Reset before the new list arrives so a stale index cannot select or overrun a different
		// entry.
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
			((TextView) convertView).setTextSize(14);
			// Padding comes from the xsmall_padding dimension resource, already converted to
			// pixels.
			int pad = mContext.getResources().getDimensionPixelSize(R.dimen.xsmall_padding);
			convertView.setPadding(0, pad, 0, pad);
		}

		TextView textView = (TextView) convertView;

		Range range = mDatas.get(position);
		// A bound of "0" means no limit on that side. f "0" and t "2000" with unit "k" give
		// "2000k以下".
		if ("0".equals(range.f)) {
			if ("0".equals(range.t)) {
				textView.setText(mContext.getString(R.string.no_limit));
			} else {
				textView.setText(range.t + mUnit + "以下");
			}
		} else {
			// Any f other than "0" must parse as a double, and so must t when it is not "0".
			// Otherwise parseDouble throws NumberFormatException and the row fails to draw. With f
			// "5", t "15" and unit "k", the label is "5-15k".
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

		// Both branches reset color and background, because recycled rows carry the last style
		// they were given.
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
