/*
 * Shows one photographer order, fetched by the id passed in the intent, and lets the user act on
 * it. init reads the id and calls getDetail, which stores the server's data in detail. initData
 * then fills the views and shows only the status labels and action buttons the server lists. Each
 * action button opens a confirmation dialog that calls cldd with an action label; on success the
 * detail is reloaded and result 1 is set for the caller. The time-adjust and transfer screens are
 * started for a result, and a reload follows when either returns 1.
 */
package com.melmerio.agent.activity.sheyingshi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SheysDetailEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 摄影师订单详情
 *
 */

public class SheysDetailActivity extends BaseActivity{

    /**
     * The view fields here are annotated for xUtils view injection against ids in
     * activity_sys_detail; initData decides which of the status and action views are visible.
     */
    @ViewInject(R.id.ddyqx)
    private TextView ddyqx;
    @ViewInject(R.id.clwsy)
    private TextView clwsy;
    @ViewInject(R.id.yclwsy)
    private TextView yclwsy;
    @ViewInject(R.id.zydd) //转移订单
    private TextView zydd;
    @ViewInject(R.id.ljjd) //立即接单
    private TextView ljjd;
    @ViewInject(R.id.pswc)
    private TextView pswc;
    @ViewInject(R.id.psywc)
    private TextView psywc;
    @ViewInject(R.id.tz) //拍摄时间调整
    private TextView tz;
    @ViewInject(R.id.qxdd) //取消摄影订单
    private TextView qxdd;
    @ViewInject(R.id.phone1)
    private ImageView phone1;
    @ViewInject(R.id.phone2)
    private ImageView phone2;
    /**
     * Order id from the "id" intent extra, used by getDetail and by every cldd call; the
     * time-adjust and transfer screens are given detail.id instead.
     */
    private String id;
    /**
     * Created in init; getDetail and cldd both need it, so neither may run before init.
     */
    private HouseRequest houseRequest;
    @ViewInject(R.id.xqmc)
    private TextView xqmc;
    @ViewInject(R.id.fybh)
    private TextView fybh;
    @ViewInject(R.id.fyxx)
    private TextView fyxx;
    @ViewInject(R.id.jjr)
    private TextView jjr;
    @ViewInject(R.id.ddbh)
    private TextView ddbh;
    @ViewInject(R.id.ddzt)
    private TextView ddzt;
    @ViewInject(R.id.sys)
    private TextView sys;
    @ViewInject(R.id.pslx)
    private TextView pslx;
    @ViewInject(R.id.yysd)
    private TextView yysd;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.ysxx)
    private TextView ysxx;
    /**
     * Bottom bar holding the action views; it is shown only when the server's button list is
     * non-empty.
     */
    @ViewInject(R.id.ll_bottom1)
    private LinearLayout ll_bottom;
    /**
     * Stays null until the first HTTP 200 detail response and is replaced on each reload; click
     * handlers that read it return early while it is null.
     */
    private SheysDetailEntity.Data detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; reading the id and loading happen in init.
        setContentView(R.layout.activity_sys_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("摄影订单详情");
        // The request object and id must be set before getDetail runs, because it uses both.
        houseRequest = new HouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the time-adjust screen and 2 is the transfer screen, as started in
        // registerEvents. Both reload the order only when the child returns resultCode 1; other
        // codes and results change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 ){
            if(resultCode == 1){
                getDetail();
            }
        }else if(requestCode == 2){
            if(resultCode == 1){
                getDetail();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fybh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detail == null){
                    return;
                }
                // Opens the linked listing using source_id; the same view displays source_uuid as
                // its text.
                startActivity(new Intent(mContext,HouseDetailActivity2.class).putExtra("id",detail.source_id));
            }
        });
        phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detail == null){
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // phone1 dials the agent and is visible only when the current user is the
                // photographer.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+detail.agent_mobile);
                intent.setData(data);
                startActivity(intent);
            }
        });
        phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detail == null){
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // phone2 dials the photographer and is visible only when the user is not the
                // photographer.
                Uri data = Uri.parse("tel:"+detail.photographer_mobile);
                intent.setData(data);
                startActivity(intent);
            }
        });
        pswc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpswc();
            }
        });
        clwsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showclwsy();
            }
        });
        ljjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showljjd();
            }
        });
        tz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless can_adjust is true; initData greys this view's text in
                // that case, so the colour signals whether it responds.
                if(detail == null || !detail.can_adjust){
                    return;
                }
                Intent intent=new Intent(mContext,SheysTimeActivity.class);
                intent.putExtra("id",detail.id);
                intent.putExtra("pid",detail.photographer_id);
                intent.putExtra("isp",detail.is_photographer);
                // The child's result arrives in onActivityResult under request code 1.
                startActivityForResult(intent,1);
            }
        });
        qxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQxdd();
            }
        });
        zydd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转移订单
                if(detail == null){
                    return;
                }
                Intent intent=new Intent(mContext,SheysAgentActivity.class);
                // Passes the order, agent and photographer ids; the result comes back under
                // request code 2.
                intent.putExtra("index",1);
                intent.putExtra("id",detail.id);
                intent.putExtra("aid",detail.agent_id);
                intent.putExtra("pid",detail.photographer_id);
                startActivityForResult(intent,2);
            }
        });
    }
    /**
     * Plain confirm dialog; only the positive button sends the "拍摄完成" action, with a null reason.
     */
    private void showpswc(){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("是否确定当前订单已拍摄完成?");
        builder.setMessage("拍摄完后订单不可恢复");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cldd(id,"拍摄完成",null);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * Confirm dialog for accepting the order; the positive button sends "立即接单" with no reason.
     */
    private void showljjd(){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("是否确定接单?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                cldd(id,"立即接单",null);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
    }
    private void showclwsy(){
        // Uses the text-input dialog from BaseActivity. An empty reason only shows a toast and
        // leaves the dialog open, so the action cannot be sent without a reason. A non-empty
        // reason closes the dialog and is sent with the action.
        showEdittextRebutCustomDialog1(SheysDetailActivity.this,"是否确定将当前订单处理为爽约?","处理为爽约后订单不可恢复,需由经纪人重新预约摄影", new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                if(TextUtils.isEmpty(res)){
                    AlertToast("请输入爽约理由");
                }else{
                    dialog.dismiss();
                    cldd(id,"处理为爽约",res);
                }
            }
        });
    }
    private void showQxdd(){
        // Same input rule as the no-show dialog: cancelling needs a non-empty reason before "取消订单"
        // is sent.
        showEdittextRebutCustomDialog1(SheysDetailActivity.this,"是否确定取消当前预约摄影订单?","摄影订单取消后不可恢复,需重新预约摄影", new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                if(TextUtils.isEmpty(res)){
                    AlertToast("请输入理由");
                }else{
                    dialog.dismiss();
                    cldd(id,"取消订单",res);
                }
            }
        });
    }
    /**
     * The act labels match the strings initData looks for in the button list. The id parameter
     * shadows the field, but every caller passes the field.
     */
    private void cldd(String id,String act,String reason){
        showProgressDialog();
        houseRequest.cldd(id, act, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown for any HTTP 200 reply, including rejected ones.
                // Only business code 1000 counts as success; any other HTTP status just hides the
                // progress dialog.
                if(response.response.code() == 200){
                    AlertToast(response.result.message);
                    if(response.result.code == 1000){
                        // Reloading makes the buttons reflect the new state. setResult(1) tells
                        // the launching screen that the order changed.
                        getDetail();
                        setResult(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                hideProgressDialog();
                AlertToast("网络异常,请稍后重试");
            }
        });
    }
    /**
     * Shows progress and fetches the order by the field id. A network failure only hides the
     * progress dialog, so views and detail keep their last values.
     */
    private void getDetail(){
        showProgressDialog();
        houseRequest.getSysInfo(id, SheysDetailEntity.class, new OkHttpCallback<SheysDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<SheysDetailEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200){
                    // On HTTP 200, detail is replaced even if data is null; initData then leaves
                    // the views as they were.
                    detail = response.result.data;
                    initData();
                }
            }
            @Override
            public void onFailure(Call call, IOException ex) {
                hideProgressDialog();
            }
        });
    }
    private void initData(){
        // Text fields are filled directly from detail; the visibility of the status and action
        // views comes from the button list below.
        if(detail != null){
            xqmc.setText(detail.community_name);
            fybh.setText(detail.source_uuid);
            fyxx.setText(detail.source_info);
            jjr.setText(detail.agent_name);
            ddbh.setText(detail.bill_no);
            ddzt.setText(detail.status);
            sys.setText(detail.photographer);
            pslx.setText(detail.photo_type);
            yysd.setText(detail.order_interval);//预约时段
            bz.setText(detail.content);
            ysxx.setText(detail.key_info);
            // Every status and action view is hidden first, so a reload after an action does not
            // leave buttons the server no longer offers.
            qxdd.setVisibility(View.GONE);//取消订单
            ddyqx.setVisibility(View.GONE);//订单已取消
            yclwsy.setVisibility(View.GONE);//已处理爽约
            psywc.setVisibility(View.GONE);//拍摄已完成
            zydd.setVisibility(View.GONE);//转移订单
            ljjd.setVisibility(View.GONE);//立即接单
            clwsy.setVisibility(View.GONE);//处理爽约
            pswc.setVisibility(View.GONE);//拍摄完成
            // Exactly one phone icon is shown: photographers see the agent's number and everyone
            // else sees the photographer's.
            if(detail.is_photographer){
                phone1.setVisibility(View.VISIBLE);
                phone2.setVisibility(View.GONE);
            }else{
                phone1.setVisibility(View.GONE);
                phone2.setVisibility(View.VISIBLE);
            }
            if(detail.can_adjust){//如果可以调整拍摄时间
                tz.setTextColor(getResources().getColor(R.color.app_theme_color));
            }else{
                tz.setTextColor(getResources().getColor(R.color.gray));
            }
            // Each entry switches on the view whose label it equals exactly; unknown entries are
            // ignored and duplicates are harmless. For example, ["转移订单","拍摄完成"] shows the bar with
            // zydd and pswc and keeps the other six views hidden.
            if(detail.button != null && detail.button.size() > 0){
                ll_bottom.setVisibility(View.VISIBLE);
                for(String base : detail.button){
                    if("取消订单".equals(base)){
                        qxdd.setVisibility(View.VISIBLE);//取消订单
                    }
                    if("转移订单".equals(base)){
                        zydd.setVisibility(View.VISIBLE);//转移订单
                    }
                    if("立即接单".equals(base)){
                        ljjd.setVisibility(View.VISIBLE);//立即接单
                    }
                    if("处理为爽约".equals(base)){
                        clwsy.setVisibility(View.VISIBLE);//处理爽约
                    }
                    if("拍摄完成".equals(base)){
                        pswc.setVisibility(View.VISIBLE);//拍摄完成
                    }
                    if("订单已取消".equals(base)){
                        ddyqx.setVisibility(View.VISIBLE);//订单已取消
                    }
                    if("已处理为爽约".equals(base)){
                        yclwsy.setVisibility(View.VISIBLE);//已处理爽约
                    }
                    if("拍摄已完成".equals(base)){
                        psywc.setVisibility(View.VISIBLE);//拍摄已完成
                    }
                }
            }else{
                // A null or empty list hides the whole bottom bar.
                ll_bottom.setVisibility(View.GONE);
            }
        }
    }

}
