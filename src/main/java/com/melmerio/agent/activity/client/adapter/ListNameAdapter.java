/*
 * Shows strings as bare TextView rows with one focused row, mUpdatePos, and a set of further
 * marked names, selcects. updateUI and updateUIS move the focus by index or by name, and
 * updateUISel and removeUISel edit the marked set; each of them redraws. getView paints the
 * focused row in dhzjcolor on white, and every other row on bg1 in dhzjcolor if marked or black
 * otherwise.
 */
package com.melmerio.agent.activity.client.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ListNameAdapter extends BaseListAdapter<String> {

	public ListNameAdapter(Context context, List<String> datas) {
		super(context, datas);
	}

	/**
	 * -1 means no row is focused.
	 */
	private int mUpdatePos = -1;

	/**
	 * Returns null when nothing is focused or the list is empty, otherwise the focused name.
	 */
	public String getSelectedDistrict() {
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		}
		return mDatas.get(mUpdatePos);
	}
	public int getSelectedPosition() {
		return mUpdatePos;
	}

	@Override
	public void updateUI(int position) {
		mUpdatePos = position;
		this.notifyDataSetChanged();
	}

	/**
	 * indexOf gives -1 for a name not in the list, which clears the focus; with duplicates the
	 * first match wins.
	 */
	public void updateUIS(String name) {
		mUpdatePos=mDatas.indexOf(name);
		this.notifyDataSetChanged();
	}
	/**
	 * Not cleared by setDataSource, so a name marked earlier stays marked in a new list that
	 * contains it.
	 */
	public  List<String> selcects=new ArrayList<>();

	public void updateUISel(String name) {
		if(!selcects.contains(name)){
			selcects.add(name);
		}
		this.notifyDataSetChanged();
	}
	public void removeUISel(String name) {
		if(selcects.contains(name)){
			selcects.remove(name);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<String> datas) {
		// Resets the focus because an index into the old list would point at the wrong name in the
		// new one.
		mUpdatePos = -1;
		super.setDataSource(datas);
	}

	@Override
	public List<String> getDataSource() {
		return super.getDataSource();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tabView;
		// Styling is applied only when a row is created; recycled rows keep it and only text and
		// colours change below.
		if (convertView != null) {
			tabView = (TextView) convertView;
		} else {
			tabView = new TextView(mContext);
			convertView = tabView;
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			tabView.setLayoutParams(lp);
			tabView.setBackgroundResource(R.color.white);
			tabView.setTextSize(12);
			int pading = DisplayUtil.dip2px(mContext, 10);
			tabView.setPadding(pading, pading, 0, pading);
			tabView.setGravity(Gravity.LEFT);
		}

		String name = mDatas.get(position);
		tabView.setText(name);

		if (position == mUpdatePos) {
			tabView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			tabView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			if(selcects.contains(name)){
				tabView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			}else{
				tabView.setTextColor(mContext.getResources().getColor(R.color.black));
			}

			tabView.setBackgroundColor(mContext.getResources().getColor(R.color.bg1));
		}

		return convertView;
	}
}
