/*
 * Base for activities that follow camera changes. onCreate registers the activity with the
 * InstaCameraManager singleton and applies a light status bar, and onDestroy unregisters it. Each
 * ICameraChangedCallback method has an empty body, so subclasses override only the events they
 * need. It also offers show and hide calls around the shared LoadingDialog.
 */
package com.melmerio.agent.activity.vr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatra.sdkcamera.camera.InstaCameraManager;
import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback;
import com.melmerio.agent.widget.LoadingDialog;

public abstract class BaseObserveCameraActivity extends AppCompatActivity implements ICameraChangedCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the unregister call in onDestroy, so keep both if either one is moved.
        InstaCameraManager.getInstance().registerCameraChangedCallback(this);
        // 设置用户界面
        setCommonUI(this);
    }

    /**
     * 设置默认的界面样式（浅色状态栏）
     *
     * @param activity
     */
    public static void setCommonUI(Activity activity) {
        Window window = activity.getWindow();
        // light status bar
        final int uiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Replaces all system UI flags with the light status bar flag alone, so the status bar
        // icons are drawn dark.
        window.getDecorView().setSystemUiVisibility(uiVisibility);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstaCameraManager.getInstance().unregisterCameraChangedCallback(this);
    }

    public void showProgressDialog() {
        LoadingDialog.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public void onCameraStorageChanged(long freeSpace, long totalSpace) {

    }

    @Override
    public void onCameraStatusChanged(boolean enabled) {

    }

    @Override
    public void onCameraBatteryUpdate(int batteryLevel, boolean isCharging) {

    }

    @Override
    public void onCameraBatteryLow() {

    }

    @Override
    public void onCameraSDCardStateChanged(boolean enabled) {

    }

    @Override
    public void onCameraSensorModeChanged(int sensorMode) {

    }
}
