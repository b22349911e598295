/*
 * Shows photography orders as a paged list and filters it through one shared SheysListParam. Every
 * filter control writes into that object, and houseRequest.getSheysList reads it for each page
 * request. A four-tab drop-down menu holds the order status, appointment period, shooting type and
 * "more" panels. Picking a status or a type, or pressing confirm in a panel, closes the menu and
 * starts a refresh, and onRefresh then reloads from page 1. Scrolling to the bottom asks for
 * curPager + 1 until the server's total page count is reached. Results from the department, agent,
 * community search and detail screens come back through onActivityResult, which updates the same
 * parameter object or triggers a reload.
 */
package com.melmerio.agent.activity.sheyingshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.SearchHouseActivity2;
import com.melmerio.agent.activity.dzht.ElContractDetailActivity;
import com.melmerio.agent.activity.sheyingshi.entity.SheysListParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.SheysList1Entity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.ParseException;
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
 * 摄影订单列表
 */
public class SheysListActivity extends BaseActivity implements MyPullUpListView.MyPullUpListViewCallBack,
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {

    /**
     * Tab titles for the drop-down menu; their order must match the order of the panel views added
     * to viewList in initFilter.
     */
    private String[] mFilterHeader = {"订单状态", "预约时段", "拍摄类型", "更多"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheys_list);
    }

    @Override
    public void init() {
        super.init();
        // Must be created before initFilter, because initFilter writes the initial status and
        // photo_type values straight into this object.
        mSearchParam = new SheysListParam();
        houseRequest = new HouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Read from stored preferences under the "user_info" and "location" keys; nothing further
        // down in this class reads them.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("摄影订单");
        // 初始化筛选栏
        initFilter();
        listview.initBottomView();
        // The refresh layout starts out tracking the list; later loads swap it to the empty or
        // no-network image depending on the outcome.
        swipeRefreshLayout.setRefreshView(listview);
    }


    private View view_blank;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    /**
     * List inside the order-status panel; its single-choice adapter is mPsStatusAdapter.
     */
    private ListView mPsStatusListView;
    private ListView mPsTypeListView;
    /**
     * Shared option dialog; showSelectorDialog reuses it for every picker, and results arrive in
     * onSelect keyed by the anchor view.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    private TextView ctxt_date_start, ctxt_date_end, txtJieYong, txt_yidong, txt_date_start, txt_date_end, txt_time_start, txt_time_end;
    private ObjectSingleListAdapter mPsStatusAdapter;
    private ObjectSingleListAdapter mPsTypeAdapter;
    private ObjectMutiListAdapter mStatusTypeAdapter, mSaleTypeAdapter;
    OptionSingleListAdapter mOnlyListAdapter;
    private NoScrollGridView mOnlyGrid;
    /**
     * Options for the person-type picker in the "more" panel, with "不限" first.
     */
    private List<BaseObject> mRenType = new ArrayList<>();
    private TextView rlx, mOrgView, mAgentView;
    private View v_line;
    /**
     * Shooting-type options backing mPsTypeAdapter; index 0 is "不限".
     */
    private List<BaseObject> mPsTypelist = new ArrayList<>();
    /**
     * Order-status options backing mPsStatusAdapter; index 0 is "不限".
     */
    private List<BaseObject> mPsStatus = new ArrayList<>();
    private List<BaseObject> mContractType = new ArrayList<>();
    private DictionaryRequest mDictionaryRequest;
    private ContractOptions mCommonOptionss;
    /**
     * starTime, endTime, startSd and endSd keep the last accepted appointment date and time
     * values; the same values are also copied into mSearchParam.
     */
    private String starTime;
    private String endTime;
    private String startSd;
    private String endSd;
    private String first;
    private String last;
    private String location;
    private ImageView mCommunityListEmpty;
    private BarginRequest bargainRequest;
    private SettingNetRequest settingNetRequest;
    private TrackRequest trackRequest;
    private HouseRequest houseRequest;

    private UserInfo userInfo;
    private ListView mBargainTypeListView;
    private TextView bargainNamePhoneType, mComeFrom;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.list)
    private MyPullUpListView listview;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Paging state: curPager is overwritten with the server's current page after each load, and
     * totalPager with its total page count; scrollBottomState compares the two.
     */
    private int curPager = 1, totalPager;
    /**
     * Rows from every page loaded so far; it is cleared only when page 1 comes back, so later
     * pages append to it.
     */
    private List<SheysList1Entity.Data> mCurList = new ArrayList<>();
    /**
     * Created lazily on the first non-empty result, then reused with setDataSource.
     */
    private PsListAdapter mCurAdapter;
    @ViewInject(R.id.staus_title)
    private View statusTitile;
    private TextView submit;
    private Boolean isTab = false;
    /**
     * The two lists below hold selected options and start empty.
     */
    private boolean isReset = false;
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
    private TextView shenhe_submit;


    private void initFilter() {
        //列表内容
        View vStatus = LayoutInflater.from(this).inflate(R.layout.elcontract_list_layout, null);
        // Binds this activity's @ViewInject fields to views inside the list-content layout that
        // the drop-down menu shows under its tabs.
        x.view().inject(this, vStatus);
        //订单状态菜单
        View view_statusmenu = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        // The status panel reuses the same list layout as the shooting-type panel; each inflate
        // gives a separate view tree.
        mPsStatusListView = view_statusmenu.findViewById(R.id.contractstatusList);
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row, so getSelectedObject returns that row's option.
                mPsStatusAdapter.updateUI(position);
                if (mPsStatusAdapter.getSelectedObject() != null) {
                    // Any option other than "不限" becomes the status filter and the tab title; for
                    // example, tapping "已接单" at position 2 sends status "已接单". "不限" clears the
                    // filter and restores the tab title.
                    if (!mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().name;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.status = "";
                        mFilterMenu.setTabText("订单状态");
                    }
                } else {
                    // Reached only when the adapter has no valid position or an empty list; the
                    // filter is cleared but the tab text is left as it was.
                    mSearchParam.status = "";
                }
                mFilterMenu.closeMenu();
                // Starts a refresh; onRefresh is registered as the layout's listener and reloads
                // page 1 with the updated status.
                swipeRefreshLayout.refresh();
            }
        });
        // Fixed status options. Their positions matter because the adapter selects by index, and
        // index 0 ("不限") is preselected below.
        mPsStatus.clear();
        BaseObject baseObject_a = new BaseObject();
        baseObject_a.name = "不限";
        mPsStatus.add(baseObject_a);
        BaseObject baseObject = new BaseObject();
        baseObject.name = "待接单";
        mPsStatus.add(baseObject);
        BaseObject baseObject1 = new BaseObject();
        baseObject1.name = "已接单";
        mPsStatus.add(baseObject1);
        BaseObject baseObject2 = new BaseObject();
        baseObject2.name = "已完成";
        mPsStatus.add(baseObject2);
        BaseObject baseObject3 = new BaseObject();
        baseObject3.name = "被爽约";
        mPsStatus.add(baseObject3);
        BaseObject baseObject4 = new BaseObject();
        baseObject4.name = "已取消";
        mPsStatus.add(baseObject4);
        mPsStatusAdapter = new ObjectSingleListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Preselects "不限" and clears the status, so the first load is not filtered by status.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = "";

        //预约时段
        View dateStatusMenu = LayoutInflater.from(this).inflate(R.layout.sys_yysj_layout, null);
        // Appointment-period panel: the two date fields feed order_time_min/max and the two time
        // fields feed interval_time_min/max, through the picker callbacks.
        txt_date_start = dateStatusMenu.findViewById(R.id.txt_date_starty);
        txt_date_end = dateStatusMenu.findViewById(R.id.txt_date_endy);
        txt_time_start = dateStatusMenu.findViewById(R.id.txt_time_start);
        txt_time_end = dateStatusMenu.findViewById(R.id.txt_time_end);
        TextView submit = dateStatusMenu.findViewById(R.id.txt_confirm);
        TextView reset = dateStatusMenu.findViewById(R.id.txt_reset);
        txt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showTimePicker picks a calendar date; the time fields below use showTimePicker1,
                // which picks hours and minutes.
                showTimePicker(txt_date_start);
            }
        });
        txt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);
            }
        });
        txt_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker1(txt_time_start);
            }
        });
        txt_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker1(txt_time_end);
            }
        });


        //重置所选状态
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the fields and their four parameters but does not reload; the
                // cleared range takes effect on confirm or on the next refresh.
                txt_date_start.setText(null);
                txt_date_end.setText(null);
                txt_time_start.setText(null);
                txt_time_end.setText(null);
                mSearchParam.order_time_max = null;
                mSearchParam.order_time_min = null;
                mSearchParam.interval_time_min = null;
                mSearchParam.interval_time_max = null;

            }
        });

        //确认选择的状态，筛选结果
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked values were already written into mSearchParam when chosen, so confirm
                // only closes the menu and reloads.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //拍摄类型
        View view_pstypemenu = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        // Shooting-type panel, built the same way as the status panel but writing photo_type.
        mPsTypeListView = view_pstypemenu.findViewById(R.id.contractstatusList);
        mPsTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPsTypeAdapter.updateUI(position);
                if (mPsTypeAdapter.getSelectedObject() != null) {
                    if (!mPsTypeAdapter.getSelectedObject().name.contains("不限")) {
                        // Sends the chosen type name, such as "VR", as photo_type; "不限" clears it
                        // and restores the tab title.
                        mSearchParam.photo_type = mPsTypeAdapter.getSelectedObject().name;
                        mFilterMenu.setTabText(mPsTypeAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.photo_type = "";
                        mFilterMenu.setTabText("拍摄类型");
                    }
                } else {
                    mSearchParam.photo_type = "";
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });
        // Fixed shooting-type options; "不限" must stay at index 0 because updateUI(0) below
        // preselects it.
        BaseObject baseObject_b = new BaseObject();
        baseObject_b.name = "不限";
        mPsTypelist.add(baseObject_b);
        BaseObject baseObjectb = new BaseObject();
        baseObjectb.name = "图片";
        mPsTypelist.add(baseObjectb);
        BaseObject baseObjectb1 = new BaseObject();
        baseObjectb1.name = "VR";
        mPsTypelist.add(baseObjectb1);
        BaseObject baseObjectb2 = new BaseObject();
        baseObjectb2.name = "视频";
        mPsTypelist.add(baseObjectb2);

        // Attaches the type options and starts with "不限" selected and photo_type cleared, matching
        // the status panel.
        mPsTypeAdapter = new ObjectSingleListAdapter(mContext, mPsTypelist);
        mPsTypeListView.setAdapter(mPsTypeAdapter);
        mPsTypeAdapter.updateUI(0);
        mSearchParam.photo_type = "";

        //更多
        View morestatusview = LayoutInflater.from(this).inflate(R.layout.sys_more_layout, null);
        //创建日期
        ctxt_date_start = morestatusview.findViewById(R.id.txt_date_start);
        // "More" panel: creation date range (create_time_min/max), person type (agent_type),
        // department and agent (agent_id).
        ctxt_date_end = morestatusview.findViewById(R.id.txt_date_end);
        rlx = morestatusview.findViewById(R.id.rlx);
        mOrgView = morestatusview.findViewById(R.id.bm);
        v_line = morestatusview.findViewById(R.id.v_line);
        mAgentView = morestatusview.findViewById(R.id.jjr);
        TextView check = morestatusview.findViewById(R.id.txt_confirm);
        TextView reset1 = morestatusview.findViewById(R.id.txt_reset);
        // A View keeps only one click listener, so the anonymous listeners assigned to reset1 and
        // check further down replace these two.
        check.setOnClickListener(this);  //确认选择状态
        reset1.setOnClickListener(this);  //重置所选状态
        ctxt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ctxt_date_start);
            }
        });
        ctxt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ctxt_date_end);
            }
        });

        // Person-type options shown by the rlx picker; onSelect maps "不限" back to a null
        // agent_type.
        BaseObject baseObject1_a = new BaseObject();
        baseObject1_a.name = "不限";
        mRenType.add(baseObject1_a);
        BaseObject baseObjectc1 = new BaseObject();
        baseObjectc1.name = "经纪人";
        mRenType.add(baseObjectc1);
        BaseObject baseObjectc2 = new BaseObject();
        baseObjectc2.name = "摄影师";
        mRenType.add(baseObjectc2);
        rlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared dialog with rlx as the anchor, so onSelect can tell this choice
                // apart and write agent_type.
                showSelectorDialog("类型", mRenType, rlx);
            }
        });
        //选择部门
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SheysListActivity.this, DepartmentActivity.class);
                // The department picker answers with RESULT_FOR_ORG; onActivityResult appends the
                // returned org id to orgIdForAgent.
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });
        //选择经纪人
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SheysListActivity.this, DepartmentAgentActivity.class);
                // Copies the department ids gathered so far into an ArrayList, the type that
                // putStringArrayListExtra requires, so the agent picker gets them under "org_id".
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", arrayList);
                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });

        reset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrgView.setText(null);
                mAgentView.setText(null);
                // Dropping the gathered department ids means a later agent pick is no longer
                // passed any department ids.
                orgIdForAgent.clear();
                ctxt_date_start.setText(null);
                ctxt_date_end.setText(null);
                mSearchParam.create_time_max = null;
                mSearchParam.create_time_min = null;
                mSearchParam.agent_id = null;
                mSearchParam.agent_type = null;
                // Shows "不限" again to match the cleared agent_type; like the other reset, it does
                // not reload.
                rlx.setText("不限");
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu and reloads with whatever the "more" fields have already written
                // into mSearchParam.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Panel order must match mFilterHeader: status, period, type, more.
        List<View> viewList = new ArrayList<>();
        viewList.add(view_statusmenu);
        viewList.add(dateStatusMenu);
        viewList.add(view_pstypemenu);
        viewList.add(morestatusview);
        // Builds the tabs, their panels, and vStatus as the content area under them.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), viewList, vStatus);
        mFilterMenu.setOnTabListener(this);
    }


    /**
     * 初始化时间选择器
     */
    private void showTimePicker1(final View v) {

        // Hour-and-minute picker for the appointment time fields. The clicked view decides which
        // end of the range it sets.
        TimePickerDialog dialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millseconds));

                        switch (v.getId()) {
                            case R.id.txt_time_start:
                                String startSd1 = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millseconds));
                                // A start time is accepted only when no end time is set yet or
                                // start is not after end. For example, with end "09:30", picking
                                // "10:00" makes isTime2Bigger("10:00", "09:30") false, so a toast
                                // shows and the field and parameter stay unchanged.
                                if (!TextUtils.isEmpty(txt_time_end.getText().toString()) && !isTime2Bigger(startSd1, txt_time_end.getText().toString())) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                startSd = startSd1;
                                ((TextView) v).setText(startSd);
                                // The accepted start time becomes interval_time_min; it is sent on
                                // the next load.
                                mSearchParam.interval_time_min = startSd;
                                break;
                            case R.id.txt_time_end:
                                String endSd1 = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millseconds));
                                // The mirror check for the end time: it is rejected when it falls
                                // before an already chosen start time. Equal times are allowed.
                                if (!TextUtils.isEmpty(txt_time_start.getText().toString()) && !isTime2Bigger(txt_time_start.getText().toString(), endSd1)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                endSd = endSd1;
                                ((TextView) v).setText(endSd);
                                mSearchParam.interval_time_max = endSd;
                                break;

                        }
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        dialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 初始化日期选择器
     */
    private void showTimePicker(final View v) {
        // The date wheel allows dates from 70 years back to 10 years ahead of now.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -70);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, +10);
        TimePickerDialog dialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        // One callback serves four date fields, dispatched by the clicked view's
                        // id. The txt_date_start and txt_date_end ids belong to the creation-date
                        // fields of the "more" panel; the ids ending in "y" belong to the
                        // appointment dates.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // A creation start date is rejected when it is after an already
                                // chosen creation end date. The equal case passes because
                                // isDate2Bigger uses <=.
                                if (!TextUtils.isEmpty(ctxt_date_end.getText().toString()) && !isDate2Bigger(text, ctxt_date_end.getText().toString())) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();

                                    return;
                                }
                                ((TextView) v).setText(text);
                                mSearchParam.create_time_min = text;
                                break;
                            case R.id.txt_date_end:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // A creation end date must not fall before the chosen creation
                                // start date; on success it is stored as create_time_max.
                                if (!TextUtils.isEmpty(ctxt_date_start.getText().toString()) && !isDate2Bigger(ctxt_date_start.getText().toString(), text1)) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((TextView) v).setText(text1);
                                mSearchParam.create_time_max = text1;
                                break;
                            case R.id.txt_date_starty:
                                String starTime1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // Appointment dates are checked the same way, but against the
                                // appointment-panel fields, and are stored as order_time_min/max.
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString()) && !isDate2Bigger(starTime1, txt_date_end.getText().toString())) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                starTime = starTime1;
                                ((TextView) v).setText(starTime);
                                mSearchParam.order_time_min = starTime;
                                break;
                            case R.id.txt_date_endy:
                                String endTime1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // An appointment end date earlier than the chosen start date is
                                // refused with a toast, and the previous value is kept.
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString()) && !isDate2Bigger(txt_date_start.getText().toString(), endTime1)) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                endTime = endTime1;
                                ((TextView) v).setText(endTime);
                                mSearchParam.order_time_max = endTime;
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
                .setCyclic(false)
                .setMinMillseconds(startDate.getTimeInMillis())
                .setMaxMillseconds(endDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        dialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    //刷新数据
    @Override
    public void onRefresh() {
        // Offline: shows the no-network image, hides the list and the empty image, and stops the
        // spinner. curPager is left unchanged.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Resetting to page 1 makes getBargainList clear the accumulated rows before adding the
        // new ones.
        curPager = 1;
        getBargainList(curPager);
    }


    private SheysListParam mSearchParam;

    /**
     * Loads one page with the current filters. The pager argument is kept in the callback only to
     * decide whether to clear mCurList; paging state comes from the response.
     */
    private void getBargainList(final int pager) {
        // Checked again because scrollBottomState reaches this method without going through
        // onRefresh.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        houseRequest.getSheysList(pager, mSearchParam, new OkHttpCallback<SheysList1Entity>() {
            @Override
            public void onResponse(HttpResponse<SheysList1Entity> response) {
                // The spinner is stopped first, whatever the outcome.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // Paging is taken from the server's meta. For example, currentPage 2 with
                    // totalPages 3 lets the next bottom scroll request page 3; after that, 3 >= 3
                    // shows the finished footer.
                    curPager = response.result.meta.pagination.currentPage;
                    totalPager = response.result.meta.pagination.totalPages;
                    if (pager == 1)
                        mCurList.clear();
                    if (response.result.data != null)
                        mCurList.addAll(response.result.data);
                    // The empty image is decided on the accumulated list, so an empty later page
                    // keeps the rows already shown.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter holds mCurList itself; later loads pass the same list back
                        // through setDataSource.
                        if (mCurAdapter == null) {
                            mCurAdapter = new PsListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    // A non-200 reply removes the footer and shows the server's message; rows
                    // already loaded stay visible.
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Shows the exception text only when it is exactly the network-unavailable
                // message; any other failure gets a generic text.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }

        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // mSelectorDialog is created in init, so init must have run before this.
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the order detail with the row's id under request code 0; onActivityResult
                // reloads when it returns with result code 1.
                Intent intent = new Intent(mContext, SheysDetailActivity.class);
                intent.putExtra("id", ((SheysList1Entity.Data) mCurAdapter.getItem(position)).id);
                startActivityForResult(intent, 0);
            }
        });
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Community search gets the current name under request code 6; its result sets or
                // clears community_name and reloads.
                Intent intent = new Intent(mContext, SearchHouseActivity2.class);
                intent.putExtra("name", mSearchParam.community_name);
                startActivityForResult(intent, 6);

            }
        });
    }


    /**
     * Binds one order row per item of the shared mCurList.
     */
    class PsListAdapter extends BaseListAdapter<SheysList1Entity.Data> {
        private boolean isSure = true;

        private Drawable checkedDrawable;

        public PsListAdapter(Context context, List<SheysList1Entity.Data> datas) {
            super(context, datas);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public void updateUI(int position) {

        }


        /**
         * A single holder field is reused: getView reassigns it for each row before binding.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(int position, View view, ViewGroup container) {
            if (view == null) {
                // The new row's holder is injected with xUtils and stored as its tag, so recycled
                // rows skip the lookups.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sys_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Fills the row from the item at position; the agent name and creation time are shown
            // with fixed label prefixes.
            viewHolder.title.setText(mDatas.get(position).community_name);
            viewHolder.status.setText(mDatas.get(position).status);
            viewHolder.ddbh.setText(mDatas.get(position).bill_no);
            viewHolder.pslx.setText(mDatas.get(position).photo_type);
            viewHolder.fyxx.setText(mDatas.get(position).source_info);
            viewHolder.yysd.setText(mDatas.get(position).order_interval);
            viewHolder.person.setText("经纪人:" + mDatas.get(position).agent_name);
            viewHolder.time.setText("创建时间:" + mDatas.get(position).created_at);
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.ddbh)
            TextView ddbh;
            @ViewInject(R.id.pslx)
            TextView pslx;
            @ViewInject(R.id.fyxx)
            TextView fyxx;
            @ViewInject(R.id.yysd)
            TextView yysd;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.time)
            TextView time;
        }
    }

    /**
     * Multi-select option adapter in which "不限" excludes every other choice. Selection is kept in
     * mSelectedOptions and compared by name.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {


        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {

                return mDatas.get(mPosition);
            }
            return null;
        }

        /**
         * Options currently picked; getView highlights every row whose name appears in this list.
         */
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        /**
         * 获取已选择option的名称
         */
        private List<String> getSelectedName() {

            List<String> nameList = new ArrayList<>();
            for (BaseObject baseObject : mSelectedOptions) {
                nameList.add(baseObject.name);
            }
            return nameList;
        }

        /**
         * 获取已选择的option
         */
        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * 设置已选择的option
         */
        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }


        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored, and -1 clears the whole selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                this.mSelectedOptions.clear();
            } else {
                BaseObject o = mDatas.get(position);
                // Picking the "不限" entry replaces the selection with that entry alone.
                if ("不限".contains(o.name)) {
                    LogUtil.e("---", "===");
                    this.mSelectedOptions.clear();
                    mSelectedOptions.add(o);
                } else {
                    // Picking a specific option first drops "不限", then toggles the option. For
                    // example, ["不限"] plus tapping "A" gives ["A"], and tapping "A" again gives
                    // [].
                    if (getSelectedName().contains("不限")) {
                        this.mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(o.name)) {
                        this.mSelectedOptions.add(o);
                    } else {
                        this.mSelectedOptions.remove(o);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // New data invalidates the stored index, so it is reset before the base class swaps
            // the list.
            this.mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(SheysListActivity.this).inflate(R.layout.adapter_bargain_setting, container, false);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            BaseObject baseObject = mDatas.get(position);
            // Checked by name, so any option whose name is in the selection is drawn highlighted,
            // with its check mark visible.
            if (getSelectedName().contains(baseObject.name)) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            viewHolder.tv_name.setText(baseObject.name);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }


    }

    /**
     * Single-choice option adapter used by the status and shooting-type panels. mPosition is the
     * only selection state.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {


        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }


        /**
         * Returns the option at the stored index, or null when nothing is selected or the list is
         * empty.
         */
        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {

                return mDatas.get(mPosition);
            }
            return null;
        }

        private int mPosition = -1;


        @Override
        public void updateUI(int position) {
            // Stores the index without a range check and redraws, so only the new row shows as
            // checked.
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // A new list clears the selection so the old index cannot point into it.
            this.mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(SheysListActivity.this).inflate(R.layout.adapter_bargain_setting, container, false);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_name.setText(mDatas.get(position).name);
            // Only the row at mPosition gets the highlight color and a visible check mark; every
            // other row is reset, since views are recycled.
            if (position == mPosition) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the list's id; the two bargain lists reset isTab before updating their
        // multi-select adapters.
        switch (parent.getId()) {
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(position);
                break;
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);
                break;
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            case R.id.list:


                Intent it = new Intent(this, ElContractDetailActivity.class);
                // Here the id is passed as a string, unlike the row listener in registerEvents,
                // which passes the raw id.
                it.putExtra("id", "" + ((SheysList1Entity.Data) mCurAdapter.getItem(position)).id);
                startActivityForResult(it, 0);

                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_area://所属区域

                // Each case opens the shared selector for its option list only when that list has
                // entries; an empty list does nothing.
                if (mBargainArea != null && mBargainArea.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, v);
                }
                break;
            case R.id.bargain_name_phone_type://姓名手机号类型

                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;

            case R.id.bargain_code_type://编号类型

                if (mBargainCodeType != null && mBargainCodeType.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, v);
                }
                break;
            case R.id.bargain_type://交易类型

                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);
                }
                break;
            case R.id.comfrom://来源

                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mRefreshed starts true, so the first time the window gains focus it triggers the initial
        // load; it is then set false so later focus changes do not reload.
        if (hasFocus && mRefreshed) {
            // Runs the load 50 ms after focus arrives, on the refresh layout's message queue;
            // offline it shows the no-network image instead.
            swipeRefreshLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);
                        swipeRefreshLayout.refreshFinish();
                    }
                }
            }, 50);


            mRefreshed = false;
        }
    }

    private void hideCommunityWindow() {
        // Needs edHouse to be assigned before it is called; the community view is hidden only when
        // it exists.
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null)
            mCommunityView.setVisibility(View.GONE);
    }

    private void showSelectorDialog(String s, List<? extends BaseObject> list, View v) {
        // The choice mode and title are set before the data, and the anchor view is passed along
        // so onSelect can tell which picker answered.
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(s);
        mSelectorDialog.setOptionData(list, v);
    }

    @Override
    public void onSelect(List<BaseObject> selected, View anchor, int id) {
        // Every anchor except the R.id.right view that is a TextView shows the first selected
        // name. This reads selected.get(0), so the dialog must return at least one item.
        if (anchor.getId() != R.id.right) {

            if (anchor instanceof TextView) {
                ((TextView) anchor).setText(selected.get(0).name);
            }
        }
        switch (anchor.getId()) {

            //人员类型
            case R.id.rlx:
                // "不限" maps to a null agent_type so the filter is dropped; any other name is sent
                // as is.
                if (!"不限".equals(selected.get(0).name)) {
                    mSearchParam.agent_type = selected.get(0).name;
                } else {
                    mSearchParam.agent_type = null;
                }
                break;

        }
    }


    /**
     * 正确的日期的格式必须为：
     * yyyy-MM-dd
     */
    public static boolean isDate2Bigger(String DATE1, String DATE2) {

        // Returns true when the first date is on or before the second, so a same-day range is
        // accepted. Both strings must parse with the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {

            dt1 = sdf.parse(DATE1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {  //结束日期大于等于开始日期
            return true;
        } else {
            return false;
        }
    }


    public static boolean isTime2Bigger(String TIME1, String TIME2) {

        // "HH:mm" parses onto the same epoch day, so comparing millis compares clock times only.
        // For example, "08:00" against "08:00" is true and "23:00" against "01:00" is false.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(TIME1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(TIME2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {  //结束时间大于等于开始时间
            return true;
        } else {
            return false;
        }
    }


    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    private int mRole;
    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;
    /**
     * Request codes for the department and agent pickers; the detail screen and community search
     * use the literals 0 and 6, so the four codes stay distinct.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    private String orgname;
    private String mSelectOrgId = "";
    private String mSelectOrgX = "";
    private String backArea = "";
    private String backPerson = "";
    /**
     * Department ids gathered from each department pick, passed to the agent picker and cleared by
     * the "more" panel reset.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgId = new ArrayList<>();
    /**
     * Set true here and false after the first focus-triggered load in onWindowFocusChanged.
     */
    private boolean mRefreshed = true;
    private boolean isSommunityWindow = false;
    private CommunitySearchAdapter mCommunityAdapter;
    private ClearEditText edHouse;
    private ClearEditText lxbj;
    @ViewInject(R.id.searchlp)
    private TextView searchlp;
    private int communityId = -1;
    private ListView mCommunityList;
    private View mCommunityView;
    private ClearEditText edBargainNamePhone;


    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainTypeAdd = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();


    private List<BaseObject> mFromTypeList = new ArrayList<>();

    private int tracesize = -1;
    private boolean isadd = false;


    @Override
    public void onTabListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returning result code 1 triggers a reload.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                // Each department pick appends its id rather than replacing it, and clears the
                // chosen agent along with its label.
                orgIdForAgent.add(data.getStringExtra("org_id"));

                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }

        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // An agent pick sets agent_id and shows both the agent's name and the department
                // that came back with it.
                mSearchParam.agent_id = data.getStringExtra("id");
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }

        } else if (requestCode == 6 && resultCode == 2) {
            // A non-empty name becomes the community filter and the search label; an empty one
            // clears both. Either way the list reloads.
            String house_address = data.getStringExtra("name");
            if (!TextUtils.isEmpty(house_address)) {
                mSearchParam.community_name = house_address;
                searchlp.setText(mSearchParam.community_name);
            } else {
                mSearchParam.community_name = null;
                searchlp.setText(null);
            }
            swipeRefreshLayout.refresh();
        }
    }


    /**
     * 取组织名称的最后两级，倒序以"/"连接
     */
    private String initOrgName(String orgName) {
        // Walks the segments from the end. For "A/B/C/D", the loop adds "D/", then "C", and
        // returns "D/C". With two segments, "A/B" becomes "B/A". A name without "/" is returned
        // unchanged.
        String finalString = "";
        if (orgName.contains("/")) {
            String[] orgArr = orgName.split("/");
            if (orgArr.length > 2) {
                int length = orgArr.length;
                int count = 0;
                for (int i = length - 1; i >= 0; i--) {
                    count++;
                    if (count == 2) {
                        finalString += orgArr[i];
                        break;
                    } else {
                        finalString += orgArr[i] + "/";
                    }

                }

                return finalString;
            } else {
                for (int i = orgArr.length - 1; i >= 0; i--) {
                    if (i == 0)
                        finalString += orgArr[i];
                    else {
                        finalString += orgArr[i] + "/";
                    }

                }

                return finalString;
            }

        } else {
            return orgName;
        }

    }

    @Override
    public void scrollBottomState() {
        // Offline at the bottom: shows the no-network image, but unlike onRefresh does not call
        // refreshFinish.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        // Already on the last page reported by the server, so the footer switches to its finished
        // state and nothing is requested.
        if (curPager >= totalPager) {
            listview.setFinishFooter();
            return;
        }
        listview.setResetFooter();
        // Asks for the page after the server-reported current one; page 1 data is not cleared
        // because pager is not 1.
        getBargainList(curPager + 1);
    }
}
