/*
 * Shows, for the record named by the "id" extra, two lists and a row of action buttons, all filled
 * from one server call. init reads id and bno and calls getflow. getflow keeps the response in
 * bargainYsssEntity, rebuilds both list adapters, switches the no1/no2 placeholders and sets each
 * button's visibility from the response's access flags. Each action request (jiepan, jieyong,
 * quxiaojiepan, quxiaojieyong) calls getflow again when the server returns code 1000, so lists and
 * buttons follow the new state. Child screens started with request codes 100 or 101 cause a
 * refetch and setResult(1) when they return result code 1.
 */
package com.melmerio.agent.activity.bargain;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//应收实收列表
public class GlYsssActivity extends BaseActivity {

    /**
     * add and the eight action TextViews below change visibility only in getflow, one access flag
     * per view; until a response arrives they keep their layout visibility.
     */
    @ViewInject(R.id.add)
    private TextView add;//新增

    @ViewInject(R.id.qxjysp)
    private TextView qxjysp;//取消结佣审批

    @ViewInject(R.id.qxjyz)
    private TextView qxjyz;//取消结佣中

    @ViewInject(R.id.qxjy)
    private TextView qxjy;//取消结佣

    @ViewInject(R.id.jysp)
    private TextView jysp;//结佣审批
    @ViewInject(R.id.jyspz)
    private TextView jyspz;//结佣中
    @ViewInject(R.id.jy)
    private TextView jy;//结佣
    @ViewInject(R.id.qxjp)
    private TextView qxjp;//取消结盘
    @ViewInject(R.id.jp)
    private TextView jp;//结盘

    /**
     * Popup shared by jpOperate and jyOperate. Each of them calls dissmissOperWindow before
     * building a new one, so a showing popup is closed before this reference is replaced.
     */
    private PopupWindow popWindowOper;

    /**
     * Placeholder shown in place of listysmx when the response has no Agency rows (null or empty
     * list).
     */
    @ViewInject(R.id.no1)
    private TextView no1;
    /**
     * Placeholder shown in place of listssmx when the response has no Data rows (null or empty
     * list).
     */
    @ViewInject(R.id.no2)
    private TextView no2;


    private ListAdapterssmx listAdapterssmx;
    private ListAdapterysmx listAdapterysmx;

    @ViewInject(R.id.listysmx)
    private NoScrollListView listysmx;
    @ViewInject(R.id.listssmx)
    private NoScrollListView listssmx;

    /**
     * Key of the record, read from the launching Intent in init. It is sent with every
     * commissionRequest call and forwarded to the child screens.
     */
    private String id;
    /**
     * Only forwarded as an extra to the child screens; no request in this class sends it.
     */
    private String bno;

    private CommissionRequest commissionRequest;
    private BarginRequest barginRequest;

    /**
     * Latest getflow body. It stays null until the first HTTP 200 response, and the add and
     * approval click handlers read sums and flow types from it.
     */
    private BargainYsssEntity bargainYsssEntity;
    private int sposition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_glysss);
    }

    /**
     * Sets up the request helpers and the record keys, then starts the first load. All later
     * refreshes go through getflow too.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("应收实收");
        barginRequest = new BarginRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);
        right.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        bno = getIntent().getStringExtra("bno");
        getflow();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens BargainZrssActivity with request code 100, so a result code of 1 from it triggers
        // a refetch in onActivityResult.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BargainZrssActivity.class);
                intent.putExtra("bno", bno);
                intent.putExtra("id", id);
                // The open flag and flow-type list are attached only after a flow response has
                // been received; before that the child screen gets just bno and id.
                if(bargainYsssEntity!=null){
                    intent.putExtra("open",bargainYsssEntity.open_commission);
                    // The cast requires all_flow_types to be an ArrayList at runtime; any other
                    // List type throws ClassCastException here.
                    intent.putStringArrayListExtra("datas",(ArrayList<String>)bargainYsssEntity
                            .all_flow_types);
                }
                startActivityForResult(intent, 100);
            }
        });

        //jy结佣
        jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jyOperate();
            }
        });
        //qxjy取消结佣
        qxjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the settlement needs confirmation. Only the positive button sends
                // quxiaojieyong, and it closes the dialog first; the negative button just closes
                // it.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("确定要取消结佣吗？");
                builder.setTitle("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        quxiaojieyong();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        //jp结盘
        jp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jpOperate();
            }
        });
        //qxjp取消结盘
        qxjp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason is required. TextUtils.isEmpty treats null and "" as empty, so in that
                // case a toast is shown and the dialog stays open. Any other text, including
                // spaces only, is sent and the dialog is then closed.
                showEdittextCustomDialog("取消结盘", "取消结盘原因", "请输入原因", "", GlYsssActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        if (TextUtils.isEmpty(content)) {
                            AlertToast("请填写取消结盘原因");
                        } else {
                            quxiaojiepan(content);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });


        //jysp结佣审批
        jysp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the approval screen with request code 1, passing all_commission_sum as n1
                // and all_flow_sum as n2.
                Intent intent = new Intent(GlYsssActivity.this, BargainJyspActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("bno", bno);
                intent.putExtra("n1",bargainYsssEntity.all_commission_sum);
                intent.putExtra("n2",bargainYsssEntity.all_flow_sum);
                startActivityForResult(intent, 1);
            }
        });
        //qxjysp取消结佣审批
        qxjysp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen with index "1" to set this case apart, and shifts the
                // sums: all_flow_sum goes as n1 and all_pay_sum as n2.
                Intent intent = new Intent(GlYsssActivity.this, BargainJyspActivity.class);
                intent.putExtra("index","1");
                intent.putExtra("id", id);
                intent.putExtra("bno", bno);
                intent.putExtra("n1",bargainYsssEntity.all_flow_sum);
                intent.putExtra("n2",bargainYsssEntity.all_pay_sum);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Sends the cancel-close request with the typed reason. Like the other action calls, it hides
     * the progress dialog first. On HTTP 200 it toasts the server's message and refreshes only
     * when the body code is 1000. Other HTTP codes and network failures just hide the progress
     * dialog.
     */
    private void quxiaojiepan(String content) {
        showProgressDialog();
        commissionRequest.quxiaojiepan(id, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getflow();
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
     * Sends the cancel-settlement request for id alone. Response handling matches quxiaojiepan: a
     * toast on HTTP 200, and a refresh only for body code 1000.
     */
    private void quxiaojieyong() {
        showProgressDialog();
        commissionRequest.quxiaojieyong(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getflow();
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
     * Loads lists and permissions for id and applies them to the screen. Nothing changes unless
     * the HTTP status is 200; a failure only hides the progress dialog.
     */
    private void getflow() {
        showProgressDialog();
        commissionRequest.getflow(id, BargainYsssEntity.class, new OkHttpCallback<BargainYsssEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainYsssEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Stored before the lists are built, so the click handlers always read the
                    // sums and flow types of the latest successful load.
                    bargainYsssEntity = response.result;

                    //应收明细
                    if (response.result.agencies != null && response.result.agencies.size() > 0) {
                        listAdapterysmx = new ListAdapterysmx(response.result.agencies);
                        listysmx.setAdapter(listAdapterysmx);
                        no1.setVisibility(View.GONE);
                        listysmx.setVisibility(View.VISIBLE);
                    } else {
                        no1.setVisibility(View.VISIBLE);
                        listysmx.setVisibility(View.GONE);
                    }

                    //实收明细
                    if (response.result.data != null && response.result.data.size() > 0) {
                        listAdapterssmx = new ListAdapterssmx(response.result.data);
                        listssmx.setAdapter(listAdapterssmx);
                        no2.setVisibility(View.GONE);
                        listssmx.setVisibility(View.VISIBLE);
                    } else {
                        no2.setVisibility(View.VISIBLE);
                        listssmx.setVisibility(View.GONE);
                    }

                    //权限
                    if(response.result.access!=null){

                        //结盘1权限
                        if(response.result.access.can_close_commission){
                            jp.setVisibility(View.VISIBLE);
                        }else {
                            jp.setVisibility(View.GONE);
                        }
                        //取消结盘1
                        if(response.result.access.can_cancel_close_commission){
                            qxjp.setVisibility(View.VISIBLE);
                        }else {
                            qxjp.setVisibility(View.GONE);
                        }
                        //结佣1
                        if(response.result.access.can_commission){
                            jy.setVisibility(View.VISIBLE);
                        }else {
                            jy.setVisibility(View.GONE);
                        }
                        //取消结佣1
                        if(response.result.access.can_cancel_commission){
                            qxjy.setVisibility(View.VISIBLE);
                        }else {
                            qxjy.setVisibility(View.GONE);
                        }

                        //结佣审批
                        if(response.result.access.can_commission_approve){
                            jysp.setVisibility(View.VISIBLE);
                        }else {
                            jysp.setVisibility(View.GONE);
                        }
                        //取消结佣审批
                        if(response.result.access.can_cancel_commission_approve){
                            qxjysp.setVisibility(View.VISIBLE);
                        }else {
                            qxjysp.setVisibility(View.GONE);
                        }
                        //结佣中
                        if(response.result.access.commissioning){
                            jyspz.setVisibility(View.VISIBLE);
                        }else {
                            jyspz.setVisibility(View.GONE);
                        }
                        //取消结佣中
                        if(response.result.access.cancel_commissioning){
                            qxjyz.setVisibility(View.VISIBLE);
                        }else {
                            qxjyz.setVisibility(View.GONE);
                        }

                        //新增收入
                        if(response.result.access.is_add){
                            add.setVisibility(View.VISIBLE);
                        }else {
                            add.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //结盘
    private void jpOperate() {
        // Closes any popup still showing before popWindowOper is pointed at the new one.
        dissmissOperWindow();

        final View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_bargain_time, null);
        GridView gridview = (GridView) popupView.findViewById(R.id.gridview);
        TextView title= (TextView) popupView.findViewById(R.id.title);
        TextView msg= (TextView) popupView.findViewById(R.id.msg);
        TextView type= (TextView) popupView.findViewById(R.id.type);
        final TextView date= (TextView) popupView.findViewById(R.id.date);
        TextView cancel= (TextView) popupView.findViewById(R.id.cancel);
        TextView sure= (TextView) popupView.findViewById(R.id.sure);

        title.setText("是否确认该成交已接盘？");
        msg.setText("结盘日期默认是当日，如需修改请在下方调整");

        final  View view_blank=(View) popupView.findViewById(R.id.view_blank);

        // The yyyy-MM-dd pattern matches the one showTimePicker writes back, so sure always sends
        // text in that shape: four-digit year, then two-digit month and day, joined by hyphens.
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        date.setText(sdf3.format(new Date()));

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(date);
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the date view holds, either today's default or the value
                // picked in showTimePicker.
                String d=date.getText().toString().trim();
                jiepan(d);//接盘
                // The request starts before the popup closes; closing it does not affect the
                // request already sent.
                dissmissOperWindow();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        popupView.measure(0, 0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        //实例化popupWindow
        popWindowOper = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // Anchored to the window's decor view, placed at the bottom and centred horizontally, with
        // no offset.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the close request for id with date d in yyyy-MM-dd form. A refresh follows only when
     * the body code is 1000; the server message is toasted for any HTTP 200 reply.
     */
    private void jiepan(String d) {
        showProgressDialog();
        commissionRequest.jiepan(id,d, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {

                    AlertToast(response.result.message);

                    if(response.result.code==1000){
                        getflow();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //结佣
    private void jyOperate() {
        dissmissOperWindow();

        final View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_bargain_time, null);
        GridView gridview = (GridView) popupView.findViewById(R.id.gridview);
        TextView title= (TextView) popupView.findViewById(R.id.title);
        TextView msg= (TextView) popupView.findViewById(R.id.msg);
        TextView type= (TextView) popupView.findViewById(R.id.type);
        final TextView date= (TextView) popupView.findViewById(R.id.date);
        TextView cancel= (TextView) popupView.findViewById(R.id.cancel);
        TextView sure= (TextView) popupView.findViewById(R.id.sure);

        final  View view_blank=(View) popupView.findViewById(R.id.view_blank);

        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        date.setText(sdf3.format(new Date()));

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(date);
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date text comes from today's default or the picker, in the same yyyy-MM-dd
                // form as in jpOperate.
                String d=date.getText().toString().trim();
                jieyong(d);//结佣
                dissmissOperWindow();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        popupView.measure(0, 0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        //实例化popupWindow
        popWindowOper = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens a year-month-day wheel picker whose range runs from 70 years ago to 10 years ahead of
     * now. It starts at the current time, not at the date already shown in the view.
     */
    private void showTimePicker(final View v) {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -70);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 10);
        //滚轮选择日期
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen date is written back only when v is the R.id.date view; for
                        // any other view id the pick is dropped.
                        switch (v.getId()) {
                            case R.id.date:
                                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String d = sdf3.format(new Date(millseconds));
                                ((TextView) v).setText(d);
                                break;
                            default:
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
                .setMinMillseconds(minCalendar.getTimeInMillis())
                .setMaxMillseconds(maxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Closes the popup only if it is currently showing, and clears the reference in that case.
     * Calling this with no popup, or with a popup that is not showing, does nothing.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Sends the settlement request for id with date d. It follows the same rule as jiepan: toast
     * on HTTP 200, and refetch only for body code 1000.
     */
    private void jieyong(String d) {
        showProgressDialog();
        commissionRequest.jieyong(id,d, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {

                    AlertToast(response.result.message);

                    if(response.result.code==1000){
                        getflow();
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
     * Handles results from the add screen (request 100) and the row detail screen (request 101).
     * In both, result code 1 is passed on to this screen's caller through setResult(1) and the
     * data is reloaded. Any other request or result code, including request code 1 used for the
     * approval screens, changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == 1) {
                setResult(1);
                getflow();
                return;
            }
        }
        if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                getflow();
                return;
            }
        }
    }

    //实收明细
    class ListAdapterssmx extends BaseAdapter {
        /**
         * Reassigned on every getView call, so it only holds the holder of the row being bound at
         * that moment.
         */
        ViewHolder viewHolder;
        private List<BargainYsssEntity.Data> mData;

        public ListAdapterssmx(List<BargainYsssEntity.Data> mData) {
            if (mData == null)
                this.mData = new ArrayList<BargainYsssEntity.Data>();
            else
                this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated and injected by xUtils only when no recycled view is
            // passed in; recycled views reuse the holder stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_bargin_ssmx, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BargainYsssEntity.Data data = mData.get(position);
            // Every optional field falls back to "" so a recycled row never keeps the previous
            // row's text. The amount gets the 元 suffix, so "1500" shows as "1500元".
            viewHolder.type.setText(data.expense_type);
            if (!TextUtils.isEmpty(data.agent_name))
                viewHolder.skr.setText(data.agent_name);
            else
                viewHolder.skr.setText("");

            if (!TextUtils.isEmpty(data.income))
                viewHolder.skrq.setText(data.income);
            else
                viewHolder.skrq.setText("");

            if (!TextUtils.isEmpty(data.amount))
                viewHolder.skje.setText(data.amount + "元");
            else
                viewHolder.skje.setText("");

            if (!TextUtils.isEmpty(data.bill_no))
                viewHolder.pjbh.setText(data.bill_no);
            else
                viewHolder.pjbh.setText("");

            if (!TextUtils.isEmpty(data.pos_no))
                viewHolder.psbh.setText(data.pos_no);
            else
                viewHolder.psbh.setText("");


            if (!TextUtils.isEmpty(data.pay_method))
                viewHolder.skfs.setText(data.pay_method);
            else
                viewHolder.skfs.setText("");

            // The listener is set again on every bind so a recycled row opens the detail of its
            // current item. Request code 101 makes a result of 1 reload this screen.
            viewHolder.gl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BargainSsxqDetailActivity.class);
                    intent.putExtra("id", data.id);
                    startActivityForResult(intent, 101);
                }
            });

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fields are filled by x.view().inject from the item_bargin_ssmx layout, matched by the
         * ids in the annotations.
         */
        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type;

            @ViewInject(R.id.skr)
            public TextView skr;

            @ViewInject(R.id.skrq)
            public TextView skrq;

            @ViewInject(R.id.skje)
            public TextView skje;

            @ViewInject(R.id.pjbh)
            public TextView pjbh;

            @ViewInject(R.id.psbh)
            public TextView psbh;

            @ViewInject(R.id.skfs)
            public TextView skfs;

            @ViewInject(R.id.gl)
            public TextView gl;
        }
    }

    //应收明细

    class ListAdapterysmx extends BaseAdapter {
        ViewHolder viewHolder;
        private List<BargainYsssEntity.Agency> mData;

        public ListAdapterysmx(List<BargainYsssEntity.Agency> mData) {
            if (mData == null)
                this.mData = new ArrayList<BargainYsssEntity.Agency>();
            else
                this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_bargin_ysmx, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // type is set without an empty check. The three amount fields below use "" when empty
            // so recycled rows are cleared.
            viewHolder.type.setText(mData.get(position).type);

            // For example, a commission of "3000" shows as "3000元". The diff shown further down
            // comes from the server as given; it is not worked out from the two amounts here.
            if (!TextUtils.isEmpty(mData.get(position).commission))
                viewHolder.ysje.setText(mData.get(position).commission + "元");
            else
                viewHolder.ysje.setText("");

            if (!TextUtils.isEmpty(mData.get(position).amount))
                viewHolder.ssje.setText(mData.get(position).amount + "元");
            else
                viewHolder.ssje.setText("");

            if (!TextUtils.isEmpty(mData.get(position).diff))
                viewHolder.ce.setText(mData.get(position).diff + "元");
            else
                viewHolder.ce.setText("");

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fields are filled by x.view().inject from the item_bargin_ysmx layout, matched by the
         * ids in the annotations.
         */
        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type;


            @ViewInject(R.id.ysje)
            public TextView ysje;

            @ViewInject(R.id.ssje)
            public TextView ssje;

            @ViewInject(R.id.ce)
            public TextView ce;
        }
    }
}
