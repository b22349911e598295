/*
 * Drives a paged list of rental houses with a five-panel drop-down filter, row actions and several
 * share routes. The first refresh asks for org permissions once (GetOrgPermission), which sets the
 * default org or agent scope. initOptions then loads the shared options, builds the panel grids
 * and calls search, while later refreshes go straight to search. Click handlers in each panel
 * write into that panel's own fields and call a check method that labels its reset button; only
 * the panel's confirm button copies those fields into the shared mSearchParam and pulls to
 * refresh. search pages with currentPage and caches the loaded rows, which getCachedHouses shows
 * before the first response arrives.
 */
package com.melmerio.agent.activity.shangxie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.SwipeLayout;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.activity.house.entity.PositionBean;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.adapter.RentRangListAdapter;
import com.melmerio.agent.databinding.FragmentRentHouseBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.activity.shangxie.SxAddEditInfoActivity;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import okhttp3.Call;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.widget.LoadingDialog;
import java.net.HttpURLConnection;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.timedialog.data.Type;
import java.util.Arrays;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import android.view.ViewTreeObserver;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.widget.DropDownMenuHouse;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.widget.ImageView;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.text.InputFilter;
import android.text.Spanned;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.entity.BaseEntity;

/**
 * Fragment listing rental ("出租") houses with a filter menu whose headers are 区域, 价格, 业务, 更多 and
 * 排序. It also handles results coming back from the selection screens it opens.
 * <p>
 * Lists rental entries. While isSelectedSingle is non-null, tapping a row toggles its selection in
 * SxActivity instead of opening the detail page.
 * <p>
 * Rent filter panel: loads the shared options, builds the price, room, status, level,
 * register_company, area and sort lists from them, applies any preset passed in arguments, then
 * runs the first search.
 * <p>
 * This fragment hosts the filter drop-downs for the rental house list. It keeps each panel's
 * selections in fields until that panel is confirmed or reset.
 * <p>
 * This fragment holds the rental-listing filter state. The check methods label each reset button,
 * and the set methods copy the state into mSearchParam.
 * <p>
 * Filter panel for the rent house search, driven by the drop-down menu in binding.filterMenu. The
 * dismiss listener colours five tabs, 0 to 4. Each filter lives in a field of its own. A null list
 * or null type means no constraint, which is why choosing "不限" usually resets the field to null.
 */
public class RentSxFragment extends BaseFragment {

    private String adapterCategory;
    private String agent;
    private TextView areaReset;
    private BindEntity bindEntity;
    private FragmentRentHouseBinding binding;
    private Bundle bundle;
    private String contentPluss;
    /**
     * Community selection id, set by the search screen (request 6) or by the from-6 arguments. It
     * is only handed back to that screen when it is reopened and is never written into
     * mSearchParam.
     */
    private String csid;
    /**
     * Agent id that GetOrgPermission chose as the default scope when view_org.if_agent is true.
     * The 业务 reset restores mAgentId to this value.
     */
    private String defaultAgentId;
    /**
     * Org id list that GetOrgPermission chose as the default scope when the user is not limited to
     * themselves. The 业务 reset puts it back into mOrgIds.
     */
    private List<String> defaultOrgIds;
    /**
     * Second door value from the search screen, kept only to pass back when that screen is
     * reopened; search never sends it.
     */
    private String door1;
    private TextView fwReset;
    private GetHouseListResult getHouseListResult;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private NoScrollGridView gxhygrid;
    private EditText highArea;
    private EditText highPrice;
    /**
     * Comes from the "is_single_select" argument for from values 4, 16, 20 and 26. Null means
     * normal browsing, where a row tap opens details. "true" means one-house picking and any other
     * non-null value means multi-picking, both handled through SxActivity.
     */
    private String isSelectedSingle;
    private boolean isVip;
    /**
     * Read from the "yz" preference in init; it decides whether the 验真 row (lyz) in the 业务 panel
     * is shown.
     */
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    private NoScrollGridView ktkfgrid;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private LinearLayout lyz;
    private String mAgentId;//经纪人id
    private PopupWindow mAppointPopupWindow;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2 mBqListAdapter;
    private List<String> mBqType;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private ListView mBusinessList;
    private List<String> mBussinessID;
    CommonOptions mCommonOptions;
    private CommonRequest mCommonRequest;
    AreaFilterCommunityAdapter mCommunityAdapter;
    private List<String> mCommunityID;
    private ListView mCommunityList;
    private CommunityRequest mCommunityRequest;
    private List<String> mCommunityType;
    private ObjectSingleListAdapter1 mCzlxAdapter;
    private NoScrollGridView mCzlxGrid;
    private String mCzlxType;
    private View mDataContentView;
    private String mDateType;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2 mDirectionListAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private String mDistrictID;
    private ListView mDistrictList;
    private List<District> mDistricts;
    private String mEndAt;
    private NoScrollGridView mFloorGrid;
    RangListAdapter mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2 mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private ObjectSingleListAdapter1 mGxhyListAdapter;
    private String mGxhyType;
    RecyclerView mHouseListView;
    private HouseRequest mHouseRequest;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1 mKeyAdapter;
    private String mKeyType;
    private ObjectSingleListAdapter1 mKtkfListAdapter;
    private String mKtkfType;
    private List<String> mLevelType;
    public HouseListAdapter mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2 mOnlyListAdapter;
    private String mOnlyType;
    private NoScrollGridView mOpenStatusGrid;
    OptionsDialog mOptionsDialog;
    private RentRangListAdapter mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private OptionSingleListAdapter2 mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private List<String> mRoom;
    private OptionMultiListAdapter2 mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter1 mScopeListAdapter;
    private List<String> mScopeStrings;
    /**
     * Houses the caller has already picked, taken from the "houseList" parcelable argument. In
     * selection mode a tap on one of these uuids only shows a toast.
     */
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    private SettingNetRequest mSettingNetRequest;
    private ObjectSingleListAdapter1 mSffgListAdapter;
    private String mSffgType;
    private ObjectSingleListAdapter1 mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1 mSpAdapter;
    private NoScrollGridView mSpGrid;
    /**
     * Video filter parsed from the chosen alias ("1" or "2") in the 业务 panel, or set to 1 by the
     * 有视频 chip. Null means no video constraint.
     */
    private Integer mSpType;
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter1 mStatusListAdapter1;
    private NoScrollGridView mTypeGrid;
    OptionMultiListAdapter2 mTypeListAdapter;
    RecyclerView mTypeRecycle;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2 mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private ObjectMutiListAdapter2 mWypjListAdapter;
    private List<String> mWypjTypes;
    private ObjectSingleListAdapter1 mYzAdapter;
    private String mYzType;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private String mZcgsType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private EditText maxWorkNum;
    private EditText mixWorkNum;
    private HousePaixuAdaper mjAdapter;
    private NoScrollGridView mjGrid;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2 mlevelListAdapter;
    private TextView moreReset;
    private HousePaixuAdaper mrpxAdapter;
    private NoScrollGridView mrpxGrid;
    private NoScrollGridView myzGrid;
    private TextView numtype;
    private ClearEditText numword;
    private String org_2;
    private OrgPermission orgPermission;
    /**
     * Poster data from getNewHb; its source_single entries are turned into singleBeanList.
     */
    private HbPicEntity.Data pData;
    private PayRequest payRequest;
    private PopupWindow popWindowKfd;
    private PopupWindow popWindowShare;
    private RecyInfoAdapter pxAdapter;
    private RecyclerView pxRecyclerView;
    private STypeAdapter sTypeAdapter;
    private NoScrollGridView sffggrid;
    private HousePaixuAdaper sjAdapter;
    private NoScrollGridView sjGrid;
    private HousePaixuAdaper sjzdAdapter;
    private NoScrollGridView sjzdGrid;
    private OrgPermission.SourcePermission sourcePermission;
    private PtrFrameLayout swipeRefreshLayout;
    private UserInfo userInfo;
    private NoScrollGridView wypjgrid;
    private TextView ywReset;
    private NoScrollGridView zcgsgrid;
    private List<String> uuidList = new ArrayList<>();
    /**
     * Tab titles in display order. Index 0 to 4 must match the order of mPopViews, the tab numbers
     * given to setTabClickListener and the five setTabTextColor calls in the dismiss listener.
     */
    private String[] mFilterHeader = {"区域", "价格", "业务", "更多", "排序"};
    /**
     * Panel views added in initFilterView in the same order as mFilterHeader; the global-layout
     * listener later resizes each one.
     */
    private List<View> mPopViews = new ArrayList<>(4);
    /**
     * Page to request next. refreshData sets it back to 1, and search increments it only after a
     * page has been shown, so a failed request retries the same page.
     */
    private int currentPage = 1;
    private String initNumType = "编号类型";
    /** 搜索参数 */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private boolean mIsSearch = false;
    private int mMoreSelectCount = 0;
    /**
     * Alias of the agent role the org/agent filter applies to, one of the typeObjects aliases. It
     * is set by the jstype dialog or by the "way" extra from HouseDepActivity1.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();//机构id
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Relation filter stored as the chosen label, not null. The "不限" default is what
     * checkMoreInput and the More reset compare against.
     */
    private String mSplideType = "不限";
    /**
     * Change filter, kept in the same way as mSplideType, with "不限" meaning no constraint.
     */
    private String mSplideChangeType = "不限";
    /**
     * Category sent with every search. The house type grid in the 更多 panel can switch it to 出售 or
     * 租售, and the More reset sets it back to 出租.
     */
    private String mCategory = "出租";
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();
    List<HouseSortBean> selectionList = new ArrayList<>();
    private boolean mIsMoreDeReset = false;
    /**
     * The three role options built in initFilterView. Case 66 of onActivityResult looks one up by
     * alias to relabel jstype.
     */
    List<BaseObject> typeObjects = new ArrayList<>();
    List<BaseObject> numObjects = new ArrayList<>();
    /**
     * True until GetOrgPermission gets a usable answer. While it stays true, each refreshData goes
     * through the permission and options load again instead of plain search.
     */
    private boolean isFirst = true;
    /**
     * Poster templates filled by getNewHb and passed to the poster screen in fxhb.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    /**
     * Area-panel value set to -1 by the area reset.
     */
    private int index = -1;
    private boolean isCall = false;
    /**
     * Viewing lists for the 出租 category, refilled by getKfd before showJfkfd shows them.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    /**
     * Parameter object reused by every bcKfd call; each call overwrites all of its fields before
     * sending.
     */
    private KfdParam kfdParam = new KfdParam();

    /**
     * Registers for EventBus here and unregisters in onDestroyView, so userEventBus only receives
     * events while the view exists. The binding is inflated with no parent and its root becomes
     * the fragment view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = FragmentRentHouseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Runs on the main thread whenever a PositionBean is posted. A non-negative position first
     * closes that row's swipe menu if it is open. Any event then reloads from page 1 through
     * refreshData. Every exception is swallowed, so a failure leaves the list as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean positionBean) {
        try {
            int pos = positionBean.getPos();
            if (pos >= 0) {
                // The row view is looked up by adapter position. A row scrolled off screen gives
                // null and is skipped, so the list is still refreshed.
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if (swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                }
            }
            refreshData();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the last cached list as soon as the activity exists, before any network answer.
        getCachedHouses();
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
        if (hidden) {
            // Closes any open filter panel when the fragment is hidden, so it is not left open
            // behind another tab.
            binding.filterMenu.closeMenu();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Shows the rows that search last saved under "rent_house_cache". It needs mListAdapter to
     * exist already. Empty content, a null parse result or a null house list leave the list
     * untouched.
     */
    private void getCachedHouses() {
        String content = PreferenceUtils.readStrConfig("rent_house_cache", getContext());
        if (!TextUtils.isEmpty(content)) {
            GetHouseListResult houseList = GsonUtil.jsonToObject(GetHouseListResult.class, content);
            if (houseList != null && houseList.getHouseinfo() != null) {
                mListAdapter.setList(houseList.getHouseinfo());
            }
        }
    }

    /**
     * Routes results from the screens this fragment opens. Request 1 is the detail page, 66 the
     * org/agent picker, 6 the community search and 166 the edit screen. Each branch checks its own
     * result code before touching state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The detail page answers 2 or 3 when the list should change; any other result
                // keeps the rows as they are.
                if (resultCode == 2 || resultCode == 3) {
                    swipeRefreshLayout.autoRefresh();
                }
                break;
            case 66:
                if (resultCode == 1) {
                    if (data != null) {
                        mIsMoreDeReset = false;
                        // The returned "way" becomes the role filter. The loop relabels jstype
                        // with the matching typeObjects name and leaves the label unchanged when
                        // no alias matches.
                        mOpenWay = data.getStringExtra("way");
                        for (BaseObject temp : typeObjects) {
                            if (mOpenWay.equals(temp.alias)) {
                                jstype.setText(temp.name);
                                break;
                            }
                        }

                        List<String> orgid = data.getStringArrayListExtra("orgid");
                        // A missing or empty "orgid" list leaves the previous org, agent and label
                        // in place, so backing out of the picker changes only the role.
                        if (orgid != null && orgid.size() != 0) {
                            mOrgIds = orgid;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");

                            // Builds the label from the org and agent names. For example, org "X"
                            // and agent "Y" give "X/Y"; with an empty agent the label is just "X".
                            String orgAgent = "" + org_2;
                            if (!TextUtils.isEmpty(agent)) {
                                orgAgent = orgAgent + "/" + agent;
                            }
                            if (!TextUtils.isEmpty(orgAgent)) {
                                jsselect.setText(orgAgent);
                                // An explicit org or agent choice removes 我的房源 from the scope.
                                // Otherwise setYwPrarm would replace agent_id with the user's own
                                // id and drop org_id.
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                jsselect.setText(null);
                            }
                        }
                    }
                }
                break;
            case 68:
                if (resultCode == 1) {
                    if (data != null) {
                        String str = data.getStringExtra("str");
                        note.setText(str);
                    }
                }
                break;
            case 5:
                if (data != null) {
                    List<String> selectList = data.getStringArrayListExtra("select_result");
                    if (selectList != null && selectList.size() > 0) {
                        mTableImgPaths = selectList;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 6:
                // The community search answers 2 with its picks. Each extra that comes back empty
                // clears its mSearchParam field, so an earlier building, unit or door choice does
                // not linger under a new community.
                if (resultCode == 2 && data != null) {
                    csid = data.getStringExtra("csid");
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) {
                        mSearchParam.communityName = name;
                        binding.searchlp.setText(mSearchParam.communityName);
                    } else {
                        mSearchParam.communityName = null;
                        binding.searchlp.setText(null);
                    }
                    String repple = data.getStringExtra("repple");
                    if (!TextUtils.isEmpty(repple)) {
                        mSearchParam.ridgepole = repple;
                    } else {
                        mSearchParam.ridgepole = null;
                    }
                    String reppleid = data.getStringExtra("reppleid");
                    if (!TextUtils.isEmpty(reppleid)) {
                        mSearchParam.ridgepole_id = reppleid;
                    } else {
                        mSearchParam.ridgepole_id = null;
                    }
                    String unit = data.getStringExtra("unit");
                    if (!TextUtils.isEmpty(unit)) {
                        mSearchParam.unity = unit;
                    } else {
                        mSearchParam.unity = null;
                    }
                    String door = data.getStringExtra("door");
                    // door1 is stored without any check and only goes back to the search screen on
                    // its next launch.
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(door)) {
                        mSearchParam.doorName = door;
                    } else {
                        mSearchParam.doorName = null;
                    }
                    // Pulling to refresh starts refreshData, which reloads from page 1 with the
                    // new community fields.
                    swipeRefreshLayout.autoRefresh();
                }
                break;
            case 166:
                // The edit screen answers 2 after a change, which reloads the list.
                if (resultCode == 2) {
                    swipeRefreshLayout.autoRefresh();
                }
                break;
        }

        // photo taken with the camera
        if (requestCode == 3) {
            if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }
                uploadImage();
            }
        }
    }

    /**
     * Starts a reload from page 1. Until the permissions have loaded (isFirst), it goes through
     * GetOrgPermission, which ends in initOptions and search(true). Afterwards it calls
     * search(true) directly, which also shows the match count.
     */
    public void refreshData() {
        currentPage = 1;
        if (isFirst) {
            try {
                // Exceptions thrown while starting the permission request are swallowed. The list
                // then stays as it is until the next refresh.
                GetOrgPermission();
            } catch (Exception e) {

            }

        } else {
            search(true);
        }
    }


    @Override
    protected void init() {
        // Sets the default filter state before any view is built. The number type starts at 房源编号
        // and sale status starts at 流通, both in the panel field and in mSearchParam.
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        // mSaleStatus and mSearchParam.saleStatus start as two separate lists with the same
        // content; setYwPrarm later makes them the same list.
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");

        // Search defaults: category 出租, source type "2", status 流通, role open_agent_id and org
        // "不限".
        mSearchParam.category = mCategory;
        mSearchParam.source_type = "2";
        mSearchParam.saleStatus = new ArrayList<String>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org = "不限";

        //init dialog
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());

        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());

        // The cached options are reused only when "if_change_config" is stored as false. The
        // default of true leaves mCommonOptions null until a request fills it.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = (CommonOptions) PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        // The list content view has to exist before initPtrheader, initRecycleView and
        // initFilterView run. The last of these hands mDataContentView to setDropDownMenu as the
        // content under the tabs.
        mDataContentView=LayoutInflater.from(getContext()).inflate(R.layout.recycle_content_layout2, null);
        mHouseListView=mDataContentView.findViewById(R.id.recyclelist);
        swipeRefreshLayout=mDataContentView.findViewById(R.id.ptr_header);
        initPtrheader();
        initRecycleView();

        initFilterView();

        // Membership and poster templates load in the background. They only fill isVip and
        // singleBeanList, which fxhb reads later.
        getPay();
        getNewHb();

        mTypeRecycle=mDataContentView.findViewById(R.id.typerecycle);
        mTypeRecycle.setHasFixedSize(true);
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mTypeRecycle.setLayoutManager(cityLinearLayoutManager);
        // Quick filter chips shown above the list. id 0 means off and 1 means on, and STypeAdapter
        // maps each chip name to a search field.
        ArrayList<BaseObject> baseObjectArrayList = new ArrayList<>();
        baseObjectArrayList.add(new BaseObject(0, "有图片", "有图片"));
        baseObjectArrayList.add(new BaseObject(0, "有视频", "有视频"));
        baseObjectArrayList.add(new BaseObject(0, "有VR", "有VR"));
        baseObjectArrayList.add(new BaseObject(0, "有钥匙", "有钥匙"));
        baseObjectArrayList.add(new BaseObject(0, "可注册", "可注册"));
        sTypeAdapter = new STypeAdapter(baseObjectArrayList);
        mTypeRecycle.setAdapter(sTypeAdapter);
        swipeRefreshLayout.post(swipeRefreshLayout::autoRefresh);   // the first load, as the house lists start theirs

    }
    private void initPtrheader(){
        LoadingHeader1 header = new LoadingHeader1(getContext());
        // The header stays visible while loading. A refresh lasts at least 1000 ms, the header
        // takes 500 ms to close, and horizontal drags do not start a pull.
        swipeRefreshLayout.setKeepHeaderWhenRefresh(true);
        swipeRefreshLayout.setHeaderView(header);
        swipeRefreshLayout.addPtrUIHandler(header);
        swipeRefreshLayout.disableWhenHorizontalMove(true);
        swipeRefreshLayout.setLoadingMinTime(1000);
        swipeRefreshLayout.setDurationToCloseHeader(500);
        swipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posting with no delay moves refreshData out of the refresh-begin callback and
                // onto a later main-thread message.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 0);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the content is scrolled to its top, as decided by
                // the default handler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Builds the house list and its row actions. Each id passed to addChildClickViewIds is
     * dispatched in the child-click listener, and reaching the end of the list loads the next
     * page.
     */
    private void initRecycleView() {
        mHouseListView.setHasFixedSize(false);
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(getContext());
        mHouseListView.setLayoutManager(cityLinearLayoutManager);
        mHouseListView.setNestedScrollingEnabled(false);
        mHouseListView.setItemAnimator(new MyMainItemAnimation());

        // The adapter is built with the category this fragment searches.
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        mHouseListView.setAdapter(mListAdapter);

        mListAdapter.addChildClickViewIds(R.id.ll_content);//设置item需要点击事件的控件
        mListAdapter.addChildClickViewIds(R.id.fxhk);
        mListAdapter.addChildClickViewIds(R.id.linecollect);
        mListAdapter.addChildClickViewIds(R.id.edit);
        mListAdapter.addChildClickViewIds(R.id.gjwh);
        mListAdapter.addChildClickViewIds(R.id.xgbj);
        mListAdapter.addChildClickViewIds(R.id.lxyz);
        mListAdapter.addChildClickViewIds(R.id.swipeleft);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The share button opens the bottom share sheet for that row.
                if (view.getId()==R.id.fxhk) {
                    shareOperation(position);
                }else if (view.getId()==R.id.linecollect) {
                    // The collect button toggles the bookmark through collect, which updates the
                    // row after the server accepts.
                    collect(position);
                }else if (view.getId()==R.id.edit) {
                    LogUtil.i("wangbo", "edit");
                    // Editing is allowed only when the row's if_edit is true. Otherwise the
                    // server's if_edit_message is shown in a dialog. The edit screen uses request
                    // 166, so a saved change reloads the list.
                    if (mListAdapter.getItem(position).if_edit) {
                        startActivityForResult(new Intent(getContext(), SxAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                }  else if (view.getId()==R.id.gjwh) {
                    // Tracking is allowed only when the row's if_trace is true; otherwise
                    // if_trace_message is shown as a toast. Exceptions from showGjwh are caught
                    // and printed.
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (view.getId()==R.id.xgbj) {
                    LogUtil.i("wangbo", "xgbj");
                        showTiaojia(mListAdapter.getItem(position), position, "出租");
                } else if (view.getId()==R.id.lxyz) {
                    LogUtil.i("wangbo", "lxyz");
                        getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId()==R.id.swipeleft) {
                    // The swipe button toggles the row's swipe menu: a closed menu opens and any
                    // other state closes it.
                    SwipeLayout swipeLayout= (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    LogUtil.i("wangbo", "status=" + swipeLayout.getOpenStatus());
                    if(swipeLayout.getOpenStatus()== SwipeLayout.Status.Close){
                        swipeLayout.open();
                    }else {
                        swipeLayout.close();
                    }
                }else if (view.getId()==R.id.ll_content) {
                    // With isSelectedSingle set, a tap toggles the row's selection in SxActivity
                    // instead of opening details.
                    if (isSelectedSingle!=null){

                        // from 26 uses the separate rent selection methods of SxActivity and skips
                        // the already-picked check below.
                        if (getArguments()!=null&&getArguments().getInt("from",0)==26) {
                            if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).removeSelectedRentData(mListAdapter.getItem(position).getUuid());
                            } else {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).addSelectedRentData(mListAdapter.getItem(position));
                            }
                            mListAdapter.updateUI(position);
                            return;
                        }

                        // Rows whose uuid appears in mSelectedHouses cannot be picked again; the
                        // tap only shows a toast.
                        if (mSelectedHouses!=null) {
                            for (GetHouseListResult.HouseInfo houseInfo:mSelectedHouses) {
                                if (houseInfo.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        // A row already selected in the adapter is removed, otherwise it is added.
                        // With isSelectedSingle "true" the add goes through addSingleData, any
                        // other value through addSelectedData.
                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                        } else {
                            if (getActivity()!=null&&getActivity() instanceof SxActivity) {
                                    if (isSelectedSingle.equals("true"))
                                        ((SxActivity) getActivity()).addSingleData(mListAdapter.getItem(position));
                                    else
                                        ((SxActivity) getActivity()).addSelectedData(mListAdapter.getItem(position));
                                }
                        }

                        // The adapter's UI update follows the same split, with single-select rows
                        // redrawn through updateSingleUI.
                        if (isSelectedSingle.equals("true"))
                            mListAdapter.updateSingleUI(position);
                        else
                            mListAdapter.updateUI(position);
                    }else {
                        // Fast repeated taps are ignored, so one tap opens one detail page.
                        if (BtnDoubleClickUtil.isFastDoubleClick()) return;
                        // position + 1 <= size is the same as position < size, which guards
                        // against a tap on a row the data no longer holds.
                        if (position+1 <= mListAdapter.getData().size()) {
                            GetHouseListResult.HouseInfo houseInfo = mListAdapter.getItem(position);
                            Intent intent = new Intent(getContext(), SxDetailActivity.class);
                            intent.putExtra("id", houseInfo.getId());
                            intent.putExtra("category", mCategory);
                            // Request 1 lets the detail page ask for a refresh by answering 2 or
                            // 3.
                            startActivityForResult(intent,1);
                            hideToast();
                            canToast = false;
                        }
                    }
                }
            }

        });
        // Loading more calls search(false). That requests currentPage, which search already
        // advanced, and skips the count toast.
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                search(false);
            }
        });
    }



    /**
     * Toggles the bookmark for the row at position. An HTTP 200 with result code 1000 flips
     * book_mark locally and redraws only that row, without reloading the page. Every answer's
     * message is shown. Failures hide the progress dialog and show the exception message.
     */
    public void collect(final int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(),BindEntity.class,new OkHttpCallback<BindEntity>(){

            @Override
            public void onResponse(final HttpResponse<BindEntity> response) {
                hideProgressDialog();
                if (response.response.code()==200) {
                    AlertToast(response.result.message);
                    if (response.result.code==1000){
                        if (mListAdapter.getData().get(position)!=null){

                            if(mListAdapter.getData().get(position).book_mark){
                                mListAdapter.getData().get(position).book_mark=false;
                                mListAdapter.notifyItemChanged(position);
                            }else {
                                mListAdapter.getData().get(position).book_mark=true;
                                mListAdapter.notifyItemChanged(position);
                                // On a new bookmark, if the user has not bound the official
                                // account, the mini-program path is fetched and a follow dialog is
                                // offered. The fetch and the dialog start together, so a tap on 关注
                                // before the path arrives finds bindEntity null and sends the
                                // request without a path.
                                if (!response.result.wechat_official_account_is_bind) {//是否绑定微信公众号
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？", "您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            IWXAPI mWeixinAPI;
                                            mWeixinAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                            if (bindEntity!=null)
                                            req.path = bindEntity.path;
                                            req.miniprogramType = 0;// 0 为正式版本
                                            mWeixinAPI.sendReq(req);

                                        }
                                    }, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }


                        }
                    }
                }
                else
                {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, final IOException um) {
                hideProgressDialog();
                AlertToast(um.getMessage());
            }
        });
    }

    /**
     * Fetches the mini-program path used by the follow dialog in collect. bindEntity is set only
     * on HTTP 200, and the progress dialog is hidden either way.
     */
    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    bindEntity = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Loads poster templates for fxhb. A new PayRequest replaces the one made in init. Each
     * success appends one FxUrlBean per source_single entry, copying the vip flag, both info urls
     * and the id. Failures are silent.
     */
    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    pData = httpResponse.result.data;
                    if (pData != null) {
                        for (HbPicEntity.Data.PicCommon item : pData.source_single) {
                            FxUrlBean fxUrlBean = new FxUrlBean();
                            fxUrlBean.isVip = item.isVip;
                            fxUrlBean.hasinfourl = item.info_url.has_info;
                            fxUrlBean.noinfourl = item.info_url.no_info;
                            fxUrlBean.id = item.id;
                            singleBeanList.add(fxUrlBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Reads the user's membership. isVip only ever changes from false to true here, so a non-VIP
     * answer leaves it false and a failed call changes nothing.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> httpResponse) throws IOException {
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    if (httpResponse.result.agentVip != null) {
                        if (httpResponse.result.agentVip.isVip) {
                            isVip = httpResponse.result.agentVip.isVip;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    private void initOptions() {//获取公共配置并初始化筛选和排序选项
        // Token and city id are read from preferences. A missing city id falls back to the stored
        // default of 159.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                // The loading dialog is dismissed before checking the answer, so it closes on
                // success and on error alike.
                LoadingDialog.dismissLoadingDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK && httpResponse.result != null) {
                    // 存配置
                    if (getContext() != null) {
                        // Saves the options so a later init can reuse them when "if_change_config"
                        // is false.
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, getContext());
                    }
                    mCommonOptions = httpResponse.result;
                    gjwhObjects.clear();
                    for (TrackType trackType : mCommonOptions.options.source_trace_type_for_add) {
                        gjwhObjects.add(new BaseObject(1, trackType.name,trackType.type));
                    }
                    // Price grid from rent_price_upgrade with the first cell selected. The "k"
                    // suffix marks values in thousands, which the price click handler multiplies
                    // by 1000.
                    mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceGridAdapter.updateUI1(0);

                    // Room grid with its first cell selected; mRoom stays unset until the user
                    // taps a cell.
                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI(0);

                    // For from 20 with a room argument, every room_range label containing that
                    // room text is also passed to updateUI. More than one matching label means
                    // more than one index is passed.
                    if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                        if (mSearchParam.room != null && mSearchParam.room.size() > 0) {
                            if (mCommonOptions.options.room_range != null) {
                                for (int i2 = 0; i2 < mCommonOptions.options.room_range.size(); i2++) {
                                    String itemRoom = mCommonOptions.options.room_range.get(i2);
                                    if (itemRoom.contains(mSearchParam.room.get(0))) {
                                        mRoomGridAdapter.updateUI(i2);
                                    }
                                }
                            }
                        }
                    }

                    // The 注册公司 grid starts with a 不限 entry whose alias is null, so choosing it
                    // clears mZcgsType.
                    if (mCommonOptions.options.register_company != null) {
                        List<BaseObject> objects = new ArrayList<>();
                        objects.add(new BaseObject(0, "不限", null));
                        for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                            objects.add(new BaseObject(1, traceType.name,traceType.type));
                        }
                        mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                        zcgsgrid.setAdapter(mZcgsListAdapter);
                        mZcgsListAdapter.updateStatusUI(0);
                    }

                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    mAreaGridAdapter.updateUI1(0);


                    //排序数据
                    ArrayList<HouseSortBean> saleHouseSortBeans = new ArrayList<>();
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.默认排序);
                    // The filler has an empty title. RecyInfoAdapter ignores taps on empty titles,
                    // so the cell only takes up grid space.
                    HouseSortBean empty = new HouseSortBean();
                    empty.title = "";
                    saleHouseSortBeans.add(empty);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.跟进时间);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.租金);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.租金涨跌);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.面积);
                    pxAdapter = new RecyInfoAdapter(saleHouseSortBeans);
                    pxRecyclerView.setAdapter(pxAdapter);


                    // Sale status grid; the cell whose label matches the escaped status name is
                    // selected. If no label matches, indexOf gives -1.
                    mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                    mStatusGrid1.setAdapter(mStatusListAdapter1);

                    int idx = mCommonOptions.options.saleStatus.indexOf("\u6d41\u901a");
                    mStatusListAdapter1.updateUI(idx);
                    // initStatus and initlevel apply the from-11 presets and need their adapters
                    // to exist first, which is why they run after the adapters are built.
                    initStatus();

                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                    mlevelGrid.setAdapter(mlevelListAdapter);
                    initlevel();


                    // Once the fragment has lost its activity the first search is skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    // The first search runs only after the options are in, so the grids and
                    // presets are ready before results show.
                    search(true);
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

    /**
     * For from 11 the list starts limited to the logged-in user: agent_id becomes the user id and
     * jsselect shows "name/org". Without arguments nothing changes.
     */
    private void initUser() {
        if (getArguments() == null) {
        } else {
            if (getArguments().getInt("from", 0) == 11) {
                mSearchParam.agent_id = userInfo.getId() + "";
                jsselect.setText(userInfo.getName() + "/" + userInfo.org.name);
            }
        }
    }

    /**
     * For from 11 a "status" argument of "a" to "d" selects level A to D, both in the grid and in
     * mSearchParam.level, then relabels the More reset. From 11 with any other status selects
     * nothing. Every other case selects the first level cell.
     */
    private void initlevel() {
        if (getArguments() != null && getArguments().getInt("from", 0) == 11) {
            if ("a".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("A");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("A");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("b".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("B");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("B");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("c".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("C");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("C");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("d".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("D");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("D");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            }
        } else {
            mlevelListAdapter.updateUI(0);
        }
    }

    /**
     * For from 11 a "status" argument of zanhuan, yishou, tazu or wuxiao replaces the default sale
     * status with one escaped status name and selects its cell. Other values keep the default.
     * mSaleStatus is cleared and refilled in place, then assigned to mSearchParam.saleStatus, so
     * both hold the same list.
     */
    private void initStatus() {
        if (getArguments() == null) {
        } else {
            if (getArguments().getInt("from", 0) == 11) {
                if ("zanhuan".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u6682\u7f13");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u6682\u7f13");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("yishou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u6211\u79df");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u6211\u79df");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("tazu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u4ed6\u79df");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u4ed6\u79df");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wuxiao".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u65e0\u6548");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u65e0\u6548");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }
            }
        }
    }

    /**
     * Inflates the five filter panels in tab order, wires their confirm and reset buttons, applies
     * argument presets and hands everything to the drop-down menu. Grids that depend on
     * mCommonOptions are filled later by initOptions or by the tab listeners.
     */
    private void initFilterView() {
        View mBuildingTypeView = LayoutInflater.from(getContext()).inflate(
                R.layout.house_community_filter_layout, null);
        mDistrictList = (ListView) mBuildingTypeView.findViewById(R.id.list_district);
        mBusinessList = (ListView) mBuildingTypeView.findViewById(R.id.list_business);
        mCommunityList = (ListView) mBuildingTypeView.findViewById(R.id.list_community);
        TextView areaCon = (TextView) mBuildingTypeView.findViewById(R.id.txt_confirm);
        areaReset = (TextView) mBuildingTypeView.findViewById(R.id.txt_reset);
        areaCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the district, business and community ids into mSearchParam, pulls
                // to refresh and closes the menu.
                setCommunityPrarms();
                mIsSearch = true;
                swipeRefreshLayout.autoRefresh();
                binding.filterMenu.closeMenu();
            }
        });
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first restores the tab to its initial look. With nothing selected it acts
                // as 取消 and only closes the menu.
                binding.filterMenu.removeSelectPosition(binding.filterMenu.getCurrentTabPosition());// 还原标签为初始状态
                if (!checkCommunityInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mDistrictID = null;
                mBussinessID = null;
                mCommunityID = null;
                index = -1;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                // The business and community lists are hidden because they depend on the cleared
                // district.
                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                binding.filterMenu.setTabText(mFilterHeader[0]);
                // The cleared ids are also written to mSearchParam at once, so the next refresh
                // drops the area filter without needing confirm.
                setCommunityPrarms();
                AlertToast("已重置条件");
                // Called again so the button now reads 取消, since all three ids are null.
                checkCommunityInput();
            }
        });
        // Each of the three lists gets a "不限" header at position 0. The click handlers therefore
        // read adapter items at position - 1.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        int padding_V = DisplayUtil.dip2px(getContext(), 10.0f);
        int padding_V1 = DisplayUtil.dip2px(getContext(), 15.0f);
        String noLimit = getString(R.string.no_limit);
        TextView header1 = new TextView(getContext());
        header1.setGravity(Gravity.CENTER);
        header1.setLayoutParams(params);
        header1.setBackgroundResource(R.color.wb_xxfont);
        header1.setTextSize(14.0f);
        header1.setTextColor(getResources().getColor(R.color.textc));
        header1.setPadding(0, padding_V, 0, padding_V);
        header1.setText(noLimit);
        TextView header2 = new TextView(getContext());
        header2.setGravity(Gravity.LEFT);
        header2.setLayoutParams(params);
        header2.setBackgroundResource(R.color.white);
        header2.setTextSize(14.0f);
        header2.setTextColor(getResources().getColor(R.color.textc));
        header2.setPadding(padding_V1, padding_V, 0, padding_V);
        header2.setText(noLimit);
        TextView header3 = new TextView(getContext());
        header3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        header3.setLayoutParams(params);
        header3.setBackgroundResource(R.color.white);
        header3.setTextSize(15.0f);
        header3.setTextColor(getResources().getColor(R.color.txtcolor));
        header3.setPadding(padding_V, padding_V, 0, padding_V);
        header3.setText(noLimit);
        mDistrictList.addHeaderView(header1);
        mBusinessList.addHeaderView(header2);
        mCommunityList.addHeaderView(header3);
        /******************************************************************租价***************************************************************************/
        View fwsjmjview = LayoutInflater.from(getContext()).inflate(R.layout.sx_filter_price, null);
        mPriceGridView = (NoScrollGridView) fwsjmjview.findViewById(R.id.gv_housePrice);
        lowPrice = (EditText) fwsjmjview.findViewById(R.id.lowPrice);
        highPrice = (EditText) fwsjmjview.findViewById(R.id.highPrice);
        LinearLayout lineUnit = (LinearLayout) fwsjmjview.findViewById(R.id.lineUnit);
        TextView txt_price_title = (TextView) fwsjmjview.findViewById(R.id.txt_price_title);
        TextView txt_unit = (TextView) fwsjmjview.findViewById(R.id.txt_unit);
        // The unit row is hidden, and the title and unit are set for monthly rent.
        lineUnit.setVisibility(View.GONE);
        txt_price_title.setText("租价");
        txt_unit.setText("元/月");
        fwReset = (TextView) fwsjmjview.findViewById(R.id.txt_reset);
        TextView fwConfirm = (TextView) fwsjmjview.findViewById(R.id.txt_confirm);
        fwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo", "yyyy");
                // setfwPrarms returns false for an incomplete or reversed typed range; the panel
                // then stays open with its toast.
                if (setfwPrarms()) {

                    binding.filterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                }
            }
        });
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset with nothing chosen acts as 取消. Otherwise it selects the first price cell,
                // clears both boxes and mPriceRange, and writes the cleared range at once.
                if (!checkfwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                if (mPriceGridAdapter != null) {
                    mPriceGridAdapter.updateUI1(0);
                }
                lowPrice.setText("");
                highPrice.setText("");
                mPriceRange = null;
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });
        /*************************************************************************查房源****************************************************************************************************************************/
        View ywfilter_layout = LayoutInflater.from(getContext()).inflate(R.layout.yw_filter_layout, null);

        jstype = (TextView) ywfilter_layout.findViewById(R.id.jstype);
        jsselect = (TextView) ywfilter_layout.findViewById(R.id.jsselect);
        numtype = (TextView) ywfilter_layout.findViewById(R.id.numtype);
        numword = (ClearEditText) ywfilter_layout.findViewById(R.id.numword);
        // Spaces typed into the number box are dropped.
        setEditTextInhibitInputSpace(numword);
        numword.setHint("请输入房源编号");

        mScopeGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_scope);
        mStatusGrid1 = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_status);
        mSkGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_sk);
        mOnlyGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_only);
        mkeyGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_key);
        mSpGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_sp);
        myzGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_yz);
        lyz = (LinearLayout) ywfilter_layout.findViewById(R.id.lyz);
        // Every edit of the number text relabels the 业务 reset button.
        numword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkYwInput();
            }
        });
        if (is_yz == true) {
            lyz.setVisibility(View.VISIBLE);
        } else {
            lyz.setVisibility(View.GONE);
        }
        ywReset = (TextView) ywfilter_layout.findViewById(R.id.txt_reset);
        TextView ywCon = (TextView) ywfilter_layout.findViewById(R.id.txt_confirm);
        // Scope options; index 0 "不限" starts selected and mScopeStrings starts with only "不限".
        List<String> data1 = new ArrayList<>();
        data1.add("不限");
        data1.add("公共盘");
        data1.add("收藏房源");
        data1.add("我的房源");
        mScopeListAdapter = new OptionMultiListAdapter1(getContext(), data1);
        mScopeGrid.setAdapter(mScopeListAdapter);
        mScopeListAdapter.clearSelect();
        mScopeListAdapter.updateUI(0);
        if (mScopeStrings == null) {
            mScopeStrings = new ArrayList<>();
        }
        mScopeStrings.add("不限");
        BaseObject openAgent = new BaseObject(1, "开盘人", "open_agent_id");
        BaseObject verifyAgent = null;
        // The verify role is labelled 录入人 when the stored location is "tianjin" and 核盘人 otherwise.
        // Its alias is the same in both cases.
        if ("tianjin".equals(location)) {
            verifyAgent = new BaseObject(2, "录入人", "verify_agent_id");
        } else {
            verifyAgent = new BaseObject(2, "核盘人", "verify_agent_id");
        }


        BaseObject protectorAgent = new BaseObject(3, "维护人", "protector_agent_id");
        typeObjects.add(openAgent);
        typeObjects.add(verifyAgent);
        typeObjects.add(protectorAgent);

        // Number-type options. Their names, not their empty aliases, become mNumType and choose
        // the hint.
        numObjects.clear();
        BaseObject type1 = new BaseObject(1, "房源编号", "");
        BaseObject type2 = new BaseObject(1, "业主姓名", "");
        BaseObject type3 = new BaseObject(1, "业主手机号", "");
        numObjects.add(type1);
        numObjects.add(type2);
        numObjects.add(type3);


        // Key options. The alias "有" or "无" becomes mKeyType, and 不限 has a null alias meaning no
        // constraint.
        BaseObject  noLimit5= new BaseObject(1, "不限", null);
        BaseObject mySource =  new BaseObject(2, "有钥匙", "有");
        BaseObject mySource1 = new BaseObject(3, "无钥匙", "无");


        List<BaseObject> data6 = new ArrayList<BaseObject>();
        data6.add(noLimit5);
        data6.add(mySource);
        data6.add(mySource1);
        mKeyAdapter = new ObjectSingleListAdapter1(getContext(), data6);
        mkeyGrid.setAdapter(mKeyAdapter);
        mKeyAdapter.updateUI(0);

        // Video options. Their aliases "1" and "2" are parsed into mSpType, and 不限 has a null
        // alias.
        BaseObject  noLimit6= new BaseObject(1, "不限", null);
        BaseObject mySource6 =  new BaseObject(2, "有视频", "1");
        BaseObject mySource16 = new BaseObject(3, "无视频", "2");


        List<BaseObject> data8 = new ArrayList<BaseObject>();
        data8.add(noLimit6);
        data8.add(mySource6);
        data8.add(mySource16);
        mSpAdapter = new ObjectSingleListAdapter1(getContext(), data8);
        mSpGrid.setAdapter(mSpAdapter);
        mSpAdapter.updateUI(0);

        BaseObject  noLimit7= new BaseObject(1, "不限", null);
        BaseObject mySource7 =  new BaseObject(2, "已验真", "已验真");
        BaseObject mySource17 = new BaseObject(3, "未验真", "未验真");


        List<BaseObject> data9 = new ArrayList<BaseObject>();
        data9.add(noLimit7);
        data9.add(mySource7);
        data9.add(mySource17);
        mYzAdapter = new ObjectSingleListAdapter1(getContext(), data9);
        myzGrid .setAdapter(mYzAdapter);
        mYzAdapter.updateUI(0);

        BaseObject  noLimit8= new BaseObject(1, "不限", null);
        BaseObject mySource8 =  new BaseObject(2, "已实勘", "已实勘");
        BaseObject mySource18 = new BaseObject(3, "未实勘", "未实勘");


        List<BaseObject> data10 = new ArrayList<BaseObject>();
        data10.add(noLimit8);
        data10.add(mySource8);
        data10.add(mySource18);
        mSkAdapter = new ObjectSingleListAdapter1(getContext(), data10);
        mSkGrid.setAdapter(mSkAdapter);
        mSkAdapter.updateUI(0);
        ywReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With nothing chosen, reset acts as 取消. Otherwise every 业务 field goes back to its
                // default: status 流通, role open_agent_id, org and agent to the permission
                // defaults, number type 房源编号 and scope 不限.
                if (!checkYwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mOnlyType = "不限";
                mKeyType = null;
                mSpType = null;
                mSkType = null;
                mYzType = null;
                mSaleStatus = new ArrayList<>();
                mSaleStatus.add("流通");
                if (mStatusListAdapter1 != null) {
                    mStatusListAdapter1.clearSelect();
                    mStatusListAdapter1.updateUI(1);
                }
                mOpenWay = "open_agent_id";
                jstype.setText("开盘人");
                // mOrgIds and mAgentId go back to the values GetOrgPermission chose, which may be
                // null if it never succeeded.
                mOrgIds = defaultOrgIds;
                mAgentId = defaultAgentId;
                numtype.setText(null);
                numword.setText(null);
                mNumType = "房源编号";
                numword.setHint("请输入房源编号");
                mScopeStrings = new ArrayList<>();
                mScopeStrings.add("不限");
                if (mScopeListAdapter != null) {
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(0);
                }
                if (mYzAdapter != null) {
                    mYzAdapter.updateStatusUI(0);
                }
                if (mSpAdapter != null) {
                    mSpAdapter.updateStatusUI(0);
                }
                if (mSkAdapter != null) {
                    mSkAdapter.updateStatusUI(0);
                }

                if (mOnlyListAdapter != null) {
                    mOnlyListAdapter.updateUI1(0);
                }
                if (mKeyAdapter != null) {
                    mKeyAdapter.updateStatusUI(0);
                }
                // The scope label shows the current org from the permissions, or is cleared when
                // they never loaded.
                if (orgPermission != null) {
                    jsselect.setText(orgPermission.current_org_name);
                } else {
                    jsselect.setText(null);
                }
                // The defaults go into mSearchParam at once; the list itself reloads only on the
                // next refresh.
                setYwPrarm();
                AlertToast("已重置条件");
                checkYwInput();
            }
        });
        ywCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After copying the panel, the 有视频 and 有钥匙 chips are synced with it. has_video 1
                // turns 有视频 on while 2 or null turns it off, and is_key "有" turns 有钥匙 on while
                // anything else turns it off.
                if (setYwPrarm()) {
                    if (mSearchParam.has_video != null) {
                        if (mSearchParam.has_video == 1) {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有视频".equals(baseObject.name)) {
                                    baseObject.id = 1;
                                }
                            }
                        } else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有视频".equals(baseObject.name)) {
                                    baseObject.id = 0;
                                }
                            }
                        }

                    } else {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("有视频".equals(baseObject.name)) {
                                baseObject.id = 0;
                            }
                        }
                    }
                    if ("有".equals(mSearchParam.is_key)) {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("有钥匙".equals(baseObject.name)) {
                                baseObject.id = 1;
                            }
                        }
                    } else {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("有钥匙".equals(baseObject.name)) {
                                baseObject.id = 0;
                            }
                        }

                    }

                    sTypeAdapter.notifyDataSetChanged();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();
                }
            }
        });

        /******************************************************************更多出租 出售***************************************************************************/
        View fwmjview = LayoutInflater.from(getContext()).inflate(R.layout.sx_more_layout, null);
        mRoomRangeGridView = (NoScrollGridView) fwmjview.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) fwmjview.findViewById(R.id.gv_houseArea);
        lowArea = (EditText) fwmjview.findViewById(R.id.lowArea);
        highArea = (EditText) fwmjview.findViewById(R.id.highArea);
        mDirectionGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_direction);
        mFloorGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_floor);
        mMinFloorEdt = (EditText) fwmjview.findViewById(R.id.edt_min_floor);
        mMaxFloorEdt = (EditText) fwmjview.findViewById(R.id.edt_max_floor);
        mixWorkNum = (EditText) fwmjview.findViewById(R.id.mixWrokNum);
        maxWorkNum = (EditText) fwmjview.findViewById(R.id.maxWrokNum);
        mHouseTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gvtype);
        mlevelGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gvlevel);

        mUsageGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.zx_type);
        mBqGrid = (NoScrollGridView) fwmjview.findViewById(R.id.bqgrid);

        // The lease type row and the office row are shown for rentals.
        LinearLayout czlxline = (LinearLayout) fwmjview.findViewById(R.id.lineczlx);
        czlxline.setVisibility(View.VISIBLE);
        mCzlxGrid = (NoScrollGridView) fwmjview.findViewById(R.id.czlxgrid);
        mGlqbGrid = (NoScrollGridView) fwmjview.findViewById(R.id.glqbgrid);
        mQbbdGrid = (NoScrollGridView) fwmjview.findViewById(R.id.qbbdgrid);
        LinearLayout xzllineview = (LinearLayout) fwmjview.findViewById(R.id.linexzl);
        xzllineview.setVisibility(View.VISIBLE);
        wypjgrid = (NoScrollGridView) fwmjview.findViewById(R.id.wypjgrid);
        sffggrid = (NoScrollGridView) fwmjview.findViewById(R.id.sffggrid);
        gxhygrid = (NoScrollGridView) fwmjview.findViewById(R.id.gxhygrid);
        ktkfgrid = (NoScrollGridView) fwmjview.findViewById(R.id.ktkfgrid);
        zcgsgrid = (NoScrollGridView) fwmjview.findViewById(R.id.zcgsgrid);


        // Relation options. The chosen label itself is the filter value, and mSearchParam starts
        // with "不限".
        List<String> data = new ArrayList<String>();
        data.add("不限");
        data.add("已关联");
        data.add("未关联");
        mGlqbAdapter = new OptionSingleListAdapter2(getContext(), data);
        mGlqbGrid.setAdapter(mGlqbAdapter);
        mGlqbAdapter.updateUI(0);
        mSearchParam.is_spider="不限";
        mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGlqbAdapter.updateUI(position);
                mSplideType = mGlqbAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        // Change options, stored by label in the same way, starting at "不限".
        List<String> data2 = new ArrayList<String>();
        data2.add("不限");
        data2.add("价格变动");
        data2.add("房源下架");
        data2.add("必看好房");
        data2.add("其他变动");
        data2.add("未变动");
        mQbbdAdapter = new OptionSingleListAdapter2(getContext(), data2);
        mQbbdGrid.setAdapter(mQbbdAdapter);
        mQbbdAdapter.updateUI(0);
        mSearchParam.is_spider_change="不限";
        mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mQbbdAdapter.updateUI(position);
                mSplideChangeType = mQbbdAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        // Lease type. The alias 整租 or 合租 becomes mCzlxType, and 不限 has a null alias.
        BaseObject noLimit2 = new BaseObject(1, "不限", null);
        BaseObject mySource2 = new BaseObject(2, "整租", "整租");
        BaseObject toMe2 = new BaseObject(3, "合租", "合租");
        List<BaseObject> data3 = new ArrayList<BaseObject>();
        data3.add(noLimit2);
        data3.add(mySource2);
        data3.add(toMe2);
        mCzlxAdapter = new ObjectSingleListAdapter1(getContext(), data3);
        mCzlxGrid.setAdapter(mCzlxAdapter);
        mCzlxAdapter.updateUI(0);

        CheckBox types = (CheckBox) fwmjview.findViewById(R.id.cb_collected);
        final TextView dateType = (TextView) fwmjview.findViewById(R.id.txt_date_type);
        final TextView startDate = (TextView) fwmjview.findViewById(R.id.txt_date_start);
        final TextView endDate = (TextView) fwmjview.findViewById(R.id.txt_date_end);
        moreReset = (TextView) fwmjview.findViewById(R.id.txt_reset);
        TextView moreCon = (TextView) fwmjview.findViewById(R.id.txt_confirm);
        // House type options whose alias becomes mCategory; index 0, 出租, is selected.
        BaseObject ckAll = new BaseObject(1, "出租", "出租");
        BaseObject forSale = new BaseObject(2, "出售", "出售");
        BaseObject toMe = new BaseObject(3, "租售", "租售");
        List<BaseObject> data5 = new ArrayList<BaseObject>();
        data5.add(ckAll);
        data5.add(forSale);
        data5.add(toMe);
        mHouseTypeAdapter = new ObjectSingleListAdapter1(getContext(), data5);
        mHouseTypeGrid.setAdapter(mHouseTypeAdapter);
        mHouseTypeAdapter.updateUI(0);
        // For from 4, 16, 20 and 26, the "fyb" argument chooses between scope 我的房源 (grid index 3)
        // and normal scope. The same from values also read the picking mode and the already-picked
        // houses.
        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16)
                || (getArguments() != null && getArguments().getInt("from", 0) == 20)
                || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {

            boolean fyb = getArguments().getBoolean("fyb");
            if (fyb) {
                mSearchParam.my_source = true;
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(3);
                mScopeStrings = mScopeListAdapter.getSelectedOptions();
            } else {
                mSearchParam.my_source = false;
            }
            isSelectedSingle = getArguments().getString("is_single_select");
            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
        }
        // For from 6 the community search fields are preset from arguments, but only when the
        // passed category equals 出租.
        if (getArguments() != null && getArguments().getInt("from", 0) == 6) {
            String category2 = getArguments().getString("category");
            LogUtil.i("wangbo", "category2=" + category2);
            if (mCategory.equals(category2)) {
                mSearchParam.communityName = getArguments().getString("name");
                binding.searchlp.setText(mSearchParam.communityName);
                mSearchParam.ridgepole = getArguments().getString("repple");
                mSearchParam.ridgepole_id = getArguments().getString("reppleid");
                mSearchParam.unity = getArguments().getString("unit");
                mSearchParam.doorName = getArguments().getString("door");

                String door = getArguments().getString("door1");
                door1 = door;
                csid = getArguments().getString("csid");
            }
        }
        // For from 20 the community name is preset, and a non-empty room argument becomes a
        // one-entry room filter in both mSearchParam and mRoom.
        if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
            mSearchParam.communityName = getArguments().getString("name");
            binding.searchlp.setText(mSearchParam.communityName);
            String room = getArguments().getString("room");
            if (!TextUtils.isEmpty(room)) {
                mSearchParam.room = new ArrayList<>();
                mSearchParam.room.add(room);
                mRoom = new ArrayList<>();
                mRoom.add(room);
                checkfwInput();
            }
        }

        // The date-type dialog opens only after the options have loaded; the chosen alias becomes
        // mDateType in the dialog listener.
        dateType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions != null) {
                    mValuePairDialog.setTitle("日期类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);
                }
            }
        });
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date cannot be picked before a date type, so mStartAt and mEndAt always belong
                // to a chosen type.
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });
        moreCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setMorePrarms validates and copies the panel. On success the 可注册 chip is turned
                // on only when register_company is "1", and the list reloads.
                if (setMorePrarms()) {
                    if ("1".equals(mSearchParam.register_company)) {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("可注册".equals(baseObject.name)) {
                                baseObject.id = 1;
                            }
                        }

                    } else {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("可注册".equals(baseObject.name)) {
                                baseObject.id = 0;
                            }
                        }
                    }
                    sTypeAdapter.notifyDataSetChanged();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();
                }
            }
        });

        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, reset acts as 取消. Otherwise every More field goes back to
                // its no-constraint value, the grids return to their first cell and the cleared
                // state is written to mSearchParam at once.
                if (!checkMoreInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mSplideType = "不限";
                mSplideChangeType = "不限";
                mGxhyType = null;
                mSffgType = null;
                mKtkfType = null;
                mWypjTypes = null;
                mZcgsType = null;
                mixWorkNum.setText("");
                maxWorkNum.setText("");
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.updateUI1(0);
                }
                lowArea.setText("");
                highArea.setText("");
                mArchsqureRange = null;
                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI(0);
                }
                mRoom = null;
                if (mDirectionListAdapter != null) {
                    mDirectionListAdapter.updateUI(0);
                }
                mDirection = null;
                if (mFloorListAdapter != null) {
                    mFloorListAdapter.updateUI1(0);
                }
                mFloorRange = null;
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                mSearchParam.min_work_num = null;
                mSearchParam.max_work_num = null;
                if (mGlqbAdapter != null) {
                    mGlqbAdapter.updateUI1(0);
                }
                if (mQbbdAdapter != null) {
                    mQbbdAdapter.updateUI1(0);
                }
                if (mGxhyListAdapter != null) {
                    mGxhyListAdapter.updateStatusUI(0);
                }
                if (mSffgListAdapter != null) {
                    mSffgListAdapter.updateStatusUI(0);
                }
                if (mKtkfListAdapter != null) {
                    mKtkfListAdapter.updateStatusUI(0);
                }
                if (mZcgsListAdapter != null) {
                    mZcgsListAdapter.updateStatusUI(0);
                }
                if (mWypjListAdapter != null) {
                    mWypjListAdapter.updateUI(0);
                }
                mDateType = null;
                mStartAt = null;
                mEndAt = null;
                mSearchParam.tags_selected_list = null;
                // Category goes back to 出租, matching the first house type cell selected below.
                mCategory = "出租";
                mCommunityType = null;
                mArchType = null;
                mZxType = null;
                mLevelType = null;
                if (mlevelListAdapter != null) {
                    mlevelListAdapter.updateUI(0);
                }

                if (mHouseTypeAdapter != null) {
                    mHouseTypeAdapter.updateStatusUI(0);
                }
                if (mUsageListAdapter != null) {
                    mUsageListAdapter.updateUI(0);
                }
                if (mTypeListAdapter != null) {
                    mTypeListAdapter.updateUI(0);
                }
                if (mZxTypeListAdapter != null) {
                    mZxTypeListAdapter.updateUI(0);
                }
                if (mBqListAdapter != null) {
                    mBqListAdapter.updateUI(0);
                }
                mBqType = null;
                dateType.setText(null);
                startDate.setText(null);
                endDate.setText(null);
                if (mCzlxAdapter != null) {
                    mCzlxAdapter.updateStatusUI(0);
                }
                mCzlxType = null;
                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });
        // Sort panel, a two-column grid whose adapter initOptions sets.
        View houseFilter1 = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_px3, null);
        pxRecyclerView = (RecyclerView) houseFilter1.findViewById(R.id.pxrecycle);
        pxRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        pxRecyclerView.setLayoutManager(manager);
        pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
        // Added in tab order; setDropDownMenu pairs each view with the header at the same index.
        mPopViews.add(mBuildingTypeView);
        mPopViews.add(fwsjmjview);
        mPopViews.add(ywfilter_layout);
        mPopViews.add(fwmjview);
        mPopViews.add(houseFilter1);
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);
        binding.filterMenu.initSelectPosition(2);
    }


    /**
     * Copies the price filter. A grid range is used unless the two boxes hold text. Both empty
     * keeps the grid range, and only one filled, or a low above the high, shows a toast and
     * returns false. For example, "3000" and "2000" fail, while "2000" and "3000" send
     * Range("2000", "3000"). Non-integer text makes Integer.parseInt throw.
     */
    private boolean setfwPrarms() {
        mSearchParam.priceRange = mPriceRange;
        if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils
                .isEmpty(highPrice.getText().toString().trim())) {
            return true;
        } else if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils
                .isEmpty(highPrice.getText().toString().trim())) {
            AlertToast("请输入完整的价格区间");
            return false;
        } else {
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer
                    .parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
        }
        mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        return true;
    }

    /**
     * True when a price cell or either box is set, with the reset labelled 重置; otherwise 取消 and
     * false. The return value also colours tab 1 when the menu closes.
     */
    private boolean checkfwInput() {
        if (mPriceRange == null && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils
                .isEmpty
                        (highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        }
        fwReset.setText("重置");
        return true;
    }

    /**
     * Copies the 业务 panel into mSearchParam and always returns true. my_source and is_public are
     * cleared first and then set from the scope list. 收藏房源 sets my_source, 公共盘 sets is_public, and
     * 我的房源 replaces agent_id with the user's id and clears org_id and the label.
     */
    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id =  mAgentId;
        mSearchParam.uuid_type = mNumType;

        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText()
                .toString().trim() : null;

        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String st : mScopeStrings) {
                // Reaching "不限" returns at once, so any scope entries after it are not applied.
                if ("不限".equals(st)) {
                    return true;
                }
                if ("收藏房源".equals(st)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(st)) {
                    mSearchParam.is_public = true;
                }
                if ("我的房源".equals(st)) {
                    mSearchParam.agent_id =  userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
            return true;
        }

        return true;
    }


    /**
     * Assigns the lists themselves, not copies. Later toggles on mBussinessID are therefore
     * visible through mSearchParam.businessId before the next confirm.
     */
    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }

    /**
     * True when any of district, business or community is set, with the reset labelled 重置;
     * otherwise 取消 and false.
     */
    private boolean checkCommunityInput() {
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        }
        areaReset.setText("重置");
        return true;
    }

    /**
     * Returns false, with the reset labelled 取消, only when all of these hold: no org ids, number
     * type 房源编号, no agent, role open_agent_id, an empty or null status list, only type 不限, no key,
     * 实勘, video or 验真 value, and an empty number box. Any other state gives 重置 and true. With the
     * default 流通 status present, the result is true.
     */
    private boolean checkYwInput() {
        if (mOrgIds == null || mOrgIds.size() == 0) {
            if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId) && "open_agent_id"
                    .equals(mOpenWay)) {
                if ((mSaleStatus == null || mSaleStatus.size() == 0) && "不限"
                        .equals(mOnlyType) && mKeyType == null && mSkType == null && mSpType == null && mYzType
                        == null

                        && TextUtils.isEmpty(numword.getText().toString())) {
                    ywReset.setText("取消");
                    return false;
                }
            }
        }
        ywReset.setText("重置");
        return true;
    }

    /**
     * The nested checks return false, with the reset labelled 取消, only when every More field has
     * its no-constraint value. That covers floor, room, area, direction, category 出租, date, usage,
     * building type, decoration, lease type, tags, level, property level, the four office fields,
     * both spider fields at "不限" and empty work-number boxes. Any one set field gives 重置 and true.
     */
    private boolean checkMoreInput() {
        if (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils
                .isEmpty(mMaxFloorEdt
                        .getText()
                        .toString()
                        .trim())) {
            if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils
                    .isEmpty(lowArea
                            .getText()
                            .toString()
                            .trim()) && TextUtils
                    .isEmpty(highArea.getText().toString()
                            .trim())) {
                if ((mDirection == null || mDirection.size() == 0) && TextUtils.equals(mCategory, "出租") && TextUtils
                        .isEmpty
                                (mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)) {
                    if ((mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType
                            .size() == 0)) {
                        if ((mZxType == null || mZxType.size() == 0) && TextUtils.isEmpty(mCzlxType) && (mBqType
                                == null || mBqType.size() == 0)) {
                            if ((mLevelType == null || mLevelType.size() == 0) && (mWypjTypes == null ||
                                    mWypjTypes.size
                                            () == 0) && mSffgType == null && mKtkfType == null && mZcgsType == null &&
                                    mGxhyType == null && "不限".equals(mSplideType)
                                    && "不限".equals(mSplideChangeType) && TextUtils.isEmpty(mixWorkNum.getText()
                                    .toString().trim
                                            ()) && TextUtils
                                    .isEmpty(maxWorkNum.getText().toString().trim())) {
                                moreReset.setText("取消");
                                return false;
                            }
                        }
                    }
                }
            }
        }
        moreReset.setText("重置");
        return true;
    }

    /**
     * Copies the 更多 panel into mSearchParam and returns false, after a toast, on an incomplete or
     * reversed typed range or a one-sided date range. Grid values are copied first, so typed area
     * and floor ranges override them. A false return can leave mSearchParam partly updated,
     * because fields are written before validation.
     */
    private boolean setMorePrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;  //楼层
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        // is_panorama follows the 有VR chip; is_video is reset to 0.
        for (BaseObject baseObject : sTypeAdapter.getData()) {
            if ("有VR".equals(baseObject.name) && baseObject.id == 1) {
                mSearchParam.is_panorama = 1;
            }
        }
        mSearchParam.is_video = 0;
        mSearchParam.tags_selected_list = null;
        // The tag list is rebuilt from scratch. 精耕房源 sets is_fine instead of being sent as a tag,
        // and 视频房源 and VR房源 are skipped. For example, ["精耕房源", "A"] gives is_fine true and tags
        // ["A"].
        if (mBqType != null && mBqType.size() > 0) {
            for (String st : mBqType) {
                if ("精耕房源".equals(st)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(st) || "VR房源".equals(st) || "精耕房源".equals(st)) {
                    continue;
                }
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(st);
            }
        }

        mSearchParam.level = mLevelType;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.lease_type = mCzlxType;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.category = mCategory;
        mSearchParam.property_level = mWypjTypes;

        mSearchParam.is_divide = mSffgType;
        mSearchParam.share_office = mGxhyType;
        mSearchParam.air_open_type = mKtkfType;
        mSearchParam.register_company = mZcgsType;
        // The work-number range needs both boxes or neither. For example, "5" and "3" give a toast
        // and false, while "3" and "5" are sent as given.
        if (!TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) || !TextUtils.isEmpty(maxWorkNum
                .getText().toString().trim())) {
            if (TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) || TextUtils
                    .isEmpty(maxWorkNum
                            .getText()
                            .toString()
                            .trim())) {
                AlertToast("请输入完整的工位数区间");
                return false;
            }
            if (Integer.parseInt(mixWorkNum.getText().toString().trim()) > Integer
                    .parseInt(maxWorkNum.getText()
                            .toString().trim())) {
                AlertToast("最小工位数不能大于最大工位数");
                return false;
            }
            mSearchParam.min_work_num = mixWorkNum.getText().toString().trim();
            mSearchParam.max_work_num = maxWorkNum.getText().toString().trim();

        } else {
            mSearchParam.min_work_num = null;
            mSearchParam.max_work_num = null;
        }

        // A typed area range replaces any grid range, with the same both-or-neither and order
        // checks.
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea
                .getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils
                    .isEmpty(highArea.getText
                            ().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer
                    .parseInt(highArea.getText()
                            .toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(),
                    highArea.getText

                            ().toString().trim());
        }

        // A typed floor range replaces the grid floor. The check rejects a high below the low, so
        // an equal pair such as "6" and "6" passes.
        String low = mMinFloorEdt.getText().toString().trim();
        String high = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(low) || !TextUtils.isEmpty(high)) {
            if (TextUtils.isEmpty(low) || TextUtils.isEmpty(high)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            if (Integer.parseInt(high) < Integer.parseInt(low)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(low, high);
        }

        // A date range needs both ends; the picker fills only the end that was tapped.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt
                == null && mSearchParam
                .endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Dates are "yyyy-MM-dd" strings, which compare in calendar order as text. An end equal to
        // the start passes.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * Loads the user's org permissions and picks the default scope. If view_org.if_agent is true
     * the default is the user's own agent id, otherwise the user's org id. Both the success path
     * and an answer without permissions go on to initUser and initOptions. A failed request only
     * runs search, so the grids that initOptions builds stay empty until a panel tab loads them.
     */
    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new
                OkHttpCallback<GetOrgPermissionResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                        if (response.response.code() == 200 && response.result != null && response.result
                                .orgPermission != null && response.result.orgPermission.source_permission != null) {
                            // Only a complete answer clears isFirst. An incomplete one runs this
                            // path again on the next refresh.
                            isFirst = false;
                            sourcePermission = response.result.orgPermission.source_permission;
                            orgPermission = response.result.orgPermission;
                            if (orgPermission!=null) {
                                jsselect.setText(orgPermission.current_org_name);
                            }
                            String st = "";
                            if (sourcePermission.list.view_org != null) {
                                orgIdForAgent = sourcePermission.list.view_org.org_ids;
                                st += sourcePermission.list.view_org.org_name;
                                org_2 = sourcePermission.list.view_org.org_name;
                                if (sourcePermission.list.view_org.if_agent) {
                                    st += userInfo.getName();
                                    agent= userInfo.getName();
                                }
                            }
                            // The chosen default is stored three times: in mSearchParam, in the
                            // live panel field and as the value the 业务 reset restores.
                            if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                                mSearchParam.agent_id = userInfo.getId() + "";
                                mAgentId=mSearchParam.agent_id;
                                defaultAgentId = mSearchParam.agent_id;

                            } else {
                                List<String> st2 = new ArrayList<>();
                                st2.add(orgPermission.org_id);
                                mSearchParam.org_id = st2;
                                mOrgIds = mSearchParam.org_id;
                                defaultOrgIds = mSearchParam.org_id;
                            }

                            initUser();
                            initOptions();

                        } else {
                            initUser();
                            initOptions();
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        search(true);
                    }
                });
    }

    /**
     * True when a sort key or direction is set; it colours tab 4 when the menu closes.
     */
    private boolean checkPxInput() {
        if (TextUtils.isEmpty(mSearchParam.order) && TextUtils.isEmpty(mSearchParam.direction_x)) {
            return false;
        }
        return true;
    }

    /**
     * Wires the click handlers for all panels and the tab listeners. Handlers only change panel
     * fields and call a check method; confirm buttons do the copying into mSearchParam.
     */
    @Override
    protected void registerEvents() {
        // The single-choice office grids store the chosen alias, which is null for their 不限 entry.
        zcgsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mZcgsListAdapter.updateStatusUI(position);
                mZcgsType=mZcgsListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        gxhygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGxhyListAdapter.updateStatusUI(position);
                mGxhyType=mGxhyListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        sffggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSffgListAdapter.updateStatusUI(position);
                mSffgType=mSffgListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        ktkfgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mKtkfListAdapter.updateStatusUI(position);
                mKtkfType=mKtkfListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        // Property level is multi-choice and its 不限 entry has alias "不限"; any selection containing
        // it, or an empty one, clears the filter.
        wypjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               mWypjListAdapter.updateUI(position);

                List<String> wypjSelect = mWypjListAdapter.getSlect();
                if (wypjSelect != null && wypjSelect.size() > 0) {
                    if (wypjSelect.contains("不限")) {
                        mWypjTypes = null;
                    }else {
                        mWypjTypes = wypjSelect;
                    }
                } else {
                    mWypjTypes = null;
                }
                checkMoreInput();

            }
        });
        // Tags are multi-choice; 不限 or an empty selection clears mBqType.
        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mBqListAdapter.updateUI(position);

                List<String> bqSelect = mBqListAdapter.getSelectedOptions();
                if (bqSelect != null && bqSelect.size() > 0) {
                    if (bqSelect.contains("不限")) {
                        mBqType = null;
                    }else {
                        mBqType = bqSelect;
                    }
                } else {
                    mBqType = null;
                }
                checkMoreInput();
            }
        });
        // Opens the role dialog anchored on jstype; the dialog listener stores the alias in
        // mOpenWay.
        jstype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(typeObjects, jstype);

            }
        });
        // Opens the org/agent picker (request 66) with the current role. It passes the current org
        // ids when set. Otherwise it passes the user's own org when the permissions limit them to
        // themselves, or the default org ids, and nothing when the permissions never loaded.
        jsselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                intent.putExtra("way", mOpenWay);
                if (mOrgIds != null && mOrgIds.size() > 0)
                    intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                else if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null)
                    if (sourcePermission.list.view_org.if_agent) {
                        ArrayList<String> orgList = new ArrayList<String>();
                        orgList.add(orgPermission.org_id);
                        intent.putStringArrayListExtra("orgid", orgList);
                    } else intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);


                startActivityForResult(intent, 66);
            }
        });
        // Opens the number-type dialog; its listener stores the name and switches the hint.
        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);

            }
        });

        // Runs once after the first layout, then removes itself.
        if (getView() != null) {
            ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.i("onGlobalLayout", "--------onGlobalLayout");
                    // popup panels take three quarters of the fragment height
                    for (View view : mPopViews) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = getView().getHeight() * 3 / 4;
                        view.setLayoutParams(params);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            getView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }

        // Opens the community search (request 6) prefilled with the current community, building,
        // unit, door, door1 and csid.
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name", mSearchParam.communityName);
                intent.putExtra("rid", mSearchParam.ridgepole);
                intent.putExtra("unit", mSearchParam.unity);
                intent.putExtra("reppleid", mSearchParam.ridgepole_id);
                intent.putExtra("door", mSearchParam.doorName);
                intent.putExtra("door1", door1);
                intent.putExtra("csid", csid);
                startActivityForResult(intent, 6);
            }
        });
        // Starts one pull refresh after the first layout, then removes itself.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                swipeRefreshLayout.autoRefresh();
                swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View view, int type) {
                // Joins the chosen labels with a trailing space. For example, ["A", "B"] becomes
                // "A B ". An empty selection leaves the text unchanged.
                if (view instanceof TextView) {
                    if (list.size() > 0) {
                        String text = "";
                        for (String l : list) text = text + l + " ";
                        ((TextView) view).setText(text);
                    }
                }
                setOptions(view, list);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> value, View view, int type) {
                // The first chosen name becomes the label, then the view id decides which field
                // stores the choice. Date type and role store the alias, number type stores the
                // name.
                if (view instanceof TextView)
                    ((TextView) view).setText(value.get(0).name);
                switch (view.getId()) {
                    case R.id.txt_date_type:
                        mDateType = value.get(0).alias;

                        checkMoreInput();
                        break;
                    case R.id.numtype:
                        mNumType = value.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }


                        break;
                    case R.id.jstype:
                        mOpenWay = value.get(0).alias;
                        break;
                }

            }
        });

        // Position 0 is the "不限" header: it clears all three ids, hides the business list and
        // highlights the header. Any other position selects district position - 1 and loads its
        // business areas.
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommunityList.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;

                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                    mDistrictAdapter.updateUI(-1);

                } else {
                    mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));

                    mDistrictAdapter.updateUI(position - 1);

                    District district = mDistrictAdapter.getItem(position - 1);
                    getBusinessList(district.getId());
                }
                checkCommunityInput();
            }
        });

        // Business areas toggle in and out of mBussinessID, so several can be chosen. The header
        // at position 0 clears them all. The list is created on the first pick and kept after the
        // last id is removed, so an emptied list still counts as a selection in
        // checkCommunityInput.
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mBussinessID = null;
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    mBusinessAdapter.updateUI(-1);
                } else {
                    if (mBussinessID == null) mBussinessID = new ArrayList<>();
                    String bussId = mBusinessAdapter.getItem(position - 1).getId() + "";

                    if (mBussinessID.contains(bussId)) {
                        mBussinessID.remove(bussId);
                    } else mBussinessID.add(bussId);

                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));

                    mBusinessAdapter.updateUI(position - 1);
                    mBusinessAdapter.getSelectedCommunity();
                }
                checkCommunityInput();
            }
        });

        // Sale status is multi-choice with rules. 未开盘 is treated as 暂缓, and 暂缓 cannot be combined
        // with other statuses. Picking 暂缓 while others are chosen clears them, and picking another
        // while 暂缓 is chosen clears 暂缓. A 未开盘 entry in the result is swapped for 暂缓, and 不限 clears
        // the filter to null.
        mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String status = mStatusListAdapter1.getItem(position);

                if ("未开盘".equals(status)) {
                    status = "暂缓";
                }
                if (status.equals("暂缓") && mSaleStatus != null && mSaleStatus.size() > 0 && !mSaleStatus.contains("暂缓")) {
                    mStatusListAdapter1.clearSelect();
                }
                if (!status.equals("暂缓") && mSaleStatus != null && mSaleStatus.contains("暂缓")) {
                    mStatusListAdapter1.clearSelect();
                }
                mStatusListAdapter1.updateUI(position);
                mSaleStatus = mStatusListAdapter1.getSelectedOptions();

                if (mSaleStatus.size() > 0) {
                    if (mSaleStatus.contains("未开盘")) {
                        List<String> newsta = new ArrayList<>();
                        newsta.addAll(mSaleStatus);
                        newsta.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                        mSaleStatus = newsta;
                    }
                    if (mSaleStatus.contains("不限")) {
                        mSaleStatus = null;
                    }

                }
                checkYwInput();
            }
        });
        // Scope rules: 我的房源 and 公共盘 exclude each other, and 不限 excludes everything else. For
        // example, with 公共盘 chosen, tapping 我的房源 drops 公共盘, and tapping 不限 clears all other
        // choices.
        mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String scope = mScopeListAdapter.getItem(position);

                if (scope.equals("我的房源") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {

                    mScopeStrings.remove("公共盘");
                    mScopeListAdapter.notifyDataSetChanged();
                }
                if (scope.equals("公共盘") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {

                    mScopeStrings.remove("我的房源");
                    mScopeListAdapter.notifyDataSetChanged();
                }
                if (scope.equals("不限") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                    mScopeListAdapter.clearSelect();
                }
                if (!scope.equals("不限") && mScopeStrings != null && mScopeStrings.contains("不限")) {
                    mScopeListAdapter.clearSelect();
                }
                mScopeListAdapter.updateUI(position);

                mScopeStrings = mScopeListAdapter.getSelectedOptions();

                checkYwInput();
            }
        });
        // mOnlyListAdapter exists only after tab 2 has loaded its options.
        mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnlyListAdapter.updateUI(position);
                mOnlyType = mOnlyListAdapter.getSelectedOption();
                checkYwInput();

            }
        });
        mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mKeyAdapter.updateStatusUI(position);
                mKeyType = mKeyAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });

        // The alias "1" or "2" is parsed into mSpType and 不限 clears it. A parse failure keeps the
        // previous value.
        mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpAdapter.updateStatusUI(position);

                if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {

                    try {
                        mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                    } catch (Exception e) {

                    }
                }else {
                    mSpType=null;
                }
                checkYwInput();




            }
        });

        mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                mSkAdapter.updateStatusUI(position);
                mSkType=mSkAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mYzAdapter.updateUI(position);
                mYzType = mYzAdapter.getSelectedObject().alias;

                checkYwInput();
            }
        });


        // House type changes the category that search sends, not just a filter.
        mHouseTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mHouseTypeAdapter.updateStatusUI(position);
                mCategory = mHouseTypeAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });

        // Usage types are multi-choice; 不限 or an empty selection clears mCommunityType.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUsageListAdapter.updateUI(position);

                List<String> usageSelect = mUsageListAdapter.getSelectedOptions();
                if (usageSelect != null && usageSelect.size() > 0) {
                    if (usageSelect.contains("不限")) {
                        mCommunityType = null;
                    } else {
                        mCommunityType = usageSelect;
                    }
                } else {
                    mCommunityType = null;
                }
                checkMoreInput();
            }
        });
        // Building types follow the same rule as usage.
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTypeListAdapter.updateUI(position);

                List<String> typeies = mTypeListAdapter.getSelectedOptions();
                if (typeies != null && typeies.size() > 0) {
                    if (typeies.contains("不限")) {
                        mArchType = null;
                    } else {
                        mArchType = typeies;
                    }
                } else {
                    mArchType = null;
                }
                checkMoreInput();
            }
        });


        // Decoration levels follow the same rule as usage.
        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mZxTypeListAdapter.updateUI(position);
                List<String> zxTypeses = mZxTypeListAdapter.getSelectedOptions();
                if (zxTypeses != null && zxTypeses.size() > 0) {
                    if (zxTypeses.contains("不限")) {
                        mZxType = null;
                    } else {
                        mZxType = zxTypeses;
                    }
                } else {
                    mZxType = null;
                }
                checkMoreInput();
            }
        });

        // Levels follow the same rule; from-11 presets are applied by initlevel instead.
        mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mlevelListAdapter.updateUI(position);
                List<String> levels = mlevelListAdapter.getSelectedOptions();
                if (levels != null && levels.size() > 0) {
                    if (levels.contains("不限")) {
                        mLevelType = null;
                    } else {
                        mLevelType = levels;
                    }
                } else {
                    mLevelType = null;

                }
                checkMoreInput();
            }
        });
        // Directions follow the same rule as usage.
        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDirectionListAdapter.updateUI(position);
                List<String> dirs = mDirectionListAdapter.getSelectedOptions();
                if (dirs != null && dirs.size() > 0) {
                    if (dirs.contains("不限")) {
                        mDirection = null;
                    } else {
                        mDirection = dirs;
                    }
                } else {
                    mDirection = null;
                }
                checkMoreInput();

            }
        });


        // Floor range as string bounds f (from) and t (to), both parsed with Integer.parseInt, so
        // they must be integer strings. A range of 0 to 0 means any floor and stores null; a to
        // value of 0 otherwise means open-ended and is sent as f to "999999999".
        mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFloorListAdapter.updateUI1(position);
                Range floor = mFloorListAdapter.getSelectedRange();
                if (floor != null && Integer.parseInt(floor.t) == 0) {
                    if (Integer.parseInt(floor.f) == 0) {
                        mFloorRange = null;
                    } else {
                        mFloorRange = new Range(floor.f, "999999999");
                    }

                } else {
                    mFloorRange = floor;
                }

                // Picking a floor cell empties the typed floor boxes, whose watchers then clear
                // mFloorRange only when the text is non-empty. The grid choice therefore survives.
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                checkMoreInput();
            }
        });

        // Lease type stores the alias 整租 or 合租; 不限 gives null.
        mCzlxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCzlxAdapter.updateStatusUI(position);
                mCzlxType = mCzlxAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });

        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI1(position);
                Range price = mPriceGridAdapter.getSelectedRange();
                // grid values are in thousands; an upper bound of 0 means open-ended
                if (price != null) {
                    if (Double.parseDouble(price.t) == 0.0) {
                        // Open-ended cell: for example, f "5" and t "0" give Range("5000",
                        // "999999999"). Here f must be an integer string.
                        mPriceRange = new Range((Integer.parseInt(price.f) * 1000) + "", "999999999");
                    } else {
                        // Bounded cell: for example, f "1.5" and t "3" give Range("1500.0",
                        // "3000.0"), with the decimal kept from Double.
                        mPriceRange = new Range((Double.parseDouble(price.f) * 1000) + "", (Double.parseDouble(price.t) * 1000) + "");
                    }
                } else {
                    mPriceRange = null;
                }
                // Typed prices are cleared so the grid range is the one setfwPrarms sends.
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        // Room labels are cut to their first character, so a label starting with "3" sends "3"; 不限
        // or an empty selection clears mRoom.
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomGridAdapter.updateUI(position);
                List<String> rooms = mRoomGridAdapter.getSelectedOptions();
                if (rooms != null && rooms.size() > 0) {
                    if (rooms.contains("不限")) {
                        mRoom = null;
                    } else {
                        mRoom = new ArrayList<>();
                        for (String n : rooms) mRoom.add(n.substring(0, 1));
                    }
                } else {
                    mRoom = null;
                }
                checkMoreInput();
            }
        });
        // Area cells follow the floor rule: f "0" with t "0" means any area and stores null. f
        // "100" with t "0" becomes Range("100", "999999999"), and other cells are used as they
        // are.
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mAreaGridAdapter.updateUI1(position);
                Range area = mAreaGridAdapter.getSelectedRange();

                if (area != null && Integer.parseInt(area.t) == 0) {
                    if (Integer.parseInt(area.f) == 0) {
                        mArchsqureRange = null;
                    } else {
                        mArchsqureRange = new Range(area.f, "999999999");
                    }

                } else {
                    mArchsqureRange = area;
                }

                // Typed areas are cleared so the grid range is the one setMorePrarms starts from.
                lowArea.setText("");
                highArea.setText("");
                checkMoreInput();
            }
        });

        // Typing an area clears the grid choice, so a typed range and a grid range are never both
        // active. Deleting the text does not restore the grid cell.
        lowArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mAreaGridAdapter != null)
                        mAreaGridAdapter.reSet();
                    mArchsqureRange = null;
                }
                checkMoreInput();
            }
        });

        highArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mAreaGridAdapter != null)
                        mAreaGridAdapter.reSet();
                    mArchsqureRange = null;
                }
                checkMoreInput();
            }
        });
        // Typed prices clear the grid price the same way, then relabel the price reset.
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
                    if (mPriceGridAdapter != null)
                        mPriceGridAdapter.reSet();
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
                    if (mPriceGridAdapter != null)
                        mPriceGridAdapter.reSet();
                    mPriceRange = null;
                }
                checkfwInput();
            }
        });


        // Typing a floor deselects the grid floor and clears mFloorRange; typed bounds are read in
        // setMorePrarms.
        mMinFloorEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mFloorListAdapter != null) mFloorListAdapter.updateUI(-1);
                    mFloorRange = null;
                }
                checkMoreInput();
            }
        });

        mMaxFloorEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mFloorListAdapter != null) mFloorListAdapter.updateUI(-1);
                    mFloorRange = null;
                }
                checkMoreInput();
            }
        });

        // Work-number boxes only relabel the More reset; their values are read in setMorePrarms.
        mixWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMoreInput();
            }
        });

        maxWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMoreInput();
            }
        });


        // Tab 0 does nothing when the menu already reports tab 0 as current; otherwise it loads
        // the districts once, while none are loaded yet.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 0:

                        break;
                    default:
                        if (mDistricts == null || mDistricts.size() == 0) {
                            getDistrictList();
                        }

                        break;
                }
            }
        }, 0);

        // Tab 1 loads the options when they are missing and builds the price grid; with options
        // present it builds the grid only if it does not exist yet.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 1:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    LoadingDialog.dismissLoadingDialog();

                                    if (response.response.code() == 200 && response.result != null) {

                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;


                                        mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                                        mPriceGridView.setAdapter(mPriceGridAdapter);
                                        mPriceGridAdapter.updateUI1(0);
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
                            LogUtil.i("agent_dev", "mm1=" + mDirectionListAdapter);
                            if (mPriceGridAdapter == null) {
                                mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                                mPriceGridView.setAdapter(mPriceGridAdapter);
                                mPriceGridAdapter.updateUI1(0);

                            }
                        }
                        break;
                }
            }
        }, 1);

        // Tab 2 builds the sale status and only-type grids from the options, fetching them first
        // when missing, then applies the from-11 status preset.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 2:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    LoadingDialog.dismissLoadingDialog();

                                    if (response.response.code() == 200 && response.result != null) {

                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;
                                        mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                                        mStatusGrid1.setAdapter(mStatusListAdapter1);

                                        int position = mCommonOptions.options.saleStatus.indexOf("流通");

                                        mStatusListAdapter1.updateUI(position);


                                        initStatus();

                                        mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                                        mOnlyGrid.setAdapter(mOnlyListAdapter);

                                        mOnlyListAdapter.updateUI(0);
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

                            if (mStatusListAdapter1 == null) {
                                mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                                mStatusGrid1.setAdapter(mStatusListAdapter1);

                                int position = mCommonOptions.options.saleStatus.indexOf("流通");

                                mStatusListAdapter1.updateUI(position);

                                initStatus();
                            }

                            if (mOnlyListAdapter == null) {
                                mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                                mOnlyGrid.setAdapter(mOnlyListAdapter);
                                mOnlyListAdapter.updateUI(0);
                                // only_type is set to 不限 here because mOnlyType stays null until a
                                // cell is tapped.
                                mSearchParam.only_type = "不限";
                            }
                        }
                        break;
                }
            }
        }, 2);

        // Tab 3 builds the direction, floor, room, area, usage, building type, decoration, level,
        // tag and office grids. Each grid is built only if it does not exist yet, and the options
        // are fetched first when missing.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 3:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    LoadingDialog.dismissLoadingDialog();

                                    if (response.response.code() == 200 && response.result != null) {

                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;


                                        mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                        mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");

                                        mDirectionGrid.setAdapter(mDirectionListAdapter);
                                        mDirectionListAdapter.updateUI(0);


                                        mFloorGrid.setAdapter(mFloorListAdapter);
                                        mFloorListAdapter.updateUI1(0);


                                        mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                        mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                        mRoomGridAdapter.updateUI(0);

                                        mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                        mAreaGridView.setAdapter(mAreaGridAdapter);
                                        mAreaGridAdapter.updateUI1(0);


                                        mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                                        mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                        mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                        mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                        mDirectionGrid.setAdapter(mDirectionListAdapter);
                                        mDirectionListAdapter.updateUI(0);
                                        mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                        // 视频房源 and VR房源 are removed from the shared tag list, so
                                        // the tag grid cannot offer what the chips already cover.
                                        // The removal changes mCommonOptions itself.
                                        if (mCommonOptions.options.all_tags != null) {
                                            if (mCommonOptions.options.all_tags.contains("视频房源")) {
                                                mCommonOptions.options.all_tags.remove("视频房源");
                                            }
                                            if (mCommonOptions.options.all_tags.contains("VR房源")) {
                                                mCommonOptions.options.all_tags.remove("VR房源");
                                            }

                                        }
                                        mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);


                                        if (mCommonOptions.options.property_level != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", "不限"));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.property_level) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), ways);
                                            wypjgrid.setAdapter(mWypjListAdapter);
                                            mWypjListAdapter.updateUI(0);
                                        }
                                        if (mCommonOptions.options.is_divide != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.is_divide) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            sffggrid.setAdapter(mSffgListAdapter);
                                            mSffgListAdapter.updateStatusUI(0);
                                        }
                                        if (mCommonOptions.options.share_office != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.share_office) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            gxhygrid.setAdapter(mGxhyListAdapter);
                                            mGxhyListAdapter.updateStatusUI(0);
                                        }
                                        if (mCommonOptions.options.air_open_type != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.air_open_type) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            ktkfgrid.setAdapter(mKtkfListAdapter);
                                            mKtkfListAdapter.updateStatusUI(0);
                                        }

                                        if (mCommonOptions.options.register_company != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.register_company) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            zcgsgrid.setAdapter(mZcgsListAdapter);
                                            mZcgsListAdapter.updateStatusUI(0);
                                        }
                                        mUsageGrid.setAdapter(mUsageListAdapter);
                                        mUsageListAdapter.updateUI(0);


                                        mTypeGrid.setAdapter(mTypeListAdapter);
                                        mTypeListAdapter.updateUI(0);

                                        mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                        mZxTypeListAdapter.updateUI(0);
                                        mlevelGrid.setAdapter(mlevelListAdapter);
                                        mBqGrid.setAdapter(mBqListAdapter);
                                        mBqListAdapter.updateUI(0);
                                        initlevel();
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
                                mDirectionListAdapter.updateUI(0);

                            }
                            if (mFloorListAdapter == null) {
                                mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");
                                mFloorGrid.setAdapter(mFloorListAdapter);
                                mFloorListAdapter.updateUI1(0);
                            }

                            if (mRoomGridAdapter == null) {
                                mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                mRoomGridAdapter.updateUI(0);
                            }


                            if (mAreaGridAdapter == null) {
                                mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                mAreaGridView.setAdapter(mAreaGridAdapter);
                                mAreaGridAdapter.updateUI1(0);
                            }

                            if (mlevelListAdapter == null) {
                                mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                mlevelGrid.setAdapter(mlevelListAdapter);
                                initlevel();
                            }
                            if (mUsageListAdapter == null) {
                                mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.communityType);
                                mUsageGrid.setAdapter(mUsageListAdapter);
                                mUsageListAdapter.updateUI(0);
                            }
                            if (mTypeListAdapter == null) {
                                mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                mTypeGrid.setAdapter(mTypeListAdapter);
                                mTypeListAdapter.updateUI(0);
                            }

                            if (mZxTypeListAdapter == null) {
                                mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                mZxTypeListAdapter.updateUI(0);
                            }
                            if (mBqListAdapter == null) {

                                if (mCommonOptions.options.all_tags != null) {
                                    if (mCommonOptions.options.all_tags.contains("视频房源")) {
                                        mCommonOptions.options.all_tags.remove("视频房源");
                                    }
                                    if (mCommonOptions.options.all_tags.contains("VR房源")) {
                                        mCommonOptions.options.all_tags.remove("VR房源");
                                    }

                                }

                                mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                                mBqGrid.setAdapter(mBqListAdapter);
                                mBqListAdapter.updateUI(0);
                            }
                            if (mWypjListAdapter == null && mCommonOptions.options.property_level != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", "不限"));
                                for (CommonOptions.TraceType type : mCommonOptions.options.property_level) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), ways);
                                wypjgrid.setAdapter(mWypjListAdapter);
                                mWypjListAdapter.updateUI(0);
                            }

                            if (mSffgListAdapter == null && mCommonOptions.options.is_divide != null) {

                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.is_divide) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                sffggrid.setAdapter(mSffgListAdapter);
                                mSffgListAdapter.updateStatusUI(0);
                            }
                            if (mGxhyListAdapter == null && mCommonOptions.options.share_office != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.share_office) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                gxhygrid.setAdapter(mGxhyListAdapter);
                                mGxhyListAdapter.updateStatusUI(0);
                            }
                            if (mKtkfListAdapter == null && mCommonOptions.options.air_open_type != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.air_open_type) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                ktkfgrid.setAdapter(mKtkfListAdapter);
                                mKtkfListAdapter.updateStatusUI(0);
                            }

                            if (mZcgsListAdapter == null && mCommonOptions.options.register_company != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.register_company) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                zcgsgrid.setAdapter(mZcgsListAdapter);
                                mZcgsListAdapter.updateStatusUI(0);
                            }

                        }
                        break;
                }

            }
        }, 3);


        // When the menu closes, each tab's text colour follows its check method, so tabs with an
        // active filter stand out.
        binding.filterMenu.setOnDismissListener(new DropDownMenuHouse.onDismissListener() {
            @Override
            public void onDismiss() {
                binding.filterMenu.setTabTextColor(0, checkCommunityInput());
                binding.filterMenu.setTabTextColor(1, checkfwInput());
                binding.filterMenu.setTabTextColor(2, checkYwInput());
                binding.filterMenu.setTabTextColor(3, checkMoreInput());
                binding.filterMenu.setTabTextColor(4, checkPxInput());

            }
        });

    }


    private void setOptions(final View v, List<String> top) {
        switch (v.getId()) {
           default:
                break;

        }

    }


    /**
     * Opens a date picker ranging from 70 years back to 10 years ahead. The picked day goes into
     * mStartAt or mEndAt depending on which view was tapped.
     */
    private void showTimePicker(final View v, Type type) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -70);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);

        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // The "yyyy-MM-dd" form is what lets setMorePrarms compare the two
                                // dates as strings.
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
                .setMinMillseconds(calendar1.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16);
        TimePickerDialog mDialogAll = builder.build();
        // Needs an attached activity for its fragment manager.
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }


    // 开始搜索房源
    private void search(final boolean needToast) {
        // mSearchParam.category is refreshed from mCategory on every request, so a category change
        // in the 更多 panel takes effect even without confirm.
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {

                // The pull header is released first, whatever the answer.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }

                // Answers that OkHttpUtil.checkCode rejects stop here and leave the list as it is.
                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }
                mIsSearch = true;

                getHouseListResult = response.result;

                // Code 1001 stops here without changing the list or the page.
                if (getHouseListResult.code == 1001) {
                    return;
                }

                // Only searches started by a refresh ask for the match count; load-more does not.
                if (needToast) {
                    searchCounter();
                }

                // Page 1 replaces the rows, later pages append.
                if (currentPage == 1) {
                    mListAdapter.setList(getHouseListResult.getHouseinfo());
                } else {
                    mListAdapter.addData(getHouseListResult.getHouseinfo());
                }

                if (mListAdapter.getData().size() == 0) {
                    mListAdapter.setEmptyView(getEmptyDataView(mHouseListView));
                }
                // A page shorter than page_size ends loading. For example, 12 rows with a
                // page_size of 20 stops load-more.
                if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                    mListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mListAdapter.getLoadMoreModule().loadMoreComplete();
                }

                // The page advances only after a shown page, so the next load-more asks for the
                // following one.
                currentPage++;

                // All loaded rows, across pages, are cached for getCachedHouses.
                GetHouseListResult result = new GetHouseListResult();
                result.setHouseinfo(mListAdapter.getData());
                PreferenceUtils.writeStrConfig("rent_house_cache", GsonUtil.objectToJson(result), getContext());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures after the fragment left its activity are ignored.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }
                // Marks load-more as failed so the user can retry the same page.
                mListAdapter.getLoadMoreModule().loadMoreFail();
                AlertToast(R.string.network_error);
            }
        });
    }

    // 查找房源数量
    private void searchCounter() {
        // Requests the match count for the current filters and shows it as a toast. It is called
        // before currentPage is advanced. Non-200 answers, a null result and failures show
        // nothing.
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {

                if (response.response.code() != 200) {
                    return;
                }

                if (response.result == null) {
                    return;
                }
                AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    // 获取地区列表
    private void getDistrictList() {
        // Loads the districts for the stored city. The adapter is created on the first answer and
        // refilled afterwards.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getDistrictList(PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "", token, DistrictList.class, new OkHttpCallback<DistrictList>() {

            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }

                mDistricts = response.result.getDistrictList();

                if (mDistrictAdapter == null) {
                    mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
                    mDistrictList.setAdapter(mDistrictAdapter);
                } else {
                    mDistrictAdapter.setDataSource(response.result.getDistrictList());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    // 获取商圈列表
    private void getBusinessList(int mDistrictId) {
        // Loads the business areas of one district and shows the business list once they arrive. A
        // failure leaves the list hidden.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(mDistrictId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {

            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }
                mBusinessList.setVisibility(View.VISIBLE);
                if (mBusinessAdapter == null) {
                    mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
                    mBusinessList.setAdapter(mBusinessAdapter);
                } else {
                    mBusinessAdapter.setDataSource(response.result.getBusinesslist());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }
    /**
     * Closes the share sheet if it is showing and drops it, so shareOperation never stacks two
     * sheets.
     */
    private void dissmissShareWindow(){
        if (popWindowShare != null && popWindowShare.isShowing()){
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Opens the bottom share sheet for one row. Each entry routes to its own method: viewing list,
     * chat, moments, poster, video, copy text, AI. The position is captured, so the sheet acts on
     * the row that opened it.
     */
    private void shareOperation(final int position) {
        dissmissShareWindow();
        final View view = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView tv_1 = view.findViewById(R.id.jrkfd);
        TextView tv_2 = view.findViewById(R.id.wx);
        TextView tv_3 = view.findViewById(R.id.pyq);
        TextView tv_4 = view.findViewById(R.id.hbfx);
        TextView tv_5 = view.findViewById(R.id.fzwa);
        TextView tv_6 = view.findViewById(R.id.lj);
        LinearLayout line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        TextView douyin = view.findViewById(R.id.douyin);
        TextView fzwa = view.findViewById(R.id.fzwa);
        ImageView cancle = view.findViewById(R.id.cancle);
        TextView ai = view.findViewById(R.id.ai);
        LinearLayout lineai = view.findViewById(R.id.lineai);
        View blank = view.findViewById(R.id.blank);
        lineai.setVisibility(View.VISIBLE);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });
        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video button passes "" and the copy-text button passes "1"; only a non-empty
                // value is added as the "index" extra.
                fxdk(position,"");
            }
        });
        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position,"1");
            }
        });
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                intent.putExtra("houseid",mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });
        view.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });

        popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Collects the row's videos first, then its pictures, each tagged 视频 or 图片, and opens the
     * share screen with them. Rows with no media give an empty list.
     */
    private void fxdk(int position,String i1){
        List<PictureBean> images = new ArrayList<>();
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0){
            for (GetHouseListResult.Video all_video_url: mListAdapter.getData().get(position).all_video_url){
                PictureBean bean = new PictureBean();
                bean.setUrl(all_video_url.link);
                bean.sptp = all_video_url.cover_link;
                bean.setTitle("视频");
                images.add(bean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url!=null){
            for (GetHouseListResult.Photo allPicsUrl : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(allPicsUrl.url);
                bean.setTitle("图片");
                bean.finished_url = allPicsUrl.finished_url;
                bean.can_source_pic_single_download = allPicsUrl.can_source_pic_single_download;
                images.add(bean);
            }
        }


        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) images);
        if (!TextUtils.isEmpty(i1)){
            intent.putExtra("index",i1);
        }
        startActivity(intent);
    }

    /**
     * showShare1 must run first, since it fills contentPluss, which goes into the intent as
     * "content".
     */
    private void fxpyq(final int position) {
        showShare1(position);
        String share = mListAdapter.getData().get(position).communityName +
                "\n" +
                mListAdapter.getData().get(position).getRoomType() +
                " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();

        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title",mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname",mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype",mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area",mListAdapter.getData().get(position).getArchSquare()+"㎡");
        intent.putExtra("price",mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address",mListAdapter.getData().get(position).property_address);
        intent.putExtra("content",contentPluss);
        intent.putExtra("houseid",mListAdapter.getData().get(position).getId());
        intent.putExtra("curl",mListAdapter.getData().get(position).img_url);
        intent.putExtra("show",mListAdapter.getData().get(position).getTitle());
        intent.putExtra("type","出租");
        intent.putExtra("index", "pyq");

        startActivity(intent);
    }

    /**
     * Opens the poster screen with the membership flag, the templates from getNewHb, every
     * source_pics url and the row itself.
     */
    private void fxhb(final int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip",isVip);
        intent.putExtra("bz",2);
        intent.putExtra("pics", (Serializable)singleBeanList);
        ArrayList<String> urls = new ArrayList<>();
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics){
            urls.add(pic.url);
        }
        intent.putStringArrayListExtra("urls",urls);
        intent.putExtra("data",(Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }

    //click share_wx
    private void fxwx(int position) {
        // Fills contentPluss before it is put into the intent.
        showShare1(position);

        Intent intent = new Intent(getContext(), ShareWxActivity.class);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("type", mCategory);
        intent.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(intent);
    }

    /**
     * Builds the share text in contentPluss from the row's community, room type, area and price.
     * With the default, or any base_url without "jinse", the rating is appended. With that marker
     * the text ends with a fixed fee line instead of the price.
     */
    private void showShare1(int position) {
        String content;
        String inviteCode = "https://erp.example/AppErp/erp/";
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), inviteCode);
        boolean isBigbang = false;
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            isBigbang = true;
        }

        int userID = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        String url = PreferenceUtils.readStrConfig("share_link", getContext()) +
                mListAdapter.getData().get(position).getId() + "/a/" + userID;

        content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " +
                mListAdapter.getData().get(position).getArchSquare() + "㎡" + " " + mListAdapter.getData().get(position).getPrice();

        if(!isBigbang) {
            contentPluss = content + "\n" + "综合评级: " + mListAdapter.getData().get(position).getRateStar();
        }else {
            contentPluss = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " +
                    mListAdapter.getData().get(position).getArchSquare() + "㎡" + " " + "\n" + "示例地产中介费1%";
        }
    }

    /**
     * Sort options shown in a two-column grid. Tapping a titled entry makes it the only selected
     * one, writes its key and value into order and direction_x, closes the menu and reloads from
     * page 1.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists1) {
            lists = lists1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            private MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_px, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewholder, final int position) {
            final HouseSortBean houseSortBean = lists.get(position);
            viewholder.name.setText(houseSortBean.title);
            if (houseSortBean.isSelected) {
                viewholder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                viewholder.name.setTextColor(getResources().getColor(R.color.black));
            }

            viewholder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty-title filler cells ignore taps, so they can never become the sort.
                    if (!"".equals(houseSortBean.title)) {
                        for (HouseSortBean bean : lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = houseSortBean.key;
                        mSearchParam.direction_x = houseSortBean.value;
                        houseSortBean.isSelected = true;
                        notifyDataSetChanged();
                        binding.filterMenu.closeMenu();
                        refreshData();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

    }

    /**
     * The quick filter chips above the list. A tap flips that chip, then every chip's state is
     * written into mSearchParam and into the matching panel field and grid. The tab colours are
     * recomputed and the list reloads.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> lists1) {
            lists = lists1;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_bg, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewholder, int position) {
            final BaseObject baseObject = lists.get(position);
            viewholder.name.setText(baseObject.name);
            if(baseObject.id == 0) {
                viewholder.name.setTextColor(getResources().getColor(R.color.textc));
                viewholder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            }else {
                viewholder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                viewholder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            viewholder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // id 0 becomes 1 and 1 becomes 0; any other id leaves the chip unchanged but
                    // still runs the sync below.
                    if(baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    }else if(baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }


                    // 有视频 sets has_video 1, 有钥匙 sets is_key "有" and 可注册 sets register_company "1",
                    // each also selecting index 1 of its panel grid. Off chips clear these fields.
                    // 有VR and 有图片 only set is_panorama and if_pic.
                    for (BaseObject bean : lists) {
                        if(bean.id == 1) {
                            if("有视频".equals(bean.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if(mSpAdapter != null)
                                    mSpAdapter.updateStatusUI(1);
                            } else if("有钥匙".equals(bean.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";

                                if(mKeyAdapter != null)
                                    mKeyAdapter.updateStatusUI(1);
                            } else if("有VR".equals(bean.name)) {
                                mSearchParam.is_panorama = 1;

                            }else if("有图片".equals(bean.name)) {
                                mSearchParam.if_pic = 1;
                            }else  if("可注册".equals(bean.name)) {
                                mSearchParam.register_company = "1";
                                mZcgsType = "1";
                                if(mZcgsListAdapter != null)
                                    mZcgsListAdapter.updateStatusUI(1);
                            }
                        }else {
                            if("有视频".equals(bean.name)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if(mSpAdapter != null)
                                    mSpAdapter.updateStatusUI(0);
                            } else if("有钥匙".equals(bean.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if(mKeyAdapter != null)
                                    mKeyAdapter.updateStatusUI(0);
                            } else if("有VR".equals(bean.name)) {
                                mSearchParam.is_panorama = 0;
                            }else if("有图片".equals(bean.name)) {
                                mSearchParam.if_pic = 0;
                            }else  if("可注册".equals(bean.name)) {
                                mSearchParam.register_company = null;
                                mZcgsType = null;
                                if(mZcgsListAdapter != null)
                                    mZcgsListAdapter.updateStatusUI(0);
                            }
                        }
                    }


                    // Only tabs 2 and 3 hold chip-linked fields, so only their colours are
                    // refreshed.
                    binding.filterMenu.setTabTextColor(2, checkYwInput());
                    binding.filterMenu.setTabTextColor(3, checkMoreInput());

                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

    }
    //添加房源到看房单
    private void getKfd(int position) {
        // Loads the user's 出租 viewing lists, replaces datas and opens the picker. Non-200 answers
        // and failures do nothing.
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出租", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    datas.clear();
                    datas.addAll(httpResponse.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void dissmissKfdWindow(){
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd =null;
        }
    }

    /**
     * Shows the viewing-list picker for one row. 新建 opens a new list prefilled with the house.
     * Picking an existing list adds the house unless that list already contains it.
     */
    private void showJfkfd(final int position) {
        dissmissKfdWindow();
        View view = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView xj = view.findViewById(R.id.xj);
        ListView list = view.findViewById(R.id.list);
        ImageView cancel = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        TextView txtkfd = view.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出租类型的看房单");
        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), KfdAddActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                intent.putExtra("category", "出租");
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                // The duplicate check compares each sourceInfo id with the row id; a match only
                // shows a toast.
                KfdEntity.Data da = (KfdEntity.Data) kfdAdapter.getItem(position1);
                String id = (mListAdapter.getData().get(position).getId() + "");
                for (KfdEntity.Data.SourceInfo info: da.sourceInfo) {
                    if (info.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }

                bcKfd(da, id);
            }
        });

        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });
        // 创建Popupwindow
        popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds a house by resending the list's title, content and category with its existing source
     * ids plus the new id. On code 1000 the picker closes; other answers and failures are silent.
     */
    private void bcKfd(KfdEntity.Data data, String id){
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出租";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(id);
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200 && httpResponse.result.code == 1000) {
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
     * Drops input that is exactly one space, so typing a space adds nothing, while pasted text
     * containing spaces passes. setFilters replaces any filters the view already had.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // 过滤掉输入的空格
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
