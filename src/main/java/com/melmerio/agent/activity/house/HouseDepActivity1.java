/*
 * Screen for picking an organisation, or one agent inside it, together with a role type, and
 * returning that choice to the caller as an activity result. On start it loads the org path for
 * the first id passed in, shows the returned top org in dlistview through ChildrenListAdapter1,
 * fetches that org's agents into alistview, and builds a breadcrumb in txt1 to txt11 from the
 * path. Tapping a tree row, a breadcrumb label, an agent or a search result writes the shared
 * fields orgId, orgName, agentId and agentName; any org pick clears the agent pair. Typing in the
 * search box swaps the tree for one shared result list, whose contents and click handling depend
 * on whether the agent or the org search tab is active. The right title button packs the current
 * choice and mOpenWay into result code 1 and closes the screen.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.Constent;
import com.melmerio.agent.entity.AgentsResult;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.OrgParams2;
import com.melmerio.agent.entity.OrganizationResult1;
import com.melmerio.agent.entity.SelectAgentParams1;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrgRequest;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseDepActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * txt1 through txt11 form the breadcrumb: label N names the org at depth N of the path being
     * browsed, the deepest visible label is green and the others gray, and tapping a label (see
     * onClick) goes back to that depth.
     */
    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.txt3)
    private TextView txt3;
    @ViewInject(R.id.txt4)
    private TextView txt4;
    @ViewInject(R.id.txt5)
    private TextView txt5;
    @ViewInject(R.id.txt6)
    private TextView txt6;
    @ViewInject(R.id.txt7)
    private TextView txt7;
    @ViewInject(R.id.txt8)
    private TextView txt8;
    @ViewInject(R.id.txt9)
    private TextView txt9;
    @ViewInject(R.id.txt10)
    private TextView txt10;
    @ViewInject(R.id.txt11)
    private TextView txt11;
    /**
     * Scrolled fully right after each breadcrumb rebuild so the newest, deepest label is in view.
     */
    @ViewInject(R.id.hscroll)
    private HorizontalScrollView hscroll;
    /**
     * Every text change here either runs a search for the active tab or, when emptied, returns to
     * the tree; see the TextWatcher in registerEvents.
     */
    @ViewInject(R.id.edt_search_word)
    private ClearEditText edt_search_word;
    @ViewInject(R.id.lined)
    private LinearLayout lined;
    /**
     * Container for search results; it and scroll are never shown together, the search box text
     * decides which one is visible.
     */
    @ViewInject(R.id.linexb)
    private LinearLayout linexb;
    /**
     * Its visibility marks the active search tab: visible means agent search, gone means org
     * search. The TextWatcher and the click handler of list both branch on it, so it must be kept
     * opposite to view2.
     */
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    /**
     * Tap area for the agent search tab.
     */
    @ViewInject(R.id.line11)
    private LinearLayout line11;
    /**
     * Tap area for the org search tab.
     */
    @ViewInject(R.id.line22)
    private LinearLayout line22;
    /**
     * Agents of the org last queried by getAgents; each 200 reply installs a new agentListAdaptert
     * here.
     */
    @ViewInject(R.id.alistview)
    private NoScrollListView alistview;
    /**
     * The org tree, backed by mAdapter; breadcrumb clicks and drill-downs replace its rows.
     */
    @ViewInject(R.id.dlistview)
    private NoScrollListView dlistview;
    @ViewInject(R.id.tlistview)
    private NoScrollListView tlistview;
    /**
     * Shared search result list: it holds agentListAdaptertsc after an agent search and sAdapter
     * after an org search, whichever reply arrived last.
     */
    @ViewInject(R.id.list)
    private ListView list;
    /**
     * Container for the tree views, shown while the search box is empty.
     */
    @ViewInject(R.id.scroll)
    private ScrollView scroll;
    /**
     * Shows the name of the chosen role type; tapping it opens the type dialog when no data extra
     * was passed.
     */
    @ViewInject(R.id.txt_num_type)
    private TextView txt_num_type;
    /**
     * Single-choice dialog for the role type; created in init and given its listener in
     * registerEvents, so init has to run first.
     */
    private ValuePairSelectorDialog mValuePairDialog;
    /**
     * Org search results; set to null after a non-200 reply or a failed request.
     */
    private ChildrenListAdaptert sAdapter;
    /**
     * Tree adapter, created when the first org load returns 200; it also stores the per-depth org
     * lists used by the breadcrumb.
     */
    private ChildrenListAdapter1 mAdapter;
    /**
     * Last reply of the initial org load; its downData is the first tree row and its data list is
     * the breadcrumb path.
     */
    private OrganizationResult1 organizationResult;
    /**
     * One query object shared by getAgents and getAgents1: the tree sets org_id and current_org,
     * the agent search sets name and current_org. Values persist between requests, so a search
     * name stays in tree queries until the box is cleared, and an agent search reuses the org_id
     * the tree last set.
     */
    private SelectAgentParams1 selectAgentParams1;
    /**
     * Shared by the initial load and the org search; the search writes keywords into it and
     * clearing the box sets them back to null.
     */
    private OrgParams2 orgParams;
    /**
     * Current selection returned by the right button. An empty orgId means nothing was picked, and
     * then only the type is returned.
     */
    private String orgId;
    /**
     * null whenever the latest pick was an org rather than an agent.
     */
    private String agentId;
    private String orgName;
    private String agentName;
    /**
     * Adapter behind alistview, replaced on every successful getAgents reply; null until the first
     * one.
     */
    private AgentListAdaptert agentListAdaptert;
    /**
     * Adapter behind list for agent search results; read by the list click handler only while
     * view1 is visible.
     */
    private AgentListAdaptert agentListAdaptertsc;
    /**
     * Org ids from the "orgid" extra; getOrganizationResult uses only the first element.
     */
    private List<String> orgids;
    /**
     * When this extra is non-empty the type label is fixed to "核盘人" and the type dialog stays
     * closed.
     */
    private String data;
    /**
     * Alias of the chosen type, sent back as the "way" extra; init overwrites this default with
     * the "way" extra, which can be null.
     */
    private String mOpenWay = "open_agent_id";//选一个人的类型

    /**
     * Only sets the layout; the views are wired in init and registerEvents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_dep);
    }

    /**
     * Reads the intent extras, builds the request objects and the dialog, registers the breadcrumb
     * clicks and starts the org load.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("选择");
        // May be null when the caller passed no "orgid"; getOrganizationResult handles that by
        // sending an empty id.
        orgids = getIntent().getStringArrayListExtra("orgid");
        data = getIntent().getStringExtra("data");

        // Created here because registerEvents attaches the selection listener to it.
        mValuePairDialog = new ValuePairSelectorDialog(this);
        orgParams = new OrgParams2();
        selectAgentParams1 = new SelectAgentParams1();
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        // If the extra is absent mOpenWay becomes null, initType then matches no entry and the
        // label keeps its layout text, and the result carries a null "way".
        mOpenWay = getIntent().getStringExtra("way");
        txt1.setOnClickListener(this);
        txt2.setOnClickListener(this);
        txt3.setOnClickListener(this);
        txt4.setOnClickListener(this);
        txt5.setOnClickListener(this);
        txt6.setOnClickListener(this);
        txt7.setOnClickListener(this);
        txt8.setOnClickListener(this);
        txt9.setOnClickListener(this);
        txt10.setOnClickListener(this);
        txt11.setOnClickListener(this);

        // The request is asynchronous, so mAdapter and the breadcrumb are still empty when init
        // returns.
        getOrganizationResult();
        // Starts in tree mode with the search results hidden; the search box text toggles the two.
        scroll.setVisibility(View.VISIBLE);
        linexb.setVisibility(View.GONE);
        // Without a data extra the user chooses among the type options; with one, the label is
        // fixed and the dialog is never opened.
        if (TextUtils.isEmpty(data)) {
            initType();
        } else {
            txt_num_type.setText("核盘人");
        }

    }

    /**
     * Options for the type dialog, filled once by initType; each entry carries a display name and
     * the alias that becomes mOpenWay.
     */
    List<BaseObject> typeObjects = new ArrayList<>();

    /**
     * Builds two options, or three when Constent.isShowWeiHuRen is true, and shows the name of the
     * one whose alias equals mOpenWay. With mOpenWay null no entry matches, since equals(null) is
     * false.
     */
    private void initType() {
        BaseObject type = new BaseObject(1, "开盘人", "open_agent_id");
        BaseObject type1 = new BaseObject(2, "核盘人", "verify_agent_id");
        BaseObject type2 = new BaseObject(3, "维护人", "protector_agent_id");
        typeObjects.add(type);
        typeObjects.add(type1);
        // The third option only appears behind this flag, so mOpenWay may hold an alias the dialog
        // cannot offer.
        if (Constent.isShowWeiHuRen)
            typeObjects.add(type2);
        // Stops at the first alias match; entries are distinct, so at most one label update
        // happens.
        for (BaseObject obj : typeObjects) {
            if (obj.alias.equals(mOpenWay)) {
                txt_num_type.setText(obj.name);
                break;
            }
        }
    }

    /**
     * Wires the type dialog, the confirm button, the two search tabs, both list views and the
     * search box. It uses mValuePairDialog, so init must have run before it.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        txt_num_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only opens when no data extra was given, matching init, which fills
                // typeObjects only in that case.
                if (TextUtils.isEmpty(data)) {
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, txt_num_type);
                }
            }
        });
        // Takes the first selected entry, so the dialog must deliver at least one; the listener
        // writes its name into the view passed back when that view is a TextView.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> objects, View view, int position) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(objects.get(0).name);
                }
                mOpenWay = objects.get(0).alias;
            }
        });

        // Returns the pick with result code 1 and closes. The "orgid" extra is an ArrayList
        // holding just orgId, the shape init reads back from a caller's "orgid" extra.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No org chosen, so only the type is returned; when an org was picked, agentid and
                // agent may still be null.
                if (TextUtils.isEmpty(orgId)) {
                    Intent intent = new Intent();
                    intent.putExtra("way", mOpenWay);
                    setResult(1, intent);
                } else {
                    Intent intent = new Intent();
                    ArrayList<String> orgid = new ArrayList<>();
                    orgid.add(orgId);
                    intent.putStringArrayListExtra("orgid", orgid);
                    intent.putExtra("org", orgName);
                    intent.putExtra("agentid", agentId);
                    intent.putExtra("agent", agentName);
                    intent.putExtra("way", mOpenWay);
                    setResult(1, intent);
                }
                finish();
            }
        });
        // Switches to the agent search tab and runs it with the current box text, even if that is
        // empty. current_org is forced false while org_id keeps whatever the tree set last.
        line11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                selectAgentParams1.current_org = false;
                selectAgentParams1.name = edt_search_word.getText().toString();
                getAgents1();
            }
        });
        // Switches to the org search tab and runs it with the current box text through
        // orgParams.keywords.
        line22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                orgParams.keywords = edt_search_word.getText().toString();
                getSearchOrg();
            }
        });
        // Picks an agent from the current org's list. The tree highlight is cleared because the
        // selection is now an agent, and the org fields come from the agent record, not from the
        // tree.
        alistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                agentListAdaptert.updateUI(position);

                // mAdapter is null if the initial load has not succeeded yet.
                if (null != mAdapter) {
                    mAdapter.updateUI(-1);
                }
                AgentsResult.Agent aagent = agentListAdaptert.getSelectedObject();
                orgId = aagent.org_id;
                // id is turned into a String by concatenation; org_id is copied as is.
                agentId = aagent.id + "";
                orgName = aagent.org_name;
                agentName = aagent.name;
            }
        });
        // The shared search list holds either agents or orgs, and view1 tells which; the cast
        // below is only right while the adapter and the active tab agree. Both tree-side
        // highlights are cleared first because the pick now comes from search.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (null != mAdapter) {
                    mAdapter.updateUI(-1);
                }
                if (null != agentListAdaptert) {
                    agentListAdaptert.updateUI(-1);
                }
                // Agent tab: the row is an agent, so both agent and its org are recorded.
                if (view1.getVisibility() == View.VISIBLE) {
                    agentListAdaptertsc.updateUI(position);
                    AgentsResult.Agent aagent = agentListAdaptertsc.getSelectedObject();
                    orgId = aagent.org_id;
                    agentId = aagent.id + "";
                    orgName = aagent.org_name;
                    agentName = aagent.name;

                } else {
                    // Org tab: the row is an org; the agent pair is cleared so the result names
                    // the org alone.
                    sAdapter.updateUI(position);
                    OrganizationResult1.Orgs tmpOrgs = (OrganizationResult1.Orgs) sAdapter.getSelectedObject();
                    orgId = tmpOrgs.id + "";
                    orgName = tmpOrgs.name;
                    agentId = null;
                    agentName = null;

                }
            }
        });
        // Each change of the box text sends a new request for the active tab, so results follow
        // typing.
        edt_search_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Non-empty text swaps the tree for the result list and queries the tab that view1
                // marks as active.
                if (!TextUtils.isEmpty(str)) {
                    scroll.setVisibility(View.GONE);
                    linexb.setVisibility(View.VISIBLE);
                    if (view1.getVisibility() == View.VISIBLE) {
                        // current_org is forced false for the agent search; org_id is left from
                        // the last tree query.
                        selectAgentParams1.current_org = false;
                        selectAgentParams1.name = str;
                        getAgents1();
                    } else {
                        orgParams.keywords = str;
                        getSearchOrg();
                    }
                } else {
                    // An emptied box shows the tree again and drops both filters, so later tree
                    // queries run without a name and org search without keywords. list keeps its
                    // last results until the next search.
                    scroll.setVisibility(View.VISIBLE);
                    linexb.setVisibility(View.GONE);
                    selectAgentParams1.name = null;
                    orgParams.keywords = null;
                }
            }
        });
    }

    /**
     * Breadcrumb handler. Tapping label N keeps labels 1..N, hides the rest, makes N green and the
     * others gray, shows slot N+1 of mAdapter (the children of org N) in the tree, finds org N by
     * its label text in slot N to become the selection, and reloads agents for it. If no name
     * matches, orgId keeps its earlier value and that id is queried.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Label 1 is the top org. Unlike the deeper labels it shows slot 1 itself, so the tree
            // goes back to the single top row, and it queries with current_org true.
            case R.id.txt1:
                lined.setVisibility(View.GONE);
                txt1.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt2.setVisibility(View.GONE);
                txt3.setVisibility(View.GONE);
                txt4.setVisibility(View.GONE);
                txt5.setVisibility(View.GONE);
                txt6.setVisibility(View.GONE);
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                // setDataSource clears the row highlight, so updateUI(0) below re-highlights the
                // single top row.
                mAdapter.setDataSource(mAdapter.getDep(1));

                // Names are compared against the label text; the first match wins, so two orgs
                // with the same name resolve to the earlier one.
                List<OrganizationResult1.Orgs> tmporgs1 = mAdapter.getDep(1);
                String oo1 = txt1.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs1) {
                    if (oo1.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        int position = tmporgs1.indexOf(tmpOrgs);
                        mAdapter.updateUI(0);
                        break;
                    }
                }
                // The agent query uses orgId as it stands after the loop, which is the previous
                // selection when nothing matched.
                List<String> orgs1 = new ArrayList<>();
                orgs1.add(orgId);
                selectAgentParams1.org_id = orgs1;
                selectAgentParams1.current_org = true;
                getAgents();
                break;
            // Example: with path A > B > C, tapping txt2 (B) hides txt3, fills the tree with slot
            // 3 (B's children), finds B in slot 2 (A's children), and fetches B's agents with
            // current_org false.
            case R.id.txt2:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt3.setVisibility(View.GONE);
                txt4.setVisibility(View.GONE);
                txt5.setVisibility(View.GONE);
                txt6.setVisibility(View.GONE);
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(3));

                // Label 2's own org sits among the children of label 1, which is slot 2, not the
                // slot just shown.
                List<OrganizationResult1.Orgs> tmporgs2 = mAdapter.getDep(2);
                String oo2 = txt2.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs2) {
                    if (oo2.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs2 = new ArrayList<>();
                orgs2.add(orgId);
                selectAgentParams1.org_id = orgs2;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Same steps one level down: the tree shows slot 4 and label 3 is looked up in slot 3.
            case R.id.txt3:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt4.setVisibility(View.GONE);
                txt5.setVisibility(View.GONE);
                txt6.setVisibility(View.GONE);
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(4));

                List<OrganizationResult1.Orgs> tmporgs3 = mAdapter.getDep(3);
                // An empty slot 3 ends the handler here, before the agent query and before the
                // agent fields are cleared at the end of onClick.
                if (tmporgs3 == null) return;
                String oo3 = txt3.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs3) {
                    if (oo3.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs3 = new ArrayList<>();
                orgs3.add(orgId);
                selectAgentParams1.org_id = orgs3;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 5 and looks up label 4 in slot 4.
            case R.id.txt4:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt5.setVisibility(View.GONE);
                txt6.setVisibility(View.GONE);
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(5));
                List<OrganizationResult1.Orgs> tmporgs4 = mAdapter.getDep(4);
                String oo4 = txt4.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs4) {
                    if (oo4.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs4 = new ArrayList<>();
                orgs4.add(orgId);
                selectAgentParams1.org_id = orgs4;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 6 and looks up label 5 in slot 5.
            case R.id.txt5:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt6.setVisibility(View.GONE);
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(6));
                List<OrganizationResult1.Orgs> tmporgs5 = mAdapter.getDep(5);
                String oo5 = txt5.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs5) {
                    if (oo5.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs5 = new ArrayList<>();
                orgs5.add(orgId);
                selectAgentParams1.org_id = orgs5;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 7 and looks up label 6 in slot 6.
            case R.id.txt6:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt7.setVisibility(View.GONE);
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(7));
                List<OrganizationResult1.Orgs> tmporgs6 = mAdapter.getDep(6);
                String oo6 = txt6.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs6) {
                    if (oo6.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs6 = new ArrayList<>();
                orgs6.add(orgId);
                selectAgentParams1.org_id = orgs6;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 8 and looks up label 7 in slot 7.
            case R.id.txt7:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.grayfont));
                txt7.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt8.setVisibility(View.GONE);
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(8));
                List<OrganizationResult1.Orgs> tmporgs7 = mAdapter.getDep(7);
                String oo7 = txt7.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs7) {
                    if (oo7.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs7 = new ArrayList<>();
                orgs7.add(orgId);
                selectAgentParams1.org_id = orgs7;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 9 and looks up label 8 in slot 8.
            case R.id.txt8:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt8.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.grayfont));
                txt7.setTextColor(getResources().getColor(R.color.grayfont));
                txt8.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt9.setVisibility(View.GONE);
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(9));
                List<OrganizationResult1.Orgs> tmporgs8 = mAdapter.getDep(8);
                String oo8 = txt8.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs8) {
                    if (oo8.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs8 = new ArrayList<>();
                orgs8.add(orgId);
                selectAgentParams1.org_id = orgs8;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 10 and looks up label 9 in slot 9.
            case R.id.txt9:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt8.setVisibility(View.VISIBLE);
                txt9.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.grayfont));
                txt7.setTextColor(getResources().getColor(R.color.grayfont));
                txt8.setTextColor(getResources().getColor(R.color.grayfont));
                txt9.setTextColor(getResources().getColor(R.color.wbgreencolor));
                txt10.setVisibility(View.GONE);
                txt11.setVisibility(View.GONE);

                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(10));
                List<OrganizationResult1.Orgs> tmporgs9 = mAdapter.getDep(9);
                String oo9 = txt9.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs9) {
                    if (oo9.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs9 = new ArrayList<>();
                orgs9.add(orgId);
                selectAgentParams1.org_id = orgs9;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Shows slot 11 and looks up label 10 in slot 10.
            case R.id.txt10:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt8.setVisibility(View.VISIBLE);
                txt9.setVisibility(View.VISIBLE);
                txt10.setVisibility(View.VISIBLE);
                txt11.setVisibility(View.GONE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.grayfont));
                txt7.setTextColor(getResources().getColor(R.color.grayfont));
                txt8.setTextColor(getResources().getColor(R.color.grayfont));
                txt9.setTextColor(getResources().getColor(R.color.grayfont));
                txt10.setTextColor(getResources().getColor(R.color.wbgreencolor));
                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                mAdapter.setDataSource(mAdapter.getDep(11));
                List<OrganizationResult1.Orgs> tmporgs10 = mAdapter.getDep(10);
                String oo10 = txt10.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs10) {
                    if (oo10.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs10 = new ArrayList<>();
                orgs10.add(orgId);
                selectAgentParams1.org_id = orgs10;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
            // Deepest label; it shows slot 12 and looks up label 11 in slot 11.
            case R.id.txt11:
                lined.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt8.setVisibility(View.VISIBLE);
                txt9.setVisibility(View.VISIBLE);
                txt10.setVisibility(View.VISIBLE);
                txt11.setVisibility(View.VISIBLE);
                txt1.setTextColor(getResources().getColor(R.color.grayfont));
                txt2.setTextColor(getResources().getColor(R.color.grayfont));
                txt3.setTextColor(getResources().getColor(R.color.grayfont));
                txt4.setTextColor(getResources().getColor(R.color.grayfont));
                txt5.setTextColor(getResources().getColor(R.color.grayfont));
                txt6.setTextColor(getResources().getColor(R.color.grayfont));
                txt7.setTextColor(getResources().getColor(R.color.grayfont));
                txt8.setTextColor(getResources().getColor(R.color.grayfont));
                txt9.setTextColor(getResources().getColor(R.color.grayfont));
                txt10.setTextColor(getResources().getColor(R.color.grayfont));
                txt11.setTextColor(getResources().getColor(R.color.wbgreencolor));
                tlistview.setVisibility(View.GONE);
                dlistview.setVisibility(View.VISIBLE);
                // setDep and getDep have no slot 12, so getDep(12) returns null and that is what
                // the tree is given.
                mAdapter.setDataSource(mAdapter.getDep(12));
                List<OrganizationResult1.Orgs> tmporgs11 = mAdapter.getDep(11);
                String oo11 = txt11.getText().toString();
                for (OrganizationResult1.Orgs tmpOrgs : tmporgs11) {
                    if (oo11.equals(tmpOrgs.name)) {
                        orgId = tmpOrgs.id + "";
                        orgName = tmpOrgs.name;
                        agentId = null;
                        agentName = null;
                        break;
                    }
                }
                List<String> orgs11 = new ArrayList<>();
                orgs11.add(orgId);
                selectAgentParams1.org_id = orgs11;
                selectAgentParams1.current_org = false;
                getAgents();
                break;
        }
        // Runs after every case except the early return for label 3, so the agent pair is cleared
        // even when no label name matched.
        agentName = null;
        agentId = null;

    }

    /**
     * Fetches agents for selectAgentParams1 and shows them in alistview. A new AgentListAdaptert
     * is built on each 200 reply, so the agent highlight resets; other codes and I/O failures show
     * a network error toast and leave the old list. The org tree click handlers null-check
     * agentListAdaptert because it stays null until the first 200 reply.
     */
    private void getAgents() {
        new OrgRequest(mContext).getAgentsResult1(selectAgentParams1, AgentsResult.class, new OkHttpCallback<AgentsResult>() {
            @Override
            public void onResponse(HttpResponse<AgentsResult> httpResponse) {
                // httpResponse.result is only read on 200; its agents list goes straight to the
                // adapter.
                if (httpResponse.response.code() == 200) {
                    agentListAdaptert = new AgentListAdaptert(mContext, httpResponse.result.agents);
                    alistview.setAdapter(agentListAdaptert);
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

    /**
     * Searches orgs by orgParams.keywords into the shared list. Non-200 replies and failures show
     * no message and empty the shared list.
     */
    private void getSearchOrg() {
        new OrgRequest(mContext).getOrganizationResult2(orgParams, OrganizationResult1.class, new OkHttpCallback<OrganizationResult1>() {
            @Override
            public void onResponse(HttpResponse<OrganizationResult1> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    // After this, list shows org rows and the list click handler reads sAdapter
                    // while view1 is hidden.
                    sAdapter = new ChildrenListAdaptert(mContext, httpResponse.result.data);
                    list.setAdapter(sAdapter);

                } else {
                    sAdapter = null;
                    list.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sAdapter = null;
                list.setAdapter(null);
            }
        });
    }

    /**
     * Same request as getAgents with the same shared query, but the reply fills the search list
     * through agentListAdaptertsc. Non-200 replies and I/O failures toast a network error and
     * leave list as it was.
     */
    private void getAgents1() {
        new OrgRequest(mContext).getAgentsResult1(selectAgentParams1, AgentsResult.class, new OkHttpCallback<AgentsResult>() {
            @Override
            public void onResponse(HttpResponse<AgentsResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    agentListAdaptertsc = new AgentListAdaptert(mContext, httpResponse.result.agents);
                    list.setAdapter(agentListAdaptertsc);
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

    /**
     * Name of the level-0 org; set by the initial load and whenever ChildrenListAdapter1 renders a
     * level-0 row, and written into txt1 by the level-0 and level-1 drills.
     */
    public String name;

    /**
     * Loads the path for the first passed org id, then builds the tree, the agent query and the
     * breadcrumb from one reply. The progress dialog is hidden on both reply and failure; a
     * non-200 reply leaves the screen empty without a message.
     */
    public void getOrganizationResult() {
        String org_id = "";
        // No ids means an empty org_id; the literal "false" is sent as "1" instead.
        if (orgids != null && orgids.size() > 0) {
            org_id = orgids.get(0);
            if ("false".equals(org_id)) {
                org_id = "1";
            }
        }
        // Shown before the request and hidden first thing in both callbacks.
        showProgressDialog();
        new OrgRequest(mContext).getOrganizationResult4(org_id, orgParams, OrganizationResult1.class, new OkHttpCallback<OrganizationResult1>() {
            @Override
            public void onResponse(HttpResponse<OrganizationResult1> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    organizationResult = httpResponse.result;
                    List<OrganizationResult1.Orgs> organizationResult1s = new ArrayList<>();
                    // The tree starts with one row, downData, highlighted at row 0.
                    organizationResult1s.add(organizationResult.downData);
                    mAdapter = new ChildrenListAdapter1(HouseDepActivity1.this, organizationResult1s);
                    dlistview.setAdapter(mAdapter);
                    mAdapter.updateUI(0);
                    dlistview.setVisibility(View.VISIBLE);
                    List<String> orgid = new ArrayList<>();
                    // The list holds exactly the one entry added above, so this test passes; the
                    // inner null test keeps org_id from being set from a null downData.
                    if (organizationResult1s.size() > 0) {
                        if (organizationResult1s.get(0) != null) {
                            orgid.add(organizationResult1s.get(0).id + "");
                            selectAgentParams1.org_id = orgid;
                        }
                        // current_org is true only when the top row is a level-0 org.
                        if (organizationResult1s.get(0).level == 0) {
                            selectAgentParams1.current_org = true;
                        } else {
                            selectAgentParams1.current_org = false;
                        }
                    }
                    // Sent before the breadcrumb is built, since it depends only on
                    // selectAgentParams1.
                    getAgents();
                    // The breadcrumb is built only from a non-empty data path; with an empty one
                    // the labels keep their layout state and no scroll happens.
                    if (organizationResult.data.size() > 0) {
                        organizationResult = httpResponse.result;
                        lined.setVisibility(View.VISIBLE);
                        // Every entry is checked for level 0, so the last level-0 entry sets name;
                        // label work only happens for the last index.
                        for (int i = 0; i < organizationResult.data.size(); i++) {
                            OrganizationResult1.Orgs orgs = organizationResult.data.get(i);
                            if (orgs.level == 0) {
                                name = orgs.name;
                            }
                            // Only the last index does label work, and each branch i rebuilds the
                            // whole path from data[0] to data[i]: labels 1..i+1 with the last one
                            // green, slot 1 as [data[0]], and slot k+2 as data[k].children. Paths
                            // of 1 to 11 entries reach a branch.
                            if (i == organizationResult.data.size() - 1) {
                                // One entry: the top org alone in slot 1 and its children in slot
                                // 2, with txt1 green.
                                if (i == 0) {
                                    lined.setVisibility(View.VISIBLE);
                                    txt1.setText(orgs.name);
                                    txt1.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt1.setVisibility(View.VISIBLE);
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(orgs);
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, orgs.children);
                                }
                                // Example of the pattern: two entries A, B give txt1 = A gray,
                                // txt2 = B green, slot 1 = [A], slot 2 = A's children, slot 3 =
                                // B's children.
                                if (i == 1) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);

                                    txt2.setText(organizationResult.data.get(i).name);
                                    txt2.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(i).children);
                                }
                                // Three entries: labels 1..3, slots 1..4.
                                if (i == 2) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(i).name);
                                    txt3.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(i).children);
                                }
                                // Four entries: labels 1..4, slots 1..5.
                                if (i == 3) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(i).name);
                                    txt4.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(i).children);
                                }
                                // Five entries: labels 1..5, slots 1..6.
                                if (i == 4) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(i).name);
                                    txt5.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(i).children);
                                }
                                // Six entries: labels 1..6, slots 1..7.
                                if (i == 5) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(i).name);
                                    txt6.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(i).children);
                                }
                                // Seven entries: labels 1..7, slots 1..8.
                                if (i == 6) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(5).name);
                                    txt6.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(5).children);
                                    txt7.setText(organizationResult.data.get(i).name);
                                    txt7.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt7.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(8, organizationResult.data.get(i).children);
                                }
                                // Eight entries: labels 1..8, slots 1..9.
                                if (i == 7) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(5).name);
                                    txt6.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(5).children);
                                    txt7.setText(organizationResult.data.get(6).name);
                                    txt7.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt7.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(8, organizationResult.data.get(6).children);
                                    txt8.setText(organizationResult.data.get(i).name);
                                    txt8.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt8.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(9, organizationResult.data.get(i).children);
                                }
                                // Nine entries: labels 1..9, slots 1..10.
                                if (i == 8) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(5).name);
                                    txt6.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(5).children);
                                    txt7.setText(organizationResult.data.get(6).name);
                                    txt7.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt7.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(8, organizationResult.data.get(6).children);
                                    txt8.setText(organizationResult.data.get(7).name);
                                    txt8.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt8.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(9, organizationResult.data.get(7).children);
                                    txt9.setText(organizationResult.data.get(i).name);
                                    txt9.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt9.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(10, organizationResult.data.get(i).children);
                                }
                                // Ten entries: labels 1..10, slots 1..11.
                                if (i == 9) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(5).name);
                                    txt6.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(5).children);
                                    txt7.setText(organizationResult.data.get(6).name);
                                    txt7.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt7.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(8, organizationResult.data.get(6).children);
                                    txt8.setText(organizationResult.data.get(7).name);
                                    txt8.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt8.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(9, organizationResult.data.get(7).children);
                                    txt9.setText(organizationResult.data.get(8).name);
                                    txt9.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt9.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(10, organizationResult.data.get(8).children);
                                    txt10.setText(organizationResult.data.get(i).name);
                                    txt10.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt10.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(11, organizationResult.data.get(i).children);
                                }
                                // Eleven entries fill every label; the final setDep(12, ...)
                                // stores nothing since setDep has no slot 12.
                                if (i == 10) {
                                    txt1.setVisibility(View.VISIBLE);
                                    txt1.setText(organizationResult.data.get(0).name);
                                    txt1.setTextColor(getResources().getColor(R.color.grayfont));
                                    List<OrganizationResult1.Orgs> orgsList = new ArrayList<>();
                                    orgsList.add(organizationResult.data.get(0));
                                    mAdapter.setDep(1, orgsList);
                                    mAdapter.setDep(2, organizationResult.data.get(0).children);
                                    txt2.setText(organizationResult.data.get(1).name);
                                    txt2.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt2.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(3, organizationResult.data.get(1).children);
                                    txt3.setText(organizationResult.data.get(2).name);
                                    txt3.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt3.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(4, organizationResult.data.get(2).children);
                                    txt4.setText(organizationResult.data.get(3).name);
                                    txt4.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt4.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(5, organizationResult.data.get(3).children);
                                    txt5.setText(organizationResult.data.get(4).name);
                                    txt5.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt5.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(6, organizationResult.data.get(4).children);
                                    txt6.setText(organizationResult.data.get(5).name);
                                    txt6.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt6.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(7, organizationResult.data.get(5).children);
                                    txt7.setText(organizationResult.data.get(6).name);
                                    txt7.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt7.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(8, organizationResult.data.get(6).children);
                                    txt8.setText(organizationResult.data.get(7).name);
                                    txt8.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt8.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(9, organizationResult.data.get(7).children);
                                    txt9.setText(organizationResult.data.get(8).name);
                                    txt9.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt9.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(10, organizationResult.data.get(8).children);
                                    txt10.setText(organizationResult.data.get(9).name);
                                    txt10.setTextColor(getResources().getColor(R.color.grayfont));
                                    txt10.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(11, organizationResult.data.get(9).children);
                                    txt11.setText(organizationResult.data.get(i).name);
                                    txt11.setTextColor(getResources().getColor(R.color.wbgreencolor));
                                    txt11.setVisibility(View.VISIBLE);
                                    mAdapter.setDep(12, organizationResult.data.get(i).children);
                                }
                            }
                        }
                        // Delaying the scroll by 300 ms lets the newly shown labels be laid out
                        // first, so fullScroll reaches their real right edge.
                        hscroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hscroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        }, 300);
                    }
                }

            }

            // Only the progress dialog is hidden; the tree, agents and breadcrumb stay empty with
            // no message.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills mAdapter slots downward by following the first child at each depth. Example:
     * setChildAdapter(roots, 0) with roots = [A, B], A's children [A1, A2] and A1 childless stores
     * roots in slot 1, [A1, A2] in slot 2, then stops. An empty list stops at once, and slots past
     * 11 are dropped by setDep.
     */
    private void setChildAdapter(List<OrganizationResult1.Orgs> data, int level) {
        if (data.size() > 0) {
            level++;
            mAdapter.setDep(level, data);
            if (data.get(0).children.size() > 0) {
                setChildAdapter(data.get(0).children, level);
            }
        }
    }

    /**
     * Adapter for the org tree that also keeps, in eleven slots, the org list for each breadcrumb
     * depth: slot 1 holds the top org alone and slot N+1 the children of the org at label N, so a
     * label click can both show the next level and look up its own org. Single selection lives in
     * mPosition; row taps write straight into the activity's selection fields and, for drills,
     * into the breadcrumb.
     */
    public class ChildrenListAdapter1 extends BaseListAdapter<OrganizationResult1.Orgs> {

        private int id;
        /**
         * dep1 to dep11 are the breadcrumb slots, filled only through setDep and read only through
         * getDep.
         */
        private List<OrganizationResult1.Orgs> dep1;
        private List<OrganizationResult1.Orgs> dep2;
        private List<OrganizationResult1.Orgs> dep3;
        private List<OrganizationResult1.Orgs> dep4;
        private List<OrganizationResult1.Orgs> dep5;
        private List<OrganizationResult1.Orgs> dep6;
        private List<OrganizationResult1.Orgs> dep7;
        private List<OrganizationResult1.Orgs> dep8;
        private List<OrganizationResult1.Orgs> dep9;
        private List<OrganizationResult1.Orgs> dep10;
        private List<OrganizationResult1.Orgs> dep11;
        /**
         * Multi-selection list used only by updateUI1.
         */
        private List<OrganizationResult1.Orgs> mSelectedOptions;
        private List<String> mSelectStrings = new ArrayList<>();

        public ChildrenListAdapter1(Context context, List<OrganizationResult1.Orgs> data) {
            super(context, data);
        }

        /**
         * Returns null when nothing is highlighted or the list is empty; otherwise the row at
         * mPosition.
         */
        public OrganizationResult1.Orgs getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        /**
         * Stores the list for a breadcrumb depth. The first fill of a slot copies into a new
         * ArrayList; later fills keep the caller's list itself, so that slot then shares the org's
         * children list. Levels outside 1 to 11 are ignored, which is what happens to setDep(12,
         * ...).
         */
        public void setDep(int level, List<OrganizationResult1.Orgs> orgook) {
            switch (level) {
                case 1:
                    if (dep1 == null) {
                        dep1 = new ArrayList<>();
                        dep1.addAll(orgook);
                    } else {
                        dep1 = orgook;
                    }
                    break;
                case 2:
                    if (dep2 == null) {
                        dep2 = new ArrayList<>();
                        dep2.addAll(orgook);
                    } else {
                        dep2 = orgook;
                    }
                    break;
                case 3:
                    if (dep3 == null) {
                        dep3 = new ArrayList<>();
                        dep3.addAll(orgook);
                    } else {
                        dep3 = orgook;
                    }
                    break;
                case 4:
                    if (dep4 == null) {
                        dep4 = new ArrayList<>();
                        dep4.addAll(orgook);
                    } else {
                        dep4 = orgook;
                    }
                    break;
                case 5:
                    if (dep5 == null) {
                        dep5 = new ArrayList<>();
                        dep5.addAll(orgook);
                    } else {
                        dep5 = orgook;
                    }
                    break;
                case 6:
                    if (dep6 == null) {
                        dep6 = new ArrayList<>();
                        dep6.addAll(orgook);
                    } else {
                        dep6 = orgook;
                    }
                    break;
                case 7:
                    if (dep7 == null) {
                        dep7 = new ArrayList<>();
                        dep7.addAll(orgook);
                    } else {
                        dep7 = orgook;
                    }
                    break;
                case 8:
                    if (dep8 == null) {
                        dep8 = new ArrayList<>();
                        dep8.addAll(orgook);
                    } else {
                        dep8 = orgook;
                    }
                    break;
                case 9:
                    if (dep9 == null) {
                        dep9 = new ArrayList<>();
                        dep9.addAll(orgook);
                    } else {
                        dep9 = orgook;
                    }
                    break;
                case 10:
                    if (dep10 == null) {
                        dep10 = new ArrayList<>();
                        dep10.addAll(orgook);
                    } else {
                        dep10 = orgook;
                    }
                    break;
                case 11:
                    if (dep11 == null) {
                        dep11 = new ArrayList<>();
                        dep11.addAll(orgook);
                    } else {
                        dep11 = orgook;
                    }
                    break;
            }
        }

        /**
         * Returns null for an unfilled slot and for any level outside 1 to 11, such as the 12 that
         * the txt11 click asks for.
         */
        public List<OrganizationResult1.Orgs> getDep(int level) {
            switch (level) {
                case 1:
                    return dep1;
                case 2:
                    return dep2;
                case 3:
                    return dep3;
                case 4:
                    return dep4;
                case 5:
                    return dep5;
                case 6:
                    return dep6;
                case 7:
                    return dep7;
                case 8:
                    return dep8;
                case 9:
                    return dep9;
                case 10:
                    return dep10;
                case 11:
                    return dep11;
            }
            return null;
        }

        /**
         * -1 removes the highlight; the activity does this when an agent or search result takes
         * over the selection.
         */
        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Multi-select variant that works on mSelectedOptions rather than mPosition, then redraws.
         */
        public void updateUI1(int position) {
            // A position past the last row is ignored.
            if (position > mDatas.size() - 1)
                return;

            // -1 empties the selection; with nothing selected yet, the row at position becomes the
            // only entry; otherwise the row is compared by id against the selected entries.
            if (position == -1) {
                mSelectedOptions.clear();
            } else if (mSelectedOptions.size() > 0) {
                OrganizationResult1.Orgs tmp = mDatas.get(position);
                boolean hasBoolean = false;
                for (OrganizationResult1.Orgs orgs : mSelectedOptions) {
                    if (orgs.id == tmp.id) {
                        mSelectedOptions.remove(orgs);
                        hasBoolean = true;
                    }
                    if (!hasBoolean) {
                        mSelectedOptions.clear();
                        mSelectedOptions.add(tmp);
                    }
                }
            } else {
                OrganizationResult1.Orgs tmp = mDatas.get(position);
                mSelectedOptions.add(tmp);
            }
            notifyDataSetChanged();
        }

        /**
         * Highlights the first row whose name equals the argument; with no match the previous
         * highlight stays, and the list is redrawn either way.
         */
        public void updateUIName(String name) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (name.equals(mDatas.get(i).name)) {
                    mPosition = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * The highlight is reset before the rows change so an index from the old list cannot mark
         * a row in the new one, and getSelectedObject returns null until the next pick.
         */
        @Override
        public void setDataSource(List<OrganizationResult1.Orgs> data) {
            mPosition = -1;
            super.setDataSource(data);
        }

        /**
         * Listeners are set again on every call because rows are recycled, so the captured
         * position always matches the row being shown. line1 picks the org in place; line2 picks
         * it and drills into its children.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_dp, null);
                x.view().inject(viewHolder, convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            OrganizationResult1.Orgs organizationResult = mDatas.get(position);
            viewHolder.txtdp.setText(organizationResult.name);
            viewHolder.num.setText(organizationResult.agent_count + "人");

            // This inner class has no name field, so rendering a level-0 row stores its name in
            // the activity's name for later use in txt1.
            if (organizationResult.level == 0) {
                name = organizationResult.name;
            }
            // dh marks the highlighted row and ndh every other row.
            if (position == mPosition)
                viewHolder.sl.setImageResource(R.mipmap.dh);
            else
                viewHolder.sl.setImageResource(R.mipmap.ndh);
            // Picks this org as the result without changing the rows, the agents shown or the
            // breadcrumb. orgName comes from getOrgName over display_name, not from the row's
            // name, and the agent highlight and fields are cleared since the pick is now an org.
            viewHolder.line1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(position);
                    notifyDataSetChanged();
                    OrganizationResult1.Orgs tmpOrgs = getSelectedObject();
                    orgId = tmpOrgs.id + "";
                    //获取上一级的name
                    orgName = getOrgName(tmpOrgs.display_name);
                    if (null != agentListAdaptert) {
                        agentListAdaptert.updateUI(-1);
                    }
                    agentId = null;
                    agentName = null;


                }
            });
            // Picks this org and drills into it: rows with children replace the list and reload
            // agents, and every tap, leaf or not, updates the breadcrumb and slots by the org's
            // level.
            viewHolder.line2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(position);
                    // Read before setDataSource below, which resets mPosition to -1 and replaces
                    // the rows.
                    OrganizationResult1.Orgs tmpOrgs = getSelectedObject();

                    if (null != agentListAdaptert) {
                        agentListAdaptert.updateUI(-1);
                    }
                    agentId = null;
                    agentName = null;
                    orgId = tmpOrgs.id + "";
                    orgName = getOrgName(tmpOrgs.display_name);
                    // A leaf keeps the current rows and agent list, but still gets a breadcrumb
                    // label and an empty next slot.
                    if (tmpOrgs.children.size() > 0) {
                        if (mAdapter == null) {
                            mAdapter = new ChildrenListAdapter1(mContext, tmpOrgs.children);
                            dlistview.setAdapter(mAdapter);
                        } else {
                            // Swaps this adapter's own rows, which also clears its highlight.
                            setDataSource(tmpOrgs.children);
                        }
                        // Same rule as the initial load: only a level-0 org queries with
                        // current_org true.
                        if (tmpOrgs.level == 0) {
                            selectAgentParams1.current_org = true;
                        } else {
                            selectAgentParams1.current_org = false;
                        }
                        List<String> orgs = new ArrayList<>();
                        orgs.add(orgId);
                        selectAgentParams1.org_id = orgs;
                        getAgents();
                    }
                    // An org of level k takes label k+1 in green and fills slot k+2 with its
                    // children; level 0 and level 1 also hide deeper labels, while deeper levels
                    // only touch their own label and the one before it.
                    switch (tmpOrgs.level) {
                        // Level 0 restarts the path: txt1 gets the stored name, every other label
                        // is hidden, slot 1 becomes this org alone and slot 2 its children.
                        case 0:
                            lined.setVisibility(View.VISIBLE);
                            txt1.setText(name);
                            txt1.setVisibility(View.VISIBLE);
                            txt1.setTextColor(getResources().getColor(R.color.wbgreencolor));
                            txt2.setVisibility(View.GONE);
                            txt3.setVisibility(View.GONE);
                            txt4.setVisibility(View.GONE);
                            txt5.setVisibility(View.GONE);
                            txt6.setVisibility(View.GONE);
                            txt7.setVisibility(View.GONE);
                            txt8.setVisibility(View.GONE);
                            txt9.setVisibility(View.GONE);
                            txt10.setVisibility(View.GONE);
                            txt11.setVisibility(View.GONE);
                            List<OrganizationResult1.Orgs> organizationResult1s = new ArrayList<>();
                            organizationResult1s.add(tmpOrgs);
                            mAdapter.setDep(1, organizationResult1s);
                            mAdapter.setDep(2, tmpOrgs.children);
                            break;
                        // Level 1 shows txt1 and txt2, hides txt3 onward and stores its children
                        // in slot 3.
                        case 1:
                            lined.setVisibility(View.VISIBLE);
                            txt1.setText(name);
                            txt1.setVisibility(View.VISIBLE);
                            txt1.setTextColor(getResources().getColor(R.color.grayfont));
                            txt2.setVisibility(View.VISIBLE);
                            txt2.setText(tmpOrgs.name);
                            txt2.setTextColor(getResources().getColor(R.color.wbgreencolor));
                            txt3.setVisibility(View.GONE);
                            txt4.setVisibility(View.GONE);
                            txt5.setVisibility(View.GONE);
                            txt6.setVisibility(View.GONE);
                            txt7.setVisibility(View.GONE);
                            txt8.setVisibility(View.GONE);
                            txt9.setVisibility(View.GONE);
                            txt10.setVisibility(View.GONE);
                            txt11.setVisibility(View.GONE);
                            mAdapter.setDep(3, tmpOrgs.children);

                            break;
                        // Level 2 makes txt3 green, grays txt1 and txt2 and stores its children in
                        // slot 4; labels past txt3 are left as they are.
                        case 2:
                            lined.setVisibility(View.VISIBLE);
                            txt1.setText(name);
                            txt1.setVisibility(View.VISIBLE);
                            txt1.setTextColor(getResources().getColor(R.color.grayfont));
                            txt2.setTextColor(getResources().getColor(R.color.grayfont));
                            txt3.setVisibility(View.VISIBLE);
                            txt3.setText(tmpOrgs.name);
                            txt3.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(4, tmpOrgs.children);
                            break;
                        // Levels 3 to 9 follow one step each: gray the previous label, show and
                        // green their own, store children one slot further down.
                        case 3:
                            txt3.setTextColor(getResources().getColor(R.color.grayfont));
                            txt4.setVisibility(View.VISIBLE);
                            txt4.setText(tmpOrgs.name);
                            txt4.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(5, tmpOrgs.children);
                            break;
                        case 4:
                            txt4.setTextColor(getResources().getColor(R.color.grayfont));
                            txt5.setVisibility(View.VISIBLE);
                            txt5.setText(tmpOrgs.name);
                            txt5.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(6, tmpOrgs.children);
                            break;
                        case 5:
                            txt5.setTextColor(getResources().getColor(R.color.grayfont));
                            txt6.setVisibility(View.VISIBLE);
                            txt6.setText(tmpOrgs.name);
                            txt6.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(7, tmpOrgs.children);
                            break;
                        case 6:
                            txt6.setTextColor(getResources().getColor(R.color.grayfont));
                            txt7.setVisibility(View.VISIBLE);
                            txt7.setText(tmpOrgs.name);
                            txt7.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(8, tmpOrgs.children);
                            break;
                        case 7:
                            txt7.setTextColor(getResources().getColor(R.color.grayfont));
                            txt8.setVisibility(View.VISIBLE);
                            txt8.setText(tmpOrgs.name);
                            txt8.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(9, tmpOrgs.children);
                            break;
                        case 8:
                            txt8.setTextColor(getResources().getColor(R.color.grayfont));
                            txt9.setVisibility(View.VISIBLE);
                            txt9.setText(tmpOrgs.name);
                            txt9.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(10, tmpOrgs.children);
                            break;
                        case 9:
                            txt9.setTextColor(getResources().getColor(R.color.grayfont));
                            txt10.setVisibility(View.VISIBLE);
                            txt10.setText(tmpOrgs.name);
                            txt10.setTextColor(getResources().getColor(R.color.wbgreencolor));

                            mAdapter.setDep(11, tmpOrgs.children);
                            break;
                        // Level 10 fills the last label; there is no slot 12 for its children, so
                        // nothing is stored.
                        case 10:
                            txt10.setTextColor(getResources().getColor(R.color.grayfont));
                            txt11.setVisibility(View.VISIBLE);
                            txt11.setText(tmpOrgs.name);
                            txt11.setTextColor(getResources().getColor(R.color.wbgreencolor));
                            break;
                    }

                    // Delaying the scroll by 300 ms lets the newly shown label be laid out first,
                    // so the newest label ends up in view.
                    hscroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hscroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    }, 300);
                }
            });
            return convertView;
        }

        /**
         * Filled by x.view().inject from item_house_dp; line1 and line2 are the two tap areas of a
         * row.
         */
        class ViewHolder {
            @ViewInject(R.id.line1)
            private LinearLayout line1;
            @ViewInject(R.id.line2)
            private LinearLayout line2;
            @ViewInject(R.id.txtdp)
            private TextView txtdp;
            @ViewInject(R.id.num)
            private TextView num;
            @ViewInject(R.id.sl)
            private ImageView sl;
        }
    }

    /**
     * Builds a short org label from display_name: empty for null or an empty list, the only entry
     * for one, otherwise the last two entries, last first, joined by "/". Example: ["A", "B", "C"]
     * gives "C/" at i = 2, then "C/B/" at i = 1, and the trailing slash is cut to "C/B".
     */
    private String getOrgName(List<String> display_name) {
        String tmp = "";
        if (display_name == null || display_name.size() == 0) return tmp;
        if (display_name.size() == 1) return display_name.get(0);
        // Runs exactly twice, for the last and the second-to-last index, since size is at least 2
        // here.
        for (int i = display_name.size() - 1; i >= display_name.size() - 2; i--) {
            tmp += display_name.get(i) + "/";
        }
        if (tmp.endsWith("/"))
            return tmp.substring(0, tmp.length() - 1);
        return tmp;
    }


    /**
     * Adapter for org search results in the shared list. Both tap areas of a row highlight it and
     * make that org the result with the agent pair cleared; unlike ChildrenListAdapter1, it never
     * drills down or touches the breadcrumb.
     */
    public class ChildrenListAdaptert extends BaseListAdapter<OrganizationResult1.Orgs> {

        /**
         * Id of the org last picked through line2.
         */
        public int id;
        /**
         * Inside this class name means this field, not the activity's name; updateUIName's
         * parameter hides it in turn.
         */
        private String name;

        public ChildrenListAdaptert(Context context, List<OrganizationResult1.Orgs> data) {
            super(context, data);
        }

        /**
         * Returns null when nothing is highlighted or the list is empty; otherwise the row at
         * mPosition.
         */
        public OrganizationResult1.Orgs getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Highlights the first row with the given name; with no match the previous highlight
         * stays.
         */
        public void updateUIName(String name) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (name.equals(mDatas.get(i).name)) {
                    mPosition = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Resets the highlight before new rows arrive so an old index cannot mark a new row.
         */
        @Override
        public void setDataSource(List<OrganizationResult1.Orgs> data) {
            mPosition = -1;
            super.setDataSource(data);
        }

        /**
         * Listeners are set again on every call so the captured position follows row recycling.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_dp, null);
                x.view().inject(viewHolder, convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            OrganizationResult1.Orgs organizationResult = mDatas.get(position);
            viewHolder.txtdp.setText(organizationResult.name);
            viewHolder.num.setText(organizationResult.agent_count + "人");
            if (position == mPosition)
                viewHolder.sl.setImageResource(R.mipmap.dh);
            else
                viewHolder.sl.setImageResource(R.mipmap.ndh);
            // Picks the org as the result; orgName comes from getOrgName over display_name.
            viewHolder.line1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(position);
                    notifyDataSetChanged();
                    OrganizationResult1.Orgs getObj = getSelectedObject();
                    orgId = getObj.id + "";
                    //获取上一级的name
                    orgName = getOrgName(getObj.display_name);
                    agentId = null;
                    agentName = null;
                }
            });
            // Same pick as line1, and also records the id in this adapter's id field.
            viewHolder.line2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(position);
                    OrganizationResult1.Orgs tmpOrgs = getSelectedObject();
                    id = tmpOrgs.id;
                    orgId = tmpOrgs.id + "";
                    orgName = getOrgName(tmpOrgs.display_name);
                    agentId = null;
                    agentName = null;
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            private LinearLayout line1;
            @ViewInject(R.id.line2)
            private LinearLayout line2;
            @ViewInject(R.id.txtdp)
            private TextView txtdp;
            @ViewInject(R.id.num)
            private TextView num;
            @ViewInject(R.id.sl)
            private ImageView sl;
        }
    }

    /**
     * Agent rows for both alistview and the search list. Rows carry no click listeners; picking
     * happens in the activity's item-click handlers, which call updateUI and then
     * getSelectedObject.
     */
    public class AgentListAdaptert extends BaseListAdapter<AgentsResult.Agent> {

        public AgentListAdaptert(Context context, List<AgentsResult.Agent> data) {
            super(context, data);
        }

        /**
         * Returns null when nothing is highlighted or the list is empty; after updateUI with a
         * valid position it returns that row.
         */
        public AgentsResult.Agent getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Highlights the first agent with the given name; with no match the previous highlight
         * stays.
         */
        public void updateUIName(String name) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (name.equals(mDatas.get(i).name)) {
                    mPosition = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Resets the highlight before new rows arrive so an old index cannot mark a new row.
         */
        @Override
        public void setDataSource(List<AgentsResult.Agent> data) {
            mPosition = -1;
            super.setDataSource(data);
        }

        /**
         * Shows the agent's name and position and marks the highlighted row with dh, all others
         * with ndh.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_agent, null);
                x.view().inject(viewHolder, convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AgentsResult.Agent agent = mDatas.get(position);
            viewHolder.txtagent.setText(agent.name);
            viewHolder.zw.setText(agent.position);
            if (position == mPosition)
                viewHolder.sl.setImageResource(R.mipmap.dh);
            else
                viewHolder.sl.setImageResource(R.mipmap.ndh);

            return convertView;
        }

        /**
         * Filled by x.view().inject from item_house_agent; line1 is injected but not used in
         * getView.
         */
        class ViewHolder {
            @ViewInject(R.id.line1)
            private LinearLayout line1;
            @ViewInject(R.id.txtagent)
            private TextView txtagent;
            @ViewInject(R.id.zw)
            private TextView zw;
            @ViewInject(R.id.sl)
            private ImageView sl;
        }
    }

}
