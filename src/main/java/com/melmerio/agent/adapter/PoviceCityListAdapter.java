/*
 * Backs a single-choice list of BaseObject regions such as provinces or cities. mUpdatePos holds
 * the selected index and is set by updateUI. The optional index string picks between two styles:
 * when index is non-empty the selected row gets a check mark; otherwise the selected row is set
 * apart by a white background against gray ones. getSelected and getSelectedPosition expose the
 * choice.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class PoviceCityListAdapter extends BaseListAdapter<BaseObject> {

	public PoviceCityListAdapter(Context context, List<BaseObject> list) {
		super(context, list);
	}

	private int mUpdatePos = -1;
	/**
	 * Style switch only: getView checks whether it is empty, never its value.
	 */
	private String index;

	public BaseObject getSelected() {
		// Returns the selected entry, or null when nothing is selected or the list is null or
		// empty.
		return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos) : null;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public int getSelectedPosition() {
		// -1 when nothing is selected, including right after setDataSource.
		return mUpdatePos;
	}

	@Override
	public void updateUI(int position) {
		// Sets the selection without toggling, so selecting the same row again keeps it selected.
		this.mUpdatePos = position;
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<BaseObject> list) {
		// Clears the selection so a new province or city list starts with nothing chosen.
		mUpdatePos = -1;
		super.setDataSource(list);
	}

	@Override
	public List<BaseObject> getDataSource() {
		return super.getDataSource();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if (convertView == null) {
			tv = new TextView(mContext);
			convertView = tv;
			tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));

			tv.setBackgroundResource(R.color.white);
			tv.setTextSize(14);
			int pad = DisplayUtil.dip2px(mContext, 10);
			tv.setPadding(0, pad, 0, pad);
			tv.setGravity(Gravity.CENTER);
		}else{
			tv=(TextView)convertView;
		}


		// With index set, the row background stays the white set at creation, and only the text
		// color and the right check drawable change.
		if (!TextUtils.isEmpty(index)) {
			if (position == mUpdatePos){
				tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.checked1, 0);
			}
			else {
				tv.setTextColor(mContext.getResources().getColor(R.color.textc));
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}else {
			// With no index, rows tell selection apart by background color: the selected row is
			// white and the others use wb_xxfont.
			if (position == mUpdatePos){
				tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			}
			else {
				tv.setTextColor(mContext.getResources().getColor(R.color.textc));
				tv.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
			}
		}

		// The name is set after styling; the row styles above do not depend on it.
		tv.setText(mDatas.get(position).name);
		return convertView;
	}
}
