/*
 * Lets the user pick a department from the organisation list that OrgRequest fetches, either by
 * stepping down into nested sub-orgs or by filtering with a keyword. path is the one source for
 * both the crumb row and the list. rows keeps the objects behind the adapter's strings at the same
 * indexes, so a tapped position maps back to an org or an agent. Every keyword change fetches
 * again, rebuilds roots and returns to the top level. When a subclass overrides withAgents, the
 * agents of the opened org are appended below its sub-orgs, and tapping one returns that agent's
 * id and name along with the org.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AgentsResult;
import com.melmerio.agent.entity.OrgParams;
import com.melmerio.agent.entity.OrganizationResult;
import com.melmerio.agent.entity.SelectAgentParams1;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrgRequest;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择部门: walks the organisation tree (crumbs txt1..txt11 above the list) or searches it by
 * keyword. A tap on an org without sub-orgs, or 确定 inside an org, returns it with result code 1
 * and the extras org_id and org_name. The "org_id" extra limits the tree to those orgs.
 */
public class DepartmentActivity extends BaseActivity {
    @ViewInject(R.id.list)
    ListView mList;
    @ViewInject(R.id.txt_department)
    ClearEditText mWordEdit;

    /**
     * Eleven crumb views. Index 0 is the top of the tree, and indexes 1 to 10 name the opened orgs
     * in order.
     */
    private TextView[] crumbs;
    private final OrgParams orgParams = new OrgParams();
    private OrgRequest orgRequest;
    private List<OrganizationResult.Orgs.Children> roots = new ArrayList<>();
    // The opened orgs, outermost first; the list shows the sub-orgs of the last one.
    private final List<OrganizationResult.Orgs.Children> path = new ArrayList<>();
    // What the list rows stand for: org nodes, or agents of the opened org.
    private final List<Object> rows = new ArrayList<>();
    /**
     * Holds only display strings. Position i in the adapter always matches rows.get(i), because
     * showRows rebuilds both in the same order.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departmenttest);
    }

    /** Whether the agents of the opened org are listed too (DepartmentSelectPActivity). */
    protected boolean withAgents() {
        // Subclasses return true to list agents and to allow opening orgs that have no sub-orgs.
        return false;
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择部门");
        // The right-hand button may be absent from the layout, so it is set up only when present.
        if (right != null) {
            right.setVisibility(View.VISIBLE);
            right.setText("确定");
        }
        crumbs = new TextView[]{findViewById(R.id.txt1), findViewById(R.id.txt2), findViewById(R.id.txt3),
                findViewById(R.id.txt4), findViewById(R.id.txt5), findViewById(R.id.txt6), findViewById(R.id.txt7),
                findViewById(R.id.txt8), findViewById(R.id.txt9), findViewById(R.id.txt10), findViewById(R.id.txt11)};
        // A missing extra leaves org_id null, and the request is then sent without that limit.
        orgParams.org_id = getIntent().getStringArrayListExtra("org_id");
        orgRequest = new OrgRequest(mContext);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mList.setAdapter(adapter);
        // The first fetch runs with no keyword, so it loads the full tree.
        getOrgs();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming needs at least one opened org; the top level alone cannot be
                    // returned.
                    if (path.isEmpty()) {
                        AlertToast("请选择部门");
                        return;
                    }
                    OrganizationResult.Orgs.Children org = path.get(path.size() - 1);
                    back(String.valueOf(org.id), org.name, null, null);
                }
            });
        }
        for (int i = 0; i < crumbs.length; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int level = i;
            crumbs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Crumb 1 is the top of the tree, crumb k+1 the k-th opened org.
                    while (path.size() > level) {
                        // Opened orgs are dropped until path holds level entries. With four
                        // opened, tapping crumbs[2] leaves two and lists the second one's
                        // sub-orgs. crumbs[0] clears path completely.
                        path.remove(path.size() - 1);
                    }
                    showLevel();
                }
            });
        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof AgentsResult.Agent) {
                    AgentsResult.Agent agent = (AgentsResult.Agent) row;
                    // Agent rows exist only after showLevel has fetched them for an opened org, so
                    // path is not empty here.
                    OrganizationResult.Orgs.Children org = path.get(path.size() - 1);
                    back(String.valueOf(org.id), org.name, agent.id + "", agent.name);
                    return;
                }
                OrganizationResult.Orgs.Children org = (OrganizationResult.Orgs.Children) row;
                // A leaf org is returned at once unless agents are listed. With agents, even a
                // leaf is opened, so its agents can be picked.
                if ((org.children == null || org.children.isEmpty()) && !withAgents()) {
                    back(String.valueOf(org.id), org.name, null, null);
                } else if (path.size() < crumbs.length - 1) {
                    path.add(org);
                    showLevel();
                }
            }
        });
        mWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Blank input becomes null rather than "". The request then drops the filter, and
                // the stale check in getOrgs compares null with null.
                orgParams.keywords = TextUtils.isEmpty(keyword) ? null : keyword;
                getOrgs();
            }
        });
    }

    private void back(String orgId, String orgName, String agentId, String agentName) {
        Intent intent = new Intent();
        intent.putExtra("org_id", orgId);
        intent.putExtra("org_name", orgName);
        if (agentId != null) {
            intent.putExtra("id", agentId);
            intent.putExtra("name", agentName);
        }
        setResult(1, intent);
        finish();
    }

    private void getOrgs() {
        // The keyword is captured when the request is sent, so the response can tell whether it
        // still matches the current search.
        final String keywords = orgParams.keywords;
        orgRequest.getOrganizationResult(orgParams, OrganizationResult.class, new OkHttpCallback<OrganizationResult>() {
            @Override
            public void onResponse(HttpResponse<OrganizationResult> response) {
                // A late answer for a keyword that is no longer searched is dropped.
                if (!TextUtils.equals(keywords, orgParams.keywords)) {
                    return;
                }
                // A non-200 status or an empty body shows the network-error toast, and the list is
                // left as it was.
                if (response.response.code() == 200 && response.result != null) {
                    roots = new ArrayList<>();
                    if (response.result.orgs != null) {
                        for (OrganizationResult.Orgs o : response.result.orgs) {
                            // Each top-level Orgs entry is copied into the Children type, so roots
                            // and the deeper levels can share one list type.
                            OrganizationResult.Orgs.Children c = new OrganizationResult.Orgs.Children();
                            c.id = o.id;
                            c.name = o.name;
                            c.children = o.children;
                            c.agent_count = o.agent_count;
                            c.is_store = o.is_store;
                            roots.add(c);
                        }
                    }
                    // Any accepted answer returns to the top level, because the old path may point
                    // at orgs the new result does not contain.
                    path.clear();
                    showLevel();
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    private void showLevel() {
        // With two opened orgs, crumbs 1 and 2 show their names and crumbs 3 to 10 are hidden.
        crumbs[0].setText("全部");
        for (int i = 1; i < crumbs.length; i++) {
            crumbs[i].setVisibility(i <= path.size() ? View.VISIBLE : View.GONE);
            if (i <= path.size()) {
                crumbs[i].setText(path.get(i - 1).name);
            }
        }
        rows.clear();
        // An opened org whose children are null gives an empty level rather than an error.
        List<OrganizationResult.Orgs.Children> level = path.isEmpty() ? roots : path.get(path.size() - 1).children;
        if (level != null) {
            rows.addAll(level);
        }
        // The orgs are shown first. Agents from the request below are appended after them and
        // shown again.
        showRows();
        if (withAgents() && !path.isEmpty()) {
            final OrganizationResult.Orgs.Children org = path.get(path.size() - 1);
            SelectAgentParams1 params = new SelectAgentParams1();
            params.org_id = new ArrayList<>();
            params.org_id.add(String.valueOf(org.id));
            params.current_org = true;
            orgRequest.getAgentsResult1(params, AgentsResult.class, new OkHttpCallback<AgentsResult>() {
                @Override
                public void onResponse(HttpResponse<AgentsResult> response) {
                    // A late answer for an org that is no longer open is dropped.
                    if (response.response.code() == 200 && response.result != null && response.result.agents != null
                            && !path.isEmpty() && path.get(path.size() - 1) == org) {
                        rows.addAll(response.result.agents);
                        showRows();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    AlertToast(R.string.network_error);
                }
            });
        }
    }

    private void showRows() {
        adapter.clear();
        for (Object row : rows) {
            if (row instanceof AgentsResult.Agent) {
                adapter.add(((AgentsResult.Agent) row).name);
            } else {
                OrganizationResult.Orgs.Children org = (OrganizationResult.Orgs.Children) row;
                // A non-empty count is added in brackets, so name "A" with count "12" shows
                // "A(12)". A null or empty count shows the name alone.
                adapter.add(TextUtils.isEmpty(org.agent_count) ? org.name : org.name + "(" + org.agent_count + ")");
            }
        }
    }
}
