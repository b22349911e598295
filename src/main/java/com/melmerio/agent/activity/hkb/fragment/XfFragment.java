/*
 * Shows a paged list of records fetched with crmRequest.getShareHouseList, with a four-tab
 * drop-down filter menu (district, price, room, more) above it. Each filter panel keeps its
 * pending choices in fields such as mDistrictId, mPriceRange, mRoom and mArchsqureRange. A panel's
 * confirm button copies those choices into the shared mSearchParam through a set*Prarms method,
 * then starts a pull-to-refresh. After a 200 ms delay that refresh calls refreshData, which resets
 * mPage to 1 and calls search1. Grid options come from CommonOptions, which are cached in
 * preferences and loaded lazily when a tab is first opened. The check*Input methods set each
 * panel's reset label and report whether that panel has a selection, which drives tab highlighting
 * when the menu closes.
 */
package com.melmerio.agent.activity.hkb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.hkb.HkbSearchNhActivity;
import com.melmerio.agent.activity.hkb.adapter.HkbHouseListAdapter;
import com.melmerio.agent.activity.hkb.modle.FxjlSearchParam;
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter;
import com.melmerio.agent.adapter.CommunityPickerAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CalendarUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu1;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements HkbHouseListAdapter.EventCallBack so the list adapter can report item actions here;
 * search1 registers this fragment with setEventCallBack when it creates the adapter.
 */
public class XfFragment extends BaseFragment implements HkbHouseListAdapter.EventCallBack {
    //下拉菜单控件
    @ViewInject(value = R.id.filter_menu)
    DropDownMenu1 mFilterMenu;
    /**
     * Injected by x.view().inject in onCreateView, like mFilterMenu. Its text follows
     * mSearchParam.community_name as set from the result of request 6, and a click on it opens the
     * search screen with that name.
     */
    @ViewInject(R.id.searchlp)
    TextView searchlp;
    private CommunityPickerAdapter mSearchCommunityAdapter;
    private ListView mCommunityList, mSearchCommunityList;
    private RangListAdapter mAreaGridAdapter, mPriceGridAdapter, mPriceUnitGridAdapter;
    OptionMultiListAdapter1 mDirectionListAdapter, mScopeListAdapter;
    OptionMultiListAdapter2 mTypeListAdapter, mUsageListAdapter, mZxTypeListAdapter;
    private TimeFilterStatusAdapter mPxAdapter;
    private ListView pxList;
    //商圈和区域过滤集合
    private ListView mDistrictList, mBusinessList;
    //列表集合
    MyPullUpListView2 mHouseListView;
    public HkbHouseListAdapter mListAdapter;
    private ImageView mEmptyView, mNoWifi;
    private TelephonyManager manager;
    OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mValuePairDialog;
    private PullToRefreshLayout swipeRefreshLayout;
    private OptionSingleListAdapter2 mRoomGridAdapter;
    /**
     * Rows shown by the list adapter. On page 1 this field is replaced by the response's own list,
     * and later pages are appended to that same list. The adapter is handed this reference, so it
     * can be null when a page-1 response carries no data.
     */
    private List<HkbFxjlEntity.Data> fxjlList = new ArrayList<>();
    //公用请求类
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private SettingNetRequest mSettingNetRequest;
    private CrmRequest crmRequest;
    AreaFilterDistrictAdapter mDistrictAdapter;
    CommonOptions mCommonOptions;
    private PopupWindow popWindowShare;
    //过滤菜单选项文字
    private String[] mFilterHeader = {"区域", "价格", "户型", "更多"};
    /**
     * Panels given to mFilterMenu, added in the same order as mFilterHeader so that tab indices 0
     * to 3 match. registerEvents resizes each panel to three quarters of the fragment height after
     * the first layout.
     */
    private List<View> mPopViews = new ArrayList<>(4);
    //View
    private View mDataContentView, mOptionView;
    private TextView moreReset;
    private TextView areaReset;
    private TextView priceReset;
    private TextView fwReset;
    private TextView mSelectCommunityTxt;
    private List<String> mSaleStatus;
    List<BaseObject> typeObjects = new ArrayList<>();
    //作用域
    private List<String> mScopeStrings;
    //数据集
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    private boolean mCollect;
    private boolean mPublicHouse;
    private boolean mPersonHouse;
    private boolean is_yz;
    private UserInfo userInfo;
    //页数
    private int mPage = 1;
    private int mTotalPage = 1;
    //点击条件
    private FxjlSearchParam mSearchParam = new FxjlSearchParam();
    private boolean mIsSearch = false;
    private boolean mIsMoreDeReset = false;
    private boolean mIsMoreDeReset1 = false;
    private int mPriceSelectCount = 0;
    private int mMoreSelectCount = 0;
    /**
     * Category value sent as mSearchParam.category. init copies it into the parameters and the
     * More reset restores it to "新房". search1 snapshots it into adapterCategory so the adapter
     * gets the value that was current when the request was sent.
     */
    private String mCategory = "新房";
    private boolean mAreaCleared = false;
    /**
     * Set from the "way" extra of request 66's result, or from the value-pair dialog when the
     * clicked view has id jstype.
     */
    private String mOpenWay = "open_agent_id";
    /**
     * Replaced by the "orgid" list from request 66's result, but only when that list is non-empty.
     */
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    //编号类型
    private String mNumType;

    private String nextPageUrl;
    private EditText mEdtOwnerName;
    private Community selectCommunity;
    private SearchReppleResult.Data selectRepple, selectUnit, selectDoor;
    private String selectReppleid;
    private String selectUnitid;
    /**
     * Pending [low, high] ranges picked in the price and area grids, or null when nothing is
     * picked. A grid option whose upper bound is "0" is stored with 999999999 as the upper bound.
     * These values reach mSearchParam only through setPricePrarms or setMorePrarms.
     */
    private Integer[] mArchsqureRange, mPriceRange;
    /**
     * Pending multi-select choices from the More grids. Null means no restriction, and the click
     * handlers also set null when "不限" is among the selected entries.
     */
    private List<String> mCommunityType, mArchType, mZxType;
    private EditText mEdtOwnerTell;
    private String mWord;
    private EditText mWordEdt;
    private String isSelectedSingle;
    private List<String> defaultOrgIds;
    private String defaultAgentId;

    private int mVrHouse = 0;
    /**
     * Pending date bounds as "yyyy-MM-dd" strings from showTimePicker. init sets both to the
     * current date, so the first request is limited to today, and the More reset clears both to
     * null.
     */
    private String mStartAt;
    private String mEndAt;
    /**
     * District picked in the district list, or null for no limit. Only setCommunityPrarms copies
     * it into mSearchParam.
     */
    private Integer mDistrictId;
    /**
     * Room count taken from the first character of the chosen room option, or null for no limit.
     * setfwPrarms copies it into mSearchParam.
     */
    private Integer mRoom;

    private String mOnlyType;
    //请求类
    private CommunityRequest mCommunityRequest;
    private CustomDialog.Builder builder;
    private String mAgentId;
    private String org_2;
    private String agent;
    private Bundle bundle;
    private boolean ifCompany;
    //过滤layout
    private EditText mEdtRidgepole, mEdtUnit, mEdtFloor, mEdtDoor;
    /**
     * Stays null until getDistrictList succeeds. The tab 0 listener fetches the districts only
     * while this is null or empty, so a failed load is retried the next time that tab is opened.
     */
    private List<District> mDistricts;
    private NoScrollGridView mUsageGrid, mTypeGrid, mDirectionGrid, mZxTypeGrid, mAreaGridView;
    private NoScrollGridView mPriceGridView, mRoomRangeGridView;
    private EditText lowPrice, highPrice;
    private boolean isFirst=true;
    private int calltracce = 1;
    private boolean isCall = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_house, container, false);
        x.view().inject(XfFragment.this, view);
        return view;
    }

    /**
     * Loads page 1 as soon as the activity exists. refreshData uses mNoWifi and mHouseListView, so
     * init must have run before this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void onResume() {
        LogUtil.i("onResume","------onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Closes any open filter panel when the fragment is hidden, before the superclass handles the
     * change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            mFilterMenu.closeMenu();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Dispatches results by request code and ignores any result that has no data Intent. Request 1
     * comes from the detail screen started on an item click, and request 6 comes from the
     * community search started by searchlp.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 66:
                if (resultCode == 1) {
                    LogUtil.i("devtester", "ddddd");
                    mOpenWay = data.getStringExtra("way");
                    for (BaseObject item : typeObjects) {
                        if (mOpenWay.equals(item.alias)) {
                            break;
                        }
                    }
                    // If the org list is missing or empty, handling stops here. By then mOpenWay
                    // has already been replaced, while mOrgIds, mAgentId, org_2 and agent keep
                    // their old values.
                    List<String> orgids = data.getStringArrayListExtra("orgid");
                    if (orgids == null || orgids.size() == 0) {
                        return;
                    }
                    mOrgIds = orgids;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");
                    // Builds an "org/agent" label, appending the agent part only when it is
                    // non-empty.
                    String txt = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        txt = txt + "/" + agent;
                    }
                    if (!TextUtils.isEmpty(txt)) {
                        if (mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 22:

                // Stores the number type and keyword from the result. Nothing is refreshed here,
                // so they take effect with a later request.
                if (resultCode == 1) {
                    mIsMoreDeReset1 = false;
                    mNumType = data.getStringExtra("type");
                    mWord = data.getStringExtra("word");
                }
                break;
            case 1:
                // Result codes 2 or 3 from the detail screen start a pull-to-refresh, which
                // reloads page 1 after the refresh listener's 200 ms delay.
                if (resultCode == 2 || resultCode == 3) {
                    swipeRefreshLayout.refresh();
                }
                break;
            case 6:
                if (resultCode == 1) {
                    String name = data.getStringExtra("name");
                    // A non-empty name becomes the community filter and the searchlp text. An
                    // empty or missing name clears both. In either case the list is reloaded from
                    // page 1.
                    if (!TextUtils.isEmpty(name)) {
                        mSearchParam.community_name=name;
                        searchlp.setText(mSearchParam.community_name);
                    } else {
                        mSearchParam.community_name=null;
                       searchlp.setText(null);
                    }
                    swipeRefreshLayout.refresh();
                }

                break;
        }
    }

    /**
     * Starts a fresh load: mPage goes back to 1 before search1 reads it. setSelection(0) scrolls
     * to the top right away, before the response arrives. mNoWifi is only hidden here when a
     * network is available and is never made visible by this method.
     */
    public void refreshData() {
        boolean isNet = OkHttpUtil.checkNet(getContext());
        if (isNet) {
            mNoWifi.setVisibility(View.GONE);
        }
        mPage = 1;
        search1();

        mHouseListView.setSelection(0);
    }

    /**
     * Creates the request helpers and dialogs, reads the stored user info and the "yz" flag, and
     * builds the content and filter views. It must run before refreshData and registerEvents,
     * because both dereference views created here.
     */
    @Override
    protected void init() {
        crmRequest = new CrmRequest(getContext());
        mNumType = "房源编号";
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category=mCategory;
        // Both date bounds default to the current date, in mSearchParam and in the pending
        // mStartAt and mEndAt, so the first search and the More panel agree.
        currentdate = CalendarUtil.getCurentDate();
        mSearchParam.date=new String[]{currentdate,currentdate};
        mEndAt=mStartAt=currentdate;
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        callRequest = new CallRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        // Cached options are used only when the "if_change_config" preference is false. Otherwise
        // mCommonOptions stays null, and the first opening of a tab or of the number-type dialog
        // fetches options again.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        // Inflated without a parent; initFilterView later hands it to mFilterMenu as the content
        // area under the tabs.
        mDataContentView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_content_layout, null);

        mHouseListView = (MyPullUpListView2) mDataContentView.findViewById(R.id.list);
        mHouseListView.initBottomView();
        mEmptyView = (ImageView) mDataContentView.findViewById(R.id.empty);
        mNoWifi = (ImageView) mDataContentView.findViewById(R.id.nowifi);
        swipeRefreshLayout = (PullToRefreshLayout) mDataContentView.findViewById(R.id.refresh_layout);
        // The pull-to-refresh layout tracks the list at first. search1 switches it to mEmptyView
        // when a response leaves no rows, and back to the list when rows return.
        swipeRefreshLayout.setRefreshView(mHouseListView);

        initFilterView();
    }

    /**
     * Builds the district, price, room and More panels plus the sort list, wires the confirm and
     * reset buttons, and finally passes the panels to mFilterMenu in mFilterHeader order. The grid
     * adapters are not created here; the tab listeners in registerEvents build them once options
     * are available.
     */
    private void initFilterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.house_community_filter_layout, null);
        mWordEdt = (EditText) view.findViewById(R.id.edt_search_word);
        // Rejects single-space input in the keyword box; see setEditTextInhibitInputSpace.
        setEditTextInhibitInputSpace(mWordEdt);
        mWordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing in the keyword box only refreshes the reset label. The text itself is not
                // copied into any field here.
                checkCommunityInput();
            }
        });
        TextView mNumTypeTxt = (TextView) view.findViewById(R.id.txt_num_type);
        mNumTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Opens the number-type picker in choice mode 2. When options are not cached, it
                // first fetches them with the stored token and city id (159 when no city is
                // stored), caches them and then fills the dialog. A failed fetch shows a network
                // error and no options.
                mValuePairDialog.setTitle("编号类型");
                mValuePairDialog.setChoiceMode(2);
                if (mCommonOptions != null) {
                    mValuePairDialog.setOptionData(mCommonOptions.options.getSourceNumType(), v);
                } else {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                    mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            // Only an HTTP 200 response with a non-null result is accepted. Any
                            // other response shows a network-error toast and leaves mCommonOptions
                            // unchanged.
                            if (response.response.code() == 200 && response.result != null) {
                                PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                mCommonOptions = response.result;
                                mValuePairDialog.setOptionData(mCommonOptions.options.getSourceNumType(), v);
                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }
                    });
                }
            }
        });
        mDistrictList = (ListView) view.findViewById(R.id.list_district);
        mBusinessList = (ListView) view.findViewById(R.id.list_business);
        mCommunityList = (ListView) view.findViewById(R.id.list_community);
        mOptionView = view.findViewById(R.id.layout_option);
        mSearchCommunityList = (ListView) view.findViewById(R.id.list_searched_community);
        mEdtRidgepole = (EditText) view.findViewById(R.id.edt_ridgepole);
        mEdtUnit = (EditText) view.findViewById(R.id.edt_unit);
        mEdtFloor = (EditText) view.findViewById(R.id.edt_floor);
        mEdtDoor = (EditText) view.findViewById(R.id.edt_door);
        mSelectCommunityTxt = (TextView) view.findViewById(R.id.txt_communities);
        TextView mCommunitiesConfirm = (TextView) view.findViewById(R.id.txt_confirm);
        areaReset = (TextView) view.findViewById(R.id.txt_reset);
        // Commits the pending district to mSearchParam, starts a refresh that reloads page 1 after
        // 200 ms, and closes the panel.
        mCommunitiesConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommunityPrarms();
                mIsSearch = true;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
        // When no district is selected, checkCommunityInput shows "取消" and returns false, so the
        // button only closes the menu. Otherwise it clears the district and the adapter highlight,
        // hides the sub-lists, restores the tab title and commits the cleared district to
        // mSearchParam. The list is not reloaded until the next confirm or refresh, and the final
        // check sets the label back to "取消".
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectCommunityTxt.setVisibility(View.GONE);
                if (!checkCommunityInput()) {
                    mFilterMenu.closeMenu();
                    return;
                } else {
                    mAreaCleared = true;
                    mDistrictId = null;
                    index = -1;
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mSearchCommunityList.setVisibility(View.GONE);
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    mSelectCommunityTxt.setText(null);
                    mFilterMenu.setTabText(mFilterHeader[0]);
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                    checkCommunityInput();
                }
            }
        });

        //        添加区域,商圈默认选项
        AbsListView.LayoutParams headerLp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        // 10 dp converted to pixels, used as padding for the three "no limit" header rows.
        int padding = DisplayUtil.dip2px(getContext(), 10);
        String defautString = getString(R.string.no_limit);

        TextView districtHeaderTxt = new TextView(getContext());
        districtHeaderTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        districtHeaderTxt.setLayoutParams(headerLp);
        districtHeaderTxt.setBackgroundResource(R.color.line2);
        districtHeaderTxt.setTextSize(15);
        districtHeaderTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        districtHeaderTxt.setPadding(padding, padding, 0, padding);
        districtHeaderTxt.setText(defautString);

        TextView businessHeaderTxt = new TextView(getContext());
        businessHeaderTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        businessHeaderTxt.setLayoutParams(headerLp);
        businessHeaderTxt.setBackgroundResource(R.color.wb_xxfont);
        businessHeaderTxt.setTextSize(15);
        businessHeaderTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        businessHeaderTxt.setPadding(padding, padding, 0, padding);
        businessHeaderTxt.setText(defautString);

        TextView CommunityHeaderTxt = new TextView(getContext());
        CommunityHeaderTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        CommunityHeaderTxt.setLayoutParams(headerLp);
        CommunityHeaderTxt.setBackgroundResource(R.color.white);
        CommunityHeaderTxt.setTextSize(15);
        CommunityHeaderTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        CommunityHeaderTxt.setPadding(padding, padding, 0, padding);
        CommunityHeaderTxt.setText(defautString);

        // Each header takes position 0 in its list, so adapter items start at list position 1. The
        // district click handler subtracts one for this reason.
        mDistrictList.addHeaderView(districtHeaderTxt);
        mBusinessList.addHeaderView(businessHeaderTxt);
        mCommunityList.addHeaderView(CommunityHeaderTxt);

        //新建价格菜单初始化
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_price, null);
        mPriceGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_housePrice);
        lowPrice = (EditText) priceView.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceView.findViewById(R.id.highPrice);
        priceReset = (TextView) priceView.findViewById(R.id.txt_reset);
        TextView priceConfirm = (TextView) priceView.findViewById(R.id.txt_confirm);
        TextView priceUnitTxt = (TextView) priceView.findViewById(R.id.txt_unit);
        priceUnitTxt.setText("万");
        // Works the same way as the district reset. With no grid range and both price boxes empty,
        // it only closes the menu. Otherwise it clears the grid, the boxes and mPriceRange and
        // commits the empty range. Clearing the boxes fires their watchers, which call
        // checkPriceInput again.
        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkPriceInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                if (mPriceGridAdapter != null) {
                    mPriceGridAdapter.reSet();
                }
                lowPrice.setText("");
                highPrice.setText("");
                mPriceRange = null;
                setPricePrarms();
                AlertToast("已重置条件");
                checkPriceInput();
            }
        });
        // The panel closes and the list reloads only when setPricePrarms accepts the input. On a
        // validation error its toast shows and the panel stays open.
        priceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setPricePrarms()) {
                    mFilterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                }
            }
        });


        View roomView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_filter_hx, null);
        mRoomRangeGridView = (NoScrollGridView) roomView.findViewById(R.id.gv_roomRange);
        fwReset = (TextView) roomView.findViewById(R.id.txt_reset);
        TextView roomConfirm = (TextView) roomView.findViewById(R.id.txt_confirm);
        // setfwPrarms returns true on every call, so this confirm always commits mRoom, closes the
        // panel and refreshes.
        roomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("devtester", "yyyy");
                if (setfwPrarms()) {
                    mFilterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                }
            }
        });
        // With no room selected, it only closes the menu. Otherwise it clears the grid selection
        // and mRoom, commits the null room, and the final check sets the label to "取消".
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkfwInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.reSet();
                }
                mRoom = null;
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });
        //        更多菜单初始化

        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_xf_more_layout, null);

        mUsageGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.zx_type);

        mAreaGridView = (NoScrollGridView) moreView.findViewById(R.id.gv_houseArea);
        TextView mDateStartTxt = (TextView) moreView.findViewById(R.id.txt_date_start);
        TextView mDateEndTxt = (TextView) moreView.findViewById(R.id.txt_date_end);
        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        // Both date labels start at today's date, matching the default range that init puts in
        // mSearchParam.date.
        mDateStartTxt.setText(currentdate);
        mDateEndTxt.setText(currentdate);
        mDateStartTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);
            }
        });
        mDateEndTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);
            }
        });
        // Commits the More choices and reloads only when setMorePrarms passes its date checks;
        // otherwise the panel stays open with a toast.
        moreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setMorePrarms()) {
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                    mFilterMenu.closeMenu();
                }
            }
        });
        // Clears the dates (labels and fields), the area range and the three multi-select grids,
        // and resets the category to "新房". Because both dates become null, setMorePrarms then sets
        // mSearchParam.date to null, so the next request has no date limit instead of today's
        // default. Nothing reloads until a confirm or refresh.
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkMoreInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                mCategory="新房";
                mIsMoreDeReset1=true;
                mStartAt = null;
                mEndAt=null;
                mDateStartTxt.setText(null);
                mDateEndTxt.setText(null);
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.reSet();
                }
                mArchsqureRange = null;
                mCommunityType = null;
                mArchType = null;
                mZxType = null;

                if (mUsageListAdapter != null) {
                    mUsageListAdapter.clearSelect();
                }
                if (mTypeListAdapter != null) {
                    mTypeListAdapter.clearSelect();
                }
                if (mZxTypeListAdapter != null) {
                    mZxTypeListAdapter.clearSelect();
                }
                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });

        // Builds the sort list with five entries, each holding an id, a label and an "asc" or
        // "desc" order. updateUI(0) marks the first entry as selected.
        View orderView = LayoutInflater.from(getContext()).inflate(R.layout.msg_filter_status, null);
        pxList = (ListView) orderView.findViewById(R.id.status_list);
        List<BaseObject> pxObjects = new ArrayList<>();
        BaseObject pxobj = new BaseObject(1, "默认排序", "desc");
        BaseObject pxobj1 = new BaseObject(2, "售价由低到高", "asc");
        BaseObject pxobj2 = new BaseObject(2, "售价由高到低", "desc");
        BaseObject pxobj3 = new BaseObject(2, "单价由低到高", "asc");
        BaseObject pxobj4 = new BaseObject(2, "单价由高到低", "desc");
        pxObjects.add(pxobj);
        pxObjects.add(pxobj1);
        pxObjects.add(pxobj2);
        pxObjects.add(pxobj3);
        pxObjects.add(pxobj4);
        mPxAdapter = new TimeFilterStatusAdapter(getContext(), pxObjects);
        pxList.setAdapter(mPxAdapter);
        mPxAdapter.updateUI(0);



        //更新菜单
        mPopViews.add(view);
        mPopViews.add(priceView);
        mPopViews.add(roomView);
        mPopViews.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);
    }

    /**
     * * 初始化日期选择器
     *
     */
    private void showTimePicker(final View v, Type type) {

        // The picker accepts dates from 70 years before now to 10 years after, and starts at the
        // current time. The clicked view's id decides whether the picked day is stored in mStartAt
        // or mEndAt, and that view then shows the day as zero-padded "yyyy-MM-dd".
        Calendar beginCal = Calendar.getInstance();
        beginCal.add(Calendar.YEAR, -70);
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        // A view other than the two date labels gets empty text, because text
                        // stays "" when no case matches.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) v).setText(text);
                        checkMoreInput();
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(beginCal.getTimeInMillis())
                .setMaxMillseconds(endCal.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.app_theme_color))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build().show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Room panel state: with no room chosen, the reset label becomes "取消" and the method returns
     * false; otherwise "重置" and true. The menu's dismiss listener uses the result to highlight tab
     * 2.
     */
    private boolean checkfwInput() {
        if (mRoom == null) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }

    /**
     * Copies the pending room into the search parameters. There is nothing to validate, so it
     * returns true.
     */
    private boolean setfwPrarms() {
        mSearchParam.room=mRoom;
        return true;
    }

    /**
     * Copies the pending district (null for no limit) into the search parameters.
     */
    private void setCommunityPrarms() {
        mSearchParam.district_id = mDistrictId;
    }

    /**
     * First commits the grid range, then checks the typed bounds if either box has text. Both
     * boxes must be filled and low must not exceed high, otherwise a toast shows and false is
     * returned. Valid typed bounds replace the grid range; for example low "50" and high "100"
     * give price_range [50, 100]. Because typing clears mPriceRange, typed bounds and a grid range
     * are not both present when a user types.
     */
    private boolean setPricePrarms() {
        mSearchParam.price_range=mPriceRange;
        if ((!TextUtils.isEmpty(lowPrice.getText().toString().trim())) || (!TextUtils.isEmpty(highPrice.getText().toString().trim()))) {

            if ((!TextUtils.isEmpty(lowPrice.getText().toString().trim()))&& TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim())&&(!TextUtils.isEmpty(highPrice.getText().toString().trim()))) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.price_range=new Integer[2];
            mSearchParam.price_range[0]=Integer.parseInt(lowPrice.getText().toString().trim());
            mSearchParam.price_range[1]=Integer.parseInt(highPrice.getText().toString().trim());
        }
        return true;
    }

    /**
     * Rejects a date range with only one end set, and one whose start sorts after its end.
     * Zero-padded "yyyy-MM-dd" strings sort in date order, so a plain string comparison orders
     * them. On success it copies the pending More choices and category into mSearchParam, and sets
     * date to a two-element array, or to null when both ends are empty.
     */
    private boolean setMorePrarms() {
        if (mStartAt != null && mEndAt == null || mStartAt == null && mEndAt != null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mStartAt != null && mStartAt.compareToIgnoreCase(mEndAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        mSearchParam.community_type=mCommunityType;
        mSearchParam.arch_type=mArchType;
        mSearchParam.decoration=mZxType ;
        mSearchParam.area_range=mArchsqureRange ;
        mSearchParam.category=mCategory;
        if(!TextUtils.isEmpty(mStartAt)&&!TextUtils.isEmpty(mEndAt)){
            mSearchParam.date=new String[2];
            mSearchParam.date[0]=mStartAt;
            mSearchParam.date[1]=mEndAt;
        }else if(TextUtils.isEmpty(mStartAt)&&TextUtils.isEmpty(mEndAt)){
            mSearchParam.date=null;
        }else{
            mSearchParam.date=new String[2];
            if(!TextUtils.isEmpty(mStartAt)){
                mSearchParam.date[0]=mStartAt;
                mSearchParam.date[1]="";
            }else{
                mSearchParam.date[0]="";
                mSearchParam.date[1]=mEndAt;
            }
        }
        return true;
    }

    /**
     * District panel state: returns true and shows "重置" only when mDistrictId is set. The keyword
     * box, the floor box and the number-type picker also call this, but those inputs do not change
     * its result.
     */
    private boolean checkCommunityInput() {
        if (mDistrictId == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * Price panel state: a panel counts as set when a grid range is held or either price box has
     * non-blank text.
     */
    private boolean checkPriceInput() {
        if (mPriceRange == null && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            priceReset.setText("取消");
            return false;
        } else {
            priceReset.setText("重置");
            return true;
        }
    }

    /**
     * For category "新房", the panel counts as set when any multi-select list is non-empty or an
     * area range is held; dates are not considered. For any other category it always reports set
     * and shows "重置".
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "新房")) {
            if ((mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) && ( mZxType== null || mZxType.size() == 0) && mArchsqureRange == null) {
                moreReset.setText("取消");
                return false;
            } else {
                moreReset.setText("重置");
                return true;
            }
        }

        moreReset.setText("重置");
        return true;
    }

    /**
     * Wires every listener. It relies on the views and dialogs created in init and initFilterView,
     * and on mFilterMenu having received its panels.
     */
    @Override
    protected void registerEvents() {

        if (getView() != null) {
            // Runs once, after the first layout pass, so the fragment height is known. Each panel
            // is set to three quarters of it; for a 1600 px fragment, each panel becomes 1200 px
            // tall. The listener then removes itself so later layouts do not resize the panels
            // again.
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.i("onGlobalLayout","--------onGlobalLayout");
                    for (View view : mPopViews) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = getView().getHeight() * 3 / 4;
                        view.setLayoutParams(params);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is bound to the looper of the thread that calls onRefresh, and
                // refreshData runs there 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current community name so the search screen can show it. The choice
                // comes back through request code 6 in onActivityResult.
                Intent intent = new Intent(getContext(), HkbSearchNhActivity.class);
                intent.putExtra("name",mSearchParam.community_name);
                startActivityForResult(intent, 6);
            }
        });
        mEdtFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommunityInput();
            }
        });
        // Joins the chosen options, each followed by a space, into the clicked TextView's text
        // when at least one option is chosen. setOptions has only a default case, so it has no
        // further effect.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectedOptions, View v, int position) {
                if (v instanceof TextView) {
                    if (selectedOptions.size() > 0) {
                        String txt = "";
                        for (String option : selectedOptions) {
                            txt = txt + option + " ";
                        }
                        ((TextView) v).setText(txt);
                    }
                }
                setOptions(v, selectedOptions);
            }
        });

        // Only the first selected pair is used. Its name becomes the view's text, and its alias is
        // stored as mNumType for txt_num_type or as mOpenWay for jstype.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedOptions, View v, int position) {
                if (v instanceof TextView) {
                    ((TextView) v).setText(selectedOptions.get(0).name);
                }
                switch (v.getId()) {
                    case R.id.txt_num_type:
                        mNumType = selectedOptions.get(0).alias;
                        checkCommunityInput();
                        break;
                    case R.id.jstype:
                        mOpenWay = selectedOptions.get(0).alias;
                        break;
                    default:
                        break;
                }
            }
        });
        // Position 0 is the "no limit" header: it hides the business list, clears mDistrictId and
        // highlights the header. Any other position maps to adapter index position - 1; for
        // example, the third row (position 2) selects the district at index 1. The adapter
        // highlight follows the same index, and -1 clears it.
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommunityList.setVisibility(View.INVISIBLE);
                mSelectCommunityTxt.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mSelectCommunityTxt.setText(getString(R.string.no_limit));
                    mDistrictId = null;
                    ((TextView)mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.wbgreencolor));
                    ((TextView)mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.background));
                    mDistrictAdapter.updateUI(-1);
                } else {
                    mDistrictId = mDistrictAdapter.getItem(position - 1).getId();
                    ((TextView)mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                    ((TextView)mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));
                    mDistrictAdapter.updateUI(position - 1);
                    District di = mDistrictAdapter.getItem(position - 1);
                }
                checkCommunityInput();
            }
        });

        // Reached when the list is scrolled to the bottom. If the last successful response
        // returned no rows, the footer is marked finished and nothing is requested. Otherwise the
        // next page is requested; search1 appends its rows, or steps mPage back if that request
        // fails.
        mHouseListView.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (hkbFxjlResult.data == null || hkbFxjlResult.data.size()==0) {
                    mHouseListView.setFinishFooter();
                    return;
                }
                mPage++;
                mHouseListView.setResetFooter();
                search1();
            }
        });
        // Ignores fast double taps and any position at or past the adapter's count. With 10 rows,
        // for example, position 10 is a footer and is ignored. Otherwise it opens the detail
        // screen for the row's community_id under request code 1, whose result codes 2 or 3
        // trigger a refresh.
        mHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (i + 1 > mListAdapter.getCount()) {
                    return;
                }
               HkbFxjlEntity.Data house = mListAdapter.getItem(i);

                Intent intent = new Intent(getContext(), NewHouseDetailActivity.class);
                intent.putExtra("id", house.community_id);
                startActivityForResult(intent, 1);
                hideToast();
                canToast = false;
            }
        });
        // After the adapter toggles the tapped entry, the selected entries become the pending
        // community type. An empty selection, or one that includes "不限", gives null, meaning no
        // restriction. The type and decoration grids below follow the same rule.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUsageListAdapter.updateUI(position);
                List<String> fts = mUsageListAdapter.getSelectedOptions();
                if (fts != null && fts.size() > 0) {
                    if (fts.contains("不限")) {
                        mCommunityType = null;
                    } else {
                        mCommunityType = fts;
                    }
                } else {
                    mCommunityType = null;
                }
                checkMoreInput();
            }
        });
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTypeListAdapter.updateUI(position);
                List<String> fts = mTypeListAdapter.getSelectedOptions();
                if (fts != null && fts.size() > 0) {
                    if (fts.contains("不限")) {
                        mArchType = null;
                    } else {
                        mArchType = fts;
                    }
                } else {
                    mArchType = null;
                }
                checkMoreInput();
            }
        });
        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mZxTypeListAdapter.updateUI(position);
                List<String> fts = mZxTypeListAdapter.getSelectedOptions();
                if (fts != null && fts.size() > 0) {
                    if (fts.contains("不限")) {
                        mZxType = null;
                    } else {
                        mZxType = fts;
                    }
                } else {
                    mZxType = null;
                }
                checkMoreInput();
            }
        });

        // A grid range whose upper bound is "0" is open-ended. For example, f "300" with t "0"
        // gives [300, 999999999], while f "100" with t "200" gives [100, 200]. Emptying the two
        // price boxes afterwards fires their watchers with empty text, and those watchers leave
        // mPriceRange alone.
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI(position);
                Range range = mPriceGridAdapter.getSelectedRange();
                if (range != null && Integer.parseInt(range.t) == 0) {
                    mPriceRange = new Integer[2];
                    mPriceRange[0] = Integer.parseInt(range.f);
                    mPriceRange[1] = 999999999;
                } else if (range != null) {
                    mPriceRange = new Integer[2];
                    mPriceRange[0] = Integer.parseInt(range.f);
                    mPriceRange[1] = Integer.parseInt(range.t);
                } else {
                    mPriceRange = null;
                }
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        // An option that does not contain "不限" gives the integer value of its first character, so
        // an option starting with "2" gives 2. "不限" or no selection gives null.
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomGridAdapter.updateUI(position);
                String range = mRoomGridAdapter.getSelectedOption();
                if (range != null && !range.contains("不限")) {
                    mRoom = Integer.parseInt(range.substring(0, 1));
                } else {
                    mRoom = null;
                }
                checkfwInput();
            }
        });
        // Same mapping as the price grid, applied to the area options: an upper bound of "0"
        // becomes 999999999 and no selection gives null.
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaGridAdapter.updateUI(position);
                Range range = mAreaGridAdapter.getSelectedRange();
                if (range != null && Integer.parseInt(range.t) == 0) {
                    mArchsqureRange = new Integer[2];
                    mArchsqureRange[0] = Integer.parseInt(range.f);
                    mArchsqureRange[1] = 999999999;
                } else if (range != null) {
                    mArchsqureRange = new Integer[2];
                    mArchsqureRange[0] = Integer.parseInt(range.f);
                    mArchsqureRange[1] = Integer.parseInt(range.t);
                } else {
                    mArchsqureRange = null;
                }
                checkMoreInput();
            }
        });
        // Any text typed into a price box clears the grid selection and mPriceRange, so a typed
        // range takes the place of a grid range. Empty text leaves the grid as it is, which lets
        // the grid handler clear the boxes without losing its own choice.
        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.reSet();
                    }
                    mPriceRange = null;
                }
                checkPriceInput();
            }
        });
        highPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.reSet();
                    }
                    mPriceRange = null;
                }
                checkPriceInput();
            }
        });

        //区域：首次打开时加载区域列表
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when getCurrentTabPosition() is already 0 or the districts are
                // already loaded; otherwise it fetches the district list. The listeners for tabs 1
                // to 3 use the same early return on their own index.
                if (mFilterMenu.getCurrentTabPosition() == 0 || mDistricts != null && mDistricts.size() != 0) {
                    return;
                }
                getDistrictList();
            }
        }, 0);

        // Builds the price grid adapter, with unit "万", the first time it is needed. If options
        // are not cached, it fetches them, stores them in preferences and then builds the adapter;
        // a failure shows a network-error toast and leaves the grid empty.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtester","cc11="+mFilterMenu.getCurrentTabPosition());
                if (mFilterMenu.getCurrentTabPosition() == 1) {
                    return;
                }
                LogUtil.i("devtester","mm="+mCommonOptions);
                if (mCommonOptions == null) {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    String cityid = ""+ PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                    mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            if (response.response.code() == 200 && response.result != null) {
                                if (getContext() != null) {
                                    // The preference write is skipped when the fragment no longer
                                    // has a Context.
                                    PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                }
                                mCommonOptions = response.result;

                                mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                                mPriceGridView.setAdapter(mPriceGridAdapter);

                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }
                    });
                } else {
                    LogUtil.i("devtester","mm1="+mDirectionListAdapter);
                    if (mPriceGridAdapter == null) {
                        mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                        mPriceGridView.setAdapter(mPriceGridAdapter);
                    }
                }
            }
        }, 1);

        // Builds the room grid from the room_range options in the same lazy way as the price tab:
        // it fetches and caches options if needed, and otherwise creates the adapter only once.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtester","cc11="+mFilterMenu.getCurrentTabPosition());
                if (mFilterMenu.getCurrentTabPosition() == 2) {
                    return;
                }
                LogUtil.i("devtester","mm="+mCommonOptions);
                if (mCommonOptions == null) {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    String cityid = ""+ PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                    mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            if (response.response.code() == 200 && response.result != null) {
                                if (getContext() != null) {
                                    PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                }
                                mCommonOptions = response.result;


                                mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                                mRoomRangeGridView.setAdapter(mRoomGridAdapter);

                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }
                    });
                } else {
                    LogUtil.i("devtester","mm1="+mDirectionListAdapter);
                    if (mRoomGridAdapter == null) {
                        mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                        mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    }
                }
            }
        }, 2);

        // Builds the usage, type, decoration and area grids from the cached or freshly fetched
        // options.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterMenu.getCurrentTabPosition() == 3) {
                    return;
                }
                if (mCommonOptions == null) {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    String cityid = ""+ PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                    mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            if (response.response.code() == 200 && response.result != null) {
                                if (getContext() != null) {
                                    PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                }
                                mCommonOptions = response.result;

                                mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                                mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                mAreaGridView.setAdapter(mAreaGridAdapter);
                                mUsageGrid.setAdapter(mUsageListAdapter);
                                mTypeGrid.setAdapter(mTypeListAdapter);
                                mZxTypeGrid.setAdapter(mZxTypeListAdapter);

                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }
                    });
                } else {
                    if (mUsageListAdapter == null) {
                        mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                        mUsageGrid.setAdapter(mUsageListAdapter);
                    }
                    if (mTypeListAdapter == null) {
                        mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                        mTypeGrid.setAdapter(mTypeListAdapter);
                    }
                    if (mZxTypeListAdapter == null) {
                        mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                        mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                    }
                    // When options are cached, this adapter, like the three above, is built only
                    // once.
                    if (mAreaGridAdapter == null) {
                        mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                        mAreaGridView.setAdapter(mAreaGridAdapter);
                    }
                }
            }
        }, 3);

        // When the menu closes, each tab is highlighted if its panel holds a selection. Calling
        // the check methods here also refreshes every panel's reset label.
        mFilterMenu.setOnDismissListener(new DropDownMenu1.onDismissListener() {
            @Override
            public void onDismiss() {

                //确定是否高亮显示
                mFilterMenu.setTabTextColor(0, checkCommunityInput());
                mFilterMenu.setTabTextColor(1, checkPriceInput());
                mFilterMenu.setTabTextColor(2, checkfwInput());
                mFilterMenu.setTabTextColor(3, checkMoreInput());
            }
        });


    }

    /**
     * The switch has only a default case, so calls from the options dialog change nothing.
     */
    private void setOptions(View v, List<String> options) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private String adapterCategory;
    /**
     * Most recent successful response. The scroll-bottom callback reads its data to decide whether
     * another page exists.
     */
    private HkbFxjlEntity hkbFxjlResult;
    private CallRequest callRequest;
    private String currentdate;
    private int index=-1;
    /**
     * Sends the committed mSearchParam for the current page and renders the result into the shared
     * list, its empty view and its footer.
     */
    private void search1() {
       adapterCategory=mCategory;
        // Every request sends the current mPage and the committed mSearchParam. A non-200 response
        // leaves the list and footer as they were, stops the refresh spinner and steps a later
        // page back so it is requested again.
        final int page = mPage;
        crmRequest.getShareHouseList(page, mSearchParam, HkbFxjlEntity.class, new OkHttpCallback<HkbFxjlEntity>() {
            @Override
            public void onResponse(HttpResponse<HkbFxjlEntity> response) throws IOException {
                // A response for a page after the current one is dropped. For example, if page 3
                // is still in flight when a refresh resets mPage to 1, the page 3 response is
                // ignored.
                if (page > mPage) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    hkbFxjlResult = response.result;
                    // On page 1 the list is replaced by the response's list, and the list view's
                    // state is reset with setState(0). Later pages append only when the response
                    // carries data.
                    if (mPage == 1) {
                        mHouseListView.setState(0);
                        fxjlList = response.result.data;
                    } else if (response.result.data != null) {
                        fxjlList.addAll(response.result.data);
                    }

                    // With no rows, the empty image is shown in place of the list and becomes the
                    // pull-to-refresh target, so a pull on the empty screen can still reload.
                    if (fxjlList == null || fxjlList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mHouseListView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(mEmptyView);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mHouseListView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(mHouseListView);
                        // The adapter is created once and registered for callbacks. Later
                        // responses pass the list and category snapshot to setDataSource.
                        if (mListAdapter == null) {
                            mListAdapter = new HkbHouseListAdapter(getContext(), fxjlList, adapterCategory);
                            mListAdapter.setEventCallBack(XfFragment.this);
                            mHouseListView.setAdapter(mListAdapter);
                        } else {
                            mListAdapter.setDataSource(fxjlList,adapterCategory);
                        }
                        // The footer is marked finished when this page returned no rows and reset
                        // when it returned some, which matches the check in the scroll-bottom
                        // callback.
                        if (hkbFxjlResult.data == null || hkbFxjlResult.data.size()==0) {
                            mHouseListView.setFinishFooter();
                        } else {
                            mHouseListView.setResetFooter();
                        }
                    }
                } else if (page > 1 && page == mPage) {
                    mPage--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is handled only for the page that is still current, because
                // this check uses !=. A failure for a later page stops the spinner and steps mPage
                // back so scrolling requests that page again.
                if (page != mPage) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                if (page > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Fetches districts with the stored token and city id (159 when no city is stored). On HTTP
     * 200 it stores the list and creates the adapter or replaces its data. Any other outcome shows
     * a network-error toast and leaves mDistricts unchanged.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getDistrictList(cityid, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();
                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter(getContext(), response.result.getDistrictList());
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
     * Installs a filter that replaces a source equal to exactly " " with an empty string.
     * Returning null keeps any other source as typed, so pasted text containing spaces alongside
     * other characters is kept. setFilters replaces any filters the EditText already had.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * The adapter's callback has an empty body, so actions it reports have no effect in this
     * fragment.
     */
    @Override
    public void callback(int action, int houseId) {

    }

    private void setDepartmentPrarms() {

    }
}
