/*
 * Lets the user narrow a house search step by step: community, then building, then unit, then
 * room. Typing in any of the four fields starts a server lookup, and all four kinds of result
 * share one list (slistview). The field `index` records which level that list holds, so a tap is
 * routed back to the right field. Each level needs the id picked at the level above: building
 * search needs csid, unit search needs selectReppleid, and room search needs selectUnitid. The
 * confirm button returns the field texts and ids with result code 2. Picked communities go into a
 * preference cache of at most six entries, newest first.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunityPickerAdapter2;
import com.melmerio.agent.adapter.CommunityPickerAdapter3;
import com.melmerio.agent.adapter.RepplePickerAdapter;
import com.melmerio.agent.databinding.ActivitySearchHouseBinding;
import com.melmerio.agent.entity.BaseEntity;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchHouseActivity1 extends BaseActivity {
    public TextView title;
    public ImageView back;
    public TextView right;

    /**
     * Three community adapters, one for each list: recommendations in tlistview, live search
     * results in slistview, and the history grid in hgridview.
     */
    private CommunityPickerAdapter2 mTjCommunityAdapter;
    private CommunityPickerAdapter3 mSearchCommunityAdapter;
    private CommunityPickerAdapter4 mhgCommunityAdapter;

    /**
     * All three are rebuilt on each successful lookup and shown in the same slistview, so only the
     * one matching the current `index` is in view.
     */
    private RepplePickerAdapter mSearchReppleAdapter;//搜索楼栋适配器
    private RepplePickerAdapter mSearchUnitAdapter;//搜索单元适配器
    private RepplePickerAdapter mSearchRoomAdapter;//搜索房间适配器


    private String trace = "";
    private UserInfo userInfo;
    private Boolean is_agent;
    /**
     * communityRequest only loads the history grid; mCommunityRequest does the live searches and
     * saveCommunity.
     */
    private HouseRequest houseRequest;
    private CommunityRequest communityRequest;
    private CommunityRequest mCommunityRequest;
    private DictionaryRequest mDictionaryRequest;

    private String name;//小区名称
    private String csid;//小区Id
    private String repple;//楼栋名称
    private String reppleid;//楼栋Id
    private String unit;//单元名称
    private String door;//门牌号
    /**
     * door holds the room's name and door1 the text shown in the room field. The confirm button
     * sends both only when a room was picked from the list, and init prefers door1 for display.
     */
    private String door1;//门牌号
    /**
     * selectReppleid gates searchUnit and selectUnitid gates searchRoom; while either is null, the
     * lookup below it sends no request.
     */
    private String selectReppleid, selectUnitid;//选中的id
    private Community selectCommunity;
    private SearchReppleResult.Data selectRepple, selectUnit, selectDoor;
    /**
     * Column count of the history grid, computed in init from the screen width.
     */
    int colnum = 1;

    private ActivitySearchHouseBinding binding;

    /**
     * Which level slistview holds: -1 before any search result arrives, then 0 community, 1
     * building, 2 unit, 3 room, set by the search callbacks.
     */
    private int index = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding supplies the search views, while the title bar views are still looked up by
        // id in init.
        binding = ActivitySearchHouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();

    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        right = (TextView) findViewById(R.id.right);
        if (title != null) {
            title.setText("搜索房源");
        }
        houseRequest = new HouseRequest(mContext);
        communityRequest = new CommunityRequest(mContext);
        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
        userInfo = PreferenceUtils.readObjectConfig("user_info", SearchHouseActivity1.this, UserInfo.class);

        mCommunityRequest = new CommunityRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);


        // The title bar's right button becomes the confirm action that returns the selection to
        // the caller.
        right.setVisibility(View.VISIBLE);
        right.setText("确定");

        // One grid column per 100dp of screen width, rounded down. For example, 1080px wide at
        // density 2.625: dpTpPx(100) is 263, and 1080 / 263 gives 4 columns.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        colnum = dm.widthPixels / dpTpPx(100);
        binding.hgridview.setNumColumns(colnum);
        binding.slistview.setVisibility(View.GONE);
        // Fields are pre-filled from the intent extras the caller passed, the same keys the
        // confirm button writes back. Setting the text here fires the text watchers only if
        // registerEvents already ran.
        csid = getIntent().getStringExtra("csid");
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            binding.edsearch.setText(name);
            binding.edsearch.setClearIconVisible(true);
        } else {
            binding.edsearch.setText(null);
        }
        // The "rid" extra carries the building name. The building id is adopted only when
        // non-empty, so unit search stays blocked without it.
        repple = getIntent().getStringExtra("rid");
        if (!TextUtils.isEmpty(repple)) {
            binding.edtRidgepole.setText(repple);
            binding.edtRidgepole.setClearIconVisible(true);
        } else {
            binding.edtRidgepole.setText(null);
        }
        reppleid = getIntent().getStringExtra("reppleid");
        if (!TextUtils.isEmpty(reppleid)) {
            this.selectReppleid = reppleid;
        }
        unit = getIntent().getStringExtra("unit");
        if (!TextUtils.isEmpty(unit)) {
            binding.edtUnit.setText(unit);
            binding.edtUnit.setClearIconVisible(true);
        } else {
            binding.edtUnit.setText(null);
        }

        // door1 (the displayed room text) wins over door. The clear icon is shown only in the
        // door1 case.
        door = getIntent().getStringExtra("door");
        door1 = getIntent().getStringExtra("door1");
        if (!TextUtils.isEmpty(door1)) {
            binding.edtDoor.setText(door1);
            binding.edtDoor.setClearIconVisible(true);
        } else if (!TextUtils.isEmpty(door)) {
            binding.edtDoor.setText(door);
        } else {
            binding.edtDoor.setText(null);
        }
        // Both loads are asynchronous and fill separate lists, so they may finish in either order.
        getHistory();
        getTjDatas();

    }

    /**
     * Fills the history grid from the server's cached community list. Failures are ignored and
     * non-200 responses change nothing.
     */
    private void getHistory() {
        communityRequest.getCashCommunityList(SearchCommunityCashResult.class, new OkHttpCallback<SearchCommunityCashResult>() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<SearchCommunityCashResult> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {

                    // With data, the history header line is shown and a fresh grid adapter
                    // replaces any earlier one; the search list stays hidden so history and
                    // recommendations show.
                    if (httpResponse.result.data != null
                            && httpResponse.result.data.size() > 0) {
                        binding.hline.setVisibility(View.VISIBLE);
                        binding.slistview.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.VISIBLE);
                        mhgCommunityAdapter=new CommunityPickerAdapter4(SearchHouseActivity1.this,httpResponse.result.data);
                        binding.hgridview.setAdapter(mhgCommunityAdapter);
                    } else {
                        binding.hline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.VISIBLE);
                        if(mhgCommunityAdapter!=null){
                            mhgCommunityAdapter.setDataSource(null);
                        }
                    }
                }

            }
        });


    }

    /**
     * Converts a dp value to pixels, adding 0.5 before the int cast so the result rounds to
     * nearest. At density 3.0, 100 gives 300.5 and then 300.
     */
    public int dpTpPx(float pxValue){
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue , getResources().getDisplayMetrics())+0.5);
    }

    /**
     * Records a community in the "sale_shouse_cache" preference as JSON. Duplicates are skipped by
     * id, the newest entry goes to the front, and the list is capped at six.
     */
    private void savec(Community community) {
        String temp = PreferenceUtils.readStrConfig("sale_shouse_cache", this);
        // An empty or missing preference, including the empty string written by the clear button,
        // falls through to build a new one-entry list.
        if (!TextUtils.isEmpty(temp)) {
            SearchCommunityCashResult searchCommunityCashResult = GsonUtil.jsonToObject(SearchCommunityCashResult.class, temp);
            // A community already present leaves the cache untouched, including its position.
            if(searchCommunityCashResult.communities.size()>0){
                for (Community community1 : searchCommunityCashResult.communities) {
                    if(community1.getId()==community.getId()){
                        return;
                    }
                }
            }

            // With six entries, the oldest (last) is dropped before inserting at the front. For
            // example, [A,B,C,D,E,F] plus G becomes [G,A,B,C,D,E].
            if (searchCommunityCashResult.communities.size() >= 6) {
                searchCommunityCashResult.communities.remove(searchCommunityCashResult.communities.size() - 1);
                searchCommunityCashResult.communities.add(0, community);
            } else {
                searchCommunityCashResult.communities.add(0, community);
            }

            PreferenceUtils.writeStrConfig("sale_shouse_cache", GsonUtil.objectToJson(searchCommunityCashResult), this);
            return;
        }
        SearchCommunityCashResult searchCommunityCashResult = new SearchCommunityCashResult();
        searchCommunityCashResult.communities = new ArrayList<>();
        searchCommunityCashResult.communities.add(community);
        PreferenceUtils.writeStrConfig("sale_shouse_cache", GsonUtil.objectToJson(searchCommunityCashResult), this);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Hides the keyboard before closing. No result is set, so the caller gets no selection
        // data back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        // A history tap marks the item, then takes the selection from the adapter rather than the
        // position.
        binding.hgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mhgCommunityAdapter.updateUI(position);
                Community temp = mhgCommunityAdapter.getSelect();
                selectCommunity = temp;
                csid = selectCommunity.getId() + "";
                // selectCommunity is assigned before setText, so the search-field watcher sees
                // matching text and skips a new community search.
                binding.edsearch.setText(selectCommunity.getTitle());
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes the local history cache and hides the history header; the grid adapter
                // itself is left as is.
                PreferenceUtils.writeStrConfig("sale_shouse_cache", "", SearchHouseActivity1.this);
                binding.hline.setVisibility(View.GONE);
                binding.slistview.setVisibility(View.GONE);
                binding.tline.setVisibility(View.VISIBLE);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存选中的小区
                if (mSearchCommunityAdapter != null) {
                    // A selection in the live-search adapter overrides csid. If that adapter
                    // exists but nothing is selected, csid becomes null, and neither saveCommunity
                    // nor the returned csid carries a community.
                    Community community = mSearchCommunityAdapter.getSelect();
                    if (community != null) {
                        savec(community);
                        csid = community.getId() + "";
                    } else {
                        csid = null;
                    }
                }
                // Reports the chosen community to the server; the response and any failure are
                // ignored.
                if (!TextUtils.isEmpty(csid)) {
                    saveCommunity();
                }
                String communityname = binding.edsearch.getText().toString();
                String reppleStr = binding.edtRidgepole.getText().toString();
                String unitStr = binding.edtUnit.getText().toString();
                String door = binding.edtDoor.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("name", communityname);
                intent.putExtra("repple", reppleStr);
                intent.putExtra("reppleid", selectReppleid);
                intent.putExtra("unit", unitStr);
                // A room picked from the list sends its name as "door" and the field text as
                // "door1". Typed text alone goes out only as "door".
                if (selectDoor != null) {
                    intent.putExtra("door", selectDoor.name);
                    intent.putExtra("door1", door);
                } else {
                    intent.putExtra("door", door);
                }
                intent.putExtra("csid", csid);
                // Result code 2 is what the caller receives along with these extras; the keyboard
                // is hidden before finishing.
                setResult(2, intent);
                hideKeySoftWindow();
                finish();
            }
        });

        //输入框改变
        binding.edsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // Returns early when the text equals the picked community's title. This is the
                // case right after the code itself sets the title on a tap, and it avoids
                // re-searching and reopening the list.
                if (!TextUtils.isEmpty(temp) && selectCommunity != null && temp.equals(selectCommunity.getTitle())) {
                    return;
                }
                // Any other non-empty text starts a community search. Clearing the field resets
                // building, unit and room, both their texts and their selections, since they only
                // make sense under a community.
                if (!TextUtils.isEmpty(temp)) {

                    searchCommunity(temp);
                } else {
                    //无小区名称
                    selectCommunity = null;
                    csid = null;
                    binding.edtRidgepole.setText(null);
                    binding.edtRidgepole.setClearIconVisible(false);
                    selectReppleid = null;
                    selectRepple = null;
                    binding.edtUnit.setText(null);
                    binding.edtUnit.setClearIconVisible(false);
                    selectUnit = null;
                    selectUnitid = null;
                    binding.edtDoor.setText(null);
                    binding.edtDoor.setClearIconVisible(false);
                    selectDoor = null;
                }
            }
        });

        //楼栋输入
        binding.edtRidgepole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // Text equal to the picked building's name is the code's own setText after a tap,
                // so nothing is done.
                if (!TextUtils.isEmpty(temp)) {
                    if (selectRepple != null && temp.trim().equals(selectRepple.name)) {
                        return;
                    }
                }

                // Any edit drops the building id, so unit search stays blocked until a building is
                // picked from the list again.
                if (!TextUtils.isEmpty(temp)) {
                    selectReppleid = null;
                    searchRepple(temp);
                } else {
                    selectReppleid = null;
                }
            }
        });
        // Touching an empty building field searches with an empty string, which lists the
        // buildings of the current community without typing.
        binding.edtRidgepole.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtRidgepole.getText().toString())) {
                        String temp = binding.edtRidgepole.getText().toString().trim();
                        selectReppleid = null;
                        searchRepple(temp);
                    }
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // work normally.
                return false;
            }
        });
        //单元
        binding.edtUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    if (selectUnit != null && temp.trim().equals(selectUnit.name)) {
                        return;
                    }
                }
                // Unlike the building field, an edited unit text keeps selectUnitid and does not
                // clear the room.
                if (!TextUtils.isEmpty(temp)) {
                    searchUnit(temp);
                }
            }
        });
        // Same empty-field touch behaviour as the building field, here listing units of the
        // selected building.
        binding.edtUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtUnit.getText().toString())) {
                        String temp = binding.edtUnit.getText().toString().trim();
                        searchUnit(temp);
                    }
                }
                return false;
            }
        });
        //房间
        binding.edtDoor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    // A picked room is shown by show_name, so both name and show_name count as the
                    // code's own text and skip a re-search.
                    if (selectDoor != null && (temp.trim().equals(selectDoor.name) || temp.trim().equals(selectDoor.show_name))) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(temp)) {
                    searchRoom(temp);
                }
            }
        });
        // Touching an empty room field lists the rooms of the selected unit.
        binding.edtDoor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtDoor.getText().toString())) {
                        String temp = binding.edtDoor.getText().toString().trim();
                        searchRoom(temp);
                    }
                }
                return false;
            }
        });
        // Routes a tap on the shared result list by `index`. Each branch stores the selection
        // before setting the field text, so that field's watcher returns early, and then hides the
        // list.
        binding.slistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (index == 0) {
                    //小区
                    mSearchCommunityAdapter.updateUI(position);
                    Community temp = mSearchCommunityAdapter.getItem(position);
                    selectCommunity = temp;
                    // csid becomes the id as text, the form searchRepple and the confirm result
                    // expect.
                    csid = selectCommunity.getId() + "";
                    binding.edsearch.setText(selectCommunity.getTitle());
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 1) {
                    //楼栋
                    mSearchReppleAdapter.updateUI(position);
                    SearchReppleResult.Data data = mSearchReppleAdapter.getItem(position);
                    selectRepple = data;
                    // Setting the building id here is what opens the unit search for this
                    // building.
                    selectReppleid = data.id;
                    binding.edtRidgepole.setText(data.name);
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 2) {
                    //单元
                    mSearchUnitAdapter.updateUI(position);
                    SearchReppleResult.Data data = mSearchUnitAdapter.getItem(position);
                    selectUnit = data;
                    binding.edtUnit.setText(data.name);
                    // Setting the unit id here is what lets searchRoom send requests.
                    selectUnitid = data.id;
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 3) {
                    //房间
                    mSearchRoomAdapter.updateUI(position);
                    SearchReppleResult.Data data = mSearchRoomAdapter.getItem(position);
                    selectDoor = data;
                    // Only selectDoor is stored; rooms have no separate id field in this activity.
                    binding.edtDoor.setText(data.show_name);
                    binding.slistview.setVisibility(View.GONE);
                }
            }
        });
        // A tap on a recommended community is written to the local history at once, then treated
        // like any other community pick.
        binding.tlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //推荐小区选中
                mTjCommunityAdapter.updateUI(i);
                Community temp = mTjCommunityAdapter.getSelect();
                //保存历史
                savec(temp);
                selectCommunity = temp;
                csid = selectCommunity.getId() + "";
                binding.edsearch.setText(selectCommunity.getTitle());
            }
        });
    }

    /**
     * Sends the chosen csid to the server without waiting. The reply is not read, so the caller's
     * result does not depend on it.
     */
    private void saveCommunity() {
        mCommunityRequest.saveCommunity(csid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {

            }
        });
    }

    /**
     * Searches rooms within the selected community, building and unit. Nothing is sent until a
     * unit is picked, since selectUnitid stays null until then.
     */
    private void searchRoom(final String roomStr) {
        if (selectUnitid != null) {
            mCommunityRequest.searchRoom(csid, selectReppleid, selectUnitid, roomStr, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }

                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    // Drops a response whose keyword no longer matches the room field, so a slow
                    // older reply cannot overwrite newer results.
                    if (!roomStr.equals(binding.edtDoor.getText().toString().trim())) {
                        return;
                    }
                    // On success the history and recommendation sections are hidden to make room
                    // for the result list; other codes are only logged.
                    if (httpResponse.response.code() == 200) {
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        index = 3;
                        mSearchRoomAdapter = new RepplePickerAdapter(SearchHouseActivity1.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchRoomAdapter);
                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }
                }
            });
        }
    }

    /**
     * Searches units of the selected building; it needs selectReppleid, which only a tap in the
     * building results sets.
     */
    private void searchUnit(final String unitStr) {
        if (selectReppleid != null) {
            mCommunityRequest.searchUnit(csid, selectReppleid, unitStr, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }

                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    // Stale replies for an older unit text are discarded.
                    if (!unitStr.equals(binding.edtUnit.getText().toString().trim())) {
                        return;
                    }
                    if (httpResponse.response.code() == 200) {
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        index = 2;
                        mSearchUnitAdapter = new RepplePickerAdapter(SearchHouseActivity1.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchUnitAdapter);
                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }
                }
            });
        }
    }

    /**
     * Searches buildings of the current community; with no csid the call does nothing.
     */
    private void searchRepple(final String repple) {
        if (!TextUtils.isEmpty(csid)) {
            mCommunityRequest.searchRepple(csid, repple, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }

                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    // Stale replies for an older building text are discarded.
                    if (!repple.equals(binding.edtRidgepole.getText().toString().trim())) {
                        return;
                    }
                    if (httpResponse.response.code() == 200) {
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        index = 1;
                        mSearchReppleAdapter = new RepplePickerAdapter(SearchHouseActivity1.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchReppleAdapter);

                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }

                }
            });
        }
    }

    /**
     * Each response for the current search text replaces the list adapter, and the keyword is
     * passed to the adapter along with the results. A response for an older keyword is ignored.
     */
    private void searchCommunity(String key) {
        mCommunityRequest.searchCommunity(key, SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }

            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> httpResponse) {
                // The keyword is compared with the trimmed field text, matching the trim done by
                // the watcher that passed it in.
                if (!key.equals(binding.edsearch.getText().toString().trim())) {
                    return;
                }
                // Non-200 replies leave whatever list is showing and only log the status.
                if (httpResponse.response.code() == 200) {
                    binding.hline.setVisibility(View.GONE);
                    binding.tline.setVisibility(View.GONE);
                    binding.slistview.setVisibility(View.VISIBLE);
                    index = 0;
                    mSearchCommunityAdapter = new CommunityPickerAdapter3(SearchHouseActivity1.this, httpResponse.result.communities);
                    mSearchCommunityAdapter.setKeyWord(key);
                    binding.slistview.setAdapter(mSearchCommunityAdapter);
                }
                else {
                    LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                }
            }
        });
    }

    /**
     * Loads the recommended communities into tlistview once at start.
     */
    private void getTjDatas() {
        houseRequest.getTjHouse(SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception text is shown only when it equals the network-unavailable message;
                // any other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    // Result code 1001 leaves the recommendation list without an adapter; any
                    // other code builds one from communities.
                    if (httpResponse.result.code == 1001) {
                    } else {
                        mTjCommunityAdapter = new CommunityPickerAdapter2(SearchHouseActivity1.this, httpResponse.result.communities);
                        binding.tlistview.setAdapter(mTjCommunityAdapter);
                    }

                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }

    private void initCommunity(String csid) {
    }
    /**
     * Grid adapter for the history communities. It keeps one selected position that the grid's
     * item click reads back through getSelect.
     */
    public class CommunityPickerAdapter4 extends BaseListAdapter<Community> {
        ViewHolder viewHolder;
        /**
         * -1 means no item has been tapped yet.
         */
        private int mUpdatePos = -1;

        public CommunityPickerAdapter4(Context context, List<Community> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int selPos) {
            mUpdatePos = selPos;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has been called. After that it returns the item at the
         * stored position in the current data.
         */
        public Community getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        /**
         * Rows are recycled: a new view is inflated only when convertView is null, otherwise the
         * holder stored in its tag is reused.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hhouse, null);
                viewHolder = new ViewHolder();
                // xUtils fills the holder's @ViewInject fields from the inflated row by resource
                // id.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Community object = mDatas.get(i);
            viewHolder.name.setText(object.getTitle());

            return convertView;
        }

        /**
         * Holds the row views found by the annotations; only name is written in getView.
         */
        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;

        }
    }
}
