/*
 * Shows BaseObject items as centered single-line text rows at a text size the caller chooses, and
 * remembers at most one selected row by its position. updateUI toggles that position and
 * updateStatusUI sets it directly. getView reads the position on every bind to choose between
 * highlighted and plain colors and backgrounds. setDataSource clears the position before handing
 * over a new list, so an old position is never applied to different items.
 */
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
 * 选项单选适配器
 * 返回BaseObject
 * 自定义size
 */
public class ObjectSingleListAdapter1s extends BaseListAdapter<BaseObject> {

	// 点击Item的位置
	private int mPosition = -1;

    /**
     * Passed to TextView.setTextSize only when a row view is first created, so a recycled row
     * keeps the size it was built with.
     */
    private     float           size;


	public ObjectSingleListAdapter1s(Context context, List<BaseObject> datas,
                                     float size) {
		super(context, datas);
        this.size = size;
	}

	public BaseObject getSelectedObject() {
		// Returns null while nothing is selected (position -1) or while the list is null or empty.
		if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		} else {
			return mDatas.get(mPosition);
		}
	}

	/**
	 * 执行点击效果
	 * 
	 * @param position
	 */
	@Override
	public void updateUI(int position) {
		// 如果点击的项是上次点击的项,再次执行点击效果，则取消点击效果
		if (mPosition == position) {
			// A second tap on the selected row deselects it. Tapping 2 then 2 leaves -1, while
			// tapping 2 then 4 leaves 4.
			mPosition = -1;
		} else {
			mPosition = position;
		}
		notifyDataSetChanged();
	}

	/**
	 * 更改点击效果的位置
	 * 
	 * @param position
	 */
	public void updateStatusUI(int position) {
		// Unlike updateUI this never toggles, so passing the current position keeps it selected
		// and passing -1 clears it.
		mPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<BaseObject> datas) {
		this.mPosition = -1;
		super.setDataSource(datas);
	}
	
	public void setDataSources(List<BaseObject> datas) {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			TextView textView = new TextView(mContext);
			convertView = textView;
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					android.widget.AbsListView.LayoutParams.MATCH_PARENT,
					android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(size);
			textView.setMaxLines(1);
			int padding = DisplayUtil.dip2px(mContext, 10);
			textView.setPadding(0, padding, 0, padding);
		}

		// Text and colors are set on every bind, not only at creation, because a recycled view
		// still shows the previous row's state.
		TextView textView = (TextView) convertView;
		textView.setText(mDatas.get(position).name);
		if (position == mPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.textc));
			textView.setBackgroundResource(R.drawable.rect_gray_border2);
		}
		return convertView;
	}
}
