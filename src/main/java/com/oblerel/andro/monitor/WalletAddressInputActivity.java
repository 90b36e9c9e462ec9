/*
 * Shows a WalletAddressInputDialog over an otherwise empty screen and hands the entered stake
 * address back to the caller as the activity result. Submitting puts the address under DATA_EXTRA
 * with RESULT_OK and finishes. Closing the dialog any other way sets RESULT_CANCELED and finishes.
 * The dialog is shown from onCreate, so it appears on each creation of the activity.
 */
package com.oblerel.andro.monitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.oblerel.andro.monitor.databinding.ActivityWalletAddressInputBinding;
import com.oblerel.andro.monitor.dialog.WalletAddressInputDialog;

public class WalletAddressInputActivity extends BaseActivity implements
        DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener,
        WalletAddressInputDialog.WalletAddressInputDialogCallback
{
    public static final int WALLET_ADDRESS_INPUT_ACTIVITY_RESULT_CODE = 1001;
    private ActivityWalletAddressInputBinding binding;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme();
        binding = ActivityWalletAddressInputBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Toolbar mToolBar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity is both the dialog's context and its submit callback. Only the dismiss
        // listener is registered, because cancelling a dialog also dismisses it.
        WalletAddressInputDialog walletAddressInputDialog = new WalletAddressInputDialog(this, this);
        walletAddressInputDialog.setOnDismissListener(this);
        walletAddressInputDialog.show();
    }

    @Override
    public void onWalletAddressInputDialogSubmitButton(String stakeAddress) {
        Intent intent = new Intent();
        intent.putExtra(DATA_EXTRA, stakeAddress);
        setResult(RESULT_OK, intent);
        WalletAddressInputActivity.this.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialogClosed(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogClosed(dialog);
    }

    /**
     * Called from both onCancel and onDismiss; dismiss does nothing if the dialog is already
     * closed.
     */
    private void dialogClosed(DialogInterface dialog){
        dialog.dismiss();
        setResult(RESULT_CANCELED);
        WalletAddressInputActivity.this.finish();
    }
}
