/*
 * Read-only page: onCreate sets the layout, and init fills the title1 and data1 views with the
 * launching intent's "title" and "data" extras.
 */
package com.melmerio.agent.activity.vr;

import android.os.Bundle;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import org.xutils.view.annotation.ViewInject;

public class VrOrderActivity extends BaseActivity{
	@ViewInject(R.id.title1)
	private TextView title1;
	@ViewInject(R.id.data)
	private TextView data1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vr_dingdan);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("VR全景图");
		String title = getIntent().getStringExtra("title");
		String data = getIntent().getStringExtra("data");
		title1.setText(title);
		data1.setText(data);
	}
}
