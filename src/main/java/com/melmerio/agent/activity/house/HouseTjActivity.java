/*
 * Lets the user change a house's sale or rent prices and send the change to the server. init reads
 * the prices and two percentage values from the launching intent and fills the form in sale mode.
 * Tapping img switches between sale and lease mode, swapping the shown prices, labels, units and
 * warning. Tapping bc checks the form, copies the values into housePriceParam for the current
 * mode, and calls saveprice. saveprice sends the request and, on success, returns result 1 to the
 * caller and closes. stype and housePriceParam.category must change together, and both click
 * handlers read stype.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.entity.HousePriceParam;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseTjActivity extends BaseActivity {
    /**
     * All of these are filled from intent extras in init. sp and slp fill the form in sale mode,
     * and rp and rlp fill it in lease mode. sr and rr are inserted before a "%" in the warning
     * text for each mode.
     */
    private String rr;private String sr;
    private String rlp;
    private String rp;
    /**
     * housePriceParam holds the request body. Sale mode writes high_price and low_price, and lease
     * mode writes lease_price and low_lease_price.
     */
    private String slp;private HousePriceParam housePriceParam;
    /**
     * houseId is 0 when the launching intent has no "id" extra, and it is sent as a string in
     * saveprice.
     */
    private String sp;private int houseId;
    @ViewInject(R.id.price2)
    private EditText price2;
    @ViewInject(R.id.unit2)
    private TextView unit2;
    @ViewInject(R.id.tjyy)
    private EditText tjyy;@ViewInject(R.id.pt2)
    private TextView pt2;@ViewInject(R.id.warn)
    private TextView warn;

    @ViewInject(R.id.pt1)
    private TextView pt1;

    @ViewInject(R.id.price1)
    private EditText price1;

    @ViewInject(R.id.unit1)
    private TextView unit1;@ViewInject(R.id.bc)
    private TextView bc;
    @ViewInject(R.id.houseType)
    private TextView houseType;
    @ViewInject(R.id.img)
    private ImageView img;
    private HouseRequest houseRequest;
    /**
     * stype holds the current mode label and is compared by string equality in both click
     * handlers.
     */
    private String stype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaojia_house);
    }
    @Override
    public void init() {
        super.init();
        rr= getIntent().getStringExtra("rr");
        sr= getIntent().getStringExtra("sr");
        houseId=getIntent().getIntExtra("id",0);
        houseRequest=new HouseRequest(mContext);
        setTitleText("调价");
        houseType.setText("出售");
        stype="出售";
        // housePriceParam is created here, so the click handlers must not run before init has
        // finished.
        housePriceParam=new HousePriceParam();
        sp=getIntent().getStringExtra("sp");
        slp=getIntent().getStringExtra("slp");
        rp=getIntent().getStringExtra("rp");
        rlp=getIntent().getStringExtra("rlp");
        // The form opens in sale mode, matching stype and category, and is seeded with the
        // intent's sale prices.
        price1.setText(sp);
        price2.setText(slp);
        // The warning is hidden only when sr is exactly "0". For example, sr "10" shows the
        // warning with "10%".
        if("0".equals(sr)){
            warn.setVisibility(View.GONE);
        }else {
            warn.setVisibility(View.VISIBLE);
            warn.setText("售价或底价下调超过原价格的"+sr+"%,则操作人变更为议价人");
        }
        housePriceParam.category="sale";
        housePriceParam.high_price=sp;
        housePriceParam.low_price=slp;
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode, so two taps restore the sale view with the original
                // intent prices, not any values the user typed.
                if("出售".equals(stype)){
                    housePriceParam.category="lease";
                    stype="出租";
                    houseType.setText(stype);
                    img.setImageResource(R.mipmap.rent);
                    price1.setText(rp);
                    price2.setText(rlp);
                    // Lease mode uses a monthly unit, while sale mode uses the larger currency
                    // unit set below.
                    unit1.setText("元/月");
                    unit2.setText("元/月");
                    pt1.setText("租价");
                    pt2.setText("租金底价");
                    // Works the same as the sale warning, but is keyed on rr.
                    if("0".equals(rr)){
                        warn.setVisibility(View.GONE);
                    }else {
                        warn.setVisibility(View.VISIBLE);
                        warn.setText("租价或租金底价下调超过原价格的"+rr+"%,则操作人变更为议价人");
                    }
                }else {
                    housePriceParam.category="sale";
                    stype="出售";
                    houseType.setText(stype);
                    img.setImageResource(R.mipmap.sale);
                    price1.setText(sp);
                    price2.setText(slp);
                    unit1.setText("万元");
                    unit2.setText("万元");
                    pt1.setText("售价");
                    pt2.setText("底价");
                    if("0".equals(sr)){
                        warn.setVisibility(View.GONE);
                    }else {
                        warn.setVisibility(View.VISIBLE);
                        warn.setText("售价或底价下调超过原价格的"+sr+"%,则操作人变更为议价人");
                    }
                }
            }
        });
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation follows the current mode, so only the two fields visible in that mode
                // are read and written.
                if("出售".equals(stype)){
                    String sp=price1.getText().toString();
                    // A price is rejected when it is empty, "0", "0.00" or the unknown label.
                    // Other zero spellings such as "0.0" pass this check.
                    if(TextUtils.isEmpty(sp)||"0".equals(sp)||"0.00".equals(sp)||"未知".equals(sp)){
                        AlertToast("请填写售价");
                        return;
                    }
                    String slp=price2.getText().toString();
                    if(TextUtils.isEmpty(slp)||"0".equals(slp)||"0.00".equals(slp)||"未知".equals(slp)){
                        AlertToast("请填写底价");
                        return;
                    }
                    // The local tjyy shadows the field, so the field is reached through
                    // HouseTjActivity.this.
                    String tjyy=HouseTjActivity.this.tjyy.getText().toString();
                    if(TextUtils.isEmpty(tjyy)){
                        AlertToast("请填写调价原因");
                        return;
                    }
                    // The values are copied only after all three checks pass, so a failed check
                    // leaves housePriceParam unchanged.
                    housePriceParam.high_price=sp;
                    housePriceParam.low_price=slp;
                    housePriceParam.change_price_reason=tjyy;
                }else {
                    // The lease checks match the sale checks but show rent-specific messages.
                    String sp=price1.getText().toString();
                    if(TextUtils.isEmpty(sp)||"0".equals(sp)||"0.00".equals(sp)||"未知".equals(sp)){
                        AlertToast("请填写租金");
                        return;
                    }
                    String slp=price2.getText().toString();
                    if(TextUtils.isEmpty(slp)||"0".equals(slp)||"0.00".equals(slp)||"未知".equals(slp)){
                        AlertToast("请填写租金底价");
                        return;
                    }
                    String tjyy=HouseTjActivity.this.tjyy.getText().toString();
                    if(TextUtils.isEmpty(tjyy)){
                        AlertToast("请填写调价原因");
                        return;
                    }
                    housePriceParam.lease_price=sp;
                    housePriceParam.low_lease_price=slp;
                    housePriceParam.change_price_reason=tjyy;
                }
                // This is reached only when every check in the current branch passes.
                saveprice();
            }
        });
    }

    /**
     * Shows a progress dialog, and both callbacks hide it before doing anything else.
     */
    private void saveprice() {
        showProgressDialog();
        houseRequest.savePrice(houseId+"",housePriceParam,HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> response) throws IOException {
                hideProgressDialog();
                // On HTTP 200 the server's message is always shown. Only business code 1000 sets
                // result 1 and finishes. For any other HTTP status the dialog just closes with no
                // message.
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        Intent  intent=new Intent();
                        setResult(1,intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("保存失败,请检查网络后重试");
            }
        });
    }
}
