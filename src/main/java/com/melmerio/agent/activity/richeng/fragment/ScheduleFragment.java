/*
 * Shows a paged, filterable list of schedule entries with swipe actions, driven by one shared
 * ScheduleSearchParam2 that every list request sends. init builds the search parameters, the three
 * drop-down filter panels and their adapters, and registerEvents then wires their listeners. The
 * first refresh loads the organisation permission, then the filter options (from cache or server),
 * then page 1. Later refreshes and page loads go straight to getScheduleList. Type and status
 * picks refresh the list at once, the "more" panel only on its confirm button, and each swipe
 * action (complete, invalidate, delete, remind again) refreshes after the server accepts it.
 */
package com.melmerio.agent.activity.richeng.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.richeng.ScheduleDetailActivity;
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
import com.melmerio.agent.fragment.BaseFragment;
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fragment itself is the listener for pull-up paging, pull-down refresh, filter-panel clicks,
 * date-type selection and swipe-menu items, so all of those callbacks share the fields below.
 */
public class ScheduleFragment extends BaseFragment implements SwipeMenuListView.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, ValuePairSelectorDialog.OnSelectListener , SwipeMenuListView.OnMenuItemClickListener {


    /**
     * Request codes for the department and agent pickers; onActivityResult tells their results
     * apart by these values.
     */
    private static final int RESULT_FOR_ORG = 1;    //门店筛选跳转
    private static final int RESULT_FOR_AGENT = 2;    //经纪人筛选跳转
    /**
     * Taken from the "index" fragment argument in initSearchParam. When it is non-empty, the
     * default date range becomes today..today and initFilterData preselects the "预约时间" date type;
     * otherwise only the start date is set.
     */
    private String index = null;
    private TextView spaceText;
    private TextView org_2;
    private TextView agent;

    private List<BaseObject> typeMenu = new ArrayList<BaseObject>();
    /**
     * Sub-status option lists for the status panel, filled by initFilterData. Their alias becomes
     * status, client_status or owner_status, and the "不限" entry carries a null alias so no filter
     * is sent.
     */
    private List<BaseObject> scheduleStatus = new ArrayList<BaseObject>();
    private List<BaseObject> clientStatus = new ArrayList<BaseObject>();
    private List<BaseObject> hostStatus = new ArrayList<BaseObject>();
    private List<BaseObject> dateTypes = new ArrayList<BaseObject>();  // 日期类型列表
    /**
     * Status category names for the left column of the status panel; changeStatusList rebuilds it
     * in place whenever the type filter changes.
     */
    private List<String> statusMenu = new ArrayList<>();

    /**
     * Null until GetOrgPermission succeeds. While null, getScheduleList shows the empty view
     * instead of requesting, and the org and agent pickers do nothing.
     */
    private OrgPermission.SchedulePermission keyPermission;
    /**
     * Tab titles; tab index 0 is type, 1 is status and 2 is the "more" panel, matching the
     * setTabText(0/1, ...) calls and the order of mPopupViews.
     */
    private String[] mFilterHeader = new String[]{"类型", "状态", "更多"};
    private TimeFilterStatusAdapter mFilterTypeAdapter;
    private MsgFilterTypeAdapter mFilterStatusAdapter;
    private ScheduleFilterSubStatusAdapter mFilterSubStatusAdapter;
    private CommonOptions mCommonOptions;
    /**
     * Single search state read by every getScheduleList call. Filter listeners only mutate its
     * fields, so a change is seen on the next request.
     */
    private ScheduleSearchParam2 mSearchParam;
    private AlertDialog.Builder adb;
    /**
     * Holds the most recent invalid-reason dialog; its button listeners read this field when
     * clicked, not when they are created.
     */
    private AlertDialog dialog;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * currentPage and totalPage come from the server's pagination metadata after each successful
     * list response and drive scrollBottomState.
     */
    private int currentPage;
    private int totalPage;
    private UserInfo userInfo;
    private List<ScheduleInfo> listDatas = new ArrayList<ScheduleInfo>();
    /**
     * Starts as the same list instance as defaultOrgId. After a department pick it becomes the new
     * single-id list, so the agent picker is limited to that department.
     */
    private List<String> orgIdForAgent = new ArrayList<String>();  // 保存点击经纪人选择部门跳转保存的部门id
    private List<String> defaultOrgId = new ArrayList<String>();  //保存查看权限部门

    private ListView mStatusListView;
    private ListView mSubStatusListView;
    private ListView mTypeListView;
    private NoScrollGridView mStatusGrid;
    OptionMultiListAdapter mStatusListAdapter;
    /**
     * Labels of the role grid in the "more" panel; the grid click maps a label to
     * mSearchParam.org_type.
     */
    private List<String> datas = new ArrayList<String>();
    private View viewBlank;

    private LinearLayout department;
    private TextView keyDataType;
    private TextView txtDateStart;
    private TextView txtDateEnd;
    private TextView txtReset;
    private TextView txtConfirm;

    private DateTimePickerRemindDialog dateTimePickerDialog;

    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    @ViewInject(R.id.listView)
    private SwipeMenuListView listView;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.im_nonet)
    private ImageView noNet;
    @ViewInject(R.id.empty)
    private ImageView empty;

    private ScheduleListAdapter2 listAdapter;

    private TrackRequest mTrackRequest;

    /**
     * Only the last received page, while listDatas accumulates every page loaded since page 1.
     */
    public List<ScheduleInfo> scheduleList;

    /**
     * Last remind time sent by remindNext, either formatted from an offset or the picker string
     * itself.
     */
    String timess;
    private int mRole;
    private boolean mRefreshed = false;
    /**
     * Stays true until a permission response is accepted, so a failed permission request is
     * retried on the next refresh.
     */
    private boolean isFirst = true;

    @Override
    public void init() {
        // Needs the @ViewInject fields that onCreateView injects, since initFilterMenu and
        // initAdapter use mFilterMenu and listView.
        super.init();
        adb = new AlertDialog.Builder(getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        // initSearchParam must run before initFilterMenu, because it reads the "index" argument
        // that decides the default date labels.
        initSearchParam();
        initFilterMenu();
        // initAdapter runs after initFilterMenu because it attaches adapters to the list views
        // that method creates.
        initAdapter();

        mTrackRequest = new TrackRequest(getContext());

        // Created here so registerEvents can attach this fragment as its select listener.
        mSelectorDialog = new ValuePairSelectorDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule2, container, false);
        // Fills the @ViewInject fields from the inflated layout; init and registerEvents depend on
        // them.
        x.view().inject(this, view);
        return view;
    }

    /**
     * 获取权限 之后再获取筛选选项
     */
    private void GetOrgPermission() {
        // Loads the schedule permission, applies it to the department/agent row and the default
        // org or agent filter, and in every outcome continues with getOptions so options and page
        // 1 still load.
        new SettingNetRequest(getContext()).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // A permission is accepted only on HTTP 200 with every level down to
                // schedule_permission present; anything else goes to the else branch with
                // keyPermission left as it was.
                if (response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.schedule_permission != null) {
                    // Cleared only here, so later refreshes skip this request and call
                    // getScheduleList directly.
                    isFirst = false;
                    keyPermission = response.result.orgPermission.schedule_permission;
                    // The department text and the spacer next to it follow view_department, the
                    // agent text follows view_agent, and the row containing them is hidden when
                    // neither is allowed.
                    org_2.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    spaceText.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    agent.setVisibility(keyPermission.list.view_agent ? View.VISIBLE : View.GONE);

                    if (keyPermission.list.view_agent || keyPermission.list.view_department) {
                        department.setVisibility(View.VISIBLE);
                    } else {
                        department.setVisibility(View.GONE);
                    }
                    // A hidden or unclickable org/agent text cannot open its picker, even though
                    // onClick is registered for both.
                    org_2.setClickable(keyPermission.list.select_department ? true : false);
                    agent.setClickable(keyPermission.list.select_agent ? true : false);
                    // When view_org is present, its org_ids list seeds both the agent-picker scope
                    // and the default org filter; the agent text shows the user's own name only
                    // when if_agent is true.
                    if (keyPermission.list.view_org != null) {
                        org_2.setText(keyPermission.list.view_org.org_name);
                        agent.setText(keyPermission.list.view_org.if_agent ? userInfo.getName() : null);
                        // Both fields refer to the same list object here; resetSearch later
                        // restores orgIdForAgent to this default.
                        orgIdForAgent = keyPermission.list.view_org.org_ids;
                        defaultOrgId = keyPermission.list.view_org.org_ids;
                    }
                    // An agent-position user is filtered to their own id; everyone else gets the
                    // permitted department ids, which are still null when view_org was missing.
                    if (keyPermission.list.agent_position) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                    } else {
                        mSearchParam.org_id = defaultOrgId;
                    }
                    getOptions();
                } else {
                    getOptions();
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure follows the same path as a rejected response, so the filter
                // options and empty state still appear.
                getOptions();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(this);
        mSelectorDialog.setSelectListener(this);
        listView.setMyPullUpListViewCallBack(this);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a fast repeated tap so the detail screen is not opened twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Rows at or past the adapter's count (outside the loaded data) are ignored, so
                // getItem always receives a valid index.
                if (position < listAdapter.getCount()) {
                    ScheduleInfo scheduleInfo = listAdapter.getItem(position);
                    LogUtil.d(TAG, "schedule_id: " + scheduleInfo.id);
                    startActivityForResult(new Intent(getContext(), ScheduleDetailActivity.class)
                            .putExtra("schedule_id", scheduleInfo.id)
                            .putExtra("type", scheduleInfo.type)
                            .putExtra("create_time", scheduleInfo.created_at), 0);
                }
            }
        });
        // The pull layout's refresh target starts as the list; getScheduleList swaps it between
        // the list and the empty image.
        swipeRefreshLayout.setRefreshView(listView);

        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterTypeAdapter.updateUI(position);
                // The alias is the server code; the "不限" entry has a null alias, which removes the
                // type filter.
                mSearchParam.type = mFilterTypeAdapter.getDataSource().get(position).alias;
                //更改type的联动更改
                mSearchParam.status = null;
                mSearchParam.client_status=null;
                mSearchParam.owner_status=null;
                // Shows the plain tab title for "不限" and the chosen type name otherwise.
                if(mFilterTypeAdapter.getDataSource().get(position).name.equals("不限")){
                    mFilterMenu.setTabText("类型");
                }else{
                    mFilterMenu.setTabText(mFilterTypeAdapter.getDataSource().get(position).name);
                }
                // Rebuilds the status categories for the new type and resets the status tab before
                // the refresh below.
                changeStatusList(mFilterTypeAdapter.getDataSource().get(position).name);

                mFilterMenu.closeMenu();
                // Type changes apply at once: the menu closes and the list reloads with the new
                // parameters.
                swipeRefreshLayout.refresh();
            }
        });
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category only swaps the sub-status list; no search field changes and
                // no reload happens until a sub-status is picked.
                mFilterStatusAdapter.updateUI(position);
                mFilterSubStatusAdapter.setDataSource(getDatas(mFilterStatusAdapter.getItem(position)));
            }

            // Maps a category name to its option list; an unknown name falls back to the schedule
            // status list.
            private List<BaseObject> getDatas(String item) {
                switch (item) {
                    case "日程状态":
                        return scheduleStatus;
                    case "客户状态":
                        return clientStatus;
                    case "业主状态":
                        return hostStatus;
                    default:
                        return scheduleStatus;
                }
            }
        });

        mSubStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterSubStatusAdapter.updateUI(position);
                // Only one status filter is active at a time: all three are cleared, then the one
                // matching the selected category is set.
                mSearchParam.status = null;
                mSearchParam.client_status = null;
                mSearchParam.owner_status = null;
                // Example: category "客户状态" with "拒绝" picked sets client_status to "invalid" and
                // leaves status and owner_status null.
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
                // Tab 1 shows the default "状态" title for "不限" and the sub-status name otherwise.
                if(mFilterSubStatusAdapter.getDataSource().get(position).name.equals("不限")){
                    mFilterMenu.setTabText("状态");
                }else{
                    mFilterMenu.setTabText(mFilterSubStatusAdapter.getDataSource().get(position).name);
                }
                // A client or owner status forces the matching type, so the type tab stays
                // consistent with the status chosen.
                changeTypeList(mFilterStatusAdapter.getPositionItem());

                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing before updateUI gives single selection on an adapter built for multiple
                // options.
                mStatusListAdapter.clearSelect();
                mStatusListAdapter.updateUI(position);
                // The label is mapped to the org_type code; "不限" sends an empty string. Nothing
                // reloads here; the value applies when the panel's confirm button is pressed.
                if (datas.get(position).equals("预约经纪人")) {
                    mSearchParam.org_type = "schedule";
                } else if (datas.get(position).equals("摄影师")) {
                    mSearchParam.org_type = "photographer";
                } else {
                    mSearchParam.org_type = "";
                }
            }
        });
    }

    /**
     * Forces the type filter to match a client or owner status category; a schedule status
     * category leaves the type unchanged.
     */
    private void changeTypeList(String type) {
        //更改type的联动更改
        switch (type){
            case "客户状态":
                // Positions 1 and 2 are the "带看"/DK and "实勘"/SK entries in the order
                // initFilterData builds typeMenu, so that order must stay in step with these
                // hard-coded indexes and codes.
                mFilterTypeAdapter.updateUI(1);
                mSearchParam.type = "DK" ;
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
            case "业主状态":
                mFilterTypeAdapter.updateUI(2);
                mSearchParam.type = "SK" ;
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
        }
    }

    /**
     * Rebuilds the status categories in place after a type pick: "日程状态" always comes first,
     * followed by the categories that the type allows.
     */
    private void changeStatusList(String name) {
        statusMenu.clear();
        statusMenu.add("日程状态");
        // Each case selects a category, highlights sub-status 0 ("不限") to match the cleared status
        // fields, and resets tab 1; a name matching no case leaves only "日程状态".
        switch (name){
            case "实勘":
                statusMenu.add("业主状态");
                mFilterSubStatusAdapter.setDataSource(hostStatus);
                mFilterStatusAdapter.updateUI(1);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1,"状态");
                break;
            case "带看":
                statusMenu.add("客户状态");
                mFilterSubStatusAdapter.setDataSource(clientStatus);
                mFilterStatusAdapter.updateUI(1);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1,"状态");
                break;
            case "提醒":
                statusMenu.add("客户状态");
                mFilterSubStatusAdapter.setDataSource(scheduleStatus);
                mFilterStatusAdapter.updateUI(0);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1,"状态");
                break;
            case "不限":
                statusMenu.add("客户状态");
                statusMenu.add("业主状态");
                mFilterSubStatusAdapter.setDataSource(scheduleStatus);
                mFilterStatusAdapter.updateUI(0);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1,"状态");
                break;
        }
    }

    /**
     * Inflates the list content and the three drop-down panels, looks up every filter widget, sets
     * the initial date labels and installs the panels into mFilterMenu.
     */
    private void initFilterMenu() {
        // 筛选条件列表
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.schedule_list_content_layout2, null);
        // The content layout carries @ViewInject targets too, so it is injected into this fragment
        // like the main view.
        x.view().inject(this, contentView);
        View statusView = LayoutInflater.from(getContext()).
                inflate(R.layout.schedule_filter_status2, null);
        mStatusListView = (ListView) statusView.findViewById(R.id.status_list);
        mSubStatusListView = (ListView) statusView.findViewById(R.id.sub_status_list);
        View typeView = LayoutInflater.from(getContext())
                .inflate(R.layout.schedule_filter_type, null);
        mTypeListView = (ListView) typeView.findViewById(R.id.type_list);
        View moreView = LayoutInflater.from(getContext())
                .inflate(R.layout.schedule_filter_more, null);
        mStatusGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_status);

        // The role grid is made visible only when the stored "location" setting equals "zhongzhu";
        // otherwise it keeps its layout's visibility.
        if(TextUtils.equals(PreferenceUtils.readStrConfig("location",getContext()),"zhongzhu")){
            mStatusGrid.setVisibility(View.VISIBLE);
        }

        datas.clear();
        datas.add("不限");
        datas.add("预约经纪人");
        datas.add("摄影师");
        // The grid adapter is created only once, even if this method runs again.
        if (mStatusListAdapter == null) {
            mStatusListAdapter = new OptionMultiListAdapter(getContext(), datas);
            mStatusGrid.setAdapter(mStatusListAdapter);
        }

        keyDataType = (TextView) moreView.findViewById(R.id.key_data_type);
        department = (LinearLayout) moreView.findViewById(R.id.layout_department);
        txtDateStart = (TextView) moreView.findViewById(R.id.txt_date_start);
        txtDateEnd = (TextView) moreView.findViewById(R.id.txt_date_end);
        org_2 = (TextView) moreView.findViewById(R.id.org);
        agent = (TextView) moreView.findViewById(R.id.agent);
        spaceText = (TextView) moreView.findViewById(R.id.space);
        txtReset = (TextView) moreView.findViewById(R.id.txt_reset);
        txtConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        viewBlank = (View) moreView.findViewById(R.id.view_blank);

        keyDataType.setOnClickListener(this);
        org_2.setOnClickListener(this);
        agent.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        txtDateStart.setOnClickListener(this);
        txtDateEnd.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);
        // The labels mirror the dates initSearchParam put into mSearchParam: with an index, start
        // and end are both today; without one, only the start is set.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (!TextUtils.isEmpty(index)) {
            txtDateStart.setText(today);
            txtDateEnd.setText(today);
        } else {
            txtDateStart.setText(today);
            txtDateEnd.setText(null);
        }
        List<View> mPopupViews = new ArrayList<>();
        mPopupViews.add(typeView);
        mPopupViews.add(statusView);
        mPopupViews.add(moreView);
        // Panel order must match mFilterHeader: type, status, more.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopupViews, contentView);

        //重新设置弹出view高度
        int customHeight = DisplayUtil.getScreenMetrics(getContext()).y * 3 / 7;
        // typeView was inflated with a null parent, so its layout params exist only once it is
        // attached; this line must stay after setDropDownMenu. Example: a 1920-pixel-high screen
        // gives 1920 * 3 / 7 = 822 pixels.
        typeView.getLayoutParams().height = customHeight;
    }

    /**
     * Refills the filter option lists in place and selects the defaults; it runs after the options
     * load, or after they fail, and before page 1 is requested.
     */
    private void initFilterData() {
        typeMenu.clear();
        statusMenu.clear();
        scheduleStatus.clear();
        clientStatus.clear();
        hostStatus.clear();
        // Date types are rebuilt only when options are available; otherwise dateTypes and
        // date_type are left as they were.
        if (mCommonOptions != null && mCommonOptions.options != null) {
            //筛选日期类型
            dateTypes.clear();
            dateTypes.add(new BaseObject(0, "不限", null));
            // Ids are shifted by one behind the "不限" entry. Example: two server date types give
            // ids 0, 1, 2, with each server key as the alias.
            for (int i = 1; i <= mCommonOptions.options.scheduleDateType.size(); i++) {
                dateTypes.add(new BaseObject(i, mCommonOptions.options.scheduleDateType.get(i - 1).name, mCommonOptions.options.scheduleDateType.get(i - 1).key));
            }
            // With an index argument, date_type takes the alias of the entry named "预约时间". If no
            // entry has that name, date_type keeps its earlier value while the label still shows
            // "预约时间".
            if (!TextUtils.isEmpty(index)) {
                keyDataType.setText("预约时间");
                for (BaseObject baseObject : dateTypes) {
                    if ("预约时间".equals(baseObject.name)) {
                        mSearchParam.date_type = baseObject.alias;
                        break;
                    }
                }
            } else {
                keyDataType.setText("不限");
                mSearchParam.date_type = null;
            }
        }

        // Entries 1 and 2 must stay at these positions because changeTypeList selects them by
        // index.
        typeMenu.add(new BaseObject(0, "不限", null));
        typeMenu.add(new BaseObject(1, "带看", "DK"));
        typeMenu.add(new BaseObject(2, "实勘", "SK"));
        // The extra "提醒"/TX type appears only when the stored "location" setting equals "cszj".
        if(TextUtils.equals(PreferenceUtils.readStrConfig("location",getContext()),"cszj")){
            typeMenu.add(new BaseObject(3, "提醒", "TX"));
        }
        mFilterTypeAdapter.notifyDataSetChanged();

        //筛选状态
        statusMenu.add("日程状态");

        statusMenu.add("客户状态");
        statusMenu.add("业主状态");
        // Starts on the first category, "日程状态", whose list the sub-status adapter shows from
        // initAdapter.
        mFilterStatusAdapter.updateUI(0);

        scheduleStatus.add(new BaseObject(0, "不限", null));
        scheduleStatus.add(new BaseObject(1, "进行中", "ready"));
        scheduleStatus.add(new BaseObject(2, "无效", "invalid"));
        scheduleStatus.add(new BaseObject(3, "已完成", "finished"));
        // Highlights position 1 ("进行中", alias "ready"), matching the default status
        // initSearchParam sets.
        mFilterSubStatusAdapter.updateUI(1);

        // Client and owner statuses send the same alias codes as schedule statuses, but under
        // different labels and in a different order.
        clientStatus.add(new BaseObject(0, "不限", null));
        clientStatus.add(new BaseObject(1, "同意", "finished"));
        clientStatus.add(new BaseObject(2, "拒绝", "invalid"));
        clientStatus.add(new BaseObject(3, "待确认", "ready"));
        hostStatus.add(new BaseObject(0, "不限", null));
        hostStatus.add(new BaseObject(1, "同意", "finished"));
        hostStatus.add(new BaseObject(2, "拒绝", "invalid"));
        hostStatus.add(new BaseObject(3, "待确认", "ready"));
    }

    private void initAdapter() {
        // The list adapter and listDatas are created once and handed to the list together; later
        // calls only notify.
        if (null == listAdapter) {
            listAdapter = new ScheduleListAdapter2(getContext(), listDatas);
            listView.setScheduleAdapter(listAdapter, listDatas);
        } else {
            listAdapter.notifyDataSetChanged();
        }
        // 筛选相关adapter
        mFilterTypeAdapter = new TimeFilterStatusAdapter(getContext(), typeMenu);
        // The filter adapters receive the same list instances that initFilterData later clears and
        // refills.
        mTypeListView.setAdapter(mFilterTypeAdapter);
        mFilterStatusAdapter = new MsgFilterTypeAdapter(getContext(), statusMenu);
        mStatusListView.setAdapter(mFilterStatusAdapter);
        mFilterSubStatusAdapter = new ScheduleFilterSubStatusAdapter(getContext(), scheduleStatus);
        mSubStatusListView.setAdapter(mFilterSubStatusAdapter);
    }

    /**
     * 延迟手动刷新
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The first load is posted to the pull layout so it runs after the view is attached,
        // rather than straight from this callback.
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }

    /**
     * Builds the default query: status "ready" and a start date of today; the end date is today
     * only when an "index" argument is given.
     */
    private void initSearchParam() {
        mSearchParam = new ScheduleSearchParam2();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        LogUtil.i("schedule_debug","index="+(getArguments()!=null?getArguments().getString("index"):null));
        LogUtil.i("schedule_debug","index="+index);
        // index is overwritten only by a non-empty argument, so an empty or missing argument keeps
        // its earlier value.
        if(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("index"))){
            index =  getArguments().getString("index");
        }
            // Both branches set the same start date; only the end date differs.
            if (!TextUtils.isEmpty(index)) {
            mSearchParam.date_type_min = today;
            mSearchParam.date_type_max = today;
        } else {
            mSearchParam.date_type_min = today;
            mSearchParam.date_type_max = null;
        }
        mSearchParam.date_type = null;
        mSearchParam.type = null;
        // The list opens on "ready" schedules, matching the sub-status highlighted in
        // initFilterData.
        mSearchParam.status = "ready";
        mSearchParam.client_status = null;
        mSearchParam.owner_status = null;
    }

    @Override
    public void scrollBottomState() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Example: currentPage 2 of totalPage 3 loads page 3; once currentPage reaches
                // totalPage, the finished footer is shown and nothing more is requested.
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
     * 下拉刷新 第一次进来先获取权限
     */
    @Override
    public void onRefresh() {
        // The connectivity check only restores the list view; it does not block the request below.
        if (OkHttpUtil.checkNet(getContext())) {
            noNet.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshView(listView);
        }
        // The first refresh goes through permissions and options before any list request; later
        // ones reload page 1 directly.
        if (isFirst) {
            GetOrgPermission();
        } else {
            getScheduleList(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.key_data_type: // 日期类型筛选
                // Opens the selector with dateTypes; the pick returns through onSelect with this
                // view, so the label can be updated.
                showSelectorDialog("日期类型", dateTypes, view);
                break;
            case R.id.txt_date_start:
                showTimePicker(view);
                break;
            case R.id.txt_date_end:
                showTimePicker(view);
                break;
            case R.id.org:
                // The department picker opens only when view_org is present, and receives the
                // permitted ids as an ArrayList, the type putStringArrayListExtra needs.
                if (keyPermission != null && keyPermission.list.view_org != null) {
                    Intent intent = new Intent(getContext(), DepartmentActivity.class);
                    ArrayList<String> mList = new ArrayList<String>();
                    mList.addAll(keyPermission.list.view_org.org_ids);

                    intent.putStringArrayListExtra("org_id", mList);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }

                break;

            case R.id.agent:
                if (keyPermission != null) {
                    Intent intent = new Intent(getContext(), DepartmentAgentActivity.class);
                    ArrayList<String> mList = new ArrayList<String>();
                    // Passes orgIdForAgent, so after a department pick the agent list covers only
                    // that department.
                    mList.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", mList);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }

                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            case R.id.txt_confirm:
                // Confirm is the only place the "more" panel's dates, date type, role and
                // org/agent choices take effect.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
        }
    }

    @Override
    public void onSelect(List<BaseObject> chosenOption, View view, int options) {
        if (chosenOption.size() == 0) return; // 无选择时不处理，避免越界
        if (view instanceof TextView) {
            ((TextView) view).setText(chosenOption.get(0).name);
        }
        // Only the first chosen option is used; the "不限" entry sets date_type to null, which
        // removes the filter.
        mSearchParam.date_type = chosenOption.get(0).alias;

    }

    /**
     * 查询日程列表
     *
     * @param page 页码
     */
    public void getScheduleList(int page) {
        // With no permission, or with all five list flags false, no request is made: refresh ends
        // and the empty image becomes the refresh target.
        if (keyPermission == null || (!keyPermission.list.agent_position && !keyPermission.list.view_department && !keyPermission.list.view_agent && !keyPermission.list.select_department && !keyPermission.list.select_agent)) {
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
        } else {
            mTrackRequest.getScheduleList2(mSearchParam, page, GetScheduleListResult.class, new OkHttpCallback<GetScheduleListResult>() {

                @Override
                public void onResponse(HttpResponse<GetScheduleListResult> response) {
                    swipeRefreshLayout.refreshFinish();
                    if (response.response.code() == 200) {
                        // Page numbers come from the response, so scrollBottomState always asks
                        // for the page after the one the server last returned.
                        currentPage = response.result.meta.pagination.current_page;
                        totalPage = response.result.meta.pagination.total_pages;
                        LogUtil.d(TAG, "currentPage:  " + currentPage + "    totalPage:  " + totalPage);
                        // A response for page 1 replaces the list; any other page is appended.
                        if (currentPage == 1) {
                            listDatas.clear();
                        }
                        scheduleList = response.result.scheduleList;
                        listDatas.addAll(response.result.scheduleList);
                        listAdapter.setDataSource(listDatas);
                        // Empty and list views are toggled on the accumulated data, not on the
                        // size of the last page.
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
                        // On a non-200 response the loading footer is removed and listDatas is
                        // left unchanged.
                        listView.removefooterView();
                        Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        LogUtil.d(TAG, response.response.code() + "");
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    listView.removefooterView();
                    swipeRefreshLayout.refreshFinish();
                    // The exception message is shown only when it equals "网络不可用,请检查网络"; any other
                    // failure shows the generic network error string.
                    Toast.makeText(getContext(), "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Picks the filter options source, then always calls getScheduleList(1), with or without
     * usable options.
     */
    private void getOptions() {
        // The cached options are read only when "if_change_config" is stored as false; its default
        // of true forces a server request.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        // Options already held from an earlier call are reused without a request.
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
            CommonRequest commonRequest = new CommonRequest(getContext());
            commonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {

                @Override
                public void onResponse(HttpResponse<CommonOptions> response) {
                    if (response.response.code() == 200) {
                        // The fresh options are cached under "common_option", so later calls can
                        // skip the request once "if_change_config" is false.
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                        mCommonOptions = response.result;
                        initFilterData();
                        getScheduleList(1);
                    } else {
                        AlertToast("获取选项失败");
                        getScheduleList(1);
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败");
                    getScheduleList(1);
                }
            });
        } else {
            initFilterData();
            getScheduleList(1);
        }
    }

    /**
     * 弹出日期选择框
     * v textview 用于赋值
     */
    private void showTimePicker(final View v) {
        // The picker allows dates from 70 years back to 10 years ahead of now and opens on today.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        // A start date is accepted without comparing it to the current end date.
                        mSearchParam.date_type_min = text1;
                        ((TextView) v).setText(text1);
                        break;
                    case R.id.txt_date_end:
                        String text2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        // An end date is checked against the start date only when one is set; with
                        // no start date, any end date is accepted.
                        if (!TextUtils.isEmpty(mSearchParam.date_type_min)) {
                            // If the comparison fails, a toast is shown and both the end label and
                            // date_type_max keep their previous values.
                            if (DateUtil.isDate2Bigger(mSearchParam.date_type_min, text2)) {
                                mSearchParam.date_type_max = text2;
                                ((TextView) v).setText(text2);
                            } else {
                                AlertToast("开始日期应该小于等于结束日期");
                            }
                        } else {
                            mSearchParam.date_type_max = text2;
                            ((TextView) v).setText(text2);
                        }
                        break;

                }
            }
        }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)//无限轮转
                .setMinMillseconds(calendar.getTimeInMillis())
                .setMaxMillseconds(calendar1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        // Shown through the activity's fragment manager; the callback picks the start or end field
        // by the id of the view passed in.
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 展示选择框
     *
     * @param title 选择框标题
     * @param data  选择框内容
     * @param view
     */
    @SuppressWarnings("unchecked")
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View view) {
        // A no-op until init has created the selector dialog.
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        // The cast is unchecked because the parameter accepts any BaseObject subtype list.
        mSelectorDialog.setOptionData((List<BaseObject>) data, view);
    }

    /**
     * 搜索条件还原
     */
    private void resetSearch() {
        // Reset clears the date filters and restores the permission's default org or agent; type,
        // status and role filters are untouched.
        mSearchParam.date_type = null;
        mSearchParam.date_type_min = null;
        mSearchParam.date_type_max = null;
        // Without a loaded permission or user info, the org and agent filters and their labels are
        // kept.
        if (keyPermission != null && userInfo != null) {
            if (keyPermission.list.agent_position) {
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = null;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;
            }

            // Restores the agent-picker scope to the permitted departments after a department pick
            // had narrowed it.
            orgIdForAgent = defaultOrgId;
            org_2.setText(null);
            agent.setText(null);
        }
        // Only the labels and parameters change here; the list reloads when confirm is pressed.
        txtDateStart.setText("开始时间");
        txtDateEnd.setText("结束时间");
        keyDataType.setText("日期类型");
        AlertToast("重置成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 7 clears mRefreshed, whatever the request code.
        if (resultCode == 7) {
            mRefreshed = false;
        }

        switch (requestCode) {
            case RESULT_FOR_ORG:
                if (data != null) {
                    // A department pick replaces any agent filter with a one-id org list; a
                    // cancelled picker (null data) changes nothing.
                    mSearchParam.org_id = new ArrayList<>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    // The agent picker's scope now shares this single-id list.
                    orgIdForAgent = mSearchParam.org_id;
                    mSearchParam.agent_id = null;

                    org_2.setText(data.getStringExtra("org_name"));
                    agent.setText(null);
                }
                break;

            case RESULT_FOR_AGENT:
                if (data != null) {
                    // An agent pick switches the query from org ids to one agent id; orgIdForAgent
                    // is left as it was.
                    mSearchParam.org_id = null;
                    mSearchParam.agent_id = data.getStringExtra("id");

                    org_2.setText(data.getStringExtra("org_name"));
                    agent.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        // Actions are chosen by the swipe item's title text, so these strings must match the
        // titles the menu is built with.
        final String title = menu.getMenuItems().get(index).getTitle();
        if (TextUtils.equals(title, "完成")) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setMessage("您确定完成？");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // position indexes listDatas, the list the adapter was given, and is read only
                    // once the user confirms.
                    txComplete(listDatas.get(position).id);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (TextUtils.equals(title, "无效")) {


            // "无效" asks for a reason in its own dialog instead of a yes/no confirmation.
            cancleSchedule(listDatas.get(position).id);

        } else if (TextUtils.equals(title, "删除")) {


            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setMessage("您确定删除？");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteSchedule(listDatas.get(position).id);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (TextUtils.equals(title, "继续提醒")) {
            // Opens the remind picker; the chosen time is sent by remindNext.
            selectTime2(listDatas.get(position).id);
        }


        // Returns true for every title, including ones that match no branch.
        return true;
    }


    private void txComplete(String id) {
        ((BaseActivity) getActivity()).showProgressDialog();
        // The id must be a decimal integer string, since Integer.parseInt throws on anything else.
        // The progress dialog is hidden on both success and failure.
        mTrackRequest.completeSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                // Only HTTP 200 counts as success and triggers a list refresh.
                if (response.response.code()==200) {
                    AlertToast("完成日程成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                // The message rule matches getScheduleList: only that exact network message is
                // passed through.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));

            }
        });
    }

    /**
     * Builds the invalid-reason dialog; the request is sent only after a reason of at least 10
     * characters is entered.
     */
    private void cancleSchedule(String id) {
        View viewForDialog = View.inflate(getContext(), R.layout.dialog_wuxiao, null);
        final EditText mEditText = (EditText) viewForDialog.findViewById(R.id.reason);
        TextView positiveButTextView = (TextView) viewForDialog.findViewById(R.id.positiveButton);
        TextView negativeButTextView = (TextView) viewForDialog.findViewById(R.id.negativeButton);
        positiveButTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String reason = mEditText.getText().toString().trim();
                // The reason is trimmed first, so a 9-character reason padded with spaces is
                // rejected and the dialog stays open.
                if (reason.length() < 10) {
                    AlertToast("请输入至少于10个字的原因");
                } else {
                    // The dialog is closed before the request; on failure the entered reason is
                    // not kept.
                    dialog.dismiss();
                    ((BaseActivity) getActivity()).showProgressDialog();
                    mTrackRequest.cancleSchedule(reason, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                        @Override
                        public void onResponse(HttpResponse<BaseEntity> response) {
                            ((BaseActivity) getActivity()).hideProgressDialog();
                            if (response.response.code()==200) {
                                AlertToast("取消预约成功");
                                swipeRefreshLayout.refresh();
                            } else {
                                AlertToast(getString(R.string.network_error));
                                LogUtil.d("schedule_request", "onError:" + response.response.code() + response.response.message());
                            }
                        }

                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            ((BaseActivity) getActivity()).hideProgressDialog();
                            AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                            LogUtil.d("schedule_request", "onFailure:" + e.getMessage());
                        }
                    });
                }
            }
        });
        negativeButTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each call creates a new dialog from the shared builder and replaces the dialog field
        // that both buttons close.
        dialog = adb.create();
        dialog.setView(viewForDialog);
        dialog.show();
    }

    private void deleteSchedule(String id) {
        ((BaseActivity) getActivity()).showProgressDialog();
        mTrackRequest.deleteSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code()==200) {
                    AlertToast("删除日程成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("schedule_request", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("schedule_request", "onFailure:" + e.getMessage());
            }
        });
    }


    /**
     * A new remind dialog is created for each swipe action, and its listener is attached after
     * show().
     */
    private void selectTime2(String id) {
        dateTimePickerDialog = new DateTimePickerRemindDialog(getContext());
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
            @Override
            public void onSelect(String date) {
                // The picker's string is handed on unchanged; remindNext decides whether it is an
                // offset or a time.
                remindNext(date, id);
                System.out.println("==ss" + date);
            }
        });
    }

    /**
     * Turns the remind choice into the time string sent to continueSchedule; a preset offset is
     * added to the current time.
     */
    private void remindNext(String s, String id) {
        long time = System.currentTimeMillis();
        if (TextUtils.equals("5分钟后", s)) {
            // Example: "5分钟后" adds 60 * 5 * 1000 = 300,000 ms; "2小时后" adds 7,200,000 ms.
            time = time + 60 * 5 * 1000;
        }
        if (TextUtils.equals("10分钟后", s)) {
            time = time + 60 * 10 * 1000;
        }
        if (TextUtils.equals("30分钟后", s)) {
            time = time + 60 * 30 * 1000;
        }
        if (TextUtils.equals("1小时后", s)) {
            time = time + 60 * 60 * 1000;
        }
        if (TextUtils.equals("2小时后", s)) {
            time = time + 60 * 60 * 1000 * 2;
        }
        if (TextUtils.equals("3小时后", s)) {
            time = time + 60 * 60 * 1000 * 3;
        }
        // Any string containing "后" is formatted from time as "yyyy-MM-dd HH:mm"; if it matches no
        // preset, time is still the current moment.
        if (s.contains("后")) {
            Date d1 = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timess = sdf.format(d1);
        } else {
            // Other picker strings are sent as they are, so they must already be in the format the
            // server expects.
            timess = s;
        }
        ((BaseActivity) getActivity()).showProgressDialog();
        // Uses the same integer-id, progress-dialog and refresh-on-200 pattern as txComplete and
        // deleteSchedule.
        mTrackRequest.continueSchedule(timess, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code()==200) {
                    AlertToast("继续提醒成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("schedule_request", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("schedule_request", "onFailure:" + e.getMessage());
            }
        });


    }
}
