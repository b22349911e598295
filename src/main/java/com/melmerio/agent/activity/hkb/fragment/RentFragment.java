/*
 * Shows a paged list of rental house records fetched through CrmRequest, filtered by a three-tab
 * drop-down menu (area, house, more), a sort list, a community search screen and a listing-number
 * search screen. init builds the views and filter panels, registerEvents wires their listeners,
 * and onActivityCreated triggers the first load through refreshData. While the user taps,
 * selections are held in the m* fields; confirm buttons copy them into the shared mSearchParam
 * through the set*Prarms methods and then refresh the pull layout, whose listener calls
 * refreshData and search1. The check*Input methods turn each reset button's label into 取消 or 重置
 * and also decide each tab's highlight color when the menu closes. Option lists come from
 * CommonOptions, which is read from preferences or fetched when a tab is first opened.
 */
package com.melmerio.agent.activity.hkb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.hkb.HkbSearchHouseActivity;
import com.melmerio.agent.activity.hkb.adapter.HkbHouseListAdapter;
import com.melmerio.agent.activity.hkb.modle.FxjlSearchParam;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.SearchHouseNumActivity2;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter;
import com.melmerio.agent.adapter.CommunityPickerAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.adapter.RentRangListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CalendarUtil;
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
 * Implements the adapter's EventCallBack so that the HkbHouseListAdapter built in search1 can hand
 * events back to this fragment through setEventCallBack.
 */
public class RentFragment extends BaseFragment implements HkbHouseListAdapter.EventCallBack {

    /**
     * Listener for a popup's dismissal that sets the activity window's background alpha back to 1,
     * which is fully opaque.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // DisplayUtil receives the hosting activity, so this needs the fragment to still be
            // attached when the popup closes.
            DisplayUtil.setBackgroundAlpha(getActivity(), 1f);
        }
    }

    /**
     * Adapter event hook; personId and caseId are received but the body does nothing with them.
     */
    @Override
    public void callback(int personId, int caseId) {
    }

    /**
     * Inflated in init from hkb_content_layout; it holds the house list, the empty image, the
     * no-network image and the pull layout, and is passed to mFilterMenu as the content shown
     * below the tabs.
     */
    private View mDataContentView;
    private ImageView mEmptyView;
    /**
     * Sort list built in initFilterView; it is not one of the panels in mPopViews, and its clicks
     * write sort and order into mSearchParam in registerEvents.
     */
    private ListView pxList;
    /**
     * Label in the More panel that shows the listing number returned from request 77 and opens
     * that search screen when tapped.
     */
    private TextView housenum;
    /**
     * Reset button of the More panel; checkMoreInput sets its text to 取消 when nothing differs from
     * the defaults and to 重置 otherwise.
     */
    private TextView moreReset;
    private CrmRequest crmRequest;
    /**
     * Today's date from CalendarUtil, used in init as both ends of the starting date filter, so
     * the first query covers only today.
     */
    private String currentdate;
    private boolean mCollect;
    private ImageView mNoWifi;
    /**
     * Read from the crm_token preference in init; the request helpers below read a separate token
     * preference into local variables of the same name.
     */
    private String token;
    private String csid;
    private String nextPageUrl;
    /**
     * Tab titles in the same order as the panels added to mPopViews, so index 0 is the area panel,
     * 1 the house panel and 2 the More panel, matching the positions passed to
     * setTabClickListener.
     */
    private String[] mFilterHeader = {"区域", "房屋", "更多"};
    /**
     * Search text field of the area panel; setEditTextInhibitInputSpace blocks typed spaces and
     * every edit re-runs checkCommunityInput.
     */
    private EditText mWordEdt;
    private TextView areaReset;
    private TextView priceReset;
    private boolean is_yz;
    private LinearLayout lyz;
    /**
     * Selected district id, or null for no limit; checkCommunityInput treats null as an empty area
     * filter.
     */
    private Integer mDistrictId;
    private TextView fwReset;
    private ListView mDistrictList;
    private ListView mBusinessList;
    private ListView mCommunityList;
    private View mOptionView;
    private TextView mSelectCommunityTxt;
    /**
     * Typed lower rent bound; any text typed here or in highPrice clears the rent grid selection,
     * and setfwPrarms prefers these values over the grid.
     */
    private EditText lowPrice;
    private EditText highPrice;
    private PayRequest payRequest;
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * The three filter panels in tab order; after the first layout pass each is resized to three
     * quarters of the fragment's height.
     */
    private List<View> mPopViews = new ArrayList<>(3);
    /**
     * Injected by xUtils in onCreateView from filter_menu, so it is usable only after that call.
     */
    @ViewInject(R.id.filter_menu)
    DropDownMenu1 mFilterMenu;
    /**
     * Not injected; init finds it inside mDataContentView.
     */
    MyPullUpListView2 mHouseListView;
    /**
     * Created on the first non-empty result in search1 and afterwards refilled through
     * setDataSource instead of being rebuilt.
     */
    public HkbHouseListAdapter mListAdapter;
    @ViewInject(R.id.searchlp)
    TextView searchlp;

    private TimeFilterStatusAdapter mPxAdapter;
    /**
     * Set to true each time a filter or sort change triggers a refresh.
     */
    private boolean mIsSearch = false;
    /**
     * Set to true by the More reset and back to false when request 22 returns with result code 1.
     */
    private boolean mIsMoreDeReset1 = false;

    /**
     * Listing-number type sent as uuid_type; defaults to 房源编号, which checkMoreInput counts as
     * unchanged.
     */
    private String mNumType;
    /**
     * Listing number to search; setMorePrarms sends null as uuid when this is null or empty, so an
     * empty word removes the number filter.
     */
    private String mWord;

    OptionMultiListAdapter2 mDirectionListAdapter;
    /**
     * Selected directions; null when nothing or 不限 is selected, which checkfwInput counts as no
     * filter.
     */
    private List<String> mDirection;
    private RangListAdapter mAreaGridAdapter;
    /**
     * Area bounds as [min, max]; an open-ended grid option becomes a max of 999999999.
     */
    private Integer[] mArchsqureRange;
    /**
     * Room count taken from the first character of the chosen room option, or null for 不限.
     */
    private Integer mRoom;
    private RangListAdapter mPriceUnitGridAdapter;
    private RentRangListAdapter mPriceGridAdapter;
    /**
     * Selected unit-price range; an open-ended option is rebuilt with "999999999" as its upper
     * end.
     */
    private Range mPriceUnitRange;
    /**
     * Rent bounds as [min, max], derived from the rent grid's range scaled by 1000, or null when
     * typed bounds or no limit are in use.
     */
    private Integer[] mPriceRange;
    private ListView mTypeList;
    AreaFilterDistrictAdapter mDistrictAdapter;
    AreaFilterBusinessAdapter mBusinessAdapter;

    private CommunityPickerAdapter mSearchCommunityAdapter;
    /**
     * Sort beans appended from source_order.sale whenever initOptions succeeds.
     */
    List<HouseSortBean> selectionList = new ArrayList<>();

    private PullToRefreshLayout swipeRefreshLayout;

    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private PopupWindow popWindowShare;
    /**
     * Multi-choice dialog whose selection listener in registerEvents writes the joined options
     * into the tapped TextView.
     */
    OptionsDialog mOptionsDialog;

    /**
     * Selections of the three multi-choice grids in the More panel; each is null when nothing or
     * 不限 is selected.
     */
    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mZxType;
    /**
     * Set to 出租 here and on More reset; copied into mSearchParam.category and passed to the detail
     * screen when a row is opened.
     */
    private String mCategory = "出租";
    private HouseRequest mHouseRequest;
    /**
     * Starts as open_agent_id and is replaced either by the way extra of request 66 or by a choice
     * from the jstype value-pair dialog.
     */
    private String mOpenWay = "open_agent_id";

    private SettingNetRequest mSettingNetRequest;
    private NoScrollGridView mAreaGridView;
    OptionMultiListAdapter1 mScopeListAdapter;
    private List<String> mScopeStrings;
    private NoScrollGridView mPriceUnitGridView;
    private NoScrollGridView mPriceGridView;
    private NoScrollGridView mRoomRangeGridView;
    private NoScrollGridView mDirectionGrid;
    private OptionSingleListAdapter2 mRoomGridAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private List<String> mSaleStatus;
    private CommonRequest mCommonRequest;
    /**
     * Server option lists shared by all three panels; init reads them from preferences only when
     * if_change_config is false, otherwise the tab listeners fetch them on first open.
     */
    CommonOptions mCommonOptions;
    private CommunityRequest mCommunityRequest;
    /**
     * District list from getDistrictList; once it is non-empty, opening the area tab no longer
     * refetches it.
     */
    private List<District> mDistricts;
    /**
     * Organisation ids returned by request 66; an empty or missing list leaves the earlier value
     * in place.
     */
    private List<String> mOrgIds = new ArrayList<>();

    private UserInfo userInfo;
    private NoScrollGridView mZxTypeGrid;
    /**
     * 1 while the VR checkbox is checked and 0 otherwise; sent as is_panorama, and checkMoreInput
     * counts only 0 as default.
     */
    private int mVrHouse = 0;
    List<BaseObject> typeObjects = new ArrayList<>();
    /**
     * Start and end dates as yyyy-MM-dd strings; both start as today, become null on More reset
     * and are set by the time picker.
     */
    private String mStartAt;
    private String mEndAt;
    private NoScrollGridView mTypeGrid;
    private NoScrollGridView mUsageGrid;
    private boolean isFirst = true;
    OptionMultiListAdapter2 mTypeListAdapter;
    OptionMultiListAdapter2 mUsageListAdapter;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    /**
     * Set back to -1 when the area panel is reset.
     */
    private int index = -1;

    /**
     * Rows shown in the list; page 1 replaces it with the response data and later pages append to
     * it.
     */
    private List<HkbFxjlEntity.Data> fxjlList = new ArrayList<>();
    /**
     * Last successful response; the bottom-scroll callback looks at its data to decide whether
     * another page exists.
     */
    private HkbFxjlEntity hkbFxjlResult;
    private int calltracce = 1;
    private boolean isCall = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and lets xUtils fill the @ViewInject fields, mFilterMenu and
        // searchlp, which later code uses directly.
        View view = inflater.inflate(R.layout.fragment_sale_house, container, false);
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the list; it relies on init having already created mNoWifi, mHouseListView
        // and swipeRefreshLayout.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closes any open drop-down panel when the fragment is hidden, so the panel is not left
        // open when it is shown again.
        if (hidden) {
            mFilterMenu.closeMenu();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent are ignored for every request code, including a detail screen
        // that returns without data.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request 1 is the detail screen opened from a list row; result codes 2 and 3 reload
            // the list.
            case 1:
                if (resultCode == 2 || resultCode == 3) {
                    swipeRefreshLayout.refresh();
                }
                break;
            // Request 6 is the community search; a cid of 0 clears the community filter and its
            // label, any other cid sets both, and the list reloads in either case.
            case 6:
                if (resultCode == 1) {
                    String communitName = data.getStringExtra("name");
                    int cid = data.getIntExtra("cid", 0);
                    if (cid != 0) {
                        mSearchParam.community_name = communitName;
                        mSearchParam.community_id = cid;
                        searchlp.setText(mSearchParam.community_name);
                    } else {
                        mSearchParam.community_name = null;
                        mSearchParam.community_id = null;
                        searchlp.setText(null);
                    }
                    swipeRefreshLayout.refresh();
                }
                break;
            // Request 22 only stores the type and word; they reach mSearchParam on the next More
            // confirm through setMorePrarms, and no refresh happens here.
            case 22:
                if (resultCode == 1) {
                    mIsMoreDeReset1 = false;
                    mNumType = data.getStringExtra("type");
                    mWord = data.getStringExtra("word");
                }
                break;

            // Request 77 sets the number type to 房源编号 and shows the word without checking the
            // result code; the value is applied only when the More panel is confirmed.
            case 77:
                mWord = data.getStringExtra("word");
                mNumType = "房源编号";
                housenum.setText(mWord);
                break;
            case 66://选经纪人
                if (resultCode == 1) {
                    LogUtil.i("filterlog", "ddddd");
                    // The way extra replaces mOpenWay before the organisation list is checked, so
                    // it is kept even when the method returns early below.
                    mOpenWay = data.getStringExtra("way");
                    for (BaseObject object : typeObjects) {
                        if (mOpenWay.equals(object.alias)) {
                            break;
                        }
                    }
                    // A missing or empty orgid list returns here, leaving mOrgIds, org_2 and agent
                    // unchanged.
                    List<String> orgId = data.getStringArrayListExtra("orgid");
                    if (orgId == null || orgId.size() == 0) {
                        return;
                    }
                    mOrgIds = orgId;
                    data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");
                    // The label is the organisation name, followed by a slash and the agent name
                    // when one came back; a non-empty label removes 我的房源 from the scope options
                    // and refreshes that grid.
                    String org = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        org += "/" + agent;
                    }
                    if (!TextUtils.isEmpty(org) && mScopeStrings.contains("我的房源")) {
                        mScopeStrings.remove("我的房源");
                        mScopeListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Starts a fresh load from page 1; mPage is reset before search1 because search1 captures it
     * and its callbacks compare against it to drop replies from older requests.
     */
    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())) {
            // Only hides the no-network image when the network check passes; nothing here makes it
            // visible.
            mNoWifi.setVisibility(View.GONE);
        }
        mPage = 1;
        search1();
        // Scrolls back to the top, since page 1 replaces the whole list.
        mHouseListView.setSelection(0);
    }

    @Override
    protected void init() {
        crmRequest = new CrmRequest(getContext());
        token = PreferenceUtils.readStrConfig("crm_token", getContext());
        mNumType = "房源编号";
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category = mCategory;
        currentdate = CalendarUtil.getCurentDate();
        mSearchParam.date = new String[]{currentdate, currentdate};
        mEndAt = mStartAt = currentdate;
        mOptionsDialog = new OptionsDialog(getContext());

        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());
        // The flag defaults to true, so unless it was stored as false mCommonOptions stays null
        // here and each tab fetches the options when first opened.
        boolean b = PreferenceUtils.readBoolConfig("if_change_config", getContext(), true);
        if (!b) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        mDataContentView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_content_layout, null);
        mHouseListView = (MyPullUpListView2) mDataContentView.findViewById(R.id.list);
        // The list's footer is prepared here, before search1 switches it between finished and
        // reset states.
        mHouseListView.initBottomView();
        mEmptyView = (ImageView) mDataContentView.findViewById(R.id.empty);
        mNoWifi = (ImageView) mDataContentView.findViewById(R.id.nowifi);
        swipeRefreshLayout = (PullToRefreshLayout) mDataContentView.findViewById(R.id.refresh_layout);
        // The list is the pull target at first; search1 swaps in the empty image when a page 1
        // result has no rows.
        swipeRefreshLayout.setRefreshView(mHouseListView);
        initFilterView();
    }


    /**
     * Fetches options for the stored city id, defaulting to 159, caches them, builds the rent,
     * unit-price, room and area grid adapters, appends the sale sort beans to selectionList and
     * then runs search1.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        int cityid1 = PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        String cityid = cityid1 + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                // Only a 200 response with a parsed body is used; anything else shows the network
                // error toast.
                if (response.response.code() == 200 && response.result != null) {
                    // Caching needs a context, but the fields and grids below are still updated
                    // when the fragment has been detached.
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;


                    mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                    mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    List<HouseSortBean> sale = mCommonOptions.source_order.sale;
                    selectionList.addAll(sale);
                    // Skips the follow-up search when the fragment no longer has an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    search1();
                } else {
                    AlertToast(R.string.network_error);
                }
            }
        });
    }


    private String org_2;
    private String agent;

    /**
     * Builds the three filter panels in tab order, area, then house (price, rooms, area and
     * direction), then More (usage, type, decoration, VR, dates and listing number), plus the sort
     * list, and hands the panels with the content view to mFilterMenu.
     */
    private void initFilterView() {
        View filterCommunityView = LayoutInflater.from(getContext()).inflate(R.layout.house_community_filter_layout, null);

        mWordEdt = (EditText) filterCommunityView.findViewById(R.id.edt_search_word);
        // The area search field drops typed spaces.
        setEditTextInhibitInputSpace(mWordEdt);
        mWordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only refreshes the reset button label; the typed text itself is not copied into
                // mSearchParam by any shown method.
                checkCommunityInput();
            }
        });
        TextView numTypeTxt = (TextView) filterCommunityView.findViewById(R.id.txt_num_type);
        // Opens the number-type dialog anchored on this label; when options are not loaded yet it
        // fetches them first with getCommonOptions, which sends only the token, then shows them.
        // The chosen alias reaches mNumType through the dialog listener in registerEvents.
        numTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mValuePairDialog.setTitle("编号类型");
                mValuePairDialog.setChoiceMode(2);
                if (mCommonOptions != null) {
                    mValuePairDialog.setOptionData(mCommonOptions.options.getSourceNumType(), v);
                } else {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }

                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            if (response.response.code() == 200 && response.result != null) {
                                PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                mCommonOptions = response.result;
                                mValuePairDialog.setOptionData(mCommonOptions.options.getSourceNumType(), v);
                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }
                    });
                }
            }
        });


        mDistrictList = (ListView) filterCommunityView.findViewById(R.id.list_district);
        mBusinessList = (ListView) filterCommunityView.findViewById(R.id.list_business);
        mCommunityList = (ListView) filterCommunityView.findViewById(R.id.list_community);
        mOptionView = filterCommunityView.findViewById(R.id.layout_option);
        mSelectCommunityTxt = (TextView) filterCommunityView.findViewById(R.id.txt_communities);
        TextView confirmTxt = (TextView) filterCommunityView.findViewById(R.id.txt_confirm);
        areaReset = (TextView) filterCommunityView.findViewById(R.id.txt_reset);

        // Copies the district into mSearchParam, marks a search and refreshes before closing the
        // panel.
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommunityPrarms();
                mIsSearch = true;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
        // Acts as cancel when checkCommunityInput finds no district, only closing the menu;
        // otherwise it clears the district and its highlight, hides the sublists, restores the tab
        // title and writes the cleared filter. No refresh is started, so the cleared filter
        // applies on the next reload.
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectCommunityTxt.setVisibility(View.GONE);
                if (!checkCommunityInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                index = -1;
                mDistrictId = null;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }

                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                mSelectCommunityTxt.setText(null);
                mFilterMenu.setTabText(mFilterHeader[0]);
                setCommunityPrarms();
                AlertToast("已重置条件");

                // Called again so the label changes to 取消 now that the district is null.
                checkCommunityInput();
            }
        });

        // Builds three identical no-limit rows, differing only in background color, to serve as
        // list headers.
        AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        final int paddingL = DisplayUtil.dip2px(getContext(), 10);
        String noLimit = getString(R.string.no_limit);

        TextView businessFooterTxt = new TextView(getContext());
        businessFooterTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        businessFooterTxt.setLayoutParams(itemLayoutParams);
        businessFooterTxt.setBackgroundResource(R.color.wb_xxfont);
        businessFooterTxt.setTextSize(15);
        businessFooterTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        businessFooterTxt.setPadding(paddingL, paddingL, 0, paddingL);
        businessFooterTxt.setText(noLimit);
        TextView districtFooterTxt = new TextView(getContext());
        districtFooterTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        districtFooterTxt.setLayoutParams(itemLayoutParams);
        districtFooterTxt.setBackgroundResource(R.color.line2);
        districtFooterTxt.setTextSize(15);
        districtFooterTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        districtFooterTxt.setPadding(paddingL, paddingL, 0, paddingL);
        districtFooterTxt.setText(noLimit);

        TextView communityFooterTxt = new TextView(getContext());
        communityFooterTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        communityFooterTxt.setLayoutParams(itemLayoutParams);
        communityFooterTxt.setBackgroundResource(R.color.white);
        communityFooterTxt.setTextSize(15);
        communityFooterTxt.setTextColor(getResources().getColor(R.color.txtcolor));
        communityFooterTxt.setPadding(paddingL, paddingL, 0, paddingL);
        communityFooterTxt.setText(noLimit);
        // Because these are headers, position 0 in each list's click handler is the no-limit row
        // and adapter rows are shifted by one. They are added here, before getDistrictList or
        // getBusinessList sets any adapter, which older Android versions require.
        mDistrictList.addHeaderView(districtFooterTxt);
        mBusinessList.addHeaderView(businessFooterTxt);
        mCommunityList.addHeaderView(communityFooterTxt);

        //价格
        View filterPrice = LayoutInflater.from(getContext()).inflate(R.layout.hkb_filter_fw, null);
        mPriceGridView = (NoScrollGridView) filterPrice.findViewById(R.id.gv_housePrice);
        mPriceUnitGridView = (NoScrollGridView) filterPrice.findViewById(R.id.gv_houseunitPrice);
        lowPrice = (EditText) filterPrice.findViewById(R.id.lowPrice);
        highPrice = (EditText) filterPrice.findViewById(R.id.highPrice);
        LinearLayout linearLayout = (LinearLayout) filterPrice.findViewById(R.id.lineUnit);
        // Hides the unit-price row and relabels the price section for rent in 元;
        // mPriceUnitGridView still exists and may still get an adapter.
        linearLayout.setVisibility(View.GONE);
        TextView t = (TextView) filterPrice.findViewById(R.id.txt_unit);
        t.setText("元");
        TextView txt_price_title = (TextView) filterPrice.findViewById(R.id.txt_price_title);
        txt_price_title.setText("租价");

        //房屋
        mRoomRangeGridView = (NoScrollGridView) filterPrice.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) filterPrice.findViewById(R.id.gv_houseArea);
        mDirectionGrid = (NoScrollGridView) filterPrice.findViewById(R.id.gv_direction);
        fwReset = (TextView) filterPrice.findViewById(R.id.txt_reset);
        TextView txt_confirm1 = (TextView) filterPrice.findViewById(R.id.txt_confirm);

        // The menu closes and the list reloads only when setfwPrarms accepts the typed price
        // bounds.
        txt_confirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("filterlog", "yyyy");
                if (setfwPrarms()) {
                    mFilterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                }
            }
        });

        // Same cancel-or-reset pattern as the area panel: with nothing selected it just closes the
        // menu, otherwise it clears every grid, the typed prices and the backing fields, then
        // writes the empty filter without refreshing.
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkfwInput()) {
                    mFilterMenu.closeMenu();

                    return;
                }

                if (mPriceGridAdapter != null) {
                    mPriceGridAdapter.reSet();
                }
                if (mPriceUnitGridAdapter != null) {
                    mPriceUnitGridAdapter.reSet();
                }

                // Clearing the text fires the price watchers, but with empty text they leave the
                // grid selection alone and only re-check the label.
                lowPrice.setText("");
                highPrice.setText("");
                mPriceRange = null;
                mPriceUnitRange = null;
                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.reSet();
                }
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.reSet();
                }
                if (mDirectionListAdapter != null) {
                    mDirectionListAdapter.clearSelect();
                }
                mDirection = null;
                mArchsqureRange = null;
                mRoom = null;
                // The return value is ignored here because both typed bounds are now empty, so no
                // validation can fail.
                setfwPrarms();
                AlertToast("已重置条件");

                checkfwInput();
            }
        });
        //更多
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_more_layout, null);
        housenum = (TextView) moreView.findViewById(R.id.housenum);
        mUsageGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.zx_type);
        final CheckBox vr_house = (CheckBox) moreView.findViewById(R.id.vr_house);

        TextView text1 = (TextView) moreView.findViewById(R.id.txt_date_type);
        // The date-type label is hidden; only the start and end pickers are shown.
        text1.setVisibility(View.GONE);
        final TextView start_time = (TextView) moreView.findViewById(R.id.txt_date_start);
        final TextView end_time = (TextView) moreView.findViewById(R.id.txt_date_end);
        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView txt_confirm = (TextView) moreView.findViewById(R.id.txt_confirm);

        // Shows today in both date labels to match the date filter init put into mSearchParam.
        start_time.setText(currentdate);
        end_time.setText(currentdate);


        // Keeps mVrHouse in step with the checkbox and refreshes the reset label; unchecking
        // during a reset fires this too.
        vr_house.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mVrHouse = 1;
                } else {
                    mVrHouse = 0;
                }
                checkMoreInput();
            }
        });


        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);

            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);
            }
        });

        // Reloads only when setMorePrarms accepts the date pair.
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查询
                if (setMorePrarms()) {
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                    mFilterMenu.closeMenu();
                }
            }
        });

        //重置
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkMoreInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                mCategory = "出租";
                mIsMoreDeReset1 = true;
                mNumType = "房源编号";
                mWord = null;
                housenum.setText(null);
                mStartAt = null;
                mEndAt = null;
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
                start_time.setText(null);
                end_time.setText(null);
                vr_house.setChecked(false);

                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });


        //排序
        View filterStatusView = LayoutInflater.from(getContext()).inflate(R.layout.msg_filter_status, null);
        pxList = (ListView) filterStatusView.findViewById(R.id.status_list);
        List<BaseObject> statusObjects = new ArrayList<>();

        BaseObject object1 = new BaseObject(1, "默认排序", "desc");
        BaseObject object4 = new BaseObject(2, "租价由低到高", "asc");
        BaseObject object5 = new BaseObject(2, "租价由高到低", "desc");
        statusObjects.add(object1);
        statusObjects.add(object4);
        statusObjects.add(object5);

        mPxAdapter = new TimeFilterStatusAdapter(getContext(), statusObjects);
        pxList.setAdapter(mPxAdapter);
        // Highlights the default entry; mSearchParam.sort and order are written only when an entry
        // is clicked.
        mPxAdapter.updateUI(0);

        mPopViews.add(filterCommunityView);
        mPopViews.add(filterPrice);
        mPopViews.add(moreView);
        // Header titles, panels and the content view are paired by position, so the three lists
        // must keep the same order.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);
    }


    /**
     * Returns false and shows 取消 when the house panel has no room, area, direction, rent grid,
     * unit price or typed bound set; otherwise shows 重置 and returns true. The reset button and the
     * tab color on dismiss both use this result.
     */
    private boolean checkfwInput() {
        if (mRoom == null && mArchsqureRange == null && (mDirection == null || mDirection.size() == 0)
                && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())
        ) {
            fwReset.setText("取消");
            return false;
        }
        fwReset.setText("重置");
        return true;
    }

    /**
     * Copies the house-panel fields into mSearchParam, then lets typed bounds override the grid.
     * These fields are written before validation, so a rejected bound still leaves the room, area,
     * direction and grid price already updated.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.area_range = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.price_range = mPriceRange;
        // Typed bounds need both ends: "1000" alone is rejected, "3000" to "2000" is rejected, and
        // "1000" to "3000" gives price_range [1000, 3000].
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.price_range = new Integer[2];
            mSearchParam.price_range[0] = Integer.parseInt(lowPrice.getText().toString().trim());
            mSearchParam.price_range[1] = Integer.parseInt(highPrice.getText().toString().trim());
        }
        return true;
    }

    /**
     * Only the district id is copied; nothing from the business or community lists reaches
     * mSearchParam here.
     */
    private void setCommunityPrarms() {
        mSearchParam.district_id = mDistrictId;

    }

    /**
     * Rejects a date pair where only one end is set, or where the start comes after the end. A
     * string comparison is enough because both are zero-padded yyyy-MM-dd values, which sort in
     * calendar order.
     */
    private boolean setMorePrarms() {

        if (mStartAt != null && mEndAt == null || mStartAt == null && mEndAt != null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        if (mStartAt != null && mStartAt.compareToIgnoreCase(mEndAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        mSearchParam.uuid_type = mNumType;

        // An empty word sends a null uuid, removing the number filter while uuid_type is still
        // sent.
        mSearchParam.uuid = (!TextUtils.isEmpty(mWord)) ? mWord : null;
        mSearchParam.is_panorama = mVrHouse;

        // Both dates present give [start, end]; both empty give null, meaning no date filter.
        if (!TextUtils.isEmpty(mStartAt) && !TextUtils.isEmpty(mEndAt)) {
            mSearchParam.date = new String[2];
            mSearchParam.date[0] = mStartAt;
            mSearchParam.date[1] = mEndAt;
        } else if (TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)) {
            mSearchParam.date = null;
        } else {
            mSearchParam.date = new String[2];
            if (!TextUtils.isEmpty(mStartAt)) {
                mSearchParam.date[0] = mStartAt;
                mSearchParam.date[1] = "";
            } else {
                mSearchParam.date[0] = "";
                mSearchParam.date[1] = mEndAt;
            }
        }
        mSearchParam.community_type = mCommunityType;
        mSearchParam.arch_type = mArchType;
        mSearchParam.decoration = mZxType;

        mSearchParam.category = mCategory;
        return true;
    }


    /**
     * Only the district counts for the area panel: null shows 取消 and returns false.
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
     * Price-only version of checkfwInput that switches priceReset between 取消 and 重置.
     */
    private boolean checkPriceInput() {
        if (mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            priceReset.setText("取消");
            return false;
        } else {
            priceReset.setText("重置");
            return true;
        }
    }

    /**
     * Defaults are category 出租, no dates, no usage, type or decoration selections, VR off, number
     * type 房源编号 and an empty word. Because init starts the dates at today, the label reads 重置
     * until the user resets or clears both dates.
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "出租")
                && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0)
                && mVrHouse == 0
                && TextUtils.equals(mNumType, "房源编号")
                && TextUtils.isEmpty(mWord)
        ) {
            moreReset.setText("取消");
            return false;
        }
        moreReset.setText("重置");
        return true;
    }


    @Override
    protected void registerEvents() {
        pxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selects the tapped row first so that getPositionItem reads the entry just
                // clicked.
                mPxAdapter.updateUI(i);
                // The default entry orders by created_at with its alias desc; either rent entry
                // orders by total with its own alias, asc or desc.
                if ("默认排序".equals(((BaseObject) mPxAdapter.getPositionItem()).name)) {
                    mSearchParam.sort = ((BaseObject) mPxAdapter.getPositionItem()).alias;
                    mSearchParam.order = "created_at";
                } else if (((BaseObject) mPxAdapter.getPositionItem()).name.contains("租价")) {
                    mSearchParam.order = "total";
                    mSearchParam.sort = ((BaseObject) mPxAdapter.getPositionItem()).alias;
                }
                mFilterMenu.closeMenu();
                mIsSearch = true;
                swipeRefreshLayout.refresh();
            }
        });

        mHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops rapid repeat taps so the detail screen is not opened twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Positions at or past the adapter's row count, such as the footer row, are
                // ignored.
                if ((position + 1) > mListAdapter.getCount()) {
                    return;
                }
                // Opens the detail for the row's source_id with request code 1; when that screen
                // returns with code 2 or 3, onActivityResult reloads the list.
                HkbFxjlEntity.Data houseInfo = mListAdapter.getItem(position);
                Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                intent.putExtra("id", houseInfo.source_id);
                intent.putExtra("category", mCategory);
                startActivityForResult(intent, 1);
                hideToast();
                canToast = false;
            }
        });


        //房源编号切换
        housenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchHouseNumActivity2.class);
                intent.putExtra("type", "房源编号");
                startActivityForResult(intent, 77);
            }
        });

        // A one-time layout listener sets each panel's height to three quarters of the fragment's
        // height, for example 1600 px gives 1200 px, and then removes itself so it runs only once.
        if (getView() != null) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.i("onGlobalLayout", "--------onGlobalLayout");
                    for (View view : mPopViews) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = getView().getHeight() * 3 / 4;
                        view.setLayoutParams(layoutParams);
                    }

                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            getView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 200 ms before reloading from page 1; the Handler is created on the thread
                // running this listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshData();
                    }
                }, 200);
            }
        });


        //搜索小区
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HkbSearchHouseActivity.class);
                intent.putExtra("name", mSearchParam.community_name);
                startActivityForResult(intent, 6);

            }
        });

        // Joins the chosen options, each followed by a space, so ["A", "B"] shows "A B " on the
        // tapped TextView, then passes them to setOptions.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int position) {
                if (view instanceof TextView && options.size() > 0) {
                    String text = "";
                    for (String option : options) {
                        text = text + option + " ";
                    }
                    ((TextView) view).setText(text);
                }
                setOptions(view, options);
            }
        });

        // Uses only the first selected item; a jstype view sets mOpenWay and the number-type label
        // sets mNumType, and then the area reset label is checked again.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selected, View view, int position) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(selected.get(0).name);
                }
                int viewId = view.getId();
                if (viewId == R.id.jstype) {
                    mOpenWay = selected.get(0).alias;
                } else if (viewId == R.id.txt_num_type) {
                    mNumType = selected.get(0).alias;
                    checkCommunityInput();
                }
            }
        });

        // Position 0 is the no-limit header: it clears the district, colors the header as selected
        // and deselects the adapter. Other positions map to adapter index position - 1, so
        // position 3 selects district 2 and resets the header colors.
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommunityList.setVisibility(View.INVISIBLE);
                mSelectCommunityTxt.setVisibility(View.VISIBLE);
                if (position == 0) {
                    // header item "no limit"
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mSelectCommunityTxt.setText(getString(R.string.no_limit));
                    mDistrictId = null;
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.wbgreencolor));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.background));
                    mDistrictAdapter.updateUI(-1);
                } else {
                    int districtPos = position - 1;
                    mDistrictId = mDistrictAdapter.getItem(districtPos).getId();
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));
                    mDistrictAdapter.updateUI(districtPos);
                }
                checkCommunityInput();
            }
        });

        // At the bottom, an empty last page marks the footer finished; otherwise the next page is
        // requested, and search1 steps mPage back if that request fails.
        mHouseListView.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (hkbFxjlResult.data == null || hkbFxjlResult.data.size() == 0) {
                    mHouseListView.setFinishFooter();
                } else {
                    mPage++;
                    mHouseListView.setResetFooter();
                    search1();
                }
            }
        });

        // Multi-choice grid: any selection containing 不限 counts as no filter, just like an empty
        // selection.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUsageListAdapter.updateUI(position);
                List<String> selectedOptions = mUsageListAdapter.getSelectedOptions();
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    if (selectedOptions.contains("不限")) {
                        mCommunityType = null;
                    } else {
                        mCommunityType = selectedOptions;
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
                List<String> selectedOptions = mTypeListAdapter.getSelectedOptions();
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    if (selectedOptions.contains("不限")) {
                        mArchType = null;
                    } else {
                        mArchType = selectedOptions;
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
                List<String> selectedOptions = mZxTypeListAdapter.getSelectedOptions();
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    if (selectedOptions.contains("不限")) {
                        mZxType = null;
                    } else {
                        mZxType = selectedOptions;
                    }

                } else {
                    mZxType = null;
                }
                checkMoreInput();
            }
        });

        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mDirectionListAdapter.updateUI(i);
                List<String> selectedOptions = mDirectionListAdapter.getSelectedOptions();
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    if (selectedOptions.contains("不限")) {
                        mDirection = null;
                    } else {
                        mDirection = selectedOptions;
                    }
                } else {
                    mDirection = null;
                }
                checkfwInput();
            }
        });

        // A rent band is turned into rent bounds, and the typed bounds are cleared so the two
        // never apply together.
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI(position);
                Range range = mPriceGridAdapter.getSelectedRange();

                if (range != null) {
                    // An upper end of "0" means the band has no upper limit, so f = "5" gives
                    // [5000, 999999999].
                    if ((int) Float.parseFloat(range.t) == 0) {
                        mPriceRange = new Integer[2];
                        mPriceRange[0] = (int) (Float.parseFloat(range.f) * 1000);
                        mPriceRange[1] = 999999999;
                    } else if (range != null) {
                        mPriceRange = new Integer[2];
                        // Bounded bands scale each end before truncation, so f = "1.5", t = "3"
                        // gives [1500, 3000], and "2", "4" gives [2000, 4000].
                        mPriceRange[0] = (int) (Float.parseFloat(range.f) * 1000);
                        mPriceRange[1] = (int) (Float.parseFloat(range.t) * 1000);
                    } else {
                        mPriceRange = null;
                    }

                } else {
                    mPriceRange = null;
                }
                // Clearing the typed bounds fires their watchers, but empty text does not reset
                // the grid, so the band just chosen stays selected.
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        // Unit-price options with an upper end of 0 are open-ended and are stored with "999999999"
        // as their upper end; the ends are parsed as integers here.
        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceUnitGridAdapter.updateUI(position);
                Range range = mPriceUnitGridAdapter.getSelectedRange();
                if (range != null && Integer.parseInt(range.t) == 0) {
                    mPriceUnitRange = new Range(range.f, "999999999");
                } else {
                    mPriceUnitRange = range;
                }

                checkfwInput();
            }
        });

        // Takes the leading digit of the room option, so an option starting with "3" gives 3; any
        // option containing 不限 clears the room filter.
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mRoomGridAdapter.updateUI(i);
                String roomRange = mRoomGridAdapter.getSelectedOption();
                if (roomRange != null && !roomRange.contains("不限")) {
                    mRoom = Integer.parseInt(roomRange.substring(0, 1));
                } else {
                    mRoom = null;
                }
                checkfwInput();
            }
        });

        // Area ends are parsed as integers; an upper end of 0 is open-ended, so f = "90", t = "0"
        // gives [90, 999999999].
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mAreaGridAdapter.updateUI(i);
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

                checkfwInput();
            }
        });
        // Typing a rent bound clears the rent grid selection and mPriceRange, so typed and grid
        // prices are never both set.
        lowPrice.addTextChangedListener(new TextWatcher() {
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
                        mPriceGridAdapter.reSet();
                    }
                    mPriceRange = null;
                }
                checkfwInput();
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
                        mPriceGridAdapter.reSet();
                    }
                    mPriceRange = null;
                }
                checkfwInput();
            }
        });


        // For the area tab, skips when getCurrentTabPosition already reports 0 and loads the
        // districts only while none are held.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterMenu.getCurrentTabPosition() == 0) {
                    return;
                }
                if (mDistricts != null && mDistricts.size() != 0) {
                    return;
                }

                getDistrictList();
            }
        }, 0);

        // For the house tab, fetches the options by city when none are loaded and then builds the
        // direction, room, area and rent adapters; with options already present it builds only the
        // missing adapters, including the unit-price grid, which here uses
        // source_sale_price_upgrade and 万.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("filterlog", "cc11=" + mFilterMenu.getCurrentTabPosition());
                if (mFilterMenu.getCurrentTabPosition() == 1) {
                    return;
                }
                LogUtil.i("filterlog", "mm=" + mCommonOptions);
                if (null == mCommonOptions) {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    int cityid1 = PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                    String cityid = cityid1 + "";
                    mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }

                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            if (response.response.code() == 200 && response.result != null) {
                                if (getContext() != null) {
                                    PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                }
                                mCommonOptions = response.result;
                                mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                mDirectionGrid.setAdapter(mDirectionListAdapter);


                                mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                                mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                mAreaGridView.setAdapter(mAreaGridAdapter);
                                mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                                mPriceGridView.setAdapter(mPriceGridAdapter);


                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }
                    });
                    return;
                }
                if (null == mDirectionListAdapter) {
                    mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                    mDirectionGrid.setAdapter(mDirectionListAdapter);
                }

                if (null == mRoomGridAdapter) {
                    mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                }
                if (null == mAreaGridAdapter) {
                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                }

                if (null == mPriceGridAdapter) {
                    mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                }
                if (null == mPriceUnitGridAdapter) {
                    mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                }
            }
        }, 1);
        // For the More tab, fetches the options with the token alone when none are loaded, then
        // builds the usage, type and decoration grids; otherwise it builds only the missing ones.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterMenu.getCurrentTabPosition() == 2) {
                    return;
                }

                if (null == mCommonOptions) {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(R.string.network_error);
                        }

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
                                mUsageGrid.setAdapter(mUsageListAdapter);
                                mTypeGrid.setAdapter(mTypeListAdapter);
                                mZxTypeGrid.setAdapter(mZxTypeListAdapter);


                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }
                    });
                    return;
                }

                if (null == mUsageListAdapter) {
                    mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                    mUsageGrid.setAdapter(mUsageListAdapter);
                }
                if (null == mTypeListAdapter) {
                    mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                    mTypeGrid.setAdapter(mTypeListAdapter);
                }
                if (null == mZxTypeListAdapter) {
                    mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                    mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                }
            }
        }, 2);


        // On close, each tab's text color reflects whether its panel holds an active filter, using
        // the same checks that drive the reset labels.
        mFilterMenu.setOnDismissListener(new DropDownMenu1.onDismissListener() {
            @Override
            public void onDismiss() {
                mFilterMenu.setTabTextColor(0, checkCommunityInput());
                mFilterMenu.setTabTextColor(1, checkfwInput());
                mFilterMenu.setTabTextColor(2, checkMoreInput());

            }
        });

    }


    private void setOptions(View view, List<String> options) {
        switch (view.getId()) {

        }
    }

    /**
     * Date picker limited to 70 years back and 10 years ahead of now; the chosen day is formatted
     * as yyyy-MM-dd into mStartAt or mEndAt depending on which label opened it, shown on that
     * label, and checkMoreInput re-runs.
     */
    private void showTimePicker(final View v, Type type) {
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String dateFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
                        String result = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                result = sdf.format(new Date(millseconds));
                                mStartAt = result;
                                break;
                            case R.id.txt_date_end:
                                result = sdf.format(new Date(millseconds));
                                mEndAt = result;
                                break;
                        }
                        ((TextView) v).setText(result);
                        checkMoreInput();
                    }
                });

        TimePickerDialog dialogAll = builder
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.app_theme_color))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        // Needs an attached activity, since the dialog is shown through its support fragment
        // manager.
        dialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Current 1-based page; search1 increments it through the bottom-scroll callback and steps it
     * back when a later page fails.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * Query object shared by the whole fragment; written by the set*Prarms methods, the sort list
     * and request 6, and sent by search1.
     */
    private FxjlSearchParam mSearchParam = new FxjlSearchParam();
    private String adapterCategory;

    /**
     * Requests page mPage and captures it, so that replies to superseded requests are dropped. For
     * example, if page 3 is loading when a pull resets mPage to 1, the page 3 reply has 3 > 1 and
     * is ignored.
     */
    private void search1() {
        // The category is captured when the request is sent and given to the adapter with the
        // result.
        adapterCategory = mCategory;
        final int page = mPage;
        crmRequest.getShareHouseList(page, mSearchParam, HkbFxjlEntity.class, new OkHttpCallback<HkbFxjlEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure counts only for the page still current; a failed later page steps
                // mPage back so the next bottom scroll retries it.
                if (page != mPage) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                if (page > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(HttpResponse<HkbFxjlEntity> response) throws IOException {
                if (page > mPage) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                // A non-200 response leaves the list, footer and empty view as they were and steps
                // a later page back so it is requested again; the refresh spinner has already been
                // stopped above.
                if (response.response.code() == 200) {
                    hkbFxjlResult = response.result;
                    if (mPage == 1) {
                        mHouseListView.setState(0);
                        // Page 1 replaces the list with the response rows, which may be null; the
                        // check below treats null like an empty list.
                        fxjlList = response.result.data;
                    } else if (response.result.data != null) {
                        fxjlList.addAll(response.result.data);
                    }
                    // With no rows the empty image replaces the list and becomes the pull target,
                    // so a pull on the empty screen can still reload.
                    if (fxjlList == null || fxjlList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mHouseListView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(mEmptyView);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mHouseListView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(mHouseListView);
                        if (mListAdapter == null) {
                            mListAdapter = new HkbHouseListAdapter(getContext(), fxjlList, adapterCategory);
                            mListAdapter.setEventCallBack(RentFragment.this);
                            mHouseListView.setAdapter(mListAdapter);
                        } else {
                            mListAdapter.setDataSource(fxjlList, adapterCategory);
                        }
                        // The footer is marked finished only when this page returned no rows; a
                        // full page leaves it reset, so one more bottom scroll is needed to find
                        // the end.
                        if (hkbFxjlResult.data == null || hkbFxjlResult.data.size() == 0) {
                            mHouseListView.setFinishFooter();
                        } else {
                            mHouseListView.setResetFooter();
                        }
                    }
                } else if (page > 1 && page == mPage) {
                    mPage--;
                }

            }
        });
    }


    /**
     * Loads the districts of the stored city id, 159 if none is saved; the first success creates
     * the district adapter and later ones replace its data, while mDistricts stops the area tab
     * from fetching again.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        int cityid1 = PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        String cityid = cityid1 + "";
        mCommonRequest.getDistrictList(cityid, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }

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
        });
    }


    /**
     * Loads the business areas of one district, shows the business list and fills its adapter,
     * creating the adapter on first use.
     */
    private void getBusinessList(int districtId) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);

                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter(getContext(), response.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(response.result.getBusinesslist());
                    }

                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Drops an input chunk only when it is exactly one space, so a typed space is rejected but
     * pasted text such as "a b" passes; null keeps any other input. setFilters replaces filters
     * already on the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return ""; // 不支持空格输入
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


}
