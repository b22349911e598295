/*
 * An Android screen for finding houses and clients, built as two tabs that share one layout
 * binding. On the house tab the user picks a community from a server keyword search, a recommended
 * list or a history grid. Ridgepole, unit and room lookups then run in order, each needing the id
 * chosen at the step before, and their results share one list that the index field tells apart.
 * The right button passes the chosen values to HouseActivity1. The client tab reads a client
 * history from preferences, loads recommended clients and searches by keyword, opening
 * ClientDetailActivity1 on a pick. savec and savecc keep the two local histories.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ClientPickerAdapter1;
import com.melmerio.agent.adapter.ClientPickerAdapter2;
import com.melmerio.agent.adapter.CommunityPickerAdapter2;
import com.melmerio.agent.adapter.CommunityPickerAdapter3;
import com.melmerio.agent.adapter.RepplePickerAdapter;
import com.melmerio.agent.databinding.ActivityFindHcBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Client;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetClient;
import com.melmerio.agent.entity.SearchClientCashResult;
import com.melmerio.agent.entity.SearchCommunityCashResult;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FindHcActivity extends BaseActivity {
    /**
     * Looked up with findViewById rather than through binding. The right button is shown only
     * while the house tab is active.
     */
    public ImageView back;
    public TextView right;
    /**
     * Assigned in onCreate before bindingData, and every view lookup in init and registerEvents
     * goes through it, so it has to be set before those run.
     */
    private ActivityFindHcBinding binding;

    /**
     * Filled by getTjDatas with recommended communities; the tlistview click handler reads its
     * selected row.
     */
    private CommunityPickerAdapter2 mTjCommunityAdapter;
    /**
     * Replaced by each accepted searchCommunity response. The right button treats its selected row
     * as the community to use.
     */
    private CommunityPickerAdapter3 mSearchCommunityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before anything else touches views.
        binding = ActivityFindHcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        // Builds the type options, the request objects and the history grid's column count, shows
        // the house tab, and then starts the community history and recommended loads.
        super.init();
        right = findViewById(R.id.right);
        back = findViewById(R.id.back);
        communityRequest = new CommunityRequest(mContext);

        // Two house-type options with ids 0 and 1 for the housetype picker; clientObjects below
        // holds the two options for the clienttype picker.
        BaseObject baseObject = new BaseObject(0, "出售", "");
        BaseObject baseObject1 = new BaseObject(1, "出租", "");
        houseObjects.add(baseObject);
        houseObjects.add(baseObject1);

        BaseObject b = new BaseObject(0, "求购", "");
        BaseObject b1 = new BaseObject(1, "求租", "");
        clientObjects.add(b);
        clientObjects.add(b1);

        // The grid gets one column per 100dp of screen width, using integer division. For example,
        // a 1080 px wide screen at density 3 gives dpTpPx(100) = 300, and 1080 / 300 = 3 columns.
        colnum = getResources().getDisplayMetrics().widthPixels / dpTpPx(100);
        binding.hgridview.setNumColumns(colnum);
        mCommunityRequest = new CommunityRequest(mContext);
        houseRequest = new HouseRequest(mContext);
        clientRequest = new ClientRequest(mContext);
        homeRequest = new HomeRequest(mContext);

        // This starting state matches what the fhline handler sets when the house tab is tapped.
        binding.fhouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.view1.setVisibility(View.VISIBLE);
        binding.view2.setVisibility(View.INVISIBLE);
        binding.linehouse.setVisibility(View.VISIBLE);
        binding.lineclient.setVisibility(View.GONE);

        mValuePairDialog = new ValuePairSelectorDialog(this);

        // Both calls are asynchronous. Their callbacks fill the history grid and the recommended
        // list later, in whatever order the responses arrive.
        getHistory();
        getTjDatas();
    }

    private void getHistory() {

        // Loads the community history from the server into hgridview. Only an HTTP 200 changes the
        // screen; other codes and failures leave it as it was.
        communityRequest.getCashCommunityList(SearchCommunityCashResult.class, new OkHttpCallback<SearchCommunityCashResult>() {

            @Override
            public void onResponse(HttpResponse<SearchCommunityCashResult> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null && httpResponse.result.data.size() > 0) {
                        // When there is history, its row is shown and the search result list is
                        // hidden so the history and recommendations are visible.
                        binding.hline.setVisibility(View.VISIBLE);
                        binding.slistview.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.VISIBLE);
                        mhgCommunityAdapter = new CommunityPickerAdapter4(FindHcActivity.this, httpResponse.result.data);
                        binding.hgridview.setAdapter(mhgCommunityAdapter);
                    } else {
                        binding.hline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.VISIBLE);
                        // An empty history hides the row and empties any adapter left over from an
                        // earlier load.
                        if (mhgCommunityAdapter != null) mhgCommunityAdapter.setDataSource(null);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    public int dpTpPx(float dpValue) {
        Resources r = getResources();
        // applyDimension multiplies the dp value by the display density.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, r.getDisplayMetrics());
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 100dp at density 2.625 is 262.5, which becomes 263.
        return (int) (px + 0.5);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is closed before the screen finishes, so it is not left on top
                // of the previous screen.
                dismissInputMethod();
                finish();
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes an empty string to the community history key, so the next savec starts a
                // new one-entry list. The history row is then hidden.
                PreferenceUtils.writeStrConfig("sale_home_house_cache", "", FindHcActivity.this);
                binding.hline.setVisibility(View.GONE);
                binding.slistview.setVisibility(View.GONE);
                binding.tline.setVisibility(View.VISIBLE);
            }
        });
        binding.cclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same for the client history key that savecc and the fcline handler use.
                PreferenceUtils.writeStrConfig("sale_home_client_cache", "", FindHcActivity.this);
                binding.chline.setVisibility(View.GONE);
                binding.sclistview.setVisibility(View.GONE);
                binding.ctline.setVisibility(View.VISIBLE);
            }
        });
        binding.slistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // index records which lookup last filled slistview: 0 community, 1 ridgepole, 2
                // unit, 3 room. While it is still -1, a tap matches no branch and does nothing.
                if (index == 0) {
                    mSearchCommunityAdapter.updateUI(i);
                    Community c = mSearchCommunityAdapter.getSelect();
                    // The selection is stored before setText. The searchhouse watcher fires on
                    // setText, sees the text equal to the selected title and returns, so no new
                    // search starts.
                    selectCommunity = c;
                    csid = "" + c.getId();
                    binding.searchhouse.setText(c.getTitle());
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 1) {
                    mSearchReppleAdapter.updateUI(i);
                    SearchReppleResult.Data data = mSearchReppleAdapter.getItem(i);
                    // selectRepple is set before setText, so the ridgepole watcher returns early
                    // and keeps selectReppleid. Without that, the watcher would clear the id that
                    // unit searches need.
                    selectRepple = data;
                    selectReppleid = data.id;
                    binding.edtRidgepole.setText(data.name);
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 2) {
                    mSearchUnitAdapter.updateUI(i);
                    SearchReppleResult.Data data = mSearchUnitAdapter.getItem(i);
                    selectUnit = data;
                    binding.edtUnit.setText(data.name);
                    // The unit id that searchRoom requires is recorded here. The unit watcher has
                    // already returned early because selectUnit was set before setText.
                    selectUnitid = selectUnit.id;
                    binding.slistview.setVisibility(View.GONE);
                } else if (index == 3) {
                    mSearchRoomAdapter.updateUI(i);
                    SearchReppleResult.Data data = mSearchRoomAdapter.getItem(i);
                    selectDoor = data;
                    // The field shows show_name. The door watcher accepts show_name or name, and
                    // the right button reads selectDoor.name.
                    binding.edtDoor.setText(data.show_name);
                    binding.slistview.setVisibility(View.GONE);
                }
            }
        });

        binding.tlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A recommended community is picked: it is added to the local history, becomes the
                // selection, and its id becomes csid for the ridgepole search.
                mTjCommunityAdapter.updateUI(i);
                Community c = mTjCommunityAdapter.getSelect();
                savec(c);
                selectCommunity = c;
                csid = "" + c.getId();
                binding.searchhouse.setText(selectCommunity.getTitle());
                binding.tlistview.setVisibility(View.GONE);
            }
        });
        binding.hlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mhCommunityAdapter.updateUI(i);
                Intent intent = new Intent(FindHcActivity.this, HouseActivity1.class);
                intent.putExtra("from", 6);
                intent.putExtra("category", binding.housetype.getText().toString());
                intent.putExtra("name", mhCommunityAdapter.getSelect().getTitle());
                intent.putExtra("csid", "" + mhCommunityAdapter.getSelect().getId());
                startActivity(intent);
            }
        });
        binding.chgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A client history cell opens the client detail screen for that id with request
                // code 1.
                mhClientAdapter.updateUI(i);
                startActivityForResult(new Intent(FindHcActivity.this, ClientDetailActivity1.class).putExtra("id", mhClientAdapter.getSelect().id), 1);
            }
        });
        binding.hgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A history cell opens the house list for that community at once. The category is
                // the text currently shown in the housetype field.
                mhgCommunityAdapter.updateUI(i);
                Intent intent = new Intent(FindHcActivity.this, HouseActivity1.class);
                intent.putExtra("from", 6);
                intent.putExtra("category", binding.housetype.getText().toString());
                intent.putExtra("name", mhgCommunityAdapter.getSelect().getTitle());
                intent.putExtra("csid", "" + mhgCommunityAdapter.getSelect().getId());
                startActivity(intent);
            }
        });
        binding.sclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A client search result is first stored in the client history through savecc,
                // then its detail screen is opened.
                mSClientAdapter.updateUI(i);
                Client c = mSClientAdapter.getSelect();
                savecc(c);
                startActivityForResult(new Intent(FindHcActivity.this, ClientDetailActivity1.class).putExtra("id", c.id), 1);
            }
        });

        binding.tclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Recommended clients follow the same path: store in history, then open the
                // details.
                mTjClientAdapter.updateUI(i);
                Client c = mTjClientAdapter.getSelect();
                savecc(c);
                startActivityForResult(new Intent(FindHcActivity.this, ClientDetailActivity1.class).putExtra("id", mTjClientAdapter.getSelect().id), 1);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View view, int i) {
                // Writes the name of the first selected option into the view that opened the
                // dialog. For housetype and clienttype that text is later sent as the category or
                // tag.
                if (view instanceof TextView) {
                    ((TextView) view).setText(list.get(0).name);
                }
                int id = view.getId();
            }
        });
        binding.housetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                // The tapped view is passed in, so the pick is written back to that same view by
                // the select listener above.
                mValuePairDialog.setOptionData(houseObjects, view);
            }
        });
        binding.clienttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(clientObjects, view);
            }
        });
        binding.fhline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the house tab: shows the right button and the house layout, and
                // moves the highlight color to the house label.
                binding.view1.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.INVISIBLE);
                binding.linehouse.setVisibility(View.VISIBLE);
                binding.lineclient.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                binding.fhouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.fclient.setTextColor(getResources().getColor(R.color.blackfont1));
            }
        });
        binding.fcline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the client tab. It hides the right button, so a house search can
                // only be submitted from the house tab.
                right.setVisibility(View.INVISIBLE);
                binding.view1.setVisibility(View.INVISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
                binding.linehouse.setVisibility(View.GONE);
                binding.lineclient.setVisibility(View.VISIBLE);
                binding.fhouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.fclient.setTextColor(getResources().getColor(R.color.dhzjcolor));
                // The client history is read again from preferences on every switch. An empty or
                // missing value hides the history row, and a non-empty list is rebuilt into
                // chgridview.
                String data = PreferenceUtils.readStrConfig("sale_home_client_cache", FindHcActivity.this);
                if (!TextUtils.isEmpty(data)) {
                    SearchClientCashResult c = GsonUtil.jsonToObject(SearchClientCashResult.class, data);
                    if (c.clients.size() == 0) {
                        binding.chline.setVisibility(View.GONE);
                        binding.sclistview.setVisibility(View.GONE);
                        binding.ctline.setVisibility(View.VISIBLE);
                        if (mhClientAdapter != null) mhClientAdapter.setDataSource(null);
                    } else {
                        binding.chline.setVisibility(View.VISIBLE);
                        binding.sclistview.setVisibility(View.GONE);
                        binding.ctline.setVisibility(View.VISIBLE);
                        mhClientAdapter = new ClientAdapter(FindHcActivity.this, c.clients);
                        binding.chgridview.setAdapter(mhClientAdapter);
                    }
                } else {
                    binding.chline.setVisibility(View.GONE);
                    binding.sclistview.setVisibility(View.GONE);
                    binding.ctline.setVisibility(View.VISIBLE);
                }
                // Recommended clients are requested again on every switch to this tab.
                getTjCDatas();
            }
        });
        binding.searchclient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.i("findhc", "2345667");
                // Only a non-empty trimmed keyword starts a client search. Clearing the field
                // leaves the last results on screen.
                String key = editable.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    searchClient(key);
                }
            }
        });
        binding.searchhouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.i("findhc", "2345667");
                String key = editable.toString().trim();
                // If the text equals the selected community's title, it was set in code after a
                // pick, so no search is sent.
                if (!TextUtils.isEmpty(key) && selectCommunity != null) {
                    if (key.equals(selectCommunity.getTitle())) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    // Typing other text starts a new search but leaves selectCommunity and csid as
                    // they were. The right button later decides csid from the search adapter.
                    searchCommunity(key);
                } else {
                    // An emptied community field resets the whole chain: the community, ridgepole,
                    // unit and room text and selections, since each lower lookup depends on the
                    // level above.
                    selectCommunity = null;
                    csid = null;
                    // Setting the ridgepole text to null also runs the ridgepole watcher with an
                    // empty key, which clears selectReppleid again.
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
        binding.edtRidgepole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString().trim();
                // The text equals the picked ridgepole's name only when it was set after a pick,
                // so the watcher returns before clearing the id.
                if (!TextUtils.isEmpty(key) && selectRepple != null) {
                    if (key.trim().equals(selectRepple.name)) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    // Typing a new name drops the picked ridgepole id first. Until a ridgepole is
                    // picked again, searchUnit sends nothing because it needs that id.
                    selectReppleid = null;
                    searchRepple(key);
                } else {
                    selectReppleid = null;
                }
            }
        });
        binding.edtRidgepole.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the empty field requests ridgepoles with an empty name, so the user can
                // choose without typing. searchRepple does nothing while csid is empty.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtRidgepole.getText().toString())) {
                        selectReppleid = null;
                        String key = binding.edtRidgepole.getText().toString().trim();
                        searchRepple(key);
                    }
                }
                // Returning false lets the EditText still handle the touch as usual, taking focus
                // and placing the cursor.
                return false;
            }
        });
        binding.edtUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the ridgepole watcher, this one never clears selectUnitid, so room
                // searches keep using the last picked unit while the user types.
                String key = editable.toString().trim();
                SearchReppleResult.Data u = selectUnit;
                if (!TextUtils.isEmpty(key) && selectUnit != null) {
                    if (key.trim().equals(selectUnit.name)) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    searchUnit(key);
                }
            }
        });
        binding.edtUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An empty unit field sends a blank unit search on touch. It only goes out when a
                // ridgepole id has been picked.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtUnit.getText().toString())) {
                        String key = binding.edtUnit.getText().toString().trim();
                        searchUnit(key);
                    }
                }
                return false;
            }
        });
        binding.edtDoor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString().trim();
                if (selectDoor != null)
                    LogUtil.i("findhc", "12" + selectDoor.name + "  " + key);
                // The door text can match either name or show_name. The slistview handler puts
                // show_name in the field, so both are accepted as the text of a pick.
                if (!TextUtils.isEmpty(key) && selectDoor != null) {
                    if (key.trim().equals(selectDoor.name) || key.trim().equals(selectDoor.show_name)) {
                        LogUtil.i("findhc", "5555555");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    searchRoom(key);
                }
            }
        });
        binding.edtDoor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An empty room field sends a blank room search on touch. searchRoom only sends it
                // when a unit id is set.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(binding.edtDoor.getText().toString())) {
                        String key = binding.edtDoor.getText().toString().trim();
                        searchRoom(key);
                    }
                }
                return false;
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a keyword search has run, its selected row decides csid. That replaces any
                // id set from the recommended list, and with no selected row csid becomes null.
                if (mSearchCommunityAdapter != null) {
                    Community c = mSearchCommunityAdapter.getSelect();
                    if (c != null) {
                        savec(c);
                        csid = "" + c.getId();
                    } else {
                        csid = null;
                    }
                }
                if (!TextUtils.isEmpty(csid)) {
                    // Only a non-empty csid is reported to the server through saveCommunity before
                    // the house list opens.
                    saveCommunity();
                }
                String house = binding.searchhouse.getText().toString();
                String repple = binding.edtRidgepole.getText().toString();
                String unit = binding.edtUnit.getText().toString();
                String door = binding.edtDoor.getText().toString();
                Intent intent = new Intent(FindHcActivity.this, HouseActivity1.class);
                intent.putExtra("from", 6);
                intent.putExtra("category", binding.housetype.getText().toString());
                intent.putExtra("name", house);
                intent.putExtra("repple", repple);
                intent.putExtra("reppleid", selectReppleid);
                intent.putExtra("unit", unit);
                // After a room pick, "door" carries the room's name and "door1" the displayed
                // text. Otherwise "door" is whatever the user typed.
                if (selectDoor != null) {
                    intent.putExtra("door", selectDoor.name);
                    intent.putExtra("door1", door);
                } else {
                    intent.putExtra("door", door);
                }
                // csid may be null here when no community has been picked, and the extra is still
                // put on the intent.
                intent.putExtra("csid", csid);
                startActivity(intent);
            }
        });
    }

    private void saveCommunity() {
        // Sends the community id to the server and ignores both the response and any failure.
        mCommunityRequest.saveCommunity(csid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void searchRoom(String name) {
        // The ids are copied at call time. The callback fills the list from whatever the server
        // returns for these values, even if the user has since changed the fields.
        String csid = this.csid;
        String repple = selectReppleid;
        String unit = selectUnitid;
        // Without a picked unit id there is no request and no feedback.
        if (unit != null) {
            mCommunityRequest.searchRoom(csid, repple, unit, name, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    if (httpResponse.response.code() == 200) {
                        // Like the other lookups, a 200 response hides the history and recommended
                        // rows and reuses slistview for the results. Older responses are not
                        // dropped, so the last one to arrive wins.
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        // index = 3 sends the next slistview tap to the room branch.
                        index = 3;
                        mSearchRoomAdapter = new RepplePickerAdapter(FindHcActivity.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchRoomAdapter);
                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }
            });
        }
    }

    private void searchUnit(String name) {
        String csid = this.csid;
        String repple = selectReppleid;
        // A unit search needs a picked ridgepole id; otherwise the call returns without a request.
        if (repple != null) {
            mCommunityRequest.searchUnit(csid, repple, name, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    if (httpResponse.response.code() == 200) {
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        // index = 2 sends the next slistview tap to the unit branch.
                        index = 2;
                        mSearchUnitAdapter = new RepplePickerAdapter(FindHcActivity.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchUnitAdapter);
                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }
            });
        }
    }

    private void searchRepple(String name) {
        String csid = this.csid;
        // A ridgepole search needs a non-empty csid, meaning a community has been picked first.
        if (!TextUtils.isEmpty(csid)) {
            mCommunityRequest.searchRepple(csid, name, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> httpResponse) {
                    if (httpResponse.response.code() == 200) {
                        binding.hline.setVisibility(View.GONE);
                        binding.tline.setVisibility(View.GONE);
                        binding.slistview.setVisibility(View.VISIBLE);
                        // index = 1 sends the next slistview tap to the ridgepole branch.
                        index = 1;
                        mSearchReppleAdapter = new RepplePickerAdapter(FindHcActivity.this, httpResponse.result.data);
                        binding.slistview.setAdapter(mSearchReppleAdapter);
                    } else {
                        LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }
            });
        }
    }

    // Keeps the client history newest-first, at most six entries, without duplicates.
    private void savecc(Client client) {
        // History is stored as JSON in preferences and is read, changed and written back in full
        // on every call.
        String str = PreferenceUtils.readStrConfig("sale_home_client_cache", this);
        if (!TextUtils.isEmpty(str)) {
            SearchClientCashResult c = GsonUtil.jsonToObject(SearchClientCashResult.class, str);
            if (c.clients.size() > 0) {
                // A client already in the history, matched by id, stays where it is and is not
                // moved to the front.
                for (Client cc : c.clients) {
                    if (cc.id == client.id) {
                        return;
                    }
                }
            }
            // Stored [A,B,C,D,E,F] plus G: F is removed, G goes to the front, and [G,A,B,C,D,E] is
            // written back.
            if (c.clients.size() >= 6) {
                c.clients.remove(c.clients.size() - 1);
                c.clients.add(0, client);
            } else {
                c.clients.add(0, client);
            }
            PreferenceUtils.writeStrConfig("sale_home_client_cache", GsonUtil.objectToJson(c), this);
        } else {
            // With no stored value, a new list holding only this client is written.
            SearchClientCashResult c = new SearchClientCashResult();
            c.clients = new ArrayList<>();
            c.clients.add(client);
            PreferenceUtils.writeStrConfig("sale_home_client_cache", GsonUtil.objectToJson(c), this);
        }
    }

    // Keeps the community history newest-first, at most six entries, without duplicates.
    private void savec(Community community) {
        // Follows the same read, check and write-back steps as savecc, using the community key and
        // comparing getId values.
        String str = PreferenceUtils.readStrConfig("sale_home_house_cache", this);
        if (!TextUtils.isEmpty(str)) {
            SearchCommunityCashResult c = GsonUtil.jsonToObject(SearchCommunityCashResult.class, str);
            if (c.communities.size() > 0) {
                for (Community cc : c.communities) {
                    if (cc.getId() == community.getId()) {
                        return;
                    }
                }
            }
            // Stored [A,B,C,D,E,F] plus G gives [G,A,B,C,D,E], with the oldest entry at the end
            // dropped.
            if (c.communities.size() >= 6) {
                c.communities.remove(c.communities.size() - 1);
                c.communities.add(0, community);
            } else {
                c.communities.add(0, community);
            }
            PreferenceUtils.writeStrConfig("sale_home_house_cache", GsonUtil.objectToJson(c), this);
        } else {
            // An empty or cleared key starts a new one-entry list.
            SearchCommunityCashResult c = new SearchCommunityCashResult();
            c.communities = new ArrayList<>();
            c.communities.add(community);
            PreferenceUtils.writeStrConfig("sale_home_house_cache", GsonUtil.objectToJson(c), this);
        }
    }

    private void getTjCDatas() {
        // Loads recommended clients into tclistview.
        clientRequest.getTjClient(GetClient.class, new OkHttpCallback<GetClient>() {

            @Override
            public void onResponse(HttpResponse<GetClient> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    // A result code of 1001 returns before the adapter is replaced, so the list
                    // keeps its earlier contents.
                    if (httpResponse.result.code == 1001) {
                        return;
                    }
                    mTjClientAdapter = new ClientPickerAdapter1(FindHcActivity.this, httpResponse.result.data);
                    binding.tclistview.setAdapter(mTjClientAdapter);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // If the exception message equals the fixed text in the code, that text is shown;
                // any other message is replaced by the network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void getTjDatas() {
        // Loads recommended communities into tlistview, with the same 1001 early return and the
        // same error toasts as getTjCDatas.
        houseRequest.getTjHouse(SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {

            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001) {
                        return;
                    }
                    // The adapter is rebuilt from the response's communities list, which the
                    // tlistview click handler then selects from.
                    mTjCommunityAdapter = new CommunityPickerAdapter2(FindHcActivity.this, httpResponse.result.communities);
                    binding.tlistview.setAdapter(mTjCommunityAdapter);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void searchCommunity(String words) {
        mCommunityRequest.searchCommunity(words, SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {

            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> httpResponse) {

                // A response for an older keyword is ignored once the search text has changed.
                if (!words.equals(binding.searchhouse.getText().toString().trim())) {
                    return;
                }
                // An HTTP 200 swaps the visible rows for slistview and sets index = 0, so a tap
                // picks a community.
                if (httpResponse.response.code() == 200) {
                    binding.hline.setVisibility(View.GONE);
                    binding.tline.setVisibility(View.GONE);
                    binding.slistview.setVisibility(View.VISIBLE);
                    index = 0;
                    mSearchCommunityAdapter = new CommunityPickerAdapter3(FindHcActivity.this, httpResponse.result.communities);
                    // The search keyword is handed to the adapter together with the results.
                    mSearchCommunityAdapter.setKeyWord(words);
                    binding.slistview.setAdapter(mSearchCommunityAdapter);
                } else {
                    LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }
        });
    }

    private void searchClient(String words) {
        // The text shown in clienttype, filled by the type picker, is sent as the tag with the
        // keyword.
        String tag = binding.clienttype.getText().toString();
        homeRequest.homeClient(tag, words, GetClient.class, new OkHttpCallback<GetClient>() {
            @Override
            public void onResponse(HttpResponse<GetClient> httpResponse) {
                // There is no check for stale responses here, so results for an older keyword can
                // replace newer ones if they arrive later.
                if (httpResponse.response.code() == 200) {
                    binding.chline.setVisibility(View.GONE);
                    binding.ctline.setVisibility(View.GONE);
                    binding.sclistview.setVisibility(View.VISIBLE);
                    mSClientAdapter = new ClientPickerAdapter2(FindHcActivity.this, httpResponse.result.data);
                    binding.sclistview.setAdapter(mSClientAdapter);
                } else {
                    LogUtil.i("onResponse", httpResponse.response.message() + "---http_code=" + httpResponse.response.code());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }
        });
    }

    /**
     * Shared by the housetype and clienttype fields. Each tap sets the option list and the target
     * view before the dialog shows.
     */
    private ValuePairSelectorDialog mValuePairDialog;
    private List<BaseObject> houseObjects = new ArrayList<>();
    private List<BaseObject> clientObjects = new ArrayList<>();

    private CommunityPickerAdapter2 mhCommunityAdapter;
    /**
     * Built by getHistory each time the community history loads; the hgridview click handler reads
     * its selection.
     */
    private CommunityPickerAdapter4 mhgCommunityAdapter;

    private HouseRequest houseRequest;
    private ClientRequest clientRequest;

    /**
     * Starts at 1 and is replaced in init by the width-based column count.
     */
    int colnum = 1;

    /**
     * Holds the client history shown in chgridview. It is rebuilt each time the client tab is
     * opened with a non-empty stored history.
     */
    private ClientAdapter mhClientAdapter;
    private HomeRequest homeRequest;
    private ClientPickerAdapter2 mSClientAdapter;

    /**
     * The picked community id as a string. It is null until a pick and cleared when the community
     * field is emptied or the right button finds no selected search row.
     */
    private String csid;
    private RepplePickerAdapter mSearchReppleAdapter;
    private RepplePickerAdapter mSearchUnitAdapter;
    private RepplePickerAdapter mSearchRoomAdapter;
    /**
     * The picked ridgepole, unit and room rows. The watchers compare the field text against their
     * names to tell text set in code from typing.
     */
    private SearchReppleResult.Data selectRepple;
    private SearchReppleResult.Data selectUnit;
    private SearchReppleResult.Data selectDoor;

    /**
     * The picked unit and ridgepole ids that searchRoom and searchUnit need before they send
     * anything.
     */
    private String selectUnitid;
    private String selectReppleid;

    /**
     * Used for the community, ridgepole, unit and room searches and for saveCommunity.
     * communityRequest below is used only by getHistory.
     */
    private CommunityRequest mCommunityRequest;

    private ClientPickerAdapter1 mTjClientAdapter;
    /**
     * The last picked community. The searchhouse watcher compares against its title to skip its
     * own setText.
     */
    private Community selectCommunity;

    private CommunityRequest communityRequest;

    private ClientAdapter clienthAdapter;

    /**
     * -1 until the first lookup response arrives, then 0 to 3 after the lookup that last filled
     * slistview.
     */
    private int index = -1;

    /**
     * Grid adapter for the client history. A tap records the position with updateUI, and getSelect
     * returns that row.
     */
    public class ClientAdapter extends BaseListAdapter<Client> {
        /**
         * -1 means no row has been picked, and getSelect then returns null.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public ClientAdapter(Context context, List<Client> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public Client getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            // Returns the row at the last tapped position in the current data list.
            return mDatas.get(mUpdatePos);
        }

        @Override
        public int getCount() {
            // Shows at most six cells. For example, eight clients in the data give six cells,
            // while savecc already keeps the stored list at six.
            if (mDatas.size() > 6) {
                return 6;
            }
            return mDatas.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A new cell is inflated without a parent, and xUtils fills the ViewHolder fields
                // marked with ViewInject. The holder is kept as the view's tag so recycled cells
                // skip the lookup.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hhouse, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Client client = mDatas.get(i);
            // Only the client's name is bound; the line field is injected but not used here.
            viewHolder.name.setText(client.name);
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

    /**
     * Grid adapter for the community history, built like ClientAdapter with the same -1 "no pick"
     * rule. It shows every row it is given, with no cap on the count.
     */
    public class CommunityPickerAdapter4 extends BaseListAdapter<Community> {
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public CommunityPickerAdapter4(Context context, List<Community> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hhouse, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Community community = mDatas.get(i);
            // Each cell shows the community title, and the hgridview click handler reads the
            // tapped row back through getSelect.
            viewHolder.name.setText(community.getTitle());
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }
}
