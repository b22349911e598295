package com.melmerio.agent.activity.bargain;

import android.text.TextUtils;
import android.view.View;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.utils.IDCardUtil;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;

public class AddBargainActivity extends BaseActivity{

	private AddBargainParam addBargainParam;

	private ValuePairSelectorDialog mSelectorDialog;

	private ElContractDetail.Data elData;

	private BarginDetail barginDetail;

	private ActivityAddBargainBinding binding;

	private ClientDetail.Data clientDetail;

	private String starTime;
	private String endTime;
	private String ghTime;

	//必填项
	private List<String> requireField = new ArrayList<>();

	private ElcontractImage maiffj;  //业主
	private ElcontractImage mffj; //客户
	private ElcontractImage qtfj; //其他
	private int num3;
	/**
	 * 判断输入
	 */
	private boolean checkinput3() {
		// Each failing rule shows its own toast and increments num3; the check passes only when
		// num3 stays 0.
		num3 = 0;

		//必填项
		if (requireField.contains("任一项")){
			// "任一项" is satisfied by at least one image in any of the three groups.
			if (maiffj.images.size() == 0 && mffj.images.size() == 0 && qtfj.images.size() == 0) {
				AlertToast("请填写客户、业主、其他任一项");
				num3 += 1;
			}
		}
		// Owner materials are not checked when selectname equals "新房" exactly.
		if (!"新房".equals(selectname)){
			if (requireField.contains("业主资料")){
				if (maiffj.images.size() == 0) {
					AlertToast("请填写业主资料");
					num3 += 1;
				}
			}
		}

		if (requireField.contains("客户资料")){
			if (mffj.images.size() == 0) {
				AlertToast("请填写客户资料");
				num3 += 1;
			}
		}

		if (requireField.contains("其他资料")){
			if (qtfj.images.size() == 0) {
				AlertToast("请填写其他资料");
				num3 += 1;
			}
		}

		return num3 <= 0;
	}

	private int num2;
	private boolean checkinput2() {
		// Reset every underline to the neutral colour first so a field fixed since the last
		// attempt loses its red mark.
		binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vsfzh1.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vkhly.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.viewClientNature.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.viewClientSupplierCode.setBackgroundColor(getResources().getColor(R.color.textc7));

		num2 = 0;
		// Client nature and supplier code are only required while their rows are visible.
		if (binding.llClientNature.getVisibility() == View.VISIBLE) {
			if (requireField.contains("客户性质") && TextUtils.isEmpty(binding.tvClientNature.getText().toString())){
				binding.viewClientNature.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		if (binding.llClientSupplierCode.getVisibility() == View.VISIBLE) {
			if (requireField.contains("客户企业信息") && TextUtils.isEmpty(binding.tvClientSupplierCode.getText().toString())){
				binding.viewClientSupplierCode.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		// The client number is mandatory whenever a client detail is loaded, whatever requireField
		// holds.
		if (clientDetail != null) {
			binding.vkybh.setBackgroundColor(getResources().getColor(R.color.textc7));
			if (TextUtils.isEmpty(binding.clientnum.getText().toString())){
				binding.vkybh.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		if (TextUtils.isEmpty(binding.clientname.getText().toString())){
			binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (TextUtils.isEmpty(binding.phone1.getText().toString())){
			binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (requireField.contains("客源来源") && TextUtils.isEmpty(binding.comefrom1.getText().toString())) {
			binding.vkhly.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (requireField.contains("客户证件") && TextUtils.isEmpty(binding.sfnum1.getText().toString())) {
			binding.vsfzh1.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}
		if (requireField.contains("客户地址") && TextUtils.isEmpty(binding.khdz.getText().toString())) {
			binding.vkhdz.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		// One toast covers all missing fields; the red underlines show which ones.
		if (num2 > 0){
			AlertToast("请填写必填项");
			return false;
		}

		// The ID format is checked only after all required fields pass, only for the "身份证" type,
		// and only when a number was entered.
		if("身份证".equals(addBargainParam.client_idcard_type)) {
			if (!TextUtils.isEmpty(binding.sfnum1.getText().toString())) {
				if (!IDCardUtil.isCard(binding.sfnum1.getText().toString())){
					AlertToast("身份证信息不准确");
					return false;
				}
			}
		}

		return true;

	}

	private void initData(String mark) {
		// Any selectname containing "新房" uses the new-house layout; everything else uses the other
		// layout.
		if (selectname.contains("新房")) { //新房
			if (clientDetail == null)
				binding.linekyxf.setVisibility(View.VISIBLE);
			binding.llXf.setVisibility(View.VISIBLE);
			binding.llQt.setVisibility(View.GONE);
			// A saved bargain takes precedence over contract data, and elData is not consulted at
			// all when barginDetail exists.
			if (barginDetail != null) {
				binding.layoutxf1.fukuanfangshixf.setText(barginDetail.data.payment_method);
				addBargainParam.payment_method = barginDetail.data.payment_method;


				addBargainParam.payment_amount = barginDetail.data.payment_amount;
				binding.layoutxf1.dkjexf.setText(addBargainParam.payment_amount);
				initDkjexf();


				binding.layoutxf1.moneyxf.setText(barginDetail.data.rated_price);
				addBargainParam.price = barginDetail.data.rated_price;
			}
			else{
				if (elData != null) {
					if (!TextUtils.isEmpty(elData.sale_price)){
						// sale_price is scaled by 10000 before display, so "150" is shown and
						// stored as "1500000.0"; string concatenation of a double always keeps the
						// ".0". A non-numeric value throws NumberFormatException.
						double sale_price = Double.parseDouble(elData.sale_price)*10000;
						binding.layoutxf1.moneyxf.setText(""+sale_price);
						addBargainParam.price = ""+sale_price;
					}
					else{
						binding.layoutxf1.moneyxf.setText(null);
						addBargainParam.price = null;
					}
				}
			}

		}
		else{ //其他
			binding.llXf.setVisibility(View.GONE);
			binding.linekyxf.setVisibility(View.GONE);
			binding.llQt.setVisibility(View.VISIBLE);
			if(selectname.contains("车位")){
				binding.layoutqt1.bhtxtfy.setText("车位编号");
			}
			else{
				binding.layoutqt1.bhtxtfy.setText("房源编号");
			}

			// Leases show start and end dates with rent; sales show the transfer date and total
			// price.
			if (mark.contains("租赁")){ //租赁
				binding.layoutqt1.llGuohuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llSchuzuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llEchuzuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llRmoney.setVisibility(View.VISIBLE);
				binding.layoutqt1.llMoney.setVisibility(View.GONE);
				binding.layoutqt1.llFukuanfangshi.setVisibility(View.VISIBLE);
				// The stars mark the lease dates as required only when "出租日期" is in requireField.
				if (requireField.contains("出租日期")){
					binding.layoutqt1.schuzuriqiXing.setVisibility(View.VISIBLE);
					binding.layoutqt1.echuzuriqiXing.setVisibility(View.VISIBLE);
				}
				else {
					binding.layoutqt1.schuzuriqiXing.setVisibility(View.GONE);
					binding.layoutqt1.echuzuriqiXing.setVisibility(View.GONE);
				}
				if (barginDetail != null){
					binding.layoutqt1.schuzuriqi.setText(barginDetail.data.start_at);
					starTime = barginDetail.data.start_at;
					addBargainParam.start_at = barginDetail.data.start_at;

					binding.layoutqt1.echuzuriqi.setText(barginDetail.data.stop_at);
					endTime = barginDetail.data.stop_at;
					addBargainParam.stop_at = barginDetail.data.stop_at;

					binding.layoutqt1.rmoney.setText(barginDetail.data.rated_price);
					addBargainParam.price = barginDetail.data.rated_price;

					binding.layoutqt1.fukuanfangshi.setText(barginDetail.data.payment_method);
					addBargainParam.payment_method = barginDetail.data.payment_method;
				}
				else {
					if (elData != null) {
						// Only "1" selects new_params; any other value, including null, falls back
						// to the params list.
						if ("1".equals(elData.is_new)) {
							// Empty new_params values are skipped, so fields keep whatever they
							// held before.
							if (!TextUtils.isEmpty(elData.new_params.ZLQZR)) {
								binding.layoutqt1.schuzuriqi.setText(elData.new_params.ZLQZR);
								starTime = elData.new_params.ZLQZR;
								addBargainParam.start_at = elData.new_params.ZLQZR;
							}
							if (!TextUtils.isEmpty(elData.new_params.ZLJZR)) {
								binding.layoutqt1.echuzuriqi.setText(elData.new_params.ZLJZR);
								endTime = elData.new_params.ZLJZR;
								addBargainParam.stop_at = elData.new_params.ZLJZR;
							}
							if (!TextUtils.isEmpty(elData.new_params.YZJXX)) {
								binding.layoutqt1.rmoney.setText(elData.new_params.YZJXX);
								addBargainParam.price = elData.new_params.YZJXX;
							}
						} else {
							// Legacy contracts keep values as key/value pairs; if a key repeats,
							// the last match wins.
							for (Param param : elData.params) {
								if ("ZLQZR".equals(param.key)) {
									binding.layoutqt1.schuzuriqi.setText(param.val);
									starTime = param.val;
									addBargainParam.start_at = param.val;
								}
								if ("ZLJZR".equals(param.key)) {
									binding.layoutqt1.echuzuriqi.setText(param.val);
									endTime = param.val;
									addBargainParam.stop_at = param.val;
								}
								if ("YZJXX".equals(param.key)) {
									binding.layoutqt1.rmoney.setText(param.val);
									addBargainParam.price = param.val;
								}
							}
						}
					}
				}
			}
			else{ //买卖
				binding.layoutqt1.llGuohuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llSchuzuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llEchuzuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llRmoney.setVisibility(View.GONE);
				binding.layoutqt1.llMoney.setVisibility(View.VISIBLE);
				binding.layoutqt1.llFukuanfangshi.setVisibility(View.VISIBLE);

				if (requireField.contains("付款方式")){
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.VISIBLE);
				}
				else {
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.GONE);
				}
				// The exact mark "其他" hides the payment method row and its star even when "付款方式"
				// is required.
				if (mark.equals("其他")){
					binding.layoutqt1.llFukuanfangshi.setVisibility(View.GONE);
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.GONE);
				}
				if (barginDetail != null){
					binding.layoutqt1.fukuanfangshi.setText(barginDetail.data.payment_method);
					addBargainParam.payment_method = barginDetail.data.payment_method;

					addBargainParam.payment_amount = barginDetail.data.payment_amount;
					binding.layoutqt1.dkje.setText(addBargainParam.payment_amount);
					initDkje();

					ghTime = barginDetail.data.closed_at;
					addBargainParam.closed_at = barginDetail.data.closed_at;
					binding.layoutqt1.guohuriqi.setText(barginDetail.data.closed_at);

					binding.layoutqt1.money.setText(barginDetail.data.rated_price);
					addBargainParam.price = barginDetail.data.rated_price;
				}
				else{
					if (elData != null) {
						if (!TextUtils.isEmpty(elData.sale_price)){
							// Same scaling as the new-house branch: "85.5" becomes "855000.0".
							double sale_price = Double.parseDouble(elData.sale_price)*10000;
							binding.layoutqt1.money.setText(""+sale_price);
							addBargainParam.price = ""+sale_price;
						}
						else{
							binding.layoutqt1.money.setText(null);
							addBargainParam.price = null;
						}
					}
				}
			}
		}
	}

	private String selectname;
	private void showSelectorDialog(String title, List<? extends BaseObject> typeList, View anchorView) {
		//选择器显示
		if (mSelectorDialog == null) return;
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(typeList,anchorView);
	}
}
