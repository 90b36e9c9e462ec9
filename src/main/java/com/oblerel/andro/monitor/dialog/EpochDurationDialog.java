/*
 * Displays the latest epoch from an EpochsLatestResponse in a title-less dialog: epoch number,
 * start and end dates, elapsed days and the current date. onCreate inflates the layout, wires OK
 * to onClick and sizes the window. setData then fills the text views from the response given to
 * the constructor. OK only dismisses the dialog, with no callback.
 */
package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.blockchain.EpochsLatestResponse;
import com.oblerel.andro.monitor.databinding.EpochDurationDialogBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EpochDurationDialog extends Dialog implements View.OnClickListener {
    private final static String TAG = "EpochDurationDialog";
    /**
     * Pixel inset on each side of the transparent background, leaving a margin around the
     * full-width dialog.
     */
    public static final int DIALOG_MARGIN = 40;

    private Activity mContext;
    private EpochsLatestResponse response;
    private EpochDurationDialogBinding binding;

    /**
     * The response is stored unchecked and setData dereferences it, so it must be non-null before
     * the dialog is shown.
     */
    public EpochDurationDialog(Activity context, EpochsLatestResponse response) {
        super(context);
        this.mContext = context;
        this.response = response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView which comes later
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = EpochDurationDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);

        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = mContext.getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        float dpWidth  = outMetrics.widthPixels / density;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        this.getWindow().setAttributes(params);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        this.getWindow().setBackgroundDrawable(inset);

        // Runs last because it writes into views of the binding inflated above.
        setData();
    }

    public void setData() {
        // Locale.US keeps month abbreviations in English whatever the device locale. The pattern
        // prints the day without a leading zero, the short month name and a four-digit year.
        SimpleDateFormat df = new SimpleDateFormat("d MMM yyyy", Locale.US);
        binding.textEpochNumber.setText(mContext.getString(R.string.epoch_number,
                response.getEpoch()));
        binding.textEpochStart.setText(df.format(response.getStartDate()));
        binding.textEpochEnd.setText(df.format(response.getEndDate()));
        binding.textEpochDuration.setText(mContext.getString(R.string.days_duration,
                5));
        binding.textEpochStart2.setText(df.format(response.getStartDate()));
        binding.textEpochDaysElapsed.setText(mContext.getString(R.string.days_duration,
                response.getElapsedDays()));

        // SimpleDateFormat.format accepts a Number as milliseconds since the Unix epoch, so the
        // boxed current time is formatted with the same pattern as the epoch dates.
        binding.textDateNow.setText(df.format(System.currentTimeMillis()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                this.dismiss();
                break;
        }
    }
}
