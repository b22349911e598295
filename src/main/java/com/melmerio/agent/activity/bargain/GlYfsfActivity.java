/*
 * Shows the payable and paid details of the bargain whose "id" arrives in the intent, both from
 * one CommissionRequest.getSf call. The agencies list feeds listyfmx and the data list feeds
 * listsfmx; the two lists sit in one scroll view, and no1 or no2 stands in when a list is empty.
 * The whole response is kept in bargainYsssEntity, and the add button and each paid row's gl
 * button read open_commission and all_pay_types from it. Add opens BargainTjsfActivity with
 * request code 1 and gl opens BargainSfxqDetailActivity with code 101. Result code 1 from request
 * code 1, 100 or 101 sets this activity's result to 1 and reloads.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 管理应付实付
 */

public class GlYfsfActivity extends BaseActivity {

    @ViewInject(R.id.listsfmx)
    private NoScrollListView listsfmx;
    @ViewInject(R.id.listyfmx)
    private NoScrollListView listyfmx;
    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.no1)
    private TextView no1;
    @ViewInject(R.id.no2)
    private TextView no2;
    @ViewInject(R.id.scroll)
    private ScrollView scroll;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private String id;
    private ListAdaptersfmx listAdaptersfmx;
    private ListAdapteryfmx listAdapteryfmx;
    private CommissionRequest commissionRequest;
    /**
     * Null until the first 200 response; the add and gl click handlers dereference it.
     */
    private BargainYsssEntity bargainYsssEntity;
    private int sposition = 0;
    /**
     * Read from the intent only to forward it to the add screen.
     */
    private String bno;
    private BarginRequest barginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_glyfsf);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("应付实付");
        barginRequest = new BarginRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);
        bno = getIntent().getStringExtra("bno");
        // The title bar button is hidden because adding goes through the add view in the layout.
        right.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        getflow();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BargainTjsfActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("bno", bno);
                // The cast requires all_pay_types to be an ArrayList at runtime, since
                // putStringArrayListExtra accepts only that type.
                intent.putExtra("open", bargainYsssEntity.open_commission);
                intent.putStringArrayListExtra("fyx", (ArrayList<String>) bargainYsssEntity.all_pay_types);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void getflow() {
        commissionRequest.getSf(id, BargainYsssEntity.class, new OkHttpCallback<BargainYsssEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainYsssEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // The entity is stored before any list is checked, so later clicks use the
                    // latest pay types and permissions.
                    bargainYsssEntity = response.result;
                    // The scroll view shows when either agencies or data has rows, otherwise the
                    // empty image. An adapter is set only for a non-empty list,
                    // so an empty reload hides the list but keeps its old adapter.
                    if (response.result.agencies != null && response.result.agencies.size() > 0) {
                        listAdapteryfmx = new ListAdapteryfmx(response.result.agencies);
                        listyfmx.setAdapter(listAdapteryfmx);
                        no1.setVisibility(View.GONE);
                        listyfmx.setVisibility(View.VISIBLE);
                        scroll.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    } else {
                        no1.setVisibility(View.VISIBLE);
                        listyfmx.setVisibility(View.GONE);
                        boolean hasData = response.result.data != null && response.result.data.size() > 0;
                        scroll.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        empty.setVisibility(hasData ? View.GONE : View.VISIBLE);
                    }
                    // The paid list is handled independently of the payable list, each showing its
                    // own placeholder when empty.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        listAdaptersfmx = new ListAdaptersfmx(response.result.data);
                        listsfmx.setAdapter(listAdaptersfmx);
                        no2.setVisibility(View.GONE);
                        listsfmx.setVisibility(View.VISIBLE);
                    } else {
                        no2.setVisibility(View.VISIBLE);
                        listsfmx.setVisibility(View.GONE);
                    }
                    // access is read without a null check, so every 200 response must carry it;
                    // the add button is shown only when is_add is true.
                    if (bargainYsssEntity.access.is_add) {
                        add.setVisibility(View.VISIBLE);
                    } else {
                        add.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100, 101 and 1 all react only to result code 1, each propagating it and reloading
        // both lists.
        if (requestCode == 100) {
            if (resultCode == 1) {
                setResult(1);
                getflow();
            }
        } else if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                getflow();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                setResult(1);
                getflow();
            }
        }
    }


    /**
     * Binds the paid rows (BargainYsssEntity.Data) to item_bargin_sfmx; the item id is the row
     * position.
     */
    class ListAdaptersfmx extends BaseAdapter {
        private List<BargainYsssEntity.Data> mData;
        ListAdaptersfmx.ViewHolder viewHolder;


        /**
         * A null list becomes an empty one, so getCount returns 0 instead of failing.
         */
        public ListAdaptersfmx(List<BargainYsssEntity.Data> list) {
            if (list == null) {
                this.mData = new ArrayList<>();
            } else this.mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ListAdaptersfmx.ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_bargin_sfmx, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ListAdaptersfmx.ViewHolder) view.getTag();
            }
            // The row is captured in a local so the click listener below opens this exact row even
            // after the view is recycled.
            BargainYsssEntity.Data data = mData.get(i);
            viewHolder.type.setText(mData.get(i).expense_type);
            viewHolder.type.setText(data.expense_type);
            // Each optional text falls back to blank when null or empty, so a recycled view never
            // shows the previous row's values.
            if (!TextUtils.isEmpty(data.agent_name)) {
                viewHolder.fkr.setText(data.agent_name);
            } else {
                viewHolder.fkr.setText("");
            }
            if (!TextUtils.isEmpty(data.income)) {
                viewHolder.fkrq.setText(data.income);
            } else {
                viewHolder.fkrq.setText("");
            }
            // The amount is parsed as a double and shown as its absolute value: "-200" becomes
            // 200.0 and shows "200.0元". A non-numeric amount makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(data.amount)) {
                double amount = Double.parseDouble(data.amount);
                viewHolder.fkje.setText(Math.abs(amount) + "元");
            } else {
                viewHolder.fkje.setText("");
            }
            if (!TextUtils.isEmpty(data.bill_no)) {
                viewHolder.pjbh.setText(data.bill_no);
            } else {
                viewHolder.pjbh.setText("");
            }
            if (!TextUtils.isEmpty(data.pay_method)) {
                viewHolder.fkfs.setText(data.pay_method);
            } else {
                viewHolder.fkfs.setText("");
            }
            // The detail screen gets the row's own id and the shared pay type list; it returns
            // under request code 101.
            viewHolder.gl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BargainSfxqDetailActivity.class);
                    intent.putExtra("id", data.id);
                    intent.putStringArrayListExtra("fyx", (ArrayList<String>) bargainYsssEntity.all_pay_types);
                    startActivityForResult(intent, 101);
                }
            });
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type;
            @ViewInject(R.id.fkr)
            public TextView fkr;
            @ViewInject(R.id.fkrq)
            public TextView fkrq;
            @ViewInject(R.id.fkje)
            public TextView fkje;
            @ViewInject(R.id.pjbh)
            public TextView pjbh;
            @ViewInject(R.id.fkfs)
            public TextView fkfs;
            @ViewInject(R.id.gl)
            public TextView gl;
        }
    }

    /**
     * Binds the payable rows (BargainYsssEntity.Agency) to item_bargin_yfmx; these rows have no
     * click action.
     */
    class ListAdapteryfmx extends BaseAdapter {
        private List<BargainYsssEntity.Agency> mData;
        ListAdapteryfmx.ViewHolder viewHolder;


        /**
         * A null list becomes an empty one, so getCount returns 0 instead of failing.
         */
        public ListAdapteryfmx(List<BargainYsssEntity.Agency> list) {
            if (list == null) {
                this.mData = new ArrayList<>();
            } else this.mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ListAdapteryfmx.ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_bargin_yfmx, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ListAdapteryfmx.ViewHolder) view.getTag();
            }
            // The type is set as received, while each amount below shows blank when empty and
            // otherwise gets 元 appended without parsing.
            viewHolder.type.setText(mData.get(i).type);
            if (!TextUtils.isEmpty(mData.get(i).commission)) {
                viewHolder.yfje.setText(mData.get(i).commission + "元");
            } else {
                viewHolder.yfje.setText("");
            }
            if (!TextUtils.isEmpty(mData.get(i).amount)) {
                viewHolder.sfje.setText(mData.get(i).amount + "元");
            } else {
                viewHolder.sfje.setText("");
            }
            if (!TextUtils.isEmpty(mData.get(i).diff)) {
                viewHolder.ce.setText(mData.get(i).diff + "元");
            } else {
                viewHolder.ce.setText("");
            }
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type;
            @ViewInject(R.id.yfje)
            public TextView yfje;
            @ViewInject(R.id.sfje)
            public TextView sfje;
            @ViewInject(R.id.ce)
            public TextView ce;
        }
    }
}
