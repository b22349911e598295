package com.melmerio.agent.activity.bargain;

import android.view.View;

import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddBargainActivity extends BaseActivity {
    private List<BaseObject> typeNames = new ArrayList<>();
    private List<BaseObject> fukuanNames = new ArrayList<>();
    private List<BaseObject> fuzuNames = new ArrayList<>();
    private BargainOptions mCommonOptionss;
    private String selectname;
    private ActivityAddBargainBinding binding;

    private List<String> requireField = new ArrayList<>(); //必填项
    private List<BaseObject> cfdata;
    private List<BaseObject> qddata;
    private List<BaseObject> zjdata;
    private BarginDetail barginDetail;

    private BarginRequest bargainRequest;
    private AddBargainParam addBargainParam;

    private ElContractDetail.Data elData;
    private String dtype;

    /**
     * Loads the form options, then fills every option list and required-field marker from them.
     * Only a 200 response with a non-null result changes state. A 200 with a null body is ignored
     * without a toast.
     */
    private void getBargainCommon() {
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        mCommonOptionss = response.result;
                        // When the relationship flag is set, the number is shown read-only and the
                        // editable field and shengcheng are hidden; otherwise the reverse. In both
                        // modes an existing bargain's number takes precedence over the contract
                        // data's.
                        if (mCommonOptionss.bargainRelationship) {
                            binding.bargainnum.setVisibility(View.VISIBLE);
                            binding.ebargainnum.setVisibility(View.GONE);
                            binding.shengcheng.setVisibility(View.GONE);
                            if (barginDetail != null) {
                                binding.bargainnum.setText(barginDetail.data.agreement_no);
                                addBargainParam.agreement_no = barginDetail.data.agreement_no;
                            } else if (elData != null) {
                                binding.bargainnum.setText(elData.agreement_no);
                                addBargainParam.agreement_no = elData.agreement_no;
                            }
                        } else {
                            binding.bargainnum.setVisibility(View.GONE);
                            binding.ebargainnum.setVisibility(View.VISIBLE);
                            binding.shengcheng.setVisibility(View.VISIBLE);
                            if (barginDetail != null) {
                                binding.ebargainnum.setText(barginDetail.data.agreement_no);
                                addBargainParam.agreement_no = barginDetail.data.agreement_no;
                            } else if (elData != null) {
                                binding.ebargainnum.setText(elData.agreement_no);
                                addBargainParam.agreement_no = elData.agreement_no;
                                // A number that comes from contract data stays fixed even in
                                // editable mode.
                                binding.ebargainnum.setEnabled(false);
                            }
                        }

                        // This runs after the branch above, so with contract data the shengcheng
                        // button is hidden in both modes, overriding the VISIBLE set in the else
                        // branch.
                        if (elData != null) {
                            binding.shengcheng.setVisibility(View.GONE);
                        }

                        // Lists are cleared before refilling so a repeated load does not duplicate
                        // entries.
                        typeNames.clear();
                        for (BargainOptions.BargainTypeBean bargainTypeBean : mCommonOptionss.bargain_type) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = bargainTypeBean.name;
                            if (barginDetail != null) {
                                // When an existing bargain is being edited, the 新房 type is left
                                // out of the choices, so the type cannot be switched to it.
                                if ("新房".equals(bargainTypeBean.name)) {
                                } else {
                                    typeNames.add(baseObject);
                                }
                            } else {
                                typeNames.add(baseObject);
                            }
                        }
                        fukuanNames.clear();
                        // Both pay-way lists may be absent and are then left empty. bargain_type,
                        // come_from, channels and card_type are iterated without a null check, so
                        // the response must carry them.
                        if (mCommonOptionss.pay_way != null) {
                            for (String pay_way : mCommonOptionss.pay_way) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = pay_way;
                                fukuanNames.add(baseObject);
                            }
                        }

                        fuzuNames.clear();
                        if (mCommonOptionss.lease_pay_way != null) {
                            for (String pay_way : mCommonOptionss.lease_pay_way) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = pay_way;
                                fuzuNames.add(baseObject);
                            }
                        }

                        // This list is rebuilt here because initXing below reads it. Calling
                        // initXing before this loop would show the markers of the previous type.
                        requireField.clear();
                        for (BargainOptions.BargainTypeBean bargainTypeBean : mCommonOptionss.bargain_type) {
                            // selectname must be set before this response arrives. If two types
                            // share that name, both sets of requirements are added, and the later
                            // type sets type_class, type and dtype.
                            if (selectname.equals(bargainTypeBean.name)) {
                                for (BargainOptions.BargainTypeBean.RequireBean require : bargainTypeBean.require) {
                                    // Values are trimmed so that one like " 付款方式" still matches
                                    // the exact labels checked in initXing.
                                    requireField.add(require.value.trim());
                                }

                                addBargainParam.type_class = bargainTypeBean.type;
                                addBargainParam.type = bargainTypeBean.name;

                                dtype = bargainTypeBean.type;

                                initData(selectname);
                            }
                        }
                        // This runs even when no type matched. With an empty requireField, every
                        // conditional marker is hidden.
                        initXing();
                        // These get new list objects instead of being cleared, so any earlier
                        // reference to the old lists keeps the old entries.
                        cfdata = new ArrayList<>();
                        for (String pay_way : mCommonOptionss.come_from) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = pay_way;
                            cfdata.add(baseObject);
                        }

                        qddata = new ArrayList<>();
                        for (String pay_way : mCommonOptionss.channels) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = pay_way;
                            qddata.add(baseObject);
                        }

                        zjdata = new ArrayList<>();
                        for (String zjlx : mCommonOptionss.card_type) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = zjlx;
                            zjdata.add(baseObject);
                        }

                        // Only a new bargain gets a default ID type. The first card type is
                        // applied to both owner and client, in both pickers and in the request
                        // parameters. An empty list leaves them unset.
                        if (barginDetail == null && zjdata.size() > 0) {
                            binding.layoutqt2.zjlx.setText(zjdata.get(0).name);
                            binding.zjlx1.setText(zjdata.get(0).name);

                            binding.layoutqt2.zjlxtxt.setText(zjdata.get(0).name);
                            binding.zjlxtxt1.setText(zjdata.get(0).name);

                            addBargainParam.owner_idcard_type = zjdata.get(0).name;
                            addBargainParam.client_idcard_type = zjdata.get(0).name;
                        }
                    }
                } else {
                    // A non-200 status shows the same message as a transport failure.
                    AlertToast("获取选项失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("获取选项失败");
            }
        });
    }

    // Shows the required-field markers for the selected bargain type
    private void initXing() {
        // 新房 uses the layoutxf1 and xf markers, and every other type the layoutqt1/layoutqt2 ones.
        // INVISIBLE keeps a hidden marker's space, so the surrounding views don't shift.
        if ("新房".equals(selectname)) {
            if (requireField.contains("合同编号")) {
                binding.bargainnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.bargainnumXing.setVisibility(View.INVISIBLE);
            }
            // The bargaintime marker is always shown for 新房, whatever requireField holds.
            binding.layoutxf1.bargaintimeXingxf.setVisibility(View.VISIBLE);
            if (requireField.contains("付款方式")) {
                binding.layoutxf1.fukuanfangshiXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.fukuanfangshiXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("贷款金额")) {
                binding.layoutxf1.dkjeXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.dkjeXingxf.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("关联报备")) {
                binding.layoutxf1.glbbXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.glbbXingxf.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("房屋门牌")) {
                binding.fwmpXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.fwmpXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房屋面积")) {
                binding.houseareaXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.houseareaXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("渠道")) {
                binding.qudaoXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.qudaoXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("物业地址")) {
                binding.addressXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.addressXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("客源编号")) {
                binding.kybhxfxing.setVisibility(View.VISIBLE);
            } else {
                binding.kybhxfxing.setVisibility(View.INVISIBLE);
            }
        } else {
            if (requireField.contains("合同编号")) {
                binding.bargainnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.bargainnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("付款方式")) {
                binding.layoutqt1.fukuanfangshiXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.fukuanfangshiXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("过户日期")) {
                binding.layoutqt1.guohuriqiXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.guohuriqiXing.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("产权证号")) {
                binding.layoutqt2.propertyXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.propertyXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源来源")) {
                binding.layoutqt2.comefromXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.comefromXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源编号")) {
                binding.layoutqt1.fybhXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.fybhXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("物业地址")) {
                binding.layoutqt2.addressXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.addressXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源委托编号")) {
                binding.layoutqt2.wtnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.wtnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房屋面积")) {
                binding.layoutqt2.houseareaXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.houseareaXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主地址")) {
                binding.layoutqt2.yzdzXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.yzdzXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主证件")) {
                binding.layoutqt2.sfnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.sfnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主姓名")) {
                binding.layoutqt2.yznameXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.yznameXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主联系电话")) {
                binding.layoutqt2.phoneXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.phoneXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主性质")) {
                binding.layoutqt2.bargainOwnerNature.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.bargainOwnerNature.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主企业信息")) {
                binding.layoutqt2.bargainOwnerSupplierCode.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.bargainOwnerSupplierCode.setVisibility(View.INVISIBLE);
            }

            // The bargaintime marker is always shown for the other types as well.
            binding.layoutqt1.bargaintimeXing.setVisibility(View.VISIBLE);
            // One requirement controls both the start and the end rental date markers.
            if (requireField.contains("出租日期")) {
                binding.layoutqt1.schuzuriqiXing.setVisibility(View.VISIBLE);
                binding.layoutqt1.echuzuriqiXing.setVisibility(View.VISIBLE);

            } else {
                binding.layoutqt1.schuzuriqiXing.setVisibility(View.INVISIBLE);
                binding.layoutqt1.echuzuriqiXing.setVisibility(View.INVISIBLE);

            }
            if (requireField.contains("业主资料")) {
                binding.yzzlXing.setVisibility(View.VISIBLE);
            } else {
                binding.yzzlXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("客源编号")) {
                binding.layoutqt1.kybhxing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.kybhxing.setVisibility(View.INVISIBLE);
            }
        }

        // These markers apply to every type, so they sit outside the branch.
        if (requireField.contains("客户地址")) {
            binding.khdzXing.setVisibility(View.VISIBLE);
        } else {
            binding.khdzXing.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户证件")) {
            binding.sfnumXing1.setVisibility(View.VISIBLE);
        } else {
            binding.sfnumXing1.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客源来源")) {
            binding.comefromXing1.setVisibility(View.VISIBLE);
        } else {
            binding.comefromXing1.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户性质")) {
            binding.bargainClientNature.setVisibility(View.VISIBLE);
        } else {
            binding.bargainClientNature.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户企业信息")) {
            binding.bargainClientSupplierCode.setVisibility(View.VISIBLE);
        } else {
            binding.bargainClientSupplierCode.setVisibility(View.INVISIBLE);
        }


        if (requireField.contains("客户资料")) {
            binding.khzlXing.setVisibility(View.VISIBLE);
        } else {
            binding.khzlXing.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("其他资料")) {
            binding.qtzlXing.setVisibility(View.VISIBLE);
        } else {
            binding.qtzlXing.setVisibility(View.INVISIBLE);
        }

    }


}
