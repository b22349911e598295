/*
 * Lists agents grouped under letter headers, each row showing avatar, name, role and store, with
 * buttons to message or phone that agent. Rows come from the adapter's own list field, replaced
 * through updateListview, and getCount, getItem and getView all read that field. A header shows
 * only on the first row whose key matches, found by a linear scan. The call button fetches the
 * agent's number from the server and offers the dialer. The talk button opens a bottom popup whose
 * send button posts the typed text from the logged-in user. A loading dialog covers each request.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.AgentList;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class AgentSortAdapter extends BaseListAdapter {

	/**
	 * Rows currently shown, replaced by reference in updateListview; row counts and items come
	 * from this list.
	 */
	private List<AgentList.Data> list = null;
	private boolean isSearching = false;
	/**
	 * The message popup; both dismissal paths set it back to null, so showPopWindow builds a fresh
	 * one for each opening.
	 */
	private PopupWindow popWindow;
	private CustomDialog.Builder builder;
	private OrganizationRequest organizationRequest;
	private int agentId;
	private int sendId;
	private int receiveId;

	public AgentSortAdapter(Context mContext, List<AgentList.Data> list) {
		super(mContext, list);
		this.list = list;
		this.organizationRequest = new OrganizationRequest(mContext);
		// Both ids come from the stored user id and default to 0 when none was saved; sendId is
		// the sender of outgoing messages.
		this.agentId = PreferenceUtils.readIntConfig("userid", mContext, 0);
		this.sendId = PreferenceUtils.readIntConfig("userid", mContext, 0);
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 *
	 * @param list
	 */
	public void updateListview(boolean isSearching, List<AgentList.Data> list) {
		// Swaps the list reference without copying, so later changes to the passed list appear on
		// the next redraw.
		this.isSearching = isSearching;
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final AgentList.Data agentInfo = list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agent, null);
			viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.role = (TextView) convertView.findViewById(R.id.role);
			viewHolder.department = (TextView) convertView.findViewById(R.id.department);
			viewHolder.talk = (ImageView) convertView.findViewById(R.id.talk);
			viewHolder.call = (ImageView) convertView.findViewById(R.id.call);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A letter header appears only on the first row of its group. For example, with keys a, a,
		// b, rows 0 and 2 show headers A and B and row 1 hides it. Each row costs up to getCount
		// comparisons.
		if (position == getPositionForSection(list.get(position).key)) {
			viewHolder.catalog.setVisibility(View.VISIBLE);
			viewHolder.catalog.setText(agentInfo.key.toUpperCase());
		} else {
			viewHolder.catalog.setVisibility(View.GONE);
		}

		viewHolder.name.setText(agentInfo.name);
		viewHolder.role.setText(agentInfo.position_name);
		viewHolder.department.setText("所属门店：" + agentInfo.org_name);
		// A failed or missing avatar falls back to the default image.
		Glide.with(mContext).load(PictureUtils.buildGlideUrl(agentInfo.avatar))
				.error(R.mipmap.avator)
				.into(viewHolder.avatar);

		//设置listener
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both buttons and is recreated on each getView call, so it
				// captures this row's agent, not the agent a recycled view showed before.
				switch (v.getId()) {
					case R.id.talk:
						showPopWindow(mContext,sendId,agentInfo.id);
						break;
					case R.id.call:
						getPhone(agentInfo);
						break;
				}
			}
		};
		viewHolder.talk.setOnClickListener(listener);
		viewHolder.call.setOnClickListener(listener);

		return convertView;
	}

	/**
	 * Fetches the agent's phone number on demand. The dialog appears only on HTTP 200; any other
	 * status or a network failure just closes the loading dialog.
	 */
	private void getPhone(final AgentList.Data agentInfo) {
		if (organizationRequest == null) {
			organizationRequest = new OrganizationRequest(mContext);
		}
		showProgressDialog();
		organizationRequest.getAgentPhone(agentInfo.id + "", CommonData.class,
				new OkHttpCallback<CommonData>() {
					@Override
					public void onResponse(final HttpResponse<CommonData> response) throws IOException {
						hideProgressDialog();
						switch (response.response.code()) {
							case 200:
								builder = new CustomDialog.Builder(mContext);
								builder.setTitle(agentInfo.name);
								// The fetched number is both displayed and used for the tel: URI,
								// so the user sees exactly what will be dialed.
								builder.setMessage(response.result.mobile);
								builder.setIndex("1");
								builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										//调起系统电话拨号
										Intent intent = new Intent(Intent.ACTION_DIAL);
										// ACTION_DIAL opens the dialer with the number filled in
										// rather than placing the call.
										intent.setData(Uri.parse("tel:" + response.result.mobile));
										mContext.startActivity(intent);
									}
								});
								builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.create().show();
								break;
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Returns the first index whose key equals s ignoring case, or -1 if none does. s must be
	 * non-null because equalsIgnoreCase is called on it.
	 */
	public int getPositionForSection(String s) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = this.list.get(i).key;
			if (s.equalsIgnoreCase(sortStr)) {
				return i;
			}
		}
		return -1;
	}

	final static class ViewHolder {
		TextView catalog;
		TextView name;
		ImageView avatar;
		TextView role;
		TextView department;
		ImageView talk;
		ImageView call;
	}

	/**
	 * Dismisses and forgets the popup only while it is showing; the dismiss listener also clears
	 * the field.
	 */
	private void dissmissPopWindow() {
		if (popWindow != null && popWindow.isShowing()) {
			popWindow.dismiss();
			popWindow = null;
		}
	}

	/**
	 * Because the field is null after every dismissal, each opening inflates a new view wired to
	 * this receiveId. Cancel and the blank area both close the popup; send requires non-blank
	 * text.
	 */
	private void showPopWindow(Context ctx, final int sendId, final int receiveId) {
		if (popWindow == null) {
			View rootView = LayoutInflater.from(ctx).inflate(R.layout.layout_sendmessage, null);
			popWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, true);
			TextView cancle = (TextView) rootView.findViewById(R.id.cancel);
			TextView send = (TextView) rootView.findViewById(R.id.send);
			View blankview = rootView.findViewById(R.id.view_blank);
			final EditText editText = (EditText) rootView.findViewById(R.id.input);
			// Focus is taken at once, but the keyboard is opened after a short delay.
			showInputMethodDelayed(editText);

			//设置listener
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.send:
							// The text is trimmed before both the check and the send, so input
							// made only of whitespace counts as empty and gets a prompt instead.
							if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
								dissmissPopWindow();
								sendMessage(receiveId, editText.getText().toString().trim());
							} else {
								AlertToast("请输入内容");
							}
							break;
						default:
							dissmissPopWindow();
							break;
					}
				}
			};
			cancle.setOnClickListener(listener);
			send.setOnClickListener(listener);
			blankview.setOnClickListener(listener);
			popWindow.setAnimationStyle(R.style.AnimationPop);
			// A background drawable is set because older platform releases need one for a
			// PopupWindow to close on outside touches and the back key.
			popWindow.setBackgroundDrawable(new BitmapDrawable());
			popWindow.setFocusable(true);
			// Resize mode moves the panel above the soft keyboard instead of letting the keyboard
			// cover it.
			popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
			popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Clearing here covers every way of closing, so the next talk tap builds a
					// popup for that row's agent.
					popWindow = null;
				}
			});
		}

		//显示PopupWindow
		View rootView = LayoutInflater.from(ctx).inflate(R.layout.layout_sendmessage, null);
		// Pinned to the bottom edge with no offset.
		popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Requests focus now and opens the keyboard 50 ms later, giving the view time to attach to its
	 * window before showSoftInput runs.
	 */
	protected void showInputMethodDelayed(final View view) {
		view.requestFocus();
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.showSoftInput(view, 0);
			}
		}, 50);
	}

	/**
	 * Rows have no selection state here, so this does nothing.
	 */
	@Override
	public void updateUI(int position) {

	}

	/**
	 * Posts content to receiverId from sendId. On HTTP 200 the server's message is shown as a
	 * toast whatever its result code; any other status, or a network failure, shows a generic
	 * failure toast.
	 */
	private void sendMessage(int receiverId, String content) {
		showProgressDialog();
		MsgRequest msgRequest = new MsgRequest(mContext);
		msgRequest.repleyContactMsg(receiverId, content, sendId, BaseEntity.class,
				new OkHttpCallback<BaseEntity>() {
					@Override
					public void onResponse(final HttpResponse<BaseEntity> response) throws IOException {
						hideProgressDialog();
						switch (response.response.code()) {
							case 200:
								AlertToast(response.result.message);
								int code = response.result.code;
								break;
							default:
								AlertToast("发送失败");
								break;
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
						AlertToast("发送失败");
					}
				});
	}

	/**
	 * Both helpers use the shared LoadingDialog, so each request pairs a show with a hide on every
	 * callback path.
	 */
	public void showProgressDialog() {
		LoadingDialog.showLoadingDialogWith(mContext, "");
	}

	public void hideProgressDialog() {
		LoadingDialog.dismissLoadingDialog();
	}
}
