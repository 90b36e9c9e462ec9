/*
 * Shows a full-screen ZBar camera scanner and hands the first decoded barcode's text back to the
 * calling activity under BaseActivity.DATA_EXTRA, then closes. The camera runs only between
 * onResume and onPause, and the result handler is registered again on each resume before the
 * camera starts.
 */
package com.oblerel.andro.monitor.qrscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.oblerel.andro.monitor.BaseActivity;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class SimpleScannerActivity extends Activity implements ZBarScannerView.ResultHandler {

    private static final String TAG = SimpleScannerActivity.class.getSimpleName();
    public static final int QR_ACTIVITY_RESULT_CODE = 1000;
    private ZBarScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZBarScannerView(this);    // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view
    }

    @Override
    public void onResume() {
        super.onResume();
        // This must come before startCamera so that a scan made right after resuming already has a
        // handler.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mScannerView != null)
            mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.d(TAG, rawResult.getContents());
        Log.d(TAG, rawResult.getBarcodeFormat().getName());

        // Only the decoded text goes back to the caller; the barcode format is only logged.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(BaseActivity.DATA_EXTRA, rawResult.getContents());

        setResult(Activity.RESULT_OK, returnIntent);
        // Finishing after the first result means each launch returns at most one scan.
        finish();
    }
}
