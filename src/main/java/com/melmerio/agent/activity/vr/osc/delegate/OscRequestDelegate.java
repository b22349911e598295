/*
 * Performs one blocking HTTP request for OscManager and folds every outcome into an OSCResult
 * instead of throwing. GET and POST share send(), which differs between them only in whether a
 * body is written.
 */
package com.melmerio.agent.activity.vr.osc.delegate;

import com.melmerio.agent.activity.vr.osc.OSCResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends the OSC requests over HTTP (HttpURLConnection).
 */
public class OscRequestDelegate implements IOscRequestDelegate {

    @Override
    public OSCResult sendRequestByPost(String url, String value, Map<String, String> headers) {
        return send("POST", url, value, headers);
    }

    @Override
    public OSCResult sendRequestByGet(String url, Map<String, String> headers) {
        return send("GET", url, null, headers);
    }

    private OSCResult send(String method, String url, String body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Only connecting is limited to 10 seconds; no timeout is set here for reading the
            // reply.
            connection.setConnectTimeout(10000);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A null body (the GET path) skips setDoOutput, so the request method set above is
            // kept.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which may be null, leaving
            // the body empty. successful is true only below 400, yet a JSON error body from the
            // camera is still returned for OscManager to parse.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                in.close();
            }
            return new OSCResult(code < 400, bytes.toString("UTF-8"));
        } catch (IOException e) {
            // Network failures become an unsuccessful result carrying the exception text, which
            // OscManager turns into an exception because that text does not start with '{'.
            return new OSCResult(false, e.toString());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
