/*
 * Lets the user choose an agent, an organization, or both for one house or client role, then
 * either hands the choice back to the calling screen or submits it to the server. The "from"
 * intent extra selects the mode. It sets the title in init, picks which picker screen a tap on the
 * agent or org text opens and with which org ids, and decides what the submit button does. Picker
 * results arrive in onActivityResult, which fills the shared orgIds, agentId, name and orgName
 * fields that onClick's submit branch and the modify and add methods then read. Server-backed
 * modes show a progress dialog and finish with a mode-specific result code only when the server
 * answers with code 1000.
 */
package com.melmerio.agent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AddZiDYAgent;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.Assigners;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.ModifyAgentRes;
import com.melmerio.agent.entity.ModifyOpenAgent;
import com.melmerio.agent.entity.ModifyVerifyAgent;
import com.melmerio.agent.entity.ModifyZiDYAgent;
import com.melmerio.agent.entity.OpenPersonparameter;
import com.melmerio.agent.entity.SurveyBean;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SelectHouseOrgActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Spacer shown and hidden together with mOrgTxt, so the org row and its separator always
     * change visibility as a pair.
     */
    @ViewInject(R.id.space)
    private TextView space;
    /**
     * roleId is sent with modifyZiDYAgent. A non-empty category replaces the title set from "from"
     * and is sent with addAgent.
     */
    private String roleId, category;
    /**
     * Value of the "view" extra, forwarded unchanged as "view" to the department pickers in some
     * org-picking modes.
     */
    private String orgAgent;
    /**
     * Defaults to true when the extra is absent. When false, init also reads the previously chosen
     * "org_id" list and the "special" flag, which the "委托" mode uses.
     */
    private Boolean isnew;
    /**
     * Created in init, so init must have run before any submit path issues a request.
     */
    private HouseRequest mHouseRequest;
    /**
     * Shared request body for modifyVerify and modifyWeiHuRen. Each call overwrites agent_id and
     * gives org_id a fresh copy of orgIds, so nothing carries over between calls.
     */
    private ModifyVerifyAgent modifyVerifyAgent;
    /**
     * Request body for modifyOpen1. Its category comes from whether "type" is empty.
     */
    private OpenPersonparameter mPersonParameter;
    private ModifyOpenAgent modifyOpenAgent;
    private static final int USER_ROLE_AGENT = 1;// 经纪人
    private static final int USER_ROLE_GROUP = 2;// 组长
    private static final int USER_ROLE_STORE = 3;// 店长
    private static final int USER_ROLE_AREA = 4;// 区经/总监
    private static final int USER_ROLE_SUPER_AREA = 5;//首席区经
    private static final int USER_ROLE_MANAGER = 6;//区总

    /**
     * Stored user profile. Its single org_id is the fallback org passed to the org picker when
     * defaultOrgIds is empty.
     */
    private UserInfo userInfo;
    /**
     * Second stored user profile. Its org_ids list seeds defaultOrgIds in init.
     */
    private UserInfo1 mUserInfo;
    private Agent agent;
    private int mRole;

    private CustomDialog.Builder builder;

    /**
     * Defaults to 0 when the "houseId" extra is absent. Every server request made here sends it.
     */
    private int houseID; // 房源ID
    /**
     * Defaults to 0 when absent. Only modifySurvey sends it.
     */
    private int skid;
    private int traceLenth;
    /**
     * "from" is the mode key compared against fixed labels in init, onClick and onActivityResult.
     * modifyOpen1 reads "type": empty gives "sale_open", anything else gives "lease_open".
     */
    private String from, type, entrusttype;

    /**
     * Shows the chosen agent name. Its text is read back when building the "name" result extra in
     * several modes.
     */
    @ViewInject(R.id.txt_agent)
    private TextView mAgentTxt;
    /**
     * Shows the chosen org path. Its text is reused as the display name for org-only results,
     * which is why onActivityResult sets it even when no agent is chosen.
     */
    @ViewInject(R.id.txt_org)
    private TextView mOrgTxt;
    @ViewInject(R.id.tips)
    private TextView tips;

    /**
     * Id of the chosen agent, set only from request code 2 results. Null or empty means an
     * org-only selection, which many submit branches treat as a "公盘" choice and confirm first.
     */
    private String agentId;
    private String org; // 组织ID
    /**
     * Org name from the last picker result. It is returned as "orgname" by the modes that return
     * the selection directly.
     */
    private String orgName;
    /**
     * Agent name from the last picker result, returned as "name" in several submit branches.
     */
    private String name;
    private List<String> traces;
    // 组织架构ID
    private ArrayList<String> skorgids = new ArrayList<>();
    /**
     * Overwritten in init by the "brorgids" extra and may be null, which the "选择部门或人" picker path
     * checks for.
     */
    private ArrayList<String> brorgids = new ArrayList<>();
    private ArrayList<String> orgIdsForOrg = new ArrayList<>();
    /**
     * The current org selection. Every picker result clears it before adding one id, so it holds
     * at most one element.
     */
    private ArrayList<String> orgIds = new ArrayList<>();
    // 当前用户的组织id ，设置默认值
    private ArrayList<String> defaultOrgIds = new ArrayList<>();

    /**
     * Stored location string. Submit compares it with "tianjin" to decide whether "录入人" and "核盘人"
     * allow an org-only choice.
     */
    private String location;
    private boolean openGroup;
    private String open;
    /**
     * Read from preferences with false as the default. Together with an empty org list it decides
     * nomanager in init.
     */
    private boolean is_agent;
    /**
     * Starts empty. When isnew is false it is replaced by the caller's "org_id" list, which then
     * scopes the "委托" pickers until the user picks an org.
     */
    private ArrayList<String> onlyOrgIds;
    /**
     * Forwarded as "special" to the agent picker in the "委托" mode. It stays false unless the
     * caller sent it while isnew was false.
     */
    private boolean special = false;
    /**
     * Set in init when the user has no org ids and is not an agent. Several org-picking modes then
     * show a toast instead of opening the picker.
     */
    private boolean nomanager = false;

    /**
     * Only inflates the layout. The fields the other methods read are set up in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org);
    }

    /**
     * Reads every intent extra and stored setting the screen needs, sets the title and org-row
     * visibility from the mode, and derives defaultOrgIds and nomanager.
     */
    @Override
    public void init() {
        super.init();
        // The title-bar "right" view becomes the submit button, which onClick handles under
        // R.id.right.
        right.setVisibility(View.VISIBLE);
        right.setText("提交");
        mHouseRequest = new HouseRequest(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);
        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
        builder = new CustomDialog.Builder(mContext);
        // Absent extras fall back to defaults: isnew to true, and houseId and skid to 0 a few
        // lines below.
        isnew = getIntent().getBooleanExtra("isnew", true);
        orgAgent = getIntent().getStringExtra("view");
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");// 是否是租房
        entrusttype = getIntent().getStringExtra("typess");
        //房源id
        houseID = getIntent().getIntExtra("houseId", 0);
        //实勘的id
        skid = getIntent().getIntExtra("skid", 0);
        skorgids = getIntent().getStringArrayListExtra("orgids");
        brorgids = getIntent().getStringArrayListExtra("brorgids");
        roleId = getIntent().getStringExtra("roleId");
        category = getIntent().getStringExtra("category");
        onlyOrgIds = new ArrayList<>();
        // The org row is hidden only when the "orgids" list was sent but is empty. When the extra
        // is absent, skorgids is null and the layout's own visibility stays.
        if (skorgids != null) {
            if (skorgids.size() == 0) {
                mOrgTxt.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else {
                mOrgTxt.setVisibility(View.VISIBLE);
                space.setVisibility(View.VISIBLE);
            }
        }
        // An editing call (isnew false) carries the orgs chosen earlier, so the "委托" mode can
        // reopen its picker on the same scope.
        if (!isnew) {
            //非第一次修改，进行修改之后带过来的ids
            onlyOrgIds = getIntent().getStringArrayListExtra("org_id");
            special = getIntent().getBooleanExtra("special", false);
        }

        // The title follows the mode. "业绩比例分佣" with a non-zero "other" extra gets a different
        // title, and unlisted modes show the "from" text itself.
        if ("成交编辑".equals(from)) {
            setTitleText("请选择");
        } else if ("业绩比例分佣".equals(from)) {
            int other = getIntent().getIntExtra("other", 0);

            if (other != 0) {
                setTitleText("其他分佣");
            } else {
                setTitleText("业绩比例分佣");
            }
        } else if ("卓越维护人".equals(from)) {
            setTitleText("维护人");
        } else {
            setTitleText(from);
        }
        // A non-empty category overrides any title chosen above.
        if (!TextUtils.isEmpty(category)) {
            //非空，更改title
            setTitleText(category);
        }

        modifyVerifyAgent = new ModifyVerifyAgent();
        modifyOpenAgent = new ModifyOpenAgent();
        mPersonParameter = new OpenPersonparameter();
        mUserInfo = PreferenceUtils.readObjectConfig("user_info1", mContext, UserInfo1.class);
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);

        // This check runs after the visibility step above, so it can show the org row again. For
        // example, from "业绩比例分佣" with an empty "orgids" list first hides the row, but the title
        // contains "分佣", so the row is shown again.
        if (!TextUtils.isEmpty(title.getText().toString().trim()) && (title.getText().toString().trim().contains("分佣") || "成交编辑".equals(from))) {
            mOrgTxt.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
        }

        LogUtil.i("wangbo", "orgid=" + mUserInfo.org_ids);
        // The user's orgs become the default scope. With no org ids, only a non-agent is marked
        // nomanager.
        if (mUserInfo.org_ids != null && mUserInfo.org_ids.size() > 0) {
            defaultOrgIds.addAll(mUserInfo.org_ids);
        } else {
            if (!is_agent) {
                nomanager = true;
            }
        }
    }

    /**
     * 注册控件点击事件
     */
    @Override
    public void registerEvents() {
        // Routes submit and both selection rows to onClick.
        super.registerEvents();
        right.setOnClickListener(this);
        mOrgTxt.setOnClickListener(this);
        mAgentTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // There are three targets. The agent row (result request code 2), the org row (request
        // code 1) and submit, each branching on "from".
        switch (v.getId()) {
            case R.id.txt_agent:
                // These modes accept any agent. DepartmentAgentActivity receives orgIds only when
                // an org is already chosen, so with nothing chosen it gets no "org_id" extra.
                if ("业绩比例分佣".equals(from)
                        || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "摄影师".equals(from) || "选择经纪人".equals(from) || "合作客户".equals(from) || "卓越维护人".equals(from) || "请选择".equals(from)) {
                    Intent intent = new Intent(SelectHouseOrgActivity.this, DepartmentAgentActivity.class);
                    if (orgIds.size() > 0) {
                        intent.putStringArrayListExtra("org_id", orgIds);
                    }

                    startActivityForResult(intent, 2);
                } else {
                    // Every other mode uses DepartmentAgentPuActivity, which always receives the
                    // nomanager flag as "nomanage".
                    Intent intent = new Intent(SelectHouseOrgActivity.this, DepartmentAgentPuActivity.class);
                    intent.putExtra("nomanage", nomanager);
                    boolean sp;
                    switch (from) {
                        case "出售议价人":
                        case "出租议价人":
                        case "自定义经纪人修改":
                        case "开盘人":
                        case "核盘人":
                            // A user with no orgs of their own gets special set to true and no org
                            // list. Otherwise the picker is limited to the current selection, or
                            // to defaultOrgIds when nothing is picked yet.
                            if (defaultOrgIds.size() == 0) {
                                sp = true;
                            } else {
                                if (orgIds.size() == 0) {
                                    intent.putExtra("org_id", defaultOrgIds);
                                } else if (orgIds.size() > 0) {
                                    intent.putExtra("org_id", orgIds);
                                }
                                sp = false;
                            }
                            LogUtil.i("wangbo", "sp=" + sp);
                            intent.putExtra("from", "verifyAgent");
                            intent.putExtra("special", sp);
                            startActivityForResult(intent, 2);
                            break;
                        // These modes skip the special flag. They pass the current selection, or
                        // the user's own orgs if none, and tag the request as "openAgent".
                        case "自定义经纪人新增":
                        case "维护人":
                            if (orgIds.size() == 0) {
                                intent.putExtra("org_id", defaultOrgIds);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }
                            intent.putExtra("from", "openAgent");
                            startActivityForResult(intent, 2);
                            break;
                        // When editing with nothing picked yet, the earlier saved onlyOrgIds scope
                        // the picker. A new entry always sends orgIds, which may be empty.
                        case "委托":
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
                        // These modes send orgIds as they stand, even when empty, with no fallback
                        // list.
                        case "钥匙":
                        case "办理人":
                        case "带看人":
                        case "签约人":
                        case "驻场人":
                            intent.putExtra("org_id", orgIds);
                            startActivityForResult(intent, 2);
                            break;
                        // When the caller gave no survey orgs, only the special flag is sent.
                        // Otherwise the picker gets the caller's list until the user picks an org,
                        // then that org.
                        case "实勘人":
                            if (skorgids == null || skorgids.size() == 0) {
                                intent.putExtra("special", true);
                            } else if (orgIds.size() == 0) {
                                intent.putExtra("org_id", skorgids);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }
                            startActivityForResult(intent, 2);
                            break;
                        case "录入人":
                            if (orgIds.size() == 0) {
                                intent.putExtra("org_id", defaultOrgIds);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }
                            intent.putExtra("from", "verifyAgent");
                            startActivityForResult(intent, 2);
                            break;
                        // Same pattern as "实勘人", using the brorgids list the caller supplied.
                        case "选择部门或人":
                            if (brorgids == null || brorgids.size() == 0) {
                                intent.putExtra("special", true);
                            } else if (orgIds.size() == 0) {
                                intent.putExtra("org_id", brorgids);
                            } else if (orgIds.size() > 0) {
                                intent.putExtra("org_id", orgIds);
                            }

                            startActivityForResult(intent, 2);
                            break;
                        // An unlisted mode opens no picker, so tapping the agent row does nothing.
                        default:
                            break;
                    }
                }

                break;
            case R.id.txt_org:
                LogUtil.i("wangbo", "departmentPu");
                //点击公盘
                if ("业绩比例分佣".equals(from)
                        || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "合作客户".equals(from)) {
                    Intent intent2 = new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class);
                    intent2.putStringArrayListExtra("org_id", null);
                    startActivityForResult(intent2, 1);
                } else if ("录入人".equals(from) || "钥匙".equals(from) || "驻场人".equals(from) || "办理人".equals(from) || "签约人".equals(from) || "带看人".equals(from)) {
                    // A "录入人" user flagged nomanager gets a toast instead of the picker.
                    if (("录入人".equals(from) || "核盘人".equals(from)) && nomanager) {
                        AlertToast("您无权变公盘");
                    } else {
                        startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class).putExtra("from", from).putExtra("view", orgAgent).putStringArrayListExtra("org_id", defaultOrgIds).putExtra("isnew", isnew), 1);
                    }
                } else if ("开盘人".equals(from) || "核盘人".equals(from) || "维护人".equals(from) || "出售议价人".equals(from) || "出租议价人".equals(from) || "出租议价人".equals(from) || "自定义经纪人修改".equals(from)) {
                    if (("核盘人".equals(from) || "开盘人".equals(from)) && nomanager) {
                        AlertToast("您无权变公盘");
                    } else {
                        // Scope for the org picker: the user's org list, or, when that is empty,
                        // the single org_id from the other stored profile.
                        ArrayList<String> org = new ArrayList<>();
                        if (defaultOrgIds.size() == 0) {
                            org.add(userInfo.org_id);
                        } else {
                            org.addAll(defaultOrgIds);
                        }
                        startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class).putExtra("from", from).putStringArrayListExtra("org_id", org), 1);
                    }
                } else if ("委托".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentPUActivity.class)
                            .putExtra("from", from)
                            .putExtra("view", orgAgent)
                            .putStringArrayListExtra("org_id", onlyOrgIds), 1);
                } else if ("摄影师".equals(from) || "选择经纪人".equals(from) || "卓越维护人".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class)
                            .putStringArrayListExtra("org_id", null), 1);
                } else if ("实勘人".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class)
                            .putStringArrayListExtra("org_id", skorgids), 1);
                } else if ("请选择".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class)
                            .putStringArrayListExtra("org_id", null), 1);
                } else if ("选择部门或人".equals(from)) {
                    startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentActivity.class)
                            .putStringArrayListExtra("org_id", brorgids), 1);
                } else {
                    if (nomanager) {
                        AlertToast("您无权变公盘");
                    } else {
                        startActivityForResult(new Intent(SelectHouseOrgActivity.this, DepartmentPUActivity.class)
                                .putExtra("from", from)
                                .putExtra("view", orgAgent)
                                .putStringArrayListExtra("org_id", defaultOrgIds), 1);
                    }

                }

                break;
            // Submit. Modes that only return the choice call setResult(1, ...) and finish.
            // Server-backed modes call one of the request methods below, which finish on their own
            // success.
            case R.id.right:
                //成交编辑
                if ("成交编辑".equals(from)) {
                    // An agent is required here. agent_id is returned as an int parsed from
                    // agentId, while the other modes return it as a string.
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择经纪人");
                        return;
                    } else {
                        Intent intent = new Intent();

                        intent.putExtra("agent_id", Integer.parseInt(agentId));
                        intent.putStringArrayListExtra("org_id", orgIds);
                        intent.putExtra("name", name);
                        intent.putExtra("orgname", orgName);
                        setResult(1, intent);
                        finish();
                    }
                    //客源
                } else if ("客源第一录入人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择具体门店或者选择具体经纪人");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("agent_id", agentId);
                        intent.putExtra("name", name);
                        intent.putExtra("orgname", orgName);
                        intent.putStringArrayListExtra("org_id", orgIds);
                        setResult(1, intent);
                        finish();
                    }
                } else if ("摄影师".equals(from) || "卓越维护人".equals(from) || "选择经纪人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择具体经纪人");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("agent_id", agentId);
                        intent.putExtra("name", name);
                        intent.putExtra("orgname", orgName);
                        intent.putStringArrayListExtra("org_id", orgIds);
                        setResult(1, intent);
                        finish();
                    }
                } else if ("合作客户".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("选择具体经纪人");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("agent_id", agentId);
                        intent.putExtra("name", name);
                        intent.putExtra("orgname", orgName);
                        intent.putStringArrayListExtra("org_id", orgIds);
                        setResult(1, intent);
                        finish();
                    }
                } else if ("出租议价人".equals(from) || "出售议价人".equals(from)) {

                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("选择具体经纪人");
                        return;
                    } else {
                        if ("出租议价人".equals(from)) {
                            modifyYjr("lease_price");
                        } else {
                            modifyYjr("sale_price");
                        }

                    }
                } else if ("自定义经纪人修改".equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择经纪人或部门");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        showDialog("确定要选择公盘吗？",
                                null,
                                "确定",
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        modifyAgent();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        modifyAgent();
                    }
                } else if ("自定义经纪人新增".equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择经纪人或部门");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        showDialog("确定要选择公盘吗？",
                                null,
                                "确定",
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        addAgent();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        addAgent();
                    }
                } else if ("委托".equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择委托人");
                    } else {

                        // Declared final so the confirmation listener below can fill and return
                        // it.
                        final Intent intent1 = new Intent();
                        //只选了部门，按公盘处理
                        if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                            showDialog("确定要选择公盘吗？",
                                    null,
                                    "确定",
                                    "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            LogUtil.i("wangbo", "ids=" + new Gson().toJson(orgIds));
                                            intent1.putStringArrayListExtra("org_id", orgIds);
                                            intent1.putExtra("name", mOrgTxt.getText().toString().trim());
                                            setResult(1, intent1);
                                            finish();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            intent1.putStringArrayListExtra("org_id", orgIds);
                            intent1.putExtra("agent_id", agentId);
                            intent1.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                            setResult(1, intent1);
                            finish();
                        }
                    }
                } else if ("钥匙".equals(from) || "驻场人".equals(from) || "办理人".equals(from) || "签约人".equals(from) || "带看人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择经纪人");
                    } else {

                        final Intent intent2 = new Intent();
                        intent2.putStringArrayListExtra("org_id", orgIds);
                        intent2.putExtra("agent_id", agentId);
                        intent2.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                        setResult(1, intent2);
                        finish();
                    }
                } else if ("实勘人".equals(from)) {
                    if (TextUtils.isEmpty(agentId)) {
                        AlertToast("请选择经纪人");
                    } else {

                        modifySurvey();
                    }
                } else if ("录入人".equals(from) || ("核盘人").equals(from)) {
                    // In the "tianjin" location an org alone is allowed after confirmation.
                    // Everywhere else an agent is required before modifyVerify runs.
                    if ("tianjin".equals(location) && !TextUtils.isEmpty(location)) {
                        if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                            AlertToast("请选择录入人");
                        } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                            showDialog("确定要选择公盘吗？",
                                    null,
                                    "确定",
                                    "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            modifyVerify();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            modifyVerify();
                        }
                    } else {
                        if (TextUtils.isEmpty(agentId)) {
                            AlertToast("请选择经纪人");
                        } else {
                            modifyVerify();
                        }
                    }
                } else if (("开盘人").equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择开盘人");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        showDialog("确定要选择公盘吗？",
                                null,
                                "确定",
                                "取消", new DialogInterface.OnClickListener() {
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

                } else if (("维护人").equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择维护人");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        showDialog("确定要选择公盘吗？",
                                null,
                                "确定",
                                "取消", new DialogInterface.OnClickListener() {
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
                } else if (from.equals("选择部门或人")) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请先选择");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("org_id", orgIds);
                        intent.putExtra("name", mOrgTxt.getText().toString().trim());
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("org_id", orgIds);
                        intent.putExtra("agent_id", agentId);
                        intent.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                        setResult(1, intent);
                        finish();
                    }

                } else if (from.equals("请选择")) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请先选择");
                    } else if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("org_id", orgIds);
                        intent.putExtra("name", mOrgTxt.getText().toString().trim());
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("org_id", orgIds);
                        intent.putExtra("agent_id", agentId);
                        intent.putExtra("name", mAgentTxt.getText().toString().trim() + "/" + mOrgTxt.getText().toString().trim());
                        setResult(1, intent);
                        finish();
                    }

                } else if (("业绩比例分佣").equals(from)) {
                    if (TextUtils.isEmpty(agentId) && orgIds.size() == 0) {
                        AlertToast("请选择分佣人");
                    } else {
                        final Intent intent = new Intent();
                        if (TextUtils.isEmpty(agentId) && orgIds.size() > 0) {
                            showDialog("确定要选择公盘吗？",
                                    null,
                                    "确定",
                                    "取消", new DialogInterface.OnClickListener() {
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
                }
                break;

            default:
                break;
        }
    }


    /**
     * 实勘
     */
    private void modifySurvey() {
        // Uses a fresh request body, not the shared field, so surveys never reuse state from
        // modifyVerify or modifyWeiHuRen.
        ModifyVerifyAgent agent = new ModifyVerifyAgent();
        agent.agent_id = agentId;
        agent.org_id = new ArrayList<>();
        agent.org_id.addAll(orgIds);
        showProgressDialog();
        // houseID and skid identify the house and the survey record. If either extra was missing,
        // 0 is sent.
        mHouseRequest.surveyPerson(houseID, skid, agent, SurveyBean.class,
                new OkHttpCallback<SurveyBean>() {
                    @Override
                    public void onResponse(HttpResponse<SurveyBean> response) {
                        hideProgressDialog();
                        // The outer code is the HTTP status. The server's message is shown for any
                        // 200 reply, but the screen finishes only on body code 1000, so other
                        // codes leave the user here to try again.
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                Intent data = new Intent();
                                data.putExtra("agentname", response.result.agent_name);
                                // 实勘人
                                setResult(6, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        // A transport failure only hides the progress dialog and warns the user.
                        // The selection stays so submit can be pressed again.
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * 自定义经纪人新增
     */
    private void addAgent() {
        // Creates a custom agent role entry. Only the first, and at most the only, selected org id
        // is sent. When no org is chosen, org_id stays unset.
        showProgressDialog();
        AddZiDYAgent agent = new AddZiDYAgent();
        agent.agent_id = agentId;
        if (orgIds != null && orgIds.size() > 0) {
            agent.org_id = orgIds.get(0);
        }
        // category comes from the intent and also set the title, so the new entry gets the role
        // shown on screen.
        agent.category = category;
        mHouseRequest.addZiDYAgent(houseID, agent, BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                Intent data = new Intent();
                                // Result code 4 returns the display text "org agent", built from
                                // the two text views and separated by a space.
                                data.putExtra("agent", "" + mOrgTxt.getText().toString() + " " + mAgentTxt.getText().toString());
                                setResult(4, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * 自定义经纪人修改
     */
    private void modifyAgent() {
        // Changes the custom agent identified by roleId, with the same one-org body shape and
        // result handling as addAgent.
        showProgressDialog();
        ModifyZiDYAgent agent = new ModifyZiDYAgent();
        agent.agent_id = agentId;
        agent.agent_id = agentId;
        if (orgIds != null && orgIds.size() > 0) {
            agent.org_id = orgIds.get(0);
        }
        mHouseRequest.modifyZiDYAgent(houseID, roleId, agent, BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                Intent data = new Intent();
                                data.putExtra("agent", "" + mOrgTxt.getText().toString() + " " + mAgentTxt.getText().toString());
                                setResult(4, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * 维护人
     */
    private void modifyWeiHuRen() {
        // Sends the maintainer change with a copy of the current org list. The shared body is
        // refilled each time, so an earlier call leaves nothing stale.
        showProgressDialog();
        modifyVerifyAgent.agent_id = agentId;
        modifyVerifyAgent.org_id = new ArrayList<>();
        modifyVerifyAgent.org_id.addAll(orgIds);
        mHouseRequest.modifyWeiHuRen(houseID, modifyVerifyAgent, ModifyAgentRes.class,
                new OkHttpCallback<ModifyAgentRes>() {
                    @Override
                    public void onResponse(HttpResponse<ModifyAgentRes> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                String verifyName = null;
                                // The reply may carry no data or no assigners. verifyName then
                                // stays null and is still returned.
                                if (response.result.data != null && response.result.data.assigners != null) {
                                    for (Assigners assigners : response.result.data.assigners) {
                                        // If several "protector" entries appear, the last one's
                                        // org_name wins because the loop keeps overwriting.
                                        if ("protector".equals(assigners.category)) {
                                            verifyName = assigners.org_name;
                                        }
                                    }
                                }

                                Intent data = new Intent();
                                data.putExtra("weihuren_agent", verifyName);
                                // Result code 3 with "weihuren_agent" tells the caller the
                                // maintainer changed.
                                setResult(3, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * 倒序拼接组织路径，层级多于三级时只取最后两级
     */
    public static String orgRe(String orgName2) {
        String newStr = "";
        if (!TextUtils.isEmpty(orgName2)) {
            String[] split = orgName2.split("/");
            int index = 0;
            if (split.length > 3) {
                index = split.length - 2;
            }
            for (int i = split.length - 1; i >= index; i--) {
                newStr = newStr + split[i] + "/";
            }
        }
        // The loop appends "/" after every part, so exactly one trailing slash is removed.
        return newStr.endsWith("/") ? newStr.substring(0, newStr.length() - 1) : newStr;
    }

    /**
     * Request code 1 is an org pick, 2 an agent pick (which also carries its org), and 3 a
     * serialized Agent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as backing out of a picker, leaves the current selection
        // untouched.
        if (data == null) {
            return;
        }
        // An org pick resets everything agent-related. agentId becomes null, so submit treats the
        // choice as org-only. An empty returned id leaves orgIds empty.
        if (requestCode == 1) {
            mOrgTxt.setText(null);
            mAgentTxt.setText(null);
            orgName = data.getStringExtra("org_name");
            mOrgTxt.setText(orgName);
            orgIds.clear();
            String id = data.getStringExtra("org_id");
            if (!TextUtils.isEmpty(id)) {
                orgIds.add(id);
            }
            agentId = null;
        } else if (requestCode == 2) {
            // In these modes the returned org id is added even if absent, and all fields are
            // replaced at once from the picker result.
            if ("业绩比例分佣".equals(from)
                    || "成交编辑".equals(from) || "客源第一录入人".equals(from) || "摄影师".equals(from) || "选择经纪人".equals(from) || "合作客户".equals(from) || "卓越维护人".equals(from) || "出售议价人".equals(from) || "出租议价人".equals(from) || "实勘人".equals(from)) {
                orgIds.clear();
                orgIds.add(data.getStringExtra("org_id"));
                agentId = data.getStringExtra("id");
                name = data.getStringExtra("name");
                orgName = data.getStringExtra("org_name");
                mOrgTxt.setText(data.getStringExtra("org_name"));
                mAgentTxt.setText(data.getStringExtra("name"));
            } else if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                mAgentTxt.setText(data.getStringExtra("name"));
                mOrgTxt.setText(data.getStringExtra("org_name"));
                orgIds.clear();
                String id = data.getStringExtra("org_id");
                if (!TextUtils.isEmpty(id)) {
                    orgIds.add(id);
                }
                agentId = data.getStringExtra("id");
            }
        } else if (requestCode == 3 && data != null) {
            Agent agent = (Agent) data
                    .getSerializableExtra("agent");
            if (agent != null) {
                mAgentTxt.setText(agent.name);
                name = agent.name;

                String one = "";
                if (!TextUtils.isEmpty(agent.org_list)) {
                    String[] split = agent.org_list.split("/");
                    int index = 0;
                    // Reverses the org path but keeps only the last two levels once there are
                    // three or more. For example, "A/B/C" gives "C/B", while a two-part "A/B"
                    // gives "B/A".
                    if (split.length >= 3) {
                        index = split.length - 2;
                    }
                    for (int i = split.length - 1; i >= index; i--) {
                        one = one + split[i] + "/";
                    }
                }
                mOrgTxt.setText(one.endsWith("/") ? one.substring(0, one.length() - 1) : one);
                // orgName becomes null, not "", when the agent has no org path.
                if (TextUtils.isEmpty(mOrgTxt.getText().toString())) {
                    orgName = null;
                } else {
                    orgName = mOrgTxt.getText().toString();
                }
            }
        }

    }

    /**
     * 核盘人、录入人
     * verify接口
     */
    private void modifyVerify() {
        // Sends the "录入人" or "核盘人" change with a copy of the current org list. An org-only list
        // with no agent is possible in the "tianjin" case.
        showProgressDialog();
        modifyVerifyAgent.agent_id = agentId;
        modifyVerifyAgent.org_id = new ArrayList<>();
        modifyVerifyAgent.org_id.addAll(orgIds);
        LogUtil.d("wangbo", "modifyVerifyAgent=" + new Gson().toJson(modifyVerifyAgent));
        mHouseRequest.modifyVerifyAgent(houseID, modifyVerifyAgent, ModifyAgentRes.class,
                new OkHttpCallback<ModifyAgentRes>() {
                    @Override
                    public void onResponse(
                            HttpResponse<ModifyAgentRes> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                String verifyName = null;
                                if (response.result.data != null && response.result.data.assigners != null) {
                                    for (Assigners assigners : response.result.data.assigners) {
                                        // Takes the org_name of the last assigner whose category
                                        // is "verify". It stays null if none is present.
                                        if ("verify".equals(assigners.category)) {
                                            verifyName = assigners.org_name;
                                        }
                                    }
                                }
                                Intent data = new Intent();
                                data.putExtra("agent", verifyName);
                                // Result code 2 returns that name under "agent".
                                setResult(2, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * Body sent by modifyYjr: an agent id, at most one org id and the price type.
     */
    public class ModifyYjr extends BaseParam {
        public String agent_id;
        public String org_id;
        public String type;
    }

    /**
     * 议价人
     */
    private void modifyYjr(String type) {
        showProgressDialog();

        ModifyYjr yjr = new ModifyYjr();
        yjr.agent_id = agentId;
        // An org-less selection leaves org_id unset and sends only the agent.
        if (orgIds.size() > 0) {
            yjr.org_id = orgIds.get(0);
        }
        yjr.type = type;
        mHouseRequest.modifyYjrRen(houseID, yjr, BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                setResult(8);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * Submits the opening agent. The category is "sale_open" when the "type" extra was empty,
     * otherwise "lease_open", and the full current org list is sent.
     */
    private void modifyOpen1() {
        showProgressDialog();
        if (TextUtils.isEmpty(type)) {
            mPersonParameter.category = "sale_open";
        } else {
            mPersonParameter.category = "lease_open";
        }
        mPersonParameter.org_id = new ArrayList<>();
        mPersonParameter.org_id.addAll(orgIds);
        mPersonParameter.agent_id = agentId;
        mHouseRequest.updateOpenPerson(houseID + "", mPersonParameter,
                ModifyAgentRes.class, new OkHttpCallback<ModifyAgentRes>() {
                    @Override
                    public void onResponse(HttpResponse<ModifyAgentRes> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                String name = null, age = null;
                                if (response.result.data != null && response.result.data.assigners != null) {
                                    // Both open categories are read from the reply whichever one
                                    // was sent. The last matching assigner of each kind wins, and
                                    // a missing kind yields null.
                                    for (Assigners assigners : response.result.data.assigners) {
                                        if ("lease_open".equals(assigners.category)) {
                                            name = assigners.org_name;
                                        }
                                        if ("sale_open".equals(assigners.category)) {
                                            age = assigners.org_name;
                                        }
                                    }
                                }
                                Intent data = new Intent();
                                // The "lease_open" name goes under "rent_open" and the sale name
                                // under "sale_open". Both are returned with result code 1.
                                data.putExtra("rent_open", name);
                                data.putExtra("sale_open", age);
                                setResult(1, data);
                                finish();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

}
