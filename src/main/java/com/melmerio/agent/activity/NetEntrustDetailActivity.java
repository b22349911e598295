/*
 * Shows one platform entrust and lets the agent accept it. init reads the id and pushid extras,
 * marks the push message read when a pushid came along, then loads the entrust through getDetail.
 * The response fills the form and decides whether the accept button shows. registerEvents wires
 * that button to acceptEntrust, which calls getDetail again to reload the entrust when the
 * server's business code is 1000.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.EntrustDetail;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.EntrustRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NetEntrustDetailActivity extends BaseActivity {

    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.sex)
    private TextView sex;
    @ViewInject(R.id.slzt)
    private TextView slzt;
    @ViewInject(R.id.sjh)
    private TextView sjh;
    @ViewInject(R.id.xqmc)
    private TextView xqmc;
    @ViewInject(R.id.ldxx)
    private TextView ldxx;
    @ViewInject(R.id.fwmj)
    private TextView fwmj;
    @ViewInject(R.id.je)
    private TextView je;
    @ViewInject(R.id.jelx)
    private TextView jelx;
    @ViewInject(R.id.fbsj)
    private TextView fbsj;
    @ViewInject(R.id.slry)
    private TextView slry;
    @ViewInject(R.id.shouli)
    private TextView shouli;
    @ViewInject(R.id.type)
    private TextView type;
    private String id,pushid;
    EntrustDetail entrustDetail;
    private EntrustRequest entrustRequest;
    private CrmRequest crmRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netentrust_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("平台委托");
        crmRequest = new CrmRequest(mContext);

        id = getIntent().getStringExtra("id");
        pushid = getIntent().getStringExtra("pushid");
        if(!TextUtils.isEmpty(pushid)){
            pushRead();
        }
        entrustRequest = new EntrustRequest(mContext);
        getDetail();
    }
    /**
     * Request body for marking push messages read: a one-element array of message ids.
     */
    public class Msg {
        public Integer[] ids = new Integer[1];
    }

    /**
     * If pushid is not a number, the parse error is swallowed and ids[0] stays null, but the
     * request is still sent. "42" gives ids [42]. The reply is ignored.
     */
    private void pushRead(){
        Msg msg = new Msg();
        try {
            int i = Integer.parseInt(pushid);
            msg.ids[0] = i;
        } catch (Exception e) {
        }
        crmRequest.pushRead1ed(msg, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }

        });
    }
    /**
     * Fills the form only on HTTP 200; other status codes just close the progress dialog and leave
     * the fields unchanged.
     */
    private void getDetail(){
        showProgressDialog();
        entrustRequest.getEntrust(id, EntrustDetail.class, new OkHttpCallback<EntrustDetail>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Shows the network-unavailable message as-is when the exception carries exactly
                // that text, and the generic network_error string otherwise.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<EntrustDetail> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    entrustDetail = response.result;
                    type.setText(entrustDetail.type);
                    name.setText(entrustDetail.user_name);
                    sex.setText(entrustDetail.gender);
                    slzt.setText(entrustDetail.status_zh);
                    // The pending-acceptance status is shown in yellow1; every other status uses
                    // colorAccent.
                    if("待受理".equals(entrustDetail.status_zh)){
                        slzt.setTextColor(getResources().getColor(R.color.yellow1));
                    }else {
                        slzt.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                    // The server's can_deal flag alone controls whether the accept button is
                    // offered.
                    if(entrustDetail.can_deal){
                        shouli.setVisibility(View.VISIBLE);
                    }else {
                        shouli.setVisibility(View.GONE);
                    }
                    sjh.setText(entrustDetail.user_phone);
                    if(!TextUtils.isEmpty(entrustDetail.community_title)){
                        xqmc.setText(entrustDetail.community_title);
                    }else {
                        xqmc.setText("暂无");
                    }

                    if(!TextUtils.isEmpty(entrustDetail.house_title)){
                        ldxx.setText(entrustDetail.house_title);
                    }else {
                        ldxx.setText("暂无");
                    }
                    if(!TextUtils.isEmpty(entrustDetail.arch_square)){
                        fwmj.setText(entrustDetail.arch_square+"m²");
                    }else {
                        fwmj.setText("暂无");
                    }
                    // A non-empty high_price marks a sale and shows the sale label. Otherwise the
                    // rent label is shown with lease_price, even if that is empty.
                    if(!TextUtils.isEmpty(entrustDetail.high_price)){
                        je.setText(entrustDetail.high_price);
                        jelx.setText("出售金额");
                    }else {
                        jelx.setText("出租金额");
                        je.setText(entrustDetail.lease_price);
                    }
                    if(!TextUtils.isEmpty(entrustDetail.created_at)){
                        fbsj.setText(entrustDetail.created_at);
                    }else {
                        fbsj.setText("暂无");
                    }
                    if(!TextUtils.isEmpty(entrustDetail.agent_name)){
                        slry.setText(entrustDetail.agent_name);
                    }else {
                        slry.setText("暂无");
                    }

                }
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        shouli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptEntrust(id);
            }
        });
    }
/**
 * Accepts the entrust and toasts the server message on HTTP 200. Only business code 1000 reloads
 * the detail and sets result 1 for the calling screen. Non-200 replies show the generic network
 * error.
 */
private void acceptEntrust(String id){
    showProgressDialog();
    entrustRequest.acceptNetEntrust(id, new OkHttpCallback<BaseEntity>() {
        @Override
        public void onFailure(Call call, IOException e) {
            hideProgressDialog();
            AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
        }

        @Override
        public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            hideProgressDialog();

              if(response.response.code()==200){
                  AlertToast(response.result.message);
                    if(response.result.code == 1000){
                       getDetail();
                        setResult(1);
                    }
              }else {
                  AlertToast(getString(R.string.network_error));
              }
          }

    });
}
}
