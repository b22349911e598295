/*
 * Shows a paged list of clients filtered by one of six category tabs, in a list that loads more
 * pages when pulled up at the bottom. The launch intent supplies the starting category and a label
 * that picks which tab is highlighted. init stores both, builds the HomeRequest and loads page 1.
 * Tab taps and bottom-of-list scrolls change the shared mPage and category fields and then call
 * getClient, whose callback replaces or extends mClientList and hands it to the adapter. Responses
 * for a category that is no longer selected are dropped, and a failed later page is stepped back
 * so it can be requested again.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.client.adapter.ClientListAdapter1;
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

public class HelpClientActivity1 extends BaseActivity {
    @ViewInject(R.id.name1)
    private TextView name1;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.name2)
    private TextView name2;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.name3)
    private TextView name3;
    @ViewInject(R.id.view3)
    private View view3;
    @ViewInject(R.id.name4)
    private TextView name4;
    @ViewInject(R.id.view4)
    private View view4;
    @ViewInject(R.id.name5)
    private TextView name5;
    @ViewInject(R.id.view5)
    private View view5;
    @ViewInject(R.id.name6)
    private TextView name6;
    @ViewInject(R.id.view6)
    private View view6;
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.line3)
    private LinearLayout line3;
    @ViewInject(R.id.line4)
    private LinearLayout line4;
    @ViewInject(R.id.line5)
    private LinearLayout line5;
    @ViewInject(R.id.line6)
    private LinearLayout line6;
    @ViewInject(R.id.list)
    private MyPullUpListView mClientListView;
    @ViewInject(R.id.empty)
    private ImageView mEmptyView;
    @ViewInject(R.id.scrollview)
    private HorizontalScrollView scrollView;
    /**
     * Created on the first response that has at least one client, then reused through
     * setDataSource so the list view keeps the same adapter across tab switches and pages.
     */
    public ClientListAdapter1 mListAdapter;
    private String nextPageUrl;
    /**
     * One-based page to request next; reset to 1 on every tab tap, which makes the next response
     * replace the list instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Total page count from the response's pagination metadata; compared with mPage by the
     * bottom-scroll handler to decide whether another page exists.
     */
    private int mTotalPage;
    /**
     * Page 1 replaces this reference with the response's own list, and later pages are appended to
     * that same list, so it can become null if a page 1 response has no list.
     */
    private List<ClientInfo> mClientList = new ArrayList<ClientInfo>();
    /**
     * Category key sent with each request; it starts from the intent extra, and each tab sets it
     * to its own key.
     */
    private String category;
    /**
     * Used only to choose the tab highlighted at start; it does not affect which category is
     * requested.
     */
    private String name;
    private HomeRequest homeRequest;
    /**
     * False for the first load, so that load shows no dialog; the first tab tap sets it to true
     * and nothing resets it, so every later request, including page loads, shows the dialog.
     */
    private boolean showProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_client1);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("客源小助手");
        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // request unchanged.
        category = getIntent().getStringExtra("category");
        name = getIntent().getStringExtra("name");
        // Must be built before getClient runs two lines below, because getClient calls it
        // directly.
        homeRequest = new HomeRequest(mContext);
        initData();
        getClient();
    }

    // Highlights the tab that matches the name passed in the intent
    private void initData() {
        // Equality is checked on the constant, so a null or unmatched name falls through every
        // branch and leaves the six tabs styled as the layout defines them.
        if ("即将掉公".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view1.setVisibility(View.VISIBLE);
            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);
            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);
            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);
            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);
            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未带看".equals(name)) {

            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);
            name2.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view2.setVisibility(View.VISIBLE);
            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);
            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);
            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);
            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        }else if ("未流通".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);
            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);
            name3.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view3.setVisibility(View.VISIBLE);
            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);
            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);
            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未磋商".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);
            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);
            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);
            name4.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view4.setVisibility(View.VISIBLE);
            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);
            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("无意向金".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);
            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);
            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);
            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);
            name5.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view5.setVisibility(View.VISIBLE);
            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        }else if ("未成交".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);
            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);
            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);
            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);
            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);
            name6.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view6.setVisibility(View.VISIBLE);
            // The last tab is off-screen, so scroll the tab bar to the end
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_RIGHT);
                }
            },300);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Every tab handler follows the same steps: only the tapped tab is coloured green with its
        // underline shown, the page goes back to 1, the tab's category key is set and a request is
        // made. mPage and category must be assigned before getClient, because getClient reads both
        // when it builds the request.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view1.setVisibility(View.VISIBLE);
                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);
                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);
                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);
                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);
                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                // Changing category also makes any response still in flight for the previous tab
                // fail the category check in onResponse and be dropped.
                category = "public";
                showProgress = true;
                getClient();

            }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);
                name2.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view2.setVisibility(View.VISIBLE);
                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);
                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);
                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);
                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "trace";
                showProgress = true;
                getClient();
            }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);
                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);
                name3.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view3.setVisibility(View.VISIBLE);
                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);
                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);
                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "private";
                showProgress = true;
                getClient();
            }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);
                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);
                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);
                name4.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view4.setVisibility(View.VISIBLE);
                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);
                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "talk";
                showProgress = true;
                getClient();
            }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);
                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);
                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);
                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);
                name5.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view5.setVisibility(View.VISIBLE);
                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "deposit";
                showProgress = true;
                getClient();
            }
        });
        line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);
                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);
                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);
                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);
                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);
                name6.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view6.setVisibility(View.VISIBLE);
                mPage = 1;
                category = "bargain";
                showProgress = true;
                getClient();
            }
        });
        // Called by the list when it is scrolled to the bottom; the work is posted to the list's
        // message queue and runs on the main thread, where mPage and mTotalPage are also changed.
        mClientListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                mClientListView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example with mTotalPage 3: at page 2 the step below gives 3, the
                        // footer is reset and page 3 is fetched; at page 3 the finish footer is
                        // shown, mPage becomes 4 and the method returns without a request.
                        if (mPage == mTotalPage) {
                            mClientListView.setFinishFooter();
                        }
                        // mPage keeps rising past mTotalPage on each further bottom scroll until a
                        // tab tap resets it to 1.
                        mPage++;
                        if (mPage > mTotalPage) {
                            return;
                        }
                        mClientListView.setResetFooter();
                        getClient();
                    }
                });
            }
        });
        mClientListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond the adapter's item count are ignored, so a tap on a row
                // after the data rows opens no detail screen.
                if (position + 1 > mListAdapter.getCount()) {
                    return;
                }
                ClientInfo info = mListAdapter.getItem(position);
                int clientId = info.id;
                // Only the numeric client id is passed, under the extra key "id"; the detail
                // screen has to load the rest itself.
                startActivity(new Intent(HelpClientActivity1.this, ClientDetailActivity1.class).putExtra("id", clientId));
            }
        });
    }

    /**
     * Requests page mPage of category from the server and applies the result to the list. Callers
     * set mPage and category before calling.
     */
    private void getClient() {
        if (showProgress) {
            showProgressDialog();
        }
        // Page and category are captured at request time so the callbacks can tell whether the
        // user has since switched tab or moved to another page.
        final int requestPage = mPage;
        final String requestCategory = category;
        homeRequest.homeClient1(mPage, category, GetClientListResult.class, new OkHttpCallback<GetClientListResult>() {
            @Override
            public void onResponse(HttpResponse<GetClientListResult> httpResponse) throws IOException {
                // A response for a category other than the one now selected is discarded before
                // the dialog is hidden, so the newer request's callback is left to hide it.
                if (!TextUtils.equals(requestCategory, category)) {
                    return;
                }
                hideProgressDialog();
                // A missing response object is treated like a network error: a toast is shown and
                // the list is left as it was.
                if (httpResponse != null && httpResponse.response != null) {
                    if (httpResponse.response.code() == 200) {
                        // Without pagination metadata the total is set to the current page. For
                        // example, a page 1 response with no meta gives mTotalPage 1, so the next
                        // bottom scroll shows the finish footer and requests nothing.
                        if (httpResponse.result.meta != null) {
                            mTotalPage = httpResponse.result.meta.pagination.totalPages;
                        } else {
                            mTotalPage = HelpClientActivity1.this.mPage;
                        }
                        // Replace or append is decided from the current mPage, not from the
                        // captured requestPage.
                        if (mPage == 1) {
                            mClientList = httpResponse.result.clientList;
                        } else {
                            mClientList.addAll(httpResponse.result.clientList);
                        }
                        // A null or empty list shows the empty image in place of the list; on a
                        // later page this can only happen if the list was already null or empty.
                        if (mClientList == null || mClientList.size() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mClientListView.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mClientListView.setVisibility(View.VISIBLE);
                            // The adapter is built once, on the first response with data, and
                            // later lists are handed over through setDataSource.
                            if (mListAdapter == null) {
                                mListAdapter = new ClientListAdapter1(HelpClientActivity1.this, mClientList);
                                mClientListView.setAdapter(mListAdapter);

                            } else {
                                mListAdapter.setDataSource(mClientList);
                            }
                        }
                    } else {
                        // For a non-200 status the list footer is removed and a toast is shown;
                        // the list and mTotalPage keep their values.
                        mClientListView.removefooterView();
                        AlertToast(R.string.network_error);
                    }

                } else {
                    AlertToast(R.string.network_error);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the dialog is hidden and a failed later page is stepped back so the
                // next scroll requests it again; the list and mTotalPage keep their current values.
                hideProgressDialog();
                // Worked example: if page 2 of the same category fails while mPage is still 2,
                // mPage drops to 1, and the next bottom scroll raises it to 2 and requests it
                // again. If the user has switched tab or moved to another page, mPage is left
                // alone.
                if (requestPage == mPage && TextUtils.equals(requestCategory, category) && mPage > 1) {
                    mPage--;
                }
                AlertToast(R.string.network_error);
            }
        });
    }


}
