/*
 * Shows the user's list of common phrases with pull-to-refresh, and lets each row be edited,
 * pinned or unpinned, or deleted. registerEvents connects the refresh listener to getCyy and posts
 * one refresh, so the list first loads once the layout is ready. Every later change goes back
 * through that same refresh: an edit that returns result 1, or a pin toggle or delete the server
 * accepts. Each row's click listeners close over that row's own entry and pass its id to setTop or
 * deleteS, or the whole entry to the edit screen. After any such change setResult(1) is set, so
 * the screen that opened this one can tell it should reload.
 */
package com.melmerio.agent.activity.hkbn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HkbCyyActivity extends BaseActivity{
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.newlist)
    private ListView listView;
    @ViewInject(R.id.llempty)
    private LinearLayout llempty;

    /**
     * A new adapter is built on each successful non-empty load rather than the old one being
     * updated in place.
     */
    private ListAdapter listAdapter;

    private GetKeyDetails.Data details;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.add)
    private TextView add;

    private int userid;
    private String id;
    private CrmRequest crmRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsjl_list);

    }

    @Override
    public void init() {
        super.init();
        this.setTitleText("常用语管理");
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        crmRequest = new CrmRequest(mContext);
        id = getIntent().getStringExtra("id");
        // The "line" view has no role on this screen, so it is hidden from the start.
        line.setVisibility(View.GONE);
    }

    /**
     * On HTTP 200 with at least one entry, the list is shown with a new adapter. With null or
     * empty data, the empty view is shown instead. Either way the pull-to-refresh layout is
     * pointed at whichever view is visible. Any other HTTP status only ends the refresh indicator
     * and leaves the views as they were.
     */
    private void getCyy(){
        crmRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> httpResponse) throws IOException {
                swipeRefreshLayout.refreshFinish();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null && httpResponse.result.data.size() > 0){
                        llempty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        listAdapter = new ListAdapter(mContext, httpResponse.result.data);
                        listView.setAdapter(listAdapter);
                        swipeRefreshLayout.setRefreshView(listView);
                    }else{
                        llempty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(llempty);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The refresh indicator must be stopped here too, or it keeps spinning after a
                // network failure.
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6 is the request code the edit button uses, and result 1 means the edit screen reported
        // a change. The change is passed up through setResult and the list is reloaded.
        if (requestCode == 6 && resultCode == 1) {
            setResult(1);
            //刷新页面
            swipeRefreshLayout.refresh();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout
                .setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getCyy();
                    }
                });
        // Posted so that the first refresh runs after the layout is attached, which triggers the
        // initial getCyy through the listener above.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }

    class ListAdapter extends BaseListAdapter<KfdCyyEntity.Data> {

        public ListAdapter(Context context, List<KfdCyyEntity.Data> datasList) {
            super(context, datasList);
        }

        /**
         * Stores the chosen position in the base adapter's mPosition, then redraws every row.
         */
        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
            ListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View conertView, ViewGroup parent) {
            final ViewHolder mHolder;
            if (conertView == null) {
                conertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_hkbn_cyy, null);
                // 获得控件对象
                mHolder = new ViewHolder();
                x.view().inject(mHolder, conertView);
                conertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder)conertView.getTag();
            }
            final KfdCyyEntity.Data data = mDatas.get(position);
            if (!TextUtils.isEmpty(data.content)){
                mHolder.txt.setText(data.content);
            }else {
                // Cleared on purpose, because a recycled row would otherwise still show the old
                // phrase.
                mHolder.txt.setText("");
            }
            // is_top is compared as a string: only "1" counts as pinned, and null or any other
            // value shows the pin label.
            if ("1".equals(data.is_top)){
                mHolder.shezhi.setText("取消置顶");
            }else {
                mHolder.shezhi.setText("置顶");
            }
            mHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole entry is sent with index "1". Request code 6 is what
                    // onActivityResult checks before reloading.
                    Intent intent = new Intent(mContext, HkbAddCyyActivity.class);
                    intent.putExtra("index","1");
                    intent.putExtra("data",data);
                    startActivityForResult(intent,6);
                }
            });
            mHolder.shezhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both labels make the same request with only the id, so the new pin state
                    // comes from the server and appears after the refresh.
                    setTop(data.id);
                }
            });
            mHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder common = new CustomDialog.Builder(
                            mContext);
                    common.setMessage("");
                    common.setTitle("确定删除？");
                    common.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // Deletion only happens after this confirmation; the negative
                                    // button just closes the dialog.
                                    deleteS(data.id);

                                }
                            });
                    common.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                }
                            });
                    common.create().show();
                }
            });
            return conertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt)
            TextView txt;
            @ViewInject(R.id.bianji)
            TextView bianji;
            @ViewInject(R.id.shezhi)
            TextView shezhi;
            @ViewInject(R.id.shanchu)
            TextView shanchu;

        }
    }
    /**
     * Deletes one phrase by id. On HTTP 200 the server's message is always toasted, but only body
     * code 1000 counts as success and triggers setResult(1) and a reload. A network failure only
     * closes the progress dialog, with no message.
     */
    private void deleteS(int id) {
        showProgressDialog();
        crmRequest.deleteCyy(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        //刷新页面
                        swipeRefreshLayout.refresh();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Follows the same flow as deleteS but for the pin toggle. The message is toasted on HTTP 200,
     * and the reload and setResult(1) happen only when the body's code is 1000.
     */
    private void setTop(int id){
        showProgressDialog();
        crmRequest.setCyy(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        //刷新页面
                        swipeRefreshLayout.refresh();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
}
