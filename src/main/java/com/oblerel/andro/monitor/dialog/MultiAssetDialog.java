/*
 * Shows a native asset's details in a dialog: name, shortened policy ID and fingerprint, amount,
 * an image, and a text block built from the asset's minting transaction metadata. The constructor
 * picks the backend for the given network. onCreate sizes the window and then calls setData, which
 * needs the view binding that onCreate creates. setData fills fields from the on-chain metadata at
 * once, then requests the metadata of the initial mint transaction. That request's callback posts
 * to the UI thread, fills the text block and, if no on-chain image was loaded, may load an image
 * from that metadata instead. Buttons copy the full policy ID, pin the image path in Settings, or
 * dismiss the dialog.
 */
package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.AppUtil;
import com.oblerel.andro.monitor.BaseActivity;
import com.oblerel.andro.monitor.ImageUtils;
import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.Settings;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.IPFSUtils;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataService2;
import com.oblerel.andro.monitor.databinding.MultiAssetDialogBinding;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *  MultiAssetDialog Class for showing Information on the Screen
 */
public class MultiAssetDialog extends Dialog implements android.view.View.OnClickListener {
    private static final String TAG = "MultiAssetDialog";

    // Variables
    private Activity mContext;
    private MultiAssetDialogBinding binding;
    private final IPFSUtils ipfsUtils = new IPFSUtils();
    private BackendService backendService;
    public static final int DIALOG_MARGIN = 40;

    /**
     * Keys are compared in lower case by isKeyToIgnore and left out of the metadata text, so
     * "Name" and "FILES" are skipped as well.
     */
    private static final List IGNORE_LIST = Arrays.asList(
            "id",
            "name",
            "files",
            "attributes",
            "copyright");

    private final AssetResponse assetResponse;

    /**
     * Constructor for Class
     */
    public MultiAssetDialog(Activity context, AssetResponse assetResponse, BaseActivity.Network network) {
        super(context);
        this.mContext = context;
        this.assetResponse = assetResponse;

        // Only MAIN_NET and TEST_NET are accepted; any other network fails the constructor with
        // IllegalStateException, so the dialog is never built without a backend.
        switch(network){
            case MAIN_NET:
                backendService = BackendFactory.getBFBackendServiceMainNet();
                break;
            case TEST_NET:
                backendService = BackendFactory.getBFBackendServiceTestNet();
                break;
            default:
                throw new IllegalStateException("Invalid Network Parameter");
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = MultiAssetDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);
        final Display display = mContext.getWindowManager().getDefaultDisplay();

        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = mContext.getResources().getDisplayMetrics().density;
        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;

        // The window is full width with wrapped height; the inset background below keeps
        // DIALOG_MARGIN pixels of transparent space on every side, and the area behind is dimmed
        // to 70%.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        getWindow().setBackgroundDrawable(inset);
        // Runs last because it reads views from the binding inflated above.
        setData();
    }

    /**
     * Setter Method for Information
     */
     public void setData() {
         // Used only as a flag: it becomes non-empty when the on-chain image was handed to the
         // loader, which tells the later metadata callback not to load a second image. A list is
         // used because the anonymous callback can change its contents but cannot reassign a local
         // variable.
         List imageAssignedList = new ArrayList<>();

         // Assignment UI Components to Variables
         TextView multiAssetDialogAssetName = binding.multiAssetDialogAssetName;
         TextView multiAssetDialogAssetPolicyId = binding.multiAssetDialogAssetPolicyId;
         TextView multiAssetDialogAssetFingerPrint = binding.multiAssetDialogAssetFingerPrint;
         TextView multiAssetDialogAssetAmount = binding.multiAssetDialogAssetAmount;
         ImageView multiAssetDialogImage = binding.multiAssetDialogImage;
         TextView multiAssetDialogMeta = binding.multiAssetDialogMeta;

         // Name, policy ID, fingerprint and the copy and pin buttons are set up only when on-chain
         // metadata exists. The full policy ID goes into the tag so the copy button can copy it
         // while the text shows the short form.
         if (this.assetResponse.getOnchain_metadata() != null) {
             multiAssetDialogAssetPolicyId.setText(assetResponse.getShortPolicyId());
             multiAssetDialogAssetPolicyId.setTag(assetResponse.getPolicy_id());
             multiAssetDialogAssetName.setText(assetResponse.getOnchain_metadata().name);
             multiAssetDialogAssetFingerPrint.setText(assetResponse.getShortFingerPrint());

             // Only a string image value is used; any other type leaves the image to the metadata
             // fallback.
             if (this.assetResponse.onchain_metadata.image != null && this.assetResponse.onchain_metadata.image instanceof String) {
                 String image = (String) this.assetResponse.getOnchain_metadata().image;

                 if (image != null) {
                     // The raw image value, not the resolved URL, is the tag the pin button saves;
                     // a null URL from getImageUrl skips loading and leaves the flag unset.
                     multiAssetDialogImage.setTag(image);
                     String imageUrl = ipfsUtils.getImageUrl(image);
                     if (imageUrl != null) {
                         Drawable errorImage = ContextCompat.getDrawable(this.mContext, R.drawable.ic_image_not_supported_24dp);
                         Drawable placeholderImage = ContextCompat.getDrawable(this.mContext, R.drawable.cardano_white);
                         // An alpha of 50 out of 255 shows the loading placeholder faded.
                         placeholderImage.setAlpha(50);
                         multiAssetDialogAssetName.setTag(image);
                         ImageUtils.loadImage(mContext, multiAssetDialogImage, imageUrl, errorImage, placeholderImage);
                         imageAssignedList.add(true);
                     }
                 }
             }

             binding.imageViewCopyToClipboard.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String textToCopy = multiAssetDialogAssetPolicyId.getTag().toString();
                     boolean result = AppUtil.copyToClipboard(mContext,"PolicyID", textToCopy);
                     if (result){
                         Toast.makeText(mContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                     } else {
                         Toast.makeText(mContext, "Failed to copy to clipboard", Toast.LENGTH_SHORT).show();
                     }
                 }
             });

             // Pins only when the image view carries a non-empty tag, which is set only from the
             // on-chain image; an image loaded from the mint transaction metadata sets no tag, so
             // it cannot be pinned.
             binding.imageViewPin.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     if (multiAssetDialogImage != null && multiAssetDialogImage.getTag() != null && !TextUtils.isEmpty(multiAssetDialogImage.getTag().toString())){
                         Settings.setTeaserPath(mContext, multiAssetDialogImage.getTag().toString());
                         Toast.makeText(mContext, "NFT pinned", Toast.LENGTH_SHORT).show();
                     } else {
                         Toast.makeText(mContext, "Can't pin NFT, image path is empty", Toast.LENGTH_SHORT).show();
                     }
                 }
             });
         }

         // The request is asynchronous, so the rest of setData runs before this result arrives;
         // failure only logs, leaving the meta text as the layout has it.
         backendService.getTxsMetaDataService2().getTxsMetaData(assetResponse.getInitial_mint_tx_hash(), new TxsMetaDataService2.TxsMetaDataServiceCallback() {

             @Override
             public void onSuccess(List<TxsMetaDataResponse2> content) {
                 // The views are touched only inside this runnable posted to the UI thread.
                 mContext.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {

                         // Hidden first and shown again only when some response yields metadata
                         // for this asset; each such response replaces the text, so the last one
                         // wins.
                         multiAssetDialogMeta.setVisibility(View.GONE);
                         for(TxsMetaDataResponse2 txsMetaDataResponse : content) {
                             LinkedTreeMap<String, Object> jsonMetaData = txsMetaDataResponse.extractTxtMetaData(assetResponse.getPolicy_id(), assetResponse.getDecodedName());
                             if (jsonMetaData != null) {
                                 StringBuilder metaDataText = new StringBuilder();
                                 // Each kept entry becomes one "Key: value" line, with the key's
                                 // first letter capitalized and list values joined with commas.
                                 // For example, {"name": "X", "artist": "bob", "tags": ["a", "b"],
                                 // "note": ""} gives "Artist: bob" and "Tags: a, b" on two lines,
                                 // because name is ignored and the empty note is skipped.
                                 for (java.util.Map.Entry<String, Object> entry : jsonMetaData.entrySet()) {
                                     if (isKeyToIgnore(entry.getKey()))
                                         continue;
                                     if (entry.getValue() == null)
                                         continue;
                                     if (entry.getValue() instanceof String) {
                                         if (TextUtils.isEmpty((String) entry.getValue()))
                                             continue;
                                     }

                                     // This comparison is case-sensitive, unlike the ignore list.
                                     // The image is only loaded if the on-chain one was not and it
                                     // is one text link; it never appears in the text.
                                     if (entry.getKey().equals("image")) {
                                         if (imageAssignedList.size() == 0 && entry.getValue() instanceof String) {
                                             String imageUrl = ipfsUtils.getImageUrl((String) entry.getValue());
                                             if (imageUrl != null) {
                                                 Drawable errorImage = ContextCompat.getDrawable(mContext, R.drawable.ic_image_not_supported_24dp);
                                                 Drawable placeholderImage = ContextCompat.getDrawable(mContext, R.drawable.cardano_white);
                                                 placeholderImage.setAlpha(50);
                                                 ImageUtils.loadImage(mContext, multiAssetDialogImage, imageUrl, errorImage, placeholderImage);
                                             }
                                         }
                                         continue;
                                     }
                                     // A failure while formatting one entry is logged and the loop
                                     // goes on with the next entry; a partly written line for that
                                     // entry can remain in the text.
                                     try {
                                         if (metaDataText.length() > 0)
                                             metaDataText.append("\n");
                                         metaDataText.append(String.format("%s: ", StringUtils.capitalize(entry.getKey())));
                                         
                                         if (entry != null && entry.getValue() instanceof List) {
                                             if (((List) entry.getValue()).contains("key")) {
                                                 Log.d(TAG, "has key");
                                             }
                                             metaDataText.append(TextUtils.join(", ", (List) entry.getValue()));
                                         } else
                                             metaDataText.append(entry.getValue());
                                     } catch (Exception ex){
                                         Log.e(TAG, "MultiAssetDialog Extracting Error: " + ex.getMessage());
                                     }
                                 }
                                 multiAssetDialogMeta.setText(metaDataText.toString());
                                 multiAssetDialogMeta.setVisibility(View.VISIBLE);
                             }
                         }
                     }
                 });
             }

             @Override
             public void onError() {
                 Log.e(TAG, "TxtMetaData Request failed");
             }
         });

         // Runs before the metadata result, so the decoded asset name fills in whenever on-chain
         // metadata was missing or gave an empty name.
         if (TextUtils.isEmpty(multiAssetDialogAssetName.getText())) {
             multiAssetDialogAssetName.setText(assetResponse.getDecodedName());
         }

         // The quantity is set in every case, with or without metadata.
         multiAssetDialogAssetAmount.setText(assetResponse.getQuantity());
     }

    /**
     * isKeyToIgnore: Check if key should be ignored for Json Processing
     */
    private boolean isKeyToIgnore(String key) {
        return IGNORE_LIST.contains(key.toLowerCase());
    }

    /**
     * onClick listener
     */
    @Override
    public void onClick(View v) {
        // Only the OK button is handled here, and it closes the dialog; the copy and pin buttons
        // have their own listeners.
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    	}	
}
