/*
 * Drives a rental listing screen. The first call to refreshData goes through GetOrgPermission,
 * which sets a default agent or organisation scope, then initOptions, which loads the filter
 * options and runs the first search; later refreshes call search directly. The area popup, the
 * combined filter panel, the sort popup and the quick chips keep their choices in fields, and a
 * confirm step copies those fields into the shared mSearchParam before a pull-to-refresh runs
 * search again. search pages through results with currentPage and saves every loaded row to
 * preferences, so getCachedHouses can show them on the next start. Row taps lead to the collect,
 * edit, follow-up, quote, contact, swipe, detail and picking flows, and the share popup leads to
 * the viewing-list and share screens.
 */
package com.melmerio.agent.activity.house.fragment;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.SwipeLayout;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.activity.house.entity.PositionBean;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.adapter.RentRangListAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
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
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import okhttp3.Call;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.widget.LoadingDialog;
import java.net.HttpURLConnection;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import com.melmerio.agent.utils.DisplayUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.widget.timedialog.data.Type;
import androidx.recyclerview.widget.GridLayoutManager;
import com.melmerio.agent.activity.shangxie.fragment.GridDividerItemDecoration;
import android.view.ViewTreeObserver;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ImageView;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.PictureBean;
import java.io.Serializable;
import androidx.annotation.NonNull;

/**
 * 出租房源
 * <p>
 * Rent-house list screen that gathers area, business and "more" filters from popups into
 * mSearchParam.
 * <p>
 * Rental listing fragment. This part builds the filter popup. Each section stores its choice in a
 * field, where null or "不限" means no filter, and marks its name in the side list through
 * updateUISel and removeUISel.
 * <p>
 * Rental house list screen: filter headers open pop-up panels, and results load page by page into
 * mListAdapter.
 * <p>
 * Rental listing fragment. Each list item's share menu can add the house to a viewing list (看房单),
 * share it to several targets, open a poster, or start the AI chat. The category sent to the
 * server is always "出租".
 */
public class RentHouseFragmentN extends BaseFragment {
    private List<String> uuidList = new ArrayList<>();

    private String[] mFilterHeader = {"区域", "房屋", "业务", "更多", "排序"};
    /**
     * 弹出视图头集合
     */
    private List<View> mPopViews = new ArrayList<>(4);
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 编号类型初始值
     */
    private String initNumType = "编号类型";

    /**
     * Single request object for every filter. The popups and chips write into it, and search and
     * searchCounter send it as it is, together with currentPage. A value stays in it across
     * searches until something overwrites it, so a filter is cleared only when null or its default
     * value is written back.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    //    筛选
    private boolean mIsSearch = false;

    /**
     * 房源列表的adapter
     */
    public HouseListAdapter mListAdapter;
    /**
     * 区域筛选的区域集合
     */
    private List<District> mDistricts;

    /**
     * 是否为vip
     */
    private boolean isVip;
    /**
     * 业务区域筛选的商圈ID
     */
    private List<String> mBussinessID;
    /**
     * 业务区域筛选的小区ID
     */
    private List<String> mCommunityID;


    /**
     * 其他Tab的ListView
     */

    private NoScrollGridView mAreaGridView, mPriceGridView,
            mRoomRangeGridView;

    /**
     * Choices from the multi-select sections. null means no filter, and every grid handler stores
     * null when nothing or 不限 is picked. mRoom holds only the first character of each picked room
     * option.
     */
    private List<String> mRoom, mArchType, mSaleStatus, mDirection, mZxType,
            mLevelType, mCommunityType, mBqType;
    /**
     * Video filter in the form the server takes: 1 for with video, 2 for without, null for 不限.
     * Both the 有无视频 grid and the 有视频 chip set it.
     */
    private Integer mSpType;
    private RentRangListAdapter1 mPriceGridAdapter;
    private RangListAdapter1 mAreaGridAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;

    /**
     * Ranges picked from the preset grids. Typing into the matching min/max fields clears these,
     * and setCommonPrarms then uses the typed pair instead.
     */
    private Range mArchsqureRange;
    private Range mPriceRange;
    private Range mFloorRange;
    /**
     * Choices from the 范围 grid. The grid handler keeps 不限 apart from the other choices and lets
     * only one of 公共盘 and 我的房源 be picked.
     */
    private List<String> mScopeStrings;
    /**
     * 更多的条件总数
     */
    private int mMoreSelectCount = 0;
    private GetHouseListResult getHouseListResult;
    private EditText lowPrice, highPrice, lowArea, highArea;
    private TextView txtReset, txtConfirm;
    private TextView txtBq, txtCzlx, txtDanjia, txtDate, txtDirection, txtFangxing, txtFangyuan,
            txtFloor, txtGlqb, txtJzlx, txtKey, txtLevel, txtMianji, txtOnly, txtPrice, txtQbbd,
            txtRole, txtScope, txtSk, txtSp, txtStatus, txtWylx, txtYz, txtZxdm, txtZxlx;
    //区域类型
    private ListView mDistrictList, mBusinessList, mCommunityList;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    AreaFilterCommunityAdapter mCommunityAdapter;
    private KfdAdapter kfdAdapter;

    //租售类型
    private NoScrollGridView mGlqbGrid, mDirectionGrid, mQbbdGrid, mSpGrid, mBqGrid,
            mZxdmGrid, mStatusGrid1, mTypeGrid, mOpenStatusGrid, mZxTypeGrid, mUsageGrid,
            mlevelGrid, mScopeGrid;
    /**
     * 共用楼层
     */
    private NoScrollGridView mFloorGrid, mSkGrid, mOnlyGrid;
    /**
     * 关联楼层
     */
    private EditText mMinFloorEdt, mMaxFloorEdt;


    //    售价分类集合
    private OptionSingleListAdapter2s mGlqbAdapter, mQbbdAdapter,
            mDecorateAdapter;
    OptionSingleListAdapter2s mOnlyListAdapter;
    RangListAdapter1 mFloorListAdapter;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private ObjectSingleListAdapter1s mYzAdapter, mSkAdapter, mKeyAdapter, mCzlxAdapter, mSpAdapter;

    OptionMultiListAdapter2s mDirectionListAdapter, mUsageListAdapter, mStatusListAdapter1,
            mBqListAdapter, mScopeListAdapter, mTypeListAdapter, mZxTypeListAdapter, mlevelListAdapter;

    //    锁
    private NoScrollGridView myzGrid, mHouseTypeGrid, mCzlxGrid, mkeyGrid;
    private TextView fwReset, ywReset, moreReset, areaReset, jstype;
    /**
     * 选择经纪人
     */
    private TextView jsselect;

    //    设置网络请求
    private SettingNetRequest mSettingNetRequest;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private CommunityRequest mCommunityRequest;
    CommonOptions mCommonOptions;

    private ListView listView;


    /**
     * Which agent role the 角色人 filter applies to, stored as the server key from typeObjects
     * (open_agent_id, verify_agent_id or protector_agent_id). Every check for "anything selected"
     * treats open_agent_id as the default.
     */
    private String mOpenWay = "open_agent_id";
    /**
     * Organisation ids for the 角色人 filter. They come from the permission response at first load or
     * from the department picker through request 66.
     */
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Combined filter panel opened by both the 租价 and 房型 headers. It is built on the first show
     * and then reused, so its views and adapters exist only after that first show.
     */
    private PopupWindow commonPopWindow;
    private String mAgentId;
    /**
     * 关联情报 choice. 不限 is the neutral value, and it is still sent as it is in is_spider.
     */
    private String mSplideType = "不限";

    /**
     * 房屋装修类型
     */
    private String mDecorateType = null;
    /**
     * 情报变动 choice, 不限 when unset; it is sent as is_spider_change.
     */
    private String mSplideChangeType = "不限";
    private String mCategory = "出租";
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();
    /**
     * Houses the caller already holds in picking mode, taken from the houseList argument. Tapping
     * one of them again only shows a toast.
     */
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    List<HouseSortBean> selectionList = new ArrayList();

    private UserInfo userInfo;

    /**
     * Role options shown by jstype. The alias of the picked object becomes mOpenWay.
     */
    List<BaseObject> typeObjects = new ArrayList();
    /**
     * Number-search types. Their aliases are empty, so only the name is used, and it becomes
     * mNumType.
     */
    List<BaseObject> numObjects = new ArrayList();

    private String adapterCategory;
    private String agent;
    private BindEntity bindEntity;
    private FragmentHouseListNBinding binding;
    private Bundle bundle;
    private ListNameAdapter commListAdapter;
    private String contentPluss;
    private String csid;
    /**
     * Scope that GetOrgPermission sets at first load. The panel's reset button restores mAgentId
     * and mOrgIds to these values.
     */
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private String door1;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    /**
     * Picking mode, from the is_single_select argument. null means a row tap opens the detail
     * screen, "true" picks a single house, and any other value adds to a multi-selection.
     */
    private String isSelectedSingle;
    private boolean is_yz;
    private KfdRequest kfdRequest;
    private String location;
    private LinearLayout lyz;
    private PopupWindow mAppointPopupWindow;
    private String mCzlxType;
    private String mDateType;
    private String mDistrictID;
    private String mEndAt;
    private String mKeyType;
    private String mNumType;
    private String mOnlyType;
    OptionsDialog mOptionsDialog;
    private String mSkType;
    private String mStartAt;
    /**
     * One shared choice dialog for numtype, jstype and the date type. Its select listener in
     * registerEvents tells the three apart by the id of the view passed in.
     */
    private ValuePairSelectorDialog mValuePairDialog;
    private String mYzType;
    private HousePaixuAdaper mjAdapter;
    private NoScrollGridView mjGrid;
    private HousePaixuAdaper mrpxAdapter;
    private NoScrollGridView mrpxGrid;
    private TextView numtype;
    private ClearEditText numword;
    private String org_2;
    /**
     * Permission data from GetOrgPermission. The default jsselect text and the org ids first
     * handed to the department picker come from it.
     */
    private OrgPermission orgPermission;
    private HbPicEntity.Data pData;
    private PayRequest payRequest;
    private PopupWindow popWindowKfd;
    private PopupWindow popWindowShare;
    private RecyInfoAdapter pxAdapter;
    private PopupWindow pxPopWindow;
    private RecyclerView pxRecyclerView;
    private PopupWindow quyuPopWindow;
    private STypeAdapter sTypeAdapter;
    private NestedScrollView scrollView;
    private HousePaixuAdaper sjAdapter;
    private NoScrollGridView sjGrid;
    private HousePaixuAdaper sjzdAdapter;
    private NoScrollGridView sjzdGrid;
    private OrgPermission.SourcePermission sourcePermission;
    private boolean mIsMoreDeReset = false;
    /**
     * Stays true until an org-permission response succeeds. Until then refreshData keeps going
     * through GetOrgPermission instead of calling search.
     */
    private boolean isFirst = true;
    /**
     * Poster template entries filled by getNewHb and passed to the poster screen by fxhb. The list
     * is empty until that request answers.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    /**
     * Which header opened commonPopWindow: 1 for 租价, 2 for 房型, -1 before either one. It picks the
     * section the panel scrolls to after showing, and whether a tap on the same header closes the
     * panel.
     */
    private int indexLx = -1;
    public List<String> mTypes = new ArrayList<>();
    /**
     * Set for 600 ms after a side-list tap scrolls the panel body. While it is set, the scroll
     * listener does not move the highlight mid-animation.
     */
    private boolean isProgrammaticScroll = false;
    private int index = -1;
    private boolean isCall = false;
    /**
     * Viewing lists loaded by getKfd. The KfdAdapter in showJfkfd shows this same list object, and
     * each load clears and refills it.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    /**
     * Request body that bcKfd reuses on every call. Each call overwrites every field it sends.
     */
    private KfdParam kfdParam = new KfdParam();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for EventBus before the view is built, and onDestroyView unregisters, so
        // events arrive only while the view exists.
        EventBus.getDefault().register(this);
        binding = FragmentHouseListNBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives a PositionBean on the main thread. A negative pos skips the close step but still
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean bean) {
        // A row that is not laid out has no swipe view and is skipped. Any other exception in the
        // close step is swallowed and also skips refreshData() below.
        try {
            int pos = bean.getPos();
            if (pos >= 0) {
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if (swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                }
            }
            refreshData();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the rows saved by the last successful search before any network answer, unless the fyb
     * argument is true. An empty or unparsable cache leaves the list unchanged.
     */
    private void getCachedHouses() {
        if (getArguments() == null || !getArguments().getBoolean("fyb", false)) {
            String houseCache = PreferenceUtils.readStrConfig("rent_house_cache", getContext());
            if (!TextUtils.isEmpty(houseCache)) {
                GetHouseListResult cachedResult = GsonUtil.jsonToObject(GetHouseListResult.class, houseCache);
                if (cachedResult != null && cachedResult.getHouseinfo() != null) {
                    mListAdapter.setList(cachedResult.getHouseinfo());
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getCachedHouses();
    }

    @Override
    public void onResume() {
        //首先调用父类的onResume
        super.onResume();
    }


    @Override
    public void onPause() {
        //首先调用父类的onPause
        super.onPause();
    }

    /**
     * Closes the area popup and the combined panel when the fragment is hidden, so neither stays
     * over another screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used in this class: 1 detail, 3 and 5 images to upload, 6 house search, 66
        // department picker, 68 note text, 166 edit screen.
        switch (requestCode) {
            case 1:
                // Only result codes 2 and 3 from the detail screen reload the list.
                if (resultCode == 2 || resultCode == 3) {
                    binding.ptrHeader.autoRefresh();
                }
                break;
            case 3:
                // Uploads only when camerePath1 is set and names a file that exists. The list of
                // upload paths is then replaced by that one path.
                if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    if (null != mTableImgPaths) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage();
                }
                break;
            case 5:
                if (data != null) {
                    // select_result carries the chosen paths. An empty or missing list shows a
                    // toast instead of uploading.
                    List<String> recentPhotoItems = data.getStringArrayListExtra("select_result");
                    if (recentPhotoItems != null && recentPhotoItems.size() > 0) {
                        mTableImgPaths = recentPhotoItems;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 6:
                if (resultCode == 2) {
                    if (data != null) {
                        // Each value from the search screen replaces its search field, and an
                        // empty value sets the field to null, so a field cleared there is cleared
                        // here too. door becomes doorName, while door1 and csid are kept only to
                        // pass back on the next launch of the search screen.
                        csid = data.getStringExtra("csid");
                        String name = data.getStringExtra("name");
                        if (!TextUtils.isEmpty(name)) {
                            mSearchParam.communityName = name;
                            binding.searchlp.setText(String.valueOf(mSearchParam.communityName));
                        } else {
                            mSearchParam.communityName = null;
                            binding.searchlp.setText(null);
                        }
                        String reppleName = data.getStringExtra("repple");
                        if (!TextUtils.isEmpty(reppleName)) {
                            mSearchParam.ridgepole = reppleName;
                        } else {
                            mSearchParam.ridgepole = null;
                        }
                        String reppleId = data.getStringExtra("reppleid");
                        if (!TextUtils.isEmpty(reppleId)) {
                            mSearchParam.ridgepole_id = reppleId;
                        } else {
                            mSearchParam.ridgepole_id = null;
                        }
                        String unit = data.getStringExtra("unit");
                        if (!TextUtils.isEmpty(unit)) {
                            mSearchParam.unity = unit;
                        } else {
                            mSearchParam.unity = null;
                        }
                        String floor = data.getStringExtra("door");
                        door1 = data.getStringExtra("door1");
                        if (!TextUtils.isEmpty(floor)) {
                            mSearchParam.doorName = floor;
                        } else {
                            mSearchParam.doorName = null;
                        }
                        binding.ptrHeader.autoRefresh();
                    }
                }
                break;
            case 66:
                if (resultCode == 1) {
                    if (data != null) {
                        mIsMoreDeReset = false;
                        // mOpenWay is replaced even when no org ids come back. The jstype label is
                        // found by matching it against the aliases in typeObjects.
                        mOpenWay = data.getStringExtra("way");

                        for (BaseObject object : typeObjects) {
                            if (mOpenWay.equals(object.alias)) {
                                jstype.setText(object.name);
                                break;
                            }
                        }

                        List<String> ids = data.getStringArrayListExtra("orgid");
                        // Org ids, agent and the jsselect text change only when at least one org
                        // id is returned.
                        if (ids != null && ids.size() != 0) {
                            mOrgIds = ids;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");
                            // The label reads as the org name alone, or as org/agent when an agent
                            // name came back.
                            String title = "" + org_2;
                            if (!TextUtils.isEmpty(agent)) {
                                title += "/" + agent;
                            }
                            if (!TextUtils.isEmpty(title)) {
                                jsselect.setText(title);
                                // A chosen org or person drops the 我的房源 scope. Otherwise
                                // setCommonPrarms would replace agent_id with the user's own id
                                // and clear org_id, cancelling this choice.
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                jsselect.setText(null);
                            }
                            commListAdapter.updateUISel("角色人");
                        }
                    }
                }
                break;
            case 68:
                if (resultCode == 1 && data != null) {
                    String name = data.getStringExtra("str");
                    // The returned str text is written into the note field.
                    note.setText(name);
                }
                break;
            case 166:
                if (resultCode == 2) {
                    binding.ptrHeader.autoRefresh();
                }
                break;
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Every refresh starts again at page 1. Until the permission request has succeeded once,
        // the refresh goes through GetOrgPermission, which ends in initOptions and a search.
        currentPage = 1;
        if (isFirst) {
            try {
                // An exception while starting the permission request is swallowed, and no search
                // is started in that case.
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
    }
    @Override
    protected void init() {
        // Sets the start values that the reset button and the "anything selected" checks compare
        // against: 房源编号 as number type, 流通 as sale status, open_agent_id as role.
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        // mSaleStatus and mSearchParam.saleStatus are two separate lists with the same start
        // value. The status grid later replaces mSaleStatus, and setCommonPrarms copies it into
        // the request.
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");

        mSearchParam.category = mCategory;
        mSearchParam.source_type = "1";
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org="不限";
        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.jiage.setText("租价");
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());
        // The cached options are used only when if_change_config is stored as false. With the
        // default of true, mCommonOptions stays null until initOptions or getOptions answers, so
        // the panel headers first fetch options.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig(
                    "common_option", getContext(),
                    CommonOptions.class);
        }

        // initRecycleView creates mListAdapter, which getCachedHouses and search both need.
        initPtrheader();
        initRecycleView();
        getPay();
        getNewHb();

        binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(mLayoutManager);
        // Quick chips under the headers. An id of 0 means off and 1 means on; STypeAdapter flips
        // the id in place and reads it back.
        ArrayList<BaseObject> list = new ArrayList<>();
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        sTypeAdapter = new STypeAdapter(list);
        //  设置Adapter
        binding.typerecycle.setAdapter(sTypeAdapter);

    }

    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(getContext());
        binding.ptrHeader.setKeepHeaderWhenRefresh(true);
        binding.ptrHeader.setHeaderView(header);
        binding.ptrHeader.addPtrUIHandler(header);
        binding.ptrHeader.disableWhenHorizontalMove(true);
        // The refresh header stays visible for at least 1000 ms. The search, option and permission
        // callbacks end it with refreshComplete.
        binding.ptrHeader.setLoadingMinTime(1000);
        binding.ptrHeader.setDurationToCloseHeader(500);
        binding.ptrHeader.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshData is posted rather than run inline, so it starts after the pull
                // handling has returned.
                binding.ptrHeader.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts a refresh only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
    }

    private void initRecycleView() {
        binding.recyclelist.setHasFixedSize(false);
        LinearLayoutManager mHomeByfootageGridLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclelist.setLayoutManager(mHomeByfootageGridLayoutManager);
        binding.recyclelist.setNestedScrollingEnabled(false);
        binding.recyclelist.setItemAnimator(new MyMainItemAnimation());
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        binding.recyclelist.setAdapter(mListAdapter);

        // Taps on each id passed to addChildClickViewIds go to the one listener below, which
        // branches on the view id.
        mListAdapter.addChildClickViewIds(R.id.ll_content);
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
                if (view.getId() == R.id.fxhk) {
                    // 分享
                    shareOperation(position);
                } else if (view.getId() == R.id.linecollect) {
                    // 收藏
                    collect(position);
                } else if (view.getId() == R.id.edit) {
                    LogUtil.i("house_list", "edit");
                    // if_edit comes from the server for each house. When it is false, the house's
                    // if_edit_message is shown in a dialog instead of opening an editor.
                    if (mListAdapter.getItem(position).if_edit) {
                        // Location tianjin uses a different edit screen. Both editors return
                        // through request 166, and a result code of 2 there reloads the list.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(
                                    new Intent(getContext(),
                                            ModifyHouseActivity1.class)
                                            .putExtra("id", mListAdapter.getItem(position).getId())
                                            .putExtra("uuid", mListAdapter.getItem(position).getUuid()),
                                    166);
                            return;

                        }
                        startActivityForResult(
                                new Intent(getContext(),
                                        HouseAddEditInfoActivity.class)
                                        .putExtra("id", mListAdapter.getItem(position).getId())
                                        .putExtra("uuid", mListAdapter.getItem(position).getUuid()),
                                166);

                    }else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (view.getId() == R.id.gjwh) {
                    // if_trace gates the follow-up flow the same way, with if_trace_message as the
                    // toast when it is refused.
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (view.getId() == R.id.xgbj) {
                    //修改报价
                    showTiaojia(mListAdapter.getItem(position), position,"出租");
                } else if (view.getId() == R.id.lxyz) {
                    //获取手机号
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId() == R.id.swipeleft) {
                    //滑动
                    SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        //当前item处于关闭状态，需要展开
                        swipeLayout.open();
                    } else {
                        //当前item处于展开状态，需要关闭
                        swipeLayout.close();
                    }
                } else if (view.getId() == R.id.ll_content) {
                    // 点击 Item
                    if (isSelectedSingle != null) {
                        // A launch with from 26 picks into the rent selection of HouseActivity1.
                        // Whether the adapter already holds the row's uuid decides between add and
                        // remove, and updateUI flips the row's mark.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 26) {
                            if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                    ((HouseActivity1) getActivity()).removeSelectedRentData(mListAdapter.getItem(position).getUuid());
                                }
                            } else {
                                if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                    ((HouseActivity1) getActivity()).addSelectedRentData(mListAdapter.getItem(position));
                                }
                            }
                            mListAdapter.updateUI(position);
                            return;
                        }
                        // A house the caller already holds cannot be picked again. Matching is
                        // done by uuid.
                        if (mSelectedHouses != null) {
                            for (GetHouseListResult.HouseInfo info : mSelectedHouses) {
                                if (info.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }

                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                            if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                            }
                        } else {
                            if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                // With "true" the activity gets a single pick and the row is
                                // redrawn with updateSingleUI; any other value adds the house to a
                                // multi-selection.
                                if (isSelectedSingle.equals("true")) {
                                    ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                                } else {
                                    ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                                }
                            }
                        }
                        if (isSelectedSingle.equals("true")) {
                            mListAdapter.updateSingleUI(position);
                        } else {
                            mListAdapter.updateUI(position);
                        }
                    } else {
                        // A fast second tap, or a position past the loaded rows, is ignored.
                        if (BtnDoubleClickUtil.isFastDoubleClick() || position + 1 > mListAdapter.getData().size()) {
                            return;
                        }
                        GetHouseListResult.HouseInfo item = mListAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("category", mCategory);
                        // Request 1 lets a result code of 2 or 3 from the detail screen reload the
                        // list.
                        startActivityForResult(intent, 1);
                        hideToast();
                        canToast = false;
                    }

                }
            }
        });
        // Load-more continues from currentPage, which search advances after each page.
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                search(false);
            }
        });
    }

    /**
     * Sends the collect toggle for the house at position and toasts the server message whenever
     * HTTP is 200. Only server code 1000 flips the local book_mark, and only that row is redrawn.
     */
    public void collect(int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class,
                new OkHttpCallback<BindEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BindEntity> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                if (mListAdapter.getData().get(position) != null) {
                                    if (mListAdapter.getData().get(position).book_mark) {
                                        mListAdapter.getData().get(position).book_mark = false;
                                        mListAdapter.notifyItemChanged(position);
                                    } else {
                                        mListAdapter.getData().get(position).book_mark = true;
                                        mListAdapter.notifyItemChanged(position);
                                        // When the house has just been collected and the user is
                                        // not bound to the official account, the mini-program path
                                        // is fetched and a prompt offers to open it.
                                        if (!response.result.wechat_official_account_is_bind) {
                                            getWechatOfficialAccountMnpPath();
                                            showDialog1("是否关注“悦居”公众号？", "您已成功收藏此房源。是否关注“悦居”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您",
                                                    "关注", "取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                                            // 打开小程序
                                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                            req.userName = "YOUR_MINI_PROGRAM_ID";
                                                            // bindEntity is set only after
                                                            // getWechatOfficialAccountMnpPath answers, so a
                                                            // quick tap on 关注 sends the request without a path.
                                                            if (bindEntity != null) {
                                                                req.path = bindEntity.path;
                                                            }
                                                            req.miniprogramType = 0;
                                                            api.sendReq(req);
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
                        } else {
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(e.getMessage());
                    }
                });
    }

    /**
     * Stores the response in bindEntity on HTTP 200. A failure only hides the progress dialog.
     */
    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class,
                new OkHttpCallback<BindEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BindEntity> response) throws IOException {
                        hideProgressDialog();
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            bindEntity = response.result;

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Turns each source_single entry into a FxUrlBean. Entries are appended to singleBeanList, not
     * replacing what is there, so each call adds to the list.
     */
    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    pData = response.result.data;
                    if (pData != null) {
                        for (HbPicEntity.Data.PicCommon common : pData.source_single) {
                            FxUrlBean bean = new FxUrlBean();
                            bean.isVip = common.isVip;
                            bean.hasinfourl = common.info_url.has_info;
                            bean.noinfourl = common.info_url.no_info;
                            bean.id = common.id;
                            singleBeanList.add(bean);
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
     * isVip is only ever set to true here. It stays false when the request fails, when agentVip is
     * absent, or when the flag is false.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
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
     * Used by the header taps when mCommonOptions is null. It only stores the result, so the user
     * must tap the header again to open the panel.
     */
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                    mCommonOptions = response.result;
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
     * Step after the permission request on first load. It caches the options, applies the launch
     * arguments to mSearchParam, then runs the first search. A code of 1001, a non-200 answer or a
     * failure ends the refresh without searching.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";

        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    // gjwhObjects is rebuilt from source_trace_type_for_add on every load and
                    // offers the follow-up types.
                    if (mCommonOptions.code != 1001) {
                        gjwhObjects.clear();
                        for (TrackType type : mCommonOptions.options.source_trace_type_for_add) {
                            BaseObject object = new BaseObject(1, type.name, type.type);
                            gjwhObjects.add(object);
                        }

                        // Launches with from 4, 16, 20 and 26 are the picking launches. fyb
                        // decides my_source, and the picking mode and the houses already held are
                        // read from the arguments.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 4 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 16 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 20 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 26) {
                            if (getArguments().getBoolean("fyb")) {
                                mSearchParam.my_source = true;
                            } else {
                                mSearchParam.my_source = false;
                            }
                            isSelectedSingle = getArguments().getString("is_single_select");
                            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                        }
                        // A launch with from 6 fills the community, building, unit and door search
                        // fields, but only when the caller's category equals 出租.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 6) {
                            String category = getArguments().getString("category");
                            LogUtil.i("devtag", "category2=" + category);
                            if (mCategory.equals(category)) {
                                mSearchParam.communityName = getArguments().getString("name");
                                binding.searchlp.setText(mSearchParam.communityName);
                                mSearchParam.ridgepole = getArguments().getString("repple");
                                mSearchParam.ridgepole_id = getArguments().getString("reppleid");
                                mSearchParam.unity = getArguments().getString("unit");
                                mSearchParam.doorName = getArguments().getString("door");
                                door1 = getArguments().getString("door1");
                                csid = getArguments().getString("csid");
                            }
                        }
                        // A launch with from 20 also limits the room count. The same value goes
                        // into mRoom, so the room filter survives a later confirm in the panel.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                            mSearchParam.communityName = getArguments().getString("name");
                            binding.searchlp.setText(mSearchParam.communityName);
                            String room = getArguments().getString("room");
                            if (!TextUtils.isEmpty(room)) {
                                mSearchParam.room = new ArrayList<>();
                                mSearchParam.room.add(room);
                                mRoom = new ArrayList<>();
                                mRoom.add(room);
                            }
                        }
                        // search runs only while the fragment is attached to an activity.
                        if (getActivity() != null) {
                            search(true);
                        }


                    } else {
                        binding.ptrHeader.refreshComplete();
                    }
                } else {
                    AlertToast(R.string.network_error);
                    binding.ptrHeader.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
                binding.ptrHeader.refreshComplete();
            }
        });
    }

    private void initUser() {
        // A launch with from 11 limits the list to the current user's houses by agent id and
        // labels jsselect with the user and org.
        if (getArguments() != null && getArguments().getInt("from", 0) == 11) {
            mSearchParam.agent_id = userInfo.getId() + "";
            jsselect.setText(userInfo.getName() + "/" + userInfo.org.name);
        }
    }

    /**
     * Copies the role, number, flag and status choices into mSearchParam and applies the scope
     * list. Every path returns true. A 不限 entry returns at once, so scope entries after it are not
     * applied.
     */
    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String s : mScopeStrings) {
                if ("不限".equals(s)) {
                    return true;
                } else if ("收藏房源".equals(s)) {
                    mSearchParam.my_source = true;
                } else if ("公共盘".equals(s)) {
                    mSearchParam.is_public = true;
                } else if ("我的房源".equals(s)) {
                    mSearchParam.agent_id = userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
            return true;
        } else
            return true;

    }

    /**
     * Copies the room, area, direction, floor and price choices, and lets typed min/max pairs
     * replace the preset ranges. Returns false with a toast when only one end of a pair is filled
     * or the pair is reversed, for example a typed price of 3000 to 2000.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        String lowFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(lowFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(lowFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(maxFloor) < Integer.parseInt(lowFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(lowFloor, maxFloor);
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }

        return true;
    }

    /**
     * Returns false and labels fwReset 取消 when no room, area, direction, floor or price is set,
     * whether picked or typed; otherwise labels it 重置 and returns true.
     */
    private boolean checkfwInput() {
        if ((mRoom == null || mRoom.size() == 0) && (mArchsqureRange == null &&
                TextUtils.isEmpty(lowArea.getText().toString().trim()) &&
                TextUtils.isEmpty(highArea.getText().toString().trim())) && (mDirection == null || mDirection.size() == 0) &&
                (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) &&
                        TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())) &&
                (mPriceRange == null &&
                        TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&
                        TextUtils.isEmpty(highPrice.getText().toString().trim())) ) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }
    private void GetOrgPermission() {
        // On a full permission response this sets the default scope. On an incomplete response it
        // still runs initUser and initOptions, and only a network failure goes straight to search.
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;

                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;

                        String select_organization = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {
                            select_organization += userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }

                    // if_agent decides the default scope: agent-level viewers get their own agent
                    // id, others their own org id. defaultAgentId and defaultOrgIds keep that
                    // scope for the panel's reset.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> org_list = new ArrayList<>();
                        org_list.add(orgPermission.org_id);
                        mSearchParam.org_id = org_list;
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
     * Copies the area popup's choices into the request; null fields send no area filter.
     */
    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }


    /**
     * Copies the choices of the "more" sections. is_fine, is_panorama and is_video are zeroed
     * first, then a 精耕房源 tag sets is_fine; 视频房源, VR房源 and 精耕房源 are left out of tags_selected_list.
     * The date pair must be both set or both empty, and start may not come after end.
     */
    private boolean setMorePrarms() {
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String bqs : mBqType) {
                if ("精耕房源".equals(bqs)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(bqs) || "VR房源".equals(bqs) || "精耕房源".equals(bqs)) {
                    // 这几项不放入标签列表
                    continue;
                }
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(bqs);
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
        mSearchParam.is_decoration = mDecorateType;

        //填写时间筛选条件的时候，开始日期和结束日期是必须要选的
        if (mSearchParam.startAt!= null && mSearchParam.endAt == null || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt!= null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        return true;
    }

    private boolean checkCommunityInput(){
        // Returns false and labels areaReset 取消 only when district, business and community are all
        // null. The dismiss handler uses the result to colour the 区域 header.
        if (mDistrictID == null
                && mBussinessID == null
                && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }


    private boolean checkYwInput(){
        // Returns false and labels ywReset 取消 when every role, number, status and flag field still
        // holds its start value and the number text is empty.
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId)
                && "open_agent_id".equals(mOpenWay)
                &&(mSaleStatus == null || mSaleStatus.size() == 0)
                && "不限".equals(mOnlyType)&& mKeyType == null && mSkType == null && mSpType == null&&mYzType==null && TextUtils.isEmpty(numword.getText().toString())){

            ywReset.setText("取消");
            return false;
        } else {
            ywReset.setText("重置");
            return true;
        }
    }


    private boolean checkMoreInput() {
        // Returns false and labels moreReset 取消 when the category is 出租 and no date, property,
        // building, decoration, lease, tag, level, 情报 or 装修代卖 choice is set.
        if (TextUtils.equals(mCategory, "出租")
                && TextUtils.isEmpty(mDateType)
                && TextUtils.isEmpty(mStartAt)
                && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0)
                && TextUtils.isEmpty(mCzlxType)
                && (mBqType == null || mBqType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && ("不限".equals(mSplideType))
                && ("不限".equals(mSplideChangeType))
                && (mDecorateType==null)) {
            moreReset.setText("取消");
            return false;
        } else {
            moreReset.setText("重置");
            return true;
        }

    }

    private boolean checkPxInput() {

        // Reports whether a sort key or a sort direction has been chosen in the sort popup.
        if (TextUtils.isEmpty(mSearchParam.order)&&TextUtils.isEmpty(mSearchParam.direction_x)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 隐藏软键盘并清除焦点
     */
    private void hideInputSoft(View view) {
        // hiden keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The passed view only supplies the window token for hiding the keyboard.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // clear focus
        clearFocus();
        // Makes the panel non-focusable again, undoing what the edit fields' touch listener sets
        // up when a field is tapped.
        setFocusFalse();
    }

    private void clearFocus() {
        // The null checks matter because these fields exist only after commonPopWindow has been
        // built once.
        if (lowPrice != null && lowPrice.hasFocus()) {
            lowPrice.clearFocus();
        }
        if (highPrice != null && highPrice.hasFocus()) {
            highPrice.clearFocus();
        }
        if (lowArea != null && lowArea.hasFocus()) {
            lowArea.clearFocus();
        }
        if (highArea != null && highArea.hasFocus()) {
            highArea.clearFocus();
        }
        if (mMinFloorEdt != null && mMinFloorEdt.hasFocus()) {
            mMinFloorEdt.clearFocus();
        }
        if (mMaxFloorEdt != null && mMaxFloorEdt.hasFocus()) {
            mMaxFloorEdt.clearFocus();
        }
    }

    /**
     * 让通用筛选弹窗不再获取焦点
     */
    private void setFocusFalse() {
        if (commonPopWindow != null) {
            LogUtil.i("filter_dev", "isFocusale=" + commonPopWindow.isFocusable());
            if (commonPopWindow.isFocusable()) {
                commonPopWindow.setFocusable(false);
                // update() applies the focus change to a popup that is already showing.
                commonPopWindow.update();
            }
        }
    }


    private void showQuyuPopWindow(View view) {
        // Builds the three-column area popup once and reuses it, and fetches districts on that
        // first build when none are loaded. Each list gets a 不限 header view at position 0, so a
        // tapped position maps to adapter index position - 1.
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View contentView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(contentView);

            // ----------- Filter -------------
            mDistrictList = (ListView) contentView.findViewById(R.id.list_district);
            mBusinessList = (ListView) contentView.findViewById(R.id.list_business);
            mCommunityList = (ListView) contentView.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Position 0 is the 不限 header. It clears district, business and community,
                    // hides the business column and clears the district highlight.
                    if (position == 0) {
                        // 不限
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        // Picking a district clears the business picks and loads that district's
                        // businesses into the second column. For example, position 3 is district
                        // index 2.
                        mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                        mBussinessID = null;
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                        mDistrictAdapter.updateUI(position - 1);
                        District selDistrict = mDistrictAdapter.getItem(position - 1);
                        getBusinessList(selDistrict.getId());
                    }
                }
            });
            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // 不限
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Businesses are multi-select. Tapping an id already in mBussinessID
                        // removes it, and any other tap adds it.
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String selId = mBusinessAdapter.getItem(position - 1).getId() + "";
                        if (mBussinessID.contains(selId)) {
                            mBussinessID.remove(selId);
                        } else {
                            mBussinessID.add(selId);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView txtConfrim = (TextView) contentView.findViewById(R.id.txt_confirm);
            areaReset = (TextView) contentView.findViewById(R.id.txt_reset);
            // Confirm copies the area fields into mSearchParam, reloads and closes the popup.
            // Reset clears the fields and copies the empty state but does not reload.
            txtConfrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCommunityPrarms();
                    binding.ptrHeader.autoRefresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                }
            });

            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
            int textPaddingPx = DisplayUtil.dip2px(getContext(), 10f);
            int textPaddingLeft = DisplayUtil.dip2px(getContext(), 15f);
            String allHint = getString(R.string.no_limit);
            TextView mDisAllHint = new TextView(getContext());
            mDisAllHint.setGravity(Gravity.CENTER);
            mDisAllHint.setLayoutParams(param);
            mDisAllHint.setBackgroundResource(R.color.wb_xxfont);
            mDisAllHint.setTextSize(14f);
            mDisAllHint.setTextColor(getResources().getColor(R.color.textc));
            mDisAllHint.setPadding(0, textPaddingPx, 0, textPaddingPx);
            mDisAllHint.setText(allHint);
            TextView mBusiAllHint = new TextView(getContext());
            mBusiAllHint.setGravity(Gravity.LEFT);
            mBusiAllHint.setLayoutParams(param);
            mBusiAllHint.setBackgroundResource(R.color.white);
            mBusiAllHint.setTextSize(14f);
            mBusiAllHint.setTextColor(getResources().getColor(R.color.textc));
            mBusiAllHint.setPadding(textPaddingLeft, textPaddingPx, 0, textPaddingPx);
            mBusiAllHint.setText(allHint);
            TextView mComAllHint = new TextView(getContext());
            mComAllHint.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            mComAllHint.setLayoutParams(param);
            mComAllHint.setBackgroundResource(R.color.white);
            mComAllHint.setTextSize(14f);
            mComAllHint.setTextColor(getResources().getColor(R.color.txtcolor));
            mComAllHint.setPadding(textPaddingPx, textPaddingPx, 0, textPaddingPx);
            mComAllHint.setText(allHint);
            mDistrictList.addHeaderView(mDisAllHint);
            mBusinessList.addHeaderView(mBusiAllHint);
            mCommunityList.addHeaderView(mComAllHint);

            // Districts are fetched only when none were loaded before; the adapter is set when the
            // answer arrives.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });

            // On dismiss the 区域 header goes back to the down arrow, in the active colour only when
            // an area filter is set.
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    if (checkCommunityInput()) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }

                }
            });

            int[] itemViewLocation = new int[2];
            view.getLocationOnScreen(itemViewLocation);
            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Not focusable and not outside-touchable. It closes through the blank view, the
            // header taps or hideWindow.
            quyuPopWindow.setOutsideTouchable(false);
            // 设置PopupWindow不获取焦点
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(view);
    }

    private void showCommonPopWindow(View distView) {
        // Builds the combined panel once: a side list of section names, a scrolling body of
        // sections, and reset and confirm buttons. Each section handler keeps its choice in a
        // field and marks its name in commListAdapter. Nothing from the panel reaches mSearchParam
        // until confirm runs setCommonPrarms. The header taps make sure mCommonOptions is loaded
        // before this runs.
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            final View view = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(view);

            listView = view.findViewById(R.id.list);
            txtPrice = view.findViewById(R.id.txt_price);
            txtPrice.setText("租价");

            TextView txtUnit = view.findViewById(R.id.txt_unit);
            txtUnit.setText("元/月");

            txtDanjia = view.findViewById(R.id.txt_danjia);
            // For rentals the unit-price row is hidden and the price unit reads 元/月.
            txtDanjia.setVisibility(View.GONE);
            NoScrollGridView houseUnitGridView = (NoScrollGridView) view.findViewById(R.id.gv_houseunitPrice);
            houseUnitGridView.setVisibility(View.GONE);
            LinearLayout lineunit = (LinearLayout) view.findViewById(R.id.lineunit);
            lineunit.setVisibility(View.GONE);

            txtFangxing = view.findViewById(R.id.txt_fangxing);
            txtMianji = view.findViewById(R.id.txt_mianji);
            txtDirection = view.findViewById(R.id.txt_direction);
            txtFloor = view.findViewById(R.id.txt_floor);
            txtRole = view.findViewById(R.id.txt_role);
            txtFangyuan = view.findViewById(R.id.txt_fangyuan);
            txtScope = view.findViewById(R.id.txt_scope);
            txtStatus = view.findViewById(R.id.txt_status);
            txtYz = view.findViewById(R.id.txt_yz);
            txtSk = view.findViewById(R.id.txt_sk);
            txtOnly = view.findViewById(R.id.txt_only);
            txtKey = view.findViewById(R.id.txt_key);
            txtSp = view.findViewById(R.id.txt_sp);
            txtDate = view.findViewById(R.id.txt_date);
            txtLevel = view.findViewById(R.id.txt_level);
            txtWylx = view.findViewById(R.id.txt_wylx);
            txtJzlx = view.findViewById(R.id.txt_jzlx);
            txtZxlx = view.findViewById(R.id.txt_zxlx);
            txtBq = view.findViewById(R.id.txt_bq);
            txtCzlx = view.findViewById(R.id.txt_czlx);
            txtCzlx.setVisibility(View.VISIBLE);

            txtGlqb = view.findViewById(R.id.txt_glqb);
            txtQbbd = view.findViewById(R.id.txt_qbbd);
            txtZxdm = view.findViewById(R.id.txt_zxdm);

            txtReset = view.findViewById(R.id.txt_reset);
            txtConfirm = view.findViewById(R.id.txt_confirm);
            scrollView = view.findViewById(R.id.scrollview);

            // The names follow the order of the sections in the body, which is the order the
            // scroll listener walks top to bottom. 验真 is listed only when is_yz is set, matching
            // the visibility of its section.
            mTypes.clear();
            mTypes.add("租价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("朝向");
            mTypes.add("楼层");
            mTypes.add("角色人");
            mTypes.add("房源");
            mTypes.add("范围");
            mTypes.add("状态");
            if (is_yz){
                mTypes.add("验真");
            }
            mTypes.add("实勘");
            mTypes.add("委托类型");
            mTypes.add("钥匙");
            mTypes.add("有无视频");
            mTypes.add("日期");
            mTypes.add("房源等级");
            mTypes.add("物业类型");
            mTypes.add("建筑类型");
            mTypes.add("装修类型");
            mTypes.add("标签");
            mTypes.add("出租类型");
            mTypes.add("关联情报");
            mTypes.add("情报变动");
            mTypes.add("装修代卖");
            commListAdapter = new ListNameAdapter(getContext(), mTypes);
            listView.setAdapter(commListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    commListAdapter.updateUI(position);
                    String name = commListAdapter.getItem(position);
                    // The flag keeps the scroll listener from moving the highlight while this
                    // smooth scroll runs; it is cleared 600 ms later.
                    isProgrammaticScroll = true;
                    if ("租价".equals(name)){
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    }else if ("房型".equals(name)){
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    }else if ("面积".equals(name)){
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    }else if ("楼层".equals(name)){
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    }else if ("朝向".equals(name)){
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    }else if ("角色人".equals(name)){
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    }else if ("楼层".equals(name)){
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    }else if ("房源".equals(name)){
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    }else if ("范围".equals(name)){
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    }else if ("状态".equals(name)){
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    }else if ("验真".equals(name)){
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    }else if ("实勘".equals(name)){
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    }else if ("委托类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    }else if ("钥匙".equals(name)){
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    }else if ("有无视频".equals(name)){
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    }else if ("日期".equals(name)){
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    }else if ("房源等级".equals(name)){
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    }else if ("物业类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("建筑类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    }else if ("物业类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("装修类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    }else if ("标签".equals(name)){
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    }else if ("出租类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtCzlx.getTop());
                    }else if ("关联情报".equals(name)){
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    }else if ("情报变动".equals(name)){
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    }else if ("装修代卖".equals(name)){
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll = false;
                        }
                    },600L);
                }
            });
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("FilterLog","scry="+scrollY+" oldscrolly="+oldScrollY);
                    if (isProgrammaticScroll){
                        return;
                    }
                    // A name is highlighted while scrollY is past the previous title's top and not
                    // past its own. For example, scrollY a little past txtPrice's top selects 房型.
                    if (scrollY <= txtPrice.getTop()){
                        commListAdapter.updateUIS("租价");
                    }else if (scrollY > txtPrice.getTop() && scrollY <= txtFangxing.getTop()){
                        commListAdapter.updateUIS("房型");
                    }else if (scrollY > txtFangxing.getTop() && scrollY <= txtMianji.getTop()){
                        commListAdapter.updateUIS("面积");
                    }else if (scrollY > txtMianji.getTop() && scrollY <= txtDirection.getTop()){
                        commListAdapter.updateUIS("朝向");
                    }else if (scrollY > txtDirection.getTop() && scrollY <= txtFloor.getTop()){
                        commListAdapter.updateUIS("楼层");
                    }else if (scrollY > txtFloor.getTop() && scrollY <= txtRole.getTop()){
                        commListAdapter.updateUIS("角色人");
                    }else if (scrollY > txtRole.getTop() && scrollY <= txtFangyuan.getTop()){
                        commListAdapter.updateUIS("房源");
                        // Scrolling down into 房源 moves the side list toward its end, and scrolling
                        // up returns it to the top, keeping the highlighted name on screen.
                        if (scrollY > oldScrollY){
                            listView.smoothScrollToPosition(listView.getCount() - 7);
                        }else {
                            listView.smoothScrollToPosition(0);
                        }

                    }else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()){
                        commListAdapter.updateUIS("范围");
                    }else if (scrollY > txtScope.getTop() && scrollY <= txtStatus.getTop()){
                        commListAdapter.updateUIS("状态");
                    }else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()){
                        commListAdapter.updateUIS("验真");
                    }else if ((mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop()) ||
                            (!mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtSk.getTop())){
                        commListAdapter.updateUIS("实勘");
                    }else if (scrollY > txtSk.getTop() && scrollY <= txtOnly.getTop()){
                        commListAdapter.updateUIS("委托类型");
                    }else if (scrollY > txtOnly.getTop() && scrollY <= txtKey.getTop()){
                        commListAdapter.updateUIS("钥匙");
                    }else if (scrollY > txtKey.getTop() && scrollY <= txtSp.getTop()){
                        commListAdapter.updateUIS("有无视频");
                    }else if (scrollY > txtSp.getTop() && scrollY <= txtDate.getTop()){
                        commListAdapter.updateUIS("日期");
                    }else if (scrollY > txtDate.getTop() && scrollY <= txtLevel.getTop()){
                        commListAdapter.updateUIS("房源等级");
                        if (scrollY > oldScrollY){
                            listView.smoothScrollToPosition(listView.getCount() - 1);
                        }else {
                            listView.smoothScrollToPosition(8);
                        }
                    }else if (scrollY > txtLevel.getTop() && scrollY <= txtWylx.getTop()){
                        commListAdapter.updateUIS("物业类型");
                    }else if (scrollY > txtWylx.getTop() && scrollY <= txtJzlx.getTop()){
                        commListAdapter.updateUIS("建筑类型");
                    }else if (scrollY > txtJzlx.getTop() && scrollY <= txtZxlx.getTop()){
                        commListAdapter.updateUIS("装修类型");
                    }else if (scrollY > txtZxlx.getTop() && scrollY <= txtBq.getTop()){
                        commListAdapter.updateUIS("标签");
                    }else if (scrollY > txtBq.getTop() && scrollY <= txtCzlx.getTop()){
                        commListAdapter.updateUIS("出租类型");
                    }else if (scrollY > txtCzlx.getTop() && scrollY <= txtGlqb.getTop()){
                        commListAdapter.updateUIS("关联情报");
                    }else if (scrollY > txtGlqb.getTop() && scrollY <= txtQbbd.getTop()){
                        commListAdapter.updateUIS("情报变动");
                    }else if (scrollY > txtQbbd.getTop() && scrollY <= txtZxdm.getTop()){
                        commListAdapter.updateUIS("装修代卖");
                    }
                }
            });
            // 租价
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            // Preset price ranges use the k unit and are multiplied by 1000 when picked. The grid
            // starts on item 0.
            mPriceGridAdapter = new RentRangListAdapter1(getContext(), mCommonOptions.options.rent_price_upgrade,"k",11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);

            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    if (range != null){
                        // An upper value of 0 means no upper limit. f 8 with t 0 gives 8000 to
                        // 999999999. f 3 with t 5 gives "3000.0" to "5000.0", because that branch
                        // uses double arithmetic.
                        if (Double.parseDouble(range.t) == 0.0){
                            mPriceRange = new Range(""+Integer.parseInt(range.f)*1000, "999999999");
                        }else {
                            mPriceRange = new Range(""+(Double.parseDouble(range.f)*1000), ""+(Double.parseDouble(range.t)*1000));
                        }
                    }else {
                        mPriceRange = null;
                    }
                    // Clearing the typed fields runs their watchers first, so the marking below
                    // runs after them and decides the final state.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null){
                        // A 0 to 0 preset is the no-limit choice, so the section is unmarked even
                        // though mPriceRange is set.
                        if ("0".equals(range.f) && "0".equals(range.t)){
                            commListAdapter.removeUISel("租价");
                        }else {
                            commListAdapter.updateUISel("租价");
                        }
                    }else {
                        commListAdapter.removeUISel("租价");
                    }
                }
            });
            lowPrice = view.findViewById(R.id.lowPrice);
            highPrice = view.findViewById(R.id.highPrice);
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing a price clears the preset grid and mPriceRange, because
                    // setCommonPrarms uses the typed pair instead. The section is unmarked only
                    // when both price fields are empty.
                    if (s.length() > 0){
                        if (mPriceGridAdapter != null){
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("租价");
                    }else {
                        if (TextUtils.isEmpty(highPrice.getText().toString())){
                            commListAdapter.removeUISel("租价");
                        }
                    }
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
                    if (s.length() > 0){
                        if (mPriceGridAdapter != null){
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("租价");
                    }else {
                        if (TextUtils.isEmpty(lowPrice.getText().toString())){
                            commListAdapter.removeUISel("租价");
                        }
                    }
                }
            });

            // 户型
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            // Room options start on item 0. A launch with from 20 also marks the option matching
            // the passed room.
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.room_range,11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            if (getArguments() != null && getArguments().getInt("from",0) == 20){
                if (mSearchParam.room != null && mSearchParam.room.size() > 0){
                    if (mCommonOptions.options.room_range != null){
                        for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                            // contains matches by substring, so every option whose text includes
                            // the passed room gets marked.
                            if (mCommonOptions.options.room_range.get(i).contains(mSearchParam.room.get(0))) {
                                mRoomGridAdapter.updateUI(i);
                            }
                        }
                    }
                }
            }

            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mRoomGridAdapter.updateUI(position);
                    List<String> room = mRoomGridAdapter.getSelectedOptions();
                    if (room != null && room.size() > 0){
                        // 不限 among the picks means no room filter. Otherwise only the first
                        // character of each option is kept; an option starting with 3 sends "3".
                        if (room.contains("不限")){
                            mRoom = null;
                        }else {
                            mRoom = new ArrayList<>();
                            for (String name : room){
                                mRoom.add(name.substring(0,1));
                            }
                        }
                    }else {
                        mRoom = null;
                    }
                    if (mRoom != null){
                        commListAdapter.updateUISel("房型");
                    }else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });

            // 面积
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range,"㎡",11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);

            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    if (range != null){
                        // t 0 with f 0 is the no-limit choice and sends nothing. t 0 with f 120
                        // becomes 120 to 999999999. Other ranges pass through unchanged, and
                        // unlike price, area values are not scaled.
                        if (Integer.parseInt(range.t) == 0){
                            if (Integer.parseInt(range.f) == 0){
                                mArchsqureRange = null;
                            }else {
                                mArchsqureRange = new Range(range.f, "999999999");
                            }
                        }else {
                            mArchsqureRange = range;
                        }
                    }else {
                        mArchsqureRange = null;
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null){
                        commListAdapter.updateUISel("面积");
                    }else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });

            lowArea = view.findViewById(R.id.lowArea);
            highArea = view.findViewById(R.id.highArea);
            lowArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing an area clears the preset grid and the picked range, in the same way
                    // as for price.
                    if (s.length() > 0){
                        if (mAreaGridAdapter != null){
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;

                        commListAdapter.updateUISel("面积");
                    }else {
                        if (TextUtils.isEmpty(highArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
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
                    if (s.length() > 0){
                        if (mAreaGridAdapter != null){
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    }else {
                        if (TextUtils.isEmpty(lowArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });

            // 朝向
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.direction,11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> direction = mDirectionListAdapter.getSelectedOptions();
                    if (direction != null && direction.size() > 0){
                        // 不限 picked together with anything else means no direction filter.
                        if (direction.contains("不限")){
                            mDirection = null;
                        }else {
                            mDirection = direction;
                        }
                    }else {
                        mDirection = null;
                    }
                    if (mDirection != null){
                        commListAdapter.updateUISel("朝向");
                    }else {
                        commListAdapter.removeUISel("朝向");
                    }

                }
            });

            // 楼层
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange,"层",11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range floor = mFloorListAdapter.getSelectedRange();
                    if (floor != null){
                        // Floors follow the area rule: an upper value of 0 means up to 999999999,
                        // and 0 to 0 means no filter.
                        if (Integer.parseInt(floor.t) == 0){
                            if (Integer.parseInt(floor.f) == 0){
                                mFloorRange = null;
                            }else {
                                mFloorRange = new Range(floor.f, "999999999");
                            }
                        }else {
                            mFloorRange = floor;
                        }
                    }else {
                        mFloorRange = null;
                    }
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null){
                        commListAdapter.updateUISel("楼层");
                    }else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMinFloorEdt = view.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = view.findViewById(R.id.edt_max_floor);
            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())){
                        if (mFloorListAdapter != null){
                            // updateUI(-1) clears the floor grid's pick once a floor is typed.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    }else {
                        if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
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
                    if (!TextUtils.isEmpty(s.toString())){
                        if (mFloorListAdapter != null){
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    }else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });
            // Makes the popup focusable on touch so the soft keyboard can open for the input fields
            View.OnTouchListener upListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    LogUtil.i("FilterLog","action="+event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        // The panel is created non-focusable, and the soft keyboard cannot reach
                        // an EditText inside it until it is made focusable; update() applies that
                        // to the showing window.
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        // The 100 ms delay gives the window time to become focusable before focus
                        // and the keyboard are requested.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        },100);
                    }
                    // Returning false lets the EditText handle the touch as usual, for example to
                    // place the cursor.
                    return false;
                }
            };

            lowPrice.setOnTouchListener(upListener);
            highPrice.setOnTouchListener(upListener);
            lowArea.setOnTouchListener(upListener);
            highArea.setOnTouchListener(upListener);
            mMinFloorEdt.setOnTouchListener(upListener);
            mMaxFloorEdt.setOnTouchListener(upListener);
            jstype = view.findViewById(R.id.jstype);
            // Role choices. The alias is the server key that becomes mOpenWay, and location
            // tianjin labels the second role 录入人.
            BaseObject s1 = new BaseObject(1, "开盘人","open_agent_id");
            BaseObject s2 ;
            if ("tianjin".equals(location)){
                s2 = new BaseObject(2, "录入人","verify_agent_id");
            }else {
                s2 = new BaseObject(2, "核盘人","verify_agent_id");
            }
            BaseObject s3 = new BaseObject(3, "维护人","protector_agent_id");
            typeObjects.clear();
            typeObjects.add(s1);
            typeObjects.add(s2);
            typeObjects.add(s3);

            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects,jstype);
                }
            });
            jsselect = view.findViewById(R.id.jsselect);
            //默认权限组织
            if (orgPermission!=null){
                jsselect.setText(orgPermission.current_org_name);
            }
            jsselect.setOnClickListener(new View.OnClickListener() {
                // Opens the department picker with request 66. With no org ids chosen, it passes
                // the user's own org for agent-level viewers and the default org ids otherwise.
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way",mOpenWay);
                    if (mOrgIds != null && mOrgIds.size() > 0){
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>)mOrgIds);
                    }else {
                        //组织视角
                        if (sourcePermission!=null && sourcePermission.list!=null && sourcePermission.list.view_org!=null){
                            if (sourcePermission.list.view_org.if_agent){
                                List<String> orgList=new ArrayList<>() ;
                                orgList.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>)orgList);
                            }else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>)defaultOrgIds);
                            }
                        }
                    }
                    startActivityForResult(intent,66);
                }
            });

            // 角色人 is marked when any org, any agent or a non-default role is set.
            if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)){
                commListAdapter.updateUISel("角色人");
            }else {
                commListAdapter.removeUISel("角色人");
            }

            numtype = view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            numObjects.clear();
            BaseObject s4 = new BaseObject(1, "房源编号","");
            BaseObject s5 = new BaseObject(1, "业主姓名","");
            BaseObject s6 = new BaseObject(1, "业主手机号","");
            numObjects.add(s4);
            numObjects.add(s5);
            numObjects.add(s6);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects,numtype);
                }
            });
            numword = view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            // A long press offers the paste popup only when the clipboard has an item. Returning
            // true consumes the long press.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0){
                        showPasteOptionPopup(numword);
                    }
                    return true;
                }
            });
            numword.setOnTouchListener(upListener);
            numword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the text unmarks 房源 only while the type is 房源编号, because another
                    // type already counts as a choice.
                    if (!TextUtils.isEmpty(s.toString())){
                        commListAdapter.updateUISel("房源");
                    }else {
                        if (TextUtils.equals(mNumType,"房源编号")){
                            commListAdapter.removeUISel("房源");
                        }
                    }
                }
            });

            // 状态
            mStatusGrid1 = view.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.saleStatus,11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // 流通 starts selected, matching init's default status. indexOf gives -1 when the server
            // list lacks it.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);

                    String staus = mStatusListAdapter1.getItem(position);
                    "未开盘".equals(staus);
                    mStatusListAdapter1.updateUI(position);
                    // A picked 未开盘 is sent as 暂缓, placed in a new list at the same position: [流通,
                    // 未开盘] becomes [流通, 暂缓]. 不限 among the picks means no status filter.
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if(mSaleStatus.size()>0){
                        if(mSaleStatus.contains("未开盘")){
                            List<String> sList = new ArrayList<>();
                            sList.addAll(mSaleStatus);
                            sList.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                            mSaleStatus = sList;
                        }
                        if (mSaleStatus.contains("不限")){
                            mSaleStatus = null;
                        }
                    }
                    if (mSaleStatus != null && mSaleStatus.size() != 0){
                        commListAdapter.updateUISel("状态");
                    }else {
                        commListAdapter.removeUISel("状态");
                    }
                }
            });
            // Marks 状态 from the start value, since mSaleStatus begins as [流通].
            if (mSaleStatus != null && mSaleStatus.size() != 0){
                commListAdapter.updateUISel("状态");
            }else {
                commListAdapter.removeUISel("状态");
            }
            // 范围
            mScopeGrid = view.findViewById(R.id.gv_scope);
            List<String> titles1 = new ArrayList<>();
            titles1 .add("不限");
            titles1.add("公共盘");
            titles1.add("收藏房源");
            titles1.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), titles1,11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);

            // For the picking launches that pass fyb, the scope starts on item 2, 收藏房源.
            if (((getArguments() != null && getArguments().getInt("from",0) == 4) || (getArguments() != null && getArguments().getInt("from",0) == 16)||(getArguments() != null && getArguments().getInt("from",0) == 20) || (getArguments() != null && getArguments().getInt("from",0) == 26)) && getArguments().getBoolean("fyb")){
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(2);
            }

            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    String title = mScopeListAdapter.getItem(position);

                    // 公共盘 and 我的房源 cancel each other, and 不限 clears all other picks. The adapter
                    // toggles the tapped item only after these steps.
                    if (title.equals("我的房源")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")){
                                mScopeStrings.remove("公共盘");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (title.equals("公共盘")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")){
                                mScopeStrings.remove("我的房源");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    if (title.equals("不限")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("不限")){
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }else {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")){
                            mScopeListAdapter.clearSelect();
                        }
                    }

                    mScopeListAdapter.updateUI(position);
                    // mScopeStrings becomes whatever the adapter reports as selected after the
                    // toggle.
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")){
                        commListAdapter.updateUISel("范围");
                    }else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // Starts as [不限] and is then replaced by the adapter's current selection, so a fyb
            // launch begins with 收藏房源 in scope.
            if (mScopeStrings == null){
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> list = mScopeListAdapter.getSelectedOptions();
            if (list != null && list.size() > 0){
                mScopeStrings.clear();
                mScopeStrings.addAll(list);
            }
            //实勘
            mSkGrid=view.findViewById(R.id.gv_sk);
            // The 不限 object carries a null alias, so picking it sets mSkType back to null.
            BaseObject bobject5 = new BaseObject(1,"不限",null);
            BaseObject bobject6 = new BaseObject(2,"已实勘", "已实勘");
            BaseObject bobject7 = new BaseObject(3,"未实勘", "未实勘");
            List<BaseObject> rList4 = new ArrayList<>();
            rList4.add(bobject5);
            rList4.add(bobject6);
            rList4.add(bobject7);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), rList4,11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    mSkType= mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)){
                        commListAdapter.removeUISel("实勘");
                    }else {
                        commListAdapter.updateUISel("实勘");
                    }

                }
            });

            //委托
            mOnlyGrid=view.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes,11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    // 委托类型 is a single choice from the server's onlyTypes, with 不限 as its neutral
                    // value.
                    mOnlyType= mOnlyListAdapter.getSelectedOption();
                    if ("不限".equals(mOnlyType)){
                        commListAdapter.removeUISel("委托类型");
                    }else {
                        commListAdapter.updateUISel("委托类型");
                    }

                }
            });
            //钥匙
            mkeyGrid=view.findViewById(R.id.gv_key);
            BaseObject bobject = new BaseObject(1,"不限",null);
            BaseObject bobject1 = new BaseObject(2,"有钥匙", "有");
            BaseObject bobject2 = new BaseObject(3,"无钥匙", "无");
            List<BaseObject> rList1 = new ArrayList<>();
            rList1.add(bobject);
            rList1.add(bobject1);
            rList1.add(bobject2);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), rList1,11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // Opens on 有钥匙 when the 有钥匙 chip set mKeyType before the panel was built.
            if(!TextUtils.isEmpty(mKeyType)){
                if ("有".equals(mKeyType)){
                    mKeyAdapter.updateStatusUI(1);
                    commListAdapter.updateUISel("钥匙");
                }
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(position);
                    mKeyType= mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)){
                        commListAdapter.removeUISel("钥匙");
                    }else {
                        commListAdapter.updateUISel("钥匙");
                    }

                }
            });

            //有无视频
            mSpGrid=view.findViewById(R.id.gv_sp);
            BaseObject bobject3 = new BaseObject(1,"不限",null);
            BaseObject bobject4 = new BaseObject(2,"有视频", "1");
            BaseObject bobject5s = new BaseObject(3,"无视频", "2");
            List<BaseObject> rList2 = new ArrayList<>();
            rList2.add(bobject3);
            rList2.add(bobject4);
            rList2.add(bobject5s);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), rList2,11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Opens on 有视频 when the 有视频 chip set mSpType to 1 before the panel was built.
            if(mSpType!=null){
                if(mSpType==1){
                    mSpAdapter.updateStatusUI(1);
                    commListAdapter.updateUISel("有无视频");
                }
            }

            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    // The alias is "1" or "2" for with or without video, and 不限's null alias
                    // clears mSpType. An alias that fails to parse leaves the previous value.
                    if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)){
                        try{
                            mSpType= Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        }catch (Exception e){

                        }

                    }else {
                        mSpType=null;
                    }

                    if (mSpType==null){
                        commListAdapter.removeUISel("有无视频");
                    }else {
                        commListAdapter.updateUISel("有无视频");
                    }

                }
            });
            //验真
            myzGrid = view.findViewById(R.id.gv_yz);
            BaseObject bobject8 = new BaseObject(1,"不限",null);
            BaseObject bobject9 = new BaseObject(2,"已验真", "已验真");
            BaseObject bobject10 = new BaseObject(3,"未验真", "未验真");
            List<BaseObject> rList5 = new ArrayList<>();
            rList5.add(bobject8);
            rList5.add(bobject9);
            rList5.add(bobject10);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), rList5,11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(position);
                    mYzType= mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)){
                        commListAdapter.removeUISel("验真");
                    }else {
                        commListAdapter.updateUISel("验真");
                    }

                }
            });
            // The 验真 section is visible only when is_yz is set, matching its entry in mTypes.
            if (is_yz){
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            }else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            //日期
            TextView txtDateType = view.findViewById(R.id.txt_date_type);
            TextView txtDateStart = view.findViewById(R.id.txt_date_start);
            TextView txtDateEnd = view.findViewById(R.id.txt_date_end);

            // The date type comes first. The start and end pickers refuse to open until mDateType
            // is set through the choice dialog.
            txtDateType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, view);
                    }
                }
            });

            txtDateStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(view, Type.YEAR_MONTH_DAY);
                }
            });

            txtDateEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(view, Type.YEAR_MONTH_DAY);
                }
            });

            // 房源等级
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.level,11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> level = mlevelListAdapter.getSelectedOptions();
                    if (level != null && level.size() > 0){
                        if (level.contains("不限")){
                            mLevelType = null;
                        }else {
                            mLevelType = level;
                        }
                    }else {
                        mLevelType = null;
                    }

                    if (mLevelType != null && mLevelType.size() != 0){
                        commListAdapter.updateUISel("房源等级");
                    }else {
                        commListAdapter.removeUISel("房源等级");
                    }

                }
            });

            // 物业类型
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.communityType,11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> usage = mUsageListAdapter.getSelectedOptions();
                    if (usage != null && usage.size() > 0){
                        if (usage.contains("不限")){
                            mCommunityType = null;
                        }else {
                            mCommunityType = usage;
                        }
                    }else {
                        mCommunityType = null;
                    }

                    if (mCommunityType != null && mCommunityType.size() != 0){
                        commListAdapter.updateUISel("物业类型");
                    }else {
                        commListAdapter.removeUISel("物业类型");
                    }

                }
            });

            // 建筑类型
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.archType,11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> type = mTypeListAdapter.getSelectedOptions();
                    if (type != null && type.size() > 0){
                        if (type.contains("不限")){
                            mArchType = null;
                        }else {
                            mArchType = type;
                        }
                    }else {
                        mArchType = null;
                    }

                    if (mArchType != null && mArchType.size() != 0){
                        commListAdapter.updateUISel("建筑类型");
                    }else {
                        commListAdapter.removeUISel("建筑类型");
                    }

                }
            });

            // 装修类型
            mZxTypeGrid = view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.decorationLevel,11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> zxtype = mZxTypeListAdapter.getSelectedOptions();
                    if (zxtype != null && zxtype.size() > 0){
                        if (zxtype.contains("不限")){
                            mZxType = null;
                        }else {
                            mZxType = zxtype;
                        }
                    }else {
                        mZxType = null;
                    }

                    if (mZxType != null && mZxType.size() != 0){
                        commListAdapter.updateUISel("装修类型");
                    }else {
                        commListAdapter.removeUISel("装修类型");
                    }

                }
            });

            // 标签
            mBqGrid = view.findViewById(R.id.bqgrid);
            // 视频房源 and VR房源 are removed from the option list itself, so the change stays for this
            // mCommonOptions object; the 有视频 and 有VR chips cover those two.
            if (mCommonOptions.options.all_tags!=null){
                if (mCommonOptions.options.all_tags.contains("视频房源")){
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")){
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }

            mBqListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.all_tags,11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> tag = mBqListAdapter.getSelectedOptions();
                    if (tag != null && tag.size() > 0){
                        if (tag.contains("不限")){
                            mBqType = null;
                        }else {
                            mBqType = tag;
                        }
                    }else {
                        mBqType = null;
                    }

                    if (mBqType != null && mBqType.size() != 0){
                        commListAdapter.updateUISel("标签");
                    }else {
                        commListAdapter.removeUISel("标签");
                    }

                }
            });
            //出租类型
            mCzlxGrid = view.findViewById(R.id.czlxgrid);
            // 不限 carries a null alias, so mCzlxType stays null until 整租 or 合租 is picked.
            mCzlxGrid.setVisibility(View.VISIBLE);
            BaseObject bobjectf = new BaseObject(1,"不限",null);
            BaseObject bobjectf1 = new BaseObject(2,"整租", "整租");
            BaseObject bobjectf2 = new BaseObject(3,"合租", "合租");

            List<BaseObject> rList10 = new ArrayList<>();
            rList10.add(bobjectf);
            rList10.add(bobjectf1);
            rList10.add(bobjectf2);
            mCzlxAdapter = new ObjectSingleListAdapter1s(getContext(), rList10,11);
            mCzlxGrid.setAdapter(mCzlxAdapter);
            mCzlxAdapter.updateUI(0);

            mCzlxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCzlxAdapter.updateStatusUI(position);
                    mCzlxType= mCzlxAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mCzlxType)){
                        commListAdapter.removeUISel("出租类型");
                    }else {
                        commListAdapter.updateUISel("出租类型");
                    }
                }
            });
            //关联情报
            mGlqbGrid=view.findViewById(R.id.glqbgrid);
            List<String> typeList = new ArrayList<>();
            typeList .add("不限");
            typeList.add("已关联");
            typeList.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), typeList,11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);

            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    mSplideType= mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)){
                        commListAdapter.removeUISel("关联情报");
                    }else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });

            //情报变动
            mQbbdGrid=view.findViewById(R.id.qbbdgrid);
            List<String> typeList1 = new ArrayList<>();
            typeList1 .add("不限");
            typeList1.add("价格变动");
            typeList1.add("房源下架");
            typeList1.add("必看好房");
            typeList1.add("其他变动");
            typeList1.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), typeList1,11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);

            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    mSplideChangeType= mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)){
                        commListAdapter.removeUISel("情报变动");
                    }else {
                        commListAdapter.updateUISel("情报变动");
                    }

                }
            });

            //装修代卖
            mZxdmGrid=view.findViewById(R.id.zxdmgrid);
            List<String> typeList2 = new ArrayList<>();
            typeList2.add("不限");
            typeList2.add("是");
            typeList2.add("否");
            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), typeList2,11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);

            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // 是 and 否 are sent as picked, and 不限 sends null.
                    if("不限".equals(mDecorateAdapter.getSelectedOption())){
                        mDecorateType=null;
                    }else {
                        mDecorateType= mDecorateAdapter.getSelectedOption();
                    }
                    if (mDecorateType==null){
                        commListAdapter.removeUISel("装修代卖");
                    }else {
                        commListAdapter.updateUISel("装修代卖");
                    }

                }
            });

            // Tapping the blank area hides the keyboard and closes the panel.
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    commonPopWindow.dismiss();
                }
            });

            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The 租价 and 房型 headers share this panel, so checkCommonInput colours both
                    // together.
                    if (checkCommonInput()){
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    LogUtil.i("FilterLog","ddddset");
                }
            });

            txtReset.setOnClickListener(new View.OnClickListener() {
                // Returns every panel section to its start state and copies that into mSearchParam
                // through setCommonPrarms, but starts no search; the list changes only after
                // confirm or another refresh. The quick chips are not changed.
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mPriceGridAdapter != null){
                        mPriceGridAdapter.updateUI1(0);
                    }
                    lowPrice.setText("");
                    highPrice.setText("");
                    commListAdapter.removeUISel("租价");
                    mPriceRange = null;//租价

                    if (mRoomGridAdapter != null){
                        mRoomGridAdapter.updateUI(0);
                    }
                    mRoom = null;
                    commListAdapter.removeUISel("房型");

                    if (mDirectionListAdapter != null){
                        mDirectionListAdapter.updateUI(0);
                    }
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");

                    if (mAreaGridAdapter != null){
                        mAreaGridAdapter.updateUI1(0);
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");

                    if (mFloorListAdapter != null){
                        mFloorListAdapter.updateUI1(0);
                    }
                    mFloorRange = null;
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    commListAdapter.removeUISel("楼层");

                    mOnlyType="不限";
                    mKeyType=null;
                    mSpType=null;
                    mSkType=null;
                    mYzType=null;
                    if(mSkAdapter!=null){
                        mSkAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("实勘");
                    if(mOnlyListAdapter!=null){
                        mOnlyListAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("委托类型");
                    if(mKeyAdapter!=null){
                        mKeyAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("钥匙");
                    if(mSpAdapter!=null){
                        mSpAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("有无视频");

                    if(mYzAdapter!=null){
                        mYzAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("验真");

                    //status
                    mSaleStatus = new ArrayList<>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null){
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null){
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    //agent

                    mOpenWay="open_agent_id";
                    jstype.setText("开盘人");
                    // Restores the scope that GetOrgPermission chose at first load.
                    mOrgIds=defaultOrgIds;
                    mAgentId =defaultAgentId;
                    if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)){
                        commListAdapter.updateUISel("角色人");
                    }else {
                        commListAdapter.removeUISel("角色人");
                    }
                    mNumType="房源编号";
                    numtype.setText("房源编号");
                    numword.setText(null);
                    numword.setHint("请输入房源编号");
                    commListAdapter.removeUISel("房源");
                    if (orgPermission!=null){
                        jsselect.setText(orgPermission.current_org_name);
                    }else {
                        jsselect.setText(null);
                    }
                    mCategory="出租";
                    mSplideType="不限";
                    mSplideChangeType="不限";
                    mDecorateType=null;

                    if(mGlqbAdapter!=null){
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if(mDecorateAdapter!=null){
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if(mQbbdAdapter!=null){
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");
                    if (mHouseTypeAdapter != null){
                        mHouseTypeAdapter.updateStatusUI(0);
                    }
                    mSearchParam.tags_selected_list=null;
                    mDateType = null;
                    mStartAt = null;
                    mEndAt = null;
                    mCommunityType = null;
                    mArchType = null;
                    mZxType = null;
                    mLevelType = null;

                    if (mUsageListAdapter != null){
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");

                    if (mTypeListAdapter != null){
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");

                    if (mZxTypeListAdapter != null){
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");

                    if (mlevelListAdapter != null){
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");

                    if (mBqListAdapter != null){
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType=null;

                    if(mCzlxAdapter!=null){
                        mCzlxAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("出租类型");
                    mCzlxType=null;

                    txtDateType.setText(null);
                    txtDateStart.setText(null);
                    txtDateEnd.setText(null);
                    commListAdapter.removeUISel("日期");

                    // All typed fields and dates are empty at this point, so none of the checks in
                    // setCommonPrarms can fail.
                    setCommonPrarms();
                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Only a valid panel closes and reloads. Otherwise setCommonPrarms has shown
                    // its toast and the panel stays open.
                    if (setCommonPrarms()){
                        // Keeps the 有视频 and 有钥匙 chips in step with the panel: each is on when
                        // has_video is 1 or is_key is 有, and off otherwise.
                        if(mSearchParam.has_video!=null){
                            if(mSearchParam.has_video==1){
                                for(BaseObject baseObject:sTypeAdapter.getData()){
                                    if("有视频".equals(baseObject.name)){
                                        baseObject.id=1;
                                    }
                                }
                            }else {
                                for(BaseObject baseObject:sTypeAdapter.getData()){
                                    if("有视频".equals(baseObject.name)){
                                        baseObject.id=0;
                                    }
                                }
                            }
                        }else {
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有视频".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        if("有".equals(mSearchParam.is_key)){
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有钥匙".equals(baseObject.name)){
                                    baseObject.id=1;
                                }
                            }
                        }else {
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有钥匙".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }

                        sTypeAdapter.notifyDataSetChanged();
                        binding.ptrHeader.autoRefresh();
                        commonPopWindow.dismiss();
                    }
                }
            });

            distView.getLocationOnScreen(new int[2]);
            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            commonPopWindow.setOutsideTouchable(false);
            // Not focusable until an edit field is tapped, and outside touches do not close it.
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        commonPopWindow.showAsDropDown(distView);
        // 200 ms after showing, the panel scrolls to the section of the header that opened it,
        // giving the views time to be laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (indexLx==1){
                    commListAdapter.updateUIS("租价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                }else if (indexLx==2){
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }

            }
        },200L);

    }


    /**
     * Builds mSearchParam from every panel field plus the quick chips. Typed pairs override the
     * presets and are checked with Integer.parseInt; a half-filled pair or a reversed pair returns
     * false with a toast. Returns true when every check passes.
     */
    private boolean setCommonPrarms(){
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        //自定义价格区间
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            String min = lowPrice.getText().toString().trim();
            String max = highPrice.getText().toString().trim();
            mSearchParam.priceRange = new Range(min, max);
        }
        //自定义面积区间
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            String min = lowArea.getText().toString().trim();
            String max = highArea.getText().toString().trim();
            mSearchParam.archsqureRange = new Range(min, max);
        }
        //自定义楼层区间
        String minfloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        // Typed floors follow the same rule: both ends are needed, and the maximum may not be
        // below the minimum, so 10 to 3 is refused.
        if (!TextUtils.isEmpty(minfloor) || !TextUtils.isEmpty(maxFloor)){
            if (TextUtils.isEmpty(minfloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minfloor)){
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minfloor,maxFloor);
        }
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        //编号  编号类型 编号内容
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.has_video = mSpType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // The scope loop stops at 不限. 收藏房源 and 公共盘 set their flags, and 我的房源 replaces agent_id
        // with the user's id, clears org_id and blanks jsselect.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String item : mScopeStrings) {
                if ("不限".equals(item)) {
                    break;
                }
                if ("收藏房源".equals(item)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(item)) {
                    mSearchParam.is_public = true;
                }
                if ("我的房源".equals(item)) {
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);

                }
            }
        }
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        // is_panorama follows the 有VR chip, not any panel section.
        for (BaseObject chip : sTypeAdapter.getData()) {
            if ("有VR".equals(chip.name) && chip.id == 1) {
                mSearchParam.is_panorama = 1;
            }
        }
        mSearchParam.is_video = 0;
        mSearchParam.tags_selected_list = null;
        // Tags are rebuilt on every call. For example [精耕房源, X] gives is_fine true and a tag list
        // of [X].
        if (mBqType != null && mBqType.size() > 0) {
            for (String item : mBqType) {
                if ("精耕房源".equals(item)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(item)||"VR房源".equals(item)||"精耕房源".equals(item)) continue;
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(item);//标签列表里 过滤掉了视频房源 VR房源 精耕房源
            }
        }
        mSearchParam.lease_type = mCzlxType;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.is_spider= mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;
        // The dates must be both set or both empty. They are yyyy-MM-dd strings, which sort in
        // date order, so a start equal to the end passes.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }
    private boolean checkCommonInput(){
        // True when any panel field differs from its start value. Because init sets mSaleStatus to
        // [流通], it returns true until the status is cleared, which matches init drawing both
        // headers in the active colour.
        if ((mRoom == null||mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim()) &&
                (mDirection == null || mDirection.size() == 0) &&mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()) &&
                mPriceRange == null && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim()) &&
                (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限") && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) &&
                (mSaleStatus == null || mSaleStatus.size() == 0) && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null && TextUtils.isEmpty(numword.getText().toString())
                && (TextUtils.equals(mCategory, "出租")) &&  TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) &&
                ((mCommunityType == null || mCommunityType.size() == 0)&& (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0) && TextUtils.isEmpty(mCzlxType)
                && ("不限".equals(mSplideType)) && ("不限".equals(mSplideChangeType)) && mDecorateType == null
                )) {
            return false;
        }
        return true;
    }
    private void showPaixuPopWindow(View parent) {
        // Sort options come from mCommonOptions.new_source_order.rent and are laid out in two
        // columns. An item with an empty title is inserted after 默认排序 as a spacer, and
        // RecyInfoAdapter ignores taps on it.
        if (pxPopWindow == null) {
            Context context = getContext();
            pxPopWindow = new PopupWindow(context);
            View view = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(view);
            //加载数据
            pxRecyclerView = (RecyclerView) view.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            Context mcontext = getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 2);
            pxRecyclerView.setLayoutManager(layoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
            ArrayList<HouseSortBean> mlist = new ArrayList<>();
            mlist.addAll(mCommonOptions.new_source_order.rent.默认排序);
            HouseSortBean mEmptyItem = new HouseSortBean();
            mEmptyItem.title = "";
            mlist.add(mEmptyItem);
            mlist.addAll(mCommonOptions.new_source_order.rent.跟进时间);
            mlist.addAll(mCommonOptions.new_source_order.rent.租金);
            mlist.addAll(mCommonOptions.new_source_order.rent.租金涨跌);
            mlist.addAll(mCommonOptions.new_source_order.rent.面积);

            pxAdapter = new RecyInfoAdapter(mlist);
            pxRecyclerView.setAdapter(pxAdapter);
            //点击空白区域
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    pxPopWindow.dismiss();
                }
            });
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Unlike the other panels, this one is focusable and closes on an outside touch.
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//键盘窗口大小应随着 pop 窗口大小变化
        }
        pxPopWindow.showAsDropDown(parent);
    }

    @Override
    protected void registerEvents() {

        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputSoft(view);

                // Each header closes the other popups before toggling its own.
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(view);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("rent_filter", "enter=");
                // Without options the panel cannot be built, so this tap only starts the options
                // request.
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                // A second tap on the same header closes the panel. A tap coming from the other
                // header sets indexLx and shows the panel for that section.
                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1) {
                    LogUtil.i("rent_filter" , "dimsss");
                    commonPopWindow.dismiss();
                } else {
                    indexLx = 1;
                    showCommonPopWindow(view);
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                    commonPopWindow.dismiss();

                } else {
                    indexLx = 2;
                    showCommonPopWindow(view);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                showPaixuPopWindow(view);

                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current community, building, unit and door so the search screen can
                // prefill them; the result comes back as request 6.
                Intent i = new Intent(getContext(), SearchHouseActivity1.class);
                i.putExtra("name", mSearchParam.communityName);
                i.putExtra("rid", mSearchParam.ridgepole);
                i.putExtra("unit", mSearchParam.unity);
                i.putExtra("reppleid", mSearchParam.ridgepole_id);
                i.putExtra("door", mSearchParam.doorName);
                i.putExtra("door1", door1);
                i.putExtra("csid", csid);
                startActivityForResult(i, 6);
            }
        });

        // Starts the first refresh once the list has been laid out, then removes the listener.
        binding.recyclelist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                binding.ptrHeader.autoRefresh();
                binding.ptrHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

            @Override
            public void onSelect(List<String> selectTexts, View v, int clickTimes) {
            	// Joins the picked texts, each followed by a space, into the tapped TextView.
            	if(v instanceof TextView && selectTexts.size() > 0) {
            		String selectOpions = "";
                    for(String option : selectTexts) {
                    	selectOpions += option + " ";
                    }
                    
                    ((TextView) v).setText(selectOpions);
            	}
            	
                setOptions(v, selectTexts);
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> selectPairObjects, View v, int clickTimes) {

                // The first picked name goes into the tapped view, then the view id decides which
                // field takes the pick.
                if (v instanceof TextView) {
                    ((TextView) v).setText(selectPairObjects.get(0).name);
                }

                switch (v.getId()) {
                    case R.id.numtype:
                        mNumType = selectPairObjects.get(0).name;

                        // The hint follows the number type. Anything that is not 房源编号 or 业主姓名 gets
                        // the phone-number hint.
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }

                        // 房源 counts as set when the type is not 房源编号 or when text is present.
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }

                        break;
                    case R.id.jstype:
                        // jstype sets the role key from the alias. 角色人 stays marked while any org
                        // or agent is set, and otherwise only for a role other than open_agent_id.
                        mOpenWay = selectPairObjects.get(0).alias;
                        if(mOrgIds == null || mOrgIds.size() == 0) {
                            if (TextUtils.isEmpty(mAgentId)) {
                                if ("open_agent_id".equals(mOpenWay)) {
                                    commListAdapter.removeUISel("角色人");
                                } else {
                                    commListAdapter.updateUISel("角色人");
                                }
                            } else {
                                commListAdapter.updateUISel("角色人");
                            }
                        } else {
                            commListAdapter.updateUISel("角色人");
                        }

                        break;
                    case R.id.txt_date_type:
                        // The date type is stored by its alias, and 日期 is marked even before any
                        // date is picked.
                        mDateType = selectPairObjects.get(0).alias;
                        commListAdapter.updateUISel("日期");

                        break;
                }

            }
        });

    }

    private void setOptions(View v, List<String> selectTexts) {
        v.getId();
    }


    // 启动时间选择器
    private void showTimePicker(final View v, final Type aType) {
        // Allows dates from 70 years back to 10 years ahead and opens on today. The picked day is
        // formatted as yyyy-MM-dd and stored as mStartAt or mEndAt, depending on the tapped view's
        // id.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // 选择的日期值

                        String text = "";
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
                        commListAdapter.updateUISel("日期");
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(aType)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    // usetoast 为 true 时另外查询并提示房源总数
    private void search(boolean usetoast) {

        // The category and adapterCategory are taken from mCategory before each request.
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                // The refresh header is closed before the code check, so it stops even when
                // checkCode rejects the result.
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }

                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                if (response.response.code() == 200) {
                    mIsSearch = true;
                    getHouseListResult = response.result;

                    // Server code 1001 comes with a message shown in the centre, and the list is
                    // left unchanged.
                    if (getHouseListResult.code == 1001) {
                        AlertToastCenter(getHouseListResult.message);
                        return;
                    }

                    // The total count comes from a second request, made only for searches that ask
                    // for it.
                    if (usetoast) {
                       searchCounter();
                    }

                    // Page 1 replaces the list and later pages append to it. A page shorter than
                    // page_size ends load-more: with page_size 20, a page of 12 rows stops further
                    // loading.
                    if (currentPage == 1) {
                        mListAdapter.setList(getHouseListResult.getHouseinfo());
                    } else {
                        mListAdapter.addData(getHouseListResult.getHouseinfo());
                    }


                    if (mListAdapter.getData().size() == 0) {
                        mListAdapter.setEmptyView(getEmptyDataView(binding.recyclelist));
                    }
                    if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                        mListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // currentPage now names the next page to load.
                    currentPage++;
                    // 缓存当前已加载的列表
                    GetHouseListResult getOldHouseListResult = new GetHouseListResult();
                    getOldHouseListResult.setHouseinfo(mListAdapter.getData());
                    PreferenceUtils.writeStrConfig("rent_house_cache", GsonUtil.objectToJson(getOldHouseListResult), getContext());
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {
                // Returns at once when the fragment is detached, because the callback can arrive
                // after the view is gone.
                if(getActivity() == null || !isAdded()) return;
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }
                mListAdapter.getLoadMoreModule().loadMoreFail();
                AlertToast(R.string.network_error);
            }
        });
    }

    private void searchCounter() {
        // Asks for the total with the same params and the page just loaded, since search calls
        // this before advancing currentPage. The total is shown as a toast, and failures are
        // silent.
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {

                if (response.response.code() == 200 && response.result != null) {
                    AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {

            }
        });
    }

    // 获取区域数据
    private void getDistrictList() {
        // The city id falls back to 159 when none is stored. The district adapter is created on
        // the first answer and refilled on later ones.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159)+"";
        mCommonRequest.getDistrictList(cityId, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();

                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
                        mDistrictList.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDataSource(response.result.getDistrictList());
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {
                AlertToast(R.string.network_error);
            }
        });
    }

    private void getBusinessList(int parentId) {
        String token =  PreferenceUtils.readStrConfig("token",getContext(),"");
        // Loads the businesses of one district into the second column, creating its adapter on the
        // first answer and showing the column only on HTTP 200.
        mCommonRequest.getBusinessList(Integer.toString(parentId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), httpResponse.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(httpResponse.result.getBusinesslist());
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

    private void dissmissShareWindow() {
        // Sets the field to null so the next shareOperation builds a fresh popup.
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    private void shareOperation(int position) {
        // Builds a new bottom share popup for the house at position each time. Each entry runs its
        // flow with that position.
        dissmissShareWindow();
        View popupView = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) popupView.findViewById(R.id.jrkfd);
        TextView wx = (TextView) popupView.findViewById(R.id.wx);
        TextView pyq = (TextView) popupView.findViewById(R.id.pyq);
        TextView hbfx = (TextView) popupView.findViewById(R.id.hbfx);
        TextView fzwa = (TextView) popupView.findViewById(R.id.fzwa);
        TextView lj = (TextView) popupView.findViewById(R.id.lj);
        ((LinearLayout) popupView.findViewById(R.id.line)).setVisibility(View.VISIBLE);
        TextView douyin = (TextView) popupView.findViewById(R.id.douyin);

        TextView tvfzwa = (TextView) popupView.findViewById(R.id.fzwa);

        ImageView cancleImage = (ImageView) popupView.findViewById(R.id.cancle);
       TextView ai = (TextView) popupView.findViewById(R.id.ai);
       LinearLayout linear = (LinearLayout) popupView.findViewById(R.id.lineai);

        View blanktView = popupView.findViewById(R.id.blank);

        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKfd(position);
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxwx(position);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxpyq(position);
            }
        });

        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxhb(position);
            }
        });


        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxdk(position,"");
            }
        });
        tvfzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fzwa entry opens the same media screen as douyin, with an index of "1"
                // added.
                fxdk(position,"1");
            }
        });
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });


         // The AI row is hidden for locations yping and hkb but still takes its space.
         linear.setVisibility(View.VISIBLE);
        if ("yping".equals(location) || "hkb".equals(location)) {
            linear.setVisibility(View.INVISIBLE);
        }

        popupView.measure(0, 0);
        cancleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        blanktView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // Focusable popup shown at the bottom of the activity's decor view.
        popWindowShare = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // 设置好参数之后再show
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void fxdk(int position,String index) {
        // Collects the house's videos first, then its photos, as PictureBean items for
        // ShareDouYinActivity. index is passed only when it is not empty.
        List<PictureBean> picturs = new ArrayList<>();
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video video : mListAdapter.getData().get(position).all_video_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(video.link);
                pictureBean.sptp = video.cover_link;
                pictureBean.setTitle("视频");
                picturs.add(pictureBean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo photo : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(photo.url);
                pictureBean.setTitle("图片");
                pictureBean.finished_url = photo.finished_url;
                pictureBean.can_source_pic_single_download = photo.can_source_pic_single_download;
                picturs.add(pictureBean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) picturs);
        if(!TextUtils.isEmpty(index)){
            intent.putExtra("index",index);
        }
        startActivity(intent);
    }

    private void fxpyq(int position) {
        // showShare1 must run first, because it sets contentPluss, which goes into the content
        // extra.
        showShare1(position);
        String content = mListAdapter.getData().get(position).communityName + "\n" +
                mListAdapter.getData().get(position).getRoomType() + " " +
                mListAdapter.getData().get(position).getArchSquare() + "㎡ " +
                mListAdapter.getData().get(position).getPrice();
        Intent fxwx = new Intent(getContext(), ShareQqActivity.class);
        fxwx.putExtra("title", mListAdapter.getData().get(position).communityName);
        fxwx.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        fxwx.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        fxwx.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        fxwx.putExtra("price", mListAdapter.getData().get(position).getPrice());
        fxwx.putExtra("address", mListAdapter.getData().get(position).property_address);
        fxwx.putExtra("content", contentPluss);
        fxwx.putExtra("houseid", mListAdapter.getData().get(position).getId());
        fxwx.putExtra("curl", mListAdapter.getData().get(position).img_url);
        fxwx.putExtra("show", mListAdapter.getData().get(position).getTitle());
        fxwx.putExtra("type", "出租");
        fxwx.putExtra("index", "pyq");
        startActivity(fxwx);
    }

    private void fxhb(int position) {
        // Opens the poster screen with the VIP flag, the poster templates from getNewHb, the
        // house's picture URLs and the house itself.
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("bz", 2);
        intent.putExtra("pics", (Serializable) singleBeanList);
        ArrayList<String> strings = new ArrayList<>();
        for(GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics){
            strings.add(pic.url);
        }
        intent.putStringArrayListExtra("urls",strings);
        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }

    private void fxwx(int position) {
        // showShare1 runs first to set contentPluss for the content extra.
        showShare1(position);
        Intent fxwx = new Intent(getContext(), ShareWxActivity.class);
        fxwx.putExtra("houseid", mListAdapter.getData().get(position).getId());
        fxwx.putExtra("title", mListAdapter.getData().get(position).communityName);
        fxwx.putExtra("address", mListAdapter.getData().get(position).property_address);
        fxwx.putExtra("content", contentPluss);
        fxwx.putExtra("type", mCategory);
        fxwx.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(fxwx);
    }

    private void showShare1(int po) {
        // Builds contentPluss from community, room type, area and price, followed by the rate
        // star. When base_url contains jinse, a fee line replaces the price and the rating.
        String baseurl = PreferenceUtils.readStrConfig("base_url", getContext(), "https://erp.example/AppErp/erp/");
        boolean jinse = false;
        if (!TextUtils.isEmpty(baseurl)&&baseurl.contains("jinse")) {
            jinse = true;
        }

        String url;
        int userid = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        url = PreferenceUtils.readStrConfig("share_link", getContext()) + mListAdapter.getData().get(po).getId() + "/a/" + userid;

        String content = mListAdapter.getData().get(po).communityName + "\n" +
                mListAdapter.getData().get(po).getRoomType() + " " +
                mListAdapter.getData().get(po).getArchSquare() + "㎡ " +
                mListAdapter.getData().get(po).getPrice();
        if (!jinse) {
            contentPluss = content + "\n综合评级: " + mListAdapter.getData().get(po).getRateStar();
        } else {
            contentPluss = mListAdapter.getData().get(po).communityName + "\n" +
                    mListAdapter.getData().get(po).getRoomType() + " " +
                    mListAdapter.getData().get(po).getArchSquare() + "㎡ " +
                    "\n" + "样例房产中介费1%";
        }
    }

    private void getKfd(int position) {
        // Loads the viewing lists of category 出租 and, on HTTP 200, shows them for this house.
        // Failures are silent.
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出租",KfdEntity.class, new OkHttpCallback<KfdEntity>() {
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

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    private void showJfkfd(int position) {
        // Builds a new bottom popup listing datas. 新建 opens KfdAddActivity with this house, and
        // tapping a list adds the house to it.
        dissmissKfdWindow();
        View popupView = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) popupView.findViewById(R.id.xj);
        ListView list = (ListView) popupView.findViewById(R.id.list);
        ImageView cancleImage = (ImageView) popupView.findViewById(R.id.cancle);
        View blanktView = popupView.findViewById(R.id.blank);
        TextView txtkfd = (TextView) popupView.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出租类型的看房单");
        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A house already in the chosen list, matched by id in sourceInfo, is refused with
                // a toast; otherwise bcKfd saves the list with this house added.
                KfdEntity.Data data = kfdAdapter.getItem(i);
                String houseid = mListAdapter.getData().get(position).getId() + "";
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    if (sourceInfo.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data, houseid);
            }
        });
        popupView.measure(0, 0);
        cancleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        blanktView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        popWindowKfd = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        // 设置好参数之后再show
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bcKfd(KfdEntity.Data data, String houseid) {
        // Resubmits the whole list: its existing source_ids plus the new house id, with title and
        // content unchanged. Success needs both HTTP 200 and code 1000.
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出租";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(houseid);
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id,kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if(httpResponse.response.code()==200&&httpResponse.result.code==1000){
                    AlertToast("已添加成功");
                    dissmissKfdWindow();
                } else {
                    AlertToast("添加失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    public void hideWindow() {
        // Called when the fragment is hidden; it closes whichever of the two filter popups is
        // showing.
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {

            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    //输入框不能输入空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Drops an input whose text is exactly one space; longer pasted text that contains spaces
        // passes. setFilters replaces any filters already set on the field.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    private void showPasteOptionPopup(EditText view) {
        // A new small popup is created on each long press and shown 10 px below the field.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_niantie, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(10f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView pasteButton = popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle paste action
                performPasteAction(view);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(view, 0, 10);
    }

    private void performPasteAction(EditText view) {
        // Replaces the field's text with the first clipboard item; a null text is skipped.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText != null) {
                view.setText(clipText.toString());
            }
        }
    }

    /**
     * Adapter for the quick chips. Each BaseObject's id is its on/off state (1 on, 0 off) and is
     * changed in place, so setCommonPrarms and the panel confirm read and write the same objects.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;
        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            BaseObject r = lists.get(position);
            holder.name.setText(r.name);

            // An id of 0 draws the grey outline, and any other id draws the filled active style.
            if (r.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            }else{
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap flips this chip, the loop below applies every chip's state, and
                    // refreshData then reloads the list.
                    if (r.id == 0) {
                        r.id = 1;
                        notifyDataSetChanged();
                    }else if (r.id == 1) {
                        r.id = 0;
                        notifyDataSetChanged();
                    }

                    // Sync the search params and the related filter adapters with every item's state
                    for (BaseObject d : lists) {
                        if (d.id == 1) {
                            if ("有视频".equals(d.name)) {
                                mSpType = 1;
                                mSearchParam.has_video =  mSpType;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }

                                if (commListAdapter!=null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            }else if ("有钥匙".equals(d.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key =  mKeyType;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter!=null) {
                                    commListAdapter.updateUISel("钥匙");
                                }
                            }else if("有VR".equals(d.name)){
                                mSearchParam.is_panorama = 1;
                            }else if("有图片".equals(d.name)){
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            // Turning off 有视频 or 有钥匙 clears the panel value only when the panel
                            // holds the value this chip sets, so 无视频 or 无钥匙 picked in the panel is
                            // kept.
                            if ("有视频".equals(d.name) && Integer.valueOf(1).equals(mSpType)) {
                                mSpType = null;
                                mSearchParam.has_video =  mSpType;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }

                                if (commListAdapter!=null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            }else if ("有钥匙".equals(d.name) && "有".equals(mKeyType)) {
                                mKeyType = null;
                                mSearchParam.is_key =  mKeyType;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter!=null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            }else if("有VR".equals(d.name)){
                                mSearchParam.is_panorama = 0;
                            }else if("有图片".equals(d.name)){
                                mSearchParam.if_pic = 0;
                            }
                        }
                    }
                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
    /**
     * Adapter for the sort options. isSelected marks the chosen option, and after a tap at most
     * one option is marked.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;
        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HouseSortBean r = lists.get(position);
            holder.name.setText(r.title);

            if (r.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty-title spacer does nothing. Any other tap clears all marks, sets
                    // order and direction_x from the option's key and value, closes the popup and
                    // reloads.
                    if (!"".equals(r.title)) {
                        for (HouseSortBean bean :lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = r.key;
                        mSearchParam.direction_x = r.value;
                        r.isSelected = true;
                        notifyDataSetChanged();
                        pxPopWindow.dismiss();
                        refreshData();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }


}
