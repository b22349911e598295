/*
 * Shows the agent's schedules in a pull-to-refresh swipe list, filtered through a drop-down menu
 * with three popups: type, status and "more", which holds date range, date type, org and agent.
 * mSearchParam is the shared query state: every filter handler writes into it, and each refresh
 * sends it. The first refresh loads org permissions, which pick the default org_id or agent_id and
 * which pickers are visible. getOptions then loads the common options from cache or network, fills
 * the filter lists and loads page 1; later refreshes load page 1 directly. Swipe-menu actions
 * (complete, invalid, delete, remind again) call the server and refresh on success.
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

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.richeng.ScheduleDetailActivity1;
import com.melmerio.agent.adapter.MsgFilterTypeAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter;
import com.melmerio.agent.adapter.ScheduleFilterSubStatusAdapter;
import com.melmerio.agent.adapter.ScheduleListAdapter3;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.ScheduleEntity1;
import com.melmerio.agent.entity.ScheduleInfo;
import com.melmerio.agent.entity.ScheduleSearchParam3;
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
import java.io.Serializable;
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

public class ScheduleFragment1 extends BaseFragment implements SwipeMenuListView.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener,
        View.OnClickListener, ValuePairSelectorDialog.OnSelectListener, SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Left column of the type popup and the two columns of the status popup; initFilterMenu sets
     * these from inflated layouts, and initAdapter and registerEvents need them set.
     */
    private ListView mStatusListView;
    private ListView mTypeListView;
    /**
     * Injected from the fragment layout in onCreateView, so init, which calls initFilterMenu, can
     * only run after the view has been created.
     */
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    /**
     * Date-type picker; this fragment is its listener, so a choice arrives in onSelect with the
     * view that opened it.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    private ListView mSubStatusListView;
    /**
     * Not read by onActivityResult, which switches on RESULT_FOR_ORG and RESULT_FOR_AGENT; those
     * hold the same values, 1 and 2.
     */
    private final int ORG_RESULT_CODE = 1;
    private final int AGENT_RESULT_CODE = 2;
    /**
     * Label in the "more" panel that shows the chosen date type; tapping it opens mSelectorDialog
     * over dateTypes.
     */
    private TextView keyDataType;
    /**
     * Three-cell grid over datas; it is made visible only when the stored "location" setting
     * equals "zhongzhu".
     */
    private NoScrollGridView mStatusGrid;
    OptionMultiListAdapter mStatusListAdapter;

    /**
     * Org and agent pickers in the "more" panel; GetOrgPermission sets their visibility and
     * clickability from the permission flags.
     */
    private TextView agent;
    private LinearLayout department;
    private TextView org_2;


    /**
     * Shown when there is no network; onRefresh hides it again once OkHttpUtil.checkNet passes.
     */
    @ViewInject(R.id.im_nonet)
    private ImageView noNet;
    private TimeFilterStatusAdapter mFilterTypeAdapter;
    private MsgFilterTypeAdapter mFilterStatusAdapter;
    private ScheduleFilterSubStatusAdapter mFilterSubStatusAdapter;

    /**
     * Tab titles, in the same order as the popup views added in initFilterMenu: type, status,
     * more.
     */
    private String[] mFilterHeader = {"类型", "状态", "更多"};
    /**
     * Option lists for the filter popups. initAdapter builds the adapters over these lists, and
     * initFilterData clears and refills them afterwards.
     */
    private List<BaseObject> typeMenu = new ArrayList<>();
    private List<BaseObject> scheduleStatus = new ArrayList<>();
    private List<BaseObject> clientStatus = new ArrayList<>();
    private List<BaseObject> hostStatus = new ArrayList<>();
    private List<BaseObject> dateTypes = new ArrayList<>();
    /**
     * Left column of the status popup; index 0 is always "日程状态" after initFilterData or
     * changeStatusList.
     */
    private List<String> statusMenu = new ArrayList<>();


    /**
     * Rows of the schedule list; each successful load clears and refills it, and an item click
     * opens the entry at the tapped position.
     */
    private List<ScheduleEntity1.CustomSchedule> listDatas = new ArrayList<>();
    @ViewInject(R.id.listView)
    private SwipeMenuListView listView;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    private TrackRequest mTrackRequest;

    /**
     * Query sent by getScheduleList; filter taps, pickers, reset and activity results all change
     * its fields in place.
     */
    private ScheduleSearchParam3 mSearchParam;
    /**
     * Org ids handed to the agent picker. After GetOrgPermission this field and defaultOrgId point
     * at the same list; an org pick points it at the new org_id list.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Org ids from the permission response; resetSearch puts them back into mSearchParam.org_id
     * for users without agent_position.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    private AlertDialog dialog;
    private AlertDialog.Builder adb;
    /**
     * Null until a permission response passes every check in GetOrgPermission; while null,
     * getScheduleList shows only the empty view and the org and agent taps do nothing.
     */
    private OrgPermission.SchedulePermission keyPermission;
    private UserInfo userInfo;
    private int mRole;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Labels of the grid cells; the grid handler maps a position to org_type by reading the label
     * at that position.
     */
    private List<String> datas = new ArrayList<>();
    private ScheduleListAdapter3 listAdapter;
    /**
     * Compared in scrollBottomState: when currentPage is at or past totalPage, the footer is
     * marked finished and no page is requested.
     */
    private int currentPage;
    private int totalPage;

    private DateTimePickerRemindDialog dateTimePickerDialog;
    /**
     * Time string last sent by remindNext: either a formatted "yyyy-MM-dd HH:mm" or the picker
     * text as given.
     */
    String timess;
    private CommonOptions mCommonOptions;

    /**
     * The swipe-menu handlers read schedule ids from this list by the swiped row's position.
     */
    public List<ScheduleInfo> scheduleList;

    private TextView txtDateStart;
    private TextView txtDateEnd;
    private TextView spaceText;
    private TextView txtReset;
    private TextView txtConfirm;
    private View viewBlank;
    /**
     * Set from the "index" argument; when non-empty, the date range starts and ends today and the
     * date type is preset to "预约时间".
     */
    private String index = null;
    /**
     * Stays true until a permission response passes its checks, so a failed or incomplete response
     * makes the next refresh fetch permissions again.
     */
    private boolean isFirst = true;

    @Override
    public void init() {
        super.init();
        // One builder is kept for the whole fragment; cancleSchedule creates each reason dialog
        // from it.
        adb = new AlertDialog.Builder(getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        // The order matters: initFilterMenu creates the popup list views that initAdapter binds
        // adapters to, and initSearchParam sets index, which initFilterMenu reads for the date
        // labels.
        initSearchParam();
        initFilterMenu();
        initAdapter();
        mTrackRequest = new TrackRequest(getContext());
        mSelectorDialog = new ValuePairSelectorDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule2, container, false);
        // Binds the @ViewInject fields found in this layout, including mFilterMenu, which
        // initFilterMenu uses.
        x.view().inject(this, v);
        return v;
    }


    /**
     * 拉取 权限配置
     */
    private void GetOrgPermission() {
        // Runs only while isFirst is true. On every path it ends in getOptions, so the list load
        // goes on even without permissions, and getScheduleList then shows the empty view.
        new SettingNetRequest(getContext()).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // Each link in the chain must be non-null. Otherwise keyPermission stays null and
                // isFirst stays true, so the next refresh asks again.
                if (response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.schedule_permission != null) {
                    isFirst = false;
                    keyPermission = response.result.orgPermission.schedule_permission;
                    org_2.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    spaceText.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    agent.setVisibility(keyPermission.list.view_agent ? View.VISIBLE : View.GONE);
                    // The department row is hidden only when neither the org nor the agent label
                    // may be viewed; if either flag is set, the row stays visible.
                    if (!keyPermission.list.view_agent && !keyPermission.list.view_department) {
                        department.setVisibility(View.GONE);
                    } else {
                        department.setVisibility(View.VISIBLE);
                    }
                    // Views that stay visible but cannot be selected still show their text; they
                    // just ignore taps.
                    org_2.setClickable(keyPermission.list.select_department);
                    agent.setClickable(keyPermission.list.select_agent);
                    if (keyPermission.list.view_org != null) {
                        org_2.setText(keyPermission.list.view_org.org_name);
                        // The agent label shows the user's own name only when if_agent is set;
                        // otherwise it is cleared.
                        agent.setText(keyPermission.list.view_org.if_agent ? userInfo.getName() : null);
                        // Both fields get the same list object; no copy is made.
                        orgIdForAgent = keyPermission.list.view_org.org_ids;
                        defaultOrgId = keyPermission.list.view_org.org_ids;
                    }
                    // Users with agent_position search by their own id; everyone else searches by
                    // the permitted org ids. Only one of the two fields is set here.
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
            public void onFailure(Call call, IOException e) {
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that follow the previous one too quickly are dropped, so one tap cannot
                // open the detail screen twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Positions at or past the adapter's count are ignored; that range covers any row
                // the adapter does not hold, such as a footer.
                if (position >= listAdapter.getCount()) {
                    return;
                }
                final ScheduleEntity1.CustomSchedule customSchedule = (ScheduleEntity1.CustomSchedule) listAdapter.getItem(position);
                // Request code 0 makes onActivityResult refresh the list when the detail screen
                // closes, whatever its result.
                startActivityForResult(new Intent(getContext(), ScheduleDetailActivity1.class).putExtra("serial", (Serializable) listDatas.get(position)), 0);
            }
        });
        swipeRefreshLayout.setRefreshView(listView);
        listView.smoothCloseMenu();

        // A type pick takes effect at once: the tab shows the chosen name ("不限" restores "类型"),
        // org_type takes the row's alias ("" for "不限"), and the list refreshes.
        mTypeListView.setOnItemClickListener((parent, view, position, id) -> {
            mFilterTypeAdapter.updateUI(position);
            if (mFilterTypeAdapter.getDataSource().get(position).name.equals("不限")) {
                mFilterMenu.setTabText("类型");
            } else
                mFilterMenu.setTabText(mFilterTypeAdapter.getDataSource().get(position).name);
            mSearchParam.org_type = mFilterTypeAdapter.getPositionItem().alias;
            mFilterMenu.closeMenu();
            swipeRefreshLayout.refresh();
        });

        // Choosing a left-column status only swaps the right column's options through getDatas;
        // the search does not change until a right-column item is tapped.
        mStatusListView.setOnItemClickListener((parent, view, position, id) -> {
            mFilterStatusAdapter.updateUI(position);
            mFilterSubStatusAdapter.setDataSource(getDatas(mFilterStatusAdapter.getItem(position)));
        });

        // Only "日程状态" writes a search field; picks under "业主状态" or "客户状态" change the tab text and
        // then may move the type tab through changeTypeList.
        mSubStatusListView.setOnItemClickListener((parent, view, position, id) -> {
            mFilterSubStatusAdapter.updateUI(position);
            switch (mFilterStatusAdapter.getPositionItem()) {
                case "日程状态":
                    mSearchParam.status = mFilterSubStatusAdapter.getDataSource().get(position).alias;
                    break;
                case "业主状态":
                    break;
                case "客户状态":
                    break;
                default:
                    break;
            }
            if (mFilterSubStatusAdapter.getDataSource().get(position).name.equals("不限"))
                mFilterMenu.setTabText("状态");
            else
                mFilterMenu.setTabText(mFilterSubStatusAdapter.getDataSource().get(position).name);
            changeTypeList(mFilterStatusAdapter.getPositionItem());
            mFilterMenu.closeMenu();
            swipeRefreshLayout.refresh();
        });

        // Single choice: all marks are cleared before the tapped cell is marked. "不限" clears
        // org_type. The grid choice takes effect only when "确定" refreshes.
        mStatusGrid.setOnItemClickListener((parent, view, position, id) -> {
            mStatusListAdapter.clearSelect();
            mStatusListAdapter.updateUI(position);
            // The comparison uses the label text, so cell order in datas does not matter here.
            // Anything other than the two named labels, including "不限", sets org_type to "".
            if (datas.get(position).equals("预约经纪人")) {
                mSearchParam.org_type = "schedule";
            } else if (datas.get(position).equals("摄影师")) {
                mSearchParam.org_type = "photographer";
            } else {
                mSearchParam.org_type = "";
            }

        });


    }

    /**
     * Moves the type popup's selection to match a status group, without changing org_type. For
     * example, "客户状态" selects row 1 of typeMenu, "创建人", and puts that name on tab 0; other names
     * leave it alone.
     */
    private void changeTypeList(String name) {
        switch (name) {
            case "客户状态":
                mFilterTypeAdapter.updateUI(1);
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
            case "业主状态":
                mFilterTypeAdapter.updateUI(2);
                mFilterMenu.setTabText(0, mFilterTypeAdapter.getPositionItem().name);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the status popup's left column for a schedule type. For example, "实勘" gives
     * ["日程状态", "业主状态"], shows hostStatus on the right and selects left row 1 and right row 0. "不限"
     * and "提醒" select row 0 with scheduleStatus. The status tab text goes back to "状态" in each
     * named case.
     */
    private void changeStatusList(String type) {
        statusMenu.clear();
        statusMenu.add("日程状态");
        switch (type) {
            case "实勘":
                statusMenu.add("业主状态");
                mFilterSubStatusAdapter.setDataSource(hostStatus);
                mFilterStatusAdapter.updateUI(1);
                mFilterSubStatusAdapter.updateUI(0);
                mFilterMenu.setTabText(1, "状态");
                break;
            case "带看":
                statusMenu.add("客户状态");
                mFilterSubStatusAdapter.setDataSource(clientStatus);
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
            default:
                break;
        }
    }


    private void initFilterMenu() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_list_content_layout2, null);
        // Binds the content layout's views into this fragment as well, such as the list, the
        // refresh layout and the empty and no-network images.
        x.view().inject(this, contentView);
        View statusView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_filter_status2, null);
        mStatusListView = (ListView) statusView.findViewById(R.id.status_list);
        mSubStatusListView = (ListView) statusView.findViewById(R.id.sub_status_list);
        View typeView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_filter_type, null);
        mTypeListView = (ListView) typeView.findViewById(R.id.type_list);
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_filter_more, null);
        mStatusGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_status);
        if (TextUtils.equals(PreferenceUtils.readStrConfig("location", getContext()), "zhongzhu"))
            mStatusGrid.setVisibility(View.VISIBLE);
        datas.clear();
        datas.add("不限");
        datas.add("预约经纪人");
        datas.add("摄影师");
        // The grid adapter is built only once; later calls refill datas in place instead.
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
        // The start date always shows today and the end date only when index is set, which matches
        // the initial range set in initSearchParam.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (!TextUtils.isEmpty(index)) {
            txtDateStart.setText(date);
            txtDateEnd.setText(date);
        } else {
            txtDateStart.setText(date);
            txtDateEnd.setText(null);
        }


        // Added in the same order as mFilterHeader, so the tab at position i opens
        // popupViews.get(i).
        List<View> popupViews = new ArrayList<>();
        popupViews.add(typeView);
        popupViews.add(statusView);
        popupViews.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, contentView);
        // This comes after setDropDownMenu because a view inflated with a null parent has no
        // layout params until it is added to one. Integer math: a y value of 1920 gives 5760 / 7 =
        // 822 pixels.
        typeView.getLayoutParams().height = DisplayUtil.getScreenMetrics(getContext()).y * 3 / 7;
    }

    /**
     * Called from getOptions before the first list load. Refills every option list in place, so
     * the adapters built in initAdapter must already exist.
     */
    private void initFilterData() {
        if (mCommonOptions != null) {
            dateTypes.clear();
            dateTypes.add(new BaseObject(0, "不限", null));
            // Option ids run from 1 up and row 0 is "不限" with a null alias. Two date types from
            // the server give ids 0, 1, 2, and choosing "不限" clears date_type.
            for (int i = 1; i <= mCommonOptions.options.scheduleDateType.size(); i++) {
                dateTypes.add(new BaseObject(i, mCommonOptions.options.scheduleDateType.get(i - 1).name, mCommonOptions.options.scheduleDateType.get(i - 1).key));
            }
            // The preset only applies if some option is named exactly "预约时间"; if none is,
            // date_type stays as initSearchParam left it, which is null.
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
        typeMenu.clear();
        // The aliases are what org_type receives: "" for "不限", "store_agent" for "创建人", "agent"
        // for "提醒人".
        typeMenu.add(new BaseObject(0, "不限", ""));
        typeMenu.add(new BaseObject(1, "创建人", "store_agent"));
        typeMenu.add(new BaseObject(2, "提醒人", "agent"));
        mFilterTypeAdapter.notifyDataSetChanged();

        statusMenu.clear();
        statusMenu.add("日程状态");
        mFilterStatusAdapter.updateUI(0);
        scheduleStatus.clear();
        // The "不限" row of scheduleStatus has alias "", which the sub-status handler writes into
        // status. The client and host lists use null there.
        scheduleStatus.add(new BaseObject(0, "不限", ""));
        scheduleStatus.add(new BaseObject(1, "进行中", "ready"));
        scheduleStatus.add(new BaseObject(2, "无效", "invalid"));
        scheduleStatus.add(new BaseObject(3, "已完成", "finished"));

        mFilterSubStatusAdapter.updateUI(0);
        clientStatus.clear();
        clientStatus.add(new BaseObject(0, "不限", null));
        clientStatus.add(new BaseObject(1, "同意", "finished"));
        clientStatus.add(new BaseObject(2, "拒绝", "invalid"));
        clientStatus.add(new BaseObject(3, "待确认", "ready"));

        hostStatus.clear();
        hostStatus.add(new BaseObject(0, "不限", null));
        hostStatus.add(new BaseObject(1, "同意", "finished"));
        hostStatus.add(new BaseObject(2, "拒绝", "invalid"));
        hostStatus.add(new BaseObject(3, "待确认", "ready"));
    }


    private void initAdapter() {
        // On repeat calls the existing list adapter is only notified and not rebuilt. The three
        // filter adapters are always rebuilt.
        if (listAdapter == null) {
            listAdapter = new ScheduleListAdapter3(getContext(), listDatas);
            listView.setAdapter(listAdapter);
        } else listAdapter.notifyDataSetChanged();

        mFilterTypeAdapter = new TimeFilterStatusAdapter(getContext(), typeMenu);
        mTypeListView.setAdapter(mFilterTypeAdapter);

        mFilterStatusAdapter = new MsgFilterTypeAdapter(getContext(), statusMenu);
        mStatusListView.setAdapter(mFilterStatusAdapter);

        mFilterSubStatusAdapter = new ScheduleFilterSubStatusAdapter(getContext(), scheduleStatus);
        mSubStatusListView.setAdapter(mFilterSubStatusAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // post() defers the first refresh until the message queue runs it, after the current UI
        // work. That refresh goes through onRefresh, which starts the permission request.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });

    }

    private void initSearchParam() {
        mSearchParam = new ScheduleSearchParam3();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // An empty or absent "index" argument leaves index null, which picks the open-ended date
        // range below.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("index")))
            index = getArguments().getString("index");
        if (!TextUtils.isEmpty(index)) {
            mSearchParam.date_type_min = date;
            mSearchParam.date_type_max = date;
        } else {
            mSearchParam.date_type_min = date;
            mSearchParam.date_type_max = null;
        }
        // The date type starts unset and status starts as "", which the server is sent as no
        // status filter.
        mSearchParam.date_type = null;
        mSearchParam.status = "";
    }

    @Override
    public void scrollBottomState() {
        // Both counters start at 0, so 0 >= 0 marks the footer finished and nothing more is
        // requested. A page is asked for only when currentPage is below totalPage.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (currentPage >= totalPage) {
                    listView.setFinishFooter();
                    return;
                }
                listView.setResetFooter();
                getScheduleList(currentPage + 1);
            }
        });
    }

    @Override
    public void onRefresh() {
        // With the network up, this restores the list view. Without it, nothing changes here and
        // the request below still runs.
        if (OkHttpUtil.checkNet(getContext())) {
            noNet.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshView(listView);
        }
        // The first successful permission response clears isFirst; after that, a refresh only
        // reloads page 1 with the current mSearchParam.
        if (isFirst) {
            GetOrgPermission();
        } else getScheduleList(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker gets a fresh ArrayList copy of orgIdForAgent, so it lists agents of the
            // org chosen last, or of the default orgs.
            case R.id.agent:
                if (keyPermission != null) {
                    Intent intent = new Intent(getContext(), DepartmentAgentActivity.class);
                    ArrayList<String> id = new ArrayList<>();
                    id.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", id);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            case R.id.key_data_type:
                showSelectorDialog("日期类型", dateTypes, v);
                break;
            // The org picker always starts from the permission's org ids, not from the last
            // choice.
            case R.id.org:
                if (keyPermission != null && keyPermission.list.view_org != null) {
                    Intent intent = new Intent(getContext(), DepartmentActivity.class);
                    ArrayList<String> id = new ArrayList<>();
                    id.addAll(keyPermission.list.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", id);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            // Grid, date, org, agent and reset changes all wait for this button; it closes the
            // menu and refreshes with the current mSearchParam.
            case R.id.txt_confirm:
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
        }
    }

    @Override
    public void onSelect(List<BaseObject> selectData, View view, int choiceMode) {
        // An empty selection changes nothing. Otherwise only the first item counts, since the
        // dialog runs in mode 2; its name goes on the tapped label and its alias into date_type.
        if (selectData.size() == 0)
            return;
        if (view instanceof TextView) {
            ((TextView) view).setText(selectData.get(0).name);
        }
        mSearchParam.date_type = selectData.get(0).alias;
    }

    public void getScheduleList(final int page) {

        // Without loaded permissions, or with no viewing rights at all, only the empty view is shown
        if (keyPermission == null || (!keyPermission.list.agent_position && !keyPermission.list.view_department && !keyPermission.list.view_agent && !keyPermission.list.select_department && !keyPermission.list.select_agent)) {
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
            return;
        }
        // The page number is passed through to the request. Each success below clears listDatas,
        // so the rows shown are those of the page just loaded.
        mTrackRequest.getScheduleList3(mSearchParam, page, ScheduleEntity1.class, new OkHttpCallback<ScheduleEntity1>() {
            @Override
            public void onResponse(HttpResponse<ScheduleEntity1> response) {
                // The spinner stops before the status code is checked, so it ends on failure too.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    LogUtil.i("devone", "heello");
                    listDatas.clear();
                    if (response.result.custom_schedules != null)
                        listDatas.addAll(response.result.custom_schedules);
                    // A new adapter is set on every load, so the view is rebuilt from listDatas
                    // rather than notified.
                    listAdapter = new ScheduleListAdapter3(getContext(), listDatas);
                    listView.setAdapter(listAdapter);
                    LogUtil.i("devone", "heello1");
                    // An empty result swaps in the empty image as the pull target, so pulling down
                    // on it still refreshes.
                    if (listDatas.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }
                    LogUtil.i("devone", "heello3");
                } else {
                    // A non-200 reply removes the load-more footer and keeps the old rows.
                    listView.removefooterView();
                    Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    LogUtil.d(TAG, response.response.code() + "");
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                listView.removefooterView();
                swipeRefreshLayout.refreshFinish();
                // The exception's own message is shown only when it is the exact "网络不可用,请检查网络"
                // text. A null message falls to the generic string, since equals on the literal
                // returns false.
                Toast.makeText(getContext(), "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getOptions() {
        // The stored flag defaults to true, so cached options are read only after
        // "if_change_config" has been saved as false. A null cache still leads to the request.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
            new CommonRequest(getContext()).getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> response) {
                    // Only a 200 reply is cached and fills the filter lists. The other paths still
                    // load the list, leaving dateTypes and typeMenu as they were, which is empty
                    // on the first pass.
                    if (response.response.code() == 200) {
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
                public void onFailure(Call call, IOException e) {
                    ((BaseActivity) getActivity()).hideProgressDialog();
                    getScheduleList(1);
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败");
                }
            });
        } else {
            initFilterData();
            getScheduleList(1);
        }
    }

    private void showTimePicker(final View v) {
        // Dates can be picked from 70 years before now to 10 years after, by year, month and day
        // only.
        Calendar mincalendar = Calendar.getInstance();
        mincalendar.add(Calendar.YEAR, -70);
        Calendar maxcalendar = Calendar.getInstance();
        maxcalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                String begin = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mSearchParam.date_type_min = begin;
                                ((TextView) v).setText(begin);
                                break;
                            case R.id.txt_date_end:
                                String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // A new end date is kept only if DateUtil.isDate2Bigger accepts it
                                // against the current start. Otherwise a toast is shown and both
                                // the field and the label keep their old value. With no start set,
                                // any end date is accepted.
                                if (!TextUtils.isEmpty(mSearchParam.date_type_min)) {
                                    if (DateUtil.isDate2Bigger(mSearchParam.date_type_min, end)) {
                                        mSearchParam.date_type_max = end;
                                        ((TextView) v).setText(end);
                                    } else {
                                        AlertToast("开始日期应该小于等于结束日期");
                                    }
                                } else {
                                    mSearchParam.date_type_max = end;
                                    ((TextView) v).setText(end);
                                }
                                break;
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
                .setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(mincalendar.getTimeInMillis()).setMaxMillseconds(maxcalendar.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg)).setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }


    private void showSelectorDialog(String title, List<? extends BaseObject> selectData, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        // Each call reuses the one dialog created in init and sets its mode, title and options
        // again; the passed view comes back in onSelect.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(selectData, view);
    }

    /**
     * Only date fields and the org or agent choice are reset; type, status and the grid's org_type
     * stay as chosen. No refresh happens until "确定" is pressed.
     */
    private void resetSearch() {
        mSearchParam.date_type = null;
        mSearchParam.date_type_min = null;
        mSearchParam.date_type_max = null;
        // Without loaded permissions or user info, org_id, agent_id and the org and agent labels
        // are left unchanged.
        if (keyPermission != null && userInfo != null) {
            if (keyPermission.list.agent_position) {
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = null;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;

            }
            // The agent picker is pointed back at the default org ids, so it again lists agents
            // from all permitted orgs.
            orgIdForAgent = defaultOrgId;
            org_2.setText(null);
            agent.setText(null);
        }
        txtDateStart.setText("开始时间");
        txtDateEnd.setText("结束时间");
        keyDataType.setText("日期类型");
        AlertToast("重置成功");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 0 comes from the detail screen opened by an item click; the list reloads
            // because the schedule may have changed there.
            case 0:
                swipeRefreshLayout.refresh();
                break;
            case RESULT_FOR_ORG:
                // A null result, such as closing the picker without choosing, leaves the search
                // unchanged.
                if (data != null) {
                    // The chosen org becomes a one-element org_id list that the agent picker will
                    // also use. The agent filter is cleared so that only one of the two is sent.
                    mSearchParam.org_id = new ArrayList<>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    orgIdForAgent = mSearchParam.org_id;
                    mSearchParam.agent_id = null;

                    org_2.setText(data.getStringExtra("org_name"));
                    agent.setText(null);
                }
                break;
            case RESULT_FOR_AGENT:
                if (data != null) {
                    // An agent pick replaces the org filter with that agent's id and shows the
                    // agent's org and name. orgIdForAgent is not changed.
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
        // The action is chosen by the tapped item's title text; a title that matches no branch
        // does nothing, and true is returned either way.
        String tag = menu.getMenuItems().get(index).getTitle();
        if (TextUtils.equals(tag, "完成")) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setMessage("您确定完成？");
            builder.setTitle("提示");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The row's id is read from scheduleList when the user confirms, at
                            // the position captured when the menu was tapped.
                            txComplete(scheduleList.get(position).id);
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();

        } else if (TextUtils.equals(tag, "无效")) {
            // "无效" skips the confirm dialog because cancleSchedule opens its own dialog, which
            // asks for a reason.
            cancleSchedule(scheduleList.get(position).id);
        } else if (TextUtils.equals(tag, "删除")) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setMessage("您确定删除？");
            builder.setTitle("提示");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteSchedule(scheduleList.get(position).id);

                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();

        } else if (TextUtils.equals(tag, "继续提醒")) {
            selectTime2(scheduleList.get(position).id);
        }
        return true;
    }

    private void txComplete(String id) {
        ((BaseActivity) getActivity()).showProgressDialog();
        // The id must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise, before any request is made.
        mTrackRequest.completeSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                // The progress dialog is hidden in both callbacks before the code is checked; only
                // a 200 reply refreshes the list.
                if (response.response.code() == 200) {
                    AlertToast("完成日程成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    private void cancleSchedule(final String id) {
        View view = View.inflate(getContext(), R.layout.dialog_wuxiao, null);
        final EditText input = (EditText) view.findViewById(R.id.reason);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String reason = input.getText().toString().trim();
                // The reason is trimmed first and must have at least 10 characters; shorter input
                // keeps the dialog open with a hint.
                if (reason.length() < 10) {
                    AlertToast("请输入至少于10个字的原因");
                    return;
                }
                // The dialog field is assigned below, before show(), so it is set by the time
                // either button can be tapped.
                dialog.dismiss();
                ((BaseActivity) getActivity()).showProgressDialog();
                mTrackRequest.cancleSchedule(reason, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        ((BaseActivity) getActivity()).hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast("取消预约成功");
                            swipeRefreshLayout.refresh();
                        } else {
                            AlertToast(getString(R.string.network_error));
                            LogUtil.d("devtwo", "onError:" + response.response.code() + response.response.message());
                        }
                    }


                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((BaseActivity) getActivity()).hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                        LogUtil.d("devtwo", "onFailure:" + e.getMessage());
                    }
                });

            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each call creates a new dialog from the shared builder and replaces the field, so the
        // buttons close the dialog shown last.
        dialog = adb.create();
        dialog.setView(view);
        dialog.show();
    }

    private void deleteSchedule(String id) {
        ((BaseActivity) getActivity()).showProgressDialog();
        // The flow matches txComplete: parse the id, show progress, hide it in both callbacks, and
        // refresh only on 200.
        mTrackRequest.deleteSchedule(Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("删除日程成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("devtwo", "onError:" + response.response.code() + response.response.message());
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("devtwo", "onFailure:" + e.getMessage());
            }
        });

    }


    /**
     * 提醒接口
     */
    private void selectTime2(final String id) {
        // A new picker is made on each call; its listener is set after show() and receives the
        // chosen text, which goes to remindNext with the row id.
        dateTimePickerDialog = new DateTimePickerRemindDialog(getContext());
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
            @Override
            public void onSelect(String time) {
                remindNext(time, id);
                System.out.println("==ss" + time);
            }
        });
    }

    private void remindNext(String time, final String id) {
        // Relative labels add a fixed offset to the current time. For example, "30分钟后" adds 30 ×
        // 60 × 1000 = 1,800,000 ms before formatting.
        long timeMillis = System.currentTimeMillis();
        if (TextUtils.equals("5分钟后", time))
            timeMillis += 5 * 60 * 1000;
        if (TextUtils.equals("10分钟后", time))
            timeMillis += 10 * 60 * 1000;
        if (TextUtils.equals("30分钟后", time))
            timeMillis += 30 * 60 * 1000;
        if (TextUtils.equals("1小时后", time))
            timeMillis += 60 * 60 * 1000;
        if (TextUtils.equals("2小时后", time))
            timeMillis += 2 * 60 * 60 * 1000;
        if (TextUtils.equals("3小时后", time))
            timeMillis += 3 * 60 * 60 * 1000;
        // Any text containing "后" is formatted from timeMillis, with the default locale and
        // "yyyy-MM-dd HH:mm"; a label not matched above yields the current time. Other text, such
        // as an absolute time from the picker, is sent as given.
        if (time.contains("后")) {
            Date mDate = new Date(timeMillis);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timess = sf.format(mDate);
        } else {
            timess = time;
        }
        ((BaseActivity) getActivity()).showProgressDialog();
        // The id must parse as an integer. The flow matches deleteSchedule: progress is hidden in
        // both callbacks and the list refreshes only on 200.
        mTrackRequest.continueSchedule(timess, Integer.parseInt(id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("继续提醒成功");
                    swipeRefreshLayout.refresh();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("devtwo", "onError:" + response.response.code() + response.response.message());
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("devtwo", "onFailure:" + e.getMessage());
            }
        });
    }


    /**
     * 显示 日程状态筛选状态
     */
    private List<BaseObject> getDatas(String name) {
        // Maps a left-column status name to the option list shown on the right; an unknown name
        // falls back to scheduleStatus.
        switch (name) {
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

}
