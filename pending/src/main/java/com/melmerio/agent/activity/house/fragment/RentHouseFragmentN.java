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

/**
 * 出租房源
 */
public class RentHouseFragmentN extends BaseFragment {
    private List<String> uuidList = new ArrayList<>();

    /**
     * Five filter header titles.
     */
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
     * This one search parameter object is changed in place by the location result, and the old
     * values are cleared field by field.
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

    private List<String> mRoom, mArchType, mSaleStatus, mDirection, mZxType,
            mLevelType, mCommunityType, mBqType;
    private Integer mSpType;
    private RentRangListAdapter1 mPriceGridAdapter;
    private RangListAdapter1 mAreaGridAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;

    private Range mArchsqureRange;
    private Range mPriceRange;
    private Range mFloorRange;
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
     * This is the default open way, which is replaced by the "way" extra in the 66 result. It is
     * matched against BaseObject.alias to pick the label shown in jstype.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private PopupWindow commonPopWindow;
    private String mAgentId;
    /**
     * "不限" is the unrestricted starting value.
     */
    private String mSplideType = "不限";

    /**
     * 房屋装修类型
     */
    private String mDecorateType = null;
    /**
     * "不限" is the unrestricted starting value for the changed type.
     */
    private String mSplideChangeType = "不限";
    /**
     * Fixed to "出租", because this fragment lists rentals only.
     */
    private String mCategory = "出租";
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    List<HouseSortBean> selectionList = new ArrayList();

    private UserInfo userInfo;

    List<BaseObject> typeObjects = new ArrayList();
    List<BaseObject> numObjects = new ArrayList();

    private String adapterCategory;
    private String agent;
    private BindEntity bindEntity;
    private FragmentHouseListNBinding binding;
    private Bundle bundle;
    private ListNameAdapter commListAdapter;
    private String contentPluss;
    private String csid;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private String door1;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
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
    private ValuePairSelectorDialog mValuePairDialog;
    private String mYzType;
    private HousePaixuAdaper mjAdapter;
    private NoScrollGridView mjGrid;
    private HousePaixuAdaper mrpxAdapter;
    private NoScrollGridView mrpxGrid;
    private TextView numtype;
    private ClearEditText numword;
    private String org_2;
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
    private boolean isFirst = true;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private int indexLx = -1;
    public List<String> mTypes = new ArrayList<>();
    private boolean isProgrammaticScroll = false;
    private int index = -1;
    private boolean isCall = false;
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdParam kfdParam = new KfdParam();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime holds exactly
        // one registration. EventBus throws if the same subscriber is registered twice, so this
        // call must stay paired with the unregister.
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
     * Runs on the main thread because it closes a row's swipe view and reloads the list. A
     * negative pos skips the close step and only refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean bean) {
        // Any exception in the close step, such as a null row view, is swallowed and also skips
        // refreshData() below.
        try {
            int pos = bean.getPos();
            if (pos >= 0) {
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                }
            }
            refreshData();
        } catch (Exception e) {
        }
    }

    private void getCachedHouses() {
        // The cached list is shown only when the "fyb" argument is absent or false. Null arguments
        // count as absent.
        if (getArguments() == null || !getArguments().getBoolean("fyb", false)) {
            String houseCache = PreferenceUtils.readStrConfig("rent_house_cache", getContext());
            // An empty cache, or JSON that yields no result or no houseinfo, leaves the adapter as
            // it was.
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
        // onActivityCreated comes after onCreateView, so binding already exists when the cached
        // list is shown.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment closes its popups first, so none stay on screen while it is hidden.
        if (hidden) {
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result codes 2 and 3 both trigger a pull-to-refresh. Any other code leaves the
                // list unchanged.
                if (resultCode == 2 || resultCode == 3) {
                    binding.ptrHeader.autoRefresh();
                }
                break;
            case 3:
                // The result code is not checked here. The photo is used only if the path is
                // non-empty and the file exists on disk.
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
                    List<String> recentPhotoItems = data.getStringArrayListExtra("select_result");
                    // A missing or empty selection uploads nothing and shows a toast instead.
                    if (recentPhotoItems != null && recentPhotoItems.size() > 0) {
                        // The returned list becomes the upload list itself, replacing any earlier
                        // paths.
                        mTableImgPaths = recentPhotoItems;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 6:
                // Only result code 2 with data applies the chosen location.
                if (resultCode == 2) {
                    if (data != null) {
                        csid = data.getStringExtra("csid");
                        String name = data.getStringExtra("name");
                        // Each returned field is copied when non-empty and set to null otherwise,
                        // so an earlier community, building, unit or door does not carry into the
                        // new search.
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
                        // door1 is stored as returned, even when null or empty.
                        door1 = data.getStringExtra("door1");
                        if (!TextUtils.isEmpty(floor)) {
                            mSearchParam.doorName = floor;
                        } else {
                            mSearchParam.doorName = null;
                        }
                        // The refresh starts only after all search fields above are set, so the
                        // request uses the new location.
                        binding.ptrHeader.autoRefresh();
                    }
                }
                break;
            case 66:
                if (resultCode == 1) {
                    if (data != null) {
                        // A new org/agent choice clears the "more" reset flag.
                        mIsMoreDeReset = false;
                        mOpenWay = data.getStringExtra("way");

                        // The returned way is matched against each option's alias. The first match
                        // sets the label, and no match leaves the label unchanged.
                        for (BaseObject object : typeObjects) {
                            if (mOpenWay.equals(object.alias)) {
                                jstype.setText(object.name);
                                break;
                            }
                        }

                        List<String> ids = data.getStringArrayListExtra("orgid");
                        // Org and agent values are replaced only when at least one org id comes
                        // back. An empty or missing list keeps the previous choice.
                        if (ids != null && ids.size() != 0) {
                            mOrgIds = ids;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");
                            // The title is the org name, plus "/agent" when an agent was picked.
                            // For example, org "A" and agent "B" give "A/B".
                            String title = "" + org_2;
                            if (!TextUtils.isEmpty(agent)) {
                                title += "/" + agent;
                            }
                            if (!TextUtils.isEmpty(title)) {
                                jsselect.setText(title);
                                // Picking an org or agent removes the "我的房源" scope option. The
                                // adapter is notified so the scope grid redraws.
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                jsselect.setText(null);
                            }
                            // Marks "角色人" as the selected entry in the name list.
                            commListAdapter.updateUISel("角色人");
                        }
                    }
                }
                break;
            case 68:
                // Only result code 1 with data updates the note text.
                if (resultCode == 1 && data != null) {
                    String name = data.getStringExtra("str");
                    note.setText(name);
                }
                break;
            case 166:
                // Result code 2 triggers a pull-to-refresh.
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
        // Paging restarts from the first page on both paths.
        currentPage = 1;
        // The first refresh loads org permissions instead of searching directly. Later refreshes
        // go straight to search(true). Errors from the permission load are swallowed.
        if (isFirst) {
            try {
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
    }


}
