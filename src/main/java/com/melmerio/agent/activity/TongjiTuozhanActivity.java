/*
 * Shows an expansion statistics screen: a list of per-department or per-agent score rows under a
 * header with four summed totals and a filter bar. init wires the request helpers, header and
 * filter panels, then calls refresh. The first refresh loads the org permission, which sets
 * visibility and the default org or agent, then calls getSetting and getHcStatical; later
 * refreshes call getHcStatical directly. The filter handlers, the date picker and the department
 * and agent pickers all write into the shared hcStaticParam, and a query goes out only through
 * refresh, which runs at start, on confirm and on a department type pick. getHcStatical pads short
 * results with placeholder rows whose index field tells HcStaticalListAdapter how to draw them,
 * and sourceDoingPermission must be loaded first because getSetting and getHcStatical read it
 * without a null check.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter1;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BargainSearchParamer;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.HcStaticParam;
import com.melmerio.agent.entity.HcStaticalEntity;
import com.melmerio.agent.entity.JifenEntity;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.StaticalSetting;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.ManagementRequst;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Most controls share one onClick, one onItemClick and one onSelect, each branching on the id of
 * the view or list that fired, so a new control needs a case in the matching switch.
 */
public class TongjiTuozhanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener {
    /**
     * init adds the header inflated from tongji_header, so list position 0 is the header and
     * position 1 is the first statistics row; the smooth scroll calls target position 1 for that
     * reason.
     */
    @ViewInject(R.id.tongjilist)
    private MyPullUpListView tongjilist;
    /**
     * Set when a date is picked in showTimePicker, but the query takes the text of mStartTime and
     * mEndTime in getSearchInfo, not these fields.
     */
    private String starTime, endTime;
    /**
     * The scroll listener compares this view's on-screen top with the status bar plus title height
     * to decide whether llReplace is shown.
     */
    @ViewInject(R.id.lltab)
    private LinearLayout llTab;
    /**
     * Dim layer shown together with the filter panels; tapping it runs closeMenu.
     */
    @ViewInject(R.id.vmask)
    private View vmask;
    private int totalPager;
    // 日期筛选
    private TextView mStartTime, mEndTime;
    // 机构
    private TextView mOrgView;
    private LinearLayout department;
    // 代理人
    private TextView mAgentView;
    private TextView shenhe_submit;
    private TextView submit;

    private static final int USER_ROLE_AGENT = 1; //经纪人
    private static final int USER_ROLE_GROUP = 2; //组长
    private static final int USER_ROLE_STORE = 3; //门店经理
    private static final int USER_ROLE_AREA = 4;  //区域经理
    private static final int USER_ROLE_SUPER_AREA = 5;  //超级区域
    private static final int USER_ROLE_MANAGER = 6;  //管理员

    /**
     * Request codes for the department and agent pickers, matched in onActivityResult.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;

    private String[] mFilterHeader = {"交易类型", "部门类型", "更多"};
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private List<BaseObject> mDepartmentTypelist = new ArrayList<>();
    /**
     * Filled by getSetting from the server's search_data, with key as name and id as alias; it is
     * empty until that call succeeds, so the way grid has nothing to show before then.
     */
    private List<BaseObject> mWaylist = new ArrayList<>();
    /**
     * Position and grade options from getSetting, each starting with a "不限" entry whose alias is
     * null; onSelect turns that entry into an empty id list, which getSearchInfo sends as null.
     */
    private List<BaseObject> mZhiwulist = new ArrayList<>();
    private List<BaseObject> mZhijilist = new ArrayList<>();
    /**
     * Plain strings for the work status grid; getSearchInfo sends the picked text as agent_status,
     * except "不限", which becomes an empty string.
     */
    private List<String> mWorkStatuslist = new ArrayList<>();
    private List<BaseObject> mBargainTransferType = new ArrayList<>();
    /**
     * Backs panel 0; its getSelect value is written into hcStaticParam.department_type on each
     * pick.
     */
    private TimeFilterStatusAdapter mDepartmentTypeAdapter;
    private int curPager = 1;
    // 判断是否是第一加载页面
    private boolean isFirst = true;
    /**
     * Rows handed to mCurAdapter; after getHcStatical it holds the server rows plus any
     * placeholder rows, which are told apart by their index field.
     */
    private List<HcStaticalEntity.Data> mCurList = new ArrayList<>();
    private HcStaticalListAdapter mCurAdapter;
    private UserInfo userInfo;
    private Boolean isTab = false;

    private boolean isReset = false;
    private List<BaseObject> selectOpitons = new ArrayList<BaseObject>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<BaseObject>();
    private NoScrollGridView mStatusGrid;
    OptionSingleListAdapter mWorkStatusListAdapter;
    OptionSingleListAdapter1 mWayListAdapter;
    private NoScrollGridView mWayGrid;
    private ListView mDepartmentTypeListView;
    private ListView mBargainTypeListView;
    private View view_blank;
    private View view_blank1;
    private View view_blank2;

    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    private TextView bargainType;
    private TextView bargainDateType;
    private TextView bargainNamePhoneType;
    private TextView txtJieYong;
    @ViewInject(R.id.ll_jylx1)
    private LinearLayout ll_jylx1;
    private int communityId = -1;
    private String backArea = "";
    private String backPerson = "";
    private BargainOptions mCommonOptionss;
    private ObjectMutiListAdapter mStatusTypeAdapter;
    private PopupWindow mSearchWindow;
    private ValuePairSelectorDialog mSelectorDialog;
    private BarginRequest bargainRequest;
    private BargainSearchParamer mSearchParam;
    private ClearEditText edBargainNamePhone;
    private ClearEditText edHouse;
    private ClearEditText etBargainCode;
    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    /**
     * Measured in initHeight; it is 0 until the first pre-draw, and until then the llReplace
     * threshold is the status bar height alone.
     */
    private int titleHeight;
    private CommunitySearchAdapter mCommunityAdapter;
    private int mRole;
    private boolean mRefreshed = true;
    private TextView bargainArea;
    private boolean isSommunityWindow = false;
    private ManagementRequst managementRequst;
    /**
     * Query sent by getHcStatical; written by the filter handlers, the picker results and the
     * permission defaults, and restored by resetSeachInfo.
     */
    private HcStaticParam hcStaticParam;
    @ViewInject(R.id.ll_jylx)
    private LinearLayout ll_jylx;
    private ObjectSingleListAdapter mTransferAdapter;
    private TextView spaceText;
    private TextView bargainCodeType;
    private DictionaryRequest mDictionaryRequest;
    @ViewInject(R.id.report)
    private ImageView report;
    private TextView txt_yidong;

    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.num1)
    private TextView num1;
    @ViewInject(R.id.num2)
    private TextView num2;
    @ViewInject(R.id.num3)
    private TextView num3;
    @ViewInject(R.id.num4)
    private TextView num4;
    /**
     * Default date range from setData, reused by resetSeachInfo to restore the dates.
     */
    private String first, last;
    @ViewInject(R.id.more)
    private TextView txtmore;
    @ViewInject(R.id.more1)
    private TextView txtmore1;
    @ViewInject(R.id.txtbmlx)
    private TextView txtbmlx;
    @ViewInject(R.id.txtbmlx1)
    private TextView txtbmlx1;
    @ViewInject(R.id.txtjylx)
    private TextView txtjylx;

    private String mSelectOrgId = "";

    private String mSelectOrgX = "";
    private GridLayout gridLayout;
    /**
     * Org ids offered to the agent picker. It starts as the same list object as defaultOrgId,
     * becomes the picked org's single-id list after a department pick, and goes back to
     * defaultOrgId on reset.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Null until GetOrgPermission succeeds; getHcStatical and getSetting read its flags directly
     * and are only called after it is set.
     */
    private OrgPermission.SourceDoingPermission sourceDoingPermission;
    /**
     * org_ids from view_org; resetSeachInfo puts it back into hcStaticParam.org_id and
     * orgIdForAgent.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    private SettingNetRequest settingNetRequest;
    private ArrayList<String> defaultOrgIds = new ArrayList<>();
    private String location;
    /**
     * Made visible or invisible by the scroll listener depending on where llTab sits relative to
     * the title.
     */
    @ViewInject(R.id.ll_replace)
    private LinearLayout llReplace;
    /**
     * Scoring dialog opened from the report icon; dissmissPopWindow sets it to null so
     * showjifenprogress builds a fresh one next time.
     */
    private PopupWindow popWindow = null;
    private List<BaseObject> jifenObject = new ArrayList<>();
    private ListView jifenListView;
    private JifenEntity jifenEntity;
    private int tracesize = -1;
    private JifenAdapter jifenAdapter;
    /**
     * Panel views in a fixed order: index 0 is the department type list and index 1 is the "more"
     * panel. initFilter adds them to popupMenuViews at the same indexes, and bmlx, more and
     * current_tab_position all rely on that order.
     */
    private List<View> popList = new ArrayList<>();
    /**
     * -1 when no panel is open, 0 when the department type panel is open, 1 when the "more" panel
     * is open.
     */
    private int current_tab_position = -1;

    /**
     * Holds the two filter panels as children 0 and 1; the container is hidden while no panel is
     * open.
     */
    @ViewInject(R.id.frameviews)
    private FrameLayout popupMenuViews;
    @ViewInject(R.id.ll_bmlx1)
    private LinearLayout ll_bmlx1;
    @ViewInject(R.id.ll_more1)
    private LinearLayout ll_more1;
    private View v_line;

    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainDateType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private int statusBarHeight;
    @ViewInject(R.id.lineh)
    private LinearLayout lineh;
    @ViewInject(R.id.staus_title)
    private View statusTitile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_list1);
    }

    /**
     * Builds the request helpers, reads the saved user and location, attaches the header, builds
     * the filters and starts the first load; the order of initData, initFilter and refresh matters
     * because each step uses what the previous one filled.
     */
    @Override
    public void init() {
        super.init();
        report.setVisibility(View.VISIBLE);
        report.setOnClickListener(this);
        report.setImageResource(R.mipmap.help);
        hcStaticParam = new HcStaticParam();
        // Sent with every statistics request; it pairs with the expand_doing_permission block read
        // in GetOrgPermission.
        hcStaticParam.type = "expand_doing";
        managementRequst = new ManagementRequst(mContext);

        settingNetRequest = new SettingNetRequest(this.mContext);

        bargainRequest = new BarginRequest(this.mContext);

        mDictionaryRequest = new DictionaryRequest(this.mContext);

        mSelectorDialog = new ValuePairSelectorDialog(this.mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("拓展统计");
        mSearchParam = new BargainSearchParamer();
        View view = View.inflate(this, R.layout.tongji_header, null);
        // Runs xUtils injection against the header view so this activity's @ViewInject fields
        // whose ids sit in tongji_header are bound to it.
        x.view().inject(this, view);
        tongjilist.addHeaderView(view);
        // initData fills the option lists before initFilter builds adapters over them.
        initData();
        ll_jylx1.setVisibility(View.GONE);
        ll_jylx.setVisibility(View.GONE);
        initFilter();
        tongjilist.initBottomView();
        // mCurAdapter is still null at this point; getHcStatical creates it and sets it on the
        // list when the first result arrives.
        tongjilist.setAdapter(mCurAdapter);
        // The first refresh goes through GetOrgPermission because isFirst is still true.
        refresh();
    }


    /**
     * Loads the scoring rules for the help dialog opened from the report icon. On HTTP 200 it
     * joins each of the four string lists into one text, stores the four results as rows of
     * jifenObject and shows the dialog; any other code, or a failure, only hides the progress
     * dialog.
     */
    private void getJifenSetting() {
        showProgressDialog();
        settingNetRequest.getJifenSetting(JifenEntity.class, new OkHttpCallback<JifenEntity>() {
            @Override
            public void onResponse(HttpResponse<JifenEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    jifenEntity = response.result;
                    jifenObject.clear();
                    String fangyuan = "";
                    // The pieces are joined with no separator, so ["A", "B"] becomes "AB".
                    for (String s : jifenEntity.房源积分) {
                        fangyuan = fangyuan + s;
                    }
                    String keyuan = "";
                    for (String s : jifenEntity.客源积分) {
                        keyuan = keyuan + s;
                    }
                    String tuozhan = "";
                    for (String s : jifenEntity.拓展积分) {
                        tuozhan = tuozhan + s;

                    }
                    String xinfang = "";
                    for (String s : jifenEntity.新房积分) {
                        xinfang = xinfang + s;

                    }


                    // alias carries the joined text, which JifenAdapter shows in the data column
                    // next to the name.
                    BaseObject fangyuandata = new BaseObject(1, "房源积分", fangyuan);
                    BaseObject keyuandata = new BaseObject(2, "客源积分", keyuan);
                    BaseObject tuozhandata = new BaseObject(2, "拓展积分", tuozhan);
                    BaseObject xinfangdata = new BaseObject(2, "新房积分", xinfang);

                    jifenObject.add(fangyuandata);
                    jifenObject.add(keyuandata);
                    jifenObject.add(tuozhandata);
                    jifenObject.add(xinfangdata);

                    showjifenprogress();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * popWindow is dismissed if it was showing and is always cleared. showjifenprogress builds a
     * new window whenever none is showing.
     */
    private void dissmissPopWindow() {
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        popWindow = null;
    }

    /**
     * Builds the dialog only when none is showing, so a second tap while it is open does nothing.
     * Both blank areas and the confirm button are wired to dissmissPopWindow.
     */
    private void showjifenprogress() {
        if (popWindow == null || !popWindow.isShowing()) {
            dissmissPopWindow();
            View layout = View.inflate(this, R.layout.progress_jifen_dialog, null);
            jifenListView = layout.findViewById(R.id.listjifen);
            view_blank1 = layout.findViewById(R.id.view_blank);
            view_blank2 = layout.findViewById(R.id.view_blank1);
            jifenAdapter = new JifenAdapter(this, jifenObject);
            jifenListView.setAdapter(jifenAdapter);
            TextView queding = layout.findViewById(R.id.queding);
            view_blank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissPopWindow();
                }
            });//点击外边区域隐藏popupwindow
            view_blank2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissPopWindow();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissPopWindow();
                }
            });
            // Full-window popup with a transparent background. It is focusable so it takes key and
            // touch input, and clipping is disabled so it can cover the whole decor view.
            popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            popWindow.setClippingEnabled(false);
            popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Name and value rows for the scoring dialog. mPosition records a selection through updateUI
     * and is reset by setDataSource, but getView draws every row the same way.
     */
    public class JifenAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public JifenAdapter(Context ctx, List<BaseObject> datas) {
            super(ctx, datas);
        }


        /**
         * Returns null while nothing is selected or the list is empty.
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            mPosition = -1;
            super.setDataSource(datas);
        }

        /**
         * Reuses convertView through a ViewHolder tag; name goes in the name field and alias in
         * the data field.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiTuozhanActivity.this).inflate(R.layout.item_jifen, parent, false);
                holder.tv_name = (TextView) view.findViewById(R.id.name);
                holder.tv_data = (TextView) view.findViewById(R.id.data);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            holder.tv_data.setText(mDatas.get(position).alias);
            return view;
        }

        class ViewHolder {
            TextView tv_name, tv_data;
        }
    }

    /**
     * Hard-coded options, each BaseObject holding a display name and an alias. The department
     * entries carry "all", "salesman" and "function", and hcStaticParam.department_type starts at
     * "all" to match entry 0, which initFilter preselects.
     */
    private void initData() {
        mSaleTypelist.clear();
        BaseObject all = new BaseObject(1, "不限", "all");
        BaseObject sale = new BaseObject(2, "买卖", "sale");
        BaseObject lease = new BaseObject(3, "租赁", "lease");
        mSaleTypelist.add(all);
        mSaleTypelist.add(sale);
        mSaleTypelist.add(lease);

        mDepartmentTypelist.clear();
        BaseObject d_all = new BaseObject(1, "不限", "all");
        BaseObject d_sale = new BaseObject(2, "业务部门", "salesman");
        BaseObject d_lease = new BaseObject(3, "职能部门", "function");
        mDepartmentTypelist.add(d_all);
        mDepartmentTypelist.add(d_sale);
        mDepartmentTypelist.add(d_lease);

        mWorkStatuslist.clear();
        mWorkStatuslist.add("不限");
        mWorkStatuslist.add("在职");
        mWorkStatuslist.add("离职");
    }

    /**
     * Fetches the options for the "more" panel and appends them: ways to mWaylist, then positions
     * and grades, each after a "不限" entry. A failure is ignored and the lists stay as they were.
     * Only GetOrgPermission calls it, after sourceDoingPermission is set, because the way branch
     * reads it.
     */
    private void getSetting() {

        settingNetRequest.getStaticalSetting(StaticalSetting.class, new OkHttpCallback<StaticalSetting>() {
            @Override
            public void onResponse(HttpResponse<StaticalSetting> response) throws IOException {
                if (response.response.code() == 200) {
                    for (StaticalSetting.SearchData way : response.result.search_data) {
                        BaseObject bWay = new BaseObject(1, way.key, way.id);
                        mWaylist.add(bWay);
                    }
                    // Outside agent_position mode a new way adapter is built over the now filled
                    // list and its first entry is preselected; in agent mode the adapter made in
                    // initFilter is kept.
                    if (!sourceDoingPermission.list.agent_position) {
                        mWayListAdapter = new OptionSingleListAdapter1(TongjiTuozhanActivity.this, mWaylist);
                        mWayGrid.setAdapter(mWayListAdapter);
                        mWayListAdapter.updateUI1(0);
                    }
                    BaseObject zhiwu41 = new BaseObject(1, "不限", null);
                    mZhiwulist.add(zhiwu41);
                    for (StaticalSetting.Position zhiwu : response.result.positions) {
                        BaseObject as;
                        as = new BaseObject(1, zhiwu.key, zhiwu.id);
                        mZhiwulist.add(as);
                    }

                    BaseObject zhiji = new BaseObject(1, "不限", null);
                    mZhijilist.add(zhiji);
                    for (StaticalSetting.Grade zj : response.result.grades) {
                        BaseObject as;
                        as = new BaseObject(1, zj.key, zj.id);
                        mZhijilist.add(as);
                    }


                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * Builds the two filter panels and adds them to popupMenuViews. Panel 0 is the department type
     * list; panel 1 holds the date range, the org and agent pickers, the way and work status grids
     * and the confirm and reset buttons. It ends by setting the default query values that match
     * the preselected entries.
     */
    private void initFilter() {
        View v = LayoutInflater.from(this).inflate(R.layout.department_type_layout, null);
        mDepartmentTypeListView = (ListView) v.findViewById(R.id.departmenttypeList);
        mDepartmentTypeListView.setOnItemClickListener(this);
        mDepartmentTypeAdapter = new TimeFilterStatusAdapter(mContext, mDepartmentTypelist);
        mDepartmentTypeListView.setAdapter(mDepartmentTypeAdapter);
        mDepartmentTypeAdapter.updateUI(0);

        View view = LayoutInflater.from(this).inflate(R.layout.houseclientstatical_more_layout, null);
        v_line = view.findViewById(R.id.v_line);
        LinearLayout linez = view.findViewById(R.id.linezw);
        LinearLayout linezj = view.findViewById(R.id.linezj);
        // The position and grade rows of the shared layout are hidden on this screen.
        linez.setVisibility(View.GONE);
        linezj.setVisibility(View.GONE);

        mStartTime = (TextView) view.findViewById(R.id.txt_date_start);
        mEndTime = (TextView) view.findViewById(R.id.txt_date_end);
        mOrgView = (TextView) view.findViewById(R.id.txt_sub_area);
        mAgentView = (TextView) view.findViewById(R.id.txt_agent);
        mWayGrid = view.findViewById(R.id.gv_type);
        mWayGrid.setOnItemClickListener(this);
        // Wraps mWaylist while it is still empty; getSetting fills it later.
        mWayListAdapter = new OptionSingleListAdapter1(this, mWaylist);
        mWayGrid.setAdapter(mWayListAdapter);

        mStatusGrid = view.findViewById(R.id.gv_status);
        mStatusGrid.setOnItemClickListener(this);
        mWorkStatusListAdapter = new OptionSingleListAdapter(this, mWorkStatuslist);
        mStatusGrid.setAdapter(mWorkStatusListAdapter);
        // The first status entry ("不限") is preselected, and agent_status is set to the empty
        // string that entry stands for.
        mWorkStatusListAdapter.updateUI1(0);
        hcStaticParam.agent_status = "";
        TextView mConfirmButton = (TextView) view.findViewById(R.id.txt_confirm);
        TextView mResetButton = (TextView) view.findViewById(R.id.txt_reset);
        mConfirmButton.setOnClickListener(this);
        mResetButton.setOnClickListener(this);

        department = (LinearLayout) view.findViewById(R.id.layout_department);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);

        // setData must run before the two texts are set, since it computes first and last.
        setData();
        mStartTime.setText(first);
        mEndTime.setText(last);
        popList.add(v);
        popList.add(view);
        // Adding each panel at index i keeps its child index in popupMenuViews equal to its index
        // in popList.
        for (int i = 0; i < popList.size(); i++) {
            View view1 = popList.get(i);
            view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(view1, i);
        }

        // Defaults matching the preselected entries: any category, any department type, status "0"
        // and no way filter.
        hcStaticParam.category = "all";
        hcStaticParam.department_type = "all";
        hcStaticParam.status = "0";
        hcStaticParam.way = "";
    }

    /**
     * Computes the default range: first is day 1 of the current month and last is today, both as
     * yyyy-MM-dd, and copies them into hcStaticParam. On the 17th, for example, the range runs
     * from the 1st to the 17th of the same month.
     */
    private void setData() {
        SimpleDateFormat dft;
        dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.MONTH, 0);
        lastDate.set(Calendar.DATE, 1);
        first = dft.format(lastDate.getTime());
        Calendar nowDate1 = Calendar.getInstance();
        last = dft.format(nowDate1.getTime());

        hcStaticParam.start_at = "" + first;
        hcStaticParam.end_at = "" + last;
        mSearchParam.is_commission = false;
    }

    /**
     * 刷新条目的状态
     */
    public void refresh() {
        // getHcStatical is always asked for page 1; curPager is only reset here.
        curPager = 1;
        // If an earlier permission call failed, isFirst is still true and this path retries it.
        if (isFirst) {
            GetOrgPermission();
        } else {
            getHcStatical(1);
        }
    }

    /**
     * Loads the expand_doing permission block. Only when the response is 200 and every level down
     * to expand_doing_permission is non-null does it store the permission, set which org and agent
     * controls are visible and tappable, choose the default org or agent for the query, and start
     * getSetting and getHcStatical; otherwise nothing changes.
     */
    private void GetOrgPermission() {
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200 && response.result != null &&
                        response.result.orgPermission != null && response.result.orgPermission.expand_doing_permission != null) {
                    // Set before the statistics call returns, so the scroll in getHcStatical's
                    // !isFirst branch also runs on the first load.
                    isFirst = false;
                    sourceDoingPermission = response.result.orgPermission.expand_doing_permission;
                    mOrgView.setVisibility(sourceDoingPermission.list.view_department ? View.VISIBLE : View.GONE);
                    v_line.setVisibility(sourceDoingPermission.list.view_department ? View.VISIBLE : View.GONE);
                    mAgentView.setVisibility(sourceDoingPermission.list.view_agent ? View.VISIBLE : View.GONE);
                    // The department block is hidden only when neither the org row nor the agent
                    // row may be seen.
                    if (!sourceDoingPermission.list.view_agent && !sourceDoingPermission.list.view_department) {
                        department.setVisibility(View.GONE);
                    } else {
                        department.setVisibility(View.VISIBLE);
                    }
                    // A row can be visible but not tappable: view_ flags control visibility and
                    // select_ flags control clickability.
                    mOrgView.setClickable(sourceDoingPermission.list.select_department);
                    mAgentView.setClickable(sourceDoingPermission.list.select_agent);
                    if (sourceDoingPermission.list.view_org != null) {
                        mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                        // Shows the user's own name when if_agent is set, otherwise clears the
                        // agent text.
                        mAgentView.setText(sourceDoingPermission.list.view_org.if_agent ? userInfo.getName() : null);
                        // Both fields refer to the same list object from view_org.
                        orgIdForAgent = sourceDoingPermission.list.view_org.org_ids;
                        defaultOrgId = sourceDoingPermission.list.view_org.org_ids;
                    }
                    // With agent_position the query is scoped to the user's own agent id;
                    // otherwise it is scoped to the default org ids.
                    if (sourceDoingPermission.list.agent_position) {
                        hcStaticParam.agent_id = userInfo.getId() + "";
                    } else {
                        hcStaticParam.org_id = defaultOrgId;
                    }
                    getSetting();
                    getHcStatical(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    /**
     * Posts hcStaticParam for the given page and rebuilds mCurList. No request is sent when all
     * four view and select flags are false. Otherwise the rows are replaced, short results are
     * padded so the list holds at least three rows, and the four header totals are recomputed.
     */
    private void getHcStatical(int pager) {
        if (!sourceDoingPermission.list.view_department && !sourceDoingPermission.list.view_agent &&
                !sourceDoingPermission.list.select_department && !sourceDoingPermission.list.select_agent) {
            return;
        }
        managementRequst.postHcStatical(pager, hcStaticParam, HcStaticalEntity.class, new OkHttpCallback<HcStaticalEntity>() {

            @Override
            public void onResponse(HttpResponse<HcStaticalEntity> response) throws IOException {
                LogUtil.i("devuser", "ddddddddd" + response.response.code());
                if (response.response.code() == 200) {
                    // A status_code of 1001 shows the server message and keeps the rows already on
                    // screen.
                    if (response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        mCurList.clear();

                        if (response.result.data != null) {
                            mCurList.addAll(response.result.data);
                        }
                        if (!isFirst) {
                            // Scrolls so the first row after the header sits below the top by
                            // lineh's height.
                            tongjilist.smoothScrollToPositionFromTop(1, lineh.getHeight());
                        }
                        isFirst = false;

                        // Empty result: one index 1 row (the empty marker) and two index 2 rows
                        // (label-only grids) are added, category is "", and all four totals read
                        // "暂无". So 0 rows in gives 3 rows out.
                        if (mCurList.size() == 0) {
                            HcStaticalEntity.Data d;
                            d = new HcStaticalEntity.Data();
                            d.index = 1;
                            HcStaticalEntity.Data d1 = new HcStaticalEntity.Data();
                            d1.index = 2;
                            HcStaticalEntity.Data d2 = new HcStaticalEntity.Data();
                            d2.index = 2;
                            mCurList.add(d);
                            mCurList.add(d1);
                            mCurList.add(d2);
                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext, mCurList, "");
                                tongjilist.setAdapter(mCurAdapter);
                            } else {
                                mCurAdapter.setDataSource(mCurList, "");
                            }
                            num1.setText("暂无");
                            num2.setText("暂无");
                            num3.setText("暂无");
                            num4.setText("暂无");

                        } else if (mCurList.size() > 0 && mCurList.size() < 4) {
                            // initScore runs before padding, so only server rows are summed.
                            try {
                                initScore();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Pads to four rows: 1 row becomes that row plus an index 3 row and
                            // two index 2 rows; 2 rows become those rows plus an index 3 row and
                            // an index 2 row; 3 rows get no padding.
                            if (mCurList.size() == 1) {
                                HcStaticalEntity.Data d;
                                d = new HcStaticalEntity.Data();
                                d.index = 3;
                                HcStaticalEntity.Data d1 = new HcStaticalEntity.Data();
                                d1.index = 2;
                                HcStaticalEntity.Data d2 = new HcStaticalEntity.Data();
                                d2.index = 2;
                                mCurList.add(d);
                                mCurList.add(d1);
                                mCurList.add(d2);
                            } else if (mCurList.size() == 2) {
                                HcStaticalEntity.Data d;
                                d = new HcStaticalEntity.Data();
                                d.index = 3;
                                mCurList.add(d);
                                HcStaticalEntity.Data d1 = new HcStaticalEntity.Data();
                                d1.index = 2;
                                mCurList.add(d1);
                            }

                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext, mCurList, hcStaticParam.category);
                                tongjilist.setAdapter(mCurAdapter);
                            } else {
                                mCurAdapter.setDataSource(mCurList, hcStaticParam.category);
                            }
                            // With fewer than four server rows the load-more footer is removed.
                            tongjilist.removefooterView2();

                        } else {
                            try {
                                initScore();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext, mCurList, hcStaticParam.category);
                                tongjilist.setAdapter(mCurAdapter);
                            } else {
                                mCurAdapter.setDataSource(mCurList, hcStaticParam.category);
                            }
                            // With four or more rows the footer is set up again and marked
                            // finished.
                            tongjilist.initBottomView();
                            tongjilist.setFinishFooter();
                        }
                        LogUtil.i("devuser", "isfirst=" + isFirst);
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("统计加载失败，请重试");
            }
        });
    }

    /**
     * Sums the four score strings over mCurList and writes the sums to the header. For example,
     * total_scores "1.5" and "2" give 3.5, shown as "3.5", and whole sums keep a trailing ".0". A
     * non-numeric or null score throws before any text is set, so the caller's catch leaves all
     * four totals unchanged.
     */
    private void initScore() throws Exception {
        double num_1 = 0.00, num_2 = 0.00, num_3 = 0.00, num_4 = 0.00;
        for (HcStaticalEntity.Data data : mCurList) {
            num_1 = num_1 + Double.parseDouble(data.data.total_scores);
            num_2 = num_2 + Double.parseDouble(data.data.source_scores);
            num_3 = num_3 + Double.parseDouble(data.data.client_scores);
            num_4 = num_4 + Double.parseDouble(data.data.expand_scores);
        }

        num1.setText(num_1 + "");
        num2.setText(num_2 + "");
        num3.setText(num_3 + "");
        num4.setText(num_4 + "");
    }


    /**
     * Wires the tab texts, the mask, the scroll listener and the bottom callback. txtbmlx and
     * txtmore first scroll the list to position 1 and open their panel 300 ms later through a
     * main-thread Handler; ll_bmlx1 and ll_more1 open their panel at once.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        txtbmlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongjilist.smoothScrollToPositionFromTop(1, lineh.getHeight());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bmlx();
                    }
                }, 300);
            }
        });
        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devuser", "ffff=");

                tongjilist.smoothScrollToPositionFromTop(1, lineh.getHeight());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        more();
                    }
                }, 300);
            }
        });
        vmask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        ll_bmlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bmlx();
            }
        });
        ll_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more();
            }
        });


        // Forwards scroll events to the list's own handlers, then shows llReplace once llTab's top
        // reaches the bottom of the title. Example: a 60 px status bar and a 120 px title give a
        // threshold of 180, so llTab at y 170 makes llReplace visible and llTab at y 200 makes it
        // invisible.
        tongjilist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                tongjilist.onScrollStateChanged(view, scrollState);


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                tongjilist.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Recomputed on every scroll from the window's visible display frame.
                statusBarHeight = rect.top;
                int contentViewTop = statusBarHeight + titleHeight;
                int[] location = new int[2];
                llTab.getLocationOnScreen(location);
                if (location[1] <= contentViewTop) {
                    if (llReplace.getVisibility() == View.GONE || llReplace.getVisibility() == View.INVISIBLE) {
                        llReplace.setVisibility(View.VISIBLE);
                    }
                }

                if (location[1] > contentViewTop) {
                    if (llReplace.getVisibility() == View.VISIBLE) {
                        llReplace.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // On reaching the bottom the footer is only marked finished; no next page is fetched here.
        tongjilist.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                LogUtil.i("devuser", "setfi");
                tongjilist.setFinishFooter();
            }
        });


    }


    /**
     * Opens or toggles the department type panel. All other panels are hidden first and its tab
     * text is highlighted. Tapping while it is open closes the menu; from closed, the container
     * and mask animate in; from the other panel it switches with no animation.
     */
    private void bmlx() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 0) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtbmlx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 0) {
            closeMenu();
        } else {
            if (current_tab_position == -1) {
                popupMenuViews.setVisibility(View.VISIBLE);
                popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
                vmask.setVisibility(View.VISIBLE);
                vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
                popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
                current_tab_position = 0;
            } else {
                current_tab_position = 0;
                popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirrors bmlx for the "more" panel at index 1.
     */
    private void more() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 1) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        if (current_tab_position == 1) {
            closeMenu();
        } else {
            if (current_tab_position == -1) {
                popupMenuViews.setVisibility(View.VISIBLE);
                popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
                vmask.setVisibility(View.VISIBLE);
                vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
                popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
                current_tab_position = 1;
            } else {
                current_tab_position = 1;
                popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets both tab colors every time, but hides and animates out only when a panel is open,
     * then marks none open.
     */
    public void closeMenu() {
        LogUtil.i("devuser", "cu=" + current_tab_position);
        txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position != -1) {
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_out));
            vmask.setVisibility(View.GONE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }


    /**
     * Only the department type list queries at once: it stores the pick, relabels both tabs (a
     * "不限" pick shows "部门类型" again), closes the menu and refreshes. The way and status grids only
     * move the selection, and getSearchInfo reads them on confirm.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);
                break;
            case R.id.bargaintransferList:
                mTransferAdapter.updateUI(position);
                // A pick whose name contains "不限" clears warrant_status.
                if (mTransferAdapter.getSelectedObject() != null && !mTransferAdapter.getSelectedObject().name.contains("不限")) {
                    mSearchParam.warrant_status = mTransferAdapter.getSelectedObject().name;
                } else {
                    mSearchParam.warrant_status = null;
                }
                break;
            case R.id.departmenttypeList:
                mDepartmentTypeAdapter.updateUI(position);
                hcStaticParam.department_type = mDepartmentTypeAdapter.getSelect();
                txtbmlx.setText(TextUtils.equals(mDepartmentTypeAdapter.getDataSource().get(position).name, "不限") ? "部门类型" : mDepartmentTypeAdapter.getDataSource().get(position).name);
                txtbmlx1.setText(TextUtils.equals(mDepartmentTypeAdapter.getDataSource().get(position).name, "不限") ? "部门类型" : mDepartmentTypeAdapter.getDataSource().get(position).name);
                closeMenu();
                refresh();
                break;
            case R.id.gv_type:
                mWayListAdapter.updateUI(position);
                break;
            case R.id.gv_status:
                mWorkStatusListAdapter.updateUI(position);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        List<? extends BaseObject> list;
        switch (v.getId()) {

            // Each selector case opens the dialog only when its option list is non-empty.
            case R.id.bargain_type:
                list = mBargainType;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);

                }
                break;

            case R.id.report:
                getJifenSetting();
                break;
            case R.id.bargain_area:
                list = mBargainArea;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, v);
                }
                break;
            case R.id.comfrom:
                list = mFromTypeList;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;
            case R.id.bargain_code_type:
                list = mBargainCodeType;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, v);
                }
                break;
            case R.id.bagain_data_type:
                list = mBargainDateType;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("日期", mBargainDateType, v);
                }
                break;
            case R.id.bargain_name_phone_type:
                list = mNamePhoneTypes;
                if (list != null && list.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;
            case R.id.txt_confirm:
                getSearchInfo();
                break;
            case R.id.txt_reset:
                resetSeachInfo();
                break;

            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            // Ignored until permissions have loaded, or when they carry no view_org. The
            // department picker is given every org id from view_org.
            case R.id.txt_sub_area:
                if (sourceDoingPermission != null && sourceDoingPermission.list.view_org != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> o = new ArrayList<>();
                    o.addAll(sourceDoingPermission.list.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", o);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            // Needs permissions to be loaded; the agent picker gets a copy of orgIdForAgent, which
            // narrows to one org after a department pick.
            case R.id.txt_agent:
                if (sourceDoingPermission != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> o = new ArrayList<>();
                    // putStringArrayListExtra takes an ArrayList, hence the copy.
                    o.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", o);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds a one-shot pre-draw listener that sets titleHeight to the title's measured height; the
     * scroll listener uses it to place llReplace.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        initHeight();
    }

    /**
     * Registers a pre-draw listener that reads llTitle's measured height once and then removes
     * itself, returning true so the frame still draws. Each focus change registers a new one.
     */
    private void initHeight() {
        ViewTreeObserver vto1 = llTitle.getViewTreeObserver();
        vto1.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleHeight = llTitle.getMeasuredHeight();
                llTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Uses choice mode 2 with the given title and options. onSelect switches on the id of the view
     * it receives, and those ids match the views passed in here.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> objects, View view) {
        if (mSelectorDialog == null) {
            return;
        }

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(objects, view);
    }

    /**
     * 判断日期的大小
     */
    public static boolean isDate2Bigger(String DATE1, String DATE2) {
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
        // Returns true when DATE1 falls on or before DATE2, so equal dates count as valid. Both
        // strings are parsed as yyyy-MM-dd.
        if (dt1.getTime() > dt2.getTime()) {
            return false;
        } else if (dt1.getTime() <= dt2.getTime()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a day-precision picker from 70 years back to 10 years ahead, opening at the current
     * time. A pick is written to the tapped text view only if it keeps start on or before end;
     * empty text and the "开始时间" or "结束时间" placeholders skip the check. A rejected pick shows a
     * toast and leaves the old text.
     */
    private void showTimePicker(final View view) {
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -70);
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (view.getId()) {
                            case R.id.txt_date_end: {
                                // Formatted in the same yyyy-MM-dd pattern that isDate2Bigger
                                // parses.
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !mStartTime.getText().toString().equals("开始时间") && !isDate2Bigger(mStartTime.getText().toString(), text)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    // break leaves the switch, so the text view keeps its old
                                    // value.
                                    break;
                                }
                                // The text view holds the value the query uses; getSearchInfo
                                // reads it on confirm.
                                endTime = text;
                                ((TextView) view).setText(endTime);
                            }
                            break;
                            case R.id.txt_date_start: {
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));

                                // Mirrors the end check: a start date later than a set end date is
                                // rejected.
                                if (!TextUtils.isEmpty(mEndTime.getText().toString()) && !mEndTime.getText().toString().equals("结束时间") && !isDate2Bigger(text, mEndTime.getText().toString())) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                starTime = text;
                                ((TextView) view).setText(starTime);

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
                .setMinMillseconds(c1.getTimeInMillis())
                .setMaxMillseconds(c2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");

    }

    /**
     * 重设擦选晴
     */
    private void resetSeachInfo() {
        // Restores the default month range and clears the position, grade and work status filters.
        // Department type is left as picked, and nothing is re-queried; the new values go out on
        // the next confirm or refresh.
        mSelectOrgId = "";
        mSelectOrgX = "";
        hcStaticParam.start_at = "" + first;
        hcStaticParam.end_at = "" + last;
        mStartTime.setText(first);
        mEndTime.setText(last);
        isReset = true;
        hcStaticParam.position_ids = null;
        hcStaticParam.grade_ids = null;
        hcStaticParam.agent_status = "";
        if (mWorkStatusListAdapter != null) {
            mWorkStatusListAdapter.updateUI1(0);
        }


        // The org and agent defaults need both the permission and the user; before they load, this
        // part is skipped. In agent_position mode both the user's agent id and the default orgs
        // are set; otherwise only the default orgs, with the agent cleared.
        if (sourceDoingPermission != null && userInfo != null) {
            if (sourceDoingPermission.list.agent_position) {
                hcStaticParam.agent_id = userInfo.getId() + "";
                hcStaticParam.org_id = defaultOrgId;
            } else {
                hcStaticParam.org_id = defaultOrgId;
                hcStaticParam.agent_id = null;
            }
            orgIdForAgent = defaultOrgId;
            if (sourceDoingPermission.list.view_org != null) {
                mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                mAgentView.setText(sourceDoingPermission.list.view_org.if_agent ? userInfo.getName() : null);
            }
            // In agent_position mode way becomes null; otherwise it is emptied and the first way
            // entry is selected again.
            if (sourceDoingPermission.list.agent_position) {
                hcStaticParam.way = null;
            } else {
                hcStaticParam.way = "";
                if (mWayListAdapter != null) {
                    mWayListAdapter.updateUI1(0);
                }
            }
        }
    }

    /**
     * Collects the "more" panel into hcStaticParam and refreshes. Empty grade and position lists
     * become null; way and status are taken only when a selection exists, with a "不限" status
     * becoming ""; the dates come from the text views.
     */
    private void getSearchInfo() {
        if (hcStaticParam.grade_ids != null && hcStaticParam.grade_ids.size() == 0) {
            hcStaticParam.grade_ids = null;
        }
        if (hcStaticParam.position_ids != null && hcStaticParam.position_ids.size() == 0) {
            hcStaticParam.position_ids = null;
        }
        if (mWayListAdapter.getSelectedOption() != null) {
            hcStaticParam.way = mWayListAdapter.getSelectedOption();
        }
        if (mWorkStatusListAdapter.getSelectedOption() != null) {
            if ("不限".equals(mWorkStatusListAdapter.getSelectedOption())) {
                hcStaticParam.agent_status = "";
            } else {
                hcStaticParam.agent_status = mWorkStatusListAdapter.getSelectedOption();
            }
        }

        hcStaticParam.start_at = mStartTime.getText().toString().trim();
        hcStaticParam.end_at = mEndTime.getText().toString().toString().trim();
        closeMenu();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                hcStaticParam.org_id = new ArrayList<>();
                hcStaticParam.org_id.add(data.getStringExtra("org_id"));
                // From here the agent picker is limited to the chosen org, and the previously
                // chosen agent is dropped.
                orgIdForAgent = hcStaticParam.org_id;
                hcStaticParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                hcStaticParam.org_id = new ArrayList<>();
                // An agent pick sets both the agent and that agent's org.
                hcStaticParam.agent_id = data.getStringExtra("id");
                hcStaticParam.org_id.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        }

    }

    /**
     * Writes the first picked name into the tapped view and stores its value according to the view
     * id; objects must hold at least one entry.
     */
    @Override
    public void onSelect(List<BaseObject> objects, View selectView, int checkedItemId) {
        if (selectView instanceof TextView) {
            ((TextView) selectView).setText(objects.get(0).name);
        }
        switch (selectView.getId()) {
            case R.id.bargain_name_phone_type:
                mSearchParam.sponsor_type = objects.get(0).alias;
                break;
            case R.id.comfrom:
                // A name that is part of "不限", such as "不限" itself, clears come_from.
                if (!"不限".contains(objects.get(0).name)) {
                    mSearchParam.come_from = objects.get(0).name;
                } else {
                    mSearchParam.come_from = null;
                }
                break;
            case R.id.jibie:
                // The "不限" entry has a null alias and leaves the list empty; getSearchInfo turns
                // that empty list into null.
                hcStaticParam.grade_ids = new ArrayList<>();
                if (objects.get(0).alias != null) {
                    hcStaticParam.grade_ids.add(objects.get(0).alias);
                }
                break;
            case R.id.zhiwu:
                hcStaticParam.position_ids = new ArrayList<>();
                if (objects.get(0).alias != null) {
                    hcStaticParam.position_ids.add(objects.get(0).alias);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While mSearchWindow is showing, back never reaches the default handling, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSearchWindow != null && mSearchWindow.isShowing()) {

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Draws each row by its index: 1 shows line2 only (the empty marker), 2 shows a label-only
     * grid with line1 invisible, 3 shows ndata only, and any other value is a real row with name,
     * sub-department, head count and score grid. So a server row renders as data only if its index
     * is not 1, 2 or 3.
     */
    class HcStaticalListAdapter extends BaseListAdapter<HcStaticalEntity.Data> {
        private boolean isSure = true;
        private Drawable checkedDrawable;
        private String category;

        public HcStaticalListAdapter(Context ctx, List<HcStaticalEntity.Data> datas, String category) {
            super(ctx, datas);
            this.category = category;
        }

        /**
         * Replaces the rows and the category together.
         */
        public void setDataSource(List<HcStaticalEntity.Data> datas, String category) {
            this.category = category;
            super.setDataSource(datas);
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.ndata)
            TextView ndata;
            @ViewInject(R.id.post)
            TextView post;
            @ViewInject(R.id.bumen)
            TextView bumen;
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.gridview)
            NoScrollGridView gridview;
            NumAdapter numAdapter;
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 每次都重新创建条目，不复用 convertView
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_tongji, null);
            // The adapter-level viewHolder field is overwritten on every call.
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            HcStaticalEntity.Data bean = mDatas.get(position);
            if (bean.index == 1) {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
                viewHolder.ndata.setVisibility(View.GONE);
                return convertView;
            } else if (bean.index == 2) {
                // Placeholder grid of 21 cells with labels and empty values. line1 is INVISIBLE
                // rather than GONE, so it keeps its layout space while showing nothing.
                List<BaseObject> list1 = new ArrayList<>();
                viewHolder.line1.setVisibility(View.INVISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.GONE);

                BaseObject fangyuan1 = new BaseObject(1, "房源得分", "");
                BaseObject zulujinduzonshu1 = new BaseObject(1, "租赁跟进总数", "");
                BaseObject zulugkong1 = new BaseObject(1, "租赁空看", "");
                BaseObject yiaozulijinmo1 = new BaseObject(1, "有效租赁跟进", "");
                BaseObject customer1 = new BaseObject(1, "新增租赁精耕", "");
                BaseObject zulelei1 = new BaseObject(1, "新增租赁其他", "");
                BaseObject yaoshi1 = new BaseObject(1, "钥匙", "");
                BaseObject xinzghehpanliang1 = new BaseObject(1, "新增核盘量", "");
                BaseObject chulezudliu1 = new BaseObject(1, "出租独家", "");
                BaseObject keyuan = new BaseObject(1, "客源得分", "");
                BaseObject chuzulei1 = new BaseObject(1, "出租委托", "");
                BaseObject typzn = new BaseObject(1, "拓展得分", "");
                BaseObject zulesitylogt = new BaseObject(1, "出租实勘", "");
                BaseObject fckytzfenshu = new BaseObject(1, "房客源拓展得分", "");
                BaseObject chuzulei2 = new BaseObject(1, "出租委托", "");
                BaseObject chuzu2 = new BaseObject(1, "出租核验", "");
                BaseObject chuzuhy2 = new BaseObject(1, "出租核验", "");
                list1.add(fangyuan1);
                list1.add(zulujinduzonshu1);
                list1.add(zulugkong1);
                list1.add(yiaozulijinmo1);
                list1.add(customer1);
                list1.add(zulelei1);

                list1.add(yaoshi1);
                list1.add(xinzghehpanliang1);
                list1.add(chulezudliu1);
                list1.add(keyuan);
                list1.add(chuzulei1);
                list1.add(typzn);

                list1.add(zulesitylogt);
                list1.add(fckytzfenshu);
                list1.add(chuzulei2);
                list1.add(chuzu2);
                list1.add(chuzuhy2);
                list1.add(chuzuhy2);
                list1.add(chuzuhy2);
                list1.add(chuzuhy2);
                list1.add(chuzuhy2);

                viewHolder.numAdapter = new NumAdapter(mContext, list1);
                viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                return convertView;
            } else {
                if (bean.index == 3) {
                    viewHolder.line1.setVisibility(View.GONE);
                    viewHolder.line2.setVisibility(View.GONE);
                    viewHolder.ndata.setVisibility(View.VISIBLE);
                    return convertView;
                } else {
                    viewHolder.line1.setVisibility(View.VISIBLE);
                    viewHolder.line2.setVisibility(View.GONE);
                    viewHolder.ndata.setVisibility(View.GONE);
                    viewHolder.post.setText(bean.agent.name);
                    // The sub-department line is hidden when alter is "经纪人"; otherwise it shows
                    // "子部门:" followed by alter.
                    if ("经纪人".equals(bean.agent.alter)) {
                        viewHolder.bumen.setVisibility(View.GONE);
                    } else {
                        viewHolder.bumen.setVisibility(View.VISIBLE);
                        viewHolder.bumen.setText("子部门:" + bean.agent.alter);
                    }
                    viewHolder.num.setText("人数:" + bean.agent.agent_count);
                    List<BaseObject> list = new ArrayList<>();
                    // Grid cells come first from each param's name and key_scores, then from this
                    // row's four totals in source, client, expand and total order.
                    for (HcStaticalEntity.Data.Param data1 : bean.data.params) {
                        BaseObject data20 = new BaseObject(1, data1.name, data1.key_scores);
                        list.add(data20);
                    }

                    BaseObject fangyuan = new BaseObject(1, "房源得分", bean.data.source_scores);
                    BaseObject customer = new BaseObject(1, "客源得分", bean.data.client_scores);
                    BaseObject tyzn = new BaseObject(1, "拓展得分", bean.data.expand_scores);
                    BaseObject fck = new BaseObject(1, "房客源拓展得分", bean.data.total_scores);

                    list.add(fangyuan);
                    list.add(customer);
                    list.add(tyzn);
                    list.add(fck);
                    viewHolder.numAdapter = new NumAdapter(mContext, list);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                }
            }
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }


    }

    /**
     * Single-choice list: updateUI stores the tapped position, getView highlights that row and
     * shows its check, and setDataSource clears the pick.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context ctx, List<BaseObject> datas) {
            super(ctx, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiTuozhanActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Multi-choice list in which "不限" is exclusive. Example: with [A] picked, tapping "不限" leaves
     * [不限]; tapping B then drops "不限" and gives [B]; tapping B again gives []. updateUI(-1) clears
     * everything, and positions past the end are ignored.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context ctx, List<BaseObject> datas) {
            super(ctx, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }


        private List<String> getSelectedName() {
            List<String> list = new ArrayList<>();
            for (BaseObject object : mSelectedOptions) {
                list.add(object.name);
            }
            return list;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies into the adapter's own list, so later changes to the argument do not reach it.
         */
        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) return;
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject option = mDatas.get(position);
                // A name that is part of "不限" replaces the whole selection.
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
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiTuozhanActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            BaseObject option = mDatas.get(position);
            // Selection is matched by name, so rows sharing a name are highlighted together.
            if (getSelectedName().contains(option.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(option.name);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

        /**
         * Grid cell adapter: alias goes in the number field and name in the label field, reusing
         * convertView. updateUI sets mUpdatePos, and getSelect returns null until it has been
         * called.
         */
        public class NumAdapter extends BaseListAdapter<BaseObject> {
            private int mUpdatePos = -1;

            public NumAdapter(Context ctx, List<BaseObject> datas) {
                super(ctx, datas);
            }

            @Override
            public void updateUI(int position) {
                mUpdatePos = position;
                notifyDataSetChanged();
            }

            public BaseObject getSelect() {
                if (mUpdatePos == -1) {
                    return null;
                }
                return mDatas.get(mUpdatePos);
            }

            class ViewHolder {
                @ViewInject(R.id.num)
                TextView num;
                @ViewInject(R.id.type)
                TextView type;
            }

            ViewHolder viewHolder;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tongji_grid, null);
                    viewHolder = new ViewHolder();
                    x.view().inject(viewHolder, convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                BaseObject item = mDatas.get(position);
                viewHolder.num.setText(item.alias);
                viewHolder.type.setText(item.name);
                return convertView;
            }
        }
}
