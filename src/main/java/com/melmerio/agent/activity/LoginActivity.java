/*
 * Runs the agent app's login screen. It restores the last company code and account from
 * preferences, checks what the user typed, and logs in with two network calls. A tap on the login
 * button or the keyboard's done key checks the three inputs. Once the agreement box is ticked,
 * getSbm turns the company code into a server link, then logInNew posts the credentials to that
 * link plus "/login" and follows any further link the server returns. The fields sbm, userID and
 * password are filled when the inputs are checked and are shared by both calls. A successful login
 * writes session and user data to preferences, requests common options, opens the next screen and
 * finishes this one.
 */
package com.melmerio.agent.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.LoginResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.UserRequest;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.igexin.sdk.PushManager;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These views are bound by the xUtils ViewInject annotation to ids in the login layout. v1, v2
     * and v3 are recolored when the code, account and password inputs gain or lose focus.
     */
    @ViewInject(R.id.sbm)
    private EditText et_sbm;
    @ViewInject(R.id.userid)
    private EditText et_userid;
    @ViewInject(R.id.password)
    private EditText et_password;
    @ViewInject(R.id.loginNew)
    private Button loginNew;
    @ViewInject(R.id.eye)
    private CheckBox eye;
    @ViewInject(R.id.fuwuxieyi)
    private TextView fuwuxieyi;
    @ViewInject(R.id.yinsizhengce)
    private TextView yinsizhengce;
    @ViewInject(R.id.forget)
    private TextView forget;
    @ViewInject(R.id.disanfang)
    private TextView disanfang;
    @ViewInject(R.id.huanying)
    private TextView huanying;
    @ViewInject(R.id.yydbty)
    private TextView yydbty;
    @ViewInject(R.id.jiejuefangan)
    private TextView jiejuefangan;
    @ViewInject(R.id.seecode)
    private TextView seecode;
    @ViewInject(R.id.checkbox)
    private CheckBox checkBox;
    @ViewInject(R.id.v1)
    private View v1;
    @ViewInject(R.id.v2)
    private View v2;
    @ViewInject(R.id.v3)
    private View v3;
    /**
     * Set by initAndroidId only when init finds no stored android_id. Otherwise it stays null and
     * the stored preference is used instead.
     */
    private String androidID = null;
    /**
     * Created in init. getSbm and logInNew both call through it, so init must have run before any
     * login is started.
     */
    private UserRequest mUserRequest;
    /**
     * Company code, account and password, read from the inputs on each login attempt. On success,
     * logInNew stores sbm as app_local and saves the account and password in preferences.
     */
    private String sbm;
    private String userID;
    private String password;
    private String VersionName;
    private boolean firstshowxieyi1;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Device-id popup, kept so showshibie and dissmissPopWindow1 can close it. It is reset to null
     * once dismissed.
     */
    private PopupWindow popWindow1 = null;
    private TextView shibiema;
    private TextView copy;
    private ClipboardManager copy1;
    private ClipData mClipData;


    /**
     * Clears user_company_icon each time this screen is created, so a logo from an earlier company
     * does not remain. logInNew writes a new logo there only when the server sends one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //初始化公司图标为空
        PreferenceUtils.writeStrConfig("user_company_icon", "", mContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the hint dialog half a second after the window is attached. The Handler is built
        // on the main thread here, so tishi runs on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tishi();
            }
        }, 500);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password reset needs the company code, so it is checked first. The reset screen
                // receives it as sbm, together with from=login.
                if (TextUtils.isEmpty(et_sbm.getText().toString().trim())) {
                    AlertToast("请先输入公司识别码");
                    return;
                } else {
                    Intent intent = new Intent(LoginActivity.this, ChangeAndResetPwdActivity.class);
                    intent.putExtra("from", "login");
                    intent.putExtra("sbm", et_sbm.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
        yydbty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label text flips the agreement box, the same as tapping the box
                // itself.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        jiejuefangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a page explaining blocked logins in TcActivity1, which receives the page
                // title and URL as extras.
                startActivity(new Intent(LoginActivity.this, TcActivity1.class).putExtra("title", "登录受阻说明")
                        .putExtra("url", "https://guard.agent-app.example/explain.html"));
            }
        });
        et_sbm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Highlights the bar under the code input while it has focus and returns it to
                    // the line color when focus leaves. The two listeners below do the same for
                    // the account and password inputs.
                    v1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    v1.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        et_userid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    v2.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v3.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    v3.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        // The login button, eye toggle, agreement link, policy link and device-id link are handled
        // by this activity's onClick and onCheckedChanged.
        loginNew.setOnClickListener(this);
        eye.setOnCheckedChangeListener(this);
        fuwuxieyi.setOnClickListener(this);
        yinsizhengce.setOnClickListener(this);
        disanfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the third-party sharing list in the same web page activity used for the
                // policy links.
                Intent intent = new Intent(LoginActivity.this, TcActivity1.class);
                intent.putExtra("url", "https://www.agent-site.example/privacy.html");
                intent.putExtra("title", "第三方信息共享清单");
                startActivity(intent);
            }
        });
        seecode.setOnClickListener(this);
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘完成键
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Runs the same checks as the login button in onClick, when the done key is
                    // pressed on the password input. The three fields are refreshed from the
                    // inputs on every press.
                    sbm = et_sbm.getText().toString().trim();
                    userID = et_userid.getText().toString().trim();
                    password = et_password.getText().toString().trim();
                    // Checks run in this order: code, account, password, mobile format, then
                    // length. Each stops at the first failure with a toast.
                    if (sbm == null || sbm.equals("")) {
                        AlertToast("请输入识别码");
                    } else if (userID.equals("") || userID == null) {
                        AlertToast("请输入登录账号");
                    } else if (password.equals("") || password == null) {
                        AlertToast("请输入登录密码");
                    } else {
                        if (!CheckFormatUtils.isMobile(userID)) {
                            AlertToast("请输入正确的手机号码");
                            return false;
                        }
                        // Accepts 6 to 16 characters. A 5-character password fails the first test
                        // and a 17-character one fails the second, and either case clears the
                        // password input.
                        if (password.length() > 5 && password.length() < 17) {
                            // Without the agreement box ticked, showTbDialog asks for consent
                            // instead. Its accept button ticks the box and calls getSbm itself.
                            if (checkBox.isChecked()) {
                                getSbm();
                            } else {
                                showTbDialog(LoginActivity.this);
                            }
                        } else {
                            AlertToast("请输入6-16位登录密码");
                            et_password.setText("");
                            return false;
                        }
                    }
                }
                // Every path returns false, so the action is never reported as handled and the
                // editor's default done handling still runs.
                return false;
            }
        });
    }

    /**
     * One-button hint dialog asking for company code, account and password. The button only
     * dismisses it.
     */
    private void tishi() {
        CustomDialog.Builder builder = new CustomDialog.Builder(
                mContext);
        builder.setMessage("请输入公司识别码（参照PC端公司识别码）、账号、密码三项信息后点击登录。(如不知道识别码，请咨询本公司系统管理员。)");

        builder.setTitle("温馨提示");
        builder.setIndex("1");
        builder.setNegativeButton("我知道了~",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeColor("蓝色");
        builder.create().show();
    }

    @Override
    public void init() {
        // Greeting built from a fixed prefix and the app name from resources.
        String str = "HI 欢迎使用" + getString(R.string.app_name);
        huanying.setText(str);
        initStatueBar();
        // The device id is read and stored only when no android_id preference exists, so later
        // starts keep the first stored value.
        if (TextUtils.isEmpty(PreferenceUtils.readStrConfig("android_id", mContext))) {
            initAndroidId();
            PreferenceUtils.writeStrConfig("android_id", androidID, mContext);
        }
        //点击事件下划线
        jiejuefangan.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        //获取数据
        sbm = PreferenceUtils.readStrConfig("app_local", mContext);
        // app_local and username are written by a successful logInNew, so the inputs start with
        // the last code and account used. The password input is not refilled.
        if (!TextUtils.isEmpty(sbm)) {
            et_sbm.setText(sbm);
        }
        userID = PreferenceUtils.readStrConfig("username", mContext);
        if (!TextUtils.isEmpty(userID)) {
            et_userid.setText(userID);
        }
        mUserRequest = new UserRequest(mContext);
        VersionName = AndroidBaseUtils.getAppVersion(mContext);
    }

    /**
     * Called only from init, and only while no id is stored yet.
     */
    @SuppressLint("HardwareIds")
    private void initAndroidId() {
        androidID = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:

                int phoneResult = grantResults[0];
                break;
            default:
                break;
        }
    }

    private void showshibie() {
        // Closes any popup still open, so only one device-id popup exists at a time.
        dissmissPopWindow1();
        View view = View.inflate(this, R.layout.shibiema_dialog, null);
        shibiema = view.findViewById(R.id.text);
        String shibeima = PreferenceUtils.readStrConfig("android_id", mContext);
        // Prefers the stored android_id. When none is stored, it shows the androidID field and
        // stores it, so later calls read the preference.
        if (TextUtils.isEmpty(shibeima)) {
            shibiema.setText(androidID);
            PreferenceUtils.writeStrConfig("android_id", androidID, mContext);
        } else {
            shibiema.setText(shibeima);
        }
        copy = (TextView) view.findViewById(R.id.copy);

        View viewById = view.findViewById(R.id.view_blank);
        // Tapping either blank area around the card closes the popup.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        View viewById1 = view.findViewById(R.id.view_blank1);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown id to the clipboard as plain text, then closes the popup.
                copy1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //创建ClipData对象
                mClipData = ClipData.newPlainText("Label", shibiema.getText().toString());
                //添加ClipData对象到剪切板中
                copy1.setPrimaryClip(mClipData);
                AlertToast("已复制设备号");
                dissmissPopWindow1();
            }
        });
        // Full-screen popup with a transparent background. It is focusable so it takes focus and
        // touches, and clipping is off so it may extend past the screen bounds.
        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop);
        popWindow1.setClippingEnabled(false);
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View parentView = getWindow().getDecorView();
        popWindow1.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    private void dissmissPopWindow1() {
        // Does nothing when no popup exists or it is already hidden. After dismissing, the field
        // is cleared so a dismissed popup is never reused.
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    private void initStatueBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seecode:
                // The consent dialog appears only while no android_id is stored. Once init or
                // showshibie has stored one, the popup opens at once. Refusing only closes the
                // dialog.
                if (TextUtils.isEmpty(PreferenceUtils.readStrConfig("android_id", mContext))) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("app会收集您的andoridid，确保每个设备只能登录一个号码，以防您的信息被其他设备登录查看");
                    builder.setTitle("允许“" + getString(R.string.app_name) + "”查看androidid?");
                    builder.setPositiveButton("允许",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    showshibie();
                                }
                            });
                    builder.setNegativeButton("拒绝",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                } else {
                    showshibie();
                }

                break;
            case R.id.yinsizhengce:
                // Privacy policy and agreement pages open the same way as the spans in
                // showTbDialog.
                startActivity(new Intent(this, TcActivity1.class).putExtra("title", "隐私政策").putExtra("url", "https://www.agent-site.example/policy.html"));
                break;
            case R.id.fuwuxieyi:
                startActivity(new Intent(this, XieyiActivity.class));
                break;
            case R.id.loginNew:
                // Same checks as the done-key handler in registerEvents. A password outside 6 to
                // 16 characters is cleared, and without a ticked agreement box showTbDialog asks
                // for consent first.
                sbm = et_sbm.getText().toString().trim();
                userID = et_userid.getText().toString().trim();
                password = et_password.getText().toString().trim();
                if (sbm == null || sbm.equals("")) {
                    AlertToast("请输入识别码");
                } else if (userID.equals("") || userID == null) {
                    AlertToast("请输入登录账号");
                } else if (password.equals("") || password == null) {
                    AlertToast("请输入登录密码");
                } else {
                    if (!CheckFormatUtils.isMobile(userID)) {
                        AlertToast("请输入正确的手机号码");
                        return;
                    }
                    if (password.length() > 5 && password.length() < 17) {
                        if (checkBox.isChecked()) {
                            getSbm();
                        } else {
                            showTbDialog(LoginActivity.this);
                        }
                    } else {
                        AlertToast("请输入6-16位登录密码");
                        et_password.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getSbm() {
        // First call: it sends the company code and expects code 1001 with a link. That link
        // becomes the base of the login URL, so a link L leads to logInNew(L + "/login").
        showProgressDialog();
        mUserRequest.getSbm(sbm, LoginResult.class, new OkHttpCallback<LoginResult>() {
            @Override
            public void onResponse(HttpResponse<LoginResult> response) throws IOException {
                hideProgressDialog();
                // A non-200 HTTP status shows the server message if a body was parsed, or a
                // generic failure text otherwise. Result code 1005 and any other code besides 1001
                // show the server message.
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        if (!TextUtils.isEmpty(response.result.link)) {
                            logInNew(response.result.link + "/login");
                        } else {
                            hideProgressDialog();
                            AlertToast("登录失败.");
                            et_password.setText("");
                        }
                    } else if (response.result.code == 1005) {
                        hideProgressDialog();
                        AlertToast(response.result.message);
                    } else {
                        hideProgressDialog();
                        AlertToast(response.result.message);
                    }
                } else {
                    hideProgressDialog();
                    AlertToast(response.result == null ? "登录失败" : response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                // Shows the exception text with the "java.io.IOException:" prefix removed, e.g.
                // "java.io.IOException: timeout" becomes " timeout". Nothing is shown when there
                // is no exception.
                if (exception != null && !TextUtils.isEmpty(exception.toString()))
                    AlertToast(exception.toString().replace("java.io.IOException:", ""));
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.eye) {
            // A checked eye hides the password and an unchecked one shows it. Afterwards the
            // cursor is put at the end of the text so typing continues after the last character.
            if (isChecked) {
                et_password.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());// 设置密码为不可见
            } else {
                et_password.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());// 设置密码为可见的
            }
            et_password.postInvalidate();
            CharSequence text = et_password.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    private void logInNew(String baseUrl) {
        showProgressDialog("登录中");
        // clientID is the push manager's client id prefixed with android_, and gt_token is read
        // from preferences. Both are sent along with the account and password.
        String clientID = "android_" + PushManager.getInstance().getClientid(mContext);
        String gtToken = PreferenceUtils.readStrConfig("gt_token", mContext);
        mUserRequest.logIn(baseUrl, userID, password, clientID, gtToken, LoginResult.class, new OkHttpCallback<LoginResult>() {
            @Override
            public void onResponse(HttpResponse<LoginResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Code 1001 with a link means the server points to another host. logInNew runs
                    // again with that link plus /login, and each such reply starts another
                    // request.
                    if (response.result.code == 1001) {
                        if (!TextUtils.isEmpty(response.result.link)) {
                            logInNew(response.result.link + "/login");
                        } else {
                            hideProgressDialog();
                            AlertToast("登录失败.");
                            et_password.setText("");
                        }
                    } else if (response.result.code == 1005) {
                        hideProgressDialog();
                        AlertToast(response.result.message);
                    } else {
                        // Any result code other than 1001 and 1005 counts as success, unless
                        // status_code is 404; then only the message is shown.
                        hideProgressDialog();
                        if (response.result.status_code == 404) {
                            AlertToast(response.result.message);
                        } else {
                            // Session data for later screens. The base_url stored is the link in
                            // this reply, not the URL that was called. The account and password
                            // are saved, and init refills the account from them next time.
                            PreferenceUtils.writeStrConfig("app_local", sbm, mContext);
                            if (!TextUtils.isEmpty(response.result.getLaunch_screen_logo())) {
                                PreferenceUtils.writeStrConfig("user_company_icon", response.result.getLaunch_screen_logo(), mContext);
                            }
                            PreferenceUtils.writeStrConfig("my_url", response.result.getUserInfo().my_url, mContext);
                            PreferenceUtils.writeStrConfig("store_url", response.result.getUserInfo().store_url, mContext);
                            PreferenceUtils.writeStrConfig("base_url", response.result.link, mContext);
                            PreferenceUtils.writeStrConfig("token", response.result.getToken(), mContext);
                            PreferenceUtils.writeListConfig("xinfang_button", response.result.xinfang_button, mContext);
                            PreferenceUtils.writeListConfig("jinrong_button", response.result.jinrong_button, mContext);
                            if (response.result.is_xinfang) {
                                PreferenceUtils.writeBoolConfig("ishave_xinfang_button", true, mContext);
                            } else {
                                PreferenceUtils.writeBoolConfig("ishave_xinfang_button", false, mContext);
                            }
                            if (response.result.is_jinrong) {
                                PreferenceUtils.writeBoolConfig("ishave_jinrong_button", true, mContext);
                            } else {
                                PreferenceUtils.writeBoolConfig("ishave_jinrong_button", false, mContext);
                            }
                            //所属机构经纬度
                            if (response.result.getOrg_position_info() != null) {
                                // Office coordinates are stored only when both latitude and
                                // longitude are non-empty. Otherwise any earlier pair stays in
                                // place.
                                if (!TextUtils.isEmpty(response.result.getOrg_position_info().getLat()) && !TextUtils.isEmpty(response.result.getOrg_position_info().getLng())) {
                                    PreferenceUtils.writeStrConfig("org_position_lng", response.result.getOrg_position_info().getLng(), mContext);
                                    PreferenceUtils.writeStrConfig("org_position_lat", response.result.getOrg_position_info().getLat(), mContext);
                                }
                            }
                            PreferenceUtils.writeStrConfig("location", response.result.location, mContext);
                            PreferenceUtils.writeStrConfig("username", userID, mContext);
                            PreferenceUtils.writeStrConfig("password", password, mContext);
                            PreferenceUtils.writeBoolConfig("is_agent", response.result.is_agent, mContext);
                            PreferenceUtils.writeBoolConfig("isManager", response.result.if_manager, mContext);
                            PreferenceUtils.writeIntConfig("cityid", response.result.getCityId(), mContext);
                            PreferenceUtils.writeStrConfig("city_name", response.result.city_name, mContext);
                            PreferenceUtils.writeStrConfig("cityprefix", response.result.client_prefix, mContext);
                            PreferenceUtils.writeIntConfig("userid", response.result.getUserInfo().getId(), mContext);
                            PreferenceUtils.writeStrConfig("user_icon", response.result.getUserInfo().avatar, mContext);
                            PreferenceUtils.writeStrConfig("org_name", response.result.org_name, mContext);
                            // reset_pwd gets is_change_password, or an empty string when the
                            // server sends none.
                            PreferenceUtils.writeStrConfig("reset_pwd", !TextUtils.isEmpty(response.result.is_change_password) ? response.result.is_change_password : "", mContext);
                            // Unread message count starts at zero for the new session.
                            PreferenceUtils.writeIntConfig("messageCount", 0, mContext);
                            PreferenceUtils.writeObjectConfig("user_info", response.result.getUserInfo(), mContext);
                            PreferenceUtils.writeBoolConfig("crm_vip", response.result.crm_vip, mContext);
                            PreferenceUtils.writeStrConfig("crm_time", response.result.crm_vip_at, mContext);
                            // The common options request uses the new token and is not awaited, so
                            // the next screen starts right after it is sent. A failure is ignored,
                            // and a reply is stored as common_option only when it has a result.
                            new CommonRequest(mContext).getCommonOption0s(response.result.getToken(), CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onFailure(Call call, IOException exception) {
                                }

                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    if (response == null || response.result == null) {
                                        return;
                                    }
                                    PreferenceUtils.writeObjectConfig("common_option", response.result, mContext);
                                }
                            });
                            // finish removes the login screen, and cleancatch then drops the
                            // cached client and house lists.
                            startActivity(new Intent(mContext, ExcessivePagesActivity.class));
                            finish();
                            cleancatch();
                        }
                    }
                } else {
                    // Non-200 replies and network failures both clear the password input, so the
                    // user types it again.
                    hideProgressDialog();
                    AlertToast(response.result == null ? "登录失败" : response.result.message);
                    et_password.setText("");
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                // Same prefix stripping as in getSbm before the toast.
                if (exception != null && !TextUtils.isEmpty(exception.toString()))
                    AlertToast(exception.toString().replace("java.io.IOException:", ""));
                et_password.setText("");
            }
        });
    }

    private void cleancatch() {
        // Removes the four sale and rent client and house cache entries. It is called only after a
        // successful login.
        PreferenceUtils.RemoveConfig("sale_client_cache", mContext);
        PreferenceUtils.RemoveConfig("rent_client_cache", mContext);
        PreferenceUtils.RemoveConfig("sale_house_cache", mContext);
        PreferenceUtils.RemoveConfig("rent_house_cache", mContext);
    }
    public void showTbDialog(final Context context) {
        //使用自定义样式布局
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        // The custom layout is set on the dialog's window after show, and the texts and buttons
        // are then looked up in that window.
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_yszc);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView msg2 = window.findViewById(R.id.message2);
        TextView msg1 = window.findViewById(R.id.message1);
        Button sure = window.findViewById(R.id.negativeButton);
        Button refuse = window.findViewById(R.id.positiveButton);
        msg1.setText("欢迎使用“" + getString(R.string.app_name) + "”APP！");
        // The message must contain at least one 《. The six characters from the first 《 are colored
        // and link to the agreement screen; the six from the last 《 link to the privacy policy. A
        // title written as 《abcd》 is exactly six characters, and with a single 《 both spans cover
        // the same range.
        String s = msg2.getText().toString().trim();
        SpannableStringBuilder builder1 = new SpannableStringBuilder(s);
        int index = s.indexOf("《");
        int index1 = s.lastIndexOf("《");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.dhzjcolor));
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.dhzjcolor));
        builder1.setSpan(span, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(span1, index1, index1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new TextClick(), index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new TextClick1(), index1, index1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg2.setText(builder1);
        // LinkMovementMethod makes the clickable spans react to taps, and the transparent
        // highlight color keeps a tapped span from getting a background.
        msg2.setMovementMethod(LinkMovementMethod.getInstance());
        msg2.setHighlightColor(getResources().getColor(R.color.transparent));
        // The button held in refuse, with id positiveButton, accepts. It starts getSbm, ticks the
        // agreement box so later attempts skip this dialog, and closes it. The button held in sure
        // only closes the dialog.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSbm();
                checkBox.setChecked(true);
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Span on the first 《 title that opens the agreement screen. updateDrawState sets only the
     * color and does not call the superclass, so the text is not underlined.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(LoginActivity.this, XieyiActivity.class));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    /**
     * Span on the last 《 title that opens the privacy policy in TcActivity1. It is drawn the same
     * way as TextClick, colored and without underline.
     */
    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(LoginActivity.this, TcActivity1.class).putExtra("title", "隐私政策").putExtra("url", "https://www.agent-site.example/policy.html"));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

}
