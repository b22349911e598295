/*
 * Creates a follow-up record for a new-house client. init fills a GjParam from the "id", "cid" and
 * "cuuid" extras. It picks a report follow-up (BBGJ on new_source_reports) when "index" is
 * non-empty and a viewing follow-up (DKGJ on new_source_looks) otherwise. The user types a remark
 * or picks a stock phrase from CygjActivity. Submit then sends the GjParam through addGenjin, and
 * a server code of 1000 closes the screen with result code 1.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.entity.GjParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NewHouseCjgjActivity extends BaseActivity{

	@ViewInject(R.id.cyy)
	private TextView cyy;
	@ViewInject(R.id.type)
	private TextView type;
	@ViewInject(R.id.remark)
	private EditText remark;
	@ViewInject(R.id.bznum)
	private TextView bznum;
	@ViewInject(R.id.submit)
	private TextView submit;

	private NewHouseRequest newHouseRequest;
	private GjParam gjParam;
	private String index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nh_cjbbgj);

	}

	@Override
	public void init() {
		super.init();
		newHouseRequest = new NewHouseRequest(mContext);
		gjParam = new GjParam();
		index = getIntent().getStringExtra("index");
		// Any non-empty "index" selects the report type; its value is not otherwise used.
		if(!TextUtils.isEmpty(index)){
			gjParam.trackable_id = getIntent().getStringExtra("id");
			gjParam.client_id = getIntent().getStringExtra("cid");
            gjParam.client_uuid = getIntent().getStringExtra("cuuid");
			gjParam.type = "BBGJ";
			gjParam.trackable_type = "new_source_reports";
			type.setText("报备跟进");
			setTitleText("创建报备跟进");
		}else{
			gjParam.trackable_id = getIntent().getStringExtra("id");
			gjParam.client_id = getIntent().getStringExtra("cid");
            gjParam.client_uuid = getIntent().getStringExtra("cuuid");
			gjParam.type = "DKGJ";
			gjParam.trackable_type = "new_source_looks";
			type.setText("带看跟进");
			setTitleText("创建带看跟进");
		}
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		cyy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NewHouseCjgjActivity.this, CygjActivity.class);
				intent.putExtra("category", "new-sources");
				intent.putExtra("type", "新房跟进");
				// Request code 68 is the one onActivityResult matches to take back the chosen
				// phrase.
				startActivityForResult(intent, 68);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only remarks are rejected before any request is made.
				if(TextUtils.isEmpty(remark.getText().toString().trim())){
					AlertToast("报备内容不能为空");
					return;
				}
				gjParam.description = remark.getText().toString().trim();
				addgj();
			}
		});

		remark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the raw length, spaces included, e.g. "ab " shows 3/60.
				if(!TextUtils.isEmpty(s.toString())){
					bznum.setText(s.length()+"/60");
				}else{
					bznum.setText("0/60");
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 68:
				switch (resultCode) {
					case 1:
						if (data != null) {
							String caiyong = data.getStringExtra("str");
							// The chosen phrase replaces the current remark rather than being
							// appended. Setting it also fires the watcher, so the counter follows.
							remark.setText(caiyong);
						}
						break;
					default:
						break;
				}
				break;
		}
	}

	private void addgj(){
		showProgressDialog();
		newHouseRequest.addGenjin(gjParam,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
				// The progress dialog is hidden on success, failure and non-200 replies alike.
				hideProgressDialog();
				if (response.response.code() == 200) {
					// The server message is toasted for any HTTP 200, but only code 1000 returns
					// result 1 and finishes. A non-200 reply shows no toast.
					AlertToast(response.result.message);
					if(response.result.code == 1000){
						setResult(1);
						NewHouseCjgjActivity.this.finish();
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				AlertToast("网络请求失败，请重试");
			}
		});
	}
}
