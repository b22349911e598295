/*
 * Builds the requests for training and live-video listings, their categories, a browse list and a
 * call request, all under the inherited mBaseUrl. The list methods turn a parameter object into
 * JSON with GsonUtil and post it, with the page number in the query string. The category methods
 * send GETs with an empty parameter map, and the call methods post form fields. Every request
 * carries headers built from the current token. Results reach the caller's OkHttpCallback, except
 * in the four-argument call, which handles its own reply by showing centred toasts.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BrowseAgentEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.LiveListBean;
import com.melmerio.agent.entity.TrainBrowseParam;
import com.melmerio.agent.entity.TrainListBean;
import com.melmerio.agent.entity.TrainParam;
import com.melmerio.agent.entity.VedieoCategory;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainRequest extends BaseNetRequest {
  /**
   * Path segment joined straight after mBaseUrl, so mBaseUrl must end with a slash for URLs such
   * as training/index to form; trainbrowseList writes the same segment out literally.
   */
  private static final String FINAL_DOMAIN = "training";

  public TrainRequest(Context context) {
    super(context);

  }

  /**
   * Page 2 gives mBaseUrl + "training/index?page=2"; the TrainParam filter goes as the JSON body
   * and is logged before sending.
   */
  public void trainList(int page, TrainParam param, Class<TrainListBean> cls, OkHttpCallback<TrainListBean> callback) {
    String url = mBaseUrl + FINAL_DOMAIN + "/index?page=" + page;
    LogUtil.i("netlog", "url=" + url);
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(param);
    LogUtil.i("netlog", "param=" + json);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callback);
  }
  /**
   * Same flow as trainList but against live/index, parsed into LiveListBean.
   */
  public void liveList(int page, TrainParam param, Class<LiveListBean> cls, OkHttpCallback<LiveListBean> callback) {
    String url = mBaseUrl + "live/index?page=" + page;
    LogUtil.i("netlog", "url=" + url);
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(param);
    LogUtil.i("netlog", "param=" + json);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callback);
  }

  /**
   * Same JSON-post flow against training/browses-list, with TrainBrowseParam as the body.
   */
  public void trainbrowseList(int page, TrainBrowseParam param, Class<BrowseAgentEntity> cls, OkHttpCallback<BrowseAgentEntity> callback) {
    String url = mBaseUrl + "training/browses-list?page=" + page;
    LogUtil.i("netlog", "url=" + url);
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(param);
    LogUtil.i("netlog", "param=" + json);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callback);
  }

  /**
   * Posts the three fields as a form to the bare training path; when checkNet reports no network
   * it shows a toast and returns without calling callBack, so the caller gets no answer at all.
   */
  public void call(String mobile, String toableType, String toableId, Class<CallResponse> cls, OkHttpCallback<CallResponse> callBack) {
    if (!OkHttpUtil.checkNet(mContext)) {
      AlertToast("网络不可用,请检查网络");
      return;
    }
    String url = mBaseUrl + FINAL_DOMAIN;
    Map<String, String> map = new HashMap<>();
    map.put("to_mobile", mobile);
    map.put("toable_type", toableType);
    map.put("toable_id", toableId);
    postRequestUnCheck(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  public void call(Context context, String mobile, String toableType, String toableId) {
    // The context argument goes unused here; the network check and every toast use mContext.
    if (!OkHttpUtil.checkNet(mContext)) {
      AlertToast("网络不可用,请检查网络");
      return;
    }
    String url = mBaseUrl + FINAL_DOMAIN;
    Map<String, String> map = new HashMap<>();
    // A null argument leaves its field out of the form instead of sending it empty.
    if (mobile != null) {
      map.put("to_mobile", mobile);
    }
    if (toableType != null) {
      map.put("toable_type", toableType);
    }
    if (toableId != null) {
      map.put("toable_id", toableId);
    }

    postRequest(url, getFormBody(map), CallResponse.class, getHeaders(getToken()), new OkHttpCallback<CallResponse>() {
      @Override
      public void onResponse(HttpResponse<CallResponse> response) {
        // The HTTP status is checked first, and only a 200 reply is read further: inside it,
        // result code 1000 shows the long toast and any other code shows the server's message
        // text.
        int code = response.response.code();
        if (code == 200) {
          if (response.result.code == 1000) {
            AlertToastLong("正在呼叫,请注意接听系统来电...");
          } else {
            AlertToast(response.result.message);
          }
        } else {
          AlertToast(mContext.getString(R.string.network_error));
        }
      }

      @Override
      public void onFailure(Call call, IOException throwable) {
        // Transport failures and non-200 replies show the same network_error string.
        AlertToast(mContext.getString(R.string.network_error));
      }
    });
  }

  /**
   * GET with an empty parameter map, so only the URL and the token headers define the request.
   */
  public void trainCategory(Class<VedieoCategory> cls, OkHttpCallback<VedieoCategory> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/categories";
    Map<String, String> map = new HashMap<>();
    getRequest(url, map, cls, callBack, getHeaders(getToken()));
  }

  public void liveCategory(Class<VedieoCategory> cls, OkHttpCallback<VedieoCategory> callBack) {
    String url = mBaseUrl + "live/categories";
    Map<String, String> map = new HashMap<>();
    getRequest(url, map, cls, callBack, getHeaders(getToken()));
  }

  /**
   * Short toast centred on the screen, used by both call overloads for errors and server messages.
   */
  public void AlertToast(String message) {
    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  public void AlertToastLong(String message) {
    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

}
