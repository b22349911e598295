/*
 * Shows a live panoramic preview from the connected camera, lets the user choose the preview
 * resolution and stabilization mode, and takes an HDR bracketed photo through an OSC request. The
 * camera manager's preview status callbacks drive the player: onOpened prepares and plays it with
 * parameters built from the current spinner selections, and onIdle releases it. The photo result
 * arrives in onSuccessful. When that result is an array of file URLs, each file is downloaded with
 * OkGo into the public Pictures folder. Once every download has ended, whether it succeeded or
 * failed, the local paths and the title go to PlayAndExportActivity and this screen closes.
 */
package com.melmerio.agent.activity.vr;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.melsatra.insta360.basecamera.camera.CameraType;
import com.melsatra.sdkcamera.camera.InstaCameraManager;
import com.melsatra.sdkcamera.camera.callback.IPreviewStatusListener;
import com.melsatra.sdkcamera.camera.resolution.PreviewStreamResolution;
import com.melsatra.sdkmedia.player.capture.CaptureParamsBuilder;
import com.melsatra.sdkmedia.player.capture.InstaCapturePlayerView;
import com.melsatra.sdkmedia.player.listener.PlayerViewListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.vr.osc.OscManager;
import com.melmerio.agent.activity.vr.osc.callback.IOscCallback;
import com.melmerio.agent.activity.vr.osc.delegate.OscRequestDelegate;
import com.melmerio.agent.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PreviewActivity1 extends BaseObserveCameraActivity implements IPreviewStatusListener, IOscCallback {

    private InstaCapturePlayerView mCapturePlayerView;
    private ViewGroup mLayoutContent;
    private Spinner mSpinnerResolution;
    private Spinner mSpinnerStabType;
    /**
     * Stays null until the resolution spinner reports a selection. While it is null, stream
     * restarts use the manager's default resolution and createParams sets no resolution
     * parameters.
     */
    private PreviewStreamResolution mCurrentResolution;
    private ImageView back,takepicture;
    /**
     * Title taken from the launching intent and passed on to the export screen after the
     * downloads.
     */
    private  String title;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // On Android 11 and later, asks for all-files access when it is missing, because the
        // downloads are written to the shared Pictures directory. If the app-specific settings
        // intent cannot be started, the generic all-files settings screen is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", new Object[]{getApplicationContext().getPackageName()})));
                    startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 1000);
                }
            }
        }
        title=getIntent().getStringExtra("title");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        sdf.format(new Date());
        bindViews();
        // The OSC delegate has to be set before takePicture is used. Registering this activity as
        // the listener routes preview open and idle events into onOpened and onIdle.
        OscManager.getInstance().setOscRequestDelegate(new OscRequestDelegate());
        InstaCameraManager.getInstance().setPreviewStatusChangedListener(this);
    }

    private boolean isCameraConnected() {
        // A connected type of -1 means no camera is connected, and any other value counts as
        // connected.
        return InstaCameraManager.getInstance().getCameraConnectedType() != -1;
    }

    private void promptToConnectCamera() {
        Toast.makeText(PreviewActivity1.this, R.string.osc_toast_connect_camera, Toast.LENGTH_SHORT).show();
    }
    private void bindViews() {
        mLayoutContent = findViewById(R.id.layout_content);
        mCapturePlayerView = findViewById(R.id.player_capture);
        // Binding the player to the activity lifecycle lets it follow pause and resume on its own.
        mCapturePlayerView.setLifecycle(getLifecycle());
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        takepicture=findViewById(R.id.takepicture);
        takepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCameraConnected()) {
                    promptToConnectCamera();
                    return;
                }
                // The options string has no outer braces. It asks for image mode with HDR and an
                // exposure bracket of 3 shots at increment 2. The outcome comes back through
                // onSuccessful or onError(String), and both close the progress dialog opened here.
                OscManager.getInstance().takePicture("\"captureMode\":\"image\",\"hdr\":\"hdr\",\"exposureBracket\":{" +
                        "   \"shots\":3,   \"increment\":2}",PreviewActivity1.this);
                showProgressDialog();
            }
        });
        mSpinnerResolution = findViewById(R.id.spinner_resolution);
        final ArrayAdapter<PreviewStreamResolution> resolutionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        // Lists the resolutions the manager reports for argument 0. Because a Spinner normally
        // reports its initial selection, the first item also starts the preview stream.
        resolutionAdapter.addAll(InstaCameraManager.getInstance().getSupportedPreviewStreamResolution(0));
        mSpinnerResolution.setAdapter(resolutionAdapter);
        mSpinnerResolution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                LogUtil.i("wangbo","pos2="+pos);
                mCurrentResolution = resolutionAdapter.getItem(pos);
                // The stream is closed before it is restarted at the new resolution. Reopening it
                // fires onOpened, which rebuilds the player with this resolution.
                InstaCameraManager.getInstance().closePreviewStream();
                InstaCameraManager.getInstance().startPreviewStream(mCurrentResolution);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpinnerStabType = findViewById(R.id.spinner_stab_type);
        final ArrayAdapter<String> stabTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        stabTypeAdapter.add(getString(R.string.stab_type_auto));
        stabTypeAdapter.add(getString(R.string.stab_type_panorama));
        stabTypeAdapter.add(getString(R.string.stab_type_calibrate_horizon));
        stabTypeAdapter.add(getString(R.string.stab_type_footage_motion_smooth));
        stabTypeAdapter.add(getString(R.string.stab_type_off));
        mSpinnerStabType.setAdapter(stabTypeAdapter);
        mSpinnerStabType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                LogUtil.i("wangbo","pos1="+pos);
                // Switching stabilization on or off needs the preview stream to be restarted
                if ((pos==4&&mCapturePlayerView.isStabEnabled())||(pos!=4&&!mCapturePlayerView.isStabEnabled())) {
                    InstaCameraManager.getInstance().closePreviewStream();
                    if (mCurrentResolution == null) {
                        InstaCameraManager.getInstance().startPreviewStream();
                    } else {
                        InstaCameraManager.getInstance().startPreviewStream(mCurrentResolution);
                    }
                } else {
                    LogUtil.i("wangbo","6666666661=");
                    // Between stabilized modes the type is changed on the running player, without
                    // reopening the stream.
                    mCapturePlayerView.setStabType(getStabType());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The stabilization choice is hidden for the NanoS camera type, so the spinner keeps its
        // default selection.
        boolean isNanoS = TextUtils.equals(InstaCameraManager.getInstance().getCameraType(), CameraType.NANOS.type);
        mSpinnerStabType.setVisibility(isNanoS ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps spinner positions to player stabilization values: 1 gives 0, 2 gives 2 and 3 gives 4.
     * Position 0 (Auto), position 4 (Off) and -1 (nothing selected) all fall to the default and
     * give -2.
     */
    private int getStabType() {
        LogUtil.i("wangbo","posi="+mSpinnerStabType.getSelectedItemPosition());
        switch (mSpinnerStabType.getSelectedItemPosition()) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
            default:
                return -2;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only cleans up when the activity is finishing, so stopping because it went to the
        // background keeps the stream and the listener.
        if (isFinishing()) {
            InstaCameraManager.getInstance().setPreviewStatusChangedListener(null);
            InstaCameraManager.getInstance().closePreviewStream();
            mCapturePlayerView.destroy();
        }
    }

    @Override
    public void onOpening() {
        LogUtil.i("wangbo","opening");

    }

    @Override
    public void onOpened() {
        LogUtil.i("wangbo","opened");
        // The listener is attached before prepare so that the player's pipeline is handed to the
        // camera manager as soon as loading finishes, and is cleared when the player releases it.
        InstaCameraManager.getInstance().setStreamEncode();
        mCapturePlayerView.setPlayerViewListener(new PlayerViewListener() {
            @Override
            public void onLoadingFinish() {
                // 设置camera pipeline
                InstaCameraManager.getInstance().setPipeline(mCapturePlayerView.getPipeline());
            }

            @Override
            public void onReleaseCameraPipeline() {
                // 释放camera pipeline
                InstaCameraManager.getInstance().setPipeline(null);
            }
        });
        mCapturePlayerView.prepare(createParams());
        mCapturePlayerView.play();
        mCapturePlayerView.setKeepScreenOn(true);
    }

    private CaptureParamsBuilder createParams() {
        CaptureParamsBuilder builder = new CaptureParamsBuilder()
                .setCameraType(InstaCameraManager.getInstance().getCameraType())
                .setMediaOffset(InstaCameraManager.getInstance().getMediaOffset())
                .setCameraSelfie(InstaCameraManager.getInstance().isCameraSelfie())
                .setStabType(getStabType())
                .setStabEnabled(mSpinnerStabType.getSelectedItemPosition() != 4);
        // Resolution parameters are sent only after the user has picked a resolution, otherwise
        // the player uses its defaults.
        if (mCurrentResolution != null) {
            builder.setResolutionParams(mCurrentResolution.width, mCurrentResolution.height, mCurrentResolution.fps);
        }

        builder.setRenderModelType(0);
        return builder;
    }

    @Override
    public void onIdle() {
        // When the stream goes idle, the player is released and the screen may sleep again. The
        // next onOpened prepares it again.
        mCapturePlayerView.destroy();
        mCapturePlayerView.setKeepScreenOn(false);
    }

    @Override
    public void onError() {

    }


    @Override
    public void onError(String errCode) {
        hideProgressDialog();
        Toast.makeText(PreviewActivity1.this, errCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessful(Object output) {
        // 处理结果
        LogUtil.i("wangbo","="+R.string.osc_result_successful);
        hideProgressDialog();
        // A null output is a success with no payload, so only the dialog is closed.
        if (output == null) {
            LogUtil.i("wangbo","="+R.string.osc_result_successful_empty);

            return;
        }
        // 根据实际场景进行处理
        StringBuilder builder = new StringBuilder();
        try {
            // A JSON string is shown as it is. Output that is not a String makes the cast throw
            // and lands in the catch block.
            new JSONObject((String) output);
            builder.append(output.toString());
        } catch (Exception e) {
            // Not a JSON string: an array of file urls is downloaded
            if (output.getClass().isArray()) {
                // Each URL goes on its own line of the toast. The cast to String[] below needs the
                // array's runtime type to be String[].
                for (Object item : (Object[]) output) {
                    builder.append(item).append("\n");
                }
                downloadFiles((String[]) output);
            } else {
                builder.append(output.toString());
            }
        }
        if (builder.length() > 0) {
            Toast.makeText(PreviewActivity1.this, builder.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadFiles(String[] urls) {
        if (urls == null || urls.length == 0) {
            return;
        }

        // Each file is named after the last path segment of its URL. For example,
        // ".../DCIM/R001.JPG" becomes Pictures/SDK_DEMO_OSC/R001.JPG.
        String targetRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/SDK_DEMO_OSC";
        String[] fileName = new String[urls.length];
        final String[] localPath =new String[urls.length];
        for (int i = 0; i < localPath.length; ++i) {
            fileName[i] = urls[i].substring(urls[i].lastIndexOf("/") + 1);
            localPath[i] = targetRoot + "/" + fileName[i];
        }

        // All callbacks share these counters. Completion is detected when successes plus errors
        // reach the number of URLs.
        final AtomicInteger successfulDownloadCount = new AtomicInteger(0);
        final AtomicInteger errorDownloadCount = new AtomicInteger(0);
        showProgressDialog();
        // 使用okgo进行文件下载, 其他下载方式则自行处理
        for (int i = 0; i < urls.length; ++i) {

            OkGo.<File>get(urls[i]).execute(new FileCallback(targetRoot, fileName[i]) {
                @Override
                public void onError(Response<File> response) {
                    // The superclass handler runs first, then the failure is counted so that the
                    // batch can still complete.
                    super.onError(response);
                    errorDownloadCount.incrementAndGet();
                    checkDownloadCount();
                }

                @Override
                public void onSuccess(Response<File> response) {
                    successfulDownloadCount.incrementAndGet();
                    checkDownloadCount();
                }

                private void checkDownloadCount() {
                    // Example: with 3 URLs, 2 successes and 1 error sum to 3, so the code goes on.
                    // localPath still lists all 3 paths, including the one that failed.
                    if (successfulDownloadCount.intValue() + errorDownloadCount.intValue() < urls.length) {
                        return;
                    }

                    hideProgressDialog();
                    PlayAndExportActivity.launchActivity(PreviewActivity1.this, localPath,title);
                    // Closing here means the preview screen is not returned to after the export
                    // screen.
                    finish();
                }
            });
        }
    }
}
