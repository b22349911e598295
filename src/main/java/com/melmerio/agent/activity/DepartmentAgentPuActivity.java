/*
 * Lets the user pick one agent from a list fetched from the server, optionally filtered by a name
 * typed into the search box, and returns the pick to the caller. init reads intent extras and
 * preferences into agentParams and the mode flags. registerEvents wires the search box, the list
 * and the confirm button, and the first window focus triggers the first refresh. Every refresh
 * calls getAgents with page 1, and its reply refills the list that AgentAdapter renders. Tapping a
 * row stores it in agent, and the confirm button sends it back with result code 1.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AgentsResult;
import com.melmerio.agent.entity.SelectAgentParams;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrgRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DepartmentAgentPuActivity extends BaseActivity {

    @ViewInject(R.id.txt_agent)
    ClearEditText mWordEdit;
    @ViewInject(R.id.swipeRefreshLayout)
    PullToRefreshLayout mRefreshLayout;
    @ViewInject(R.id.list_agent)
    MyPullUpListView mAgentList;
    @ViewInject(R.id.empty)
    ImageView mEmpty;
    @ViewInject(R.id.txt_public)
    TextView mPublicTxt;

    //参数
    SelectAgentParams agentParams = new SelectAgentParams();
    private AgentAdapter mAgentAdapter;

    private int currentPage;
    private int totalPage;


    private boolean mIsSearch = false;
    /**
     * When special is true, getAgents keeps only the logged-in user's own entry from each reply.
     */
    private boolean is_agent, special = false, nomanage;

    private String from;
    private String publcString;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectagent);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("经纪人");
        right.setVisibility(View.VISIBLE);
        right.setText("确定");

        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
        from = getIntent().getStringExtra("from");
        nomanage = getIntent().getBooleanExtra("nomanage", false);
        publcString = getIntent().getStringExtra("publicStr");
        // Example: from is "openAgent" and the stored is_agent flag is true, so special becomes
        // true; the "special" extra checked below can also set it whatever from is.
        if (("openAgent".equals(from) || "verifyAgent".equals(from)) && (is_agent || nomanage)) {
            special = true;
        }
        if (getIntent().getBooleanExtra("special", false)) {
            special = true;
        }
        agentParams.if_company = getIntent().getBooleanExtra("if_company", false);
        agentParams.org_id = new ArrayList<>();
        agentParams.org_id = getIntent().getStringArrayListExtra("org_id");
        // When the caller passes "only" but an empty org_id list, the query falls back to company
        // scope.
        if ("only".equals(from) && agentParams.org_id.size() == 0) {
            agentParams.if_company = true;
        }
        // userInfo supplies the id that getAgents compares against when special is set.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mRefreshLayout.setRefreshView(mAgentList);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // agent stays null until a row is tapped and is cleared on every search edit, so a
                // row from an older list can't be confirmed.
                if (agent == null) {
                    AlertToast("请选择经纪人");
                    return;
                }
                LogUtil.d("Agent", "agent==" + new Gson().toJson(agent));
                Intent intent = new Intent();
                if (agent != null) {
                    intent.putExtra("name", agent.name);
                    // id is sent as a String, and org_name is cut to its last two levels by
                    // getOrgName.
                    intent.putExtra("id", agent.id + "");
                    intent.putExtra("org_name", getOrgName(agent.org_name));
                    intent.putExtra("org_id", agent.org_id);
                }
                // The caller reads result code 1 with the extras name, id, org_name and org_id.
                setResult(1, intent);
                finish();
            }
        });

        mWordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {

                // A blank or whitespace-only query clears both the name filter and search mode, so
                // rows are drawn again without org names.
                String s = et.toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    agentParams.name = s;
                    mIsSearch = true;
                } else {
                    agentParams.name = null;
                    mIsSearch = false;
                }
                // The old selection is dropped because row positions from the previous list no
                // longer apply; refresh then leads to onRefresh, which refetches.
                agent = null;
                mRefreshLayout.refresh();
            }
        });

        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAgentAdapter.updateUI(position);
                agent = mAgentAdapter.getItem(position);
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Always requests page 1 with the current filters, and the reply replaces the
                // whole list.
                getAgents(1, agentParams);
            }
        });
        mAgentList.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Reaching the bottom only shows the finished footer; no further page is fetched.
                mAgentList.setFinishFooter();

            }
        });
    }

    private boolean mRefreshed = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mRefreshed makes the automatic refresh run only the first time the window gains focus,
        // not each time the user returns to it.
        if (hasFocus && !mRefreshed) {
            mRefreshLayout.refresh();
            mRefreshed = true;
        }
    }


    /**
     * Backing list, shared by reference with AgentAdapter, so refilling it and notifying the
     * adapter is enough to redraw.
     */
    private List<AgentsResult.Agent> list = new ArrayList<>();

    /**
     * 获取经纪人
     */
    private void getAgents(int page, SelectAgentParams selectAgentParams) {

        OrgRequest orgRequest = new OrgRequest(mContext);
        orgRequest.getAgentsResult(page, selectAgentParams, AgentsResult.class, new OkHttpCallback<AgentsResult>() {
            @Override
            public void onResponse(HttpResponse<AgentsResult> response) {
                // The refresh indicator is stopped first, on both the success and the failure
                // path.
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    list.clear();
                    list.addAll(response.result.agents);

                    // When the reply has no agents, the empty image replaces the list and becomes
                    // the pull target, so pulling on it can refresh again.
                    if (list.size() == 0) {
                        mAgentList.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayout.setRefreshView(mEmpty);
                    } else {
                        mAgentList.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                        mRefreshLayout.setRefreshView(mAgentList);
                    }
                    // In special mode, every entry whose id differs from the logged-in user's id
                    // is removed. Walking backwards keeps the indices of the rows not yet visited
                    // valid while rows are removed.
                    if (special) {
                        for (int a = list.size() - 1; a >= 0; a--) {
                            AgentsResult.Agent agent = list.get(a);
                            if (agent.id != userInfo.getId())
                                list.remove(agent);
                        }
                    }
                    // The adapter is created once, on the first successful reply; later replies
                    // only pass the current keyword so matches get highlighted.
                    if (mAgentAdapter != null) {
                        mAgentAdapter.notifyDataSetChanged(selectAgentParams.name);
                    } else {
                        mAgentAdapter = new AgentAdapter(mContext, list, selectAgentParams.name);
                        mAgentList.setAdapter(mAgentAdapter);
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mRefreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * 只保留两层机构
     */
    private String getOrgName(String orgs) {
        // Keeps the last two segments of a slash-separated path in reverse order. For example,
        // "HQ/East/Sales" splits into three parts, the loop takes indices 2 and 1 to build
        // "Sales/East/", and the trailing slash is removed to give "Sales/East". A path with no
        // slash is returned unchanged.
        String str = "";
        String[] aa = orgs.split("/");
        if (aa.length > 1) {
            for (int a = aa.length - 1; a >= aa.length - 2; a--) {
                str += aa[a] + "/";
            }
        } else {
            return orgs;
        }
        if (str.endsWith("/")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


    /**
     * Draws each agent row, tints the chosen row and colours the search keyword inside names.
     */
    class AgentAdapter extends BaseListAdapter<AgentsResult.Agent> {
        private String mKeyWord;

        public AgentAdapter(Context context, List<AgentsResult.Agent> datas, String key) {
            super(context, datas);
            mKeyWord = key;
        }

        public void setDataSource(List<AgentsResult.Agent> datas, String key) {
            mKeyWord = key;
            super.setDataSource(datas);
        }

        public void notifyDataSetChanged(String key) {
            mKeyWord = key;
            super.notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // mPosition is compared in getView, so redrawing gives the chosen row the background
            // colour and every other row white.
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused: a new row gets a ViewHolder that stores itself in the view's tag,
            // and a recycled row reads it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agent_list, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AgentsResult.Agent data = mDatas.get(position);

            if (position == mPosition) {
                convertView.setBackgroundColor(getResources().getColor(R.color.background));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Only the first occurrence of the keyword is coloured. For example, name "张三丰" with
            // keyword "三" gives index 1 and a red span over characters 1 to 2. Names without a
            // match are shown plain.
            if (!TextUtils.isEmpty(mKeyWord)) {
                int indexOf = data.name.indexOf(mKeyWord);

                if (indexOf >= 0) {
                    SpannableString spannableString = new SpannableString(data.name);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redfont)),
                            indexOf, indexOf + mKeyWord.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.agent_name.setText(spannableString);
                } else {
                    holder.agent_name.setText(data.name);
                }
            } else {
                holder.agent_name.setText(data.name);
            }

            holder.duty.setText(data.position);
            // The org name line is visible only while a search is active.
            if (mIsSearch) {
                holder.org_2.setVisibility(View.VISIBLE);
                holder.org_2.setText(data.org_name);
            } else {
                holder.org_2.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_agent_name)
            TextView agent_name;

            @ViewInject(R.id.txt_org)
            TextView org_2;

            @ViewInject(R.id.txt_duty)
            TextView duty;

            public ViewHolder(View v) {
                // Binds the annotated fields to the row's child views and stores the holder in the
                // tag that getView reads back for recycled rows.
                x.view().inject(this, v);
                v.setTag(this);
            }
        }
    }


    /**
     * The row picked last, null until a tap; the confirm button reads it.
     */
    private AgentsResult.Agent agent;
}
