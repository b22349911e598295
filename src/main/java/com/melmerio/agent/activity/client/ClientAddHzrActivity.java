/*
 * Adds a cooperating agent with a share percentage to the record named by the "id" extra. Tapping
 * the agent field opens SelectHouseOrgActivity with request code 1, and its result fills agentid
 * and the shown name. Submit checks that an agent is chosen and that the share is a number that
 * keeps the total at 100 or less, then posts through ClientRequest.addhzr. A business code of 1000
 * sets result 1 and closes the screen.
 */
package com.melmerio.agent.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ClientAddHzrActivity extends BaseActivity {
    @ViewInject(R.id.hzry)
    private TextView hzry;
    @ViewInject(R.id.fcbl)
    private EditText fcbl;
    @ViewInject(R.id.submit)
    private TextView submit;

    private ClientRequest clientRequest;
    private String id;
    /**
     * Share already given to existing partners, read from the "total" extra with a default of 0.0;
     * the new share is checked against it before submitting.
     */
    private double total;

    private String agentid;    //合作人id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_addhzr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 1 with a non-null intent changes the choice. A cancelled pick
                // keeps any agent chosen earlier.
                if (resultCode == 1) {
                    if (data != null) {
                        agentid = data.getStringExtra("agent_id");
                        hzry.setText(data.getStringExtra("name"));
                    }
                }
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        setTitleText("添加合作经纪人");

        clientRequest = new ClientRequest(mContext);
        id = getIntent().getStringExtra("id");
        total = getIntent().getDoubleExtra("total", 0.0);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        hzry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientAddHzrActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent, 1);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(agentid)) {
                    AlertToast("请选择经纪人");
                    return;
                }
                if (TextUtils.isEmpty(fcbl.getText().toString().trim())) {
                    AlertToast("请输入分成比例");
                    return;
                }
                double share;
                // This catches text that passes the empty check but is not a number, and shows the
                // same prompt as an empty field.
                try {
                    share = Double.parseDouble(fcbl.getText().toString().trim());
                } catch (NumberFormatException e) {
                    AlertToast("请输入分成比例");
                    return;
                }
                // The check is strictly greater than. With total 60, a share of 40 gives exactly
                // 100 and is allowed, while 45 gives 105 and is rejected.
                if (share + total > 100) {
                    AlertToast("分成比例大于100，不可添加新合作人");
                    return;
                }

                addhzr();
            }
        });
    }

    private void addhzr() {
        showProgressDialog();
        // The trimmed text is sent, not the parsed double, so the server receives the share
        // exactly as it was typed.
        clientRequest.addhzr(id, agentid, fcbl.getText().toString().trim(), BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any HTTP 200 toasts the server message whatever its business code, but only code
                // 1000 closes the screen. Other HTTP codes just dismiss the progress dialog.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the screen stays open with its inputs intact, so the user
                // can submit again.
                hideProgressDialog();
            }
        });
    }
}
