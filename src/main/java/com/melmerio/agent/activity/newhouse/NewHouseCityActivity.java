/*
 * Shows a city picker. init reads the "app_community_list" extra and requests cities with it. On
 * HTTP 200, initData turns each City.Data into a CityInfo, sorts the list and binds
 * CitySortAdapter. Tapping a row returns that city's id as a string and its name with result code
 * 1. The side letter bar jumps to the first city whose first letter matches and shows the letter
 * in hint until the finger lifts. cityInfos is shared by the adapter and both listeners, so list
 * positions index the sorted list directly.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.City;
import com.melmerio.agent.entity.CityInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.SlideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NewHouseCityActivity extends BaseActivity{

	@ViewInject(R.id.root_view)
	private View root_view;
	@ViewInject(R.id.listview)
	private MyPullUpListView listview;
	@ViewInject(R.id.sidebar)
	private SlideBar sidebar;
	@ViewInject(R.id.hint)
	private TextView hint;
	@ViewInject(R.id.ll_slidebar)
	private LinearLayout ll_slidebar;
	@ViewInject(R.id.empty)
	private ImageView empty;

	@ViewInject(R.id.ll_head)
	private LinearLayout ll_head;

	private CommonRequest commonRequest;
	private List<City.Data> cityList;
	private CitySortAdapter citySortAdapter;

	/**
	 * initData appends to this list and nothing clears it, so each successful response adds its
	 * cities again.
	 */
	private List<CityInfo> cityInfos = new ArrayList<CityInfo>();
	private String app_community_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_city);

	}

	@Override
	public void init() {
		super.init();
		setTitleText("城市选择");
		app_community_list = getIntent().getStringExtra("app_community_list");
		commonRequest = new CommonRequest(mContext);
		listview.removefooterView();
		getCity();
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The id is turned into a string by concatenation; the caller reads both extras as
				// strings.
				intent.putExtra("id", cityInfos.get(position).id+"");
				intent.putExtra("name", cityInfos.get(position).getName());
				NewHouseCityActivity.this.setResult(1,intent);
				NewHouseCityActivity.this.finish();
			}
		});
		sidebar.setOnSelectListener(new SlideBar.OnSelectListener() {
			@Override
			public void onSelect(String letter) {
				// 该字母首次出现的位置
				hint.setVisibility(View.VISIBLE);
				hint.setText(letter);
				// This is a linear, case-insensitive scan of the sorted list, e.g. "b" matches a
				// city whose first letter is "B". If no city matches, the scroll position is left
				// unchanged.
				for(int i = 0;i<cityInfos.size();i++){
					if(letter.equalsIgnoreCase(cityInfos.get(i).getFirstLetter())){
						listview.setSelection(i);
						break;
					}
				}
			}

			@Override
			public void onMoveUp(String letter) {
				hint.setVisibility(View.GONE);
			}
		});
	}

	private void getCity() {
		commonRequest.getCity(app_community_list,City.class, new OkHttpCallback<City>() {
			@Override
			public void onResponse(HttpResponse<City> response) throws IOException {
				if (response.response.code() == 200) {
					cityList = new ArrayList<City.Data>();
					// response.result.data must be non-null here; addAll would throw on null.
					cityList.addAll(response.result.data);
					initData();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	private void initData(){
		for(City.Data data : cityList){
			CityInfo mCityBean = new CityInfo(data.id,data.name,data.pinyin);
			cityInfos.add(mCityBean);
		}
		// The sort uses CityInfo's natural ordering. The letter headers depend on it, because a
		// header appears only at the first index of each letter.
		Collections.sort(cityInfos);
		// The first load creates and binds the adapter; later loads pass the same list to
		// updateListview with searching off.
		if(citySortAdapter == null){
			citySortAdapter = new CitySortAdapter(mContext,cityInfos);
			listview.setAdapter(citySortAdapter);
		}else{
			citySortAdapter.updateListview(false,cityInfos);
		}
	}


	class CitySortAdapter extends BaseListAdapter {

		/**
		 * The adapter keeps its own list reference, and getCount, getItem and getView read it, so
		 * updateListview can swap the data.
		 */
		private List<CityInfo> list;

		public CitySortAdapter(Context context,List<CityInfo> list) {
			super(context, list);
			this.list = list;
			agentId = PreferenceUtils.readIntConfig("userid", context,0);
		}


		private CustomDialog.Builder builder;
		private int agentId;
		private boolean isSearching = false;

		/**
		 * Passing isSearching true hides every letter header, whatever the list order.
		 */
		public void updateListview(boolean isSearching,List<CityInfo> list){
			this.isSearching = isSearching;
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		// 该首字母在列表中第一次出现的位置，没有则返回-1
		public int getPositionForSection(String sectionNum) {
			for (int i = 0; i < getCount(); i++) {
				if (sectionNum.equalsIgnoreCase(list.get(i).getFirstLetter())) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CityInfo mcontent = list.get(position);
			ViewHolder viewHolder = null;
			// Rows are recycled: views are looked up once per new row and kept in the tag, so
			// later calls only rebind.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
				viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);

				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
				viewHolder.role = (TextView) convertView.findViewById(R.id.role);
				viewHolder.department = (TextView) convertView.findViewById(R.id.department);
				viewHolder.talk = (ImageView) convertView.findViewById(R.id.talk);
				viewHolder.call = (ImageView) convertView.findViewById(R.id.call);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			//根据position获取分类的首字母
			String catalog = list.get(position).getFirstLetter();
			if(!isSearching){
				//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
				if (position == getPositionForSection(catalog)) {
					viewHolder.catalog.setVisibility(View.VISIBLE);
					viewHolder.catalog.setText(mcontent.getFirstLetter().toUpperCase());
				} else {
					viewHolder.catalog.setVisibility(View.GONE);
				}
			}else{
				viewHolder.catalog.setVisibility(View.GONE);
			}

			viewHolder.name.setText(mcontent.getName());
			viewHolder.name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.getId();
				}
			});
			return convertView;
		}

		@Override
		public void updateUI(int position) {

		}

		/**
		 * Only catalog and name are set by getView; the other views are looked up but left as the
		 * layout defines them.
		 */
		final class ViewHolder {
			TextView catalog;//显示字母
			ImageView avatar;
			TextView name;
			TextView department;
			TextView role;
			ImageView call;
			ImageView talk;
		}
	}
}
