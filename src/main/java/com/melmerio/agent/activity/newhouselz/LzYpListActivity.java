/*
 * Shows a paged, filterable list of new-house records in one of three modes chosen by the "index"
 * intent extra: "1", any other non-empty value, or empty. Each mode loads its pages through a
 * different NewHouseRequest call but shares the same result handling. The status and date
 * drop-down panels, the picked building and the date pickers all write into one RgParam,
 * mSearchParam, which every page request sends. Page 1 is loaded by onRefresh and later pages by
 * scrollBottomState. Both keep curPager in step with the pages held in mCurList, which the list
 * adapter shows. Returning from the detail, building-picker or add screens with result code 1
 * triggers a reload.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.daikanguanli.DkLoupanActivity;
import com.melmerio.agent.activity.newhouse.entity.RgParam;
import com.melmerio.agent.activity.newhouse.qudao.QudaoAddActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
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
 * The activity is its own listener for pull-to-refresh, scroll-to-bottom paging, the selector
 * dialog and the filter-menu tabs.
 */
public class LzYpListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener,DropDownMenuBargain.onTabClickListener {

    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    private ClearEditText lxbj;
    @ViewInject(R.id.empty)
    private ImageView empty;

    /**
     * Tab titles for the filter menu; their order must match the order of the popup views built in
     * initFilter (status panel first, date panel second).
     */
    private String[] mFilterHeader = {"审核状态","审核时间"};

    /**
     * Choices in the status panel: the unrestricted entry (null alias) followed by aliases "0",
     * "1" and "-1".
     */
    private List<BaseObject> mPsStatus = new ArrayList<>();
    private ObjectListAdapter mPsStatusAdapter;
    private ListView mPsStatusListView;
    /**
     * Last page requested, 1-based; reset to 1 on refresh, raised by scrollBottomState and rolled
     * back when that page fails.
     */
    private int curPager = 1;
    /**
     * Date-type choices offered by the selector dialog; each alias becomes mSearchParam.time_type.
     */
    private List<BaseObject> mDateType = new ArrayList<>();

    /**
     * Rows from every page loaded so far; cleared only when page 1 comes back, and handed to
     * RgAdapter as its data.
     */
    private List<NewHouseRgListEntity.Data> mCurList = new ArrayList<>();
    private RgAdapter mCurAdapter;
    /**
     * Shared query state; the filter panels, date pickers and building picker change it, and each
     * page request reads it.
     */
    private RgParam mSearchParam;
    /**
     * Last successful response, which scrollBottomState reads to decide whether another page
     * exists.
     */
    private NewHouseRgListEntity newHouseRgListEntity;
    /**
     * Stays true until the first window focus, so the automatic first load happens only once.
     */
    private boolean mRefreshed = true;
    private TextView mOrgView;
    private TextView mAgentView;
    private List<String> orgIdForAgent = new ArrayList<>();
    private boolean isadd = false;
    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainTypeAdd = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private ValuePairSelectorDialog mSelectorDialog;
    private TextView txt_date_type;
    private TextView txt_date_start;
    private TextView txt_date_end;
    private String starTime;
    private String endTime;
    private String first,last;
    private TextView txt_time_end;
    /**
     * Mode extra from the launching intent; it chooses the title, the labels and which list
     * request is used.
     */
    private String index;
    /**
     * Name of the building picked in DkLoupanActivity, sent back to that screen so it can prefill.
     */
    private String sname;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    private NewHouseRequest newHouseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        searchqd.setHint("请输入楼盘");
        mSearchParam = new RgParam();
        newHouseRequest=new NewHouseRequest(mContext);
        // An absent or empty extra selects the third mode, with the "结盘" titles and getJpList.
        index = getIntent().getStringExtra("index");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        if(!TextUtils.isEmpty(index)){
            if("1".equals(index)){
                title.setText("结佣管理");
            }else if("2".equals(index)){
                title.setText("退单管理");
            }
        }else{
            title.setText("结盘管理");
        }

        right.setVisibility(View.GONE);
        // initFilter writes into mSearchParam and reads index, so both must be set before this
        // call.
        initFilter();


        // listview and swipeRefreshLayout are only touched after initFilter, whose inject call
        // binds views from the drop-down content layout.
        listview.initBottomView();
        swipeRefreshLayout.setRefreshView(listview);
    }


    private void initFilter() {
        // Content shown under the filter tabs; injecting it into this activity binds the annotated
        // fields found in that layout.
        View view = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        x.view().inject(this, view);

        View psStatusView = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = (ListView) psStatusView.findViewById(R.id.contractstatusList);

        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // updateUI marks the tapped row, so getSelectedObject returns the entry just
                // tapped.
                mPsStatusAdapter.updateUI(position);

                if (mPsStatusAdapter.getSelectedObject() != null) {

                    // Picking the unrestricted entry clears the status filter and restores the
                    // default tab title; any other entry sends its alias and shows its name on the
                    // tab.
                    if (!mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.status = null;
                        mFilterMenu.setTabText("审核状态");
                    }
                } else {
                    mSearchParam.status = null;
                }
                mFilterMenu.closeMenu();
                // Closing the menu and refreshing restarts paging from page 1 with the new status.
                swipeRefreshLayout.refresh();
            }
        });

        mPsStatus.clear();

        BaseObject ybj = new BaseObject();
        ybj.name = "不限";
        ybj.alias = null;
        mPsStatus.add(ybj);

        BaseObject qbj = new BaseObject();
        qbj.name = "待审核";
        qbj.alias = "0";
        mPsStatus.add(qbj);

        BaseObject yjw = new BaseObject();
        yjw.name = "已审核";
        yjw.alias = "1";
        mPsStatus.add(yjw);

        BaseObject yxjs = new BaseObject();
        yxjs.name = "已无效";
        yxjs.alias = "-1";
        mPsStatus.add(yxjs);
        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Preselects the unrestricted entry so the panel agrees with the null status sent on the
        // first load.
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status = null;


        View view2 = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);

        txt_date_start = (TextView) view2.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) view2.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) view2.findViewById(R.id.txt_date_type);
        TextView sure = (TextView) view2.findViewById(R.id.txt_confirm);
        TextView reset = (TextView) view2.findViewById(R.id.txt_reset);

        mDateType.clear();

        BaseObject yhtime;
        if(!TextUtils.isEmpty(index)){
            // Both modes send "report_time" for the first date type; only the label shown differs.
            yhtime = new BaseObject(1, "结佣日期", "report_time");
        }else{
            yhtime = new BaseObject(1, "结盘日期", "report_time");
        }
        BaseObject bkhtime = new BaseObject(1, "审核日期", "approved_at");
        // setData fills txt_date_start and txt_date_end, so it must run after they are looked up
        // above.
        setData();
        mDateType.add(yhtime);
        mDateType.add(bkhtime);
        if(!TextUtils.isEmpty(index)){
            txt_date_type.setText("结佣日期");
        }else{
            txt_date_type.setText("结盘日期");
        }
        // Default date type, matching the label set just above.
        mSearchParam.time_type = "report_time";
        // Reset clears both dates, which lets the pickers accept any date again, but it does not
        // reload; the confirm button does that.
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(index)){
                    txt_date_type.setText("结佣日期");
                }else{
                    txt_date_type.setText("结盘日期");
                }
                mSearchParam.time_type = "report_time";
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);


            }
        });
        txt_date_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);


            }
        });
        txt_date_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_start);

            }
        });

        txt_date_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        List<View> popupViews = new ArrayList<>();
        popupViews.add(psStatusView);
        popupViews.add(view2);
        // The two popup views line up with mFilterHeader by index, and view becomes the content
        // below the tabs.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, view);
        mFilterMenu.setOnTabListener(this);
    }

    /**
     * Sets the default range to the first and last day of the current month, on screen and in
     * mSearchParam. For a 30-day month, DAY_OF_MONTH is set to 1 and then to getActualMaximum,
     * which is 30.
     */
    private void setData(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal =Calendar.getInstance();//获取当前日期
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天
        first = format.format(cal.getTime());
        txt_date_start.setText(first);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为本月最后一天
        last = format.format(cal.getTime());
        txt_date_end.setText(last);
        mSearchParam.start_at = first;
        mSearchParam.end_at = last;
    }
    /**
     * Opens a year-month-day picker limited to 70 years back and 10 years ahead of now, and writes
     * the picked day into whichever date field v is.
     */
    private void showTimePicker( final View v) {
        Calendar calendar_min = Calendar.getInstance();
        calendar_min.add(Calendar.YEAR,-70);
        Calendar calendar_max = Calendar.getInstance();
        calendar_max.add(Calendar.YEAR,10);


        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId())
                        {
                            case R.id.txt_date_start:
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                Date d1 = new Date(millseconds);
                                String st = sdf.format(d1);
                                // A start date is accepted only if it is not after the current end
                                // date (equal days pass isDate2Bigger). Otherwise a toast is shown
                                // and both the field and mSearchParam keep their old value.
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (isDate2Bigger(st, txt_date_end.getText().toString())) {
                                        starTime = st;
                                        ((TextView)v).setText( starTime);
                                        mSearchParam.start_at=starTime;
                                    } else {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }else{
                                    starTime = st;

                                    ((TextView)v).setText( starTime);
                                    mSearchParam.start_at=starTime;
                                }
                                break;
                            case R.id.txt_date_end:
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                Date d2 = new Date(millseconds);
                                String st2 = sdf2.format(d2);
                                // Mirror check for the end date: it must not be before the current
                                // start date, unless the start field is empty.
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    if (isDate2Bigger(txt_date_start.getText().toString(), st2)) {
                                        endTime = st2;
                                        ((TextView)v).setText( endTime);
                                        mSearchParam.end_at=endTime;
                                    } else {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }else{
                                    endTime = st2;

                                    ((TextView)v).setText( endTime);
                                    mSearchParam.end_at=endTime;
                                }

                                break;
                        }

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
                .setMinMillseconds(calendar_min.getTimeInMillis())
                .setMaxMillseconds(calendar_max.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())  //默认打开dialog时的时间
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Pull-to-refresh entry point: it always asks for page 1 in the mode chosen by index.
     */
    @Override
    public void onRefresh() {
        // 数据刷新
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            // With no network, the no-network image becomes the refresh target and the spinner is
            // stopped, so no request is sent.
            swipeRefreshLayout.setRefreshView(nowifi);

            swipeRefreshLayout.refreshFinish();
            return;
        }
        curPager = 1;
        if(!TextUtils.isEmpty(index)){
            if("1".equals(index)){
                getJyList(curPager);
            }else{
                getTdList(curPager);
            }
        }else{
            getJpList(curPager);
        }
    }

    /**
     * Loads one page for index "1"; the response handling is the same in getJpList and getTdList.
     */
    private void getJyList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getJyList(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if(response.response.code()==200){
                    // 刷新
                    if (pager == 1) {
                        // Only a fresh page 1 drops the rows already held; later pages append.
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // 获取数据
                    newHouseRgListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    //展示数据
                    // 如果无数据
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        // 有数据
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter is created once and then gets the same list again through
                        // setDataSource.
                        if (mCurAdapter == null) {
                            mCurAdapter = new RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // A page with no rows marks the footer as finished; scrollBottomState
                        // makes the same check on newHouseRgListEntity.
                        if(response.result.data == null || response.result.data.size()==0){//加载更多
                            listview.setFinishFooter();
                        }else{
                            listview.setResetFooter();
                        }
                    }
                }else{
                    // Undoes the curPager increment from scrollBottomState, so the next scroll
                    // asks for the same page again. For example, if page 3 fails, curPager drops
                    // back to 2 and the next scroll requests 3. The equality test skips the
                    // rollback when a newer request has already changed curPager.
                    if (pager > 1 && curPager == pager) curPager--;
                    listview.removefooterView(); // 移除底部加载
                    // 消息提示
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (pager > 1 && curPager == pager) curPager--;
                listview.removefooterView(); // 移除底部加载
                // 消息提示
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });

    }
    /**
     * Page loader used when index is empty.
     */
    private void getJpList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getJpList(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if(response.response.code()==200){
                    // 刷新
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // 获取数据
                    newHouseRgListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    //展示数据
                    // 如果无数据
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        // 有数据
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        if (mCurAdapter == null) {
                            mCurAdapter = new RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        if(response.result.data == null || response.result.data.size()==0){//加载更多
                            listview.setFinishFooter();
                        }else{
                            listview.setResetFooter();
                        }
                    }
                }else{
                    if (pager > 1 && curPager == pager) curPager--;
                    listview.removefooterView(); // 移除底部加载
                    // 消息提示
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (pager > 1 && curPager == pager) curPager--;
                listview.removefooterView(); // 移除底部加载
                // 消息提示
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });

    }

    /**
     * Page loader used when index is non-empty and not "1".
     */
    private void getTdList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getTdList(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if(response.response.code()==200){
                    // 刷新
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // 获取数据
                    newHouseRgListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    //展示数据
                    // 如果无数据
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        // 有数据
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        if (mCurAdapter == null) {
                            mCurAdapter = new RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        if(response.result.data == null || response.result.data.size()==0){//加载更多
                            listview.setFinishFooter();
                        }else{
                            listview.setResetFooter();
                        }
                    }
                }else{
                    if (pager > 1 && curPager == pager) curPager--;
                    listview.removefooterView(); // 移除底部加载
                    // 消息提示
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (pager > 1 && curPager == pager) curPager--;
                listview.removefooterView(); // 移除底部加载
                // 消息提示
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position must be stored first, because getPositionItem is read right after
                // to get the id for the detail screen.
                mCurAdapter.updateUI(position);
                Intent i = new Intent(mContext, LzYpDetailActivity.class);
                i.putExtra("id", mCurAdapter.getPositionItem().id);
                i.putExtra("index",index);
                // Request 12; onActivityResult reloads when the detail screen returns result code
                // 1.
                startActivityForResult(i,12);
            }
        });
        searchqd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ifa=new Intent(mContext,DkLoupanActivity.class);
                if(!TextUtils.isEmpty(sname)){
                    ifa.putExtra("name",sname);
                }
                // Request 77; onActivityResult takes the picked building's id and name from it.
                startActivityForResult(ifa,77);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request 16; a result code of 1 reloads the list.
                Intent i = new Intent(mContext, QudaoAddActivity.class);
                i.putExtra("index","1");
                startActivityForResult(i, 16);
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
            default:
                break;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus schedules one refresh 50 ms later on the refresh layout and clears
        // mRefreshed, so later focus changes do not reload.
        if (hasFocus && mRefreshed) {  //第一次进入初始化刷新
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    }else{
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);
                        swipeRefreshLayout.refreshFinish();
                    }
                }
            }, 50);
            mRefreshed = false;
        }
    }
    /**
     * Does nothing if the dialog was never created; otherwise it shows objects with view as the
     * target that onSelect later gets back as parent.
     */
    private void showSelectorDialog(String desc, List<? extends BaseObject> objects, View view){
        if(mSelectorDialog==null){
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(desc);
        mSelectorDialog.setOptionData(objects,view);
    }

    @Override
    public void onTabListener() {

    }


    /**
     * Multi-choice list adapter that tracks picks by name in mSelectedOptions. An item whose name
     * is contained in "不限" excludes all others.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<>(); // 保存选中的多个值
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        // 获取已经选中的所有Name
        private List<String> getSelectedName() {
            List<String> values = new ArrayList<>();
            for (BaseObject item : mSelectedOptions) {
                values.add(item.name);
            }
            return values;
        }

        private List<BaseObject> getmSelectedOptions() {
            return this.mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            this.notifyDataSetChanged();
        }

        /**
         * A position past the end is ignored, and -1 clears all picks. An unrestricted item
         * replaces every pick. Any other item first drops an unrestricted pick, then toggles: it
         * is added if its name is absent and removed if present.
         */
        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject selected = mDatas.get(position); // 当前点击选择的那个item
                if ("不限".contains(selected.name)) {
                    LogUtil.e("---","===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(selected);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(selected.name)) {
                        mSelectedOptions.add(selected);
                    } else {
                        // remove finds the object through BaseObject equality, while the check
                        // above matched by name.
                        mSelectedOptions.remove(selected);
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
            ViewHolder view;
            if (convertView != null) {
                view = (ViewHolder) convertView.getTag();
            } else {
                view = new ViewHolder();
                convertView = LayoutInflater.from(LzYpListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                view.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                view.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(view);
            }

            BaseObject item = mDatas.get(position);

            // Rows are marked by name, so two items with the same name show the same state.
            if (getSelectedName().contains(item.name)) {
                view.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                view.tv_check.setVisibility(View.VISIBLE);
            } else {
                view.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                view.tv_check.setVisibility(View.INVISIBLE);
            }

            view.tv_name.setText(item.name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Single-choice list adapter; mPosition is the only marked row, and -1 means none.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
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
            // New data clears the choice, so getSelectedObject returns null until updateUI is
            // called again.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder view;
            if (convertView != null) {
                view = (ViewHolder) convertView.getTag();
            } else {
                view = new ViewHolder();
                convertView = LayoutInflater.from(LzYpListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                view.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                view.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(view);
            }

            view.tv_name.setText(mDatas.get(position).name);

            if (position == mPosition) {
                view.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                view.tv_check.setVisibility(View.VISIBLE);
            } else {
                view.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                view.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }


    /**
     * Returns true when the first yyyy-MM-dd date is on or before the second, so an equal day
     * counts as true. The inner test repeats the outer one, so the result equals ds1 <= ds2.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ds1 = dt1.getTime();
        long ds2 = dt2.getTime();
        if (ds1 <= ds2) {
            isBigger = dt1.getTime() <= dt2.getTime();
        }
        return isBigger;
    }
    /**
     * Same check as isDate2Bigger for "HH:mm" times: "09:30" against "10:00" gives true, and equal
     * times also give true.
     */
    public static boolean isTime2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ds1 = dt1.getTime();
        long ds2 = dt2.getTime();
        if (ds1 <= ds2) {
            isBigger = dt1.getTime() <= dt2.getTime();
        }
        return isBigger;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the startActivityForResult calls; 77, 16 and 12 are started in
        // registerEvents.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        // Request 1 records the returned org id and shows its name, clearing the agent text;
        // request 2 shows both the org and agent names.
        if (requestCode == 1) {
            if (data != null) {
                orgIdForAgent.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        }else if(requestCode == 77){
            // Only result code 1 with data applies the building filter; sname is kept so the next
            // search can prefill the picker.
            if(resultCode == 1 && data != null) {
                mSearchParam.community_id=data.getStringExtra("id");
                sname=data.getStringExtra("name");
                searchqd.setText(sname);
                swipeRefreshLayout.refresh();
            }
        }else if(requestCode == 16){
            if(resultCode == 1){
                swipeRefreshLayout.refresh();
            }
        }else if (requestCode == 12) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    /**
     * Shows the first picked name on the text view that opened the dialog, unless that view is
     * R.id.right. For the date-type view, it also stores the pick's alias as the query's
     * time_type.
     */
    @Override
    public void onSelect(List<BaseObject> selected, View parent,int position) {
        if(parent.getId()!= R.id.right) {
            if (parent instanceof TextView) {
                ((TextView) parent).setText(selected.get(0).name);
            }
        }

        switch (parent.getId()) {
            case R.id.txt_date_type:
                mSearchParam.time_type = selected.get(0).alias;
                break;
        }
    }

    /**
     * Row adapter for the loaded records; the label pair for the person and time columns depends
     * on whether index is empty.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {

        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
                mHolder = new ViewHolder();
                x.view().inject(mHolder, convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            final NewHouseRgListEntity.Data data = mDatas.get(position);
            // Each text field falls back to an empty string, and price and house type fall back to
            // "暂无", so a recycled row never shows an older record's value.
            if(!TextUtils.isEmpty(mDatas.get(position).community_name)){
                mHolder.title.setText(mDatas.get(position).community_name);
            }else{
                mHolder.title.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).status_zh)){
                mHolder.current_status.setText(mDatas.get(position).status_zh);
            }else{
                mHolder.current_status.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).client_name)){
                mHolder.name.setText(mDatas.get(position).client_name);
            }else{
                mHolder.name.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).mobile)){
                mHolder.phone.setText(mDatas.get(position).mobile);
            }else{
                mHolder.phone.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).price_type)){
                mHolder.gfys.setText(mDatas.get(position).price_type);
            }else{
                mHolder.gfys.setText("暂无");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).house_type)){
                mHolder.yxhx.setText(mDatas.get(position).house_type);
            }else{
                mHolder.yxhx.setText("暂无");
            }
            if(!TextUtils.isEmpty(index)){
                mHolder.ren.setText("结佣人：");
                mHolder.time.setText("结佣时间：");
            }else{
                mHolder.ren.setText("结盘人：");
                mHolder.time.setText("结盘时间：");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).agent_name)){
                mHolder.person.setText(mDatas.get(position).agent_name);
            }else{
                mHolder.person.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).created_at)){
                mHolder.create_time.setText(mDatas.get(position).created_at);
            }else{
                mHolder.create_time.setText("");
            }




            return convertView;
        }

        /**
         * Keeps the first 10 characters of a longer value, so "yyyy-MM-dd HH:mm:ss" becomes
         * "yyyy-MM-dd". Null, empty and short values are returned as given.
         */
        private String initDate(String date) {

            return !TextUtils.isEmpty(date) && date.length() > 10 ? date.substring(0, 10) : date;
        }

        class ViewHolder {
            @ViewInject(R.id.title)
            private TextView title;
            @ViewInject(R.id.current_status)
            private TextView current_status;
            @ViewInject(R.id.name)
            private TextView name;
            @ViewInject(R.id.phone)
            private TextView phone;
            @ViewInject(R.id.gfys)
            private TextView gfys;
            @ViewInject(R.id.yxhx)
            private TextView yxhx;
            @ViewInject(R.id.person)
            private TextView person;
            @ViewInject(R.id.create_time)
            private TextView create_time;
            @ViewInject(R.id.ren)
            private TextView ren;
            @ViewInject(R.id.time)
            private TextView time;
        }
    }
    /**
     * Scroll-to-bottom paging: it loads curPager + 1 in the current mode when the last page had
     * rows, and otherwise just marks the footer finished.
     */
    @Override
    public void scrollBottomState() {
        // With no network it switches to the no-network image and leaves curPager unchanged.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }

        if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
            listview.setFinishFooter();
        }else{
            // curPager is raised before the request; the loader's failure path lowers it again so
            // that page can be retried.
            curPager++;
            listview.setResetFooter();
            if(!TextUtils.isEmpty(index)){
                if("1".equals(index)){
                    getJyList(curPager);
                }else{
                    getTdList(curPager);
                }
            }else{
                getJpList(curPager);
            }
        }
    }

}
