/*
 * Shows a staking pool's metadata and live statistics in a dialog. The constructor stores the pool
 * address, details and metadata. onCreate builds the binding and sizes the window to full width
 * with wrapped height, a dim behind it and a transparent inset margin. It then calls setData to
 * copy the values into the views, taking texts as the responses give them, with " ADA" or "%"
 * appended where shown. The OK button dismisses the dialog.
 */
package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.databinding.StakingpoolDetailsDialogBinding;

import mehdi.sakout.fancybuttons.FancyButton;

public class StakingPoolDetailsDialog extends Dialog implements android.view.View.OnClickListener {

    public static final String TAG = "StakingPoolDetailsDialog";
    private StakingpoolDetailsDialogBinding binding;
    public Activity mContext;
    public Dialog d;
    public FancyButton yes, no;

    private PoolDetailsResponse poolDetailsResponse;
    private String poolAddress;
    private PoolMetaDataResponse poolMetaDataResponse;
    private static final int DIALOG_MARGIN = 40;

    public StakingPoolDetailsDialog(Activity context, String poolAddress, PoolDetailsResponse poolDetailsResponse, PoolMetaDataResponse poolMetaDataResponse) {
        super(context);
        this.mContext = context;
        this.poolDetailsResponse = poolDetailsResponse;
        this.poolMetaDataResponse = poolMetaDataResponse;
        this.poolAddress = poolAddress;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView adds content, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = StakingpoolDetailsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);
        final Display display = mContext.getWindowManager().getDefaultDisplay();

        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = mContext.getResources().getDisplayMetrics().density;
        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;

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

    public void setData() {
        // One try covers every field, so the first exception, such as a null response or a null
        // percentage, stops all later fields from being set and is only logged; fields set before
        // it keep their values.
        try{

            binding.headline1.setText(this.poolMetaDataResponse.getName());
            binding.headline2.setText(this.poolMetaDataResponse.getTicker());
            binding.headline3.setText(this.poolAddress);
            // headline3 ends up showing the description, since this second setText replaces the
            // pool address just written.
            binding.headline3.setText(this.poolMetaDataResponse.getDescription());

            // The homepage view is left as the layout has it when the homepage is null or empty;
            // otherwise LinkMovementMethod lets link spans in its text react to taps.
            if (!TextUtils.isEmpty(this.poolMetaDataResponse.getHomepage())) {
                binding.headline4.setText(this.poolMetaDataResponse.getHomepage());
                binding.headline4.setMovementMethod(LinkMovementMethod.getInstance());
            }

            binding.pledgeText.setText(String.valueOf(this.poolDetailsResponse.getPledge()));
            binding.blocksText.setText(String.valueOf(this.poolDetailsResponse.getBlocks_minted()));
            binding.costsText.setText(this.poolDetailsResponse.getFixedCost() + " ADA");
            binding.delegatorsText.setText(String.valueOf(this.poolDetailsResponse.getLive_delegators()));
            binding.liveSaturationText.setText(this.poolDetailsResponse.getSaturationInPercent() + "%");
            // The progress bar takes an int, so the saturation is truncated (87.9 becomes 87),
            // while the text above keeps the full value.
            binding.progressbar.setProgress(this.poolDetailsResponse.getSaturationInPercent().intValue());
            binding.marginCostText.setText(this.poolDetailsResponse.getMarginCostInPercent() + "%");
            binding.liveSizeText.setText(this.poolDetailsResponse.getLiveSizeInPercent() + "%");
            binding.liveStakeText.setText(String.valueOf(this.poolDetailsResponse.getLiveStake()));

        } catch (Exception ex) {
            Log.e(TAG, "Failed to set Data, " + ex.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is registered with this listener, and it dismisses the dialog.
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

}
