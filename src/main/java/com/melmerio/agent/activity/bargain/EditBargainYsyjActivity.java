/*
 * Edits one amount for the record given by the "id" extra. An empty "index" extra selects the
 * first mode, and any other value the second; the modes differ only in title, empty-field prompt
 * and which request (xgYsyj or xgZyj) save sends. The field starts with the "data" extra, and the
 * right button saves only when it is non-empty. Server code 1000 closes the screen with result 1.
 */
package com.melmerio.agent.activity.bargain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class EditBargainYsyjActivity extends BaseActivity {

	@ViewInject(R.id.eysyj)
	private EditText eysyj;
	/**
	 * Empty or absent picks the xgYsyj mode; any value picks xgZyj.
	 */
	private String index;
	private BarginRequest barginRequest;
	private String ysyj,id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_ysyj);
	}

	@Override
	public void init() {
		super.init();
		index = getIntent().getStringExtra("index");
		if(TextUtils.isEmpty(index)){
			setTitleText("修改应收业绩");
		}else{
			setTitleText("修改总业绩");
		}
		barginRequest = new BarginRequest(mContext);
		ysyj = getIntent().getStringExtra("data");
		id = getIntent().getStringExtra("id");
		eysyj.setText(ysyj);
		right.setVisibility(View.VISIBLE);
		right.setText("保存");
	}
	
	@Override
	public void registerEvents() {
		super.registerEvents();
		right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(eysyj.getText().toString())){
					if(TextUtils.isEmpty(index)){
					AlertToast("请填写应收业绩");
					}else{
				    AlertToast("请填写总业绩");
					}
					return;
				}
				save();
			}
		});
		// Normalises the amount as it is typed. Each edit to s calls this watcher again, so a
		// single-character fix repeats until the text settles.
		eysyj.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				int posDot = content.indexOf(".");
				// All three rules run only when a dot is present: ".5" becomes "0.5", "05.5"
				// becomes "5.5", and "1.234" becomes "1.23".
				if (posDot >= 0) {
					if (content.startsWith(".")
							&& posDot == 0) {
						s.insert(0, "0");
						return;
					} else if (content.startsWith("0")
							&& content.length() > 1
							&& (posDot == -1 || posDot > 1)) {
						s.delete(0, 1);
						return;
					} else if (content.length() - posDot - 1 > 2) {
						s.delete(posDot + 3,
								posDot + 4);
					}
				}
			}
		});
	}
	
	private void save(){
		// Sends the raw field text. Apart from being non-empty, it is not parsed or checked here.
		String ysyj = eysyj.getText().toString();
		if(TextUtils.isEmpty(index)){
			showProgressDialog();
			barginRequest.xgYsyj(id, ysyj, BaseEntity.class,
							new OkHttpCallback<BaseEntity>() {
								@Override
								public void onResponse(
										HttpResponse<BaseEntity> response)
										throws IOException {
									hideProgressDialog();
									// The server message is shown for any HTTP 200 reply, but the
									// screen closes only on code 1000. A network failure just
									// hides the dialog.
									if (response.response.code() == 200) {
										AlertToastCenter(response.result.message);
										if(response.result.code==1000){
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
		}else{
			showProgressDialog();
			barginRequest.xgZyj(id, ysyj, BaseEntity.class,
							new OkHttpCallback<BaseEntity>() {
								@Override
								public void onResponse(
										HttpResponse<BaseEntity> response)
										throws IOException {
									hideProgressDialog();
									if (response.response.code() == 200) {
										AlertToastCenter(response.result.message);
										if(response.result.code==1000){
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
	}

}
