/*
 * Shows a filterable, paged list of new-housing projects and returns the user's pick to the
 * calling screen. init reads the launch extras, builds the shared NewHouseParam query, starts
 * loading filter options (getDp) and districts, and inflates five drop-down panels. registerEvents
 * then wires those panels' grids and fields. Each panel keeps its choices in fields, and only its
 * confirm or reset button copies them into newHouseParam. A refresh then re-runs getNewHouseList
 * from page 1. Chosen projects are tracked by the inner HouseSelectAdapter, either as one position
 * or as a set of ids, and returned through setResult with code 1.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NewHouseParam;
import com.melmerio.agent.entity.NhSetEntity;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu3;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Finishes with result code 1 and extra "data". That extra holds one GetNewHouseList.Data when the
 * "single" extra is non-empty, and otherwise a Serializable list of them.
 */
public class NewHouseSelectActivity extends BaseActivity {
    @ViewInject(R.id.ll_selectedNum)
    private LinearLayout llselect;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu3 mFilterMenu;
    /**
     * Panel titles are matched by index to the five views that initFilterMenu adds, so both lists
     * must keep the same length and order.
     */
    private String[] mFilterHeader = {"区域", "房屋", "业务", "更多", "排序"};
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView listview;
    private HouseSelectAdapter mListAdapter;
    /**
     * Sale-status choices from the more panel. Null means no filter, and any selection that
     * contains 不限 is folded to null.
     */
    private List<String> mStatus;
    private TextView moreReset;
    private TextView areaReset;
    private TextView priceReset;
    private TextView fwReset;
    /**
     * Room value sent as newHouseParam.room: the first character of the chosen room option, or
     * null for 不限 or no choice.
     */
    private String mRoom;
    private OptionMultiListAdapter2 mBqGridAdapter;
    private OptionMultiListAdapter2 mStatusListAdapter;
    /**
     * Total-price range picked from the preset grid. It is null when typed bounds or the 不限 preset
     * are in use, and an open-ended preset carries 999999999 as its upper bound.
     */
    private Range mPriceRange;
    private OptionMultiListAdapter2 mWylxListAdapter;
    private OptionMultiListAdapter2 mDecoreListAdapter;

    private NoScrollGridView mBqGrid;
    private NoScrollGridView mXsztGridView;
    private NoScrollGridView mWylxGrid;
    private NoScrollGridView mKpsjGrid;
    private NoScrollGridView mDecoreGridView;

    /**
     * Query sent by every getNewHouseList call. Panel fields reach it only through the
     * set...Prarms methods, which are called by each panel's confirm and reset buttons.
     */
    private NewHouseParam newHouseParam;
    private NoScrollGridView mRoomRangeGridView;
    private EditText lowPrice;
    private EditText highPrice;
    private NoScrollGridView mPriceGridView;
    private RangListAdapter mAreaGridAdapter;
    private Range mArchsqureRange;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mPriceUnitGridView;
    private EditText lowUnitPrice;
    private EditText highUnitPrice;

    private RangListAdapter mPriceGridAdapter;
    private RangListAdapter mPriceUnitGridAdapter;
    /**
     * Unit-price range from the unit-price preset grid, following the same null and open-end rules
     * as mPriceRange.
     */
    private Range mPriceUnitRange;
    private NewHouseRequest newHouseRequest;
    private NhSetEntity nhSetEntity;
    private GetNewHouseList newHouseListResult;
    /**
     * Page to request next. refreshData resets it to 1, and the pull-up callback raises it by one
     * before each extra fetch.
     */
    private int page = 1;
    /**
     * Rows shown by the list. The response's data replaces them on page 1 and is appended to them
     * on later pages.
     */
    private List<GetNewHouseList.Data> mHouseList = new ArrayList<>();
    @ViewInject(R.id.searchlp)
    private TextView searchlp;
    /**
     * Projects the caller already holds, from the "data" extra. In multi-select mode, a click on
     * any of them is refused.
     */
    private List<NewBbParam.Community> communities;
    private ObjectSingleListAdapter1 mVrGridAdapter;
    private NoScrollGridView mVrGridView;
    private NoScrollGridView mSpGridView;
    private ObjectSingleListAdapter1 mSpGridAdapter;
    /**
     * A non-empty "single" extra switches list clicks, row check marks and the returned result to
     * single-choice mode.
     */
    private String single;
    private String mVr;
    private String mSp;
    private CommonRequest mCommonRequest;
    private OptionSingleListAdapter2 mRoomGridAdapter;
    private ObjectMutiListAdapter2 mKpsjGridAdapter;
    private List<String> mWylxs;
    private List<String> mKpsjs;
    private List<String> mBqs;
    private List<District> mDistricts;
    private ListView mDistrictList;
    private ListView mBusinessList;
    AreaFilterDistrictAdapter mDistrictAdapter;
    /**
     * Id of the district row clicked in the area panel, held as a string. It is null for the 不限
     * header row or after a reset.
     */
    private String mDistrictID;
    private List<String> mBussinessID;
    /**
     * When empty, results are limited to the stored city. Otherwise bargain_search is set instead,
     * and the value is passed on to the search screen.
     */
    private String bz;
    private String cityId;
    private TextView mrpx;
    private TextView zxgj;
    private TextView zzgj;
    private List<String> mDecores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_newhouse1);

    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择楼盘");
        // City id from preferences, 159 when none is stored, turned into a string for the
        // requests.
        cityId = PreferenceUtils.readIntConfig("cityid", this, 159) + "";
        // May be null when the caller sends no "data" extra; the list click handler checks for
        // that before comparing ids.
        communities = (List<NewBbParam.Community>) getIntent().getSerializableExtra("data");
        newHouseRequest = new NewHouseRequest(mContext);
        newHouseParam = new NewHouseParam();
        bz = getIntent().getStringExtra("bz");
        // Exactly one of city_id and bargain_search is set here, depending on whether the caller
        // passed bz.
        if (TextUtils.isEmpty(bz)) {
            newHouseParam.city_id = cityId;
        } else {
            newHouseParam.bargain_search = "1";
        }
        mCommonRequest = new CommonRequest(mContext);
        single = getIntent().getStringExtra("single");

        // getDp fills the filter grids asynchronously. Until it answers, the grid adapters are
        // null, which is why the reset and text-watcher code checks them before use.
        getDp();
        initFilterMenu();

        // Posting defers the first load until the view's message queue runs it after init returns.
        // It then goes through the same refresh listener as a manual pull, including its 200 ms
        // delay.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen opened from searchlp. A non-empty name selects the
        // returned id as community_id, an empty one clears the community filter, and the list
        // reloads either way.
        if (requestCode == 1 && resultCode == 1) {
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            if (!TextUtils.isEmpty(name)) {
                newHouseParam.community_id = id;
            } else {
                newHouseParam.community_id = null;
            }
            searchlp.setText(name);
            swipeRefreshLayout.refresh();

        }
    }

    /**
     * Wires the grids and fields that initFilterMenu assigned, so it depends on init having run
     * first. Grid clicks only update panel fields and reset-button labels, while confirm buttons,
     * sort buttons and the search result reload the list.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        llselect.setVisibility(View.VISIBLE);
        mXsztGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStatusListAdapter.updateUI(position);
                mStatus = mStatusListAdapter.getSelectedOptions();
                // Picking 不限 together with other statuses still clears the whole status filter,
                // because any selection containing 不限 becomes null.
                if (mStatus != null && mStatus.size() >= 1 && mStatus.contains("不限")) {
                    mStatus = null;
                }
                checkMoreInput();
            }
        });
        mWylxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWylxListAdapter.updateUI(position);
                mWylxs = mWylxListAdapter.getSelectedOptions();
                if (mWylxs != null && mWylxs.size() >= 1 && mWylxs.contains("不限")) {
                    mWylxs = null;
                }
                checkMoreInput();

            }
        });
        mKpsjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mKpsjGridAdapter.updateUI(position);

                // This grid's adapter reports its choice through getSlect. An empty result, or one
                // containing 不限, leaves the opening-time filter off.
                List<String> slect = mKpsjGridAdapter.getSlect();
                if (slect != null && slect.size() > 0) {
                    if (slect.contains("不限")) {
                        mKpsjs = null;
                    } else {
                        mKpsjs = slect;
                    }
                } else {
                    mKpsjs = null;
                }

                checkMoreInput();
            }
        });
        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBqGridAdapter.updateUI(position);
                mBqs = mBqGridAdapter.getSelectedOptions();
                if (mBqs != null && mBqs.size() >= 1 && mBqs.contains("不限")) {
                    mBqs = null;
                }
                checkMoreInput();
            }
        });
        mDecoreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDecoreListAdapter.updateUI(position);
                mDecores = mDecoreListAdapter.getSelectedOptions();
                if (mDecores != null && mDecores.size() >= 1 && mDecores.contains("不限")) {
                    mDecores = null;
                }
                // Decoration belongs to the house-type panel, so its reset label is refreshed by
                // checkfwInput rather than checkMoreInput.
                checkfwInput();
            }
        });
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaGridAdapter.updateUI1(position);
                // A preset whose upper bound parses to 0 is open-ended. For example, f "100" with
                // t "0" becomes the range 100 to 999999999, f "0" with t "0" clears the filter,
                // and any other preset is kept as it is.
                Range range = mAreaGridAdapter.getSelectedRange();
                // an upper bound of 0 means "no upper bound"; 0-0 means no limit at all
                if (range != null && Float.parseFloat(range.t) == 0) {
                    if (Float.parseFloat(range.f) == 0) {
                        mArchsqureRange = null;
                    } else {
                        mArchsqureRange = new Range(range.f, "999999999");
                    }
                } else {
                    mArchsqureRange = range;
                }

                checkfwInput();
            }
        });
        mVrGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVrGridAdapter.updateStatusUI(position);
                // The chosen option's alias becomes mVr, and checkfwInput treats an empty alias as
                // no VR filter.
                mVr = mVrGridAdapter.getSelectedObject().alias;
                checkfwInput();
            }
        });
        mSpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpGridAdapter.updateStatusUI(position);
                mSp = mSpGridAdapter.getSelectedObject().alias;

                checkfwInput();


            }
        });
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomGridAdapter.updateUI1(position);

                String selectedOption = mRoomGridAdapter.getSelectedOption();
                if (selectedOption != null) {
                    if ("不限".equals(selectedOption)) {
                        mRoom = null;
                    } else {
                        // Only the first character is kept, so an option that begins with 3 is
                        // sent as room "3".
                        mRoom = selectedOption.substring(0, 1);
                    }
                } else {
                    mRoom = null;
                }

                checkfwInput();
            }
        });
        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in a total-price field returns the preset grid to its first entry and
                // drops the preset range, so typed bounds and a preset never apply together.
                // Emptying the field leaves the grid as it is.
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null) mPriceGridAdapter.updateUI1(0);
                    mPriceRange = null;
                }
                // Runs on every edit so the reset button's label tracks whether any price input
                // remains.
                checkPriceInput();
            }
        });
        highPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    mPriceRange = null;
                }
                checkPriceInput();
            }
        });
        lowUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same exclusivity for unit prices: typed text overrides the unit-price preset
                // grid.
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) mPriceUnitGridAdapter.updateUI1(0);
                    mPriceUnitRange = null;
                }
                checkPriceInput();
            }
        });
        highUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) mPriceUnitGridAdapter.updateUI1(0);
                    mPriceUnitRange = null;

                }
                checkPriceInput();

            }
        });
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI1(position);

                Range range = mPriceGridAdapter.getSelectedRange();
                // Same open-end rule as the area grid: t "0" with f "500" becomes 500 to
                // 999999999, and 0 to 0 means no total-price filter.
                if (range != null && Float.parseFloat(range.t) == 0) {
                    if (Float.parseFloat(range.f) == 0) {
                        mPriceRange = null;
                    } else {
                        mPriceRange = new Range(range.f, "999999999");
                    }
                } else {
                    mPriceRange = range;

                }
                // The range is stored before the fields are cleared. The watchers then see empty
                // text and skip their reset branch, so the preset just chosen stays in place.
                lowPrice.setText("");
                highPrice.setText("");
                checkPriceInput();
            }
        });
        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceUnitGridAdapter.updateUI1(position);

                Range range = mPriceUnitGridAdapter.getSelectedRange();
                // Unit-price presets follow the same open-end rule, after which the typed unit
                // fields are emptied.
                if (range != null && Float.parseFloat(range.t) == 0) {
                    if (Float.parseFloat(range.f) == 0) {
                        mPriceUnitRange = null;
                    } else {
                        mPriceUnitRange = new Range(range.f, "999999999");
                    }
                } else {
                    mPriceUnitRange = range;

                }
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                checkPriceInput();
            }
        });
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label is passed as "name" and bz as "bz". The choice comes back
                // through onActivityResult with request code 1.
                Intent intent = new Intent(NewHouseSelectActivity.this, SearchNewHouseActivity.class);
                intent.putExtra("name", searchlp.getText().toString());
                intent.putExtra("bz", bz);
                startActivityForResult(intent, 1);
            }
        });
        llselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode the adapter's one selected row is returned, and in multi mode its
                // id-tracked list. With no adapter yet or nothing selected, a toast asks for a
                // choice and the screen stays open.
                if (!TextUtils.isEmpty(single)) {
                    if (mListAdapter != null && mListAdapter.getSelectedSingleHouse() == null) {
                        AlertToast("请选择楼盘");
                        return;
                    } else if (mListAdapter == null) {
                        AlertToast("请选择楼盘");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", mListAdapter.getSelectedSingleHouse());
                    setResult(1, intent);
                    NewHouseSelectActivity.this.finish();
                } else {
                    if (mListAdapter == null) {
                        AlertToast("请选择楼盘");
                        return;
                    } else if (mListAdapter != null && (mListAdapter.getSelectedHouse() == null
                            || mListAdapter.getSelectedHouse().isEmpty())) {
                        AlertToast("请选择楼盘");
                        return;
                    }
                    Intent intent = new Intent();
                    // getSelectedHouse returns the adapter's ArrayList, so the cast to
                    // Serializable holds for Intent extras.
                    intent.putExtra("data", (Serializable) mListAdapter.getSelectedHouse());
                    setResult(1, intent);
                    NewHouseSelectActivity.this.finish();
                }
            }
        });
        mrpx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort button highlights itself and greys the other two. mrpx clears the
                // sort, zzgj sends "asc" and zxgj sends "desc"; each one closes the menu and
                // reloads at once, with no confirm step.
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                newHouseParam.sort = null;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        zzgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                newHouseParam.sort = "asc";
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        zxgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                newHouseParam.sort = "desc";
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshData runs 200 ms after the pull, on a Handler bound to the looper of the
                // thread creating it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single mode moves the one selection to the clicked row. Multi mode toggles the
                // row, except that a project whose id matches one in communities is refused with a
                // toast.
                if (!TextUtils.isEmpty(single)) {
                    mListAdapter.updateUI1(position);
                } else {
                    if (communities != null && communities.size() > 0) {
                        String newHouseId = mListAdapter.getItem(position).id;
                        for (NewBbParam.Community community : communities) {
                            if (newHouseId.equals(community.id)) {
                                AlertToast("已选过该楼盘");
                                return;
                            }
                        }
                    }
                    mListAdapter.updateUI(position);
                }
            }
        });
        listview.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Before the first response totalPager is 0, so this shows the finished footer.
                // Otherwise the next page is requested, and getNewHouseList appends it.
                if (curPager >= totalPager) {
                    listview.setFinishFooter();
                    return;
                }
                listview.setResetFooter();
                page++;
                getNewHouseList();
            }
        });


    }

    /**
     * Fetches the option lists for the city and builds one adapter per filter grid. Each adapter's
     * update method is called with 0, the same call the reset handlers use. A non-200 status
     * leaves the grids empty, and a network failure shows a toast.
     */
    private void getDp() {
        newHouseRequest.getNhDrowpdown(cityId, NhSetEntity.class, new OkHttpCallback<NhSetEntity>() {
            @Override
            public void onResponse(HttpResponse<NhSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    nhSetEntity = response.result;

                    // Unit-price presets come from source.price and total-price presets from
                    // source.allPrice. The third argument is the unit text handed to
                    // RangListAdapter.
                    mPriceUnitGridAdapter = new RangListAdapter(NewHouseSelectActivity.this, nhSetEntity.source.price, "w");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                    mPriceUnitGridAdapter.updateUI1(0);
                    mPriceGridAdapter = new RangListAdapter(NewHouseSelectActivity.this, nhSetEntity.source.allPrice, "万");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceGridAdapter.updateUI1(0);
                    mRoomGridAdapter = new OptionSingleListAdapter2(NewHouseSelectActivity.this, nhSetEntity.source.room);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI1(0);
                    mAreaGridAdapter = new RangListAdapter(NewHouseSelectActivity.this, nhSetEntity.source.square, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    mAreaGridAdapter.updateUI1(0);
                    mDecoreListAdapter = new OptionMultiListAdapter2(NewHouseSelectActivity.this, nhSetEntity.source.decoration_level);
                    mDecoreGridView.setAdapter(mDecoreListAdapter);
                    mDecoreListAdapter.updateUI(0);
                    // VR and video options arrive as key/value pairs and are wrapped in
                    // BaseObject; a missing list gives an empty grid.
                    List<BaseObject> vrObjects = new ArrayList<>();
                    if (nhSetEntity.source.vr != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.vr) {
                            vrObjects.add(new BaseObject(1, kv.value, kv.key));
                        }
                    }
                    mVrGridAdapter = new ObjectSingleListAdapter1(NewHouseSelectActivity.this, vrObjects);
                    mVrGridView.setAdapter(mVrGridAdapter);
                    mVrGridAdapter.updateStatusUI(0);
                    List<BaseObject> videoObjects = new ArrayList<>();
                    if (nhSetEntity.source.video != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.video) {
                            videoObjects.add(new BaseObject(1, kv.value, kv.key));
                        }
                    }
                    mSpGridAdapter = new ObjectSingleListAdapter1(NewHouseSelectActivity.this, videoObjects);
                    mSpGridView.setAdapter(mSpGridAdapter);
                    mSpGridAdapter.updateStatusUI(0);
                    mStatusListAdapter = new OptionMultiListAdapter2(NewHouseSelectActivity.this, nhSetEntity.source.status);
                    mXsztGridView.setAdapter(mStatusListAdapter);
                    mStatusListAdapter.updateUI(0);
                    mWylxListAdapter = new OptionMultiListAdapter2(NewHouseSelectActivity.this, nhSetEntity.source.community_type);
                    mWylxGrid.setAdapter(mWylxListAdapter);
                    mWylxListAdapter.updateUI(0);
                    List<BaseObject> objects = new ArrayList<>();
                    if (nhSetEntity.source.last_open_at != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.last_open_at) {
                            // The entry whose value is 不限 also gets 不限 as its key before wrapping.
                            // The mKpsjGrid click handler drops the opening-time filter when its
                            // selection contains 不限.
                            if (kv.value.equals("不限")) {
                                kv.key = "不限";
                            }
                            objects.add(new BaseObject(1, kv.value, kv.key));
                        }
                    }
                    mKpsjGridAdapter = new ObjectMutiListAdapter2(NewHouseSelectActivity.this, objects);
                    mKpsjGrid.setAdapter(mKpsjGridAdapter);
                    mKpsjGridAdapter.updateUI(0);
                    mBqGridAdapter = new OptionMultiListAdapter2(NewHouseSelectActivity.this, nhSetEntity.source.tags);
                    mBqGrid.setAdapter(mBqGridAdapter);
                    mBqGridAdapter.updateUI(0);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);

            }
        });
    }

    /**
     * Asking for page 1 makes the response replace mHouseList rather than extend it, and the list
     * scrolls back to its top.
     */
    public void refreshData() {
        page = 1;
        getNewHouseList();
        listview.setSelection(0);
    }

    /**
     * Inflates the list content and the five panel views, looks their widgets up into fields, and
     * hands panels and titles to mFilterMenu. Grid adapters are attached later by getDp and
     * getDistrictList.
     */
    private void initFilterMenu() {
        List<View> views = new ArrayList<>();
        final View contentView = getLayoutInflater().inflate(R.layout.newhosue_content_layout, null);
        // xUtils injects this activity's @ViewInject fields from contentView's view hierarchy.
        x.view().inject(this, contentView);
        swipeRefreshLayout.setRefreshView(listview);

        //filter confit##################################################################
        View confitView = LayoutInflater.from(this).inflate(R.layout.newhouse_community_filter_layout, null);
        mDistrictList = (ListView) confitView.findViewById(R.id.list_district);
        mBusinessList = (ListView) confitView.findViewById(R.id.list_business);
        final TextView confirm = (TextView) confitView.findViewById(R.id.txt_confirm);
        areaReset = (TextView) confitView.findViewById(R.id.txt_reset);


        //district  business信息
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 10 dp of padding, converted to pixels and used on both header rows.
        int padding = DisplayUtil.dip2px(this, 10);
        String noLimit = getString(R.string.no_limit);
        TextView districtHeader = new TextView(this);
        districtHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        districtHeader.setLayoutParams(lp);
        districtHeader.setBackgroundResource(R.color.line2);
        districtHeader.setTextSize(15);
        districtHeader.setTextColor(getResources().getColor(R.color.txtcolor));
        districtHeader.setPadding(padding, padding, 0, padding);
        districtHeader.setText(noLimit);
        TextView businessHeader = new TextView(this);
        businessHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        businessHeader.setLayoutParams(lp);
        businessHeader.setBackgroundResource(R.color.wb_xxfont);
        businessHeader.setTextSize(15);
        businessHeader.setTextColor(getResources().getColor(R.color.txtcolor));
        businessHeader.setPadding(padding, padding, 0, padding);
        businessHeader.setText(noLimit);
        // getDistrictList sets the district adapter only in its response callback, while the
        // header rows are added just below.
        getDistrictList();
        // Each header row takes position 0 of its list, so adapter items start at position 1.
        mDistrictList.addHeaderView(districtHeader);
        mBusinessList.addHeaderView(businessHeader);
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the no-limit header row; adapter items sit one position after it.
                mDistrictID = position == 0 ? null : mDistrictAdapter.getItem(position - 1).getId() + "";
                // For the header row this passes -1, the same value the area reset uses.
                mDistrictAdapter.updateUI(position - 1);
                checkCommunityInput();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommunityPrarms();
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkCommunityInput doubles as the cancel test. With nothing chosen the button
                // reads 取消 and only closes the menu. Otherwise it clears district and business,
                // writes the nulls into newHouseParam without reloading, and relabels the button.
                if (checkCommunityInput()) {
                    mDistrictID = null;
                    mBussinessID = null;
                    if (mDistrictAdapter!=null){
                        mDistrictAdapter.updateUI(-1);

                    }
                    // The business list is hidden together with the cleared choice.
                    mBusinessList.setVisibility(View.INVISIBLE);
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                    checkCommunityInput();
                } else {
                    mFilterMenu.closeMenu();
                }
            }
        });


        //houseUnit price####################################################################
        View priceView = LayoutInflater.from(this).inflate(R.layout.newhouse_filter_price, null);
        mPriceUnitGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_houseunitPrice);
        lowUnitPrice = (EditText) priceView.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) priceView.findViewById(R.id.uinthighPrice);

        mPriceGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_housesalePrice);
        lowPrice = (EditText) priceView.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceView.findViewById(R.id.highPrice);
        priceReset = (TextView) priceView.findViewById(R.id.txt_reset);
        TextView priceConfirm = (TextView) priceView.findViewById(R.id.txt_confirm);
        // The menu closes and the list reloads only when setPricePrarms accepts the typed bounds;
        // after a validation toast the panel stays open.
        priceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setPricePrarms()) {
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }
            }
        });
        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns both grids to their first entry and empties all four fields, which the
                // watchers answer by rechecking only. It then writes the cleared ranges into
                // newHouseParam without reloading.
                if (checkPriceInput()) {
                    if (mPriceUnitGridAdapter != null) mPriceUnitGridAdapter.updateUI1(0);
                    if (mPriceGridAdapter != null) mPriceGridAdapter.updateUI1(0);
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    lowPrice.setText("");
                    highPrice.setText("");
                    mPriceUnitRange = null;
                    mPriceRange = null;
                    setPricePrarms();
                    AlertToast("已重置条件");
                    checkPriceInput();
                } else {
                    mFilterMenu.closeMenu();
                }
            }
        });

        //fwfilter####################################################################
        View fwView = LayoutInflater.from(this).inflate(R.layout.newhouse_filter_fw, null);
        mRoomRangeGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_houseArea);
        mDecoreGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_zx);
        mVrGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_vr);
        mSpGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_sp);

        fwReset = (TextView) fwView.findViewById(R.id.txt_reset);
        TextView fwConfirm = (TextView) fwView.findViewById(R.id.txt_confirm);
        fwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setfwPrarms()) {
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }
            }
        });
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each grid goes back to position 0 and every house-type field is nulled before
                // setfwPrarms copies them. The query therefore carries no house-type filter until
                // the user picks again.
                if (checkfwInput()) {
                    if (mRoomGridAdapter != null) mRoomGridAdapter.updateUI1(0);
                    if (mAreaGridAdapter != null) mAreaGridAdapter.updateUI1(0);
                    if (mDecoreListAdapter != null) mDecoreListAdapter.updateUI(0);
                    if (mVrGridAdapter != null) {
                        mVrGridAdapter.updateStatusUI(0);
                    }
                    if (mSpGridAdapter != null) {
                        mSpGridAdapter.updateStatusUI(0);
                    }
                    mDecores=null;
                    mArchsqureRange=null;
                    mRoom=null;
                    mVr=null;
                    mSp=null;
                    setfwPrarms();

                    AlertToast("已重置条件");
                    checkfwInput();
                } else {
                    mFilterMenu.closeMenu();
                }
            }
        });
//more####################################################################
        View moreView = LayoutInflater.from(this).inflate(R.layout.newhouse_more_layout, null);
        mXsztGridView = (NoScrollGridView) moreView.findViewById(R.id.gvxszt);
        mWylxGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mKpsjGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_kpsj);
        mBqGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_bq);
        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        moreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setMorePrarms()) {
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();

                }
            }
        });
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset-or-cancel pattern for the status, property-type, opening-time and tag
                // grids.
                if (checkMoreInput()) {
                    mStatus = null;
                    mWylxs = null;
                    mKpsjs = null;
                    mBqs = null;
                    if (mStatusListAdapter != null) {
                        mStatusListAdapter.updateUI(0);

                    }
                    if (mWylxListAdapter != null) {
                        mWylxListAdapter.updateUI(0);

                    }
                    if (mKpsjGridAdapter != null) {
                        mKpsjGridAdapter.updateUI(0);

                    }
                    if (mBqGridAdapter != null) {
                        mBqGridAdapter.updateUI(0);

                    }
                    setMorePrarms();

                    AlertToast("已重置条件");
                    checkMoreInput();
                } else {
                    mFilterMenu.closeMenu();
                }
            }
        });
        //排序#########################################################################
        View pxView = LayoutInflater.from(this).inflate(R.layout.newhouse_px_layout, null);

        mrpx = (TextView) pxView.findViewById(R.id.mrpx);
        zxgj = (TextView) pxView.findViewById(R.id.zxgj);
        zzgj = (TextView) pxView.findViewById(R.id.zzgj);

        // Added in the order that mFilterHeader's indexes expect, so each title opens its own
        // panel.
        views.add(confitView);
        views.add(priceView);
        views.add(fwView);
        views.add(moreView);
        views.add(pxView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), views, contentView);

    }

    /**
     * Reports whether any more-panel choice is set, and labels the reset button 取消 when nothing is
     * set or 重置 otherwise. The reset handler reads this return value to choose between clearing
     * and closing.
     */
    private boolean checkMoreInput() {
        if ((mStatus == null || mStatus.size() == 0) && (mWylxs == null || mWylxs.size() == 0) && (mKpsjs == null || mKpsjs.size() == 0) && (mBqs == null || mBqs.size() == 0)) {
            moreReset.setText("取消");
            return false;
        }
        moreReset.setText("重置");
        return true;
    }

    /**
     * Always returns true, so the more panel's confirm always closes the menu and reloads.
     */
    private boolean setMorePrarms() {
        newHouseParam.sale_status = mStatus;
        newHouseParam.community_type = mWylxs;
        newHouseParam.last_open_at = mKpsjs;
        newHouseParam.tags = mBqs;
        return true;
    }

    /**
     * An empty VR or video alias counts as unset, as does a null area range or an empty decoration
     * list.
     */
    private boolean checkfwInput() {
        if (TextUtils.isEmpty(mSp) && TextUtils.isEmpty(mVr) && TextUtils.isEmpty(mRoom) && mArchsqureRange==null&&(mDecores==null||mDecores.size()==0)) {
            fwReset.setText("取消");
            return false;
        } else {

            fwReset.setText("重置");

            return true;
        }
    }

    /**
     * Copies the house-type fields into newHouseParam; like setMorePrarms, it always returns true.
     */
    private boolean setfwPrarms() {
        newHouseParam.room = mRoom;
        newHouseParam.square = mArchsqureRange;
        newHouseParam.decoration_level = mDecores;
        newHouseParam.vr = mVr;
        newHouseParam.video = mSp;
        return true;
    }

    /**
     * Typed text is trimmed before the emptiness test, so a field holding only spaces counts as
     * empty.
     */
    private boolean checkPriceInput() {
        if (mPriceUnitRange==null&&TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())&& mPriceRange==null&&TextUtils.isEmpty(lowPrice.getText().toString().trim())&& TextUtils.isEmpty(highPrice.getText().toString().trim()) ) {
            priceReset.setText("取消");
            return false;
        } else {

            priceReset.setText("重置");
            return true;
        }
    }
    /**
     * Preset ranges are copied first. Typed unit prices, when present, then replace
     * newHouseParam.price, and typed total prices replace newHouseParam.allPrice. A false return
     * keeps the menu open and the list unrefreshed.
     */
    private boolean setPricePrarms() {
        newHouseParam.price = mPriceUnitRange;
        newHouseParam.allPrice = mPriceRange;
        // Unit bounds must both be filled and parse as int, with the low bound not above the high
        // one. For example, 3 and 2 give a toast and false, while equal bounds pass.
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {

            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            try {
                if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                    AlertToast("最低单价不能大于最高单价");
                    return false;
                }
            } catch (NumberFormatException e) {
                AlertToast("请输入正确的单价");
                return false;
            }
            newHouseParam.price = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        // Total bounds parse as float, so a decimal such as 1.5 is accepted here, whereas the same
        // text in a unit field ends in the NumberFormatException toast.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            try {
                if (Float.parseFloat(lowPrice.getText().toString().trim()) > Float.parseFloat(highPrice.getText().toString().trim())) {
                    AlertToast("最低总价不能大于最高总价");
                    return false;
                }
            } catch (NumberFormatException e) {
                AlertToast("请输入正确的价格");
                return false;
            }
            newHouseParam.allPrice = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        return true;
    }

    /**
     * Loads the districts for the stored city using the saved token. The first success creates
     * mDistrictAdapter and later ones swap its data; a non-200 status or a network failure shows a
     * toast.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", this, "");
        String cityId = PreferenceUtils.readIntConfig("cityid", this, 159) + "";
        mCommonRequest.getDistrictList(cityId, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();
                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter(NewHouseSelectActivity.this, response.result.getDistrictList());
                        mDistrictList.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDataSource(response.result.getDistrictList());
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Both mirror the last response's pagination and decide whether the pull-up loader fetches
     * another page.
     */
    private int curPager = 1, totalPager;

    /**
     * Requests page with the current newHouseParam. refreshFinish runs before the status check, so
     * the refresh indicator stops on every response and on failure.
     */
    private void getNewHouseList() {
        newHouseRequest.getNewHouseList(page, newHouseParam, GetNewHouseList.class, new OkHttpCallback<GetNewHouseList>() {
            @Override
            public void onResponse(HttpResponse<GetNewHouseList> response) throws IOException {
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    newHouseListResult = response.result;
                    curPager = response.result.meta.pagination.currentPage;
                    totalPager = response.result.meta.pagination.totalPages;
                    // A response for page 1 replaces the list, and later pages are appended to the
                    // list object that the first page supplied.
                    if (newHouseListResult.meta.pagination.currentPage == 1) {
                        mHouseList = newHouseListResult.data;
                    } else {
                        mHouseList.addAll(newHouseListResult.data);
                    }
                    // With no rows the empty image takes the list's place and becomes the pull
                    // target, so pull-to-refresh still works.
                    if (mHouseList == null || mHouseList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);

                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listview);

                        // The adapter is created once and given new data afterwards, so
                        // selectedHouse, which no code here clears, carries over refreshes and
                        // filter changes.
                        if (mListAdapter == null) {
                            mListAdapter = new HouseSelectAdapter(mContext, mHouseList);
                            listview.setAdapter(mListAdapter);
                        } else {
                            mListAdapter.setDataSource(mHouseList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * Copies the area panel's ids into the query; the list only reloads when the caller refreshes.
     */
    private void setCommunityPrarms() {
        newHouseParam.district_id = mDistrictID;
        newHouseParam.business_id = mBussinessID;
    }

    /**
     * Relabels the area reset button and reports whether a district or business id is set.
     */
    private boolean checkCommunityInput() {
        if (mDistrictID ==null&& mBussinessID ==null) {
            areaReset.setText("取消");
            return false;
        } else {

            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * Keeps two separate selections: selectedHouse, matched by id, for multi-select, and
     * mPosition, an index into the current mDatas, for single-select. getView shows whichever one
     * the single flag picks.
     */
    class HouseSelectAdapter extends BaseListAdapter<GetNewHouseList.Data> {
        private List<GetNewHouseList.Data> selectedHouse = new ArrayList<>();

        public HouseSelectAdapter(Context context, List<GetNewHouseList.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end, and -1, are ignored without changing the selection.
            if (position > mDatas.size() - 1) {
                LogUtil.d("devuser", "RETURN");
                return;
            } else if (position == -1) {
                LogUtil.d("devuser", "CLEAR");
                return;
            }
            GetNewHouseList.Data bean = mDatas.get(position);
            // Toggling works by id. A chosen row is removed through the stored object with the
            // same id, so a row reloaded as a new object still unselects.
            if (!getSelectedId().contains(bean.id)) {
                selectedHouse.add(bean);
            } else {
                selectedHouse.remove(getSelectedPositionHouse(bean.id));

            }
            notifyDataSetChanged();
        }

        public void updateUI1(int position) {
            if (position > mDatas.size() - 1) {
                LogUtil.d("devuser", "RETURN");
                return;
            } else if (position == -1) {
                LogUtil.d("devuser", "CLEAR");
                return;
            }
            // The single selection is an index, so after the data changes it refers to whatever
            // row now sits there.
            this.mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Linear search by id; returns null when no stored object matches.
         */
        private GetNewHouseList.Data getSelectedPositionHouse(String id) {
            for (GetNewHouseList.Data data : selectedHouse) {
                if (id.equals(data.id)) {
                    return data;
                }
            }
            return null;
        }


        public List<GetNewHouseList.Data> getSelectedHouse() {
            return selectedHouse;
        }

        /**
         * Returns null while mPosition is -1, and otherwise the row at that index of the current
         * data.
         */
        public GetNewHouseList.Data getSelectedSingleHouse() {
            if (mPosition == -1) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        public List<String> getSelectedId() {
            List<String> selectedId = new ArrayList<>();
            for (GetNewHouseList.Data data : selectedHouse) {
                selectedId.add(data.id);
            }
            return selectedId;
        }

        public GetNewHouseList.Data getSelect() {
            if (mPosition != -1) {
                return mDatas.get(mPosition);
            }

            return null;
        }

        /**
         * Holder of the row being bound; each recycled row keeps its own holder in its tag.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows inflate once and are reused through the tag, with their views injected by
            // xUtils from the row layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_selectlist, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GetNewHouseList.Data data = mDatas.get(position);
            // Check marks follow mPosition in single mode and id membership in selectedHouse in
            // multi mode.
            if (!TextUtils.isEmpty(single)) {
                if (position == mPosition) {
                    viewHolder.imgcheck.setImageResource(R.mipmap.check_ok);
                } else {
                    viewHolder.imgcheck.setImageResource(R.mipmap.check_normal);
                }
            } else {
                if (getSelectedId().contains(data.id)) {
                    viewHolder.imgcheck.setImageResource(R.mipmap.check_ok);
                } else {
                    viewHolder.imgcheck.setImageResource(R.mipmap.check_normal);
                }
            }
            // Glide loads the cover through PictureUtils.buildGlideUrl and shows a placeholder
            // until it arrives.
            Glide.with(NewHouseSelectActivity.this).load(PictureUtils.buildGlideUrl(data.cover_link)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.himage);

            if (!TextUtils.isEmpty(mDatas.get(position).open_time)) {
                viewHolder.kpsj.setText("开盘：" + mDatas.get(position).open_time);
            } else {
                viewHolder.kpsj.setText("开盘：暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).title)) {
                viewHolder.htitle.setText(mDatas.get(position).title);
            } else {
                viewHolder.htitle.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).localtion)) {
                viewHolder.address.setText(mDatas.get(position).localtion);
            } else {
                viewHolder.address.setText("");
            }
            // Parts are joined with " | ", and the area gets m² unless it is exactly "-". For
            // example, ownership "70", area "80-120", rooms "2-3" and no decoration give "70 |
            // 80-120m² | 2-3室". With an empty ownership the text starts with " | ".
            String info = "";
            if (!TextUtils.isEmpty(data.ownership_type)) {
                info = info + data.ownership_type;
            }
            if (!TextUtils.isEmpty(data.square_scope)) {
                if ("-".equals(data.square_scope)){
                    info = info + " | " + data.square_scope;
                }else {
                    info = info + " | " + data.square_scope + "m²";
                }
            }
            if (!TextUtils.isEmpty(data.room_scope)) {
                info = info + " | " + data.room_scope + "室";
            }
            if (!TextUtils.isEmpty(data.decoration_level)) {
                info = info + " | " + data.decoration_level;
            }
            if (!TextUtils.isEmpty(info)) {
                viewHolder.data.setText(info);
            } else {
                viewHolder.data.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).current_price)) {
                viewHolder.price.setText("均价" + mDatas.get(position).current_price + "元/m²");
            } else {
                viewHolder.price.setText("");
            }
            // An empty total price shows the 暂无 text instead of a blank, unlike the average price.
            if (!TextUtils.isEmpty(mDatas.get(position).total_price)) {
                viewHolder.price1.setText("约" + mDatas.get(position).total_price + "万起");
            } else {
                viewHolder.price1.setText("总价暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).sale_status)) {
                viewHolder.txtstatus.setText(mDatas.get(position).sale_status);
            } else {
                viewHolder.txtstatus.setText("");
            }
            return convertView;
        }

        /**
         * Row views injected by xUtils from item_newhouse_selectlist through their matching ids.
         */
        class ViewHolder {
            @ViewInject(R.id.imgcheck)
            ImageView imgcheck;
            @ViewInject(R.id.himage)
            ImageView himage;
            @ViewInject(R.id.kpsj)
            TextView kpsj;
            @ViewInject(R.id.htitle)
            TextView htitle;
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.price)
            TextView price;
            @ViewInject(R.id.price1)
            TextView price1;
            @ViewInject(R.id.txtstatus)
            TextView txtstatus;
        }
    }

}
