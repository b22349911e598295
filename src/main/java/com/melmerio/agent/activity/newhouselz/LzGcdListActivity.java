/*
 * Shows a paged, pull-to-refresh list of new-house records, filtered by review status, a date
 * range with a chosen date type, and a community picked on another screen. The "index" intent
 * extra sets the mode: "1" for subscription, any other non-empty value for pledge, and empty for
 * viewing. The mode drives the title, the date labels, the row labels and which loader runs. The
 * filter panels and the community picker write into one shared RgParam, so nothing is sent until a
 * refresh. Each refresh resets curPager to 1 and calls getRgList or getRcList; both fill the
 * shared mCurList behind one RgAdapter, and scrollBottomState requests the following pages. The
 * first window focus starts a single automatic refresh, and results from the detail, picker and
 * add screens start later ones.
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

public class LzGcdListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack,
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;

    @ViewInject(R.id.nowifi)
    private ImageView nowifi;

    private ClearEditText lxbj;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    /**
     * Tab titles mean "review status" and "review time". Their order must match the views passed
     * to setDropDownMenu: status list first, date panel second.
     */
    private String[] mFilterHeader = new String[]{"审核状态", "审核时间"};
    private ListView mPsStatusListView;
    private ObjectListAdapter mPsStatusAdapter;
    /**
     * Options of the status panel. Each alias is the value sent as status, and the "any" entry has
     * a null alias so no status filter is sent.
     */
    private List<BaseObject> mPsStatus = new ArrayList<BaseObject>();
    private NewHouseRgListEntity newHouseRgListEntity;
    /**
     * Shared query object sent with every list request. The filter panels, date pickers and
     * community picker change it in place, and the next refresh sends whatever it holds.
     */
    private RgParam mSearchParam;
    private CommonRequest commonRequest;
    /**
     * One-based page number. A refresh resets it to 1 and reaching the bottom adds one. A failed
     * later page takes one back off, so the next scroll asks for the same page again.
     */
    private int curPager = 1;
    private UserInfo userInfo;
    private String location;
    private TextView txt_date_type, txt_date_start, txt_date_end, txt_time_end;
    /**
     * Two date-type options. Their alias becomes time_type, either "report_time" or "approved_at".
     */
    private List<BaseObject> mDateType = new ArrayList<BaseObject>();
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Rows on screen. RgAdapter is built over this list, page 1 replaces its contents and later
     * pages are appended to it.
     */
    private List<NewHouseRgListEntity.Data> mCurList = new ArrayList<NewHouseRgListEntity.Data>();
    private RgAdapter mCurAdapter;
    private NewHouseRequest newHouseRequest;
    /**
     * Stays true until the first window focus has scheduled the automatic refresh, so the
     * auto-load runs once.
     */
    private boolean mRefreshed = true;
    private TrackRequest trackRequest;
    private TextView shenhe_submit;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    private TextView mAgentView;
    private TextView mOrgView;
    private ListView mBargainTypeListView;
    private SettingNetRequest settingNetRequest;
    /**
     * Community name last returned by the picker. It is sent back to the picker so the current
     * choice can be shown there.
     */
    private String sname;
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgId = new ArrayList<>();
    private boolean isadd = false;
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private String starTime;
    private String endTime;
    /**
     * First day of the current month as yyyy-MM-dd, written by setData as the default range start.
     */
    private String first;
    /**
     * Last day of the current month as yyyy-MM-dd, the default range end.
     */
    private String last;
    /**
     * Mode string from the intent: empty or null means viewing, "1" means subscription, anything
     * else means pledge.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // Read before anything else, because the title, the filter labels and the row labels below
        // all depend on it.
        index = intent.getStringExtra("index");
        searchqd.setHint("请输入楼盘");
        mSearchParam = new RgParam();
        newHouseRequest = new NewHouseRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        if (!TextUtils.isEmpty(index)){
            if("1".equals(index)){
                title.setText("新房认购");
            }else{
                title.setText("新房认筹");
            }
        }else{
            title.setText("新房带看");
        }
        // Hides the header's right button. A view set to GONE receives no clicks, so the
        // add-screen handler set in registerEvents cannot be triggered while it stays hidden.
        right.setVisibility(View.GONE);
        // Besides building the menu, initFilter writes the status, time_type and current-month
        // range defaults into mSearchParam. The first refresh therefore already filters on this
        // month by report_time.
        initFilter();
        listview.initBottomView();
        // The refresh layout reads its pull gesture from this view. Loaders swap it to the empty
        // or no-network image whenever those replace the list, so pulling still works.
        swipeRefreshLayout.setRefreshView(listview);
    }

    /**
     * Builds the two drop-down panels (the status list and the date panel) and seeds the defaults:
     * status "any" and the current month by report_time.
     */
    private void initFilter() {
        View topView = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        // Injects the @ViewInject fields whose ids live in the header layout; that header is later
        // handed to setDropDownMenu as the menu's content view.
        x.view().inject(this, topView);

        View psLayout = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = (ListView) psLayout.findViewById(R.id.contractstatusList);
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row first, because getSelectedObject reads back the position
                // stored by updateUI.
                mPsStatusAdapter.updateUI(position);
                if (mPsStatusAdapter.getSelectedObject() != null) {
                    // A name containing "不限" ("any") clears the filter and restores the default
                    // tab title. Any other option sends its alias, so tapping "已审核" sends status
                    // "1" and shows that name on the tab.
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
                // Refreshing runs onRefresh, which reloads from page 1 with the new status.
                swipeRefreshLayout.refresh();
            }
        });
        // Cleared first so the list always holds exactly the four options added below.
        mPsStatus.clear();
        BaseObject a1 = new BaseObject();
        a1.name = "不限";
        a1.alias = null;
        mPsStatus.add(a1);
        BaseObject b1 = new BaseObject();
        b1.name = "待审核";
        b1.alias = "0";
        mPsStatus.add(b1);
        BaseObject c1 = new BaseObject();
        c1.name = "已审核";
        c1.alias = "1";
        mPsStatus.add(c1);
        BaseObject d1 = new BaseObject();
        d1.name = "已无效";
        d1.alias = "-1";
        mPsStatus.add(d1);
        //状态过滤器
        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        // Preselects row 0, the "any" entry, matching the null status set just after.
        mPsStatusAdapter.updateUI(0);
        //审核状态默认不限
        mSearchParam.status = null;

        //时间
        View mDateFilter = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = (TextView) mDateFilter.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) mDateFilter.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) mDateFilter.findViewById(R.id.txt_date_type);
        TextView txt_confirm = (TextView) mDateFilter.findViewById(R.id.txt_confirm);
        TextView txt_reset = (TextView) mDateFilter.findViewById(R.id.txt_reset);
        // Must follow the findViewById calls above, because setData writes the default range into
        // txt_date_start and txt_date_end.
        setData();

        // The first option's label follows the mode, but all three variants filter on report_time.
        // The second option filters on approval date.
        mDateType.clear();
        BaseObject a2;
        if(!TextUtils.isEmpty(index)){
            if ("1".equals(index)) {
                a2 = new BaseObject(1, "认购日期", "report_time");
            }else{
                a2 = new BaseObject(1, "认筹日期", "report_time");
            }

        }else{
            a2 = new BaseObject(1, "带看日期", "report_time");
        }
        BaseObject b2 = new BaseObject(1, "审核日期", "approved_at");
        mDateType.add(a2);
        mDateType.add(b2);
        if(!TextUtils.isEmpty(index)){
            if ("1".equals(index)) {
                txt_date_type.setText("认购日期");
            }else{
                txt_date_type.setText("认筹日期");
            }

        }else{
            txt_date_type.setText("带看日期");
        }
        // Default time type, matching the first option and the label just set.
        mSearchParam.time_type = "report_time";

        // Restores the default date type and blanks both dates, so no range is sent. This does not
        // reload the list; the change takes effect on confirm or the next refresh.
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(index)){
                    if ("1".equals(index)) {
                        txt_date_type.setText("认购日期");
                    }else{
                        txt_date_type.setText("认筹日期");
                    }

                }else{
                    txt_date_type.setText("带看日期");
                }
                mSearchParam.time_type = "report_time";
                mSearchParam.start_at = null;
                mSearchParam.end_at = null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);

            }
        });
        // The chosen option comes back through onSelect, which updates this label and time_type.
        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);
            }
        });
        txt_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_start);
            }
        });
        txt_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(txt_date_end);
            }
        });

        // Only closes and reloads, because every date field already wrote its value into
        // mSearchParam when it was picked.
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        List<View> mViews = new ArrayList<View>();
        mViews.add(psLayout);
        mViews.add(mDateFilter);
        // Panels are matched to headers by list position.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mViews, topView);
        mFilterMenu.setOnTabListener(this);//监听tab 点击事件
    }

    /**
     * Computes the first and last day of the current month and applies them to both the labels and
     * the query. In a 30-day month this gives day 01 and day 30.
     */
    private void setData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the calendar on the current month.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        first = sdf.format(calendar.getTime());
        txt_date_start.setText(first);
        Calendar ca = Calendar.getInstance();
        // getActualMaximum returns the length of the current month (28 to 31), so the day lands on
        // the month's last day.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        last = sdf.format(ca.getTime());
        txt_date_end.setText(last);
        mSearchParam.start_at = first;
        mSearchParam.end_at = last;
    }

    /**
     * 日期
     */
    private void showTimePicker(final View v) {
        // The picker allows dates from 70 years before now to 10 years after, and opens on the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Branches on which field opened the picker. A pick that would put the end
                        // before the start is refused with a toast; equal days pass because
                        // isDate2Bigger returns true for them.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // The check only runs when the other end is filled; after a reset
                                // both ends are blank, so any first pick is accepted.
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (!isDate2Bigger(text, txt_date_end.getText().toString())) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT)
                                                .show();
                                        // Returning here leaves both the label and mSearchParam
                                        // unchanged.
                                        return;
                                    }
                                }
                                starTime = text;
                                ((TextView) v).setText(starTime);
                                // Written into the query at once, but the list reloads only when
                                // the panel is confirmed.
                                mSearchParam.start_at = starTime;
                                break;
                            case R.id.txt_date_end:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    if (!isDate2Bigger(txt_date_start.getText().toString(), text1)) {
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }
                                }
                                endTime = text1;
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
                .setMaxMillseconds(ca.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // Shown as a fragment dialog; the picked value arrives through the callback above.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Offline: shows the no-network image in place of the list, points the refresh layout at
        // it so the user can pull again, and stops the spinner.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Every refresh starts again from page 1, and the loaders clear mCurList when they see
        // page 1.
        curPager = 1;
        // Loads only when index is non-empty: "1" uses getRgList and anything else uses getRcList.
        // The viewing mode has no request here, so its spinner is stopped at once.
        if (!TextUtils.isEmpty(index)){
            if("1".equals(index)){
                getRgList(curPager);
            }else{
                getRcList(curPager);
            }
        }else{
            swipeRefreshLayout.refreshFinish();
        }
    }

    /**
     * Loads one page of the subscription list for mode "1" using the current mSearchParam. Page 1
     * replaces mCurList and later pages are appended; a non-200 reply or a failure rolls curPager
     * back.
     */
    private void getRgList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getWorkRgList1(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {

            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                // The spinner stops first, whatever the reply.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // A new first page empties the rows and resets the list's bottom state before
                    // new data is merged.
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    newHouseRgListEntity = response.result;
                    // When data is null nothing is added, so the list can stay empty and take the
                    // empty-image branch.
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }

                    // Nothing to show: the empty image replaces the list and becomes the pull
                    // target.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter is created on the first non-empty result and then only given
                        // the same list again.
                        if (mCurAdapter == null) {
                            mCurAdapter = new RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // The footer depends on this page alone. If page 3 returns no rows, the
                        // finished footer shows and scrollBottomState stops asking for more; any
                        // rows reset the footer so another page can load.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else
                            listview.setResetFooter();
                    }

                } else {
                    // Undoes the increment from scrollBottomState. If page 2 fails, curPager goes
                    // back to 1 and the next scroll asks for page 2 again.
                    if (pager > 1) curPager--;
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                if (pager > 1) curPager--;
                String err;
                // Only this exact offline message, "network unavailable, please check the
                // network", is shown as it is. Any other failure shows the generic "failed to get
                // data" text.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    err = e.getMessage();
                } else {
                    err = "获取数据失败";
                }
                AlertToast(err);
            }
        });
    }

    /**
     * Same flow as getRgList, but fetches the pledge list through getRcList. Onrefresh and
     * scrollBottomState use it when index is non-empty and not "1".
     */
    private void getRcList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getRcList(pager, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {

            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // Page 1 replaces the rows; later pages are appended below.
                    if (pager == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    newHouseRgListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }

                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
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
                        // An empty page marks the end of the list; a page with rows lets the next
                        // scroll load more.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else
                            listview.setResetFooter();
                    }

                } else {
                    // Rolls back the page number so the next scroll retries the page that failed.
                    if (pager > 1) curPager--;
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                if (pager > 1) curPager--;
                String err;
                // Only the exact offline message is passed through; other failures get the generic
                // text.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    err = e.getMessage();
                } else {
                    err = "获取数据失败";
                }
                AlertToast(err);
            }
        });
    }

    /**
     * Wires the listeners. It uses mSelectorDialog, swipeRefreshLayout and listview, which must
     * already exist when this runs.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row so getPositionItem returns it. The detail screen opens
                // with request code 12, and a result of 1 from it reloads the list.
                mCurAdapter.updateUI(position);
                Intent intent = new Intent(mContext, LzGcdDetailActivity.class);
                intent.putExtra("id", mCurAdapter.getPositionItem().id);
                intent.putExtra("index",index);
                startActivityForResult(intent,12);
            }
        });
        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the community picker with the current name when there is one. Its result
                // comes back under request code 77.
                Intent intent = new Intent(mContext, DkLoupanActivity.class);
                if (!TextUtils.isEmpty(sname)) {
                    intent.putExtra("name", sname);
                }
                startActivityForResult(intent, 77);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen in mode "1"; a result of 1 under code 16 reloads the list.
                Intent intent = new Intent(mContext, QudaoAddActivity.class);
                intent.putExtra("index","1");
                startActivityForResult(intent,16);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            default:
                break;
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
        // Runs only on the first focus gain. The refresh is posted 50 ms later, so it runs after
        // this focus callback returns. Later focus changes, such as returning from another screen,
        // do not reload; onActivityResult handles those.
        if (hasFocus && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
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
     * Opens the shared selector for the given options. The picked items come back through onSelect
     * with view as callerView.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * Returns true when str2 falls on the same day as str1 or later, comparing both strings parsed
     * as yyyy-MM-dd. Here both come from the picker or setData, which use that format. For
     * example, a same-day pair gives true and an end before the start gives false.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The three branches cover every ordering of the two millisecond values. Equal counts as
        // bigger, so a one-day range passes the picker check.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() == dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * 比较时间大小
     */
    public static boolean isTime2Bigger(String str1, String str2) {
        // Same comparison as isDate2Bigger but on HH:mm strings: "09:30" against "18:00" gives
        // true, "18:00" against "09:30" gives false, and equal times give true.
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() == dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles each returning screen by its request code.
        super.onActivityResult(requestCode, resultCode, data);
         // Request 0 with result 1 reloads the list.
         if (requestCode == 0 && resultCode == 1) {
            //刷新
            swipeRefreshLayout.refresh();
        }else if (requestCode == 1) {
            // Records the returned org id for agent filtering, shows the org name and clears the
            // agent name so a stale agent is not shown under the new org.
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
        } else if (requestCode == 77) {
            // Request 77 returns only on result 1 with data. It sets community_id in the query,
            // remembers and shows the name, and reloads from page 1.
            if (resultCode == 1 && data != null) {
                mSearchParam.community_id = data.getStringExtra("id");
                sname = data.getStringExtra("name");
                searchqd.setText(sname);
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 16) {
            if (resultCode == 1 ) {
                swipeRefreshLayout.refresh();
            }
        } else if (requestCode == 12) {
            if(resultCode == 1){
                swipeRefreshLayout.refresh();
            }
        }

    }

    /**
     * 类型选择框回调
     */
    @Override
    public void onSelect(List<BaseObject> data1, View callerView, int flags) {
        // For any caller except the right header button, the label shows the name of the first
        // returned item.
        if (callerView.getId() != R.id.right) {
            if (callerView instanceof TextView) {
                BaseObject tag = data1.get(0);
                ((TextView) callerView).setText(tag.name);
            }
        }

        switch (callerView.getId()) {
            case R.id.txt_date_type:
                // The date type's alias becomes time_type. Like the dates, it applies when the
                // panel is confirmed.
                mSearchParam.time_type = data1.get(0).alias;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabListener() {

    }

    @Override
    public void scrollBottomState() {
        // Offline at the bottom: shows the no-network image instead of loading, and curPager stays
        // unchanged.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        // Decides from the most recent response. An empty last page means there is nothing more to
        // fetch, so the finished footer stays.
        if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
            listview.setFinishFooter();
            return;
        }
        // Increments before the request. The loader takes the increment back if the request fails.
        curPager++;
        listview.setResetFooter();
        // The viewing mode (empty index) has no loader, so nothing is requested.
        if (!TextUtils.isEmpty(index)){
            if("1".equals(index)){
                getRgList(curPager);
            }else{
                getRcList(curPager);
            }
        }

    }

    /**
     * Binds one record per row, with labels chosen by the activity's mode.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {

        @Override
        public void updateUI(int position) {
            // Only stores the position for getPositionItem; nothing is redrawn.
            this.mPosition = position;
        }

        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> dataSource) {
            super(context, dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_newhouse_bbrg, null);
                mHolder = new ViewHolder();
                x.view().inject(mHolder, convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            NewHouseRgListEntity.Data mInfo = mDatas.get(position);
            // An empty text field shows as blank, except the two fields below that show "暂无"
            // ("none").
            if (!TextUtils.isEmpty(mDatas.get(position).community_name)) {
                mHolder.title.setText(mDatas.get(position).community_name);
            } else {
                mHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).status_zh)) {
                mHolder.current_status.setText(mDatas.get(position).status_zh);
            } else {
                mHolder.current_status.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).client_name)) {
                mHolder.name.setText(mDatas.get(position).client_name);
            } else {
                mHolder.name.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).mobile)) {
                mHolder.phone.setText(mDatas.get(position).mobile);
            } else {
                mHolder.phone.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                mHolder.gfys.setText(mDatas.get(position).price_type);
            } else {
                mHolder.gfys.setText("暂无");
            }

            // Person and time labels follow the mode: subscription, pledge or viewing.
            if(!TextUtils.isEmpty(index)){
                if("1".equals(index)){
                    mHolder.ren.setText("认购人：");
                    mHolder.time.setText("认购时间：");
                }else{
                    mHolder.ren.setText("认筹人：");
                    mHolder.time.setText("认筹时间：");
                }
            }else{
                mHolder.ren.setText("带看人：");
                mHolder.time.setText("带看时间：");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).house_type)) {
                mHolder.yxhx.setText(mDatas.get(position).house_type);
            } else {
                mHolder.yxhx.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
                mHolder.person.setText(mDatas.get(position).agent_name);
            } else {
                mHolder.person.setText("");
            }
            // created_at is shown exactly as received.
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                mHolder.create_time.setText(mDatas.get(position).created_at);
            } else {
                mHolder.create_time.setText("");
            }

            return convertView;
        }

        /**
         * Keeps the first 10 characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; shorter or
         * empty input is returned unchanged.
         */
        private String initDate(String date) {
            if (!TextUtils.isEmpty(date) && date.length() > 10)
                return date.substring(0, 10);
            return date;
        }

        /**
         * Fields are filled by xUtils injection from the item layout's ids in getView.
         */
        class ViewHolder {
            //标题
            @ViewInject(R.id.title)
            TextView title;
            //当前状态
            @ViewInject(R.id.current_status)
            TextView current_status;
            //客户姓名
            @ViewInject(R.id.name)
            TextView name;
            //客户手机号
            @ViewInject(R.id.phone)
            TextView phone;
            @ViewInject(R.id.gfys)
            TextView gfys;
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            //负责人
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.ren)
            TextView ren;
            //创建时间
            @ViewInject(R.id.create_time)
            TextView create_time;
            @ViewInject(R.id.time)
            TextView time;
        }
    }

    /**
     * Single-choice list adapter. mPosition is -1 while nothing is selected, and the chosen row is
     * highlighted and shows its check mark.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        public BaseObject getSelectedObject() {
            // Returns null when nothing is selected or the data is empty, and otherwise the item
            // at the stored position.
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            // Redraws so the old row loses its highlight and the new one gains it.
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            // A new list drops the selection so an old index cannot point into the new data.
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LzGcdListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            // Only the stored position gets the theme color and a visible check; INVISIBLE keeps
            // the row's width steady.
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
            TextView tv_check;
            TextView tv_name;
        }
    }

    /**
     * 多选Adapter
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        /**
         * Chosen options. Whether an item counts as chosen is tested by its name.
         */
        private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        /**
         * Collects the names of the chosen options; the name checks below compare against this
         * list.
         */
        private List<String> getSelectedName() {
            List<String> selectedName = new ArrayList<String>();
            for (BaseObject baseObject : mSelectedOptions) {
                selectedName.add(baseObject.name);
            }
            return selectedName;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Replaces the contents of the adapter's own list rather than keeping the caller's list,
         * then redraws.
         */
        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        /**
         * Updates the multi-selection from a tapped position and redraws. A position past the end
         * is ignored, and -1 clears everything. Tapping the "any" entry makes it the only choice;
         * any other tap first drops "any" and then toggles that item. For example, {不限} then
         * tapping "待审核" gives {待审核}, and tapping it again gives {}.
         */
        @Override
        public void updateUI(int position) {
            /**
             * 点击超过数组长度（如：筛选项切换）
             */
            if (position > mDatas.size() - 1) return;
            if (position == -1) {
                /**
                 *  -1 代表点击“重置”
                 */
                mSelectedOptions.clear();
            } else {
                BaseObject object = mDatas.get(position);
                // True when the name is "不限" or a part of it, so that entry replaces the whole
                // selection.
                if ("不限".contains(object.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(object);
                } else {
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    //未选中则加入，已选中则移除
                    if (!getSelectedName().contains(object.name)) {
                        mSelectedOptions.add(object);
                    } else {
                        mSelectedOptions.remove(object);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LzGcdListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseObject object = mDatas.get(position);
            // The check mark and color follow the chosen names, so a row matches by name even when
            // it is a different object.
            if (getSelectedName().contains(object.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(object.name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_check;
            TextView tv_name;
        }
    }
}
