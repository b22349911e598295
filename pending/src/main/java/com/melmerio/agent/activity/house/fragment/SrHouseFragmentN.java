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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.activity.house.entity.PositionBean;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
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
 * House list page with area, house, business, more and sort filter popups. It shows cached houses
 * first, then reloads, and reloads again on PositionBean events and on results from picker
 * screens.
 */
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe

{

    private TextView txtYz, txtReset, txtDate, txtCzlx, txtJzlx, txtFangyuan, txtFloor, txtFangxing, txtMianji, txtWylx, txtPrice, txtDanjia, txtOnly, txtLevel, txtScope, txtZxdm, txtKey, txtStatus, txtConfirm, txtBq, txtSp, txtSk, txtZxlx, txtQbbd, txtDirection, txtGlqb, txtRole;
    private String door1;
    private NoScrollGridView myzGrid, mlevelGrid, mScopeGrid, mOnlyGrid, mjGrid, zjGrid, sjzdGrid, zjzdGrid, sjGrid, mrpxGrid, mQbbdGrid, mGlqbGrid, mZxdmGrid, mkeyGrid, mSpGrid, mSkGrid, mZxTypeGrid, gjsjGrid;
    private ObjectSingleListAdapter1s mYzAdapter, mSpAdapter, mSkAdapter, mKeyAdapter;
    OptionMultiListAdapter2s mDirectionListAdapter, mScopeListAdapter, mlevelListAdapter, mZxTypeListAdapter, mBqListAdapter;
    private TextView jstype, jsselect;
    private LinearLayout lyz;
    private TextView moreReset, ywReset, fwReset, areaReset, priceReset, departmentReset;
    private ListNameAdapter commListAdapter;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private ListView listView;
    private ClearEditText numword;
    private TextView numtype, department;

    private ListView mCommunityList, mDistrictList, mBusinessList;
    private ListView mTypeList;
    private PopupWindow pxPopWindow;
    private RecyInfoAdapter pxAdapter;
    private HousePaixuAdaper sjAdapter, zjAdapter, mrpxAdapter, sjzdAdapter, zjzdAdapter, gjsjAdapter, mjAdapter;

    private FragmentHouseListN1Binding binding;
    private String[] mFilterHeader = new String[]{"区域", "房屋", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);
    AreaFilterCommunityAdapter mCommunityAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    OptionMultiListAdapter2s mTypeListAdapter, mUsageListAdapter, mStatusListAdapter1;
    RangListAdapter1 mFloorListAdapter;
    private OptionSingleListAdapter2s mDecorateAdapter, mQbbdAdapter, mGlqbAdapter;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private OptionSingleListAdapter mOpenStatusListAdapter;


    //房源列表
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();

    public HouseListAdapter33 mListAdapter;
    private CustomDialog.Builder builder;

    private String adapterCategory;
    /**
     * Pages are counted from 1. mTotalPage starts at 1 so a single page is assumed until a
     * response says otherwise.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private String nextPageUrl;
    // 修改过的搜索参数;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private PopupWindow quyuPopWindow;
    private PopupWindow commonPopWindow;
    private NoScrollGridView mAreaGridView, mPriceUnitGridView, mPriceGridView, mFloorGrid;
    private RangListAdapter1 mAreaGridAdapter;
    private PopupWindow mAppointPopupWindow;
    private List<String> mSaleStatus;
    private List<String> mCommunityType;
    private List<String> mDirection;
    private List<String> mBqType;
    private List<String> mZxType;
    private List<String> mRoom, mLevelType;
    private List<String> mArchType;
    private List<String> mBussinessID, mCommunityID;
    private List<String> mScopeStrings;
    private String mDistrictID;
    private List<District> mDistricts;
    private Range mPriceRange;
    private Range mArchsqureRange, mPriceUnitRange;
    private Range mFloorRange;

    private RangListAdapter1 mPriceGridAdapter;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private EditText lowPrice, highPrice, lowArea, highArea, lowUnitPrice, highUnitPrice;
    private NoScrollGridView mTypeGrid, mUsageGrid, mStatusGrid1, mRoomRangeGridView;
    private NoScrollGridView mHouseTypeGrid, mDirectionGrid, mBqGrid, mOpenStatusGrid;
    private EditText mMinFloorEdt, mMaxFloorEdt;
    private ValuePairSelectorDialog mValuePairDialog;
    OptionsDialog mOptionsDialog;
    private String mKeyType, mNumType, mDateType;
    private String mStartAt, mEndAt;
    private STypeAdapter sTypeAdapter;
    private RecyclerView pxRecyclerView;
    private NestedScrollView scrollView;
    List<HouseSortBean> selectionList = new ArrayList<HouseSortBean>();


    private String mCategory = "租售";
    private CommonRequest mCommonRequest;
    CommonOptions mCommonOptions;

    private HouseRequest mHouseRequest;
    private CommunityRequest mCommunityRequest;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private SettingNetRequest mSettingNetRequest;
    /**
     * Default scope field; replaced by the "way" extra from request 66.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mAgentId; // 过滤参数，记录选择的人员编号
    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private UserInfo userInfo;
    private String org_2;
    private String agent, csid;
    private String mSplideType = "不限";
    /**
     * Keep null distinct from "不限": null means no decoration filter was set, while mSplideType and
     * mSplideChangeType start at the literal "不限".
     */
    private String mDecorateType = null;//不限是string null是null不一样
    private String mSplideChangeType = "不限";
    List<BaseObject> typeObjects = new ArrayList<>();
    List<BaseObject> numObjects = new ArrayList<>();
    private String isSelectedSingle;
    private String location;
    private boolean isFirst = true;
    /**
     * -1 means no row's swipe menu is recorded as open.
     */
    private int selPos = -1;
    public List<String> mTypes = new ArrayList<>();
    private boolean isProgrammaticScroll = false;
    private int indexLx = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        EventBus.getDefault().register(this);
        binding = FragmentHouseListN1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView. Each new view registers
        // again, and EventBus throws if a subscriber is registered twice, so every destroyed view
        // must unregister first. Unregistering also stops events reaching a fragment with no
        // binding.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because the handler touches the list view. A negative position
     * skips opening a swipe menu but still refreshes. Any exception ends handling silently, so a
     * failure in smoothOpenMenu also skips refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean bean) {
        try {
            int pos = bean.getPos();
            if (pos >= 0) {
                binding.list.smoothOpenMenu(pos);//当pos为position时,需要一个滑动过程
            }
            refreshData();
        } catch (Exception e) {

        }
    }


    private boolean is_yz;
    private String mOnlyType;
    private String mYzType, mSkType;
    private Integer mSpType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        getCachedHouses();
        // Posted so the refresh starts after the refresh layout is attached and laid out. The
        // cached list from getCachedHouses is already shown by then, so the user sees old rows
        // while new ones load.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.refresh();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.list.smoothOpenMenu(selPos);//当pos为position时,需要一个滑动过程
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Open filter popups are dismissed when the fragment is hidden, so they do not stay over
        // another page.
        if (hidden) {
            LogUtil.i("wangbo", "hiidddeen");
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    public void hideWindow() {
        if ((quyuPopWindow != null) && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if ((commonPopWindow != null) && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCodes, resultCode, data);
        switch (requestCodes) {
            case 166:
                if (resultCode == 2) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 5:
                if (data != null) {
                    ArrayList<String> chooseList = data.getStringArrayListExtra("select_result");
                    // An empty or missing selection only shows a prompt and uploads nothing.
                    if (chooseList != null && chooseList.size() > 0) {
                        mTableImgPaths = chooseList;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 3:
                // Only an existing file at the camera path is uploaded. If mTableImgPaths is null,
                // the list is not refilled, but uploadImage still runs.
                if (camerePath1 != null && !camerePath1.equals("")) {
                    File f = new File(camerePath1);
                    if (f.exists()) {
                        if (mTableImgPaths != null) {
                            mTableImgPaths.clear();
                            mTableImgPaths.add(camerePath1);
                        }
                        uploadImage();
                    }
                }
                break;
            case 1:

                // Result codes 2 and 3 both mean the list must reload. Any other code leaves it as
                // is.
                if (resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 68:
                if (resultCode == 1) {
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    if (data == null) {
                        return;
                    }
                    String flow = data.getStringExtra("str");
                    note.setText(flow);
                }
                break;
            case 6:
                if (resultCode == 2 && data != null) {
                    // Every extra is either copied or reset to null. Clearing a choice in the
                    // picker therefore also clears the stale filter, instead of keeping the last
                    // value.
                    csid = data.getStringExtra("csid");
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) {
                        mSearchParam.communityName = name;
                        binding.searchlp.setText(mSearchParam.communityName);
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
                    String reppleID = data.getStringExtra("reppleid");
                    if (!TextUtils.isEmpty(reppleID)) {
                        mSearchParam.ridgepole_id = reppleID;
                    } else {
                        mSearchParam.ridgepole_id = null;
                    }

                    String unitName = data.getStringExtra("unit");
                    if (!TextUtils.isEmpty(unitName)) {
                        mSearchParam.unity = unitName;
                    } else {
                        mSearchParam.unity = null;
                    }
                    String doorName = data.getStringExtra("door");
                    // door1 is stored as returned, even when null or empty, unlike the fields
                    // above.
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(doorName)) {
                        mSearchParam.doorName = doorName;
                    } else {
                        mSearchParam.doorName = null;
                    }
                    // The refresh runs only after all community, building, unit and door fields
                    // are set, so one request carries the whole selection.
                    binding.refreshLayout.refresh();

                }
                break;

            case 66:
                if (resultCode == 1 && data != null) {
                    mOpenWay = data.getStringExtra("way");
                    // The label of the first option whose alias matches the returned way is shown.
                    // If none matches, the old label stays.
                    for (BaseObject obj : typeObjects) {
                        if (mOpenWay.equals(obj.alias)) {
                            jstype.setText(obj.name);
                            break;
                        }
                    }
                    List<String> list = data.getStringArrayListExtra("orgid");
                    // An empty or missing org list returns before any agent fields change. The
                    // previous mOrgIds, mAgentId and label stay in effect.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    mOrgIds = list;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    // The label is the organisation name, with "/agent" added only when an agent
                    // name came back. For example, org "A" and agent "B" show "A/B".
                    agent = data.getStringExtra("agent");
                    String name = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        name += "/" + agent;
                    }

                    if (!TextUtils.isEmpty(name)) {
                        jsselect.setText(name);
                        // Once a specific organisation or person is picked, the "我的房源" scope
                        // option is dropped from the scope list and the adapter is told to redraw.
                        if (mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        jsselect.setText(null);
                    }
                    commListAdapter.updateUISel("角色人");
                }
                break;
        }
    }

    /**
     * 获取缓存房源
     */
    private void getCachedHouses() {
        boolean isFengYongBao = false;
        if (getArguments() != null) {
            isFengYongBao = getArguments().getBoolean("fyb", false);
        }
        // With the "fyb" argument set, the cache is skipped and the list stays empty until the
        // first refresh.
        if (isFengYongBao) {
            return;
        }
        // The cache is a JSON string of GetHouseListResult under "sale_house_cache". If it is
        // unparsable or has no house list, nothing is shown and no error appears.
        String houseList = PreferenceUtils.readStrConfig("sale_house_cache",
                getContext());
        if (!TextUtils.isEmpty(houseList)) {
            GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class,
                    houseList);
            if (result != null && result.getHouseinfo() != null) {
                mHouseList = result.getHouseinfo();
                // The adapter is created only once. A later call keeps the existing adapter and
                // only replaces mHouseList.
                if (mListAdapter == null) {
                    mListAdapter = new HouseListAdapter33(getContext(), result.getHouseinfo(),mCategory);
                    binding.list.setAdapter(mListAdapter);
                    mListAdapter.setEventCallBack(this);
                }
                binding.refreshLayout.setRefreshView(binding.list);
            }
        } else if (!CommonUtils.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshView(binding.nowifi);
        }
    }

}
