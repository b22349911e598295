/*
 * Loads the co-agent entries for one record id from the server and shows them in a pull-to-refresh
 * list, or an empty placeholder when there are none. It also controls an add button in the title
 * bar. getHzr is the single reload path. It runs from init, from pull-to-refresh, after the add
 * screen returns with request 100 and result 1, and after a delete the server accepts. The last
 * successful response is kept in hzrEntitiy, and the add button reads it to total the existing
 * share ratios before opening ClientAddHzrActivity. Each row's delete button goes through a
 * confirm dialog before calling deleteHzr.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HzrEntitiy;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 合作经纪人
 */
public class ClientHzrActivity extends BaseActivity {

    @ViewInject(R.id.line)
    private LinearLayout line;

    @ViewInject(R.id.lempty)
    private LinearLayout lempty;

    @ViewInject(R.id.listview)
    private ListView listView;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    private HzrAdapter hzrAdapter;

    private ClientRequest clientRequest;

    private String id;

    /**
     * Holds the last response that came back with HTTP 200; a failed or non-200 refresh leaves the
     * previous value in place.
     */
    private HzrEntitiy hzrEntitiy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_hzr);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("合作经纪人");
        clientRequest = new ClientRequest(mContext);
        id = getIntent().getStringExtra("id");
        // This container is hidden once here and is not touched anywhere else in the class.
        line.setVisibility(View.GONE);
        getHzr();
    }

    /**
     * 回调方法-再次进入重新拉取数据
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 matches the add screen started from the title-bar button; only result code 1
        // reloads, so any other result leaves the list as it was.
        if (requestCode == 100 && resultCode == 1) {
            getHzr();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHzr();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totals the ratio strings of the current entries and skips empty ones. For
                // example "30" and "45.5" give 75.5, which opens the add screen with total 75.5 as
                // an extra. "60" and "40" reach 100, which shows the toast instead.
                double total = 0.0;
                if (hzrEntitiy.data != null)
                for (HzrEntitiy.Data data1 : hzrEntitiy.data) {
                    if (!TextUtils.isEmpty(data1.ratio)) {
                        total += Double.parseDouble(data1.ratio);
                    }
                }
                if (total >= 100.00) {
                    AlertToast("分成比例等于100，不可添加新合作人");
                } else {
                    Intent intent = new Intent(mContext, ClientAddHzrActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("total", total);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    /**
     * 获取合作经纪人信息
     * **/
    private void getHzr(){
        // refreshFinish runs first in both callbacks, so the pull spinner stops whatever the
        // outcome; a non-200 reply changes nothing else on screen.
        clientRequest.getClientHzr(id, HzrEntitiy.class, new OkHttpCallback<HzrEntitiy>() {
            @Override
            public void onResponse(HttpResponse<HzrEntitiy> response) throws IOException {
                swipeRefreshLayout.refreshFinish();
                if(response.response.code() == 200){
                    hzrEntitiy = response.result;
                    // A new adapter is built on every reload instead of updating the old one. Each
                    // branch passes its visible view to setRefreshView.
                    if(response.result.data != null && response.result.data.size()>0){
                        hzrAdapter = new HzrAdapter(mContext,response.result.data);
                        listView.setAdapter(hzrAdapter);
                        listView.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }else {
                        listView.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(lempty);
                    }
                    // The server's can_add flag decides whether the button shows; its text and
                    // colour are set again on every reload.
                    if(response.result.can_add){
                        right.setText("添加");
                        right.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        right.setVisibility(View.VISIBLE);
                    }else {
                        right.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * 删除合作经纪人信息
     * **/
    private void deleteHzr(String data_id){
        // A progress dialog covers the request. On HTTP 200 the server message is always toasted,
        // but only app code 1000 triggers a reload; a failure just closes the dialog.
        showProgressDialog();
        clientRequest.deleteHzr(data_id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200){
                    AlertToast(response.result.message);
                    if(response.result.code == 1000) getHzr();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private class HzrAdapter extends BaseListAdapter<HzrEntitiy.Data> {

        static final int viewtype_erpdata = 1;
        static final int viewtype_normaldata = 0;

        /**
         * BaseListAdapter 的构造函数
         *
         * @param context context
         * @param mDatas  list data
         */
        HzrAdapter(Context context, List<HzrEntitiy.Data> mDatas) {
            super(context, mDatas);
        }

        @Override

        public void updateUI(int position) {
            mPosition = position;
        }

        @Override

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its tagged ViewHolder when there is one; otherwise it
            // inflates a new row and tags it.
            ViewHolder mViewHolder = null;
            if (null == convertView) {
                convertView = View.inflate(mContext,
                        R.layout.item_client_hzjjr, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            final HzrEntitiy.Data data = mDatas.get(position);
            mViewHolder.ren.setText(data.agent_name);
            // An empty ratio shows the placeholder text instead of a bare "%".
            if(!TextUtils.isEmpty(data.ratio)){
                mViewHolder.bili.setText("分成比例："+data.ratio+"%");
            }else {
                mViewHolder.bili.setText("分成比例："+"暂无");
            }
            if(!TextUtils.isEmpty(data.created_at)){
                mViewHolder.time.setText("添加时间："+data.created_at);
            }else {
                mViewHolder.time.setText("添加时间："+"暂无");
            }

            // INVISIBLE instead of GONE keeps the button's space, so rows stay aligned whether or
            // not they can be deleted.
            if(data.can_del){
                mViewHolder.shanchu.setVisibility(View.VISIBLE);
            }else {
                mViewHolder.shanchu.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on every bind, so a recycled row captures the current
            // position's data rather than the row it showed before.
            mViewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the positive button calls deleteHzr with this row's id; the negative
                    // one just closes the dialog.
                    showDialog("", "确定删除合作经纪人?", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteHzr(data.id);

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                }
            });

            return convertView;
        }

        private class ViewHolder {
            public View rootView;

            public TextView ren;
            public TextView bili;
            public TextView time;
            public TextView shanchu;
            public ViewHolder(View rootView) {
                this.rootView = rootView;

                this.ren = (TextView) rootView.findViewById(R.id.ren);
                this.bili = (TextView) rootView.findViewById(R.id.bili);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.shanchu = (TextView) rootView.findViewById(R.id.shanchu);

            }
        }
    }

}
