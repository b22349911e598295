/*
 * Wraps the backend's call endpoints on top of the request helpers inherited from BaseNetRequest,
 * sending the bearer token from getToken() as an auth header on each request. JSON bodies are
 * built by serialising a map or search object with GsonUtil, and form bodies go through
 * getFormBody. It also keeps at most one server-sent-event stream in the eventSource field, so
 * starting and stopping streams from one instance share that state. Results go either to a
 * caller's OkHttpCallback or, for the fire-and-forget call overload, straight to centred toasts on
 * mContext.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallRecord;
import com.melmerio.agent.entity.CallRecordBean;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallSearchParam;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ClientCheckAllResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class CallRequest extends BaseNetRequest {

    private static final String FINAL_DOMAIN = "call";

    public CallRequest(Context context) {
        super(context);
    }

    /**
     * Receives the stream's lifecycle; events are forwarded from OkHttp's background threads, so
     * implementations that touch views must switch to the main thread themselves.
     */
    public interface SSEListener {
        void onOpen();
        void onMessage(String data);
        void onError(Throwable t, Response r);
        void onClose();
    }

    /**
     * Used only for event streams; the other requests go through the base class helpers.
     */
    private final OkHttpClient client = new OkHttpClient();
    private EventSource eventSource;

    /**
     * Only the most recent source is kept in eventSource, so starting a second stream cancels
     * the earlier one first.
     */
    public void startSSEConnection(String url, SSEListener listener) {
        // The token is read once here, so a stream already open keeps the token it started with.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Authorization","Bearer "+getToken())
                .build();
        // Event id and type are dropped; listeners get only the data payload of each event.
        EventSourceListener eventListener = new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                listener.onOpen();
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                listener.onMessage(data);
            }

            // OkHttp may pass a null response here when the failure happened before any HTTP
            // reply, so onError must accept null.
            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                LogUtil.i("devuser","response="+response);
                listener.onError(t, response);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                listener.onClose();
            }
        };

        // Cancelling before replacing the field stops the old stream from delivering events to a
        // listener the caller has already swapped out.
        if (eventSource != null) {
            eventSource.cancel();
        }
        // The factory begins connecting at once, so onOpen or onFailure can fire soon after this
        // call returns.
        eventSource = EventSources.createFactory(client)
                .newEventSource(request, eventListener);
    }

    public void stopSSEConnection() {
        if (eventSource != null) {
            eventSource.cancel();
        }
    }
    /**
     * Plain GET with no query parameters; the result is parsed into resultClass by getRequest.
     */
    public void callRecordSetting(Class<CallRecordBean> resultClass, OkHttpCallback<CallRecordBean> callback)
    {
        String url = mBaseUrl+"setting/tracking-call";
        getRequest(url,null, resultClass, callback,getHeaders(getToken()));
    }
    public void getUrlInfo(Class<CallRecordBean> resultClass, OkHttpCallback<CallRecordBean> callback)
    {
        // Absolute address that does not use mBaseUrl.
        String url = "https://stream.example/api/ai/stream?customer=devuser&source=demo-project";
        getRequest(url,null, resultClass, callback,getHeaders(getToken()));
    }
    /**
     * The page number goes in the query string while the filters travel as a JSON body, for
     * example page 2 gives "call/index-upgrade?page=2".
     */
    public void callRecord(int page, CallSearchParam callSearchParam, Class<CallRecord> resultClass, OkHttpCallback<CallRecord> callback)
    {
        String url = mBaseUrl+"call/index-upgrade?page="+page;
        LogUtil.i("devuser","url="+url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String params = GsonUtil.MyobjectToJson(callSearchParam);
        LogUtil.i("devuser","param="+params);
        // This OkHttp overload takes the media type first and the content second.
        RequestBody body = RequestBody.create(JSON,params);
        postRequest(url,body,resultClass,getHeaders(getToken()), callback);
    }

    /**
     * Posts {"description": ...} to the trace endpoint of the call whose id is put into the path,
     * using postRequestUnCheck rather than postRequest.
     */
    public void blgj(String id,String description,Class<BaseEntity> resultClass,OkHttpCallback<BaseEntity> callback)
    {
        String url = mBaseUrl+"call/"+id+"/updateTrace";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> param = new HashMap<>();
        param.put("description",description);
        String params = GsonUtil.MyobjectToJson(param);
        LogUtil.i("devuser","param="+params);
        LogUtil.i("devuser","url="+url);
        RequestBody body = RequestBody.create(JSON,params);
        postRequestUnCheck(url,body,resultClass,getHeaders(getToken()), callback);
    }

    /**
     * The caller's map is sent as-is as a JSON object and the reply is handled by
     * postRequestChange.
     */
    public void callClientCheckCall(Map<String, String> params, Class<ClientCheckAllResult> resultClass, OkHttpCallback<ClientCheckAllResult> callback)
    {
        String url =mBaseUrl+ "client/check-in-call";
        LogUtil.i("devuser","url="+url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(params);
        LogUtil.i("devuser","param="+json);
        RequestBody body = RequestBody.create(JSON,json);
        postRequestChange(url,body,resultClass,getHeaders(getToken()), callback);
    }
    /**
     * Links a call, given by callId in the path, to the house and client entries described in
     * params.
     */
    public void callRelateHouseAndClient(String callId,Map<String, String> params,Class<BaseEntity> resultClass,OkHttpCallback<BaseEntity> callback)
    {
        String url =mBaseUrl+ "call/"+callId+"/relate-source-client";
        LogUtil.i("devuser","url="+url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(params);
        LogUtil.i("devuser","param="+json);
        RequestBody body = RequestBody.create(JSON,json);
        postRequest(url,body,resultClass,getHeaders(getToken()), callback);
    }
    /**
     * Starts an outbound call via a form post; all three fields are put in the map as given, even
     * when null, unlike the overload below.
     */
    public void call(String to_mobile,String toable_type,String toable_id,Class<CallResponse> resultClass, OkHttpCallback<CallResponse> callback)
    {
        // When the network is down, this shows a toast and reports a failure to the callback
        // without sending a request.
        if(!OkHttpUtil.checkNet(mContext))
        {
            AlertToast("网络不可用,请检查网络");
            // The callback gets a null Call here, so onFailure handlers must not dereference it.
            callback.onFailure(null, new IOException("network unavailable"));
            return;
        }
        String url = mBaseUrl+"call";
        Map<String, String> param = new HashMap<>();
        param.put("to_mobile",to_mobile);
        param.put("toable_type",toable_type);
        param.put("toable_id",toable_id);
        RequestBody body = getFormBody(param);

        postRequestUnCheck(url,body,resultClass,getHeaders(getToken()), callback);
    }
    /**
     * Same request as above but results are shown only as toasts; fields passed as null are left
     * out of the form entirely.
     */
    public void call(Context context,String to_mobile,String toable_type,String toable_id)
    {
        if(!OkHttpUtil.checkNet(mContext))
        {
            AlertToast("网络不可用,请检查网络");
            return;
        }
        String url = mBaseUrl+"call";
        Map<String, String> param = new HashMap<>();
        if(to_mobile!=null)
        {
            param.put("to_mobile",to_mobile);
        }
        if(toable_type!=null)
        {
            param.put("toable_type",toable_type);
        }
        if(toable_id!=null)
        {
            param.put("toable_id",toable_id);
        }
        RequestBody body = getFormBody(param);
        postRequest(url,body,CallResponse.class,getHeaders(getToken()),new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                // Success needs both HTTP 200 and a body code of 1000; a 200 with any other code
                // shows the server's own message instead.
                if(response.response.code()==200)
                {
                    if(response.result.code==1000)
                    {
                        AlertToastLong("正在呼叫,请注意接听系统来电...");
                    }else {
                        AlertToast(response.result.message);
                    }

                }
                else {
                    // Non-200 replies and transport failures both show the same network_error
                    // string.
                    AlertToast(mContext.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(mContext.getString(R.string.network_error));
            }
        });
    }
    /**
     * Cancels by call sid, sent as the callSid query parameter of a GET.
     */
    public void callCancel(String callSid,Class<CallTraceResult> resultClass, OkHttpCallback<CallTraceResult> callback)
    {
        String url = mBaseUrl+"call/cancel-self-call-by-sid";
        Map<String, String> param = new HashMap<String, String>();
        param.put("callSid", callSid);

        getRequest(url, param, resultClass, callback,getHeaders(getToken()));
    }
    /**
     * Short toast centred on screen rather than at the default bottom position.
     */
    public void AlertToast(String msg)
    {
        Toast toast =Toast.makeText(mContext,msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    /**
     * Long-duration variant, used for the notice that the system is placing the call.
     */
    public void AlertToastLong(String msg)
    {
        Toast toast =Toast.makeText(mContext,msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
