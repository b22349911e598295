/*
 * Collects an approver's comment and submits it for the request whose id and status arrive in the
 * launching intent. init reads the extras "status", "id" and "index". The index picks the
 * explanatory text: 1 passes the request to the next approver, 2 ends the flow with this approver,
 * and 3 rejects it. Tapping the right title button calls approve, which sends the typed text
 * through AttendanceRequest. The screen closes with result 1 only when the server answers HTTP 200
 * with business code 1000.
 */
package com.melmerio.agent.activity.kaoqin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 审批意见
 *
 */
public class ApproveSuggestionActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.excuse)
	private EditText excuse;
	@ViewInject(R.id.txt)
	private TextView txt;
	private AttendanceRequest attendanceRequest;
	private int index;
	private String unicode;
	private String status;
	private String id;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_suguestion);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("审批意见");
		right.setText("确定");
		right.setTextColor(getResources().getColor(R.color.colorAccent));
		right.setVisibility(View.VISIBLE);
		attendanceRequest = new AttendanceRequest(mContext);
		status=getIntent().getStringExtra("status");
		LogUtil.i("devtag","status="+status);
		id=getIntent().getStringExtra("id");
		// A missing "index" extra yields 0, which matches no branch below, so the hint text keeps
		// its layout default.
		index = getIntent().getIntExtra("index", 0);

		if (index == 1)
			txt.setText("录入您个人的审批意见后，并将此条申请流转到下一位审批人手中，由他进行审批操作");
		else if (index == 2)
			txt.setText("录入您个人的审批意见后，并在此结束此条申请，不再往下一位审批人手中流转");
		else if (index == 3)
			txt.setText("录入您的拒绝审批意见后，将会驳回此条申请信息");

	}

	@Override
	public void registerEvents() {

		super.registerEvents();
		right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right:
			approve();
			break;
		}
	}

	private void approve() {
		String content = excuse.getText().toString();
		showProgressDialog();
		LogUtil.d("devtag","status="+status);
		attendanceRequest.approve(id,content,status,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
					@Override
					public void onResponse(HttpResponse<BaseEntity> result) {
						hideProgressDialog();
						// The progress dialog is already hidden, so a missing result or response
						// ends silently with no toast.
						if (result == null || result.response == null)
							return;
						if (result.response.code() == 200) {
							if (result.result != null) {
								AlertToast(result.result.message);
								// Only code 1000 closes the screen; any other code shows the
								// server message and leaves the screen open so the user can edit
								// and resend.
								if (result.result.code == 1000) {
									setResult(1);
									finish();
								}
							}
						} else {
							AlertToast(getString(R.string.network_error));
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
						// Only an exception carrying exactly this offline message shows it as is;
						// every other I/O failure shows the generic network-error string.
						AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
					}
				});

	}

}
