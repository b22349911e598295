/*
 * Lists BaseObject entries as label and value pairs in rows from item_lz_common. The name fills
 * the type view, and the alias fills the value view, or "暂无" when the alias is empty. updateUI
 * stores a chosen index that getSelect returns, but the choice does not change how rows look.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TypeAdapter extends BaseListAdapter<BaseObject> {

	private int mUpdatePos = -1;
	/**
	 * Holds the holder of the row bound most recently. It is overwritten on each getView call.
	 */
	ViewHolder viewHolder;

	public TypeAdapter(Context context, List<BaseObject> list) {
		super(context, list);
	}

	@Override
	public void updateUI(int mUpdatePos) {
		// The parameter shadows the field, so the field is assigned through this.
		this.mUpdatePos = mUpdatePos;
		notifyDataSetChanged();
	}

	public BaseObject getSelect() {
		// The value -1 means no choice was made, so null is returned.
		if (mUpdatePos == -1)
			return null;
		return mDatas.get(mUpdatePos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_common, null);
			viewHolder = new ViewHolder();
			x.view().inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		}
		BaseObject object = mDatas.get(position);
		viewHolder.type.setText(object.name);
		// TextUtils.isEmpty covers both null and "", so either one shows "暂无" instead of a blank.
		if (!TextUtils.isEmpty(object.alias)) {
			viewHolder.value.setText(object.alias);
		} else {
			viewHolder.value.setText("暂无");
		}

		// Multiline is turned on for each bind, so a long alias wraps instead of being cut to one
		// line.
		viewHolder.value.setSingleLine(false);

		return convertView;
	}

	class ViewHolder {
		@ViewInject(R.id.type)
		TextView type;
		@ViewInject(R.id.value)
		TextView value;
	}
}
