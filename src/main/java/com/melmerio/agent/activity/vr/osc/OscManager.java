package com.melmerio.agent.activity.vr.osc;

import android.os.Handler;
import android.os.Looper;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.vr.osc.callback.IOscCallback;
import com.melmerio.agent.activity.vr.osc.delegate.IOscRequestDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs Open Spherical Camera API commands against the camera at R.string.theta_ip_address, on a
 * background thread; the callback hears the outcome on the main thread.
 */
public class OscManager {
    private static final OscManager INSTANCE = new OscManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IOscRequestDelegate delegate;

    public static OscManager getInstance() {
        return INSTANCE;
    }

    public void setOscRequestDelegate(IOscRequestDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets the given options (a JSON object's members without the outer braces), takes a picture
     * and waits for it; success hands over the urls of the new files as a String[].
     */
    public void takePicture(final String options, final IOscCallback callback) {
        callback.onStartRequest();
        new Thread(() -> {
            try {
                if (options != null && !options.isEmpty()) {
                    execute(new JSONObject().put("name", "camera.setOptions")
                            .put("parameters", new JSONObject().put("options", new JSONObject("{" + options + "}"))));
                }
                JSONObject reply = execute(new JSONObject().put("name", "camera.takePicture"));
                while ("inProgress".equals(reply.optString("state"))) {
                    Thread.sleep(500);
                    reply = post("/osc/commands/status", new JSONObject().put("id", reply.getString("id")));
                }
                JSONObject results = reply.getJSONObject("results");
                String[] urls;
                if (results.has("fileUrl")) {
                    urls = new String[]{results.getString("fileUrl")};
                } else {
                    JSONArray list = results.getJSONArray(results.keys().next());
                    urls = new String[list.length()];
                    for (int i = 0; i < urls.length; i++) urls[i] = list.getString(i);
                }
                mainHandler.post(() -> callback.onSuccessful(urls));
            } catch (Exception e) {
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                mainHandler.post(() -> callback.onError(message));
            }
        }).start();
    }

    /** Runs a command; a reply in state "error" becomes an exception with the camera's error. */
    private JSONObject execute(JSONObject command) throws JSONException {
        JSONObject reply = post("/osc/commands/execute", command);
        if ("error".equals(reply.optString("state"))) {
            throw new JSONException(reply.getJSONObject("error").optString("code"));
        }
        return reply;
    }

    private JSONObject post(String path, JSONObject body) throws JSONException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        headers.put("X-XSRF-Protected", "1");
        String url = "http://" + ProjectApp.getApplication().getString(R.string.theta_ip_address) + path;
        OSCResult result = delegate.sendRequestByPost(url, body.toString(), headers);
        if (!result.successful && !result.result.startsWith("{")) {
            throw new JSONException(result.result);
        }
        return new JSONObject(result.result);
    }
}
