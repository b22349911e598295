/*
 * Lists the user's call records page by page and lets the user narrow them through a four-tab
 * drop-down filter: department or agent, source, a "更多" panel of dates, call type and call time,
 * and sort direction. Each row can open the house or client the call belongs to, play its
 * recording, or take a follow-up note. init builds the request helpers, a CallSearchParam dated
 * today and the filter panels, and fetches the option lists; the first window focus then starts a
 * pull-to-refresh. The first refresh loads the user's view permissions, which bind the query
 * either to the user's own agent id or to the organisations they may see, and then loads page one.
 * Every filter control writes into one shared mSearchParam that getRecordList sends as it is, and
 * reaching the bottom of the list requests the next page until the server's page count is reached.
 */
package com.melmerio.agent.activity.phonerecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CallInfo1;
import com.melmerio.agent.entity.CallRecord;
import com.melmerio.agent.entity.CallRecordBean;
import com.melmerio.agent.entity.CallSearchParam;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.SelectIdDialog;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 通话记录
 */
public class NewCallRecordActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ValuePairSelectorDialog.OnSelectListener, PullToRefreshLayout.OnRefreshListener,
        DropDownMenuBargain.onTabClickListener, SwipeMenuListView.MyPullUpListViewCallBack {

    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    /**
     * Both come from the server's pagination block in getRecordList; scrollBottomState compares
     * them to decide between loading currentPage + 1 and showing the finished footer.
     */
    private int currentPage;
    private int totalPage;
    private int mRole;

    private CallRecord callRecord;
    /**
     * The one row list shared with MyCallRecordAdapter and the list view. It is changed in place
     * (cleared on page 1, appended on later pages) and never reassigned, so the adapter always
     * sees the current rows after notifyDataSetChanged.
     */
    private List<CallInfo1> list = new ArrayList<>();
    private MyCallRecordAdapter callRecordAdapter;

    @ViewInject(R.id.layout_title)
    private View mTitleView;

    /**
     * Injected from callrecordlist_layout by the x.view().inject call in initFilter, not from the
     * activity layout; the same goes for swipeRefreshLayout, empty and click.
     */
    @ViewInject(R.id.list)
    private SwipeMenuListView listView;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    private ImageView empty;


    private CallRequest callRequest;
    private HouseRequest mHouseRequest;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    /**
     * fromListView is the list shown under the "来源" tab; pxListView is the list under the sort
     * tab. Both reuse the same layout and therefore share the id R.id.bargaintransferList.
     */
    private ListView fromListView;
    private ListView pxListView;

    TextView txt_sub_area;
    private String mOrgX;
    /**
     * The single query object for every request. Filter handlers overwrite its fields and nothing
     * copies it, so a value set in one panel stays in force for all later refreshes and pages
     * until resetSearch or the department reset replace it.
     */
    private CallSearchParam mSearchParam;
    private PopupWindow mobilePopupWindow;
    private MobileListAdapter mobileListAdapter;
    private PopupWindow mSearchWindow;
    private ValuePairSelectorDialog mSelectorDialog;
    private SettingNetRequest mSettingRequest;
    TextView txt_agent;
    TextView searchView;
    private String orgnames;
    GridView gv_from;
    GridView call_type;
    GridView call_time;
    TextView moreStartDateView;
    TextView moreEndDateView;
    TextView more_confirm;
    TextView more_reset;
    TextView txt_confirm;

    private ObjectSingleListAdapter mTraceObjectAdapter;
    /**
     * mfromAdapter backs the "来源" tab list and fromAdapter (below) backs the source grid in the
     * "更多" panel. Both wrap the same fromlist, so a position means the same entry in each, which
     * is why selections are copied between them by position.
     */
    private ObjectSingleListAdapter pxAdapter;
    private ObjectSingleListAdapter mfromAdapter;
    private int screenHeight;
    private int screenWidth;
    CallRecordBean callRecordBean;
    private ObjectSingleListAdapter1 fromAdapter;
    private ObjectSingleListAdapter1 callTypeAdapter;
    private ObjectSingleListAdapter1 callTimeAdapter;
    List<CallRecordBean.DataBean.OrderBean> orderBeans;
    SelectIdDialog selectIdDialog;
    /**
     * All four view flags start as true so that getRecordList's guard lets requests through until
     * getOrgPermissionInfo replaces them. agentPosition picks how the default filter is built:
     * true binds agent_id to the signed-in user, false fills org_id with every viewable
     * organisation.
     */
    private Boolean isDepartment = true;
    private Boolean isAgent = true;
    private Boolean selectAgent = true;
    private Boolean selectDepartment = true;
    private Boolean agentPosition = true;
    /**
     * orgname and orgIds hold the viewable organisations from the permission response. They are
     * the values the department reset falls back to. orgIds is replaced by the response's list
     * rather than copied into.
     */
    private String orgname = "";
    private Boolean ifAgent = true;
    private List<String> orgIds = new ArrayList<>();
    /**
     * Id of the department last picked in DepartmentActivity. While it is still empty, choosing an
     * agent also writes the agent's organisation name into the department label.
     */
    private String orgid = "";
    private UserInfo userInfo;
    private OrgPermission.TrackingCallPermission trackingCallPermission;

    /**
     * Tab titles in display order. initFilter adds the panel views in the same order, so index 0
     * is the department panel and index 3 is the sort panel.
     */
    private String[] mFilterHeader = new String[]{"部门", "来源", "更多", "排序"};
    /**
     * Filled once by getSetting and shared by both source adapters. It is never cleared, so
     * another getSetting call would append a second copy of the entries.
     */
    private List<BaseObject> fromlist = new ArrayList<>();
    private List<BaseObject> pxlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_list);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("通话记录");
        message.setImageResource(R.mipmap.search);
        message.setVisibility(View.GONE);
        callRequest = new CallRequest(mContext);
        mOrganizationRequest = new OrganizationRequest(mContext);
        mSettingRequest = new SettingNetRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        mHouseRequest = new HouseRequest(mContext);
        // Stored user profile; its id becomes agent_id whenever the permissions set agentPosition,
        // both on first load and on department reset.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        initSearchParam();
        initFilter();
        listView.initBottomView();
        callRecordAdapter = new MyCallRecordAdapter(list);
        // The adapter and the list view receive the same list instance, so appending to list in
        // getRecordList is enough to show new rows.
        listView.setcallRecordeAdapter(callRecordAdapter, list);
        getSetting();

        //下拉刷新绑定listView
        swipeRefreshLayout.setRefreshView(listView);
        moveButton();

    }

    /**
     * A floating button made draggable by moveButton; the file attaches no click listener to it.
     */
    @ViewInject(R.id.click)
    private Button click;
    private View content;

    /**
     * Makes the floating click button draggable inside the screen and snaps it to the nearer side
     * edge when the finger is lifted after a real drag. screenWidth and screenHeight start as the
     * display size. On the first pre-draw, screenHeight is replaced by the measured height of the
     * content view, so the bottom limit follows the area the activity actually gets rather than
     * the full display.
     */
    private void moveButton() {
        content = getWindow().findViewById(android.R.id.content);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // hasMeasured keeps this to the first pre-draw; returning true lets every draw go
                // ahead.
                if (!hasMeasured) {
                    screenHeight = content.getMeasuredHeight();
                    hasMeasured = true;
                }

                return true;
            }
        });

        // Returning false from onTouch lets the button's own touch handling run as well, so its
        // pressed state and any click handling still work while it is being dragged.
        click.setOnTouchListener(new View.OnTouchListener() {

            // Raw screen coordinates of the previous event; each move is measured from them, so
            // dragging follows the finger without drift.
            int lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        // The press point is kept separately because lastX and lastY move with the
                        // finger, while the tap-or-drag test at ACTION_UP needs the distance from
                        // the original press.
                        downX = lastX;
                        downY = lastY;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;


                        // Example: with the button at left 100 and 120 wide, a move of dx = -150
                        // gives l = -50. The check below clamps this to l = 0 and r = 120, so the
                        // button stops at the left edge instead of leaving the screen.
                        int l = v.getLeft() + dx;
                        int b = v.getBottom() + dy;
                        int r = v.getRight() + dx;
                        int t = v.getTop() + dy;
                        //下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (r > screenWidth) {
                            r = screenWidth;
                            l = r - v.getWidth();
                        }
                        // The top is kept 50 px below the window top and the bottom 50 px above
                        // screenHeight. For example, with screenHeight 1800 and a 100 px button,
                        // the bottom is capped at 1750 and the top at 1650.
                        if (t < 50) {
                            t = 50;
                            b = t + v.getHeight();
                        }
                        if (b > screenHeight - 50) {
                            b = screenHeight - 50;
                            t = b - v.getHeight();
                        }
                        v.layout(l, t, r, b);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:

                        int x = (int) (event.getRawX() - downX);
                        int y = (int) (event.getRawY() - downY);

                        // A release within 5 px of the press on both axes counts as a tap and
                        // leaves the button where it is; anything farther is a drag and triggers
                        // the snap below.
                        if (Math.abs(x) <= 5 && Math.abs(y) <= 5) {
                            clickormove = true;

                        } else {
                            clickormove = false;
                            int dx1 = (int) event.getRawX() - lastX;
                            int dy1 = (int) event.getRawY() - lastY;
                            int l1 = v.getLeft();
                            int b1 = v.getBottom() + dy1;
                            int r1 = v.getRight();
                            int t1 = v.getTop() + dy1;

                            // The side is chosen from the last move position: with screenWidth
                            // 1080, lastX = 400 is below 540, so the button is laid out at
                            // 0..width. lastX = 700 puts it at 1080 - width..1080. The vertical
                            // position keeps the current top plus any movement since the last move
                            // event.
                            if (lastX < screenWidth / 2) {//靠左侧
                                v.layout(0, t1, v.getWidth(), b1);

                            } else {
                                v.layout(screenWidth - v.getWidth(), t1, screenWidth, b1);
                            }
                        }


                        break;
                }
                return false;
            }

        });


    }


    private int downX, downY;

    private boolean clickormove = true;
    private boolean hasMeasured = false;

    /**
     * Fetches the filter options and fills the source, call time and call type choices. Source
     * entries are mapped by position: category index 0 to "sources", 1 to "clients", 2 to "agents"
     * and 3 to "unknown", so the response must carry at least four category names or get() throws.
     * Each list is led by a "不限" entry and starts with it selected. A non-200 status or a network
     * failure leaves the grids without adapters.
     */
    private void getSetting() {
        callRequest.callRecordSetting(CallRecordBean.class, new OkHttpCallback<CallRecordBean>() {
            @Override
            public void onResponse(HttpResponse<CallRecordBean> response) throws IOException {
                if (response.response.code() == 200) {
                    callRecordBean = response.result;
                    LogUtil.e("callRecordBean", GsonUtil.MyobjectToJson(callRecordBean));

                    List<String> category = callRecordBean.getData().getCategory();
                    // The "不限" entry has alias "", so choosing it sends an empty category string,
                    // not null.
                    fromlist.add(new BaseObject(0, "不限", ""));
                    fromlist.add(new BaseObject(1, category.get(0), "sources"));
                    fromlist.add(new BaseObject(2, category.get(1), "clients"));
                    fromlist.add(new BaseObject(3, category.get(2), "agents"));
                    fromlist.add(new BaseObject(4, category.get(3), "unknown"));
                    mfromAdapter = new ObjectSingleListAdapter(mContext, fromlist);
                    fromListView.setAdapter(mfromAdapter);

                    // The grid adapter wraps the same fromlist as the tab list, so position n
                    // means the same source in both.
                    fromAdapter = new ObjectSingleListAdapter1(mContext, fromlist);
                    gv_from.setAdapter(fromAdapter);
                    fromAdapter.updateUI(0);


                    List<CallRecordBean.DataBean.CallTimeBean> call_time1 = callRecordBean.getData().getCall_time();

                    List<BaseObject> call_time = new ArrayList<>();
                    // Each option's id is its position and its alias is the value sent to the
                    // server; the "不限" entry has a null alias, which clears the filter. Example:
                    // two server entries give three options, and option 2 carries the second
                    // entry's key.
                    call_time.add(new BaseObject(0, "不限", null));
                    for (int i = 0; i < call_time1.size(); i++) {
                        call_time.add(new BaseObject(i + 1, call_time1.get(i).getTitle(), call_time1.get(i).getKey()));

                    }
                    callTimeAdapter = new ObjectSingleListAdapter1(mContext, call_time);
                    NewCallRecordActivity.this.call_time.setAdapter(callTimeAdapter);
                    callTimeAdapter.updateUI(0);

                    List<String> call_type1 = callRecordBean.getData().getCall_type();
                    List<BaseObject> call_type = new ArrayList<>();
                    call_type.add(new BaseObject(0, "不限", null));
                    for (int j = 0; j < call_type1.size(); j++) {
                        // For call type the server's text serves both as the label and as the
                        // value sent back.
                        call_type.add(new BaseObject(j + 1, call_type1.get(j), call_type1.get(j)));

                    }
                    callTypeAdapter = new ObjectSingleListAdapter1(mContext, call_type);
                    NewCallRecordActivity.this.call_type.setAdapter(callTypeAdapter);
                    callTypeAdapter.updateUI(0);
                    orderBeans = callRecordBean.getData().getOrder();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Starts a query covering only today: start_at and end_at both get the current date formatted
     * as yyyy-MM-dd. org_id starts as an empty list so later clear and addAll calls have a list to
     * work on.
     */
    private void initSearchParam() {
        mSearchParam = new CallSearchParam();
        mSearchParam.org_id = new ArrayList<>();
        String curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mSearchParam.start_at = curDate;
        mSearchParam.end_at = curDate;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        message.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.initBottomView();
        listView.setMyPullUpListViewCallBack(this);
        mSelectorDialog.setSelectListener(this);
    }


    /**
     * Wraps one string in a new mutable list; "12" gives ["12"], and null gives a one-element list
     * holding null.
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        list.add(str);
        return list;
    }

    /**
     * Builds the four filter panels and hands them to the drop-down menu together with the list
     * content. The panel order must match mFilterHeader, because the menu pairs titles and views
     * by index. The department, source, "更多" and sort panels each route their clicks either to
     * onClick and onItemClick or, for sort, to an inline listener.
     */
    private void initFilter() {
        View view = LayoutInflater.from(this).inflate(R.layout.callrecordlist_layout, null);
        // Injects the @ViewInject fields found in callrecordlist_layout (the list, refresh layout,
        // empty image and floating button) into this activity; this view is the content the menu
        // shows below its tabs.
        x.view().inject(this, view);

        /**
         * 部门筛选
         */
        View orgview = LayoutInflater.from(this).inflate(R.layout.orgview, null);
        // Department panel. The area label opens DepartmentActivity with request code 1, the agent
        // label opens DepartmentAgentActivity with request code 2, and confirm or reset are
        // handled in onClick.
        txt_sub_area = (TextView) orgview.findViewById(R.id.txt_sub_area);
        txt_agent = (TextView) orgview.findViewById(R.id.txt_agent);
        searchView = (TextView) orgview.findViewById(R.id.org_confirm);
        TextView resetView = (TextView) orgview.findViewById(R.id.org_reset);
        txt_sub_area.setOnClickListener(this);
        txt_agent.setOnClickListener(this);
        searchView.setOnClickListener(this);
        resetView.setOnClickListener(this);


        /**
         * 来源筛选
         */
        View fromView = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
        // This list's id is R.id.bargaintransferList, which is the case onItemClick uses for
        // source picks.
        fromListView = (ListView) fromView.findViewById(R.id.bargaintransferList);
        fromListView.setOnItemClickListener(this);

        /**
         * 更多筛选
         */
        View moreView = LayoutInflater.from(this).inflate(R.layout.callrecordmore_layout, null);
        // The date labels show today to match initSearchParam. The three grids receive their
        // adapters only when getSetting answers, so tapping them earlier finds no options.
        moreStartDateView = (TextView) moreView.findViewById(R.id.more_date_start);
        moreEndDateView = (TextView) moreView.findViewById(R.id.more_date_end);
        more_confirm = (TextView) moreView.findViewById(R.id.more_confirm);
        more_reset = (TextView) moreView.findViewById(R.id.more_reset);
        gv_from = (GridView) moreView.findViewById(R.id.gv_from);
        call_type = (GridView) moreView.findViewById(R.id.call_type);
        call_time = (GridView) moreView.findViewById(R.id.call_time);

        gv_from.setOnItemClickListener(this);
        call_type.setOnItemClickListener(this);
        call_time.setOnItemClickListener(this);
        String curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        moreStartDateView.setText(curDate);
        moreEndDateView.setText(curDate);
        moreStartDateView.setOnClickListener(this);
        moreEndDateView.setOnClickListener(this);
        more_confirm.setOnClickListener(this);
        more_reset.setOnClickListener(this);

        /**
         * 排序筛选
         */
        View pxView = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
        // Uses the same layout id as the source list but gets its own listener below, so sort taps
        // never reach the bargaintransferList case in onItemClick.
        pxListView = (ListView) pxView.findViewById(R.id.bargaintransferList);

        // Both entries share id 1; selection is tracked by position, so equal ids do not matter.
        // The alias ("desc" or "asc") is what is sent as direction.
        BaseObject baseObject = new BaseObject(1, "拨打时间由近及远", "desc");
        BaseObject baseObject1 = new BaseObject(1, "拨打时间由远及进", "asc");
        pxlist = new ArrayList<>();
        pxlist.add(baseObject);
        pxlist.add(baseObject1);
        pxAdapter = new ObjectSingleListAdapter(mContext, pxlist);
        pxListView.setAdapter(pxAdapter);

        // A sort pick applies at once: the menu closes and the list reloads, with no confirm step.
        pxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pxAdapter.updateUI(position);
                mFilterMenu.closeMenu();
                pxAdapter.updateUI(position);
                BaseObject seleted = pxAdapter.getSelectedObject();
                if (seleted != null) {
                    mSearchParam.direction = seleted.alias;
                } else {
                    mSearchParam.direction = null;
                }
                swipeRefreshLayout.refresh();
            }
        });


        /**
         * 筛选的整合
         */
        List<View> datas = new ArrayList<>();
        datas.add(orgview);
        datas.add(fromView);
        datas.add(moreView);
        datas.add(pxView);


        // The third argument is the list content injected above; the menu shows it beneath the tab
        // bar.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), datas, view);

        mFilterMenu.setOnTabListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !mRefreshed) {
            swipeRefreshLayout.refresh();
            mRefreshed = true;
        }
    }

    private boolean mRefreshed;

    /**
     * Puts the "更多" panel and the source choice back to defaults: dates to today, and category,
     * call type and call time cleared, with every grid reselecting its "不限" entry. The department,
     * agent and sort direction are left as they are. It does not reload; the list changes only
     * when confirm is pressed.
     */
    private void resetSearch() {
        String curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        moreStartDateView.setText(curDate);
        moreEndDateView.setText(curDate);
        mSearchParam.start_at = curDate;
        mSearchParam.end_at = curDate;
        mFilterMenu.setSecondTabText("来源");
        mSearchParam.category = null;
        mSearchParam.call_type = null;
        mSearchParam.call_time = null;
        fromName = "来源";
        if (fromAdapter != null) {
            fromAdapter.updateUI(-1);
            fromAdapter.updateUI(0);
        }
        if (mfromAdapter != null) {
            mfromAdapter.updateUI(-1);
            mfromAdapter.updateUI(0);
        }
        if (callTypeAdapter != null) {
            callTypeAdapter.updateUI(-1);
            callTypeAdapter.updateUI(0);
        }
        if (callTimeAdapter != null) {
            callTimeAdapter.updateUI(-1);
            callTimeAdapter.updateUI(0);
        }

    }

    /**
     * Opens a year-month-day picker limited to the range from 70 years ago to 10 years ahead,
     * starting at now. The chosen date goes to start_at or end_at depending on which label was
     * tapped, and is written back into that label. start_at and end_at are set independently, and
     * nothing here checks their order.
     */
    private void showTimePicker(final View v) {
        final Calendar calendarStartDay = Calendar.getInstance();
        calendarStartDay.add(Calendar.YEAR, -70);
        Calendar calendarEndDay = Calendar.getInstance();
        calendarEndDay.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = "";
                switch (v.getId()) {
                    case R.id.txt_date_start:
                    case R.id.more_date_start:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.start_at = text;
                        break;
                    case R.id.more_date_end:
                    case R.id.txt_date_end:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.end_at = text;
                        break;
                }
                ((TextView) v).setText(text);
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
                .setMinMillseconds(calendarStartDay.getTimeInMillis())
                .setMaxMillseconds(calendarEndDay.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 2) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            //选中区域
            resultData = data.getStringExtra("org_name");

            txt_sub_area.setText(resultData);
            orgid = data.getStringExtra("org_id");
            // mOrgId is narrowed to the one picked department so that a later agent picker opened
            // from this panel lists only that department's agents.
            mOrgId.clear();
            mOrgId.add(orgid);
            if (mSearchParam.org_id == null) {
                mSearchParam.org_id = new ArrayList<>();
            }
            mSearchParam.org_id.clear();
            mSearchParam.org_id.addAll(mOrgId);
            mSearchParam.agent_id = "";
            txt_agent.setText("经纪人");

        } else if (requestCode == 2) {
            if (data == null) {
                return;
            }
            String orgName = data.getStringExtra("name");
            String org_name = data.getStringExtra("org_name");
            String id = data.getStringExtra("id");
            mSearchParam.agent_id = id;
            if (mSearchParam.org_id == null) {
                mSearchParam.org_id = new ArrayList<>();
            }
            mSearchParam.org_id.clear();
            // The department label is overwritten with the agent's organisation only when no
            // department was explicitly picked, so an explicit department choice keeps its label.
            if (!TextUtils.isEmpty(orgName)) {
                txt_agent.setText(orgName);
                if (TextUtils.isEmpty(orgid)) {
                    txt_sub_area.setText(org_name);
                }
            }
        } else if (requestCode == 3) {
            swipeRefreshLayout.refresh();
        } else if (requestCode == 66
                && resultCode == 1 && data != null) {
            String str = data.getStringExtra("str");
            //建录音跟进
            et_reason.setText(str);
        }
        if (requestCode == 100 || requestCode == 99) {
            getRecordList(1);
        }
    }

    private String resultData = "";


    /**
     * Loads one page of records with the current mSearchParam. When every view and select
     * permission flag is false it only stops the spinners and sends nothing. The progress dialog
     * appears only for page 1 and only when the refresh layout does not report state 2. On
     * success, page 1 replaces the rows and later pages append. A null data field leaves the rows
     * as they were.
     */
    private void getRecordList(int page) {
        if (!isAgent && !isDepartment && !selectAgent && !selectDepartment) {
            hideProgressDialog();
            swipeRefreshLayout.refreshFinish();
            return;
        }
        if (swipeRefreshLayout.getState() != 2) {
            if (page == 1) {
                showProgressDialog();
            }
        }
        callRequest.callRecord(page, mSearchParam, CallRecord.class, new OkHttpCallback<CallRecord>() {
            @Override
            public void onResponse(HttpResponse<CallRecord> response) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                if (OkHttpUtil.checkCode(response.result, mContext)) {
                    if (response.response.code() == 200) {
                        // The page numbers come from the response rather than from the page
                        // argument, so whether rows are cleared follows the page the server says
                        // it returned.
                        currentPage = response.result.meta.pagination.currentPage;
                        totalPage = response.result.meta.pagination.totalPages;
                        callRecord = response.result;
                        if (currentPage == 1) {
                            list.clear();
                        }
                        if (callRecord.data != null) {
                            list.addAll(callRecord.data);
                            if (callRecordAdapter == null) {
                                callRecordAdapter = new MyCallRecordAdapter(list);
                                listView.setAdapter(callRecordAdapter);
                            } else {
                                callRecordAdapter.notifyDataSetChanged();
                            }
                            // When there are no rows, the empty image replaces the list and
                            // becomes the pull target, so the user can still pull to retry.
                            if (list.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshView(empty);
                            } else {
                                empty.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshView(listView);
                            }
                        }
                    } else {
                        listView.removefooterView();
                        AlertToast("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listView.removefooterView();
                swipeRefreshLayout.refreshFinish();
                hideProgressDialog();
                // The network-unavailable text is shown only when the exception carries exactly
                // that message; any other failure shows the generic load error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_agent:
                Intent intent1 = new Intent(NewCallRecordActivity.this, DepartmentAgentActivity.class);
                // The cast holds because mOrgId is created as an ArrayList and is only ever
                // cleared and refilled, never reassigned.
                intent1.putStringArrayListExtra("org_id", (ArrayList<String>) mOrgId);
                startActivityForResult(intent1, 2);
                break;
            case R.id.more_confirm:
                if (mFilterMenu != null) {
                    mFilterMenu.closeMenu();
                }

                swipeRefreshLayout.refresh();
                // The source tab title is set from fromName, which the "更多" panel's source grid
                // updated, so the grid choice shows on the tab only after confirm.
                setOtherTab();


                break;
            case R.id.more_date_end:

                showTimePicker(v);
                break;
            case R.id.more_date_start:

                showTimePicker(v);
                break;
            case R.id.more_reset:

                resetSearch();
                break;
            case R.id.more_sub_area:
                Intent intent2 = new Intent(NewCallRecordActivity.this, DepartmentActivity.class);
                intent2.putStringArrayListExtra("org_id", (ArrayList<String>) orgIds);
                startActivityForResult(intent2, 1);
                break;
            case R.id.org_confirm:
                if (mFilterMenu != null) {
                    mFilterMenu.closeMenu();
                }
                // The tab title takes the most specific choice: the agent name if one was picked,
                // otherwise the department name if it differs from "部门", otherwise "部门".
                if (!TextUtils.equals(txt_agent.getText().toString().trim(), "经纪人")) {

                    mFilterMenu.setFirstTabText(txt_agent.getText().toString().trim());
                } else if (!TextUtils.equals(txt_sub_area.getText().toString().trim(), "部门")) {
                    mFilterMenu.setFirstTabText(txt_sub_area.getText().toString().trim());
                } else {
                    mFilterMenu.setFirstTabText("部门");
                }
                swipeRefreshLayout.refresh();


                break;
            case R.id.org_reset:
                // Restores the department filter to the permission defaults and drops any agent
                // choice; the list is not reloaded until confirm.
                txt_sub_area.setText(orgname);
                txt_agent.setText("经纪人");
                mOrgId.clear();
                mOrgId.addAll(orgIds);

                if (mSearchParam.org_id == null) {
                    mSearchParam.org_id = new ArrayList<>();
                }
                mSearchParam.org_id.clear();
                mSearchParam.agent_id = null;

                // This mirrors the defaults chosen in getOrgPermissionInfo: agent-bound users are
                // filtered by their own id with an empty org list, and everyone else by all
                // viewable organisations.
                if (agentPosition) {
                    mSearchParam.agent_id = userInfo.getId() + "";

                } else {
                    mSearchParam.org_id.addAll(orgIds);

                }
                break;

            case R.id.txt_agent:


                Intent intent = new Intent(NewCallRecordActivity.this, DepartmentAgentActivity.class);
                intent.putStringArrayListExtra("org_id", (ArrayList<String>) mOrgId);
                startActivityForResult(intent, 2);
                break;
            case R.id.txt_confirm:
                if (mFilterMenu != null) {
                    mFilterMenu.closeMenu();
                }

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
            case R.id.txt_sub_area:
                Intent intent5 = new Intent(NewCallRecordActivity.this, DepartmentActivity.class);
                intent5.putStringArrayListExtra("org_id", (ArrayList<String>) orgIds);
                startActivityForResult(intent5, 1);
                break;
            case R.id.view_blank:
                if (mSearchWindow != null && mSearchWindow.isShowing()) {
                    mSearchWindow.dismiss();
                }
                break;
        }
    }


    /**
     * Copies the source label chosen in the "更多" panel onto the second tab.
     */
    private void setOtherTab() {
        mFilterMenu.setSecondTabText(fromName);
    }


    /**
     * 从筛选的ListView中的点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Routes item clicks from the record list and the filter lists. A record row opens house
        // details for "sources" and "agents" and client details for "clients", passing info.id as
        // an int, so the id must be numeric text. An empty id shows a toast instead, and "unknown"
        // rows do nothing. Grid picks only store values, while a pick in the source tab list
        // applies and reloads at once.
        switch (parent.getId()) {
            case R.id.list:
            case R.id.listview:
                if (list != null && list.get(position).info != null) {
                    if ("sources".equals(list.get(position).category) || "agents".equals(list.get(position).category)) {
                        if (TextUtils.isEmpty(list.get(position).info.id)) {
                            AlertToast("该房源不存在");
                        } else {
                            startActivity(new Intent(this, HouseDetailActivity2.class).putExtra("id", Integer.parseInt(list.get(position).info.id)));
                        }
                    } else if ("clients".equals(list.get(position).category)) {
                        if (TextUtils.isEmpty(list.get(position).info.id)) {
                            AlertToast("该客源不存在");
                        } else {
                            startActivity(new Intent(this, ClientDetailActivity1.class).putExtra("id", Integer.parseInt(list.get(position).info.id)));
                        }
                    }
                }
                break;

            case R.id.gv_track_object:
                mTraceObjectAdapter.updateUI(position);
                BaseObject seleted = mTraceObjectAdapter.getSelectedObject();
                if (seleted != null) {
                    mSearchParam.category = seleted.alias;
                } else {
                    mSearchParam.category = null;
                }
                break;
            case R.id.gv_from:
                // A grid pick sets category and fromName and mirrors the selection into the tab
                // list by position, but does not touch the tab title or reload; more_confirm
                // applies both.
                fromAdapter.updateUI(position);
                BaseObject selectedObject1 = fromAdapter.getSelectedObject();
                if (selectedObject1 != null) {
                    mSearchParam.category = selectedObject1.alias;
                    fromName = selectedObject1.name;
                } else {
                    mSearchParam.category = null;
                    fromName = "来源";

                }


                mfromAdapter.updateUI(position);
                if (fromAdapter.getSelectedObject() != null) {
                    if (fromAdapter.getSelectedObject().name.contains("不限")) {

                    }
                }


                break;
            case R.id.bargaintransferList:
                // A tab-list pick renames the tab (back to "来源" for the "不限" entry), mirrors the
                // selection into the "更多" grid, sets category from the entry's alias and reloads
                // immediately.
                mfromAdapter.updateUI(position);
                if (mfromAdapter.getSelectedObject() != null) {
                    if (!mfromAdapter.getSelectedObject().name.contains("不限")) {
                        mFilterMenu.setTabText(mfromAdapter.getSelectedObject().name);
                        fromName = mfromAdapter.getSelectedObject().name;
                    } else {
                        mFilterMenu.setTabText("来源");
                        fromName = "来源";

                    }
                }
                mFilterMenu.closeMenu();


                //刷新
                fromAdapter.updateUI(-1);
                fromAdapter.updateUI(position);
                BaseObject selectedObject = fromAdapter.getSelectedObject();
                if (selectedObject != null) {
                    mSearchParam.category = selectedObject.alias;
                } else {
                    mSearchParam.category = null;
                }
                swipeRefreshLayout.refresh();

                break;
            case R.id.call_type:


                // Call type and call time picks only store the alias (null for "不限") and wait for
                // more_confirm to reload.
                callTypeAdapter.updateUI(position);
                BaseObject selectedObject2 = callTypeAdapter.getSelectedObject();
                if (selectedObject2 != null) {
                    mSearchParam.call_type = selectedObject2.alias;
                } else {
                    mSearchParam.call_type = null;
                }

                break;
            case R.id.call_time:
                callTimeAdapter.updateUI(position);
                BaseObject selectedObject3 = callTimeAdapter.getSelectedObject();
                if (selectedObject3 != null) {
                    mSearchParam.call_time = selectedObject3.alias;
                } else {
                    mSearchParam.call_time = null;
                }

                break;
        }

    }


    @Override
    public void onRefresh() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isFirst) {
                    getOrgPermissionInfo();

                } else {
                    getRecordList(1);
                }
            }
        });
    }

    @Override
    public void scrollBottomState() {
        System.out.println("======");
        System.out.println("======");
        System.out.println("======");
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (currentPage >= totalPage) {
                    listView.setFinishFooter();
                } else {
                    listView.setResetFooter();
                    getRecordList(currentPage + 1);
                }
            }
        });
    }

    @Override
    public void onSelect(List<BaseObject> items, View itemView, int tag) {
        if (items != null) {
            int size = items.size();
        }
    }


    /**
     * Joins a house's attributes into one summary line, skipping empty ones. Example: district
     * ["A", "B"], room_type "3室", arch_square "89", floor_name "12" and total_floor "30" give
     * "A·B·3室·89㎡·12/30层". With only district ["A"] the result is "A·", keeping the trailing
     * separator.
     */
    private String initStr(CallInfo1.InfoBean infoBean) {
        String s = "";

        if (infoBean.district != null) {
            for (String sss : infoBean.district) {
                s += sss + "·";
            }
        }

        if (!TextUtils.isEmpty(infoBean.room_type)) {
            s += infoBean.room_type + "·";
        }


        if (!TextUtils.isEmpty(infoBean.arch_square)) {
            s += infoBean.arch_square + "㎡·";
        }
        if (!TextUtils.isEmpty(infoBean.floor_name)) {
            s += infoBean.floor_name + "/";
        }
        if (!TextUtils.isEmpty(infoBean.total_floor)) {
            s += infoBean.total_floor + "层";
        }

        return s;
    }


    /**
     * Masks a name down to its first character plus "**": "Wang" gives "W**", a one-character name
     * keeps that character plus "**", and null or empty gives "".
     */
    private String subName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if (str.length() == 1) {
            return str + "**";
        } else {

            String s = str.substring(0, 1);
            return s + "**";
        }
    }


    /**
     * Posts a follow-up note for a call record with a progress dialog shown. On HTTP 200 it always
     * shows the server's message, but reloads the list only when the result code is 1000. A
     * network failure just hides the dialog.
     */
    private void addCallFollowUp(String record_id, String content) {
        showProgressDialog();
        callRequest.blgj(record_id, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        swipeRefreshLayout.refresh();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Organisation ids passed to the agent picker. They start as the full viewable set and are
     * narrowed to one id when a department is picked.
     */
    private List<String> mOrgId = new ArrayList<>();

    private OrganizationRequest mOrganizationRequest;


    /**
     * Loads the call-record view permissions and turns them into the default filter. Parts missing
     * from the response keep their current values, so on a first load the flags stay true and
     * orgIds stays empty. On HTTP 200 it sets the department label, seeds mOrgId and the search
     * restriction, clears isFirst and loads page 1. On a non-200 status or a failure it only stops
     * the refresh, leaving isFirst true so the next pull tries permissions again.
     */
    public void getOrgPermissionInfo() {
        mSettingRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200) {
                    if (response.result.orgPermission != null) {
                        if (response.result.orgPermission.tracking_call_permission != null) {
                            trackingCallPermission = response.result.orgPermission.tracking_call_permission;
                            if (response.result.orgPermission.tracking_call_permission.list != null) {
                                isDepartment = response.result.orgPermission.tracking_call_permission.list.view_department;
                                isAgent = response.result.orgPermission.tracking_call_permission.list.view_agent;
                                selectAgent = response.result.orgPermission.tracking_call_permission.list.select_agent;
                                selectDepartment = response.result.orgPermission.tracking_call_permission.list.select_department;
                                agentPosition = response.result.orgPermission.tracking_call_permission.list.agent_position;
                                // Without a view_org block, orgIds, orgname and ifAgent keep their
                                // previous values.
                                if (response.result.orgPermission.tracking_call_permission.list.view_org != null) {

                                    orgIds = response.result.orgPermission.tracking_call_permission.list.view_org.org_ids;
                                    orgname = response.result.orgPermission.tracking_call_permission.list.view_org.org_name;
                                    ifAgent = response.result.orgPermission.tracking_call_permission.list.view_org.if_agent;
                                }

                                // Users without the matching select permission cannot open the
                                // department or agent pickers, because the labels stop responding
                                // to taps.
                                txt_sub_area.setClickable(trackingCallPermission.list.select_department);
                                txt_agent.setClickable(trackingCallPermission.list.select_agent);

                            }
                        }
                    }
                    txt_sub_area.setText(orgname);
                    mOrgId.clear();
                    mOrgId.addAll(orgIds);

                    if (mSearchParam.org_id == null) {
                        mSearchParam.org_id = new ArrayList<>();
                    }
                    mSearchParam.org_id.clear();

                    // Exactly one restriction is applied: either agent_id is set to the user's id
                    // with org_id left empty, or org_id holds every viewable organisation and
                    // agent_id is left untouched.
                    if (agentPosition) {
                        mSearchParam.agent_id = userInfo.getId() + "";

                    } else {
                        mSearchParam.org_id.addAll(orgIds);

                    }
                    isFirst = false;
                    getRecordList(1);
                } else {
                    swipeRefreshLayout.refreshFinish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
            }
        });

    }

    /**
     * Label of the currently chosen source, written by both source lists and shown on the second
     * tab; "来源" means no source is chosen.
     */
    String fromName = "来源";
    /**
     * True until a permission load succeeds; onRefresh reads it to decide whether permissions must
     * be fetched first.
     */
    private boolean isFirst = true;

    /**
     * Draws call-record rows and plays recordings in a popup. Only one MediaPlayer and one popup
     * exist at a time, held in fields. A play tap dismisses any open popup before creating a new
     * player. The popup's dismiss listener stops and releases the player and ends the progress
     * ticker.
     */
    public class MyCallRecordAdapter extends BaseAdapter {

        private List<CallInfo1> mDatas;
        private CallRequest callRequest;

        public MyCallRecordAdapter(List<CallInfo1> mDatas) {
            this.mDatas = mDatas;
            callRequest = new CallRequest(mContext);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private int mPosition;


        /**
         * True only between onPrepared and the next reset or dismiss; the ticker reads the
         * position and the dismiss listener calls stop only while it is set.
         */
        private boolean isprepare = false;

        /**
         * Set when a popup opens and cleared on dismiss; the progress ticker reschedules itself
         * only while it is true.
         */
        private boolean flag = false;

        private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");

        private String curent;
        private String total;

        private void updatePostion(int currentPos) {
            mPosition = currentPos;
        }

        private int getPosition() {
            return mPosition;
        }

        private MediaPlayer mediaPlayer;

        private PopupWindow popWindow;

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_callrecord1, null);

            final ViewHolder holder = new ViewHolder(convertView);

            convertView.setTag(holder);
            final CallInfo1 dataBean = mDatas.get(position);
            if (dataBean != null) {
                // call_time is shown in seconds with an "s" suffix, for example 35 becomes "35s".
                holder.tv_time.setText(dataBean.call_time + "s");
                // Only house rows show the location line; it reads "位置：" plus the community name,
                // or the bare prefix when info or the name is missing.
                if ("sources".equals(dataBean.category)) {
                    //房源的情况
                    String data2str = "";
                    if (dataBean.info != null) {
                        if (!TextUtils.isEmpty(dataBean.info.community_name)) {
                            data2str = "位置：" + dataBean.info.community_name;

                        } else {
                            data2str = "位置：";
                        }
                    } else {
                        data2str = "位置：";
                    }
                    holder.data2.setVisibility(View.VISIBLE);
                    holder.data2.setText(data2str);
                } else {
                    //客源的情况,未知的情况 不显示
                    holder.data2.setVisibility(View.GONE);
                }

                String data3str = "";

                if (!TextUtils.isEmpty(dataBean.from_name)) {
                    data3str = "主叫：" + dataBean.from_name;
                } else {
                    data3str = "主叫：";
                }
                holder.data3.setText(data3str);


                String data4str = "";
                if (!TextUtils.isEmpty(dataBean.to_name)) {
                    data4str = "被叫：" + dataBean.to_name;
                } else {
                    data4str = "被叫：";
                }
                holder.data4.setText(data4str);


                String data5str = "";
                if (!TextUtils.isEmpty(dataBean.created_at)) {
                    data5str = "时间：" + dataBean.created_at;
                } else {
                    data5str = "时间：";
                }
                holder.data5.setText(data5str);

                if (!TextUtils.isEmpty(dataBean.has_relation)) {
                    holder.data6.setText("跟进：" + dataBean.has_relation);
                } else {
                    holder.data6.setText("跟进：");
                }

                if ("sources".equals(dataBean.category) || "agents".equals(dataBean.category)) {
                    holder.line.setVisibility(View.VISIBLE);
                    if (dataBean.info == null) {
                        return convertView;
                    }
                    holder.im_type.setVisibility(View.VISIBLE);
                    holder.im_type.setImageDrawable(getResources().getDrawable(R.mipmap.house_record));
                    // The name shown is the called party masked by subName, for example "Wang"
                    // becomes "W**".
                    holder.name.setText(subName(dataBean.to_name));
                } else if ("clients".equals(dataBean.category)) {
                    holder.line.setVisibility(View.VISIBLE);
                    if (dataBean.info == null) {
                        return convertView;
                    }
                    holder.im_type.setVisibility(View.VISIBLE);
                    holder.im_type.setImageDrawable(getResources().getDrawable(R.mipmap.client_record));

                    holder.name.setText(subName(dataBean.to_name));


                } else {
                    holder.im_type.setVisibility(View.VISIBLE);
                    holder.im_type.setImageDrawable(getResources().getDrawable(R.mipmap.unknown));
                    holder.name.setText("未知");
                    holder.line.setVisibility(View.VISIBLE);
                }
                // The follow-up button is shown only when the server marks the call as still
                // needing a follow-up entry.
                if (dataBean.is_need_restock_trace) {
                    holder.lrgj.setVisibility(View.VISIBLE);
                } else {
                    holder.lrgj.setVisibility(View.GONE);
                }
                // The direction icon depends on the exact type text; any other value leaves the
                // layout's default image.
                if ("呼出".equals(dataBean.type)) {
                    holder.im_called.setImageDrawable(getResources().getDrawable(R.mipmap.called_out));
                } else if ("呼入".equals(dataBean.type)) {
                    holder.im_called.setImageDrawable(getResources().getDrawable(R.mipmap.called_in));
                }


                holder.lrgj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Opens a follow-up dialog for the call, which needs called_info. The
                        // first callback sends non-empty text through addCallFollowUp and closes
                        // the dialog, or shows a toast and keeps the dialog open when the text is
                        // empty. The second opens CygjActivity with request code 66: "clients"
                        // rows pass "clients", and every other category passes "sources".
                        if (dataBean.called_info == null) {
                            return;
                        }

                        showEdittextCustomDialog3("电话跟进补录", dataBean.called_info.name, dataBean.called_info.call_at, "请输入跟进内容", NewCallRecordActivity.this, new DialogCallBack() {
                            @Override
                            public void callBack(String str, Dialog dialog) {
                                if (TextUtils.isEmpty(str)) {
                                    AlertToast("请输入补录内容");
                                } else {
                                    addCallFollowUp(dataBean.called_info.call_record_id, str);
                                    dialog.dismiss();
                                }
                            }
                        }, new DialogCallBack() {
                            @Override
                            public void callBack(String str, Dialog dialog) {
                                if ("clients".equals(dataBean.category)) {
                                    Intent intent = new Intent(NewCallRecordActivity.this, CygjActivity.class);
                                    intent.putExtra("category", "clients");
                                    intent.putExtra("type", "创建跟进");
                                    startActivityForResult(intent, 66);
                                } else {
                                    Intent intent = new Intent(NewCallRecordActivity.this, CygjActivity.class);
                                    intent.putExtra("category", "sources");
                                    intent.putExtra("type", "创建跟进");
                                    startActivityForResult(intent, 66);
                                }
                            }
                        });


                    }
                });


                holder.im_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback needs a permission block. When if_play is false, the server's
                        // if_play_message is shown instead, and an empty link only shows a toast.
                        // Opening the popup does not start playback; the start button does.
                        if (dataBean.permission == null) {
                            return;
                        } else if (!dataBean.permission.if_play) {
                            showDialog("提示", dataBean.permission.if_play_message, "确定", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, null);

                            return;
                        } else {
                            if (TextUtils.isEmpty(dataBean.link)) {
                                AlertToast("录音为空");
                            } else {
                                // The old popup must be dismissed before mediaPlayer is
                                // reassigned, because its dismiss listener releases whatever
                                // player the field holds; doing it later would release the new
                                // player instead.
                                dissmissPopWindow();
                                View popupWindowView = View.inflate(mContext, R.layout.pop_sounder, null);
                                // The popup fills the window over a fully transparent background
                                // and is shown centred on the decor view; focus is then turned off
                                // again after being requested in the constructor.
                                popWindow = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                                popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                                popWindow.setFocusable(false);
                                popWindow.setAnimationStyle(R.style.AnimationPop);
                                popWindow.setOnDismissListener(new poponDismissListener());
                                popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                                mediaPlayer = new MediaPlayer();
                                flag = true;

                                final TextView currenttime = (TextView) popupWindowView.findViewById(R.id.currenttime);
                                final TextView totaltime = (TextView) popupWindowView.findViewById(R.id.totaltime);

                                TextView kssj = (TextView) popupWindowView.findViewById(R.id.kssj);
                                TextView jssj = (TextView) popupWindowView.findViewById(R.id.jssj);

                                final SeekBar seekBar = (SeekBar) popupWindowView.findViewById(R.id.seekbar);

                                ImageView close = (ImageView) popupWindowView.findViewById(R.id.close);

                                currenttime.setText("00/");
                                totaltime.setText("00s");

                                final ImageView start = (ImageView) popupWindowView.findViewById(R.id.start);
                                final ImageView resume = (ImageView) popupWindowView.findViewById(R.id.resume);
                                final ImageView pause = (ImageView) popupWindowView.findViewById(R.id.pause);
                                LinearLayout background = (LinearLayout) popupWindowView.findViewById(R.id.background);

                                if (!TextUtils.isEmpty(dataBean.start_at)) {
                                    kssj.setText("开始时间：" + dataBean.start_at);
                                } else {
                                    kssj.setText("开始时间：暂无");
                                }
                                if (!TextUtils.isEmpty(dataBean.end_at)) {
                                    jssj.setText("结束时间：" + dataBean.end_at);
                                } else {
                                    jssj.setText("结束时间：暂无");
                                }

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dissmissPopWindow();
                                    }
                                });


                                // One listener serves all three controls. Start resets the player,
                                // loads the link with a Referer header and prepares it
                                // asynchronously. onPrepared then starts playback, swaps start for
                                // pause, sets the seek bar maximum to the duration in ms and shows
                                // whole seconds, for example 65400 ms as "65s". Pause and resume
                                // toggle between the pause and resume buttons. Background taps
                                // reach the default case and do nothing.
                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.start:
                                                try {
                                                    isprepare = false;
                                                    mediaPlayer.reset();
                                                    //设置播放的资源
                                                    HashMap<String, String> header = new HashMap<>();
                                                    // The Referer value is taken from CommonParameter
                                                    // and sent with the audio request.
                                                    header.put("Referer", CommonParameter.SP_KEY_FANGDAOLIAN);

                                                    mediaPlayer.setDataSource(mContext, Uri.parse(dataBean.link), header);

                                                    //异步准备
                                                    mediaPlayer.prepareAsync();
                                                    //播放准备事件
                                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mp.start();
                                                            start.setVisibility(View.GONE);
                                                            pause.setVisibility(View.VISIBLE);
                                                            resume.setVisibility(View.GONE);
                                                            isprepare = true;
                                                            seekBar.setMax(mp.getDuration());
                                                            totaltime.setText(TimeUnit.MILLISECONDS.toSeconds(mp.getDuration()) + "s");
                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    // If setting the data source or preparing fails, the
                                                    // error is only printed and the buttons stay as they
                                                    // were, so the user can tap start again.
                                                    e.printStackTrace();
                                                }


                                                break;
                                            case R.id.pause:
                                                if (mediaPlayer != null) {
                                                    mediaPlayer.pause();
                                                    start.setVisibility(View.GONE);
                                                    pause.setVisibility(View.GONE);
                                                    resume.setVisibility(View.VISIBLE);
                                                }


                                                break;

                                            case R.id.resume:
                                                if (mediaPlayer != null) {
                                                    mediaPlayer.start();
                                                    start.setVisibility(View.GONE);
                                                    resume.setVisibility(View.GONE);
                                                    pause.setVisibility(View.VISIBLE);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                };

                                start.setOnClickListener(onClickListener);
                                pause.setOnClickListener(onClickListener);
                                resume.setOnClickListener(onClickListener);
                                background.setOnClickListener(onClickListener);

                                // Ticks once a second while the popup is open. It moves the seek
                                // bar and shows elapsed whole seconds only after preparation, for
                                // example 12500 ms shows "12/". It stops rescheduling once flag is
                                // cleared or the player is released.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mediaPlayer != null) {
                                            if (isprepare) {
                                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                                currenttime.setText(TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) + "/");
                                            }

                                            if (flag) {
                                                handler.postDelayed(this, 1000);
                                            }
                                        }
                                    }
                                }, 1000);


                                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        // Only changes made by the user (b is true) seek the
                                        // player, so the ticker's own setProgress calls do not
                                        // feed back into seekTo.
                                        if (b) {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.seekTo(i);
                                            }
                                        }


                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });

                                // At the end of playback the controls return to their start state
                                // and the popup closes, and closing it releases the player through
                                // the dismiss listener.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        start.setVisibility(View.VISIBLE);
                                        resume.setVisibility(View.GONE);
                                        pause.setVisibility(View.GONE);
                                        seekBar.setProgress(0);
                                        currenttime.setText("0/");
                                        dissmissPopWindow();
                                    }
                                });


                            }

                        }
                    }
                });

            }
            return convertView;
        }

        /**
         * Clearing popWindow after dismiss makes repeated calls do nothing; releasing the player
         * is left to the dismiss listener.
         */
        private void dissmissPopWindow() {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
                popWindow = null;
            }
        }

        class poponDismissListener implements PopupWindow.OnDismissListener {


            /**
             * Restores the window alpha, stops and releases the player and clears the flags that drive the
             * ticker.
             */
            @Override
            public void onDismiss() {
                DisplayUtil.setBackgroundAlpha((Activity) mContext, 1F);
                if (mediaPlayer != null) {
                    // stop is called only after preparation, because MediaPlayer rejects stop
                    // before it is prepared; release is always safe and frees the player.
                    if (isprepare) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                isprepare = false;
                flag = false;
            }
        }


        /**
         * Looks up each row's views once; because getView inflates every row anew, each row gets
         * its own holder.
         */
        public class ViewHolder {

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.im_type = rootView.findViewById(R.id.im_type);
                this.name = rootView.findViewById(R.id.name);
                this.tv_time = rootView.findViewById(R.id.tv_time);
                this.im_record = rootView.findViewById(R.id.im_record);
                this.main = rootView.findViewById(R.id.main);

                this.line = rootView.findViewById(R.id.line);
                this.data2 = rootView.findViewById(R.id.data2);
                this.data3 = rootView.findViewById(R.id.data3);
                this.data4 = rootView.findViewById(R.id.data4);
                this.data5 = rootView.findViewById(R.id.data5);
                this.data6 = rootView.findViewById(R.id.data6);
                this.lrgj = rootView.findViewById(R.id.lrgj);
                this.im_called = rootView.findViewById(R.id.called);
            }

            public View rootView;
            public ImageView im_type;
            public TextView name;
            public TextView tv_time;
            public ImageView im_record;

            public LinearLayout main;
            public LinearLayout line;


            public TextView data2;
            public TextView data3;
            public TextView data4;
            public TextView data5;
            public TextView data6;
            public TextView lrgj;
            public ImageView im_called;

        }

    }


    @Override
    public void onTabListener() {

    }


    /**
     * Single-choice list adapter used by the source and sort lists. mPosition is the selected
     * index, with -1 meaning none. updateUI changes the selection and redraws, and
     * getSelectedObject returns the entry at that index or null. An index at or beyond the list
     * size makes getSelectedObject throw, so callers pass positions taken from the same list.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            // Example: with five entries, mPosition -1 gives null and mPosition 2 gives the third
            // entry; an empty or null list always gives null.
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> mDatas) {
            // The selection is cleared before new data arrives so that an old index does not point
            // into a different list.
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ObjectSingleListAdapter.ViewHolder holder;
            // Rows are recycled through the view's tag, so every field the row shows must be set
            // on each call, as both the name and the selected styling are below.
            if (convertView == null) {
                holder = new ObjectSingleListAdapter.ViewHolder();
                convertView = LayoutInflater.from(NewCallRecordActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);

                convertView.setTag(holder);
            } else {
                holder = (ObjectSingleListAdapter.ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);

            // The selected row gets the highlight colour and a visible check mark; every other row
            // is reset to the normal colour with the check made INVISIBLE, so row height stays the
            // same.
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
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
