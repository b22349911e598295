/*
 * Shows an MJPEG live view from a camera reached over Wi-Fi at an IP address taken from resources,
 * and takes photos through HttpConnector. init binds the process to the Wi-Fi network and starts
 * ShowLiveViewTask, which retries the live stream connection. ShootTask shoots in the background.
 * Its listener waits for a new file id and for completion, then starts GetThumbnailTask, which
 * opens GLPhotoActivity with the thumbnail bytes, file id, IP and title. A result from that screen
 * with code 1 is passed upward with its path, and a return without data restarts the live view.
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
import com.melmerio.agent.vr.network.HttpConnector;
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

public class TakeVrPictureActivity extends BaseActivity {
    @ViewInject(R.id.live_view)
    MJpegView mpLive;

    @ViewInject(R.id.takepicture)
    ImageView takePicture;

    /**
     * Set while a Wi-Fi network is bound to the process and cleared when that network is lost.
     * Each change refreshes the options menu.
     */
    private boolean mConnectionSwitchEnabled = false;
    private ShowLiveViewTask livePreviewTask = null;
    private ShootTask shootTask;
    private String cameraIpAddress;
    private  String title;
    /**
     * Kept so that onDestroy can unregister it and unbind the process from the Wi-Fi network.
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
        title=getIntent().getStringExtra("title");
        cameraIpAddress=getResources().getString(R.string.theta_ip_address);
        forceConnectToWifi();
        showProgressDialog();
        // Guards against starting a second live view task if init runs again.
        if(livePreviewTask==null) {
            livePreviewTask = new ShowLiveViewTask();
            livePreviewTask.execute(cameraIpAddress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 with data forwards the returned path under the same code and closes this
        // screen. Data with any other code does nothing. No data resumes MJPEG playback and
        // reconnects the live stream.
        if(data!=null){
            if (resultCode == 1) {
                Intent intent=new Intent();
                intent.putExtra("path",data.getStringExtra("path"));
                setResult(1,intent);
                finish();
                return;
            }
        }else {
            LogUtil.i("wangbo", "1111111");
            mpLive.play();
            if (livePreviewTask != null) {
                // The old task is cancelled before a new one is created, and a restart happens
                // only if a task existed.
                livePreviewTask.cancel(true);
                livePreviewTask = new ShowLiveViewTask();
                livePreviewTask.execute(cameraIpAddress);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("wangbo","222222");
    }
    @Override
    protected void onDestroy() {
        if(livePreviewTask!=null)livePreviewTask.cancel(true);
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped while paused. onActivityResult resumes it when the photo screen
        // returns without data.
        mpLive.stopPlay();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDialog();
                shootTask = new ShootTask();
                shootTask.execute();
            }

        });
    }

    private void forceConnectToWifi() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Runs only when a Wi-Fi network is available. The callback binds the whole process to the
        // first Wi-Fi network that comes up, so HTTP requests to the camera IP go over Wi-Fi even
        // when another network is the system default.
        if (info != null && info.isAvailable()) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

            manager.registerNetworkCallback(
                builder.build(),

                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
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
    }

    private class ShootTask extends AsyncTask<Void, Void, HttpConnector.ShootResult> {
        @Override
        protected void onPreExecute() {
            Log.i("wangbo", "1122");
        }

        @Override
        protected HttpConnector.ShootResult doInBackground(Void... param) {
            Log.i("wangbo", "3344");
            // Detaches the live stream from the view before shooting.
            mpLive.setSource(null);
            Log.i("wangbo","ent34=");
            CaptureListener listener = new CaptureListener();
            Log.i("wangbo","ent78=");
            HttpConnector camera = new HttpConnector(getResources().getString(R.string.theta_ip_address));
            Log.i("wangbo","ent90=");
            // takePicture blocks this worker thread until the capture ends and reports progress
            // through the listener.
            HttpConnector.ShootResult result = camera.takePicture(listener);
            Log.i("wangbo","ent56=");
            return result;
        }

        @Override

        protected void onPostExecute(HttpConnector.ShootResult result) {

            // Only these three failures show a toast, and any other result shows nothing here. The
            // progress dialog is closed by the listener callbacks instead.
            if (result == HttpConnector.ShootResult.FAIL_CAMERA_DISCONNECTED) {
                AlertToast( "takePicture:FAIL_CAMERA_DISCONNECTED");
            } else if (result == HttpConnector.ShootResult.FAIL_STORE_FULL) {
                AlertToast( "takePicture:FAIL_STORE_FULL");
            } else if (result == HttpConnector.ShootResult.FAIL_DEVICE_BUSY) {
                AlertToast( "takePicture:FAIL_DEVICE_BUSY");
            }

        }

        private class CaptureListener implements HttpEventListener {

            /**
             * Set only when the camera reports a new object. A completion without one does not
             * start a thumbnail fetch.
             */
            private boolean ImageAdd = false;
            private String latestCapturedFileId;

            @Override
            public void onCheckStatus(boolean newStatus) {
            }

            @Override
            public void onObjectChanged(String latestCapturedFileId) {
                ImageAdd = true;
                this.latestCapturedFileId = latestCapturedFileId;
            }

            @Override
            public void onCompleted() {
                if (ImageAdd) {
                    LogUtil.i("wangbo", "imageadd=");
                    // Dialog changes and AsyncTask.execute must run on the main thread, so the
                    // work is posted there from the listener callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("wangbo", "imageadd111111=");
                            hideProgressDialog();
                            new TakeVrPictureActivity.GetThumbnailTask(latestCapturedFileId).execute();

                        }
                    });
                }
            }

            @Override
            public void onError(final String canceledCaptureMode) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }

                });
            }

        }

    }
    /**
     * {@link AsyncTask} to show LiveView.
     */
    private class ShowLiveViewTask extends AsyncTask<String, String, MJpegInputStream> {
        @Override
        protected MJpegInputStream doInBackground(String... param) {
            MJpegInputStream mss = null;
            // Makes up to 20 attempts, pausing 500 ms after each IOException or JSONException,
            // which is roughly 10 seconds of waiting at most. A successful attempt sets i to 20 so
            // the loop ends. An interrupt, such as the one from cancel(true), restores the
            // interrupt flag and returns null.
            for (int i = 0; i < 20; i++) {
                LogUtil.i("wangbo", "1212");
                try {
                    publishProgress("start Live view" + param[0]);
                    HttpConnector camera = new HttpConnector(param[0]);
                    InputStream is = camera.getLivePreview();
                    mss = new MJpegInputStream(is);
                    i = 20;
                } catch (IOException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    publishProgress("11" + e.toString());
                } catch (JSONException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
            }
            return mss;
        }

        @Override
        protected void onProgressUpdate(String... message) {
            for (String msg : message) {
            }
        }

        @Override
        protected void onPostExecute(MJpegInputStream result) {
            hideProgressDialog();
            // Null means every attempt failed or the task was interrupted, and then the view gets
            // no source.
            if (result != null) {
                mpLive.setSource(result);
            }
        }
    }

    private class GetThumbnailTask extends AsyncTask<Void, String, Void> {
        private String fileId;
        public GetThumbnailTask(String id) {
            fileId = id;
        }

        @Override
        protected Void doInBackground(Void... param) {
            HttpConnector camera = new HttpConnector(getResources().getString(R.string.theta_ip_address));
            Bitmap bitmap = camera.getThumb(fileId);

            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The thumbnail is re-encoded as JPEG at quality 100 and sent as a byte array
                // extra. Request code 0 brings the photo screen's result back to onActivityResult.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intent intent = new Intent(TakeVrPictureActivity.this, GLPhotoActivity.class);
                intent.putExtra("ip", cameraIpAddress);
                intent.putExtra("id", fileId);
                intent.putExtra("image", byteArray);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                sdf.format(new Date());
                intent.putExtra("title",title);
                startActivityForResult(intent,0);
            } else {
                // publishProgress routes the failure message to onProgressUpdate, which shows it
                // as a toast on the main thread.
                publishProgress("failed to get file data.");
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... message) {
            for (String msg : message) {
                AlertToast(msg);
            }
        }


    }
}
