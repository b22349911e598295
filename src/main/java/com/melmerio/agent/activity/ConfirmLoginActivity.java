/*
 * Confirms or rejects a login started by scanning a QR code, identifying the scan by the "uuid"
 * extra. Confirming sends that uuid with the saved userid through QrcodeRequest.toLogin and closes
 * the screen only when the result code is 1000. The close button, the cancel button and the back
 * key each send toCancle, whose reply is ignored, and then leave the screen at once.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ScanCodeParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.QrcodeRequest;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 二维码登录界面 扫描二维码后确认登录页面
 */
public class ConfirmLoginActivity extends BaseActivity {
    @ViewInject(R.id.tv_ok)
    TextView tvOk;
    @ViewInject(R.id.tv_cancle) TextView tvCancle;
    @ViewInject(R.id.dlqr)TextView dlqr;
    private String uuid;
    private QrcodeRequest qrcodeRequest;
    @ViewInject(R.id.tv_close)TextView tvClose;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_login);
        dlqr.setText(getString(R.string.app_name)+"登录确认");
        // Read once in onCreate, so both the confirm and cancel requests reuse the same scan id.
        uuid = getIntent().getStringExtra("uuid");
        qrcodeRequest = new QrcodeRequest(mContext);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel request is not awaited; the screen closes right away whatever the
                // server answers.
                toCancle();
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCancle();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back also cancels the pending login before the default handling closes the screen.
        toCancle();
        super.onBackPressed();
    }

    /**
     * 取消确认登录
     * */
    private void toCancle() {
        ScanCodeParam param = new ScanCodeParam();
        param.uuid = uuid;
        qrcodeRequest.toCancle(param,  BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * 确认登录
     */
    private void toLogin() {
        // The saved userid is read as an int with 0 as the default and sent as text; for example,
        // 42 becomes "42".
        int userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        ScanCodeParam param = new ScanCodeParam();
        param.uuid = uuid;
        param.agent_id = userid + "";
        showProgressDialog();
        qrcodeRequest.toLogin(param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any other result code only hides the dialog and leaves the screen open without a
                // message.
                if (response.result.code == 1000) {
                    finish();
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure likewise only hides the dialog, so the user can tap confirm
                // again.
                hideProgressDialog();
            }
        });
    }
}
