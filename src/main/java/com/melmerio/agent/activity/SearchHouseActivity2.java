/*
 * Lets the user pick a community name and hands it back to the caller with result code 2 and a
 * "name" extra. On start it shows a recommended list from the house request. Typing a non-empty
 * keyword starts a community search, and its results replace the recommended list. The confirm
 * button reads the selection from whichever list is visible (hline, tline or slistview). When a
 * search result is confirmed, it is also added to a JSON history stored under "sys_shouse_cache",
 * one entry per id, and the clear button empties that history.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.CommunityPickerAdapter2;
import com.melmerio.agent.adapter.CommunityPickerAdapter3;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.SearchCommunityCashResult;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SearchHouseActivity2 extends BaseActivity {


	@ViewInject(R.id.edsearch)
	private ClearEditText edsearch;

	private String name,unit;
	private String door,repple;
	private CommunityRequest mCommunityRequest;
	private DictionaryRequest mDictionaryRequest;
	
	/**
	 * 搜索房源结果
	 */
	@SuppressWarnings("unused")
	@ViewInject(R.id.slistview)
	private ListView slistview;

	@ViewInject(R.id.tlistview)
	private ListView tlistview;

	@ViewInject(R.id.hgridview)
	private GridView hgridview;

	@ViewInject(R.id.hline)
	private LinearLayout hline;

	@ViewInject(R.id.tline)
	private LinearLayout tline;

	@ViewInject(R.id.layout_door)
	private LinearLayout layout_door;
	/**
	 * 搜索适配器
	 */
	private CommunityPickerAdapter3 mSearchCommunityAdapter;
	/**
	 * 推荐列表适配器
	 */
	private CommunityPickerAdapter2 mTjCommunityAdapter;
	private CommunityPickerAdapter2 mhCommunityAdapter;
	
	private HouseRequest houseRequest;
	private List<String> mCommunityID;
	private Boolean is_agent;
	private UserInfo userInfo;
	private SearchReppleResult.Data selectDoor;
	private SearchReppleResult.Data selectRepple;
	private SearchReppleResult.Data selectUnit;
	private String selectReppleid;
	private String selectUnitid;
	private String trace = "";
	/**
	 * Column count for hgridview; init recomputes it from the screen width.
	 */
	int colnum = 1;



	/**
	 * 选中的小区
	 */
	private Community selectCommunity;

	@SuppressWarnings("unused")
	@ViewInject(R.id.clear)
	private TextView clear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_house);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("搜索房源");
		houseRequest = new HouseRequest(mContext);
		layout_door.setVisibility(View.GONE);
		is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
		userInfo= PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
		mCommunityRequest = new CommunityRequest(mContext);
		mDictionaryRequest = new DictionaryRequest(mContext);
		right.setVisibility(View.VISIBLE);
		right.setText("确定");
		
		// Fits as many 120dp cells as the screen width allows, using integer division. For
		// example, a 1080px screen at density 3 gives 1080 / 360 = 3 columns.
		colnum = (getResources().getDisplayMetrics().widthPixels) / (dpTpPx(120));
	
		hgridview.setNumColumns(colnum);
		slistview.setVisibility(View.GONE);
		// A non-empty "name" extra pre-fills the search box and shows its clear icon.
		name = getIntent().getStringExtra("name");
		if(!TextUtils.isEmpty(name)){
			edsearch.setText(name);
			edsearch.setClearIconVisible(true);
		}else{
			edsearch.setText(null);
		}
		// The screen starts on the recommended list, with both the result list and hline hidden.
		hline.setVisibility(View.GONE);
		slistview.setVisibility(View.GONE);
		tline.setVisibility(View.VISIBLE);
		getTjDatas();
	}

	@SuppressWarnings("SuspiciousNameCombination")
    public int dpTpPx(float dp){
		// Converts dp to pixels with the display density and rounds to the nearest pixel by adding
		// 0.5 before truncating. For example, 120dp at density 2.75 is 330.0 + 0.5, which
		// truncates to 330.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
	}

	@Override
	public void registerEvents() {
		super.registerEvents();

		clear.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
            	// Writes an empty string, which the confirm handler treats as no history, so the
            	// next confirmed pick starts a new history.
            	PreferenceUtils.writeStrConfig("sys_shouse_cache", "" , SearchHouseActivity2.this);
                 hline.setVisibility(View.GONE);
                 slistview.setVisibility(View.GONE);
                 tline.setVisibility(View.VISIBLE);
            }  
        });  
		
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				String name = null;
				// Picks the source of the name from the visible list: the hline grid adapter, then
				// the recommended adapter, otherwise the search adapter plus the edit text. If the
				// grid or recommended list is visible but nothing is selected there, the returned
				// name is null.
				if(hline.getVisibility()==View.VISIBLE){
					if(mhCommunityAdapter!=null && mhCommunityAdapter.getSelect()!=null){
						name = mhCommunityAdapter.getSelect().getTitle();
					}
				}else if(tline.getVisibility()==View.VISIBLE){
					if(mTjCommunityAdapter!=null && mTjCommunityAdapter.getSelect()!=null){
						name = mTjCommunityAdapter.getSelect().getTitle();
					}
				}else{
					// Reached when the result list is showing or when no list is visible.
					Community community = null;
					if (mSearchCommunityAdapter != null) {
						community = mSearchCommunityAdapter.getSelect();
					}
					if(community!=null){
						// 此处存储查询内容
						String datas= PreferenceUtils.readStrConfig("sys_shouse_cache", SearchHouseActivity2.this);
						// An empty string counts as no history, the same as a missing key.
						if(!TextUtils.isEmpty(datas)){
							SearchCommunityCashResult resultObj=GsonUtil.jsonToObject(SearchCommunityCashResult.class, datas);
							// A community whose id is already in the history is not added again,
							// so each id appears at most once.
							if(resultObj.communities.size()>0){
								boolean ish = true;
								for(Community cm:resultObj.communities){
									if(cm.getId()==community.getId()){
										ish = false;
										break;
									}
								}
								if(ish){
									resultObj.communities.add(community);
									PreferenceUtils.writeStrConfig("sys_shouse_cache", GsonUtil.objectToJson(resultObj) , SearchHouseActivity2.this);
								}
							}else{
								resultObj.communities.add(community);
								PreferenceUtils.writeStrConfig("sys_shouse_cache", GsonUtil.objectToJson(resultObj) , SearchHouseActivity2.this);
							}
						}else{
							// With no stored history, a new one is started holding just this
							// community.
							SearchCommunityCashResult resultObj= new SearchCommunityCashResult();
							resultObj.communities = new ArrayList<Community>();
							resultObj.communities.add(community);
							PreferenceUtils.writeStrConfig("sys_shouse_cache", GsonUtil.objectToJson(resultObj) , SearchHouseActivity2.this);
						}
					}
					// The edit text is returned even when no search result was picked, so a typed
					// name goes back unchanged.
					name = edsearch.getText().toString();
				}
				i.putExtra("name",name);
				setResult(2,i);
				finish();
			}
		});

		edsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// A search runs only for a non-empty trimmed keyword that differs from the picked
				// result's title. This stops the setText in the result click handler from querying
				// again for the name it just wrote.
				String keyWord = s.toString().trim();
				// 有输入时，如果点击搜索结果而已经显示确定的名字，不在进行请求
				if (TextUtils.isEmpty(keyWord)
						|| selectCommunity == null || !keyWord
							.equals(selectCommunity.getTitle())) {

					if (!TextUtils.isEmpty(keyWord)) {
						searchCommunity(keyWord);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		slistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Records the pick before writing its title into the box. Because selectCommunity
				// is already set when setText fires the watcher, no search starts for that title.
				mSearchCommunityAdapter.updateUI(position);
				Community selectedCommunity = (Community) mSearchCommunityAdapter
						.getItem(position);
				selectCommunity = selectedCommunity;

				// Holds only the latest picked id, stored as a string.
				if (mCommunityID == null) {
					mCommunityID = new ArrayList<String>();
					mCommunityID.add(selectedCommunity.getId() + "");
				} else {
					mCommunityID.clear();
					mCommunityID.add(selectedCommunity.getId() + "");
				}
				edsearch.setText(selectedCommunity.getTitle());
				slistview.setVisibility(View.GONE);
			}
		});
		
		tlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking a recommended community returns its title at once, with the same result
				// code 2 as the confirm button.
				mTjCommunityAdapter.updateUI(position);
				name = mTjCommunityAdapter.getSelect().getTitle();
				Intent i = new Intent();
				i.putExtra("name", name);
				setResult(2, i);
				finish();
			}
		});

	}

	/**
	 * Each change to a non-empty keyword starts its own asynchronous request, so several can be in
	 * flight together. The check in onResponse keeps only the one whose keyword matches the
	 * current text.
	 */
	private void searchCommunity(final String words) {
		mCommunityRequest.searchCommunity(words, SearchCommunityResult.class,
				new OkHttpCallback<SearchCommunityResult>() {

					@Override
					public void onResponse(
							HttpResponse<SearchCommunityResult> response) {
						// Only HTTP 200 switches to the result list. A response whose keyword no
						// longer matches the edit text, or matches the picked result, is ignored.
						if (!words.equals(edsearch.getText().toString().trim())
								|| (selectCommunity != null && words.equals(selectCommunity.getTitle()))) {
							return;
						}
						if (response.response.code() == 200) {
							hline.setVisibility(View.GONE);
							tline.setVisibility(View.GONE);
							slistview.setVisibility(View.VISIBLE);
							
							// The adapter is rebuilt for every accepted response, so any row
							// marked in an earlier result list is lost.
							mSearchCommunityAdapter = new CommunityPickerAdapter3(
									SearchHouseActivity2.this,
									response.result.communities);
							mSearchCommunityAdapter.setKeyWord(words);
							slistview.setAdapter(mSearchCommunityAdapter);
						} else {
							// A non-200 answer is only logged, and whatever list is showing stays
							// on screen.
							LogUtil.i("onResponse", response.response.message()
									+ "---http_code=" + response.response.code());
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						// A transport failure is only logged; the user sees no message.
						LogUtil.i("onFailure", e.getMessage());
					}
				});

	}
	
	/**
	 * Fills tlistview with recommended communities. A body code of 1001 leaves the list without an
	 * adapter and shows no message.
	 */
	private void getTjDatas() {
		houseRequest.getTjHouse(SearchCommunityResult.class,
				new OkHttpCallback<SearchCommunityResult>() {

			@Override
			public void onResponse(HttpResponse<SearchCommunityResult> response) {
				if (response.response.code() == 200) {
					if (response.result.code == 1001) {
						return;
					}
					mTjCommunityAdapter = new CommunityPickerAdapter2(SearchHouseActivity2.this,
							response.result.communities);
					tlistview.setAdapter(mTjCommunityAdapter);
					
				} else {
					AlertToast(getString(R.string.network_error));
				}
			}
			
			@Override
			public void onFailure(Call call, IOException e) {
				// A failure whose message equals this exact offline text is shown as is; any other
				// message is replaced by the generic network error string.
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
			}
		});
	}
}
