/*
 * Shows a paged list of project visit or subscription records fetched from the server, filtered
 * through a four-tab drop-down menu: area, review status, date range and keyword. Every filter
 * control writes into one shared LzDkParam, mSearchParam, and most confirm actions close the menu
 * and call swipeRefreshLayout.refresh(). That layout has this activity registered as its refresh
 * listener, so a refresh runs onRefresh and then getDkList(1); scrolling to the bottom calls
 * scrollBottomState, which asks for the next page. The area tab is a province, city, district and
 * business-area cascade, each level loaded over the network when the level above is tapped. The
 * s-prefixed fields hold a snapshot of an earlier area choice, so switching back to that province
 * highlights the same city, district and business areas again.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Context;
import android.content.Intent;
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
import com.melmerio.agent.activity.newhouse.daikanguanli.DkLoupanActivity;
import com.melmerio.agent.activity.newhouse.entity.LzDkParam;
import com.melmerio.agent.activity.newhouse.qudao.QudaoAddActivity;
import com.melmerio.agent.activity.newhouselz.adapter.CityAdapter;
import com.melmerio.agent.activity.newhouselz.adapter.ProvinceAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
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
 * Besides the base activity, this class receives pull-up paging callbacks (scrollBottomState),
 * pull-to-refresh callbacks (onRefresh), selector results (onSelect) and drop-down tab events
 * (onTabListener).
 */
public class LzDkListActivity1 extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu; //筛选
    private ListView mBargainTypeListView;
    //审核状态筛选
    private ListView mPsStatusListView;

    private ObjectListAdapter mPsStatusAdapter;
    /**
     * Tab titles; their order must match the order in which initFilter adds the popup views, or a
     * tab opens the wrong panel.
     */
    private String[] mFilterHeader = {"区域", "审核状态", "审核时间", "更多"}; // 筛选标题
    /**
     * Review-status options; name is the text shown and alias is the value sent as
     * mSearchParam.status.
     */
    private List<BaseObject> mPsStatus = new ArrayList<>(); //审核状态
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    /**
     * Shared filter state read by every list request; the filter panels and onActivityResult
     * mutate it in place.
     */
    private LzDkParam mSearchParam;
    private NewHouseRequest newHouseRequest;
    private CommonRequest commonRequest;
    private TrackRequest trackRequest;
    private SettingNetRequest settingNetRequest;
    private UserInfo userInfo;
    private String location;
    /**
     * Page number of the most recent list request: reset to 1 by onRefresh, raised by
     * scrollBottomState, lowered again when that page fails.
     */
    private int curPager = 1;
    private ValuePairSelectorDialog mSelectorDialog;

    private TextView txt_date_start; //开始时间
    private TextView txt_date_end; //结束时间
    private TextView txt_date_type;//时间类型
    private List<BaseObject> mDateType = new ArrayList<>();
    private List<BaseObject> mMoreType = new ArrayList<>();
    private TextView typemore;
    private ClearEditText editmore;
    private ClearEditText lxbj;
    /**
     * Mode string from the launching Intent. Empty or missing selects the visit labels, "1"
     * selects the subscription labels and any other value selects the third label set; the row
     * adapter and the date-type options both branch on it.
     */
    private String index;
    /**
     * All rows loaded so far; page 1 clears it and later pages append to it.
     */
    private List<NewHouseRgListEntity.Data> mCurList = new ArrayList<>();
    /**
     * Last successful page response; scrollBottomState reads its data to decide whether another
     * page may exist.
     */
    private NewHouseRgListEntity newHouseRgListEntity;
    private RgAdapter mCurAdapter;
    private TextView mOrgView;
    private TextView mAgentView;
    private TextView shenhe_submit;
    /**
     * One-shot flag so the automatic first refresh happens only on the first window focus, not
     * each time the window regains focus.
     */
    private boolean mRefreshed = true;
    /**
     * Organisation ids appended from request-code-1 results.
     */
    private List<String> orgIdForAgent = new ArrayList<>();//组织id
    private List<String> defaultOrgId = new ArrayList<>();
    private boolean isadd = false;
    /**
     * Name of the project chosen on the picker screen; it is passed back to that screen on the
     * next open.
     */
    private String sname;
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private TextView txt_time_end;

    private ProvinceEntity provinceEntity;
    private CityEntity cityEntity;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private ListView mProvinceList; //省
    private ListView mCityList; //城市
    private ListView mDisctrictList; //区域
    private ListView mBusinessList; //商圈
    private AreaFilterDistrictAdapter1 mDistrictAdapter;
    private AreaFilterBusinessAdapter1 mBusinessAdapter;
    private String starTime; //开始时间
    private String endTime; //结束时间
    private String first; //月的第一天
    private String last;  //月的最后一天

    /**
     * Snapshot of an earlier area choice taken by initpid. getCity compares sProviceId with the
     * newly tapped province to decide whether to restore the lower levels from these fields.
     */
    private String sCityId;
    private String sProviceId;
    private String sDistrictId;//区域
    /**
     * Holds the same list object as mSearchParam.business_id had when the snapshot was taken.
     */
    private List<String> sBusinessIds;//商圈
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when the window gains focus and only while mRefreshed is still true.
        if (hasFocus) {
            if (mRefreshed) {
                // The network check and the refresh run 50 ms later on the refresh layout's queue.
                // Without a network, the no-network image becomes the refresh target and the
                // spinner is stopped at once instead of starting a request.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!OkHttpUtil.checkNet(mContext)) {
                            nowifi.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshView(nowifi);
                            swipeRefreshLayout.refreshFinish();
                        } else {
                            swipeRefreshLayout.refresh();
                        }
                    }
                }, 50);
                // Cleared right after posting, so later focus changes do not reload the list.
                mRefreshed = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        // Order matters here: mSearchParam must exist before initFilter writes status, time and
        // keyword defaults into it. initFilter must also assign mProvinceList before getProvince's
        // callback sets an adapter on it.
        super.init();
        // Null when the Intent has no "index" extra; the checks below treat null and empty alike
        // through TextUtils.isEmpty.
        index = getIntent().getStringExtra("index");
        //搜索框提示
        searchqd.setHint("请输入楼盘");
        //负责管理网络请求的
        mSearchParam = new LzDkParam();
        newHouseRequest = new NewHouseRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        // Shared by the date-type and keyword-type pickers; results come back through onSelect,
        // which is wired in registerEvents.
        mSelectorDialog = new ValuePairSelectorDialog(mContext);//点击产看更多的筛选

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("带看管理");
        right.setVisibility(View.GONE);
        initFilter();

        listview.initBottomView(); //底部
        // The list starts as the pull target; getDkList and onRefresh later swap in the empty or
        // no-network image when there is nothing to show.
        swipeRefreshLayout.setRefreshView(listview);//用listview填充swipeRefreshLayout
        // Only the province column is loaded up front; cities, districts and business areas load
        // on demand from the click handlers.
        getProvince();
    }


    /**
     * Builds the four popup views in tab order (area, status, date, more) and wires their buttons.
     * Each panel writes straight into mSearchParam.
     */
    private void initFilter() {
        View header = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Fills this activity's @ViewInject fields from views inside the inflated header, which is
        // later passed to the drop-down menu as its content view.
        x.view().inject(this,header);
        //筛选区域
        View areaView = LayoutInflater.from(this).inflate(R.layout.newhouse_pcdb_filter_layout, null);
        mProvinceList = areaView.findViewById(R.id.list_provice);
        mCityList = areaView.findViewById(R.id.list_city);
        mDisctrictList = areaView.findViewById(R.id.list_disctrict);
        mBusinessList = areaView.findViewById(R.id.list_business);

        // At first only province and city columns are shown; district and business-area columns
        // appear once a city or district is tapped.
        mProvinceList.setVisibility(View.VISIBLE);
        mCityList.setVisibility(View.VISIBLE);
        mDisctrictList.setVisibility(View.GONE);
        mBusinessList.setVisibility(View.GONE);


        TextView txt_reset = areaView.findViewById(R.id.txt_reset);
        TextView txt_confirm = areaView.findViewById(R.id.txt_confirm);
        mProvinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCity decides whether this is a new province or a return to the snapshotted
                // one, so no filter fields are changed here.
                provinceAdapter.updateUI(position);
                getCity();
            }
        });
        mCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.updateUI(position);
                // A new city invalidates any district and business areas chosen under the previous
                // city, so both are cleared before districts reload.
                mSearchParam.city_id = cityAdapter.getSelectedCity().id;
                mSearchParam.district_id = null;
                mSearchParam.business_id = null;
                mDisctrictList.setVisibility(View.VISIBLE);
                mBusinessList.setVisibility(View.GONE);
               getDistrictList();
            }
        });

        mDisctrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDistrictAdapter.updateUI(position);
                // The district filter is a one-element list holding the id as a string; for id 12
                // it becomes ["12"].
                mSearchParam.district_id = new ArrayList<>();
                mSearchParam.district_id.add(""+mDistrictAdapter.getSelectedDistrict().getId());
                // Business areas depend on the district, so the old choice is cleared before the
                // new district's business areas load.
                mSearchParam.business_id = null;
                mBusinessList.setVisibility(View.VISIBLE);
                getBusinessList();
            }
        });
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBusinessAdapter.updateUI(position);
                // The business adapter can hold several selected rows, so the filter is rebuilt
                // from the whole selection on each tap. An empty selection is stored as null
                // rather than an empty list.
                List<Business> businesses = mBusinessAdapter.getSelectedCommunity();
                if (businesses.size() > 0){
                    mSearchParam.business_id = new ArrayList<>();
                    for (Business business : businesses) {
                        mSearchParam.business_id.add(""+business.getId());
                    }
                }else {
                    mSearchParam.business_id = null;
                }
            }
        });

        // Reset clears highlights, the filter ids and the saved snapshot, but does not reload the
        // list; only the confirm button does that.
        txt_reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each adapter exists only after its network response has arrived, hence the null
                // checks before passing -1.
                if (provinceAdapter != null){
                    provinceAdapter.updateUI(-1);
                }
                if (cityAdapter != null){
                    cityAdapter.updateUI(-1);
                }
                if (mDistrictAdapter != null){
                    mDistrictAdapter.updateUI(-1);
                }
                if (mBusinessAdapter != null){
                    mBusinessAdapter.updateUI(-1);
                }
                mSearchParam.city_id = null;
                mSearchParam.province_id = null;
                mSearchParam.district_id = null;
                mSearchParam.business_id = null;
                mProvinceList.setVisibility(View.VISIBLE);
                // City column becomes INVISIBLE rather than GONE, so it keeps its space next to
                // the province column.
                mCityList.setVisibility(View.INVISIBLE);
                mDisctrictList.setVisibility(View.GONE);
                mBusinessList.setVisibility(View.GONE);
                // Clearing the snapshot makes the next province tap take the new-province branch
                // in getCity, with nothing to restore.
                sProviceId = null;
                sCityId = null;
                sDistrictId = null;
                sBusinessIds = null;

            }
        }); //重置
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //        筛选2 审核状态
        View bargainTypeView = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = bargainTypeView.findViewById(R.id.contractstatusList);
        // A status tap applies immediately: the filter is stored, the menu closes and the list
        // reloads, with no separate confirm step.
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPsStatusAdapter.updateUI(position);
                if (mPsStatusAdapter.getSelectedObject() != null) {
                    // Any option whose name contains the catch-all text clears the status filter
                    // and puts the generic title back on the tab; other options send their alias,
                    // for example "1" for the reviewed entry.
                    if (!mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.status = null;
                        mFilterMenu.setTabText("审核状态");
                    }
                } else {
                    // With no selected object the status filter is cleared, but the tab text is
                    // left as it was.
                    mSearchParam.status = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Option list: a catch-all entry with null alias, then entries whose aliases are "0", "1"
        // and "-1".
        mPsStatus.clear();
        BaseObject all2 = new BaseObject();
        all2.name = "不限";
        all2.alias = null;
        mPsStatus.add(all2);

        BaseObject one = new BaseObject();
        one.name = "待审核";
        one.alias = "0";
        mPsStatus.add(one);
        BaseObject two = new BaseObject();
        two.name = "已审核";
        two.alias = "1";
        mPsStatus.add(two);
        BaseObject three = new BaseObject();
        three.name = "已无效";
        three.alias = "-1";
        mPsStatus.add(three);

        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // The catch-all entry starts highlighted, matching the null status set just after.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = null;

        //带看时间
        View nh_dktime_layout = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = nh_dktime_layout.findViewById(R.id.txt_date_start);
        txt_date_end = nh_dktime_layout.findViewById(R.id.txt_date_end);
        txt_date_type = nh_dktime_layout.findViewById(R.id.txt_date_type);
        // txt_confirm and txt_reset now point at the date panel's buttons; the listeners already
        // attached stay on the area panel's buttons, because they were set on those objects.
        txt_confirm = nh_dktime_layout.findViewById(R.id.txt_confirm);
        txt_reset = nh_dktime_layout.findViewById(R.id.txt_reset);
        // Must run after the two date fields are found, since it writes the current month's first
        // and last day into them and into mSearchParam.
        setData();
        mDateType.clear();
        BaseObject dateType1;
        // Only the first option's label depends on index; its alias is "report_time" in all three
        // modes, while the second option always sends "approved_at".
        if (!TextUtils.isEmpty(index)){
            if ("1".equals(index)){
                dateType1 = new BaseObject(1, "认购日期", "report_time");
            }else {
                dateType1 = new BaseObject(1, "认筹日期", "report_time");
            }
        }else {
            dateType1 = new BaseObject(1, "带看日期", "report_time"); //带看
        }
        BaseObject dateType2 = new BaseObject(1, "审核日期", "approved_at"); //审核
        mDateType.add(dateType1);
        mDateType.add(dateType2);
        if (!TextUtils.isEmpty(index)){
            if ("1".equals(index)){
                txt_date_type.setText("认购日期");
            }else {
                txt_date_type.setText("认筹日期");
            }
        }else {
            txt_date_type.setText("带看日期");
        }
        // Default date type matches the first option, so the filter and the label agree before any
        // pick.
        mSearchParam.time_type = "report_time";

        //点击重置
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(index)){
                    if ("1".equals(index)){
                        txt_date_type.setText("认购日期");
                    }else {
                        txt_date_type.setText("认筹日期");
                    }
                }else {
                    txt_date_type.setText("带看日期");
                }
                mSearchParam.time_type = "report_time";
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);

            }
        });

        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);

            }
        });
        txt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed in tells the picker callback which end of the range to update.
                showTimePicker(txt_date_start);            }
        });

        txt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);

            }
        });


        //点击完成按钮
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //更多 筛选4
        View niMoreView = LayoutInflater.from(this).inflate(R.layout.newhousebb_more_layout, null);
        LinearLayout line1 = niMoreView.findViewById(R.id.line1);
        LinearLayout line2 = niMoreView.findViewById(R.id.line2);
        // Only the second row of this shared layout, the keyword type plus input, is used by this
        // screen.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);

        typemore = niMoreView.findViewById(R.id.typemore);
        editmore = niMoreView.findViewById(R.id.editmore);
        txt_confirm = niMoreView.findViewById(R.id.txt_confirm);
        txt_reset = niMoreView.findViewById(R.id.txt_reset);


        // Alias equals the display name, so the keyword type sent to the server is the option's
        // own text; picking the phone option sets keywordType to that text and, through onSelect,
        // the hint to the prefix text plus that name.
        BaseObject keNo = new BaseObject(1, "客户名称", "客户名称"); //客户名称
        BaseObject dkNo = new BaseObject(1, "客源编号", "客源编号"); //客源编号
        BaseObject jjrNo = new BaseObject(1, "客户电话", "客户电话"); //客户电话
        mMoreType.clear();
        mMoreType.add(keNo);
        mMoreType.add(dkNo);
        mMoreType.add(jjrNo);

        typemore.setText("客户名称");
        mSearchParam.keywordType="客户名称";
        editmore.setHint("请输入客户名称");
        typemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", mMoreType, typemore);
            }
        });
        //点击重置按钮
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typemore.setText("客户名称");
                mSearchParam.keywordType="客户名称";
                mSearchParam.keywords = null;
                editmore.setText(null);
                editmore.setHint("请输入客户名称");
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read only when confirm is pressed, and trimmed; an empty box
                // sends an empty string rather than null.
                String keywords = editmore.getText().toString().trim();
                mSearchParam.keywords = keywords;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });

        List<View> popupViews = new ArrayList<>();
        popupViews.add(areaView);
        popupViews.add(bargainTypeView);
        popupViews.add(nh_dktime_layout);
        popupViews.add(niMoreView);
        // Popup views are added in the same order as mFilterHeader, so tab N opens popupViews[N].
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, header);
        mFilterMenu.setOnTabListener(this);

    }

    /**
     * Loads the cities of the tapped province, then either starts fresh or restores the snapshot.
     * Example: pick province A, city C, district D, then province B; that pick snapshots A/C/D.
     * Picking A again takes the restore branch, highlights C and reloads D with its business
     * areas.
     */
    private void getCity() {
        commonRequest.getCity1(provinceAdapter.getSelectedProvince().id, CityEntity.class, new OkHttpCallback<CityEntity>() {
           @Override
           public void onResponse(HttpResponse<CityEntity> httpResponse) throws IOException {
               if (httpResponse.response.code() ==  200) {
                   cityEntity = httpResponse.result;
                   // A new adapter is built on every response, so any earlier city highlight is
                   // dropped before the restore branch applies its own.
                   cityAdapter = new CityAdapter(mContext, cityEntity.data);
                   mCityList.setAdapter(cityAdapter);
                   LogUtil.i("dev1","sp="+sProviceId+" sp1="+provinceAdapter.getSelectedProvince().id);
                   LogUtil.i("dev1","sp2="+mSearchParam.province_id);
                   // New-province branch: no snapshot yet, or the snapshot belongs to another
                   // province.
                   if (TextUtils.isEmpty(sProviceId) || !sProviceId.equals(provinceAdapter.getSelectedProvince().id)) {
                       mCityList.setVisibility(View.VISIBLE);
                       mDisctrictList.setVisibility(View.GONE);
                       mBusinessList.setVisibility(View.GONE);
                       // initpid must run before province_id is overwritten, because it snapshots
                       // the choice the user is leaving.
                       initpid();
                       mSearchParam.province_id = provinceAdapter.getSelectedProvince().id;
                       mSearchParam.city_id =null;
                       mSearchParam.district_id =null;
                       mSearchParam.business_id =null;
                   } else {
                       mSearchParam.province_id = sProviceId;
                       mSearchParam.city_id = null;
                       mSearchParam.district_id = null;
                       mSearchParam.business_id = null;
                       mDisctrictList.setVisibility(View.GONE);
                       mBusinessList.setVisibility(View.GONE);
                       // Without a saved city nothing more is restored, and the district column
                       // stays hidden.
                       if (!TextUtils.isEmpty(sCityId)) {
                           int i;
                           CityEntity.Data city;
                           if (cityEntity.data != null) {
                               // The city list is searched linearly for the saved id. If it is not
                               // found, city_id stays null and nothing is
                               // highlighted.
                               for( i = 0; i < cityEntity.data.size(); ++i) {
                                   city = cityEntity.data.get(i);
                                   if (sCityId.equals(city.id)) {
                                       cityAdapter.updateUI(i);
                                       mSearchParam.city_id = sCityId;
                                       break;
                                   }
                               }
                           }

                           // With a saved district, getDistrictList1 restores the district
                           // highlight and then chains into getBusinessList1; otherwise only the
                           // district list is loaded for a fresh pick.
                           if (!TextUtils.isEmpty(sDistrictId)) {
                               mDisctrictList.setVisibility(View.VISIBLE);
                               mBusinessList.setVisibility(View.VISIBLE);
                               getDistrictList1();
                           } else {
                               mDisctrictList.setVisibility(View.VISIBLE);
                               mBusinessList.setVisibility(View.GONE);
                               getDistrictList();
                           }
                       }
                   }


               }
           }

           // Failures are silent, and the city column keeps whatever adapter it had before.
           public void onFailure(Call call, IOException e) {
           }
       });
    }

    /**
     * Copies the current area filter into the snapshot fields. Only the first district id is kept,
     * and the business list is shared as the same object. With no province in the filter, the
     * whole snapshot is cleared.
     */
    private void initpid() {
        LogUtil.i("dev1", "hh="+mSearchParam.province_id);
        if (!TextUtils.isEmpty(mSearchParam.province_id)){
            sProviceId = mSearchParam.province_id;
            if (!TextUtils.isEmpty(mSearchParam.city_id)){
                sCityId = mSearchParam.city_id;

            }else {
                sCityId = null;
            }
            if (mSearchParam.district_id !=null && mSearchParam.district_id.size()>0){
                sDistrictId = mSearchParam.district_id.get(0);
            }else {
                sDistrictId = null;
            }
            if (mSearchParam.business_id !=null && mSearchParam.business_id.size()>0){
                sBusinessIds = mSearchParam.business_id;
            }else {
                sBusinessIds = null;
            }
        }else {
            sProviceId = null;
            sCityId = null;
            sDistrictId = null;
            sBusinessIds =null;

        }

    }
    /**
     * Loads districts for mSearchParam.city_id with no highlight; a non-200 response or a failure
     * shows the network-error toast.
     */
    private void getDistrictList() {
        commonRequest.getDistrictList(mSearchParam.city_id, "", DistrictList.class, new OkHttpCallback<DistrictList>() {
            public void onResponse(HttpResponse<DistrictList>  httpResponse) {
                if (httpResponse.response.code() ==  200) {
                   mDistrictAdapter = new AreaFilterDistrictAdapter1(mContext, httpResponse.result.getDistrictList());
                    mDisctrictList.setAdapter(mDistrictAdapter);
                } else {
                    AlertToast(R.string.network_error);
                }

            }

            public void onFailure(Call call, IOException ex) {
               AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Loads districts for the saved city, highlights the saved district by comparing ids as
     * strings and puts it back into the filter. It calls getBusinessList1 even when no district
     * matched, and that call still queries by sDistrictId.
     */
    private void getDistrictList1() {
        commonRequest.getDistrictList(sCityId, "", DistrictList.class, new OkHttpCallback<DistrictList>() {
            public void onResponse(HttpResponse<DistrictList> httpResponse) {
                if ( httpResponse.response.code() ==  200) {
                    int i;
                    List<District> districtList = httpResponse.result.getDistrictList();
                    mDistrictAdapter = new AreaFilterDistrictAdapter1(mContext, httpResponse.result.getDistrictList());
                    mDisctrictList.setAdapter(mDistrictAdapter);
                    for (i = 0; i < districtList.size(); ++i) {
                        District district = districtList.get(i);
                        LogUtil.i("dev1", "sd="+sDistrictId);
                        // The numeric id is turned into text with "" + id so it can be compared
                        // with the string snapshot.
                        if (sDistrictId.equals(""+district.getId())) {
                            mDistrictAdapter.updateUI(i);
                            mSearchParam.district_id = new ArrayList<>();
                            mSearchParam.district_id.add(sDistrictId);
                            break;
                        }
                    }

                    getBusinessList1();
                } else {
                    AlertToast(R.string.network_error);
                }

            }

            public void onFailure(Call call, IOException ex) {
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Requests run only when a district is in the filter, and only its first id is queried;
     * otherwise the business column is left as it is.
     */
    private void getBusinessList() {
        if (mSearchParam.district_id != null && mSearchParam.district_id.size() != 0) {
            commonRequest.getBusinessList(mSearchParam.district_id.get(0), "", BusinessList.class, new OkHttpCallback<BusinessList>() {
                public void onResponse(HttpResponse<BusinessList>  httpResponse) {
                    if (httpResponse.response.code() ==  200) {
                        mBusinessList.setVisibility(View.VISIBLE);
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(mContext, httpResponse.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);

                    } else {
                        Toast.makeText(mContext, R.string.network_error,Toast.LENGTH_LONG).show();
                    }



                }

                public void onFailure(Call call, IOException ex) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Loads business areas for the saved district and calls updateUI once for each row whose id is
     * in the saved list. Only when saved ids exist is the filter set back to them; otherwise
     * business_id keeps its current value.
     */
    private void getBusinessList1() {
        commonRequest.getBusinessList(sDistrictId, "", BusinessList.class, new OkHttpCallback<BusinessList>() {
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                if (httpResponse.response.code() ==  200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    List<Business> businesslist = httpResponse.result.getBusinesslist();
                    mBusinessAdapter = new AreaFilterBusinessAdapter1(mContext, httpResponse.result.getBusinesslist());
                    mBusinessList.setAdapter(mBusinessAdapter);
                    if (sBusinessIds != null && sBusinessIds.size() > 0) {
                        for (int i = 0; i < businesslist.size(); ++i) {
                            Business business = businesslist.get(i);
                            if (sBusinessIds.contains(""+business.getId())) {
                                mBusinessAdapter.updateUI(i);
                            }
                        }
                        mSearchParam.business_id = sBusinessIds;
                    }


                } else {
                    Toast.makeText(mContext, R.string.network_error,Toast.LENGTH_LONG ).show();
                }

            }

            public void onFailure(Call call, IOException ex) {
                Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * A failed or non-200 response leaves the province column without an adapter, so nothing in
     * the area tab can be picked until the screen is created again.
     */
    private void getProvince() {
        commonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onResponse(HttpResponse<ProvinceEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() ==  200) {
                    provinceEntity = httpResponse.result;
                    provinceAdapter = new ProvinceAdapter(mContext, provinceEntity.data);
                    mProvinceList.setAdapter(provinceAdapter);
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    //初始化,起始时间为当前月的一号 结束时间为当前月的最后一天
    private void setData(){
        // Start and end use the same yyyy-MM-dd text format that the date picker writes and
        // isDate2Bigger parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//将当月第一日设为1就是第一天
        first = sdf.format(calendar.getTime());
        txt_date_start.setText(first);
        Calendar cal_2 = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, so the end date is day 30
        // in a 30-day month and day 29 in a leap-year February.
        cal_2.set(Calendar.DAY_OF_MONTH, cal_2.getActualMaximum(Calendar.DAY_OF_MONTH));//当月最后一天
        last = sdf.format(cal_2.getTime());
        txt_date_end.setText(last);
        mSearchParam.start_at = first;
        mSearchParam.end_at = last;


    }
    /**
     * Opens a year-month-day picker that runs from 70 years back to 10 years ahead and starts at
     * now. On confirm it writes the chosen date to the tapped field and to mSearchParam, unless
     * that would leave the start after the end.
     */
    private void showTimePicker(final View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 10);

        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String format;
                        // Branches on the id of the field that opened the picker, so one callback
                        // serves both ends of the range.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                format = sdf.format(new Date(millseconds));
                                //开始时间必须小于等于结束时间
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (!isDate2Bigger(format, txt_date_end.getText().toString())) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                starTime = format;
                                ((TextView) v).setText(starTime);
                                mSearchParam.start_at = starTime;
                                break;
                            case R.id.txt_date_end:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                format = sdf.format(new Date(millseconds));
                                //开始时间必须小于等于结束时间
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    if (!isDate2Bigger(txt_date_start.getText().toString(), format)) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                endTime = format;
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
                .setMaxMillseconds(calendar1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");

    }

    @Override
    public void onRefresh() {
        // Without a network, the no-network image replaces both the list and the empty image, and
        // the spinner is stopped at once.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // A refresh always restarts paging at page 1, and getDkList clears the loaded rows when
        // that page arrives.
        curPager = 1;
        getDkList(1);
    }

    /**
     * Requests one page with the current filter. Page 1 replaces the rows; later pages append. The
     * footer shows finished when a page comes back with no rows, so a short page is followed by
     * one more request before paging stops.
     */
    private void getDkList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }

        newHouseRequest.getDkList1(pager, mSearchParam, NewHouseRgListEntity.class,
                new OkHttpCallback<NewHouseRgListEntity>() {
                    @Override
                    public void onResponse(HttpResponse<NewHouseRgListEntity> httpResponse) {
                        // The spinner is stopped before the status check, so it ends on success
                        // and on server errors alike.
                        swipeRefreshLayout.refreshFinish();
                        if (httpResponse.response.code() ==  200) {
                            if (pager == 1) {
                                mCurList.clear();
                                // Page 1 also resets the pull-up list's state before new rows
                                // arrive.
                                listview.setState(0);
                            }
                            newHouseRgListEntity = httpResponse.result;
                            if (httpResponse.result.data != null)
                                mCurList.addAll(httpResponse.result.data);
                            // The empty image is chosen from all loaded rows, so an empty later
                            // page keeps the earlier rows on screen.
                            if (mCurList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                nowifi.setVisibility(View.GONE);
                                listview.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshView(empty);
                            } else {
                                empty.setVisibility(View.GONE);
                                nowifi.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                // The adapter is created once and fed the same list afterwards, so
                                // the list position survives later pages.
                                if (mCurAdapter == null) {
                                    mCurAdapter = new RgAdapter(mContext, mCurList);
                                    listview.setAdapter(mCurAdapter);
                                } else
                                    mCurAdapter.setDataSource(mCurList);
                                swipeRefreshLayout.setRefreshView(listview);
                                if (httpResponse.result.data == null || httpResponse.result.data.size() == 0) {
                                    listview.setFinishFooter();
                                } else {
                                    listview.setResetFooter();
                                }
                            }
                        } else {
                            listview.removefooterView();
                            // Non-200 responses show the server's own message and remove the
                            // loading footer.
                            String errorMsg = httpResponse.result.message;
                            AlertToast(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        swipeRefreshLayout.refreshFinish();
                        listview.removefooterView();
                        // Only a failed later page that is still the latest one lowers curPager,
                        // so the next scroll asks for the same page again. Example: curPager 3,
                        // page 3 fails, curPager becomes 2 and the next scroll requests page 3.
                        if (pager > 1 && pager == curPager) {
                            curPager--;
                        }
                        // The no-network message from the exception is shown unchanged; any other
                        // failure shows a generic load-failed text.
                        String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                        AlertToast(msg);
                    }
                });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        // Opens the detail screen for the tapped row with request code 12; a result of 1 makes
        // onActivityResult reload the list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // RgAdapter's updateUI only records the position, and getPositionItem is read
                // right after it to get the row's id.
                mCurAdapter.updateUI(position);
                Intent intent = new Intent(mContext, LzGcdDetailActivity.class);
                intent.putExtra("id", ((NewHouseRgListEntity.Data) mCurAdapter.getPositionItem()).id);
                intent.putExtra("index", index);
                startActivityForResult(intent, 12);

            }
        });

        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    // Opens the project picker with request code 77; the last chosen project name
                    // is passed along when there is one.
                    Intent layout = new Intent(mContext, DkLoupanActivity.class);
                    if (!TextUtils.isEmpty(sname)) {
                        layout.putExtra("name", sname);
                    }
                    startActivityForResult(layout, 77);
                }

            }
        });


        // Opens the add screen in mode "1" with request code 16; a result of 1 reloads the list.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent existed = new Intent(mContext, QudaoAddActivity.class);
                existed.putExtra("index", "1");
                startActivityForResult(existed, 16);
            }


        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                break;

        }
    }

    /**
     * 弹出选择对话框
     *  @param title    弹出窗口标题
     * @param list     弹出窗口选项
     * @param textView 显示的textView
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View textView) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, textView);
    }


    /**
     * Row adapter for list records. Its updateUI only stores the tapped position and does not
     * redraw.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
        }

        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard view-holder reuse: a recycled row keeps its holder in the view tag, so
            // inflation and injection happen once per row view.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NewHouseRgListEntity.Data data = mDatas.get(position);
            // Every field is either set or reset, because a recycled row would otherwise still
            // show the text of the record it last displayed.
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
            if (!TextUtils.isEmpty(mDatas.get(position).mobile)) {
                holder.phone.setText(mDatas.get(position).mobile);

            } else {
                holder.phone.setText("");

            }


            // Budget type and house type show a placeholder instead of an empty text when the
            // server sends nothing.
            if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                holder.gfys.setText(mDatas.get(position).price_type);

            } else {
                holder.gfys.setText("暂无");

            }
            // Row labels follow the same three-way index rule as the date-type options.
            if (!TextUtils.isEmpty(index)){
                if ("1".equals(index)){
                    holder.ren.setText("认购人：");
                    holder.time.setText("认购时间：");
                }else {
                    holder.ren.setText("认筹人：");
                    holder.time.setText("认筹时间：");
                }
            }else {
                holder.ren.setText("带看人：");
                holder.time.setText("带看时间：");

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

            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                holder.create_time.setText(mDatas.get(position).created_at);

            } else {
                holder.create_time.setText("");

            }

            return convertView;
        }


        /*
         * 截取日期部分(前10位)
         */
        private String initDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return date;
            }
            if (date.length() > 10) {
                date = date.substring(0, 10);
            }
            return date;
        }

        /**
         * Fields are bound by xUtils from the row layout's ids when getView injects a new holder.
         */
        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.current_status)
            TextView current_status;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.gfys)
            TextView gfys; //购房预算类型
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            @ViewInject(R.id.phone)
            TextView phone;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.create_time)
            TextView create_time;
            @ViewInject(R.id.ren)
            TextView ren;
            @ViewInject(R.id.time)
            TextView time;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is checked on its own, apart from the chain below; a result of 1 reloads
        // the list.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == 1) {
            if (data != null) {

                // Organisation results add an id to orgIdForAgent, show the organisation name and
                // clear any agent name shown before.
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));

            }


        } else if (requestCode == 77) {
            // Only a result of 1 with data sets the project filter, shows the project name in the
            // search box and reloads.
            if (resultCode == 1) {
                if (data != null) {
                    mSearchParam.community_id=data.getStringExtra("id");
                    sname = data.getStringExtra("name");
                    searchqd.setText(sname);
                    swipeRefreshLayout.refresh();
                }
            }

        } else if (requestCode == 16) {
            // Add-screen and detail-screen results reload the list only when the result code is 1.
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();

            }
        } else if (requestCode == 12) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();

            }

        }

    }

    @Override
    public void onSelect(List<BaseObject> list, View view, int index) {
        // Views other than the right button get the chosen option's name as their text.
        if (!(view.getId() == R.id.right)) {
            if (view instanceof TextView) {
                ((TextView) view).setText(list.get(0).name);
            }
        }

        switch (view.getId()) {
            case R.id.txt_date_type:
                // Choosing the review-date option sets time_type to "approved_at"; the first
                // option sets "report_time".
                mSearchParam.time_type = list.get(0).alias;
                break;
            case R.id.typemore:
                // The keyword type takes the alias, and the input hint is rebuilt from the
                // option's name.
                mSearchParam.keywordType = list.get(0).alias;
                editmore.setHint("请输入"+list.get(0).name);
                break;

        }
    }

    //判断两个日期的前后
    public static boolean isDate2Bigger(String date1, String date2) {
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date1Value = dt1.getTime();
        long date2Value = dt2.getTime();
        if (date2Value >= date1Value && date1Value <= date2Value) {
            isBigger = true;
        }

        return isBigger;
    }

    /**
     * 判断两个时间的前后
     */
    public static boolean isTime2Bigger(String date1, String date2) {
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date1Value = dt1.getTime();
        long date2Value = dt2.getTime();
        if (date2Value >= date1Value && date1Value <= date2Value) {
            isBigger = true;
        }

        return isBigger;
    }


    @Override
    public void onTabListener() {

    }






    /**
     * Called when the list is scrolled to the bottom. It loads the next page unless the network is
     * down or the last response had no rows.
     */
    @Override
    public void scrollBottomState() {
        // Without a network, the no-network image is shown and no request is made; curPager is
        // left unchanged.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        // An empty last page means paging has ended, so the finished footer is shown instead of a
        // new request.
        if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
            listview.setFinishFooter();
            return;
        }
        // The page number is raised before the request; getDkList's failure path lowers it again
        // if this page fails.
        curPager++;
        listview.setResetFooter();
        getDkList(curPager);
    }

    /**
     * Single-choice option adapter: mPosition is the highlighted row, and -1 means none.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            // Unlike RgAdapter, a selection change redraws the rows so the check mark moves.
            notifyDataSetChanged();
        }

        public BaseObject getSelectedObject() {
            // Returns null when nothing is selected or the list is empty.
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0)
                return mDatas.get(mPosition);
            else
                return null;
        }

        public ObjectSingleListAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void setDataSource(List<BaseObject> data) {
            // A new data list clears the selection, since the old index may point at a different
            // row or past the end.
            mPosition = -1;
            super.setDataSource(data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LzDkListActivity1.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            // The selected row gets the theme color and a visible check; other rows use INVISIBLE,
            // so the check keeps its space and row widths stay equal.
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
     * Multi-choice option adapter that tracks selected options by name, with the catch-all entry
     * excluding all others.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        /**
         * Example with options [catch-all, A, B]: tapping A removes the catch-all and adds A,
         * tapping B adds B, tapping A again removes A, and tapping the catch-all leaves only it.
         * -1 clears all, and positions past the end are ignored.
         */
        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                getmSelectedOptions().clear();
            } else {
                BaseObject selectedObject = mDatas.get(position);
                // The test is whether the option's name occurs inside the catch-all text, so a
                // name that is part of that text counts as the catch-all.
                if ("不限".contains(selectedObject.name)) {
                    LogUtil.e("---","===");
                    getmSelectedOptions().clear();
                    getmSelectedOptions().add(selectedObject);
                } else {
                    if (getSelectedName().contains("不限")) {
                        getmSelectedOptions().clear();
                    }

                    // Membership is decided by name, so two options with the same name select and
                    // deselect together.
                    if (!getSelectedName().contains(selectedObject.name)) {
                        getmSelectedOptions().add(selectedObject);
                    } else {
                        getmSelectedOptions().remove(selectedObject);
                    }
                }

            }
            notifyDataSetChanged();
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0)
                return mDatas.get(mPosition);
            else
                return null;
        }

        /**
         * Rebuilt on each call from the current selection; getView calls it once per row drawn.
         */
        private List<String> getSelectedName() {
            List<String> names = new ArrayList<>();
            for (BaseObject Object : mSelectedOptions) {
                names.add(Object.name);
            }
            return names;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies the given options into the adapter's own list instead of keeping the caller's
         * list, then redraws.
         */
        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        public ObjectMutiListAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void setDataSource(List<BaseObject> data) {
            // Resets only mPosition; the name-based selection list is left as it is.
            mPosition = -1;
            super.setDataSource(data);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LzDkListActivity1.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseObject selectedOption = mDatas.get(position);

            // A row is checked when its name is among the selected names, so the check follows the
            // name and not the position.
            if (getSelectedName().contains(selectedOption.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }

            holder.tv_name.setText(selectedOption.name);
            return convertView;
        }


        class ViewHolder {
            TextView tv_name;
            TextView tv_check;

        }
    }

}
