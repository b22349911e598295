/*
 * Shows the closing records for one id taken from the launching Intent, fetched through
 * NewHouseRequest and bound to the inner RgAdapter. init reads the Intent extras, hides the right
 * title button when no "data" extra is present, and loads the list. registerEvents sends row taps
 * to a detail screen and the right button to an entry screen. When the entry screen returns result
 * 1 for request 12, getList runs again and replaces the adapter with a new one. An empty layout
 * takes the list's place when the server returns a null or empty list.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新房 成交记录列表
 */
public class NewHouseCjjlActivity extends BaseActivity {
	@ViewInject(R.id.list)
	private ListView list;
	@ViewInject(R.id.lempty)
	private LinearLayout lempty;
	/**
	 * Report passed in as the "data" extra; when it is null the right button is hidden, so the
	 * click handler that reads its status can only be reached when it is set.
	 */
	private BbDetail.Data data;
	private RgAdapter rgAdapter;
	private String id;
	private String name;
	private NewHouseRequest newHouseRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_rc);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("成交记录");
		// The button is made visible first and then hidden below if no report was passed in.
		right.setVisibility(View.VISIBLE);
		right.setText("录入成交");
		data = (BbDetail.Data) getIntent().getSerializableExtra("data");
		newHouseRequest = new NewHouseRequest(mContext);
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		if (null == data) {
			right.setVisibility(View.GONE);
		}
		LogUtil.i("devtag", "id");
		getList();
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is stored in the adapter before the detail screen opens;
				// request code 0 is ignored by onActivityResult, so returning from the detail
				// screen does not reload the list.
				rgAdapter.updateUI(position);
				Intent intent = new Intent(mContext, ChengjiaoDetailActivity.class);
				intent.putExtra("id", ((NewHouseRgListEntity.Data) rgAdapter.getItem(position)).id);
				startActivityForResult(intent, 0);
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only a report whose status equals "已确认" may have a closing entered; any other
				// status, including null, shows a toast instead.
				if ("已确认".equals(data.status)) {
					Intent intent = new Intent(mContext, AddChengjiaoActivity.class);
					// Request code 12 must match the check in onActivityResult for a successful
					// entry to refresh this list.
					intent.putExtra("index", "1");
					intent.putExtra("data", data);
					startActivityForResult(intent, 12);
				} else {
					AlertToast("当前报备未确认,暂不允许录入进度");
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: for example, returning from the detail screen gives request 0 and
		// is ignored, as is request 12 with any result code other than 1.
		if (requestCode == 12 && resultCode == 1) {
			getList();
		}
	}


	private void getList() {
		// The dialog is hidden in both onResponse and onFailure, so it closes on either outcome.
		showProgressDialog();
		newHouseRequest.getCjjlList(id, NewHouseRgListEntity.class,
				new OkHttpCallback<NewHouseRgListEntity>() {
					public void onResponse(HttpResponse<NewHouseRgListEntity> response) throws IOException {
						hideProgressDialog();
						// For a non-200 response the visibility and the previous adapter stay
						// unchanged.
						if (response.response.code() == 200) {
							if (null == response.result.data || response.result.data.size() == 0) {
								list.setVisibility(View.GONE);
								lempty.setVisibility(View.VISIBLE);
							} else {
								list.setVisibility(View.VISIBLE);
								lempty.setVisibility(View.GONE);
							}
							// A new adapter is built on each successful load rather than updating
							// the old one.
							rgAdapter = new RgAdapter(mContext, response.result.data);
							list.setAdapter(rgAdapter);
						}
					}
					public void onFailure(Call arg0, IOException e) {
						hideProgressDialog();
					}
				});
	}

	class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
		/**
		 * One holder field shared by all rows and reassigned on every getView call.
		 */
		ViewHolder viewHolder;

		@Override
		public void updateUI(int mPosition) {
			this.mPosition = mPosition;
		}

		public RgAdapter(Context context, List<NewHouseRgListEntity.Data> list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// New rows are inflated and their views injected by xUtils; recycled rows reuse the
			// holder kept in the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			NewHouseRgListEntity.Data data = mDatas.get(position);
			// Each text falls back to "" when empty so a recycled row never shows the previous
			// record's value; price type and house type fall back to "暂无" instead.
			if (!TextUtils.isEmpty(mDatas.get(position).community)) {
				viewHolder.title.setText(mDatas.get(position).community);
			} else {
				viewHolder.title.setText("");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).status)) {
				viewHolder.current_status.setText(mDatas.get(position).status);
			} else {
				viewHolder.current_status.setText("");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).client_name)) {
				viewHolder.name.setText(mDatas.get(position).client_name);
			} else {
				viewHolder.name.setText("");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).client_phone)) {
				viewHolder.phone.setText(mDatas.get(position).client_phone);
			} else {
				viewHolder.phone.setText("");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
				viewHolder.gfys.setText(mDatas.get(position).price_type);
			} else {
				viewHolder.gfys.setText("暂无");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).house_type)) {
				viewHolder.yxhx.setText(mDatas.get(position).house_type);
			} else {
				viewHolder.yxhx.setText("暂无");
			}
			viewHolder.ren.setText("签约人：");
			viewHolder.time.setText("签约日期：");
			if (!TextUtils.isEmpty(mDatas.get(position).agent)) {
				viewHolder.person.setText(mDatas.get(position).agent);
			} else {
				viewHolder.person.setText("");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).fixtured_at)) {
				// The raw fixtured_at string is formatted by the enclosing activity's
				// initDateTime.
				viewHolder.create_time.setText(NewHouseCjjlActivity.this.initDateTime(mDatas.get(position).fixtured_at));
			} else {
				viewHolder.create_time.setText("");
			}
			return convertView;
		}

		/**
		 * Keeps the first 10 characters when the string is longer than 10, for example
		 * "abcdefghijkl" becomes "abcdefghij"; null, empty or shorter strings are returned
		 * unchanged.
		 */
		private String initDate(String str) {
			String date = "";
			if (!TextUtils.isEmpty(str) && str.length() > 10) {
				date = str.substring(0, 10);
			} else {
				date = str;
			}
			return date;
		}

		/**
		 * Fields are filled by x.view().inject from the ids in the item_newhouse_bbrg layout.
		 */
		class ViewHolder {
			@ViewInject(R.id.title)
			TextView title;
			@ViewInject(R.id.current_status)
			TextView current_status;
			@ViewInject(R.id.name)
			TextView name;
			@ViewInject(R.id.phone)
			TextView phone;
			@ViewInject(R.id.gfys)
			TextView gfys;
			@ViewInject(R.id.yxhx)
			TextView yxhx;
			@ViewInject(R.id.ren)
			TextView ren;
			@ViewInject(R.id.person)
			TextView person;
			@ViewInject(R.id.time)
			TextView time;
			@ViewInject(R.id.create_time)
			TextView create_time;
		}
	}
}
