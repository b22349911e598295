/*
 * Shows a list of statistic rows for departments or agents from the server, with four summed
 * totals in the list header and three drop-down filter panels: transaction category, department
 * type, and a panel with dates, department or agent pickers, way, work status, position and grade.
 * init creates the network helpers, reads the stored user, fills the fixed option lists, builds
 * the panels with their defaults in hcStaticParam, and then calls refresh. The first refresh goes
 * through GetOrgPermission, which stores sourceDoingPermission, fixes the default department or
 * agent, and then calls getSetting and getHcStatical; later refreshes call getHcStatical directly.
 * The filter handlers write into the shared hcStaticParam, and current_tab_position records which
 * panel is open. Inner adapters draw the statistic rows and their metric grids, the option lists,
 * and the popup with the four joined text lists.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.melmerio.agent.entity.HcStaticalEntity.Data;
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
import com.melmerio.agent.widget.DropDownMenuBargain;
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

public class TongjiHouseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        ValuePairSelectorDialog.OnSelectListener,
        DropDownMenuBargain.onTabClickListener {
    // 部门的状态
    private TimeFilterStatusAdapter mDepartmentTypeAdapter;
    /**
     * Adapter of the category panel's list. onItemClick copies its getSelect() result into
     * hcStaticParam.category.
     */
    private TimeFilterStatusAdapter mSaleTypeAdapter;
    /**
     * Fixed category entries built by initData. Each one holds a shown label and a value (alias):
     * all, sale or lease. Index 0 is the default selection.
     */
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private List<BaseObject> mDepartmentTypelist = new ArrayList<>();
    /**
     * Way options filled by getSetting from the server's search data. The OptionSingleListAdapter1
     * built in initFilter wraps this same list, so getSetting refills it in place.
     */
    private List<BaseObject> mWaylist = new ArrayList<>();
    /**
     * Position options for the selector dialog. getSetting puts a 不限 entry with a null value
     * first, then the server's positions.
     */
    private List<BaseObject> mZhiwulist = new ArrayList<>();
    /**
     * Grade options, built by getSetting the same way as the positions: a leading 不限 entry with a
     * null value, then the server's grades.
     */
    private List<BaseObject> mZhijilist = new ArrayList<>();


    /**
     * getSearchInfo reads its selected option into hcStaticParam.way. getSetting replaces it with
     * a new adapter when the user is not agent_position.
     */
    OptionSingleListAdapter1 mWayListAdapter;
    private ManagementRequst managementRequst;
    private SettingNetRequest settingNetRequest;

    private ObjectSingleListAdapter mTransferAdapter;

    private List<BaseObject> mBargainTransferType = new ArrayList<>();

    /**
     * refresh sets curPager back to 1. Both calls to getHcStatical in this class pass page 1.
     */
    private int curPager = 1, totalPager;
    /**
     * Rows handed to mCurAdapter. getHcStatical clears and refills this list in place, then
     * appends placeholder rows (index 1, 2 or 3) when the reply has fewer than three rows.
     */
    private List<HcStaticalEntity.Data> mCurList = new ArrayList<>();
    /**
     * Null until the first successful statistics reply. getHcStatical creates it then, and after
     * that only gives it new data.
     */
    private HcStaticalListAdapter mCurAdapter;
    private Boolean isTab = false;
    private boolean isReset = false;
    private TextView spaceText;
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
    private ObjectMutiListAdapter mStatusTypeAdapter;
    private ListView mBargainTypeListView;
    private ClearEditText edHouse;
    private GridLayout gridLayout;
    private int communityId = -1;
    private LinearLayout department;
    private ClearEditText etBargainCode;
    private CommunitySearchAdapter mCommunityAdapter;
    private BargainSearchParamer mSearchParam;
    private boolean mRefreshed = true;
    private boolean isSommunityWindow = false;
    private int mRole;
    private String backArea = "";
    private String backPerson = "";
    private String mSelectOrgId = "";
    private String mSelectOrgX = "";
    /**
     * Department ids that limit the agent picker. It starts as the permission's default ids and
     * follows the department chosen in the department picker.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Default department ids from the permission's view_org. The department picker starts from
     * them, and reset puts them back into hcStaticParam.org_id.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    private ArrayList<String> defaultOrgIds = new ArrayList<>();
    private ValuePairSelectorDialog mSelectorDialog;
    private PopupWindow mSearchWindow;
    private PopupWindow popWindow = null;
    private List<BaseObject> jifenObject = new ArrayList<>();

    private BarginRequest bargainRequest;
    private BargainOptions mCommonOptionss;
    private DictionaryRequest mDictionaryRequest;
    /**
     * Request codes for the department and agent pickers; onActivityResult switches on them.
     */
    private final static int RESULT_FOR_ORG = 1;
    private final static int RESULT_FOR_AGENT = 2;
    private final static int USER_ROLE_AGENT = 1;
    private final static int USER_ROLE_GROUP = 2;
    private final static int USER_ROLE_STORE = 3;
    private final static int USER_ROLE_AREA = 4;
    private final static int USER_ROLE_SUPER_AREA = 5;
    private final static int USER_ROLE_MANAGER = 6;
    private ListView jifenListView;
    private JifenAdapter jifenAdapter;

    private int tracesize = -1;
    /**
     * Body of every statistics request. Filter handlers write into it, getHcStatical posts it, and
     * its type stays source_doing.
     */
    private HcStaticParam hcStaticParam;

    private TextView mOrgView;
    private TextView mAgentView;
    private TextView mZhiwu;
    private TextView mJibie;
    /**
     * Its height is the top offset used when the tab bar is scrolled into place.
     */
    @ViewInject(R.id.lineh)
    private LinearLayout lineh;
    /**
     * First day of the current month and today, both formatted yyyy-MM-dd and set once by setData.
     * They are the default dates and the values reset goes back to.
     */
    private String first;
    private String last;
    private String location;
    /**
     * The three panel views in the order category, department type, more. initFilter adds them to
     * popupMenuViews at the same indexes, so list index, child index and tab position all agree.
     */
    private List<View> popList = new ArrayList<>();

    /**
     * -1 while no panel is open, otherwise the index (0, 1 or 2) of the open panel.
     */
    private int current_tab_position = -1;
    private UserInfo userInfo;
    /**
     * Null until GetOrgPermission succeeds. getHcStatical reads its flags, so refresh routes the
     * first load through GetOrgPermission.
     */
    private OrgPermission.SourceDoingPermission sourceDoingPermission;

    private JifenEntity jifenEntity;

    @ViewInject(R.id.tongjilist)
    private MyPullUpListView tongjilist;

    private TextView txt_yidong;
    /**
     * Dimming layer behind an open panel. Tapping it closes the panel.
     */
    @ViewInject(R.id.vmask)
    private View vmask;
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
    @ViewInject(R.id.txtjylx1)
    private TextView txtjylx1;
    @ViewInject(R.id.staus_title)
    private View statusTitile;
    @ViewInject(R.id.ll_jylx1)
    private LinearLayout ll_jylx1;
    @ViewInject(R.id.ll_bmlx1)
    private LinearLayout ll_bmlx1;
    @ViewInject(R.id.ll_more1)
    private LinearLayout ll_more1;
    /**
     * Holds the three panel views as children 0 to 2. It is visible only while a panel is open.
     */
    @ViewInject(R.id.frameviews)
    private FrameLayout popupMenuViews;
    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    @ViewInject(R.id.lltab)
    private LinearLayout llTab;
    /**
     * Floating copy of the tab bar. The scroll listener shows it once the header's llTab reaches
     * the bottom of the title bar.
     */
    @ViewInject(R.id.ll_replace)
    private LinearLayout llReplace;
    @ViewInject(R.id.report)
    private ImageView report;


    /**
     * The four header totals. initScore fills them, and they show 暂无 when there is nothing to sum.
     */
    @ViewInject(R.id.num1)
    private TextView num1;

    @ViewInject(R.id.num2)
    private TextView num2;
    @ViewInject(R.id.num3)
    private TextView num3;
    @ViewInject(R.id.num4)
    private TextView num4;

    private View view_blank;
    private View view_blank1;
    private View view_blank2;

    private TextView bargainType;
    private TextView bargainArea;
    private TextView bargainCodeType;
    private TextView bargainDateType;
    private TextView bargainNamePhoneType;


    private List<BaseObject> mFromTypeList = new ArrayList<BaseObject>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainDateType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private TextView shenhe_submit;
    private TextView txtJieYong;
    private ListView mBussinessTypeListView;
    private ListView mDepartmentTypeListView;
    private TextView mStartTime;
    private TextView mEndTime;
    private NoScrollGridView mWayGrid;
    private NoScrollGridView mStatusGrid;
    private TextView submit;
    private View v_line;
    /**
     * True until the first successful statistics reply. refresh uses it to decide whether
     * permissions must be loaded first, and getHcStatical skips its scroll while it is true.
     */
    private boolean isFirst = true;
    private int statusBarHeight;
    /**
     * Title bar height measured by initHeight. Together with statusBarHeight it sets where the
     * floating tab bar appears.
     */
    private int titleHeight;
    private String starTime;
    private String endTime;
    OptionSingleListAdapter mWorkStatusListAdapter;

    private List<String> mWorkStatuslist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_list1);
    }

    /**
     * The order of steps matters. mSearchParam must exist before initFilter, because setData
     * writes is_commission into it. initData fills the option lists that initFilter's adapters
     * wrap. initFilter must write the default dates, category, department type and status into
     * hcStaticParam before refresh sends the first request.
     */
    @Override
    public void init() {
        super.init();
        report.setVisibility(View.VISIBLE);
        report.setOnClickListener(this);
        report.setImageResource(R.mipmap.help);
        hcStaticParam = new HcStaticParam();
        hcStaticParam.type = "source_doing";
        managementRequst = new ManagementRequst(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        bargainRequest = new BarginRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Stored user. Its id is used when the query is limited to the user as an agent, and its
        // name fills the agent field.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("房源统计");
        mSearchParam = new BargainSearchParamer();
        View headerView = View.inflate(this, R.layout.tongji_header, null);
        // Annotated fields whose ids live in the header layout are bound by injecting against the
        // header view, not the activity layout.
        x.view().inject(this, headerView);
        tongjilist.addHeaderView(headerView);
        initData();
        initFilter();
        tongjilist.initBottomView();
        // mCurAdapter is still null here; getHcStatical attaches the real adapter when data
        // arrives.
        tongjilist.setAdapter(mCurAdapter);
        refresh();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A new one-shot listener is registered on each focus change, because the title bar has to
        // be laid out before its measured height is known.
        initHeight();
    }

    /**
     * Records the title bar height on the next draw pass. Returning true lets the draw go ahead.
     */
    private void initHeight() {
        ViewTreeObserver vto = llTitle.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleHeight = llTitle.getMeasuredHeight();
                // Removing itself makes each registration fire once, so the height is read on one
                // draw rather than on every frame.
                llTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Fetches the four lists of text lines behind the help button, joins each list into one string
     * with no separator, and shows the result in the popup. For example, a list holding "a" and
     * "b" becomes "ab". A non-200 reply or a failure only hides the progress dialog, and nothing
     * is shown.
     */
    private void getJifenSetting() {
        showProgressDialog();
        settingNetRequest.getJifenSetting(JifenEntity.class,
                new OkHttpCallback<JifenEntity>() {
                    @Override
                    public void onResponse(HttpResponse<JifenEntity> call) throws IOException {
                        hideProgressDialog();
                        if (call.response.code() == 200) {
                            jifenEntity = call.result;
                            // jifenObject is the list that JifenAdapter displays. Clearing it
                            // keeps repeated taps from stacking duplicate rows.
                            jifenObject.clear();
                            String fangyuan = "";
                            String kehu = "";
                            String tuozhan = "";
                            String xinfan = "";
                            for (String content : jifenEntity.房源积分) {
                                fangyuan += content;
                            }
                            for (String content2 : jifenEntity.客源积分) {
                                kehu += content2;
                            }
                            for (String content3 : jifenEntity.拓展积分) {
                                tuozhan += content3;
                            }
                            for (String content4 : jifenEntity.新房积分) {
                                xinfan += content4;
                            }
                            // Each row holds a label as name and the joined text as alias, and
                            // JifenAdapter shows the two side by side.
                            BaseObject o1 = new BaseObject(1, "房源积分", fangyuan);
                            BaseObject o2 = new BaseObject(2, "客源积分", kehu);
                            BaseObject o3 = new BaseObject(2, "拓展积分", tuozhan);
                            BaseObject o4 = new BaseObject(2, "新房积分", xinfan);
                            jifenObject.add(o1);
                            jifenObject.add(o2);
                            jifenObject.add(o3);
                            jifenObject.add(o4);
                            // Returns without building anything while a popup is still held in
                            // popWindow.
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
     * Nulling popWindow is what lets showjifenprogress build a fresh popup next time. A popup that
     * is not showing is left alone.
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Builds a full-screen popup around jifenObject, wires every close control to
     * dissmissPopWindow, and shows it centred over the decor view. Nothing happens while popWindow
     * is non-null, so two replies cannot stack two windows.
     */
    private void showjifenprogress() {
        if (popWindow == null) {
            dissmissPopWindow();
            View popView = View.inflate(this, R.layout.progress_jifen_dialog, null);
            jifenListView = (ListView) popView.findViewById(R.id.listjifen);
            view_blank1 = popView.findViewById(R.id.view_blank);
            view_blank2 = popView.findViewById(R.id.view_blank1);
            jifenAdapter = new JifenAdapter(this, jifenObject);
            jifenListView.setAdapter(jifenAdapter);

            TextView queding = (TextView) popView.findViewById(R.id.queding);

            // The popup fills the whole screen, so these blank views around the card take the
            // place of tapping outside it.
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
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With a background set and focus enabled, the back key dismisses the popup. The
            // transparent colour keeps the screen behind it visible.
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popWindow.setFocusable(true);
            // Any dismissal, including one by the back key, clears popWindow so the next tap can
            // build a new popup.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindow = null;
                }
            });

            popWindow.setAnimationStyle(R.style.AnimationPop);
            // Turning off clipping lets the full-size window extend past the screen bounds rather
            // than being fitted inside them.
            popWindow.setClippingEnabled(false);

            // 显示窗口
            popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Fills the fixed options for the category panel, the department-type panel and the
     * work-status grid. The third BaseObject value is the one sent: all, sale or lease for
     * category, and all, salesman or function for department type. Index 0 of each list is the
     * default that initFilter selects, and it matches the defaults written to hcStaticParam there.
     */
    private void initData() {
        mSaleTypelist.clear();
        BaseObject all = new BaseObject(1, "不限", "all");
        BaseObject onsale = new BaseObject(2, "买卖", "sale");
        BaseObject done = new BaseObject(3, "租赁", "lease");
        mSaleTypelist.add(all);
        mSaleTypelist.add(onsale);
        mSaleTypelist.add(done);
        mDepartmentTypelist.clear();
        BaseObject all_dt = new BaseObject(1, "不限", "all");
        BaseObject businessm_dt = new BaseObject(2, "业务部门", "salesman");
        BaseObject duty_dt = new BaseObject(3, "职能部门", "function");
        mDepartmentTypelist.add(all_dt);
        mDepartmentTypelist.add(businessm_dt);
        mDepartmentTypelist.add(duty_dt);
        // Work-status labels are sent as plain text. getSearchInfo turns the first one, 不限, into
        // an empty agent_status.
        mWorkStatuslist.clear();
        mWorkStatuslist.add("不限");
        mWorkStatuslist.add("在职");
        mWorkStatuslist.add("离职");

    }

    /**
     * Loads the entries for the way grid and the position and grade pickers. It is called only
     * from GetOrgPermission, and each list is cleared before its entries are added. A non-200
     * response or a failure leaves all three lists as they were.
     */
    private void getSetting() {
        settingNetRequest.getStaticalSetting(StaticalSetting.class,
                new OkHttpCallback<StaticalSetting>() {
                    @Override
                    public void onResponse(HttpResponse<StaticalSetting> call) throws IOException {
                        if (call.response.code() == 200) {
                            mWaylist.clear();
                            mZhiwulist.clear();
                            mZhijilist.clear();
                            // Each search entry becomes a way option whose value is its id.
                            for (StaticalSetting.SearchData search : call.result.search_data) {
                                BaseObject way = new BaseObject(1, search.key, search.id);
                                mWaylist.add(way);
                            }
                            // Users with agent_position get no new adapter here. For all other
                            // users a fresh adapter is attached and its first way is preselected.
                            if (!sourceDoingPermission.list.agent_position) {
                                mWayListAdapter = new OptionSingleListAdapter1(TongjiHouseActivity.this, mWaylist);
                                mWayGrid.setAdapter(mWayListAdapter);
                                mWayListAdapter.updateUI1(0);
                            }

                            // The leading 不限 entry has a null value. Choosing it leaves the id
                            // list empty in onSelect, and getSearchInfo then sends null.
                            BaseObject zhiw0 = new BaseObject(1, "不限", null);
                            mZhiwulist.add(zhiw0);
                            for (StaticalSetting.Position position : call.result.positions) {
                                BaseObject zhiw = new BaseObject(1, position.key, position.id);
                                mZhiwulist.add(zhiw);
                            }
                            // Grades get the same leading 不限 entry with a null value.
                            BaseObject zhiw1 = new BaseObject(1, "不限", null);
                            mZhijilist.add(zhiw1);
                            for (StaticalSetting.Grade grade : call.result.grades) {
                                BaseObject jib = new BaseObject(1, grade.key, grade.id);
                                mZhijilist.add(jib);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Builds the three panel views, wires their lists and controls to this activity, and writes
     * the default filter values into hcStaticParam. Each list is preselected at index 0, and the
     * defaults at the end match those selections, so the first request agrees with what the panels
     * show.
     */
    private void initFilter() {
        View sale_view = LayoutInflater.from(this).inflate(R.layout.bussiness_type_layout, null);
        mBussinessTypeListView = (ListView) sale_view.findViewById(R.id.businesstypeList);
        mBussinessTypeListView.setOnItemClickListener(this);
        mSaleTypeAdapter = new TimeFilterStatusAdapter(mContext, mSaleTypelist);
        mBussinessTypeListView.setAdapter(mSaleTypeAdapter);
        // Index 0 is the 不限 entry; the matching default category is written at the end of this
        // method.
        mSaleTypeAdapter.updateUI(0);

        View department_view = LayoutInflater.from(this).inflate(R.layout.department_type_layout, null);
        mDepartmentTypeListView = (ListView) department_view.findViewById(R.id.departmenttypeList);
        mDepartmentTypeListView.setOnItemClickListener(this);
        mDepartmentTypeAdapter = new TimeFilterStatusAdapter(mContext, mDepartmentTypelist);
        mDepartmentTypeListView.setAdapter(mDepartmentTypeAdapter);
        mDepartmentTypeAdapter.updateUI(0);

        // The more panel holds the date range, the department and agent fields, the way and
        // work-status grids, the position and grade fields, and the confirm and reset buttons. Its
        // choices take effect only when confirm runs getSearchInfo.
        View seting_view = LayoutInflater.from(this).inflate(R.layout.houseclientstatical_more_layout, null);
        v_line = seting_view.findViewById(R.id.v_line);
        mStartTime = (TextView) seting_view.findViewById(R.id.txt_date_start);
        mEndTime = (TextView) seting_view.findViewById(R.id.txt_date_end);
        mOrgView = (TextView) seting_view.findViewById(R.id.txt_sub_area);
        mAgentView = (TextView) seting_view.findViewById(R.id.txt_agent);
        mWayGrid = (NoScrollGridView) seting_view.findViewById(R.id.gv_type);
        mWayGrid.setOnItemClickListener(this);
        // Wraps mWaylist while it is still empty; getSetting fills the list later.
        mWayListAdapter = new OptionSingleListAdapter1(this, mWaylist);
        mWayGrid.setAdapter(mWayListAdapter);

        mStatusGrid = (NoScrollGridView) seting_view.findViewById(R.id.gv_status);
        mStatusGrid.setOnItemClickListener(this);
        mWorkStatusListAdapter = new OptionSingleListAdapter(this, mWorkStatuslist);
        mStatusGrid.setAdapter(mWorkStatusListAdapter);
        mWorkStatusListAdapter.updateUI1(0);
        // Matches the 不限 entry preselected above, which getSearchInfo also maps to an empty
        // string.
        hcStaticParam.agent_status = "";

        mZhiwu = (TextView) seting_view.findViewById(R.id.zhiwu);
        mJibie = (TextView) seting_view.findViewById(R.id.jibie);
        TextView confirm = (TextView) seting_view.findViewById(R.id.txt_confirm);
        TextView reset = (TextView) seting_view.findViewById(R.id.txt_reset);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);
        // Container for the department and agent fields. GetOrgPermission hides it when the user
        // may view neither.
        department = (LinearLayout) seting_view.findViewById(R.id.layout_department);

        mZhiwu.setOnClickListener(this);
        mJibie.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);
        // setData fills first and last, so it must run before they are shown in the date fields.
        setData();
        mStartTime.setText(first);
        mEndTime.setText(last);
        popList.add(sale_view);
        popList.add(department_view);
        popList.add(seting_view);

        // Adding at index i keeps child i of popupMenuViews equal to entry i of popList. jylx,
        // bmlx and more rely on this when they show child 0, 1 or 2.
        for (int i = 0; i < popList.size(); i++) {
            popList.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popList.get(i), i);
        }
        //默认的选中全部
        hcStaticParam.category = "all";
        // These values match the preselected entries: all for both category and department type.
        // status starts as 0 and way as an empty string.
        hcStaticParam.department_type = "all";
        hcStaticParam.status = "0";
        hcStaticParam.way = "";

    }

    /**
     * Works out the default date range, from the first day of the current month to today, both
     * formatted yyyy-MM-dd, and stores it as hcStaticParam's start_at and end_at. On the first day
     * of a month both ends are the same day. It also clears mSearchParam.is_commission, so
     * mSearchParam must already exist.
     */
    private void setData() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = null;// 获取当前月第一天：
        cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        // Moving the calendar to day 1 of its month gives the start of the range.
        cale.set(Calendar.DAY_OF_MONTH, 1);
        first = sdf1.format(cale.getTime());
        // 今天

        Calendar ca = Calendar.getInstance();
        last = sdf1.format(ca.getTime());
        hcStaticParam.start_at = first;
        hcStaticParam.end_at = last;
        mSearchParam.is_commission = false;

    }

    /**
     * Always asks for page 1. Until a statistics reply has succeeded it loads permissions first,
     * because getHcStatical needs sourceDoingPermission. A failed permission load leaves isFirst
     * true, so the next refresh tries again.
     */
    public void refresh() {
        curPager = 1;
        if (isFirst) {
            GetOrgPermission();
        } else {
            getHcStatical(1);
        }

    }

    /**
     * Loads the user's statistics permission and applies it. It sets which department and agent
     * fields are visible and clickable, fills in the default department text and ids, and decides
     * whether the query is limited to the user as an agent or to the default departments. It then
     * requests the option settings and the first statistics page. On failure, or when any level of
     * the reply is missing, nothing changes.
     */
    private void GetOrgPermission() {
        SettingNetRequest request = new SettingNetRequest(mContext);
        request.getOrgPermission(GetOrgPermissionResult.class,
                new OkHttpCallback<GetOrgPermissionResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetOrgPermissionResult> call) {
                        if (call.response.code() == 200 && call.result != null
                                && call.result.orgPermission != null
                                && call.result.orgPermission.source_doing_permission != null) {
                            sourceDoingPermission = call.result.orgPermission.source_doing_permission;
                            // View flags decide whether a field is visible and select flags decide
                            // whether it is clickable, so a field can be shown without opening its
                            // picker.
                            mOrgView.setVisibility(sourceDoingPermission.list.view_department ? View.VISIBLE : View.GONE);
                            v_line.setVisibility(sourceDoingPermission.list.view_department ? View.VISIBLE : View.GONE);
                            mAgentView.setVisibility(sourceDoingPermission.list.view_agent ? View.VISIBLE : View.GONE);
                            if (!sourceDoingPermission.list.view_agent && !sourceDoingPermission.list.view_department) {
                                department.setVisibility(View.GONE);
                            } else {
                                department.setVisibility(View.VISIBLE);
                            }
                            mOrgView.setClickable(sourceDoingPermission.list.select_department);
                            mAgentView.setClickable(sourceDoingPermission.list.select_agent);
                            if (sourceDoingPermission.list.view_org != null) {
                                mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                                // The agent field shows the user's own name only when
                                // view_org.if_agent is set; otherwise it is cleared.
                                mAgentView.setText(sourceDoingPermission.list.view_org.if_agent ? userInfo.getName() : null);
                                // Both fields point at the same list object from the reply, so the
                                // agent picker and the department picker start from the same ids.
                                orgIdForAgent = sourceDoingPermission.list.view_org.org_ids;
                                defaultOrgId = sourceDoingPermission.list.view_org.org_ids;
                            }
                            // agent_position limits the query to the user's own id; otherwise it
                            // is limited to the default department ids. With no view_org,
                            // defaultOrgId keeps its earlier value, which is an empty list on the
                            // first load.
                            if (sourceDoingPermission.list.agent_position) {
                                hcStaticParam.agent_id = userInfo.getId() + "";
                            } else {
                                hcStaticParam.org_id = defaultOrgId;
                            }
                            //请求属性/标签-统计的信息
                            getSetting();
                            // Both requests run at the same time, so the statistics may arrive
                            // before the way, position and grade options.
                            getHcStatical(1);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Posts hcStaticParam for one page and rebuilds mCurList from the reply. It returns at once
     * when the user has none of the four view or select flags. A status_code of 1001 only shows
     * the server message and keeps the current rows. Any other 200 reply replaces the rows, pads
     * short results with placeholder rows, and updates the four totals and the footer. A failure
     * shows a retry toast.
     */
    private void getHcStatical(int page) {
        // This early return leaves isFirst and the list unchanged.
        if (!sourceDoingPermission.list.view_department && !sourceDoingPermission.list.view_agent && !sourceDoingPermission.list.select_department && !sourceDoingPermission.list.select_agent) {
            return;
        }
        managementRequst.postHcStatical(page, hcStaticParam, HcStaticalEntity.class,
                new OkHttpCallback<HcStaticalEntity>() {
                    @Override
                    public void onResponse(HttpResponse<HcStaticalEntity> call) throws IOException {
                        LogUtil.i("wangbo", "ddddddddd" + call.response.code());
                        if (call.response.code() == 200) {
                            // A 1001 reply is treated as an error: its message is shown and the
                            // current rows stay.
                            if (call.result.status_code == 1001) {
                                AlertToast(call.result.message);
                            } else {
                                mCurList.clear();
                                if (call.result.data != null) {
                                    mCurList.addAll(call.result.data);
                                }
                                // After the first load, each reply scrolls the list so that
                                // position 1, the first row below the header, sits lineh's height
                                // from the top. This keeps the tab bar in view.
                                if (!isFirst) {
                                    tongjilist.smoothScrollToPositionFromTop(1, lineh.getHeight());
                                }
                                // From here on, refresh skips the permission request.
                                isFirst = false;
                                //没有数据的时候
                                if (mCurList.size() == 0) {
                                    // An empty reply becomes two placeholder rows: index 1 draws
                                    // the empty-state line and index 2 draws a metric grid with
                                    // labels and blank values. The category passed to the adapter
                                    // is empty, and the totals show 暂无.
                                    Data data1 = new Data();
                                    data1.index = 1;
                                    Data data2 = new Data();
                                    data2.index = 2;
                                    mCurList.add(data1);
                                    mCurList.add(data2);
                                    // The adapter is created on the first reply and after that
                                    // only receives new data, so the list keeps a single adapter.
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
                                } else if (mCurList.size() > 0 && mCurList.size() < 3) {
                                    // If any value fails to parse, the exception is caught here,
                                    // and the totals keep the 暂无 that initScore set first.
                                    try {
                                        initScore();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (mCurList.size() == 1) {
                                        Data data1 = new Data();
                                        data1.index = 3;
                                        Data data2 = new Data();
                                        data2.index = 2;

                                        mCurList.add(data1);
                                        mCurList.add(data2);

                                    } else if (mCurList.size() == 2) {
                                        Data data1 = new Data();
                                        data1.index = 3;
                                        mCurList.add(data1);
                                    }
                                    if (mCurAdapter == null) {
                                        mCurAdapter = new HcStaticalListAdapter(mContext, mCurList, hcStaticParam.category);
                                        tongjilist.setAdapter(mCurAdapter);
                                    } else {
                                        mCurAdapter.setDataSource(mCurList, hcStaticParam.category);
                                    }
                                    //隐藏footer
                                    tongjilist.removefooterView2();

                                } else {
                                    // Three or more real rows are shown as they are, and the
                                    // footer is restored and marked finished.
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
                                    tongjilist.initBottomView();
                                    tongjilist.setFinishFooter();
                                }
                                LogUtil.i("wangbo", "isfirst=" + isFirst);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The previous rows stay on screen; only the toast is shown.
                        AlertToast("统计加载失败，请重试");
                    }
                });

    }

    /**
     * Sums four numbers over every row of mCurList and shows them in the header: total_scores, the
     * row's own scores, client_scores and expand_scores. The texts are set to 暂无 first, so if a
     * value is missing or not numeric, the thrown exception leaves 暂无 showing. Values are added as
     * doubles, so rows holding 12 and 3 show 15.0.
     */
    private void initScore() throws Exception {
        double num11 = 0;
        double num12 = 0;
        double num13 = 0;
        double num14 = 0;
        num1.setText("暂无");
        num2.setText("暂无");
        num3.setText("暂无");
        num4.setText("暂无");
        for (Data data : mCurList) {
            num11 += Double.parseDouble(data.data.total_scores);
            num12 += Double.parseDouble(data.scores);
            num13 += Double.parseDouble(data.data.client_scores);
            num14 += Double.parseDouble(data.data.expand_scores);
        }
        num1.setText(num11 + "");
        num2.setText(num12 + "");
        num3.setText(num13 + "");
        num4.setText(num14 + "");
    }


    /**
     * Wires both copies of the tab bar, the mask, the selector dialog and the list. The tabs in
     * the list header scroll the list until the tab bar reaches the top, and then open their
     * panel. The floating copies (ll_jylx1, ll_bmlx1, ll_more1) open their panel at once, since
     * they are already at the top.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        txtjylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongjilist.smoothScrollToPositionFromTop(1, lineh.getHeight());
                LogUtil.i("wangbo", "iiiiiiii");
                // The 300 ms delay gives the smooth scroll time to settle before the panel opens
                // below the tab bar.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jylx();
                    }
                }, 300);

            }
        });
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
                LogUtil.i("wangbo", "ffff=");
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
        // The floating tab copies call the same toggles without scrolling.
        ll_jylx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jylx();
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
        // Choices made in the selector dialog come back through onSelect.
        mSelectorDialog.setSelectListener(this);
        // Row taps reach onItemClick, but none of its cases match this list's id, so they have no
        // effect.
        tongjilist.setOnItemClickListener(this);
        tongjilist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // setOnScrollListener holds a single listener, so the list's own pull-up handling
                // runs only through these forwarded calls.
                tongjilist.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                tongjilist.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // The top of the visible display frame gives the status bar height, read again on
                // every scroll.
                Rect rectangle = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
                statusBarHeight = rectangle.top;
                // 标签栏滚到标题栏下方时显示悬浮的替代标签栏
                int sizetogo = statusBarHeight + titleHeight;
                int[] location = new int[2];
                llTab.getLocationOnScreen(location);
                int y = location[1];
                if (y <= sizetogo
                        && (llReplace.getVisibility() == View.GONE || llReplace.getVisibility() == View.INVISIBLE)) {
                    llReplace.setVisibility(View.VISIBLE);
                }

                if (y > sizetogo && llReplace.getVisibility() == View.VISIBLE) {
                    llReplace.setVisibility(View.INVISIBLE);
                }
            }
        });
        tongjilist.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Reaching the bottom only switches the footer to its finished state; no request
                // is sent from here.
                tongjilist.setFinishFooter();
            }
        });
    }

    /**
     * Opens, switches to, or closes panel 0, the category list, after hiding the other panels. If
     * panel 0 is already open, the menu closes. If no panel is open, the container and mask appear
     * with their entry animations. If another panel is open, only the visible child changes, with
     * no animation. closeMenu greys every tab, so closing leaves no tab highlighted even though
     * this method highlighted it first.
     */
    private void jylx() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 0) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        LogUtil.i("wangbo", "cu=" + current_tab_position);
        txtjylx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 0) {
            closeMenu();
        } else if (current_tab_position == -1) {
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

    /**
     * The same toggle as jylx, for panel 1, the department-type list.
     */
    private void bmlx() {

        for (int i = 0; i < popList.size(); i++) {
            if (i != 1) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtbmlx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 1) {
            closeMenu();
        } else if (current_tab_position == -1) {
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

    /**
     * The same toggle as jylx, for panel 2, the more panel, whose settings apply only on confirm.
     */
    private void more() {

        for (int i = 0; i < popList.size(); i++) {
            if (i != 2) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        if (current_tab_position == 2) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
            current_tab_position = 2;
        } else {
            current_tab_position = 2;
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys all tab labels. When a panel is open, it hides the container and the mask with exit
     * animations and marks no panel as open. With nothing open, it only resets the colours.
     */
    public void closeMenu() {
        LogUtil.i("wangbo", "cu=" + current_tab_position);
        txtbmlx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtjylx1.setTextColor(getResources().getColor(R.color.blackfont_5));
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
     * Handles taps according to the id of the list or grid. Category and department-type taps
     * apply at once: the choice is copied into hcStaticParam, the panel closes and page 1 reloads.
     * Way and work-status taps only move the selection, and getSearchInfo reads them when confirm
     * is pressed.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(i);
                break;
            case R.id.bargaintransferList:
                mTransferAdapter.updateUI(i);
                if (mTransferAdapter.getSelectedObject() != null
                        && !mTransferAdapter.getSelectedObject().name.contains("不限")) {
                    mSearchParam.warrant_status = mTransferAdapter.getSelectedObject().name;
                } else {
                    mSearchParam.warrant_status = null;
                }
                break;
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(i);
                break;
            case R.id.businesstypeList:
                mSaleTypeAdapter.updateUI(i);
                hcStaticParam.category = mSaleTypeAdapter.getSelect();
                // Both tab labels show the chosen entry's name, or the panel title when 不限 is
                // chosen.
                txtjylx.setText(!TextUtils.equals(mSaleTypeAdapter.getDataSource().get(i).name, "不限") ? mSaleTypeAdapter.getDataSource().get(i).name : "交易类型");
                txtjylx1.setText(!TextUtils.equals(mSaleTypeAdapter.getDataSource().get(i).name, "不限") ? mSaleTypeAdapter.getDataSource().get(i).name : "交易类型");
                closeMenu();
                // The panel closes before the reload, so the list is visible when the new rows
                // arrive.
                refresh();
                break;
            case R.id.departmenttypeList:
                mDepartmentTypeAdapter.updateUI(i);
                hcStaticParam.department_type = mDepartmentTypeAdapter.getSelect();
                closeMenu();
                // The request already has the new department_type before refresh runs; the labels
                // set afterwards do not affect it.
                refresh();
                txtbmlx.setText(!TextUtils.equals(mDepartmentTypeAdapter.getDataSource().get(i).name, "不限") ? mDepartmentTypeAdapter.getDataSource().get(i).name : "部门类型");
                txtbmlx1.setText(!TextUtils.equals(mDepartmentTypeAdapter.getDataSource().get(i).name, "不限") ? mDepartmentTypeAdapter.getDataSource().get(i).name : "部门类型");
                break;
            case R.id.gv_type:
                mWayListAdapter.updateUI(i);
                break;
            case R.id.gv_status:
                mWorkStatusListAdapter.updateUI(i);
                break;
        }
    }

    /**
     * Handles taps from the panels and the help button. The department and agent pickers open only
     * after permissions have loaded. Confirm applies the more panel and reset clears it. The
     * position and grade fields open the selector dialog, the date fields open the date picker,
     * and the help button loads the text for the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_agent:
                if (sourceDoingPermission != null) {
                    Intent intent = new Intent(TongjiHouseActivity.this, DepartmentAgentActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    // Passes a copy of orgIdForAgent, so the agent picker is limited to the
                    // current department scope. Its answer returns under RESULT_FOR_AGENT.
                    list.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", list);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            case R.id.txt_sub_area:
                if (sourceDoingPermission != null) {
                    Intent intent = new Intent(TongjiHouseActivity.this, DepartmentActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    // The department picker always starts from the permission's default ids, not
                    // from the last choice.
                    list.addAll(defaultOrgId);
                    intent.putStringArrayListExtra("org_id", list);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            // 页面的条件
            case R.id.txt_yidong:
                if (txt_yidong.isSelected()) {
                    txt_yidong.setSelected(false);
                    mSearchParam.is_change = false;
                } else {
                    txt_yidong.setSelected(true);
                    mSearchParam.is_change = true;
                }
                break;
            case R.id.txt_confirm:
                getSearchInfo();
                break;
            case R.id.txt_reset:
                resetSeachInfo();
                break;
            case R.id.txt_jieyong:
                if (txtJieYong.isSelected()) {
                    txtJieYong.setSelected(false);
                    mSearchParam.is_commission = false;
                } else {
                    txtJieYong.setSelected(true);
                    mSearchParam.is_commission = true;
                }
                break;
            case R.id.zhiwu:
                showSelectorDialog("职务", mZhiwulist, mZhiwu);
                break;
            case R.id.jibie:
                showSelectorDialog("职级", mZhijilist, mJibie);
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.report:
                getJifenSetting();
                break;
            case R.id.shenhe_submit:
                if (mStatusTypeAdapter == null || mStatusTypeAdapter.getSelectedName().size() <= 0) {
                    return;
                }
                selectOpitons_shenhe.clear();
                selectOpitons_shenhe.addAll(mStatusTypeAdapter.getmSelectedOptions());
                if (mStatusTypeAdapter.getSelectedName().contains("不限")) {
                    mSearchParam.status = null;
                } else {
                    mSearchParam.status = mStatusTypeAdapter.getSelectedName();
                }
                isTab = true;
                break;
            case R.id.bargain_type:
                if (mBargainType == null || mBargainType.size() <= 0) {
                    return;
                }
                showSelectorDialog("交易", mBargainType, v);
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
            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;
        }
    }

    /**
     * Sets up the shared selector dialog and hands it the tapped view. onSelect receives that view
     * back and uses its id to tell which filter was chosen.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> items, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(items, view);
    }


    /**
     * 比较两个时间的大小
     */
    public static boolean isDate2Bigger(String DATE1, String DATE2) {
        // Returns true when DATE1 is on or before DATE2, comparing yyyy-MM-dd strings as dates.
        // Two equal dates return true, so a one-day range is allowed.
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
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 操作时间选择框
     */
    private void showTimePicker(final View v) {
        // Opens a year-month-day picker for field v, limited to 70 years before and 10 years after
        // now. A picked start is kept only if it is not after the end field's date, and a picked
        // end only if it is not before the start. A rejected pick shows a toast and leaves the
        // field as it was. Only the field text changes here; getSearchInfo copies it into
        // hcStaticParam on confirm.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // An empty field, or one still showing its placeholder text,
                                // counts as no limit, so any date is accepted.
                                if (!TextUtils.isEmpty(mEndTime.getText().toString()) && !mEndTime.getText().toString().equals("结束时间")) {
                                    if (isDate2Bigger(text, mEndTime.getText().toString())) {
                                        // 设置日期
                                        starTime = text;
                                        ((TextView) v).setText(starTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // 设置日期
                                    starTime = text;
                                    ((TextView) v).setText(starTime);
                                }
                                break;

                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !mStartTime.getText().toString().equals("开始时间")) {
                                    if (isDate2Bigger(mStartTime.getText().toString(), text)) {
                                        // 设置日期
                                        endTime = text;
                                        ((TextView) v).setText(endTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // 设置日期
                                    endTime = text;
                                    ((TextView) v).setText(endTime);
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
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY) // 这里选择需要显示的，是否是年月日等等。
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // The dialog is shown as a fragment, so it is managed by the fragment manager under this
        // tag.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 重置搜索条件
     */
    private void resetSeachInfo() {
        // Puts the more panel back to its defaults: dates to first and last, position and grade
        // cleared, work status back to 不限, and the department and agent scope back to the
        // permission defaults. It changes hcStaticParam directly but sends no request, so the next
        // refresh uses the reset values. The category and department-type choices are left as they
        // are.
        mSelectOrgX = "";
        mSelectOrgId = "";
        hcStaticParam.start_at = first;
        hcStaticParam.end_at = last;
        mStartTime.setText(first);
        mEndTime.setText(last);
        isReset = true;
        mZhiwu.setText("不限");
        hcStaticParam.position_ids = null;
        mJibie.setText("不限");
        hcStaticParam.grade_ids = null;
        hcStaticParam.agent_status = "";
        if (mWorkStatusListAdapter != null) {
            mWorkStatusListAdapter.updateUI1(0);
        }
        if (sourceDoingPermission != null && userInfo != null) {
            // Follows GetOrgPermission's scoping, except that agent_position users also get the
            // default department ids here.
            if (sourceDoingPermission.list.agent_position) {
                hcStaticParam.agent_id = userInfo.getId() + "";
                hcStaticParam.org_id = defaultOrgId;
            } else {
                hcStaticParam.org_id = defaultOrgId;
                hcStaticParam.agent_id = null;
            }
            // The agent picker returns to the default department scope.
            orgIdForAgent = defaultOrgId;

            //有默认的部门
            if (sourceDoingPermission.list.view_org != null) {
                mOrgView.setText(sourceDoingPermission.list.view_org.org_name);
                mAgentView.setText(sourceDoingPermission.list.view_org.if_agent ? userInfo.getName() : null);
            }

            // agent_position users have no way choice, so way becomes null. All other users go
            // back to an empty way with the first grid entry selected.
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
     * 获取搜索数据
     */
    private void getSearchInfo() {
        // Copies the more panel's choices into hcStaticParam and reloads. A position or grade
        // filter is accepted only when the selected way is named 人. For example, choosing a
        // position while another way is selected shows a toast and returns before anything is
        // copied, and the panel stays open.
        if ("不限".equals(mZhiwu.getText().toString()) && "不限".equals(mJibie.getText().toString())) {

        } else {
            if (mWayListAdapter.getSelectedName() != null && "人".equals(mWayListAdapter.getSelectedName())) {

            } else {
                AlertToast("按职务职级搜索,仅支持搜索方式为人");
                return;
            }
        }
        // An empty id list comes from choosing 不限 in onSelect and is sent as null.
        if (hcStaticParam.grade_ids != null && hcStaticParam.grade_ids.size() == 0) {
            hcStaticParam.grade_ids = null;
        }
        if (hcStaticParam.position_ids != null && hcStaticParam.position_ids.size() == 0) {
            hcStaticParam.position_ids = null;
        }
        // A null selection keeps the previous way.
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
        // Dates come from the field text, so only picks that passed the order check in
        // showTimePicker arrive here.
        hcStaticParam.start_at = mStartTime.getText().toString().trim();
        hcStaticParam.end_at = mEndTime.getText().toString().toString().trim();
        closeMenu();
        refresh();
    }

    /**
     * Applies the department or agent picker's answer to the scope of the next request; nothing
     * reloads until confirm. The request code and the presence of data decide what happens, so a
     * picker closed without data changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_FOR_ORG) {
            if (data == null) {
                return;
            }
            // Choosing a department replaces the scope with that one id, drops any agent, and
            // makes the same list the agent picker's scope.
            hcStaticParam.org_id = new ArrayList<>();
            hcStaticParam.org_id.add(data.getStringExtra("org_id"));
            orgIdForAgent = hcStaticParam.org_id;
            hcStaticParam.agent_id = null;
            mOrgView.setText(data.getStringExtra("org_name"));
            mAgentView.setText(null);
        }
        if (requestCode == RESULT_FOR_AGENT) {
            if (data == null) {
                return;
            }
            // Choosing an agent sets both the agent id and that agent's department.
            hcStaticParam.org_id = new ArrayList<>();
            hcStaticParam.agent_id = data.getStringExtra("id");
            hcStaticParam.org_id.add(data.getStringExtra("org_id"));
            mOrgView.setText(data.getStringExtra("org_name"));
            mAgentView.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Handles the selector dialog's answer, using only the first chosen item. The tapped field
     * shows its name. For position or grade, a fresh id list is built, and it stays empty when the
     * 不限 entry (null value) was chosen.
     */
    @Override
    public void onSelect(List<BaseObject> list, View v, int which) {

        if (v instanceof TextView) {
            ((TextView) v).setText(list.get(0).name);
        }
        switch (v.getId()) {
            case R.id.bargain_name_phone_type:
                mSearchParam.sponsor_type = list.get(0).alias;
                break;
            case R.id.comfrom:
                if (!"不限".contains(list.get(0).name)) {
                    mSearchParam.come_from = list.get(0).name;
                } else {
                    mSearchParam.come_from = null;
                }
                break;
            case R.id.zhiwu:
                hcStaticParam.position_ids = new ArrayList<>();
                if (list.get(0).alias != null) {
                    hcStaticParam.position_ids.add(list.get(0).alias);
                }
                break;
            case R.id.jibie:
                hcStaticParam.grade_ids = new ArrayList<>();
                if (list.get(0).alias != null) {
                    hcStaticParam.grade_ids.add(list.get(0).alias);
                }
                break;
        }
    }

    @Override
    public void onTabListener() {
    }

    /**
     * Parses a yyyy-MM-dd string and formats it back into the same pattern; null gives an empty
     * string.
     */
    private String formTime(String startt) {
        if (startt == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            startDate = format.parse(startt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String date = format.format(startDate);
        return date;
    }

    /**
     * While mSearchWindow is showing, back returns false without reaching the base handling;
     * otherwise it is handled as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && mSearchWindow != null && mSearchWindow.isShowing()) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Draws mCurList rows according to their index: 1 is the empty-state line, 2 a placeholder
     * metric grid with labels only, 3 the ndata text, and any other value a real department or
     * agent row with its metric grid. The category given at construction or in setDataSource picks
     * the metric set for real rows: sale and lease show 15 cells, all shows 17, and any other
     * category shows no grid.
     */
    class HcStaticalListAdapter extends BaseListAdapter<HcStaticalEntity.Data> {

        private String category;
        public HcStaticalListAdapter(Context context, List<HcStaticalEntity.Data> datas, String category) {
            super(context, datas);
            this.category=category;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Stores the category before handing over the rows, so rows drawn afterwards use the new
         * metric set.
         */
        public void setDataSource(List<HcStaticalEntity.Data> mDatas, String category) {
            this.category=category;
            super.setDataSource(mDatas);
        }

        private Drawable checkedDrawable;
        private boolean isSure = true;

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on every call, so each visibility change below starts from
            // the layout's defaults rather than a recycled row's state.
            view = View.inflate(mContext, R.layout.item_house_tongji, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
            final Data data = mDatas.get(position);
            if (data.index == 1) {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
                viewHolder.ndata.setVisibility(View.GONE);
            } else if (data.index == 2) {
                List<BaseObject> dataList = new ArrayList<>();
                viewHolder.line1.setVisibility(View.INVISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.GONE);
                BaseObject o1 = new BaseObject(1, "房源得分", "");
                BaseObject hu = new BaseObject(1, "租赁跟进总数", "");
                BaseObject lostBuy = new BaseObject(1, "租赁空看", "");
                BaseObject houseValueZhuBan = new BaseObject(1, "有效租赁跟进", "");
                BaseObject houseValueBanMai = new BaseObject(1, "新增租赁精耕", "");
                BaseObject houseValueBanFen = new BaseObject(1, "新增租赁其他", "");
                BaseObject houseValueFenDu = new BaseObject(1, "钥匙", "");
                BaseObject houseValueFenFu = new BaseObject(1, "新增核盘量", "");
                BaseObject houseValueFenQi = new BaseObject(1, "出租独家", "");
                BaseObject kehuPress = new BaseObject(1, "客源得分", "");
                BaseObject chuZuWeiTuo = new BaseObject(1, "出租委托", "");
                BaseObject kehupressshop = new BaseObject(1, "拓展得分", "");
                BaseObject kehuPressShop1 = new BaseObject(1, "出租实勘", "");
                BaseObject kehuPressShop2 = new BaseObject(1, "房客源拓展得分", "");
                BaseObject kehuPressShop3 = new BaseObject(1, "出租委托", "");
                BaseObject kehuPressShop4 = new BaseObject(1, "出租核验", "");
                BaseObject kehuPressShop5 = new BaseObject(1, "出租核验", "");
                dataList.add(o1);
                dataList.add(hu);
                dataList.add(lostBuy);
                dataList.add(houseValueZhuBan);
                dataList.add(houseValueBanMai);
                dataList.add(houseValueBanFen);
                dataList.add(houseValueFenDu);
                dataList.add(houseValueFenFu);
                dataList.add(houseValueFenQi);
                dataList.add(kehuPress);
                dataList.add(chuZuWeiTuo);
                dataList.add(kehupressshop);
                dataList.add(kehuPressShop1);
                dataList.add(kehuPressShop2);
                dataList.add(kehuPressShop3);
                dataList.add(kehuPressShop4);
                dataList.add(kehuPressShop5);
                viewHolder.numAdapter = new NumAdapter(mContext, dataList);
                viewHolder.gridview.setAdapter(viewHolder.numAdapter);
            } else if ( data.index== 3) {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.ndata.setVisibility(View.GONE);
                // Row heading: the name, the sub-department unless alter is 经纪人, and the head
                // count.
                viewHolder.post.setText(data.agent.name);
                if ("经纪人".equals(data.agent.alter)) {
                    viewHolder.bumen.setVisibility(View.GONE);
                } else {
                    viewHolder.bumen.setVisibility(View.VISIBLE);
                    viewHolder.bumen.setText("子部门:" + data.agent.alter);
                }
                viewHolder.num.setText("人数:" + data.agent.agent_count);
                LogUtil.i("wangbo", "cat="+category );
                // Each cell pairs a label with a value from the row. Cells appear in the order
                // they are added, not the order they are built.
                if ("sale".equals(category)) {
                    List<BaseObject> objectList = new ArrayList<>();
                    BaseObject o1 = new BaseObject(1, "房源得分", data.scores);
                    BaseObject hu = new BaseObject(1, "买卖跟进总数", data.data.sale_trace);
                    BaseObject lostBuy = new BaseObject(1, "买卖空看", data.data.vacancy_sale_view);
                    BaseObject houseValueZhuBan = new BaseObject(1, "有效买卖跟进", data.data.vaild_sale_trace);
                    BaseObject houseValueBanMai = new BaseObject(1, "新增买卖精耕", data.data.sale_fine);
                    BaseObject houseValueBanFen = new BaseObject(1, "新增买卖其他", data.data.sale_other);
                    BaseObject houseValueFenDu = new BaseObject(1, "钥匙", data.data.key);
                    BaseObject houseValueFenFu = new BaseObject(1, "新增核盘量", data.data.verify_inventory);
                    BaseObject houseValueFenQi = new BaseObject(1, "出售独家", data.data.verification_sale);
                    BaseObject kehuPress = new BaseObject(1, "客源得分", data.data.client_scores);
                    BaseObject chuZuWeiTuo = new BaseObject(1, "出售委托", data.data.delegation_to_sale);
                    BaseObject kehupressshop = new BaseObject(1, "拓展得分", data.data.expand_scores);
                    BaseObject kehuPressShop1 = new BaseObject(1, "出售实勘", data.data.sk);
                    BaseObject kehuPressShop2 = new BaseObject(1, "房客源拓展得分", data.data.total_scores);
                    BaseObject kehuPressShop3 = new BaseObject(1, "出租委托", data.data.delegation_to_lease);
                    BaseObject kehuPressShop4 = new BaseObject(1, "出售核验", data.data.verification_sale);
                    objectList.add(houseValueFenFu);
                    objectList.add(chuZuWeiTuo);
                    objectList.add(houseValueFenQi);
                    objectList.add(kehuPressShop4);
                    objectList.add(houseValueBanMai);
                    objectList.add(kehuPressShop1);
                    objectList.add(houseValueFenDu);
                    objectList.add(hu);
                    objectList.add(houseValueZhuBan);
                    objectList.add(lostBuy);
                    objectList.add(houseValueBanFen);
                    objectList.add(o1);
                    objectList.add(kehuPress);
                    objectList.add(kehupressshop);
                    objectList.add(kehuPressShop2);
                    viewHolder.numAdapter = new NumAdapter(mContext, objectList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                } else if ("lease".equals(category)) {
                    List<BaseObject> objectList = new ArrayList<>();
                    BaseObject o1 = new BaseObject(1, "房源得分", data.scores);
                    BaseObject hu = new BaseObject(1, "租赁跟进总数", data.data.lease_trace);
                    BaseObject lostBuy = new BaseObject(1, "租赁空看", data.data.vacancy_lease_view);
                    BaseObject houseValueZhuBan = new BaseObject(1, "有效租赁跟进", data.data.vaild_lease_trace);
                    BaseObject houseValueBanMai = new BaseObject(1, "新增租赁精耕", data.data.lease_fine);
                    BaseObject houseValueBanFen = new BaseObject(1, "新增租赁其他", data.data.lease_other);
                    BaseObject houseValueFenDu = new BaseObject(1, "钥匙", data.data.key);
                    BaseObject houseValueFenFu = new BaseObject(1, "新增核盘量", data.data.verify_inventory);
                    BaseObject houseValueFenQi = new BaseObject(1, "出租独家", data.data.verification_lease);
                    BaseObject kehuPress = new BaseObject(1, "客源得分", data.data.client_scores);
                    BaseObject chuZuWeiTuo = new BaseObject(1, "出租委托", data.data.delegation_to_lease);
                    BaseObject kehupressshop = new BaseObject(1, "拓展得分", data.data.expand_scores);
                    BaseObject kehuPressShop1 = new BaseObject(1, "出租实勘", data.data.lease_sk);
                    BaseObject kehuPressShop2 = new BaseObject(1, "房客源拓展得分", data.data.total_scores);
                    BaseObject kehuPressShop4 = new BaseObject(1, "出租核验", data.data.verification_lease);
                    objectList.add(houseValueFenFu);
                    objectList.add(chuZuWeiTuo);
                    objectList.add(houseValueFenQi);
                    objectList.add(kehuPressShop4);
                    objectList.add(houseValueBanMai);
                    objectList.add(kehuPressShop1);
                    objectList.add(houseValueFenDu);
                    objectList.add(hu);
                    objectList.add(houseValueZhuBan);
                    objectList.add(lostBuy);
                    objectList.add(houseValueBanFen);
                    objectList.add(o1);
                    objectList.add(kehuPress);
                    objectList.add(kehupressshop);
                    objectList.add(kehuPressShop2);
                    viewHolder.numAdapter = new NumAdapter(mContext, objectList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                } else if ("all".equals(category)) {
                    List<BaseObject> objectList = new ArrayList<>();
                    BaseObject o1 = new BaseObject(1, "房源得分", data.scores);
                    BaseObject hu = new BaseObject(1, "跟进总数", data.data.other_trace);
                    BaseObject lostBuy = new BaseObject(1, "空看", data.data.all_vacancy_view);
                    BaseObject houseValueZhuBan = new BaseObject(1, "有效跟进总数", data.data.vaild_other_trace);
                    BaseObject houseValueBanMai = new BaseObject(1, "新增精耕", data.data.all_fine);
                    BaseObject houseValueBanFen = new BaseObject(1, "新增其他", data.data.all_other);
                    BaseObject houseValueFenDu = new BaseObject(1, "钥匙", data.data.key);
                    BaseObject houseValueFenFu = new BaseObject(1, "新增核盘量", data.data.verify_inventory);
                    BaseObject houseValueFenQi = new BaseObject(1, "出售独家", data.data.verification_sale);
                    BaseObject kehuPress = new BaseObject(1, "客源得分", data.data.client_scores);
                    BaseObject chuZuWeiTuo = new BaseObject(1, "出售委托", data.data.delegation_to_sale);
                    BaseObject kehupressshop = new BaseObject(1, "拓展得分", data.data.expand_scores);
                    BaseObject kehuPressShop1 = new BaseObject(1, "实勘次数", data.data.all_sk);
                    BaseObject kehuPressShop2 = new BaseObject(1, "房客源拓展得分", data.data.total_scores);
                    BaseObject kehuPressShop3 = new BaseObject(1, "出租独家", data.data.verification_lease);
                    BaseObject kehuPressShop4 = new BaseObject(1, "出租委托", data.data.delegation_to_lease);
                    BaseObject kehuPressShop6 = new BaseObject(1, "核验", data.data.all_verification);
                    objectList.add(houseValueFenFu);
                    objectList.add(chuZuWeiTuo);
                    objectList.add(kehuPressShop4);
                    objectList.add(houseValueFenQi);
                    objectList.add(kehuPressShop3);
                    objectList.add(kehuPressShop6);
                    objectList.add(houseValueBanMai);
                    objectList.add(kehuPressShop1);
                    objectList.add(houseValueFenDu);
                    objectList.add(hu);
                    objectList.add(houseValueZhuBan);
                    objectList.add(lostBuy);
                    objectList.add(houseValueBanFen);
                    objectList.add(o1);
                    objectList.add(kehuPress);
                    objectList.add(kehupressshop);
                    objectList.add(kehuPressShop2);
                    viewHolder.numAdapter = new NumAdapter(mContext, objectList);
                    viewHolder.gridview.setAdapter(viewHolder.numAdapter);
                }
            }
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.post)
            TextView post;
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.bumen)
            TextView bumen;
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.gridview)
            NoScrollGridView gridview;
            @ViewInject(R.id.ndata)
            TextView ndata;
            NumAdapter numAdapter;
        }

        ViewHolder viewHolder;
    }

    /**
     * Single-choice list of BaseObject. mPosition is the chosen index, or -1 when nothing is
     * chosen, and the chosen row shows the theme colour and a check mark.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * 取得选中的项，适用于单选
         */
        public BaseObject getSelectedObject() {
            // Returns null when nothing is chosen or the list is empty.
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * New data clears the choice, because an old index would point into the new list.
         */
        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiHouseActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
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
            TextView tv_name, tv_check;
        }
    }

    /**
     * Multi-choice list matched by name, in which 不限 excludes every other choice.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * 取得选中的项，适用于单选
         */
        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        private List<String> getSelectedName() {
            List<String> list = new ArrayList<>();
            for (BaseObject s : mSelectedOptions) {
                list.add(s.name);
            }
            return list;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> selectedOptions) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(selectedOptions);
            notifyDataSetChanged();
        }

        /**
         * Toggles the item at position. -1 clears all choices, and an index past the end is
         * ignored. Choosing 不限 leaves only 不限 chosen. Choosing any other item first drops 不限, then
         * adds the item, or removes it if it was already chosen. Example: with [不限] chosen,
         * tapping A gives [A], tapping B gives [A, B], and tapping A again gives [B].
         */
        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject obj = mDatas.get(position);
                if ("不限".contains(obj.name)) {//不限的情况
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(obj);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(obj.name)) {
                        mSelectedOptions.add(obj);
                    } else {
                        mSelectedOptions.remove(obj);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiHouseActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            BaseObject object = mDatas.get(position);
            // Choices are matched by name, so items sharing a name are highlighted together.
            if (getSelectedName().contains(object.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(object.name);
            return view;
        }

        class ViewHolder {
            TextView tv_name, tv_check;
        }
    }

    /**
     * Shows each jifenObject row as its label next to its joined text.
     */
    public class JifenAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public JifenAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * 取得选中的项，适用于单选
         */
        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(TongjiHouseActivity.this).inflate(R.layout.item_jifen, parent, false);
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
     * One metric cell per BaseObject, with the value (alias) above the label.
     */
    public class NumAdapter extends BaseListAdapter<BaseObject> {

        private int mUpdatePos = -1;

        public NumAdapter(Context context, List<BaseObject> objects) {
            super(context, objects);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has recorded a position.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Cell views are reused through the holder, while the outer row adapter inflates a new
            // row every time.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tongji_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            BaseObject object = mDatas.get(position);
            viewHolder.num.setText(object.alias);
            // The trailing line break adds an empty line under each label, so every label takes at
            // least two lines.
            viewHolder.type.setText(object.name + "\n");
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.type)
            TextView type;
        }

        /**
         * Shared holder field, reassigned on every getView call before it is read.
         */
        ViewHolder viewHolder;
    }

}
