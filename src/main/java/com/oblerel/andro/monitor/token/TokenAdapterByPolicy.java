/*
 * Shows a list of asset rows broken into sections, with a subheader wherever two neighbouring
 * assets have different short policy IDs. Each item row shows the asset's name and quantity,
 * scaled by the metadata decimals when these are given, and an image picked from the metadata logo
 * and then from the on-chain image. Each subheader shows a name, the item count of its section
 * and, only while the section is collapsed, a teaser image from the same sources. The base adapter
 * supplies the list, the section lookups and the click listener, and both bind methods share one
 * IPFS resolver and one image-loading strategy.
 */
package com.oblerel.andro.monitor.token;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.IPFSUtils;
import com.oblerel.andro.monitor.image.GlideStrategy;
import com.oblerel.andro.monitor.image.ImageLoadStrategy;
import com.oblerel.andro.monitor.utils.AdaConversionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of assets with a subheader for each section.
 * <p/>
 * A new section starts wherever the policy of two neighbouring assets differs.
 */
public class TokenAdapterByPolicy extends BaseTokenAdapter {

    /**
     * Turns an on-chain image reference into a URL that can be loaded, or returns null when it
     * cannot; the item and subheader binds both use it.
     */
    private final IPFSUtils ipfsUtils = new IPFSUtils();

    /**
     * One loader serves every row. Each call casts the holder's context to Activity, so the list
     * must be inflated with an Activity context.
     */
    private final ImageLoadStrategy mGlideStrategy = new GlideStrategy();

    public TokenAdapterByPolicy(List<AccountAssetWrapper> assetList) {
        super(assetList);
    }

    /**
     * True when the asset at position and the one after it have different short policy IDs, which
     * places a subheader between them. For example, with policies A, A, B this gives false at 0
     * and true at 1. It reads position + 1 and calls equals on the first short ID, so it relies on
     * the caller never passing the last index and on that ID being non-null.
     */
    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {
        return !assetList.get(position)
                .getAssetResponse()
                .getShortPolicyId()
                .equals(assetList
                        .get(position + 1)
                        .getAssetResponse()
                        .getShortPolicyId());
    }

    /**
     * Binds the asset at the given position to the view holder.
     *
     * @param holder   The {@link TokenViewHolder}.
     * @param position The position in the list.
     */
    @Override
    public void onBindItemViewHolder(TokenViewHolder holder, final int position) {
        final AccountAssetWrapper assetWrapper = assetList.get(position);
        final AssetResponse assetResponse = assetWrapper.getAssetResponse();
        Context context = holder.itemView.getContext();
        holder.textAssetName.setText(assetResponse.getDecodedName());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClicked(assetWrapper));
        holder.textAssetName.setText(assetResponse.getDecodedName());
        Drawable cardanoDrawable = ContextCompat.getDrawable(context, R.drawable.cardano_white);
        Drawable fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_image_not_supported_24dp);
        // Resets the image to the fallback before any load, so a recycled holder never keeps the
        // previous asset's picture when this asset has no image source.
        holder.image.setImageDrawable(fallbackDrawable);

        // The raw quantity stays in place unless the metadata gives a decimals count, in which
        // case it is replaced with the converted decimal amount.
        holder.textTokenQuantity.setText(assetWrapper.getQuantity().toString());
        AssetResponse.Metadata metadata = assetResponse.getMetadata();
        if (metadata != null) {
            // Small image will be based on metadata
            Integer decimals = metadata.getDecimals();
            Bitmap smallImage = Base64ImageHelper.toBitmapFromBase64String(metadata.getLogo());
            // The logo load is issued even when the metadata has no usable logo. The on-chain
            // image below is requested later into the same view, so when both exist it is the last
            // request made.
            mGlideStrategy.loadImage((Activity) context,
                    holder.image, smallImage,
                    fallbackDrawable, cardanoDrawable);
            if (decimals != null) {
                BigDecimal tokenDecimalAmount = AdaConversionUtil.assetToDecimal(assetWrapper.getQuantity().toBigInteger(), decimals);
                holder.textTokenQuantity.setText(tokenDecimalAmount.toString());
            }
        }

        // The on-chain image field is untyped: a String is a single reference resolved through
        // IPFSUtils, while an ArrayList holds base64 chunks that are joined in order before
        // decoding. Any other type leaves the earlier image in place.
        AssetResponse.OnchainMetadata onchainMetadata = assetResponse.getOnchain_metadata();
        if (onchainMetadata != null && onchainMetadata.image != null) {
            if (onchainMetadata.image instanceof String) {
                String imageURL = (String) onchainMetadata.image;
                String url = ipfsUtils.getImageUrl(imageURL);
                // A null URL means the reference could not be resolved, so the image keeps
                // whatever was set above.
                if (url != null) {
                    mGlideStrategy.loadImage((Activity) context,
                            holder.image, url,
                            fallbackDrawable, cardanoDrawable);
                }
            } else if (onchainMetadata.image instanceof ArrayList) {
                Bitmap bitmap = Base64ImageHelper.toBitmapFromBase64String(
                        TextUtils.join("", (ArrayList<String>) onchainMetadata.image));
                mGlideStrategy.loadImage((Activity) context,
                        holder.image, bitmap,
                        fallbackDrawable, cardanoDrawable);
            }
        }
    }

    @Override
    public void onBindSubheaderViewHolder(SubHeaderHolder holder,
                                             int position) {
        // Runs the base binding first; the title, count and teaser below are then set on top of
        // it.
        super.onBindSubheaderViewHolder(holder, position);

        // Get some general information
        Context context = holder.itemView.getContext();

        // The name and images come from the asset at the given position, while the item count and
        // the expanded state below come from the holder's adapter position.
        AccountAssetWrapper assetWrapper = assetList.get(position);
        int numberOfItemsInSection = getSectionSize(getSectionIndex(holder.getAdapterPosition()));

        String assetName = assetWrapper.getAssetResponse().getDecodedNameNormalized();
        // The normalized name is preferred; when it is null or empty, the plain decoded name is
        // shown instead.
        assetName = TextUtils.isEmpty(assetName) ? assetWrapper.getAssetResponse().getDecodedName() : assetName;

        // Set the title
        String title = String.format(context.getString(R.string.subheader), assetName);
        String subtitle = String.format(context.getString(R.string.subheader2),
                context.getResources().getQuantityString(
                        R.plurals.token, numberOfItemsInSection, numberOfItemsInSection));

        // Set the text for the title and the subtitle
        holder.mSubHeaderText.setText(title);
        holder.mSubHeader2Text.setText(subtitle);

        // Now get if the section is expanded or not in order to check if the mCategoryTeaserImages are loaded
        boolean expanded = isSectionExpanded(getSectionIndex(holder.getAdapterPosition()));

        // First hide the category image
        holder.mCategoryTeaserImage.setVisibility(View.GONE);

        // If the section is expanded, don't show the category image
        if (expanded) return;

        // Load the images
        Drawable fallBackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_image_not_supported_24dp);
        // Only show category image when the section is collapsed
        Drawable transparentPlaceholder = new ColorDrawable(Color.TRANSPARENT);

        AssetResponse.Metadata metadata = assetWrapper.getAssetResponse().getMetadata();
        // The teaser becomes visible only once a load has been issued. This branch needs a
        // non-null logo, while the item bind loads the logo whenever metadata exists.
        if (metadata != null && metadata.logo != null) {
            Bitmap smallImage = Base64ImageHelper.toBitmapFromBase64String(metadata.logo);
            mGlideStrategy.loadImage((Activity) context,
                    holder.mCategoryTeaserImage, smallImage,
                    fallBackDrawable, transparentPlaceholder);
            holder.mCategoryTeaserImage.setVisibility(View.VISIBLE);
        }
        // The on-chain image is requested after the logo and with rounded corners. If the URL
        // cannot be resolved, visibility stays as the logo branch left it.
        if (assetWrapper.getAssetResponse().onchain_metadata != null &&
                assetWrapper.getAssetResponse().onchain_metadata.image != null) {
            if (assetWrapper.getAssetResponse().onchain_metadata.image instanceof String) {
                String imageURL = (String) assetWrapper.getAssetResponse().onchain_metadata.image;
                String url = ipfsUtils.getImageUrl(imageURL);
                if (url != null) {
                    mGlideStrategy.loadImageWithRoundCorners((Activity) context,
                            holder.mCategoryTeaserImage, url,
                            fallBackDrawable, transparentPlaceholder);
                    holder.mCategoryTeaserImage.setVisibility(View.VISIBLE);
                }
            } else if (assetWrapper.getAssetResponse().onchain_metadata.image instanceof ArrayList) {
                Bitmap bitmap = Base64ImageHelper.toBitmapFromBase64String(
                        TextUtils.join("", (ArrayList<String>)
                                assetWrapper.getAssetResponse().onchain_metadata.image));
                mGlideStrategy.loadImageWithRoundCorners((Activity) context,
                        holder.mCategoryTeaserImage, bitmap,
                        fallBackDrawable, transparentPlaceholder);
                holder.mCategoryTeaserImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
