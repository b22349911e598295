/*
 * Shows the paged list of new-house deals under a three-tab drop-down filter, and keeps one shared
 * ChengJiaoParam, mSearchParam, as the query for every page request. init builds the filter panels
 * through initFilter before getOption1s fills the review-status and agency-type lists from the
 * server. The first time the window gains focus a refresh starts; onRefresh resets the page to 1,
 * and getBargainList appends each returned page to mCurList. Filter confirm buttons, onSelect from
 * the value-pair dialog, the date picker and onActivityResult (department, agent, search screens)
 * all write into mSearchParam, and changes reach the list only on the next refresh. Scrolling to
 * the bottom calls scrollBottomState, which requests further pages until one comes back empty.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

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
import com.melmerio.agent.activity.dhzj.DhzjSearchActivity;
import com.melmerio.agent.activity.newhouse.adapter.NhCityAdapter;
import com.melmerio.agent.activity.newhouse.adapter.NhProvinceAdapter;
import com.melmerio.agent.activity.newhouse.entity.ChengJiaoParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ChengjiaoListEntity;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.ProvinceEntity;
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
 * 新房成交列表
 */

public class ChengjiaoListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener,
        ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    /**
     * 管理大区角色
     */
    private static final int USER_ROLE_MANAGER = 6;
    /**
     * 超级大区角色
     */
    private static final int USER_ROLE_SUPER_AREA = 5;
    /**
     * 大区角色
     */
    private static final int USER_ROLE_AREA = 4;
    /**
     * 门店角色
     */
    private static final int USER_ROLE_STORE = 3;
    /**
     * 经理角色
     */
    private static final int USER_ROLE_GROUP = 2;
    /**
     * 经纪人
     */
    private static final int USER_ROLE_AGENT = 1;

    /**
     * Request codes for the department and agent pickers; onActivityResult tells their answers
     * apart by these, while the detail, search and add screens use the literal codes 0, 77 and 16.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;


    private TrackRequest trackRequest;
    private SettingNetRequest settingNetRequest;
    private DictionaryRequest mDictionaryRequest;


    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    /**
     * 筛选
     */
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;

    /**
     * Tab titles in the same order as the popup views added at the end of initFilter (status
     * panel, agency panel, more panel); changing one order without the other pairs a title with
     * the wrong panel.
     */
    private String[] mFilterHeader = new String[]{"审核状态", "代理方式", "更多"};
    /**
     * 代理方式
     */
    private List<BaseObject> mDlType = new ArrayList<>();
    /**
     * 代理方式适配器
     */
    private ObjectMutiListAdapter mDlTypeAdapter;
    /**
     * 代理方式布局
     */
    private ListView listd;
    /**
     * 代理方式确定
     */
    private TextView statusd;

    @ViewInject(R.id.staus_title)
    private View statusTitile;

    private CommunitySearchAdapter mCommunityAdapter;
    /**
     * 审核状态布局
     */
    private ListView lists;
    /**
     * 审核状态确定
     */
    private TextView statussubmit;
    /**
     * 审核状态
     */
    private List<BaseObject> mStatusTypelist = new ArrayList<>();

    /**
     * 审核状态适配器
     */
    private ObjectMutiListAdapter mStatusTypeAdapter;


    private View v_line;

    private View view_blank;

    private TextView agenttype;

    private TextView mOrgView;

    private TextView mAgentView;

    private TextView submit;

    /**
     * 开始时间
     */
    private TextView startime;
    /**
     * 结束时间
     */
    private TextView endtime;
    /**
     * 日期类型
     */
    private TextView timetype;

    private TextView fkfs;

    private ClearEditText edBargainNamePhone;

    private ClearEditText lxbj;


    private TextView bargainNamePhoneType;


    private ValuePairSelectorDialog mSelectorDialog;

    private String backArea = "";
    private String backPerson = "";
    /**
     * 经纪人选择的ID
     */
    private String mSelectOrgId = "";

    private String mSelectOrgX = "";

    /**
     * 当前页码
     */
    private int curPager = 1;
    /**
     * 筛选参数
     */
    private ChengJiaoParam mSearchParam;
    /**
     * 通用请求接口
     */
    private CommonRequest commonRequest;

    /**
     * 新房请求接口
     */
    private NewHouseRequest newHouseRequest;

    private BarginRequest bargainRequest;

    private NoScrollGridView mOnlyGrid;

    private ImageView mCommunityListEmpty;
    /**
     * 新房成交列表实体类
     */
    private ChengjiaoListEntity chengjiaoListEntity;

    /**
     * 新房成交列表适配器
     */
    private CjListAdapter mCurAdapter;

    /**
     * 用于接收新房网络请求的公共选项
     */
    private BargainOptions mCommonOptionss;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    private TextView txtJieYong;

    private TextView txt_yidong;

    @ViewInject(R.id.empty)
    private ImageView empty;

    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;

    private List<BaseObject> mRenType = new ArrayList<>();
    private TextView mComeFrom;

    /**
     * Rows of all pages loaded since the last page-1 response; the list adapter is bound to this
     * same list object.
     */
    private List<ChengjiaoListEntity.Data> mCurList = new ArrayList<>();
    private List<BaseObject> mPsTypelist = new ArrayList<>();
    private List<BaseObject> mPsStatus = new ArrayList<>();
    /**
     * 条件筛选状态
     */
    private Boolean isTab = false;

    private boolean isReset = false;

    /**
     * 选中列表
     */
    private List<BaseObject> selectOpitons = new ArrayList<>();

    /**
     * 状态选中列表
     */
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();

    /**
     * 当前登录用户信息
     */
    private UserInfo userInfo;

    private TextView txt_date_start;
    private TextView txt_date_end;
    private TextView txt_time_start;
    private TextView txt_time_end;

    /**
     * 开始日期
     */
    private String startSd;
    /**
     * 结束日期
     */
    private String endSd;
    /**
     * 开始时间
     */
    private String starTime;
    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 楼盘名称or编码
     */
    private ClearEditText edHouse;

    /**
     * 顶部搜索框
     */
    @ViewInject(R.id.searchqd)
    private TextView searchqd;

    private int communityId = -1;

    OptionSingleListAdapter mOnlyListAdapter;

    private ListView mCommunityList;
    private View mCommunityView;

    private ListView mBargainTypeListView;
    private ObjectSingleListAdapter mPsStatusAdapter;
    private ListView mPsStatusListView;

    /**
     * One-shot flag for the automatic first refresh in onWindowFocusChanged; cleared right after
     * the refresh is posted.
     */
    private boolean mRefreshed = true;

    private boolean isSommunityWindow = false;


    /**
     * Org ids picked in the department screen, appended on each pick; a copy is handed to the
     * agent picker as its "org_id" list.
     */
    private List<String> orgIdForAgent = new ArrayList<>();

    private List<String> defaultOrgId = new ArrayList<>();
    private ProvinceEntity provinceEntity;
    private String city_id;
    private int mRole;

    private List<BaseObject> fukuanNames = new ArrayList<>();

    // 日期类型选项
    private List<BaseObject> mDates = new ArrayList<>();

    private boolean isadd = false;
    private NhProvinceAdapter nhProvinceAdapter;
    private NhCityAdapter nhCityAdapter;
    private List<ProvinceEntity.Data> proviceList;
    private List<CityEntity.Data> citys = new ArrayList<CityEntity.Data>();
    private ListView listp;
    private ListView listc;
    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainTypeAdd = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();

    private String first;
    private String last;
    private String sname;
    private String orgname;

    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;
    private String location;
    private String cityname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        // Stored login user read from preferences under "user_info".
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        mSearchParam = new ChengJiaoParam();
        commonRequest = new CommonRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("新房成交");
        // The title-bar button is hidden here; its label and the click handler set in
        // registerEvents lead to the add-deal screen.
        right.setVisibility(View.GONE);
        right.setText("新增成交");

        // 当前选择的城市
        city_id = "" + PreferenceUtils.readIntConfig("cityid", mContext, 159);
        cityname = PreferenceUtils.readStrConfig("city_name", mContext, "郑州");

        searchqd.setHint("请输入合同编号或楼盘名称");
        // initFilter must come before getOption1s, because the option callback sets adapters on
        // the lists and listd ListViews that initFilter creates.
        initFilter();
        //上拉加载
        listview.initBottomView();
        // The list starts as the pull-to-refresh target; later code swaps in the empty or
        // no-network image while those are shown.
        swipeRefreshLayout.setRefreshView(listview);
        getOption1s();
    }


    /**
     * 获取审核状态和代理方式的筛选选项
     */
    private void getOption1s() {
        // Without a network no request is made; the option panels stay without adapters until
        // getOption1s runs again.
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用");
            hideProgressDialog();
            return;
        }

        // Both option lists come from one request: bargain_status under common feeds the status
        // panel, project_type feeds the agency panel.
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("获取选项失败");
            }

            @Override
            public void onResponse(HttpResponse<BargainOptions> result) {
                LogUtil.d("wangbo","response="+result.response.code());
                if (result.response.code() == 200) {
                    if (result.result != null) {
                        mCommonOptionss = result.result;
                        //防止重复刷新
                        mStatusTypelist.clear();
                        // 审核状态
                        if (mCommonOptionss.common.bargain_status != null) {
                            for (String como : mCommonOptionss.common.bargain_status) {
                                // "不限" is added only before the first real option, so an empty or
                                // missing server list leaves the panel with no entries at all, not
                                // a lone "不限".
                                if (mStatusTypelist.size() == 0) {
                                    BaseObject sx = new BaseObject();
                                    sx.name = "不限";
                                    mStatusTypelist.add(sx);
                                }
                                BaseObject comos = new BaseObject();
                                comos.name = como;
                                mStatusTypelist.add(comos);
                            }

                        }
                        // A fresh adapter is built on every response, which drops any selection
                        // held by the previous one.
                        mStatusTypeAdapter = new ObjectMutiListAdapter(mContext, mStatusTypelist);
                        lists.setAdapter(mStatusTypeAdapter);

                        // Preselects the "不限" entry so the status panel opens with the unfiltered
                        // choice ticked; the loop stops at the first match.
                        for (int i = 0; i < mStatusTypelist.size(); i++) {
                            if (mStatusTypelist.get(i).name != null) {
                                if (mStatusTypelist.get(i).name.equals("不限")) {
                                    selectOpitons_shenhe.add(mStatusTypelist.get(i));
                                    mStatusTypeAdapter.setmSelectedOptions(selectOpitons_shenhe);
                                    break;
                                }
                            }
                        }


                        //防止重复刷新
                        mDlType.clear();
                        // 代理方式
                        if (mCommonOptionss.project_type != null) {
                            for (String como : mCommonOptionss.project_type) {
                                if (mDlType.size() == 0) {
                                    BaseObject sx = new BaseObject();
                                    sx.name = "不限";
                                    mDlType.add(sx);
                                }
                                BaseObject comos = new BaseObject();
                                comos.name = como;
                                mDlType.add(comos);
                            }

                        }
                        // The agency adapter starts with nothing ticked, unlike the status adapter
                        // above.
                        mDlTypeAdapter = new ObjectMutiListAdapter(mContext, mDlType);
                        listd.setAdapter(mDlTypeAdapter);
                    }
                } else {
                    AlertToast("获取选项失败");
                }
            }
        });

    }

    private void initFilter() {
        //中间部分
        View view = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Binds this activity's @ViewInject fields against the inflated layout, which is then
        // handed to the drop-down menu as the content below the tabs.
        x.view().inject(this, view);

        //省市
        View cityview = LayoutInflater.from(this).inflate(R.layout.nh_community_filter_layout, null);
        listp = (ListView) cityview.findViewById(R.id.list_p);
        listc = (ListView) cityview.findViewById(R.id.list_c);
        TextView txt_reset = (TextView) cityview.findViewById(R.id.txt_reset);
        TextView txt_confirm = (TextView) cityview.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm shows the picked city's name on the current tab, if a city is selected,
                // then closes the menu and refreshes.
                if (nhCityAdapter.getSelectedDistrict() != null) {
                    mFilterMenu.setTabText(nhCityAdapter.getSelectedDistrict().name);
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });


        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset puts the stored city name back on the tab and clears both highlights with
                // updateUI(-1); nothing is refreshed.
                mFilterMenu.setTabText(cityname);
                if (nhProvinceAdapter != null)
                    nhProvinceAdapter.updateUI(-1);
                if (nhCityAdapter != null)
                    nhCityAdapter.updateUI(-1);

            }
        });


        View bargainview = LayoutInflater.from(this).inflate(R.layout.bargainmuilti_check_layout, null);

        //审核状态
        lists = (ListView) bargainview.findViewById(R.id.bargaincheckList);
        statussubmit = (TextView) bargainview.findViewById(R.id.shenhe_submit);

        lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap only toggles the choice inside the adapter; the query changes when the
                // confirm button below is pressed.
                isTab = false;
                mStatusTypeAdapter.updateUI(position);
            }
        });

        statussubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no option ticked, confirm does nothing: the menu stays open and the status
                // filter keeps its old value.
                if (mStatusTypeAdapter != null && mStatusTypeAdapter.getSelectedName().size() > 0) {
                    selectOpitons_shenhe.clear();
                    // 选择的状态
                    selectOpitons_shenhe.addAll(mStatusTypeAdapter.getmSelectedOptions());
                    // Any selection holding "不限" removes the status filter and restores the tab
                    // title. Otherwise the ticked names are sent: ticking A alone shows "A" on the
                    // tab, ticking A and B sends both and shows "多选".
                    if (mStatusTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.status = null;
                        mFilterMenu.setTabText("审核状态");
                    } else {
                        mSearchParam.status = mStatusTypeAdapter.getSelectedName();
                        if (mStatusTypeAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mStatusTypeAdapter.getSelectedName().get(0));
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

        //代理方式
        View agentview = LayoutInflater.from(this).inflate(R.layout.bargainmuilti_check_layout, null);

        listd = (ListView) agentview.findViewById(R.id.bargaincheckList);
        statusd = (TextView) agentview.findViewById(R.id.shenhe_submit);

        listd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                isTab = false;
                mDlTypeAdapter.updateUI(position);
            }
        });

        statusd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the status confirm: nothing ticked means no change, "不限" clears
                // project_type, one name is shown on the tab and several show "多选"; the agency
                // choice is not copied into a separate list.
                if (mDlTypeAdapter != null && mDlTypeAdapter.getSelectedName().size() > 0) {
                    if (mDlTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.project_type = null;
                        mFilterMenu.setTabText("代理方式");
                    } else {
                        mSearchParam.project_type = mDlTypeAdapter.getSelectedName();
                        if (mDlTypeAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mDlTypeAdapter.getSelectedName().get(0));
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

        //更多
        View moreview = LayoutInflater.from(this).inflate(R.layout.chengjiaomore_layout, null);

        agenttype = (TextView) moreview.findViewById(R.id.agenttype);
        mOrgView = (TextView) moreview.findViewById(R.id.txt_sub_area);
        v_line = moreview.findViewById(R.id.v_line);
        mAgentView = (TextView) moreview.findViewById(R.id.txt_agent);

        // 开始时间
        startime = (TextView) moreview.findViewById(R.id.start);
        // 结束时间
        endtime = (TextView) moreview.findViewById(R.id.end);

        // 日期类型
        timetype = (TextView) moreview.findViewById(R.id.datetype);
        // 付款方式
        fkfs = (TextView) moreview.findViewById(R.id.fkfs);

        // 确定重置
        TextView txt_confirm_more = (TextView) moreview.findViewById(R.id.txt_confirm);
        TextView txt_reset_more = (TextView) moreview.findViewById(R.id.txt_reset);
        // 开始时间和结束时间
        startime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(startime);
            }
        });
        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(endtime);
            }
        });
        // 日期类型
        mSearchParam.date_type = "fixtured_at";
        timetype.setText("签约日期");
        // 初始化日期类型
        BaseObject date1 = new BaseObject();
        date1.name = "签约日期";
        date1.alias = "fixtured_at";
        mDates.add(date1);

        BaseObject date2 = new BaseObject();
        date2.name = "审核日期";
        date2.alias = "approved_at";
        mDates.add(date2);
        // 列表
        timetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", mDates, timetype);
            }
        });

        // Person-role options: the dialog shows name, and onSelect writes alias into agent_type.
        BaseObject agent = new BaseObject();
        agent.name = "签约人";
        agent.alias = "agent";
        mRenType.add(agent);


        BaseObject agent1 = new BaseObject();
        agent1.name = "报备人";
        agent1.alias = "report";
        mRenType.add(agent1);

        BaseObject agent2 = new BaseObject();
        agent2.name = "带看人";
        agent2.alias = "look";
        mRenType.add(agent2);

        BaseObject agent3 = new BaseObject();
        agent3.name = "认购人";
        agent3.alias = "subscribe";
        mRenType.add(agent3);

        // Default role sent with every query until another role is chosen or the more panel is
        // reset.
        mSearchParam.agent_type = "agent";
        agenttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", mRenType, agenttype);
            }

        });

        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department screen answers through onActivityResult under RESULT_FOR_ORG with
                // "org_id" and "org_name".
                Intent intent = new Intent(ChengjiaoListActivity.this, DepartmentActivity.class);
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });

        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChengjiaoListActivity.this, DepartmentAgentActivity.class);
                // Passes a copy of every org id picked so far, so the agent screen cannot change
                // orgIdForAgent.
                ArrayList<String> list = new ArrayList<String>();
                list.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", list);
                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });


        // 付款方式
        BaseObject genjinren1 = new BaseObject();
        genjinren1.name = "一次性";
        BaseObject genjinren2 = new BaseObject();
        genjinren2.name = "按揭贷款";

        BaseObject genjinren3 = new BaseObject();
        genjinren3.name = "公积金";

        fukuanNames.add(genjinren1);
        fukuanNames.add(genjinren2);
        fukuanNames.add(genjinren3);
        fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", fukuanNames, fkfs);
            }

        });
        // 确定
        txt_confirm_more.setOnClickListener(new View.OnClickListener() {
            // The more panel's values are already in mSearchParam when picked, so confirm only
            // closes the menu and refreshes.
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // 重置
        txt_reset_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 经纪人
                agenttype.setText("签约人");
                mSearchParam.agent_type = "agent";
                mOrgView.setText(null);
                mAgentView.setText(null);
                mSearchParam.search_org_id = null;
                mSearchParam.search_agent_id = null;

                // 日期类型
                mSearchParam.date_type = "fixtured_at";
                timetype.setText("签约日期");
                mSearchParam.date_type_min = null;
                mSearchParam.date_type_max = null;
                startime.setText(null);
                endtime.setText(null);

                fkfs.setText(null);
                mSearchParam.payment_method = null;

            }
        });


        // Added in the same order as mFilterHeader, so tab i opens popup i.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(bargainview);
        popupViews.add(agentview);
        popupViews.add(moreview);

        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, view);
        mFilterMenu.setOnTabListener(this);
    }

    private void showTimePicker(View v) {
        // 限制可选最小时间，当前时间往前推移70年
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.YEAR, -70);
        // 限制可选最大时间，当前时间往后推移10年
        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.add(Calendar.YEAR, 10);

        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog dialog, long millseconds) {
                        // One picker serves both date fields; the id of the view passed in decides
                        // which bound is set.
                        switch (v.getId()) {
                            case R.id.start:
                                // The chosen moment is cut to a yyyy-MM-dd string, the same form
                                // isDate2Bigger parses and the query sends.
                                String szdate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(endtime.getText().toString())) {
                                    // isDate2Bigger(start, end) is true when start is on or before
                                    // end, so a start one day after the current end shows the
                                    // toast and keeps the old start.
                                    if (isDate2Bigger(szdate, endtime.getText().toString())) {
                                        starTime = szdate;
                                        ((TextView) v).setText(starTime);
                                        mSearchParam.date_type_min = starTime;
                                    } else {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // With no end chosen yet any start is accepted without a
                                    // check.
                                    starTime = szdate;
                                    ((TextView) v).setText(starTime);
                                    mSearchParam.date_type_min = starTime;
                                }

                                break;
                            case R.id.end:
                                String ecdate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(startime.getText().toString())) {
                                    // Mirror of the start case: an end before the chosen start is
                                    // rejected with the same toast, and an equal day is allowed.
                                    if (isDate2Bigger(startime.getText().toString(), ecdate)) {
                                        endTime = ecdate;
                                        ((TextView) v).setText(endTime);
                                        mSearchParam.date_type_max = endTime;
                                    } else {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    endTime = ecdate;
                                    ((TextView) v).setText(endTime);
                                    mSearchParam.date_type_max = endTime;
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
                .setMinMillseconds(mCalendar.getTimeInMillis())
                .setMaxMillseconds(mCalendar1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");

    }


    @Override
    public void onRefresh() {
        // Offline, the no-network image becomes the pull target so the user can pull on it to
        // retry, and the spinner is stopped.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }

        // Pull-to-refresh always restarts from the first page.
        this.curPager = 1;

        getBargainList(1);
    }

    /**
     * 获取新房成交列表的接口数据
     */
    private void getBargainList(final int pager) {
        // Second network check covers the calls from scrollBottomState, which reaches this method
        // without going through onRefresh.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }

        newHouseRequest.getChengjiaoList(pager, mSearchParam, ChengjiaoListEntity.class, new OkHttpCallback<ChengjiaoListEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Only the newest page request rolls the counter back, so the next bottom scroll
                // asks for the same page again; for example, page 3 failing sets curPager back to
                // 2, and the next scroll requests 3.
                if (pager > 1 && pager == curPager) {
                    curPager -= 1;
                }
                String mesg;
                mesg = e.getMessage();
                // The network-unavailable message is shown as is; any other failure text is
                // replaced by a generic message.
                if ("网络不可用,请检查网络".equals(mesg)) {
                    mesg = e.getMessage();
                } else {
                    mesg = "获取数据失败";
                }
                AlertToast(mesg);
            }

            @Override
            public void onResponse(HttpResponse<ChengjiaoListEntity> result) {
                swipeRefreshLayout.refreshFinish();
                if (result.response.code() == 200) {
                    // A first-page response drops all earlier rows and resets the footer before
                    // the new rows are added.
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    chengjiaoListEntity = result.result;
                    if (result.result.data != null) {
                        mCurList.addAll(result.result.data);
                    }

                    // When no rows are loaded at all, the empty image is shown and becomes the
                    // pull target, and the method returns before the adapter or footer are
                    // touched.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                        return;
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }

                    // The adapter is made once and later fed the same list object again to redraw
                    // it.
                    if (mCurAdapter == null) {
                        mCurAdapter = new CjListAdapter(mContext, mCurList);
                        listview.setAdapter(mCurAdapter);
                    } else {
                        mCurAdapter.setDataSource(mCurList);
                    }

                    swipeRefreshLayout.setRefreshView(listview);
                    // A page with no rows marks the footer finished; any non-empty page, however
                    // short, resets it, so the end is detected only by a following empty page.
                    if (result.result.data == null || result.result.data.size() == 0) {
                        listview.setFinishFooter();
                    } else {
                        listview.setResetFooter();
                    }

                } else {
                    // On a non-200 answer the message carried in the response body is shown.
                    listview.removefooterView();
                    AlertToast(result.result.message);
                }
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        // The detail screen is opened with request code 0; onActivityResult refreshes the list
        // when it returns result code 1.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ChengjiaoDetailActivity.class);
                intent.putExtra("id", ((ChengjiaoListEntity.Data) mCurAdapter.getItem(position)).id);
                startActivityForResult(intent, 0);
            }
        });
        // 搜索
        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with the current keyword; its result comes back under
                // code 77 as "word".
                Intent attr = new Intent(mContext, DhzjSearchActivity.class);
                attr.putExtra("type", "成交搜索");
                attr.putExtra("name", mSearchParam.community_no);
                startActivityForResult(attr, 77);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen uses request code 16; a result code of 1 triggers a refresh.
                Intent intent = new Intent(mContext, AddChengjiaoActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 16);
            }
        });

        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while the tab at position 0 is current are ignored; otherwise provinces
                // are fetched once, the first time the list is missing or empty.
                if (mFilterMenu.getCurrentTabPosition() == 0) {
                    return;
                }
                if (proviceList == null || proviceList.size() == 0) {
                    getProvince();
                }
            }
        }, 0);


        listp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The leading "不限" province has a null id, so tapping it only highlights it and
                // loads no cities.
                nhProvinceAdapter.updateUI(position);
                ProvinceEntity.Data data = (ProvinceEntity.Data) nhProvinceAdapter.getItem(position);
                if (!TextUtils.isEmpty(data.id)) {
                    getCity(data.id);
                }
            }
        });

        listc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nhCityAdapter.updateUI(position);

            }
        });
    }

    /**
     * Loads the cities of one province into citys and binds a new adapter, which clears any city
     * highlight; failures and non-200 answers leave the old list.
     */
    private void getCity(String id) {
        commonRequest.getCity1(id, CityEntity.class, new OkHttpCallback<CityEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<CityEntity> result) throws IOException {
                if (result.response.code() == 200) {
                    citys.clear();
                    citys.addAll(result.result.data);
                    nhCityAdapter = new NhCityAdapter(mContext, citys);
                    listc.setAdapter(nhCityAdapter);
                }
            }
        });
    }

    /**
     * Builds the province list with a leading "不限" entry whose id is null, then the server's
     * provinces, and binds a new adapter; failures are ignored.
     */
    private void getProvince() {
        commonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<ProvinceEntity> result) throws IOException {
                if (result.response.code() == 200) {
                    provinceEntity = result.result;
                    if (proviceList == null) {
                        proviceList = new ArrayList<>();
                    } else {
                        proviceList.clear();
                    }
                    ProvinceEntity.Data cc = new ProvinceEntity.Data();
                    cc.name = "不限";
                    cc.id = null;
                    proviceList.add(cc);
                    proviceList.addAll(provinceEntity.data);

                    nhProvinceAdapter = new NhProvinceAdapter(mContext, proviceList);
                    listp.setAdapter(nhProvinceAdapter);
                }
            }
        });
    }


    /**
     * Activity-level item listener: routes by the ListView or grid id, toggling the status adapter
     * for bargaincheckList and the single-choice adapter for gv_only.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);
                break;
        }
    }

    /**
     * Each known trigger id opens the value-pair dialog on its option list, only when that list
     * has entries; an empty list makes the click do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        // Runs once: the first focus gain posts a refresh 50 ms later and clears mRefreshed at
        // once, so focus returning from other screens does not refresh again.
        if (hasFocus && mRefreshed) {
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


    /**
     * Closes the keyboard and hides the community panel if it exists.
     */
    private void hideCommunityWindow() {
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }


    /**
     * Row adapter for deals: every text field falls back to "暂无" when empty, and rows are recycled
     * through a ViewHolder bound by xUtils injection.
     */
    class CjListAdapter extends BaseListAdapter<ChengjiaoListEntity.Data> {

        private Drawable checkedDrawable;

        private boolean isSure = true;

        public CjListAdapter(Context context, List<ChengjiaoListEntity.Data> datas) {
            super(context, datas);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row inflates the layout and binds its holder once; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhchengjiao_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ChengjiaoListEntity.Data item = mDatas.get(position);

            if (!TextUtils.isEmpty(item.community)) {
                viewHolder.community.setText(item.community);
            } else {
                viewHolder.community.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.status)) {
                viewHolder.status.setText(item.status);
            } else {
                viewHolder.status.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.agreement_no)) {
                viewHolder.htbh.setText(item.agreement_no);
            } else {
                viewHolder.htbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.type)) {
                viewHolder.jylx.setText(item.type);
            } else {
                viewHolder.jylx.setText("暂无");
            }

            if (!TextUtils.isEmpty(item.room)) {
                viewHolder.cjfh.setText(item.room);
            } else {
                viewHolder.cjfh.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.price)) {
                // Price is shown as the raw string from the server with the currency unit
                // appended.
                viewHolder.cjje.setText(item.price + "元");
            } else {
                viewHolder.cjje.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.client_uuid)) {
                viewHolder.kybh.setText(item.client_uuid);
            } else {
                viewHolder.kybh.setText("暂无");
            }
            if (!TextUtils.isEmpty(item.client_name)) {
                viewHolder.khxm.setText(item.client_name);
            } else {
                viewHolder.khxm.setText("暂无");

            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent)) {
                viewHolder.qyr.setText("签约人：" + mDatas.get(position).agent);
            } else {
                viewHolder.qyr.setText("签约人：" + "暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).fixtured_at)) {
                // The signing date is passed through initDateTime before being shown after its
                // label.
                viewHolder.qyrq.setText("签约日期：" + initDateTime(mDatas.get(position).fixtured_at));
            } else {
                viewHolder.qyrq.setText("签约日期：" + "暂无");
            }


            return convertView;

        }

        /**
         * Deal rows keep no selection, so this required override does nothing.
         */
        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.community)
            TextView community;
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.htbh)
            TextView htbh;
            @ViewInject(R.id.jylx)
            TextView jylx;
            @ViewInject(R.id.cjfh)
            TextView cjfh;
            @ViewInject(R.id.cjje)
            TextView cjje;
            @ViewInject(R.id.kybh)
            TextView kybh;
            @ViewInject(R.id.khxm)
            TextView khxm;
            @ViewInject(R.id.qyr)
            TextView qyr;
            @ViewInject(R.id.qyrq)
            TextView qyrq;

        }
    }

    /**
     * Shows the shared value-pair dialog for the given options; the trigger view is handed over
     * with the data, so onSelect, registered in registerEvents, knows which field the choice
     * belongs to. Nothing happens before the dialog is created in init.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> options, View v) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, v);
    }


    /**
     * Returns true when the first yyyy-MM-dd date is on or before the second, so equal dates count
     * as true despite the name. Parse errors are printed and not rethrown.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;

        }
        return isBigger;
    }

    /**
     * Same rule as isDate2Bigger for HH:mm times: true when the first time is earlier than or
     * equal to the second.
     */
    public static boolean isTime2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;

        }
        return isBigger;
    }


    /**
     * Reverses a slash-separated org path. With more than two parts only the last two are kept,
     * last first: "A/B/C/D" gives "D/C". With two parts both are reversed, "A/B" gives "B/A". A
     * name without a slash is returned unchanged.
     */
    private String initOrgName(String full_name) {
        if (full_name.contains("/")) {
            String[] s = full_name.split("/");
            if (s.length > 2) {

                int leng = s.length - 1;
                int levels = 0;
                String org_name = "";
                for (int j = leng; j >= 0; j--) {
                    levels += 1;
                    if (levels == 2) {
                        org_name += s[j];
                        break;
                    } else {
                        org_name += s[j] + "/";
                    }
                }
                return org_name;
            } else {
                String org_name = "";
                for (int j = s.length - 1; j >= 0; j--) {
                    if (j == 0) {
                        org_name += s[j];
                    } else {
                        org_name += s[j] + "/";
                    }
                }
                return org_name;
            }
        } else {
            return full_name;
        }
    }

    /**
     * 返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is the detail screen; a result code of 1 reloads the list.
        if (requestCode == 0) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }

        if (requestCode == RESULT_FOR_ORG) {
            // A department pick appends its id to orgIdForAgent, filters by that org, and clears
            // the agent filter and label, because the old agent may not belong to the new org.
            if (data != null) {
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mSearchParam.search_org_id = data.getStringExtra("org_id");
                mSearchParam.search_agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText((String) null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // An agent pick sets both the org and the agent filter and shows both names.
                mSearchParam.search_org_id = data.getStringExtra("org_id");
                mSearchParam.search_agent_id = data.getStringExtra("id");
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 77) {
            // The keyword from the search screen filters community_no, appears in the search bar
            // and reloads at once, unlike the more-panel choices, which wait for confirm.
            if (resultCode == 1) {
                mSearchParam.community_no = data.getStringExtra("word");
                searchqd.setText(mSearchParam.community_no);
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 16) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    /**
     * 选项选择监听，处理选择事件
     */
    @Override
    public void onSelect(List<BaseObject> dataList, View triggerView, int which) {
        // Shows the first chosen item's name on the tapped TextView, except for the title-bar
        // button, then copies the choice into the query field tied to that view.
        if (triggerView.getId() != R.id.right && triggerView instanceof TextView) {
            TextView textView = (TextView) triggerView;
            textView.setText(dataList.get(0).name);
        }

        switch (triggerView.getId()) {
            case R.id.agenttype:
                // Role and date type send the option's alias, while payment method sends the
                // visible name, since those options carry no alias.
                mSearchParam.agent_type = dataList.get(0).alias;
                break;
            case R.id.datetype:
                mSearchParam.date_type = dataList.get(0).alias;
                break;
            case R.id.fkfs:
                mSearchParam.payment_method = dataList.get(0).name;
                break;
        }
    }

    @Override
    public void scrollBottomState() {
        // Offline, the no-network image replaces the list as the pull target and no page is
        // requested.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        // An empty last page means nothing more to load; otherwise the page number is raised
        // before the request, and getBargainList rolls it back if that request fails.
        if (chengjiaoListEntity.data == null || chengjiaoListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            this.curPager += 1;
            listview.setResetFooter();
            getBargainList(curPager);
        }
    }

    /**
     * Required by DropDownMenuBargain.onTabClickListener; nothing is done here.
     */
    @Override
    public void onTabListener() {

    }


    /**
     * Multi-choice adapter for the status and agency panels, where "不限" excludes every other
     * choice. Selections are held as objects but compared by name, so two options with the same
     * name act as one.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * Returns the item at mPosition, or null while mPosition is negative or the list is empty.
         */
        public BaseObject getSelectedObject() {
            BaseObject result = null;
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                result = mDatas.get(mPosition);
            }
            return result;
        }


        /**
         * Builds a new list of the selected names on each call; confirm handlers and getView use
         * it for membership checks.
         */
        private List<String> getSelectedName() {
            List<String> result = new ArrayList<String>();
            for (BaseObject co : mSelectedOptions) {
                result.add(co.name);
            }
            return result;
        }

        /**
         * Returns the adapter's own list, not a copy; the status confirm copies it into
         * selectOpitons_shenhe.
         */
        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }


        /**
         * Copies the given items into the adapter's own list, so the caller may clear its list
         * later without touching this selection.
         */
        private void setmSelectedOptions(List<BaseObject> options) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(options);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored, and -1 clears every choice.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject option = mDatas.get(position);
                // Choosing "不限" replaces the whole selection with it. Choosing another option
                // first drops "不限", then toggles that option: from [不限], tapping A gives [A],
                // tapping A again gives [], tapping B then C gives [B, C], and tapping 不限 gives
                // [不限].
                if ("不限".contains(option.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(option);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(option.name)) {
                        mSelectedOptions.add(option);
                    } else {
                        mSelectedOptions.remove(option);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // New data invalidates the stored position; the ticked options in mSelectedOptions are
            // kept.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ChengjiaoListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject value = mDatas.get(position);
            // A row is ticked and coloured when its name is among the selected names.
            if (getSelectedName().contains(value.name)) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            viewHolder.tv_name.setText(value.name);

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Single-choice adapter: the highlighted row is tracked only by its position, and there is no
     * "不限" rule.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            BaseObject result = null;
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                result = mDatas.get(mPosition);
            }
            return result;
        }


        @Override
        public void updateUI(int position) {
            // The position is stored without a bounds check; -1 removes the highlight, and a value
            // past the end matches no row.
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // Replacing the data clears the highlight, since the old position may point at a
            // different item.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ChengjiaoListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject value = mDatas.get(position);
            viewHolder.tv_name.setText(value.name);
            // Only the row at the stored position is coloured and ticked; every other row gets the
            // normal colour and a hidden tick.
            if (position == mPosition) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

}
