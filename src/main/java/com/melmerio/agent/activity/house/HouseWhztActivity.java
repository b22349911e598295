/*
 * Shows and changes who maintains a house listing, for either its sale side or its rent side. init
 * reads the house id, the sale and rent prices and the statuses from the launching Intent, and
 * picks the starting side from the category extra. getWhr then fetches the maintainer record once
 * into houseWhrEntity, and the toggle image redraws either side from that cached record.
 * houseWhrParam carries the shown side's category and agent_id into the claim request. Claiming,
 * replacing or cancelling sends one request, and a server code of 1000 returns result 1 and closes
 * the activity; picking an agent fills agent_id and sets result 2.
 */
package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.house.entity.HouseWhrParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.entity.HouseWhrEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseWhztActivity extends BaseActivity {
    @ViewInject(R.id.pt1) private TextView pt1;
    @ViewInject(R.id.houseType) private TextView houseType;
    @ViewInject(R.id.whr) private TextView whr;
    @ViewInject(R.id.qxwh) private TextView qxwh;
    @ViewInject(R.id.ggwhr) private TextView ggwhr;
    @ViewInject(R.id.lingqu) private TextView lingqu;
    @ViewInject(R.id.price1) private TextView price1;
    @ViewInject(R.id.unit1) private TextView unit1;
    @ViewInject(R.id.price2) private TextView price2;
    @ViewInject(R.id.unit2) private TextView unit2;
    @ViewInject(R.id.zhuangtai) private TextView zhuangtai;
    @ViewInject(R.id.img) private ImageView img;
    /**
     * stype holds the side on screen, either 出售 (sale) or 出租 (rent). Every handler branches on it,
     * and after init only the image click changes it.
     */
    private String stype, category;
    private int houseId;
    /**
     * Price and status strings from the Intent extras of the same names. sp and slp fill the two
     * price fields on the sale side, and rp and rlp fill them on the rent side.
     */
    private String sp,slp,rp,rlp,saleStatus,rentStatus;
    private HouseRequest houseRequest;
    /**
     * Request body for claiming a maintainer. category follows the shown side. agent_id is the
     * current maintainer's id, or null when there is none, or the agent picked in
     * SelectHouseOrgActivity.
     */
    private HouseWhrParam houseWhrParam;
    /**
     * Maintainer record from getWhr. It stays null until the first 200 reply, and the toggle image
     * ignores clicks until then.
     */
    private HouseWhrEntity houseWhrEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whzt_house);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("维护状态");
        houseWhrParam = new HouseWhrParam();
        houseRequest = new HouseRequest(mContext);
        // A missing id extra gives 0, which is still sent to the server as the house id.
        houseId = getIntent().getIntExtra("id",0);
        sp = getIntent().getStringExtra("sp");
        slp = getIntent().getStringExtra("slp");
        rp = getIntent().getStringExtra("rp");
        rlp = getIntent().getStringExtra("rlp");
        saleStatus = getIntent().getStringExtra("ss");
        rentStatus = getIntent().getStringExtra("rs");
        category = getIntent().getStringExtra("category");
        // An empty or missing category shows the sale side, the same as 出售 or 租售 (rent and sale).
        // Only another non-empty value, such as 出租, shows the rent side with rp, rlp and a monthly
        // unit. The sale side keeps the layout's own unit and label text.
        if (TextUtils.isEmpty(category)){
            price1.setText(sp);
            price2.setText(slp);
            houseType.setText("出售");
            zhuangtai.setText(saleStatus);
            stype = "出售";
            houseWhrParam.category = "sale_protector";
        }else {
            if ("出售".equals(category)  ||  "租售".equals(category)){
                price1.setText(sp);
                price2.setText(slp);
                houseType.setText("出售");
                stype = "出售";
                zhuangtai.setText(saleStatus);
                houseWhrParam.category = "sale_protector";
            }else {
                price1.setText(rp);
                price2.setText(rlp);
                houseType.setText("出租");
                stype = "出租";
                unit1.setText("元/月");
                unit2.setText("元/月");
                pt1.setText("租价");
                zhuangtai.setText(rentStatus);
                houseWhrParam.category = "lease_protector";
            }
        }

        // Called only after stype and houseWhrParam.category are set, because the reply handler
        // reads stype to choose which side's maintainer to show.
        getWhr();
    }

    /**
     * Loads the maintainer record for houseId and fills the name and buttons for the side in
     * stype. If a maintainer exists, its id goes into houseWhrParam.agent_id, and cancel and
     * replace appear when the can_ flag allows. If none exists, agent_id is cleared, the name
     * reads 暂无 (none yet), and only claim appears when allowed. A non-200 reply or a failure only
     * hides the progress dialog.
     */
    private void getWhr() {
        showProgressDialog();
        houseRequest.getWhr(houseId, HouseWhrEntity.class, new OkHttpCallback<HouseWhrEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseWhrEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    houseWhrEntity = response.result;
                    if ("出售".equals(stype)){
                        if (houseWhrEntity.has_sale_protector){
                            // If the has_ flag is true but the protector object is null, agent_id
                            // and the shown name keep their previous values.
                            if (houseWhrEntity.sale_protector != null){
                                houseWhrParam.agent_id = houseWhrEntity.sale_protector.agent_id;
                                whr.setText(houseWhrEntity.sale_protector.agent_name);
                            }
                            if (houseWhrEntity.can_sale_protector){
                                lingqu.setVisibility(View.GONE);
                                qxwh.setVisibility(View.VISIBLE);
                                ggwhr.setVisibility(View.VISIBLE);
                            }
                        }else {
                            houseWhrParam.agent_id = null;
                            whr.setText("暂无");
                            if (houseWhrEntity.can_sale_protector){
                                lingqu.setVisibility(View.VISIBLE);
                                qxwh.setVisibility(View.GONE);
                                ggwhr.setVisibility(View.GONE);
                            }
                        }
                        // Checked after the has/has-not branch, so without permission all three
                        // buttons are hidden, whatever that branch showed.
                        if (!houseWhrEntity.can_sale_protector){
                            lingqu.setVisibility(View.GONE);
                            qxwh.setVisibility(View.GONE);
                            ggwhr.setVisibility(View.GONE);
                        }

                    }else {

                        if (houseWhrEntity.has_lease_protector){
                            if (houseWhrEntity.lease_protector != null){
                                houseWhrParam.agent_id = houseWhrEntity.lease_protector.agent_id;
                                whr.setText(houseWhrEntity.lease_protector.agent_name);
                            }
                            if (houseWhrEntity.can_lease_protector){
                                lingqu.setVisibility(View.GONE);
                                qxwh.setVisibility(View.VISIBLE);
                                ggwhr.setVisibility(View.VISIBLE);
                            }
                        }else {
                            houseWhrParam.agent_id = null;
                            whr.setText("暂无");
                            if (houseWhrEntity.can_lease_protector){
                                lingqu.setVisibility(View.VISIBLE);
                                qxwh.setVisibility(View.GONE);
                                ggwhr.setVisibility(View.GONE);
                            }
                        }
                        if (!houseWhrEntity.can_lease_protector){
                            lingqu.setVisibility(View.GONE);
                            qxwh.setVisibility(View.GONE);
                            ggwhr.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Switches the shown side between sale and rent. It redraws the prices, units, label, icon
        // and maintainer buttons from the cached houseWhrEntity, using the same rules as getWhr
        // and making no network call.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (houseWhrEntity == null){
                    return;
                }
                if ("出售".equals(stype)){
                    stype = "出租";
                    houseType.setText(stype);
                    img.setImageResource(R.mipmap.rent);
                    price1.setText(rp);
                    price2.setText(rlp);
                    unit1.setText("元/月");
                    unit2.setText("元/月");
                    pt1.setText("租价");
                    // Switching sides also switches the category sent by a later claim, so the
                    // claim targets the side on screen.
                    houseWhrParam.category = "lease_protector";
                    if (houseWhrEntity.has_lease_protector){
                        if (houseWhrEntity.lease_protector != null){
                            houseWhrParam.agent_id = houseWhrEntity.lease_protector.agent_id;
                            whr.setText(houseWhrEntity.lease_protector.agent_name);
                        }
                        if (houseWhrEntity.can_lease_protector){
                            lingqu.setVisibility(View.GONE);
                            qxwh.setVisibility(View.VISIBLE);
                            ggwhr.setVisibility(View.VISIBLE);
                        }
                    }else {
                        houseWhrParam.agent_id = null;
                        whr.setText("暂无");
                        if (houseWhrEntity.can_lease_protector){
                            lingqu.setVisibility(View.VISIBLE);
                            qxwh.setVisibility(View.GONE);
                            ggwhr.setVisibility(View.GONE);
                        }
                    }
                    if (!houseWhrEntity.can_lease_protector){
                        lingqu.setVisibility(View.GONE);
                        qxwh.setVisibility(View.GONE);
                        ggwhr.setVisibility(View.GONE);
                    }
                }else {
                    stype = "出售";
                    houseType.setText(stype);
                    img.setImageResource(R.mipmap.sale);
                    price1.setText(sp);
                    price2.setText(slp);
                    unit1.setText("万元");
                    unit2.setText("万元");
                    pt1.setText("售价");
                    houseWhrParam.category = "sale_protector";
                    if (houseWhrEntity.has_sale_protector){
                        if (houseWhrEntity.sale_protector != null){
                            houseWhrParam.agent_id = houseWhrEntity.sale_protector.agent_id;
                            whr.setText(houseWhrEntity.sale_protector.agent_name);
                        }
                        if (houseWhrEntity.can_sale_protector){
                            lingqu.setVisibility(View.GONE);
                            qxwh.setVisibility(View.VISIBLE);
                            ggwhr.setVisibility(View.VISIBLE);
                        }
                    }else {
                        houseWhrParam.agent_id = null;
                        whr.setText("暂无");
                        if (houseWhrEntity.can_sale_protector){
                            lingqu.setVisibility(View.VISIBLE);
                            qxwh.setVisibility(View.GONE);
                            ggwhr.setVisibility(View.GONE);
                        }
                    }
                    if (!houseWhrEntity.can_sale_protector){
                        lingqu.setVisibility(View.GONE);
                        qxwh.setVisibility(View.GONE);
                        ggwhr.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Opens the agent picker with request code 0. Its answer arrives in onActivityResult.
        whr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HouseWhztActivity.this,SelectHouseOrgActivity.class)
                        .putExtra("houseId",houseId).putExtra("from","卓越维护人"),0);
            }
        });
        // Claim needs an agent_id and a confirmation before lqwhr runs, and the dialog text names
        // the shown side. With no current maintainer, getWhr or the toggle cleared agent_id, so
        // the user must first pick an agent by tapping whr.
        lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(houseWhrParam.agent_id)){
                    AlertToast("请选择维护人");
                    return;
                }
                String s;
                if ("出售".equals(stype)){
                    s = "是否确定成为出售维护人?";
                }else {
                    s = "是否确定成为出租维护人?";
                }
                showCustomDialog(HouseWhztActivity.this, s, new DialogCallBack() {
                    @Override
                    public void callBack(String flag, Dialog dialog) {
                        lqwhr();
                    }
                });

            }
        });
        // Replace sends the same request as claim but skips the confirmation dialog. agent_id is
        // the current maintainer's id unless a new agent was picked.
        ggwhr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(houseWhrParam.agent_id)){
                    AlertToast("请选择维护人");
                    return;
                }
                lqwhr();
            }
        });
        // Cancel sends only the shown side's category, not an agent id. The local category here
        // shadows the field of the same name.
        qxwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s,category;
                if ("出售".equals(stype)){
                    s = "是否确定取消出售维护人?";
                    category = "sale_protector";
                }else {
                    s = "是否确定取消出租维护人?";
                    category = "lease_protector";
                }
                showCustomDialog(HouseWhztActivity.this, s, new DialogCallBack() {
                    @Override
                    public void callBack(String flag, Dialog dialog) {
                        qxwhr(category);
                    }
                });
            }
        });
    }

    /**
     * Cancels the maintainer of the given category for houseId. On HTTP 200 the server message is
     * shown. Only a server code of 1000 returns result 1 and closes; any other code leaves the
     * activity open for another try.
     */
    private void qxwhr(String category) {
        showProgressDialog();
        houseRequest.qxwhr(houseId,category, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code == 1000){
                        setResult(1);
                        finish();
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
     * Claims or replaces the maintainer using houseWhrParam, whose category and agent_id come from
     * the shown side and the picker. Reply handling matches qxwhr: a message on 200, then result 1
     * and finish on code 1000.
     */
    private void lqwhr() {
        showProgressDialog();
        houseRequest.lqwhr(houseId,houseWhrParam, HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code == 1000){
                        setResult(1);
                        finish();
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
     * Handles the picker's answer. Result code 1 stores the picked agent_id and shows the name
     * when one is sent. Any answer that carries data sets this activity's result to 2, whatever
     * its result code; a later successful request replaces that with 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            if (resultCode == 1) {
                houseWhrParam.agent_id = data.getStringExtra("agent_id");
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)){
                    whr.setText(name);
                }
            }
            setResult(2);
        }
    }
}
