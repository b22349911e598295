/*
 * Shows and edits the list of agents copied (抄送) on an approval. The launching intent's "type"
 * extra picks the payload: "请假审批" means an ApplyTime, any other non-empty value means an
 * ApprovalBean, and both are shown in the editable CsGridAdapter. With no type, an
 * AttendanceDetails.Data is shown read-only in CsGridAdapter1. The editable grid ends with an add
 * cell that opens SelectHouseOrgActivity with request code 0; onActivityResult appends the picked
 * agent, delete buttons remove entries, and each change rewrites the "抄送N人" counter. The back
 * button returns the payload to the caller with result code 1.
 */
package com.melmerio.agent.activity.shenpi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.shenpi.entity.Agent;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ApplyTime;
import com.melmerio.agent.entity.ApprovalBean;
import com.melmerio.agent.entity.AttendanceDetails;
import com.melmerio.agent.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 抄送人选择
 */
public class SpCsActivity extends BaseActivity {
    @ViewInject(R.id.cs)
    private TextView cs;
    @ViewInject(R.id.gvren)
    private NoScrollGridView gvren;
    /**
     * Read-only payload, used only when no type extra is given.
     */
    private AttendanceDetails.Data data;
    /**
     * Editable grid adapter; it is replaced in onActivityResult when the payload had no cc list
     * yet.
     */
    private CsGridAdapter csGridAdapter;
    private CsGridAdapter1 csGridAdapter1;
    /**
     * Selects the payload branch in init, onActivityResult and the back handler; a null or empty
     * value means the read-only branch in init.
     */
    private String type;
    private ApprovalBean approvalBean;
    private ApplyTime applyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenpi_cs);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("抄送");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if ("请假审批".equals(type)) {
                applyTime = (ApplyTime) getIntent().getSerializableExtra("data");
                // The remindAgent list may be null here; the adapter's getCount then falls back to
                // an empty list, so only the add cell shows and the counter text is left unset.
                csGridAdapter = new CsGridAdapter(mContext, applyTime.remindAgent);
                gvren.setAdapter(csGridAdapter);
                if (applyTime.remindAgent != null)
                    cs.setText("抄送" + applyTime.remindAgent.size() + "人");
            } else {
                approvalBean = (ApprovalBean) getIntent().getSerializableExtra("data");
                csGridAdapter = new CsGridAdapter(mContext, approvalBean.remindAgent);
                gvren.setAdapter(csGridAdapter);
                if (approvalBean.remindAgent != null)
                    cs.setText("抄送" + approvalBean.remindAgent.size() + "人");
            }
        } else {
            data = (AttendanceDetails.Data) getIntent().getSerializableExtra("data");
            // The read-only branch has no add cell and no delete buttons, so this list is only
            // displayed.
            csGridAdapter1 = new CsGridAdapter1(mContext, data.approve.remindAgent);
            gvren.setAdapter(csGridAdapter1);
            if (data.approve.remindAgent!=null)
                cs.setText("抄送" + data.approve.remindAgent.size() + "人");
        }
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Replaces the base back handling so the caller gets the payload back with result code 1,
        // picked by type the same way init picked it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bcity = new Intent();
                if ("请假审批".equals(type))
                    bcity.putExtra("data", applyTime);
                else
                    bcity.putExtra("data", approvalBean);
                SpCsActivity.this.setResult(1, bcity);
                SpCsActivity.this.finish();
            }
        });
    }

    public class CsGridAdapter extends BaseListAdapter<Agent> {

        public CsGridAdapter(Context context) {
            super(context);
        }

        public CsGridAdapter(Context context, List<Agent> datas) {
            super(context, datas);
        }

        @Override
        public int getCount() {
            // A null list becomes an empty one, so a payload with no cc agents still yields a
            // count of 1, the add cell alone.
            if (mDatas == null)
                mDatas = new ArrayList<>();
            // one extra cell for the "add" button
            return mDatas.size() + 1;
        }

        @Override
        public Agent getItem(int position) {
            // Positions past the last agent, i.e. the add cell, have no item and yield null.
            if (position > mDatas.size() - 1)
                return null;
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void updateUI(int mPosition) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is never reused, so each
            // cell's holder and listeners are rebuilt each time.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shenpi_cs, null);
            ViewHolder holder = new ViewHolder(convertView);
            // The index equal to the list size is the trailing add cell; e.g. with 3 agents,
            // positions 0 to 2 are agents and 3 is the add button.
            if (position == mDatas.size()) {
                holder.jia.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
                holder.add.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "选择经纪人");
                        // Called on the activity, so the pick arrives in
                        // SpCsActivity.onActivityResult with request code 0.
                        startActivityForResult(intent, 0);
                    }
                });
                convertView.setTag(holder);
            } else {
                Agent agent = mDatas.get(position);
                holder.name.setText(agent.name);
                // The jia label shows after every agent but the last; with 3 agents it appears at
                // positions 0 and 1 only.
                if (position == mDatas.size() - 1) {
                    holder.jia.setVisibility(View.GONE);
                    holder.add.setVisibility(View.GONE);
                    holder.name.setVisibility(View.VISIBLE);
                } else {
                    holder.jia.setVisibility(View.VISIBLE);
                    holder.add.setVisibility(View.GONE);
                    holder.name.setVisibility(View.VISIBLE);
                }
                holder.delete.setVisibility(View.VISIBLE);
            }
            // This is also set on the add cell, but there delete is GONE. The position is captured
            // when the view is built, and the "抄送N人" text is recounted.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDatas.remove(position);
                    cs.setText("抄送" + mDatas.size() + "人");
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Looks up the four cell views and tags the inflated view with the holder itself.
         */
        class ViewHolder {
            TextView name;
            TextView jia;
            ImageView add;
            ImageView delete;

            public ViewHolder(View view) {
                this.name = (TextView) view.findViewById(R.id.name);
                this.jia = (TextView) view.findViewById(R.id.jia);
                this.add = (ImageView) view.findViewById(R.id.add);
                this.delete = (ImageView) view.findViewById(R.id.delete);
                view.setTag(this);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add cell, request code 0, that carry a data intent are handled;
        // anything else leaves the list unchanged.
        if (requestCode == 0 && data != null) {
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("agent_id");
            String orgname = data.getStringExtra("orgname");
            // The picker returns a list of org ids; only the first is kept, and an empty list
            // leaves orgId null.
            List<String> orgs = data.getStringArrayListExtra("org_id");
            Agent agent = new Agent();
            agent.agentId = id;
            if (orgs.size() > 0)
                agent.orgId = orgs.get(0);
            agent.name = name;
            if ("请假审批".equals(type)) {
                // A payload with no cc list gets a new list and a new adapter built on it, so the
                // grid shows the list that the following add call fills.
                if (applyTime.remindAgent == null) {
                    applyTime.remindAgent = new ArrayList<Agent>();
                    csGridAdapter = new CsGridAdapter(mContext, applyTime.remindAgent);
                    gvren.setAdapter(csGridAdapter);
                }
                applyTime.remindAgent.add(agent);
                cs.setText("抄送" + applyTime.remindAgent.size() + "人");
            }else {
                if (approvalBean.remindAgent == null) {
                    approvalBean.remindAgent = new ArrayList<Agent>();
                    csGridAdapter = new CsGridAdapter(mContext, approvalBean.remindAgent);
                    gvren.setAdapter(csGridAdapter);
                }
                approvalBean.remindAgent.add(agent);
                cs.setText("抄送" + approvalBean.remindAgent.size() + "人");
            }
            // Redraws whichever adapter is now set, so the new agent and the add cell after it
            // appear.
            csGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Read-only variant: no add cell, so the count equals the list size, it shows agentName
     * instead of name, and each delete button is hidden.
     */
    public class CsGridAdapter1 extends BaseListAdapter<Agent> {

        public CsGridAdapter1(Context context) {
            super(context);
        }

        public CsGridAdapter1(Context context, List<Agent> datas) {
            super(context, datas);
        }

        @Override
        public int getCount() {
            if (mDatas == null)
                mDatas = new ArrayList<>();
            return mDatas.size();
        }

        @Override
        public Agent getItem(int position) {
            if (position > mDatas.size() - 1)
                return null;
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void updateUI(int mPosition) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shenpi_cs, null);
            ViewHolder holder = new ViewHolder(convertView);
            Agent agent = mDatas.get(position);
            // Reads agentName, whereas CsGridAdapter reads name.
            holder.name.setText(agent.agentName);
            if (position == mDatas.size() - 1) {
                holder.jia.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
                holder.name.setVisibility(View.VISIBLE);
            } else {
                holder.jia.setVisibility(View.VISIBLE);
                holder.add.setVisibility(View.GONE);
                holder.name.setVisibility(View.VISIBLE);
            }
            holder.delete.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView name;
            TextView jia;
            ImageView add;
            ImageView delete;

            public ViewHolder(View view) {
                this.name = (TextView) view.findViewById(R.id.name);
                this.jia = (TextView) view.findViewById(R.id.jia);
                this.add = (ImageView) view.findViewById(R.id.add);
                this.delete = (ImageView) view.findViewById(R.id.delete);
                view.setTag(this);
            }
        }

    }
}
