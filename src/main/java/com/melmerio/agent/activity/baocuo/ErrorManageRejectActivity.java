/*
 * Lets the user reject the error report given by the ID extra, and requires a remark. The right
 * title-bar button submits. An empty trimmed remark only shows a toast; otherwise reject sends the
 * ID and the remark. The screen closes with result 1 when the server answers code 1000.
 */
package com.melmerio.agent.activity.baocuo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ReportErrorMessageRequest;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ErrorManageRejectActivity extends BaseActivity {
    @ViewInject(R.id.remark)
    EditText remark;

    private ReportErrorMessageRequest reportErrorMessageRequest;

    /**
     * Report id from the intent; 0 when the extra is missing.
     */
    private int ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_manage_reject);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("拒绝报错");
        // The right title-bar button acts as the submit button.
        right.setVisibility(View.VISIBLE);
        ID = getIntent().getIntExtra("ID", 0);
        reportErrorMessageRequest = new ReportErrorMessageRequest(mContext);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(remark.getText().toString().trim())) {
                    AlertToast("处理意见不能为空");
                    return;
                }
                reject();
            }
        });
    }

    private void reject() {
        showProgressDialog();
        reportErrorMessageRequest.rejectErrorManage(ID, remark.getText().toString().trim(), new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // The progress dialog is hidden in both callbacks before any toast appears.
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // The server's success message is replaced with the generic success text; any
                    // other message is shown as received.
                    AlertToast("报错处理成功".equals(httpResponse.result.message) ? "操作成功" : httpResponse.result.message);
                    // Only code 1000 closes the screen; other codes leave it open with the remark
                    // kept, so the user can retry.
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Shows the exception's own text only when it is the network-unavailable message;
                // otherwise shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

}
