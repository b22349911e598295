/*
 * Loads one work report by the id passed in the intent, shows its header fields and scored items,
 * and lets the user edit the items or review them before sending them back with a PUT request.
 * onCreate runs initView, which wires the views and the adapter callbacks and then starts the
 * fetch; refreshView fills the screen once the fetch answers. The adapter callbacks write each
 * edit straight into the shared item list, which is the same object as
 * reportDetailResult.data.items. Submitting reads the displayed total and that list to build the
 * request, and closes the page on success.
 */
package com.melmerio.agent.activity.work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.ReportDetailModifyAdapter;
import com.melmerio.agent.entity.ModifyReportParam;
import com.melmerio.agent.entity.ReportDetailResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ReportRequest;
import com.melmerio.agent.utils.CustomDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 报告修改页面
 */
public class ReportDetailModifyActivity extends BaseActivity implements View.OnClickListener {

    private ReportDetailModifyAdapter reportDetailModifyAdapter;
    private RecyclerView rv_content;
    private RelativeLayout  rl_subimt;
    private LinearLayout ll_uer_data,ll_yishenhe;
    private ReportDetailResult reportDetailResult;
    /**
     * Null until refreshView runs; after that it is the very list held in
     * reportDetailResult.data.items, so edits made through it are also seen by setTotal.
     */
    private List<ReportDetailResult.DataBean.ItemsBean> reItemsBeanList;
    private TextView txt_contract_number, tv_position_name, tv_start_time, tv_scores, tv_current_status,
                    tv_shenhe_man, tv_shenhe_time, tv_report_time;
    private TextView tv_submit;
    /**
     * Report id from the intent, defaulting to 0; it is the path id for both the fetch and the
     * PUT.
     */
    int id;
    private ReportRequest reportRequest;
    boolean  isCanBackFresh = false;
    /**
     * Mode from the intent: "修改" means edit, and any other value puts the screen in review mode.
     */
    String type;
    /**
     * Today's date as yyyy-MM-dd, taken once when the page opens and sent as report_date on
     * submit.
     */
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail_modify);
        initView();
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();

    }

    //初始化view
    private void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        reportRequest = new ReportRequest(this);
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(dt);
        rl_subimt = findViewById(R.id.rl_subimt);
        ll_uer_data = findViewById(R.id.ll_uer_data);
        ll_yishenhe = findViewById(R.id.ll_yishenhe);
        ll_uer_data.setVisibility(View.VISIBLE);
        txt_contract_number = findViewById(R.id.txt_contract_number);
        tv_current_status = findViewById(R.id.current_status);
        tv_position_name = findViewById(R.id.tv_position_name);
        tv_report_time = findViewById(R.id.tv_report_time);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_shenhe_time = findViewById(R.id.tv_shenhe_time);
        tv_shenhe_man = findViewById(R.id.tv_shenhe_man);
        rv_content = findViewById(R.id.rv_content);
        tv_scores = findViewById(R.id.tv_scores);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        // The "type" extra is required, since equals is called on it directly; any value other
        // than "修改" gives the review title and relabels the submit button.
        if (type.equals("修改")) {
            setTitleText("修改报告");
        } else {
            setTitleText("审核报告");
            tv_submit.setText("审核");
        }
        // The adapter must exist before the fetch starts, because the response handler calls
        // refreshView, which hands data to the adapter.
        initRecyclerView();
        getEditDetail();
    }

    //初始化列表
    private void initRecyclerView() {
        rv_content.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setNestedScrollingEnabled(false);
        // reItemsBeanList is still null here; the adapter gets real rows later through changeData
        // in refreshView.
        reportDetailModifyAdapter = new ReportDetailModifyAdapter(this, reItemsBeanList);
        rv_content.setAdapter(reportDetailModifyAdapter);
        //同步填写的内容
        reportDetailModifyAdapter.setGetEtContent(new ReportDetailModifyAdapter.GetEtContent() {
            @Override
            public void etContent(int postion, String content) {
                // The callbacks index the shared list by adapter position, so they only work once
                // refreshView has assigned it; the edit changes the item in place.
                ReportDetailResult.DataBean.ItemsBean itemsBean = reItemsBeanList.get(postion);
                itemsBean.poster_message = content;
            }
        });
        //同步分数并重新计算总分
        reportDetailModifyAdapter.setGetEtSocres(new ReportDetailModifyAdapter.GetEtSocres() {
            @Override
            public void etEtSocres(int postion, String socres) {
                ReportDetailResult.DataBean.ItemsBean itemsBean = reItemsBeanList.get(postion);
                // Integer.valueOf throws NumberFormatException on empty or non-numeric text, so
                // the adapter has to pass digits only.
                itemsBean.scores =  Integer.valueOf(socres);
                // Each score edit re-sums every item so the displayed total, which modifyDetali
                // later submits, stays current.
                setTotal();
            }
        });
        //同步审核反馈
        reportDetailModifyAdapter.setGetEtFeedBack(new ReportDetailModifyAdapter.GetEtFeedBack() {
            @Override
            public void etEtFeedBack(int postion, String charge) {
                ReportDetailResult.DataBean.ItemsBean itemsBean = reItemsBeanList.get(postion);
                itemsBean.approvter_message = charge;
            }
        });
        reportDetailModifyAdapter.setGetGetToast(new  ReportDetailModifyAdapter.GetToast() {
            @Override
            public void etGetToast(String chage) {
                AlertToastLong(chage);
            }
        });
        reportDetailModifyAdapter.setmShowPop(new  ReportDetailModifyAdapter.ShowPop() {
            @Override
            public void setmShowPop(String chage) {
               CustomDialog.Builder adb = new CustomDialog.Builder(mContext);
                adb.setMessage(chage);
                adb.setTitle("评分规则");
                adb.setIndex("1");
                adb.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                adb.create().show();
            }
        });
        //展开收起替换数据
        reportDetailModifyAdapter.setmShowAndHint(new ReportDetailModifyAdapter.ShowAndHint() {
            @Override
            public void setmShowAndHint(int socres) {
                // Flips the item's expanded flag, then re-binds the whole list with the same
                // permissions so the row redraws in its new state.
                if (reItemsBeanList.get(socres).isOpen) {
                    reItemsBeanList.get(socres).isOpen = false;
                }else{
                    reItemsBeanList.get(socres).isOpen = true;
                }
                reportDetailModifyAdapter.changeData(reItemsBeanList, reportDetailResult.data.permissions);
            }
        });
    }

    //计算总分
    private void setTotal() {
        int total = 0;
        // Sums data.items, the same list the callbacks edit. For example, scores of 40, 35 and 30
        // give 105: a warning toast appears but 105 is still shown, and modifyDetali then refuses
        // to submit it.
        for (ReportDetailResult.DataBean.ItemsBean ll : reportDetailResult.data.items) {
            total += ll.scores;
        }
        if (total > 100) {
            AlertToast("总分不能大于100分");
            tv_scores.setText(String.valueOf(total));
        } else {
            tv_scores.setText(String.valueOf(total));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // reportDetailResult stays null until a fetch has returned with HTTP 200, so
                // submitting before then only shows a toast.
                if (reportDetailResult == null) {
                    AlertToast("网络异常，请稍后重试");
                    break;
                }
                // Only the exact review value asks for confirmation; any other type, including the
                // edit mode, submits at once.
                if ("审核".equals(type)) {
                    CustomDialog.Builder adb = new CustomDialog.Builder(mContext);
                    adb.setMessage("你确定审核" + reportDetailResult.data.org_name + "提交的工作报告吗？");
                    adb.setTitle("确定审核？");
                    adb.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The confirmed review path uses the same submit routine as editing.
                            modifyDetali();
                        }
                    });
                    adb.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.create().show();
                } else {
                    modifyDetali();
                }
                break;
        }
    }

    private void getEditDetail() {
        reportRequest.getEditReportDetail(id, ReportDetailResult.class, new OkHttpCallback<ReportDetailResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(HttpResponse<ReportDetailResult> response) {
                // On HTTP 200 a status_code of 1001 is shown as a toast, but the body is still
                // stored and displayed. Any other HTTP code only toasts the message from the
                // parsed result.
                if (response.response.code() == 200) {
                    reportDetailResult = response.result;
                    if (response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    }
                    // The response can arrive after the page has started closing, so views are
                    // only touched while it is still active.
                    if (!isFinishing()) {
                        refreshView();
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }
        });

    }

    private void refreshView() {
        // Each nullable text field falls back to an empty string, so a reloaded view never keeps
        // stale text.
        if (reportDetailResult.data.org_name != null) {
            txt_contract_number.setText(reportDetailResult.data.org_name);
        } else {
            txt_contract_number.setText("");
        }
        if (reportDetailResult.data.position_name != null) {
            tv_position_name.setText(reportDetailResult.data.position_name);
        } else {
            tv_position_name.setText("");
        }
        if (reportDetailResult.data.status != null) {
            tv_current_status.setText(reportDetailResult.data.status);
        } else {
            tv_current_status.setText("");
        }
        if (reportDetailResult.data.reported_at != null) {
            // Only reported_at is normalised through formTime; the other times are shown exactly
            // as the server sent them.
            tv_report_time.setText(formTime(reportDetailResult.data.reported_at));
        } else {
            tv_report_time.setText("");
        }
        if (reportDetailResult.data.posted_at != null) {
            tv_start_time.setText(reportDetailResult.data.posted_at);
        } else {
            tv_start_time.setText("");
        }
        // The first total shown is the server's own score, not a sum of the items; it only becomes
        // a sum after the first score edit.
        tv_scores.setText(reportDetailResult.data.scores + "");
        rl_subimt.setVisibility(View.VISIBLE);
        // Reviewer time and name are filled only for the reviewed status. Any status other than
        // the two compared here leaves the reviewer block at whatever visibility it already has.
        if ("待审核".equals(reportDetailResult.data.status)) {
            ll_yishenhe.setVisibility(View.GONE);
        } else if ("已审核".equals(reportDetailResult.data.status)) {
            ll_yishenhe.setVisibility(View.VISIBLE);
            if (reportDetailResult.data.approve_at != null) {
                tv_shenhe_time.setText(reportDetailResult.data.approve_at);
            } else {
                tv_shenhe_time.setText("");
            }
            if (reportDetailResult.data.approver_name != null) {
                tv_shenhe_man.setText(reportDetailResult.data.approver_name);
            } else {
                tv_shenhe_man.setText("");
            }
        }
        if (reportDetailResult.data.items != null) {
            // Assigns the same list object the adapter and callbacks then share. If items is null,
            // the list stays null and the adapter keeps its earlier data.
            reItemsBeanList = reportDetailResult.data.items;
            reportDetailModifyAdapter.changeData(reItemsBeanList, reportDetailResult.data.permissions);
        }
    }

    //转换时间
    private String formTime(String time) {
        // Parses with yyyy-MM-dd and formats back. Parsing reads from the start of the string, so
        // anything after the date is dropped. Lenient parsing also rolls out-of-range fields over,
        // so month 13 moves into the next year. Text that cannot be parsed is returned unchanged.
        if (time == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        String date_string = format.format(date);
        return date_string;
    }

    /**
     * 修改报告
     */
    private void modifyDetali() {
        // The total is read back from the displayed text, which is either the server score or the
        // latest setTotal sum. It must be an integer, or Integer.valueOf throws.
        int socres = Integer.valueOf(tv_scores.getText().toString().trim());
        if (socres > 100) {
            AlertToast("总分不能大于100分");
            return;
        }
        ModifyReportParam modifyReportParam = new ModifyReportParam();
        // The body carries the id from the loaded data, while the request path uses the intent's
        // id.
        modifyReportParam.id = reportDetailResult.data.id;
        modifyReportParam.scores = Integer.valueOf(tv_scores.getText().toString().trim());
        // The status is echoed back unchanged, and report_date is the day the page was opened, not
        // the report's own date.
        modifyReportParam.status = reportDetailResult.data.status;
        modifyReportParam.report_date = time;
        // With no items, the request's items field is left unset rather than sent as an empty
        // list.
        if (reItemsBeanList != null && reItemsBeanList.size() > 0) {
            modifyReportParam.items = new ArrayList<ModifyReportParam.ItemsBean>();
            for (int i = 0; i < reItemsBeanList.size(); i++) {
                ModifyReportParam.ItemsBean itemsBean = new ModifyReportParam.ItemsBean();
                itemsBean.description = reItemsBeanList.get(i).description;
                itemsBean.name = reItemsBeanList.get(i).name;
                // A null poster_message leaves the request field at its default instead of copying
                // the null.
                if(reItemsBeanList.get(i).poster_message!=null){
                    itemsBean.poster_message = reItemsBeanList.get(i).poster_message;
                }
                itemsBean.scores = reItemsBeanList.get(i).scores;
                itemsBean.approvter_message = reItemsBeanList.get(i).approvter_message;

                // Type rows are copied by name and num only when present; otherwise types stays
                // unset for that item.
                if (reItemsBeanList.get(i).types != null && reItemsBeanList.get(i).types.size() > 0) {
                    List<ModifyReportParam.ItemsBean.TypesBean> typesBeans = new ArrayList<ModifyReportParam.ItemsBean.TypesBean>();
                    for (int j = 0; j < reItemsBeanList.get(i).types.size(); j++) {
                        ModifyReportParam.ItemsBean.TypesBean types_bean = new ModifyReportParam.ItemsBean.TypesBean();
                        types_bean.name = reItemsBeanList.get(i).types.get(j).name;
                        types_bean.num = reItemsBeanList.get(i).types.get(j).num;
                        typesBeans.add(types_bean);
                    }
                    itemsBean.types = typesBeans;
                }
                modifyReportParam.items.add(itemsBean);
            }
        }
        reportRequest.putModifyReport(id, modifyReportParam, ReportDetailResult.class, new OkHttpCallback<ReportDetailResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(HttpResponse<ReportDetailResult> response) throws IOException {
                if (response.response.code() == 200) {
                    // On HTTP 200 with status_code 1001 the page stays open with the message. Any
                    // other status code counts as success.
                    if (response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        Intent intent = new Intent();
                        // On success the page returns result code 0 with an empty intent and
                        // closes, so the caller can react in onActivityResult.
                        setResult(0, intent);
                        finish();
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }
        });
    }
}
