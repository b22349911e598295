/*
 * Screen that shows the dhzj_gg_detail layout with five injected image views, sets the title
 * "电话质检" and tints the status bar with the dhzjcolor resource.
 */
package com.melmerio.agent.activity.dhzj;

import android.os.Bundle;
import android.widget.ImageView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import org.xutils.view.annotation.ViewInject;

public class DhzjGgDetailActivity extends BaseActivity {
	@ViewInject(R.id.img1)
	private ImageView img1;
	@ViewInject(R.id.img2)
	private ImageView img2;
	@ViewInject(R.id.img3)
	private ImageView img3;
	@ViewInject(R.id.img4)
	private ImageView img4;
	@ViewInject(R.id.img5)
	private ImageView img5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dhzj_gg_detail);

	}
	@Override
	public void init() {
		super.init();
		setTitleText("电话质检");
		// Window.setStatusBarColor exists only from API level 21, so this line needs a device at
		// that level or higher.
		getWindow().setStatusBarColor(getResources().getColor(R.color.dhzjcolor));

	}
}
