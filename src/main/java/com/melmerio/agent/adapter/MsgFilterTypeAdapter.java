package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * Single-choice list of plain strings. The selected row gets the highlight text color and a white
 * background, while the other rows use the background color. updateUI stores the choice in the
 * inherited mPosition and redraws all rows.
 */
public class MsgFilterTypeAdapter extends BaseTextListAdapter<String> {
	
	public MsgFilterTypeAdapter(Context context, List<String> mDatas) {
		super(context, mDatas);
	}

	@Override
	public void updateUI(int position) {
		// Selection is by index; -1 or any out-of-range value leaves every row in its unselected
		// look.
		mPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			textView = new TextView(mContext);
			textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// This background only covers the new view until the bind below, which always
			// overwrites it.
			textView.setBackgroundResource(R.color.background);
			textView.setTextSize(15);
			int padding = DisplayUtil.dip2px(mContext, 10);
			textView.setPadding(2 * padding, padding, 0, padding);
			textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			convertView = textView;
		} else {
			textView = (TextView) convertView;
		}

		// Both color and background are reset in each branch so recycled rows don't keep another
		// row's selected look.
		if (position == mPosition) {
			textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			textView.setBackgroundResource(R.color.white);
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
			textView.setBackgroundResource(R.color.background);
		}
		textView.setText(mDatas.get(position));

		return convertView;
	}
}
