/*
 * Shows a paged list of schedule entries with a drop-down filter bar (type, status and a "more"
 * panel with date type, date range, department, agent and org type) and swipe actions on each
 * entry. init builds the search parameters, the filter views, the adapters and the filter option
 * lists in that order, because each step uses views or lists made by the one before. The first
 * window focus starts a refresh. The first onRefresh loads the schedule permission, which sets the
 * org or agent scope in mSearchParam, and later refreshes go straight to getScheduleList. Filter
 * clicks and list actions write into the shared mSearchParam and then refresh, and scrolling to
 * the bottom asks for the next page until currentPage reaches totalPage.
 */
package com.melmerio.agent.activity.richeng;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.MsgFilterTypeAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter;
import com.melmerio.agent.adapter.ScheduleFilterSubStatusAdapter;
import com.melmerio.agent.adapter.ScheduleListAdapter2;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.GetScheduleListResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.ScheduleInfo;
import com.melmerio.agent.entity.ScheduleSearchParam2;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerRemindDialog;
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
 * Acts as its own listener for pull-up paging, pull-to-refresh, clicks in the "more" panel, date
 * type selection and swipe menu items; registerEvents attaches these listeners.
 */
public class ScheduleActivity2 extends BaseActivity implements SwipeMenuListView.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, ValuePairSelectorDialog.OnSelectListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Three-tab bar labelled from mFilterHeader; initFilterMenu gives it one popup view per tab in
     * the same order, plus the content view that holds the list.
     */
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;

    /**
     * The list, the empty image and the no-network image take turns as the refresh layout's target
     * view, depending on network state and on whether any entries came back.
     */
    @ViewInject(R.id.listView)
    private SwipeMenuListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;

    @ViewInject(R.id.im_nonet)
    private ImageView noNet;

    /**
     * Controls inside the "more" panel, found in initFilterMenu; keyDataType opens the date type
     * selector, and org_2 and agent open the department and agent pickers.
     */
    private TextView keyDataType, txtDateStart, txtDateEnd, txtReset, txtConfirm, org_2, agent, spaceText;
    private View viewBlank;
    private NoScrollGridView mStatusGrid;
    private ListView mStatusListView, mSubStatusListView, mTypeListView;
    /**
     * Created in init only after getOptions has run; showSelectorDialog returns without doing
     * anything while this is still null.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    private LinearLayout department;
    /**
     * Shared builder; cancleSchedule creates a new dialog from it each time.
     */
    private AlertDialog.Builder adb;
    /**
     * Holds the latest reason dialog so that its own buttons can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Adapter for listDatas; getScheduleList hands it the grown list after each page.
     */
    private ScheduleListAdapter2 listAdapter;
    private TimeFilterStatusAdapter mFilterTypeAdapter;
    private MsgFilterTypeAdapter mFilterStatusAdapter;
    private ScheduleFilterSubStatusAdapter mFilterSubStatusAdapter;
    /**
     * Single-choice adapter over datas for the org type grid in the "more" panel.
     */
    OptionMultiListAdapter mStatusListAdapter;

    private TrackRequest mTrackRequest;
    /**
     * The one search state read by every request; filter clicks, the pickers and resetSearch all
     * change it in place.
     */
    private ScheduleSearchParam2 mSearchParam;
    /**
     * Either read from preferences or fetched in getOptions; initFilterData needs it to build
     * dateTypes.
     */
    private CommonOptions mCommonOptions;

    /**
     * Read from preferences in init; its id becomes agent_id when the permission says
     * agent_position.
     */
    private UserInfo userInfo;

    //记录当前页数
    private int currentPage;

    //总页数
    private int totalPage;
    /**
     * Used as request codes for startActivityForResult and matched again in onActivityResult.
     */
    private final int ORG_RESULT_CODE = 1;
    private final int AGENT_RESULT_CODE = 2;
    /**
     * Set after the first focus-triggered refresh so that later focus changes do not reload;
     * onActivityResult clears it when resultCode is 7.
     */
    private boolean mRefreshed;

    /**
     * Tab labels, in the same order as the popup views added in initFilterMenu; the tabs are reset
     * to these texts when "不限" is picked.
     */
    private String[] mFilterHeader = {"类型", "状态", "更多"};

    //type filter
    private List<BaseObject> typeMenu = new ArrayList<>();

    //status filter
    private List<BaseObject> scheduleStatus = new ArrayList<>(), clientStatus = new ArrayList<>(), hostStatus = new ArrayList<>();

    //dateTypes
    private List<BaseObject> dateTypes = new ArrayList<>();

    /**
     * Backs mFilterStatusAdapter; changeStatusList rebuilds it to show only the status kinds that
     * fit the chosen type.
     */
    private List<String> statusMenu = new ArrayList<>();

    /**
     * Grows page by page; cleared only when the server reports page 1.
     */
    private List<ScheduleInfo> listDatas = new ArrayList<>();
    /**
     * Org ids handed to the agent picker; it starts as the permission's org_ids and becomes the
     * single picked org after a department is chosen.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Org scope from the permission result; resetSearch and a non-agent user's first load put it
     * back into mSearchParam.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    /**
     * Holds only the most recent page returned, not the whole list.
     */
    public List<ScheduleInfo> scheduleList;
    /**
     * Null until GetOrgPermission succeeds; onClick and resetSearch check it before use.
     */
    private OrgPermission.SchedulePermission keyPermission;
    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    private int mRole;
    /**
     * Labels for the org type grid; the click handler maps them to org_type by text.
     */
    private List<String> datas = new ArrayList<>();

    /**
     * Stays true until the permission call succeeds, so each refresh retries the permission before
     * listing.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_schedule2);
    }

    /**
     * The order matters: initFilterMenu finds the list views that initAdapter binds, and
     * getOptions may call initFilterData at once, which needs the adapters and keyDataType to
     * exist.
     */
    @Override
    public void init() {
        super.init();
        title.setText("日程");
        adb = new AlertDialog.Builder(this);

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        initSearchParam();
        initFilterMenu();
        initAdapter();
        // Either fills the filter lists now from cached options or later when the options request
        // returns.
        getOptions();

        mTrackRequest = new TrackRequest(mContext);
        // Made after getOptions, so a date type selector opened before this line would be ignored
        // by showSelectorDialog.
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

    }

    /**
     * Loads the schedule permission, applies it to the department row and the search scope, then
     * loads page 1; any response without a full permission ends the refresh with an error toast.
     */
    private void GetOrgPermission() {
        new SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.orgPermission != null && response.result.orgPermission.schedule_permission != null) {
                        // Cleared only on a usable result, so onRefresh calls this method again
                        // after a failure.
                        isFirst = false;
                        keyPermission = response.result.orgPermission.schedule_permission;
                        org_2.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                        spaceText.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                        agent.setVisibility(keyPermission.list.view_agent ? View.VISIBLE : View.GONE);

                        // The whole department row is hidden when neither the department label nor
                        // the agent label may be seen.
                        if (!keyPermission.list.view_agent && !keyPermission.list.view_department) {
                            department.setVisibility(View.GONE);
                        } else {
                            department.setVisibility(View.VISIBLE);
                        }

                        // Seeing a label and being allowed to pick from it are separate flags; a
                        // shown but unclickable label is display only.
                        org_2.setClickable(keyPermission.list.select_department);
                        agent.setClickable(keyPermission.list.select_agent);

                        if (keyPermission.list.view_org != null) {
                            org_2.setText(keyPermission.list.view_org.org_name);
                            // The agent label shows the user's own name only when the permission
                            // marks the view as agent level; otherwise it is cleared.
                            agent.setText(keyPermission.list.view_org.if_agent ? userInfo.getName() : null);
                            orgIdForAgent = keyPermission.list.view_org.org_ids;
                            defaultOrgId = keyPermission.list.view_org.org_ids;
                        }
                        // Agent level users are scoped to their own id; all others are scoped to
                        // the permitted org ids.
                        if (keyPermission.list.agent_position) {
                            mSearchParam.agent_id = userInfo.getId() + "";
                        } else {
                            mSearchParam.org_id = defaultOrgId;
                        }
                        // The listing runs only after keyPermission is set, because
                        // getScheduleList reads its flags.
                        getScheduleList(1);
                        return;
                    }
                }
                swipeRefreshLayout.refreshFinish();
                AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // The exception text is shown only when it equals the fixed network-unavailable
                // message; any other failure gets the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Attaches list, refresh, paging and swipe menu listeners, and the filter handlers that write
     * into mSearchParam.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(this);
        mSelectorDialog.setSelectListener(this);

        listView.setMyPullUpListViewCallBack(this);
        listView.setOnMenuItemClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Ignores taps that come too quickly after the last one, so the detail page is not
                // opened twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Rows at or past the adapter count, such as a footer row, are ignored so getItem
                // is never asked for them.
                if (position >= listAdapter.getCount()) {
                    return;
                }
                ScheduleInfo info = listAdapter.getItem(position);
                LogUtil.d(TAG, "schedule_id: " + info.id);
                // Request code 0 matches no case in onActivityResult; only a result code of 7 from
                // the detail page has an effect there, by allowing a refresh on the next focus
                // gain.
                startActivityForResult(new Intent(mContext, ScheduleDetailActivity.class)
                        .putExtra("schedule_id", info.id)
                        .putExtra("type", info.type)
                        .putExtra("create_time", info.created_at), 0);

            }
        });
        swipeRefreshLayout.setRefreshView(listView);

        listView.setSwipeDirection(1);


        //活动类型
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                mFilterTypeAdapter.updateUI(position);
                mSearchParam.type = mFilterTypeAdapter.getDataSource().get(position).alias;
                mSearchParam.status = null;
                mSearchParam.client_status = null;
                mSearchParam.owner_status = null;

                // "不限" puts the tab back to its header label; any other choice shows the picked
                // name on the tab.
                if (mFilterTypeAdapter.getDataSource().get(position).name.equals("不限")) {
                    mFilterMenu.setTabText("类型");
                } else {
                    mFilterMenu.setTabText(mFilterTypeAdapter.getDataSource().get(position).name);
                }
                changeStatusList(mFilterTypeAdapter.getDataSource().get(position).name);
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //状态类型
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterStatusAdapter.updateUI(position);
                mFilterSubStatusAdapter.setDataSource(getDatas(mFilterStatusAdapter.getItem(position)));
            }

            // Falls back to the schedule status list for any label that is not matched.
            private List<BaseObject> getDatas(String item) {
                switch (item) {
                    case "日程状态":
                        return scheduleStatus;
                    case "客户状态":
                        return clientStatus;
                    case "业主状态":
                        return hostStatus;
                }
                return scheduleStatus;
            }
        });

        //状态子项
        mSubStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                mFilterSubStatusAdapter.updateUI(position);

                mSearchParam.status = null;
                mSearchParam.client_status = null;
                mSearchParam.owner_status = null;

                switch (mFilterStatusAdapter.getPositionItem()) {
                    case "日程状态":
                        mSearchParam.status = mFilterSubStatusAdapter.getDataSource().get(position).alias;
                        break;
                    case "客户状态":
                        mSearchParam.client_status = mFilterSubStatusAdapter.getDataSource().get(position).alias;
                        break;
                    case "业主状态":
                        mSearchParam.owner_status = mFilterSubStatusAdapter.getDataSource().get(position).alias;
                        break;
                }
                if (mFilterSubStatusAdapter.getDataSource().get(position).name.equals("不限")) {
                    mFilterMenu.setTabText("状态");
                } else {
                    mFilterMenu.setTabText(mFilterSubStatusAdapter.getDataSource().get(position).name);
                }
                // A client or owner status implies a type, so the type filter is moved to match;
                // for example, "客户状态" selects index 1 and sets type DK.
                changeTypeList(mFilterStatusAdapter.getPositionItem());
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Selection is single choice: clearSelect runs before the new mark is set. The grid only
        // writes org_type; the search runs when the user confirms.
        mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int postion, long arg3) {
                mStatusListAdapter.clearSelect();
                mStatusListAdapter.updateUI(postion);
                if (datas.get(postion).equals("预约经纪人")) {
                    mSearchParam.org_type = "schedule";
                } else if (datas.get(postion).equals("摄影师")) {
                    mSearchParam.org_type = "photographer";
                } else {
                    mSearchParam.org_type = "";
                }

            }
        });

    }


    /**
     * Keeps the type tab in line with a chosen status kind by index in typeMenu; "日程状态" leaves the
     * type unchanged.
     */
    private void changeTypeList(String positionItem) {
        switch (positionItem) {
            case "客户状态":
                mFilterTypeAdapter.updateUI(1);
                mSearchParam.type = "DK";
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
            case "业主状态":
                mFilterTypeAdapter.updateUI(2);
                mSearchParam.type = "SK";
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
        }
    }


    /**
     * Rebuilds the status kinds for a type name and moves the sub-status list to that kind's first
     * entry ("不限"); for example, "带看" gives [日程状态, 客户状态] with the client list selected.
     */
    private void changeStatusList(String statusType) {
        // "日程状态" is always first, so index 0 always means schedule status.
        statusMenu.clear();
        statusMenu.add("日程状态");
        switch (statusType) {
            case "带看":
                statusMenu.add("客户状态");
                mFilterSubStatusAdapter.setDataSource(clientStatus);
                mFilterStatusAdapter.updateUI(1);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1, "状态");
                break;
            case "实勘":
                statusMenu.add("业主状态");
                mFilterSubStatusAdapter.setDataSource(hostStatus);
                mFilterStatusAdapter.updateUI(1);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1, "状态");
                break;
            case "不限":
                statusMenu.add("客户状态");
                statusMenu.add("业主状态");
                mFilterSubStatusAdapter.setDataSource(scheduleStatus);
                mFilterStatusAdapter.updateUI(0);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1, "状态");
                break;
            case "提醒":
                statusMenu.add("客户状态");
                mFilterSubStatusAdapter.setDataSource(scheduleStatus);
                mFilterStatusAdapter.updateUI(0);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1, "状态");
                break;
        }
    }

    /**
     * Runs the first load after a 50 ms delay once the window gains focus, or shows the no-network
     * image if there is no network.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                // mRefreshed limits this to the first focus gain; later gains do nothing until
                // onActivityResult clears the flag.
                if (hasFocus && !mRefreshed) {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
                        noNet.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        // Points the refresh layout at the no-network image so a pull on it can
                        // retry.
                        swipeRefreshLayout.setRefreshView(noNet);
                    }
                    mRefreshed = true;
                }
            }
        }, 50);

    }

    /**
     * Inflates the list content and the three popup panels, finds their controls and hands them to
     * mFilterMenu.
     */
    private void initFilterMenu() {
        View menuContentView = getLayoutInflater().inflate(R.layout.schedule_list_content_layout2, null);
        // xUtils fills this activity's @ViewInject fields from views found under menuContentView;
        // the list and image fields are used only after this call.
        x.view().inject(this, menuContentView);

        View statusFilterView = getLayoutInflater().inflate(R.layout.schedule_filter_status2, null);
        mStatusListView = (ListView) statusFilterView.findViewById(R.id.status_list);
        mSubStatusListView = (ListView) statusFilterView.findViewById(R.id.sub_status_list);

        View typeFilterView = getLayoutInflater().inflate(R.layout.schedule_filter_type, null);
        mTypeListView = (ListView) typeFilterView.findViewById(R.id.type_list);

        View moreFilterView = getLayoutInflater().inflate(R.layout.schedule_filter_more, null);
        mStatusGrid = (NoScrollGridView) moreFilterView.findViewById(R.id.gv_status);
        // The org type grid is shown only when the stored location setting matches this value.
        if (TextUtils.equals(PreferenceUtils.readStrConfig("location", mContext), "zhongzhu")) {
            mStatusGrid.setVisibility(View.VISIBLE);
        }
        datas.clear();
        datas.add("不限");
        datas.add("预约经纪人");
        datas.add("摄影师");

        if (mStatusListAdapter == null) {
            mStatusListAdapter = new OptionMultiListAdapter(this, datas);
            mStatusGrid.setAdapter(mStatusListAdapter);
        }


        keyDataType = (TextView) moreFilterView.findViewById(R.id.key_data_type);
        department = (LinearLayout) moreFilterView.findViewById(R.id.layout_department);
        txtDateStart = (TextView) moreFilterView.findViewById(R.id.txt_date_start);
        txtDateEnd = (TextView) moreFilterView.findViewById(R.id.txt_date_end);
        org_2 = (TextView) moreFilterView.findViewById(R.id.org);
        agent = (TextView) moreFilterView.findViewById(R.id.agent);
        spaceText = (TextView) moreFilterView.findViewById(R.id.space);
        txtReset = (TextView) moreFilterView.findViewById(R.id.txt_reset);
        txtConfirm = (TextView) moreFilterView.findViewById(R.id.txt_confirm);
        viewBlank = moreFilterView.findViewById(R.id.view_blank);

        keyDataType.setOnClickListener(this);
        org_2.setOnClickListener(this);
        agent.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        txtDateStart.setOnClickListener(this);
        txtDateEnd.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);
        // Shows today as the start label, matching date_type_min set in initSearchParam.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        txtDateStart.setText(date);

        List<View> popupViews = new ArrayList<>();
        popupViews.add(typeFilterView);
        popupViews.add(statusFilterView);
        popupViews.add(moreFilterView);
        // The popup view list must follow mFilterHeader's order: type, status, more.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, menuContentView);
        // The type popup is 3/7 of the screen metric's y; for example, 1920 gives 5760 / 7 = 822
        // with integer division.
        typeFilterView.getLayoutParams().height = DisplayUtil.getScreenMetrics(mContext).y * 3 / 7;

    }

    /**
     * Fills the date type, type and status option lists and sets the initial highlights; the lists
     * are appended to, not replaced.
     */
    private void initFilterData() {
        if (mCommonOptions != null) {
            dateTypes.add(new BaseObject(0, "不限", null));
            // Option i-1 from the server becomes id i; for example, two server options give ids 1
            // and 2 after "不限" at 0.
            for (int i = 1; i <= mCommonOptions.options.scheduleDateType.size(); i++) {
                dateTypes.add(new BaseObject(i, mCommonOptions.options.scheduleDateType.get(i - 1).name, mCommonOptions.options.scheduleDateType.get(i - 1).key));
            }
            keyDataType.setText("不限");
            mSearchParam.date_type = null;
        }


        typeMenu.add(new BaseObject(0, "不限", null));
        typeMenu.add(new BaseObject(1, "带看", "DK"));
        typeMenu.add(new BaseObject(2, "实勘", "SK"));
        if (TextUtils.equals(PreferenceUtils.readStrConfig("location", mContext), "cszj")) {
            typeMenu.add(new BaseObject(3, "提醒", "TX"));
        }


        // mFilterTypeAdapter was built over typeMenu in initAdapter, so it only needs to be told
        // the list changed.
        mFilterTypeAdapter.notifyDataSetChanged();

        //状态
        statusMenu.add("日程状态");
        statusMenu.add("客户状态");
        statusMenu.add("业主状态");
        mFilterStatusAdapter.updateUI(0);


        scheduleStatus.add(new BaseObject(0, "不限", null));
        scheduleStatus.add(new BaseObject(1, "进行中", "ready"));
        scheduleStatus.add(new BaseObject(2, "无效", "invalid"));
        scheduleStatus.add(new BaseObject(3, "已完成", "finished"));
        // Highlights index 1, "进行中" with alias ready, which matches the status "ready" that
        // initSearchParam sets.
        mFilterSubStatusAdapter.updateUI(1);


        clientStatus.add(new BaseObject(0, "不限", null));
        clientStatus.add(new BaseObject(1, "同意", "finished"));
        clientStatus.add(new BaseObject(2, "拒绝", "invalid"));
        clientStatus.add(new BaseObject(3, "待确认", "ready"));

        hostStatus.add(new BaseObject(0, "不限", null));
        hostStatus.add(new BaseObject(1, "同意", "finished"));
        hostStatus.add(new BaseObject(2, "拒绝", "invalid"));
        hostStatus.add(new BaseObject(3, "待确认", "ready"));
    }

    /**
     * Binds the schedule list once and builds the three filter adapters over the shared option
     * lists; it needs the views found in initFilterMenu.
     */
    private void initAdapter() {

        if (listAdapter == null) {
            listAdapter = new ScheduleListAdapter2(mContext, listDatas);
            listView.setScheduleAdapter(listAdapter, listDatas);
        } else {
            listAdapter.notifyDataSetChanged();
        }

        mFilterTypeAdapter = new TimeFilterStatusAdapter(this, typeMenu);
        mTypeListView.setAdapter(mFilterTypeAdapter);

        mFilterStatusAdapter = new MsgFilterTypeAdapter(this, statusMenu);
        mStatusListView.setAdapter(mFilterStatusAdapter);

        mFilterSubStatusAdapter = new ScheduleFilterSubStatusAdapter(this, scheduleStatus);
        mSubStatusListView.setAdapter(mFilterSubStatusAdapter);
    }

    /**
     * Default search: from today onward, no end date, no date type or type, and only entries with
     * status ready.
     */
    private void initSearchParam() {
        mSearchParam = new ScheduleSearchParam2();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mSearchParam.date_type_min = date;
        mSearchParam.date_type_max = null;
        mSearchParam.date_type = null;

        mSearchParam.type = null;
        mSearchParam.status = "ready";
        mSearchParam.client_status = null;
        mSearchParam.owner_status = null;
    }

    /**
     * Called when the list is pulled up at the bottom; shows the finished footer at the last page,
     * otherwise loads the next one.
     */
    @Override
    public void scrollBottomState() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                // For example, currentPage 3 of totalPage 3 shows the finished footer, while 2 of
                // 3 requests page 3.
                if (currentPage >= totalPage) {
                    listView.setFinishFooter();
                } else {
                    listView.setResetFooter();
                    getScheduleList(currentPage + 1);
                }
            }
        });
    }

    /**
     * Restores the list as the refresh target when there is a network, then loads permission on
     * the first run or page 1 after that.
     */
    @Override
    public void onRefresh() {
        if (OkHttpUtil.checkNet(this)) {
            noNet.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshView(listView);
        }
        if (isFirst) {
            GetOrgPermission();
        } else {
            getScheduleList(1);
        }

    }

    /**
     * Handles the "more" panel: date type selector, department and agent pickers, reset, start and
     * end date pickers, and confirm, which closes the menu and refreshes.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.key_data_type:
                showSelectorDialog("日期类型", dateTypes, view);
                break;
            case R.id.org:
                // The department picker is opened only once the permission has an org view, and
                // gets its org ids.
                if (keyPermission != null && keyPermission.list.view_org != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> org_id = new ArrayList<>();
                    org_id.addAll(keyPermission.list.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", org_id);
                    startActivityForResult(intent, ORG_RESULT_CODE);
                }
                break;
            case R.id.agent:
                // The agent picker gets orgIdForAgent, which narrows to one org after a department
                // pick.
                if (keyPermission != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> org_id = new ArrayList<>();
                    org_id.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", org_id);
                    startActivityForResult(intent, AGENT_RESULT_CODE);
                }
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            case R.id.txt_date_start:
                showTimePicker(view);
                break;
            case R.id.txt_date_end:
                showTimePicker(view);
                break;
            case R.id.txt_confirm:
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
        }

    }

    /**
     * Receives the date type choice; only the first selected object is used, and an empty
     * selection is ignored.
     */
    @Override
    public void onSelect(List<BaseObject> objects, View view, int position) {
        if (objects.size() == 0) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(objects.get(0).name);
        }
        mSearchParam.date_type = objects.get(0).alias;
    }

    /**
     * Requests one page with mSearchParam and merges it into listDatas; when the permission grants
     * none of the listed rights, it shows the empty image without calling the server.
     */
    public void getScheduleList(final int page) {

        // keyPermission must already be set; onRefresh makes sure of this by calling
        // GetOrgPermission first.
        if (keyPermission.list.agent_position || keyPermission.list.view_department || keyPermission.list.view_agent ||
                keyPermission.list.select_department || keyPermission.list.select_agent) {
            // The progress dialog is shown only for page 1 and only when the refresh layout's
            // state is not 2.
            if (swipeRefreshLayout.getState() != 2 && page == 1) {
                showProgressDialog();
            }
            mTrackRequest.getScheduleList2(mSearchParam, page, GetScheduleListResult.class, new OkHttpCallback<GetScheduleListResult>() {
                @Override
                public void onResponse(HttpResponse<GetScheduleListResult> response) {
                    hideProgressDialog();
                    swipeRefreshLayout.refreshFinish();
                    if (response.response.code() == 200) {
                        // Paging follows the page the server reports, not the page asked for.
                        currentPage = response.result.meta.pagination.current_page;
                        totalPage = response.result.meta.pagination.total_pages;
                        LogUtil.d(TAG, "currentPage:  " + currentPage + "    totalPage:  " + totalPage);
                        // Page 1 replaces the list; later pages are appended.
                        if (currentPage == 1) {
                            listDatas.clear();
                        }
                        scheduleList = response.result.scheduleList;
                        listDatas.addAll(response.result.scheduleList);
                        listAdapter.setDataSource(listDatas);
                        // An empty result after merging swaps in the empty image as the refresh
                        // target, so pulling on it can reload.
                        if (listDatas.size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshView(empty);
                        } else {
                            empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshView(listView);
                        }

                    } else {
                        // On a non-200 code the footer is removed so the list does not keep
                        // showing loading.
                        listView.removefooterView();
                        Toast.makeText(ScheduleActivity2.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        LogUtil.d(TAG, response.response.code() + "");
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    listView.removefooterView();
                    swipeRefreshLayout.refreshFinish();
                    Toast.makeText(ScheduleActivity2.this, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
        }


    }


    /**
     * Uses cached common options unless the config-changed flag is set (default true when absent);
     * otherwise fetches, caches and then builds the filter data.
     */
    private void getOptions() {
        if (!PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            mCommonOptions = (CommonOptions) PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (mCommonOptions == null) {
            // initFilterData is deferred to the response here, so the date type list stays empty
            // until the options arrive.
            showProgressDialog();
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> response) {
                    hideProgressDialog();

                    if (response.response.code() == 200) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, mContext);
                        mCommonOptions = response.result;
                        initFilterData();
                    } else {
                        AlertToast("获取选项失败");
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败");
                }
            });
        } else {
            initFilterData();
        }
    }

    /**
     * Opens a year-month-day picker, 70 years back to 10 years ahead of now, and writes the chosen
     * date into the field of the tapped view.
     */
    private void showTimePicker(final View v) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -70);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.date_type_min = date;
                        ((TextView) v).setText(date);
                        break;
                    case R.id.txt_date_end:
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        // With no start date, for example after a reset, any end date is accepted.
                        if (TextUtils.isEmpty(mSearchParam.date_type_min)) {
                            mSearchParam.date_type_max = date;
                            ((TextView) v).setText(date);
                        } else {
                            // When DateUtil.isDate2Bigger returns false, the end date is rejected
                            // with a toast and date_type_max keeps its old value.
                            if (DateUtil.isDate2Bigger(mSearchParam.date_type_min, date)) {
                                mSearchParam.date_type_max = date;
                                ((TextView) v).setText(date);
                            } else {
                                AlertToast("开始日期应该小于等于结束日期");
                            }
                        }


                        break;
                }
            }
        }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("")
                .setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(startDate.getTimeInMillis()).setMaxMillseconds(endDate.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2)).setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Loads the options into the shared selector dialog, tied to the view whose text onSelect will
     * set.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, final View view) {
        if (mSelectorDialog == null) {
            return;
        }

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * Clears the date filters and labels and puts back the permission's default org or agent
     * scope; type, status and org type are kept, and nothing is searched until confirm.
     */
    private void resetSearch() {
        mSearchParam.date_type = null;
        mSearchParam.date_type_min = null;
        mSearchParam.date_type_max = null;
        keyDataType.setText("日期类型");
        txtDateStart.setText("开始时间");
        txtDateEnd.setText("结束时间");
        // Without a loaded permission the scope fields are left as they are.
        if (keyPermission != null && userInfo != null) {
            if (keyPermission.list.agent_position) {
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = null;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;
            }
            // Points the agent picker back at the full permitted org list.
            orgIdForAgent = defaultOrgId;
            org_2.setText(null);
            agent.setText(null);
        }

        AlertToast("重置成功");
    }


    /**
     * Applies a department or agent picked in the pickers to the search scope; an empty result
     * intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 from any child activity allows the next window focus to reload the list.
        if (resultCode == 7) {
            mRefreshed = false;

        }
        switch (requestCode) {
            case ORG_RESULT_CODE:
                if (data != null) {
                    // A department pick scopes the search to that one org and drops any agent.
                    mSearchParam.org_id = new ArrayList<>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    // The same list object now feeds the agent picker, so agents are chosen from
                    // the picked department.
                    orgIdForAgent = mSearchParam.org_id;
                    mSearchParam.agent_id = null;

                    org_2.setText(data.getStringExtra("org_name"));
                    agent.setText(null);
                }
                break;
            case AGENT_RESULT_CODE:
                if (data != null) {
                    // An agent pick drops the org scope and searches by agent id alone.
                    mSearchParam.org_id = null;
                    mSearchParam.agent_id = data.getStringExtra("id");

                    org_2.setText(data.getStringExtra("org_name"));
                    agent.setText(data.getStringExtra("name"));

                }
                break;
        }
    }

    /**
     * Dispatches a swipe menu action by its title text; "完成" and "删除" ask for confirmation first,
     * "无效" asks for a reason, and "继续提醒" asks for a time.
     */
    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        String name = menu.getMenuItems().get(index).getTitle();
        if (TextUtils.equals(name, "完成")) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
            customBuilder.setMessage("您确定完成？");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // position is read from listDatas when the button is pressed, so it must still
                    // match the row that was swiped.
                    txComplete(listDatas.get(position).id);
                }
            });
            customBuilder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            customBuilder.create().show();
        } else if (TextUtils.equals(name, "无效")) {
            cancleSchedule(listDatas.get(position).id);
        } else if (TextUtils.equals(name, "删除")) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
            customBuilder.setMessage("您确定删除？");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteSchedule(listDatas.get(position).id);
                }
            });
            customBuilder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            customBuilder.create().show();
        } else if (TextUtils.equals(name, "继续提醒")) {
            selectTime2(listDatas.get(position).id);
        }
        // Always reports the click as handled.
        return true;
    }


    /**
     * Marks a schedule complete on the server and refreshes the list on a 200 response.
     */
    private void txComplete(String id) {
        showProgressDialog();
        // id must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        mTrackRequest.completeSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("完成日程成功");
                    swipeRefreshLayout.refresh();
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
    }

    /**
     * Shows a reason dialog and, when confirmed, marks the schedule invalid with that reason and
     * refreshes.
     */
    private void cancleSchedule(final String id) {

        View wuxiao = View.inflate(this, R.layout.dialog_wuxiao, null);
        final EditText input = (EditText) wuxiao.findViewById(R.id.reason);
        final TextView positiveButton = (TextView) wuxiao.findViewById(R.id.positiveButton);
        final TextView negativeButton = (TextView) wuxiao.findViewById(R.id.negativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = input.getText().toString().trim();
                // The trimmed reason must be at least 10 characters; shorter input keeps the
                // dialog open with a toast.
                if (string.length() < 10) {
                    AlertToast("请输入至少于10个字的原因");
                } else {
                    dialog.dismiss();
                    showProgressDialog();

                    mTrackRequest.cancleSchedule(string, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                        @Override
                        public void onResponse(HttpResponse<BaseEntity> response) {
                            hideProgressDialog();
                            if (response.response.code() == 200) {
                                AlertToast("取消预约成功");
                                swipeRefreshLayout.refresh();
                            } else {
                                AlertToast(getString(R.string.network_error));
                                LogUtil.d("sched_dev", "onError:" + response.response.code() + response.response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            hideProgressDialog();
                            AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                            LogUtil.d("sched_dev", "onFailure:" + e.getMessage());
                        }
                    });
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog field is set before show so that both button handlers can dismiss this
        // dialog.
        dialog = adb.create();
        dialog.setView(wuxiao);
        dialog.show();
    }

    /**
     * Deletes a schedule on the server and refreshes on a 200 response; like the other actions,
     * the id is parsed as an int.
     */
    private void deleteSchedule(String id) {

        showProgressDialog();

        mTrackRequest.deleteSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("删除日程成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("sched_dev", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("sched_dev", "onFailure:" + e.getMessage());
            }
        });
    }

    private DateTimePickerRemindDialog dateTimePickerDialog;

    /**
     * Opens the reminder time dialog and sends the chosen text to remindNext for this schedule id.
     */
    private void selectTime2(final String id) {
        dateTimePickerDialog = new DateTimePickerRemindDialog(mContext);
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
            @Override
            public void onSelect(final String s) {
                remindNext(s, id);
                System.out.println("==ss" + s);
            }
        });
    }

    /**
     * The reminder time text sent by the latest remindNext call.
     */
    String timess;

    /**
     * Turns a relative choice into an absolute "yyyy-MM-dd HH:mm" time from now, or passes any
     * other text through as is, then asks the server to remind again.
     */
    private void remindNext(String s, String id) {
        long timeMillis = System.currentTimeMillis();
        // For example, "5分钟后" adds 5 * 60 * 1000 = 300000 ms and "3小时后" adds 180 * 60 * 1000 =
        // 10800000 ms.
        if (TextUtils.equals("5分钟后", s)) {
            timeMillis = timeMillis + 5 * 60 * 1000;
        }

        if (TextUtils.equals("10分钟后", s)) {
            timeMillis = timeMillis + 10 * 60 * 1000;
        }

        if (TextUtils.equals("30分钟后", s)) {
            timeMillis = timeMillis + 30 * 60 * 1000;
        }

        if (TextUtils.equals("1小时后", s)) {
            timeMillis = timeMillis + 60 * 60 * 1000;
        }

        if (TextUtils.equals("2小时后", s)) {
            timeMillis = timeMillis + 120 * 60 * 1000;
        }

        if (TextUtils.equals("3小时后", s)) {
            timeMillis = timeMillis + 180 * 60 * 1000;
        }

        // Any text containing "后" is formatted from timeMillis; if it matched none of the six
        // choices above, that is the current time.
        if (s.contains("后")) {
            Date date = new Date(timeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timess = simpleDateFormat.format(date);

        } else {
            timess = s;
        }

        showProgressDialog();

        // On a 200 response the list is refreshed so the changed reminder shows.
        mTrackRequest.continueSchedule(timess, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("继续提醒成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("sched_dev", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("sched_dev", "onFailure:" + e.getMessage());
            }
        });
    }

}
