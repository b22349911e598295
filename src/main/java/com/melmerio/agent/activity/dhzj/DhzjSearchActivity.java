/*
 * Single-field search screen. The caller passes a "type" extra and an optional "name" extra
 * holding the previous word. init uses the type to choose the input hint and title. Tapping the
 * right header button returns the typed text under "word" with result code 1 and closes the
 * screen.
 */
package com.melmerio.agent.activity.dhzj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.widget.ClearEditText;

import org.xutils.view.annotation.ViewInject;

public class DhzjSearchActivity extends BaseActivity{

    private String mWord;
    CommonOptions mCommonOptions;
	private String type;
	@ViewInject(R.id.edt_search_word)
	private ClearEditText mWordEdt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_num1);

	}
	@Override
	public void init() {
		super.init();
		// The right header button, reused as the confirm button.
		right.setVisibility(View.VISIBLE);
		right.setText("确定");
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		// Previous search word, used to pre-fill the input
		mWord = intent.getStringExtra("name");
		// The constant sits on the left, so a missing "type" extra (null) does not throw. Null, or
		// any type that matches none of the branches, falls to the final else.
		if ("房源编号".equals(type)) {
			mWordEdt.setHint("请输入房源编号");
			setTitleText("房源编号");
		} else if ("客源编号".equals(type)) {
			mWordEdt.setHint("请输入客源编号");
			setTitleText("客源编号");
		} else if ("联系电话".equals(type)) {
			mWordEdt.setHint("请输入联系电话");
			setTitleText("联系电话");
		} else if ("分销商搜索".equals(type)) {
			mWordEdt.setHint("请输入分销商名称");
			setTitleText("分销商搜索");
		}else if ("渠道搜索".equals(type)) {
			mWordEdt.setHint("请输入渠道码或姓名");
			setTitleText("渠道搜索");
		}else if ("成交搜索".equals(type)) {
			mWordEdt.setHint("请输入合同编号或楼盘名称");
			setTitleText("成交搜索");
		}else if ("客户搜索".equals(type)) {
			mWordEdt.setHint("请输入客户姓名或手机号");
			setTitleText("客户搜索");
		} else {
			mWordEdt.setHint("请输入联系姓名");
			setTitleText("联系姓名");
		}
		// A null or empty previous word leaves the field blank so the hint stays visible.
		if (!TextUtils.isEmpty(mWord))
			mWordEdt.setText(mWord);
	}
	@Override
	public void registerEvents() {
		super.registerEvents();
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read when the button is tapped, so an empty field returns "" rather
				// than null.
				mWord = mWordEdt.getText().toString();
				Intent intent = new Intent();
				intent.putExtra("word", mWord);
				// The caller's onActivityResult sees resultCode 1, which is neither RESULT_OK (-1)
				// nor RESULT_CANCELED (0), so the caller must test for 1 explicitly.
				setResult(1, intent);
				finish();
			}
		});
	}
	
}
