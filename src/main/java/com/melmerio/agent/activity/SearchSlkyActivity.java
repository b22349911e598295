/*
 * Builds a SearchParam from the launch extras, then fetches clients page by page through
 * HomeRequest.getPersonalClient, with mPage as the page number. Scrolling to the bottom increments
 * mPage and fetches again. Each response either replaces the list (page 1) or appends to it, and
 * the adapter is created once and then handed the grown list. On failure mPage is stepped back so
 * the same page is requested on the next scroll. mTotalPage, set by each response, decides when
 * the footer shows the end.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.client.adapter.ClientListAdapter1;
import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.entity.GetClientListResult;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Clients behind one figure of the personal centre (the client sibling of SearchSlfyActivity).
 * "gfrom" picks the scope (1 agent, 2 org, 3 domination), "category" 求购/求租, and "status" is
 * sent as the client status when "from" is 13, else as the client level. Pages load on scrolling
 * to the bottom; a tap opens the client.
 */
public class SearchSlkyActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private MyPullUpListView mClientListView;
    @ViewInject(R.id.empty)
    private ImageView mEmptyView;

    /**
     * Sent with every page request, so its fields stay fixed for the whole screen.
     */
    private final SearchParam mSearchParam = new SearchParam();
    private ClientListAdapter1 mListAdapter;
    /**
     * Page 1 replaces this reference with the server's list, so it is not final.
     */
    private List<ClientInfo> mClientList = new ArrayList<>();
    private int mPage = 1;
    /**
     * Stays 0 until the first response arrives, so a scroll before then fetches nothing and shows
     * the finished footer.
     */
    private int mTotalPage;
    private HomeRequest homeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_client1);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("搜索结果");
        // The tab strip of the shared layout is hidden, because this screen has no tabs.
        View tabs = findViewById(R.id.scrollview);
        if (tabs != null) {
            tabs.setVisibility(View.GONE);
        }
        // Any other gfrom, including a missing one, leaves roleType null.
        int gfrom = getIntent().getIntExtra("gfrom", 0);
        if (gfrom == 1) {
            mSearchParam.roleType = "agent";
        } else if (gfrom == 2) {
            mSearchParam.roleType = "org";
        } else if (gfrom == 3) {
            mSearchParam.roleType = "domination";
        }
        mSearchParam.client_type = getIntent().getStringExtra("category");
        String status = getIntent().getStringExtra("status");
        // Exactly one of client_status and client_level gets the status; the other stays null.
        if (getIntent().getIntExtra("from", 0) == 13) {
            mSearchParam.client_status = status;
        } else {
            mSearchParam.client_level = status;
        }
        homeRequest = new HomeRequest(mContext);
        getClient();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mClientListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Example: with 3 total pages, scrolls fetch pages 2 and 3, and the next scroll
                // only shows the finished footer.
                if (mPage >= mTotalPage) {
                    mClientListView.setFinishFooter();
                    return;
                }
                mPage++;
                getClient();
            }
        });
        mClientListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions beyond the adapter's items, such as a footer row.
                if (mListAdapter == null || position + 1 > mListAdapter.getCount()) {
                    return;
                }
                ClientInfo info = mListAdapter.getItem(position);
                startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", info.id));
            }
        });
    }

    private void getClient() {
        homeRequest.getPersonalClient(mPage, mSearchParam, GetClientListResult.class, new OkHttpCallback<GetClientListResult>() {
            @Override
            public void onResponse(HttpResponse<GetClientListResult> httpResponse) {
                if (httpResponse.response.code() != 200 || httpResponse.result == null) {
                    // On a bad status the footer is removed and the page number stepped back, so a
                    // later scroll requests the same page again; page 1 stays at 1.
                    mClientListView.removefooterView();
                    if (mPage > 1) {
                        mPage--;
                    }
                    AlertToast(R.string.network_error);
                    return;
                }
                GetClientListResult result = httpResponse.result;
                // Without meta, the current page is taken as the last, which ends paging.
                mTotalPage = result.meta != null ? result.meta.pagination.totalPages : mPage;
                if (mPage == 1) {
                    // A first page with no list becomes an empty list, so the empty image shows
                    // below.
                    mClientList = result.clientList != null ? result.clientList : new ArrayList<ClientInfo>();
                } else if (result.clientList != null) {
                    mClientList.addAll(result.clientList);
                }
                // An empty result hides the list and returns before any adapter is made or
                // updated.
                if (mClientList.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mClientListView.setVisibility(View.GONE);
                    return;
                }
                mEmptyView.setVisibility(View.GONE);
                mClientListView.setVisibility(View.VISIBLE);
                if (mListAdapter == null) {
                    mListAdapter = new ClientListAdapter1(SearchSlkyActivity.this, mClientList);
                    mClientListView.setAdapter(mListAdapter);
                } else {
                    // Passes the current list to the existing adapter so it redraws with appended
                    // or replaced rows.
                    mListAdapter.setDataSource(mClientList);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Steps the page back as for a bad status, so the next scroll retries the same
                // page.
                if (mPage > 1) {
                    mPage--;
                }
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Body of home/appAgentCenterClick for clients.
     */
    public static class SearchParam extends BaseParam {
        public String roleType;
        public String client_type;
        public String client_level;
        public String client_status;
    }
}
