/*
 * Shows a paged, filterable list of follow-up records. init reads intent extras into one
 * TrackSearchParam. It then builds a four-tab drop-down filter (sponsor, type, status, more) whose
 * handlers all write into that same param object, and loads the shared option lists that fill the
 * type and status tabs. The first window focus starts a pull-to-refresh. onRefresh first fetches
 * the user's trace permissions, which decide which department and agent controls appear and
 * whether an org_id or agent_id is forced, and then requests page 1 through getTrackList. Further
 * pages load when the list scrolls to its bottom while a next-page URL exists, and results from
 * picker and detail screens either edit the param or trigger a refresh.
 */
package com.melmerio.agent.activity.genjin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.AgentPickerAdapter;
import com.melmerio.agent.adapter.MyTrackListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.AgentParams;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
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
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;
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
 * 跟进记录
 */
public class TrackRecordActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshLayout.OnRefreshListener, MyTrackListAdapter.EventCallBackGj {

    @ViewInject(R.id.layout_title)
    private View            mTitleView;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu    mFilterMenu;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;

    /**
     * Shown instead of the list when a query returns no rows, or when the permission gate in
     * getTrackList finds no view or select rights at all.
     */
    @ViewInject(R.id.empty)
    private ImageView empty;

    private String location;
    private UserInfo userInfo;

    /**
     * currentPage is copied from each list response and decides whether rows are replaced or
     * appended. nextPageUrl is also copied from the response, and an empty value stops the
     * bottom-scroll loader.
     */
    private int currentPage;
    private int totalPage;
    private String nextPageUrl;

    /**
     * Read from the "from" extra. Values 1 and 2 switch the search to the detail scope set in
     * init.
     */
    private int mFrom;

    /**
     * Rows gathered across every loaded page. It is cleared when a response reports current_page
     * 1, and the row click handler indexes into it by list position.
     */
    private List<TrackRecorderBean.DataBeanX.DataBean> trackList = new ArrayList<>();
    private CommonOptions mCommonOptions;
    /**
     * Entries of the type tab. The first entry is "不限" with a null alias, so picking it clears
     * mSearchParam.type. The list is rebuilt whenever the sponsor tab switches between sources and
     * clients.
     */
    private List<BaseObject> mTraceTypes = new ArrayList<>();
    /**
     * Stays null until showOptions fills it from the shared options. It is then built only once.
     */
    private List<BaseObject> mTraceStatus;
    /**
     * Holds the two fixed sponsor choices. Their indices 0 (sources) and 1 (clients) are the ones
     * initFilterMenu preselects with updateUI.
     */
    private List<BaseObject> mTraceObjects = new ArrayList<>();
    private TimeFilterStatusAdapter mTraceTypeAdapter;
    private TimeFilterStatusAdapter mTraceStatusAdapter;
    private TimeFilterStatusAdapter mTraceObjectAdapter;
    private ListView mLyListView;
    private ListView mTypeListView;
    private ListView mStatusListView;
    GridView mTrackTypeGrid;
    GridView mTrackStatusGrid;
    GridView mTrackObjectGrid;
    TextView mStartDateView;
    TextView mEndDateView;
    TextView orgText;
    TextView spaceText;
    TextView agentText;
    LinearLayout ll_options;
    LinearLayout layout_department;
    TextView mNumType;
    ClearEditText mNumber;
    private boolean clickAgent = false;
    private CallRequest callRequest;

    /**
     * Request codes passed to startActivityForResult for the department picker and the agent
     * picker. onActivityResult matches on them to apply the returned selection.
     */
    private static final int RESULT_FOR_ORG   = 1;
    private static final int RESULT_FOR_AGENT = 2;

    private AgentParams agentparams = new AgentParams();
    private List<Agent> agentList   = new ArrayList<>();

    /**
     * The single filter object that every tab, the picker results and the reset button mutate.
     * getTrackList sends it as it stands, together with the page number.
     */
    private TrackSearchParam mSearchParam;
    private TrackRequest mTrackRequest;

    //查询条件：筛选器标题
    private String[] mFilterHeader = {"来源", "类型", "状态", "更多"};
    private MyTrackListAdapter myTrackListAdapter;
    private AgentPickerAdapter agentPickerAdapter;
    //筛选框内容
    private ValuePairSelectorDialog mSelectorDialog;
    //数字类型
    private List<BaseObject> numTypeList = new ArrayList<>();
    private OrganizationRequest mOrganizationRequest;
    /**
     * Org ids handed to the agent picker for sources. A department pick narrows it to that
     * department, and reset restores it to defaultOrgIdSource.
     */
    private List<String> orgIdForAgentSource = new ArrayList<>();//选择经纪人接口需要传送给服务器的org_id(房源)
    /**
     * Same as orgIdForAgentSource, but used while the sponsor is clients.
     */
    private List<String> orgIdForAgentClient = new ArrayList<>();//选择经纪人接口需要传送给服务器的org_id(客源)
    /**
     * Default org ids taken from the permission response. They are used as org_id for users
     * without agent_position and restored on reset.
     */
    private List<String> defaultOrgIdSource = new ArrayList<>();
    private List<String> defaultOrgIdClient = new ArrayList<>();


    private PopupWindow mSearchWindow;
    /**
     * Stays null until a permission response arrives with a non-null list. While it is null, the
     * sponsor tab, department and agent handlers skip their work.
     */
    private OrgPermission.TracePermission tracePermission;
    /**
     * Raw value of the "sponsor" extra. When the extra is absent this stays null even though
     * mSearchParam.sponsor defaults to "sources", and onRefresh uses that emptiness to choose
     * which permission call to make.
     */
    private String sponsor = "";//房源还是客源：sources='房源' clients='客源'
    private int mRole;
    /**
     * Ensures that only the first window focus starts a refresh automatically.
     */
    private boolean mRefreshed = false;

    /**
     * Stays true until a complete permission response is accepted. Until then onRefresh fetches
     * permissions rather than going straight to the list.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, before init runs its view lookups and injection.
        setContentView(R.layout.activity_common_list);
    }

    @Override
    public void init() {
        // Order matters here. mSearchParam must exist before initFilterMenu reads its sponsor and
        // dates, and initFilterMenu must create the type and status list views before getOptions
        // reaches showOptions, which sets their adapters.
        super.init();
        setTitleText("跟进记录");
        callRequest = new CallRequest(mContext);
        // Stored in the type field and also copied into mSearchParam.type below, so the list opens
        // already filtered by this type.
        type = getIntent().getStringExtra("type");
        mTrackRequest = new TrackRequest(mContext);
        mOrganizationRequest = new OrganizationRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);

        mFrom = getIntent().getIntExtra("from", 0);
        // Zero means the extra was absent, and only non-zero ids go into the param. For example,
        // source_id 57 becomes the string "57".
        int source_id = getIntent().getIntExtra("source_id", 0);
        int client_id = getIntent().getIntExtra("client_id", 0);
        sponsor = getIntent().getStringExtra("sponsor");//房源还是客源：sources='房源' clients='客源'
        String status = getIntent().getStringExtra("status");

        mSearchParam = new TrackSearchParam();
        if (source_id != 0)
            mSearchParam.source_id = source_id + "";
        if (client_id != 0)
            mSearchParam.client_id = client_id + "";
        mSearchParam.sponsor = sponsor;
        mSearchParam.type = type;
        mSearchParam.status = status;
        // With no sponsor extra, the screen defaults to sources and to the current-month date
        // range. When a sponsor is passed in, start_at and end_at stay unset.
        if (sponsor == null) {
            mSearchParam.sponsor = "sources";
            setData();
        }
        // From values 1 or 2 fix the status list and set a scope. A non-empty scope makes
        // getTrackList skip its permission gate, and the message view is hidden in this mode.
        if (mFrom == 1 || mFrom == 2) {
            mSearchParam.source_trace_status = new ArrayList<>();
            mSearchParam.source_trace_status.add("finished");
            mSearchParam.source_trace_status.add("ready");
            mSearchParam.scope = "order_for_source_or_client_detail";
            message.setVisibility(View.GONE);
        }


        // initFilterMenu has to come first, because showOptions, reached through getOptions,
        // attaches adapters to mTypeListView and mStatusListView, which initFilterMenu creates.
        initFilterMenu();
        getOptions();
    }

    /**
     * Sets the range from the first day of the current month to today, both as yyyy-MM-dd. On the
     * 17th of a month, for example, the range covers days 1 to 17 of that month.
     */
    private void setData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = sdf.format(calendar.getTime());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String endTime = sdf2.format(new Date());
        mSearchParam.start_at = startTime;
        mSearchParam.end_at = endTime;
    }

    /**
     * Steps back twelve months one at a time and then moves to day 1. For any day in month M, the
     * start becomes the first day of month M one year earlier and the end becomes today. Both date
     * views and the param are updated; the reset button calls this.
     */
    private void setYearData() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            calendar.add(Calendar.MONTH, -1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat yearly = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String tv_date_min = yearly.format(calendar.getTime());
        String tv_date_max = yearly.format(new Date());

        mStartDateView.setText(tv_date_min);
        mEndDateView.setText(tv_date_max);
        mSearchParam.end_at = tv_date_max;
        mSearchParam.start_at = tv_date_min;
    }

    /**
     * Wires the message view to onClick, row taps to the detail screens, the bottom-scroll
     * callback to paging, and pull gestures to onRefresh.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        message.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the adapter's count have no record behind them, so taps
                // there are ignored.
                if (position >= myTrackListAdapter.getCount()) {
                    return;
                }
                // Records of type "DK" open LookHouseDetailActivity with no result expected. All
                // other records use request code 3, and a result code of 6 from that screen
                // triggers a refresh.
                if ("DK".equals(trackList.get(position).getType())) {
                    startActivity(new Intent(mContext, LookHouseDetailActivity.class).putExtra("trackID", trackList.get(position).getId()));
                } else {
                    startActivityForResult(new Intent(mContext, TrackDetailActivity.class)
                            .putExtra("trackID", trackList.get(position).getId()), 3);
                }
            }
        });
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // No next-page URL means the last page is already shown, so the footer is marked
                // finished and no request is made. If current_page is 2 and a URL exists, page 3
                // is requested and its rows are appended.
                if (TextUtils.isEmpty(nextPageUrl)) {
                    listview.setFinishFooter();
                    return;
                }
                listview.setResetFooter();
                getTrackList(currentPage + 1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化条件筛选栏
     */
    private void initFilterMenu() {
        // Builds the four tab views in the same order as mFilterHeader. Each list tap writes into
        // mSearchParam, closes the menu and starts a refresh, which reloads page 1.
        final List<View> tabViews = new ArrayList<>();//筛选条件view集合
        //主内容
        View contentView = getLayoutInflater().inflate(R.layout.tui_content_layout, null);
        x.view().inject(this, contentView);

        // This runs after the injection above, because listview and swipeRefreshLayout come from
        // contentView.
        swipeRefreshLayout.setRefreshView(listview);

        //第一个tab：来源
        View msgView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        tabViews.add(msgView);
        mLyListView = (ListView) msgView.findViewById(R.id.status_list);
        // The alias of each fixed entry ("sources" or "clients") is the value that ends up in
        // mSearchParam.sponsor.
        mTraceObjects.clear();
        mTraceObjects.add(new BaseObject(1, "房源", "sources"));
        mTraceObjects.add(new BaseObject(2, "客源", "clients"));


        mTraceObjectAdapter = new TimeFilterStatusAdapter(mContext, mTraceObjects);
        mLyListView.setAdapter(mTraceObjectAdapter);

        // Preselects the row that matches the starting sponsor: index 0 for sources, index 1 for
        // clients.
        if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
            mTraceObjectAdapter.updateUI(0);
        } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
            mTraceObjectAdapter.updateUI(1);
        }

        mLyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before permissions have arrived, a tap changes neither the sponsor nor the
                // filters. It only resets the type header and refreshes.
                if (tracePermission != null) {
                    mTraceObjectAdapter.updateUI(position);
                    mSearchParam.sponsor = mTraceObjectAdapter.getSelect();
                    mFilterMenu.setTabText(0, ((BaseObject) mTraceObjectAdapter.getPositionItem()).name);
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        // The sources branch takes the visibility of the department and agent
                        // controls from the non-client flags. The whole row is hidden when both
                        // the department and agent texts are hidden.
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

                        // The org name and ids come from view_org.source. The user's own name is
                        // shown as the agent only when if_agent is set, and both the picker ids
                        // and the default ids are updated.
                        if (tracePermission.list.view_org != null && tracePermission.list.view_org.source != null) {
                            orgText.setText(tracePermission.list.view_org.source.org_name);
                            agentText.setText(tracePermission.list.view_org.source.if_agent ? userInfo.getName() : null);
                            orgIdForAgentSource = tracePermission.list.view_org.source.org_ids;
                            defaultOrgIdSource = tracePermission.list.view_org.source.org_ids;
                        }
                        // Exactly one of agent_id and org_id stays set. Users with agent_position
                        // are limited to their own id; everyone else queries the default
                        // departments.
                        if (tracePermission.list.agent_position) {//有权限查看自己（非主管）
                            mSearchParam.agent_id = userInfo.getId() + "";
                            mSearchParam.org_id = null;
                        } else {//有权限查看部门（主管）
                            mSearchParam.org_id = defaultOrgIdSource;
                            mSearchParam.agent_id = null;
                        }

                        // The list is cleared first, so the size check always passes and the type
                        // list is rebuilt from the sponsor's option set, with type reset to null.
                        // If the options have not loaded yet, the list is left empty.
                        mTraceTypes.clear();
                        if (mCommonOptions != null && mCommonOptions.options.source_trace_type != null &&
                                mTraceTypes.size() == 0) {
                            mTraceTypes.add(new BaseObject(0, "不限", null));
                            for (TrackType type : mCommonOptions.options.source_trace_type) {
                                mTraceTypes.add(new BaseObject(0, type.name, type.type));
                            }
                            mTraceTypeAdapter = new TimeFilterStatusAdapter(mContext, mTraceTypes);
                            mTypeListView.setAdapter(mTraceTypeAdapter);
                            mSearchParam.type = null;//切换tab时类型重置
                        }
                    }
                    // Mirrors the sources branch, but reads the client_* permission flags and
                    // view_org.client.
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
                        if (tracePermission.list.view_org != null && tracePermission.list.view_org.client != null) {
                            orgText.setText(tracePermission.list.view_org.client.org_name);
                            agentText.setText(tracePermission.list.view_org.client.if_agent ? userInfo.getName() : null);
                            orgIdForAgentClient = tracePermission.list.view_org.client.org_ids;
                            defaultOrgIdClient = tracePermission.list.view_org.client.org_ids;
                        }
                        if (tracePermission.list.client_agent_position) {//有权限查看自己（非主管）
                            mSearchParam.agent_id = userInfo.getId() + "";
                            mSearchParam.org_id = null;
                        } else {//有权限查看部门（主管）
                            mSearchParam.org_id = defaultOrgIdClient;
                            mSearchParam.agent_id = null;
                        }
                        mTraceTypes.clear();
                        if (mCommonOptions != null && mCommonOptions.options.client_trace_type != null &&
                                mTraceTypes.size() == 0) {
                            mTraceTypes.add(new BaseObject(0, "不限", null));
                            for (TrackType type : mCommonOptions.options.client_trace_type) {
                                mTraceTypes.add(new BaseObject(0, type.name, type.type));
                            }
                            mTraceTypeAdapter = new TimeFilterStatusAdapter(mContext, mTraceTypes);
                            mTypeListView.setAdapter(mTraceTypeAdapter);
                            mSearchParam.type = null;//切换tab时类型重置
                        }
                    }
                }
                // The type header falls back to its default label because the type list has just
                // been replaced.
                mFilterMenu.setTabText(1, "类型");
                mFilterMenu.closeMenu();
                // refresh() reaches onRefresh, which reloads page 1, or fetches permissions first
                // while isFirst is still true.
                swipeRefreshLayout.refresh();

            }

        });
        //第二个tab：类型
        View categoryView = getLayoutInflater().inflate(R.layout.msg_filter_status1, null);
        tabViews.add(categoryView);
        mTypeListView = (ListView) categoryView.findViewById(R.id.status_list);
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen alias becomes the type filter. "不限" carries a null alias, so it
                // clears the filter, and the header then shows the default label instead of the
                // item name.
                mTraceTypeAdapter.updateUI(position);
                mSearchParam.type = mTraceTypeAdapter.getSelect();
                if (!((BaseObject) mTraceTypeAdapter.getPositionItem()).name.contains("不限")) {
                    mFilterMenu.setTabText(((BaseObject) mTraceTypeAdapter.getPositionItem()).name);
                } else {
                    mFilterMenu.setTabText("类型");
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        //第三个tab：状态
        View detailView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        tabViews.add(detailView);
        mStatusListView = (ListView) detailView.findViewById(R.id.status_list);//状态
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works like the type tab: the chosen alias becomes status, and "不限" clears it
                // back to null.
                mTraceStatusAdapter.updateUI(position);
                mSearchParam.status = mTraceStatusAdapter.getSelect();
                if (!((BaseObject) mTraceStatusAdapter.getPositionItem()).name.contains("不限")) {
                    mFilterMenu.setTabText(((BaseObject) mTraceStatusAdapter.getPositionItem()).name);
                } else {
                    mFilterMenu.setTabText("状态");
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //第四个tab：更多
        View searchView = getLayoutInflater().inflate(R.layout.track_search_layout, null);
        tabViews.add(searchView);
        mStartDateView = (TextView) searchView.findViewById(R.id.txt_date_start);//开始时间
        mEndDateView = (TextView) searchView.findViewById(R.id.txt_date_end);//结束时间
        orgText = (TextView) searchView.findViewById(R.id.org);//操作人部门
        spaceText = (TextView) searchView.findViewById(R.id.space);//间隔
        agentText = (TextView) searchView.findViewById(R.id.agent);//操作人
        mNumType = (TextView) searchView.findViewById(R.id.num_type);//数字类型
        mNumber = (ClearEditText) searchView.findViewById(R.id.number);//输入编号
        layout_department = (LinearLayout) searchView.findViewById(R.id.layout_department);//部门代理人布局
        TextView tv_reset = (TextView) searchView.findViewById(R.id.txt_reset);//重置
        TextView tv_ok = (TextView) searchView.findViewById(R.id.txt_confirm);//确定

        // Number-type choices for the "more" tab. onSelect copies the alias of the chosen entry
        // into mSearchParam.category.
        numTypeList.clear();//选择栏数据 根据房源编号和客源编号
        BaseObject item = new BaseObject(0, "房源编号", "sources");
        BaseObject item2 = new BaseObject(0, "客源编号", "clients");
        numTypeList.add(item);
        numTypeList.add(item2);

        mNumType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("编号类型", numTypeList, mNumType);
            }
        });
        // uuid is updated, trimmed, on every edit. It takes effect on the next refresh, for
        // example after the confirm button.
        mNumber.addTextChangedListener(new TextWatcher() {//输入编号
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSearchParam.uuid = editable.toString().trim();
            }
        });

        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> items, View view, int position) {
                // An empty selection is ignored. The target view shows the chosen name, and only
                // num_type is mapped into the param: picking "客源编号" sets category to "clients".
                if (items.size() == 0) return;
                if (view instanceof TextView) {
                    ((TextView) view).setText(items.get(0).name);
                }
                switch (view.getId()) {
                    case R.id.num_type:
                        mSearchParam.category = items.get(0).alias;
                        break;
                }
            }
        });
        // Restores the "more" tab defaults without querying; the confirm button performs the
        // refresh. The dates move to the twelve-month range from setYearData, not back to the
        // current-month range.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYearData();

                orgText.setText(null);
                agentText.setText(null);

                if (tracePermission != null && userInfo != null) {
                    orgText.setText(null);
                    agentText.setText(null);
                    // Which role flag and which default org ids are used depends on the sponsor
                    // that is currently selected.
                    boolean isClient = TextUtils.equals(mSearchParam.sponsor, "clients");
                    if (isClient ? tracePermission.list.client_agent_position : tracePermission.list.agent_position) {//有权限查看自己（非主管）
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mSearchParam.org_id = null;
                    } else {//有权限查看部门（主管）
                        mSearchParam.org_id = isClient ? defaultOrgIdClient : defaultOrgIdSource;//重置为默认的部门id
                        mSearchParam.agent_id = null;
                    }

                    // Both sponsors' agent-picker org ids return to their defaults, undoing any
                    // earlier department pick.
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

                mSearchParam.category = null;//重置类型和编号
                mNumber.setText(null);
                mNumType.setText(null);

                mSearchParam.uuid = null;
                AlertToast("已重置条件");
            }
        });

        // Applies the current "more" fields (dates, org, agent, category, uuid) by closing the
        // menu and reloading page 1.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        mStartDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mStartDateView);
            }
        });
        mEndDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mEndDateView);
            }
        });

        // The department picker receives every org id for the current sponsor and returns under
        // RESULT_FOR_ORG.
        orgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tracePermission != null) {
                    Intent intent = new Intent(mContext, DepartmentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        orgIds.addAll(tracePermission.list.view_org.source.org_ids);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIds.addAll(tracePermission.list.view_org.client.org_ids);
                    }
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // The agent picker receives the org ids as narrowed by the last department pick, and
        // returns under RESULT_FOR_AGENT.
        agentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tracePermission != null) {
                    Intent intent = new Intent(mContext, DepartmentAgentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        orgIds.addAll(orgIdForAgentSource);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIds.addAll(orgIdForAgentClient);
                    }
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, 2);
                }
            }
        });



        //设置默认时间
        mStartDateView.setText(mSearchParam.start_at);
        // When a sponsor was passed in, the dates were never set, so both views start out empty.
        mEndDateView.setText(mSearchParam.end_at);

        // The header texts, the four tab views and the content view are given to the menu
        // together, and the tab views must follow the header order.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), tabViews, contentView);

        //设置第一个tab的文字
        mFilterMenu.setFirstTabText("房源");
    }

    /**
     * The target view is passed along with the data, so onSelect can tell from its id which field
     * the choice belongs to. Choice mode 2 is set on every call.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View target) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, target);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first time the window gains focus starts the pull-to-refresh, which then runs
        // onRefresh.
        if (hasFocus && !mRefreshed) {
            swipeRefreshLayout.refresh();
            mRefreshed = true;
        }
    }

    /**
     * Used when the sponsor came from the intent. It stores the permissions, sets control
     * visibility and loads page 1, but it neither fills the org name and ids nor sets org_id or
     * agent_id. On a non-200 or incomplete response nothing further happens, and isFirst stays
     * true so the next refresh tries again.
     */
    private void GetOrgPermissionSourceOrClient() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {

                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null
                            || httpResponse.result.orgPermission == null || httpResponse.result.orgPermission.trace_permission == null
                            || httpResponse.result.orgPermission.trace_permission.list == null) {

                        return;
                    }

                    // Clearing isFirst only after a complete response means later refreshes skip
                    // the permission call.
                    isFirst = false;

                    tracePermission = httpResponse.result.orgPermission.trace_permission;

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

                    getTrackList(1);
                }

            }

            // Ends the refresh and the dialog. The exception message is shown as is only when it
            // equals the fixed network-unavailable text; any other failure shows the generic
            // network_error string.
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Used when no sponsor was passed in, and also from the message view while permissions are
     * still missing. Besides setting visibility, it fills the org name, picker ids and default ids
     * for the current sponsor and sets agent_id or org_id before loading page 1.
     */
    private void GetOrgPermission() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null
                            || httpResponse.result.orgPermission == null || httpResponse.result.orgPermission.trace_permission == null
                            || httpResponse.result.orgPermission.trace_permission.list == null) {

                        return;
                    }

                    isFirst = false;
                    tracePermission = httpResponse.result.orgPermission.trace_permission;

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

                    // Only the branch for the current sponsor fills its org name and ids. The
                    // other sponsor's defaults stay empty until the sponsor tab is switched.
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        if (tracePermission.list.view_org != null && tracePermission.list.view_org.source != null) {
                            orgText.setText(tracePermission.list.view_org.source.org_name);
                            agentText.setText(tracePermission.list.view_org.source.if_agent ? userInfo.getName() : null);

                            orgIdForAgentSource = tracePermission.list.view_org.source.org_ids;
                            defaultOrgIdSource = tracePermission.list.view_org.source.org_ids;
                        }

                        if (tracePermission.list.agent_position) {//有权限查看自己（非主管）
                            mSearchParam.agent_id = userInfo.getId() + "";
                        } else {//有权限查看部门（主管）
                            if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                                mSearchParam.org_id = defaultOrgIdSource;
                            }
                        }

                    } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        if (tracePermission.list.view_org != null && tracePermission.list.view_org.client != null) {
                            orgText.setText(tracePermission.list.view_org.client.org_name);
                            agentText.setText(tracePermission.list.view_org.client.if_agent ? userInfo.getName() : null);

                            orgIdForAgentClient = tracePermission.list.view_org.client.org_ids;
                            defaultOrgIdClient = tracePermission.list.view_org.client.org_ids;

                        }
                        if (tracePermission.list.agent_position) {//有权限查看自己（非主管）
                            mSearchParam.agent_id = userInfo.getId() + "";
                        } else {//有权限查看部门（主管）
                            if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                                mSearchParam.org_id = defaultOrgIdClient;
                            }
                        }
                    }


                    getTrackList(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取公共选项
     */
    private void getOptions() {
        // The cached options are read only when if_change_config is false. With the default of
        // true, they are always fetched with the stored token and written back to the cache.
        boolean ifChangeConfig = PreferenceUtils.readBoolConfig("if_change_config", mContext, true);
        if (!ifChangeConfig) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (mCommonOptions == null) {
            showProgressDialog();
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            CommonRequest request = new CommonRequest(mContext);
            request.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                    hideProgressDialog();
                    // On a non-200 answer the tabs keep their empty option lists, and only a toast
                    // is shown.
                    if (httpResponse.response.code() == 200) {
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
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                }
            });
        } else {
            showOptions();
        }
    }

    /**
     * Each adapter is created once, with index 0 ("不限") selected. The type list is filled only
     * while it is empty, so on first load it holds the source trace types. The status list is
     * built once from traceStatus.convertValuePair, with "不限" prepended.
     */
    private void showOptions() {
        if (mCommonOptions.options.source_trace_type != null &&//房源初次进来走这里
                mTraceTypes.size() == 0) {
            mTraceTypes.add(new BaseObject(0, "不限", null));
            for (TrackType type : mCommonOptions.options.source_trace_type) {
                mTraceTypes.add(new BaseObject(0, type.name, type.type));
            }
        }
        if (mTraceTypeAdapter == null) {
            mTraceTypeAdapter = new TimeFilterStatusAdapter(mContext, mTraceTypes);
            mTypeListView.setAdapter(mTraceTypeAdapter);
            mTraceTypeAdapter.updateUI(0);
        }
        if (mCommonOptions.options.traceStatus != null &&
                mTraceStatus == null) {
            if (mTraceStatus == null) {
                mTraceStatus = new ArrayList<>();
            }
            mTraceStatus.add(new BaseObject(0, "不限", null));
            mTraceStatus.addAll(mCommonOptions.options.traceStatus.convertValuePair());
        }
        if (mTraceStatusAdapter == null) {
            mTraceStatusAdapter = new TimeFilterStatusAdapter(mContext, mTraceStatus);
            mStatusListView.setAdapter(mTraceStatusAdapter);
            mTraceStatusAdapter.updateUI(0);
        }

    }

    /**
     * A page-1 load shows the progress dialog unless the layout is already in its pull-refresh
     * state (2), so only one indicator appears. Paging requests never show the dialog.
     */
    private void getTrackList(final int page) {
        // 2：下拉刷新中
        if (swipeRefreshLayout.getState() != 2 && page == 1)
            showProgressDialog();
        LogUtil.e("xxx", "222");
        // Without a scope, the role flag is chosen by sponsor. If the user lacks agent_position
        // and all four view and select flags for that sponsor are false, the empty image is shown
        // and no request is made. For example, a clients query with client_agent_position false
        // and no client_* rights stops here.
        if (TextUtils.isEmpty(mSearchParam.scope)) {//带 scope 进来的不走这里

            boolean agent_position = false;
            if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                agent_position = tracePermission.list.agent_position;
            }
            if (TextUtils.equals(mSearchParam.sponsor, "clients")) {

                agent_position = tracePermission.list.client_agent_position;
            }
            if (!agent_position) {//非管人员强制agent_id查询
                boolean clients = TextUtils.equals(mSearchParam.sponsor, "clients");
                if (clients ? (!tracePermission.list.client_view_department && !tracePermission.list.client_view_agent
                        && !tracePermission.list.client_select_department && !tracePermission.list.client_select_agent)
                        : (!tracePermission.list.view_department
                        && !tracePermission.list.view_agent
                        && !tracePermission.list.select_department
                        && !tracePermission.list.select_agent)) {
                    swipeRefreshLayout.refreshFinish();
                    hideProgressDialog();

                    empty.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(empty);
                    return;
                }
            }
        }
        LogUtil.e("xxx", "333");
        mTrackRequest.getTrackList(mSearchParam, page, TrackRecorderBean.class, new OkHttpCallback<TrackRecorderBean>() {
            @Override
            public void onResponse(HttpResponse<TrackRecorderBean> httpResponse) {
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                // Any refresh and dialog indicators are already cleared above, so returning here
                // leaves the list unchanged.
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    return;
                }
                if (httpResponse.response.code() == 200) {
                    // The server's page number, not the requested page, decides whether rows are
                    // replaced: page 1 clears trackList and resets the list state, while later
                    // pages append.
                    currentPage = httpResponse.result.getData().getCurrent_page();
                    nextPageUrl = httpResponse.result.getData().getNext_page_url();
                    if (currentPage == 1) {
                        trackList.clear();
                        listview.setState(0);
                    }
                    trackList.addAll(httpResponse.result.getData().getData());

                    // The adapter is created once, with this activity registered as its event
                    // callback. Later responses only pass it the same trackList again.
                    if (myTrackListAdapter == null) {
                        myTrackListAdapter = new MyTrackListAdapter(mContext, trackList);
                        listview.setAdapter(myTrackListAdapter);
                        myTrackListAdapter.setEventCallBack(TrackRecordActivity.this);
                    } else {
                        myTrackListAdapter.setDataSource(trackList);
                    }

                    // The refresh layout is pointed at whichever view is visible, so the pull
                    // gesture works both on the empty image and on the list.
                    if (trackList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    // On a non-200 answer the footer is removed and the rows already loaded are
                    // kept.
                    hideProgressDialog();
                    listview.removefooterView();
                    AlertToast(getString(R.string.network_error));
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
     * 获取时间选择器
     */
    private void showTimePicker(final View view) {
        // The picker allows dates from 70 years before now to 10 years after, opens on the current
        // time and shows only year, month and day.
        Calendar mindate = Calendar.getInstance();
        mindate.add(Calendar.YEAR, -70);
        Calendar maxdate = Calendar.getInstance();
        maxdate.add(Calendar.YEAR, 10);
        final TimePickerDialog mDialog = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = "";
                // The id of the tapped view decides which bound gets the yyyy-MM-dd value. The
                // same text is then written back into that view.
                switch (view.getId()) {
                    case R.id.txt_date_start:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.start_at = text;
                        break;
                    case R.id.txt_date_end:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.end_at = text;
                        break;
                }
                ((TextView) view).setText(text);

            }
        }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(mindate.getTimeInMillis())
                .setMaxMillseconds(maxdate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build();
        mDialog.show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * registerEvents attaches this only to the message view. The agent and org cases repeat the
     * click handlers set on those texts in initFilterMenu, while the message case fetches
     * permissions if none are loaded yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.agent://经纪人
                if (tracePermission != null) {
                    intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        orgIds.addAll(orgIdForAgentSource);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIds.addAll(orgIdForAgentClient);
                    }
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.org://部门
                if (tracePermission != null) {
                    intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                        orgIds.addAll(tracePermission.list.view_org.source.org_ids);
                    }
                    if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIds.addAll(tracePermission.list.view_org.client.org_ids);
                    }
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.message:
                if (tracePermission == null) {
                    GetOrgPermission();
                    return;
                }

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Defers the work by 2 ms. The first refresh loads permissions, picking the call by
        // whether a sponsor came in the intent, and that call then requests page 1; later
        // refreshes request page 1 directly.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case RESULT_FOR_ORG://组织结构
                if (intent != null) {
                    // A department pick replaces org_id with a one-element list holding the
                    // returned id. It clears agent_id and the agent text, and a later agent pick
                    // is then limited to that department.
                    mSearchParam.org_id =
                            new ArrayList<>();
                    mSearchParam.org_id.add(intent.getStringExtra("org_id"));


                    // When the intent fixed a sponsor, the picked department goes into the slot of
                    // the current sponsor.
                    if (TextUtils.isEmpty(sponsor)) {
                        // With no sponsor from the intent, the slot is chosen from the sponsor
                        // currently selected in the first tab.
                        if (TextUtils.equals(mSearchParam.sponsor, "sources")) {
                            orgIdForAgentSource = mSearchParam.org_id;
                        }
                        if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                            orgIdForAgentClient = mSearchParam.org_id;
                        }
                    } else if (TextUtils.equals(mSearchParam.sponsor, "clients")) {
                        orgIdForAgentClient = mSearchParam.org_id;
                    } else {
                        orgIdForAgentSource = mSearchParam.org_id;
                    }
                    mSearchParam.agent_id = null;//切换部门重置该agent

                    orgText.setText(intent.getStringExtra("org_name"));
                    agentText.setText(null);
                }

                break;

            case RESULT_FOR_AGENT://组织结构经纪人
                if (intent != null) {
                    // An agent pick sets agent_id and both texts from the result, but leaves
                    // org_id as it was.
                    mSearchParam.agent_id = intent.getStringExtra("id");
                    orgText.setText(intent.getStringExtra("org_name"));
                    agentText.setText(intent.getStringExtra("name"));
                }

                break;
            case 0:
                // A result for request code 0 reloads the list only when its result code is 2.
                if (resultCode == 2) {
                    swipeRefreshLayout.refresh();
                }
                break;
            case 3:
                if (resultCode == 6) {
                    swipeRefreshLayout.refresh();
                }
                break;
            // Text returned from CygjActivity for the follow-up screen goes into et_reason. It is
            // applied only when the result code is 1 and data is present.
            case 168:
                if (resultCode == 1) {
                    if (null != intent) {
                        String str = intent.getStringExtra("str");
                        et_reason.setText(str);
                    }
                }
                break;
        }

    }

    /**
     * Holds the "type" extra read in init. The type parameter of callbackGj hides it inside that
     * method.
     */
    private String type;

    /**
     * Adapter callback for back-filling a phone follow-up. It acts only when callInfo is non-null,
     * opening a dialog prefilled with the call's name and time.
     */
    @Override
    public void callbackGj(TrackRecorderBean.DataBeanX.DataBean.CallInfo callInfo, final String type) {
        //补录
        if (callInfo != null) {
            showEdittextCustomDialog3("电话跟进补录", callInfo.name, callInfo.call_at, "请输入跟进内容", this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    // Empty input keeps the dialog open with a prompt. Non-empty input is
                    // submitted for the call record, and the dialog is then closed.
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请输入补录内容");
                    } else {
                        updateCallTrace(callInfo.call_record_id, str);
                        dialog.dismiss();
                    }
                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    // "clients" opens CygjActivity for clients, and any other value opens it for
                    // sources. Its result returns under request code 168, which fills et_reason.
                    if ("clients".equals(type)) {
                        Intent intent = new Intent(TrackRecordActivity.this, CygjActivity.class);
                        intent.putExtra("category", "clients");
                        intent.putExtra("type", "创建跟进");
                        startActivityForResult(intent, 168);
                    } else {
                        Intent intent = new Intent(TrackRecordActivity.this, CygjActivity.class);
                        intent.putExtra("category", "sources");
                        intent.putExtra("type", "创建跟进");
                        startActivityForResult(intent, 168);
                    }
                }
            });
        }
    }

    /**
     * 电话跟进
     *
     * @param call_record_id
     * @param content
     */
    private void updateCallTrace(String call_record_id, String content) {
        // Sends the content for the given call record and shows the server's message on HTTP 200.
        // The list is refreshed only when the body code is 1000.
        showProgressDialog();
        callRequest.blgj(call_record_id, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        //刷新数据表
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

    private void resetSearch() {
    }
}
