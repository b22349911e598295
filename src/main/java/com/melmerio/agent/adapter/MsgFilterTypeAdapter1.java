package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * Single-choice list over BaseObject items showing their name. The chosen row gets the highlight
 * text color and a white background, the rest use the background color. updateUI saves the index
 * in the inherited mPosition and redraws.
 */
public class MsgFilterTypeAdapter1 extends BaseTextListAdapter<BaseObject> {
	
	public MsgFilterTypeAdapter1(Context context, List<BaseObject> mDatas) {
		super(context, mDatas);
	}

	@Override
	public void updateUI(int position) {
		// An index outside the list matches no row, leaving every row unselected.
		mPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			textView = new TextView(mContext);
			textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Replaced on every bind below; it only applies to the fresh view before then.
			textView.setBackgroundResource(R.color.background);
			textView.setTextSize(15);
			int padding = DisplayUtil.dip2px(mContext, 10);
			textView.setPadding(2 * padding, padding, 0, padding);
			textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			convertView = textView;
		} else {
			textView = (TextView) convertView;
		}

		// Color and background are both set in each branch so a recycled row drops any earlier
		// selected look.
		if (position == mPosition) {
			textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			textView.setBackgroundResource(R.color.white);
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
			textView.setBackgroundResource(R.color.background);
		}
		textView.setText(mDatas.get(position).name);

		return convertView;
	}
}
