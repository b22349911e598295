/*
 * Shows a live MJPEG preview from a camera reached over Wi-Fi, lets the user shoot a picture, then
 * opens GLPhotoActivity1 with the new picture's thumbnail and passes a returned path back to this
 * activity's caller. init binds the process to Wi-Fi through a network callback and starts
 * ShowLiveViewTask, which retries opening the stream. A click on the shutter runs ShootTask, whose
 * CaptureListener records the captured file id and, once capture completes, starts
 * GetThumbnailTask on the main thread. That task launches GLPhotoActivity1 for a result, and
 * onActivityResult either forwards the path or restarts the preview. onDestroy cancels the preview
 * task and undoes the Wi-Fi binding.
 */
package com.melmerio.agent.activity.vr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.vr.network.HttpConnector1;
import com.melmerio.agent.vr.network.HttpEventListener;
import com.melmerio.agent.vr.view.MJpegInputStream;
import com.melmerio.agent.vr.view.MJpegView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.xutils.view.annotation.ViewInject;

public class TakeVrPictureActivity1 extends BaseActivity {
    /**
     * Set to true when the Wi-Fi callback reports a network available and to false when it is
     * lost; each change is followed by invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean mConnectionSwitchEnabled = false;
    @ViewInject(R.id.live_view)
    MJpegView mpLive;
    @ViewInject(R.id.takepicture)
    ImageView takePicture;
    private String cameraIpAddress;
    /**
     * Holds the single preview task: init starts one only while this is null, onActivityResult
     * cancels and replaces it, and onDestroy cancels it.
     */
    private ShowLiveViewTask livePreviewTask = null;
    private ShootTask shootTask;
    private String title;
    /**
     * Kept so onDestroy can unregister it; stays null when Wi-Fi was unavailable in init, and then
     * onDestroy skips the network cleanup.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_vr_picture);
    }

    @Override
    public void init() {
        super.init();
        title = getIntent().getStringExtra("title");
        // Same camera address resource that ShootTask and GetThumbnailTask read, so all
        // connections go to one host.
        cameraIpAddress = getResources().getString(R.string.theta_ip_address);
        // The binding only happens later, in onAvailable, so the preview task's first attempts may
        // start before the process is bound to Wi-Fi.
        forceConnectToWifi();
        showProgressDialog();
        if (livePreviewTask == null) {
            livePreviewTask = new ShowLiveViewTask();
            livePreviewTask.execute(cameraIpAddress);
        }
    }

    /**
     * Binds the process to the Wi-Fi network (the camera's access point) once it becomes available.
     */
    private void forceConnectToWifi() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Returns without registering a callback when there is no Wi-Fi NetworkInfo or it is not
        // available, leaving networkCallback null.
        if (wifiNetwork == null || !wifiNetwork.isAvailable()) {
            return;
        }
        final NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The callback is stored in the field inside the call so that onDestroy can unregister the
        // same instance.
        connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Sockets the process opens afterwards, including the camera HTTP connections, go
                // over this Wi-Fi network.
                ConnectivityManager.setProcessDefaultNetwork(network);
                mConnectionSwitchEnabled = true;
                invalidateOptionsMenu();

            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                mConnectionSwitchEnabled = false;
                invalidateOptionsMenu();
            }
        });
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With data and result code 1, the path is relayed to the caller with result 1 and the
        // activity finishes; data with any other code does nothing. Without data, playback resumes
        // and the preview stream is reopened.
        if (data != null) {
            switch (resultCode) {
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("path", data.getStringExtra("path"));
                    setResult(1, intent);
                    finish();
                    break;
            }
        } else {
            LogUtil.i("vrdebug", "1111111");
            mpLive.play();
            // cancel(true) interrupts the old task's retry sleep; a new task then reopens the
            // stream. Nothing is restarted if no task was ever created.
            if (livePreviewTask != null) {
                livePreviewTask.cancel(true);
                livePreviewTask = new ShowLiveViewTask();
                livePreviewTask.execute(cameraIpAddress);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("vrdebug", "222222");

    }

    @Override
    protected void onDestroy() {
        if (livePreviewTask != null) {
            livePreviewTask.cancel(true);
        }
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            // Passing null removes the process-wide binding set in onAvailable.
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is started again only through mpLive.play() in onActivityResult, not in
        // onResume.
        mpLive.stopPlay();
    }

    /**
     * Takes the camera address as its single parameter and yields the opened MJPEG stream, or null
     * when every attempt failed.
     */
    private class ShowLiveViewTask extends AsyncTask<String, String, MJpegInputStream> {

        @Override
        protected MJpegInputStream doInBackground(String... params) {
            MJpegInputStream mis = null;
            // Up to 20 attempts to open the live preview stream
            for (int i = 0; i < 20; i++) {
                LogUtil.i("vrdebug", "1212");
                try {
                    publishProgress("start Live view" + params[0]);

                    HttpConnector1 camera = new HttpConnector1(params[0]);
                    InputStream in = camera.getLivePreview();
                    mis = new MJpegInputStream(in);
                    break;
                } catch (IOException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interruptedException) {
                        // Restores the interrupt flag set by cancel(true) and gives up at once
                        // with null.
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    publishProgress("11" + e.toString());
                } catch (JSONException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
            }
            return mis;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            for (String aValue : values) {
            }
        }

        @Override
        protected void onPostExecute(MJpegInputStream mIs) {
            // The dialog shown in init is hidden even on failure; a null stream leaves the view
            // without a source.
            hideProgressDialog();
            if (mIs != null) {
                mpLive.setSource(mIs);
            }

        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each click shows the progress dialog and runs a new ShootTask; only CaptureListener's
        // onCompleted (after an object was reported) or onError hides the dialog.
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                shootTask = new ShootTask();
                shootTask.execute();
            }
        });
    }

    private class ShootTask extends AsyncTask<Void, Void, HttpConnector1.ShootResult> {
        @Override
        protected void onPreExecute() {
            Log.i("vrdebug", "1122");
        }

        @Override
        protected HttpConnector1.ShootResult doInBackground(Void... args) {
            Log.i("vrdebug", "3344");
            HttpConnector1.ShootResult status;
            Log.i("vrdebug", "ent34=");
            CaptureListener listener = new CaptureListener();
            Log.i("vrdebug", "ent78=");
            HttpConnector1 camera = new HttpConnector1(getResources().getString(R.string.theta_ip_address));
            Log.i("vrdebug", "ent90=");
            // Runs on this background thread and reports progress through the listener's
            // callbacks; the returned ShootResult goes to onPostExecute.
            status = camera.takePicture(listener);
            Log.i("vrdebug", "ent56=");
            return status;
        }

        @Override
        protected void onPostExecute(HttpConnector1.ShootResult result) {
            // Only these three failure results produce a toast; any other result shows nothing
            // here and leaves the dialog to the listener.
            if (result == HttpConnector1.ShootResult.FAIL_CAMERA_DISCONNECTED) {
                AlertToast("takePicture:" + "FAIL_CAMERA_DISCONNECTED");
            } else if (result == HttpConnector1.ShootResult.FAIL_STORE_FULL) {
                AlertToast("takePicture:" + "FAIL_STORE_FULL");
            } else if (result == HttpConnector1.ShootResult.FAIL_DEVICE_BUSY) {
                AlertToast("takePicture:" + "FAIL_DEVICE_BUSY");
            }
        }

        private class CaptureListener implements HttpEventListener {

            private boolean ImageAdd = false;
            private String latestCapturedFileId;

            @Override
            public void onCheckStatus(boolean newStatus) {

            }

            /**
             * Called when a new object has been captured.
             *
             * @param newObjects id of the captured file
             */
            @Override
            public void onObjectChanged(String newObjects) {
                // If several objects are reported, the last id wins and is the one whose thumbnail
                // is fetched.
                ImageAdd = true;
                latestCapturedFileId = newObjects;
            }

            @Override
            public void onCompleted() {
                // When no object was reported, completion does nothing and the progress dialog
                // stays visible.
                if (this.ImageAdd) {
                    LogUtil.i("vrdebug", "imageadd=");
                    // Hiding the dialog and starting an AsyncTask are posted to the main thread,
                    // where that UI work belongs.
                    TakeVrPictureActivity1.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("vrdebug", "imageadd111111=");
                            hideProgressDialog();
                            new GetThumbnailTask(latestCapturedFileId).execute();
                        }
                    });
                }

            }

            @Override
            public void onError(String msg) {
                TakeVrPictureActivity1.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        hideProgressDialog();
                    }
                });

            }
        }
    }

    /**
     * Fetches the thumbnail for one captured file id and opens GLPhotoActivity1 with it, or shows
     * a toast if the fetch returns no bitmap.
     */
    private class GetThumbnailTask extends AsyncTask<Void, String, Void> {

        private String fileId;

        public GetThumbnailTask(String fileId) {
            this.fileId = fileId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpConnector1 camera = new HttpConnector1(getResources().getString(R.string.theta_ip_address));
            // A null bitmap takes the else branch and reports the failure as a toast.
            Bitmap bitmap = camera.getThumb(fileId);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //将位图的压缩数据写入该ByteArrayOutputStream对象
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                //读取与此ByteArrayOutputStream对象关联的缓冲区内容作为新分配的byte []数组。 返回一个字节数组内容
                byte[] image = baos.toByteArray();

                // Passes the camera address, file id, JPEG bytes at quality 100 and title; request
                // code 0 brings the result back to onActivityResult.
                Intent intent = new Intent(TakeVrPictureActivity1.this, GLPhotoActivity1.class);
                intent.putExtra("ip", cameraIpAddress);
                intent.putExtra("id", fileId);
                intent.putExtra("image", image);
                String DateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                intent.putExtra("title", title);
                startActivityForResult(intent, 0);
            } else {
                // publishProgress hands the message to onProgressUpdate, which shows it as a toast
                // on the main thread.
                publishProgress("failed to get file data.");
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            for (String value : values) {
                AlertToast(value);
            }
        }
    }
}
