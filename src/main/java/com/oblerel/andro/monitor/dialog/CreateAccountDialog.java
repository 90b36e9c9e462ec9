/*
 * Collects an account name and wallet type in a title-less dialog and hands both to the callback
 * on submit. Choosing a wallet radio button fills the name field with a default label such as
 * "Nami Wallet". A caller can prefill the dialog for editing with setName, setEditHeadline and
 * setCheckedRadioButton; these use the binding created in onCreate, so they must be called after
 * that has run, for example after show(). Checking a radio button fires the fill-in listener, so a
 * custom name must be set after setCheckedRadioButton or it is replaced. Submit maps the checked
 * button to a WalletType and closes the dialog only when the name is non-empty.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.WalletType;
import com.oblerel.andro.monitor.databinding.CreateAccountDialogBinding;

public class CreateAccountDialog extends Dialog implements View.OnClickListener {

    /**
     * Pixel inset around the transparent window background, giving the full-width dialog a margin
     * from the screen edges.
     */
    public static final int DIALOG_MARGIN = 40;

    public interface CreateAccountDialogCallback {
        void onCreateAccountDialogSubmitButton(String accountName, WalletType walletType);
    }

    private Activity mContext;
    private CreateAccountDialogCallback mCallback;
    private CreateAccountDialogBinding mBinding;

    public CreateAccountDialog(Activity context, CreateAccountDialogCallback callback) {
        super(context);
        this.mContext = context;
        // Rejected here so onClick never calls a null callback.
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

        mBinding = CreateAccountDialogBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        mBinding.buttonSubmit.setOnClickListener(this);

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

        // setData must run after the inflation above, because its listener is attached to a view
        // held by mBinding.
        setData();
    }

    public void setData() {
        // The listener overwrites the name field each time the checked button changes, including
        // changes made through setCheckedRadioButton. Any id not listed, such as the other button
        // or -1 after a cleared selection, yields "Other Wallet".
        mBinding.radioGroupWalletType
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i) {
                            case R.id.radio_button_yoroi:
                                mBinding.editTextAccountName.setText("Yoroi Wallet");
                                break;
                            case R.id.radio_button_daedalus:
                                mBinding.editTextAccountName.setText("Daedalus Wallet");
                                break;
                            case R.id.radio_button_adalite:
                                mBinding.editTextAccountName.setText("ADALite Wallet");
                                break;
                            case R.id.radio_button_nami:
                                mBinding.editTextAccountName.setText("Nami Wallet");
                                break;
                            case R.id.radio_button_cc:
                                mBinding.editTextAccountName.setText("CC Wallet");
                                break;
                            default:
                                mBinding.editTextAccountName.setText("Other Wallet");
                                break;
                        }
                    }
                });
    }

    public void setName(String name) {
        mBinding.editTextAccountName.setText(name);
    }

    public void setEditHeadline() {
        mBinding.tvHeadline.setText(R.string.edit_account_dialog_title);
    }

    /**
     * Null and every type without its own button, OTHER included, check the other button. Because
     * check fires the name listener when the selection changes, call setName afterwards to keep a
     * stored name.
     */
    public void setCheckedRadioButton(WalletType walletType) {
        if(walletType == null) {
            RadioGroup radioGroup = this.findViewById(R.id.radio_group_wallet_type);
            radioGroup.check(R.id.radio_button_other);
        } else {
            switch (walletType) {
                case YOROI:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_yoroi);
                    break;
                case DAEDALUS:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_daedalus);
                    break;
                case ADALITE:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_adalite);
                    break;
                case NAMI:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_nami);
                    break;
                case CC:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_cc);
                    break;
                default:
                    mBinding.radioGroupWalletType.check(R.id.radio_button_other);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The selection is read at click time rather than tracked; -1, meaning nothing is checked,
        // falls to the default and becomes OTHER.
        int checkedRadioButtonId = mBinding.radioGroupWalletType.getCheckedRadioButtonId();
        WalletType walletType;
        switch (checkedRadioButtonId) {
            case R.id.radio_button_yoroi:
                walletType = WalletType.YOROI;
                break;
            case R.id.radio_button_daedalus:
                walletType = WalletType.DAEDALUS;
                break;
            case R.id.radio_button_adalite:
                walletType = WalletType.ADALITE;
                break;
            case R.id.radio_button_nami:
                walletType = WalletType.NAMI;
                break;
            case R.id.radio_button_cc:
                walletType = WalletType.CC;
                break;
            default:
                walletType = WalletType.OTHER;
                break;
        }

        // Example: with the Daedalus button checked and the field holding "Savings", the callback
        // receives ("Savings", DAEDALUS); an empty field instead keeps the dialog open.
        String name = mBinding.editTextAccountName.getText().toString();
        if (isValid(name)) {
            // Dismissed before the callback, so the callback runs with this dialog closed.
            CreateAccountDialog.this.dismiss();
            mCallback.onCreateAccountDialogSubmitButton(name, walletType);
        }
    }

    private boolean isValid(String name) {
        // TextUtils.isEmpty treats null and length zero as empty, so a name of only spaces passes.
        // On failure a short toast asks for a name, and false keeps the dialog open.
        if(TextUtils.isEmpty(name)) {
            Toast.makeText(mContext,
                    mContext.getString(R.string.create_account_name_mandatory),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
