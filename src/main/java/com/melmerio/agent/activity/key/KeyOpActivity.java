/*
 * Records one operation on a key: return, lend out, or hand back to the owner. The key id and
 * operation come from the launching intent and are copied into a KeyOperatorParam, together with
 * the logged-in agent read from preferences. The user can swap in another agent through
 * SelectHouseOrgActivity. On submit, the param is sent with the typed remark, and a successful
 * reply sets result 1 and closes the screen.
 */
package com.melmerio.agent.activity.key;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.key.entity.KeyOperatorParam;
import com.melmerio.agent.databinding.ActivityKeyOpertionBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;

public class KeyOpActivity extends BaseActivity {

    private ActivityKeyOpertionBinding binding;
    private UserInfo userInfo;

    private String status;
    private String keyid;


    private KeyRequest keyRequest;
    private KeyOperatorParam keyOperatorParam;

    public ImageView back;
    public TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line, and both init() and registerEvents() read views
        // through it.
        binding = ActivityKeyOpertionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();

    }

    @Override
    public void init() {
        super.init();

        // title and back are found by id, not through binding. registerEvents() calls
        // back.setOnClickListener, so back must be assigned here before that runs.
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        keyRequest = new KeyRequest(mContext);
        keyOperatorParam = new KeyOperatorParam();

        keyid = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        // Any status other than these two strings, including null, falls through to the
        // hand-back-to-owner labels, yet the raw status is still copied into the param below.
        if ("归还".equals(status)) {
            title.setText("归还钥匙");
            binding.ps.setText("归还人");
        } else if ("借出".equals(status)) {
            title.setText("借出钥匙");
            binding.ps.setText("借出人");
        } else {
            title.setText("退回业主");
            binding.ps.setText("退回人");
        }
        keyOperatorParam.source_key_id = keyid;
        keyOperatorParam.status = status;

        // The logged-in agent is the default operator. The int id is turned into text, so id 63461
        // is sent as "63461".
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        binding.person.setText(userInfo.getName());
        keyOperatorParam.agent_name = userInfo.getName();
        keyOperatorParam.agent_id = userInfo.getId() + "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the picker opened from the person field. resultCode is not
        // checked, so any returned data replaces the agent. A missing agent_id extra yields 0,
        // which is sent as "0".
        if (requestCode == 0) {
            if (data != null) {
                String name = data.getStringExtra("name");
                int id = data.getIntExtra("agent_id", 0);
                keyOperatorParam.agent_id = id + "";
                binding.person.setText(name);
                keyOperatorParam.agent_name = name;
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        //设置返回键的点击事件
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();

            }
        });

        binding.person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class)
                        .putExtra("from", "成交编辑"), 0);
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateKey(keyid);
            }
        });
    }

    private void operateKey(String id) {
        // The dialog is shown before the network check, so the offline path has to hide it again
        // before returning.
        showProgressDialog();
        if (!OkHttpUtil.checkNet(mContext)) {
            hideProgressDialog();
            return;
        }
        // The remark is read at submit time, so whatever is in the field when submit is tapped is
        // what gets sent.
        keyOperatorParam.remark = binding.bz.getText().toString();
        keyRequest.operatedKey1(id, keyOperatorParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                // Success needs both HTTP 200 and a body code of 1000. Any other reply only toasts
                // the server or HTTP message and leaves the screen open for another try.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        AlertToast(httpResponse.result.message);
                        // Result 1 is what the launching screen receives when the operation went
                        // through.
                        setResult(1);
                        finish();
                    } else {
                        AlertToast(httpResponse.result.message);
                    }
                } else {
                    AlertToast(httpResponse.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String eString = e.getMessage();
                // Only this exact network-unavailable message is shown as it is; every other
                // failure shows a generic operation-failed toast.
                if ("网络不可用,请检查网络".equals(eString)){
                    AlertToast(e.getMessage());
                }else {
                    AlertToast("操作失败");
                }
            }
        });
    }
}
