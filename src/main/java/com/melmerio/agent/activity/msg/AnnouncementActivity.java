/*
 * Shows a paged announcement list that can be narrowed by type, read status, keyword or publisher,
 * and date range. init builds a three-tab drop-down filter around the list, loads the type options
 * once and starts a refresh. Every filter control writes into the shared mSearchParam, which each
 * list request sends together with mPage. A refresh resets mPage to 1 and replaces the list, while
 * reaching the bottom advances mPage and appends. Tapping an item opens the detail screen for a
 * result, and a result code of 2 reloads the list and passes 2 on to this activity's caller.
 */
package com.melmerio.agent.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.AnnouncementAdapter;
import com.melmerio.agent.adapter.MsgFilterStatusAdapter;
import com.melmerio.agent.entity.AnnouncemenSearchParam;
import com.melmerio.agent.entity.AnnouncementDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetAnnouncementListResult;
import com.melmerio.agent.entity.GetAnnouncementOptionsResult;
import com.melmerio.agent.http.AnnouncementRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenu;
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
 * 公告管理
 */
public class AnnouncementActivity extends BaseActivity implements
        PullToRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.layout_title)
    private View mTitleView;
    @ViewInject(R.id.listview)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private AnnouncementAdapter announcementAdapter;
    private AnnouncementRequest announcementRequest;

    /**
     * Stays null until the options request succeeds, so it doubles as the "already loaded" flag
     * checked in getAnnouncementOptions.
     */
    private List<String> announcementOptions;
    /**
     * Tab order must match the popupViews order built in initFilterMenu: index 1 is the status tab
     * that setTabClickListener is bound to.
     */
    private String[] mFilterHeader = {"类型", "状态", "更多"};
    private ListView typeListView;
    ListView statusListView;
    /**
     * Filled once by showOptions: a "不限" entry with a null alias first, then one entry per server
     * option whose name and alias are the same string.
     */
    private List<BaseObject> announcementTypes = new ArrayList<BaseObject>();
    private MsgFilterStatusAdapter mAnnouncementTypeAdapter, mFilterStatusAdapter;
    /**
     * The latest accepted page response. An empty data list in it is the end-of-data signal used
     * by both the scroll callback and the footer logic.
     */
    private GetAnnouncementListResult getAnnouncementListResult;
    /**
     * Replaced by the page-1 response list on refresh, then appended to for later pages, so the
     * adapter is always handed this same object.
     */
    private List<AnnouncementDetail> announcementList = new ArrayList<AnnouncementDetail>();
    private int currentPage, totalPage;
    /**
     * Built lazily on the first tap of the status tab.
     */
    private List<BaseObject> mStatus;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    private PopupWindow mSearchWindow;
    ClearEditText numword;
    TextView numtype, mStartDateTxt, mEndDateTxt;
    /**
     * Choices for the search-field selector. Each alias becomes mSearchParam.keyword_type.
     */
    List<BaseObject> numObjects = new ArrayList<BaseObject>();
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    /**
     * Single filter state shared by all filter controls. It is sent with every list request and is
     * never rebuilt.
     */
    private AnnouncemenSearchParam mSearchParam;
    TimePickerDialog mDateDialog;
    private ValuePairSelectorDialog mValuePairDialog;
    /**
     * One-based page number to request next. It is rolled back by one when a later page fails, so
     * the same page is retried.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("公告");
        // initFilterMenu must run first: it injects listview, empty and swipeRefreshLayout from
        // the inflated list layout, which the lines below use.
        initFilterMenu();
        message.setVisibility(View.GONE);
        announcementRequest = new AnnouncementRequest(mContext);
        mValuePairDialog = new ValuePairSelectorDialog(mContext);
        mSearchParam = new AnnouncemenSearchParam();
        // These defaults equal the aliases of the first status option ("不限" → "all") and of the
        // "关键词" search field ("content").
        mSearchParam.read_status = "all";
        mSearchParam.keyword_type = "content";
        // Loads the type options asynchronously, or only fills the type list if they are already
        // cached.
        getAnnouncementOptions();
        swipeRefreshLayout.setRefreshView(listview);
        // Posting defers the initial refresh until the view is attached and init has returned.
        swipeRefreshLayout.post(new Runnable() {
            public void run() {

                swipeRefreshLayout.refresh();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the detail screen with the item's read label and id. Its result comes back through
        // onActivityResult with request code 0.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                String if_read;
                if (announcementList.get(position).is_read == false) {
                    if_read = "未读";

                } else {
                    if_read = "已读";

                }
                startActivityForResult(new Intent(mContext,
                                AnnouncementDetailActivity.class)
                                .putExtra("if_read", if_read).putExtra("id",
                                        announcementList.get(position).id),
                        0);
            }
        });
        // The date labels belong to the "more" panel, so they exist only after initFilterMenu has
        // run.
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
        // The dialog's one listener serves every view passed to setOptionData. It always shows the
        // chosen name in that view. Only for numtype does it also copy the alias into keyword_type
        // and switch the hint. For example, choosing "发布人" sets keyword_type to "publisher".
        mValuePairDialog
                .setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
                    @Override
                    public void onSelect(List<BaseObject> titles, View view,
                                         int which) {
                        if (view instanceof TextView) {
                            TextView tv = (TextView) view;
                            tv.setText(titles.get(0).name);
                        }
                        if (view.getId() == R.id.numtype) {
                            String key = titles.get(0).name;
                            mSearchParam.keyword_type = titles.get(0).alias;
                            if ("关键词".equals(key)) {
                                numword.setHint("请输入关键词");
                            } else if ("发布人".equals(key)) {
                                numword.setHint("请输入发布人");
                            }
                        }
                    }
                });
        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);
            }
        });
        // Tab index 1 is the status tab. Its options and adapter are created only once, on its
        // first click. Position 0 is preselected to match the "all" read_status set in init.
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatus == null) {
                    mStatus = new ArrayList<>();
                    BaseObject obj1 = new BaseObject(1, "不限", "all");
                    BaseObject obj2 = new BaseObject(2, "已读", "read");
                    BaseObject obj3 = new BaseObject(3, "未读", "unread");
                    mStatus.add(obj1);
                    mStatus.add(obj2);
                    mStatus.add(obj3);
                }
                if (mFilterStatusAdapter == null) {
                    mFilterStatusAdapter = new MsgFilterStatusAdapter(mContext, mStatus);
                    mFilterStatusAdapter.setPosition(0);
                    statusListView.setAdapter(mFilterStatusAdapter);
                }
            }
        }, 1);
        // Picking a status stores its alias ("all", "read" or "unread") and reloads from page 1
        // through the refresh.
        statusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                mFilterStatusAdapter.updateUI(i);
                mSearchParam.read_status = mFilterStatusAdapter.getItem(i).alias;

                swipeRefreshLayout.refresh();

                mFilterMenu.closeMenu();
            }
        });
        // Runs when the list is scrolled to its end. If the last response held an empty data list,
        // there are no more pages and only the finish footer is shown. Otherwise, including when
        // data is null, the next page is requested.
        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                if (getAnnouncementListResult.data != null
                        && getAnnouncementListResult.data.size() == 0) {

                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    mPage = mPage + 1;
                    getAnnouncementList();
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A new dialog is built on every call, with a selectable range from ten years before to ten
     * years after the current time.
     */
    private void showTimePicker(final View v) {
        //只允许选择当前年份前后10年
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -10);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 10);
        mDateDialog = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = "";
                // The id of the tapped label decides which of start_at or end_at receives the
                // "yyyy-MM-dd" text. For any other id the label is set to an empty string and
                // neither field changes.
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        text =
                                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.start_at = text;
                        break;
                    case R.id.txt_date_end:
                        text =
                                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        mSearchParam.end_at = text;
                        break;
                }
                ((TextView) v).setText(text);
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
                .setMinMillseconds(minCalendar.getTimeInMillis())
                .setMaxMillseconds(maxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build();
        // Uses the fragment manager, so the dialog's lifecycle follows this activity.
        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    private void initFilterMenu() {
        // The inflated list layout becomes the drop-down menu's content view. inject fills this
        // activity's annotated fields from that layout instead of from the activity's content
        // view.
        View v = getLayoutInflater().inflate(R.layout.announce_list_content, null);
        x.view().inject(this, v);
        // The type and status panels inflate the same layout separately, so each gets its own
        // status_list instance.
        View typeView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        typeListView = (ListView) typeView.findViewById(R.id.status_list);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAnnouncementTypeAdapter.updateUI(position);
                // The "不限" entry has a null alias, so choosing it sets type back to null.
                mSearchParam.type = mAnnouncementTypeAdapter.getItem(position).alias;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        View faceView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        statusListView = (ListView) faceView.findViewById(R.id.status_list);
        View moreView = getLayoutInflater().inflate(R.layout.annouce_filter_more, null);
        TextView mConfirmTxt = (TextView) moreView.findViewById(R.id.txt_confirm);
        TextView mResetTxt = (TextView) moreView.findViewById(R.id.txt_reset);
        mStartDateTxt = (TextView) moreView.findViewById(R.id.txt_date_start);
        mEndDateTxt = (TextView) moreView.findViewById(R.id.txt_date_end);
        numtype = (TextView) moreView.findViewById(R.id.numtype);
        numword = (ClearEditText) moreView.findViewById(R.id.numword);
        // Cleared first so that calling this method again does not duplicate the two search-field
        // choices.
        numObjects.clear();
        BaseObject keywordObject = new BaseObject(1, "关键词", "content");
        BaseObject publisherObject = new BaseObject(1, "发布人", "publisher");
        numObjects.add(keywordObject);
        numObjects.add(publisherObject);
        // Confirm reads only the keyword, trimmed, with blank input stored as null. The dates and
        // keyword_type were already written by their own listeners, and the list then reloads from
        // page 1.
        mConfirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(numword.getText().toString().trim())) {
                    mSearchParam.keywords = numword.getText().toString().trim();
                } else {
                    mSearchParam.keywords = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // Reset clears only the "more" panel's fields and does not reload. The type and status
        // filters keep their values.
        mResetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSearch();
            }
        });
        // Order is type, status, more, matching mFilterHeader.
        List<View> popupViews = new ArrayList<View>();
        popupViews.add(typeView);
        popupViews.add(faceView);
        popupViews.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews,
                v);
        // The type panel's height is set to 3/7 of the y value from getScreenMetrics using integer
        // division, so 1920 gives 822. This is read after setDropDownMenu, because a view inflated
        // with a null root has no layout params until it is placed in a parent.
        typeView.getLayoutParams().height =
                DisplayUtil.getScreenMetrics(mContext).y * 3 / 7;
    }

    /**
     * 获得公告选项列表
     */
    private void getAnnouncementOptions() {
        // The server is asked only once. Later calls rebuild the list from the cached options.
        if (announcementOptions == null) {
            announcementRequest.getAnnouncementOptions(GetAnnouncementOptionsResult.class,
                    new OkHttpCallback<GetAnnouncementOptionsResult>() {

                        @Override
                        public void onResponse(HttpResponse<GetAnnouncementOptionsResult> httpResponse) {
                            hideProgressDialog();
                            // Options are accepted only when the HTTP status is 200 and a parsed
                            // body is present. Otherwise a generic network error toast is shown.
                            if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                                announcementOptions =
                                        httpResponse.result.announcement;
                                showOptions();
                            } else {
                                AlertToast(getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            hideProgressDialog();
                            // The exception message is shown only when it is exactly this offline
                            // text. Any other failure shows the generic network error string.
                            AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                        }
                    });
        } else {
            showOptions();
        }
    }

    private void showOptions() {
        // Filled only while empty, so repeated calls cannot add entries twice. The null-options
        // check covers a 200 response that lacks the announcement field.
        if (announcementTypes.size() == 0&&announcementOptions!=null) {
            BaseObject baseObject0 = new BaseObject(0, "不限", null);
            announcementTypes.add(baseObject0);
            for (String s : announcementOptions) {
                BaseObject baseObject = new BaseObject(0, s, s);
                announcementTypes.add(baseObject);
            }
        }
        // The adapter is created once and selects row 0, "不限", matching the initially unset type
        // filter.
        if (mAnnouncementTypeAdapter == null) {
            mAnnouncementTypeAdapter = new MsgFilterStatusAdapter(mContext, announcementTypes);
            typeListView.setAdapter(mAnnouncementTypeAdapter);
            mAnnouncementTypeAdapter.updateUI(0);
        }
    }

    private void getAnnouncementList() {
        // Captures the page this request is for, so its callbacks can tell whether mPage has moved
        // on since the request was sent.
        final int page = mPage;
        announcementRequest.getAnnouncementList(mPage, mSearchParam, GetAnnouncementListResult.class,
                new OkHttpCallback<GetAnnouncementListResult>() {

                    @Override
                    public void onResponse(HttpResponse<GetAnnouncementListResult> httpResponse) {
                        // A stale response is dropped. For example, if page 3 is in flight when a
                        // refresh resets mPage to 1, the page-3 result is ignored and does not
                        // stop the new refresh.
                        if (page != mPage) {
                            return;
                        }
                        swipeRefreshLayout.refreshFinish();
                        // When the result check fails, the page counter is stepped back. If page 3
                        // fails, mPage becomes 2, and the next scroll asks for page 3 again.
                        if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                            if (page > 1) {
                                mPage = page - 1;
                            }
                            return;
                        }
                        if (httpResponse.response.code() == 200) {
                            getAnnouncementListResult = httpResponse.result;
                            LogUtil.d("debugtag", "currentPage: " + currentPage
                                    + "    totalPage: " + totalPage);
                            // Page 1 replaces the list object with the response's list. Later
                            // pages append into it, and the existing adapter is given the same
                            // list again.
                            if (mPage == 1) {
                                listview.setState(0);
                                announcementList = httpResponse.result.data;
                            } else {
                                announcementList.addAll(httpResponse.result.data);
                            }
                            // With no items, the empty image is shown and becomes the refresh
                            // target, so pulling down still works on an empty result.
                            if (announcementList != null && announcementList.size() != 0) {
                                empty.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshView(listview);
                                if (announcementAdapter == null) {
                                    announcementAdapter = new AnnouncementAdapter(
                                            mContext, announcementList);
                                    listview.setAdapter(announcementAdapter);
                                } else {
                                    announcementAdapter.setDataSource(announcementList);
                                }
                                // Uses the same end-of-data rule as the scroll callback: only an
                                // empty, non-null data list shows the finish footer.
                                if (getAnnouncementListResult.data != null && getAnnouncementListResult.data.size() == 0) {
                                    listview.setFinishFooter();
                                } else {
                                    listview.setResetFooter();
                                }
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshView(empty);
                            }
                        } else {
                            // Non-200 responses roll back the page the same way as a failed result
                            // check, and remove the loading footer.
                            if (page > 1) {
                                mPage = page - 1;
                            }
                            listview.removefooterView();
                            AlertToast(getString(R.string.network_error));
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The same stale-response guard as in onResponse, so an outdated failure
                        // cannot roll back a newer page counter.
                        if (page != mPage) {
                            return;
                        }
                        swipeRefreshLayout.refreshFinish();
                        if (page > 1) {
                            mPage = page - 1;
                        }
                        listview.removefooterView();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    /**
     * 重置查询条件
     */
    private void resetSearch() {
        // keyword_type goes back to "content" so it matches the "关键词" label restored below. The
        // cleared filters take effect on the next confirm or refresh.
        mSearchParam.keywords = null;
        mSearchParam.keyword_type = "content";
        numtype.setText("关键词");
        numword.setText(null);
        mSearchParam.end_at = null;
        mSearchParam.start_at = null;
        mStartDateTxt.setText(null);
        mEndDateTxt.setText(null);
        AlertToast("已重置条件");
    }


    @Override
    public void onRefresh() {
        // The Handler is created on the UI thread, so the reset and load are queued there to run
        // after the refresh callback returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Setting mPage to 1 before the request also makes any in-flight later-page
                // responses fail their page check and be discarded.
                mPage = 1;
                getAnnouncementList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the detail screen reloads the list and passes the same code to this
        // activity's caller.
        if (resultCode == 2) {
            swipeRefreshLayout.refresh();
            setResult(2);
        }
    }
}
