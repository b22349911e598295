/*
 * Shows a paged list of report records (project, client name and phone, status, creating agent,
 * time) under a five-tab drop-down filter menu, and every filter writes into one shared request
 * object, searchParam. Most filter panels edit searchParam, close the menu and call
 * swipeRefreshLayout.refresh(); onRefresh resets page to 1 and calls getBbClient, which sends
 * searchParam with the page number and merges the rows into mCurList for BbListAdapter. Scrolling
 * to the bottom raises page and calls getBbClient again, and a failed request lowers page back.
 * The area panel loads province, city, district and business lists one level at a time, and each
 * pick clears the deeper levels. Intent extras pick the mode: a non-empty "index" sets
 * searchParam.mine to 1, and a non-empty "selindex" makes a row tap return that row's id to the
 * caller.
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
import com.melmerio.agent.activity.newhouse.NewHouseXzbzActivity;
import com.melmerio.agent.activity.newhouse.SearchNewHouseActivity;
import com.melmerio.agent.activity.newhouselz.adapter.CityAdapter;
import com.melmerio.agent.activity.newhouselz.adapter.ProvinceAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter1;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.LzBbClientListEntity;
import com.melmerio.agent.entity.NewhouseBbClientParam;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.DropDownMenu2;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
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
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzBaobeiActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Tab titles for bbkhMenu, passed to setDropDownMenu together with the five popup views built
     * at the end of initFilter, in the same order: area, status, progress, more, sort.
     */
    private String[] mFilterHeader = {"区域", "状态", "进度", "更多", "排序"};
    @ViewInject(R.id.bbkh_menu)
    private DropDownMenu2 bbkhMenu;

    /**
     * 导航数据内容
     */
    private View mDataContentView;

    //筛选相关
    @ViewInject(R.id.img_ask_for_leave)
    private TextView img_ask_for_leave;
    private NoScrollGridView typegridView;
    private ClearEditText editmore;
    @ViewInject(R.id.searchlp)
    private TextView searchlp;
    private ListView ztListView;
    private ListView jdListView;
    private ListView lxListView;
    private ListView pxListView;
    private ObjectListAdapter pxAdapter;
    private ObjectListAdapter lxAdapter;
    private ObjectListAdapter jdAdapter;
    private ObjectListAdapter ztAdapter;
    private OptionSingleListAdapter1 mTypeListAdapter;
    private ListView mBusinessList;
    private ListView mDisctrictList;
    private ListView mCityList;
    private ListView mProvinceList;
    private AreaFilterBusinessAdapter1 mBusinessAdapter;
    private AreaFilterDistrictAdapter1 mDistrictAdapter;
    private CityAdapter cityAdapter;
    private ProvinceAdapter provinceAdapter;
    /**
     * Last province response; its data list backs provinceAdapter and is replaced on each
     * successful getProvince call.
     */
    private ProvinceEntity provinceEntity;
    /**
     * Last city response for the chosen province; it is replaced each time a province is picked
     * and getCity succeeds.
     */
    private CityEntity cityEntity;

    TextView mStartDateView;
    TextView mEndDateView;
    private TextView txt_date_type;
    private NewHouseRequest newHouseRequest;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Options for the date-type selector, filled in initFilter; each alias is the value sent as
     * searchParam.time_type.
     */
    private List<BaseObject> mDateType = new ArrayList<>();
    private TextView typemore;
    /**
     * Options for the keyword-kind selector. The list is cleared before it is refilled, so calling
     * initFilter again would not duplicate entries.
     */
    private List<BaseObject> mMoreType = new ArrayList<>();
    /**
     * Created on the first non-empty response and reused afterwards, which keeps the list's scroll
     * position across page loads.
     */
    private BbListAdapter mCurAdapter;
    /**
     * Rows from every page loaded so far. A list position maps straight to an index here, which
     * the item-click handler relies on to read the row id.
     */
    private List<LzBbClientListEntity.Data> mCurList = new ArrayList<>();
    private int totalPager;
    private CommonRequest commonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_bbkh);
    }

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private int curPager = 1;
    /**
     * Number of the page last requested, starting at 1. Scrolling to the bottom raises it,
     * onRefresh sets it back to 1, and a failed load lowers it again.
     */
    private int page = 1;
    @ViewInject(R.id.dc_layout)
    private DragContainerLayout dragContainerLayout;
    /**
     * Most recent successful response. scrollBottomState reads it to decide whether another page
     * may exist.
     */
    private LzBbClientListEntity lzBbClientListEntity;
    /**
     * The single request object that all filters write into. It lives for the whole screen, so
     * filter choices persist across refreshes and page loads.
     */
    private NewhouseBbClientParam searchParam;
    /**
     * Non-empty when this screen was opened from the right-hand title button, which puts it in
     * own-records mode.
     */
    private String index;
    /**
     * Non-empty when a caller opened this screen to pick a record; a row tap then returns its id
     * instead of opening details.
     */
    private String selindex;

    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        selindex = getIntent().getStringExtra("selindex");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        commonRequest = new CommonRequest(mContext);
        // searchParam must exist before initFilter, because initFilter writes the default
        // keyword_type and time_type into it.
        searchParam = new NewhouseBbClientParam();
        // Own-records mode hides the button that would open this same screen again and sets mine
        // on every request.
        if (!TextUtils.isEmpty(index)) {
            right.setVisibility(View.GONE);
            searchParam.mine = 1;
            setTitleText("我的报备");
        } else {
            right.setVisibility(View.VISIBLE);
            right.setText("我的报备");
            setTitleText("报备管理");
        }
        newHouseRequest = new NewHouseRequest(mContext);
        // The content view is the body shown under the drop-down menu; it is inflated here because
        // setDropDownMenu in initFilter needs it.
        mDataContentView = LayoutInflater.from(this).inflate(R.layout.newhouse_content_layout2, null);
        // Binds this activity's @ViewInject fields against the inflated content view, so the list,
        // empty image and refresh layout are found there before use.
        x.view().inject(this, mDataContentView);
        initFilter();
        // Loads page 1 at once with the defaults initFilter just set.
        getBbClient();
        swipeRefreshLayout.setRefreshView(listview);
        // The refresh call is posted so it runs after the layout has been attached and measured.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
        img_ask_for_leave.setVisibility(View.VISIBLE);
        // Fills the first column of the area panel. City, district and business lists load only
        // after the user picks a parent level.
        getProvince();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the detail screen and the new-record screen. A result code of
        // 1 means data changed, so the list reloads from page 1.
        if (requestCode == 1) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 2) {
            // Request code 2 comes from the project search screen, which returns a project id, a
            // free-text name, or both.
            if (resultCode == 1) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
                // An id takes priority and clears any name. For example, id empty and name "A"
                // sends community_name "A" with community_id null, while both empty clears both
                // filters.
                if (!TextUtils.isEmpty(id)) {
                    searchParam.community_id = id;
                    searchParam.community_name = null;
                } else {
                    if (!TextUtils.isEmpty(name)) {
                        searchParam.community_name = name;
                    } else {
                        searchParam.community_name = null;
                    }
                    searchParam.community_id = null;
                }
                // The search box keeps showing the returned name, and the next search screen opens
                // with that text.
                searchlp.setText(name);
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // One listener serves both selector dialogs. The anchor view passed to showSelectorDialog
        // comes back here, and its id decides which searchParam field is set.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> datas, View view, int position) {
                // Only the first selected item is used, so the chosen label replaces the anchor's
                // text.
                if (view instanceof TextView) {
                    ((TextView) view).setText(datas.get(0).name);
                }
                int viewId = view.getId();
                if (viewId == R.id.typemore) {
                    // The keyword kind changes only the hint; the typed keyword is read when the
                    // more panel's confirm button is pressed.
                    searchParam.keyword_type = datas.get(0).alias;
                    editmore.setHint("请输入" + datas.get(0).name);
                } else if (viewId == R.id.txt_date_type) {
                    searchParam.time_type = datas.get(0).alias;
                }
            }
        });
        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(LzBaobeiActivity.this, NewHouseXzbzActivity.class);
                startActivity(intent);
            }
        });
        // Opens another instance of this screen with index "1", which puts it in own-records mode.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LzBaobeiActivity.this, LzBaobeiActivity.class);
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        });
        // Passes the current text so the search screen can start from it. The result arrives in
        // onActivityResult under request code 2.
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LzBaobeiActivity.this, SearchNewHouseActivity.class);
                intent.putExtra("name", searchlp.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        // The new-record screen is opened for a result, so a result code of 1 from it reloads the
        // list through onActivityResult.
        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(LzBaobeiActivity.this, NewHouseXzbzActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // In picker mode the row id goes back with result code 1 and the screen closes.
                // Otherwise details open under request code 1 so changes there trigger a reload.
                if (!TextUtils.isEmpty(selindex)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mCurList.get(position).id);
                    setResult(1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(LzBaobeiActivity.this, LzBbDetailActivity.class);
                    intent.putExtra("id", mCurList.get(position).id);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Called when the list reaches its bottom. More pages are requested only while the last
        // response returned rows.
        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // An empty last page means the server has no more rows, so the footer shows
                // finished and no request is sent.
                if (lzBbClientListEntity == null || lzBbClientListEntity.data == null
                        || lzBbClientListEntity.data.size() == 0) {
                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    // The page is raised before the request. If the request fails, onFailure
                    // lowers it again so the same page is retried on the next scroll.
                    page = page + 1;
                    getBbClient();
                }
            }
        });

        // Status choices take effect at once: the menu closes and the list reloads from page 1.
        // The first option's null alias clears the status filter.
        ztListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ztAdapter.updateUI(position);
                searchParam.report_status = ztAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Progress choices work like status: a pick sets report_progress, closes the menu and
        // reloads, and "不限" sends null.
        jdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jdAdapter.updateUI(position);
                searchParam.report_progress = jdAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Writes project_type, the same field the type grid in the more panel sets, so whichever
        // was picked last is what gets sent.
        lxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lxAdapter.updateUI(position);
                searchParam.project_type = lxAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Sort choices send asc, desc or null and reload from page 1.
        pxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pxAdapter.updateUI(position);
                searchParam.sort = pxAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Both date fields share showTimePicker, which uses the tapped view's id to choose
        // start_at or end_at.
        mStartDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mStartDateView);
            }
        });
        mEndDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mEndDateView);
            }
        });
    }

    /**
     * Builds the five popup panels and hands them to bbkhMenu together with mDataContentView. It
     * also writes the default keyword and date types into searchParam, so searchParam must already
     * exist.
     */
    private void initFilter() {
        View filterView = LayoutInflater.from(this).inflate(R.layout.newhouse_pcdb_filter_layout, null);
        mProvinceList = (ListView) filterView.findViewById(R.id.list_provice);
        mCityList = (ListView) filterView.findViewById(R.id.list_city);
        mDisctrictList = (ListView) filterView.findViewById(R.id.list_disctrict);
        mBusinessList = (ListView) filterView.findViewById(R.id.list_business);
        // Only province and city columns show at first. District and business lists appear after a
        // city and a district are picked.
        mProvinceList.setVisibility(View.VISIBLE);
        mCityList.setVisibility(View.VISIBLE);
        mDisctrictList.setVisibility(View.GONE);
        mBusinessList.setVisibility(View.GONE);

        TextView mReset = (TextView) filterView.findViewById(R.id.txt_reset);
        TextView mConfirm = (TextView) filterView.findViewById(R.id.txt_confirm);

        // Picking a province clears city, district and business, so no choice from another
        // province can remain, then loads that province's cities.
        mProvinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.updateUI(position);
                searchParam.province_id = provinceAdapter.getSelectedProvince().id;
                searchParam.city_id = null;
                searchParam.district_id = null;
                searchParam.business_id = null;
                mCityList.setVisibility(View.VISIBLE);
                mDisctrictList.setVisibility(View.GONE);
                mBusinessList.setVisibility(View.GONE);
                getCity();
            }
        });
        // Picking a city clears district and business and loads the city's districts. Nothing
        // reloads until the confirm button is pressed.
        mCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.updateUI(position);
                searchParam.city_id = cityAdapter.getSelectedCity().id;
                searchParam.district_id = null;
                searchParam.business_id = null;
                mDisctrictList.setVisibility(View.VISIBLE);
                mBusinessList.setVisibility(View.GONE);
                getDistrictList();
            }
        });
        // District is sent as a list but holds exactly one id. getBusinessList reads that first
        // entry to load the district's business areas.
        mDisctrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDistrictAdapter.updateUI(position);
                searchParam.district_id = new ArrayList<>();
                searchParam.district_id.add(mDistrictAdapter.getSelectedDistrict().getId() + "");
                searchParam.business_id = null;
                mBusinessList.setVisibility(View.VISIBLE);
                getBusinessList();
            }
        });
        // The business list can have several entries selected. All selected ids are sent, and an
        // empty selection sets the field to null rather than an empty list.
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBusinessAdapter.updateUI(position);
                List<Business> mcurBusiness = mBusinessAdapter.getSelectedCommunity();
                if (mcurBusiness.size() > 0) {
                    searchParam.business_id = new ArrayList<>();
                    for (Business business : mcurBusiness) {
                        searchParam.business_id.add(business.getId() + "");
                    }
                } else {
                    searchParam.business_id = null;
                }
            }
        });
        // Adapters may still be null if their lists were never loaded, hence the checks.
        // updateUI(-1) clears the highlighted row. The list does not reload until confirm is
        // pressed.
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceAdapter != null) {
                    provinceAdapter.updateUI(-1);
                }
                if (cityAdapter != null) {
                    cityAdapter.updateUI(-1);
                }
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                if (mBusinessAdapter != null) {
                    mBusinessAdapter.updateUI(-1);
                }
                searchParam.city_id = null;
                searchParam.province_id = null;
                searchParam.district_id = null;
                searchParam.business_id = null;
                mProvinceList.setVisibility(View.VISIBLE);
                mCityList.setVisibility(View.INVISIBLE);
                mDisctrictList.setVisibility(View.GONE);
                mBusinessList.setVisibility(View.GONE);

            }
        });
        // The area panel is the only one whose picks wait for this button. The other single-list
        // panels reload on every tap.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定的点击事件
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        View ztView = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        ztListView = (ListView) ztView.findViewById(R.id.newList);

        // In every option list the first entry, "不限", has a null alias, so choosing it removes
        // that constraint from the request.
        BaseObject all_zt = new BaseObject(1, "不限", null);
        BaseObject invalid_zt = new BaseObject(1, "无效", "invalid");
        BaseObject uncheck_zt = new BaseObject(1, "待确认", "uncheck");
        BaseObject checked_zt = new BaseObject(1, "已确认", "checked");
        List<BaseObject> ztList = new ArrayList<>();
        ztList.add(all_zt);
        ztList.add(invalid_zt);
        ztList.add(uncheck_zt);
        ztList.add(checked_zt);

        ztAdapter = new ObjectListAdapter(LzBaobeiActivity.this, ztList);
        ztListView.setAdapter(ztAdapter);

        View jdView = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        jdListView = (ListView) jdView.findViewById(R.id.newList);

        // Aliases here are the progress values sent as report_progress, in the order the options
        // are shown.
        BaseObject all_jd = new BaseObject(1, "不限", null);
        BaseObject report_jd = new BaseObject(1, "报备", "report");
        BaseObject look_jd = new BaseObject(1, "带看", "look");
        BaseObject reward_jd = new BaseObject(1, "认筹", "reward");
        BaseObject offer_jd = new BaseObject(1, "认购", "offer");
        BaseObject simpleSign_jd = new BaseObject(1, "草签", "simple_sign");
        BaseObject onlineSign_jd = new BaseObject(1, "网签", "online_sign");
        BaseObject commission_jd = new BaseObject(1, "结佣", "commission");
        BaseObject knot_jd = new BaseObject(1, "结盘", "knot");

        List<BaseObject> jdList = new ArrayList<>();
        jdList.add(all_jd);
        jdList.add(report_jd);
        jdList.add(look_jd);
        jdList.add(reward_jd);
        jdList.add(offer_jd);
        jdList.add(simpleSign_jd);
        jdList.add(onlineSign_jd);
        jdList.add(commission_jd);
        jdList.add(knot_jd);

        jdAdapter = new ObjectListAdapter(LzBaobeiActivity.this, jdList);
        jdListView.setAdapter(jdAdapter);

        View lxView = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        lxListView = (ListView) lxView.findViewById(R.id.newList);

        // The more panel combines date-type and date-range fields, a keyword with its kind, and a
        // project-type grid. None of them applies until its confirm button is pressed.
        View moreView = LayoutInflater.from(this).inflate(R.layout.newhousebb_more_layout, null);
        mStartDateView = (TextView) moreView.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) moreView.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) moreView.findViewById(R.id.txt_date_type);
        txt_date_type.setVisibility(View.VISIBLE);
        LinearLayout line2 = (LinearLayout) moreView.findViewById(R.id.line2);
        line2.setVisibility(View.VISIBLE);
        typemore = (TextView) moreView.findViewById(R.id.typemore);
        editmore = (ClearEditText) moreView.findViewById(R.id.editmore);

        // For these options the alias equals the label, so keyword_type carries the label text
        // itself to the server.
        BaseObject khmc = new BaseObject(1, "客户名称", "客户名称");
        BaseObject khyt = new BaseObject(1, "客源编号", "客源编号");
        BaseObject khdh = new BaseObject(1, "客户电话", "客户电话");
        BaseObject qddh = new BaseObject(1, "渠道编号", "渠道编号");

        mMoreType.clear();
        mMoreType.add(khmc);
        mMoreType.add(khyt);
        mMoreType.add(khdh);
        mMoreType.add(qddh);

        // These three defaults must stay in step with the cancel handler, which restores the same
        // keyword kind.
        typemore.setText("客户名称");
        searchParam.keyword_type = "客户名称";
        editmore.setHint("请输入客户名称");

        typemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", mMoreType, typemore);
            }
        });

        LinearLayout line3 = (LinearLayout) moreView.findViewById(R.id.line3);
        line3.setVisibility(View.VISIBLE);

        // The type grid is a second source for project_type next to lxListView.
        typegridView = (NoScrollGridView) moreView.findViewById(R.id.typegridview);
        BaseObject all_type = new BaseObject(1, "不限", null);
        BaseObject agency_type = new BaseObject(1, "全案代理", "all_agency");
        BaseObject only_type = new BaseObject(1, "独家代理", "only_agency");
        BaseObject union_type = new BaseObject(1, "联合代理", "union_agency");
        BaseObject onlydis_type = new BaseObject(1, "独家渠道", "only_distribution");
        BaseObject uniondis_type = new BaseObject(1, "联合渠道", "union_distribution");
        BaseObject dis_type = new BaseObject(1, "分销项目", "distribution_project");

        List<BaseObject> mTypeListObjects = new ArrayList<>();
        mTypeListObjects.add(all_type);
        mTypeListObjects.add(agency_type);
        mTypeListObjects.add(only_type);
        mTypeListObjects.add(union_type);
        mTypeListObjects.add(onlydis_type);
        mTypeListObjects.add(uniondis_type);
        mTypeListObjects.add(dis_type);

        mTypeListAdapter = new OptionSingleListAdapter1(this, mTypeListObjects);
        typegridView.setAdapter(mTypeListAdapter);
        // Preselects "不限" to match the null project_type searchParam starts with.
        mTypeListAdapter.updateUI(0);

        typegridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                mTypeListAdapter.updateUI(i);
                // A grid tap changes project_type but does not reload; the panel's confirm button
                // does that.
                searchParam.project_type = mTypeListAdapter.getSelectedOption();
            }
        });

        TextView cancel = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView ok = (TextView) moreView.findViewById(R.id.txt_confirm);

        // The date-type aliases are the column names sent as time_type. report_time is the
        // default, set just below.
        BaseObject report_date = new BaseObject(1, "报备日期", "report_time");
        BaseObject approve_date = new BaseObject(1, "审核日期", "approved_at");
        mDateType.add(report_date);
        mDateType.add(approve_date);
        txt_date_type.setText("报备日期");
        searchParam.time_type = "report_time";


        // Clears the date type, both dates, the project type and the keyword, and puts the keyword
        // kind back to 客户名称. It does not reload, so the list changes only on the next confirm.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_date_type.setText(null);
                searchParam.time_type = null;
                searchParam.start_at = null;
                searchParam.end_at = null;
                mEndDateView.setText(null);
                mStartDateView.setText(null);

                if (mTypeListAdapter != null) {
                    mTypeListAdapter.reSet();
                    mTypeListAdapter.updateUI(0);
                }
                searchParam.project_type = null;

                typemore.setText("客户名称");
                searchParam.keyword_type = "客户名称";
                searchParam.keywords = null;
                editmore.setText(null);
                editmore.setHint("请输入客户名称");
            }
        });

        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);
            }
        });
        // An empty keyword box sends an empty string rather than null. Every other field on this
        // panel was already written as the user picked it.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = editmore.getText().toString().trim();
                searchParam.keywords = key;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Sort panel: the "不限" option sends no sort value, letting the server choose the order.
        View pxView = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        pxListView = (ListView) pxView.findViewById(R.id.newList);

        BaseObject all_px = new BaseObject(1, "不限", null);
        BaseObject zx_px = new BaseObject(1, "时间正序", "asc");
        BaseObject dx_px = new BaseObject(1, "时间倒序", "desc");

        List<BaseObject> pxList = new ArrayList<>();
        pxList.add(all_px);
        pxList.add(zx_px);
        pxList.add(dx_px);

        pxAdapter = new ObjectListAdapter(LzBaobeiActivity.this, pxList);
        pxListView.setAdapter(pxAdapter);
        // The order here has to match mFilterHeader so each tab opens its own panel.
        List<View> popups = new ArrayList<>();
        popups.add(filterView);
        popups.add(ztView);
        popups.add(jdView);
        popups.add(moreView);
        popups.add(pxView);
        bbkhMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popups, mDataContentView);
    }

    /**
     * Loads districts for searchParam.city_id and rebuilds the district adapter on each success,
     * so any earlier district highlight is lost. Non-200 responses and failures both show the
     * network error toast.
     */
    private void getDistrictList() {
        commonRequest.getDistrictList(searchParam.city_id, "", DistrictList.class, new OkHttpCallback<DistrictList>() {

            @Override
            public void onResponse(HttpResponse<DistrictList> r) {
                if (r.response.code() == 200) {
                    mDistrictAdapter = new AreaFilterDistrictAdapter1(mContext, r.result.getDistrictList());
                    mDisctrictList.setAdapter(mDistrictAdapter);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                AlertToast(R.string.network_error);
            }


        });
    }

    private void getBusinessList() {
        // Without a chosen district there is nothing to load. Only the first district id is used.
        if (searchParam.district_id == null || searchParam.district_id.size() == 0) {
            return;
        }
        commonRequest.getBusinessList(searchParam.district_id.get(0), "", BusinessList.class, new OkHttpCallback<BusinessList>() {

            @Override
            public void onResponse(HttpResponse<BusinessList> r) {
                // The list is made visible again here because the response may arrive after other
                // picks have hidden it.
                if (r.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    mBusinessAdapter = new AreaFilterBusinessAdapter1(mContext, r.result.getBusinesslist());
                    mBusinessList.setAdapter(mBusinessAdapter);
                } else {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
            }


        });
    }

    /**
     * Does nothing if the dialog was never created in init. The anchor view given here is the view
     * the select listener receives, and its id picks the searchParam field to update.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View anchorView) {
        if (null == mSelectorDialog) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, anchorView);
    }

    /**
     * Failures and non-200 responses are ignored, leaving the province list empty. A later screen
     * open is the only retry.
     */
    private void getProvince() {
        commonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onResponse(HttpResponse<ProvinceEntity> r) throws IOException {
                if (r.response.code() == 200) {
                    provinceEntity = r.result;
                    provinceAdapter = new ProvinceAdapter(mContext, provinceEntity.data);
                    mProvinceList.setAdapter(provinceAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {

            }

        });
    }

    /**
     * Loads cities for searchParam.province_id and replaces cityAdapter, so the city highlight
     * starts empty. Errors are ignored as in getProvince.
     */
    private void getCity() {
        commonRequest.getCity1(searchParam.province_id, CityEntity.class, new OkHttpCallback<CityEntity>() {
            @Override
            public void onResponse(HttpResponse<CityEntity> r) throws IOException {
                if (r.response.code() == 200) {
                    cityEntity = r.result;
                    cityAdapter = new CityAdapter(mContext, cityEntity.data);
                    mCityList.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {

            }

        });
    }

    /**
     * Sends searchParam with the current page as a string. Page 1 replaces mCurList, and any
     * higher page appends to it.
     */
    private void getBbClient() {
        searchParam.page = "" + page;

        newHouseRequest.getNewHouseBbclient1(searchParam, LzBbClientListEntity.class, new OkHttpCallback<LzBbClientListEntity>() {
            @Override
            public void onResponse(HttpResponse<LzBbClientListEntity> r) throws IOException {
                // Stops the refresh spinner on every response, error codes included.
                swipeRefreshLayout.refreshFinish();
                if (r.response.code() == 200) {
                    lzBbClientListEntity = r.result;
                    // A page-1 response clears old rows, so a refresh after changing filters never
                    // mixes results.
                    if (page == 1) {
                        listview.setState(0);
                        mCurList.clear();
                    }
                    // A null data list adds nothing, but the page still counts as loaded.
                    if (r.result.data != null) {
                        mCurList.addAll(r.result.data);
                    }


                    // With no rows at all, the empty image replaces the list and becomes the
                    // refresh layout's target, and the method returns before any adapter work.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                        return;
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        if (mCurAdapter == null) {
                            mCurAdapter = new BbListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // The footer depends only on this page: a page with rows keeps loading
                        // possible, and an empty page marks the end even when earlier pages had
                        // rows.
                        if (r.result.data == null || r.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }

                } else {
                    // On a non-200 code the server's message is shown and the footer is removed,
                    // so no further bottom loads are shown.
                    listview.removefooterView();
                    AlertToast(r.result.message);
                }

            }

            @Override
            public void onFailure(Call call, IOException ex) {
                swipeRefreshLayout.refreshFinish();
                // Rolls back the increment made in scrollBottomState. For example, a failed page 3
                // sets page to 2, and the next scroll asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                AlertToast(R.string.network_error);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getBbClient();
    }

    /**
     * Binds one record per row from mDatas, the same list object as mCurList.
     */
    class BbListAdapter extends BaseListAdapter<LzBbClientListEntity.Data> {
        BbListAdapter.ViewHolder viewHolder;

        public BbListAdapter(Context context, List<LzBbClientListEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // New rows get a ViewHolder injected by id and stored as the tag. Reused rows take it
            // back from the tag, so each row is inflated only once.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_newhouse_bbkh, null);
                viewHolder = new BbListAdapter.ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (BbListAdapter.ViewHolder) view.getTag();
            }

            LzBbClientListEntity.Data gzgys = mDatas.get(position);
            // Every field is written on every bind, blank when missing, because a reused row would
            // otherwise keep text from the record it showed before.
            if (!TextUtils.isEmpty(mDatas.get(position).community_name)) {
                viewHolder.title.setText(mDatas.get(position).community_name);
            } else {
                viewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).status)) {
                viewHolder.current_status.setText(mDatas.get(position).status);
            } else {
                viewHolder.current_status.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).client_name)) {
                viewHolder.name.setText(mDatas.get(position).client_name);
            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).client_mobile)) {
                viewHolder.phone.setText(mDatas.get(position).client_mobile);
            } else {
                viewHolder.phone.setText("");
            }
            // Price and house type show the placeholder "暂无" when missing, while the other fields
            // are left blank.
            if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                viewHolder.gfys.setText(mDatas.get(position).price_type);
            } else {
                viewHolder.gfys.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).house_type)) {
                viewHolder.yxhx.setText(mDatas.get(position).house_type);
            } else {
                viewHolder.yxhx.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).create_agent_name)) {
                viewHolder.person.setText(mDatas.get(position).create_agent_name);
            } else {
                viewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.create_time.setText(mDatas.get(position).created_at);
            } else {
                viewHolder.create_time.setText("");
            }

            return view;
        }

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

        @Override
        public void updateUI(int po) {
        }
    }

    /**
     * Opens a year-month-day picker that ranges from 70 years back to 10 years ahead and starts at
     * the current time. The chosen date is written to the tapped view and to searchParam.
     */
    private void showTimePicker(final View view) {
        final String TAG = "mDialogAll";
        Calendar mMinCalendar = Calendar.getInstance();
        mMinCalendar.add(Calendar.YEAR, -70);
        Calendar mMaxCalendar = Calendar.getInstance();
        mMaxCalendar.add(Calendar.YEAR, 10);
        final TimePickerDialog mDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String date = "";
                        int viewId = view.getId();
                        if (viewId == R.id.txt_date_start) {
                            // Formats the picked millis as yyyy-MM-dd, the same format sent as
                            // start_at or end_at. A view with any other id would get an empty
                            // text.
                            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                            searchParam.start_at = date;
                        } else if (viewId == R.id.txt_date_end) {
                            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                            searchParam.end_at = date;
                        }
                        ((TextView) view).setText(date);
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
                .setMinMillseconds(mMinCalendar.getTimeInMillis())
                .setMaxMillseconds(mMaxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialog.show(getSupportFragmentManager(), TAG);
    }
}
