/*
 * Lets a user either reset a forgotten password with an SMS verification code or change a known
 * password, choosing the mode from the "from" intent extra ("login" or "personal"). init lays out
 * the form for that mode and reads the saved user info and the server root, and registerEvents
 * wires up the buttons. In reset mode the code button first calls getSbm. getSbm replaces baseUrl
 * with a store link from the server and then calls getCode, so a later submit through forgetPwd
 * goes to that store link. A successful submit ends in goToLogin, which clears the saved
 * credentials and restarts at the login screen.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.databinding.ActivityChangepwdBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.LoginResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.UserRequest;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 更改密码
 */
public class ChangeAndResetPwdActivity extends BaseActivity{

    /**
     * 用于判断是从哪一个页面来的
     */
    private String from;
    /**
     * Server root passed to every password request. It starts as the saved base_url preference, or
     * a built-in default, and is replaced by the store link once getSbm succeeds.
     */
    private String baseUrl;

    /**
     * 标题栏
     */
    public ImageView back;
    /**
     * Form values are read again from the fields on each submit or code request. sbm is the
     * identification code handed in by the caller and sent to the server by getSbm.
     */
    private String mobile,oldPassword,verifyCode, newPassword1, newPassword2,sbm;
    /**
     * 用户信息
     */
    private UserInfo userInfo;

    // 网络请求通用接口
    private CommonRequest commonRequest;
    // 用于网络请求接口
    private UserRequest userRequest;
    /**
     * View binding inflated in onCreate. Every form widget except back is reached through it,
     * including from the countdown timer.
     */
    private ActivityChangepwdBinding binding;
    // 验证码倒计时
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated and set as the content view before bindingData, so that later steps can reach
        // the widgets through binding.
        binding = ActivityChangepwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks no longer update the code button once the screen
        // is destroyed. time stays null until a code request succeeds.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        super.init();
        back = findViewById(R.id.back);
        // Saved user profile. Only its mobile number is used: it fills the phone field in
        // "personal" mode and seeds the reset screen opened by the forget link.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        // 通用的网络请求接口
        commonRequest = new CommonRequest(this);
        from = getIntent().getStringExtra("from");
        sbm = getIntent().getStringExtra("sbm");
        // In "login" mode the phone field is editable and prefilled from the "tele" extra, the
        // code row is shown, and the old-password row and forget link are hidden. In "personal"
        // mode the phone is locked to the saved number and the old-password row is shown. Any
        // other "from" value leaves the layout as inflated.
        if ("login".equals(from)) {
            binding.title1.setText("找回密码");
            mobile = getIntent().getStringExtra("tele");
            binding.uid.setText(mobile);
            binding.uid.setEnabled(true);
            binding.llCode.setVisibility(View.VISIBLE);
            binding.layoutOldpwd.setVisibility(View.GONE);
            binding.forget.setVisibility(View.GONE);
        } else if ("personal".equals(from)) {
            binding.title1.setText("修改密码");
            binding.uid.setText(userInfo.getMobile());
            binding.uid.setEnabled(false);
            binding.layoutOldpwd.setVisibility(View.VISIBLE);
        }
        // Falls back to a built-in default address when no base_url preference is stored.
        baseUrl = PreferenceUtils.readStrConfig("base_url", mContext, "https://erp.example/AppErp/erp/");

        userRequest = new UserRequest(mContext);
    }

    @Override
    public void registerEvents() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit goes to forgetPwd or changePwd depending on the mode; with any other mode
                // it does nothing. Both read the current baseUrl field, so in reset mode a
                // successful code request has already pointed it at the store link.
                if ("login".equals(from)) {
                    forgetPwd(baseUrl);
                } else if ("personal".equals(from))
                    changePwd(baseUrl);
            }
        });
        binding.yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is taken from the field at tap time, so the code goes to whatever the
                // user typed, not the number the screen opened with.
                mobile = binding.uid.getText().toString().trim();
                if (!CheckFormatUtils.isMobile(mobile)) {
                    AlertToast("请输入有效的手机号");
                } else {
                    // Clears any earlier code so it isn't submitted along with the new request.
                    binding.yanzhengma.setText("");
                    // Only reset mode requests a code; in personal mode the tap does nothing after
                    // validation.
                    if ("login".equals(from))
                        //先通过识别码获取门店的网址,再获取验证码
                        getSbm();
                }
            }
        });
        binding.forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a second copy of this screen in reset mode, carrying the saved mobile
                // number and the current sbm.
                startActivity(new Intent(mContext, ChangeAndResetPwdActivity.class)
                        .putExtra("tele",userInfo.getMobile())
                        .putExtra("sbm",sbm)
                        .putExtra("from","login"));
            }
        });
        binding.eyeold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked masks the text and unchecked shows it. The two eye toggles below do the
                // same for their own fields.
                if (b) {
                    // 如果选中，隐藏密码
                    binding.oldpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 否则显示密码
                    binding.oldpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.oldpwd.postInvalidate();
                CharSequence charSequence = binding.oldpwd.getText();
                // Moves the cursor to the end of the text after the display switches, so typing
                // continues from there.
                if (charSequence instanceof Spannable) {
                    Spannable spannable = (Spannable) charSequence;
                    Selection.setSelection(spannable, charSequence.length());
                }
            }
        });
        binding.eyenew1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 如果选中，隐藏密码
                    binding.newpwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 否则显示密码
                    binding.newpwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.newpwd1.postInvalidate();
                CharSequence charSequence = binding.newpwd1.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spannable = (Spannable) charSequence;
                    Selection.setSelection(spannable, charSequence.length());
                }
            }
        });
        binding.eyenew2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 如果选中，隐藏密码
                    binding.newpwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 否则显示密码
                    binding.newpwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.newpwd2.postInvalidate();
                CharSequence charSequence = binding.newpwd2.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spannable = (Spannable) charSequence;
                    Selection.setSelection(spannable, charSequence.length());
                }
            }
        });
        super.registerEvents();
    }

    /**
     * Looks up the store link for sbm. On result code 1001 with a non-empty link, it stores the
     * link in baseUrl and requests the code there. Every other outcome ends with the dialog hidden
     * and, except for an empty link, a toast.
     */
    private void getSbm() {
        showProgressDialog();
        userRequest.getSbm(sbm, LoginResult.class, new OkHttpCallback<LoginResult>() {
            @Override
            public void onResponse(HttpResponse<LoginResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        if (!TextUtils.isEmpty(response.result.link)) {
                            // A trailing slash is appended. Because the field itself is
                            // overwritten, the following forgetPwd submit also uses this link.
                            baseUrl = response.result.link+"/";
                            getCode(baseUrl);
                        } else {
                            hideProgressDialog();
                        }
                    } else if(response.result.code == 1005) {
                        hideProgressDialog();
                        AlertToast(response.result.message);

                    } else {
                        hideProgressDialog();
                        AlertToast(response.result.message);
                    }
                } else {
                    hideProgressDialog();
                    // For a non-200 reply the server message is shown if a result was parsed;
                    // otherwise a fixed login-failure text is shown.
                    AlertToast(response.result == null ? "登录失败": response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failure whose message is exactly the "network unavailable" text is shown as
                // is; any other exception shows the generic network_error string. Every request
                // below uses the same rule.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    /**
     * 修改密码
     */
    private void changePwd(String baseUrl) {
        // Reads all four fields, then validates in order: old password of 6 to 16 characters after
        // trimming, new password of 6 to 16, and both new entries equal. Only the first failing
        // check is reported.
        mobile = binding.uid.getText().toString().trim();
        oldPassword = binding.oldpwd.getText().toString().trim();
        newPassword1 = binding.newpwd1.getText().toString().trim();
        newPassword2 = binding.newpwd2.getText().toString().trim();
        // A bad old password also clears its field. For example, "abc12" (5 characters) fails
        // here, while a 16-character password passes.
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() <6 || oldPassword.length() >16) {
            AlertToast("请输入6-16位原密码");
            binding.oldpwd.setText("");
        } else if (newPassword1.length() <6 || newPassword1.length() >16) {
            AlertToast("请输入6-16位新密码");
        } else if (!newPassword2.equals(newPassword1)) {
            AlertToast("两次输入的密码不一致,请重新输入");
        } else {
            showProgressDialog();
            // Sent to the current baseUrl, which in this mode is still the saved preference or the
            // default, because getSbm only runs in reset mode.
            userRequest.changePwdNew(baseUrl, mobile, oldPassword, newPassword1, newPassword2, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        // On an HTTP 200 the server's message is always shown, and only result
                        // code 1000 logs the user out to sign in again. Any other HTTP code shows
                        // the generic network error.
                        AlertToast(response.result.message);
                        if(response.result.code == 1000) {
                            goToLogin();
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }


                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                }
            });
        }
    }


    /**
     * 忘记密码,通过验证码重置密码
     */
    private void forgetPwd(String baseUrl) {
        // Validates, in this order, the phone number, a non-empty code, a new password of 6 to 16
        // trimmed characters, and matching entries, stopping at the first failure.
        mobile = binding.uid.getText().toString().trim();
        verifyCode = binding.yanzhengma.getText().toString().trim();
        newPassword1 = binding.newpwd1.getText().toString().trim();
        newPassword2 = binding.newpwd2.getText().toString().trim();
        if (!CheckFormatUtils.isMobile(mobile)) {
            AlertToast("请输入有效的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            AlertToast("请输入验证码");
        } else if (newPassword1.length() <6||newPassword1.length() >16) {
            AlertToast("请输入6-16位新密码");
        } else if (!newPassword2.equals(newPassword1)) {
            AlertToast("两次输入的密码不一致,请重新输入");
        } else {
            showProgressDialog();
            // baseUrl here is the store link if getSbm succeeded earlier; otherwise it is still
            // the saved or default root.
            userRequest.forgetPwd(baseUrl,mobile, verifyCode, newPassword1, newPassword2, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        // Unlike changePwd, success shows a fixed "reset succeeded, please log in
                        // again" text instead of the server message before logging out.
                        if(response.result.code == 1000) {
                            AlertToast("重置密码成功!请重新登录");
                            goToLogin();
                        } else {
                            AlertToast(response.result.message);
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }


                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                }
            });
        }
    }


    /**
     * 获取验证码
     */
    private void getCode(String baseUrl) {
        // Requests an SMS code for mobile at the given root. The server message is shown centered
        // for any HTTP 200 reply, and only code 1000 starts the countdown.
        userRequest.getVerifyCode(baseUrl, mobile, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                if (response.response.code() == 200) {
                    AlertToastCenter(response.result.message);
                    if (response.result.code == 1000) {
                        // Runs 60000 ms in total with a tick every 500 ms. The new timer replaces
                        // the field, so onDestroy cancels the latest one.
                        time = new TimeCount(60000,500);//构造CountDownTimer对象
                        time.start();//开始计时
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }
    /**
     * Countdown that keeps the code button disabled and shows the seconds left, then restores its
     * label and click state when it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            binding.yanzheng.setText("获取验证码");
            binding.yanzheng.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Adds 800 ms before the whole-second division. For example, 59500 ms left shows 60,
            // 30400 shows 31 and 150 shows 0.
            binding.yanzheng.setText((millisUntilFinished+800)/1000+"秒后重试");
            // Setting clickable to false on every tick keeps the button locked for the whole run,
            // so another code can't be requested until onFinish.
            binding.yanzheng.setClickable(false);
        }
    }
    /**
     * 返回登录页面
     * */
    private void goToLogin(){
        // Finishes every open activity, removes the saved token and password, then opens
        // LoginActivity, so the user signs in again with the new password.
        ProjectApp.getApplication().finishAllActivity();
        PreferenceUtils.RemoveConfig("token", mContext);
        PreferenceUtils.RemoveConfig("password", mContext);
        goActivity(LoginActivity.class);
    }
}
