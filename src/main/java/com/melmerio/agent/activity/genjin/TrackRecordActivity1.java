/*
 * Shows a paged list of follow-up records and a popup filter panel that edits one shared
 * TrackSearchParam. init builds that param from intent extras, builds the popup and loads the
 * option lists. The first window focus starts a refresh. onRefresh first fetches organization
 * permissions, and only once a response succeeds, then loads page 1 through getTrackList. The
 * permission data decides which department and agent filters are visible and clickable, and sets
 * the default org ids or agent id. The grids, date pickers and picker activities all write into
 * mSearchParam, and confirming the popup reloads with it. Scrolling to the bottom appends pages
 * while a next page URL exists, and call entries can be given a written follow-up through a
 * dialog.
 */
package com.melmerio.agent.activity.genjin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.AgentPickerAdapter;
import com.melmerio.agent.adapter.MyTrackListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.AgentParams;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetAgentsResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.TrackRecorderBean;
import com.melmerio.agent.entity.TrackSearchParam;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Listens for clicks on the title icon and popup controls, item clicks from the main list, the
 * four grids and the agent list, pull-refresh and load-more callbacks from the list, and
 * call-entry events from MyTrackListAdapter1.
 */
public class TrackRecordActivity1 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshLayout.OnRefreshListener,
        SwipeMenuListView.OnMenuItemClickListener, SwipeMenuListView.MyPullUpListViewCallBack, MyTrackListAdapter1.EventCallBackGj1 {

    /**
     * Request code for the department picker; onActivityResult matches it alongside the literal
     * codes 0, 3 and 168 used elsewhere in the class.
     */
    private static final int RESULT_FOR_ORG = 1;
    /**
     * Request code for the agent picker; its result sets agent_id and the org and agent labels.
     */
    private static final int RESULT_FOR_AGENT = 2;
    /**
     * ll_options and the other unannotated popup views are found in initSearchWindow from the
     * inflated trace_search_layout, not injected, so they are null until that method runs.
     */
    LinearLayout ll_options;
    LinearLayout layout_department;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Agent search results; shown in place of ll_options while the search box holds non-blank
     * text.
     */
    MyPullUpListView agentListView;
    EditText search;
    TextView cancel;
    @ViewInject(R.id.listview)
    private SwipeMenuListView listview;
    private MyTrackListAdapter1 myTrackListAdapter;
    /**
     * The single backing list: the adapter and listview receive this same reference, so clearing
     * or appending here and then calling notifyDataSetChanged updates the display.
     */
    private List<TrackRecorderBean.DataBeanX.DataBean> trackList = new ArrayList<>();
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    private String type;
    /**
     * Page number as reported by the last successful list response, not the page that was
     * requested; scrollBottomState asks for currentPage + 1.
     */
    private int currentPage;
    /**
     * Empty or null means the last page has been reached, and scrollBottomState then shows the
     * finished footer instead of requesting more.
     */
    private String nextPageUrl;
    private PopupWindow mSearchWindow;
    OptionMultiListAdapter mStatusListAdapter;
    TextView mStartDateView;
    TextView mEndDateView;
    TextView orgText, agentText, spaceText;
    GridView mTrackTypeGrid;
    GridView mTrackObjectGrid;
    GridView mTrackStatusGrid;
    private NoScrollGridView mStatusGrid;
    private List<BaseObject> mTraceTypes = new ArrayList<>();
    private List<BaseObject> mTraceObjects = new ArrayList<>();
    /**
     * Stays null until showOptions converts the status options, and that null check makes the list
     * get built only once.
     */
    private List<BaseObject> mTraceStatus;
    private ObjectSingleListAdapter mTraceTypeAdapter;
    private ObjectSingleListAdapter mTraceObjectAdapter;
    private ObjectSingleListAdapter mTraceStatusAdapter;
    /**
     * The one mutable filter object sent with every list request; the popup edits it in place, so
     * changes apply to the next load without any copy.
     */
    private TrackSearchParam mSearchParam;
    private TrackRequest mTrackRequest;
    private CommonOptions mCommonOptions;
    private ValuePairSelectorDialog mSelectorDialog;
    private OrganizationRequest mOrganizationRequest;
    private UserInfo userInfo;
    private String location;
    /**
     * Null until a permission response succeeds. Department and agent clicks and the object grid
     * do nothing while it is null, and getTrackList reads it whenever scope is empty.
     */
    private OrgPermission.TracePermission tracePermission;
    /**
     * One-shot flag: set when an agent row is tapped, it makes the next searchAgent call return
     * without a request and clears itself.
     */
    private boolean clickAgent = false;
    private AgentParams agentparams = new AgentParams();
    private List<Agent> agentList = new ArrayList<>();
    private AgentPickerAdapter agentPickerAdapter;
    /**
     * Org ids passed to the agent picker for source records; a department pick narrows it to the
     * chosen id.
     */
    private List<String> orgIdForAgentSource = new ArrayList<>();
    private List<String> orgIdForAgentClient = new ArrayList<>();
    /**
     * Org ids given by the permission response, kept so resetSearch can restore the agent-picker
     * scope and org_id.
     */
    private List<String> defaultOrgIdSource = new ArrayList<>();
    private List<String> defaultOrgIdClient = new ArrayList<>();
    /**
     * Agent search paging from the response meta; when agentCurrentPage reaches agentTotalPage,
     * load-more shows the finished footer.
     */
    int agentCurrentPage;
    int agentTotalPage;
    /**
     * Intent extra "from"; values 1 and 2 switch the screen to a fixed detail scope without the
     * search icon.
     */
    private int mFrom;
    private CallRequest callRequest;

    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;

    /**
     * Raw "sponsor" intent extra, kept apart from mSearchParam.sponsor. Empty or null selects
     * GetOrgPermission in onRefresh, and "clients" picks the category for the phrase screen in
     * callbackGj.
     */
    private String sponsor = "";
    private int mRole;
    @ViewInject(R.id.layout_title)
    private View mTitleView;
    /**
     * Makes the automatic refresh in onWindowFocusChanged happen only for the first focus gain.
     */
    private boolean mRefreshed = false;
    /**
     * Labels for mStatusGrid; registerEvents maps the tapped label to org_type.
     */
    private List<String> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @ViewInject fields (empty, listview, swipeRefreshLayout, layout_title) refer to
        // views in this layout.
        setContentView(R.layout.activity_trackrecord1);
    }

    /**
     * 初始化数据
     */
    @Override
    public void init() {
        super.init();
        setTitleText("跟进记录");
        callRequest = new CallRequest(mContext);
        // The title-bar message icon becomes the search button; onClick opens the filter popup for
        // R.id.message.
        message.setImageResource(R.mipmap.search1);
        message.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        // The list starts as the pull target; getTrackList swaps the target to the empty image and
        // back as results change.
        swipeRefreshLayout.setRefreshView(listview);
        mTrackRequest = new TrackRequest(mContext);
        mOrganizationRequest = new OrganizationRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Stored user; its id becomes agent_id when permissions limit data to the user's own
        // records, and its name fills the agent label.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);

        mFrom = getIntent().getIntExtra("from", 0);
        // getIntExtra returns 0 when the extra is absent, so only non-zero ids become source_id or
        // client_id filters.
        int sourceId = getIntent().getIntExtra("source_id", 0);
        int clientId = getIntent().getIntExtra("client_id", 0);
        sponsor = getIntent().getStringExtra("sponsor");
        String status = getIntent().getStringExtra("status");
        mSearchParam = new TrackSearchParam();

        if (0 != sourceId) {
            mSearchParam.source_id = sourceId + "";
        }
        if (0 != clientId) {
            mSearchParam.client_id = clientId + "";
        }
        mSearchParam.sponsor = sponsor;
        mSearchParam.type = type;
        mSearchParam.status = status;
        // Without a sponsor extra the screen defaults to source records for today only: start_at
        // and end_at are both set to the same yyyy-MM-dd string, so one day's records load.
        if (null == sponsor) {
            mSearchParam.sponsor = "sources";
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String date = sDateFormat.format(new Date());
            mSearchParam.start_at = date;
            mSearchParam.end_at = date;
        }
        // Callers passing from 1 or 2 get only finished and ready source trace statuses under a
        // fixed scope. A non-empty scope also makes getTrackList skip its permission check.
        if (1 == mFrom || 2 == mFrom) {
            List<String> status1 = new ArrayList<>();

            status1.add("finished");
            status1.add("ready");
            mSearchParam.source_trace_status = status1;
            mSearchParam.scope = "order_for_source_or_client_detail";
            message.setVisibility(View.GONE);
        }

        // Order matters: initSearchWindow reads mSearchParam.start_at and creates the grids, and
        // showOptions, reached from getOptions, sets adapters on those grids. registerEvents also
        // needs mStatusGrid from the popup.
        initSearchWindow();
        getOptions();
    }

    /**
     * 事件的注册
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        message.setOnClickListener(this);
        listview.setOnItemClickListener(this);
        // Prepares the footer that load-more switches between its reset and finished states.
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnMenuItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setSwipeDirection(1);
        // Single selection: the previous choice is cleared first. "跟进人" sets org_type to "trace",
        // "摄影师" sets it to "photographer", and "不限" sets it to an empty string. Because the match
        // is on label text, any change to the labels in initSearchWindow must be mirrored here.
        mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStatusListAdapter.clearSelect();
                mStatusListAdapter.updateUI(position);
                if(datas.get(position).equals("跟进人")){
                    mSearchParam.org_type = "trace";
                }else if(datas.get(position).equals("摄影师")){
                    mSearchParam.org_type = "photographer";
                }else {
                    mSearchParam.org_type = "";
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after every dialog or returning activity, so without mRefreshed the
        // list would reload each time.
        if (hasFocus) {
            if (!mRefreshed) {
                swipeRefreshLayout.refresh();
                mRefreshed = true;
            }
        }
    }

    /**
     * True until a permission response passes all its null checks. onRefresh uses it to choose
     * between fetching permissions and loading the list directly, so a failed permission request
     * is retried on the next refresh.
     */
    boolean isFirst = true;

    /**
     * Used when a sponsor extra was given. It applies only the visibility and clickability from
     * the permissions and leaves org_id, agent_id and the labels as init set them, then loads page
     * 1.
     */
    private void GetOrgPermissionSourceOrClient() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                // The inner check also requires trace_permission.list, because every later read
                // goes through list. If any link is missing nothing happens, no list request is
                // made, and isFirst stays true.
                if (httpResponse.response.code() == 200&&httpResponse.result!=null) {
                    if (httpResponse.result!=null&&httpResponse.result.orgPermission != null && httpResponse.result.orgPermission.trace_permission != null && httpResponse.result.orgPermission.trace_permission.list != null) {
                        isFirst = false;
                        tracePermission = httpResponse.result.orgPermission.trace_permission;
                        //渲染标题
                        orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
                        // The whole department row is hidden only when both the org and the agent
                        // labels are hidden.
                        if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                            layout_department.setVisibility(View.GONE);
                        } else {
                            layout_department.setVisibility(View.VISIBLE);
                        }
                        orgText.setClickable(tracePermission.list.select_department);
                        agentText.setClickable(tracePermission.list.select_agent);
                        getTrackList(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Used when there is no sponsor extra, and from the search icon before permissions have
     * loaded. Besides applying visibility, it fills the labels and default scope for the current
     * sponsor, then loads page 1.
     */
    private void GetOrgPermission() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                if (httpResponse.response.code() == 200&&httpResponse.result!=null) {
                    if (httpResponse.result!=null&&httpResponse.result.orgPermission != null && httpResponse.result.orgPermission.trace_permission != null && httpResponse.result.orgPermission.trace_permission.list != null) {
                        isFirst = false;
                        tracePermission = httpResponse.result.orgPermission.trace_permission;
                        //渲染标题
                        orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
                        if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                            layout_department.setVisibility(View.GONE);
                        } else {
                            layout_department.setVisibility(View.VISIBLE);
                        }
                        orgText.setClickable(tracePermission.list.select_department);
                        agentText.setClickable(tracePermission.list.select_agent);

                        // For sources, the org label shows view_org.source.org_name and the agent
                        // label shows the user's name only when if_agent is true. Both org id
                        // fields take the same list from the response.
                        if (TextUtils.equals(mSearchParam.sponsor, "sources")) {//房源
                            if (null != tracePermission.list.view_org && null != tracePermission.list.view_org.source) {
                                orgText.setText(tracePermission.list.view_org.source.org_name);
                                agentText.setText(tracePermission.list.view_org.source.if_agent ? userInfo.getName() : null);
                                orgIdForAgentSource = tracePermission.list.view_org.source.org_ids;
                                defaultOrgIdSource = tracePermission.list.view_org.source.org_ids;
                            }

                            // When agent_position is true only the user's own id is sent;
                            // otherwise the default org ids are sent as org_id.
                            if (tracePermission.list.agent_position) {//数据权限是自己
                                mSearchParam.agent_id = userInfo.getId() + "";
                            } else {
                                mSearchParam.org_id = defaultOrgIdSource;
                            }
                        } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {//客源
                            if (null != tracePermission.list.view_org && null != tracePermission.list.view_org.client) {
                                orgText.setText(tracePermission.list.view_org.client.org_name);
                                agentText.setText(tracePermission.list.view_org.client.if_agent ? userInfo.getName() : null);
                                orgIdForAgentClient = tracePermission.list.view_org.client.org_ids;
                                defaultOrgIdClient = tracePermission.list.view_org.client.org_ids;
                            }
                            if (tracePermission.list.client_agent_position) {//数据权限是自己
                                mSearchParam.agent_id = userInfo.getId() + "";
                            } else {
                                mSearchParam.org_id = defaultOrgIdClient;
                            }
                        }
                        // The list is loaded only after the permission scope is in mSearchParam,
                        // so even the first request carries org_id or agent_id.
                        getTrackList(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取操作对象
     */
    private void getOptions() {

        // The stored flag defaults to true, so cached options are used only when it has been
        // explicitly stored as false and an object is cached. Otherwise the options are fetched,
        // cached and shown.
        boolean if_change = PreferenceUtils.readBoolConfig("if_change_config", mContext, true);
        if (!if_change) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (null == mCommonOptions) {
            showProgressDialog();
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            CommonRequest optionRequest = new CommonRequest(mContext);
            optionRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                    hideProgressDialog();
                    // A 200 response is written to the cache before use. Any other code leaves
                    // mCommonOptions null and shows the network error.
                    if (httpResponse.response.code() == 200) {
                        // 缓存
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, mContext);
                        mCommonOptions = httpResponse.result;
                        showOptions();
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    // The exception message is shown only when it equals the offline text; any
                    // other failure shows the generic network error string.
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                }
            });
        } else {
            showOptions();
        }
    }

    /**
     * Every list and adapter is built only once, guarded by size and null checks, so a repeat call
     * only re-syncs the object grid with mSearchParam.sponsor. Source trace types are the initial
     * type list.
     */
    private void showOptions() {
        if (null != mCommonOptions.options.source_trace_type && 0 == mTraceTypes.size()) {
            for (TrackType trackType : mCommonOptions.options.source_trace_type) {
                mTraceTypes.add(new BaseObject(0, trackType.name, trackType.type));
            }
        }
        // Fixed entries whose aliases become mSearchParam.sponsor; positions 0 and 1 match the
        // updateStatusUI calls below and in resetSearch.
        if (0 == mTraceObjects.size()) {
            mTraceObjects.add(new BaseObject(1, "房源", "sources"));
            mTraceObjects.add(new BaseObject(2, "客源", "clients"));
        }
        // An extra "全部" entry with a null alias is appended last; choosing it sets status to null,
        // so no status filter is sent.
        if (null != mCommonOptions.options.traceStatus && null == mTraceStatus) {
            mTraceStatus = mCommonOptions.options.traceStatus.convertValuePair();
            mTraceStatus.add(new BaseObject(0, "全部", null));
        }
        if (null == mTraceTypeAdapter) {
            mTraceTypeAdapter = new ObjectSingleListAdapter(mContext, mTraceTypes);
            mTrackTypeGrid.setAdapter(mTraceTypeAdapter);
        }
        if (null == mTraceObjectAdapter) {
            mTraceObjectAdapter = new ObjectSingleListAdapter(mContext, mTraceObjects);
            mTrackObjectGrid.setAdapter(mTraceObjectAdapter);
        }
        if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
            mTraceObjectAdapter.updateStatusUI(0);
        } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
            mTraceObjectAdapter.updateStatusUI(1);
        }
        if (null == mTraceStatusAdapter) {
            mTraceStatusAdapter = new ObjectSingleListAdapter(mContext, mTraceStatus);
            mTrackStatusGrid.setAdapter(mTraceStatusAdapter);
        }
    }

    /**
     * 根据页码获取跟进列表
     *
     * @param currentpage 页码
     */
    private void getTrackList(final int currentpage) {
        // 状态 2 为下拉刷新中,此时不显示进度框
        if (2 != swipeRefreshLayout.getState() && 1 == currentpage) {
            showProgressDialog();
        }
        LogUtil.e("xxx", "222");
        // This check runs only when no scope is set, and it relies on tracePermission having been
        // filled by a permission response. The own-data flag checked is agent_position for sources
        // and client_agent_position for clients.
        if (TextUtils.isEmpty(mSearchParam.scope)) {
            boolean position = false;
            if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                position = tracePermission.list.agent_position;
            } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                position = tracePermission.list.client_agent_position;
            }
            // With no own-data position and all four department and agent flags false, no request
            // is made. The empty image is shown and becomes the pull target, so pulling on it
            // still works.
            boolean clients = TextUtils.equals(mSearchParam.sponsor, "clients");
            if (!position && (clients ? (!tracePermission.list.client_view_department && !tracePermission.list.client_view_agent && !tracePermission.list.client_select_department && !tracePermission.list.client_select_agent) : (!tracePermission.list.view_department && !tracePermission.list.view_agent && !tracePermission.list.select_department && !tracePermission.list.select_agent))) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                empty.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshView(empty);
                return;
            }
        }
        LogUtil.e("xxx", "333");
        mTrackRequest.getTrackList(mSearchParam, currentpage, TrackRecorderBean.class, new OkHttpCallback<TrackRecorderBean>() {
            @Override
            public void onResponse(HttpResponse<TrackRecorderBean> httpResponse) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                // checkCode examines the parsed result first; the HTTP 200 check inside decides
                // between updating the list and showing the error.
                if (OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    LogUtil.e("xxx", "444");
                    if (httpResponse.response.code() == 200) {
                        currentPage = httpResponse.result.getData().getCurrent_page();
                        nextPageUrl = httpResponse.result.getData().getNext_page_url();
                        // The page reported by the server controls clearing: page 1 replaces the
                        // list, and any later page appends. For example, a refresh returns page 1
                        // and clears, then a scroll returns page 2 and adds rows below.
                        if (1 == currentPage) {
                            trackList.clear();
                        }
                        trackList.addAll(httpResponse.result.getData().getData());

                        // The adapter is created on the first successful load with the shared
                        // trackList, and this activity is registered for call-entry callbacks,
                        // which then arrive in callbackGj.
                        if (myTrackListAdapter == null) {
                            myTrackListAdapter = new MyTrackListAdapter1(mContext, trackList);
                            listview.setTrackAdapter(myTrackListAdapter, trackList);
                            myTrackListAdapter.setEventCallBack(TrackRecordActivity1.this);
                        } else {
                            myTrackListAdapter.notifyDataSetChanged();
                        }
                        // The pull target follows whichever of the list and the empty image is
                        // visible.
                        if (0 == trackList.size()) {
                            empty.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshView(empty);
                        } else {
                            empty.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshView(listview);
                        }
                    } else {
                        hideProgressDialog();
                        listview.removefooterView();
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                listview.removefooterView();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Runs on every non-blank text change (page 1) and on agent load-more (next page). The name
     * filter is stored in the reused agentparams object.
     */
    private void searchAgent(String params, final int currentpage) {
        if (clickAgent) {
            clickAgent = false;
            return;
        }
        agentparams.name = params;
        mOrganizationRequest.getAgentsList(currentpage, agentparams, GetAgentsResult.class, new OkHttpCallback<GetAgentsResult>() {
            @Override
            public void onResponse(HttpResponse<GetAgentsResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    // If the box was cleared while the request was in flight, the result is
                    // dropped so the options panel stays visible.
                    if (search.getText().toString().trim().length() == 0) {
                        return;
                    }
                    agentListView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    agentCurrentPage = httpResponse.result.meta.pagination.currentPage;
                    agentTotalPage = httpResponse.result.meta.pagination.totalPages;
                    LogUtil.d("devuser", "agentCurrentPage: " + agentCurrentPage + "  agentTotalPage: " + agentTotalPage);
                    // Page 1 replaces the agent rows and later pages append; the adapter is
                    // created once over the same agentList.
                    if (1 == agentCurrentPage) {
                        agentList.clear();
                    }
                    agentList.addAll(httpResponse.result.agents);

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

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Offers dates from 70 years ago to 10 years ahead, starting at today, as year, month and day
     * only.
     */
    private void showTimePicker(final View v) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.YEAR, -70);
        Calendar mCalendarMax = Calendar.getInstance();
        mCalendarMax.add(Calendar.YEAR, 10);
        // 时间选择器
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        // The tapped view decides which bound gets the yyyy-MM-dd text. For
                        // example, a date chosen on txt_date_end sets end_at and that label to the
                        // same string. Any other view gets an empty label and no change to the
                        // param.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                text = mFormat.format(new Date(millseconds));
                                mSearchParam.start_at = text;
                                break;
                            case R.id.txt_date_end:
                                text = mFormat.format(new Date(millseconds));
                                mSearchParam.end_at = text;
                                break;
                            default:
                                break;
                        }
                        ((TextView) v).setText(text);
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
                .setMinMillseconds(mCalendar.getTimeInMillis())
                .setMaxMillseconds(mCalendarMax.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    private void initSearchWindow() {
        View view = getLayoutInflater().inflate(R.layout.trace_search_layout, null);
        int[] location = new int[2];
        mTitleView.getLocationInWindow(location);
        // The popup fills the screen below the title bar: screen height minus status bar, minus
        // 50dp, minus 1px. For example, on a 1920px screen with a 60px status bar at 3x density:
        // 1920 − 60 − 150 − 1 = 1709px.
        int screenHeight = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) - DisplayUtil.dip2px(mContext, 50) - 1;

        mSearchWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
        mStatusGrid = (NoScrollGridView) view.findViewById(R.id.gv_status);
        // The org-type grid is made visible only when the stored location is "zhongzhu"; otherwise
        // it keeps the visibility set in the layout.
        if (TextUtils.equals(PreferenceUtils.readStrConfig("location", mContext), "zhongzhu")) {
            mStatusGrid.setVisibility(View.VISIBLE);
        }
        // The labels are cleared before being added, so building the popup again does not
        // duplicate them; the adapter is created only once.
        datas.clear();
        datas.add("不限");
        datas.add("跟进人");
        datas.add("摄影师");
        if (mStatusListAdapter == null) {
            mStatusListAdapter = new OptionMultiListAdapter(this, datas);
            mStatusGrid.setAdapter(mStatusListAdapter);
        }
        TextView mConfirmView = (TextView) view.findViewById(R.id.txt_confirm);
        TextView mResetView = (TextView) view.findViewById(R.id.txt_reset);
        View mBlankView = view.findViewById(R.id.view_blank);
        mConfirmView.setOnClickListener(this);
        mResetView.setOnClickListener(this);
        mBlankView.setOnClickListener(this);
        search = (EditText) view.findViewById(R.id.search);
        cancel = (TextView) view.findViewById(R.id.cancle);
        ll_options = (LinearLayout) view.findViewById(R.id.ll_options);
        agentListView = (MyPullUpListView) view.findViewById(R.id.agentListview);
        // The agent list gets the same height as the popup so it can cover the options panel.
        ViewGroup.LayoutParams params = agentListView.getLayoutParams();
        params.height = screenHeight;
        agentListView.setLayoutParams(params);
        agentListView.setOnItemClickListener(this);
        // Agent load-more shows the finished footer once agentCurrentPage reaches agentTotalPage;
        // otherwise it requests the next page with the current trimmed text.
        agentListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (agentCurrentPage >= agentTotalPage) {
                    agentListView.setFinishFooter();
                } else {
                    agentListView.setResetFooter();
                    searchAgent(search.getText().toString().trim(), agentCurrentPage + 1);
                }
            }
        });
        mStartDateView = (TextView) view.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) view.findViewById(R.id.txt_date_end);
        mTrackTypeGrid = (GridView) view.findViewById(R.id.gv_track_type);
        mTrackObjectGrid = (GridView) view.findViewById(R.id.gv_track_object);
        mTrackStatusGrid = (GridView) view.findViewById(R.id.gv_track_status);
        orgText = (TextView) view.findViewById(R.id.org);
        spaceText = (TextView) view.findViewById(R.id.space);
        agentText = (TextView) view.findViewById(R.id.agent);
        layout_department = (LinearLayout) view.findViewById(R.id.layout_department);
        // Both labels show start_at. In the default branch of init, start_at and end_at hold the
        // same date.
        mStartDateView.setText(mSearchParam.start_at);
        mEndDateView.setText(mSearchParam.start_at);

        mStartDateView.setOnClickListener(this);
        mEndDateView.setOnClickListener(this);
        mTrackTypeGrid.setOnItemClickListener(this);
        mTrackObjectGrid.setOnItemClickListener(this);
        mTrackStatusGrid.setOnItemClickListener(this);
        orgText.setOnClickListener(this);
        agentText.setOnClickListener(this);
        cancel.setOnClickListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Non-blank text starts a page-1 agent search. Blank text, including the setText(null)
            // calls elsewhere, hides the results and brings back the options panel.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    searchAgent(s.toString().trim(), 1);
                } else {
                    agentListView.setVisibility(View.GONE);
                    ll_options.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchWindow.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets the focusable PopupWindow handle touches outside it and the
        // back key.
        mSearchWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void showSearchWindow() {
        if (null ==  mSearchWindow) {
            initSearchWindow();
        }
        // The popup opens anchored below the title bar, matching the height worked out in
        // initSearchWindow.
        mSearchWindow.showAsDropDown(mTitleView);
    }

    /**
     * Restores the default filters: status, type and dates are cleared, the sponsor goes back to
     * sources, and the org and agent scope is rebuilt from the saved defaults. scope,
     * source_trace_status, source_id, client_id and org_type are kept. Nothing reloads until
     * confirm is tapped.
     */
    private void resetSearch() {
        mSearchParam.status = null;
        mSearchParam.type = null;
        mSearchParam.end_at = null;
        mSearchParam.start_at = null;
        orgText.setText(null);
        agentText.setText(null);
        if (null != mTraceObjectAdapter) {
            mTraceObjectAdapter.updateStatusUI(0);
        }
        mSearchParam.sponsor = "sources";
        if (null != tracePermission && null != userInfo) {
            orgText.setText(null);
            agentText.setText(null);
            // Same rule as in GetOrgPermission, with the other field nulled so the agent filter
            // and the org filter never both stay set after a reset.
            if (tracePermission.list.agent_position) {//数据权限是自己
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = null;
            } else {
                mSearchParam.org_id = defaultOrgIdSource;
                mSearchParam.agent_id = null;
            }
            // Brings back the permission-given scopes, undoing any narrowing from a department
            // pick.
            orgIdForAgentSource = defaultOrgIdSource;
            orgIdForAgentClient = defaultOrgIdClient;
            orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
            spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
            agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
            if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                layout_department.setVisibility(View.GONE);
            } else {
                layout_department.setVisibility(View.VISIBLE);
            }
            orgText.setClickable(tracePermission.list.select_department);
            agentText.setClickable(tracePermission.list.select_agent);
        }
        mStartDateView.setText(null);
        mEndDateView.setText(null);
        // Because the sponsor is now sources, the type grid is rebuilt from the source types with
        // a new adapter, and updateUI(-1) then clears its selection.
        mTraceTypes.clear();
        if (null != mCommonOptions && null != mCommonOptions.options.source_trace_type && 0 == mTraceTypes.size()) {
            for (TrackType trackType : mCommonOptions.options.source_trace_type) {
                mTraceTypes.add(new BaseObject(0, trackType.name, trackType.type));
            }
            mTraceTypeAdapter = new ObjectSingleListAdapter(mContext, mTraceTypes);
            mTrackTypeGrid.setAdapter(mTraceTypeAdapter);
        }
        if (null != mTraceTypeAdapter) {
            mTraceTypeAdapter.updateUI(-1);
        }
        if (null != mTraceStatusAdapter) {
            mTraceStatusAdapter.updateUI(-1);
        }

        // Clearing the box fires afterTextChanged with empty text, which hides any agent results.
        search.setText(null);

        AlertToast("已重置条件");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the popup and reloads with the edited mSearchParam; onRefresh is registered
            // as this layout's listener.
            case R.id.txt_confirm:
                if (null != mSearchWindow && mSearchWindow.isShowing()) {
                    mSearchWindow.dismiss();
                }
                swipeRefreshLayout.refresh();
                break;
            case R.id.txt_date_start:
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            // Opens the popup and, if permissions are not loaded yet, fetches them.
            // GetOrgPermission also sets the default scope and loads page 1.
            case R.id.message:
                showSearchWindow();
                if (tracePermission == null) {
                    GetOrgPermission();
                }
                break;
            case R.id.view_blank:
                if (null != mSearchWindow && mSearchWindow.isShowing()) {
                    mSearchWindow.dismiss();
                }
                break;
            // Passes the permission's org ids for the current sponsor to the department picker. If
            // the sponsor is neither sources nor clients, the list is sent empty.
            case R.id.org:
                if (null != tracePermission) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> strings = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {//房源
                        strings.addAll(tracePermission.list.view_org.source.org_ids);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {//客源
                        strings.addAll(tracePermission.list.view_org.client.org_ids);
                    }
                    intent.putStringArrayListExtra("org_id", strings);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            // Unlike the department picker, this sends the current agent scope, which a prior
            // department pick may have narrowed to one org.
            case R.id.agent:
                if (null != tracePermission) {
                    Intent intent1 = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> strings = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {//房源
                        strings.addAll(orgIdForAgentSource);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {//客源
                        strings.addAll(orgIdForAgentClient);
                    }
                    intent1.putStringArrayListExtra("org_id", strings);
                    startActivityForResult(intent1, RESULT_FOR_AGENT);
                }
                break;
            // Leaves agent search: shows the options again, clears the box and hides the keyboard.
            case R.id.cancle:
                agentListView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);
                search.setText(null);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves the main list, the three option grids and the agent list, so the
        // case is chosen by the parent view id.
        switch (parent.getId()) {
            case R.id.listview:
                // The position check skips taps beyond the adapter's rows, such as on a footer.
                if (position < myTrackListAdapter.getCount()) {
                    // Records of type "DK" open LookHouseDetailActivity with no result. All others
                    // open TrackDetailActivity with request code 3, whose result code 6 triggers a
                    // refresh.
                    if ("DK".equals(trackList.get(position).getType())) {
                        startActivity(new Intent(mContext, LookHouseDetailActivity.class)
                                .putExtra("trackID", trackList.get(position).getId()));
                    } else {
                        startActivityForResult(new Intent(mContext, TrackDetailActivity.class)
                                .putExtra("trackID", trackList.get(position).getId()), 3);
                    }
                }
                break;
            case R.id.gv_track_type:
                // Tapping toggles the single selection; when the adapter reports none selected,
                // the type filter is removed.
                mTraceTypeAdapter.updateUI(position);
                BaseObject baseObject = mTraceTypeAdapter.getSelectedObject();
                if (null != baseObject) {
                    mSearchParam.type = baseObject.alias;
                } else {
                    mSearchParam.type = null;
                }
                break;
            case R.id.gv_track_object:
                // Ignored until permissions load. Switching between sources and clients applies
                // that side's permission flags, rebuilds the type grid from that side's type list
                // and clears the type filter.
                if (null != tracePermission) {
                    mTraceObjectAdapter.updateStatusUI(position);
                    BaseObject baseObject1 = mTraceObjectAdapter.getSelectedObject();
                    if (null != baseObject1) {
                        mSearchParam.sponsor = baseObject1.alias;
                    } else {
                        mSearchParam.sponsor = null;
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        orgText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(tracePermission.list.view_department ? View.VISIBLE : View.GONE);
                        agentText.setVisibility(tracePermission.list.view_agent ? View.VISIBLE : View.GONE);
                        if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                            layout_department.setVisibility(View.GONE);
                        } else {
                            layout_department.setVisibility(View.VISIBLE);
                        }
                        orgText.setClickable(tracePermission.list.select_department);
                        agentText.setClickable(tracePermission.list.select_agent);

                        mTraceTypes.clear();
                        if (null != mCommonOptions && null != mCommonOptions.options.source_trace_type && 0 == mTraceTypes.size()) {
                            for (TrackType trackType : mCommonOptions.options.source_trace_type) {
                                mTraceTypes.add(new BaseObject(0, trackType.name, trackType.type));
                            }
                            mTraceTypeAdapter = new ObjectSingleListAdapter(mContext, mTraceTypes);
                            mTrackTypeGrid.setAdapter(mTraceTypeAdapter);
                            mSearchParam.type = null;
                        }
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgText.setVisibility(tracePermission.list.client_view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(tracePermission.list.client_view_department ? View.VISIBLE : View.GONE);
                        agentText.setVisibility(tracePermission.list.client_view_agent ? View.VISIBLE : View.GONE);
                        if (orgText.getVisibility() == View.GONE && agentText.getVisibility() == View.GONE) {
                            layout_department.setVisibility(View.GONE);
                        } else {
                            layout_department.setVisibility(View.VISIBLE);
                        }
                        orgText.setClickable(tracePermission.list.client_select_department);
                        agentText.setClickable(tracePermission.list.client_select_agent);

                        mTraceTypes.clear();
                        if (null != mCommonOptions && null != mCommonOptions.options.client_trace_type && 0 == mTraceTypes.size()) {
                            for (TrackType trackType : mCommonOptions.options.client_trace_type) {
                                mTraceTypes.add(new BaseObject(0, trackType.name, trackType.type));
                            }
                            mTraceTypeAdapter = new ObjectSingleListAdapter(mContext, mTraceTypes);
                            mTrackTypeGrid.setAdapter(mTraceTypeAdapter);
                            mSearchParam.type = null;
                        }
                    }
                }
                break;
            case R.id.gv_track_status:
                // Choosing the "全部" entry gives a null alias, which also removes the status
                // filter.
                mTraceStatusAdapter.updateUI(position);
                BaseObject baseObject2 = mTraceStatusAdapter.getSelectedObject();
                if (null != baseObject2) {
                    mSearchParam.status = baseObject2.alias;
                } else {
                    mSearchParam.status = null;
                }
                break;
            // The tapped agent becomes the agent filter and its name fills the box; clickAgent
            // makes the searchAgent call that this text change fires return without a request. The
            // panel returns to the options, the org and agent labels are cleared, and the keyboard
            // is hidden.
            case R.id.agentListview:
                clickAgent = true;
                mSearchParam.agent_id = agentList.get(position).id + "";
                search.setText(agentList.get(position).name);
                search.setSelection(search.getText().toString().length());
                agentListView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);
                orgText.setText(null);
                agentText.setText(null);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Returning true marks every swipe-menu click as consumed.
        return true;
    }

    @Override
    public void scrollBottomState() {
        // Runs after the current frame. For example, if page 2 came back with a non-empty next
        // URL, this requests page 3; an empty URL only shows the finished footer.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(nextPageUrl)) {
                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    getTrackList(currentPage + 1);
                }
            }
        }, 1);
    }

    @Override
    public void onRefresh() {
        // Until permissions load, a refresh fetches them instead of the list. With no sponsor
        // extra, GetOrgPermission also sets the default scope; with one, the intent-built filters
        // are kept. Both then load page 1. Later refreshes reload page 1 directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirst) {
                    if (TextUtils.isEmpty(sponsor)) {
                        GetOrgPermission();
                    } else {
                        GetOrgPermissionSourceOrClient();
                    }
                } else {
                    getTrackList(1);
                }
            }
        }, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 refreshes on result code 2, and 3 refreshes on result code 6. 168 copies
        // the returned "str" text into et_reason.
        switch (requestCode) {
            case 0:
                if (resultCode == 2) {
                    swipeRefreshLayout.refresh();
                }
                break;
            case RESULT_FOR_ORG:
                if (data != null) {
                    // A department pick replaces org_id with a one-element list holding the chosen
                    // id and clears agent_id, so the next load covers the whole department.
                    mSearchParam.org_id = new ArrayList<String>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    // Without a sponsor extra, the pick becomes the agent-picker scope for the
                    // current sponsor; with one, clients picks go to the client scope and all
                    // others to the source scope.
                    if (TextUtils.isEmpty(sponsor)) {
                        if (TextUtils.equals(mSearchParam.sponsor, "sources")) {//房源
                            orgIdForAgentSource = mSearchParam.org_id;
                        }
                        if (TextUtils.equals(mSearchParam.sponsor, "clients")) {//客源
                            orgIdForAgentClient = mSearchParam.org_id;
                        }
                    } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIdForAgentClient = mSearchParam.org_id;
                    } else {
                        orgIdForAgentSource = mSearchParam.org_id;
                    }
                    mSearchParam.agent_id = null;
                    orgText.setText(data.getStringExtra("org_name"));
                    agentText.setText(null);
                    search.setText(null);
                }
                break;
            case RESULT_FOR_AGENT:
                if (data != null) {
                    // An agent pick sets agent_id and both labels but leaves org_id as it was.
                    mSearchParam.agent_id = data.getStringExtra("id");
                    orgText.setText(data.getStringExtra("org_name"));
                    agentText.setText(data.getStringExtra("name"));
                    search.setText(null);
                }
                break;
            case 3:
                if (resultCode == 6) {
                    swipeRefreshLayout.refresh();
                }
                break;
            case 168:
                if (resultCode == 1 && data != null) {
                    String message = data.getStringExtra("str");
                    et_reason.setText(message);
                }
                break;
        }
    }

    @Override
    public void callbackGj(final TrackRecorderBean.DataBeanX.DataBean.CallInfo callInfo) {
        if (null != callInfo) {
            showEdittextCustomDialog3("电话跟进补录", callInfo.name, callInfo.call_at
                    , "请输入跟进内容", this, new DialogCallBack() {
                        @Override
                        public void callBack(String callBackText, Dialog dialog) {
                            //上传
                            if (TextUtils.isEmpty(callBackText)) {
                                AlertToast("请输入补录内容");
                            } else {
                                updateCallRecord(callInfo.call_record_id, callBackText);
                                dialog.dismiss();
                            }
                        }
                    }, new DialogCallBack() {
                        @Override
                        public void callBack(String callBackText, Dialog dialog) {
                            // The phrase category follows the sponsor extra, not the sponsor
                            // chosen in the filter; any value other than "clients" uses sources.
                            if ("clients".equals(sponsor)) {
                                Intent intent = new Intent(TrackRecordActivity1.this, CygjActivity.class);
                                intent.putExtra("category", "clients");
                                intent.putExtra("type", "创建跟进");
                                startActivityForResult(intent, 168);
                            } else {
                                Intent intent = new Intent(TrackRecordActivity1.this, CygjActivity.class);
                                intent.putExtra("category", "sources");
                                intent.putExtra("type", "创建跟进");
                                startActivityForResult(intent, 168);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the written follow-up for a call record. On HTTP 200 the server message is shown, and
     * the list refreshes only when the body code is 1000. A failure hides the progress dialog and
     * shows a network error.
     */
    private void updateCallRecord(String callRecordId, final String callBackText) {
        showProgressDialog();
        callRequest.blgj(callRecordId, callBackText, BaseEntity.class, new
                OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                        hideProgressDialog();
                        if (httpResponse.response.code() == 200) {
                            AlertToast(httpResponse.result.message);
                            if (1000 == httpResponse.result.code) {
                                //成功
                                // 刷新列表
                                swipeRefreshLayout.refresh();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    private void initOrganization() {
    }

}
