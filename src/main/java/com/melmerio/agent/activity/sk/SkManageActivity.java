/*
 * Shows a pull-to-refresh list of records fetched page by page with TrackRequest.getSKTrackList,
 * filtered through a three-tab drop-down menu: department or agent, review status, and a date
 * range with a number search. Every filter control writes into the one shared mSearchParam, and
 * getTrackList sends that object as it stands on each request. The first refresh starts once the
 * window first gains focus, and it fetches the organisation permission instead of the list. Its
 * success stores tracePermission, sets up the department row, seeds org_id or agent_id and only
 * then loads page 1. Later refreshes reload page 1, and scrolling to the end requests currentPage,
 * which advances after each successful page. Department and agent picks come back through
 * onActivityResult, and a detail screen that returns result code 2 causes a refresh.
 */
package com.melmerio.agent.activity.sk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.melmerio.agent.adapter.AgentPickerAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.AgentParams;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetAgentsResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.GetSKListResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.TrackSearchParam;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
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

public class SkManageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Request code for DepartmentActivity. onActivityResult matches it and replaces org_id with
     * the one chosen department.
     */
    private static final int RESULT_FOR_ORG = 1;
    /**
     * Request code for DepartmentAgentActivity. Its result sets agent_id and the texts of both
     * department-tab fields.
     */
    private static final int RESULT_FOR_AGENT = 2;
    LinearLayout shikanline;
    TextView mNumType;
    ClearEditText mNumber;
    /**
     * Query shared by every filter handler. It is built in init, changed in place by the tabs,
     * dialogs and activity results, and read by getTrackList on each page request.
     */
    private TrackSearchParam mSearchParam;
    @ViewInject(R.id.layout_title)
    private View mTitleView;
    /**
     * Permission block from the org permission response. It stays null until GetOrgPermission
     * succeeds, and getTrackList dereferences it, so no list request may come before it is set.
     */
    private OrgPermission.KeyPermission tracePermission;
    private CommonOptions mCommonOptions;
    private ValuePairSelectorDialog mSelectorDialog;
    private ObjectSingleListAdapter mTraceObjectAdapter;
    private ObjectListAdapter mTraceStatusAdapter;
    private ObjectSingleListAdapter mTraceTypeAdapter;
    private PopupWindow mSearchWindow;
    private List<BaseObject> mTraceTypes = new ArrayList<>();
    private List<BaseObject> mTraceObjects = new ArrayList<>();
    private List<BaseObject> mTraceStatus = new ArrayList<>();
    /**
     * The two number kinds offered by the selector dialog. The alias of the chosen entry, errors
     * or sources, is copied into uuid_type.
     */
    private List<BaseObject> numTypeList = new ArrayList<>();
    private boolean clickAgent = false;

    GridView mTrackTypeGrid;
    GridView mTrackObjectGrid;
    ListView mTrackStatusList;
    TextView mStartDateView;
    TextView mEndDateView;

    private NoScrollGridView mStatusGrid;
    OptionMultiListAdapter mStatusListAdapter;

    LinearLayout layout_department;
    TextView orgText;
    TextView spaceText;
    TextView agentText;
    EditText search;
    MyPullUpListView agentListView; // 经纪人搜索结果列表
    LinearLayout ll_options;         // 主要布局

    private AgentParams agentparams = new AgentParams();
    private List<Agent> agentList = new ArrayList<Agent>();
    private AgentPickerAdapter agentPickerAdapter;
    TextView cancel;

    int agentCurrentPage;
    int agentTotalPage;
    private String type;
    private UserInfo userInfo;
    private int mRole;
    private int mFrom;
    private OrganizationRequest mOrganizationRequest;
    private TrackRequest mTrackRequest;
    /**
     * Next page to request. It is set to 1 before a fresh load and increased by one after each
     * successful response, so load-more asks for the page after the last one received.
     */
    private int currentPage;

    private String nextPageUrl;

    private int totalPage;

    private GetSKListResult skListResult;
    private SkListAdapter skListAdapter;

    @ViewInject(R.id.ptr_header)
    private PtrFrameLayout ptr_header;
    @ViewInject(R.id.recyclelist)
    private RecyclerView recyclelist;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    /**
     * Tab titles. Their order must match the order in which initFilterMenu adds the content views:
     * department, status, then more.
     */
    private String[] mFilterHeader = {"部门", "审核状态", "更多"};

    /**
     * Department ids the agent picker is limited to. It starts as the permission default and is
     * replaced by the department chosen in DepartmentActivity.
     */
    private List<String> orgIdForAgentSource = new ArrayList<>();
    /**
     * Default department ids from the permission response. The department tab reset restores them,
     * and they are sent as org_id when the user is not limited to their own position.
     */
    private List<String> defaultOrgIdSource = new ArrayList<>();
    private List<String> defaultOrgIdClient = new ArrayList<>();
    private String sponsor = "";
    private String locations = "";
    /**
     * Guards onWindowFocusChanged so that only the first window focus starts an automatic refresh.
     */
    private boolean mRefreshed = false;
    private List<String> datas = new ArrayList<String>();
    /**
     * True until the permission request succeeds. While it is true, a refresh fetches permissions
     * instead of the list, so a failed permission call is tried again by the next pull.
     */
    boolean isFirst = true;

    /**
     * Inflates activity_sk, the layout that the later view lookups and injections rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sk);
    }

    /**
     * Reads the intent extras into a new mSearchParam, then builds the filter menu and loads the
     * trace options; the intent may carry from, source_id, client_id, sponsor, type and status.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("实勘管理");
        // The two number kinds for the number type selector; the alias of each decides the
        // uuid_type sent with the search.
        BaseObject errorsObject = new BaseObject(0, "实勘编号", "errors");
        BaseObject sourcesObject = new BaseObject(0, "房源编号", "sources");
        numTypeList.add(errorsObject);
        numTypeList.add(sourcesObject);

        locations = PreferenceUtils.readStrConfig("location", mContext);
        message.setImageResource(R.mipmap.search1);
        message.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");

        mTrackRequest = new TrackRequest(mContext);
        mOrganizationRequest = new OrganizationRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        mFrom = getIntent().getIntExtra("from", 0);
        int sourceId = getIntent().getIntExtra("source_id", 0);
        int clientId = getIntent().getIntExtra("client_id", 0);
        sponsor = getIntent().getStringExtra("sponsor");
        String status = getIntent().getStringExtra("status");
        mSearchParam = new TrackSearchParam();
        // Ids arrive as ints with 0 as the default, so 0 means no filter and leaves the field
        // null. A present id is stored as text, for example 57 becomes "57".
        if (sourceId != 0) {
            mSearchParam.source_id = sourceId + "";
        }
        if (clientId != 0) {
            mSearchParam.client_id = clientId + "";
        }
        // type and status from the intent are stored here. initFilterMenu then preselects the
        // pending status, and getTrackList clears type before each request.
        mSearchParam.type = type;
        mSearchParam.status = status;
        initFilterMenu();
        getOptions();
    }

    //筛选菜单
    private void initFilterMenu() {
        // Builds the three tab panels in header order. The list area comes from a separate layout,
        // whose injected views must exist before the refresh header and the recycler are
        // configured.
        List<View> contentViews = new ArrayList<>();
        View recyclerView = getLayoutInflater().inflate(R.layout.recycle_content_layout1, null);
        // Binds the @ViewInject fields, among them ptr_header and recyclelist, from the inflated
        // list layout. Without this step, initPtrheader and initRecycleView below would touch null
        // fields.
        x.view().inject(this, recyclerView);
        initPtrheader();
        initRecycleView();
        View sourceView = getLayoutInflater().inflate(R.layout.sk_bm_layout, null);
        contentViews.add(sourceView);
        layout_department = (LinearLayout) sourceView.findViewById(R.id.layout_department);
        orgText = (TextView) sourceView.findViewById(R.id.org);
        spaceText = (TextView) sourceView.findViewById(R.id.space);
        agentText = (TextView) sourceView.findViewById(R.id.agent);
        orgText.setOnClickListener(this);
        agentText.setOnClickListener(this);
        TextView sourceReset = (TextView) sourceView.findViewById(R.id.txt_reset);
        TextView sourceConfirm = (TextView) sourceView.findViewById(R.id.txt_confirm);
        // The department tab reset puts the filter back to the permission defaults without
        // reloading; the confirm button below triggers the reload.
        sourceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to restore before the permission has loaded.
                if (tracePermission == null || userInfo == null) {
                    return;
                }
                // Users limited to their own position search by their agent id and not by
                // department; everyone else searches the default department ids. Only one of the
                // two filters is kept and the other is cleared.
                if (tracePermission.list.agent_position) {
                    mSearchParam.agent_id = userInfo.getId() + "";
                    mSearchParam.org_id = null;
                } else {
                    mSearchParam.org_id = defaultOrgIdSource;
                    mSearchParam.agent_id = null;
                }
                // The agent picker again covers the default departments. This assigns the same
                // list object, not a copy.
                orgIdForAgentSource = defaultOrgIdSource;
                // Same visibility rules as after the permission load: the row hides when neither
                // the department text nor the agent text is shown.
                orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
                if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                    layout_department.setVisibility(View.GONE);
                } else {
                    layout_department.setVisibility(View.VISIBLE);
                }
                if (tracePermission.list.view_org != null) {
                    if (tracePermission.list.view_org.org_ids != null) {
                        // An empty default department list hides the whole row, overriding the
                        // visibility check above.
                        if (tracePermission.list.view_org.org_ids.size() == 0) {
                            layout_department.setVisibility(View.GONE);
                        }
                    }
                    orgText.setText(tracePermission.list.view_org.org_name);
                    // The agent text shows the user's own name only when if_agent is set in the
                    // permission; otherwise it is cleared.
                    agentText.setText(tracePermission.list.view_org.if_agent ? userInfo.getName() : null);
                }
                orgText.setClickable(tracePermission.list.select_department);
                agentText.setClickable(tracePermission.list.select_agent);
            }
        });
        // Closes the drop-down and starts a pull-to-refresh, which reloads page 1 with the current
        // filter.
        sourceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                ptr_header.autoRefresh();
            }
        });

        View clientView = getLayoutInflater().inflate(R.layout.sk_sh_layout, null);
        mTrackStatusList = clientView.findViewById(R.id.shlist);
        mTrackStatusList.setOnItemClickListener(this);
        // Index 0 has a null alias, so choosing it sends no status filter; the other entries send
        // ready, valid or invalid.
        mTraceStatus.clear();
        mTraceStatus.add(new BaseObject(0, "全部", null));
        mTraceStatus.add(new BaseObject(1, "待审核", "ready"));
        mTraceStatus.add(new BaseObject(2, "有效", "valid"));
        mTraceStatus.add(new BaseObject(3, "无效", "invalid"));
        // Runs only on the first build. It preselects index 1, the ready entry, and copies its
        // alias into the query, replacing any status read from the intent; the tab text set at the
        // end of this method matches this choice.
        if (mTraceStatusAdapter == null) {
            mTraceStatusAdapter = new ObjectListAdapter(mContext, mTraceStatus);
            mTrackStatusList.setAdapter(mTraceStatusAdapter);
            mTraceStatusAdapter.updateUI(1);
            BaseObject object = mTraceStatusAdapter.getSelectedObject();
            if (object != null) {
                mSearchParam.status = object.alias;
            } else {
                mSearchParam.status = null;
            }
        }
        contentViews.add(clientView);

        // The more tab holds the date range, the number type and the number text.
        View lineView = getLayoutInflater().inflate(R.layout.sk_more_layout, null);
        contentViews.add(lineView);
        mStartDateView = (TextView) lineView.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) lineView.findViewById(R.id.txt_date_end);
        mStartDateView.setText(mSearchParam.start_at);
        mEndDateView.setText(mSearchParam.start_at);
        mStartDateView.setOnClickListener(this);
        mEndDateView.setOnClickListener(this);

        mNumType = (TextView) lineView.findViewById(R.id.num_type);
        shikanline = (LinearLayout) lineView.findViewById(R.id.shikanline);
        shikanline.setVisibility(View.VISIBLE);
        mNumType.setText("实勘编号");
        // Number search starts with the errors kind, matching the label set just above. The
        // selector dialog and resetSearch keep the label and uuid_type in step.
        mSearchParam.uuid_type = "errors";
        mNumber = (ClearEditText) lineView.findViewById(R.id.number);
        TextView txtConfirm = (TextView) lineView.findViewById(R.id.txt_confirm);
        TextView txtReset = (TextView) lineView.findViewById(R.id.txt_reset);
        View viewBlank = lineView.findViewById(R.id.view_blank);
        // These confirm and reset buttons go through onClick. The department tab's buttons share
        // the same ids but have their own listeners.
        txtConfirm.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        viewBlank.setOnClickListener(this);

        // Header titles, panels and the list content are paired by position.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), contentViews, recyclerView);
        mFilterMenu.setTabText(1, "待审核");
    }

    /**
     * Configures the record list. The load-more listener here is the only caller of getTrackList
     * that can ask for pages beyond 1.
     */
    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclelist.setLayoutManager(linearLayoutManager);
        recyclelist.setNestedScrollingEnabled(false);
        recyclelist.setItemAnimator(new MyMainItemAnimation());
        // The adapter implements LoadMoreModule, so its load-more footer calls the listener below
        // when the list is scrolled to its end.
        skListAdapter = new SkListAdapter();
        skListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(skListAdapter);
        skListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last loaded one; currentPage was already advanced by
                // the previous successful response.
                getTrackList(currentPage);
            }
        });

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
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the list content can't scroll up any further, so a
                // downward drag inside a scrolled list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Posted with no delay, so the load starts after onRefreshBegin returns rather
                // than inside it.
                ptr_header.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 首次刷新先获取权限
                        if (isFirst) {
                            GetOrgPermission();
                        } else {
                            // Later refreshes always restart at page 1; getTrackList(1) replaces
                            // the adapter data instead of appending.
                            currentPage = 1;
                            getTrackList(1);
                        }

                    }
                }, 0);
            }
        });
    }

    /**
     * 注册事件监听器
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        mNumType.setOnClickListener(this);

        // Opens the detail screen for the tapped record with request code 0. onActivityResult
        // refreshes the list when that screen ends with result code 2.
        skListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                // Ignores positions past the end of the loaded data.
                if (i >= skListAdapter.getData().size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The record id is a string in the result and must hold a decimal integer.
                // Integer.parseInt throws on anything else, such as an empty string.
                bundle.putInt("id", Integer.parseInt(skListAdapter.getData().get(i).id));
                startActivityForResult(new Intent(mContext, SKTrackDetailActivity.class).putExtra("bundle", bundle), 0);

            }
        });
        // Applies a selection from the value dialog. The first chosen item's name becomes the
        // owner view's text, and for the number type label its alias becomes uuid_type; an empty
        // selection changes nothing.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> data, View owner, int index) {
                if (data.size() == 0) {
                    return;
                }
                if (owner instanceof TextView) {
                    ((TextView) owner).setText(data.get(0).name);
                }
                if (owner.getId() == R.id.num_type) {
                    mSearchParam.uuid_type = data.get(0).alias;
                }
            }
        });
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes the trimmed text into uuid, so the query always matches the
                // field. For example, typing " 123 " stores "123", and clearing the field stores
                // an empty string.
                mSearchParam.uuid = s.toString().trim();
            }
        });


    }

    /**
     * Starts the first automatic refresh once the window has focus. mRefreshed stops later focus
     * changes from refreshing again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !mRefreshed) {
            ptr_header.autoRefresh();
            mRefreshed = true;
        }
    }

    /** Ends the pull-to-refresh and shows the network message of a failed request. */
    private void showLoadFailure(IOException e) {
        // Stops the refresh animation so the user can pull again.
        if (ptr_header != null) {
            ptr_header.refreshComplete();
        }
        String tip = "网络不可用,请检查网络";
        // The failure's own message is shown only when it is exactly the offline text; any other
        // message is replaced by the network_error string.
        if (tip.equals(e.getMessage())) {
            tip = e.getMessage();
        } else {
            tip = getString(R.string.network_error);
        }
        AlertToast(tip);
    }

    /**
     * Fetches the organisation permission and, on success, applies its list part to the department
     * tab and to the query, then loads page 1.
     */
    private void GetOrgPermission() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class,new OkHttpCallback<GetOrgPermissionResult>() {

            @Override
            public void onFailure(Call call, IOException e) {
                showLoadFailure(e);


            }

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                // The response counts only when the HTTP code is 200 and the result,
                // orgPermission, sk_permission and its list are all non-null. Anything else falls
                // through to the error toast below with isFirst still true.
                if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                    if (httpResponse.result.orgPermission != null
                            && httpResponse.result.orgPermission.sk_permission != null
                            && httpResponse.result.orgPermission.sk_permission.list != null) {
                        // Cleared first, so a later refresh loads the list instead of asking for
                        // permissions again.
                        isFirst = false;
                        // 实勘权限
                        tracePermission = httpResponse.result.orgPermission.sk_permission;
                        // 控件的显示
                        orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
                        if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                            layout_department.setVisibility(View.GONE);
                        } else {
                            layout_department.setVisibility(View.VISIBLE);
                        }
                        // 设置是否可点击
                        orgText.setClickable(tracePermission.list.select_department);
                        agentText.setClickable(tracePermission.list.select_agent);

                        if (tracePermission.list.view_org != null) {
                            orgText.setText(tracePermission.list.view_org.org_name);
                            agentText.setText(tracePermission.list.view_org.if_agent ? userInfo.getName() : null);
                            // The same org_ids list becomes both the agent picker's scope and the
                            // default used by the reset and by org_id.
                            orgIdForAgentSource = tracePermission.list.view_org.org_ids;
                            defaultOrgIdSource = tracePermission.list.view_org.org_ids;
                            if (tracePermission.list.view_org.org_ids != null) {
                                if (tracePermission.list.view_org.org_ids.size() == 0) {
                                    layout_department.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Seeds exactly one of the two filters: the user's own agent id for
                        // position-limited users, otherwise the default department ids.
                        if (tracePermission.list.agent_position) {
                            mSearchParam.agent_id = userInfo.getId() + "";
                        } else {
                            mSearchParam.org_id = defaultOrgIdSource;
                        }

                        currentPage = 1;
                        getTrackList(currentPage);

                        // Returns here so that the failure handling below runs only for an
                        // unusable response.
                        return;
                    }
                }
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                AlertToast(getString(R.string.network_error));

            }
        });
    }


    /**
     * 获取选项数据
     */
    private void getOptions() {
        // Cached options are reused only when if_change_config is stored as false. With no stored
        // flag, the default of true forces a fresh request.
        if (!PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }

        // 调用接口，更新本地类的数据
        if (mCommonOptions == null) {
            // Sends the saved login token, or an empty string when none is stored.
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class,new OkHttpCallback<CommonOptions>() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    String tip = "网络不可用,请检查网络";
                    if (tip.equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = getString(R.string.network_error);
                    }
                    AlertToast(tip);
                }

                @Override
                public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                    hideProgressDialog();
                    // On HTTP 200 the result is cached under common_option and then shown; any
                    // other code only shows the error toast.
                    if (httpResponse.response.code() == 200) {
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, mContext);
                        mCommonOptions = httpResponse.result;
                        showOptions();
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            });
        } else {
            showOptions();
        }
    }

    /**
     * 显示数据到列表中
     *
     */
    private void showOptions() {
        // Fills the type list only when options carry trace types and the list is still empty, so
        // repeated calls add no duplicates; mCommonOptions.options must not be null here.
        if (mCommonOptions.options.traceType != null && mTraceTypes.size() == 0) {
            for (CommonOptions.TraceType traceType : mCommonOptions.options.traceType) {
                mTraceTypes.add(new BaseObject(0, traceType.name, traceType.type));
            }
        }


        // Object kinds are two fixed entries with the aliases sources and clients, added only
        // while the list is empty.
        if (mTraceObjects.size() == 0) {
            mTraceObjects.add(new BaseObject(1, "房源", "sources"));
            mTraceObjects.add(new BaseObject(2, "客源", "clients"));
        }

    }

    /**
     * Loads one page of records for the current query. Page 1 replaces the adapter data and later
     * pages append; currentPage advances only on success, so a failed page is requested again by
     * the next load-more.
     */
    private void getTrackList(final int page) {

        // When the permission grants none of the five list rights, no request is sent and the
        // empty view is shown.
        if (!tracePermission.list.agent_position && !tracePermission.list.view_department && !tracePermission.list.view_agent && !tracePermission.list.select_department && !tracePermission.list.select_agent) {
            if (ptr_header != null) {
                ptr_header.refreshComplete();
            }
            skListAdapter.setEmptyView(getEmptyDataView(recyclelist));
            return;
        }
        // counter, sponsor and type are cleared before every request, so whatever init or
        // resetSearch put in them is not sent.
        mSearchParam.counter = null;
        mSearchParam.sponsor = null;
        mSearchParam.type = null;

        mTrackRequest.getSKTrackList(mSearchParam, page,GetSKListResult.class,new OkHttpCallback<GetSKListResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoadFailure(e);
            }

            @Override
            public void onResponse(HttpResponse<GetSKListResult> httpResponse) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                // When OkHttpUtil.checkCode rejects the result body, the method stops without
                // changing the list or the paging.
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    return;
                }

                if (httpResponse.response.code() == 200) {
                    skListResult = httpResponse.result;

                    // Page 1 replaces the list, so a refresh after a filter change drops rows from
                    // the old filter; later pages append.
                    if (page == 1) {
                        skListAdapter.setList(skListResult.data);
                    } else
                        skListAdapter.addData(skListResult.data);

                    // The empty view is set only when the merged list has no rows, for example
                    // when page 1 returned nothing.
                    if (skListAdapter.getData().size() == 0) {
                        skListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }

                    // A short page marks the end. With a page_size of 20, a page of 12 rows ends
                    // load-more, while a full page of 20 leaves it open for another request.
                    if (skListResult.data.size() < mSearchParam.page_size) {
                        skListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        skListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The next load-more asks for the following page; for example, after page 1
                    // succeeds, currentPage is 2.
                    currentPage++;
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }
        });
    }

    //经纪人
    private void searchAgent(String name, final int page) {
        if (clickAgent) {
            clickAgent = false;
            return;
        } else {
            agentparams.name = name;
            mOrganizationRequest.getAgentsList(page, agentparams,GetAgentsResult.class,new OkHttpCallback<GetAgentsResult>() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String tip = "网络不可用,请检查网络";
                    if (tip.equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = getString(R.string.network_error);
                    }
                    AlertToast(tip);
                }

                @Override
                public void onResponse(HttpResponse<GetAgentsResult> getAgentsResultHttpResponse) {
                    if (getAgentsResultHttpResponse.response.code() == 200) {
                        if (search.getText().toString().trim().length() == 0) {
                            return;
                        }
                        agentListView.setVisibility(View.VISIBLE);
                        ll_options.setVisibility(View.GONE);
                        agentCurrentPage = getAgentsResultHttpResponse.result.meta.pagination.currentPage;
                        agentTotalPage = getAgentsResultHttpResponse.result.meta.pagination.totalPages;
                        LogUtil.d("agent_dev", "agentCurrentPage: " + agentCurrentPage +
                                "  agentTotalPage: " + agentTotalPage);

                        if (agentCurrentPage == 1) {
                            agentList.clear();
                        }
                        agentList.addAll(getAgentsResultHttpResponse.result.agents);
                        if (agentPickerAdapter == null) {
                            agentPickerAdapter = new AgentPickerAdapter(mContext, agentList);
                            agentListView.setAdapter(agentPickerAdapter);
                        } else {
                            agentPickerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        agentListView.removefooterView();
                        AlertToast(getString(R.string.network_error));
                    }

                }
            });
        }
    }

    /**
     * 重置搜索条件
     */
    private void resetSearch() {
        // Clears the dates, the number and the number type in both the query and the views. The
        // department and status filters stay as they are, and nothing reloads until confirm.
        mSearchParam.end_at = null;
        mSearchParam.start_at = null;
        mNumType.setText("实勘编号");
        mSearchParam.uuid_type = "errors";
        // Clearing the field fires the TextWatcher, which stores an empty uuid, so the next line
        // must come after it to leave uuid null.
        mNumber.setText(null);
        mSearchParam.uuid = null;
        mSearchParam.sponsor = "sources";
        mStartDateView.setText(null);
        mEndDateView.setText(null);
        AlertToast("已重置条件");
    }

    /**
     * 显示选择框
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View owner) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, owner);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.org:// 选择部门
                // Opens the department picker with the default department ids, but only once
                // permissions are loaded.
                if (tracePermission != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> org_ids = new ArrayList<>();

                    intent.putStringArrayListExtra("org_id", (ArrayList<String>) defaultOrgIdSource);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            case R.id.agent:// 选择经纪人
                // The agent picker gets a copy of the current department scope: the chosen
                // department after a department pick, otherwise the defaults.
                if (tracePermission != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> org_ids = new ArrayList<>();
                    org_ids.addAll(orgIdForAgentSource);
                    intent.putStringArrayListExtra("org_id", org_ids);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            case R.id.cancle:// 取消选择经纪人
                agentListView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);
                search.setText(null);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
                break;
            case R.id.txt_date_start:
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.num_type:
                showSelectorDialog("编号类型", numTypeList, v);
                break;
            // More tab confirm closes the menu and reloads page 1 through the refresh handler.
            case R.id.txt_confirm:
                mFilterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            // More tab reset clears only that tab's fields and does not reload.
            case R.id.txt_reset:
                resetSearch();
                break;
            // A tap on the blank area under the panel just closes the menu.
            case R.id.view_blank:
                mFilterMenu.closeMenu();
                break;
            default:
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_track_type:
                mTraceTypeAdapter.updateUI(position);
                BaseObject type = mTraceTypeAdapter.getSelectedObject();
                if (type != null) {
                    mSearchParam.type = type.alias;
                } else {
                    mSearchParam.type = null;
                }
                break;
            // 选择经纪人
            case R.id.agentListview:
                clickAgent = true;
                search.setSelection(search.getText().toString().length());
                agentListView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);
                orgText.setText(null);
                agentText.setText(null);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
                break;
            // A status pick stores the alias, which is null for the all entry, shows the chosen
            // name in the status tab and reloads at once, with no separate confirm.
            case R.id.shlist:
                mTraceStatusAdapter.updateUI(position);
                BaseObject status = mTraceStatusAdapter.getSelectedObject();
                if (status != null) {
                    mSearchParam.status = status.alias;
                } else {
                    mSearchParam.status = null;
                }
                mFilterMenu.setTabText(status.name);
                mFilterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            default:
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker(final View view) {
        // Pickable dates run from 70 years before now to 10 years after, and the wheel starts at
        // the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        // The tapped view decides which end of the range is set; the other end
                        // keeps its value.
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                // Dates are kept as yyyy-MM-dd text with zero padding, so day 5 of
                                // month 3 ends in -03-05. The same text goes to the query and to
                                // the tapped view.
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));
                                mSearchParam.start_at = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));
                                mSearchParam.end_at = text;
                                break;
                            default:
                        }
                        ((TextView) view).setText(text);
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
                .setMinMillseconds(calendar.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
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
     * Binds each record to a row of item_track_list_sk1. LoadMoreModule gives the adapter the
     * load-more footer used by initRecycleView.
     */
    class SkListAdapter extends BaseQuickAdapter<GetSKListResult.DataBean, BaseQuickViewHolder>
            implements LoadMoreModule {

        public SkListAdapter() {
            super(R.layout.item_track_list_sk1);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, GetSKListResult.DataBean item) {

            // Missing texts are set to empty strings so that a recycled row does not keep another
            // record's text.
            if (!TextUtils.isEmpty(item.community)) {
                helper.setText(R.id.title, item.community);
            } else {
                helper.setText(R.id.title, "");
            }
            if (!TextUtils.isEmpty(item.content)) {
                helper.setText(R.id.note, item.content);
            } else {
                helper.setText(R.id.note, "");
            }
            if (!TextUtils.isEmpty(item.category)) {
                helper.setText(R.id.type, item.category);
            } else {
                helper.setText(R.id.type, "");
            }
            // Only the three known status labels set the status text and colour, each with its own
            // colour resource.
            if ("待审核".equals(item.status)) {
                helper.setText(R.id.status, "待审核");
                helper.setTextColor(R.id.status, SkManageActivity.this.mContext.getResources().getColor(R.color.weishenhe));
            } else if ("有效".equals(item.status)) {
                helper.setText(R.id.status, "有效");
                helper.setTextColor(R.id.status, SkManageActivity.this.mContext.getResources().getColor(R.color.yishenhe));
            } else if ("无效".equals(item.status)) {
                helper.setText(R.id.status, "无效");
                helper.setTextColor(R.id.status, SkManageActivity.this.mContext.getResources().getColor(R.color.redfont1));
            }
            if (!TextUtils.isEmpty(item.agent_title)) {
                helper.setText(R.id.store_agent, item.agent_title);
            } else {
                helper.setText(R.id.store_agent, "");
            }
            helper.setText(R.id.time, item.created_date);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the detail screen; its result code 2 triggers a refresh.
        switch (requestCode) {
            case 0:
                if (resultCode == 2) {

                    ptr_header.autoRefresh();
                }
                break;

            case RESULT_FOR_ORG:
                if (data != null) {
                    // The chosen department replaces the whole org_id list with one id and clears
                    // any agent filter and agent text. The agent picker is then limited to that
                    // same list object.
                    mSearchParam.org_id = new ArrayList<>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    orgIdForAgentSource = mSearchParam.org_id;
                    mSearchParam.agent_id = null;
                    orgText.setText(data.getStringExtra("org_name"));
                    agentText.setText(null);

                }
                break;
            case RESULT_FOR_AGENT:
                if (data != null) {
                    // An agent pick sets agent_id and leaves org_id as it was, so both may be sent
                    // together.
                    mSearchParam.agent_id = data.getStringExtra("id");
                    orgText.setText(data.getStringExtra("org_name"));
                    agentText.setText(data.getStringExtra("name"));

                }
                break;
        }


    }
}
