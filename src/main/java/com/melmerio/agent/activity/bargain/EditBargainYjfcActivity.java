/*
 * Edits one AssignersBean entry passed in the intent. init fills the form from that bean, then
 * fetches the allowed split reasons; these fill the selector dialog, and the entry matching the
 * current category may switch the is_wy layout. The ratio field (efcbl) and the amount field
 * (efcyj) recompute each other against distrMoney, and the isfirst and isSecond flags stop each
 * update from echoing back. Saving checks the form, copies the fields into the shared YjfcParam
 * and posts it, while deleting posts the assigner id. Either request closes the screen with result
 * 1 when the server answers code 1000.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.bargain.entity.YjfcParam;
import com.melmerio.agent.databinding.ActivityEditFcyjBinding;
import com.melmerio.agent.entity.AssignersBean;
import com.melmerio.agent.entity.BargainRationEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EditBargainYjfcActivity extends BaseActivity {

	public ImageView back;
	public TextView title, right;
	private BarginRequest barginRequest;
	private String id;
	private AssignersBean assignersBean;
	private ActivityEditFcyjBinding binding;
	/**
	 * Base amount that efcbl is a percentage of, read from the "d1" extra. It is 0 when the extra
	 * is absent.
	 */
	private double distrMoney;
	private String agentid, orgname, name;
	private YjfcParam xaYjfcParam;
	private ValuePairSelectorDialog mSelectorDialog;
	/**
	 * Locale.US keeps '.' as the decimal separator, so formatted text parses back with
	 * Double.parseDouble and matches the watchers' "." checks. "##0.00" always gives two decimals:
	 * 1000 becomes "1000.00" and 0.5 becomes "0.50".
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
	private List<String> orgIds = new ArrayList<String>();
	/**
	 * isfirst is set by the efcbl watcher before it writes efcyj, and isSecond is set by the efcyj
	 * watcher before it writes efcbl. The other watcher clears the flag and skips its recompute,
	 * which stops the two fields from updating each other endlessly.
	 */
	private boolean isfirst = false, isSecond = false;
	/**
	 * Options for the reason selector, rebuilt by getRequireOptions. Each id is 1 when the reason
	 * locks the ratio and 0 otherwise; alias holds the default ratio and alias1 holds is_wy.
	 */
	private List<BaseObject> types = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityEditFcyjBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// 控件绑定
		bindingData();

	}

	@Override
	public void init() {
		super.init();
		title = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.back);
		right = (TextView) findViewById(R.id.right);
		if(title != null)title.setText("业绩比例");
		xaYjfcParam = new YjfcParam();
		barginRequest = new BarginRequest(mContext);
		id = getIntent().getStringExtra("id");
		mSelectorDialog = new ValuePairSelectorDialog(mContext);
		assignersBean = (AssignersBean) getIntent().getSerializableExtra("data");
		distrMoney = getIntent().getDoubleExtra("d1", 0);
		// With is_wy "1" the person is typed in (efcry plus the linerygh row) instead of picked
		// through fcry. Otherwise the label is built as "agent_name/org_name", and the ids go
		// straight into the param so that saving works without a new pick.
		if(!TextUtils.isEmpty(assignersBean.is_wy)){
			if("1".equals(assignersBean.is_wy)){
				xaYjfcParam.is_wy = assignersBean.is_wy;
				binding.fcry.setVisibility(View.GONE);
				binding.efcry.setVisibility(View.VISIBLE);
				binding.linerygh.setVisibility(View.VISIBLE);
				binding.efcry.setText(assignersBean.agent_name);
				binding.erygh.setText(assignersBean.other_info);
			}else{
				binding.fcry.setVisibility(View.VISIBLE);
				binding.efcry.setVisibility(View.GONE);
				binding.linerygh.setVisibility(View.GONE);
				String name = "";
				if (!TextUtils.isEmpty(assignersBean.agent_name)) {
					name += assignersBean.agent_name;
				}
				if (!TextUtils.isEmpty(assignersBean.org_name)) {
					name += "/" + assignersBean.org_name;
				}
				binding.fcry.setText(name);
				xaYjfcParam.agent_id = assignersBean.agent_id + "";
				xaYjfcParam.org_id = assignersBean.org_id + "";
			}
		}else{
			binding.fcry.setVisibility(View.VISIBLE);
			binding.efcry.setVisibility(View.GONE);
			binding.linerygh.setVisibility(View.GONE);
			String name = "";
			if (!TextUtils.isEmpty(assignersBean.agent_name)) {
				name += assignersBean.agent_name;
			}
			if (!TextUtils.isEmpty(assignersBean.org_name)) {
				name += "/" + assignersBean.org_name;
			}
			binding.fcry.setText(name);
			xaYjfcParam.agent_id = assignersBean.agent_id + "";
			xaYjfcParam.org_id = assignersBean.org_id + "";
		}
		xaYjfcParam.set_joined(assignersBean.is_joined);
		// Only entries that are not joined can be deleted, so the right button appears only for
		// those.
		if (assignersBean.is_joined) {
			right.setVisibility(View.GONE);
		} else {
			right.setText("删除");
			right.setVisibility(View.VISIBLE);
		}
		binding.fcyy.setText(assignersBean.category);
		// Entries with this category keep their reason and person fixed.
		if("客源首次录入人".equals(assignersBean.category)){
			binding.fcyy.setEnabled(false);
			binding.fcry.setEnabled(false);
		}else{
			binding.fcyy.setEnabled(true);
			binding.fcry.setEnabled(true);
		}
		binding.efcbl.setText(assignersBean.ratio);
		binding.efcyj.setText(assignersBean.commission);
		binding.bz.setText(assignersBean.note);
		xaYjfcParam.category = assignersBean.category;
		// Runs after the form is filled, because a matching reason from the server may override
		// the is_wy layout set above.
		getRequireOptions();

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 101 is the person picker opened from fcry. Only result code 1 is applied.
		if (requestCode == 101 && resultCode == 1) {
			agentid = data.getStringExtra("agent_id");
			xaYjfcParam.agent_id = agentid;
			orgIds.clear();
			orgIds.addAll(data.getStringArrayListExtra("org_id"));
			orgname = data.getStringExtra("orgname");
			name = data.getStringExtra("name");
			binding.fcry.setText(name);
			// Only the first org id is sent. An empty list clears org_id.
			if (orgIds.size() > 0) {
				xaYjfcParam.org_id = orgIds.get(0);
			} else {
				xaYjfcParam.org_id = null;
			}
		}
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissInputMethod();
				finish();
			}
		});
		binding.fcry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						SelectHouseOrgActivity.class);
				intent.putExtra("from", "业绩比例分佣");
				startActivityForResult(intent, 101);
			}
		});
		binding.fcyy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSelectorDialog("分成原因", types, v);
			}
		});
		// Only the first selected option is used. Setting efcbl to its default ratio fires the
		// efcbl watcher, which recomputes efcyj from it.
		mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
			@Override
			public void onSelect(List<BaseObject> selectedKeys, View targetView, int tag) {
				if(targetView instanceof TextView){
					((TextView)targetView).setText(selectedKeys.get(0).name);
				}
				binding.efcbl.setText(selectedKeys.get(0).alias);
				// An option without alias1 leaves is_wy and the current layout unchanged.
				if(!TextUtils.isEmpty(selectedKeys.get(0).alias1)){
					xaYjfcParam.is_wy = selectedKeys.get(0).alias1;
					if("1".equals(selectedKeys.get(0).alias1)){
						binding.efcry.setVisibility(View.VISIBLE);
						binding.fcry.setVisibility(View.GONE);
						binding.linerygh.setVisibility(View.VISIBLE);
					}else{
						binding.efcry.setVisibility(View.GONE);
						binding.fcry.setVisibility(View.VISIBLE);
						binding.linerygh.setVisibility(View.GONE);
					}
				}
				// Id 1 marks a locked ratio, so both number fields become read-only and keep the
				// default just filled in.
				if (selectedKeys.get(0).id == 1) {
					binding.efcbl.setEnabled(false);
					binding.efcyj.setEnabled(false);
				}else{
					binding.efcbl.setEnabled(true);
					binding.efcyj.setEnabled(true);
				}

			}
		});
		binding.efcbl.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				try {
					if (!TextUtils.isEmpty(content)) {
						// Skips the recompute when efcyj wrote this text. isfirst is set before
						// the early returns below because each edit to s calls this watcher again,
						// and the last call does the recompute.
						if (!isSecond) {
							isfirst = true;
							int posDot = content.indexOf(".");
							// Strips a leading zero unless it is the zero of "0.x": "05" becomes
							// "5", while "0.5" stays.
							if (content.startsWith("0")
									&& content.length() > 1
									&& (posDot == -1 || posDot > 1)) {
								s.delete(0, 1);
								return;
							}
							if (posDot >= 0) {
								// ".5" becomes "0.5".
								if (content.startsWith(".")
										&& posDot == 0) {
									s.insert(0, "0");
									return;
								} else if (content.length() - posDot - 1 > 2) {
									s.delete(posDot + 3, posDot + 4);
									return;
								}
							}
							double f1 = Double.parseDouble(content);
							// Ratio is a percentage of distrMoney. 50 with distrMoney 2000 gives
							// 1000, shown as "1000.00".
							double yj = (f1 / 100) * distrMoney;
							binding.efcyj.setText(""+fnum.format(yj));
						} else {
							isSecond = false;
						}
					}
				} catch (Exception e) {
				}
			}
		});
		binding.efcyj.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					if (!TextUtils.isEmpty(s.toString())) {
						// Skips when the efcbl watcher wrote this value, and clears the flag for
						// the next user edit.
						if (!isfirst) {
							try {
								double f = Double.parseDouble(s.toString());
								// Reverse of the ratio formula: 500 with distrMoney 2000 gives 25,
								// shown as "25.00".
								double fcbl = (f / distrMoney) * 100;
								isSecond = true;
								binding.efcbl.setText(fnum.format(fcbl));
							} catch (Exception e) {
							}
						} else {
							isfirst = false;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		binding.save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkInput()){
				xaYjfc();
				}
			}
		});
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteYjfc();
			}
		});
	}

	// 删除业绩分成
	private void deleteYjfc() {
		String assignerid = assignersBean.id + "";
		showProgressDialog();
		// Deletion uses the entry's own id, not the activity id.
		barginRequest.deleteYjfc(assignerid, BaseEntity.class,
				new OkHttpCallback<BaseEntity>() {
					@Override
					public void onResponse(HttpResponse<BaseEntity> response)
							throws IOException {
						hideProgressDialog();
						if (response.response.code() == 200) {
							AlertToast(response.result.message);
							// The message is shown for any HTTP 200 reply, but only code 1000
							// closes the screen with result 1 so the caller can reload.
							if (response.result.code == 1000) {
								setResult(1);
								finish();
							}
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						// Network failure only hides the progress dialog, and the screen stays
						// open.
						hideProgressDialog();
					}
				});
	}

	// 保存业绩分成
	private void xaYjfc() {
		showProgressDialog();
		// Reads the form into the same param object that init, onActivityResult and checkInput
		// have filled with the person fields.
		xaYjfcParam.category = binding.fcyy.getText().toString();
		xaYjfcParam.ratio = binding.efcbl.getText().toString();
		xaYjfcParam.commission = binding.efcyj.getText().toString();
		xaYjfcParam.note = binding.bz.getText().toString();
		xaYjfcParam.set_joined_assign(true);
		xaYjfcParam.id = assignersBean.id + "";
		// The activity id from the intent identifies the parent record. The entry's own id travels
		// inside the param.
		barginRequest.xaYjfcNew(id, xaYjfcParam, BaseEntity.class,
				new OkHttpCallback<BaseEntity>() {
					@Override
					public void onResponse(HttpResponse<BaseEntity> response)
							throws IOException {
						hideProgressDialog();
						if (response.response.code() == 200) {
							AlertToast(response.result.message);
							if (response.result.code == 1000) {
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

	private boolean checkInput() {
		// The rule follows is_wy as last set by init, the server reasons or the selector. A typed
		// person needs both name and employee number, and these are copied into the param only
		// here, which is why validation must run before xaYjfc.
		if(!TextUtils.isEmpty(xaYjfcParam.is_wy)){
			if("1".equals(xaYjfcParam.is_wy)){
				if (TextUtils.isEmpty(binding.efcry.getText().toString())) {
					AlertToast("请输入分成人员");
					return false;
				}
				if (TextUtils.isEmpty(binding.erygh.getText().toString())) {
					AlertToast("请输入人员工号");
					return false;
				}
				xaYjfcParam.agent_name = binding.efcry.getText().toString();
				xaYjfcParam.other_info = binding.erygh.getText().toString();
			}else{
				if (TextUtils.isEmpty(binding.fcry.getText().toString())) {
					AlertToast("请选择分成人员");
					return false;
				}
			}
		}else{
			if (TextUtils.isEmpty(binding.fcry.getText().toString())) {
				AlertToast("请选择分成人员");
				return false;
			}
		}
		// The reason, ratio and amount are checked only for being non-empty, not for range.
		if (TextUtils.isEmpty(binding.fcyy.getText().toString())) {
			AlertToast("请选择分成原因");
			return false;
		}
		if (TextUtils.isEmpty(binding.efcbl.getText().toString())) {
			AlertToast("请填写分成比例");
			return false;
		}
		if (TextUtils.isEmpty(binding.efcyj.getText().toString())) {
			AlertToast("请填写分成业绩");
			return false;
		}
		return true;
	}

	// 分成原因
	private void getRequireOptions() {
		showProgressDialog();
		barginRequest = new BarginRequest(mContext);
		barginRequest.getBarginFcyy(this.id, BargainRationEntity.class,
				new OkHttpCallback<BargainRationEntity>() {
					@Override
					public void onResponse(
							HttpResponse<BargainRationEntity> response) {
						hideProgressDialog();
						if (response.response.code() == 200) {
							if(response!=null&&response.result!=null){
								types.clear();
								// The option list is rebuilt from scratch each time, so repeated
								// fetches do not duplicate entries.
								for (BargainRationEntity.Data data : response.result.data) {
									int id = data.lock_ratio?1:0;
									// Only the reason matching the entry's current category may
									// change is_wy and switch the person fields.
									if(assignersBean.category.equals(data.category)){
										if(!TextUtils.isEmpty(data.is_wy)){
											xaYjfcParam.is_wy = data.is_wy;
											if("1".equals(data.is_wy)){
												binding.fcry.setVisibility(View.GONE);
												binding.efcry.setVisibility(View.VISIBLE);
												binding.linerygh.setVisibility(View.VISIBLE);
												binding.efcry.setText(assignersBean.agent_name);
												binding.erygh.setText(assignersBean.other_info);
											}else{
												binding.fcry.setVisibility(View.VISIBLE);
												binding.efcry.setVisibility(View.GONE);
												binding.linerygh.setVisibility(View.GONE);
											}
										}
									}
									// The id encodes lock_ratio as 1 or 0, which onSelect checks
									// later.
									BaseObject baseObject = new BaseObject(id,data.category, data.ratio);
									if(!TextUtils.isEmpty(data.is_wy))baseObject.alias1 = data.is_wy;
									types.add(baseObject);
								}
							}
						} else {
							AlertToast("获取数据失败");
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
						// This exact message is shown as it comes; any other failure gets the
						// generic text.
						if ("网络不可用,请检查网络".equals(e.getMessage())) {
							AlertToast(e.getMessage());
						} else {
							AlertToast("获取数据失败");
						}
					}
				});
	}

	// 弹出选择对话框
	private void showSelectorDialog(String title,
			List<? extends BaseObject> optionData, View targetView) {
		if (mSelectorDialog == null)
			return;
		mSelectorDialog.setChoiceMode(2);// 单选
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(optionData, targetView);
	}

}
