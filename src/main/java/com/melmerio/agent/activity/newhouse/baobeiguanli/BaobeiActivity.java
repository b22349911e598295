/*
 * Shows a paged list of client report entries from newHouseRequest and lets the user narrow it
 * with a five-panel drop-down menu, a project search screen and a date picker. Every filter
 * control writes into the shared searchParam object. Confirming a panel, or picking in a
 * single-list panel, calls swipeRefreshLayout.refresh(). onRefresh resets page to 1 and calls
 * getBbClient, which sends searchParam and fills mCurList. Scrolling to the bottom loads later
 * pages until the server's current page reaches its total. Two intent extras change the mode:
 * "index" shows only the user's own entries, and "selindex" makes a tapped row return its id
 * instead of opening the detail screen.
 */
package com.melmerio.agent.activity.newhouse.baobeiguanli;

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

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseXzbzActivity;
import com.melmerio.agent.activity.newhouse.SearchNewHouseActivity;
import com.melmerio.agent.activity.newhouselz.adapter.CityAdapter;
import com.melmerio.agent.activity.newhouselz.adapter.ProvinceAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter1;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BbClientListEntity;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.NewhouseBbClientParam;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.DropDownMenu2;
import com.melmerio.agent.widget.MyPullUpListView;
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

/**
 * The list, empty image and refresh layout bound below live in the inflated content layout, which
 * initFilter hands to bbkhMenu as the view shown under the menu headers.
 */
public class BaobeiActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.bbkh_menu)
    private DropDownMenu2 bbkhMenu;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.dc_layout)
    private DragContainerLayout dragContainerLayout;
    @ViewInject(R.id.searchlp)
    private TextView searchlp;
    @ViewInject(R.id.img_ask_for_leave)
    private TextView img_ask_for_leave;

    private View mDataContentView;
    private ListView mProvinceList;
    private ListView mCityList;
    /**
     * Holds every active filter plus the page number. All filter handlers mutate this one
     * instance, so a value stays in force until its own panel clears it.
     */
    private NewhouseBbClientParam searchParam;
    private ProvinceEntity provinceEntity;
    private CityEntity cityEntity;
    private CommonRequest commonRequest;
    private NewHouseRequest newHouseRequest;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Header labels, paired by index with the popupViews list built at the end of initFilter; the
     * two lists must stay the same length and order.
     */
    private String[] mFilterHeader = {"区域", "状态", "进度", "更多", "排序"};
    private TextView  typemore;
    private ClearEditText editmore;
    private NoScrollGridView typegridView;
    private ValuePairSelectorDialog mSelectorDialog;
    private OptionSingleListAdapter1 mTypeListAdapter;
    TextView mStartDateView,mEndDateView;
    private ListView ztListView;
    private ObjectListAdapter ztAdapter;
    private ListView jdListView;
    private ObjectListAdapter jdAdapter;
    private ListView pxListView;
    private ObjectListAdapter pxAdapter;
    /**
     * index non-empty switches to the "mine" view; selindex non-empty turns row taps into a pick
     * that returns the row id to the caller.
     */
    private String index, selindex;
    /**
     * page is the page asked for next; curPager and totalPager are the page numbers from the last
     * successful response and drive the load-more check.
     */
    private int page = 1;
    private int curPager = 1;
    private int totalPager;
    /**
     * Keyword type choices for the selector dialog; each name becomes keyword_type and each alias
     * fills the input hint.
     */
    private List<BaseObject> mMoreType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_bbkh);

    }

    @Override
    public void init() {
        // Order matters here: the content view must be inflated before initFilter passes it to the
        // menu, and searchParam must exist before initFilter writes keyword_type into it.
        super.init();
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        index = getIntent().getStringExtra("index");
        selindex = getIntent().getStringExtra("selindex");
        searchParam = new NewhouseBbClientParam();
        commonRequest = new CommonRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        mDataContentView = LayoutInflater.from(this).inflate(R.layout.newhouse_content_layout1, null);
        x.view().inject(this, mDataContentView);
        initFilter();
        getBbClient();
        swipeRefreshLayout.setRefreshView(listview);
        // Posting defers the refresh until the layout has been attached and laid out, so it runs
        // after this method returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
        // With "index" set this screen is the personal list: mine = 1 goes to the server and the
        // right button, which would open this list again, is hidden. Otherwise the right button
        // opens a second instance with index "1".
        if (!TextUtils.isEmpty(index)) {
            right.setVisibility(View.GONE);
            searchParam.mine = 1;
            setTitleText("我的报备");
        } else {
            right.setVisibility(View.VISIBLE);
            right.setText("我的报备");
            setTitleText("报备管理");
            img_ask_for_leave.setVisibility(View.INVISIBLE);
        }
        getProvince();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the new-report screen and from the detail screen; a result code of
        // 1 from either means the list changed, so it is reloaded from page 1.
        if (requestCode == 1) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 2){
            if (resultCode == 1) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
                if (!TextUtils.isEmpty(id)){
                    searchParam.community_id = id;
                    searchParam.community_name = null;
                }
                else {
                    if (!TextUtils.isEmpty(name)){
                        searchParam.community_name = name;
                    }
                    else {
                        searchParam.community_name = null;
                    }
                    searchParam.community_id = null;
                }
                searchlp.setText(name);
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedItems, View sender, int senderItemIndex) {
                if (sender instanceof TextView) {
                    TextView clickTv = (TextView) sender;
                    clickTv.setText(selectedItems.get(0).name);
                }
                switch (sender.getId()) {
                    case R.id.typemore:
                        // keyword_type takes the display name, not the alias; the alias only
                        // changes the input hint.
                        searchParam.keyword_type = selectedItems.get(0).name;
                        editmore.setHint("请输入" + selectedItems.get(0).alias);
                        break;

                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaobeiActivity.this, BaobeiActivity.class);
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        });
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaobeiActivity.this, SearchNewHouseActivity.class);
                intent.putExtra("name", searchlp.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(BaobeiActivity.this, NewHouseXzbzActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Pick mode returns the tapped row's id with result code 1. mCurList positions
                // match list positions because the adapter shows that same list.
                if (!TextUtils.isEmpty(selindex)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mCurList.get(position).id);
                    setResult(1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(BaobeiActivity.this, NewHouseBbDetailActivity.class);
                    intent.putExtra("id", mCurList.get(position).id);
                    startActivityForResult(intent, 1);
                }
            }
        });
        listview.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (curPager >= totalPager){
                    listview.setFinishFooter();
                }
                else {
                    listview.setResetFooter();
                    page++;
                    getBbClient();
                }
            }
        });
        ztListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ztAdapter.updateUI(position);
                searchParam.report_status = ztAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        jdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jdAdapter.updateUI(position);
                searchParam.report_progress = jdAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        pxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pxAdapter.updateUI(position);
                searchParam.sort = pxAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // Both date fields use one picker; showTimePicker tells them apart by the target view's
        // id.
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
     * Builds the five menu panels: province and city, status, progress, the "more" panel with date
     * range, keyword and project type, and sort. Each panel is wired to searchParam, and then all
     * five are installed in bbkhMenu.
     */
    private void initFilter() {
        View area = LayoutInflater.from(this).inflate(R.layout.house_community_filter_layout, null);
        mProvinceList = ((ListView) area.findViewById(R.id.list_district));
        mCityList = ((ListView) area.findViewById(R.id.list_business));
        TextView txt_reset = (TextView) area.findViewById(R.id.txt_reset);
        TextView txt_confirm = (TextView) area.findViewById(R.id.txt_confirm);
        mProvinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.updateUI(position);
                searchParam.province_id = provinceAdapter.getSelectedProvince().id;
                searchParam.city_id = null;
                getCity();
            }
        });
        mCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.updateUI(position);
                searchParam.city_id = cityAdapter.getSelectedCity().id;
            }
        });
        // Clears the highlight in both lists (-1) and both ids. Either adapter may still be null
        // if its request has not succeeded yet. The list is not reloaded until confirm.
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceAdapter != null){
                    provinceAdapter.updateUI(-1);
                }
                if (cityAdapter != null){
                    cityAdapter.updateUI(-1);
                }
                searchParam.city_id = null;
                searchParam.province_id = null;
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        View type = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        ztListView = ((ListView) type.findViewById(R.id.newList));
        // The alias values are what the server receives as report_status. The "no limit" entry has
        // a null alias.
        BaseObject typeObject1 = new BaseObject(1, "不限", null);
        BaseObject typeObject2 = new BaseObject(1, "有效", "valid");
        BaseObject typeObject3 = new BaseObject(1, "无效", "invalid");
        BaseObject typeObject4 = new BaseObject(1, "待确认", "uncheck");
        BaseObject typeObject5 = new BaseObject(1, "报备中", "ing");
        BaseObject typeObject6 = new BaseObject(1, "已确认", "checked");
        List<BaseObject> objectList1 = new ArrayList<>();
        objectList1.add(typeObject1);
        objectList1.add(typeObject2);
        objectList1.add(typeObject3);
        objectList1.add(typeObject4);
        objectList1.add(typeObject5);
        objectList1.add(typeObject6);
        ztAdapter = new ObjectListAdapter(this, objectList1);
        ztListView.setAdapter(ztAdapter);

        // This panel feeds report_progress through jdListView; it sits at index 2 of the menu.
        View more = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        jdListView = ((ListView) more.findViewById(R.id.newList));
        BaseObject moreObject1 = new BaseObject(1, "不限", null);
        BaseObject moreObject2 = new BaseObject(1, "报备", "report");
        BaseObject moreObject3 = new BaseObject(1, "带看", "look");
        BaseObject moreObject4 = new BaseObject(1, "成交", "bargain");
        BaseObject moreObject5 = new BaseObject(1, "认购", "buy");
        List<BaseObject> objectList2 = new ArrayList<>();
        objectList2.add(moreObject1);
        objectList2.add(moreObject2);
        objectList2.add(moreObject3);
        objectList2.add(moreObject4);
        objectList2.add(moreObject5);
        jdAdapter = new ObjectListAdapter(this, objectList2);
        jdListView.setAdapter(jdAdapter);


        // The "more" panel at menu index 3: a start and end date, a keyword with a selectable
        // keyword type, and a project type grid. Changes here are only sent when its confirm
        // button is pressed.
        View time = LayoutInflater.from(this).inflate(R.layout.newhousebb_more_layout, null);
        mStartDateView = (TextView) time.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) time.findViewById(R.id.txt_date_end);
        LinearLayout line2 = (LinearLayout) time.findViewById(R.id.line2);
        line2.setVisibility(View.VISIBLE);
        typemore = (TextView) time.findViewById(R.id.typemore);
        editmore = (ClearEditText) time.findViewById(R.id.editmore);

        BaseObject baseObject1 = new BaseObject(1, "客户信息","客户姓名、编号、手机号");
        BaseObject baseObject2 = new BaseObject(1, "渠道编号", "渠道编号");
        BaseObject baseObject3 = new BaseObject(1, "客户来源", "客户来源");
        mMoreType.clear();
        mMoreType.add(baseObject1);
        mMoreType.add(baseObject2);
        mMoreType.add(baseObject3);
        // Starts on the first keyword type so keyword_type is never null before the user chooses
        // one.
        typemore.setText("客户信息");
        searchParam.keyword_type = "客户信息";
        editmore.setHint("请输入客户姓名、编号、手机号");
        typemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("类型", mMoreType, typemore);
            }
        });

        LinearLayout line3 = (LinearLayout) time.findViewById(R.id.line3);
        line3.setVisibility(View.VISIBLE);
        typegridView = (NoScrollGridView) time.findViewById(R.id.typegridview);
        BaseObject objectType1 = new BaseObject(1, "不限", null);
        BaseObject objectType2 = new BaseObject(1, "全案代理", "all_agency");
        BaseObject objectType3 = new BaseObject(1, "独家代理", "only_agency");
        BaseObject objectType4 = new BaseObject(1, "联合代理", "union_agency");
        BaseObject objectType5 = new BaseObject(1, "独家渠道", "only_distribution");
        BaseObject objectType6 = new BaseObject(1, "联合渠道", "union_distribution");
        BaseObject objectType7 = new BaseObject(1, "分销项目", "distribution_project");
        List<BaseObject> objectTypeList = new ArrayList<>();
        objectTypeList.add(objectType1);
        objectTypeList.add(objectType2);
        objectTypeList.add(objectType3);
        objectTypeList.add(objectType4);
        objectTypeList.add(objectType5);
        objectTypeList.add(objectType6);
        objectTypeList.add(objectType7);
        mTypeListAdapter = new OptionSingleListAdapter1(this, objectTypeList);
        typegridView.setAdapter(mTypeListAdapter);
        // Highlights the first grid entry at start, matching project_type, which is still unset.
        mTypeListAdapter.updateUI(0);
        typegridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // project_type is whatever the adapter reports as selected after the update; its
                // value for the first entry is decided by OptionSingleListAdapter1.
                mTypeListAdapter.updateUI(position);
                searchParam.project_type = mTypeListAdapter.getSelectedOption();
            }
        });

        TextView txt_reset1 = (TextView) time.findViewById(R.id.txt_reset);
        TextView txt_confirm1 = (TextView) time.findViewById(R.id.txt_confirm);
        // Restores the "more" panel to its starting state: dates, project type and keyword are
        // cleared and keyword_type returns to the first type. The list is not reloaded here.
        txt_reset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParam.start_at = null;
                searchParam.end_at = null;
                mEndDateView.setText(null);
                mStartDateView.setText(null);
                if (mTypeListAdapter != null){
                    mTypeListAdapter.reSet();
                    mTypeListAdapter.updateUI(0);
                }
                searchParam.project_type = null;
                typemore.setText("客户信息");
                searchParam.keyword_type = "客户信息";
                searchParam.keywords = null;
                editmore.setText(null);
                editmore.setHint("请输入客户信息");
            }
        });
        txt_confirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input is always stored, so an empty field sends an empty string
                // rather than null.
                String key = editmore.getText().toString().trim();
                searchParam.keywords = key;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Sort options; the alias, which is asc, desc or null, goes into searchParam.sort.
        View data = LayoutInflater.from(this).inflate(R.layout.newhousebb_layout, null);
        pxListView = ((ListView) data.findViewById(R.id.newList));
        BaseObject dataObject1 = new BaseObject(1, "不限", null);
        BaseObject dataObject2 = new BaseObject(1, "时间正序", "asc");
        BaseObject dataObject3 = new BaseObject(1, "时间倒序", "desc");
        List<BaseObject> objectList3 = new ArrayList<>();
        objectList3.add(dataObject1);
        objectList3.add(dataObject2);
        objectList3.add(dataObject3);
        pxAdapter = new ObjectListAdapter(this, objectList3);
        pxListView.setAdapter(pxAdapter);

        // The order here is the order of mFilterHeader. The local variable names do not match the
        // headers: "more" holds the progress list and "time" holds the "more" panel.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(area);//0
        popupViews.add(type); //1
        popupViews.add(more); //2
        popupViews.add(time); //3
        popupViews.add(data); //4
        bbkhMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, mDataContentView);
    }

    /**
     * senderId is kept by the dialog and passed back to the OnSelectListener in registerEvents,
     * which uses the sender's id to decide which filter to set. A null dialog makes this a no-op.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> items, View senderId) {
        if (mSelectorDialog == null)
            return;

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(items, senderId);
    }

    /**
     * Loads the province list once from init. On a non-200 code or a network failure nothing is
     * shown, and the city list stays empty.
     */
    private void getProvince() {
        commonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onResponse(HttpResponse<ProvinceEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    provinceEntity = response.result;
                    provinceAdapter = new ProvinceAdapter(mContext, provinceEntity.data);
                    mProvinceList.setAdapter(provinceAdapter);
                }
            }
            @Override
            public void onFailure(Call request, IOException e) {
            }
        });
    }

    private void getCity() {
        // Uses the province_id just set by the province click. Each successful call replaces
        // cityAdapter, so an earlier city highlight is dropped.
        commonRequest.getCity1(searchParam.province_id, CityEntity.class, new OkHttpCallback<CityEntity>() {
            @Override
            public void onResponse(HttpResponse<CityEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    cityEntity = response.result;
                    cityAdapter = new CityAdapter(mContext, cityEntity.data);
                    mCityList.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call request, IOException e) {

            }
        });
    }

    /**
     * The rows on screen. Page 1 responses replace its contents and later pages append to it; the
     * adapter and the item click both read this list.
     */
    private List<BbClientListEntity.Data> mCurList = new ArrayList<>();

    private void getBbClient() {
        // The server takes the page as a string inside searchParam, so every request carries the
        // current filters together with page.
        searchParam.page = page + "";
        newHouseRequest.getNewHouseBbclient(searchParam, BbClientListEntity.class, new OkHttpCallback<BbClientListEntity>() {
            @Override
            public void onResponse(HttpResponse<BbClientListEntity> response) throws IOException {
                // Ends the refresh spinner first, whatever the response code.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // These numbers come from the server's pagination block and are what
                    // scrollBottomState compares. They are updated before the list is touched.
                    curPager = response.result.meta.pagination.currentPage;
                    totalPager = response.result.meta.pagination.totalPages;
                    if (page == 1) {
                        mCurList.clear();
                    }
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // When the combined list is empty, the empty image becomes the pull-to-refresh
                    // target so the user can still pull to reload. It is switched back to the list
                    // once rows exist.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter is created on the first non-empty result; later results hand
                        // it the same mCurList again so it redraws.
                        if (mCurAdapter == null) {
                            mCurAdapter = new BbListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call request, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // Rolls back the page++ from the load-more callback so the next scroll asks for
                // the same page again. For example, if page 3 fails, page returns to 2 and the
                // next bottom scroll requests 3. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                AlertToast("网络连接失败");
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getBbClient();
    }

    private void showTimePicker(final View target) {
        // The picker range is from 70 years before now to 10 years after, and it opens on today.
        Calendar mCalendarBefore = Calendar.getInstance();
        mCalendarBefore.add(Calendar.YEAR, -70);
        Calendar mCalendarAfter = Calendar.getInstance();
        mCalendarAfter.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog dialog, long millseconds) {
                        String showText = "";
                        // The target id decides whether start_at or end_at is set. Both are stored
                        // as yyyy-MM-dd strings, which is the same text shown in the field.
                        switch (target.getId()) {
                            case R.id.txt_date_start:
                                showText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));
                                searchParam.start_at = showText;
                                break;
                            case R.id.txt_date_end:
                                showText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        .format(new Date(millseconds));
                                searchParam.end_at = showText;
                                break;

                        }
                        ((TextView) target).setText(showText);
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(mCalendarBefore.getTimeInMillis())
                .setMaxMillseconds(mCalendarAfter.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Inner adapter for mCurList rows, using a view holder stored in each row view's tag.
     */
    class BbListAdapter extends BaseListAdapter<BbClientListEntity.Data> {
        ViewHolder viewHolder;

        public BbListAdapter(Context mContext, List<BbClientListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and its holder is stored in the tag only
            // when there is no convertView; otherwise the stored holder is reused.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbkh, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BbClientListEntity.Data data = mDatas.get(position);
            // Empty or null fields are shown blank, except price_type and house_type, which fall
            // back to a placeholder text. Each branch sets text so that a recycled row never shows
            // the previous row's values.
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
            return convertView;
        }

        /**
         * Keeps the first 10 characters of longer values. For example, a 19-character "yyyy-MM-dd
         * HH:mm:ss" value becomes "yyyy-MM-dd". Shorter, empty or null values are returned
         * unchanged.
         */
        private String initDate(String value) {
            String date;
            if (!TextUtils.isEmpty(value) && value.length() > 10) {
                date = value.substring(0, 10);
            } else {
                date = value;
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
    }

    /**
     * Null until the first non-empty response; getBbClient creates it and then reuses it.
     */
    private BbListAdapter mCurAdapter;
}
