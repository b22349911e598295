package com.melmerio.agent.activity.bargain;

import android.text.TextUtils;
import android.view.View;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.utils.IDCardUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for recording a deal. Each check paints a field's marker view red when the field is
 * missing. The checks first reset every marker to textc7, so a field filled in since the last
 * attempt loses its red mark.
 */
public class AddBargainActivity extends BaseActivity {
    private AddBargainParam addBargainParam;
    private ActivityAddBargainBinding binding;
    private ClientDetail.Data clientDetail;
    private String selectname;
    /**
     * Count of missing deal fields from the last checkinput run. It is reset at the start of each
     * branch, and only whether it is above zero is read.
     */
    private int num = 0;
    /**
     * Same role as num, for the property checks in checkinput1.
     */
    private int num1 = 0;
    private String endTime;//租房结束时间
    private String starTime;//租房开始时间
    private String ghTime;//过户时间
    /**
     * Labels of the fields that must be filled. A check keyed on a label runs only when that label
     * is listed. With an empty list, only the unconditional checks remain.
     */
    private List<String> requireField = new ArrayList<>();

    /**
     * Validates the deal section for the current trade type. It flags every missing field instead
     * of stopping at the first, then shows a single toast and returns false if anything is
     * missing.
     */
    private boolean checkinput() {
        // selectname must be set before this runs, because a switch on a null String throws
        // NullPointerException.
        switch (selectname) {
            case "新房":
                binding.vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vdkjexf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vcjjexf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vfkfsxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vqyrqxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vqyryxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vglbbxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                // num is a field, so it must be zeroed here or a count from an earlier failed run
                // would keep blocking.
                num = 0;
                // The contract number counts only when listed in requireField. The deal amount,
                // expected performance, signing date and signer further down are required for
                // every new-house deal.
                if (requireField.contains("合同编号") && TextUtils.isEmpty(addBargainParam.agreement_no)) {
                    binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //成交金额
                if (TextUtils.isEmpty(binding.layoutxf1.moneyxf.getText().toString())) {
                    binding.layoutxf1.vcjjexf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //预计业绩
                if (TextUtils.isEmpty(binding.layoutxf1.yjyjxf.getText().toString())) {
                    binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //贷款金额
                if (requireField.contains("贷款金额") && ("按揭贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) && TextUtils.isEmpty(binding.layoutxf1.dkjexf.getText().toString())) {
                    // Reached only when the payment method is 按揭贷款 or 公积金 and the loan amount is
                    // empty. Any other method leaves the loan amount optional.
                    binding.layoutxf1.vdkjexf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                // The client number is checked only when clientDetail is null. Otherwise its
                // marker is neither reset nor checked here.
                if (clientDetail == null) {
                    binding.vkybhxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                    if (requireField.contains("客源编号") && TextUtils.isEmpty(binding.clientnumhtxf.getText().toString())) {
                        binding.vkybhxf.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutxf1.fukuanfangshixf.getText().toString())) {
                    binding.layoutxf1.vfkfsxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                if (requireField.contains("预计业绩") && TextUtils.isEmpty(binding.layoutxf1.yjyjxf.getText().toString())) {
                    binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约日期
                if (TextUtils.isEmpty(addBargainParam.fixtured_at)) {
                    binding.layoutxf1.vqyrqxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约人员
                if (TextUtils.isEmpty(binding.layoutxf1.peronxf.getText().toString())) {
                    binding.layoutxf1.vqyryxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //关联报备
                if (requireField.contains("关联报备") && TextUtils.isEmpty(binding.layoutxf1.glbbxf.getText().toString())) {//关联报备
                    binding.layoutxf1.vglbbxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                // Any missing field fails the whole step, with one toast for all of them.
                if (num > 0) {
                    AlertToast("请填写必填项");
                    return false;
                }

                return true;

            // Every trade type other than 新房, including rentals and 其他, is validated against
            // layoutqt1.
            default:
                binding.vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vqyrq.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vghrq.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vczrq1.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vczrq2.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vcjje.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vyzj.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vdkje.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vqyry.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vfybhht.setBackgroundColor(getResources().getColor(R.color.textc7));
                // Zeroed for the same reason as in the 新房 branch.
                num = 0;
                //签约日期
                if (TextUtils.isEmpty(addBargainParam.fixtured_at)) {
                    binding.layoutqt1.vqyrq.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约人员
                if (TextUtils.isEmpty(binding.layoutqt1.peron.getText().toString())) {
                    binding.layoutqt1.vqyry.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //合同编号
                if (requireField.contains("合同编号") && TextUtils.isEmpty(addBargainParam.agreement_no)) {
                    binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //交易类型
                if (TextUtils.isEmpty(binding.bargaintype.getText().toString())) {
                    binding.vjylx.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //房源编号
                if (requireField.contains("房源编号") && TextUtils.isEmpty(binding.layoutqt1.housenumht.getText().toString())) {
                    binding.layoutqt1.vfybhht.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                if (clientDetail == null) {
                    binding.layoutqt1.vkybhht.setBackgroundColor(getResources().getColor(R.color.textc7));
                    if (requireField.contains("客源编号") && TextUtils.isEmpty(binding.layoutqt1.clientnumht.getText().toString())) {
                        binding.layoutqt1.vkybhht.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                // Any type name containing 租赁 is treated as a rental. It needs the deposit and
                // rental dates, and never the deal amount, loan amount or transfer date.
                if (selectname.contains("租赁")) {
                    //押租金
                    if (TextUtils.isEmpty(binding.layoutqt1.rmoney.getText().toString())) {
                        binding.layoutqt1.vyzj.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    //付款方式
                    if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutqt1.fukuanfangshi.getText().toString())) {
                        binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    //出租日期
                    if (requireField.contains("出租日期") && (TextUtils.isEmpty(starTime) || TextUtils.isEmpty(endTime))) {
                        // Each missing date gets its own red marker, but a missing pair adds only
                        // one to num.
                        if (TextUtils.isEmpty(starTime)) {
                            binding.layoutqt1.vczrq1.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                        if (TextUtils.isEmpty(endTime)) {
                            binding.layoutqt1.vczrq2.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                        num++;
                    }
                } else {
                    //成交金额
                    if (TextUtils.isEmpty(binding.layoutqt1.money.getText().toString())) {
                        binding.layoutqt1.vcjje.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    // 其他 skips the payment method and loan amount. The deal amount and transfer
                    // date still apply.
                    if (!selectname.equals("其他")) {
                        //付款方式
                        if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutqt1.fukuanfangshi.getText().toString())) {
                            binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
                            num++;
                        }
                        //贷款金额
                        if (requireField.contains("贷款金额") && ("按揭贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) && TextUtils.isEmpty(binding.layoutqt1.dkje.getText().toString())) {
                            binding.layoutqt1.vdkje.setBackgroundColor(getResources().getColor(R.color.red));
                            num++;
                        }
                    }
                    //过户日期
                    if (requireField.contains("过户日期") && TextUtils.isEmpty(ghTime)) {
                        binding.layoutqt1.vghrq.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                if (num > 0) {
                    AlertToast("请填写必填项");
                    return false;
                }
                return true;
        }

    }

    /**
     * 检查房源信息是否完整
     */
    private boolean checkinput1() {
        // Validates the property section. 新房 uses the new-house views; every other type uses
        // layoutqt2. It follows the same reset-then-flag pattern, counting in num1.
        if ("新房".equals(selectname)) {
            binding.vloupanxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vfwmpxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vfwmjxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vqudaoxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vwydzxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            num1 = 0;
            // Always required for a new house. It tests the chosen community_id, not any text
            // shown on screen.
            if (TextUtils.isEmpty(addBargainParam.community_id)) {//楼盘名称
                binding.vloupanxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("房屋门牌") && TextUtils.isEmpty(addBargainParam.house_number)) {//房屋门牌
                binding.vfwmpxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("房屋面积") && TextUtils.isEmpty(binding.houseareaxf.getText().toString())) {//房屋面积
                binding.vfwmjxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("物业地址") && TextUtils.isEmpty(binding.addressxf.getText().toString())) {//物业地址
                binding.vwydzxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("渠道") && TextUtils.isEmpty(binding.qudaoxf.getText().toString())) {//渠道
                binding.vqudaoxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (num1 > 0) {
                AlertToast("请填写必填项");
                return false;
            } else {
                return true;
            }
        } else {
            binding.layoutqt2.vwtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vfwmj.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vcqzh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vfyly.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vwydz.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzxm.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzdh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzdz.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vsfzh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.viewOwnerNature.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.viewOwnerSupplierCode.setBackgroundColor(getResources().getColor(R.color.textc7));
            num1 = 0;
            // Owner nature and owner company info count only while their rows are visible, so a
            // hidden row never blocks saving.
            if (binding.layoutqt2.llOwnerNature.getVisibility() == View.VISIBLE && requireField.contains("业主性质") && TextUtils.isEmpty(binding.layoutqt2.tvOwnerNature.getText().toString())) {
                binding.layoutqt2.viewOwnerNature.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (binding.layoutqt2.llOwnerSupplierCode.getVisibility() == View.VISIBLE && requireField.contains("业主企业信息") && TextUtils.isEmpty(binding.layoutqt2.tvOwnerSupplierCode.getText().toString())) {
                binding.layoutqt2.viewOwnerSupplierCode.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房源委托编号
            if (requireField.contains("房源委托编号") && TextUtils.isEmpty(binding.layoutqt2.wtnum.getText().toString())) {
                binding.layoutqt2.vwtbh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房屋面积
            if (requireField.contains("房屋面积") && TextUtils.isEmpty(binding.layoutqt2.housearea.getText().toString())) {
                binding.layoutqt2.vfwmj.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //产权证号
            if (requireField.contains("产权证号") && TextUtils.isEmpty(binding.layoutqt2.property.getText().toString())) {
                binding.layoutqt2.vcqzh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房源来源
            if (requireField.contains("房源来源") && TextUtils.isEmpty(binding.layoutqt2.comefrom.getText().toString())) {
                binding.layoutqt2.vfyly.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //物业地址
            if (requireField.contains("物业地址") && TextUtils.isEmpty(binding.layoutqt2.address.getText().toString())) {
                binding.layoutqt2.vwydz.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //业主姓名
            if (requireField.contains("业主姓名") && TextUtils.isEmpty(binding.layoutqt2.yzname.getText().toString())) {
                binding.layoutqt2.vyzxm.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //业主联系电话
            if (requireField.contains("业主联系电话") && TextUtils.isEmpty(binding.layoutqt2.phone.getText().toString())) {
                binding.layoutqt2.vyzdh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("业主证件") && TextUtils.isEmpty(binding.layoutqt2.sfnum.getText().toString())) {
                binding.layoutqt2.vsfzh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("业主地址") && TextUtils.isEmpty(binding.layoutqt2.yzdz.getText().toString())) {
                binding.layoutqt2.vyzdz.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            // The ID number format check runs only after every required field passes. It applies
            // only when the document type is 身份证 and a number was entered; other document types
            // are never checked by IDCardUtil.
            if (num1 > 0) {
                AlertToast("请填写必填项");
                return false;
            } else if ("身份证".equals(addBargainParam.owner_idcard_type) && !TextUtils.isEmpty(binding.layoutqt2.sfnum.getText().toString()) && !IDCardUtil.isCard(binding.layoutqt2.sfnum.getText().toString())) {
                AlertToast("身份证信息不准确");
                return false;
            } else {
                return true;
            }
        }
    }
}
