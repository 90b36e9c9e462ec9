/*
 * Stand-in for me.dm7 barcodescanner's ZBarScannerView (me.dm7.barcodescanner.zbar), written from
 * the app's caller (qrscan/SimpleScannerActivity). The served view cannot be built here (its native
 * zbar library is Android-only) and the camera is a device, so this shows a plain placeholder and
 * scans nothing: a run or test hands a Result to the ResultHandler (SimpleScannerActivity) itself.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;

    public ZBarScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView label = new TextView(context);
        label.setText("Camera");
        label.setTextColor(Color.GRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }
}
