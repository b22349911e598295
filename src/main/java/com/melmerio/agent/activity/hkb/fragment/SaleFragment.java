/*
 * Shows a paged, pull-to-refresh list of houses for the sale category and lets the user narrow it
 * with a three-tab drop-down filter menu, a sort list and two search screens. Each filter panel
 * edits staging fields such as mDistrictId, mRoom or mPriceRange, and its confirm or reset button
 * copies them into the shared mSearchParam, after which the layout is refreshed and search1
 * requests page mPage with that parameter object. Option lists for the grids come from a
 * CommonOptions object that is read from preferences, or fetched and cached the first time a tab
 * needs it. init must build the views before refreshData or registerEvents touch them. The
 * check*Input methods keep each panel's reset label and its tab colour in step with the staged
 * values.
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
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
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
 * Implements HkbHouseListAdapter.EventCallBack so the list adapter can report row events through
 * callback(position, p); search1 registers this fragment with the adapter when it creates it.
 */
public class SaleFragment extends BaseFragment implements HkbHouseListAdapter.EventCallBack {
    /**
     * Tab titles of the drop-down menu, in the same order as the panels added to mPopViews; index
     * 0 is also written back as the area tab's text when the area panel is reset.
     */
    private String[] mFilterHeader = {"区域", "房屋", "更多"};
    private PullToRefreshLayout swipeRefreshLayout;
    /**
     * Filled by xUtils injection in onCreateView, so it is null until that method has run on the
     * inflated layout.
     */
    @ViewInject(R.id.filter_menu)
    DropDownMenu1 mFilterMenu;
    /**
     * Content shown under the filter menu; it holds the house list, the empty image, the
     * no-network image and the pull-to-refresh layout, all looked up in init.
     */
    private View mDataContentView;
    private ImageView mEmptyView;
    private ImageView mNoWifi;
    /**
     * The three drop-down panels in tab order (area, house, more); registerEvents later resizes
     * each to three quarters of the fragment height.
     */
    private List<View> mPopViews = new ArrayList<>(3);
    MyPullUpListView2 mHouseListView;
    /**
     * 1-based page number of the list. refreshData resets it to 1, the load-more callback
     * increments it, and search1 steps it back when a later page fails so the same page is asked
     * for again.
     */
    private int mPage = 1;
    /**
     * Search criteria sent with every list request. Filter panels write into it on confirm or
     * reset, while the sort list and the community search result write into it directly.
     */
    private FxjlSearchParam mSearchParam = new FxjlSearchParam();
    /**
     * District list from the last successful getDistrictList call; while it is null or empty, the
     * area tab listener fetches it again.
     */
    private List<District> mDistricts;
    AreaFilterDistrictAdapter mDistrictAdapter;
    AreaFilterBusinessAdapter mBusinessAdapter;
    private ListView mDistrictList, mBusinessList, mCommunityList;
    CommonOptions mCommonOptions;
    private CommunityPickerAdapter mSearchCommunityAdapter;
    private ListView mSearchCommunityList;
    private TextView mSelectCommunityTxt;
    private CommonRequest mCommonRequest;
    private OrganizationRequest mOrganizationRequest;
    private CommunityRequest mCommunityRequest;
    public HkbHouseListAdapter mListAdapter;
    private CrmRequest crmRequest;
    private boolean mIsSearch = false, mIsMoreDeReset1 = false;
    private boolean mCollect;
    /**
     * Listing category sent as mSearchParam.category and passed to the detail screen; the
     * more-panel reset sets it back to "出售", the value checkMoreInput treats as the default.
     */
    private String mCategory = "出售", currentdate;
    private ListView pxList;
    private TimeFilterStatusAdapter mPxAdapter;
    OptionMultiListAdapter1 mScopeListAdapter;
    private List<String> mScopeStrings, mSaleStatus;
    private String mOpenWay = "open_agent_id", mNumType;

    private List<String> mOrgIds = new ArrayList<>();
    /**
     * Staged area and room filters: mDistrictId is the chosen district id, or null for the
     * no-limit row, and mRoom is the number parsed from the chosen room option, or null.
     */
    private Integer mDistrictId, mRoom;

    private View mOptionView;
    private NoScrollGridView mUsageGrid, mTypeGrid;
    OptionMultiListAdapter2 mUsageListAdapter, mTypeListAdapter, mDirectionListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    OptionsDialog mOptionsDialog;
    private List<String> mZxType;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private NoScrollGridView mZxTypeGrid;

    private NoScrollGridView mPriceGridView, mAreaGridView, mPriceUnitGridView, mDirectionGrid, mRoomRangeGridView;
    private OptionSingleListAdapter2 mRoomGridAdapter;
    private EditText lowPrice, highPrice, lowUnitPrice, highUnitPrice;
    /**
     * Staged two-element [low, high] ranges chosen from the grids; null means no grid choice.
     * Typed prices in the EditTexts take precedence when the panel is confirmed.
     */
    private Integer[] mPriceRange, mPriceUnitRange, mArchsqureRange;
    private RangListAdapter mPriceGridAdapter, mPriceUnitGridAdapter, mAreaGridAdapter;
    private TextView areaReset, priceReset, fwReset, moreReset;
    private List<String> mDirection;
    private String org_2, agent, mAgentId;
    private List<String> mCommunityType, mArchType;
    /**
     * 1 when the panorama checkbox is ticked, otherwise 0; copied to mSearchParam.is_panorama by
     * setMorePrarms.
     */
    private int mVrHouse = 0;
    List<BaseObject> typeObjects = new ArrayList<>();
    private TextView housenum;
    /**
     * House number returned from SearchHouseNumActivity2; it reaches mSearchParam.uuid only when
     * the more panel is confirmed or reset.
     */
    private String mWord;
    private PopupWindow popWindowKfd;
    /**
     * Staged date range as yyyy-MM-dd strings. init sets both to today's date and the more-panel
     * reset sets both to null.
     */
    private String mStartAt;
    private String mEndAt;
    private boolean isFirst = true;
    /**
     * Selected district row handed to the district adapter; -1 means no row is highlighted and is
     * what the area reset restores.
     */
    private int index = -1;

    /**
     * Last successful list response; the load-more callback uses the size of its data to decide
     * whether another page may exist.
     */
    private HkbFxjlEntity hkbFxjlResult;
    /**
     * Rows currently shown: replaced on page 1, appended to on later pages, and handed to
     * mListAdapter after each response.
     */
    private List<HkbFxjlEntity.Data> fxjlList = new ArrayList<>();
    private KfdParam kfdParam = new KfdParam();
    private KfdRequest kfdRequest;
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private String adapterCategory, selectUnitid, selectReppleid;

    @ViewInject(R.id.searchlp)
    TextView searchlp;
    private Community selectCommunity;

    @Override
    public void callback(int position, int p) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and lets xUtils assign the @ViewInject fields (mFilterMenu,
        // searchlp) from it before the view is returned.
        View view = inflater.inflate(R.layout.fragment_sale_house, container, false);
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the list. refreshData uses mNoWifi and mHouseListView, so init must
        // already have created them by this point.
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
        LogUtil.i("onHiddenChanged", "------hidden=" + hidden);
        // Only hiding closes the menu; becoming visible again leaves it closed rather than
        // reopening the last panel.
        if (hidden) {
            mFilterMenu.closeMenu();
        }
        super.onHiddenChanged(hidden);
    }

    //刷新数据
    public void refreshData() {
        // The no-network image is only hidden here when a connection exists; this method never
        // makes it visible.
        if (OkHttpUtil.checkNet(getContext())) {
            mNoWifi.setVisibility(View.GONE);
        }
        // Starting again from page 1 makes search1 replace the rows instead of appending them, and
        // setSelection(0) moves the list back to its top.
        mPage = 1;
        search1();
        mHouseListView.setSelection(0);
    }

    /**
     * Creates the request helpers and dialogs, sets the default search state and builds the
     * content view and filter panels; refreshData and registerEvents rely on the fields assigned
     * here.
     */
    @Override
    protected void init() {
        crmRequest = new CrmRequest(getContext());
        mNumType = "房源编号";
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        // Defaults: the sale category and a date range from today to today, mirrored in mStartAt
        // and mEndAt so the more panel starts with both dates filled in.
        mSearchParam.category = mCategory;
        currentdate = CalendarUtil.getCurentDate();
        mSearchParam.date = new String[]{currentdate, currentdate};
        mStartAt = mEndAt = currentdate;
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mOrganizationRequest = new OrganizationRequest(this.getContext());
        mCommunityRequest = new CommunityRequest(this.getContext());

        // Cached options are used only when the "if_change_config" flag reads false; its default
        // is true, so with no stored flag mCommonOptions stays null and is fetched when a tab
        // first needs it.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        //mDataContentView为房客界面
        mDataContentView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_content_layout, null);
        mHouseListView = (MyPullUpListView2) mDataContentView.findViewById(R.id.list);
        // initBottomView sets up the footer that search1 and the load-more callback later switch
        // between finished and reset states.
        mHouseListView.initBottomView();
        mEmptyView = (ImageView) mDataContentView.findViewById(R.id.empty);
        mNoWifi = (ImageView) mDataContentView.findViewById(R.id.nowifi);
        swipeRefreshLayout = (PullToRefreshLayout) mDataContentView.findViewById(R.id.refresh_layout);
        // The pull-to-refresh layout starts bound to the list; search1 swaps it to the empty image
        // and back as results become empty or non-empty.
        swipeRefreshLayout.setRefreshView(mHouseListView);
        initFilterView();
    }

    /**
     * Builds the area, price, house and more panels plus the sort list, then hands three panels to
     * the filter menu. The buttons here only read and write fields; the grid adapters that depend
     * on server options are created later by the tab listeners in registerEvents.
     */
    private void initFilterView() {
        View communityView = LayoutInflater.from(getContext()).inflate(R.layout.house_community_filter_layout, null);
        communityView.findViewById(R.id.txt_num_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The number-type picker needs mCommonOptions; when it is not loaded yet it is
                // fetched with getCommonOptions, written to preferences and stored before the
                // options are passed to the dialog.
                mValuePairDialog.setTitle("编号类型");
                mValuePairDialog.setChoiceMode(2);

                if (mCommonOptions != null) {
                    mValuePairDialog.setOptionData(mCommonOptions.options.getSourceNumType(), v);
                } else {
                    LoadingDialog.showLoadingDialog(getContext());
                    String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                    mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            LoadingDialog.dismissLoadingDialog();
                            // Both HTTP 200 and a parsed result are required; otherwise
                            // setOptionData is not called and a network error toast appears.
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

        mDistrictList = (ListView) communityView.findViewById(R.id.list_district);
        mBusinessList = (ListView) communityView.findViewById(R.id.list_business);
        mCommunityList = (ListView) communityView.findViewById(R.id.list_community);
        mOptionView = communityView.findViewById(R.id.layout_option);
        mSearchCommunityList = (ListView) communityView.findViewById(R.id.list_searched_community);
        mSelectCommunityTxt = (TextView) communityView.findViewById(R.id.txt_communities);
        TextView confirm = (TextView) communityView.findViewById(R.id.txt_confirm);
        areaReset = (TextView) communityView.findViewById(R.id.txt_reset);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the staged district into mSearchParam, then starts a refresh and closes
                // the menu; nothing is validated for this panel.
                setCommunityPrarms();
                mIsSearch = true;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectCommunityTxt.setVisibility(View.GONE);
                // With no district staged the button reads "取消" and only closes the menu;
                // otherwise it clears the district, hides the business and community lists and
                // restores the tab title.
                if (!checkCommunityInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                mDistrictId = null;
                index = -1;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(index);
                }
                mSearchCommunityList.setVisibility(View.GONE);
                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                mSelectCommunityTxt.setText(null);
                mFilterMenu.setTabText(mFilterHeader[0]);

                // The cleared district goes into mSearchParam at once but no refresh is started
                // here; the following checkCommunityInput flips the label back to "取消".
                setCommunityPrarms();
                AlertToast("已重置条件");
                checkCommunityInput();
            }
        });

        // Three header rows, each showing the no_limit string, are built for the district,
        // business and community columns; they share size, text and padding and differ only in
        // background colour.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        int padding = DisplayUtil.dip2px(getContext(), 10);
        String noLimit = getString(R.string.no_limit);
        TextView headView = new TextView(getContext());
        headView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        headView.setLayoutParams(lp);
        headView.setBackgroundResource(R.color.line2);
        headView.setTextSize(15);
        headView.setTextColor(getResources().getColor(R.color.txtcolor));
        headView.setPadding(padding, padding, 0, padding);
        headView.setText(noLimit);

        TextView headView2 = new TextView(getContext());
        headView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        headView2.setLayoutParams(lp);
        headView2.setBackgroundResource(R.color.wb_xxfont);
        headView2.setTextSize(15);
        headView2.setTextColor(getResources().getColor(R.color.txtcolor));
        headView2.setPadding(padding, padding, 0, padding);
        headView2.setText(noLimit);

        TextView headView3 = new TextView(getContext());
        headView3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        headView3.setLayoutParams(lp);
        headView3.setBackgroundResource(R.color.white);
        headView3.setTextSize(15);
        headView3.setTextColor(getResources().getColor(R.color.txtcolor));
        headView3.setPadding(padding, padding, 0, padding);
        headView3.setText(noLimit);

        // Adding a header shifts list positions by one, which is why the district click handler
        // treats position 0 as no limit and reads adapter item position - 1 otherwise.
        mDistrictList.addHeaderView(headView);
        mBusinessList.addHeaderView(headView2);
        mCommunityList.addHeaderView(headView3);


        //价格
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_price, null);
        mPriceGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_housePrice);
        mPriceUnitGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_houseunitPrice);
        lowPrice = (EditText) priceView.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceView.findViewById(R.id.highPrice);
        lowUnitPrice = (EditText) priceView.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) priceView.findViewById(R.id.uinthighPrice);
        priceReset = (TextView) priceView.findViewById(R.id.txt_reset);
        TextView confirm2 = (TextView) priceView.findViewById(R.id.txt_confirm);
        TextView unit = (TextView) priceView.findViewById(R.id.txt_unit);
        unit.setText("万");
        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing staged or typed means the button acts as a close; otherwise grid
                // choices, typed text and staged ranges are cleared and written through
                // setPricePrarms.
                if (!checkPriceInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }
                if (mPriceGridAdapter != null) {
                    mPriceGridAdapter.reSet();
                }
                if (mPriceUnitGridAdapter != null) {
                    mPriceUnitGridAdapter.reSet();
                }
                lowPrice.setText("");
                highPrice.setText("");
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                mPriceRange = null;
                mPriceUnitRange = null;
                setPricePrarms();
                AlertToast("已重置条件");
                checkPriceInput();
            }
        });
        confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes and the list reloads only when validation passes; on a failed
                // check the toast is shown and the panel stays open for correction.
                if (setPricePrarms()) {
                    mFilterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                }
            }
        });


        //面积、类型
        View fwView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_filter_fw, null);
        // These assignments replace the price-layout widgets held in the fields with the ones
        // inside fwView, so the text watchers and grid listeners attached in registerEvents act on
        // the house panel.
        mPriceGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_housePrice);
        mPriceUnitGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_houseunitPrice);
        lowPrice = (EditText) fwView.findViewById(R.id.lowPrice);
        highPrice = (EditText) fwView.findViewById(R.id.highPrice);
        lowUnitPrice = (EditText) fwView.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) fwView.findViewById(R.id.uinthighPrice);
        TextView unit2 = (TextView) fwView.findViewById(R.id.txt_unit);
        unit2.setText("万");
        mRoomRangeGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) fwView.findViewById(R.id.gv_houseArea);
        mDirectionGrid = (NoScrollGridView) fwView.findViewById(R.id.gv_direction);
        fwReset = (TextView) fwView.findViewById(R.id.txt_reset);
        TextView fwConfirm = (TextView) fwView.findViewById(R.id.txt_confirm);
        fwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("wangbo", "yyyy");
                // Same rule as the other panels: a false result leaves the menu open and no search
                // is started.
                if (setfwPrarms()) {
                    mFilterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                }
            }
        });
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears prices, room, area and direction; the staged fields must be nulled before
                // setfwPrarms runs, because it copies them into mSearchParam as they stand.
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
                lowPrice.setText("");
                highPrice.setText("");
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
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
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });


        //更多
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.hkb_more_layout, null);
        // More panel: house number, usage, building type, decoration, panorama flag and a date
        // range; the date-type label is hidden.
        housenum = (TextView) moreView.findViewById(R.id.housenum);
        mUsageGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.zx_type);
        CheckBox vrhouse = (CheckBox) moreView.findViewById(R.id.vr_house);
        TextView dateType = (TextView) moreView.findViewById(R.id.txt_date_type);
        dateType.setVisibility(View.GONE);
        TextView dateStart = (TextView) moreView.findViewById(R.id.txt_date_start);
        TextView dateEnd = (TextView) moreView.findViewById(R.id.txt_date_end);
        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        // Both date labels start with today's date, matching the mStartAt and mEndAt values set in
        // init.
        dateStart.setText(currentdate);
        dateEnd.setText(currentdate);

        vrhouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checkbox state is kept as 1 or 0 and the reset label is refreshed on every
                // change.
                if (b) {
                    mVrHouse = 1;
                } else {
                    mVrHouse = 0;
                }
                checkMoreInput();
            }
        });

        dateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Both date labels use the same picker; showTimePicker tells them apart by the id
                // of the view passed in.
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });

        dateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });

        moreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation depends on the date checks in setMorePrarms; when they fail the
                // menu stays open.
                if (setMorePrarms()) {
                    mIsSearch = true;
                    swipeRefreshLayout.refresh();
                    mFilterMenu.closeMenu();
                }
            }
        });

        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the values checkMoreInput treats as defaults (category "出售", number
                // type "房源编号", no word) so that afterwards it reports nothing staged. Dates become
                // null, so setMorePrarms then sends date as null rather than today's range.
                if (!checkMoreInput()) {
                    mFilterMenu.closeMenu();
                    return;
                }

                mCategory = "出售";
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

                dateStart.setText(null);
                dateEnd.setText(null);
                vrhouse.setChecked(false);

                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });


        //排序
        View pxView = LayoutInflater.from(getContext()).inflate(R.layout.msg_filter_status, null);
        // Sort options: each BaseObject's name decides the order field in registerEvents and its
        // alias, "asc" or "desc", becomes mSearchParam.sort.
        pxList = (ListView) pxView.findViewById(R.id.status_list);
        List<BaseObject> pxStrings = new ArrayList<>();
        BaseObject pxObject1 = new BaseObject(1, "默认排序", "desc");
        BaseObject pxObject2 = new BaseObject(2, "售价由低到高", "asc");
        BaseObject pxObject3 = new BaseObject(2, "售价由高到低", "desc");
        BaseObject pxObject4 = new BaseObject(2, "单价由低到高", "asc");
        BaseObject pxObject5 = new BaseObject(2, "单价由高到低", "desc");
        pxStrings.add(pxObject1);
        pxStrings.add(pxObject2);
        pxStrings.add(pxObject3);
        pxStrings.add(pxObject4);
        pxStrings.add(pxObject5);
        mPxAdapter = new TimeFilterStatusAdapter(getContext(), pxStrings);
        pxList.setAdapter(mPxAdapter);
        // Row 0, the default order, is marked selected at start.
        mPxAdapter.updateUI(0);


        // Panel order must match mFilterHeader and the tab indexes 0, 1 and 2 given to
        // setTabClickListener in registerEvents.
        mPopViews.add(communityView);
        mPopViews.add(fwView);
        mPopViews.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);
    }

    /**
     * Returns true when any house-panel value is staged or typed and sets the reset button to
     * "重置"; otherwise it sets "取消" and returns false. A direction list that is null or empty both
     * count as nothing chosen.
     */
    private boolean checkfwInput() {
        if (mRoom == null && mArchsqureRange == null && (mDirection == null || mDirection.size() == 0)
                && mPriceRange == null && mPriceUnitRange == null && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        }

        fwReset.setText("重置");
        return true;
    }

    /**
     * Copies the staged house values into mSearchParam, then lets typed prices override the grid
     * ranges. Example: typed "150" and "300" give price_range [150, 300]; only "150" typed gives a
     * toast and false. Fields copied before a failed check stay in mSearchParam.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.area_range = mArchsqureRange;
        mSearchParam.direction = mDirection;

        mSearchParam.price_range = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        // A typed pair is used as soon as either box has text; both must be filled and low must
        // not exceed high, so 200 and 200 pass. The text is parsed with Integer.parseInt, so each
        // value has to be a plain integer.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) { //不为空
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) { //有空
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
        // Same checks for the unit price pair, with its own toast when the low value is above the
        // high one.
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) { //不为空
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) { //有空
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Integer[2];
            mSearchParam.single_price_range[0] = Integer.parseInt(lowUnitPrice.getText().toString().trim());
            mSearchParam.single_price_range[1] = Integer.parseInt(highUnitPrice.getText().toString().trim());
        }
        return true;
    }

    /**
     * Only the district reaches mSearchParam from the area panel.
     */
    private void setCommunityPrarms() {
        mSearchParam.district_id = mDistrictId;
    }

    /**
     * Same typed-over-grid rule as setfwPrarms, limited to the total and unit price ranges; it
     * returns false on an incomplete pair or a low value above the high one.
     */
    private boolean setPricePrarms() {
        mSearchParam.price_range = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) { //不为空
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) { //有空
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
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) { //不为空
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) { //有空
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Integer[2];
            mSearchParam.single_price_range[0] = Integer.parseInt(lowUnitPrice.getText().toString().trim());
            mSearchParam.single_price_range[1] = Integer.parseInt(highUnitPrice.getText().toString().trim());
        }
        return true;
    }

    /**
     * Validates the staged dates, then copies number type, word, panorama flag, dates, community
     * type, building type, decoration and category into mSearchParam. It returns false before
     * changing anything when only one date is set or the start sorts after the end.
     */
    private boolean setMorePrarms() {
        if ((mStartAt != null && mEndAt == null) || (mStartAt == null && mEndAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // yyyy-MM-dd strings are fixed width and zero padded, so string order equals date order
        // (month "09" sorts before "10"); equal dates pass because only a positive comparison
        // fails.
        if (mStartAt != null && mStartAt.compareToIgnoreCase(mEndAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        mSearchParam.uuid_type = mNumType;
        // An empty or null word is sent as null rather than an empty string.
        mSearchParam.uuid = !TextUtils.isEmpty(mWord) ? mWord : null;
        mSearchParam.is_panorama = mVrHouse;
        // Two dates give [start, end] and none gives null; if only one is non-empty, the other
        // slot is filled with an empty string.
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
     * Area panel state is only the district: null means nothing staged, giving "取消" and false,
     * anything else gives "重置" and true.
     */
    private boolean checkCommunityInput() {
        if (mDistrictId == null) {
            areaReset.setText("取消");
            return false;
        }
        areaReset.setText("重置");
        return true;
    }

    /**
     * Looks only at the price ranges and the four price EditTexts; the result also sets
     * priceReset's label.
     */
    private boolean checkPriceInput() {
        if (mPriceRange == null && mPriceUnitRange == null && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            priceReset.setText("取消");
            return false;
        }

        priceReset.setText("重置");
        return true;
    }

    /**
     * Reports nothing staged only when every more-panel value equals its reset default. Because
     * init fills both dates with today, this returns true, and the label reads "重置", until the
     * dates are cleared.
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "出售") && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0) && mVrHouse == 0
                && TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mWord)) {
            moreReset.setText("取消");
            return false;
        }

        moreReset.setText("重置");
        return true;
    }

    /**
     * Attaches the listeners for the sort list, filter panels, dialogs, list paging and tabs. It
     * reads views created by init and uses getView(), so both the panels and the fragment view
     * must exist when it runs.
     */
    @Override
    protected void registerEvents() {
        pxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: "单价由高到低" matches the unit-price branch, giving order "price" and sort
                // "desc"; "默认排序" gives order "created_at" with its alias "desc".
                mPxAdapter.updateUI(i);
                if ("默认排序".equals(((BaseObject) mPxAdapter.getPositionItem()).name)) {
                    mSearchParam.sort = ((BaseObject) mPxAdapter.getPositionItem()).alias;
                    mSearchParam.order = "created_at";
                } else if (((BaseObject) mPxAdapter.getPositionItem()).name.contains("售价")) {
                    mSearchParam.order = "total";
                    mSearchParam.sort = ((BaseObject) mPxAdapter.getPositionItem()).alias;
                } else if (((BaseObject) mPxAdapter.getPositionItem()).name.contains("单价")) {
                    mSearchParam.order = "price";
                    mSearchParam.sort = ((BaseObject) mPxAdapter.getPositionItem()).alias;
                }
                mFilterMenu.closeMenu();
                mIsSearch = true;
                swipeRefreshLayout.refresh();
            }
        });

        housenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 77; onActivityResult puts the returned word into mWord and the
                // housenum label.
                Intent intent = new Intent(getContext(), SearchHouseNumActivity2.class);
                intent.putExtra("type", "房源编号");
                startActivityForResult(intent, 77);
            }
        });

        // Sizes each panel to three quarters of the fragment view height once it has been laid
        // out, for example 1600 px gives 1200 px, then removes itself so later layouts do not
        // resize again.
        if (getView() != null) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.i("onGlobalLayout", "--------onGlobalLayout");
                    for (View view : mPopViews) {
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.height = getView().getHeight() * 3 / 4;
                        view.setLayoutParams(lp);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 200 ms later through a Handler on the current thread's looper
                // instead of inside the refresh callback itself.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });

        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current community name to the search screen; request code 6 brings
                // the chosen community back.
                Intent intent = new Intent(getContext(), HkbSearchHouseActivity.class);
                intent.putExtra("name",mSearchParam.community_name);
                startActivityForResult(intent,6);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> chooseOptions, View parentView, int wheelviewIndex) {
                // Chosen options are joined with a trailing space each, so ["a", "b"] shows "a b
                // "; an empty choice leaves the text unchanged.
                if (parentView instanceof TextView && chooseOptions.size() > 0) {
                    String str = "";
                    for (String option : chooseOptions) {
                        str += option + " ";
                    }
                    ((TextView) parentView).setText(str);
                }

                setOptions(parentView, chooseOptions);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> chooseOptions, View parentView, int wheelviewIndex) {
                if (parentView instanceof TextView) {
                    ((TextView) parentView).setText(chooseOptions.get(0).name);
                }
                // The clicked view's id decides which field takes the chosen alias; ids other than
                // the two cases only get their text updated.
                switch (parentView.getId()) {
                    case R.id.txt_num_type:
                        mNumType = chooseOptions.get(0).alias;
                        checkCommunityInput();
                        break;

                    case R.id.jstype:
                        mOpenWay = chooseOptions.get(0).alias;
                        break;
                }
            }
        });
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Any district click hides the community list and shows the selection label before
                // the chosen row is handled.
                mCommunityList.setVisibility(View.INVISIBLE);
                mSelectCommunityTxt.setVisibility(View.VISIBLE);
                // Position 0 is the no-limit header: the district filter is cleared and no adapter
                // row stays highlighted.
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mSelectCommunityTxt.setText(getString(R.string.no_limit));
                    mDistrictId = null;
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.wbgreencolor));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.background));
                    mDistrictAdapter.updateUI(-1);
                } else {
                    // Example: tapping position 3 selects adapter item 2, whose id becomes the
                    // staged district.
                    mDistrictId = mDistrictAdapter.getItem(position - 1).getId();
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));
                    mDistrictAdapter.updateUI(position - 1);
                    District district = mDistrictAdapter.getItem(position - 1);
                }
                checkCommunityInput();
            }
        });

        mHouseListView.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Relies on hkbFxjlResult from the latest successful response to know whether the
                // last page had rows.
                LogUtil.i("wangbo", "niubi=" + (hkbFxjlResult.data == null ? 0 : hkbFxjlResult.data.size()));
                // An empty last page means no more data: the footer is finished and mPage is not
                // advanced.
                if (hkbFxjlResult.data == null || hkbFxjlResult.data.size() == 0) {
                    mHouseListView.setFinishFooter();
                } else {
                    // The page number goes up before search1, which reads mPage to build the
                    // request.
                    mPage++;
                    mHouseListView.setResetFooter();
                    search1();
                }
            }
        });

        //房客item点击事件
        mHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rapid repeated taps are dropped so the detail screen is not opened twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Positions past the data, such as the footer row, are ignored: with 10 rows,
                // position 10 gives 11 > 10 and returns.
                if (i + 1 > mListAdapter.getCount()) {
                    return;
                }
                HkbFxjlEntity.Data data = mListAdapter.getItem(i);
                Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                intent.putExtra("id", data.source_id);
                intent.putExtra("category", mCategory);
                // Request code 1; onActivityResult refreshes the list when the detail screen
                // returns result 2 or 3 with data.
                startActivityForResult(intent, 1);
                // Clears any current toast and sets canToast to false before leaving this screen.
                hideToast();
                canToast = false;
            }
        });

        // Multi-select usage grid: choosing "不限" or deselecting every option stores null, so no
        // community type is sent; otherwise the adapter's selection list is stored.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mUsageListAdapter.updateUI(i);
                List<String> options = mUsageListAdapter.getSelectedOptions();
                if (options != null && options.size() > 0) {
                    if (options.contains("不限")) {
                        mCommunityType = null;
                    } else {
                        mCommunityType = options;
                    }
                } else {
                    mCommunityType = null;
                }

                checkMoreInput();
            }
        });

        // Building type grid, same rule: "不限" or an empty selection means null.
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTypeListAdapter.updateUI(i);
                List<String> options = mTypeListAdapter.getSelectedOptions();
                if (options != null && options.size() > 0) {
                    if (options.contains("不限")) {
                        mArchType = null;
                    } else {
                        mArchType = options;
                    }
                } else {
                    mArchType = null;
                }

                checkMoreInput();
            }
        });

        // Decoration grid, same rule, stored in mZxType.
        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mZxTypeListAdapter.updateUI(position);
                List<String> options = mZxTypeListAdapter.getSelectedOptions();
                if (options != null && options.size() > 0) {
                    if (options.contains("不限")) {
                        mZxType = null;
                    } else {
                        mZxType = options;
                    }
                } else {
                    mZxType = null;
                }

                checkMoreInput();
            }
        });

        // Direction grid, same rule; being on the house panel, it refreshes fwReset through
        // checkfwInput.
        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mDirectionListAdapter.updateUI(position);
                List<String> options = mDirectionListAdapter.getSelectedOptions();
                if (options != null && options.size() > 0) {
                    if (options.contains("不限")) {
                        mDirection = null;
                    } else {
                        mDirection = options;
                    }
                } else {
                    mDirection = null;
                }

                checkfwInput();
            }
        });


        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A range whose to-value is "0" gets 999999999 as its upper end, so f "300", t "0"
                // yields [300, 999999999] and f "100", t "200" yields [100, 200]. A null selected
                // range clears mPriceRange.
                mPriceGridAdapter.updateUI(i);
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
                // Setting empty text fires the watchers with length 0, which leave the grid choice
                // alone; only non-empty typed text resets the grid.
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });

        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unit price grid, same rules as the total price grid, including the 999999999
                // upper end for a to-value of "0".
                mPriceUnitGridAdapter.updateUI(i);
                Range range = mPriceUnitGridAdapter.getSelectedRange();
                if (range != null && Integer.parseInt(range.t) == 0) {
                    mPriceUnitRange = new Integer[2];
                    mPriceUnitRange[0] = Integer.parseInt(range.f);
                    mPriceUnitRange[1] = 999999999;
                } else if (range != null) {
                    mPriceUnitRange = new Integer[2];
                    mPriceUnitRange[0] = Integer.parseInt(range.f);
                    mPriceUnitRange[1] = Integer.parseInt(range.t);
                } else {
                    mPriceUnitRange = null;
                }
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                checkfwInput();
            }
        });

        lowUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing a value resets the unit price grid and its staged range so the typed pair
                // and the grid choice never both apply; deleting text back to empty changes
                // nothing.
                if (editable.length() > 0) {
                    if(mPriceUnitGridAdapter!=null){
                        mPriceUnitGridAdapter.reSet();
                    }
                    mPriceUnitRange = null;
                }
                // These watchers update priceReset's label through checkPriceInput, not fwReset's.
                checkPriceInput();
            }
        });

        highUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the upper unit price box.
                if (editable.length() > 0) {
                    if(mPriceUnitGridAdapter!=null){
                        mPriceUnitGridAdapter.reSet();
                    }
                    mPriceUnitRange = null;
                }
                checkPriceInput();
            }
        });

        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mRoomGridAdapter.updateUI(i);
                String option = mRoomGridAdapter.getSelectedOption();
                if (option != null && !option.contains("不限")) {
                    // Only the first character of the option text is parsed as the room count, so
                    // an option starting with "3" gives 3 and the option must begin with a single
                    // digit; "不限" or no selection gives null.
                    mRoom = Integer.parseInt(option.substring(0, 1));
                } else {
                    mRoom = null;
                }
                checkfwInput();
            }
        });

        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Area grid, same range rule as the price grids: a to-value of "0" becomes
                // 999999999.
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

        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing a total price resets the price grid and its staged range, as the unit
                // price watchers do for their pair.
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


        // Registered for tab 0: districts are fetched only while mDistricts is null or empty and
        // the menu's current tab position differs from 0.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterMenu.getCurrentTabPosition() != 0) {
                    if (mDistricts == null || mDistricts.size() == 0) {
                        getDistrictList();
                    }
                }
            }
        }, 0);


        // Registered for tab 1: builds the house panel's grid adapters. Without mCommonOptions,
        // the options are fetched for the stored city id, cached in preferences and all five
        // adapters are created; with options present, only adapters that are still null are
        // created, so earlier selections survive.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("wangbo", "cc11=" + mFilterMenu.getCurrentTabPosition());
                if (mFilterMenu.getCurrentTabPosition() != 1) {
                    LogUtil.i("wangbo", "mm=" + mCommonOptions);
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                        mCommonRequest.getCommonOption2s(cityId, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    // The context is checked before writing preferences because
                                    // the response can arrive after the fragment has left its
                                    // activity.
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

                                    // The grids show "万" for total price, "k" for unit price and
                                    // "㎡" for area as their unit labels.
                                    mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                                    mPriceGridView.setAdapter(mPriceGridAdapter);

                                    mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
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
                        if (mDirectionListAdapter == null) {
                            mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                            mDirectionGrid.setAdapter(mDirectionListAdapter);
                        }
                        if (mRoomGridAdapter == null) {
                            mRoomGridAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.room_range);
                            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                        }

                        if (mAreaGridAdapter == null) {
                            mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                            mAreaGridView.setAdapter(mAreaGridAdapter);
                        }

                        if (mPriceGridAdapter == null) {
                            mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                            mPriceGridView.setAdapter(mPriceGridAdapter);
                        }

                        if (mPriceUnitGridAdapter == null) {
                            mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                        }
                    }
                }
            }
        }, 1);

        // Registered for tab 2: builds the usage, building type and decoration adapters the same
        // way, fetching and caching options first when mCommonOptions is null.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterMenu.getCurrentTabPosition() != 2) {
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                        mCommonRequest.getCommonOption2s(cityId, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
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
                    }
                }
            }
        }, 2);

        mFilterMenu.setOnDismissListener(new DropDownMenu1.onDismissListener() {
            @Override
            public void onDismiss() {
                // On every close each tab's text colour is set from whether its panel has staged
                // values; the check calls also refresh the reset labels as a side effect.
                if (checkCommunityInput()) {
                    mFilterMenu.setTabTextColor(0, true);
                } else {
                    mFilterMenu.setTabTextColor(0, false);
                }

                if (checkfwInput()) {
                    mFilterMenu.setTabTextColor(1, true);
                } else {
                    mFilterMenu.setTabTextColor(1, false);
                }

                if (checkMoreInput()) {
                    mFilterMenu.setTabTextColor(2, true);
                } else {
                    mFilterMenu.setTabTextColor(2, false);
                }
            }
        });
    }


    private void setOptions(View parentView, List<String> selectedOptions) {
        parentView.getId();
    }

    //滚轮
    private void showTimePicker(final View v, Type type) {
        // The picker offers dates from 70 years before to 10 years after the current time and
        // starts at now.
        Calendar cal_from = Calendar.getInstance();
        cal_from.add(Calendar.YEAR, -70);
        Calendar cal_to = Calendar.getInstance();
        cal_to.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = "";

                // The view id decides which staged date is set; yyyy-MM-dd with Locale.CHINA keeps
                // the string format that setMorePrarms compares. Any other id leaves the label
                // text empty.
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        text = df1.format(new Date(millseconds));
                        mStartAt = text;
                        break;

                    case R.id.txt_date_end:
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        text = df.format(new Date(millseconds));
                        mEndAt = text;
                        break;
                }
                ((TextView) v).setText(text);
                // Only the reset label is updated here; the date reaches mSearchParam when the
                // more panel is confirmed.
                checkMoreInput();
            }
        }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年").setMonthText("月")
                .setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(cal_from.getTimeInMillis())
                .setMaxMillseconds(cal_to.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color)).setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.app_theme_color))
                .setWheelItemTextSize(16).setToolBarTextColor(R.color.white).build()
                .show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    //房客列表请求
    private void search1() {
        // Requests page mPage with mSearchParam and renders the result. The page is captured so
        // late answers can be recognised: after a refresh resets mPage to 1, a pending page-3
        // response arrives with page > mPage and is dropped.
        adapterCategory = mCategory;
        final int page = mPage;
        crmRequest.getShareHouseList(page, mSearchParam, HkbFxjlEntity.class, new OkHttpCallback<HkbFxjlEntity>() {
            @Override
            public void onResponse(HttpResponse<HkbFxjlEntity> response) throws IOException {
                if (page > mPage) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    hkbFxjlResult = response.result;
                    // Page 1 replaces the rows with the response list, which may be null; later
                    // pages append only non-null data.
                    if (mPage == 1) {
                        mHouseListView.setState(0);
                        fxjlList = response.result.data;
                    } else if (response.result.data != null) {
                        fxjlList.addAll(response.result.data);
                    }

                    // No rows at all: the empty image is shown and becomes the pull-to-refresh
                    // target so the user can still pull to reload.
                    if (fxjlList == null || fxjlList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mHouseListView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(mEmptyView);
                        return;
                    }
                    mEmptyView.setVisibility(View.GONE);
                    mHouseListView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshView(mHouseListView);

                    // The adapter is created once with this fragment as its callback; later
                    // responses only swap its data and category.
                    if (mListAdapter == null) {
                        mListAdapter = new HkbHouseListAdapter(getContext(), fxjlList, adapterCategory);
                        mListAdapter.setEventCallBack(SaleFragment.this);
                        mHouseListView.setAdapter(mListAdapter);
                    } else {
                        mListAdapter.setDataSource(fxjlList, adapterCategory);
                    }
                    LogUtil.i("wangbo", "size=" + (hkbFxjlResult.data == null ? 0 : hkbFxjlResult.data.size()));
                    // An empty page marks the end of data; a non-empty one resets the footer so
                    // scrolling to the bottom can load more.
                    if (hkbFxjlResult.data == null || hkbFxjlResult.data.size() == 0) {
                        mHouseListView.setFinishFooter();
                    } else {
                        mHouseListView.setResetFooter();
                    }
                } else if (page > 1 && page == mPage) {
                    mPage--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures for a page that is no longer current are ignored; otherwise the refresh
                // indicator stops and a later page is rolled back as above.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored for every request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The detail screen's result codes 2 and 3 trigger a reload; other codes leave the
                // list as it is.
                if (resultCode == 2 || resultCode == 3) {
                    swipeRefreshLayout.refresh();
                }
                break;

            case 22:
                // Stores the returned number type and word; they reach mSearchParam on the next
                // more-panel confirm.
                if (resultCode == 1) {
                    mIsMoreDeReset1 = false;
                    mNumType = data.getStringExtra("type");
                    mWord = data.getStringExtra("word");
                }
                break;
            case 66:
                // Keeps the returned way, organisation ids, agent id and names. A null or empty
                // orgid list returns early, leaving the earlier ids in place. A non-empty label
                // built as org or org/agent removes "我的房源" from mScopeStrings.
                if (resultCode == 1) {
                    LogUtil.i("wangbo", "ddddd");
                    mOpenWay = data.getStringExtra("way");
                    for (BaseObject object : typeObjects) {
                        if (mOpenWay.equals(object.alias)) {
                            break;
                        }
                    }

                    List<String> orgid = data.getStringArrayListExtra("orgid");
                    if (orgid == null || orgid.size() == 0) {
                        return;
                    }
                    mOrgIds = orgid;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");
                    String show = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        show += "/" + agent;
                    }
                    if (!TextUtils.isEmpty(show) && mScopeStrings.contains("我的房源")) {
                        mScopeStrings.remove("我的房源");
                        mScopeListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 6:
                // cid defaults to 0 when absent; a non-zero cid sets the community name and id and
                // shows the name, while 0 clears both. Unlike the panels, the list reloads
                // immediately.
                if (resultCode == 1) {
                    String name = data.getStringExtra("name");
                    int cid = data.getIntExtra("cid", 0);
                    LogUtil.i("wangbo","cid="+cid);
                    if(cid!=0){
                        mSearchParam.community_name = name;
                        mSearchParam.community_id = cid;
                        searchlp.setText(mSearchParam.community_name);
                    }else{
                        mSearchParam.community_name = null;
                        mSearchParam.community_id = null;
                        searchlp.setText(null);
                    }
                    swipeRefreshLayout.refresh();
                }
                break;

            case 77:
                // This case does not check the result code; any returned Intent sets the word, the
                // number type and the housenum label.
                mWord = data.getStringExtra("word");
                mNumType = "房源编号";
                housenum.setText(mWord);
                break;
        }
    }

    /**
     * Loads districts for the stored city id and fills the district column.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getDistrictList(cityId, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == 200) {
                    // mDistricts is set so the tab listener stops refetching; the adapter is
                    // created on the first success and only refreshed with new data afterwards.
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
     * Loads business areas for a district and makes their column visible on success; errors are
     * shown with a long Toast instead of AlertToast.
     */
    private void getBusinessList(int districtId) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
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

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void dissmissKfdWindow() {
        // The window is cleared only when it is showing; a window that exists but is not showing
        // is kept.
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * Copies the entry's title, content and source ids into kfdParam, appends unitId and sends the
     * update for data.id. Success needs HTTP 200 and a result code of 1000, then a toast is shown
     * and the window closed; failures produce no message.
     */
    private void bcKfd(KfdEntity.Data data, String unitId) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(unitId);

        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200 && response.result.code == 1000) {
                    AlertToast("已添加成功");
                    dissmissKfdWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Drops an insertion only when it is exactly one space; pasted text such as "a b" is kept
     * whole. setFilters replaces any filters already set on the EditText.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" "))
                    return "";
                return null;
            }
        };

        editText.setFilters(new InputFilter[]{filter});
    }

    private void setDepartmentPrarms() {
    }
}
