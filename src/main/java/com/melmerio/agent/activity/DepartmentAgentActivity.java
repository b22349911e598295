/*
 * Shows a searchable list of agents fetched from the server and returns the one the user taps to
 * the calling screen. Init reads launch extras and stored preferences into the request parameters
 * and the filter flag. Focus, pull-to-refresh and every keyword change all lead to getAgents for
 * page 1. That call replaces the shared list, which the adapter holds by reference and repaints
 * with keyword highlighting. The confirm button sends the chosen agent back with result code 1,
 * passing its organisation path through getOrgName.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 经纪人
 */
public class DepartmentAgentActivity extends BaseActivity{
    @ViewInject(R.id.list_agent)
    MyPullUpListView mAgentList;
    @ViewInject(R.id.txt_agent)
    ClearEditText mWordEdit;
    @ViewInject(R.id.txt_public)
    TextView mPublicTxt;
    @ViewInject(R.id.empty)
    ImageView mEmpty;

    @ViewInject(R.id.swipeRefreshLayout)
    PullToRefreshLayout mRefreshLayout;

    /**
     * Request parameters reused by every fetch; init fills the company flag and org ids, and the
     * search box later sets or clears name.
     */
    SelectAgentParams agentParams = new SelectAgentParams();
    /**
     * Set when the keyword is non-empty; the adapter reads it to decide whether each row shows the
     * organisation name.
     */
    private boolean mIsSearch = false;// 是否搜索

    /**
     * Agent currently chosen in the list; null until a row is tapped and reset to null whenever
     * the keyword changes.
     */
    private AgentsResult.Agent agent;
    private AgentAdapter mAgentAdapter;
    //    存放从网络后获取经纪人数据
    private List<AgentsResult.Agent> list = new ArrayList<>();
    /**
     * Launch extra that identifies the caller; only the value "openAgent1" changes behaviour here.
     */
    private String from;
    private boolean is_agent;//是否属于经纪人
    private UserInfo userInfo;


    private int currentPage;
    private int totalPage;
    /**
     * When true, each fetched list is cut down to the entry whose id matches the logged-in user.
     */
    private boolean special;
    private boolean nomanage;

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


        agentParams.if_company = getIntent().getBooleanExtra("if_company", false);
        agentParams.org_id = getIntent().getStringArrayListExtra("org_id");
        LogUtil.e("devtag", agentParams.org_id + "");
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        from = getIntent().getStringExtra("from");
        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
        nomanage = getIntent().getBooleanExtra("nomanage", false);
        // The self-only restriction needs a caller of "openAgent1" plus either the stored agent
        // flag or the nomanage extra.
        if ("openAgent1".equals(from)) {
            // 只显示当前用户自己
            if (is_agent || nomanage)
                special = true;
        }

    }



    @Override
    public void registerEvents() {
        super.registerEvents();
        // Starts with the list as the pull target; getAgents swaps it to the empty image when no
        // agents come back.
        mRefreshLayout.setRefreshView(mAgentList);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing chosen shows a prompt and leaves the screen open.
                if (agent == null) {
                    AlertToast("请选择经纪人");
                    return;
                }
                Intent intent = new Intent();
                if ("离职".equals(agent.status)) {
                    intent.putExtra("name", agent.name + " [离职]");
                } else {
                    intent.putExtra("name", agent.name);
                }
                intent.putExtra("id", agent.id + "");
                // Passes a shortened organisation path, not the raw value: "A/B/C" becomes "C/B".
                intent.putExtra("org_name", getOrgName(agent.org_name));
                intent.putExtra("org_id", agent.org_id);
                // The caller receives result code 1 with name, id as a string, org_name and
                // org_id.
                DepartmentAgentActivity.this.setResult(1, intent);
                DepartmentAgentActivity.this.finish();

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
                // Whitespace-only input counts as empty and clears the name filter, so the full
                // list is fetched again.
                String keyword = s.toString()
                        .trim();
                if (!TextUtils.isEmpty(keyword)) {
                    agentParams.name = keyword;
                    mIsSearch = true;
                } else {
                    agentParams.name = null;
                    mIsSearch = false;
                }
                // The rows are about to be replaced, so the old choice is dropped; the user must
                // tap again before confirming.
                agent = null;
                mRefreshLayout.refresh();


            }
        });
        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row so getView paints it with the highlight background.
                mAgentAdapter.updateUI(position);
                agent = mAgentAdapter.getItem(position);
                mPublicTxt.setVisibility(View.GONE);
            }
        });
        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh asks for page 1 only; the page argument is always 1.
                getAgents(1, agentParams);
            }
        });
        mAgentList.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Reaching the bottom only shows the finished footer; no further page is
                // requested.
                mAgentList.setFinishFooter();
            }
        });

    }

    /**
     * Ensures the automatic first load happens once, not each time the window regains focus.
     */
    private boolean mRefreshed = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waits for the first focus gain so the refresh layout has been laid out before its
        // refresh is started.
        if (hasFocus && !mRefreshed) {
            mRefreshLayout.refresh();
            mRefreshed = true;
        }
    }

    private void getAgents(int page, SelectAgentParams params) {
        new OrgRequest(mContext).getAgentsResult(page, params, AgentsResult.class, new OkHttpCallback<AgentsResult>() {

            @Override
            public void onResponse(HttpResponse<AgentsResult> response) {
                // The spinner is stopped before checking the status, so it stops on error
                // responses as well.
                mRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // Cleared and refilled in place because the adapter holds this same list
                    // object.
                    list.clear();
                    list.addAll(response.result.agents);
                    if (list.size() == 0) {
                        mAgentList.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayout.setRefreshView(mEmpty);
                    } else {
                        mAgentList.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                        mRefreshLayout.setRefreshView(mAgentList);
                    }
                    // Walks from the end so removals do not shift the indices still to be visited;
                    // for example, ids [5, 9, 7] with user id 9 leave [9].
                    if (special) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            AgentsResult.Agent agent = list.get(i);
                            if (agent.id != userInfo.getId()) {
                                list.remove(agent);
                            }
                        }
                    }
                    // The adapter is built on the first successful response; later ones only
                    // repaint it with the current keyword.
                    if (mAgentAdapter == null) {
                        mAgentAdapter = new AgentAdapter(mContext, list, params.name);
                        mAgentList.setAdapter(mAgentAdapter);
                    } else {
                        mAgentAdapter.notifyDataSetChanged(params.name);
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
     * Renders each agent with an optional red keyword highlight, a resigned marker, the duty line
     * and, while searching, the organisation.
     */
    class AgentAdapter extends BaseListAdapter<AgentsResult.Agent> {

        /**
         * Search keyword used for highlighting; null or empty means names are shown plain.
         */
        private String mKeyWord;

        public AgentAdapter(Context context, List<AgentsResult.Agent> list, String keyWord) {
            super(context, list);
            mKeyWord = keyWord;
        }

        public void setDataSource(List<AgentsResult.Agent> datas, String keyWord) {
            mKeyWord = keyWord;
            super.setDataSource(datas);
        }

        public void notifyDataSetChanged(String keyWord) {
            mKeyWord = keyWord;
            super.notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Records the tapped row and redraws every visible row so only that one keeps the
            // highlight colour.
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Reuses recycled row views; a new row stores its holder as the tag, so the cast in
            // the else branch finds one.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agent_list, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AgentsResult.Agent item = mDatas.get(position);
            // The background is set in both branches because recycled views may still carry the
            // highlight of another row.
            if (position == mPosition) {
                convertView.setBackgroundColor(getResources().getColor(R.color.background));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
            }


//            以下为查询 经纪人时 设置显示文字的方式
            if (!TextUtils.isEmpty(mKeyWord)) {
                // Only the first match is coloured; name "Zhang San" with keyword "San" gives
                // start 6 and a red span over characters 6 to 9.
                int start = item.name.indexOf(mKeyWord);
                if (start >= 0) {
                    // The " [离职]" suffix goes after the name, so the span offsets from the bare
                    // name still point at the keyword.
                    if ("离职".equals(item.status)) {
                        SpannableString spannableString = new SpannableString(item.name + " [离职]");
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redfont)), start, start + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.agent_name.setText(spannableString);
                    } else {
                        SpannableString spannableString = new SpannableString(item.name);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redfont)), start, start + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.agent_name.setText(spannableString);
                    }

                } else {
                    if ("离职".equals(item.status)) {
                        viewHolder.agent_name.setText(item.name + " [离职]");
                    } else {
                        viewHolder.agent_name.setText(item.name);
                    }
                }
            } else {
                if ("离职".equals(item.status)) {
                    viewHolder.agent_name.setText(item.name + " [离职]");
                } else {
                    viewHolder.agent_name.setText(item.name);
                }
            }


            viewHolder.duty.setText(item.position);
            // Organisation names appear only during a search, when results can come from several
            // departments.
            if (mIsSearch) {
                viewHolder.org_2.setVisibility(View.VISIBLE);
                viewHolder.org_2.setText(item.org_name);
            } else {
                viewHolder.org_2.setVisibility(View.GONE);
            }


            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_agent_name)
            TextView agent_name;
            @ViewInject(R.id.txt_duty)
            TextView duty;
            @ViewInject(R.id.txt_org)
            TextView org_2;

            /**
             * Injects the row's text views, then tags the view with this holder so getView can
             * fetch it on reuse.
             */
            public ViewHolder(View view) {
                x.view()
                        .inject(this, view);
                view.setTag(this);
            }
        }
    }

    /**
     * Keeps the last two segments of a slash-separated path in reverse order and joins them with
     * "/".
     */
    private String getOrgName(String orgName) {
        String[] split = orgName.split("/");
        // A path with no slash, such as "Sales", comes back unchanged.
        if (split.length <= 1) {
            return orgName;
        }
        String reslut = "";
        // Counts down from the last segment to the second-to-last; for "A/B/C" this builds "C/"
        // then "C/B/".
        for (int i = split.length - 1; i >= split.length - 2; i--) {
            reslut += split[i] + "/";
        }
        // Strips the trailing slash the loop always adds, so "C/B/" becomes "C/B".
        if (reslut.endsWith("/")) {
            return reslut.substring(0, reslut.length() - 1);
        }
        return reslut;
    }
}
