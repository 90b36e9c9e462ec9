/*
 * Shows a title-less message dialog whose headline, text and icon come from an
 * InformationDialogDTO, and tells the caller through its callback when OK is pressed. The
 * constructor stores the DTO and requires a callback. onCreate inflates the layout, wires OK,
 * sizes the window and then calls setData. onClick dismisses the dialog before notifying the
 * caller.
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
import com.oblerel.andro.monitor.databinding.InformationDialogBinding;

/*
 * {@link InformationDialog} is a customised Dialog with OK button for
 * information messages
 */
public class InformationDialog extends Dialog implements View.OnClickListener {

    /**
     * Pixel inset around the transparent window background that keeps the full-width dialog off
     * the screen edges.
     */
    public static final int DIALOG_MARGIN = 40;

    private Activity mContext;
    private InformationDialogCallback mCallback;
    private InformationDialogDTO dto;
    private InformationDialogBinding binding;

    /**
     * The DTO is not checked here. setData reads it, so it and its type must be non-null once the
     * dialog is shown; switching on a null enum throws NullPointerException.
     */
    public InformationDialog(Activity context, InformationDialogDTO dto,
                             InformationDialogCallback callback) {
        super(context);
        this.mContext = context;
        this.dto = dto;
        if(callback == null) {
            throw new IllegalStateException("Missing callback");
        }
        this.mCallback = callback;
    }

    /**
     * {@link InformationDialogCallback} - notifies the caller when OK is pressed
     *
     */
    public interface InformationDialogCallback {
        void onInformationDialogOkButton();
    }

    /**
     * Chooses the icon setData shows: a cancel mark for FAILURE, a check circle for SUCCESS and an
     * info symbol for INFO.
     */
    public enum InformationDialogType {
        SUCCESS, FAILURE, INFO
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView which comes later
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = InformationDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);

        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        this.getWindow().setAttributes(params);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        this.getWindow().setBackgroundDrawable(inset);

        // Called after inflation because it writes into the binding's views.
        setData();
    }

    public void setData() {
        binding.tvHeadline.setText(dto.getHeadline());
        binding.tvInformation.setText(dto.getInformation());

        // All three enum values have a case, so for any non-null type the icon from the layout is
        // replaced.
        switch (dto.getType()) {
            case FAILURE:
                binding.ivLogo.setImageResource(R.drawable.ic_cancel_black_48dp);
                break;
            case SUCCESS:
                binding.ivLogo.setImageResource(R.drawable.ic_check_circle_outline_black_24dp);
                break;
            case INFO:
                binding.ivLogo.setImageResource(R.drawable.ic_info_black_48dp);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Dismissal comes first, so the callback runs with the dialog already closed;
                // other view ids are ignored.
                InformationDialog.this.dismiss();
                mCallback.onInformationDialogOkButton();
                break;
        }
    }
}
