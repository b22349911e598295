/*
 * Shows client-activity statistics as a scrolling list of per-agent or per-department score rows.
 * A header above the rows shows four summed scores, and three drop-down filter panels drive what
 * is listed. On the first refresh the code loads the org permission, which decides which org and
 * agent pickers are shown and whether the default scope is the user's own id or a set of org ids;
 * it then loads the statistics settings and page 1 of the stats. Later refreshes send the shared
 * HcStaticParam straight to the stats request. Filters write into that object either at once
 * (trade and department type) or on confirm in the "more" panel, and org or agent picks return
 * through onActivityResult. Each result replaces mCurList and is padded with placeholder rows that
 * HcStaticalListAdapter draws as a header, an empty label grid or a no-data row.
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
import com.melmerio.agent.databinding.ActivityTongjiList1Binding;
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

public class TongjiClientActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener {
    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    /**
     * View binding for the activity layout, assigned in onCreate; every binding.* access in init,
     * registerEvents and the menu methods relies on it.
     */
    private ActivityTongjiList1Binding binding;
    private GridLayout gridLayout;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Default date range as yyyy-MM-dd strings: the first day of the current month and today,
     * computed by setData and restored by resetSeachInfo.
     */
    private String first,last;
    private ImageView report;
    /**
     * num1 to num4 hold the header's four summed scores; txtjylx, txtbmlx and txtmore are the
     * header's tab labels, mirrored by the sticky copies in binding.
     */
    private TextView num1,num2,num3,num4,txtjylx,txtbmlx,txtmore,spaceText,shenhe_submit,submit,mAgentView,mStartTime,
            mEndTime,mOrgView,mZhiwu,mJibie,bargainType,bargainDateType,bargainArea,
            bargainCodeType,bargainNamePhoneType,txtJieYong,txt_yidong;
    /**
     * The one request object shared by every filter and sent with each stats request; a change
     * only takes effect on the next refresh.
     */
    private HcStaticParam hcStaticParam;
    private LinearLayout llTab;
    private View v_line;
    private ListView mBussinessTypeListView,mDepartmentTypeListView,jifenListView,mBargainTypeListView;
    private View view_blank,view_blank1,view_blank2;
    private JifenEntity jifenEntity;
    private ClearEditText edBargainNamePhone,edHouse,etBargainCode;
    private TimeFilterStatusAdapter mSaleTypeAdapter,mDepartmentTypeAdapter;

    private CommunitySearchAdapter mCommunityAdapter;
    private ManagementRequst managementRequst;
    private SettingNetRequest settingNetRequest;
    private DictionaryRequest mDictionaryRequest;
    private BargainOptions mCommonOptionss;
    private UserInfo userInfo;
    private String location;
    private int mRole;
    private OrgPermission.SourceDoingPermission sourceDoingPermission;
    OptionSingleListAdapter1 mWayListAdapter;
    OptionSingleListAdapter mWorkStatusListAdapter;

    private String[] mFilterHeader = new String[]{ "交易类型", "部门类型", "更多"};

    private List<BaseObject> mSaleTypelist =new ArrayList<>();
    private List<BaseObject> mDepartmentTypelist =new ArrayList<>();
    private List<BaseObject> mWaylist =new ArrayList<>();
    private List<BaseObject> mZhiwulist =new ArrayList<>();
    private List<BaseObject> mZhijilist =new ArrayList<>();
    private List<String> mWorkStatuslist =new ArrayList<>();
    private List<BaseObject> mBargainTransferType =new ArrayList<>();
    private ObjectSingleListAdapter mTransferAdapter;
    private int curPager = 1;
    private int totalPager;
    /**
     * Rows the list shows. Each response replaces its contents, and it may also hold placeholder
     * rows whose index is 1, 2 or 3.
     */
    private List<HcStaticalEntity.Data> mCurList = new ArrayList<>();
    private HcStaticalListAdapter mCurAdapter;

    private JifenAdapter jifenAdapter;

    private ObjectMutiListAdapter mStatusTypeAdapter;
    private NoScrollGridView mStatusGrid,mWayGrid;

    /**
     * Bargain-style search parameters written by a few handlers; the stats request itself only
     * sends hcStaticParam.
     */
    private BargainSearchParamer mSearchParam;
    private PopupWindow mSearchWindow;
    private String starTime, endTime;
    private Boolean isTab = false;
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
    private int communityId = -1;
    private boolean mRefreshed = true;
    private boolean isSommunityWindow = false;
    private String backArea = "", backPerson = "";
    private String mSelectOrgId = "", mSelectOrgX = "";
    /**
     * Org ids that scope the agent picker. It may be the same list object as defaultOrgId or as
     * hcStaticParam.org_id, depending on the last assignment.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Org ids granted by the permission response; resetSeachInfo restores the scope from this
     * list.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    private ArrayList<String> defaultOrgIds = new ArrayList<>();
    /**
     * The points pop-up; it is null whenever none is shown, which showjifenprogress uses to decide
     * whether to build one.
     */
    private PopupWindow popWindow = null;
    private List<BaseObject> jifenObject=new ArrayList<>();

    private int tracesize = -1;

    /**
     * The three filter panels. A panel's index here equals its child index in binding.frameviews
     * and the tab position used by jylx, bmlx and more.
     */
    private List<View> popList=new ArrayList<View>();

    /**
     * -1 while no panel is open, otherwise 0 for trade type, 1 for department type and 2 for the
     * "more" panel.
     */
    private int current_tab_position = -1;


    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainDateType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();


    private BarginRequest bargainRequest;

    /**
     * True until a usable permission response arrives; while it holds, refresh goes through
     * GetOrgPermission instead of straight to the stats request.
     */
    private boolean isFirst=true;


    /**
     * Container of the org and agent rows in the "more" panel, hidden when the permission allows
     * viewing neither.
     */
    private LinearLayout department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before bindingData() runs, because the overridden init and
        // registerEvents both read it.
        binding = ActivityTongjiList1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }


    /**
     * titleHeight is measured once per focus change in initHeight; statusBarHeight is re-read on
     * every scroll. Their sum is the screen y at which the sticky tab bar appears.
     */
    private int titleHeight,statusBarHeight;


    @Override
    public void init() {
        super.init();
        report = (ImageView) findViewById(R.id.report);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        report.setVisibility(View.VISIBLE);
        report.setOnClickListener(this);
        report.setImageResource(R.mipmap.help);

        // Created before initFilter and setData, which write their defaults into it; type is fixed
        // to client_doing for every request from this screen.
        hcStaticParam = new HcStaticParam();
        hcStaticParam.type = "client_doing";
        managementRequst = new ManagementRequst(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Saved user info; its id becomes the default agent_id and its name the agent label when
        // the permission sets agent_position.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("客源统计");
        mSearchParam = new BargainSearchParamer();

        // The header is added as a list header, so the summed scores and the tab bar scroll with
        // the rows; llTab's on-screen position is what the scroll listener watches.
        View view = View.inflate(this, R.layout.tongji_header, null);
        num1 = (TextView) view.findViewById(R.id.num1);
        num2 = (TextView) view.findViewById(R.id.num2);
        num3 = (TextView) view.findViewById(R.id.num3);
        num4 = (TextView) view.findViewById(R.id.num4);
        llTab = (LinearLayout) view.findViewById(R.id.lltab);

        txtjylx = (TextView) view.findViewById(R.id.txtjylx);
        txtbmlx = (TextView) view.findViewById(R.id.txtbmlx);
        txtmore = (TextView) view.findViewById(R.id.more);
        binding.tongjilist.addHeaderView(view);

        // initData must fill the option lists before initFilter builds adapters on them.
        initData();
        initFilter();
        binding.tongjilist.initBottomView();
        // mCurAdapter is still null at this point; the first successful getHcStatical creates it
        // and sets it on the list.
        binding.tongjilist.setAdapter(mCurAdapter);
        // With isFirst still true, this refresh starts with the permission request, not with the
        // stats request.
        refresh();
    }

    /**
     * Fetches the points settings and turns each of the four string lists into one string by plain
     * concatenation with no separator, so a list of "a" and "b" becomes "ab". Each string is
     * stored as a name/value row for the pop-up. The progress dialog is hidden on both response
     * and failure, and a non-200 response shows nothing.
     */
    private void getJifenSetting() {
        showProgressDialog();
        settingNetRequest.getJifenSetting(JifenEntity.class, new OkHttpCallback<JifenEntity>() {
            @Override
            public void onResponse(HttpResponse<JifenEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    jifenEntity = response.result;
                    // Cleared first, so a repeated tap on the report button rebuilds four rows
                    // instead of adding four more.
                    jifenObject.clear();
                   String  mSource="";
                   String mUse="";
                   String mExpand="";
                   String mHouse="";
                    for (String source:jifenEntity.房源积分) {
                        mSource+=source;
                    }
                    for (String use:jifenEntity.客源积分) {
                        mUse+=use;
                    }
                    for (String expand:jifenEntity.拓展积分) {
                        mExpand+=expand;
                    }
                    for (String house:jifenEntity.新房积分) {
                        mHouse+=house;
                    }
                    // Each row carries its label as name and the concatenated text as alias;
                    // JifenAdapter shows those two fields.
                    BaseObject jifenEntity1=new BaseObject(1,"房源积分",mSource);
                    BaseObject jifenEntity2=new BaseObject(2,"客源积分",mUse);
                    BaseObject jifenEntity3=new BaseObject(2,"拓展积分",mExpand);
                    BaseObject jifenEntity4=new BaseObject(2,"新房积分",mHouse);
                    jifenObject.add(jifenEntity1);
                    jifenObject.add(jifenEntity2);
                    jifenObject.add(jifenEntity3);
                    jifenObject.add(jifenEntity4);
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
     * Closes the pop-up only when it is showing and drops the reference, so the next report tap
     * builds a fresh window; with no pop-up shown it does nothing.
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Builds and shows the full-screen points pop-up only when none is showing, so repeated report
     * taps while it is open do not stack windows. Both blank areas and the confirm button close
     * it.
     */
    private void showjifenprogress() {
        if (popWindow == null || !popWindow.isShowing()) {
            dissmissPopWindow();
            View view = View.inflate(this, R.layout.progress_jifen_dialog, null);
            jifenListView = (ListView) view.findViewById(R.id.listjifen);
            view_blank1 = view.findViewById(R.id.view_blank);
            view_blank2 = view.findViewById(R.id.view_blank1);
            jifenAdapter=new JifenAdapter(this,jifenObject);
            jifenListView.setAdapter(jifenAdapter);
            TextView queding = (TextView) view.findViewById(R.id.queding);

            view_blank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissPopWindow();
                }
            });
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

            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable plus focus lets the pop-up receive the back key and close
            // itself; a color of 0 keeps that background fully transparent.
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            // With clipping off, the match-parent window may extend past the normal screen bounds.
            popWindow.setClippingEnabled(false);
            popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Fixed option lists for the first two panels and the work-status grid. The first entry of
     * each is the no-limit choice, which matches the defaults initFilter puts into hcStaticParam.
     * The third constructor value, such as sale or lease, is what gets sent as the filter value.
     */
    private void initData() {
        mSaleTypelist.clear();
        BaseObject BaseObject11=new BaseObject(1,"不限","all");
        BaseObject BaseObject12=new BaseObject(2,"买卖","sale");
        BaseObject BaseObject13=new BaseObject(3,"租赁","lease");
        mSaleTypelist.add(BaseObject11);
        mSaleTypelist.add(BaseObject12);
        mSaleTypelist.add(BaseObject13);

        mDepartmentTypelist.clear();
        BaseObject BaseObject21=new BaseObject(1,"不限","all");
        BaseObject BaseObject22=new BaseObject(2,"业务部门","salesman");
        BaseObject BaseObject23=new BaseObject(3,"职能部门","function");
        mDepartmentTypelist.add(BaseObject21);
        mDepartmentTypelist.add(BaseObject22);
        mDepartmentTypelist.add(BaseObject23);

        // Plain strings for the work-status grid; getSearchInfo maps the no-limit entry to an
        // empty agent_status.
        mWorkStatuslist.clear();
        mWorkStatuslist.add("不限");
        mWorkStatuslist.add("在职");
        mWorkStatuslist.add("离职");

    }


    /**
     * Loads the way, position and grade options. Way entries use key as name and id as alias. The
     * position and grade lists each start with a no-limit entry whose alias is null, and onSelect
     * turns that entry into an empty id list. A failure is silent and leaves the lists as they
     * were.
     */
    private void getSetting() {
        settingNetRequest.getStaticalSetting(StaticalSetting.class, new OkHttpCallback<StaticalSetting>() {
            @Override
            public void onResponse(HttpResponse<StaticalSetting> response) throws IOException {
                if (response.response.code() == 200 ) {
                    for (StaticalSetting.SearchData searchData:response.result.search_data){
                        BaseObject mWays = new BaseObject(1, searchData.key, searchData.id);
                        mWaylist.add(mWays);
                    }
                    // Only for users not restricted to their own figures: the way grid is rebound
                    // to a new adapter and its first option is preselected. For agent_position
                    // users the grid keeps the adapter built in initFilter.
                    if(!sourceDoingPermission.list.agent_position){
                        mWayListAdapter = new OptionSingleListAdapter1(TongjiClientActivity.this, mWaylist);
                        mWayGrid.setAdapter(mWayListAdapter);
                        mWayListAdapter.updateUI1(0);
                    }

                    BaseObject mZhiwu = new BaseObject(1, "不限", null);
                    mZhiwulist.add(mZhiwu);
                    for (StaticalSetting.Position position:response.result.positions){
                        BaseObject postion = new BaseObject(1, position.key, position.id);
                        mZhiwulist.add(postion);
                    }
                    BaseObject mJiBie = new BaseObject(1, "不限", null);
                    mZhijilist.add(mJiBie);
                    for (StaticalSetting.Grade grade:response.result.grades){
                        BaseObject postion = new BaseObject(1, grade.key, grade.id);
                        mZhijilist.add(postion);
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * Builds the three drop-down panels and inserts them into frameviews at indices 0, 1 and 2,
     * the same order as popList. It then seeds hcStaticParam with defaults that match each panel's
     * preselected first item.
     */
    private void initFilter() {
        View bt = LayoutInflater.from(this).inflate(
                R.layout.bussiness_type_layout, null);
        mBussinessTypeListView = (ListView) bt.findViewById(R.id.businesstypeList);
        mBussinessTypeListView.setOnItemClickListener(this);
        mSaleTypeAdapter = new TimeFilterStatusAdapter(mContext, mSaleTypelist );
        mBussinessTypeListView.setAdapter(mSaleTypeAdapter);
        mSaleTypeAdapter.updateUI(0);

        View bts = LayoutInflater.from(this).inflate(
                R.layout.department_type_layout, null);
        mDepartmentTypeListView = (ListView) bts.findViewById(R.id.departmenttypeList);
        mDepartmentTypeListView.setOnItemClickListener(this);
        mDepartmentTypeAdapter = new TimeFilterStatusAdapter(mContext, mDepartmentTypelist);
        mDepartmentTypeListView.setAdapter(mDepartmentTypeAdapter);
        mDepartmentTypeAdapter.updateUI(0);


        //更多
        View btses = LayoutInflater.from(this).inflate(
                R.layout.houseclientstatical_more_layout, null);
        v_line = btses.findViewById(R.id.v_line);
        mStartTime = (TextView) btses.findViewById(R.id.txt_date_start);
        mEndTime = (TextView) btses.findViewById(R.id.txt_date_end);
        mOrgView = (TextView) btses.findViewById(R.id.txt_sub_area);
        mAgentView = (TextView) btses.findViewById(R.id.txt_agent);

        mWayGrid = (NoScrollGridView) btses.findViewById(R.id.gv_type);
        mWayGrid.setOnItemClickListener(this);
        mWayListAdapter = new OptionSingleListAdapter1(this, mWaylist);
        mWayGrid.setAdapter(mWayListAdapter);

        mStatusGrid = (NoScrollGridView) btses.findViewById(R.id.gv_status);
        mStatusGrid.setOnItemClickListener(this);
        mWorkStatusListAdapter = new OptionSingleListAdapter(this, mWorkStatuslist);
        mStatusGrid.setAdapter(mWorkStatusListAdapter);
        mWorkStatusListAdapter.updateUI1(0);
        // An empty agent_status means no work-status filter, which matches the preselected first
        // option.
        hcStaticParam.agent_status = "";

        mZhiwu = (TextView) btses.findViewById(R.id.zhiwu);
        mJibie = (TextView) btses.findViewById(R.id.jibie);

        TextView confirm = (TextView) btses.findViewById(R.id.txt_confirm);
        TextView reset = (TextView) btses.findViewById(R.id.txt_reset);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);
        department= (LinearLayout) btses.findViewById(R.id.layout_department);

        mZhiwu.setOnClickListener(this);
        mJibie.setOnClickListener(this);

        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);

        // setData computes first and last, so it must run before the date labels are filled.
        setData();
        mStartTime.setText(first);
        mEndTime.setText(last);

        popList.add(bt);
        popList.add(bts);
        popList.add(btses);
        for(int i=0;i<popList.size();i++){
            // Full width but wrap-content height, so each panel drops down only as tall as its own
            // content.
            popList.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.frameviews.addView(popList.get(i),i);
        }
        // "all" matches the first option of both type lists; way starts empty because no way
        // option is chosen yet.
        hcStaticParam.category = "all";
        hcStaticParam.department_type = "all";
        hcStaticParam.status = "0";
        hcStaticParam.way = "";
    }

    /**
     * Sets first to day 1 of the current month and last to today, both formatted yyyy-MM-dd in the
     * default locale; on the 17th of a month the range covers the 1st to the 17th. It also writes
     * both into hcStaticParam and sets is_commission to false on mSearchParam.
     */
    private void setData(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        //当月月初，第一天
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        first = format.format(calendar.getTime());
        last = format.format(Calendar.getInstance().getTime()) ;
        hcStaticParam.start_at=first;
        hcStaticParam.end_at=last;
        mSearchParam.is_commission = false;
    }



    /**
     * Resets the page counter and reloads. While isFirst holds, the stats must wait for the
     * permission response, because getHcStatical reads sourceDoingPermission.
     */
    public void refresh() {
        curPager = 1;
        if(isFirst){
            GetOrgPermission();
        }else{
            getHcStatical(1);
        }

    }

    /**
     * The callback acts only when isFirst is still set and every level down to
     * source_doing_permission is non-null. On failure, or when data is missing, isFirst stays
     * true, so the next refresh asks for the permission again.
     */
    private void GetOrgPermission() {
        SettingNetRequest netRequest = new SettingNetRequest(mContext);
        netRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if(isFirst && response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.source_doing_permission!=null) {
                    // Cleared here so later refreshes skip this request. As a result,
                    // getHcStatical already sees isFirst as false on the first result and runs its
                    // scroll step.
                    isFirst=false;
                    sourceDoingPermission = response.result.orgPermission.source_doing_permission;
                    mOrgView.setVisibility(sourceDoingPermission.list.view_department?View.VISIBLE: View.GONE);
                    v_line.setVisibility(sourceDoingPermission.list.view_department?View.VISIBLE: View.GONE);
                    mAgentView.setVisibility(sourceDoingPermission.list.view_agent?View.VISIBLE: View.GONE);
                    if(sourceDoingPermission.list.view_agent || sourceDoingPermission.list.view_department){
                        department.setVisibility(View.VISIBLE);
                    }else{
                        department.setVisibility(View.GONE);
                    }
                    // Without select rights the org or agent label stays visible but cannot be
                    // tapped, so its picker cannot open.
                    mOrgView.setClickable(sourceDoingPermission.list.select_department);
                    mAgentView.setClickable(sourceDoingPermission.list.select_agent);
                    if (sourceDoingPermission.list.view_org != null) {
                        mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                        mAgentView.setText(sourceDoingPermission.list.view_org.if_agent?userInfo.getName():null);
                        // Both fields point at the same list from the response, and org_id below
                        // may share it too. onActivityResult assigns new lists rather than editing
                        // this one, so the defaults stay intact for reset.
                        orgIdForAgent = sourceDoingPermission.list.view_org.org_ids;
                        defaultOrgId = sourceDoingPermission.list.view_org.org_ids;
                    }
                    // agent_position limits the query to the user's own id; otherwise it is scoped
                    // to the default org ids.
                    if (sourceDoingPermission.list.agent_position) {
                        hcStaticParam.agent_id =  userInfo.getId() + "";
                    } else {
                        hcStaticParam.org_id = defaultOrgId;

                    }
                    // getSetting is called here because it reads sourceDoingPermission; the first
                    // stats request follows.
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
     * Returns silently, with no request sent, when the user may neither view nor select a
     * department or an agent; the list and header keep their current content.
     */
    private void getHcStatical(int pager) {
        if(!sourceDoingPermission.list.view_department && !sourceDoingPermission.list.view_agent && !sourceDoingPermission.list.select_department && !sourceDoingPermission.list.select_agent)
            return;
        managementRequst.postHcStatical(pager, hcStaticParam, HcStaticalEntity.class, new OkHttpCallback<HcStaticalEntity>() {
            @Override
            public void onResponse(HttpResponse<HcStaticalEntity> response) throws IOException {
                LogUtil.i("statlog","ddddddddd"+response.response.code());
                if (response.response.code() == 200) {
                    // A status_code of 1001 shows the server's message and leaves the list
                    // unchanged.
                    if (response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        // The list is replaced, not appended; a null data field leaves it empty.
                        mCurList.clear();
                        if (response.result.data != null)
                            mCurList.addAll(response.result.data);
                        if(!isFirst){
                            binding.tongjilist.smoothScrollToPositionFromTop(1, binding.lineh.getHeight());
                        }

                        isFirst = false;
                        // Empty result: a header-style row (index 1) and a label grid (index 2)
                        // are added, and the four totals show the "none" text. These placeholder
                        // rows do not read the category, so an empty one is passed.
                        if(mCurList.size()==0) {
                            HcStaticalEntity.Data data1 = new HcStaticalEntity.Data();
                            data1.index = 1;
                            HcStaticalEntity.Data data2 = new HcStaticalEntity.Data();
                            data2.index = 2;
                            mCurList.add(data1);
                            mCurList.add(data2);
                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext,mCurList,"");
                                binding.tongjilist.setAdapter(mCurAdapter);
                            } else
                                mCurAdapter.setDataSource(mCurList,"");
                            num1.setText("暂无");
                            num2.setText("暂无");
                            num3.setText("暂无");
                            num4.setText("暂无");
                        }else if(mCurList.size()>0 && mCurList.size()<3){
                            try {
                                initScore();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(mCurList.size()==1){
                                HcStaticalEntity.Data data1 = new HcStaticalEntity.Data();
                                data1.index = 3;
                                HcStaticalEntity.Data data2 = new HcStaticalEntity.Data();
                                data2.index = 2;
                                mCurList.add(data1);
                                mCurList.add(data2);
                            }else if(mCurList.size()==2){
                                HcStaticalEntity.Data data2 = new HcStaticalEntity.Data();
                                data2.index = 3;
                                mCurList.add(data2);
                                HcStaticalEntity.Data data1 = new HcStaticalEntity.Data();
                                data1.index = 2;
                                mCurList.add(data1);
                            }
                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext,mCurList,hcStaticParam.category);
                                binding.tongjilist.setAdapter(mCurAdapter);
                            } else
                                mCurAdapter.setDataSource(mCurList,hcStaticParam.category);
                            // A short result removes the list's second footer view.
                            binding.tongjilist.removefooterView2();

                        }else{
                            try {
                                initScore();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mCurAdapter == null) {
                                mCurAdapter = new HcStaticalListAdapter(mContext, mCurList,hcStaticParam.category);
                                binding.tongjilist.setAdapter(mCurAdapter);
                            } else
                                mCurAdapter.setDataSource(mCurList,hcStaticParam.category);
                            binding.tongjilist.initBottomView();
                            binding.tongjilist.setFinishFooter();
                        }
                        LogUtil.i("statlog","isfirst="+isFirst);

                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure a retry toast appears and the list keeps its previous rows.
                AlertToast("统计加载失败，请重试");
            }
        });
    }

    /**
     * Sums four string scores over every row of mCurList as doubles and writes them to the header.
     * Two rows with total_scores "3.5" and "2" give "5.5", and whole sums print with ".0", as in
     * "5.0". A null or non-numeric value throws before any text is set, so the header keeps its
     * previous values; both callers catch the exception.
     */
    private void initScore() throws Exception{
        double num1d=0,num2d=0,num3d=0,num4d=0;
        for(HcStaticalEntity.Data dataz:mCurList){
            num1d+=Double.parseDouble(dataz.data.total_scores);
            num2d+=Double.parseDouble(dataz.data.source_scores);
            num3d+=Double.parseDouble(dataz.data.client_scores);
            num4d+=Double.parseDouble(dataz.data.expand_scores);
        }
        num1.setText(num1d + "");
        num2.setText(num2d + "");
        num3.setText(num3d + "");
        num4.setText(num4d + "");
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);


        txtjylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tongjilist.smoothScrollToPositionFromTop(1, binding.lineh.getHeight());
                // The 300 ms delay gives the smooth scroll time to move before the panel drops
                // down.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        jylx();
                    }
                }, 300);

            }
        });
        txtbmlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tongjilist.smoothScrollToPositionFromTop(1, binding.lineh.getHeight());
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bmlx();
                    }
                }, 300);

            }
        });
        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tongjilist.smoothScrollToPositionFromTop(1, binding.lineh.getHeight());
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        more();
                    }
                }, 300);

            }
        });

        // Tapping the dimmed mask closes whichever panel is open.
        binding.vmask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });



        binding.llJylx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jylx();
            }
        });
        binding.llBmlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bmlx();
            }
        });
        binding.llMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               more();
            }
        });

        binding.tongjilist.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both scroll events are passed on to the list's own handlers before the
                // sticky-bar check runs.
                binding.tongjilist.onScrollStateChanged(view , scrollState);
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                binding.tongjilist.onScroll(view , firstVisibleItem , visibleItemCount , totalItemCount);
                //判断当前位置在不在悬浮标题条下面的item中
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                statusBarHeight = rect.top;
                int judge = statusBarHeight + titleHeight ;
                int[] loc = new int[2];
                llTab.getLocationOnScreen(loc);
                int y = loc[1];
                if(y<=judge && (binding.llReplace.getVisibility()==View.GONE || binding.llReplace.getVisibility()==View.INVISIBLE)){
                    binding.llReplace.setVisibility(View.VISIBLE);
                }if(y>judge && binding.llReplace.getVisibility()==View.VISIBLE){
                    binding.llReplace.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.tongjilist.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                LogUtil.i("statlog","setfi");
                // Reaching the bottom only marks the footer finished; no further page is loaded.
                binding.tongjilist.setFinishFooter();
            }
        });


    }

    /**
     * Opens or toggles the trade-type panel. Every other panel is hidden and this tab is
     * highlighted first; a second tap on the same tab closes the menu. From the closed state, the
     * frame and mask slide in, while switching from another open panel just swaps the visible
     * child with no animation.
     */
    private void jylx() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 0) {
                binding.frameviews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        LogUtil.i("statlog","cu="+current_tab_position);
        binding.txtjylx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.more1.setTextColor(getResources().getColor(R.color.blackfont_5));
        // The same tab tapped again acts as a toggle and closes the menu.
        if (current_tab_position == 0) {
            closeMenu();
        } else {
            // Only the closed state (-1) plays the in-animations for the frame and the mask.
            if (current_tab_position == -1) {
                binding.frameviews.setVisibility(View.VISIBLE);
                binding.frameviews.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_menu_in));
                binding.vmask.setVisibility(View.VISIBLE);
                binding.vmask.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_mask_in));
                binding.frameviews.getChildAt(0).setVisibility(View.VISIBLE);
                current_tab_position = 0;
            } else {
                current_tab_position = 0;
                binding.frameviews.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Same toggle rules as jylx, for panel 1 (department type).
     */
    private void bmlx() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 1) {
                binding.frameviews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        binding.txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.txtbmlx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.more1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 1) {
            closeMenu();
        } else {
            if (current_tab_position == -1) {
                binding.frameviews.setVisibility(View.VISIBLE);
                binding.frameviews.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_menu_in));
                binding.vmask.setVisibility(View.VISIBLE);
                binding.vmask.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_mask_in));
                binding.frameviews.getChildAt(1).setVisibility(View.VISIBLE);
                current_tab_position = 1;
            } else {
                current_tab_position = 1;
                binding.frameviews.getChildAt(1).setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Same toggle rules as jylx, for panel 2, the "more" panel with dates, org, agent and other
     * criteria.
     */
    private void more() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 2) {
                binding.frameviews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        binding.txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.more1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        if (current_tab_position == 2) {
            closeMenu();
        } else {
            if (current_tab_position == -1) {
                binding.frameviews.setVisibility(View.VISIBLE);
                binding.frameviews.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_menu_in));
                binding.vmask.setVisibility(View.VISIBLE);
                binding.vmask.setAnimation(AnimationUtils.loadAnimation(TongjiClientActivity.this, R.anim.dd_mask_in));
                binding.frameviews.getChildAt(2).setVisibility(View.VISIBLE);
                current_tab_position = 2;
            } else {
                current_tab_position = 2;
                binding.frameviews.getChildAt(2).setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * 隐藏菜单
     */
    public void closeMenu() {
        // Tab colors are always reset, but the out-animations run only when a panel is open, so a
        // repeated close changes nothing else.
        LogUtil.i("statlog","cu="+current_tab_position);
        binding.txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        binding.more1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position != -1) {
            binding.frameviews.setVisibility(View.GONE);
            binding.frameviews.setAnimation(AnimationUtils.loadAnimation(
                    TongjiClientActivity.this, R.anim.dd_menu_out));
            binding.vmask.setVisibility(View.GONE);
            binding.vmask.setAnimation(AnimationUtils.loadAnimation(
                    TongjiClientActivity.this, R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);
                break;

            case R.id.bargaintransferList:
                mTransferAdapter.updateUI(position);
                // warrant_status is cleared when nothing is selected or when the no-limit option
                // is picked; otherwise it takes the chosen name.
                if (mTransferAdapter.getSelectedObject() != null) {
                    if (!mTransferAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.warrant_status = mTransferAdapter.getSelectedObject().name;
                    } else {
                        mSearchParam.warrant_status = null;
                    }
                } else
                    mSearchParam.warrant_status = null;
                break;
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(position);
                break;
            case R.id.businesstypeList:
                mSaleTypeAdapter.updateUI(position);
                // A trade-type pick applies at once: category is set, both the header label and
                // the sticky label are updated (showing the tab title again for no-limit), the
                // menu closes and the stats reload.
                hcStaticParam.category =  mSaleTypeAdapter.getSelect();
                txtjylx.setText(TextUtils.equals( mSaleTypeAdapter.getDataSource().get(position).name,"不限")?"交易类型": mSaleTypeAdapter.getDataSource().get(position).name);
                binding.txtjylx1.setText(TextUtils.equals(mSaleTypeAdapter.getDataSource().get(position).name,"不限")?"交易类型": mSaleTypeAdapter.getDataSource().get(position).name);
                closeMenu();
                refresh();
                break;
            case R.id.departmenttypeList:
                mDepartmentTypeAdapter.updateUI(position);
                // Same flow as the trade type, writing department_type instead.
                hcStaticParam.department_type =  mDepartmentTypeAdapter.getSelect();
                txtbmlx.setText(TextUtils.equals( mDepartmentTypeAdapter.getDataSource().get(position).name,"不限")?"部门类型": mDepartmentTypeAdapter.getDataSource().get(position).name);
                binding.txtbmlx1.setText(TextUtils.equals( mDepartmentTypeAdapter.getDataSource().get(position).name,"不限")?"部门类型": mDepartmentTypeAdapter.getDataSource().get(position).name);
                closeMenu();
                refresh();
                break;
            // Way and work-status taps only move the highlight; getSearchInfo reads them when
            // confirm is tapped.
            case R.id.gv_type:
                mWayListAdapter.updateUI(position);
                break;
            case R.id.gv_status:
                mWorkStatusListAdapter.updateUI(position);
                break;
            default:
                break;
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.bagain_data_type:
                if (mBargainDateType != null && mBargainDateType.size() > 0) {
                    showSelectorDialog("日期", mBargainDateType, v);
                }
                break;
            case R.id.report:
                getJifenSetting();
                break;
            case R.id.jibie:
                // Grade and position dialogs open with whatever getSetting has loaded so far; the
                // label view is passed as the target so onSelect knows which field to update.
                showSelectorDialog("职级", mZhijilist, mJibie);
                break;
            case R.id.zhiwu:
                showSelectorDialog("职务", mZhiwulist, mZhiwu);
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.txt_confirm:
                getSearchInfo();
                break;
            case R.id.txt_reset:
                resetSeachInfo();
                break;
            case R.id.txt_sub_area:
                // Opens the department picker only once the permission is loaded, passing the
                // allowed org ids (an empty list when view_org is absent); the pick returns under
                // RESULT_FOR_ORG.
                if(sourceDoingPermission != null){
                    Intent intentForAdmin = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> org_id = new ArrayList<>();
                    if (sourceDoingPermission.list.view_org != null)
                        org_id.addAll(sourceDoingPermission.list.view_org.org_ids);
                    intentForAdmin.putStringArrayListExtra("org_id", org_id);

                    startActivityForResult(intentForAdmin, RESULT_FOR_ORG);
                }
                break;
            case R.id.txt_agent:
                // The agent picker is scoped to orgIdForAgent, which is either the default org or
                // the org picked last; the ids are copied into an ArrayList because the extra
                // requires that type.
                if(sourceDoingPermission != null){
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> org_id = new ArrayList<>();
                    org_id.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", org_id);

                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            default:
                break;
        }
    }

    private boolean isReset = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        initHeight();
    }
    /**
     * Records the title bar's measured height before the next draw and then removes its listener;
     * returning true lets the draw go ahead. It runs again on each window focus change.
     */
    private void initHeight() {
        // 标题栏可隐藏标题的高度
        ViewTreeObserver vto2 = binding.llTitle.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleHeight = binding.llTitle.getMeasuredHeight();
                binding.llTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });


    }

    /**
     * Does nothing when no dialog exists. Otherwise it passes a title, the options and the target
     * view; the same view later reaches onSelect, which uses its id to decide which field to set.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View view) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, view);
    }

    /**
     * Returns true when date1 is on or before date2, so equal dates count as valid. Both strings
     * are parsed as yyyy-MM-dd, and parse errors are only printed.
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = df.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;

    }

    /**
     * Shows a year-month-day picker spanning 70 years back to 10 years ahead, opening on the
     * current time. The picked value is formatted as yyyy-MM-dd and checked against the other end
     * of the range before it is accepted.
     */
    private void showTimePicker(final View anchor) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.YEAR, -70);//从当前时间后退70年

        Calendar to = Calendar.getInstance();
        to.add(Calendar.YEAR, 10);//从当前时间前进10年

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (anchor.getId()) {
                            case R.id.txt_date_end:
                                String dd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // An end date is accepted when the start label is empty, still
                                // shows its placeholder, or is on or before the end date, so a
                                // single-day range is allowed; otherwise a toast refuses it.
                                if (TextUtils.isEmpty(mStartTime.getText().toString())
                                        || mStartTime.getText().toString().equals("开始时间")
                                        || isDate2Bigger(mStartTime.getText().toString(), dd)) {
                                    endTime = dd;
                                    ((TextView) anchor).setText(endTime);
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                }

                                break;
                            case R.id.txt_date_start:
                                String de = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (TextUtils.isEmpty(mEndTime.getText().toString())
                                        || mEndTime.getText().toString().equals("结束时间")
                                        || isDate2Bigger(de, mEndTime.getText().toString())) {
                                    // An accepted start is written to starTime and to the tapped
                                    // label; getSearchInfo reads the labels, not these fields.
                                    starTime = de;
                                    ((TextView) anchor).setText(starTime);
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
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
                .setMinMillseconds(from.getTimeInMillis())
                .setMaxMillseconds(to.getTimeInMillis())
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
     * Restores the "more" panel criteria and the default scope without sending a request; the
     * stats change only after confirm. Dates go back to first and last, position and grade to
     * no-limit, and work status to the first option.
     */
    private void resetSeachInfo() {
        mSelectOrgX = "";
        mSelectOrgId = "";
        hcStaticParam.start_at=first;
        hcStaticParam.end_at=last;
        mStartTime.setText(first);
        mEndTime.setText(last);

        isReset = true;
        mZhiwu.setText("不限");
        hcStaticParam.position_ids = null;
        mJibie.setText("不限");
        hcStaticParam.grade_ids = null;
        hcStaticParam.agent_status = "";
        if(mWorkStatusListAdapter!=null){
            mWorkStatusListAdapter.updateUI1(0);
        }
        // The scope is restored only once the permission and user info are loaded. agent_position
        // users get their own id plus the default orgs; others get the default orgs with no agent.
        if(sourceDoingPermission != null && userInfo != null){
            if(sourceDoingPermission.list.agent_position) {
                hcStaticParam.agent_id = userInfo.getId() + "";
                hcStaticParam.org_id = defaultOrgId;
            }else{
                hcStaticParam.org_id = defaultOrgId;
                hcStaticParam.agent_id = null;//经纪人
            }

            orgIdForAgent = defaultOrgId;
            if (sourceDoingPermission.list.view_org != null) {
                mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                mAgentView.setText(sourceDoingPermission.list.view_org.if_agent?userInfo.getName():null);
            }

            // agent_position users get a null way; everyone else gets an empty way and the first
            // way option highlighted again.
            if(sourceDoingPermission.list.agent_position) {
                hcStaticParam.way = null;
            }else {
                hcStaticParam.way = "";
                if(mWayListAdapter != null)
                    mWayListAdapter.updateUI1(0);
            }
        }



    }

    /**
     * && binds tighter than ||, so the search runs when both position and grade are no-limit, or
     * when the chosen way is "person". Any other mix shows a toast saying position and grade
     * searches need the person way, and nothing is sent.
     */
    private void getSearchInfo() {

        if ("不限".equals(mZhiwu.getText().toString()) && "不限".equals(mJibie.getText().toString())
                || ( mWayListAdapter.getSelectedName() != null && "人".equals(mWayListAdapter.getSelectedName()) )) {
            //删除空数组
            if (hcStaticParam.grade_ids != null && hcStaticParam.grade_ids.size() == 0) {
                hcStaticParam.grade_ids = null;
            }
            if (hcStaticParam.position_ids != null && hcStaticParam.position_ids.size() == 0) {
                hcStaticParam.position_ids = null;
            }
            // Way and work status are copied from the grids only when something is selected there;
            // the no-limit status is sent as an empty string.
            if(mWayListAdapter.getSelectedOption() != null) {
                hcStaticParam.way = mWayListAdapter.getSelectedOption();
            }
            if(mWorkStatusListAdapter.getSelectedOption() != null){
                if("不限".equals(mWorkStatusListAdapter.getSelectedOption())){
                    hcStaticParam.agent_status = "";
                }else{
                    hcStaticParam.agent_status = mWorkStatusListAdapter.getSelectedOption();
                }
            }
            // The date range is taken from the labels, which the picker keeps consistent.
            hcStaticParam.start_at = mStartTime.getText().toString().trim();
            hcStaticParam.end_at = mEndTime.getText().toString().toString().trim();
            closeMenu();
            refresh();
        } else {
            AlertToast("按职务职级搜索,仅支持搜索方式为人");
        }
    }

    /**
     * Request codes that tell the org picker's result from the agent picker's in onActivityResult.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                hcStaticParam.org_id = new ArrayList<>();
                hcStaticParam.org_id.add(data.getStringExtra("org_id"));

                orgIdForAgent = hcStaticParam.org_id;
                hcStaticParam.agent_id = null;//经纪人
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                hcStaticParam.org_id = new ArrayList<>();
                hcStaticParam.agent_id = data.getStringExtra("id");
                hcStaticParam.org_id.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        }
    }




    @Override
    public void onSelect(List<BaseObject> pairs, View targetView, int choiceMode) {
        if (targetView instanceof TextView) {
            ((TextView) targetView).setText(pairs.get(0).name);
        }
        switch (targetView.getId()) {
            case R.id.comfrom:
                if (!"不限".contains(pairs.get(0).name)) {
                    mSearchParam.come_from = pairs.get(0).name;
                } else {
                    mSearchParam.come_from = null;
                }
                break;
            case R.id.bargain_name_phone_type:
                mSearchParam.sponsor_type = pairs.get(0).alias;
                break;
            case R.id.zhiwu:
                // A new list on every pick keeps only the latest position. The no-limit entry has
                // a null alias and leaves the list empty, which getSearchInfo turns into null.
                hcStaticParam.position_ids = new ArrayList<>();
                if(pairs.get(0).alias != null){
                    hcStaticParam.position_ids.add(pairs.get(0).alias);
                }
                break;
            case R.id.jibie:
                hcStaticParam.grade_ids = new ArrayList<>();
                if(pairs.get(0).alias != null) {
                    hcStaticParam.grade_ids.add(pairs.get(0).alias);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSearchWindow != null && mSearchWindow.isShowing()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws each stats row according to its index. Rows whose index is 1, 2 or 3 are placeholders;
     * any other row is a real agent or department row whose metric grid depends on the category.
     */
    class HcStaticalListAdapter extends BaseListAdapter<HcStaticalEntity.Data> {
        ViewHolder viewHolder;
        private boolean isSure=true;

        public HcStaticalListAdapter(Context context, List<HcStaticalEntity.Data> data,String category) {
            super(context, data);
            this.category=category;
        }
        private  String category;

        /**
         * The category is stored before the data is handed to the base class, so any redraw that
         * the call triggers uses the new category.
         */
        public void setDataSource(List<HcStaticalEntity.Data> list,String category) {
            this.category=category;
            super.setDataSource(list);

        }

        public void setSure(boolean isLease) {
            this.isSure = isLease;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.post)
            TextView post;
            @ViewInject(R.id.bumen)
            TextView bumen;
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.gridview)
            NoScrollGridView gridview;
            @ViewInject(R.id.ndata)
            TextView ndata;//空数据

            NumAdapter numAdapter;
        }

        private Drawable checkedDrawable;

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row, so no visibility state carries over from a recycled
            // view.
            convertView = View.inflate(mContext,
                    R.layout.item_house_tongji, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            HcStaticalEntity.Data manageHouseBean = mDatas.get(position);
            // Index 1 shows only the second line layout.
            if(manageHouseBean.index==1){
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
                viewHolder.ndata.setVisibility(View.GONE);
            }else if(manageHouseBean.index==2){
                List<BaseObject> posdesList = new ArrayList<>();
                viewHolder.line1.setVisibility(View.INVISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.GONE);
                BaseObject BaseObjects0=new BaseObject(1,"房源得分","");
                BaseObject BaseObjects1=new BaseObject(1,"租赁跟进总数","");
                BaseObject BaseObjects2=new BaseObject(1,"租赁空看","");
                BaseObject BaseObjects3=new BaseObject(1,"有效租赁跟进","");
                BaseObject BaseObjects4=new BaseObject(1,"新增租赁精耕","");
                BaseObject BaseObjects5=new BaseObject(1,"新增租赁其他","");
                BaseObject BaseObjects6=new BaseObject(1,"钥匙","");
                BaseObject BaseObjects7=new BaseObject(1,"新增核盘量","");
                BaseObject BaseObjects8=new BaseObject(1,"出租独家","");
                BaseObject BaseObjects9=new BaseObject(1,"客源得分","");
                BaseObject BaseObjects10=new BaseObject(1,"出租委托","");
                BaseObject BaseObjects11=new BaseObject(1,"拓展得分","");
                BaseObject BaseObjects12=new BaseObject(1,"出租实勘","");
                BaseObject BaseObjects13=new BaseObject(1,"房客源拓展得分","");
                BaseObject BaseObjects14=new BaseObject(1,"出租委托","");
                BaseObject BaseObjects15=new BaseObject(1,"出租核验","");
                BaseObject BaseObjects16=new BaseObject(1,"出租核验","");
                BaseObject BaseObjects17=new BaseObject(1,"出租核验","");
                BaseObject BaseObjects18=new BaseObject(1,"出租核验","");
                BaseObject BaseObjects19=new BaseObject(1,"出租核验","");
                BaseObject BaseObjects20=new BaseObject(1,"出租核验","");
                posdesList.add(BaseObjects0);
                posdesList.add(BaseObjects1);
                posdesList.add(BaseObjects2);
                posdesList.add(BaseObjects3);
                posdesList.add(BaseObjects4);
                posdesList.add(BaseObjects5);
                posdesList.add(BaseObjects6);
                posdesList.add(BaseObjects7);
                posdesList.add(BaseObjects8);
                posdesList.add(BaseObjects9);
                posdesList.add(BaseObjects10);
                posdesList.add(BaseObjects11);
                posdesList.add(BaseObjects12);
                posdesList.add(BaseObjects13);
                posdesList.add(BaseObjects14);
                posdesList.add(BaseObjects15);
                posdesList.add(BaseObjects16);
                posdesList.add(BaseObjects17);
                posdesList.add(BaseObjects18);
                posdesList.add(BaseObjects19);
                posdesList.add(BaseObjects20);
                viewHolder.numAdapter = new NumAdapter(mContext, posdesList);
                viewHolder.gridview.setAdapter(viewHolder.numAdapter);
            }else if(manageHouseBean.index==3){
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.VISIBLE);
            }else{
                // A real row: the name, the sub-department unless alter equals the agent marker,
                // the head count, and a metric grid chosen by category.
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.GONE);
                viewHolder.post.setText(manageHouseBean.agent.name);
                if("经纪人".equals(manageHouseBean.agent.alter)){
                    viewHolder.bumen.setVisibility(View.GONE);
                }else{
                    viewHolder.bumen.setVisibility(View.VISIBLE);
                    viewHolder.bumen.setText("子部门:"+manageHouseBean.agent.alter);
                }
                viewHolder.num.setText("人数:"+manageHouseBean.agent.agent_count);
                // For sale, the order of add calls, not the order of declarations, sets the grid
                // order; the first cell is new purchase demand.
                if("sale".equals(category)) {
                    List<BaseObject> posdesList = new ArrayList<>();
                    BaseObject BaseObjects8 = new BaseObject(1, "买卖磋商", manageHouseBean.data.sale_cs);
                    BaseObject BaseObjects1 = new BaseObject(1, "新增求购", manageHouseBean.data.sale);
                    BaseObject BaseObjects9 = new BaseObject(1, "求购意向金", manageHouseBean.data.sale_money);
                    BaseObject BaseObjectss = new BaseObject(1, "求购跟进总数", manageHouseBean.data.sale_trace);
                    BaseObject BaseObjects10 = new BaseObject(1, "买卖成交", manageHouseBean.data.sale_cj);
                    BaseObject BaseObjects7 = new BaseObject(1, "有效求购跟进", manageHouseBean.data.vaild_sale_trace);
                    BaseObject BaseObjects5 = new BaseObject(1, "求购带看比", manageHouseBean.data.sale_dk_rate);
                    BaseObject BaseObjects6 = new BaseObject(1, "求购带看", manageHouseBean.data.sale_dk);
                    BaseObject BaseObjects2 = new BaseObject(1, "求购带看成交比", manageHouseBean.data.sale_dk_cj_rate);
                    BaseObject BaseObjects3 = new BaseObject(1, "求购带看套数", manageHouseBean.data.sale_dk_more);
                    BaseObject BaseObjects4 = new BaseObject(1, "求购复看", manageHouseBean.data.sale_review);
                    BaseObject BaseObjects4s = new BaseObject(1, "求购二看", manageHouseBean.data.sale_second_view);

                    BaseObject BaseObjects11 = new BaseObject(1, "新房成交", manageHouseBean.data.new_source_bargain);
                    BaseObject BaseObjects12 = new BaseObject(1, "新房报备", manageHouseBean.data.new_source_report);
                    BaseObject BaseObjects17 = new BaseObject(1, "新房认筹", manageHouseBean.data.new_source_chip);
                    BaseObject BaseObjects13 = new BaseObject(1, "新房带看", manageHouseBean.data.new_source_view);
                    BaseObject BaseObjects13s = new BaseObject(1, "新房二看", manageHouseBean.data.new_source_second_view);

                    BaseObject BaseObjects14 = new BaseObject(1, "新房带看盘数", manageHouseBean.data.new_source_view_communities);
                    BaseObject BaseObjects15 = new BaseObject(1, "新房复看", manageHouseBean.data.new_source_review);
                    BaseObject BaseObjects18 = new BaseObject(1, "当日多看", manageHouseBean.data.once_more_dk);
                    posdesList.add(BaseObjects1);
                    posdesList.add(BaseObjectss);
                    posdesList.add(BaseObjects7);
                    posdesList.add(BaseObjects18);
                    posdesList.add(BaseObjects6);
                    posdesList.add(BaseObjects3);
                    posdesList.add(BaseObjects4);
                    posdesList.add(BaseObjects4s);
                    posdesList.add(BaseObjects8);
                    posdesList.add(BaseObjects9);
                    posdesList.add(BaseObjects10);
                    posdesList.add(BaseObjects5);
                    posdesList.add(BaseObjects2);
                    posdesList.add(BaseObjects12);
                    posdesList.add(BaseObjects13);
                    posdesList.add(BaseObjects14);
                    posdesList.add(BaseObjects15);
                    posdesList.add(BaseObjects13s);
                    posdesList.add(BaseObjects17);
                    posdesList.add(BaseObjects11);

                    viewHolder.numAdapter = new NumAdapter(mContext, posdesList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                }else if("lease".equals(category)){
                    List<BaseObject> posdesList = new ArrayList<>();
                    BaseObject BaseObjects8 = new BaseObject(1, "租赁磋商", manageHouseBean.data.lease_cs);
                    BaseObject BaseObjects1 = new BaseObject(1, "新增求租", manageHouseBean.data.lease);
                    BaseObject BaseObjects9 = new BaseObject(1, "求租意向金", manageHouseBean.data.lease_money);
                    BaseObject BaseObjectss = new BaseObject(1, "求租跟进总数", manageHouseBean.data.lease_trace);
                    BaseObject BaseObjects10 = new BaseObject(1, "租赁成交", manageHouseBean.data.lease_cj);
                    BaseObject BaseObjects7 = new BaseObject(1, "有效求租跟进", manageHouseBean.data.vaild_lease_trace);
                    BaseObject BaseObjects5 = new BaseObject(1, "求租带看比", manageHouseBean.data.lease_dk_rate);
                    BaseObject BaseObjects6 = new BaseObject(1, "求租带看", manageHouseBean.data.lease_dk);
                    BaseObject BaseObjects2 = new BaseObject(1, "求租带看成交比", manageHouseBean.data.lease_dk_cj_rate);
                    BaseObject BaseObjects3 = new BaseObject(1, "求租带看套数", manageHouseBean.data.lease_dk_more);
                    BaseObject BaseObjects4 = new BaseObject(1, "求租复看", manageHouseBean.data.lease_review);
                    BaseObject BaseObjects4s = new BaseObject(1, "求租二看", manageHouseBean.data.lease_second_view);
                    BaseObject BaseObjects11 = new BaseObject(1, "新房成交", manageHouseBean.data.new_source_bargain);
                    BaseObject BaseObjects18 = new BaseObject(1, "当日多看", manageHouseBean.data.once_more_dk);
                    posdesList.add(BaseObjects1);
                    posdesList.add(BaseObjectss);
                    posdesList.add(BaseObjects7);
                    posdesList.add(BaseObjects18);
                    posdesList.add(BaseObjects6);
                    posdesList.add(BaseObjects3);
                    posdesList.add(BaseObjects4);
                    posdesList.add(BaseObjects4s);
                    posdesList.add(BaseObjects8);
                    posdesList.add(BaseObjects9);
                    posdesList.add(BaseObjects10);
                    posdesList.add(BaseObjects5);
                    posdesList.add(BaseObjects2);

                    viewHolder.numAdapter = new NumAdapter(mContext, posdesList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                }else {
                    List<BaseObject> posdesList = new ArrayList<>();
                    BaseObject BaseObjects10 = new BaseObject(1, "客源得分", manageHouseBean.data.client_scores);
                    BaseObject BaseObjects9 = new BaseObject(1, "磋商", manageHouseBean.data.all_cs);
                    BaseObject BaseObjects1 = new BaseObject(1, "新增客源", manageHouseBean.data.all);
                    BaseObject BaseObjects8 = new BaseObject(1, "意向金", manageHouseBean.data.all_money);
                    BaseObject BaseObjectss = new BaseObject(1, "跟进总数", manageHouseBean.data.other_trace);
                    BaseObject BaseObjects11 = new BaseObject(1, "成交", manageHouseBean.data.all_cj);
                    BaseObject BaseObjects7 = new BaseObject(1, "有效跟进", manageHouseBean.data.vaild_other_trace);
                    BaseObject BaseObjects5 = new BaseObject(1, "带看比", manageHouseBean.data.all_dk_rate);
                    BaseObject BaseObjects6 = new BaseObject(1, "带看", manageHouseBean.data.all_dk);
                    BaseObject BaseObjects2 = new BaseObject(1, "带看成交比", manageHouseBean.data.all_dk_cj_rate);
                    BaseObject BaseObjects3 = new BaseObject(1, "带看套数", manageHouseBean.data.all_dk_more);
                    BaseObject BaseObjects4 = new BaseObject(1, "复看", manageHouseBean.data.all_review);
                    BaseObject BaseObjects4s = new BaseObject(1, "二看", manageHouseBean.data.all_second_view);
                    BaseObject BaseObjects12 = new BaseObject(1, "房源得分", manageHouseBean.data.source_scores);
                    BaseObject BaseObjects13 = new BaseObject(1, "拓展得分", manageHouseBean.data.expand_scores);
                    BaseObject BaseObjects14 = new BaseObject(1, "房客源拓展得分", manageHouseBean.data.total_scores);

                    BaseObject BaseObjects15 = new BaseObject(1, "新房成交", manageHouseBean.data.new_source_bargain);
                    BaseObject BaseObjects16 = new BaseObject(1, "新房报备", manageHouseBean.data.new_source_report);
                    BaseObject BaseObjects20 = new BaseObject(1, "新房认筹", manageHouseBean.data.new_source_chip);

                    BaseObject BaseObjects17 = new BaseObject(1, "新房带看", manageHouseBean.data.new_source_view);
                    BaseObject BaseObjects17s = new BaseObject(1, "新房二看", manageHouseBean.data.new_source_second_view);
                    BaseObject BaseObjects18 = new BaseObject(1, "新房带看盘数", manageHouseBean.data.new_source_view_communities);
                    BaseObject BaseObjects19 = new BaseObject(1, "新房复看", manageHouseBean.data.new_source_review);

                    BaseObject BaseObjects21 = new BaseObject(1, "当日多看", manageHouseBean.data.once_more_dk);

                    posdesList.add(BaseObjects1);
                    posdesList.add(BaseObjectss);
                    posdesList.add(BaseObjects7);
                    posdesList.add(BaseObjects21);
                    posdesList.add(BaseObjects6);
                    posdesList.add(BaseObjects3);
                    posdesList.add(BaseObjects4);
                    posdesList.add(BaseObjects4s);
                    posdesList.add(BaseObjects9);
                    posdesList.add(BaseObjects16);
                    posdesList.add(BaseObjects17);
                    posdesList.add(BaseObjects18);
                    posdesList.add(BaseObjects19);
                    posdesList.add(BaseObjects17s);
                    posdesList.add(BaseObjects20);
                    posdesList.add(BaseObjects15);
                    posdesList.add(BaseObjects8);
                    posdesList.add(BaseObjects11);
                    posdesList.add(BaseObjects5);
                    posdesList.add(BaseObjects2);
                    posdesList.add(BaseObjects12);
                    posdesList.add(BaseObjects10);
                    posdesList.add(BaseObjects13);
                    posdesList.add(BaseObjects14);
                    viewHolder.numAdapter = new NumAdapter(mContext, posdesList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                }
            }

            return convertView;
        }
    }



    /**
     * Grid cells of one stats row: each cell shows alias as the number and name as the label.
     */
    public class NumAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;


        public NumAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        class ViewHolder {
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.type)
            TextView type;
        }

        @Override
        public void updateUI(int index) {
            mUpdatePos = index;
            notifyDataSetChanged();
        }

        /**
         * Returns the item last passed to updateUI, or null while none has been passed.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1)
                return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse their tagged holder; a new cell is inflated and injected once.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_tongji_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject posdes = mDatas.get(position);
            viewHolder.num.setText(posdes.alias);
            viewHolder.type.setText(posdes.name);


            return convertView;
        }
    }

    /**
     * Multi-select option list whose selection is tracked by item name, with the no-limit entry
     * exclusive of every other choice.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> data) {
            super(context, data);

        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

        /**
         * mPosition is only reset to -1 in setDataSource, so this returns null whenever it is
         * negative.
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0)
                return null;
            if (mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        private List<String> getSelectedName() {
            List<String> ret = new ArrayList<>();
            for (BaseObject r : mSelectedOptions) {
                ret.add(r.name);
            }
            return ret;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions1) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(mSelectedOptions1);
            notifyDataSetChanged();
        }

        /**
         * Positions past the end are ignored, and -1 clears the selection. Picking the no-limit
         * entry leaves it as the only choice; picking any other item first drops no-limit, then
         * toggles that item. Selecting A, then B, then A again leaves just B.
         */
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject ret = mDatas.get(position);
                if ("不限".contains(ret.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(ret);
                } else {
                    if (getSelectedName().contains("不限"))
                        mSelectedOptions.clear();
                    if (!getSelectedName().contains(ret.name)) {
                        mSelectedOptions.add(ret);
                    } else {
                        mSelectedOptions.remove(ret);
                    }
                }

            }
            notifyDataSetChanged();
        }

        public void setDataSource(List<BaseObject> list) {
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(TongjiClientActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject baseObject = mDatas.get(position);
            // Matching is by name, so two items with the same name are highlighted together.
            if (getSelectedName().contains(baseObject.name)) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            viewHolder.tv_name.setText(baseObject.name);

            return convertView;
        }

    }


    /**
     * Single-select option list: the item at mPosition is highlighted with a check mark.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0)
                return null;
            if (mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * New data resets the selection, because the old position would point into the previous
         * list.
         */
        public void setDataSource(List<BaseObject> list) {
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(TongjiClientActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject baseObject = mDatas.get(position);
            viewHolder.tv_name.setText(baseObject.name);
            if (position == mPosition) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

    }

    /**
     * Rows of the points pop-up, each showing a label and its concatenated setting text.
     */
    public class JifenAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public JifenAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_data;
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0)
                return null;
            if (mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * New data resets the selected position to -1.
         */
        public void setDataSource(List<BaseObject> list) {
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(TongjiClientActivity.this).inflate(R.layout.item_jifen, parent, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.tv_data = (TextView) convertView.findViewById(R.id.data);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_name.setText(mDatas.get(position).name);
            viewHolder.tv_data.setText(mDatas.get(position).alias);
            return convertView;
        }

    }


}
