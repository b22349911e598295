/*
 * Shows the paid VIP options, lets the user pick one and starts a WeChat payment for it. Each
 * onResume calls getPay. Its response replaces datas and builds a new MoneyTypeAdapter over that
 * same list, so the isChecked flags that row taps set are what both the rows and the ljkt click
 * handler read. Tapping ljkt takes the first checked item, saves its amount and calls scdd. scdd
 * copies the server's order fields into a PayReq and sends it through the IWXAPI. Both requests go
 * through payRequest and api, which init creates.
 */
package com.melmerio.agent.activity.fenxianghaibao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PayBackEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class KtfxhbActivity extends BaseActivity {
    /**
     * Created in init and shared by getPayment and scdd.
     */
    private PayRequest payRequest;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    @ViewInject(R.id.ljkt)
    private TextView ljkt;
    @ViewInject(R.id.checks)
    private ImageView checks;
    /**
     * Set only when a getPay response carries agentVip.
     */
    @ViewInject(R.id.time)
    private TextView time;
    /**
     * Set when a row is tapped, to that row's amount followed by "元".
     */
    @ViewInject(R.id.price)
    private TextView price;
    private List<MoneyTypeBean> moneyTypeBeans = new ArrayList<>();
    /**
     * WeChat API handle created in init; scdd hands each built PayReq to it.
     */
    private IWXAPI api;
    /**
     * List from the last successful getPay, null until then. It is the same list object the
     * adapter draws, so changing an item's isChecked changes both the row and what the ljkt
     * handler finds.
     */
    private List<MoneyTypeBean.Data> datas;
    /**
     * Rebuilt on every successful getPay, with a fresh item click listener.
     */
    private MoneyTypeAdapter moneyTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktfxhb);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("开通分享海报VIP");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        payRequest = new PayRequest(mContext);
        recyclerview.setHasFixedSize(true);
        // Horizontal and not reversed, so the options scroll sideways in response order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the payment app. Each
        // time, datas and the adapter are replaced by the new response's objects.
        getPay();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        ljkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payment options not loaded yet
                if (datas == null) {
                    return;
                }
                // The first checked item wins. If no item is checked, nothing happens and no
                // message is shown.
                MoneyTypeBean.Data data = null;
                for (MoneyTypeBean.Data data1 : datas) {
                    if (data1.isChecked) {
                        data = data1;
                        break;
                    }
                }
                if (data != null) {
                    // Written before the order request is sent, so the amount is stored even if
                    // scdd later fails.
                    PreferenceUtils.writeStrConfig("tcjq", data.amount, mContext);
                    scdd(data);
                }

            }
        });
    }

    /**
     * Sends the option's payment_setting_id. Only an HTTP 200 reply leads to a payment; other
     * codes and onFailure end silently.
     */
    private void scdd(MoneyTypeBean.Data data) {
        payRequest.scdd(data.payment_setting_id, PayBackEntity.class, new OkHttpCallback<PayBackEntity>() {
            @Override
            public void onResponse(HttpResponse<PayBackEntity> httpResponse) throws IOException {
                // Only the status code is checked. The result fields are copied as they arrive,
                // without checking them.
                if (httpResponse.response.code() == 200) {
                    PayReq request = new PayReq();
                    request.appId = httpResponse.result.appid;
                    request.partnerId = httpResponse.result.partnerid;
                    request.prepayId = httpResponse.result.prepayid;
                    request.nonceStr = httpResponse.result.noncestr;
                    request.timeStamp = httpResponse.result.timestamp;
                    request.packageValue = httpResponse.result.packagename;
                    request.sign = httpResponse.result.sign;
                    // Fixed value sent with every payment request.
                    request.extData = "app data";
                    // The toast is shown before sendReq, so it appears whatever sendReq then does.
                    Toast.makeText(KtfxhbActivity.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                    api.sendReq(request);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the option list and the VIP state. On HTTP 200 it replaces datas, binds a new adapter
     * and sets the expiry text; failures leave the screen as it was.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    datas = httpResponse.result.data;
                    // Built over result.data itself, so adapter positions are indexes into datas.
                    moneyTypeAdapter = new MoneyTypeAdapter(R.layout.item_fxhy, httpResponse.result.data);
                    recyclerview.setAdapter(moneyTypeAdapter);
                    // A null agentVip leaves the time text as it was.
                    if (httpResponse.result.agentVip != null) {
                        if (httpResponse.result.agentVip.isVip) {
                            // end_at is shortened by initTime before display.
                            time.setText("到期时间：" + initTime(httpResponse.result.agentVip.end_at));
                        } else {
                            time.setText("到期时间：未开通会员");
                        }
                    }
                    moneyTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Keeps a single selection by clearing every flag and then setting the
                            // tapped one. With three items, tapping position 2 leaves only item 2
                            // checked, and price shows that item's amount plus "元".
                            if (datas != null && datas.size() > 0) {
                                for (MoneyTypeBean.Data data : datas) {
                                    data.isChecked = false;
                                }
                                datas.get(position).isChecked = true;
                                // convert reads isChecked, so the list is given back to the
                                // adapter after the flags change.
                                moneyTypeAdapter.setList(datas);
                                price.setText(datas.get(position).amount + "元");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Returns "" for null or empty input. A string of 11 or more characters is cut to its first
     * 10, so a 19-character string yields its first 10 characters. A string of 10 or fewer
     * characters comes back unchanged.
     */
    public String initTime(String timestampString) {
        if (TextUtils.isEmpty(timestampString)) {
            return "";
        } else if (timestampString.length() >= 11) {
            return timestampString.substring(0, 10);
        } else {
            return timestampString;
        }
    }

    /**
     * Draws one option row per MoneyTypeBean.Data, marking the checked one by its background.
     */
    class MoneyTypeAdapter extends BaseQuickAdapter<MoneyTypeBean.Data, BaseQuickViewHolder> {


        public MoneyTypeAdapter(int layoutResId, List<MoneyTypeBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, MoneyTypeBean.Data item) {
            // The gehk view shows only when number_description equals "终身Vip" exactly. Calling
            // equals on the literal keeps a null description from throwing.
            if ("终身Vip".equals(item.number_description)) {
                helper.setVisible(R.id.gehk, true);
            } else {
                helper.setVisible(R.id.gehk, false);
            }
            helper.setText(R.id.number_description, item.number_description);
            helper.setText(R.id.amount, item.amount);
            helper.setText(R.id.promotion_note, item.promotion_note);
            helper.setText(R.id.note, item.note);
            // The background depends only on isChecked, so after the flags change, the list has to
            // be handed back to the adapter for the selection to show.
            if (item.isChecked) {
                helper.setBackgroundResource(R.id.background, R.drawable.bg_huiyuan);
            } else {
                helper.setBackgroundResource(R.id.background, R.drawable.bg_huiyuan1);
            }
        }
    }
}
