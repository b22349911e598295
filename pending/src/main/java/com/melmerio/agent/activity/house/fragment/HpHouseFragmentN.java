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
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.CommunityPickerAdapter;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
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
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * House list screen with filter popups, a cached first page, paged loading, and handling of
 * results returned by the community, department, note and image screens.
 */
public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {

    private String adapterCategory;
    private String agent;
    private TextView areaReset;
    private FragmentHouseListN1Binding binding;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private String csid;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private TextView department;
    private TextView departmentReset;
    private String door1;
    private TextView fwReset;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    private HousePaixuAdaper hpsjAdapter;
    private NoScrollGridView hpsjGrid;
    private String isSelectedSingle;
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private ListView listView;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private LinearLayout lyz;
    private String mAgentId;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2s mBqListAdapter;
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
    private String mDateType;
    private OptionSingleListAdapter2s mDecorateAdapter;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2s mDirectionListAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    /**
     * 区域Id
     **/
    private String mDistrictID;
    private ListView mDistrictList;
    private List<District> mDistricts;
    private String mEndAt;
    private NoScrollGridView mFloorGrid;
    RangListAdapter1 mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2s mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private HouseRequest mHouseRequest;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1s mKeyAdapter;
    private String mKeyType;
    private List<String> mLevelType;
    public HouseListAdapter66 mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private String mOnlyType;
    private NoScrollGridView mOpenStatusGrid;
    private String mOpenStatusType;
    private View mOptionView;
    OptionsDialog mOptionsDialog;
    private OrganizationRequest mOrganizationRequest;
    private RangListAdapter1 mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private Range mPriceUnitRange;
    private OptionSingleListAdapter2s mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private PopupWindow mRangeWindow;
    private List<String> mRoom;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter2s mScopeListAdapter;
    private List<String> mScopeStrings;
    private CommunityPickerAdapter mSearchCommunityAdapter;
    private int mSearchType;
    private SettingNetRequest mSettingNetRequest;
    private ObjectSingleListAdapter1s mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private NoScrollGridView mSpGrid;
    private Integer mSpType;
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    private NoScrollGridView mTypeGrid;
    private ListView mTypeList;
    OptionMultiListAdapter2s mTypeListAdapter;
    RecyclerView mTypeRecycle;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2s mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private String mWord;
    private ObjectSingleListAdapter1s mYzAdapter;
    private String mYzType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2s mZxTypeListAdapter;
    private NoScrollGridView mZxdmGrid;
    private HousePaixuAdaper mjAdapter;
    private NoScrollGridView mjGrid;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2s mlevelListAdapter;
    private TextView moreReset;
    private HousePaixuAdaper mrpxAdapter;
    private NoScrollGridView mrpxGrid;
    private NoScrollGridView myzGrid;
    private String nextPageUrl;
    private TextView numtype;
    private ClearEditText numword;
    private String org_2;
    private OrgPermission orgPermission;
    private TextView priceReset;
    private RecyInfoAdapter pxAdapter;
    private PopupWindow pxPopWindow;
    private RecyclerView pxRecyclerView;
    private PopupWindow quyuPopWindow;
    private STypeAdapter sTypeAdapter;
    private NestedScrollView scrollView;
    private OrgPermission.SourcePermission sourcePermission;
    private TextView txtBq;
    private TextView txtConfirm;
    private TextView txtCzlx;
    private TextView txtDanjia;
    private TextView txtDate;
    private TextView txtDirection;
    private TextView txtFangxing;
    private TextView txtFangyuan;
    private TextView txtFloor;
    private TextView txtGlqb;
    private TextView txtJzlx;
    private TextView txtKey;
    private TextView txtLevel;
    private TextView txtMianji;
    private TextView txtOnly;
    private TextView txtPrice;
    private TextView txtQbbd;
    private TextView txtReset;
    private TextView txtRole;
    private TextView txtScope;
    private TextView txtSk;
    private TextView txtSp;
    private TextView txtStatus;
    private TextView txtWylx;
    private TextView txtYz;
    private TextView txtZxdm;
    private TextView txtZxlx;
    private UserInfo userInfo;
    private TextView ywReset;
    private String[] mFilterHeader = {"区域", "房屋", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);//放置筛下拉的弹出窗
    /***存放返回的所有房源数据**/
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    /***存放选择的房源数据**/
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * Pages are 1-based; `refreshData` resets this to 1.
     */
    private int mPage = 1;/*分页加载时的页码*/
    private int mTotalPage = 1;/*分页加载时总页数*/
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private String initNumType = "编号类型";
    List<HouseSortBean> selectionList = new ArrayList<>();
    /**
     * Category passed to the list adapter when it is created from the cache.
     */
    private String mCategory = "仅核盘";
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    List<BaseObject> typeObjects = new ArrayList<>();
    List<BaseObject> numObjects = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Position of the row whose swipe menu is open; -1 while none has been recorded.
     */
    private int selPos = -1;
    private int indexLx = -1;
    public List<String> mTypes = new ArrayList<>();
    private boolean isProgrammaticScroll = false;
    private int index = -1;
    private boolean isTp = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes this fragment's view, and every
        // later `binding` access relies on it.
        binding = FragmentHouseListN1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cached list is put on screen first, so stored results show while the network refresh
        // started below is still running.
        getCachedHouses();

        // Posting queues the refresh on the view's message queue, so it runs only after this
        // callback returns and after the cache has set the refresh view.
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
        // Reopens the swipe menu of the row recorded in `selPos`, which starts at -1.
        binding.list.smoothOpenMenu(selPos);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 隐藏 pop
     */
    public void hideWindow() {
        // Either window may still be null, so each is checked before dismissing.
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Popups are dismissed when the fragment is hidden, so they are not left on screen over
        // another page.
        if (hidden) {
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                // Only result codes 2 and 3 refresh the list; any other result leaves it as is.
                if (resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                }
                break;
            }
            case 68: {//新增备注
                // The note text is updated only for result code 1 with a returned intent.
                if (resultCode == 1) {
                    if (data != null) {
                        String text = data.getStringExtra("str");
                        note.setText(text);
                    }
                }
                break;
            }


            case 3:
                // Uploads only when a camera path is set, non-empty and the file exists on disk.
                if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    String urlPath = camerePath1;
                    // The image list ends up holding just this one photo, replacing any earlier
                    // entries.
                    if (mTableImgPaths != null) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(urlPath);
                    }

                    uploadImage();

                }
                break;
            case 5://选择图片回调
                if (data != null) {
                    ArrayList<String> mResults = data.getStringArrayListExtra("select_result");
                    //如果有返回结果
                    if (mResults != null && mResults.size() > 0) {
                        // The gallery result replaces the list itself rather than adding to it.
                        mTableImgPaths = mResults;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 6://从小区选择页面跳转回来
                // Each field below is either set or cleared to null, so a building, unit or door
                // from an earlier pick never carries into the new search. `door1` is stored as
                // returned, even when empty.
                if (data != null && resultCode == 2) {
                    csid = data.getStringExtra("csid");
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) {
                        mSearchParam.communityName = name;
                        binding.searchlp.setText(mSearchParam.communityName);
                    } else {
                        mSearchParam.communityName = null;
                        binding.searchlp.setText((String) null);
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
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(door)) {
                        mSearchParam.doorName = door;
                    } else {
                        mSearchParam.doorName = null;
                    }

                    // The search only reruns after all community fields are updated.
                    binding.refreshLayout.refresh();
                }
                break;
            case 166:
                // Only result code 2 reloads the list.
                if (resultCode == 2) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 22:
                if (resultCode == 1) {
                    if (data != null) {
                        // Type and word are stored for later searches; no refresh is triggered
                        // from here.
                        mNumType = data.getStringExtra("type");
                        mWord = data.getStringExtra("word");
                        if (TextUtils.isEmpty(mWord)) {
                        }
                    }
                }
                break;
            case 66://添加经纪人,所属部门回调
                if (data != null && resultCode == 1) {
                    LogUtil.i("HouseDebug", "ddddd");
                    List<String> orgid = data.getStringArrayListExtra("orgid");
                    // This `return` leaves the whole method, not just the switch, so an empty
                    // department selection keeps the previous org, agent and label.
                    if (orgid == null || orgid.size() == 0) {
                        return;
                    }
                    mOrgIds = orgid;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");

                    // The label is "org/agent", or just the org when no agent is given; for
                    // example, org "Dept1" and agent "Agent1" give "Dept1/Agent1".
                    String org = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        org += ("/" + agent);
                    }
                    if (TextUtils.isEmpty(org)) {
                        jsselect.setText(null);
                    } else {
                        jsselect.setText(org);
                        // Picking an org or agent removes the "我的房源" option from the scope list
                        // and redraws it. `List.remove` drops only the first matching entry.
                        if (mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    private void getCachedHouses() {
        // A true "fyb" argument skips the cache entirely; the list then waits for the network
        // refresh.
        if (getArguments() != null && getArguments().getBoolean("fyb", false)) {
            return;
        }
        String houseStr = PreferenceUtils.readStrConfig("sale_house_cache", getContext());
        // With no cached text, the no-network view becomes the refresh view, but only when
        // offline; online, nothing is loaded here.
        if (TextUtils.isEmpty(houseStr)) {
            if (!CommonUtils.checkNet(getContext())) {
                binding.nowifi.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshView(binding.nowifi);
            }
            return;
        }
        GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class, houseStr);
        // If the cache parses to null or holds no house list, the current list and adapter are
        // kept unchanged.
        if (result == null || result.getHouseinfo() == null) {
            return;
        }
        mHouseList = result.getHouseinfo();
        // The adapter is only created when none exists; `mHouseList` is replaced either way.
        if (mListAdapter == null) {
            mListAdapter = new HouseListAdapter66(getContext(), result.getHouseinfo(), mCategory);
            binding.list.setAdapter(mListAdapter);
        }
        binding.refreshLayout.setRefreshView(binding.list);
    }

    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.GONE);
        }
        // Every refresh restarts paging from page 1.
        mPage = 1;
        // The first refresh loads org permissions instead of searching; exceptions from it are
        // swallowed, so a failure leaves the list without a search. `isFirst` is not cleared here.
        if (isFirst) {
            try {
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
        // Jumps back to the top so the first page's rows are what the user sees.
        binding.list.setSelection(0);
    }

}
