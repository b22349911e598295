/*
 * Shows follow-up records on a Tencent map and, page by page, in a list inside a draggable bottom
 * panel, with optional store markers and a two-tab filter drop-down. The first refresh fetches the
 * trail permission, which sets the default org or agent criteria in mSearchParam. Each later
 * refresh clears the map and starts two independent fetches with the same parameters: getTrails
 * walks every page to place markers and fit the camera, while getTrailsToshow loads list pages as
 * the user scrolls. Tapping a trail marker enlarges it, draws dashed lines to its linked positions
 * and opens a bottom popup; store markers are toggled by the hide_marker button and open a store
 * popup fetched on demand. dispatchTouchEvent resizes contentLl and topView together, snapping to
 * heights measured once in onWindowFocusChanged.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.LookHouseDetailActivity;
import com.melmerio.agent.activity.genjin.TrackDetailActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.sk.SKTrackDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.StoreInfo;
import com.melmerio.agent.entity.StoresResult;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.Trail;
import com.melmerio.agent.entity.TrailListResult;
import com.melmerio.agent.entity.TrailSearchParam2;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrgRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.ScrollDisableListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as the map's LocationSource, so the map hands its location listener to activate and takes
 * it back in deactivate. Also acts as the info-window adapter, so marker titles render through
 * getInfoWindow. It is further registered as the listener for marker clicks, pull-to-refresh, item
 * clicks on the list and both type grids, and the filter, time and store-toggle buttons.
 */
public class MyTrailActivity2 extends BaseActivity implements LocationSource, TencentMap.InfoWindowAdapter, TencentMap.OnMarkerClickListener, PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView clientSellNum;
    @ViewInject(R.id.timeGroup)
    private RadioGroup timeGroup;
    private ImageView locationIcon;
    private TextView rentNum;
    private TextView person;
    private View popView;
    private MyLocationStyle myLocationStyle;
    private TextView type;
    private TextView time1;
    private TextView orgText;
    private TextView agentText;
    private ViewGroup.LayoutParams params;
    /**
     * Single query object shared by both fetch paths. It is changed in place by the permission
     * callback, the period buttons, the date picker, the picker results, confirm and reset.
     */
    private TrailSearchParam2 mSearchParam = new TrailSearchParam2();///点击确定后会保存上次的结果
    private TextView spaceText;

    private TextView detailTopOrg;

    /**
     * Org ids handed to the agent picker. They start as the permission's view_org ids, narrow to
     * the one org picked in the department picker, and go back to defaultOrgId on reset.
     */
    private List<String> orgIdForAgent = new ArrayList<String>();
    private TextView clientRentNum;
    private TextView storeTopOrg;

    /**
     * The view_org ids from the permission response. Reset falls back to them, as does the first
     * query when agent_position is false.
     */
    private List<String> defaultOrgId = new ArrayList<>();

    private TextView address;
    private boolean mLocated = false;
    private PopupWindow mStoreInfoWindow;
    /**
     * Backing list of the visible list adapter: cleared when page 1 arrives and appended for later
     * pages. showCurrentPage and showTotalPage from the latest response decide whether reaching
     * the bottom loads another page.
     */
    private List<Trail> showList = new ArrayList<>();
    private int showCurrentPage;
    private int showTotalPage;
    private TextView adress;

    private ImageView imIcon;

    /**
     * Request codes that onClick passes to startActivityForResult and that onActivityResult uses
     * to tell the department picker from the agent picker.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    private LatLng mDefaultTarget = new LatLng(34.752782, 113.665848);
    /**
     * Every trail fetched by the getTrails page chain; only its size is used, for the loaded-count
     * text under the map.
     */
    private List<Trail> list = new ArrayList<>();
    private TrailListAdapter trailListAdapter;
    private List<StoresResult.Data> storesList = new ArrayList<>();
    @ViewInject(R.id.mapView)
    private MapView mMapView;
    private TencentMap tencentMap;
    /**
     * The trail marker currently shown with its enlarged icon. It is restored to its small icon
     * when another trail marker is tapped, or when a store popup opens while a location fix
     * exists.
     */
    private Marker mLastMarker;
    @ViewInject(R.id.listview)
    private ScrollDisableListView listView;
    private OrgRequest mOrgRequest;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    private ScrollView typeMenu;

    private LinearLayout deparmentView;
    private String[] mFilterHeader = {"部门", "类型"};
    @ViewInject(R.id.not_click_view)
    private View view;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private int currentPage;
    private int storeCurrentPage;
    /**
     * Option rows for the two type grids, filled once in showOptions from CommonOptions and shared
     * by reference with their adapters.
     */
    private List<BaseObject> mTraceClientTypes = new ArrayList<>();
    private List<BaseObject> mTraceHouseTypes = new ArrayList<>();
    private CommonOptions mCommonOptions;
    private OptionMultiListAdapter1 mTraceClintTypeAdapter;
    private OptionMultiListAdapter1 mTraceHouseTypeAdapter;
    private NoScrollGridView houseGridView;
    private NoScrollGridView clientGridView;

    /**
     * Org and agent names returned by the pickers; confirm joins them into the title and header
     * text, and reset clears them.
     */
    private String backArea = "";
    private String backPerson = "";
    private String userOrg = "我的轨迹";
    private String userOrgName = "";
    private UserInfo userInfo;
    private TrackRequest mTrackRequest;
    @ViewInject(R.id.bottom_ll)
    private LinearLayout botttomLl;
    @ViewInject(R.id.top_ll)
    private LinearLayout ropLl;
    @ViewInject(R.id.layout_title)
    private View mTitleView;
    private int mRole;
    /**
     * Bounds builders for store points (boundBuild) and trail points (boundBuild1). They are
     * created only in init1 and only ever added to, so a camera fit covers every point included
     * since then.
     */
    public LatLngBounds.Builder boundBuild;
    public LatLngBounds.Builder boundBuild1;
    @ViewInject(R.id.layout_trail_list)
    private ViewGroup trailListLayout;
    @ViewInject(R.id.hide_marker)
    private ImageView hideMarker;
    /**
     * Lets onWindowFocusChanged measure the layout only on its first call, once the views have
     * real heights.
     */
    private boolean isFirst = true;
    /**
     * True until GetOrgPermission succeeds. onRefresh uses it to choose between fetching the
     * permission and reloading trails directly.
     */
    private boolean isFirstGo = true;
    /**
     * topView's params, captured on ACTION_DOWN. Activity dispatch runs before the map view's
     * touch listener, so topLp is always set before that listener writes to it.
     */
    ViewGroup.LayoutParams topLp;

    /**
     * Receives the one-shot fix requested in initLocation, on the main looper.
     */
    TencentLocationListener singleGjListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

            LogUtil.i("dev_one", "location=" + tencentLocation + " lis=" + mListener);

            // The fix is ignored unless the map exists, a listener has been supplied through
            // activate and the screen is still open; a fix arriving before activate is dropped.
            if (tencentMap != null && tencentLocation != null && mListener != null && !MyTrailActivity2.this.isFinishing()) {

                // Kept for onRefresh, which re-adds a location marker after clearing the map, and
                // for showStoreInfo, which measures distance from it.
                mLocation = tencentLocation;
                if (i == TencentLocation.ERROR_OK) {

                    // OnLocationChangedListener takes an android Location, so the Tencent fix is
                    // copied into one; the copied accuracy becomes the circle radius, which the
                    // style set in init1 draws transparent.
                    Location location = new Location(tencentLocation.getProvider());
                    //设置经纬度
                    location.setLatitude(tencentLocation.getLatitude());
                    location.setLongitude(tencentLocation.getLongitude());
                    //设置精度,这个值会被设置为定位点上表示精度的圆形半径
                    location.setAccuracy(tencentLocation.getAccuracy());
                    //将位置信息返回给地图
                    mListener.onLocationChanged(location);

                    //更新经纬度
                    final LatLng latlngStart = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                    //将地图移动到定位点
                    tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 17, 0, 0)));
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.location);
                    MarkerOptions markerO = new MarkerOptions().position(latlngStart).icon(bd);

                } else {
                    // A failed fix only shows a toast; no retry is requested.
                    AlertToastLong("定位失败");
                }
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    /**
     * Set by showStoreMarkers once the last store page arrives, so the camera is fitted to the
     * stores exactly once per chain.
     */
    private boolean isNeedBound = false;
    /**
     * Collects the bitmap descriptors created for markers; recycle empties it on destroy.
     */
    private List<BitmapDescriptor> mBDList = new ArrayList<>();
    /**
     * Set by getTrailList on the last trail page; showTrailMarkers then fits the camera to the
     * trail points and clears it.
     */
    private boolean isBound = false;

    /**
     * Null until GetOrgPermission succeeds. getTrails and getTrailsToshow read it without a null
     * check; they are reached only after that success, because onRefresh calls them only once
     * isFirstGo is false.
     */
    private OrgPermission.TrailPermission keyPermission;


    @ViewInject(R.id.progressText)
    private TextView progressText;
    @ViewInject(R.id.content_ll)
    private View contentLl;
    /**
     * Drag direction during a touch: 1 for up, -1 for down, 0 when the drag is handed to the list.
     * ACTION_UP snaps by it and then resets it to 0.
     */
    private int direction = 1;
    /**
     * Finger Y and panel height recorded at ACTION_DOWN; each move sets the new height from these
     * plus the distance travelled.
     */
    private int initY = 0;
    private int initHeight = 0;
    /**
     * Snap heights computed in initPositon from the parent height.
     */
    private int mScreenHeight;
    private int mHalfScreenHeight;
    /**
     * Dashed lines and house markers drawn for the selected trail; they are removed when another
     * trail marker is selected.
     */
    private List<Polyline> lastLineOverLays = new ArrayList<>();

    private List<Marker> lastHouseMarkers = new ArrayList<>();
    /**
     * Store markers currently on the map, removed one by one when stores are toggled off.
     */
    private List<Marker> markerList = new ArrayList<>();


    @ViewInject(R.id.line)
    private View line;
    /**
     * Trail detail popup and its child views, created on first use in showDetailWindow1 and reused
     * afterwards.
     */
    private PopupWindow mDetailWindow;
    private TextView sellNum;
    private TextView titile;
    private LinearLayout trackContentLl;
    private TextView trackContent;
    private TextView trackType;
    /**
     * Last trail whose marker was tapped.
     */
    private Trail mTrail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trail);
        init1(savedInstanceState);
    }

    private void init1(Bundle savedInstanceState) {
        // init1 depends on mMapView being bound already; if the map is null, none of the map setup
        // below runs.
        tencentMap = mMapView.getMap();

        if (tencentMap == null) {
            return;
        }
        // Starts at zoom 17, the same zoom the first location fix moves the camera to.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        tencentMap.setInfoWindowAdapter(this);
        tencentMap.setOnMarkerClickListener(this);
        boundBuild = new LatLngBounds.Builder();
        boundBuild1 = new LatLngBounds.Builder();
        // The same location icon is used for the my-location layer and for the plain marker
        // onRefresh adds after clearing the map.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.location);
        mBDList.add(icon);
        myLocationStyle = new MyLocationStyle();

        //显示当前位置，需要先激活地图位置数据源
        tencentMap.setLocationSource(this);
        // The source has to be in place before the layer is enabled.
        tencentMap.setMyLocationEnabled(true);
        // Transparent fill and stroke hide the accuracy circle, so only the icon marks the
        // position.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.fillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.icon(icon);
        tencentMap.setMyLocationStyle(myLocationStyle);
        // Requested after the location source is set, so the map has a chance to call activate and
        // supply mListener before the fix arrives.
        initLocation();
        // Touching the map collapses the panel to its minimum of bottom bar plus top bar. Example:
        // bars of 120 and 80 collapse a 825 px panel to 200, and topView grows to parentHeight
        // minus 200. Returning false leaves map gestures working.
        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (params.height > botttomLl.getHeight() + ropLl.getHeight()) {
                    params.height = botttomLl.getHeight() + ropLl.getHeight();
                    // At or below tab strip plus top bar, the list area is hidden so only the bars
                    // remain.
                    if(params.height <= mFilterMenu.tabMenuView.getHeight()+ropLl.getHeight()){
                        trailListLayout.setVisibility(View.GONE);
                    }else{
                        trailListLayout.setVisibility(View.VISIBLE);
                    }
                    topLp.height = parentHeight - params.height;
                    topView.setLayoutParams(topLp);
                }
                return false;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Descriptors are released before the base teardown; the map view is destroyed after it.
        recycle();
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Drops every descriptor reference collected in mBDList.
     */
    private void recycle() {
        if (mBDList == null) {
            return;
        }
        for (BitmapDescriptor bd : mBDList) {
        }
        mBDList.clear();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    private void getBds() {


    }

    private int parentHeight;
    @ViewInject(R.id.parent_ll)
    private View parentLl;
    @ViewInject(R.id.top_view)
    private View topView;
    private int mQuaterScreenHeight;
    private int mTopPartScreenHeight;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.d("dev_one", "focuss===" + hasFocus);
        // Heights are only valid after layout, so they are measured on the first focus change
        // rather than in onCreate.
        if (isFirst) {
            initPositon();
            initHeight();
            isFirst = false;
        }
        // mRefreshed starts true, so the first focus gain triggers one refresh after 50 ms; on
        // that first pass onRefresh fetches the permission. Later focus gains do not refresh.
        if (hasFocus && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.refresh();
                    mRefreshed = false;
                }
            }, 50);
        }
    }

    /**
     * Opens the panel at half the usable height and gives topView the rest. Example: parentHeight
     * 1800 at density 3 gives mScreenHeight 1650, a panel of 825 and a topView of 975.
     */
    private void initHeight() {
        params = contentLl.getLayoutParams();
        params.height = mHalfScreenHeight;
        topView.getLayoutParams().height = parentHeight - params.height;
        topView.setLayoutParams(topView.getLayoutParams());
    }

    @Override
    public void init() {

        setTitleText("轨迹");
        // The stored org path is split on "/" and every segment except the last is joined back
        // with a trailing slash. Example: "A/B/C" gives "A/B/"; an empty string splits to one
        // element, so the loop adds nothing.
        String orgString = PreferenceUtils.readStrConfig("org_name", mContext, "");
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        String[] index = orgString.split("\\/");
        for (int i = 0; i < index.length - 1; i++) {
            userOrgName += index[i];
            userOrgName += "/";
        }

        userOrgTxt.setText(userOrg);
        // Sets today's date as the default filter before building the filter menu; the request
        // objects are created afterwards, and no fetch runs until the first refresh.
        initSearchParam();
        initFilterMenu();
        mTrackRequest = new TrackRequest(mContext);
        mOrgRequest = new OrgRequest(mContext);
    }

    @ViewInject(R.id.user_org)
    private TextView userOrgTxt;


    /**
     * The only place keyPermission is assigned. Success also flips isFirstGo so later refreshes
     * skip this call, applies the permission to the filter views, sets the default query and
     * starts both trail fetches.
     */
    private void GetOrgPermission() {
        new SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200) {
                    // A response without trail_permission returns here and leaves isFirstGo true,
                    // so the next refresh asks again.
                    if (response.result == null || response.result.orgPermission == null || response.result.orgPermission.trail_permission == null) {
                        return;
                    }
                    isFirstGo = false;
                    keyPermission = response.result.orgPermission.trail_permission;
                    // view_department shows the org field and its spacer, and view_agent shows the
                    // agent field; the department section, which is the second filter copy, is
                    // shown if either is allowed.
                    orgText.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    spaceText.setVisibility(keyPermission.list.view_department ? View.VISIBLE : View.GONE);
                    agentText.setVisibility(keyPermission.list.view_agent ? View.VISIBLE : View.GONE);

                    if (keyPermission.list.view_agent || keyPermission.list.view_department) {
                        deparmentView.setVisibility(View.VISIBLE);
                    } else {
                        deparmentView.setVisibility(View.GONE);
                    }

                    // Whether the fields open the pickers follows select_department and
                    // select_agent; a field can be visible but not clickable.
                    orgText.setClickable(keyPermission.list.select_department);
                    agentText.setClickable(keyPermission.list.select_agent);

                    // Prefills the default org name, and the current user's name when if_agent is
                    // set. The same id list seeds both orgIdForAgent and defaultOrgId.
                    if (keyPermission.list.view_org != null) {
                        orgText.setText(keyPermission.list.view_org.org_name);
                        agentText.setText(keyPermission.list.view_org.if_agent ? userInfo.getName() : null);
                        orgIdForAgent = keyPermission.list.view_org.org_ids;
                        defaultOrgId = keyPermission.list.view_org.org_ids;
                    }

                    // agent_position restricts the query to the current user; otherwise it uses
                    // the default org ids.
                    if (keyPermission.list.agent_position) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                    } else {
                        mSearchParam.org_id = defaultOrgId;
                    }

                    getTrails(1);
                    getTrailsToshow(1);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * mScreenHeight is the parent height minus 50dp, the tallest the panel may grow. Half and
     * quarter of it, and three quarters through integer division, are the snap thresholds.
     * Example: 1650 gives 825, 412 and 1650/4*3 = 412*3 = 1236.
     */
    private void initPositon() {
        parentHeight = parentLl.getHeight();
        mScreenHeight = parentHeight - DisplayUtil.dip2px(mContext, 50);
        mHalfScreenHeight = mScreenHeight / 2;
        mQuaterScreenHeight = mHalfScreenHeight / 2;
        mTopPartScreenHeight = mScreenHeight / 4 * 3;
    }


    private TencentLocation mLocation;

    /**
     * A single fresh fix, delivered on the main looper so the listener can touch views. Exceptions
     * are only printed, so the screen runs without a location.
     */
    private void initLocation() {
        try {
            LogUtil.i("dev_one", "ernter");
            mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
            TencentLocationRequest request = TencentLocationRequest.create();
            mLocationManager.requestSingleFreshLocation(request, singleGjListener, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ViewInject(R.id.time)
    private TextView time;
    private TextView instance;
    private TextView name;

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Builds the filter drop-down. The filter layout is inflated twice, one copy per tab. The first
     * copy supplies the org and agent fields and the confirm and reset buttons. The second supplies the type
     * grids, the radio group and the department section stored in this.deparmentView; the local
     * deparmentView shadows that field.
     */
    private void initFilterMenu() {
        List<View> popupViews = new ArrayList<>();
        // The list content layout is injected into this activity's @ViewInject fields and later
        // passed to the menu as the content shown beneath the tabs.
        View view = getLayoutInflater().inflate(R.layout.content_target_house, null);
        x.view().inject(this, view);
        // The list is the refresh target until getTrailsToshow swaps in the empty view for an
        // empty result.
        swipeRefreshLayout.setRefreshView(listView);

        View deparmentView = getLayoutInflater().inflate(R.layout.trails_search_layout, null);
        popupViews.add(deparmentView);

        ((TextView) deparmentView.findViewById(R.id.txt_reset)).setOnClickListener(this);
        // The first copy keeps its type section hidden for good; it serves as the department tab.
        typeMenu = (ScrollView) deparmentView.findViewById(R.id.type_drop_menu);
        typeMenu.setVisibility(View.GONE);
        orgText = deparmentView.findViewById(R.id.org);
        orgText.setOnClickListener(this);
        agentText = deparmentView.findViewById(R.id.agent);
        agentText.setOnClickListener(this);
        spaceText = deparmentView.findViewById(R.id.space);

        ((TextView) deparmentView.findViewById(R.id.txt_confirm)).setOnClickListener(this);

        // Second inflation of the same layout, used for the type tab. Its department section and
        // type section are the views the tab listeners and the permission callback switch.
        View typeView = getLayoutInflater().inflate(R.layout.trails_search_layout, null);
        popupViews.add(typeView);
        houseGridView = typeView.findViewById(R.id.trace_house_type);
        clientGridView = typeView.findViewById(R.id.trace_client_type);
        this.deparmentView = (LinearLayout) typeView.findViewById(R.id.layout_department);
        // typeMenu is reassigned here, so from now on it refers to the second copy's type section;
        // setMenuCliclLister toggles this one.
        typeMenu = (ScrollView) typeView.findViewById(R.id.type_drop_menu);
        typeMenu.setVisibility(View.VISIBLE);
        TextView confirmTv = (TextView) typeView.findViewById(R.id.txt_confirm);
        TextView resetTv = (TextView) typeView.findViewById(R.id.txt_reset);
        confirmTv.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        RadioGroup radioGroup = (RadioGroup) typeView.findViewById(R.id.radio_group);
        // One grid is shown at a time. rb_done shows house types and rb_my shows client types.
        // Each adapter is created lazily because this can fire before the options have loaded.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_done:
                        clientGridView.setVisibility(View.GONE);
                        houseGridView.setVisibility(View.VISIBLE);
                        if (mTraceHouseTypeAdapter == null) {
                            mTraceHouseTypeAdapter = new OptionMultiListAdapter1(null, mContext, mTraceHouseTypes);
                            houseGridView.setAdapter(mTraceHouseTypeAdapter);
                        } else {
                            mTraceHouseTypeAdapter.resetDateSouce(mTraceHouseTypes, false);
                        }
                        break;
                    case R.id.rb_my:
                        houseGridView.setVisibility(View.GONE);
                        clientGridView.setVisibility(View.VISIBLE);
                        if (mTraceClintTypeAdapter == null) {
                            mTraceClintTypeAdapter = new OptionMultiListAdapter1(null, mContext, mTraceClientTypes);
                            clientGridView.setAdapter(mTraceClintTypeAdapter);
                        } else {
                            mTraceClintTypeAdapter.resetDateSouce(mTraceClientTypes, false);
                        }
                        break;
                }
            }
        });
        // Both grids report to onItemClick, which tells them apart by the grid's id.
        houseGridView.setOnItemClickListener(this);
        clientGridView.setOnItemClickListener(this);
        // Checking rb_done fires the listener immediately, so the house adapter exists, possibly
        // still empty, before getOptions fills it.
        radioGroup.check(R.id.rb_done);
        // The header titles match popupViews by index: tab 0 is the department copy and tab 1 the
        // type copy.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, view);
        mFilterMenu.setTabClickable(true);
        // Runs last, because showOptions needs both grids to exist.
        getOptions();
    }


    private void initSearchParam() {
        // Starts as an empty list because confirm and reset call clear on it.
        mSearchParam.sponsor_types = new ArrayList<>();

        mSearchParam.current_quarter = false;
        mSearchParam.current_month = false;
        mSearchParam.current_week = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        // The default query is today's date, with all three period flags off; the same text fills
        // the time field.
        mSearchParam.start_at = sdf.format(date);
        time.setText(mSearchParam.start_at);
    }


    @Override
    public void registerEvents() {

        super.registerEvents();
        hideMarker.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        time.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // Load-more for the visible list. With both page counters still 0 before the first
        // response, the footer shows finished. Otherwise the next page is requested while the last
        // known page is below the total.
        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showCurrentPage >= showTotalPage) {
                            listView.setFinishFooter();
                        } else {
                            listView.setResetFooter();
                            getTrailsToshow(showCurrentPage + 1);
                        }
                    }
                });
            }
        });
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All three period flags are cleared first, so at most one is set. A change
                // applies only when it differs from checkedRadioId; it drops the specific date,
                // since period and date are exclusive, and refreshes. clearCheck reports -1, which
                // lands in default with every flag off.
                mSearchParam.current_quarter = false;
                mSearchParam.current_month = false;
                mSearchParam.current_week = false;
                switch (checkedId) {
                    case R.id.monthButton:
                        if (checkedId != checkedRadioId) {
                            checkedRadioId = checkedId;
                            mSearchParam.current_month = true;
                            mSearchParam.start_at = null;
                            swipeRefreshLayout.refresh();
                            time.setText(null);
                        }
                        break;
                    case R.id.quarterButton:
                        if (checkedId != checkedRadioId) {
                            checkedRadioId = checkedId;
                            mSearchParam.current_quarter = true;
                            mSearchParam.start_at = null;
                            swipeRefreshLayout.refresh();
                            time.setText(null);
                        }
                        break;
                    case R.id.weekButton:
                        if (checkedId != checkedRadioId) {
                            checkedRadioId = checkedId;
                            mSearchParam.current_week = true;
                            mSearchParam.start_at = null;
                            swipeRefreshLayout.refresh();
                            time.setText(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        setMenuCliclLister();
    }

    @Override
    public void onRefresh() {
        // Clearing the map below also removes store markers, so the store toggle returns to its
        // hidden state first.
        hideMarker.setImageResource(R.mipmap.store);
        isHide = true;

        LogUtil.i("dev_one", "firstgo=" + isFirstGo);
        if (isFirstGo) {
            GetOrgPermission();
        } else {
            // clear removes every marker and line, including the selected trail's overlays and
            // store markers, before the location marker is re-added as a plain marker.
            tencentMap.clear();
            if (mLocation != null) {
                final LatLng latlngStart = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.location);
                MarkerOptions markerO = new MarkerOptions().position(latlngStart).icon(bd);
                tencentMap.addMarker(markerO);
            }
            // Page 1 from both fetches: the marker chain and the visible list each clear their
            // data when page 1 arrives.
            getTrails(1);
            getTrailsToshow(1);
        }
    }

    private void getOptions() {

        // The cached options are used only when if_change_config is stored as false; with the
        // default of true they are always fetched and the cache is rewritten.
        if (!PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (mCommonOptions == null) {
            showProgressDialog();
            final String token = PreferenceUtils.readStrConfig("token", mContext, "");
            new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> response) {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, mContext);
                        mCommonOptions = response.result;
                        showOptions();
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    String msg = "网络不可用,请检查网络";
                    // Shows the exception's own text only when it equals that exact message,
                    // otherwise the generic network error.
                    AlertToast(msg.equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                }
            });
        } else {
            showOptions();
        }
    }

    /**
     * Each list is filled only while empty, so repeated calls do not duplicate rows. The adapters
     * are then created, or pointed back at the same lists.
     */
    private void showOptions() {
        if (mTraceClientTypes.size() == 0) {
            for (TrackType trackType : mCommonOptions.options.trail_client_trace_type) {
                // Each option becomes a BaseObject holding the option's name and type code, with 0
                // as its first argument.
                mTraceClientTypes.add(new BaseObject(0, trackType.name, trackType.type));
            }
        }
        if (mTraceHouseTypes.size() == 0) {
            for (TrackType trackType : mCommonOptions.options.trail_source_trace_type) {
                mTraceHouseTypes.add(new BaseObject(0, trackType.name, trackType.type));
            }
        }
        if (mTraceClintTypeAdapter == null) {
            mTraceClintTypeAdapter = new OptionMultiListAdapter1(null, mContext, mTraceClientTypes);
            clientGridView.setAdapter(mTraceClintTypeAdapter);
        } else {
            mTraceClintTypeAdapter.resetDateSouce(mTraceClientTypes, false);
        }
        if (mTraceHouseTypeAdapter == null) {
            mTraceHouseTypeAdapter = new OptionMultiListAdapter1(null, mContext, mTraceHouseTypes);
            houseGridView.setAdapter(mTraceHouseTypeAdapter);
        } else {
            mTraceHouseTypeAdapter.resetDateSouce(mTraceHouseTypes, false);
        }
    }

    private Marker currentMarker;

    @Override
    public View getInfoWindow(Marker marker) {

        TextView textView = new TextView(mContext);
        textView.setPadding(10, 20, 10, 20);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.mipmap.pop1);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(marker.getTitle());
        return textView;
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
        LogUtil.i("dev_one", "dfaccac");
    }

    /**
     * 停止定位
     *
     */
    @Override
    public void deactivate() {
        // Once the map deactivates, later fixes are ignored because singleGjListener checks for a
        // null listener.
        mListener = null;

    }

    private LocationSource.OnLocationChangedListener mListener;

    /**
     * Requests one page of stores. A failure or non-200 status re-enables the store toggle, which
     * resetMarker disabled.
     */
    private void getStrores(int current) {
        mOrgRequest.postStores(current, StoresResult.class, new OkHttpCallback<StoresResult>() {
            @Override
            public void onResponse(HttpResponse<StoresResult> response) {
                if (response.response.code() == 200) {
                    showStoreMarkers(response.result);
                } else {
                    hideMarker.setClickable(true);
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideMarker.setClickable(true);
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Empty or missing data ends the chain and re-enables the toggle. Otherwise the next page is
     * requested before this page is drawn. Example: with 3 total pages, page 1 asks for 2 and page
     * 2 asks for 3; page 3 sets isNeedBound and fits the camera.
     */
    private void showStoreMarkers(StoresResult result) {
        if (result == null || result.data.size() == 0 || isFinishing()) {
            hideMarker.setClickable(true);
            return;
        }
        storeCurrentPage = result.meta.pagination.current_page;
        storeTotalPage = result.meta.pagination.total_pages;
        if (storeCurrentPage < storeTotalPage) {
            getStrores(storeCurrentPage + 1);
        } else {
            isNeedBound = true;
        }
        LogUtil.i("dev_one", "storecur=" + storeCurrentPage);
        // Page 1 starts a new collection; clearing markerList drops only the references, not
        // markers already on the map.
        if (storeCurrentPage == 1) {
            storesList.clear();
            markerList.clear();
        }
        storesList.addAll(result.data);
        for (StoresResult.Data data : result.data) {
            // Stores without both coordinates get no marker. The tag holds the store data and
            // snippet "1" marks the marker as a store for onMarkerClick.
            if (data.info != null && !TextUtils.isEmpty(data.info.latitude) && !TextUtils.isEmpty(data.info.longitude)) {
                LatLng latLng = new LatLng(Double.parseDouble(data.info.latitude), Double.parseDouble(data.info.longitude));
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_store_location);
                MarkerOptions options = new MarkerOptions().position(latLng).icon(bd);
                Marker marker = tencentMap.addMarker(options);
                Bundle bundle = new Bundle();
                bundle.putSerializable("store", data);
                marker.setTag(data);
                marker.setSnippet("1");
                boundBuild.include(latLng);
                mBDList.add(bd);
                markerList.add(marker);
            }
        }
        // On the last page the camera fits all store points with 50 px padding. isHide goes false,
        // meaning stores are shown, and the toggle becomes clickable again.
        if (isNeedBound) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundBuild.build(), 50));
            isNeedBound = false;
            isHide = false;
            hideMarker.setClickable(true);
        }
    }

    private int storeTotalPage;

    private void getTrails(int current) {
        // This text stays until getTrailList replaces it with a count.
        progressText.setText("跟进数量正在统计中...");
        // Without any of the four list permissions, nothing is requested and the empty view is
        // shown.
        if (!keyPermission.list.view_department && !keyPermission.list.view_agent && !keyPermission.list.select_department && !keyPermission.list.select_agent) {
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
            progressText.setText("无权限查看数据");
            return;
        }
        // Runs independently of getTrailsToshow with the same parameters; every response goes to
        // getTrailList, which may request the next page.
        mTrackRequest.getTrailList(mSearchParam, current, TrailListResult.class, new OkHttpCallback<TrailListResult>() {
            @Override
            public void onResponse(HttpResponse<TrailListResult> response) {
                if (response.response.code() == 200) {
                    LogUtil.e("dev_two", "222222");
                    getTrailList(response.result);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed page only shows a toast, so the marker chain stops at that page.
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Set true at start; onWindowFocusChanged clears it after the single automatic refresh.
     */
    private boolean mRefreshed = true;

    private void getTrailsToshow(int current) {
        // Unlike getTrails, agent_position alone is enough to load the list.
        if (!keyPermission.list.agent_position && !keyPermission.list.view_department && !keyPermission.list.view_agent && !keyPermission.list.select_department && !keyPermission.list.select_agent) {
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
            return;
        }

        mTrackRequest.getTrailList(mSearchParam, current, TrailListResult.class, new OkHttpCallback<TrailListResult>() {
            @Override
            public void onResponse(HttpResponse<TrailListResult> response) {
                // Every response ends the refresh spinner, whatever its status.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    LogUtil.e("dev_two", "111111");
                    if (response.result.data == null)
                        return;
                    showCurrentPage = response.result.meta.pagination.currentPage;
                    showTotalPage = response.result.meta.pagination.totalPages;
                    // Page 1 replaces the list content; later pages append to it.
                    if (showCurrentPage == 1) {
                        showList.clear();
                    }
                    showList.addAll(response.result.data);
                    LogUtil.e("dev_two", showList.size() + "");
                    // The adapter is created once, bound to showList; later pages only notify it.
                    if (trailListAdapter == null) {
                        trailListAdapter = new TrailListAdapter(mContext, showList);
                        listView.setAdapter(trailListAdapter);
                    } else {
                        trailListAdapter.notifyDataSetChanged();
                    }

                    // An empty result swaps in the empty view as the refresh target so
                    // pull-to-refresh still works.
                    if (showList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast(getString(R.string.network_error));
            }
        });
    }


    /**
     * The next page is requested before this page is processed, so pages are fetched one after
     * another, each started from the previous response. A response without pagination stops the
     * chain.
     */
    private void getTrailList(TrailListResult result) {
        if (result.meta == null || result.meta.pagination == null) return;
        currentPage = result.meta.pagination.currentPage;
        totalPage = result.meta.pagination.totalPages;


        if (currentPage < totalPage) {
            getTrails(currentPage + 1);
        } else {
            isBound = true;
        }
        if (currentPage == 1) {
            list.clear();
        }

        if (result.data != null) {
            list.addAll(result.data);
            // While some remain, only the loaded count is coloured. Example: total 120 with 40
            // loaded gives "共计120条跟进  已加载40条". "40条" has length 3, so the span runs from length
            // minus 3 to length minus 1 and covers just "40".
            if (list.size() < result.meta.pagination.total) {
                String text = "共计" + result.meta.pagination.total + "条跟进  已加载" + list.size() + "条";
                SpannableString spannableStr = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.order_price_text_color));
                spannableStr.setSpan(foregroundColorSpan, spannableStr.length() - String.valueOf(list.size() + "条").length(), spannableStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                progressText.setText(spannableStr);
            } else {
                progressText.setText("共计" + result.meta.pagination.total + "条跟进  全部加载完毕！");
            }
            // Only this page's trails become markers, since earlier pages already placed theirs.
            showTrailMarkers(result.data);
        }
    }

    private int totalPage;


    /**
     * Builds a marker icon from a fresh ImageView for the given type code. KK and PK share one
     * drawable, PTDH reuses the DH drawable, and unknown codes get the QT drawable.
     */
    private BitmapDescriptor getBd(String type) {
        ImageView imageView = new ImageView(mContext);
        LogUtil.i("dev_one", "type=" + type);
        BitmapDescriptor trail_bd = null;

        switch (type) {
            case "SK":
                imageView.setImageResource(R.drawable.circle_shikan);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "DK":
                imageView.setImageResource(R.drawable.circle_daikan);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "CS":
                imageView.setImageResource(R.drawable.circle_cuoshang);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "DH":
                imageView.setImageResource(R.drawable.circle_dianhua);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "WT":
                imageView.setImageResource(R.drawable.circle_weituo);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "BF":
                imageView.setImageResource(R.drawable.circle_baifang);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "KK":
                imageView.setImageResource(R.drawable.circle_peikan);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "PK":
                imageView.setImageResource(R.drawable.circle_peikan);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "JD":
                imageView.setImageResource(R.drawable.circle_jiedai);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "PTDH":
                imageView.setImageResource(R.drawable.circle_dianhua);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "QT":
                imageView.setImageResource(R.drawable.circle_qita);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "CKFY":
                imageView.setImageResource(R.drawable.circle_chakanfangyuan);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "CKDH":
                imageView.setImageResource(R.drawable.circle_chakandianhua);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "新增房源":
                imageView.setImageResource(R.drawable.circle_add_house);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            case "新增客源":
                imageView.setImageResource(R.drawable.circle_add_client);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
            default:
                imageView.setImageResource(R.drawable.circle_qita);
                trail_bd = BitmapDescriptorFactory.fromView(imageView);
                break;
        }
        return trail_bd;
    }


    private HashMap<String, BitmapDescriptor> bds;

    /**
     * Adds one marker per trail with a usable position. Trails whose sponsor is missing, or whose
     * coordinates are empty, zero or negative, are skipped.
     */
    private void showTrailMarkers(List<Trail> list) {
        if (list == null || list.size() == 0 || isFinishing()) return;
        LogUtil.i("dev_one", "size=" + list.size());
        boolean added = false;
        for (Trail trail : list) {
            if (trail.sponsor == null || TextUtils.isEmpty(trail.sponsor.sponsor_pos_cox) || TextUtils.isEmpty(trail.sponsor.sponsor_pos_coy) || Double.parseDouble(trail.sponsor.sponsor_pos_cox) <= 0 || Double.parseDouble(trail.sponsor.sponsor_pos_coy) <= 0)
                continue;

            // The type_name set here becomes the info-window title when the marker is tapped; the
            // two Chinese type codes are used as their own names.
            switch (trail.sponsor.type) {
                case "SK":
                    trail.sponsor.type_name = "实勘";
                    break;
                case "DK":
                    trail.sponsor.type_name = "带看";
                    break;
                case "CS":
                    trail.sponsor.type_name = "磋商";
                    break;
                case "DH":
                    trail.sponsor.type_name = "录音电话";
                    break;
                case "WT":
                    trail.sponsor.type_name = "委托";
                    break;
                case "BF":
                    trail.sponsor.type_name = "拜访";
                    break;
                case "KK":
                    trail.sponsor.type_name = "空看";
                    break;
                case "PK":
                    trail.sponsor.type_name = "陪看";
                    break;
                case "JD":
                    trail.sponsor.type_name = "接待";
                    break;
                case "PTDH":
                    trail.sponsor.type_name = "普通电话";
                    break;
                case "QT":
                    trail.sponsor.type_name = "其他";
                    break;
                case "CKFY":
                    trail.sponsor.type_name = "查看房源";
                    break;
                case "CKDH":
                    trail.sponsor.type_name = "查看电话";
                    break;
                case "新增房源":
                    trail.sponsor.type_name = trail.sponsor.type;
                    break;
                case "新增客源":
                    trail.sponsor.type_name = trail.sponsor.type;
                    break;
                default:
                    trail.sponsor.type_name = "其他";
                    break;
            }

            bds = new HashMap<>();
            BitmapDescriptor bd = getBd(trail.sponsor.type);
            LogUtil.i("dev_one", "pox=" + trail.sponsor.sponsor_pos_cox);
            LogUtil.i("dev_one", "poo=" + trail.sponsor.sponsor_pos_coy);
            // sponsor_pos_cox is passed as latitude and sponsor_pos_coy as longitude;
            // onMarkerClick reads them the same way when drawing lines.
            LatLng latLng = new LatLng(Double.parseDouble(trail.sponsor.sponsor_pos_cox), Double.parseDouble(trail.sponsor.sponsor_pos_coy));
            MarkerOptions options = new MarkerOptions().position(latLng).icon(bd);
            Marker marker = tencentMap.addMarker(options);
            marker.setIcon(bd);
            Bundle bundle = new Bundle();
            bundle.putSerializable("trail", trail);
            // The tag holds the trail and snippet "2" marks the marker as a trail for
            // onMarkerClick.
            marker.setTag(trail);
            marker.setSnippet("2");
            mBDList.add(bd);
            boundBuild1.include(latLng);
            added = true;
        }

        // On the last page, the camera is fitted once to all the points collected.
        if (isBound && added) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundBuild1.build(), 50));
            // Requiring added avoids building bounds from a last page that placed nothing; in that
            // case isBound stays true until a later call places a marker.
            isBound = false;
        }


    }

    /**
     * Fetches one store's details behind a progress dialog and opens the store popup on success.
     */
    private void getStoreInfo(String id) {
        if (mOrgRequest == null) {
            mOrgRequest = new OrgRequest(mContext);
        }
        showProgressDialog();
        mOrgRequest.getSoreInfo(id, StoreInfo.class, new OkHttpCallback<StoreInfo>() {
            @Override
            public void onResponse(HttpResponse<StoreInfo> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    StoreInfo storeInfo = response.result;
                    showStoreInfo(storeInfo.data);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络";
                AlertToast(msg.equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Fills and shows the store popup, creating it and caching its child views on first use.
     */
    private void showStoreInfo(StoreInfo.Data data) {

        if (data == null) return;

        if (mStoreInfoWindow == null) {
            View popView = getLayoutInflater().inflate(R.layout.trail_store_details, null);
            mStoreInfoWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            name = (TextView) popView.findViewById(R.id.name);
            instance = (TextView) popView.findViewById(R.id.instance);
            adress = (TextView) popView.findViewById(R.id.adress);
            sellNum = (TextView) popView.findViewById(R.id.sell_num);
            rentNum = (TextView) popView.findViewById(R.id.rent_num);
            clientSellNum = (TextView) popView.findViewById(R.id.client_sell_num);
            clientRentNum = (TextView) popView.findViewById(R.id.client_rent_num);
            storeTopOrg = (TextView) popView.findViewById(R.id.user_org);
        }
        // The popup header copies the org text currently shown on the screen.
        if (this.userOrgTxt != null) {
            String orgStrings = this.userOrgTxt.getText().toString().trim();
            storeTopOrg.setText(orgStrings);
        }
        adress.setText(data.address);
        name.setText(data.name);
        // A missing client or source section clears its two counts instead of leaving values from
        // the previous store.
        if (data.client != null) {
            clientRentNum.setText(data.client.rent + "套");
            clientSellNum.setText(data.client.sale + "套");
        } else {
            clientRentNum.setText(null);
            clientSellNum.setText(null);
        }

        if (data.source != null) {
            sellNum.setText(data.source.sale + "套");
            rentNum.setText(data.source.rent + "套");
        } else {
            sellNum.setText(null);
            rentNum.setText(null);
        }

        // Without a location fix, the distance is blank and the marker title and icon handling
        // below is skipped.
        if (mLocation == null) {
            instance.setText(null);
        } else {
            if (!TextUtils.isEmpty(data.latitude + "") && (!TextUtils.isEmpty(data.longitude + ""))) {
                // distanceBetween returns meters. Example: 850 m gives 0.85 km, shown as "距您850米";
                // 2345 m gives 2.345 km, which "#.#" formats as "2.3", shown as "距您2.3公里".
                double meters = TencentLocationUtils.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), Double.parseDouble(data.latitude + ""), Double.parseDouble(data.longitude + ""));

                double kilometers = meters / 1000;
                if (kilometers < 1) {
                    instance.setText("距您" + (int) (1000 * kilometers) + "米");
                } else {
                    DecimalFormat df = new DecimalFormat("#.#");
                    instance.setText("距您" + df.format(kilometers) + "公里");
                }
            }

            TextView textView = new TextView(mContext);
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.mipmap.map_pop);
            textView.setTextColor(getResources().getColor(R.color.neirong));
            textView.setText(data.name);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
            // currentMarker is the store marker just tapped, set in onMarkerClick.
            currentMarker.setTitle(data.name);
            currentMarker.showInfoWindow();

            // mLastMarker only ever holds a trail marker, because store clicks return before it is
            // assigned; its small icon is restored and the selection cleared.
            if (mLastMarker != null) {
                Object object = mLastMarker.getTag();
                if (object != null) {
                    Trail trail = (Trail) object;
                    if (trail != null) {
                        ImageView imageView = new ImageView(mContext);
                        switch (trail.sponsor.type) {
                            case "SK":
                                imageView.setImageResource(R.drawable.circle_shikan);
                                break;
                            case "DK":
                                imageView.setImageResource(R.drawable.circle_daikan);
                                break;
                            case "CS":
                                imageView.setImageResource(R.drawable.circle_cuoshang);
                                break;
                            case "DH":
                                imageView.setImageResource(R.drawable.circle_dianhua);
                                break;
                            case "WT":
                                imageView.setImageResource(R.drawable.circle_weituo);
                                break;
                            case "BF":
                                imageView.setImageResource(R.drawable.circle_baifang);
                                break;
                            case "JD":
                                imageView.setImageResource(R.drawable.circle_jiedai);
                                break;
                            case "PK":
                                imageView.setImageResource(R.drawable.circle_peikan);
                                break;
                            case "PTDH":
                                imageView.setImageResource(R.drawable.circle_dianhua);
                                break;
                            case "CKDH":
                                imageView.setImageResource(R.drawable.circle_chakandianhua);
                                break;
                            case "CKFY":
                                imageView.setImageResource(R.drawable.circle_chakanfangyuan);
                                break;
                            case "QT":
                                imageView.setImageResource(R.drawable.circle_qita);
                                break;
                            case "新增房源":
                                imageView.setImageResource(R.drawable.circle_add_house);
                                break;
                            case "新增客源":
                                imageView.setImageResource(R.drawable.circle_add_client);
                                break;
                            default:
                                imageView.setImageResource(R.drawable.circle_qita);
                                break;
                        }
                        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(imageView);
                        mLastMarker.setIcon(bd);
                        mBDList.add(bd);
                    }
                }
                mLastMarker = null;
            }
        }
        mStoreInfoWindow.setAnimationStyle(R.style.AnimationPop_trans);
        // A background drawable is set so the popup behaves consistently when touched outside; it
        // is shown pinned to the bottom of the window.
        mStoreInfoWindow.setBackgroundDrawable(new BitmapDrawable());
        mStoreInfoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fills and shows the trail popup; its fields match the list row built in
     * TrailListAdapter.getView.
     */
    private void showDetailWindow1(final Trail trail) {
        if (trail == null || trail.sponsor == null) return;
        if (mDetailWindow == null) {
            popView = getLayoutInflater().inflate(R.layout.trail_house_details, null);
            mDetailWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            titile = (TextView) popView.findViewById(R.id.title);
            address = (TextView) popView.findViewById(R.id.address);
            type = (TextView) popView.findViewById(R.id.type);
            time1 = (TextView) popView.findViewById(R.id.time);
            person = (TextView) popView.findViewById(R.id.person);
            trackContentLl = (LinearLayout) popView.findViewById(R.id.track_content_ll);
            imIcon = (ImageView) popView.findViewById(R.id.im_type);
            locationIcon = (ImageView) popView.findViewById(R.id.location);
            trackContent = (TextView) popView.findViewById(R.id.trace_content);
            trackType = (TextView) popView.findViewById(R.id.track_type);
            detailTopOrg = (TextView) popView.findViewById(R.id.user_org);
        }

        // The click listener is replaced on each call so it opens the detail screen of the trail
        // shown now. New-client and new-house codes open the client or house screen by id; DK
        // opens the look-house screen; every other code opens the track detail screen.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trail.sponsor.type.contains("新增客源")) {
                    startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", trail.sponsor_id));
                } else if (trail.sponsor.type.contains("新增房源")) {
                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", trail.sponsor_id));
                } else {
                    if ("DK".equals(trail.sponsor.type)) {
                        startActivity(new Intent(mContext, LookHouseDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                    } else {
                        startActivity(new Intent(mContext, TrackDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                    }
                }
            }
        });


        titile.setText(trail.sponsor.title);
        address.setText(trail.sponsor.address);
        person.setText(trail.reverse_org_name);

        if (this.userOrgTxt != null && this.detailTopOrg != null) {
            String orgStrings = this.userOrgTxt.getText().toString().trim();
            detailTopOrg.setText(orgStrings);
        }


        // An empty come_from or "app" shows the app icon; any other source shows the pc icon.
        if (TextUtils.isEmpty(trail.come_from)) {
            locationIcon.setImageResource(R.mipmap.app_adress_icon);
        } else {
            if (trail.come_from.equals("app")) {
                locationIcon.setImageResource(R.mipmap.app_adress_icon);
            } else {
                locationIcon.setImageResource(R.mipmap.pc_adress_icon);
            }
        }


        // Codes outside this chain leave the type label empty.
        if ("SK".equals(trail.sponsor.type)) {
            type.setText("实勘");
        } else if ("DK".equals(trail.sponsor.type)) {
            type.setText("带看");
        } else if ("KK".equals(trail.sponsor.type)) {
            type.setText("空看");
        } else if ("CS".equals(trail.sponsor.type)) {
            type.setText("磋商");
        } else if ("DH".equals(trail.sponsor.type)) {
            type.setText("录音电话");
        } else if ("PTDH".equals(trail.sponsor.type)) {
            type.setText("普通电话");
        } else if ("WT".equals(trail.sponsor.type)) {
            type.setText("委托");
        } else if ("BF".equals(trail.sponsor.type)) {
            type.setText("拜访");
        } else if ("JD".equals(trail.sponsor.type)) {
            type.setText("接待");
        } else if ("QT".equals(trail.sponsor.type)) {
            type.setText("其他");
        } else if ("CKDH".equals(trail.sponsor.type)) {
            type.setText("查看电话");
        } else if ("PK".equals(trail.sponsor.type)) {
            type.setText("陪看");
        } else if ("CKFY".equals(trail.sponsor.type)) {
            type.setText("查看房源");
        } else if ("新增房源".equals(trail.sponsor.type)) {
            type.setText("新增房源");
        } else if ("新增客源".equals(trail.sponsor.type)) {
            type.setText("新增客源");
        } else {
            type.setText(null);
        }

        // New-client entries show the description and new-house entries the summary. Other entries
        // show trace_summary, with the icon chosen by category: "sources" for house, any other
        // value for client, empty for the other-type icon.
        if (trail.sponsor.type.contains("新增客源")) {
            trackType.setText("备注：");
            imIcon.setBackgroundResource(R.mipmap.trail_client);
            trackContent.setText(trail.sponsor.description);
        } else if (trail.sponsor.type.contains("新增房源")) {
            trackType.setText("备注：");
            imIcon.setBackgroundResource(R.mipmap.trail_house);
            trackContent.setText(trail.sponsor.summary);
        } else {
            trackType.setText("跟进内容：");
            trackContent.setText(trail.sponsor.trace_summary);
            if (!TextUtils.isEmpty(trail.category)){
                if ("sources".equals(trail.category)){
                    imIcon.setBackgroundResource(R.mipmap.trail_house);
                }else {
                    imIcon.setBackgroundResource(R.mipmap.trail_client);
                }
            }else {
                imIcon.setBackgroundResource(R.mipmap.other_type);
            }
        }
        time1.setText(resetDateTime(trail.sponsor.date));

        mDetailWindow.setAnimationStyle(R.style.AnimationPop_trans);
        mDetailWindow.setBackgroundDrawable(new BitmapDrawable());
        mDetailWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Parses and re-formats with the same minute pattern, so trailing seconds are dropped. A value
     * that does not parse yields the empty string.
     */
    private String resetDateTime(String dateTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateFormat = "";
        Date date = null;
        try {
            date = sdf.parse(dateTime);
            dateFormat = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * First 10 characters, only when the text is longer than 10; exactly 10 characters returns
     * empty. Example: a "yyyy-MM-dd HH:mm:ss" string yields its date part.
     */
    private String initStr(String time) {
        String str = "";
        if (!TextUtils.isEmpty(time) && time.length() > 10) {
            str = time.substring(0, 10);
        }
        return str;
    }

    /**
     * Characters 10 to 15, only when longer than 16. Example: a "yyyy-MM-dd HH:mm:ss" string
     * yields " HH:mm" with its leading space.
     */
    private String initStr1(String time) {
        String str1 = "";
        if (!TextUtils.isEmpty(time) && time.length() > 16) {
            str1 = time.substring(10, 16);
        }
        return str1;
    }

    /**
     * Row adapter for showList. Each row mirrors the trail popup: title, address, org name, source
     * icon, type label, content and time.
     */
    private class TrailListAdapter extends BaseListAdapter<Trail> {

        /**
         * Holder of the row being bound, reused as scratch across getView calls.
         */
        ViewHolder holder;

        public TrailListAdapter(Context mContext, List<Trail> list) {
            super(mContext, list);
        }

        @Override
        public void updateUI(int position) {
            // Only records the position in the base adapter's mPosition.
            mPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are inflated and bound through xUtils injection; recycled rows reuse the
            // holder stored as the view's tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_trail_list1, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Trail trail = mDatas.get(position);

            // Rows without a sponsor are returned without rebinding.
            if (trail == null || trail.sponsor == null) return convertView;
            holder.titile.setText(trail.sponsor.title);
            holder.address.setText(trail.sponsor.address);
            holder.person.setText(trail.reverse_org_name);
            holder.trackContentLl.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(trail.come_from)) {
                holder.locationIcon.setImageResource(R.mipmap.app_adress_icon);
            } else {
                if (trail.come_from.equals("app")) {
                    holder.locationIcon.setImageResource(R.mipmap.app_adress_icon);
                } else {
                    holder.locationIcon.setImageResource(R.mipmap.pc_adress_icon);
                }
            }


            if ("SK".equals(trail.sponsor.type)) {
                holder.type.setText("实勘");
            } else if ("DK".equals(trail.sponsor.type)) {
                holder.type.setText("带看");
            } else if ("KK".equals(trail.sponsor.type)) {
                holder.type.setText("空看");
            } else if ("CS".equals(trail.sponsor.type)) {
                holder.type.setText("磋商");
            } else if ("DH".equals(trail.sponsor.type)) {
                holder.type.setText("录音电话");
            } else if ("PTDH".equals(trail.sponsor.type)) {
                holder.type.setText("普通电话");
            } else if ("WT".equals(trail.sponsor.type)) {
                holder.type.setText("委托");
            } else if ("BF".equals(trail.sponsor.type)) {
                holder.type.setText("拜访");
            } else if ("JD".equals(trail.sponsor.type)) {
                holder.type.setText("接待");
            } else if ("QT".equals(trail.sponsor.type)) {
                holder.type.setText("其他");
            } else if ("CKDH".equals(trail.sponsor.type)) {
                holder.type.setText("查看电话");
            } else if ("PK".equals(trail.sponsor.type)) {
                holder.type.setText("陪看");
            } else if ("CKFY".equals(trail.sponsor.type)) {
                holder.type.setText("查看房源");
            } else if ("新增房源".equals(trail.sponsor.type)) {
                holder.type.setText("新增房源");
            } else if ("新增客源".equals(trail.sponsor.type)) {
                holder.type.setText("新增客源");
            } else {
                holder.type.setText(null);
            }

            // Same content rules as showDetailWindow1: a description for new clients, a summary
            // for new houses, otherwise trace_summary with a category icon.
            if (trail.sponsor.type.contains("新增客源")) {
                holder.trackType.setText("备注：");
                holder.imIcon.setBackgroundResource(R.mipmap.trail_client);
                holder.trackContent.setText(trail.sponsor.description);
            } else if (trail.sponsor.type.contains("新增房源")) {
                holder.trackType.setText("备注：");
                holder.imIcon.setBackgroundResource(R.mipmap.trail_house);
                holder.trackContent.setText(trail.sponsor.summary);
            } else {
                holder.trackType.setText("跟进内容：");
                holder.trackContent.setText(trail.sponsor.trace_summary);
                if (!TextUtils.isEmpty(trail.category)){
                    if ("sources".equals(trail.category)){
                        holder.imIcon.setBackgroundResource(R.mipmap.trail_house);
                    }else {
                        holder.imIcon.setBackgroundResource(R.mipmap.trail_client);
                    }
                }else {
                    holder.imIcon.setBackgroundResource(R.mipmap.other_type);
                }
            }
            holder.time.setText(resetDateTime(trail.sponsor.date));
            return convertView;
        }

        /**
         * Same slicing as the activity's initStr, kept inside the adapter.
         */
        private String initStr(String time) {
            String str = "";
            if (!TextUtils.isEmpty(time) && time.length() > 10) {
                str = time.substring(0, 10);
            }
            return str;
        }

        private String initStr1(String time) {
            String str1 = "";
            if (!TextUtils.isEmpty(time) && time.length() > 16) {
                str1 = time.substring(10, 16);
            }
            return str1;
        }

        /**
         * Row views, bound by id through injection in getView.
         */
        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.title)
            TextView titile;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.track_content_ll)
            LinearLayout trackContentLl;
            @ViewInject(R.id.im_type)
            ImageView imIcon;
            @ViewInject(R.id.location)
            ImageView locationIcon;
            @ViewInject(R.id.trace_content)
            TextView trackContent;
            @ViewInject(R.id.track_type)
            TextView trackType;
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        Object object = marker.getTag();
        // Stored before any branching so showStoreInfo can title the tapped store marker later.
        currentMarker = marker;
        LogUtil.i("dev_one", "object=" + object);

        // Markers without a tag, such as the location marker and the house markers, do nothing.
        if (object == null) {
            return true;
        }
        String type = marker.getSnippet();
        LogUtil.i("dev_one", "type=" + type);

        // snippet为1表示门店标记，否则为轨迹标记
        Trail trail = null;
        StoresResult.Data data = null;
        if ("1".equals(type)) {
            data = (StoresResult.Data) object;
        } else {
            trail = (Trail) object;
        }
        // Store clicks fetch store details and return before the trail selection state is touched.
        if (data != null) {
            getStoreInfo(data.id + "");


            return true;
        }

        if (trail == null) return true;

        mTrail = trail;
        // Tapping the selected marker again only reopens its popup, keeping its icon and lines.
        if (marker == mLastMarker) {
            if (trail != null) {
                showDetailWindow1(trail);
            }
            return true;
        }
        // The previously selected trail marker gets its small icon back; the mapping here gives KK
        // its own drawable.
        if (mLastMarker != null) {

            Object lastObject = mLastMarker.getTag();
            if (lastObject != null) {
                Trail trail1 = (Trail) lastObject;

                if (trail1 != null) {
                    ImageView imageView = new ImageView(mContext);

                    switch (trail1.sponsor.type) {
                        case "SK":
                            imageView.setImageResource(R.drawable.circle_shikan);
                            break;
                        case "DK":
                            imageView.setImageResource(R.drawable.circle_daikan);
                            break;
                        case "DH":
                            imageView.setImageResource(R.drawable.circle_dianhua);
                            break;
                        case "CS":
                            imageView.setImageResource(R.drawable.circle_cuoshang);
                            break;
                        case "WT":
                            imageView.setImageResource(R.drawable.circle_weituo);
                            break;
                        case "BF":
                            imageView.setImageResource(R.drawable.circle_baifang);
                            break;
                        case "KK":
                            imageView.setImageResource(R.drawable.circle_kongkan);
                            break;
                        case "PK":
                            imageView.setImageResource(R.drawable.circle_peikan);
                            break;
                        case "JD":
                            imageView.setImageResource(R.drawable.circle_jiedai);
                            break;
                        case "CKFY":
                            imageView.setImageResource(R.drawable.circle_chakanfangyuan);
                            break;
                        case "CKDH":
                            imageView.setImageResource(R.drawable.circle_chakandianhua);
                            break;
                        case "PTDH":
                            imageView.setImageResource(R.drawable.circle_dianhua);
                            break;
                        case "QT":
                            imageView.setImageResource(R.drawable.circle_qita);
                            break;
                        case "新增房源":
                            imageView.setImageResource(R.drawable.circle_add_house);
                            break;
                        case "新增客源":
                            imageView.setImageResource(R.drawable.circle_add_client);
                            break;
                        default:
                            imageView.setImageResource(R.drawable.circle_qita);
                            break;
                    }
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromView(imageView);
                    mLastMarker.setIcon(bd);
                    mBDList.add(bd);
                }
            }
        }
        mLastMarker = marker;

        if (trail != null) {
            showDetailWindow1(trail);
            // Lines and house markers from the previous selection are removed before new ones are
            // drawn.
            for (Polyline polyline : lastLineOverLays) {
                polyline.remove();
            }

            for (Marker lastMark : lastHouseMarkers) {
                lastMark.remove();
            }

            lastLineOverLays.clear();
            lastHouseMarkers.clear();


            // One dashed line runs from the trail's position to each linked community position,
            // and each end gets a house marker. Entries with an empty coordinate are skipped.
            if (trail.sponsor.trace_pos != null && trail.sponsor.trace_pos.size() > 0) {
                for (Trail.Sponsor.TracePosition householdPosition : trail.sponsor.trace_pos) {
                    if (householdPosition == null || TextUtils.isEmpty(householdPosition.community_pos_cox) || TextUtils.isEmpty(householdPosition.community_pos_coy))
                        continue;
                    List<LatLng> latLngList = new ArrayList<>();
                    LatLng latLng1 = new LatLng(Double.parseDouble(trail.sponsor.sponsor_pos_cox), Double.parseDouble(trail.sponsor.sponsor_pos_coy));
                    LatLng latLng2 = new LatLng(Double.parseDouble(householdPosition.community_pos_cox), Double.parseDouble(householdPosition.community_pos_coy));
                    latLngList.add(latLng1);
                    latLngList.add(latLng2);
                    // The line colour follows the trail type through getColor, with width 15; the
                    // pattern list gives alternating 20 px dash and gap lengths.
                    PolylineOptions polylineOptions = new PolylineOptions().add(latLng1, latLng2).color(getColor(trail.sponsor.type)).width(15);
                    List<Integer> list = new ArrayList<>();
                    // 使用虚线，每20个像素画一个虚线点
                    list.add(20);
                    list.add(20);
                    polylineOptions.pattern(list);
                    Polyline polyline = tencentMap.addPolyline(polylineOptions);
                    lastLineOverLays.add(polyline);
                    LatLng latLng = new LatLng(Double.parseDouble(householdPosition.community_pos_cox), Double.parseDouble(householdPosition.community_pos_coy));
                    MarkerOptions options1 = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_house_location));
                    Marker marker1 = tencentMap.addMarker(options1);
                    lastHouseMarkers.add(marker1);
                }
            }


            TextView textView = new TextView(mContext);
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.mipmap.map_pop);
            textView.setTextColor(getResources().getColor(R.color.neirong));
            textView.setText(trail.sponsor.type_name);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
            // getInfoWindow renders this title as the bubble text.
            currentMarker.setTitle(trail.sponsor.type_name);
            currentMarker.showInfoWindow();


            // The tapped marker switches to the enlarged icon for its type; unknown codes fall
            // back to the QT one.
            ImageView imageView = new ImageView(mContext);
            switch (trail.sponsor.type) {
                case "SK":
                    imageView.setImageResource(R.drawable.circle_shikan_big);
                    break;
                case "DK":
                    imageView.setImageResource(R.drawable.circle_daikan_big);
                    break;
                case "DH":
                    imageView.setImageResource(R.drawable.circle_dianhua_big);
                    break;
                case "CS":
                    imageView.setImageResource(R.drawable.circle_cuoshang_big);
                    break;
                case "WT":
                    imageView.setImageResource(R.drawable.circle_weituo_big);
                    break;
                case "BF":
                    imageView.setImageResource(R.drawable.circle_baifang_big);
                    break;
                case "PK":
                    imageView.setImageResource(R.drawable.circle_peikan_big);
                    break;
                case "JD":
                    imageView.setImageResource(R.drawable.circle_jiedai_big);
                    break;
                case "CKFY":
                    imageView.setImageResource(R.drawable.circle_chakanfangyuan_big);
                    break;
                case "CKDH":
                    imageView.setImageResource(R.drawable.circle_chakandianhua_big);
                    break;
                case "PTDH":
                    imageView.setImageResource(R.drawable.circle_dianhua_big);
                    break;
                case "QT":
                    imageView.setImageResource(R.drawable.circle_qita_big);
                    break;
                case "新增房源":
                    imageView.setImageResource(R.drawable.circle_add_house_big);
                    break;
                case "新增客源":
                    imageView.setImageResource(R.drawable.circle_add_client_big);
                    break;
                default:
                    imageView.setImageResource(R.drawable.circle_qita_big);
                    break;
            }
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(imageView);
            marker.setIcon(bd);
            mBDList.add(bitmapDescriptor);
            mBDList.add(bd);
        }

        return true;
    }

    /**
     * Line colour for a trail type. PTDH shares the DH colour, and empty or unknown codes use the
     * QT colour.
     */
    private int getColor(String type) {
        if (TextUtils.isEmpty(type)) return getResources().getColor(R.color.track_QT);
        switch (type) {
            case "SK":
                return getResources().getColor(R.color.track_SK);
            case "DK":
                return getResources().getColor(R.color.track_DK);
            case "DH":
                return getResources().getColor(R.color.track_DH);
            case "CS":
                return getResources().getColor(R.color.track_CS);
            case "WT":
                return getResources().getColor(R.color.track_WT);
            case "BF":
                return getResources().getColor(R.color.track_BF);
            case "PK":
                return getResources().getColor(R.color.track_PK);
            case "JD":
                return getResources().getColor(R.color.track_JD);
            case "CKFY":
                return getResources().getColor(R.color.track_CKFY);
            case "CKDH":
                return getResources().getColor(R.color.track_CKDH);
            case "PTDH":
                return getResources().getColor(R.color.track_DH);
            case "QT":
                return getResources().getColor(R.color.track_QT);
            case "新增房源":
                return getResources().getColor(R.color.trail_add_house);
            case "新增客源":
                return getResources().getColor(R.color.trail_add_client);
            default:
                return getResources().getColor(R.color.track_QT);
        }

    }

    private boolean isHide = true;

    /**
     * Toggles store markers. isHide true means stores are hidden, so they are fetched page by page
     * and the button switches icon. Otherwise each store marker is removed and isHide set true on
     * the last one. The button stays unclickable until the work finishes.
     */
    private synchronized void resetMarker() {

        if (isHide) {
            hideMarker.setClickable(false);
            getStrores(1);
            hideMarker.setImageResource(R.mipmap.no_store);
        } else {
            hideMarker.setClickable(false);
            hideMarker.setImageResource(R.mipmap.store);
            for (int i = 0; i < markerList.size(); i++) {
                markerList.get(i).remove();
                if (i == markerList.size() - 1) {
                    isHide = true;
                    hideMarker.setClickable(true);
                }
            }
        }
    }

    private int checkedRadioId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == RESULT_FOR_ORG) {
            // An org pick replaces the org filter with that one id, limits the agent picker to it
            // and drops any agent filter.
            mSearchParam.org_id = new ArrayList<>();
            mSearchParam.org_id.add(data.getStringExtra("org_id"));
            orgIdForAgent = mSearchParam.org_id;
            mSearchParam.agent_id = null;
            orgText.setText(data.getStringExtra("org_name"));
            agentText.setText(null);
            backArea = data.getStringExtra("org_name");
            backPerson = "";
        } else if (requestCode == RESULT_FOR_AGENT) {
            // An agent pick drops the org filter and queries by that agent id.
            mSearchParam.org_id = null;
            mSearchParam.agent_id = data.getStringExtra("id");
            orgText.setText(data.getStringExtra("org_name"));
            agentText.setText(data.getStringExtra("name"));
            backArea = data.getStringExtra("org_name");
            backPerson = data.getStringExtra("name");
        }
    }

    /**
     * Both listeners switch sections inside the second filter copy, the one that deparmentView and
     * typeMenu refer to after initFilterMenu: tab 0 shows the department section and tab 1 the
     * type section.
     */
    private void setMenuCliclLister() {
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deparmentView.setVisibility(View.VISIBLE);
                typeMenu.setVisibility(View.GONE);
            }
        }, 0);

        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deparmentView.setVisibility(View.GONE);
                typeMenu.setVisibility(View.VISIBLE);
            }
        }, 1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.listview: {
                // Entries without a category route by type code like the popup, except DK is not
                // singled out. With a category, survey sponsors open SK entries in the SK screen
                // with the id in a bundle, and DK opens the look-house screen in either case.
                Trail trail = trailListAdapter.getItem(position);
                if (trail == null) return;

                if (TextUtils.isEmpty(trail.category)) {
                    if (trail.sponsor.type.contains("新增客源")) {
                        startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", trail.sponsor_id));
                    } else if (trail.sponsor.type.contains("新增房源")) {
                        startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", trail.sponsor_id));
                    } else {
                        startActivity(new Intent(mContext, TrackDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                    }
                } else {
                    if (!TextUtils.isEmpty(trail.sponsor.type)) {
                        if (TextUtils.equals("survey", trail.sponsor_type)) {
                            if ("DK".equals(trail.sponsor.type)) {
                                startActivity(new Intent(mContext, LookHouseDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                            } else if ("SK".equals(trail.sponsor.type)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", trail.sponsor_id);
                                startActivity(new Intent(mContext, SKTrackDetailActivity.class).putExtra("bundle", bundle));
                            } else {
                                startActivity(new Intent(mContext, TrackDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                            }
                        } else {
                            if ("DK".equals(trail.sponsor.type)) {
                                startActivity(new Intent(mContext, LookHouseDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                            } else {
                                startActivity(new Intent(mContext, TrackDetailActivity.class).putExtra("trackID", trail.sponsor_id));
                            }
                        }
                    }
                }
            }
            break;
            // A tap on a type grid toggles that option's selection in its adapter; the query
            // changes only on confirm.
            case R.id.trace_house_type:
                mTraceHouseTypeAdapter.updateBaseObjectUI(position);
                break;
            case R.id.trace_client_type:
                mTraceClintTypeAdapter.updateBaseObjectUI(position);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Params, start Y and start height are captured per gesture. The list scrolls only
                // while the panel is at full height.
                topLp = topView.getLayoutParams();
                params = contentLl.getLayoutParams();
                initY = (int) ev.getRawY();
                initHeight = params.height;
                if(params.height != mScreenHeight){
                    listView.setScrollAble(false);
                }else{
                    listView.setScrollAble(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                progressText.setVisibility(View.GONE);
                // At full height, a gesture that starts inside the list area is left to the list:
                // direction 0 means neither the height nor the release snap changes.
                if (params.height == mScreenHeight && initY > ScreenUtils.getScreenHeight(mContext) - listView.getHeight()) {
                    direction = 0;
                } else {
                    //与初始位置相比，下滑为负数，上滑为正数
                    int gap = (int) (-ev.getRawY() + initY);
                    if (gap < 0) {
                        direction = -1;
                    }
                    if (gap > 0) {
                        direction = 1;
                    }
                    // Capped at mScreenHeight and floored at bottom bar plus top bar. Example:
                    // from 825, dragging up 300 px gives 1125, and dragging up 1000 px gives 1650.
                    params.height = Math.min(mScreenHeight, initHeight + gap);
                    if(params.height < botttomLl.getHeight() + ropLl.getHeight()){
                        params.height = botttomLl.getHeight() + ropLl.getHeight();
                    }
                    if(params.height != mScreenHeight){
                        listView.setScrollAble(false);
                    }else{
                        listView.setScrollAble(true);
                    }
                    if(params.height <= mFilterMenu.tabMenuView.getHeight()+ropLl.getHeight()){
                        trailListLayout.setVisibility(View.GONE);
                    }else{
                        trailListLayout.setVisibility(View.VISIBLE);
                    }
                    topLp.height = parentHeight - params.height;
                    topView.setLayoutParams(topLp);
                }
                break;
            case MotionEvent.ACTION_UP:
                progressText.setVisibility(View.VISIBLE);
                int lastHeight = params.height;
                // Snap after an upward drag: up to a quarter collapses to the bars, up to three
                // quarters returns to half, and above that opens fully. Example with 1650: 1125
                // snaps back to 825 and 1300 opens to 1650.
                if (direction > 0) {
                    if (lastHeight <= mQuaterScreenHeight) {
                        params.height = botttomLl.getHeight() + ropLl.getHeight();
                    }
                    if (lastHeight > mQuaterScreenHeight && lastHeight <= mHalfScreenHeight) {
                        params.height = mHalfScreenHeight;
                    }
                    if (lastHeight > mHalfScreenHeight && lastHeight <= mTopPartScreenHeight) {
                        params.height = mHalfScreenHeight;
                    }
                    if (lastHeight > mTopPartScreenHeight && lastHeight <= mScreenHeight) {
                        params.height = mScreenHeight;
                    }
                    if(params.height <= mFilterMenu.tabMenuView.getHeight()+ropLl.getHeight()){
                        trailListLayout.setVisibility(View.GONE);
                    }else{
                        trailListLayout.setVisibility(View.VISIBLE);
                    }
                    topLp.height = parentHeight - params.height;
                    topView.setLayoutParams(topLp);
                }
                // Snap after a downward drag: at or below half collapses to the bars, and above
                // half settles at half.
                if (direction < 0) {
                    if (lastHeight <= mHalfScreenHeight) {
                        params.height = botttomLl.getHeight() + ropLl.getHeight();
                        topLp.height = parentHeight - params.height;
                        if(params.height <= mFilterMenu.tabMenuView.getHeight()+ropLl.getHeight()){
                            trailListLayout.setVisibility(View.GONE);
                        }else{
                            trailListLayout.setVisibility(View.VISIBLE);
                        }
                        topView.setLayoutParams(topLp);
                    }
                    if (lastHeight > mHalfScreenHeight && lastHeight <= mScreenHeight) {
                        params.height = mHalfScreenHeight;
                        topLp.height = parentHeight - params.height;
                        topView.setLayoutParams(topLp);
                    }
                }
                direction = 0;
                // The org label is hidden while the panel covers the full height.
                if (params.height == mScreenHeight) {
                    userOrgTxt.setVisibility(View.INVISIBLE);
                } else {
                    userOrgTxt.setVisibility(View.VISIBLE);
                }
                if(params.height != mScreenHeight){
                    listView.setScrollAble(false);
                }else{
                    listView.setScrollAble(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The department picker receives the permission's view_org ids and answers through
            // RESULT_FOR_ORG.
            case R.id.org: {
                if (keyPermission != null && keyPermission.list.view_org != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    orgIds.addAll(keyPermission.list.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
            }

            break;
            // The agent picker receives orgIdForAgent, which an earlier org pick may have narrowed
            // to a single org.
            case R.id.agent: {
                if (keyPermission != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> orgIds = new ArrayList<>();
                    orgIds.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", orgIds);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
            }

            break;
            case R.id.time:
                showTimePicker(v);
                break;
            case R.id.txt_confirm: //确定,执行筛选
            {
                // Selected client and house options are split. The bare "client" or "source"
                // option goes into sponsor_types; the others become trace types tagged "clients"
                // or "sources". A side with no selection sends null.
                mSearchParam.sponsor_types.clear();
                if (mTraceClintTypeAdapter != null && mTraceHouseTypeAdapter != null) {
                    List<String> selectedClientOption = mTraceClintTypeAdapter.getSelectedOptions();
                    List<String> selectedHouseOption = mTraceHouseTypeAdapter.getSelectedOptions();
                    if (selectedClientOption.size() > 0) {
                        mSearchParam.client_trace_types = new TrailSearchParam2.TraceType();
                        mSearchParam.client_trace_types.trace_types = new ArrayList<>();
                        for (String statusType : selectedClientOption) {
                            if (statusType.equals("client")) {
                                mSearchParam.sponsor_types.add(statusType);
                            } else {
                                mSearchParam.client_trace_types.trace_types.add(statusType);
                            }
                            if(mSearchParam.client_trace_types.trace_types.size()>0){
                                mSearchParam.client_trace_types.category = "clients";
                            }else{
                                mSearchParam.client_trace_types.category = "";
                            }
                        }
                    } else {
                        mSearchParam.client_trace_types = null;
                    }
                    if (selectedHouseOption.size() > 0) {
                        mSearchParam.source_trace_types = new TrailSearchParam2.TraceType();
                        mSearchParam.source_trace_types.trace_types = new ArrayList<>();
                        for (String statusType : selectedHouseOption) {
                            if (statusType.equals("source")) {
                                mSearchParam.sponsor_types.add("source");
                            } else {
                                mSearchParam.source_trace_types.trace_types.add(statusType);
                            }

                        }
                        if(mSearchParam.source_trace_types.trace_types.size()>0){
                            mSearchParam.source_trace_types.category = "sources";
                        }else{
                            mSearchParam.source_trace_types.category = "";
                        }
                    } else {
                        mSearchParam.source_trace_types = null;
                    }
                }
                // The title uses the last path segment and the header at most the last three.
                // Example: "A/B/C" with person "D" gives title "D的轨迹" and header "B/C/D". With no
                // picked org both show "我的轨迹".
                userOrg = "";
                if (!TextUtils.isEmpty(backArea)) {
                    if (!TextUtils.isEmpty(backPerson)) {
                        userOrg = backArea + "/" + backPerson;
                    } else {
                        userOrg = backArea;
                    }
                    String[] splitStr = userOrg.split("\\/");
                    setTitleText(splitStr[splitStr.length - 1] + "的轨迹");
                    String shownOrg = userOrg;
                    if (splitStr.length > 3) {
                        shownOrg = splitStr[splitStr.length - 3] + "/" + splitStr[splitStr.length - 2] + "/" + splitStr[splitStr.length - 1];
                    }
                    userOrgTxt.setText(shownOrg);

                } else {
                    setTitleText("我的轨迹");
                    userOrgTxt.setText("我的轨迹");
                }

                // Confirm is where picker and type choices take effect: it refreshes and closes
                // the menu.
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }

            break;
            case R.id.txt_reset:
                // Resetting clears both grids' selections and trace types, then restores the other
                // criteria in resetSearch; nothing is reloaded until the next refresh.
                if (mTraceClintTypeAdapter != null && mTraceHouseTypeAdapter != null) {
                    mTraceClintTypeAdapter.updateUI();
                    mTraceHouseTypeAdapter.updateUI();
                    mSearchParam.source_trace_types = null;
                    mSearchParam.client_trace_types = null;
                }
                resetSearch();
                break;
            case R.id.hide_marker:
                // Rapid repeat taps are ignored so a store fetch or removal is not started twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) return;
                resetMarker();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the date, the period flags and the sponsor types, and restores the default scope.
     * Agent_position users go back to their own id, everyone else to defaultOrgId. Setting
     * checkedRadioId to -1 lets the same period button apply again.
     */
    private void resetSearch() {
        mSearchParam.sponsor_types.clear();
        mSearchParam.start_at = null;
        mSearchParam.current_quarter = false;
        mSearchParam.current_month = false;
        mSearchParam.current_week = false;
        time.setText(null);
        backArea = "";
        backPerson = "";
        timeGroup.clearCheck();
        checkedRadioId = -1;
        if (keyPermission != null && userInfo != null) {
            if (keyPermission.list.agent_position) {
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = null;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;
            }
            orgIdForAgent = defaultOrgId;
            orgText.setText(null);
            agentText.setText(null);
        }
        AlertToast("已重置条件");
    }

    /**
     * Date picker for the start date. After a pick, the period flags and buttons are cleared so
     * the date is the only time filter; when the tapped view is the time field, it sets start_at
     * and refreshes.
     */
    private void showTimePicker(final View v) {
        Calendar calendar = Calendar.getInstance();
        // The selectable range runs from 70 years ago to now, so future dates cannot be chosen.
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar1 = Calendar.getInstance();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mSearchParam.current_quarter = false;
                        mSearchParam.current_month = false;
                        mSearchParam.current_week = false;
                        timeGroup.clearCheck();
                        checkedRadioId = -1;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date date = new Date(millseconds);
                        String str = sdf.format(date);
                        if (v.getId() == R.id.time) {
                            mSearchParam.start_at = str;
                            swipeRefreshLayout.refresh();
                        }
                        ((TextView) v).setText(str);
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
                .setMaxMillseconds(calendar1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");

    }
}
