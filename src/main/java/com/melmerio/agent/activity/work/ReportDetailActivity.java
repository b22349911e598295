/*
 * Shows one work report, fetched by the id passed in the launching intent, and lets the user edit,
 * approve or delete it according to permission flags the server returns. initView binds the views
 * and calls getDetail. Its callback stores the response in reportDetailResult, and refreshView
 * then fills the header, the approval block, the action buttons and the item list.
 * WriteReportAdapter draws each report item as a read-only row, and a nested TypeAdapter fills
 * each row's grid with that item's types. Edit and approve both open ReportDetailModifyActivity
 * with request code 100; when it returns, the detail is fetched again and a flag makes the back
 * key send result code 100 to the caller, the same code a successful delete returns.
 */
package com.melmerio.agent.activity.work;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.EarlyWarningAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ReportDetailResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ReportRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.StringUtils;
import com.melmerio.agent.utils.Utility;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ReportDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_yishenhe, ll_uer_data, ll_permissions;
    private TextView delete, modify, approve;
    private ListView nsl_content;
    private TextView tv_time, txt_contract_number, tv_current_status, tv_position_name, tv_report_time, tv_start_time, tv_shenhe_time, tv_shenhe_man;
    /**
     * Last successful detail response, set only inside getDetail's callback and read by
     * refreshView, so it stays null until the first HTTP 200 reply.
     */
    private ReportDetailResult reportDetailResult;
    private TextView tv_scores;//评分
    private ReportRequest reportRequest;
    /**
     * Report id from the "id" intent extra, 0 when the extra is absent; it is sent with the detail
     * and delete requests and forwarded to the modify screen.
     */
    int id;
    String time;
    private WriteReportAdapter writeReportAdapter;
    private List<ReportDetailResult.DataBean.ItemsBean> reItemsBeanList;

    /**
     * Set once a return from the modify screen has triggered a reload; onKeyDown then reports
     * result code 100 on back so the caller can refresh as well.
     */
    boolean isCanBackFresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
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

    private void initView() {
        id = getIntent().getIntExtra("id", 0);
        reportRequest = new ReportRequest(this);
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        time = formatter.format(date);
        setTitleText("工作报告");
        ll_uer_data = (LinearLayout) findViewById(R.id.ll_uer_data);
        ll_yishenhe = (LinearLayout) findViewById(R.id.ll_yishenhe);
        ll_permissions = (LinearLayout) findViewById(R.id.ll_permissions);
        modify = (TextView) findViewById(R.id.ll_modify);
        modify.setOnClickListener(this);
        approve = (TextView) findViewById(R.id.ll_approve);
        approve.setOnClickListener(this);
        delete = (TextView) findViewById(R.id.ll_delete);
        delete.setOnClickListener(this);
        ll_uer_data.setVisibility(View.VISIBLE);//显示用户数据
        txt_contract_number = (TextView) findViewById(R.id.txt_contract_number);
        tv_current_status = (TextView) findViewById(R.id.current_status);
        tv_position_name = (TextView) findViewById(R.id.tv_position_name);
        tv_report_time = (TextView) findViewById(R.id.tv_report_time);//报告时间
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);//开始时间
        tv_shenhe_time = (TextView) findViewById(R.id.tv_shenhe_time);//审核时间
        tv_shenhe_man = (TextView) findViewById(R.id.tv_shenhe_man);//审核人
        getDetail();
        nsl_content = (ListView) findViewById(R.id.nsl_content);
        tv_scores = (TextView) findViewById(R.id.tv_scores);
    }


    @Override
    public void onClick(View v) {
        // Modify and approve open the same screen and differ only in the "type" extra ("修改" or
        // "审核"); both use request code 100, which onActivityResult checks.
        switch (v.getId()) {
            case R.id.ll_modify://修改
                Intent intent = new Intent(ReportDetailActivity.this, ReportDetailModifyActivity.class);
                intent.putExtra("type", "修改");
                intent.putExtra("id", id);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_approve://审核
                approve();
                break;
            case R.id.ll_delete://删除
                // Delete goes through a confirmation dialog: only the positive button calls
                // delete(), and the negative button just closes the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("删除后将不可恢复，请谨慎操作。");
                builder.setTitle("确定删除？");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delete();
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
    }

    /**
     * Asks the server to delete this report. On HTTP 200 it sets result code 100, the same code
     * onKeyDown uses after an edit, and finishes; it toasts the server's message whatever the
     * code.
     */
    private void delete() {
        reportRequest.deleteApproveReport(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    Intent intent = new Intent();
                    setResult(100, intent);
                    finish();
                    AlertToast(httpResponse.result.message);
                } else {
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void approve() {
        Intent intent = new Intent(ReportDetailActivity.this, ReportDetailModifyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "审核");
        startActivityForResult(intent, 100);
    }

    /**
     * Fetches the report by id; on HTTP 200 it keeps the result and redraws, otherwise it only
     * toasts the message. Called from initView and again after the modify screen returns.
     */
    private void getDetail() {
        reportRequest.getReportDetail(id, ReportDetailResult.class, new OkHttpCallback<ReportDetailResult>() {
            @Override
            public void onResponse(HttpResponse<ReportDetailResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    reportDetailResult = httpResponse.result;
                    AlertToast(httpResponse.result.message);
                    // The reply can arrive after the user has left, so views are not refreshed
                    // once the activity is finishing.
                    if (!ReportDetailActivity.this.isFinishing()) {
                        refreshView();
                    }
                } else {
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * Copies reportDetailResult.data into the views, writing an empty string for each null text
     * field so that a reload never leaves stale text from the previous response.
     */
    private void refreshView() {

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
            tv_report_time.setText(formTime(reportDetailResult.data.reported_at));//只显示年月日
        } else {
            tv_report_time.setText("");
        }

        if (reportDetailResult.data.posted_at != null) {
            tv_start_time.setText(reportDetailResult.data.posted_at);
        } else {
            tv_start_time.setText("");
        }
        // scores is concatenated with an empty string before the null-safe helper, so it is always
        // passed on as text.
        tv_scores.setText(StringUtils.getNoNullString(reportDetailResult.data.scores + ""));
        // Only the two known statuses change the approval block: "待审核" hides it, and "已审核" shows
        // it with the approval time and approver. Any other status leaves its visibility as it
        // was.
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
        //判断是否有编辑、审批、删除权限
        if (reportDetailResult.data.permissions.if_edit || reportDetailResult.data.permissions.if_delete || reportDetailResult.data.permissions.if_approve) {
            // The bar is shown if any flag is set, and then each button is shown or hidden by its
            // own flag; with none set the whole bar is hidden. For example, if_edit true with the
            // other two false shows the bar with only the modify button.
            ll_permissions.setVisibility(View.VISIBLE);
            if (reportDetailResult.data.permissions.if_edit) {
                modify.setVisibility(View.VISIBLE);
            } else {
                modify.setVisibility(View.GONE);
            }
            if (reportDetailResult.data.permissions.if_approve) {
                approve.setVisibility(View.VISIBLE);
            } else {
                approve.setVisibility(View.GONE);
            }
            if (reportDetailResult.data.permissions.if_delete) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            ll_permissions.setVisibility(View.GONE);
        }

        // A null item list leaves the previous adapter in place. Otherwise a new adapter is built
        // and set before Utility.setListViewHeight runs, so the list already holds the new rows
        // when that helper is called.
        if (reportDetailResult.data.items != null) {
            reItemsBeanList = reportDetailResult.data.items;
            writeReportAdapter = new WriteReportAdapter(reItemsBeanList);
            nsl_content.setAdapter(writeReportAdapter);
            Utility.setListViewHeight(nsl_content);
        }


    }

    /**
     * Cuts a server timestamp down to its date. SimpleDateFormat.parse reads from the start of the
     * string and ignores trailing text, so a date followed by a time of day comes back as just
     * year-month-day. A null input gives an empty string, and text that does not start with a
     * parseable date is returned unchanged.
     */
    private String formTime(String s) {
        if (s == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return s;
        }

        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * Read-only list adapter for the report's items; it keeps the list reference it is given, or
     * an empty list when given null.
     */
    public class WriteReportAdapter extends BaseAdapter {
        List<ReportDetailResult.DataBean.ItemsBean> list;

        public WriteReportAdapter(List<ReportDetailResult.DataBean.ItemsBean> list) {
            if (list == null) {
                this.list = new ArrayList<ReportDetailResult.DataBean.ItemsBean>();
            } else {
                this.list = list;
            }
        }

        /**
         * Replaces the list and redraws; getCount tolerates a null list here by reporting 0 rows.
         */
        public void changData(List<ReportDetailResult.DataBean.ItemsBean> data) {
            this.list = data;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            if (null != list) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Rows are recycled: a view is inflated and its children cached in a ViewHolder tag
            // only when no old row is passed in. Every field below is then rebound, because a
            // recycled row still holds the previous item's values.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_write_report, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.rl_help = (RelativeLayout) convertView.findViewById(R.id.rl_help);
                holder.et_beiZhu = (EditText) convertView.findViewById(R.id.et_beiZhu);
                holder.et_score = (EditText) convertView.findViewById(R.id.et_score);
                holder.bznum = (TextView) convertView.findViewById(R.id.bznum);
                holder.et_feedback = (EditText) convertView.findViewById(R.id.et_feedback);
                holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
                holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // When the note field has text to scroll, the parent is asked not to intercept
            // touches, so a drag scrolls the note instead of the list; the request is released on
            // ACTION_UP. Returning false lets the EditText still handle the event itself.
            holder.et_beiZhu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.et_beiZhu) {
                        if (canVerticalScroll((EditText) v)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }


            });
            // The type grid is given an adapter only when the item has at least one type; otherwise
            // it is emptied, so a reused row does not show another item's types.
            if (list.get(position).types != null && list.get(position).types.size() > 0) {
                holder.typeAdapter = new TypeAdapter(mContext, list.get(position).types);
                holder.gridView.setAdapter(holder.typeAdapter);
            } else {
                holder.gridView.setAdapter(null);
            }

            holder.tv_title.setText(StringUtils.getNoNullString(list.get(position).name));
            // A score of 0 is shown as an empty field rather than "0".
            if (list.get(position).scores != 0) {
                holder.et_score.setText(list.get(position).scores + "");
            } else {
                holder.et_score.setText("");
            }
            if (list.get(position).approvter_message != null) {
                holder.et_feedback.setText(list.get(position).approvter_message);
            } else {
                holder.et_feedback.setText("");
            }

            if (list.get(position).poster_message == null) {//备注空
                holder.et_beiZhu.setText("");
            } else {
                holder.et_beiZhu.setText(list.get(position).poster_message);
            }
            // Keeps the counter under the note at the note's length over 100: 12 characters show
            // "12/100", and empty text shows "0/100".
            holder.et_beiZhu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        holder.bznum.setText(s.length() + "/100");
                    } else {
                        holder.bznum.setText("0/100");

                    }

                }
            });

            // The help icon appears only when the item has a description; tapping it shows that
            // text in a dialog titled "评分规则".
            if (list.get(position).description != null) {
                holder.rl_help.setVisibility(View.VISIBLE);
            } else {
                holder.rl_help.setVisibility(View.GONE);
            }
            holder.rl_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(list.get(position).description);
                    builder.setTitle("评分规则");
                    builder.setIndex("1");
                    builder.setNegativeButton("我知道了",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    builder.create().show();

                }
            });
            // All three inputs are made non-focusable, so on this screen the rows cannot be edited
            // or raise the keyboard; changes go through the modify screen opened from onClick.
            holder.et_score.setFocusable(false);
            holder.et_score.setFocusableInTouchMode(false);
            holder.et_beiZhu.setFocusable(false);
            holder.et_beiZhu.setFocusableInTouchMode(false);
            holder.et_feedback.setFocusable(false);
            holder.et_feedback.setFocusableInTouchMode(false);

            return convertView;
        }

        /**
         * Cached child views of one row, plus the type adapter last set on its grid.
         */
        class ViewHolder {
            private TextView tv_title;
            private RelativeLayout rl_help;
            private EditText et_score;
            private EditText et_beiZhu;
            private TextView bznum;
            private LinearLayout ll_content;
            private NoScrollGridView gridView;
            private EditText et_feedback;
            private TypeAdapter typeAdapter;

        }
    }


    /**
     * Fills an item's type grid. Rows reuse the item_earlywarning layout and
     * EarlyWarningAdapter.ViewHolder, and each shows one type's name and num.
     */
    class TypeAdapter extends BaseListAdapter<ReportDetailResult.DataBean.ItemsBean.TypesBean> {
        public TypeAdapter(Context context, List<ReportDetailResult.DataBean.ItemsBean.TypesBean> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View convertView;
            EarlyWarningAdapter.ViewHolder holder;
            // Same recycling scheme as WriteReportAdapter: a holder is inflated and tagged only
            // for a new view; otherwise the existing tag is reused.
            if (view == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earlywarning, null);
                holder = new EarlyWarningAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                convertView = view;
                holder = (EarlyWarningAdapter.ViewHolder) convertView.getTag();
            }

            ReportDetailResult.DataBean.ItemsBean.TypesBean bean = mDatas.get(position);
            holder.title.setText(bean.name);
            holder.number.setText(bean.num);
            LogUtil.i("zhaolei", "value=" + bean.num);
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        public class ViewHolder {
            public View rootView;
            public TextView number;
            public TextView title;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.title = (TextView) this.rootView.findViewById(R.id.title);
                this.number = (TextView) this.rootView.findViewById(R.id.number);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the modify screen (request 100) with RESULT_CANCELED triggers a
        // reload; other result codes are ignored here. The flag is set so the caller is told to
        // refresh when the user backs out.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            getDetail();
            isCanBackFresh = true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a first back-key press (repeat count 0, not auto-repeat from holding the key) after a
        // reload, the activity finishes with result code 100 and consumes the key; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isCanBackFresh) {
            setResult(100, new Intent());
            ReportDetailActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells whether the note field's text is taller than its visible area and so can scroll.
     * scrollDifference is content height minus the visible height inside the compound padding.
     * With content 300 and visible 200 the difference is 100, and any scrollY from 0 upward
     * returns true (0 < 99, or scrollY > 0). With content 150 and visible 200 the difference is
     * -50, so at scrollY 0 both tests fail and it returns false, as it does for a difference of
     * exactly 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
