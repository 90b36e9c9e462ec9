/*
 * Shows a title-less dialog with two choices, scanning or adding a blockchain connection manually,
 * and reports the choice through the callback passed at construction. The constructor rejects a
 * null callback. onCreate inflates the layout, makes this class the click listener of both buttons
 * and sizes the window. onClick dismisses the dialog and then calls the callback method that
 * matches the button.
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
import com.oblerel.andro.monitor.databinding.BlockchainConnectDialogBinding;

/*
 * BlockChainConnectDialog is a customised Dialog with one button
 * to scan and one to add the connection manually
 */
public class BlockChainConnectDialog extends Dialog implements
        View.OnClickListener {

    /**
     * Inset, in pixels, on every side of the transparent window background, so the full-width
     * dialog keeps a visible gap to the screen edges.
     */
    public static final int DIALOG_MARGIN = 40;

    /*
     * Callback through which the dialog reports the pressed button
     * to the calling activity
     */
    public interface BlockChainConnectDialogCallback {
        void onBlockChainConnectScanButton();
        void onBlockChainConnectAddManuallyButton();
    }

    private Activity mContext;
    private BlockChainConnectDialogCallback mCallback;
    private BlockchainConnectDialogBinding binding;

    public BlockChainConnectDialog(Activity context, BlockChainConnectDialogCallback callback) {
        super(context);
        this.mContext = context;
        // Failing here lets onClick call mCallback without a null check.
        if(callback == null) {
            throw new IllegalStateException("Missing callback");
        }
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView which comes later
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = BlockchainConnectDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonScan.setOnClickListener(this);
        binding.buttonAddManually.setOnClickListener(this);

        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The window fills the width, its height wraps the content, and a dimAmount of 0.7 on the
        // 0 to 1 scale darkens the activity behind the dialog.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        this.getWindow().setAttributes(params);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        this.getWindow().setBackgroundDrawable(inset);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_scan:
                // The dialog is dismissed before the callback runs, so the callback starts with
                // this dialog already closed; clicks from views with any other id fall through and
                // do nothing.
                BlockChainConnectDialog.this.dismiss();
                mCallback.onBlockChainConnectScanButton();
                break;
            case R.id.button_add_manually:
                BlockChainConnectDialog.this.dismiss();
                mCallback.onBlockChainConnectAddManuallyButton();
                break;
        }
    }
}
