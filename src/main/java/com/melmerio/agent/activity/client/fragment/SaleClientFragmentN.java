/*
 * Shows a paged, filterable list of client records and keeps one ClientSearchParamNew request
 * object in step with three drop-down filter panels: area, the combined filter sheet opened from
 * the price and room-type tabs, and sort. On start the list comes from a JSON cache in
 * preferences. The first refresh fetches org permissions, then common options, then runs search;
 * later refreshes call search directly. Each panel edits its own fields and copies them into
 * mSearchParam only on confirm, or at once for sort, before asking the refresh layout to refresh.
 * search resets or appends pages through mPage and mTotalPage and writes the whole loaded list
 * back to the cache.
 */
package com.melmerio.agent.activity.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.client.SearchClientNumActivity;
import com.melmerio.agent.activity.client.adapter.ClientListAdapterN;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.databinding.FragmentClientListNBinding;
import com.melmerio.agent.entity.BaseClient;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.entity.ClientSearchParamNew;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetClientListResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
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

/**
 * Implements the adapter's EventCallBack so that per-row buttons in the client list call back into
 * ddh, xgj and ldk below with the row position; the position indexes mClientList, so the list and
 * the adapter's data must stay the same list.
 */
public class SaleClientFragmentN extends BaseFragment implements ClientListAdapterN.EventCallBack {

    /**
     * Backing list for the adapter. search replaces it on page 1 and appends to it on later pages,
     * and it is what gets serialised into the "sale_client_cache" preference after each successful
     * load.
     */
    private List<ClientInfo> mClientList = new ArrayList<>();
    /**
     * Range picked in the area grid; null means no limit. Like the price range and room structure
     * below, it lives only in this field until setCommonPrarms copies it into mSearchParam, and
     * typed min/max values override it there.
     */
    private ClientSearchParamNew.Range mArchsqureRange;
    private ClientSearchParamNew.Range mPriceRange;
    /**
     * Room-type filter whose r list holds only the first character of each selected room label;
     * null when "不限" is picked or nothing is selected.
     */
    private ClientSearchParamNew.Structure mStructure;

    /**
     * One-based page number sent with each list request. refreshData resets it to 1, and the
     * load-more callback increments it before fetching the next page.
     */
    private int mPage = 1;
    /**
     * Total page count from the last response's pagination meta. When the response has no meta it
     * is set equal to mPage, which makes load-more stop at the current page.
     */
    private int mTotalPage;

    private ClientRequest mClientRequest;
    private ClientListAdapterN mListAdapter;

    private TextView areaReset;



    private List<String> mCommunityType;
    /**
     * Status filter. init and the status grid both preselect "流通"; reset sets it to null, and a
     * status grid click with no items selected leaves it as an empty list rather than null.
     */
    private List<String> mClientStatusUpgrade;
    private List<String> mClientPurpose;
    private List<String> mClientLevel;
    private List<String> mDecorationLevel;
    /**
     * Department ids used for the org filter. The department picker replaces it with a single id,
     * the agent picker sets it to null so that only the agent id filters, and the permission
     * response may set it to the default org ids.
     */
    private List<String> mOrgIds = new ArrayList<>();
    /**
     * Org ids handed to the agent picker to limit which agents it lists. It comes from the
     * permission's default_org_ids or from the department just picked; after a department pick it
     * is the same list object as mOrgIds.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgIds;

    /**
     * Single-choice "最新创建" option; null stands for "不限".
     */
    private String mClientZxlr;
    private String mClientStage;
    private List<String> mDirection;
    private List<String> mClientUpgrade;
    /**
     * Agent id filter. It holds the current user's id when the permission says if_agent, or the id
     * returned by the agent picker, and is cleared when a department is picked or the sheet is
     * reset.
     */
    private List<String> mAgentId;
    private ClientSearchParamNew.Range mFloorRange;

    private NestedScrollView scrollView;





    private HousePaixuAdaper dksjzdAdapter;
    private HousePaixuAdaper lrsjAdapter;
    private HousePaixuAdaper gjsjAdapter;
    private HousePaixuAdaper mrpxAdapter;
    /**
     * tv_client_stage is the header of the client-stage section and is also used as a scroll
     * anchor, so it must be bound before the sheet's scroll listener runs.
     */
    private TextView txtConfirm, txtReset,tv_client_stage;

    /**
     * The one request object shared by every panel. Filter-sheet and area fields reach it only
     * through setCommonPrarms or setCommunityPrarms, while sort clicks write order and direction_x
     * straight into it; search sends it unchanged.
     */
    private ClientSearchParamNew mSearchParam = new ClientSearchParamNew();

    /**
     * Option lists for every grid in the filter and sort panels. Each tab click checks that it is
     * non-null, and the sheet builder dereferences it without checks.
     */
    CommonOptions mCommonOptions;

    /**
     * Placeholder label for the number-type picker. When the search screen returns exactly this
     * value, brainPower is cleared instead of being sent.
     */
    private String initNumType = "编号类型";
    private String mNumType;
    private String mWord;
    /**
     * Category passed to the list adapter and also written into mSearchParam.type in init.
     */
    private String mCategory = "求购";//求售,求购
    private String location;

    private RangListAdapter1 mPriceGridAdapter, mAreaGridAdapter;
    RangListAdapter1 mFloorListAdapter;
    ObjectMutiListAdapter2s mClientListAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    OptionMultiListAdapter2s mDirectionListAdapter, mDecorationListAdapter,
            mLevelListAdapter, mUsageListAdapter, mStatusListAdapter,  mTypeListAdapter;
    OptionSingleListAdapter2s mClientZxlrListAdapter, mClientStageListAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private OrgPermission.ClientPermission clientPermission;



    private CommonRequest mCommonRequest;

    private NoScrollGridView mDecorationGrid, mClientStageGrid, mClientZxlrGrid, mDirectionGrid, mRoomRangeGridView,
            mPriceGridView, mAreaGridView, mFloorGrid, mUsageGrid,
            mLevelGrid, mStatusGrid, mClientGrid,  mTypeGrid;

    private NoScrollGridView gjsjGrid, lrsjGrid, mrpxGrid, dksjzdGrid;

    OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mValuePairDialog;

    //common
    private ListView listView, mDistrictList, mBusinessList, mCommunityList;

    private ListNameAdapter commListAdapter;
    private TextView txtNew;
    private TextView txtZx;
    private TextView txtLevel;
    private TextView txtPrice;
    private TextView txtFangxing;
    private TextView txtMianji;
    private TextView txtDate;
    private TextView txtBm;
    private TextView txtDirection;
    private TextView txtUsage;
    private TextView txtStatus;
    private TextView txtGsk;
    private TextView txtWylx;
    private TextView txtFloor;
    private TextView txtKyb;
    private TextView txtHzkh, txtHzr;

    /**
     * Section names for the left-hand index list of the filter sheet. Their order must match the
     * top-to-bottom order of the section headers, because the scroll listener maps scroll offsets
     * to these names.
     */
    public List<String> mTypes=new ArrayList<>();
    /**
     * The three holder types ("维护人", "原维护人", "创建人") offered by the value-pair dialog for the
     * department section.
     */
    List<BaseObject> typeObjects = new ArrayList<>();

    /**
     * While true, scroll changes come from smoothScrollTo after a tap in the index list, and the
     * scroll listener must not re-highlight the index from the scroll position. It is cleared 600
     * ms after each tap.
     */
    private boolean isProgrammaticScroll = false;//是否选中滑动
    /**
     * Which sheet section the last tab opened: 1 for price, 2 for room type, 3 for date. It
     * decides where showCommonPopWindow scrolls and whether tapping the same tab again closes the
     * sheet instead of reopening it; -1 means not yet opened.
     */
    private int indexLx = -1;

    /**
     * Date filter: mDateType holds the alias from the date-type dialog, and the two dates are
     * yyyy-MM-dd strings from the time picker. setCommonPrarms demands that both dates are set
     * whenever a type is set.
     */
    private String mDateType, mStartAt, mEndAt;

    /**
     * Passed to the agent picker as "if_company". It becomes false after a department is chosen
     * and true after a reset.
     */
    private boolean ifCompany;

    /**
     * Free-text min/max inputs for floor, price and area. They exist only after the filter sheet
     * is first built, so the validation helpers that read them may run only after that.
     */
    private EditText mMinFloorEdt, mMaxFloorEdt,lowPrice, highPrice, lowArea, highArea;

    private TextView mOrgTxt, mAgentTxt, departmentType;
    private boolean mCollect;//我的客户
    private boolean jointPeople;//是否有合作人
    private boolean jointClient;//是否有合作客户


    private PopupWindow pxPopWindow;
    /**
     * District list from the last successful district request; while null or empty, building the
     * area panel triggers a fetch.
     */
    private List<District> mDistricts;
    /**
     * Selected district id, at most one entry, and the toggled business ids for the area filter;
     * null means no restriction. They are copied into mSearchParam only on area confirm or reset.
     */
    private List<String> mDistrictID;
    private List<String> mBussinessID;
    private PopupWindow commonPopWindow;
    private PopupWindow quyuPopWindow;
    /**
     * Holder type applied to the org/agent filter; "维护人" is the default that the emptiness checks
     * treat as no choice.
     */
    private String mDepartmentType = "维护人";

    private UserInfo userInfo;

    private SettingNetRequest mSettingNetRequest;
    /**
     * True until a permission response with client_permission arrives. While true, refreshData
     * goes through GetOrgPermission instead of searching directly, so a failed permission call is
     * retried on the next refresh.
     */
    private  boolean isFirst = true;
    /**
     * Taken from the "is_single_select" and "index" arguments. A non-empty value switches list
     * taps from opening the detail screen to handing the row back to the hosting ClientActivity.
     */
    private String isSelectedSingle;
    private String index;
    private FragmentClientListNBinding binding;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own getLayoutInflater rather than the supplied inflater
        // and container, and keeps the binding for every later view lookup.
        binding = FragmentClientListNBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fills the list from the preference cache before any network call, so a returning user
        // sees the last results while the first refresh is still running.
        super.onActivityCreated(savedInstanceState);
        getCachedClients();
    }

    @Override
    public void onResume() {
        LogUtil.i("onResume", "------onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.i("onHiddenChanged", "------hidden=" + hidden);
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 66:
                if (resultCode == 1) {
                    mNumType = data.getStringExtra("type");
                    mWord = data.getStringExtra("word");
                    // Picking the placeholder type means no number type is sent. The keyword below
                    // is sent only when non-empty, so an empty word clears the keyword filter even
                    // if a type is kept.
                    if (initNumType.equals(mNumType)) {
                        mSearchParam.brainPower = null;
                    } else {
                        mSearchParam.brainPower = mNumType;
                    }
                    mSearchParam.keyWord = !TextUtils.isEmpty(mWord) ? mWord : null;

                    if (!TextUtils.isEmpty(mWord)) {
                        // The search bar shows "type:word" only when a keyword exists; otherwise
                        // its text is cleared.
                        binding.searchcl.setText(mNumType + ":" + mWord);
                    } else {
                        binding.searchcl.setText(null);
                    }
                    binding.refreshLayout.refresh();
                }
                break;
            case 1:
                // The detail screen's result codes 2 and 3 both reload the list; any other result
                // leaves it as it is.
                if(resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 2:
                if (resultCode == 1 && data != null) {
                    // Picking a department narrows the org filter to that single id, drops any
                    // agent filter and aims the agent picker at the same department. The two org
                    // fields point to the same list here.
                    mOrgIds = new ArrayList<>();
                    mOrgIds.add(data.getStringExtra("org_id"));
                    orgIdForAgent=mOrgIds;
                    mAgentId=null;
                    ifCompany=false;
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(null);
                    commListAdapter.updateUISel("部门");
                }
                break;
            case 3:
                if (resultCode == 1 && data != null) {
                    // Picking an agent removes the org filter, so the request filters by agent id
                    // alone; the org text still shows the agent's department. Arrays.asList gives
                    // a fixed-size list.
                    mOrgIds = null;
                    mAgentId = Arrays.asList(data.getStringExtra("id"));
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(data.getStringExtra("name"));
                    commListAdapter.updateUISel("部门");
                }
                break;
            case 88:
                binding.refreshLayout.refresh();
                break;
            default:
                break;
        }
    }



    /**
     * Restores the last list from the "sale_client_cache" JSON that search writes after each
     * successful page. The adapter built here is later reused by search through setDataSource
     * instead of being rebuilt. With no cache and no network, the no-wifi view becomes the pull
     * target so the user can still pull to retry.
     */
    private void getCachedClients() {
        String cache = PreferenceUtils.readStrConfig("sale_client_cache", getContext());
        if (!TextUtils.isEmpty(cache)) {
            GetClientListResult result = GsonUtil.jsonToObject(GetClientListResult.class, cache);
            if (result != null && result.clientList != null) {
                mClientList = result.clientList;
                mListAdapter = new ClientListAdapterN(getContext(), result.clientList, mCategory);
                // Single-select and index modes are read from the arguments; whichever is
                // non-empty is applied to the adapter before it is attached, in the same way
                // search does when it builds the adapter.
                if(!TextUtils.isEmpty(isSelectedSingle)){
                    mListAdapter.setSingle(isSelectedSingle);
                }
                if(!TextUtils.isEmpty(index)){
                    mListAdapter.setIndex(index);
                }
                mListAdapter.setEventCallBack(this);
                binding.list.setAdapter(mListAdapter);
                binding.refreshLayout.setRefreshView(binding.list);
            }
        }else {
            if(!CommonUtils.checkNet(getContext())){
                binding.nowifi.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshView(binding.nowifi);
            }
        }
    }

    /**
     * Entry point for every refresh. It always restarts from page 1 and hides the no-wifi view
     * when the network is back. On the first run it asks for permissions, which go on to
     * initOptions and then search; later runs search straight away. Scrolling to row 0 makes a new
     * filter result start at the top.
     */
    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())){
            binding.nowifi.setVisibility(View.GONE);
        }
        mPage = 1;
        if(isFirst){
            // Any exception thrown while starting the permission request is ignored, so a failure
            // here simply leaves isFirst true for the next refresh.
            try{ GetOrgPermission(); }catch (Exception ignored){}
        }else {
            search(true);
        }
        binding.list.setSelection(0);
    }

    @Override
    protected void init() {
        location = PreferenceUtils.readStrConfig("location", getContext());
        mNumType = "客户姓名";
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        mClientStatusUpgrade = new ArrayList<>();
        mClientStatusUpgrade.add("流通");
        mClientUpgrade = new ArrayList<>();
        mClientUpgrade.add("私客");
        mSearchParam.publicPrivateType = mClientUpgrade;
        mSearchParam.type = mCategory;
        mSearchParam.clientStatusUpgrade = new ArrayList<>();
        mSearchParam.clientStatusUpgrade.add("流通");

        binding.more.setTextColor(getResources().getColor(R.color.dhzjcolor));

        mSearchParam.org = "不限";

        mSearchParam.department_type = "维护人";
        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));

        // Cached common options are used only when "if_change_config" is explicitly false; its
        // default of true leaves mCommonOptions null until initOptions or getOption fetches them.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        mClientRequest = new ClientRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());

        binding.list.initBottomView();
        binding.refreshLayout.setRefreshView(binding.list);

        // getArguments() is dereferenced without a null check, so the fragment must be created
        // with an arguments bundle.
        isSelectedSingle = getArguments().getString("is_single_select");
        index = getArguments().getString("index");

    }


    /**
     * Fetches the org permission that decides the default scope of the list. With if_agent the
     * search is limited to the current user's id; otherwise it is limited to the permission's
     * default org ids. Every response branch goes on to initOptions, which runs the search, but a
     * transport failure searches at once with whatever filters are already set, and isFirst stays
     * true.
     */
    private void GetOrgPermission() {

        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // Responses that arrive after the fragment is detached are dropped, because the
                // code below touches views and the activity.
                if (getActivity() == null || !isAdded()) return;
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.orgPermission != null&&response.result.orgPermission.client_permission!=null) {
                        isFirst=false;
                        clientPermission = response.result.orgPermission.client_permission;
                        // default_org_ids is kept for the agent picker whenever view_org exists,
                        // even when the search itself is scoped to the current user.
                        if (clientPermission.list.view_org!=null) {
                            orgIdForAgent=clientPermission.list.view_org.default_org_ids;
                        }
                        if (clientPermission.list.view_org != null && clientPermission.list.view_org.if_agent) {
                            mSearchParam.agent_id= Arrays.asList("" + userInfo.getId());
                            mAgentId=mSearchParam.agent_id;
                        } else {
                            // Without view_org both the allowed org list and the default org
                            // filter become empty lists, not null.
                            defaultOrgIds = clientPermission.list.view_org == null ? new ArrayList<>() : clientPermission.list.view_org.org_ids;
                            mSearchParam.org_id = clientPermission.list.view_org == null ? new ArrayList<>() : clientPermission.list.view_org.default_org_ids;
                            mOrgIds = mSearchParam.org_id;
                        }
                        initOptions();
                    }else {
                        initOptions();
                    }

                } else {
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
     * Copies the area selections into new lists, so later toggles in the open area panel do not
     * change the pending request until confirm or reset calls this again; null stays null, meaning
     * no restriction.
     */
    private void setCommunityPrarms(){
        mSearchParam.districtId = mDistrictID == null ? null : new ArrayList<>(mDistrictID);
        mSearchParam.businessId = mBussinessID == null ? null : new ArrayList<>(mBussinessID);
    }

    /**
     * Applies the grid-picked price, room and area values and then lets typed bounds override
     * them. Both bounds of a pair must be filled, the minimum may not exceed the maximum and the
     * area minimum must be at least 10; each failure shows a toast and returns false. For example,
     * a typed low price of 50 with a high of 30 is rejected. Values are parsed with
     * Integer.parseInt, so the inputs must hold digits.
     */
    private boolean setPricePrarms(){
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.structure = mStructure;
        mSearchParam.archsqureRange = mArchsqureRange;

        if(!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else {
                if(Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())){
                    AlertToast("最低价不能大于最高价");
                    return false;
                }else {
                    mSearchParam.priceRange = new ClientSearchParamNew.Range(Integer.parseInt(lowPrice.getText().toString().trim()), Integer.parseInt(highPrice.getText().toString().trim()));
                }
            }
        }

        if(!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())){
            if(TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())){
                AlertToast("请输入完整的面积区间");
                return false;
            }else {
                // Area bounds: a typed minimum of 5 is rejected here before the order check; a
                // minimum of 10 with a maximum of 10 passes and is sent as the range 10 to 10.
                if(Integer.parseInt(lowArea.getText().toString().trim())<10){
                    AlertToast("最小面积必须大于等于10");
                    return false;
                }
                if(Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())){
                    AlertToast("最小面积不能大于最大面积");
                    return false;
                }else {
                    mSearchParam.archsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(lowArea.getText().toString().trim()), Integer.parseInt(highArea.getText().toString().trim()));
                }
            }
        }

        return true;
    }

    /**
     * Copies the holder type, org ids and agent id picked in the department section into the
     * request; the same three assignments are part of setCommonPrarms.
     */
    private void setDepartmentPrarms(){
        mSearchParam.department_type= mDepartmentType;
        mSearchParam.org_id=mOrgIds;
        mSearchParam.agent_id=mAgentId;
    }

    /**
     * Copies every field of the lower sheet sections into the request and then validates date and
     * floor input. A date type needs at least one date, dates must come in pairs with the start
     * not after the end, and typed floors must come as a pair with min ≤ max. A typed floor pair
     * replaces the grid's floor range.
     */
    private boolean setMorePrarms(){
        mSearchParam.my_client = mCollect;
        mSearchParam.sharers = jointClient;
        mSearchParam.is_sharer = jointPeople;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.decorationLevel = mDecorationLevel;
        mSearchParam.client_stage = mClientStage;
        mSearchParam.latest_entry = mClientZxlr;
        mSearchParam.direction = mDirection;
        mSearchParam.clientLevel = mClientLevel;
        mSearchParam.clientPurpose = mClientPurpose;
        mSearchParam.clientStatusUpgrade = mClientStatusUpgrade;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.publicPrivateType = mClientUpgrade;
        mSearchParam.floorRange=mFloorRange;

        if (mSearchParam.dateType != null && mSearchParam.startAt == null && mSearchParam.endAt == null) {
            AlertToast("请选择开始日期和结束日期");
            return false;
        }
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Both dates use zero-padded yyyy-MM-dd, so string comparison follows calendar order;
        // equal start and end dates pass.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        String start = mMinFloorEdt.getText().toString().trim();
        String end = mMaxFloorEdt.getText().toString().trim();
        if((!TextUtils.isEmpty(start)) || (!TextUtils.isEmpty(end))){ //填写了任一楼层时
            if((TextUtils.isEmpty(start)) || (TextUtils.isEmpty(end))){ //未输入完整
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            else {
                // Floor bounds are compared as integers, so a minimum of 3 with a maximum of 12
                // passes and becomes Range(3, 12), while a minimum of 12 with a maximum of 3 is
                // rejected.
                if(Integer.parseInt(end)<Integer.parseInt(start)){
                    AlertToast("最低楼层不能大于最高楼层");
                    return false;
                }else {
                    mSearchParam.floorRange = new ClientSearchParamNew.Range(Integer.parseInt(start), Integer.parseInt(end));
                }
            }
        }
        return true;
    }

    /**
     * True when a district or business restriction exists. Only null counts as none, so a business
     * list emptied by toggling still counts as a selection.
     */
    private boolean checkCommunityInput(){
        boolean isOk = true;
        if(mDistrictID == null && mBussinessID==null){
            isOk = false;
        }
        return isOk;
    }

    /**
     * Returns false only when every field of the filter sheet is at its empty or default state: no
     * price, room or area value, no typed bounds, no department choice with holder "维护人", no date,
     * no checkbox ticked and no list filter. It reads the sheet's EditTexts, so it must not run
     * before the sheet is built.
     */
    private boolean checkCommonInput(){
        boolean isOk = true;
        if(mPriceRange == null && mArchsqureRange==null && (mStructure==null||mStructure.r==null||mStructure.r.size()==0)){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&  TextUtils.isEmpty(highPrice.getText().toString().trim())&& TextUtils.isEmpty(lowArea.getText().toString().trim()) &&  TextUtils.isEmpty(highArea.getText().toString().trim())&& TextUtils.isEmpty(mOrgTxt.getText().toString().trim()) &&  TextUtils.isEmpty(mAgentTxt.getText().toString().trim())&& (mOrgIds==null||mOrgIds.size()==0)&& (mAgentId==null || mAgentId.size()==0)&&"维护人".equals(mDepartmentType)&& TextUtils.isEmpty(mDateType) &&  TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) && !mCollect && !jointPeople && !jointClient
                    && (mDecorationLevel==null||mDecorationLevel.isEmpty()) && (mClientStage==null||TextUtils.isEmpty(mClientStage)) &&(mClientZxlr==null||TextUtils.isEmpty(mClientZxlr)) && (mDirection==null|| mDirection.isEmpty()) && (mClientLevel==null|| mClientLevel.isEmpty()) && (mClientPurpose==null|| mClientPurpose.isEmpty()) && (mCommunityType==null|| mCommunityType.isEmpty()) && (mClientStatusUpgrade==null||mClientStatusUpgrade.isEmpty()) && (mClientUpgrade==null|| mClientUpgrade.isEmpty())&&mFloorRange==null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()))
            {
                isOk = false;
            }
        }
        return isOk;
    }

    /**
     * True when any price, room or area value is chosen in a grid or typed into a bound field.
     */
    private boolean checkPriceInput(){
        boolean isOk = true;
        if(mPriceRange == null && mArchsqureRange==null && (mStructure==null||mStructure.r==null||mStructure.r.size()==0)){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&  TextUtils.isEmpty(highPrice.getText().toString().trim())&& TextUtils.isEmpty(lowArea.getText().toString().trim()) &&  TextUtils.isEmpty(highArea.getText().toString().trim())){
                isOk = false;
            }
        }
        return isOk;
    }

    /**
     * False only when no department or agent is shown or stored and the holder type is still
     * "维护人".
     */
    private boolean checkDepartmentInput(){
        boolean isOk = true;
        if( TextUtils.isEmpty(mOrgTxt.getText().toString().trim()) &&  TextUtils.isEmpty(mAgentTxt.getText().toString().trim())&& (mOrgIds==null||mOrgIds.size()==0)&& (mAgentId==null || mAgentId.size()==0)&&"维护人".equals(mDepartmentType)){
            isOk = false;
        }
        return isOk;
    }

    /**
     * False only when all of the lower sheet sections (date, checkboxes, list filters, floor grid
     * and floor inputs) are empty; a status list that init preset to "流通" counts as a choice.
     */
    private boolean checkMoreInput(){
        boolean isOk = true;
        if( TextUtils.isEmpty(mDateType) &&  TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) && !mCollect && !jointPeople && !jointClient
                && (mDecorationLevel==null||mDecorationLevel.isEmpty()) && (mClientStage==null||TextUtils.isEmpty(mClientStage)) &&(mClientZxlr==null||TextUtils.isEmpty(mClientZxlr)) && (mDirection==null|| mDirection.isEmpty()) && (mClientLevel==null|| mClientLevel.isEmpty()) && (mClientPurpose==null|| mClientPurpose.isEmpty()) && (mCommunityType==null|| mCommunityType.isEmpty()) && (mClientStatusUpgrade==null||mClientStatusUpgrade.isEmpty()) && (mClientUpgrade==null|| mClientUpgrade.isEmpty())&&mFloorRange==null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()))
        {
            isOk = false;
        }
        return isOk;
    }

    @Override
    protected void registerEvents() {

        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and clears input focus before the panels are switched, so a
                // focused field inside the filter sheet does not keep the IME open.
                hideInputSoft(v);
                if(commonPopWindow!=null && commonPopWindow.isShowing()){
                    commonPopWindow.dismiss();
                }
                if(quyuPopWindow!=null && quyuPopWindow.isShowing()){
                    quyuPopWindow.dismiss();
                }else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_up1,0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet builder needs the option lists. If they are missing, this tap only
                // starts loading them and returns; the user has to tap again once they arrive.
                if(mCommonOptions==null){
                    getOption();
                    return;
                }
                hideInputSoft(v);
                if(quyuPopWindow!=null && quyuPopWindow.isShowing()){
                    quyuPopWindow.dismiss();
                }

                // A second tap on the same tab closes the sheet. If the sheet is open for the
                // other section, indexLx changes and showCommonPopWindow scrolls to the newly
                // requested section.
                if(commonPopWindow!=null && commonPopWindow.isShowing()&&indexLx==1){
                    LogUtil.i("filter_log","dimsss");
                    commonPopWindow.dismiss();
                }else {
                    indexLx=1;
                    showCommonPopWindow(v);
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_up1,0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCommonOptions==null){
                    getOption();
                    return;
                }
                hideInputSoft(v);
                if(quyuPopWindow!=null && quyuPopWindow.isShowing()){
                    quyuPopWindow.dismiss();
                }

                if(commonPopWindow!=null && commonPopWindow.isShowing()&&indexLx==2){
                    commonPopWindow.dismiss();
                }else {
                    indexLx=2;
                    showCommonPopWindow(v);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_up1,0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });

        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCommonOptions==null){
                    getOption();
                    return;
                }
                hideInputSoft(v);
                if(commonPopWindow!=null && commonPopWindow.isShowing()){
                    commonPopWindow.dismiss();
                }
                if(quyuPopWindow!=null && quyuPopWindow.isShowing()){
                    quyuPopWindow.dismiss();
                }
                // The sort tab always calls showPaixuPopWindow; that popup is focusable and
                // outside-touchable, so a touch outside it closes it.
                showPaixuPopWindow(v);
                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_up1,0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 200 ms delay before refreshData lets the pull animation settle before page 1
                // is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });

        binding.searchcl.setOnClickListener(new View.OnClickListener() { //顶部的搜索框

            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                if(commonPopWindow!=null && commonPopWindow.isShowing()){
                    commonPopWindow.dismiss();
                }
                if(quyuPopWindow!=null && quyuPopWindow.isShowing()){
                    quyuPopWindow.dismiss();
                }
                // Launches the keyword screen with the current type and word so it opens
                // prefilled; its answer comes back through request code 66 in onActivityResult.
                Intent intent = new Intent(getContext(), SearchClientNumActivity.class);
                intent.putExtra("type", mNumType);
                intent.putExtra("word", mWord);
                startActivityForResult(intent, 66);
            }
        });

        // Runs once after the first layout pass and then unregisters itself. It triggers the
        // initial refresh, which in turn fetches permissions, options and the first page, but only
        // when a network is available.
        binding.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (OkHttpUtil.checkNet(getContext())){
                    binding.refreshLayout.refresh();
                }
                binding.refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In single-select mode only rows whose can_new_report is true are handed to the
                // hosting ClientActivity, although the row is highlighted either way; in index
                // mode every tapped row is handed over. Both modes cast the host activity to
                // ClientActivity.
                if(!TextUtils.isEmpty(isSelectedSingle)){
                    mListAdapter.updateUI(i);
                    if(mListAdapter.getItem(i).can_new_report) {
                        ((ClientActivity) getActivity()).addSingleData(mListAdapter.getItem(i));
                    }
                }else if(!TextUtils.isEmpty(index)){
                    mListAdapter.updateUI(i);
                    ((ClientActivity) getActivity()).addSingleData(mListAdapter.getItem(i));
                }else {
                    if (BtnDoubleClickUtil.isFastDoubleClick())return;
                    // The position can point past the adapter's rows, for example at the footer,
                    // so such taps are ignored before getItem is called.
                    if (i + 1 > mListAdapter.getCount()) return;
                    int clientId = mListAdapter.getItem(i).id;
                    startActivityForResult(new Intent(getContext(), ClientDetailActivity1.class).putExtra("id", clientId), 1);
                    // The detail screen is opened with request code 1, and the detail result codes
                    // 2 and 3 reload the list on return. Toasts are suppressed while the detail
                    // screen is on top.
                    canToast = false;
                    hideToast();
                }

            }
        });

        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Load-more runs posted on the list. With mTotalPage 3 and mPage 3 it shows the
                // finished footer, increments to 4 and returns without a request; with mPage 2 it
                // increments to 3, resets the footer and fetches page 3. mPage keeps growing on
                // further bottom hits until refreshData resets it.
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {

                        if (mPage == mTotalPage) {
                            binding.list.setFinishFooter();
                        }

                        mPage++;
                        if (mPage > mTotalPage) {
                            return;
                        }
                        binding.list.setResetFooter();

                        search(false);
                    }
                });
            }
        });



        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selects, View triggerView, int clickPos) {
                // Joins the chosen values with a space after each one, including the last, and
                // shows them on the view that opened the dialog; an empty selection leaves the
                // text unchanged.
                if (triggerView instanceof TextView && selects.size() > 0) {
                    String str = "";
                    for (String s : selects) {
                        str += s + " ";
                    }
                    ((TextView) triggerView).setText(str);
                }
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selects, View triggerView, int clickPos) {
                // The dialog reports its selection as a list, and only the first entry is used.
                // The holder-type view stores the name, while the date-type view stores the alias
                // and marks the date section in the index list.
                if (triggerView instanceof TextView) {
                    ((TextView) triggerView).setText(selects.get(0).name);
                }
                int viewId = triggerView.getId();
                if (viewId == R.id.persontype) {
                    mDepartmentType=selects.get(0).name;
                } else if (viewId == R.id.txt_date_type) {
                    mDateType = selects.get(0).alias;
                    commListAdapter.updateUISel("日期");
                }
            }
        });
    }



    /**
     * Closes the area and filter panels if they are showing; the sort popup is not touched here.
     */
    public void hideWindow() {
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    /**
     * Builds the filter sheet lazily on first use and reuses it afterwards, so every grid, adapter
     * and listener is created once and keeps its selection between openings. It dereferences
     * mCommonOptions.options throughout, so callers must only call it once the options are loaded.
     */
    private void showCommonPopWindow(View anchorView) {
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());

            View v = View.inflate(getContext(), R.layout.client_filter_layout, null);
            commonPopWindow.setContentView(v);
            listView=v.findViewById(R.id.list);
            txtFangxing=v.findViewById(R.id.txt_fangxing);
            txtMianji=v.findViewById(R.id.txt_mianji);
            txtLevel=v.findViewById(R.id.tv_level);
            txtPrice=v.findViewById(R.id.txt_price);
            txtZx=v.findViewById(R.id.txtZx);
            scrollView=v.findViewById(R.id.scrollview);
            txtDate=v.findViewById(R.id.txt_date);
            txtBm=v.findViewById(R.id.txt_bm);
            txtDirection=v.findViewById(R.id.txtDirection);
            txtUsage=v.findViewById(R.id.txt_usage);
            txtStatus=v.findViewById(R.id.txt_status);
            txtGsk=v.findViewById(R.id.txt_gsk);
            txtWylx=v.findViewById(R.id.txt_wylx);
            txtFloor=v.findViewById(R.id.txt_floor);
            txtKyb=v.findViewById(R.id.txt_kyb);
            txtNew=v.findViewById(R.id.tv_new);
            txtHzkh=v.findViewById(R.id.txt_hzkh);
            txtHzr=v.findViewById(R.id.txt_hzr);

            txtReset = (TextView) v.findViewById(R.id.txt_reset);

            txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);
            // The section list is fixed when the sheet is first built; "合作客户" is included only if
            // c_share_all was true at that moment, which also decides how the scroll listener maps
            // the lower sections.
            mTypes.clear();
            mTypes.add("售价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("楼层");
            mTypes.add("朝向");
            mTypes.add("装修");
            mTypes.add("客户阶段");
            mTypes.add("用途");
            mTypes.add("等级");
            mTypes.add("物业类型");
            mTypes.add("状态");
            mTypes.add("客源本");
            mTypes.add("日期");
            mTypes.add("最新创建");
            mTypes.add("合作人");
            if(mCommonOptions!=null&&mCommonOptions.client!=null&&mCommonOptions.client.c_share_all) {
                mTypes.add("合作客户");
            }
            mTypes.add("公/私客");
            mTypes.add("部门");

            commListAdapter=new ListNameAdapter(getContext(),mTypes);
            listView.setAdapter(commListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A tap highlights the section, raises isProgrammaticScroll and smooth-scrolls
                    // the sheet so that the section's header sits at the top. The scroll listener
                    // then leaves the highlight alone until the flag drops.
                    commListAdapter.updateUI(i);
                    String typeIndex=commListAdapter.getItem(i);
                    isProgrammaticScroll=true;
                    if("售价".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtPrice.getTop());
                    }else if("房型".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtFangxing.getTop());
                    }else if("面积".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtMianji.getTop());
                    }else if("楼层".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtFloor.getTop());
                    }else if("朝向".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtDirection.getTop());
                    }else if("装修".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtZx.getTop());
                    }else if("客户阶段".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,tv_client_stage.getTop());
                    }else if("用途".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtUsage.getTop());
                    }else if("等级".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtLevel.getTop());
                    }else if("物业类型".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtWylx.getTop());
                    }else if("状态".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtStatus.getTop());
                    }else if("客源本".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtKyb.getTop());
                    }else if("日期".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtDate.getTop());
                    }else if("最新创建".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtNew.getTop());
                    }else if("合作人".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtHzr.getTop());
                    }else if("合作客户".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtHzkh.getTop());
                    }else if("公/私客".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtGsk.getTop());
                    }else if("部门".equals(typeIndex)){
                        scrollView.smoothScrollTo(0,txtBm.getTop());
                    }

                    //设置此处标志位false是为了防止直接设置scrollView.scrollTo， 导致回调OnScrollChangeListener里面直接处理listview UI变化
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll=false;
                        }
                    } , 600);
                }
            });

            // Highlights, for a user-driven scroll, the first section whose header top is at or
            // below the current scroll offset. For example, a scrollY just past the price header's
            // top but not past the room header's top selects "房型". Programmatic scrolls are
            // ignored so they do not override the tapped item.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(!isProgrammaticScroll){
                        if(scrollY <= txtPrice.getTop()) {
                            commListAdapter.updateUIS("售价");
                        }
                        else if(scrollY>txtPrice.getTop() && scrollY <= txtFangxing.getTop()) {
                            commListAdapter.updateUIS("房型");
                        }
                        else if(scrollY>txtFangxing.getTop() && scrollY<=txtMianji.getTop()){
                            commListAdapter.updateUIS("面积");
                        }
                        else if(scrollY>txtMianji.getTop() && scrollY<=txtFloor.getTop()){
                            commListAdapter.updateUIS("楼层");
                        }
                        else if(scrollY>txtFloor.getTop() && scrollY<=txtDirection.getTop()){
                            commListAdapter.updateUIS("朝向");
                        }
                        else if(scrollY>txtDirection.getTop() && scrollY<=txtZx.getTop()){
                            commListAdapter.updateUIS("装修");
                        }
                        else if(scrollY>txtZx.getTop() && scrollY<=tv_client_stage.getTop()){
                            commListAdapter.updateUIS("客户阶段");
                        }
                        else if(scrollY>tv_client_stage.getTop() && scrollY<=txtUsage.getTop()){
                            commListAdapter.updateUIS("用途");
                            // At the usage section the left list is pushed to its last entry when
                            // scrolling further down and back to its first entry when scrolling
                            // up, so the highlighted item stays visible in the shorter index list.
                            if(scrollY >oldScrollY) {//向上滑动时左侧列表滚到最后一项
                                listView.smoothScrollToPosition(listView.getCount() - 1);
                            } else{
                                listView.smoothScrollToPosition(0);//强制滚回第一个
                            }

                        }
                        else if(scrollY>txtUsage.getTop()&&scrollY<=txtLevel.getTop()){
                            commListAdapter.updateUIS("等级");
                        }
                        else if(scrollY>txtLevel.getTop()&&scrollY<=txtWylx.getTop()){
                            commListAdapter.updateUIS("物业类型");
                        }
                        else if(scrollY>txtWylx.getTop()&&scrollY<=txtStatus.getTop()){
                            commListAdapter.updateUIS("状态");
                        }
                        else if(scrollY>txtStatus.getTop()&&scrollY<=txtKyb.getTop()){
                            commListAdapter.updateUIS("客源本");
                        }
                        else if(scrollY>txtKyb.getTop()&&scrollY<=txtDate.getTop()){
                            commListAdapter.updateUIS("日期");
                        }
                        else if(scrollY>txtDate.getTop()&&scrollY<=txtNew.getTop()){
                            commListAdapter.updateUIS("最新创建");
                        }
                        else if(scrollY>txtNew.getTop()&&scrollY<=txtHzr.getTop()){
                            commListAdapter.updateUIS("合作人");
                        }
                        else if(mTypes.contains("合作客户") && scrollY>txtHzr.getTop()&&scrollY<=txtHzkh.getTop()){
                            commListAdapter.updateUIS("合作客户");
                        }
                        else if(mTypes.contains("合作客户") && scrollY>txtHzkh.getTop()&&scrollY<=txtGsk.getTop() || !mTypes.contains("合作客户")&& scrollY>txtHzr.getTop()&&scrollY<=txtGsk.getTop()){
                            commListAdapter.updateUIS("公/私客");
                        }
                        else if(scrollY>txtMianji.getTop()&&scrollY<=txtBm.getTop()){
                            commListAdapter.updateUIS("部门");
                        }
                    }
                }
            });

            //售价
            mPriceGridView = (NoScrollGridView) v.findViewById(R.id.gv_housePrice);
            // Price grid in units of "万". The first item is preselected, and each tap turns the
            // picked option into mPriceRange.
            mPriceGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万", 11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(i);
                    Range range = mPriceGridAdapter.getSelectedRange();

                    if (range != null) {
                        LogUtil.i("filter_log","from="+range.f+" to="+range.t);
                        // Option bounds come as strings. "0" to "0" means no price limit, and an
                        // upper bound of "0" is open-ended, so from "300" to "0" becomes
                        // Range(300, 999999999).
                        if (Integer.parseInt(range.f) == 0 && Integer.parseInt(range.t) == 0){
                            mPriceRange = null;
                        }else {
                            if(Integer.parseInt(range.t) ==0){//不限
                                mPriceRange = new ClientSearchParamNew.Range(Integer.parseInt(range.f), 999999999);
                            }else {
                                mPriceRange = new ClientSearchParamNew.Range(Integer.parseInt(range.f), Integer.parseInt(range.t));
                            }
                        }
                    } else {
                        mPriceRange = null;
                    }
                    // Clearing the typed price fields fires their text watchers, which may remove
                    // the price mark. The mark is then set again below from the grid's result, so
                    // this order must be kept.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if(mPriceRange!=null) {
                        if("0".equals(range.f)&&"0".equals(range.t)) {
                            commListAdapter.removeUISel("售价");
                        }else {
                            commListAdapter.updateUISel("售价");
                        }
                    }else {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });

            //房型
            mRoomRangeGridView = (NoScrollGridView) v.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range, 11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mRoomGridAdapter.updateUI(i);
                    // Multi-select rooms. Any "不限" in the selection removes the room filter;
                    // otherwise only the first character of each selected label is sent in
                    // structure.r.
                    List<String> rooms = mRoomGridAdapter.getSelectedOptions();

                    if (rooms != null && rooms.size() > 0) {
                        if (rooms.contains("不限")) {
                            mStructure = null;
                        } else {
                            ClientSearchParamNew.Structure structure = new ClientSearchParamNew.Structure();
                            structure.r = new ArrayList<>();
                            for (String room : rooms) {
                                structure.r.add(room.substring(0, 1));
                            }
                            mStructure = structure;
                        }
                    } else {
                        mStructure = null;
                    }
                    if(mStructure!=null) {
                        commListAdapter.updateUISel("房型");
                    }else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });

            //面积
            mAreaGridView = (NoScrollGridView) v.findViewById(R.id.gv_houseArea);
            // Area grid in "㎡". It maps "0" to "0" to no limit and an upper bound of "0" to
            // 999999999 by replacing the Range before parsing, and it clears the typed area bounds
            // exactly as the price grid does.
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡", 11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(i);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    if (range != null) {
                        if (Integer.parseInt(range.f) == 0 && Integer.parseInt(range.t) == 0){
                            mArchsqureRange = null;
                        }else {
                            if(Integer.parseInt(range.t) ==0){//不限
                                range = new Range(range.f,"999999999");
                            }
                            mArchsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(range.f), Integer.parseInt(range.t));
                        }

                    } else {
                        mArchsqureRange = null;
                    }

                    lowArea.setText("");
                    highArea.setText("");
                    if(mArchsqureRange!=null) {
                        if("0".equals(range.f)&&"0".equals(range.t)) {
                            commListAdapter.removeUISel("面积");
                        }else {
                            commListAdapter.updateUISel("面积");
                        }
                    }else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });

            lowPrice = (EditText) v.findViewById(R.id.lowPrice);
            highPrice = (EditText) v.findViewById(R.id.highPrice);
            lowArea = (EditText) v.findViewById(R.id.lowArea);
            highArea = (EditText) v.findViewById(R.id.highArea);
            //点击就获取焦点
            View.OnTouchListener upListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, MotionEvent motionEvent) {
                    LogUtil.i("filter_log","action="+motionEvent.getAction());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                                if(imm != null){
                                    imm.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
                                }

                            }
                        }, 100);
                    }
                    return false;
                }
            };
            // When a field loses focus, the popup goes back to non-focusable, which is what
            // hideInputSoft does through setFocusFalse.
            View.OnFocusChangeListener downListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    LogUtil.i("filter_log","hasFocus="+b);
                    if (!b) {
                        commonPopWindow.setFocusable(false);
                        commonPopWindow.update();
                    }
                }
            };

            //楼层
            mFloorGrid = (NoScrollGridView) v.findViewById(R.id.gv_floor);
            mMinFloorEdt = (EditText) v.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = (EditText) v.findViewById(R.id.edt_max_floor);
            // Floor grid in "层". Both option bounds are parsed straight into the range, with no
            // open-ended mapping of an upper bound of "0"; "0" to "0" alone means no floor limit.
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层", 11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);

                    mFloorListAdapter.updateUI1(i);
                    Range range = mFloorListAdapter.getSelectedRange();
                    if (range != null){
                        if(Integer.parseInt(range.f)==0 && Integer.parseInt(range.t)==0){
                            mFloorRange=null;
                        }else {
                            ClientSearchParamNew.Range Range = new ClientSearchParamNew.Range();
                            Range.f = Integer.parseInt(range.f);
                            Range.t = Integer.parseInt(range.t);
                            mFloorRange = Range;
                        }
                    } else {
                        mFloorRange=null;
                    }

                    // Picking a floor option clears the typed floor bounds so that the grid value
                    // is the one setCommonPrarms sends, because typed bounds would override it.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);

                    if(mFloorRange!=null) {
                        if("0".equals(range.f)&&"0".equals(range.t)) {
                            commListAdapter.removeUISel("楼层");
                        }else {
                            commListAdapter.updateUISel("楼层");
                        }
                    }else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });

            // Every range EditText shares the touch handler that makes the popup focusable.
            lowPrice.setOnTouchListener(upListener);
            highPrice.setOnTouchListener(upListener);
            lowArea.setOnTouchListener(upListener);
            highArea.setOnTouchListener(upListener);
            mMinFloorEdt.setOnTouchListener(upListener);
            mMaxFloorEdt.setOnTouchListener(upListener);
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing a price bound clears the grid selection and mPriceRange, so typed and
                    // picked prices never both apply. Emptying a field removes the mark only when
                    // the other bound is empty too.
                    if (editable.length() > 0) {
                        if(mPriceGridAdapter!=null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if(TextUtils.isEmpty(highPrice.getText().toString())){
                            commListAdapter.removeUISel("售价");
                        }
                    }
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

                    // Same rule as the low-price watcher, mirrored: the mark goes away only when
                    // both price fields are empty.
                    if (editable.length() > 0) {
                        if(mPriceGridAdapter!=null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if(TextUtils.isEmpty(lowPrice.getText().toString())){
                            commListAdapter.removeUISel("售价");
                        }
                    }
                }
            });

            lowArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing an area bound deselects the area grid and drops mArchsqureRange; the
                    // area mark remains while either bound still holds text.
                    if (editable.length() > 0) {
                        if(mAreaGridAdapter!=null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if(TextUtils.isEmpty(highArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });

            highArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        if(mAreaGridAdapter!=null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if(TextUtils.isEmpty(lowArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });

            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Typing a floor bound deselects every floor option with updateUI(-1) rather
                    // than reSet, and drops mFloorRange so the typed pair is used instead.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if(mFloorListAdapter!=null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if(TextUtils.isEmpty(mMaxFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });

            mMaxFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Mirror of the min-floor watcher; the floor mark is removed only when both
                    // floor fields are empty.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if(mFloorListAdapter!=null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if(TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });

            //朝向
            mDirectionGrid = (NoScrollGridView) v.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);

                    mDirectionListAdapter.updateUI(i);
                    // A selection containing "不限" or an empty selection clears the direction
                    // filter; otherwise the adapter's selection list itself is kept as the filter.
                    List<String> direction = mDirectionListAdapter.getSelectedOptions();
                    if (direction != null && direction.size() > 0) {
                        if (direction.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = direction;
                        }
                    } else {
                        mDirection = null;
                    }
                    if(mDirection!=null) {
                        commListAdapter.updateUISel("朝向");
                    }else {
                        commListAdapter.removeUISel("朝向");
                    }
                }
            });

            //装修
            mDecorationGrid = (NoScrollGridView) v.findViewById(R.id.gv_decoration);
            mDecorationListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11);
            mDecorationGrid.setAdapter(mDecorationListAdapter);
            mDecorationListAdapter.updateUI(0);
            mDecorationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mDecorationListAdapter.updateUI(i);
                    List<String> decorations = mDecorationListAdapter.getSelectedOptions();
                    // Decoration follows the same "不限" rule as direction, and the section mark
                    // follows whether a filter remains.
                    if (decorations != null && decorations.size() > 0) {
                        if (decorations.contains("不限")) {
                            mDecorationLevel = null;
                        } else {
                            mDecorationLevel = decorations;
                        }
                    } else {
                        mDecorationLevel = null;
                    }
                    if(mDecorationLevel!=null) {
                        commListAdapter.updateUISel("装修");
                    }else {
                        commListAdapter.removeUISel("装修");
                    }
                }
            });

            //客户阶段
            mClientStageGrid = (NoScrollGridView) v.findViewById(R.id.gv_client_stage);
            tv_client_stage = (TextView) v.findViewById(R.id.tv_client_stage);
            // The stage header stays visible whether or not stage options exist; only the grid is
            // hidden, and the adapter is created only when options exist.
            if (mCommonOptions.options.client_stage != null) {
                tv_client_stage.setVisibility(View.VISIBLE);
                mClientStageGrid.setVisibility(View.VISIBLE);
                mClientStageListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.client_stage, 11);
                mClientStageGrid.setAdapter(mClientStageListAdapter);
                mClientStageListAdapter.updateUI1(0);
            } else {
                tv_client_stage.setVisibility(View.VISIBLE);
                mClientStageGrid.setVisibility(View.GONE);
            }
            mClientStageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mClientStageListAdapter.updateUI1(i);
                    String stage =mClientStageListAdapter.getSelectedOption();
                    // Single choice: "不限" clears the stage, and any other label is sent as it
                    // stands.
                    if ("不限".equals(stage)) {
                        mClientStage = null;
                    } else {
                        mClientStage = stage;
                    }
                    if(mClientStage!=null) {
                        commListAdapter.updateUISel("客户阶段");
                    }else {
                        commListAdapter.removeUISel("客户阶段");
                    }
                }
            });

            //用途
            mUsageGrid = (NoScrollGridView) v.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.purpose, 11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(i);
                    List<String> purposeList = mUsageListAdapter.getSelectedOptions();
                    // Usage follows the same "不限" rule and stores the chosen list in
                    // mClientPurpose.
                    if (purposeList != null && purposeList.size() > 0) {
                        if (purposeList.contains("不限")) {
                            mClientPurpose = null;
                        } else {
                            mClientPurpose = purposeList;
                        }
                    } else {
                        mClientPurpose = null;
                    }
                    if(mClientPurpose!=null) {
                        commListAdapter.updateUISel("用途");
                    }else {
                        commListAdapter.removeUISel("用途");
                    }
                }
            });

            //等级
            mLevelGrid = (NoScrollGridView) v.findViewById(R.id.gv_level);
            mLevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.clientLevel, 11);
            mLevelGrid.setAdapter(mLevelListAdapter);
            mLevelListAdapter.updateUI(0);
            mLevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mLevelListAdapter.updateUI(i);
                    List<String> levels = mLevelListAdapter.getSelectedOptions();
                    // Level follows the same "不限" rule as the other multi-select grids.
                    if (levels != null && levels.size() > 0) {
                        if (levels.contains("不限")) {
                            mClientLevel = null;
                        } else {
                            mClientLevel = levels;
                        }
                    } else {
                        mClientLevel = null;
                    }
                    if(mClientLevel!=null) {
                        commListAdapter.updateUISel("等级");
                    }else {
                        commListAdapter.removeUISel("等级");
                    }
                }
            });
            //物业类型
            mTypeGrid = (NoScrollGridView) v.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.ac_community_type, 11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(i);
                    List<String> types = mTypeListAdapter.getSelectedOptions();
                    // Property type uses the same "不限" handling and stores its result in
                    // mCommunityType.
                    if (types != null && types.size() > 0) {
                        if (types.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = types;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if(mCommunityType!=null) {
                        commListAdapter.updateUISel("物业类型");
                    }else {
                        commListAdapter.removeUISel("物业类型");
                    }
                }
            });

            //状态
            mStatusGrid = (NoScrollGridView) v.findViewById(R.id.gv_status);
            mStatusListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.clientStatus, 11);
            mStatusGrid.setAdapter(mStatusListAdapter);
            // Preselects "流通" to match the status default written in init and marks the section.
            // If the option list has no "流通", indexOf gives -1 and that index goes to the adapter.
            int default_index = mCommonOptions.options.clientStatus.indexOf("流通");
            mStatusListAdapter.updateUI(default_index);
            commListAdapter.updateUISel("状态");
            mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mStatusListAdapter.updateUI(i);
                    // Unlike the other multi grids, an empty status selection is kept as an empty
                    // list; only a selection containing "不限" becomes null.
                    mClientStatusUpgrade = mStatusListAdapter.getSelectedOptions();
                    if (mClientStatusUpgrade.size() > 0 && mClientStatusUpgrade.contains("不限")) {
                        mClientStatusUpgrade = null;
                    }
                    if(mClientStatusUpgrade!=null) {
                        commListAdapter.updateUISel("状态");
                    }else {
                        commListAdapter.removeUISel("状态");
                    }
                }
            });

            //我的客户
            CheckBox cb3 = (CheckBox) v.findViewById(R.id.cb_collected);
            // "客源本" checkbox: checking it limits results to my_client. The same box is pre-checked
            // below when the fragment was opened with from 4 or 11.
            cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    hideInputSoft(compoundButton);
                    if (b) {
                        mCollect = true;
                        commListAdapter.updateUISel("客源本");
                    } else {
                        mCollect = false;
                        commListAdapter.removeUISel("客源本");
                    }
                }
            });
            //时间筛选
            final TextView dateTyletv = (TextView) v.findViewById(R.id.txt_date_type);
            // Opens the value-pair dialog with the date types. The chosen alias lands in mDateType
            // through the dialog listener in registerEvents, and both date pickers refuse to open
            // until that has happened.
            dateTyletv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.clientDateType, v);
                    }
                }
            });

            final TextView startDateTv = (TextView) v.findViewById(R.id.txt_date_start);
            final TextView endDateTv = (TextView) v.findViewById(R.id.txt_date_end);

            startDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    hideInputSoft(v1);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(Type.YEAR_MONTH_DAY, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                            // Formats the picked instant as yyyy-MM-dd, the format that the
                            // ordering check in setCommonPrarms depends on.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            String dateText = format.format(new Date(millseconds));
                            startDateTv.setText(dateText);
                            mStartAt = dateText;
                            commListAdapter.updateUISel("日期");
                        }
                    });
                }
            });
            endDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    hideInputSoft(v2);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(Type.YEAR_MONTH_DAY, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            String dateText = format.format(new Date(millseconds));
                            endDateTv.setText(dateText);
                            mEndAt = dateText;
                            commListAdapter.updateUISel("日期");
                        }
                    });
                }
            });

            mClientZxlrGrid = (NoScrollGridView)v.findViewById(R.id.gv_zxlu);
            // The latest-entry adapter exists only when options for it came back; its grid keeps
            // the click listener either way.
            if (mCommonOptions.options.latest_entry != null) {
                mClientZxlrListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.latest_entry, 11);
                mClientZxlrGrid.setAdapter(mClientZxlrListAdapter);
                mClientZxlrListAdapter.updateUI1(0);
            }
            mClientZxlrGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mClientZxlrListAdapter.updateUI1(i);
                    String zxlr =mClientZxlrListAdapter.getSelectedOption();
                    if ("不限".equals(zxlr)) {
                        mClientZxlr = null;
                    } else {
                        mClientZxlr = zxlr;
                    }
                    if(mClientZxlr!=null) {
                        commListAdapter.updateUISel("最新创建");
                    }else {
                        commListAdapter.removeUISel("最新创建");
                    }
                }
            });

            //是否有合作人
            CheckBox cb2 = (CheckBox) v.findViewById(R.id.cb_yes);
            cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    hideInputSoft(compoundButton);
                    if (b) {
                        jointPeople = true;
                        commListAdapter.updateUISel("合作人");
                    } else {
                        jointPeople = false;
                        commListAdapter.removeUISel("合作人");
                    }
                }
            });

            //是否有合作客户
            CheckBox ck_joint = (CheckBox) v.findViewById(R.id.cb_joint);
            // The joint-client header and checkbox are shown only when c_share_all is set, the
            // same condition that added "合作客户" to the index list.
            if (mCommonOptions!=null&&mCommonOptions.client!=null&&mCommonOptions.client.c_share_all) {
                txtHzkh.setVisibility(View.VISIBLE);
                ck_joint.setVisibility(View.VISIBLE);
            }else {
                txtHzkh.setVisibility(View.GONE);
                ck_joint.setVisibility(View.GONE);
            }
            ck_joint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    hideInputSoft(compoundButton);
                    if (b) {
                        jointClient = true;
                        commListAdapter.updateUISel("合作客户");
                    } else {
                        jointClient = false;
                        commListAdapter.removeUISel("合作客户");
                    }
                }
            });

            //客户公私
            mClientGrid = (NoScrollGridView) v.findViewById(R.id.gv_client);
            // Builds the public/private choices with a leading "不限" entry whose name and alias are
            // both "不限", followed by one entry per public tag, with the tag id as alias. Without
            // tags the section is hidden and the adapter stays null.
            if (mCommonOptions.publicTags != null && mCommonOptions.publicTags.size() > 0) {
                txtGsk.setVisibility(View.VISIBLE);
                mClientGrid.setVisibility(View.VISIBLE);
                List<BaseObject> baseObjectList = new ArrayList<>();
                BaseObject commonOptionObject2 = new BaseObject(1, "不限", "不限");
                baseObjectList.add(commonOptionObject2);
                for (BaseClient status : mCommonOptions.publicTags) {
                    BaseObject commonOptionObject = new BaseObject();
                    commonOptionObject.name = status.name;
                    commonOptionObject.alias = status.id;
                    baseObjectList.add(commonOptionObject);
                }
                mClientListAdapter = new ObjectMutiListAdapter2s(getContext(), baseObjectList, 11);
            }else {
                txtGsk.setVisibility(View.GONE);
                mClientGrid.setVisibility(View.GONE);
            }
            mClientGrid.setAdapter(mClientListAdapter);
            if (mClientListAdapter != null) {
                // Index 1 is the first real tag after the leading "不限" entry, matching the "私客"
                // default from init.
                mClientListAdapter.updateUI(1);//默认私客
            }
            commListAdapter.updateUISel("公/私客");
            mClientGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mClientListAdapter.updateUI(i);
                    List<String> sels = mClientListAdapter.getSlect();
                    if (sels != null && sels.size() > 0) {
                        // Because the "不限" entry has the same name and alias, this check works
                        // whichever of the two getSlect returns.
                        if (sels.contains("不限")) {
                            mClientUpgrade = null;
                        } else {
                            mClientUpgrade = sels;
                        }
                    } else {
                        mClientUpgrade = null;
                    }
                    if(mClientUpgrade!=null) {
                        commListAdapter.updateUISel("公/私客");
                    }else {
                        commListAdapter.removeUISel("公/私客");
                    }
                }
            });

            departmentType=(TextView)v.findViewById(R.id.persontype);

            mOrgTxt = (TextView) v.findViewById(R.id.txt_org);
            mAgentTxt = (TextView) v.findViewById(R.id.txt_agent);
            // Shows the permission's org name and, for agent-scoped users, the current user's
            // name, mirroring the default scope chosen in GetOrgPermission.
            if (clientPermission != null && clientPermission.list != null && clientPermission.list.view_org != null) {
                mOrgTxt.setText(clientPermission.list.view_org.org_name);
                mAgentTxt.setText(clientPermission.list.view_org.if_agent ? userInfo.getName() : null);
            }
            mOrgTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    startActivityForResult(new Intent(getContext(), DepartmentActivity.class), 2);
                }
            });
            mAgentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    // The agent picker opens only after permissions have arrived; it gets a copy
                    // of orgIdForAgent, when there is one, and the ifCompany flag.
                    if (clientPermission != null) {
                        Intent intent = new Intent(getContext(), DepartmentAgentActivity.class);
                        if (orgIdForAgent!=null){
                            ArrayList<String> arrayList=new ArrayList<>();
                            arrayList.addAll(orgIdForAgent);
                            intent.putStringArrayListExtra("org_id",arrayList);
                        }
                        intent.putExtra("if_company",ifCompany);
                        startActivityForResult(intent, 3);
                    }
                }
            });

            // The department section is marked as chosen from the start, and it stays marked even
            // after reset.
            commListAdapter.updateUISel("部门");

            typeObjects.clear();
            BaseObject cd1 = new BaseObject(1,"维护人","维护人");
            BaseObject cd2 = new BaseObject(2,"原维护人","原维护人");
            BaseObject cd3 = new BaseObject(3,"创建人","创建人");
            departmentType.setText("维护人");
            typeObjects.add(cd1);
            typeObjects.add(cd2);
            typeObjects.add(cd3);

            departmentType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, departmentType);

                }
            });

            // Entry points 4 and 11 pre-check "客源本" and 111 pre-checks joint client, the same
            // arguments for which initOptions sets my_client and sharers. Checking a box here
            // fires its listener, which sets the field and the mark.
            if (getArguments() != null) {
                if (getArguments().getInt("from", 0) == 4 || getArguments().getInt("from", 0) == 11) {
                    cb3.setChecked(true);
                }
                if (getArguments().getInt("from", 0) == 111) {
                    ck_joint.setChecked(true);
                }
            }
            (v.findViewById(R.id.view_blank)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    commonPopWindow.dismiss();
                }
            });
            // Closing the sheet always restores the down arrow on both the price and the room-type
            // tabs, since either tab may have opened it.
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    LogUtil.i("filter_log","ddddset");
                }
            });


            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every section, including the status and public/private defaults that
                    // init preset, puts the grids back on their first item and pushes the cleared
                    // state into mSearchParam through setCommonPrarms. It does not refresh; the
                    // list changes only after confirm or the next refresh.
                    hideInputSoft(v);
                    //重置售价
                    mPriceGridAdapter.updateUI1(0);

                    lowPrice.setText("");
                    highPrice.setText("");
                    mPriceRange = null;
                    commListAdapter.removeUISel("售价");

                    //重置房型
                    if (mRoomGridAdapter != null) {
                        mRoomGridAdapter.updateUI(0);
                    }
                    mStructure = null;
                    commListAdapter.removeUISel("房型");

                    //重置面积
                    mAreaGridAdapter.updateUI1(0);
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");

                    //重置所属部门
                    mAgentId=null;
                    // After a reset the agent picker is opened with if_company true and no org
                    // ids, while the holder type goes back to "维护人".
                    ifCompany=true;
                    mOrgTxt.setText(null);
                    mAgentTxt.setText(null);
                    mOrgIds=null;
                    orgIdForAgent=null;
                    commListAdapter.updateUISel("部门");
                    mDepartmentType="维护人";
                    departmentType.setText("维护人");

                    //重置日期
                    mDateType = null;
                    mStartAt = null;
                    mEndAt = null;
                    commListAdapter.removeUISel("日期");

                    //重置装修
                    mDecorationLevel = null;
                    commListAdapter.removeUISel("装修");

                    //重置阶段
                    mClientStage = null;
                    commListAdapter.removeUISel("客户阶段");

                    //重置最新录入
                    mClientZxlr = null;
                    commListAdapter.removeUISel("最新创建");

                    //重置朝向
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");

                    //重置等级
                    mClientLevel = null;
                    commListAdapter.removeUISel("等级");

                    //重置用途
                    mClientPurpose = null;
                    commListAdapter.removeUISel("用途");

                    //重置状态
                    mClientStatusUpgrade = null;
                    commListAdapter.removeUISel("状态");

                    //重置客户公私
                    mClientUpgrade = null;
                    commListAdapter.removeUISel("公/私客");

                    //重置物业类型
                    mCommunityType = null;
                    commListAdapter.removeUISel("物业类型");

                    //重置楼层
                    mFloorRange=null;
                    commListAdapter.removeUISel("楼层");

                    //ui选中状态重置
                    if (mDecorationListAdapter != null) {
                        mDecorationListAdapter.updateUI(0);
                    }
                    if (mDirectionListAdapter != null) {
                        mDirectionListAdapter.updateUI(0);
                    }
                    if (mLevelListAdapter != null) {
                        mLevelListAdapter.updateUI(0);
                    }
                    if (mUsageListAdapter != null) {
                        mUsageListAdapter.updateUI(0);
                    }
                    if (mStatusListAdapter != null) {
                        // Status and public/private both go back to their first item here, not to
                        // "流通" or "私客" as on first build.
                        mStatusListAdapter.updateUI(0);
                    }
                    if (mClientListAdapter != null) {
                        mClientListAdapter.updateUI(0);
                    }
                    if (mTypeListAdapter != null) {
                        mTypeListAdapter.updateUI(0);
                    }
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI1(0);
                    }
                    if (mClientStageListAdapter != null) {
                        mClientStageListAdapter.updateUI1(0);
                    }
                    if (mClientZxlrListAdapter != null) {
                        mClientZxlrListAdapter.updateUI1(0);
                    }
                    dateTyletv.setText("日期类型");
                    startDateTv.setText(null);
                    endDateTv.setText(null);
                    // Setting the floor fields to null fires their watchers, which remove the
                    // floor mark because both fields are then empty.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    cb2.setChecked(false);
                    commListAdapter.removeUISel("合作人");
                    ck_joint.setChecked(false);
                    commListAdapter.removeUISel("合作客户");
                    cb3.setChecked(false);
                    commListAdapter.removeUISel("客源本");
                    setCommonPrarms();
                }
            });

            //确认按钮处理
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Only valid input closes the sheet and reloads; on failure setCommonPrarms
                    // has already shown the reason as a toast and the sheet stays open for
                    // correction.
                    if (setCommonPrarms()) {
                        binding.refreshLayout.refresh();
                        commonPopWindow.dismiss();
                    }
                }
            });


            int[] arrayOfInt = new int[2];
            anchorView.getLocationOnScreen(arrayOfInt);
            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Non-focusable and not outside-touchable by default, so the list behind remains
            // usable. Keyboard input is turned on only on demand by the touch handler, and
            // SOFT_INPUT_ADJUST_RESIZE lets the sheet shrink above the keyboard.
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        LogUtil.i("filter_log","showing="+commonPopWindow.isShowing());
        // Shown on every call. The scroll to the requested section waits 200 ms so that header
        // positions are laid out before getTop is read.
        commonPopWindow.showAsDropDown(anchorView);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(indexLx==1){
                    commListAdapter.updateUIS("售价");
                    scrollView.smoothScrollTo(0,txtPrice.getTop());
                }else if(indexLx==2){
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0,txtFangxing.getTop());
                }else if(indexLx==3){
                    commListAdapter.updateUIS("日期");
                    scrollView.smoothScrollTo(0,txtDate.getTop());
                }
            }
        } , 200);
    }

    /**
     * Hides the keyboard, drops focus from every range field and makes the sheet non-focusable
     * again, undoing what the EditText touch handler turned on.
     */
    private void hideInputSoft(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null&&inputMethodManager.isActive()) {

            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
        }
        clearFocus();
        setFocusFalse();
    }
    /**
     * Each field is checked for null because these EditTexts exist only after the filter sheet is
     * first built, yet hideInputSoft is also called from the area and sort panels.
     */
    private void clearFocus(){
        if(lowPrice!=null&&lowPrice.hasFocus()){
            lowPrice.clearFocus();//清除焦点
        }
        if(highPrice!=null&&highPrice.hasFocus()){
            highPrice.clearFocus();
        }
        if(lowArea!=null&&lowArea.hasFocus()){
            lowArea.clearFocus();
        }
        if(highArea!=null&&highArea.hasFocus()){
            highArea.clearFocus();
        }
        if(mMinFloorEdt!=null&&mMinFloorEdt.hasFocus()){
            mMinFloorEdt.clearFocus();
        }
        if(mMaxFloorEdt!=null&&mMaxFloorEdt.hasFocus()){
            mMaxFloorEdt.clearFocus();
        }
    }

    private void scrollToList(String type){
        // indexOf gives -1 for a name not in mTypes, and that -1 is passed to
        // smoothScrollToPosition as it stands.
        int index=mTypes.indexOf(type);
        listView.smoothScrollToPosition(index);
    }

    /**
     * Puts the filter sheet back to non-focusable, updating it only when it is focusable at the
     * moment.
     */
    private void setFocusFalse(){
        if(commonPopWindow!=null){
            LogUtil.i("filter_log","isFocusale="+commonPopWindow.isFocusable());
            if(commonPopWindow.isFocusable()){
                commonPopWindow.setFocusable(false);
                commonPopWindow.update();
            }
        }
    }

    /**
     * Validates and copies the whole filter sheet into mSearchParam, returning false with a toast
     * on the first bad input. Grid values are copied first and typed bounds then override them.
     * Assignments made before a failing check stay in mSearchParam, so a later pull-to-refresh
     * searches with them.
     */
    private boolean setCommonPrarms(){
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.structure = mStructure;
        mSearchParam.archsqureRange = mArchsqureRange;
        if(!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else {
                // Typed prices are compared as integers; a low of 100 with a high of 100 passes
                // and becomes Range(100, 100).
                if(Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())){
                    AlertToast("最低价不能大于最高价");
                    return false;
                }else {
                    mSearchParam.priceRange = new ClientSearchParamNew.Range(Integer.parseInt(lowPrice.getText().toString().trim()), Integer.parseInt(highPrice.getText().toString().trim()));
                }
            }
        }

        if(!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())){
            if(TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())){
                AlertToast("请输入完整的面积区间");
                return false;
            }else {
                // A typed area minimum below 10 is refused even when the maximum is larger.
                if(Integer.parseInt(lowArea.getText().toString().trim())<10){
                    AlertToast("最小面积必须大于等于10");
                    return false;
                }
                if(Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())){
                    AlertToast("最小面积不能大于最大面积");
                    return false;
                }else {
                    mSearchParam.archsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(lowArea.getText().toString().trim()), Integer.parseInt(highArea.getText().toString().trim()));
                }
            }
        }

        mSearchParam.department_type= mDepartmentType;
        mSearchParam.org_id=mOrgIds;
        mSearchParam.agent_id=mAgentId;

        mSearchParam.my_client = mCollect;
        mSearchParam.sharers = jointClient;
        mSearchParam.is_sharer = jointPeople;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.decorationLevel = mDecorationLevel;
        mSearchParam.client_stage = mClientStage;
        mSearchParam.latest_entry = mClientZxlr;
        mSearchParam.direction = mDirection;
        mSearchParam.clientLevel = mClientLevel;
        mSearchParam.clientPurpose = mClientPurpose;
        mSearchParam.clientStatusUpgrade = mClientStatusUpgrade;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.publicPrivateType = mClientUpgrade;
        mSearchParam.floorRange=mFloorRange;

        // A date type with neither date set fails here; a type with only one date fails at the
        // next check instead.
        if (mSearchParam.dateType != null && mSearchParam.startAt == null && mSearchParam.endAt == null) {
            AlertToast("请选择开始日期和结束日期");
            return false;
        }
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Zero-padded yyyy-MM-dd strings compare in calendar order, so the same start and end day
        // is allowed.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        String start = mMinFloorEdt.getText().toString().trim();
        String end = mMaxFloorEdt.getText().toString().trim();
        // Typed floors override the grid floor range only when both are filled and the maximum is
        // at least the minimum; a single filled field blocks confirm.
        if((!TextUtils.isEmpty(start)) || (!TextUtils.isEmpty(end))){ //填写了任一楼层时
            if((TextUtils.isEmpty(start)) || (TextUtils.isEmpty(end))){ //未输入完整
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            else {
                if(Integer.parseInt(end)<Integer.parseInt(start)){
                    AlertToast("最低楼层不能大于最高楼层");
                    return false;
                }else {
                    mSearchParam.floorRange = new ClientSearchParamNew.Range(Integer.parseInt(start), Integer.parseInt(end));
                }
            }
        }
        return true;
    }

    /**
     * Sort popup built once from the client_sale ordering options. Picking an item in any of the
     * four grids deselects the other three with updateUI(-1), so exactly one sort is active,
     * writes its key and value straight into mSearchParam, closes the popup and reloads.
     */
    private void showPaixuPopWindow(View anchorView) {

        if (pxPopWindow == null) {
            pxPopWindow = new PopupWindow(getContext());

            View v = View.inflate(getContext(), R.layout.client_filter_px, null);
            pxPopWindow.setContentView(v);

            mrpxGrid = (NoScrollGridView) v.findViewById(R.id.gv_mrpx);
            gjsjGrid = (NoScrollGridView) v.findViewById(R.id.gv_gjsj);
            lrsjGrid = (NoScrollGridView) v.findViewById(R.id.gv_lrsj);
            dksjzdGrid = (NoScrollGridView) v.findViewById(R.id.gv_dksj);


            // The four adapters are created only when new_client_order exists; the click listeners
            // below dereference all four.
            if (mCommonOptions.new_client_order!=null){
                 mrpxAdapter = new HousePaixuAdaper(getContext(), mCommonOptions.new_client_order.client_sale.默认排序);
                mrpxGrid.setAdapter(mrpxAdapter);

                 gjsjAdapter = new HousePaixuAdaper(getContext(), mCommonOptions.new_client_order.client_sale.跟进时间);
                gjsjGrid.setAdapter(gjsjAdapter);

                lrsjAdapter = new HousePaixuAdaper(getContext(), mCommonOptions.new_client_order.client_sale.录入时间);
                lrsjGrid.setAdapter(lrsjAdapter);

                dksjzdAdapter = new HousePaixuAdaper(getContext(), mCommonOptions.new_client_order.client_sale.带看时间);
                dksjzdGrid.setAdapter(dksjzdAdapter);
            }

            mrpxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mrpxAdapter.updateUI(i);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(-1);
                    dksjzdAdapter.updateUI(-1);

                    // The selected option's key is sent as order and its value as direction_x, the
                    // two request fields that sorting uses.
                    mSearchParam.order = mrpxAdapter.getSelet().key;
                    mSearchParam.direction_x = mrpxAdapter.getSelet().value;

                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();

                }
            });
            gjsjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(i);
                    lrsjAdapter.updateUI(-1);
                    dksjzdAdapter.updateUI(-1);

                    mSearchParam.order = gjsjAdapter.getSelet().key;
                    mSearchParam.direction_x = gjsjAdapter.getSelet().value;

                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();

                }
            });

            lrsjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(i);
                    dksjzdAdapter.updateUI(-1);

                    mSearchParam.order = lrsjAdapter.getSelet().key;
                    mSearchParam.direction_x = lrsjAdapter.getSelet().value;

                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();

                }
            });

            dksjzdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(-1);
                    dksjzdAdapter.updateUI(i);

                    mSearchParam.order = dksjzdAdapter.getSelet().key;
                    mSearchParam.direction_x = dksjzdAdapter.getSelet().value;

                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();

                }
            });


            (v.findViewById(R.id.view_blank)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    pxPopWindow.dismiss();
                }
            });
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                    // On dismiss the sort tab's text turns black, whereas the filter sheet's
                    // dismiss handler leaves its tabs in the highlight colour.
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });


            int[] arrayOfInt = new int[2];
            anchorView.getLocationOnScreen(arrayOfInt);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the other two panels, the sort popup is focusable and outside-touchable, so a
            // touch outside closes it and runs the dismiss handler.
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(anchorView);
    }

    /**
     * Area panel built once: a district list, a business list that appears after a district is
     * chosen, and a third list that each district or business tap hides. Each list gets a "no
     * limit" header view at position 0, so adapter indexes are the clicked position minus one.
     */
    private void showQuyuPopWindow(View anchorView) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());

            View v = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(v);

            mDistrictList = (ListView) v.findViewById(R.id.list_district);
            mBusinessList = (ListView) v.findViewById(R.id.list_business);
            mCommunityList = (ListView) v.findViewById(R.id.list_community);

            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // The header row clears both district and business choices, hides the business
                    // list and deselects every district.
                    if (i == 0) {
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                        return;
                    } else {
                        // Only one district is kept: the list is cleared before the tapped id is
                        // added, and then that district's businesses are requested.
                        if (mDistrictID == null) {
                            mDistrictID = new ArrayList<>();
                        }
                        mDistrictID.clear();
                        mDistrictID.add(mDistrictAdapter.getItem(i - 1).getId() + "");
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));
                    }
                    int index = i - 1;
                    mDistrictAdapter.updateUI(index);
                    District district = mDistrictAdapter.getItem(index);

                    getBusinessList(district.getId());
                }
            });

            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The header row clears the business choices; any other row toggles its id, so
                    // businesses are multi-select within the chosen district.
                    if (i == 0) {
                        mCommunityList.setVisibility(View.INVISIBLE);
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                        return;
                    } else {
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String ID = mBusinessAdapter.getItem(i - 1).getId() + "";
                        if (mBussinessID.contains(ID)) {
                            mBussinessID.remove(ID);
                        } else {
                            mBussinessID.add(ID);
                        }

                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                    }
                    // updateUI gets the adapter index, not the list position, because the header
                    // occupies position 0.
                    int index = i - 1;
                    mBusinessAdapter.updateUI(index);
                }
            });
            TextView txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);
            areaReset = (TextView) v.findViewById(R.id.txt_reset);
            // Confirm copies the area choices into the request before refreshing, so the new
            // search uses them.
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点确定就先将条件设置进mSearchParam
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the choices and copies the cleared state into the request but
                    // does not refresh; the list changes on the next confirm or pull.
                    mDistrictID = null;
                    mBussinessID = null;
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);

                    setCommunityPrarms();
                    AlertToast("已重置条件");

                }
            });

            // Builds the three "no limit" header rows with MATCH_PARENT layout params, one per
            // list, each with its own gravity, padding and colours.
            AbsListView.LayoutParams lpl = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

            int pp1 = DisplayUtil.dip2px(getContext(), 10);
            int pp2 = DisplayUtil.dip2px(getContext(), 15);
            String all = getString(R.string.no_limit);

            TextView tv0 = new TextView(getContext());
            tv0.setGravity(Gravity.CENTER);
            tv0.setLayoutParams(lpl);
            tv0.setBackgroundResource(R.color.wb_xxfont);
            tv0.setTextSize(14);
            tv0.setTextColor(getResources().getColor(R.color.textc));
            tv0.setPadding(0, pp1, 0, pp1);
            tv0.setText(all);

            TextView tv1 = new TextView(getContext());
            tv1.setGravity(Gravity.LEFT);
            tv1.setLayoutParams(lpl);
            tv1.setBackgroundResource(R.color.white);
            tv1.setTextSize(14);
            tv1.setTextColor(getResources().getColor(R.color.textc));
            tv1.setPadding(pp2, pp1, 0, pp1);
            tv1.setText(all);

            TextView tv2 = new TextView(getContext());
            tv2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv2.setLayoutParams(lpl);
            tv2.setBackgroundResource(R.color.white);
            tv2.setTextSize(14);
            tv2.setTextColor(getResources().getColor(R.color.txtcolor));
            tv2.setPadding(pp1, pp1, 0, pp1);
            tv2.setText(all);

            mDistrictList.addHeaderView(tv0);
            mBusinessList.addHeaderView(tv1);
            mCommunityList.addHeaderView(tv2);

            // Districts are requested only when none are loaded yet, so reopening the panel reuses
            // the earlier list.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }

            (v.findViewById(R.id.view_blank)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    quyuPopWindow.dismiss();
                }
            });
            // On dismiss the area tab's arrow goes down, and its text keeps the highlight colour
            // only while a district or business restriction is set.
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    if(checkCommunityInput()){
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }

                }
            });
            int[] arrayOfInt = new int[2];
            anchorView.getLocationOnScreen(arrayOfInt);
            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Like the filter sheet, the area panel is non-focusable and not outside-touchable; it
            // closes through the tab, the blank view or confirm.
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(anchorView);
    }

    //日期筛选
    private void showTimePicker(Type type, OnDateSetListener listener) {
        // The picker spans from 70 years before now to 10 years after, starts at the current time
        // and hands the chosen instant to the caller's listener.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -70);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(start.getTimeInMillis())
                .setMaxMillseconds(end.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Loads the option lists on demand when a tab or row action finds them missing. It only stores
     * the result; it does not cache it or open anything, so the user must repeat the action.
     */
    private void getOption() {
        String localToken = PreferenceUtils.readStrConfig("token", getContext(), "");
        // The city id comes from preferences, falling back to 159, and is sent as a string along
        // with the stored token.
        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(cityId, localToken, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        mCommonOptions = response.result;
                    }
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
     * Second step of the first refresh: it fetches options, caches them under "common_option",
     * where init looks for them on a later start, applies the argument-driven my_client and
     * sharers flags and then runs the first search. Any failure stops the refresh animation and
     * shows a network error.
     */
    private void initOptions() {
        String localToken = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(cityId, localToken, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;

                    // Entry points 4 and 11 turn on my_client and 111 turns on sharers in both the
                    // field and the request, matching the checkboxes that the filter sheet
                    // pre-checks.
                    if (getArguments()!=null) {
                        if (getArguments().getInt("from", 0) == 4 || getArguments().getInt("from", 0) == 11) {

                            mSearchParam.my_client = true;
                            mCollect=true;
                        }
                        if (getArguments().getInt("from", 0) == 111) {

                            mSearchParam.sharers = true;
                            jointClient=true;
                        }
                    }
                    if (getActivity()==null){
                        return;
                    }

                    search(true);

                } else {
                    binding.refreshLayout.refreshFinish();
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                binding.refreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Requests page mPage with the current mSearchParam. Page 1 replaces mClientList and later
     * pages append to it. The adapter is created on the first result or updated in place, and the
     * whole accumulated list is cached. With isShowToast the total count is shown, but only when
     * the fragment is visible, the total is above zero and single-select mode is off.
     */
    private void search(boolean isShowToast) {
        // The blocking loading dialog appears only for page 1 and only when the refresh layout is
        // not in state 2, so load-more pages never show it.
        if (binding.refreshLayout.getState() != 2 && mPage == 1) {
            LoadingDialog.showLoadingDialog(getActivity());
        }
        // Single-select mode adds _new_source "1" to the request; once set, it stays on
        // mSearchParam.
        if(!TextUtils.isEmpty(isSelectedSingle)){
            mSearchParam._new_source="1";
        }
        mClientRequest.getClientListNew(mPage, mSearchParam, GetClientListResult.class, new OkHttpCallback<GetClientListResult>() {
            @Override
            public void onResponse(HttpResponse<GetClientListResult> response) {
                LoadingDialog.dismissLoadingDialog();
                if (getActivity() == null || !isAdded()) return;
                binding.refreshLayout.refreshFinish();
                if (response == null || response.response == null) {
                    AlertToast(R.string.network_error);
                    return;
                }
                // checkCode may reject the result body, and processing then stops here after the
                // refresh animation has already been ended.
                if (!OkHttpUtil.checkCode(response.result, getContext()))return;
                if (response.response.code() == 200) {
                    if (response.result.meta != null) {
                        mTotalPage = response.result.meta.pagination.totalPages;

                        if (isShowToast) {
                            if (!isHidden()&&response.result.meta.pagination.total > 0&&TextUtils.isEmpty(isSelectedSingle)) {
                                AlertHouseNumToast("已为您找到" + response.result.meta.pagination.total + "个客源");
                            }
                        }
                    } else {
                        // Without pagination meta the current page is treated as the last one, so
                        // load-more stops after it.
                        mTotalPage = mPage;
                    }
                    if (mPage == 1) {
                        mClientList = response.result.clientList;
                    } else {
                        mClientList.addAll(response.result.clientList);
                    }
                    // An empty first page swaps the list for the empty view and makes the empty
                    // view the pull target, so pulling still works; the cache is not rewritten in
                    // this case.
                    if (mClientList == null || mClientList.size() == 0) {
                        binding.empty.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
                        binding.refreshLayout.setRefreshView(binding.empty);
                        return;
                    }else {
                        binding.empty.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshView(binding.list);
                    }
                    if (mListAdapter == null) {
                        mListAdapter = new ClientListAdapterN(getContext(), mClientList, mCategory);
                        if(!TextUtils.isEmpty(isSelectedSingle)){
                            mListAdapter.setSingle(isSelectedSingle);
                        }
                        if(!TextUtils.isEmpty(index)){
                            mListAdapter.setIndex(index);
                        }
                        mListAdapter.setEventCallBack(SaleClientFragmentN.this);
                        binding.list.setAdapter(mListAdapter);
                    } else {
                        mListAdapter.setDataSource(mClientList);
                    }
                    GetClientListResult listResult = new GetClientListResult();
                    listResult.clientList = mClientList;
                    // The cache stores every page loaded so far, not just the latest one;
                    // getCachedClients restores it as one list.
                    PreferenceUtils.writeStrConfig("sale_client_cache", GsonUtil.objectToJson(listResult), getContext());

                } else {
                    binding.list.removefooterView();
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure after detach is ignored; otherwise the footer and refresh animation
                // are cleared, and the toast wording depends on whether the exception text
                // contains "网络".
                if (getActivity() == null || !isAdded()) return;
                binding.list.removefooterView();
                binding.refreshLayout.refreshFinish();
                LoadingDialog.dismissLoadingDialog();
                try {
                    if (e != null && !TextUtils.isEmpty(e.toString()) && e.toString().contains("网络")) {
                        AlertToast(R.string.network_msg);
                    } else {
                        AlertToast(R.string.network_error);
                    }
                }catch (Exception ignored){
                }
            }
        });
    }



    /**
     * Loads the districts for the stored city and either creates the district adapter or swaps its
     * data, so reopening the panel keeps one adapter.
     */
    private void getDistrictList() {
        String localToken = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityId = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getDistrictList(cityId, localToken, DistrictList.class, new OkHttpCallback<DistrictList>() {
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
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(e.getMessage());
            }
        });
    }

    /**
     * Loads the businesses of one district and shows the business list only when the request
     * succeeds; earlier business selections are not cleared here.
     */
    private void getBusinessList(int districtId) {
        String localToken = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(districtId), localToken, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(response.result.getBusinesslist());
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




    // 客户列表的点击事件
    @Override
    public void ddh(int position, int mobileIndex) {
        // Takes the client at the tapped position from mClientList, the same list the adapter
        // shows, and passes it to getMobilesC.
        ClientInfo info = mClientList.get(position);
        getMobilesC(info);
    }

    @Override
    public void xgj(int position, int buttonIndex) {
        // Stores the tapped client in mClientInfo. When if_trace is false, the server-provided
        // message is shown instead. Otherwise the track window needs the option lists, so a
        // missing set is only fetched and the user must tap again.
        mClientInfo = mClientList.get(position);
        if (!mClientInfo.if_trace) {
            AlertToastCenter(mClientInfo.if_trace_message);
            return;
        }
        if (mCommonOptions == null) {
            getOption();
        } else {
            showTrackWindow(mCommonOptions);
        }
    }

    @Override
    public void ldk(int position, int buttonIndex) {
        // Stores the tapped client and opens the appointment window; as in xgj, missing options
        // are fetched first and the window is not opened on that tap.
        mClientInfo = mClientList.get(position);
        if (mCommonOptions == null) {
            getOption();
        } else {
            showAppointWindow(mCommonOptions);
        }
    }


}
