/*
 * Shows a paged list of "求租" clients and lets the user narrow it with an area popup, a scrolling
 * multi-section filter popup, a sort popup and a keyword search screen. The first refresh calls
 * GetOrgPermission, which sets the default org or agent scope and then calls initOptions, which
 * loads the common options and finally calls search. Later refreshes call search directly. Every
 * filter control first writes a pending m* field, and those fields reach the shared mSearchParam
 * only when setCommonPrarms or setCommunityPrarms copies them, usually from a confirm button
 * followed by a refresh. Each successful page is merged into mClientList and saved as JSON under
 * "rent_client_cache", which getCachedClients reads back when the fragment starts.
 */
package com.melmerio.agent.activity.client.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.client.SearchClientNumActivity1;
import com.melmerio.agent.activity.client.adapter.ClientListAdapterN;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.GroupAgentListAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.adapter.RentRangListAdapter1;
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
import com.melmerio.agent.entity.HouseSortBean;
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
 * Implements ClientListAdapterN.EventCallBack, so the row buttons in the list call ddh, xgj and
 * ldk with the row position. Those methods use the position as an index into mClientList, which
 * search keeps in step with the adapter's data.
 */
public class RentClientFragmentN extends BaseFragment implements ClientListAdapterN.EventCallBack {
    private ListView listView;
    /**
     * Holds the three department-type choices offered by the "类型" dialog. The list is cleared and
     * refilled each time the filter popup is built.
     */
    List<BaseObject> typeObjects =new ArrayList<>();
    private CommonRequest mCommonRequest;
    private ClientRequest mClientRequest;
    private TextView txtConfirm, txtReset;
    private TextView areaReset;

    private TextView txtFangxing,txtMianji,txtLevel,txtPrice,txtZx,txtDate,
            txtBm,txtDirection,txtUsage,txtStatus,txtGsk,txtWylx,txtFloor,txtKyb,
            txtNew,txtHzkh,txtHzr;
    private ListView mDistrictList, mBusinessList, mCommunityList;
    ListView mTypeList;
    private SettingNetRequest mSettingNetRequest;
    /**
     * Each popup is created on first show and then reused, so views, adapters and listeners are
     * set up once and selections survive between openings.
     */
    private PopupWindow quyuPopWindow,commonPopWindow,pxPopWindow;

    private List<District> mDistricts;
    private List<ClientInfo> mClientList = new ArrayList<>();
    /**
     * One-based page of the next request. refreshData resets it to 1 and the scroll-to-bottom
     * callback increments it before loading more.
     */
    private int mPage = 1;
    /**
     * Page count from the server's pagination meta. When a reply has no meta it is set equal to
     * mPage, which stops further paging.
     */
    private int mTotalPage;
    /**
     * Passed both to the list adapter and as mSearchParam.type, so the list and the request use
     * the same category.
     */
    private String mCategory = "求租";
    /**
     * The one request object sent by search. Filter widgets do not write it directly; their
     * pending state is copied in only by the set*Prarms methods, so choices made in an open popup
     * have no effect until confirm.
     */
    private ClientSearchParamNew mSearchParam = new ClientSearchParamNew();
    CommonOptions mCommonOptions;
    private ClientListAdapterN mListAdapter;
    private ListNameAdapter commListAdapter;

    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    AreaFilterCommunityAdapter mCommunityAdapter;
    ObjectMutiListAdapter2s mClientListAdapter;
    OptionMultiListAdapter2s mDecorationListAdapter;
    OptionMultiListAdapter2s mLevelListAdapter;
    OptionMultiListAdapter2s mDirectionListAdapter;
    OptionMultiListAdapter2s mUsageListAdapter;
    OptionMultiListAdapter2s mStatusListAdapter;
    OptionMultiListAdapter2s mTypeListAdapter;
    OptionSingleListAdapter2s mClientStageListAdapter;
    OptionSingleListAdapter2s mClientZxlrListAdapter;
    GroupAgentListAdapter mGroupAgentListAdapter;
    RangListAdapter1 mFloorListAdapter;
    OptionsDialog mOptionsDialog;

    /**
     * Current search type and keyword. They are sent to the search screen and replaced from its
     * result under request 66.
     */
    private String mNumType;
    private String mWord;
    private NestedScrollView scrollView;
    /**
     * Date filter state. The dates are "yyyy-MM-dd" strings from the date pickers, so plain string
     * comparison orders them by date.
     */
    private String mDateType, mStartAt,mEndAt;
    private String mClientStage,mClientZxlr;
    /**
     * Pending list-valued filters. null means no filter, which is what each grid handler stores
     * when its selection contains "不限".
     */
    private List<String> mDecorationLevel,mDirection,
            mClientLevel,mClientPurpose,mClientStatusUpgrade,mCommunityType,mClientUpgrade;
    /**
     * Pending area filter: at most one district id, plus any number of business ids toggled on and
     * off.
     */
    private List<String> mDistrictID,mBussinessID;
    /**
     * Agent scope of the department filter. Picking an agent sets mOrgIds to null, and picking an
     * org sets this to null, so a search is scoped by one or the other.
     */
    private List<String> mAgentId;
    private List<String> mOrgIds = new ArrayList<>();
    public  List<String> mTypes =new ArrayList<>();
    /**
     * Checkbox-backed flags for "客源本", "合作客户" and "合作人". They are copied to my_client, sharers and
     * is_sharer.
     */
    private boolean mCollect;
    private boolean jointClient,jointPeople;
    private RangListAdapter1 mAreaGridAdapter;
    private RentRangListAdapter1 mPriceGridAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private UserInfo userInfo;
    /**
     * Sent to the agent picker as "if_company". Reset sets it to true and choosing an org sets it
     * to false.
     */
    private boolean ifCompany;
    private EditText lowPrice,highPrice,lowArea,highArea;
    private EditText mMinFloorEdt,mMaxFloorEdt;

    /**
     * Pending range filters built from the grids. The typed low and high fields override them when
     * setCommonPrarms runs.
     */
    private ClientSearchParamNew.Range mRentPriceRange;
    private ClientSearchParamNew.Range mArchsqureRange;
    private ClientSearchParamNew.Structure mStructure;
    private ClientSearchParamNew.Range mFloorRange;
    private NoScrollGridView mClientGrid,mDecorationGrid,mDirectionGrid,mLevelGrid,mUsageGrid,mStatusGrid,
                 mTypeGrid,mClientStageGrid,mClientZxlrGrid,mFloorGrid;
    private NoScrollGridView  mPriceGridView, mRoomRangeGridView, mAreaGridView;

    private TextView tv_client_stage;
    private TextView mSpaceTxt, mOrgTxt, mAgentTxt;
    private TextView departmentType;
    private PopupWindow mRangeWindow;
    private EditText mWordEdt;
    private ValuePairSelectorDialog mValuePairDialog;
    private LinearLayout ll_client, ll_jointClient;
    /**
     * Both values come from the fragment arguments. When either is non-empty, a row tap hands the
     * client to ClientActivity instead of opening the detail screen.
     */
    private String isSelectedSingle;
    private String index;
    /**
     * Records which tab opened commonPopWindow: 1 for rent and 2 for rooms. It decides whether a
     * second tap closes the popup and which section the popup scrolls to when opened.
     */
    private int indexLx;
    /**
     * Stays true until a permission reply with client_permission arrives. While true, refreshData
     * goes through GetOrgPermission instead of searching directly.
     */
    private boolean isFirst = true;
    /**
     * The placeholder search type. When the search screen returns this value, brainPower is
     * cleared instead of being set.
     */
    private String initNumType="编号类型";
    /**
     * Pending department type. Reset returns it to "维护人", and any other value counts as an active
     * department filter.
     */
    private String mDepartmentType="维护人";
    private HousePaixuAdaper mrpxAdapter,gjsjAdapter,lrsjAdapter,dksjzdAdapter;
    private NoScrollGridView mrpxGrid,gjsjGrid,lrsjGrid,dksjzdGrid;

    private FragmentClientListNBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree comes from the generated binding, and every later view access goes through
        // binding.
        binding = FragmentClientListNBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the last saved list before any network reply, so the screen is filled even
        // offline.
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
        // Request codes used by this screen: 1 is the client detail screen, 2 the department
        // picker, 3 the agent picker, 66 the keyword search and 88 a plain refresh.
        switch (requestCode) {
            case 1:
                // The detail screen reports a change with result 2 or 3, and either one reloads
                // the list from page 1.
                if(resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                    return;
                }
                break;
            case 2:
                if (resultCode == 1) {
                    if(data == null) {
                        return;
                    }

                    // A picked org replaces the whole org scope with that single id, becomes the
                    // scope handed to the agent picker, and clears any chosen agent and its label.
                    mOrgIds = new ArrayList<>();
                    mOrgIds.add(data.getStringExtra("org_id"));
                    // Holds the same list object as mOrgIds, so a later mutation of one would show
                    // in the other.
                    orgIdForAgent = mOrgIds;
                    mAgentId = null;
                    ifCompany = false;
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(null);
                    checkDepartmentInput();
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }

                    // An agent pick makes the search agent-only. orgIdForAgent is left as it was,
                    // so reopening the agent picker keeps the earlier org scope.
                    mOrgIds = null;
                    mAgentId = Arrays.asList(data.getStringExtra("id"));
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(data.getStringExtra("name"));
                    checkDepartmentInput();
                }
                break;
            case 66:
                // This block runs for request 66. With resultCode 1, it reads "type" and "word"
                // from the search screen's reply and triggers a refresh.
                if (resultCode == 1) {
                    mNumType = data.getStringExtra("type");
                    mWord = data.getStringExtra("word");
                    // The placeholder type sends no brainPower, and any other type is sent as
                    // brainPower alongside the keyword.
                    if(initNumType.equals(mNumType)){
                        mSearchParam.brainPower=null;
                    }else {
                        mSearchParam.brainPower=mNumType;
                    }
                    // An empty word is sent as null rather than "", and the search bar then shows
                    // no label. For example, type "客户姓名" with word "abc" shows "客户姓名:abc".
                    mSearchParam.keyWord = !TextUtils.isEmpty(mWord)? mWord:null;
                    if(!TextUtils.isEmpty(mWord)){
                        binding.searchcl.setText(mNumType + ":" + mWord);
                    }else {
                        binding.searchcl.setText(null);
                    }
                    binding.refreshLayout.refresh();
                }
                break;
            case 88:
                binding.refreshLayout.refresh();
                break;
        }
    }

    /**
     * Restores the list from the JSON saved by search. An unparsable cache or one without a
     * clientList is ignored. When no cache exists and the device is offline, the no-network view
     * becomes the refresh target.
     */
    private void getCachedClients() {
        String str = PreferenceUtils.readStrConfig("rent_client_cache", getContext());
        if(!TextUtils.isEmpty(str)) {
            GetClientListResult clientListResult = GsonUtil.jsonToObject(GetClientListResult.class, str);
            if(clientListResult == null || clientListResult.clientList == null) {
                return;
            }

            mClientList = clientListResult.clientList;
            mListAdapter = new ClientListAdapterN(getContext(), clientListResult.clientList, mCategory);
            if(!TextUtils.isEmpty(isSelectedSingle)){
                mListAdapter.setSingle(isSelectedSingle);
            }
            if(!TextUtils.isEmpty(index)){
                mListAdapter.setIndex(index);
            }
            mListAdapter.setEventCallBack(RentClientFragmentN.this);
            binding.list.setAdapter(mListAdapter);
            binding.refreshLayout.setRefreshView(binding.list);
        } else {
            // Only the case with no cache and no network shows the no-network view. A cached list
            // stays visible even when offline.
            if(!CommonUtils.checkNet(getContext())) {
                binding.nowifi.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshView(binding.nowifi);
            }
        }
    }

    /**
     * Entry point for every reload, reached through the refresh layout's listener. It resets
     * paging to page 1 and scrolls the list to the top at once, before any reply arrives.
     */
    public void refreshData() {
        if(OkHttpUtil.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.GONE);
        }
        mPage = 1;
        // On the first run the permission request leads through initOptions to search. Exceptions
        // thrown while starting that request are caught and dropped.
        if(isFirst){
            try {
                GetOrgPermission();
            }catch (Exception e){

            }
        }else {
            search(true);
        }

        binding.list.setSelection(0);
    }

    private String location;

    /**
     * Sets the default filters the first search sends: category "求租", public/private ["私客"],
     * status ["流通"], org "不限" and department type "维护人".
     */
    @Override
    protected void init() {
        location = PreferenceUtils.readStrConfig("location", getContext());
        mNumType = "客户姓名";//搜索类型
        userInfo  = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        mClientStatusUpgrade = new ArrayList<>();
        mClientStatusUpgrade.add("流通");
        mClientUpgrade = new ArrayList<>();
        mClientUpgrade.add("私客");
        // The same mClientUpgrade list object is stored in mSearchParam, so the pending state and
        // the request share it until a grid click replaces the field.
        mSearchParam.publicPrivateType = mClientUpgrade;
        mSearchParam.type = mCategory;
        mSearchParam.clientStatusUpgrade = new ArrayList<>();
        mSearchParam.clientStatusUpgrade.add("流通");
        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        mSearchParam.org = "不限";
        mSearchParam.department_type="维护人";
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.jiage.setText("租金");

        // Cached common options are used only when "if_change_config" is stored as false. Its
        // default is true, so with no stored value the options are loaded from the network.
        if(!PreferenceUtils.readBoolConfig("if_change_config",getContext(),true)){
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        mClientRequest = new ClientRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        binding.list.initBottomView();
        binding.refreshLayout.setRefreshView(binding.list);
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly here.
        isSelectedSingle = getArguments().getString("is_single_select");
        index = getArguments().getString("index");
    }
    private boolean isProgrammaticScroll = false;
    private OrgPermission.ClientPermission clientPermission;
    List<HouseSortBean> selectionList =new ArrayList<>();
    /**
     * Loads the organisation's client permissions and turns them into the default scope. An
     * agent-only view filters by the current user's id, and otherwise the search uses the default
     * org ids. Any HTTP reply then continues to initOptions.
     */
    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                // A reply that arrives after the fragment has left its activity is dropped,
                // because the code below touches views and resources.
                if (getActivity() == null || !isAdded()) return;
                if(httpResponse.response.code() == 200) {
                    // Without client_permission the defaults are skipped and isFirst stays true,
                    // so the next refresh asks for permissions again.
                    if(httpResponse.result == null || httpResponse.result.orgPermission == null ||
                            httpResponse.result.orgPermission.client_permission == null) {
                        initOptions();
                        return;
                    }
                    isFirst = false;
                    clientPermission=httpResponse.result.orgPermission.client_permission;
                    // The default org ids also become the scope passed to the agent picker,
                    // whether or not the view is agent-only.
                    if(clientPermission.list.view_org!=null){
                        orgIdForAgent=clientPermission.list.view_org.default_org_ids;
                    }

                    // With if_agent set, the search sees only the current user's clients, and that
                    // single id also becomes the pending agent filter.
                    if(clientPermission.list.view_org!=null && clientPermission.list.view_org.if_agent){
                        mSearchParam.agent_id=Arrays.asList(userInfo.getId()+"");
                        mAgentId = mSearchParam.agent_id;
                    }else {
                        // defaultOrgIds keeps every org id the user may view, while only
                        // default_org_ids become the active filter. Both fall back to an empty
                        // list when view_org is absent.
                        defaultOrgIds = clientPermission.list.view_org != null ? clientPermission.list.view_org.org_ids
                                : new ArrayList<String>();
                        mSearchParam.org_id=clientPermission.list.view_org != null ? clientPermission.list.view_org.default_org_ids
                                : new ArrayList<String>();
                        mOrgIds = mSearchParam.org_id;
                    }

                    initOptions();
                }else {
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                search(true);
            }
        });
    }

    private List<String> defaultOrgIds;

    /**
     * Copies the area lists so that later toggles in the open area popup do not change the request
     * that was already confirmed.
     */
    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID == null ? null : new ArrayList<>(mDistrictID);
        mSearchParam.businessId = mBussinessID == null ? null : new ArrayList<>(mBussinessID);
    }

    /**
     * Same validation as the price and area part of setCommonPrarms. Grid ranges are copied first,
     * and complete typed values then replace them. Fields assigned before a failed check stay
     * assigned in mSearchParam.
     */
    private boolean setPricePrarms() {
        mSearchParam.rentPriceRange = mRentPriceRange;
        mSearchParam.structure = mStructure;
        mSearchParam.archsqureRange = mArchsqureRange;

        // Either typed price field being non-empty starts validation. A half-filled range is
        // rejected, and low greater than high is rejected. For example 3000 and 2000 fails, while
        // 2000 and 2000 passes. The text is parsed with Integer.parseInt, which throws on text
        // that is not an int.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) ||
                !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) ||
                    TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if(Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.rentPriceRange = new ClientSearchParamNew.Range(Integer.parseInt(lowPrice.getText().toString().trim()) , Integer.parseInt(highPrice.getText().toString().trim()));

        }

        if(!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }

            // A typed minimum area must be at least 10. Low "8" is rejected, and "10" with "10" is
            // accepted.
            if(Integer.parseInt(lowArea.getText().toString().trim()) < 10) {
                AlertToast("最小面积必须大于等于10");
                return false;
            }

            if(Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }

            mSearchParam.archsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(lowArea.getText().toString().trim()),Integer.parseInt(highArea.getText().toString().trim()));
        }

        return true;

    }
    /**
     * Copies the pending department filter as it stands, including null org or agent lists.
     */
    private void setDepartmentPrarms() {
        mSearchParam.department_type = mDepartmentType;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
    }

    /**
     * Copies the "more" filters and then validates the dates and the typed floors. It returns
     * false after a toast on the first failed rule, leaving the copied fields already set in
     * mSearchParam.
     */
    private boolean setMorePrarms() {
        mSearchParam.my_client= mCollect;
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
        mSearchParam.floorRange = mFloorRange;

        // A date type with no dates fails, exactly one date fails, and a start after the end
        // fails. Equal dates pass, because only a comparison result above zero is rejected. For
        // example "2020-05-01" against "2020-04-30" compares greater and fails.
        if(mSearchParam.dateType != null && mSearchParam.startAt == null && mSearchParam.endAt == null){
            AlertToast("请选择开始日期和结束日期");
            return false;
        }

        if(mSearchParam.startAt != null && mSearchParam.endAt == null ||
                (mSearchParam.startAt == null && mSearchParam.endAt != null)){
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }

        if(mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        String mMinFloor = mMinFloorEdt.getText().toString().trim();
        String mMaxFloor = mMaxFloorEdt.getText().toString().trim();
        if(!TextUtils.isEmpty(mMinFloor) || !TextUtils.isEmpty(mMaxFloor)) {
            if (TextUtils.isEmpty(mMinFloor) || TextUtils.isEmpty(mMaxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // Typed floors must both be present, and the minimum must not exceed the maximum. Min
            // "5" with max "3" fails. When valid they replace any grid floor range.
            if (Integer.parseInt(mMaxFloor) < Integer.parseInt(mMinFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }

            mSearchParam.floorRange = new ClientSearchParamNew.Range(Integer.parseInt(mMinFloor), Integer.parseInt(mMaxFloor));

        }

        return true;
    }

    /**
     * Sets the area popup's reset button label and reports whether a district or business filter
     * is pending. The area popup's dismiss handler uses the result to colour the tab.
     */
    private boolean checkCommunityInput() {
        //是否有选择区域，如果有显示重置
        if(mDistrictID != null || mBussinessID != null) {
            areaReset.setText("重置");
            return true;
        } else {
            areaReset.setText("取消");
            return false;
        }
    }

    /**
     * Reports whether any filter in the big popup is pending. It reads the popup's EditTexts and
     * TextViews, so it can only run after showCommonPopWindow has built them. The init defaults
     * give non-empty status and public/private lists, so it returns true right after init.
     */
    private boolean checkCommonInput() {
        if(mRentPriceRange != null || mArchsqureRange != null || (mStructure != null && mStructure.r != null && mStructure.r.size() != 0) ||
                !TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim()) ||
                !TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim()) ||
                !TextUtils.isEmpty(mOrgTxt.getText().toString().trim()) || !TextUtils.isEmpty(mAgentTxt.getText().toString().trim()) ||
                (mOrgIds != null && mOrgIds.size() != 0) || (mAgentId != null && mAgentId.size() != 0) ||
                !"维护人".equals(mDepartmentType) || !TextUtils.isEmpty(mDateType) || !TextUtils.isEmpty(mStartAt) || !TextUtils.isEmpty(mEndAt) ||
                mCollect || jointPeople || jointClient || (mDecorationLevel != null && !mDecorationLevel.isEmpty()) ||
                (mClientStage != null && !TextUtils.isEmpty(mClientStage)) || (mClientZxlr != null && !TextUtils.isEmpty(mClientZxlr)) ||
                (mDirection != null && !mDirection.isEmpty()) || (mClientLevel != null && !mClientLevel.isEmpty()) ||
                (mClientPurpose != null && !mClientPurpose.isEmpty()) || (mClientUpgrade != null && !mClientUpgrade.isEmpty())
                || (mCommunityType != null && !mCommunityType.isEmpty()) || (mClientStatusUpgrade != null && !mClientStatusUpgrade.isEmpty()) ||
                mFloorRange != null || !TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim() ) || !TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim() ) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when a grid range or room choice is pending or any typed price or area field has text.
     */
    private boolean checkPriceInput() {
        if(mRentPriceRange != null || mArchsqureRange != null || (mStructure != null && mStructure.r != null && mStructure.r.size() != 0)
                || !TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim()) ||
                !TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when org or agent text is shown, when org or agent ids are set, or when the department
     * type is not "维护人".
     */
    private boolean checkDepartmentInput() {
        if((!TextUtils.isEmpty(mOrgTxt.getText().toString().trim()) || !TextUtils.isEmpty(mAgentTxt.getText().toString().trim()))
                || (mOrgIds != null && mOrgIds.size() != 0) || (mAgentId != null && mAgentId.size() != 0) || !"维护人".equals(mDepartmentType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as the "more" part of checkCommonInput, covering dates, checkboxes, option lists
     * and floors.
     */
    private boolean checkMoreInput() {
        if(!TextUtils.isEmpty(mDateType) || !TextUtils.isEmpty(mStartAt) || !TextUtils.isEmpty(mEndAt)||
                mCollect||jointPeople||jointClient ||
                (mDecorationLevel != null && !mDecorationLevel.isEmpty()) ||
                ( mClientStage != null && !TextUtils.isEmpty(mClientStage)) || (mClientZxlr != null && !TextUtils.isEmpty(mClientZxlr)) ||
                (mDirection != null && !mDirection.isEmpty()) || (mClientLevel != null && !mClientLevel.isEmpty()) ||
                (mClientPurpose != null && !mClientPurpose.isEmpty()) || (mClientUpgrade != null && !mClientUpgrade.isEmpty())
                || (mCommunityType != null && !mCommunityType.isEmpty()) || (mClientStatusUpgrade != null && !mClientStatusUpgrade.isEmpty()) ||
                mFloorRange != null || !TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim() ) || !TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dismisses the area and filter popups if they are showing. The sort popup is not touched
     * here.
     */
    public void hideWindow() {
        if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if(commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }
    /**
     * Loads the common options when a tab needs them and none are held. The tap that triggered it
     * does not open a popup, so the user taps again once mCommonOptions is set. Unlike
     * initOptions, the result is not written to preferences.
     */
    private void getOption() {
        final String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // City id 159 is used when none is stored. The same fallback appears in initOptions and
        // getDistrictList.
        final int cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159);

        mCommonRequest.getCommonOption2s(cityId + "", token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                if(httpResponse.response.code() == 200 && httpResponse.result != null) {
                    mCommonOptions = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Wires the tab bar, search bar, refresh, paging and list taps, and the shared dialogs' result
     * handlers that update pending filter state.
     */
    @Override
    protected void registerEvents() {
        // The area tab toggles its popup. A tap while the popup shows only closes it, and
        // otherwise the filter popup is closed first so only one is open.
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideInputSoft(v);

                if(commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                // Neither popup is focusable, so touches outside reach the tab bar. That is what
                // lets a second tap on this tab reach the handler and close the popup.
                if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                    return;
                }

                showQuyuPopWindow(v);
                binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCommonOptions == null) {
                    getOption();
                    return;
                }

                hideInputSoft(v);

                if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                // A repeat tap closes the filter popup only when this tab opened it. If the rent
                // tab opened it and the room tab is tapped, indexLx changes and the open popup
                // scrolls to the room section instead.
                if(commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1) {
                    commonPopWindow.dismiss();
                    return;
                }

                indexLx = 1;
                showCommonPopWindow(v);
                binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });
        //房型
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mCommonOptions == null) {
                    getOption();
                    return;
                }

                hideInputSoft(v);

                if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                if(commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                    commonPopWindow.dismiss();
                    return;
                }

                indexLx = 2;
                showCommonPopWindow(v);
                binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });


        // The sort tab closes both other popups and shows the sort popup, with no toggle check.
        // The sort popup is focusable and outside-touchable, so an outside tap dismisses it.
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mCommonOptions == null) {
                    getOption();
                    return;
                }

                hideInputSoft(v);

                if(commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                showPaixuPopWindow(v);

                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });
        // Opens the keyword search screen with the current type and word. The reply is handled
        // under request 66 in onActivityResult.
        binding.searchcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideInputSoft(v);

                if(commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if(quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                Intent intent = new Intent(getContext(),SearchClientNumActivity1.class);
                intent.putExtra("type",mNumType);
                intent.putExtra("word",mWord);
                startActivityForResult(intent,66);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 200 ms after the pull gesture, through a Handler bound to the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });

        // Starts a refresh once, after the first layout pass, and only when the network is
        // reachable. The listener removes itself, so later layouts do not refresh again.
        binding.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (OkHttpUtil.checkNet(getContext())) {
                    binding.refreshLayout.refresh();
                }
                binding.refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In single-select mode the row is highlighted, and it is handed to ClientActivity
                // only when its can_new_report flag is set. With an index argument it is handed
                // over unconditionally. Both casts assume the host activity is a ClientActivity.
                if (!TextUtils.isEmpty(isSelectedSingle)) {
                    //单选
                    mListAdapter.updateUI(position);
                    if (mListAdapter.getItem(position).can_new_report) {
                        ((ClientActivity)getActivity()).addSingleData(mListAdapter.getItem(position));
                    }
                } else if(!TextUtils.isEmpty(index)){
                    mListAdapter.updateUI(position);
                    ((ClientActivity)getActivity()).addSingleData(mListAdapter.getItem(position));
                } else if (!BtnDoubleClickUtil.isFastDoubleClick() && position + 1 <= mListAdapter.getCount()) {
                    int clientId = mListAdapter.getItem(position).id;
                    startActivityForResult(new Intent(getContext(), ClientDetailActivity1.class)
                            .putExtra("id", clientId), 1);
                    hideToast();
                    canToast = false;
                }
            }
        });

        // Loads the next page when the list reports reaching the bottom. With mTotalPage 3 and
        // mPage 1, mPage becomes 2, the footer resets and page 2 loads. At mPage 3 the finished
        // footer is shown and the incremented value 4 stops loading.
        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {

                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        // mPage keeps increasing past mTotalPage on repeated bottom hits.
                        // refreshData resets it to 1 on the next reload.
                        if (mPage == mTotalPage) {
                            binding.list.setFinishFooter();
                        }
                        if (++mPage > mTotalPage) {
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
            public void onSelect(List<String> data, View view, int position) {
                if (view instanceof TextView) {
                    // Joins the picked values into the target TextView, each followed by a space,
                    // so ["a","b"] becomes "a b ". An empty pick leaves the text unchanged.
                    if (data.size() > 0) {
                        String text = "";
                        for (String s : data) {
                            text += s + " ";
                        }

                        ((TextView) view).setText(text);
                    }
                }
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> data, View view, int position) {
                // Only the first picked item is used. The date-type field stores its alias, while
                // the department-type field stores its display name as mDepartmentType.
                if (view instanceof TextView) {
                    ((TextView) view).setText(data.get(0).name);
                }

                // The dialog is shared, so the view it was opened with tells which pending field
                // the pick belongs to.
                int viewId = view.getId();
                if (viewId == R.id.txt_date_type) {
                    mDateType = data.get(0).alias;
                    checkMoreInput();
                } else if (viewId == R.id.persontype) {
                    mDepartmentType = data.get(0).name;
                    checkDepartmentInput();
                }
            }
        });
    }
    /**
     * Hides the keyboard, clears focus from every range input and makes the filter popup
     * non-focusable again. The grid and checkbox handlers call it before applying a choice.
     */
    private void hideInputSoft(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        clearFocus();
        setFocusFalse();
    }
    /**
     * Each field is null-checked because the range inputs exist only after the filter popup has
     * been built.
     */
    private void clearFocus() {
        if(lowPrice != null && lowPrice.hasFocus()) {
            lowPrice.clearFocus();
        }
        if(highPrice != null && highPrice.hasFocus()) {
            highPrice.clearFocus();
        }
        if(lowArea != null && lowArea.hasFocus()) {
            lowArea.clearFocus();
        }
        if(highArea != null && highArea.hasFocus()) {
            highArea.clearFocus();
        }
        if(mMinFloorEdt != null && mMinFloorEdt.hasFocus()) {
            mMinFloorEdt.clearFocus();
        }
        if(mMaxFloorEdt != null && mMaxFloorEdt.hasFocus()) {
            mMaxFloorEdt.clearFocus();
        }
    }
    /**
     * Builds the filter popup on first use and shows it under the tapped tab. Building
     * dereferences mCommonOptions.options, so callers must hold loaded options. After the first
     * build the contents are not rebuilt when the options change.
     */
    private void showCommonPopWindow(View view) {
        if(commonPopWindow == null) {
        commonPopWindow = new PopupWindow(getContext());
        View dropdownView = View.inflate(this.getContext(), R.layout.client_filter_layout, null);
        commonPopWindow.setContentView(dropdownView);

        listView = dropdownView.findViewById(R.id.list);
        txtFangxing=dropdownView.findViewById(R.id.txt_fangxing);
        txtMianji=dropdownView.findViewById(R.id.txt_mianji);
        txtLevel=dropdownView.findViewById(R.id.tv_level);
        txtPrice=dropdownView.findViewById(R.id.txt_price);
        TextView txt_unit = dropdownView.findViewById(R.id.txt_unit);
        txt_unit.setText("元");
        txt_unit.setVisibility(View.VISIBLE);
        txtPrice.setText("租金");
        txtZx=dropdownView.findViewById(R.id.txtZx);
        txtDate=dropdownView.findViewById(R.id.txt_date);
        txtBm=dropdownView.findViewById(R.id.txt_bm);
        txtDirection=dropdownView.findViewById(R.id.txtDirection);
        txtUsage=dropdownView.findViewById(R.id.txt_usage);
        txtStatus=dropdownView.findViewById(R.id.txt_status);
        txtGsk=dropdownView.findViewById(R.id.txt_gsk);
        txtWylx=dropdownView.findViewById(R.id.txt_wylx);
        txtFloor=dropdownView.findViewById(R.id.txt_floor);
        txtKyb=dropdownView.findViewById(R.id.txt_kyb);
        txtNew=dropdownView.findViewById(R.id.tv_new);
        txtHzkh=dropdownView.findViewById(R.id.txt_hzkh);
        txtHzr=dropdownView.findViewById(R.id.txt_hzr);
        txtReset = dropdownView.findViewById(R.id.txt_reset);
        txtConfirm = dropdownView.findViewById(R.id.txt_confirm);
        scrollView = dropdownView.findViewById(R.id.scrollview);


        // The left menu's entries follow the order of the sections in the scroll view. The scroll
        // listener's range checks below depend on that order.
        mTypes.clear();
        mTypes.add("租金");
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
        // The "合作客户" entry, like its section, exists only when client sharing (c_share_all) is
        // enabled in the options.
        if(mCommonOptions!=null&&mCommonOptions.client!=null&&mCommonOptions.client.c_share_all){
            mTypes.add("合作客户");
        }
        mTypes.add("公/私客");
        mTypes.add("部门");
        commListAdapter = new ListNameAdapter(getContext(),mTypes);
        listView.setAdapter(commListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                commListAdapter.updateUI(i);
                String txt = commListAdapter.getItem(i);
                // Marks the next 600 ms of scrolling as programmatic, so the scroll listener does
                // not move the menu highlight back and forth while the smooth scroll runs.
                isProgrammaticScroll =true;
                if("租金".equals(txt)){
                    scrollView.smoothScrollTo(0,txtPrice.getTop());
                }else if("房型".equals(txt)){
                    scrollView.smoothScrollTo(0,txtFangxing.getTop());
                }else if("面积".equals(txt)){
                    scrollView.smoothScrollTo(0,txtMianji.getTop());
                }else if("楼层".equals(txt)){
                    scrollView.smoothScrollTo(0,txtFloor.getTop());
                }else if("朝向".equals(txt)){
                    scrollView.smoothScrollTo(0,txtDirection.getTop());
                }else if("装修".equals(txt)){
                    scrollView.smoothScrollTo(0,txtZx.getTop());
                }else if("客户阶段".equals(txt)){
                    scrollView.smoothScrollTo(0,tv_client_stage.getTop());
                }else if("用途".equals(txt)){
                    scrollView.smoothScrollTo(0,txtUsage.getTop());
                }else if("等级".equals(txt)){
                    scrollView.smoothScrollTo(0,txtLevel.getTop());
                }else if("物业类型".equals(txt)){
                    scrollView.smoothScrollTo(0,txtWylx.getTop());
                }else if("状态".equals(txt)){
                    scrollView.smoothScrollTo(0,txtStatus.getTop());
                }
                else if("客源本".equals(txt)){
                    scrollView.smoothScrollTo(0,txtKyb.getTop());
                }
                else if("日期".equals(txt)){
                    scrollView.smoothScrollTo(0,txtDate.getTop());
                }
                else if("最新创建".equals(txt)){
                    scrollView.smoothScrollTo(0,txtNew.getTop());
                }
                else if("合作人".equals(txt)){
                    scrollView.smoothScrollTo(0,txtHzr.getTop());
                }
                else if("合作客户".equals(txt)){
                    scrollView.smoothScrollTo(0,txtHzkh.getTop());
                }
                else if("公/私客".equals(txt)){
                    scrollView.smoothScrollTo(0,txtGsk.getTop());
                }
                else if("部门".equals(txt)){
                    scrollView.smoothScrollTo(0,txtBm.getTop());
                }

                // The flag is cleared on a timer rather than when scrolling ends, so a smooth
                // scroll longer than 600 ms can still update the highlight.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isProgrammaticScroll =false;
                    }
                },600);
            }
        });

        // Keeps the menu highlight in step with manual scrolling. Each section is chosen when
        // scrollY is above the previous title's top and at or below its own. If the rent title's
        // top is 0 and the room title's is 300, scrollY 150 highlights "房型".
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.i("zhangsan","scry="+scrollY+" oldscrolly="+oldScrollY);
                if(isProgrammaticScroll){
                    //滚动由点击菜单触发，不同步菜单
                    return;
                }
                // At scrollY 0, or anywhere at or above the rent title, the first entry "租金" is
                // highlighted.
                if(scrollY<=txtPrice.getTop()){
                    commListAdapter.updateUIS("租金");
                }else if(scrollY>txtPrice.getTop()&&scrollY<=txtFangxing.getTop()){
                    commListAdapter.updateUIS("房型");
                }else if(scrollY>txtFangxing.getTop()&&scrollY<=txtMianji.getTop()){
                    commListAdapter.updateUIS("面积");
                }else if(scrollY>txtMianji.getTop()&&scrollY<=txtFloor.getTop()){
                    commListAdapter.updateUIS("楼层");
                }else if(scrollY>txtFloor.getTop()&&scrollY<=txtDirection.getTop()){
                    commListAdapter.updateUIS("朝向");
                }else if(scrollY>txtDirection.getTop()&&scrollY<=txtZx.getTop()){
                    commListAdapter.updateUIS("装修");
                }else if(scrollY>txtZx.getTop()&&scrollY<=tv_client_stage.getTop()){
                    commListAdapter.updateUIS("客户阶段");
                }else if(scrollY>tv_client_stage.getTop()&&scrollY<=txtUsage.getTop()){
                    commListAdapter.updateUIS("用途");
                    //向下滚动时菜单滚到最后一条，向上滚动时菜单置顶
                    if(scrollY>oldScrollY){
                        listView.smoothScrollToPosition(listView.getCount()-1);
                    }else {
                        listView.smoothScrollToPosition(0);
                    }

                }
                else if(scrollY>txtUsage.getTop()&&scrollY<=txtLevel.getTop()){
                    commListAdapter.updateUIS("等级");
                }else if(scrollY>txtLevel.getTop()&&scrollY<=txtWylx.getTop()){
                    commListAdapter.updateUIS("物业类型");
                }else if(scrollY>txtWylx.getTop()&&scrollY<=txtStatus.getTop()){
                    commListAdapter.updateUIS("状态");
                }
                else if(scrollY>txtStatus.getTop()&&scrollY<=txtKyb.getTop()){
                    commListAdapter.updateUIS("客源本");
                }else if(scrollY>txtKyb.getTop()&&scrollY<=txtDate.getTop()){
                    commListAdapter.updateUIS("日期");
                }
                else if(scrollY>txtDate.getTop()&&scrollY<=txtNew.getTop()){
                    commListAdapter.updateUIS("最新创建");
                }else if(scrollY>txtNew.getTop()&&scrollY<=txtHzr.getTop()){
                    commListAdapter.updateUIS("合作人");
                }
                else if(mTypes.contains("合作客户")&&scrollY>txtHzr.getTop()&&scrollY<=txtHzkh.getTop()){
                    commListAdapter.updateUIS("合作客户");
                }
                else if((mTypes.contains("合作客户")&&scrollY>txtHzkh.getTop()&&scrollY<=txtGsk.getTop())||(!mTypes.contains("合作客户")&&
                        scrollY>txtHzr.getTop()&&scrollY<=txtGsk.getTop())){
                    commListAdapter.updateUIS("公/私客");
                }
                else if(scrollY>txtMianji.getTop()&&scrollY<=txtBm.getTop()){
                    commListAdapter.updateUIS("部门");
                }

            }
        });
        // Rent options are given in thousands, with "千" as the unit, and the first option is
        // selected initially.
        mPriceGridView = dropdownView.findViewById(R.id.gv_housePrice);
        mPriceGridAdapter = new RentRangListAdapter1(getContext(),
                mCommonOptions.options.rent_price_upgrade,"千", 11f);
        mPriceGridView.setAdapter(mPriceGridAdapter);
        // Selecting index 0 shows no rent filter. Reset returns to the same index.
        mPriceGridAdapter.updateUI1(0);

        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mPriceGridAdapter.updateUI1(position);

                Range priceRange = mPriceGridAdapter.getSelectedRange();
                    if(priceRange != null) {
                        // An option with both bounds at zero means no rent filter. Otherwise the
                        // bounds are scaled from thousands to yuan, so f "1.5" with t "2" becomes
                        // 1500 to 2000.
                        if(Double.parseDouble(priceRange.f) == 0 && Double.parseDouble(priceRange.t) == 0) {
                            mRentPriceRange = null;
                        } else {
                            if(Double.parseDouble(priceRange.t) == 0) {
                                // A grid range whose upper bound "t" is "0" but whose lower bound
                                // is not is open-ended. Grid values are in thousands, so f "5"
                                // becomes 5000 to 999999999.
                                mRentPriceRange = new ClientSearchParamNew.Range((int)(Double.parseDouble(priceRange.f) * 1000), 999999999);
                            } else {
                                mRentPriceRange = new ClientSearchParamNew.Range((int)(Double.parseDouble(priceRange.f) * 1000), (int)(Double.parseDouble(priceRange.t) * 1000));

                            }
                        }
                    } else {
                        mRentPriceRange = null;
                    }
                    // A grid pick clears the typed price fields so the grid range is the one that
                    // counts. Clearing fires the price watchers with empty text, and those do not
                    // reset the grid.
                    lowPrice.setText("");
                    highPrice.setText("");
                if(mRentPriceRange!=null){
                    // Reaching here means a non-null mRentPriceRange, which is set only from a
                    // non-null priceRange, so priceRange is not dereferenced as null.
                    if ("0".equals(priceRange.f ) && "0".equals(priceRange.t)) {
                        commListAdapter.removeUISel("租金");
                    }else {
                        commListAdapter.updateUISel("租金");
                    }
                }else {
                    commListAdapter.removeUISel("租金");
                }
            }
        });

        //房型
        mRoomRangeGridView = dropdownView.findViewById(R.id.gv_roomRange);
        // The room grid allows several selections, and any selection containing "不限" clears the
        // room filter.
        mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(),
                mCommonOptions.options.room_range,11f);
        mRoomRangeGridView.setAdapter(mRoomGridAdapter);
        mRoomGridAdapter.updateUI(0);

        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mRoomGridAdapter.updateUI(position);

                // Each selected option contributes only its first character to structure.r, so an
                // option "4+" adds "4".
                List<String> roomRange = mRoomGridAdapter.getSelectedOptions();
                    if(roomRange != null && roomRange.size() > 0) {
                        if(roomRange.contains("不限")) {
                            mStructure = null;
                        }else {
                            ClientSearchParamNew.Structure st = new ClientSearchParamNew.Structure();
                            st.r = new ArrayList<>();
                            for(String s : roomRange) {
                                st.r.add(s.substring(0, 1));
                            }

                            mStructure = st;
                        }
                    } else {
                        mStructure = null;
                    }
                if(mStructure != null ){
                    commListAdapter.updateUISel("房型");
                }else {
                    commListAdapter.removeUISel("房型");
                }
            }
        });

        // Area options are in square metres and are not scaled, unlike rent.
        mAreaGridView =  dropdownView.findViewById(R.id.gv_houseArea);
        mAreaGridAdapter = new RangListAdapter1(getContext(),
                mCommonOptions.options.arch_square_range,"㎡", 11f);
        mAreaGridView.setAdapter(mAreaGridAdapter);
        mAreaGridAdapter.updateUI1(0);

        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mAreaGridAdapter.updateUI1(position);

                Range areaRange = mAreaGridAdapter.getSelectedRange();
                    if(areaRange != null) {
                        if(Integer.parseInt(areaRange.f) == 0 && Integer.parseInt(areaRange.t) == 0) {
                            mArchsqureRange = null;
                        } else {
                            // An upper bound of "0" with a non-zero lower bound is read as
                            // open-ended, so f "100" with t "0" becomes 100 to 999999999.
                            if(Integer.parseInt(areaRange.t) == 0) {
                                areaRange = new Range(areaRange.f, "999999999");
                            }
                            mArchsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(areaRange.f), Integer.parseInt(areaRange.t));
                        }
                    } else {
                        mArchsqureRange = null;
                    }
                    lowArea.setText("");
                    highArea.setText("");
                if(mArchsqureRange!=null){
                    if ("0".equals(areaRange.f) && "0".equals(areaRange.t)) {
                        commListAdapter.removeUISel("面积");
                    }else {
                        commListAdapter.updateUISel("面积");
                    }
                }else {
                    commListAdapter.removeUISel("面积");
                }
            }
        });

        lowPrice = dropdownView.findViewById(R.id.lowPrice);
        highPrice = dropdownView.findViewById(R.id.highPrice);
        lowArea = dropdownView.findViewById(R.id.lowArea);
        highArea = dropdownView.findViewById(R.id.highArea);

        // The filter popup is created non-focusable, so its EditTexts cannot take the keyboard. On
        // finger-up the popup becomes focusable, and after 100 ms the touched field takes focus
        // and asks for the soft keyboard.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i("zhangsan","action="+event.getAction());
                // Acting on ACTION_UP rather than ACTION_DOWN lets a scroll gesture that starts on
                // a field leave focus alone. The listener returns false so the EditText still
                // handles the touch itself.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    commonPopWindow.setFocusable(true);
                    commonPopWindow.update();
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
                return false;
            }
        };

        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.i("zhangsan","hasFocus="+hasFocus);
                if(!hasFocus){
                    commonPopWindow.setFocusable(false);
                    commonPopWindow.update();
                }

            }
        };

        //楼层
        mFloorGrid = dropdownView.findViewById(R.id.gv_floor);
        mMinFloorEdt = dropdownView.findViewById(R.id.edt_min_floor);
        mMaxFloorEdt = dropdownView.findViewById(R.id.edt_max_floor);
        // Floor options are used as given. Unlike area, an upper bound of "0" is not made
        // open-ended here, so only the both-zero "no limit" case is special.
        mFloorListAdapter = new RangListAdapter1(getContext(),
                mCommonOptions.options.floorRange,"层", 11f);
        mFloorGrid.setAdapter(mFloorListAdapter);
        mFloorListAdapter.updateUI1(0);

        mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mFloorListAdapter.updateUI1(position);

                Range floorRange = mFloorListAdapter.getSelectedRange();
                    if(floorRange != null) {
                        // Both bounds parse to zero for the "no limit" option, which clears the
                        // floor filter.
                        if(Integer.parseInt(floorRange.f) == 0 && Integer.parseInt(floorRange.t) == 0) {
                            mFloorRange = null;
                        } else {
                            ClientSearchParamNew.Range range = new ClientSearchParamNew.Range();
                            range.f =Integer.parseInt(floorRange.f);
                            range.t = Integer.parseInt(floorRange.t);
                            mFloorRange = range;

                        }
                    } else {
                        mFloorRange = null;
                    }

                // A grid pick clears the typed floors. Their watchers then see empty text and
                // leave the grid selection alone.
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                if(mFloorRange!=null){
                    if ("0".equals(floorRange.f) && "0".equals(floorRange.t)) {
                        commListAdapter.removeUISel("楼层");
                    }else {
                        commListAdapter.updateUISel("楼层");
                    }
                }else {
                    commListAdapter.removeUISel("楼层");
                }
            }
        });

        // All six range inputs share the same touch listener, which makes the popup focusable on
        // demand.
        lowPrice.setOnTouchListener(onTouchListener);
        highPrice.setOnTouchListener(onTouchListener);
        lowArea.setOnTouchListener(onTouchListener);
        highArea.setOnTouchListener(onTouchListener);
        mMinFloorEdt.setOnTouchListener(onTouchListener);
        mMaxFloorEdt.setOnTouchListener(onTouchListener);

        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a price resets the price grid and drops the grid range, so the typed
                // values replace it when setCommonPrarms runs. The menu mark is removed only once
                // both price fields are empty.
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.reSet();
                    }
                    mRentPriceRange = null;
                    commListAdapter.updateUISel("租金");
                }else {
                    // For example, clearing the low price while the high price still has text
                    // keeps the "租金" menu mark.
                    if(TextUtils.isEmpty(highPrice.getText().toString())){
                        commListAdapter.removeUISel("租金");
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
                    mRentPriceRange = null;
                    commListAdapter.updateUISel("租金");
                }else {
                    if(TextUtils.isEmpty(lowPrice.getText().toString())){
                        commListAdapter.removeUISel("租金");
                    }
                }
            }
        });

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
                }else {
                    if(TextUtils.isEmpty(highArea.getText().toString())){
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
                }else {
                    if(TextUtils.isEmpty(lowArea.getText().toString())){
                        commListAdapter.removeUISel("面积");
                    }
                }
            }
        });

        mMinFloorEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a floor clears the floor grid with updateUI(-1), where price and area use
                // reSet, and drops any grid floor range.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI(-1);
                    }
                    mFloorRange = null;
                    commListAdapter.updateUISel("楼层");
                }else {
                    if(TextUtils.isEmpty(mMaxFloorEdt.getText().toString())){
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
                }else {

                    if(TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                        commListAdapter.removeUISel("楼层");
                    }
                }
            }
        });

        //朝向
        mDirectionGrid = dropdownView.findViewById(R.id.gv_direction);
        // Direction, decoration, usage, level and property type share one pattern: multi-select,
        // where a selection containing "不限" or an empty one stores null, which means no filter.
        mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11f);
        mDirectionGrid.setAdapter(mDirectionListAdapter);
        mDirectionListAdapter.updateUI(0);

        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mDirectionListAdapter.updateUI(position);

                // The adapter's selected list is stored directly as the pending filter rather than
                // copied.
                List<String> directions = mDirectionListAdapter.getSelectedOptions();
                    if(directions != null && directions.size() > 0) {
                        if(directions.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = directions;
                        }
                    } else {
                        mDirection = null;
                    }
                if(mDirection!=null){
                    commListAdapter.updateUISel("朝向");
                }else {
                    commListAdapter.removeUISel("朝向");
                }
            }
        });

        //装修
        mDecorationGrid = dropdownView.findViewById(R.id.gv_decoration);
        mDecorationListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11f);
        mDecorationGrid.setAdapter(mDecorationListAdapter);
        mDecorationListAdapter.updateUI(0);
        mDecorationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mDecorationListAdapter.updateUI(position);

                List<String> decoration = mDecorationListAdapter.getSelectedOptions();
                    if(decoration != null && decoration.size() > 0) {
                        if(decoration.contains("不限")) {
                            mDecorationLevel = null;
                        } else {
                            mDecorationLevel = decoration;
                        }
                    } else {
                        mDecorationLevel = null;
                    }
                    if(mDecorationLevel!=null){
                        commListAdapter.updateUISel("装修");
                    }else {
                        commListAdapter.removeUISel("装修");
                    }
            }
        });



        //客户阶段
        mClientStageGrid = dropdownView.findViewById(R.id.gv_client_stage);
        tv_client_stage = dropdownView.findViewById(R.id.tv_client_stage);
        // The stage title stays visible either way, but without client_stage options the grid is
        // hidden and no stage adapter is created.
        if(mCommonOptions.options.client_stage!=null){
            tv_client_stage.setVisibility(View.VISIBLE);
            mClientStageGrid.setVisibility(View.VISIBLE);
            mClientStageListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.client_stage, 11f);
            mClientStageGrid.setAdapter(mClientStageListAdapter);
            mClientStageListAdapter.updateUI1(0);

        }else {
            tv_client_stage.setVisibility(View.VISIBLE);
            mClientStageGrid.setVisibility(View.GONE);
        }
        // The handler uses the stage adapter, which exists only when client_stage options are
        // present. Without them the grid is hidden, so no tap reaches this handler.
        mClientStageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mClientStageListAdapter.updateUI1(position);
                String clientStage = mClientStageListAdapter.getSelectedOption();
                    if("不限".equals(clientStage)) {
                        mClientStage = null;
                    } else {
                        mClientStage = clientStage;
                    }
                if(mClientStage!=null){
                    commListAdapter.updateUISel("客户阶段");
                }else {
                    commListAdapter.removeUISel("客户阶段");
                }
            }
        });

        //用途
        mUsageGrid = dropdownView.findViewById(R.id.gv_usage);
        mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.purpose, 11f);
        mUsageGrid.setAdapter(mUsageListAdapter);
        mUsageListAdapter.updateUI(0);

        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mUsageListAdapter.updateUI(position);
                List<String> clientPurpose = mUsageListAdapter.getSelectedOptions();
                    if(clientPurpose != null && clientPurpose.size() > 0) {
                        if(clientPurpose.contains("不限")) {
                            mClientPurpose = null;
                        } else {
                            mClientPurpose = clientPurpose;
                        }
                    } else {
                        mClientPurpose = null;
                    }
                if(mClientPurpose!=null){
                    commListAdapter.updateUISel("用途");
                }else {
                    commListAdapter.removeUISel("用途");
                }
            }
        });

        //客源等级
        mLevelGrid = dropdownView.findViewById(R.id.gv_level);
        mLevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.clientLevel, 11f);
        mLevelGrid.setAdapter(mLevelListAdapter);
        mLevelListAdapter.updateUI(0);
        mLevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mLevelListAdapter.updateUI(position);

                List<String> selectedOptions = mLevelListAdapter.getSelectedOptions();
                    if(selectedOptions != null && selectedOptions.size() > 0) {
                        if(selectedOptions.contains("不限")) {
                            mClientLevel = null;
                        } else {
                            mClientLevel = selectedOptions;
                        }
                    } else {
                        mClientLevel = null;
                    }
                if(mClientLevel!=null){
                    commListAdapter.updateUISel("等级");
                }else {
                    commListAdapter.removeUISel("等级");
                }
            }
        });

        //物业类型
        mTypeGrid = dropdownView.findViewById(R.id.gv_type);
        mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.ac_community_type, 11f);
        mTypeGrid.setAdapter(mTypeListAdapter);
        mTypeListAdapter.updateUI(0);
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                hideInputSoft(view);
                mTypeListAdapter.updateUI(pos);
                List<String> selectedOptions = mTypeListAdapter.getSelectedOptions();
                    if(selectedOptions != null && selectedOptions.size() > 0) {
                        if(selectedOptions.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = selectedOptions;
                        }
                    } else {
                        mCommunityType = null;
                    }
                if(mCommunityType!=null){
                    commListAdapter.updateUISel("物业类型");
                }else {
                    commListAdapter.removeUISel("物业类型");
                }
            }
        });
        //状态
        mStatusGrid = dropdownView.findViewById(R.id.gv_status);
        mStatusListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.clientStatus, 11f);
        mStatusGrid.setAdapter(mStatusListAdapter);
        // Preselects "流通" to match the status default set in init, and marks the status menu
        // entry. If the options lack "流通", indexOf gives -1.
        int position = mCommonOptions.options.clientStatus.indexOf("流通");
        mStatusListAdapter.updateUI(position);
        commListAdapter.updateUISel("状态");

        mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mStatusListAdapter.updateUI(position);
                // The handler calls size on the returned list, so getSelectedOptions must return a
                // non-null list. A selection containing "不限" clears the status filter.
                mClientStatusUpgrade = mStatusListAdapter.getSelectedOptions();
                if(mClientStatusUpgrade.size() > 0 && mClientStatusUpgrade.contains("不限")) {
                    mClientStatusUpgrade = null;
                }
                if(mClientStatusUpgrade!=null){
                    commListAdapter.updateUISel("状态");
                }else {
                    commListAdapter.removeUISel("状态");
                }
                }
        });

        // The collected checkbox feeds mCollect, which setCommonPrarms copies to my_client. It is
        // also checked from the "from" arguments further down.
        CheckBox cb_collected = dropdownView.findViewById(R.id.cb_collected);
        cb_collected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideInputSoft(buttonView);
                if(isChecked) {
                    mCollect = true;
                    commListAdapter.updateUISel("客源本");
                }else {
                    mCollect = false;
                    commListAdapter.removeUISel("客源本");
                }
            }
        });

        TextView txtValue = dropdownView.findViewById(R.id.txt_date_type);
        txtValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputSoft(view);
                if(mCommonOptions != null) {
                    mValuePairDialog.setTitle("日期类型");
                    // Choice mode 2 is passed to the value-pair dialog for both the date type and
                    // the department type. The pick is then handled in registerEvents by view id.
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(mCommonOptions.options.clientDateType, view);
                }
            }
        });
        TextView txtStart = dropdownView.findViewById(R.id.txt_date_start);
        TextView txtEnd = dropdownView.findViewById(R.id.txt_date_end);
        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputSoft(view);
                // A start or end date can only be picked after a date type is chosen.
                if(mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(Type.YEAR_MONTH_DAY, new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Dates are formatted as "yyyy-MM-dd", so the string comparison in
                        // setCommonPrarms orders them by date.
                        final String dataStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        txtStart.setText(dataStr);
                        mStartAt = dataStr;
                        commListAdapter.updateUISel("日期");
                    }
                });
            }
        });
        txtEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputSoft(view);
                if(mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(Type.YEAR_MONTH_DAY, new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String dataStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        txtEnd.setText(dataStr);
                        mEndAt = dataStr;
                        commListAdapter.updateUISel("日期");
                    }
                });
            }
        });

        //最新创建
        mClientZxlrGrid = dropdownView.findViewById(R.id.gv_zxlu);
        // Without latest_entry options no adapter is attached, so the grid stays empty.
        if(mCommonOptions.options.latest_entry!=null){
            mClientZxlrListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.latest_entry, 11f);
            mClientZxlrGrid.setAdapter(mClientZxlrListAdapter);
            mClientZxlrListAdapter.updateUI1(0);
        }

        mClientZxlrGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mClientZxlrListAdapter.updateUI1(position);
                String clientZxlr = mClientZxlrListAdapter.getSelectedOption();
                    if("不限".equals(clientZxlr)) {
                        mClientZxlr = null;
                    } else {
                        mClientZxlr = clientZxlr;
                    }
                if(mClientZxlr!=null){
                    commListAdapter.updateUISel("最新创建");
                }else {
                    commListAdapter.removeUISel("最新创建");
                }
            }
        });
        //合作人
        CheckBox cb_yes=  dropdownView.findViewById(R.id.cb_yes);
        cb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideInputSoft(buttonView);
                if(isChecked) {
                    jointPeople = true;
                    commListAdapter.updateUISel("合作人");
                }else {
                    jointPeople = false;
                    commListAdapter.removeUISel("合作人");
                }
            }
        });
        // The shared-client checkbox and its title are shown only when client sharing is enabled,
        // matching the menu entry added above.
        CheckBox cb_joint = dropdownView.findViewById(R.id.cb_joint);
        //仅在开启客源共享时显示
        if((mCommonOptions!=null&&mCommonOptions.client!=null&&mCommonOptions.client.c_share_all)){
            txtHzkh.setVisibility(View.VISIBLE);
            cb_joint.setVisibility(View.VISIBLE);
        }else {
            txtHzkh.setVisibility(View.GONE);
            cb_joint.setVisibility(View.GONE);
        }
        cb_joint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideInputSoft(buttonView);
                if(isChecked) {
                    jointClient = true;
                    commListAdapter.updateUISel("合作客户");
                }else {
                    jointClient = false;
                    commListAdapter.removeUISel("合作客户");
                }
            }
        });
        // The public/private grid lists "不限" first, then one entry per public tag with the tag's
        // name and id. Without tags the grid and its title are hidden and no adapter is created.
        mClientGrid = dropdownView.findViewById(R.id.gv_client);
        if(mCommonOptions.publicTags!=null&&mCommonOptions.publicTags.size()>0){
            txtGsk.setVisibility(View.VISIBLE);
            mClientGrid.setVisibility(View.VISIBLE);
            List<BaseObject> objects =new ArrayList<>();
            objects.add(new BaseObject(1,"不限","不限"));
            for (BaseClient clientInfo:mCommonOptions.publicTags){
                BaseObject baseObj = new BaseObject();
                baseObj.name = clientInfo.name;
                baseObj.alias = clientInfo.id;
                objects.add(baseObj);
            }
            mClientListAdapter = new ObjectMutiListAdapter2s(getContext(), objects, 11f);
        }else {
            txtGsk.setVisibility(View.GONE);
            mClientGrid.setVisibility(View.GONE);
        }
        mClientGrid.setAdapter(mClientListAdapter);
        if(mClientListAdapter != null) {
            // Index 1 is the first real tag after "不限", and the menu entry is marked as selected.
            mClientListAdapter.updateUI(1);
        }
        commListAdapter.updateUISel("公/私客");
        mClientGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputSoft(view);
                mClientListAdapter.updateUI(position);
                List<String> clientUpgrade = mClientListAdapter.getSlect();
                    if(clientUpgrade != null && clientUpgrade.size() > 0) {
                        if(clientUpgrade.contains("不限")) {
                            mClientUpgrade = null;
                        } else {
                            mClientUpgrade = clientUpgrade;
                        }
                    } else {
                        mClientUpgrade = null;
                    }
                if(mClientUpgrade!=null){
                    commListAdapter.updateUISel("公/私客");
                }else {
                    commListAdapter.removeUISel("公/私客");
                }
            }
        });

        departmentType = dropdownView.findViewById(R.id.persontype);
        mOrgTxt = dropdownView.findViewById(R.id.txt_org);
        mAgentTxt = dropdownView.findViewById(R.id.txt_agent);

        // Fills the org and agent labels from the permission defaults. The agent label shows the
        // current user only for an agent-only view.
        if(clientPermission!=null&&clientPermission.list!=null&&clientPermission.list.view_org!=null){
            mOrgTxt.setText(clientPermission.list.view_org.org_name);
            mAgentTxt.setText(clientPermission.list.view_org.if_agent?userInfo.getName(): null);
        }


        mOrgTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                Intent intent = new Intent(getContext(),DepartmentActivity.class);
                startActivityForResult(intent,2);

            }
        });

        mAgentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                // The agent picker is unavailable until permissions have loaded.
                if(clientPermission==null){
                    return;
                }
                Intent intent = new Intent(getContext(),DepartmentAgentActivity.class);
                // The org scope is copied into a new ArrayList for the Intent. After reset it is
                // null and no "org_id" extra is sent.
                if(orgIdForAgent!=null){
                    ArrayList<String> orgs=new ArrayList<>();
                    orgs.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id",orgs);
                }
                intent.putExtra("if_company",ifCompany);
                startActivityForResult(intent,3);

            }
        });

        commListAdapter.updateUISel("部门");
        // The list is cleared before refilling because the popup can be rebuilt and typeObjects is
        // a field.
        typeObjects.clear();
        BaseObject object = new BaseObject(1, "维护人", "维护人");
        BaseObject object1 = new BaseObject(2, "原维护人", "原维护人");
        BaseObject object2 = new BaseObject(3, "创建人", "创建人");
        departmentType.setText("维护人");
        typeObjects.add(object);
        typeObjects.add(object1);
        typeObjects.add(object2);
        departmentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);

                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(typeObjects, departmentType);
            }
        });

        //合作根据arguments判断
        if(getArguments()!=null){
            // From values 4 and 11 pre-check "客源本", and 111 pre-checks "合作客户". setChecked fires
            // the listeners above, which set the flags and menu marks. initOptions applies the
            // same values to the request.
            if(getArguments().getInt("from",0)==4||getArguments().getInt("from",0)==11){
                cb_collected.setChecked(true);
            }
            if(getArguments().getInt("from",0)==111){
                cb_joint.setChecked(true);
            }
        }

        dropdownView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                commonPopWindow.dismiss();
            }
        });

        // Dismissing the filter popup resets the arrow icons on both the rent and room tabs.
        commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every pending filter in the popup to "no limit", including status and
                // public/private, which init had defaulted. It then copies the cleared state into
                // mSearchParam without refreshing, so the list changes only on the next refresh or
                // confirm.
                hideInputSoft(v);
                //租金
                mPriceGridAdapter.updateUI1(0);
                lowPrice.setText("");
                highPrice.setText("");
                mRentPriceRange = null;
                commListAdapter.removeUISel("租金");
                //房型
                if(mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI(0);
                }
                mStructure = null;
                commListAdapter.removeUISel("房型");

                //面积
                mAreaGridAdapter.updateUI1(0);
                lowArea.setText("");
                highArea.setText("");
                mArchsqureRange = null;
                commListAdapter.removeUISel("面积");
                //部门
                mAgentId = null;
                // After reset, the agent picker receives if_company true and no org ids. The
                // department menu entry stays marked.
                ifCompany = true;
                mOrgTxt.setText(null);
                mAgentTxt.setText(null);
                mOrgIds = null;
                orgIdForAgent=null;
                commListAdapter.updateUISel("部门");
                //维护人/创建人/原维护人
                mDepartmentType = "维护人";
                departmentType.setText("维护人");
                //日期
                mDateType = null;
                mStartAt = null;
                mEndAt = null;

                commListAdapter.removeUISel("日期");
                //装修
                mDecorationLevel = null;
                commListAdapter.removeUISel("装修");
                //客户阶段
                mClientStage = null;
                commListAdapter.removeUISel("客户阶段");
                //最新创建
                mClientZxlr = null;
                commListAdapter.removeUISel("最新创建");
                //朝向
                mDirection = null;
                commListAdapter.removeUISel("朝向");
                //等级
                mClientLevel = null;
                commListAdapter.removeUISel("等级");
                //用途
                mClientPurpose = null;
                commListAdapter.removeUISel("用途");
                //状态
                mClientStatusUpgrade = null;
                // Reset leaves status with no filter and selects its grid's first option, not
                // "流通", so the init default is not restored.
                commListAdapter.removeUISel("状态");
                //公私客
                mClientUpgrade = null;
                commListAdapter.removeUISel("公/私客");
                //物业类型
                mCommunityType = null;
                commListAdapter.removeUISel("物业类型");
                //楼层
                mFloorRange = null;
                commListAdapter.removeUISel("楼层");
                if(mDecorationListAdapter != null) {
                    mDecorationListAdapter.updateUI(0);
                }
                if(mDirectionListAdapter != null) {
                    mDirectionListAdapter.updateUI(0);
                }
                if(mLevelListAdapter != null) {
                    mLevelListAdapter.updateUI(0);
                }
                if(mUsageListAdapter != null) {
                    mUsageListAdapter.updateUI(0);
                }
                // Each grid returns to its first option, the same start state the grids had when
                // built, except status and public/private, which started elsewhere.
                if(mStatusListAdapter != null) {
                    mStatusListAdapter.updateUI(0);
                }
                if(mClientListAdapter != null) {
                    mClientListAdapter.updateUI(0);
                }
                if(mTypeListAdapter != null) {
                    mTypeListAdapter.updateUI(0);
                }
                if(mFloorListAdapter != null) {
                    mFloorListAdapter.updateUI1(0);
                }
                if(mClientStageListAdapter != null) {
                    mClientStageListAdapter.updateUI1(0);
                }
                if(mClientZxlrListAdapter != null) {
                    mClientZxlrListAdapter.updateUI1(0);
                }

                txtValue.setText("日期类型");
                txtStart.setText(null);
                txtEnd.setText(null);
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                cb_yes.setChecked(false);
                commListAdapter.removeUISel("合作人");
                cb_joint.setChecked(false);
                commListAdapter.removeUISel("合作客户");
                cb_collected.setChecked(false);
                commListAdapter.removeUISel("客源本");
                // The return value is ignored. With dates and typed ranges cleared just above,
                // validation has nothing left to reject.
                setCommonPrarms();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                    // The popup closes and the list reloads only when validation passes. On
                    // failure a toast explains why and the popup stays open for correction.
                    if(setCommonPrarms()){
                        binding.refreshLayout.refresh();
                        commonPopWindow.dismiss();
                    }
            }
        });

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set on the popup window.
        commonPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        commonPopWindow.setOutsideTouchable(false);
        // A non-focusable popup that is not outside-touchable lets touches outside reach the
        // activity, so the tabs stay usable. The range inputs switch focusability on demand.
        commonPopWindow.setFocusable(false);

        // Input method mode and adjust-resize let the keyboard resize the content when a range
        // field is edited.
        commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        LogUtil.i("zhangsan","showing="+commonPopWindow.isShowing());
        commonPopWindow.showAsDropDown(view);
        //打开后滚动到触发的筛选项
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The section scroll runs 200 ms after showing, so the views have been laid out
                // and getTop returns real positions. The branch is chosen by indexLx: rent for 1,
                // rooms for 2, dates for 3.
                if(indexLx == 1) {
                    commListAdapter.updateUIS("租金");
                    scrollView.smoothScrollTo(0,txtPrice.getTop());
                } else if(indexLx == 2) {
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0,txtFangxing.getTop());
                } else if(indexLx == 3) {
                    commListAdapter.updateUIS("日期");
                    scrollView.smoothScrollTo(0,txtDate.getTop());
                }
            }
        },200);
    }

    //取消popwindow的焦点
    private void setFocusFalse() {
        if (commonPopWindow != null) {
            LogUtil.i("zhangsan","isFocusale="+commonPopWindow.isFocusable());
            if (commonPopWindow.isFocusable()) {
                commonPopWindow.setFocusable(false);
                commonPopWindow.update();
            }
        }
    }


    /**
     * Copies every pending filter from the popup into mSearchParam in one pass and validates it.
     * Grid ranges are copied before complete typed values replace them. A false return leaves the
     * fields copied before the failed check in place.
     */
    private boolean setCommonPrarms() {

        mSearchParam.rentPriceRange = mRentPriceRange;
        mSearchParam.structure = mStructure;
        mSearchParam.archsqureRange = mArchsqureRange;

        // With low "1000" and high "" this stops with the incomplete-range toast. With "1000" and
        // "3000", rentPriceRange becomes 1000 to 3000 and the grid range is replaced.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) ||
                !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim()) ||
                    TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if(Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.rentPriceRange = new ClientSearchParamNew.Range(Integer.parseInt(lowPrice.getText().toString().trim()) , Integer.parseInt(highPrice.getText().toString().trim()));


        }



        if(!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }

            if(Integer.parseInt(lowArea.getText().toString().trim()) < 10) {
                AlertToast("最小面积必须大于等于10");
                return false;
            }

            if(Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }

            mSearchParam.archsqureRange = new ClientSearchParamNew.Range(Integer.parseInt(lowArea.getText().toString().trim()),Integer.parseInt(highArea.getText().toString().trim()));
        }

        mSearchParam.department_type = mDepartmentType;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;

        mSearchParam.my_client= mCollect;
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
        mSearchParam.floorRange = mFloorRange;

        // The date rules match setMorePrarms. For instance, a chosen type with only a start date
        // fails on the one-date check.
        if(mSearchParam.dateType != null && mSearchParam.startAt == null && mSearchParam.endAt == null){
            AlertToast("请选择开始日期和结束日期");
            return false;
        }

        if(mSearchParam.startAt != null && mSearchParam.endAt == null ||
                (mSearchParam.startAt == null && mSearchParam.endAt != null)){
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }

        // The first clause leaves exactly the case where both dates are set, so
        // compareToIgnoreCase never gets a null end here.
        if(mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        String mMinFloor = mMinFloorEdt.getText().toString().trim();
        String mMaxFloor = mMaxFloorEdt.getText().toString().trim();
        if(!TextUtils.isEmpty(mMinFloor) || !TextUtils.isEmpty(mMaxFloor)) {
            if (TextUtils.isEmpty(mMinFloor) || TextUtils.isEmpty(mMaxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            if (Integer.parseInt(mMaxFloor) < Integer.parseInt(mMinFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }

            mSearchParam.floorRange = new ClientSearchParamNew.Range(Integer.parseInt(mMinFloor), Integer.parseInt(mMaxFloor));

        }

        return true;
    }

    /**
     * Builds the sort popup once. Its four grids act as one single choice: picking in one clears
     * the other three, stores the pick's key as order and its value as direction_x, then closes
     * the popup and reloads.
     */
    private void showPaixuPopWindow(View v) {
        if(pxPopWindow == null) {
            pxPopWindow = new PopupWindow(getContext());
            View inflate = View.inflate(getContext(), R.layout.client_filter_px, null);
            pxPopWindow.setContentView(inflate);
            mrpxGrid = inflate.findViewById(R.id.gv_mrpx);
            gjsjGrid = inflate.findViewById(R.id.gv_gjsj);
            lrsjGrid = inflate.findViewById(R.id.gv_lrsj);
            dksjzdGrid = inflate.findViewById(R.id.gv_dksj);

            // Without new_client_order the grids get no adapters and stay empty, so their click
            // handlers cannot fire.
            if(mCommonOptions.new_client_order!=null){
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mrpxAdapter.updateUI(position);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(-1);
                    dksjzdAdapter.updateUI(-1);
                    // The order and direction_x fields are written to mSearchParam immediately,
                    // not through a confirm step.
                    mSearchParam.order = mrpxAdapter.getSelet().key;
                    mSearchParam.direction_x = mrpxAdapter.getSelet().value;
                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();
                }
            });

            gjsjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(position);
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(position);
                    dksjzdAdapter.updateUI(-1);
                    mSearchParam.order = lrsjAdapter.getSelet().key;
                    mSearchParam.direction_x = lrsjAdapter.getSelet().value;
                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();
                }
            });

            dksjzdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mrpxAdapter.updateUI(-1);
                    gjsjAdapter.updateUI(-1);
                    lrsjAdapter.updateUI(-1);
                    dksjzdAdapter.updateUI(position);
                    mSearchParam.order = dksjzdAdapter.getSelet().key;
                    mSearchParam.direction_x = dksjzdAdapter.getSelet().value;
                    pxPopWindow.dismiss();
                    binding.refreshLayout.refresh();
                }
            });
            inflate.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pxPopWindow.dismiss();
                }
            });

            // Dismissing turns the sort tab's text black and its arrow down, whatever sort is
            // chosen.
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                }
            });
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Unlike the other two popups, this one is focusable and outside-touchable, so an
            // outside tap dismisses it.
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(v);
    }

    /**
     * Builds the area popup once. Each list gets a "no limit" header view, so an adapter item is
     * at position minus one. A district tap loads its businesses, business taps toggle ids, and
     * confirm copies them into mSearchParam and reloads.
     */
    private void showQuyuPopWindow(View v) {

        if(quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View quyuView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(quyuView);
            mDistrictList = quyuView.findViewById(R.id.list_district);
            mBusinessList = quyuView.findViewById(R.id.list_business);
            mCommunityList = quyuView.findViewById(R.id.list_community);
            // Tapping a district hides the community list. Position 0, the header, clears both
            // district and business filters and hides the business list.
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // For the header, getChildAt(0) is the header view only while the list is
                    // scrolled to its top.
                    if (position == 0) {
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        ((TextView)mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView)mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        if(mDistrictID == null) {
                            mDistrictID = new ArrayList<>();
                        }

                        // Only one district is kept at a time: the list is cleared before the new
                        // id is added.
                        mDistrictID.clear();
                        mDistrictID.add(mDistrictAdapter.getItem(position - 1).getId() + "");
                        ((TextView)mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                        ((TextView)mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));
                        mDistrictAdapter.updateUI(position - 1);
                        District district = mDistrictAdapter.getItem(position - 1);
                        // The business list becomes visible only when its request succeeds.
                        getBusinessList(district.getId());
                    }
                }
            });

            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The header clears every business id. Any other row toggles its id in or out,
                    // so several businesses can be chosen within a district.
                    if (position == 0) {
                        //若点【不限】，把其它点位去掉
                        mCommunityList.setVisibility(View.INVISIBLE);
                        mBussinessID = null;
                        ((TextView)mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        //会有多选
                        if(mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String businessId = mBusinessAdapter.getItem(position - 1).getId() + "";
                        // Taps toggle, so a second tap on the same business removes its id.
                        if(mBussinessID.contains(businessId)){
                            mBussinessID.remove(businessId);
                        }else {
                            mBussinessID.add(businessId);
                        }
                        ((TextView)mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));

                        mBusinessAdapter.updateUI(position - 1);
                    }
                }
            });
            TextView txtConfirm = (TextView) quyuView.findViewById(R.id.txt_confirm);
            areaReset = (TextView) quyuView.findViewById(R.id.txt_reset);
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm copies the area lists into mSearchParam and reloads.
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });

            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears the area filter and pushes the cleared state into mSearchParam,
                    // but does not reload.
                    mDistrictID = null;
                    mBussinessID = null;
                    if(mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // The business adapter's marks are not cleared here. The business list is
                    // hidden, and the next district tap loads fresh data.
                    setCommunityPrarms();

                    AlertToast("已重置条件");
                }
            });
            AbsListView.LayoutParams matchParent = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

            int padding = DisplayUtil.dip2px(getContext(), 10);
            int bigPadding = DisplayUtil.dip2px(getContext(),15);
            // The same no-limit string is used for all three header rows. Padding converts 10 and
            // 15 dp to pixels.
            String noLimit = getString(R.string.no_limit);
            TextView districtTextView = new TextView(getContext());
            districtTextView.setGravity(Gravity.CENTER);
            districtTextView.setLayoutParams(matchParent);
            districtTextView.setBackgroundResource(R.color.wb_xxfont);
            districtTextView.setTextSize(14);
            districtTextView.setTextColor(getResources().getColor(R.color.textc));
            districtTextView.setPadding(0, padding, 0, padding);
            districtTextView.setText(noLimit);

            TextView businessTextView = new TextView(getContext());
            businessTextView.setGravity(Gravity.LEFT);
            businessTextView.setLayoutParams(matchParent);
            businessTextView.setBackgroundResource(R.color.white);
            businessTextView.setTextSize(14);
            businessTextView.setTextColor(getResources().getColor(R.color.textc));
            businessTextView.setPadding(bigPadding, padding, 0, padding);
            businessTextView.setText(noLimit);

            TextView communityTextView = new TextView(getContext());
            communityTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            communityTextView.setLayoutParams(matchParent);
            communityTextView.setBackgroundResource(R.color.white);
            communityTextView.setTextSize(14);
            communityTextView.setTextColor(getResources().getColor(R.color.txtcolor));
            communityTextView.setPadding(padding, padding, 0, padding);
            communityTextView.setText(noLimit);

            // With a header added, each list's adapter positions are offset by one, which is why
            // the handlers above subtract one.
            mDistrictList.addHeaderView(districtTextView);
            mBusinessList.addHeaderView(businessTextView);
            mCommunityList.addHeaderView(communityTextView);

            // The districts are fetched only when none are held. The adapter is attached when they
            // arrive.
            if(mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }

            quyuView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    quyuPopWindow.dismiss();
                }
            });

            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    // Closing the popup colours the area tab by whether a district or business is
                    // pending, using the label update in checkCommunityInput.
                    if(checkCommunityInput()) {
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
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Non-focusable and not outside-touchable, like the filter popup, so tapping the area
            // tab again reaches its toggle.
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);

            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        quyuPopWindow.showAsDropDown(v);
    }

    /**
     * Loads the district list for the stored city. On HTTP 200 it creates the adapter the first
     * time and replaces its data afterwards. Other codes are ignored without a toast.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", this.getContext(), "");
        int cityId = PreferenceUtils.readIntConfig("cityid", this.getContext(), 159);
        mCommonRequest.getDistrictList(cityId + "", token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> httpResponse) {
                // Assumes a 200 reply carries a result. The list is read twice, once for
                // mDistricts and once for the adapter.
                if(httpResponse.response.code() == 200) {
                    mDistricts = httpResponse.result.getDistrictList();
                    if(mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), httpResponse.result.getDistrictList());
                        mDistrictList.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDataSource(httpResponse.result.getDistrictList());
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows the exception's own message rather than the shared
                // network-error string.
                AlertToast(e.getMessage());
            }
        });
    }

    /**
     * Loads the business areas of one district. On success it shows the business list, creating
     * its adapter the first time and replacing the data afterwards.
     */
    private void getBusinessList(int districtId) {
        String token = PreferenceUtils.readStrConfig("token", this.getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                if(httpResponse.response.code() == 200) {
                    // Showing the list before the data is replaced means the user may briefly see
                    // the previous district's businesses.
                    mBusinessList.setVisibility(View.VISIBLE);
                    if(mBusinessAdapter == null) {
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

    /**
     * Opens a date picker from the host activity's support fragment manager. It is bounded from 70
     * years before now to 10 years after now and starts on the current time.
     */
    private void showTimePicker(Type type, OnDateSetListener onDateSetListener) {
        Calendar beginCalendar = Calendar.getInstance();//取得当前时间的年月日 时分秒
        // Both bounds are computed from the current time at each call, so the range moves with the
        // date.
        beginCalendar.add(Calendar.YEAR, -70);

        Calendar endCalendar = Calendar.getInstance();//取得当前时间的年月日 时分秒
        endCalendar.add(Calendar.YEAR, 10);

        new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(beginCalendar.getTimeInMillis())
                .setMaxMillseconds(endCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Loads the common options, saves them to preferences and applies the "from" arguments to both
     * the request and the pending flags, then runs the first search. A failed or non-200 reply
     * only ends the refresh indicator and shows a toast.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        final int cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159);

        mCommonRequest.getCommonOption2s(cityId + "", token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                if(httpResponse.response.code() == 200 && httpResponse.result != null) {
                    if(getContext() != null) {
                        // The save is skipped when the fragment has no context, but the options
                        // are still used in memory.
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, getContext());
                    }
                    mCommonOptions = httpResponse.result;


                    // The flags are written into mSearchParam directly because the filter popup,
                    // whose checkboxes would normally set them, may not exist yet.
                    if (getArguments() != null) {
                        if (getArguments().getInt("from", 0) == 4 || getArguments().getInt("from", 0) == 11) {
                            mSearchParam.my_client = true;
                            mCollect = true;
                        }

                        if (getArguments().getInt("from", 0) == 111) {
                            mSearchParam.sharers = true;
                            jointClient = true;
                        }
                    }

                    // Only the search step needs an attached activity. The options above have
                    // already been stored.
                    if(getActivity() == null) {
                        return;
                    }

                    //加载客源（默认加载“求租”）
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
     * Sends mSearchParam for page mPage and merges the reply into mClientList. On page 1 it
     * replaces the list, otherwise it appends. It also sets mTotalPage, toggles the empty view and
     * saves the merged list as the offline cache. show controls only the found-count toast.
     */
    private void search(final boolean show) {
        // The blocking loading dialog appears only for page 1, and only when the refresh layout's
        // state is not 2.
        if( binding.refreshLayout.getState() != 2 && mPage == 1) {
            LoadingDialog.showLoadingDialog(getActivity());
        }

        // In single-select mode _new_source is set to "1" and left set on mSearchParam for every
        // later request.
        if(!TextUtils.isEmpty(isSelectedSingle)){
            mSearchParam._new_source = "1";
        }
        mClientRequest.getClientListNew(mPage, mSearchParam, GetClientListResult.class, new OkHttpCallback<GetClientListResult>() {
            @Override
            public void onResponse(HttpResponse<GetClientListResult> httpResponse) {
                // The dialog and, while the fragment is still added, the pull-to-refresh indicator
                // are closed first, so neither stays on screen after a failed or rejected reply.
                LoadingDialog.dismissLoadingDialog();
                if (getActivity() == null || !isAdded()) return;
                binding.refreshLayout.refreshFinish();
                if(httpResponse == null || httpResponse.response == null) {
                    AlertToast(R.string.network_error);
                    return;
                } else if(!OkHttpUtil.checkCode(httpResponse.result,getContext())) {
                    return;
                }else if(httpResponse.response.code() == 200) {
                    // The page count comes from pagination.totalPages. When meta is missing,
                    // mTotalPage is set to mPage so no further page is requested.
                    if(httpResponse.result.meta != null) {
                        mTotalPage = httpResponse.result.meta.pagination.totalPages;
                        // The total is toasted only for user-driven reloads with a non-zero count,
                        // outside single-select mode. A total of 25 shows "已为您找到25个客源".
                        if(show && httpResponse.result.meta.pagination.total > 0&&TextUtils.isEmpty(isSelectedSingle)) {
                            AlertHouseNumToast("已为您找到" + httpResponse.result.meta.pagination.total + "个客源");
                        }
                    } else {
                        mTotalPage = mPage;
                    }
                    // Page 1 takes the server's list object itself. Later pages are appended to
                    // it, so the adapter and mClientList share one growing list.
                    if(mPage == 1) {
                        mClientList = httpResponse.result.clientList;
                    } else {
                        mClientList.addAll(httpResponse.result.clientList);
                    }


                    // An empty result shows the empty view and returns before the adapter update
                    // and the cache write. The list is hidden and the previous cache is kept.
                    if(mClientList == null || mClientList.size() == 0) {
                        binding.empty.setVisibility(View.VISIBLE);

                        binding.list.setVisibility(View.GONE);

                        binding.refreshLayout.setRefreshView(binding.empty);
                        return;
                    } else {
                        binding.empty.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshView(binding.list);
                    }

                    // The adapter is built on the first non-empty result with the same
                    // single-select and index settings as getCachedClients. After that only its
                    // data source is replaced.
                    if(mListAdapter == null) {
                        mListAdapter = new ClientListAdapterN(getContext(), mClientList, mCategory);
                        if(!TextUtils.isEmpty(isSelectedSingle)){
                            mListAdapter.setSingle(isSelectedSingle);
                        }
                        if(!TextUtils.isEmpty(index)){
                            mListAdapter.setIndex(index);
                        }
                        mListAdapter.setEventCallBack(RentClientFragmentN.this);
                        binding.list.setAdapter(mListAdapter);
                    } else {
                        mListAdapter.setDataSource(mClientList);
                    }
                    // Every page loaded so far is saved, so the cache grows with paging and
                    // getCachedClients restores all of it.
                    GetClientListResult clientListResult = new GetClientListResult();
                    clientListResult.clientList = mClientList;
                    PreferenceUtils.writeStrConfig("rent_client_cache", GsonUtil.objectToJson(clientListResult),getContext());

                } else {
                    // A non-200 reply removes the list footer and shows the shared network-error
                    // toast.
                    binding.list.removefooterView();
                    AlertToast(R.string.network_error);
                }
            }

            // On failure the footer and refresh indicator are ended first, then the dialog is
            // dismissed, unless the fragment has already been detached.
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null || !isAdded()) return;
                binding.list.removefooterView();
                binding.refreshLayout.refreshFinish();
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Row callback: position indexes mClientList, which matches the adapter's rows because both
     * use the same list.
     */
    @Override
    public void ddh(int position,int tag) {
        getMobilesC(mClientList.get(position));
    }

    /**
     * Opens the follow-up window only for clients whose if_trace is set, otherwise it shows the
     * server's if_trace_message. Without loaded options the tap only starts loading them, and the
     * user taps again.
     */
    @Override
    public void xgj(int position, int tag) {
        mClientInfo = mClientList.get(position);
        // The clicked client is stored in mClientInfo before the checks, so it stays set even when
        // the window is not shown.
        if(!mClientInfo.if_trace) {
            AlertToastCenter(mClientInfo.if_trace_message);
            return;
        }

        if(mCommonOptions == null) {
            getOption();
            return;
        }

        showTrackWindow(mCommonOptions);
    }

    /**
     * Stores the clicked client and opens the appointment window. As with xgj, a tap without
     * loaded options only starts loading them.
     */
    @Override
    public void ldk(int position, int tag) {
        mClientInfo = mClientList.get(position);
        if(mCommonOptions == null) {
            getOption();
            return;
        }
        showAppointWindow(mCommonOptions);
    }

}
