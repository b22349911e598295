/*
 * Shows the follow-up validity warning for the kind given by the launching intent's "type_class"
 * and "type" extras. init fixes the title, creates the request helper and starts the fetch. The
 * callback copies five string fields of the returned object straight into the text views, without
 * parsing or formatting.
 */
package com.melmerio.agent.activity.warning;

import android.os.Bundle;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.GetTraceEarlyWarningDetail;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class TrackWarningActivity extends BaseActivity {
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.total)
    private TextView total;
    @ViewInject(R.id.valid)
    private TextView valid;
    @ViewInject(R.id.planPercent)
    private TextView planPercent;
    @ViewInject(R.id.realPercent)
    private TextView realPercent;

    private WarningRequest warningRequest;

    private String type;
    private String type_class;
    /**
     * Sent unchanged as the third request parameter on every fetch.
     */
    private String counter = "no";
    /**
     * A single object here rather than a list; null until a 200 response carries data.
     */
    private GetTraceEarlyWarningDetail.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackwarning);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("跟进有效率预警");
        warningRequest = new WarningRequest(mContext);
        type_class = getIntent().getStringExtra("type_class");
        type = getIntent().getStringExtra("type");
        getTraceEarlyWarningDetail();
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    private void getTraceEarlyWarningDetail() {
        showProgressDialog();
        warningRequest.getTraceEarlyWarningDetail(type_class, type, counter, GetTraceEarlyWarningDetail.class, new OkHttpCallback<GetTraceEarlyWarningDetail>() {
            @Override
            public void onResponse(HttpResponse<GetTraceEarlyWarningDetail> response) {
                hideProgressDialog();
                // A non-200 status or null data leaves the views as laid out, with only the
                // progress dialog closed.
                if (response.response.code() == 200) {
                    if(response.result.data!=null) {
                        data = response.result.data;
                        name.setText(data.name);
                        total.setText(data.all_value);
                        valid.setText(data.now_value);
                        // limit is shown as the planned percentage and now as the actual one, each
                        // exactly as the server sent it.
                        planPercent.setText(data.limit);
                        realPercent.setText(data.now);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
}
