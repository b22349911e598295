/*
 * Lists the charge-back requests attached to the record whose id comes in the "id" extra, and lets
 * the user start a new one, delete a pending one or open its approval detail. gettuidan is the
 * single load path: it runs from init, again when the start screen returns result 1, and after a
 * delete the server confirms with code 1000. Each load builds a fresh ListAdapter over the
 * returned list, or shows the empty image when that list is null or empty. Rows hold no state
 * beyond their bound record, and the delete and detail actions act on that record's approve
 * object.
 */
package com.melmerio.agent.activity.bargain;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BargainTuidanActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.empty)
    private ImageView empty;

    private String id;
    private BarginRequest bargainRequest;
    private ListAdapter listAdapter;
    BargainYsssEntity bargainYsssEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_tuidan);
    }

    @Override
    public void init() {
        super.init();
        bargainRequest = new BarginRequest(mContext);
        id = getIntent().getStringExtra("id");
        setTitleText("退单管理");
        right.setText("发起");
        right.setVisibility(View.VISIBLE);
        right.setTextColor(getResources().getColor(R.color.dhzjcolor));
        // Runs after bargainRequest is created above, which this load depends on.
        gettuidan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the start screen (request code 100) with result 1 reloads; returns
        // from the approval detail, launched with code 66, don't match this check.
        if (requestCode == 100 && resultCode == 1) {
            gettuidan();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BarginFqtdActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Fetches the charge-back list; a non-200 status leaves the screen as it was, and a network
     * failure is ignored without any message.
     */
    private void gettuidan() {
        bargainRequest.getTuidan(id, BargainYsssEntity.class, new OkHttpCallback<BargainYsssEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainYsssEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    bargainYsssEntity = response.result;
                    if (response.result.bargain_examine_charge_backs != null && response.result.bargain_examine_charge_backs.size() > 0) {
                        // A new adapter is built on every successful load instead of updating the
                        // old one, so rows always reflect the latest list.
                        listAdapter = new ListAdapter(response.result.bargain_examine_charge_backs);
                        listview.setAdapter(listAdapter);
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Deletes one charge-back request, identified by the record id plus the approvable id passed
     * in. The server's message is shown for any 200 response, but only code 1000 triggers a
     * reload; the dialog is hidden on both success and failure.
     */
    private void shanchu(String did) {
        showProgressDialog();
        bargainRequest.deleletd(id, did, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        gettuidan();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("删除失败");
            }
        });
    }

    class ListAdapter extends BaseAdapter {
        private List<BargainYsssEntity.Tuidan> mData;
        ViewHolder viewHolder;

        /**
         * A null list becomes an empty one, so getCount returns 0 instead of failing.
         */
        public ListAdapter(List<BargainYsssEntity.Tuidan> mData) {
            if (mData == null) {
                this.mData = new ArrayList<>();
            } else {
                this.mData = mData;
            }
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
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Holder reuse: a new row is inflated and its views injected only when no recycled
            // view is offered; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_bargin_tuiyong, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listeners set below act on this position's record; they
            // are set again on every call, so a recycled row never keeps a previous record's
            // listener.
            final BargainYsssEntity.Tuidan bean = mData.get(position);
            // Empty fields keep only the label or clear the text, so a recycled row doesn't show
            // the previous record's value.
            if (!TextUtils.isEmpty(bean.charge_back_date)) {
                viewHolder.date.setText("退单日期：" + initDateTime(bean.charge_back_date));
            } else {
                viewHolder.date.setText("退单日期：");
            }
            if (bean.approve != null) {
                if (!TextUtils.isEmpty(bean.approve.status)) {
                    viewHolder.status.setText(bean.approve.status);
                } else {
                    viewHolder.status.setText("");
                }
                // The delete action appears only when the approval status equals the literal
                // pending text "待审批"; any other status, or no approval object, hides it.
                if ("待审批".equals(bean.approve.status)) {
                    viewHolder.shanchu.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.shanchu.setVisibility(View.GONE);
                }
            } else {
                viewHolder.status.setText("");
                viewHolder.shanchu.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.bargain_id)) {
                viewHolder.cjbh.setText(bean.bargain_id);
            } else {
                viewHolder.cjbh.setText("");
            }
            if (!TextUtils.isEmpty(bean.bargain_no)) {
                viewHolder.htbh.setText(bean.bargain_no);
            } else {
                viewHolder.htbh.setText("");
            }
            if (!TextUtils.isEmpty(bean.total_commission)) {
                viewHolder.ssje.setText(bean.total_commission + "元");
            } else {
                viewHolder.ssje.setText("");
            }
            if (!TextUtils.isEmpty(bean.commission_amount)) {
                viewHolder.tdje.setText(bean.commission_amount + "元");
            } else {
                viewHolder.tdje.setText("");
            }
            viewHolder.type.setText(bean.reject_type + "；");

            viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A confirmation dialog guards the delete; only confirming calls shanchu, and
                    // only when the record has an approval object to supply the approvable id.
                    showDialog("确定删除吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (bean.approve != null) {
                                shanchu(bean.approve.approvable_id);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });

            viewHolder.spxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SpDetailActivity.class);
                    if (bean.approve != null) {
                        // Without an approval object the detail screen is opened with no id extra.
                        intent.putExtra("id", bean.approve.id);
                    }
                    // Request code 66 isn't handled in onActivityResult, so coming back from the
                    // detail screen doesn't reload the list.
                    startActivityForResult(intent, 66);
                }
            });
            return convertView;
        }

        /**
         * Field names match the view ids injected by x.view().inject in getView.
         */
        class ViewHolder {
            @ViewInject(R.id.date)
            public TextView date;
            @ViewInject(R.id.status)
            public TextView status;
            @ViewInject(R.id.shanchu)
            public TextView shanchu;
            @ViewInject(R.id.cjbh)
            public TextView cjbh;
            @ViewInject(R.id.htbh)
            public TextView htbh;
            @ViewInject(R.id.ssje)
            public TextView ssje;
            @ViewInject(R.id.tdje)
            public TextView tdje;
            @ViewInject(R.id.type)
            public TextView type;
            @ViewInject(R.id.line)
            public LinearLayout line;
            @ViewInject(R.id.spxq)
            public TextView spxq;
        }
    }
}
