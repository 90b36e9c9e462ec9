/*
 * Binds the fragment_token layout: a ConstraintLayout root with token detail rows for amount,
 * fingerprint and policy ID, along with their labels and icons. It also holds an image, a banner,
 * a pin icon, top and bottom layout sections, and a nested loader layout. inflate builds the tree
 * and passes it to bind, which looks up each child by ID in a fixed order and stores it in a
 * public final field. The loader child is not stored as a raw view; it is wrapped in its own
 * LoaderFullscreenBinding, so its contents are reached through that object. A missing child aborts
 * binding with a NullPointerException naming its ID.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

/**
 * Instances exist only through bind and the private constructor, once all sixteen lookups have
 * succeeded.
 */
public final class FragmentTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFingerprint;

  @NonNull
  public final ImageView imageViewPin;

  @NonNull
  public final ImageView imageViewPolicyId;

  @NonNull
  public final ImageView imageViewProjectBanner;

  @NonNull
  public final LinearLayout layoutAssetId;

  @NonNull
  public final LinearLayout layoutPolicyId;

  /**
   * Wraps the view found under R.id.loader via LoaderFullscreenBinding.bind, so callers reach that
   * layout's contents through this object instead of through a View field.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final TextView multiAssetDialogAssetAmount;

  @NonNull
  public final TextView multiAssetDialogAssetAmountLabel;

  @NonNull
  public final TextView multiAssetDialogAssetFingerPrint;

  @NonNull
  public final TextView multiAssetDialogAssetFingerPrintLabel;

  @NonNull
  public final TextView multiAssetDialogAssetPolicyId;

  @NonNull
  public final TextView multiAssetDialogAssetPolicyIdLabel;

  @NonNull
  public final ImageView multiAssetDialogImage;

  @NonNull
  public final LinearLayout tokenDetailsBottomLayout;

  @NonNull
  public final LinearLayout tokenDetailsTopLayout;

  private FragmentTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFingerprint, @NonNull ImageView imageViewPin,
      @NonNull ImageView imageViewPolicyId, @NonNull ImageView imageViewProjectBanner,
      @NonNull LinearLayout layoutAssetId, @NonNull LinearLayout layoutPolicyId,
      @NonNull LoaderFullscreenBinding loader, @NonNull TextView multiAssetDialogAssetAmount,
      @NonNull TextView multiAssetDialogAssetAmountLabel,
      @NonNull TextView multiAssetDialogAssetFingerPrint,
      @NonNull TextView multiAssetDialogAssetFingerPrintLabel,
      @NonNull TextView multiAssetDialogAssetPolicyId,
      @NonNull TextView multiAssetDialogAssetPolicyIdLabel,
      @NonNull ImageView multiAssetDialogImage, @NonNull LinearLayout tokenDetailsBottomLayout,
      @NonNull LinearLayout tokenDetailsTopLayout) {
    this.rootView = rootView;
    this.imageViewFingerprint = imageViewFingerprint;
    this.imageViewPin = imageViewPin;
    this.imageViewPolicyId = imageViewPolicyId;
    this.imageViewProjectBanner = imageViewProjectBanner;
    this.layoutAssetId = layoutAssetId;
    this.layoutPolicyId = layoutPolicyId;
    this.loader = loader;
    this.multiAssetDialogAssetAmount = multiAssetDialogAssetAmount;
    this.multiAssetDialogAssetAmountLabel = multiAssetDialogAssetAmountLabel;
    this.multiAssetDialogAssetFingerPrint = multiAssetDialogAssetFingerPrint;
    this.multiAssetDialogAssetFingerPrintLabel = multiAssetDialogAssetFingerPrintLabel;
    this.multiAssetDialogAssetPolicyId = multiAssetDialogAssetPolicyId;
    this.multiAssetDialogAssetPolicyIdLabel = multiAssetDialogAssetPolicyIdLabel;
    this.multiAssetDialogImage = multiAssetDialogImage;
    this.tokenDetailsBottomLayout = tokenDetailsBottomLayout;
    this.tokenDetailsTopLayout = tokenDetailsTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the fragment's own root for bind. Attaching
    // happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being resolved. A break leaves it pointing at the first
    // view not found, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.image_view_fingerprint;
      // findViewById searches the root and its descendants. The assignment casts implicitly, so a
      // view of a different class under this ID raises a ClassCastException instead of returning
      // null.
      ImageView imageViewFingerprint = rootView.findViewById(id);
      if (imageViewFingerprint == null) {
        break missingId;
      }

      id = R.id.image_view_pin;
      ImageView imageViewPin = rootView.findViewById(id);
      if (imageViewPin == null) {
        break missingId;
      }

      id = R.id.image_view_policy_id;
      ImageView imageViewPolicyId = rootView.findViewById(id);
      if (imageViewPolicyId == null) {
        break missingId;
      }

      id = R.id.image_view_project_banner;
      ImageView imageViewProjectBanner = rootView.findViewById(id);
      if (imageViewProjectBanner == null) {
        break missingId;
      }

      id = R.id.layout_asset_id;
      LinearLayout layoutAssetId = rootView.findViewById(id);
      if (layoutAssetId == null) {
        break missingId;
      }

      id = R.id.layout_policy_id;
      LinearLayout layoutPolicyId = rootView.findViewById(id);
      if (layoutPolicyId == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing-ID error for the views that follow.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.multi_asset_dialog_asset_amount;
      TextView multiAssetDialogAssetAmount = rootView.findViewById(id);
      if (multiAssetDialogAssetAmount == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_amount_label;
      TextView multiAssetDialogAssetAmountLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetAmountLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_finger_print;
      TextView multiAssetDialogAssetFingerPrint = rootView.findViewById(id);
      if (multiAssetDialogAssetFingerPrint == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_finger_print_label;
      TextView multiAssetDialogAssetFingerPrintLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetFingerPrintLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_policy_id;
      TextView multiAssetDialogAssetPolicyId = rootView.findViewById(id);
      if (multiAssetDialogAssetPolicyId == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_policy_id_label;
      TextView multiAssetDialogAssetPolicyIdLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetPolicyIdLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_image;
      ImageView multiAssetDialogImage = rootView.findViewById(id);
      if (multiAssetDialogImage == null) {
        break missingId;
      }

      id = R.id.token_details_bottom_layout;
      LinearLayout tokenDetailsBottomLayout = rootView.findViewById(id);
      if (tokenDetailsBottomLayout == null) {
        break missingId;
      }

      id = R.id.token_details_top_layout;
      LinearLayout tokenDetailsTopLayout = rootView.findViewById(id);
      if (tokenDetailsTopLayout == null) {
        break missingId;
      }

      // Passes binding_loader, not the raw loader view, into the loader field. The root cast
      // assumes the layout's top element is a ConstraintLayout.
      return new FragmentTokenBinding((ConstraintLayout) rootView, imageViewFingerprint,
          imageViewPin, imageViewPolicyId, imageViewProjectBanner, layoutAssetId, layoutPolicyId,
          binding_loader, multiAssetDialogAssetAmount, multiAssetDialogAssetAmountLabel,
          multiAssetDialogAssetFingerPrint, multiAssetDialogAssetFingerPrintLabel,
          multiAssetDialogAssetPolicyId, multiAssetDialogAssetPolicyIdLabel, multiAssetDialogImage,
          tokenDetailsBottomLayout, tokenDetailsTopLayout);
    }
    // Example: if multi_asset_dialog_image is absent, the lookups before it succeed and the loader
    // is already wrapped. id then holds R.id.multi_asset_dialog_image, and the message ends with
    // that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
