package com.melmerio.agent.activity.bargain;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseSelectActivity;
import com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity;
import com.melmerio.agent.activity.newhouselz.LzBaobeiActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.mvi.ui.activity.QueryEnterpriseInformationActivity;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-step screen that fills an AddBargainParam from its fields and submits it. With
 * barginDetail set, submit calls modifyBargain. With elData set, it calls elBargain. Otherwise it
 * calls addBargain.
 */
public class AddBargainActivity extends BaseActivity {
    private AddBargainParam addBargainParam;
    public ImageView back;
    /**
     * When non-null, submit calls modifyBargain and the client cannot be changed. The signer
     * picker also opens without can_change_bargain_agent, and a "新房" type cannot be changed.
     */
    private BarginDetail barginDetail;
    private ActivityAddBargainBinding binding;
    private List<BaseObject> cfdata;
    private ClientDetail.Data clientDetail;
    /**
     * When non-null and barginDetail is null, submit calls elBargain. It also disables the
     * contract number search, and a non-empty client_id locks the client.
     */
    private ElContractDetail.Data elData;
    private String location;
    private BargainOptions mCommonOptionss;
    private ValuePairSelectorDialog mSelectorDialog;
    private List<BaseObject> qddata;
    private String selAddress;
    private List<BaseObject> zjdata;
    /**
     * Holds the trimmed require values of the selected bargain type and is rebuilt on each type
     * change.
     */
    private List<String> requireField = new ArrayList<>();
    private List<BaseObject> typeNames = new ArrayList<>();
    private List<BaseObject> fukuanNames = new ArrayList<>();
    private List<BaseObject> fuzuNames = new ArrayList<>();

    /**
     * dtype is the type of the chosen bargain type and goes as "type" to the client and house
     * searches. selectname is its name and stays null until a type is picked.
     */
    private String dtype, selectname;


    /**
     * Gates the signer picker only when barginDetail is null. With barginDetail set, the picker
     * always opens.
     */
    public boolean can_change_bargain_agent = false;


    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.layoutqt2.fytjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears source_referer_info to null, unlike most fields here, which
                // keep an empty string.
                if (!TextUtils.isEmpty(s.toString())) {
                    addBargainParam.source_referer_info = s.toString();
                } else {
                    addBargainParam.source_referer_info = null;
                }
            }
        });
        binding.kytjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same null-on-empty rule for client_referer_info.
                if (!TextUtils.isEmpty(s.toString())) {
                    addBargainParam.client_referer_info = s.toString();
                } else {
                    addBargainParam.client_referer_info = null;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        binding.layoutqt1.dkje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // dkje and dkjexf both write payment_amount, so the one edited last wins.
                addBargainParam.payment_amount = s.toString();
            }
        });
        binding.layoutxf1.dkjexf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.payment_amount = s.toString();
            }
        });
        binding.llQudaoxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty channel list makes the tap do nothing.
                if (qddata != null && qddata.size() > 0) {
                    showSelectorDialog("渠道", qddata, binding.qudaoxf);
                }
            }
        });
        binding.layoutxf1.glbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty glbbxf means a report is linked, so the tap opens its detail by
                // new_source_report_id; otherwise it opens the report picker. Location "lianzhong"
                // uses the Lz screens in both cases.
                if (!TextUtils.isEmpty(binding.layoutxf1.glbbxf.getText())) {
                    if ("lianzhong".equals(location)) {
                        Intent intent = new Intent(AddBargainActivity.this, LzBbDetailActivity.class);
                        intent.putExtra("id", addBargainParam.new_source_report_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewHouseBbDetailActivity.class);
                        intent.putExtra("id", addBargainParam.new_source_report_id);
                        startActivity(intent);
                    }
                } else {
                    if ("lianzhong".equals(location)) {
                        Intent intent = new Intent(mContext, LzBaobeiActivity.class);
                        intent.putExtra("selindex", "1");
                        // Request code 668 is shared by both pickers and by llGlbbxf below, so the
                        // result comes back under one code whichever screen ran.
                        startActivityForResult(intent, 668);
                    } else {
                        Intent intent = new Intent(mContext, BaobeiActivity.class);
                        intent.putExtra("selindex", "1");
                        startActivityForResult(intent, 668);
                    }
                }
            }
        });
        binding.layoutxf1.clearbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the shown text. With it empty, the next glbbxf tap opens the picker
                // instead of the detail.
                binding.layoutxf1.glbbxf.setText(null);
                binding.layoutxf1.clearbbxf.setVisibility(View.GONE);
            }
        });
        binding.layoutxf1.llGlbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("lianzhong".equals(location)) {
                    Intent intent = new Intent(mContext, LzBaobeiActivity.class);
                    intent.putExtra("selindex", "1");
                    startActivityForResult(intent, 668);
                } else {
                    Intent intent = new Intent(mContext, BaobeiActivity.class);
                    intent.putExtra("selindex", "1");
                    startActivityForResult(intent, 668);
                }
            }
        });
        binding.llLoupanxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, NewHouseSelectActivity.class);
                intent.putExtra("single", "single");
                intent.putExtra("bz", "bargain");
                startActivityForResult(intent, 666);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "录入成交");
                startActivityForResult(intent, 66);
            }
        });
        binding.shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillNo();
            }
        });
        binding.layoutqt2.llzjlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjdata != null && zjdata.size() > 0) {
                    showSelectorDialog("证件类型", zjdata, binding.layoutqt2.zjlx);
                }

            }
        });
        binding.layoutqt2.llOwnerNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each tap. The param stores the alias ("company" or "person") and
                // the screen shows the name.
                List<BaseObject> list = new ArrayList<>();
                list.add(new BaseObject(1, "企业客户", "company"));
                list.add(new BaseObject(2, "个人客户", "person"));

                showSelectorDialog("业主性质", list, binding.layoutqt2.tvOwnerNature);
            }
        });
        binding.layoutqt2.llOwnerSupplierCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, QueryEnterpriseInformationActivity.class);
                // 10001 marks the owner lookup; the client lookup below uses 10002, so the two
                // results can be told apart.
                startActivityForResult(intent, 10001);
            }
        });
        binding.llClientNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseObject> list = new ArrayList<>();
                list.add(new BaseObject(1, "企业客户", "company"));
                list.add(new BaseObject(2, "个人客户", "person"));

                showSelectorDialog("客户性质", list, binding.tvClientNature);
            }
        });
        binding.llClientSupplierCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, QueryEnterpriseInformationActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        binding.llzjlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjdata != null && zjdata.size() > 0) {
                    showSelectorDialog("证件类型", zjdata, binding.zjlx1);
                }
            }
        });
        binding.layoutqt2.seeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    lookMoblilehb("source");
                } else {
                    lookMobileh();
                }
            }
        });
        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    lookMoblilehb("client");
                } else {
                    lookMobile();
                }
            }
        });
        binding.wtrcheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only toggles the box. The box's change listener drives the row
                // visibility, so tapping the row or the box has the same effect.
                if (binding.wtrcheckbox1.isChecked()) {
                    binding.wtrcheckbox1.setChecked(false);
                } else {
                    binding.wtrcheckbox1.setChecked(true);

                }
            }
        });
        binding.llComefrom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cfdata != null && cfdata.size() > 0) {
                    showSelectorDialog("客源来源", cfdata, binding.comefrom1);
                }

            }
        });
        binding.llClientnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client is fixed when barginDetail or clientDetail is set, or when elData
                // carries a client_id. This entry uses request 133; the two ht entries use 134
                // with "index" "1".
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    startActivityForResult(intent, 133);
                }
            }
        });
        binding.layoutqt1.llClientnumht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 134);

                }
            }
        });
        binding.llClientnumhtxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 134);

                }
            }
        });
        // setChecked only fires this listener when the state actually changes.
        binding.wtrcheckbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.llWtr1.setVisibility(View.VISIBLE);
                } else {
                    binding.llWtr1.setVisibility(View.GONE);

                }
            }
        });
        binding.clientname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_name = s.toString();
            }
        });
        binding.phone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_phone = s.toString();
            }
        });
        binding.sfnum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_idcard = s.toString();
            }
        });
        binding.wtrname1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_name = s.toString();
            }
        });
        binding.wtrphone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_phone = s.toString();
            }
        });
        binding.wtrsfz1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_idcard = s.toString();
            }
        });
        binding.layoutqt1.housepressht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        binding.layoutqt2.gyrcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutqt2.gyrcheckbox.isChecked()) {
                    binding.layoutqt2.gyrcheckbox.setChecked(false);
                } else {
                    binding.layoutqt2.gyrcheckbox.setChecked(true);

                }
            }
        });
        binding.layoutqt2.wtrcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutqt2.wtrcheckbox.isChecked()) {
                    binding.layoutqt2.wtrcheckbox.setChecked(false);
                } else {
                    binding.layoutqt2.wtrcheckbox.setChecked(true);

                }
            }
        });
        binding.layoutqt1.llHousenumht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddBargainActivity.this, SearchBargainHouseActivity.class);
                intent.putExtra("type", dtype);
                startActivityForResult(intent, 123);
            }
        });
        binding.layoutqt2.gyrcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutqt2.llGyr.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutqt2.llGyr.setVisibility(View.GONE);
                }
            }
        });
        binding.layoutqt2.wtrcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutqt2.llWtr.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutqt2.llWtr.setVisibility(View.GONE);
                }
            }
        });
        binding.layoutqt2.wtnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_code = s.toString();
            }
        });
        binding.layoutqt2.housearea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // housearea and houseareaxf both write source_area.
                addBargainParam.source_area = s.toString();
            }
        });
        binding.houseareaxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_area = s.toString();
            }
        });
        binding.fwmpxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.house_number = s.toString();
                // Rebuilds addressxf from selAddress plus the house number. For example,
                // selAddress "A" with number "3" gives "A/3", and an empty number falls back to
                // "A". Nothing changes while selAddress is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(selAddress)) {
                        // setText fires the addressxf watcher, so property_address follows this
                        // composed text.
                        binding.addressxf.setText(selAddress + "/" + s.toString());
                    }
                } else {
                    if (!TextUtils.isEmpty(selAddress)) {
                        binding.addressxf.setText(selAddress);
                    }
                }
            }
        });
        binding.layoutqt2.property.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.property_no = s.toString();
            }
        });
        binding.layoutqt2.llComefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cfdata != null && cfdata.size() > 0) {
                    showSelectorDialog("房源来源", cfdata, binding.layoutqt2.comefrom);
                }
            }
        });
        binding.layoutqt2.address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // address and addressxf both write property_address, so the last one edited wins.
                addBargainParam.property_address = s.toString();
            }
        });
        binding.addressxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.property_address = s.toString();
            }
        });
        binding.layoutqt2.yzname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_name = s.toString();
            }
        });
        binding.layoutqt2.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_phone = s.toString();
            }
        });
        binding.layoutqt2.sfnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_idcard = s.toString();
            }
        });
        binding.layoutqt2.yzdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_address = s.toString();
            }
        });
        binding.khdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_address = s.toString();
            }
        });
        binding.layoutqt2.gyrname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_public_name = s.toString();
            }
        });
        binding.layoutqt2.gyrphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_public_phone = s.toString();
            }
        });
        binding.layoutqt2.gyrsfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.soure_public_idcard = s.toString();
            }
        });
        binding.layoutqt2.wtrname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_name = s.toString();
            }
        });
        binding.layoutqt2.wtrphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_phone = s.toString();
            }
        });
        binding.layoutqt2.wtrsfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_idcard = s.toString();
            }
        });
        binding.des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.description = s.toString();
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int index) {
                // The picked name is shown on the target view first, and the branches below then
                // copy it into addBargainParam. Every branch reads result.get(0), so the dialog
                // must hand back at least one item.
                if (view instanceof TextView) {
                    ((TextView) view).setText(result.get(0).name);
                }
                // Dispatch is by the id of the view passed to showSelectorDialog, so each picker
                // must pass its own target TextView.
                if (view.getId() == R.id.bargaintype) {
                    // selectname starts null and equals(null) is false, so the first pick always
                    // runs. Picking the same type again leaves the form as it is.
                    if (!result.get(0).name.equals(selectname)) {
                        selectname = result.get(0).name;
                        // requireField is cleared even if no bargain_type entry matches. In that
                        // case nothing below runs and the list stays empty.
                        requireField.clear();
                        for (BargainOptions.BargainTypeBean item : mCommonOptionss.bargain_type) {
                            if (selectname.equals(item.name)) {
                                for (BargainOptions.BargainTypeBean.RequireBean field : item.require) {
                                    requireField.add(field.value.trim());
                                }
                                // Runs only after requireField is rebuilt for the new type, so it
                                // sees the new list.
                                initXing();
                                addBargainParam.type_class = item.type;
                                addBargainParam.type = item.name;
                                dtype = item.type;
                                // A new type invalidates the payment choice, because the qt picker
                                // offers fuzuNames for types containing "租赁" and fukuanNames
                                // otherwise. Both payment rows and their amount rows are reset.
                                binding.layoutqt1.fukuanfangshi.setText(null);
                                addBargainParam.payment_method = null;
                                binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
                                binding.layoutqt1.llDkje.setVisibility(View.GONE);
                                // setText(null) fires the dkje and dkjexf watchers, which store ""
                                // in payment_amount. payment_amount is set to null only after
                                // that, so keep that assignment below these two lines.
                                binding.layoutqt1.dkje.setText(null);
                                binding.layoutxf1.dkjexf.setText(null);
                                addBargainParam.payment_amount = null;
                                binding.layoutxf1.fukuanfangshixf.setText(null);
                                // Runs last, after the param and the reset fields reflect the new
                                // type.
                                initData(selectname);
                            }
                        }
                    }
                } else if (view.getId() == R.id.fukuanfangshi) {
                    addBargainParam.payment_method = result.get(0).name;
                    binding.layoutqt1.fukuanfangshi.setText(result.get(0).name);
                    initDkje();
                } else if (view.getId() == R.id.fukuanfangshixf) {
                    addBargainParam.payment_method = result.get(0).name;
                    binding.layoutxf1.fukuanfangshixf.setText(result.get(0).name);
                    initDkjexf();
                } else if (view.getId() == R.id.comefrom) {
                    addBargainParam.source_come_from = result.get(0).name;
                    // The referrer row reacts to the source only for location "bltf"; elsewhere
                    // source_come_from is just stored.
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(result.get(0).name)) {
                            binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                        }
                    }
                } else if (view.getId() == R.id.comefrom1) {
                    addBargainParam.client_come_from = result.get(0).name;
                    // Same rule for the client source and the client referrer row.
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(result.get(0).name)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                } else if (view.getId() == R.id.zjlx) {
                    addBargainParam.owner_idcard_type = result.get(0).name;
                    binding.layoutqt2.zjlxtxt.setText(result.get(0).name);
                } else if (view.getId() == R.id.tv_owner_nature) {
                    // The param gets the alias while the screen shows the name.
                    addBargainParam.owner_nature = result.get(0).alias;
                    binding.layoutqt2.tvOwnerNature.setText(result.get(0).name);
                    // Only "企业客户" shows the supplier code row. Any other choice hides it and
                    // blanks both the shown code and owner_supplier_code, so no code from an
                    // earlier pick remains.
                    if ("企业客户".equals(result.get(0).name)) {
                        binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.VISIBLE);
                        binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.GONE);
                        binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.GONE);
                        binding.layoutqt2.tvOwnerSupplierCode.setText("");
                        addBargainParam.owner_supplier_code = "";
                    }
                } else if (view.getId() == R.id.tv_client_nature) {
                    addBargainParam.client_nature = result.get(0).alias;
                    binding.tvClientNature.setText(result.get(0).name);
                    // Same rule as for the owner: a non-enterprise client has its supplier code
                    // blanked.
                    if ("企业客户".equals(result.get(0).name)) {
                        binding.llClientSupplierCode.setVisibility(View.VISIBLE);
                        binding.viewClientSupplierCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.llClientSupplierCode.setVisibility(View.GONE);
                        binding.viewClientSupplierCode.setVisibility(View.GONE);
                        binding.tvClientSupplierCode.setText("");
                        addBargainParam.client_supplier_code = "";
                    }
                } else if (view.getId() == R.id.zjlx1) {
                    addBargainParam.client_idcard_type = result.get(0).name;
                    binding.zjlxtxt1.setText(result.get(0).name);
                } else if (view.getId() == R.id.qudaoxf) {
                    addBargainParam.report_channel = result.get(0).name;
                    binding.qudaoxf.setText(result.get(0).name);
                }
            }
        });
        binding.llHetongbianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contract number search needs loaded options with bargainRelationship on and
                // elData null; otherwise the tap does nothing. The type name goes as "type" and is
                // null if no type is picked yet.
                if (mCommonOptionss != null && mCommonOptionss.bargainRelationship && elData == null) {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainNumActivity.class);
                    intent.putExtra("type", selectname);
                    startActivityForResult(intent, 0);
                }
            }
        });
        binding.llBargaintype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When barginDetail is set, a "新房" type cannot be changed.
                if (barginDetail != null && "新房".equals(selectname)) {
                    AlertToast("新房类型不能修改交易类型");
                } else {
                    if (typeNames != null && typeNames.size() > 0) {
                        showSelectorDialog("类型", typeNames, binding.bargaintype);
                    }
                }

            }
        });
        binding.layoutqt1.llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With barginDetail set, the signer can always be chosen; otherwise
                // can_change_bargain_agent must be true. This row uses request 1 and the xf row
                // uses 11.
                if (barginDetail != null) {
                    Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                    intent.putExtra("from", "签约人");
                    startActivityForResult(intent, 1);
                } else {
                    if (can_change_bargain_agent) {
                        Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "签约人");
                        startActivityForResult(intent, 1);
                    } else {
                        AlertToast("暂无权限");
                    }

                }

            }
        });
        binding.layoutxf1.llPersonxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                    intent.putExtra("from", "签约人");
                    startActivityForResult(intent, 11);
                } else {
                    if (can_change_bargain_agent) {
                        Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "签约人");
                        startActivityForResult(intent, 11);
                    } else {
                        AlertToast("暂无权限");
                    }

                }

            }
        });
        binding.layoutqt1.llFukuanfangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a bargain type is picked. Types whose name contains "租赁" use
                // fuzuNames.
                if (selectname != null) {
                    if (selectname.contains("租赁")) {
                        if (fuzuNames != null && fuzuNames.size() > 0) {
                            showSelectorDialog("付款方式", fuzuNames, binding.layoutqt1.fukuanfangshi);
                        }
                    } else {
                        if (fukuanNames != null && fukuanNames.size() > 0) {
                            showSelectorDialog("付款方式", fukuanNames, binding.layoutqt1.fukuanfangshi);
                        }
                    }
                }


            }
        });
        binding.layoutxf1.llFukuanfangshixf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The xf row always uses fukuanNames, whatever the type.
                if (selectname != null) {
                    if (fukuanNames != null && fukuanNames.size() > 0) {
                        showSelectorDialog("付款方式", fukuanNames, binding.layoutxf1.fukuanfangshixf);
                    }
                }


            }
        });
        binding.layoutqt1.llBargaintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.bargaintime);
            }
        });
        binding.layoutxf1.llBargaintimexf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutxf1.bargaintimexf);
            }
        });
        binding.layoutqt1.llGuohuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.guohuriqi);
            }
        });
        binding.layoutqt1.llSchuzuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.schuzuriqi);
            }
        });
        binding.layoutqt1.llEchuzuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.echuzuriqi);
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // first to fourth and l1 to l3 show progress. line1 to line4 are shown one at a
                // time. next serves step one, and linen1 to linen3 hold the controls of steps two
                // to four. Each next button checks its own checkinput before moving on, while the
                // back buttons move without checks.
                if (checkinput()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));


                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.VISIBLE);
                    // "新房" fills step two with line2xf, and every other type with line2qt. The
                    // owner nature row appears only for locations "bltf", "bl" and "bltf-test".
                    if ("新房".equals(selectname)) {
                        binding.line2xf.setVisibility(View.VISIBLE);
                        binding.line2qt.setVisibility(View.GONE);
                    } else {
                        binding.line2xf.setVisibility(View.GONE);
                        binding.line2qt.setVisibility(View.VISIBLE);
                        if ("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location)) {
                            binding.layoutqt2.llOwnerNature.setVisibility(View.VISIBLE);
                            binding.layoutqt2.viewOwnerNature.setVisibility(View.VISIBLE);
                        }
                    }
                    binding.line3.setVisibility(View.GONE);
                    binding.line4.setVisibility(View.GONE);
                    binding.next.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.VISIBLE);
                    binding.linen2.setVisibility(View.GONE);
                    binding.linen3.setVisibility(View.GONE);
                    // Types containing "车位" relabel the number and area fields and hide linecno
                    // and the source row.
                    if (selectname.contains("车位")) {
                        binding.layoutqt1.bhtxtfy.setText("车位编号");
                        binding.layoutqt2.mjtxt.setText("车位面积");
                        binding.layoutqt2.linecno.setVisibility(View.GONE);
                        binding.layoutqt2.llComefrom.setVisibility(View.GONE);
                    }
                }

            }
        });
        binding.back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);

                binding.next.setVisibility(View.VISIBLE);
                binding.linen1.setVisibility(View.GONE);
                binding.linen2.setVisibility(View.GONE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        binding.next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput1()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.line3.setVisibility(View.VISIBLE);
                    binding.line4.setVisibility(View.GONE);

                    binding.next.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.GONE);
                    binding.linen2.setVisibility(View.VISIBLE);
                    binding.linen3.setVisibility(View.GONE);

                    // The same location list as in step two decides whether the client nature row
                    // shows.
                    if ("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location)) {
                        binding.llClientNature.setVisibility(View.VISIBLE);
                        binding.viewClientNature.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        binding.back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));


                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
                binding.next.setVisibility(View.GONE);
                binding.linen1.setVisibility(View.VISIBLE);
                binding.linen2.setVisibility(View.GONE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        binding.next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput2()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.line3.setVisibility(View.GONE);
                    binding.line4.setVisibility(View.VISIBLE);

                    binding.next.setVisibility(View.GONE);

                    binding.linen1.setVisibility(View.GONE);
                    binding.linen2.setVisibility(View.GONE);
                    binding.linen3.setVisibility(View.VISIBLE);

                    // llyzzl shows on the last step for every type except "新房".
                    if ("新房".equals(selectname)) {
                        binding.llyzzl.setVisibility(View.GONE);
                    } else {
                        binding.llyzzl.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        binding.back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.line4.setVisibility(View.GONE);

                binding.next.setVisibility(View.GONE);
                binding.linen1.setVisibility(View.GONE);
                binding.linen2.setVisibility(View.VISIBLE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        binding.next3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput3()) {
                    // barginDetail is checked first, so modifyBargain runs even when elData is
                    // also set.
                    if (barginDetail != null) {
                        modifyBargain();
                    } else if (elData != null) {
                        elBargain();
                    } else {
                        addBargain();
                    }
                }
            }
        });
        binding.layoutqt1.money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalizes the amount: leading dot gets a zero, at most two decimal places
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Text without a dot skips all normalization and is stored as typed.
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        // A leading dot becomes "0.", so ".5" turns into "0.5". Editing s here
                        // calls afterTextChanged again, and that nested pass stores the price, so
                        // this pass returns at once.
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        // A leading zero is dropped only when the dot comes after the second
                        // character: "05.3" becomes "5.3", while "0.5" is kept. The nested pass
                        // caused by the delete stores the price.
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            // With more than two digits after the dot, the third one is dropped.
                            // For "12.345", posDot is 2 and the length is 6, so 6 - 2 - 1 = 3, and
                            // delete(5, 6) leaves "12.34". Each delete fires this watcher again,
                            // so a pasted "1.2345" is trimmed one digit per pass down to "1.23".
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                // By the time this runs, the nested passes have finished, so s already holds the
                // trimmed text.
                addBargainParam.price = s.toString();
            }
        });
        binding.layoutqt1.rmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No normalization here. rmoney writes the same price as money and moneyxf, so the
                // one edited last wins.
                addBargainParam.price = s.toString();
            }
        });
        binding.layoutxf1.moneyxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same normalization as the money field above, and the result also goes to price.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                addBargainParam.price = s.toString();
            }
        });
        binding.layoutxf1.yjyjxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same normalization as the price fields, but the result goes to paid_commission.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                addBargainParam.paid_commission = s.toString();
            }
        });
        binding.ebargainnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.agreement_no = s.toString();
            }
        });

    }
}
