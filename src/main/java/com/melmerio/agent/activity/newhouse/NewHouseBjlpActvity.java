/*
 * Lets the user edit a reported community that arrives as the serializable "data" extra. It shows
 * the community's title and one editable row per custom field, built from data.custom_field. Each
 * row's text watcher writes non-blank input into the Param1 items of the adapter's list.
 * Submitting returns the data object with result code 1. The red title-bar button asks for
 * confirmation, then returns result code 2 with no intent so the caller can tell a deletion from
 * an edit.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseBjlpActvity extends BaseActivity {

	private NewHouseRequest newHouseRequest;
	NewBbParam.Community data;

	private NhBbDdy nhBbDdy;

	@ViewInject(R.id.communityname)
	private TextView communityname;
	@ViewInject(R.id.listview)
	private NoScrollListView listview;
	@ViewInject(R.id.tijiao)
	private TextView tijiao;
	private ZdyListAdapter zdyListAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_bjlp);
		
	}

	@Override
	public void init() {
		super.init();
		setTitleText("编辑报备楼盘");
		right.setText("删除");
		right.setTextColor(getResources().getColor(R.color.red));
		right.setVisibility(View.VISIBLE);

		// The caller must put "data" in the intent; without it, data is null and the next line
		// throws a NullPointerException.
		data = (NewBbParam.Community)getIntent().getSerializableExtra("data");
		communityname.setText(data.title);
		
		newHouseRequest = new NewHouseRequest(mContext);
		
		// The rows are built from the community's own custom_field list, so the fields shown are
		// the ones carried in the intent.
		zdyListAdapter = new ZdyListAdapter(NewHouseBjlpActvity.this,data.custom_field);
		listview.setAdapter(zdyListAdapter);
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("data",data);
				// Result code 1 with the "data" extra is the edit path; the caller reads the
				// community, including any row edits made to its fields, from this intent.
				NewHouseBjlpActvity.this.setResult(1,intent);
				NewHouseBjlpActvity.this.finish();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomDialog.Builder builder = new CustomDialog.Builder(NewHouseBjlpActvity.this);
				builder.setMessage("删除后不可恢复，需重新新增楼盘");
				builder.setTitle("是否确定删除当前报备楼盘？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Result code 2 with no intent marks a deletion; the caller decides by the
						// code alone.
						NewHouseBjlpActvity.this.setResult(2);
						NewHouseBjlpActvity.this.finish();
					}
				});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
	}

	/**
	 * On HTTP 200 this stores the response, hides the list when it holds no fields, and otherwise
	 * replaces data.custom_field with a fresh copy of the fetched items. The adapter is not handed
	 * the new list here, and an HTTP failure does nothing.
	 */
	private void getZdy(String community_id) {
		newHouseRequest.getZdy(community_id,NhBbDdy.class, new OkHttpCallback<NhBbDdy>() {
			@Override
			public void onResponse(HttpResponse<NhBbDdy> response) throws IOException {
				if (response.response.code() == 200) {
					nhBbDdy = response.result;
					// response.result is read without a null check, so an HTTP 200 with no parsed
					// body would throw here.
					if(response.result.data == null || response.result.data.size()<=0){
						listview.setVisibility(View.GONE);
					}else {
						listview.setVisibility(View.VISIBLE);
						data.custom_field = new ArrayList<Param1>();
						data.custom_field.addAll(response.result.data);
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}
	
	class ZdyListAdapter extends BaseListAdapter<Param1> {

		private boolean isSure = true;
		/**
		 * Holds only the holder of the most recently built row; getView overwrites it on each
		 * call.
		 */
		ViewHolder viewHolder;
		private Drawable checkedDrawable;

		public ZdyListAdapter(Context context, List<Param1> list) {
			super(context, list);
		}

		@Override
		public Param1 getItem(int position) {
			return (Param1)super.getItem(position);
		}
		
		public void setSure(boolean isSure){
			this.isSure = isSure;
		}

		@Override
		public void updateUI(int position) {

		}
		class ViewHolder{
			@ViewInject(R.id.type)
			TextView type;
			@ViewInject(R.id.value)
			EditText value;
		}
		@SuppressWarnings("unchecked")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored. Each EditText
			// therefore gets exactly one watcher bound to its own position. A recycled EditText
			// would keep earlier watchers tied to other positions.
			View mView = LayoutInflater.from(mContext).inflate(R.layout.item_nh_bbzdy, null);
				viewHolder = new ViewHolder();
			x.view().inject(viewHolder, mView);
			mView.setTag(viewHolder);

			viewHolder.type.setText(mDatas.get(position).display_name);
			viewHolder.value.setText(mDatas.get(position).txt);
			viewHolder.value.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Blank or whitespace-only input is ignored, so clearing a field keeps its
					// previous txt. Non-blank text is stored untrimmed, e.g. " 12 " stays " 12 ".
					if(s !=null && !"".equals(s.toString().trim())){
						mDatas.get(position).txt = s.toString();
					}
				}
			});
			return mView;
		}
	}

}
