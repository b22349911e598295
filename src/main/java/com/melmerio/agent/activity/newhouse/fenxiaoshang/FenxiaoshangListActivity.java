/*
 * Shows a paged, pull-to-refresh list of distributors fetched through
 * NewHouseRequest.getFenxiaoshangList, filtered by one shared FenxiaoshangParam. init builds the
 * request helpers and the drop-down filter panels (review status and review date range), which
 * write into that parameter object; registerEvents wires the list, search and add buttons. The
 * first window focus starts the initial load; onRefresh always reloads page 1, and
 * scrollBottomState loads the next page while the last response still had rows. Results from the
 * search, add, detail and organization/agent picker screens come back through onActivityResult,
 * which updates the parameters and usually refreshes. Nested adapters render list rows and single-
 * or multi-select option lists.
 */
package com.melmerio.agent.activity.newhouse.fenxiaoshang;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.dhzj.DhzjSearchActivity;
import com.melmerio.agent.activity.dzht.ElContractDetailActivity;
import com.melmerio.agent.activity.newhouse.entity.FenxiaoshangParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.FenxiaoshangListEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView2;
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
 * Screen that acts as its own callback for pull-up paging (scrollBottomState), pull-down refresh
 * (onRefresh), clicks, item clicks, selector dialog picks (onSelect) and filter tab taps.
 */
public class FenxiaoshangListActivity extends BaseActivity
        implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener,
        DropDownMenuBargain.onTabClickListener {

    /**
     * Paged list; reaching its bottom calls scrollBottomState once registerEvents has set the
     * callback.
     */
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;

    /**
     * Calling refresh() on this ends in onRefresh through the listener set in registerEvents;
     * setRefreshView picks which child (list, empty image or no-network image) takes the pull
     * gesture.
     */
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    /**
     * Shown instead of the list when the accumulated result is empty.
     */
    @ViewInject(R.id.empty)
    private ImageView empty;

    /**
     * Shown instead of the list when OkHttpUtil.checkNet reports no network.
     */
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;

    /**
     * Not typed into here: a tap opens the search screen with request code 77, and the chosen
     * keyword is shown here afterwards.
     */
    @ViewInject(R.id.searchqd)
    private TextView searchqd;

    private NewHouseRequest newHouseRequest;

    /**
     * Request codes for the organization and agent pickers, matched in onActivityResult.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;

    /**
     * Created on the first non-empty page and reused afterwards via setDataSource.
     */
    private FxsListAdapter mCurAdapter;
    /**
     * Filter state sent with every page request; the status panel, date pickers, search result,
     * agent picker and onSelect all write into it.
     */
    private FenxiaoshangParam mSearchParam;

    private ValuePairSelectorDialog mSelectorDialog;
    private ClearEditText lxbj;
    private ClearEditText edHouse;
    private ClearEditText edBargainNamePhone;
    private TextView bargainNamePhoneType;
    private ObjectListAdapter mPsStatusAdapter;
    private TextView submit;
    private ObjectMutiListAdapter mSaleTypeAdapter;
    private ObjectMutiListAdapter mStatusTypeAdapter;
    private TextView shenhe_submit;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    private TextView mComeFrom;
    private ListView mCommunityList;
    private ImageView mCommunityListEmpty;
    private ListView mPsStatusListView;
    private String starTime, endTime;
    private TextView txtJieYong;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter mOnlyListAdapter;
    private TextView txt_date_start;
    private TextView txt_date_end;
    private TextView txt_date_type;
    private TextView txt_time_start;
    private TextView txt_time_end;
    private TextView txt_yidong;
    /**
     * Tab titles; their order must match the popup views added in initFilter (status panel first,
     * then date panel).
     */
    private String[] mFilterHeader = {"审核状态", "审核时间"};

    private List<BaseObject> mRenType = new ArrayList<>();
    private List<BaseObject> mPsTypelist = new ArrayList<>();
    private List<BaseObject> mPsStatus = new ArrayList<>();
    private List<BaseObject> mContractType = new ArrayList<>();

    /**
     * Last page requested; scrollBottomState raises it before loading, and a failed load of that
     * same page lowers it again.
     */
    private int curPager = 1;
    private String location;
    /**
     * Rows from every loaded page; cleared only when a page-1 response arrives, other pages
     * append.
     */
    private List<FenxiaoshangListEntity.Data> mCurList = new ArrayList<>();
    private String startSd, endSd;
    private String first, last;
    private String orgname;
    private ContractOptions mCommonOptionss;
    /**
     * Most recent response; scrollBottomState reads its data to decide whether another page
     * exists.
     */
    private FenxiaoshangListEntity fenxiaoshangListEntity;
    private Boolean isTab = false;
    private boolean isReset = false;//重置
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
    @ViewInject(R.id.staus_title)
    private View statusTitile;
    private int communityId = -1;
    /**
     * True until the first window focus schedules the initial load, so later focus changes do not
     * reload.
     */
    private boolean mRefreshed = true;

    private CommunitySearchAdapter mCommunityAdapter;
    private boolean isSommunityWindow = false;
    private View mCommunityView;
    private String backArea = "";
    private String backPerson = "";
    private View v_line;
    private View view_blank;
    private String mSelectOrgId = "";//选择部门的ID
    private String mSelectOrgX = "";//选择部门的层级

    /**
     * Organization ids picked in the organization picker; each pick appends one, and the whole
     * list is passed to the agent picker.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgId = new ArrayList<>();
    private UserInfo userInfo;

    private int tracesize = -1;
    private boolean isadd = false;

    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;

    private int mRole;

    private DictionaryRequest mDictionaryRequest;

    private List<BaseObject> mFromTypeList = new ArrayList<>();

    private TextView mOrgView, mAgentView;

    private ListView mBargainTypeListView;

    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainTypeAdd = new ArrayList<>();

    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();

    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();

    private SettingNetRequest settingNetRequest;
    private BarginRequest bargainRequest;

    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;

    private TrackRequest trackRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        searchqd.setHint("请输入分销商名称");
        mSearchParam = new FenxiaoshangParam();
        newHouseRequest = new NewHouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Stored under the preference key "user_info" and read as a UserInfo object.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        location = PreferenceUtils.readStrConfig("location", mContext);

        title.setText("新房分销商");

        // Shown at start; every successful response then shows or hides it according to can_add.
        right.setVisibility(View.VISIBLE);
        right.setText("新增分销商");

        //筛选视图初始化
        initFilter();
        listview.initBottomView();
        swipeRefreshLayout.setRefreshView(listview);
    }

    /**
     * Inflates the list layout plus three filter panels. Only the status and date panels go to the
     * drop-down menu; the list layout becomes the menu's content view.
     */
    private void initFilter() {
        View listLayout = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Fills the @ViewInject fields (list, refresh layout, empty and no-network images, filter
        // menu, and so on) from this inflated layout, so they are usable only after this call.
        x.view().inject(this, listLayout);

        //审核状态
        View statusLayout = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = (ListView) statusLayout.findViewById(R.id.contractstatusList);
        // Picking a status selects the row. "不限" (any) or no selection clears the status filter
        // and restores the tab title; any other row sends its alias and shows its name on the tab.
        // The menu then closes and the list reloads from page 1.
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPsStatusAdapter.updateUI(position);
                if (mPsStatusAdapter.getSelectedObject() != null) {
                    if (!mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.status = null;
                        mFilterMenu.setTabText("审核状态");
                    }
                } else {
                    mSearchParam.status = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // Each option's alias is the status value sent to the server: "0" pending, "1" valid, "-1"
        // invalid; the "不限" entry has a null alias, meaning no filter.
        mPsStatus.clear();
        //审核状态选项
        BaseObject bu = new BaseObject();
        bu.name = "不限";
        bu.alias = null;
        mPsStatus.add(bu);
        BaseObject bo = new BaseObject();
        bo.name = "待审核";
        bo.alias = "0";
        mPsStatus.add(bo);
        BaseObject bo1 = new BaseObject();
        bo1.name = "有效";
        bo1.alias = "1";
        mPsStatus.add(bo1);
        BaseObject bo2 = new BaseObject();
        bo2.name = "无效";
        bo2.alias = "-1";
        mPsStatus.add(bo2);
        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Preselects "不限" at position 0 so the first query carries no status filter.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = null;

        //审核时间
        View timeLayout = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = timeLayout.findViewById(R.id.txt_date_start);
        txt_date_end = timeLayout.findViewById(R.id.txt_date_end);
        txt_date_type = timeLayout.findViewById(R.id.txt_date_type);
        TextView timeConfirm = (TextView) timeLayout.findViewById(R.id.txt_confirm);
        TextView timeReset = (TextView) timeLayout.findViewById(R.id.txt_reset);
        // The date-type label is hidden and the start field's left margin set to 0, so the two
        // date fields start at the panel edge.
        txt_date_type.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_date_start.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = 0;
            txt_date_start.setLayoutParams(layoutParams);
        }
        txt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_start);
            }
        });
        txt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);
            }
        });
        // Reset clears both dates in the parameters and the labels, but does not reload; the list
        // updates only when Confirm is pressed.
        timeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;

                txt_date_start.setText(null);
                txt_date_end.setText(null);
            }
        });
        // Applies whatever dates are set: closes the menu and reloads from page 1.
        timeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //更多
        View moreLayout = LayoutInflater.from(this).inflate(R.layout.qudaomore_layout, null);
        mOrgView = (TextView) moreLayout.findViewById(R.id.txt_sub_area);
        v_line = (View) moreLayout.findViewById(R.id.v_line);
        mAgentView = (TextView) moreLayout.findViewById(R.id.txt_agent);
        TextView moreConfirm = (TextView) moreLayout.findViewById(R.id.txt_confirm);
        TextView moreReset = (TextView) moreLayout.findViewById(R.id.txt_reset);

        // setOnClickListener keeps a single listener, so the assignment below replaces this one
        // for moreConfirm; moreReset keeps this activity's onClick.
        moreConfirm.setOnClickListener(this);
        moreReset.setOnClickListener(this);

        // Options "不限" (any), "经纪人" (agent) and "摄影师" (photographer).
        BaseObject bu1 = new BaseObject();
        bu1.name = "不限";
        mRenType.add(bu1);

        BaseObject bo3 = new BaseObject();
        bo3.name = "经纪人";
        mRenType.add(bo3);

        BaseObject bo4 = new BaseObject();
        bo4.name = "摄影师";
        mRenType.add(bo4);

        // Opens the organization picker; the result arrives in onActivityResult under
        // RESULT_FOR_ORG.
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FenxiaoshangListActivity.this, DepartmentActivity.class);
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });

        // Opens the agent picker limited to the organization ids picked so far, copied into an
        // ArrayList because the intent extra needs that type.
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FenxiaoshangListActivity.this, DepartmentAgentActivity.class);
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", strings);
                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });

        moreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Added in the same order as mFilterHeader, so tab 0 opens the status panel and tab 1 the
        // date panel.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(statusLayout);
        popupViews.add(timeLayout);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, listLayout);
        mFilterMenu.setOnTabListener(this);
    }

    /**
     * Opens a year-month-day picker allowed from 70 years back to 10 years ahead of now. The
     * picked time is formatted as yyyy-MM-dd and written to the tapped field and to start_at or
     * end_at, but only if start stays on or before end.
     */
    private void showTimePicker(final View v) {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -70);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The view id decides whether the pick is a start date or an end date.
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String startTime = sdf.format(new Date(millseconds));
                        // The order check runs only when the other field already has a date; equal
                        // dates pass because isDate2Bigger accepts equality. A rejected pick
                        // leaves the field and parameter unchanged.
                        if (!TextUtils.isEmpty(txt_date_end.getText().toString()) && !isDate2Bigger(startTime, txt_date_end.getText().toString())) {
                            Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        starTime = startTime;
                        ((TextView) v).setText(starTime);

                        mSearchParam.start_at = starTime;
                        break;
                    case R.id.txt_date_end:
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String endTime = sdf2.format(new Date(millseconds));
                        if (!TextUtils.isEmpty(txt_date_start.getText().toString()) && !isDate2Bigger(txt_date_start.getText().toString(), endTime)) {
                            Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        FenxiaoshangListActivity.this.endTime = endTime;
                        ((TextView) v).setText(FenxiaoshangListActivity.this.endTime);

                        mSearchParam.end_at = FenxiaoshangListActivity.this.endTime;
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
                .setMinMillseconds(minCalendar.getTimeInMillis())
                .setMaxMillseconds(maxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // With no network, the no-network image becomes the refresh view so the user can pull
        // again, and the spinner is stopped; otherwise paging restarts at page 1.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        curPager = 1;
        getBargainList(1);
    }

    /**
     * 获取分销商列表
     */
    private void getBargainList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getFenxiaoshangList(pager, mSearchParam, FenxiaoshangListEntity.class, new OkHttpCallback<FenxiaoshangListEntity>() {
            @Override
            public void onResponse(HttpResponse<FenxiaoshangListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                // On a non-200 reply the page counter is rolled back only if this page is still
                // the latest one requested. For example, with curPager at 3, a failed page 3 sets
                // it to 2, so the next pull-up asks for page 3 again.
                if (response.response.code() != 200) {
                    if (pager > 1 && curPager == pager) {
                        curPager--;
                    }
                    listview.removefooterView();
                    AlertToast(response.result.message);
                    return;
                }
                // A new first page resets the list's footer state before the rows are replaced.
                if (pager == 1) {
                    mCurList.clear();
                    listview.setState(0);
                }
                fenxiaoshangListEntity = response.result;
                // The server's can_add flag decides whether the add button is visible.
                if (fenxiaoshangListEntity.can_add) {
                    right.setVisibility(View.VISIBLE);
                } else {
                    right.setVisibility(View.GONE);
                }
                if (null != response.result.data) {
                    mCurList.addAll(response.result.data);
                }
                // When no rows are left the empty image replaces the list and takes the pull
                // gesture.
                if (0 == mCurList.size()) {
                    empty.setVisibility(View.VISIBLE);
                    nowifi.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(empty);
                } else {
                    empty.setVisibility(View.GONE);
                    nowifi.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);

                    if (null == mCurAdapter) {
                        mCurAdapter = new FxsListAdapter(mContext, mCurList);
                        listview.setAdapter(mCurAdapter);
                    } else {
                        mCurAdapter.setDataSource(mCurList);
                    }
                    swipeRefreshLayout.setRefreshView(listview);
                    // The footer follows this page alone: no rows means no more pages, any rows
                    // allow another pull-up.
                    if (null == response.result.data || 0 == response.result.data.size()) {
                        listview.setFinishFooter();
                    } else {
                        listview.setResetFooter();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (pager > 1 && curPager == pager) {
                    curPager--;
                }
                listview.removefooterView();
                String message = "获取数据失败";
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    message = e.getMessage();
                }
                AlertToast(message);
            }
        });
    }

    /**
     * 注册事件
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap opens the distributor detail with request code 0; if that screen
                // returns result code 1, onActivityResult refreshes the list.
                FenxiaoshangListEntity.Data contractData = (FenxiaoshangListEntity.Data) mCurAdapter.getItem(position);
                Intent intent = new Intent(mContext, FenxiaoshangDetailActivity.class);
                intent.putExtra("id", contractData.id);
                startActivityForResult(intent, 0);
            }
        });

        // Passes the current keyword so the search screen can show it; request code 77.
        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DhzjSearchActivity.class);
                intent.putExtra("type", "分销商搜索");
                intent.putExtra("name", mSearchParam.name);
                startActivityForResult(intent, 77);
            }
        });

        // Opens the add screen with request code 16; result code 1 triggers a reload.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FenxiaoshangAddActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 16);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(position);

                break;
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);

                break;
            case R.id.list:
                Intent intent = new Intent(FenxiaoshangListActivity.this, ElContractDetailActivity.class);
                intent.putExtra("id", "" + ((FenxiaoshangListEntity.Data) mCurAdapter.getItem(position)).id);
                startActivityForResult(intent, 0);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_code_type:
                if (mBargainCodeType != null && mBargainCodeType.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, v);
                }
                break;

            case R.id.bargain_area:
                if (mBargainArea != null && mBargainArea.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, v);
                }
                break;
            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;
            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;
            case R.id.bargain_type:
                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && mRefreshed) {
            // 首次获得焦点时延迟刷新列表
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

            // Cleared at once so the delayed load is scheduled only once.
            mRefreshed = false;
        }
    }

    @Override
    public void onTabListener() {
    }

    /**
     * Hides the keyboard and clears focus on the house field before hiding the community panel;
     * edHouse must already be assigned.
     */
    private void hideCommunityWindow() {
        dismissInputMethod();
        edHouse.clearFocus();
        if (null != mCommunityView) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the dialog with a title and options and binds it to the tapped view, which onSelect
     * gets back.
     */
    private void showSelectorDialog(String title, final List<? extends BaseObject> list, View view) {
        if (null == mSelectorDialog) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * True when the first yyyy-MM-dd string is the same day as or earlier than the second; both
     * strings are parsed with the same pattern and compared as millisecond values.
     */
    public static boolean isDate2Bigger(String dateStr1, String dateStr2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(dateStr1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = sdf.parse(dateStr2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        if (time1 <= time2 && date1.getTime() <= date2.getTime()) {
            return true;
        }
        return false;
    }

    /**
     * Same comparison for HH:mm strings: "09:30" against "18:00" gives true, and equal times also
     * give true.
     */
    public static boolean isTime2Bigger(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(time1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = sdf.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp1 = date1.getTime();
        long timestamp2 = date2.getTime();
        if (timestamp1 <= timestamp2 && date1.getTime() <= date2.getTime()) {
            return true;
        }
        return false;
    }

    /**
     * Reverses the slash-separated parts of an organization path. With more than two parts it
     * keeps only the last two, reversed: "A/B/C" gives "C/B" because the loop stops on its second
     * step. With two parts it reverses both: "A/B" gives "B/A". A name with no slash is returned
     * unchanged.
     */
    private String initOrgName(String organization_name) {
        String result = "";
        if (organization_name.contains("/")) {
            String[] split = organization_name.split("/");
            if (split.length > 2) {
                int count = 0;
                for (int i = split.length - 1; i >= 0; i--) {
                    count++;
                    if (count == 2) {
                        result = result + split[i];
                        break;
                    }
                    result = result + split[i] + "/";
                }

            } else {
                for (int i = split.length - 1; i >= 0; i--) {

                    if (i == 0) {
                        result = result + split[i];
                    } else {
                        result = result + split[i] + "/";
                    }
                }
            }

        } else {
            result = organization_name;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == RESULT_FOR_ORG) {
            if (null != data) {
                // A new organization clears any chosen agent, since the agent was picked within
                // the earlier organizations.
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (null != data) {
                mSearchParam.agent_id = data.getStringExtra("id");
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 77) {
            if (resultCode == 1) {
                // A result code of 1 means the search screen returned a keyword under "word"; it
                // becomes the name filter and reloads the list.
                mSearchParam.name = data.getStringExtra("word");
                searchqd.setText(mSearchParam.name);
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 16) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void onSelect(List<BaseObject> list, View view, int position) {
        if (view.getId() != R.id.right) {
            if (view instanceof TextView) {
                ((TextView) view).setText(list.get(0).name);
            }
        }


        switch (view.getId()) {
            case R.id.rlx:
                if (!"不限".equals(list.get(0).name)) {
                    mSearchParam.agent_type = list.get(0).name;
                } else {
                    mSearchParam.agent_type = null;
                }
                break;
        }
    }

    /**
     * Binds each distributor row: name, status, id, city, channel, main contact, reviewer and
     * review time, showing "暂无" (none) when a text field is empty.
     */
    class FxsListAdapter extends BaseListAdapter<FenxiaoshangListEntity.Data> {
        private Drawable checkedDrawable;
        private boolean isSure = true;
        ViewHolder viewHolder;

        public FxsListAdapter(Context context, List<FenxiaoshangListEntity.Data> list) {
            super(context, list);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a new row is inflated and injected once, and its holder is kept
            // as the view tag for later reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhfenxiaoshang_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.name.setText(mDatas.get(position).name);
            viewHolder.status.setText(mDatas.get(position).status_zh);
            if (!TextUtils.isEmpty(mDatas.get(position).id)) {
                viewHolder.fxsid.setText(mDatas.get(position).id);
            } else {
                viewHolder.fxsid.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).city)) {
                viewHolder.szcs.setText(mDatas.get(position).city);
            } else {
                viewHolder.szcs.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).channel)) {
                viewHolder.ssqd.setText(mDatas.get(position).channel);
            } else {
                viewHolder.ssqd.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).main_man)) {
                viewHolder.gly.setText(mDatas.get(position).main_man);
            } else {
                viewHolder.gly.setText("暂无");
            }
            // Reviewer and review time carry their label prefix inside the text, so the "暂无"
            // fallback also keeps the prefix.
            if (!TextUtils.isEmpty(mDatas.get(position).approve_agent)) {

                viewHolder.shr.setText("审核人：" + mDatas.get(position).approve_agent);
            } else {
                viewHolder.shr.setText("审核人：暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).approved_at)) {
                viewHolder.shsj.setText("审核时间：" + mDatas.get(position).approved_at);
            } else {
                viewHolder.shsj.setText("审核时间：暂无");
            }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.fxsid)
            TextView fxsid;
            @ViewInject(R.id.szcs)
            TextView szcs;
            @ViewInject(R.id.ssqd)
            TextView ssqd;
            @ViewInject(R.id.gly)
            TextView gly;
            @ViewInject(R.id.shr)
            TextView shr;
            @ViewInject(R.id.shsj)
            TextView shsj;
        }
    }

    @Override
    public void scrollBottomState() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        if (fenxiaoshangListEntity.data == null || fenxiaoshangListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            curPager++;
            listview.setResetFooter();
            getBargainList(curPager);
        }
    }

    /**
     * Single-choice option list that tracks one selected position (-1 means none) and highlights
     * that row with the theme color and a check mark.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        /**
         * Returns null when nothing is selected or the list is empty.
         */
        public BaseObject getSelectedObject() {
            if (mPosition >= 0) {
                if (null == mDatas || mDatas.size() == 0) {
                    return null;
                }
                return mDatas.get(mPosition);
            }

            return null;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // New data drops the old selection so a stale position cannot point into the new list.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FenxiaoshangListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Multi-choice option list whose selection is matched by option name; "不限" acts as an
     * exclusive "any" choice.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0) {
                if (null == mDatas || mDatas.size() == 0) {
                    return null;
                }
                return mDatas.get(mPosition);
            }

            return null;
        }

        /**
         * Names of the current selection, used for the membership checks in updateUI and getView.
         */
        private List<String> getSelectedName() {
            List<String> result = new ArrayList<>();
            for (BaseObject bo : mSelectedOptions) {
                result.add(bo.name);
            }
            return result;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> list) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored, and -1 clears the whole selection.
            if (position > mDatas.size() - 1) {
                return;
            }

            //更新选择，选"不限"时清除其他选项
            if (position == -1) {
                mSelectedOptions.clear();
            } else {

                BaseObject bo = mDatas.get(position);

                // An option whose name matches "不限" replaces the whole selection. Picking any
                // other option first drops "不限", then toggles that option. For example, starting
                // from [不限], a tap on "有效" gives [有效], and a second tap on it empties the
                // selection.
                if ("不限".contains(bo.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(bo);

                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(bo.name)) {
                        mSelectedOptions.add(bo);
                    } else {
                        mSelectedOptions.remove(bo);
                    }
                }

            }

            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FenxiaoshangListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseObject bo = mDatas.get(position);
            // Highlighting is decided by name, so two options with the same name are shown
            // selected together.
            if (getSelectedName().contains(bo.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }

            holder.tv_name.setText(bo.name);

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }
}
