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

/**
 * Fragment listing rental ("出租") houses with a filter menu whose headers are 区域, 价格, 业务, 更多 and
 * 排序. It also handles results coming back from the selection screens it opens.
 */
public class RentSxFragment extends BaseFragment {

    private String adapterCategory;
    private String agent;
    private TextView areaReset;
    private BindEntity bindEntity;
    private FragmentRentHouseBinding binding;
    private Bundle bundle;
    private String contentPluss;
    private String csid;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private String door1;
    private TextView fwReset;
    private GetHouseListResult getHouseListResult;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private NoScrollGridView gxhygrid;
    private EditText highArea;
    private EditText highPrice;
    private String isSelectedSingle;
    private boolean isVip;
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
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    private SettingNetRequest mSettingNetRequest;
    private ObjectSingleListAdapter1 mSffgListAdapter;
    private String mSffgType;
    private ObjectSingleListAdapter1 mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1 mSpAdapter;
    private NoScrollGridView mSpGrid;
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
    private String[] mFilterHeader = {"区域", "价格", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);
    /**
     * Paging is 1-based; refreshData puts it back to 1 before every reload.
     */
    private int currentPage = 1;
    private String initNumType = "编号类型";
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private boolean mIsSearch = false;
    private int mMoreSelectCount = 0;
    /**
     * Default open way until request 66 returns a different "way" extra.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();//机构id
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mSplideType = "不限";
    private String mSplideChangeType = "不限";
    private String mCategory = "出租";
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();
    List<HouseSortBean> selectionList = new ArrayList<>();
    private boolean mIsMoreDeReset = false;
    List<BaseObject> typeObjects = new ArrayList<>();
    List<BaseObject> numObjects = new ArrayList<>();
    private boolean isFirst = true;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private int index = -1;
    private boolean isCall = false;
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdParam kfdParam = new KfdParam();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so moving either call would break when the view is
        // recreated.
        EventBus.getDefault().register(this);
        // Inflated without a parent; the root is returned for the fragment system to attach.
        binding = FragmentRentHouseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Runs on the main thread because it touches list row views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean positionBean) {
        try {
            int pos = positionBean.getPos();
            // A negative position only refreshes and does not touch any row.
            if (pos >= 0) {
                // The row view is looked up by adapter position. Any exception from this lookup,
                // the cast or the close ends the handler silently, so refreshData is not reached
                // in that case.
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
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
        // Shows the list stored under "rent_house_cache". The adapter is only replaced when the
        // stored JSON parses and contains a house list. An empty or unusable cache leaves it
        // unchanged.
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
        // Closes any open filter dropdown so it does not stay on screen while another fragment is
        // shown.
        if (hidden) {
            binding.filterMenu.closeMenu();
        }
        super.onHiddenChanged(hidden);
    }

    private void getCachedHouses() {
        String content = PreferenceUtils.readStrConfig("rent_house_cache", getContext());
        if (!TextUtils.isEmpty(content)) {
            GetHouseListResult houseList = GsonUtil.jsonToObject(GetHouseListResult.class, content);
            if (houseList != null && houseList.getHouseinfo() != null) {
                mListAdapter.setList(houseList.getHouseinfo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1 reloads only for result codes 2 or 3; other results leave the list as is.
            case 1:
                if (resultCode == 2 || resultCode == 3) {
                    swipeRefreshLayout.autoRefresh();
                }
                break;
            // Request 66 returns the open way plus an optional organisation/agent choice.
            case 66:
                if (resultCode == 1) {
                    if (data != null) {
                        mIsMoreDeReset = false;
                        mOpenWay = data.getStringExtra("way");
                        // The first type whose alias equals the returned way sets the label. No
                        // match leaves the label unchanged.
                        for (BaseObject temp : typeObjects) {
                            if (mOpenWay.equals(temp.alias)) {
                                jstype.setText(temp.name);
                                break;
                            }
                        }

                        List<String> orgid = data.getStringArrayListExtra("orgid");
                        // Organisation, agent id and names change only when a non-empty org id
                        // list comes back. Otherwise the previous selection is kept.
                        if (orgid != null && orgid.size() != 0) {
                            mOrgIds = orgid;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");

                            // The label joins organisation and agent, e.g. org "A" with agent "B"
                            // gives "A/B". With no agent it is just "A".
                            String orgAgent = "" + org_2;
                            if (!TextUtils.isEmpty(agent)) {
                                orgAgent = orgAgent + "/" + agent;
                            }
                            if (!TextUtils.isEmpty(orgAgent)) {
                                jsselect.setText(orgAgent);
                                // Once an explicit organisation/agent is chosen, the "我的房源" scope
                                // option is removed from the list and the grid is redrawn. remove
                                // drops only the first occurrence.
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
            // Request 5 is the image picker. An empty pick shows a prompt and uploads nothing; a
            // null intent is ignored.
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
                // Request 6 returns community, building, unit and door. Each empty extra sets its
                // search field to null, so a value from an earlier pick is never carried over.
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
                    // Stored as returned, without the empty-to-null handling the other fields get.
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(door)) {
                        mSearchParam.doorName = door;
                    } else {
                        mSearchParam.doorName = null;
                    }
                    // One reload covers all four fields changed above.
                    swipeRefreshLayout.autoRefresh();
                }
                break;
            // Request 166 reloads only for result code 2.
            case 166:
                if (resultCode == 2) {
                    swipeRefreshLayout.autoRefresh();
                }
                break;
        }

        // photo taken with the camera
        if (requestCode == 3) {
            // Upload runs only when the camera path is non-empty and the file exists, so a
            // cancelled capture uploads nothing.
            if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                // The selection is replaced by the single new photo. If the path list is null it
                // is not created, but the upload is still started.
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }
                uploadImage();
            }
        }
    }

    /**
     * Every refresh restarts from page 1.
     */
    public void refreshData() {
        currentPage = 1;
        // While isFirst is set, the organisation permission is requested instead of searching
        // directly, and any exception from that call is ignored. isFirst is not changed here.
        // After it is cleared, refreshes search with true.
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
