/*
 * Shows one attendance approval request (leave, overtime, shift swap or missed-punch correction)
 * loaded by its approval id, and lets the viewer finish, approve, reject or delete it. The first
 * window focus starts a pull-to-refresh, and onRefresh calls getAttendaceDetails. A 200 response
 * stores data and runs initData, which fills the header, fields, action buttons and step timeline,
 * then marks the reminder read if it arrived unread. Finish, approve and reject open
 * ApproveSuggestionActivity with request code 0, and its result code 1 reloads the page. isOperate
 * holds whether anything changed and picks result code 1 or 0 for the caller on back or delete.
 */
package com.melmerio.agent.activity.kaoqin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AttendanceDetails;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.DashedLineView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The activity is its own click and refresh listener; registerEvents attaches both to the buttons
 * and the pull-to-refresh layout.
 */
public class AttendanceDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener{

    @ViewInject(R.id.delete)
    private TextView delete;
    @ViewInject(R.id.finish)
    private TextView finish;
    @ViewInject(R.id.refuse)
    private TextView refuse;
    @ViewInject(R.id.agree)
    private TextView agree;
    @ViewInject(R.id.line_apply)
    private LinearLayout lineApply;//请假，加班，换休课
    @ViewInject(R.id.line_card)
    private LinearLayout lineCard;//补卡
    @ViewInject(R.id.start_time)
    private TextView startTime;
    @ViewInject(R.id.buka_time)
    private TextView bukaTime;
    @ViewInject(R.id.finish_time)
    private TextView finishTime;
    @ViewInject(R.id.apply_excuse)
    private TextView applyExcuse;//理由
    @ViewInject(R.id.apply_num)
    private TextView applyNum;
    @ViewInject(R.id.fjgridview)
    private NoScrollGridView fjgridview;
    @ViewInject(R.id.frame)
    private FrameLayout frameLayout;
    @ViewInject(R.id.type_content)
    private TextView typeContent;//审批类型
    @ViewInject(R.id.imag_approve_status)
    private ImageView imagApproveStates;//未审批等状态对应图片
    @ViewInject(R.id.content)
    private TextView content;//申请内容
    @ViewInject(R.id.avatar)
    private CircleImageView avatar;//头像
    @ViewInject(R.id.name)
    private TextView agentName;//姓名
    @ViewInject(R.id.department)
    private TextView department;//部门
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.scroll)
    private ScrollView scrollView;

    @ViewInject(R.id.listview)
    private NoScrollListView listView;
    /**
     * Timeline source: a built "first" entry for the submission followed by the server's steps,
     * cleared and refilled on each load rather than replaced.
     */
    private List<AttendanceDetails.Data.Steps> listSteps;
    private NoticeProcessAdapter mAdapter;
    private ArrayList<BaseEntity> mDatas = new ArrayList<>();
    private PhotoGridAdapter photoGridAdapter;

    private AttendanceRequest attendanceRequest;
    private AttendanceDetails.Data data;
    private String id;//传递过来的审批id
    private String msgId;//传递过来的提醒id
    private MsgRequest msgRequest;
    /**
     * Set by a successful read mark, a returned action result or a delete with business code 1000;
     * once true, leaving the screen reports result 1 instead of 0.
     */
    private boolean isOperate=false;
    /**
     * Read from preferences key "userid" with default 0, and compared with approve.agent_id to
     * decide whether the submission entry reads "我" (me).
     */
    private int agentid;//代理人id

    /**
     * Only the exact value "未读" (unread) from the launching intent triggers theMsgRead after a
     * load.
     */
    private String hasRead;//未读，已读
    /**
     * Ensures the automatic refresh in onWindowFocusChanged happens only on the first focus gain.
     */
    private boolean mRefreshed = false;

    @ViewInject(R.id.line_main)
    private LinearLayout main;//底部处理按钮外层布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_approve);
    }

    private void getAttendaceDetails(String id) {
        // Created lazily and then reused by deleteAttendence; the delete button only becomes
        // visible through initData, which only runs after this request has been created.
        if(attendanceRequest == null) {
            attendanceRequest = new AttendanceRequest(mContext);
        }

        attendanceRequest.getAttendanceDetails(id, AttendanceDetails.class, new OkHttpCallback<AttendanceDetails>() {
            @Override
            public void onResponse(HttpResponse<AttendanceDetails> response) {
                // Stopping the refresh spinner comes first in both callbacks, so it ends whatever
                // the outcome.
                swipeRefreshLayout.refreshFinish();
                // If either the raw response or the parsed result is null, the spinner stops and
                // nothing else changes.
                if(response.response != null && response.result != null){
                    if(response.response.code() == 200){
                        data = response.result.data;
                        swipeRefreshLayout.setRefreshView(scrollView);
                        initData();
                        // hasRead comes only from the intent, so this check runs again on every
                        // successful refresh.
                        if("未读".equals(hasRead)){
                            theMsgRead();
                        }

                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                String anotherStr = e.getMessage();
                String anotherString = "网络不可用,请检查网络";
                // The network-unavailable message is shown as it is; any other failure text is
                // replaced by the generic network_error string.
                if (anotherString.equals(anotherStr)) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }

    //通知已读
    private void theMsgRead() {
        // A 200 reply sets isOperate so that going back reports a change; any other code shows a
        // toast with the HTTP code and message.
        msgRequest.readMsg(msgId, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                if (response.response.code() == 200) {
                    ReadErrorMsg result = response.result;
                    isOperate=true;
                } else {
                    AlertToast("读取数据失败" + response.response.code() + " " + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A null exception or a null message produces no toast at all.
                if (e != null && e.getMessage() != null) {
                    String anotherStr = e.getMessage();
                    String anotherString = "网络不可用,请检查网络";
                    if (anotherString.equals(anotherStr)) {
                        AlertToast(e.getMessage());
                    } else {
                        AlertToast("读取数据失败");
                    }
                }
            }


        });
    }

    public int dpTpPx(float dp) {
        // Converts dp to pixels and rounds by adding 0.5 before truncating; for example, 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    private void initData(){
        if(data != null){
            // The bottom bar appears when any of the four permission flags is true, and each
            // button is then shown or hidden by its own flag.
            if(data.if_finish || data.if_reject ||data.if_agree || data.if_delete){
                main.setVisibility(View.VISIBLE);
                if(data.if_finish){
                    finish.setVisibility(View.VISIBLE);
                }else{
                    finish.setVisibility(View.GONE);
                }
                if(data.if_agree){
                    agree.setVisibility(View.VISIBLE);
                }else{
                    agree.setVisibility(View.GONE);
                }
                if(data.if_reject){
                    refuse.setVisibility(View.VISIBLE);
                }else{
                    refuse.setVisibility(View.GONE);
                }
                if(data.if_delete){
                    delete.setVisibility(View.VISIBLE);
                }else{
                    delete.setVisibility(View.GONE);
                }
            }
            // With all four flags false, the whole button bar is hidden instead.
            if(!data.if_delete&&!data.if_finish&&!data.if_reject&&!data.if_agree){
                main.setVisibility(View.GONE);
            }

            if(data.approve!=null){
                title.setText(data.approve.approve_setting_title);
                if(!TextUtils.isEmpty(data.approve.approve_setting_name)){
                    typeContent.setText(data.approve.approve_setting_name);//名称类型
                    // A setting name containing "补卡" (missed punch) switches to the card layout
                    // with a single time and photos; any other name uses the layout with start,
                    // end and days. The photo grid gets an adapter only when there is at least one
                    // picture.
                    if(data.approve.approve_setting_name.contains("补卡")){
                        lineApply.setVisibility(View.GONE);
                        lineCard.setVisibility(View.VISIBLE);
                        if(data.apply_pics!=null&&data.apply_pics.size()>0){
                            photoGridAdapter=new PhotoGridAdapter();
                            fjgridview.setAdapter(photoGridAdapter);
                        }
                    }else{
                        lineApply.setVisibility(View.VISIBLE);
                        lineCard.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(data.approve.start_at)){
                    // start_at feeds two views: startTime gets the date plus half-day label from
                    // initTime, and bukaTime is cut at the last colon, so a time ending in
                    // 09:30:00 shows as ending in 09:30.
                    startTime.setText(initTime(data.approve.start_at));
                    bukaTime.setText(data.approve.start_at.substring(0,data.approve.start_at.lastIndexOf(":")));
                }
                if(!TextUtils.isEmpty(data.approve.end_at)){
                    finishTime.setText(initTime1(data.approve.end_at));
                }
                if(!TextUtils.isEmpty(data.approve.apply_content)){
                    applyExcuse.setText(data.approve.apply_content);
                }
                if(!TextUtils.isEmpty(data.approve.apply_days)){
                    applyNum.setText(data.approve.apply_days);
                }
                // apply_content is written to both applyExcuse and content, so both show the same
                // text.
                if(!TextUtils.isEmpty(data.approve.apply_content)){
                    content.setText(data.approve.apply_content);
                }
                if(!TextUtils.isEmpty(data.approve.status)){
                    // A status containing "拒绝" (rejected) shows the refuse stamp, "完结" (finished)
                    // shows the pass stamp, and any other status hides it. An empty status leaves
                    // the stamp's visibility as it was.
                    if(data.approve.status.contains("拒绝")){
                        imagApproveStates.setVisibility(View.VISIBLE);
                        imagApproveStates.setBackgroundResource(R.mipmap.refuse);
                    }else if(data.approve.status.contains("完结")){
                        imagApproveStates.setVisibility(View.VISIBLE);
                        imagApproveStates.setBackgroundResource(R.mipmap.pass);
                    }else{
                        imagApproveStates.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(data.approve.agent_org )){
                    department.setText(data.approve.agent_org);//部门
                }
                if(!TextUtils.isEmpty(data.approve.agent_name)){
                    agentName.setText(data.approve.agent_name);//姓名
                }
                if(!isDestroy(this)){
                    // The avatar uses icon_placeholder both while loading and on error.
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.approve.agent_avatar))
                            .error(R.mipmap.icon_placeholder)
                            .placeholder(R.mipmap.icon_placeholder)
                            .into(avatar);
                }

                // Builds the leading timeline entry for the submission with status "first", which
                // the adapter renders as "发起申请" (application submitted). Its label is "我" when the
                // current user is the applicant, otherwise the applicant's name.
                AttendanceDetails.Data.Steps steps = new AttendanceDetails.Data.Steps();
                LogUtil.d("devuser","agentid="+agentid);
                if(agentid==data.approve.agent_id){
                    steps.agent_org ="我";
                    steps.node_name ="";
                }else{
                    steps.agent_org =data.approve.agent_name;
                    steps.node_name ="";
                }
                steps.created_at = data.approve.created_at;
                steps.status = "first";
                // Both branches produce the same contents; the else branch reuses the existing
                // list object, so the adapter keeps pointing at the same list.
                if(listSteps == null) {
                    listSteps = new ArrayList<>();
                    listSteps.add(steps);
                    listSteps.addAll(data.steps);
                } else {
                    listSteps.clear();
                    listSteps.add(steps);
                    listSteps.addAll(data.steps);
                }

                // The adapter is created on the first load only; later loads pass it the refilled
                // list.
                if(mAdapter == null) {
                    mAdapter = new NoticeProcessAdapter(mContext, listSteps);
                    listView.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataSource(listSteps);
                }
            }

        }
    }



    /**
     * Maps a start time to a half day: a value containing 00:00:00 becomes its first 10 characters
     * plus " 上午" (morning), and one containing 12:00:00 becomes them plus " 下午" (afternoon). Input
     * shorter than 10 characters is returned unchanged, and empty input or any other time gives
     * "".
     */
    private String  initTime(String s){
        if(!TextUtils.isEmpty(s)){
           if(s.length()<10){
               return s;
           }
            if(s.contains("00:00:00")){
                return s.substring(0,10)+" 上午";
            }else if(s.contains("12:00:00")){
                return s.substring(0,10)+" 下午";
            }
        }
        return "";
    }

    /**
     * Same as initTime but for end times: 12:00:00 marks the end of the morning and gives " 上午",
     * while 23:59:59 marks the end of the day and gives " 下午". Other times and empty input give
     * "".
     */
    private String  initTime1(String s){
        if(!TextUtils.isEmpty(s)){
            if(s.length()<10){
                return s;
            }
            if(s.contains("12:00:00")){
                return s.substring(0,10)+" 上午";
            }else if(s.contains("23:59:59")){
                return s.substring(0,10)+" 下午";
            }
        }
        return "";
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // refresh() ends in onRefresh and so in the network load; later focus gains, such as
        // returning from a dialog, do not reload.
        if (hasFocus && !mRefreshed) {
            swipeRefreshLayout.refresh();
            mRefreshed = true;
        }

    }


    @Override
    public void init() {
        super.init();
        Intent intent=getIntent();
        // The approval id is used for loading and for the suggestion screen; msg_id is used only
        // for the read mark.
        id = intent.getStringExtra("id");//传递到本页面的审批id，用来请求考勤详情
        msgId = intent.getStringExtra("msg_id");//传递到本页面的提醒id，用来请求该信息已经读
        hasRead=intent.getStringExtra("if_read");

        msgRequest=new MsgRequest(this);

        agentid = PreferenceUtils.readIntConfig("userid", mContext, 0);
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(this);
        delete.setOnClickListener(this);
        finish.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        // The toolbar back button applies the same result-code rule as onBackPressed before
        // finishing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOperate){
                    setResult(1);
                }else{
                    setResult(0);
                }
                finish();
            }
        });
        listView.setAdapter(mAdapter);
        swipeRefreshLayout.setRefreshView(scrollView);
    }

    @Override
    public void onBackPressed() {
        if(isOperate){
            setResult(1);
        }else{
            setResult(0);
        }
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three action buttons launch with request code 0, and result code 1 means the action
        // was carried out, so the page reloads to show the new state.
        if(requestCode==0&&resultCode==1){
            isOperate=true;
            swipeRefreshLayout.refresh();
        }
    }

    @Override
    public void onRefresh() {
        getAttendaceDetails(id);
    }

    @Override
    public void onClick(View v) {
        // The intent is built for every click but only used by finish, refuse and agree. They pass
        // index 2, 3 and 1 respectively; agree sends the server's if_finish_status instead of a
        // fixed status text.
        Intent intent = new Intent(this, ApproveSuggestionActivity.class);
        intent.putExtra("id", id);
        switch (v.getId()){
            case R.id.delete:
                showDeleteDialog();
                break;
            case R.id.finish:
                intent.putExtra("index", 2);
                intent.putExtra("status", "完结");
                startActivityForResult(intent, 0);
                break;
            case R.id.refuse:
                intent.putExtra("index", 3);
                intent.putExtra("status", "拒绝");
                startActivityForResult(intent, 0);
                break;
            case R.id.agree:
                // Agree needs loaded data to read if_finish_status, so it does nothing before the
                // first successful load.
                if(data!=null){
                    intent.putExtra("index", 1);
                    intent.putExtra("status", data.if_finish_status);
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }


    /**
     * 删除审批
     */
    private void showDeleteDialog() {
        // Confirming dismisses the dialog and starts the delete; cancelling only dismisses it.
        showDialog("温馨提示", "确定删除吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteAttendence();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        },true);
    }

    private void deleteAttendence() {
        showProgressDialog();
        // Deletion is keyed by data.approve.apply_id, not by the approval id from the intent.
        attendanceRequest.delete(data.approve.apply_id, BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if(response.response != null){
                    if(response.response.code() == 200){
                        if(response.result != null){
                            AlertToast(response.result.message);
                            // Only business code 1000 closes the screen with result 1; any other
                            // code just shows the server's message.
                            if(response.result.code == 1000) {
                                isOperate=true;
                                setResult(1);
                                finish();
                            }
                        }
                    } else  {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String anotherStr = e.getMessage();
                String anotherString = "网络不可用,请检查网络";
                if (anotherString.equals(anotherStr)) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Renders each timeline row from a Steps entry, reusing rows through a tagged ViewHolder
     * filled by xUtils injection.
     */
    class NoticeProcessAdapter extends BaseListAdapter<AttendanceDetails.Data.Steps> {

        private LayoutInflater inflater;
        private int id;

        public NoticeProcessAdapter(Context context, List<AttendanceDetails.Data.Steps> list) {
            super(context, list);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_attendance_details, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The row title combines node name and organisation or operator through initStr.
            viewHolder.name.setText(initStr(getItem(position).agent_org,getItem(position).operator_name,getItem(position).node_name));
            if (!TextUtils.isEmpty(getItem(position).created_at)) {
                // A step that is "审批中" (in review) shows "已等待" (waited) before its time in the
                // leave colour; other statuses show the plain time in dark grey.
                if("审批中".equals(getItem(position).status)){
                    viewHolder.time.setText("已等待" + getItem(position).created_at);
                    viewHolder.time.setTextColor(getResources().getColor(R.color.attendance_leave));
                }else{
                    viewHolder.time.setText(getItem(position).created_at);
                    viewHolder.time.setTextColor(getResources().getColor(R.color.gray_dark));
                }
            }
            if (!TextUtils.isEmpty(getItem(position).content)) {
                viewHolder.sugesstion.setVisibility(View.VISIBLE);
                viewHolder.txSuges.setText(getItem(position).content);
            } else {
                viewHolder.sugesstion.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(getItem(position).status)) {
                if("first".equals(getItem(position).status)){
                    viewHolder.curStatus.setText("发起申请");
                }else{
                    viewHolder.curStatus.setText(getItem(position).status);
                }
                // The bottom connector is made visible first because a recycled view may have been
                // the last row, where it was hidden.
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
                // Sets status colour, name colour, dot icon and solid or dashed connectors per
                // status. A status not listed keeps whatever the inflated or recycled row already
                // had.
                switch (getItem(position).status) {
                    case "完结":
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.wbgreencolor));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(false);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.check_ok1);
                        break;
                    case "同意":
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.wbgreencolor));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(false);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.check_ok1);
                        break;
                    // A rejected step keeps a solid top line but a dashed bottom line, unlike the
                    // completed statuses above.
                    case "拒绝":
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.attendance_card));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(true);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.check_refuse);
                        break;
                    case "跳过":
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.wbgreencolor));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(false);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.check_ok1);
                        break;
                    case "first":
                        //第一节点
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(false);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.greendot);
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.blue1));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        break;
                    // "待审批" (awaiting approval) is drawn with dashed lines on both sides and grey
                    // text and dot.
                    case "待审批":
                        viewHolder.lineTop.drawDashedLine(true);
                        viewHolder.lineBottom.drawDashedLine(true);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.graydot);
                        viewHolder.name.setTextColor(getResources().getColor(R.color.wait_apply));
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.wait_apply));
                        break;
                    case "审批中":
                        viewHolder.lineTop.drawDashedLine(false);
                        viewHolder.lineBottom.drawDashedLine(true);
                        viewHolder.curStatusDot.setBackgroundResource(R.mipmap.approving);
                        viewHolder.curStatus.setTextColor(getResources().getColor(R.color.attendance_leave));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.blackfont));
                        break;
                }
            }
            LogUtil.i("mDatas.size",""+mDatas.size());
            // The last row hides its bottom connector so the timeline ends at the final dot.
            if (position == getCount() - 1) {
                viewHolder.lineBottom.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {

            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.suges)
            TextView txSuges;
            @ViewInject(R.id.current_status)
            TextView curStatus;
            @ViewInject(R.id.status_dot)
            ImageView curStatusDot;
            @ViewInject(R.id.line2)
            DashedLineView lineBottom;
            @ViewInject(R.id.line1)
            DashedLineView lineTop;
            @ViewInject(R.id.line_suges)
            LinearLayout sugesstion;
        }
        /**
         * Puts the node name (st3) first, then agent_org (st1), or operator_name (st2) only when
         * st1 is empty, joined with "-". For example, ("org", "op", "node") gives "node-org", ("",
         * "op", "node") gives "node-op", and all empty gives "".
         */
        private String initStr(String st1,String st2,String st3){
            String stotal="";
            if(!TextUtils.isEmpty(st3)){
                stotal=st3;
            }

            if(!TextUtils.isEmpty(st1)){
                if(!TextUtils.isEmpty(stotal)){
                    stotal=stotal+"-"+st1;
                }else{
                    stotal=st1;
                }
            }else if(!TextUtils.isEmpty(st2)){
                if(!TextUtils.isEmpty(stotal)){
                    stotal=stotal+"-"+st2;
                }else{
                    stotal=st2;
                }
            }
            return stotal;
        }
    }


/**
 * 照片wall
 *
 */
class PhotoGridAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        // Reads the outer activity's data.apply_pics directly; the grid gets this adapter only
        // when that list has at least one entry.
        return data.apply_pics.size();
    }

    @Override
    public Object getItem(int position) {
        return data.apply_pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh view and ignores convertView, so rows are never recycled.
        ViewHolder viewHolder = new ViewHolder();
        convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
        x.view().inject(viewHolder, convertView);
        viewHolder.imgPhoto.setEnabled(true);
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.apply_pics.get(position)))
                .error(R.mipmap.icon_placeholder)
                .into(viewHolder.imgPhoto);
        // The delete badge from the shared grid item layout is hidden because the photos are
        // read-only here.
        viewHolder.imgDelete.setVisibility(View.GONE);
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping opens KeyImgActivty with the full URL list under "url" and the tapped
                // index under "pos".
                Intent intent=new Intent(mContext,KeyImgActivty.class);
                intent.putStringArrayListExtra("url", (ArrayList<String>) data.apply_pics);
                intent.putExtra("pos",position);
                startActivity(intent);
            }
        });

        return convertView;
    }
    class ViewHolder {

        @ViewInject(R.id.imgView_photo)
        public ImageView imgPhoto;
        @ViewInject(R.id.delete)
        public ImageView imgDelete;
        @ViewInject(R.id.txt_cover)
        public TextView txtCover;

    }

}
}
