/*
 * Shows a paged list of new-house channel records and lets the user narrow it by audit status,
 * audit date range and a keyword, then open a record's detail or add a new one. init builds the
 * request helpers and the drop-down filter panels, and registerEvents wires the list, search and
 * add actions; registerEvents uses mSelectorDialog, so it must run after init. The first window
 * focus triggers a refresh; onRefresh restarts at page 1 and scrollBottomState asks for the next
 * page, both through getBargainList. Filters, picker callbacks and onActivityResult all write into
 * the shared mSearchParam, which every list request reads. Results accumulate in mCurList, which
 * QdListAdapter renders.
 */
package com.melmerio.agent.activity.newhouse.qudao;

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
import com.melmerio.agent.activity.newhouse.entity.QuDaoParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.QudaoListEntity;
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
 * 新房渠道
 */
public class QudaoListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack,
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    /**
     * Bound by xUtils view injection; the pull-to-refresh container whose refresh() call funnels
     * into onRefresh and therefore into a page-1 reload.
     */
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    /**
     * The paged list; its scroll-to-bottom callback drives scrollBottomState and its footer shows
     * whether more pages exist.
     */
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    /**
     * Drop-down filter bar; its tab titles come from mFilterHeader and its panels from the views
     * list built in initFilter, matched by position.
     */
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    /**
     * Tab titles in the same order as the panels added in initFilter: first the audit status list,
     * then the audit date range panel.
     */
    private String[] mFilterHeader = {"审核状态", "审核时间"};
    private TextView submit, bargainNamePhoneType, txtJieYong;
    private ClearEditText edBargainNamePhone;
    private ClearEditText edHouse;

    private TextView mComeFrom;


    /**
     * Request codes for the department and agent pickers; they share the number space with the
     * literal codes 0, 16 and 77 used in onActivityResult.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    private NewHouseRequest newHouseRequest;
    private DictionaryRequest mDictionaryRequest;
    private BarginRequest bargainRequest;
    private TrackRequest trackRequest;
    private SettingNetRequest settingNetRequest;

    private ContractOptions mCommonOptionss;
    private ListView mPsStatusListView;
    private List<BaseObject> mRenType = new ArrayList<>();
    private List<BaseObject> mPsTypelist = new ArrayList<>();
    private List<BaseObject> mPsStatus = new ArrayList<>();
    private List<BaseObject> mContractType = new ArrayList<>();
    private ObjectListAdapter mPsStatusAdapter;
    private TextView txt_date_start, txt_date_end, txt_date_type;
    private TextView mOrgView, mAgentView;
    private View v_line;
    private TextView txt_time_start, txt_time_end, shenhe_submit;
    private NoScrollGridView mOnlyGrid;
    private String starTime, endTime;
    /**
     * Page number of the last requested page; set to 1 on refresh, incremented on scroll to
     * bottom, and stepped back when a later page fails.
     */
    private int curPager = 1;
    /**
     * Last successful response; scrollBottomState reads its data to decide whether another page
     * exists, so it must be non-null before the first scroll.
     */
    private QudaoListEntity qudaoListEntity;
    /**
     * Accumulated rows across pages, handed to QdListAdapter; cleared only when page 1 succeeds.
     */
    private List<QudaoListEntity.Data> mCurList = new ArrayList<>();
    private QdListAdapter mCurAdapter;
    private Boolean isTab = false;
    private boolean isReset = false;
    /**
     * Shared search criteria (status, date range, name, agent, agent type) read by each
     * getQudaoList call.
     */
    private QuDaoParam mSearchParam;
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();

    private String startSd, endSd;

    private int communityId = -1;

    private ListView mCommunityList;

    private ImageView mCommunityListEmpty;

    private CommunitySearchAdapter mCommunityAdapter;

    /**
     * True until the window first gains focus; cleared there so the automatic initial refresh
     * happens once per activity instance.
     */
    private boolean mRefreshed = true;

    private boolean isSommunityWindow = false;

    private String backArea = "";

    private String backPerson = "";

    private View mCommunityView;

    private ListView mBargainTypeListView;

    private String first, last;

    private TextView txt_yidong;
    private ClearEditText lxbj;

    private UserInfo userInfo;

    private String orgname;

    /**
     * Role codes 1 to 6 follow the numbering documented above the first constant.
     */
    private int mRole;

    /**
     * 和角色码对应
     */
    private static final int USER_ROLE_AGENT = 1;

    private static final int USER_ROLE_GROUP = 2;

    private static final int USER_ROLE_STORE = 3;

    private static final int USER_ROLE_AREA = 4;

    private static final int USER_ROLE_SUPER_AREA = 5;

    private static final int USER_ROLE_MANAGER = 6;

    private String location;

    private String mSelectOrgId = "";

    private String mSelectOrgX = "";

    /**
     * Department id chosen in the org picker, forwarded as the org_id extra to the agent picker;
     * holds at most one entry because each pick clears it first.
     */
    private List<String> orgIdForAgent = new ArrayList<>();

    private List<String> defaultOrgId = new ArrayList<>();

    private int tracesize = -1;

    OptionSingleListAdapter mOnlyListAdapter;

    private boolean isadd = false;

    private ObjectMutiListAdapter mSaleTypeAdapter;

    private View view_blank;

    private List<BaseObject> mFromTypeList = new ArrayList<>();

    private ObjectMutiListAdapter mStatusTypeAdapter;

    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainTypeAdd = new ArrayList<>();

    private ValuePairSelectorDialog mSelectorDialog;

    private List<BaseObject> mBargainArea = new ArrayList<>();

    private List<BaseObject> mBargainCodeType = new ArrayList<>();

    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();

    /**
     * Organisation level ids, all starting at 0.
     */
    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;

    @ViewInject(R.id.empty)
    private ImageView empty;

    @ViewInject(R.id.nowifi)
    private ImageView nowifi;

    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    @ViewInject(R.id.staus_title)
    private View statusTitile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the view setup happens in init and registerEvents, which the base
        // class is expected to call.
        setContentView(R.layout.activity_qudao_list);

    }

    @Override
    public void init() {
        super.init();
        // A fresh QuDaoParam means every filter starts unset when the screen opens.
        mSearchParam = new QuDaoParam();
        newHouseRequest = new NewHouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // Reads the stored user profile and location from preferences.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("新房渠道");
        // The add-channel button starts visible; each successful list response then shows or hides
        // it from the server's can_add flag.
        right.setVisibility(View.VISIBLE);
        right.setText("新增渠道");

        // Builds the filter panels before the list is tied to the refresh layout.
        initFilter();

        listview.initBottomView();
        // Makes the list the view the refresh layout pulls; later code swaps this to the empty or
        // no-network image as the state changes.
        swipeRefreshLayout.setRefreshView(listview);

    }

    /**
     * Inflates three panels (audit status list, date range picker, organisation/agent picker) and
     * hands the first two to mFilterMenu together with the header view. Each panel writes its
     * choice into mSearchParam; picking a status or confirming dates closes the menu and starts a
     * refresh.
     */
    private void initFilter() {
        View nh_filter = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Runs xUtils injection on this activity against the filter header view, so @ViewInject
        // fields whose ids live in that layout get bound.
        x.view().inject(this, nh_filter);

        View shenhe_status = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);

        mPsStatusListView = (ListView) shenhe_status.findViewById(R.id.contractstatusList);
        // A status tap marks the row, copies its alias into mSearchParam.status and shows its name
        // on the tab; a row whose name contains 不限 (any) clears the status and restores the tab
        // title, so the server gets no status filter.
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
                // Reload from page 1 right away so the list matches the new status.
                swipeRefreshLayout.refresh();
            }
        });

        // Status options and the alias sent to the server: 不限 has no alias, 待审核 (pending) is "0",
        // 有效 (valid) is "1", 无效 (invalid) is "-1".
        mPsStatus.clear();
        BaseObject baseObject = new BaseObject();
        baseObject.name = "不限";
        baseObject.alias = null;
        mPsStatus.add(baseObject);

        BaseObject dsh = new BaseObject();
        dsh.name = "待审核";
        dsh.alias = "0";
        mPsStatus.add(dsh);

        BaseObject yx = new BaseObject();
        yx.name = "有效";
        yx.alias = "1";
        mPsStatus.add(yx);

        BaseObject wx = new BaseObject();
        wx.name = "无效";
        wx.alias = "-1";
        mPsStatus.add(wx);


        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Pre-marks the 不限 row so the panel's initial look matches the null status below.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = null;

        View checkTime = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = (TextView) checkTime.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) checkTime.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) checkTime.findViewById(R.id.txt_date_type);
        TextView txt_date_shenhe_confirm = (TextView) checkTime.findViewById(R.id.txt_confirm);
        TextView txt_date_shenhe_reset = (TextView) checkTime.findViewById(R.id.txt_reset);

        // The date-type label is hidden in this screen, so the start field's left margin is
        // removed to keep it flush with the panel edge.
        txt_date_type.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_date_start.getLayoutParams();
        params.leftMargin = 0;
        txt_date_start.setLayoutParams(params);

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

        // Reset only clears the dates in mSearchParam and on screen; the list is not reloaded
        // until confirm is tapped.
        txt_date_shenhe_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;

                txt_date_start.setText(null);
                txt_date_end.setText(null);

            }
        });

        // Confirm applies whatever dates the pickers already stored in mSearchParam by closing the
        // menu and reloading page 1.
        txt_date_shenhe_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });

        View qudaomore = LayoutInflater.from(this).inflate(R.layout.qudaomore_layout, null);

        mOrgView = (TextView) qudaomore.findViewById(R.id.txt_sub_area);
        v_line = qudaomore.findViewById(R.id.v_line);
        mAgentView = (TextView) qudaomore.findViewById(R.id.txt_agent);

        TextView txt_confirm = (TextView) qudaomore.findViewById(R.id.txt_confirm);
        TextView txt_cancel = (TextView) qudaomore.findViewById(R.id.txt_reset);

        txt_confirm.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);

        // Agent type options for the selector: 不限, agent and photographer.
        BaseObject base = new BaseObject();
        base.name = "不限";
        mRenType.add(base);

        base = new BaseObject();
        base.name = "经纪人";
        mRenType.add(base);

        base = new BaseObject();
        base.name = "摄影师";
        mRenType.add(base);


        // Opens the department picker; its result arrives in onActivityResult under
        // RESULT_FOR_ORG.
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QudaoListActivity.this, DepartmentActivity.class);
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });

        // The copy of orgIdForAgent limits the agent picker to the department picked earlier; if
        // none was picked the extra is an empty list.
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选择经纪人时带上已选部门的 org_id
                Intent intent = new Intent(QudaoListActivity.this, DepartmentAgentActivity.class);
                ArrayList<String> orgids = new ArrayList<>();
                orgids.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", orgids);
                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });

        // Replaces the listener set on txt_confirm a few lines above, so a tap closes the menu and
        // reloads instead of reaching onClick.
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                // 请求接口
                swipeRefreshLayout.refresh();

            }
        });

        // Only the status and date panels go into the menu, in the same order as mFilterHeader.
        List<View> views = new ArrayList<>();
        views.add(shenhe_status);
        views.add(checkTime);

        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), views, nh_filter);
        mFilterMenu.setOnTabListener(this);

    }

    //显示日历控件
    private void showTimePicker(final View v) {

        Calendar calendar = Calendar.getInstance();
        // Selectable range runs from 70 years before today to 10 years after, with today
        // preselected.
        calendar.add(Calendar.YEAR, -70);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The view id tells which bound to update; the end field's text is
                        // compared only when it is non-empty, so the first date picked is always
                        // accepted.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                String startString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (!isDate2Bigger(startString, txt_date_end.getText().toString())) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                starTime = startString;
                                ((TextView) v).setText(starTime);
                                mSearchParam.start_at = starTime;
                                break;
                            case R.id.txt_date_end:
                                String endString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    // Same check with the roles swapped; equal start and end days
                                    // pass, because isDate2Bigger treats equality as valid.
                                    if (!isDate2Bigger(txt_date_start.getText().toString(), endString)) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                endTime = endString;
                                ((TextView) v).setText(endTime);
                                mSearchParam.end_at = endTime;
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
                .setMinMillseconds(calendar.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // Shown as a fragment dialog, so the activity's support fragment manager must be
        // available.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRefresh() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }

        curPager = 1;
        getBargainList(curPager);
    }

    /**
     * 获取渠道列表
     *
     * @param pager
     */
    private void getBargainList(final int pager) {
        // Checked here too because scrollBottomState and the focus handler reach this method
        // without going through onRefresh.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getQudaoList(pager, mSearchParam, QudaoListEntity.class,
                new OkHttpCallback<QudaoListEntity>() {
                    @Override
                    public void onResponse(HttpResponse<QudaoListEntity> httpResponse) {
                        // Ends the pull indicator first, whatever the outcome.
                        swipeRefreshLayout.refreshFinish();
                        if (httpResponse.response.code() == 200) {
                            if (pager == 1) {
                                mCurList.clear();
                                // Resets the footer state on a fresh first page so a previous
                                // finished state does not carry over.
                                listview.setState(0);
                            }

                            qudaoListEntity = httpResponse.result;
                            // The server decides per response whether the add-channel button
                            // appears.
                            if (!qudaoListEntity.can_add) {
                                right.setVisibility(View.GONE);
                            } else {
                                right.setVisibility(View.VISIBLE);
                            }
                            if (httpResponse.result.data != null) {
                                mCurList.addAll(httpResponse.result.data);
                            }

                            // An empty accumulated list shows the empty image instead of the list
                            // and makes it the pull target, so the user can still pull to retry.
                            if (mCurList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                nowifi.setVisibility(View.GONE);
                                listview.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshView(empty);
                            } else {
                                empty.setVisibility(View.GONE);
                                nowifi.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                if (mCurAdapter == null) {
                                    mCurAdapter = new QdListAdapter(mContext, mCurList);
                                    listview.setAdapter(mCurAdapter);
                                } else {
                                    // Later loads reuse the adapter and pass it the same mCurList.
                                    mCurAdapter.setDataSource(mCurList);
                                }

                                swipeRefreshLayout.setRefreshView(listview);
                                // A page with no rows means the end of the data; a non-empty page
                                // leaves the footer ready for another scroll.
                                if (httpResponse.result.data == null || httpResponse.result.data.size() == 0) {
                                    listview.setFinishFooter();
                                } else {
                                    listview.setResetFooter();
                                }
                            }
                        } else {
                            listview.removefooterView();
                            // curPager is compared too, so a failure for an older page does not
                            // move the counter after a newer request has changed it.
                            if (pager > 1 && curPager == pager) {
                                curPager--;
                            }
                            // Shows the server's message from the result body.
                            AlertToast(httpResponse.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        swipeRefreshLayout.refreshFinish();
                        listview.removefooterView();
                        if (pager > 1 && curPager == pager) {
                            curPager--;
                        }
                        // Only the exact no-network message is shown as is; any other IO error
                        // becomes a generic load-failed text.
                        String err = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                        AlertToast(err);
                    }
                });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();

        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail with the row's id; when the detail returns result code 1 under
                // request 0, onActivityResult reloads the list.
                Intent intent = new Intent(mContext, QudaoDetailActivity.class);
                intent.putExtra("id", ((QudaoListEntity.Data) mCurAdapter.getItem(position)).id);
                startActivityForResult(intent, 0);
            }
        });

        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared search screen in channel mode with the current keyword
                // prefilled; the new keyword comes back under request code 77.
                Intent intent = new Intent(mContext, DhzjSearchActivity.class);
                intent.putExtra("type", "渠道搜索");
                intent.putExtra("name", mSearchParam.name);
                startActivityForResult(intent, 77);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-channel screen; a result code of 1 under request 16 triggers a
                // reload.
                Intent intent = new Intent(mContext, QudaoAddActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 16);
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list:
                Intent intent = new Intent(this, ElContractDetailActivity.class);
                intent.putExtra("id", ((QudaoListEntity.Data) mCurAdapter.getItem(position)).id + "");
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
        if (qudaoListEntity.data == null || qudaoListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            curPager++;
            listview.setResetFooter();
            getBargainList(curPager);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_type:
                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);
                }
                break;
            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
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
            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;
        }
    }

    /**
     * 窗口首次获得焦点时刷新数据
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain, since mRefreshed is cleared right after; the 50 ms
        // delay posts the refresh after the window is shown so the pull animation can play.
        if (hasFocus && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((OkHttpUtil.checkNet(mContext))) {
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

    /**
     * 隐藏键盘和小区列表
     */
    private void hideCommunityWindow() {
        // Hides the keyboard and the community list; edHouse must already be bound or clearFocus
        // fails.
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * 单个条目
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            // New data invalidates the old index, so the highlight is cleared before rebinding.
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(QudaoListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name.setText(mDatas.get(position).name);

            // Highlights only the row at mPosition with the theme colour and a visible check mark;
            // the check mark is INVISIBLE rather than GONE so row text does not shift.
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        public BaseObject getSelectedObject() {
            // Returns null when nothing is chosen or there is no data, so callers must handle a
            // missing choice.
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

    }

    /**
     * 多选条目
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        private List<BaseObject> mSelectedOptions = new ArrayList<>();


        public ObjectMutiListAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject selected = mDatas.get(position);
                // The test is "不限".contains(name), so it holds for the name 不限 itself and for any
                // name that is part of it.
                if ("不限".contains(selected.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(selected);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(selected.name)) {
                        mSelectedOptions.add(selected);
                    } else {
                        mSelectedOptions.remove(selected);
                    }
                }
            }

            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            mPosition = -1;
            super.setDataSource(mDatas);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(QudaoListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BaseObject selected = mDatas.get(position);
            // Rows are matched by name, so two options with the same name highlight together.
            if (getSelectedName().contains(selected.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }

            holder.tv_name.setText(selected.name);

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

        private List<String> getSelectedName() {
            // Builds a new list of the chosen names on each call; updateUI and getView use it for
            // their membership tests.
            List<String> selects = new ArrayList<>();
            for (BaseObject obj : mSelectedOptions) {
                selects.add(obj.name);
            }
            return selects;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            // Copies the given options into the adapter's own list, so later changes to the
            // caller's list do not affect the adapter.
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }


    }


    /**
     * 选择弹窗
     *
     * @param title
     * @param mDatas
     * @param anchor
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> mDatas, View anchor) {
        // Opens the shared selector in multi-choice mode with the given options; the anchor comes
        // back in onSelect to tell which field the choice belongs to.
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(mDatas, anchor);
    }

    /**
     * 判断结束日期不早于开始日期
     *
     * @return 开始日期 小于等于 结束日期 返回true
     */
    public static boolean isDate2Bigger(String startDate, String endDate) {
        boolean isBigger = false;
        // A new SimpleDateFormat per call, since that class keeps parse state and is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = format.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    /**
     * 判断结束时间不早于开始时间
     *
     * @return 开始时间 小于等于 结束时间 返回true
     */
    public static boolean isTime2Bigger(String startTime, String endTime) {
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    // 将以 "/" 分隔的部门路径倒序拼接，超过两级时只保留最后两级
    private String initOrgName(String name) {
        // For "A/B/C" the loop walks from the end: the first step adds "C/", the second adds "B"
        // and stops, giving "C/B"; "A/B" becomes "B/A"; a name without a slash is returned
        // unchanged.
        if (name.contains("/")) {
            String[] strings = name.split("/");
            if (strings.length > 2) {
                String temp = "";
                int index = 0;
                for (int i = strings.length - 1; i >= 0; i--) {
                    index++;
                    if (index == 2) {
                        temp += strings[i];
                        break;
                    } else {
                        temp += strings[i] + "/";
                    }
                }
                return temp;
            } else {
                String temp = "";
                for (int i = strings.length - 1; i >= 0; i--) {
                    if (i == 0) {
                        temp += strings[i];
                    } else {
                        temp += strings[i] + "/";
                    }
                }
                return temp;
            }
        } else {
            return name;
        }
    }


    /**
     * 关闭时根据返回结果刷新
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the detail screen; result code 1 means the record changed.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        // Each department pick replaces the contents of orgIdForAgent, and that id is passed to
        // the agent picker. A new department also clears any chosen agent, because the
        // agent may not belong to it.
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                // 选择部门
                orgIdForAgent.clear();
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // 选择经纪人
                // 设置经纪人
                mSearchParam.agent_id = data.getStringExtra("id");
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 77) {
            // Only result code 1 carries the keyword; the intent is then expected to be non-null.
            if (resultCode == 1) {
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
    public void onTabListener() {

    }


    @Override
    public void onSelect(List<BaseObject> selecteds, View anchor, int choiceMode) {

        // Writes the first chosen name into the anchor TextView, except for the title bar's right
        // button; selecteds must hold at least one item.
        if (anchor.getId() != R.id.right && anchor instanceof TextView) {
            ((TextView) anchor).setText(selecteds.get(0).name);
        }

        switch (anchor.getId()) {
            case R.id.rlx:
                // 不限 is sent as no agent type at all.
                if (!"不限".equals(selecteds.get(0).name)) {
                    mSearchParam.agent_type = selecteds.get(0).name;
                } else {
                    mSearchParam.agent_type = null;
                }

                break;
        }

    }


    /**
     * Renders one channel per row: agent, status text, channel name, department and city, plus the
     * auditor and audit time or a 暂无 (none yet) placeholder for each.
     */
    class QdListAdapter extends BaseListAdapter<QudaoListEntity.Data> {
        private boolean isSure = true;
        /**
         * Shared across calls and reassigned in every getView, so it only holds the holder of the
         * row bound last.
         */
        ViewHolder viewHolder;

        public QdListAdapter(Context context, List<QudaoListEntity.Data> mDatas) {
            super(context, mDatas);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        private Drawable checkedDrawable;

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                // Each new row's ViewHolder fields are bound by xUtils injection against the
                // inflated view and kept in the view's tag for reuse.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhqudao_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.agentname.setText(mDatas.get(position).agent);
            viewHolder.status.setText(mDatas.get(position).status_zh);
            viewHolder.qdm.setText(mDatas.get(position).name);
            viewHolder.ssbm.setText(mDatas.get(position).org);
            viewHolder.city.setText(mDatas.get(position).city);

            // An empty or null auditor shows 暂无 instead of an empty value.
            if (!TextUtils.isEmpty(mDatas.get(position).auditor)) {
                viewHolder.shr.setText("审核人：" + mDatas.get(position).auditor);
            } else {
                viewHolder.shr.setText("审核人：暂无");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).audited_at)) {
                // The raw audit time is reformatted through the activity's initDateTime before
                // display.
                viewHolder.shsj.setText("审核时间：" + QudaoListActivity.this.initDateTime(mDatas.get(position).audited_at));
            } else {
                viewHolder.shsj.setText("审核时间：暂无");
            }


            return convertView;
        }

        /**
         * Field ids must exist in item_nhqudao_list, since injection binds them by these ids.
         */
        class ViewHolder {
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.qdm)
            TextView qdm;
            @ViewInject(R.id.ssbm)
            TextView ssbm;
            @ViewInject(R.id.city)
            TextView city;
            @ViewInject(R.id.shr)
            TextView shr;
            @ViewInject(R.id.shsj)
            TextView shsj;
            @ViewInject(R.id.agentname)
            TextView agentname;
        }
    }

}
