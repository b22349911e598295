/*
 * Lets the user pick one photographer from a list that HouseRequest.getSysList loads using the pid
 * and aid extras. Rows whose receive_status is "休息" cannot be chosen; a tap on any other row makes
 * it the single checked row. With index 1, the next button opens SheysTimeActivity for the chosen
 * photographer, and once that screen returns result 1 this one also finishes with result 1.
 * Otherwise the 确定 button returns the chosen id, name and can_select list directly with result 1.
 */
package com.melmerio.agent.activity.sheyingshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.SheysListEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 摄影师选择
 */

public class SheysAgentActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private ListView listView;
    @ViewInject(R.id.next)
    private TextView next;
    private HouseRequest houseRequest;
    private AgentListAdapter agentListAdapter;
    /**
     * Mode from the launching intent, default 0; a value of 1 swaps the 确定 button for the next
     * button.
     */
    private int index;
    /**
     * Passed through unchanged to SheysTimeActivity.
     */
    private String id;
    /**
     * pid and aid are only used as arguments of the list request.
     */
    private String pid;
    private String aid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_agent);
    }

    @Override
    public void init() {
        super.init();
        right.setText("确定");
        setTitleText("选择摄影师");
        right.setVisibility(View.VISIBLE);
        houseRequest = new HouseRequest(mContext);
        index = getIntent().getIntExtra("index", 0);
        id = getIntent().getStringExtra("id");
        pid = getIntent().getStringExtra("pid");
        aid = getIntent().getStringExtra("aid");
        if (index == 1) {
            next.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
        }
        getAgentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from SheysTimeActivity, started with request code 1, is forwarded to this
        // screen's caller, which then also gets result 1.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list loads asynchronously and onFailure does nothing, so the adapter may
                // still be null; both buttons check for that and for a chosen row.
                if (agentListAdapter == null || agentListAdapter.getPositionItem() == null) {
                    AlertToast("请选择摄影师");
                    return;
                }
                Intent time = new Intent();
                time.putExtra("id", agentListAdapter.getPositionItem().agent_id);
                time.putExtra("name", agentListAdapter.getPositionItem().name);
                // putStringArrayListExtra takes an ArrayList, hence the cast of can_select.
                time.putStringArrayListExtra("cs", (ArrayList<String>) agentListAdapter.getPositionItem().can_select);
                setResult(1, time);
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agentListAdapter == null || agentListAdapter.getPositionItem() == null) {
                    AlertToast("请选择摄影师");
                    return;
                }
                Intent intent = new Intent(mContext, SheysTimeActivity.class);
                intent.putExtra("index", 2);
                // The chosen photographer's agent_id is sent as pid, this screen's own id passes
                // through, and request code 1 matches onActivityResult.
                intent.putExtra("pid", agentListAdapter.getPositionItem().agent_id);
                intent.putExtra("id", id);
                intent.putExtra("name", agentListAdapter.getPositionItem().name);
                intent.putExtra("isp", true);
                startActivityForResult(intent, 1);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rest-status rows are refused before the selection changes, so any earlier choice
                // stays checked.
                if ("休息".equals(agentListAdapter.getItem(i).receive_status)) {
                    AlertToast("休息状态的摄影师不可选择");
                    return;
                }
                // updateUI stores the row index and redraws the list, so getView moves the check
                // mark.
                agentListAdapter.updateUI(i);
            }
        });
    }

    private void getAgentList() {
        houseRequest.getSysList(pid, aid, SheysListEntity.class, new OkHttpCallback<SheysListEntity>() {
            @Override
            public void onResponse(HttpResponse<SheysListEntity> httpResponse) throws IOException {
                // Only an HTTP 200 response builds and sets the adapter; any other code leaves the
                // list empty and the adapter null.
                if (httpResponse.response.code() == 200) {
                    agentListAdapter = new AgentListAdapter(mContext, httpResponse.result.photographer_settings);
                    listView.setAdapter(agentListAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Single-choice list: mPosition, inherited from the base adapter, holds the selected row index
     * and is set by updateUI.
     */
    class AgentListAdapter extends BaseListAdapter<SheysListEntity.Agent> {
        private boolean isSure = true;
        ViewHolder viewHolder;
        private Drawable checkedDrawable;

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        public AgentListAdapter(Context context, List<SheysListEntity.Agent> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view is inflated and its ViewHolder fields are bound by xUtils injection only when
            // convertView is null; otherwise the holder tagged on the recycled view is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sys_agent, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.zt.setText(mDatas.get(position).receive_status);
            viewHolder.person.setText(mDatas.get(position).name);
            // Each bind sets the icon one way or the other, so a recycled view never keeps a stale
            // check mark.
            if (mPosition == position) {
                viewHolder.img.setImageResource(R.mipmap.check02);
            } else {
                viewHolder.img.setImageResource(R.mipmap.check_normal);
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.zt)
            TextView zt;
        }
    }
}
