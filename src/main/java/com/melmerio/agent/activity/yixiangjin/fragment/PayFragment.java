/*
 * Shows the details of one intent-money payment, identified by the int "id" argument. init creates
 * the request helper, binds the image adapter to the images list and starts the first load;
 * refresh repeats that load for the same id. A successful HTTP 200 response goes to fillData,
 * which writes each field into the injected views, uses placeholders for empty values and reveals
 * the audit, arrival and refund rows according to status. The response is also kept in
 * detailsInfo. The house-name click handler uses detailsInfo to open the right property detail
 * page, and the two copy icons copy the house and receipt numbers.
 */
package com.melmerio.agent.activity.yixiangjin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.adapter.ProtocolImageAdapter;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PayFragment extends BaseFragment {

    @ViewInject(R.id.ll_shenhe)
    private LinearLayout ll_shenhe;
    @ViewInject(R.id.tv_shenhe_time)
    private TextView tv_shenhe_time;
    @ViewInject(R.id.ll_sheheren)
    private LinearLayout ll_sheheren;
    @ViewInject(R.id.tv_sheheren)
    private TextView tv_sheheren;
    @ViewInject(R.id.ll_daozhang_time)
    private LinearLayout ll_daozhang_time;
    @ViewInject(R.id.tv_daozhang_time)
    private TextView tv_daozhang_time;
    @ViewInject(R.id.ll_daozhangren)
    private LinearLayout ll_daozhangren;
    @ViewInject(R.id.tv_daozhangren)
    private TextView tv_daozhangren;
    @ViewInject(R.id.ll_tuikuanjine)
    private LinearLayout ll_tuikuanjine;
    @ViewInject(R.id.tv_tuikuanjine)
    private TextView tv_tuikuanjine;

    @ViewInject(R.id.agentName)
    private TextView agentName;
    @ViewInject(R.id.status)
    private TextView status;
    @ViewInject(R.id.pay)
    private TextView pay;
    @ViewInject(R.id.intentType)
    private TextView intentType;
    @ViewInject(R.id.intentPrice)
    private TextView intentPrice;
    @ViewInject(R.id.unit)
    private TextView unit;
    @ViewInject(R.id.intentMoney)
    private TextView intentMoney;
    @ViewInject(R.id.acceptDate)
    private TextView acceptDate;
    @ViewInject(R.id.intentDate)
    private TextView intentDate;
    @ViewInject(R.id.houseName)
    private TextView houseName;
    @ViewInject(R.id.houseNum)
    private TextView houseNum;
    @ViewInject(R.id.tickNum)
    private TextView tickNum;
    @ViewInject(R.id.content)
    private TextView content;
    @ViewInject(R.id.pics)
    private NoScrollGridView pics;
    private TrackRequest trackRequest;
    /**
     * Record id from the fragment arguments. It stays 0 when there are no arguments or no "id"
     * key.
     */
    private int id;
    @ViewInject(R.id.copy1)
    private ImageView copy1;
    @ViewInject(R.id.copy2)
    private ImageView copy2;

    /**
     * The same list instance is handed to the adapter. fillData refills it in place rather than
     * replacing it, so the adapter keeps seeing current data.
     */
    private List<IntentPayInfo.Data.Links> images = new ArrayList<>();
    private ProtocolImageAdapter imageAdapter;
    /**
     * Null until the first successful load. The house-name click handler returns early while it is
     * null.
     */
    private IntentPayInfo detailsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every @ViewInject field in this fragment to the matching view in the inflated
        // layout.
        x.view().inject(this, view);
    }

    @Override
    protected void init() {
        super.init();
        trackRequest = new TrackRequest(getContext());
        if (getArguments() != null) {
            // Falls back to 0 when the bundle has no "id" key.
            id = getArguments().getInt("id", 0);
        }
        imageAdapter = new ProtocolImageAdapter(getContext(), images);
        pics.setAdapter(imageAdapter);
        getIntentPayDetails(id);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point for reloading. It re-requests the same id, and fillData then overwrites
     * the views and replaces the image list contents.
     */
    public void refresh() {
        getIntentPayDetails(id);
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the trimmed house number to the base-class copy helper. The icon is hidden
                // by fillData when there is no number.
                copy(houseNum.getText().toString().trim());
            }
        });
        copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(tickNum.getText().toString().trim());
            }
        });
        houseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsInfo == null || detailsInfo.data == null) return;
                // A source_type of "2" opens SxDetailActivity. Any other source type opens
                // HouseDetailActivity2, with category "出租" when the intent type is "求租" and "出售"
                // otherwise. For example, a "求购" record opens a sale listing.
                if ("2".equals(detailsInfo.data.source.source_type)) {//上卸盘房源
                    startActivity(new Intent(getContext(), SxDetailActivity.class)
                            .putExtra("id", detailsInfo.data.source.id));
                } else {
                    if ("求租".equals(detailsInfo.data.type)) {
                        startActivity(new Intent(getContext(), HouseDetailActivity2.class)
                                .putExtra("id", detailsInfo.data.source.id)
                                .putExtra("category", "出租"));
                    } else {
                        startActivity(new Intent(getContext(), HouseDetailActivity2.class)
                                .putExtra("id", detailsInfo.data.source.id)
                                .putExtra("category", "出售"));
                    }
                }
            }
        });
    }

    private void getIntentPayDetails(int fangyuan_id) {
        trackRequest.getIntentPayDetails(fangyuan_id, IntentPayInfo.class, new OkHttpCallback<IntentPayInfo>() {
            @Override
            public void onResponse(HttpResponse<IntentPayInfo> httpResponse1) {
                // The views are filled before detailsInfo is stored. A non-200 status shows a
                // load-failure toast and leaves the previous views and detailsInfo as they were.
                if (httpResponse1.response.code() == 200) {
                    fillData(httpResponse1.result);
                    detailsInfo = httpResponse1.result;
                } else {
                    AlertToast("获取意向金详情失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Passes the network-unavailable message through unchanged. Any other failure
                // shows the string resource R.string.network_error instead.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void fillData(IntentPayInfo result) {
        // Empty or null values for organisation, payment method, status and deal date show the
        // "暂无" placeholder instead.
        if (!TextUtils.isEmpty(result.data.org_name)) {
            agentName.setText(result.data.org_name);//经纪机构
        } else {
            agentName.setText("暂无");
        }
        if (!TextUtils.isEmpty(result.data.payment_method)) {
            pay.setText(result.data.payment_method);//支付方式
        } else {
            pay.setText("暂无");
        }
        if (!TextUtils.isEmpty(result.data.status)) {
            status.setText(result.data.status);
            // Each later status reveals more rows. "已审核" shows approval time and approver, "已到账"
            // adds arrival time and arrival person, and "已退款" also adds the refund amount. Rows
            // are only set VISIBLE here and are never hidden again. Unlisted statuses leave the
            // rows as they are.
            switch (result.data.status) {
                case "已退款":
                    ll_shenhe.setVisibility(View.VISIBLE);//审核时间
                    tv_shenhe_time.setText(result.data.approved_at);
                    ll_sheheren.setVisibility(View.VISIBLE);//审核人
                    tv_sheheren.setText(result.data.approvedAgent.name);
                    ll_daozhang_time.setVisibility(View.VISIBLE);//到帐时间
                    tv_daozhang_time.setText(result.data.arrival_at);
                    ll_daozhangren.setVisibility(View.VISIBLE);//到帐人
                    tv_daozhangren.setText(result.data.arrivalAgent.name);
                    ll_tuikuanjine.setVisibility(View.VISIBLE);//退款金额
                    tv_tuikuanjine.setText(result.data.refund_amount);
                    break;
                case "已到账":
                    ll_shenhe.setVisibility(View.VISIBLE);//审核时间
                    tv_shenhe_time.setText(result.data.approved_at);
                    ll_sheheren.setVisibility(View.VISIBLE);//审核人
                    tv_sheheren.setText(result.data.approvedAgent.name);
                    ll_daozhang_time.setVisibility(View.VISIBLE);//到帐时间
                    tv_daozhang_time.setText(result.data.arrival_at);
                    ll_daozhangren.setVisibility(View.VISIBLE);//到帐人
                    tv_daozhangren.setText(result.data.arrivalAgent.name);
                    break;
                case "已审核":
                    ll_shenhe.setVisibility(View.VISIBLE);//审核时间
                    tv_shenhe_time.setText(result.data.approved_at);
                    ll_sheheren.setVisibility(View.VISIBLE);//审核人
                    tv_sheheren.setText(result.data.approvedAgent.name);
                    break;
                default:
                    break;
            }
        } else {
            status.setText("暂无");
        }
        if (!TextUtils.isEmpty(result.data.type)) {
            intentType.setText(result.data.type);//意向金类型
            // "求购" shows the price in 万 and "求租" shows it per month in 元. Any other type leaves
            // intentPrice and unit unchanged.
            switch (result.data.type) {
                case "求购":
                    intentPrice.setText(TextUtils.isEmpty(result.data.price) ? "" : result.data.price);//意向金额
                    unit.setText("万");
                    break;
                case "求租":
                    intentPrice.setText(TextUtils.isEmpty(result.data.price) ? "" : result.data.price);//租金金额
                    unit.setText("元/月");
                    break;
            }
        } else {
            intentType.setText("");
            unit.setText("");
        }
        // Appends the currency unit, so a deposit of "500" shows as "500元". An empty deposit shows
        // nothing.
        intentMoney.setText(TextUtils.isEmpty(result.data.deposit) ? "" : result.data.deposit + "元");//意向金金额
        if (!TextUtils.isEmpty(result.data.fixed_at)) {
            acceptDate.setText(result.data.fixed_at);//成交日期
        } else {
            acceptDate.setText("暂无");
        }
        // Proposal date and house title are set directly, with no placeholder when empty.
        intentDate.setText(result.data.proposal_at);//意向日期
        houseName.setText(result.data.source.title);//房源名称
        // The copy icon appears only when there is a house number to copy. The receipt number
        // below follows the same rule.
        if (!TextUtils.isEmpty(result.data.source.uuid)) {
            houseNum.setText(result.data.source.uuid);//房源编号
            copy1.setVisibility(View.VISIBLE);
        } else {
            houseNum.setText("");
            copy1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.data.bill_no)) {
            tickNum.setText(result.data.bill_no);//小票编号
            copy2.setVisibility(View.VISIBLE);
        } else {
            tickNum.setText("");
            copy2.setVisibility(View.GONE);
        }
        content.setText(TextUtils.isEmpty(result.data.description) ? "暂无备注信息" : result.data.description);//备注信息
        // Clears and refills the adapter's own list, then notifies it, so the grid shows exactly
        // the links from this response.
        images.clear();
        images.addAll(result.data.links);
        imageAdapter.notifyDataSetChanged();
    }
}
