/*
 * Shows the role-holder assignments for one client, whose id arrives as an int extra. They are
 * fetched on init and fetched again after the org picker returns. Each row shows a category, agent
 * type, org name, date type and date. Only rows that are editable and whose category is "agent"
 * open SelectClientOrgActivity, with request code 0. When the picker returns result 3 with data,
 * this screen sets its own result to 1 and reloads.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectClientOrgActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.JsrEntity;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ClientJsrActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView listView;

    private ClientRequest clientRequest;

    private int clientid;

    private JsrAdapter jsrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_jsr);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("管理角色人");
        clientRequest = new ClientRequest(mContext);
        // A missing extra falls back to 0, and the request is still sent with that id.
        clientid = getIntent().getIntExtra("id", 0);
        getJsr();
    }

    /**
     * 获取角色人
     **/
    private void getJsr() {
        // On HTTP 200 the adapter is replaced with the new list; a non-200 reply or a failure only
        // closes the progress dialog and keeps the old rows.
        showProgressDialog();
        clientRequest.getClientJsr(clientid, JsrEntity.class, new OkHttpCallback<JsrEntity>() {
            @Override
            public void onResponse(HttpResponse<JsrEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    jsrAdapter = new JsrAdapter(mContext, response.result.data);
                    listView.setAdapter(jsrAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    /**
     * 回调方法-再次进入重新拉取数据
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result 3 arriving without an intent is ignored, so the list is not reloaded in that
        // case.
        if (requestCode == 0 && data != null) {
            if (resultCode == 3) {
                // The result is set before reloading, so the caller sees 1 even if the reload then
                // fails.
                setResult(1);
                getJsr();
            }
        }
    }

    /**
     * Cuts a string of 11 or more characters to its first 10, so a 19-character value becomes its
     * first 10 characters. Strings of 10 or fewer come back unchanged, and null or empty gives "".
     */
    private String initDate(String date) {
        if (date == null) return "";
        if (!TextUtils.isEmpty(date)) {
            if (date.length() >= 11) {
                return date.substring(0, 10);
            } else {
                return date;
            }
        } else {
            return "";
        }
    }

    public class JsrAdapter extends BaseListAdapter<JsrEntity.Assigner> {

        public JsrAdapter(Context context, List<JsrEntity.Assigner> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView == null) {
                // Inflated with a null parent; the row is then tagged with its holder for reuse.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_jsrgl, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final JsrEntity.Assigner assigner = mDatas.get(position);
            viewHolder.jsr.setText(assigner.category_zh);
            viewHolder.jsrtype.setText(assigner.agent_type);
            viewHolder.jsrdata.setText(assigner.org_name);
            viewHolder.timetype.setText(assigner.date_type);
            viewHolder.timedata.setText(assigner.date);
            // Editable rows are made clickable and get the trailing arrow icon. Other rows lose
            // both, since a recycled view may still carry them from an earlier row.
            if (assigner.can_edit) {
                viewHolder.jsrdata.setClickable(true);
                viewHolder.jsrdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
            } else {
                viewHolder.jsrdata.setClickable(false);
                viewHolder.jsrdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // can_edit is checked again on click. An editable row whose category is not "agent"
            // shows the arrow but does nothing when tapped.
            viewHolder.jsrdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (assigner.can_edit) {
                        if ("agent".equals(assigner.category)){
                            Intent intent = new Intent(mContext, SelectClientOrgActivity.class);
                            // Passes this screen's client id on, and request code 0 routes the
                            // picker's answer to onActivityResult.
                            intent.putExtra("id", clientid);
                            startActivityForResult(intent, 0);
                        }
                    }
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public View rootView;

            public TextView jsr;
            public TextView jsrtype;
            public TextView jsrdata;
            public TextView timetype;
            public TextView timedata;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.jsr = (TextView) rootView.findViewById(R.id.jsr);
                this.jsrtype = (TextView) rootView.findViewById(R.id.jsrtype);
                this.jsrdata = (TextView) rootView.findViewById(R.id.jsrdata);
                this.timetype = (TextView) rootView.findViewById(R.id.timetype);
                this.timedata = (TextView) rootView.findViewById(R.id.timedata);
            }

        }
    }
}
