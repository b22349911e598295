/*
 * Shows a paged, pull-to-refresh list of follow-up records for the record id passed in the "id"
 * extra, with an optional button to enter a new one. The first load starts from the layout's
 * refresh() on the first window focus. Later reloads come from a pull-down, or from a return with
 * result 2 from the entry screen, and a pull-up at the list bottom asks for the next page.
 * getTrackList is the only fetch path: it uses mTrackRequest from registerEvents, and its response
 * callback owns the page state (currentPage, nextPageUrl) and the shared trackList that the
 * adapter renders.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.adapter.BargainTrackListAdapter;
import com.melmerio.agent.entity.BargainTrackListBean;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class BargainTrackRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, SwipeMenuListView.MyPullUpListViewCallBack {

    @ViewInject(R.id.listview)
    private SwipeMenuListView listview;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.linelrgj)
    private LinearLayout linelrgj;
    /**
     * Handed to the adapter by reference, so responses clear or append to it in place and then
     * notify the adapter; it is never replaced.
     */
    private List<BargainTrackListBean.DataBean> trackList = new ArrayList<>();
    private BargainTrackListAdapter myTrackListAdapter;

    /**
     * Set from each response; an empty or null value tells scrollBottomState there is no further
     * page.
     */
    private String nextPageUrl;
    /**
     * Page number the server reports for the last response, not the one requested; when it is 1
     * the response handler clears the list before appending.
     */
    private int currentPage;
    private TrackRequest mTrackRequest;
    /**
     * Makes the initial load run once, on the first gain of window focus, not on every focus
     * change.
     */
    private boolean mRefreshed = false;
    private String id;
    private boolean islrgj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_track_record);
    }

    @Override
    public void init() {
        super.init();
        this.title.setText("跟进记录");
        id = this.getIntent().getExtras().getString("id");
        // The entry button is shown only when the caller passes true; it stays hidden by default.
        islrgj = this.getIntent().getExtras().getBoolean("islrgj", false);
        swipeRefreshLayout.setRefreshView(listview);
        if (islrgj){
            linelrgj.setVisibility(View.VISIBLE);
        }else {
            linelrgj.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        this.swipeRefreshLayout.setOnRefreshListener(this);
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(this);
        // getTrackList uses this with no null check, so it must exist before the first refresh
        // fires.
        mTrackRequest = new TrackRequest(mContext);
        linelrgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("bargain_id", id);
                bundle.putString("tag", "1");
                bundle.putString("trace_type", "手动录入");
                Intent intent = new Intent(mContext, BargainTrackActivity.class);
                intent.putExtras(bundle);
                // Request code 6 is matched in onActivityResult, where result code 2 reloads the
                // list from page 1.
                startActivityForResult(intent, 6);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("houseInfo", trackList.get(position));
                bundle.putParcelable("source", trackList.get(position).getSource());
                bundle.putString("client", trackList.get(position).getClient_id());
                bundle.putString("house", trackList.get(position).getSource_id());
                bundle.putString("type", trackList.get(position).getTrace_type());
                bundle.putString("bz", trackList.get(position).getDescription());
                // Images and client details are added only when present, so the detail screen must
                // cope with these keys being absent.
                if (trackList.get(position).getImage_url() != null) {
                    bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) trackList.get(position).getImage_url());
                }
                if (trackList.get(position).getClient() != null) {
                    bundle.putString("clientName", trackList.get(position).getClient().getName());
                    bundle.putString("clientType", trackList.get(position).getClient().getType());
                    bundle.putString("clientId", trackList.get(position).getClient().getId());
                }
                startActivity(BargainTrackDetailActivity.class, bundle);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        BargainTrackRecordActivity.this.finish();
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always asks for page 1, so the list is rebuilt from scratch when the
                // server reports that page back.
                getTrackList(1);
            }
        }, 2L);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starts the initial load once through the layout's refresh().
        if (hasFocus && !this.mRefreshed) {
            this.mRefreshed = true;
            this.swipeRefreshLayout.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the entry screen with result 2 reloads; other result codes leave the
        // list as it is.
        if (requestCode == 6 && resultCode == 2) {
            swipeRefreshLayout.refresh();
        }
    }

    /**
     * Requests one page of records for id. Page 1 replaces the list contents and higher pages
     * append to them. The dialog appears only for a page-1 load that the pull-down layout isn't
     * already indicating.
     */
    private void getTrackList(final int page) {
        // state 2: the pull-to-refresh layout is already showing its own loading indicator
        if (swipeRefreshLayout.getState() != 2 && page == 1) {
            showProgressDialog();
        }
        mTrackRequest.getBargainTrackList(id, page,
                BargainTrackListBean.class, new OkHttpCallback<BargainTrackListBean>() {
                    @Override
                    public void onResponse(HttpResponse<BargainTrackListBean> response) {
                        // The refresh indicator and dialog are dismissed before any check, so they
                        // close even when the response is rejected below.
                        swipeRefreshLayout.refreshFinish();
                        hideProgressDialog();
                        // checkCode decides from the parsed result whether to go on; on false the
                        // list and page state stay unchanged.
                        if (!OkHttpUtil.checkCode(response.result, mContext)) {
                            return;
                        }
                        if (response.response.code() == 200) {
                            // Page state comes from the server. Example: after page 2 arrives with
                            // a next-page URL, a pull-up requests page 3, and the response with
                            // current_page 3 is appended after the records of the first two pages.
                            currentPage = response.result.getCurrent_page();
                            nextPageUrl = response.result.getNext_page_url();
                            if (currentPage == 1) {
                                trackList.clear();
                            }
                            trackList.addAll(response.result.getData());
                            // Created on the first successful response and reused afterwards,
                            // since it already holds the same trackList reference.
                            if (myTrackListAdapter == null) {
                                myTrackListAdapter = new BargainTrackListAdapter(mContext, trackList);
                                listview.setAdapter(myTrackListAdapter);
                            } else {
                                myTrackListAdapter.notifyDataSetChanged();
                            }
                            if (trackList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                                // Points the pull-down at whichever view is visible, so the empty
                                // image can still be pulled to reload.
                                swipeRefreshLayout.setRefreshView(empty);
                            } else {
                                empty.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshView(listview);
                            }
                        } else {
                            hideProgressDialog();
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        swipeRefreshLayout.refreshFinish();
                        hideProgressDialog();
                        // Only the one specific no-network message from the exception is shown as
                        // is; any other failure text is replaced by the generic network error
                        // string.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    @Override
    public void scrollBottomState() {
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no next page the footer is set to its finished state and nothing is
                // requested; otherwise the footer resets and the page after currentPage is
                // fetched.
                if (TextUtils.isEmpty(nextPageUrl)) {
                    listview.setFinishFooter();
                } else {
                    listview.setResetFooter();
                    getTrackList(currentPage + 1);
                }
            }
        }, 1);
    }
}
