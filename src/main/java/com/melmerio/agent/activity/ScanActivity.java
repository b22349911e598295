/*
 * Hosts a barcode scan in a DecoratedBarcodeView and forwards each lifecycle, permission and
 * state-saving callback to a CaptureManager. The CaptureManager runs the camera and returns the
 * decoded result to the caller. It is built in onCreate, which must happen before any later
 * callback reaches it.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmerio.agent.R;

/**
 * QR code capture screen for IntentIntegrator.setCaptureActivity: scans with the layout's
 * DecoratedBarcodeView and hands the result back through CaptureManager.
 */
public class ScanActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        barcodeView = findViewById(R.id.dbv_custom);
        capture = new CaptureManager(this, barcodeView);
        // Reads the scan options from the launching intent and restores saved state after
        // recreation, before decoding starts.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Requests a decode; the CaptureManager hands the result back once a code is read.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
