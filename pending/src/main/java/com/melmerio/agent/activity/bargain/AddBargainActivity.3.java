package com.melmerio.agent.activity.bargain;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Form screen for creating a bargain record. Picker screens return through onActivityResult, and
 * each result fills both the visible fields and addBargainParam, which holds the values that are
 * sent.
 */
public class AddBargainActivity extends BaseActivity {
    private String selAddress;
    private ActivityAddBargainBinding binding;
    private AddBargainParam addBargainParam;
    public TextView title;
    /**
     * Labels of the fields that must be filled in. initDkje shows the required star for the loan
     * amount only when "贷款金额" is in this list.
     */
    private List<String> requireField = new ArrayList<>();
    /**
     * 0 until a listing is picked. 1 after a pick from the house list (request 111), 2 after a
     * pick from a search screen (122 or 123).
     */
    private int index = 0;
    private GetHouseListResult.HouseInfo houseInfo;
    private BargainHouseEntity.Data searchData;
    private BargainClientEntity.Data searchData1;
    private String location;
    private ElContractDetail.Data elData;
    /**
     * Copied only from a client picked under request 133. Request 134 leaves it unchanged.
     */
    public boolean can_change_bargain_agent = false;
    private String path;

    /**
     * The loan row shows only for the three loan-type payment methods. An empty payment method
     * hides it the same way as any other method.
     */
    private void initDkjexf() {
        if (!TextUtils.isEmpty(addBargainParam.payment_method)) {
            if ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) {
                binding.layoutxf1.llDkjexf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
            }
        } else {
            binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as initDkjexf, applied to the other layout, plus the required star.
     */
    private void initDkje() {
        if (!TextUtils.isEmpty(addBargainParam.payment_method)) {
            if ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) {
                binding.layoutqt1.llDkje.setVisibility(View.VISIBLE);
                if (requireField.contains("贷款金额")) {
                    binding.layoutqt1.dkjeXing.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the star keeps its space and the label does
                    // not shift.
                    binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.layoutqt1.llDkje.setVisibility(View.GONE);
                binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.layoutqt1.llDkje.setVisibility(View.GONE);
            binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    /**
     * Dispatches on the request code. Most pickers return the custom result code 1. Requests
     * 10001, 10002, 77, 88 and 99 use RESULT_OK instead. The camera and gallery branches do not
     * check the result code at all.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                binding.layoutqt2.tvOwnerSupplierCode.setText(name);
                addBargainParam.owner_supplier_code = code;
            }
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                binding.tvClientSupplierCode.setText(name);
                addBargainParam.client_supplier_code = code;
            }
        } else if (requestCode == 668) {
            dismissInputMethod();
            if (resultCode == 1) {
                String id = data.getStringExtra("id");
                addBargainParam.new_source_report_id = id;
                binding.layoutxf1.glbbxf.setText("已关联报备");
                binding.layoutxf1.glbbxf.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.layoutxf1.clearbbxf.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 666) {
            dismissInputMethod();
            if (resultCode == 1) {
                GetNewHouseList.Data dd = (GetNewHouseList.Data) data.getSerializableExtra("data");
                if (dd != null) {
                    String dname = dd.title;
                    binding.loupanxf.setText(dname);
                    addBargainParam.community_id = dd.id;
                    binding.addressxf.setText(dd.district_name + "/" + dd.title);
                    selAddress = dd.district_name + "/" + dd.title;
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == 1 && data != null) {
                String no = data.getStringExtra("id");
                binding.bargainnum.setText(no);
                addBargainParam.agreement_no = no;
            }
        } else if (requestCode == 1) {
            if (resultCode == 1 && data != null) {
                addBargainParam.agent_id = data.getStringExtra("agent_id");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                if (org_id != null && org_id.size() > 0) {
                    addBargainParam.org_id = org_id.get(0);
                }
                binding.layoutqt1.peron.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 11) {
            if (resultCode == 1 && data != null) {
                addBargainParam.agent_id = data.getStringExtra("agent_id");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                if (org_id != null && org_id.size() > 0) {
                    addBargainParam.org_id = org_id.get(0);
                }
                binding.layoutxf1.peronxf.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 12) {
            // Requests 12, 201 and 77 upload to attachment slot 1. Requests 13, 202 and 88 use
            // slot 2, and 16, 203 and 99 use slot 3.
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 1);
            }
        } else if (requestCode == 201) {
            // The result code is not checked here. The capture counts as taken only if camerePath1
            // is set and a file exists at that path.
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 1);
                }
            }
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(1);
            }
        } else if (requestCode == 13) {
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 2);
            }
        } else if (requestCode == 202) {
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 2);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(2);
            }
        } else if (requestCode == 16) {
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 3);
            }
        } else if (requestCode == 203) {
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 3);
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(3);
            }
        } else if (requestCode == 111) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    houseInfo = bundle.getParcelable("house_info");
                    // A bundle without "house_info" leaves every field, and index, as they were.
                    if (houseInfo == null) {
                        return;
                    }
                    index = 1;
                    if (houseInfo != null) {
                        binding.layoutqt1.housenumht.setText(houseInfo.getUuid());
                        addBargainParam.source_id = houseInfo.getId() + "";
                        binding.layoutqt2.housearea.setText(houseInfo.getArchSquare());
                        addBargainParam.source_area = houseInfo.getArchSquare();
                        // The real owner phone is never copied. Both the field and the param get
                        // the mask, and editing is disabled.
                        binding.layoutqt2.phone.setText("******");
                        binding.layoutqt2.phone.setEnabled(false);
                        addBargainParam.owner_phone = "******";
                        // The reveal button appears only when the form is not built from an
                        // electronic contract (elData).
                        if (elData == null) {
                            binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                        }
                        binding.layoutqt2.comefrom.setText(houseInfo.come_from);
                        addBargainParam.source_come_from = houseInfo.come_from;
                        // The referrer row is touched only for location "bltf". Elsewhere its
                        // visibility stays as it was.
                        if ("bltf".equals(location)) {
                            if ("项目推荐".equals(houseInfo.come_from)) {
                                binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                            }
                        }

                        binding.layoutqt2.address.setText(houseInfo.property_address);
                        addBargainParam.property_address = houseInfo.property_address;

                        String name = bundle.getString("name");
                        binding.layoutqt2.yzname.setText(name);
                        addBargainParam.owner_name = name;

                        // The listing price is in units of 10,000. For example, high_price "150"
                        // becomes "1500000". Grouping is turned off so the string has no
                        // separators and can be parsed again by Double.valueOf below.
                        if (selectname.contains("买卖")){
                            if (!TextUtils.isEmpty(houseInfo.high_price)) {
                                // If parsing fails, the exception is swallowed and price keeps its
                                // earlier value, which is then shown.
                                try {
                                    NumberFormat nf = NumberFormat.getInstance();
                                    nf.setGroupingUsed(false);
                                    addBargainParam.price = nf.format(Double.valueOf(houseInfo.high_price) * 10000);
                                } catch (Exception e) {
                                }
                            }
                            binding.layoutqt1.money.setText(addBargainParam.price);
                        }else if (selectname.contains("租赁")){
                            // The rental price is taken as it is, without scaling.
                            addBargainParam.price = houseInfo.lease_price;
                            binding.layoutqt1.rmoney.setText(addBargainParam.price);
                        }else {
                            // Unlike the "买卖" branch, there is no empty check here. An empty or
                            // null high_price throws, the catch absorbs it, and the old price
                            // stays.
                            try {
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                addBargainParam.price = nf.format(Double.valueOf(houseInfo.high_price) * 10000);
                            } catch (Exception e) {
                            }
                            binding.layoutqt1.money.setText(addBargainParam.price);
                        }

                        // Unit price is price divided by area, kept as Double text. For example,
                        // 1500000 / 100 gives "15000.0", and an area of "0" gives "Infinity".
                        if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                            Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                            addBargainParam.unit_price = unit + "";
                        }
                    }
                }
            }
        } else if (requestCode == 122) {
            // Unlike 123, this request does not fill the house number or change price. The unit
            // price is recomputed from whatever price is already set.
            if (data != null) {
                searchData = (BargainHouseEntity.Data) data.getSerializableExtra("data");
                index = 2;
                if (searchData != null) {
                    addBargainParam.source_uuid = searchData.uuid;
                    addBargainParam.source_id = searchData.id;
                    binding.layoutqt2.housearea.setText(searchData.arch_square);
                    addBargainParam.source_area = searchData.arch_square;
                    binding.layoutqt2.comefrom.setText(searchData.come_from);
                    addBargainParam.source_come_from = searchData.come_from;
                    binding.layoutqt2.address.setText(searchData.property_address);
                    addBargainParam.property_address = searchData.property_address;
                    binding.layoutqt2.yzname.setText(searchData.username);
                    addBargainParam.owner_name = searchData.username;
                    binding.layoutqt2.phone.setText("******");
                    binding.layoutqt2.phone.setEnabled(false);
                    addBargainParam.owner_phone = "******";
                    if (elData == null) {
                        binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                        Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                        addBargainParam.unit_price = unit + "";
                    }
                }
            }
        } else if (requestCode == 123) {
            if (data != null) {
                searchData = (BargainHouseEntity.Data) data.getSerializableExtra("data");
                index = 2;
                if (searchData != null) {
                    // Fills the same fields as 122, plus the house number, the referrer row and
                    // the price from the listing.
                    binding.layoutqt1.housenumht.setText(searchData.uuid);
                    addBargainParam.source_uuid = searchData.uuid;
                    addBargainParam.source_id = searchData.id;
                    binding.layoutqt2.housearea.setText(searchData.arch_square);
                    addBargainParam.source_area = searchData.arch_square;
                    binding.layoutqt2.comefrom.setText(searchData.come_from);
                    addBargainParam.source_come_from = searchData.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData.come_from)) {
                            binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.layoutqt2.address.setText(searchData.property_address);
                    addBargainParam.property_address = searchData.property_address;
                    binding.layoutqt2.yzname.setText(searchData.username);
                    addBargainParam.owner_name = searchData.username;
                    binding.layoutqt2.phone.setText("******");
                    binding.layoutqt2.phone.setEnabled(false);
                    addBargainParam.owner_phone = "******";
                    if (elData == null) {
                        binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                    }

                    if (selectname.contains("买卖")){
                        if (!TextUtils.isEmpty(searchData.high_price)) {
                            try {
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                addBargainParam.price = nf.format(Double.valueOf(searchData.high_price) * 10000);
                            } catch (Exception e) {
                            }
                        }
                        binding.layoutqt1.money.setText(addBargainParam.price);
                    }else if (selectname.contains("租赁")){
                        addBargainParam.price = searchData.lease_price;
                        binding.layoutqt1.rmoney.setText(addBargainParam.price);
                    }else {
                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            addBargainParam.price = nf.format(Double.valueOf(searchData.high_price) * 10000);
                        } catch (Exception e) {
                        }
                        binding.layoutqt1.money.setText(addBargainParam.price);
                    }

                    if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                        Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                        addBargainParam.unit_price = unit + "";
                    }
                }
            }
        } else if (requestCode == 133) {
            // Client picked without changing the signing agent. Compare with 134.
            if (data != null) {
                searchData1 = (BargainClientEntity.Data) data.getSerializableExtra("data");
                if (searchData1 != null) {
                    binding.clientnum.setText(searchData1.uuid);
                    addBargainParam.client_id = searchData1.id;
                    if (!TextUtils.isEmpty(searchData1.name)) {
                        binding.clientname.setText(searchData1.name);
                    }
                    addBargainParam.client_name = searchData1.name;
                    // The client's come_from is written to the same view used for the listing's
                    // come_from, so whichever pick came last is shown.
                    binding.layoutqt2.comefrom.setText(searchData1.come_from);
                    addBargainParam.client_come_from = searchData1.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData1.come_from)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.phone1.setText("******");
                    binding.phone1.setEnabled(false);
                    addBargainParam.client_phone = "******";
                    if (elData == null) {
                        binding.see.setVisibility(View.VISIBLE);
                    }
                    can_change_bargain_agent = searchData1.can_change_bargain_agent;
                }
            }
        } else if (requestCode == 134) {
            // Unlike 133, the picked client also sets agent_id and org_id. Its org_name is written
            // into both signer fields.
            if (data != null) {
                searchData1 = (BargainClientEntity.Data) data.getSerializableExtra("data");
                if (searchData1 != null) {
                    binding.layoutqt1.clientnumht.setText(searchData1.uuid);
                    binding.clientnumhtxf.setText(searchData1.uuid);
                    addBargainParam.agent_id = searchData1.agent_id;
                    addBargainParam.org_id = searchData1.org_id;
                    binding.layoutqt1.peron.setText(searchData1.org_name);
                    binding.layoutxf1.peronxf.setText(searchData1.org_name);
                    addBargainParam.client_id = searchData1.id;
                    if (!TextUtils.isEmpty(searchData1.name)) {
                        binding.clientname.setText(searchData1.name);
                    }
                    addBargainParam.client_name = searchData1.name;
                    binding.layoutqt2.comefrom.setText(searchData1.come_from);
                    addBargainParam.client_come_from = searchData1.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData1.come_from)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.phone1.setText("******");
                    binding.phone1.setEnabled(false);
                    addBargainParam.client_phone = "******";
                    if (elData == null) {
                        binding.see.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (requestCode == 1000) {
            // Opens the system file chooser. Its result comes back under the request code
            // currently held in selfujianP.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
        } else if (requestCode == 66) {
            if (resultCode == 1 && data != null) {
                String str = data.getStringExtra("str");
                binding.des.setText(str);
            }
        }
    }

    private BarginDetail barginDetail;
    private String selectname;

    /**
     * Needs the trade type and org_id to be set first. Otherwise it shows a toast and sends no
     * request.
     */
    private void getBillNo() {
        if (TextUtils.isEmpty(addBargainParam.type)) {
            AlertToast("请先选择交易类型");
            return;
        }
        // The hint depends on barginDetail. Without it, org_id can only come from picking a client
        // (request 134).
        if (TextUtils.isEmpty(addBargainParam.org_id)) {
            if (barginDetail != null) {
                AlertToast("请先选择签约人员");
            } else {
                AlertToast("请先选择客源编号创建签约人");
            }
            return;
        }
        // The dialog is hidden in both onResponse and onFailure, so every path closes it.
        showProgressDialog();
        commissionRequest.getBillNo("bargain", addBargainParam.org_id, addBargainParam.type, "1", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                // A non-200 HTTP status does nothing besides hiding the dialog. No message is
                // shown.
                if (response.response.code() == 200) {
                    // 1000 is the success code in the response body. Any other code shows the
                    // server message only if it is not empty.
                    if (response.result.code == 1000) {
                        binding.ebargainnum.setText(response.result.data);
                    } else {
                        if (!TextUtils.isEmpty(response.result.message)) {
                            AlertToastCenter(response.result.message);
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

    private CommissionRequest commissionRequest;
    private int selfujianP = 0;

}
