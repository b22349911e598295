/*
 * Launch screen that decides where the user goes next. On first run it shows a full-screen
 * agreement popup. Once the user accepts, which is remembered under the "firstshowxieyi" flag, it
 * initialises the push and map SDKs and runs the login check. checkLogin routes to the guide, the
 * login screen or the main page from the stored flags, token and cached user info. When a token
 * exists without cached user info, getSbm asks the server for a login address and logInNew posts
 * the stored credentials there, following any redirect link returned. Each routing branch finishes
 * this activity, and the back key does nothing.
 */
package com.melmerio.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.LoginResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.UserRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.x;

public class WelcomeActivity extends Activity {

    /**
     * Created lazily by getSbm or logInNew and reused for both network requests.
     */
    private UserRequest mUserRequest;

    /**
     * Value read from the "app_local" preference and sent with getSbm's request.
     */
    private String sbm;
    /**
     * Agreement popup; set back to null after dismissal, so dissmissPopWindow only acts on a popup
     * that is currently showing.
     */
    private PopupWindow popWindow = null;
    /**
     * True once the user has accepted the agreement; read from preferences in both onCreate and
     * onAttachedToWindow.
     */
    private boolean firstshowxieyi;
    private TextView xieyi, yinsi, txt, disanfang, ty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ProjectApp.getApplication().addActivity(this);
        x.view().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("vivo_push_messageId");
        }
        initStatueBar();

        // On first launch the flag is false, so no routing happens here and the popup is shown
        // from onAttachedToWindow instead.
        firstshowxieyi = PreferenceUtils.readBoolConfig("firstshowxieyi", WelcomeActivity.this);
        if (firstshowxieyi) {
            checkOauthState();
        }
    }

    /**
     * The popup is shown here rather than in onCreate because the decor view must be attached for
     * showAtLocation to get a window token. Re-reading the flag picks up an acceptance written
     * since onCreate.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstshowxieyi = PreferenceUtils.readBoolConfig("firstshowxieyi", WelcomeActivity.this);
        if (!firstshowxieyi) {
            showxieyi();
        }
    }


    private void showxieyi() {
        // Removes any popup still showing, so a repeated call does not stack a second window.
        dissmissPopWindow();
        View views = View.inflate(this, R.layout.progress_xieyi_dialog, null);
        xieyi = views.findViewById(R.id.xieyi);
        yinsi = views.findViewById(R.id.yinsi);
        txt = views.findViewById(R.id.txt);
        txt.setText("欢迎使用" + getString(R.string.app_name) + "，请充分阅读并理解");
        disanfang = views.findViewById(R.id.disanfang);
        TextView content = views.findViewById(R.id.content);
        // Lets the long agreement text scroll inside its own TextView.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        ty = views.findViewById(R.id.ty);
        TextView bty = views.findViewById(R.id.bty);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, XieyiActivity.class));
            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, TcActivity1.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://www.sample-host.example/julan.html"));
            }
        });
        disanfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, TcActivity1.class).putExtra("url", "https://www.sample-host.example/privacy.html").putExtra("title", "第三方信息共享清单"));
            }
        });
        // Accepting dismisses the popup and initialises the push manager. Scene, personalised and
        // emergency pushes are turned off, as are the MAC, ICCID, serial number, cell info, IP,
        // advertising id, IMEI and IMSI switches. It then records consent, starts the map SDK and
        // runs the login check.
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
                PreferenceUtils.writeBoolConfig("umeng", true, WelcomeActivity.this);
                PushManager.getInstance().preInit(getApplicationContext());
                PushManager.getInstance().initialize(getApplicationContext());
                PushManager.getInstance().setScenePush(getApplicationContext(), false);
                PushManager.getInstance().setIndividuationPush(getApplicationContext(), false);
                PushManager.getInstance().setEmergencyPush(getApplicationContext(), false);

                PushManager.getInstance().setMacEnable(getApplicationContext(), false);
                PushManager.getInstance().setIccIdEnable(getApplicationContext(), false);
                PushManager.getInstance().setSerialNumberEnable(getApplicationContext(), false);
                PushManager.getInstance().setCellInfoEnable(getApplicationContext(), false);
                PushManager.getInstance().setIpEnable(getApplicationContext(), false);
                PushManager.getInstance().setAdvertisingIdEnable(getApplicationContext(), false);
                PushManager.getInstance().setImeiEnable(getApplicationContext(), false);
                PushManager.getInstance().setImsiEnable(getApplicationContext(), false);
                // Written before checkOauthState, so later launches skip the popup and go straight
                // to routing.
                PreferenceUtils.writeBoolConfig("firstshowxieyi", true, WelcomeActivity.this);
                initTecent();
                PreferenceUtils.writeBoolConfig("baidu", true, WelcomeActivity.this);

                checkOauthState();
            }
        });
        // Declining exits the whole application instead of continuing without consent.
        bty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectApp.getApplication().exit();

            }
        });
        // Full-screen popup with a transparent background, so the inflated layout alone defines
        // what the user sees.
        popWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//popUp显示屏幕，居中

        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //得到焦点
        popWindow.setFocusable(true);
        //动画
        popWindow.setAnimationStyle(R.style.AnimationPop);
        // Disabling clipping lets the popup extend over the status bar area too.
        popWindow.setClippingEnabled(false);
        /**
         * 关于：popWindow.showAtLocation(paretnLayout, Gravity.CENTER, 0, 0);报错：
         * Unable to add window -- token null is not for an application
         *
         * 1、token是窗口标识, 由WindowManagerS创建窗口时生成. 新创建的窗口没有token
         * 2、token为null有和几种情况 2.1、view没有被绘制 2.2、Activity在启动过程中 2.3、View所在的Activity已经finish
         * 3、应该在Activity创建完成之后再显示popWindow
         */
        // 在onAttachedToWindow() 中执行 showAtLocation
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Marks privacy consent with the map initializer first, then starts it; only called after the
     * agreement is accepted.
     */
    private void initTecent() {
        TencentMapInitializer.setAgreePrivacy(getApplicationContext(), true);
        TencentMapInitializer.start(getApplicationContext());
    }

    /**
     * Pre-initialises the X5 web-view environment; the callback only logs whether the X5 kernel
     * (true) or the system kernel was loaded.
     */
    private void initx5() {
        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // 内核初始化完成，可能为x5内核，也可能为系统内核
                LogUtil.i("devtag", "onViewInitFinished: " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    //关闭
    private void dissmissPopWindow() {
        // The null check covers a popup that was never created; isShowing avoids dismissing one
        // that is already closed.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }


    /**
     * 初期化状态栏
     */
    private void initStatueBar() {
        // Lays content out behind the status bar and then makes the bar transparent, giving an
        // edge-to-edge welcome screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 检查是否登录
     */
    private void checkOauthState() {
        checkLogin();
    }

    private void checkLogin() {
        // The first-use flag defaults to true, so a fresh install sees the guide first; goActivity
        // starts it without forwarding this activity's extras.
        boolean isFirst = PreferenceUtils.readBoolConfig("firstUse2018", this, true);
        if (isFirst) {
            goActivity(GuideActivity.class);
            finish();
            return;
        }

        // Routing order is guide on first use, main page when a token and cached user info both
        // exist, server re-login when only the token exists, and otherwise the login screen.
        String token = PreferenceUtils.readStrConfig("token", this, "");
        if (!TextUtils.isEmpty(token)) {
            UserInfo userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
            PreferenceUtils.readStrConfig("reset_pwd", this);
            if (userInfo != null) {
                jump(ExcessivePagesActivity.class);
                finish();
            } else {
                // A token without cached user info falls back to fetching the login address and
                // logging in again with stored credentials.
                getSbm();
            }
        } else {
            jump(LoginActivity.class);
            finish();
        }
    }

    private void getSbm() {
        sbm = PreferenceUtils.readStrConfig("app_local", this);

        if (mUserRequest == null) mUserRequest = new UserRequest(this);
        mUserRequest.getSbm(sbm, LoginResult.class, new OkHttpCallback<LoginResult>() {

            @Override
            public void onResponse(HttpResponse<LoginResult> res) throws IOException {
                // Result code 1001 carries the base link of the login endpoint: a link value L
                // becomes L + "/login" for logInNew. Any other result code only shows the server
                // message.
                if (res.response.code() == 200) {
                    if (res.result.code == 1001) {
                        if (!TextUtils.isEmpty(res.result.link)) {
                            logInNew(res.result.link + "/login");
                        } else {
                            AlertToast("登录失败.");
                        }
                    } else {
                        AlertToast(res.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sends the user to the login screen and forwards this
                // activity's extras.
                AlertToast("登录失败，请重新登录");
                jump(LoginActivity.class);
                finish();
            }
        });

    }

    /**
     * Posts the stored username, password, push client id and push token to url. A 1001 reply with
     * a link calls this method again with that link plus "/login", so the server can redirect more
     * than once.
     */
    private void logInNew(final String url) {
        if (mUserRequest == null) mUserRequest = new UserRequest(this);
        // Client id from the push manager, which was initialised when the agreement was accepted.
        String clientid = PushManager.getInstance().getClientid(this);//个推
        String gttoken = PreferenceUtils.readStrConfig("gt_token", this);
        String phone = PreferenceUtils.readStrConfig("username", this);
        String psw = PreferenceUtils.readStrConfig("password", this);

        mUserRequest.logIn(url, phone, psw, clientid, gttoken, LoginResult.class, new OkHttpCallback<LoginResult>() {
            @Override
            public void onResponse(HttpResponse<LoginResult> res) {
                if (res.response.code() == 200) {
                    if (res.result.code == 1001) {
                        if (!TextUtils.isEmpty(res.result.link)) {
                            logInNew(res.result.link + "/login");
                        } else {
                            AlertToast("登录失败，请重新登录");
                            jump(LoginActivity.class);
                            finish();
                        }
                    } else {
                        // Any code other than 1001 counts as success. The user info and
                        // password-change flag are cached, so checkLogin can route straight to the
                        // main page on the next launch.
                        PreferenceUtils.writeObjectConfig("user_info", res.result.getUserInfo(), WelcomeActivity.this);
                        PreferenceUtils.writeStrConfig("reset_pwd", TextUtils.isEmpty(res.result.is_change_password) ? "" : res.result.is_change_password, WelcomeActivity.this);
                        // An empty flag or "1" opens the main page and "0" opens the login screen;
                        // the activity finishes in every case.
                        if (TextUtils.isEmpty(res.result.is_change_password)) {
                            startActivity(new Intent(WelcomeActivity.this, ExcessivePagesActivity.class));
                        } else {
                            if (TextUtils.equals("0", res.result.is_change_password)) {
                                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            } else if (TextUtils.equals("1", res.result.is_change_password)) {
                                startActivity(new Intent(WelcomeActivity.this, ExcessivePagesActivity.class));
                            }
                        }
                        finish();
                    }
                } else {
                    // Non-200 responses show the server message and fall back to the login screen.
                    AlertToast(res.result.message);
                    jump(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("登录失败，请重新登录");
                jump(LoginActivity.class);
                finish();
            }
        });


    }


    /**
     * Unlike goActivity, copies any extras this activity was launched with into the new intent, so
     * data delivered with the launch reaches the next screen.
     */
    private void jump(Class<?> cls) {
        Intent intent = new Intent(WelcomeActivity.this, cls);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
    }

    /***
     * 页面跳转
     */
    public void goActivity(Class<?> c) {
        Intent newIntent = new Intent();
        newIntent.setClass(WelcomeActivity.this, c);
        startActivity(newIntent);
    }


    public void AlertToast(String msg) {
        // Null or empty messages are skipped, so server replies without a message show nothing.
        if (msg == null || msg.length() == 0)
            return;
        // Uses the application context because most callers finish this activity right after
        // showing the toast.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Leaving this empty keeps the user here until routing or the agreement choice finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
