/*
 * Shows the detail of one quality-check record, chosen by the "id" intent extra, and lets the user
 * act on it. init binds the header layout, then getDetail fills the header through initData while
 * getLog pages the record's log entries into mCurList and LogAdapter below it. Header buttons open
 * bottom PopupWindows for forbidding, extending a forbid period, lifting a forbid and handling an
 * appeal; each popup checks its inputs and posts a request through SafetyRequest. After a
 * successful reply the detail is fetched again and the log reloads from page 1. Popups, date
 * pickers and requests share state through fields: dataBean supplies record ids, and level, stime,
 * etime and yqtime carry the user's choices into the requests.
 */
package com.melmerio.agent.activity.dhzj;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DhzjDetailEntity;
import com.melmerio.agent.entity.DhzjLogListEntity;
import com.melmerio.agent.entity.DhzjLogSingleEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DhzjDetailActivity extends BaseActivity {
    /**
     * Fields from here down to dcl are the header's views; they are bound in init from the
     * inflated header layout, not from the activity layout.
     */
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.type)
    private TextView type;
    @ViewInject(R.id.bh)
    private TextView bh;
    @ViewInject(R.id.fxpj)
    private TextView fxpj;
    @ViewInject(R.id.dhzt)
    private TextView dhzt;
    @ViewInject(R.id.jbzq)
    private TextView jbzq;
    @ViewInject(R.id.jbsj)
    private TextView jbsj;
    @ViewInject(R.id.jbsm)
    private TextView jbsm;
    @ViewInject(R.id.ssqkline)
    private LinearLayout ssqkline;
    @ViewInject(R.id.ssr)
    private TextView ssr;
    @ViewInject(R.id.sssm)
    private TextView sssm;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.ljcl)
    private TextView ljcl;
    @ViewInject(R.id.jc)
    private TextView jc;
    @ViewInject(R.id.yq)
    private TextView yq;
    @ViewInject(R.id.jb)
    private TextView jb;
    @ViewInject(R.id.dcl)
    private TextView dcl;

    @ViewInject(R.id.list)
    private MyPullUpListView list;
    /**
     * Built in init with mContext; every network call in this screen goes through it.
     */
    private SafetyRequest safetyRequest;

    /**
     * Each popup field holds the window while it is showing; its dismiss helper closes it and sets
     * the field back to null.
     */
    private PopupWindow popWindowJb;
    private PopupWindow popWindowYqjb;
    private PopupWindow popWindowJcjb;
    private PopupWindow popWindowLjcl;


    /**
     * Page number sent by the next getLog call; set to curPager + 1 when scrolling to the bottom
     * and back to 1 after a successful action.
     */
    private int page = 1;
    /**
     * next_page_url from the last log response; empty or null means no further page, so the scroll
     * callback only shows the finished footer.
     */
    private String nextPageUrl;

    @ViewInject(R.id.empty)
    private ImageView empty;

    /**
     * current_page from the last successful log response; a value of 1 makes getLog clear mCurList
     * before adding rows.
     */
    private int curPager = 1;

    /**
     * Intent extra used for the detail, log and appeal requests, while forbid, extend and release
     * send dataBean.id instead.
     */
    private String id;

    /**
     * Null until the first detail response with data arrives; jbt, yqjb, jcjb and showTimePicker1
     * read it directly, so those paths rely on a detail having loaded.
     */
    private DhzjDetailEntity.Data dataBean;

    /**
     * Parsed forbid end date used by showTimePicker1; as a field it keeps its last parsed value
     * between picker openings.
     */
    private Date date;

    /**
     * Filled by getLogS with the single appeal-log response.
     */
    DhzjLogSingleEntity dhzjLogSingleEntity;

    private LogAdapter logAdapter;



    private String tm = "2021-8-15";


    /**
     * Rows from all log pages fetched so far; the same list object is handed to LogAdapter, which
     * stores it as mDatas.
     */
    private List<DhzjLogListEntity.DataBean> mCurList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhzj_detail_activity);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("质检详情");
        safetyRequest = new SafetyRequest(mContext);
        // The header is inflated separately and injected, so the header fields above resolve
        // inside it.
        View view = View.inflate(this, R.layout.dhzj_detail_header, null);
        x.view().inject(this, view);
        // The header is added before any adapter is set; with a null adapter the list holds only
        // the header until getLog installs LogAdapter.
        list.addHeaderView(view);
        list.setAdapter(null);

        id = getIntent().getStringExtra("id");
        // The detail and log requests run independently, and their replies may arrive in either
        // order.
        getDetail();
        getLog();
    }
    private void getDetail() {
        safetyRequest.getDhzjDetail(id, DhzjDetailEntity.class, new OkHttpCallback<DhzjDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjDetailEntity> httpResponse) throws IOException {
                // Only an HTTP 200 updates the header; other codes and failures leave the screen
                // as it was.
                if (httpResponse.response.code() == 200) {
                    // If data is null, initData does nothing and the header keeps its earlier
                    // values.
                    dataBean = httpResponse.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 加载基础数据
     */
    private void initData() {
        if (dataBean != null) {
            name.setText(dataBean.name);
            phone.setText(dataBean.phone);
            type.setText(dataBean.category);
            bh.setText(dataBean.uuid);
            // Maps level to a label: "high" gives 高, "middle" gives 中, and anything else, null
            // included, gives 低.
            if ("high".equals(dataBean.level)) {
                fxpj.setText("高");
            } else if ("middle".equals(dataBean.level)) {
                fxpj.setText("中");
            } else {
                fxpj.setText("低");
            }
            if (!TextUtils.isEmpty(dataBean.status)) {
                dhzt.setText(dataBean.status);
            } else {
                dhzt.setText("暂无");
            }
            //禁拨周期
            if ("禁拨".equals(dataBean.status)) {
                if ("high".equals(dataBean.level)) {
                    jbzq.setText("永久禁拨");
                    // When action is non-null, the block below sets jc, yq and jb again, so these
                    // three settings remain only if action is null.
                    jc.setVisibility(View.VISIBLE);
                    yq.setVisibility(View.GONE);
                    jb.setVisibility(View.GONE);
                } else {
                    String range = dataBean.range;
                    if (!TextUtils.isEmpty(range)) {
                        jbzq.setText(range);
                    } else {
                        jbzq.setText("");
                    }
                }
            } else {
                jbzq.setText("");
            }


            if (!TextUtils.isEmpty(dataBean.forbid_at)) {
                jbsj.setText(dataBean.forbid_at);
            } else {
                jbsj.setText("暂无");
            }
            if (!TextUtils.isEmpty(dataBean.forbid_reason)) {
                jbsm.setText(dataBean.forbid_reason);
            } else {
                jbsm.setText("暂无");
            }
            // The appeal section appears only when the detail carries a log; missing agent,
            // content or time fall back to empty text.
            if (dataBean.log != null) {
                ssqkline.setVisibility(View.VISIBLE);
                if (dataBean.log.agent != null) {
                    ssr.setText(dataBean.log.agent.name);
                } else {
                    ssr.setText("");
                }
                if (!TextUtils.isEmpty(dataBean.log.content)) {
                    sssm.setText(dataBean.log.content);
                } else {
                    sssm.setText("");
                }
                if (!TextUtils.isEmpty(dataBean.log.created_at)) {
                    time.setText("申诉时间：" + dataBean.log.created_at);
                } else {
                    time.setText("申诉时间：");
                }
            } else {
                ssqkline.setVisibility(View.GONE);
            }

            // With a null action the five buttons keep whatever visibility they already had.
            if (dataBean.action != null) {
                // jc shows only for a forbidden record with do_release; jb uses the same flag but
                // for status 正常.
                if ("禁拨".equals(dataBean.status) && dataBean.action.do_release) {
                    jc.setVisibility(View.VISIBLE);
                } else {
                    jc.setVisibility(View.GONE);
                }
                if ("正常".equals(dataBean.status) && dataBean.action.do_release) {
                    jb.setVisibility(View.VISIBLE);
                } else {
                    jb.setVisibility(View.GONE);
                }
                // Extension needs all three: status 禁拨, do_delay and level "middle"; a high-level
                // forbidden record never gets yq here.
                if ("禁拨".equals(dataBean.status) && dataBean.action.do_delay && "middle".equals(dataBean.level)) {
                    yq.setVisibility(View.VISIBLE);
                } else {
                    yq.setVisibility(View.GONE);
                }
                // "0".equals(null) is false, so a null apply_status counts as not "0"; with
                // do_access true, ljcl then shows.
                if (!"0".equals(dataBean.apply_status) && dataBean.action.do_access) {
                    ljcl.setVisibility(View.VISIBLE);
                } else {
                    ljcl.setVisibility(View.GONE);
                }
                if (!"0".equals(dataBean.apply_status)) {
                    dcl.setVisibility(View.VISIBLE);
                } else {
                    dcl.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Fetches the single appeal log for id and fills the same appeal views that initData fills
     * from dataBean.log.
     */
    private void getLogS() {
        showProgressDialog();
        safetyRequest.getLogS(id, DhzjLogSingleEntity.class, new OkHttpCallback<DhzjLogSingleEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjLogSingleEntity> DhzjLogSingleEntityHttpResponse) throws IOException {
                // The progress dialog is hidden before the status check, so it closes on every
                // reply as well as on failure.
                hideProgressDialog();
                if (DhzjLogSingleEntityHttpResponse.response.code() == 200) {
                    dhzjLogSingleEntity = DhzjLogSingleEntityHttpResponse.result;
                    // A null data hides the whole appeal section; otherwise each missing part
                    // falls back to empty text.
                    if (dhzjLogSingleEntity.data != null) {
                        ssqkline.setVisibility(View.VISIBLE);
                        if (dhzjLogSingleEntity.data != null && dhzjLogSingleEntity.data.agent != null) {
                            ssr.setText(dhzjLogSingleEntity.data.agent.name);
                        } else {
                            ssr.setText("");
                        }
                        if (!TextUtils.isEmpty(dhzjLogSingleEntity.data.content)) {
                            sssm.setText(dhzjLogSingleEntity.data.content);
                        } else {
                            sssm.setText("");
                        }
                        if (!TextUtils.isEmpty(dhzjLogSingleEntity.data.created_at)) {
                            time.setText("申诉时间：" + dhzjLogSingleEntity.data.created_at);
                        } else {
                            time.setText("申诉时间：");
                        }
                    } else {
                        ssqkline.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 加载质检记录
     */
    private void getLog() {
        // Requests the page held in page; the reply's current_page, not page, decides whether the
        // list is rebuilt or extended.
        safetyRequest.getLog(id, page + "", DhzjLogListEntity.class, new OkHttpCallback<DhzjLogListEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjLogListEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    curPager = httpResponse.result.current_page;
                    nextPageUrl = httpResponse.result.next_page_url;
                    // Page 1 replaces the rows and later pages append; for example 10 rows on page
                    // 1 then 10 on page 2 leaves 20 in mCurList.
                    if (curPager == 1) {
                        mCurList.clear();
                    }
                    // A null data array adds nothing but still updates the paging fields above.
                    if (httpResponse.result.data != null)
                        mCurList.addAll(httpResponse.result.data);
                    // With no rows only the empty image is changed; the adapter is left as it is.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                        // The first non-empty reply creates the adapter over mCurList; later
                        // replies pass the list to setDataSource.
                        if (logAdapter == null) {
                            logAdapter = new LogAdapter(mContext, mCurList);
                            list.setAdapter(logAdapter);
                        } else {
                            logAdapter.setDataSource(mCurList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // These header buttons are bound from the header view in init, so this setup needs init to
        // have run first.
        ljcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljclo();
            }
        });

        jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jcjbo();
            }
        });

        yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yqjbo();
            }
        });

        //上拉加载更多监听
        list.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // An empty next_page_url stops paging; the footer switches to its finished state
                // and no request is sent.
                if (TextUtils.isEmpty(nextPageUrl)) {
                    list.setFinishFooter();
                } else {
                    list.setResetFooter();
                    // page follows the last page answered, so a page whose request failed is
                    // asked for again.
                    page = curPager + 1;
                    getLog();
                }
            }
        });


        // A View holds one click listener, so this one replaces the yq listener set above; it
        // closes any open extension popup before yqjbo opens a new one.
        yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissYqjbWindow();
                yqjbo();
            }
        });

        jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jbo();
            }
        });
    }


    /**
     * 清除禁拨的PopupWindow
     */
    private void dissmissJbWindow() {
        // Only a showing popup is dismissed and cleared; a popup that is no longer showing keeps
        // its reference until the next call.
        if (popWindowJb != null && popWindowJb.isShowing()) {
            popWindowJb.dismiss();
            popWindowJb = null;
        }
    }
    private String stime = "";
    private String etime = "";
    private String level = "";

    /**
     * 禁拨
     */
    private void jbo() {
        // Any previous forbid popup is closed first, so at most one exists.
        dissmissJbWindow();
        final View popView = View.inflate(this, R.layout.dhzj_jb_poplayout, null);
        final TextView zhong = (TextView) popView.findViewById(R.id.zhong);
        ImageView cancel = (ImageView) popView.findViewById(R.id.cancle);
        final TextView gao = (TextView) popView.findViewById(R.id.gao);
        final LinearLayout linet = (LinearLayout) popView.findViewById(R.id.linet);
        final LinearLayout linet1 = (LinearLayout) popView.findViewById(R.id.linet1);
        final TextView time1 = (TextView) popView.findViewById(R.id.time1);
        final TextView time2 = (TextView) popView.findViewById(R.id.time2);
        final EditText yuanyin = (EditText) popView.findViewById(R.id.yuanyin);
        TextView qx = (TextView) popView.findViewById(R.id.qx);
        TextView qd = (TextView) popView.findViewById(R.id.qd);

        // The shared choices are cleared each time the popup opens, so values from an earlier
        // popup are not sent with the next request.
        stime = "";
         etime = "";
         level = "";

        View blankView = (View) popView.findViewById(R.id.view_blank1);

        // The close icon is hidden, though it still gets a dismiss listener below.
        cancel.setVisibility(View.GONE);
        popView.measure(0, 0);
        // Choosing 中 highlights it, shows the date-range row linet, hides linet1 and sets level to
        // "middle".
        zhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhong.setTextColor(mContext.getResources().getColor(R.color.wbgreencolor));
                zhong.setBackgroundResource(R.drawable.rect_green_border_fill1);
                gao.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
                gao.setBackgroundResource(R.drawable.rect_gray_border2);
                linet.setVisibility(View.VISIBLE);
                linet1.setVisibility(View.GONE);
                level = "middle";

            }
        });

        // Choosing 高 does the reverse and sets level to "high"; dates already picked stay in stime
        // and etime.
        gao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gao.setTextColor(mContext.getResources().getColor(R.color.wbgreencolor));
                gao.setBackgroundResource(R.drawable.rect_green_border_fill1);
                zhong.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
                zhong.setBackgroundResource(R.drawable.rect_gray_border2);
                linet.setVisibility(View.GONE);
                linet1.setVisibility(View.VISIBLE);
                level = "high";
            }
        });

        // Both date fields share showTimePicker, which uses the clicked view's id to decide
        // whether stime or etime is written.
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view);
            }
        });

        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view);
            }
        });


        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissJbWindow();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: reason, then level, then dates only when level is "middle";
                // a "high" choice with no dates passes.
                if (TextUtils.isEmpty(yuanyin.getText().toString())) {
                    AlertToast("请填写原因");
                    return;
                }
                if (TextUtils.isEmpty(level)) {
                    AlertToast("请选择风险评级");
                    return;
                }
                if ("middle".equals(level)) {
                    if (TextUtils.isEmpty(stime)) {
                        AlertToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(etime)) {
                        AlertToast("请填写结束时间");
                        return;
                    }
                }
                // The popup is closed before the request, so a rejected request needs the popup to
                // be opened and filled again.
                dissmissJbWindow();
                jbt(yuanyin.getText().toString());
            }
        });
        // Empty handler: a tap on the blank area does nothing.
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissJbWindow();
            }
        });
        // The final true makes the window focusable, so the EditText can take input.
        popWindowJb = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowJb.setAnimationStyle(R.style.AnimationPop); //动画样式
        popWindowJb.setBackgroundDrawable(new BitmapDrawable());
        //popWindow设置一个透明背景，这样就可以点击外部区域关闭popWindow
        popWindowJb.setFocusable(true);
        //popWindow显示在窗口底部
        popWindowJb.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    private void jbt(String obj) {
        showProgressDialog();
        // Sends the record's dataBean.id with the reason and the shared level, stime and etime;
        // for "high" the dates are empty unless picked before switching level.
        safetyRequest.jb(dataBean.id, obj, level, stime, etime, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> BaseEntityHttpResponse) throws IOException {
                hideProgressDialog();
                // The server message is shown for any HTTP 200, but the detail and log are
                // refreshed only when result.code is 1000.
                if (BaseEntityHttpResponse.response.code() == 200) {
                    AlertToast(BaseEntityHttpResponse.result.message);
                    if (BaseEntityHttpResponse.result.code == 1000) {
                        getDetail();
                        // Paging restarts at page 1 so getLog rebuilds the list instead of
                        // appending.
                        page = 1;
                        getLog();
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 清除禁拨时间延期的PopupWindow
     */
    private void dissmissYqjbWindow() {
        if (popWindowYqjb != null && popWindowYqjb.isShowing()) {
            popWindowYqjb.dismiss();
            popWindowYqjb = null;
        }
    }

    /**
     * Extension date chosen in showTimePicker1; cleared each time yqjbo opens.
     */
    private String yqtime = "";

    /**
     * 禁拨时间延期
     */
    private void yqjbo() {
        dissmissYqjbWindow();
        final View popView = View.inflate(this, R.layout.dhzj_yqjb_poplayout, null);
        TextView way = (TextView) popView.findViewById(R.id.way);
        TextView time = (TextView) popView.findViewById(R.id.time);
        final EditText yuanyin = (EditText) popView.findViewById(R.id.yuanyin);
        TextView qx = (TextView) popView.findViewById(R.id.qx);
        TextView qd = (TextView) popView.findViewById(R.id.qd);
        ImageView cancel = (ImageView) popView.findViewById(R.id.cancle);


         yqtime = "";

        View blankView = (View) popView.findViewById(R.id.view_blank1);


        // The close icon is hidden here as well, while keeping its dismiss listener.
        cancel.setVisibility(View.GONE);
        popView.measure(0, 0);

        // The date row opens showTimePicker1, whose earliest date is the day after the current
        // forbid end.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker1(view);
            }
        });


        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYqjbWindow();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYqjbWindow();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reason is checked before the date, so an empty form reports the missing reason
                // first.
                if (TextUtils.isEmpty(yuanyin.getText().toString())) {
                    AlertToast("请填写原因");
                    return;
                }
                if (TextUtils.isEmpty(yqtime)) {
                    AlertToast("请填写延期时间");
                    return;
                }
                dissmissYqjbWindow();
                yqjb(yuanyin.getText().toString());
            }
        });
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        popWindowYqjb = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowYqjb.setAnimationStyle(R.style.AnimationPop); //动画样式
        popWindowYqjb.setBackgroundDrawable(new BitmapDrawable());
        //popWindow设置一个透明背景，这样就可以点击外部区域关闭popWindow
        popWindowYqjb.setFocusable(true);
        //popWindow显示在窗口底部
        popWindowYqjb.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    private void yqjb(String obj) {
        showProgressDialog();
        // Posts dataBean.id, the reason and yqtime; the refresh rule matches jbt, with code 1000
        // required.
        safetyRequest.yqjb(dataBean.id, obj, yqtime, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> BaseEntityHttpResponse) throws IOException {
                hideProgressDialog();
                if (BaseEntityHttpResponse.response.code() == 200) {
                    AlertToast(BaseEntityHttpResponse.result.message);
                    if (BaseEntityHttpResponse.result.code == 1000) {
                        getDetail();
                        page = 1;
                        getLog();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 禁拨时间段选择
     */
    private void showTimePicker(final View v) {
        // The selectable range runs from 70 years before now to 10 years after, starting on today.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR,-70);
        Calendar cc = Calendar.getInstance();
        cc.add(Calendar.YEAR,10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The clicked view decides the target: time1 writes stime and time2 writes
                        // etime, both as yyyy-MM-dd text also shown in that view.
                        switch (v.getId()) {
                            case R.id.time1:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) v).setText(text);
                                stime = text;
                                break;
                            case R.id.time2:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) v).setText(text1);
                                etime = text1;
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
                .setMinMillseconds(c.getTimeInMillis())
                .setMaxMillseconds(cc.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Keeps only the first 10 characters of longer values; a 19-character value is cut to 10,
     * while 10 or fewer pass unchanged.
     */
    private String initDate(String temp) {
        if (temp.length() > 10) {
            return temp.substring(0, 10);
        } else {
            return temp;
        }
    }

    /**
     * 延期时间选择，从禁拨结束日的次日起
     */
    private void showTimePicker1(final View v) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -70);

        Calendar cc = Calendar.getInstance();
        cc.add(Calendar.YEAR, 10);
        // Parses with the default locale and SimpleDateFormat's default lenient mode, matching the
        // yyyy-MM-dd text initDate leaves.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing runs only when a forbid end exists; a ParseException is printed and leaves date
        // at its earlier value.
        if (!TextUtils.isEmpty(dataBean.forbid_stoped_at)) {
            String temp = initDate(dataBean.forbid_stoped_at);
            try {
                date = format.parse(temp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Without any date the method returns and no picker appears.
        if (date == null) {
            return;
        }
        Calendar bb = Calendar.getInstance();

        bb.setTime(date);
        // One day is added to the forbid end, and that day is both the earliest choice and the
        // starting position of the wheels.
        bb.add(Calendar.DATE,1);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the time case writes yqtime; it falls into the time1 case, whose
                        // break ends the switch.
                        switch (v.getId()) {
                            case R.id.time:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) v).setText(text1);
                                yqtime = text1;
                            case R.id.time1:
                                break;
                            case R.id.time2:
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
                .setMinMillseconds(bb.getTimeInMillis())
                .setMaxMillseconds(cc.getTimeInMillis())
                .setCurrentMillseconds(bb.getTimeInMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 清除解除禁拨的PopupWindow
     */
    private void dissmissJcjbWindow() {
        // Same rule as the other dismiss helpers: only a showing popup is dismissed and its field
        // cleared.
        if (popWindowJcjb != null && popWindowJcjb.isShowing()) {
            popWindowJcjb.dismiss();
            popWindowJcjb = null;
        }
    }

    /**
     * 解除禁拨
     */
    private void jcjbo() {
        // Builds the release popup, which needs only a reason before jcjb is sent.
        dissmissJcjbWindow();
        final View popView = View.inflate(this, R.layout.dhzj_jcjb_poplayout, null);
        ImageView cancel = (ImageView) popView.findViewById(R.id.cancle);
        TextView way = (TextView) popView.findViewById(R.id.way);
        final EditText yuanyin = (EditText) popView.findViewById(R.id.yuanyin);
        TextView qx = (TextView) popView.findViewById(R.id.qx);
        TextView qd = (TextView) popView.findViewById(R.id.qd);

        cancel.setVisibility(View.GONE);
        View blankView = (View) popView.findViewById(R.id.view_blank1);
        popView.measure(0, 0);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissJcjbWindow();
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissJcjbWindow();
            }
        });
        // An empty reason shows a toast and keeps the popup open.
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(yuanyin.getText().toString())) {
                    AlertToast("请填写原因");
                    return;
                }
                dissmissJcjbWindow();
                jcjb(yuanyin.getText().toString());
            }
        });
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        popWindowJcjb = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowJcjb.setAnimationStyle(R.style.AnimationPop); //动画样式
        popWindowJcjb.setBackgroundDrawable(new BitmapDrawable());
        //popWindow设置一个透明背景，这样就可以点击外部区域关闭popWindow
        popWindowJcjb.setFocusable(true);
        //popWindow显示在窗口底部
        popWindowJcjb.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    private void jcjb(String obj) {

        // Sends dataBean.id with the reason and shows no progress dialog.
        safetyRequest.jcjb(dataBean.id, obj, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> BaseEntityHttpResponse) throws IOException {
                // Any HTTP 200 shows the message and refreshes the detail and the log from page 1,
                // without checking result.code.
                if (BaseEntityHttpResponse.response.code() == 200) {

                    AlertToast(BaseEntityHttpResponse.result.message);
                    getDetail();
                    page = 1;
                    getLog();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 清除处理申诉的PopupWindow
     */
    private void dissmissljclWindow() {
        if (popWindowLjcl != null && popWindowLjcl.isShowing()) {
            popWindowLjcl.dismiss();
            popWindowLjcl = null;
        }
    }

    /**
     * 处理申诉
     */
    private void ljclo() {
        dissmissljclWindow();
        final View popView = View.inflate(this, R.layout.dhzj_ljcl_poplayout, null);
        ImageView cancel = (ImageView) popView.findViewById(R.id.cancle);
        TextView sssm = (TextView) popView.findViewById(R.id.sssm);
        final EditText yuanyin = (EditText) popView.findViewById(R.id.yuanyin);
        TextView jj = (TextView) popView.findViewById(R.id.jj);
        TextView tg = (TextView) popView.findViewById(R.id.tg);
        if(dataBean!=null&&dataBean.log!=null){
            sssm.setText(dataBean.log.content);
        }


        View blankView = (View) popView.findViewById(R.id.view_blank1);
        popView.measure(0, 0);


        // Both buttons need a reason; jj sends the label 拒绝申诉 and tg sends 通过申诉, and that label is
        // the decision passed to cl.
        jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(yuanyin.getText().toString())) {
                    AlertToast("请填写原因");
                    return;
                }
                dissmissljclWindow();
                cl(yuanyin.getText().toString(), "拒绝申诉");
            }
        });

        tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(yuanyin.getText().toString())) {
                    AlertToast("请填写原因");
                    return;
                }
                dissmissljclWindow();
                cl(yuanyin.getText().toString(), "通过申诉");
            }
        });

        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissljclWindow();
            }
        });


        popWindowLjcl = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowLjcl.setAnimationStyle(R.style.AnimationPop); //动画样式
        popWindowLjcl.setBackgroundDrawable(new BitmapDrawable());
        //popWindow设置一个透明背景，这样就可以点击外部区域关闭popWindow
        popWindowLjcl.setFocusable(true);
        //popWindow显示在窗口底部
        popWindowLjcl.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }


    private void cl(String obj, String text) {
        showProgressDialog();
        // Uses the intent id, not dataBean.id, and passes the decision label before the reason;
        // refresh requires result.code 1000.
        safetyRequest.applySs(id, text, obj, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> BaseEntityHttpResponse) throws IOException {
                hideProgressDialog();
                if (BaseEntityHttpResponse.response.code() == 200) {

                    AlertToast(BaseEntityHttpResponse.result.message);
                    if (BaseEntityHttpResponse.result.code == 1000) {
                        getDetail();
                        page = 1;
                        getLog();
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Inner list adapter that renders one log row for each entry of the shared mCurList.
     */
    class LogAdapter extends BaseListAdapter {

        protected Context mContext;

        public List<DhzjLogListEntity.DataBean> mDatas;

        /**
         * The raw list is kept as mDatas, and getView reads rows from it by position.
         */
        public LogAdapter(Context context, List list) {
            super(context, list);
            mContext = context;
            mDatas = list;
        }
        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.store_agent)
            TextView store_agent;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.content)
            TextView content;
            @ViewInject(R.id.line)
            View line;
            @ViewInject(R.id.line1)
            View line1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates and binds a new row view and a new holder.
            final ViewHolder mHolder = new ViewHolder();
            final View v = LayoutInflater.from(mContext).inflate(R.layout.dhzj_log_item, null);
            x.view().inject(mHolder, v);
            v.setTag(mHolder);
            // line is hidden on the last row and line1 on the first; with 3 rows, row 0 hides
            // line1, row 2 hides line and row 1 shows both.
            if(position==mDatas.size()-1){
                mHolder.line.setVisibility(View.INVISIBLE);
            }else{
                mHolder.line.setVisibility(View.VISIBLE);
            }
            DhzjLogListEntity.DataBean dataBean = mDatas.get(position);
            if(position==0){
                mHolder.line1.setVisibility(View.INVISIBLE);
            }else{
                mHolder.line1.setVisibility(View.VISIBLE);
            }
            // Missing category shows 暂无, missing agent or agent name shows empty text, and missing
            // content shows 无内容.
            if (!TextUtils.isEmpty(dataBean.category)) {
                mHolder.type.setText(dataBean.category);
            } else {
                mHolder.type.setText("暂无");
            }
            if (dataBean.agent != null) {
                mHolder.store_agent.setText(TextUtils.isEmpty(dataBean.agent.name) ? "" : dataBean.agent.name);
            } else {
                mHolder.store_agent.setText("");
            }

            mHolder.time.setText(initStr(dataBean.created_at));
            mHolder.content.setText(TextUtils.isEmpty(dataBean.content) ? "无内容" : dataBean.content);
            return v;
        }

        /**
         * Returns the first 10 characters only when the text is longer than 10; shorter or empty
         * input gives "", so a 10-character value shows nothing here, unlike initDate.
         */
        private String initStr(String temp) {
            if (!TextUtils.isEmpty(temp) && temp.length() > 10) {
                return temp.substring(0, 10);
            } else {
                return "";
            }
        }
    }
}
