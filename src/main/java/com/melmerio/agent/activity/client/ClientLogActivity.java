/*
 * Shows a paged operation log for the record whose id comes from the intent. Pull-to-refresh,
 * scrolling to the bottom and a successful return from the add screen all call getList. getList
 * appends each page to mCurList, or clears the list first when curPager is 1, and toggles between
 * the list and an empty view. curPager is shared by all of these paths, and a failed page load
 * rolls it back so the same page is requested again.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.NewHouseAddLookActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.FxsLogEntity;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClientLogActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private MyPullUpListView2 list;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    private BbDetail.Data data;
    /**
     * The page number last requested. It starts at 1 and is reset to 1 by refresh and by a
     * returning result.
     */
    private int curPager = 1;

    private String id;

    private LogAdapter logAdapter;

    /**
     * The most recent page response. scrollBottomState checks its data to decide whether another
     * page exists.
     */
    private FxsLogEntity fenxiaoshangListEntity;
    /**
     * Every row loaded so far across pages; the adapter displays this list.
     */
    private List<FxsLogEntity.Data> mCurList = new ArrayList<FxsLogEntity.Data>();
    @ViewInject(R.id.lempty)
    private LinearLayout lempty;
    private ClientRequest clientRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_fxslog);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("操作日志");

        clientRequest = new ClientRequest(mContext);

        id = getIntent().getStringExtra("id");
        // The pull-to-refresh layout starts by tracking the list. getList later switches it to
        // lempty when there are no rows, so refresh still works from the empty view.
        swipeRefreshLayout.setRefreshView(list);
        getList(curPager);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                curPager = 1;
                getList(curPager);
            }

        });
        // Opens the add screen with request code 1 and index "1". onActivityResult reloads only
        // when both the request code and the result code are 1.
        this.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientLogActivity.this, NewHouseAddLookActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 1);
            }
        });
        list.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // If the last page came back empty, the footer is marked finished and no further
                // page is requested.
                if (fenxiaoshangListEntity.data == null || fenxiaoshangListEntity.data.size() == 0) {
                    list.setFinishFooter();
                    return;
                }
                // Moves to the next page before the request. onFailure undoes this if the load
                // fails.
                curPager++;
                list.setResetFooter();
                getList(curPager);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // reload from the first page so the list is cleared before refilling
            curPager = 1;
            getList(curPager);
        }
    }

    /**
     * Loads one page of log entries and merges it into mCurList. Both outcomes hide the progress
     * dialog and stop the refresh animation.
     */
    private void getList(final int pager) {
        showProgressDialog();
        clientRequest.getLog(id, pager, FxsLogEntity.class, new OkHttpCallback<FxsLogEntity>() {
            @Override
            public void onResponse(HttpResponse<FxsLogEntity> response) throws IOException {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // The list is cleared when curPager is 1 at response time. Page 1 therefore
                    // replaces the rows, while later pages are appended.
                    if (curPager == 1) {
                        mCurList.clear();
                        list.setState(0);
                    }
                    fenxiaoshangListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    if (mCurList.size() == 0) {
                        list.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(lempty);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(list);
                        // The adapter is created on the first non-empty load and later only
                        // receives the updated list.
                        if (logAdapter == null) {
                            logAdapter = new LogAdapter(mContext, mCurList);
                            list.setAdapter(logAdapter);
                        } else {
                            logAdapter.setDataSource(mCurList);
                        }
                        // An empty page means there is no more data, so the footer shows as
                        // finished; otherwise it is reset so the next scroll can load more.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            list.setFinishFooter();
                            return;
                        }
                        list.setResetFooter();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                // A failed page 3 load sets curPager back to 2, so the next scroll asks for page 3
                // again. The rollback is skipped if curPager has changed in the meantime, for
                // example after a refresh reset it to 1.
                if (pager > 1 && curPager == pager) {
                    curPager = pager - 1;
                }
            }
        });
    }

    /**
     * Binds each log entry to an item_tuitui_log row, reusing views through a ViewHolder stored in
     * the row's tag.
     */
    class LogAdapter extends BaseListAdapter<FxsLogEntity.Data> {
        ViewHolder viewHolder;

        public LogAdapter(Context context, List<FxsLogEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = (LayoutInflater.from(mContext).inflate(
                        R.layout.item_tuitui_log, null));
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            FxsLogEntity.Data my = mDatas.get(position);
            // line1 is hidden on the first row only. It stays INVISIBLE rather than GONE so the
            // row keeps its layout.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }

            viewHolder.time.setText(mDatas.get(position).created_at);

            // An empty new value or agent name shows the placeholder text instead.
            if (!TextUtils.isEmpty(mDatas.get(position).new_value_txt)) {
                viewHolder.content.setText(mDatas.get(position).new_value_txt);
            } else {
                viewHolder.content.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).org_agent_name)) {
                viewHolder.cz_agent.setText(mDatas.get(position).org_agent_name);
            } else {
                viewHolder.cz_agent.setText("暂无");
            }


            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.content)
            TextView content;
            @ViewInject(R.id.cz_agent)
            TextView cz_agent;
        }

    }

}
