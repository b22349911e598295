/*
 * Works like a range picker list that labels each Range from its f and t bounds and highlights at
 * most one selected row, but the text size is given by the caller. The selection index is changed
 * by updateUI (toggle), updateUI1 (direct set), reSet and setDataSource (both clear it). Each
 * change redraws the list, and getView then compares every row's position with the index to choose
 * its style.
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

public class RangListAdapter1 extends BaseListAdapter<Range> {
    /**
     * Selected row index, with -1 meaning none. Rows draw as highlighted only when their position
     * equals this value.
     */
    private int mUpdatePos = -1;
	private String mUnit;
	/**
	 * Text size passed to setTextSize on each newly created row. Reused rows keep the size they
	 * already have.
	 */
	private float size;

	public RangListAdapter1(Context context, List<Range> datas, String unit, float mSize) {
		super(context, datas);
		if (unit == null) {
			mUnit = "";
		} else {
			mUnit = unit;
		}
		size = mSize;
	}

	public Range getSelectedRange() {
		// An index beyond the list size is not caught here, so callers must keep updateUI1 within
		// range.
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		} else {
			return mDatas.get(mUpdatePos);
		}
	}

	@Override
	public void updateUI(int position) {
		// Calling this on the selected row deselects it. For example, with 4 selected, updateUI(4)
		// sets -1.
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
		// The old index would be meaningless against a replaced list, so it is reset before the
		// base class receives the data.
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
			// Vertical padding of 10 dp, converted to pixels by DisplayUtil.
			int pad = DisplayUtil.dip2px(mContext, 10);
			convertView.setPadding(0, pad, 0, pad);
		}

		TextView textView = (TextView) convertView;

		Range range = mDatas.get(position);
		// A "0" bound is open-ended. f "0" with t "300" and unit "k" gives "300k以下", and both
		// bounds "0" give the no_limit string.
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

		// Every row sets both its color and its background, because a reused view may still show a
		// previous row's highlight.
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
