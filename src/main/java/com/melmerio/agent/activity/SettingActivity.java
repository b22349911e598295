/*
 * Settings screen for a logged-in user: it shows and toggles push notifications, a two-state
 * network connection mode and a camera choice, and it shows a cache size that it can clear. The
 * size is the byte length of four cached preference strings plus the files in the app's external
 * "newMedia" folder. Other rows open a device-identifier popup with a copy button, a logout flow
 * and an account-cancellation flow. `init` reads stored preferences into the views,
 * `registerEvents` wires the click handlers, and `onResume` refreshes the camera label. `myInfo`,
 * filled only by `getUserInfo`, gates the change-password row.
 */
package com.melmerio.agent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.vr.CameraSettingActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.MyInfo;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.UserRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Only back, cleancatch, feedback and msgcheck are routed through this class's onClick(View);
 * every other row gets its own anonymous listener in registerEvents.
 */
public class SettingActivity extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.back)
	private ImageView back;
	@ViewInject(R.id.txt_cache_size)
	private TextView cache_size;
	@ViewInject(R.id.ll_changepwd)
	private LinearLayout ll_changepwd;
	@ViewInject(R.id.ll_zhuxiaozhanghao)
	private LinearLayout llzhuxiaozhanghao;
	@ViewInject(R.id.about)
	private RelativeLayout about;
	@ViewInject(R.id.feedback)
	private RelativeLayout feedback;
	@ViewInject(R.id.cleancatch)
	private RelativeLayout cleancatch;
	@ViewInject(R.id.logout)
	private TextView logout;
	@ViewInject(R.id.msgcheck)
	private RelativeLayout msgcheck;
	@ViewInject(R.id.msgset)
	private CheckBox msgset;
	@ViewInject(R.id.guanyu)
	private TextView guanyu;
	/**
	 * Null until getUserInfo gets an HTTP 200 whose result passes OkHttpUtil.checkCode; until then
	 * the change-password row only triggers that fetch.
	 */
	private MyInfo myInfo;
	/**
	 * User id read from the stored "user_info" object in init and sent with the
	 * account-cancellation request.
	 */
	private int id;

	@ViewInject(R.id.cksbh)
	private RelativeLayout cksbh;
	@ViewInject(R.id.rvptbd)
	private RelativeLayout rvptbd;
	@ViewInject(R.id.rvrxj)
	private RelativeLayout rvrxj;
	/**
	 * Shared by the logout, clear-cache and push dialogs; each click builds a new Builder here
	 * before showing.
	 */
	private CustomDialog.Builder builder;
	/**
	 * Stored "location" preference; the values "yping" and "hkb" hide the device-identifier row.
	 */
	private String location =  "";
	/**
	 * Taken from the launching intent's "mobile" extra; it stays null if the extra is absent, and
	 * the feedback case uses a same-named local read from userInfo instead.
	 */
	private String mobile;
	private UserInfo userInfo;
	private UserRequest userRequest;
	private OrganizationRequest agentDetialsRequest;
	@ViewInject(R.id.tv_network_connections)
	private TextView tv_network_connections;
	@ViewInject(R.id.re_network_connections)
	private RelativeLayout re_network_connections;
	/**
	 * Identifier computed by showshibie when no "android_id" preference exists yet.
	 */
	private String androidID = null;
	@ViewInject(R.id.vrxj)
	private TextView vrxj;
	/**
	 * Text view of the device-identifier popup, reassigned each time the popup is inflated; the
	 * copy handler reads its text.
	 */
	private TextView shibiema;
	private ClipboardManager copy1;
	private TextView copy;
	private ClipData mClipData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}

	@Override
	public void init() {
		super.init();
		// Forces a white window background behind the inflated layout.
		getWindow().getDecorView().setBackgroundColor(Color.WHITE);
		location = PreferenceUtils.readStrConfig("location", mContext);
		guanyu.setText("关于"+getString(R.string.app_name));
		setTitleText("设置");
		// `id` comes straight from this stored object, so a "user_info" entry is expected to exist
		// by the time this screen initializes.
		userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
		id = userInfo.getId();
		if(getIntent() != null){
			mobile = getIntent().getStringExtra("mobile");
		}
		if("yping".equals(location) || "hkb".equals(location)){
			cksbh.setVisibility(View.GONE);
		}else{
			cksbh.setVisibility(View.VISIBLE);
		}

		Boolean pushflag = PushManager.getInstance().isPushTurnedOn(mContext);
		if (pushflag) {
			msgset.setChecked(true);
		} else {
			msgset.setChecked(false);
		}
		// Computed once here and recomputed only after the clear-cache confirmation; it is not
		// refreshed in onResume.
		cache_size.setText(FileUtil.formatFileSize(getCacheTotalSize()));
		userRequest = new UserRequest(mContext);
		boolean vrliguang = PreferenceUtils.readBoolConfig("vrliguang",mContext);
		boolean vr360 = PreferenceUtils.readBoolConfig("vr360",mContext);
		// First-run default: when neither camera flag is set, the first option is selected.
		// Example: both read false, so "vrliguang" becomes true and onResume shows the first
		// label.
		if (!vrliguang && !vr360){
			PreferenceUtils.writeBoolConfig("vrliguang",true,mContext);
			PreferenceUtils.writeBoolConfig("vr360",false,mContext);
		}

		//网络连接设置
		if (PreferenceUtils.readStrConfig("network_configuration", ProjectApp.getApplication(), "0").equals("1")) {
			tv_network_connections.setText("超长");
		} else {
			tv_network_connections.setText("默认");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every return to the foreground, so the label follows the stored flag after
		// the camera settings screen opened from rvrxj closes.
		if (PreferenceUtils.readBoolConfig("vrliguang", mContext)){
			vrxj.setText("理光");
		}else{
			vrxj.setText("insta360");
		}
	}

	/**
	 * At most one identifier popup is tracked; dissmissPopWindow1 clears this reference after
	 * dismissing.
	 */
	private PopupWindow popWindow1 = null;
	private void showshibie() {
		// Closes any popup still showing before a new one is built, so repeated taps do not stack
		// windows.
		dissmissPopWindow1();
		View view = View.inflate(this,R.layout.shibiema_dialog,null);
		shibiema =  view.findViewById(R.id.text);
		String androidId = PreferenceUtils.readStrConfig("android_id", mContext);
		// A cached "android_id" is shown as is; otherwise an identifier is derived once and
		// written back, so later openings show the same value.
		if (TextUtils.isEmpty(androidId)){
			// On API 29 and above the ANDROID_ID setting is read; below that Build.SERIAL is used.
			// An "unknown" serial falls back to the ANDROID_ID lookup.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){ //Android 10以上适配
				androidID = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
			}else{
				androidID = Build.SERIAL;
			}
			if ("unknown".equalsIgnoreCase(androidID)){
				androidID = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			shibiema.setText(androidID);
			PreferenceUtils.writeStrConfig("android_id", androidID, mContext);
		}else{
			shibiema.setText(androidId);
		}

		copy = (TextView) view.findViewById(R.id.copy);
		// Both blank areas around the dialog content act as tap-outside-to-close targets.
		view.findViewById(R.id.view_blank).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmissPopWindow1();
			}
		});
		view.findViewById(R.id.view_blank1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmissPopWindow1();
			}
		});
		copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取剪贴板服务
				copy1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies whatever the popup currently displays, which is either the cached or the
				// freshly derived identifier.
				mClipData = ClipData.newPlainText("Label", shibiema.getText().toString());
				//将ClipData内容放到系统剪贴板里。
				copy1.setPrimaryClip(mClipData);
				AlertToast("已复制设备号");
				dissmissPopWindow1();
			}
		});


		// Full-screen and transparent, so the blank views cover the whole screen. It is focusable
		// so it receives input, and clipping is disabled so it can extend past the screen bounds.
		popWindow1 = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popWindow1.setFocusable(true);
		popWindow1.setAnimationStyle(R.style.AnimationPop);
		popWindow1.setClippingEnabled(false);
		popWindow1.showAtLocation(getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}
	private void dissmissPopWindow1(){
		// A popup that is no longer showing keeps its reference; only a visible one is dismissed
		// and nulled.
		if (popWindow1 != null && popWindow1.isShowing()) {
			popWindow1.dismiss();
			popWindow1 = null;
		}
	}
	@Override
	public void registerEvents() {
		back.setOnClickListener(this);
		cleancatch.setOnClickListener(this);
		cksbh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showshibie();
			}
		});
		re_network_connections.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming flips "network_configuration" between "0" and "1" and then exits the
				// whole app, because the dialog states that the change takes effect after
				// re-entering.
				new CustomDialog.Builder(mContext)
						.setMessage("确定切换网络链接时长吗？切换需重新进入系统。")
						.setTitle("提示")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (PreferenceUtils.readStrConfig("network_configuration", ProjectApp.getApplication(), "0").equals("1")) {
									PreferenceUtils.writeStrConfig("network_configuration", "0", mContext);
								} else {
									PreferenceUtils.writeStrConfig("network_configuration", "1", mContext);
								}
								dialog.dismiss();
								ProjectApp.getApplication().exit();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}
		});
		about.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, SettingYinsiActivity.class));
			}
		});
		feedback.setOnClickListener(this);
		// Logout always goes through a confirmation dialog before logout() sends the request.
		logout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				builder = new CustomDialog.Builder(mContext);
				builder.setMessage("确定退出登录?");				
				builder.setTitle("提示");				
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						logout();
					}
				});				
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}				
				});				
				builder.create().show();
			}
		});
		msgcheck.setOnClickListener(this);
		llzhuxiaozhanghao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showZhuxiao();
			}
		});
		rvptbd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, BindSmallProgramActivity.class));
			}
		});
		ll_changepwd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If the profile is not loaded or has no mobile, this tap only starts getUserInfo
				// and returns; the user must tap again after the response arrives to open the
				// screen.
				if (myInfo == null || myInfo.data.user_info.getMobile()==null){
					getUserInfo();
					return;
				}
				startActivity(new Intent(mContext, ChangeAndResetPwdActivity.class)
						.putExtra("tele",myInfo.data.user_info.getMobile())
						.putExtra("from","personal"));
			}
		});
		rvrxj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, CameraSettingActivity.class));
			}
		});
		// The base class's registration runs after all of this screen's listeners are set.
		super.registerEvents();
	}

	/**
	 * Confirmation step for account cancellation; only the positive button proceeds to zhuxiao().
	 */
	private void showZhuxiao() { //注销
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setMessage("您要确定注销账户吗？注销后房源和客源信息将被删除，请谨慎操作。");
		builder.setTitle("");
		builder.setPositiveButton("确定注销", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				zhuxiao();
			}
		});
		builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void zhuxiao() {
		showProgressDialog();
		agentDetialsRequest = new OrganizationRequest(mContext);
		// Any HTTP 200 toasts the server message, but only result code 1000 continues into
		// logout1. A network failure just hides the progress dialog.
		agentDetialsRequest.zhuxiao(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
				hideProgressDialog();
				if (response.response.code() == 200) {
					AlertToast(response.result.message);
					if (response.result.code == 1000){
						logout1();
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.cleancatch:
			// Compares against the displayed size text, so a cache shown as "0B" skips the dialog.
			if("0B".equals(cache_size.getText().toString().trim())){
				AlertToast("暂无缓存数据");
			}else {
				builder = new CustomDialog.Builder(mContext);
				builder.setMessage("确定清理缓存?");
				builder.setTitle("提示");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Removes the preference caches, then the newMedia files, then recomputes
						// the size so the label reflects what remains.
						cleancatch();
						cleanshare();
						cache_size.setText(FileUtil.formatFileSize(getCacheTotalSize()));
						AlertToast("已清理缓存数据");
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				});
				builder.create().show();
			}
			break;
		case R.id.feedback:
			String mobile = "";
			if (userInfo != null) {
				mobile = userInfo.getMobile();
			}
			startActivity(new Intent(mContext, FeedbackActivity.class).putExtra("mobile",
					mobile));
			break;
		case R.id.msgcheck:
			// The current push state decides which dialog appears. The checkbox and the push
			// service change together only when the user confirms; cancel leaves both untouched.
			Boolean pushflag = PushManager.getInstance().isPushTurnedOn(mContext);
			try {
				if (pushflag) {
					builder = new CustomDialog.Builder(this);
					builder.setMessage("确定关闭推送通知?");
					builder.setTitle("提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							msgset.setChecked(false);
							PushManager.getInstance().turnOffPush(mContext);
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					});

					builder.create().show();
				} else {
					builder = new CustomDialog.Builder(this);
					builder.setMessage("确定开启推送通知?");
					builder.setTitle("提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							msgset.setChecked(true);
							PushManager.getInstance().turnOnPush(mContext);
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					});

					builder.create().show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Deletes only regular files directly inside newMedia; subdirectories and their contents are
	 * left, matching what calfilesize counts.
	 */
	private void cleanshare() {
		String shareDir = getExternalFilesDir(null) + "/newMedia";
		File dir = new File(shareDir);
		if(dir.exists() && dir.isDirectory()){
			File[] shafiles = dir.listFiles();
			for (File file : shafiles){
				if(file.isFile()){
					file.delete();
				}
			}
		}
	}

	/**
	 * On HTTP 200 the token, password and base_url preferences are removed. Any other status or a
	 * network failure goes to logoutForce, which keeps base_url. Either way local caches are
	 * cleared and the user lands on the login screen with all activities finished.
	 */
	private void logout() {
		showProgressDialog();

		userRequest.logOut(BaseEntity.class, new OkHttpCallback<BaseEntity>() {

			@Override
			public void onResponse(HttpResponse<BaseEntity> response) {
				hideProgressDialog();
				if(response.response.code() == 200){
					PreferenceUtils.RemoveConfig("token", mContext);		
					PreferenceUtils.RemoveConfig("password", mContext);
					PreferenceUtils.RemoveConfig("base_url", mContext);
					cleancatch();
					AlertToast("登出成功");
					goActivity(LoginActivity.class);		
					ProjectApp.getApplication().finishAllActivity();
				}else{
					String code = response.response.code()+"";
					String message = response.response.message();
					LogUtil.d("setting_tag",  code+"  "+message);
					logoutForce();
				}
				
			}
			
			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				LogUtil.d("setting_tag",  e.getMessage());
				logoutForce();
			}
			
		});
	}
	
	/**
	 * Local-only logout used when the server call did not succeed; it needs no network.
	 */
	private void logoutForce() {			
		PreferenceUtils.RemoveConfig("token", mContext);		
		PreferenceUtils.RemoveConfig("password", mContext);
		cleancatch();
		AlertToast("退出成功");
		goActivity(LoginActivity.class);		
		ProjectApp.getApplication().finishAllActivity();
	}
	
	/**
	 * Removes the first-visit flags and the four list caches. The four "*_cache" keys are the same
	 * ones getCacheSpSize measures, so clearing them zeroes that part of the total.
	 */
	private void cleancatch() {		
		PreferenceUtils.RemoveConfig("not_first_come_msg", mContext);
		PreferenceUtils.RemoveConfig("first_come_send", mContext);
		PreferenceUtils.RemoveConfig("first_come_receive", mContext);
		PreferenceUtils.RemoveConfig("first_come_bargain", mContext);
		PreferenceUtils.RemoveConfig("first_come_notice", mContext);
		PreferenceUtils.RemoveConfig("sale_client_cache", mContext);
		PreferenceUtils.RemoveConfig("rent_client_cache", mContext);
		PreferenceUtils.RemoveConfig("sale_house_cache", mContext);
		PreferenceUtils.RemoveConfig("rent_house_cache", mContext);
	}

	/**
	 * Same flow as logout() but used after account cancellation: it creates a fresh UserRequest
	 * and shows no toast on the successful path.
	 */
	private void logout1() {
		showProgressDialog();
		userRequest = new UserRequest(mContext);
		userRequest.logOut(BaseEntity.class, new OkHttpCallback<BaseEntity>() {

			@Override
			public void onResponse(HttpResponse<BaseEntity> response) {
				hideProgressDialog();
				if(response.response.code() == 200){
					PreferenceUtils.RemoveConfig("token", mContext);
					PreferenceUtils.RemoveConfig("password", mContext);
					PreferenceUtils.RemoveConfig("base_url", mContext);
					cleancatch1();
					goActivity(LoginActivity.class);
					ProjectApp.getApplication().finishAllActivity();
				}else{
					String code = response.response.code()+"";
					String message = response.response.message();
					LogUtil.d("setting_tag",  code+"  "+message);
					logoutForce1();
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				LogUtil.d("setting_tag",  e.getMessage());
				logoutForce1();
			}

		});
	}

	private void logoutForce1() {
		PreferenceUtils.RemoveConfig("token", mContext);
		PreferenceUtils.RemoveConfig("password", mContext);
		cleancatch1();
		AlertToast("退出成功");
		goActivity(LoginActivity.class);
		ProjectApp.getApplication().finishAllActivity();
	}

	/**
	 * Removes exactly the same keys as cleancatch.
	 */
	private void cleancatch1() {
		PreferenceUtils.RemoveConfig("not_first_come_msg", mContext);
		PreferenceUtils.RemoveConfig("first_come_send", mContext);
		PreferenceUtils.RemoveConfig("first_come_receive", mContext);
		PreferenceUtils.RemoveConfig("first_come_bargain", mContext);
		PreferenceUtils.RemoveConfig("first_come_notice", mContext);
		PreferenceUtils.RemoveConfig("sale_client_cache", mContext);
		PreferenceUtils.RemoveConfig("rent_client_cache", mContext);
		PreferenceUtils.RemoveConfig("sale_house_cache", mContext);
		PreferenceUtils.RemoveConfig("rent_house_cache", mContext);
	}

	// 获取账户信息
	public void getUserInfo() {
		// Responses rejected by OkHttpUtil.checkCode are dropped; only HTTP 200 stores the
		// profile.
		userRequest.getUserInfo(MyInfo.class, new OkHttpCallback<MyInfo>() {
			@Override
			public void onResponse(HttpResponse<MyInfo> response) {
				if(!OkHttpUtil.checkCode( response.result,mContext)){
					return;
				}
				if (response.response.code() == 200) {
					myInfo = response.result;
				} else {
					String message = response.result.message;
					LogUtil.d("setting_tag", message);						
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// Only the exact network-unavailable message is shown; any other failure message
				// is replaced by an empty toast text.
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"");
			}
		});
	}

	/**
	 * Sums the byte lengths of four preference strings and the top-level newMedia files. Example:
	 * sale_client_cache holds 300 bytes, the other three are empty, and one 1024-byte file exists,
	 * so the total is 1324.
	 */
	private long getCacheTotalSize(){
		return (getCacheSpSize("sale_client_cache")+
				getCacheSpSize("rent_client_cache")+
				getCacheSpSize("rent_house_cache")+
				getCacheSpSize("sale_house_cache")+
				calfilesize());// 获取各个缓存的大小

	}
	/**
	 * 计算文件、文件夹的尺寸大小
	 */
	private long getCacheFileSize(File file) {
		long size = 0;
		// 子文件夹或文件的大小计算
		if(file != null && file.exists()){
			try {
				if(file.isDirectory() && !file.getPath().contains("images")){
					File[] fileList = file.listFiles();
					for (File cacheFile : fileList){
						size += getCacheFileSize(cacheFile);
					}
					return size;
				}
				try (FileInputStream in = new FileInputStream(file)) {
					// For a regular local file, available() reports the bytes not yet read, which
					// is its full length on a fresh stream.
					return in.available();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	/**
	 * @return 计算分享文件大小
	 */
	private long calfilesize() {
		long size = 0;
		String shareDir = getExternalFilesDir(null) + "/newMedia";
		File dir = new File(shareDir);
		if(dir.exists() && dir.isDirectory()){
			File[] shafiles = dir.listFiles();
			for (File file : shafiles){
				if(file.isFile()){
					size += getCacheFileSize(file);
				}
			}
		}
		return size;
	}

	/**
	 * @return 获取SP文件大小
	 */
	private long getCacheSpSize(String cacheName){
		String cacheValue = PreferenceUtils.readStrConfig(cacheName ,mContext,"");
		if(TextUtils.isEmpty(cacheValue)){
			return 0;
		}else {
			return cacheValue.getBytes().length; // 获取字符串占用的字节大小，也就等于文件占用大小
		}
	}

	/**
	 * Reads only the image header (inJustDecodeBounds), so no pixels are allocated. It assumes 4
	 * bytes per pixel. Example: 1000×800 gives 3,200,000.
	 */
	public long calculateImageSize(String picPath){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, options);
		return (long) options.outWidth * options.outHeight * 4;
	}

	/**
	 * 逐文件清理
	 */
	private void clearCacheFile(File directory ){
		if(directory != null && directory.exists()){
			LogUtil.i("cache_tag","fi="+directory.isDirectory()+" =="+directory.getName());
			if(directory.isDirectory() && !directory.getPath().contains("images")){
				File[] files = directory.listFiles();
				for (File cacheFile : files){
					clearCacheFile(cacheFile);
				}
			}else if(!directory.isDirectory()){
				LogUtil.i("cache_tag","enter delete");
				directory.delete();
			}
		}
	}
}
