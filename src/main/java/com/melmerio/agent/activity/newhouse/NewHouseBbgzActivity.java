/*
 * Displays the reporting rule passed in as the "data" intent extra, writing one rule field into
 * each text view.
 */
package com.melmerio.agent.activity.newhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BbDetail;

import org.xutils.view.annotation.ViewInject;

public class NewHouseBbgzActivity extends BaseActivity {

	@ViewInject(R.id.bhq)
	private TextView bhq;

	@ViewInject(R.id.dkbhq)
	private TextView dkbhq;
	@ViewInject(R.id.bbfs)
	private TextView bbfs;
	@ViewInject(R.id.bz1)
	private TextView bz1;
	@ViewInject(R.id.bz2)
	private TextView bz2;

	@ViewInject(R.id.bbdh)
	private TextView bbdh;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_bbgz);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("报备规则");
		BbDetail.Data.Rule rule  = (BbDetail.Data.Rule)getIntent().getSerializableExtra("data");
		// Without a rule, every view keeps its layout text.
		if (rule == null){
			return;
		}
		// Empty values are written as empty strings, so no stale text remains.
		if (!TextUtils.isEmpty(rule.report_protect_time)){
			bhq.setText(rule.report_protect_time);
		}else {
			bhq.setText("");
		}
		if (!TextUtils.isEmpty(rule.review_protect_time)){
			dkbhq.setText(rule.review_protect_time);
		}else {
			dkbhq.setText("");
		}
		// The boolean chooses between two fixed labels: hidden-number reporting or full-number
		// reporting.
		if (rule.is_hidden_mobile){
			bbdh.setText("隐号报备");
		}else {
			bbdh.setText("全号报备");
		}

		if (!TextUtils.isEmpty(rule.agent_report_marks)){
			bz1.setText(rule.agent_report_marks);
		}else {
			bz1.setText("");
		}

		if (!TextUtils.isEmpty(rule.service_report_marks)){
			bz2.setText(rule.service_report_marks);
		}else {
			bz2.setText("");
		}
	}


}
