/*
 * Lists text entries, each with content, an id and an is_top flag, and lets the user pin, edit or
 * delete each one. Every successful getCyy refills the shared datas list and installs a new
 * adapter over it. The zd and sc buttons send a request with the row's id and reload only when the
 * server answers with code 1000. The bj button opens KfdBjcyyActivity for request 1, and result 1
 * from that screen triggers the same reload.
 */
package com.melmerio.agent.activity.kfd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KfdGlcyyActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView list;
    private KfdRequest kfdRequest;
    /**
     * The list owned by the activity and handed to each new adapter. getCyy refills it in place.
     */
    private List<KfdCyyEntity.Data> datas = new ArrayList<>();
    private KfdCyyAdapter kfdCyyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdglcyy);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("管理常用语");
        kfdRequest = new KfdRequest(mContext);
        getCyy();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from the edit screen reloads. Any other result keeps the rows already
        // shown.
        if (requestCode == 1 && resultCode == 1) {
            getCyy();
        }
    }

    private void getCyy() {
        kfdRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A null or empty result clears the rows already shown. datas is replaced
                    // on every successful load.
                    datas.clear();
                    if (response.result.data != null) {
                        datas.addAll(response.result.data);
                    }
                    kfdCyyAdapter = new KfdCyyAdapter(mContext, datas);
                    list.setAdapter(kfdCyyAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Converts dp to pixels for the current display density and rounds by adding 0.5 before
     * truncating. For example, 13dp at density 1.5 gives 19.5, then 20.0, then 20. The rounding
     * holds only for non-negative results.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }


    /**
     * Sends sccyy for the given id. The server message is shown on any HTTP 200, but the list
     * reloads only when the code is 1000. Failures change nothing.
     */
    private void sccyy(int id) {
        kfdRequest.sccyy(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getCyy();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Follows the same flow as sccyy but calls zdcyy. The same call is made whether the row's
     * button reads as pin or unpin.
     */
    private void zdcyy(int id) {
        kfdRequest.zdcyy(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getCyy();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    class KfdCyyAdapter extends BaseListAdapter<KfdCyyEntity.Data> {
        /**
         * Overwritten on every getView call and used only within that call. The click listeners
         * capture position, not the holder.
         */
        ViewHolder viewHolder;

        public KfdCyyAdapter(Context context, List<KfdCyyEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kfdglcyy, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.data.setText(mDatas.get(position).content);
            // is_top is compared with the string 1, so null or any other value counts as unpinned.
            // Pinned rows show the icon with 10dp left padding, and unpinned rows hide it and use
            // 20dp.
            if ("1".equals(mDatas.get(position).is_top)) {
                viewHolder.zd.setText("取消置顶");
                viewHolder.zhiding.setVisibility(View.VISIBLE);
                viewHolder.data.setPadding(dpTpPx(10), dpTpPx(13), 0, dpTpPx(13));
            } else {
                viewHolder.zd.setText("置顶");
                viewHolder.zhiding.setVisibility(View.GONE);
                viewHolder.data.setPadding(dpTpPx(20), dpTpPx(13), 0, dpTpPx(13));
            }
            // Listeners are attached again on every bind, so a recycled view acts on its current
            // position rather than the one it was first built for.
            viewHolder.zd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdcyy(mDatas.get(position).id);
                }
            });
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(KfdGlcyyActivity.this, KfdBjcyyActivity.class);
                    // The edit screen receives index 2 plus the row's current content and id.
                    // Request code 1 links its result to onActivityResult.
                    intent.putExtra("index", 2);
                    intent.putExtra("data", mDatas.get(position).content);
                    intent.putExtra("id", mDatas.get(position).id);
                    startActivityForResult(intent, 1);

                }
            });
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sccyy(mDatas.get(position).id);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.zhiding)
            ImageView zhiding;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.zd)
            TextView zd;
            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.sc)
            TextView sc;

        }
    }
}
