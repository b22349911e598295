package com.melmerio.agent.activity.bargain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;

public class AddBargainActivity extends BaseActivity {

    private ActivityAddBargainBinding binding;
    public TextView title;
    public ImageView back;
    private BarginDetail barginDetail;
    private ClientDetail.Data clientDetail;
    private AddBargainParam addBargainParam;
    private BarginRequest bargainRequest;
    private ValuePairSelectorDialog mSelectorDialog;
    private String location;
    private HouseRequest houseRequest;
    private SurveyRequest surveyRequest;
    private CommonRequest commonRequest;
    private CommissionRequest commissionRequest;
    private UserInfo userInfo;
    private int userid;
    private ElContractDetail.Data elData;
    private ElcontractImage maiffj;
    private MaiffjGridAdapter maiffjGridAdapter;
    private ElcontractImage mffj;
    private MffjGridAdapter mffjGridAdapter;
    private ElcontractImage qtfj;
    private QtfjGridAdapter qtfjGridAdapter;
    private String selAddress;
    private String selectname;
    public boolean can_change_bargain_agent = false;

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        // These preference reads run before any branch below. location is compared against fixed
        // codes throughout, and userid falls back to 0 when missing.
        location = PreferenceUtils.readStrConfig("location", mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        houseRequest = new HouseRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);

        // The step indicator is reset so only the first step is highlighted. Only line1 and the
        // next button are visible, so the form always opens on step one.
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

        // Any combination of these extras may be absent. The branch below is chosen by the first
        // non-null one in the order data, data1, data2.
        barginDetail = (BarginDetail) getIntent().getSerializableExtra("data");
        elData = (ElContractDetail.Data) getIntent().getSerializableExtra("data1");
        clientDetail = (ClientDetail.Data) getIntent().getSerializableExtra("data2");
        // Title precedence is "data" (BarginDetail, editing), then "data1" (ElContractDetail,
        // entering), then creating. "data2" only matters in the create branch.
        if (barginDetail != null) {
            title.setText("编辑成交合同");
        } else if (elData != null) {
            title.setText("录入成交合同");
        } else {
            title.setText("创建成交合同");
        }

        addBargainParam = new AddBargainParam();
        bargainRequest = new BarginRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // In the edit branch only agent_info is null-checked. data.source (for non-"新房" types),
        // data.client, data.bargain_client and their nested owner, common and consignor objects
        // are dereferenced directly, so they must be present.
        if (barginDetail != null) {
            selectname = barginDetail.data.type;
            // Only the exact type "新房" uses the llXf layout. Every other type, including null or
            // empty, uses llQt.
            if ("新房".equals(selectname)) {
                binding.linekyxf.setVisibility(View.VISIBLE);
                binding.llXf.setVisibility(View.VISIBLE);
                binding.llQt.setVisibility(View.GONE);
                binding.lineky1.setVisibility(View.GONE);
            } else {
                binding.llXf.setVisibility(View.GONE);
                binding.linekyxf.setVisibility(View.GONE);
                binding.llQt.setVisibility(View.VISIBLE);
                binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.GONE);
            }

            binding.bargaintype.setText(barginDetail.data.type);
            addBargainParam.type_class = barginDetail.data.type_class;
            addBargainParam.type = barginDetail.data.type;

            binding.layoutqt1.bargaintime.setText(barginDetail.data.fixtured_at);
            binding.layoutxf1.bargaintimexf.setText(barginDetail.data.fixtured_at);
            addBargainParam.fixtured_at = barginDetail.data.fixtured_at;
            if (barginDetail.data.agent_info != null) {
                binding.layoutqt1.peron.setText(barginDetail.data.agent_info.name);
                binding.layoutxf1.peronxf.setText(barginDetail.data.agent_info.name);
                addBargainParam.agent_id = barginDetail.data.agent_info.agent_id;
                addBargainParam.org_id = barginDetail.data.agent_info.org_id;
            }
            // Fields are filled per layout. "新房" reads flat fields from data, and every other type
            // reads the nested source and bargain_source objects.
            if ("新房".equals(selectname)) {
                binding.layoutqt1.fybhXing.setVisibility(View.INVISIBLE);
                binding.layoutxf1.yjyjxf.setText(barginDetail.data.paid_commission);
                addBargainParam.paid_commission = barginDetail.data.paid_commission;

                // An empty report id is stored as null and the clear control is hidden. Otherwise
                // the id is kept and the field shows "已关联报备" in the highlight colour.
                if (TextUtils.isEmpty(barginDetail.data.new_source_report_id)) {
                    addBargainParam.new_source_report_id = null;
                    binding.layoutxf1.glbbxf.setText(null);
                    binding.layoutxf1.clearbbxf.setVisibility(View.GONE);
                } else {
                    addBargainParam.new_source_report_id = barginDetail.data.new_source_report_id;
                    binding.layoutxf1.glbbxf.setText("已关联报备");
                    binding.layoutxf1.glbbxf.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    binding.layoutxf1.clearbbxf.setVisibility(View.VISIBLE);
                }
                binding.layoutxf1.fukuanfangshixf.setText(barginDetail.data.payment_method);
                addBargainParam.payment_method = barginDetail.data.payment_method;
                addBargainParam.payment_amount = barginDetail.data.payment_amount;
                binding.layoutxf1.dkjexf.setText(addBargainParam.payment_amount);
                // This runs only after dkjexf already holds the loaded payment amount.
                initDkjexf();

                binding.layoutxf1.moneyxf.setText(barginDetail.data.rated_price);
                addBargainParam.price = barginDetail.data.rated_price;
                binding.loupanxf.setText(barginDetail.data.community_title);
                addBargainParam.community_id = barginDetail.data.community_id;
                // selAddress is community then district joined by "/". For example, "A" and "B"
                // give "A/B". A null part appears as "null" through string concatenation.
                selAddress = barginDetail.data.community_title + "/" + barginDetail.data.district_title;
                binding.fwmpxf.setText(barginDetail.data.house_number);
                addBargainParam.house_number = barginDetail.data.house_number;
                binding.houseareaxf.setText(barginDetail.data.source_area);
                addBargainParam.source_area = barginDetail.data.source_area;
                binding.qudaoxf.setText(barginDetail.data.report_channel);
                addBargainParam.report_channel = barginDetail.data.report_channel;
                binding.addressxf.setText(barginDetail.data.property_address);
                addBargainParam.property_address = barginDetail.data.property_address;
            } else {
                binding.layoutqt1.housenumht.setText(barginDetail.data.source.uuid);
                addBargainParam.source_uuid = barginDetail.data.source.uuid;
                addBargainParam.source_id = barginDetail.data.source.id;
                binding.layoutqt2.yzdz.setText(barginDetail.data.source.address);
                addBargainParam.owner_address = barginDetail.data.source.address;
                binding.layoutqt2.wtnum.setText(barginDetail.data.source.source_consignor_code);
                addBargainParam.source_consignor_code = barginDetail.data.source.source_consignor_code;
                binding.layoutqt2.housearea.setText(barginDetail.data.source.source_area);
                addBargainParam.source_area = barginDetail.data.source.source_area;
                binding.layoutqt2.property.setText(barginDetail.data.source.property_no);
                addBargainParam.property_no = barginDetail.data.source.property_no;
                binding.layoutqt2.comefrom.setText(barginDetail.data.source.source_come_from);
                addBargainParam.source_come_from = barginDetail.data.source.source_come_from;
                // The referrer row appears only when location is "bltf" and the source came from
                // "项目推荐". Both conditions must hold.
                if ("bltf".equals(location)) {
                    if ("项目推荐".equals(barginDetail.data.source.source_come_from)) {
                        binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        binding.layoutqt2.fytjr.setText(barginDetail.data.source_referer_info);
                    }
                }
                binding.layoutqt2.address.setText(barginDetail.data.source.property_address);
                addBargainParam.property_address = barginDetail.data.source.property_address;
                if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                    // The unit price is the total price divided by the area, kept as the Double's
                    // string form. For example, price "1200000" and area "100" give "12000.0".
                    // Both strings must parse as numbers, or parseDouble throws
                    // NumberFormatException. An area of "0" with a positive price yields
                    // "Infinity".
                    Double d = Double.parseDouble(addBargainParam.price) / Double.parseDouble(addBargainParam.source_area);
                    addBargainParam.unit_price = "" + d;
                }
                binding.layoutqt2.yzname.setText(barginDetail.data.bargain_source.owner.name);
                addBargainParam.owner_name = barginDetail.data.bargain_source.owner.name;
                // The owner phone is shown masked and disabled. The param holds the mask string,
                // not a number, and the see control is made visible next to it.
                binding.layoutqt2.phone.setText("******");
                binding.layoutqt2.phone.setEnabled(false);
                addBargainParam.owner_phone = "******";
                binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                binding.layoutqt2.sfnum.setText(barginDetail.data.bargain_source.owner.idcard);
                addBargainParam.owner_idcard = barginDetail.data.bargain_source.owner.idcard;
                addBargainParam.owner_idcard_type = barginDetail.data.bargain_source.owner.card_type;
                binding.layoutqt2.zjlx.setText(barginDetail.data.bargain_source.owner.card_type);
                binding.layoutqt2.zjlxtxt.setText(barginDetail.data.bargain_source.owner.card_type);

                // Owner nature is carried only when both the code and its display label are
                // non-empty. Otherwise the param field is not set here.
                if (!TextUtils.isEmpty(barginDetail.data.owner_nature) && !TextUtils.isEmpty(barginDetail.data.owner_nature_zh)) {
                    binding.layoutqt2.llOwnerNature.setVisibility(View.VISIBLE);
                    binding.layoutqt2.viewOwnerNature.setVisibility(View.VISIBLE);
                    binding.layoutqt2.tvOwnerNature.setText(barginDetail.data.owner_nature_zh);
                    addBargainParam.owner_nature = barginDetail.data.owner_nature;
                }
                // The supplier code is likewise carried only when both the code and the name are
                // present.
                if (!TextUtils.isEmpty(barginDetail.data.owner_supplier_code) && !TextUtils.isEmpty(barginDetail.data.owner_supplier_name)) {
                    binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.VISIBLE);
                    binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.VISIBLE);
                    binding.layoutqt2.tvOwnerSupplierCode.setText(barginDetail.data.owner_supplier_name);
                    addBargainParam.owner_supplier_code = barginDetail.data.owner_supplier_code;
                }

                binding.layoutqt2.gyrname.setText(barginDetail.data.bargain_source.common.name);
                addBargainParam.source_public_name = barginDetail.data.bargain_source.common.name;
                binding.layoutqt2.gyrphone.setText(barginDetail.data.bargain_source.common.phone);
                addBargainParam.source_public_phone = barginDetail.data.bargain_source.common.phone;
                binding.layoutqt2.gyrsfz.setText(barginDetail.data.bargain_source.common.idcard);
                addBargainParam.soure_public_idcard = barginDetail.data.bargain_source.common.idcard;
                binding.layoutqt2.wtrname.setText(barginDetail.data.bargain_source.consignor.name);
                addBargainParam.source_consignor_name = barginDetail.data.bargain_source.consignor.name;
                binding.layoutqt2.wtrphone.setText(barginDetail.data.bargain_source.consignor.phone);
                addBargainParam.source_consignor_phone = barginDetail.data.bargain_source.consignor.phone;
                binding.layoutqt2.wtrsfz.setText(barginDetail.data.bargain_source.consignor.idcard);
                addBargainParam.source_consignor_idcard = barginDetail.data.bargain_source.consignor.idcard;
            }

            // The client nature and the client supplier follow the same both-or-nothing rule as
            // the owner fields.
            if (!TextUtils.isEmpty(barginDetail.data.client_nature) && !TextUtils.isEmpty(barginDetail.data.client_nature_zh)) {
                binding.llClientNature.setVisibility(View.VISIBLE);
                binding.viewClientNature.setVisibility(View.VISIBLE);
                binding.tvClientNature.setText(barginDetail.data.client_nature_zh);
                addBargainParam.client_nature = barginDetail.data.client_nature;
            }
            if (!TextUtils.isEmpty(barginDetail.data.client_supplier_code) && !TextUtils.isEmpty(barginDetail.data.client_supplier_name)) {
                binding.llClientSupplierCode.setVisibility(View.VISIBLE);
                binding.viewClientSupplierCode.setVisibility(View.VISIBLE);
                binding.tvClientSupplierCode.setText(barginDetail.data.client_supplier_name);
                addBargainParam.client_supplier_code = barginDetail.data.client_supplier_code;
            }

            binding.clientnum.setText(barginDetail.data.client.uuid);
            binding.layoutqt1.clientnumht.setText(barginDetail.data.client.uuid);
            binding.clientnumhtxf.setText(barginDetail.data.client.uuid);
            // Concatenating with "" turns the numeric id into the string the param expects, e.g.
            // 42 becomes "42".
            addBargainParam.client_id = "" + barginDetail.data.client.id;
            binding.clientname.setText(barginDetail.data.client.client_name);
            addBargainParam.client_name = barginDetail.data.client.client_name;
            // The client phone is masked the same way. The param carries "******" rather than the
            // real number.
            binding.phone1.setText("*******");
            addBargainParam.client_phone = "******";
            binding.phone1.setEnabled(false);
            binding.see.setVisibility(View.VISIBLE);
            binding.sfnum1.setText(barginDetail.data.bargain_client.client.idcard);
            addBargainParam.client_idcard = barginDetail.data.bargain_client.client.idcard;
            addBargainParam.client_idcard_type = barginDetail.data.bargain_client.client.card_type;
            binding.zjlx1.setText(barginDetail.data.bargain_client.client.card_type);
            binding.zjlxtxt1.setText(barginDetail.data.bargain_client.client.card_type);
            binding.khdz.setText(barginDetail.data.client.address);
            addBargainParam.client_address = barginDetail.data.client.address;
            binding.comefrom1.setText(barginDetail.data.client.client_come_from);
            addBargainParam.client_come_from = barginDetail.data.client.client_come_from;
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(barginDetail.data.client.client_come_from)) {
                    binding.linekytjr.setVisibility(View.VISIBLE);
                    binding.kytjr.setText(barginDetail.data.client_referer_info);
                }
            }
            binding.wtrname1.setText(barginDetail.data.bargain_client.consignor.name);
            addBargainParam.client_consignor_name = barginDetail.data.bargain_client.consignor.name;
            binding.wtrphone1.setText(barginDetail.data.bargain_client.consignor.phone);
            addBargainParam.client_consignor_phone = barginDetail.data.bargain_client.consignor.phone;
            binding.wtrsfz1.setText(barginDetail.data.bargain_client.consignor.idcard);
            addBargainParam.client_consignor_idcard = barginDetail.data.bargain_client.consignor.idcard;

            addBargainParam.description = barginDetail.data.description;
            binding.des.setText(barginDetail.data.description);

            // Pictures are grouped by category into three holders: "owner" into maiffj, "client"
            // into mffj and "other" into qtfj. Pictures with any other category are dropped. A
            // holder is created on its first matching picture, and list order is kept within each
            // group.
            if (barginDetail.data.pics != null && barginDetail.data.pics.size() > 0) {
                for (BarginDetail.DataBean.Pic pic : barginDetail.data.pics) {
                    if ("owner".equals(pic.category)) {
                        if (maiffj == null) {
                            maiffj = new ElcontractImage();
                            maiffj.name = "卖方附件";
                            maiffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        }
                    } else if ("client".equals(pic.category)) {
                        if (mffj == null) {
                            mffj = new ElcontractImage();
                            mffj.name = "买方附件";
                            mffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        }
                    } else if ("other".equals(pic.category)) {
                        if (qtfj == null) {
                            qtfj = new ElcontractImage();
                            qtfj.name = "其它附件";
                            qtfj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        }
                    }
                }
            }
            // A category with no pictures still gets an empty, named holder. This way each grid
            // adapter below is created only after all three holders exist.
            if (mffj == null) {
                mffj = new ElcontractImage();
                mffj.name = "买方附件";
                mffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (maiffj == null) {
                maiffj = new ElcontractImage();
                maiffj.name = "卖方附件";
                maiffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (qtfj == null) {
                qtfj = new ElcontractImage();
                qtfj.name = "其它附件";
                qtfj.images = new ArrayList<ElcontractImage.Image>();
            }
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        } else if (elData != null){
            addBargainParam.contract_id = elData.id;
            binding.bargaintype.setText(elData.bargain_type);
            selectname = elData.bargain_type;
            if ("新房".equals(selectname)) {
                binding.linekyxf.setVisibility(View.VISIBLE);
                binding.llXf.setVisibility(View.VISIBLE);
                binding.llQt.setVisibility(View.GONE);
                binding.lineky1.setVisibility(View.GONE);
            } else {
                binding.llXf.setVisibility(View.GONE);
                binding.linekyxf.setVisibility(View.GONE);
                binding.llQt.setVisibility(View.VISIBLE);
                binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.GONE);
            }

            addBargainParam.type_class = elData.type_class;
            addBargainParam.type = elData.bargain_type;

            // Agent and organisation come from the contract's own ids, not from the signed-in
            // user.
            binding.layoutqt1.peron.setText(elData.store_agent);
            binding.layoutxf1.peronxf.setText(elData.store_agent);
            addBargainParam.agent_id = elData.contract_agent_id;
            addBargainParam.org_id = elData.contract_org_id;

            // can_change_bargain_agent is set only from the contract detail or from the client's
            // permissions. The edit path and the plain create path leave it at its initial false.
            can_change_bargain_agent = elData.can_update_bargain_agent;

            binding.layoutqt1.housenumht.setText(elData.source_uuid);
            addBargainParam.source_uuid = elData.source_uuid;
            addBargainParam.source_id = elData.source_id;
            binding.layoutqt2.comefrom.setText(elData.source_come_from);
            addBargainParam.source_come_from = elData.source_come_from;
            // In this branch the referrer row is shown under the same condition, but its text is
            // not filled.
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(elData.source_come_from)) {
                    binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                }
            }
            binding.layoutqt2.yzname.setText(elData.owner_name);
            addBargainParam.owner_name = elData.owner_name;
            binding.layoutqt2.address.setText(elData.address);
            binding.addressxf.setText(elData.address);
            addBargainParam.property_address = elData.address;
            binding.layoutqt2.seeh.setVisibility(View.GONE);
            // Only is_new equal to "1" reads the single new_params object. Any other value,
            // including null, walks the params list instead.
            if ("1".equals(elData.is_new)) {
                // When new_params is null, none of these fields are filled and they keep their
                // defaults.
                if (elData.new_params != null) {
                    if (!TextUtils.isEmpty(elData.new_params.YZDH)) {
                        // Here the real number goes into the param and only the displayed text
                        // passes through setXingMobile. The field is disabled and see stays
                        // hidden.
                        binding.layoutqt2.phone.setText(setXingMobile(elData.new_params.YZDH));
                        addBargainParam.owner_phone = elData.new_params.YZDH;
                        binding.layoutqt2.phone.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.FWMJ)) {
                        binding.layoutqt2.housearea.setText(elData.new_params.FWMJ);
                        addBargainParam.source_area = elData.new_params.FWMJ;
                    }
                    if (!TextUtils.isEmpty(elData.new_params.KHDH)) {
                        binding.phone1.setText(setXingMobile(elData.new_params.KHDH));
                        addBargainParam.client_phone = elData.new_params.KHDH;
                        binding.phone1.setEnabled(false);
                        binding.see.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.QYRQ)) {
                        addBargainParam.fixtured_at= elData.new_params.QYRQ;
                        binding.layoutqt1.bargaintime.setText(elData.new_params.QYRQ);
                        binding.layoutxf1.bargaintimexf.setText(elData.new_params.QYRQ);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.FZFS)) {
                        addBargainParam.payment_method = elData.new_params.FZFS;
                        binding.layoutqt1.fukuanfangshi.setText(elData.new_params.FZFS);
                        binding.layoutxf1.fukuanfangshixf.setText(elData.new_params.FZFS);
                    }
                    // FKFS is read after FZFS. When both are non-empty, FKFS decides
                    // payment_method and both displayed payment fields.
                    if (!TextUtils.isEmpty(elData.new_params.FKFS)) {
                        addBargainParam.payment_method = elData.new_params.FKFS;
                        binding.layoutqt1.fukuanfangshi.setText(elData.new_params.FKFS);
                        binding.layoutxf1.fukuanfangshixf.setText(elData.new_params.FKFS);
                    }
                }
            } else {
                // Each entry is matched against every key on its own. If a key appears more than
                // once, the last entry wins. Keys without an emptiness check, such as FWMJ or
                // GYRXM, can overwrite a field with an empty value.
                for (Param param : elData.params) {
                    if ("YZDH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        binding.layoutqt2.phone.setText(setXingMobile(param.val));
                        addBargainParam.owner_phone = param.val;
                        binding.layoutqt2.phone.setEnabled(false);
                    }
                    // FWMJ fills both the other-type and the new-house area fields. The new_params
                    // path fills only the layoutqt2 one.
                    if ("FWMJ".equals(param.key)) {
                        binding.layoutqt2.housearea.setText(param.val);
                        binding.houseareaxf.setText(param.val);
                        addBargainParam.source_area = param.val;
                    }
                    if ("CQZH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        binding.layoutqt2.property.setText(param.val);
                        addBargainParam.property_no = param.val;
                    }
                    // For these two location values, the alternate keys YZHM and KHHM also fill
                    // the owner and client ID numbers. Every other location only accepts YZZJHM
                    // and KHZJHM.
                    if ("lianzhong".equals(location) || "lz".equals(location)) {
                        if ("YZZJHM".equals(param.key) || "YZHM".equals(param.key)) {
                            binding.layoutqt2.sfnum.setText(param.val);
                            addBargainParam.owner_idcard = param.val;
                        }
                        if ("KHZJHM".equals(param.key) || "KHHM".equals(param.key)) {
                            binding.sfnum1.setText(param.val);
                            addBargainParam.client_idcard = param.val;
                        }
                    } else {
                        if ("YZZJHM".equals(param.key)) {
                            binding.layoutqt2.sfnum.setText(param.val);
                            addBargainParam.owner_idcard = param.val;
                        }
                        if ("KHZJHM".equals(param.key)) {
                            binding.sfnum1.setText(param.val);
                            addBargainParam.client_idcard = param.val;
                        }
                    }
                    if ("GYRXM".equals(param.key)) {
                        binding.layoutqt2.gyrname.setText(param.val);
                        addBargainParam.source_public_name = param.val;
                    }
                    if ("GYRLXDH".equals(param.key)) {
                        binding.layoutqt2.gyrphone.setText(param.val);
                        addBargainParam.source_public_phone = param.val;
                    }
                    if ("WTRXM".equals(param.key)) {
                        binding.layoutqt2.wtrname.setText(param.val);
                        addBargainParam.source_consignor_name = param.val;
                    }
                    if ("WTRLXDH".equals(param.key)) {
                        binding.layoutqt2.wtrphone.setText(param.val);
                        addBargainParam.source_consignor_phone = param.val;
                    }
                    if ("WTRSFZHM".equals(param.key)) {
                        binding.layoutqt2.wtrsfz.setText(param.val);
                        addBargainParam.source_consignor_idcard = param.val;
                    }
                    if ("QYRQ".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.fixtured_at = param.val;
                        binding.layoutqt1.bargaintime.setText(param.val);
                        binding.layoutxf1.bargaintimexf.setText(param.val);
                    }
                    if ("FZFS".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.payment_method = param.val;
                        binding.layoutqt1.fukuanfangshi.setText(param.val);
                        binding.layoutxf1.fukuanfangshixf.setText(param.val);
                    }
                    // FZFS and FKFS write the same fields. Across the list, whichever non-empty
                    // one comes last decides payment_method and both displayed payment texts.
                    if ("FKFS".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.payment_method = param.val;
                        binding.layoutqt1.fukuanfangshi.setText(param.val);
                        binding.layoutxf1.fukuanfangshixf.setText(param.val);
                    }
                }
            }

            if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                // This is the same unit-price rule as in the edit branch. It runs after the
                // contract parameters are read, so source_area already holds any area taken from
                // them.
                Double d = Double.parseDouble(addBargainParam.price) / Double.parseDouble(addBargainParam.source_area);
                addBargainParam.unit_price = "" + d;
            }

            binding.clientnum.setText(elData.client_uuid);
            binding.layoutqt1.clientnumht.setText(elData.client_uuid);
            binding.clientnumhtxf.setText(elData.client_uuid);
            addBargainParam.client_id = elData.client_id;
            binding.clientname.setText(elData.client_name);
            addBargainParam.client_name = elData.client_name;
            // This loop runs for both values of is_new. A non-empty KHDH in params therefore
            // replaces any client phone already taken from new_params above, and the last such
            // entry wins.
            for (Param param : elData.params) {
                if ("KHDH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                    binding.phone1.setText(setXingMobile(param.val));
                    addBargainParam.client_phone = param.val;
                    binding.phone1.setEnabled(false);
                    binding.see.setVisibility(View.GONE);
                }
            }
            binding.comefrom1.setText(elData.client_come_from);
            addBargainParam.client_come_from = elData.client_come_from;
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(elData.client_come_from)) {
                    binding.linekytjr.setVisibility(View.VISIBLE);
                }
            }

            // This uses the same category grouping as the edit branch. Here the pictures come from
            // the contract detail.
            if (elData.pics != null && elData.pics.size() > 0) {
                for (ElContractDetail.Data.Pic pic : elData.pics) {
                    if ("owner".equals(pic.category)) {
                        if (maiffj == null) {
                            maiffj = new ElcontractImage();
                            maiffj.name = "卖方附件";
                            maiffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        }
                    } else if ("client".equals(pic.category)) {
                        if (mffj == null) {
                            mffj = new ElcontractImage();
                            mffj.name = "买方附件";
                            mffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        }
                    } else if ("other".equals(pic.category)) {
                        if (qtfj == null) {
                            qtfj = new ElcontractImage();
                            qtfj.name = "其它附件";
                            qtfj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        }
                    }
                }
            }
            if (mffj == null) {
                mffj = new ElcontractImage();
                mffj.name = "买方附件";
                mffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (maiffj == null) {
                maiffj = new ElcontractImage();
                maiffj.name = "卖方附件";
                maiffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (qtfj == null) {
                qtfj = new ElcontractImage();
                qtfj.name = "其它附件";
                qtfj.images = new ArrayList<ElcontractImage.Image>();
            }
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        } else {
            // In the blank create path both client-picking rows in layoutqt1 start visible and
            // lineky1 is hidden.
            binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
            binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
            binding.lineky1.setVisibility(View.GONE);
            if (clientDetail != null) {
                binding.clientnum.setText(clientDetail.uuid);
                addBargainParam.client_id = clientDetail.id + "";
                binding.layoutqt1.peron.setText(clientDetail.protector_name);
                binding.layoutxf1.peronxf.setText(clientDetail.protector_name);
                addBargainParam.agent_id = clientDetail.agent_id;
                addBargainParam.org_id = clientDetail.org_id;

                // If permissions is null, the flag stays false.
                if (clientDetail.permissions != null) {
                    can_change_bargain_agent = clientDetail.permissions.can_update_bargain_agent;
                }

                binding.clientname.setText(clientDetail.name);
                addBargainParam.client_name = clientDetail.name;
                // When opened from a client, the client fields are prefilled. So layoutqt1.lineky
                // is hidden, lineky1 is shown, and the new-house client row is hidden.
                binding.layoutqt1.lineky.setVisibility(View.GONE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.VISIBLE);
                binding.linekyxf.setVisibility(View.GONE);
                // As in the edit branch, the client phone is masked and the param holds the mask
                // string.
                binding.phone1.setText("******");
                addBargainParam.client_phone = "******";
                binding.phone1.setEnabled(false);
                binding.see.setVisibility(View.VISIBLE);

                binding.comefrom1.setText(clientDetail.come_from);
                addBargainParam.client_come_from = clientDetail.come_from;
                if ("bltf".equals(location)) {
                    if ("项目推荐".equals(clientDetail.come_from)) {
                        binding.linekytjr.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without a client, the agent defaults to the signed-in user from preferences. If
                // user_info is absent, agent_id and org_id stay unset.
                if (userInfo != null) {
                    binding.layoutqt1.peron.setText(userInfo.getName());
                    binding.layoutxf1.peronxf.setText(userInfo.getName());
                    // The user id is turned into a string by concatenation to match the param's
                    // type.
                    addBargainParam.agent_id = userInfo.getId() + "";
                    addBargainParam.org_id = userInfo.org_id;
                }
            }
            // The create path always starts with type "买卖". The other-type layout stays visible,
            // and the param's type and type_class are not set here.
            binding.bargaintype.setText("买卖");
            selectname = "买卖";
            // In the create path the three attachment holders always start empty.
            mffj = new ElcontractImage();
            mffj.name = "买方附件";
            mffj.images = new ArrayList<ElcontractImage.Image>();
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffj = new ElcontractImage();
            maiffj.name = "卖方附件";
            maiffj.images = new ArrayList<ElcontractImage.Image>();
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfj = new ElcontractImage();
            qtfj.name = "其它附件";
            qtfj.images = new ArrayList<ElcontractImage.Image>();
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        }

        // This is called last, after every branch has filled addBargainParam, selectname and the
        // three attachment holders.
        getBargainCommon();
    }

}
