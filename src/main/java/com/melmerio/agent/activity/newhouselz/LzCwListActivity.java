/*
 * Shows a paged list of new-house signing records in one of two modes, picked by the "index"
 * intent extra: a non-empty value gives the "草签" list from getCqList, and an absent or empty value
 * gives the "网签" list from getWqList. init builds a two-tab filter menu, for review status and a
 * date range with its date type, and every filter control writes into the one shared RgParam,
 * mSearchParam, which each request sends. A refresh resets curPager to 1 and replaces mCurList.
 * Pulling up at the bottom raises curPager and appends the next page, and RgAdapter renders the
 * accumulated list. Clicking a row opens the detail screen, and coming back from it, from the
 * building picker or from the add screen with result code 1 reloads the list. The first automatic
 * load starts the first time the window gains focus.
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
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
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
 * Implements the list's pull-up and pull-to-refresh callbacks, the selector dialog callback and
 * the menu tab callback, so those widgets call back into this one instance. mSearchParam carries
 * the filter state between all of them.
 */
public class LzCwListActivity extends BaseActivity implements MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {


    /**
     * Drop-down filter bar. Its tabs are paired by position with the views built in initFilter:
     * the status list first, then the date panel.
     */
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    private ListView mPsStatusListView;
    private ObjectListAdapter mPsStatusAdapter;
    /**
     * Single filter object shared by every request. The status list, the date panel, the date-type
     * selector and the building picker each write their own field. It is not cleared between
     * pages, so later pages use the same filter as page 1.
     */
    private RgParam mSearchParam;
    /**
     * Tab titles, in the same order as the views passed to setDropDownMenu. The first title is
     * also put back on the tab when "不限" is chosen.
     */
    private String[] mFilterHeader = {"审核状态", "审核时间"};
    /**
     * First and last day of the current month as yyyy-MM-dd, computed by setData and used as the
     * default date range.
     */
    private String first;
    private String last;
    private List<BaseObject> mPsStatus = new ArrayList<>();
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    /**
     * One-based page counter. onRefresh sets it to 1, scrollBottomState raises it before loading
     * more, and a failed later page lowers it back.
     */
    private int curPager = 1;
    private TextView txt_date_start;
    private TextView txt_date_end;
    /**
     * Most recent accepted picks from the date picker; they are also copied into mSearchParam.
     */
    private String starTime;
    private String endTime;
    private ValuePairSelectorDialog mSelectorDialog;
    private ListView mBargainTypeListView;
    private List<BaseObject> mDateType = new ArrayList<>();
    private NewHouseRequest newHouseRequest;
    /**
     * Body of the latest successful response. scrollBottomState reads its data to decide whether
     * another page may exist.
     */
    private NewHouseRgListEntity newHouseRgListEntity;
    /**
     * Rows from all pages loaded so far. RgAdapter is built on this same list object.
     */
    private List<NewHouseRgListEntity.Data> mCurList=new ArrayList<>();
    private LzCwListActivity.RgAdapter mCurAdapter;
    /**
     * True until the first window focus triggers the automatic load, then false, so later focus
     * changes do not reload.
     */
    private boolean mRefreshed = true;
    /**
     * Mode switch read from the intent. It selects titles, labels and the endpoint, and it is
     * forwarded to the detail screen.
     */
    private String index;
    /**
     * Organisation ids appended from request code 1 results.
     */
    private List<String> orgIdForAgent=new ArrayList<>();
    private boolean isadd = false;
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private ClearEditText lxbj;
    private TextView mAgentView, mOrgView;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;
    private TextView txt_date_type;
    private UserInfo userInfo;
    /**
     * Name of the building chosen in the picker. It is sent back to the picker on the next open
     * and shown in the search field.
     */
    private String sname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. View setup and listeners live in init and registerEvents.
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        // Read first because the title and both date-type labels below depend on the mode.
        index = getIntent().getStringExtra("index");
        searchqd.setHint("请输入楼盘");
        mSearchParam = new RgParam();
        newHouseRequest = new NewHouseRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Current user profile stored in preferences under "user_info".
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        if(!TextUtils.isEmpty(index)){
            title.setText("草签管理");
        }else{
            title.setText("网签管理");
        }
        // The right-hand button is hidden, so its click handler in registerEvents is reachable
        // only if this visibility changes.
        right.setVisibility(View.GONE);
        // Must run after mSearchParam is created, because it writes the default status, date type
        // and date range into it.
        initFilter();
        listview.initBottomView();
        // The list starts as the view the pull-to-refresh layout tracks. Later responses switch
        // this to the empty or no-network image.
        swipeRefreshLayout.setRefreshView(listview);
    }

    private void initFilter() {
        // This view is passed to setDropDownMenu as the content under the filter bar, and xUtils
        // injects the annotated fields from it.
        View filter_list = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null);
        x.view().inject(this, filter_list);

        View view = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mPsStatusListView = (ListView) view.findViewById(R.id.contractstatusList);
        // Status choice. updateUI marks the tapped row, then any option whose name contains "不限"
        // clears status and restores the tab title, while any other option sends its alias and
        // shows its name on the tab. A null selection also clears status. The menu then closes and
        // the list refreshes with the new filter.
        mPsStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPsStatusAdapter.updateUI(position);
                if(mPsStatusAdapter.getSelectedObject() != null){
                    if(!mPsStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mPsStatusAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mPsStatusAdapter.getSelectedObject().name);
                    }else{
                        mSearchParam.status=null;
                        mFilterMenu.setTabText("审核状态");
                    }
                }else{
                    mSearchParam.status=null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();

            }
        });

        // Options are built in a fixed order, with "不限" at position 0 and a null alias. So
        // updateUI(0) preselects "no status filter" and status stays null. The other aliases are
        // "0", "1" and "-1".
        mPsStatus.clear();
        BaseObject obj = new BaseObject();
        obj.name = "不限";
        obj.alias = null;
        mPsStatus.add(obj);
        BaseObject obj1 = new BaseObject();
        obj1.name = "待审核";
        obj1.alias = "0";
        mPsStatus.add(obj1);
        BaseObject obj2 = new BaseObject();
        obj2.name = "已审核";
        obj2.alias = "1";
        mPsStatus.add(obj2);
        BaseObject obj3 = new BaseObject();
        obj3.name = "已无效";
        obj3.alias = "-1";
        mPsStatus.add(obj3);
        mPsStatusAdapter = new ObjectListAdapter(mContext, mPsStatus);
        mPsStatusListView.setAdapter(mPsStatusAdapter);
        mPsStatusAdapter.updateUI(0);
        mSearchParam.status=null;


        // Date panel with start date, end date, date type, confirm and reset. setData pre-fills
        // the current month, so the first load is limited to this month.
        View view1 = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null);
        txt_date_start = (TextView) view1.findViewById(R.id.txt_date_start);
        txt_date_end = (TextView) view1.findViewById(R.id.txt_date_end);
        txt_date_type = (TextView) view1.findViewById(R.id.txt_date_type);
        TextView txt_confirm = (TextView) view1.findViewById(R.id.txt_confirm);
        TextView txt_reset = (TextView) view1.findViewById(R.id.txt_reset);
        setData();
        mDateType.clear();
        BaseObject obj10;
        // Both modes give the first date type the alias "report_time", and only the label differs.
        // The second type is "approved_at". onSelect copies the chosen alias into time_type.
        if(!TextUtils.isEmpty(index)){
            obj10 = new BaseObject(1, "草签日期", "report_time");
        }else{
             obj10 = new BaseObject(1, "网签日期", "report_time");
        }
        BaseObject obj11 = new BaseObject(1, "审核日期", "approved_at");
        mDateType.add(obj10);
        mDateType.add(obj11);
        if(!TextUtils.isEmpty(index)){
            txt_date_type.setText("草签日期");
        }else{
            txt_date_type.setText("网签日期");
        }
        // Default date type, matching the label just shown.
        mSearchParam.time_type = "report_time";
        // Reset restores the default date type and clears both dates on screen and in
        // mSearchParam, so the next request sends no date bounds. It does not reload; the confirm
        // button does that.
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(index)){
                    txt_date_type.setText("草签日期");
                }else{
                    txt_date_type.setText("网签日期");
                }
                mSearchParam.time_type = "report_time";
                mSearchParam.start_at=null;
                mSearchParam.end_at=null;
                txt_date_start.setText(null);
                txt_date_end.setText(null);
            }
        });
        // Opens the selector dialog anchored to this label. onSelect uses the anchor id to know
        // that time_type should change.
        txt_date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("日期", mDateType, txt_date_type);
            }
        });
        // Both date fields share showTimePicker, which tells them apart by view id.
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
        // Dates and type are already stored in mSearchParam when they are picked, so confirm only
        // closes the menu and reloads.
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Order must match mFilterHeader: status view under the first tab, date panel under the
        // second.
        List<View> mFilterViews = new ArrayList<>();
        mFilterViews.add(view);
        mFilterViews.add(view1);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mFilterViews, filter_list);
        mFilterMenu.setOnTabListener(this);
    }

    /**
     * Builds this month's range in the default locale. For example, in a 30-day month first ends
     * in "-01" and last ends in "-30", and in February of a leap year last ends in "-29". The
     * range is shown in both fields and stored as start_at and end_at.
     */
    private void setData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();
        // Adding zero months leaves cal_1 in the current month, so only the day-of-month change
        // takes effect.
        cal_1.add(Calendar.MONTH, 0);
        cal_1.set(Calendar.DAY_OF_MONTH, 1);
         first = format.format(cal_1.getTime());
        txt_date_start.setText(first);
        Calendar cal_2 = Calendar.getInstance();
        // getActualMaximum gives the number of days in the current month, so the last day is right
        // for 28-, 29-, 30- and 31-day months.
        cal_2.set(Calendar.DAY_OF_MONTH, cal_2.getActualMaximum(Calendar.DATE));
         last = format.format(cal_2.getTime());
        txt_date_end.setText(last);
        mSearchParam.start_at=first;
        mSearchParam.end_at=last;
    }

    /**
     * Shows a day-precision picker that opens at today and spans 70 years back to 10 years ahead.
     * The callback formats the pick as yyyy-MM-dd and checks it against the other field. An
     * out-of-order pick shows a toast and leaves the old value. Equal dates pass, because
     * isDate2Bigger uses <=; for example, with end "-10", a start of "-10" is accepted and "-11"
     * is rejected.
     */
    private void showTimePicker(final View v) {
        Calendar mMinDate = Calendar.getInstance();
        mMinDate.add(Calendar.YEAR, -70);
        Calendar mMaxDate = Calendar.getInstance();
        mMaxDate.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String time2 = simpleDateFormat2.format(new Date(millseconds));
                                // The order check runs only when the other field has text, so
                                // after a reset either date can be picked first.
                                if (!TextUtils.isEmpty(txt_date_end.getText().toString())) {
                                    if (!isDate2Bigger(time2, txt_date_end.getText().toString())) {//判断前面定的时间是否小于后面的时间
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // Stored in the field, the view and mSearchParam together, so
                                // confirm can reload without reading the views back.
                                starTime = time2;
                                ((TextView) v).setText(starTime);
                                mSearchParam.start_at=starTime;
                                break;
                            case R.id.txt_date_end:
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String time1 = simpleDateFormat1.format(new Date(millseconds));
                                if (!TextUtils.isEmpty(txt_date_start.getText().toString())) {
                                    if (!isDate2Bigger(txt_date_start.getText().toString(), time1)) {//判断前面定的时间是否小于后面的时间
                                        Toast.makeText(mContext, "结束日期必须大于等于开始日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                endTime = time1;
                                ((TextView) v).setText(endTime);
                                mSearchParam.end_at=endTime;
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
                .setMinMillseconds(mMinDate.getTimeInMillis())
                .setMaxMillseconds(mMaxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRefresh() {
        // Offline, the no-network image is shown and becomes the pull target so the user can pull
        // again, and the refresh spinner is stopped without a request.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Every refresh starts over at page 1. The fetch methods clear mCurList when they see page
        // 1.
        curPager=1;
        if(!TextUtils.isEmpty(index)){
            getCqList(curPager);
        }else{
            getWqList(curPager);
        }
    }

    /**
     * Loads one page of the "草签" list. pager2 is captured so the callback knows whether to replace
     * the rows (page 1) or append them (later pages). getWqList repeats this logic for the other
     * endpoint, so a change to one usually needs the same change in the other.
     */
    private void getCqList(final int pager2) {
        // Checked again here because scrollBottomState also calls this method. The spinner is
        // stopped so it does not stay visible.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        newHouseRequest.getCqList(pager2, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                // Only HTTP 200 is read as rows. Any other code removes the footer and shows the
                // server's message.
                if (response.response.code() == 200) {
                    if (pager2 == 1) {
                        mCurList.clear();
                        listview.setState(0);
                    }
                    // Kept so scrollBottomState can see whether this page returned any rows.
                    newHouseRgListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // Emptiness is judged on the accumulated list, so an empty later page keeps
                    // the rows already shown.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter is created once on mCurList. Later pages hand it the same
                        // list to redraw.
                        if (mCurAdapter == null) {
                            mCurAdapter = new LzCwListActivity.RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        // A page with no rows sets the finished footer, and a non-empty page
                        // re-arms the footer for another pull-up. The end of the data is therefore
                        // known only after one empty page comes back.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }
                } else {
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Rolls the counter back only for a later page that is still current. For example,
                // if loading page 3 fails, curPager returns to 2 and the next pull-up asks for
                // page 3 again. Page 1 is never decremented.
                if (pager2 > 1 && pager2 == curPager) {
                    curPager--;
                }
                String msg = "获取数据失败";
                // The exception text is shown only when it equals the network-unavailable message.
                // Every other failure shows the generic failure text.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    msg=e.getMessage();
                }
                AlertToast(msg);
            }
        });
    }


    /**
     * Same page handling as getCqList, but for the "网签" endpoint.
     */
    private void getWqList(final int pager2) {
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Same replace-or-append rules as getCqList, keyed by pager2.
        newHouseRequest.getWqList(pager2, mSearchParam, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) {
                swipeRefreshLayout.refreshFinish();
                LogUtil.i("wangbo1","enterwq");
                if (response.response.code() == 200) {
                    if (pager2 == 1) {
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
                            mCurAdapter = new LzCwListActivity.RgAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                        swipeRefreshLayout.setRefreshView(listview);
                        if (response.result.data == null || response.result.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }
                } else {
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Same rollback rule as getCqList: only a failed later page that is still current
                // lowers curPager.
                if (pager2 > 1 && pager2 == curPager) {
                    curPager--;
                }
                String msg = "获取数据失败";
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    msg=e.getMessage();
                }
                AlertToast(msg);
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // mSelectorDialog is created in init, so init has to run before this line.
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setMyPullUpListViewCallBack(this);
        // updateUI records the tapped position so getPositionItem returns that row. Its id and the
        // mode are sent to the detail screen under request 12, and a result of 1 there reloads the
        // list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurAdapter.updateUI(position);
                Intent intent=new Intent(mContext,LzCwDetailActivity.class);
                intent.putExtra("id",mCurAdapter.getPositionItem().id);
                intent.putExtra("index",index);
                startActivityForResult(intent,12);
            }
        });
        // Opens the building picker under request 77 and passes the previous choice's name, if
        // any. The chosen id becomes community_id in onActivityResult.
        searchqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,DkLoupanActivity.class);
                if(!TextUtils.isEmpty(sname)){
                    intent.putExtra("name",sname);
                }
                startActivityForResult(intent,77);

            }
        });
        // Opens the add screen under request 16 with index "1". A result of 1 reloads the list.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,QudaoAddActivity.class);
                intent.putExtra("index","1");
                startActivityForResult(intent,16);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No ids are handled here. The list and the filter views use their own anonymous
        // listeners.
        switch (parent.getId()) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first focus gain. The load is posted 50 ms later through the refresh
        // layout.
        if(hasFocus&&mRefreshed){
            //自动刷新
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    }else{
                        // Offline at the first load, the no-network image becomes the pull target
                        // and the spinner is stopped.
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);
                        swipeRefreshLayout.refreshFinish();
                    }
                }
            }, 50);
            // Cleared at once, so coming back from another screen does not auto-reload. Those
            // returns reload through onActivityResult instead.
            mRefreshed=false;
        }
    }
    /**
     * Renders signing records. Row labels follow the outer activity's mode. Each text field is set
     * on every bind, to the value or to a fallback ("" or "暂无"), so a recycled row never shows an
     * earlier record's text.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
            // Only records the position for getPositionItem. Nothing redraws, because rows show no
            // selection.
            mPosition = position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final LzCwListActivity.RgAdapter.ViewHolder mVerifyViewHolder;
            // Holder pattern: inflate once, let xUtils fill the annotated fields, keep the holder
            // in the tag and reuse it for recycled views.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
                mVerifyViewHolder = new LzCwListActivity.RgAdapter.ViewHolder();
                x.view().inject(mVerifyViewHolder, view);
                view.setTag(mVerifyViewHolder);
            } else {
                mVerifyViewHolder = (LzCwListActivity.RgAdapter.ViewHolder) view.getTag();
            }
            NewHouseRgListEntity.Data item=null;
            item=mDatas.get(i);
            if (!TextUtils.isEmpty(mDatas.get(i).community_name)) {
                mVerifyViewHolder.title.setText(mDatas.get(i).community_name);
            }else{
                mVerifyViewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).status_zh)) {
                mVerifyViewHolder.current_status.setText(mDatas.get(i).status_zh);
            }else{
                mVerifyViewHolder.current_status.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).client_name)) {
                mVerifyViewHolder.name.setText(mDatas.get(i).client_name);
            }else{
                mVerifyViewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).mobile)) {
                mVerifyViewHolder.phone.setText(mDatas.get(i).mobile);
            }else{
                mVerifyViewHolder.phone.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).price_type)) {
                mVerifyViewHolder.gfys.setText(mDatas.get(i).price_type);
            }else{
                mVerifyViewHolder.gfys.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).house_type)) {
                mVerifyViewHolder.yxhx.setText(mDatas.get(i).house_type);
            }else{
                mVerifyViewHolder.yxhx.setText("暂无");
            }
            // Label prefixes depend on the activity's mode, not on the record.
            if(!TextUtils.isEmpty(index)){
                mVerifyViewHolder.ren.setText("草签人：");
                mVerifyViewHolder.time.setText("草签时间：");
            }else{
                mVerifyViewHolder.ren.setText("网签人：");
                mVerifyViewHolder.time.setText("网签时间：");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).agent_name)) {
                mVerifyViewHolder.person.setText(mDatas.get(i).agent_name);
            }else{
                mVerifyViewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).created_at)) {
                mVerifyViewHolder.create_time.setText(mDatas.get(i).created_at);
            }else{
                mVerifyViewHolder.create_time.setText("");
            }

            return view;
        }
        /**
         * Cuts a timestamp to its first ten characters. For example, "yyyy-MM-dd HH:mm:ss" becomes
         * "yyyy-MM-dd". Null, empty or shorter strings are returned unchanged.
         */
        private String initDate(String date) {
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    date = date.substring(0, 10);
                }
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
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.create_time)
            TextView create_time;
            @ViewInject(R.id.gfys)
            TextView gfys;
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            @ViewInject(R.id.ren)
            TextView ren;
            @ViewInject(R.id.time)
            TextView time;
        }
    }

    private void showSelectorDialog(String title, List<? extends BaseObject> options, View anchor) {
        // Does nothing if the dialog was never created.
        if (mSelectorDialog == null) return;

        // Passes choice mode 2, the title, the options and the anchor. The anchor comes back in
        // onSelect so the result can be routed.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, anchor);
    }

    /**
     * 比较两个 yyyy-MM-dd 格式的日期，str1 不晚于 str2 时返回 true
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        // Both strings are parsed in the default locale and compared by milliseconds. Because the
        // comparison is <=, the same day on both sides gives true.
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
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
        // Equal dates count as in order, which lets a range start and end on the same day.
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;

    }

    /**
     * 比较两个 HH:mm 格式的时间，str1 不晚于 str2 时返回 true
     */
    public static boolean isTime2Bigger(String str1, String str2) {
        boolean isBigger = false;
        // Works like isDate2Bigger, but with hours and minutes. For example, "09:30" against
        // "09:30" gives true and "10:00" against "09:59" gives false.
        java.text.DateFormat df = new java.text.SimpleDateFormat("HH:mm");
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
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests are dispatched by code. Results that match no branch, or come back with a
        // result code other than the one a branch expects, leave the list and filter unchanged.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == 1) {
            if (data != null) {
                // A new organisation is appended and the agent text is cleared, so the shown agent
                // never belongs to a different organisation.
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
            if (resultCode == 1) {
                if (data != null) {
                    mSearchParam.community_id = data.getStringExtra("id");
                    sname = data.getStringExtra("name");
                    searchqd.setText(sname);
                    swipeRefreshLayout.refresh();
                }
            }

        } else if (requestCode == 16) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }else if(requestCode == 12){
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void onSelect(List<BaseObject> result, View anchor, int suceess) {
        if (anchor.getId() != R.id.right && anchor instanceof TextView) {
            ((TextView) anchor).setText(result.get(0).name);
        }
        switch (anchor.getId()) {
            case R.id.txt_date_type:
                mSearchParam.time_type = result.get(0).alias;
                break;
        }

    }

    @Override
    public void onTabListener() {

    }

    @Override
    public void scrollBottomState() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }
        LogUtil.i("wangbo1","mypullwq");
        // Relies on newHouseRgListEntity having been set by an earlier successful response.
        if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
            listview.setFinishFooter();
        } else {
            curPager++;
            listview.setResetFooter();
            if(!TextUtils.isEmpty(index)){
                getCqList(curPager);
            }else{
                getWqList(curPager);
            }
        }
    }

    /**
     * Single-choice option adapter. mPosition -1 means nothing is selected, and getSelectedObject
     * then returns null.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0)
                return mDatas.get(mPosition);
            return null;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            // Redraws so the previous choice loses its highlight and the new one gets it.
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // Clears the selection first, so an old index cannot point into a new list.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LzCwListActivity.this)
                        .inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name.setText(mDatas.get(position).name);
            // The chosen row gets the theme colour and a visible check. The others use INVISIBLE
            // rather than GONE, so the check keeps its space and rows stay aligned.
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
     * Multi-choice option adapter that matches selections by name, where "不限" excludes every other
     * option. The mPosition that getSelectedObject reads is only ever reset to -1 here.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        public BaseObject getSelectedObject() {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0)
                return mDatas.get(mPosition);
            return null;
        }

        /**
         * Builds a fresh list of names on each call. getView and updateUI use it to test
         * membership.
         */
        private List<String> getSelectedName() {
            List<String> selectedName = new ArrayList<>();
            for (BaseObject object : mSelectedOptions) {
                selectedName.add(object.name);
            }
            return selectedName;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies the given options into the adapter's own list and redraws.
         */
        private void setmSelectedOptions(List<BaseObject> selectedName) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(selectedName);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored. Position -1 clears every selection.
            if (position > mDatas.size() - 1) return;
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject object = mDatas.get(position);
                // 选中“不限”时清空其他选项
                if ("不限".contains(object.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(object);
                } else {
                    // Choosing a specific option first drops "不限", then toggles that option. For
                    // example, {不限} with A tapped becomes {A}, B tapped then gives {A, B}, and A
                    // tapped again gives {B}.
                    if (getSelectedName().contains("不限"))
                        mSelectedOptions.clear();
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
        public void setDataSource(List<BaseObject> list) {
            // Resets only the position that getSelectedObject reads.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LzCwListActivity.this)
                        .inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseObject object = mDatas.get(position);
            // Highlight follows name membership, so options that share a name are shown selected
            // together.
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
            TextView tv_name;
            TextView tv_check;
        }
    }
}
