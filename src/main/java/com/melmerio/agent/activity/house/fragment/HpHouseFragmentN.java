/*
 * Shows a paged list of sale houses and lets the user narrow it with an area popup, a
 * multi-section filter popup, a sort popup and a row of quick chips. Each choice is held in its
 * own field and copied into the one shared HouseSearchParamNew before a request is sent. Start-up
 * shows a cached first page, then a posted pull-to-refresh calls refreshData: the first time this
 * fetches org permissions, then common options, and only then searches; later refreshes search
 * straight away. search either replaces or extends mHouseList, depending on mPage, and writes the
 * merged list back to the cache. Swipe actions, row taps and the community picker open other
 * screens, and onActivityResult matches their request codes to refresh or update the search
 * parameters.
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
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import java.io.IOException;
import okhttp3.Call;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import android.os.Handler;
import android.widget.Toast;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.utils.PictureUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * House list screen with filter popups, a cached first page, paged loading, and handling of
 * results returned by the community, department, note and image screens.
 * <p>
 * 核盘列表的fragment
 * <p>
 * 筛选条件页面的重置、取消；
 * <p>
 * The fragment keeps each filter choice in its own field; null, an empty list or the literal "不限"
 * all mean that filter is not applied.
 * <p>
 * House list screen with the multi-section filter popup. The side list of section names and the
 * scroll view are kept in step in both directions.
 */
public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {

    /**
     * Category sent with the latest search; it is passed to the list adapter so the rows are built
     * with the same category the request used.
     */
    private String adapterCategory;
    private String agent;
    private TextView areaReset;
    private FragmentHouseListN1Binding binding;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    /**
     * Value returned by the community picker (request code 6) and handed back to it the next time
     * the search bar is tapped.
     */
    private String csid;
    /**
     * Agent id taken from the permission response when the view-org entry has if_agent set; the
     * filter reset restores mAgentId to this value instead of clearing it.
     */
    private String defaultAgentId;
    /**
     * One-element org list (the permission's org_id) used when if_agent is off; the reset restores
     * mOrgIds to it, and the department picker receives it when nothing else is chosen.
     */
    private List<String> defaultOrgIds;
    private TextView department;
    private TextView departmentReset;
    /**
     * Extra returned by the community picker and passed back unchanged when the picker is opened
     * again.
     */
    private String door1;
    private TextView fwReset;
    private HousePaixuAdaper gjsjAdapter;
    private NoScrollGridView gjsjGrid;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    private HousePaixuAdaper hpsjAdapter;
    private NoScrollGridView hpsjGrid;
    /**
     * Read from the arguments only when "from" is 4 or 16. A non-null value switches row taps from
     * opening details to selecting houses, and the string "true" limits the selection to one
     * house.
     */
    private String isSelectedSingle;
    /**
     * Preference flag; when true, the verification section is added to the side list and its grid
     * is shown.
     */
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private ListView listView;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private LinearLayout lyz;
    /**
     * Agent filter waiting to be applied, copied to agent_id on confirm. It is set from
     * permissions or from the department picker (code 66), and the reset puts back defaultAgentId.
     */
    private String mAgentId;
    private List<String> mArchType;
    /**
     * Area range chosen from the grid; null means no area filter. Typed low and high values
     * replace it when the filter is applied.
     */
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2s mBqListAdapter;
    private List<String> mBqType;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private ListView mBusinessList;
    private List<String> mBussinessID;
    /**
     * Server options that fill every filter grid and the sort list. While this is null, the room,
     * price and sort buttons only request the options, and the user has to tap again to open the
     * popup.
     */
    CommonOptions mCommonOptions;
    private CommonRequest mCommonRequest;
    AreaFilterCommunityAdapter mCommunityAdapter;
    private List<String> mCommunityID;
    private ListView mCommunityList;
    private CommunityRequest mCommunityRequest;
    private List<String> mCommunityType;
    /**
     * Alias of the chosen date type. The start and end pickers will not open until it is set.
     */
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
    /**
     * District list loaded once; the area popup fetches it only while this is null or empty.
     */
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
    /**
     * "有" or "无" from the key grid, or null for any. The "有钥匙" chip also writes it, and the two
     * are kept in step.
     */
    private String mKeyType;
    private List<String> mLevelType;
    /**
     * Created by whichever comes first, the cache load or the first search. Later searches reuse
     * it through setDataSource.
     */
    public HouseListAdapter66 mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    /**
     * Which field the text in numword is matched against: "房源编号", "业主姓名" or "业主手机号". "房源编号" counts
     * as the default in every check.
     */
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2s mOnlyListAdapter;
    /**
     * Single choice from the onlyTypes options. It starts as null, and checkYwInput treats null as
     * a changed value, while checkCommonInput treats both null and "不限" as unset.
     */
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
    /**
     * Alias of the survey choice: "已实勘", "未实勘" or null for any.
     */
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private NoScrollGridView mSpGrid;
    /**
     * 1 for with video, 2 for without video, null for any. The "有视频" chip and the video grid both
     * write it.
     */
    private Integer mSpType;
    /**
     * Start and end dates as yyyy-MM-dd strings from the time picker. The zero padding makes
     * string order match date order, which the range check relies on.
     */
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    private NoScrollGridView mTypeGrid;
    private ListView mTypeList;
    OptionMultiListAdapter2s mTypeListAdapter;
    RecyclerView mTypeRecycle;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2s mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    /**
     * Search word returned with request code 22; checkYwInput treats a non-empty value as an
     * active filter.
     */
    private String mWord;
    private ObjectSingleListAdapter1s mYzAdapter;
    /**
     * Alias of the verification choice: "已验真", "未验真" or null.
     */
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
    /**
     * Taken from each successful response. Null or empty means no further page, so the
     * bottom-scroll callback shows the finished footer instead of searching.
     */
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
    private int mPage = 1;/*分页加载时的页码*/
    private int mTotalPage = 1;/*分页加载时总页数*/
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew(); //存储搜索房源使用的所有的参数【key/value，这些参数统一在这个对象中，上传到服务器】
    private String initNumType = "编号类型";
    List<HouseSortBean> selectionList = new ArrayList<>();
    /**
     * Stays "仅核盘" everywhere the fragment sets it, and is sent as the category of every search.
     */
    private String mCategory = "仅核盘";
    /**
     * Org filter waiting to be applied; an empty list or null means no org filter.
     */
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Selected "关联情报" option, sent as is_spider; "不限" is the neutral value.
     */
    private String mSplideType = "不限";
    private String mDecorateType = null;
    /**
     * Selected "情报变动" option, sent as is_spider_change; "不限" is the neutral value.
     */
    private String mSplideChangeType = "不限";
    List<BaseObject> typeObjects = new ArrayList<>();
    List<BaseObject> numObjects = new ArrayList<>();
    /**
     * Stays true until the permission request returns a usable result. While it is true,
     * refreshData goes through the permission and options chain instead of searching directly.
     */
    private boolean isFirst = true;
    /**
     * Row whose swipe menu onResume reopens. It is set when the edit action is chosen and starts
     * at -1.
     */
    private int selPos = -1;
    /**
     * Which header button opened the filter popup: 1 for price, 2 for room type. It decides which
     * section the popup scrolls to and whether a second tap on the same button closes the popup.
     */
    private int indexLx = -1;
    /**
     * Names in the side list of the filter popup, in the same order as the section headers in the
     * layout.
     */
    public List<String> mTypes = new ArrayList<>();
    /**
     * Set while a tap in the side list smooth-scrolls the content, so the scroll listener does not
     * highlight each section passed on the way. It is cleared 600 ms after the tap.
     */
    private boolean isProgrammaticScroll = false;
    private int index = -1;
    /**
     * Read from preferences in the list adapter's constructor; when false, "!t200" is added to
     * each image URL.
     */
    private boolean isTp = false;

    /**
     * Inflates through view binding; every other method reaches the views through binding, so
     * nothing may touch it before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHouseListN1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cached page is shown first, so the list has rows while the posted refresh runs.
        getCachedHouses();

        // Posting delays refresh() until the layout is attached, and the refresh listener then
        // starts the permission, options and search chain.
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
        // Reopens the swipe menu of the row whose edit action was last used; selPos is -1 until
        // then.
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
        // Only the area and filter popups are closed here; the sort popup is focusable and
        // outside-touchable, so it closes on its own.
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closing the popups when the fragment is hidden keeps them from staying over the screen
        // that replaces it.
        if (hidden) {
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Sorts results by request code: 1 and 166 refresh after the detail or edit screens, 6 applies
     * the community picker, 66 applies the department picker, 3 and 5 handle images, 68 handles a
     * note and 22 stores the number filter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                // The detail screen (code 1) reports result 2 or 3 when the list should be
                // reloaded; any other result leaves it as it is.
                if (resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                }
                break;
            }
            // Text returned under "str" goes into the note field only when resultCode is 1 and
            // data is present.
            case 68: {//新增备注
                if (resultCode == 1) {
                    if (data != null) {
                        String text = data.getStringExtra("str");
                        note.setText(text);
                    }
                }
                break;
            }


            case 3:
                // Camera result: if the captured file exists, the image list is replaced by that
                // single path before the upload.
                if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    String urlPath = camerePath1;
                    if (mTableImgPaths != null) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(urlPath);
                    }

                    uploadImage();

                }
                break;
            case 5://选择图片回调
                // Picked images replace the whole path list; an empty result shows a prompt and
                // uploads nothing.
                if (data != null) {
                    ArrayList<String> mResults = data.getStringArrayListExtra("select_result");
                    //如果有返回结果
                    if (mResults != null && mResults.size() > 0) {
                        mTableImgPaths = mResults;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 6://从小区选择页面跳转回来
                // Each value from the picker is copied, and an empty one becomes null, so a
                // cleared choice removes that part of the community filter. A refresh then
                // searches with the new values.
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
                    // door1 is kept as returned, with no emptiness check, and passed back to the
                    // picker on the next open.
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(door)) {
                        mSearchParam.doorName = door;
                    } else {
                        mSearchParam.doorName = null;
                    }

                    binding.refreshLayout.refresh();
                }
                break;
            case 166:
                // Edit screens (code 166) reload the list only on result 2.
                if (resultCode == 2) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 22:
                // The number type and word from the number search screen are stored but not
                // applied until the next filter confirm.
                if (resultCode == 1) {
                    if (data != null) {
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
                    // An absent or empty org list is treated as no choice, and the previous
                    // department filter stays in place.
                    if (orgid == null || orgid.size() == 0) {
                        return;
                    }
                    mOrgIds = orgid;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");

                    // The label is the department name, followed by "/agent" when an agent was
                    // chosen.
                    String org = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        org += ("/" + agent);
                    }
                    if (TextUtils.isEmpty(org)) {
                        jsselect.setText(null);
                    } else {
                        jsselect.setText(org);
                        // "我的房源" is dropped from the scope because, while selected, it replaces
                        // agent_id with the user's own id and sets org_id to null when the filter
                        // is applied, which would discard the department just chosen.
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

    /**
     * Shows the cached first page from preferences. It is skipped when the "fyb" argument is true,
     * so that mode always waits for a real search.
     */
    private void getCachedHouses() {
        if (getArguments() != null && getArguments().getBoolean("fyb", false)) {
            return;
        }
        String houseStr = PreferenceUtils.readStrConfig("sale_house_cache", getContext());
        if (TextUtils.isEmpty(houseStr)) {
            // With no cache and no network, the no-network placeholder becomes the pull target, so
            // the user can still pull to retry.
            if (!CommonUtils.checkNet(getContext())) {
                binding.nowifi.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshView(binding.nowifi);
            }
            return;
        }
        // The cache holds the JSON of a GetHouseListResult that search writes; if parsing fails or
        // there is no list, the screen stays empty.
        GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class, houseStr);
        if (result == null || result.getHouseinfo() == null) {
            return;
        }
        mHouseList = result.getHouseinfo();
        // The adapter is created only if none exists yet; otherwise the cached rows would replace
        // rows from a search that has already finished.
        if (mListAdapter == null) {
            mListAdapter = new HouseListAdapter66(getContext(), result.getHouseinfo(), mCategory);
            binding.list.setAdapter(mListAdapter);
        }
        binding.refreshLayout.setRefreshView(binding.list);
    }

    /**
     * Entry point of every reload (pull, chip tap, sort choice). It resets paging, and until
     * permissions have loaded it goes through GetOrgPermission, which ends in a search.
     */
    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.GONE);
        }
        // Every reload starts again at page 1, so search replaces the list instead of appending to
        // it.
        mPage = 1;
        if (isFirst) {
            try {
                // Exceptions thrown while starting the permission request are caught and ignored.
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
        // Jumps to the top at once, without waiting for the new results.
        binding.list.setSelection(0);
    }

    /**
     * One-time setup: default search parameters, request helpers, the four-item swipe menu and the
     * quick chip row.
     */
    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        // Sale status is fixed to a one-element list holding "暂缓"; no filter control changes it.
        mSaleStatus.add("暂缓");
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.category = mCategory;
        mSearchParam.openWay = "verify_agent_id";
        mSearchParam.org = "不限";
        mSearchParam.source_type = "1";
        mSearchParam.app_new_source_search = "1";
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mOrganizationRequest = new OrganizationRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        // Cached options are used only when "if_change_config" is false; otherwise mCommonOptions
        // stays null until initOptions or getOptions fills it.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true))
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        binding.list.initBottomView();
        binding.refreshLayout.setRefreshView(binding.list);
        // Four menu items, each 46 dp wide, with their titles split by newlines so they stack
        // vertically. The order here gives the index the click listener receives: 0 edit, 1
        // follow-up, 2 price change, 3 contact owner.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getContext());
                item1.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh1)));
                item1.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item1.setTitle("编\n辑\n房\n源");
                item1.setTitleColor(getResources().getColor(R.color.white));
                item1.setTitleSize(16);
                menu.addMenuItem(item1);
                SwipeMenuItem item2 = new SwipeMenuItem(getContext());
                item2.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh2)));
                item2.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item2.setTitle("跟\n进\n维\n护");
                item2.setTitleColor(getResources().getColor(R.color.white));
                item2.setTitleSize(16);
                menu.addMenuItem(item2);
                SwipeMenuItem item3 = new SwipeMenuItem(getContext());
                item3.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh3)));
                item3.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item3.setTitle("修\n改\n报\n价");
                item3.setTitleColor(getResources().getColor(R.color.white));
                item3.setTitleSize(16);
                menu.addMenuItem(item3);
                SwipeMenuItem item4 = new SwipeMenuItem(getContext());
                item4.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh4)));
                item4.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item4.setTitle("联\n系\n业\n主");
                item4.setTitleColor(getResources().getColor(R.color.white));
                item4.setTitleSize(16);
                menu.addMenuItem(item4);
            }
        };
        binding.list.setMenuCreator(creator);
        binding.list.setSwipeDirection(1);
        binding.list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Edit depends on the row's if_edit flag: "tianjin" uses ModifyHouseActivity1 and
                // other locations use HouseAddEditInfoActivity, both with code 166. When the flag
                // is false, the row's if_edit_message is shown in a dialog instead.
                if (index == 0) {
                    // Remembered so onResume can reopen this row's menu after the edit screen
                    // closes.
                    selPos = position;
                    if (mListAdapter.getItem(position).if_edit) {
                        if ("tianjin".equals(location))
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        else
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (index == 1) {
                    // Follow-up is allowed only when the row's if_trace is true; otherwise the
                    // row's if_trace_message is shown as a toast. Exceptions from the follow-up
                    // flow are caught and printed.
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
                } else if (index == 2) {
                    showTiaojia(mListAdapter.getItem(position), position, "核盘");
                } else if (index == 3) {
                    // Looks up the row's owner numbers by house id;
                    // MobileListAdapter.EventCallBack is the callback this fragment implements for
                    // that list.
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                }
                return true;
            }
        });
        // Horizontal row of quick chips. In each BaseObject, id 0 means off and id 1 means on, and
        // STypeAdapter reads and flips that id.
        binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(manager);
        ArrayList<BaseObject> list = new ArrayList<>();
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        sTypeAdapter = new STypeAdapter(list);
        binding.typerecycle.setAdapter(sTypeAdapter);
    }

    //获取通用配置
    private void getOptions() {
        // Loads common options when a header button is tapped before they exist. It only stores
        // them, so the popup opens on the user's next tap.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // The city id defaults to 159 when none is stored and is sent as a string.
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                // A non-200 response or an empty result is ignored without a message; only a
                // transport failure shows a toast.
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
     * 初始化配置
     */
    private void initOptions() {
        // Last step of the start-up chain: it stores the options and rebuilds the follow-up types,
        // applies the arguments from the calling screen, and then runs the first search with its
        // count toast.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null)
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    mCommonOptions = response.result;
                    // The follow-up types are rebuilt from source_trace_type_for_add, each as a
                    // BaseObject with id 1.
                    gjwhObjects.clear();
                    for (TrackType tt : mCommonOptions.options.source_trace_type_for_add) {
                        BaseObject bo = new BaseObject(1, tt.name, tt.type);
                        gjwhObjects.add(bo);
                    }

                    // Callers with "from" 4 or 16 turn on selection mode: my_source follows "fyb",
                    // and the houses already chosen are loaded so they cannot be picked twice.
                    if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16)) {
                        if (getArguments().getBoolean("fyb"))
                            mSearchParam.my_source = true;
                        else
                            mSearchParam.my_source = false;
                        isSelectedSingle = getArguments().getString("is_single_select");
                        mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                    }
                    // If the fragment has been detached, the request stops here instead of
                    // searching.
                    if (getActivity() == null)
                        return;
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



    //房屋筛选条件校验，无条件时按钮显示“取消”
    private boolean checkfwInput() {
        // Condition of the price and room sections only: with nothing set, the reset button reads
        // "取消" and the result is false; otherwise it reads "重置".
        if ((mRoom == null
                || mRoom.size() == 0)
                && (mDirection == null
                || mDirection.size() == 0)
                && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim())
                && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0)
                && mFloorRange == null
                && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                && mPriceRange == null
                && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())
        ) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
        }
        return true;
    }

    //校验房屋筛选条件并写入搜索参数
    private boolean setfwPrarms() {
        // The grid choices are copied first, then each typed low/high pair overrides them after
        // validation. The first invalid pair shows a toast and returns false, and fields written
        // before it stay written.
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if ((TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim()))) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            // For example, low 200 and high 100 shows "最低价不能大于最高价". parseInt needs plain digits,
            // which the check expects from these fields.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if ((TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim()))) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // The floor check is written as max < min, so equal values such as 5 and 5 are
            // accepted as a one-floor range.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minFloor, maxFloor);
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if ((TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim()))) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }
        return true;
    }

    /**
     * Requests the org permissions that set the default scope of the list. A usable result ends
     * the first-run state and sets the default agent or org filter; every response path then calls
     * initOptions. A transport failure ends the refresh and shows a toast without searching.
     */
    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    // Cleared only here, so a response without source_permission leaves isFirst
                    // true and the next refresh asks again.
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;

                    if (sourcePermission.list.view_org != null) {//部门勾选
                        // The view-org entry supplies the department label (org_2) and, when the
                        // agent box is ticked, the user's name as agent.
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;//业务范围部门id
                        String business_name = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {//顾问勾选
                            business_name = business_name + userInfo.getName();
                            agent = userInfo.getName();//顾问名字
                        }

                    }
                    // Agent-level permission limits the list to the user's own id. Otherwise the
                    // list is limited to the permission's org_id, and that one-element list also
                    // becomes the reset default.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(orgPermission.org_id);
                        mSearchParam.org_id = strings;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }

                    // With a default org or agent filter in force, the price and room header
                    // buttons are highlighted, because the filter popup already has an active
                    // condition.
                    if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId)) {
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    initOptions();
                } else {
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Once the fragment has left its activity, the failure is ignored so no view or
                // toast is touched.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                binding.refreshLayout.refreshFinish();
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }


    /***
     * 设置小区、区域、板块
     */
    private void setCommunityPrarms() {

        // Copies the area popup's choices as they are. No check is needed, because null means no
        // filter at each level.
        mSearchParam.districtId = mDistrictID;//行政区
        mSearchParam.businessId = mBussinessID;//板块
        mSearchParam.communityId = mCommunityID;//小区
    }


    /**
     * 设置价格戳
     * <p>
     * 1. 总价 2. 单价
     */
    private boolean setPricePrarms() {
        // Same total and unit price validation as setfwPrarms, applied to the price fields alone;
        // ischeck is false exactly when a toast was shown.
        boolean ischeck = true;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                ischeck = false;
                return ischeck;
            }
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                ischeck = false;
                return ischeck;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                ischeck = false;
                return ischeck;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                ischeck = false;
                return ischeck;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        return ischeck;
    }

    /**
     * 设置业务属性
     */
    private boolean setYwPrarm() {
        // Copies the org, agent, number and status filters, then applies the scope choices. A "不限"
        // entry returns at once and leaves my_source and is_public false.
        mSearchParam.org_id = mOrgIds;//部门id
        mSearchParam.agent_id = mAgentId;//顾问

        mSearchParam.uuid_type = mNumType;//是否是编号
        // Empty text, or text that is only spaces, sends no uuid filter instead of an empty
        // string.
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;//获取输入框内容

        mSearchParam.verify_source = mYzType;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String str : mScopeStrings) {
                if ("不限".equals(str)) {
                    return true;
                }

                if ("收藏房源".equals(str)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(str)) {
                    mSearchParam.is_public = true;
                }

                // "我的房源" overrides the department filter: the agent becomes the current user,
                // org_id becomes null and the department label is cleared.
                if ("我的房源".equals(str)) {
                    mSearchParam.agent_id = userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }
        return true;
    }

    /**
     * 更多筛选
     */
    private boolean setMorePrarms() {
        // Applies tags, dates, types and the 情报 options. "精耕房源" sets is_fine and, like "视频房源" and
        // "VR房源", is not added to the tag list; every other tag is added.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {

            for (String str : mBqType) {
                if ("精耕房源".equals(str)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(str) || "VR房源".equals(str) || "精耕房源".equals(str)) {
                    continue;
                }

                //标签过滤
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(str);
            }
        }
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;

        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.decorationLevel = mZxType;

        mSearchParam.is_spider = mSplideType;//蜘蛛抓取
        mSearchParam.is_spider_change = mSplideChangeType;//蜘蛛状态
        mSearchParam.is_decoration = mDecorateType;//装修


        // A date range needs both ends: for example, a start with no end shows "开始日期和结束日期不能只选一项".
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }

        // The dates are zero-padded yyyy-MM-dd strings, so string comparison follows date order; a
        // start later than the end is rejected.
        if ((mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    private boolean checkCommunityInput() {
        // Any district, business or community choice counts as active. An emptied business list is
        // still non-null and still counts.
        if (mDistrictID != null || mBussinessID != null || mCommunityID != null) {//小区/区域/板块
            areaReset.setText("重置");
            return true;
        } else {
            areaReset.setText("取消");
            return false;
        }
    }

    /**
     * Sorting counts as active when either the order key or the direction set by the sort adapter
     * is non-empty.
     */
    private boolean checkPxInput() {
        if (!TextUtils.isEmpty(mSearchParam.order) || !TextUtils.isEmpty(mSearchParam.direction_x)) {
            return true;
        } else {
            return false;
        }
    }

    //判断筛选是重置还是取消
    private boolean checkYwInput() {
        // Business conditions: a non-default value in any of the listed fields makes the reset
        // button read "重置"; otherwise it reads "取消".
        if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.equals(mNumType, "房源编号")
                || !TextUtils.isEmpty(mWord) || !TextUtils.isEmpty(this.mAgentId)
                || !"不限".equals(mOnlyType) || mKeyType != null || mSpType != null
                || mSkType != null || mYzType != null || !TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("重置");
            return true;
        } else {
            ywReset.setText("取消");
            return false;
        }
    }

    private boolean checkMoreInput() {

        // "More" conditions: any value that differs from its default (category, dates, types,
        // tags, 情报 options, decoration) marks the section as changed.
        if (!TextUtils.equals(mCategory, "仅核盘") || !TextUtils.isEmpty(mDateType) || !TextUtils.isEmpty(mStartAt)
                || !TextUtils.isEmpty(mEndAt) || (mCommunityType != null && mCommunityType.size() != 0)
                || (mArchType != null && mArchType.size() != 0) || (mLevelType != null && mLevelType.size() != 0)
                || (mLevelType != null && mLevelType.size() != 0) || (mZxType != null && mZxType.size() != 0)
                || (mBqType != null && mBqType.size() != 0) || !"不限".equals(mSplideType)
                || !"不限".equals(mSplideChangeType) || mDecorateType != null) {
            moreReset.setText("重置");
            return true;
        } else {
            moreReset.setText("取消");
            return false;
        }
    }


    /**
     * Area popup, built on the first call and reused afterwards: districts, then businesses for
     * the chosen district. Each list has a "不限" header row at position 0, so adapter index equals
     * position minus 1.
     */
    private void showQuyuPopWindow(View view) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View popview = View.inflate(getContext(),
                    R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(popview);
            mDistrictList = popview.findViewById(R.id.list_district);
            mBusinessList = popview.findViewById(R.id.list_business);
            mCommunityList = popview.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //区域列表点击
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // The header row clears all three levels and hides the business list, since no
                    // district remains to load businesses for.
                    if (position == 0) {//不限
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        //商圈加载
                        mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                        mBussinessID = null;
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                        mDistrictAdapter.updateUI(position - 1);
                        District district = mDistrictAdapter.getItem(position - 1);
                        // The business list becomes visible only once this request succeeds.
                        getBusinessList(district.getId());
                    }

                }
            });
            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {//不限
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Businesses allow several choices: a tap toggles the id in the list, and
                        // the list is created on the first choice.
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String id2 = mBusinessAdapter.getItem(position - 1).getId() + "";
                        // Toggle the selection of this business area
                        if (mBussinessID.contains(id2)) {
                            mBussinessID.remove(id2);
                        } else {
                            mBussinessID.add(id2);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView txtConfirm = popview.findViewById(R.id.txt_confirm);
            areaReset = popview.findViewById(R.id.txt_reset);
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the area choices and reloads without any check, because every
                    // value is either an id or null.
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the choices and copies them into the search parameters but does
                    // not reload; the next search uses them.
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
            // AbsListView layout params are used because these TextViews become ListView header
            // rows.
            ViewGroup.LayoutParams mParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int padding_12 = DisplayUtil.dip2px(getContext(), 10);
            int padding_name = DisplayUtil.dip2px(getContext(), 15);
            String noLimit = getString(R.string.no_limit);
            TextView view0 = new TextView(getContext());
            view0.setGravity(Gravity.CENTER);
            view0.setLayoutParams(mParams);
            view0.setBackgroundResource(R.color.wb_xxfont);
            view0.setTextSize(14);
            view0.setTextColor(getResources().getColor(R.color.textc));
            view0.setPadding(0, padding_12, 0, padding_12);
            view0.setText(noLimit);

            TextView view1 = new TextView(getContext());
            view1.setGravity(Gravity.LEFT);
            view1.setLayoutParams(mParams);
            view1.setBackgroundResource(R.color.white);
            view1.setTextSize(14);
            view1.setTextColor(getResources().getColor(R.color.textc));
            view1.setPadding(padding_name, padding_12, 0, padding_12);
            view1.setText(noLimit);

            TextView view2 = new TextView(getContext());
            view2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            view2.setLayoutParams(mParams);
            view2.setBackgroundResource(R.color.white);
            view2.setTextSize(14);
            view2.setTextColor(getResources().getColor(R.color.txtcolor));
            view2.setPadding(padding_12, padding_12, 0, padding_12);
            view2.setText(noLimit);
            mDistrictList.addHeaderView(view0);
            mBusinessList.addHeaderView(view1);
            mCommunityList.addHeaderView(view2);
            // The districts are fetched only the first time the popup is built, or while no
            // districts have arrived.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }
            popview.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            // When the popup closes, the area button returns to the down arrow; its color shows
            // whether an area filter is active.
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    boolean checkSuccess = checkCommunityInput();
                    if (checkSuccess) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background with outside touch and focus turned off: only the blank
            // view and the header button close the popup.
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(view);
    }

    private void hideInputSoft(View v) {
        // Hides the keyboard, clears focus from every range field and makes the filter popup
        // non-focusable again, undoing what the range fields' touch listener turns on.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        clearFocus();
        setFocusFalse();
    }

    private void setFocusFalse() {
        // update() is needed so the focus change reaches a popup that is already showing.
        if (commonPopWindow != null && commonPopWindow.isFocusable()) {
            commonPopWindow.setFocusable(false);
            commonPopWindow.update();
        }
    }

    private void clearFocus() {
        // Each field is checked for null because the popup that creates them may not have been
        // built yet.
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

    private boolean checkCommonInput() {
        // True when any condition in the combined filter popup differs from its default. It relies
        // on mScopeStrings, which exists once the popup is built, and it is only called from that
        // popup's dismiss listener.
        boolean isInfoEmpty = (mRoom == null || mRoom.size() == 0) && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0) && mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()) && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim())
                && (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限")
                && TextUtils.isEmpty(mAgentId) && (mOnlyType == null || "不限".equals(mOnlyType)) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null
                && TextUtils.isEmpty(numword.getText().toString()) && TextUtils.equals(mCategory, "仅核盘")
                && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                //小区
                && (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) && (mZxType == null || mZxType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null;
        return !isInfoEmpty;
    }

    // 创建并显示筛选弹窗
    private void showCommonPopWindow(View anchor) {
        // Filter popup, built on the first open; this needs mCommonOptions, which every caller
        // checks first. Each open shows the popup and, 200 ms later, scrolls to the price or room
        // section chosen by indexLx.
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            View view = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(view);
            listView = view.findViewById(R.id.list);
            txtPrice = view.findViewById(R.id.txt_price);
            txtDanjia = view.findViewById(R.id.txt_danjia);
            txtFangxing = view.findViewById(R.id.txt_fangxing);
            txtMianji = view.findViewById(R.id.txt_mianji);
            txtDirection = view.findViewById(R.id.txt_direction);
            txtFloor = view.findViewById(R.id.txt_floor);
            txtRole = view.findViewById(R.id.txt_role);
            txtFangyuan = view.findViewById(R.id.txt_fangyuan);
            txtScope = view.findViewById(R.id.txt_scope);
            txtStatus = view.findViewById(R.id.txt_status);
            // The status title and grid are hidden; the scroll listener still uses txtStatus as a
            // boundary.
            txtStatus.setVisibility(View.GONE);
            NoScrollGridView mfybGrid = view.findViewById(R.id.gv_status);
            mfybGrid.setVisibility(View.GONE);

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
            txtGlqb = view.findViewById(R.id.txt_glqb);
            txtQbbd = view.findViewById(R.id.txt_qbbd);
            txtZxdm = view.findViewById(R.id.txt_zxdm);
            txtReset = view.findViewById(R.id.txt_reset);
            txtConfirm = view.findViewById(R.id.txt_confirm);
            scrollView = view.findViewById(R.id.scrollview);
            // The side list matches the layout's section order. "验真" is added only when is_yz is
            // true, so every later entry moves down one position when it is present.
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

                    // The tapped entry is highlighted first. The flag then stops the scroll
                    // listener from moving the highlight while the smooth scroll runs.
                    commListAdapter.updateUI(position);

                    String name = commListAdapter.getItem(position);
                    isProgrammaticScroll = true;
                    if ("售价".equals(name)) {
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(name)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(name)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    } else if ("楼层".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(name)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("验真".equals(name)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(name)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(name)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(name)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    } else if ("房源等级".equals(name)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    } else if ("物业类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("建筑类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    } else if ("物业类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("装修类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    } else if ("标签".equals(name)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    } else if ("关联情报".equals(name)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    } else if ("情报变动".equals(name)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    } else if ("装修代卖".equals(name)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    // 600 ms is the time allowed for the smooth scroll to settle before user
                    // scrolling drives the highlight again.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            isProgrammaticScroll = false;
                        }
                    }, 600);

                }
            });
            // Keeps the side list in step with manual scrolling. Each band (previous header top,
            // this header top] highlights the section of the upper bound; for example, with the
            // price header at 0 and the unit-price header at 300, scrollY 150 highlights "单价".
            scrollView.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(androidx.core.widget.NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("devlog", "scry=" + scrollY + " oldscrolly=" + oldScrollY);
                    if (!isProgrammaticScroll) {
                        if (scrollY <= txtPrice.getTop()) {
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
                            // In the "房源" band, the side list also scrolls: towards its lower
                            // entries when scrolling down, back to the first entry when scrolling
                            // up.
                            if (scrollY > oldScrollY) {
                                listView.smoothScrollToPosition(listView.getCount() - 7);
                            } else {

                                listView.smoothScrollToPosition(0);
                            }
                        } else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()) {
                            commListAdapter.updateUIS("范围");
                        } else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()) {
                            commListAdapter.updateUIS("验真");
                        } else if ((mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop()) || (!mTypes.contains("验真") && scrollY > txtStatus.getTop()) && scrollY <= txtSk.getTop()) {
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
                            // In the "房源等级" band, the side list scrolls to its last entry when
                            // moving down and back to position 8 when moving up.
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
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            // Total-price grid with "万" as its unit label; the first item is selected at the
            // start.
            mPriceGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万", 11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(i);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    // An upper bound of 0 means open-ended and is replaced by "999999999": for
                    // example, f "500", t "0" becomes 500 to 999999999. Both bounds must be
                    // numeric strings for parseInt.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        mPriceRange = new Range(range.f, "999999999");
                    } else {
                        mPriceRange = range;
                    }
                    // Clearing the typed fields runs their watchers, which may remove the "售价"
                    // mark, so the mark is set again after this step.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null) {

                        // A 0/0 option still stores the range 0 to 999999999, but the side list
                        // shows no mark for it.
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
            mPriceUnitGridView = view.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k", 11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(i);
                    Range range = mPriceUnitGridAdapter.getSelectedRange();
                    // For unit price, a 0/0 option becomes null (no filter), unlike the
                    // total-price grid.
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
                    // Typing in either price field deselects the grid and drops mPriceRange, so
                    // the typed pair becomes the only source. The mark goes away only when both
                    // fields are empty.
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if (TextUtils.isEmpty(highPrice.getText().toString())) {
                            commListAdapter.removeUISel("售价");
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
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if (TextUtils.isEmpty(lowPrice.getText().toString())) {
                            commListAdapter.removeUISel("售价");
                        }
                    }
                }
            });

            lowUnitPrice = view.findViewById(R.id.unitlowPrice);
            highUnitPrice = view.findViewById(R.id.uinthighPrice);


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
                    } else {

                        if (TextUtils.isEmpty(highUnitPrice.getText().toString())) {
                            commListAdapter.removeUISel("单价");
                        }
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
                    } else {
                        if (TextUtils.isEmpty(lowUnitPrice.getText().toString())) {
                            commListAdapter.removeUISel("单价");
                        }
                    }
                }
            });
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            // Room-type grid with multiple choice; item 0 is selected at the start.
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range, 11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            //from 为 20 时回显传入的房型
            if (getArguments() != null && getArguments().getInt("from", 0) == 20 && mSearchParam.room != null && mSearchParam.room.size() > 0 && mCommonOptions.options.room_range != null) {


                // Every option that contains the first room value passed in is selected again.
                for (int k = 0; k < mCommonOptions.options.room_range.size(); k++) {
                    if (mCommonOptions.options.room_range.get(k).contains(mSearchParam.room.get(0))) {
                        mRoomGridAdapter.updateUI(k);

                    }
                }
            }
            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);

                    mRoomGridAdapter.updateUI(i);
                    List<String> options = mRoomGridAdapter.getSelectedOptions();
                    // Each chosen option is cut to its first character before it is stored. A
                    // choice that includes "不限", or no choice at all, clears the room filter.
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String option : options) {
                                mRoom.add(option.substring(0, 1));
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
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡", 11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(i);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    // Same open-ended rule as unit price: 0/0 becomes null, and f with t "0" runs
                    // up to 999999999.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = range;
                    }
                    // Choosing a grid area clears the typed pair, whose watchers run first, so the
                    // mark is decided after them.
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null) {

                        commListAdapter.updateUISel("面积");
                    } else {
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
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(highArea.getText().toString())) {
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
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(lowArea.getText().toString())) {
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);

            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(i);
                    List<String> options = mDirectionListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        // Directions are stored as chosen. A list containing "不限", or an empty
                        // list, clears the filter.
                        if (options.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = options;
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
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层", 11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(i);
                    Range range = mFloorListAdapter.getSelectedRange();
                    // Floors use the same 0/0 and open-ended rules as area.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mFloorRange = range;
                    }
                    // setText(null) runs the floor watchers, which would otherwise deselect this
                    // grid again if text remained.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null) {


                        commListAdapter.updateUISel("楼层");
                    } else {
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
                    if (!TextUtils.isEmpty(s.toString())) {

                        if (mFloorListAdapter != null) {
                            // Typing a floor deselects every grid item (updateUI(-1)) and drops
                            // mFloorRange, so only the typed pair is applied.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())) {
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
                    if (!TextUtils.isEmpty(s.toString())) {

                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())) {
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });
            // The popup is created non-focusable, and a non-focusable PopupWindow cannot pass
            // keyboard input to its EditTexts. On finger-up this makes it focusable, then 100 ms
            // later focuses the field and asks for the keyboard.
            View.OnTouchListener touchListener = new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtil.i("devlog", "action=" + event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);

                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm =
                                        (InputMethodManager) getContext()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }, 100);
                    }
                    // Returning false lets the EditText still handle the touch, for the cursor
                    // position and the long press.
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
            // The role label reads "录入人" for "tianjin" and "核盘人" elsewhere, matching the row
            // labels in the list adapter.
            jstype = view.findViewById(R.id.jstype);
            if ("tianjin".equals(location)) {
                jstype.setText("录入人");
            } else {
                jstype.setText("核盘人");
            }
            jsselect = view.findViewById(R.id.jsselect);

            // The label starts with the org name from the permission response, if that response
            // has arrived.
            if (orgPermission != null) {
                jsselect.setText(orgPermission.current_org_name);
            }
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way", "verify_agent_id");
                    intent.putExtra("data", "jhp");
                    // The department picker receives the current org choice; failing that, the
                    // user's org when the agent box is ticked; otherwise the default org list.
                    if (mOrgIds != null && mOrgIds.size() > 0) {
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    } else if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null) {
                        if (sourcePermission.list.view_org.if_agent) {
                            List<String> data = new ArrayList<>();
                            data.add(orgPermission.org_id);
                            intent.putStringArrayListExtra("orgid", (ArrayList<String>) data);
                        } else {
                            intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                        }
                    }
                    startActivityForResult(intent, 66);
                }
            });
            // "角色人" is marked whenever an org or agent filter is in place, including the defaults
            // from permissions.
            if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) {
                commListAdapter.removeUISel("角色人");
            } else {
                commListAdapter.updateUISel("角色人");
            }
            numtype = view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            // Number types for the value-pair dialog. Their aliases are empty, so the numtype
            // branch of the dialog listener reads the name.
            numObjects.clear();
            BaseObject object = new BaseObject(1, "房源编号", "");
            BaseObject object1 = new BaseObject(1, "业主姓名", "");
            BaseObject object2 = new BaseObject(1, "业主手机号", "");

            numObjects.add(object);
            numObjects.add(object1);
            numObjects.add(object2);

            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword = view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The paste popup appears only when the clipboard has at least one item.
                    // Returning true consumes the long press, so the system text-selection menu
                    // does not open.
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    //剪切板中有内容时显示粘贴按钮
                    if (clipData != null && clipData.getItemCount() > 0) {
                        showPasteOptionPopup(numword);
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
                    // Any text marks "房源". Clearing the text removes the mark only when the type
                    // is the default, because a non-default type already counts as a filter.
                    if (!TextUtils.isEmpty(s.toString())) {

                        commListAdapter.updateUISel("房源");
                    } else {
                        if (TextUtils.equals(mNumType, "房源编号")) {
                            commListAdapter.removeUISel("房源");
                        }
                    }
                }
            });
            // Scope options with multiple choice; position 0 is "不限", position 2 is "收藏房源".
            mScopeGrid = view.findViewById(R.id.gv_scope);
            List<String> scope = new ArrayList<>();
            scope.add("不限");
            scope.add("公共盘");
            scope.add("收藏房源");
            scope.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), scope, 11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);

            //from 为 4、16、20、26 且带 fyb 时默认选中收藏房源
            if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
                if (getArguments().getBoolean("fyb")) {
                    mScopeListAdapter.clearSelect();
                    // Callers that pass "fyb" start with "收藏房源" selected in place of "不限".
                    mScopeListAdapter.updateUI(2);
                }
            }

            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    String str = mScopeListAdapter.getItem(i);
                    // "我的房源" and "公共盘" exclude each other: picking one removes the other from the
                    // chosen scope before the toggle.
                    if (str.equals("我的房源")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {
                                mScopeStrings.remove("公共盘");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    if (str.equals("公共盘")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {
                                mScopeStrings.remove("我的房源");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Picking "不限" clears every other choice, and picking anything else clears
                    // "不限", so "不限" is never combined with another option.
                    if (str.equals("不限")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("不限")) {
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }
                    if (!str.equals("不限")) {

                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }

                    // The tapped option is toggled after the clean-up, then the fragment's list is
                    // read back from the adapter.
                    mScopeListAdapter.updateUI(i);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")) {

                        commListAdapter.updateUISel("范围");
                    } else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // mScopeStrings is filled once from the grid's starting selection, so checkCommonInput
            // and the apply methods always have a list to read.
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> selects = mScopeListAdapter.getSelectedOptions();

            if (selects != null && selects.size() > 0) {

                mScopeStrings.clear();
                mScopeStrings.addAll(selects);

            }

            mSkGrid = view.findViewById(R.id.gv_sk);
            // Each BaseObject holds an id, a label and an alias; the alias is what gets sent, and
            // null means any.
            BaseObject skAll = new BaseObject(1, "不限", null);
            BaseObject skYes = new BaseObject(2, "已实勘", "已实勘");
            BaseObject skNo = new BaseObject(3, "未实勘", "未实勘");
            List<BaseObject> skList = new ArrayList<>();
            skList.add(skAll);
            skList.add(skYes);
            skList.add(skNo);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), skList, 11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(i);
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });
            mOnlyGrid = view.findViewById(R.id.gv_only);
            // Single choice over the server's onlyTypes; the chosen text is sent as only_type.
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes, 11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(i);
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }
                }
            });
            mkeyGrid = view.findViewById(R.id.gv_key);
            // The key alias sent is "有" or "无"; the "有钥匙" chip compares against "有".
            BaseObject keyAll = new BaseObject(1, "不限", null);
            BaseObject keyYes = new BaseObject(2, "有钥匙", "有");
            BaseObject keyNo = new BaseObject(3, "无钥匙", "无");
            List<BaseObject> list = new ArrayList<>();
            list.add(keyAll);
            list.add(keyYes);
            list.add(keyNo);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), list, 11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // If the "有钥匙" chip set the key filter before this popup was built, the grid starts
            // with that choice shown.
            if (!TextUtils.isEmpty(mKeyType) && "有".equals(mKeyType)) {
                mKeyAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("钥匙");
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(i);
                    mKeyType = mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)) {
                        commListAdapter.removeUISel("钥匙");
                    } else {
                        commListAdapter.updateUISel("钥匙");
                    }
                }
            });
            mSpGrid = view.findViewById(R.id.gv_sp);
            BaseObject spAll = new BaseObject(1, "不限", null);
            BaseObject spYes = new BaseObject(2, "有视频", "1");
            BaseObject spNo = new BaseObject(3, "无视频", "2");
            List<BaseObject> spList = new ArrayList<>();
            spList.add(spAll);
            spList.add(spYes);
            spList.add(spNo);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), spList, 11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Likewise, a video filter set from the chip is shown when the popup is first built.
            if (mSpType != null && mSpType == 1) {
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(i);
                    // The aliases "1" and "2" are parsed into mSpType; if parsing fails, the
                    // previous value stays.
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
                        try {
                            mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        } catch (Exception e) {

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
            myzGrid = view.findViewById(R.id.gv_yz);
            BaseObject yzAll = new BaseObject(1, "不限", null);
            BaseObject yzYes = new BaseObject(2, "已验真", "已验真");
            BaseObject yzNo = new BaseObject(3, "未验真", "未验真");
            List<BaseObject> yzList = new ArrayList<>();
            yzList.add(yzAll);
            yzList.add(yzYes);
            yzList.add(yzNo);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yzList, 11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(i);
                    mYzType = mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)) {
                        commListAdapter.removeUISel("验真");
                    } else {
                        commListAdapter.updateUISel("验真");
                    }
                }
            });

            // The verification grid follows the same preference as its side-list entry.
            if (is_yz) {
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            } else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            TextView tvDate = view.findViewById(R.id.txt_date_type);
            TextView tvStartTime = view.findViewById(R.id.txt_date_start);
            TextView tvEndTime = view.findViewById(R.id.txt_date_end);
            // The chosen date type is written back through the value-pair dialog listener, which
            // matches txt_date_type.
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(anchor);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, tvDate);
                    }

                }
            });
            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(anchor);
                    // Both date pickers require a date type first, since the dates apply to that
                    // type.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(tvStartTime, Type.YEAR_MONTH_DAY);

                }
            });
            tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(anchor);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(tvEndTime, Type.YEAR_MONTH_DAY);

                }
            });
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level, 11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(i);
                    List<String> options = mlevelListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = options;
                        }
                    } else {
                        mLevelType = null;
                    }
                    if (mLevelType != null && mLevelType.size() != 0) {

                        commListAdapter.updateUISel("房源等级");
                    } else {
                        commListAdapter.removeUISel("房源等级");
                    }
                }
            });
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType, 11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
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
                    if (mCommunityType != null && mCommunityType.size() != 0) {

                        commListAdapter.updateUISel("物业类型");
                    } else {
                        commListAdapter.removeUISel("物业类型");
                    }
                }
            });
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType, 11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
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
                    if (mArchType != null && mArchType.size() != 0) {

                        commListAdapter.updateUISel("建筑类型");
                    } else {
                        commListAdapter.removeUISel("建筑类型");
                    }
                }
            });


            mZxTypeGrid = view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(i);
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
                    if (mZxType != null && mZxType.size() != 0) {

                        commListAdapter.updateUISel("装修类型");
                    } else {
                        commListAdapter.removeUISel("装修类型");
                    }
                }
            });
            mBqGrid = view.findViewById(R.id.bqgrid);
            // "视频房源" and "VR房源" are removed from the shared options object itself, so they are not
            // offered as tags from now on; video and VR are filtered through their own controls.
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
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(i);
                    List<String> options = mBqListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = options;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType != null && mBqType.size() != 0) {

                        commListAdapter.updateUISel("标签");
                    } else {
                        commListAdapter.removeUISel("标签");
                    }
                }
            });
            mGlqbGrid = view.findViewById(R.id.glqbgrid);
            List<String> glqbList = new ArrayList<>();
            glqbList.add("不限");
            glqbList.add("已关联");
            glqbList.add("未关联");

            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), glqbList, 11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(i);
                    // The chosen text is sent as is_spider, and "不限" clears the mark.
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });
            // Single choice over the 情报 change states, sent as is_spider_change.
            mQbbdGrid = view.findViewById(R.id.qbbdgrid);
            List<String> qbbdList = new ArrayList<>();
            qbbdList.add("不限");
            qbbdList.add("价格变动");
            qbbdList.add("房源下架");
            qbbdList.add("必看好房");
            qbbdList.add("其他变动");
            qbbdList.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), qbbdList, 11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(i);
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            mZxdmGrid = view.findViewById(R.id.zxdmgrid);
            List<String> zxdmList = new ArrayList<>();
            zxdmList.add("不限");
            zxdmList.add("是");
            zxdmList.add("否");

            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxdmList, 11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(i);
                    // "不限" becomes null, so only "是" or "否" is sent as is_decoration.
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

            // Tapping the shaded area below the content closes the popup without applying
            // anything.
            View blank = view.findViewById(R.id.view_blank);
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    commonPopWindow.dismiss();
                }
            });
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


                @Override
                public void onDismiss() {
                    // The price and room buttons open the same popup, so both are colored by
                    // whether any condition in it is active.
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
                    LogUtil.i("devlog", "ddddset");
                }
            });
            // Resets every section to its default and writes the result through setCommonPrarms,
            // but does not reload; the user confirms to search. The org and agent go back to the
            // permission defaults, not to empty.
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    // Clearing the typed fields runs their watchers before the marks are removed
                    // below.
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


                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");

                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    if ("tianjin".equals(location)) {
                        jstype.setText("录入人");
                    } else {
                        jstype.setText("核盘人");
                    }
                    // The defaults come from permissions, so "角色人" can stay marked after a reset.
                    mOrgIds = defaultOrgIds;
                    mAgentId = defaultAgentId;
                    if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) {
                        commListAdapter.removeUISel("角色人");
                    } else {
                        commListAdapter.updateUISel("角色人");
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
                    mCategory = "仅核盘";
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
                    tvDate.setText(null);
                    tvStartTime.setText(null);
                    tvEndTime.setText(null);
                    commListAdapter.removeUISel("日期");
                    // The return value is ignored: with every range and date cleared, no check in
                    // setCommonPrarms can fail.
                    setCommonPrarms();

                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Only a valid set of conditions syncs the chips, reloads and closes the
                    // popup. On failure the toast explains why and the popup stays open.
                    if (setCommonPrarms()) {
                        // The "有视频" and "有钥匙" chips are brought into line with the popup: on only
                        // for video 1 and key "有", and off for any other value.
                        if (mSearchParam.has_video != null) {
                            //更新选中的tag
                            if (mSearchParam.has_video == 1) {
                                for (BaseObject object : sTypeAdapter.getData()) {
                                    if ("有视频".equals(object.name)) {
                                        object.id = 1;
                                    }
                                }
                            } else {
                                for (BaseObject object : sTypeAdapter.getData()) {
                                    if ("有视频".equals(object.name)) {
                                        object.id = 0;
                                    }
                                }

                            }
                        } else {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有视频".equals(object.name)) {
                                    object.id = 0;
                                }
                            }
                        }
                        if ("有".equals(mSearchParam.is_key)) {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(object.name)) {
                                    object.id = 1;
                                }
                            }
                        } else {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(object.name)) {
                                    object.id = 0;
                                }
                            }
                        }
                        sTypeAdapter.notifyDataSetChanged();
                        binding.refreshLayout.refresh();
                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the keyboard appear over the popup once
            // the touch listener makes it focusable.
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        commonPopWindow.showAsDropDown(anchor);
        // Delayed 200 ms so the popup has been laid out and the header getTop() values are real
        // before scrolling to the chosen section.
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

    private boolean setCommonPrarms() {
        // Union of the price/room, business and "more" apply steps, used by confirm and reset. The
        // grid choices are written first, and typed ranges override them after validation; the
        // first failure returns false with earlier fields already written.
        mSearchParam.room = mRoom;//几房
        mSearchParam.archsqureRange = mArchsqureRange;//建面区间
        mSearchParam.direction = mDirection;//朝向
        mSearchParam.floorName = mFloorRange;//楼层区间
        mSearchParam.priceRange = mPriceRange;//总价区间
        mSearchParam.single_price_range = mPriceUnitRange;//单价区间

        //一旦输入了区间的一端,两端都必须输入,否则提示并返回
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim()))
            {AlertToast("请输入完整的价格区间"); return false;}

            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim()))
            {AlertToast("最低价不能大于最高价"); return false;}

            //输入有效,使用输入的区间
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim()))
            {AlertToast("请输入完整的价格区间"); return false;}

            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim()))
            {AlertToast("最低单价不能大于最高单价"); return false;}

            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowArea.getText().toString().trim())|| !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowArea.getText().toString().trim())|| TextUtils.isEmpty(highArea.getText().toString().trim()))
            {AlertToast("请输入完整的面积区间"); return false;}

            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim()))
            {AlertToast("最小面积不能大于最大面积"); return false;}

            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }

        String minFloorText=mMinFloorEdt.getText().toString().trim(),maxFloorText=mMaxFloorEdt.getText().toString().trim();
        if(!TextUtils.isEmpty(minFloorText)||!TextUtils.isEmpty(maxFloorText)){
            if(TextUtils.isEmpty(minFloorText)||TextUtils.isEmpty(maxFloorText))
            {AlertToast("请输入完整的楼层区间"); return false;}

            if(Integer.parseInt(maxFloorText) < Integer.parseInt(minFloorText))
            {AlertToast("最低楼层不能大于最高楼层"); return false;}

            mSearchParam.floorName = new Range(minFloorText, maxFloorText);
        }


        mSearchParam.org_id = mOrgIds;//区域id
        mSearchParam.agent_id = mAgentId;//经纪人id
        mSearchParam.uuid_type = mNumType;//盘号类型
        mSearchParam.uuid = TextUtils.isEmpty(numword.getText().toString().trim()) ? null : numword.getText().toString().trim();//盘号
        mSearchParam.only_type = mOnlyType;//是否独家
        mSearchParam.is_key = mKeyType;//是否有钥匙
        mSearchParam.has_video = mSpType;//是否有视频
        mSearchParam.is_sk = mSkType;//可否刷客
        mSearchParam.verify_source = mYzType;//盘况：核盘来源
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        // The first "不限" entry stops the loop, leaving my_source and is_public false.
        if (mScopeStrings != null && mScopeStrings.size() > 0)
            for (String scope : mScopeStrings) {
                if ("不限".equals(scope)) break;
                if ("收藏房源".equals(scope)) mSearchParam.my_source = true;
                if ("公共盘".equals(scope)) mSearchParam.is_public = true;
                // "我的房源" replaces the department filter with the current user, as in setYwPrarm.
                if ("我的房源".equals(scope)) {mSearchParam.agent_id = userInfo.getId() + ""; mSearchParam.org_id = null; jsselect.setText(null);}
            }
        //特色标签
        mSearchParam.is_fine = false;//精耕房源
        mSearchParam.is_panorama = 0;//是否有全景
        // is_panorama follows the "有VR" chip alone. if_pic is not touched here, so the "有图片"
        // chip's value stays.
        for (BaseObject chip : sTypeAdapter.getData()) {
            if ("有VR".equals(chip.name) && chip.id == 1) {
                mSearchParam.is_panorama = 1;
            }
        }
        mSearchParam.is_video = 0;
        mSearchParam.tags_selected_list = null;
        // The tag list is rebuilt from scratch on each apply. Video, VR and "精耕房源" entries are
        // left out of it.
        if(mBqType!=null&&mBqType.size()>0)
            for(String bq:mBqType){
                if ("精耕房源".equals(bq)) mSearchParam.is_fine = true;
                if (!"视频房源".equals(bq)&&!"VR房源".equals(bq)&&!"精耕房源".equals(bq)) {
                    if(mSearchParam.tags_selected_list == null)
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    mSearchParam.tags_selected_list.add(bq);
                }
            }

        mSearchParam.dateType = mDateType;//时间类型
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;//用途选择
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;//装修情况
        mSearchParam.level = mLevelType;//房屋价值等级
        mSearchParam.category = mCategory;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;

        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null))
        {AlertToast("开始日期和结束日期不能只选一项"); return false;}

        // Same lexical date-order check as setMorePrarms; the null case was already rejected
        // above.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)
        {AlertToast("结束日期必须大于开始日期"); return false;}


        return true;
    }

    /**
     * 排序
     */
    private void showPaixuPopWindow(View view) {
        // Sort popup, built on the first call. It is a two-column grid of the verify sort options:
        // the default entries, an entry with an empty title, then follow-up time, verify time and
        // area.
        if (null == pxPopWindow) {
            //PopupWindow浮动下拉框布局
            Context mContext = getContext();
            pxPopWindow = new PopupWindow(mContext);
            View pxView = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(pxView);

            pxRecyclerView = pxView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            pxRecyclerView.setLayoutManager(gridLayoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

            ArrayList<HouseSortBean> listOne=new ArrayList<>();
            listOne.addAll(mCommonOptions.new_source_order.verify.默认排序);
            // The empty-title entry only takes a grid cell; RecyInfoAdapter ignores taps on it.
            HouseSortBean px=new HouseSortBean();px.title="";
            listOne.add(px);
            listOne.addAll(mCommonOptions.new_source_order.verify.跟进时间);
            listOne.addAll(mCommonOptions.new_source_order.verify.核盘时间);
            listOne.addAll(mCommonOptions.new_source_order.verify.面积);

            pxAdapter = new RecyInfoAdapter(listOne);
            pxRecyclerView.setAdapter(pxAdapter);

            pxView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pxPopWindow.dismiss();
                }
            });
            //弹框关闭时恢复排序按钮样式
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // The sort button returns to its normal style whenever the popup closes, whether
                // or not a sort was chosen.
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            pxPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置点击弹框外部  弹框消失
            pxPopWindow.setOutsideTouchable(true);
            //获取焦点
            pxPopWindow.setFocusable(true);
            // Unlike the other popups, this one is focusable and outside-touchable, so a tap
            // outside closes it.
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(view);
    }

    private void setOptions(View textView, List<String> options) {
        textView.getId();
    }


    /**
     * Wires the header buttons, pull-to-refresh, the search bar, both dialogs, paging and row
     * taps.
     */
    @Override
    protected void registerEvents() {
        // 区域
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                // Opening the area popup closes the filter popup first, so only one dropdown is
                // shown at a time.
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });
        // 户型
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without options the popup cannot be built, so the tap only starts loading them.
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // A second tap on the room button closes the popup it opened. If the price
                    // button opened it, indexLx is switched and showCommonPopWindow runs again,
                    // whose delayed step scrolls to the room section.
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                        commonPopWindow.dismiss();
                    } else {
                        indexLx = 2;
                        showCommonPopWindow(v);
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));

                    }
                }

            }
        });

        // 价格
        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo","enter=");
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // Mirror of the room button: a second tap on price closes the popup; otherwise
                    // it moves to the price section.
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1) {
                        LogUtil.i("wangbo","dimsss");
                        commonPopWindow.dismiss();
                    } else {
                        indexLx = 1;
                        showCommonPopWindow(v);
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }
                }
            }
        });

        // 排序
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    }
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // The sort popup closes both other popups first and always opens; it closes
                    // through its own outside-touch setting.
                    showPaixuPopWindow(v);
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        // 刷新支持
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshData runs 200 ms after the pull starts instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });


        // 打开房源搜索页
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The community search opens with every current community value, so the picker
                // starts from the active filter; its answer comes back with code 6.
                Intent mIntent = new Intent(getContext(), SearchHouseActivity1.class);
                mIntent.putExtra("name", mSearchParam.communityName);
                mIntent.putExtra("rid", mSearchParam.ridgepole);
                mIntent.putExtra("reppleid", mSearchParam.ridgepole_id);
                mIntent.putExtra("unit", mSearchParam.unity);
                mIntent.putExtra("door", mSearchParam.doorName);
                mIntent.putExtra("door1", door1);
                mIntent.putExtra("csid", csid);
                startActivityForResult(mIntent, 6);
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectValues, View view, int position) {
                // Multiple choices are joined, each followed by a space, for the label.
                if (view instanceof TextView && selectValues.size() > 0) {
                    String text = "";
                    for (String item : selectValues) {
                        text += item + " ";
                    }

                    ((TextView) view).setText(text);
                }
                setOptions(view, selectValues);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectValues, View view, int position) {
                // The label shows the first choice's name; the view id then decides which field
                // receives it.
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectValues.get(0).name);
                }
                switch (view.getId()) {
                    // txt_num_type stores the alias, while numtype below stores the name, because
                    // the numtype options have empty aliases.
                    case R.id.txt_num_type:
                        mNumType = selectValues.get(0).alias;
                        break;
                    case R.id.numtype:
                        mNumType = selectValues.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        //设置 房源的赛选的移除
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            // "房源" stays marked when a non-default type is chosen even with no
                            // text, matching checkYwInput.
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }
                        break;
                    // The date type stores the alias and marks "日期" as soon as a type is chosen.
                    case R.id.txt_date_type:
                        mDateType = selectValues.get(0).alias;
                        commListAdapter.updateUISel("日期");
                        break;
                }
            }
        });

        //滑动到底部加载下一页
        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no next-page URL, the footer switches to its finished state and no
                        // request is sent.
                        if (TextUtils.isEmpty(nextPageUrl)) {
                            binding.list.setFinishFooter();
                            return;
                        }
                        // The page number goes up before the request; search lowers it again on
                        // failure, so the same page is asked for on the next scroll.
                        mPage++;
                        binding.list.setResetFooter();
                        // false skips the count toast, which is only meant for new searches.
                        search(false);
                    }
                });
            }
        });

        // In selection mode a tap toggles the house in the host HouseActivity1 and in the row
        // highlight; otherwise it opens the detail screen with code 1.
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //传过来的判断是否选中单选
                if (isSelectedSingle != null) {
                    //判断是否有选择的房源,跟总列表中进行比较选择
                    if (mSelectedHouses != null) {
                        // Houses passed in as already chosen are compared by uuid and cannot be
                        // picked again.
                        for (GetHouseListResult.HouseInfo item : mSelectedHouses) {
                            if (item.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                AlertToast("您已选择过该房源");
                                return;
                            }
                        }
                    }

                    // The host's list is updated only when the host is a HouseActivity1; "true"
                    // adds through the single-choice path.
                    if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                        if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                            ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                        }
                    } else {
                        if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                            if (isSelectedSingle.equals("true")) {
                                ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                            } else {
                                ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                            }

                        }
                    }

                    // The row highlight uses the single or multiple toggle to match the mode.
                    if (isSelectedSingle.equals("true")) {
                        mListAdapter.updateSingleUI(position);
                    } else {
                        mListAdapter.updateUI(position);
                    }
                } else {
                    // Quick double taps, and positions past the adapter's end (such as the
                    // footer), are ignored.
                    if (BtnDoubleClickUtil.isFastDoubleClick() || position + 1 > mListAdapter.getCount()) {
                        return;
                    }
                    GetHouseListResult.HouseInfo mIssueInfo = mListAdapter.getItem(position);
                    Intent mIntent = new Intent(getContext(), HouseDetailActivity2.class);
                    mIntent.putExtra("id", mIssueInfo.getId());
                    startActivityForResult(mIntent, 1);
                    // 隐藏
                    hideToast();
                    canToast = false;
                }

            }
        });
    }


    /**
     * 时间选择滚轮
     *
     * @param v
     */
    private void showTimePicker(final View v, Type type) {
        // The date wheel spans 70 years back to 10 years ahead and opens at the current time.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -70);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        // The chosen day is formatted as yyyy-MM-dd and stored by view id, so the
                        // same picker serves both the start and the end.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mEndAt = text;
                                break;
                            default:
                                break;
                        }
                        ((TextView) v).setText(text);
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
                .setMinMillseconds(min.getTimeInMillis())
                .setMaxMillseconds(max.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        // Needs an attached activity for its fragment manager; the callers run only from popup
        // taps.
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 查询基础
     */
    private void search(final boolean isShowToast) {
        // 下拉刷新状态(2)时不显示加载框
        if(binding.refreshLayout.getState()!=2){
            // Only page 1 shows the loading dialog, so loading more pages does not cover the list.
            if(mPage==1){
                LoadingDialog.showLoadingDialog(getContext());
            }
        }


        // The category is recorded as sent, so the adapter receives the same value as the request.
        mSearchParam.category = mCategory;//上架的状态、下架的状态
        adapterCategory = mCategory;

        // Requests page mPage with the shared parameters. On 200 it replaces (page 1) or extends
        // the list, shows it or the empty view, and caches the merged list. Other codes and
        // failures step the page back and show a toast.
        mHouseRequest.getHouseList(mPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                // Dialog and refresh state end first, so every later return leaves the UI idle.
                LoadingDialog.dismissLoadingDialog();
                binding.refreshLayout.refreshFinish();

                // checkCode decides whether the result body is usable; when it says no, the
                // response is dropped here.
                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                if (response.response.code() == 200) {
                    // The count toast comes from a separate request with the same parameters.
                    if (isShowToast) {
                        searchCounter();
                    }

                    nextPageUrl = response.result.next_page_url;

                    if (mPage == 1) {//如果等于1
                        //直接赋值
                        mHouseList = response.result.getHouseinfo();
                    } else {//如果不是第一页
                        //追加数据
                        mHouseList.addAll(response.result.getHouseinfo());
                    }

                    // An empty first page swaps the list for the empty view and makes that view
                    // the pull target, so pulling still works.
                    if (mHouseList == null || mHouseList.size() == 0) {
                        binding.empty.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
                        binding.refreshLayout.setRefreshView(binding.empty);
                    } else {
                        binding.empty.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshView(binding.list);
                        if (mListAdapter == null) {
                            mListAdapter = new HouseListAdapter66(getContext(), mHouseList, adapterCategory);
                            binding.list.setAdapter(mListAdapter);
                        } else {
                            mListAdapter.setDataSource(mHouseList, adapterCategory);
                        }

                        // The whole merged list is cached, every page loaded so far, and
                        // getCachedHouses shows it on the next start.
                        GetHouseListResult mGetHouseListResult = new GetHouseListResult();
                        mGetHouseListResult.setHouseinfo(mHouseList);
                        PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(mGetHouseListResult), getContext());
                    }
                } else {
                    //后台连接出错！，当mPage > 1时，对于当前的footView执行删除操作
                    binding.list.removefooterView();
                    // Page 1 is never stepped below 1; for later pages the footer is removed and
                    // the page number restored.
                    if (mPage > 1) {
                        mPage--;
                    }
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // After detaching, the failure is ignored so no view is touched.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                //后台连接出错！，当mPage > 1时，对于当前的footView执行删除操作
                binding.list.removefooterView();
                if (mPage > 1) {
                    mPage--;
                }
                binding.refreshLayout.refreshFinish();
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });

    }

    /**
     * 根据条件获取当前的统计数据。
     */
    private void searchCounter() {
        // Count request using the same page and parameters; a 200 with a body shows "已为您找到N套房源",
        // and failures show nothing.
        mHouseRequest.getHouseListCounter(mPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                if (response.response.code() == 200 && response.result != null) {
                    AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void showNumberToast(int count) {
        // Custom toast centered on screen with the found count. It is skipped for zero or when
        // detached.
        if (count > 0 && getContext() != null) {
            Toast toast = new Toast(getContext());
            View view1 = View.inflate(getContext(), R.layout.toast, null);//填写自定义布局的id
            TextView tipTextView = (TextView) view1.findViewById(R.id.tipTextView);
            tipTextView.setText("已为您找到" + count + "套房源");
            toast.setView(view1);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

	/**
	 * 初始化城区数据
	 */
	private void getDistrictList() {
		// Loads the districts for the stored city (default 159) into the district list, creating
		// the adapter on the first load.
		String token = PreferenceUtils.readStrConfig("token",getContext(),"");
		mCommonRequest.getDistrictList("" + PreferenceUtils.readIntConfig("cityid",getContext(),159), token, DistrictList.class, new OkHttpCallback<DistrictList>() {

			@Override
			public void onResponse(HttpResponse<DistrictList> response) {
				if (response.response.code() == 200) {
					mDistricts = response.result.getDistrictList();
					// Later loads replace the adapter's data instead of creating a new adapter.
					if(mDistrictAdapter == null) {
						mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
						mDistrictList.setAdapter(mDistrictAdapter);
					}else{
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
	private void getBusinessList(int districtId) {
		// Loads the businesses of one district. The list becomes visible only on success, so a
		// failure leaves it hidden.
		String token = PreferenceUtils.readStrConfig("token",getContext(),"");
		mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {

			@Override
			public void onResponse(HttpResponse<BusinessList> response) {
				if (response.response.code() == 200) {
					mBusinessList.setVisibility(View.VISIBLE);
					if(mBusinessAdapter == null) {
						mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
						mBusinessList.setAdapter(mBusinessAdapter);
					}else{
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
	private void setDepartmentPrarms() {
	}
	/**
	 * Installs a filter that drops input equal to a single space. Because the filter compares the
	 * whole inserted text, pasted text containing spaces gets through. setFilters replaces any
	 * filters the field already had.
	 */
	public static void setEditTextInhibitInputSpace(EditText editText){

		InputFilter filter=new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start,
									   int end, Spanned dest, int dstart, int dend) {
				if(source.equals(" ")){ //不允许输入空格
					return "";
				}
				return null;
			}
		};

		editText.setFilters(new InputFilter[]{filter});
	}
	private void showPasteOptionPopup(EditText view) {
		// 1. 创建 PopupWindow 的布局
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// A new popup is built on every long press and placed 10 px below the field; a tap outside
		// closes it.
		View popupView = inflater.inflate(R.layout.pop_niantie, null);

		// 2. 创建 PopupWindow
		int width = LinearLayout.LayoutParams.WRAP_CONTENT;
		int height = LinearLayout.LayoutParams.WRAP_CONTENT;
		final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
		popupWindow.setElevation(10); // 阴影效果
		popupWindow.setOutsideTouchable(true); // 外部可触摸关闭
		popupWindow.setFocusable(true);

		// 3. 设置按钮的点击事件
		TextView btnPaste = popupView.findViewById(R.id.btn_popup_paste);

		// 粘贴 (Paste) 功能
		btnPaste.setOnClickListener(v -> {
			// 从系统剪贴板中获取文本并设置到 EditText
			performPasteAction(view);
			popupWindow.dismiss(); // 操作后关闭 PopupWindow
		});

		// 4. 显示 PopupWindow，位于 EditText 下方
		popupWindow.showAsDropDown(view, 0, 10);
	}

	/**
	 * 执行粘贴操作：从系统剪贴板获取文本并填入 EditText
	 * @param view 要设置文本的 EditText
	 */
	private void performPasteAction(EditText view) {
		// 1. 获取系统剪贴板管理器
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

		// 2. 检查剪贴板中是否有内容，并获取第一个剪贴项
		ClipData primaryClip = clipboard.getPrimaryClip();

		if (primaryClip != null && primaryClip.getItemCount() > 0) {
			// 3. 获取文本内容
			ClipData.Item item = primaryClip.getItemAt(0);

			// 剪贴项可能不含文本
			CharSequence pasteData = item.getText();

			if (pasteData != null) {
				// 4. 将剪贴板内容设置到 EditText
				view.setText(pasteData.toString());
			}
		}
	}

	@Override
	public void callback(int type, int num) {
	}
	/**
	 * Quick chips above the list. A tap flips the chip's id between 0 and 1, re-syncs the video,
	 * key, VR and image parameters from every chip, then reloads through refreshData.
	 */
	class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
		private ArrayList<BaseObject> lists ;

		public STypeAdapter(ArrayList<BaseObject> lists) {
			this.lists = lists;
		}

		public List<BaseObject> getData() {
			return lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
			return new MyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			final BaseObject baseObject = lists.get(position);
			((MyViewHolder) holder).name.setText(baseObject.name);
			// id 0 draws the grey outline, id 1 the filled highlight.
			if(baseObject.id == 0){
				holder.name.setTextColor(getResources().getColor(R.color.textc));
				holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
			}else{
				holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
				holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
			}
			((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(baseObject.id == 0){
						baseObject.id = 1;
						notifyDataSetChanged();
					}else if(baseObject.id == 1){
						baseObject.id = 0;
						notifyDataSetChanged();
					}
					// Every chip is re-evaluated, not just the tapped one, so the parameters
					// always match the whole row.
					for (BaseObject bb : lists){
						if(bb.id == 1){
							if("有视频".equals(bb.name)){
								// Turning on "有视频" or "有钥匙" also sets the matching popup grid and
								// side-list mark, so both controls agree.
								mSpType = 1;
								mSearchParam.has_video = 1;
								if (mSpAdapter != null) {
									mSpAdapter.updateStatusUI(1);
								}
								if(commListAdapter != null){
									commListAdapter.updateUISel("有无视频");
								}
							}else if("有钥匙".equals(bb.name)){
								mKeyType = "有";
								mSearchParam.is_key = "有";
								if (mKeyAdapter != null) {
									mKeyAdapter.updateStatusUI(1);
								}
								if(commListAdapter != null){
									commListAdapter.updateUISel("钥匙");
								}
							}else if("有VR".equals(bb.name)){
								// VR and image chips write straight into the parameters; they have
								// no popup field.
								mSearchParam.is_panorama = 1;
							}else if("有图片".equals(bb.name)){
								mSearchParam.if_pic = 1;
							}
						}else{
							// An off chip clears the video or key filter only when it holds the
							// chip's own value. For example, "无视频" (mSpType 2) chosen in the popup
							// survives the chip being off.
							if("有视频".equals(bb.name) && Integer.valueOf(1).equals(mSpType)){
								mSpType = null;
								mSearchParam.has_video = null;
								if (mSpAdapter != null) {
									mSpAdapter.updateStatusUI(0);
								}
								if(commListAdapter != null){
									commListAdapter.removeUISel("有无视频");
								}
							}else if("有钥匙".equals(bb.name) && "有".equals(mKeyType)){
								mKeyType = null;
								mSearchParam.is_key = null;
								if (mKeyAdapter != null) {
									mKeyAdapter.updateStatusUI(0);
								}
								if(commListAdapter != null){
									commListAdapter.removeUISel("钥匙");
								}
							}else if("有VR".equals(bb.name)){
								mSearchParam.is_panorama = 0;
							}else if("有图片".equals(bb.name)){
								mSearchParam.if_pic = 0;
							}
						}

					}
					// The chip changes are already in mSearchParam, so the reload uses them
					// without going through setCommonPrarms.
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

			private MyViewHolder(View view) {
				super(view);
				name = (TextView) view.findViewById(R.id.name);
			}
		}
	}
	/**
	 * House rows. The selection is held as house objects, matched by uuid, so it survives paging
	 * and data replacement.
	 */
	class HouseListAdapter66 extends BaseListAdapter<GetHouseListResult.HouseInfo> {
		private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();
		private HouseRequest mHouseRequest;
		private String mCategory;
		private RequestOptions options;

		public HouseListAdapter66(Context context,
								  List<GetHouseListResult.HouseInfo> houselist,String category) {
			super(context, houselist);
			this.mCategory = category;
			mHouseRequest = new HouseRequest(mContext);
			options = new RequestOptions();
			options = RequestOptions.bitmapTransform(new RoundedCorners(8));
			// Writes the fragment's isTp, which getView reads to decide the image URL suffix.
			isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui",mContext,false);
		}
		/**
		 * Replaces the selection only with a non-empty list; null or empty leaves it unchanged.
		 */
		public void updateInitUI(List<GetHouseListResult.HouseInfo>  listt) {
			if(listt != null && listt.size()>0){
				selectedHouse.clear();
				selectedHouse.addAll(listt);
				notifyDataSetChanged();
			}
		}
		/**
		 * Single choice: tapping an unselected house makes it the only one selected, and tapping
		 * the selected house clears it.
		 */
		public void updateSingleUI(int position) {
			this.setPosition(position);
			// -1, or an index past the data, does nothing.
			if (position > mDatas.size() - 1 || position == -1) {
				return;
			}
			GetHouseListResult.HouseInfo purchase = mDatas.get(position);
			if (!getSelectedUUid().contains(purchase.getUuid())) {
				selectedHouse.clear();
				selectedHouse.add(purchase);
			} else {
				selectedHouse.remove(getSelectedPositionHouse(purchase
						.getUuid()));
			}
			notifyDataSetChanged();
		}

		public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
			return selectedHouse;
		}

		/**
		 * Multiple choice: each tap adds or removes one house by uuid.
		 */
		@Override
		public void updateUI(int position) {
			if (position > mDatas.size() - 1 || position == -1) {
				return;
			}
			GetHouseListResult.HouseInfo purchase = mDatas.get(position);
			if (!getSelectedUUid().contains(purchase.getUuid())) {
				selectedHouse.add(purchase);
			} else {
				selectedHouse.remove(getSelectedPositionHouse(purchase
						.getUuid()));
			}
			notifyDataSetChanged();
		}

		/**
		 * Linear search by uuid; null when the house is not selected, which List.remove then
		 * ignores.
		 */
		private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
			for (GetHouseListResult.HouseInfo item : selectedHouse) {
				if (uuid.equals(item.getUuid())) {
					return item;
				}
			}
			return null;
		}

		/**
		 * Updates the category before the data, so the rows built on the refresh see the new
		 * value.
		 */
		public void setDataSource(List<GetHouseListResult.HouseInfo> data, String category) {
			this.mCategory = category;
			super.setDataSource(data);
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			// Views are bound once per row through xUtils injection and reused through the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_newhouselist66, null);

				x.view().inject(holder, view);

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			// The title shows the community name when present, otherwise the house title.
			final GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);
			holder.houseTitle.setText(
					(!TextUtils.isEmpty(houseInfo.communityName) )?houseInfo.communityName:houseInfo.getTitle()
			);
			// 房源头图
			String imgUrl = houseInfo.img_url;
			{
				// With isTp false, "!t200" is added to the image URL before Glide loads it with 8
				// px rounded corners.
				if(!isTp){
					imgUrl += "!t200";
				}
			}
			Glide.with(mContext).load(PictureUtils.buildGlideUrl(imgUrl)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).apply(options).into(holder.photo);
			// The detail line is built from the parts present and joined with " | ": for example
			// room "3室", area "89", floor "5" of "18", direction "南" gives "3室 | 89㎡ | 5/18层 | 南".
			String line1 = "";
			if(!TextUtils.isEmpty(houseInfo.getRoomType())){
				line1 = houseInfo.getRoomType();
			}

			if (!TextUtils.isEmpty(line1)) {
				if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
					line1 += " | " + houseInfo.getArchSquare() + "㎡";
				}
			} else {
				if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
					line1 += houseInfo.getArchSquare() + "㎡";
				}
			}
			if(!TextUtils.isEmpty(houseInfo.getFloorName())
					&& !TextUtils.isEmpty(houseInfo.total_floor)) {
				line1 += " | " + houseInfo.getFloorName() + "/"
						+ houseInfo.total_floor + "层";
			}

			if (!TextUtils.isEmpty(houseInfo.direction)) {
				line1 += " | " + houseInfo.direction;
			}

			// 去掉开头多余的分隔符
			line1 = line1.startsWith(" | ") ? line1.substring(3) : line1;
			// Without room and area the line would start with " | ", for example " | 5/18层", so
			// that prefix is removed, leaving "5/18层".
			holder.houseDetail.setText(line1);
			{
				//核盘人：   核盘时间：
				String orgname = "";
				String veritime = "";
				// For "verify" assigners, the last entry with a non-empty value sets the org and
				// time shown.
				if(houseInfo.assigners != null && houseInfo.assigners.size()>0){
					for (GetHouseListResult.HouseInfo.Assigners aa : houseInfo.assigners){
						if("verify".equals(aa.category) && !TextUtils.isEmpty(aa.org_full)){
							orgname = aa.org_full;
						}
						if("verify".equals(aa.category) && !TextUtils.isEmpty(aa.created_at)){
							veritime = aa.created_at;
						}
					}
				}
				// "tianjin" labels the same values as entry person and entry time.
				if("tianjin".equals(location)){
					//录入人：   录入时间：
					holder.hpr.setText("录入人：" + orgname);
					holder.hptime.setText("录入时间：" + initTime(veritime));
				}else{
					holder.hpr.setText("核盘人：" + orgname);
					holder.hptime.setText("核盘时间：" + initTime(veritime));
				}
			}
			holder.addressinfo.setText(houseInfo.source_address_info);
			holder.houseDetail1.setText(houseInfo.door_detail);
			final GetHouseListResult.HouseInfo.Tags tags = houseInfo.tags;
			if (!TextUtils.isEmpty(houseInfo.panorama_url)) {
				holder.imavr.setVisibility(View.VISIBLE);
			} else {
				holder.imavr.setVisibility(View.GONE);
			}
            // The video icon moves right by margin_8 only when the VR icon is shown beside it.
            if (tags != null) {
                holder.imgvideo.setVisibility(tags.is_video ? View.VISIBLE : View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgvideo.getLayoutParams();
                if (!TextUtils.isEmpty(houseInfo.panorama_url)) {
                    params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_8);
                } else {
                    params.leftMargin = 0;
                }
                holder.imgvideo.setLayoutParams(params);
            } else {
                holder.imgvideo.setVisibility(View.GONE);
            }
            if(houseInfo.book_mark){
                holder.housecollect.setVisibility(View.VISIBLE);
            }else{
                holder.housecollect.setVisibility(View.GONE);
            }
			// The selected background comes from the uuid list, which is rebuilt for every row.
			if (getSelectedUUid().contains(houseInfo.getUuid())) {
				holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
			} else {
				holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);
			}
			// The arrow opens the same swipe menu as a left swipe on this row.
			holder.swipeleft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//展开侧滑菜单
					binding.list.smoothOpenMenu(position);
				}
			});
			return view;
		}
		private String initTime(String time){
			if(TextUtils.isEmpty(time))return "";
			// Times of 11 characters or more are cut to the first 10, the yyyy-MM-dd part of a
			// timestamp; shorter ones are shown as they are.
			if(time.length() >= 11){
				return time.substring(0,10);
			}
			return time;
		}

		/**
		 * Builds a new list on every call, so callers can check membership without changing the
		 * selection.
		 */
		public List<String> getSelectedUUid() {
			List<String> uuids = new ArrayList<>();
			for (GetHouseListResult.HouseInfo item : selectedHouse) {
				uuids.add(item.getUuid());
			}
			return uuids;
		}

		class ViewHolder {
			@ViewInject(R.id.houseTitle)
			TextView houseTitle; // 标题
			@ViewInject(R.id.houseDetail)
			TextView houseDetail; // 房源描述
			@ViewInject(R.id.houseDetail1)
			TextView houseDetail1; // 房源描述1
			@ViewInject(R.id.addressinfo)
			TextView addressinfo; // 小区描述
			@ViewInject(R.id.photo)
			ImageView photo;// 头图
			@ViewInject(R.id.imgvr)
			ImageView imavr;
			// 房源属性标签
			@ViewInject(R.id.imgvideo)
			ImageView imgvideo; // 视频
			@ViewInject(R.id.im_collect)
			ImageView housecollect;
			@ViewInject(R.id.swipeleft)
			ImageView swipeleft;

			@ViewInject(R.id.hptime)
			TextView hptime;
			@ViewInject(R.id.hpr)
			TextView hpr;

			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;


		}
	}
	/**
	 * Sort entries in a two-column grid. A tap on a titled entry makes it the only selected one,
	 * writes its key and value as order and direction_x, closes the popup and reloads.
	 */
	class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
		private ArrayList<HouseSortBean> lists ;

		public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
			this.lists = lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
			return new MyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			final HouseSortBean houseSortBean = lists.get(position);
			((RecyInfoAdapter.MyViewHolder) holder).name.setText(houseSortBean.title);
			if(houseSortBean.isSelected){
				holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
			}else{
				holder.name.setTextColor(getResources().getColor(R.color.black));
			}
			((RecyInfoAdapter.MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The empty-title entry is the spacer and does nothing when tapped.
					if(!"".equals(houseSortBean.title)){
						for (HouseSortBean bean : lists){
							bean.isSelected = false;
						}
						// Sorting is sent as key plus value; checkPxInput treats either one being
						// non-empty as active.
						mSearchParam.order = houseSortBean.key;
						mSearchParam.direction_x = houseSortBean.value;
						houseSortBean.isSelected = true;
						notifyDataSetChanged();

						pxPopWindow.dismiss();
						// refreshData resets to page 1 so the new order starts from the top.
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

			private MyViewHolder(View view) {
				super(view);
				name = (TextView) view.findViewById(R.id.name);
			}
		}
	}

}
