/*
 * Builds a leave-request form. Choosing a leave type from the list loaded by getApproveData fills
 * the approval-step list, resets the dates and asks the server (getQjspBtx) whether attachments
 * are required. Picking start and end days, each with a morning or afternoon half, feeds initDays,
 * which recomputes the day count and asks getQjspBtx again with it. Attachments pass through
 * uploadWenjian into urls and show in FjGridAdapter's grid, while CC recipients are added from
 * LogAdapter's last row and come back through onActivityResult. On submit, checkApply validates
 * the state shared across these steps, and submitApply turns the half-day markers into clock times
 * and posts applyTime.
 */
package com.melmerio.agent.activity.kaoqin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.shenpi.SpCsActivity;
import com.melmerio.agent.activity.shenpi.entity.Agent;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ApplyTime;
import com.melmerio.agent.entity.ApproveType;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.SpSetEntity;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.DateTypePickerDialog;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Clicks on the type field, both time rows and the submit button all arrive in onClick, and child
 * screens report back through onActivityResult under request codes 77, 12, 16 and 8.
 */
public class StartApplyActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.apply_type)
    TextView applyType;
    @ViewInject(R.id.line_start_time)
    LinearLayout lineStartTime;
    @ViewInject(R.id.line_end_time)
    LinearLayout lineEndTime;
    @ViewInject(R.id.excuse)
    private EditText edExcuse;
    @ViewInject(R.id.date_num)
    private TextView txtDays;
    @ViewInject(R.id.start_time)
    private TextView txtStartTime;
    @ViewInject(R.id.end_time)
    private TextView txtEndTime;
    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.tips)
    private TextView tips;

    /**
     * One dialog is reused for the leave-type list; its selection callback is set once in
     * registerEvents.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Start-date picker; showStartTime creates a new one on every open, so only the latest
     * instance holds the listener.
     */
    private DateTypePickerDialog dateTypePickerDialog;
    /**
     * End-date picker; showEndTime creates it in the same way as the start picker.
     */
    private DateTypePickerDialog dateTypePickerDialog1;
    private CommonRequest mCommonRequest;

    private AttendanceRequest attendanceRequest;

    /**
     * The request object built up across the screen: setOptionsValues sets the type id and name,
     * onActivityResult sets remindAgent, and submitApply and checkApply fill the times, reason,
     * day count and file_links just before posting.
     */
    private ApplyTime applyTime;
    /**
     * Stays null until getApproveData succeeds; setOptionsValues checks for that before reading
     * it.
     */
    private ApproveType approveType;
    /**
     * Names shown in the type dialog, in server order; types whose type field is "补卡" are left
     * out.
     */
    private List<String> approveList = new ArrayList<>();
    /**
     * The selected type's approval steps plus one trailing CC node; this same list instance backs
     * LogAdapter.
     */
    private List<ApproveType.Step> steps = new ArrayList<>();
    /**
     * startType and endType hold the half-day marker passed back by the picker; the code compares
     * them only against "上午" (morning) and "下午" (afternoon).
     */
    private Date startTime;
    private String startType;
    private Date endTime;
    private String endType;
    /**
     * The last count computed by initDays; an invalid range leaves both this and the shown text at
     * their previous value.
     */
    private float days;

    @ViewInject(R.id.splclist)
    private NoScrollListView splclist;
    private LogAdapter logAdapter;
    private static final int MAX_MFFJ_PHOTO_NUM = 12;//附件最大的上传数量
    @ViewInject(R.id.gridfj)
    private NoScrollGridView gridfj;
    private FjGridAdapter fjGridAdapter;
    /**
     * Uploaded attachments in display order; checkApply assigns this same list object to
     * applyTime.file_links, so later additions or removals show up there too.
     */
    private List<DataEntity.Data> urls = new ArrayList<>();
    @ViewInject(R.id.fujian)
    private TextView fujian;
    @ViewInject(R.id.fujianxing)
    private TextView fujianxing;//附件必填
    /**
     * Whether attachments are required, as last reported by getQjspBtx; it starts false and keeps
     * its old value when a query fails.
     */
    private boolean isfileqjsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_apply);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("请假申请");
        mCommonRequest = new CommonRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        attendanceRequest = new AttendanceRequest(mContext);
        applyTime = new ApplyTime();
        // Runs before any type is chosen, so the form opens with today's full day and a count of
        // 1.0.
        initTime();
        // Asynchronous; the type dialog lists nothing until this response has filled approveList.
        getApproveData();
        fjGridAdapter = new FjGridAdapter();
        gridfj.setAdapter(fjGridAdapter);
    }


    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Holds the last attachment path resolved in onActivityResult.
     */
    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 77 is the one the upload tile passes to showCommonP; the result carries one file as
        // the intent's Uri.
        if (requestCode == 77) {//附件的上传
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                LogUtil.i("devtag", "uri=" + uri);
                // A file-scheme Uri already holds a filesystem path, so it is uploaded directly;
                // any other scheme is resolved by FileUtil.getPath, and an empty result stops with
                // a toast and no upload.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian(Collections.singletonList(path));
                    return;
                }
                path = FileUtil.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    AlertToast("路径不能为空");
                    return;
                }
                List<String> imgUrls = new ArrayList<>();
                imgUrls.add(path);
                uploadWenjian(imgUrls);
                return;
            }
        } else if (requestCode == 12) {
            if (data != null) {
                ArrayList<String> imgUrls = data.getStringArrayListExtra("select_result");
                uploadWenjian(imgUrls);
            }
        } else if (requestCode == 16) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                applyTime = (ApplyTime) data.getSerializableExtra("data");
                logAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 8) {
            if (data == null) {
                return;
            }
            String name = data.getStringExtra("name");
            String agent_id = data.getStringExtra("agent_id");
            data.getStringExtra("orgname");
            List<String> org_id = data.getStringArrayListExtra("org_id");
            Agent agent = new Agent();
            agent.agentId = agent_id;
            if (org_id.size() > 0) {
                agent.orgId = org_id.get(0);
            }
            agent.name = name;
            // The CC list is created lazily on the first pick, since LogAdapter treats null and
            // empty alike.
            if (applyTime.remindAgent == null) {
                applyTime.remindAgent = new ArrayList<Agent>();
            }
            applyTime.remindAgent.add(agent);
            // Rebinds the last row so the CC count and first name include the new agent.
            logAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads the given paths and appends the returned entries to urls, up to the attachment
     * limit, which checkApply later copies into file_links. A non-200 or empty result adds
     * nothing and shows no message.
     */
    private void uploadWenjian(List<String> imgUrls) {
        showProgressDialog();
        mCommonRequest.uploadWenjian(imgUrls, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    LogUtil.i("devtag", "uploadWenjian=" + new Gson().toJson(response.result));
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        for (DataEntity.Data d : response.result.data) {
                            // The limit is checked before each add. For example, with 10
                            // attachments already present and 4 returned by the server, 2 are
                            // added and then the toast shows and the rest are dropped.
                            if (urls.size() >= MAX_MFFJ_PHOTO_NUM) {
                                AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                                break;
                            }
                            urls.add(d);
                        }
                        // Refreshes the grid so the new tiles appear before the upload tile.
                        fjGridAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it equals the app's network-unavailable
                // message; any other failure shows the generic upload error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "上传失败");
            }
        });
    }

    /**
     * 初始化开始、结束时间
     */
    private void initTime() {
        // Both ends share today's date, morning start and afternoon end, which is the same-day
        // case initDays counts as 0 + 1 = 1 day, matching the "1.0" written below.
        Date date = new Date();
        startTime = date;
        startType = "上午";
        endTime = date;
        endType = "下午";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String s = simpleDateFormat.format(date);
        txtStartTime.setText(s + " " + startType);
        txtEndTime.setText(s + " " + endType);
        txtDays.setText("1.0");
    }

    /**
     * Loads the leave types into approveType and their names into approveList; a non-200 reply
     * shows a toast and leaves both unchanged.
     */
    public void getApproveData() {
        mCommonRequest.getAprove("", ApproveType.class, new OkHttpCallback<ApproveType>() {
            @Override
            public void onResponse(HttpResponse<ApproveType> response) {
                if (response != null && response.result != null) {
                    if (response.response.code() == 200) {
                        approveType = response.result;
                        for (ApproveType.Data data : approveType.data) {
                            // "补卡" entries are skipped, so that type can never be chosen here.
                            if ("补卡".equals(data.type)) {
                            } else {
                                approveList.add(data.name);
                            }
                        }
                    } else {
                        AlertToast("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("xxx", e.toString());
                // A failure without a message returns with no toast; otherwise the network message
                // or a generic one is shown.
                if (e == null || e.getMessage() == null)
                    return;
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        applyType.setOnClickListener(this);
        lineStartTime.setOnClickListener(this);
        lineEndTime.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The selected values are joined with a trailing space each into the clicked TextView, so
        // the type field's text is non-empty after any pick; onClick relies on this before opening
        // the time pickers.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> optionValue, View view, int optionIndex) {
                if (view instanceof TextView) {
                    int size = optionValue.size();
                    String values = "";
                    if (size > 0) {
                        for (String value : optionValue) {
                            values += value + " ";
                        }
                        ((TextView) view).setText(values);
                    } else {
                        if (optionValue.size() == 0) {
                            ((TextView) view).setText("");
                        }
                    }

                    setOptionsValues(view, optionValue);
                }
            }
        });
    }


    /**
     * Applies a picked leave type: records its name and id, rebuilds the step list and adapter,
     * resets the dates to today, re-queries the attachment requirement for "1.0" days and shows
     * the type's tips.
     */
    private void setOptionsValues(View view, List<String> optionValue) {
        int i = view.getId();
        if (i == R.id.apply_type) {
            // Only the first selected value is used.
            applyTime.approve_setting_name = optionValue.get(0);
            if (approveType != null) {
                // The type is matched by display name, so the first server entry with that name
                // supplies the id and steps.
                for (ApproveType.Data data : approveType.data) {
                    if (optionValue.get(0).equals(data.name)) {
                        applyTime.approve_setting_id = data.id;
                        steps.clear();
                        // When the matched type has no steps, the list is left empty and the
                        // method returns here, skipping the date reset, the requirement query and
                        // the tips.
                        if (data.steps == null)
                            return;
                        steps.addAll(data.steps);
                        // Appends a CC node with an empty operator; because it is always last,
                        // LogAdapter renders it as the CC row with the add button.
                        ApproveType.Step step = new ApproveType.Step();
                        step.node_name = "抄送";
                        step.operator_name = "";
                        steps.add(step);
                        // A new adapter is bound for each selection; the result handlers for codes
                        // 16 and 8 call notifyDataSetChanged on it, and both of those flows start
                        // from this list's rows.
                        logAdapter = new LogAdapter(mContext, steps);
                        splclist.setAdapter(logAdapter);
                        break;
                    }
                }
                // Dates go back to today so that the count sent below matches the field it is read
                // from.
                initTime();
                getQjspBtx(applyTime.approve_setting_id, txtDays.getText().toString());//默认时间
                showTips();
            }
        }
    }
    //查询当前请假类型和天数下是否必须上传附件
    private void getQjspBtx(String approve_setting_id, String day) {
        attendanceRequest.getfilerequired(approve_setting_id, day, SpSetEntity.class, new OkHttpCallback<SpSetEntity>() {
            @Override
            public void onResponse(HttpResponse<SpSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A result code of 1001 leaves isfileqjsp and the asterisk as they were, and
                    // so does a failed request, since onFailure does nothing.
                    if (response.result.code != 1001) {
                        isfileqjsp = response.result.file_is_required;
                        if (isfileqjsp) {
                            fujianxing.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the asterisk's space, so the label
                            // does not shift when the requirement changes.
                            fujianxing.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


    /**
     * 选择请假类型提示信息
     */
    private void showTips() {
        // Cleared first so that any type without a case below shows no tips.
        tips.setText(null);
        if (!TextUtils.isEmpty(applyTime.approve_setting_name)) {
            switch (applyTime.approve_setting_name) {
                case "事假":
                    tips.setText("事假提交要求：\n当周请假当周内完成提交，次周无法提交上周请假！");
                    break;
                case "年假":
                    tips.setText(null);
                    break;
                case "丧假":
                    tips.setText("丧假：\n直系（父母、子女、配偶、配偶父母）3天；三代以内旁系1天；\n1、须在请假事由中备注去世亲属与本人关系；\n2、须在请假当周内录入"
                            + getString(R.string.app_name)
                            + "系统且审核至总经理，经批准后生效；\n3、过期将无法录入，系统自动默认的考勤状态为缺勤。");
                    break;
                case "婚假":
                    tips.setText("婚假：\n3天\n1、须提供本人结婚证扫描件，未能在核算当月工资前提交，按事假核算；\n2、结婚证登记日期在本人入职日期之后且半年内有效；\n3、须在请假当周内录入"
                            + getString(R.string.app_name)
                            + "系统且审核至总经理，经批准后生效；\n4、过期将无法录入，系统自动默认的考勤状态为缺勤。");
                    break;
                case "陪产假":
                    tips.setText("陪产假：\n3天\n1、须提供婴儿出生医学证明扫描件，未能在核算当月工资前提交，按事假核算；\n2、婴儿出生日期在本人入职日期之后且两个月内有效；\n3、须在请假当周内录入"
                            + getString(R.string.app_name)
                            + "系统且审核至总经理，经批准后生效；\n4、过期将无法录入，系统自动默认的考勤状态为缺勤。");
                    break;
                case "产假":
                    tips.setText(null);
                    break;
                case "出差":
                    tips.setText("出差提交要求：\n当周出差当周内完成提交，次周无法提交上周出差！");
                    break;
                case "调休":
                    tips.setText("调休提交要求： \n当周调休当周内完成提交，次周无法提交上周调休！");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_type:
                showOptionsDialog(v);
                break;
            case R.id.line_start_time:
                // Both time rows require a chosen type, because the pickers read the matching
                // type's restrain value to decide how they are built.
                if (applyType.getText().toString().trim().length() == 0) {
                    AlertToast("请选择请假类型");
                    return;
                }
                showStartTime();
                break;
            case R.id.line_end_time:
                if (applyType.getText().toString().trim().length() == 0) {
                    AlertToast("请选择请假类型");
                    return;
                }
                showEndTime();
                break;
            case R.id.submit:
                // submitApply runs only when every check in checkApply passes.
                if (checkApply()) {
                    submitApply();
                }
                break;
        }
    }

    /**
     * Converts each half-day into a clock time: a morning start posts 00:00:00 and an afternoon
     * start 12:00:00, while a morning end posts 12:00:00 and an afternoon end 23:59:59. For
     * example, a same-day afternoon-to-afternoon leave is sent as 12:00:00 to 23:59:59 with a
     * count of 0.5.
     */
    private void submitApply() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        applyTime.start_time = format.format(startTime);
        if ("上午".equals(startType))
            applyTime.start_time += " 00:00:00";
        else if ("下午".equals(startType)) {
            applyTime.start_time += " 12:00:00";
        }
        applyTime.end_time = format.format(endTime);
        if ("上午".equals(endType))
            applyTime.end_time += " 12:00:00";
        else if ("下午".equals(endType)) {
            applyTime.end_time += " 23:59:59";
        }
        applyTime.apply_content = edExcuse.getText().toString();
        // The count is read back from the text, so it is whatever initDays or initTime last wrote.
        applyTime.apply_days = txtDays.getText().toString();
        showProgressDialog();
        attendanceRequest.applyTime(applyTime, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response != null) {
                    // Non-200 replies stop here with a fixed message; for a 200 reply the server's
                    // message is always shown, and only code 1000 sets result 1 and closes the
                    // screen.
                    if (response.response.code() != 200) {
                        AlertToast("请假申请失败");
                        return;
                    }
                    if (response.result != null) {
                        AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            setResult(1);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "请假申请失败");
            }
        });

    }

    private void showOptionsDialog(View view) {
        if (view.getId() == R.id.apply_type) {
            mOptionsDialog.setTitle("请选择请假类型");
            // The choice mode is passed through to OptionsDialog without further handling here.
            mOptionsDialog.setChoiceMode(2);
            mOptionsDialog.setOptionData(approveList, view);
        }
    }

    /**
     * Runs the checks in order and shows a toast for the first one that fails. file_links is
     * assigned first so the attachment check sees the current list.
     */
    private boolean checkApply() {
        applyTime.file_links = urls;
        if (applyTime.approve_setting_name == null || applyTime.approve_setting_id == null) {
            AlertToast("请选择请假类型");
            return false;
        }
        // The start check fails only when both the date and its half-day marker are null; initTime
        // sets both when the screen opens.
        if (startTime == null && startType == null) {
            AlertToast("请选择开始时间");
            return false;
        }
        if (endTime == null && endType == null) {
            AlertToast("请选择结束时间");
            return false;
        }
        String s = edExcuse.getText().toString();
        if (s == null || "".equals(s)) {
            AlertToast("请写入请假事由");
            return false;
        }

        //开始时间大于结束时间的情况
        if (checkTime()) {
            AlertToast("开始时间大于结束时间");
            return false;
        }

        //上传附件(如果为必填的情况)
        if (isfileqjsp) {
            if (applyTime.file_links == null || applyTime.file_links.size() == 0) {
                AlertToast("请上传附件");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the start picker from the selected type: a "week" restrain uses the constructor with
     * 365, any other value the default one. When several types share the name, the last match
     * builds the picker.
     */
    private void showStartTime() {
        for (ApproveType.Data data : approveType.data) {
            if (data.name.equals(applyTime.approve_setting_name)) {
                if ("week".equals(data.restrain)) {
                    dateTypePickerDialog = new DateTypePickerDialog(this, 365);
                } else {
                    dateTypePickerDialog = new DateTypePickerDialog(this);
                }
            }
        }

        dateTypePickerDialog.setTitle("开始时间");
        dateTypePickerDialog.show();

        dateTypePickerDialog.setSelectListener(new DateTypePickerDialog.OnSelectListener() {
            @Override
            public void onSelect(Date optionValue, String apm) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(optionValue);
                startTime = optionValue;
                startType = apm;
                txtStartTime.setText(time + " " + apm);
                // initTime always sets the end values, so the count is normally recomputed right
                // after a start pick.
                if (endTime != null && endType != null) {
                    initDays();
                }
                // Opening the end picker right after a start pick prompts for the end date
                // straight away.
                showEndTime();
            }
        });
    }

    private void showEndTime() {

        for (ApproveType.Data data : approveType.data) {
            if (data.name.equals(applyTime.approve_setting_name)) {
                if ("week".equals(data.restrain)) {
                    dateTypePickerDialog1 = new DateTypePickerDialog(this, 365);
                } else {
                    dateTypePickerDialog1 = new DateTypePickerDialog(this);
                }
            }
        }

        dateTypePickerDialog1.setTitle("结束时间");
        dateTypePickerDialog1.show();
        dateTypePickerDialog1.setSelectListener(new DateTypePickerDialog.OnSelectListener() {
            @Override
            public void onSelect(Date optionValue, String apm) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(optionValue);
                endTime = optionValue;
                endType = apm;
                LogUtil.d("devtag", "time=" + time + "apm=" + apm);
                txtEndTime.setText(time + " " + apm);
                // The count is recomputed only when a start date and half exist; otherwise a toast
                // asks for the start time.
                if (startTime != null && startType != null) {
                    initDays();
                } else {
                    AlertToast("请选择开始时间");
                }
            }
        });

    }

    /**
     * Reports an invalid range: true when the start day is after the end day, or when both fall on
     * the same day with an afternoon start and a morning end. A parse failure counts as valid.
     */
    private boolean checkTime() {
        boolean time = isTime();
        if (time) {
            return true;
        }
        try {
            if (daysBetween(startTime, endTime) == 0
                    && "下午".equals(startType) && "上午".equals(endType)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns the chosen range into a half-day count: whole days between the dates, plus 0.5 when
     * both halves match, plus 1 for morning-to-afternoon, and plus 0 for afternoon-to-morning. For
     * example, a Monday-morning start counts 2.5 with a Wednesday-morning end, 3 with a
     * Wednesday-afternoon end, and 2 when it starts Monday afternoon and ends Wednesday morning.
     */
    private void initDays() {
        boolean time = isTime();
        if (time) {
            return;
        }
        try {
            int day = daysBetween(startTime, endTime);
            // The same-day afternoon-to-morning case leaves the old count on screen; checkApply
            // rejects it at submit.
            if (day == 0 && "下午".equals(startType)
                    && "上午".equals(endType)) {
                return;
            } else if ("上午".equals(startType) && "上午".equals(endType)) {
                days = (float) (day + 0.5);
            } else if ("下午".equals(startType) && "下午".equals(endType)) {
                days = (float) (day + 0.5);
            } else if ("上午".equals(startType) && "下午".equals(endType)) {
                days = (day + 1);
            } else if ("下午".equals(startType) && "上午".equals(endType)) {
                days = day;
            }
            txtDays.setText("" + days);
            // Every new count re-queries whether attachments are required, since the answer
            // depends on the number of days.
            getQjspBtx(applyTime.approve_setting_id, txtDays.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the calendar days only: each time is formatted to yyyy-MM-dd and parsed back to
     * midnight, so any two times on the same day compare equal. It returns true only when the
     * start day is later.
     */
    private boolean isTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String startD = format.format(startTime);
        String endD = format.format(endTime);
        try {
            Date start = format.parse(startD);
            Date end = format.parse(endD);
            long startMill = start.getTime();
            long endMill = end.getTime();
            if (startMill > endMill) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Counts the calendar days from smdate to bdate: both dates are cut to midnight by formatting
     * and re-parsing, then the millisecond difference is divided by one day. A later smdate gives
     * a negative count.
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // One day is 1000 * 3600 * 24 = 86,400,000 ms. Long division truncates, so two midnights
        // one day apart give 1.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // The long is turned into an int by way of its decimal string.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Shows one tile per uploaded attachment followed by one upload tile; it reads and changes the
     * activity's urls list directly.
     */
    class FjGridAdapter extends BaseAdapter {

        public FjGridAdapter() {
        }

        @Override
        public int getCount() {
            // Normally the attachments plus the upload tile; at 12 attachments the count is 13, so
            // the upload tile still shows at position 12 and tapping it shows the limit toast.
            if (urls.size() >= 12) {
                return 13;
            } else {
                return urls.size() + 1;
            }
        }

        @Override
        public DataEntity.Data getItem(int position) {
            // The upload tile's position has no attachment, so null is returned for it.
            if (position > urls.size() - 1) {
                return null;
            }
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // convertView is ignored and a new tile is inflated each time, so every tile's
            // listeners are bound to its current position.
            ViewHolder hold = new ViewHolder();
            View btruse = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(hold, btruse);
            // The position right after the last attachment is the upload tile.
            if (position == urls.size()) {
                hold.txtCover.setVisibility(View.GONE);
                hold.imgPhoto.setImageResource(R.mipmap.upload3);
                hold.delete.setVisibility(View.GONE);
                hold.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (urls.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // Request codes 77 and 12 passed here are the ones onActivityResult
                        // handles as single-file and multi-path uploads.
                        showCommonP(77, MAX_MFFJ_PHOTO_NUM, 12, BAIDU_READ_PHONE_STATE1);
                    }
                });
                btruse.setTag(hold);
                return btruse;
            }

            hold.txtCover.setVisibility(View.GONE);
            final DataEntity.Data data = urls.get(position);
            hold.delete.setVisibility(View.VISIBLE);

            final String name = data.url;
            // An attachment with an empty url returns a tile with the delete button visible but no
            // icon or listeners.
            if (TextUtils.isEmpty(name)) return btruse;
            // The extension is the text after the last dot, so "a.pdf" gives "pdf"; a name with no
            // dot yields the whole string and falls through to the generic icon.
            String substring = name.substring(name.lastIndexOf(".") + 1, name.length());
            if (TextUtils.equals(substring, "doc")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.doc).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "docx")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.docx).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "pdf")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.pdf).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "ppt")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.ppt).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "rar")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.rar).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "txt")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.txt).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "xls")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.xls).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "xlsx")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.xlsx).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "zip")) {
                Glide.with(StartApplyActivity.this).load(R.mipmap.zip).into(hold.imgPhoto);
            } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                // Only png, jpg and jpeg load the remote file itself; every other known extension
                // shows a bundled icon.
                Glide.with(StartApplyActivity.this).load(PictureUtils.buildGlideUrl(data.url)).into(hold.imgPhoto);
            } else {
                Glide.with(StartApplyActivity.this).load(R.mipmap.wendang).into(hold.imgPhoto);
            }
            hold.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal uses the position captured at bind time, and the refresh rebuilds
                    // every tile, so the later attachments shift down and get new listeners.
                    urls.remove(position);
                    notifyDataSetChanged();
                }
            });

            hold.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataEntity.Data data1 = urls.get(position);
                    LogUtil.i("devtag", "name=" + name);
                    String substring = name.substring(name.lastIndexOf(".") + 1, name.length());
                    // Tapping routes by extension: zip and rar show a no-preview toast, jpeg and
                    // png open KeyImgActivty with a one-element url list, and any other extension
                    // goes to startFileBrowser.
                    if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "png")) {
                        ArrayList<String> name = new ArrayList<>();
                        name.add(urls.get(position).url);
                        Intent i = new Intent(mContext, KeyImgActivty.class);
                        i.putStringArrayListExtra("url", name);
                        i.putExtra("pos", position);
                        startActivity(i);
                    } else {
                        startFileBrowser(urls.get(position).url);
                    }

                }
            });
            return btruse;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

    /**
     * Renders the steps list as a vertical flow: each step shows its node and operator, and the
     * last row is the CC node, which shows the remindAgent list from applyTime.
     */
    public class LogAdapter extends BaseListAdapter<ApproveType.Step> {

        public LogAdapter(Context context, List<ApproveType.Step> datas) {
            super(context, datas);
        }


        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Unlike FjGridAdapter, this adapter reuses rows through the holder stored in the
                // view tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_splog_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ApproveType.Step con = mDatas.get(position);
            // The first row hides its connecting line so that the flow starts at that node.
            if (position == 0) {
                holder.line1.setVisibility(View.INVISIBLE);
            } else {
                holder.line1.setVisibility(View.VISIBLE);
            }

            // The last row is always the CC node appended by setOptionsValues. With no agents it
            // shows "暂无抄送", with one it shows that name, and with more it shows the first name,
            // the extra markers and the total count.
            if (position == mDatas.size() - 1) {
                holder.linem.setVisibility(View.VISIBLE);
                if (applyTime.remindAgent == null || applyTime.remindAgent.size() == 0) {
                    holder.seeall.setVisibility(View.GONE);
                    holder.jia.setVisibility(View.GONE);
                    holder.name1.setVisibility(View.GONE);
                    holder.add.setVisibility(View.VISIBLE);
                    holder.num.setText("暂无抄送");
                } else if (applyTime.remindAgent.size() == 1) {
                    holder.seeall.setVisibility(View.GONE);
                    holder.jia.setVisibility(View.GONE);
                    holder.name1.setVisibility(View.VISIBLE);
                    holder.add.setVisibility(View.VISIBLE);
                    holder.name1.setText(applyTime.remindAgent.get(0).name);
                    holder.num.setText("抄送" + 1 + "人");
                } else {
                    holder.seeall.setVisibility(View.VISIBLE);
                    holder.jia.setVisibility(View.VISIBLE);
                    holder.name1.setVisibility(View.VISIBLE);
                    holder.add.setVisibility(View.VISIBLE);
                    holder.name1.setText(applyTime.remindAgent.get(0).name);
                    holder.num.setText("抄送" + applyTime.remindAgent.size() + "人");
                }
                holder.zhiwei.setText(con.node_name);
            } else {
                holder.linem.setVisibility(View.GONE);
                holder.zhiwei.setText(con.node_name);
                holder.num.setText(con.operator_name);
            }
            // Opens the agent picker with request code 8; onActivityResult appends the returned
            // agent and refreshes this list.
            holder.add.setOnClickListener(new View.OnClickListener() {//当前列表最后一条
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mContext,
                                    SelectHouseOrgActivity.class).putExtra("from",
                                    "选择经纪人"),
                            8);
                }
            });
            // Sends the current applyTime to SpCsActivity with request code 16; the object it
            // returns replaces applyTime in onActivityResult.
            holder.seeall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SpCsActivity.class);
                    intent.putExtra("data", applyTime);
                    intent.putExtra("type", "请假审批");
                    startActivityForResult(intent, 16);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views once per inflated row, so a recycled row skips the lookups.
         */
        public class ViewHolder {
            public View rootView;
            public View line1;
            public TextView zhiwei;
            public TextView num;
            public TextView seeall;
            public TextView jia;
            public TextView name1;
            public ImageView add;
            public LinearLayout linem;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.line1 = (View) rootView.findViewById(R.id.line1);
                this.zhiwei = (TextView) rootView.findViewById(R.id.zhiwei);
                this.num = (TextView) rootView.findViewById(R.id.num);
                this.seeall = (TextView) rootView.findViewById(R.id.seeall);
                this.jia = (TextView) rootView.findViewById(R.id.jia);
                this.name1 = (TextView) rootView.findViewById(R.id.name1);
                this.add = (ImageView) rootView.findViewById(R.id.add);
                this.linem = (LinearLayout) rootView.findViewById(R.id.linem);

            }
        }

    }
}
