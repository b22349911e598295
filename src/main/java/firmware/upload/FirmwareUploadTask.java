/*
 * Uploads a firmware file to a connected camera as one multipart/form-data POST on a background
 * thread, and reports progress and the outcome to an upgrade listener. doInBackground builds the
 * URL from the camera's host, port and upload path, and uses a Wi-Fi network when the camera
 * connects over Wi-Fi. It writes the multipart header, streams the file in chunks of at most
 * 262144 bytes, writes the closing boundary and maps the HTTP status to a result code. The
 * UI-thread callbacks forward to the listener and null it after the first terminal event.
 * cancelUpload and the worker share the connection field through the synchronized disconnect.
 */
package firmware.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melsatra.insta360.basecamera.CameraModule;
import com.melsatra.insta360.basecamera.camera.BaseCamera;
import com.melsatra.insta360.basecamera.log.CameraLogger;
import com.melsatra.sdkcamera.upgrade.FwUpgradeListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Progress values are fractions from 0 to 1; the Integer result is 0 on HTTP 200, -14046 on
 * cancel, -14004 on any other status and -14005 on an I/O failure.
 */
public class FirmwareUploadTask extends AsyncTask<String, Double, Integer> {

    public static final CameraLogger log = CameraLogger.getLogger(FirmwareUploadTask.class);

    public FwUpgradeListener listener;
    /**
     * Fixed per task, so the length computed in advance and the bytes actually written use the
     * same boundary string.
     */
    public String boundary;
    /**
     * Set by doInBackground and cleared by disconnect; cancelUpload reaches it from the calling
     * thread, which is why disconnect is synchronized.
     */
    public HttpURLConnection connection;
    public File file;
    public BaseCamera camera;

    public FirmwareUploadTask(BaseCamera camera, String filePath, FwUpgradeListener listener) {
        this.file = new File(filePath);
        this.listener = listener;
        this.boundary = UUID.randomUUID().toString();
        this.camera = camera;
    }

    @Override
    public Integer doInBackground(String... strings) {

        // -14046: upload cancelled
        if (isCancelled()) {
            return -14046;
        }

        // Reports 0 before any I/O, so the listener sees the upload start even if opening the file
        // fails.
        publishProgress(0d);

        FileInputStream fileInputStream = null;
        try {

            fileInputStream = new FileInputStream(file);

            String urlStr = camera.getCameraHost() + camera.getPort() + camera.getFirmwareUploadPath();
            URL url = new URL(urlStr);
            Network network = null;
            // Over Wi-Fi, the first network of Wi-Fi type is chosen so the request is bound to it.
            // If none is found, the system's default route is used.
            if (camera.getConnectType() == BaseCamera.ConnectType.WIFI) {
                ConnectivityManager connectivityManager = (ConnectivityManager) CameraModule.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                for (Network wifiNetwork : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(wifiNetwork);
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        network = wifiNetwork;
                        break;
                    }
                }
            }
            HttpURLConnection connection;
            if (network != null) {
                connection = (HttpURLConnection) network.openConnection(url);
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            // Stored in the field so that cancelUpload can disconnect the socket while a write or
            // read is blocked.
            this.connection = connection;
            connection.setDoOutput(true);
            connection.setUseCaches(false); // Post 请求不能使用缓存
            connection.setAllowUserInteraction(false); // 不允许用户操作
            // Sums every byte written around the file: the opening boundary line, the disposition
            // line, the content-type line, the blank line, the CRLF after the file and the closing
            // boundary, plus the file size. Fixed-length streaming needs the body to be exactly
            // this long.
            long totalLength =
                    ("--" + boundary + "\r\n").getBytes("UTF-8").length +
                            ("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + "\r\n").getBytes("UTF-8").length +
                            ("Content-Type:application/octet-stream \r\n").getBytes("UTF-8").length + ("\r\n").getBytes("UTF-8").length + ("\r\n").getBytes("UTF-8").length +
                            ("--" + boundary + "--\r\n").getBytes("UTF-8").length +
                            file.length();
            log.i("totalLength: " + totalLength);
            // Fixed-length mode streams the body instead of buffering the whole firmware image to
            // work out Content-Length.
            connection.setFixedLengthStreamingMode(totalLength);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Close"); // 设置为短链接
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.connect();

            // 写数据到 server
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.writeBytes("--" + boundary + "\r\n");
            dos.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + "\r\n").getBytes("UTF-8"));
            dos.writeBytes("Content-Type:application/octet-stream \r\n");
            dos.writeBytes("\r\n");

            // The chunk size is the number of bytes the stream reports as available, capped at
            // 262144. The buffer is allocated once at this first size.
            int uploadSize = Math.min(fileInputStream.available(), 262144);
            byte[] buffer = new byte[uploadSize];
            int length = fileInputStream.read(buffer, 0, uploadSize);
            long sent = 0;
            // The loop ends when read returns 0 or -1. Cancellation is checked before each chunk,
            // so a cancelled task stops after at most one more chunk.
            while (length > 0) {
                if (isCancelled()) {
                    fileInputStream.close();
                    disconnect();
                    return -14046;
                }
                dos.write(buffer, 0, length);
                sent += length;
                // Progress is bytes sent divided by the file length; for example, 524288 sent of a
                // 1048576-byte file gives 0.5.
                publishProgress(sent * 1d / file.length());
                uploadSize = Math.min(fileInputStream.available(), 262144);
                length = fileInputStream.read(buffer, 0, uploadSize);
            }

            dos.writeBytes("\r\n");
            dos.writeBytes("--" + boundary + "--" + "\r\n");
            publishProgress(1d);

            // Finishes the request and waits for the camera's reply, up to the 60000 ms read
            // timeout.
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            log.d("update firmware to camera, http url connection: response code: " + responseCode + ", response message: " + responseMessage);

            fileInputStream.close();
            dos.flush();
            dos.close();
            disconnect();

            // A cancel that arrives while waiting for the response still returns the cancel code
            // rather than the HTTP result.
            if (isCancelled()) {
                return -14046;
            }
            // -14004: http error
            switch (responseCode) {
                case 200:
                    log.d("camera upload firmware ok");
                    return 0;
                case 400:
                    log.e("camera upload firmware http error 400");
                    return -14004;
                case 500:
                    log.e("camera upload firmware http error 500");
                    return -14004;
                default:
                    log.e("camera upload firmware http error other");
                    return -14004;
            }
        } catch (IOException e) {
            log.e("camera upload firmware io exception");
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            disconnect();
            return -14005;
        }
    }

    @Override
    public void onCancelled() {
        log.d("upload firmware to camera cancel");
        super.onCancelled();
        if (listener != null) {
            listener.onUpgradeCancel();
            listener = null;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        log.d("upload firmware to camera result: " + result);
        if (listener != null) {
            // Every nonzero result other than -14046, including both -14004 and -14005, goes to
            // onUpgradeFail with the same message.
            if (result == 0) {
                listener.onUpgradeSuccess();
            } else if (result == -14046) {
                listener.onUpgradeCancel();
            } else {
                listener.onUpgradeFail(result, "Http Server Error");
            }
            listener = null;
        }
    }

    @Override
    public void onProgressUpdate(Double[] values) {
        // Runs on the UI thread; values[0] is the single fraction passed to publishProgress.
        log.d("upload firmware to camera progress: " + values[0]);
        if (listener != null) {
            listener.onUpgradeProgress(values[0]);
        }
    }

    /**
     * The first call disconnects and clears the field, and later calls find null and do nothing.
     * Synchronization keeps the worker and cancelUpload from racing on the field.
     */
    public final synchronized void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public void cancelUpload() {
        // cancel(false) only sets the cancelled flag and does not interrupt the thread.
        // Disconnecting right after it unblocks pending socket I/O, so the worker reaches a cancel
        // check or the IOException handler.
        super.cancel(false);
        disconnect();
    }

}
