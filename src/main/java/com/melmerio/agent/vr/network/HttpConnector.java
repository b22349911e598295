/*
 * Drives a 360 camera through OSC HTTP requests: each command goes through post, and read then
 * turns its response into JSON and disconnects. takePicture chains three steps: a getOptions check
 * of free space, the takePicture command, then status polls by command id every 500 ms until the
 * state leaves inProgress. It reports through the HttpEventListener and returns a ShootResult.
 * getLivePreview instead hands the open response stream to the caller, and getThumb fetches a file
 * url directly.
 */
package com.melmerio.agent.vr.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to a 360 camera over its Wi-Fi with the Open Spherical Camera HTTP API (v2.1):
 * commands are posted to /osc/commands/execute, running ones are polled at /osc/commands/status.
 */
public class HttpConnector {
    /**
     * Outcome of takePicture: an IOException gives FAIL_CAMERA_DISCONNECTED, no remaining pictures
     * gives FAIL_STORE_FULL, and an error state, bad JSON or an interrupted poll gives
     * FAIL_DEVICE_BUSY.
     */
    public enum ShootResult {
        SUCCESS, FAIL_CAMERA_DISCONNECTED, FAIL_STORE_FULL, FAIL_DEVICE_BUSY
    }

    private static final long POLL_INTERVAL_MS = 500;
    private final String baseUrl;

    /** @param ipAddress the camera's host (optionally with :port) */
    public HttpConnector(String ipAddress) {
        baseUrl = "http://" + ipAddress;
    }

    /** Opens the camera's live MJPEG stream. */
    public InputStream getLivePreview() throws IOException, JSONException {
        // The response body stays open and becomes the returned stream, so the caller owns it and
        // must close it.
        HttpURLConnection connection = post("/osc/commands/execute", new JSONObject().put("name", "camera.getLivePreview"));
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("live preview refused: HTTP " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    /**
     * Takes a picture and waits until the camera has stored it; progress and the new file's url
     * go to the listener.
     */
    public ShootResult takePicture(HttpEventListener listener) {
        try {
            // Asks for remainingPictures first; a reply without results, options or that key is
            // treated as having room.
            JSONObject remaining = execute(new JSONObject().put("name", "camera.getOptions")
                    .put("parameters", new JSONObject().put("optionNames", new JSONArray().put("remainingPictures"))));
            JSONObject options = remaining.optJSONObject("results") == null ? null : remaining.getJSONObject("results").optJSONObject("options");
            if (options != null && options.has("remainingPictures") && options.getInt("remainingPictures") <= 0) {
                return ShootResult.FAIL_STORE_FULL;
            }
            JSONObject reply = execute(new JSONObject().put("name", "camera.takePicture"));
            // Each round reports not-done to the listener, sleeps 500 ms, then asks for status
            // with the id of the latest reply; a capture that is done on the first reply skips the
            // loop.
            while ("inProgress".equals(reply.optString("state"))) {
                listener.onCheckStatus(false);
                Thread.sleep(POLL_INTERVAL_MS);
                reply = status(reply.getString("id"));
            }
            // Any end state other than done reports the camera's error code, or the whole reply
            // when it has no error object.
            if (!"done".equals(reply.optString("state"))) {
                JSONObject error = reply.optJSONObject("error");
                listener.onError(error == null ? reply.toString() : error.optString("code"));
                return ShootResult.FAIL_DEVICE_BUSY;
            }
            // On success the listener hears onCheckStatus(true), then onObjectChanged with the
            // file url, then onCompleted.
            listener.onCheckStatus(true);
            listener.onObjectChanged(reply.getJSONObject("results").getString("fileUrl"));
            listener.onCompleted();
            return ShootResult.SUCCESS;
        } catch (IOException e) {
            listener.onError(e.toString());
            return ShootResult.FAIL_CAMERA_DISCONNECTED;
        } catch (JSONException | InterruptedException e) {
            listener.onError(e.toString());
            return ShootResult.FAIL_DEVICE_BUSY;
        }
    }

    /** The thumbnail of a file on the camera (its url), or null when it cannot be had. */
    public Bitmap getThumb(String fileUrl) {
        try {
            // Any I/O failure gives null; decodeStream can also give null when the bytes do not
            // decode.
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl + "?type=thumb").openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private JSONObject execute(JSONObject command) throws IOException, JSONException {
        return read(post("/osc/commands/execute", command));
    }

    private JSONObject status(String id) throws IOException, JSONException {
        return read(post("/osc/commands/status", new JSONObject().put("id", id)));
    }

    /**
     * Sends the JSON body and returns the connection unread; read or the caller consumes the
     * response. The connect timeout is 10 s, and the read timeout is left at its default.
     */
    private HttpURLConnection post(String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        connection.setRequestProperty("X-XSRF-Protected", "1");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        return connection;
    }

    /** The JSON reply, also for error replies (OSC sends state "error" with HTTP 400). */
    private static JSONObject read(HttpURLConnection connection) throws IOException, JSONException {
        try {
            // Codes of 400 and up are read from the error stream, which holds OSC's error JSON;
            // getErrorStream can return null, hence the check.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) throw new IOException("HTTP " + connection.getResponseCode());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4 KB chunks until read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            in.close();
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // Runs on every path, so each command uses a fresh connection.
            connection.disconnect();
        }
    }
}
