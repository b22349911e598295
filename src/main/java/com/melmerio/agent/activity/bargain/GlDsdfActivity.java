/*
 * Lists the payment rows of the bargain whose "id" arrives in the intent, loaded through
 * BarginRequest.getBargainPayment, and appends a synthetic "总计" row built from the response
 * totals. init reads the id and starts the first load. registerEvents wires the title bar's right
 * button to AddBargainDsdfActivity with request code 102, and the adapter wires each row's bj
 * button to EditBargainDsdfActivity with code 101. When either screen returns result code 1, this
 * activity sets its own result to 1 for its caller and reloads the list.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BarginPaymentDetail;
import com.melmerio.agent.entity.PaymentsBean;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 管理代收代付
 */

public class GlDsdfActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private ListAdapter listAdapter;
    private BarginRequest barginRequest;
    private String id;
    private DecimalFormat fnum=new DecimalFormat("##0.00");
    private int sposition=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gl_fymx);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("管理代收代付");
        right.setText("添加");
        right.setVisibility(View.VISIBLE);
        // The id is sent with the request and forwarded to both the add and edit screens.
        id = getIntent().getStringExtra("id");
        barginRequest = new BarginRequest(mContext);
        getPayment();
    }

    private void getPayment() {
        barginRequest.getBargainPayment(id, BarginPaymentDetail.class, new OkHttpCallback<BarginPaymentDetail>() {
            @Override
            public void onResponse(HttpResponse<BarginPaymentDetail> response) throws IOException {
                // Only an HTTP 200 response touches the UI; any other status leaves the previous
                // list and visibility as they were.
                if (response.response.code() == 200) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        // The total row is appended to the server's own list, so it always comes
                        // last: three server rows give four list rows, the fourth labelled 总计. It
                        // is added only when at least one row came back, so an empty result shows
                        // no total.
                        PaymentsBean paymentsBean = new PaymentsBean();
                        paymentsBean.type="总计";
                        paymentsBean.receivable_commission = response.result.all_receivable_commission;
                        paymentsBean.paid_commission = response.result.all_paid_commission;
                        paymentsBean.diff_commission = response.result.all_diff_commission;
                        response.result.data.add(paymentsBean);
                        listView.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter replaces the old one on every successful load, which is how
                    // a reload after add or edit shows new data.
                    listAdapter = new ListAdapter(mContext, response.result.data);
                    listView.setAdapter(listAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddBargainDsdfActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 102);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit (101) and add (102) are handled alike: only result code 1 propagates upward and
        // triggers a reload.
        if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                getPayment();
            }
        } else if (requestCode == 102) {
            if (resultCode == 1) {
                setResult(1);
                getPayment();
            }
        }
    }

    /**
     * Binds PaymentsBean rows, including the appended total row, to item_gl_dsdf.
     */
    class ListAdapter extends BaseListAdapter<PaymentsBean> {
        /**
         * Holds the holder of the row bound most recently; getView overwrites it on every call.
         */
        ListAdapter.ViewHolder viewHolder;

        public ListAdapter(Context cxt, List<PaymentsBean> list) {
            super(cxt, list);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_gl_dsdf, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // A null or empty type shows as blank, so a recycled view never keeps the previous
            // row's label.
            if (!TextUtils.isEmpty(mDatas.get(i).type)) {
                viewHolder.type.setText(mDatas.get(i).type);
            } else {
                viewHolder.type.setText("");
            }
            // The total row is recognised only by its 总计 label and loses its edit button; any
            // server row with that same type would lose it too.
            if ("总计".equals(mDatas.get(i).type)) {
                viewHolder.bj.setVisibility(View.GONE);
            } else {
                viewHolder.bj.setVisibility(View.VISIBLE);
            }

            // Amounts are shown exactly as received, with 元 appended and no number formatting.
            viewHolder.dsje.setText(mDatas.get(i).receivable_commission + "元");
            viewHolder.dfje.setText(mDatas.get(i).paid_commission + "元");
            viewHolder.ce.setText(mDatas.get(i).diff_commission + "元");
            // The listener is set again on every bind so a recycled view opens the row it
            // currently shows; the edit screen gets that row object as "data" plus the bargain id.
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditBargainDsdfActivity.class);
                    intent.putExtra("data", (Serializable) mDatas.get(i));
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 101);
                    sposition = i;
                }
            });
            return view;
        }

        @Override
        public void updateUI(int i) {

        }

        /**
         * Its fields are filled by xUtils injection in getView from item_gl_dsdf.
         */
        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.dsje)
            TextView dsje;
            @ViewInject(R.id.dfje)
            TextView dfje;
            @ViewInject(R.id.ce)
            TextView ce;
            @ViewInject(R.id.bj)
            TextView bj;
        }
    }
}
