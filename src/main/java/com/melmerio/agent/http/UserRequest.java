/*
 * Sends the account requests: login, profile fetch, logout, verification code, three password
 * changes, forgot-password and a link lookup. Most methods hand off to the inherited
 * postRequestUnCheck or getRequest with token headers. logIn instead builds and enqueues its own
 * OkHttp request and parses the body into a LoginResult. It then passes both success and failure
 * to the callback on the main thread through OkHttpUtil.MainThreadExecutor. Several methods take
 * their base URL from the caller and append an endpoint name, so the value passed must end where
 * that name can follow.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.LoginResult;
import com.melmerio.agent.entity.MyInfo;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserRequest extends BaseNetRequest {
  public UserRequest(Context context) {
    super(context);

  }

  /**
   * Device identifier picked in logIn and kept on the instance; each login overwrites it before
   * sending it as device_no.
   */
  String androidID;

  public void logIn(String url, String loginName, String pwd, String device_id, String device_token, Class<LoginResult> cls, OkHttpCallback<LoginResult> callBack) {
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("mobile", loginName);
    map.put("password", pwd);
    map.put("device_id", device_id);
    map.put("device_token", device_token);
    map.put("current_system", "Android");
    // On API level 29 (Q) and above the value is read from Settings; below that, Build.SERIAL is
    // tried first.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)){
      androidID =Settings.System.getString(mContext .getContentResolver(), Settings.System.ANDROID_ID);
    }else {
      androidID = android.os.Build.SERIAL;
    }
    // If Build.SERIAL reports "unknown", the Settings lookup replaces it.
    if ("unknown".equalsIgnoreCase(androidID)){
      androidID =Settings.System.getString(mContext .getContentResolver(), Settings.System.ANDROID_ID);
    }
    LogUtil.i("netlog","androidIDsd="+androidID);
    map.put("device_no", androidID);
    map.put("device_category", "Android");
    map.put("app_system_version", Build.VERSION.SDK_INT + "");
    map.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
    map.put("app_state", "login");
    // The network check runs only after the map is built. On failure, onFailure is called straight
    // away on the caller's thread with a null Call, so callbacks must cope with a null call.
    if (!OkHttpUtil.checkNet(mContext)) {
      IOException ex = new IOException("网络不可用,请检查网络");
      callBack.onFailure(null,ex);
      return;
    }
    LogUtil.i("netlog","url="+url);
    Request request = new Request.Builder().post(getFormBody(map)).url(url).headers(getHeaders(getToken())).build();
    OkHttpUtil.getOkHttpClient().newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, final IOException e) {
        // The failure is passed on through the main-thread executor so the callback can update UI.
        call.cancel();
        new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
          @Override
          public void run() {
            callBack.onFailure(call, e);
          }
        });

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          String s = response.body().string();
          // A new LoginResult instance parses the body with parserT, and the result is wrapped
          // together with the raw Response in an HttpResponse.
          BaseEntity entity = LoginResult.class.newInstance();
          entity = (BaseEntity) entity.parserT(s);
          final HttpResponse<LoginResult> httpResponse = new HttpResponse<>();
          httpResponse.result = (LoginResult) entity;
          httpResponse.response = response;
          new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
              try {
                callBack.onResponse(httpResponse);
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
          });
        } catch (Exception e) {
          LogUtil.e("exception", e.getMessage());
          e.printStackTrace();
          // Errors from reading or parsing the body go through this callback's own onFailure,
          // which cancels the call and reports the message on the main thread.
          onFailure(call, new IOException(e.getMessage()));
        }
      }
    });
  }

  public void getUserInfo(Class<MyInfo> cls, OkHttpCallback<MyInfo> callBack) {
    String url = mBaseUrl + "my";
    // Null parameters: the URL and the token headers alone make up the GET.
    getRequest(url, null, cls, callBack, getHeaders(getToken()));
  }

  public void logOut(Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    String url = mBaseUrl + "logout";
    // The body is an empty JSON object; the token headers carry the session.
    RequestBody body = getRequestBody(new JsonObject());
    postRequestUnCheck(url, body, cls, getHeaders(getToken()), callBack);
  }

  public void getSbm(String app_local, Class<LoginResult> cls, OkHttpCallback<LoginResult> callBack) {
    // Uses a fixed absolute address rather than mBaseUrl, so this request ignores the configured
    // base.
    String url = "https://erp.example/AppErp/erp/getAppLink";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("app_local", app_local);
    LogUtil.i("netlog", "url=" + url);
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  public void getVerifyCode(String BaseUrl, String mobile, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    // The base comes from the caller, not mBaseUrl: a base ending in a slash gives base +
    // "verify".
    String url = BaseUrl + "verify";
    Map<String, String> map = new HashMap<>();
    map.put("mobile", mobile);
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * reset
   * mobile 电话
   * old_password 原密码
   * verify_code 验证码
   * password 新密码
   * password_confirmation 确认新密码
   * APP 修改密码
   */
  public void changePwd(String url, String phone, String oldPwd, String code, String pwd, String pwdConfirmation, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    // Appends the endpoint to the caller's URL and sends both the old password and a verification
    // code.
    url = url + "reset";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("mobile", phone);
    map.put("old_password", oldPwd);
    map.put("verify_code", code);
    map.put("password", pwd);
    map.put("password_confirmation", pwdConfirmation);
    LogUtil.i("netlog", "url=" + url);
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * new-reset
   * mobile 电话
   * old_password 原密码
   * password 新密码
   * password_confirmation 确认新密码
   * APP 修改密码
   */
  public void changePwdNew(String url, String phone, String oldPwd, String pwd, String pwdConfirmation, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    // Same as changePwd without verify_code, against new-reset.
    url = url + "new-reset";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("mobile", phone);
    map.put("old_password", oldPwd);
    map.put("password", pwd);
    map.put("password_confirmation", pwdConfirmation);
    LogUtil.i("netlog", "url=" + url);
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * reset-password
   * 修改指定 agent_id 的密码
   */
  public void changeChuPwd(String id, String url, String pwd, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    // Sends password and agent_id as a JSON body, unlike the form-encoded password calls above.
    url = url + "reset-password";
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("password", pwd);
    jsonObject.addProperty("agent_id", id);
    RequestBody body = getRequestBody(jsonObject);

    postRequestUnCheck(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * forget
   * 忘记密码修改
   *
   * @param mobile                电话
   * @param verify_code           验证码
   * @param password              密码
   * @param password_Confirmation 确认密码
   */
  public void forgetPwd(String url, String mobile, String verify_code, String password, String password_Confirmation, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    url = url + "forget";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("mobile", mobile);
    map.put("verify_code", verify_code);
    map.put("password", password);
    map.put("password_confirmation", password_Confirmation);
    // The only request here that passes null instead of getToken() to getHeaders.
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(null), callBack);
  }
}
