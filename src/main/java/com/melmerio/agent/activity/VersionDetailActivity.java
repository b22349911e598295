/*
 * Shows one release entry, chosen by the "id" intent extra, with its tag, date, feature text and
 * HTML body. init reads the id, enlarges the web view's text and calls getDetail. The response
 * callback fills the text views and loads the body into the web view, while a failed request
 * leaves the screen unfilled.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.VersionDetailEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class VersionDetailActivity extends BaseActivity {


    @ViewInject(R.id.top)
    private TextView top;
    @ViewInject(R.id.bottom)
    private TextView bottom;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.webview)
    private WebView webview;

    private CommonRequest commonRequest;
    /**
     * Read with getStringExtra, so it is null when the extra is missing or is not a String.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("版本说明");
        id = getIntent().getStringExtra("id");
        commonRequest = new CommonRequest(mContext);
        // Text zoom is a percentage, so 300 renders the body at three times the default size; it
        // is set before any content loads.
        webview.getSettings().setTextZoom(300);
        getDetail();
    }

    private void getDetail() {
        commonRequest.getVersionDetail(id, VersionDetailEntity.class, new OkHttpCallback<VersionDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<VersionDetailEntity> response) throws IOException {
                // Fields are filled only for HTTP 200 with a non-null result; otherwise the views
                // keep their layout defaults.
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        if (response.result == null) {
                            return;
                        }
                        top.setText("当前版本：" + response.result.tag);
                        bottom.setText("发布于：" + initTime(response.result.created_at));
                        title1.setText(response.result.feature);
                        // The body is loaded as text/html in utf-8 with an empty base URL and a
                        // null history URL.
                        webview.loadDataWithBaseURL("", response.result.content, "text/html", "utf-8", null);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Uses the same rule as the list screen: strings of 11 or more characters are cut to the first
     * 10, shorter ones pass through, and null or empty gives an empty string.
     */
    private String initTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 11) {
            return time.substring(0, 10);
        }
        return time;
    }


}
