/*
 * Lets the user choose the organisation, and optionally the agent, that owns a client, then
 * submits the change. Tapping the org or agent text opens a picker with request code 1 or 2.
 * onActivityResult stores the chosen org id in orgidsForAgent and the agent id in agentID.
 * Submitting requires an org label. With no agent, the user must first confirm making the client
 * public, and updateClientOwner then sends the owner change for the client id taken from the "id"
 * extra. On body code 1000 the server's data_reverse is returned as "org" with result code 3.
 */
package com.melmerio.agent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ClientOwer;
import com.melmerio.agent.entity.GetClientOwer;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SelectClientOrgActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.txt_agent)
	private TextView mAgentTxt;
	
	@ViewInject(R.id.txt_org)
	private TextView mOrgTxt;
	
	@ViewInject(R.id.tips)
	private TextView tips;
	
	@ViewInject(R.id.space)
    private TextView space;

	private String org,open;
	private int agent_id;
	private int clientId;
	private ClientRequest clientRequest;
	private UserInfo1 mUserInfo;
	private ClientOwer clientOwer;
	private List<String> orgids = new ArrayList<String>();
	private List<String> orgidsForAgent = new ArrayList<String>();
	private boolean nomanager = false;
	private boolean openGroup;
	private String agentID;
	private UserInfo userInfo;
	private ArrayList<String> defaultOrgIds = new ArrayList<String>();
	private boolean is_agent;
	
	private static final int USER_ROLE_AGENT   = 1;
	private static final int USER_ROLE_GROUP   = 2;
	private static final int USER_ROLE_STORE   = 3;
	private static final int USER_ROLE_AREA    = 4;
	private static final int USER_ROLE_SUPER_AREA  = 5;
	private static final int USER_ROLE_MANAGER      = 6;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_org);
	}

	@Override
	public void init() {
		super.init();
		
		right.setVisibility(View.VISIBLE);
		right.setText("提交");

		clientRequest = new ClientRequest(mContext);
		mUserInfo = PreferenceUtils.readObjectConfig("user_info1",
				mContext, UserInfo1.class);
		userInfo= PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
		orgids.clear();
		orgidsForAgent.clear();
		// The stored user's org ids seed both the orgs given to the agent picker and the org list
		// that is submitted.
		if (mUserInfo != null && mUserInfo.org_ids != null) {
			orgids.addAll(mUserInfo.org_ids);
			orgidsForAgent.addAll(mUserInfo.org_ids);
		}
		clientId = getIntent().getIntExtra("id", 0);
		setTitleText("所属人");
		clientOwer = new ClientOwer();
		is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
		
		// With no stored org ids and a non-agent user, nomanager is set; it is later passed to the
		// agent picker as "nomanage".
		if(mUserInfo!=null && mUserInfo.org_ids!=null && mUserInfo.org_ids.size()>0){
			defaultOrgIds.addAll(mUserInfo.org_ids);
		}else{
			if(!is_agent){
				nomanager = true;
				return;
			}
		}
	}
	


	@Override
	public void registerEvents() {
		super.registerEvents();
		right.setOnClickListener(this);
		mOrgTxt.setOnClickListener(this);
		mAgentTxt.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.txt_org:
				ArrayList<String> org_ids = new ArrayList<String> ();
				
				// With no default org ids, the org picker opens on the single org_id of the stored
				// user_info.
				if(defaultOrgIds.size()==0){
					org_ids.add(userInfo.org_id);
				}else{
					org_ids.addAll(defaultOrgIds);
				}
				
				startActivityForResult(new Intent(this,DepartmentActivity.class)
						.putStringArrayListExtra("org_id", org_ids),1);
			break;

		case R.id.txt_agent://经纪人
			Intent intent = new Intent(this,DepartmentAgentActivity.class);
			// The agent picker is limited to the org chosen last, or to the default orgs before
			// any pick.
			intent.putStringArrayListExtra("org_id", (ArrayList<String>)(orgidsForAgent));
			intent.putExtra("from", "openAgent1");
			intent.putExtra("nomanage", nomanager);
			startActivityForResult(intent,2);
			
			break;
		case R.id.right:
			// This class fills the org label only from a picker result, so a submit is refused
			// until one picker has returned.
			if(TextUtils.isEmpty(mOrgTxt.getText().toString().trim())){
				AlertToast("请选择所属人");
				return;
			}
			// No agent means a public client, and the owner is updated only after the user
			// confirms in the dialog.
			if(TextUtils.isEmpty(agentID)){
				showDialog("确定要选择公客吗？",null, "确定", "取消",
						new DialogInterface.OnClickListener() {// 确定监听
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								updateClientOwner();
							}
						}, new DialogInterface.OnClickListener() {// 取消监听
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						});
				return;
			}

			updateClientOwner();
			
			break;
		}

	}
	
	private void updateClientOwner() {
		showProgressDialog();
		if(!TextUtils.isEmpty(agentID)){
			clientOwer.agent_id = agentID;
		}else{
			// clientOwer is reused across submits, so the field is reset here; otherwise an agent
			// from an earlier submit would be sent again.
			clientOwer.agent_id = "";
		}
		// Holds the single org from the last pick, or the default org ids if the user has made no
		// pick.
		clientOwer.org_id = orgidsForAgent;
		clientRequest.updateClientOwer(
				clientId + "",clientOwer
				, GetClientOwer.class,
				new OkHttpCallback<GetClientOwer>() {

					@Override
					public void onResponse(
							HttpResponse<GetClientOwer> response) {
						hideProgressDialog();
						if (response.response.code() == 200) {
							// With any other body code the screen stays open. The server message
							// is shown in both cases.
							if(response.result.code == 1000){
								Intent intent = new Intent();
								intent.putExtra("org", response.result.data_reverse);
								setResult(3,intent);
								finish();
							}
							AlertToast(response.result.message);
						} else {
							AlertToast(getString(R.string.network_error));
						}

					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
						AlertToast(getString(R.string.network_error));

					}
				});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A picker that returns no data leaves the current selection unchanged.
		if(data==null){
			return;
		}
		
		if (requestCode == 1) {
			if(data!=null){
				// Picking an org replaces the list with that one id and clears the agent, so the
				// next submit after an org change carries no agent.
				orgidsForAgent.clear();
				orgidsForAgent.add(data.getStringExtra("org_id"));
				mOrgTxt.setText(data.getStringExtra("org_name"));
				mAgentTxt.setText(null);
				agentID = null;
			}
		}else if(requestCode == 2){
			if(data!=null){
				// An agent pick sets both the agent and the org returned with it, so the two
				// labels and the submitted values agree.
				orgidsForAgent.clear();
				orgidsForAgent.add(data.getStringExtra("org_id"));
				agentID = data.getStringExtra("id");
				mOrgTxt.setText(data.getStringExtra("org_name"));
				mAgentTxt.setText(data.getStringExtra("name"));
			}
		}
	}
}
