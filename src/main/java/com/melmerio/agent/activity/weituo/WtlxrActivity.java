/*
 * Presents a selectable list of Mobile entries received in the "mobiles" intent extra and returns
 * the chosen entry's username to the caller. The inner adapter hides entries whose mobile is "0".
 * Tapping a row stores its position in the adapter and redraws, so only that row shows the checked
 * icon. The submit button reads the selection back from the adapter. With no selection the screen
 * stays open and shows a toast.
 */
package com.melmerio.agent.activity.weituo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityWtlxrBinding;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.impl.ListAdapterListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WtlxrActivity extends BaseActivity{
	public ImageView back;
	public TextView title;
	private ActivityWtlxrBinding binding;
	private List<Mobile> showmobiles;
	private ContactListAdapter contactListAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init and registerEvents read binding.list and binding.submit, so binding must be
		// assigned before either of them runs.
		binding = ActivityWtlxrBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		bindingData();
	}

	@Override
	public void init() {
		super.init();
		title= (TextView) findViewById(R.id.title);
		back= (ImageView) findViewById(R.id.back);
		title.setText("选择");
		// A missing extra gives null; the adapter's own filter turns null into an empty display
		// list.
		showmobiles = getIntent().getParcelableArrayListExtra("mobiles");
		contactListAdapter = new ContactListAdapter(mContext, showmobiles);
		binding.list.setAdapter(contactListAdapter);
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissInputMethod();
				finish();
			}
		});

		binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This only records the tapped position and redraws; nothing is returned to the
				// caller until submit is pressed.
				contactListAdapter.updateUI(position);
			}
		});

		binding.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Mobile positionItem = contactListAdapter.getPositionItem();
				if (positionItem != null) {
					Intent intent = new Intent();
					intent.putExtra("name", positionItem.username);
					// The result code is 1, not Activity.RESULT_OK (-1), so the caller must
					// compare against 1 before reading the "name" extra.
					setResult(1, intent);
					finish();
				} else {
					AlertToast("请选择经纪人");
				}

			}
		});
	}


	/**
	 * Keeps two lists: the full list handed to the base adapter, and showData, a copy without
	 * entries whose mobile is the string "0". getCount, getItem and getView all read showData, so
	 * row positions index the filtered list.
	 */
	class ContactListAdapter extends BaseListAdapter<Mobile> {
		private ListAdapterListener listener;
		private List<Mobile> showData;

		public ContactListAdapter(Context context, List<Mobile> mList) {
			super(context, mList);
			List<Mobile> arrayList = new ArrayList<Mobile>();
			// Example: entries with mobile "0", "5" and null yield two rows, the "5" one and the
			// null one, because "0".equals(null) is false.
			if (mList != null && mList.size() > 0) {
				for (Mobile mobile : mList) {
					if (!"0".equals(mobile.mobile)) {
						arrayList.add(mobile);
					}
				}
			}
			showData = arrayList;
		}


		public void setAdapterListener(ListAdapterListener listener) {
			this.listener = listener;
		}


		/**
		 * 更新界面
		 *
		 * @param position
		 */
		@Override
		public void updateUI(final int position) {
			// mPosition is the base adapter's selection field; getView compares each row's
			// position with it, so a new value unchecks the previously marked row on redraw.
			this.mPosition=position;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return showData.size();
		}

		@Override
		public Mobile getItem(int position) {
			// Positions past the end of the filtered list return null instead of throwing.
			return position>=showData.size() ? null : showData.get(position);
		}

		@Override
		public void setDataSource(List<Mobile> mList) {

			List<Mobile> arrayList = new ArrayList<Mobile>();
			if (mList != null && mList.size() > 0) {
				for (Mobile mobile : mList) {
					if (!"0".equals(mobile.mobile)){
						arrayList.add(mobile);
					}
				}
			}
			showData = arrayList;
			super.setDataSource(mList);
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				// Inflating with a null parent means the list does not apply the item layout
				// root's layout params.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wtlxr, null);
				holder = new ViewHolder(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Mobile mobile = showData.get(position);
			holder.sex.setText(mobile.sex);
			holder.name.setText(mobile.username);
			String mobilStr = mobile.relation+"|"+setXingMobile(mobile.mobile);
			holder.data.setText(mobilStr);
			// Both branches set the icon, so a recycled view never keeps a stale check mark from
			// its previous row.
			if (mPosition==position){
				holder.imgcheck.setBackgroundResource(R.mipmap.check_ok);
			}else {
				holder.imgcheck.setBackgroundResource(R.mipmap.check_normal);
			}
			return convertView;
		}

		class ViewHolder {
			@ViewInject(R.id.sex)
			TextView sex;
			@ViewInject(R.id.name)
			TextView name;
			@ViewInject(R.id.data)
			TextView data;
			@ViewInject(R.id.imgcheck)
			ImageView imgcheck;
			public ViewHolder(View view) {
				// xUtils fills the annotated fields from the row view, and setTag lets getView
				// recover this holder when the view is recycled.
				x.view().inject(this, view);
				view.setTag(this);
			}
		}
	}


}
