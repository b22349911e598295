/*
 * Shows a paged list of client early-warning entries, filtered by the type_class, type and id
 * passed in the intent, along with their total count. init sends a count-only request for page 1
 * with counter "yes", which fills number, and a list request for mPage with counter "no".
 * Scrolling to the bottom fetches the next page while next_page_url is non-empty, and any failed
 * page rolls mPage back. Page 1 replaces data and later pages append to it, and the adapter is
 * built once on that list. Tapping a row opens the client detail screen.
 */
package com.melmerio.agent.activity.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.adapter.ClientListWarningAdapter;
import com.melmerio.agent.entity.GetClientEarlyWarningDetail;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ClientWarningActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private MyPullUpListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private String type_class;
    private String type;
    private WarningRequest warningRequest;
    private ClientListWarningAdapter clientListAdapter;
    private List<GetClientEarlyWarningDetail.Data.ClientInfo> data;
    private int totalNum;
    private String nextPageUrl;
    private String  counter = "no";//是否只返回统计总数  yes：返回   no：不返回
    /**
     * One-based page number. It is raised before each next-page request and lowered again if that
     * request fails, so the same page is retried.
     */
    private int mPage = 1;
    @ViewInject(R.id.number)
    private TextView number;
    /**
     * Intent id sent as a filter with both the count request and the list request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientwarning);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("客源预警");
        warningRequest = new WarningRequest(mContext);
        type_class = getIntent().getStringExtra("type_class");
        type = getIntent().getStringExtra("type");
        id  = getIntent().getStringExtra("id");
        getClientEarlyWarningNum();
        getClientEarlyWarningList();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item id is read from the adapter, whose rows are ClientInfo objects. The row
                // tap opens ClientDetailActivity1 with that id under the key "id".
                startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id",
                        ((GetClientEarlyWarningDetail.Data.ClientInfo) clientListAdapter.getItem(position)).id));
            }
        });
        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // An empty or null nextPageUrl marks the last page. Its text is never used as a
                // URL; it only decides whether to ask for mPage plus one.
                if (!TextUtils.isEmpty(nextPageUrl)) {
                    listView.setResetFooter();
                    mPage++;
                    getClientEarlyWarningList();
                } else {
                    listView.setFinishFooter();
                }
            }
        });
    }


    private void getClientEarlyWarningNum() {
        // The count request always asks for page 1 with counter "yes". A failure is silently
        // ignored, so number keeps the value it had before.
        warningRequest.getClientEarlyWarningDetail(1, type_class, type,id ,"yes" ,
                GetClientEarlyWarningDetail.class, new
                        OkHttpCallback<GetClientEarlyWarningDetail>() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(HttpResponse<GetClientEarlyWarningDetail> response) {
                                if (response.response.code() == 200 && response.result.data != null) {
                                    totalNum=response.result.data.total;
                                    number.setText(totalNum+"");
                                }

                            }
                        });
    }


    private void getClientEarlyWarningList() {
          // The progress dialog appears only for the first page; each callback below hides it
          // whatever the outcome.
          if (mPage == 1) {
            showProgressDialog();
        }
        warningRequest.getClientEarlyWarningDetail(mPage, type_class, type,id ,counter ,
                GetClientEarlyWarningDetail.class, new
                        OkHttpCallback<GetClientEarlyWarningDetail>() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideProgressDialog();
                                // Lowering the page only above 1 keeps mPage from dropping below
                                // the first page after a failed first load.
                                if (mPage > 1) {
                                    mPage--;
                                }
                                AlertToast(R.string.network_error);

                            }

                            @Override
                            public void onResponse(
                                    HttpResponse<GetClientEarlyWarningDetail> response)
                            {
                                hideProgressDialog();
                                if (response.response.code() == 200 && response.result.data != null) {
                                    nextPageUrl = response.result.data.next_page_url;
                                    if (mPage == 1) {
                                        // Page 1 takes the response list itself. Later pages add
                                        // into it, and it is the list the adapter was built on, so
                                        // notifying the adapter shows the new rows.
                                        data = response.result.data.data;
                                    } else {
                                        data.addAll(response.result.data.data);

                                    }
                                    // The adapter is created on the first successful response
                                    // only. After that the same instance is reused and only
                                    // notified.
                                    if (clientListAdapter == null) {
                                        clientListAdapter = new ClientListWarningAdapter(mContext,data,type );
                                        listView.setAdapter(clientListAdapter);
                                    } else {
                                        clientListAdapter.notifyDataSetChanged();
                                    }
                                    // The empty image replaces the list whenever no clients have
                                    // loaded.
                                    if (data.size() > 0) {
                                        listView.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        listView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // A non-200 code or missing data counts as a failure: the page
                                    // is rolled back and the same toast is shown.
                                    if (mPage > 1) {
                                        mPage--;
                                    }
                                    AlertToast(R.string.network_error);
                                }

                            }
                        });
    }
}
