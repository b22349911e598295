/*
 * Android fragment that lists houses for sale with pull-to-refresh and paging, and lets the user
 * narrow the list through an area popup, a large combined filter popup, a sort popup and a row of
 * quick chips. Filter sections keep pending choices in fields, and a confirm step copies them into
 * the shared request body mSearchParam. Refreshing then starts again from page 1. The first
 * refresh first fetches organization permissions and common options, which set the default org or
 * agent scope, apply caller presets from the arguments and then run the first search. Each
 * successful page is appended or replaces the list, and the list is cached in preferences so the
 * next launch can show it before the network answers. Row buttons open detail, edit, follow-up,
 * bookmark, contact and several share and viewing-list flows.
 */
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
import android.content.DialogInterface;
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
import com.melmerio.agent.widget.LoadingDialog;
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
import com.melmerio.agent.entity.TrackType;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.utils.DisplayUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.widget.timedialog.data.Type;
import androidx.recyclerview.widget.GridLayoutManager;
import com.melmerio.agent.activity.shangxie.fragment.GridDividerItemDecoration;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.utils.OkHttpUtil;
import java.io.Serializable;
import java.net.HttpURLConnection;
import android.text.InputFilter;
import android.text.Spanned;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.entity.BaseEntity;

/**
 * Sale-listing fragment. It shows the "出售" house list and holds the filter state for the
 * 区域/房屋/业务/更多/排序 tabs in mSearchParam. Any change to a filter is applied by refreshing the list
 * from page 1.
 * <p>
 * 出售房源
 * <p>
 * Sale-listing search screen. Each filter panel keeps its own pending selections in fields and
 * copies them into mSearchParam only when its set…Prarm(s) method runs.
 * <p>
 * Filter fragment whose popup gathers search choices into its fields and mSearchParam. The
 * category starts as 出售, and reset restores it.
 * <p>
 * Sale-listing filter screen. It keeps the chosen filter state in fields and copies it into
 * mSearchParam when a search is submitted.
 */
public class SaleHouseFragmentN extends BaseFragment{

    private String adapterCategory;
    /**
     * Display name of the agent picked for the role filter; set from the department picker result
     * and, when permissions scope the user to themselves, from the logged-in user's name.
     */
    private String agent;
    private TextView areaReset;
    /**
     * Mini-program path returned by getWechatOfficialAccountMnpPath; read when the user accepts
     * the follow prompt after bookmarking, and left null if that request has not answered yet, in
     * which case the launch request goes out without a path.
     */
    private BindEntity bindEntity;
    private FragmentHouseListNBinding binding;
    private CallRequest callRequest;
    /**
     * Left-hand section index of the combined filter popup; updateUISel and removeUISel mark which
     * sections hold an active choice. It is created only when that popup is first built, so
     * callers reached before then check it for null.
     */
    private ListNameAdapter commListAdapter;
    /**
     * Combined filter popup, built once and reused; both the price tab and the room tab open it,
     * and indexLx records which of them did.
     */
    private PopupWindow commonPopWindow;
    /**
     * Share text built by showShare1 and read by fxwx and fxpyq, so showShare1 must run for the
     * same row before either share screen is started.
     */
    private String contentPluss;
    /**
     * Community search id handed to SearchHouseActivity1 and taken back from its result, so the
     * search screen can reopen with the previous choice.
     */
    private String csid;
    //筛选范围已选列表
    private String defaultAgentId;
    /**
     * Org id list taken from permissions when the user is not agent-scoped; reset restores mOrgIds
     * to it and the department picker is seeded with it when nothing else is chosen.
     */
    private List<String> defaultOrgIds;
    private TextView department;
    private HousePaixuAdaper djAdapter;
    private NoScrollGridView djGrid;
    /**
     * Extra door value that is only stored and passed back to the community search screen; it is
     * not copied into mSearchParam.
     */
    private String door1;
    private TextView fwReset;
    /**
     * Last page response from search, kept so its code and message can be checked after the fields
     * are read.
     */
    private GetHouseListResult getHouseListResult;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    /**
     * Selection mode flag from the "is_single_select" argument; null means a row tap opens the
     * house detail, "true" means a tap picks a single house, and any other value lets the caller's
     * activity collect several houses.
     */
    private String isSelectedSingle;
    /**
     * Becomes true only when getPay reports a VIP agent; passed to the poster screen.
     */
    private boolean isVip;
    /**
     * Preference "yz", default false; when false the 验真 section is left out of the index list and
     * its grid and title are hidden.
     */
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
    /**
     * Pending agent id for the role filter; copied into mSearchParam.agent_id only when the
     * combined popup is confirmed or reset.
     */
    private String mAgentId;
    private PopupWindow mAppointPopupWindow;
    private List<String> mArchType;
    /**
     * Area range chosen on the grid; null means no limit, and typing in either area box clears it
     * so the typed range wins.
     */
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2s mBqListAdapter;
    private List<String> mBqType;
    //出售区域列表适配器
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private ListView mBusinessList;
    /**
     * Business area ids picked in the area popup; each tap toggles one id in or out, and null
     * means no business filter.
     */
    private List<String> mBussinessID;
    private boolean mCollect;
    /**
     * Option lists from the server that feed every grid of the filter popups. It is read from
     * preferences in init only when "if_change_config" is false, otherwise fetched; the price,
     * room and sort tabs just start a fetch and return while it is null, so the user has to tap
     * again.
     */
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
     * Kept as a string because it is copied straight into mSearchParam.districtId; null means the
     * 不限 header row is chosen.
     */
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
    /**
     * Key filter value: "有", "无" or null for no limit; also set by the 有钥匙 quick chip.
     */
    private String mKeyType;
    private List<String> mLevelType;
    public HouseListAdapter mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    /**
     * Which field the typed number searches (the name of the chosen number type); set to "房源编号" in
     * init and by reset, and copied to uuid_type.
     */
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2s mOnlyListAdapter;
    /**
     * Commission type picked on the 委托类型 grid; null until a choice is made, and reset sets it to
     * "不限".
     */
    private String mOnlyType;
    private NoScrollGridView mOpenStatusGrid;
    private String mOpenStatusType;
    private OrganizationRequest mOrganizationRequest;
    private boolean mPersonHouse;
    private RangListAdapter1 mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    /**
     * Total price range chosen on the grid; an open-ended grid option is stored with "999999999"
     * as its upper bound, and typing a price clears it.
     */
    private Range mPriceRange;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private Range mPriceUnitRange;
    private boolean mPublicHouse;
    private OptionSingleListAdapter2s mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    /**
     * Room counts sent to the server, each the first character of a picked room option; null means
     * no limit.
     */
    private List<String> mRoom;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    /**
     * Sale status choices; init and reset start it as just "流通", and a picked "未开盘" is sent as
     * "暂缓".
     */
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter2s mScopeListAdapter;
    private SettingNetRequest mSettingNetRequest;
    private ObjectSingleListAdapter1s mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private NoScrollGridView mSpGrid;
    /**
     * Video filter as a number: 1 for with video, 2 for without, null for no limit; shared with
     * the 有视频 quick chip.
     */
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
    private String[] mFilterHeader = {"区域", "房屋", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);
    /**
     * Houses the caller already chose, passed in the "houseList" argument; in selection mode a tap
     * on one of these uuids is refused with a toast. It can be set to null when the argument is
     * missing.
     */
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * Next page to request; refreshData sets it to 1, each successful search increments it, and
     * page 1 replaces the list while later pages append.
     */
    private int currentPage = 1;
    private int mTotalPage = 1;
    /**
     * Request body shared by every filter path and sent by search and searchCounter; fields copied
     * into it stay until the next copy overwrites them.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew() ;
    private String initNumType = "编号类型";
    /**
     * Category used for the request, the list adapter, detail and share screens; it starts as 出售
     * and reset puts it back.
     */
    private String mCategory = "出售";
    /**
     * Alias of the role the org or agent filter applies to: open_agent_id, verify_agent_id or
     * protector_agent_id.
     */
    private String mOpenWay = "open_agent_id";
    /**
     * Pending org ids for the role filter; copied into mSearchParam.org_id on confirm.
     */
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private int mVrHouse = 0;
    private int mSpHouse = 0;
    /**
     * Scope options currently picked. 不限 excludes all others, and 我的房源 and 公共盘 exclude each other;
     * setCommonPrarms turns them into my_source, is_public and an agent override.
     */
    private List<String> mScopeStrings = new ArrayList<>() ;
    /**
     * Value sent as is_spider; the string "不限" is the unfiltered default checked by
     * checkCommonInput and checkMoreInput.
     */
    private String mSplideType = "不限";
    /**
     * Value sent as is_decoration; null stands for 不限.
     */
    private String mDecorateType = null;
    /**
     * Value sent as is_spider_change, with "不限" as the unfiltered default.
     */
    private String mSplideChangeType = "不限";
    /**
     * Role type options with their aliases; filled when the combined popup is built and searched
     * by the department picker result to turn the returned alias back into a label.
     */
    List<BaseObject> typeObjects =new ArrayList<>();
    /**
     * The three number types offered by the numtype dialog; only their names matter, since
     * mNumType takes the name.
     */
    List<BaseObject> numObjects =new ArrayList<>();
    /**
     * Stays true until a permission request returns a usable permission; while it is true
     * refreshData goes through GetOrgPermission instead of searching directly, so a failed first
     * attempt is retried on the next refresh.
     */
    private boolean isFirst = true;
    /**
     * Poster templates loaded by getNewHb and passed to the poster screen; each response appends
     * to it.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Which tab opened the combined popup: 1 for price, 2 for room, -1 before either. A second tap
     * on the same tab closes the popup, and the value picks the section scrolled to on open.
     */
    private int indexLx = -1;
    /**
     * Section names in the index list, in the same order as the sections in the popup layout; the
     * scroll listener relies on that order to map a scroll position back to a name.
     */
    public List<String> mTypes = new ArrayList<>();
    /**
     * True while a tap on the index list drives a smooth scroll, so the scroll listener does not
     * move the highlight back and forth during the animation; cleared 600 ms after the tap.
     */
    private boolean isProgrammaticScroll = false;
    /**
     * Request body reused by bcKfd for every viewing-list update.
     */
    private KfdParam kfdParam =new KfdParam();
    /**
     * Viewing lists fetched by getKfd and shown by showJfkfd; cleared and refilled on each fetch.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so userEventBus never runs against a destroyed binding.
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
     * Runs on the main thread for each posted PositionBean: closes the swipe menu of that row if
     * it is open, then reloads from page 1. Any exception ends the handler without a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void userEventBus(PositionBean messageEvent) {

        try{
            int pos = messageEvent.getPos();
            // A negative position means there is no row to close; the list is still refreshed.
            if(pos>=0){
                SwipeLayout swipeLayout = (SwipeLayout) mListAdapter.getViewByPosition(pos, R.id.swipelayout);
                if(swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open){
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
        // The cached list is shown first, and the refresh is posted so it starts after the header
        // has been laid out; autoRefresh calls onRefreshBegin, which leads to refreshData.
        getCachedHouses();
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
        // The popups hang from this fragment's tabs, so they are closed when the fragment is
        // hidden rather than left floating over another screen.
        if (hidden) {//不在最前端界面显示
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch on the request code each screen was started with; the result codes checked in
        // each branch are those the started screens return.
        switch(requestCode){
            case 3:
                // Camera result: when the captured file exists it becomes the only image path and
                // is uploaded.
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
            case 68:
                // Text returned under "str" is put into the note field.
                if(resultCode == 1){
                    if(data != null){
                        String str = data.getStringExtra("str");
                        note.setText(str);
                    }
                }
                break;
            case 166:
                // Request code 166 is used for the edit screens started from a row; result 2
                // reloads the list.
                if(resultCode == 2){
                    binding.ptrHeader.autoRefresh();
                }
                break;
            case 1:
                // Request code 1 is used for the house detail screen; results 2 or 3 reload the
                // list.
                if(resultCode == 2||resultCode == 3){
                    binding.ptrHeader.autoRefresh();
                }
                break;
            case 5:
                // Picked images replace the path list and are uploaded; an empty pick only shows a
                // prompt.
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

            case 6:
                // Request code 6 is the community search screen. Each returned field is written
                // straight into mSearchParam, and an empty value becomes null so clearing a field
                // also drops that part of the filter; the list is then reloaded.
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
            case 66:
                // Request code 66 is the department and agent picker opened from the role row of
                // the combined popup.
                if(resultCode == 1){
                    if(data != null){
                        mOpenWay = data.getStringExtra("way");
                        // The returned alias is matched against the role options to update the
                        // label; mOpenWay keeps the new alias even if the org list below turns out
                        // empty.
                        for (BaseObject object:typeObjects){
                            if(mOpenWay.equals(object.alias)){
                                jstype.setText(object.name);
                                break;
                            }
                        }
                        List<String> org = data.getStringArrayListExtra("orgid");
                        // An empty org list ends handling here, so the previous org and agent
                        // choice stays as it was.
                        if (org == null || org.size() == 0) {
                            return;
                        } else {
                            mOrgIds = org;
                            mAgentId = data.getStringExtra("agentid");
                            org_2 = data.getStringExtra("org");
                            agent = data.getStringExtra("agent");
                            // Label shown as org name, followed by "/agent" when an agent was
                            // picked, for example an org "A" and agent "B" give "A/B".
                            String department = "" + org_2;
                            if(!TextUtils.isEmpty(agent)){
                                department += "/"+agent ;
                            }
                            if(!TextUtils.isEmpty(department)){
                                jsselect.setText(department);
                                // 我的房源 forces the search to the current user and drops the org
                                // ids, so it is removed once a department is chosen, otherwise the
                                // pick would be ignored.
                                if(mScopeStrings.contains("我的房源")){
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }else{
                                jsselect.setText(null);
                            }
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
        // When the caller passes "fyb" as true the cached list is not shown, because that list was
        // stored for the unfiltered screen.
        Bundle mBundle = getArguments();
        if(mBundle != null && mBundle.getBoolean("fyb",false)){
            return;
        }
        // Reads the JSON that search writes after every successful page.
        String cacheInfo = PreferenceUtils.readStrConfig("sale_house_cache", getContext());
        if(!TextUtils.isEmpty(cacheInfo)){
            GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class, cacheInfo);
            if (result != null && result.getHouseinfo() != null) {
                mListAdapter.setList(result.getHouseinfo());
            }
        }

    }
    /**
     * Reloads from page 1. Before permissions have loaded, the reload goes through
     * GetOrgPermission, which ends in initOptions and its search(true); afterwards it searches
     * directly and shows the count toast.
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

        // Defaults for the request body: these match the pending fields' defaults so the first
        // confirm of the combined popup leaves them unchanged.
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
        // The cached options are used only when the "if_change_config" flag is false; its default
        // true means they are otherwise fetched again.
        if(!PreferenceUtils.readBoolConfig("if_change_config",getContext(),true)){
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        // mListAdapter is created in initRecycleView and is used by getCachedHouses and search, so
        // it has to exist before the list is filled.
        initPtrheader();
        initRecycleView();
       // Poster templates and VIP state are fetched in the background; sharing works without them
       // but then passes an empty template list and a false VIP flag.
       getNewHb();
        getPay();

         binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(layoutManager);

      // Quick chips: id 0 means off and 1 means on, and the names must match the strings
      // STypeAdapter and the popup's confirm handler look for.
      final   ArrayList<BaseObject> datas = new ArrayList<BaseObject>();
        datas.add(new BaseObject(0,"有图片", "有图片"));
        datas.add(new BaseObject(0,"有视频", "有视频"));
        datas.add(new BaseObject(0,"有VR", "有VR"));
        datas.add(new BaseObject(0,"有钥匙", "有钥匙"));
         sTypeAdapter = new STypeAdapter(datas);

        binding.typerecycle.setAdapter(sTypeAdapter);
    }
    ///////////////////////////////////////////////////////////////////////////

    private void initPtrheader() {
        // Pull-to-refresh header: it stays visible while loading, shows for at least 1000 ms and
        // takes 500 ms to close; horizontal drags do not start a refresh.
        LoadingHeader1 header1 = new LoadingHeader1(getContext());
        binding.ptrHeader.setKeepHeaderWhenRefresh(true);
        binding.ptrHeader.setHeaderView(header1);
        binding.ptrHeader.addPtrUIHandler(header1);
        binding.ptrHeader.disableWhenHorizontalMove(true);
        binding.ptrHeader.setLoadingMinTime(1000);
        binding.ptrHeader.setDurationToCloseHeader(500);
        binding.ptrHeader.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("refresh", "enter begin");
                // Every pull and every autoRefresh call ends here, which is how the filter confirm
                // handlers trigger a reload.
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // A pull is allowed only while the content is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
    }

    ///初始化RecycleView
    private void initRecycleView() {
        binding.recyclelist.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclelist.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with the surrounding layout
        // instead of on its own.
        binding.recyclelist.setNestedScrollingEnabled(false);
        binding.recyclelist.setItemAnimator(new MyMainItemAnimation());
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        binding.recyclelist.setAdapter(mListAdapter);
        // Only the ids registered here reach the child click listener below.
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
            public void onItemChildClick(BaseQuickAdapter <?, ?> baseQuickAdapter,
                                         View view, int i) {
                if (view.getId() == R.id.fxhk) {
                    shareOperation(i);
                } else if (view.getId() == R.id.linecollect) {
                    collect(i);
                } else if (view.getId() == R.id.edit) {
                    // The row's if_edit flag gates editing; when it is false the server's
                    // if_edit_message is shown instead.
                    if (mListAdapter.getItem(i).if_edit) {
                        // The "tianjin" location uses a different edit screen; both are started
                        // with request code 166 so a result of 2 reloads the list.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class)
                                    .putExtra("id", mListAdapter.getItem(i).getId())
                                    .putExtra("uuid", mListAdapter.getItem(i).getUuid()), 166);
                        } else {
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class)
                                    .putExtra("id", mListAdapter.getItem(i).getId())
                                    .putExtra("uuid", mListAdapter.getItem(i).getUuid()), 166);
                        }
                    } else {
                        showDialog("提示", mListAdapter.getItem(i).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (view.getId() == R.id.gjwh) {
                    // The row's if_trace flag gates the follow-up dialog; when false its
                    // if_trace_message is shown, and errors while building the dialog are printed
                    // and dropped.
                    if (mListAdapter.getItem(i).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(i),i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(i).if_trace_message);
                    }
                } else if (view.getId() == R.id.xgbj) {
                    showTiaojia(mListAdapter.getItem(i),i,"出售");
                } else if (view.getId() == R.id.lxyz) {
                    getMobiles(mListAdapter.getItem(i).getId(),mListAdapter.getItem(i));
                } else if (view.getId() == R.id.swipeleft) {
                    // The arrow button opens a closed swipe menu and closes an open one.
                    final SwipeLayout swipeLayout = (SwipeLayout) baseQuickAdapter.getViewByPosition(i,R.id.swipelayout);
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        swipeLayout.open();
                    } else {
                        swipeLayout.close();
                    }
                }else if(view.getId() == R.id.ll_content){
                    // In selection mode a row tap picks or unpicks the house for the hosting
                    // activity instead of opening the detail.
                    if(isSelectedSingle != null){
                        // With "from" 26 the pick goes to the activity's sale selection by uuid
                        // and returns early, so the check against houses passed in by the caller
                        // is skipped.
                        if(getArguments() != null&&getArguments().getInt("from",0)==26){
                            if(mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(i).getUuid())){
                                if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                    ((HouseActivity1)getActivity()).removeSelectedSaleData(mListAdapter.getItem(i).getUuid());
                                }
                            }else{
                                if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                    ((HouseActivity1)getActivity()).addSelectedSaleData(mListAdapter.getItem(i));
                                }
                            }
                            mListAdapter.updateUI(i);
                            return;
                        }
                        // A house the caller already holds cannot be picked twice.
                        if(mSelectedHouses!= null){
                            for (GetHouseListResult.HouseInfo info :mSelectedHouses){
                                if(info.getUuid().equals(mListAdapter.getItem(i).getUuid())){
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        // A uuid already picked is removed; otherwise it is added as a single
                        // choice when isSelectedSingle is "true", or added to a multi choice.
                        if(mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(i).getUuid())){
                            if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                ((HouseActivity1)getActivity()).removeSelectedData(mListAdapter.getItem(i).getUuid());
                            }
                        }else{
                            if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                if(isSelectedSingle.equals("true")){
                                    ((HouseActivity1)getActivity()).addSingleData(mListAdapter.getItem(i));
                                }else{
                                    ((HouseActivity1)getActivity()).addSelectedData(mListAdapter.getItem(i));
                                }
                            }
                        }
                        if(isSelectedSingle.equals("true")){
                            mListAdapter.updateSingleUI(i);
                        }else{
                            mListAdapter.updateUI(i);
                        }
                    }else{
                        if (BtnDoubleClickUtil.isFastDoubleClick()) return;
                        // Ignores taps on positions past the data, for example position 10 when
                        // the list holds 10 houses gives 11 > 10.
                        if (i + 1 > mListAdapter.getData().size()) return;
                        GetHouseListResult.HouseInfo data = mListAdapter.getItem(i);
                        Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("category", mCategory);
                        // Request code 1 lets a changed house reload the list when the detail
                        // screen returns 2 or 3.
                        startActivityForResult(intent, 1);
                        hideToast();
                        canToast = false;
                    }
                }
            }
        });
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more uses currentPage as already incremented by the last successful
                // search, and passes false so no count toast appears.
                search(false);
            }
        });
    }

    /**
     * Toggles a bookmark on the server for the row at this position. The message is shown on HTTP
     * 200, the local flag flips only when the body code is 1000, and a new bookmark offers to
     * follow the public account when the user has not bound it yet.
     */
    public void collect(int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(final HttpResponse <BindEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000 && mListAdapter.getData().get(position) != null) {
                        if (mListAdapter.getData().get(position).book_mark) {
                            mListAdapter.getData().get(position).book_mark = false;
                            mListAdapter.notifyItemChanged(position);
                        } else {
                            mListAdapter.getData().get(position).book_mark = true;
                            mListAdapter.notifyItemChanged(position);
                            if (!response.result.wechat_official_account_is_bind) {
                                // The path request is started just before the dialog, so it may
                                // still be running when the user taps follow.
                                getWechatOfficialAccountMnpPath();
                                showDialog1("是否关注“云舍”公众号？", "您已成功收藏此房源。是否关注“云舍”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Launches the released mini program through the WeChat
                                        // open SDK; req.path is set only when the path has
                                        // arrived.
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                        if (bindEntity != null) {
                                            req.path = bindEntity.path;
                                        }
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                        iwxapi.sendReq(req);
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

    //获取公众号小程序路径
    private void getWechatOfficialAccountMnpPath() {
        // Stores the path only on HTTP 200; a failure just closes the progress dialog.
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback <BindEntity>() {
            @Override
            public void onResponse(HttpResponse <BindEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    bindEntity = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getNewHb() {
        // A new request object replaces the one created in init before the call.
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback <HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse <HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    if(pData!= null){
                        // Each template becomes one entry holding its VIP flag, the two URLs for
                        // with and without house info, and its id.
                        for (HbPicEntity.Data.PicCommon p:pData.source_single) {
                            FxUrlBean b = new FxUrlBean();
                            b.isVip = p.isVip;
                            b.hasinfourl = p.info_url.has_info;
                            b.noinfourl = p.info_url.no_info;
                            b.id = p.id;
                            singleBeanList.add(b);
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
     * Fetches the common options for the stored city and token (city 159 when none is stored) and
     * keeps them; unlike initOptions it neither caches them nor starts a search.
     */
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback <CommonOptions>() {
            @Override
            public void onResponse(HttpResponse <CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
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
     * Loads the common options, caches them in preferences, rebuilds the follow-up types, applies
     * presets passed by the caller and then runs the first search with the count toast. On a bad
     * response nothing is searched and only an error toast shows.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    if (mCommonOptions != null && mCommonOptions.options != null) {
                        gjwhObjects.clear();
                        for (TrackType type : mCommonOptions.options.source_trace_type_for_add) {
                            BaseObject object = new BaseObject(1, type.name, type.type);
                            gjwhObjects.add(object);
                        }
                        // For "from" 4, 16, 20 or 26 the screen is a picker; "fyb" limits the
                        // search to bookmarked houses, and the selection mode and already chosen
                        // houses come from the arguments.
                        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
                            if (getArguments().getBoolean("fyb")) {
                                mSearchParam.my_source = true;
                                mCollect = true;
                            } else {
                                mSearchParam.my_source = false;
                            }
                            isSelectedSingle = getArguments().getString("is_single_select");
                            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                        }
                        // preset the community, building, unit and door passed in by the caller
                        if ((getArguments() != null && getArguments().getInt("from", 0) == 6)) {
                            String category = getArguments().getString("category");
                            // The community preset is applied only when the caller's category is
                            // this screen's category.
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
                        // "from" 20 presets a community name and one room value; mRoom is set too,
                        // so the room grid preselects the matching option when the popup is built.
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

                        // The response can arrive after the fragment is detached; search is
                        // skipped then.
                        if (getActivity() != null) {
                            search(true);
                        }
                    }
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
     * Returns false and labels the reset button "取消" when no room, area, direction, floor or price
     * choice is pending and all typed range boxes are empty; otherwise labels it "重置" and returns
     * true. The typed boxes exist only after the combined popup is built.
     */
    private boolean checkfwInput() {
        if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim())
                && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0)
                && mFloorRange == null
                && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }

    /**
     * Copies the house section choices into mSearchParam, then lets each complete typed range
     * replace the grid value. Returns false on a half-filled or inverted range, with the earlier
     * copies already made.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;

        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            // Values are compared as integers, for example low 100 and high 80 is rejected.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // The typed floor pair replaces any grid floor range, for example 3 and 12 becomes the
            // range from 3 to 12.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minFloor, maxFloor);
        }
        return true;
    }

    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // A usable permission needs the nested source_permission; anything else leaves
                // isFirst true so the next refresh asks again.
                if (response.response.code() == 200 && response.result != null &&
                        response.result.orgPermission != null &&
                        response.result.orgPermission.source_permission != null) {
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    OrgPermission permission = orgPermission = response.result.orgPermission;
                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;
                        String name = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        // When the view scope is the user alone, the agent name comes from the
                        // stored user info.
                        if (sourcePermission.list.view_org.if_agent) {
                            name = name + userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }

                    // Agent-scoped users search by their own id; others search by their org id.
                    // Both values are kept as the defaults that reset restores.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> ids = new ArrayList<>();
                        ids.add(orgPermission.org_id);
                        mSearchParam.org_id = ids;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    // Both branches continue with initUser and initOptions, so the first search
                    // still runs even without a usable permission.
                    initUser();
                    initOptions();
                } else {
                    initUser();
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Ends the pull spinner, since no search follows a failed permission request.
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }
                try {
                    // The message depends on whether the exception text contains "网络".
                    if (e == null || TextUtils.isEmpty(e.toString()) || !e.toString().contains("网络")) {
                        AlertToast(R.string.network_error);
                    } else {
                        AlertToast(R.string.network_msg);
                    }
                } catch (Exception e1) {

                }
            }
        });
    }


    private void initUser() {
        // "from" 10 limits the search to the current user's houses.
        if (getArguments() != null && getArguments().getInt("from", 0) == 10) {
            mSearchParam.agent_id = "" + userInfo.getId();
        }
    }

    /**
     * Area choices reach the request only through this copy; a null id means no filter on that
     * level.
     */
    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }


    /**
     * Copies the business section choices into mSearchParam. Scope flags are cleared first and
     * then set from the picked scopes; the loop returns at 不限, which the scope grid never keeps
     * together with other choices.
     */
    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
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
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String scope : mScopeStrings) {
                if ("不限".equals(scope)) {
                    return true;
                }
                if ("收藏房源".equals(scope)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(scope)) {
                    mSearchParam.is_public = true;
                }
                if ("我的房源".equals(scope)) {
                    // 我的房源 replaces the agent with the current user and drops the org ids and
                    // their label.
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }
        return true;
    }


    // 其他搜索条件设置
    private boolean setMorePrarms() {
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String bq : mBqType) {
                if ("精耕房源".equals(bq)) {
                    mSearchParam.is_fine = true;
                }
                if (!"视频房源".equals(bq) && !"VR房源".equals(bq) && !"精耕房源".equals(bq)) {
                    if (mSearchParam.tags_selected_list == null) mSearchParam.tags_selected_list = new ArrayList<>();
                    mSearchParam.tags_selected_list.add(bq);
                }
            }
        }

        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;
        // A date range needs both ends; one end alone is rejected.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Dates are "yyyy-MM-dd" strings of fixed width, so comparing them as text gives calendar
        // order.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }


    /**
     * Reports whether any area level is chosen and sets the reset label to match; the dismiss
     * listener uses it to colour the area tab.
     */
    private boolean checkCommunityInput() {
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * Returns false, labelling the button "取消", only when the org, agent, role type, number type
     * and text, status, commission, key, video, inspection and verification choices are all at
     * their defaults.
     */
    private boolean checkYwInput() {
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && !mPublicHouse && !mPersonHouse &&
                TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) && (mSaleStatus == null || mSaleStatus.size() == 0)
                && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null
                && mSkType == null && mYzType == null && TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("取消");
            return false;
        } else {
            ywReset.setText("重置");
            return true;
        }
    }

    /**
     * Same idea for the date, property, building, decoration, level, tag and intelligence
     * sections: false and "取消" when all are unset.
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "出售")
                && TextUtils.isEmpty(mDateType)
                && TextUtils.isEmpty(mStartAt)
                && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && (mBqType == null || mBqType.size() == 0)
                && "不限".equals(mSplideType)
                && "不限".equals(mSplideChangeType)
                && mDecorateType == null) {
            moreReset.setText("取消");
            return false;
        }
        moreReset.setText("重置");
        return true;
    }

    /**
     * A sort is active when either the order key or its direction is set.
     */
    private boolean checkPxInput() {
        if (!TextUtils.isEmpty(mSearchParam.order)
                || !TextUtils.isEmpty(mSearchParam.direction_x)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the area and combined popups if they are showing.
     */
    public void hideWindow() {
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    @Override
    protected void registerEvents() {
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                // Tapping the area tab while its popup is open closes it.
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("debugtag", "enter=");

                // The price, room and sort popups are built from mCommonOptions, so while it is
                // missing a tap only starts the fetch.
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // Closes the popup only if the price tab opened it; if the room tab opened it,
                    // the popup stays and scrolls to the price section.
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1){
                        LogUtil.i("debugtag","dimsss");
                        commonPopWindow.dismiss();
                        return;
                    }
                    indexLx = 1;
                    showCommonPopWindow(v);
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                        commonPopWindow.dismiss();
                        return;
                    }
                    indexLx = 2;
                    showCommonPopWindow(v);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        // The sort popup does not toggle: each tap closes the other popups and shows it again.
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    }
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    showPaixuPopWindow(v);
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The current community, building, unit and door are sent so the search screen opens with
        // them; the answer comes back under request code 6.
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name", mSearchParam.communityName);
                intent.putExtra("rid", mSearchParam.ridgepole);
                intent.putExtra("reppleid", mSearchParam.ridgepole_id);
                intent.putExtra("unit", mSearchParam.unity);
                intent.putExtra("door", mSearchParam.doorName);
                intent.putExtra("door1", door1);
                intent.putExtra("csid", csid);
                startActivityForResult(intent, 6);
            }

        });

        // One dialog serves the date type, role type and number type pickers; the anchor view's id
        // tells which field the chosen option sets, and the anchor's text shows the chosen name.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> SelectedValue, View anchor, int resId) {
                if (anchor instanceof TextView) {
                    ((TextView) anchor).setText(SelectedValue.get(0).name);
                }
                switch (anchor.getId()) {
                    case R.id.txt_date_type:
                        mDateType = SelectedValue.get(0).alias;
                        commListAdapter.updateUISel("日期");
                        break;
                    case R.id.jstype:
                        mOpenWay = SelectedValue.get(0).alias;
                        // The role section stays unmarked only when no org or agent is chosen and
                        // the type is the default open_agent_id.
                        if (((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) && "open_agent_id".equals(mOpenWay)) {
                            commListAdapter.removeUISel("角色人");
                        } else {
                            commListAdapter.updateUISel("角色人");
                        }
                        break;
                    case R.id.numtype:
                        mNumType = SelectedValue.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        // The number section is marked unless the type is the default and no text
                        // is typed.
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Area popup with district, business and community lists, built once and reused. Each list has
     * a 不限 header added before any adapter is set, so adapter index equals list position minus 1.
     */
    private void showQuyuPopWindow(View v) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View quyuView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(quyuView);

            mDistrictList = (ListView) quyuView.findViewById(R.id.list_district);
            mBusinessList = (ListView) quyuView.findViewById(R.id.list_business);
            mCommunityList = (ListView) quyuView.findViewById(R.id.list_community);

            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // The header row clears all three levels and hides the lists to its right.
                    if (position == 0) {
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        // Picking a district resets the business choice and loads that district's
                        // businesses, which shows the business list when they arrive.
                        mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                        mBussinessID = null;
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                        mDistrictAdapter.updateUI(position - 1);
                        District district = mDistrictAdapter.getItem(position - 1);
                        getBusinessList(district.getId());
                    }
                }
            });
            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Businesses are multi-select: a tap adds the id, a second tap removes it.
                        if (mBussinessID == null)
                            mBussinessID = new ArrayList<>();
                        String bltID = mBusinessAdapter.getItem(position - 1).getId() + "";
                        if (mBussinessID.contains(bltID))
                            mBussinessID.remove(bltID);
                        else
                            mBussinessID.add(bltID);
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView confirmButton = (TextView) quyuView.findViewById(R.id.txt_confirm);
            areaReset = (TextView) quyuView.findViewById(R.id.txt_reset);
            // Confirm copies the area choice into the request, reloads and closes.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCommunityPrarms();
                    binding.ptrHeader.autoRefresh();
                    quyuPopWindow.dismiss();
                }
            });
            // Reset clears the choice and copies the empty values into the request but does not
            // reload; the next confirm or refresh uses them.
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 区域
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    if (null != mDistrictAdapter) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                }
            });

            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            int paddingV = DisplayUtil.dip2px(getContext(), 10);
            int paddingH = DisplayUtil.dip2px(getContext(), 15);
            String noLimit = getString(R.string.no_limit);

            TextView districtHeader = new TextView(getContext());
            districtHeader.setGravity(Gravity.CENTER);
            districtHeader.setLayoutParams(layoutParams);
            districtHeader.setBackgroundResource(R.color.wb_xxfont);
            districtHeader.setTextSize(14);
            districtHeader.setTextColor(getResources().getColor(R.color.textc));
            districtHeader.setPadding(0, paddingV, 0, paddingV);
            districtHeader.setText(noLimit);

            TextView businessHeader = new TextView(getContext());
            businessHeader.setGravity(Gravity.LEFT);
            businessHeader.setLayoutParams(layoutParams);
            businessHeader.setBackgroundResource(R.color.white);
            businessHeader.setTextSize(14);
            businessHeader.setTextColor(getResources().getColor(R.color.textc));
            businessHeader.setPadding(paddingH, paddingV, 0, paddingV);
            businessHeader.setText(noLimit);

            TextView communityHeader = new TextView(getContext());
            communityHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            communityHeader.setLayoutParams(layoutParams);
            communityHeader.setBackgroundResource(R.color.white);
            communityHeader.setTextSize(14);
            communityHeader.setTextColor(getResources().getColor(R.color.txtcolor));
            communityHeader.setPadding(paddingV, paddingV, 0, paddingV);
            communityHeader.setText(noLimit);

            mDistrictList.addHeaderView(districtHeader);
            mBusinessList.addHeaderView(businessHeader);
            mCommunityList.addHeaderView(communityHeader);

            // Districts are fetched here, when the popup is first built.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }
            quyuView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    // The tab keeps the highlight colour while any area choice is pending and goes
                    // back to black otherwise; the arrow points down in both cases.
                    if (checkCommunityInput()) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background and a non-focusable window.
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(v);
    }

    /**
     * Builds the combined filter popup once: an index list on the left, a scrolling column of
     * sections on the right, and reset and confirm buttons. Grid taps only change pending fields
     * and index marks; mSearchParam changes only in setCommonPrarms, run by reset and confirm.
     */
    private void showCommonPopWindow(View view) {
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            final View filterView = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(filterView);
            listView = filterView.findViewById(R.id.list);
            txtPrice = filterView.findViewById(R.id.txt_price);
            txtDanjia = filterView.findViewById(R.id.txt_danjia);
            txtFangxing = filterView.findViewById(R.id.txt_fangxing);
            txtMianji = filterView.findViewById(R.id.txt_mianji);
            txtDirection = filterView.findViewById(R.id.txt_direction);
            txtFloor = filterView.findViewById(R.id.txt_floor);
            txtRole = filterView.findViewById(R.id.txt_role);
            txtFangyuan = filterView.findViewById(R.id.txt_fangyuan);
            txtScope = filterView.findViewById(R.id.txt_scope);
            txtStatus = filterView.findViewById(R.id.txt_status);
            txtYz = filterView.findViewById(R.id.txt_yz);
            txtSk = filterView.findViewById(R.id.txt_sk);
            txtOnly = filterView.findViewById(R.id.txt_only);
            txtKey = filterView.findViewById(R.id.txt_key);
            txtSp = filterView.findViewById(R.id.txt_sp);
            txtDate = filterView.findViewById(R.id.txt_date);
            txtLevel = filterView.findViewById(R.id.txt_level);
            txtWylx = filterView.findViewById(R.id.txt_wylx);
            txtJzlx = filterView.findViewById(R.id.txt_jzlx);
            txtZxlx = filterView.findViewById(R.id.txt_zxlx);
            txtBq = filterView.findViewById(R.id.txt_bq);
            txtCzlx = filterView.findViewById(R.id.txt_czlx);
            txtGlqb = filterView.findViewById(R.id.txt_glqb);
            txtQbbd = filterView.findViewById(R.id.txt_qbbd);
            txtZxdm = filterView.findViewById(R.id.txt_zxdm);
            txtReset = filterView.findViewById(R.id.txt_reset);
            txtConfirm = filterView.findViewById(R.id.txt_confirm);
            scrollView = filterView.findViewById(R.id.scrollview);
            // The order here must follow the section order in the layout, because the scroll
            // listener walks the sections top to bottom.
            mTypes.clear();
            mTypes.add("售价");
            mTypes.add("单价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("朝向");
            mTypes.add("楼层");
            mTypes.add("角色人");
            mTypes.add("房源");
            mTypes.add("范围");
            mTypes.add("状态");
            if (is_yz) {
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
            mTypes.add("关联情报");
            mTypes.add("情报变动");
            mTypes.add("装修代卖");
            commListAdapter = new ListNameAdapter(getContext(), mTypes);
            listView.setAdapter(commListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    commListAdapter.updateUI(position);
                    String str = commListAdapter.getItem(position);
                    // Set before the scroll starts so the scroll listener ignores the animation; a
                    // posted task clears it after 600 ms.
                    isProgrammaticScroll = true;
                    if ("售价".equals(str)) {
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(str)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(str)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    } else if ("楼层".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(str)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("状态".equals(str)) {
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    } else if ("验真".equals(str)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(str)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(str)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(str)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    } else if ("房源等级".equals(str)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    } else if ("物业类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("建筑类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    } else if ("物业类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("装修类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    } else if ("标签".equals(str)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    } else if ("关联情报".equals(str)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    } else if ("情报变动".equals(str)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    } else if ("装修代卖".equals(str)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll = false;
                        }
                    }, 600);
                }
            });
            // Highlights the index entry for the section under the top edge: a scroll position
            // after one title's top and up to the next title's top belongs to the next name. For
            // example, with the price title at 0 and the unit price title at 400, a position of
            // 250 highlights 单价.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("filtertag", "scry=" + scrollY + " oldscrolly=" + oldScrollY);
                    if (!isProgrammaticScroll) {
                        if (scrollY <= (txtPrice.getTop())) {
                            commListAdapter.updateUIS("售价");
                        } else if (scrollY > txtPrice.getTop() && scrollY <= txtDanjia.getTop()) {
                            commListAdapter.updateUIS("单价");
                        } else if (scrollY > txtDanjia.getTop() && scrollY <= txtFangxing.getTop()) {
                            commListAdapter.updateUIS("房型");
                        } else if (scrollY > txtFangxing.getTop() && scrollY <= txtMianji.getTop()) {
                            commListAdapter.updateUIS("面积");
                        } else if (scrollY > txtMianji.getTop() && scrollY <= txtDirection.getTop()) {
                            commListAdapter.updateUIS("朝向");
                        } else if (scrollY > txtDirection.getTop() && scrollY <= txtFloor.getTop()) {
                            commListAdapter.updateUIS("楼层");
                        } else if (scrollY > txtFloor.getTop() && scrollY <= txtRole.getTop()) {
                            commListAdapter.updateUIS("角色人");
                        } else if (scrollY > txtRole.getTop() && scrollY <= txtFangyuan.getTop()) {
                            commListAdapter.updateUIS("房源");
                            // Near the middle the index list jumps so its lower entries come into
                            // view when scrolling down, and back to the top when scrolling up.
                            if (scrollY > oldScrollY) {
                                listView.smoothScrollToPosition(listView.getCount() - 7);
                            } else {
                                listView.smoothScrollToPosition(0);
                            }
                        } else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()) {
                            commListAdapter.updateUIS("范围");
                        } else if (scrollY > txtScope.getTop() && scrollY <= txtStatus.getTop()) {
                            commListAdapter.updateUIS("状态");
                        } else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()) {
                            commListAdapter.updateUIS("验真");
                        } else if (mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop() || !mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtSk.getTop()) {
                            commListAdapter.updateUIS("实勘");
                        } else if (scrollY > txtSk.getTop() && scrollY <= txtOnly.getTop()) {
                            commListAdapter.updateUIS("委托类型");
                        } else if (scrollY > txtOnly.getTop() && scrollY <= txtKey.getTop()) {
                            commListAdapter.updateUIS("钥匙");
                        } else if (scrollY > txtKey.getTop() && scrollY <= txtSp.getTop()) {
                            commListAdapter.updateUIS("有无视频");
                        } else if (scrollY > txtSp.getTop() && scrollY <= txtDate.getTop()) {
                            commListAdapter.updateUIS("日期");
                        } else if (scrollY > txtDate.getTop() && scrollY <= txtLevel.getTop()) {
                            commListAdapter.updateUIS("房源等级");
                            // Deeper in, scrolling down jumps the index list to its last entry and
                            // scrolling up to entry 8.
                            if (scrollY > oldScrollY) {
                                listView.smoothScrollToPosition(listView.getCount() - 1);
                            } else {
                                listView.smoothScrollToPosition(8);
                            }
                        } else if (scrollY > txtLevel.getTop() && scrollY <= txtWylx.getTop()) {
                            commListAdapter.updateUIS("物业类型");
                        } else if (scrollY > txtWylx.getTop() && scrollY <= txtJzlx.getTop()) {
                            commListAdapter.updateUIS("建筑类型");
                        } else if (scrollY > txtJzlx.getTop() && scrollY <= txtZxlx.getTop()) {
                            commListAdapter.updateUIS("装修类型");
                        } else if (scrollY > txtZxlx.getTop() && scrollY <= txtBq.getTop()) {
                            commListAdapter.updateUIS("标签");
                        } else if (scrollY > txtBq.getTop() && scrollY <= txtGlqb.getTop()) {
                            commListAdapter.updateUIS("关联情报");
                        } else if (scrollY > txtGlqb.getTop() && scrollY <= txtQbbd.getTop()) {
                            commListAdapter.updateUIS("情报变动");
                        } else if (scrollY > txtQbbd.getTop() && scrollY <= txtZxdm.getTop()) {
                            commListAdapter.updateUIS("装修代卖");
                        }
                    }
                }
            });
            // 售价
            mPriceGridView = filterView.findViewById(R.id.gv_housePrice);
            // Price grid; the first option is selected at start.
            mPriceGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万", 11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    // An upper bound of 0 means the option is open-ended, so 999999999 is used
                    // instead; for example from 500 to 0 becomes 500 to 999999999. The option with
                    // both bounds 0 is also stored this way and only clears the index mark.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        mPriceRange = new Range(range.f, "999999999");
                    } else {
                        mPriceRange = range;
                    }
                    // Clearing the typed boxes fires their watchers first, and the mark is set
                    // afterwards, so the grid choice decides the final mark.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null) {
                        if ("0".equals(range.f) && "0".equals(range.t)) {
                            commListAdapter.removeUISel("售价");
                        } else {
                            commListAdapter.updateUISel("售价");
                        }
                    } else {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });

            // 单价
            mPriceUnitGridView = filterView.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k", 11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(position);
                    Range range = mPriceUnitGridAdapter.getSelectedRange();
                    // Same open-ended rule as the price grid, except that both bounds 0 means no
                    // limit and stores null.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mPriceUnitRange = null;
                        } else {
                            mPriceUnitRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mPriceUnitRange = range;
                    }
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    if (mPriceUnitRange != null) {
                        commListAdapter.updateUISel("单价");
                    } else {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });
            lowPrice = filterView.findViewById(R.id.lowPrice);
            highPrice = filterView.findViewById(R.id.highPrice);
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing in either box drops the grid choice so only the typed range applies;
                    // the mark goes away only when both boxes are empty.
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else if (TextUtils.isEmpty(highPrice.getText().toString())) {
                        commListAdapter.removeUISel("售价");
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
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else if (TextUtils.isEmpty(lowPrice.getText().toString())) {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });
            lowUnitPrice = filterView.findViewById(R.id.unitlowPrice);
            highUnitPrice = filterView.findViewById(R.id.uinthighPrice);
            lowUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else if (TextUtils.isEmpty(highUnitPrice.getText().toString())) {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });
            highUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else if (TextUtils.isEmpty(lowUnitPrice.getText().toString())) {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });

            // 房型区间
            mRoomRangeGridView = filterView.findViewById(R.id.gv_roomRange);
            // Room options are multi-select and start with the first option selected.
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range, 11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            if (getArguments() != null) {
                int from = getArguments().getInt("from", 0);
                // For "from" 20 every option containing the preset room value is selected.
                if (from == 20) {
                    if (mSearchParam.room != null && mSearchParam.room.size() > 0) {
                        if (mCommonOptions.options.room_range != null) {
                            for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                                if (mCommonOptions.options.room_range.get(i).contains(mSearchParam.room.get(0))) {
                                    mRoomGridAdapter.updateUI(i);
                                }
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
                    List<String> list = mRoomGridAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection including 不限 means no room filter.
                        if (list.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<String>();
                            for (int i = 0; i < list.size(); i++) {
                                // Only the first character of each option is sent, for example an
                                // option starting with 3 contributes "3".
                                mRoom.add(list.get(i).substring(0, 1));
                            }
                        }
                    } else {
                        mRoom = null;
                    }
                    if (mRoom != null) {
                        commListAdapter.updateUISel("房型");
                    } else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });
            // 面积
            mAreaGridView = filterView.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡", 11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    // Same rule as the unit price grid: open-ended options get 999999999 as their
                    // upper bound, and both bounds 0 means no limit.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = range;
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null) {
                        commListAdapter.updateUISel("面积");
                    } else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });
            lowArea = filterView.findViewById(R.id.lowArea);
            highArea = filterView.findViewById(R.id.highArea);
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
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else if (TextUtils.isEmpty(highArea.getText().toString())) {
                        commListAdapter.removeUISel("面积");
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
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else if (TextUtils.isEmpty(lowArea.getText().toString())) {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });

            // 朝向
            mDirectionGrid = filterView.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> list = mDirectionListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection including 不限 means no direction filter; otherwise the
                        // adapter's selected list is kept as is.
                        if (list.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = list;
                        }
                    } else {
                        mDirection = null;
                    }
                    if (mDirection != null) {
                        commListAdapter.updateUISel("朝向");
                    } else {
                        commListAdapter.removeUISel("朝向");
                    }
                }
            });

            // 楼层
            mFloorGrid = filterView.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层", 11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range range = mFloorListAdapter.getSelectedRange();
                    // Same open-ended rule as the area grid.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mFloorRange = range;
                    }
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null) {
                        commListAdapter.updateUISel("楼层");
                    } else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMinFloorEdt = filterView.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = filterView.findViewById(R.id.edt_max_floor);
            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing a floor clears the grid selection and range; the mark goes away only
                    // when both floor boxes are empty.
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())) {
                        commListAdapter.removeUISel("楼层");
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
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())) {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            // The popup is not focusable, so its text boxes cannot get the keyboard. On finger up
            // the popup becomes focusable, and 100 ms later the box takes focus and the keyboard
            // is shown. Returning false lets the box handle the touch as usual; hideInputSoft and
            // the dismiss listeners turn focusability off again.
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, 1);
                                }
                            }
                        }, 100);
                    }
                    return false;
                }
            };
            lowPrice.setOnTouchListener(touchListener);
            highPrice.setOnTouchListener(touchListener);
            lowArea.setOnTouchListener(touchListener);
            highArea.setOnTouchListener(touchListener);
            mMinFloorEdt.setOnTouchListener(touchListener);
            mMaxFloorEdt.setOnTouchListener(touchListener);
            highUnitPrice.setOnTouchListener(touchListener);
            lowUnitPrice.setOnTouchListener(touchListener);
            jstype = filterView.findViewById(R.id.jstype);
            // Role types share their aliases across locations; only the "tianjin" location shows a
            // different label for the second one.
            BaseObject openT = new BaseObject(1, "开盘人", "open_agent_id");
            BaseObject verifyT;
            if ("tianjin".equals(location)) {//天津
                verifyT = new BaseObject(2, "录入人", "verify_agent_id");
            } else {
                verifyT = new BaseObject(2, "核盘人", "verify_agent_id");
            }
            BaseObject protoectAgent = new BaseObject(3, "维护人", "protector_agent_id");
            typeObjects.clear();
            typeObjects.add(openT);
            typeObjects.add(verifyT);
            typeObjects.add(protoectAgent);

            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, jstype);
                }
            });
            jsselect = filterView.findViewById(R.id.jsselect);

            if (orgPermission != null) {
                jsselect.setText(orgPermission.current_org_name);
            }
            // The picker gets the current role type and org ids; with none chosen it gets the
            // user's own org when agent-scoped, or the permission defaults otherwise, and answers
            // under request code 66.
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way", mOpenWay);
                    if (mOrgIds != null && mOrgIds.size() > 0) {
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    } else {
                        if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null) {
                            if (sourcePermission.list.view_org.if_agent) {
                                ArrayList<String> orgids = new ArrayList<>();
                                orgids.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", orgids);
                            } else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                            }
                        }
                    }
                    startActivityForResult(intent, 66);
                }
            });
            // Initial mark for the role section, using the same test as the reset handler.
            if (mOrgIds != null && mOrgIds.size() != 0 || !TextUtils.isEmpty(this.mAgentId) || !"open_agent_id".equals(this.mOpenWay)) {
                commListAdapter.updateUISel("角色人");
            } else {
                commListAdapter.removeUISel("角色人");
            }

            //房源编号下拉框
            numtype = filterView.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            numObjects.clear();
            // Only the names are used; the dialog writes the chosen name into mNumType.
            BaseObject houseNo = new BaseObject(1, "房源编号", "");
            BaseObject ownerName = new BaseObject(1, "业主姓名", "");
            BaseObject ownerPhone = new BaseObject(1, "业主手机号", "");
            numObjects.add(houseNo);
            numObjects.add(ownerName);
            numObjects.add(ownerPhone);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword = filterView.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");

            // A long press offers the paste popup only when the clipboard holds something, and
            // returning true consumes the long press.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipBoard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipBoard.getPrimaryClip();
                    if (clipData != null) {
                        if (clipData.getItemCount() > 0) {
                            showPasteOptionPopup(numword);
                        }
                    }
                    return true;
                }
            });
            numword.setOnTouchListener(touchListener);


            numword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any text marks the number section; clearing the text removes the mark only
                    // while the type is the default.
                    if (!TextUtils.isEmpty(s.toString())) {
                        commListAdapter.updateUISel("房源");
                    } else if (TextUtils.equals(mNumType, "房源编号")) {
                        commListAdapter.removeUISel("房源");
                    }
                }
            });

            // 状态
            mStatusGrid1 = filterView.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.saleStatus, 11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // The grid starts on the position of "流通" in the server's status list, matching the
            // status set in init.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    "未开盘".equals(mStatusListAdapter1.getItem(position));
                    mStatusListAdapter1.updateUI(position);
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if (mSaleStatus.size() > 0) {
                        // "未开盘" is swapped for "暂缓" in a copy, so the list returned by the adapter
                        // is left as it is; for example 流通 and 未开盘 become 流通 and 暂缓.
                        if (mSaleStatus.contains("未开盘")) {
                            List<String> c = new ArrayList<String>();
                            c.addAll(mSaleStatus);
                            c.set(c.indexOf("未开盘"), "暂缓");
                            mSaleStatus = c;
                        }
                        // 不限 anywhere in the selection means no status filter.
                        if (mSaleStatus.contains("不限")) {
                            mSaleStatus = null;
                        }
                    }
                    if (mSaleStatus == null || mSaleStatus.size() == 0) {
                        commListAdapter.removeUISel("状态");
                    } else {
                        commListAdapter.updateUISel("状态");
                    }
                }
            });

            if (mSaleStatus != null && mSaleStatus.size() != 0) {
                commListAdapter.updateUISel("状态");
            } else {
                commListAdapter.removeUISel("状态");
            }

            // 范围
            mScopeGrid = filterView.findViewById(R.id.gv_scope);
            List<String> scopeArray = new ArrayList<String>();
            scopeArray.add("不限");
            scopeArray.add("公共盘");
            scopeArray.add("收藏房源");
            scopeArray.add("我的房源");

            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), scopeArray, 11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);
            // Pickers started with "fyb" open with 收藏房源 selected instead of 不限.
            if (((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) && getArguments().getBoolean("fyb")) {
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(2);
            }
            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    String str = mScopeListAdapter.getItem(position);
                    // Selecting 我的房源 drops 公共盘, and the next check does the reverse, so the two
                    // never stay selected together.
                    if (str.equals("我的房源")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源")) {
                                if (mScopeStrings.contains("公共盘")) {
                                    mScopeStrings.remove("公共盘");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    if (str.equals("公共盘")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘")) {
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    // 不限 clears every other choice, and any other choice clears 不限.
                    if (str.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    if (!str.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    mScopeListAdapter.updateUI(position);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings == null || mScopeStrings.contains("不限")) {
                        commListAdapter.removeUISel("范围");
                    } else {
                        commListAdapter.updateUISel("范围");
                    }
                }
            });
            // Starts the scope list from the grid's selection, with 不限 if the grid has none.
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<String>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> scopes = mScopeListAdapter.getSelectedOptions();
            if (scopes != null && scopes.size() > 0) {
                mScopeStrings.clear();
                mScopeStrings.addAll(scopes);
            }
            mSkGrid = filterView.findViewById(R.id.gv_sk);
            // A null alias is the 不限 option, so the inspection filter becomes empty.
            BaseObject all = new BaseObject(1, "不限", null);
            BaseObject completed = new BaseObject(2, "已实勘", "已实勘");
            BaseObject uncompleted = new BaseObject(3, "未实勘", "未实勘");
            List<BaseObject> skObjects = new ArrayList<>();
            skObjects.add(all);
            skObjects.add(completed);
            skObjects.add(uncompleted);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), skObjects, 11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });

            mOnlyGrid = filterView.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes, 11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }

                }
            });
            mkeyGrid = filterView.findViewById(R.id.gv_key);
            BaseObject all3 = new BaseObject(1, "不限", null);
            BaseObject have = new BaseObject(2, "有钥匙", "有");
            BaseObject have1 = new BaseObject(3, "无钥匙", "无");
            List<BaseObject> key = new ArrayList<>();
            key.add(all3);
            key.add(have);
            key.add(have1);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), key, 11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // A key choice made with the quick chip before the popup existed is shown on the grid
            // when it is built.
            if (!TextUtils.isEmpty(mKeyType) && "有".equals(mKeyType)) {
                mKeyAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("钥匙");
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(position);
                    mKeyType = mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)) {
                        commListAdapter.removeUISel("钥匙");
                    } else {
                        commListAdapter.updateUISel("钥匙");
                    }
                }
            });
            mSpGrid = filterView.findViewById(R.id.gv_sp);
            BaseObject all4 = new BaseObject(1, "不限", null);
            BaseObject have4 = new BaseObject(2, "有视频", "1");
            BaseObject have14 = new BaseObject(3, "无视频", "2");
            List<BaseObject> video = new ArrayList<>();
            video.add(all4);
            video.add(have4);
            video.add(have14);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), video, 11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Likewise for a video choice made with the quick chip.
            if (mSpType != null && mSpType == 1) {
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    // The video aliases are "1" and "2"; a value that does not parse leaves the
                    // previous choice.
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
                        try {
                            mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        } catch (Exception ignore) {

                        }
                    } else {
                        mSpType = null;
                    }

                    if (mSpType == null) {
                        commListAdapter.removeUISel("有无视频");
                    } else {
                        commListAdapter.updateUISel("有无视频");
                    }
                }
            });
            myzGrid = filterView.findViewById(R.id.gv_yz);
            BaseObject all5 = new BaseObject(1, "不限", null);
            BaseObject have5 = new BaseObject(2, "已验真", "已验真");
            BaseObject have15 = new BaseObject(3, "未验真", "未验真");
            List<BaseObject> yz = new ArrayList<>();
            yz.add(all5);
            yz.add(have5);
            yz.add(have15);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yz, 11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(position);
                    mYzType = mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)) {
                        commListAdapter.removeUISel("验真");
                    } else {
                        commListAdapter.updateUISel("验真");
                    }
                }
            });
            // The verification row follows the same is_yz switch as its index entry.
            if (is_yz) {
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            } else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }
            TextView date = filterView.findViewById(R.id.txt_date_type);
            TextView start = filterView.findViewById(R.id.txt_date_start);
            TextView end = filterView.findViewById(R.id.txt_date_end);

            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);
                    }
                }
            });
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    // A date range is only allowed after a date type is chosen.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(v, Type.YEAR_MONTH_DAY);
                }
            });
            end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(v, Type.YEAR_MONTH_DAY);
                }
            });
            mlevelGrid = filterView.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level, 11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> list = mlevelListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        if (list.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = list;
                        }
                    } else {
                        mLevelType = null;
                    }
                    if (mLevelType == null || mLevelType.size() == 0) {
                        commListAdapter.removeUISel("房源等级");
                    } else {
                        commListAdapter.updateUISel("房源等级");
                    }
                }
            });

            mUsageGrid = filterView.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType, 11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> list = mUsageListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        if (list.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = list;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if (mCommunityType == null || mCommunityType.size() == 0) {
                        commListAdapter.removeUISel("物业类型");
                    } else {
                        commListAdapter.updateUISel("物业类型");
                    }
                }
            });
            mTypeGrid = filterView.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType, 11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> list = mTypeListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        if (list.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = list;
                        }
                    } else {
                        mArchType = null;
                    }
                    if (mArchType == null || mArchType.size() == 0) {
                        commListAdapter.removeUISel("建筑类型");
                    } else {
                        commListAdapter.updateUISel("建筑类型");
                    }
                }
            });
            mZxTypeGrid = filterView.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> list = mZxTypeListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        if (list.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = list;
                        }
                    } else {
                        mZxType = null;
                    }
                    if (mZxType == null || mZxType.size() == 0) {
                        commListAdapter.removeUISel("装修类型");
                    } else {
                        commListAdapter.updateUISel("装修类型");
                    }
                }
            });
            mBqGrid = filterView.findViewById(R.id.bqgrid);
            // 视频房源 and VR房源 are removed from the shared options object itself, since the quick
            // chips cover them.
            if (mCommonOptions.options.all_tags != null) {
                if (mCommonOptions.options.all_tags.contains("视频房源")) {
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")) {
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }
            mBqListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.all_tags, 11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> list = mBqListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        if (list.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = list;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType == null || mBqType.size() == 0) {
                        commListAdapter.removeUISel("标签");
                    } else {
                        commListAdapter.updateUISel("标签");
                    }
                }
            });
            // 关联情报 is single-choice and sent as is_spider.
            mGlqbGrid = filterView.findViewById(R.id.glqbgrid);
            List<String> cjqepList = new ArrayList<String>();
            cjqepList.add("不限");
            cjqepList.add("已关联");
            cjqepList.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), cjqepList, 11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });

            // 情报变动 is single-choice and sent as is_spider_change.
            mQbbdGrid = filterView.findViewById(R.id.qbbdgrid);
            List<String> cjbddList = new ArrayList<String>();
            cjbddList.add("不限");
            cjbddList.add("价格变动");
            cjbddList.add("房源下架");
            cjbddList.add("必看好房");
            cjbddList.add("其他变动");
            cjbddList.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), cjbddList, 11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            mZxdmGrid = filterView.findViewById(R.id.zxdmgrid);
            List<String> zxdmList = new ArrayList<String>();
            zxdmList.add("不限");
            zxdmList.add("是");
            zxdmList.add("否");
            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxdmList, 11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // 不限 is stored as null, so no decoration filter is sent.
                    if ("不限".equals(mDecorateAdapter.getSelectedOption())) {
                        mDecorateType = null;
                    } else {
                        mDecorateType = mDecorateAdapter.getSelectedOption();
                    }
                    if (mDecorateType == null) {
                        commListAdapter.removeUISel("装修代卖");
                    } else {
                        commListAdapter.updateUISel("装修代卖");
                    }
                }
            });
            filterView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    commonPopWindow.dismiss();
                }
            });


            // Price and room tabs share this popup, so both are coloured by checkCommonInput,
            // which looks at every section.
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (checkCommonInput()) {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));

                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));

                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));

                    }
                    LogUtil.i("filtertag", "ddddset");
                }
            });
            // Resets every section to its default, including org and agent back to the permission
            // defaults and status back to 流通, then copies the result into mSearchParam without
            // reloading and without closing the popup.
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    lowPrice.setText("");
                    highPrice.setText("");
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    commListAdapter.removeUISel("售价");
                    commListAdapter.removeUISel("单价");
                    mPriceRange = null;
                    mPriceUnitRange = null;
                    if (mRoomGridAdapter != null) {
                        mRoomGridAdapter.updateUI(0);
                    }
                    mRoom = null;
                    commListAdapter.removeUISel("房型");
                    if (mDirectionListAdapter != null) {
                        mDirectionListAdapter.updateUI(0);
                    }
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter.updateUI1(0);
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI1(0);
                    }
                    mFloorRange = null;
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    commListAdapter.removeUISel("楼层");
                    mOnlyType = "不限";
                    mKeyType = null;
                    mSpType = null;
                    mSkType = null;
                    mYzType = null;
                    if (mSkAdapter != null) {
                        mSkAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("实勘");
                    if (mOnlyListAdapter != null) {
                        mOnlyListAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("委托类型");
                    if (mKeyAdapter != null) {
                        mKeyAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("钥匙");
                    if (mSpAdapter != null) {
                        mSpAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("有无视频");
                    if (mYzAdapter != null) {
                        mYzAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("验真");
                    // Status is reset by position 1 in the grid rather than by looking up "流通" as
                    // the first build does.
                    mSaleStatus = new ArrayList<String>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null) {
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<String>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    mOpenWay = "open_agent_id";
                    jstype.setText("开盘人");
                    mOrgIds = defaultOrgIds;
                    mAgentId = defaultAgentId;
                    if (mOrgIds != null && mOrgIds.size() != 0 || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)) {
                        commListAdapter.updateUISel("角色人");
                    } else {
                        commListAdapter.removeUISel("角色人");
                    }
                    mNumType = "房源编号";
                    numtype.setText("房源编号");
                    numword.setText(null);
                    numword.setHint("请输入房源编号");
                    commListAdapter.removeUISel("房源");
                    if (orgPermission != null) {
                        jsselect.setText(orgPermission.current_org_name);
                    } else {
                        jsselect.setText(null);
                    }
                    mCategory = "出售";
                    mSplideType = "不限";
                    mSplideChangeType = "不限";
                    mDecorateType = null;
                    if (mGlqbAdapter != null) {
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if (mDecorateAdapter != null) {
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if (mQbbdAdapter != null) {
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");
                    if (mHouseTypeAdapter != null) {
                        mHouseTypeAdapter.updateStatusUI(0);
                    }
                    mSearchParam.tags_selected_list = null;
                    mDateType = null;
                    mStartAt = null;
                    mEndAt = null;
                    mCommunityType = null;
                    mArchType = null;
                    mZxType = null;
                    mLevelType = null;
                    if (mUsageListAdapter != null) {
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");
                    if (mTypeListAdapter != null) {
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");
                    if (mZxTypeListAdapter != null) {
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");
                    if (mlevelListAdapter != null) {
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");
                    if (mBqListAdapter != null) {
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType = null;
                    date.setText(null);
                    start.setText(null);
                    end.setText(null);
                    commListAdapter.removeUISel("日期");
                    // After the reset every typed box is empty, so the validation in
                    // setCommonPrarms cannot fail here.
                    setCommonPrarms();
                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    // On a validation error a toast shows and the popup stays open so the input
                    // can be corrected.
                    if (setCommonPrarms()) {
                        // The 有视频 and 有钥匙 chips are switched to match the confirmed choices before
                        // reloading.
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
                        binding.ptrHeader.autoRefresh();
                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] tvLocation = new int[2];
            view.getLocationOnScreen(tvLocation);
            commonPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        commonPopWindow.showAsDropDown(view);
        // Posted 200 ms after showing so the sections are laid out and getTop returns real
        // positions; the popup opens at the section of the tab that opened it.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexLx == 1) {
                    commListAdapter.updateUIS("售价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                } else if (indexLx == 2) {
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }
            }
        }, 200);
    }

    /**
     * Hides the keyboard, clears focus from the range boxes and makes the combined popup
     * non-focusable again, undoing what the touch listener set up.
     */
    private void hideInputSoft(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        clearFocus();
        setFocusFalse();
    }

    private void clearFocus() {
        if (lowPrice != null && lowPrice.hasFocus()) {
            lowPrice.clearFocus();
        }
        if (highPrice != null && highPrice.hasFocus()) {
            highPrice.clearFocus();
        }
        if (lowUnitPrice != null && lowUnitPrice.hasFocus()) {
            lowUnitPrice.clearFocus();
        }
        if (highUnitPrice != null && highUnitPrice.hasFocus()) {
            highUnitPrice.clearFocus();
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

    // 任一筛选条件已设置时返回 true
    private boolean checkCommonInput() {
        // Because init starts the status as just 流通, the default state counts as filtered here.
        if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) &&
                TextUtils.isEmpty(highArea.getText().toString().trim()) &&
                (mDirection == null || mDirection.size() == 0) &&

                ((mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                        && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())))
                &&
                (mPriceRange == null && mPriceUnitRange == null) &&
                TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(highPrice.getText().toString().trim()) &&
                (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") &&
                mScopeStrings.contains("不限") && TextUtils.isEmpty(mAgentId) && TextUtils.equals(mOpenWay, "open_agent_id") &&
                (mSaleStatus == null || mSaleStatus.size() == 0) &&
                "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null &&
                TextUtils.isEmpty(numword.getText().toString()) && TextUtils.equals(mCategory, "出售") &&
                TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) &&
                (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) &&
                (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) &&
                (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies all pending choices of the combined popup into mSearchParam: grid ranges first, then
     * complete typed ranges override them, then business, scope, quick chip, tag and other fields.
     * Returns false at the first invalid range or date pair, leaving the copies made before it in
     * place.
     */
    private boolean setCommonPrarms() {


        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            } else {
                mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
            }
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            } else {
                mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
            }
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            } else {
                mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
            }
        }

        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();

        if ((!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor))) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            } else {
                mSearchParam.floorName = new Range(minFloor, maxFloor);
            }
        }

        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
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
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String keyword : mScopeStrings) {
                // 不限 never sits with other scopes in the grid, so meeting it ends the scan.
                if ("不限".equals(keyword)) {
                    break;
                } else {
                    if ("收藏房源".equals(keyword)) {
                        mSearchParam.my_source = true;
                    }
                    if ("公共盘".equals(keyword)) {
                        mSearchParam.is_public = true;
                    }
                    // 我的房源 overrides the role filter with the current user and drops the org ids
                    // and their label.
                    if ("我的房源".equals(keyword)) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mSearchParam.org_id = null;
                        jsselect.setText(null);
                    }
                }
            }
        }

        mSearchParam.is_fine = false;

        mSearchParam.is_panorama = 0;
        // The VR flag comes from the quick chip; the popup has no VR section.
        for (BaseObject baseObject : sTypeAdapter.getData()) {
            if ("有VR".equals(baseObject.name) && baseObject.id == 1) {
                mSearchParam.is_panorama = 1;
            }
        }
        mSearchParam.is_video = 0;
        // The tag list is rebuilt from scratch on each call, so unpicked tags do not linger.
        mSearchParam.tags_selected_list = null;

        if (mBqType != null && mBqType.size() > 0) {
            for (String keyword : mBqType) {
                if ("精耕房源".equals(keyword)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(keyword) || "VR房源".equals(keyword) || "精耕房源".equals(keyword)) {

                } else {
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    }
                    mSearchParam.tags_selected_list.add(keyword);
                }
            }
        }

        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;

        mSearchParam.communityType = mCommunityType;

        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;

        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * Makes the combined popup non-focusable and applies it to the window that is already showing.
     */
    private void setFocusFalse() {
        if (commonPopWindow != null && commonPopWindow.isFocusable()) {
            commonPopWindow.setFocusable(false);
            commonPopWindow.update();
        }
    }

    /**
     * Sort popup built once from the server's sale sort groups shown in a two-column grid.
     */
    private void showPaixuPopWindow(View anchor) {
        // 创建弹窗
        if (pxPopWindow == null) {
            Context mContext = getContext();

            pxPopWindow = new PopupWindow(mContext);

            View maskView = View.inflate(getContext(), R.layout.house_filter_px3, null);

            pxPopWindow.setContentView(maskView);
            pxRecyclerView = maskView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            Context context = getContext();
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            pxRecyclerView.setLayoutManager(manager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

            ArrayList<HouseSortBean> sortBeans = new ArrayList<>();
            sortBeans.addAll(mCommonOptions.new_source_order.sale.默认排序);
            HouseSortBean houseSortBean = new HouseSortBean();
            houseSortBean.title = "";
            // An entry with an empty title is inserted after the default group as a blank grid
            // cell; its taps are ignored.
            sortBeans.add(houseSortBean);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.跟进时间);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.售价);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.售价涨跌);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.单价);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.面积);

            pxAdapter = new RecyInfoAdapter(sortBeans);
            pxRecyclerView.setAdapter(pxAdapter);
            maskView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            int[] gdLocation = new int[2];
            anchor.getLocationOnScreen(gdLocation);

            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Unlike the filter popups this one is focusable and closes on an outside touch.
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(anchor);
    }

    private void showTimePicker(final View view, Type type) {
        // The picker allows dates from 70 years back to 10 years ahead of today.
        Calendar minPCli = Calendar.getInstance();
        minPCli.add(Calendar.YEAR, -70);
        Calendar maxPCli = Calendar.getInstance();
        maxPCli.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSec) {

                        SimpleDateFormat sdf;
                        String text = "";
                        // The tapped view's id decides whether the formatted day becomes the start
                        // or the end.
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millSec));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millSec));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) view).setText(text);
                        commListAdapter.updateUISel("日期");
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
                .setMinMillseconds(minPCli.getTimeInMillis())
                .setMaxMillseconds(maxPCli.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Requests currentPage with the current mSearchParam. Page 1 replaces the list and later pages
     * append; a short page ends load more, and every success increments currentPage and caches the
     * whole list.
     */
    private void search(boolean isShowToast) {
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;
        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                if (binding.ptrHeader != null) {
                    // The spinner is stopped before any check so it never stays open after a
                    // reply.
                    binding.ptrHeader.refreshComplete();
                }
                if (!OkHttpUtil.checkCode(response.result, getContext())) return;
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    getHouseListResult = response.result;
                    // Code 1001 shows the server message and leaves the list and page as they
                    // were.
                    if (getHouseListResult.code == 1001) {
                        AlertToastCenter(getHouseListResult.message);
                        return;
                    }
                    if (isShowToast) {
                        // The count request runs only for refreshes, not for loading more.
                        searchCounter();
                    }
                    if (currentPage == 1) {
                        mListAdapter.setList(getHouseListResult.getHouseinfo());
                    } else {
                        mListAdapter.addData(getHouseListResult.getHouseinfo());
                    }
                    if (null != mListAdapter.getData() && mListAdapter.getData().size() != 0) {

                    } else {
                        mListAdapter.setEmptyView(getEmptyDataView(binding.recyclelist));
                    }

                    // A page shorter than page_size is the last one, for example 13 items with a
                    // page size of 20 ends load more.
                    if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                        mListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    currentPage++;

                    // Only the loaded houses are cached, not the total or paging state.
                    GetHouseListResult houseListResultCache = new GetHouseListResult();
                    houseListResultCache.setHouseinfo(mListAdapter.getData());
                    PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(houseListResultCache), getContext());

                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The callback can come after the fragment is gone; then nothing is touched.
                if (getActivity() != null && isAdded()) {
                    if (binding.ptrHeader != null) {
                        binding.ptrHeader.refreshComplete();
                    }
                    mListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

        });
    }

    /**
     * Fetches the total for the same parameters and page and shows it as a toast; failures are
     * silent.
     */
    private void searchCounter() {
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result != null) {
                        AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getDistrictList() {
        // Uses the stored city, or 159 when none is stored; a new list replaces the adapter's data
        // if the adapter already exists.
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getDistrictList(city_id, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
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
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    private void getBusinessList(int district_id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(district_id), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // The business list becomes visible only once data arrives.
                    mBusinessList.setVisibility(View.VISIBLE);
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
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

    /**
     * Loads a business area's communities into the third list of the area popup and shows it.
     */
    private void getCommunityList(int business_id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getCommunityList(Integer.toString(business_id), token, CommunityList.class, new OkHttpCallback<CommunityList>() {
            @Override
            public void onResponse(HttpResponse<CommunityList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    mCommunityList.setVisibility(View.VISIBLE);
                    if (mCommunityAdapter == null) {
                        mCommunityAdapter = new AreaFilterCommunityAdapter(getContext(), response.result.getCommunitylist());
                        mCommunityList.setAdapter(mCommunityAdapter);
                    } else {
                        mCommunityAdapter.setDataSource(response.result.getCommunitylist());
                    }
                } else {
                    AlertToastLong(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToastLong(R.string.network_error);
            }
        });
    }


    /**
     * 关闭分享的弹窗
     */
    private void dissmissShareWindow() {
        // The field is cleared so the next share builds a new popup.
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }


    /**
     * 显示分享弹窗
     */
    private void shareOperation(int position) {
        // Builds a new bottom share popup for this row each time; every button works on the row's
        // position as it was when the popup opened.
        if (popWindowShare != null && popWindowShare.isShowing()) {
            dissmissShareWindow();
        }
        View view = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView view1 = view.findViewById(R.id.jrkfd);
        TextView view2 = view.findViewById(R.id.wx);
        TextView view3 = view.findViewById(R.id.pyq);
        TextView view4 = view.findViewById(R.id.hbfx);
        LinearLayout view5 = view.findViewById(R.id.line);
        view5.setVisibility(View.VISIBLE);
        TextView view6 = view.findViewById(R.id.douyin);
        TextView fzwa = view.findViewById(R.id.fzwa);
        TextView ai = view.findViewById(R.id.ai);
        LinearLayout view9 = view.findViewById(R.id.lineai);
        view9.setVisibility(View.VISIBLE);
        // For the "yping" and "hkb" locations the AI entry is made invisible, keeping its space.
        if ("yping".equals(location) || "hkb".equals(location)) {
            view9.setVisibility(View.INVISIBLE);
        }
        ImageView cancel = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKfd(position);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxwx(position);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxpyq(position);
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxhb(position);
            }
        });
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxdk(position, "");
            }
        });
        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxdk(position, "1");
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
        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * 发送到抖音
     */
    private void fxdk(int position, String cd) {
        // Videos come first, then pictures, each tagged with its kind; this local list is separate
        // from the template field with the same name.
        List<PictureBean> singleBeanList = new ArrayList<>();
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video videoUrl : mListAdapter.getData().get(position).all_video_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(videoUrl.link);
                pictureBean.sptp = videoUrl.cover_link;
                pictureBean.setTitle("视频");
                singleBeanList.add(pictureBean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo pics_url : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(pics_url.url);
                pictureBean.setTitle("图片");
                pictureBean.finished_url = pics_url.finished_url;
                pictureBean.can_source_pic_single_download = pics_url.can_source_pic_single_download;
                singleBeanList.add(pictureBean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) singleBeanList);

        // "1" asks the share screen to open at that index; the plain share passes no index.
        if (!TextUtils.isEmpty(cd)) {
            intent.putExtra("index", cd);
        }

        startActivity(intent);
    }

    /**
     * Starts the poster screen with the VIP flag, the templates, a "bz" value of 2, the row's
     * picture URLs and the row itself.
     */
    private void fxhb(int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);

        List<String> urls = new ArrayList<>();
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics) {
            urls.add(pic.url);
        }

        intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);

        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));

        startActivity(intent);
    }

    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // VIP is only ever switched on here, never back off.
                    if (response.result.agentVip != null && response.result.agentVip.isVip) {
                        isVip = response.result.agentVip.isVip;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Builds contentPluss for the row: community, room type, area and price plus the rating line,
     * or, when the stored base URL contains "jinse", the same without price and rating and with a
     * fixed fee line.
     */
    private void showShare1(int position) {
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), "https://app.example/AppErp/erp/");
        int jinse_time = 0;
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            jinse_time = 1;
        }
        int user_id = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        String url = PreferenceUtils.readStrConfig("share_link", getContext()) + mListAdapter.getData().get(position).getId() + "/a/" + user_id;
        String content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        contentPluss = jinse_time == 0 ? content + "\n综合评级: " + mListAdapter.getData().get(position).getRateStar() : mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + "\n示例房产中介费1%";
    }

    /**
     * 分享给微信
     */
    private void fxwx(int position) {
        // The share text has to be built before it is passed on.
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
     * 分享到朋友圈
     */
    private void fxpyq(int position) {
        showShare1(position);
        String content1 = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        intent.putExtra("price", mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("curl", mListAdapter.getData().get(position).img_url);
        intent.putExtra("show", mListAdapter.getData().get(position).getTitle());
        intent.putExtra("index", "pyq");
        intent.putExtra("type", "出售");
        startActivity(intent);
    }


    /**
     * Closes and forgets the viewing-list popup so the next one is built anew.
     */
    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }


    /**
     * Shows the user's sale viewing lists from datas; the create button starts a new list with
     * this house, and a tap on a list adds the house to it unless it is already there.
     */
    private void showJfkfd(int position) {
        dissmissKfdWindow();

        View vForm = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView txtxj = vForm.findViewById(R.id.xj);
        ListView list = vForm.findViewById(R.id.list);
        ImageView cancle = vForm.findViewById(R.id.cancle);
        View viewBlank = vForm.findViewById(R.id.blank);

        TextView txtKfd = vForm.findViewById(R.id.txtkfd);
        txtKfd.setText("仅限加入出售类型的看房单");

        txtxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(getContext(), KfdAddActivity.class);
                addIntent.putExtra("index", 1);
                addIntent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                addIntent.putExtra("category","出售");
                startActivity(addIntent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                KfdEntity.Data data = kfdAdapter.getItem(position1);
                //添加到该看房单
                String houseId = mListAdapter.getData().get(position).getId() + "";
                // A house already in the chosen list is refused with a toast instead of being sent
                // again.
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    if (sourceInfo.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }

                bcKfd(data, houseId);
            }
        });


        vForm.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });
        popWindowKfd = new PopupWindow(vForm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the list's full content with the new house id added to its existing ids; the popup
     * closes only on HTTP 200 with body code 1000, and failures are silent.
     */
    private void bcKfd(KfdEntity.Data data, String houseId) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出售";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(houseId);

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
     * Fetches the sale viewing lists, refills datas and then shows the popup; nothing shows if the
     * request fails.
     */
    private void getKfd(int position) {
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出售", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Quick filter chips shown above the list. Unlike the popup sections, a tap writes straight
     * into mSearchParam and reloads, and keeps the video and key grids of the combined popup in
     * step.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }

        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @Override
        public STypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            STypeAdapter.MyViewHolder myViewHolder = new STypeAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(STypeAdapter.MyViewHolder holder, int position) {
            final BaseObject baseObject = lists.get(position);
            holder.name.setText(baseObject.name);
            if (baseObject.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap flips the chip between 0 and 1.
                    if (baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    } else if (baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }
                    // Every chip is re-applied after each tap: on chips set their filter, off
                    // chips clear it.
                    for (BaseObject listsBean : lists) {
                        if (listsBean.id == 1) {
                            if ("有视频".equals(listsBean.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(listsBean.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("钥匙");
                                }

                            } else if ("有VR".equals(listsBean.name)) {
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(listsBean.name)) {
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            // An off chip clears the video or key filter only if it holds the
                            // chip's own value, so a popup choice such as without video (2) stays
                            // in place.
                            if ("有视频".equals(listsBean.name) && Integer.valueOf(1).equals(mSpType)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(listsBean.name) && "有".equals(mKeyType)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;

                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            } else if ("有VR".equals(listsBean.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(listsBean.name)) {
                                mSearchParam.if_pic = 0;
                            }
                        }
                    }
                    // Reloads from page 1 so the changed chip takes effect at once.
                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }
    }

    /**
     * Sort options grid with one selection at a time.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @Override
        public RecyInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyInfoAdapter.MyViewHolder holder, int position) {
            final HouseSortBean house = lists.get(position);
            holder.name.setText(house.title);
            if (house.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //带搜索请求
                    if (!"".equals(house.title)) {
                        for (HouseSortBean item : lists) {
                            item.isSelected = false;
                        }
                        mSearchParam.order = house.key;
                        mSearchParam.direction_x = house.value;
                        house.isSelected = true;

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

            private MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Installs a filter that rejects input equal to a single space and accepts everything else; it
     * replaces any filters the box already had.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { // 检查是否输入空格
                    return ""; // 返回空字符串以阻止输入空格
                }
                return null; // 返回null以接受其他输入
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Small popup below the given box, offset 10 pixels down, with one paste button that fills the
     * box from the clipboard and closes.
     */
    private void showPasteOptionPopup(EditText editText) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.pop_niantie, null);


        // 创建弹出窗口
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 可选设置
        popupWindow.setElevation(10f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView pasteButton = popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(v -> {
            performPasteAction(editText);
            popupWindow.dismiss();
        });

        // 根据需要调整 PopupWindow 显示的位置
        popupWindow.showAsDropDown(editText, 0, 10);
    }

    /**
     * The first clipboard item's text replaces the whole content of the box rather than being
     * inserted at the cursor.
     */
    private void performPasteAction(EditText editText) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // clip items holding only a URI or intent have no text
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                editText.setText(text.toString());
            }
        }
    }
}
