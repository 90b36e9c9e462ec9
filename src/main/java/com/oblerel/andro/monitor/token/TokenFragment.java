/*
 * Shows the details of one asset inside a TokenDetailsActivity host, which must also implement
 * TokenFragmentCallable. When the view is created, it reads the fragment arguments, picks the main
 * or test network backend, shows an optional project banner for the policy, and then fetches the
 * asset asynchronously. The fetch callback moves all view work to the UI thread, where it fills in
 * the quantity, the toolbar title, the policy and fingerprint rows with their explorer links, the
 * token image and the pin button. When on-chain image data exists, it also gathers that image into
 * a report object and passes it to the host. The view fields are looked up before the fetch starts
 * so that the callback can use them.
 */
package com.oblerel.andro.monitor.token;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.oblerel.andro.monitor.PolicyHelper;
import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.Settings;
import com.oblerel.andro.monitor.TokenDetailsActivity;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.IPFSUtils;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.oblerel.andro.monitor.image.GlideStrategy;
import com.oblerel.andro.monitor.image.ImageLoadStrategy;
import com.oblerel.andro.monitor.report.ImageInformation;
import com.oblerel.andro.monitor.report.ReportData;
import com.oblerel.andro.monitor.utils.AdaConversionUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TokenFragment extends Fragment {

    /**
     * Log tag for failed or empty asset fetches.
     */
    private static final String TAG = TokenFragment.class.getSimpleName();

    /**
     * The host activity, set in onCreate and again in onCreateView. The cast fails if the fragment
     * is attached to any other activity type.
     */
    private TokenDetailsActivity mActivity;

    private ImageView mImageViewTokenPicture;
    private ImageView mImageViewPolicyButton;

    private ImageView mImageViewFingerPrintButton;

    private TextView mTextViewTokenQuantity;

    private TextView mTextViewPolicyId;

    private TextView mTextViewFingerPrint;

    private Toolbar mToolBar;

    /**
     * Hidden on every fetch result and shown only when the on-chain image is a single reference
     * that resolves to a URL.
     */
    private ImageView mImageViewPinButton;

    private LinearLayout mLayoutPolicyId;
    private LinearLayout mLayoutAssetId;

    private final IPFSUtils ipfsUtils = new IPFSUtils();
    private final ImageLoadStrategy mGlideStrategy = new GlideStrategy();
    /**
     * Reused across fetches and cleared at the start of each successful result, so it holds only
     * the latest asset's images.
     */
    private final ReportData mReportData = new ReportData();
    /**
     * The same object as mActivity, seen through the callback interface; the cast in onCreate
     * requires the host to implement it.
     */
    private TokenFragmentCallable mTokenFragmentCallable;

    /**
     * Chosen by assignNetwork, which must run before loadAssetDetails uses it.
     */
    private BackendService mBackendService;

    public TokenFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the fragment take part in the options menu, so the two menu callbacks below are
        // invoked.
        setHasOptionsMenu(true);
        mActivity = (TokenDetailsActivity) getActivity();
        mTokenFragmentCallable = (TokenFragmentCallable) mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (TokenDetailsActivity) getActivity();
        return inflater.inflate(R.layout.fragment_token, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All values come from the fragment arguments, so the fragment must be created with them.
        // A missing network falls back to 0, the main network, and a missing quantity falls back
        // to 0.
        int position = getArguments().getInt(TokenDetailsActivity.POSITION);
        String assetId = getArguments().getString(TokenDetailsActivity.ASSET_ID, null);
        String policyID = getArguments().getString(TokenDetailsActivity.POLICY_ID, null);
        long assetQuantity = getArguments().getLong(TokenDetailsActivity.ASSET_QUANTITY, 0);
        int network = getArguments().getInt(TokenDetailsActivity.NETWORK, 0);
        // The order matters: the backend must be assigned before loadAssetDetails starts the
        // fetch.
        assignNetwork(network);
        loadPolicyBanner(policyID, view);
        loadAssetDetails(assetId, assetQuantity, view);
    }

    /**
     * Maps the network code to a backend: 0 is the main network and 1 the test network. Any other
     * value throws, so a bad argument stops the view setup before the fetch.
     */
    private void assignNetwork(int network) {
        switch (network) {
            case 0:
                mBackendService = BackendFactory.getBFBackendServiceMainNet();
                break;
            case 1:
                mBackendService = BackendFactory.getBFBackendServiceTestNet();
                break;
            default:
                throw new IllegalStateException("Invalid Network Parameter");
        }
    }

    /**
     * Looks up every view the callback touches, then starts the asynchronous fetch. The callback
     * closes over assetId and quantity for logging and display.
     */
    private void loadAssetDetails(final String assetId, final long quantity, View view) {

        mImageViewTokenPicture = view.findViewById(R.id.multi_asset_dialog_image);

        mLayoutPolicyId = view.findViewById(R.id.layout_policy_id);
        mLayoutAssetId = view.findViewById(R.id.layout_asset_id);

        mTextViewPolicyId = view.findViewById(R.id.multi_asset_dialog_asset_policy_id);

        mImageViewPolicyButton = view.findViewById(R.id.image_view_policy_id);

        mTextViewFingerPrint = view.findViewById(R.id.multi_asset_dialog_asset_finger_print);

        mImageViewFingerPrintButton = view.findViewById(R.id.image_view_fingerprint);

        mImageViewPinButton = view.findViewById(R.id.image_view_pin);

        // The toolbar belongs to the activity, not to this fragment's layout. Its title shows the
        // asset name, and its tag carries the raw image reference for the pin button.
        mToolBar = mActivity.findViewById(R.id.toolbar);

        mTextViewTokenQuantity = view.findViewById(R.id.multi_asset_dialog_asset_amount);

        mBackendService.getSpecificAssetService().getSpecificAsset(assetId, new SpecificAssetService.SpecificAssetCallback() {
            @Override
            public void onSuccess(final AssetResponse assetResponse, String requestedAssetId) {
                // The result may arrive off the main thread, so every view change is posted to the
                // UI thread.
                mActivity.runOnUiThread(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result is only logged, and the views keep their inflated state.
                        if (assetResponse == null) {
                            Log.d(TAG, "Failed to get Asset with ID: " + assetId);
                            return;
                        }

                        List<Boolean> imagesLoaded = new ArrayList<>();
                        // A recreated view fetches the asset again, so its images replace the
                        // ones the report holds.
                        mReportData.getImages().clear();
                        Drawable fallBackDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_image_not_supported_24dp);
                        Drawable cardanoLogo = ContextCompat.getDrawable(mActivity, R.drawable.cardano_white);

                        // Both ID rows start hidden and are shown only when the asset has the
                        // matching field.
                        mLayoutPolicyId.setVisibility(View.INVISIBLE);
                        mLayoutAssetId.setVisibility(View.INVISIBLE);

                        // The raw quantity is shown first and is replaced below when the metadata
                        // gives a decimals count.
                        mTextViewTokenQuantity.setText(String.valueOf(quantity));
                        mToolBar.setTitle(assetResponse.getDecodedName());

                        AssetResponse.Metadata metadata = assetResponse.getMetadata();
                        if (metadata != null) {
                            // Small image will be based on metadata
                            Integer decimals = metadata.getDecimals();
                            Bitmap smallImage = Base64ImageHelper.toBitmapFromBase64String(metadata.getLogo());
                            mGlideStrategy.loadImage(mActivity,
                                    mImageViewTokenPicture, smallImage,
                                    fallBackDrawable, cardanoLogo);
                            // The metadata logo is loaded first; an on-chain image further down,
                            // if present, is requested later into the same view.
                            imagesLoaded.add(true);
                            if (decimals != null) {
                                BigDecimal tokenDecimalAmount = AdaConversionUtil.assetToDecimal(BigInteger.valueOf(quantity), decimals);
                                mTextViewTokenQuantity.setText(tokenDecimalAmount.toString());
                            }
                        }

                        if (assetResponse.getPolicy_id() != null) {
                            mLayoutPolicyId.setVisibility(View.VISIBLE);

                            mTextViewPolicyId.setText(assetResponse.getShortPolicyId());

                            // The tag holds the full policy ID, while the text shows only the
                            // short form, so the link uses the full ID.
                            mImageViewPolicyButton.setTag(assetResponse.getPolicy_id());
                            mImageViewPolicyButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String policy_id = view.getTag().toString();

                                    String url = "https://cardanoscan.io/tokenPolicy/" + policy_id;
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    // The browser intent is started only when some installed
                                    // activity can handle it, which avoids an unhandled-intent
                                    // crash.
                                    if (mActivity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                        mActivity.startActivity(intent);
                                    }
                                }
                            });
                        }

                        if (assetResponse.getFingerprint() != null) {
                            mLayoutAssetId.setVisibility(View.VISIBLE);

                            mTextViewFingerPrint.setText(assetResponse.getShortFingerPrint());

                            // As with the policy row, the full fingerprint goes into the tag and
                            // only the short form is displayed.
                            mImageViewFingerPrintButton.setTag(assetResponse.getFingerprint());
                            mImageViewFingerPrintButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String fingerPrint = view.getTag().toString();

                                    String url = "https://cardanoscan.io/token/" + fingerPrint;
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    if (mActivity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                        mActivity.startActivity(intent);
                                    }
                                }
                            });
                        }

                        // Hidden by default, so the pin is offered only for a single resolvable
                        // on-chain image reference.
                        mImageViewPinButton.setVisibility(View.GONE);

                        AssetResponse.OnchainMetadata onchainMetadata = assetResponse.getOnchain_metadata();
                        if (onchainMetadata != null && onchainMetadata.image != null) {
                            // Larger image is in the on-chain metadata.
                            if (onchainMetadata.image instanceof String) {
                                // Single link to image
                                String imageURL = (String) onchainMetadata.image;
                                // A null result means the reference cannot be turned into a URL;
                                // then no image, report entry or pin is added for it.
                                String url = ipfsUtils.getImageUrl(imageURL);
                                if (url != null) {

                                    // The pin button stores the raw reference kept here, not the
                                    // resolved URL that is used for display and for the report.
                                    mToolBar.setTag(imageURL);

                                    mGlideStrategy.loadImageWithRoundCorners(mActivity,
                                            mImageViewTokenPicture,
                                            url, fallBackDrawable, cardanoLogo);
                                    ImageInformation imageInformation = new ImageInformation();
                                    imageInformation.setUrl(url);
                                    // The report gets the resolved URL, while the base64 branch
                                    // below stores the decoded bitmap instead.
                                    mReportData.getImages().add(imageInformation);

                                    imagesLoaded.add(true);

                                    mImageViewPinButton.setVisibility(View.VISIBLE);

                                    mImageViewPinButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads the reference back from the toolbar tag at
                                            // click time. If it is empty, the user is told it
                                            // cannot be pinned and no setting is written.
                                            String url = mToolBar.getTag().toString();
                                            if (TextUtils.isEmpty(url)){
                                                Toast.makeText(mActivity, "Can't pin NFT", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Saves the reference through Settings as the teaser
                                                // path.
                                                Settings.setTeaserPath(mActivity, url);
                                                Toast.makeText(mActivity, "NFT pinned", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            } else if (onchainMetadata.image instanceof ArrayList) {
                                // Image given as base64 data split into several parts
                                Bitmap bitmap = Base64ImageHelper.toBitmapFromBase64String(
                                        TextUtils.join("", (ArrayList<String>) onchainMetadata.image));

                                mGlideStrategy.loadImage(mActivity,
                                        mImageViewTokenPicture, bitmap,
                                        fallBackDrawable, cardanoLogo);

                                imagesLoaded.add(true);

                                ImageInformation imageInformation = new ImageInformation();
                                imageInformation.setBitmap(bitmap);
                                mReportData.getImages().add(imageInformation);
                            }
                            // Report data is set, and the host notified, only when on-chain image
                            // data exists.
                            mReportData.setAssetResponse(assetResponse);
                            // The host receives the same ReportData instance each time, refilled
                            // for the current asset.
                            mTokenFragmentCallable.onReportDataUpdate(mReportData);
                        }
                    }
                }));
            }

            @Override
            public void onError() {
                // On a failed fetch the views keep their inflated state; the error is logged and a
                // short toast is posted on the UI thread.
                Log.e(TAG, "Failed to get Asset with ID: " + assetId);
                mActivity.runOnUiThread(() -> Toast.makeText(mActivity, "Failed to load the asset", Toast.LENGTH_SHORT).show());
            }
        });

    }

    /**
     * Hides the banner first and shows it only when a policy ID is given and PolicyHelper has a
     * drawable for it. It uses mActivity, so it must run after onCreate.
     */
    private void loadPolicyBanner(String policyID, View view) {
        ImageView imageViewProjectBanner = view.findViewById(R.id.image_view_project_banner);
        imageViewProjectBanner.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(policyID)) {
            Drawable drawable = PolicyHelper.getProjectDrawable(mActivity, policyID);
            if (drawable != null) {
                imageViewProjectBanner.setImageDrawable(drawable);
                imageViewProjectBanner.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds no menu items of its own.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles no specific item and returns true for every item selected.
        switch (item.getItemId()) {

        }
        return true;
    }

    /**
     * Implemented by the host activity. In this fragment, onReportDataUpdate is called after the
     * report has been filled from the asset's on-chain image data.
     */
    public interface TokenFragmentCallable {
        void onTokenFragmentAction();
        void onReportDataUpdate(ReportData reportData);
    }
}
