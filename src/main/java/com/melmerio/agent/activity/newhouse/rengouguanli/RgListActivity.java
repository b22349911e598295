/*
 * Shows a paged list of records fetched through NewHouseRequest.getWorkRgList, filtered by one
 * shared RgParam that every filter control writes into before asking the refresh layout to reload.
 * A refresh resets curPager to 1 and replaces mCurList, while reaching the list bottom requests
 * curPager + 1 and appends to it; a failed later page rolls curPager back. A drop-down menu holds
 * a status list and a date-range panel, and a picker screen returned under request code 77 sets
 * the community. Tapping a row opens a detail screen with that row's id, and nested adapters draw
 * the rows and the option lists.
 */
package com.melmerio.agent.activity.newhouse.rengouguanli;

import android.content.Context;
import android.content.Intent;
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
import com.melmerio.agent.activity.dzht.ElContractDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbRgDetailActivity;
import com.melmerio.agent.activity.newhouse.daikanguanli.DkLoupanActivity;
import com.melmerio.agent.activity.newhouse.entity.RgParam;
import com.melmerio.agent.activity.newhouse.qudao.QudaoAddActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.NewHouseRgListEntity;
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
 * init builds the request helpers, the selector dialog and the filter menu, and registerEvents
 * wires the listeners. registerEvents calls mSelectorDialog.setSelectListener, so it relies on
 * init having created the dialog first.
 */
public class RgListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    private View v_line;
    /**
     * Body of the most recent successful page response. scrollBottomState reads its data to decide
     * whether another page exists, so it stays null until the first 200 response arrives.
     */
    private NewHouseRgListEntity newHouseRgListEntity;
    private BarginRequest bargainRequest;
    private ClearEditText lxbj;
    private SettingNetRequest settingNetRequest;
    private TrackRequest trackRequest;
    private UserInfo userInfo;
    private TextView shenhe_submit;
    private TextView txt_date_start;
    private TextView txt_date_end;
    private TextView txtJieYong;
    private TextView txt_date_type;
    private TextView txt_time_end;
    //审核状态
    private ObjectListAdapter mPsStatusAdapter;
    /**
     * Status options panel: the first tab of the drop-down menu, backed by mPsStatusAdapter and
     * the mPsStatus entries.
     */
    private ListView mPsStatusListView;
    private ObjectMutiListAdapter mSaleTypeAdapter;
    private ObjectMutiListAdapter mStatusTypeAdapter;
    private NoScrollGridView gv_only;
    OptionSingleListAdapter mOnlyListAdapter;
    /**
     * Query sent with every page request. The filter handlers fill status, time_type, start_at,
     * end_at and community_id; a null status means the status filter is left off.
     */
    private RgParam mSearchParam;
    /**
     * Tab titles for the drop-down. Their order must match the order of popupViews in initFilter:
     * the status list first, then the date panel.
     */
    private String mFilterHeader[] = {"审核状态", "审核时间"};
    private List<BaseObject> mRenType = new ArrayList<BaseObject>();
    private List<BaseObject> mPsTypelist = new ArrayList<BaseObject>();
    /**
     * Status choices in display order; each entry's name is shown, and its alias is what goes into
     * mSearchParam.status.
     */
    private List<BaseObject> mPsStatus = new ArrayList<BaseObject>();
    private List<BaseObject> mContractType = new ArrayList<BaseObject>();
    private ContractOptions mCommonOptionss;

    private TextView txt_yidong;

    /**
     * Page most recently requested. onRefresh sets it to 1 and scrollBottomState increments it. A
     * failed response for that same page decrements it again, so the next scroll asks for the same
     * page once more.
     */
    private int curPager = 1;
    private ImageView mCommunityListEmpty;
    /**
     * Date field choices for the date panel; the chosen entry's alias becomes
     * mSearchParam.time_type in onSelect.
     */
    private List<BaseObject> mDateType = new ArrayList<BaseObject>();

    /**
     * Community name last returned by the picker; it is handed back to the picker as "name" when
     * the search box is tapped again.
     */
    private String sname;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    /**
     * Request codes for the organisation and agent pickers. onActivityResult also handles the
     * literal codes 0, 16 and 77.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    private ListView mCommunityList;
    private ClearEditText edHouse;
    private String startSd;
    private String endSd;
    private CommunitySearchAdapter mCommunityAdapter;
    private String mSelectOrgId = "";
    private String mSelectOrgX = "";
    private TextView mAgentView;
    private TextView mOrgView;
    /**
     * Organisation ids gathered from organisation-picker results. Each result appends one id, and
     * the whole list is sent to the agent picker as "org_id".
     */
    private List<String> orgIdForAgent = new ArrayList<String>();
    private List<String> defaultOrgId = new ArrayList<String>();
    private int tracesize = -1;
    private boolean isadd = false;

    /**
     * Rows from every page loaded since the last refresh. It is cleared only when a page-1
     * response arrives, and the same list instance is handed to RgAdapter.
     */
    private List<NewHouseRgListEntity.Data> mCurList = new ArrayList<NewHouseRgListEntity.Data>();
    private List<BaseObject> mFromTypeList = new ArrayList<BaseObject>();

    private ListView mBargainTypeListView;

    private List<BaseObject> mBargainType = new ArrayList<BaseObject>();

    private List<BaseObject> mBargainTypeAdd = new ArrayList<BaseObject>();
    private List<BaseObject> mBargainArea = new ArrayList<BaseObject>();
    private List<BaseObject> mBargainCodeType = new ArrayList<BaseObject>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<BaseObject>();


    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    private int mRole;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Created on the first non-empty result; later results only call setDataSource on it.
     */
    private RgAdapter mCurAdapter;
    private DictionaryRequest mDictionaryRequest;
    private String endTime;
    private NewHouseRequest newHouseRequest;

    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    @ViewInject(R.id.staus_title)
    private View statusTitile;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;

    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    private String starTime;
    private TextView submit;
    private TextView mComeFrom;
    private String first;
    private String location;
    private String last;
    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;
    private View view_blank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose views the @ViewInject fields refer to, such as the list, the
        // refresh layout, the filter menu and the search box.
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        // searchqd acts as a button, not an editor: tapping it opens the community picker, and its
        // text shows the chosen name.
        searchqd.setHint("请输入楼盘");
        mSearchParam = new RgParam();
        newHouseRequest = new NewHouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Reads the stored user profile under "user_info" and the stored "location" string.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("认购管理");
        right.setVisibility(View.GONE);
        // The filter panels must exist before the first refresh, because their defaults (status
        // null, time_type "created_at") are set on mSearchParam inside initFilter.
        initFilter();
        listview.initBottomView();
        // The refresh layout tracks the list by default. onRefresh and the response handlers swap
        // this to nowifi or empty when those images are shown instead.
        swipeRefreshLayout.setRefreshView(listview);

    }

    /**
     * Builds the status panel and the date panel, fills their option lists and sets the default
     * filter values. It hooks their listeners to mSearchParam and installs both panels in
     * mFilterMenu with nh_list_layout as the content view.
     */
    private void initFilter() {
        View menu = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        x.view().inject(this, menu);
        View psAgentMenu = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = (ListView) psAgentMenu.findViewById(R.id.contractstatusList);
        // Picking a status marks the row, then maps it onto the query. An entry whose name
        // contains "不限" clears the status and restores the tab title; any other entry sends its
        // alias and shows its name on the tab. Then the menu closes and a reload starts.
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPsStatusAdapter.updateUI(position);
                if (mPsStatusAdapter.getSelectedObject() != null) {
                    if (mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = null;
                        mFilterMenu.setTabText("审核状态");
                    } else {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    }
                } else {
                    // With nothing selected, the status filter is dropped rather than keeping a
                    // stale value.
                    mSearchParam.status = null;
                }
                mFilterMenu.closeMenu();
                // This activity is the refresh layout's listener (see registerEvents), so this
                // leads to onRefresh and a page-1 reload with the new status.
                swipeRefreshLayout.refresh();
            }
        });
        // Clearing first keeps the options from doubling if the panel is built again.
        mPsStatus.clear();
        // The first entry carries a null alias, so it stands for "no status filter". It must stay
        // at position 0 to match the updateUI(0) preselection below.
        BaseObject baseObject3 = new BaseObject();
        baseObject3.name = "不限";
        baseObject3.alias =null;
        mPsStatus.add(baseObject3);

        BaseObject baseObject6 = new BaseObject();
        baseObject6.name ="待提交";
        baseObject6.alias = "init";
        mPsStatus.add(baseObject6);

        BaseObject baseObject7 = new BaseObject();
        baseObject7.name = "待审核";
        baseObject7.alias = "uncheck";
        mPsStatus.add(baseObject7);

        BaseObject baseObject8 = new BaseObject();
        baseObject8.name = "已审核";
        baseObject8.alias = "checked";
        mPsStatus.add(baseObject8);

        BaseObject baseObject9 = new BaseObject();
        baseObject9.name = "已无效";
        baseObject9.alias = "invalid";
        mPsStatus.add(baseObject9);

        BaseObject baseObject10 = new BaseObject();
        baseObject10.name = "已删除";
        baseObject10.alias = "deleted";
        mPsStatus.add(baseObject10);

        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Preselects position 0 so the highlighted row agrees with the null status set on the next
        // line.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = null;
        //日期
        View psDateTime = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = (TextView) psDateTime.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) psDateTime.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) psDateTime.findViewById(R.id.txt_date_type);

        TextView txtConfirm = (TextView) psDateTime.findViewById(R.id.txt_confirm);
        TextView txtReset = (TextView) psDateTime.findViewById(R.id.txt_reset);

        // The third argument is read back as the entry's alias in onSelect and sent as time_type.
        // For example, choosing the second entry sends "confirmed_at".
        BaseObject object1 = new BaseObject(1, "创建日期", "created_at");
        BaseObject object2 = new BaseObject(1, "定购日期", "confirmed_at");
        BaseObject object3 = new BaseObject(1, "审核日期", "checked_at");

        mDateType.add(object1);
        mDateType.add(object2);
        mDateType.add(object3);
        // The shown text and mSearchParam.time_type start out matching, with created_at as the
        // default date field.
        txt_date_type.setText("创建日期");
        mSearchParam.time_type = "created_at";
        // Reset restores the default date field and clears both dates on screen and in the query.
        // It does not reload; the change takes effect on the next confirm or refresh.
        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_date_type.setText("创建日期");
                mSearchParam.time_type = "created_at";
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);
            }
        });
        // Opens the selector anchored on this TextView. onSelect then writes the chosen name into
        // it and, because of its id, copies the alias into time_type.
        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);
            }
        });
        // Both date fields share showTimePicker, which tells them apart by view id.
        txt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(txt_date_start);
            }
        });
        txt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(txt_date_end);
            }
        });

        // Dates are written into mSearchParam as they are picked, so confirming only has to close
        // the menu and reload.
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // Panel with organisation and agent pickers plus its own confirm and reset buttons.
        View psMoreMenu = LayoutInflater.from(this).inflate(R.layout.qudaomore_layout, null);
        mOrgView = (TextView) psMoreMenu.findViewById(R.id.txt_sub_area);
        v_line = psMoreMenu.findViewById(R.id.v_line);
        mAgentView = (TextView) psMoreMenu.findViewById(R.id.txt_agent);
        TextView txtConfirm1 = (TextView) psMoreMenu.findViewById(R.id.txt_confirm);
        TextView txtReset1 = (TextView) psMoreMenu.findViewById(R.id.txt_reset);
        txtConfirm1.setOnClickListener(this);
        txtReset1.setOnClickListener(this);

        BaseObject baseObject11 = new BaseObject();
        baseObject11.name = "不限";
        mRenType.add(baseObject11);

        BaseObject baseObject12 = new BaseObject();
        baseObject12.name = "经纪人";
        mRenType.add(baseObject12);

        BaseObject baseObject13 = new BaseObject();
        baseObject13.name = "摄影师";
        mRenType.add(baseObject13);
        // The organisation choice comes back in onActivityResult under RESULT_FOR_ORG.
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RgListActivity.this, DepartmentActivity.class);
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });
        // Copies the gathered ids into an ArrayList because putStringArrayListExtra takes an
        // ArrayList. The result arrives under RESULT_FOR_AGENT.
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RgListActivity.this, DepartmentAgentActivity.class);
                ArrayList<String> lists = new ArrayList<String>();
                lists.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", lists);
                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });
        // This listener replaces the one set on txtConfirm1 above, so this button closes the menu
        // and reloads instead of going through onClick.
        txtConfirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Panel order here decides which tab opens which panel, and it must follow mFilterHeader.
        List<View> popupViews = new ArrayList<View>();
        popupViews.add(psAgentMenu);
        popupViews.add(psDateTime);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, menu);
        mFilterMenu.setOnTabListener(this);

    }

    /**
     * Shows a year-month-day picker that opens on today and covers 70 years back to 10 years
     * ahead. The picked day is formatted as yyyy-MM-dd and stored in the date field that was
     * tapped. A pick is accepted only when it keeps start on or before end; otherwise a toast is
     * shown and the earlier value stays.
     */
    private void showTimePicker(final View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Long minTimeInMillseconds = calendar.getTimeInMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 10);
        Long maxTimeInMillseconds = calendar1.getTimeInMillis();
        long currentTimeInMIllseconds = System.currentTimeMillis();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        // Each case checks the new value against the other field's text. If the
                        // other field is empty, the pick is taken as is. If not, isDate2Bigger
                        // must return true, and it also does so for equal days, so start and end
                        // may be the same day.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // Same pattern that isDate2Bigger parses, so the text stored here
                                // can be compared later.
                                String start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (isDate2Bigger(start, txt_date_end.getText().toString())) {
                                        starTime = start;
                                        ((TextView) v).setText(starTime);
                                        mSearchParam.start_at = starTime;
                                    } else {
                                        // On rejection neither the field, starTime nor
                                        // mSearchParam.start_at changes.
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    starTime = start;
                                    ((TextView) v).setText(starTime);
                                    mSearchParam.start_at = starTime;
                                }
                                break;
                            case R.id.txt_date_end:
                                // Mirrors the start case with the arguments swapped: the shown
                                // start must be on or before the picked end.
                                String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    if (isDate2Bigger(txt_date_start.getText().toString(), end)) {
                                        endTime = end;
                                        ((TextView) v).setText(endTime);
                                        mSearchParam.end_at = endTime;
                                    } else {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    endTime = end;
                                    ((TextView) v).setText(endTime);
                                    mSearchParam.end_at = endTime;
                                }
                                break;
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
                .setMinMillseconds(minTimeInMillseconds)
                .setMaxMillseconds(maxTimeInMillseconds)
                .setCurrentMillseconds(currentTimeInMIllseconds)
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRefresh() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            // Ends the spinner here because no response callback will do it.
            swipeRefreshLayout.refreshFinish();
            return;
        }
        curPager = 1;
        getBargainList(1);
    }

    /**
     * Requests one page with the current mSearchParam and merges it into mCurList. Page 1 replaces
     * the rows, later pages append, and the footer state tells scrolling whether more pages are
     * worth asking for.
     */
    private void getBargainList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            // Ends any running refresh animation, since no callback will arrive when no request is
            // sent.
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getWorkRgList(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> httpResponse) {
                swipeRefreshLayout.refreshFinish();
                if (httpResponse.response.code() == 200) {
                    // Only page 1 clears the accumulated rows and resets the list's state; later
                    // pages keep what is already there.
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // Kept so scrollBottomState can see whether this page carried any rows.
                    newHouseRgListEntity = httpResponse.result;
                    if (httpResponse.result.data != null) {
                        mCurList.addAll(httpResponse.result.data);
                    }
                    // Checks the total, not this page: an empty page 2 after a full page 1 keeps
                    // the list on screen, and only an empty page 1 shows the empty image.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                        return;
                    }
                    empty.setVisibility(View.GONE);
                    nowifi.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if (mCurAdapter == null) {
                        mCurAdapter = new RgAdapter(mContext, mCurList);
                        listview.setAdapter(mCurAdapter);
                    } else {
                        mCurAdapter.setDataSource(mCurList);
                    }
                    swipeRefreshLayout.setRefreshView(listview);
                    // An empty page marks the footer finished. For example, page 1 returns 10 rows
                    // and the footer resets; page 2 returns none, mCurList stays at 10 and the
                    // footer is marked finished.
                    if (httpResponse.result.data == null || httpResponse.result.data.size() == 0) {
                        listview.setFinishFooter();
                    } else {
                        listview.setResetFooter();
                    }
                } else {
                    // Non-200 reply: the loading footer is removed. If this was the newest page
                    // past the first, curPager steps back. For example, a failed page 3 leaves
                    // curPager at 2, so the next scroll requests page 3 again.
                    listview.removefooterView();
                    if (pager > 1 && pager == curPager) {
                        curPager--;
                    }
                    AlertToast(httpResponse.result.message);
                    return;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Same rollback as for a non-200 reply. The pager == curPager check leaves the
                // counter alone when an older request fails after a newer page was already asked
                // for.
                if (pager > 1 && pager == curPager) {
                    curPager--;
                }
                String toastMessage = "网络不可用,请检查网络";
                // Shows the network text only when the exception message is exactly that text; any
                // other failure gets the generic message.
                toastMessage = toastMessage.equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                AlertToast(toastMessage);
            }
        });
    }

    @Override
    public void registerEvents() {
        // mSelectorDialog comes from init, so this setup has to run after it.
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        // Records the tapped position in the adapter, then reads the row back through
        // getPositionItem to send its id. Request code 12 has no branch in onActivityResult, so
        // returning from the detail screen does not reload.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurAdapter.updateUI(position);
                Intent intent = new Intent(mContext, NewHouseBbRgDetailActivity.class);
                intent.putExtra("id", mCurAdapter.getPositionItem().id);
                startActivityForResult(intent, 12);
            }
        });
        // Opens the community picker under code 77 and pre-fills it with the last chosen name when
        // there is one.
        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DkLoupanActivity.class);
                if (!TextUtils.isEmpty(sname)) {
                    intent.putExtra("name", sname);
                }
                startActivityForResult(intent, 77);
            }
        });
        // Add screen under request code 16; a result code of 1 triggers a reload in
        // onActivityResult.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QudaoAddActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 16);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Routes by the id of the list that was clicked. The two setting lists also clear isTab
        // before changing their adapter's selection.
        switch (parent.getId()) {
            case R.id.list:
                Intent intent = new Intent(this, ElContractDetailActivity.class);
                intent.putExtra("id", "" + mCurAdapter.getItem(position).id);
                startActivityForResult(intent, 0);
                break;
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
            default:
                break;
        }
    }


    private String backArea = "";
    private String backPerson = "";

    @Override
    public void onClick(View v) {

        // Each case opens the selector only when its option list has entries. The clicked view
        // becomes the anchor, so onSelect writes the chosen name back into it.
        switch (v.getId()) {

            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;
            case R.id.bargain_type:
                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);
                }
                break;
            case R.id.bargain_area:
                if (mBargainArea != null && mBargainArea.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, v);
                }
                break;
            case R.id.bargain_code_type:
                if (mBargainCodeType != null && mBargainCodeType.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, v);
                }
                break;
            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mRefreshed starts true, so only the first focus gain starts the automatic load; it is
        // cleared below, and later focus changes do nothing.
        if (!hasFocus || !mRefreshed) {
            return;
        }
        // The network check and the refresh run 50 ms after focus arrives, on the refresh layout's
        // message queue.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!OkHttpUtil.checkNet(mContext)) {
                    nowifi.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(nowifi);
                    swipeRefreshLayout.refreshFinish();
                    return;
                }
                swipeRefreshLayout.refresh();
            }
        }, 50);
        mRefreshed = false;
    }

    private Boolean isTab = false;
    private boolean isReset = false;
    private TextView bargainNamePhoneType;
    private ClearEditText edBargainNamePhone;

    private void hideCommunityWindow() {
        // Hides the keyboard and drops focus from the house field before hiding the community
        // view; the null check covers that view never having been created.
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    private List<BaseObject> selectOpitons = new ArrayList<BaseObject>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<BaseObject>();


    /**
     * Does nothing if the dialog is missing. The anchor passed here comes back in onSelect, which
     * uses its id and type to decide where the choice goes.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> datas, View anchor) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(datas, anchor);

    }

    private int communityId = -1;

    /**
     * True until the first focus-triggered refresh in onWindowFocusChanged has been scheduled.
     */
    private boolean mRefreshed = true;


    private boolean isSommunityWindow = false;
    private View mCommunityView;

    /**
     * 时间日期比较，大于
     *
     * @param dateStr1 要转换的时间字符串1
     * @param dateStr2 要转换的时间字符串2
     * @return 返回boolean
     */
    public static boolean isDate2Bigger(String dateStr1, String dateStr2) {
        // Returns true when the first yyyy-MM-dd date falls on or before the second, so equal days
        // pass as well. A parse error is printed and not rethrown.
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
        long date_1 = date1.getTime();
        long date_2 = date2.getTime();
        // Both halves of the && compare the same two millisecond values.
        return date_1 <= date_2 && date1.getTime() <= date2.getTime();
    }


    /**
     * 时间日期比较，大于
     *
     * @param dateStr1 要转换的时间字符串1
     * @param dateStr2 要转换的时间字符串2
     * @return 返回boolean
     */
    public static boolean isTime2Bigger(String dateStr1, String dateStr2) {
        // Same on-or-before test as isDate2Bigger, but for HH:mm times of day. Both times parse
        // onto the same base day, so only hour and minute decide.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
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
        long date_1 = date1.getTime();
        long date_2 = date2.getTime();
        return date_1 <= date_2 && date1.getTime() <= date2.getTime();
    }

    /**
     * Reverses the slash-separated parts and keeps at most the last two. "A/B/C" gives "C/B": the
     * loop adds "C/", then on its second step adds "B" and returns. "A/B" gives "B/A", and a name
     * without "/" is returned unchanged.
     */
    private String initOrgName(String orgName) {
        if (orgName.contains("/")) {
            String[] xxx = orgName.split("/");
            String names = "";
            // The counter j stops the backward walk after two parts, so longer paths never yield
            // more than two names.
            if (xxx.length > 2) {
                int j = 0;
                for (int i = xxx.length - 1; i >= 0; i--) {
                    j = j + 1;
                    if (j == 2) {
                        names = names + xxx[i];
                        return names;
                    } else {
                        names = names + xxx[i] + "/";
                    }
                }
            } else {
                for (int i = xxx.length - 1; i >= 0; i--) {
                    if (i == 0) {
                        names = names + xxx[i];
                    } else {
                        names = names + xxx[i] + "/";
                    }
                }
            }
            return names;
        } else {
            return orgName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is tested on its own; the other codes form one chain. Picker results
        // update the menu texts or the community filter, and a result code of 1 from the add
        // screen or the community picker starts a reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                // Each organisation pick appends its id rather than replacing it, and clears the
                // agent text so a stale agent is not shown beside the new organisation.
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 77) {
            if (resultCode == 1) {
                if (data != null) {
                    // The picked community id becomes the filter, and its name is kept for the
                    // search box and the next picker launch.
                    mSearchParam.community_id = data.getStringExtra("id");
                    sname = data.getStringExtra("name");
                    searchqd.setText(sname);
                    swipeRefreshLayout.refresh();
                }
            }
        } else if (requestCode == 16) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void onSelect(final List<BaseObject> apples, final View view, int i) {
        switch (view.getId()) {
            case R.id.right:
                break;
            default:
                if (view instanceof TextView) {
                    ((TextView) view).setText(apples.get(0).name);
                }
        }
        if (view.getId() == R.id.txt_date_type) {
            mSearchParam.time_type = apples.get(0).alias;
        }
    }

    @Override
    public void onTabListener() {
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
        // Uses the last page's body: an empty last page means no further pages, so the footer is
        // finished and no request is made. This reads newHouseRgListEntity, which is set by the
        // first successful response.
        if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            // The counter moves forward before the request; getBargainList moves it back if that
            // page fails.
            curPager++;
            listview.setResetFooter();
            getBargainList(curPager);
        }
    }

    /**
     * Draws one row per record in mCurList from item_newhouse_bbrg. Each field is always set, to
     * the value or to a fallback, so a recycled row never keeps text from another record.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> list) {
            super(context, list);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused, and the holder is kept in the view's tag so
            // reuse skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (!TextUtils.isEmpty(mDatas.get(position).community_name)) {
                holder.title.setText(mDatas.get(position).community_name);
            } else {
                holder.title.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).status_zh)) {
                holder.current_status.setText(mDatas.get(position).status_zh);
            } else {
                holder.current_status.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).client_name)) {
                holder.name.setText(mDatas.get(position).client_name);
            } else {
                holder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).client_phone)) {
                holder.phone.setText(mDatas.get(position).client_phone);
            } else {
                holder.phone.setText("");
            }
            // The price type and house type fields fall back to "暂无" when empty; the other fields
            // fall back to blank text.
            if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                holder.gfys.setText(mDatas.get(position).price_type);
            } else {
                holder.gfys.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).house_type)) {
                holder.yxhx.setText(mDatas.get(position).house_type);
            } else {
                holder.yxhx.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
                holder.person.setText(mDatas.get(position).agent_name);
            } else {
                holder.person.setText("");
            }
            // The time shown on each row is confirmed_at.
            if (!TextUtils.isEmpty(mDatas.get(position).confirmed_at)) {
                holder.create_time.setText(mDatas.get(position).confirmed_at);
            } else {
                holder.create_time.setText("");
            }
            return convertView;
        }

        /**
         * Keeps the first 10 characters of longer values, so a "yyyy-MM-dd HH:mm:ss" value keeps
         * only its yyyy-MM-dd part. Values of 10 characters or fewer, empty or null are returned
         * unchanged.
         */
        private String initDate(String date) {
            if (!TextUtils.isEmpty(date) && date.length() > 10) {
                date = date.substring(0, 10);
            }
            return date;
        }

        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.current_status)
            TextView current_status;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.phone)
            TextView phone;
            @ViewInject(R.id.gfys)
            TextView gfys;
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.create_time)
            TextView create_time;

        }


        /**
         * Only records the position for the row-click handler; rows are not redrawn because no row
         * shows a selected state.
         */
        @Override
        public void updateUI(int pos) {
            mPosition = pos;
        }
    }

    /**
     * Multi-select option list in which "不限" cannot sit beside other picks. Choosing it clears the
     * rest, and choosing any other entry first drops it. Selection is tracked by name in
     * mSelectedOptions, and getView highlights every entry whose name is in that set.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();
        private int mPosition;

        public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
            mPosition = -1;
        }

        /**
         * Returns the entry at mPosition, or null while mPosition is negative or the list is
         * empty.
         */
        public BaseObject getSelectedObject() {
            if ((mPosition < 0) || (mDatas == null) || (mDatas.size() == 0)) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        private List<String> getSelectedName() {
            List<String> names = new ArrayList<String>();
            for (BaseObject observe : mSelectedOptions) {
                names.add(observe.name);
            }
            return names;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Replaces the selection with a copy of the given entries and redraws, leaving the
         * caller's list independent of the adapter's.
         */
        private void setmSelectedOptions(List<BaseObject> selects) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(selects);
            notifyDataSetChanged();
        }

        /**
         * Toggles one entry. Positions past the end are ignored and -1 clears everything. Starting
         * from {不限}, tapping A gives {A}, tapping B gives {A, B}, tapping A again gives {B}, and
         * tapping 不限 gives {不限}.
         */
        @Override
        public void updateUI(int pos) {
            if (pos > mDatas.size() - 1) {
                return;
            }
            if (pos == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject baseObject = mDatas.get(pos);
                // The test runs as "不限".contains(name), so it matches the "不限" entry itself as
                // well as any name that is a substring of it.
                if ("不限".contains(baseObject.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(baseObject);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(baseObject.name)) {
                        mSelectedOptions.add(baseObject);
                    } else
                        //已有了
                        mSelectedOptions.remove(baseObject);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // A new data list invalidates the old index, so mPosition goes back to -1 before the
            // data is swapped.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(RgListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseObject baseObject = mDatas.get(position);
            // Highlighting compares names, not positions, so every entry sharing a selected name
            // is shown as checked.
            if (getSelectedName().contains(baseObject.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(baseObject.name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Single-select option list: one position is highlighted, -1 meaning none, and each updateUI
     * call redraws the list.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition;

        public ObjectSingleListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
            mPosition = -1;
        }

        public BaseObject getSelectedObject() {
            if ((mPosition < 0) || (mDatas == null) || (mDatas.size() == 0)) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        @Override
        public void updateUI(int pos) {
            mPosition = pos;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // Resets the selection so an old index cannot point into the new data.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(RgListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            // Only the row at mPosition gets the theme color and check mark; every other row is
            // reset, since recycled views may still carry them.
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
}
