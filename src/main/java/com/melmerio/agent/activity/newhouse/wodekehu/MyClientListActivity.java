/*
 * Shows the signed-in agent's clients as a paged, pull-to-refresh list, with a dropdown menu that
 * filters by client level, client source and a follow-up date range. All filter choices are
 * written into one shared MyClientParam, mSearchParam. A confirm button or a result from another
 * screen then calls refresh() on the pull layout, whose registered listener onRefresh reloads page
 * 1 through getBargainList. Scrolling to the bottom asks scrollBottomState for the next page,
 * which is appended to mCurList. The level and source choices come from a common-options request
 * and feed two multi-select adapters in which "不限" excludes every other choice. The search,
 * add-client and client-detail screens are opened for a result, and some of those results trigger
 * a reload.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.melmerio.agent.activity.newhouse.entity.MyClientParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.NhMyClientListEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommonRequest;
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
import com.melmerio.agent.widget.DropDownMenuBargain.onTabClickListener;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.MyPullUpListView2.MyPullUpListViewCallBack;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.PullToRefreshLayout.OnRefreshListener;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog.OnSelectListener;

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
 * Acts as the callback for many widgets: paging on pull-up, pull-down refresh, click and
 * item-click dispatch by view id, the wheel selector dialog, and the filter menu tabs.
 */
public class MyClientListActivity extends BaseActivity
        implements MyPullUpListViewCallBack, OnRefreshListener, OnClickListener, OnItemClickListener, OnSelectListener,
        onTabClickListener {
    /**
     * Request codes for the department picker and the agent picker. onActivityResult lists both
     * codes but takes no action for them.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;

    private ClearEditText edHouse, lxbj;
    private TextView mComeFrom, txtJieYong, txt_yidong, submit;
    private TextView mOrgView, mAgentView, shenhe_submit;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    // 筛选条件数据
    private String[] mFilterHeader = {"客户等级", "客户来源", "跟进时间"};
    // 通用选项数据
    private CommonOptions mCommonOptions;
    /**
     * A second options field next to mCommonOptions; this class only declares it.
     */
    private ContractOptions mCommonOptionss;

    /**
     * Holds "不限", "经纪人" and "摄影师", filled once in initFilter.
     */
    private List<BaseObject> mRenType = new ArrayList<>();
    private List<BaseObject> mPsTypelist = new ArrayList<>();
    private List<BaseObject> mPsStatus = new ArrayList<>();
    private List<BaseObject> mContractType = new ArrayList<>();

    // 客户列表
    private ClientListAdapter mCurAdapter;
    /**
     * Page number, starting at 1. It is reset to 1 on refresh and incremented before loading more.
     * A failed load of a later page decrements it again so that the same page is retried.
     */
    private int curPager = 1;
    /**
     * The rows shown by mCurAdapter. Pages are appended here, and the list is cleared only when a
     * page-1 response arrives.
     */
    private List<NhMyClientListEntity.Data> mCurList = new ArrayList<>();
    /**
     * Set true when a filter panel's confirm is accepted and false when an option is tapped in one
     * of those panels.
     */
    private Boolean isTab = false;
    private boolean isReset = false;
    /**
     * Snapshots of the level and source selections, copied at confirm time from each adapter's
     * live selection list.
     */
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();

    // 服务器接口
    private MyClientParam mSearchParam;
    private CommonRequest mCommonRequest;
    private DictionaryRequest mDictionaryRequest;
    private TrackRequest trackRequest;
    private NewHouseRequest newHouseRequest;
    private BarginRequest bargainRequest;
    private SettingNetRequest settingNetRequest;

    // 输入框搜索相关
    private int communityId = -1;
    /**
     * True until the first window-focus gain has scheduled the automatic first load; it is cleared
     * afterwards so that later focus changes do not reload.
     */
    private boolean mRefreshed = true;
    private View mCommunityView;
    private CommunitySearchAdapter mCommunityAdapter;
    private ListView mCommunityList;
    private ImageView mCommunityListEmpty;
    private boolean isSommunityWindow = false;
    private TextView bargainNamePhoneType;
    private ClearEditText edBargainNamePhone;
    private String backArea = "";
    private String backPerson = "";
    private ValuePairSelectorDialog mSelectorDialog;
    private String mSelectOrgId = "";
    private String mSelectOrgX = "";
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgId = new ArrayList<>();
    private int tracesize = -1;
    private String orgname;
    private boolean isadd = false;
    // 搜索框
    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    // 空数据
    @ViewInject(R.id.empty)
    private ImageView empty;
    // 网络差
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.staus_title)
    private View statusTitile ;
    /**
     * The last successful list response. scrollBottomState checks its data to decide whether
     * another page exists.
     */
    private NhMyClientListEntity nhMyClientListEntity;

    private ListView mComeFromListView, mLevelListView;
    /**
     * mFromTypeList and mLeveList are rebuilt from the common options, with a "不限" entry at index
     * 0 whenever the server supplied at least one option.
     */
    private List<BaseObject> mFromTypeList = new ArrayList<>(), mBargainType = new ArrayList<>(), mLeveList = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    /**
     * Multi-select adapters for the source panel and the level panel. They are created only when
     * the common options arrive, so they stay null until then.
     */
    private ObjectMutiListAdapter mComeFromAdapter, mLevelAdapter;

    /**
     * Role code of the current user; the constants below give the six role levels.
     */
    private int mRole; // 用户角色类型
    private static final int USER_ROLE_AGENT = 1;//经纪人
    private static final int USER_ROLE_GROUP = 2;//组长
    private static final int USER_ROLE_STORE = 3;//店面
    private static final int USER_ROLE_AREA = 4;//商圈
    private static final int USER_ROLE_SUPER_AREA = 5;//大区
    private static final int USER_ROLE_MANAGER = 6;//城市管理人

    private UserInfo userInfo;
    private String location;
    private TextView txt_date_start;
    private TextView txt_date_end;
    private TextView txt_date_type;
    private TextView txt_time_end;
    private String startSd;
    private String endSd;
    private String starTime;
    private String endTime;
    private ObjectSingleListAdapter mPsStatusAdapter;
    private ListView mPsStatusListView;
    private String last;
    private String first;
    private View v_line;
    private View view_blank;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter mOnlyListAdapter;
    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        // Every request object is built here from mContext before any filter, refresh or selector
        // callback can use it.
        mSearchParam = new MyClientParam();
        newHouseRequest = new NewHouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Cached user info and location read from preferences. Values never saved before come back
        // as whatever PreferenceUtils returns for an absent key.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("我的客户");
        right.setVisibility(View.VISIBLE);
        right.setText("新增客户");
        mCommonRequest = new CommonRequest(mContext);
        searchqd.setHint("输入客户姓名或手机号");
        // initFilter must run before getCommonOptions, because the options callback sets adapters
        // on mLevelListView and mComeFromListView, which initFilter creates.
        initFilter();
        getCommonOptions();
        listview.initBottomView();
        // The list starts as the view the pull layout refreshes. Later it is swapped for the empty
        // or no-network image whenever one of those is shown.
        swipeRefreshLayout.setRefreshView(listview);
    }

    // 获取通用选项
    private void getCommonOptions() {
        // Sends the stored token, or an empty string when none is saved.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the network-unavailable message is shown to the user; any other failure
                // leaves the panels empty and says nothing.
                if (!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                // On any status other than 200, the message field of the parsed result is shown as
                // a toast.
                if (response.response.code() == 200) {
                    mCommonOptions = response.result;
                    mFromTypeList.clear();
                    // The "不限" entry is added inside the loop, just before the first real option,
                    // so an empty option array leaves the list completely empty. For example,
                    // options ["A","B"] give ["不限","A","B"].
                    for (String comefrom : mCommonOptions.options.client_come_from) {
                        if (mFromTypeList.size() == 0) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = "不限";
                            mFromTypeList.add(baseObject);
                        }
                        BaseObject baseObject = new BaseObject();
                        baseObject.name = comefrom;
                        mFromTypeList.add(baseObject);
                    }
                    LogUtil.i("wangbo","size="+mFromTypeList.size());
                    // A new adapter is built on every successful response, so any earlier tapped
                    // selection in this panel is dropped.
                    mComeFromAdapter = new ObjectMutiListAdapter(mContext, mFromTypeList);
                    mComeFromListView.setAdapter(mComeFromAdapter);

                    mLeveList.clear();
                    // Builds the level list the same way as the source list: "不限" first, then each
                    // server level in order.
                    for (String level : mCommonOptions.options.level) {
                        if (mLeveList.size() == 0) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = "不限";
                            mLeveList.add(baseObject);
                        }
                        BaseObject baseObject = new BaseObject();
                        baseObject.name = level;
                        mLeveList.add(baseObject);

                    }
                    mLevelAdapter = new ObjectMutiListAdapter(mContext, mLeveList);
                    mLevelListView.setAdapter(mLevelAdapter);
                } else {
                    AlertToast(response.result.message);
                }
            }
        });
    }


    /**
     * Builds the three dropdown panels (level, source, follow-up time) plus a "more" panel with
     * organisation and agent pickers, wires their buttons, and hands the panels to the filter
     * menu.
     */
    private void initFilter() {
        View allView = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Binds this activity's @ViewInject fields against allView, the content layout that the
        // dropdown menu hosts below its tabs.
        x.view().inject(this, allView);
        View view1 = LayoutInflater.from(this).inflate(R.layout.bargaintype_layout, null);
        mLevelListView = (ListView) view1.findViewById(R.id.bargaintypeList);
        submit = (TextView) view1.findViewById(R.id.submit);
        mLevelListView.setOnItemClickListener(this);
        submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm does nothing, and the menu stays open, until at least one level has been
                // tapped. An adapter that is still missing because the options have not loaded is
                // treated the same way.
                if (mLevelAdapter != null && mLevelAdapter.getSelectedName().size() > 0) {
                    selectOpitons.clear();
                    selectOpitons.addAll(mLevelAdapter.getmSelectedOptions());
                    // Choosing "不限" clears the level filter to null and restores the tab title.
                    // Otherwise the tab shows the one chosen name, or "多选" for two or more.
                    if (mLevelAdapter.getSelectedName().contains("不限")) {
                        // 不限
                        mSearchParam.level = null;
                        mFilterMenu.setTabText("客户等级");
                    } else {
                        mSearchParam.level = mLevelAdapter.getSelectedName();
                        if (mLevelAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mLevelAdapter.getSelectedName().get(0));
                        } else {
                            mFilterMenu.setTabText("多选");
                        }

                    }
                    // Closes the menu first, then starts a full reload from page 1 with the new
                    // filter.
                    isTab = true;
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }

            }
        });

        // 客户来源
        View view2 = LayoutInflater.from(this).inflate(R.layout.bargainmuilti_check_layout, null);
        mComeFromListView = (ListView) view2.findViewById(R.id.bargaincheckList);
        shenhe_submit = (TextView) view2.findViewById(R.id.shenhe_submit);
        mComeFromListView.setOnItemClickListener(this);
        shenhe_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same rules as the level panel, applied to come_from1 and the source tab.
                if (mComeFromAdapter != null && mComeFromAdapter.getSelectedName().size() > 0) {
                    selectOpitons_shenhe.clear();
                    selectOpitons_shenhe.addAll(mComeFromAdapter.getmSelectedOptions());
                    if (mComeFromAdapter.getSelectedName().contains("不限")) {
                        // 不限
                        mSearchParam.come_from1 = null;
                        mFilterMenu.setTabText("客户来源");
                    } else {
                        mSearchParam.come_from1 = mComeFromAdapter.getSelectedName();
                        if (mComeFromAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mComeFromAdapter.getSelectedName().get(0));
                        } else {
                            mFilterMenu.setTabText("多选");
                        }
                    }
                    isTab = true;
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();


                }

            }
        });

        // 跟进时间
        View time = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = (TextView) time.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) time.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) time.findViewById(R.id.txt_date_type);
        // This panel needs no date-type selector, so that field is hidden and the start field's
        // left margin is set to zero to take up the space.
        txt_date_type.setVisibility(View.GONE);
        TextView txt_confirm = (TextView) time.findViewById(R.id.txt_confirm);
        TextView txt_reset = (TextView) time.findViewById(R.id.txt_reset);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) txt_date_start.getLayoutParams();
        param.leftMargin = 0;
        txt_date_start.setLayoutParams(param);
        txt_date_start.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // Both date fields open the same picker. The picker writes the date to whichever
                // field was tapped and checks it against the other field.
                showTimePicker(txt_date_start);
            }
        });
        txt_date_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);
            }
        });
        txt_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both dates from the filter and from the fields, but neither closes the
                // menu nor reloads; the change takes effect on the next confirm or refresh.
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);
            }
        });
        txt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the start_at and end_at values already stored by the picker; nothing is
                // read from the text fields here.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });


        // The "more" panel: organisation and agent pickers, with confirm and reset buttons.
        View view3 = LayoutInflater.from(this).inflate(R.layout.qudaomore_layout, null);
        // 选择区域
        mOrgView = (TextView) view3.findViewById(R.id.txt_sub_area);
        v_line = view3.findViewById(R.id.v_line);
        // 选择经纪人
        mAgentView = (TextView) view3.findViewById(R.id.txt_agent);

        TextView txt_confirm_more = (TextView) view3.findViewById(R.id.txt_confirm);
        TextView txt_reset_more = (TextView) view3.findViewById(R.id.txt_reset);
        // 重置不做操作
        txt_confirm_more.setOnClickListener(this);
        txt_reset_more.setOnClickListener(this);
        // Fills mRenType with three fixed person-type options.
        BaseObject baseObject1 = new BaseObject();
        baseObject1.name = "不限";
        mRenType.add(baseObject1);
        BaseObject baseObject2 = new BaseObject();
        baseObject2.name = "经纪人";
        mRenType.add(baseObject2);
        BaseObject baseObject3 = new BaseObject();
        baseObject3.name = "摄影师";
        mRenType.add(baseObject3);

        /*
         * 点击进入区域选择界面
         */
        mOrgView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opens the department picker under RESULT_FOR_ORG.
                Intent intent = new Intent(MyClientListActivity.this, DepartmentActivity.class);
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });
        // 点击进入选择经纪人
        mAgentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyClientListActivity.this, DepartmentAgentActivity.class);
                // Passes the organisation ids gathered so far to the agent picker as a string
                // ArrayList extra named "org_id".
                ArrayList<String> agentIds = new ArrayList<>();
                agentIds.addAll(orgIdForAgent);
                mIntent.putStringArrayListExtra("org_id", agentIds);
                startActivityForResult(mIntent, RESULT_FOR_AGENT);
            }
        });


        // This listener is set after the one above, so it is the one confirm uses: close the menu
        // and reload.
        txt_confirm_more.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });


        // Only the level, source and time panels are given to the menu, in the same order as
        // mFilterHeader.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(view1);
        popupViews.add(view2);
        popupViews.add(time);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, allView);
        mFilterMenu.setOnTabListener(this);
    }

    /**
     * Opens a year-month-day picker limited to the range from 70 years ago to 10 years ahead,
     * starting on today. The chosen date is written to the tapped field (v1) and to the matching
     * filter field, but only if it keeps start ≤ end.
     */
    private void showTimePicker(final View v1) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -70);
        long ago = cal.getTimeInMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.YEAR, 10);
        long after = cal1.getTimeInMillis();
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Dispatches on the id of the field that opened the picker. Any other view id
                // matches no case, so the date is ignored.
                switch (v1.getId()) {
                    case R.id.txt_date_end:


                        // Formats the chosen instant as yyyy-MM-dd in Locale.CHINA, the same
                        // pattern isDate2Bigger parses.
                        String end_at = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                                new Date(millseconds));


                        // An end date earlier than a start date already set is rejected with a
                        // toast, and the field and filter keep their old values. The same calendar
                        // day counts as valid, because isDate2Bigger accepts equality.
                        if (!TextUtils.isEmpty(txt_date_start.getText().toString())
                                && !isDate2Bigger(txt_date_start.getText().toString(), end_at)) {
                            Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stored in three places together (endTime, the field text,
                            // mSearchParam.end_at) so they stay consistent.
                            endTime = end_at;
                            ((TextView) v1).setText(endTime);
                            mSearchParam.end_at = endTime;
                        }


                        break;
                    case R.id.txt_date_start:


                        String began_at = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.CHINA).format(
                                new Date(millseconds));
                        // Mirror of the end-date check: a start later than a set end is refused,
                        // and an empty end field skips the check.
                        if (!TextUtils.isEmpty(txt_date_end.getText().toString())
                                && !isDate2Bigger(began_at, txt_date_end.getText().toString())) {
                            Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                        } else {
                            starTime = began_at;
                            ((TextView) v1).setText(starTime);
                            mSearchParam.start_at = starTime;
                        }


                        break;
                }


                // 选择时间
            }

        })
                .setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年").setMonthText("月")
                .setDayText("日")
                .setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(ago)
                .setMaxMillseconds(after)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build().show(getSupportFragmentManager(), "mDialogAll");

    }

    /*
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // With no network, the no-network image replaces the list and becomes the refresh target,
        // and the spinner is stopped because no request will be made.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Every refresh starts over at page 1. getBargainList clears mCurList when page 1 comes
        // back.
        curPager = 1;
        getBargainList(curPager);
    }

    /**
     * 获取列表数据
     *
     * @param pager 页码
     */
    private void getBargainList(final int pager) {
        // Checked again here because scrollBottomState also calls this method. Without a network
        // the spinner stops and curPager is left as it was.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }

        newHouseRequest.getMyClientList(pager, mSearchParam, NhMyClientListEntity.class, new OkHttpCallback<NhMyClientListEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // A failed later page undoes the increment made in scrollBottomState, so the next
                // scroll asks for the same page. For example, loading page 3 fails, curPager goes
                // back to 2, and the next scroll requests page 3 again. The curPager == pager
                // check skips the rollback if a refresh has already reset the counter.
                if (pager > 1 && curPager == pager) {
                    curPager--;
                }
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onResponse(HttpResponse<NhMyClientListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // A page-1 response replaces everything. The list is cleared and its footer
                    // state reset before new rows are added.
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // Saved before the null check so that scrollBottomState sees this page's data,
                    // even when that data is null.
                    nhMyClientListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // An empty combined list shows the empty image, hides the list, and makes the
                    // empty image the pull target so that the user can still pull to refresh.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);

                        // The adapter is created once, for the first non-empty result; later pages
                        // pass the same mCurList back through setDataSource.
                        if (mCurAdapter == null) {
                            mCurAdapter = new ClientListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);

                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // A page that returned no rows marks the footer as finished, and
                        // scrollBottomState then stops requesting. Any rows reset the footer for
                        // another load.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }
                } else {
                    // A non-200 response follows the same rollback as a transport failure, then
                    // shows the server's message.
                    listview.removefooterView();
                    if (pager > 1 && curPager == pager) {
                        curPager--;
                    }
                    AlertToast(response.result.message);
                }
            }
        });


    }


    @Override
    public void registerEvents() {
        super.registerEvents();

        // The activity itself receives selector results, pull refreshes and pull-up paging.
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(mContext, NhClientDetailActivity.class);
                // Parses the row's string id to int for the detail screen, and uses request code 0
                // so that a result of 1 triggers a reload.
                intent.putExtra("id", Integer.parseInt(((NhMyClientListEntity.Data) mCurAdapter.getItem(position)).id));
                startActivityForResult(intent, 0);
            }
        });
        searchqd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with the current keywords prefilled. Request code 77
                // brings back the new keyword.
                Intent intent = new Intent(mContext, DhzjSearchActivity.class);
                intent.putExtra("type", "客户搜索");
                intent.putExtra("name", mSearchParam.keywords);
                startActivityForResult(intent, 77);
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-client screen with index "1" under request code 16. A result of 1
                // reloads the list.
                Intent intent = new Intent(mContext, AddClientNhActivity1.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 16);
            }
        });

    }


    /**
     * Renders one client row, replacing each empty text field with "暂无".
     */
    class ClientListAdapter extends BaseListAdapter<NhMyClientListEntity.Data> {

        public ClientListAdapter(Context context, List<NhMyClientListEntity.Data> datas) {
            super(context, datas);
        }

        private Drawable checkedDrawable;
        private boolean isSure = true;

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * A single holder field shared by all rows. Each getView call reassigns it before use.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and injects the views for a new row, or reuses the holder stored in the
            // recycled view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhclient_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.name.setText(mDatas.get(position).name);
            // Level, source, mobile and purpose each fall back to "暂无" when empty, so a row never
            // shows a blank cell.
            if (!TextUtils.isEmpty(mDatas.get(position).client_level)) {
                viewHolder.dengji.setText(mDatas.get(position).client_level);
            } else {
                viewHolder.dengji.setText("暂无");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).come_from)) {
                viewHolder.laiyuan.setText(mDatas.get(position).come_from);
            } else {
                viewHolder.laiyuan.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).mobile)) {
                viewHolder.dianhua.setText(mDatas.get(position).mobile);
            } else {
                viewHolder.dianhua.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).purpose)) {
                viewHolder.yongtu.setText(mDatas.get(position).purpose);
            } else {
                viewHolder.yongtu.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent)) {
                viewHolder.whr.setText("维护人：" + mDatas.get(position).agent);
            } else {
                viewHolder.whr.setText("维护人：暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).last_follow_time)) {
                // The follow-up time is passed through initDateTime before it is shown after the
                // "跟进时间：" label.
                viewHolder.gjsj.setText("跟进时间：" + initDateTime(mDatas.get(position).last_follow_time));
            } else {
                viewHolder.gjsj.setText("跟进时间：暂无");
            }


            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.gjsj)
            TextView gjsj;
            @ViewInject(R.id.dengji)
            TextView dengji;
            @ViewInject(R.id.laiyuan)
            TextView laiyuan;
            @ViewInject(R.id.dianhua)
            TextView dianhua;
            @ViewInject(R.id.yongtu)
            TextView yongtu;
            @ViewInject(R.id.whr)
            TextView whr;


        }
    }

    /**
     * Item clicks from the filter panels toggle selections in their adapters. Tapping clears
     * isTab, which confirm sets back to true.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.bargaintypeList:
                isTab = false;
                mLevelAdapter.updateUI(position);
                break;
            // Updates mOnlyListAdapter, which this class only declares.
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            case R.id.bargaincheckList:
                isTab = false;
                mComeFromAdapter.updateUI(position);
                break;
            case R.id.list:


                // A row id passed as a string extra under request code 0, which is the same code
                // onActivityResult uses to decide on a reload.
                Intent intent = new Intent(this, ElContractDetailActivity.class);
                intent.putExtra("id", ((NhMyClientListEntity.Data) mCurAdapter.getItem(position)).id + "");
                startActivityForResult(intent, 0);


                break;

            default:
                break;
        }

    }

    /**
     * 显示滚轮
     */
    @Override
    public void onClick(View v) {
        // Opens the wheel selector for the tapped field, but only when its option list has
        // entries. Ids not listed here do nothing.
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
            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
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
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain schedules one load 50 ms later. Clearing mRefreshed right away
        // stops later focus gains from scheduling another.
        if (hasFocus && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks the network again when the delayed task runs. Without a network it
                    // shows the no-network image and stops the spinner instead of refreshing.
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


    /**
     * Hides the keyboard, drops focus from edHouse and hides the suggestion view if one exists.
     */
    private void hideCommunityWindow() {
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示滚轮
     *
     * @param title：标题
     * @param options：数据
     * @param view：view
     */
    private void showSelectorDialog(final String title, final List<? extends BaseObject> options, View view) {
        // The dialog is created in init, so this guard only matters if the method is called before
        // init has run.
        if (mSelectorDialog == null) {
            return;
        }
        // Puts the shared dialog into choice mode 2 and then loads the options. The view is passed
        // so that onSelect can write the chosen name back into it.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, view);
    }


   // 判断第二个日期是否大于等于第一个日期
    public static boolean isDate2Bigger(String startDate, String endDate) {
        boolean isBigger = false;
        Date dt1 = null;
        Date dt2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dt1 = sdf.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long aaa = dt1.getTime();
        long bbb = dt2.getTime();
        if (aaa <= bbb && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    // 判断第二个时间是否大于等于第一个时间
    public static boolean isTime2Bigger(String startTime, String endTime) {
        boolean isBigger = false;
        Date dt1 = null;
        Date dt2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            dt1 = sdf.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long aaa = dt1.getTime();
        long bbb = dt2.getTime();
        if (aaa <= bbb && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * 根据orgCode转换出orgName
     */
    private String initOrgName(String orgCode) {
        String mOrgName = "";
        if (orgCode.contains("/")) {
            String[] str = orgCode.split("/");
            if (str.length > 2) {
                int n = 0;
                // n counts the parts taken from the end. The second part is appended without a
                // trailing slash and ends the loop.
                for (int i = str.length - 1; i >= 0; i--) {
                    n++;
                    if (n == 2) {
                        mOrgName += str[i];
                        break;
                    } else {
                        mOrgName += (str[i] + "/");
                    }
                }
            } else {
                for (int i = str.length - 1; i >= 0; i--) {
                    if (i == 0) {
                        mOrgName += str[i];
                    } else {
                        mOrgName += (str[i] + "/");
                    }
                }
            }
        } else {
            mOrgName = orgCode;
        }

        return mOrgName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the switch: a result of 1 from the detail screen (request 0) reloads the
        // list.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        switch (requestCode) {
            case RESULT_FOR_AGENT:
            case RESULT_FOR_ORG:
                break;


            case 77:
                // Takes the keyword from the "word" extra, shows it in the search box and reloads
                // from page 1 with it.
                if (resultCode == 1) {

                    if (resultCode == 1) {
                        mSearchParam.keywords = data.getStringExtra("word");

                        searchqd.setText(mSearchParam.keywords);

                        swipeRefreshLayout.refresh();
                    }
                }
                break;
            case 16:
                // Adding a client with result 1 reloads the list so that the new client appears.
                if (resultCode == 1) {

                    swipeRefreshLayout.refresh();
                }
                break;


        }
    }


    @Override
    public void onTabListener() {

    }

    @Override
    public void onSelect(List<BaseObject> selectedOpts, View view, int pos) {
        if (view.getId() != R.id.right) {
            if (view instanceof TextView) {
                ((TextView) view).setText(selectedOpts.get(0).name);
            }
        }
        switch (view.getId()) {

            case R.id.bargain_name_phone_type:

                break;
            case R.id.bargain_area:

                break;

        }

    }


    /**
     * Multi-select option list. A name containing "不限" acts as "all" and is exclusive with every
     * other choice. The selection is kept as a list of BaseObject, and rows are highlighted by
     * name.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        /**
         * Only ever -1 in this class: it starts at -1 and setDataSource sets -1 again, so
         * getSelectedObject returns null here.
         */
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                return mDatas.get(mPosition);
            } else {
                return null;
            }
        }

        /**
         * Builds a new list of names in the order they were selected. Callers compare against
         * these names and store them in the filter.
         */
        private List<String> getSelectedName() {
            List<String> strList = new ArrayList<String>();
            for (BaseObject a : mSelectedOptions) {
                strList.add(a.name);
            }
            return strList;
        }

        /**
         * Returns the live list, not a copy. The confirm handlers copy it with addAll into their
         * own snapshot lists.
         */
        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        /**
         * 底部选中确定代码
         */
        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored, and -1 clears the selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject co = mDatas.get(position);

                // The test is "不限".contains(name), so any name that is a substring of "不限",
                // including an empty name, counts as "all". It replaces the whole selection with
                // that one entry.
                if ("不限".contains(co.name)) {

                    LogUtil.e("---","===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(co);
                } else {
                    // Picking a real option first drops "不限", then toggles the option. For
                    // example, [不限] becomes [A] after tapping A, and becomes [] when A is tapped
                    // again.
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (getSelectedName().contains(co.name)) {
                        mSelectedOptions.remove(co);
                    } else {
                        mSelectedOptions.add(co);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> data) {
            this.mPosition = -1;
            super.setDataSource(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            View view;
            if (convertView == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(MyClientListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
                vh.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            BaseObject co = mDatas.get(position);
            // Matches by name, so options that share a name are highlighted together.
            if (getSelectedName().contains(co.name)) {

                vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));

                vh.tv_check.setVisibility(View.VISIBLE);

            } else {

                vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                vh.tv_check.setVisibility(View.INVISIBLE);
            }

            vh.tv_name.setText(co.name);
            return view;
        }


        class ViewHolder {
            TextView tv_name;
            TextView tv_check;

        }
    }

    /**
     * Single-select list. The selection is just the tapped position, and any earlier choice is
     * replaced.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                return mDatas.get(mPosition);
            } else {
                return null;
            }
        }

        /**
         * 底部选中确定代码
         */
        @Override
        public void updateUI(int position) {
            // No bounds check. A position outside the data highlights nothing, and
            // getSelectedObject then indexes mDatas with it.
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> data) {
            // New data resets the selection so that an old position does not highlight an
            // unrelated row.
            this.mPosition = -1;
            super.setDataSource(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            View view;
            if (convertView == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(MyClientListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
                vh.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            vh.tv_name.setText(mDatas.get(position).name);
            // The row at the selected position uses the theme color and shows the check mark. All
            // other rows use the default color and hide the mark.
            if (position == mPosition) {

                vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));

                vh.tv_check.setVisibility(View.VISIBLE);

            } else {

                vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                vh.tv_check.setVisibility(View.INVISIBLE);
            }

            return view;
        }


        class ViewHolder {
            TextView tv_name;
            TextView tv_check;

        }
    }

    @Override
    public void scrollBottomState() {
        // Without a network it shows the no-network image but leaves the page counter alone, so a
        // later scroll asks for the same next page.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        // The last response decides: a page with no rows means the end was reached. Otherwise the
        // counter advances first, and a failed load rolls it back in getBargainList.
        if (nhMyClientListEntity.data == null || nhMyClientListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            curPager++;
            listview.setResetFooter();
            getBargainList(curPager);
        }
    }
}
