/*
 * Shows the app's about screen with its version, links to the agreement and policy pages, a dial
 * action, and a manual update check. checkVersion asks the server for the latest version. When
 * that version is newer than the installed one, it stores the link in showurl and calls showP.
 * showP and onRequestPermissionsResult pass through the storage permission checks before downLoad
 * fetches the package, and onActivityResult re-runs requestPermission for request code 1000.
 * Download progress travels as a Message to handler, which drives a full-screen popup, and when
 * the download finishes an install intent is started through a FileProvider URI.
 */
package com.melmerio.agent.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.VesionEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SettingYinsiActivity extends BaseActivity {
	@ViewInject(R.id.bbsm)
	private RelativeLayout bbsm;
	@ViewInject(R.id.lxwm)
	private TextView lxwm;
	@ViewInject(R.id.yonghuxieyi)
	private RelativeLayout yonghuxieyi;
	@ViewInject(R.id.yinsizhengce)
	private RelativeLayout yinsizhengce;
	@ViewInject(R.id.disanfang)
	private RelativeLayout disanfang;
	@ViewInject(R.id.jcbbgx)
	private RelativeLayout jcbbgx;
	@ViewInject(R.id.txt)
	private TextView txt;
	@ViewInject(R.id.version)
	private TextView version;
	/**
	 * Region value read from preferences in init and sent with the version query; it stays empty
	 * until init runs.
	 */
	private String location = "";
	private UserInfo userInfo;
	private CommonRequest commonRequest;
	private int id;
	/**
	 * Download link taken from the last newer-version response; downLoad rejects it when null or
	 * empty, for example before any check has run.
	 */
	private String showurl;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set here, because init and registerEvents read the injected view
		// fields bound from it.
		setContentView(R.layout.activity_yinsizhongxin);
	}

	@Override
	public void init() {
		super.init();
		setTitleText("关于" + getString(R.string.app_name));
		commonRequest = new CommonRequest(mContext);
		// A saved user_info must already exist, since getId is called on the result directly.
		userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
		location = PreferenceUtils.readStrConfig("location", mContext);
		id = userInfo.getId();
		// The same string is shown twice: as-is in version, and with the app name and a V prefix
		// in txt, so 1.2.3 gives "<app name>V1.2.3".
		String version1 = AndroidBaseUtils.getAppVersion(mContext);
		version.setText(version1);
		txt.setText(getString(R.string.app_name) + "V" + version1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1000 re-runs the access request on return; the download itself is not started from
		// here.
		if (requestCode == 1000) {
			requestPermission();
		}
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		jcbbgx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkVersion();
			}
		});
		bbsm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingYinsiActivity.this, VersionActivity.class);
				startActivity(intent);
			}
		});
		lxwm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but places no call, so no
				// call permission is used.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				String number = "400-000-0000";
				Uri data = Uri.parse("tel:" + number);
				intent.setData(data);
				startActivity(intent);
			}
		});
		yonghuxieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingYinsiActivity.this, XieyiActivity.class);
				startActivity(intent);
			}
		});
		yinsizhengce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TcActivity1 receives a title and a url extra; both policy rows differ only in
				// these two values.
				startActivity(new Intent(SettingYinsiActivity.this, TcActivity1.class)
						.putExtra("title", "隐私政策")
						.putExtra("url", "https://www.company.example/julan.html"));
			}
		});
		disanfang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingYinsiActivity.this, TcActivity1.class)
						.putExtra("url", "https://www.company.example/privacy.html")
						.putExtra("title", "第三方信息共享清单"));
			}
		});
	}

	private void checkVersion() {
		showProgressDialog();
		commonRequest.getVersionUpgrade(location, VesionEntity.class, new OkHttpCallback<VesionEntity>() {
			@Override
			public void onResponse(HttpResponse<VesionEntity> response) throws IOException {
				// The progress dialog is hidden first on both the success and failure paths, so it
				// never stays up.
				hideProgressDialog();
				// Both HTTP status 200 and body code 20000 are required; any other outcome closes
				// the dialog with no message.
				if (response.response.code() == 200) {
					if (response.result.code == 20000) {
						String version1 = AndroidBaseUtils.getAppVersion(mContext);
						LogUtil.i("tester", "result=" + new Gson().toJson(response.result));
						if (response.result.data != null && !TextUtils.isEmpty(response.result.data.version)
								&& !TextUtils.isEmpty(version1)) {
							// Only a comparison result of 1 leads to a download; 0 and -1 give the
							// same toast, and missing data or an empty version string gives no
							// feedback at all.
							if (StringUtils.compareVersion(response.result.data.version, version1) == 1) {
								showurl = response.result.data.link;
								showP();
							} else if (StringUtils.compareVersion(response.result.data.version, version1) == 0) {
								AlertToast("已是最新版本");
							} else if (StringUtils.compareVersion(response.result.data.version, version1) == -1) {
								AlertToast("已是最新版本");
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
			}
		});
	}

	public void showP() {
		// Below Android 13, the legacy read and write storage permissions are checked; from 13 on,
		// only READ_MEDIA_IMAGES is checked. Both requests use BAIDU_READ_PHONE_STATE, so the
		// reply reaches onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
						BAIDU_READ_PHONE_STATE);
			} else {
				// From Android 11, all-files access is also needed before downloading, because the
				// file is written under the shared storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					if (!Environment.isExternalStorageManager()) {
						requestPermission();
					} else {
						downLoad(showurl);
					}
				} else {
					downLoad(showurl);
				}
			}
		} else {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
						BAIDU_READ_PHONE_STATE);
			} else {
				// This branch is Android 13 or later, which is above R, so
				// isExternalStorageManager is available without a version check.
				if (!Environment.isExternalStorageManager()) {
					requestPermission();
				} else {
					downLoad(showurl);
				}
			}
		}
	}

	/**
	 * Request code shared by both requestPermissions calls in showP and matched in
	 * onRequestPermissionsResult.
	 */
	private static final int BAIDU_READ_PHONE_STATE = 100;
	private static final int BAIDU_READ_PHONE_STATE1 = 110;

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == BAIDU_READ_PHONE_STATE) {
			// Only the first grant result is checked; a denial or an empty result, as from a
			// cancelled dialog, ends the flow silently.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					if (!Environment.isExternalStorageManager()) {
						requestPermission();
					} else {
						downLoad(showurl);
					}
				} else {
					downLoad(showurl);
				}
			}
		}
	}

	private void downLoad(String download_url) {
		// Stops early when shared storage is not mounted, because the target path lives there.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//如果SD卡不存在或无法使用
			Toast.makeText(SettingYinsiActivity.this, "SD卡不可用", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(download_url)) {
			Toast.makeText(SettingYinsiActivity.this, "下载失败", Toast.LENGTH_LONG).show();
			return;
		}
		// The target is Downloads under the external storage root with a fixed file name, so an
		// existing copy is deleted first and each download replaces the previous one.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Downloads/";
		String filename = path + "lanfang.apk";
		File file = new File(filename);
		if (file.exists()) {
			file.delete();
		}
		OkHttpUtils.get()
				.url(download_url)
				.addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
				.build()
				.execute(new FileCallBack(path, "lanfang.apk") {
					int percent = 0;

					@Override
					public void onError(Call call, Exception e, int arg1) {
						AlertToast("下载失败");
					}

					@Override
					public void onResponse(File response, int arg1) {
						// Asks the media scanner to index the new file, shows two toasts, and then
						// opens the package installer.
						SettingYinsiActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
						AlertToast("file://" + response.getAbsolutePath());
						AlertToast("下载成功");
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						// The authority is the package name plus .fileprovider and must match the
						// provider the app declares. The file object points at the same path and
						// name that FileCallBack wrote to.
						String authority = mContext.getApplicationContext().getPackageName() + ".fileprovider";
						Uri fileuri = FileProvider.getUriForFile(mContext, authority, file);
						intent.setDataAndType(fileuri, "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						startActivity(intent);
					}

					@Override
					public void inProgress(float progress, long total, int id) {
						super.inProgress(progress, total, id);
						// progress is a fraction from 0 to 1, and the cast truncates: 0.456
						// becomes 45. The percentage is carried in message.what.
						int present = (int) (progress * 100);
						Message message = new Message();
						message.what = present;
						handler.sendMessage(message);
					}
				});
	}

	ProgressBar progressBar;
	TextView textView;
	/**
	 * Built without a looper argument, so it uses the looper of the thread that constructs the
	 * activity; each message becomes one popup update.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			showvrprogress(msg.what);
		}
	};

	private PopupWindow popWindow = null;

	private void showvrprogress(int progress) {
		LogUtil.i("tester", "progress=" + progress);
		// The popup is built on the first update and reused after that; progressBar and textView
		// are assigned only here.
		if (popWindow == null) {
			dissmissPopWindow();
			View contentView = View.inflate(this, R.layout.progress_video_dialog, null);
			progressBar = contentView.findViewById(R.id.pb);
			textView = contentView.findViewById(R.id.text);
			popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 初始化宽和高
			// A transparent background lets the full-screen popup show the activity behind it.
			popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置PopwindowBackground
			popWindow.setFocusable(true); // 设置PopupWindow可获得焦点
			popWindow.setAnimationStyle(R.style.AnimationPop);
			popWindow.setClippingEnabled(false);
			View vvvv = getWindow().getDecorView();
			popWindow.showAtLocation(vvvv, Gravity.CENTER, 0, 0); // 居中显示

		}
		progressBar.setProgress(progress);
		if (progress <= 100) {
			textView.setText("安装包下载中" + progress + "%");
		}
		// At 100 the popup is dismissed and popWindow is reset, so the next download builds a
		// fresh one.
		if (progress == 100) {
			dissmissPopWindow();
		}
	}

	/**
	 * 关闭下载进度弹窗
	 */
	private void dissmissPopWindow() {
		// popWindow is cleared only when the popup is showing; a popup that exists but is hidden
		// stays referenced.
		if (popWindow != null && popWindow.isShowing()) {
			popWindow.dismiss();
			popWindow = null;
		}
	}
}
