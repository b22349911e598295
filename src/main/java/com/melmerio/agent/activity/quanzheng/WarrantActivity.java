/*
 * Shows a paged, filterable list of transfer records, each with an agreement number, status,
 * owner, client, transfer type, handler and creation time. init builds a three-tab drop-down menu
 * around the list and fetches the option lists that fill it. The first window focus starts a
 * pull-to-refresh. The first successful refresh loads organisation permissions, which set up the
 * department and agent controls and the default org scope and then load page 1. Later refreshes
 * reload page 1, and load-more appends the next page. Every filter handler writes into one shared
 * WarrantSearchParam, which is sent with each list request. Tapping a row opens a detail screen,
 * and a result code of 1 from it triggers a refresh.
 */
package com.melmerio.agent.activity.quanzheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.GetWarrantResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.WarrantSearchParam;
import com.melmerio.agent.entity.WarrantSettingBean;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.WarrantRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * One instance handles taps on both filter lists, clicks in the "more" panel, and choices from the
 * selector dialog, so each handler branches on a tag or a view id.
 */
public class WarrantActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, ValuePairSelectorDialog.OnSelectListener {

    /**
     * Request codes matched in onActivityResult. The detail screen uses 0, and the agent branch
     * there matches the literal 2, which equals RESULT_FOR_AGENT.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;

    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    /**
     * Tab order must match the order of popupViews in initFilterMenu: index 0 is status, 1 is type
     * and 2 is the "more" panel. getOptions writes tab 0 by index.
     */
    private String[] mFilterHeader = {"过户状态", "过户类型", "更多"};

    // 过户状态筛选
    private ListView mAproStatusListView;
    private TimeFilterStatusAdapter mAproStatusAdapter;
    /**
     * Filled by getOptions. The first entry is "不限" with a null alias, and choosing it clears the
     * status filter.
     */
    private List<BaseObject> mAproStatus;

    //过户类型筛选
    private ListView mTypeListView;
    private TimeFilterStatusAdapter mTypeAdapter;
    private List<BaseObject> mType;

    //筛选 业务员
    private TextView mAgentView;
    //筛选 部门
    private TextView mOrgView;
    private TextView mResetView;

    //编号类型
    private TextView mKeyCodeView;
    private TextView date_type;
    private TextView bank;

    private EditText mCodeTexView;
    private TextView mStartDateView;
    private TextView mEndDateView;
    private TextView spaceText;
    private TextView confirm;
    private LinearLayout layout_department;

    /**
     * Option lists for the three selector dialogs. Each is created lazily in getOptions and stays
     * null if the server omits the matching setting.
     */
    private List<BaseObject> mCode;
    private List<BaseObject> mDate;
    private List<BaseObject> mBank;
    private ValuePairSelectorDialog mSelectorDialog;


    @ViewInject(R.id.recyclelist)
    private RecyclerView recyclelist;

    @ViewInject(R.id.ptr_header)
    private PtrFrameLayout ptr_header;
    /**
     * Renders result rows and provides the load-more module used for paging.
     */
    WarrantListAdapter warrantListAdapter;

    private WarrantRequest warrantRequest;

    /**
     * Org ids that scope the agent picker. It starts as defaultOrgId, is narrowed to the single
     * org picked in DepartmentActivity, and is restored by resetOrg.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Org ids granted by the permission response, used as the default org filter.
     */
    private List<String> defaultOrgId = new ArrayList<>();

    private UserInfo userInfo;
    private String token;

    //权限
    private OrgPermission.KeyPermission warrantPermission;

    private CommonRequest mCommonRequest;

    /**
     * Holds every current filter and is passed to each getWarrantList call. Filter handlers only
     * change it; nothing is sent until a refresh or load-more.
     */
    private WarrantSearchParam warrantSearchParam;
    private WarrantSettingBean warrantSettingBean;

    /**
     * Stays true until the permission request succeeds. While true, a refresh loads permissions
     * instead of the list, so a failed permission load is retried on the next pull.
     */
    private boolean isFirst = true;

    /**
     * Makes the focus-triggered auto refresh happen only once.
     */
    private boolean isFocuse = true;

    /**
     * Next page to request on load-more. It is set to 1 before each page-1 load and incremented
     * after each successful page, so after page 1 arrives it is 2.
     */
    private int currentPage = 1;

    /**
     * Last successfully received page of results.
     */
    private GetWarrantResult warrantListResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrant);
    }

    @Override
    public void init() {
        // Order matters here. warrantSearchParam must exist before initFilterMenu writes the
        // default status. initFilterMenu must create the option lists and adapters that the
        // getOptions callback fills.
        super.init();
        setTitleText("权证管理");
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        warrantSearchParam = new WarrantSearchParam();

        initFilterMenu();
        getOptions();


    }

    private void initFilterMenu() {
        List<View> popupViews = new ArrayList<>();

        View contentView = getLayoutInflater().inflate(
                R.layout.recycle_content_layout1, null);

        // Binds the annotated recyclelist and ptr_header from the inflated content view. This has
        // to run before initPtrheader and initRecycleView, which use those fields.
        x.view().inject(this, contentView);
        initPtrheader();
        initRecycleView();

        // 过户状态
        View addressView = getLayoutInflater().inflate(
                R.layout.msg_filter_status, null);

        popupViews.add(addressView);

        mAproStatusListView = (ListView) addressView.findViewById(R.id.status_list);
        // onItemClick reads this tag to tell the status list from the type list.
        mAproStatusListView.setTag(0);
        mAproStatus = new ArrayList<>();
        if (mAproStatusAdapter == null) {
            mAproStatusAdapter = new TimeFilterStatusAdapter(mContext, mAproStatus);
            mAproStatusListView.setAdapter(mAproStatusAdapter);
        }

        // 过户类型
        View nearView = getLayoutInflater().inflate(
                R.layout.msg_filter_status, null);

        popupViews.add(nearView);

        mTypeListView = (ListView) nearView.findViewById(R.id.status_list);
        mTypeListView.setTag(1);
        mType = new ArrayList<>();
        if (mTypeAdapter == null) {
            mTypeAdapter = new TimeFilterStatusAdapter(mContext, mType);
            mTypeListView.setAdapter(mTypeAdapter);
            // Default status filter. getOptions later highlights the matching row and sets the tab
            // text, so even the first load is filtered by this status.
            warrantSearchParam.status = "办理中";
        }

        // 更多
        View moeLayoutView = getLayoutInflater().inflate(
                R.layout.warrant_maore_layout, null);
        popupViews.add(moeLayoutView);

        //更多里的view
        mKeyCodeView = moeLayoutView.findViewById(R.id.key_code_type);
        mCodeTexView = moeLayoutView.findViewById(R.id.txt_key_code);
        mStartDateView = moeLayoutView.findViewById(R.id.txt_date_start);
        mEndDateView = moeLayoutView.findViewById(R.id.txt_date_end);
        date_type = moeLayoutView.findViewById(R.id.date_type);
        mOrgView = moeLayoutView.findViewById(R.id.org);
        mAgentView = moeLayoutView.findViewById(R.id.agent);
        spaceText = moeLayoutView.findViewById(R.id.space);
        layout_department = moeLayoutView.findViewById(R.id.layout_department);
        bank = moeLayoutView.findViewById(R.id.bank);

        mResetView = moeLayoutView.findViewById(R.id.txt_reset);
        confirm = moeLayoutView.findViewById(R.id.txt_confirm);

        // Headers, popups and the shared content view are handed over together; header i opens
        // popupViews[i].
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader),
                popupViews, contentView);

    }

    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(mContext);
        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(header);
        ptr_header.addPtrUIHandler(header);
        ptr_header.disableWhenHorizontalMove(true);
        ptr_header.setLoadingMinTime(1000);
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Posting moves the work out of the refresh callback to a later pass of the
                // message loop. Before permissions have loaded, the refresh fetches them, and that
                // success then loads page 1. After that, it resets paging and reloads page 1
                // directly.
                ptr_header.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFirst) {
                            GetOrgPermission();
                        } else {
                            currentPage = 1;
                            getWarrantList(1);
                        }
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclelist.setLayoutManager(mLayoutManager);
        recyclelist.setNestedScrollingEnabled(false);
        recyclelist.setItemAnimator(new MyMainItemAnimation());

        warrantListAdapter = new WarrantListAdapter();
        warrantListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(warrantListAdapter);

        // Requests currentPage, which already points one past the last page received.
        warrantListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getWarrantList(currentPage);
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean isfrocuse) {
        super.onWindowFocusChanged(isfrocuse);
        // The first time the window gains focus, this starts the refresh that loads permissions
        // and then the list. Later focus changes do nothing.
        if (isfrocuse && isFocuse) {
            ptr_header.autoRefresh();
            isFocuse = false;
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Both filter lists share this activity as listener; onItemClick tells them apart by tag.
        mTypeListView.setOnItemClickListener(this);
        mAproStatusListView.setOnItemClickListener(this);

        mStartDateView.setOnClickListener(this);
        mEndDateView.setOnClickListener(this);
        mKeyCodeView.setOnClickListener(this);
        mSelectorDialog.setSelectListener(this);
        mResetView.setOnClickListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);
        confirm.setOnClickListener(this);
        bank.setOnClickListener(this);
        date_type.setOnClickListener(this);

        // Passes the row id as a string and uses request code 0. onActivityResult refreshes the
        // list when the detail screen returns result code 1.
        warrantListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(WarrantActivity.this, WarrantDetail2Activity.class);
                intent.putExtra("id", "" + warrantListAdapter.getData().get(position).id);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Fetches the drop-down settings and builds five option lists from them. Each list gets a
     * leading "不限" entry with a null alias, added only while the list is empty. For example, two
     * transfer types A and B yield [不限, A, B] with ids 0, 0, 1. Missing settings leave their list
     * untouched.
     */
    private void getOptions() {

        if (warrantRequest == null) {
            warrantRequest = new WarrantRequest(mContext);
        }

        token = PreferenceUtils.readStrConfig("token", mContext, "");

        warrantRequest.getDropDownSetting(WarrantSettingBean.class, new OkHttpCallback<WarrantSettingBean>() {
            @Override
            public void onResponse(HttpResponse<WarrantSettingBean> httpResponse) {
                // Only HTTP 200 reads the body; any other code shows the response message instead.
                if (httpResponse.response.code() == 200) {
                    warrantSettingBean = httpResponse.result;

                    if (warrantSettingBean.getTransfer_type() != null) {
                        for (int i = 0; i < warrantSettingBean.getTransfer_type().size(); i++) {
                            if (mType.size() == 0) {
                                mType.add(new BaseObject(i, "不限", null));
                            }
                            mType.add(new BaseObject(i,
                                    warrantSettingBean.getTransfer_type().get(i).getName(),
                                    warrantSettingBean.getTransfer_type().get(i).getId()));
                        }
                        mTypeAdapter.setDataSource(mType);
                    }

                    if (warrantSettingBean.getWarrant_status() != null) {
                        for (int i = 0; i < warrantSettingBean.getWarrant_status().size(); i++) {
                            if (mAproStatus.size() == 0) {
                                mAproStatus.add(new BaseObject(i, "不限", null));
                            }
                            // Status entries use the same string as display name and as filter
                            // alias.
                            mAproStatus.add(new BaseObject(i,
                                    warrantSettingBean.getWarrant_status().get(i),
                                    warrantSettingBean.getWarrant_status().get(i)));
                        }
                        mAproStatusAdapter.setDataSource(mAproStatus);

                        // Highlights the "办理中" row and labels tab 0 with it, so the menu agrees
                        // with the default status set in initFilterMenu. Only the first match is
                        // used.
                        for (BaseObject baseObject : mAproStatus) {
                            if (baseObject.name.equals("办理中")) {
                                int index = mAproStatus.indexOf(baseObject);
                                mAproStatusAdapter.updateUI(index);
                                mFilterMenu.setTabText(0, "办理中");
                                break;
                            }
                        }
                    }

                    // The next three lists feed selector dialogs in the "more" panel, so no
                    // adapter is updated.
                    if (warrantSettingBean.getWarrant_search() != null) {

                        if (mCode == null) {
                            mCode = new ArrayList<>();
                        }

                        for (int i = 0; i < warrantSettingBean.getWarrant_search().size(); i++) {
                            if (mCode.size() == 0) {
                                mCode.add(new BaseObject(i, "不限", null));
                            }
                            mCode.add(new BaseObject(i,
                                    warrantSettingBean.getWarrant_search().get(i).getName(),
                                    warrantSettingBean.getWarrant_search().get(i).getCode_type()));
                        }
                    }

                    if (warrantSettingBean.getWarrant_date_search() != null) {
                        if (mDate == null) {
                            mDate = new ArrayList<>();
                        }
                        for (int i = 0; i < warrantSettingBean.getWarrant_date_search().size(); i++) {
                            if (mDate.size() == 0) {
                                mDate.add(new BaseObject(i, "不限", null));
                            }
                            mDate.add(new BaseObject(i,
                                    warrantSettingBean.getWarrant_date_search().get(i).getName(),
                                    warrantSettingBean.getWarrant_date_search().get(i).getDate_type()));
                        }
                    }

                    if (warrantSettingBean.getBank_name() != null) {
                        if (mBank == null) {
                            mBank = new ArrayList<>();
                        }
                        for (int i = 0; i < warrantSettingBean.getBank_name().size(); i++) {
                            if (mBank.size() == 0) {
                                mBank.add(new BaseObject(i, "不限", null));
                            }
                            mBank.add(new BaseObject(i,
                                    warrantSettingBean.getBank_name().get(i),
                                    warrantSettingBean.getBank_name().get(i)));
                        }
                    }
                } else {
                    AlertToast(httpResponse.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it equals the network-unavailable message;
                // any other failure gets a generic text.
                String error = "网络不可用,请检查网络".equals(e.getMessage()) ?
                        e.getMessage() : "获取选项失败";
                AlertToast(error);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int tag = (int) parent.getTag();
        switch (tag) {
            case 0:
                mAproStatusAdapter.updateUI(position);
                // A null alias (the "不限" row) clears this filter and restores the default tab
                // title.
                warrantSearchParam.status = mAproStatusAdapter.getPositionItem().alias;
                if (warrantSearchParam.status == null) {
                    mFilterMenu.setTabText("过户状态");
                } else {
                    mFilterMenu.setTabText(mAproStatusAdapter.getPositionItem().name);
                }

                mFilterMenu.closeMenu();
                break;
            case 1:
                mTypeAdapter.updateUI(position);
                warrantSearchParam.type = mTypeAdapter.getPositionItem().alias;
                if (warrantSearchParam.type == null) {
                    mFilterMenu.setTabText("过户类型");
                } else {
                    mFilterMenu.setTabText(mTypeAdapter.getPositionItem().name);
                }

                mFilterMenu.closeMenu();
                break;
            default:
                break;
        }

        // Every selection reloads the list. autoRefresh goes through the PtrHandler, so before
        // permissions have loaded it loads them first.
        ptr_header.autoRefresh();

    }

    /**
     * Page 1 replaces the adapter data and any other page appends to it. currentPage advances only
     * on a successful page.
     */
    public void getWarrantList(int page) {
        warrantRequest.getWarrantList(page, warrantSearchParam, GetWarrantResult.class, new OkHttpCallback<GetWarrantResult>() {
            @Override
            public void onResponse(HttpResponse<GetWarrantResult> httpResponse) {
                if (ptr_header != null) {
                    // Ends the pull-to-refresh animation on any response, before the status code
                    // is checked.
                    ptr_header.refreshComplete();
                }

                if (httpResponse.response.code() == 200) {
                    GetWarrantResult result = httpResponse.result;
                    // Business error code 1001 shows the server message and returns before
                    // currentPage changes, so the next load-more asks for the same page again.
                    if (result.code == 1001) {
                        AlertToast(result.message);
                        return;
                    }
                    WarrantActivity.this.warrantListResult = result;

                    if (page == 1) {
                        warrantListAdapter.setList(warrantListResult.data);
                    } else {
                        warrantListAdapter.addData(warrantListResult.data);
                    }
                    // The empty view is set only when the whole list is empty, not when an
                    // appended page is empty.
                    if (warrantListAdapter.getData().size() == 0) {

                        warrantListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }

                    // A short page marks the end. For example, with page_size 20, a page of 7 rows
                    // calls loadMoreEnd, while 20 rows call loadMoreComplete so the next page can
                    // load. A full final page costs one extra request that returns fewer rows.
                    if (warrantListResult.data.size() < warrantSearchParam.page_size) {
                        warrantListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        warrantListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    currentPage++;


                } else {
                    Toast.makeText(WarrantActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                // Marks the load-more attempt as failed; currentPage is unchanged, so the same
                // page is requested again.
                warrantListAdapter.getLoadMoreModule().loadMoreFail();
                Toast.makeText(WarrantActivity.this, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's permissions for this list. It proceeds only when the status is 200 and
     * every level down to warrant_permission is non-null, and only then does it clear isFirst.
     */
    private void GetOrgPermission() {
        SettingNetRequest settingRequest = new SettingNetRequest(mContext);
        settingRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                if (httpResponse.response.code() == 200 && httpResponse.result != null
                        && httpResponse.result.orgPermission != null
                        && httpResponse.result.orgPermission.warrant_permission != null) {

                    isFirst = false;
                    warrantPermission = httpResponse.result.orgPermission.warrant_permission;

                    // The view flags decide what is shown, and the select flags below decide
                    // whether tapping opens a picker. A label can therefore show an org without
                    // being clickable.
                    mOrgView.setVisibility(warrantPermission.list.view_department ? View.VISIBLE : View.GONE);
                    spaceText.setVisibility(warrantPermission.list.view_department ? View.VISIBLE : View.GONE);
                    mAgentView.setVisibility(warrantPermission.list.view_agent ? View.VISIBLE : View.GONE);

                    // Hides the whole department row when neither label is visible.
                    if (mOrgView.getVisibility() == View.GONE && mAgentView.getVisibility() == View.GONE) {
                        layout_department.setVisibility(View.GONE);
                    }

                    mOrgView.setClickable(warrantPermission.list.select_department);
                    mAgentView.setClickable(warrantPermission.list.select_agent);

                    if (warrantPermission.list.view_org != null) {
                        mOrgView.setText(warrantPermission.list.view_org.org_name);
                        // When if_agent is set, the agent label shows the signed-in user's name.
                        if (warrantPermission.list.view_org.if_agent) {
                            mAgentView.setText(userInfo.getName());
                        } else {
                            mAgentView.setText(null);
                        }

                        // Both fields are assigned the same list object from the response.
                        orgIdForAgent = warrantPermission.list.view_org.org_ids;
                        defaultOrgId = warrantPermission.list.view_org.org_ids;
                    }

                    // Applies the default org scope, then loads the first page. If view_org is
                    // null, defaultOrgId keeps its earlier value.
                    warrantSearchParam.org_id = defaultOrgId;

                    currentPage = 1;
                    getWarrantList(1);

                } else {
                    // isFirst stays true here, so the next refresh requests permissions again.
                    if (ptr_header != null) {
                        ptr_header.refreshComplete();
                    }
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_date_start:
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.key_code_type:
                showSelectorDialog("编号类型", mCode, v);
                break;
            case R.id.agent:
                // The agent picker stays inert until permissions have loaded. The ids are copied
                // into an ArrayList because putStringArrayListExtra takes that type.
                if (warrantPermission == null) {
                    return;
                }

                Intent intent3 = new Intent(this, DepartmentAgentActivity.class);
                ArrayList<String> strings2 = new ArrayList<>();
                strings2.addAll(orgIdForAgent);

                intent3.putStringArrayListExtra("org_id", strings2);
                startActivityForResult(intent3, RESULT_FOR_AGENT);
                break;
            // Reset clears the "more" panel fields and restores the org scope. It leaves the
            // status and type filters alone and does not reload; the list changes on confirm or
            // the next refresh.
            case R.id.txt_reset:
                mStartDateView.setText(null);
                mEndDateView.setText(null);

                date_type.setText(null);
                mKeyCodeView.setText(null);
                mCodeTexView.setText(null);

                mOrgView.setText(null);
                mAgentView.setText(null);
                bank.setText(null);

                warrantSearchParam.date_type_min = null;
                warrantSearchParam.date_type_max = null;
                warrantSearchParam.date_type = null;
                warrantSearchParam.code_type = null;
                warrantSearchParam.code = null;
                warrantSearchParam.bank = null;

                resetOrg();
                AlertToast("重置成功");

                break;

            case R.id.org:
                // The org picker needs view_org, because its allowed ids come from there.
                if (warrantPermission == null || warrantPermission.list.view_org == null) {
                    return;
                }

                Intent intent = new Intent(WarrantActivity.this, DepartmentActivity.class);
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(warrantPermission.list.view_org.org_ids);

                intent.putStringArrayListExtra("org_id", strings);
                startActivityForResult(intent, RESULT_FOR_ORG);

                break;
            case R.id.date_type:
                showSelectorDialog("日期类型", mDate, v);
                break;
            case R.id.bank:
                showSelectorDialog("银行类型", mBank, v);
                break;
            // Confirm validates the panel input and, if it passes, refreshes with the updated
            // filters.
            case R.id.txt_confirm:
                checkParam();
                break;
            default:
                break;
        }

    }

    /**
     * Restores the default person or org scope. If agent_position is set, it filters by the
     * signed-in user's id and drops the org filter. Otherwise it filters by the default org ids
     * and drops the user filter. It does nothing until both permission and user info exist.
     */
    private void resetOrg() {
        if (warrantPermission == null || userInfo == null) {
            return;
        }

        if (warrantPermission.list.agent_position) {
            warrantSearchParam.deal_id = "" + userInfo.getId();
            warrantSearchParam.org_id = null;
        } else {
            warrantSearchParam.org_id = defaultOrgId;
            warrantSearchParam.deal_id = null;
        }

        // Lets the agent picker offer all default orgs again after a narrower org choice.
        orgIdForAgent = defaultOrgId;
        mOrgView.setText(null);
        mAgentView.setText(null);
    }


    /**
     * Only the first selected option is used, and an empty selection is ignored. The label is set
     * for any TextView before the id switch. Picking "不限" stores a null alias, which clears that
     * parameter.
     */
    @Override
    public void onSelect(List<BaseObject> options, View view, int position) {
        if (options.size() == 0) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(options.get(0).name);
        }

        switch (view.getId()) {
            case R.id.key_code_type:
                warrantSearchParam.code_type = options.get(0).alias;
                break;
            case R.id.date_type:
                warrantSearchParam.date_type = options.get(0).alias;
                break;
            case R.id.bank:
                warrantSearchParam.bank = options.get(0).alias;
                break;
            default:
                break;
        }

    }

    private void checkParam() {
        // The typed code is trimmed. An empty code needs no type, but a non-empty one requires
        // code_type; picking "不限" leaves code_type null and triggers the prompt.
        warrantSearchParam.code = mCodeTexView.getText().toString().trim();

        if (!TextUtils.isEmpty(warrantSearchParam.code)) {
            if (warrantSearchParam.code_type == null) {
                AlertToast("请选择编号类型");
                return;
            }
        }

        mFilterMenu.closeMenu();
        // The refresh sends all current filters from page 1. Before permissions have loaded, it
        // loads permissions first.
        ptr_header.autoRefresh();

    }

    /**
     * Opens a day-precision picker limited to 70 years back and 10 years ahead of now. The result
     * is written as yyyy-MM-dd to whichever date field was tapped.
     */
    private void showTimePicker(View v) {


        final View view = v;
        Calendar mincalendar = Calendar.getInstance();
        mincalendar.add(Calendar.YEAR, -70);

        Calendar maxcalendar = Calendar.getInstance();
        maxcalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The opposite bound is read from its label, so a new pick is checked
                        // against the value already shown there.
                        String startdate = mStartDateView.getText().toString();
                        String enddate = mEndDateView.getText().toString();

                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                startdate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));

                                break;
                            case R.id.txt_date_end:
                                enddate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));
                                break;
                            default:
                                break;
                        }

                        // When DateUtil.isDate2Bigger(start, end) returns false, the pick is
                        // rejected and neither label nor parameter changes.
                        if (!TextUtils.isEmpty(startdate) && !TextUtils.isEmpty(enddate)) {
                            if (!DateUtil.isDate2Bigger(startdate, enddate)) {
                                AlertToast("开始日期应该小于等于结束日期");
                                return;
                            }
                        }

                        // Only non-empty values are written. Setting one bound also rewrites the
                        // other with its unchanged value.
                        if (!TextUtils.isEmpty(startdate)) {
                            mStartDateView.setText(startdate);
                            warrantSearchParam.date_type_min = startdate;
                        }

                        if (!TextUtils.isEmpty(enddate)) {
                            mEndDateView.setText(enddate);
                            warrantSearchParam.date_type_max = enddate;
                        }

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
                .setMinMillseconds(mincalendar.getTimeInMillis())
                .setMaxMillseconds(maxcalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Returns silently if the dialog was never created. The choice is delivered later through
     * onSelect, registered in registerEvents.
     */
    private void showSelectorDialog(String selectorType, List<? extends BaseObject> optionData, View view) {
        if (null == mSelectorDialog) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(selectorType);
        mSelectorDialog.setOptionData(optionData, view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Comes back from the detail screen; result code 1 refreshes the list.
            case 0:
                if (resultCode == 1) {
                    ptr_header.autoRefresh();

                }
                break;
            case RESULT_FOR_ORG:
                // A null intent, for example after backing out, leaves all filters unchanged.
                if (data == null) {
                    return;
                }
                // Replaces the org filter with a one-element list holding the picked org. The
                // agent picker is then scoped to that org, and any agent filter and label are
                // cleared.
                warrantSearchParam.org_id = new ArrayList<>();
                warrantSearchParam.org_id.add(data.getStringExtra("org_id"));
                orgIdForAgent = warrantSearchParam.org_id;
                warrantSearchParam.deal_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);

                break;

            case 2:

                if (data == null) {
                    return;
                }
                // Picking an agent filters by that person's id alone and drops the org filter; the
                // org label shows the agent's org name.
                warrantSearchParam.org_id = null;
                warrantSearchParam.deal_id = data.getStringExtra("id");
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));

                break;
            default:
                break;
        }
    }


    /**
     * Binds one result row per record; implementing LoadMoreModule is what makes getLoadMoreModule
     * available for paging.
     */
    class WarrantListAdapter extends BaseQuickAdapter<GetWarrantResult.DataBean, BaseQuickViewHolder> implements LoadMoreModule {
        public WarrantListAdapter() {
            super(R.layout.item_warrant1);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, GetWarrantResult.DataBean item) {
            helper.setText(R.id.name, "合同编号：" + item.agreement_no);
            helper.setText(R.id.current_status, item.status);

            helper.setText(R.id.yz_name, item.owner_name);
            helper.setText(R.id.kh_name, item.client_name);
            helper.setText(R.id.gh_type, item.transfer_type);

            // Empty or null handler names and creation times show the "暂无" placeholder.
            if (!TextUtils.isEmpty(item.deal_name)) {
                helper.setText(R.id.person, item.deal_name);
            } else {
                helper.setText(R.id.person, "暂无");

            }

            if (!TextUtils.isEmpty(item.created_at)) {
                helper.setText(R.id.create_time, item.created_at);
            } else {
                helper.setText(R.id.create_time, "暂无");

            }

            // Colors the status text by value. "完成过户" and any unrecognised status share the same
            // gray.
            if (TextUtils.equals("办理中", item.status)) {
                helper.setTextColor(R.id.current_status, WarrantActivity.this.mContext.getResources().getColor(R.color.yishenhe));
            } else if (TextUtils.equals("完成过户", item.status)) {
                helper.setTextColor(R.id.current_status, WarrantActivity.this.mContext.getResources().getColor(R.color.grayfont3));
            } else if (TextUtils.equals("待启动", item.status)) {
                helper.setTextColor(R.id.current_status, WarrantActivity.this.mContext.getResources().getColor(R.color.weishenhe));
            } else {
                helper.setTextColor(R.id.current_status, WarrantActivity.this.mContext.getResources().getColor(R.color.grayfont3));
            }
        }
    }
}
