package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sale-listing fragment. It shows the "出售" house list and holds the filter state for the
 * 区域/房屋/业务/更多/排序 tabs in mSearchParam. Any change to a filter is applied by refreshing the list
 * from page 1.
 */
public class SaleHouseFragmentN extends BaseFragment{

    private String adapterCategory;
    private String agent;
    private TextView areaReset;
    private BindEntity bindEntity;
    private FragmentHouseListNBinding binding;
    private CallRequest callRequest;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private String contentPluss;
    private String csid;
    //筛选范围已选列表
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private TextView department;
    private HousePaixuAdaper djAdapter;
    private NoScrollGridView djGrid;
    private String door1;
    private TextView fwReset;
    private GetHouseListResult getHouseListResult;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    private String isSelectedSingle;
    private boolean isVip;
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    private ListView listView;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private String mAgentId;
    private PopupWindow mAppointPopupWindow;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2s mBqListAdapter;
    private List<String> mBqType;
    //出售区域列表适配器
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private ListView mBusinessList;
    private List<String> mBussinessID;
    private boolean mCollect;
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
    private String mDistrictID; //区域ID
    private ListView mDistrictList;
    private List<District> mDistricts; //出售区域中的区域
    private String mEndAt;
    private NoScrollGridView mFloorGrid;
    RangListAdapter1 mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2s mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private boolean mGoodHouse;
    //网络数据请求相关
    private HouseRequest mHouseRequest;
    // 户型gridview适配器
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1s mKeyAdapter;
    private String mKeyType;
    private List<String> mLevelType;
    public HouseListAdapter mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private String mOnlyType;
    private NoScrollGridView mOpenStatusGrid;
    private String mOpenStatusType;
    private OrganizationRequest mOrganizationRequest;
    private boolean mPersonHouse;
    private RangListAdapter1 mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private Range mPriceUnitRange;
    private boolean mPublicHouse;
    private OptionSingleListAdapter2s mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private List<String> mRoom;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter2s mScopeListAdapter;
    private SettingNetRequest mSettingNetRequest;
    private ObjectSingleListAdapter1s mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private NoScrollGridView mSpGrid;
    private Integer mSpType;
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter2s mStatusListAdapter1;
    private NoScrollGridView mTypeGrid;
    private ListView mTypeList;
    OptionMultiListAdapter2s mTypeListAdapter;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2s mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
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
    TrackRequest trackRequest;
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
    /**
     * Five tab titles. The capacity of 4 given to mPopViews below is only an initial size, so the
     * list still grows to hold a fifth view.
     */
    private String[] mFilterHeader = {"区域", "房屋", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * Paging starts at 1. refreshData() sets it back to 1 before every reload.
     */
    private int currentPage = 1;
    private int mTotalPage = 1;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew() ;
    private String initNumType = "编号类型";
    private String mCategory = "出售";
    /**
     * Must match the openWay default that init() writes into mSearchParam, so the field and the
     * request agree before the user picks a way.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private int mVrHouse = 0;
    private int mSpHouse = 0;
    private List<String> mScopeStrings = new ArrayList<>() ;
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    List<BaseObject> typeObjects =new ArrayList<>();
    List<BaseObject> numObjects =new ArrayList<>();
    private boolean isFirst = true;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private float lastX = 0;
    private float lastY = 0;
    private int indexLx = -1;
    public List<String> mTypes = new ArrayList<>();
    private boolean isProgrammaticScroll = false;
    private KfdParam kfdParam =new KfdParam();
    private List<KfdEntity.Data> datas = new ArrayList<>();

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime registers
        // exactly once. Moving either call alone lets events reach a destroyed binding, or makes
        // EventBus reject a second registration when the view is recreated.
        EventBus.getDefault().register(this);
        binding =FragmentHouseListNBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override

    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because the handler touches row views and starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void userEventBus(PositionBean messageEvent) {

        try{
            int pos = messageEvent.getPos();
            // A negative position skips closing a swiped row, but the list is still refreshed.
            if(pos>=0){
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if(swipeLayout.getOpenStatus() == SwipeLayout.Status.Open){
                    swipeLayout.close();
                }
            }
            refreshData();
        }catch (Exception e){

        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached rows are shown first so the list is not empty while the network refresh runs.
        getCachedHouses();
        // Posted, so autoRefresh runs on a later main-thread turn, after onActivityCreated has
        // returned and the header is attached.
        binding.ptrHeader.post( new Runnable() {
            @Override
            public void run() {
                binding.ptrHeader.autoRefresh();
            }
        });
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
    public void onHiddenChanged ( boolean hidden){
        LogUtil.i("onHiddenChanged", "------hidden=" + hidden);
        // Popups are dismissed whenever the fragment is hidden, so none stay on screen over
        // another page.
        if (hidden) {//不在最前端界面显示
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            // Camera result. The captured file is used only if its path is set and the file
            // exists. It then replaces any earlier selection as the single image to upload.
            case 3:
                if(camerePath1!=null&&!camerePath1.equals("")){
                    if(new File(camerePath1).exists()){
                        if(mTableImgPaths!=null){
                            mTableImgPaths.clear();
                            mTableImgPaths.add(camerePath1);
                        }
                        uploadImage();
                    }
                }

                break;
            // Only result code 1 with data carries the edited note text under "str".
            case 68:
                if(resultCode == 1){
                    if(data != null){
                        String str = data.getStringExtra("str");
                        note.setText(str);
                    }
                }
                break;
            case 166:
                if(resultCode == 2){
                    binding.ptrHeader.autoRefresh();
                }
                break;
            // Result codes 2 and 3 both mean the list changed and must be reloaded. Any other code
            // leaves the list as it is.
            case 1:
                if(resultCode == 2||resultCode == 3){
                    binding.ptrHeader.autoRefresh();
                }
                break;
            // Picker result. A non-empty "select_result" list replaces the image paths and is
            // uploaded. An empty or missing list only shows a prompt.
            case 5:
                if(null != data){
                    List<String> imgPathList = data.getStringArrayListExtra("select_result");
                    if(null !=imgPathList&&imgPathList.size()>0){
                        mTableImgPaths = imgPathList;
                        uploadImage();
                    }else{
                        AlertToast("请选择图片");
                    }

                }
                break;

            // Community and building selection. Each of name, building, building id, unit and door
            // is either set or cleared, so an empty extra removes the previous value instead of
            // leaving a stale filter before the reload.
            case 6:
                if(resultCode == 2){
                    if(data != null){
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
                        String repple_id = data.getStringExtra("reppleid");
                        if (!TextUtils.isEmpty(repple_id)) {
                            mSearchParam.ridgepole_id = repple_id;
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
                        // door1 is stored as returned, with no emptiness check, unlike the fields
                        // around it.
                        door1 =data.getStringExtra("door1");
                        if (!TextUtils.isEmpty(door)) {
                            mSearchParam.doorName = door;
                        } else {
                            mSearchParam.doorName = null;
                        }
                        binding.ptrHeader.autoRefresh();
                    }
                }
                break;
            // Open-way and organisation selection. The open-way label is the name of the first
            // typeObjects entry whose alias matches.
            case 66:
                if(resultCode == 1){
                    if(data != null){
                        mOpenWay = data.getStringExtra("way");
                        for (BaseObject object:typeObjects){
                            if(mOpenWay.equals(object.alias)){
                                jstype.setText(object.name);
                                break;
                            }
                        }
                        List<String> org = data.getStringArrayListExtra("orgid");
                        // With no organisation ids the method returns here. mOpenWay and its label
                        // are already updated, but the org ids, agent and department text keep
                        // their old values.
                        if (org == null || org.size() == 0) {
                            return;
                        } else {
                            mOrgIds = org;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");
                            String department = "" + org_2;
                            if(!TextUtils.isEmpty(agent)){
                                department += "/"+agent ;
                            }
                            if(!TextUtils.isEmpty(department)){
                                jsselect.setText(department);
                                // Once a department or agent is chosen, "我的房源" is removed from the
                                // selected scopes, so the two are never applied together.
                                if(mScopeStrings.contains("我的房源")){
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }else{
                                jsselect.setText(null);
                            }
                            // Switches the selection list to the "角色人" entry after an organisation
                            // pick.
                            commListAdapter.updateUISel("角色人");

                        }
                    }
                }
                break;

        }
    }

    /**
     * 启动时读取缓存
     */
    private void getCachedHouses() {
        Bundle mBundle = getArguments();
        // When the fragment is opened with "fyb" set to true, the cached list is never shown.
        if(mBundle != null && mBundle.getBoolean("fyb",false)){
            return;
        }
        // The cache is a JSON GetHouseListResult stored under "sale_house_cache". An empty value,
        // a failed parse or a null houseinfo leaves the adapter untouched. mListAdapter must
        // already exist when this runs.
        String cacheInfo = PreferenceUtils.readStrConfig("sale_house_cache", getContext());
        if(!TextUtils.isEmpty(cacheInfo)){
            GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class, cacheInfo);
            if (result != null && result.getHouseinfo() != null) {
                mListAdapter.setList(result.getHouseinfo());
            }
        }

    }
    /**
     * Always reloads from page 1. While isFirst is set, org permissions are requested instead of
     * searching directly. Exceptions from that request are swallowed, so a refresh never throws to
     * the caller.
     */
    public void refreshData(){
        currentPage = 1;
        if(isFirst){
            try {
                GetOrgPermission();
            }catch (Exception e){

            }
        }else{
            search(true);
        }

    }

    @Override
    protected void init() {

        // Default filter state. Sale status starts as "流通", source_type as "1", open way as
        // "open_agent_id" and org as "不限". mSaleStatus and mSearchParam.saleStatus are separate
        // lists, so a change to one does not change the other.
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location",getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category = mCategory;
        mSearchParam.source_type ="1";
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org = "不限";

        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));

        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        trackRequest = new TrackRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        callRequest = new CallRequest(getContext());
        mOrganizationRequest = new OrganizationRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());
        // Cached common options are read only when "if_change_config" is stored as false. Its
        // default is true, so when nothing is stored mCommonOptions stays null here.
        if(!PreferenceUtils.readBoolConfig("if_change_config",getContext(),true)){
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        // Requests are created before the header and list are set up, so the handlers those setup
        // calls attach can use them.
        initPtrheader();
        initRecycleView();
       getNewHb();
        getPay();

         // Horizontal strip of quick filters. Each entry has id 0 and the same name and alias, so
         // the label is also the value.
         binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(layoutManager);

      final   List<BaseObject> datas = new ArrayList<BaseObject>();
        datas.add(new BaseObject(0,"有图片", "有图片"));
        datas.add(new BaseObject(0,"有视频", "有视频"));
        datas.add(new BaseObject(0,"有VR", "有VR"));
        datas.add(new BaseObject(0,"有钥匙", "有钥匙"));
         sTypeAdapter = new STypeAdapter(datas);

        binding.typerecycle.setAdapter(sTypeAdapter);
    }
}
