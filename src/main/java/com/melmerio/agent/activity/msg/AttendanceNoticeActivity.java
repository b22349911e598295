/*
 * Shows a paged list of approval messages, fetched with one filter object, searchParam, that three
 * dropdown panels edit: an approval-type list loaded from the attendance setting request, a
 * read/unread status list, and a start/end date range. init builds the filter menu first, then
 * seeds searchParam and requests the type options. The first window focus starts a pull-to-refresh
 * that loads page 1, and scrolling to the bottom loads further pages until the server's page total
 * is reached. Tapping a message opens the approval detail screen for a result; a non-cancelled
 * result reloads the list on the next focus and makes back navigation report result 1.
 */
package com.melmerio.agent.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.MsgFilterStatusAdapter;
import com.melmerio.agent.adapter.NoticeListAdapter;
import com.melmerio.agent.entity.AttendanceNoticeParam;
import com.melmerio.agent.entity.AttendanceSetting;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetAttendanceResult;
import com.melmerio.agent.entity.IdsMsg;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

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

public class AttendanceNoticeActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,SwipeMenuListView.MyPullUpListViewCallBack,View.OnClickListener {

    @ViewInject(R.id.listview)
    private SwipeMenuListView listview;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.message)
    private ImageView message;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    private MsgRequest msgRequest;
    /**
     * Page numbers taken from the last successful response's pagination; both stay 0 until a page
     * has loaded, so scrollBottomState sees 0 >= 0 and only shows the finished footer.
     */
    private int currentPage;
    private int totalPage;
    private IdsMsg idsMsg;
    private AttendanceNoticeParam searchParam;
    /**
     * Last start and end dates the picker accepted, as yyyy-MM-dd text; the same values are copied
     * into searchParam.start_at and end_at.
     */
    private String starTime,endTime;
    private NoticeListAdapter noticeListAdapter;
    /**
     * Backs the type panel: the "不限" entry at index 0, then one entry per setting returned by
     * getAttendanceSetting.
     */
    private List<BaseObject> applyTypeList = new ArrayList<>();
    private List<GetAttendanceResult.Data> dataList = new ArrayList<>();
    private SettingNetRequest settingNetRequest;
    private MsgFilterStatusAdapter mAnnouncementTypeAdapter;
    private MsgFilterStatusAdapter mAnnouncementStatusAdapter;
    private String location;
    private TextView mStartDateView, mEndDateView ,txtSearchData;
    /**
     * Set once a detail screen returns a non-cancelled result; onBackPressed then reports result 1
     * to this screen's caller.
     */
    private boolean isDone = false;
    private ListView statusListView,typeListView;
    /**
     * Headers pair by position with the popup views in initFilterMenu: "类型" opens the view held in
     * statusView (the type list), "状态" opens the read-status list and "更多" opens the date-range
     * panel.
     */
    private String[] mFilterHeader = new String[] { "类型", "状态", "更多" };
    /**
     * Starts true so the first delayed focus callback loads data; onActivityResult sets it again
     * when a reload is wanted.
     */
    private boolean mRefreshed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
    }

    /**
     * Builds the three dropdown panels and hands them to mFilterMenu. Each list pick writes its
     * value into searchParam, closes the menu and starts a refresh, so the new filter is applied
     * from page 1.
     */
    private void initFilterMenu() {
        View content = getLayoutInflater().inflate(R.layout.attendance_list_content, null);
        // Binds the @ViewInject fields to views inside the inflated content layout; init calls
        // this method before it touches listview or message, which depend on this binding.
        x.view().inject(AttendanceNoticeActivity.this, content);
        View statusView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        typeListView = (ListView) statusView.findViewById(R.id.status_list);
        // The type list has no adapter, and so no rows to tap, until getAttendanceSetting attaches
        // mAnnouncementTypeAdapter; this handler relies on that ordering.
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAnnouncementTypeAdapter.updateUI(position);
                // The "不限" entry clears the type filter, so approve_type is left out of the
                // request rather than sent with that text.
                if("不限".equals(mAnnouncementTypeAdapter.getItem(position).name)){
                    searchParam.approve_type=null;
                }else{
                    searchParam.approve_type=mAnnouncementTypeAdapter.getItem(position).name;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        //查看已读未读状态
        View RightMenuView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        statusListView = (ListView) RightMenuView.findViewById(R.id.status_list);
        // The alias, not the display name, goes into searchParam.status; "all" is also what init
        // seeds, which matches row 0 being marked selected below.
        BaseObject baseObject1  = new BaseObject(0, "不限","all");
        BaseObject baseObject2  = new BaseObject(0, "已读","read");
        BaseObject baseObject3  = new BaseObject(0, "未读","unread");
        List<BaseObject> objectlist = new ArrayList<>();
        objectlist.add(baseObject1);
        objectlist.add(baseObject2);
        objectlist.add(baseObject3);
        mAnnouncementStatusAdapter = new MsgFilterStatusAdapter(mContext,objectlist);
        statusListView.setAdapter(mAnnouncementStatusAdapter);
        mAnnouncementStatusAdapter.updateUI(0);
        statusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAnnouncementStatusAdapter.updateUI(position);
                searchParam.status=mAnnouncementStatusAdapter.getItem(position).alias;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        View moreView = LayoutInflater.from(this).inflate(R.layout.newhousebb_more_layout, null);
        mStartDateView = (TextView) moreView
                .findViewById(R.id.txt_date_start);
        TextView  instructions = (TextView) moreView
                .findViewById(R.id.txt);
        instructions.setText("申请日期");
        mEndDateView = (TextView) moreView
                .findViewById(R.id.txt_date_end);
        TextView clear = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView confirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        // A picked date is written to searchParam as soon as it is accepted, so it takes effect on
        // the next refresh even if the confirm button is never pressed.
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
        // Clears both bounds and their text but does not reload; the list keeps its current
        // contents until confirm or another refresh.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParam.start_at=null;
                searchParam.end_at=null;
                mEndDateView.setText(null);
                mStartDateView.setText(null);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        //init dropdownview
        List<View> popupViews = new ArrayList<>();
        popupViews.add(statusView);
        popupViews.add(RightMenuView);
        popupViews.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, content);
        // Sets the type panel to three sevenths of the screen height, with integer division: a
        // 1920 px tall screen gives 1920 * 3 / 7 = 822 px. The view was inflated with no parent,
        // so this runs after setDropDownMenu has taken it.
        statusView.getLayoutParams().height = DisplayUtil.getScreenMetrics(mContext).y * 3 / 7;
    }

    /**
     * Loads the approval types offered in the type panel. The boolean passed to the request is
     * true only when the stored location is "lz" or "lianzhong".
     */
    private void getAttendanceSetting() {
        if (settingNetRequest == null) {
            settingNetRequest = new SettingNetRequest(mContext);
        }
        boolean regionSearch =  "lz".equals(location) || "lianzhong".equals(location);
        settingNetRequest.getAttendanceSetting(regionSearch,"其他",AttendanceSetting.class,new OkHttpCallback<AttendanceSetting>() {
            @Override
            public void onResponse(HttpResponse<AttendanceSetting> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        applyTypeList.clear();
                        BaseObject BaseObject0  = new BaseObject(0, "不限","全部");
                        applyTypeList.add(BaseObject0);
                        for (AttendanceSetting.Data data : response.result.data){
                            BaseObject baseObject = new BaseObject(0, data.name,data.type);
                            applyTypeList.add(baseObject);
                        }
                        // The adapter is created and attached only on the first successful load;
                        // later calls refill applyTypeList without building a new adapter or
                        // resetting its selection.
                        if(mAnnouncementTypeAdapter==null)
                        {
                            mAnnouncementTypeAdapter = new MsgFilterStatusAdapter(mContext,applyTypeList);
                            typeListView.setAdapter(mAnnouncementTypeAdapter);
                            mAnnouncementTypeAdapter.updateUI(0);
                        }
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failure whose message is exactly "网络不可用,请检查网络" is shown as it is; any other
                // failure shows the generic network_error string.
                Toast.makeText(AttendanceNoticeActivity.this, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests one page with the current searchParam. Page 1 replaces the list, and higher pages
     * append to it. The empty image and the list swap visibility, and the refresh layout is
     * pointed at whichever one is showing.
     */
    private void postAttendanceNotice(int page_index) {
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        // Prepares the list footer before each request; both error paths remove it again.
        listview.initBottomView();
        msgRequest.postAttendanceMsg(page_index,searchParam,GetAttendanceResult.class,new OkHttpCallback<GetAttendanceResult>() {
            @Override
            public void onResponse(HttpResponse<GetAttendanceResult> response) {
                swipeRefreshLayout.refreshFinish();
                // When checkCode rejects the result, the method returns here; refreshFinish has
                // already run above, so the spinner still stops.
                if (!OkHttpUtil.checkCode(response.result, mContext)) return;
                if (response.response.code() == 200) {
                    currentPage = response.result.meta.pagination.current_page;
                    totalPage = response.result.meta.pagination.total_pages;
                    // A refresh always asks for page 1, so a first page in the response means new
                    // filter results; the old rows must go, or the new rows would be appended
                    // after them.
                    if (currentPage == 1)dataList.clear();
                    dataList.addAll(response.result.data);
                    if (noticeListAdapter == null) {
                        noticeListAdapter = new NoticeListAdapter(mContext, dataList);
                        listview.setAdapter(noticeListAdapter);
                    }else{
                       noticeListAdapter.setDataSource(dataList);
                    }
                    if (dataList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        // With no rows the list is hidden, so the refresh layout is pointed at the
                        // empty image; this keeps pull-to-refresh working on an empty screen.
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    listview.removefooterView();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listview.removefooterView();
                swipeRefreshLayout.refreshFinish();
                Toast.makeText(AttendanceNoticeActivity.this, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void init() {
        super.init();
        initFilterMenu();
        location = PreferenceUtils.readStrConfig("location",mContext);
        idsMsg = new IdsMsg();
        idsMsg.ids = new ArrayList<>();
        searchParam=new AttendanceNoticeParam();
        searchParam.status="all";
        searchParam.type="审批提醒";
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        searchParam.start_at=null;
        searchParam.end_at=null;
        searchParam.if_common=true;
        searchParam.box_type="received";
        title.setText("审批消息");
        message.setVisibility(View.GONE);
        listview.setDividerHeight(0);
        setSwipeMenu();
        getAttendanceSetting();
    }

    private void setSwipeMenu() {
        noticeListAdapter = new NoticeListAdapter(mContext, dataList);
        listview.setAdapter(noticeListAdapter);
        listview.setSwipeMenuLayoutId(R.id.swipe_menu_layout);
        swipeRefreshLayout.setRefreshView(listview);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasFocus && mRefreshed) {
                    //第一次进入 刷新数据
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
                        // Without a network the list is hidden and the refresh spinner stopped
                        // instead of loading.
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.refreshFinish();
                    }
                }
                mRefreshed = false;
            }
        }, 50);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        message.setOnClickListener(this);
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only messages carrying an approve object open the detail screen; other rows
                // ignore the tap. Request code 1 sends the outcome to onActivityResult.
                Intent intent = new Intent(mContext, SpDetailActivity.class);
                if (noticeListAdapter.getItem(position).approve!=null){
                    intent.putExtra("id", noticeListAdapter.getItem(position).approve.id);
                    intent.putExtra("msg_id", noticeListAdapter.getItem(position).id);
                    intent.putExtra("if_read", noticeListAdapter.getItem(position).if_read);
                    intent.putExtra("is_attendce", noticeListAdapter.getItem(position).is_attendance);
                    startActivityForResult(intent,1);
                }
            }
        });
        // Attaches an adapter over the shared dataList, so later loads can update it through
        // setDataSource.
        noticeListAdapter = new NoticeListAdapter(mContext, dataList);
        listview.setAdapter(noticeListAdapter);
        swipeRefreshLayout.setRefreshView(listview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("resultCode",resultCode+"");
        // RESULT_CANCELED means nothing changed and no reload is needed. Any other
        // result marks the list for reload and records that this screen must report a change to
        // its caller.
        if (resultCode == RESULT_CANCELED){
            mRefreshed = false;
        }else{
            mRefreshed = true;
            isDone = true;
        }
    }

    @Override
    public void onRefresh() {
        if (!OkHttpUtil.checkNet(mContext)) {
            empty.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        postAttendanceNotice(1);
    }

    @Override
    public void scrollBottomState() {
        if (!OkHttpUtil.checkNet(mContext)) {
            empty.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // Stops paging once the last page has loaded: at page 3 of 3 only the finished footer
        // shows, while at page 2 of 3 page 3 is requested.
        if (currentPage >= totalPage){
            listview.setFinishFooter();
            return;
        }
        listview.setResetFooter();
        postAttendanceNotice( currentPage + 1);
    }


    @Override
    public void onClick(View v) {
        // The date views are routed here as well as by their own listeners in initFilterMenu; the
        // message button reloads the type options.
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.message:
                getAttendanceSetting();
                break;
        }
    }


    /**
     * 日期　时间　年月日选择器
     */
    private void showTimePicker(final View v){
        // The picker's range runs from 70 years before now to 10 years after now, and it opens at
        // the current time showing year, month and day only.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, +10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickDialog, long millseconds) {
                        switch (v.getId()){
                            case R.id.txt_date_start:
                                String start = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(new Date(millseconds));
                                // A new start date is rejected only when an end date is shown,
                                // other than its "结束日期" placeholder, and that end date is earlier
                                // than the start. Equal dates pass, because isDate2Bigger compares
                                // with <=.
                                if(!TextUtils.isEmpty(mEndDateView.getText().toString())&&!mEndDateView.getText().toString().equals("结束日期")&&!isDate2Bigger(start,mEndDateView.getText().toString())){
                                    AlertToast("结束日期必须大于等于开始日期");
                                }else{
                                    starTime = start;
                                    ((TextView)v).setText(starTime);
                                    searchParam.start_at=starTime;
                                }
                                break;
                            case R.id.txt_date_end:
                                String end = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(new Date(millseconds));
                                // The same check seen from the end side: an end date earlier than
                                // a shown start date is rejected, and the previous value stays in
                                // both the view and searchParam.
                                if(!TextUtils.isEmpty(mStartDateView.getText().toString())&&!mStartDateView.getText().toString().equals("开始日期")&&!isDate2Bigger(mStartDateView.getText().toString(),end)){
                                    AlertToast("结束日期必须大于等于开始日期");
                                }else{
                                    endTime = end;
                                    ((TextView)v).setText(endTime);
                                    searchParam.end_at=endTime;
                                }
                                break;
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
                     .setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false)
                        .setMinMillseconds(calendar.getTimeInMillis())
                        .setMaxMillseconds(calendar1.getTimeInMillis())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.apptheme))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(16).build().show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         parent.getId();
    }

    public class ObjectSingleListAdapter extends BaseListAdapter<AttendanceSetting.Data> {

        /**
         * Index of the highlighted row, where -1 means no row is selected.
         */
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<AttendanceSetting.Data> datas) {
            super(context, datas);
        }

        public AttendanceSetting.Data getSelectedObject() {
            // Returns null when no row is selected or there is no data, so callers must handle a
            // null result.
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            // Tapping the selected row again clears the selection; tapping any other row moves the
            // selection there.
            if (mPosition == position) {
                mPosition = -1;
            } else {
                mPosition = position;
            }
            notifyDataSetChanged();
        }

         /**
          * Selects the given row without the toggle, so repeating the same position keeps it
          * selected.
          */
         public void updateStatusUI(int position) {
                mPosition = position;
              notifyDataSetChanged();
          }

        @Override
        public void setDataSource(List<AttendanceSetting.Data> datas) {
            // A new data list resets the selection, because the old index may point at a different
            // item or lie past the end.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView statusView = null;
            if (convertView == null) {
                statusView = new TextView(mContext);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                statusView.setLayoutParams(layoutParams);
                statusView.setGravity(Gravity.CENTER);
                statusView.setTextSize(12);
                statusView.setMaxLines(1);
                int padding = DisplayUtil.dip2px(mContext, 10);
                statusView.setPadding(0, padding, 0, padding);
            } else {
                statusView = (TextView) convertView;
            }
            AttendanceSetting.Data object = mDatas.get(position);
            if(position==0){
                statusView.setText(object.type);
            }else{
                statusView.setText(object.name);
            }
            if (position == mPosition) {
                statusView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                statusView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                statusView.setTextColor(mContext.getResources().getColor(R.color.textc));
                statusView.setBackgroundResource(R.drawable.rect_gray_border2);
            }
            return statusView;
        }
    }

    /**
     * @param str1 比较的时间1
     * @param str2 被比较的时间2
     * @return 如果时间1 小于等于 时间2, 则返回true, 反之, 则false
     */
    public static boolean isDate2Bigger(String str1, String str2){
        // Both strings are parsed with the yyyy-MM-dd pattern, so any time of day is dropped and
        // the comparison is by calendar day only.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dt1 = null;
        java.util.Date dt2 = null;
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
        if(dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()){
            isBigger = true;
        }
        return isBigger;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the screen, so that the
        // caller receives result 1 when a detail screen reported a change.
        if (isDone){
            setResult(1);
        }
        super.onBackPressed();
    }
}
