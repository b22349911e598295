/*
 * An Android screen that lists received report-reminder messages, with pull-to-refresh, paged
 * loading and a three-tab drop-down filter for status, date range and keyword search. init builds
 * the filter views, creates the request helpers and then posts a refresh, which reaches onRefresh
 * and loads page 1 through initData. scrollBottomState asks for the next page until the page
 * counter reaches the server's page total. Every filter writes into the one shared InoutBoxParam
 * that each request sends, so a filter change shows only after the next refresh. Tapping a row
 * opens one of two detail screens, chosen by the stored location, and returning from it with
 * request code 1 reloads the list.
 */
package com.melmerio.agent.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.adapter.BaseTextListAdapter;
import com.melmerio.agent.adapter.MsgFilterStatusAdapter;
import com.melmerio.agent.adapter.ReportAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BuddleCount;
import com.melmerio.agent.entity.ErrorMsgResult;
import com.melmerio.agent.entity.InoutBoxParam;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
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

/***
 * 报备消息&报备提醒
 */
public class ReportActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, SwipeMenuListView.MyPullUpListViewCallBack {

    @ViewInject(R.id.list_msg)
    private SwipeMenuListView listview;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    /**
     * The keyword box on the search tab. Its text is copied into report_keywords only when that
     * tab's Confirm is pressed.
     */
    ClearEditText numword;
    TextView numtype;
    /**
     * The backing list is handed to ReportAdapter by reference. It is cleared when page 1 arrives
     * and appended to for later pages, and row clicks index into it by list position.
     */
    List<ErrorMsgResult.DataBean> datas = new ArrayList<>();
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    private MsgRequest msgRequest;
    private ReportAdapter reportAdapter;
    /**
     * totalPage and currentPage are taken from the pagination of the last successful response.
     * Both start at 0, so a scroll-to-bottom before any load finds 0 >= 0 and only shows the
     * finished footer.
     */
    private int totalPage;
    private int currentPage;
    /**
     * The tab titles must stay in the same order as the popup views v1, v2 and v3 that
     * initFilterMenu passes to the menu.
     */
    private String[] mFilterHeader = new String[]{"状态", "日期", "更多"};
    private MsgFilterStatusAdapter mFilterStatusAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private SearchHistoryAdapter mHistoryAdapter;
    ListView mStatusListView;
    TextView mStartDateTxt;
    TextView mEndDateTxt;
    TextView mResetTxt;
    TextView mConfirmTxt;
    TimePickerDialog mDateDialog;
    /**
     * The single query object behind every list request. The status, date and keyword filters all
     * write here, and initData adds the fixed box and type values.
     */
    InoutBoxParam inoutBoxParam;
    private List<BaseObject> mStatus;
    /**
     * Read once in init. Its value decides which detail screen a row click opens.
     */
    private String location = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_warning);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("报备消息");
        initFilterMenu();
        // Must be read before any row can be clicked, because the item click listener compares it
        // with the two location codes.
        location = PreferenceUtils.readStrConfig("location", this);
        mValuePairDialog = new ValuePairSelectorDialog(mContext);
        msgRequest = new MsgRequest(mContext);
        inoutBoxParam = new InoutBoxParam();
        // Starts with the list as the pull target. initData switches the target to the empty image
        // when no rows come back, so pulling still works on an empty screen.
        swipeRefreshLayout.setRefreshView(listview);
        // Matches the default text set on numtype by the search Reset, so the first request
        // searches by property name.
        inoutBoxParam.keyword_type = "楼盘";
        // Posted rather than called directly so that the refresh runs after the current setup
        // work. The refresh starts the first page-1 load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }

    /**
     * The currentPage parameter hides the field of the same name, which is why the callback writes
     * the field through ReportActivity.this. box_type and type are set on every call, so no filter
     * can change them.
     */
    private void initData(final int currentPage) {

        inoutBoxParam.box_type = "received";
        inoutBoxParam.type = "报备提醒";
        msgRequest.sendReciveBox(currentPage, inoutBoxParam, ErrorMsgResult.class, new OkHttpCallback<ErrorMsgResult>() {
            @Override
            public void onResponse(HttpResponse<ErrorMsgResult> response) throws IOException {
                // Stops the refresh animation before any branch, so the spinner ends on every
                // response outcome, including a rejected result code.
                swipeRefreshLayout.refreshFinish();
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    listview.removefooterView();
                    return;
                }
                if (response.response.code() == 200) {
                    // The page number is taken from the server rather than from the request. For
                    // example, a reply for page 1 of 3 sets currentPage to 1 and totalPage to 3,
                    // then scrollBottomState asks for page 2.
                    ReportActivity.this.currentPage = response.result.meta.pagination.current_page;
                    totalPage = response.result.meta.pagination.total_pages;
                    // Only a page-1 reply replaces the rows. Later pages are appended, so paged
                    // results build one continuous list.
                    if (ReportActivity.this.currentPage == 1) datas.clear();
                    datas.addAll(response.result.data);
                    // The adapter is created on the first reply and reused after that. It shares
                    // datas, so notifying it is enough to show new rows.
                    if (reportAdapter == null) {
                        reportAdapter = new ReportAdapter(mContext, datas);
                        listview.setAdapter(reportAdapter);
                    } else {
                        reportAdapter.notifyDataSetChanged();
                    }
                    // With zero rows the list is hidden and the empty image becomes the pull
                    // target, so the user can still pull to retry.
                    if (datas.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    // A non-200 reply removes the loading footer so that it does not stay on
                    // screen, and shows the generic network error.
                    listview.removefooterView();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Shows the exception text only when it equals the network-unavailable message.
                // Any other failure gets the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The date tab's Confirm only reloads and closes the menu. The dates were already written
        // into inoutBoxParam when each was picked.
        mConfirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });

        // Clears both dates from the query and from the labels without reloading. The change
        // applies on the next refresh.
        mResetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inoutBoxParam.start_at = null;
                inoutBoxParam.end_at = null;
                mStartDateTxt.setText(null);
                mEndDateTxt.setText(null);
            }
        });

        mStartDateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mStartDateTxt);
            }
        });

        mEndDateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(mEndDateTxt);
            }
        });
        // On the first opening of tab 0, this builds the status options and their adapter with
        // "不限" preselected. Each option's alias (all, read or unread) is what a later selection
        // sends as the status.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 状态筛选
                if (mStatus == null) {
                    mStatus = new ArrayList<BaseObject>();
                    mStatus.add(new BaseObject(1, "不限", "all"));
                    mStatus.add(new BaseObject(2, "已读", "read"));
                    mStatus.add(new BaseObject(3, "未读", "unread"));
                }
                if (mFilterStatusAdapter == null) {
                    mFilterStatusAdapter = new MsgFilterStatusAdapter(mContext, mStatus);
                    mFilterStatusAdapter.setPosition(0);
                    mStatusListView.setAdapter(mFilterStatusAdapter);
                }
            }
        }, 0);
        // Sends the chosen option's alias as the status filter and reloads at once. It relies on
        // the adapter created when tab 0 was opened.
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterStatusAdapter.updateUI(position);
                inoutBoxParam.status = mFilterStatusAdapter.getItem(position).alias;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
        // Writes the first chosen name onto the view that opened the dialog. When that view is
        // numtype, the name also becomes keyword_type and picks the matching hint. These names
        // must stay equal to the ones in numObjects.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> values, View v, int pos) {
                if (v instanceof TextView) {
                    ((TextView) v).setText(values.get(0).name);
                }
                if (v.getId() == R.id.numtype) {
                    String name = values.get(0).name;
                    inoutBoxParam.keyword_type = name;
                    if ("楼盘".equals(name)) {
                        numword.setHint("请输入楼盘");
                    } else if ("客户名称".equals(name)) {
                        numword.setHint("请输入客户名称");
                    } else if ("报备人".equals(name)) {
                        numword.setHint("请输入报备人");
                      } else if ("手机号".equals(name)) {
                    numword.setHint("请输入手机号");
                }
            }
        }});

        // Opens the type selector over numObjects and passes numtype as the view that the select
        // listener later updates.
        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);
            }
        });




        swipeRefreshLayout.setOnRefreshListener(this);
        // Clicks are dropped when isFastClick reports a tap within 2 seconds of the last one. The
        // "id" extra carries the message's relation_id as a string, and "relation_id" carries the
        // message id. Request code 1 is what onActivityResult reloads on.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isFastClick()) {
                    if ("lianzhong".equals(location) || "lz".equals(location)) {
                        startActivityForResult(new Intent(mContext, LzBbDetailActivity.class).putExtra("if_read", datas.get(position).if_read).putExtra("id", "" + datas.get(position).relation_id).putExtra("from_type", "inner_message").putExtra("relation_id", datas.get(position).id).putExtra("tag", 1), 1);
                    } else {
                        startActivityForResult(new Intent(mContext, NewHouseBbDetailActivity.class).putExtra("if_read", datas.get(position).if_read).putExtra("id", "" + datas.get(position).relation_id).putExtra("from_type", "inner_message").putExtra("relation_id", datas.get(position).id).putExtra("tag", 1), 1);
                    }
                }
            }
        });
        listview.setMyPullUpListViewCallBack(this);
    }
    /**
     * Created with the activity, so the list exists before initFilterMenu fills it with the four
     * keyword types.
     */
    List<BaseObject> numObjects = new ArrayList<>();
    /**
     * Builds a new date dialog on each call. It allows dates from ten years before now to ten
     * years after, and it opens on the current time.
     */
    private void showTimePicker(final View v) {
        // 设置一个开始时间和结束时间
        Calendar st = Calendar.getInstance();
        st.add(Calendar.YEAR, -10);
        Calendar et = Calendar.getInstance();
        et.add(Calendar.YEAR, 10);


        mDateDialog = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog dialog, long millseconds) {
                // The picked time is formatted as year-month-day with a four-digit year and
                // two-digit month and day. That string goes to start_at or end_at depending on
                // which label opened the dialog.
                String text = "";
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        inoutBoxParam.start_at = text;
                        break;
                    case R.id.txt_date_end:
                        text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        inoutBoxParam.end_at = text;
                        break;
                }
                ((TextView) v).setText(text);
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
                .setMinMillseconds(st.getTimeInMillis())
                .setMaxMillseconds(et.getTimeInMillis())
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a detail screen opened with code 1 reloads the list, whatever the result
        // code. This lets read or status changes made there show up.
        if (requestCode == 1) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.refresh();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before super so that the calling screen receives it when this one
        // finishes.
        setResult(1);
        super.onBackPressed();
    }

    /**
     * Inflates the list content and the three filter panels, and assigns the view fields that
     * registerEvents attaches listeners to, so this has to run before those listeners are set.
     */
    private void initFilterMenu() {
        View v0 = getLayoutInflater().inflate(R.layout.msg_list_content_layout, null);
        x.view().inject(ReportActivity.this, v0);
        final View v1 = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        // 列表
        mStatusListView = (ListView) v1.findViewById(R.id.status_list);
        View v2 = getLayoutInflater().inflate(R.layout.msg_filter_more1, null);
        mStartDateTxt = (TextView) v2.findViewById(R.id.txt_date_start);
        mEndDateTxt = (TextView) v2.findViewById(R.id.txt_date_end);
        mResetTxt = (TextView) v2.findViewById(R.id.txt_reset);
        mConfirmTxt = (TextView) v2.findViewById(R.id.txt_confirm);
        final View v3 = getLayoutInflater().inflate(R.layout.msg_filter_search, null);
        numtype = (TextView) v3.findViewById(R.id.numtype);
        numword = (ClearEditText) v3.findViewById(R.id.numword);
        TextView Reset = (TextView) v3.findViewById(R.id.txt_reset);
        TextView Confirm = (TextView) v3.findViewById(R.id.txt_confirm);
        // Cleared first so that a repeated call does not add the four keyword types twice.
        numObjects.clear();
        // Every option shares id 1 and an empty alias. Only the name is used, as both the label
        // and the keyword_type value.
        BaseObject numObject1 = new BaseObject(1, "楼盘", "");
        BaseObject numObject2 = new BaseObject(1, "客户名称", "");
        BaseObject numObject3 = new BaseObject(1, "报备人", "");
        BaseObject numObject4 = new BaseObject(1, "手机号", "");
        numObjects.add(numObject1);
        numObjects.add(numObject2);
        numObjects.add(numObject3);
        numObjects.add(numObject4);

        // Restores the search tab to its defaults without reloading. The query keeps only the
        // reset values on the next refresh.
        Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numword.setText(null);
                numtype.setText("楼盘");
                inoutBoxParam.report_keywords = null;
                inoutBoxParam.keyword_type = "楼盘";
            }
        });
        // A trimmed, empty entry sets the keyword to null, so blank input removes keyword
        // filtering rather than sending an empty string.
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = numword.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    inoutBoxParam.report_keywords = str;
                } else {
                    inoutBoxParam.report_keywords = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // 添加items
        List<View> popupViews = new ArrayList<>();
        popupViews.add(v1);
        popupViews.add(v2);
        popupViews.add(v3);
        // Pairs the three titles with v1, v2 and v3 in order and uses v0, which holds the list, as
        // the content under the menu.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, v0);
    }

    /**
     * Posts the page-1 load through a Handler made on the calling thread's looper, so it runs
     * after the current refresh callback returns.
     */
    @Override
    public void onRefresh() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initData(1);
            }
        });
    }


    /**
     * Marks one message as read. Only when the reply is HTTP 200 with code 1000 does it call
     * getBubbleCounts to update the stored badge counts. Failures with no message stay silent.
     */
    private void theMsgRead(String ID) {
        showProgressDialog();
        if (msgRequest == null)
            msgRequest = new MsgRequest(mContext);
        msgRequest.readMsg(ID, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result.code == 1000) {
                    if (mContext != null)
                        getBubbleCounts(mContext);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (e == null || e.getMessage() == null) return;
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
            }
        });
    }

    /**
     * A separate request helper for badge counts, created on first use with the context passed to
     * getBubbleCounts.
     */
    private MsgRequest msgRequests;

    /**
     * Saves the four counters from the reply under the preference keys baobei, yujing, shenpi and
     * chengjiao. It writes only after checkCode passes and the reply is HTTP 200 with code 1000.
     * Failures are ignored.
     */
    public void getBubbleCounts(final Context context) {
        if (msgRequests == null) {
            msgRequests = new MsgRequest(context);
        }
        msgRequests.getBuddleCount(BuddleCount.class, new OkHttpCallback<BuddleCount>() {
            @Override
            public void onResponse(HttpResponse<BuddleCount> response) {
                if (!OkHttpUtil.checkCode(response.result, context)) return;
                if (response.response.code() == 200 && response.result.code == 1000) {
                    PreferenceUtils.writeStrConfig("baobei", response.result.new_data.report + "", context);
                    PreferenceUtils.writeStrConfig("yujing", response.result.new_data.warning + "", context);
                    PreferenceUtils.writeStrConfig("shenpi", response.result.new_data.attendance + "", context);
                    PreferenceUtils.writeStrConfig("chengjiao", response.result.new_data.bargarin + "", context);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Runs after a 1 ms delay. For example, with currentPage 2 and totalPage 3 it loads page 3.
     * After that reply, 3 >= 3 shows the finished footer instead.
     */
    @Override
    public void scrollBottomState() {
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentPage >= totalPage) {
                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    initData(currentPage + 1);
                }
            }
        }, 1L);
    }


    /**
     * Produces plain white text rows. Styling is applied only when a row view is first created,
     * and reused views just get new text.
     */
    private class SearchHistoryAdapter extends BaseTextListAdapter<String> {

        public SearchHistoryAdapter(Context context, List<String> datas, int hTvId, int cTvId) {
            super(context, datas, hTvId, cTvId);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                ((TextView) convertView).setBackgroundResource(R.color.white);
                ((TextView) convertView).setTextSize(15);
                int padding = DisplayUtil.dip2px(mContext, 15);
                convertView.setPadding(padding, padding, 0, padding);
                ((TextView) convertView).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            ((TextView) convertView).setText(mDatas.get(position));
            return convertView;
        }

        /**
         * Does nothing, so selecting a row in this adapter leaves its look unchanged.
         */
        @Override
        public void updateUI(int position) {
        }
    }

    //控制点击事件的间隔时间
    private static final int MIN_DELAY_TIME = 2000;  // 2秒
    /**
     * Static, so the click window is shared by every instance of this activity, not kept per
     * screen.
     */
    private static long lastClickTime;

    /**
     * Returns true when a tap comes within 2000 ms of the previous tap. The timestamp is updated
     * even for a rejected tap. With taps at 0, 1500 and 3000 ms, the second tap is rejected, and
     * so is the third, because it is only 1500 ms after the second.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
