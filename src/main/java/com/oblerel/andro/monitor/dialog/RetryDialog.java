package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.R;

/**
 * RetryDialog class for presenting an alert dialog with options to retry or cancel an action.
 */
public class RetryDialog extends Dialog {

    /**
     * The context in which the dialog is presented.
     */
    private final Context mContext;

    /**
     * The title of the dialog.
     */
    private final String mTitle;

    /**
     * The message text displayed in the dialog.
     */
    private final String mText;

    /**
     * The callback to handle retry and cancel actions.
     */
    private RetryDialogCallback mCallback;

    /**
     * Initializes a RetryDialog with the given context, title, text, and callback.
     *
     * @param context  The context in which the dialog is presented.
     * @param title    The title of the dialog.
     * @param text     The message text displayed in the dialog.
     * @param callback The callback to handle retry and cancel actions.
     * @throws IllegalStateException if the callback is missing.
     */
    public RetryDialog(Activity context, String title, String text, RetryDialogCallback callback) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mText = text;
        // Rejects a null callback at construction, so the button handlers can call it without a
        // check.
        if (callback == null)
            throw new IllegalStateException("Missing callback");
        this.mCallback = callback;
    }

    /**
     * Displays the retry dialog with "Try again" and "Cancel" buttons.
     */
    @Override
    public void show() {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            // Each button closes the alert before calling back. Any other button value is ignored,
            // and closing by back press calls neither callback.
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    dialog.dismiss();
                    mCallback.onRetryButton();
                    break;

                case AlertDialog.BUTTON_NEUTRAL:
                    dialog.dismiss();
                    mCallback.onCancelButton();
                    break;
            }
        };

        AlertDialog.Builder builder;

        // From API 21 the alert uses the Material light alert theme; older versions use the
        // default theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mContext);
        }

        builder.setIcon(ContextCompat.getDrawable(mContext, R.drawable.cardano_blue));
        builder.setTitle(mTitle);
        builder.setMessage(mText)
                .setPositiveButton("Try again", onClickListener);

        builder.setMessage(mText)
                .setNeutralButton(mContext.getString(android.R.string.cancel), onClickListener)
                .show();
    }

    /**
     * An interface for handling retry and cancel actions.
     */
    public interface RetryDialogCallback {

        /**
         * Called when the "Try again" button is clicked.
         */
        void onRetryButton();

        /**
         * Called when the "Cancel" button is clicked.
         */
        void onCancelButton();
    }
}
