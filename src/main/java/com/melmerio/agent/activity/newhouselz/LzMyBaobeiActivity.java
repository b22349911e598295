/*
 * Shows the signed-in agent's own new-house client reports, since init sets searchParam.mine to 1,
 * as a paged list with pull-to-refresh and a five-tab drop-down filter. init builds the shared
 * NewhouseBbClientParam, inflates the list content and creates the filter popups in initFilter.
 * registerEvents then wires listeners that write into that same parameter object and trigger a
 * refresh. Refreshing resets page to 1 and calls getBbClient, whose callback clears or appends to
 * mCurList and binds it through BbListAdapter. registerEvents uses the list views built in
 * initFilter, so init has to run first or those listeners throw NullPointerException.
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
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.NewHouseXzbzActivity;
import com.melmerio.agent.activity.newhouse.SearchNewHouseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.LzBbClientListEntity;
import com.melmerio.agent.entity.NewhouseBbClientParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.DropDownMenu2;
import com.melmerio.agent.widget.MyPullUpListView2;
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
 * Hosts the list, its filters and the request flow, and implements the refresh listener so a
 * pull-down or a programmatic refresh ends up in onRefresh.
 */
public class LzMyBaobeiActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.dc_layout)
    private DragContainerLayout dragContainerLayout;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.searchlp)
    private TextView searchlp;
    @ViewInject(R.id.bbkh_menu)
    private DropDownMenu2 bbkhMenu;
    /**
     * Inflated in init and injected with xUtils so listview, empty and the refresh layout can be
     * found in it; it is passed to the drop-down menu as the content below the filter tabs.
     */
    private View mDataContentView;
    private NewHouseRequest newHouseRequest;
    /**
     * Tab titles for the drop-down menu; their order has to match the order of popupViews in
     * initFilter, or a tab opens the wrong panel.
     */
    private String[] mFilterHeader = new String[]{"状态", "进度", "类型", "更多", "排序"};
    /**
     * One-based page number sent with each request; scrolling to the bottom raises it by one, and
     * a failed request lowers it again.
     */
    private int page = 1;
    private int totalPager;
    /**
     * Single query object shared by every filter, the search result and the date picker; each of
     * them only changes its own fields, so the other filters keep their values across requests.
     */
    private NewhouseBbClientParam searchParam;
    TextView mStartDateView;
    TextView mEndDateView;
    /**
     * Options for the date-type selector in the 'more' panel, filled in initFilter.
     */
    private List<BaseObject> mDateType = new ArrayList<>();
    private TextView txt_date_type;
    private ListView ztListView;
    private ObjectListAdapter ztAdapter;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Most recent successful response; scrollBottomState reads its data to decide whether another
     * page should be requested.
     */
    private LzBbClientListEntity lzBbClientListEntity;
    private int curPager = 1;
    private ListView jdListView;
    private ObjectListAdapter jdAdapter;
    private ListView lxListView;
    private ObjectListAdapter lxAdapter;
    private ListView pxListView;
    private ObjectListAdapter pxAdapter;
    private ValuePairSelectorDialog mSelectorDialog;
    private BbListAdapter mCurAdapter;
    /**
     * Rows accumulated over all loaded pages; row clicks index into it directly, so it must stay
     * in the same order as the adapter's data.
     */
    private List<LzBbClientListEntity.Data> mCurList = new ArrayList<>();
    @ViewInject(R.id.img_ask_for_leave)
    private TextView img_ask_for_leave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_bbkh);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("我的报备");
        right.setVisibility(View.GONE);
        right.setText("");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        searchParam = new NewhouseBbClientParam();
        // Limits the query to the agent's own reports.
        searchParam.mine = 1;
        newHouseRequest = new NewHouseRequest(mContext);
        mDataContentView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhouse_content_layout2, null);
        // Binds the @ViewInject fields that live inside the content layout rather than in the
        // activity layout.
        x.view().inject(this, mDataContentView);
        // Must run before getBbClient and registerEvents, because it sets the default time_type on
        // searchParam and creates the filter list views.
        initFilter();
        getBbClient();
        // Attaches the list to the refresh layout; the response handler switches it to the empty
        // image when there are no rows.
        swipeRefreshLayout.setRefreshView(listview);
        // Posted so the refresh runs after the layout has been attached and measured.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // 加载下拉刷新控件并开始拉动
                swipeRefreshLayout.refresh();
            }
        });
        img_ask_for_leave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the add-report screen and from the detail screen; a result of
        // 1 reloads from page 1.
        if (requestCode == 1) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                // data is dereferenced without a check; only result code 1 reaches here, and that
                // path expects the search screen to return an Intent.
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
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
                searchlp.setText(name);
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Writes the chosen label into the tapped TextView, and for the date-type view copies the
        // alias into time_type. It does not refresh; the change is sent only when the 'more'
        // panel's confirm button is pressed.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View clickedView, int startIndex) {
                if (clickedView instanceof TextView) {
                    ((TextView) clickedView).setText(list.get(0).name);
                }
                switch (clickedView.getId()) {
                    case R.id.txt_date_type:
                        searchParam.time_type = list.get(0).alias;
                        break;
                    default:
                        break;
                }
            }
        });
        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(LzMyBaobeiActivity.this, NewHouseXzbzActivity.class);
                startActivity(intent);
            }
        });
        searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LzMyBaobeiActivity.this, SearchNewHouseActivity.class);
                intent.putExtra("name", searchlp.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        // This registration starts the add-report screen for result with code 1, so when that
        // screen returns result 1, onActivityResult reloads the list.
        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(LzMyBaobeiActivity.this, NewHouseXzbzActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // The position indexes mCurList directly, which holds because the adapter is given the
        // same list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(LzMyBaobeiActivity.this, LzBbDetailActivity.class);
                intent.putExtra("id", mCurList.get(i).id);
                startActivityForResult(intent, 1);
            }
        });
        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {

            // Called when the list is scrolled to its end. If the last response had no rows the
            // footer is marked finished; otherwise the next page is fetched. For example, after
            // page 2 returns rows, this requests page 3.
            @Override
            public void scrollBottomState() {
                if (lzBbClientListEntity.data == null || lzBbClientListEntity.data.size() == 0) {
                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    page = page + 1;
                    getBbClient();
                }
            }
        });
        // Each filter tab follows the same steps: mark the tapped row, copy its alias into
        // searchParam, close the menu and reload from page 1. The '不限' row has a null alias, so
        // picking it clears that filter.
        ztListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ztAdapter.updateUI(i);
                searchParam.report_status = ztAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        jdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                jdAdapter.updateUI(i);
                searchParam.report_progress = jdAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        lxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                lxAdapter.updateUI(i);
                searchParam.project_type = lxAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        pxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                pxAdapter.updateUI(i);
                searchParam.sort = pxAdapter.getSelectedObject().alias;
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // The start and end fields both open the same picker; showTimePicker uses the view id to
        // decide which searchParam field to set.
        mStartDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(mStartDateView);
            }
        });
        mEndDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(mEndDateView);
            }
        });
    }

    /**
     * Builds the five popup panels in the same order as mFilterHeader and hands them to the
     * drop-down menu with the data content view. Four of the panels are single-choice lists; the
     * 'more' panel holds the date-type selector and the start and end dates.
     */
    private void initFilter() {
        //状态
        View ztView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhousebb_layout, null);
        ztListView = (ListView) ztView.findViewById(R.id.newList);
        // Every option is built as (1, label, alias); the alias is the value sent to the server,
        // and the first '不限' option in each list carries null.
        BaseObject not_limit = new BaseObject(1, "不限", null);
        BaseObject invalid = new BaseObject(1, "无效", "invalid");
        BaseObject uncheck = new BaseObject(1, "待确认", "uncheck");
        BaseObject checked = new BaseObject(1, "已确认", "checked");
        List<BaseObject> ztList = new ArrayList<>();
        ztList.add(not_limit);
        ztList.add(invalid);
        ztList.add(uncheck);
        ztList.add(checked);
        ztAdapter = new ObjectListAdapter(LzMyBaobeiActivity.this, ztList);
        ztListView.setAdapter(ztAdapter);
        //进度
        View jdView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhousebb_layout, null);
        jdListView = (ListView) jdView.findViewById(R.id.newList);
        BaseObject not_limit1 = new BaseObject(1, "不限", null);
        BaseObject report = new BaseObject(1, "报备", "report");
        BaseObject look = new BaseObject(1, "带看", "look");
        BaseObject reward = new BaseObject(1, "认筹", "reward");
        BaseObject offer = new BaseObject(1, "认购", "offer");
        BaseObject simple_sign = new BaseObject(1, "草签", "simple_sign");
        BaseObject online_sign = new BaseObject(1, "网签", "online_sign");
        BaseObject commission = new BaseObject(1, "结佣", "commission");
        BaseObject knot = new BaseObject(1, "结盘", "knot");
        List<BaseObject> jdList = new ArrayList<>();
        jdList.add(not_limit1);
        jdList.add(report);
        jdList.add(look);
        jdList.add(reward);
        jdList.add(offer);
        jdList.add(simple_sign);
        jdList.add(online_sign);
        jdList.add(commission);
        jdList.add(knot);
        jdAdapter = new ObjectListAdapter(LzMyBaobeiActivity.this, jdList);
        jdListView.setAdapter(jdAdapter);
        //类型
        View lxView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhousebb_layout, null);
        lxListView = (ListView) lxView.findViewById(R.id.newList);
        BaseObject not_limit2 = new BaseObject(1, "不限", null);
        BaseObject all_agency = new BaseObject(1, "全案代理", "all_agency");
        BaseObject only_agency = new BaseObject(1, "独家代理", "only_agency");
        BaseObject union_agency = new BaseObject(1, "联合代理", "union_agency");
        BaseObject only_distribution = new BaseObject(1, "独家渠道", "only_distribution");
        BaseObject union_distribution = new BaseObject(1, "联合渠道", "union_distribution");
        BaseObject distribution_project = new BaseObject(1, "分销项目", "distribution_project");
        List<BaseObject> lxList = new ArrayList<>();
        lxList.add(not_limit2);
        lxList.add(all_agency);
        lxList.add(only_agency);
        lxList.add(union_agency);
        lxList.add(only_distribution);
        lxList.add(union_distribution);
        lxList.add(distribution_project);
        lxAdapter = new ObjectListAdapter(LzMyBaobeiActivity.this, lxList);
        lxListView.setAdapter(lxAdapter);
        //更多
        View moreView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhousebb_more_layout, null);
        mStartDateView = (TextView) moreView.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) moreView.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) moreView.findViewById(R.id.txt_date_type);
        txt_date_type.setVisibility(View.VISIBLE);
        TextView tv_reset_more = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView tv_confirm_more = (TextView) moreView.findViewById(R.id.txt_confirm);
        BaseObject baobriqi = new BaseObject(1, "报备日期", "report_time");
        BaseObject shenherqi = new BaseObject(1, "审核日期", "approved_at");
        // Cleared first so the date-type options are not added twice if this runs again.
        mDateType.clear();
        mDateType.add(baobriqi);
        mDateType.add(shenherqi);
        txt_date_type.setText("报备日期");
        // Default that matches the label set just above, so the first request already filters
        // dates by report time.
        searchParam.time_type = "report_time";
        // Reset clears the date type and both dates in searchParam and on screen, but does not
        // reload; the cleared values are sent on the next refresh.
        tv_reset_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_date_type.setText(null);
                searchParam.time_type = null;
                searchParam.start_at = null;
                searchParam.end_at = null;
                mEndDateView.setText(null);
                mStartDateView.setText(null);
            }
        });
        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("日期", mDateType, txt_date_type);
            }
        });
        // Confirm applies whatever the 'more' panel holds by closing the menu and reloading from
        // page 1.
        tv_confirm_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bbkhMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        //排序
        View pxView = LayoutInflater.from(LzMyBaobeiActivity.this).inflate(
                R.layout.newhousebb_layout, null);
        pxListView = (ListView) pxView.findViewById(R.id.newList);
        BaseObject not_limit3 = new BaseObject(1, "不限", null);
        BaseObject asc = new BaseObject(1, "时间正序", "asc");
        BaseObject desc = new BaseObject(1, "时间倒序", "desc");
        List<BaseObject> pxList = new ArrayList<>();
        pxList.add(not_limit3);
        pxList.add(asc);
        pxList.add(desc);
        pxAdapter = new ObjectListAdapter(LzMyBaobeiActivity.this, pxList);
        pxListView.setAdapter(pxAdapter);
        List<View> popupViews = new ArrayList<View>();
        popupViews.add(ztView);
        popupViews.add(jdView);
        popupViews.add(lxView);
        popupViews.add(moreView);
        popupViews.add(pxView);
        // Arrays.asList gives a fixed-size view of the header array; the panel list must have the
        // same length and order.
        bbkhMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, mDataContentView);
    }

    /**
     * Does nothing until mSelectorDialog exists, which happens in init. The target view is handed
     * over with the options; the select listener in registerEvents reads the clicked view's id to
     * decide which search field to update.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View target) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, target);
    }

    /**
     * Sends searchParam with the current page. The callback stops the refresh spinner on both
     * success and failure, so the pull-to-refresh state never stays stuck.
     */
    private void getBbClient() {
        // The parameter holds the page as a string, so the int is converted by string
        // concatenation.
        searchParam.page = "" + page;
        newHouseRequest.getNewHouseBbclient1(searchParam, LzBbClientListEntity.class, new OkHttpCallback<LzBbClientListEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Rolls back the page that failed, so the next scroll to the bottom asks for the
                // same page again. For example, a failed page 3 sets page back to 2, and the next
                // scroll raises it to 3 once more. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                AlertToast(R.string.network_error);
            }

            @Override
            public void onResponse(HttpResponse<LzBbClientListEntity> entityHttpResponse) throws IOException {
                swipeRefreshLayout.refreshFinish();
                if (entityHttpResponse.response.code() == 200) {
                    lzBbClientListEntity = entityHttpResponse.result;
                    // The first page replaces the list instead of adding to it and resets the list
                    // view's state, so a refresh never duplicates rows.
                    if (page == 1) {
                        listview.setState(0);
                        mCurList.clear();
                    }
                    if (null != entityHttpResponse.result.data) {
                        mCurList.addAll(entityHttpResponse.result.data);
                    }
                    // With no rows the list is hidden and the empty image becomes the refresh
                    // target, so pulling down on the empty image still reloads.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);

                        // The adapter is created once and bound to mCurList; later pages only pass
                        // it the updated list.
                        if (null == mCurAdapter) {
                            mCurAdapter = new BbListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // The footer is marked finished when the page just loaded added no rows,
                        // even if earlier pages filled the list.
                        if (null == entityHttpResponse.result.data || entityHttpResponse.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }

                } else {
                    listview.removefooterView();
                    // Non-200 responses show the server's message from result.
                    AlertToast(entityHttpResponse.result.message);
                }
            }
        });
    }

    /**
     * Any refresh, whether pulled by the user or triggered by a filter or a returning screen,
     * restarts at page 1, which makes the response handler clear mCurList.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getBbClient();
    }

    /**
     * Opens a day-precision picker limited to 70 years before and 10 years after now, starting at
     * the current time. The picked moment is formatted as yyyy-MM-dd with the China locale and
     * written to start_at or end_at, chosen by the view's id. Any other id leaves text empty and
     * only blanks the view.
     */
    private void showTimePicker(final View dateView) {
        Calendar mBeginTime = Calendar.getInstance();
        mBeginTime.add(Calendar.YEAR, -70);
        Calendar mEndTime = Calendar.getInstance();
        mEndTime.add(Calendar.YEAR, 10);

        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (dateView.getId()) {
                            case R.id.txt_date_start:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                searchParam.start_at = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                searchParam.end_at = text;
                                break;
                        }
                        ((TextView) dateView).setText(text);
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
                .setMinMillseconds(mBeginTime.getTimeInMillis())
                .setMaxMillseconds(mEndTime.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Binds one report per row; the view holder is stored in the row's tag, so recycled rows skip
     * inflation and injection.
     */
    class BbListAdapter extends BaseListAdapter<LzBbClientListEntity.Data> {

        public BbListAdapter(Context mContext, List<LzBbClientListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A new row is inflated and injected once; a recycled row reuses the holder stored in
            // its tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbkh, null);
                viewHolder= new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Empty or null text fields are shown blank, except price type and house type, which
            // fall back to '暂无'.
            LzBbClientListEntity.Data data = mDatas.get(i);
            if (!TextUtils.isEmpty(mDatas.get(i).community_name)) {
                viewHolder.title.setText(mDatas.get(i).community_name);
            } else {
                viewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).status)) {
                viewHolder.current_status.setText(mDatas.get(i).status);
            } else {
                viewHolder.current_status.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).client_name)) {
                viewHolder.name.setText(mDatas.get(i).client_name);
            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).client_mobile)) {
                viewHolder.phone.setText(mDatas.get(i).client_mobile);
            } else {
                viewHolder.phone.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).price_type)) {
                viewHolder.gfys.setText(mDatas.get(i).price_type);
            } else {
                viewHolder.gfys.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).house_type)) {
                viewHolder.yxhx.setText(mDatas.get(i).house_type);
            } else {
                viewHolder.yxhx.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).create_agent_name)) {
                viewHolder.person.setText(mDatas.get(i).create_agent_name);
            } else {
                viewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).created_at)) {
                viewHolder.create_time.setText(mDatas.get(i).created_at);
            } else {
                viewHolder.create_time.setText("");
            }

            return view;
        }

        /**
         * Keeps only the first 10 characters of a longer string, for example the yyyy-MM-dd part
         * of a yyyy-MM-dd HH:mm:ss timestamp. Empty, null or shorter input is returned unchanged.
         */
        private String initDate(String string) {
            if (!TextUtils.isEmpty(string) && string.length() > 10) {
                string = string.substring(0, 10);
            }
            return string;
        }

        /**
         * Left empty because report rows have no selected state to redraw.
         */
        @Override
        public void updateUI(int position) {

        }

        /**
         * Fields are filled by xUtils injection from the item_newhouse_bbkh layout.
         */
        class ViewHolder{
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
        /**
         * Holds the holder of whichever row getView is binding right now; it is overwritten on
         * every call.
         */
        BbListAdapter.ViewHolder viewHolder;
    }
}
