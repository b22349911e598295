/*
 * Form for creating or editing a saved phrase. The intent's index picks the mode, 1 for create and
 * 2 for edit; id names the phrase to edit, and data pre-fills the text. Saving rejects empty text,
 * then calls addcyy or bjcyy. On body code 1000 it sets result 1 and closes; otherwise it stays
 * open after showing the server message.
 */
package com.melmerio.agent.activity.kfd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class KfdBjcyyActivity extends BaseActivity {


    @ViewInject(R.id.data)
    private EditText data;

    /**
     * 1 means create and 2 means edit. Any other value leaves the title unset and makes the save
     * button do nothing.
     */
    private int index;

    private KfdRequest kfdRequest;
    /**
     * Defaults to 0 when the intent has no id, and is sent only in edit mode.
     */
    private int id;
    /**
     * Holds the text passed in at launch. The save methods read the edited text afresh into a
     * local of the same name.
     */
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdbjcyy);
    }

    @Override
    public void init() {
        super.init();

        right.setVisibility(View.VISIBLE);
        right.setText("保存");

        kfdRequest = new KfdRequest(mContext);
        index = getIntent().getIntExtra("index", 0);
        id = getIntent().getIntExtra("id", 0);
        content = getIntent().getStringExtra("data");

        if (index == 1) {
            setTitleText("创建常用语");
        } else if (index == 2) {
            setTitleText("编辑常用语");
        }
        if (!TextUtils.isEmpty(content)) {
            data.setText(content);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 1) {
                    if (TextUtils.isEmpty(data.getText().toString())) {
                        AlertToast("请填写常用语");
                    } else {
                        addCyy();
                    }
                } else if (index == 2) {
                    if (TextUtils.isEmpty(data.getText().toString())) {
                        AlertToast("请填写常用语");
                    } else {
                        bjCyy();
                    }
                }
            }
        });
    }

    private void bjCyy() {
        String content = data.getText().toString();
        kfdRequest.bjcyy(id, content,BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // The server message is shown for any HTTP 200, even when the body code
                    // reports failure; only code 1000 closes the screen with result 1.
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void addCyy() {
        String content = data.getText().toString();
        kfdRequest.addcyy(content,BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // Same reply handling as bjCyy(); the only difference is that no id is sent.
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
