/*
 * Runs the form for adding or editing one phrase. init decides the mode from the intent extras,
 * and registerEvents wires the save button, which posts the typed text. The only state between the
 * two steps is cyy, the phrase being edited.
 */
package com.melmerio.agent.activity.hkbn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import java.io.IOException;
import okhttp3.Call;
import org.xutils.view.annotation.ViewInject;

/**
 * Creates a 获客宝 common phrase (常用语), or edits one when started with index "1" and the phrase as
 * "data". A saved phrase returns result 1.
 */
public class HkbAddCyyActivity extends BaseActivity {

    /** Body of new_crm/commonWords (add and edit). */
    public static class AddCyy {
        public String content;
    }

    @ViewInject(R.id.data)
    private EditText data;

    private CrmRequest crmRequest;
    /**
     * Null means create mode. It is set only in init, and its id picks editCyy over addCyy when
     * saving.
     */
    private KfdCyyEntity.Data cyy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdbjcyy);
    }

    @Override
    public void init() {
        super.init();
        // The inherited right button of the title bar serves as the save button.
        right.setVisibility(View.VISIBLE);
        right.setText("保存");
        crmRequest = new CrmRequest(mContext);
        // Any other index, or an index of "1" without a "data" extra, leaves cyy null, so the
        // screen creates a new phrase.
        if ("1".equals(getIntent().getStringExtra("index"))) {
            cyy = (KfdCyyEntity.Data) getIntent().getSerializableExtra("data");
        }
        setTitleText(cyy == null ? "创建常用语" : "编辑常用语");
        if (cyy != null && !TextUtils.isEmpty(cyy.content)) {
            data.setText(cyy.content);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for length zero, so text made of spaces passes and
                // is sent.
                if (TextUtils.isEmpty(data.getText().toString())) {
                    AlertToast("请填写常用语");
                    return;
                }
                AddCyy param = new AddCyy();
                param.content = data.getText().toString();
                OkHttpCallback<BaseEntity> callback = new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                        // Only an HTTP 200 shows the server's message. Result code 1000 closes the
                        // screen with result 1; any other code leaves it open so the text can be
                        // changed and saved again.
                        if (httpResponse.response.code() == 200) {
                            AlertToast(httpResponse.result.message);
                            if (httpResponse.result.code == 1000) {
                                setResult(1);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The typed text stays in the field, so the user can tap save again.
                        AlertToast(getString(R.string.network_error));
                    }
                };
                if (cyy == null) {
                    crmRequest.addCyy(param, BaseEntity.class, callback);
                } else {
                    crmRequest.editCyy(cyy.id, param, BaseEntity.class, callback);
                }
            }
        });
    }
}
