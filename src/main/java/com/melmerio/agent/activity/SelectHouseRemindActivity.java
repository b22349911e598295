/*
 * Lets the user pick an agent, an organization or both, and either hands the choice back to the
 * caller or posts it to the server for a house; the "from" intent extra decides which. init reads
 * the intent extras, seeds the org-id lists from the stored user profile, then loads a list of
 * reminder candidates; tapping a row returns that agent at once. The org and agent labels open
 * picker activities with request codes 1 and 2, and onActivityResult writes the picked values into
 * the shared fields agentId, name, orgName and orgIds. The submit button reads those fields and
 * either returns them with setResult or, for "核盘人", "开盘人" and "维护人", sends them through
 * HouseRequest and returns the server's assigner names.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.AgentBean;
import com.melmerio.agent.entity.Assigners;
import com.melmerio.agent.entity.ModifyAgentRes;
import com.melmerio.agent.entity.ModifyOpenAgent;
import com.melmerio.agent.entity.ModifyVerifyAgent;
import com.melmerio.agent.entity.OpenPersonparameter;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollListView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Serves as its own View.OnClickListener, so the submit button, the org label and the agent label
 * all go through one onClick that switches on the view id.
 */
public class SelectHouseRemindActivity extends BaseActivity implements View.OnClickListener {

    private static final int USER_ROLE_AGENT = 1;
    private static final int USER_ROLE_GROUP = 2;
    private static final int USER_ROLE_STORE = 3;
    private static final int USER_ROLE_AREA = 4;
    private static final int USER_ROLE_SUPER_AREA = 5;
    private static final int USER_ROLE_MANAGER = 6;
    /**
     * Read from the "houseId" extra, defaulting to 0; used to address the house in the three
     * server updates, as an int for the verify and maintainer calls and as a string for the opener
     * call.
     */
    private int houseID;
    private int mRole;
    private Agent agent;
    private ModifyOpenAgent modifyOpenAgent;
    /**
     * 核盘人/维护人
     **/
    private ModifyVerifyAgent modifyVerifyAgent;
    /**
     * 姓名
     **/
    private String name;
    /**
     * 为空时按出售开盘，否则按出租开盘
     **/
    private String type;
    /**
     * 选中的经纪人id
     **/
    private String agentId;
    /**
     * from :成交编辑- 委托
     */
    private String from;
    /**
     * org_id
     **/
    private String org;
    /**
     * typess
     */
    private String entrusttype;
    /**
     * Shown together with the org label only when the org row is made visible in init.
     */
    @ViewInject(R.id.space)
    private TextView space;
    /**
     * 组织名
     **/
    private String orgName;
    /**
     * ids_org
     */
    private ArrayList<String> orgIdsForOrg = new ArrayList<String>();
    /**
     * The current organization selection, sent back with most results and copied into each request
     * body. It starts as a copy of the user's org_ids, but after any picker result it is cleared
     * and holds at most one id.
     */
    private ArrayList<String> orgIds = new ArrayList<String>();
    /**
     * Tapping it opens a department picker with request code 1; in several modes its displayed
     * text, not a stored field, becomes the returned name.
     */
    @ViewInject(R.id.txt_org)
    private TextView mOrgTxt;
    /**
     * 经纪人
     **/
    @ViewInject(R.id.txt_agent)
    private TextView mAgentTxt;
    /**
     * Shows the candidates loaded by remindPerson; tapping a row returns that agent directly,
     * without the submit checks.
     */
    @ViewInject(R.id.listview_remind)
    private NoScrollListView listview_remind;
    /**
     * Read from the same "user_info1" preference as userInfo; this copy only feeds defaultOrgIds.
     */
    private UserInfo1 mUserInfo;
    /**
     * The user's own organizations, never changed after init; used as the search scope when
     * nothing is selected yet and as the scope for several department pickers.
     */
    private ArrayList<String> defaultOrgIds = new ArrayList<String>();
    /**
     * Taken from the "view" extra and only forwarded as the "view" extra to department pickers.
     */
    private String orgAgent;
    private HouseRequest mHouseRequest;
    /**
     * 是否是新建的还是编辑的
     **/
    private Boolean isnew;
    /**
     * Empty for a new record; when editing it is replaced by the "org_id" extra, which Android
     * returns as null if that extra is absent. Only the "委托" mode reads it.
     */
    private ArrayList<String> onlyOrgIds;
    /**
     * Request body for modifyOpen1; its category and org_id are reset on every call.
     */
    private OpenPersonparameter mPersonParameter;
    private String open;
    private TrackRequest mTrackRequest;
    /**
     * Sent with typename to the reminder-person request to choose which candidates are listed.
     */
    private String id;
    private String typename;
    private List<String> traces;
    private int traceLenth;
    // 特殊标记
    private boolean special = false;
    @ViewInject(R.id.tips)
    private TextView tips;
    private CustomDialog.Builder builder;
    /**
     * Created on the first successful load in remindPerson and reused after that.
     */
    AgentAdapter agentAdapter;
    private UserInfo1 userInfo;
    /**
     * The list the screen shows; it is replaced by each successful response, and both the row
     * click handler and AgentAdapter.getView index into this field by position.
     */
    List<AgentBean.Agent> datas = new ArrayList<>();
    private boolean openGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orgremind);
    }

    /**
     * Reads every intent extra and sets up the fields before calling remindPerson, so the request
     * and the later click handlers see a fully set-up screen.
     */
    @Override
    public void init() {
        super.init();
        // The base activity's title-bar button doubles as the submit button handled under
        // R.id.right.
        right.setVisibility(View.VISIBLE);
        right.setText("提交");
        mHouseRequest = new HouseRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);
        builder = new CustomDialog.Builder(mContext);
        // Defaults to true, so callers that pass nothing are treated as creating a new record and
        // onlyOrgIds stays empty.
        isnew = getIntent().getBooleanExtra("isnew", true);
        orgAgent = getIntent().getStringExtra("view");
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        entrusttype = getIntent().getStringExtra("typess");
        id = getIntent().getStringExtra("id");
        typename = getIntent().getStringExtra("typename");
        houseID = getIntent().getIntExtra("houseId", 0);
        onlyOrgIds = new ArrayList<String>();
        if (!isnew) {
            onlyOrgIds = getIntent().getStringArrayListExtra("org_id");
            special = getIntent().getBooleanExtra("special", false);
        }
        // Picks the title from the mode: for "业绩比例分佣" a non-zero "other" extra gives "其他分佣",
        // otherwise "业绩比例分佣"; any other mode uses the from text itself as the title.
        if ("成交编辑".equals(from)) {
            setTitleText("修改签约人");
        } else if ("业绩比例分佣".equals(from)) {
            if (getIntent().getIntExtra("other", 0) != 0) {
                setTitleText("其他分佣");
            } else {
                setTitleText("业绩比例分佣");
            }
        } else
            setTitleText(from);
        modifyVerifyAgent = new ModifyVerifyAgent();
        modifyOpenAgent = new ModifyOpenAgent();
        mPersonParameter = new OpenPersonparameter();
        mUserInfo = PreferenceUtils.readObjectConfig("user_info1", mContext, UserInfo1.class);
        userInfo = PreferenceUtils.readObjectConfig("user_info1", mContext, UserInfo1.class);
        // Reveals the org row only for split titles or "成交编辑". Because both split titles set above
        // contain "分佣", the "业绩比例分佣" mode always shows it.
        if (!TextUtils.isEmpty(title.getText().toString().trim()) && (title.getText().toString().trim().contains("分佣") || "成交编辑".equals(from))) {
            mOrgTxt.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
        }
        // Keeps the user's own orgs as a fixed fallback scope, separate from orgIds, which changes
        // as the user picks.
        if (mUserInfo.org_ids != null) {
            defaultOrgIds.addAll(mUserInfo.org_ids);
        }
        // Both lists are cleared before copying so that calling init again does not duplicate ids;
        // orgIdsForOrg is later passed as the scope for the "提醒人" department picker.
        if (userInfo.org_ids != null) {
            orgIdsForOrg.clear();
            orgIds.clear();
            orgIdsForOrg.addAll(userInfo.org_ids);
            orgIds.addAll(userInfo.org_ids);
        }
        remindPerson();
    }

    /**
     * Loads the candidate list behind a progress dialog. Only an HTTP 200 replaces datas; any
     * other status just hides the dialog and leaves the list as it was, and a network failure
     * shows the network-error toast.
     */
    private void remindPerson() {
        showProgressDialog();
        mTrackRequest.remindPerson(id, typename, AgentBean.class, new OkHttpCallback<AgentBean>() {
            @Override
            public void onResponse(HttpResponse<AgentBean> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    datas = httpResponse.result.data;
                    // Builds the adapter once and only asks it to redraw on later loads.
                    if (agentAdapter == null) {
                        agentAdapter = new AgentAdapter(SelectHouseRemindActivity.this, datas);
                        listview_remind.setAdapter(agentAdapter);
                    } else {
                        agentAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(this);
        mOrgTxt.setOnClickListener(this);
        mAgentTxt.setOnClickListener(this);
        // Returns the tapped candidate's agent_id and agent_name with result code 1 and closes the
        // screen, skipping the submit button's validation.
        listview_remind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("agent_id", datas.get(position).agent_id);
                i.putExtra("name", datas.get(position).agent_name);
                setResult(1, i);
                finish();
            }
        });
    }

    /**
     * The submit branch validates and returns or sends the selection; the label branches open
     * pickers whose answers arrive in onActivityResult under request code 1 (organization) or 2
     * (agent).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // "成交编辑" needs an agent and returns agent_id as an int, so agentId must hold a
                // decimal integer string or Integer.parseInt throws NumberFormatException.
                if ("成交编辑".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择经纪人");
                        return;
                    }
                    Intent i = new Intent();
                    i.putExtra("agent_id", Integer.parseInt(agentId));
                    i.putStringArrayListExtra("org_id", orgIds);

                    if ("成交编辑".equals(from)) {
                        // The returned name joins the agent name and the org name with a slash,
                        // for example "A/B" for agent A in org B.
                        i.putExtra("name", name + "/" + orgName);
                    } else {
                        i.putExtra("name", name);
                        i.putExtra("orgname", orgName);
                    }
                    setResult(1, i);
                    finish();
                } else if ("客源第一录入人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择具体门店或者选择具体经纪人");
                        return;
                    }
                    Intent i = new Intent();
                    i.putExtra("agent_id", agentId);
                    i.putExtra("name", name);
                    i.putExtra("orgname", orgName);
                    i.putStringArrayListExtra("org_id", orgIds);
                    setResult(1, i);
                    finish();
                } else if ("摄影师".equals(from) || "提醒人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择具体门店或者选择具体经纪人");
                        return;
                    }
                    Intent i = new Intent();
                    i.putExtra("agent_id", agentId);
                    i.putExtra("name", name);
                    i.putExtra("orgname", orgName);
                    i.putStringArrayListExtra("org_id", orgIds);
                    setResult(1, i);
                    finish();
                } else if ("合作客户".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("选择具体经纪人");
                        return;
                    }
                    Intent i = new Intent();
                    i.putExtra("agent_id", agentId);
                    i.putExtra("name", name);
                    i.putExtra("orgname", orgName);
                    i.putStringArrayListExtra("org_id", orgIds);
                    setResult(1, i);
                    finish();
                } else {
                    // The remaining modes; a from value that matches no case leaves the screen
                    // open and does nothing.
                    switch (from) {
                        // Requires an agent, and builds the returned name from the two labels'
                        // current text as "agent/org".
                        case "钥匙": {
                            if (TextUtils.isEmpty(agentId)) {
                                AlertToast("请选择经纪人");
                                return;
                            }
                            Intent i = new Intent();
                            i.putStringArrayListExtra("org_id", orgIds);
                            i.putExtra("agent_id", agentId);
                            //内容，姓 name/部门
                            i.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                            setResult(1, i);
                            finish();
                            break;
                        }
                        // Three outcomes: nothing picked shows a toast; an org with no agent asks
                        // for confirmation and then returns only org_id with the org label as the
                        // name; an agent returns agent_id too. The intent is final so the dialog
                        // listener can fill it in later.
                        case "委托": {
                            final Intent i = new Intent();
                            if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                                AlertToast("请选择委托人");
                                return;
                            } else {
                                if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                                    showDialog("确定要选择公盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            LogUtil.i("tracer", "ids=" + new Gson().toJson(orgIds));
                                            i.putStringArrayListExtra("org_id", orgIds);
                                            i.putExtra("name", mOrgTxt.getText().toString().trim());
                                            setResult(1, i);
                                            finish();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    i.putStringArrayListExtra("org_id", orgIds);
                                    i.putExtra("agent_id", agentId);
                                    //内容，姓 name/部门
                                    i.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                                    setResult(1, i);
                                    finish();
                                }
                            }

                            break;
                        }
                        // Requires an agent, then sends the change to the server through
                        // modifyVerify rather than returning it directly.
                        case "核盘人":
                            if (TextUtils.isEmpty(agentId)) {
                                AlertToast("请选择经纪人");
                                return;
                            }
                            modifyVerify();
                            break;
                        // An org without an agent is allowed after the confirmation dialog;
                        // modifyOpen1 then sends a null agent_id with the org list.
                        case "开盘人":
                            if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                                AlertToast("请选择开盘人");
                                return;
                            } else {
                                if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                                    showDialog("确定要选择公盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            modifyOpen1();

                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                } else {
                                    modifyOpen1();
                                }
                            }
                            break;
                        // Same rules as "开盘人", but the update goes through modifyWeiHuRen.
                        case "维护人":
                            if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                                AlertToast("请选择维护人");
                            } else {
                                if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                                    showDialog("确定要选择公盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            modifyWeiHuRen();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                } else {
                                    modifyWeiHuRen();
                                }
                            }

                            break;
                        // Returns the agent label and org label as separate name and orgname
                        // extras; when only an org is picked, both extras hold the org label and
                        // agent_id is left out.
                        case "业绩比例分佣":
                            final Intent intent = new Intent();
                            if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                                AlertToast("请选择分佣人");
                                return;
                            } else {
                                if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                                    showDialog("确定要选择公盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            intent.putStringArrayListExtra("org_id", orgIds);
                                            intent.putExtra("name", mOrgTxt.getText().toString().trim());
                                            intent.putExtra("orgname", mOrgTxt.getText().toString().trim());
                                            setResult(1, intent);
                                            finish();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    intent.putStringArrayListExtra("org_id", orgIds);
                                    intent.putExtra("agent_id", agentId);
                                    intent.putExtra("name", mAgentTxt.getText().toString().trim());
                                    intent.putExtra("orgname", mOrgTxt.getText().toString().trim());
                                    setResult(1, intent);
                                    finish();
                                }

                            }
                            break;
                    }

                }
                break;
            case R.id.txt_agent:
                // These six modes open DepartmentAgentActivity, limited to the chosen org when
                // there is one; the others open DepartmentAgentPuActivity with a scope and "from"
                // tag chosen per mode. Both use request code 2.
                if ("业绩比例分佣".equals(from) || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "摄影师".equals(from) || "提醒人".equals(from) || "合作客户".equals(from)) {
                    Intent intent;
                    intent = new Intent(SelectHouseRemindActivity.this, DepartmentAgentActivity.class);
                    if (orgIds.size() > 0) {
                        intent.putStringArrayListExtra("org_id", orgIds);
                    }
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(SelectHouseRemindActivity.this, DepartmentAgentPuActivity.class);
                    switch (from) {
                        case "委托":
                            // When editing and no org has been picked yet, the search falls back
                            // to the record's original orgs in onlyOrgIds.
                            if (!isnew) {
                                if (orgIds.size() == 0) {
                                    intent.putExtra("org_id", onlyOrgIds);
                                } else {
                                    intent.putExtra("org_id", orgIds);
                                }
                            } else {
                                intent.putExtra("org_id", orgIds);
                            }
                            intent.putExtra("special", special);
                            intent.putExtra("from", "only");
                            startActivityForResult(intent, 2);
                            break;
                        case "开盘人":
                        case "维护人":
                            // With no org picked, the search covers the user's own orgs in
                            // defaultOrgIds.
                            if (orgIds.size() == 0) {
                                intent.putExtra("org_id", defaultOrgIds);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }
                            intent.putExtra("from", "openAgent");
                            startActivityForResult(intent, 2);
                            break;
                        case "核盘人":
                            if (orgIds.size() == 0) {
                                intent.putExtra("org_id", defaultOrgIds);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }
                            intent.putExtra("from", "verifyAgent");
                            startActivityForResult(intent, 2);
                            break;
                        // Passes orgIds as is, even when it is empty, and sends no "from" tag.
                        case "钥匙":
                            intent.putExtra("org_id", orgIds);
                            startActivityForResult(intent, 2);
                            break;
                    }

                }

                break;
            // Opens a department picker with request code 1; the scope passed differs by mode:
            // null, defaultOrgIds, onlyOrgIds or orgIdsForOrg.
            case R.id.txt_org:
                LogUtil.i("tracer", "departmentPu");
                if ("业绩比例分佣".equals(from) || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "合作客户".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentActivity.class).putStringArrayListExtra("org_id", null), 1);
                } else if ("核盘人".equals(from) || "钥匙".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentActivity.class).putExtra("from", from).
                            putExtra("view", orgAgent).putStringArrayListExtra("org_id", defaultOrgIds).putExtra("isnew", isnew), 1);

                } else if ("委托".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentPUActivity.class).putExtra("from", from).
                            putExtra("view", orgAgent).putStringArrayListExtra("org_id", onlyOrgIds), 1);
                } else if ("摄影师".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentActivity.class).putStringArrayListExtra("org_id", null), 1);
                } else if ("提醒人".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentActivity.class).putStringArrayListExtra("org_id", orgIdsForOrg), 1);
                } else {
                    startActivityForResult(new Intent(SelectHouseRemindActivity.this, DepartmentPUActivity.class).putExtra("from", from).
                            putExtra("view", orgAgent).putStringArrayListExtra("org_id", defaultOrgIds), 1);
                }
                break;
        }
    }

    /**
     * Sends agentId and orgIds as the house's maintainer. On HTTP 200 it shows the server message,
     * and only for business code 1000 returns the org_name of the "protector" assigner (the last
     * match wins, null if there is none) as "weihuren_agent" with result code 3; other codes leave
     * the screen open.
     */
    private void modifyWeiHuRen() {
        showProgressDialog();
        modifyVerifyAgent.agent_id = agentId;
        // A new list on every call keeps ids from piling up if the user submits more than once.
        modifyVerifyAgent.org_id = new ArrayList<String>();
        modifyVerifyAgent.org_id.addAll(orgIds);
        mHouseRequest.modifyWeiHuRen(houseID, modifyVerifyAgent, ModifyAgentRes.class, new OkHttpCallback<ModifyAgentRes>() {
            @Override
            public void onResponse(HttpResponse<ModifyAgentRes> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        ModifyAgentRes.Data data = httpResponse.result.data;
                        String agent = null;
                        if (data != null) {
                            if (httpResponse.result.data.assigners != null) {
                                for (Assigners assigners : httpResponse.result.data.assigners) {
                                    if ("protector".equals(assigners.category)) {
                                        agent = assigners.org_name;
                                    }
                                }
                            }
                        }
                        Intent i = new Intent();
                        i.putExtra("weihuren_agent", agent);
                        setResult(3, i);
                        finish();
                    }

                } else {
                    AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
            }
        });
    }

    /**
     * Reverses a slash-separated path and keeps its last two parts when it has more than three.
     * For example "a/b/c/d" splits into 4 parts, lenth becomes 2 and the loop gives "d/c"; "a/b/c"
     * keeps every part and gives "c/b/a". Empty or null input returns "".
     */
    public static String orgRe(String org_id) {
        String result = "";
        if (!TextUtils.isEmpty(org_id)) {
            String[] org = org_id.split("/");
            int lenth = 0;
            if (org.length > 3) {
                lenth = org.length - 2;
            }
            for (int i = org.length - 1; i >= lenth; i--) {
                result += org[i] + "/";
            }
        }
        return result.length() > 0 ? result.substring(0, result.length() - 1) : result;
    }

    /**
     * A null data intent is ignored for every request code, so leaving a picker without a result
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Picking an org clears both labels and resets agentId, so an agent picked under the
        // earlier org can't be submitted with the new one.
        if (requestCode == 1) {
            mOrgTxt.setText(null);
            mAgentTxt.setText(null);
            orgName = data.getStringExtra("org_name");
            mOrgTxt.setText(orgName);
            orgIds.clear();
            String org_id = data.getStringExtra("org_id");
            if (!TextUtils.isEmpty(org_id))
                orgIds.add(org_id);
            agentId = null;
        } else if (requestCode == 2) {
            // For these six modes the picker's answer is taken whole, and its org_id is added to
            // orgIds even when it is null.
            if ("业绩比例分佣".equals(from) || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "摄影师".equals(from) || "提醒人".equals(from) || "合作客户".equals(from)) {
                if (data != null && data != null) {
                    orgIds.clear();
                    orgIds.add(data.getStringExtra("org_id"));
                    agentId = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    orgName = data.getStringExtra("org_name");
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(data.getStringExtra("name"));
                }
            } else {
                // Other modes apply the answer only when it carries a non-empty agent id, so a
                // result without an id keeps the previous selection.
                if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                    mAgentTxt.setText(data.getStringExtra("name"));
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    orgIds.clear();
                    // The org field is reused to hold the last picked org id.
                    org = data.getStringExtra("org_id");
                    if (!TextUtils.isEmpty(org))
                        orgIds.add(org);

                    agentId = data.getStringExtra("id");
                }
            }

        } else if (requestCode == 3) {
            if (data == null) {
                return;
            }
            // Takes a serialized Agent. Its org_list path is reversed, keeping only the last two
            // parts when there are three or more: "A/B/C" gives "C/B" and "A/B" gives "B/A",
            // unlike orgRe, which keeps all three parts of a three-part path.
            Agent a = (Agent) data.getSerializableExtra("agent");
            if (a != null) {
                mAgentTxt.setText(a.name);
                name = a.name;
                if (!TextUtils.isEmpty(a.org_list)) {
                    String org = a.org_list;
                    String org11 = "";
                    String[] org1 = org.split("/");
                    int lenth = 0;
                    if (org1.length >= 3) {
                        lenth = org1.length - 2;
                    }
                    for (int i = org1.length - 1; i >= lenth; i--) {
                        org11 += org1[i] + "/";
                    }
                    if (org11.endsWith("/")) {
                        org11 = org11.substring(0, org11.length() - 1);
                    }
                    mOrgTxt.setText(org11);
                } else {
                    mOrgTxt.setText("");
                }
                // orgName follows the label, and is set to null rather than "" when the org path
                // was empty.
                if (TextUtils.isEmpty(mOrgTxt.getText().toString())) {
                    orgName = null;
                } else {
                    orgName = mOrgTxt.getText().toString();
                }
            }
        }

    }

    /**
     * Sends agentId and a copy of orgIds as the house's verifier and logs the body as JSON. Like
     * modifyWeiHuRen, only business code 1000 closes the screen; it returns the "verify"
     * assigner's org_name as "agent" with result code 2.
     */
    private void modifyVerify() {
        showProgressDialog();
        modifyVerifyAgent.agent_id = agentId;
        modifyVerifyAgent.org_id = new ArrayList<String>();
        modifyVerifyAgent.org_id.addAll(orgIds);
        LogUtil.d("tracer", "modifyVerifyAgent=" + new Gson().toJson(modifyVerifyAgent));
        mHouseRequest.modifyVerifyAgent(houseID, modifyVerifyAgent, ModifyAgentRes.class, new OkHttpCallback<ModifyAgentRes>() {
            @Override
            public void onResponse(HttpResponse<ModifyAgentRes> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        ModifyAgentRes.Data data = httpResponse.result.data;
                        String agent = null;
                        if (data != null) {
                            if (httpResponse.result.data.assigners != null) {
                                for (Assigners assigners : httpResponse.result.data.assigners) {
                                    if ("verify".equals(assigners.category)) {
                                        agent = assigners.org_name;
                                    }
                                }
                            }

                        }
                        Intent i = new Intent();
                        i.putExtra("agent", agent);
                        setResult(2, i);
                        finish();
                    }

                } else {
                    AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
            }
        });
    }


    /**
     * Sends the opener with category "sale_open" when type is null or empty and "lease_open"
     * otherwise. On business code 1000 it reads both categories from the response, so the caller
     * gets rent_open and sale_open, either of which may be null, with result code 1.
     */
    private void modifyOpen1() {
        showProgressDialog();
        if (TextUtils.isEmpty(type)) {
            mPersonParameter.category = "sale_open";
        } else {
            mPersonParameter.category = "lease_open";
        }

        mPersonParameter.org_id = new ArrayList<String>();
        mPersonParameter.org_id.addAll(orgIds);
        mPersonParameter.agent_id = agentId;
        mHouseRequest.updateOpenPerson(houseID + "", mPersonParameter, ModifyAgentRes.class, new OkHttpCallback<ModifyAgentRes>() {
            @Override
            public void onResponse(HttpResponse<ModifyAgentRes> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        ModifyAgentRes.Data data = httpResponse.result.data;
                        String rent_open = null;
                        String sale_open = null;
                        if (data != null) {
                            if (httpResponse.result.data.assigners != null) {
                                for (Assigners assigners : httpResponse.result.data.assigners) {
                                    // Scans every assigner and keeps the last match for each
                                    // category; the two checks are separate so that one assigner
                                    // list can fill both values.
                                    if ("lease_open".equals(assigners.category)) {
                                        rent_open = assigners.org_name;
                                    }
                                    if ("sale_open".equals(assigners.category)) {
                                        sale_open = assigners.org_name;
                                    }
                                }
                            }

                        }
                        Intent i = new Intent();
                        i.putExtra("rent_open", rent_open);
                        i.putExtra("sale_open", sale_open);
                        setResult(1, i);
                        finish();
                    }

                } else {
                    AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(SelectHouseRemindActivity.this.getString(R.string.network_error));
            }
        });
    }

    /**
     * An inner class, so getView reads the activity's datas field by position. mUpdatePos holds
     * the position passed to updateUI, with -1 meaning no selection.
     */
    public class AgentAdapter extends BaseListAdapter<AgentBean.Agent> {

        /**
         * 上次选中view
         */
        private int mUpdatePos = -1;

        /**
         * @param context
         * @param items
         */
        public AgentAdapter(Context context, List<AgentBean.Agent> items) {
            super(context, items);
        }

        /**
         * 保存上次选中的经纪人
         *
         * @param pos 上次选中
         */
        @Override
        public void updateUI(int pos) {
            // Stores the position and redraws the list; the stored value is only read back by
            // getSelectedPosition.
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        /**
         * 更新数据
         *
         * @param data 更新的数据
         */
        @Override
        public void setDataSource(List<AgentBean.Agent> data) {
            // New data clears the stored position, since an old index would point at a different
            // agent.
            mUpdatePos = -1;
            super.setDataSource(data);
        }

        /**
         * 获取上次选中的经纪人
         *
         * @return 上次选中
         */
        public int getSelectedPosition() {
            return mUpdatePos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view when one is given and inflates item_remind only when
            // there is none.
            View view = convertView;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_remind, null);
            }

            TextView personName = (TextView) view.findViewById(R.id.personname);
            // Each row shows only the candidate's desc text.
            personName.setText(datas.get(position).desc);
            return view;
        }
    }
}
