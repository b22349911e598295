/*
 * Shows a paged, filterable list of platform entrustments. A four-tab drop-down menu edits the
 * shared EntrustmentParams: transaction type, acceptance status, whether the listing was entered,
 * and a date range. Each change ends by calling swipeRefreshLayout.refresh(). onRefresh resets
 * mPage to 1 and calls getNetEntrustList, and reaching the list bottom raises mPage and fetches
 * the next page. The response callback either replaces or extends entrustList and toggles the
 * empty image. Tapping a row opens a detail screen, and a result code of 1 from it reloads the
 * list.
 */
package com.melmerio.agent.activity.ptwt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.NetEntrustAdapter1;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.EntrustmentParams;
import com.melmerio.agent.entity.GetNetEntrustListResult;
import com.melmerio.agent.http.EntrustRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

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

public class NetEntrustActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.listView)
    private MyPullUpListView2 listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Not read or written by this class; page progress is tracked only through mPage.
     */
    private int totalPage;
    private NetEntrustAdapter1 netEntrustAdapter;
    private EntrustRequest entrustRequest;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    /**
     * Most recent page returned by the server, kept so the scroll callback can tell whether the
     * last page was empty; stays null until the first successful response.
     */
    private GetNetEntrustListResult entrustListResult;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    /**
     * Tab titles, in the same order as the popup views added in initFilterMenu; a tab falls back
     * to its title here when "全部" is picked.
     */
    private String[] mFilterHeader = new String[]{"交易类型", "受理状态","录入房源" ,"更多"};
    ListView mTypeListView;
    ListView mStatusListView;
    ListView mfyListView;
    private ObjectListAdapter typeFilterAdapter, statusFilterAdapter,lrfyFilterAdapter;
    private List<BaseObject> typeList = new ArrayList<>();//类型
    private List<BaseObject> statusList = new ArrayList<>();
    private List<BaseObject> lrfyList = new ArrayList<>();
    private List<GetNetEntrustListResult.NetEntrust> entrustList = new ArrayList<>();

    TextView mStartDateTxt;//开始时间
    TextView mEndDateTxt;//结束时间
    TextView mResetTxt;
    TextView mConfirmTxt;
    TimePickerDialog mDateDialog;
    /**
     * Filter state sent with every list request; the filter listeners, the date picker and the
     * reset action all write into this one object.
     */
    private EntrustmentParams params = new EntrustmentParams();
    private int currentPage = 1;
    /**
     * Page number sent to the server: set to 1 by onRefresh, raised by the bottom-scroll callback,
     * and lowered again when that page fails to load.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netentrust);
    }

    @Override
    public void init() {
        // initFilterMenu must run before initOptions because it inflates the list views that
        // initOptions gives adapters to.
        super.init();
        setTitleText("平台委托");
        entrustRequest = new EntrustRequest(mContext);
        initFilterMenu();
        initOptions();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mStartDateTxt.setOnClickListener(this);
        mEndDateTxt.setOnClickListener(this);
        mResetTxt.setOnClickListener(this);
        mConfirmTxt.setOnClickListener(this);
        mTypeListView.setOnItemClickListener(this);
        mStatusListView.setOnItemClickListener(this);
        // Needs its own listener: its view is inflated from filter_status and carries the id
        // status_list, so the shared switch in onItemClick could not tell it from the status list.
        mfyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lrfyFilterAdapter.updateUI(position);
                mFilterMenu.setTabText(TextUtils.equals(lrfyFilterAdapter.getDataSource().get(position).name, "全部") ?
                        "录入房源" : lrfyFilterAdapter.getDataSource().get(position).name);
                // The alias is the filter value sent to the server; the "全部" row has a null alias,
                // which clears this filter.
                params.is_store_source = lrfyFilterAdapter.getDataSource().get(position).alias;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetNetEntrustListResult.NetEntrust model=netEntrustAdapter.getDataSource().get(position);
                // Request code 666 is matched in onActivityResult so the list reloads when the
                // detail screen reports a change.
                startActivityForResult(new Intent(mContext, PtwtDetailCpActivity.class).putExtra("id", model.id),666);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // An empty last page means the server has no more rows, so the footer shows
                // "finished" and mPage is not raised.
                if (entrustListResult.data.size() == 0) {
                    listView.setFinishFooter();
                    return;
                }
                mPage++;
                listView.setResetFooter();
                getNetEntrustList();
            }
        });
        // Starts the first load; through onRefresh this fetches page 1 with the current-month
        // dates set by setData.
        swipeRefreshLayout.refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches by the id of the clicked list view, so only the type and status lists reach
        // this method.
        switch (parent.getId()) {
            case R.id.type_list:
                typeFilterAdapter.updateUI(position);
                // Shows the chosen name on the open tab, or restores the tab title when "全部" is
                // chosen.
                mFilterMenu.setTabText(TextUtils.equals(typeFilterAdapter.getDataSource().get(position).name, "全部") ? "交易类型" : typeFilterAdapter.getDataSource().get(position).name);
                params.type = typeFilterAdapter.getDataSource().get(position).alias;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
            case R.id.status_list:
                statusFilterAdapter.updateUI(position);
                mFilterMenu.setTabText(TextUtils.equals(statusFilterAdapter.getDataSource().get(position).name, "全部") ? "受理状态" : statusFilterAdapter.getDataSource().get(position).name);
                params.status = statusFilterAdapter.getDataSource().get(position).alias;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
        }

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Both date fields share one picker; the clicked view is passed so the callback knows
            // which bound to set.
            case R.id.txt_date_start:
            case R.id.txt_date_end:
                showTimePicker(view);
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            // Applies the date range already written into params by closing the menu and
            // reloading.
            case R.id.txt_confirm:
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
                break;
        }
    }

    /**
     * Clears both date bounds and their text, so the next search has no date filter until new
     * dates are picked or confirmed.
     */
    private void resetSearch() {
        params.start_at = null;
        params.end_at = null;
        mStartDateTxt.setText(null);
        mEndDateTxt.setText(null);
        initTimeParams();
        AlertToast("重置成功");
    }

    public void initFilterMenu() {

        // init popupViews
        View lv_dep = getLayoutInflater().inflate(R.layout.net_entrust_content_layout, null);
        // Binds the @ViewInject fields (listView, empty, swipeRefreshLayout) to the content
        // layout, which is then handed to the drop-down menu as its content view.
        x.view().inject(this, lv_dep);
        View type = getLayoutInflater().inflate(R.layout.filter_type, null);

        mTypeListView = (ListView) type.findViewById(R.id.type_list);
        View statuslv = getLayoutInflater().inflate(R.layout.filter_status, null);
        mStatusListView = (ListView) statuslv.findViewById(R.id.status_list);

        View lrfylv = getLayoutInflater().inflate(R.layout.filter_status, null);
        mfyListView = (ListView) lrfylv.findViewById(R.id.status_list);
        View more = getLayoutInflater().inflate(R.layout.filter_more, null);
        mStartDateTxt = (TextView) more.findViewById(R.id.txt_date_start);
        mEndDateTxt = (TextView) more.findViewById(R.id.txt_date_end);
        // Runs only after both date TextViews are found, because setData writes the default range
        // into them.
        setData();
        mResetTxt = (TextView) more.findViewById(R.id.txt_reset);
        mConfirmTxt = (TextView) more.findViewById(R.id.txt_confirm);
        // init dropdownview
        List<View> popupViews = new ArrayList<>();
        popupViews.add(type);
        popupViews.add(statuslv);
        popupViews.add(lrfylv);
        popupViews.add(more);
        // The DropDownMenu pairs each header with the popup at the same index: type, status,
        // entered-listing, more.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, lv_dep);
    }

    private void initTimeParams() {
        params.start_at = null;
        params.end_at = null;
        mStartDateTxt.setText(params.start_at);
        mEndDateTxt.setText(params.end_at);
    }

    /**
     * Sets the default date range to the whole current month; in a 30-day month the fields read
     * yyyy-MM-01 and yyyy-MM-30.
     */
    private void setData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前月第一天
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        String first = df.format(c.getTime());
        // 获取本月最后一天
        Calendar ca = Calendar.getInstance();
        // getActualMaximum gives the true length of this month, so a short month such as February
        // ends on day 28 or 29.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = df.format(ca.getTime());
        params.start_at = first;
        params.end_at = last;
        mStartDateTxt.setText(params.start_at);
        mEndDateTxt.setText(params.end_at);
    }

    /**
     * Each option is (id, display name, alias); the alias is what a click copies into params, and
     * the first "全部" row carries null to mean no filter.
     */
    private void initOptions() {
        typeList.add(new BaseObject(0, "全部", null));
        typeList.add(new BaseObject(3, "出租", "lease"));
        typeList.add(new BaseObject(4, "出售", "sale"));

        statusList.add(new BaseObject(0, "全部", null));
        statusList.add(new BaseObject(2, "已受理", "delegated"));
        statusList.add(new BaseObject(3, "待受理", "ready"));

        lrfyList.add(new BaseObject(0, "全部", null));
        // The entered-listing filter sends the display text itself as its value.
        lrfyList.add(new BaseObject(2, "是", "是"));
        lrfyList.add(new BaseObject(3, "否", "否"));

        typeFilterAdapter = new ObjectListAdapter(mContext, typeList);
        mTypeListView.setAdapter(typeFilterAdapter);

        statusFilterAdapter = new ObjectListAdapter(mContext, statusList);
        mStatusListView.setAdapter(statusFilterAdapter);
        lrfyFilterAdapter=new ObjectListAdapter(mContext, lrfyList);
        mfyListView.setAdapter(lrfyFilterAdapter);
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker(View view) {
        // The picker covers ten years before to ten years after now; calendar is reassigned to a
        // fresh instance so min and max stay separate objects.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        Calendar min = calendar;
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        Calendar max = calendar;
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String showText = "";
                        // Formats the picked time as yyyy-MM-dd and stores it in the bound that
                        // matches the clicked field; only params changes here, and the list
                        // reloads when the confirm button is tapped.
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                showText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                params.start_at = showText;
                                break;
                            case R.id.txt_date_end:
                                showText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                params.end_at = showText;
                                break;
                        }
                        ((TextView) view).setText(showText);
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
                .setMinMillseconds(min.getTimeInMillis())
                .setMaxMillseconds(max.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRefresh() {
        // A pull or a programmatic refresh always restarts from page 1, which makes the response
        // handler replace the list rather than append.
        mPage = 1;
        getNetEntrustList();

    }

    private void getNetEntrustList() {
        entrustRequest.getNetEntrustList(mPage, params, new OkHttpCallback<GetNetEntrustListResult>() {
            @Override
            public void onResponse(HttpResponse<GetNetEntrustListResult> response) throws IOException {
                // Stops the refresh spinner first so it ends whatever the response code.
                swipeRefreshLayout.refreshFinish();

                if (response.response.code() == 200) {
                    entrustListResult = response.result;
                    if (mPage == 1) {
                        listView.setState(0);
                        // Page 1 takes the server's list object itself, and later pages are
                        // appended into that same list.
                        entrustList = response.result.data;
                    } else {
                        entrustList.addAll(response.result.data);
                    }
                    // Checks the combined list, so the empty image appears only when no rows at
                    // all are loaded; the refresh gesture then moves to whichever view is visible.
                    if (entrustList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }

                    // The adapter is created on the first successful load, and later loads only
                    // swap its data.
                    if (netEntrustAdapter == null) {
                        netEntrustAdapter = new NetEntrustAdapter1(mContext, entrustList);
                        listView.setAdapter(netEntrustAdapter);
                    } else {
                        netEntrustAdapter.setDataSource(entrustList);
                    }
                    if (entrustListResult.data.size() == 0) {
                        listView.setFinishFooter();
                        return;
                    }
                    listView.setResetFooter();
                } else {
                    // Rolls the page back so the next bottom scroll asks for the same page again;
                    // for example, if page 3 fails, mPage returns to 2 and the next scroll
                    // requests 3.
                    if (mPage > 1) {
                        mPage--;
                    }
                    listView.removefooterView();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (mPage > 1) {
                    mPage--;
                }
                listView.removefooterView();
                // Shows the exception's own text only when it is exactly the network-unavailable
                // message, and otherwise shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Reloads only when the detail screen started with request code 666 returns result code 1.
        if(requestCode==666&&resultCode==1){
                swipeRefreshLayout.refresh();
        }
    }
}
