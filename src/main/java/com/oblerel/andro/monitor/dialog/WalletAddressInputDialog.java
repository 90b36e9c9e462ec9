/*
 * Asks the user for a wallet address and hands it to a callback. The constructor rejects a null
 * callback. onCreate inflates the binding, sizes the window and fills the headline and information
 * texts from string resources. On submit the entered text is checked, and only text that passes
 * closes the dialog and reaches the callback. Otherwise a toast explains the problem and the
 * dialog stays open for another try.
 */
package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.databinding.WalletAddressInputDialogBinding;

/**
 * WalletAddressInputDialog: Dialog to add Wallet Address to Application
 */
public class WalletAddressInputDialog extends Dialog implements android.view.View.OnClickListener {

    // Member Variables and UI Components
    private Activity mContext;
    private WalletAddressInputDialog.WalletAddressInputDialogCallback mCallback;
    private WalletAddressInputDialogBinding binding;
    public static final int DIALOG_MARGIN = 40;

    /**
     * Constructor for Class
     */
    public WalletAddressInputDialog(Activity context, WalletAddressInputDialogCallback callback) {
        super(context);
        this.mContext = context;

        // Failing here means onClick never has to check the callback for null.
        if (callback == null)
            throw new IllegalStateException("Missing callback");
        this.mCallback = callback;
    }

    /**
     * onCreate: UI Creation
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = WalletAddressInputDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonSubmit.setOnClickListener(this);
        final Display display = mContext.getWindowManager().getDefaultDisplay();

        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The window is full width with wrapped height, the area behind is dimmed to 70%, and
        // DIALOG_MARGIN pixels of transparent inset surround the content.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        getWindow().setBackgroundDrawable(inset);
        setData();
    }

    /**
     * setData: Setter Method for UI Components
     */
    public void setData() {
        binding.tvHeadline.setText(mContext.getString(R.string.wallet_address_input_dialog_title));
        binding.tvInformation.setText(mContext.getString(R.string.wallet_address_input_dialog_content));
    }

    /**
     * onClick listener implementation for buttons
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                String walletAddress = binding.editTextWalletAddress.getText().toString();
                // The dialog is dismissed before the callback is called with the text as entered;
                // an invalid entry keeps it open.
                if(isValidWalletAddress(walletAddress)) {
                    dismiss();
                    mCallback.onWalletAddressInputDialogSubmitButton(walletAddress);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isValidWalletAddress: Function to check if Wallet Address fulfilles criteria before returning as valid input
     */
    private boolean isValidWalletAddress(String walletAddress) {
        // Checks run in order and stop at the first failure: empty text gets the missing-input
        // toast, then the text must start with exactly "addr1". For example, "addr1qx..." passes,
        // while "addr_test1...", "ADDR1..." or the same address with a leading space fails, since
        // the text is not trimmed and the match is case-sensitive.
        if (TextUtils.isEmpty(walletAddress)) {
            Toast.makeText(mContext, mContext.getString(R.string.wallet_address_dialog_missing_input), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!walletAddress.startsWith("addr1")) {
            Toast.makeText(mContext, mContext.getString(R.string.wallet_address_dialog_invalid_prefix), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Interface for adding WalletAddress
     */
    public interface WalletAddressInputDialogCallback {
        void onWalletAddressInputDialogSubmitButton(String walletAddress);
    }
}
